/*
 * Ad callbacks for the image viewer's set-as action. Once the interstitial loads, it hides the
 * progress dialog and shows the ad. When the ad closes or fails to load, it opens a chooser to
 * attach the pager's current image as data. The image is addressed by appending its id to the
 * external MediaStore images URI.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity;

import ads.AdHelper;
import com.google.android.gms.ads.AdListener;

public class ImageViewerMenuListener extends AdListener {

    public final SB_ImageViewrActivity activity;

    public ImageViewerMenuListener(SB_ImageViewrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int position) {

        // On failure onAdLoaded does not run, so the progress dialog has to be dismissed here.
        AdHelper.progressDialog.dismiss();
        // For an image with id 42 this gives the external images content URI followed by /42.
        String mediaPath = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + activity.images.get(activity.imagePager.getCurrentItem()).id;
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(Uri.parse(mediaPath), "image/*");
        intent.putExtra("mimeType", "image/*");
        activity.startActivity(Intent.createChooser(intent, "Set as:"));

    }

    @Override
    public void onAdClosed() {

        String mediaPath = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + activity.images.get(activity.imagePager.getCurrentItem()).id;
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(Uri.parse(mediaPath), "image/*");
        intent.putExtra("mimeType", "image/*");
        activity.startActivity(Intent.createChooser(intent, "Set as:"));

    }

    @Override
    public void onAdLoaded() {
        // If the interstitial does not report loaded, nothing happens here and the progress dialog
        // stays up.
        if (AdHelper.interstitial.isLoaded()) {
            AdHelper.progressDialog.dismiss();
            AdHelper.interstitial.show();
        }
    }
}
