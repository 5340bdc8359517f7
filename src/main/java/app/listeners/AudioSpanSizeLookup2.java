/*
 * Grid span lookup for the audio screen that sizes each cell from the entry at the same index in
 * the activity's folders list.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import filemanager.filebrowser.explorer.es.Activitys.SB_AudioActivity;

public class AudioSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {
    public final SB_AudioActivity activity;

    public AudioSpanSizeLookup2(SB_AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int i) {
            Object currentItem;
        try {
        currentItem = this.activity.folders.get(i);
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
        // Null entries take a span of 5
        if (currentItem == null) {
            return 5;
        } else {
            return 1;
        }

    }
}
