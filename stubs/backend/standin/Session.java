// Stand-in back end for the tests and the start command (not the airline's server): one session, named by
// the token the app sends in its authorization header, with its user (null for a guest) and its booking in
// state (being sold, or retrieved for managing or check-in).
package standin;

final class Session {

    final String token;
    Store.Account account;
    Bookings.Booking booking;
    long lastUsed = System.currentTimeMillis();

    Session(String token, Store.Account account) {
        this.token = token;
        this.account = account;
    }

    /** The dotREZ role: WWWA for a guest, WWWC for a Savers Club member, WWWM for another logged-in user. */
    String roleCode() {
        return account == null ? "WWWA" : account.saversClubMember() ? "WWWC" : "WWWM";
    }
}
