/*
 * Click handler that moves to SB_MainActivity_2 and finishes this activity. When
 * AdHelper.shouldShowAd allows ads, it alternates between that direct launch and
 * InternalDocAdActivity.
 */
package app.nav;

import android.content.Intent;
import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;
import filemanager.filebrowser.explorer.es.Activitys.SB_SplashActivity;
import filemanager.filebrowser.explorer.es.SB_MainActivity;

import ads.AdHelper;

public class OpenMainListener implements View.OnClickListener {
  public final SB_MainActivity activity;

  public OpenMainListener(SB_MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view){
    // SB_SplashActivity.firstAdCount is static and shared. It only advances on clicks made while
    // ads are allowed.
    if (AdHelper.shouldShowAd(activity)) {
      // Every second click goes through the interstitial instead
      SB_SplashActivity.firstAdCount++;
      // For example, a count going from 0 to 1 is odd and launches directly; going from 1 to 2 is
      // even and calls InternalDocAdActivity instead.
      if (SB_SplashActivity.firstAdCount % 2 == 0) {
        activity.InternalDocAdActivity();
        return;
      }
      activity.startActivity(new Intent(activity.getApplicationContext(), SB_MainActivity_2.class));
      activity.finish();
      return;
    }
    // When ads are not allowed, the counter is left untouched.
    activity.startActivity(new Intent(activity.getApplicationContext(), SB_MainActivity_2.class));
    activity.finish();
  }
}
