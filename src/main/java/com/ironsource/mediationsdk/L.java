package com.ironsource.mediationsdk;

import com.ironsource.environment.token.TokenDataProvider;
import com.ironsource.mediationsdk.logger.IronLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class L {
    enum a { READY_TO_LOAD, AUCTION, LOADED }

    interface b {
        void a(L auctionManager);
    }

    interface c {
        long d();
    }

    final String c_7;
    private final Map<String, Boolean> instances;
    private final String auctionUrl;
    final c a_3;
    final b b;
    final TokenDataProvider g_5 = new TokenDataProvider();
    g h_5 = new g();
    final h i_5 = new h();
    final List<String> j = new ArrayList<>();
    int f_6 = 1;
    long k;
    a state = a.READY_TO_LOAD;

    L(String adUnit, Map<String, Boolean> instances, String auctionUrl, c settings, b listener) {
        this.c_7 = adUnit;
        this.instances = instances;
        this.auctionUrl = auctionUrl;
        this.a_3 = settings;
        this.b = listener;
    }

    void load() {
        a(a.LOADED, a.AUCTION);
        new Thread(new L$3(this)).start();
    }

    Map<String, Boolean> e() {
        return instances;
    }

    synchronized boolean a(a from, a to) {
        if (state != from) {
            return false;
        }
        state = to;
        return true;
    }

    synchronized void a(a to) {
        state = to;
    }

    void a(int eventId) {
        k = new Date().getTime();
        access$3400(this, eventId, null);
    }

    static void access$3400(L auctionManager, int eventId, Object[][] data) {
        IronLog.INTERNAL.verbose(auctionManager.c_7 + " event " + eventId + " " + Arrays.deepToString(data));
    }

    static String access$3300(L auctionManager) {
        return auctionManager.auctionUrl;
    }
}
