package app.nav;

import android.content.Intent;

import filemanager.filebrowser.explorer.es.Activitys.SB_ShorcuteActivity;
import filemanager.filebrowser.explorer.es.SB_MainActivity;

import ads.AdHelper;
import zb.b_2;

/**
 * Opens SB_ShorcuteActivity with activity.whatsappPath under the "ShorcutPath" key that the other
 * shortcut launchers use. Neither path calls drawerLayout. Only a(int) dismisses adDialog.
 */
public class ShortcutPrimaryAction extends b_2 {
  public final SB_MainActivity activity;

  public ShortcutPrimaryAction(SB_MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(int position) {
    AdHelper.adDialog.dismiss();
    // The path is read at call time, so later changes to whatsappPath are picked up.
    activity.startActivity(
        new Intent(activity.getApplicationContext(), SB_ShorcuteActivity.class).putExtra("ShorcutPath",
            activity.whatsappPath));
  }

  @Override
  public void a() {
    activity.startActivity(
        new Intent(activity.getApplicationContext(), SB_ShorcuteActivity.class).putExtra("ShorcutPath",
            activity.whatsappPath));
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
