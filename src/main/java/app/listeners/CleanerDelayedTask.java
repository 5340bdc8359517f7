/*
 * Runs on the UI thread and schedules CleanerFinishTask six seconds later, handing itself over so
 * the finish step can reach the cleaner activity.
 */
package app.listeners;

import android.os.Handler;

public class CleanerDelayedTask implements Runnable {
    public final CleanerTask owner;

    public CleanerDelayedTask(CleanerTask cleanerTask) {
        this.owner = cleanerTask;
    }
    @Override
    public void run() {
        // new Handler() binds to the looper of the thread that runs this, which is why CleanerTask
        // posts this task through runOnUiThread.
        new Handler().postDelayed(new CleanerFinishTask(this), 6000L);
    }
}
