/*
 * Singleton that reports a failed load by logging, e.g. "Interstitial load failed -
 * errorCode:1005, errorMessage:...".
 */
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;

final class i {
    private static final i instance = new i();

    static i a() {
        return instance;
    }

    void a(String adUnit, IronSourceError error) {
        IronLog.INTERNAL.error(adUnit + " load failed - " + error);
    }
}
