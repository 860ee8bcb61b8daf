// Stand-in for Huawei HMS's LocationSettingsRequest (not served here): a request to check the location
// settings. The stand-in SettingsClient checks the providers whatever requests were added, so none are
// kept.
package com.huawei.hms.location;

public class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
