/*
 * Enters selection mode on a long press by swapping the options button for the select-all button
 * and showing the selection bar. It then performs a click on the same view, so that view's click
 * handler runs with selection mode already on.
 */
package app.listeners;

import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_AudioListActivity;

public class AudioLongClickListener2 implements View.OnLongClickListener {

    public final SB_AudioListActivity.AudioAdapter holder;

    public AudioLongClickListener2(SB_AudioListActivity.AudioAdapter holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        SB_AudioListActivity.setSelectionMode(holder.activity, true);
        holder.activity.optionsButton.setVisibility(View.GONE);
        holder.activity.selectAllButton.setVisibility(View.VISIBLE);
        holder.activity.selectionBar.setVisibility(View.VISIBLE);
        view.performClick();
        // Returning true consumes the long press.
        return true;
    }
}
