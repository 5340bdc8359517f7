package app.listeners;

import android.content.Intent;

import ads.AdHelper;
import callbacks.AdCallback;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;

public class MainAdCallback extends AdCallback {

    public final SB_MainActivity_2 activity;

    public MainAdCallback(SB_MainActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        if (AdHelper.adManager.isReady()) {
            AdHelper.loadingDialog.dismiss();
            AdHelper.adManager.interstitial.show();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdHelper.loadingDialog.dismiss();
        activity.startActivity(new Intent(activity.getApplicationContext(), SB_DirectoryActivity.class).putExtra("getRootpath", "/storage/emulated/0/"));
    }

    @Override
    public void onAdFinished() {
        activity.startActivity(new Intent(activity.getApplicationContext(), SB_DirectoryActivity.class).putExtra("getRootpath", "/storage/emulated/0/"));
    }
}
