package com.ironsource.mediationsdk;

import java.util.TimerTask;

final class L$4 extends TimerTask {
    final L auctionManager;

    L$4(L ar) {
        this.auctionManager = ar;
    }

    @Override // java.util.TimerTask
    public final void run() {
        new L$3(this.auctionManager).run();
    }
}
