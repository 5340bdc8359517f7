package app.nativeads;

import com.google.android.gms.ads.VideoController;

/**
 * Registered by populateAdView only when the ad's VideoController reports a() as true. The callback takes no
 * action.
 */
public final class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {

    @Override
    public void onVideoEnd() {
    }
}
