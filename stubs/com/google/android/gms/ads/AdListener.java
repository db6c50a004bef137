// Stand-in for Google Mobile Ads, which is not served here: no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Never called: no ad ever loads. */
    public void onAdLoaded() {
    }
}
