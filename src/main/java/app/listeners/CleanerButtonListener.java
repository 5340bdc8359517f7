/*
 * Drives the cleaner screen's main button through three states read from the activity: a "Close"
 * label ends the screen (after an ad when ads apply), a first press starts the scans, and a press
 * once results are pending runs the cleanup with a different animation.
 */
package app.listeners;

import android.view.View;

import ads.AdHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_CleanerActivity;

public class CleanerButtonListener implements View.OnClickListener {

    public final SB_CleanerActivity activity;

    public CleanerButtonListener(SB_CleanerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The label is compared case-insensitively, so this branch depends on the activity having
        // set that exact text.
        if (SB_CleanerActivity.getCleanButton(activity).getText().toString().equalsIgnoreCase("Close")) {
            if (AdHelper.shouldShowAds(activity)) {
                activity.showLoadingAd();
            } else {
                activity.finish();
            }
        } else if (!SB_CleanerActivity.isResultsPending(activity)) {
            // Marking results pending before the scans start sends the next press to the cleanup
            // branch, and disabling the button blocks repeat presses meanwhile.
            SB_CleanerActivity.setResultsPending(activity, true);
            SB_CleanerActivity.getCleanButton(activity).setEnabled(false);
            SB_CleanerActivity.getCleanButton(activity).setText("Processing");
            activity.animationView.playAnimation();
            SB_CleanerActivity.runScanTasks(activity);
        } else {
            SB_CleanerActivity.getCleanButton(activity).setEnabled(false);
            activity.animationView.setRepeatCount(0);
            activity.animationView.setImageAssetsFolder("clean_rubbish_anim_img/");
            activity.animationView.setAnimation("clean_rubbish_anim.json");
            activity.animationView.playAnimation();
            SB_CleanerActivity.runCleanupThread(activity);
        }
    }
}
