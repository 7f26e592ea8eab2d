/*
 * Shows the saved favorite wallpapers in a two-column grid. Each time its view is created, it
 * reloads the favorites from SharedPreference into the static FavoriteAdapter.webLists and builds
 * a new FavoriteAdapter over that same list. The grid therefore reflects what was stored when the
 * view was made.
 */
package com.welbedex.utilities.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbedex.utilities.R;
import com.welbedex.utilities.adapter.FavoriteAdapter;
import com.welbedex.utilities.adapter.SharedPreference;

public class FavoriteFragment extends Fragment {

    Activity activity;
    SharedPreference sharedPreference;
    private RecyclerView recyclerView;
    private FavoriteAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        activity = this.getActivity();

        sharedPreference = new SharedPreference();
        // The static field is assigned before the adapter is built, and the adapter receives this
        // same list object.
        FavoriteAdapter.webLists = sharedPreference.getFavorites(activity);

        recyclerView = view.findViewById(R.id.recyclerView);
        // setHasFixedSize tells RecyclerView that item changes won't alter its own size, so it can
        // skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FavoriteAdapter(FavoriteAdapter.webLists, activity);
        recyclerView.setAdapter(adapter);

        return view;
    }
}
