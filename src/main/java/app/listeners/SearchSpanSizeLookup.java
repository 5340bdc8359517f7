/*
 * Tells the grid how many columns each search position spans. A null entry in the activity's
 * results list spans four columns, and every other entry spans one.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

public class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SB_SearchActivity activity;

    public SearchSpanSizeLookup(SB_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int i) {
        try {
            // null entries take four spans
            if (this.activity.results.get(i) == null) {
                return 4;
            }
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }
}
