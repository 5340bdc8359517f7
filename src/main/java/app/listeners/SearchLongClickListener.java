/*
 * Long-pressing a search result switches SB_SearchActivity into selection mode. isSearching is
 * set, the delete button is hidden and the select-all button is shown, then the press is replayed
 * as a click on the same row.
 */
package app.listeners;

import filemanager.filebrowser.explorer.es.R;

import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

public class SearchLongClickListener implements View.OnLongClickListener {

    public final SB_SearchActivity.SearchResultAdapter holder;

    public SearchLongClickListener(SB_SearchActivity.SearchResultAdapter holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        this.holder.activity.isSearching = true;
        this.holder.activity.deleteButton.setVisibility(View.GONE);
        this.holder.activity.selectAllButton.setVisibility(View.VISIBLE);
        this.holder.activity.selectAllButton.setImageResource(R.drawable.ic_select_all_on);
        // With isSearching already true, the row's click handling runs in selection mode for this
        // row. Returning true consumes the long press.
        view.performClick();
        return true;
    }
}
