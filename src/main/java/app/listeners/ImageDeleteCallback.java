/*
 * Confirm listener that deletes the image shown in the viewer's pager. It removes the image's
 * MediaStore row through a content URI built from the item's id. When one image is left, it scans
 * the file and finishes the activity. Otherwise it sets currentImagePath and currentPosition to
 * the neighbour that should show next, adds the path to the activity's path list and asks adView
 * to scan that list. Cancel only dismisses.
 */
package app.listeners;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import app.dialogs.ConfirmDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity1;

import java.io.File;

public class ImageDeleteCallback implements ConfirmDialog.ConfirmListener {
    public final SB_ImageViewrActivity1 activity;

    public ImageDeleteCallback(SB_ImageViewrActivity1 imageViewrActivity) {
        this.activity = imageViewrActivity;
    }

    @Override
    public void onProceed(Dialog dialog) {
        File file;
        // Deleting the last remaining image closes the viewer.
        if (this.activity.images.size() == 1) {
            file = new File(this.activity.images.get(this.activity.imagePager.getCurrentItem()).path);
            // The URI is the images collection URI followed by "/" and the item's id, which
            // addresses that single row.
            Uri withAppendedPath = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + this.activity.images.get(this.activity.imagePager.getCurrentItem()).id);
            this.activity.getContentResolver().delete(withAppendedPath, null, null);
            // ScanCompletedListener ignores the result, so nothing waits on this scan.
            MediaScannerConnection.scanFile(this.activity.getApplicationContext(), new String[]{file.toString()}, null, new ScanCompletedListener(this));
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog is dismissed before finish is called, and return skips the many-image
            // path.
            this.activity.finish();
            return;
        }
        // Remember the neighbouring image to show once the current one is gone.
        if (this.activity.images.size() - 1 > this.activity.imagePager.getCurrentItem()) {
            // Example with 5 images: at index 2, 4 > 2, so the next path is item 3 and the
            // position stays 2, where item 3 lands after removal; at index 4, item 3 is chosen and
            // the position becomes 3.
            SB_ImageViewrActivity1 imageViewrActivity = this.activity;
            imageViewrActivity.currentImagePath = imageViewrActivity.images.get(this.activity.imagePager.getCurrentItem() + 1).path;
            this.activity.currentPosition = this.activity.imagePager.getCurrentItem();
        } else {
            SB_ImageViewrActivity1 imageViewrActivity2 = this.activity;
            imageViewrActivity2.currentImagePath = imageViewrActivity2.images.get(this.activity.imagePager.getCurrentItem() - 1).path;
            this.activity.currentPosition = this.activity.imagePager.getCurrentItem() - 1;
        }
        // The path and id still come from the current pager item; only the activity fields changed
        // above.
        file = new File(this.activity.images.get(this.activity.imagePager.getCurrentItem()).path);
        Uri withAppendedPath2 = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + this.activity.images.get(this.activity.imagePager.getCurrentItem()).id);
        this.activity.getContentResolver().delete(withAppendedPath2, null, null);

        SB_ImageViewrActivity1.getPathList(this.activity).add(file.getAbsolutePath());
        SB_ImageViewrActivity1 imageViewrActivity3 = this.activity;
        // The path list is not cleared here, so repeated deletions add to it.
        imageViewrActivity3.adView.scanPaths(SB_ImageViewrActivity1.getPathList(imageViewrActivity3));
        try {
            dialog.dismiss();
        } catch (Exception e2) {
            e2.printStackTrace();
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
