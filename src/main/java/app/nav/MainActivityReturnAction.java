/*
 * Interstitial callbacks that leave this activity for SB_MainActivity_2. Unlike the drawer
 * actions, no drawer is closed; the current activity is finished after the launch.
 */
package app.nav;

import android.content.Intent;

import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;
import filemanager.filebrowser.explorer.es.SB_MainActivity;

import ads.AdHelper;
import com.google.android.gms.ads.AdListener;

public class MainActivityReturnAction extends AdListener {
  public final SB_MainActivity activity;

  public MainActivityReturnAction(SB_MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdClosed() {
    activity.startActivity(new Intent(activity.getApplicationContext(), SB_MainActivity_2.class));
    // finish removes this activity from the back stack, so Back from SB_MainActivity_2 does not
    // return here.
    activity.finish();
  }

  @Override
  public void onAdFailedToLoad(int position) {
    // With no ad shown, the waiting dialog is dismissed here before leaving. The int argument is
    // ignored.
    AdHelper.progressDialog.dismiss();
    activity.startActivity(new Intent(activity.getApplicationContext(), SB_MainActivity_2.class));
    activity.finish();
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
