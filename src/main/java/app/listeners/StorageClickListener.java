/*
 * Handles the storage entry click on the main screen. When AdHelper.shouldShowAd returns true,
 * only the first ad is shown. Otherwise the multiSelect flag decides the result: the directory
 * screen opens at SB_MainActivity.sdCardPath, or a "No Sd-Card" toast appears.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.helpers.DialogHelper;
import ads.AdHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;
import filemanager.filebrowser.explorer.es.SB_MainActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

public class StorageClickListener implements View.OnClickListener {

    public final SB_MainActivity_2 activity;

    public StorageClickListener(SB_MainActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (AdHelper.shouldShowAd(activity)) {
            activity.showFirstAd();
        }else {
            if (SB_MyApplication.multiSelect) {

                activity.startActivity(new Intent(activity.getApplicationContext(), SB_DirectoryActivity.class).putExtra("getRootpath", SB_MainActivity.sdCardPath));
            } else {
                DialogHelper.showToast(activity, "No Sd-Card", 0);
            }
        }
    }
}
