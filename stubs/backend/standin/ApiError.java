// Stand-in back end for the tests and the start command (not the airline's server): an error answer in the
// app's error format, thrown by a handler and written by BackendServer.
package standin;

import com.google.gson.JsonArray;

final class ApiError extends Exception {

    final int status;
    final String code;
    /** A body sent as it is instead of the error list (e.g. the "null" of an unknown e-mail address). */
    private final String rawBody;

    ApiError(int status, String code, String message) {
        super(message);
        this.status = status;
        this.code = code;
        this.rawBody = null;
    }

    ApiError(int status, String rawBody) {
        super(rawBody);
        this.status = status;
        this.code = "";
        this.rawBody = rawBody;
    }

    static ApiError tokenTimeout() {
        return new ApiError(401, "core:Token:Timeout", "The session token is unknown or has expired.");
    }

    static ApiError invalidKey(String what) {
        return new ApiError(400, "nsk:Exceptions:InvalidKey", "Unknown " + what + ".");
    }

    static ApiError noBooking() {
        return new ApiError(400, "nsk:Booking:NoBookingInState", "There is no booking in the session.");
    }

    /**
     * The dotREZ error list the app reads: [{dotrezAPI:{dotrezErrors:{errors:[{code, message}]}}}]. The error
     * carries "code" (read by ResponseParser.errorResponse) and "Code" (read by ResponseParser.tokenErrorResponse).
     */
    String text() {
        return rawBody != null ? rawBody : body().toString();
    }

    JsonArray body() {
        return Json.arr(Json.obj(
                "message", getMessage(),
                "dotrezAPI", Json.obj("dotrezErrors", Json.obj("errors", Json.arr(
                        Json.obj("code", code, "Code", code, "message", getMessage()))))));
    }
}
