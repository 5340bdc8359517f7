/*
 * Reacts to an interstitial ad shown around folder creation: once the ad loads it is shown, and
 * once it closes or fails to load, the owner's callback receives the folder name typed so far.
 */
package app.dialogs;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import ads.AdHelper;

public class CreateFolderAdCallback extends AdListener {

    public final CreateFolderDialog owner;
    public final View view;

    public CreateFolderAdCallback(CreateFolderDialog owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAdClosed() {
        owner.callback.onCreate(view, owner.dialog, owner.nameInput.getText().toString());
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // On failure the progress dialog is closed here and folder creation goes ahead without an
        // ad.
        AdHelper.progressDialog.dismiss();
        owner.callback.onCreate(view, owner.dialog, owner.nameInput.getText().toString());
    }

    @Override
    public void onAdLoaded() {
        if (AdHelper.interstitial.isLoaded()) {
            AdHelper.progressDialog.dismiss();
            AdHelper.interstitial.show();
        }
    }
}
