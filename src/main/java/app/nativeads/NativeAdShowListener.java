/*
 * Renders a freshly loaded native ad into a given container as soon as it arrives. It also stores
 * the ad in NativeAdManager, so later showNativeAd calls can reuse it without a new load.
 * showNativeAd creates this listener when no ad is stored. Visibility and the enabled flag are
 * left to BannerAdListener.
 */
package app.nativeads;

import filemanager.filebrowser.explorer.es.R;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class NativeAdShowListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Activity activity;
    public final LinearLayout container;
    public final boolean useNativeLayout;

    public NativeAdShowListener(boolean useNativeLayout, Activity activity, LinearLayout container) {
        this.useNativeLayout = useNativeLayout;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // The ad is stored first, so it is kept even if inflating or rendering below throws.
        NativeAdManager.nativeAd = ad;
        // Both useNativeLayout branches run the same steps: inflate native_ad, populate it, then
        // replace the container's contents.
        if (this.useNativeLayout) {
            try {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.native_ad, null);
                adView.isHardwareAccelerated();
                NativeAdManager.populateAdView(NativeAdManager.nativeAd, adView);
                // Removing the old children leaves only the newly rendered ad view in the
                // container.
                this.container.removeAllViews();
                this.container.addView(adView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else try {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.native_ad, null);
            adView.isHardwareAccelerated();
            NativeAdManager.populateAdView(NativeAdManager.nativeAd, adView);
            this.container.removeAllViews();
            this.container.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
