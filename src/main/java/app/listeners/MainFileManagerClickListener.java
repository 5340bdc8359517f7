/*
 * Opens the file browser from the main screen. When AdHelper allows an ad, showThirdAd is called
 * and nothing is started here. Otherwise the directory activity starts with getRootpath set to the
 * root of primary shared storage.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import ads.AdHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;

public class MainFileManagerClickListener implements View.OnClickListener{
    private final SB_MainActivity_2 activity;

    public MainFileManagerClickListener(SB_MainActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AdHelper.canShowAd(activity)) {
            activity.showThirdAd();
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), SB_DirectoryActivity.class).putExtra("getRootpath", "/storage/emulated/0/"));
        }
    }
}
