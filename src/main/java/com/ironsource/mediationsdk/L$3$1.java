package com.ironsource.mediationsdk;

import android.content.Context;

import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.List;
import java.util.Map;

final class L$3$1 implements l.a {
    private L$3 task;

    L$3$1(L$3 o) {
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
