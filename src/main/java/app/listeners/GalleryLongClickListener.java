/*
 * A long press on a gallery album enters selection mode, swaps the confirm button for select-all,
 * and shows the selection bar.
 */
package app.listeners;

import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_GalleryActivity;

public class GalleryLongClickListener implements View.OnLongClickListener {
    public final SB_GalleryActivity.GalleryAdapter owner;

    public GalleryLongClickListener(SB_GalleryActivity.GalleryAdapter albumAdapter) {
        owner = albumAdapter;
    }

    @Override
    public boolean onLongClick(View view) {
        SB_GalleryActivity.setSelectionMode(owner.activity, true);
        owner.activity.confirmButton.setVisibility(View.GONE);
        owner.activity.selectAllButton.setVisibility(View.VISIBLE);
        owner.activity.selectionBar.setVisibility(View.VISIBLE);
        // performClick sends the press on to the view's click handler so it also counts as a
        // click; returning true consumes the long press.
        view.performClick();
        return true;
    }
}
