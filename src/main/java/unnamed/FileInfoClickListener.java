/*
 * Forwards a tap on one of the details dialog's buttons to the listener that dialog holds, passing
 * its drive id, plus the mime type and title when downloading.
 */
package unnamed;

import android.view.View;

import app.drive.FileInfoDialogFragment;

/** The file details dialog's buttons: 0 deletes the file, 1 downloads it; the dialog then closes. */
public class FileInfoClickListener implements View.OnClickListener {
    private final int which;
    private final FileInfoDialogFragment dialog;

    public FileInfoClickListener(int which, FileInfoDialogFragment dialog) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        FileInfoDialogFragment.FileInfoListener listener = FileInfoDialogFragment.access$getListener$p(dialog);
        String driveId = FileInfoDialogFragment.access$getDriveId$p(dialog);
        if (listener != null) {
            // Any value of which other than 0 takes the download branch. With no listener nothing
            // is sent, but the dialog still closes.
            if (which == 0) {
                listener.onDeleteRequested(driveId);
            } else {
                listener.onDownloadRequested(driveId, FileInfoDialogFragment.access$getMimeType$p(dialog),
                        FileInfoDialogFragment.access$getTitle$p(dialog));
            }
        }
        dialog.dismiss();
    }
}
