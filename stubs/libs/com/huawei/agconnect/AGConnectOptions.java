// Stand-in for Huawei AGConnect's options (not served here): values of the app's AppGallery Connect
// configuration, the file agconnect-services.json in the app's assets, looked up by a path such as
// "client/app_id"; null when the file or the value is absent.
package com.huawei.agconnect;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AGConnectOptions {

    private final JSONObject configuration;

    AGConnectOptions(Context context) {
        JSONObject read = null;
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            read = new JSONObject(bytes.toString(StandardCharsets.UTF_8.name()));
        } catch (IOException | JSONException e) {
            read = null;
        }
        configuration = read;
    }

    public String getString(String path) {
        if (configuration == null) {
            return null;
        }
        JSONObject node = configuration;
        String[] parts = path.split("/");
        for (int i = 0; i < parts.length - 1; i++) {
            node = node.optJSONObject(parts[i]);
            if (node == null) {
                return null;
            }
        }
        Object value = node.opt(parts[parts.length - 1]);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }
}
