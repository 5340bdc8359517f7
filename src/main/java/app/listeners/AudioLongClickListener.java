/*
 * Long-press handler for audio rows that switches the audio activity into selection mode. It hides
 * the play button and shows the select-all button and the selection bar. It then fires the row's
 * normal click, so that handler runs for the pressed row with selection mode already on.
 */
package app.listeners;

import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_AudioActivity;

public class AudioLongClickListener implements View.OnLongClickListener {
    public final SB_AudioActivity.AudioAdapter adapter;

    public AudioLongClickListener(SB_AudioActivity.AudioAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        SB_AudioActivity.setSelectionMode(this.adapter.activity, true);
        this.adapter.activity.playButton.setVisibility(View.GONE);
        this.adapter.activity.selectAllButton.setVisibility(View.VISIBLE);
        this.adapter.activity.selectionBar.setVisibility(View.VISIBLE);
        view.performClick();
        // Returning true marks the long press as consumed.
        return true;
    }
}
