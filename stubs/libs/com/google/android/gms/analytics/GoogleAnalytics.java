// Stand-in for the legacy Google Analytics GoogleAnalytics class (the served artifact holds no
// classes): makes trackers for a tracking id, each carrying this installation's client id (a random
// id kept in the app's preferences); nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final String clientId;

    private GoogleAnalytics(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("google_analytics", Context.MODE_PRIVATE);
        String stored = preferences.getString("client_id", null);
        if (stored == null) {
            stored = UUID.randomUUID().toString();
            preferences.edit().putString("client_id", stored).apply();
        }
        clientId = stored;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId, clientId);
    }
}
