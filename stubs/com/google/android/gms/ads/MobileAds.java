// Stand-in for Google Mobile Ads, which is not served here: no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Does nothing: there is no ad service to start. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
