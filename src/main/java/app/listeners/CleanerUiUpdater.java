/*
 * Runs on the UI thread through CleanerRunnable, relabelling the cleaner screen's button and
 * pausing its animation; it reaches the activity through the runner's public field.
 */
package app.listeners;

import filemanager.filebrowser.explorer.es.Activitys.SB_CleanerActivity;

public class CleanerUiUpdater implements Runnable {
    public final CleanerRunnable runner;

    public CleanerUiUpdater(CleanerRunnable cleanerRunnable) {
        this.runner = cleanerRunnable;
    }

    @Override
    public void run() {
        SB_CleanerActivity.getCleanButton(this.runner.activity).setText("Clear");
        this.runner.activity.animationView.pauseAnimation();
    }
}
