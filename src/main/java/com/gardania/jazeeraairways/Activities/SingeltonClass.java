/*
 * Keeps one shared, process-wide object that carries booking-flow state between screens through
 * Instance(): fares, search results, trip lists, passenger counts, selected extras and their SSR
 * keys, payment data, raw response strings, and IROP or modify-flight data. Most members are plain
 * setters and getters that store and hand back the same reference, so a list taken from a getter
 * is shared with every other reader and writer. A few methods do more. The change-list getters
 * drop duplicates in place, setAllTripsArray drops duplicate trips, the baggage methods append and
 * remove keys, and getInsuranceAppiled scans stored charges.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;

import com.gardania.jazeeraairways.Models.AvailablePayment;
import com.gardania.jazeeraairways.Models.BaggagekeyModel;
import com.gardania.jazeeraairways.Models.BokingSession;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.BundleAvailabilityResponseModel;
import com.gardania.jazeeraairways.Models.CheckInVisaNotificationCommentsModel;
import com.gardania.jazeeraairways.Models.CheckedInModel;
import com.gardania.jazeeraairways.Models.CustomMobileCommentsResponse;
import com.gardania.jazeeraairways.Models.DateKey;
import com.gardania.jazeeraairways.Models.DutyFreeModel;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSTripsBO;
import com.gardania.jazeeraairways.Models.FareDiscountInfoResponse;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropFlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropModifySearchBO;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.LoungAccessModel;
import com.gardania.jazeeraairways.Models.MobileCommentsSsrResponse;
import com.gardania.jazeeraairways.Models.PayUMethods;
import com.gardania.jazeeraairways.Models.PriorityAccessModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.TravelExtrasModel;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.Models.VouModel;
import com.gardania.jazeeraairways.Models.passpromocodes.DatumPromo;
import com.gardania.jazeeraairways.Utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * SingeltonClass is use to share global variables in the application.
 */
public class SingeltonClass {

    /**
     * The single shared object. It stays null until the first Instance() call. After that it is
     * only replaced, by reset, and never set back to null by this class.
     */
    private static SingeltonClass instance;
    /**
     * tax, infantTax and baseFare are assigned together by setFares. They stay null until then, so
     * unboxing a getter result before setFares runs throws NullPointerException.
     */
    private Float tax;
    private Float infantTax;
    private Float baseFare;
    /**
     * altPayCurrCode and payCurrCode are package-private and also have public getters and setters.
     * Both routes read and write the same field.
     */
    String altPayCurrCode;
    String payCurrCode;
    private String Infantmaxdate;
    /**
     * Starts as "" rather than null, so getFeeKey returns "" until setFeeKey is called. Each new
     * instance made by reset starts at "" again.
     */
    private String fee = "";
    private String insuranceAmount;
    private String tripType;
    private String origin;
    private String originCountry;
    private String primaryContactKey;
    private String doclist;
    private String sector;
    /**
     * Starts as an empty map. addToHashMap replaces it with the caller's map instead of merging
     * entries, and getTravelKeys returns that same map object.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    /**
     * The three checkInFlowSelected...Key fields are public and also have getters and setters.
     * Direct field access and the accessors read and write the same storage.
     */
    public String checkInFlowSelectedJourneyKey;
    public String checkInFlowSelectedSegmentKey;
    public String checkInFlowSelectedLegInKey;

    /**
     * These service flags default to false on each new object, so a reset clears every selection
     * made before it.
     */
    private boolean isBaggageChecked;
    private boolean isHandBaggageChecked;
    private boolean isCrossAirlineBaggageChecked;
    private boolean isFlyAHeadServiceChecked;
    private boolean isAddAnInfantChecked;
    private boolean isVisaDeliveryAndImmigrationSupportChecked;
    private boolean isMeetAndAssistChecked;
    private boolean isSpecialAssistanceChecked;
    private boolean isWheelChairServiceSelected;
    private boolean isNonStandardBaggageChecked;


    /**
     * Starts as an empty list, so getInsuranceAppiled returns false before any setInsurance call.
     * setInsurance swaps in the caller's list by reference.
     */
    private List<Booking.Services> charges = new ArrayList<>();
    private boolean pcrdatemsg;


    private static int setInsuranceCallCount;


    /**
     * The three trip lists start null. resetTripDetails and resetAllTripDetails put in fresh empty
     * lists, and setAllTripsArray stores a de-duplicated caller list.
     */
    private List<FSTripsBO> tripsArray;
    private List<FSTripsBO> allTripsArray;
    private List<FSTripsBO> allSecndJrnyTripsArray;

    /**
     * Public with no accessor; callers read and write it directly. A new instance from reset
     * starts it at false.
     */
    public boolean isDiscountedSeatSelected = false;
    private boolean isTripDetailsFirstLoad;
    private boolean isManageMealsFirstLoad;
    public boolean isInsuranceSelected;

    /**
     * Reads the isPrioritySelected field that is declared further down. Java lets a method use a
     * field declared after it.
     */
    public boolean isPrioritySelected() {
        return isPrioritySelected;
    }

    public String getCheckInFlowSelectedJourneyKey() {
        return checkInFlowSelectedJourneyKey;
    }

    public void setCheckInFlowSelectedJourneyKey(String checkInFlowSelectedJourneyKey) {
        this.checkInFlowSelectedJourneyKey = checkInFlowSelectedJourneyKey;
    }

    public void setPrioritySelected(boolean prioritySelected) {
        isPrioritySelected = prioritySelected;
    }

    /**
     * Declared after its accessors. The Java field initialisation order does not matter here
     * because neither field has an initialiser.
     */
    private boolean isPrioritySelected;
    private boolean isTeInsuranceApplied;


    public String getParkAndFlyText() {
        return parkAndFlyText;
    }

    public void setParkAndFlyText(String parkAndFlyText) {
        this.parkAndFlyText = parkAndFlyText;
    }

    private String parkAndFlyText;
    private List<SsrAvailabilityv2.Meals> selectedMeal;

    private boolean voucherstatus;

    /**
     * passlist and passlistNormal are two separate references with separate setters. Setting one
     * does not change the other.
     */
    private List<TripsDetailModel> passlist, passlistNormal;
    private List<String> ssrkeylist;

    private AvailablePayment selectedPaymentMethod;

    private List<String> travelDocsReqList;


    // Flight Search Screen
    private List<FlightFareDataModel> flightSearchResultsList;
    /**
     * The accessors getTotalFaresArray, getTotalfaresList, setTotalfareslist and setTotalfaresList
     * all touch this one field, so writes through any one of them are seen by all the others.
     */
    private List<FSFareValue> totalfaresList;

    private List<FSFareValue> frstJurnyFare;
    private List<FSFareValue> secondJurnyFare;
    /**
     * Both journey fare keys start null. Their setters log the incoming value before storing it.
     */
    private String frstjurnyFareKey;
    private String secondjurnyareKey;

    /*Modify Flights */
    public int getModifyFlights() {
        return modifyFlights;
    }

    /**
     * Stores the int as given. The default is 0 on each new instance.
     */
    public void setModifyFlights(int modifyFlights) {
        this.modifyFlights = modifyFlights;
    }

    public List<DateKey> getFareDates() {
        return fareDates;
    }

    /**
     * Holds whatever list the caller supplied. No copy is made, so later changes the caller makes
     * to that list show up here.
     */
    private List<FSFareValue> bookingFaresTotalfaresList;
    private String completBookingDetailsRes;
    private String futureTripsresponse;


    public void setFareDates(List<DateKey> fareDates) {
        this.fareDates = fareDates;
    }

    public List<FSFareValue> getBookingFaresTotalfaresList() {
        return bookingFaresTotalfaresList;
    }

    public void setBookingFaresTotalfaresList(List<FSFareValue> bookingFaresTotalfaresList) {
        this.bookingFaresTotalfaresList = bookingFaresTotalfaresList;
    }

    public String getCompletBookingDetailsRes() {
        return completBookingDetailsRes;
    }

    public void setCompletBookingDetailsRes(String completBookingDetailsRes) {
        this.completBookingDetailsRes = completBookingDetailsRes;
    }

    public List<FSFareValue> getFrstJurnyFare() {
        return frstJurnyFare;
    }

    public void setFrstJurnyFare(List<FSFareValue> frstJurnyFare) {
        this.frstJurnyFare = frstJurnyFare;
    }

    public List<FSFareValue> getSecondJurnyFare() {
        return secondJurnyFare;
    }

    public void setSecondJurnyFare(List<FSFareValue> secondJurnyFare) {
        this.secondJurnyFare = secondJurnyFare;
    }

    private List<DateKey> fareDates;
    private List<FSFareValue> fareAvailableList;

    /**
     * Explicitly null until setSelectedParkFlyKey is called.
     */
    private String selectedParkFlyKey = null;


    private List<LoungAccessModel> lounglist;
    private List<LoungAccessModel> vivlounglist;

    private List<PriorityAccessModel> priorityList;



    //Manage SSR Calling
    private List<BaggagekeyModel> ssrbagagekeylist = new ArrayList<>();
    /**
     * ssrbagagekeylist and this list start as ArrayList, and every reassignment of them in this
     * class is also a new ArrayList. That keeps the ArrayList casts in getbaggageSsrKeylist and
     * gethandbaggageSsrKeylist valid.
     */
    private List<BaggagekeyModel> ssrhandbagagekeylist = new ArrayList<>();
    /**
     * Both the baggage and hand-baggage manage methods read and write this one list, so entries
     * from either kind end up together here.
     */
    private List<BaggagekeyModel> manageSSrList = new ArrayList<>();

    /*passenger Detail Screen */
    private String passengerDetailResponse;

    /**
     * Seat, meal, lounge and park-and-fly selection flags. All default to false and are cleared by
     * reset.
     */
    private boolean isSeatSelected;
    private boolean isMealSelected;
    private boolean isTeSeatSelected;
    private boolean isLoungeSelected;
    private boolean isParkandFlySelected;
    private String firstproductclass;
    private String secondproductclass;
    /**
     * Package-private doubles that default to 0.0. They are exposed through getFrstprodtclassprice
     * and getsecprodtclassprice.
     */
    double Frstprodtclassprice, secprodtclassprice;
    private String version;

    private String journeydate;
    private String transid;
    private String hasinfant;
    /**
     * Defaults to 0 and is only changed through setIndex.
     */
    private int index;
    private String segmentKey;

    public boolean isDutyFreeSelected() {
        return isDutyFreeSelected;
    }

    public void setDutyFreeSelected(boolean dutyFreeSelected) {
        isDutyFreeSelected = dutyFreeSelected;
    }

    /**
     * Backing field for isDutyFreeSelected and setDutyFreeSelected above. It defaults to false.
     */
    private boolean isDutyFreeSelected;

    /**
     * Public, with accessors further down. Both routes reach the same field.
     */
    public String sectorMessage;


    public int getDeclinecount() {
        return declinecount;
    }

    public void setDeclinecount(int declinecount) {
        this.declinecount = declinecount;
    }

    /**
     * Defaults to 0 and is changed only through setDeclinecount; no method here increments it.
     */
    private int declinecount;

    public String getParkandcomment() {
        return parkandcomment;
    }

    public void setParkandcomment(String parkandcomment) {
        this.parkandcomment = parkandcomment;
    }

    private String parkandcomment;


    private List<SsrAvailabilityv2.PassengersAvailability> passavillist;


    private Float discountfare;

    String CarbonDataId;
    String voucher;


    private boolean isBundlePackageSectionSelected;
    private String merchantId;
    private String merchantKWDId;
    /**
     * Raw trip-cell response string stored by setTripCellResponse and returned unchanged by
     * getTripCellResponse.
     */
    private String tripcellRespone;


    // Modify Flights
    private boolean isFlightModified;


    /**
     * Null until setJournysAvblArray is called. totalJournysAvblArray, declared further down, is a
     * separate field with its own accessors.
     */
    private List<IropModifySearchBO.FaresMainBO> journysAvblArray;
    private List<FlightFareDataModel> selectedFlightSearchResults;

    /**
     * totalFlightSearchResults and selectedFlightSearchResultsIrop start null. Their reset methods
     * replace them with new empty lists.
     */
    private List<IropFlightFareDataModel> totalFlightSearchResults, selectedFlightSearchResultsIrop;
    /**
     * Defaults to 0 until setSpclFarePos is called.
     */
    int spclFarePos;
    /**
     * Public fields that also have getters and setters. Both routes read and write the same int.
     */
    public int modify_jrny_pos, modify_jrny_size;
    /**
     * setPcr writes savePcrlistorg and setPcr2 writes savePcrlist. getPcr and getPcr2 return them
     * in the same pairing.
     */
    public String savePcrlistorg, savePcrlist;


    /**
     * Defaults to 0 and is changed only through setPcmrPassCount.
     */
    int pcmr_pass_count = 0;
    /**
     * Public Intent that is also reached through getModifyFlightResults and
     * setModifyFlightResults.
     */
    public Intent resultsFlightData;


    private List<PayUMethods.PayUData> payuMethodsList;


    private boolean iropSeatSelected;


    public String getCompletBookingDetailsResIrop() {
        return completBookingDetailsResIrop;
    }

    public void setCompletBookingDetailsResIrop(String completBookingDetailsResIrop) {
        this.completBookingDetailsResIrop = completBookingDetailsResIrop;
    }

    /**
     * Backing field for getCompletBookingDetailsResIrop. It is separate from
     * completBookingDetailsRes, so the two responses do not overwrite each other.
     */
    String completBookingDetailsResIrop;




    //ssrs response objects
    String vivresData = null;
    /**
     * The raw SSR response strings and the parsed SSR lists below are stored independently.
     * Setting one does not update the others.
     */
    String largeData = null;
    List<Journeys.Ssrs> avlblSsrsLargeData = null;
    String availableSSRSLargeData = null;
    List<SsrAvailabilityv2.SegmentSsr> avlblSegmentSsrsLargeData = null;
    List<SsrAvailabilityv2.LegSsr> avlblLegSsrsLargeData = null;
    List<SsrAvailabilityv2.JourneySSr> avlblJourneySsrsLargeData = null;
    List<Journeys.Ssrs> duplicateAvlblJourneySsrsLargeData = null;
    /**
     * Public list that starts empty. It has no accessor, so callers add to it or replace it
     * directly.
     */
    public List<SsrAvailabilityv2.SegmentSsr> filteredAvailableDutyFreeSegmentSsrs = new ArrayList<>();

    /**
     * Public list that starts empty and is replaced with a fresh empty list on reset.
     */
    public List<CheckInVisaNotificationCommentsModel> checked_visa_notifications_comments = new ArrayList<>();


    //promo codes
    String passPromoCodeList = null;
    /**
     * Null until setSpecialFaresPromoCodeList is called. The separate string passPromoCodeList is
     * reached through getPromoCodeList.
     */
    List<DatumPromo> specialFaresPromoCodeList = null;
    //flight results screen
    String flightResultslargeData = null;

    private String passdate;


    //promo history data
    String promoUpdateStr = null;
    /**
     * One promo update string is kept for each trip kind, with its own accessors, so setting one
     * leaves the others unchanged.
     */
    String forRoundTripPromoUpdateStr = null;
    String forMultiCityPromoUpdateStr = null;

    //iropSearchResultsScreen
    private List<IropModifySearchBO.JourneysBO> modifyFlightTripsArray, modifyFlightFirstJrnyAllTrips, modifyFlightSecndJrnyAllTrips;
    /**
     * A single object, not a list, holding the modify-flight fare totals. It is null until
     * setModifyTotalfaresList is called.
     */
    private IropModifySearchBO.TotalFaresAvaliable modifyTotalfaresList;
    private List<IropFlightFareDataModel> reBookFisrtsJrnyArray;
    private List<IropModifySearchBO.FaresMainBO> totalJournysAvblArray;


    String baggagePrice;

    public String selectLegkey;
    /**
     * Defaults to false and is reached through getIropStatus and setIropStatus.
     */
    boolean iropStatus;

    /**
     * Public flag with no accessor. It defaults to false on each new instance.
     */
    public boolean isJourneyDeleted;


    public String getCompsegkey() {
        return compsegkey;
    }

    public void setCompsegkey(String compsegkey) {
        this.compsegkey = compsegkey;
    }

    private String compsegkey;

    private String faqResponse;

    String ssrsdata;

    String manageBookingResponse;
    private String bookingstateDetailsRes;

    /**
     * Starts as "" rather than null, so getIropState can be compared without a null check before
     * it is first set. iropFirstTime and iropSecondTime follow the same rule.
     */
    String iropState = "";
    public String getIropState() {
        return iropState;
    }

    public void setIropState(String iropState) {
        this.iropState = iropState;
    }

    String iropFirstTime = "";
    String iropSecondTime = "";

    public String getIropFirstTime() {
        return iropFirstTime;
    }

    public void setIropFirstTime(String iropFirstTime) {
        this.iropFirstTime = iropFirstTime;
    }

    public String getIropSecondTime() {
        return iropSecondTime;
    }

    public void setIropSecondTime(String iropSecondTime) {
        this.iropSecondTime = iropSecondTime;
    }

    String iropFlightDetail;


    public String getIropFirstProClass() {
        return iropFirstProClass;
    }

    public void setIropFirstProClass(String iropFirstProClass) {
        this.iropFirstProClass = iropFirstProClass;
    }

    public String getIropSecondProClass() {
        return iropSecondProClass;
    }

    public void setIropSecondProClass(String iropSecondProClass) {
        this.iropSecondProClass = iropSecondProClass;
    }

    String iropFirstProClass;
    String iropSecondProClass;

    /**
     * Starts as an empty ArrayList. resetVoucherList empties whichever list is stored at that
     * moment, in place.
     */
    ArrayList<VouModel> multiVoucherList = new ArrayList<>();

    String modifySearchResp;

    String saversClubDiscount;
    /**
     * Public lists that start empty and also have getters and setters. Both routes reach the same
     * lists.
     */
    public List<DutyFreeModel> dutyFreeModels = new ArrayList<>();
    public List<DutyFreeModel> dutyFreeSavedList = new ArrayList<>();
    public List<FareDiscountInfoResponse> fareDiscountInfoResponses = new ArrayList<>();

    boolean isFirstJourneySelected = false;

    /**
     * Public lists with no accessors. reset replaces them with empty lists by creating a new
     * instance.
     */
    public List<BokingSession.PassengerSegments> passengerSegments = new ArrayList<>();
    public List<Journeys.PassengerSegment> managePassengerSegment = new ArrayList<>();
    public List<MobileCommentsSsrResponse.SSRData> ssrDataList = new ArrayList<>();
    public List<CustomMobileCommentsResponse> customMobileCommentsResponses = new ArrayList<>();
    public List<BundleAvailabilityResponseModel> totalTripBundleAvailabilityResponseData = new ArrayList<>();
    public List<String> totalBundleFareAvailabileJourneysList = new ArrayList<>();

    /**
     * Private, so new objects come only from Instance() and reset.
     */
    private SingeltonClass() {
    }

    public String getCheckInFlowSelectedLegInKey() {
        return checkInFlowSelectedLegInKey;
    }

    public void setCheckInFlowSelectedLegInKey(String checkInFlowSelectedLegInKey) {
        this.checkInFlowSelectedLegInKey = checkInFlowSelectedLegInKey;
    }

    public String getCheckInFlowSelectedSegmentKey() {
        return checkInFlowSelectedSegmentKey;
    }

    public void setCheckInFlowSelectedSegmentKey(String checkInFlowSelectedSegmentKey) {
        this.checkInFlowSelectedSegmentKey = checkInFlowSelectedSegmentKey;
    }

    public List<SsrAvailabilityv2.Meals> getSelectedMeal() {
        return selectedMeal;
    }

    public void setSelectedMeal(List<SsrAvailabilityv2.Meals> selectedMeal) {
        this.selectedMeal = selectedMeal;
    }

    public boolean isTripDetailsFirstLoad() {
        return isTripDetailsFirstLoad;
    }

    public void setTripDetailsFirstLoad(boolean tripDetailsFirstLoad) {
        isTripDetailsFirstLoad = tripDetailsFirstLoad;
    }

    public boolean isManageMealsFirstLoad() {
        return isManageMealsFirstLoad;
    }

    public void setManageMealsFirstLoad(boolean manageMealsFirstLoad) {
        isManageMealsFirstLoad = manageMealsFirstLoad;
    }

    public boolean isTeInsuranceApplied() {
        return isTeInsuranceApplied;
    }

    public void setTeInsuranceApplied(boolean teInsuranceApplied) {
        isTeInsuranceApplied = teInsuranceApplied;
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }


    public boolean isBaggageChecked() {
        return isBaggageChecked;
    }

    public void setBaggageChecked(boolean baggageChecked) {
        isBaggageChecked = baggageChecked;
    }

    public boolean isNonStandardBaggageChecked() {
        return isNonStandardBaggageChecked;
    }

    public void setNonStandardBaggageChecked(boolean nonStandardBaggageChecked) {
        isNonStandardBaggageChecked = nonStandardBaggageChecked;
    }

    public boolean isHandBaggageChecked() {
        return isHandBaggageChecked;
    }

    public void setHandBaggageChecked(boolean handBaggageChecked) {
        isHandBaggageChecked = handBaggageChecked;
    }

    public boolean isCrossAirlineBaggageChecked() {
        return isCrossAirlineBaggageChecked;
    }

    public void setCrossAirlineBaggageChecked(boolean crossAirlineBaggageChecked) {
        isCrossAirlineBaggageChecked = crossAirlineBaggageChecked;
    }

    public boolean isFlyAHeadServiceChecked() {
        return isFlyAHeadServiceChecked;
    }

    public void setFlyAHeadServiceChecked(boolean flyAHeadServiceChecked) {
        isFlyAHeadServiceChecked = flyAHeadServiceChecked;
    }

    public boolean isAddAnInfantChecked() {
        return isAddAnInfantChecked;
    }

    public void setAddAnInfantChecked(boolean addAnInfantChecked) {
        isAddAnInfantChecked = addAnInfantChecked;
    }

    public boolean isVisaDeliveryAndImmigrationSupportChecked() {
        return isVisaDeliveryAndImmigrationSupportChecked;
    }

    public void setVisaDeliveryAndImmigrationSupportChecked(boolean visaDeliveryAndImmigrationSupportChecked) {
        isVisaDeliveryAndImmigrationSupportChecked = visaDeliveryAndImmigrationSupportChecked;
    }

    public boolean isMeetAndAssistChecked() {
        return isMeetAndAssistChecked;
    }

    public void setMeetAndAssistChecked(boolean meetAndAssistChecked) {
        isMeetAndAssistChecked = meetAndAssistChecked;
    }

    public boolean isSpecialAssistanceChecked() {
        return isSpecialAssistanceChecked;
    }

    public void setSpecialAssistanceChecked(boolean specialAssistanceChecked) {
        isSpecialAssistanceChecked = specialAssistanceChecked;
    }

    public boolean isWheelChairServiceSelected() {
        return isWheelChairServiceSelected;
    }

    public void setWheelChairServiceSelected(boolean wheelChairServiceSelected) {
        isWheelChairServiceSelected = wheelChairServiceSelected;
    }

    public boolean isBundlePackageSectionSelected() {
        return isBundlePackageSectionSelected;
    }

    public void setBundlePackageSectionSelected(boolean bundlePackageSectionSelected) {
        isBundlePackageSectionSelected = bundlePackageSectionSelected;
    }

    public boolean isMealSelected() {
        return isMealSelected;
    }

    public void setMealSelected(boolean mealSelected) {
        isMealSelected = mealSelected;
    }

    public boolean isTeSeatSelected() {
        return isTeSeatSelected;
    }

    /**
     * The type argument is only written to the debug log; only teSeatSelected is stored.
     */
    public void setTeSeatSelected(boolean teSeatSelected, int type) {
        Utils.d("TAG", "setTeSeatSelected() called with: teSeatSelected = [" + teSeatSelected + "], type = [" + type + "]");
        isTeSeatSelected = teSeatSelected;
    }

    public boolean isLoungeSelected() {
        return isLoungeSelected;
    }

    public void setLoungeSelected(boolean loungeSelected) {
        isLoungeSelected = loungeSelected;
    }

    public boolean isParkandFlySelected() {
        return isParkandFlySelected;
    }

    public void setParkandFlySelected(boolean parkandFlySelected) {
        isParkandFlySelected = parkandFlySelected;
    }

    private int modifyFlights;


    public List<Journeys> modifyingJourney;
    public List<Journeys> modifyingJourney_cancel;

    /**
     * Returns the public resultsFlightData field, the same Intent set by setModifyFlightResults.
     */
    public Intent getModifyFlightResults() {
        return resultsFlightData;
    }

    public String getSsrsdata() {
        return ssrsdata;
    }

    public void setSsrsdata(String ssrsdata) {
        this.ssrsdata = ssrsdata;
    }

    public void setModifyFlightResults(Intent resultsFlightData) {

        this.resultsFlightData = resultsFlightData;
    }

    public int getModify_jrny_size() {
        return modify_jrny_size;
    }

    public void setModify_jrny_size(int modify_jrny_size) {
        this.modify_jrny_size = modify_jrny_size;
    }

    public int getModify_jrny_pos() {
        return modify_jrny_pos;
    }

    public void setModify_jrny_pos(int modify_jrny_pos) {
        this.modify_jrny_pos = modify_jrny_pos;
    }

    /**
     * Stores into savePcrlistorg, the field that getPcr returns.
     */
    public void setPcr(String pcrid) {
        savePcrlistorg = pcrid;
    }

    public String getPcr() {
        return savePcrlistorg;
    }

    public void setPcr2(String pcrid2) {
        savePcrlist = pcrid2;
    }

    public String getPcr2() {
        return savePcrlist;
    }

    /**
     * Stores the count as given, with no range check.
     */
    public void setPcmrPassCount(int count) {
        pcmr_pass_count = count;
    }

    public int getPcmrPassCount() {
        return pcmr_pass_count;
    }


    /**
     * Keeps the caller's list by reference. Later calls to setpcrPaxlistSingle and delPcrPaxlist
     * change that same list, so the caller sees those changes too.
     */
    public void setpcrPaxlist(List<String> paxlist) {
        pcrselpasslist = paxlist;
    }


    /**
     * Appends with no duplicate check. Adding "A" twice leaves two entries, and
     * checkPcrExists("A") is true either way.
     */
    public void setpcrPaxlistSingle(String paxlistSingle) {
        pcrselpasslist.add(paxlistSingle);
    }

    public List<String> getpcrPaxlist() {
        return pcrselpasslist;
    }

    /**
     * Clears the stored list in place rather than replacing it, so any list obtained earlier from
     * getpcrPaxlist becomes empty too.
     */
    public void delPcrPaxlist() {
        pcrselpasslist.clear();
    }

    /**
     * List.contains compares with equals, so matching is case-sensitive. "abc" does not match a
     * stored "ABC".
     */
    public boolean checkPcrExists(String pcrcode) {
        return pcrselpasslist.contains(pcrcode);
    }

    public void setSectorMessage(String sectorMessage) {
        this.sectorMessage = sectorMessage;
    }

    public String getSectorMessage() {
        return sectorMessage;
    }


    // removes duplicates before returning the list
    public List<String> getMngChangeList() {
        // The round trip through a HashSet rewrites the stored list in place. Iteration order is
        // unspecified, so the original order can change. For example, ["B","A","B"] becomes two
        // entries in either order.
        Set<String> set = new HashSet<>(usertMngChangeList);
        usertMngChangeList.clear();
        usertMngChangeList.addAll(set);
        return usertMngChangeList;
    }

    public void setMngChangeList(List<String> mngchngelist) {
        // Keeps the caller's list by reference. The de-duplication in getMngChangeList therefore
        // clears and refills that caller-owned list.
        usertMngChangeList = mngchngelist;
    }

    /**
     * Appends without checking for duplicates. Duplicates stay until the next getMngChangeList
     * call removes them.
     */
    public void setMngChangeListSingle(String mngchnglistSingle) {
        usertMngChangeList.add(mngchnglistSingle);
    }


    // removes duplicates before returning the list
    public List<String> getPcrtServerlist() {
        // Same in-place de-duplication through a HashSet as getMngChangeList. The relative order
        // of entries after this call is unspecified.
        Set<String> set = new HashSet<>(pcrtServeList);
        pcrtServeList.clear();
        pcrtServeList.addAll(set);
        return pcrtServeList;
    }

    /**
     * Appends with duplicates allowed; they are removed on the next getPcrtServerlist call.
     */
    public void setPcrtServerlistSingle(String pcrtServerlistSingle) {
        pcrtServeList.add(pcrtServerlistSingle);
    }


    public String getPayCurrCode() {
        return payCurrCode;
    }

    public void setPayCurrCode(String payCurrCode) {
        this.payCurrCode = payCurrCode;
    }

    public String getAltPayCurrCode() {
        return altPayCurrCode;
    }

    public void setAltPayCurrCode(String altPayCurrCode) {
        this.altPayCurrCode = altPayCurrCode;
    }


    public List<PayUMethods.PayUData> getPayUDataList() {
        return payuMethodsList;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list are seen by
     * getPayUDataList.
     */
    public void setPayUDataList(List<PayUMethods.PayUData> payuMethodsList) {
        this.payuMethodsList = payuMethodsList;
    }


    public List<String> getTravelDocsReqList() {
        return travelDocsReqList;
    }

    public void setTravelDocsReqList(List<String> travelDocsReqList) {
        this.travelDocsReqList = travelDocsReqList;
    }

    private List<Booking.Passenger> psngrTravelDocsList;


    public List<Booking.Passenger> getPsngrTravelDocsList() {
        return psngrTravelDocsList;
    }

    public void setPsngrTravelDocsList(List<Booking.Passenger> psngrTravelDocsList) {
        this.psngrTravelDocsList = psngrTravelDocsList;
    }


    /**
     * Reads the boolean pcrdatemsg, which defaults to false.
     */
    public boolean getPcrdatemsg() {
        return pcrdatemsg;
    }

    public void setPcrdatemsg(boolean pcrdatemsg) {
        this.pcrdatemsg = pcrdatemsg;
    }

    public String getCarbonDataId() {
        return CarbonDataId;
    }

    public void setCarbonDataId(String carbonDataId) {
        CarbonDataId = carbonDataId;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public double getFrstprodtclassprice() {
        return Frstprodtclassprice;
    }

    public void setFrstprodtclassprice(double frstprodtclassprice) {
        Frstprodtclassprice = frstprodtclassprice;
    }

    public double getsecprodtclassprice() {
        return secprodtclassprice;
    }

    public void setsecprodtclassprice(double secprodtclassprice) {
        this.secprodtclassprice = secprodtclassprice;
    }

    /**
     * Returns the raw string saved by setVivResp, or null if it was never set.
     */
    public String getVivResp() {
        return vivresData;
    }

    public void setVivResp(String vivresData) {
        this.vivresData = vivresData;
    }

    public String getLargeDAta() {
        return largeData;
    }

    public void setLargeDAta(String largeData) {
        this.largeData = largeData;
    }

    public List<Journeys.Ssrs> getAvlblSsrsLargeData() {
        return avlblSsrsLargeData;
    }

    public void setAvlblSsrsLargeData(List<Journeys.Ssrs> avlblSsrsLargeData) {
        this.avlblSsrsLargeData = avlblSsrsLargeData;
    }

    public String getAvailableSSRSLargeData() {
        return availableSSRSLargeData;
    }

    public void setAvailableSSRSLargeData(String availableSSRSLargeData) {
        this.availableSSRSLargeData = availableSSRSLargeData;
    }

    public List<SsrAvailabilityv2.SegmentSsr> getAvlblSegmentSsrsLargeData() {
        return avlblSegmentSsrsLargeData;
    }

    public void setAvlblSegmentSsrsLargeData(List<SsrAvailabilityv2.SegmentSsr> avlblSegmentSsrsLargeData) {
        this.avlblSegmentSsrsLargeData = avlblSegmentSsrsLargeData;
    }

    public List<SsrAvailabilityv2.LegSsr> getAvlblLegSsrsLargeData() {
        return avlblLegSsrsLargeData;
    }

    public void setAvlblLegSsrsLargeData(List<SsrAvailabilityv2.LegSsr> avlblLegSsrsLargeData) {
        this.avlblLegSsrsLargeData = avlblLegSsrsLargeData;
    }

    public List<SsrAvailabilityv2.JourneySSr> getAvlblJourneySsrsLargeData() {
        return avlblJourneySsrsLargeData;
    }

    public void setAvlblJourneySsrsLargeData(List<SsrAvailabilityv2.JourneySSr> avlblJourneySsrsLargeData) {
        this.avlblJourneySsrsLargeData = avlblJourneySsrsLargeData;
    }

    public List<Journeys.Ssrs> getDuplicateAvlblJourneySsrsLargeData() {
        return duplicateAvlblJourneySsrsLargeData;
    }

    public void setDuplicateAvlblJourneySsrsLargeData(List<Journeys.Ssrs> duplicateAvlblJourneySsrsLargeData) {
        this.duplicateAvlblJourneySsrsLargeData = duplicateAvlblJourneySsrsLargeData;
    }

    /**
     * Reads passPromoCodeList; the getter name and the field name differ, but only this accessor
     * pair touches that field.
     */
    public String getPromoCodeList() {
        return passPromoCodeList;
    }

    public void setPromoCodeList(String promoCodeList) {
        this.passPromoCodeList = promoCodeList;
    }

    public List<DatumPromo> getSpecialFaresPromoCodeList() {
        return specialFaresPromoCodeList;
    }

    public void setSpecialFaresPromoCodeList(List<DatumPromo> specialFaresPromoCodeList) {
        this.specialFaresPromoCodeList = specialFaresPromoCodeList;
    }

    public int getSpclFarePos() {
        return spclFarePos;
    }

    public void setSpclFarePos(int spclFarePos) {
        this.spclFarePos = spclFarePos;
    }

    public String getBaggagePrice() {
        return baggagePrice;
    }

    /**
     * Stores the price as the string given. No parsing or formatting takes place here.
     */
    public void setBaggagePrice(String bagPrice) {
        baggagePrice = bagPrice;
    }

    public String getFlightResultslargeData() {
        return flightResultslargeData;
    }

    public void setFlightResultslargeData(String flightResultslargeData) {
        this.flightResultslargeData = flightResultslargeData;
    }

    public String getPromoUpdateStr() {
        return promoUpdateStr;
    }

    public void setPromoUpdateStr(String promoUpdateStr) {
        this.promoUpdateStr = promoUpdateStr;
    }

    public String getForRoundTripPromoUpdateStr() {
        return forRoundTripPromoUpdateStr;
    }

    public void setForRoundTripPromoUpdateStr(String forRoundTripPromoUpdateStr) {
        this.forRoundTripPromoUpdateStr = forRoundTripPromoUpdateStr;
    }

    public String getForMultiCityPromoUpdateStr() {
        return forMultiCityPromoUpdateStr;
    }

    public void setForMultiCityPromoUpdateStr(String forMultiCityPromoUpdateStr) {
        this.forMultiCityPromoUpdateStr = forMultiCityPromoUpdateStr;
    }


    //get trips for second journey in modify flight
    public List<IropModifySearchBO.JourneysBO> getModifyFlightSecndJrnyAllTrips() {
        return modifyFlightSecndJrnyAllTrips;
    }

    public void setModifyFlightSecndJrnyAllTrips(List<IropModifySearchBO.JourneysBO> modifyFlightSecndJrnyAllTrips) {
        this.modifyFlightSecndJrnyAllTrips = modifyFlightSecndJrnyAllTrips;
    }




    //get trips for first journey in modify flight
    public List<IropModifySearchBO.JourneysBO> getModifyFlightFirstJrnyAllTrips() {
        // Holds the first-journey trip list, kept apart from the second-journey list and from
        // modifyFlightTripsArray.
        return modifyFlightFirstJrnyAllTrips;
    }

    public void setModifyFlightFirstJrnyAllTrips(List<IropModifySearchBO.JourneysBO> modifyFlightFirstJrnyAllTrips) {
        this.modifyFlightFirstJrnyAllTrips = modifyFlightFirstJrnyAllTrips;
    }

    public List<IropModifySearchBO.JourneysBO> getModifyFlightTripsArray() {
        return modifyFlightTripsArray;
    }

    public void setModifyFlightTripsArray(List<IropModifySearchBO.JourneysBO> modifyFlightTripsArray) {
        this.modifyFlightTripsArray = modifyFlightTripsArray;
    }

    public List<IropModifySearchBO.FaresMainBO> getJournysAvblArray() {
        return journysAvblArray;
    }


    public void setJournysAvblArray(List<IropModifySearchBO.FaresMainBO> journysAvblArray) {
        this.journysAvblArray = journysAvblArray;
    }

    public List<IropFlightFareDataModel> getReBookFisrtsJrnyArray() {
        return reBookFisrtsJrnyArray;
    }

    public void setReBookFisrtsJrnyArray(List<IropFlightFareDataModel> reBookFisrtsJrnyArray) {
        this.reBookFisrtsJrnyArray = reBookFisrtsJrnyArray;
    }

    //journeysArray for in modify flight
    public List<IropModifySearchBO.FaresMainBO> getTotalJournysAvblArray() {
        return totalJournysAvblArray;
    }

    public void setTotalJournysAvblArray(List<IropModifySearchBO.FaresMainBO> totalJournysAvblArray) {
        this.totalJournysAvblArray = totalJournysAvblArray;
    }

    public IropModifySearchBO.TotalFaresAvaliable getModifyTotalfaresList() {
        return modifyTotalfaresList;
    }

    public void setModifyTotalfaresList(IropModifySearchBO.TotalFaresAvaliable modifyTotalfaresList) {
        this.modifyTotalfaresList = modifyTotalfaresList;
    }

    public void getModifyFlightposition() {
    }

    public void setModifyFlightposition(int position) {
    }



    /**
     * Points the field at a new empty list instead of clearing the old one. Anyone still holding
     * the previous list keeps its contents.
     */
    public void resetTotalflightResults() {
        this.totalFlightSearchResults = new ArrayList<>();
        if (totalFlightSearchResults.size() > 0)
            totalFlightSearchResults.clear();
    }

    public List<IropFlightFareDataModel> getTotalFlightSearchResults() {
        return totalFlightSearchResults;
    }

    public void setTotalFlightSearchResults(List<IropFlightFareDataModel> totalFlightSearchResults) {
        this.totalFlightSearchResults = totalFlightSearchResults;
    }


    /**
     * Same replace-with-new-list approach as resetTotalflightResults, applied to
     * selectedFlightSearchResults.
     */
    public void resetSelectedflightResults() {
        this.selectedFlightSearchResults = new ArrayList<>();
        if (selectedFlightSearchResults.size() > 0)
            selectedFlightSearchResults.clear();
    }

    public void setSelectedFlightSearchResults(List<FlightFareDataModel> selectedFlightSearchResults) {
        this.selectedFlightSearchResults = selectedFlightSearchResults;
    }


    public List<IropFlightFareDataModel> getSelectedFlightSearchResultsIrop() {
        return selectedFlightSearchResultsIrop;
    }

    public void setSelectedFlightSearchResultsIrop(List<IropFlightFareDataModel> selectedFlightSearchResultsIrop) {
        this.selectedFlightSearchResultsIrop = selectedFlightSearchResultsIrop;
    }

    /**
     * Replaces selectedFlightSearchResultsIrop with a new empty list. The non-IROP selected
     * results are left unchanged.
     */
    public void resetSelectedflightResultsrop() {
        this.selectedFlightSearchResultsIrop = new ArrayList<>();
        if (selectedFlightSearchResultsIrop.size() > 0)
            selectedFlightSearchResultsIrop.clear();
    }


    public String getIropFlightDetails() {
        return iropFlightDetail;
    }

    public void setIropFlightDetails(String iropFlightDetail) {
        this.iropFlightDetail = iropFlightDetail;
    }


    /**
     * Returns the stored flag, which defaults to false.
     */
    public boolean getIropStatus() {
        return iropStatus;
    }

    public void setIropStatus(boolean iropStatus) {
        this.iropStatus = iropStatus;
    }


    //IROP Seat Selected
    public boolean iropSeatSelected() {
        // Named without a get or is prefix, but it only returns the iropSeatSelected field.
        return iropSeatSelected;
    }

    public void setIropSeatSelected(boolean iropSeatSelected) {
        this.iropSeatSelected = iropSeatSelected;
    }




    public String getModifySearchResp() {
        return modifySearchResp;
    }

    public void setModifySearchResp(String modifySearchResp) {
        this.modifySearchResp = modifySearchResp;
    }

    /**
     * Voucher list
     */
    public ArrayList<VouModel> getMultiVoucherList() {
        // Returns the live list, not a copy. Adding to it changes the stored vouchers directly.
        return multiVoucherList;
    }

    public void setMultiVoucherList(ArrayList<VouModel> multiVoucherList) {
        this.multiVoucherList = multiVoucherList;
    }

    /**
     * Clears in place, unlike the reset methods that assign a new list. A list that the caller
     * passed to setMultiVoucherList is emptied as well.
     */
    public void resetVoucherList() {
        multiVoucherList.clear();
    }

    public List<DutyFreeModel> getDutyFreeSavedList() {
        return dutyFreeSavedList;
    }

    public void setDutyFreeSavedList(List<DutyFreeModel> dutyFreeSavedList) {
        this.dutyFreeSavedList = dutyFreeSavedList;
    }

    public List<DutyFreeModel> getDutyFreeModels() {
        return dutyFreeModels;
    }

    public void setDutyFreeModels(List<DutyFreeModel> dutyFreeModels) {
        this.dutyFreeModels = dutyFreeModels;
    }

    /**
     * Public field that starts as a new FlightFareDataModel rather than null, so getFlightFares
     * never returns null until a null is set.
     */
    public FlightFareDataModel flightFares = new FlightFareDataModel();

    public FlightFareDataModel getFlightFares() {
        return flightFares;
    }

    /**
     * Returns its argument after storing it, so a caller can store and use the value in one
     * expression.
     */
    public FlightFareDataModel setFlightFares(FlightFareDataModel flightFares) {
        this.flightFares = flightFares;
        return flightFares;
    }

    public boolean isFirstJourneySelected() {
        return isFirstJourneySelected;
    }

    public void setFirstJourneySelected(boolean firstJourneySelected) {
        isFirstJourneySelected = firstJourneySelected;
    }


    public String getSaversClubResp() {
        return saversClubDiscount;
    }

    public void setSaversClubResp(String saversClubDiscount) {
        this.saversClubDiscount = saversClubDiscount;
    }

    public String getManageBookingResponse() {
        return manageBookingResponse;
    }

    public void setManageBookingResponse(String manageBookingResponse) {
        this.manageBookingResponse = manageBookingResponse;
    }

    public List<FSFareValue> getFareAvailableList() {
        return fareAvailableList;
    }

    public void setFareAvailableList(List<FSFareValue> fareAvailableList) {
        this.fareAvailableList = fareAvailableList;
    }

    /**
     * Same effect as resetTotalflightResults: totalFlightSearchResults now points to a new empty
     * list.
     */
    public void resetTotalFlightSearchResults() {
        this.totalFlightSearchResults = new ArrayList<>();
        if (totalFlightSearchResults.size() > 0)
            totalFlightSearchResults.clear();
    }

    public String getFrstjurnyFareKey() {
        return frstjurnyFareKey;
    }

    public void setFrstjurnyFareKey(String frstjurnyFareKey) {
        // Writes the incoming key to the debug log before storing it.
        Utils.d("TAG", "setFrstjurnyFareKey() called with: frstjurnyFareKey = [" + frstjurnyFareKey + "]");
        this.frstjurnyFareKey = frstjurnyFareKey;
    }

    public String getSecondjurnyareKey() {
        return secondjurnyareKey;
    }

    public void setSecondjurnyareKey(String secondjurnyareKey) {
        Utils.d("TAG", "setSecondjurnyareKey() called with: secondjurnyareKey = [" + secondjurnyareKey + "]");
        this.secondjurnyareKey = secondjurnyareKey;
    }

    public List<FlightFareDataModel> getSelectedFlightSearchResults() {
        return selectedFlightSearchResults;
    }


    /**
     * Builds the instance on first use and returns the same object on later calls until reset
     * assigns a new one.
     */
    public static SingeltonClass Instance() {
        if (instance == null) {
            instance = new SingeltonClass();
        }
        return instance;
    }

    public void reset(int pos) {
        Utils.e("TAG", "reset:data--> " + pos);
        // Every field goes back to its declared default (empty lists, "" strings, null, false, 0)
        // by building a fresh object. Callers still holding the old instance keep reading the old
        // data. The pos argument is only logged. The static setInsuranceCallCount is not touched, so its count
        // carries across resets.
        instance = new SingeltonClass();
    }

    // Trip Cell Response
    public String getTripCellResponse() {
        return tripcellRespone;
    }

    public void setTripCellResponse(String tripCellResponse) {
        tripcellRespone = tripCellResponse;
    }

    // Passenger Count
    public void setCountOfPassengers(String adultsCount, String childCount, String infantsCount) {
        this.adult = adultsCount;
        this.child = childCount;
        this.infant = infantsCount;
    }

    /**
     * The passenger counts start as "", so getCountOfPassengers returns "" for a known type before
     * any count is set.
     */
    private String adult = "";
    private String child = "";

    /**
     * Type matching ignores case. "ADULT" returns adult, while any other text, such as "Senior",
     * returns "0". A null passengerType throws NullPointerException.
     */
    public String getCountOfPassengers(String passengerType) {
        if (passengerType.equalsIgnoreCase("Adult"))
            return adult;
        else if (passengerType.equalsIgnoreCase("Child"))
            return child;
        else if (passengerType.equalsIgnoreCase("Infant"))
            return infant;
        else
            return "0";
    }


    public void setAdultsCount(String adultsCount) {
        this.adult = adultsCount;
    }

    /**
     * Returns adult only when passengerType is "Adult" (ignoring case); otherwise it returns "0".
     */
    public String getAdultsCount(String passengerType) {
        if (passengerType.equalsIgnoreCase("Adult"))
            return adult;
        else
            return "0";
    }

    public void setChildCount(String childCount) {
        this.child = childCount;
    }

    /**
     * Returns child only when passengerType is "Child" (ignoring case); otherwise it returns "0".
     */
    public String getChildCount(String passengerType) {
        if (passengerType.equalsIgnoreCase("Child"))
            return child;
        else
            return "0";
    }

    /**
     * Starts as "" like adult and child. Only setCountOfPassengers sets it.
     */
    private String infant = "";


    // Trips Array
    public void resetTripDetails() {
        // Gives tripsArray a new empty list rather than clearing the old one, so earlier holders
        // keep their data.
        this.tripsArray = new ArrayList<>();
        if (tripsArray.size() > 0)
            tripsArray.clear();
    }

    /**
     * Gives allTripsArray a new empty list without de-duplication. That step runs only in
     * setAllTripsArray.
     */
    public void resetAllTripDetails() {
        this.allTripsArray = new ArrayList<>();
        if (allTripsArray.size() > 0)
            allTripsArray.clear();
    }

    /**
     * Gives totalfaresList a new empty list. All four totalfaresList accessors see the new list.
     */
    public void resetTotalFaresList() {
        this.totalfaresList = new ArrayList<>();
        if (totalfaresList.size() > 0)
            totalfaresList.clear();
    }

    // PassengerDetails Response
    public void setPassengerDetails(String passengerDetailsResponse) {
        this.passengerDetailResponse = passengerDetailsResponse;
    }

    public String getPassengerDetails() {
        return passengerDetailResponse;
    }

    // Flight Search Result
    public void setFlightSearchResults(List<FlightFareDataModel> flightSearchResultsList) {
        this.flightSearchResultsList = flightSearchResultsList;
    }

    //total fare array
    public List<FSFareValue> getTotalFaresArray() {
        return totalfaresList;
    }

    public void setTotalfareslist(List<FSFareValue> totalFares) {
        totalfaresList = totalFares;
    }


    public List<FlightFareDataModel> getFlightSearchResultsList() {
        return flightSearchResultsList;
    }

    // removes duplicate trips while keeping their order
    public void setAllTripsArray(List<FSTripsBO> tripsArray) {
        // The caller's list is changed in place and then stored, so the caller's own reference
        // also loses its duplicates. Equality comes from FSTripsBO's equals and hashCode. For
        // example, [t1, t2, t1] becomes [t1, t2]. A null argument throws NullPointerException.
        Set<FSTripsBO> set = new LinkedHashSet<>();
        set.addAll(tripsArray);
        tripsArray.clear();
        tripsArray.addAll(set);
        this.allTripsArray = tripsArray;
    }

    public List<FSTripsBO> getAllTripsArray() {
        return allTripsArray;
    }

    /**
     * Stores the list as given, with no de-duplication, unlike setAllTripsArray.
     */
    public void setTripsArray(List<FSTripsBO> tripsArray) {
        this.tripsArray = tripsArray;
    }

    public List<FSTripsBO> getAllSecndJrnyTripsArray() {
        return allSecndJrnyTripsArray;
    }

    /**
     * Stores the second-journey trips as given, with no de-duplication.
     */
    public void setAllSecndJrnyTripsArray(List<FSTripsBO> allSecndJrnyTripsArray) {
        this.allSecndJrnyTripsArray = allSecndJrnyTripsArray;
    }

    public List<FSTripsBO> getTripsArray() {
        return tripsArray;
    }

    public List<FSFareValue> getTotalfaresList() {
        return totalfaresList;
    }

    public void setTotalfaresList(List<FSFareValue> totalfaresList) {
        this.totalfaresList = totalfaresList;
    }

    private List<TravelExtrasModel> travelExtrasModelList;

    private Float infantfee;
    private Float infanttax;


    public void setTravelExtrasModelList(List<TravelExtrasModel> travelExtrasModelList) {
        this.travelExtrasModelList = travelExtrasModelList;
    }

    public List<TravelExtrasModel> getTravelExtrasModelList() {
        return travelExtrasModelList;
    }

    public void setSelectedParkFlyKey(String key) {
        selectedParkFlyKey = key;
    }

    public String getSelectedParkFlyKey() {
        return selectedParkFlyKey;
    }

    /**
     * getSsrKeylist casts this field to ArrayList. The list passed here must be an ArrayList, or
     * null, for that getter to return without a ClassCastException.
     */
    public void setSsrkeylist(List<String> mealssrkeylist) {
        ssrkeylist = mealssrkeylist;
    }

    public ArrayList<String> getSsrKeylist() {
        return (ArrayList<String>) ssrkeylist;
    }

    public List<BaggagekeyModel> getManageSSrList() {
        return manageSSrList;
    }

    /**
     * Replaces manageSSrList with the caller's list. setManageSSRList, spelled with a capital R,
     * appends to it instead.
     */
    public void setManageSSrList(List<BaggagekeyModel> manageSSrList) {
        this.manageSSrList = manageSSrList;
    }

    /**
     * Returns the same manageSSrList as getManageSSrList; there is no separate hand-baggage manage
     * list.
     */
    public List<BaggagekeyModel> gethandManageSSrList() {
        return manageSSrList;
    }

    /**
     * Replaces the shared manageSSrList, so the result also shows up in getManageSSrList.
     */
    public void sethandManageSSrList(List<BaggagekeyModel> manageSSrList) {
        this.manageSSrList = manageSSrList;
    }

    /**
     * Appends rather than replaces. Call resetBaggageList or clearBaggage first to start from an
     * empty list. A null argument throws NullPointerException.
     */
    public void setbaggageSsrkeylist(List<BaggagekeyModel> baggageList) {
        ssrbagagekeylist.addAll(baggageList);
    }

    /**
     * Appends to the hand-baggage list. resethandBaggageList or clearhandBaggage start it over.
     */
    public void sethandbaggageSsrkeylist(List<BaggagekeyModel> handBaggageList) {
        ssrhandbagagekeylist.addAll(handBaggageList);
    }

    // SetMangeSSR List
    public void setManageSSRList(List<BaggagekeyModel> baggageList) {
        // Null or empty input is ignored. Otherwise the entries are appended to manageSSrList,
        // which already holds any earlier entries.
        if (baggageList != null && baggageList.size() > 0) {
            manageSSrList.addAll(baggageList);
        }
    }

    public void sethandManageSSRList(List<BaggagekeyModel> handBaggageList) {
        // Appends to the same manageSSrList as setManageSSRList, so baggage and hand-baggage
        // entries end up mixed in one list.
        if (handBaggageList != null && handBaggageList.size() > 0) {
            manageSSrList.addAll(handBaggageList);
        }
    }

    // Reset Baggage List
    public void resetBaggageList() {
        // Replaces the list with a new empty one. Lists returned earlier by getbaggageSsrKeylist
        // keep their old entries.
        this.ssrbagagekeylist = new ArrayList<>();
        if (ssrbagagekeylist.size() > 0)
            ssrbagagekeylist.clear();
    }

    public void resethandBaggageList() {
        this.ssrhandbagagekeylist = new ArrayList<>();
        if (ssrhandbagagekeylist.size() > 0)
            ssrhandbagagekeylist.clear();
    }

    // Reset manage Baggage List
    public void resetManageBaggageList() {
        // resetManageBaggageList and resetManagehandBaggageList both replace the one shared
        // manageSSrList.
        this.manageSSrList = new ArrayList<>();
        if (manageSSrList.size() > 0)
            manageSSrList.clear();
    }

    public void resetManagehandBaggageList() {
        this.manageSSrList = new ArrayList<>();
        if (manageSSrList.size() > 0)
            manageSSrList.clear();
    }

    /**
     * Same effect as resetBaggageList: ssrbagagekeylist now points to a new empty ArrayList.
     */
    public void clearBaggage() {
        ssrbagagekeylist = new ArrayList<>();
    }

    public void clearhandBaggage() {
        ssrhandbagagekeylist = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy. The cast holds because every assignment to this field in
     * this class creates an ArrayList.
     */
    public ArrayList<BaggagekeyModel> getbaggageSsrKeylist() {
        return (ArrayList<BaggagekeyModel>) ssrbagagekeylist;
    }

    public ArrayList<BaggagekeyModel> gethandbaggageSsrKeylist() {
        return (ArrayList<BaggagekeyModel>) ssrhandbagagekeylist;
    }

    // Remove Baggage Ssr key
    public void removeBaggageSsrKey(List<String> baggageList) {

        // Walks the stored baggage list with an explicit iterator, so entries can be removed
        // during the walk without ConcurrentModificationException.
        Iterator<BaggagekeyModel> iterator = ssrbagagekeylist.iterator();

        while (iterator.hasNext()) {
            BaggagekeyModel bag = iterator.next();
            for (String baggage : baggageList) {
                // Key matching ignores case, and a null key on the stored item simply does not
                // match. For example, a request key "bag20" removes a stored "BAG20". A null entry
                // in baggageList throws NullPointerException.
                if (baggage.equalsIgnoreCase(bag.getSsrkey())) {
                    // The break that follows matters. Calling iterator.remove twice for one next()
                    // throws IllegalStateException, and the item is gone after one match anyway.
                    iterator.remove();
                    break;
                }
            }
        }
    }

    public void removehandBaggageSsrKey(List<String> baggageList) {

        // Same matching and removal as removeBaggageSsrKey, applied to the hand-baggage list.
        Iterator<BaggagekeyModel> iterator = ssrhandbagagekeylist.iterator();

        while (iterator.hasNext()) {
            BaggagekeyModel bag = iterator.next();
            for (String baggage : baggageList) {
                if (baggage.equalsIgnoreCase(bag.getSsrkey())) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    public void setBookingStateDetails(String bookingStateDetails) {
        this.bookingstateDetailsRes = bookingStateDetails;
    }

    public String getBookingstateDetailsRes() {
        return bookingstateDetailsRes;
    }

    /**
     * The float arguments are boxed into the Float fields. Only baseFare and tax have getters
     * here; infantTax is stored but has no getter in this class.
     */
    public void setFares(float baseFare, float tax, float infantTax) {
        this.baseFare = baseFare;
        this.tax = tax;
        this.infantTax = infantTax;
    }

    public Float getBaseFare() {
        return baseFare;
    }

    public Float getTax() {
        return tax;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getTripType() {
        return tripType;
    }

    public void setLounglist(List<LoungAccessModel> lounglist) {
        this.lounglist = lounglist;
    }

    public List<LoungAccessModel> getLoungeList() {
        return lounglist;
    }

    public void setVivLoungeList(List<LoungAccessModel> vivlist) {

        // Logs each passenger's first name before storing the list. A null list throws
        // NullPointerException at size().
        for (int i = 0; i < vivlist.size(); i++) {
            Utils.e("TAG", "setVivLoungeList:---> " + vivlist.get(i).getPassfname());
        }
        vivlounglist = vivlist;
    }

    public List<LoungAccessModel> getVivLoungeList() {
        return vivlounglist;
    }

    public List<PriorityAccessModel> getPriorityList() {
        return priorityList;
    }

    public void setPriorityList(List<PriorityAccessModel> priorityList) {
        this.priorityList = priorityList;
    }

    private String bookingretriveResponse;

    public String getBookingretriveResponse() {
        return bookingretriveResponse;
    }

    public void setBookingretriveResponse(String bookingretriveResponse) {
        this.bookingretriveResponse = bookingretriveResponse;
    }

    public List<TripsDetailModel> getPasslist() {
        return passlist;
    }

    public void setPasslist(List<TripsDetailModel> passlist) {
        this.passlist = passlist;
    }

    public List<TripsDetailModel> getPasslistNormal() {
        return passlistNormal;
    }

    public void setPasslistNormal(List<TripsDetailModel> passlistNormal) {
        this.passlistNormal = passlistNormal;
    }

    /**
     * Replaces the whole map with the caller's map rather than adding entries, despite the method
     * name.
     */
    public void addToHashMap(HashMap<String, String> hashMap) {
        this.hashMap = hashMap;
    }

    public HashMap<String, String> getTravelKeys() {
        return hashMap;
    }

    /**
     * Sets primaryContactKey and origin together. getPrimaryContactKey and getOrigin read them
     * back one at a time.
     */
    public void setKeyNOriginForInsurance(String primarykey, String origin) {
        this.primaryContactKey = primarykey;
        this.origin = origin;
    }

    public String getPrimaryContactKey() {
        return primaryContactKey;
    }

    public String getOrigin() {
        return origin;
    }

    public void setInsurance(List<Booking.Services> insuranceCharges) {
        // Stores the caller's list by reference and increments the static setInsuranceCallCount. setInsuranceCallCount is
        // static, so it counts calls across resets as well.
        this.charges = insuranceCharges;
        setInsuranceCallCount++;
    }

    public boolean getInsuranceAppiled() {
        // Scans the stored charges and stops at the first service whose code equals "MINS",
        // ignoring case. An empty list returns false. For example, codes ["SEAT","mins"] return
        // true at the second entry.
        boolean isMinisAmount = false;
        for (Booking.Services service : charges) {
            if (service.code.equalsIgnoreCase("MINS")) {
                isMinisAmount = true;
                break;
            }
        }
        return isMinisAmount;
    }

    /**
     * Overwrites the fee key, which otherwise stays at its default of "".
     */
    public void setFeeKey(String key) {
        this.fee = key;
    }

    public String getFeeKey() {
        return fee;
    }

    /**
     * The amount is kept as a string and is never parsed here.
     */
    public void setInsuranceAmount(String amount) {
        this.insuranceAmount = amount;
    }

    public String getInsuranceAmount() {
        return insuranceAmount;
    }


    private String pfee;

    /**
     * The park-and-fly fee key is stored in pfee, a separate field from the fee key that setFeeKey
     * writes.
     */
    public void setParkFlyFeeKey(String pfee) {
        this.pfee = pfee;
    }

    public String getParkFlyFeeKey() {
        return pfee;
    }

    public String getFutureTripsresponse() {
        return futureTripsresponse;
    }

    public void setFutureTripsresponse(String futureTripsresponse) {
        this.futureTripsresponse = futureTripsresponse;
    }

    public String getOriginCountry() {
        return originCountry;
    }

    public void setOriginCountry(String originCountry) {
        this.originCountry = originCountry;
    }

    public String getFaqResponse() {
        return faqResponse;
    }

    public void setFaqResponse(String faqResponse) {
        this.faqResponse = faqResponse;
    }


    /**
     * The seat-selected flag is separate from isTeSeatSelected and iropSeatSelected. Setting one
     * does not change the others.
     */
    public boolean isSeatSelected() {
        return isSeatSelected;
    }

    public void setSeatSelected(boolean flag) {
        isSeatSelected = flag;
    }

    public String getFirstproductclass() {
        return firstproductclass;
    }

    public void setFirstproductclass(String firstproductclass) {
        // Writes the incoming class to the debug log before storing it. setSecondproductclass does
        // not log.
        Utils.d("TAG", "setFirstproductclass() called with: firstproductclass = [" + firstproductclass + "]");
        this.firstproductclass = firstproductclass;
    }

    public String getSecondproductclass() {
        return secondproductclass;
    }

    public void setSecondproductclass(String secondproductclass) {
        this.secondproductclass = secondproductclass;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Boxed Float that stays null until setInfantfee is called. infanttax, which setInfanttax
     * writes, is a different field from infantTax, which setFares writes.
     */
    public Float getInfantfee() {
        return infantfee;
    }

    public void setInfantfee(Float infantfee) {
        this.infantfee = infantfee;
    }

    public Float getInfanttax() {
        return infanttax;
    }

    public void setInfanttax(Float infanttax) {
        this.infanttax = infanttax;
    }

    public String getJourneydate() {
        return journeydate;
    }

    public void setJourneydate(String journeydate) {
        this.journeydate = journeydate;
    }

    public Float getDiscountfare() {
        return discountfare;
    }

    public void setDiscountfare(Float discountfare) {
        this.discountfare = discountfare;
    }

    /**
     * Reads jouneykey, a field declared after these accessors and null until set.
     */
    public String getJouneykey() {
        return jouneykey;
    }

    public void setJouneykey(String jouneykey) {
        this.jouneykey = jouneykey;
    }

    private String jouneykey;

    public String getTransid() {
        return transid;
    }

    public void setTransid(String transid) {
        this.transid = transid;
    }

    public String getHasinfant() {
        return hasinfant;
    }

    public void setHasinfant(String hasinfant) {
        this.hasinfant = hasinfant;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Stores the index as given, with no range check.
     */
    public void setIndex(int index) {
        this.index = index;
    }


    public String getSegmentKey() {
        return segmentKey;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }


    public String getDoclist() {
        return doclist;
    }

    public void setDoclist(String doclist) {
        this.doclist = doclist;
    }

    public String getPassdate() {
        return passdate;
    }

    public void setPassdate(String passdate) {
        this.passdate = passdate;
    }

    public String getInfantmaxdate() {
        return Infantmaxdate;
    }

    public void setInfantmaxdate(String infantmaxdate) {
        Infantmaxdate = infantmaxdate;
    }

    // Checked in passenger list
    public ArrayList<CheckedInModel> getCheckedinpassList() {
        return checkedinpassList;
    }

    /**
     * Stores the caller's ArrayList by reference, so later changes the caller makes to it are
     * visible here.
     */
    public void setCheckedinpassList(ArrayList<CheckedInModel> checkedinpassList) {
        this.checkedinpassList = checkedinpassList;
    }

    private ArrayList<CheckedInModel> checkedinpassList;

    private String pnrnum;

    public String getPnrnum() {
        return pnrnum;
    }

    public void setPnrnum(String pnrnum) {
        this.pnrnum = pnrnum;
    }


    public boolean isVoucherstatus() {
        return voucherstatus;
    }

    public void setVoucherstatus(boolean voucherstatus) {
        this.voucherstatus = voucherstatus;
    }


    /**
     * Returns the single ssrkey string, which is separate from the ssrkeylist list.
     */
    public String getSsrkey() {
        return ssrkey;
    }

    public void setSsrkey(String ssrkey) {
        this.ssrkey = ssrkey;
    }

    private String ssrkey;

    public List<SsrAvailabilityv2.PassengersAvailability> getPassavillist() {
        return passavillist;
    }

    public void setPassavillist(List<SsrAvailabilityv2.PassengersAvailability> passavillist) {
        this.passavillist = passavillist;
    }

    public AvailablePayment getSelectedPaymentMethod() {
        return selectedPaymentMethod;
    }

    /**
     * Holds the caller's payment object by reference; it is null until set.
     */
    public void setSelectedPaymentMethod(AvailablePayment selectedPaymentMethod) {
        this.selectedPaymentMethod = selectedPaymentMethod;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * The KWD merchant id is kept in its own field, apart from merchantId.
     */
    public String getMerchantKWDId() {
        return merchantKWDId;
    }

    public void setMerchantKWDId(String merchantKWDId) {
        this.merchantKWDId = merchantKWDId;
    }



    public boolean isFlightModified() {
        return isFlightModified;
    }

    /**
     * Defaults to false and is cleared by reset.
     */
    public void setFlightModified(boolean flightModified) {
        isFlightModified = flightModified;
    }

    /**
     * These public lists start empty and are also reached through the pcr and change-list methods
     * above. Their initialisers run before the constructor body, like the other field
     * initialisers.
     */
    public List<String> pcrselpasslist = new ArrayList<>();
    public List<String> usertMngChangeList = new ArrayList<>();
    public List<String> pcrtServeList = new ArrayList<>();

}
