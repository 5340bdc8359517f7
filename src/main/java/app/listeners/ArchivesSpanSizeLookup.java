/*
 * Tells the archives grid how many columns each position spans, by looking at the entry at that
 * index in the activity's documents list.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import filemanager.filebrowser.explorer.es.Activitys.SB_ArchivesListActivity;

public class ArchivesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final SB_ArchivesListActivity activity;

    public ArchivesSpanSizeLookup(SB_ArchivesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int i) {
        Object category = null;
        try {
            category = activity.documents.get(i);
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
        // Null entries take a span of 5
        return category == null ? 5 : 1;
    }
}
