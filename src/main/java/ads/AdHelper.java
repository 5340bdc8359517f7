package ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Ad state shared by every screen: the unit ids that the splash reads from the ad-config server
 * (the interstitial's in adUnitId), the current interstitial and its "LoadingAd..." dialog.
 */
public class AdHelper {
    public static ProgressDialog progressDialog;
    public static InterstitialAd interstitial;

    public static String adUnitId = "";
    public static String bannerId = "";
    public static String nativeId = "";
    public static String adAppId = "";
    public static String interstitialStatus = "";
    public static String interstitialMode = "";

    /** True when an active network is connected; the splash fetches the ad config only then. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Ads are enabled while the device is online: then the gated paths try an interstitial first. */
    public static boolean shouldShowAd(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean shouldShowAds(Context context) {
        return shouldShowAd(context);
    }

    public static boolean canShowAd(Context context) {
        return shouldShowAd(context);
    }

    public static boolean isInterstitialDue(Context context) {
        return shouldShowAd(context);
    }

    public static boolean isAdAvailable(Context context) {
        return shouldShowAd(context);
    }

    /** The banner slot stays hidden: no banner is ever filled. */
    public static void loadBanner(Activity activity, View container) {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public static void showBanner(Activity activity, View container) {
        loadBanner(activity, container);
    }

    public static void setupBanner(Activity activity, View container) {
        loadBanner(activity, container);
    }

    public static void loadAd(Activity activity, View container) {
        loadBanner(activity, container);
    }

    public static void showAd(Activity activity, View container) {
        loadBanner(activity, container);
    }
}
