// Stand-in for Huawei HMS's LocationCallback (not served here): receives location results and
// availability changes from FusedLocationProviderClient.
package com.huawei.hms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }

    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }
}
