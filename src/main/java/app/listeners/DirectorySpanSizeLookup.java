/*
 * Tells the directory grid how many columns each position spans, by looking at the entry at that
 * index in the activity's fileItems list.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;

public class DirectorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final SB_DirectoryActivity activity;

    public DirectorySpanSizeLookup(SB_DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int i) {
        Object obj = null;
        try {
            obj = this.activity.fileItems.get(i);
        } catch (Exception e) {
            // Any failure reading the entry, such as an index past the end of the list, falls back
            // to a one-column span.
            e.printStackTrace();
            return 1;
        }
        // Null entries take a span of 5
        return obj == null ? 5 : 1;
    }
}
