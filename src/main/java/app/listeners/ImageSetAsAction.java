package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import app.ads.AdHelper;
import app.callbacks.AdCallback;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity1;

/**
 * Opens an ATTACH_DATA chooser for the image shown in the pager, addressing it by its MediaStore
 * id.
 */
public class ImageSetAsAction extends AdCallback {
    public final SB_ImageViewrActivity1 activity;

    public ImageSetAsAction(SB_ImageViewrActivity1 imageViewrActivity) {
        this.activity = imageViewrActivity;
    }

    @Override
    public void openSetAsChooser() {
        String str = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + this.activity.images.get(this.activity.imagePager.getCurrentItem()).id;
        Intent intent = new Intent("android.intent.action.ATTACH_DATA");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setDataAndType(Uri.parse(str), "image/*");
        intent.putExtra("mimeType", "image/*");
        this.activity.startActivity(Intent.createChooser(intent, "Set as:"));
    }

    @Override
    public void onHide() {
        // The ad is shown only once the interstitial has loaded. Otherwise the loading dialog
        // stays up.
        if (AdHelper.interstitial.isLoaded()) {
            AdHelper.loadingDialog.dismiss();
            AdHelper.interstitial.ad.show();
        }
    }

    @Override
    public void onSetAsChosen(int i) {
        // The loading dialog is closed before the chooser opens.
        AdHelper.loadingDialog.dismiss();
        String str = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + this.activity.images.get(this.activity.imagePager.getCurrentItem()).id;
        Intent intent = new Intent("android.intent.action.ATTACH_DATA");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setDataAndType(Uri.parse(str), "image/*");
        intent.putExtra("mimeType", "image/*");
        this.activity.startActivity(Intent.createChooser(intent, "Set as:"));
    }
}
