/*
 * Turns one call from a screen into one Volley request and sends its outcome to the caller's
 * listener. The three public entry points only turn the body into text and choose whether a JSON
 * object may count as success. They then share send, which checks connectivity, reads the saved
 * token, builds a JsonBodyRequest and queues it under apiTag. JsonBodyRequest checks the shape of
 * the answer's JSON before success is delivered, and every failure, including a wrong shape, goes
 * through errorMessage. One shared instance is created on first use and holds no state.
 */
package com.gardania.jazeeraairways.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Sends the app's calls to the back end with Volley, through the queue of AppController. The
 * method comes in any case ("Get", "POST", "Delete", ...), the saved token (TokenPref / token)
 * goes in the authorization header, and the answer comes back to the listener with the caller's
 * apiTag: the body to onSuccessResponse; to onError the message that ResponseParser makes of an
 * error body for the screenTag, "ParseError" when a 2xx body is not the JSON expected, or the
 * network_error / request_timeout text when the back end could not be reached.
 */
public class APIRequestResponse {

    private static final String TAG = "APIRequestResponse";
    private static final int TIMEOUT_MS = 10000;

    private static APIRequestResponse instance;

    private APIRequestResponse() {
    }

    /**
     * Created on the first call and reused after that.
     */
    public static APIRequestResponse Instance() {
        if (instance == null) {
            instance = new APIRequestResponse();
        }
        return instance;
    }

    /** A call whose answer is a JSON object (some of these end points answer with an array). */
    public void getPostAPIJSONObjectResp(String url, JSONObject body, String method, Context context,
                                         APIClientListener listener, String screenTag, String apiTag) {
        // With arrayExpected false, both an object and an array count as success, so a body of
        // "[...]" from these end points is still delivered.
        send(url, body == null ? null : body.toString(), method, context, listener, screenTag, apiTag, false);
    }

    /** A call with an object body (or none) whose answer is a JSON array. */
    public void getJsonArrayResponse(String url, JSONObject body, String method, Context context,
                                     APIClientListener listener, String screenTag, String apiTag) {
        send(url, body == null ? null : body.toString(), method, context, listener, screenTag, apiTag, true);
    }

    /** A call with an array body (or none) whose answer is a JSON array. */
    public void getAPIJSONArrayResp(String url, JSONArray body, String method, Context context,
                                    APIClientListener listener, String screenTag, String apiTag) {
        send(url, body == null ? null : body.toString(), method, context, listener, screenTag, apiTag, true);
    }

    private void send(String url, String body, String method, final Context context, final APIClientListener listener,
                      final String screenTag, final String apiTag, boolean arrayExpected) {
        if (!NetworkUtils.checkInternetConnection(context)) {
            // Answered later on the main thread, as an answer from the network would be.
            final String message = context.getString(R.string.network_error);
            // Posting rather than calling directly means the listener never runs inside the
            // caller's own call to send.
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(message, apiTag));
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("TokenPref", Context.MODE_PRIVATE);
        // The value is null when no token has been saved, and then the request goes out with no
        // authorization header.
        String token = preferences.getString("token", null);
        // For example "a/list?name=Al Ali" becomes "a/list?name=Al%20Ali"; other characters are
        // left as they are.
        String requestUrl = encodeSpaces(url);
        Utils.e(TAG, screenTag + " " + apiTag + " " + method + " " + requestUrl + " " + body);

        JsonBodyRequest request = new JsonBodyRequest(httpMethod(method), requestUrl, body, token, arrayExpected,
                response -> {
                    Utils.e(TAG, apiTag + " response: " + response);
                    listener.onSuccessResponse(response, apiTag);
                },
                error -> {
                    String message = errorMessage(error, context, screenTag);
                    Utils.e(TAG, apiTag + " error: " + message);
                    listener.onError(message, apiTag);
                });
        // Zero retries with a 10000 ms timeout means a single attempt; if no answer comes within
        // 10 s, a TimeoutError follows and the caller gets request_timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is turned off, so every call reaches the back end.
        request.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(request, apiTag);
    }

    private static int httpMethod(String method) {
        // A null method becomes "", and a fixed locale keeps the matching the same whatever the
        // device language is. For example "Delete" becomes "DELETE" and maps to
        // Request.Method.DELETE.
        switch (method == null ? "" : method.toUpperCase(Locale.ENGLISH)) {
            case "POST":
                return Request.Method.POST;
            case "PUT":
                return Request.Method.PUT;
            case "DELETE":
                return Request.Method.DELETE;
            // Any other name, "PATCH" for instance, is sent as GET.
            default:
                return Request.Method.GET;
        }
    }

    /** Spaces in an address (from names and dates that callers append) are sent encoded. */
    private static String encodeSpaces(String url) {
        return url.replace(" ", "%20");
    }

    private static String errorMessage(VolleyError error, Context context, String screenTag) {
        if (error instanceof TimeoutError) {
            return context.getString(R.string.request_timeout);
        }
        if (error instanceof ParseError) {
            return "ParseError";
        }
        NetworkResponse response = error.networkResponse;
        // No response means no HTTP answer arrived at all, so it is reported as a network error.
        if (response == null) {
            return context.getString(R.string.network_error);
        }
        // Missing data is read as an empty body, which goes to the parser as "".
        String body = new String(response.data == null ? new byte[0] : response.data, charset(response));
        String message = ResponseParser.Instance().errorResponse(body, context, screenTag);
        // If the parser produces no message, the raw error body is shown instead.
        return message == null ? body : message;
    }

    private static Charset charset(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header and defaults to UTF-8. A name that
            // Charset.forName cannot use throws, and the catch below falls back to UTF-8.
            return Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (RuntimeException e) {
            return StandardCharsets.UTF_8;
        }
    }

    /** A request with a JSON body whose answer is handed on as text once it is seen to be JSON. */
    private static class JsonBodyRequest extends Request<String> {

        private final String body;
        private final String token;
        /**
         * When true, only an array answer counts as success; when false, an object or an array
         * does.
         */
        private final boolean arrayExpected;
        private final Response.Listener<String> listener;

        JsonBodyRequest(int method, String url, String body, String token, boolean arrayExpected,
                        Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.body = body;
            this.token = token;
            this.arrayExpected = arrayExpected;
            this.listener = listener;
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<>();
            if (token != null) {
                headers.put("authorization", token);
            }
            return headers;
        }

        @Override
        public String getBodyContentType() {
            return "application/json; charset=utf-8";
        }

        @Override
        public byte[] getBody() {
            // A null body means nothing is written, as in a GET that has no payload.
            return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            String text = new String(response.data, charset(response));
            try {
                // Text that is not JSON, an empty answer for example, throws JSONException and
                // becomes a ParseError.
                Object json = new JSONTokener(text).nextValue();
                // Tracing the check: "[]" succeeds either way, "{}" succeeds only when
                // arrayExpected is false, and a bare string or number always fails.
                if (json instanceof JSONArray || (!arrayExpected && json instanceof JSONObject)) {
                    // The original text is passed on unchanged, not the parsed value, so listeners
                    // parse it again themselves.
                    return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
                }
                return Response.error(new ParseError(response));
            } catch (JSONException e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(String response) {
            // Hands the checked text to the success lambda built in send.
            listener.onResponse(response);
        }
    }
}
