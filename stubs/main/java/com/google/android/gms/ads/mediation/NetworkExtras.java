/*
 * Stand-in for the Mobile Ads SDK (not served here): the marker of extras handed to ad networks.
 */
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
