// Stand-in for MoEngage's CoreInternalHelper (the SDK is not served here): a push token registration
// is only logged on the instance's logger; there is no MoEngage server to send it to.
package com.moengage.core.internal;

import android.content.Context;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.PushTokenType;
import com.moengage.core.internal.model.SdkInstance;

public final class CoreInternalHelper {

    private CoreInternalHelper() {
    }

    public static void registerPushToken(Context context, SdkInstance sdkInstance, PushTokenType tokenType) {
        sdkInstance.getLogger().log(Logger.LEVEL_INFO, null,
                () -> "CoreInternalHelper registerPushToken() : " + tokenType + " token kept, not sent");
    }
}
