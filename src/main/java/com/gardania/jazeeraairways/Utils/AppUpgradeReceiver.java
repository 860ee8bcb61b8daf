/*
 * Receives a package broadcast and, when its data URI names this app's own package, sets the
 * MoEngage app status to UPDATE.
 */
package com.gardania.jazeeraairways.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.moengage.core.model.AppStatus;

public class AppUpgradeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getData().toString();
        // The data URI text has the form "package:" plus a package name, so the call runs only for
        // this app.
        if (packageName.equals("package:" + context.getPackageName())) {
            MoEAnalyticsHelper.INSTANCE.setAppStatus(context, AppStatus.UPDATE);
        }
    }
}
