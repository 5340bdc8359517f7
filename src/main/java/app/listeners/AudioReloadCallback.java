/*
 * When the sort dialog reports a selection, this destroys the audio activity's loader 13 and
 * empties its selected paths. It then posts AudioLoaderRestartRunnable2 to the UI thread to create
 * the loader again, so the list reloads.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.SortDialogFragment;
import filemanager.filebrowser.explorer.es.Activitys.SB_AudioActivity;

import java.util.ArrayList;

public class AudioReloadCallback implements SortDialogFragment.SortSelectedCallback {
    public final SB_AudioActivity activity;

    public AudioReloadCallback(SB_AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Dialog dialog) {
        this.activity.getLoaderManager().destroyLoader(13);
        SB_AudioActivity.setSelectedPaths(this.activity, new ArrayList());
        this.activity.runOnUiThread(new AudioLoaderRestartRunnable2(this));
    }
}
