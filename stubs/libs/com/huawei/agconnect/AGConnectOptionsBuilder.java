// Stand-in for Huawei AGConnect's AGConnectOptionsBuilder (not served here): builds the options read
// from the app's agconnect-services.json.
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectOptionsBuilder {

    public AGConnectOptions build(Context context) {
        return new AGConnectOptions(context);
    }
}
