/*
 * After a sort choice, reruns the search. The current query text goes into the bundle under
 * "searchKeywoed", and loader 11 is restarted with the activity as its callbacks.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Bundle;

import app.dialogs.SortDialogFragment;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

public class SearchRestartCallback implements SortDialogFragment.SortSelectedCallback {
    public final SB_SearchActivity activity;

    public SearchRestartCallback(SB_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Dialog dialog) {
        Bundle args = new Bundle();
        args.putString("searchKeywoed", activity.searchView.getQuery().toString());
        // restartLoader discards the old loader's data and starts a fresh load with these
        // arguments.
        activity.getLoaderManager().restartLoader(11, args, activity);
    }
}
