// Stand-in for Huawei HMS's HuaweiApiAvailability (not served here): reports whether HMS Core (package
// com.huawei.hwid) is installed: 0 when it is, 1 (service missing) when not.
package com.huawei.hms.api;

import android.content.Context;
import android.content.pm.PackageManager;

public class HuaweiApiAvailability {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability instance = new HuaweiApiAvailability();

    private HuaweiApiAvailability() {
    }

    public static HuaweiApiAvailability getInstance() {
        return instance;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        try {
            // Only the package's presence is checked; HMS's version also answers
            // SERVICE_VERSION_UPDATE_REQUIRED when HMS Core is too old.
            context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            return SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
    }
}
