/*
 * Interstitial listener for leaving this screen. Once the ad is closed or fails to load, it opens
 * SB_MainActivity and finishes the current activity. When the ad loads, it dismisses the shared
 * progress dialog and shows the ad, so navigation waits until the user closes it.
 */
package app.listeners;

import android.content.Intent;

import ads.AdHelper;
import com.google.android.gms.ads.AdListener;
import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;
import filemanager.filebrowser.explorer.es.SB_MainActivity;

public class MainExitCallback extends AdListener {
    public final SB_MainActivity_2 activity;

    public MainExitCallback(SB_MainActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity.getApplicationContext(), SB_MainActivity.class));
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // onAdLoaded never runs on this path, so the progress dialog is dismissed here.
        AdHelper.progressDialog.dismiss();
        activity.startActivity(new Intent(activity.getApplicationContext(), SB_MainActivity.class));
        activity.finish();
    }

    @Override
    public void onAdLoaded() {
        // The ad is shown only when the shared interstitial reports that it is loaded.
        if (AdHelper.interstitial.isLoaded()) {
            AdHelper.progressDialog.dismiss();
            AdHelper.interstitial.show();
        }
    }
}
