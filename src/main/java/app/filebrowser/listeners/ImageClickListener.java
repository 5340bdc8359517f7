/*
 * Handles a tap on an image entry in the file list. Outside selection mode it opens the image
 * viewer with the item's path and list position as extras. In selection mode it toggles the item's
 * selected flag, leaves selection mode and hides the action bar once nothing stays selected, then
 * redraws the whole list.
 */
package app.filebrowser.listeners;

import android.content.Intent;
import android.view.View;

import app.model.FileItem;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity;

public class ImageClickListener implements View.OnClickListener {

    public final int position;
    public final FileBrowserFragment.FileAdapter holder;
    public final FileItem item;

    public ImageClickListener(FileBrowserFragment.FileAdapter holder, FileItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View p1) {

        if (!FileBrowserFragment.isSelectionMode(holder.browser)) {
            holder.browser.startActivity(new Intent(holder.browser.getActivity(), SB_ImageViewrActivity.class)
                    .putExtra("currentImagePath", item.path).putExtra("currentposition", position));

        } else {

            if (item.selected)
                item.selected = false;
            else
                item.selected = true;

            // Checked after the toggle, so deselecting the last selected item is what ends
            // selection mode.
            if (holder.getSelectedCount() == 0) {
                FileBrowserFragment.setSelectionMode(holder.browser, false);
                FileBrowserFragment.getActionBar(holder.browser).setVisibility(View.GONE);
            }

            holder.notifyDataSetChanged();
        }
    }
}
