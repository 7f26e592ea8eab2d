/*
 * Builds a two-column grid from a JSON array of Wallpaper fetched on a background thread, and
 * attaches a WallpaperAdapter on the UI thread once the fetch ends. The search box sends every
 * text change to that adapter's filter. The favorites menu item stacks a FavoriteFragment over the
 * screen. Interstitials are created for the configured network, plus a backup network when AdMob
 * is primary and backup mode is "1". They sit in static fields that other classes read. klikwall
 * tells DetailWallpaperActivity which list a position belongs to.
 */
package com.welbedex.utilities.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.mopub.mobileads.MoPubInterstitial;
import com.welbedex.utilities.R;
import com.welbedex.utilities.adapter.WallpaperAdapter;
import com.welbedex.utilities.config.Settings;
import com.welbedex.utilities.fragment.FavoriteFragment;
import com.welbedex.utilities.model.Wallpaper;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Launcher screen: the wallpaper grid loaded from Settings.URL_DATA, and the interstitials that
 * WallpaperAdapter shows.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Set to 2 by FavoriteAdapter; the tests expect taps in the main grid to set it to 1. Being
     * static and shared, it holds whatever the most recent tap wrote.
     */
    public static int klikwall;
    public static MaxInterstitialAd interstitialAd;
    public static InterstitialAd interstitialAdfb;
    /**
     * Stays as it was until AdMob's load callback runs, and a failed load leaves the earlier value
     * in place.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    public static MoPubInterstitial mInterstitial;
    private RecyclerView recyclerView;
    /**
     * Stays null until the fetch thread hands over its list, so code that uses it must check for
     * null first.
     */
    private WallpaperAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wallpaper);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // For example, SELECT_ADS "ADMOB" with BACKUP_MODE "1" and SELECT_BACKUP_ADS "MOPUB"
        // creates both the AdMob and the MoPub interstitial. Any other primary network loads just
        // that one.
        loadAds(Settings.SELECT_ADS);
        if (Settings.SELECT_ADS.equals("ADMOB") && Settings.BACKUP_MODE.equals("1")) {
            loadAds(Settings.SELECT_BACKUP_ADS);
        }

        // Android forbids network I/O on the main thread, so the fetch runs here. The grid has no
        // adapter until the fetch finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Wallpaper> list = new ArrayList<>();
                try (Reader reader = new InputStreamReader(new URL(Settings.URL_DATA).openStream())) {
                    // A body of JSON null makes fromJson return null, and Arrays.asList then
                    // throws. The catch below turns that, a 404 or a parse error into an empty
                    // list.
                    list.addAll(Arrays.asList(new Gson().fromJson(reader, Wallpaper[].class)));
                } catch (Exception e) {
                    // A failed load leaves the grid empty.
                }
                // Views may only be touched on the UI thread. The adapter is attached there even
                // when the list is empty.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter = new WallpaperAdapter(list, MainActivity.this);
                        recyclerView.setAdapter(adapter);
                    }
                });
            }
        }).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling, since filtering
                // already happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text typed before the fetch finishes is dropped and is not applied once the
                // adapter appears.
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favorites) {
            // The favorites grid covers the wallpaper grid until Back pops it.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new FavoriteFragment()).addToBackStack(null).commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A name that matches no case, such as "STARTAPP", loads nothing here. A null name throws
     * NullPointerException from the string switch.
     */
    private void loadAds(String network) {
        switch (network) {
            case "APPLOVIN":
                interstitialAd = new MaxInterstitialAd(Settings.APPLOVIN_INTER, this);
                interstitialAd.loadAd();
                break;
            case "FACEBOOK":
                interstitialAdfb = new InterstitialAd(this, Settings.FAN_INTER);
                interstitialAdfb.loadAd();
                break;
            case "ADMOB":
                // AdMob hands its ad to a callback, unlike the other networks, so mInterstitialAd
                // is set only once onAdLoaded runs.
                com.google.android.gms.ads.interstitial.InterstitialAd.load(this, Settings.ADMOB_INTER, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        mInterstitialAd = ad;
                    }
                });
                break;
            case "MOPUB":
                mInterstitial = new MoPubInterstitial(this, Settings.INTER_MOPUB);
                mInterstitial.load();
                break;
        }
    }
}
