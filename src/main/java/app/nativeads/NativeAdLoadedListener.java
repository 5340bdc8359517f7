/*
 * Stores each loaded native ad in NativeAdManager's shared field and re-enables native ads,
 * without touching any view.
 */
package app.nativeads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
public final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        NativeAdManager.nativeAd = ad;
        NativeAdManager.nativeAdsEnabled = true;
    }
}
