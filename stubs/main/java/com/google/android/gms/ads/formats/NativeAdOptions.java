/*
 * Stand-in for the Mobile Ads SDK (not served here): native ad options carry nothing.
 */
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
