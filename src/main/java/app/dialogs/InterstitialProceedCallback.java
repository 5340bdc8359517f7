package app.dialogs;

import utils.AdHelper;

/**
 * Ad callback for ConfirmDialog. Both a() overrides end in onProceed, so the user continues even
 * when the ad fails to load.
 */
public class InterstitialProceedCallback extends zb.b_2 {

    public final ConfirmDialog owner;
    public InterstitialProceedCallback(ConfirmDialog aThis) {

        owner = aThis ;

    }

    @Override
    public void a() {

        owner.callback.onProceed(owner.dialog);

    }

    @Override
    public void a(int errorCode) {
        // The progress dialog is dismissed before proceeding, since no ad will replace it.
        AdHelper.progressDialog.dismiss();
        owner. callback.onProceed(owner.dialog);
    }

    @Override
    public void d() {

        if (AdHelper.interstitialAd.a())
        {
            AdHelper.progressDialog.dismiss();
            AdHelper.interstitialAd.a.c();
        }
    }
}
