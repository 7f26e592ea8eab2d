/*
 * Picks one wallpaper by index out of a static list that the tapping adapter filled, shows its
 * title, its coin price ("Free" when the coin is 0) and its image, and toggles it in the stored
 * favorites. The position only means something against the list the tap came from, so
 * MainActivity.klikwall must be set just before this screen starts. The button label is not
 * cached: it is recomputed from storage after every toggle.
 */
package com.welbedex.utilities.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.welbedex.utilities.R;
import com.welbedex.utilities.adapter.FavoriteAdapter;
import com.welbedex.utilities.adapter.SharedPreference;
import com.welbedex.utilities.adapter.WallpaperAdapter;
import com.welbedex.utilities.model.Wallpaper;

/**
 * Shows the wallpaper at the extra "position": of the grid's filtered list when MainActivity.klikwall
 * is 1, else of the favorites list.
 */
public class DetailWallpaperActivity extends Activity {

    SharedPreference sharedPreference;
    private Wallpaper wallpaper;
    private Button favorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        int position = getIntent().getIntExtra("position", 0);
        // A missing extra gives index 0. A position past the end of the chosen list throws
        // IndexOutOfBoundsException, because nothing checks it here.
        wallpaper = (MainActivity.klikwall == 1 ? WallpaperAdapter.mFilteredList : FavoriteAdapter.webLists).get(position);

        ((TextView) findViewById(R.id.username)).setText(wallpaper.getHtml_url());
        ((TextView) findViewById(R.id.txtcoin)).setText(wallpaper.getCoin() == 0 ? "Free" : String.valueOf(wallpaper.getCoin()));
        Picasso.get().load(wallpaper.getAvatar_url()).into((ImageView) findViewById(R.id.imageView));

        sharedPreference = new SharedPreference();
        favorite = findViewById(R.id.favorite);
        // A tap flips membership: the wallpaper is removed when already stored and added
        // otherwise. The label then follows the stored state.
        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFavorite()) {
                    sharedPreference.removeFavorite(DetailWallpaperActivity.this, wallpaper);
                } else {
                    sharedPreference.addFavorite(DetailWallpaperActivity.this, wallpaper);
                }
                // Reading back right after the write works because SharedPreferences.apply updates
                // the in-memory value at once.
                showFavorite();
            }
        });
        // Sets the first label before any tap, from what is already stored.
        showFavorite();
    }

    private boolean isFavorite() {
        // Storage is reread on each call and returns fresh Gson copies, so membership rests on
        // Wallpaper.equals rather than on object identity.
        return sharedPreference.getFavorites(this).contains(wallpaper);
    }

    private void showFavorite() {
        favorite.setText(isFavorite() ? "Remove from favorites" : "Add to favorites");
    }
}
