package com.welbedex.utilities.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.welbedex.utilities.R;
import com.welbedex.utilities.adapter.WallpaperAdapter;
import com.welbedex.utilities.model.Wallpaper;

/**
 * Shows the wallpaper at the extra "position" of the grid's filtered list.
 */
public class DetailWallpaperActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        Wallpaper wallpaper = WallpaperAdapter.mFilteredList.get(getIntent().getIntExtra("position", 0));

        ((TextView) findViewById(R.id.username)).setText(wallpaper.getHtml_url());
        ((TextView) findViewById(R.id.txtcoin)).setText(wallpaper.getCoin() == 0 ? "Free" : String.valueOf(wallpaper.getCoin()));
        Picasso.get().load(wallpaper.getAvatar_url()).into((ImageView) findViewById(R.id.imageView));
    }
}
