/*
 * After a sort choice, destroys loader 5, gives the shortcut activity a fresh empty path list and
 * posts ShortcutLoaderRestarter to the UI thread, so the empty list is in place before that task
 * runs.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.SortDialogFragment;
import filemanager.filebrowser.explorer.es.Activitys.SB_ShorcuteActivity;

import java.util.ArrayList;

public class ShortcutDialogListener implements SortDialogFragment.SortSelectedCallback {

    public final SB_ShorcuteActivity activity;

    public ShortcutDialogListener(SB_ShorcuteActivity activity){
        this.activity = activity;


    }

    @Override
    public void onSelected(Dialog d) {
        activity.getLoaderManager().destroyLoader(5);
        SB_ShorcuteActivity.setSelectedPaths(activity, new ArrayList<String>());
        activity.runOnUiThread(new ShortcutLoaderRestarter(this));
    }
}
