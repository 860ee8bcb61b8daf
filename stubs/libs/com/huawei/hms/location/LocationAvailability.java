// Stand-in for Huawei HMS's LocationAvailability (not served here): whether locations can be had.
package com.huawei.hms.location;

public class LocationAvailability {

    private final boolean locationAvailable;

    LocationAvailability(boolean locationAvailable) {
        this.locationAvailable = locationAvailable;
    }

    public boolean isLocationAvailable() {
        return locationAvailable;
    }
}
