/*
 * Reads the app id from the AGConnect services config and asks HmsInstanceId for a push token with
 * scope "HCM". An ApiException from that request is printed and the run ends.
 */
package com.gardania.jazeeraairways.Activities;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

/**
 * Requests an HMS push token for this app.
 */
class SplashScreen1HmsTokenTask implements Runnable
{
    SplashScreen1HmsTokenTask(SplashScreen1 activity) {this.activity = activity;}

    final SplashScreen1 activity;

    @Override
    public void run() {
        String appId = AGConnectServicesConfig.fromContext(activity).getString("client/app_id");
        String token = null;
        try {
            String tokenScope = "HCM";
            token = HmsInstanceId.getInstance(activity).getToken(appId, tokenScope);
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }
}
