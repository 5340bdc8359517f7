/*
 * Grid span lookup for the video list, based on the entries of activity.videos.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import filemanager.filebrowser.explorer.es.Activitys.SB_VideoListActivity;

public class VideoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SB_VideoListActivity activity;

    public VideoSpanSizeLookup(SB_VideoListActivity activity){
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        try {
            // A null entry at a position takes 3 spans and any other entry takes 1. An
            // out-of-range position throws inside the try, is logged, and falls through to 1.
            if (activity.videos.get(position) == null) return 3; else return 1;
        } catch(Exception e){
            e.printStackTrace();
        }
        return 1;
    }
}
