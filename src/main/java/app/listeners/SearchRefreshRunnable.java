/*
 * Runnable that redraws the search result list, for posting to the UI thread, where adapter
 * updates must run.
 */
package app.listeners;

import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

public class SearchRefreshRunnable implements Runnable {
    public final SB_SearchActivity activity;

    public SearchRefreshRunnable(SB_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resultAdapter.notifyDataSetChanged();
    }
}
