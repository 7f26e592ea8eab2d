/*
 * Binds saved wallpapers to grid cells showing title and image, and opens DetailWallpaperActivity
 * when a cell is tapped. The list lives in a static field that the detail screen indexes into, so
 * each new adapter replaces the list that any earlier one exposed. A tap sets
 * MainActivity.klikwall to 2, so the detail reads this list.
 */
package com.welbedex.utilities.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.welbedex.utilities.R;
import com.welbedex.utilities.activity.DetailWallpaperActivity;
import com.welbedex.utilities.activity.MainActivity;
import com.welbedex.utilities.model.Wallpaper;

import java.util.ArrayList;

/**
 * Grid adapter for the saved favorites, bound from the static webLists.
 */
public class FavoriteAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Written by every constructor call and read by DetailWallpaperActivity by index, so it must
     * not be reordered while a detail is open.
     */
    public static ArrayList<Wallpaper> webLists;

    public FavoriteAdapter(ArrayList<Wallpaper> webLists, Context context) {
        // Assigning through this still sets the shared static field.
        this.webLists = webLists;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_wallpaper, parent, false);
        // A bare anonymous holder is enough, because the cell's views are looked up by id at each
        // bind.
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Wallpaper wallpaper = webLists.get(position);
        ((TextView) holder.itemView.findViewById(R.id.username)).setText(wallpaper.getHtml_url());
        Picasso.get().load(wallpaper.getAvatar_url()).into((ImageView) holder.itemView.findViewById(R.id.imageView));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.klikwall = 2;
                // Sends the position captured at bind time; the detail resolves it against
                // webLists.
                context.startActivity(new Intent(context, DetailWallpaperActivity.class).putExtra("position", position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return webLists.size();
    }
}
