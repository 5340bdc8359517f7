/*
 * Handles a breadcrumb tap by loading the directory of the ancestor at this position in the
 * activity's parentItems list, so position must index that list.
 */
package app.listeners;

import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;

public class DirectoryItemClickListener implements View.OnClickListener {
    public final SB_DirectoryActivity.BreadcrumbAdapter holder;
    public final int position;

    public DirectoryItemClickListener(SB_DirectoryActivity.BreadcrumbAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.activity.loadDirectory(holder.activity.parentItems.get(position).path);
    }
}
