/*
 * Reacts to the shared interstitial ad held in AdHelper for the main screen: once loaded it closes
 * the progress dialog and shows the ad, and both a failed load and a closed ad open the directory
 * screen rooted at "/storage/emulated/0/".
 */
package app.listeners;

import android.content.Intent;

import ads.AdHelper;
import com.google.android.gms.ads.AdListener;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;

public class MainAdCallback extends AdListener {

    public final SB_MainActivity_2 activity;

    public MainAdCallback(SB_MainActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // If the load callback comes but the ad reports not loaded, the progress dialog stays up.
        if (AdHelper.interstitial.isLoaded()) {
            AdHelper.progressDialog.dismiss();
            AdHelper.interstitial.show();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdHelper.progressDialog.dismiss();
        activity.startActivity(new Intent(activity.getApplicationContext(), SB_DirectoryActivity.class).putExtra("getRootpath", "/storage/emulated/0/"));
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity.getApplicationContext(), SB_DirectoryActivity.class).putExtra("getRootpath", "/storage/emulated/0/"));
    }
}
