/*
 * Decides how many grid columns each apps-list cell takes: a null entry in the activity's items
 * list spans five columns, and any other entry spans one.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import filemanager.filebrowser.explorer.es.Activitys.SB_SB_AppsListActivity;

public class AppsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final SB_SB_AppsListActivity activity;

    public AppsSpanSizeLookup(SB_SB_AppsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        try {
            Object item = activity.items.get(position);
            if (item == null) {
                return 5;
            } else {
                return 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached only after an exception, such as an index past the list's end, and falls back to
        // one column.
        return 1;
    }
}
