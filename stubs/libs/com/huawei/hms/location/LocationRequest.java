// Stand-in for Huawei HMS's LocationRequest (not served here): a request for location updates. The code
// only names the type; the stand-in client asks the Android LocationManager at a fixed interval.
package com.huawei.hms.location;

/**
 * Empty, unlike HMS's LocationRequest, which has setters such as setInterval and setPriority.
 */
public class LocationRequest {
}
