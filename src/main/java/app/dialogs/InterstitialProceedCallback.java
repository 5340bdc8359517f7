/*
 * Completes a ConfirmDialog proceed after an interstitial ad. It calls onProceed with the owner's
 * dialog when the ad closes or fails to load, and it shows the ad once loaded.
 */
package app.dialogs;

import com.google.android.gms.ads.AdListener;
import ads.AdHelper;

public class InterstitialProceedCallback extends AdListener {

    public final ConfirmDialog owner;
    public InterstitialProceedCallback(ConfirmDialog aThis) {

        owner = aThis ;

    }

    @Override
    public void onAdClosed() {

        owner.callback.onProceed(owner.dialog);

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdHelper.progressDialog.dismiss();
        owner. callback.onProceed(owner.dialog);
    }

    @Override
    public void onAdLoaded() {

        // Until the interstitial reports loaded, the progress dialog remains visible.
        if (AdHelper.interstitial.isLoaded())
        {
            AdHelper.progressDialog.dismiss();
            AdHelper.interstitial.show();
        }
    }
}
