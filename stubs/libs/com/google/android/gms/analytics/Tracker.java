// Stand-in for the legacy Google Analytics Tracker (the served artifact holds no classes): holds its
// parameters, "&tid" (tracking id) and "&cid" (client id); nothing is sent.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final Map<String, String> parameters = new HashMap<>();

    Tracker(String trackingId, String clientId) {
        parameters.put("&tid", trackingId);
        parameters.put("&cid", clientId);
    }

    public String get(String key) {
        return parameters.get(key);
    }
}
