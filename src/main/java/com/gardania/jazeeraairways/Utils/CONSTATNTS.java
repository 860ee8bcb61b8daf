/*
 * Builds every back-end address once, when the class loads, by joining BASE_URL to a fixed path;
 * none of them can change at run time. It also holds a few values that the session writes as it
 * runs: browser and device ids, location, a deep-link promo code and the last passport scan. Two
 * scripts that hide a page's header and footer live here too. Callers read the fields directly,
 * and the mutable ones are plain statics shared by every screen.
 */
package com.gardania.jazeeraairways.Utils;

import com.ralnevio.documentreader.api.results.DocumentReaderResults;

/**
 * The addresses of the back end and the keys the screens send with their events.
 * Every address is BASE_URL + "/" + the constant's own name; the constants that callers extend
 * (a key, a language, a code + "/validate?...", a query) end with "/" or "?" so that the result
 * stays one well-formed address. BASE_URL is read from the system property api.base.url.
 */
public class CONSTATNTS {

    /**
     * Read once during class initialisation, and every address below is built from this value.
     * Setting api.base.url after the class has loaded therefore changes nothing. Without the
     * property a fixed default is used.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "http://127.0.0.1:8089/api");

    /** The back end of this build; screens compare it with the staging address to pick their web pages. */
    public static final String stageURL = BASE_URL + "/";

    /**
     * Not final: it starts empty and is written during the session, so readers get whatever the
     * last writer stored.
     */
    public static String browserID = "";
    /**
     * The final keys are fixed for the build; only the non-final fields between them change at run
     * time.
     */
    public static final String clientID = "client-id-not-set";
    /**
     * Mutable in the same way as browserID, as are deviceLocation and promoCodeValue_deeplink
     * below.
     */
    public static String deviceID = "";
    public static final String siteCoreclient_key = "client-key-not-set";
    public static String deviceLocation = "";
    public static final String moEngageUsername = "app-id-not-set";
    public static String promoCodeValue_deeplink = "";
    /**
     * Document reader results kept across screens; null until assigned, and each later assignment
     * replaces the earlier one.
     */
    public static DocumentReaderResults passportScanResult;

    /**
     * A javascript: URL that, when loaded into a page, hides the first header element by setting
     * its display to none. It does nothing when the page has no header.
     */
    public static final String hideHeaderScript = "javascript:(function() { var header = document.getElementsByTagName('header')[0]; if (header) { header.style.display = 'none'; } })()";
    /**
     * The same for the first footer element, again doing nothing when the page has none.
     */
    public static final String hideFooterScript = "javascript:(function() { var footer = document.getElementsByTagName('footer')[0]; if (footer) { footer.style.display = 'none'; } })()";

    /**
     * Each address is plain concatenation: ADD_FEE, for instance, is BASE_URL followed by
     * "/ADD_FEE". The path keeps the constant's exact case, as with addInfant or cancelOrder.
     */
    public static final String ADD_COMMENT_TO_BOOKING = BASE_URL + "/ADD_COMMENT_TO_BOOKING";
    public static final String ADD_FARELOCK_TOBOOKING = BASE_URL + "/ADD_FARELOCK_TOBOOKING";
    public static final String ADD_FEE = BASE_URL + "/ADD_FEE";
    public static final String ADD_PAYMENT_TO_BOOKING = BASE_URL + "/ADD_PAYMENT_TO_BOOKING";
    public static final String ADD_TRAVEL_DOCS = BASE_URL + "/ADD_TRAVEL_DOCS";
    public static final String addInfant = BASE_URL + "/addInfant";
    /**
     * Java does not fill in "$agentCode": that text stays in the address as written until a caller
     * replaces it with the agent's code.
     */
    public static final String AGENT_DETAILS = BASE_URL + "/AGENT_DETAILS/$agentCode";
    /**
     * Ends with "/" so that a value appended directly forms the last path segment: appending "en"
     * gives BASE_URL/ALL_PROMO_CODES/en.
     */
    public static final String ALL_PROMO_CODES = BASE_URL + "/ALL_PROMO_CODES/";
    /**
     * Same trailing "/" rule as ALL_PROMO_CODES: the appended value becomes the segment after
     * BANNERS.
     */
    public static final String BANNERS = BASE_URL + "/BANNERS/";
    public static final String BoardingPassQrUrl = BASE_URL + "/BoardingPassQrUrl";
    public static final String BOOKING_QUEUE = BASE_URL + "/BOOKING_QUEUE";
    public static final String BundleAvailability = BASE_URL + "/BundleAvailability";
    public static final String BundleFareDetailsSettings = BASE_URL + "/BundleFareDetailsSettings";
    public static final String CALL_DELETE_CFAR = BASE_URL + "/CALL_DELETE_CFAR";
    public static final String CALLDFAR_UPDATE_ITINERARY = BASE_URL + "/CALLDFAR_UPDATE_ITINERARY";
    public static final String CANCEL_INSURANCE = BASE_URL + "/CANCEL_INSURANCE";
    public static final String cancelOrder = BASE_URL + "/cancelOrder";
    public static final String CARBON_CONFIRM_ID = BASE_URL + "/CARBON_CONFIRM_ID";
    public static final String CARBON_FOOT = BASE_URL + "/CARBON_FOOT";
    public static final String CARBON_FOOT_SAVE = BASE_URL + "/CARBON_FOOT_SAVE";
    public static final String CARBON_OFFSET_ErrorStatus = BASE_URL + "/CARBON_OFFSET_ErrorStatus";
    public static final String CGFAR_FEETO_BOOKING = BASE_URL + "/CGFAR_FEETO_BOOKING";
    public static final String CHANGE_PASSWORD = BASE_URL + "/CHANGE_PASSWORD";
    public static final String CHECK_IN_PASSENGERS = BASE_URL + "/CHECK_IN_PASSENGERS";
    public static final String CHECK_IN_RESTRICTION = BASE_URL + "/CHECK_IN_RESTRICTION";
    public static final String COMMIT_BOOKING = BASE_URL + "/COMMIT_BOOKING";
    public static final String CREATE_CGFAR_OFFER = BASE_URL + "/CREATE_CGFAR_OFFER";
    public static final String CREATE_DGFAR_OFFER = BASE_URL + "/CREATE_DGFAR_OFFER";
    /**
     * Ends in a query parameter that has no value yet, so the bundle id is appended as it is: id
     * 42 gives BASE_URL/createBundleOffer?bundleId=42.
     */
    public static final String createBundleOffer = BASE_URL + "/createBundleOffer?bundleId=";
    public static final String createOrder = BASE_URL + "/createOrder";
    public static final String CROSS_AIRLINE_RESOURCES = BASE_URL + "/CROSS_AIRLINE_RESOURCES";
    public static final String CURRENCY_CONVERTER = BASE_URL + "/CURRENCY_CONVERTER";
    public static final String DELETE_CARD = BASE_URL + "/DELETE_CARD";
    // changes a stored card (EditCardActivity; ?StoredCardKey= is appended)
    public static final String EDIT_CARD = BASE_URL + "/EDIT_CARD";
    public static final String DELETE_FEE = BASE_URL + "/DELETE_FEE";
    public static final String DELETE_SAVE_PASSENGER = BASE_URL + "/DELETE_SAVE_PASSENGER";
    public static final String DELETE_SSR = BASE_URL + "/DELETE_SSR";
    public static final String DELETE_TRAVEL_DOCS = BASE_URL + "/DELETE_TRAVEL_DOCS";
    public static final String deleteBundleApi = BASE_URL + "/deleteBundleApi";
    public static final String deleteInfant = BASE_URL + "/deleteInfant";
    public static final String DELETESEAT = BASE_URL + "/DELETESEAT";
    // sale of the seats chosen on the seat map (FlightSeatingActivity)
    public static final String SEAT_ASSIGNMENT = BASE_URL + "/SEAT_ASSIGNMENT";
    // voucher look-up by reference code, answering {data:{paymentVouchers:{available, currencyCode,
    // redeemableAmount}}}, and saving a new card to the profile (PaymentDetailsActivity)
    public static final String PAYMENT_VOUCHER = BASE_URL + "/PAYMENT_VOUCHER";
    public static final String ADD_STORED_CARD = BASE_URL + "/ADD_STORED_CARD";
    public static final String DGFAR_FEETO_BOOKING = BASE_URL + "/DGFAR_FEETO_BOOKING";
    public static final String EDIT_PHONE_NUMBER = BASE_URL + "/EDIT_PHONE_NUMBER";
    public static final String EDIT_TRAVEL_DOCS = BASE_URL + "/EDIT_TRAVEL_DOCS";
    public static final String ELIGIBLETRAVEL_DOCS = BASE_URL + "/ELIGIBLETRAVEL_DOCS";
    public static final String ENABLEDPAYMENTGATEWAYPAYMENTS = BASE_URL + "/ENABLEDPAYMENTGATEWAYPAYMENTS";
    public static final String FINAL_COMMIT_BOOKING = BASE_URL + "/FINAL_COMMIT_BOOKING";
    public static final String FINALISE_INSURANCE_URL = BASE_URL + "/FINALISE_INSURANCE_URL";
    public static final String FLIGHT_SCHEDULE = BASE_URL + "/FLIGHT_SCHEDULE";
    public static final String FLIGHT_SEARCH_RESULTS = BASE_URL + "/FLIGHT_SEARCH_RESULTS";
    public static final String FLIGHT_STATUS_BY_FLIGHTNO = BASE_URL + "/FLIGHT_STATUS_BY_FLIGHTNO";
    public static final String FLIGHT_STATUS_BY_SECTORS = BASE_URL + "/FLIGHT_STATUS_BY_SECTORS";
    public static final String FlyAHeadSettingDetails = BASE_URL + "/FlyAHeadSettingDetails";
    public static final String GET_ALL_COUNTRIES = BASE_URL + "/GET_ALL_COUNTRIES";
    public static final String GET_ALL_FAQS = BASE_URL + "/GET_ALL_FAQS";
    public static final String GET_ALLRESOURCES = BASE_URL + "/GET_ALLRESOURCES";
    public static final String GET_AVAILABLE_PAYMENT_METHODS = BASE_URL + "/GET_AVAILABLE_PAYMENT_METHODS";
    public static final String GET_BOARDING_PASS = BASE_URL + "/GET_BOARDING_PASS";
    public static final String GET_BOOKING_PASSANGER_TRAVEL_DOCUMENT = BASE_URL + "/GET_BOOKING_PASSANGER_TRAVEL_DOCUMENT";
    public static final String GET_BOOKING_PASSANGER_TRAVEL_DOCUMENT_INFANT = BASE_URL + "/GET_BOOKING_PASSANGER_TRAVEL_DOCUMENT_INFANT";
    public static final String GET_BOOKING_RETRIVE = BASE_URL + "/GET_BOOKING_RETRIVE";
    public static final String Get_Bundle_Fares = BASE_URL + "/Get_Bundle_Fares";
    public static final String GET_CHANGEPASSWORD = BASE_URL + "/GET_CHANGEPASSWORD";
    public static final String GET_CHECKIN_REQUIREMENTS = BASE_URL + "/GET_CHECKIN_REQUIREMENTS";
    public static final String GET_FARELOCK_FEE_DETAILS = BASE_URL + "/GET_FARELOCK_FEE_DETAILS";
    /**
     * Ends with "/", so a fee code FL1 gives BASE_URL/GET_FARELOCK_FEE_DETAILS_BY_FEECODE/FL1.
     * GET_FARELOCK_FEE_DETAILS above has no trailing slash and is used as it stands.
     */
    public static final String GET_FARELOCK_FEE_DETAILS_BY_FEECODE = BASE_URL + "/GET_FARELOCK_FEE_DETAILS_BY_FEECODE/";
    public static final String GET_FEEDBACK = BASE_URL + "/GET_FEEDBACK";
    public static final String GET_FORGOTPASSWORD = BASE_URL + "/GET_FORGOTPASSWORD";
    public static final String GET_FUTURE_TRIPS = BASE_URL + "/GET_FUTURE_TRIPS";
    public static final String GET_IDPROMOLINK = BASE_URL + "/GET_IDPROMOLINK";
    public static final String GET_IP = BASE_URL + "/GET_IP";
    public static final String GET_MEALS = BASE_URL + "/GET_MEALS";
    public static final String GET_MEALS_NAMES = BASE_URL + "/GET_MEALS_NAMES";
    public static final String GET_MEMBER_ACCOUNT = BASE_URL + "/GET_MEMBER_ACCOUNT";
    public static final String GET_MERCHANT_ID = BASE_URL + "/GET_MERCHANT_ID";
    /**
     * Trailing "/" again; without it an appended value would run straight on from the path name.
     */
    public static final String GET_MOBILEBANNERSFROM_CMS = BASE_URL + "/GET_MOBILEBANNERSFROM_CMS/";
    public static final String GET_PASSANGER = BASE_URL + "/GET_PASSANGER";
    public static final String GET_PASSENGER_DETAILS = BASE_URL + "/GET_PASSENGER_DETAILS";
    public static final String GET_PCR_CITIES = BASE_URL + "/GET_PCR_CITIES";
    public static final String GET_PNR_CREDITAVAILABLE = BASE_URL + "/GET_PNR_CREDITAVAILABLE";
    public static final String GET_PURCHASEBAGGAGE = BASE_URL + "/GET_PURCHASEBAGGAGE";
    public static final String GET_REGISTER_USER = BASE_URL + "/GET_REGISTER_USER";
    public static final String GET_RESOURCE_COUNTRIES = BASE_URL + "/GET_RESOURCE_COUNTRIES";
    public static final String GET_RESOURCE_SSRS = BASE_URL + "/GET_RESOURCE_SSRS";
    public static final String GET_SAVE_PASSENGER = BASE_URL + "/GET_SAVE_PASSENGER";
    public static final String GET_SETTINGS = BASE_URL + "/GET_SETTINGS";
    public static final String GET_SiteCore = BASE_URL + "/GET_SiteCore";
    public static final String GET_SPECIAL_ALLOWANCE = BASE_URL + "/GET_SPECIAL_ALLOWANCE";
    public static final String GET_STATIONS = BASE_URL + "/GET_STATIONS";
    public static final String GET_TRAVEL_DOCUMENT_BOOKING = BASE_URL + "/GET_TRAVEL_DOCUMENT_BOOKING";
    public static final String GET_TRIP_CELL = BASE_URL + "/GET_TRIP_CELL";
    public static final String GET_USER_DETAILS = BASE_URL + "/GET_USER_DETAILS";
    public static final String getDutyFreeItemDetails = BASE_URL + "/getDutyFreeItemDetails";
    /**
     * getFareRules, getMealsItems, INSURANCE, MEAL_URL, mobileComments and moEngage_Post also end
     * with "/" and take their value as the last segment.
     */
    public static final String getFareRules = BASE_URL + "/getFareRules/";
    public static final String getFutureTrips = BASE_URL + "/getFutureTrips";
    public static final String getGetSpecialAllowanceMeals = BASE_URL + "/getGetSpecialAllowanceMeals";
    public static final String getGstNumber = BASE_URL + "/getGstNumber";
    public static final String GETHOLDTIME = BASE_URL + "/GETHOLDTIME";
    public static final String getMealsItems = BASE_URL + "/getMealsItems/";
    public static final String getOrderApiForTripAdd = BASE_URL + "/getOrderApiForTripAdd";
    public static final String getPromoCodeDataList = BASE_URL + "/getPromoCodeDataList";
    public static final String getRestrictionStationsList = BASE_URL + "/getRestrictionStationsList";
    public static final String getSaversClubMemberDetails = BASE_URL + "/getSaversClubMemberDetails";
    public static final String getSaversClubSsrsDiscountPercentage = BASE_URL + "/getSaversClubSsrsDiscountPercentage";
    public static final String getTravelSsrsSummary = BASE_URL + "/getTravelSsrsSummary";
    public static final String HDFC_PAYMENT = BASE_URL + "/HDFC_PAYMENT";
    public static final String INR_PAYMENT = BASE_URL + "/INR_PAYMENT";
    public static final String INSURANCE = BASE_URL + "/INSURANCE/";
    public static final String INSURANCE_SUCCESS = BASE_URL + "/INSURANCE_SUCCESS";
    public static final String IROP_DELETE_QUEUE = BASE_URL + "/IROP_DELETE_QUEUE";
    public static final String IROP_GET_SSRS = BASE_URL + "/IROP_GET_SSRS";
    /**
     * IROP_MOVE_AVAILABILITY and IROP_MOVE_JOURNEY sit at different paths from moveAvailabilityApi
     * and moveJourneyApi below; each caller names the pair it uses.
     */
    public static final String IROP_MOVE_AVAILABILITY = BASE_URL + "/IROP_MOVE_AVAILABILITY";
    public static final String IROP_MOVE_JOURNEY = BASE_URL + "/IROP_MOVE_JOURNEY";
    public static final String ITINERARY_MAIL = BASE_URL + "/ITINERARY_MAIL";
    public static final String ITINERARY_MOBILE = BASE_URL + "/ITINERARY_MOBILE";
    public static final String KnetUrl = BASE_URL + "/KnetUrl";
    public static final String LITMUS_WORLD = BASE_URL + "/LITMUS_WORLD";
    public static final String MEAL_URL = BASE_URL + "/MEAL_URL/";
    public static final String mobileComments = BASE_URL + "/mobileComments/";
    public static final String moEngage_Post = BASE_URL + "/moEngage_Post/";
    public static final String moveAvailabilityApi = BASE_URL + "/moveAvailabilityApi";
    public static final String moveJourneyApi = BASE_URL + "/moveJourneyApi";
    public static final String PASSENGER_DISC_PROMO = BASE_URL + "/PASSENGER_DISC_PROMO";
    public static final String PAYMENT_STATUS = BASE_URL + "/PAYMENT_STATUS";
    public static final String paymentUrl = BASE_URL + "/paymentUrl";
    public static final String PayU_PayMethods = BASE_URL + "/PayU_PayMethods";
    public static final String Post_Dohop = BASE_URL + "/Post_Dohop";
    public static final String PREMIUM_INSURANCE_URL = BASE_URL + "/PREMIUM_INSURANCE_URL";
    /**
     * Ends with "/", so whatever a caller appends starts a new segment after promoCodeValidate.
     */
    public static final String promoCodeValidate = BASE_URL + "/promoCodeValidate/";
    public static final String PURCHASE_INSURANCE = BASE_URL + "/PURCHASE_INSURANCE";
    public static final String PUT_PASSENGER_ADDRESS = BASE_URL + "/PUT_PASSENGER_ADDRESS";
    public static final String RE_SELL_SSRS = BASE_URL + "/RE_SELL_SSRS";
    public static final String RedirectURL = BASE_URL + "/RedirectURL";
    public static final String REFUND_MEALS = BASE_URL + "/REFUND_MEALS";
    public static final String RESOURCES_SSRS_CODES = BASE_URL + "/RESOURCES_SSRS_CODES";
    public static final String RETRIEVE_CARD = BASE_URL + "/RETRIEVE_CARD";
    public static final String SAVE_PASSENGER = BASE_URL + "/SAVE_PASSENGER";
    public static final String SaversSsrsDiscount = BASE_URL + "/SaversSsrsDiscount";
    public static final String SECTOR_ALERT_MESSAGE = BASE_URL + "/SECTOR_ALERT_MESSAGE";
    public static final String SELL_SSR_MANUAL = BASE_URL + "/SELL_SSR_MANUAL";
    public static final String SELL_SSRS = BASE_URL + "/SELL_SSRS";
    public static final String SellBundleFares = BASE_URL + "/SellBundleFares";
    public static final String THREE_D_SECURE = BASE_URL + "/THREE_D_SECURE";
    public static final String TOKEN = BASE_URL + "/TOKEN";
    public static final String TRAVEL_DOCS_REQ = BASE_URL + "/TRAVEL_DOCS_REQ";
    public static final String TRIP_DELETE = BASE_URL + "/TRIP_DELETE";
    public static final String tripAddFeeToBooking = BASE_URL + "/tripAddFeeToBooking";
    public static final String tripAddSettingDetails = BASE_URL + "/tripAddSettingDetails";
    public static final String tripDeleteFeeToBooking = BASE_URL + "/tripDeleteFeeToBooking";
    public static final String UPDATE_FEE = BASE_URL + "/UPDATE_FEE";
    public static final String UPDATE_SAVE_PASSENGER = BASE_URL + "/UPDATE_SAVE_PASSENGER";
    public static final String UPDATE_USER_DETAILS = BASE_URL + "/UPDATE_USER_DETAILS";
    public static final String UpdateSsrNote = BASE_URL + "/UpdateSsrNote";
    /**
     * Ends with "?", so appended text is read as the query: "a=1&b=2" gives
     * BASE_URL/validatingBankNumberApi?a=1&b=2.
     */
    public static final String validatingBankNumberApi = BASE_URL + "/validatingBankNumberApi?";
}
