/*
 * Decides how many grid columns each cell of the directory listing takes: a null entry in the
 * activity's fileItems spans five columns, and any other entry spans one.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;

public class DirectorySpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {

    public final SB_DirectoryActivity activity;

    public DirectorySpanSizeLookup2(SB_DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        try {
            Object item = activity.fileItems.get(position);
            if (item == null) {
                return 5;
            } else {
                return 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached after any exception, such as an index past the list's end, and falls back to one
        // column.
        return 1;
    }

}
