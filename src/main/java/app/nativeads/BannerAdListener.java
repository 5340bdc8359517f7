/*
 * Keeps the visibility of the native-ad area in step with ad-load results, using the shared
 * NativeAdManager.nativeAdsEnabled flag. A failed load clears the flag and hides both the
 * activity's google_native_lv view and the given layout. A successful load sets the flag and shows
 * both. The other callbacks do nothing.
 */
package app.nativeads;

import filemanager.filebrowser.explorer.es.R;

import com.google.android.gms.ads.AdListener;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

public final class BannerAdListener extends AdListener {
    public final LinearLayout layout;
    public final Activity activity;

    public BannerAdListener(Activity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;

    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Code to be executed when an ad request fails.
        NativeAdManager.nativeAdsEnabled = false;
        // If the activity has no google_native_lv view, findViewById returns null and the call
        // throws, so layout is not hidden. The error code is logged only from the catch.
        try {
            activity.findViewById(R.id.google_native_lv).setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("onAdFailedToLoad", errorCode + "");
        }
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
        // The flag is set before the views change, so it stays true even if the view update below
        // throws.
        NativeAdManager.nativeAdsEnabled = true;
        try {
            activity.findViewById(R.id.google_native_lv).setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }
}
