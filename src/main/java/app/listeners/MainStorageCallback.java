/*
 * Interstitial listener placed in front of the SD card screen. Once the ad is closed or fails to
 * load, it opens SB_DirectoryActivity rooted at SB_MainActivity.sdCardPath when
 * SB_MyApplication.multiSelect is set, and otherwise shows a "No Sd-Card" toast. A loaded ad is
 * shown after the shared progress dialog is dismissed.
 */
package app.listeners;

import android.content.Intent;

import ads.AdHelper;
import com.google.android.gms.ads.AdListener;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;
import filemanager.filebrowser.explorer.es.SB_MainActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

public class MainStorageCallback extends AdListener {
    public final SB_MainActivity_2 activity;

    public MainStorageCallback(SB_MainActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Here SB_MyApplication.multiSelect decides whether the SD card screen opens. The root
        // path travels in the "getRootpath" extra.
        if (SB_MyApplication.multiSelect) {
            activity.startActivity(new Intent(activity.getApplicationContext(), SB_DirectoryActivity.class).putExtra("getRootpath", SB_MainActivity.sdCardPath));
        } else {
            DialogHelper.showToast(activity, "No Sd-Card", 0);
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // The failure path dismisses the progress dialog itself, because onAdLoaded will not run,
        // and then takes the same branch as a closed ad.
        AdHelper.progressDialog.dismiss();
        if (SB_MyApplication.multiSelect) {
            activity.startActivity(new Intent(activity.getApplicationContext(), SB_DirectoryActivity.class).putExtra("getRootpath", SB_MainActivity.sdCardPath));
        } else {
            DialogHelper.showToast(activity, "No Sd-Card", 0);
        }
    }

    @Override
    public void onAdLoaded() {
        // Show is called only after the shared interstitial reports that it is loaded.
        if (AdHelper.interstitial.isLoaded()) {
            AdHelper.progressDialog.dismiss();
            AdHelper.interstitial.show();
        }
    }
}
