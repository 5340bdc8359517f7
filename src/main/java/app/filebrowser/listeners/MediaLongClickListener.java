/*
 * Enters selection mode on a long press of a media row: sets the fragment's flag, shows the action
 * bar and tells the callback false.
 */
package app.filebrowser.listeners;

import android.view.View;

import app.filebrowser.listeners.FileBrowserFragment.FileAdapter;

public class MediaLongClickListener implements View.OnLongClickListener {

    public final FileAdapter holder;

    public MediaLongClickListener(FileAdapter holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        FileBrowserFragment.setSelectionMode(holder.fragment, true);
        FileBrowserFragment.getActionBar(holder.fragment).setVisibility(View.VISIBLE);
        holder.fragment.callback.onSelectionModeChanged(false);
        // Runs the row's click handler with selection mode now on, so the pressed item is
        // selected; returning true consumes the event.
        v.performClick();
        return true;
    }
}
