package app.nativeads;

import com.google.android.gms.ads.AdListener;

/** The preload's listener: a failure leaves the slots as they are; a delivery enables them. */
public class PreloadAdListener extends AdListener {
    @Override
    public void onAdLoaded() {
        NativeAdManager.nativeAdsEnabled = true;
    }
}
