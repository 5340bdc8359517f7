/*
 * After confirmation, deletes the image currently shown in the viewer's pager by removing its
 * MediaStore row, addressed by the image id. When it is the only image, its path is scanned, the
 * dialog closes and the viewer finishes. Otherwise it first picks the image to show next: the
 * following one, or the previous one when deleting the last. It then records the deleted path and
 * asks the activity's adView to scan that list. Cancel only closes the dialog. Dismiss errors are
 * logged, not thrown.
 */
package app.listeners;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import app.dialogs.ConfirmDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity;

import java.io.File;

public class ImageDeleteCallback2 implements ConfirmDialog.ConfirmListener {
    public final SB_ImageViewrActivity activity;

    public ImageDeleteCallback2(SB_ImageViewrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProceed(Dialog dialog) {
        if (activity.images.size() == 1) {
            File file = new File(activity.images.get(activity.imagePager.getCurrentItem()).path);
            // The content URI is the external images collection URI followed by "/" and the row
            // id, so the delete targets that single row.
            Uri contentUri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + activity.images.get((activity.imagePager.getCurrentItem())).id);
            activity.getContentResolver().delete(contentUri, null, null);
            // MediaScanListener2 receives the scan result; the activity finishes right after
            // starting the scan without waiting for it.
            MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{file.toString()}, null,
                    new MediaScanListener2(this));
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.finish();
        } else {
            // Example with 5 images: at index 2, the next path comes from index 3 and the position
            // stays 2; at index 4 (the last), the path comes from index 3 and the position becomes
            // 3.
            if (activity.images.size() - 1 > activity.imagePager.getCurrentItem()) {
                activity.currentImagePath = activity.images.get((activity.imagePager.getCurrentItem()) + 1).path;
                activity.currentPosition = (activity.imagePager.getCurrentItem());
            } else {
                activity.currentImagePath = activity.images.get((activity.imagePager.getCurrentItem()) - 1).path;
                activity.currentPosition = (activity.imagePager.getCurrentItem()) - 1;
            }
            // The file and id are read at the current pager index, which still points at the image
            // being deleted because the pager has not moved.
            File file = new File(activity.images.get(activity.imagePager.getCurrentItem()).path);
            Uri contentUri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + activity.images.get((activity.imagePager.getCurrentItem())).id);
            activity.getContentResolver().delete(contentUri, null, null);
            SB_ImageViewrActivity.getPathList(activity).add(file.getAbsolutePath());
            activity.adView.scanFiles(SB_ImageViewrActivity.getPathList(activity));
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCancel(Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
