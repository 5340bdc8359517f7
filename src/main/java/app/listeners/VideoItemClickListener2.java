/*
 * Click handler for one video folder cell. Outside selection mode it asks NativeAdManager to show
 * its interstitial and opens SB_VideoListActivity for the folder's path and shown name. In
 * selection mode it toggles the folder's selected flag, then shows or hides the select-all, paste
 * and bottom bar views based on the new selected count, and redraws the adapter.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import models.FolderItem;
import app.nativeads.NativeAdManager;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoListActivity;
import filemanager.filebrowser.explorer.es.R;

public class VideoItemClickListener2 implements View.OnClickListener{
    public final SB_VideoActivity.VideoFolderAdapter outer;
    public final FolderItem item;
    public final SB_VideoActivity.VideoFolderAdapter.FolderViewHolder holder;
    public final int position;

    public VideoItemClickListener2(SB_VideoActivity.VideoFolderAdapter videoFolderAdapter, FolderItem folderItem, SB_VideoActivity.VideoFolderAdapter.FolderViewHolder v2ViewHolder, int i) {
        outer = videoFolderAdapter;
        item = folderItem;
        holder = v2ViewHolder;
        position = i;
    }

    @Override
    public void onClick(View view) {
        if (!SB_VideoActivity.isSelectionMode(outer.activity)) {
            InterstitialAd adState = NativeAdManager.interstitialAd;
            NativeAdManager.showInterstitial(outer.activity);
            // The list screen is started whatever showInterstitial did; the call does not wait on
            // the ad.
            outer.activity.startActivity(
                    new Intent(outer.activity.getApplicationContext(), SB_VideoListActivity.class).putExtra("ShorcutPath", item.path).putExtra("Foldername", holder.nameView.getText().toString()));


        } else {
            if (item.selected) {
                outer.activity.folders.get(position).selected = false;
            } else {
                outer.activity.folders.get(position).selected = true;
            }
            int sCount = outer.getSelectedCount();
            // A count of zero ends selection mode, hides select-all and the bottom bar, and
            // restores the paste button, which undoes what the long-press handler set.
            if (sCount == 0) {
                SB_VideoActivity.setSelectionMode(outer.activity, false);
                outer.activity.selectAllButton.setVisibility(View.GONE);
                outer.activity.pasteButton.setVisibility(View.VISIBLE);
                outer.activity.bottomBar.setVisibility(View.GONE);
            } else {
                // When the count equals folders.size(), such as 5 of 5, the select-all icon shows
                // as checked; any smaller count shows the multi-select icon.
                if (sCount == outer.activity.folders.size()) {
                    outer.activity.selectAllButton.setImageResource(R.drawable.sb_thumb_check);
                } else {
                    outer.activity.selectAllButton.setImageResource(R.drawable.sb_icn_select_multi);
                }
                outer.activity.bottomBar.setVisibility(View.VISIBLE);
            }
            outer.notifyDataSetChanged();
        }
    }
}
