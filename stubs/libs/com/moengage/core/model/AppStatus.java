// Stand-in for MoEngage's AppStatus (the SDK is not served here): whether the app was installed or updated.
package com.moengage.core.model;

public enum AppStatus {
    INSTALL,
    UPDATE
}
