/*
 * Opens the cleaner from its card on the main screen. All icon tints are cleared and card 2 is
 * tinted with a color resource. If usage statistics can be read, the cleaner activity starts;
 * otherwise the system usage access settings open and a toast asks the user to grant access.
 */
package app.listeners;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Toast;

import filemanager.filebrowser.explorer.es.Activitys.SB_CleanerActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;

public class MainCleanerClickListener implements View.OnClickListener {
    private final SB_MainActivity_2 activity;

    public MainCleanerClickListener(SB_MainActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearIconTints();
        activity.cardIcon2.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(2131034145)));

        if (SB_MainActivity_2.canReadUsageStats(activity)) {
            activity.startActivity(new Intent(activity.getApplicationContext(), SB_CleanerActivity.class));
        } else {
            Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
            activity.startActivity(intent);

            Toast.makeText(activity, "You Should give Permission of FileManager To Access Cleaner", Toast.LENGTH_SHORT).show();
        }
    }
}
