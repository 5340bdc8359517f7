/*
 * Click handler that opens SB_ShorcuteActivity for the activity's DOWNLOAD_PATH.
 */
package app.nav;

import android.content.Intent;
import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_ShorcuteActivity;
import filemanager.filebrowser.explorer.es.SB_MainActivity;

public class DocumentShortcutClickListener implements View.OnClickListener {
    public final SB_MainActivity.DownloadAdapter parent;

    public DocumentShortcutClickListener(SB_MainActivity.DownloadAdapter downloadAdapter) {
        this.parent = downloadAdapter;
    }

    @Override
    public void onClick(View v) {
        // The activity is reached through the adapter's activity field. DOWNLOAD_PATH goes under
        // the same "ShorcutPath" key that the other shortcut launchers use.
        this.parent.activity.startActivity(
                new Intent(this.parent.activity.getApplicationContext(),
                        SB_ShorcuteActivity.class).putExtra("ShorcutPath",
                        this.parent.activity.DOWNLOAD_PATH));
    }
}
