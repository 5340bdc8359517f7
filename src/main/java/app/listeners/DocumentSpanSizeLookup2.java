/*
 * Sets grid column spans for the document list. A null entry in the activity's folders list spans
 * 5 columns and any other entry spans 1. An out-of-range position is caught, logged and treated as
 * 1.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentActivity;

public class DocumentSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {
    public final SB_DocumentActivity activity;

    public DocumentSpanSizeLookup2(SB_DocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        try {
            Object fileItem = activity.folders.get(position);
            if (fileItem == null) {
                return 5;
            } else {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }
}
