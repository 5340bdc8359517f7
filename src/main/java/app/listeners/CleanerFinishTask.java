/*
 * Final step of the clean chain, reached six seconds after CleanerDelayedTask runs. It shows an
 * interstitial, turns the clean button into an enabled "Close" button and plays the activity's
 * animation, reaching the activity through owner.owner.
 */
package app.listeners;

import com.google.android.gms.ads.InterstitialAd;
import app.nativeads.NativeAdManager;
import filemanager.filebrowser.explorer.es.Activitys.SB_CleanerActivity;

public class CleanerFinishTask implements Runnable {
    public final CleanerDelayedTask owner;

    public CleanerFinishTask(CleanerDelayedTask delayedTask) {
        this.owner = delayedTask;
    }
    @Override
    public void run() {
        SB_CleanerActivity activity = owner.owner.activity;
        InterstitialAd adInterstitial = NativeAdManager.interstitialAd;
        NativeAdManager.showInterstitial(activity);
        // The button stays disabled until this point, so the user can only close the screen once
        // the clean chain has reached its end.
        SB_CleanerActivity.getCleanButton(owner.owner.activity).setEnabled(true);
        SB_CleanerActivity.getCleanButton(owner.owner.activity).setText("Close");
        owner.owner.activity.animationView.playAnimation();
    }
}
