/*
 * Finishes a FolderPickerDialog selection after an interstitial ad. It uses AdHelper's shared
 * progress dialog and interstitial, and it calls onPick with the picker's dialog, current path and
 * "type" argument once the ad closes or fails to load.
 */
package app.dialogs;

import com.google.android.gms.ads.AdListener;
import ads.AdHelper;

public class FolderPickAdCallback extends AdListener {

    public final FolderPickerDialog folderPicker;

    public FolderPickAdCallback(FolderPickerDialog folderPicker) {

        this.folderPicker=folderPicker;
    }

    @Override
    public void onAdClosed() {

        // The progress dialog is not dismissed here because onAdLoaded already dismissed it before
        // showing the ad.
        folderPicker.callback.onPick(folderPicker.dialog, folderPicker.currentPath, folderPicker.getArguments().getInt("type",0));

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdHelper.progressDialog.dismiss();
        folderPicker.callback.onPick(folderPicker.dialog, folderPicker.currentPath, folderPicker.getArguments().getInt("type",0));
    }

    @Override
    public void onAdLoaded() {
        // The progress dialog stays up and the ad is not shown unless the interstitial reports
        // itself as loaded.
        if (AdHelper.interstitial.isLoaded())
        {
            AdHelper.progressDialog.dismiss();
            AdHelper.interstitial.show();
        }
    }
}
