/*
 * Application class that initialises Firebase, loads the two shared fonts into static fields and
 * keeps one Volley RequestQueue for the whole app, created lazily. onCreate stores the instance,
 * so getInstance returns null until the platform has created the application. Requests go through
 * addToRequestQueue, which tags them and hands them to the queue. The queue's network layer is
 * BodyHurlStack, which sends a DELETE together with its body and leaves every other request to
 * HurlStack.
 */
package com.gardania.jazeeraairways.network;

import android.app.Application;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: holds the one Volley request queue of the app and the two fonts that the
 * screens set on their texts (assets/fonts/j9_regular.ttf and j9_medium.ttf).
 */
public class AppController extends Application {

    /**
     * Default tag for requests added without one; it is the simple class name.
     */
    private static final String TAG = AppController.class.getSimpleName();

    public static Typeface regularFont;
    public static Typeface mediumFont;

    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first in onCreate so that getInstance already works for code run during the rest of
        // startup.
        mInstance = this;
        FirebaseApp.initializeApp(this);
        loadFonts();
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * Loads the two fonts once; later calls keep the loaded ones.
     */
    public void loadFonts() {
        if (regularFont == null) {
            regularFont = Typeface.createFromAsset(getAssets(), "fonts/j9_regular.ttf");
        }
        if (mediumFont == null) {
            mediumFont = Typeface.createFromAsset(getAssets(), "fonts/j9_medium.ttf");
        }
    }

    /**
     * Made on the first request rather than in onCreate, from the application context, so the
     * queue never holds an activity.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new BodyHurlStack());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to TAG, so all untagged requests share one tag.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    /**
     * HurlStack leaves out the body of a DELETE, and the back end reads from that body which
     * keys (ssrs, fees, journeys) to delete, so a DELETE that has a body is sent here with it.
     */
    private static class BodyHurlStack extends HurlStack {

        @Override
        public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
                throws IOException, AuthFailureError {
            // Only a DELETE with a non-null body takes the custom path; a GET, or a DELETE whose
            // getBody returns null, goes straight to HurlStack.
            byte[] body = request.getMethod() == Request.Method.DELETE ? request.getBody() : null;
            if (body == null) {
                return super.executeRequest(request, additionalHeaders);
            }
            HttpURLConnection connection = createConnection(new URL(request.getUrl()));
            int timeoutMs = request.getTimeoutMs();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            // Request headers are put after additionalHeaders, so when a key is in both, the
            // request's own value wins.
            Map<String, String> headers = new HashMap<>(additionalHeaders);
            headers.putAll(request.getHeaders());
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            connection.setRequestMethod("DELETE");
            connection.setDoOutput(true);
            // Set after the header loop, so the body's content type replaces any Content-Type that
            // came in the headers.
            connection.setRequestProperty("Content-Type", request.getBodyContentType());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int statusCode = connection.getResponseCode();
            // getResponseCode returns -1 when the reply is not valid HTTP; that is treated as an
            // I/O failure, as HurlStack does.
            if (statusCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            List<Header> responseHeaders = new ArrayList<>();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                // The status line comes back under a null key and is left out of the headers.
                if (entry.getKey() != null) {
                    for (String value : entry.getValue()) {
                        responseHeaders.add(new Header(entry.getKey(), value));
                    }
                }
            }
            // A status of 400 or higher is read from the error stream, which is null when the
            // server sent no body.
            InputStream stream = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (stream == null) {
                // With no body to read, the connection is closed here and a response with headers
                // only is returned.
                connection.disconnect();
                return new HttpResponse(statusCode, responseHeaders);
            }
            // The connection stays open so that Volley can read the body from the stream; the
            // content length is -1 when the server gave none.
            return new HttpResponse(statusCode, responseHeaders, connection.getContentLength(), stream);
        }
    }
}
