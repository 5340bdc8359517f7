/*
 * Ad listener for leaving the cleaner screen: once the interstitial has loaded, the progress
 * dialog is dismissed and the ad shown, and the activity finishes when the ad closes or fails to
 * load.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import ads.AdHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_CleanerActivity;

public class CleanerDialogCallback extends AdListener {
    private final SB_CleanerActivity activity;

    public CleanerDialogCallback(SB_CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        AdHelper.progressDialog.dismiss();
        activity.finish();
    }

    @Override
    public void onAdLoaded() {
        if (AdHelper.interstitial.isLoaded()) {
            AdHelper.progressDialog.dismiss();
            AdHelper.interstitial.show();
        }
    }
}
