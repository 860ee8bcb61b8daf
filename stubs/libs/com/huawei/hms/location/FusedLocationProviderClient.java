// Stand-in for Huawei HMS's FusedLocationProviderClient (not served here): answers from the Android
// LocationManager. Without a location permission the request fails; with one, the callback gets at
// once what the LocationManager already knows (its last known locations, possibly none), then each
// update of the enabled providers, until the updates are removed.
package com.huawei.hms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {

    private static final int NO_PERMISSION = 10803;
    private static final int NO_PROVIDER = 10802;
    private static final long UPDATE_INTERVAL_MS = 10_000;

    private final Context context;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /**
     * The request's interval and priority are ignored: every enabled provider except passive is
     * asked every UPDATE_INTERVAL_MS with no minimum distance, so the callback gets each
     * provider's fixes unfused, unlike HMS.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Task.fromException(new ApiException(NO_PERMISSION, "no location permission"));
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (locationManager != null) {
            for (String provider : locationManager.getProviders(true)) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    providers.add(provider);
                }
            }
        }
        if (providers.isEmpty()) {
            return Task.fromException(new ApiException(NO_PROVIDER, "no location provider is on"));
        }
        Handler handler = new Handler(looper);
        LocationListener listener = location -> callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        removeLocationUpdates(callback);
        synchronized (listeners) {
            listeners.put(callback, listener);
        }
        List<Location> known = new ArrayList<>();
        for (String provider : providers) {
            locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0f, listener, looper);
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                known.add(last);
            }
        }
        // This first result holds every provider's last known location, possibly several or none,
        // rather than one fused fix.
        handler.post(() -> {
            synchronized (listeners) {
                if (listeners.get(callback) != listener) {
                    return;
                }
            }
            callback.onLocationAvailability(new LocationAvailability(true));
            callback.onLocationResult(new LocationResult(known));
        });
        return Task.fromResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            locationManager.removeUpdates(listener);
        }
        return Task.fromResult(null);
    }
}
