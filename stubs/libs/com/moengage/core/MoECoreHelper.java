// Stand-in for MoEngage's MoECoreHelper (the SDK is not served here): a logout forgets the user
// attributes the analytics stand-in holds.
package com.moengage.core;

import android.content.Context;

import com.moengage.core.analytics.MoEAnalyticsHelper;

public final class MoECoreHelper {

    public static final MoECoreHelper INSTANCE = new MoECoreHelper();

    private MoECoreHelper() {
    }

    public void logoutUser(Context context) {
        // Only the attributes are cleared; events and app status stay.
        MoEAnalyticsHelper.INSTANCE.clearUser();
    }
}
