package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import ads.AdHelper;
import com.google.android.gms.ads.AdListener;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity1;

public class ImageSetAsAction extends AdListener {
    public final SB_ImageViewrActivity1 activity;

    public ImageSetAsAction(SB_ImageViewrActivity1 imageViewrActivity) {
        this.activity = imageViewrActivity;
    }

    @Override
    public void onAdClosed() {
        // The URI is built from whichever pager item is current when the ad closes.
        String str = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + this.activity.images.get(this.activity.imagePager.getCurrentItem()).id;
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setDataAndType(Uri.parse(str), "image/*");
        intent.putExtra("mimeType", "image/*");
        this.activity.startActivity(Intent.createChooser(intent, "Set as:"));
    }

    @Override
    public void onAdLoaded() {
        // The interstitial is shown only if it reports itself loaded; otherwise the progress
        // dialog stays up.
        if (AdHelper.interstitial.isLoaded()) {
            AdHelper.progressDialog.dismiss();
            AdHelper.interstitial.show();
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // The progress dialog is dismissed, then the same chooser opens, so the action still
        // happens without an ad.
        AdHelper.progressDialog.dismiss();
        String str = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + this.activity.images.get(this.activity.imagePager.getCurrentItem()).id;
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setDataAndType(Uri.parse(str), "image/*");
        intent.putExtra("mimeType", "image/*");
        this.activity.startActivity(Intent.createChooser(intent, "Set as:"));
    }
}
