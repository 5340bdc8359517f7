/*
 * Long-pressing a shortcut item turns on selection mode on the shortcut screen and swaps the title
 * for the select-all button and selection bar. It then calls performClick, so the item's click
 * handler runs with selection mode already on. Returning true consumes the long press.
 */
package app.listeners;

import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_ShorcuteActivity;

public class ShortcutLongClickListener implements View.OnLongClickListener {
    private final SB_ShorcuteActivity.ShortcutAdapter holder;

    public ShortcutLongClickListener(SB_ShorcuteActivity.ShortcutAdapter holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        SB_ShorcuteActivity.setSelectionMode(this.holder.activity, true);
        holder.activity.titleText.setVisibility(View.GONE);
        holder.activity.selectAllButton.setVisibility(View.VISIBLE);
        holder.activity.selectionBar.setVisibility(View.VISIBLE);
        v.performClick();
        return true;
    }
}
