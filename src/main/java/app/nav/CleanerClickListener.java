/*
 * Click handler for the cleaner entry. It first highlights SdVideo_img with purple_500 after
 * resetting the other tints.
 */
package app.nav;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Toast;

import filemanager.filebrowser.explorer.es.Activitys.SB_CleanerActivity;
import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MainActivity;

public class CleanerClickListener implements View.OnClickListener {
  public final SB_MainActivity activity;

  public CleanerClickListener(SB_MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.ResetImageColor();
    activity.SdVideo_img.setImageTintList(
        ColorStateList.valueOf(activity.getResources().getColor(R.color.purple_500)));
    // Without usage access, the cleaner does not start. The user is sent to the system
    // usage-access settings screen instead and is shown a toast.
    if (SB_MainActivity.hasUsageAccess(activity)) {
      activity.startActivity(new Intent(activity.getApplicationContext(), SB_CleanerActivity.class));
      // The return stops the settings screen from opening once the cleaner has been launched.
      return;
    }
    Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
    activity.startActivity(intent);
    Toast.makeText(activity, "You Should give Permission of FileManager To Access Cleaner",
        Toast.LENGTH_SHORT).show();
  }
}
