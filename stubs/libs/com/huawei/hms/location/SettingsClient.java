// Stand-in for Huawei HMS's SettingsClient (not served here): the location settings check answers from
// the Android LocationManager: it succeeds when the GPS or network provider is on, else it fails with a
// resolvable exception (status 6) that opens the system location settings.
package com.huawei.hms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ResolvableApiException;

public class SettingsClient {

    private static final int RESOLUTION_REQUIRED = 6;

    private final Context context;

    public SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && (isEnabled(locationManager, LocationManager.GPS_PROVIDER)
                || isEnabled(locationManager, LocationManager.NETWORK_PROVIDER))) {
            return Task.fromResult(new LocationSettingsResponse());
        }
        return Task.fromException(new ResolvableApiException(RESOLUTION_REQUIRED, "location is off",
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
    }

    private static boolean isEnabled(LocationManager locationManager, String provider) {
        try {
            return locationManager.isProviderEnabled(provider);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
