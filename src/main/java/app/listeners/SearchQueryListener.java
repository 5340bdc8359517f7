/*
 * Searches only when the query is submitted. The text is put in a bundle under the key
 * "searchKeywoed", and loader 11 is restarted with that bundle on the search activity. Typing
 * alone does nothing.
 */
package app.listeners;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;

import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SB_SearchActivity activity;

    public SearchQueryListener(SB_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Returning false leaves text changes to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String string) {
        Bundle loaderBundle = new Bundle();
        loaderBundle.putString("searchKeywoed", string);
        // restartLoader drops any previous loader 11 and its results, so each submitted keyword
        // gets a fresh load. Returning true marks the submit as handled.
        this.activity.getLoaderManager().restartLoader(11, loaderBundle, this.activity);
        return true;
    }
}
