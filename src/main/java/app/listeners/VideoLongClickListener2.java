/*
 * A long press on a video folder cell turns on selection mode, hides the paste button, and shows
 * select-all and the bottom bar.
 */
package app.listeners;

import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_VideoActivity;

public class VideoLongClickListener2 implements View.OnLongClickListener{
    public final SB_VideoActivity.VideoFolderAdapter outer;

    public VideoLongClickListener2(SB_VideoActivity.VideoFolderAdapter videoFolderAdapter) {
        outer = videoFolderAdapter;
    }

    @Override
    public boolean onLongClick(View v) {
        SB_VideoActivity.setSelectionMode(outer.activity, true);
        outer.activity.pasteButton.setVisibility(View.GONE);
        outer.activity.selectAllButton.setVisibility(View.VISIBLE);
        outer.activity.bottomBar.setVisibility(View.VISIBLE);
        // performClick sends the press on to the view's click handler so it also acts as a click;
        // returning true consumes the long press.
        v.performClick();
        return true;
    }
}
