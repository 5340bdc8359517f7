/*
 * Starts selection mode on a long press by setting the activity's flag and swapping the title for
 * the select-all button and selection bar. It then performs a click on the same view, so that the
 * view's click handler runs with selection mode already on.
 */
package app.listeners;

import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentListActivity;

public class DocumentLongClickListener2 implements View.OnLongClickListener {
    public final SB_DocumentListActivity.DocumentAdapter owner;

    public DocumentLongClickListener2(SB_DocumentListActivity.DocumentAdapter documentAdapter) {
        this.owner = documentAdapter;
    }
    @Override
    public boolean onLongClick(View view) {
        SB_DocumentListActivity.setSelectionMode(owner.activity, true);
        owner.activity.titleView.setVisibility(View.GONE);
        owner.activity.selectAllButton.setVisibility(View.VISIBLE);
        owner.activity.selectionBar.setVisibility(View.VISIBLE);
        view.performClick();
        // Returning true consumes the long press, so the framework does not follow it with another
        // click.
        return true;
    }
}
