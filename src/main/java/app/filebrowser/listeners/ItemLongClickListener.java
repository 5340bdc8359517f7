/*
 * Enters selection mode on a long press: sets the fragment's flag, shows the action bar and tells
 * the callback false.
 */
package app.filebrowser.listeners;

import android.view.View;

import app.filebrowser.listeners.FileBrowserFragment.FileAdapter;

public class ItemLongClickListener implements View.OnLongClickListener {

    public final FileAdapter holder;

    public ItemLongClickListener(FileAdapter fileAdapter) {
        this.holder = fileAdapter;
    }

    @Override
    public boolean onLongClick(View v) {

        FileBrowserFragment.setSelectionMode(holder.fragment, true);
        FileBrowserFragment.getActionBar(holder.fragment).setVisibility(View.VISIBLE);
        holder.fragment.callback.onSelectionModeChanged(false);
        // Runs the view's click handler with selection mode already on, so the pressed row is
        // selected; returning true consumes the long press.
        v.performClick();
        return true;
    }
}
