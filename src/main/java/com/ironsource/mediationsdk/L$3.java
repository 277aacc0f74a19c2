package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.logger.IronLog;

import java.util.Date;
import java.util.Timer;

final class L$3 implements Runnable {
    final L auctionManager;

    L$3(L ar) {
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
            new Timer().schedule(new L$4(ar), timeUntilNextAuction);
        } else {
            // Reached only when no wait was scheduled, so an auction starts at most once per run.
            this.auctionManager.a(3500);
            l.a(this.auctionManager.e(), this.auctionManager.g_5, new L$3$1(this));
        }
    }
}
