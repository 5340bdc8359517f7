/*
 * Interstitial-ad callback for the rename flow. Whether the ad is shown and then closed, or fails
 * to load, it ends by passing the dialog's current input text to the rename listener's onConfirm.
 */
package app.dialogs;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import ads.AdHelper;

public class AdCloseAction extends AdListener {
    public final RenameDialog renameDialog;
    public final View view;

    @Override
    public void onAdClosed() {
        renameDialog.listener.onConfirm(view, renameDialog.dialog, renameDialog.nameInput.getText().toString());
    }

    @Override
    public void onAdFailedToLoad(int i) {
        AdHelper.progressDialog.dismiss();
        renameDialog.listener.onConfirm(view, renameDialog.dialog, renameDialog.nameInput.getText().toString());

    }

    @Override
    public void onAdLoaded() {
        // The progress dialog stays up until the ad reports ready, and the rename then waits for
        // onAdClosed.
        if (AdHelper.interstitial.isLoaded()) {
            AdHelper.progressDialog.dismiss();
            AdHelper.interstitial.show();
        }
    }

    public AdCloseAction(RenameDialog renameDialog, View view) {
        this.renameDialog = renameDialog;
        this.view = view;

    }


}
