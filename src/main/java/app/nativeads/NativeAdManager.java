package app.nativeads;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fc.Ega;
import fc.Lga;
import fc.fa_2;
import fc.fga;
import fc.qb_2;
import fc.se;
import fc.xb_2;

import zb.n_2;

/**
 * Static state shared by every activity. nativeAd holds the last delivered ad, and
 * nativeAdsEnabled decides whether showNativeAd renders or hides.
 */
public class NativeAdManager {
    public static zb.i_2 interstitialAd;
    /**
     * Starts true, so the first cached ad is rendered. It is set false only by BannerAdListener's
     * failure handler, and back to true by any successful delivery.
     */
    public static boolean nativeAdsEnabled = true;
    public static Bb.j_2 nativeAd;

    /**
     * Preloads an ad into nativeAd for a later showNativeAd call. No view is touched here, and
     * failures go to PreloadAdListener instead of the hide-the-slot listener.
     */
    public static void loadNativeAd(final Activity activity) {
        String adUnitName = activity.getResources().getString(R.string.nativeads);
        za.d_2.a((Object) activity, (Object) "context cannot be null");
        Lga builder = Ega.a.c.a(activity, adUnitName, new se());
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener();
        try {
            // The never-taken throw gives the try block a checked RemoteException, so the catch
            // compiles whatever the call declares. The same pattern repeats below.
            if (false) {
                throw (RemoteException) null;
            }
            // Each builder step has its own try. A failure in one is logged and the remaining
            // steps still run.
            builder.a(new xb_2(nativeAdLoadedListener));
        } catch (RemoteException e) {
            fc.b_2.d("Failed to add google native ad listener", e);
        }
        PreloadAdListener adListener = new PreloadAdListener();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.b(new fga(adListener));
        } catch (RemoteException e) {
            fc.b_2.d("Failed to set AdListener.", e);
        }
        Bb.c_2 adOptions = new Bb.c_2.a_2().a();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.a(new fa_2(adOptions));
        } catch (RemoteException e) {
            fc.b_2.d("Failed to specify native ad options", e);
        }
        zb.c_2 adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new zb.c_2(activity, builder.Pa());
        } catch (RemoteException e) {
            fc.b_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        adLoader.a(new zb.d_2.a_2().a());
    }

    /**
     * On the first call, creates the shared zb.i_2 and sets its unit from R.string.full. After
     * that, it issues a new request only while interstitialAd.a() is false.
     */
    public static void showInterstitial(Activity activity) {
        if (interstitialAd == null) {
            interstitialAd = new zb.i_2(activity);
            String adUnitName = activity.getResources().getString(R.string.full);
            interstitialAd.a(adUnitName);
            zb.d_2 adRequest = new zb.d_2.a_2().a();
            interstitialAd.a.a(adRequest.a);
        } else {
            if (interstitialAd.a()) {
                return;
            }
            zb.d_2 adRequest = new zb.d_2.a_2().a();
            interstitialAd.a.a(adRequest.a);
        }
    }

    /**
     * All asset views are registered on adView before they are filled, and setNativeAd is called
     * only after every asset is in place.
     */
    public static void populateAdView(Bb.j_2 nativeAd,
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

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

        // Missing text assets use INVISIBLE, so they keep their space and the layout doesn't
        // shift. The icon below uses GONE and collapses instead.
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }

        // The cast assumes every delivered ad is a qb_2. Any other type throws here, and both
        // callers catch it.
        qb_2 nativeAdImageImpl = (qb_2) nativeAd;
        if (nativeAdImageImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImageImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }

        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            // The rating is applied before the view is shown, so a stale value never appears.
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);

        // The VideoEndCallback is attached only when vc.a() is true.
        n_2 vc = nativeAd.h();
        if (vc.a()) {
            vc.a(new app.nativeads.VideoEndCallback());
        }
    }

    /**
     * Returns nativeAdsEnabled as it stands at the end of this call. On the load path, that is the
     * value from earlier calls, not the outcome of the request just started, which completes later
     * through the listeners.
     */
    public static boolean showNativeAd(Activity activity, LinearLayout container, boolean layout) {
        try {
            // Three outcomes are possible. A cached ad and a container while enabled renders now.
            // A cached ad and a container while disabled hides the slot. Otherwise a fresh load is
            // started for this container.
            if (nativeAd != null && container != null) {
                if (nativeAdsEnabled) {
                    try {
                        if (layout) {
                            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad, null);
                            adView.isHardwareAccelerated();
                            populateAdView(nativeAd, adView);
                            // Replaces any ad view already in the container instead of stacking a
                            // second one.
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
                    return nativeAdsEnabled;
                } else {
                    // Hides both the google_native_lv view and the container. If that view is
                    // missing, the resulting exception leaves the container visible.
                    try {
                        activity.findViewById(R.id.google_native_lv).setVisibility(View.GONE);
                        container.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return nativeAdsEnabled;
                }
            } else {
                // Same builder sequence as loadNativeAd. Here the listeners render into, or hide,
                // this specific container once the request finishes.
                String adUnitName = activity.getResources().getString(R.string.nativeads);
                za.d_2.a((Object) activity, (Object) "context cannot be null");
                Lga builder = Ega.a.c.a(activity, adUnitName, new se());
                NativeAdShowListener adLoadedListener = new NativeAdShowListener(layout, activity, container);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    builder.a(new xb_2(adLoadedListener));
                } catch (RemoteException e) {
                    fc.b_2.d("Failed to add google native ad listener", e);
                }
                BannerAdListener adListener =
                new BannerAdListener(activity, container);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    builder.b(new fga(adListener));
                } catch (RemoteException e) {
                    fc.b_2.d("Failed to set AdListener.", e);
                }
                Bb.c_2 adOptions = new Bb.c_2.a_2().a();
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    builder.a(new fa_2(adOptions));
                } catch (RemoteException e) {
                    fc.b_2.d("Failed to specify native ad options", e);
                }
                zb.c_2 adLoader;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adLoader = new zb.c_2(activity, builder.Pa());
                } catch (RemoteException e) {
                    fc.b_2.c("Failed to build AdLoader.", e);
                    adLoader = null;
                }
                adLoader.a(new zb.d_2.a_2().a());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nativeAdsEnabled;
    }

    /**
     * Stays null until showInterstitial has been called at least once.
     */
    public static zb.i_2 getInterstitial() {
        return interstitialAd;
    }
}
