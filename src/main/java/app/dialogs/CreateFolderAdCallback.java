package app.dialogs;

import android.view.View;

import ads.AdCallback;
import util.AdManager;

/**
 * Whatever happens to the ad, the folder name is passed on once it closes or fails to load.
 */
public class CreateFolderAdCallback extends AdCallback {

    public final CreateFolderDialog owner;
    public final View view;

    public CreateFolderAdCallback(CreateFolderDialog owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClosed() {
        owner.callback.onFolderNameEntered(view, owner.dialog, owner.nameInput.getText().toString());
    }

    @Override
    public void onFailedToLoad(int errorCode) {
        AdManager.loadingDialog.dismiss();
        owner.callback.onFolderNameEntered(view, owner.dialog, owner.nameInput.getText().toString());
    }

    @Override
    public void onLoaded() {
        // Shown only when loaded; otherwise the loading dialog stays up.
        if (AdManager.interstitialAd.isLoaded()) {
            AdManager.loadingDialog.dismiss();
            AdManager.interstitialAd.delegate.show();
        }
    }
}
