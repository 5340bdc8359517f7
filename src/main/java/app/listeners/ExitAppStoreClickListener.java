/*
 * Click listener on the exit screen that opens this app's store listing. It builds a view intent
 * from the store details address plus the running package name.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_ExitActivity;

public class ExitAppStoreClickListener implements View.OnClickListener {
    private final SB_ExitActivity activity;

    public ExitAppStoreClickListener(SB_ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
