/*
 * Opens SB_DirectoryActivity at the fixed path /storage/emulated/0/, passed in the getRootpath
 * extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;

public class StorageRootClickListener implements View.OnClickListener {

    public final SB_MainActivity_2 activity;

    public StorageRootClickListener(SB_MainActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The path is a literal with a trailing slash, unlike the sd-card entry, which reads
        // SB_MainActivity.sdCardPath.
        activity.startActivity(new Intent(activity.getApplicationContext(), SB_DirectoryActivity.class).putExtra("getRootpath", "/storage/emulated/0/"));
    }
}
