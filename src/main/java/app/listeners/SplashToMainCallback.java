/*
 * Interstitial ad listener for leaving the splash screen. The ad is shown once loaded, and whether
 * it closes or fails to load, the main activity starts and the splash finishes.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import ads.AdHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_SplashActivity;
import filemanager.filebrowser.explorer.es.SB_MainActivity;

public class SplashToMainCallback extends AdListener {
    private final SB_SplashActivity activity;

    public SplashToMainCallback(SB_SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity, SB_MainActivity.class));
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return to it.
        this.activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        this.activity.startActivity(new Intent(this.activity, SB_MainActivity.class));
        this.activity.finish();
    }

    @Override
    public void onAdLoaded() {
        if (AdHelper.interstitial.isLoaded()) {
            AdHelper.interstitial.show();
        }
    }
}
