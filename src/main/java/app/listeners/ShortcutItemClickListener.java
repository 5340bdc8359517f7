/*
 * Handles a tap on a shortcut media item. Outside selection mode it requests an interstitial and
 * opens SB_ImageViewrActivity at the tapped path and position. In selection mode it flips the
 * item's selected flag and updates the select-all icon, title and selection bar from the adapter's
 * selected count.
 */
package app.listeners;

import filemanager.filebrowser.explorer.es.R;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;
import model.MediaItem;
import app.nativeads.NativeAdManager;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_ShorcuteActivity;

public class ShortcutItemClickListener implements View.OnClickListener {

    public final SB_ShorcuteActivity.ShortcutAdapter owner;
    public final MediaItem item;
    public final int position;

    /**
     * The second argument, named adapter, is the tapped MediaItem, and the third, named item, is
     * its position in the list.
     */
    public ShortcutItemClickListener(SB_ShorcuteActivity.ShortcutAdapter shortcutAdapter, MediaItem adapter, int item) {
        this.owner = shortcutAdapter;
        this.item = adapter;
        this.position = item;
    }

    @Override
    public void onClick(View view) {
        MediaItem mediaItem;
        boolean selected;
        ImageView imageView;
        int iconRes;
        if (!SB_ShorcuteActivity.isInSelectionMode(owner.activity)) {
            SB_ShorcuteActivity activity = this.owner.activity;
            InterstitialAd adInterstitial = NativeAdManager.interstitialAd;
            // The ad is requested before the viewer activity starts.
            NativeAdManager.showInterstitial(activity);
            // The viewer receives the image path as "currentImagePath" and the list position as
            // "currentposition".
            this.owner.activity.startActivity(new Intent(this.owner.activity.getApplicationContext(), SB_ImageViewrActivity.class).putExtra("currentImagePath", this.item.path).putExtra("currentposition", this.position));
        } else {
            // Flips the current flag, so tapping a selected item deselects it.
            if (this.item.selected) {
                mediaItem = this.item;
                selected = false;
            } else {
                mediaItem = this.item;
                selected = true;
            }
            mediaItem.selected = selected;
            // The count is read after the flip, so it includes this tap.
            int selectedCount = this.owner.getSelectedCount();
            // Deselecting the last item leaves selection mode and shows the title again in place
            // of the select-all button and the bar.
            if (selectedCount == 0) {
                SB_ShorcuteActivity.setSelectionMode(this.owner.activity, false);
                this.owner.activity.selectAllButton.setVisibility(View.GONE);
                this.owner.activity.titleText.setVisibility(View.VISIBLE);
                this.owner.activity.selectionBar.setVisibility(View.GONE);
            } else {
                // If every media item is selected the full select-all icon is shown, otherwise the
                // partial one. For example, 1 of 5 gives ic_select_some.
                if (selectedCount == this.owner.activity.mediaItems.size()) {
                    imageView = this.owner.activity.selectAllButton;
                    iconRes = R.drawable.ic_select_all_on;
                } else {
                    imageView = this.owner.activity.selectAllButton;
                    iconRes = R.drawable.ic_select_some;
                }
                imageView.setImageResource(iconRes);
                this.owner.activity.selectionBar.setVisibility(View.VISIBLE);
            }
            // Redraws the grid so each item's selected state is shown.
            this.owner.notifyDataSetChanged();
        }
    }
}
