/*
 * Tells the grid how many columns each audio position spans. A null entry in the activity's
 * audioItems list spans five columns, and every other entry spans one.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import filemanager.filebrowser.explorer.es.Activitys.SB_AudioListActivity;

public class AudioSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SB_AudioListActivity activity;

    public AudioSpanSizeLookup(SB_AudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int i) {
        try {
            // null entries take five spans
            if (this.activity.audioItems.get(i) == null) {
                return 5;
            }
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }
}
