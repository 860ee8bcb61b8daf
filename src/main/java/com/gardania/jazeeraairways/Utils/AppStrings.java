/*
 * Defines named string values, and one int, as interface constants, grouped into nested interfaces
 * by area: moEngageEvents, moEngageKeys, intentKeys, broadcastKeys, screenNames, events,
 * customEVentName and others. Every field is implicitly public static final, and every nested
 * interface is implicitly public and static. Callers read a value as AppStrings.x or
 * AppStrings.group.x, or by simple name inside a class that implements AppStrings. There are no
 * methods and no mutable state. Several groups reuse one simple name with different values, so the
 * qualifier used, not the name, decides which string is produced.
 */
package com.gardania.jazeeraairways.Utils;

public interface AppStrings {
    /**
     * The only top-level value not written as a literal here; it comes from CONSTATNTS.clientID,
     * so changing the client id means changing that class, not this line.
     */
    String google_client_id = CONSTATNTS.clientID;
    String jouneyType = "jouneyType";
    String pos = "J9Android";
    String viewEventType = "VIEW";
    String flightSearchType = "SEARCH";
    String addType = "ADD";
    String channel = "MOBILE_APP";
    String item_brand_name = "J9";
    /**
     * These are capitalised words, not booleans; String.equals is case-sensitive, so "yes" or
     * "YES" never matches Yes or No.
     */
    String Yes = "Yes";
    String No = "No";
    String Signup = "Signup";
    String Signin = "Signin";
    /**
     * The sitecore type values are upper-case words, some with underscores; sitecoreTypeIdentity
     * and Identity both hold "IDENTITY", so either one compares equal to the other.
     */
    String sitecoretype = "SIGN_IN";
    String sitecoreTypeIdentity = "IDENTITY";
    String sitecoretypeCHECKIN = "CHECKIN";
    String sitecoretypeCanel = "CANCEL";
    String sitecoretypeSIGN_UP = "SIGN_UP";
    String Identity = "IDENTITY";
    String Name = "Name";
    String Email = "Email";
    String Phone = "Phone";
    String DOB = "DOB";
    String Voucher = "Voucher";
    String Gender = "Gender";
    String Language = "Language";
    String Country = "Country";
    String Priority = "Priority";
    String multisecond = "multisecond";


    /**
     * The labels in this block keep their spaces, hyphens and mixed case exactly as written, so a
     * match must be exact; trimming or lower-casing the other side makes equals return false.
     */
    String CCAvenue = "CCAvenue";
    String PayU = "PayU";
    String MyFatoorahKnet = "MyFatoorah K-net";
    String MyFatoorahCard = "MyFatoorah Card";
    String MyFatoorahUae = "MyFatoorah Uae";
    String MyFatoorahOman = "MyFatoorah Oman";
    String MyFatoorahMada = "MyFatoorah Mada";
    String MyFatoorahMeeza = "MyFatoorah Meeza";
    String MyFatoorahGPay = "MyFatoorah Google Pay";
    String MyFatoorahNaps = "MyFatoorah Naps";
    String MyFatoorahStc = "MyFatoorah STC";
    String MyFatoorahSadad = "MyFatoorah Sadad";
    String MyFatoorahAmex = "MyFatoorah American Express";
    String MyFatoorahBenefit = "MyFatoorah Benefit";

    /**
     * Short codes kept as bare literals; each value equals its name except ExtraHandBaggage,
     * PCRTest and PCRTadded, whose values contain spaces ("Extra Hand Baggage", "PCR Test", "PCRT
     * Added").
     */
    String INR = "INR";
    String AE = "AE";
    String CA = "CA";
    String CO2 = "CO2";
    String FW = "FW";
    String VA = "VA";
    String ExtraHandBaggage = "Extra Hand Baggage";
    String ExtraBaggage = "ExtraBaggage";
    String CCL = "CCL";
    String DCL = "DCL";
    String PCRTest = "PCR Test";
    String PCRTadded = "PCRT Added";
    String ONLN = "ONLN";

    /**
     * From here to MT every value is identical to its constant's name.
     */
    String VIV1 = "VIV1";
    String VIV2 = "VIV2";
    String VIVA = "VIVA";
    String VIVC = "VIVC";
    String PCRK = "PCRK";
    String PCRH = "PCRH";
    String PCFK = "PCFK";
    String OW = "OW";
    String RT = "RT";
    String MT = "MT";
    /**
     * These values equal their names and repeat values in moEngageEvents; for example
     * SeatSelection here and moEngageEvents.SeatSelection are both "SeatSelection", so either
     * constant produces the same string.
     */
    String PaymentMode = "PaymentMode";
    String LanguageSelected = "LanguageSelected";
    String PaxDetails = "PaxDetails";
    /**
     * Two-letter codes whose value equals the name; nothing in this interface attaches a meaning
     * to them.
     */
    String FB = "FB";
    String FZ = "FZ";
    String FS = "FS";
    String FN = "FN";
    String FM = "FM";
    String FU = "FU";
    String FO = "FO";
    String SeatSelection = "SeatSelection";
    String SeatSelected = "SeatSelected";
    String SelectedFareLock = "SelectedFareLock";
    String ConfirmedFareLock = "ConfirmedFareLock";
    String PaidFareLock = "PaidFareLock";
    String InsuranceAdded = "InsuranceAdded";
    String LoungeAdded = "LoungeAdded";
    String PriorityAdded = "PriorityAdded";
    String ExtraBaggageAdded = "ExtraBaggageAdded";
    String ParknFlyAdded = "ParknFlyAdded";
    String CheckinStarted = "CheckinStarted";
    String CheckinCompleted = "CheckinCompleted";
    String BookingDone = "BookingDone";
    String PaymentStarted = "PaymentStarted";
    String InitiatePaxDetails = "InitiatePaxDetails";
    String CancelledBooking = "CancelledBooking";

    /**
     * Same string as moEngageEvents.MoEngageFareSummary, although the names differ.
     */
    String FareSummary = "FareSummary";
    String EmailUnsubscribe = "EmailUnsubscribe";
    String NotificationUnsubscribe = "NotificationUnsubscribe";
    /**
     * Distinct from Email above: "Email Address" and "Email" never compare equal.
     */
    String Email_Address = "Email Address";
    String Knet = "Knet";
    String FareSelected = "FareSelected";
    String ParseError = "ParseError";
    String AppLaunch = "AppLaunch";
    /**
     * Not interchangeable with AppLaunch: "Launched App" contains a space and a different word
     * order.
     */
    String Launched_App = "Launched App";
    String Lounge = "Lounge";
    String ParknFly = "ParknFly";

    String Insurance = "Insurance";

    String FlightSearch = "FlightSearch";
    String TravelExtras = "TravelExtras";

    String MealSelection = "MealSelection";
    String ManageBookingDone = "ManageBookingDone";

    String MealSelected = "MealSelected";

    /**
     * Constant names use an underscore but the values use a hyphen, e.g. MSG_sms holds "MSG-sms";
     * building the key from the name would give the wrong string.
     */
    String MSG_email = "MSG-email";
    String MSG_sms = "MSG-sms";
    String MSG_push = "MSG-push";
    String MSG_whatsapp = "MSG-whatsapp";

    String Payment1 = "Payment1";
    String Payment2 = "Payment2";
    /**
     * Unlike Payment1 and Payment2, these values contain a space, so "CreditCard" does not match
     * CreditCard.
     */
    String CreditCard = "Credit Card";
    String DebitCard = "Debit Card";
    String PayUPayment = "PayUPayment";
    String Benefit = "Benefit";

    /**
     * Each two-letter code sits next to a longer label; this interface does not link the two, so a
     * code and its label are separate strings.
     */
    String PR = "PR";
    String PR_Russia = "PayU Russia";
    String HD = "HD";
    String HD_Pay = "HDFC";

    /**
     * These names shadow top-level names inside this nested interface, and some values differ from
     * the outer ones. ExtraHandBaggage here is "ExtraHandBaggage" while
     * AppStrings.ExtraHandBaggage is "Extra Hand Baggage". In a class implementing AppStrings, the
     * bare name resolves to the outer constant unless it is qualified with moEngageEvents.
     */
    interface moEngageEvents{

        String AppLaunch = "AppLaunch";
        String LanguageSelected = "LanguageSelected";
        String PaxDetails = "PaxDetails";
        String SeatSelection = "SeatSelection";
        String MealSelection = "MealSelection";
        /**
         * The name's lower-case d differs from the value "BookingDone", which matches the
         * top-level BookingDone.
         */
        String Bookingdone = "BookingDone";
        String MealSelected = "MealSelected";
        String Paymentstarted = "PaymentStarted";
        String Payment_TE = "Payment_TE";
        String ExtraHandBaggage = "ExtraHandBaggage";
        String ExtraBaggage = "ExtraBaggage";
        String PriorityServices = "PriorityServices";
        String VIVTerminalAccess = "VIVTerminalAccess";
        String InitiatePaxDetails = "InitiatePaxDetails";
        String SeatSelected = "SeatSelected";
        String PriorityServicesAdded = "PriorityServicesAdded";
        String ModifyBookingDone = "ModifyBookingDone";
        String CheckinCompleted = "CheckinCompleted";
        String CheckInStarted= "CheckinStarted";
        String MoEngageFareSummary= "FareSummary";
        /**
         * Case differs between the pair: SignIn holds "SignIn" but SignUp holds "Signup". The
         * top-level Signin holds "Signin", so it does not equal moEngageEvents.SignIn.
         */
        String SignIn= "SignIn";
        String SignUp= "Signup";
        String CarbonOffset= "CarbonOffset";
        String PaymentFailure= "PaymentFailure";
        String FlightSearch= "FlightSearch";
        String FareSelected = "FareSelected";

        String ExtraBaggageAdded= "ExtraBaggageAdded";
        String Insurance= "Insurance";
        String InsuranceAdded= "InsuranceAdded";
        String Lounge= "Lounge";
        String LoungeAdded= "LoungeAdded";
        String ParknFly= "ParknFly";
        /**
         * The value "BookingReturn" matches neither the name's casing nor a top-level constant; it
         * pairs with BookingOnward below.
         */
        String MoBookingreturn= "BookingReturn";
        String TravelExtras = "TravelExtras";
        String CarbonOffsetAdded = "CarbonOffsetAdded";
        String VIVTerminalAccessAdded = "VIVTerminalAccessAdded";
        String ParknFlyAdded = "ParknFlyAdded";
        String BookingOnward = "BookingOnward";
        String CancelledBooking = "CancelledBooking";
    }
    /**
     * Key strings whose values equal their names.
     */
    interface moEngageKeys{

        String DeviceLanguage = "DeviceLanguage";
        String LanguagePreference = "LanguagePreference";
        String LastModifiedDate = "LastModifiedDate";
        String LastModifiedTime = "LastModifiedTime";
        String JazeeraSaversMemberType = "JazeeraSaversMemberType";
    }
    interface homeReqCodes{
        /**
         * The only int in the whole interface; every other constant is a String.
         */
        int TripJourneyCode =  901;
    }
    /**
     * Values equal names; a sender and a receiver stay in step only while both use these same
     * constants.
     */
    interface broadcastKeys{
        String promo_code = "promo_code";
        String promo_code2 = "promo_code2";
        String promo_code3 = "promo_code3";
        String special_fare = "special_fare";
        String passenger_change = "passenger_change";
    }
    interface baseKeys{
        /**
         * A single-letter value; comparisons must use exactly upper-case "R".
         */
        String classServiceR = "R";
    }
    /**
     * Five upper-case codes, each value equal to its name.
     */
    interface iropKeys{
        String IROP1 = "IROP1";
        String IROP2 = "IROP2";
        String IROP3 = "IROP3";
        String IROPRF = "IROPRF";
        String IROPSC = "IROPSC";
    }
    /**
     * Every value equals its field name. If one value is changed, any code or stored data that
     * still uses the old literal no longer matches.
     */
    interface intentKeys{
        String fromScreen = "fromScreen";
        String pnr = "pnr";
        String lastname = "lastname";
        String iropHide = "iropHide";
        String iropDate = "iropDate";
        String iropSelDate = "iropSelDate";
        String iropRet = "iropRet";
        String deepLink = "deepLink";
        String urlWeb = "urlWeb";
        String fromIrop = "fromIrop";
        String iropFlightDetails = "iropFlightDetails";
        String firstVoucherAmount = "firstVoucherAmount";
        String screen = "screen";
        String select_pass = "select_pass";
        String promoLogin = "promoLogin";
        String payType = "payType";
        String passType = "passType";
        String paymentScreen = "paymentScreen";
        String pass_list = "pass_list";
        String selPos = "selPos";
        String selStatus = "selStatus";
    }
    interface huaweiEvents{
        /**
         * The leading '$' is an ordinary character in the value, since Java string literals do no
         * interpolation. Every value in this group starts with it.
         */
        String AppFirstOpen = "$AppFirstOpen";
        String AddProduct2Cart = "$AddProduct2Cart";
        String ContactCustomService = "$ContactCustomService";
        String RegisterAccount = "$RegisterAccount";
        String ClickNotification = "$ClickNotification";
        String CompletePurchase = "$CompletePurchase";
        String Search = "$Search";
        String SignIn = "$SignIn";
        String StartCheckout = "$StartCheckout";
        String ViewContent = "$ViewContent";
    }
    interface fbParams{

        /**
         * These values contain spaces and title case. Return_Destination holds "Return Destination
         * City", which is longer than its name suggests.
         */
        String Currency = "Currency";
        String Outbound_Origination_City = "Outbound Origination City";
        String Outbound_Destination_City = "Outbound Destination City";
        String Return_Origination_City = "Return Origination City";
        String Return_Destination = "Return Destination City";
        String valueToSum = "valueToSum";


    }
    interface eventTerm{
        /**
         * Values equal names; ModifyFlightSearch here equals screenNames.ModifyFlightSearch, while
         * screenNames.ModifyFlight is the different "Modify Flight".
         */
        String OneWaySearch = "OneWaySearch";
        String ReturnSearch = "ReturnSearch";
        String MultiCitySearch  = "MultiCitySearch";
        String ModifyFlightSearch = "ModifyFlightSearch";

    }
    /**
     * Values are readable titles, and several are shared. Both TravelExtrasOverView and
     * SeatSelection are "Seat Selection", TripBookingDetails and TripDetailScreen are "Manage
     * Booking", and AllBoardingPass and BoardingPass are "Boarding Pass". A received value
     * therefore cannot tell these constants apart.
     */
    interface screenNames {
        String SearchAirports = "Select Departure Airport";
        String AddTraveller = "Add Traveller";
        String SearchArrivalAirports = "Select Arrival Airport";
        /**
         * Differs from SearchAirports above, which holds "Select Departure Airport"; only this one
         * equals events.SearchAirport.
         */
        String SearchAirport = "SearchAirport";
        String FlightSearch = "Book Flight";
        String EditProfile = "Edit Profile";
        String TravelExtrasOverView = "Seat Selection";
        String FeedbackScreen = "Feedback Screen";
        String FeedbackSuccess = "Feedback Success";
        String LoungeAccess = "LoungeAccess";
        String SeatSelection = "Seat Selection";
        String TripsJourneys = "Trips Journeys";
        String PCRTest = "PCR Test";
        String FlightSummary = "Flight Summary";
        String TravelExtras = "Travel Extras";
        String MealSelection = "Meal Selection";
        String ExtraBaggage = "Extra Baggage";
        String ExtraHandBaggage = "Extra Hand Baggage";
        String PriorityServices = "Priority Services";
        String AboutUs = "About Us";
        String ContactUs = "Contact Us";
        String FareType = "Fare Types";
        String CancelSummary = "Cancel Summary";
        String MyTrips = "My Trips";
        String HomeScreen = "Home Screen";
        String PassengerDetails = "Passenger Details";
        String SelectCountry = "Select Country";
        String ChangePassword = "Reset Password";
        String ForgotPassword = "Forgot Password";
        String AllBoardingPass = "Boarding Pass";
        String Summary = "Summary";
        String Return = "Return";
        String AddTravelDocuments = "Add Travel Documents";
        String AvailableFlights = "Available Flights";
        String BookingConfirmation = "Booking Confirmation";
        String Registration = "Registration";
        String Login = "Login";
        String MultiCitySearch = "MultiCity Search";
        String ReturnSearch = "Return Search";
        String ModifyFlight = "Modify Flight";
        String ModifyFlightSearch = "ModifyFlightSearch";
        String Multi = "Multi";
        String NoTrips = "No Trips";
        String OneWay = "OneWay";
        String RecentSearch = "Recent Search";
        String CancelFlight = "Cancel Flight";
        String Faq = "Faq";
        String TripBookingDetails = "Manage Booking";
        String ShowTravelDocuments = "Show Travel Documents";
        String TravelDocuments = "Travel Documents";
        String CheckinConfirm = "Check-In Confirm";
        String OnewaySearch = "Oneway Search";
        String ExtraSeatSelection = "Extra Seat Selection";
        String DateSelect = "Date Select";
        String FAQS = "FAQS";
        String Checkin = "Check-in";
        /**
         * Both FlightSearchResults and FlightSearchResultsScreen hold "Flight Selection".
         */
        String FlightSearchResults = "Flight Selection";
        String FlightSearchResultsScreen = "Flight Selection";
        String FlightSeating = "Flight Seating";
        String CustomerSurvey = "Customer Survey";
        String FAQSCategory = "FAQsCategory";
        String AddTrips = "Add Trips";
        String CheckinMultiPassenger = "Checkin MultiPassenger";
        String CheckinProhibited = "Checkin Prohibited";
        String CheckinPassenger = "Checkin Passenger";
        String ResetPasswordSuccess = "Reset Password Success";
        String Insurance = "Insurance";
        String CheckinPsngrInfo = "Check-In Passenger Info";
        String SplashScreen = "Splash Screen";
        String JazeeraScreensActivity = "Jazeera Screens";
        String SettingsScreeen = "Settings Screeen";
        String CarbonOffset = "Carbon Offset";
        String TripDetailScreen = "Manage Booking";
        /**
         * Same value as Checkin, "Check-in", so the two are indistinguishable once sent.
         */
        String CheckinDetails = "Check-in";
        String VivLounge = "VIV Terminal Access";
        String ProfileScreen = "Profile Details";
        String AddTrip = "Add Trip";
        String CheckinDeclaration = "Check-In Declaration";
        String BoardingPass = "Boarding Pass";
        String PaymentScreen = "Payment";
        String KnetWebView = "Knet WebView";
        String SideMenu = "SideMenu";
        String PaymentDetail = "PaymentDetail";
        String FareTypescreen = "Fare Types ";
        String FlightStatus = "Flight Status";
        String FlightSchedule = "Flight Schedule";
        String FlightScheduleDetail = "Flight Schedule Detail";
        /**
         * "&amp;" is kept as literal characters here; it is only shown as "&" if something decodes
         * it as HTML or XML.
         */
        String DutyFreeScreen = "Duty Free &amp; On-Board Shop";
        String NonStandardBaggage = "Non Standard Baggage";
        String ParknFly = "ParknFly";
        String None = "None";
        /**
         * These hold the same strings as events.previousScreenName and events.screenName.
         */
        String previousScreenName = "previousScreenName";
        String screenName = "screenName";
    }


    /**
     * The first block holds event names and the block from searchTerm onward holds parameter keys;
     * both are plain strings, so nothing stops one being used where the other is meant.
     */
    interface events{
        String MealSelection = "MealSelection";
        String SearchAirport = "SearchAirport";
        String TripsJourneys = "TripsJourneys";
        String ParknFly = "ParknFly";
        String Insurance = "Insurance";
        String CarbonOffset = "CarbonOffset";
        String LoungeAccess = "LoungeAccess";
        String SeatSelection = "SeatSelection";
        String PCRTest = "PCRTest";
        /**
         * It contains a space and is singular, so it does not equal
         * moEngageEvents.PriorityServices ("PriorityServices").
         */
        String PriorityService = "Priority Service";
        String NonStandardBaggage = "Non Standard Baggage";
        String AddTrip = "AddTrip";
        /**
         * The same literal as screenNames.DutyFreeScreen, so the two compare equal character for
         * character.
         */
        String DutyFreeScreen = "Duty Free &amp; On-Board Shop";
        String ExtraBaggage = "ExtraBaggage";
        String ExtraHandBaggage = "ExtraHandBaggage";

        String searchTerm = "searchTerm";
        String userType = "userType";
        String userId = "userId";
        String contactType  = "contactType";
        String transactionId = "transactionId";
        String previousScreenName  = "previousScreenName";
        String screenName = "screenName";
        String clientId = "clientId";
        String deviceId = "deviceId";
        String totalNumber = "totalNumber";
        String adultNumber = "adultNumber";
        String childNumber = "childNumber";
        String duoseatNumber = "duoseatNumber";
        String infantNumber = "infantNumber";
        String unaccompaniedNumber = "unaccompaniedNumber";
        String sourceCity = "sourceCity";
        String destinationCity = "destinationCity";
        String dropDownName = "dropDownName";
        String searchType = "searchType";
        String departureDate = "departureDate";
        String countrySelected= "countrySelected";
        String addonName = "addonName";
        String dateTimeStamp = "dateTimeStamp";
        String registerCount = "registerCount";
        String registerStatus = "registerStatus";
        String loginCount = "loginCount";
        String loginStatus = "loginStatus";
        String userStatus = "userStatus";
        String popupMessage = "popupMessage";
        String promoCode = "promoCode";
        String returnDate = "returnDate";
        String flightJourney = "flightJourney";
        String transactionAmount = "transactionAmount";
        String failureReason = "failureReason";
        String paymentMode = "paymentMode";
        String flightType = "flightType";
        /**
         * Unlike the other members, these two are full sentences meant as message text rather than
         * keys.
         */
        String paymentFailMsg = "Payment declined. Please re-enter your details or contact any of our offices.";
        String paymentFailMaxMsg = "Your payment have declined maximum number of attempts, please book again.";
    }
    /**
     * Lower-camel-case values, each equal to its name; flightSearch here differs from
     * moEngageEvents.FlightSearch only by case.
     */
    interface customEVentName{
        String search= "search";
        String screenView = "screenView";
        String searchClick= "searchClick";
        String boxClick= "boxClick";
        String dropDownClick= "dropDownClick";
        String ctaClick = "ctaClick";
        String sideNavigationClick= "sideNavigationClick";
        String socialClick= "socialClick";
        String contactClick= "contactClick";
        String popUp = "popUp";
        String login= "login";
        String registration= "registration";
        String addonAdded= "addonAdded";
        String transactionfailed= "transactionfailed";
        String flightSearch= "flightSearch";
    }

    interface saverClubData{
        /**
         * A four-letter upper-case value; the extra spaces before '=' are only layout.
         */
        String WWWC_Check       = "WWWC";
    }
}
