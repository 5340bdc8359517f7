/*
 * Turns messages posted by the scan and cleanup work into screen updates. Progress codes 4098,
 * 4114 and 4130 carry a CleanerChildItem in obj and refresh the "Scanning:" line and the running
 * total size. Completion codes 4099, 4115 and 4131 set that scan's done flag and then fall through
 * to publishResults, while codes 4352, 4353 and 4354 set a flag and call showCleanupComplete
 * instead. Any other code is ignored.
 */
package app.listeners;

import app.utils.FileSizeFormatter;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import app.cleaner.CleanerChildItem;
import filemanager.filebrowser.explorer.es.Activitys.SB_CleanerActivity;

public class CleanerHandler extends Handler {
    public final SB_CleanerActivity activity;

    public CleanerHandler(SB_CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        SB_CleanerActivity activity;
        // Cases that return end here; the three cases that break go on to publishResults below the
        // switch.
        switch (message.what) {
            case 4098:
                TextView textView = this.activity.foundText;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Scanning:");
                // Progress messages must carry a CleanerChildItem in obj, or this cast throws.
                stringBuilder.append(((CleanerChildItem) message.obj).label);
                textView.setText(stringBuilder.toString());
                activity = this.activity;
                // The total is read from the activity on each progress message, so the shown size
                // tracks whatever the scan has added so far.
                activity.sizeText.setText(FileSizeFormatter.formatSize(activity, SB_CleanerActivity.getTotalSize(activity)));
                return;
            case 4099:
                SB_CleanerActivity.setCacheScanDone(this.activity, true);
                break;
            case 4114:
                TextView textView2 = this.activity.foundText;
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("Scanning:");
                stringBuilder2.append(((CleanerChildItem) message.obj).label);
                textView2.setText(stringBuilder2.toString());
                activity = this.activity;
                activity.sizeText.setText(FileSizeFormatter.formatSize(activity, SB_CleanerActivity.getTotalSize(activity)));
                return;
            case 4115:
                SB_CleanerActivity.setAppScanDone(this.activity, true);
                break;
            case 4130:
                try {
                    TextView textView3 = this.activity.foundText;
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append("Scanning:");
                    // This scan reports by path rather than label, and its updates sit in a try so
                    // a failure is only printed.
                    stringBuilder3.append(((CleanerChildItem) message.obj).path);
                    textView3.setText(stringBuilder3.toString());
                    stringBuilder3 = new StringBuilder();
                    stringBuilder3.append("Scanning ====>>>>> ");
                    stringBuilder3.append(((CleanerChildItem) message.obj).path);
                    System.out.println(stringBuilder3.toString());
                    activity = this.activity;
                    activity.sizeText.setText(FileSizeFormatter.formatSize(activity, SB_CleanerActivity.getTotalSize(activity)));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4131:
                // The flag is set outside the try, so an exception in the text updates still
                // leaves it set and still reaches publishResults.
                SB_CleanerActivity.setResidualScanDone(this.activity, true);
                try {
                    this.activity.foundText.setText("Finish ");
                    System.out.println("Scanning ====>>>>> Finish");
                    activity = this.activity;
                    activity.sizeText.setText(FileSizeFormatter.formatSize(activity, SB_CleanerActivity.getTotalSize(activity)));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            case 4352:
                SB_CleanerActivity.setCleanDone(this.activity, true);
                // Each of these three codes sets its own flag and then asks the activity to show
                // the completion state; what that shows is decided in the activity.
                SB_CleanerActivity.showCleanupComplete(this.activity);
                message.getData();
                return;
            case 4353:
                SB_CleanerActivity.setCleanRunning(this.activity, true);
                SB_CleanerActivity.showCleanupComplete(this.activity);
                return;
            case 4354:
                SB_CleanerActivity.setTrashScanDone(this.activity, true);
                SB_CleanerActivity.showCleanupComplete(this.activity);
                return;
            default:
                return;
        }
        // Called after each scan-completion code, so it sees whichever done flags are set at that
        // moment.
        SB_CleanerActivity.publishResults(this.activity);
    }
}
