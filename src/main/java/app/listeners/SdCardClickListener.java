/*
 * Opens the directory browser at SB_MainActivity.sdCardPath when SB_MyApplication.multiSelect is
 * set, and otherwise shows a "No Sd-Card" toast.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;
import filemanager.filebrowser.explorer.es.SB_MainActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

public class SdCardClickListener implements View.OnClickListener {

    public final SB_MainActivity_2 activity;

    public SdCardClickListener(SB_MainActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SB_MyApplication.multiSelect) {
            // The path travels in the getRootpath extra, the same key StorageRootClickListener
            // uses for internal storage.
            activity.startActivity(new Intent(activity.getApplicationContext(), SB_DirectoryActivity.class).putExtra("getRootpath", SB_MainActivity.sdCardPath));
            return;
        }
        // Reached only when multiSelect is false, because the branch above returns.
        DialogHelper.showToast(activity, "No Sd-Card", 0);
    }
}
