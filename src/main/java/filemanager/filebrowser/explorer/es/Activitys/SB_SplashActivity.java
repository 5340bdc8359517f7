/*
 * Runs the splash screen. When a network is available it posts a Volley request for the ad
 * configuration, with SplashAdsConfigCallback for the response and EmptySplashErrorListener for
 * errors. Without a network it schedules SplashToMainRunnable after 2 seconds. onConfigLoaded then
 * builds, loads and listens to the shared interstitial through AdHelper. onDestroy stops the
 * request queue so no response arrives after the activity is gone.
 */
package filemanager.filebrowser.explorer.es.Activitys;

import com.google.android.gms.ads.AdRequest;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.helpers.DialogHelper;

import filemanager.filebrowser.explorer.es.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SplashToMainRunnable;
import app.listeners.SplashAdsConfigCallback;
import app.listeners.EmptySplashErrorListener;
import app.listeners.SplashAppPackageRequest;
import app.listeners.SplashToMainCallback;

import ads.AdHelper;

import com.android.volley.toolbox.Volley;

import com.google.android.gms.ads.InterstitialAd;

public class SB_SplashActivity extends AppCompatActivity {

    private RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_sb);

        if (AdHelper.isNetworkAvailable(this)) {
            Request request = new SplashAppPackageRequest(this,
                    1, "https://ads.example/Ad/getAds.php",
                    new SplashAdsConfigCallback(this),
                    new EmptySplashErrorListener(this));
            // Volley's policy here is a 75-second first timeout with one retry. The 1.0 backoff
            // multiplier grows the timeout by its own value on retry, to 150 seconds.
            request.setRetryPolicy(new DefaultRetryPolicy(75000, 1,
                    (float) 1.0));
            requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(request);
        } else {
            Handler handler = new Handler();
            Runnable r = new SplashToMainRunnable(this);
            // The no-argument Handler posts to the looper of the creating thread, here the main
            // thread.
            handler.postDelayed(r, 2000);
        }

    }

    @Override
    protected void onDestroy() {
        // The queue exists only on the network path, hence the null check.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    public static int firstAdCount = 0;
    public static int secondAdCount = 0;


    /**
     * Replaces the shared AdHelper.interstitial with a new one for this activity. It is
     * requested with the configured ad unit, and SplashToMainCallback is attached.
     */
    public void onConfigLoaded() {
        Log.e("OOOOOOOOOOO", "ShowInterstial: " + AdHelper.interstitialStatus);
        Log.e("OOOOOOOOOOO", "ShowInterstial: " + AdHelper.interstitialMode);
        Log.e("OOOOOOOOOOO", "ShowInterstial: " + AdHelper.adUnitId);
        // Overwriting the static field drops any interstitial AdHelper held before, and the new ad
        // keeps this activity as its context.
        AdHelper.interstitial = new InterstitialAd(this);
        AdRequest adRequest = DialogHelper.prepareAdRequest(AdHelper.interstitial, AdHelper.adUnitId);
        AdHelper.interstitial.loadAd(adRequest);
        AdHelper.interstitial.setAdListener(new SplashToMainCallback(this));
    }
}
