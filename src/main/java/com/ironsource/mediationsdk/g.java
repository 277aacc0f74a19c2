/*
 * Sends one auction request by building a JSON body with bidders, waterfall, the accumulated
 * request history and sessionDepth. The body is written as UTF-8 to url, and the response input
 * stream is then opened so the call waits for the server's reply. Any exception, including one
 * from a null or malformed url, is logged and not rethrown.
 */
package com.ironsource.mediationsdk;

import android.content.Context;

import com.ironsource.mediationsdk.logger.IronLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class g {
    /**
     * Set by AuctionListener immediately before each call to a.
     */
    String url;

    void a(Context context, Map<String, Object> map, List<String> list, h request, int depth) {
        try {
            JSONObject body = new JSONObject()
                    .put("bidders", new JSONObject(map))
                    .put("waterfall", new JSONArray(list))
                    .put("history", new JSONArray(request))
                    .put("sessionDepth", depth);
            URLConnection connection = new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            connection.getInputStream().close();
        } catch (Exception e) {
            IronLog.INTERNAL.error(e.toString());
        }
    }
}
