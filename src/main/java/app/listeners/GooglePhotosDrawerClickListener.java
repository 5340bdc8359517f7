/*
 * Drawer item handler that closes the navigation drawer of SB_MainActivity_2 and then starts
 * SB_GooglePhotosActivity. The intent is built on the application context, while the activity
 * itself starts it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_GooglePhotosActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;

public class GooglePhotosDrawerClickListener implements View.OnClickListener {

    public final SB_MainActivity_2 activity;

    public GooglePhotosDrawerClickListener(SB_MainActivity_2 listener) {
        activity = listener;
    }

    @Override
    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(8388611);
        activity.startActivity(new Intent(activity.getApplicationContext(), SB_GooglePhotosActivity.class));
    }
}
