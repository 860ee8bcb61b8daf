/*
 * Provides device and service checks that gate Push Kit token registration.
 */
package com.moengage.hms.pushkit.internal

import android.content.Context
import com.huawei.hms.api.HuaweiApiAvailability
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils

private const val TAG = MODULE_TAG + "Utils"

/**
 * The comparison is exact, so a manufacturer string in other casing returns false.
 */
internal fun isHuaweiDevice(): Boolean = MoEUtils.deviceManufacturer() == "HUAWEI"

internal fun isHuaweiMobileServicesAvailable(context: Context): Boolean {
    var resultCode = -1
    try {
        // check if hmsCore is enabled or not
        resultCode =
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)
    } catch (e: Exception) {
        Logger.print(1, e) { "$TAG isHuaweiMobileServicesAvailable() : " }
    }
    Logger.print { "$TAG isHuaweiMobileServicesAvailable() : Response Code: $resultCode" }
    // resultCode stays -1 when the availability call throws, so an exception yields false; only
    // codes 0 and 2 count as available.
    return resultCode == 0 || resultCode == 2
}
