// Stand-in back end for the tests and the start command (not the airline's server): one request as a
// handler sees it (method, path suffix, query, JSON body, session token) with the stand-in's state.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Call {

    final String method;
    /** The part of the path after the matched route, e.g. "Android" for getMealsItems + "Android". */
    final String suffix;
    final Map<String, String> query;
    final JsonElement body;
    final String token;
    final String remoteAddress;
    final Store store;

    Call(String method, String suffix, Map<String, String> query, JsonElement body, String token, String remoteAddress,
         Store store) {
        this.method = method;
        this.suffix = suffix;
        this.query = query;
        this.body = body;
        this.token = token;
        this.remoteAddress = remoteAddress;
        this.store = store;
    }

    /** A query parameter (names compared without case), or "". */
    String q(String name) {
        String value = query.get(name);
        return value == null ? "" : value;
    }

    JsonObject obj() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    JsonArray list() {
        return body != null && body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
    }

    /** The live session named by the authorization header; an unknown or expired token is refused. */
    Session session() throws ApiError {
        return store.session(token);
    }

    /** The session's booking in state (sold or retrieved); refused when there is none. */
    Bookings.Booking booking() throws ApiError {
        Session session = session();
        if (session.booking == null) {
            throw ApiError.noBooking();
        }
        return session.booking;
    }

    /** The committed booking of a record locator, or else the session's booking in state. */
    Bookings.Booking booking(String recordLocator) throws ApiError {
        Bookings.Booking committed = store.bookings.get(recordLocator.toUpperCase());
        return committed != null ? committed : booking();
    }

    /** The logged-in account of the session; a guest session gets the dotREZ "not logged in" error. */
    Store.Account account() throws ApiError {
        Session session = session();
        if (session.account == null) {
            throw new ApiError(403, "nsk-server:AgentNotFound", "The session has no logged-in user.");
        }
        return session.account;
    }
}
