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
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, Wallpaper[].class)));
    }
}
