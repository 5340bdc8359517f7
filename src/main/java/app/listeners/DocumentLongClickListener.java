/*
 * Enters selection mode for the document screen on a long press and shows the select-all button
 * and the selection bar. It then performs a click on the pressed view, so that view's click
 * handler runs with selection mode on.
 */
package app.listeners;

import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentActivity;

public class DocumentLongClickListener implements View.OnLongClickListener {

    public final SB_DocumentActivity.DocumentAdapter holder;

    public DocumentLongClickListener(SB_DocumentActivity.DocumentAdapter holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        SB_DocumentActivity.setSelectionMode(holder.activity, true);
        holder.activity.selectAll.setVisibility(View.GONE);
        holder.activity.selectAll.setVisibility(View.VISIBLE);
        holder.activity.selectionBar.setVisibility(View.VISIBLE);
        view.performClick();
        // Returning true consumes the long press.
        return true;
    }
}
