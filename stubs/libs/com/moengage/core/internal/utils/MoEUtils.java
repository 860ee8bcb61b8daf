// Stand-in for MoEngage's MoEUtils (the SDK is not served here): the device manufacturer, and a push
// payload (JSON) turned into Intent extras.
package com.moengage.core.internal.utils;

import android.os.Build;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.Iterator;

public final class MoEUtils {

    private MoEUtils() {
    }

    public static String deviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /** Each key of the object becomes a String extra (nested objects and arrays as their JSON text). */
    public static Bundle convertJsonToBundle(JSONObject json) {
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value != null && value != JSONObject.NULL) {
                bundle.putString(key, value.toString());
            }
        }
        return bundle;
    }
}
