/*
 * Long-pressing an archive row turns on selection mode, swaps the sort button for the select-all
 * button and shows the bottom bar.
 */
package app.listeners;

import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_ArchivesListActivity;

public class ArchivesLongClickListener implements View.OnLongClickListener {

    public final SB_ArchivesListActivity.ArchivesAdapter header;

    public ArchivesLongClickListener(SB_ArchivesListActivity.ArchivesAdapter header) {
        this.header = header;
    }

    @Override
    public boolean onLongClick(View v) {
        SB_ArchivesListActivity.setSelectMode(header.activity, true);
        header.activity.sortButton.setVisibility(View.GONE);
        header.activity.selectAllButton.setVisibility(View.VISIBLE);
        header.activity.bottomBar.setVisibility(View.VISIBLE);
        // The row's click handler then runs with selection mode already on; returning true
        // consumes the long press, so no ordinary click follows.
        v.performClick();
        return true;
    }
}
