/*
 * Loads and displays native ads and keeps one interstitial, all through static state shared by
 * every caller. loadNativeAd prefetches an ad, which NativeAdLoadedListener stores in nativeAd.
 * showNativeAd later renders that stored ad into a container. If no ad is stored yet, it starts a
 * load instead: NativeAdShowListener renders the ad when it arrives, and BannerAdListener toggles
 * visibility. Both paths render through populateAdView.
 */
package app.nativeads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import android.app.Activity;

import filemanager.filebrowser.explorer.es.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;


import com.google.android.gms.ads.VideoController;

public class NativeAdManager {
    public static InterstitialAd interstitialAd;
    /**
     * Starts true, so a stored ad is rendered on the first showNativeAd call.
     * BannerAdListener.onAdFailedToLoad sets it to false, and each successful load sets it back to
     * true.
     */
    public static boolean nativeAdsEnabled = true;
    /**
     * Holds the most recently loaded ad. While it is null, showNativeAd requests an ad instead of
     * rendering one.
     */
    public static UnifiedNativeAd nativeAd;

    /**
     * The load completes asynchronously, so nativeAd is still unchanged when this method returns.
     * The unit id is read from R.string.nativeads.
     */
    public static void loadNativeAd(final Activity activity) {
        String adUnitName = activity.getResources().getString(R.string.nativeads);
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener();
        PreloadAdListener adListener = new PreloadAdListener();
        new AdLoader.Builder(activity, adUnitName).forUnifiedNativeAd(nativeAdLoadedListener).withAdListener(adListener)
                .withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * On the first call, creates the shared InterstitialAd and sets its unit from R.string.full. After
     * that, it issues a new request only while interstitialAd.isLoaded() is false.
     */
    public static void showInterstitial(Activity activity) {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity);
            String adUnitName = activity.getResources().getString(R.string.full);
            interstitialAd.setAdUnitId(adUnitName);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } else {
            // Second call with a ready ad: it returns at once. Second call while the earlier load
            // is still pending or has failed: isLoaded() is false, so it sends another request.
            if (interstitialAd.isLoaded()) {
                return;
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Each asset view must exist in the inflated layout and match the cast used below: TextView,
     * Button, ImageView or RatingBar. A missing id registers null, and the matching getter call
     * then throws. setNativeAd runs only after every slot has been registered and filled.
     */
    public static void populateAdView(UnifiedNativeAd nativeAd,
                                UnifiedNativeAdView adView) {
        // Set the mediaView.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A null asset is hidden with INVISIBLE, which keeps its space in the layout. A present
        // asset is shown and filled. Body, call to action, price, store, rating and advertiser all
        // follow this pattern.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Unlike the other assets, a missing icon uses GONE, so it takes no space in the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);

        // The VideoEndCallback is attached only when vc.hasVideoContent() is true.
        VideoController vc = nativeAd.getVideoController();
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new app.nativeads.VideoEndCallback());
        }
    }

    /**
     * Returns nativeAdsEnabled as it stands when the method returns. When this call starts a load,
     * the result is the old flag, not the outcome of that load.
     */
    public static boolean showNativeAd(Activity activity, LinearLayout container, boolean layout) {
        try {
            // Example: on a first call with nothing prefetched, nativeAd is null, so the method
            // requests an ad. Once that load succeeds, NativeAdShowListener renders and stores the
            // ad, and the next call renders it directly. A null container also takes the request
            // path.
            if (nativeAd != null && container != null) {
                if (nativeAdsEnabled) {
                    try {
                        if (layout) {
                            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad, null);
                            adView.isHardwareAccelerated();
                            populateAdView(nativeAd, adView);
                            // Clearing the container first means repeated calls replace the
                            // previous ad view instead of stacking new ones.
                            container.removeAllViews();
                            container.addView(adView);
                        } else {
                            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad, null);
                            adView.isHardwareAccelerated();
                            populateAdView(nativeAd, adView);
                            container.removeAllViews();
                            container.addView(adView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This branch is entered only while the flag is true, so the method returns
                    // true here.
                    return nativeAdsEnabled;
                } else {
                    // After a failed load, the whole ad area is hidden and false is returned.
                    try {
                        activity.findViewById(R.id.google_native_lv).setVisibility(View.GONE);
                        container.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return nativeAdsEnabled;
                }
            } else {
                String adUnitName = activity.getResources().getString(R.string.nativeads);
                NativeAdShowListener adLoadedListener = new NativeAdShowListener(layout, activity, container);
                BannerAdListener adListener = new BannerAdListener(activity, container);
                new AdLoader.Builder(activity, adUnitName).forUnifiedNativeAd(adLoadedListener).withAdListener(adListener)
                        .withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {
            // Any other error, such as a failing resource lookup or ad request, is printed here,
            // and the method still returns the flag.
            e.printStackTrace();
        }
        return nativeAdsEnabled;
    }

    /**
     * Returns null until showInterstitial has run once.
     */
    public static InterstitialAd getInterstitial() {
        return interstitialAd;
    }
}
