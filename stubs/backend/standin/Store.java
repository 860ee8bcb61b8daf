// Stand-in back end for the tests and the start command (not the airline's server): what earlier requests
// left with it — sessions (tokens), user accounts made by registration, committed bookings by record locator,
// the partners' quotes, offers and orders.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {

    /** A user account: its credentials and the person the app registers and edits. */
    static final class Account {
        final String username;
        String password;
        /** A password issued by GET_FORGOTPASSWORD, accepted once by GET_CHANGEPASSWORD. */
        String temporaryPassword;
        final String customerNumber;
        /** The dotREZ person: name, details, emailAddresses, phoneNumbers, addresses, travelDocuments, storedPayments. */
        final JsonObject person;
        /** Saved travellers (the app's GET_SAVE_PASSENGER entries). */
        final JsonArray travellers = new JsonArray();

        Account(String username, String password, String customerNumber, JsonObject person) {
            this.username = username;
            this.password = password;
            this.customerNumber = customerNumber;
            this.person = person;
        }

        /** A Savers Club member: its user name is one of standin.saversClubMembers (comma-separated). */
        boolean saversClubMember() {
            return List.of(System.getProperty("standin.saversClubMembers", "").trim().toLowerCase().split("\\s*,\\s*")).contains(username);
        }
    }

    final Catalog catalog = new Catalog();
    final Flights flights = new Flights(catalog);
    final Map<String, Session> sessions = new LinkedHashMap<>();
    /** Accounts by user name (an e-mail address), compared without case. */
    final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Committed bookings by record locator. */
    final Map<String, Bookings.Booking> bookings = new LinkedHashMap<>();
    /** App feedback, kept as it was sent. */
    final List<JsonObject> feedback = new ArrayList<>();
    /** Insurance quotes and policies by quote id, policy id or policy number. */
    final Map<String, JsonObject> policies = new LinkedHashMap<>();
    /** The partners' records by id: carbon offset quotes, protection offers, add-on product offers and orders. */
    final Map<String, JsonObject> partners = new LinkedHashMap<>();
    /** What has been paid with each voucher, by reference code. */
    final Map<String, Double> voucherUsed = new LinkedHashMap<>();
    /** Card payments waiting for the issuer's 3-D Secure answer, by transaction key. */
    final Map<String, JsonObject> cardChecks = new LinkedHashMap<>();
    private long sequence = 1000;

    /** A new key, unique within this server's life. */
    String key(String prefix) {
        return prefix + (++sequence);
    }

    /** A six-character record locator not used yet. */
    String recordLocator() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        String locator;
        do {
            long value = ++sequence * 7919L + 104729L;
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                text.append(letters.charAt((int) (value % letters.length())));
                value /= letters.length();
            }
            locator = text.toString();
        } while (bookings.containsKey(locator));
        return locator;
    }

    Session newSession(Account account) {
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""), account);
        sessions.put(session.token, session);
        return session;
    }

    /** The live session of a token; an unknown token or one idle past standin.sessionSeconds is refused. */
    Session session(String token) throws ApiError {
        Session session = token == null ? null : sessions.get(token.trim());
        long idleLimit = Long.getLong("standin.sessionSeconds", 1200) * 1000;
        if (session == null || System.currentTimeMillis() - session.lastUsed > idleLimit) {
            throw ApiError.tokenTimeout();
        }
        session.lastUsed = System.currentTimeMillis();
        return session;
    }

    /** Seats sold on a flight in a fare family (or in all, for null) by the committed bookings. */
    int sold(Flights.Flight flight, String productClass) {
        int sold = 0;
        for (Bookings.Booking booking : bookings.values()) {
            if (!"Closed".equals(booking.status)) {
                for (Bookings.Journey journey : booking.journeys) {
                    if (journey.flight.journeyKey().equals(flight.journeyKey())
                            && (productClass == null || journey.fareClass.productClass.equals(productClass))) {
                        sold += booking.passengers.size();
                    }
                }
            }
        }
        return sold;
    }

    Account account(String username) {
        return username == null ? null : accounts.get(username.trim().toLowerCase());
    }
}
