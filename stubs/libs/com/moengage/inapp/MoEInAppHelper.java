// Stand-in for MoEngage's in-app module (the SDK is not served here): in-app campaigns come from the
// MoEngage server, which is not reached, so there is never one to show.
package com.moengage.inapp;

import android.content.Context;

import com.moengage.core.internal.logger.Logger;

public final class MoEInAppHelper {

    private static final MoEInAppHelper instance = new MoEInAppHelper();

    private MoEInAppHelper() {
    }

    public static MoEInAppHelper getInstance() {
        return instance;
    }

    public void showInApp(Context context) {
        Logger.Companion.print(Logger.LEVEL_DEBUG, null, () -> "MoEInAppHelper showInApp() : no campaign to show");
    }
}
