/*
 * Applies the ad settings fetched on the splash screen and then continues start-up. Each entry of
 * the result array sets AdHelper's banner, interstitial and native unit ids and initializes the
 * Mobile Ads SDK with AdHelper's app id. After the loop, ArchivesInitLoaderRunnable is posted to
 * call onConfigLoaded.
 */
package app.listeners;

import android.os.Handler;

import com.google.android.gms.ads.MobileAds;
import com.android.volley.Response;
import ads.AdHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdsConfigCallback implements Response.Listener {
    final SB_SplashActivity activity;

    public SplashAdsConfigCallback(SB_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        String response = (String) obj;
        try {
            JSONObject object = new JSONObject(response);
            JSONArray array = object.getJSONArray("result");
            // With several entries, the ids from the last one remain.
            for (int i = 0; i < array.length(); i++) {
                JSONObject ob = array.getJSONObject(i);
                // Ad unit ids delivered by the server
                AdHelper.bannerId = ob.getString("admob_banner");
                AdHelper.adUnitId = ob.getString("admob_ineterstitial");
                AdHelper.nativeId = ob.getString("admob_native");
                String fbInterstitial = ob.getString("fb_interstitial");
                String fbNativeBanner = ob.getString("fb_nativeBanner");
                String fbNative = ob.getString("fb_native");
                MobileAds.initialize(activity, AdHelper.adAppId);

                Boolean.parseBoolean(ob.getString("ads"));
            }
            final Handler handler2 = new Handler();
            // A zero delay still posts to the current thread's message queue, so the call runs
            // after this response handler returns. On a JSON error nothing is posted.
            handler2.postDelayed(new ArchivesInitLoaderRunnable(this), 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
