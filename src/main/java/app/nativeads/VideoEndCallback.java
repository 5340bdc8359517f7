package app.nativeads;

import zb.n_2;

/**
 * Registered by populateAdView only when the ad's n_2 reports a() as true. The callback takes no
 * action.
 */
public final class VideoEndCallback extends n_2.a_2 {

    @Override
    public void a() {
    }
}
