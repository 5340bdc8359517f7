/*
 * Leaves the splash screen without an ad. It starts the main activity and finishes the splash, so
 * Back does not return to it.
 */
package app.listeners;

import android.content.Intent;

import filemanager.filebrowser.explorer.es.Activitys.SB_SplashActivity;
import filemanager.filebrowser.explorer.es.SB_MainActivity;

public class SplashToMainRunnable implements Runnable {
    private final SB_SplashActivity activity;

    public SplashToMainRunnable(SB_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, SB_MainActivity.class));
        activity.finish();
    }
}
