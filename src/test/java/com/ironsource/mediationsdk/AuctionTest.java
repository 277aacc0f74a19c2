/*
 * Exercises the auction flow against a local HTTP server, then the empty-result path. The first
 * test checks that of two back-to-back AuctionTask runs only the first posts, carrying the pending
 * history, and the second defers to a timer. The second test checks that with no instances and
 * state AUCTION, the listener is told and the state becomes LOADED.
 */
package com.ironsource.mediationsdk;

import static org.junit.Assert.assertEquals;

import com.ironsource.environment.GlobalDataReader;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AuctionTest {
    @Test
    public void auctionSendsOneRequestThenWaits() throws Exception {
        // Copy-on-write list because the server handler adds from its own thread.
        List<String> bodies = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The body is recorded before responding, and g waits for the response, so it is in
            // the list once run returns.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            // Mixed case and a leading space are expected to arrive lowercased and trimmed in
            // bidder b's data.
            GlobalDataReader.globalData.put("md", new JSONObject().put("Do_Not_Sell", " TRUE"));
            String url = "http://localhost:" + server.getAddress().getPort();
            L manager = new L("Interstitial", Map.of("a", false, "b", true), url, () -> 60000, auctionManager -> { });
            manager.j.add("a shown");
            // k is still 0, so this run posts at once and moves "a shown" into the history.
            new L.AuctionTask(manager).run();
            // k was just stamped, so the wait is about 60000 ms and only a timer is scheduled,
            // adding no body.
            new L.AuctionTask(manager).run();
            assertEquals(List.of("{\"bidders\":{\"b\":{\"md\":{\"do_not_sell\":\"true\"}}},\"waterfall\":[\"a\"],"
                    + "\"history\":[\"a shown\"],\"sessionDepth\":1}"), bodies);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void noCandidatesKeepsTheEarlierLoad() {
        List<L> told = new ArrayList<>();
        // A null url is never used, because an empty instance map sends no request.
        L manager = new L("Interstitial", Map.of(), null, () -> 60000, told::add);
        manager.setState(L.State.AUCTION);
        new L.AuctionTask(manager).run();
        assertEquals(List.of(manager), told);
        assertEquals(L.State.LOADED, manager.state);
    }
}
