package app.filebrowser.listeners;

import android.content.Intent;
import android.view.View;

import app.model.FileItem;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity;

/**
 * Outside selection mode this opens the image viewer; in selection mode it toggles this item's
 * selection.
 */
public class ImageClickListener implements View.OnClickListener {

    public final int position;
    public final FileBrowserFragment.FileItemHolder holder;
    public final FileItem item;

    public ImageClickListener(FileBrowserFragment.FileItemHolder holder, FileItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View p1) {

        if (!holder.browser.isSelectionMode()) {
            holder.browser.a(new Intent(holder.browser.getHostActivity(), SB_ImageViewrActivity.class)
                    .putExtra("currentImagePath", item.path).putExtra("currentposition", position));

        } else {

            if (item.selected)
                item.selected = false;
            else
                item.selected = true;

            // Deselecting the last item leaves selection mode and hides the action bar.
            if (holder.getSelectedCount() == 0) {
                holder.browser.setSelectionMode(false);
                holder.browser.getActionBar().setVisibility(View.GONE);
            }

            // The adapter is refreshed so rows redraw with the new selection state.
            holder.adapter.refresh();
        }
    }
}
