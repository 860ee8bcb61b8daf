// Stand-in for Huawei HMS's LocationSettingsResponse (not served here): the answer of a successful
// settings check (a location provider is on).
package com.huawei.hms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
