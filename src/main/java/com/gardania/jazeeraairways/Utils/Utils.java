/*
 * Holds app-wide state as public static fields that any screen reads or writes directly, so values
 * persist across screens until overwritten or until the process ends. The helper methods keep no
 * state of their own but read it: prices use currency, the language helpers use languagelocale,
 * and meal and bundle names use the settings responses loaded at start. The Savers Club counter
 * writes its counts back into static fields. Dates are parsed and written with SimpleDateFormat in
 * English unless a language is passed. Unreadable input comes back unchanged, empty, zero or null
 * rather than throwing, and the dialog helpers show nothing for a finishing activity and swallow
 * exceptions.
 */
package com.gardania.jazeeraairways.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.AddTraveller;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.Adapters.ImportantInstructionsNoticeAdapter;
import com.gardania.jazeeraairways.Models.AddInfantJourneyWiseMaximumCountModel;
import com.gardania.jazeeraairways.Models.AllPromoCodeDataListResponse;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.BookingFlowSelectedInfantDetails;
import com.gardania.jazeeraairways.Models.BundleFareDetailsSettingsResponseModel;
import com.gardania.jazeeraairways.Models.BundleOffers;
import com.gardania.jazeeraairways.Models.CreateBundleOffersResponseModel;
import com.gardania.jazeeraairways.Models.CrossAirlineResourcesResponse;
import com.gardania.jazeeraairways.Models.DGFARResponse;
import com.gardania.jazeeraairways.Models.DutyFreeItems;
import com.gardania.jazeeraairways.Models.DutyFreeModel;
import com.gardania.jazeeraairways.Models.EditProfileBO;
import com.gardania.jazeeraairways.Models.EnablePaymentGatewayFeeResponse;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FareLockCustomClass;
import com.gardania.jazeeraairways.Models.FlightSearchResultsBO;
import com.gardania.jazeeraairways.Models.FlightSeatLayout;
import com.gardania.jazeeraairways.Models.FlyAHeadSettingDetailsResponseModel;
import com.gardania.jazeeraairways.Models.GetBundleFareDetailsResponseData;
import com.gardania.jazeeraairways.Models.GetFareLockFeeDetailsAmount;
import com.gardania.jazeeraairways.Models.GetHoldTimeResponse;
import com.gardania.jazeeraairways.Models.GetIDPromoLink;
import com.gardania.jazeeraairways.Models.GetMealsItemsResponseModel;
import com.gardania.jazeeraairways.Models.GetOrderForTripAddProductsResponseModel;
import com.gardania.jazeeraairways.Models.GetResourcesCountriesResponse;
import com.gardania.jazeeraairways.Models.GetSaverClubMemberDetailsResponse;
import com.gardania.jazeeraairways.Models.GetTokenResponse;
import com.gardania.jazeeraairways.Models.Getfarelockfeedetails;
import com.gardania.jazeeraairways.Models.GstNumberResponseModel;
import com.gardania.jazeeraairways.Models.IropModifySearchBO;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.ModifySearchBO1;
import com.gardania.jazeeraairways.Models.PromoCodeDataListResponse;
import com.gardania.jazeeraairways.Models.PurChaseBaggageResponseModel;
import com.gardania.jazeeraairways.Models.ResourcesSsrsCodesResponse;
import com.gardania.jazeeraairways.Models.RestrictionStationsResponseModel;
import com.gardania.jazeeraairways.Models.SaversClubSsrsDiscountModel;
import com.gardania.jazeeraairways.Models.SaversClubSsrsDiscountResponseModel;
import com.gardania.jazeeraairways.Models.SelectedBundleFareDataInBookingFlow;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.TravelExtrasModel;
import com.gardania.jazeeraairways.Models.TravelSsrsPriceSummaryResponse;
import com.gardania.jazeeraairways.Models.TripAddSettingDetailsResponseModel;
import com.gardania.jazeeraairways.Models.TripcellModel;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.Models.passpromocodes.DatumPromo;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;
import com.google.gson.Gson;

import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The state that the screens share (the chosen flights, bundles, extras, the session's role and
 * the languages), and the helpers they all use: logging, prices, dates, names of titles, meals and
 * bundles, and a few dialogs.
 */
public class Utils {

    /**
     * Tag for this class's own log lines, such as the one getLastDate writes.
     */
    private static final String TAG = "Utils";

    /** Days either side of a disrupted flight's date that a passenger may move to. */
    private static final int IROP_WINDOW_DAYS = 3;

    // ---- language and session ----
    /** The app's language ("en", "ar"): the device's until one is chosen in the settings. */
    public static String languagelocale = Locale.getDefault().getLanguage();
    /** The device language. */
    public static String devicelocale = Locale.getDefault().getLanguage();
    /** Role code of the session ("WWWC" for a Savers Club member), "" for none. */
    public static String tokenRoleCode = "";
    public static String saversClubMemberRoleCode = "";
    public static GetTokenResponse getTokenResponse;
    public static boolean isTokenExpired;
    public static boolean checkNoNet;
    /**
     * Marketing events are sent (CleverTap, MoEngage). On: the booking read that the trip summary
     * makes under this flag is what it hands on to the passenger screen (spclFareCheck), and a
     * language change restarts the app only under it.
     */
    public static boolean clever_tap_enable = true;
    public static boolean isCallBackCalled;
    public static boolean isForFirstTym;
    public static EditProfileBO editProfileBO;
    public static GetHoldTimeResponse getHoldTimeResponse;

    // ---- settings and resources loaded at start ----
    public static CrossAirlineResourcesResponse crossAirlineResourcesResponse;
    /**
     * Read by importantInstructionsOfSsrServices for the fly ahead terms whenever no other
     * service's terms were matched.
     */
    public static FlyAHeadSettingDetailsResponseModel flyAHeadSettingDetailsResponseData;
    /**
     * Source of bundle names and colours through the private bundle lookup; while it is null every
     * bundle lookup gives "".
     */
    public static BundleFareDetailsSettingsResponseModel bundleFareDetailsSettingsData;
    public static TripAddSettingDetailsResponseModel tripAddSettingDetailsResponseModel;
    /**
     * Source of meal names for getMealsName and getMealsNameEng; while it is null both return "".
     */
    public static GetMealsItemsResponseModel getMealsItemsResponse;
    public static ResourcesSsrsCodesResponse resourcesSsrsCodesResponse;
    /**
     * Lists given a value here start empty. The other fields start null, 0 or false until a screen
     * sets them, so code reading those must check for null first.
     */
    public static List<GetResourcesCountriesResponse.ResourceCountriesValue> resourceCountriesValue = new ArrayList<>();
    public static List<GstNumberResponseModel.Response> gstResponseList = new ArrayList<>();
    public static List<RestrictionStationsResponseModel.BoardingPassDisable> restrictionStationsList;
    public static List<String> mobileBanners = new ArrayList<>();
    public static EnablePaymentGatewayFeeResponse enablePaymentGatewayFeeResponseData;

    // ---- Savers Club ----
    public static GetSaverClubMemberDetailsResponse getSaverClubMemberDetailsResponse;
    /**
     * The four Savers Club counts are written only by checkTheSaversClubPlanPassengersCount, which
     * resets them to zero before counting.
     */
    public static int saversClubadultsCount;
    public static int saversClubchildCount;
    public static int saversClubinfantCount;
    public static int saversClubTotalPassengersCount;
    public static String saversClubDiscount;
    public static SaversClubSsrsDiscountResponseModel saversClubSsrsDiscountResponseModel;
    public static List<SaversClubSsrsDiscountResponseModel.SsrDiscount> saversClubSsrsDiscountList = new ArrayList<>();
    public static List<SaversClubSsrsDiscountModel> afterTravelExtresaversClubSsrsList = new ArrayList<>();

    // ---- promo codes ----
    public static ArrayList<AllPromoCodeDataListResponse.PromoCodeElement> allPromoCodesList = new ArrayList<>();
    public static List<PromoCodeDataListResponse.PromoCodeElement> totalPromoCodeList = new ArrayList<>();
    public static List<DatumPromo> specialFaresPromoCodeList;
    public static List<GetIDPromoLink> getidPromoCodeLinksResponse = new ArrayList<>();
    public static String selectedPromoCode;
    public static String promoCode;
    /**
     * Kept as text starting at "0"; discountCalculator takes a double, so the value has to be
     * parsed before it is passed there.
     */
    public static String discountPercentage = "0";
    public static boolean isHiddenPromoCode;

    // ---- search and the chosen flights ----
    /** "Departure" or "Return" while a modify flow edits one journey. */
    public static String journeyType = "";
    public static String journeyType_modify;
    public static String currency;
    public static String totalAmount;
    public static Float totalJrnyAmount;
    public static float journeyAmount1;
    public static float journeyAmount2;
    public static float convertedamount;
    public static String classType1;
    public static String classType2;
    public static FlightSearchResultsBO flightAvailabilityResults;
    public static ModifySearchBO1 modifySearchFlightResults;
    public static List<FSFareValue> totalfaresArray;
    public static IropModifySearchBO.TotalFaresAvaliable modifyTotalfaresArray;
    public static IropModifySearchBO.TotalFaresAvaliable modifyTotalfaresArray2;
    public static int firstJourneySelectedFlightFareIndex;
    public static int secondJourneySelectedFlightFareIndex;
    public static String onWardJrnyDate;
    public static String ReturnJrnyDate;
    public static String onWardJrnyFlghtNo;
    public static String returnJrnyFlghtNo;
    public static String modifyDepJrnyDate;
    public static String oldJrnyKey;
    public static String oldJrnyKey2;
    public static boolean isModifyFlow;
    public static List<PurChaseBaggageResponseModel> getPurChaseBaggageResponse = new ArrayList<>();

    // ---- bundles ----
    public static List<BundleOffers> firstJourneyBundleOffers;
    public static List<BundleOffers> secondJourneyBundleOffers;
    public static BundleOffers firstFlightSelectedBundle;
    public static BundleOffers secondFlightSelectedBundle;
    public static List<GetBundleFareDetailsResponseData.Datum> getBundleFareDetailsResponseData;
    public static List<SelectedBundleFareDataInBookingFlow> selectedBundleFareDataInBookingFlow = new ArrayList<>();
    public static String selectedBundleCode;
    public static String selectedBundleName = "";
    public static String selectedBundleamount = "";
    public static boolean bundleErrorLayoutVisible;

    // ---- fare lock, DGFAR, insurance ----
    public static Getfarelockfeedetails getfarelockfeedetails;
    public static List<GetFareLockFeeDetailsAmount> getfarelockfeedetailsAmountDetails = new ArrayList<>();
    public static FareLockCustomClass fareLockCustomClass;
    public static List<DGFARResponse> dgfarResponseModel;
    public static boolean isDfarSelectedInBookingFlow;
    public static long insurancePolicyID;
    public static double insurancePremiumAmount;
    public static String insurancePremiumCurrency;
    public static String insurance_bounded_sector;
    public static float totalDiffUpdateInsuranceFee;

    // ---- booking and its extras ----
    public static MealsModel bookingData;
    public static MealsModel bookingFlowBookingData;
    public static MealsModel model;
    public static String bookingDataResult;
    public static TripcellModel tripcellModelData;
    public static String totalBookingPassengersData;
    public static String primaryContactName;
    public static int passengerCount;
    public static int totalSelectedInfantCount;
    public static int totalSelectedUMNRCount;
    public static int count;
    public static List<Journeys.Ssrs> bookingFlowSelectedavlblSsrs = new ArrayList<>();
    public static List<Journeys.Ssrs> bookingFlowSelectedavlblXBPTSsrs;
    public static List<Booking.Passenger> bookingFlowSelectedPassengerFeeDetails;
    public static List<BookingFlowSelectedInfantDetails> bookingFlowSelectedInfantDetails = new ArrayList<>();
    public static List<AddInfantJourneyWiseMaximumCountModel> addInfantJourneyWiseMaximumCountModelList = new ArrayList<>();
    public static List<SsrAvailabilityv2.JourneySSr> totalAvailableJourneySSrs;
    public static List<SsrAvailabilityv2.SegmentSsr> totalAvailableSegmentSSrs;
    public static List<Journeys.Ssrs> chngFlightTempSssrs;
    public static List<Journeys.Ssrs> manageBagggageTempSssrs;
    public static ArrayList<Journeys.Ssrs> alreadyPurchasedSsrs;
    public static TravelSsrsPriceSummaryResponse travelSsrsPriceSummaryResponse;
    public static List<TravelSsrsPriceSummaryResponse.Journey> seletedSsrsJouneys;
    public static boolean isBaggageSelled;
    public static boolean isManageBaggeExist;
    public static boolean isMealExist;
    public static boolean isAlreadyExist;
    public static boolean isAlreadyAdded;
    public static boolean isChecked;
    public static boolean isNoteUpdatedInManageFlow;
    public static boolean isTravelExtrasBackButtonClicked;
    public static boolean pcrt_hide;
    public static boolean ispaymentdeclined;

    // ---- meals and duty free ----
    public static List<SsrAvailabilityv2.Meals> selectedBngMeals;
    public static List<SsrAvailabilityv2.Meals> removedBngMeals = new ArrayList<>();
    public static List<SsrAvailabilityv2.Meals> selectedBngDutyFreeProducts;
    public static boolean isBkngMealsFirstLoad;
    public static boolean isBkngDutyFreeFirstLoad;
    public static boolean isChangeMealsSelected;
    public static int mealsNavigationCount;

    // ---- seats ----
    public static List<FlightSeatLayout.Unit> mUnits = new ArrayList<>();

    // ---- fly ahead ----
    public static boolean isFirstJourneyFlyAHeadSelected;
    public static boolean isSecondJourneyFlyAHeadSelected;
    public static List<Journeys> selectedFlyHeadJourneysList = new ArrayList<>();
    public static List<SsrAvailabilityv2.JourneySSr> manageAvailableFlyAHeadJourneysList = new ArrayList<>();
    public static String flyaheadDroppedSsrCommentWhenCheckBoxCliked;

    // ---- trip add (partner products) ----
    public static List<CreateBundleOffersResponseModel> bundleOffersResponseList = new ArrayList<>();
    public static CreateBundleOffersResponseModel.Product tripAddProductDetails;
    public static List<TravelExtrasModel> tripAddProductList = new ArrayList<>();
    public static ArrayList<GetOrderForTripAddProductsResponseModel> getOrderForTripAddProductsResponseModel = new ArrayList<>();
    public static GetOrderForTripAddProductsResponseModel.Product getOrderTripAddProductList;
    public static boolean isCreateBundleOffersApiCalled;
    public static String tripAddProductCurrency;
    public static String tripAddProductSsrFeeCode;
    public static String termsAndConditonsUrl;

    // ---- carbon offset ----
    public static boolean bookingFlowCarbonSelectedSsr;
    public static String isPsngrCOFirstTimeData;
    public static String firstTimeCOData;

    // ---- check-in ----
    public static String checkInOpenOffSetTime;
    public static String checkInCloseOffSetTime;
    public static String check_in_visa_notice;

    // ---- feedback ----
    public static String litmusWorld_long_url;

    // ================= logging =================

    public static void e(String tag, String message) {
        // String.valueOf turns a null message into the text "null", since the platform's Log
        // methods do not take a null message.
        Log.e(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String message, Throwable throwable) {
        // The platform logs the throwable's stack trace after the message.
        Log.d(tag, String.valueOf(message), throwable);
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    // ================= language =================

    /** The app language where one is chosen, else the device language. */
    private static boolean isArabic() {
        // A set app language decides alone, even when it is not "ar"; the device language counts
        // only while languagelocale is null.
        if (languagelocale != null) {
            return "ar".equals(languagelocale);
        }
        return "ar".equals(devicelocale);
    }

    public static Locale setLocaleType(String language) {
        // Case-insensitive: "AR" and "ar" both give Arabic, and every other value, null included,
        // gives English.
        return "ar".equalsIgnoreCase(language) ? new Locale("ar") : Locale.ENGLISH;
    }

    /** Gravity of a text in a table row: right for Arabic, left otherwise. */
    public static int viewAlignHandleBasedOnLang() {
        // Follows isArabic, so a chosen app language wins over the device's language.
        return isArabic() ? (Gravity.RIGHT | Gravity.CENTER_VERTICAL) : (Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    /** The device's language code, as sent to MoEngage. */
    public static String getDeviceLang() {
        // Read fresh on every call, so it follows a change of device language, unlike
        // devicelocale, which is read once when the class loads.
        return Locale.getDefault().getLanguage();
    }

    // ================= prices =================

    /** The amount in the current currency's decimals with grouping, e.g. "1,234.500" for KWD. */
    public static String showPrice(String amount) {
        // Uses the shared currency field; while that is null the lookup below fails and KWD's 3
        // decimals are used.
        return showPrice(currency, amount);
    }

    /** The amount in the given currency's decimals with grouping, e.g. "12.50" for INR. */
    public static String showPrice(String currencyCode, String amount) {
        // Starts at 3 so that a failed lookup keeps KWD's precision.
        int digits = 3;
        try {
            // Java's Currency table decides the decimals: 3 for KWD, 2 for INR, 0 for JPY, and -1
            // for a code without decimals. Codes are trimmed and upper-cased first, so " inr"
            // works. A null code throws and falls to the catch.
            digits = Currency.getInstance(currencyCode.trim().toUpperCase(Locale.ENGLISH)).getDefaultFractionDigits();
        } catch (RuntimeException e) {
            // unknown or missing code: the app's own currency (KWD) has 3 decimals
        }
        return formatAmount(amount, digits, true);
    }

    /** The amount with the 3 decimals of KWD, e.g. "12.500". */
    public static String showPriceKWD(String amount) {
        return formatAmount(amount, 3, true);
    }

    /** A KWD amount for CleverTap: 3 decimals, no grouping, after the given prefix if any. */
    public static String amountToClevertapFormat(String amount, String prefix) {
        // Example: "1,234.5" with prefix "KWD" gives "KWD 1234.500"; a null or empty prefix
        // returns the bare number.
        String value = formatAmount(amount, 3, false);
        return prefix == null || prefix.isEmpty() ? value : prefix + " " + value;
    }

    /**
     * Shared by every price helper: it strips grouping commas, parses the text as a double and
     * writes it with the given decimals, rounding half up. Null gives "", and text that does not
     * parse, such as "N/A", comes back unchanged.
     */
    private static String formatAmount(String amount, int digits, boolean grouping) {
        if (amount == null) {
            return "";
        }
        double value;
        try {
            // Commas are removed first, so an amount already shown with grouping, like "1,234.5",
            // parses again.
            value = Double.parseDouble(amount.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return amount;
        }
        // Three digits with grouping make "#,##0.000", without grouping "0.000"; with 0 or fewer
        // digits no decimal point is written at all.
        StringBuilder pattern = new StringBuilder(grouping ? "#,##0" : "0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('0');
            }
        }
        // English symbols keep the point and the comma whatever the device locale, so no decimal
        // comma or other digits appear.
        DecimalFormat format = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        // DecimalFormat rounds half-even by default; half-up makes 0.125 at 2 decimals "0.13"
        // instead of "0.12".
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /** The part of the amount that the discount percentage takes off. */
    public static double discountCalculator(double amount, double percentage) {
        // Example: 200 at 15 percent gives 30; only the discount is returned, and the caller
        // subtracts it.
        return amount * percentage / 100;
    }

    // ================= dates =================

    private static Date parse(String value, String pattern, Locale locale) {
        // Every date helper goes through here: null text, text that does not match the pattern, or
        // a bad pattern all give null instead of an exception.
        if (value == null) {
            return null;
        }
        try {
            // A new SimpleDateFormat is built per call because the class keeps state while
            // parsing. It is lenient, so "2024-02-30" rolls over to 1 March rather than failing.
            return new SimpleDateFormat(pattern, locale).parse(value.trim());
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
    }

    private static String reformat(String value, String inputPattern, Locale inputLocale, String outputPattern) {
        // Unreadable input is handed back as it came, so callers may receive the original text
        // still in the old form.
        Date date = parse(value, inputPattern, inputLocale);
        if (date == null) {
            return value;
        }
        // Output always uses English month and day names and digits.
        return new SimpleDateFormat(outputPattern, Locale.ENGLISH).format(date);
    }

    /** The date's day, from midnight. */
    private static Date startOfDay(Date date) {
        // Formatting to the day and parsing it back drops the time, giving midnight of that day in
        // the device's time zone.
        return parse(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date), "yyyy-MM-dd", Locale.ENGLISH);
    }

    private static boolean fitsPattern(String value, String pattern) {
        if (value == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        // Strict, unlike parse: "2024-02-30" or month 13 fails here. Text after a complete date is
        // still accepted, since parse(String) need not read the whole string.
        format.setLenient(false);
        try {
            format.parse(value.trim());
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** True for a "dd MMM yyyy" date such as "05 Mar 2024". */
    public static boolean checkDateFormat(String date) {
        return fitsPattern(date, "dd MMM yyyy");
    }

    /** True when the text starts with a "yyyy-MM-dd" date (a time part may follow). */
    public static boolean validateJavaDate(String date) {
        return fitsPattern(date, "yyyy-MM-dd");
    }

    /** True when the text starts with a "yyyy-MM-dd" date. */
    public static boolean validateDate(String date) {
        return fitsPattern(date, "yyyy-MM-dd");
    }

    /** The "yyyy-MM-dd" date moved by the given number of days. */
    public static String addDays(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        // Null or unreadable input leaves the calendar at now, so the result counts from today.
        Date parsed = parse(date, "yyyy-MM-dd", Locale.ENGLISH);
        if (parsed != null) {
            calendar.setTime(parsed);
        }
        // Calendar carries across months and years: "2024-01-30" plus 3 gives "2024-02-02", and
        // negative days go back.
        calendar.add(Calendar.DATE, days);
        return format.format(calendar.getTime());
    }

    /** A date of the form given, written as "yyyy-MM-dd"; text of another form comes back as it is. */
    public static String parseDateToddMMyyyy(String date, String inputPattern) {
        return reformat(date, inputPattern, Locale.ENGLISH, "yyyy-MM-dd");
    }

    /** A date of the form given, written as "dd-MM-yyyy". */
    public static String parseDateToDate(String date, String inputPattern) {
        return reformat(date, inputPattern, Locale.ENGLISH, "dd-MM-yyyy");
    }

    /** A "yyyy-MM-dd" date written as the form shown in the date fields, "dd-MMM-yyyy". */
    public static String setdate(String date) {
        // Text that is not "yyyy-MM-dd", such as an already formatted "05-Mar-2024", is returned
        // unchanged.
        return reformat(date, "yyyy-MM-dd", Locale.ENGLISH, "dd-MMM-yyyy");
    }

    /** A date read by the document scanner ("MM/dd/yy") written as "dd-MMM-yyyy". */
    public static String parseDateForPassport(String date) {
        // A two-digit year is placed within 80 years before to 20 years after today, so "03/15/95"
        // becomes 15 Mar 1995.
        return reformat(date, "MM/dd/yy", Locale.ENGLISH, "dd-MMM-yyyy");
    }

    public static String parseDate(String date, String inputPattern, String outputPattern) {
        return reformat(date, inputPattern, Locale.ENGLISH, outputPattern);
    }

    /**
     * Same conversion as parseDate, with the arguments in another order: input pattern, output
     * pattern, then the date.
     */
    public static String convertToDate(String inputPattern, String outputPattern, String date) {
        return reformat(date, inputPattern, Locale.ENGLISH, outputPattern);
    }

    public static String changeDateformat(String date, String inputPattern, String outputPattern) {
        return reformat(date, inputPattern, Locale.ENGLISH, outputPattern);
    }

    /** The date is read in the given language (its month names) or in English, and written in English. */
    public static String changeDateformat(String date, String inputPattern, String outputPattern, String language) {
        // Tries the given language's month and day names first, e.g. Arabic months, then English,
        // so text in either form converts.
        Date parsed = parse(date, inputPattern, setLocaleType(language));
        if (parsed == null) {
            parsed = parse(date, inputPattern, Locale.ENGLISH);
        }
        // Output is always English; text unreadable in both languages is returned unchanged.
        return parsed == null ? date : new SimpleDateFormat(outputPattern, Locale.ENGLISH).format(parsed);
    }

    public static String changeDateformatEng(String date, String inputPattern, String outputPattern) {
        return reformat(date, inputPattern, Locale.ENGLISH, outputPattern);
    }

    public static String changeDateformatEngTime(String date, String inputPattern, String outputPattern) {
        return reformat(date, inputPattern, Locale.ENGLISH, outputPattern);
    }

    public static String changeDateformatEngDob(String date, String inputPattern, String outputPattern) {
        return reformat(date, inputPattern, Locale.ENGLISH, outputPattern);
    }

    /** A birth date for MoEngage, as text in the output form. */
    public static String changeDateformatMoe(String date, String inputPattern, String outputPattern) {
        return reformat(date, inputPattern, Locale.ENGLISH, outputPattern);
    }

    /** A "dd MMM yyyy" date in the app's language (Arabic month names for Arabic). */
    public static String changeDateLocale(String date) {
        // Outside Arabic the text is returned untouched, so English dates pass through without
        // being parsed.
        if (!isArabic()) {
            return date;
        }
        Date parsed = parse(date, "dd MMM yyyy", Locale.ENGLISH);
        // "05 Mar 2024" is rewritten with the Arabic-locale month name; text not in "dd MMM yyyy"
        // comes back unchanged.
        return parsed == null ? date : new SimpleDateFormat("dd MMM yyyy", new Locale("ar")).format(parsed);
    }

    /** A "dd MMM yyyy" date shown in Arabic, written back in English; English text is kept. */
    public static String changeDateLocaleEng(String date) {
        // Any Latin letter marks the text as already English, e.g. "05 Mar 2024", so only
        // letter-free text, such as one with an Arabic month name, is parsed.
        if (date == null || date.matches(".*[a-zA-Z]+.*")) {
            return date;
        }
        Date parsed = parse(date, "dd MMM yyyy", new Locale("ar"));
        return parsed == null ? date : new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(parsed);
    }

    public static Date parseToGetDate(String date, String pattern) {
        return parse(date, pattern, Locale.ENGLISH);
    }

    public static String parseDateFormat(Date date, String pattern) {
        // A null date gives "" rather than an exception.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public static Date stringToDate(String pattern, String date) {
        return parse(date, pattern, Locale.ENGLISH);
    }

    /** Like stringToDate, but today when there is no date to read. */
    public static Date stringToDateNoData(String pattern, String date) {
        // Unreadable text also gives now, not only missing text.
        Date parsed = parse(date, pattern, Locale.ENGLISH);
        return parsed == null ? new Date() : parsed;
    }

    /** The day of a "yyyy-MM-dd" date as "Wed, 01 May 2024", in the app's language. */
    public static String getDepDayFormat(String date, String screen, Context context) {
        return getDepDayFormat(date, screen, context, isArabic() ? "ar" : "en");
    }

    public static String getDepDayFormat(String date, String screen, Context context, String language) {
        if (date == null) {
            return "";
        }
        // Only the part before "T" is read, so "2024-05-01T10:30:00" and "2024-05-01" give the
        // same day.
        Date parsed = parse(date.split("T")[0], "yyyy-MM-dd", Locale.ENGLISH);
        if (parsed == null) {
            return date;
        }
        // "lowFare" in any case drops the year, giving "Wed, 01 May"; every other screen value
        // keeps it.
        String pattern = "lowFare".equalsIgnoreCase(screen) ? "EEE, dd MMM" : "EEE, dd MMM yyyy";
        // Day and month names follow the language passed: Arabic for "ar", English otherwise.
        return new SimpleDateFormat(pattern, setLocaleType(language)).format(parsed);
    }

    /** The day of a departure or arrival time ("yyyy-MM-dd'T'HH:mm:ss"), as getDepDayFormat writes it. */
    public static String getDepDayFormatAdapter(String date, String screen, Context context) {
        return getDepDayFormat(date, screen, context);
    }

    /** The local time moved to UTC wall-clock time, to compare with the back end's UTC times. */
    public static Date dateToUTC(Date date) {
        // Subtracts the zone's offset at that instant. At UTC+3, 15:00 local becomes a Date that
        // reads 12:00 locally, which matches a UTC time string parsed in the device zone.
        return new Date(date.getTime() - Calendar.getInstance().getTimeZone().getOffset(date.getTime()));
    }

    /** Now as "MM:dd:yyyy HH:mm:ss", for the analytics events. */
    public static String getCurrentTimeMMDDYY() {
        return new SimpleDateFormat("MM:dd:yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** Now as "yyyy-MM-dd'T'HH:mm:ss", for the screen-view events. */
    public static String screenViewEventDate() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** Today as "dd/MM/yyyy", for MoEngage. */
    public static String getCurrentDateMoe() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
    }

    /** Now as "HH:mm:ss", for MoEngage. */
    public static String getCurrentTimeMoe() {
        return new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    private static String duration(long millis) {
        // Minutes are truncated to whole minutes; hours are minutes divided by 60, and the
        // remainder is shown without sign, so 190 minutes gives "3h 10m".
        long minutes = millis / (60 * 1000);
        return (minutes / 60) + "h " + Math.abs(minutes % 60) + "m";
    }

    /** The time from the first to the second time, e.g. "3h 10m". */
    public static String printTimeDifferences(String start, String end, String pattern) {
        // Both times are read with the same pattern; if either is unreadable the result is "".
        Date startDate = parse(start, pattern, Locale.ENGLISH);
        Date endDate = parse(end, pattern, Locale.ENGLISH);
        if (startDate == null || endDate == null) {
            return "";
        }
        // An end before the start gives a negative hour count.
        return duration(endDate.getTime() - startDate.getTime());
    }

    public static String printTimeDifferencestwodates(String start, String end, String pattern) {
        return printTimeDifferences(start, end, pattern);
    }

    /** The days of a return booking, from the first departure to the last arrival. */
    public static long print2datesDifferences(String start, String end) {
        // Both times must be "yyyy-MM-dd'T'HH:mm:ss"; if either is unreadable the result is 0.
        Date startDate = parse(start, "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        Date endDate = parse(end, "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        if (startDate == null || endDate == null) {
            return 0;
        }
        // Whole 24-hour periods, truncated: 1 May 10:00 to 4 May 09:00 is 2 days 23 hours, so the
        // result is 2.
        return (endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000);
    }

    /**
     * The time left until a UTC departure, "5 hrs 20 mins" (the hours within the day); negative
     * numbers once the departure has passed.
     */
    public static String printTimeDifferencescurrentdate(String departureUtc, String pattern) {
        return timeLeft(departureUtc, pattern, true);
    }

    /** Like printTimeDifferencescurrentdate, counting all the hours (a departure tomorrow included). */
    public static String printTimeDifferencescurrentdate2(String departureUtc, String pattern) {
        return timeLeft(departureUtc, pattern, false);
    }

    /**
     * Shared by both time-left methods. The departure string is read in the device zone and
     * compared with now shifted by dateToUTC, so both sides are UTC wall-clock times.
     */
    private static String timeLeft(String departureUtc, String pattern, boolean hoursWithinDay) {
        Date departure = parse(departureUtc, pattern, Locale.ENGLISH);
        if (departure == null) {
            return "";
        }
        long different = departure.getTime() - dateToUTC(new Date()).getTime();
        // Minutes within the hour: a departure 5h 20m ahead is 19,200,000 ms, which is 320
        // minutes, remainder 20.
        long minutes = (different / (1000 * 60)) % 60;
        long hours = different / (60 * 60 * 1000);
        // With hoursWithinDay, 29h 20m ahead shows as "5 hrs 20 mins"; without it, as "29 hrs 20
        // mins".
        if (hoursWithinDay) {
            hours %= 24;
        }
        // A zero minute part after hours is written "00 mins"; with no hours, anything under one
        // minute gives "00mins".
        if (hours != 0) {
            return hours + " hrs " + (minutes != 0 ? minutes + " mins" : "00 mins");
        }
        return minutes != 0 ? minutes + " mins" : "00mins";
    }

    /** Whole days until a UTC departure; negative once it has passed. */
    public static int printdateDifferenceswithcurrent(String departureUtc, String pattern) {
        Date departure = parse(departureUtc, pattern, Locale.ENGLISH);
        if (departure == null) {
            return 0;
        }
        // Truncated toward zero: 47 hours ahead gives 1, 23 hours ahead gives 0, and 25 hours past
        // gives -1.
        return (int) ((departure.getTime() - dateToUTC(new Date()).getTime()) / (24 * 60 * 60 * 1000));
    }

    /** Whole days from now until the day of a "yyyy-MM-dd..." departure. */
    public static int printdateDifferences(String departure) {
        // Only the date part is read, at midnight, while now keeps its time of day.
        Date date = parse(departure, "yyyy-MM-dd", Locale.ENGLISH);
        if (date == null) {
            return 0;
        }
        // Milliseconds are truncated to days: seen at noon, a departure tomorrow is 12 hours away
        // and gives 0, and one two days on gives 1.
        return (int) ((date.getTime() - new Date().getTime()) / (24 * 60 * 60 * 1000));
    }

    /** Calendar days from today to the day of a "yyyy-MM-dd..." date: 0 today, 1 tomorrow. */
    public static int printdateDifferences2(String date) {
        Date day = parse(date, "yyyy-MM-dd", Locale.ENGLISH);
        if (day == null) {
            return 0;
        }
        // Both sides are midnight, unlike printdateDifferences, so the answer is whole calendar
        // days.
        Date today = startOfDay(new Date());
        // Rounding rather than truncating absorbs a 23- or 25-hour day at a daylight-saving
        // change: 23/24 rounds to 1.
        return Math.round((day.getTime() - today.getTime()) / (24f * 60 * 60 * 1000));
    }

    /**
     * Whole years between the two dates: the difference in years, less one when to's month and day
     * fall before from's. Someone born 15 Jun 2010 is therefore 13 on 14 Jun 2024 and 14 on 15 Jun
     * 2024.
     */
    private static int yearsBetween(Date from, Date to) {
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        Calendar end = Calendar.getInstance();
        end.setTime(to);
        int years = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
        if (end.get(Calendar.MONTH) < start.get(Calendar.MONTH)
                || (end.get(Calendar.MONTH) == start.get(Calendar.MONTH) && end.get(Calendar.DAY_OF_MONTH) < start.get(Calendar.DAY_OF_MONTH))) {
            years--;
        }
        return years;
    }

    /** Age in whole years today. */
    public static int calculateAge(Date dateOfBirth) {
        // A null birth date gives 0.
        return dateOfBirth == null ? 0 : yearsBetween(dateOfBirth, new Date());
    }

    /** Age in whole years today of a "dd-MMM-yyyy" birth date. */
    public static int printDateDifferencesYears(String dateOfBirth) {
        Date date = parse(dateOfBirth, "dd-MMM-yyyy", Locale.ENGLISH);
        return date == null ? 0 : yearsBetween(date, new Date());
    }

    /** Age in whole years on the departure day; both dates "dd-MMM-yyyy". */
    public static int printDateDifferencesYearsBetweenToDepartureDate(String dateOfBirth, String departureDate) {
        Date birth = parse(dateOfBirth, "dd-MMM-yyyy", Locale.ENGLISH);
        Date departure = parse(departureDate, "dd-MMM-yyyy", Locale.ENGLISH);
        // Without a readable birth date the age is 0; an unreadable departure date falls back to
        // today.
        if (birth == null) {
            return 0;
        }
        return yearsBetween(birth, departure == null ? new Date() : departure);
    }

    /**
     * True when the passenger born on dateOfBirth is younger than -years on the travel date
     * (years -2: an infant, -12: a child).
     */
    public static boolean checkInfantDate(String travelDate, String dateOfBirth, int years) {
        Date travel = parse(travelDate, "yyyy-MM-dd", Locale.ENGLISH);
        Date birth = parse(dateOfBirth, "yyyy-MM-dd", Locale.ENGLISH);
        if (travel == null || birth == null) {
            return false;
        }
        // The limit is the travel date moved by years, which is negative and so goes back: travel
        // 2024-05-01 with -2 gives 2022-05-01.
        Calendar limit = Calendar.getInstance();
        limit.setTime(travel);
        limit.add(Calendar.YEAR, years);
        // Born after the limit means younger: born 2022-06-01 gives true, and born exactly on
        // 2022-05-01 gives false.
        return birth.after(limit.getTime());
    }

    /** True when the message received at the given time is newer than the cut-off. */
    public static boolean checkDateBefore(String receivedTime, Date cutOff) {
        Date received = parse(receivedTime, "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        // cutOff must not be null; an unreadable received time gives false.
        return received != null && cutOff.before(received);
    }

    /** True when the new "yyyy-MM-dd" date lies within the days allowed around a disrupted flight's date. */
    public static boolean getDatesWithinDays(String bookedDate, String newDate) {
        Date booked = parse(bookedDate, "yyyy-MM-dd", Locale.ENGLISH);
        Date chosen = parse(newDate, "yyyy-MM-dd", Locale.ENGLISH);
        if (booked == null || chosen == null) {
            return false;
        }
        // Absolute whole days, so before and after count alike. For a flight booked on 10 May, a
        // new date of 13 May or 7 May is 3 days away and allowed, while 14 May is 4 days away and
        // refused.
        long days = Math.abs(chosen.getTime() - booked.getTime()) / (24 * 60 * 60 * 1000);
        return days <= IROP_WINDOW_DAYS;
    }

    /** The days a disrupted flight may move to: its date and the days either side, from today on. */
    public static List<Date> getDates(String date, String pattern) {
        List<Date> dates = new ArrayList<>();
        // A null or empty pattern means "yyyy-MM-dd"; an unreadable date gives an empty list.
        Date day = parse(date, pattern == null || pattern.isEmpty() ? "yyyy-MM-dd" : pattern, Locale.ENGLISH);
        if (day == null) {
            return dates;
        }
        Date today = startOfDay(new Date());
        Calendar calendar = Calendar.getInstance();
        // Starts IROP_WINDOW_DAYS before the flight's day and walks 2 × 3 + 1 = 7 days.
        calendar.setTime(startOfDay(day));
        calendar.add(Calendar.DATE, -IROP_WINDOW_DAYS);
        for (int i = 0; i <= 2 * IROP_WINDOW_DAYS; i++) {
            // Days before today are left out: a flight on 10 May seen on 9 May gives 9 to 13 May,
            // five days in all.
            if (!calendar.getTime().before(today)) {
                dates.add(calendar.getTime());
            }
            calendar.add(Calendar.DATE, 1);
        }
        return dates;
    }

    /** The days to mark on the calendar for a disrupted flight: the same days as getDates. */
    public static ArrayList<Date> getDatesCal(String date, String pattern) {
        return new ArrayList<>(getDates(date, pattern));
    }

    /** Three months after a "yyyy-MM-dd" date, as "yyyy-MM-dd": the end of the next calendar page. */
    public static String getFirstDate2(String date) {
        // Unreadable input counts from today.
        return addMonths(parse(date, "yyyy-MM-dd", Locale.ENGLISH), 3);
    }

    /** Three months after a "dd/MM/yyyy" departure, as "yyyy-MM-dd". */
    public static String getFirstDate3(String date) {
        return addMonths(parse(date, "dd/MM/yyyy", Locale.ENGLISH), 3);
    }

    /**
     * Month arithmetic clamps to the end of the month, so 31 Jan 2024 plus 3 months gives
     * 2024-04-30. A null date starts from now.
     */
    private static String addMonths(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        calendar.add(Calendar.MONTH, months);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
    }

    /** The last day that can be booked, a year from today, as "yyyy-MM-dd". */
    public static String getLastDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        String lastDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
        e(TAG, "getLastDate: " + lastDate);
        return lastDate;
    }

    /** Every day from today for a year, as "dd/MM/yyyy": the calendar's days when none come from the back end. */
    public static ArrayList<String> getLastYearDates() {
        ArrayList<String> dates = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        // Includes the same day next year, since end is taken a moment after the start: 366
        // entries, or 367 when a 29 February falls in between.
        while (!calendar.after(end)) {
            dates.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DATE, 1);
        }
        return dates;
    }

    // ================= validation and input =================

    public static boolean isValidEmail(String email) {
        // Null or empty is rejected before the platform's email pattern is tried.
        return email != null && !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** True for a number made of one digit repeated (e.g. "1111111"), which is refused. */
    public static boolean isValidMobile(String mobile) {
        // The back-reference \1 repeats the first digit, so "1111111" and "5" match and "1212"
        // does not; the method returns true for the refused form.
        return mobile != null && mobile.matches("(\\d)\\1*");
    }

    /** True when the number holds digits only. */
    public static boolean isValidMobileNum(String mobile) {
        // Needs at least one character and digits only, so spaces or a leading plus fail: "+123"
        // is rejected.
        return mobile != null && mobile.matches("\\d+");
    }

    /** True when the password holds an upper-case and a lower-case letter, a digit and a sign. */
    public static boolean isValidPassword(String password) {
        // Four look-aheads each require one character class somewhere in the text, and length is
        // not checked: "Ab1!" passes, while "Abcdef12" fails for lack of a sign.
        return password != null && password.matches("(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^A-Za-z0-9]).*");
    }

    /** A filter that keeps a field from starting with white space. */
    public static InputFilter ignoreFirstWhiteSpace() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only text going to the start of the field is filtered; a space typed later in
                // the field is kept.
                if (dstart != 0) {
                    return null;
                }
                int first = start;
                while (first < end && Character.isWhitespace(source.charAt(first))) {
                    first++;
                }
                // Returning null keeps the input as typed; otherwise the leading white space is
                // cut. Pasting "  ab" at the start inserts "ab", and a lone space inserts nothing.
                return first == start ? null : source.subSequence(first, end);
            }
        };
    }

    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the input service or the view is missing; the view is used only for
        // its window token.
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Closes an open spinner list, as the traveller screens do. */
    public static void hideSpinnerDropDown(Spinner spinner) {
        AddTraveller.hideSpinnerDropDown(spinner);
    }

    /** The device's first address that is not a loop-back one (IPv4 or IPv6), or "". */
    public static String getIPAddress(boolean useIPv4) {
        try {
            // Returns the first match in the order in which interfaces and their addresses are
            // listed.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    String text = address.getHostAddress();
                    // IPv6 text holds colons and IPv4 text never does.
                    boolean isIPv4 = text.indexOf(':') < 0;
                    if (useIPv4 && isIPv4) {
                        return text;
                    }
                    if (!useIPv4 && !isIPv4) {
                        int zone = text.indexOf('%');
                        // The zone suffix after "%" is cut and the hex is upper-cased:
                        // "fe80::1%wlan0" gives "FE80::1".
                        return (zone < 0 ? text : text.substring(0, zone)).toUpperCase(Locale.ENGLISH);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing interfaces ends the search with "".
            e.printStackTrace();
        }
        return "";
    }

    /** A flag picture for a country code (a drawable named after it), or null when there is none. */
    public static Drawable loadDrawable(String flagCode, Context context) {
        try {
            // getIdentifier returns 0 when no drawable has that name, for instance for an unknown
            // code or one with upper-case letters, which resource names cannot have.
            int id = context.getResources().getIdentifier(flagCode, "drawable", context.getPackageName());
            return id == 0 ? null : ContextCompat.getDrawable(context, id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // ================= passengers =================

    /** ADT above 12 years, CHD from 3 to 11, INF under 2; "" at exactly 12 or 2 (callers decide). */
    public static String paxType(int age) {
        if (age > 12) {
            return "ADT";
        } else if (age > 2 && age < 12) {
            return "CHD";
        } else if (age < 2) {
            return "INF";
        }
        return "";
    }

    private static String titleCode(String title) {
        // Dots and outer spaces are removed and the case is raised: "Mr." and " mstr " become "MR"
        // and "MSTR"; null gives "".
        return title == null ? "" : title.replace(".", "").trim().toUpperCase(Locale.ENGLISH);
    }

    private static boolean isMaleTitle(String title) {
        String code = titleCode(title);
        // Only MR and MSTR count as male, so every other title, unknown or empty ones included, is
        // treated as female by the callers.
        return code.equals("MR") || code.equals("MSTR");
    }

    /** The title code the back end takes: "MR", "MRS", "MS", "MISS" or "MSTR". */
    public static String titleNameForApi(String title) {
        // Nothing checks that the result is one of those codes: "Dr." comes back as "DR".
        return titleCode(title);
    }

    /** "Male" or "Female" from a title, as the back end takes it. */
    public static String genderType(String title) {
        return isMaleTitle(title) ? "Male" : "Female";
    }

    /** "M" or "F" from a title, for the traveller rows. */
    public static String gender(String title) {
        return isMaleTitle(title) ? "M" : "F";
    }

    /** The gender for MoEngage: "MALE", "FEMALE" or "OTHER". */
    public static String getMoeGender(String gender) {
        if (gender == null || gender.trim().isEmpty()) {
            return "OTHER";
        }
        char first = Character.toUpperCase(gender.trim().charAt(0));
        // Only the first letter matters: "male", "M" and "man" give "MALE", "f" gives "FEMALE",
        // and anything else gives "OTHER".
        return first == 'M' ? "MALE" : first == 'F' ? "FEMALE" : "OTHER";
    }

    /** The title as written in English: "Mr", "Mrs", "Ms", "Miss", "Mstr". */
    public static String titleName(String title) {
        switch (titleCode(title)) {
            case "MR":
                return "Mr";
            case "MRS":
                return "Mrs";
            case "MS":
                return "Ms";
            case "MISS":
                return "Miss";
            case "MSTR":
                return "Mstr";
            default:
                // An unknown title is returned as given, with dots and case untouched.
                return title == null ? "" : title;
        }
    }

    /** The English title for the passenger type: a child or infant is "Mstr" or "Miss". */
    public static String titleNameWithPax(String title, String paxType) {
        if ("CHD".equalsIgnoreCase(paxType) || "INF".equalsIgnoreCase(paxType)) {
            // For a child or infant the adult titles collapse: MR or MSTR gives "Mstr", and any
            // other title (MRS, MS, ...) gives "Miss".
            return isMaleTitle(title) ? "Mstr" : "Miss";
        }
        return titleName(title);
    }

    /** The title as the title lists show it, for the passenger type. */
    public static String titleNameWithPaxType(String title, String paxType, Context context) {
        if ("CHD".equalsIgnoreCase(paxType) || "INF".equalsIgnoreCase(paxType)) {
            // titlechild1 for boys and titlechild for girls, taken from the string resources in
            // the app's language.
            return context.getString(isMaleTitle(title) ? R.string.titlechild1 : R.string.titlechild);
        }
        switch (titleCode(title)) {
            case "MR":
            case "MSTR":
                return context.getString(R.string.title1);
            case "MRS":
                return context.getString(R.string.title2);
            default:
                // MS, MISS and any unknown title share title3.
                return context.getString(R.string.title3);
        }
    }

    /**
     * Counts the Savers Club plan's beneficiaries by their age on the travel date ("yyyy-MM-dd"):
     * adults from 12 years, children from 2, infants under 2.
     */
    public static void checkTheSaversClubPlanPassengersCount(String travelDate) {
        // The counts are reset first, so a call without member data leaves all four at zero.
        saversClubadultsCount = 0;
        saversClubchildCount = 0;
        saversClubinfantCount = 0;
        saversClubTotalPassengersCount = 0;
        if (getSaverClubMemberDetailsResponse == null || getSaverClubMemberDetailsResponse.beneficiaries == null) {
            return;
        }
        Date travel = parse(travelDate, "yyyy-MM-dd", Locale.ENGLISH);
        if (travel == null) {
            // An unreadable travel date counts ages as of today.
            travel = new Date();
        }
        for (GetSaverClubMemberDetailsResponse.Beneficiary beneficiary : getSaverClubMemberDetailsResponse.beneficiaries) {
            Date birth = parse(beneficiary.dateOfBirth, "yyyy-MM-dd", Locale.ENGLISH);
            if (birth == null) {
                // Beneficiaries without a readable birth date are skipped and are left out of the
                // total as well.
                continue;
            }
            int age = yearsBetween(birth, travel);
            // At the boundaries, exactly 12 is an adult and exactly 2 is a child, unlike paxType,
            // which gives "" at those ages.
            if (age >= 12) {
                saversClubadultsCount++;
            } else if (age >= 2) {
                saversClubchildCount++;
            } else {
                saversClubinfantCount++;
            }
            saversClubTotalPassengersCount++;
        }
    }

    // ================= SSRs, meals, duty free, bundles =================

    /** True for an extra baggage code: "XB" with its weight ("XB10", "XB20", ...). */
    public static boolean isSsrBaggageOrNot(String ssrCode) {
        // "XB" alone also matches, since the digits may be absent; "XBPT" and lower-case "xb10" do
        // not.
        return ssrCode != null && ssrCode.matches("XB\\d*");
    }

    /**
     * Returns the first item, in list order, whose code matches case-insensitively; null while the
     * meals response is missing.
     */
    private static GetMealsItemsResponseModel.Item mealItem(String ssrCode) {
        if (ssrCode == null || getMealsItemsResponse == null || getMealsItemsResponse.meals == null) {
            return null;
        }
        for (GetMealsItemsResponseModel.Meal meal : getMealsItemsResponse.meals) {
            if (meal.items == null) {
                continue;
            }
            for (GetMealsItemsResponseModel.Item item : meal.items) {
                if (item.ssrCode != null && item.ssrCode.equalsIgnoreCase(ssrCode)) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The meal's name in the app's language, or "" when the code is not a meal. */
    public static String getMealsName(Context context, String ssrCode) {
        GetMealsItemsResponseModel.Item item = mealItem(ssrCode);
        if (item == null || item.mealName == null) {
            return "";
        }
        // Picks the Arabic or English name by isArabic; a missing name in that language gives "",
        // with no fallback to the other language.
        String name = isArabic() ? item.mealName.ar : item.mealName.en;
        return name == null ? "" : name;
    }

    /** The meal's English name, or "" when the code is not a meal. */
    public static String getMealsNameEng(Context context, String ssrCode) {
        GetMealsItemsResponseModel.Item item = mealItem(ssrCode);
        // Always the English name, whatever the app language.
        return item == null || item.mealName == null || item.mealName.en == null ? "" : item.mealName.en;
    }

    /** The English name of a duty-free item (from the list kept at start), or "" when the code is not one. */
    public static String getDutyFreeNameEng(Context context, String ssrCode) {
        if (ssrCode == null) {
            return "";
        }
        // Reads the JSON cached under the DutyFreeItemsData key of the DutyFreeItemsPref
        // preferences and parses it again on every call; nothing cached gives "".
        String data = context.getSharedPreferences("DutyFreeItemsPref", Context.MODE_PRIVATE).getString("DutyFreeItemsData", "");
        if (data == null || data.isEmpty()) {
            return "";
        }
        try {
            DutyFreeItems dutyFreeItems = new Gson().fromJson(data, DutyFreeItems.class);
            if (dutyFreeItems == null || dutyFreeItems.response == null) {
                return "";
            }
            for (DutyFreeItems.Response group : dutyFreeItems.response) {
                if (group.products == null) {
                    continue;
                }
                for (DutyFreeItems.Product product : group.products) {
                    if (product.items == null) {
                        continue;
                    }
                    for (DutyFreeItems.Item item : product.items) {
                        // The code matches case-insensitively, and the first item with an English
                        // name wins.
                        if (ssrCode.equalsIgnoreCase(item.ssrCode) && item.name != null && item.name.en != null) {
                            return item.name.en;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Malformed JSON or any other failure gives "" after the trace is printed.
            e.printStackTrace();
        }
        return "";
    }

    /** How many of the meal the passenger has in the cart on the leg. */
    public static int getSelDutyFreeQty(String passengerKey, String legKey, List<DutyFreeModel> dutyFreeModels, SsrAvailabilityv2.Meals meal) {
        int quantity = 0;
        if (dutyFreeModels == null || meal == null) {
            return quantity;
        }
        for (DutyFreeModel model : dutyFreeModels) {
            // A row counts only when the code (stored in the product title column), the leg and
            // the passenger all match, case-insensitively: rows of quantity 1 and 2 give 3.
            if (meal.ssrCode != null
                    && meal.ssrCode.equalsIgnoreCase(model.getCOL_PRODUCTTITLE())
                    && legKey != null && legKey.equalsIgnoreCase(model.getCOL_LEGKEY())
                    && passengerKey != null && passengerKey.equalsIgnoreCase(model.getCOL_PASSENGERKEY())) {
                quantity += model.getCOL_QTY();
            }
        }
        return quantity;
    }

    /**
     * The cart's total on the leg: quantity times price of each item not in a bundle; in check-in
     * only the items of the passengers being checked in (the normal passenger list).
     */
    public static double getTotalValue(String legKey, List<DutyFreeModel> dutyFreeModels, boolean isAvoidedPassengers) {
        double total = 0;
        if (dutyFreeModels == null) {
            return total;
        }
        for (DutyFreeModel model : dutyFreeModels) {
            // Rows of another leg and rows marked as in a bundle add nothing; a null legKey
            // matches no row.
            if (legKey == null || !legKey.equalsIgnoreCase(model.getCOL_LEGKEY())
                    || Boolean.TRUE.equals(model.getCOL_INBUNDLE())) {
                continue;
            }
            // Example: quantity 2 at a price of 3.5 adds 7.0.
            double amount = model.getCOL_QTY() * model.getCOL_WEBPRICE();
            if (!isAvoidedPassengers) {
                total += amount;
                continue;
            }
            // In check-in only rows whose passenger key appears in SingeltonClass's normal
            // passenger list count, and the amount is added once per matching passenger there.
            // Without that list nothing is added.
            List<TripsDetailModel> passengers = SingeltonClass.Instance().getPasslistNormal();
            if (passengers == null) {
                continue;
            }
            for (TripsDetailModel passenger : passengers) {
                if (passenger.getPasskey() != null && !passenger.getPasskey().isEmpty()
                        && passenger.getPasskey().equalsIgnoreCase(model.getCOL_PASSENGERKEY())) {
                    total += amount;
                }
            }
        }
        return total;
    }

    /**
     * With an Istanbul airport in the sector, the same sector through Istanbul's other airport
     * (IST and SAW); the leg's origin is kept when it is one of them.
     */
    public static String kwi_ist_sources(String sector, String legOrigin) {
        if (sector == null) {
            return "";
        }
        // The sector is "ORIGIN|DEST"; anything that does not split into exactly two stations is
        // returned unchanged, and null gives "".
        String[] stations = sector.split("\\|");
        if (stations.length != 2) {
            return sector;
        }
        // "KWI|IST" gives "KWI|SAW". "IST|KWI" stays "IST|KWI" with leg origin "IST" and becomes
        // "SAW|KWI" with leg origin "KWI". The destination is always swapped when it is an
        // Istanbul airport.
        String origin = isIstanbul(stations[0]) && isIstanbul(legOrigin) ? legOrigin : otherIstanbulAirport(stations[0]);
        return origin + "|" + otherIstanbulAirport(stations[1]);
    }

    private static boolean isIstanbul(String station) {
        return "IST".equalsIgnoreCase(station) || "SAW".equalsIgnoreCase(station);
    }

    private static String otherIstanbulAirport(String station) {
        if ("IST".equalsIgnoreCase(station)) {
            return "SAW";
        } else if ("SAW".equalsIgnoreCase(station)) {
            return "IST";
        }
        // Any other station passes through, so sectors without Istanbul come back as they were.
        return station;
    }

    /** The fare class's English name for the analytics ("EL" Economy Light, ...). */
    public static String getClassName(String productClass) {
        if (productClass == null) {
            return "";
        }
        // Case-insensitive; any other code, even an empty one, is reported as "Premium Economy",
        // and only null gives "".
        switch (productClass.toUpperCase(Locale.ENGLISH)) {
            case "EL":
                return "Economy Light";
            case "EV":
                return "Economy Value";
            case "EE":
                return "Economy Extra";
            case "EC":
                return "Economy";
            case "BU":
                return "Business";
            default:
                return "Premium Economy";
        }
    }

    /** The fare class's name in the app's language. */
    public static String getClassName(Context context, String productClass) {
        // Null is treated as "" and so gets the premium economy text, unlike the English variant,
        // which returns "".
        switch (productClass == null ? "" : productClass.toUpperCase(Locale.ENGLISH)) {
            case "EL":
                return context.getString(R.string.economy_light);
            case "EV":
                return context.getString(R.string.economy_value);
            case "EE":
                return context.getString(R.string.economy_extra);
            case "EC":
                return context.getString(R.string.economy);
            case "BU":
                return context.getString(R.string.bussiness);
            default:
                return context.getString(R.string.premiumeconomy);
        }
    }

    /**
     * Returns the first bundle entry whose bundle code, or whose fee code when byFeeCode is set,
     * matches case-insensitively. It gives null while the settings are missing or for an unknown
     * code.
     */
    private static BundleFareDetailsSettingsResponseModel.BundleDatum bundle(String code, boolean byFeeCode) {
        if (code == null || bundleFareDetailsSettingsData == null || bundleFareDetailsSettingsData.bundleData == null) {
            return null;
        }
        for (BundleFareDetailsSettingsResponseModel.BundleDatum datum : bundleFareDetailsSettingsData.bundleData) {
            if (code.equalsIgnoreCase(byFeeCode ? datum.bundlefeecode : datum.bundlecode)) {
                return datum;
            }
        }
        return null;
    }

    private static String bundleName(BundleFareDetailsSettingsResponseModel.BundleDatum datum) {
        if (datum == null || datum.bundlename == null) {
            return "";
        }
        // The name is in the app's language with no fallback: a missing Arabic name gives "" even
        // when the English one exists.
        String name = isArabic() ? datum.bundlename.ar : datum.bundlename.en;
        return name == null ? "" : name;
    }

    /** The bundle's name in the app's language, or "" for an unknown code. */
    public static String returnBundleNameByBundleCode(String bundleCode) {
        return bundleName(bundle(bundleCode, false));
    }

    /** The name of the bundle whose fee has this code, or "". */
    public static String returnBundleNameByFeeCode(String feeCode) {
        return bundleName(bundle(feeCode, true));
    }

    /** The first colour ("#RRGGBB") of the bundle's strip, or "" for an unknown code. */
    public static String returnBundleColorcode1ByBundleCode(String bundleCode) {
        BundleFareDetailsSettingsResponseModel.BundleDatum datum = bundle(bundleCode, false);
        return datum == null || datum.bundlecolor1 == null ? "" : datum.bundlecolor1;
    }

    /** The second colour of the bundle's strip, or "" for an unknown code. */
    public static String returnBundleColorcode2ByBundleCode(String bundleCode) {
        BundleFareDetailsSettingsResponseModel.BundleDatum datum = bundle(bundleCode, false);
        return datum == null || datum.bundlecolor2 == null ? "" : datum.bundlecolor2;
    }

    /**
     * An id runs up to an underscore, comma, semicolon, white space or quote, so in
     * "..._productId:7_orderId:123" the patterns read "7" and "123".
     */
    private static final Pattern ORDER_ID = Pattern.compile("orderId:([^_,;\\s\"]+)");
    private static final Pattern PRODUCT_ID = Pattern.compile("productId:([^_,;\\s\"]+)");

    /**
     * The partner (trip add) products on the booking: order id to the ids of its products, read
     * from the passengers' fee notes ("..._productId:7_orderId:123").
     */
    public static Map<String, List<String>> getSelectedTripAddProducts(MealsModel booking) {
        // A LinkedHashMap keeps the orders in the sequence in which they are first met on the
        // booking.
        Map<String, List<String>> products = new LinkedHashMap<>();
        if (booking == null || booking.data == null || booking.data.booking == null || booking.data.booking.passengers == null) {
            return products;
        }
        for (Booking.Passenger passenger : booking.data.booking.passengers) {
            if (passenger.value == null || passenger.value.fees == null) {
                continue;
            }
            for (Booking.Services fee : passenger.value.fees) {
                if (fee.note == null) {
                    continue;
                }
                Matcher order = ORDER_ID.matcher(fee.note);
                Matcher product = PRODUCT_ID.matcher(fee.note);
                // A fee note needs both ids, so notes with only one are skipped; each pattern
                // takes its first match in the note.
                if (!order.find() || !product.find()) {
                    continue;
                }
                List<String> ids = products.get(order.group(1));
                if (ids == null) {
                    ids = new ArrayList<>();
                    products.put(order.group(1), ids);
                }
                // Duplicates are dropped, so two passengers with the same product on one order
                // list it only once.
                if (!ids.contains(product.group(1))) {
                    ids.add(product.group(1));
                }
            }
        }
        return products;
    }

    // ================= dialogs =================

    /**
     * The terms of a service (Meet and assist, Special assistance, Non-standard baggage, or Fly
     * ahead) as a list in a dialog titled with the service's name.
     */
    public static void importantInstructionsOfSsrServices(Context context, String serviceName, Activity activity) {
        try {
            List<String> lines = new ArrayList<>();
            String title = serviceName;
            CrossAirlineResourcesResponse.TTac tac = null;
            // The service is recognised by comparing serviceName with the localised resource
            // strings, so it must be passed in the app's current language.
            if (crossAirlineResourcesResponse != null) {
                if (context.getString(R.string.Meet_And_Assist).equals(serviceName)) {
                    tac = crossAirlineResourcesResponse.meetAndAssistTAC;
                } else if (context.getString(R.string.Special_Assistance).equals(serviceName)) {
                    tac = crossAirlineResourcesResponse.specailAssistanceTAC;
                } else if (context.getString(R.string.non_standard_baggage_text).equals(serviceName)) {
                    tac = crossAirlineResourcesResponse.nonStandardBaggageTAC;
                }
            }
            // When no matched service has terms, including when the resources were never loaded,
            // the fly ahead terms are used instead, whatever serviceName was.
            if (tac != null && tac.termsAndConditions != null) {
                if (tac.termsAndConditions.title != null) {
                    String tacTitle = isArabic() ? tac.termsAndConditions.title.ar : tac.termsAndConditions.title.en;
                    // An empty or missing title in the chosen language keeps serviceName as the
                    // heading.
                    if (tacTitle != null && !tacTitle.isEmpty()) {
                        title = tacTitle;
                    }
                }
                if (tac.termsAndConditions.description != null) {
                    List<String> description = isArabic() ? tac.termsAndConditions.description.ar : tac.termsAndConditions.description.en;
                    if (description != null) {
                        lines.addAll(description);
                    }
                }
            } else if (flyAHeadSettingDetailsResponseData != null && flyAHeadSettingDetailsResponseData.response != null
                    && flyAHeadSettingDetailsResponseData.response.data != null
                    && flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsList != null) {
                FlyAHeadSettingDetailsResponseModel.TermsAndConditionsList list = flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsList;
                List<String> terms = isArabic() ? list.termsAndCondtionsAr : list.termsAndCondtionsEn;
                if (terms != null) {
                    lines.addAll(terms);
                }
            }
            // A finishing activity gets no dialog; the terms gathered above are simply dropped.
            if (activity.isFinishing()) {
                return;
            }
            final Dialog dialog = new Dialog(context, R.style.AppThemeDialog);
            dialog.setContentView(R.layout.hayakom_services_importance_instructions_dialog_layout);
            TextView titleName = dialog.findViewById(R.id.title_name);
            ImageView closeImage = dialog.findViewById(R.id.close_img);
            RecyclerView instructions = dialog.findViewById(R.id.instruction_text_recyclerView);
            titleName.setTypeface(AppController.mediumFont);
            titleName.setText(title);
            instructions.setLayoutManager(new LinearLayoutManager(context));
            // When no terms are found the dialog still opens, with an empty list.
            instructions.setAdapter(new ImportantInstructionsNoticeAdapter(context, lines));
            closeImage.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            // Any failure, such as a view missing from the layout, is printed, and the dialog is
            // not shown.
            e.printStackTrace();
        }
    }

    /**
     * The chosen bundle includes a seat for each passenger: asks to choose the seats before going
     * on.
     */
    public static void insuranceDialogPopup(Context context, String bundleName, Activity activity) {
        try {
            if (activity.isFinishing()) {
                return;
            }
            final Dialog dialog = new Dialog(context, R.style.AppThemeDialog);
            dialog.setContentView(R.layout.insurance_dialog);
            // Not cancelable: back and outside taps do nothing, and only the ok button or the
            // close icon dismiss it.
            dialog.setCancelable(false);
            TextView heading = dialog.findViewById(R.id.chooseyourseat_text);
            TextView bundleText = dialog.findViewById(R.id.chooseyourseat_text1);
            TextView restriction = dialog.findViewById(R.id.insurance_restriction_text);
            TextView ok = dialog.findViewById(R.id.ok);
            ImageView closeImage = dialog.findViewById(R.id.close_img);
            heading.setTypeface(AppController.mediumFont);
            bundleText.setTypeface(AppController.regularFont);
            restriction.setTypeface(AppController.regularFont);
            ok.setTypeface(AppController.mediumFont);
            heading.setText(R.string.utils_choose_your_seat);
            // bundleName fills the format argument of utils_bundle_includes_seat.
            bundleText.setText(context.getString(R.string.utils_bundle_includes_seat, bundleName));
            restriction.setText(R.string.utils_select_seat_each_passenger);
            ok.setText(R.string.ok);
            ok.setOnClickListener(v -> dialog.dismiss());
            closeImage.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The card was declined too many times: the booking has to start again from home. */
    public static void declinepopup(final Activity activity) {
        try {
            if (activity.isFinishing()) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.utils_payment_declined_attempts)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        Intent intent = new Intent(activity, SliderMenuActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the task, so back cannot return to the
                        // screens behind; finish then ends the current activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The app started without a connection (or on the aircraft's network) and one has come: the
     * data is loaded at start, so the app asks to be opened again.
     */
    public static void blueboxDialogPopup(final Activity activity) {
        try {
            if (activity.isFinishing()) {
                return;
            }
            final Dialog dialog = new Dialog(activity, R.style.AppThemeDialog);
            dialog.setContentView(R.layout.bluebox_dialog);
            dialog.setCancelable(false);
            TextView message = dialog.findViewById(R.id.close_app_msg_text);
            TextView ok = dialog.findViewById(R.id.ok);
            ImageView closeImage = dialog.findViewById(R.id.close_img);
            message.setTypeface(AppController.regularFont);
            ok.setTypeface(AppController.mediumFont);
            message.setText(R.string.utils_reopen_app_online);
            ok.setText(R.string.ok);
            ok.setOnClickListener(v -> {
                dialog.dismiss();
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity; the close icon only dismisses the dialog.
                activity.finishAffinity();
            });
            closeImage.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The feedback survey (litmusWorld_long_url) in a dialog. */
    public static void showLitmusDialog(Activity activity) {
        try {
            // Without a survey address no dialog is shown.
            if (activity.isFinishing() || litmusWorld_long_url == null || litmusWorld_long_url.isEmpty()) {
                return;
            }
            final Dialog dialog = new Dialog(activity, R.style.AppThemeDialog);
            dialog.setContentView(R.layout.litmusworld_popup);
            WebView webView = dialog.findViewById(R.id.webView);
            ImageView closeImage = dialog.findViewById(R.id.close_img);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // A plain WebViewClient keeps links opening inside the dialog's WebView rather than
            // passing them to a browser app.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(litmusWorld_long_url);
            closeImage.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
