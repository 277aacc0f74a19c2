package com.ironsource.mediationsdk;

import android.content.Context;

import com.ironsource.environment.ContextProvider;
import com.ironsource.environment.token.TokenDataProvider;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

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
        new Thread(new AuctionTask(this)).start();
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

    static final class AuctionTask implements Runnable {
        final L auctionManager;

        AuctionTask(L ar) {
            this.auctionManager = ar;
        }

        @Override // java.lang.Runnable
        public final void run() {
            L ar = this.auctionManager;
            // Pending entries in j are handed to i_5 and then cleared, so each batch is passed on only
            // once.
            if (!ar.j.isEmpty()) {
                ar.i_5.a(ar.j);
                ar.j.clear();
            }
            long auctionTime = ar.k;
            // Remaining wait is the configured interval minus the time elapsed since the last auction
            // start k. Example: interval 15000 ms, 9000 ms elapsed gives 6000 ms to wait.
            long timeUntilNextAuction = ar.a_3.d() - (new Date().getTime() - auctionTime);
            // Too soon since the last auction: retry later instead of starting one now
            if (timeUntilNextAuction > 0) {
                IronLog.INTERNAL.verbose("waiting before auction - timeToWaitBeforeAuction = " + timeUntilNextAuction);
                new Timer().schedule(new RetryTask(ar), timeUntilNextAuction);
            } else {
                // Reached only when no wait was scheduled, so an auction starts at most once per run.
                this.auctionManager.a(3500);
                l.a(this.auctionManager.e(), this.auctionManager.g_5, new AuctionListener(this));
            }
        }
    }

    static final class AuctionListener implements l.a {
        private AuctionTask task;

        AuctionListener(AuctionTask o) {
            this.task = o;
        }

        @Override // com.ironsource.mediationsdk.l.a
        public final void a(Map<String, Object> map, List<String> list, StringBuilder sb) {
            IronLog.INTERNAL.verbose("auction waterfallString = " + sb);
            // No candidates in either the map or the list means no auction can be built.
            if (map.size() == 0 && list.size() == 0) {
                L.access$3400(this.task.auctionManager, 3501, new Object[][]{new Object[]{"errorCode", 1005}, new Object[]{"duration", 0}});
                // If a state change from AUCTION to LOADED succeeds, an earlier load is kept and only
                // b is notified; otherwise the failure is reported and the state goes back to
                // READY_TO_LOAD.
                if (this.task.auctionManager.a(L.a.AUCTION, L.a.LOADED)) {
                    this.task.auctionManager.b.a(this.task.auctionManager);
                    return;
                }
                i.a().a(this.task.auctionManager.c_7, new IronSourceError(1005, "No candidates available for auctioning"));
                L.access$3400(this.task.auctionManager, 3111, new Object[][]{new Object[]{"errorCode", 1005}});
                this.task.auctionManager.a(L.a.READY_TO_LOAD);
                return;
            }
            L.access$3400(this.task.auctionManager, 3510, new Object[][]{new Object[]{"ext1", sb.toString()}});
            g handler = this.task.auctionManager.h_5;
            if (handler != null) {
                Context context = ContextProvider.getInstance().getApplicationContext();
                h request = this.task.auctionManager.i_5;
                int depth = this.task.auctionManager.f_6;
                // The handler field a is set before the request is sent, so the call uses the current
                // value.
                handler.a = L.access$3300(this.task.auctionManager);
                handler.a(context, map, list, request, depth);
                return;
            }
            // With no auction handler the request is dropped and only logged, and the state is left
            // unchanged.
            IronLog.INTERNAL.error("mAuctionHandler is null");
        }
    }

    static final class RetryTask extends TimerTask {
        final L auctionManager;

        RetryTask(L ar) {
            this.auctionManager = ar;
        }

        @Override // java.util.TimerTask
        public final void run() {
            new AuctionTask(this.auctionManager).run();
        }
    }
}
