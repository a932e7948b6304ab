// Stand-in for Google Mobile Ads SDK 19.x (play-services-ads, not served): no ad ever fills.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public static class Builder {
        /**
         * Drops the ids, unlike the SDK.
         */
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }
    }
}
