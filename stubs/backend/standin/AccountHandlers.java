// Stand-in back end for the tests and the start command (not the airline's server): sessions and user
// accounts — TOKEN (POST a new session as a guest or a user, PUT a login into the session, GET the session),
// registration, login checked against the registered accounts, profile, passwords, the profile's travel
// documents, saved travellers and stored cards.
package standin;

import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Binds each listed handler to a CONSTATNTS path and HTTP method on the BackendServer. A handler
 * works on the in-memory Store and its accounts, then either returns an answer built with Json.obj
 * or throws an ApiError carrying a status and an error code. The travelDocuments and
 * storedPayments arrays of an account's person object are edited in place and looked up by keys
 * from store.key. Saved travellers sit in a separate list and are looked up by id. A login changes
 * only the account of the caller's Session, so any booking already in it stays.
 */
final class AccountHandlers {

    private AccountHandlers() {
    }

    static void register(BackendServer server) {
        server.route(CONSTATNTS.TOKEN, "POST", AccountHandlers::newSession);
        server.route(CONSTATNTS.TOKEN, "PUT", AccountHandlers::login);
        server.route(CONSTATNTS.TOKEN, "GET", AccountHandlers::sessionInfo);
        server.route(CONSTATNTS.GET_REGISTER_USER, "POST", AccountHandlers::registerUser);
        server.route(CONSTATNTS.GET_USER_DETAILS, "GET", call -> userDetails(call.account()));
        server.route(CONSTATNTS.getSaversClubMemberDetails, "GET", AccountHandlers::saversClubMember);
        server.route(CONSTATNTS.UPDATE_USER_DETAILS, "PUT", AccountHandlers::updateUser);
        server.route(CONSTATNTS.EDIT_PHONE_NUMBER, "PUT", AccountHandlers::editPhone);
        server.route(CONSTATNTS.CHANGE_PASSWORD, "POST", AccountHandlers::changePassword);
        server.route(CONSTATNTS.GET_CHANGEPASSWORD, "POST", AccountHandlers::changePasswordWithCredentials);
        server.route(CONSTATNTS.GET_FORGOTPASSWORD, "POST", AccountHandlers::forgotPassword);
        server.route(CONSTATNTS.ADD_TRAVEL_DOCS, "POST", AccountHandlers::addTravelDocument);
        server.route(CONSTATNTS.EDIT_TRAVEL_DOCS, "PUT", AccountHandlers::editTravelDocument);
        server.route(CONSTATNTS.DELETE_TRAVEL_DOCS, "DELETE", AccountHandlers::deleteTravelDocument);
        server.route(CONSTATNTS.GET_SAVE_PASSENGER, "GET", AccountHandlers::travellers);
        server.route(CONSTATNTS.SAVE_PASSENGER, "POST", AccountHandlers::saveTraveller);
        server.route(CONSTATNTS.UPDATE_SAVE_PASSENGER, "PUT", AccountHandlers::updateTraveller);
        server.route(CONSTATNTS.DELETE_SAVE_PASSENGER, "DELETE", AccountHandlers::deleteTraveller);
        server.route(CONSTATNTS.RETRIEVE_CARD, "GET", AccountHandlers::storedCards);
        server.route(CONSTATNTS.EDIT_CARD, "PUT", AccountHandlers::editCard);
        server.route(CONSTATNTS.DELETE_CARD, "DELETE", AccountHandlers::deleteCard);
        server.route(CONSTATNTS.ADD_STORED_CARD, "POST", AccountHandlers::addCard);
    }

    /** The account named by the credentials, with the password checked; a guest has empty credentials. */
    private static Store.Account authenticate(Call call, JsonObject credentials) throws ApiError {
        String username = Json.str(credentials, "username");
        if (username.isEmpty()) {
            username = Json.str(credentials, "userName");
        }
        if (username.isEmpty()) {
            return null;
        }
        Store.Account account = call.store.account(username);
        if (account == null) {
            throw new ApiError(401, "nsk-server:AgentNotFound", "The user name is not registered.");
        }
        if (!account.password.equals(Json.str(credentials, "password"))) {
            throw new ApiError(401, "nsk-server:AgentAuthentication", "Password You Entered is Wrong");
        }
        return account;
    }

    /**
     * POST TOKEN: a new session, as a guest (?Type=Android, empty credentials) or as the user of the
     * credentials. The answer carries the app's minimum and maximum versions (standin.minVersion and
     * standin.maxVersion) and the version of the station data.
     */
    private static Object newSession(Call call) throws ApiError {
        Store.Account account = authenticate(call, Json.object(call.body, "credentials"));
        Session session = call.store.newSession(account);
        return tokenAnswer(call, session);
    }

    private static JsonObject tokenAnswer(Call call, Session session) {
        int minimum = Integer.getInteger("standin.minVersion", 1);
        int maximum = Integer.getInteger("standin.maxVersion", 1);
        return Json.obj("data", Json.obj(
                "token", session.token,
                "idleTimeoutInMinutes", Long.getLong("standin.sessionSeconds", 1200) / 60,
                "stationsVersion", String.valueOf(call.store.catalog.stations.size() * 100 + call.store.catalog.markets.size()),
                "appversion", Json.obj("android", Json.obj("minumum", minimum, "maximum", maximum))));
    }

    /** PUT TOKEN: the user of the credentials logs into the caller's session, keeping its booking. */
    private static Object login(Call call) throws ApiError {
        Session session = call.session();
        Store.Account account = authenticate(call, Json.object(call.body, "credentials"));
        if (account == null) {
            throw new ApiError(401, "nsk-server:AgentNotFound", "The user name is not registered.");
        }
        session.account = account;
        return tokenAnswer(call, session);
    }

    /** GET TOKEN: the session's identity and role (WWWA guest, WWWC Savers Club member, WWWM other logged-in user). */
    private static Object sessionInfo(Call call) throws ApiError {
        Session session = call.session();
        JsonObject role = Json.obj("roleCode", session.roleCode(), "name", session.account == null ? "Guest" : "Member");
        return Json.obj("data", Json.obj(
                "identity", Json.obj("userKey", session.account == null ? "" : session.account.customerNumber,
                        "personKey", session.account == null ? "" : session.account.customerNumber,
                        "domain", "WWW", "organization", ""),
                "defaultCultureCode", "en-US",
                "defaultCurrencyCode", "KWD",
                "type", session.account == null ? 0 : 1,
                "isPendingLogin", false,
                "isVirtual", false,
                "serverContext", Json.obj("token", session.token, "id", 1, "channel", 4, "locationCode", "", "systemName", 0),
                "roles", Json.obj("base", role, "acting", role, "inBaseRole", true),
                "hasBookingInState", session.booking != null));
    }

    /** A registration: a new account for an unused user name; refusals come as an "errors" list (HTTP 200). */
    private static Object registerUser(Call call) {
        JsonObject request = Json.object(call.body, "req");
        String username = Json.str(request, "username");
        String password = Json.str(request, "password");
        String error = null;
        if (username.isEmpty() || !username.contains("@")) {
            error = "nsk-server:Unknown";
        } else if (call.store.account(username) != null) {
            error = "nsk-server:AgentNameExists";
        } else if (password.length() < 8) {
            error = "nsk-server:PasswordPolicy";
        }
        if (error != null) {
            return Json.obj("errors", Json.arr(Json.obj("code", error, "message", error)));
        }
        JsonObject person = Json.object(request, "person").deepCopy();
        person.add("details", Json.object(person, "details")); // the profile the app reads always has its details
        Store.Account account = new Store.Account(username.trim().toLowerCase(), password, call.store.key(""), person);
        keyAll(call.store, Json.array(person, "phoneNumbers"), "personPhoneNumberKey", "PH");
        keyAll(call.store, Json.array(person, "addresses"), "personAddressKey", "AD");
        Json.object(person, "name").addProperty("personNameKey", call.store.key("N"));
        person.add("travelDocuments", new JsonArray());
        person.add("storedPayments", new JsonArray());
        call.store.accounts.put(account.username, account);
        return Json.obj("data", Json.obj("customerNumber", account.customerNumber, "username", account.username));
    }

    private static void keyAll(Store store, JsonArray items, String keyName, String prefix) {
        for (JsonElement item : items) {
            if (item.isJsonObject() && Json.str(item, keyName).isEmpty()) {
                item.getAsJsonObject().addProperty(keyName, store.key(prefix));
            }
        }
    }

    static JsonObject userDetails(Store.Account account) {
        JsonObject person = account.person.deepCopy();
        person.addProperty("customerNumber", account.customerNumber);
        return Json.obj("data", Json.obj("userPerson", person));
    }

    /**
     * A member (standin.saversClubMembers): role WWWC, the holder and the saved travellers as beneficiaries, and the
     * smallest plan that holds them (Single 1, Dual 2, Family A 4, Family B 6; yearly, renewed a year from today).
     * Another logged-in user gets an empty acting role and no plan.
     */
    private static Object saversClubMember(Call call) throws ApiError {
        Store.Account account = call.account();
        JsonObject name = Json.object(account.person, "name");
        JsonArray beneficiaries = Json.arr(
                Json.obj("id", account.customerNumber, "name", Json.obj("title", Json.str(name, "title"),
                        "firstName", Json.str(name, "first"), "lastName", Json.str(name, "last")),
                        "gender", Json.str(account.person, "details", "gender"),
                        "dateOfBirth", Json.str(account.person, "details", "dateOfBirth"),
                        "nationality", Json.str(account.person, "details", "nationality")));
        if (!account.saversClubMember()) {
            return Json.obj("userName", account.username, "actingRole", "", "plan", null, "beneficiaries", beneficiaries);
        }
        for (JsonElement traveller : account.travellers) {
            beneficiaries.add(Json.obj("id", Json.str(traveller, "id"), "name", Json.obj("title", Json.str(traveller, "title"),
                    "firstName", Json.str(traveller, "firstName"), "lastName", Json.str(traveller, "lastName")),
                    "gender", Json.str(traveller, "gender"), "dateOfBirth", Json.str(traveller, "dateOfBirth"),
                    "nationality", Json.str(traveller, "nationality")));
        }
        int[] sizes = {1, 2, 4, 6};
        int membership = 1;
        while (membership < sizes.length && sizes[membership - 1] < beneficiaries.size()) {
            membership++;
        }
        return Json.obj("userName", account.username, "actingRole", "WWWC", "beneficiaries", beneficiaries,
                "plan", Json.obj("membership", membership, "billingPeriod", 2, "maxBeneficiaries", sizes[membership - 1],
                        "planExpiry", LocalDate.now().plusYears(1) + "T00:00:00Z"));
    }

    /** UPDATE_USER_DETAILS: name, details and the address; answered with the updated person. */
    private static Object updateUser(Call call) throws ApiError {
        Store.Account account = call.account();
        JsonObject request = Json.object(call.body, "req");
        JsonObject name = Json.object(account.person, "name");
        for (String field : new String[]{"title", "first", "last", "suffix"}) {
            if (Json.at(request, "name", field).isJsonPrimitive()) {
                name.addProperty(field, Json.str(request, "name", field));
            }
        }
        JsonObject details = Json.object(account.person, "details");
        for (String field : new String[]{"dateOfBirth", "gender", "nationality", "residentCountry"}) {
            if (!Json.str(request, "details", field).isEmpty()) {
                details.addProperty(field, Json.str(request, "details", field));
            }
        }
        account.person.add("details", details);
        account.person.add("name", name);
        JsonObject addressRequest = Json.object(call.body, "addressRequest");
        String addressKey = Json.str(addressRequest, "personAddressKey");
        for (JsonElement address : Json.array(account.person, "addresses")) {
            if (addressKey.isEmpty() || addressKey.equals(Json.str(address, "personAddressKey"))) {
                for (var entry : Json.object(addressRequest, "request").entrySet()) {
                    address.getAsJsonObject().add(entry.getKey(), entry.getValue());
                }
            }
        }
        JsonObject person = userDetails(account).getAsJsonObject("data").getAsJsonObject("userPerson");
        return Json.obj("response", Json.arr(Json.obj("userEditDetails", Json.obj("data", Json.obj("userPersonSet", person)))));
    }

    private static Object editPhone(Call call) throws ApiError {
        Store.Account account = call.account();
        String key = Json.str(call.body, "personPhoneNumberKey");
        for (JsonElement phone : Json.array(account.person, "phoneNumbers")) {
            if (key.equals(Json.str(phone, "personPhoneNumberKey"))) {
                phone.getAsJsonObject().addProperty("number", Json.str(call.body, "request", "number"));
                return Json.obj("data", Json.obj("personPhoneNumberKey", key));
            }
        }
        throw ApiError.invalidKey("phone number");
    }

    /** CHANGE_PASSWORD (logged in): the current password must match. */
    private static Object changePassword(Call call) throws ApiError {
        Store.Account account = call.account();
        if (!account.password.equals(Json.str(call.body, "currentPassword"))) {
            throw new ApiError(400, "nsk-server:AgentAuthentication", "The current password is wrong.");
        }
        return setPassword(account, Json.str(call.body, "newPassword"),
                Json.obj("data", Json.obj("userChangePasswordv2", "true")));
    }

    /** GET_CHANGEPASSWORD (not logged in): credentials with the current or the temporary password. */
    private static Object changePasswordWithCredentials(Call call) throws ApiError {
        JsonObject credentials = Json.object(call.body, "credentials");
        Store.Account account = call.store.account(Json.str(credentials, "userName"));
        if (account == null) {
            throw new ApiError(400, "nsk:User:NotFound", "The user name is not registered.");
        }
        String given = Json.str(credentials, "password");
        if (!account.password.equals(given) && !given.equals(account.temporaryPassword)) {
            throw new ApiError(400, "nsk-server:AgentAuthentication", "The current password is wrong.");
        }
        account.temporaryPassword = null;
        return setPassword(account, Json.str(call.body, "newPassword"), Json.obj("data", Json.obj("changed", true)));
    }

    private static Object setPassword(Store.Account account, String password, Object answer) throws ApiError {
        if (password.length() < 8) {
            throw new ApiError(400, "nsk-server:PasswordPolicy", "The new password is too short.");
        }
        if (password.equals(account.password)) {
            throw new ApiError(400, "nsk-server:PasswordChange", "The new password is the current one.");
        }
        account.password = password;
        return answer;
    }

    /**
     * GET_FORGOTPASSWORD: a temporary password for a registered user name. The stand-in sends no mail: it
     * prints the temporary password, which GET_CHANGEPASSWORD then accepts. An unknown name gets "null".
     */
    private static Object forgotPassword(Call call) throws ApiError {
        Store.Account account = call.store.account(Json.str(call.body, "username"));
        if (account == null) {
            throw new ApiError(404, "null");
        }
        String temporary = "Temporary" + call.store.key("");
        account.temporaryPassword = temporary;
        System.out.println("[stand-in mail] to " + account.username + ": temporary password " + temporary);
        return Json.obj("data", Json.obj("sent", true));
    }

    private static JsonObject document(Call call, JsonObject request, String key) {
        JsonObject document = request.deepCopy();
        document.addProperty("personTravelDocumentKey", key);
        return document;
    }

    private static Object addTravelDocument(Call call) throws ApiError {
        Store.Account account = call.account();
        JsonObject request = Json.object(call.body, "req");
        if (Json.str(request, "number").isEmpty() || Json.str(request, "documentTypeCode").isEmpty()) {
            throw new ApiError(400, "nsk:Exceptions:CreateFailed", "A document needs a type and a number.");
        }
        for (JsonElement existing : Json.array(account.person, "travelDocuments")) {
            if (Json.str(existing, "number").equalsIgnoreCase(Json.str(request, "number"))
                    && Json.str(existing, "documentTypeCode").equals(Json.str(request, "documentTypeCode"))) {
                throw new ApiError(400, "nsk:Exceptions:DuplicateCreateFailed", "The document is already saved.");
            }
        }
        JsonObject document = document(call, request, call.store.key("TD"));
        account.person.getAsJsonArray("travelDocuments").add(document);
        return Json.obj("data", Json.obj("personTravelDocumentKey", Json.str(document, "personTravelDocumentKey")));
    }

    private static Object editTravelDocument(Call call) throws ApiError {
        Store.Account account = call.account();
        String key = Json.str(call.body, "travelKey");
        JsonArray documents = account.person.getAsJsonArray("travelDocuments");
        for (int i = 0; i < documents.size(); i++) {
            if (key.equals(Json.str(documents.get(i), "personTravelDocumentKey"))) {
                JsonObject updated = documents.get(i).getAsJsonObject();
                for (var entry : Json.object(call.body, "req").entrySet()) {
                    updated.add(entry.getKey(), entry.getValue());
                }
                return Json.obj("data", Json.obj("personTravelDocumentKey", key));
            }
        }
        throw ApiError.invalidKey("travel document");
    }

    private static Object deleteTravelDocument(Call call) throws ApiError {
        Store.Account account = call.account();
        JsonArray documents = account.person.getAsJsonArray("travelDocuments");
        for (int i = 0; i < documents.size(); i++) {
            if (call.q("personTravelDocumentKey").equals(Json.str(documents.get(i), "personTravelDocumentKey"))) {
                documents.remove(i);
                return Json.obj("data", Json.obj("deleted", true));
            }
        }
        throw ApiError.invalidKey("travel document");
    }

    private static Object travellers(Call call) throws ApiError {
        return Json.obj("success", true, "getSavePassengersData", call.account().travellers);
    }

    private static final String[] TRAVELLER_FIELDS = {"title", "firstName", "lastName", "dateOfBirth", "nationality", "gender"};

    private static Object saveTraveller(Call call) throws ApiError {
        Store.Account account = call.account();
        JsonObject traveller = Json.obj("id", Integer.parseInt(call.store.key("")));
        for (String field : TRAVELLER_FIELDS) {
            traveller.addProperty(field, Json.str(call.body, field));
        }
        account.travellers.add(traveller);
        return Json.obj("success", true, "id", traveller.get("id"));
    }

    private static JsonObject traveller(Store.Account account, String id) throws ApiError {
        for (JsonElement traveller : account.travellers) {
            if (Json.str(traveller, "id").equals(id)) {
                return traveller.getAsJsonObject();
            }
        }
        throw ApiError.invalidKey("saved traveller");
    }

    private static Object updateTraveller(Call call) throws ApiError {
        JsonObject traveller = traveller(call.account(), Json.str(call.body, "id"));
        for (String field : TRAVELLER_FIELDS) {
            if (Json.at(call.body, field).isJsonPrimitive()) {
                traveller.addProperty(field, Json.str(call.body, field));
            }
        }
        return Json.obj("success", true);
    }

    private static Object deleteTraveller(Call call) throws ApiError {
        Store.Account account = call.account();
        account.travellers.remove(traveller(account, call.q("SavedPassengerId")));
        return Json.obj("success", true);
    }

    private static Object storedCards(Call call) throws ApiError {
        return userDetails(call.account());
    }

    /** ADD_STORED_CARD {paymentMethodCode, accountNumber, accountName, expiration, default}: a card kept in the profile. */
    private static Object addCard(Call call) throws ApiError {
        JsonArray cards = call.account().person.getAsJsonArray("storedPayments");
        String number = Json.str(call.body, "accountNumber").replace(" ", "");
        if (!BookingHandlers.luhn(number)) {
            throw new ApiError(400, "nsk:StoredPayment:InvalidAccountNumber", "The card number is not valid.");
        }
        JsonObject card = Json.obj("storedPaymentKey", call.store.key("SP"), "paymentMethodType", "ExternalAccount",
                "paymentMethodCode", Json.str(call.body, "paymentMethodCode"), "accountNumber", number,
                "accountName", Json.str(call.body, "accountName"), "expiration", Json.str(call.body, "expiration"),
                "default", Json.bool(call.body, "default"));
        cards.add(card);
        return Json.obj("data", Json.obj("userPersonStoredPaymentAdd", card));
    }

    private static Object deleteCard(Call call) throws ApiError {
        JsonArray cards = call.account().person.getAsJsonArray("storedPayments");
        for (int i = 0; i < cards.size(); i++) {
            if (call.q("StoredCardKey").equals(Json.str(cards.get(i), "storedPaymentKey"))) {
                cards.remove(i);
                return Json.obj("data", Json.obj("userPersonStoredPaymentDelete", true));
            }
        }
        throw ApiError.invalidKey("stored card");
    }

    /**
     * EDIT_CARD ?StoredCardKey= {accountName, expiration, default}: the holder, expiry and default flag of a
     * stored card (its number stays); a card made the default takes the flag from the others.
     */
    private static Object editCard(Call call) throws ApiError {
        JsonArray cards = call.account().person.getAsJsonArray("storedPayments");
        for (JsonElement card : cards) {
            if (call.q("StoredCardKey").equals(Json.str(card, "storedPaymentKey"))) {
                boolean madeDefault = Json.bool(call.body, "default");
                if (madeDefault) {
                    for (JsonElement other : cards) {
                        other.getAsJsonObject().addProperty("default", false);
                    }
                }
                JsonObject edited = card.getAsJsonObject();
                edited.addProperty("accountName", Json.str(call.body, "accountName"));
                edited.addProperty("expiration", Json.str(call.body, "expiration"));
                edited.addProperty("default", madeDefault);
                return Json.obj("data", Json.obj("userPersonStoredPaymentUpdate", edited));
            }
        }
        throw ApiError.invalidKey("stored card");
    }
}
