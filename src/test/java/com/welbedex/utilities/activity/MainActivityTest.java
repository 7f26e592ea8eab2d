/*
 * Runs the main screen under Robolectric against a local HTTP server that serves a JSON file from
 * the stubs folder. It then drives the grid, detail, favorites, search and ad paths through the
 * real views. setUp points Settings.URL_DATA at the server before any activity is built. tearDown
 * restores the static settings and klikwall, because statics outlive each test. The data loads on
 * a real thread, so tests poll with waitFor, which also runs the paused main looper so that posted
 * UI work executes.
 */
package com.welbedex.utilities.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;
import android.widget.Filter;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;
import com.welbedex.utilities.R;
import com.welbedex.utilities.adapter.WallpaperAdapter;
import com.welbedex.utilities.config.Settings;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Picasso.get() needs its content provider to have run first to obtain a context, so
        // binding rows would fail without this.
        Robolectric.setupContentProvider(PicassoProvider.class);
        final byte[] json = Files.readAllBytes(Paths.get("stubs/wallpapers.json"));
        // Port 0 lets the OS pick a free port, and base reads that port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request to this path gets the same bytes with status 200. Other paths get the
        // server's default 404, which failedLoadLeavesGridEmpty relies on.
        server.createContext("/wallpapers.json", exchange -> {
            exchange.sendResponseHeaders(200, json.length);
            exchange.getResponseBody().write(json);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Must be set before launch, because onCreate reads it when it starts the fetch thread.
        Settings.URL_DATA = base + "/wallpapers.json";
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Restores every static that the tests change, since the same JVM runs the next test.
        Settings.URL_DATA = "https://data.example/android/utilities/welbedex/json.json";
        Settings.SELECT_ADS = "ADMOB";
        Settings.SELECT_BACKUP_ADS = "STARTAPP";
        Settings.BACKUP_MODE = "1";
        Settings.COUNTER = 0;
        MainActivity.klikwall = 0;
    }

    private void waitFor(BooleanSupplier done) throws Exception {
        // Polls up to 200 rounds of 25 ms, about 5 seconds, then gives up silently and leaves the
        // caller's assertion to fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Advances the paused clock 50 ms to run work posted after the condition became true, such
        // as laying out rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private RecyclerView launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // The adapter appears only after the fetch thread posts to the main looper, so launch must
        // wait on it.
        waitFor(() -> grid.getAdapter() != null);
        return grid;
    }

    private String text(RecyclerView grid, int position, int id) {
        // Rows that are not laid out have no view holder, which gives a NullPointerException here.
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private void tap(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Intent started(RecyclerView grid) {
        // Each call pops the next started intent, so every tap must be read before the next one.
        return shadowOf((MainActivity) grid.getContext()).getNextStartedActivity();
    }

    private Button favoriteButton(Intent intent) {
        return Robolectric.buildActivity(DetailWallpaperActivity.class, intent).setup().get().findViewById(R.id.favorite);
    }

    private RoboMenu menu(MainActivity activity) {
        // Calling onCreateOptionsMenu directly fills the menu and also attaches the search
        // listener.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    private RecyclerView openFavorites(MainActivity activity) {
        activity.onOptionsItemSelected(menu(activity).findItem(R.id.favorites));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Takes the fragment's root view to be the RecyclerView.
        return (RecyclerView) activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
    }

    @Test
    public void gridShowsTitlesAndCoins() throws Exception {
        RecyclerView grid = launch();
        assertEquals(4, grid.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            System.out.println(text(grid, i, R.id.username));
        }
        // The indices depend on the order of the served JSON: row 0 is free and row 1 costs 50.
        assertEquals("Green Valley", text(grid, 0, R.id.username));
        assertEquals("Free", text(grid, 0, R.id.txtcoin));
        assertEquals("50", text(grid, 1, R.id.txtcoin));
        TextView coin = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtcoin);
        assertEquals(Color.parseColor("#f39c12"), coin.getCurrentTextColor());
    }

    @Test
    public void failedLoadLeavesGridEmpty() throws Exception {
        Settings.URL_DATA = base + "/missing.json";
        // The 404 makes openStream throw, yet an adapter is still attached, holding no rows.
        assertEquals(0, launch().getAdapter().getItemCount());
    }

    @Test
    public void tapOpensDetail() throws Exception {
        RecyclerView grid = launch();
        tap(grid, 1);
        // Grid taps are expected to set klikwall to 1, so the detail reads the grid's list.
        assertEquals(1, MainActivity.klikwall);
        Intent intent = started(grid);
        assertEquals(DetailWallpaperActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("position", -1));
        DetailWallpaperActivity detail = Robolectric.buildActivity(DetailWallpaperActivity.class, intent).setup().get();
        assertEquals("Night Lights", ((TextView) detail.findViewById(R.id.username)).getText().toString());
    }

    @Test
    public void twelfthTapTriesSelectedAd() throws Exception {
        RecyclerView grid = launch();
        // Each tap counts up Settings.COUNTER. The first 11 taps show no ad; the 12th shows the
        // AdMob interstitial and resets the counter to 0.
        for (int i = 1; i <= 11; i++) {
            tap(grid, 0);
        }
        assertEquals(11, Settings.COUNTER);
        // The ad classes log one line per ad shown, so log counts under each tag measure ads
        // shown.
        assertEquals(0, ShadowLog.getLogsForTag("AdMob").size());
        tap(grid, 0);
        assertEquals(0, Settings.COUNTER);
        assertEquals(1, ShadowLog.getLogsForTag("AdMob").size());
    }

    @Test
    public void admobWithoutAdFallsBackOnlyInBackupMode() throws Exception {
        Settings.SELECT_BACKUP_ADS = "MOPUB";
        RecyclerView grid = launch();
        // Clearing the ad loaded in onCreate leaves AdMob with nothing to show.
        MainActivity.mInterstitialAd = null;
        // Starting at 11 makes the next tap the 12th.
        Settings.COUNTER = 11;
        tap(grid, 0);
        assertEquals(1, ShadowLog.getLogsForTag("MoPub").size());
        // With backup mode off, the same 12th tap shows no MoPub ad but still resets the counter.
        Settings.BACKUP_MODE = "0";
        Settings.COUNTER = 11;
        tap(grid, 0);
        assertEquals(1, ShadowLog.getLogsForTag("MoPub").size());
        assertEquals(0, Settings.COUNTER);
    }

    @Test
    public void favoritesSavedFromDetailShowAndOpen() throws Exception {
        RecyclerView grid = launch();
        MainActivity activity = (MainActivity) grid.getContext();
        tap(grid, 0);
        // Building the detail and clicking its button saves that wallpaper, so rows 0 and 2 become
        // the two favorites in that order.
        favoriteButton(started(grid)).performClick();
        tap(grid, 2);
        favoriteButton(started(grid)).performClick();

        RecyclerView favorites = openFavorites(activity);
        assertEquals(2, favorites.getAdapter().getItemCount());
        assertEquals("Green Valley", text(favorites, 0, R.id.username));
        assertEquals("Blue Planet", text(favorites, 1, R.id.username));

        // This tap reads FavoriteAdapter's list, so the detail shows Blue Planet as already saved.
        tap(favorites, 1);
        assertEquals(2, MainActivity.klikwall);
        Button button = favoriteButton(started(favorites));
        assertEquals("Blue Planet", ((TextView) button.getRootView().findViewById(R.id.username)).getText().toString());
        assertEquals("Remove from favorites", button.getText().toString());
        button.performClick();
        // The label follows storage at once after removal.
        assertEquals("Add to favorites", button.getText().toString());

        // Back pops the fragment. Reopening builds a new adapter from storage, with one entry
        // left.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
        favorites = openFavorites(activity);
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals("Green Valley", text(favorites, 0, R.id.username));
    }

    @Test
    public void noFavoritesShowEmptyGrid() throws Exception {
        RecyclerView favorites = openFavorites((MainActivity) launch().getContext());
        // With no preferences stored, the default "[]" gives zero rows.
        assertEquals(0, favorites.getAdapter().getItemCount());
    }

    private int search(SearchView searchView, RecyclerView grid, String query, int expected) throws Exception {
        searchView.setQuery(query, false);
        // Filter runs the filtering on a worker thread and publishes on the main looper, so the
        // count is polled.
        waitFor(() -> grid.getAdapter().getItemCount() == expected);
        return grid.getAdapter().getItemCount();
    }

    @Test
    public void searchFiltersGrid() throws Exception {
        RecyclerView grid = launch();
        SearchView searchView = (SearchView) menu((MainActivity) grid.getContext()).findItem(R.id.search).getActionView();
        // "VALLEY" is expected to match Green Valley regardless of case. "skyline" is expected to
        // find Night Lights, whose title lacks it. An empty query brings back all 4 rows.
        assertEquals(1, search(searchView, grid, "VALLEY", 1));
        assertEquals("Green Valley", text(grid, 0, R.id.username));
        assertEquals(1, search(searchView, grid, "skyline", 1));
        assertEquals("Night Lights", text(grid, 0, R.id.username));
        assertEquals(4, search(searchView, grid, "", 4));
    }

    @Test
    public void searchWorkerLeavesGridRowsAlone() throws Exception {
        RecyclerView grid = launch();
        // Calls performFiltering directly on the test thread, so computing results alone must
        // leave the grid's count at 4.
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        performFiltering.invoke(((WallpaperAdapter) grid.getAdapter()).getFilter(), "valley");
        assertEquals(4, grid.getAdapter().getItemCount());
    }
}
