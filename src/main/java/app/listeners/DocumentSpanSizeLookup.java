/*
 * Sets grid span sizes for the document list: a null entry in activity.documentItems spans 5
 * columns and every other entry spans 1.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentListActivity;

public class DocumentSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final SB_DocumentListActivity activity;

    public DocumentSpanSizeLookup(SB_DocumentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Any exception here, such as IndexOutOfBoundsException for a position past the list end,
        // falls back to a span of 1.
        try {
            if (activity.documentItems.get(position) == null) {
                return 5;
            } else {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }
}
