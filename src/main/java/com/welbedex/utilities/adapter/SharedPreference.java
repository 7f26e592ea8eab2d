/*
 * Reads, adds to and removes from a favorites list that is stored as one JSON string under a
 * single key. Each change loads the whole list, edits it in memory and writes the whole list back.
 */
package com.welbedex.utilities.adapter;

import android.content.Context;

import com.google.gson.Gson;
import com.welbedex.utilities.model.Wallpaper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps the favorite wallpapers as a JSON array in the app's SharedPreferences.
 */
public class SharedPreference {

    public static final String PREFS_NAME = "favorites";
    public static final String FAVORITES = "favorites";

    public ArrayList<Wallpaper> getFavorites(Context context) {
        String json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(FAVORITES, "[]");
        // With nothing stored, the default "[]" gives an empty list. The copy into a new ArrayList
        // makes the list growable, which add and remove need.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, Wallpaper[].class)));
    }

    public void addFavorite(Context context, Wallpaper wallpaper) {
        ArrayList<Wallpaper> favorites = getFavorites(context);
        // Nothing checks for duplicates, so adding a wallpaper that is already stored keeps two
        // entries.
        favorites.add(wallpaper);
        saveFavorites(context, favorites);
    }

    public void removeFavorite(Context context, Wallpaper wallpaper) {
        ArrayList<Wallpaper> favorites = getFavorites(context);
        // Drops only the first entry that is equal by Wallpaper.equals. With no match, the list is
        // saved back unchanged.
        favorites.remove(wallpaper);
        saveFavorites(context, favorites);
    }

    private void saveFavorites(Context context, ArrayList<Wallpaper> favorites) {
        // apply updates memory at once and writes to disk in the background, so the next
        // getFavorites already sees the change.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(FAVORITES, new Gson().toJson(favorites)).apply();
    }
}
