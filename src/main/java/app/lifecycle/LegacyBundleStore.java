/*
 * Map of named values that can be passed on as ad network extras.
 */
package app.lifecycle;

import com.google.android.gms.ads.mediation.NetworkExtras;

import java.util.HashMap;

@Deprecated
public final class LegacyBundleStore implements NetworkExtras {
    public final HashMap<String, Object> values = new HashMap<>();
}
