/*
 * Stand-in for the Mobile Ads SDK (not served here): every load ends in "no fill", reported on the
 * main thread after the caller's code has returned, as the real SDK reports it.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    private NoFill() {}

    interface Source {
        AdListener listener();
    }

    /** The listener is read when the report runs, so one set right after the load still hears it. */
    static void report(final Source source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = source.listener();
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
