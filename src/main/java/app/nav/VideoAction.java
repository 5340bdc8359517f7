package app.nav;

import android.content.Intent;

import filemanager.filebrowser.explorer.es.Activitys.SB_VideoActivity;
import filemanager.filebrowser.explorer.es.SB_MainActivity;

import ads.AdHelper;
import zb.b_2;

/**
 * Both a(int) and a() open SB_VideoActivity. Only a(int) dismisses AdHelper.adDialog first, and it
 * never reads position.
 */
public class VideoAction extends b_2 {
  public final SB_MainActivity activity;

  public VideoAction(SB_MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(int position) {
    AdHelper.adDialog.dismiss();
    // 8388611 equals Gravity.START. a() passes the same value.
    activity.drawerLayout.a(8388611);
    activity.startActivity(new Intent(activity.getApplicationContext(), SB_VideoActivity.class));
  }

  @Override
  public void a() {
    activity.drawerLayout.a(8388611);
    activity.startActivity(new Intent(activity.getApplicationContext(), SB_VideoActivity.class));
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
