package filemanager.filebrowser.explorer.es.Activitys;

import Ka.f_2;
import Ka.p_2;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import common.DialogHelper;

import filemanager.filebrowser.explorer.es.R;

import g.m_2;

import app.listeners.SplashToMainRunnable;
import app.listeners.SplashAdsConfigCallback;
import app.listeners.EmptySplashErrorListener;
import app.listeners.SplashAppPackageRequest;
import app.listeners.SplashToMainCallback;

import helpers.AdHelper;

import za.d_2;

import zb.i_2;

public class SB_SplashActivity extends m_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_sb);

        // The ad configuration is fetched only when a network is available.
        if (AdHelper.isNetworkAvailable(this)) {
            p_2 request = new SplashAppPackageRequest(this,
                    1, "https://ads.example/Ad/getAds.php",
                    new SplashAdsConfigCallback(this),
                    new EmptySplashErrorListener(this));
            request.m = new f_2(75000, 1,
                    (float) 1.0);
            d_2.f(this).a(request);
        } else {
            // With no network, the app continues after a fixed 2000 ms delay without fetching any
            // configuration.
            Handler handler = new Handler();
            Runnable r = new SplashToMainRunnable(this);
            handler.postDelayed(r, 2000);
        }

    }

    public static int adCount = 0;
    public static int splashCount = 0;


    /**
     * Replaces the shared AdHelper.interstitialAd with a new one for this activity. It is
     * requested with the configured ad unit, and SplashToMainCallback is attached.
     */
    public void showInterstitial() {
        Log.e("OOOOOOOOOOO", "ShowInterstial: " + AdHelper.interstitialStatus);
        Log.e("OOOOOOOOOOO", "ShowInterstial: " + AdHelper.interstitialMode);
        Log.e("OOOOOOOOOOO", "ShowInterstial: " + AdHelper.interstitialAdUnit);
        AdHelper.interstitialAd = new i_2(this);
        zb.d_2 adRequest = DialogHelper.prepareAdRequest(AdHelper.interstitialAd, AdHelper.interstitialAdUnit);
        AdHelper.interstitialAd.a.a(adRequest.a);
        AdHelper.interstitialAd.a(new SplashToMainCallback(this));
    }
}
