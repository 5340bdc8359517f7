/*
 * Drawer item handler that closes the drawer and opens SB_DocumentActivity with the "doctype"
 * extra set to false. DocumentsDrawerClickListener opens the same activity with no extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;

public class DocumentDrawerTypeClickListener implements View.OnClickListener {

    public final SB_MainActivity_2 activity;

    public DocumentDrawerTypeClickListener(SB_MainActivity_2 listener) {
        activity = listener;
    }

    @Override
    public void onClick(View view) {
        activity.drawerLayout.closeDrawer(8388611);
        activity.startActivity(new Intent(activity.getApplicationContext(), SB_DocumentActivity.class).putExtra("doctype", false));
    }
}
