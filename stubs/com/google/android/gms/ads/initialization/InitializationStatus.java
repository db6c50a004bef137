// Stand-in for Google Mobile Ads, which is not served here: no ad ever loads.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
