/*
 * A long press on a file row turns on selection mode and then replays the view's click, so the
 * click handler runs with selection mode already on. Returning true consumes the long press.
 */
package app.listeners;

import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;

public class DirectoryLongClickListener implements View.OnLongClickListener {
    public final SB_DirectoryActivity.FileAdapter holder;

    public DirectoryLongClickListener(SB_DirectoryActivity.FileAdapter holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.activity.selectionMode = true;
        v.performClick();
        return true;
    }
}
