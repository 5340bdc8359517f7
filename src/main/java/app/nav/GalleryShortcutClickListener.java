/*
 * Click handler that opens SB_ShorcuteActivity for the activity's CAMERA_PATH.
 */
package app.nav;

import android.content.Intent;
import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_ShorcuteActivity;
import filemanager.filebrowser.explorer.es.SB_MainActivity;

public class GalleryShortcutClickListener implements View.OnClickListener {
    public final SB_MainActivity.CameraAdapter parent;

    public GalleryShortcutClickListener(SB_MainActivity.CameraAdapter cameraAdapter) {
        this.parent = cameraAdapter;
    }

    @Override
    public void onClick(View v) {
        // The activity is reached through the adapter's activity field. CAMERA_PATH is put under
        // the shared "ShorcutPath" key read by SB_ShorcuteActivity.
        this.parent.activity.startActivity(
                new Intent(this.parent.activity.getApplicationContext(),
                        SB_ShorcuteActivity.class).putExtra("ShorcutPath",
                        this.parent.activity.CAMERA_PATH));
    }
}
