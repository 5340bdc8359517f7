/*
 * Turns a long press on an app row into the start of multi-select: it switches the holder's
 * activity into selection mode, swaps the title for the select-all button and bottom bar, then
 * replays the press as a click.
 */
package app.listeners;

import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_SB_AppsListActivity;

public class AppsListLongClickListener implements View.OnLongClickListener {

    public final SB_SB_AppsListActivity.AppViewHolder holder;

    public AppsListLongClickListener(SB_SB_AppsListActivity.AppViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {

        holder.activity.selectionMode = true;
        holder.activity.titleView.setVisibility(View.GONE);
        holder.activity.selectAllButton.setVisibility(View.VISIBLE);
        holder.activity.bottomBar.setVisibility(View.VISIBLE);
        // Runs the view's click listener only after selectionMode is set, so that listener already
        // sees selection mode on.
        v.performClick();
        return true;
    }
}
