/*
 * Handles a tap on one row of the audio folder list. Outside selection mode it shows an
 * interstitial and opens the folder's track list, passing the folder path and name as intent
 * extras. Inside selection mode it toggles that folder's selected flag, recounts the selection
 * through the adapter, and updates the select-all icon, the play button and the selection bar.
 * When the count drops to zero, selection mode ends.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import models.FolderItem;
import app.nativeads.NativeAdManager;
import filemanager.filebrowser.explorer.es.Activitys.SB_AudioActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_AudioListActivity;
import filemanager.filebrowser.explorer.es.R;

public class AudioItemClickListener2 implements View.OnClickListener {
    public final SB_AudioActivity.AudioAdapter holder;
    public final FolderItem item;
    public final int position;


    public AudioItemClickListener2(SB_AudioActivity.AudioAdapter holder, FolderItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!SB_AudioActivity.isSelectionMode(holder.activity)) {
            InterstitialAd adSettings = NativeAdManager.interstitialAd;
            NativeAdManager.showInterstitial(holder.activity);
            holder.activity.startActivity(new Intent(holder.activity.getApplicationContext(), SB_AudioListActivity.class)
                    .putExtra("ShorcutPath", item.path)
                    .putExtra("Foldername", item.name));
        } else {
            // The current state is read from item but written to folders.get(position), so
            // position must index the same object that item refers to for the toggle to flip
            // correctly.
            if (item.selected)
                holder.activity.folders.get(position).selected = (false);
            else
                holder.activity.folders.get(position).selected = (true);
            int selectedFolderCount = holder.getSelectedFolderCount();
            // Zero selected means the last selection was just cleared, so the normal toolbar state
            // returns: play shown, select-all and the selection bar hidden.
            if (selectedFolderCount == 0) {
                SB_AudioActivity.setSelectionMode(holder.activity, false);
                holder.activity.selectAllButton.setVisibility(View.GONE);
                holder.activity.playButton.setVisibility(View.VISIBLE);
                holder.activity.selectionBar.setVisibility(View.GONE);
            } else {
                // The icon offers deselect-all only when every folder is selected. For example, 3
                // of 3 selected shows deselect-all, and 2 of 3 shows select-all.
                if (selectedFolderCount == holder.activity.folders.size()) {
                    holder.activity.selectAllButton.setImageResource(R.drawable.ic_deselect_all);
                } else
                    holder.activity.selectAllButton.setImageResource(R.drawable.ic_select_all);
                holder.activity.selectionBar.setVisibility(View.VISIBLE);
            }
            // Redraws every row so the selection highlights match the updated flags.
            holder.notifyDataSetChanged();
        }
    }
}
