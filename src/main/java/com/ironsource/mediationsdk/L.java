/*
 * Runs auctions for one ad unit. load starts an AuctionTask on a new thread. The task moves
 * pending entries from j into request, then either schedules a RetryTask until settings.d()
 * milliseconds have passed since k, or stamps k and has l split the instances. l calls
 * AuctionListener on the same thread. The listener settles an empty result through setState,
 * listener or i, and otherwise hands bidders, waterfall, request and sessionDepth to
 * auctionHandler.
 */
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
    enum State { READY_TO_LOAD, AUCTION, LOADED }

    interface b {
        void a(L auctionManager);
    }

    interface c {
        long d();
    }

    final String adUnit;
    private final Map<String, Boolean> instances;
    private final String auctionUrl;
    final c settings;
    final b listener;
    final TokenDataProvider tokenDataProvider = new TokenDataProvider();
    /**
     * Not final and may be null; AuctionListener then logs an error and sends nothing.
     */
    g auctionHandler = new g();
    /**
     * Accumulates every batch taken from j, so later requests carry all earlier history.
     */
    final h request = new h();
    /**
     * Pending entries; each AuctionTask run moves them into request and empties this list.
     */
    final List<String> j = new ArrayList<>();
    /**
     * Sent as sessionDepth with each auction request; starts at 1.
     */
    int sessionDepth = 1;
    /**
     * Epoch milliseconds of the last auction start, 0 until then; e.g. d()=60000 and k=0 give a
     * hugely negative wait, so the first run starts at once.
     */
    long k;
    State state = State.READY_TO_LOAD;

    L(String adUnit, Map<String, Boolean> instances, String auctionUrl, c settings, b listener) {
        this.adUnit = adUnit;
        this.instances = instances;
        this.auctionUrl = auctionUrl;
        this.settings = settings;
        this.listener = listener;
    }

    void load() {
        // The thread is started whatever this compare-and-set returns.
        setState(State.LOADED, State.AUCTION);
        new Thread(new AuctionTask(this)).start();
    }

    Map<String, Boolean> getInstances() {
        return instances;
    }

    /**
     * Compare-and-set: writes to only when the current state equals from, and reports whether it
     * did; e.g. setState(AUCTION, LOADED) in READY_TO_LOAD returns false and changes nothing.
     */
    synchronized boolean setState(State from, State to) {
        if (state != from) {
            return false;
        }
        state = to;
        return true;
    }

    synchronized void setState(State to) {
        state = to;
    }

    void a(int eventId) {
        // Stamped just before the instances are split, so the next task's wait is measured from
        // here.
        k = new Date().getTime();
        logEvent(this, eventId, null);
    }

    static void logEvent(L auctionManager, int eventId, Object[][] data) {
        IronLog.INTERNAL.verbose(auctionManager.adUnit + " event " + eventId + " " + Arrays.deepToString(data));
    }

    static String getAuctionUrl(L auctionManager) {
        return auctionManager.auctionUrl;
    }

    static final class AuctionTask implements Runnable {
        final L auctionManager;

        AuctionTask(L manager) {
            this.auctionManager = manager;
        }

        @Override // java.lang.Runnable
        public final void run() {
            L manager = this.auctionManager;
            // Pending entries in j are handed to request and then cleared, so each batch is passed on only
            // once.
            if (!manager.j.isEmpty()) {
                manager.request.a(manager.j);
                manager.j.clear();
            }
            long auctionTime = manager.k;
            // E.g. d()=60000 and the last auction 10000 ms ago give 50000, so a retry is scheduled
            // 50 s out; at 60000 ms or more the result is 0 or less and the auction runs.
            long timeUntilNextAuction = manager.settings.d() - (new Date().getTime() - auctionTime);
            // Too soon since the last auction: retry later instead of starting one now
            if (timeUntilNextAuction > 0) {
                IronLog.INTERNAL.verbose("waiting before auction - timeToWaitBeforeAuction = " + timeUntilNextAuction);
                // Each wait creates a new Timer; RetryTask reruns the whole task, which recomputes
                // the wait and forwards any entries added to j meanwhile.
                new Timer().schedule(new RetryTask(manager), timeUntilNextAuction);
            } else {
                this.auctionManager.a(3500);
                // l calls AuctionListener before returning, so the request is sent on this thread.
                l.a(this.auctionManager.getInstances(), this.auctionManager.tokenDataProvider, new AuctionListener(this));
            }
        }
    }

    static final class AuctionListener implements l.a {
        private AuctionTask task;

        AuctionListener(AuctionTask task) {
            this.task = task;
        }

        @Override // com.ironsource.mediationsdk.l.a
        public final void a(Map<String, Object> map, List<String> list, StringBuilder sb) {
            IronLog.INTERNAL.verbose("auction waterfallString = " + sb);
            // E.g. an empty instances map lands here with both collections empty.
            if (map.size() == 0 && list.size() == 0) {
                L.logEvent(this.task.auctionManager, 3501, new Object[][]{new Object[]{"errorCode", 1005}, new Object[]{"duration", 0}});
                // If a state change from AUCTION to LOADED succeeds, an earlier load is kept and only
                // the listener is notified; otherwise the failure is reported and the state goes back to
                // READY_TO_LOAD.
                if (this.task.auctionManager.setState(L.State.AUCTION, L.State.LOADED)) {
                    this.task.auctionManager.listener.a(this.task.auctionManager);
                    return;
                }
                i.a().a(this.task.auctionManager.adUnit, new IronSourceError(1005, "No candidates available for auctioning"));
                L.logEvent(this.task.auctionManager, 3111, new Object[][]{new Object[]{"errorCode", 1005}});
                this.task.auctionManager.setState(L.State.READY_TO_LOAD);
                return;
            }
            L.logEvent(this.task.auctionManager, 3510, new Object[][]{new Object[]{"ext1", sb.toString()}});
            g handler = this.task.auctionManager.auctionHandler;
            if (handler != null) {
                Context context = ContextProvider.getInstance().getApplicationContext();
                h request = this.task.auctionManager.request;
                int depth = this.task.auctionManager.sessionDepth;
                // The handler field url is set before the request is sent, so the call uses the current
                // value.
                handler.url = L.getAuctionUrl(this.task.auctionManager);
                handler.a(context, map, list, request, depth);
                return;
            }
            IronLog.INTERNAL.error("mAuctionHandler is null");
        }
    }

    static final class RetryTask extends TimerTask {
        final L auctionManager;

        RetryTask(L manager) {
            this.auctionManager = manager;
        }

        @Override // java.util.TimerTask
        public final void run() {
            new AuctionTask(this.auctionManager).run();
        }
    }
}
