/*
 * Binds a list of Wallpaper items into grid cards that show a title, a price or "Free" label and
 * an image loaded by Picasso, and opens the detail screen on tap. The item lists are static, so
 * building an adapter sets them for every instance. getItemCount, getItem and binding all read
 * mFilteredList, which the Filter from getFilter swaps out before redrawing. Each card tap also
 * advances the shared Settings.COUNTER, and once it passes Settings.INTERVAL it shows an
 * interstitial through the network chosen in Settings and resets the count.
 */
package com.welbedex.utilities.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welbedex.utilities.R;
import com.welbedex.utilities.activity.DetailWallpaperActivity;
import com.welbedex.utilities.activity.MainActivity;
import com.welbedex.utilities.config.Settings;
import com.welbedex.utilities.model.Wallpaper;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Full unfiltered list that every filter pass reads from; because it is static, the list of
     * the most recently built adapter replaces it for all instances.
     */
    public static ArrayList<Wallpaper> webLists;
    /**
     * List currently displayed; it starts as the same object as webLists and is replaced by
     * publishResults.
     */
    public static ArrayList<Wallpaper> mFilteredList;
    public static Intent intent;
    SharedPreference sharedPreference;
    /**
     * Type of a normal wallpaper card; it equals both RecyclerView's default view type 0 and
     * Wallpaper's default viewType 0.
     */
    private final int VIEW_ITEM = 0;

    public WallpaperAdapter(ArrayList<Wallpaper> webLists, Context context) {

        this.webLists = webLists;
        // Both fields point at one list object until a non-empty filter runs, so changes to the
        // passed list show up through either field.
        this.mFilteredList = webLists;
        this.context = context;
        sharedPreference = new SharedPreference();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // getItemViewType is not overridden here, so RecyclerView's default of 0 picks the card
        // layout; any other type gets the progress-bar row.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_wallpaper, parent, false);
            vh = new ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // Only items whose own viewType is still 0 (the field default unless setViewType changed
        // it) and that landed in a card holder are bound; other holders are left as inflated.
        if (getItem(position).getViewType() == VIEW_ITEM) {
            if (holder instanceof ViewHolder) {
                final Wallpaper wallpaper = mFilteredList.get(position);
                final ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.html_url.setText(wallpaper.getHtml_url());
                // Both branches set the text color because holders are recycled: without the
                // reset, a free item could keep the accent color of a priced item bound earlier
                // into the same holder.
                if (wallpaper.getCoin() == 0) {
                    viewHolder.txtcoin.setText("Free");
                    viewHolder.txtcoin.setTextColor(viewHolder.html_url.getTextColors());
                } else {
                    viewHolder.txtcoin.setText(String.valueOf(wallpaper.getCoin()));
                    viewHolder.txtcoin.setTextColor(Color.parseColor("#f39c12"));
                }

                // Picasso fetches the image asynchronously and fills the ImageView when it
                // arrives.
                Picasso.get().load(wallpaper.getAvatar_url()).into(viewHolder.avatar_url);
                // The position sent to the detail screen is this bind's index into the list as it
                // was filtered at that moment.
                viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.klikwall = 1;
                        intent = new Intent(context, DetailWallpaperActivity.class);
                        intent.putExtra("position", position);
                        // The detail screen is launched on every tap; the check below only decides
                        // whether an interstitial is also shown.
                        context.startActivity(intent);

                        // With Settings' declared values (INTERVAL 10, COUNTER from 0), taps 1 to
                        // 11 raise COUNTER to 11 and tap 12 is the first to pass the check, after
                        // which COUNTER returns to 0 and an ad attempt recurs every 12 taps.
                        if (Settings.COUNTER > Settings.INTERVAL) {
                            // A SELECT_ADS value matching no case shows nothing, yet the counter
                            // is still reset below.
                            switch (Settings.SELECT_ADS) {
                                case "APPLOVIN":
                                    if (MainActivity.interstitialAd.isReady()) {
                                        MainActivity.interstitialAd.showAd();
                                    } else {
                                        // When the interstitial isn't ready, this tap only
                                        // requests one, so no ad appears even though the counter
                                        // resets.
                                        MainActivity.interstitialAd.loadAd();
                                    }
                                    break;
                                case "STARTAPP":
                                    StartAppAd.showAd(context);
                                    break;
                                case "FACEBOOK":
                                    if (MainActivity.interstitialAdfb != null && MainActivity.interstitialAdfb.isAdLoaded()) {
                                        MainActivity.interstitialAdfb.show();
                                    } else {
                                        MainActivity.interstitialAdfb.loadAd();
                                    }
                                    break;
                                case "ADMOB":
                                    if (MainActivity.mInterstitialAd != null) {
                                        // The cast requires the adapter to have been built with an
                                        // Activity context.
                                        MainActivity.mInterstitialAd.show((Activity) context);
                                    } else {

                                        // The backup path applies only in this case, and only when
                                        // its interstitial is null and BACKUP_MODE is the string
                                        // "1"; a backup choice that matches no case does nothing.
                                        if (Settings.BACKUP_MODE.equals("1")) {
                                            switch (Settings.SELECT_BACKUP_ADS) {
                                                case "APPLOVIN":
                                                    if (MainActivity.interstitialAd.isReady()) {
                                                        MainActivity.interstitialAd.showAd();
                                                    } else {
                                                        MainActivity.interstitialAd.loadAd();
                                                    }
                                                    break;
                                                case "STARTAPP":
                                                    StartAppAd.showAd(context);
                                                    break;
                                                case "FACEBOOK":
                                                    if (MainActivity.interstitialAdfb != null && MainActivity.interstitialAdfb.isAdLoaded()) {
                                                        MainActivity.interstitialAdfb.show();
                                                    } else {
                                                        MainActivity.interstitialAdfb.loadAd();
                                                    }
                                                    break;
                                                case "MOPUB":
                                                    if (MainActivity.mInterstitial.isReady()) {
                                                        MainActivity.mInterstitial.show();
                                                        // Loading right after showing prepares the next
                                                        // interstitial for the following interval.
                                                        MainActivity.mInterstitial.load();
                                                    } else {
                                                        MainActivity.mInterstitial.load();
                                                    }
                                                    break;
                                            }
                                        }
                                    }
                                    break;
                                case "MOPUB":
                                    if (MainActivity.mInterstitial.isReady()) {
                                        MainActivity.mInterstitial.show();
                                        MainActivity.mInterstitial.load();
                                    } else {
                                        MainActivity.mInterstitial.load();
                                    }
                                    break;
                            }
                            // The reset happens whichever branch ran, including those that only
                            // requested a load.
                            Settings.COUNTER = 0;
                        } else {
                            Settings.COUNTER++;
                        }

                    }
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        // Counting the filtered list keeps positions consistent with getItem and with the filter's
        // output.
        return mFilteredList.size();
    }

    public Wallpaper getItem(int position) {
        return mFilteredList.get(position);
    }

    public Filter getFilter() {

        // Android runs performFiltering on a worker thread and publishResults on the UI thread, so
        // the list swap and redraw happen on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching is case-insensitive because both the query and the fields are
                // lowercased, so "Sky" matches a title "Blue SKY".
                String charString = charSequence.toString().toLowerCase();
                FilterResults filterResults = new FilterResults();
                // An empty query restores the full list object itself rather than a copy.
                if (charString.isEmpty()) {
                    filterResults.values = webLists;
                } else {
                    ArrayList<Wallpaper> filteredList = new ArrayList<>();
                    for (Wallpaper wallpaper : webLists) {
                        // An item matches when the query is a substring of its image URL or of the
                        // text shown on its card.
                        if (wallpaper.getAvatar_url().toLowerCase().contains(charString) || wallpaper.getAvatar_url().toLowerCase().contains(charString) || wallpaper.getHtml_url().toLowerCase().contains(charString)) {
                            filteredList.add(wallpaper);
                        }
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                mFilteredList = (ArrayList<Wallpaper>) filterResults.values;
                // The whole list changes at once, so a full refresh is used instead of per-item
                // notifications.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up the card's views once per holder so that binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public TextView html_url;
        public TextView txtcoin;
        public ImageView avatar_url;

        public ViewHolder(View itemView) {
            super(itemView);
            html_url = itemView.findViewById(R.id.username);
            avatar_url = itemView.findViewById(R.id.imageView);
            cardView = itemView.findViewById(R.id.layclick);
            txtcoin = itemView.findViewById(R.id.txtcoin);
        }
    }

    /**
     * Holder for the progress-bar row inflated for non-zero view types.
     */
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private static ProgressBar progressBar;

        private ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }
}
