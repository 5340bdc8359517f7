package app.nav;

import android.content.Intent;

import filemanager.filebrowser.explorer.es.Activitys.SB_ShorcuteActivity;
import filemanager.filebrowser.explorer.es.SB_MainActivity;

import ads.AdHelper;
import zb.b_2;

/**
 * Opens SB_ShorcuteActivity with activity.cameraPath under the shared "ShorcutPath" key. Neither
 * path calls drawerLayout. Only a(int) dismisses adDialog.
 */
public class ShortcutTertiaryAction extends b_2 {
  public final SB_MainActivity activity;

  public ShortcutTertiaryAction(SB_MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(int position) {
    AdHelper.adDialog.dismiss();
    // The path is read at call time, so later changes to cameraPath are picked up.
    activity.startActivity(
        new Intent(activity.getApplicationContext(), SB_ShorcuteActivity.class).putExtra("ShorcutPath",
            activity.cameraPath));
  }

  @Override
  public void a() {
    activity.startActivity(
        new Intent(activity.getApplicationContext(), SB_ShorcuteActivity.class).putExtra("ShorcutPath",
            activity.cameraPath));
  }

  // Once the ad is ready, close the waiting dialog and show it
  @Override
  public void d() {
    if (AdHelper.adManager.a()) {
      AdHelper.adDialog.dismiss();
      AdHelper.adManager.a.c();
    }
  }
}
