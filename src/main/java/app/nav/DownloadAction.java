/*
 * Interstitial callbacks that end in SB_DownloadActivity. A loaded ad replaces the waiting dialog.
 * Closing the ad, or a load failure, shuts the drawer and opens the download screen.
 */
package app.nav;

import android.content.Intent;

import filemanager.filebrowser.explorer.es.Activitys.SB_DownloadActivity;
import filemanager.filebrowser.explorer.es.SB_MainActivity;

import ads.AdHelper;
import com.google.android.gms.ads.AdListener;

public class DownloadAction extends AdListener {
  public final SB_MainActivity activity;

  public DownloadAction(SB_MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdFailedToLoad(int position) {
    // Failure is the other exit from the waiting state, so the dialog is dismissed before
    // navigating. The int argument is unused.
    AdHelper.progressDialog.dismiss();
    activity.menu_layout.closeDrawer(8388611);
    activity.startActivity(new Intent(activity.getApplicationContext(), SB_DownloadActivity.class));
  }

  @Override
  public void onAdClosed() {
    activity.menu_layout.closeDrawer(8388611);
    activity.startActivity(new Intent(activity.getApplicationContext(), SB_DownloadActivity.class));
  }

  // Once the ad is ready, close the waiting dialog and show it
  @Override
  public void onAdLoaded() {
    // If isLoaded reports false, the dialog stays up and no launch happens in this callback.
    if (AdHelper.interstitial.isLoaded()) {
      AdHelper.progressDialog.dismiss();
      AdHelper.interstitial.show();
    }
  }
}
