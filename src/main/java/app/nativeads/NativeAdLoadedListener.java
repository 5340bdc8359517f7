package app.nativeads;

/**
 * Caches each loaded ad in NativeAdManager's static fields without touching any view. A later
 * showNativeAd call renders it.
 */
public final class NativeAdLoadedListener implements Bb.j_2.a_2 {

    /**
     * Receiving an ad re-enables display, undoing any earlier failure in BannerAdListener, so the
     * next showNativeAd renders this ad instead of hiding the slot.
     */
    @Override
    public void a(Bb.j_2 ad) {
        NativeAdManager.nativeAd = ad;
        NativeAdManager.nativeAdsEnabled = true;
    }
}
