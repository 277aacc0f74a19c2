/*
 * Splits instances by their flag: true entries become bidders keyed by name with token data, false
 * entries join the waterfall, and each name is appended to a string with a trailing comma. The
 * listener is then called synchronously with all three results.
 */
package com.ironsource.mediationsdk;

import com.ironsource.environment.token.TokenDataProvider;
import com.ironsource.mediationsdk.logger.IronLog;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class l {
    interface a {
        void a(Map<String, Object> map, List<String> list, StringBuilder sb);
    }

    static void a(Map<String, Boolean> instances, TokenDataProvider tokenDataProvider, a listener) {
        Map<String, Object> bidders = new HashMap<>();
        List<String> waterfall = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        try {
            for (Map.Entry<String, Boolean> instance : instances.entrySet()) {
                if (instance.getValue()) {
                    bidders.put(instance.getKey(), tokenDataProvider.getTokenData());
                } else {
                    waterfall.add(instance.getKey());
                }
                // E.g. instances a and b give "a,b," in the map's iteration order.
                names.append(instance.getKey()).append(',');
            }
        } catch (JSONException e) {
            IronLog.INTERNAL.error(e.toString());
        }
        listener.a(bidders, waterfall, names);
    }
}
