/*
 * Reacts to a sort choice by destroying loader 8 and replacing the activity's selected-path list
 * with an empty one. It then posts an AudioLoaderRestartRunnable, built with this callback, to the
 * UI thread.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.SortDialogFragment;
import filemanager.filebrowser.explorer.es.Activitys.SB_AudioListActivity;

import java.util.ArrayList;

public class AudioListSortReloadCallback implements SortDialogFragment.SortSelectedCallback {
    public final SB_AudioListActivity activity;

    public AudioListSortReloadCallback(SB_AudioListActivity audioListActivity) {
        this.activity = audioListActivity;
    }

    @Override
    public void onSelected(Dialog dialog) {
        this.activity.getLoaderManager().destroyLoader(8);
        SB_AudioListActivity.setSelectedPaths(this.activity, new ArrayList());
        this.activity.runOnUiThread(new AudioLoaderRestartRunnable(this));
    }
}
