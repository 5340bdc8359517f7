/*
 * Long-press handler for video rows that turns on selection mode. It swaps the select button for
 * the cancel button and shows the selection bar. It then fires the row's normal click, so
 * VideoItemClickListener toggles the pressed row as the first selection.
 */
package app.listeners;

import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_VideoListActivity;

public class VideoLongClickListener implements View.OnLongClickListener {
    public final SB_VideoListActivity.VideoAdapter holder;
    
    public VideoLongClickListener(SB_VideoListActivity.VideoAdapter holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        SB_VideoListActivity.setSelectionMode(holder.activity, true);
        holder.activity.selectButton.setVisibility(View.GONE);
        holder.activity.cancelSelectionButton.setVisibility(View.VISIBLE);
        holder.activity.selectionBar.setVisibility(View.VISIBLE);
        // performClick runs after selection mode is set, so the click takes the selection branch
        // rather than opening the video.
        view.performClick();
        return true;
    }
}
