// Stand-in for Google Mobile Ads SDK 19.x (play-services-ads, not served): no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * No-op here, unlike the SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
