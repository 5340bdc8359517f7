/*
 * Opens the main screen and finishes the current one; when ads apply, every second click, counted
 * in a static field on the splash activity, shows an ad instead.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import ads.AdHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;
import filemanager.filebrowser.explorer.es.Activitys.SB_SplashActivity;
import filemanager.filebrowser.explorer.es.SB_MainActivity;

public class MainNavListener implements View.OnClickListener {

    public final SB_MainActivity_2 activity;

    public MainNavListener(SB_MainActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AdHelper.shouldShowAds(activity)) {
            SB_SplashActivity.secondAdCount++;
            // The counter is raised first, so the first click (count 1) navigates and the second
            // (count 2) calls showSecondAd; being static, the count outlives this activity.
            if (SB_SplashActivity.secondAdCount % 2 == 0) {
                activity.showSecondAd();
            } else {
                activity.startActivity(new Intent(activity.getApplicationContext(), SB_MainActivity.class));
                activity.finish();
            }
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), SB_MainActivity.class));
            activity.finish();
        }
    }
}
