package app.nav;

import android.content.Intent;

import filemanager.filebrowser.explorer.es.Activitys.SB_ShorcuteActivity;
import filemanager.filebrowser.explorer.es.SB_MainActivity;

import ads.AdHelper;
import com.google.android.gms.ads.AdListener;

/**
 * Opens SB_ShorcuteActivity with activity.CAMERA_PATH under the shared "ShorcutPath" key. Neither
 * path calls drawerLayout. Only a(int) dismisses adDialog.
 */
public class ShortcutTertiaryAction extends AdListener {
  public final SB_MainActivity activity;

  public ShortcutTertiaryAction(SB_MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdFailedToLoad(int position) {
    AdHelper.progressDialog.dismiss();
    // The path is read at call time, so later changes to cameraPath are picked up.
    activity.startActivity(
        new Intent(activity.getApplicationContext(), SB_ShorcuteActivity.class).putExtra("ShorcutPath",
            activity.CAMERA_PATH));
  }

  @Override
  public void onAdClosed() {
    activity.startActivity(
        new Intent(activity.getApplicationContext(), SB_ShorcuteActivity.class).putExtra("ShorcutPath",
            activity.CAMERA_PATH));
  }

  // Once the ad is ready, close the waiting dialog and show it
  @Override
  public void onAdLoaded() {
    if (AdHelper.interstitial.isLoaded()) {
      AdHelper.progressDialog.dismiss();
      AdHelper.interstitial.show();
    }
  }
}
