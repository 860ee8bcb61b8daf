/*
 * Turns flight-search and rebooking responses into three-day display models and maps server error
 * codes to user messages. parseFlightResultsData attaches dated fare copies to the availability
 * results, merges them into running totals, picks the leg to show, pads missing days through
 * selectedDatesFilter and builds one FlightFareDataModel per journey. parseModifyFlightDataIrop
 * prices rebooking journeys from a single faresAvailable entry and narrows the stored journeys
 * with modifyFlightselectedDatesFilter. Both read and overwrite lists held in SingeltonClass, so
 * each call depends on what earlier calls stored. errorResponse and tokenErrorResponse set the
 * shared errorMsg field and Utils.isTokenExpired, and paresToken saves the session token.
 */
package com.gardania.jazeeraairways.network;

import android.content.Context;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.DateKey;
import com.gardania.jazeeraairways.Models.FSAilablity;
import com.gardania.jazeeraairways.Models.FSDataBO;
import com.gardania.jazeeraairways.Models.FSDesignatorBO;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FSJrnyAvlbl;
import com.gardania.jazeeraairways.Models.FSJrnysBO;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FSTripsBO;
import com.gardania.jazeeraairways.Models.FSValue;
import com.gardania.jazeeraairways.Models.FStotalFare;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.FlightSearchResultsBO;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.Models.PassengerFares;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import android.content.SharedPreferences;
import com.gardania.jazeeraairways.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Models.FSFaresDetail;
import com.gardania.jazeeraairways.Models.IropFlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropModifySearchBO;
import com.gardania.jazeeraairways.Models.ModifyFlightLowFareBO;
import java.util.Iterator;
import java.util.HashSet;

/**
 * Reached through Instance(), so every caller shares the one object and its errorMsg field. The
 * parse methods keep no other state on the instance. Their working lists live in SingeltonClass
 * and in Utils statics, and that is where results from earlier calls are read back.
 */
public class ResponseParser {
    private static final String TAG = "ResponseParser";
    private static ResponseParser instance;

    private ResponseParser() {
    }

    /**
     * Creates the object on the first call, with no locking, and returns the same object
     * afterwards. A message that errorResponse leaves in errorMsg for one caller can therefore
     * still be there when the next caller reads it.
     */
    public static ResponseParser Instance() {
        if (instance == null) {
            instance = new ResponseParser();
        }

        return instance;
    }

    /**
     * Returns a FlightsParseData even when parsing fails, because the outer catch prints the
     * exception and returns the partly filled object. isStoredTripsAvlbl reuses the trips and
     * fares kept in SingeltonClass and does not read the response. The four boolean date flags
     * mark a one-day shift, of the first leg (NextDate/PreviousDate) or of the second leg (the
     * SecDateSchedule pair). With no flag set, the response replaces the stored trips for the
     * chosen leg. sectors is an "ORIGIN|DEST" key compared with availability keys.
     */
    public FlightsParseData parseFlightResultsData(final Context mContext, final FlightSearchResultsBO response, final boolean isSecondJourneyGonnaBook,
                                                   final boolean isNextDateJrnyAvlble, final boolean isPreviousDateJrnyAvlble, final boolean isNextSecDateScheduleStringAvlble,
                                                   final boolean isPreviousSecDateScheduleStringAvlble,
                                                   final boolean isStoredTripsAvlbl, final String tripType, final String clickeddate, final String nextDate,
                                                   final String previousDate, final String previousScreen, final String sectors) {

        Utils.e(TAG, "parseFlightResultsData:called:with: tripType = [" + tripType + "], clickeddate = [" + clickeddate + "], nextDate = [" + nextDate + "], previousDate = [" + previousDate + "], previousScreen = [" + previousScreen + "], sectors = [" + sectors + "]");
        // Used only for getcityname, which turns airport codes into the city names that make up
        // journeyName.
        MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(mContext);
        // same route through the other Istanbul airport
        String reverseSector = "";
        // Only these four sector keys get an alternate key. Other routes are matched on sectors
        // alone in the route checks below.
        if (sectors.equals("KWI|SAW")) {
            reverseSector = "KWI|IST";
        } else if (sectors.equals("SAW|KWI")) {
            reverseSector = "IST|KWI";
        } else if (sectors.equals("KWI|IST")) {
            reverseSector = "KWI|SAW";
        } else if (sectors.equals("IST|KWI") || sectors.equals("IST|KWI")) {
            reverseSector = "SAW|KWI";
        }

        // These two days and clickeddate form the three-day window that the stored-trips and shift
        // branches pass to selectedDatesFilter.
        String nextdate = Utils.addDays(clickeddate, 1);
        String prevdate = Utils.addDays(clickeddate, -1);

        // Holds the dated fare copies that journeys are priced against. For the listed trip types
        // it is replaced by the list SingeltonClass returns after the totals are stored, so the
        // pricing loops below match against that list and not against the freshly parsed one.
        List<FSFareValue> tempfareList = new ArrayList<>();
        // Scratch list of ADT and CHD amounts. It is cleared before each journey is priced in both
        // pricing loops.
        List<Float> faresListArray = new ArrayList<>();
        List<FSFareValue> fareAvailabilityModellist = new ArrayList<>();
        List<FlightFareDataModel> flightSearchResultsList = new ArrayList<>();
        List<FSTripsBO> tripsArraynew = new ArrayList<>();
        List<FSValue> okJourneyValuesList = new ArrayList<>();
        FlightsParseData flightsParseData = new FlightsParseData();
        // Starts as an empty FSJrnysBO rather than null. Reading its trips later does not
        // dereference null, even when no branch below picks a journey.
        FSJrnysBO jrnysBO = new FSJrnysBO();
        List<FSJrnysBO> jrnysBOList = new ArrayList<>();
        String journeyName = "";
        try {
            List<FSTripsBO> tripsArray;
            // Starting value for tripsArray. The stored-trips path and most response paths replace
            // it before the padding code runs.
            if (isSecondJourneyGonnaBook) {
                tripsArray = SingeltonClass.Instance().getAllSecndJrnyTripsArray();
            } else {
                tripsArray = SingeltonClass.Instance().getAllTripsArray();
            }

            // With stored trips the response is not read. Fares come from SingeltonClass, and the
            // stored trips of the leg are cut to the three days around clickeddate. The last
            // argument of selectedDatesFilter only shows up in its log lines.
            if (isStoredTripsAvlbl) {
                tempfareList = SingeltonClass.Instance().getTotalFaresArray();
                if (isSecondJourneyGonnaBook) {
                    List<FSTripsBO> secondJourneyTripsArray = SingeltonClass.Instance().getAllSecndJrnyTripsArray();
                    tripsArray = selectedDatesFilter(secondJourneyTripsArray, clickeddate, nextdate, prevdate, 1);
                } else {
                    tripsArray = selectedDatesFilter(SingeltonClass.Instance().getAllTripsArray(), clickeddate, nextdate, prevdate, 2);
                }
                flightsParseData.setTripsAvilable(true);
            } else {
                Utils.e("TAG", "parseFlightResultsData:data---> " + response.getDataObject().getAvailabilityv4Object());
                if (response != null) {

                    // The availability object carries both the journeys, one per leg, and the fare
                    // table that journeys refer to by fare availability key.
                    FSDataBO fs = response.getDataObject();
                    if (fs != null) {
                        FSAilablity availabilityObj = fs.getAvailabilityv4Object();
                        Utils.e(TAG, "parseFlightResultsData:getResultsArray---> " + availabilityObj.getResultsArray().size());
                        if (availabilityObj != null) {
                            jrnysBOList = availabilityObj.getResultsArray();
                        }
                        if (availabilityObj != null) {
                            List<FSTripsBO> fsTripsBOList = new ArrayList<>();
                            List<FSFareValue> fareValueList = availabilityObj.getFaresAvailableArray();
                            List<DateKey> dateKeyList = new ArrayList<>();

                            // one fare entry per trip date and available fare key
                            for (FSJrnysBO journeysBO : jrnysBOList) {

                                fsTripsBOList = journeysBO.getTripsBOList();

                                for (int tripIndex = 0; tripIndex < fsTripsBOList.size(); tripIndex++) {
                                    // Keeps the day part of a "yyyy-MM-ddTHH:mm:ss" timestamp. The
                                    // fare table is not split by day, so every fare key is copied
                                    // under every trip day. For example, 2 journeys with 3 trips
                                    // each and 4 fare keys give 24 dated copies, and 24 matching
                                    // DateKeys.
                                    String date = fsTripsBOList.get(tripIndex).getDate().split("T")[0];

                                    for (FSFareValue fareValue : fareValueList) {
                                        // A separate FSFareValue for each day lets one fare key
                                        // carry several days, which is what the key-and-day
                                        // matching in the pricing loops relies on.
                                        FSFareValue datedFareValue = new FSFareValue();
                                        DateKey dateKey = new DateKey(date, fareValue.getKey());
                                        dateKeyList.add(dateKey);
                                        datedFareValue.setKey(fareValue.getKey());
                                        datedFareValue.setFsTotaFareValuesBO(fareValue.getFsTotaFareValuesBO());
                                        datedFareValue.setDate(date);
                                        tempfareList.add(datedFareValue);
                                    }
                                }
                            }
                            flightsParseData.setFareAvaliable(tempfareList);
                            // The running totals list is seeded with this page's fares only when
                            // SingeltonClass has none yet. Later calls merge into whatever is
                            // stored.
                            if (SingeltonClass.Instance().getBookingFaresTotalfaresList() == null) {
                                SingeltonClass.Instance().setBookingFaresTotalfaresList(tempfareList);
                            }
                            List<FSFareValue> totalfaresArray = SingeltonClass.Instance().getBookingFaresTotalfaresList();

                            // First page, with no stored date keys: the keys are recorded and
                            // every dated fare is appended. On later pages each date key is
                            // handled on its own. A known key updates the matching stored fares,
                            // and an unknown key appends the new fares.
                            if (SingeltonClass.Instance().getFareDates() == null || SingeltonClass.Instance().getFareDates().size() == 0) {
                                SingeltonClass.Instance().setFareDates(dateKeyList);
                                totalfaresArray.addAll(tempfareList);
                            } else {
                                for (DateKey datek : dateKeyList) {
                                    if (SingeltonClass.Instance().getFareDates().contains(datek)) {
                                        // known date: a stored fare with a lower total takes the new fare values
                                        for (FSFareValue newFare : tempfareList) {
                                            DateKey newFareDateKey = new DateKey(newFare.getDate(), newFare.getKey());
                                            if (newFareDateKey.equals(datek)) {
                                                for (FSFareValue storedFare : totalfaresArray) {
                                                    if (newFare.getDate().equals(storedFare.getDate())) {
                                                        if (newFare.getKey().equals(storedFare.getKey())) {
                                                            try {
                                                                // Worked case: stored total 30.5 and new total 42.0
                                                                // satisfy storedFareTotal < newFareTotal, so the
                                                                // stored entry takes the new values. Stored 50.0
                                                                // against new 42.0 stays as it is. The stored entry
                                                                // therefore ends at the higher of the two totals. A
                                                                // total that does not parse as a float throws, is
                                                                // printed, and leaves that entry unchanged.
                                                                float newFareTotal = Float.parseFloat(newFare.getFsTotaFareValuesBO().getFsTotals().getFareTotal());
                                                                float storedFareTotal = Float.parseFloat(storedFare.getFsTotaFareValuesBO().getFsTotals().getFareTotal());

                                                                if (storedFareTotal < newFareTotal) {
                                                                    storedFare.setFsTotaFareValuesBO(newFare.getFsTotaFareValuesBO());
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // An unknown date key appends every new fare with that day
                                        // and key. The stored key list is written only when it was
                                        // empty, so a key first seen on a later page is still
                                        // unknown on the page after that and its fares are
                                        // appended again.
                                        for (FSFareValue newFare : tempfareList) {
                                            DateKey newFareDateKey = new DateKey(newFare.getDate(), newFare.getKey());
                                            if (newFareDateKey.equals(datek)) {
                                                totalfaresArray.add(newFare);
                                            }
                                        }
                                    }
                                }
                            }

                            flightsParseData.setFareAvaliable(tempfareList);
                            SingeltonClass.Instance().setBookingFaresTotalfaresList(totalfaresArray);
                            // Utils.totalfaresArray refers to the same list object that was just
                            // handed to SingeltonClass and set on the result.
                            Utils.totalfaresArray = totalfaresArray;
                            flightsParseData.setTotalfaresList(Utils.totalfaresArray);
                            // RoundTrip adds to the singleton fare list without clearing it, while
                            // OneWay and MultiTrip reset it first. In each of the three cases
                            // tempfareList is then re-read from SingeltonClass. A trip type not
                            // listed here keeps the parsed list.
                            if ("RoundTrip".equalsIgnoreCase(tripType)) {
                                SingeltonClass.Instance().setTotalfareslist(Utils.totalfaresArray);
                                tempfareList = SingeltonClass.Instance().getTotalFaresArray();
                            } else if ("OneWay".equalsIgnoreCase(tripType)) {
                                SingeltonClass.Instance().resetTotalFaresList();
                                SingeltonClass.Instance().setTotalfareslist(Utils.totalfaresArray);
                                tempfareList = SingeltonClass.Instance().getTotalFaresArray();
                            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                                SingeltonClass.Instance().resetTotalFaresList();
                                SingeltonClass.Instance().setTotalfareslist(Utils.totalfaresArray);
                                tempfareList = SingeltonClass.Instance().getTotalFaresArray();
                            }
                        }
                    }

                }

                Utils.e("ResponseParser", "parseFlightResultsData:resultArray--33-> " + jrnysBOList);
                Utils.e("ResponseParser", "parseFlightResultsData:resultArray--33-> " + jrnysBOList.size());
                // Chooses the journey (leg) whose trips become tripsArray. RoundTrip and MultiTrip
                // expect one journey per leg. OneWay expects exactly one journey.
                if (jrnysBOList != null && jrnysBOList.size() > 0) {

                    if ("RoundTrip".equalsIgnoreCase(tripType) || "MultiTrip".equalsIgnoreCase(tripType)) {

                        // Two legs returned: index 1 serves a second-leg booking and index 0 the
                        // first leg.
                        if (jrnysBOList.size() == 2) {
                            flightsParseData.setTripsAvilable(true);
                            if (isSecondJourneyGonnaBook) {
                                flightSearchResultsList = new ArrayList<>();
                                if (jrnysBOList != null && jrnysBOList.size() > 1) {
                                    jrnysBO = jrnysBOList.get(1);
                                    flightsParseData.setFSJrnysBO(jrnysBO);
                                }
                            } else {
                                flightSearchResultsList = new ArrayList<>();
                                jrnysBO = jrnysBOList.get(0);
                                flightsParseData.setFSJrnysBO(jrnysBO);
                            }
                            // journeyName is built as "originCity|destinationCity" from the first
                            // value of the first availability of the first trip. The single-trip
                            // padding branch compares it with sectors later.
                            if (jrnysBO.getTotalFaresObj() != null) {
                                journeyName = myDatabaseHelper.getcityname(jrnysBO.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getValuesArray().get(0).getDesignatorobj().getOrigin()) + "|" +
                                        myDatabaseHelper.getcityname(jrnysBO.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getValuesArray().get(0).getDesignatorobj().getDestination());
                            }
                            if (jrnysBO.getTripsBOList() != null && jrnysBO.getTripsBOList().size() > 0) {
                                journeyName = myDatabaseHelper.getcityname(jrnysBO.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getValuesArray().get(0).getDesignatorobj().getOrigin()) + "|" +
                                        myDatabaseHelper.getcityname(jrnysBO.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getValuesArray().get(0).getDesignatorobj().getDestination());
                            }
                        } else if (!isNextDateJrnyAvlble && !isPreviousDateJrnyAvlble && !isNextSecDateScheduleStringAvlble && !isPreviousSecDateScheduleStringAvlble) {
                            if (jrnysBOList.size() == 0) {
                                flightsParseData.setTripsAvilable(false);
                                return flightsParseData;
                            }

                            FSJrnysBO available;
                            if (jrnysBOList != null && jrnysBOList.size() > 1) {
                                available = jrnysBOList.get(1);
                            } else {
                                available = jrnysBOList.get(0);
                            }
                            journeyName = myDatabaseHelper.getcityname(available.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getValuesArray().get(0).getDesignatorobj().getOrigin()) + "|" +
                                    myDatabaseHelper.getcityname(available.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getValuesArray().get(0).getDesignatorobj().getDestination());

                            flightsParseData.setTripsAvilable(true);
                            if (isSecondJourneyGonnaBook) {
                                flightSearchResultsList = new ArrayList<>();
                                if (jrnysBOList != null && jrnysBOList.size() > 0) {
                                    jrnysBO = jrnysBOList.get(0);
                                    flightsParseData.setFSJrnysBO(jrnysBO);
                                }
                            } else {
                                flightSearchResultsList = new ArrayList<>();
                                if (jrnysBOList != null && jrnysBOList.size() > 0) {
                                    jrnysBO = jrnysBOList.get(0);
                                    flightsParseData.setFSJrnysBO(jrnysBO);
                                }
                            }

                        } else {
                            // A date shift on a round or multi trip. First-leg shifts read journey
                            // 0. Second-leg shifts read journey 1, but only when there are at
                            // least two journeys.
                            flightsParseData.setTripsAvilable(true);
                            if (isNextDateJrnyAvlble || isPreviousDateJrnyAvlble) {
                                if (jrnysBOList != null && jrnysBOList.size() > 0) {
                                    jrnysBO = jrnysBOList.get(0);
                                    if (jrnysBO.getTripsBOList() != null && jrnysBO.getTripsBOList().size() > 0) {
                                        if (sectors.equalsIgnoreCase(jrnysBO.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getKey()) ||
                                                reverseSector.equalsIgnoreCase(jrnysBO.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getKey())) {
                                            jrnysBO = jrnysBOList.get(0);
                                        }
                                    }
                                }
                            } else if (isNextSecDateScheduleStringAvlble || isPreviousSecDateScheduleStringAvlble) {
                                if (jrnysBOList != null && jrnysBOList.size() > 1) {
                                    jrnysBO = jrnysBOList.get(1);
                                    if (sectors.equalsIgnoreCase(jrnysBO.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getKey()) ||
                                            reverseSector.equalsIgnoreCase(jrnysBO.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getKey())) {
                                        jrnysBO = jrnysBOList.get(1);
                                    }
                                }
                            }
                        }
                    } else if ("OneWay".equalsIgnoreCase(tripType)) {

                        // A one-way search shows trips only when exactly one journey comes back.
                        if (jrnysBOList.size() == 1) {
                            flightsParseData.setTripsAvilable(true);
                            if (isSecondJourneyGonnaBook) {
                                flightSearchResultsList = new ArrayList<>();
                                if (jrnysBOList != null && jrnysBOList.size() > 1) {
                                    jrnysBO = jrnysBOList.get(1);
                                    flightsParseData.setFSJrnysBO(jrnysBO);
                                }
                            } else {
                                flightSearchResultsList = new ArrayList<>();
                                // No date shift: the single journey is the one shown.
                                if (!isNextDateJrnyAvlble && !isPreviousDateJrnyAvlble && !isNextSecDateScheduleStringAvlble && !isPreviousSecDateScheduleStringAvlble) {
                                    jrnysBO = jrnysBOList.get(0);
                                    flightsParseData.setFSJrnysBO(jrnysBO);
                                } else {
                                    flightsParseData.setTripsAvilable(true);
                                    if (isNextDateJrnyAvlble || isPreviousDateJrnyAvlble) {
                                        if (jrnysBOList != null && jrnysBOList.size() > 0) {
                                            jrnysBO = jrnysBOList.get(0);
                                            List<FSTripsBO> tripsBOList = jrnysBO.getTripsBOList();
                                            if (tripsBOList != null && tripsBOList.size() > 0) {
                                                if (sectors.equalsIgnoreCase(jrnysBO.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getKey())) {
                                                    jrnysBO = jrnysBOList.get(0);
                                                }
                                            }
                                        }
                                    } else if (isNextSecDateScheduleStringAvlble || isPreviousSecDateScheduleStringAvlble) {
                                        if (jrnysBOList != null && jrnysBOList.size() > 0) {
                                            jrnysBO = jrnysBOList.get(1);
                                            List<FSTripsBO> tripsBOList = jrnysBO.getTripsBOList();
                                            if (tripsBOList != null && tripsBOList.size() > 0) {
                                                if (sectors.equalsIgnoreCase(jrnysBO.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getKey()) ||
                                                        reverseSector.equalsIgnoreCase(jrnysBO.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getKey())) {
                                                    jrnysBO = jrnysBOList.get(1);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (jrnysBO.getTotalFaresObj() != null) {
                                journeyName = myDatabaseHelper.getcityname(jrnysBO.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getValuesArray().get(0).getDesignatorobj().getOrigin()) + "|" +
                                        myDatabaseHelper.getcityname(jrnysBO.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getValuesArray().get(0).getDesignatorobj().getDestination());
                            }

                            if (jrnysBO.getTripsBOList() != null && jrnysBO.getTripsBOList().size() > 0) {
                                journeyName = myDatabaseHelper.getcityname(jrnysBO.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getValuesArray().get(0).getDesignatorobj().getOrigin()) + "|" +
                                        myDatabaseHelper.getcityname(jrnysBO.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getValuesArray().get(0).getDesignatorobj().getDestination());
                            }
                        } else {
                            // Any other journey count marks trips unavailable. With no date flag,
                            // the block below then takes tripsArray from the still-empty jrnysBO.
                            flightsParseData.setTripsAvilable(false);
                            tripsArray = new ArrayList<>();
                        }
                    }

                }

                // With no date shift, the trips of the chosen journey become the list to pad. With
                // a shift, the journey is picked again, index 0 for the first leg and index 1 for
                // the second, and its trips replace tripsArray.
                if (!isNextDateJrnyAvlble && !isPreviousDateJrnyAvlble && !isNextSecDateScheduleStringAvlble && !isPreviousSecDateScheduleStringAvlble) {
                    tripsArray = jrnysBO.getTripsBOList();
                } else {
                    flightsParseData.setTripsAvilable(true);

                    Utils.e(TAG, "parseFlightResultsData:resultArray---> " + jrnysBOList);
                    Utils.e(TAG, "parseFlightResultsData:resultArray---> " + jrnysBOList.size());

                    if (isNextDateJrnyAvlble || isPreviousDateJrnyAvlble) {
                        Utils.e(TAG, "parseFlightResultsData:resultArray---> " + jrnysBOList);
                        Utils.e(TAG, "parseFlightResultsData:resultArray---> " + jrnysBOList.size());
                        if (jrnysBOList != null && jrnysBOList.size() > 0) {
                            jrnysBO = jrnysBOList.get(0);
                            List<FSTripsBO> tripsBOList = jrnysBO.getTripsBOList();
                            if (tripsBOList != null && tripsBOList.size() > 0) {
                                journeyName = myDatabaseHelper.getcityname(jrnysBO.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getValuesArray().get(0).getDesignatorobj().getOrigin()) + "|" +
                                        myDatabaseHelper.getcityname(jrnysBO.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getValuesArray().get(0).getDesignatorobj().getDestination());
                                if (journeyName.contains("IST") || journeyName.contains("SAW")) {
                                    jrnysBO = jrnysBOList.get(0);
                                    tripsArray = jrnysBO.getTripsBOList();
                                } else {
                                    jrnysBO = jrnysBOList.get(0);
                                    tripsArray = jrnysBO.getTripsBOList();
                                }

                                Utils.e(TAG, "parseFlightResultsData:tripsArray-11--> " + tripsArray.size());
                                Utils.e(TAG, "parseFlightResultsData:tripsObj--11-> " + jrnysBO);
                            }
                        } else {
                            // No journeys for a first-leg shift: tripsArray is left empty. The
                            // no-trips branch below then adds the single requested day as a
                            // placeholder.
                            tripsArray = new ArrayList<>();
                        }

                    } else if (isNextSecDateScheduleStringAvlble || isPreviousSecDateScheduleStringAvlble) {
                        if (jrnysBOList != null && jrnysBOList.size() > 0) {

                            if (jrnysBOList != null && jrnysBOList.size() > 1) {
                                jrnysBO = jrnysBOList.get(1);
                            }

                            List<FSTripsBO> tripsBOList = jrnysBO.getTripsBOList();
                            if (tripsBOList != null && tripsBOList.size() > 0) {
                                journeyName = myDatabaseHelper.getcityname(jrnysBO.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getValuesArray().get(0).getDesignatorobj().getOrigin()) + "|" +
                                        myDatabaseHelper.getcityname(jrnysBO.getTripsBOList().get(0).getJrnyAvlblLis().get(0).getValuesArray().get(0).getDesignatorobj().getDestination());
                                if (journeyName.contains("IST") || journeyName.contains("SAW")) {
                                    jrnysBO = jrnysBOList.get(1);
                                    tripsArray = jrnysBO.getTripsBOList();
                                } else {
                                    jrnysBO = jrnysBOList.get(1);
                                    tripsArray = jrnysBO.getTripsBOList();
                                }

                                Utils.e(TAG, "parseFlightResultsData:tripsArray-22--> " + tripsArray.size());
                                Utils.e(TAG, "parseFlightResultsData:tripsObj--22-> " + jrnysBO);
                            }
                        }
                    }
                }
            }

            // Collects every availability of the trips whose first availability key matches the
            // searched route or its alternate. Trips for other routes add nothing to the
            // lowest-fare pass.
            List<FSJrnyAvlbl> sectorJourneysList = new ArrayList<>();
            List<FSJrnyAvlbl> fsJrnyAvlblList = new ArrayList<>();
            // date starts as clickeddate. The padding branches reformat it to yyyy-MM-dd when
            // Utils.validateJavaDate accepts it, and the shift branches below pass it to
            // selectedDatesFilter.
            String date = clickeddate;
            if (tripsArray != null && tripsArray.size() > 0) {

                for (int i = 0; i < tripsArray.size(); i++) {
                    fsJrnyAvlblList = tripsArray.get(i).getJrnyAvlblLis();

                    if (fsJrnyAvlblList != null && fsJrnyAvlblList.size() > 0) {
                        if (sectors.equalsIgnoreCase(fsJrnyAvlblList.get(0).getKey()) ||
                                reverseSector.equalsIgnoreCase(fsJrnyAvlblList.get(0).getKey())) {
                            if (fsJrnyAvlblList != null) {
                                sectorJourneysList.addAll(fsJrnyAvlblList);
                            }
                        }
                    } else {
                        // A trip without availabilities, such as an empty placeholder day,
                        // replaces tripsArray with a new empty list. The loop bound is read again
                        // on each pass, so the loop stops there. With no date flag, the zero-size
                        // branch below then pads three fresh placeholder days.
                        tripsArray = new ArrayList<>();
                    }
                }

                List<FSValue> fsValuesListA = new ArrayList<>();
                for (int k = 0; k < sectorJourneysList.size(); k++) {
                    fsValuesListA.addAll(sectorJourneysList.get(k).getValuesArray());
                }

                // lowest adult/child fare of each journey, skipping a zero fare
                for (int i = 0; i < fsValuesListA.size(); i++) {

                    // Each journey value lists its fare keys. They are matched against
                    // tempfareList entries with the same key, ignoring case, and the same
                    // departure day. The match list is cleared first so that fares of the previous
                    // value do not carry over.
                    List<FSFares> faaresList = fsValuesListA.get(i).getFaresList();
                    fareAvailabilityModellist.clear();
                    for (int f = 0; f < faaresList.size(); f++) {
                        String fareKey = faaresList.get(f).getFareAvailabilityKey();
                        for (int j = 0; j < tempfareList.size(); j++) {
                            if (tempfareList.get(j) != null && tempfareList.get(j).getKey().equalsIgnoreCase(fareKey) && ((fsValuesListA.get(i).getDesignatorobj().getDeparture().split("T")[0]).equalsIgnoreCase(tempfareList.get(j).getDate()))) {
                                fareAvailabilityModellist.add(tempfareList.get(j));
                            }
                        }
                    }

                    faresListArray.clear();
                    if (fareAvailabilityModellist.size() > 0) {
                        for (int temp = 0; temp < fareAvailabilityModellist.size(); temp++) {
                            List<FStotalFare> fsTotaFaresArray = fareAvailabilityModellist.get(temp).getFsTotaFareValuesBO().getFaresArray();
                            for (int tempJN = 0; tempJN < fsTotaFaresArray.size(); tempJN++) {
                                List<PassengerFares> passengerFaresList = fsTotaFaresArray.get(tempJN).getPassengerFaresList();
                                for (int lk = 0; lk < passengerFaresList.size(); lk++) {

                                    // Only adult (ADT) and child (CHD) amounts count toward the
                                    // shown price. Other passenger types are ignored.
                                    if (passengerFaresList.get(lk).getPassengerType().equalsIgnoreCase("ADT") || passengerFaresList.get(lk).getPassengerType().equalsIgnoreCase("CHD")) {
                                        faresListArray.add(Float.valueOf(passengerFaresList.get(lk).getFareAmount()));
                                    }
                                }
                            }
                        }
                    }
                    Utils.e("ResponseParserFaresKeys", faresListArray.toString());

                    if (faresListArray.size() > 0) {
                        Collections.sort(faresListArray);
                        String amount;
                        // After sorting, a zero at the head is skipped when another amount
                        // follows. [0.0, 25.5, 40.0] gives 25.5, [18.0, 25.5] gives 18.0, and
                        // [0.0] alone gives 0.0. Only one leading zero is skipped, so [0.0, 0.0,
                        // 12.0] gives 0.0.
                        if (faresListArray.get(0) == 0.0 && faresListArray.size() > 1) {
                            amount = String.valueOf(faresListArray.get(1));
                        } else {
                            amount = String.valueOf(faresListArray.get(0));
                        }
                        // The amount is written onto the FSValue object itself, so every list
                        // holding that value sees it.
                        fsValuesListA.get(i).amount = Float.parseFloat(amount);
                    }
                }

                // Padding to a three-day strip happens only without a date shift. Three or more
                // trips are used as they are, two get the one uncovered day, one gets up to two
                // placeholders, and zero gets three. With a date shift, tripsArray is left for the
                // shift handling below.
                if (tripsArray.size() >= 3 && (!isNextDateJrnyAvlble) && (!isPreviousDateJrnyAvlble) && (!isNextSecDateScheduleStringAvlble) && (!isPreviousSecDateScheduleStringAvlble)) {
                    tripsArraynew = tripsArray;
                } else if (tripsArray.size() == 2 && (!isNextDateJrnyAvlble) && (!isPreviousDateJrnyAvlble) && (!isNextSecDateScheduleStringAvlble) && (!isPreviousSecDateScheduleStringAvlble)) {
                    // isNextAvail is true only when the clicked day is after today. Both days are
                    // parsed at midnight, so the same day compares equal and gives false. A parse
                    // failure is printed and also leaves it false.
                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    String today = s.format(c.getTime());
                    String currentDay = today.split("\\s+")[0];
                    boolean isNextAvail = false;
                    try {
                        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        Date date1 = myFormat.parse(currentDay);
                        Date date2 = myFormat.parse(clickeddate);

                        Calendar calendar = Calendar.getInstance();
                        Calendar calendar1 = Calendar.getInstance();
                        calendar.setTime(date2);
                        calendar1.setTime(date1);

                        int comaparecured = calendar.compareTo(calendar1);
                        if (comaparecured > 0) {
                            isNextAvail = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // For a future clicked day D the window is D, D+1 and D-1. Otherwise it is D,
                    // D+1 and D+2, so no day before today is offered. After the sort below the
                    // order is D-1, D, D+1 or D, D+1, D+2.
                    List<String> dates = new ArrayList<>();
                    if (Utils.validateJavaDate(clickeddate)) {
                        date = parseDateToddMMyyyy(clickeddate, "dd MMM yyyy");
                    }
                    dates.add(date);
                    dates.add(getNextDate(date));
                    if (isNextAvail) {
                        dates.add(getpreviousDate(date));
                    } else {
                        dates.add(getNextDate(dates.get(1)));
                    }

                    // Any window day that this pattern cannot parse makes the comparator throw
                    // IllegalArgumentException, which reaches the outer catch.
                    final DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                    Collections.sort(dates, new Comparator<String>() {

                        @Override
                        public int compare(final String x, final String y) {
                            try {
                                return f.parse(x).compareTo(f.parse(y));
                            } catch (final ParseException e) {
                                throw new IllegalArgumentException(e);
                            }
                        }
                    });

                    // first of the three dates that the two trips do not cover
                    String missingDate = null;
                    // Compares the two trips with the sorted days position by position. With days
                    // D-1, D, D+1 and trips on D-1 and D+1, index 0 matches and index 1 compares
                    // D+1 with D, so D is the uncovered day. When both trips line up with the
                    // first two days, the third day is used.
                    for (int i = 0; i < tripsArray.size(); i++) {
                        String tripDate = tripsArray.get(i).getDate().split("T")[0];
                        if (!dates.get(i).equalsIgnoreCase(tripDate)) {
                            missingDate = dates.get(i);
                            break;
                        }
                    }
                    if (missingDate == null) {
                        missingDate = dates.get(2);
                    }
                    FSTripsBO trips = new FSTripsBO();
                    trips.setDate(missingDate + "T00:00:00");
                    trips.setJrnyAvlblLis(null);
                    // The placeholder has no availabilities and is appended out of order. The sort
                    // in the no-shift branch at the end puts it in date order.
                    tripsArray.add(trips);
                } else if (tripsArray.size() == 1 && (!isNextDateJrnyAvlble) && (!isPreviousDateJrnyAvlble) && (!isNextSecDateScheduleStringAvlble) && (!isPreviousSecDateScheduleStringAvlble)) {

                    String currentDay = "";
                    // Coming back from the flight summary, the whole stored trips list is cut to
                    // the three-day window and the single trip is not padded. tripsArray now names
                    // the stored list, which the no-shift branch below sorts and stores back.
                    if ("FlightSummary".equalsIgnoreCase(previousScreen)) {
                        tripsArray = SingeltonClass.Instance().getAllTripsArray();
                        tripsArraynew = selectedDatesFilter(tripsArray, clickeddate, nextdate, prevdate, 4);

                    } else {
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        String today = s.format(c.getTime());
                        currentDay = today.split("\\s+")[0];

                        boolean isNextAvail = false;
                        try {
                            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                            Date date1 = myFormat.parse(currentDay);
                            Date date2 = myFormat.parse(clickeddate);

                            Calendar calendar = Calendar.getInstance();
                            Calendar calendar1 = Calendar.getInstance();
                            calendar.setTime(date2);
                            calendar1.setTime(date1);

                            int comaparecured = calendar.compareTo(calendar1);
                            if (comaparecured > 0) {
                                isNextAvail = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        List<String> dates = new ArrayList<>();

                        if (Utils.validateJavaDate(clickeddate)) {
                            date = parseDateToddMMyyyy(clickeddate, "dd MMM yyyy");
                        }

                        dates.add(date);
                        dates.add(getNextDate(date));

                        if (isNextAvail) {
                            dates.add(getpreviousDate(date));
                        } else {
                            dates.add(getNextDate(dates.get(1)));
                        }

                        if (Utils.checkDateFormat(date)) {
                            date = parseDateToddMMyyyy(date, "dd MMM yyyy");
                        }
                        for (int i = 0; i < dates.size(); i++) {
                            // Each window day that differs from the departure day of the single
                            // trip's first journey gets a placeholder. This happens only when
                            // journeyName equals sectors or its alternate, ignoring case;
                            // otherwise the single trip stays alone. With a trip on D and days D,
                            // D+1, D+2, placeholders are added for D+1 and D+2.
                            if ((journeyName.equalsIgnoreCase(sectors) || journeyName.equalsIgnoreCase(reverseSector)) && tripsArray != null) {
                                String depDate = tripsArray.get(0).getJrnyAvlblLis().get(0).getValuesArray().get(0).getDesignatorobj().getDeparture().split("T")[0];
                                if (!dates.get(i).equalsIgnoreCase(depDate)) {
                                    FSTripsBO trips = new FSTripsBO();
                                    trips.setDate(dates.get(i) + "T00:00:00");
                                    trips.setJrnyAvlblLis(null);
                                    tripsArray.add(trips);
                                }
                            }
                        }
                    }

                } else if (tripsArray.size() == 0 && (!isNextDateJrnyAvlble) && (!isPreviousDateJrnyAvlble) && (!isNextSecDateScheduleStringAvlble) && (!isPreviousSecDateScheduleStringAvlble)) {
                    // Reached when the sector loop emptied the list. Unlike the two-trip and
                    // one-trip cases, the previous day is included here whether or not it is
                    // before today.
                    flightsParseData.setTripsAvilable(true);
                    List<String> dates = new ArrayList<>();

                    if (Utils.validateJavaDate(clickeddate)) {
                        date = parseDateToddMMyyyy(clickeddate, "dd MMM yyyy");
                    }

                    dates.add(getpreviousDate(date));
                    dates.add(date);
                    dates.add(getNextDate(date));
                    for (int i = 0; i < dates.size(); i++) {
                        String s = dates.get(i);
                        FSTripsBO trips = new FSTripsBO();
                        trips.setDate(s + "T00:00:00");
                        trips.setJrnyAvlblLis(null);
                        tripsArray.add(trips);
                    }
                }
            } else {
                // no trips: placeholder days around the clicked date
                List<String> dates = new ArrayList<>();

                if (Utils.validateJavaDate(clickeddate)) {
                    date = parseDateToddMMyyyy(clickeddate, "dd MMM yyyy");
                }
                dates.add(getpreviousDate(date));
                dates.add(date);
                dates.add(getNextDate(date));

                // With a date shift, only the newly requested day is added: D+1 for a next shift
                // of either leg, D-1 for a previous shift. The shift handling below merges it into
                // the stored trips.
                if (isNextDateJrnyAvlble || isNextSecDateScheduleStringAvlble) {
                    String s = getNextDate(date);
                    FSTripsBO tripsa = new FSTripsBO();
                    tripsa.setDate(s + "T00:00:00");
                    tripsa.setJrnyAvlblLis(null);
                    tripsArray.add(tripsa);
                } else if (isPreviousDateJrnyAvlble || isPreviousSecDateScheduleStringAvlble) {
                    String s1 = getpreviousDate(date);
                    FSTripsBO trips1 = new FSTripsBO();
                    trips1.setDate(s1 + "T00:00:00");
                    trips1.setJrnyAvlblLis(null);
                    tripsArray.add(trips1);
                } else {
                    for (int i = 0; i < dates.size(); i++) {
                        String s = dates.get(i);
                        FSTripsBO trips = new FSTripsBO();
                        trips.setDate(s + "T00:00:00");
                        trips.setJrnyAvlblLis(null);
                        tripsArray.add(trips);
                    }
                }
            }

            // A next-day shift of the first leg merges the new trips into the stored all-trips
            // list. It then shows the window around date, nextdate and prevdate.
            if (isNextDateJrnyAvlble) {
                List<FSTripsBO> NextFlightSearchResults = new ArrayList<>();
                List<String> datesNext = new ArrayList<>();

                flightsParseData.setTripsAvilable(true);
                List<FSTripsBO> existsTrips;
                if (isStoredTripsAvlbl) {
                    existsTrips = SingeltonClass.Instance().getAllTripsArray();

                } else {
                    // A single new trip is appended to the stored list as it is, which can leave
                    // two entries for one day. selectedDatesFilter then takes the first entry for
                    // that day after its sort.
                    if (tripsArray != null && tripsArray.size() == 1) {
                        existsTrips = SingeltonClass.Instance().getAllTripsArray();
                        existsTrips.addAll(tripsArray);
                        SingeltonClass.Instance().setAllTripsArray(existsTrips);

                    } else {
                        List<String> dates = new ArrayList<>();
                        dates.add(date);
                        dates.add(nextdate);
                        dates.add(getpreviousDate(date));
                        // Removes duplicate days from the new trips, keeping the first trip for
                        // each day. The nextdate placeholder is appended to tripsArray only after
                        // this, so it reaches the stored list but not the de-duplicated one.
                        for (int i = 0; i < tripsArray.size(); i++) {
                            String depDate = tripsArray.get(i).getDate().split("T")[0];
                            if (i == 0) {
                                NextFlightSearchResults.add(tripsArray.get(i));
                                datesNext.add(depDate);
                            } else {
                                if (!datesNext.contains(depDate)) {
                                    NextFlightSearchResults.add(tripsArray.get(i));
                                    datesNext.add(depDate);
                                }
                            }
                        }
                        Collections.sort(dates, (b1, b2) -> b1.compareTo(b2));
                        FSTripsBO firstTrip = new FSTripsBO();
                        firstTrip.setDate(nextdate + "T00:00:00");
                        firstTrip.setJrnyAvlblLis(null);
                        tripsArray.add(firstTrip);
                        existsTrips = SingeltonClass.Instance().getAllTripsArray();
                        existsTrips.addAll(tripsArray);
                        SingeltonClass.Instance().setAllTripsArray(existsTrips);
                    }
                }
                // When the de-duplicated list has entries, a copy of it is filtered instead of the
                // stored list. Trips stored by earlier pages are then left out of this window, and
                // the filter's in-place sort does not touch the stored list.
                if (NextFlightSearchResults.size() > 0) {
                    existsTrips = new ArrayList<>();
                    existsTrips.addAll(NextFlightSearchResults);
                }
                tripsArraynew = selectedDatesFilter(existsTrips, date, nextdate, prevdate, 5);

            } else if (isPreviousDateJrnyAvlble) {
                // Previous-day shift of the first leg. The prevdate placeholder is added before
                // merging. The stored trips come first in the merged list, so the de-duplication
                // keeps a stored trip over a newly fetched one for the same day.
                List<FSTripsBO> prevFlightSearchResults = new ArrayList<>();
                List<String> datesprev = new ArrayList<>();

                flightsParseData.setTripsAvilable(true);
                List<FSTripsBO> arrayList;
                if (isStoredTripsAvlbl) {
                    prevFlightSearchResults = SingeltonClass.Instance().getAllTripsArray();
                    arrayList = prevFlightSearchResults;
                } else {
                    if (tripsArray == null || tripsArray.size() != 1) {
                        FSTripsBO firstTrip = new FSTripsBO();
                        firstTrip.setDate(prevdate + "T00:00:00");
                        firstTrip.setJrnyAvlblLis(null);
                        tripsArray.add(firstTrip);
                        arrayList = SingeltonClass.Instance().getAllTripsArray();
                        arrayList.addAll(tripsArray);
                        for (int i = 0; i < arrayList.size(); i++) {
                            String depDate = arrayList.get(i).getDate().split("T")[0];
                            if (i == 0) {
                                prevFlightSearchResults.add(arrayList.get(i));
                                datesprev.add(depDate);
                            } else {
                                if (!datesprev.contains(depDate)) {
                                    prevFlightSearchResults.add(arrayList.get(i));
                                    datesprev.add(depDate);
                                }
                            }
                        }
                        // Sorting the "yyyy-MM-ddTHH:mm:ss" strings as text gives date order,
                        // because every part is zero-padded.
                        Collections.sort(prevFlightSearchResults, (b1, b2) -> b1.getDate().compareTo(b2.getDate()));
                        SingeltonClass.Instance().setAllTripsArray(prevFlightSearchResults);

                    } else {
                        prevFlightSearchResults = SingeltonClass.Instance().getAllTripsArray();
                        prevFlightSearchResults.addAll(tripsArray);
                        SingeltonClass.Instance().setAllTripsArray(prevFlightSearchResults);
                        arrayList = prevFlightSearchResults;
                    }
                }
                // Filters a copy, so the in-place sort inside selectedDatesFilter leaves the list
                // just stored untouched.
                if (prevFlightSearchResults != null && prevFlightSearchResults.size() > 0) {
                    arrayList = new ArrayList<>();
                    arrayList.addAll(prevFlightSearchResults);
                }
                tripsArraynew = selectedDatesFilter(arrayList, date, nextdate, prevdate, 6);
            } else if (isNextSecDateScheduleStringAvlble) {
                // Second-leg next-day shift: new trips, plus a nextdate placeholder when there is
                // not exactly one, are appended to the stored second-leg list without
                // de-duplication. The filter then sorts that stored list in place.
                flightsParseData.setTripsAvilable(true);
                List<FSTripsBO> arrayList;
                if (isStoredTripsAvlbl) {
                    arrayList = SingeltonClass.Instance().getAllSecndJrnyTripsArray();
                } else {
                    if (tripsArray != null && tripsArray.size() == 1) {
                        arrayList = SingeltonClass.Instance().getAllSecndJrnyTripsArray();
                        arrayList.addAll(tripsArray);
                        SingeltonClass.Instance().setAllSecndJrnyTripsArray(arrayList);

                    } else {
                        FSTripsBO firstTrip = new FSTripsBO();
                        firstTrip.setDate(nextdate + "T00:00:00");
                        firstTrip.setJrnyAvlblLis(null);
                        tripsArray.add(firstTrip);
                        arrayList = SingeltonClass.Instance().getAllSecndJrnyTripsArray();
                        arrayList.addAll(tripsArray);
                        SingeltonClass.Instance().setAllSecndJrnyTripsArray(arrayList);
                    }
                }
                tripsArraynew = selectedDatesFilter(arrayList, date, nextdate, prevdate, 7);
            } else if (isPreviousSecDateScheduleStringAvlble) {
                // Second-leg previous-day shift, handled like the next-day case with prevdate. A
                // failure is caught here and leaves tripsArraynew empty, so the method returns
                // just below without fare rows.
                try {
                    flightsParseData.setTripsAvilable(true);
                    List<FSTripsBO> arrayList;
                    if (isStoredTripsAvlbl) {
                        arrayList = SingeltonClass.Instance().getAllSecndJrnyTripsArray();
                    } else {
                        if (tripsArray != null && tripsArray.size() == 1) {
                            arrayList = SingeltonClass.Instance().getAllSecndJrnyTripsArray();
                            arrayList.addAll(tripsArray);
                            SingeltonClass.Instance().setAllSecndJrnyTripsArray(arrayList);
                        } else {
                            FSTripsBO firstTrip = new FSTripsBO();
                            firstTrip.setDate(prevdate + "T00:00:00");
                            firstTrip.setJrnyAvlblLis(null);
                            tripsArray.add(firstTrip);
                            arrayList = SingeltonClass.Instance().getAllSecndJrnyTripsArray();
                            arrayList.addAll(tripsArray);
                            SingeltonClass.Instance().setAllSecndJrnyTripsArray(arrayList);
                        }
                    }
                    tripsArraynew = selectedDatesFilter(arrayList, date, nextdate, prevdate, 8);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // No shift: the padded list becomes the shown trips unless previousScreen is
                // FlightSummary. tripsArraynew and tripsArray are then the same object, so the
                // date sort below also orders the shown list before it is stored as the first-leg
                // or second-leg trips.
                if (!"FlightSummary".equalsIgnoreCase(previousScreen)) {
                    SingeltonClass.Instance().setTripsArray(tripsArray);
                    tripsArraynew = tripsArray;
                }
                if (tripsArray != null) {
                    Collections.sort(tripsArray, (b1, b2) -> b1.getDate().compareTo(b2.getDate()));
                }
                if (isSecondJourneyGonnaBook) {
                    SingeltonClass.Instance().setAllSecndJrnyTripsArray(tripsArray);
                } else {
                    SingeltonClass.Instance().setAllTripsArray(tripsArray);
                }
            }

            // Nothing to show: the result goes back without a fare-model list, and tripsAvilable
            // keeps what the branches above set.
            if (tripsArraynew == null) {
                return flightsParseData;
            }
            if (tripsArraynew.size() <= 0) {
                return flightsParseData;
            }

            List<FSJrnyAvlbl> fsJrnyAvlbList = new ArrayList<>();
            flightsParseData.setNoCompareFlightslayout(false);
            flightsParseData.setNoFlightsText(false);
            flightsParseData.setTripsArray(tripsArraynew);
            flightsParseData.setTripsAvilable(true);

            // Placeholder days have null availabilities and add nothing, so only real journeys
            // become fare rows.
            for (int i = 0; i < tripsArraynew.size(); i++) {
                fsJrnyAvlblList = tripsArraynew.get(i).getJrnyAvlblLis();
                if (fsJrnyAvlblList != null) {
                    fsJrnyAvlbList.addAll(fsJrnyAvlblList);
                }
            }
            for (int k = 0; k < fsJrnyAvlbList.size(); k++) {
                okJourneyValuesList.addAll(fsJrnyAvlbList.get(k).getValuesArray());
            }

            for (int i = 0; i < okJourneyValuesList.size(); i++) {
                String stops = okJourneyValuesList.get(i).getStops();
                String journeyKey = okJourneyValuesList.get(i).getJourneyKey();
                List<FSSegmentsBO> segmentsBOS = okJourneyValuesList.get(i).getSegmentsList();
                List<FSFares> faresList = okJourneyValuesList.get(i).getFaresList();
                FSDesignatorBO designatorObj = okJourneyValuesList.get(i).getDesignatorobj();

                // Departure and arrival are split on "T". The last piece is the time and the first
                // the day, so "…T14:35:00" gives 14:35:00, which getTime shortens to 14:35.
                String depDate = designatorObj.getDeparture();
                String[] depDatearray = depDate.split("T");
                String depTime = depDatearray[depDatearray.length - 1];
                String depDay = depDatearray[0];

                String arrDate = designatorObj.getArrival();
                String[] arrDatearray = arrDate.split("T");
                String arrTime = arrDatearray[arrDatearray.length - 1];
                String arrDay = arrDatearray[0];

                List journeyFareList = new ArrayList<FSFareValue>();
                List serviceChargeList = new ArrayList<>();

                // Fares are matched as in the lowest-fare pass, by key and departure day. The
                // service charges are taken once, from the first passenger fare of the first fare
                // of the first match, and later matches do not change them.
                for (int f = 0; f < faresList.size(); f++) {
                    String fareKey = faresList.get(f).getFareAvailabilityKey();
                    for (int j = 0; j < tempfareList.size(); j++) {
                        if (tempfareList.get(j) != null && tempfareList.get(j).getKey().equalsIgnoreCase(fareKey) && ((okJourneyValuesList.get(i).getDesignatorobj().getDeparture().split("T")[0]).equalsIgnoreCase(tempfareList.get(j).getDate()))) {
                            journeyFareList.add(tempfareList.get(j));
                            if (serviceChargeList.isEmpty()) {
                                serviceChargeList = tempfareList.get(j).getFsTotaFareValuesBO().getFaresArray().get(0).getPassengerFaresList().get(0).serviceCharges;
                            }
                        }
                    }
                }
                // faresListArray is cleared for every journey, so a journey without matching fares
                // does not reuse the previous journey's amount.
                faresListArray.clear();
                // This list is not sorted, unlike the earlier pass. The amount is therefore the
                // first ADT or CHD amount collected, or the second one when the first is 0.0. For
                // [30.0, 12.0] it is 30.0.
                if (journeyFareList.size() > 0) {
                    for (int temp = 0; temp < journeyFareList.size(); temp++) {
                        List<FStotalFare> fsTotaFaresArray = ((FSFareValue) journeyFareList.get(temp)).getFsTotaFareValuesBO().getFaresArray();
                        for (int tempJN = 0; tempJN < fsTotaFaresArray.size(); tempJN++) {
                            List<PassengerFares> passengerFaresList = fsTotaFaresArray.get(tempJN).getPassengerFaresList();
                            for (int lk = 0; lk < passengerFaresList.size(); lk++) {
                                if (passengerFaresList.get(lk).getPassengerType().equalsIgnoreCase("ADT") || passengerFaresList.get(lk).getPassengerType().equalsIgnoreCase("CHD")) {
                                    faresListArray.add(Float.valueOf(passengerFaresList.get(lk).getFareAmount()));
                                }
                            }
                        }
                    }
                }
                Utils.e("ResponseParserFaresKeys", faresListArray.toString());

                // When no amount is collected, the value keeps whatever amount it already holds,
                // including one set by the earlier lowest-fare pass.
                if (faresListArray.size() > 0) {
                    String amount;
                    if (faresListArray.get(0) == 0.0 && faresListArray.size() > 1) {
                        amount = String.valueOf(faresListArray.get(1));
                    } else {
                        amount = String.valueOf(faresListArray.get(0));
                    }
                    okJourneyValuesList.get(i).amount = Float.parseFloat(amount);
                }

                // A row whose data cannot be turned into a model is printed and skipped. The other
                // journeys still produce rows.
                try {
                    flightSearchResultsList.add(new FlightFareDataModel(designatorObj.getOrigin(), designatorObj.getDestination(), getTime(depTime), getTime(arrTime),
                            getDay(depDay), getDay(arrDay), stops, okJourneyValuesList.get(i).amount + "", "", depDate, arrDate, Utils.currency,
                            segmentsBOS, faresList, journeyKey, "", true, true, true, serviceChargeList));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Utils.e("TAG", "parseFlightResultsData:flightSearchResultsList " + flightSearchResultsList);
            flightsParseData.setFareDataModelArrayList(flightSearchResultsList);
            return flightsParseData;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flightsParseData;
    }

    /**
     * Shared result of errorResponse and tokenErrorResponse. A path that matches no case leaves it
     * untouched, so it can still hold the message of an earlier call.
     */
    private String errorMsg;




    /**
     * Keeps hours and minutes of an "HH:mm:ss" time, so "14:35:00" gives "14:35". A value without
     * a colon throws ArrayIndexOutOfBoundsException to the caller.
     */
    private String getTime(String time){
        String[] timeArray = time.split(":");
        return timeArray[0] + ":" + timeArray[1];
    }

    /**
     * Maps a yyyy-MM-dd day to an English weekday name through Calendar.DAY_OF_WEEK, where 1 is
     * Sunday and 7 is Saturday. Parsing uses the default locale and time zone. A day that does not
     * parse is printed and gives null.
     */
    private String getDay(String day){
        String dayName = null;
        Date addDate;
        try {
            addDate = new SimpleDateFormat("yyyy-MM-dd").parse(day);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(addDate.getTime());

            int dayValue = c.get(Calendar.DAY_OF_WEEK);
            if(2 == dayValue){
                dayName = "Monday";
            }else if(3 == dayValue){
                dayName = "Tuesday";
            }else if(4 == dayValue){
                dayName = "Wednesday";
            }else if(5 == dayValue){
                dayName = "Thursday";
            }else if(6 == dayValue){
                dayName = "Friday";
            }else if(7 == dayValue){
                dayName = "Saturday";
            }else if(1 == dayValue){
                dayName = "Sunday";
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return dayName;
    }



    /**
     * Reads data.token from a JSON response and saves it under "token" in the private "TokenPref"
     * preferences. apply() writes in the background. Malformed JSON or a missing key is printed
     * and returns null without writing the preferences.
     */
    public String paresToken(String response, Context mContext) {
        String token = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject jsonlinks = jsonObject.getJSONObject("data");
            token = jsonlinks.getString("token");

            SharedPreferences pref = mContext.getSharedPreferences("TokenPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("token", token);
            editor.apply();
        }catch (Exception e){
            e.printStackTrace();
        }

        return token;
    }




    /**
     * Returns true when any error in a JSON-array response carries the token-timeout code,
     * compared ignoring case, and then sets errorMsg to the booking-timeout text. Each element
     * must hold the nested errors list. A JSON-object response, or an element without that path,
     * throws and is caught, and the method returns what it found up to that point.
     */
    public boolean tokenErrorResponse(String response, Context context) {
        boolean isTimeout = false;
        try {
            JSONArray jsonArray = new JSONArray(response);
            for(int i = 0; i< jsonArray.length(); i++){
                JSONArray errorsArray = jsonArray.getJSONObject(i).getJSONObject("dotrezAPI").getJSONObject("dotrezErrors").getJSONArray("errors");

                for(int j = 0; j< errorsArray.length(); j++){

                    // This path reads the lower-case "code" key, as errorResponse does, and falls
                    // back to "Code" with a capital C.
                    JSONObject errorObj = errorsArray.getJSONObject(j);
                    String errorCode = errorObj.has("code") ? errorObj.getString("code") : errorObj.getString("Code");

                    if (("core:Token:Timeout").equalsIgnoreCase(errorCode)) {
                        isTimeout = true;
                        errorMsg = context.getString(R.string.bookingtimeout);
                    }

                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return isTimeout;
    }



    /**
     * Builds the user message in two passes and returns the shared errorMsg. The first pass
     * depends on the tag. The second parses the body again for the nested error list and, for each
     * code, overwrites errorMsg and sets Utils.isTokenExpired, so the last code in the list
     * decides the result. PcrScreen, LoungeScreen and the passenger-fragment tags are matched
     * exactly; the other tags ignore case.
     */
    public  String errorResponse(String response, Context context, String tag) {
        if(!tag.equalsIgnoreCase("ModifyFlight") && !tag.equalsIgnoreCase("ModifyBooking")
                && !tag.equalsIgnoreCase("CheckIn")) {
            // Only the literal body "null" sets the invalid-email text. In the second pass "null"
            // parses to JSON null, which is neither an array nor an object, so that text survives.
            // Other forgotpass bodies leave errorMsg to the second pass or to an earlier call.
            if (tag.equalsIgnoreCase("forgotpass")) {
                if (response.equals("null"))
                    errorMsg = context.getString(R.string.emailinvalid);
            } else {
                // A generic message is set first. The second pass replaces it when it finds a code
                // it maps.
                errorMsg = context.getResources().getString(R.string.error_msg);
            }
        }
        else {
             // ModifyFlight, ModifyBooking and CheckIn expect a JSON object. A non-empty "message"
             // is used directly; otherwise each nested error code is mapped, the last one winning.
             // A body without a "message" key throws JSONException here, and errorMsg keeps its
             // previous value.
             try {
                JSONObject jsonOBJ = new JSONObject(response);
                 if (!(jsonOBJ.getString("message").equals(""))){
                     errorMsg =  jsonOBJ.getString("message");
                 } else {
                     JSONArray jsonarr = jsonOBJ.getJSONArray("errors");
                     if (jsonarr != null && jsonarr.length() > 0) {
                         for (int a = 0; a < jsonarr.length(); a++) {
                             JSONObject jsonchildArray = jsonarr.getJSONObject(a);
                             JSONObject jsonOBJ1 = jsonchildArray.getJSONObject("dotrezAPI");

                             JSONObject jsonOBJ3 = jsonOBJ1.getJSONObject("dotrezErrors");
                             JSONArray jsonarrErrors = jsonOBJ3.getJSONArray("errors");
                             for (int k = 0; k < jsonarrErrors.length(); k++) {
                                 JSONObject jsonchildArray1 = jsonarrErrors.getJSONObject(k);
                                 String errorCode = jsonchildArray1.getString("code");

                                 // In this pass the invalid-key and general-restriction codes both
                                 // give the PNR-and-last-name text, and timeout also raises
                                 // Utils.isTokenExpired. Every other code is shown as the raw
                                 // code. This pass does not set isTokenExpired back to false.
                                 if (errorCode.equals("nsk:Exceptions:InvalidKey")){
                                     errorMsg = context.getString(R.string.pnrandlast);
                                 } else if (errorCode.equalsIgnoreCase("nsk:Booking:GeneralRestriction")) {
                                     errorMsg = context.getString(R.string.pnrandlast);
                                 } else if (("core:Token:Timeout").equalsIgnoreCase(errorCode)) {
                                     Utils.isTokenExpired = true;
                                     errorMsg = context.getString(R.string.bookingtimeout);
                                 } else {
                                     errorMsg = errorCode;
                                 }
                             }
                         }
                     }
                 }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // PcrScreen is not LoungeScreen, so the second pass still runs and can replace "Pcr Error"
        // when the body carries an error list with a mapped code.
        if (tag.equals("PcrScreen")){
            Utils.e("ResponseParser", "errorResponse: "+response );
            errorMsg ="Pcr Error";
        }

        // LoungeScreen skips the second pass, so its fixed text is final.
        if (tag.equals("LoungeScreen")){
            Utils.e("ResponseParser", "errorResponse: "+response );
            errorMsg ="VIV Terminal Error";
        } else {
            try {
                // Reads the first JSON value to choose between the array and the object layout.
                // JSON null or a plain string matches neither branch and leaves errorMsg as the
                // first pass set it.
                Object json = new JSONTokener(response).nextValue();
                if (json instanceof JSONArray) {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int a = 0; a < jsonArray.length(); a++) {

                        // Each array element must hold the nested errors list. A missing level
                        // throws, and the catch at the end keeps the message reached so far.
                        JSONArray jsonarrErrors = jsonArray.getJSONObject(a).getJSONObject("dotrezAPI").getJSONObject("dotrezErrors").getJSONArray("errors");
                        for (int k = 0; k < jsonarrErrors.length(); k++) {

                            JSONObject jsonchildArray1 = jsonarrErrors.getJSONObject(k);
                            String errorCode = jsonchildArray1.getString("code");
                            // Codes are compared ignoring case, and each one overwrites errorMsg
                            // and the expiry flag. With a promotion-not-found code followed by the
                            // token-timeout code, the result is the timeout text with
                            // isTokenExpired true.
                            if (("core:Token:Timeout").equalsIgnoreCase(errorCode)) {
                                Utils.isTokenExpired = true;
                                errorMsg = context.getString(R.string.bookingtimeout);
                            } else if (("nsk-server:PromotionNotFound").equalsIgnoreCase(errorCode)) {
                                errorMsg = context.getResources().getString(R.string.prmtn_not_found);
                                Utils.isTokenExpired = false;
                            } else if (("nsk:InvalidMarket").equalsIgnoreCase(errorCode)) {
                                errorMsg = context.getString(R.string.invalid_marketerror);
                                Utils.isTokenExpired = false;
                            }
                            else if (("nsk-server:AgentNotFound").equalsIgnoreCase(errorCode)) {
                                errorMsg = context.getString(R.string.login_invalidtext);
                                Utils.isTokenExpired = false;
                            }

                            else if (("nsk-server:AgentNameExists").equalsIgnoreCase(errorCode)) {

                               errorMsg = context.getString(R.string.name_exists);
                                Utils.isTokenExpired = false;
                            }

                            else if (("nsk-server:AgentAuthentication").equalsIgnoreCase(errorCode)) {
                                // The authentication code depends on the tag. FlightSearch and
                                // FlightAnim treat it as an expired session; registrationpass,
                                // changepassscreen and logintoken get their own password texts.
                                // Any other tag leaves errorMsg unchanged.
                                if (tag.equalsIgnoreCase("FlightSearch") || tag.equalsIgnoreCase("FlightAnim")) {
                                    errorMsg = context.getString(R.string.bookingtimeout);
                                    Utils.isTokenExpired = true;
                                } else if (tag.equalsIgnoreCase("registrationpass")) {
                                    errorMsg = context.getString(R.string.password_wrongerror1);
                                    Utils.isTokenExpired = false;
                                } else if (tag.equalsIgnoreCase("changepassscreen")) {
                                    errorMsg = context.getString(R.string.password_wrongerror);
                                    Utils.isTokenExpired = false;
                                } else if (tag.equalsIgnoreCase("logintoken")) {
                                errorMsg = context.getString(R.string.login_passwrong);
                                 Utils.isTokenExpired = false;
                            }else if (("core:Token:Timeout").equalsIgnoreCase(errorCode)) {
                                    Utils.isTokenExpired = true;
                                    errorMsg = context.getString(R.string.bookingtimeout);
                                }


                            }
                            else if (("nsk:Passenger:LastNameRequired").equalsIgnoreCase(errorCode))   {
                                errorMsg = context.getString(R.string.last_name);
                                Utils.isTokenExpired = false;
                            }


                            else if (("nsk:Passenger:FirstNameRequired").equalsIgnoreCase(errorCode))   {
                                errorMsg = context.getString(R.string.first_name);
                                Utils.isTokenExpired = false;
                            }


                            else if (("nsk-server:PasswordExpired").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.password_notmatch_criteria);
                            Utils.isTokenExpired = false;
                        }

                            else if (("nsk-server:PasswordPolicy").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.password_notmatch_criteria);
                            Utils.isTokenExpired = false;
                        }


                            else if (("nsk-server:AuthorizationFlightCancelChangeNotAllowed").equalsIgnoreCase(errorCode))   {
                            // Fixed English text rather than a string resource.
                            errorMsg ="Unable to modify the flight. Please try again or contact the airlines";
                            Utils.isTokenExpired = false;
                        }
                            else if (("nsk:Exceptions:InvalidKey").equalsIgnoreCase(errorCode))   {
                            // An invalid key means a wrong booking reference and last name on
                            // Mytrips, and an invalid journey key on every other tag.
                            if(tag.equalsIgnoreCase("Mytrips")) {
                                errorMsg = context.getString(R.string.pnrandlast);
                                Utils.isTokenExpired = false;
                            }else {
                                errorMsg = context.getString(R.string.invalid_journey_key);
                                Utils.isTokenExpired = false;
                            }
                        }

                            else if (("nsk-server:AuthorizationOverPayNotAllowed").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.overpaynotallowed);
                            Utils.isTokenExpired = false;
                        }
                            else if (("nsk:Exceptions:CreateFailed").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.created_failed);
                            Utils.isTokenExpired = false;
                        }
                            else if (("nsk-server:AuthorizationIgnoreRestrictionsNotAllowed").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.payment_notallowed);
                            Utils.isTokenExpired = false;
                        }
                            else if (("nsk:Payment:ValidationError").equalsIgnoreCase(errorCode))   {
                            // The code itself is returned as the message. The same holds for
                            // past-expiration, document-mismatch, program-number check-digit and
                            // update-failed below.
                            errorMsg = "nsk:Payment:ValidationError";
                            Utils.isTokenExpired = false;
                        }

                            else if (("nsk:Booking:GeneralRestriction").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.pnrandlast);
                            Utils.isTokenExpired = false;
                        }

                            else if (("nsk-server:CustomerNumberRequired").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.unable_tocancel);
                            Utils.isTokenExpired = false;
                        }

                            else if (("nsk-server:AuthorizationExceedSellDepartureTimeLimit").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.unableto_bookflight);
                            Utils.isTokenExpired = false;
                        }
                            else if (("nsk:Exceptions:DuplicateCreateFailed").equalsIgnoreCase(errorCode))   {
                            // Duplicate-create sets the already-added text only for the two
                            // passenger-fragment tags. Other tags keep the current errorMsg.
                            if (tag.equals("passenegerfragment") || tag.equals("passengerfragmentinfant")) {
                                errorMsg = context.getString(R.string.user_alreadyadded);
                                Utils.isTokenExpired = false;
                            }
                        }
                            else if (("nsk-server:PastExpirationDate").equalsIgnoreCase(errorCode))   {
                            errorMsg = errorCode;
                            Utils.isTokenExpired = false;
                        }


                            else if (("nsk-server:PaxAndTravelDocDetailsMismatch").equalsIgnoreCase(errorCode))   {
                            errorMsg =errorCode;
                            Utils.isTokenExpired = false;
                        }

                            else if (("nsk-server:CustomerProgramNumberCheckDigitError").equalsIgnoreCase(errorCode))   {
                            errorMsg = "nsk-server:CustomerProgramNumberCheckDigitError";
                            Utils.isTokenExpired = false;
                        }
                            else if (("nsk:Exceptions:UpdateFailed").equalsIgnoreCase(errorCode))   {
                            errorMsg = "nsk:Exceptions:UpdateFailed";
                            Utils.isTokenExpired = false;
                        }
                            else if (("nsk:Payment:ValidationError").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.payment_errore);
                            Utils.isTokenExpired = false;
                        }
                            else if (("nsk-server:JourneysOverlap").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.journeyoverlap);
                            Utils.isTokenExpired = false;
                        }

                            else if (("nsk-server:BookingWasModified").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.alreadymodified);
                            Utils.isTokenExpired = false;
                        }


                            else if (("Unknown").equalsIgnoreCase(errorCode))   {
                            // The "Unknown" code gives the already-added text for passenger
                            // fragments and a fixed comment-failure text for TripDetails. Other
                            // tags keep the current errorMsg.
                            if (tag.equals("passenegerfragment") || tag.equals("passengerfragmentinfant")) {
                                errorMsg = context.getString(R.string.user_alreadyadded);
                                Utils.isTokenExpired = false;
                            }else if (tag.equalsIgnoreCase("TripDetails")) {
                                errorMsg = "add comment failed";
                                Utils.isTokenExpired = false;
                            }

                        }

                            else if (tag.equalsIgnoreCase("changepassscreen")||tag.equalsIgnoreCase("forgotpass"))  {
                            // Reached only when no code above matched. Password screens map
                            // user-not-found and password-change and otherwise show the raw code.
                            if (("nsk:User:NotFound").equalsIgnoreCase(errorCode)){
                                errorMsg = context.getString(R.string.email_validtaion);
                             }
                             else if (("nsk-server:PasswordChange").equalsIgnoreCase(errorCode)){
                            errorMsg =context.getString(R.string.invalid_pass);

                             }else {
                                errorMsg = errorCode;
                        }
                            Utils.isTokenExpired = false;
                        }
						 else {
                            // Any other code on any other tag gives the generic message. A
                            // specific message from the first pass is replaced here too.
                            errorMsg = context.getString(R.string.error_msg);
                            Utils.isTokenExpired = false;
                        }
                    }
                        }

                } else if (json instanceof JSONObject) {
                    Utils.e("ResponseParser", "errorResponse:screen-->"+tag+"-- "+response);

                    JSONObject jsonObj = new JSONObject(response);
                    JSONObject errors;
                    // Object layout: the wrapper key is accepted with either a capital or a
                    // lower-case first letter. If neither is present, getJSONObject throws, and
                    // the catch keeps the first-pass message.
                    if(jsonObj.has("DotrezAPI")){
                         errors = jsonObj.getJSONObject("DotrezAPI");
                    }else{
                         errors = jsonObj.getJSONObject("dotrezAPI");
                    }

                    JSONArray jsonarrErrors = errors.getJSONObject("dotrezErrors").getJSONArray("errors");
                    // Same code-to-message mapping as the array branch, applied to the single
                    // wrapper's error list.
                    for (int k = 0; k < jsonarrErrors.length(); k++) {
                        JSONObject jsonchildArray1 = jsonarrErrors.getJSONObject(k);

                        String errorCode = jsonchildArray1.getString("code");

                        if (("core:Token:Timeout").equalsIgnoreCase(errorCode)) {
                            Utils.isTokenExpired = true;
                            errorMsg = context.getString(R.string.bookingtimeout);
                        } else if (("nsk-server:PromotionNotFound").equalsIgnoreCase(errorCode)) {
                            errorMsg = context.getResources().getString(R.string.prmtn_not_found);
                            Utils.isTokenExpired = false;
                        } else if (("nsk:InvalidMarket").equalsIgnoreCase(errorCode)) {
                            errorMsg = context.getString(R.string.invalid_marketerror);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk-server:AgentNotFound").equalsIgnoreCase(errorCode)) {
                            errorMsg = context.getString(R.string.login_invalidtext);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk-server:AgentNameExists").equalsIgnoreCase(errorCode)) {

                            errorMsg = context.getString(R.string.name_exists);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk-server:AgentAuthentication").equalsIgnoreCase(errorCode)) {
                            // The same tag rules as in the array branch. FlightSearch and
                            // FlightAnim mark the session expired.
                            if (tag.equalsIgnoreCase("FlightSearch") || tag.equalsIgnoreCase("FlightAnim")) {
                                errorMsg = context.getString(R.string.bookingtimeout);
                                Utils.isTokenExpired = true;
                            } else if (tag.equalsIgnoreCase("registrationpass")) {
                                errorMsg = context.getString(R.string.password_wrongerror1);
                                Utils.isTokenExpired = false;
                            } else if (tag.equalsIgnoreCase("changepassscreen")) {
                                errorMsg = context.getString(R.string.password_wrongerror);
                                Utils.isTokenExpired = false;
                            } else if (tag.equalsIgnoreCase("logintoken")) {
                                errorMsg = context.getString(R.string.login_passwrong);
                                Utils.isTokenExpired = false;
                            }else if (("core:Token:Timeout").equalsIgnoreCase(errorCode)) {
                                Utils.isTokenExpired = true;
                                errorMsg = context.getString(R.string.bookingtimeout);
                            }


                        }
                        else if (("nsk:Passenger:LastNameRequired").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.last_name);
                            Utils.isTokenExpired = false;
                        }


                        else if (("nsk:Passenger:FirstNameRequired").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.first_name);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk-server:PasswordExpired").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.password_notmatch_criteria);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk-server:PasswordPolicy").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.password_notmatch_criteria);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk-server:AuthorizationFlightCancelChangeNotAllowed").equalsIgnoreCase(errorCode))   {
                            errorMsg = "Unable to modify the flight. Please try again or contact the airlines";
                            Utils.isTokenExpired = false;
                        }else if (("nsk:Exceptions:InvalidKey").equalsIgnoreCase(errorCode))   {
                            if(tag.equalsIgnoreCase("Mytrips")) {
                                errorMsg = context.getString(R.string.pnrandlast);
                                Utils.isTokenExpired = false;
                            }else {
                                errorMsg = context.getString(R.string.invalid_journey_key);
                                Utils.isTokenExpired = false;
                            }
                            }
                        else if (("nsk-server:AuthorizationOverPayNotAllowed").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.overpaynotallowed);
                            Utils.isTokenExpired = false;
                        }else if (("nsk:Exceptions:CreateFailed").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.created_failed);
                            Utils.isTokenExpired = false;
                        }else if (("nsk-server:AuthorizationIgnoreRestrictionsNotAllowed").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.payment_notallowed);
                            Utils.isTokenExpired = false;
                        }else if (("nsk:Payment:ValidationError").equalsIgnoreCase(errorCode))   {
                            errorMsg = "nsk:Payment:ValidationError";
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk:Booking:GeneralRestriction").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.pnrandlast);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk-server:CustomerNumberRequired").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.unable_tocancel);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk-server:AuthorizationExceedSellDepartureTimeLimit").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.unableto_bookflight);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk:Exceptions:DuplicateCreateFailed").equalsIgnoreCase(errorCode))   {
                            if (tag.equals("passenegerfragment") || tag.equals("passengerfragmentinfant")) {
                                errorMsg = context.getString(R.string.user_alreadyadded);
                                Utils.isTokenExpired = false;
                            }
                        }
                        else if (("nsk-server:PastExpirationDate").equalsIgnoreCase(errorCode))   {
                            errorMsg = errorCode;
                            Utils.isTokenExpired = false;
                        }

                        else if (("nsk-server:PaxAndTravelDocDetailsMismatch").equalsIgnoreCase(errorCode))   {
                            errorMsg =errorCode;
                            Utils.isTokenExpired = false;
                        }

                        else if (("nsk-server:CustomerProgramNumberCheckDigitError").equalsIgnoreCase(errorCode))   {
                            errorMsg = "nsk-server:CustomerProgramNumberCheckDigitError";
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk:Exceptions:UpdateFailed").equalsIgnoreCase(errorCode))   {
                            errorMsg = "nsk:Exceptions:UpdateFailed";
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk:Payment:ValidationError").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.payment_errore);
                            Utils.isTokenExpired = false;
                        }
                        else if (("nsk-server:JourneysOverlap").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.journeyoverlap);
                            Utils.isTokenExpired = false;
                        }

                        else if (("nsk-server:BookingWasModified").equalsIgnoreCase(errorCode))   {
                            errorMsg = context.getString(R.string.alreadymodified);
                            Utils.isTokenExpired = false;
                        }
                        else if (("Unknown").equalsIgnoreCase(errorCode))   {
                            if (tag.equals("passenegerfragment") || tag.equals("passengerfragmentinfant")) {
                                errorMsg = context.getString(R.string.user_alreadyadded);
                                Utils.isTokenExpired = false;
                            } else  if (tag.equalsIgnoreCase("TripDetails")) {
                                errorMsg = "add comment failed";
                                Utils.isTokenExpired = false;
                            }
                        }
                        else if (tag.equalsIgnoreCase("changepassscreen") || tag.equalsIgnoreCase("forgotpass")) {

                            if (("nsk:User:NotFound").equalsIgnoreCase(errorCode)){
                                errorMsg = context.getString(R.string.email_validtaion);
                            }
                            else if (("nsk-server:PasswordChange").equalsIgnoreCase(errorCode)){
                                errorMsg = context.getString(R.string.invalid_pass);
                            }
                            else {
                                errorMsg = errorCode;
                            }
                            Utils.isTokenExpired = false;

                        }else {
                            // Fallback for any unmatched code and tag: generic text with the
                            // expiry flag cleared.
                            errorMsg = context.getString(R.string.error_msg);
                            Utils.isTokenExpired = false;
                        }
                    }
                }
            }catch (Exception exc){
                exc.printStackTrace();
            }
        }


        return errorMsg;
    }



    /**
     * Adds one calendar day to a yyyy-MM-dd string. Calendar.add rolls over month and year ends,
     * so the last day of a month gives day 01 of the next. If the input does not parse, the
     * calendar keeps the current time and the result is tomorrow.
     */
    private String getNextDate(String curDate)
    {
        String strNextDate = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(formatter.parse(curDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DATE, 1);
        strNextDate = formatter.format(new Date(calendar.getTimeInMillis()));
        return strNextDate;
    }
    /**
     * Subtracts one calendar day from a yyyy-MM-dd string, rolling back over month and year
     * starts. Input that does not parse gives yesterday, since the calendar keeps the current
     * time.
     */
    private String getpreviousDate(String curDate)
    {
        String strPreviousDate = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(formatter.parse(curDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DATE, -1);
        strPreviousDate = formatter.format(new Date(calendar.getTimeInMillis()));
        return strPreviousDate;
    }

    /**
     * Cuts a trips list to exactly three days: clickedDate, date2 and date3. For each day it takes
     * the first trip whose day part matches, or adds an empty placeholder. The input is sorted in
     * place by date string first, so the caller's list changes order. The result is stored with
     * SingeltonClass.setTripsArray and returned. A null input gives an empty list, which is also
     * stored. option is only logged.
     */
    private List<FSTripsBO> selectedDatesFilter( List<FSTripsBO> tripsArray ,String clickedDate, String date2 , String date3 , int option){
        Utils.e("ResponseParser","selectedDatesFilter:type---> "+ option );
        Utils.e("ResponseParser","selectedDatesFilter:clickeddate---> "+ clickedDate );
        Utils.e("ResponseParser","selectedDatesFilter:tripsArray---> "+ tripsArray );
        if(tripsArray!=null){
            Collections.sort(tripsArray, (o1, o2) ->
                     (o1.getDate()).compareTo(o2.getDate())

            );
        }
        List<FSTripsBO> availableDates = new ArrayList<FSTripsBO>();
        if(tripsArray!=null&&availableDates.size()==0){
            FSTripsBO obj;
            List<String> dateList = new ArrayList<>();
            dateList.add(clickedDate);
            dateList.add(date2);
            dateList.add(date3);

            // The three days are sorted as text, which is date order only when all three use
            // zero-padded yyyy-MM-dd. With trips on D-1, D and D+3 and days D, D+1, D-1, the
            // result is the D-1 trip, the D trip and a placeholder for D+1.
            Collections.sort(dateList, (o1, o2) ->
              o1.compareTo(o2)

            );
            for (String dateFromInput:dateList) {
                boolean isAddedToList = false;
                for (int i = 0; i < tripsArray.size(); i++) {
                    obj = tripsArray.get(i);
                    if (obj.getDate().split("T")[0].equalsIgnoreCase(dateFromInput)) {
                        availableDates.add(obj);
                        isAddedToList=true;
                        break;
                    }
                }
                // A date without a matching trip gets an empty placeholder entry
                if (!isAddedToList){
                    obj = new FSTripsBO();
                    obj.setDate(dateFromInput + "T00:00:00");
                    obj.setJrnyAvlblLis(null);
                    availableDates.add(obj);

                }
            }

        }

        SingeltonClass.Instance().setTripsArray(availableDates);
        return availableDates;
    }
    /**
     * Converts a date from serverFormat to yyyy-MM-dd, using English month names. Input that does
     * not match serverFormat is printed and returned unchanged, so callers can get either form
     * back.
     */
    private  String parseDateToddMMyyyy(String time,String serverFormat) {
        String inputPattern = serverFormat;
        String outputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);

        String str = null;

        try {
            Date date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str!=null?str:time;
    }



    /**
     * Parses a rebooking flight search and fills the three-day journey strip, mostly through
     * SingeltonClass. isOnlyFilter re-filters the stored journeys without reading the response.
     * isFirstDateNeedToload or isFirstJourneyNeedToload, and onlyDateChange or
     * isSecondJourneyNeedToload, mark a one-day extension around firstdate or secondDate that adds
     * to stored lists instead of replacing them. Only ModifyFlightDeparture and ModifyFlightReturn
     * types parse the response; other types work from the stored trips.
     */
    public FlightsParseData parseModifyFlightDataIrop(Context mContext, String response, boolean isSecondJourney, boolean isFirstDateNeedToload, boolean onlyDateChange, boolean isFirstJourneyNeedToload, boolean isSecondJourneyNeedToload, boolean isOnlyFilter, String journeyType, String selectDate, String firstdate, String secondDate, String type, String journeyKey, String firstFlightDate, String secondFlightDate) {
        List<IropFlightFareDataModel> fareDataModelArrayList = new ArrayList<>();
        FlightsParseData flightsParseData = new FlightsParseData();
        List<ModifyFlightLowFareBO> lowFareBOArrayList = new ArrayList<>();
        // Default window of selectDate, firstdate and secondDate. The one-journey and two-journey
        // cases below replace it with selectDate and its neighbours.
        List<String> selecteddates = new ArrayList<>();
        selecteddates.add(selectDate);
        selecteddates.add(firstdate);
        selecteddates.add(secondDate);
        List<IropModifySearchBO.JourneysBO> masterTripsArray = new ArrayList<IropModifySearchBO.JourneysBO>();
        JSONArray tripsArray = new JSONArray();
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(mContext);
        // The stored trips of the requested leg. They are replaced when the response parses and
        // kept for other types.
        List<IropModifySearchBO.JourneysBO> trips = isSecondJourney ? SingeltonClass.Instance().getModifyFlightSecndJrnyAllTrips() : SingeltonClass.Instance().getModifyFlightFirstJrnyAllTrips();

        // Filter-only calls return at once. The filter also updates the stored available journeys
        // and the selected results.
        if (isOnlyFilter) {
            if (isFirstDateNeedToload || isFirstJourneyNeedToload) {
                flightsParseData.setTotalJrnysArray(modifyFlightselectedDatesFilter(SingeltonClass.Instance().getTotalJournysAvblArray(), firstdate, selecteddates, isFirstDateNeedToload, journeyKey));
            } else if (onlyDateChange || isSecondJourneyNeedToload) {
                flightsParseData.setTotalJrnysArray(modifyFlightselectedDatesFilter(SingeltonClass.Instance().getTotalJournysAvblArray(), secondDate, selecteddates, isFirstDateNeedToload, journeyKey));
            } else {
                flightsParseData.setTotalJrnysArray(modifyFlightselectedDatesFilter(SingeltonClass.Instance().getTotalJournysAvblArray(), selectDate, selecteddates, isFirstDateNeedToload, journeyKey));
            }
            flightsParseData.setTripsAvilable(true);
            return flightsParseData;
        }

        IropModifySearchBO modifySearchBO = null;
        IropModifySearchBO.ModifySearchData modifyFlightBOData = null;
        // set once the response trips were collected into masterTripsArray and tripsArray
        boolean isTripsMerged = false;
        // Trips are collected twice with the same rule: as Gson objects in masterTripsArray and as
        // raw JSON in tripsArray. Index k then refers to the same trip in both lists. A later trip
        // is skipped when its route matches, but each comparison overwrites isSame, so only the
        // last entry compared decides.
        if ("ModifyFlightDeparture".equalsIgnoreCase(type) || "ModifyFlightReturn".equalsIgnoreCase(type)) {
            Gson gson = new Gson();
            modifySearchBO = gson.fromJson(response, IropModifySearchBO.class);
            if (modifySearchBO != null) {
                modifyFlightBOData = modifySearchBO.getDataObject();
                if (modifyFlightBOData != null) {
                    try {
                        trips = modifyFlightBOData.getTripsBOList();
                        if (trips != null) {
                            isTripsMerged = true;
                            for (int i = 0; i < trips.size(); i++) {
                                if (i != 0) {
                                    boolean isSame = false;
                                    for (int inner = 0; inner < masterTripsArray.size(); inner++) {
                                        // Routes are compared by city name from the database, not
                                        // by airport code. Two codes that map to the same city
                                        // name count as the same route.
                                        String firstFilterCity = dbHelper.getcityname(trips.get(i).getJrnyAvlblLis().get(0).getDesignatorobj().getOrigin());
                                        String ssecondFilterCity = dbHelper.getcityname(masterTripsArray.get(inner).getJrnyAvlblLis().get(0).getDesignatorobj().getOrigin());
                                        String firstDbCity = dbHelper.getcityname(trips.get(i).getJrnyAvlblLis().get(0).getDesignatorobj().getDestination());
                                        String secondDbCity = dbHelper.getcityname(masterTripsArray.get(inner).getJrnyAvlblLis().get(0).getDesignatorobj().getDestination());
                                        if (firstFilterCity.equalsIgnoreCase(ssecondFilterCity) && firstDbCity.equalsIgnoreCase(secondDbCity)) {
                                            isSame = true;
                                        } else {
                                            isSame = false;
                                        }
                                    }
                                    if (!isSame) {
                                        masterTripsArray.add(trips.get(i));
                                    }
                                    // keeps at least two trips once the fifth one is reached
                                    if (i == 4)
                                        if (masterTripsArray.size() < 2)
                                            masterTripsArray.add(trips.get(4));
                                } else {
                                    masterTripsArray.add(trips.get(i));
                                }
                            }

                            // The raw "response" object is parsed again so that journey fields can
                            // be read straight from JSON in the pricing loop.
                            JSONObject jsonObject1 = new JSONObject(response);
                            JSONObject responeObject1 = jsonObject1.getJSONObject("response");
                            JSONArray tripsArray1 = responeObject1.getJSONArray("trips");
                            for (int j = 0; j < tripsArray1.length(); j++) {
                                JSONObject tripsArrayObj = tripsArray1.getJSONObject(j);
                                if (j != 0) {
                                    boolean isSame = false;
                                    for (int k = 0; k < tripsArray.length(); k++) {
                                        JSONObject tripsArrayObj1 = tripsArray.getJSONObject(k);
                                        String sourceName1 = dbHelper.getcityname((tripsArrayObj.getJSONArray("journeysAvailable").getJSONObject(0).getJSONObject("designator")).getString("origin"));
                                        String dstnName1 = dbHelper.getcityname((tripsArrayObj.getJSONArray("journeysAvailable").getJSONObject(0).getJSONObject("designator")).getString("destination"));
                                        String sourceName = dbHelper.getcityname((tripsArrayObj1.getJSONArray("journeysAvailable").getJSONObject(0).getJSONObject("designator")).getString("origin"));
                                        String dstnName = dbHelper.getcityname((tripsArrayObj1.getJSONArray("journeysAvailable").getJSONObject(0).getJSONObject("designator")).getString("destination"));
                                        if (sourceName.equalsIgnoreCase(sourceName1) && dstnName.equalsIgnoreCase(dstnName1)) {
                                            isSame = true;
                                        } else {
                                            isSame = false;
                                        }
                                        tripsArrayObj.getJSONArray("journeysAvailable").getJSONObject(0).getString("stops");
                                    }
                                    if (!isSame)
                                        tripsArray.put(tripsArrayObj);
                                } else {
                                    tripsArray.put(tripsArrayObj);
                                }
                                // keeps at least two trips once the fifth one is reached
                                if (j == 4)
                                    if (tripsArray.length() < 2)
                                        tripsArray.put(tripsArray1.getJSONObject(4));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Journeys of the leg being priced. It stays null when no trip is chosen, which the OneWay
        // block and the window code below check.
        List<IropModifySearchBO.FaresMainBO> fsJourneysList = null;
        if (modifySearchBO != null) {
            IropModifySearchBO.ModifySearchData data = modifySearchBO.getDataObject();

            if (data != null) {
                try {
                    modifyFlightBOData = data;
                    JSONObject responseobj = new JSONObject(response).getJSONObject("response");
                    Utils.e("ResponseParser", "parseModifyFlightDataIrop: " + responseobj.get("faresAvailable"));

                    IropModifySearchBO.TotalFaresAvaliable totalFaresAvaliableObj = null;
                    try {
                        // Only the last key yielded by the faresAvailable iterator is parsed. That
                        // single TotalFaresAvaliable is the fare every journey below is priced
                        // against. A response without faresAvailable throws on get, is caught, and
                        // leaves totalFaresAvaliableObj null.
                        if (responseobj.get("faresAvailable") != null && responseobj.has("faresAvailable") && responseobj.getJSONObject("faresAvailable") != null) {
                            totalFaresAvaliableObj = data.getTotalFaresAvaliableObj();
                            JSONObject faresAvailableObj = new JSONObject(response).getJSONObject("response").getJSONObject("faresAvailable");
                            Utils.e("TAG", "parseModifyFlightData:fareAvailabilityKey1--> " + faresAvailableObj.toString());
                            Iterator<String> keys = faresAvailableObj.keys();
                            String jkey = "";
                            while (keys.hasNext()) {
                                jkey = keys.next();
                                Utils.e("TAG", "parseModifyFlightData:jkey " + jkey);
                            }

                            JSONObject totalFaresAvailableobj = faresAvailableObj.getJSONObject(jkey);
                            Gson fareAvailabilityGson = new Gson();
                            IropModifySearchBO.TotalFaresAvaliable total = fareAvailabilityGson.fromJson(totalFaresAvailableobj.toString(), IropModifySearchBO.TotalFaresAvaliable.class);
                            data.setTotalFaresAvaliableObj(total);
                            Utils.e("TAG", "parseModifyFlightData:fareAvailabilityKey1--> " + totalFaresAvailableobj.toString());
                            totalFaresAvaliableObj = data.getTotalFaresAvaliableObj();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Uses the merged trips when the merge ran, so the lists indexed below line up
                    // with the raw tripsArray.
                    if (isTripsMerged) {
                        trips = masterTripsArray;
                    } else {
                        trips = data.getTripsBOList();
                    }

                    IropModifySearchBO.TotalFaresAvaliable currenttotalFaresAvaliableObj;
                    // On the first call the stored totals are seeded, so both statics name the
                    // same object. On later calls Utils.modifyTotalfaresArray keeps the fares
                    // stored before this call, and modifyTotalfaresArray2 the new ones.
                    currenttotalFaresAvaliableObj = SingeltonClass.Instance().getModifyTotalfaresList();
                    if (currenttotalFaresAvaliableObj == null) {
                        SingeltonClass.Instance().setModifyTotalfaresList(totalFaresAvaliableObj);
                    }
                    currenttotalFaresAvaliableObj = SingeltonClass.Instance().getModifyTotalfaresList();
                    if (totalFaresAvaliableObj != null) {
                        SingeltonClass.Instance().setModifyTotalfaresList(totalFaresAvaliableObj);
                        Utils.modifyTotalfaresArray = currenttotalFaresAvaliableObj;
                        Utils.modifyTotalfaresArray2 = totalFaresAvaliableObj;
                        flightsParseData.setTotalFaresDataList(totalFaresAvaliableObj);
                    }
                    // No load flag: this response replaces the stored lists of the leg.
                    if (!isFirstDateNeedToload && !onlyDateChange && !isFirstJourneyNeedToload && !isSecondJourneyNeedToload) {
                        // The leg choice reads the static Utils.journeyType, not the journeyType
                        // parameter.
                        if (!isSecondJourney && !Utils.journeyType.equalsIgnoreCase("Return")) {
                            if (trips != null && trips.size() > 0) {
                                // With two or more trips, trip 1 is used when trip 0's
                                // "origin|destination" differs from journeyKey. For example,
                                // journeyKey "B|A" against trips A|B and B|A picks position 1.
                                int journeyPosition = 0;
                                if (trips.size() > 1) {
                                    String filtterJrnyKey = trips.get(0).origin + "|" + trips.get(0).destination;
                                    if (!filtterJrnyKey.equalsIgnoreCase(journeyKey)) {
                                        journeyPosition = 1;
                                    }
                                }
                                SingeltonClass.Instance().setModifyFlightFirstJrnyAllTrips(trips);
                                SingeltonClass.Instance().setJournysAvblArray(trips.get(journeyPosition).getJrnyAvlblLis());
                                SingeltonClass.Instance().setTotalJournysAvblArray(trips.get(journeyPosition).getJrnyAvlblLis());
                                flightsParseData.setTotalJrnysArray(trips.get(journeyPosition).getJrnyAvlblLis());
                            }
                        } else if (!isFirstJourneyNeedToload && !isSecondJourneyNeedToload) {
                            // Second leg or return type. Types other than Return and RoundTrip use
                            // trip 0, and only when there are two or more trips. Return and
                            // RoundTrip use trip 1 when present, otherwise trip 0.
                            if (trips != null && trips.size() > 0) {
                                SingeltonClass.Instance().setModifyFlightSecndJrnyAllTrips(trips);
                                if (!Utils.journeyType.equalsIgnoreCase("Return") && !Utils.journeyType.equalsIgnoreCase("RoundTrip")) {
                                    if (trips.size() > 1) {
                                        List<IropModifySearchBO.FaresMainBO> fsJourneys_firstJrnyList = trips.get(0).getJrnyAvlblLis();
                                        SingeltonClass.Instance().setJournysAvblArray(fsJourneys_firstJrnyList);
                                        SingeltonClass.Instance().setTotalJournysAvblArray(fsJourneys_firstJrnyList);
                                        flightsParseData.setTotalJrnysArray(fsJourneys_firstJrnyList);
                                    }
                                } else if (trips.size() > 1) {
                                    List<IropModifySearchBO.FaresMainBO> fsJourneys_secondJrnyList = trips.get(1).getJrnyAvlblLis();
                                    SingeltonClass.Instance().setJournysAvblArray(fsJourneys_secondJrnyList);
                                    SingeltonClass.Instance().setTotalJournysAvblArray(fsJourneys_secondJrnyList);
                                    flightsParseData.setTotalJrnysArray(fsJourneys_secondJrnyList);
                                } else {
                                    List<IropModifySearchBO.FaresMainBO> fsJourneys_firstJrnyList = trips.get(0).getJrnyAvlblLis();
                                    SingeltonClass.Instance().setJournysAvblArray(fsJourneys_firstJrnyList);
                                    SingeltonClass.Instance().setTotalJournysAvblArray(fsJourneys_firstJrnyList);
                                    flightsParseData.setTotalJrnysArray(fsJourneys_firstJrnyList);
                                }
                            }
                        } else {
                            List<IropModifySearchBO.FaresMainBO> jrnylist;
                            if (!Utils.journeyType.equalsIgnoreCase("Return") && !Utils.journeyType.equalsIgnoreCase("RoundTrip")) {
                                jrnylist = trips.get(0).getJrnyAvlblLis();
                            } else {
                                jrnylist = trips.get(1).getJrnyAvlblLis();
                            }

                            List<IropModifySearchBO.FaresMainBO> tmaterlist = SingeltonClass.Instance().getTotalJournysAvblArray();
                            tmaterlist.addAll(jrnylist);
                            SingeltonClass.Instance().setTotalJournysAvblArray(tmaterlist);
                        }
                    } else {
                        // One-day extension. For a first-date or date-only load on a non-return
                        // trip, a response whose route matches journeyKey appends its journeys to
                        // the stored total list; otherwise a placeholder journey for the requested
                        // day is appended. Two-trip responses for other loads append trip 1's
                        // journeys. The stored list is then sorted by departure string.
                        if (trips != null && trips.size() > 0) {
                            List<IropModifySearchBO.FaresMainBO> fsJourneys_firstJrnyList = null;
                            if (!Utils.journeyType.equalsIgnoreCase("Return") && !isFirstJourneyNeedToload && !isSecondJourneyNeedToload) {
                                boolean isSameJourney;
                                // The route comes from the trip's origin and destination fields.
                                // When either is empty it falls back to the designator of the
                                // first journey.
                                if (!TextUtils.isEmpty(trips.get(0).origin) && !TextUtils.isEmpty(trips.get(0).destination)) {
                                    isSameJourney = journeyKey.equalsIgnoreCase(trips.get(0).origin + "|" + trips.get(0).destination);
                                } else {
                                    isSameJourney = journeyKey.equalsIgnoreCase(trips.get(0).getJrnyAvlblLis().get(0).getDesignatorobj().getOrigin() + "|" + trips.get(0).getJrnyAvlblLis().get(0).getDesignatorobj().getDestination());
                                }
                                if (isSameJourney) {
                                    fsJourneys_firstJrnyList = trips.get(0).getJrnyAvlblLis();
                                } else {
                                    // empty entry for the requested date
                                    List<IropModifySearchBO.FaresMainBO> finallist = new ArrayList<>();
                                    // The placeholder carries only a departure at midnight of the
                                    // requested day, and its fare model is null.
                                    FSDesignatorBO obj = new FSDesignatorBO();
                                    if (isFirstDateNeedToload || isFirstJourneyNeedToload) {
                                        obj.setDeparture(firstdate + "T00:00:00");
                                    } else {
                                        obj.setDeparture(secondDate + "T00:00:00");
                                    }
                                    IropModifySearchBO.FaresMainBO mainbo = new IropModifySearchBO.FaresMainBO();
                                    mainbo.setDesignatorobj(obj);
                                    IropModifySearchBO.FareInnerBO fareInnerBO = new IropModifySearchBO.FareInnerBO();
                                    if (isFirstDateNeedToload || isFirstJourneyNeedToload) {
                                        fareInnerBO.setDate(firstdate + "T00:00:00");
                                    } else {
                                        fareInnerBO.setDate(secondDate + "T00:00:00");
                                    }
                                    mainbo.setFareInnerBO(null);
                                    finallist.add(0, mainbo);
                                    List<IropModifySearchBO.FaresMainBO> jrnylist = SingeltonClass.Instance().getTotalJournysAvblArray();
                                    jrnylist.addAll(finallist);
                                    Collections.sort(jrnylist, (o1, o2) -> o1.getDesignatorobj().getDeparture().compareTo(o2.getDesignatorobj().getDeparture()));
                                    SingeltonClass.Instance().setTotalJournysAvblArray(jrnylist);
                                }
                            } else if (trips.size() == 2) {
                                fsJourneys_firstJrnyList = trips.get(1).getJrnyAvlblLis();
                            } else if (trips.size() == 1 && journeyKey.equalsIgnoreCase(trips.get(0).origin + "|" + trips.get(0).destination)) {
                                fsJourneys_firstJrnyList = trips.get(0).getJrnyAvlblLis();
                            }
                            List<IropModifySearchBO.FaresMainBO> jrnylist = SingeltonClass.Instance().getTotalJournysAvblArray();
                            if (fsJourneys_firstJrnyList != null) {
                                jrnylist.addAll(fsJourneys_firstJrnyList);
                            }
                            Collections.sort(jrnylist, (o1, o2) -> o1.getDesignatorobj().getDeparture().compareTo(o2.getDesignatorobj().getDeparture()));
                            SingeltonClass.Instance().setTotalJournysAvblArray(jrnylist);
                        } else {
                            // no trips returned: empty entry for the requested date
                            List<IropModifySearchBO.FaresMainBO> finallist = new ArrayList<>();
                            FSDesignatorBO obj = new FSDesignatorBO();
                            if (isFirstDateNeedToload || isFirstJourneyNeedToload) {
                                obj.setDeparture(firstdate + "T00:00:00");
                            } else {
                                obj.setDeparture(secondDate + "T00:00:00");
                            }
                            IropModifySearchBO.FaresMainBO mainbo = new IropModifySearchBO.FaresMainBO();
                            mainbo.setDesignatorobj(obj);
                            IropModifySearchBO.FareInnerBO fareInnerBO = new IropModifySearchBO.FareInnerBO();
                            if (isFirstDateNeedToload || isFirstJourneyNeedToload) {
                                fareInnerBO.setDate(firstdate + "T00:00:00");
                            } else {
                                fareInnerBO.setDate(secondDate + "T00:00:00");
                            }
                            mainbo.setFareInnerBO(null);
                            finallist.add(0, mainbo);
                            List<IropModifySearchBO.FaresMainBO> jrnylist = SingeltonClass.Instance().getTotalJournysAvblArray();
                            jrnylist.addAll(finallist);
                            Collections.sort(jrnylist, (o1, o2) -> o1.getDesignatorobj().getDeparture().compareTo(o2.getDesignatorobj().getDeparture()));
                            SingeltonClass.Instance().setTotalJournysAvblArray(jrnylist);
                        }
                    }

                    // Without the merge, the raw trips array of the response is used as it is, so
                    // it lines up by index with data.getTripsBOList().
                    if (!isTripsMerged) {
                        tripsArray = responseobj.getJSONArray("trips");
                    }
                    // Without a load flag, a RoundTrip needs one or two trips, or the result is
                    // returned unavailable; a MultiTrip counts as available for any count. A
                    // OneWay with more than one trip is returned unavailable, and with none the
                    // flag is left unset.
                    if (!isFirstDateNeedToload && !onlyDateChange && !isFirstJourneyNeedToload && !isSecondJourneyNeedToload) {
                        if ("RoundTrip".equalsIgnoreCase(journeyType) || "MultiTrip".equalsIgnoreCase(journeyType)) {
                            if (tripsArray.length() == 1) {
                                flightsParseData.setTripsAvilable(true);
                            } else if (tripsArray.length() == 2) {
                                flightsParseData.setTripsAvilable(true);
                            } else if (!"MultiTrip".equalsIgnoreCase(journeyType)) {
                                flightsParseData.setTripsAvilable(false);
                                return flightsParseData;
                            } else {
                                flightsParseData.setTripsAvilable(true);
                            }
                        } else if ("OneWay".equalsIgnoreCase(journeyType)) {
                            if (tripsArray != null && tripsArray.length() > 0) {
                                if (tripsArray.length() == 1) {
                                    flightsParseData.setTripsAvilable(true);
                                } else {
                                    flightsParseData.setTripsAvilable(false);
                                    return flightsParseData;
                                }
                            }
                        }
                    }

                    JSONObject departureTripobj = null;
                    // The JSON trip and the Gson trip are taken at the same index: index 1 for the
                    // second leg or for Return, index 0 otherwise. This relies on the two lists
                    // lining up.
                    if (tripsArray != null && tripsArray.length() == 2 && (Utils.journeyType.equalsIgnoreCase("RoundTrip") || "MultiTrip".equalsIgnoreCase(journeyType))) {
                        if (Utils.journeyType.equalsIgnoreCase("Return") || isSecondJourney) {
                            departureTripobj = tripsArray.getJSONObject(1);
                            fsJourneysList = trips.get(1).getJrnyAvlblLis();
                        } else {
                            departureTripobj = tripsArray.getJSONObject(0);
                            fsJourneysList = trips.get(0).getJrnyAvlblLis();
                        }
                    } else if (tripsArray != null && tripsArray.length() > 0) {
                        if (Utils.journeyType.equalsIgnoreCase("Return") && tripsArray.length() > 1) {
                            departureTripobj = tripsArray.getJSONObject(1);
                            fsJourneysList = trips.get(1).getJrnyAvlblLis();
                        } else {
                            departureTripobj = tripsArray.getJSONObject(0);
                            fsJourneysList = trips.get(0).getJrnyAvlblLis();
                        }
                    }

                    // Each journey is priced against totalFaresAvaliableObj, so this loop needs
                    // the faresAvailable entry parsed above. The JSON journeys are read by the
                    // same index as fsJourneysList, so both must list journeys in the same order.
                    if (departureTripobj != null) {
                        JSONArray tripsObj = departureTripobj.getJSONArray("journeysAvailable");
                        // These five values live outside the journey loop and carry over between
                        // journeys. A journey whose fares match nothing keeps the previous
                        // journey's amount and booking key. A journey with no fares or no fare
                        // model gets a null amount.
                        List<IropModifySearchBO.TotalFaresAvaliable> masterdateArray = new ArrayList<>();
                        List<Float> costList = new ArrayList<Float>();
                        String amount = "";
                        String fareAvailabilityKeyForBooking = "";
                        String journyKey = "";
                        for (int i = 0; i < fsJourneysList.size(); i++) {
                            List<FSFares> availabilityArrayList = new ArrayList<FSFares>();
                            JSONObject journeyObj = tripsObj.getJSONObject(i);
                            JSONObject journeyFaresTempBO = journeyObj.getJSONObject("fares");
                            journyKey = journeyObj.getString("journeyKey");
                            JSONObject journeyDesignatorTempBO = journeyObj.getJSONObject("designator");
                            String stops = journeyObj.getString("stops");
                            IropModifySearchBO.FareInnerBO fareInnerBO = fsJourneysList.get(i).getFareInnerBO();
                            flightsParseData.setFaresList(fareInnerBO);

                            List<FSSegmentsBO> segmentsList = fsJourneysList.get(i).getSegmentsList();
                            String departDate = journeyDesignatorTempBO.getString("departure");

                            Iterator<String> iterator = journeyFaresTempBO.keys();
                            // get the fares avalibilty key
                            String fareAvilibilityKey = "";
                            // Every fare key read up to and including the matching one is listed
                            // in availabilityArrayList with its available count. Keys after an
                            // accepted match are not read, because the loop breaks there.
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                fareAvilibilityKey = key;
                                FSFares availabilityBO = new FSFares();
                                availabilityBO.setFareAvailabilityKey(fareAvilibilityKey);
                                List<FSFaresDetail> availabilitysBOList = new ArrayList<FSFaresDetail>();
                                JSONObject journeyAvailabilityTempBO = journeyFaresTempBO.getJSONObject(fareAvilibilityKey);
                                int avblCount = journeyAvailabilityTempBO.getInt("availableCount");
                                FSFaresDetail fsAvailabilityBO = new FSFaresDetail(avblCount);
                                availabilitysBOList.add(fsAvailabilityBO);
                                availabilityBO.setDetails(availabilitysBOList);
                                availabilityArrayList.add(availabilityBO);

                                if (!totalFaresAvaliableObj.getFareAvailabilityKey().trim().equalsIgnoreCase(fareAvilibilityKey.trim())) {
                                    continue;
                                }
                                // The class required by the search (classType1, or classType2 for
                                // a second leg of two) filters the fare. BU accepts only a BU fare
                                // and PE accepts PE or BU. Any other class, including the empty
                                // one used for three or more trips, accepts any fare. A PE search
                                // with a BU fare is accepted; a BU search with a PE fare is
                                // skipped.
                                String productclass;
                                if (trips.size() == 1) {
                                    productclass = Utils.classType1;
                                } else if (trips.size() == 2) {
                                    if (isSecondJourney) {
                                        productclass = Utils.classType2;
                                    } else {
                                        productclass = Utils.classType1;
                                    }
                                } else {
                                    productclass = "";
                                }
                                if (productclass.equalsIgnoreCase("BU")) {
                                    if ("BU".equalsIgnoreCase(totalFaresAvaliableObj.productClass)) {
                                        masterdateArray.add(totalFaresAvaliableObj);
                                    } else {
                                        continue;
                                    }
                                } else if (productclass.equalsIgnoreCase("PE")) {
                                    if ("PE".equalsIgnoreCase(totalFaresAvaliableObj.productClass) || "BU".equalsIgnoreCase(totalFaresAvaliableObj.productClass)) {
                                        masterdateArray.add(totalFaresAvaliableObj);
                                    } else {
                                        continue;
                                    }
                                } else {
                                    masterdateArray.add(totalFaresAvaliableObj);
                                }
                                // the first accepted fare ends the search in this journey's fares
                                break;
                            }

                            String additionalFee = "";
                            // Every accepted entry is the same totalFaresAvaliableObj, so costList
                            // repeats its ADT and CHD amounts for each journey and the sorted head
                            // is the lowest of them. ADT 45.0 and CHD 38.5 give 38.5.
                            if (masterdateArray.size() > 0) {
                                for (int k = 0; k < masterdateArray.size(); k++) {
                                    List<IropModifySearchBO.PassengerFare> passengerFareArrayList = masterdateArray.get(k).getPassengerFares();
                                    for (int j = 0; j < passengerFareArrayList.size(); j++) {
                                        if (passengerFareArrayList.get(j).getPassengerType().equalsIgnoreCase("ADT") || passengerFareArrayList.get(j).getPassengerType().equalsIgnoreCase("CHD")) {
                                            costList.add(passengerFareArrayList.get(j).getFareAmount());
                                        }
                                    }
                                }
                            }
                            if (costList.size() > 0) {
                                Collections.sort(costList);
                                amount = String.valueOf(costList.get(0));
                                fareAvailabilityKeyForBooking = masterdateArray.get(0).getFareAvailabilityKey();
                            }
                            if (journeyFaresTempBO.length() == 0 || fareInnerBO == null) {
                                amount = null;
                            }
                            // One low-fare entry per journey, dated by departure, feeds the date
                            // strip. A null amount marks a day without a price.
                            ModifyFlightLowFareBO modifyFlightLowFareBO = new ModifyFlightLowFareBO();
                            modifyFlightLowFareBO.setDate(departDate);
                            modifyFlightLowFareBO.setAmount(amount);
                            lowFareBOArrayList.add(modifyFlightLowFareBO);
                            // A journey without a fare model has nothing to update here.
                            if (fareInnerBO != null) {
                                fareInnerBO.setDate(departDate);
                                fareInnerBO.setAmount(amount);
                                fareInnerBO.setFareAvailabilityKey(fareAvailabilityKeyForBooking);
                            }

                            // Builds the display row with HH:mm times and weekday names. A
                            // malformed designator drops only this row. additionalFee is passed
                            // empty.
                            try {
                                String sourceDate = journeyDesignatorTempBO.getString("departure");
                                String[] SourceDateTime = sourceDate.split("T");
                                String sourceTime = SourceDateTime[SourceDateTime.length - 1];
                                String sourceDay = SourceDateTime[0];

                                String dstnationDate = journeyDesignatorTempBO.getString("arrival");
                                String[] dstnDateTime = dstnationDate.split("T");
                                String dstnTime = dstnDateTime[dstnDateTime.length - 1];
                                String dstnationDay = dstnDateTime[0];

                                String sourceCode = journeyDesignatorTempBO.getString("origin");
                                String dstnationCode = journeyDesignatorTempBO.getString("destination");

                                String sourcetime = getTime(sourceTime);
                                String dstnTime1 = getTime(dstnTime);
                                String sourceDate1 = getDay(sourceDay);
                                String dstnationDate1 = getDay(dstnationDay);

                                String currency = Utils.currency;
                                IropFlightFareDataModel iropFlightFareDataModel = new IropFlightFareDataModel(sourceCode, dstnationCode, sourcetime, dstnTime1,
                                        sourceDate1, dstnationDate1, stops, amount, additionalFee, sourceDate, dstnationDate, currency, segmentsList, availabilityArrayList, journyKey, fareAvailabilityKeyForBooking, true, true);

                                fareDataModelArrayList.add(iropFlightFareDataModel);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        flightsParseData.setModifyFlightLowFareBOList(lowFareBOArrayList);
                        // Without a load flag the leg's trips and journeys are stored again. A
                        // second leg with two or more trips uses trip 1; otherwise the position is
                        // chosen against journeyKey as above.
                        if (!isFirstDateNeedToload && !onlyDateChange && !isFirstJourneyNeedToload && !isSecondJourneyNeedToload) {
                            if (isSecondJourney) {
                                if (trips != null && trips.size() > 0 && trips.size() > 1) {
                                    SingeltonClass.Instance().setModifyFlightSecndJrnyAllTrips(trips);
                                    SingeltonClass.Instance().setJournysAvblArray(trips.get(1).getJrnyAvlblLis());
                                    SingeltonClass.Instance().setTotalJournysAvblArray(trips.get(1).getJrnyAvlblLis());
                                    flightsParseData.setTotalJrnysArray(trips.get(1).getJrnyAvlblLis());
                                }
                            } else if (trips != null && trips.size() > 0) {
                                int selectedPosition = 0;
                                if (trips.size() > 1 && !(trips.get(0).origin + "|" + trips.get(0).destination).equalsIgnoreCase(journeyKey)) {
                                    selectedPosition = 1;
                                }
                                SingeltonClass.Instance().setModifyFlightFirstJrnyAllTrips(trips);
                                SingeltonClass.Instance().setJournysAvblArray(trips.get(selectedPosition).getJrnyAvlblLis());
                                SingeltonClass.Instance().setTotalJournysAvblArray(trips.get(selectedPosition).getJrnyAvlblLis());
                                flightsParseData.setTotalJrnysArray(trips.get(selectedPosition).getJrnyAvlblLis());
                            }

                            // When a rebook list exists, this page is appended to it, and the
                            // stored rebook list is then set to this page's list. Either way, the
                            // stored list afterwards is the one holding this page's results.
                            if (SingeltonClass.Instance().getReBookFisrtsJrnyArray() == null) {
                                SingeltonClass.Instance().setReBookFisrtsJrnyArray(fareDataModelArrayList);
                            } else {
                                SingeltonClass.Instance().getReBookFisrtsJrnyArray().addAll(fareDataModelArrayList);
                                SingeltonClass.Instance().setReBookFisrtsJrnyArray(fareDataModelArrayList);
                            }
                            // The totals are reset and then set to this page. The sort below
                            // works on the same list object that was just stored.
                            SingeltonClass.Instance().resetTotalflightResults();
                            flightsParseData.setFareDataModelArrayListIrop(fareDataModelArrayList);
                            SingeltonClass.Instance().setTotalFlightSearchResults(fareDataModelArrayList);
                            List<IropFlightFareDataModel> totalflightResult = SingeltonClass.Instance().getTotalFlightSearchResults();
                            if (totalflightResult != null) {
                                Collections.sort(totalflightResult, (fareDataModel, fareDataModel2) -> fareDataModel.getOriginfulldate().compareTo(fareDataModel2.getOriginfulldate()));
                                // The selected results are reset and set to the full page. The
                                // window code below can narrow them to the three chosen days.
                                SingeltonClass.Instance().resetSelectedflightResultsrop();
                                SingeltonClass.Instance().setSelectedFlightSearchResultsIrop(fareDataModelArrayList);
                                SingeltonClass.Instance().setTotalFlightSearchResults(fareDataModelArrayList);
                            }
                        } else {
                            // With a load flag the page is added to the stored rebook list, sorted
                            // by day and stored as both rebook and total results. The comparator
                            // treats an entry without a date as equal to any other.
                            List<IropFlightFareDataModel> fsfinalArray = SingeltonClass.Instance().getReBookFisrtsJrnyArray();
                            fsfinalArray.addAll(fareDataModelArrayList);
                            Collections.sort(fsfinalArray, new Comparator<IropFlightFareDataModel>() {
                                @Override
                                public int compare(IropFlightFareDataModel fareDataModel, IropFlightFareDataModel t1) {
                                    String a = TextUtils.isEmpty(fareDataModel.getOriginfulldate()) ? "" : fareDataModel.getOriginfulldate().split("T")[0];
                                    String b = TextUtils.isEmpty(t1.getOriginfulldate()) ? "" : t1.getOriginfulldate().split("T")[0];
                                    if (!TextUtils.isEmpty(a) && !TextUtils.isEmpty(b)) {
                                        return a.compareTo(b);
                                    }
                                    return 0;
                                }
                            });

                            SingeltonClass.Instance().setReBookFisrtsJrnyArray(fsfinalArray);
                            SingeltonClass.Instance().setTotalFlightSearchResults(fsfinalArray);
                        }
                    } else {
                        // No trip came back for a load: a blank row for the requested day is
                        // added, so the rebook list still has an entry for that day.
                        if ((isFirstDateNeedToload || onlyDateChange) || (isFirstJourneyNeedToload || isSecondJourneyNeedToload)) {
                            IropFlightFareDataModel iropFlightFareDataModel = new IropFlightFareDataModel();
                            List<IropFlightFareDataModel> fsfinalArray = SingeltonClass.Instance().getReBookFisrtsJrnyArray();
                            if (isFirstDateNeedToload || isFirstJourneyNeedToload) {
                                String dateFSolder = firstdate + "T00:00:00";
                                iropFlightFareDataModel = new IropFlightFareDataModel("", "", "", "",
                                        "", "", "", "",
                                        "", dateFSolder, "", "", null, null,
                                        "", "", true, true);
                            } else if (onlyDateChange || isSecondJourneyNeedToload) {
                                String dateFSolder = secondDate + "T00:00:00";
                                iropFlightFareDataModel = new IropFlightFareDataModel("", "", "", "",
                                        "", "", "", "", "", dateFSolder, "", "",
                                        null, null, "", "", true, true);
                            }
                            fareDataModelArrayList.add(iropFlightFareDataModel);
                            fsfinalArray.addAll(fareDataModelArrayList);
                            Collections.sort(fsfinalArray, new Comparator<IropFlightFareDataModel>() {
                                @Override
                                public int compare(IropFlightFareDataModel fareDataModel, IropFlightFareDataModel t1) {
                                    String a = TextUtils.isEmpty(fareDataModel.getOriginfulldate()) ? "" : fareDataModel.getOriginfulldate().split("T")[0];
                                    String b = TextUtils.isEmpty(t1.getOriginfulldate()) ? "" : t1.getOriginfulldate().split("T")[0];
                                    if (!TextUtils.isEmpty(a) && !TextUtils.isEmpty(b)) {
                                        return a.compareTo(b);
                                    }
                                    return 0;
                                }
                            });

                            SingeltonClass.Instance().setReBookFisrtsJrnyArray(fsfinalArray);
                            SingeltonClass.Instance().setTotalFlightSearchResults(fsfinalArray);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // A one-way search with a single trip uses that trip's journeys for the window. For the
        // first leg it also stores them as the modify trips and the result's journey. trips then
        // names masterTripsArray for the code below.
        if ("OneWay".equalsIgnoreCase(journeyType)) {
            // modifyFlightBOData is null when the type is not a modify-flight type or the response
            // did not parse. masterTripsArray then stays empty.
            if (!isTripsMerged && modifyFlightBOData != null)
                masterTripsArray = modifyFlightBOData.getTripsBOList();
            if (masterTripsArray.size() == 1) {
                fsJourneysList = masterTripsArray.get(0).getJrnyAvlblLis();
                flightsParseData.setTripsAvilable(true);
                if (!isSecondJourney) {
                    IropModifySearchBO.JourneysBO jrnyBO = masterTripsArray.get(0);
                    SingeltonClass.Instance().setModifyFlightTripsArray(masterTripsArray);
                    flightsParseData.setModifyJourneysBO(jrnyBO);
                }
            }
            trips = masterTripsArray;
        }

        // Without a load flag, the priced journeys copy their fare-model amount and are narrowed.
        // Three or more use the default window; one or two use selectDate with the following and
        // previous days. The filter's return value is not kept here; what matters is what it
        // stores in SingeltonClass.
        if (fsJourneysList != null && fsJourneysList.size() >= 3 && !isFirstDateNeedToload && !onlyDateChange && !isFirstJourneyNeedToload && !isSecondJourneyNeedToload) {

            flightsParseData.setTripsAvilable(true);
            for (int i = 0; i < fsJourneysList.size(); i++) {
                fsJourneysList.get(i).setAmount(fsJourneysList.get(i).fareInnerBO.getAmount());
            }
            modifyFlightselectedDatesFilter(fsJourneysList, selectDate, selecteddates, isFirstDateNeedToload, journeyKey);

        } else if (fsJourneysList != null && fsJourneysList.size() == 2 && !isFirstDateNeedToload && !onlyDateChange && !isFirstJourneyNeedToload && !isSecondJourneyNeedToload) {
            selecteddates.clear();
            selecteddates.add(selectDate);
            selecteddates.add(getNextDate(selectDate));
            selecteddates.add(getpreviousDate(selectDate));
            flightsParseData.setTripsAvilable(true);
            for (int i = 0; i < fsJourneysList.size(); i++) {
                fsJourneysList.get(i).setAmount(fsJourneysList.get(i).fareInnerBO.getAmount());
            }
            modifyFlightselectedDatesFilter(fsJourneysList, selectDate, selecteddates, isFirstDateNeedToload, journeyKey);

        } else if (fsJourneysList != null && fsJourneysList.size() == 1 && !isFirstDateNeedToload && !onlyDateChange && !isFirstJourneyNeedToload && !isSecondJourneyNeedToload) {
            selecteddates.clear();
            selecteddates.add(selectDate);
            selecteddates.add(getNextDate(selectDate));
            selecteddates.add(getpreviousDate(selectDate));
            flightsParseData.setTripsAvilable(true);
            for (int i = 0; i < fsJourneysList.size(); i++) {
                fsJourneysList.get(i).setAmount(fsJourneysList.get(i).fareInnerBO.getAmount());
            }
            modifyFlightselectedDatesFilter(fsJourneysList, selectDate, selecteddates, isFirstDateNeedToload, journeyKey);
            // From the flight summary, the stored first-leg trips replace the response trips for
            // the block below.
            if ("FlightSummary".equalsIgnoreCase(type)) {
                trips = SingeltonClass.Instance().getModifyFlightFirstJrnyAllTrips();
            }
        }

        // Makes sure the stored journey list has an entry for firstdate, adding a placeholder with
        // a fare model dated that day if needed. It then copies amounts from the fare models,
        // skipping null ones, and narrows the strip around firstdate.
        if (isFirstDateNeedToload || isFirstJourneyNeedToload) {
            List<IropModifySearchBO.FaresMainBO> allJurnyDates = SingeltonClass.Instance().getTotalJournysAvblArray();
            boolean isDayAvlbl = false;
            for (int i = 0; i < allJurnyDates.size(); i++) {
                String jourNeyDate = "";

                jourNeyDate = allJurnyDates.get(i).getDesignatorobj().getDeparture().split("T")[0];
                if (firstdate.equalsIgnoreCase(jourNeyDate)) {
                    isDayAvlbl = true;
                    break;
                }
            }
            if (!isDayAvlbl) {
                FSDesignatorBO obj = new FSDesignatorBO();
                obj.setDeparture(firstdate + "T00:00:00");
                IropModifySearchBO.FaresMainBO mainbo = new IropModifySearchBO.FaresMainBO();
                mainbo.setDesignatorobj(obj);
                IropModifySearchBO.FareInnerBO fareInnerBO = new IropModifySearchBO.FareInnerBO();
                fareInnerBO.setDate(firstdate + "T00:00:00");
                mainbo.setFareInnerBO(fareInnerBO);
                allJurnyDates.add(mainbo);
            }
            flightsParseData.setTripsAvilable(true);
            for (int i = 0; i < allJurnyDates.size(); i++) {
                if (allJurnyDates.get(i).fareInnerBO == null) continue;
                allJurnyDates.get(i).setAmount(allJurnyDates.get(i).fareInnerBO.getAmount());
            }
            modifyFlightselectedDatesFilter(allJurnyDates, firstdate, selecteddates, isFirstDateNeedToload, journeyKey);

        } else if (onlyDateChange || isSecondJourneyNeedToload) {
            // The same step for secondDate: add a placeholder when the day is absent, copy
            // amounts, and narrow the strip around secondDate.
            List<IropModifySearchBO.FaresMainBO> allJurnyDates = SingeltonClass.Instance().getTotalJournysAvblArray();
            boolean isDayAvlbl = false;
            for (int i = 0; i < allJurnyDates.size(); i++) {
                String jourNeyDate = "";

                jourNeyDate = allJurnyDates.get(i).getDesignatorobj().getDeparture().split("T")[0];
                if (secondDate.equalsIgnoreCase(jourNeyDate)) {
                    isDayAvlbl = true;
                    break;
                }
            }
            if (!isDayAvlbl) {
                FSDesignatorBO obj = new FSDesignatorBO();
                obj.setDeparture(secondDate + "T00:00:00");
                IropModifySearchBO.FaresMainBO mainbo = new IropModifySearchBO.FaresMainBO();
                mainbo.setDesignatorobj(obj);
                IropModifySearchBO.FareInnerBO fareInnerBO = new IropModifySearchBO.FareInnerBO();
                fareInnerBO.setDate(secondDate + "T00:00:00");
                mainbo.setFareInnerBO(fareInnerBO);
                allJurnyDates.add(mainbo);
            }

            flightsParseData.setTripsAvilable(true);
            for (int i = 0; i < allJurnyDates.size(); i++) {
                if (allJurnyDates.get(i).fareInnerBO == null) continue;
                allJurnyDates.get(i).setAmount(allJurnyDates.get(i).fareInnerBO.getAmount());
            }
            modifyFlightselectedDatesFilter(allJurnyDates, secondDate, selecteddates, isFirstDateNeedToload, journeyKey);

        } else {
            // Runs when no load flag of either kind is set, after any narrowing above. The trips
            // are stored as the modify trips unless type is FlightSummary, and they are stored
            // again for the first leg of a non-return trip whatever the type.
            flightsParseData.setTripsAvilable(true);

            if (!"FlightSummary".equalsIgnoreCase(type)) {
                SingeltonClass.Instance().setModifyFlightTripsArray(trips);
            }
            if (!isSecondJourney && !Utils.journeyType.equalsIgnoreCase("Return")) {
                SingeltonClass.Instance().setModifyFlightTripsArray(trips);

                List<IropModifySearchBO.FaresMainBO> allJurnyDates = SingeltonClass.Instance().getTotalJournysAvblArray();
                // The filter is re-applied here only when a leg was priced and exactly three dates
                // are stored. Otherwise the data is returned as is.
                if (fsJourneysList == null || allJurnyDates == null || allJurnyDates.size() <= 0 || allJurnyDates.size() != 3) {
                    flightsParseData.setTripsAvilable(true);
                    return flightsParseData;
                }
                flightsParseData.setTripsAvilable(true);
                for (int i = 0; i < fsJourneysList.size(); i++) {
                    if (fsJourneysList.get(i).fareInnerBO == null) continue;

                    fsJourneysList.get(i).setAmount(fsJourneysList.get(i).fareInnerBO.getAmount());
                }
                // fsJourneysList is not null here. The window is filtered around secondDate.
                modifyFlightselectedDatesFilter(fsJourneysList, secondDate, selecteddates, isFirstDateNeedToload, journeyKey);

            } else {
                // Second leg or Return. With two or more trips, the second trip's journeys are
                // narrowed around selectDate; otherwise the first trip's are. trips must be
                // non-null here, since this part is outside any try block.
                if (trips != null && trips.size() > 1) {
                    List<IropModifySearchBO.FaresMainBO> fsJourneys_secondJrnyList = trips.get(1).getJrnyAvlblLis();

                    SingeltonClass.Instance().setModifyFlightSecndJrnyAllTrips(trips);
                    for (int i = 0; i < fsJourneys_secondJrnyList.size(); i++) {
                        if (fsJourneys_secondJrnyList.get(i).fareInnerBO == null) continue;
                        fsJourneys_secondJrnyList.get(i).setAmount(fsJourneys_secondJrnyList.get(i).fareInnerBO.getAmount());
                    }
                    modifyFlightselectedDatesFilter(fsJourneys_secondJrnyList, selectDate, selecteddates, isFirstDateNeedToload, journeyKey);

                } else {
                    List<IropModifySearchBO.FaresMainBO> fsJourneys_secondJrnyList = trips.get(0).getJrnyAvlblLis();

                    SingeltonClass.Instance().setModifyFlightSecndJrnyAllTrips(trips);
                    for (int i = 0; i < fsJourneys_secondJrnyList.size(); i++) {
                        if (fsJourneys_secondJrnyList.get(i).fareInnerBO == null)
                            continue;
                        fsJourneys_secondJrnyList.get(i).setAmount(fsJourneys_secondJrnyList.get(i).fareInnerBO.getAmount());
                    }
                    modifyFlightselectedDatesFilter(fsJourneys_secondJrnyList, selectDate, selecteddates, isFirstDateNeedToload, journeyKey);

                }
            }
        }
        return flightsParseData;
    }



    /**
     * Narrows a leg's journeys to three consecutive days around date, padding uncovered days of
     * selecteddateoffset with placeholder journeys, and stores the pick as the available journeys.
     * It also selects the stored flight results on those days whose "origin|destination" equals
     * routekey. The passed list is changed in place. Any exception is swallowed, and the list
     * built so far is returned, which is empty if the failure came before the final pick.
     */
    private List<IropModifySearchBO.FaresMainBO> modifyFlightselectedDatesFilter(List<IropModifySearchBO.FaresMainBO> faresarray, String date, List<String> selecteddateoffset, boolean isFirstDateNeedToload, String routekey) {
        List<IropModifySearchBO.FaresMainBO> journysavl = new ArrayList<IropModifySearchBO.FaresMainBO>();
        List<IropModifySearchBO.FaresMainBO> tempdateobjarray = new ArrayList<IropModifySearchBO.FaresMainBO>();
        List<IropModifySearchBO.FaresMainBO> totaljournysavl = new ArrayList<IropModifySearchBO.FaresMainBO>();

        // The HashSet removes duplicates by FaresMainBO's own equality and loses list order, which
        // the sorts below restore. clear and addAll act on the caller's list object.
        HashSet<IropModifySearchBO.FaresMainBO> map33 = new HashSet<>();
        map33.addAll(faresarray);
        faresarray.clear();
        faresarray.addAll(map33);
        try {
            String misssingdate = null;

            if (faresarray != null && faresarray.size() == 2) {

                // sorteddateoffset is the same object as the caller's list, so the caller's days
                // are sorted too.
                List<String> sorteddateoffset = selecteddateoffset;

                Collections.sort(sorteddateoffset, new Comparator<String>() {
                    @Override
                    public int compare(String s, String t1) {
                        return s.compareTo(t1);
                    }
                });

                Collections.sort(faresarray, new Comparator<IropModifySearchBO.FaresMainBO>() {
                    @Override
                    public int compare(IropModifySearchBO.FaresMainBO fareObj, IropModifySearchBO.FaresMainBO t1Obj) {
                        return fareObj.getDesignatorobj().getDeparture().split("T")[0].compareTo(t1Obj.getDesignatorobj().getDeparture().split("T")[0]);
                    }
                });

                boolean isbreak = false;
                // With days D-1, D, D+1 and fares on D and D+1, the first uncovered day is D-1.
                for (int i = 0; i < sorteddateoffset.size(); i++) {
                    String dateselected = sorteddateoffset.get(i);

                    // The first selected date that no fare covers is treated as the missing one.
                    boolean isCovered = false;
                    for (IropModifySearchBO.FaresMainBO tempobj : faresarray) {

                        String date1 = (tempobj.getDesignatorobj().getDeparture().split("T")[0]);
                        if (dateselected.equalsIgnoreCase(date1)) {
                            isCovered = true;
                            break;
                        }
                    }
                    if (!isCovered) {
                        misssingdate = dateselected;
                        isbreak = true;
                    }

                    if (isbreak) {

                        IropModifySearchBO.FaresMainBO placeholderFare = new IropModifySearchBO.FaresMainBO();
                        FSDesignatorBO placeholderDesignator = new FSDesignatorBO();
                        placeholderDesignator.setDeparture(misssingdate + "T00:00:00");

                        placeholderFare.setDesignatorobj(placeholderDesignator);

                        IropModifySearchBO.FareInnerBO placeholderFareInner = new IropModifySearchBO.FareInnerBO();
                        placeholderFareInner.setDate(misssingdate + "T00:00:00");

                        placeholderFare.setFareInnerBO(placeholderFareInner);

                        // The placeholder goes at index 2, after the two real fares, and the sort
                        // near the end puts it in date order. D, D+1 and placeholder D-1 become
                        // D-1, D, D+1.
                        faresarray.add(2, placeholderFare);
                        break;
                    }

                }

                // The two fares and the placeholder are appended to the stored total journeys.
                SingeltonClass.Instance().getTotalJournysAvblArray().addAll(faresarray);

                List<IropFlightFareDataModel> tempjourny = new ArrayList<IropFlightFareDataModel>();
                // The blank rebook row carries misssingdate without a time part. When every
                // selected day is covered, misssingdate stays null and sorting the rebook list
                // throws as soon as that row is compared. The catch then ends the method with an
                // empty result.
                tempjourny.add(new IropFlightFareDataModel("", "", null, null, null, null, null, null, "", misssingdate, null, Utils.currency, null, null, "", "", true, true));
                List<IropFlightFareDataModel> reBookFisrtsJrnyArray = SingeltonClass.Instance().getReBookFisrtsJrnyArray();
                reBookFisrtsJrnyArray.addAll(tempjourny);
                if (reBookFisrtsJrnyArray != null && reBookFisrtsJrnyArray.size() > 0) {
                    Collections.sort(reBookFisrtsJrnyArray, new Comparator<IropFlightFareDataModel>() {
                        @Override
                        public int compare(IropFlightFareDataModel fareinnervalue, IropFlightFareDataModel t1) {
                            return (fareinnervalue.getOriginfulldate().compareTo(t1.getOriginfulldate()));
                        }
                    });
                }

                SingeltonClass.Instance().setReBookFisrtsJrnyArray(reBookFisrtsJrnyArray);

            } else if (faresarray != null && faresarray.size() == 1) {

                // Each selected day other than the fare's day gets a placeholder inserted at that
                // day's index, and after each insert the whole list is appended to the stored
                // totals. The HashSet below removes those repeats. With a fare on D and days D,
                // D+1, D-1, the list becomes D, placeholder D+1, placeholder D-1.
                List<IropFlightFareDataModel> tempjourny = new ArrayList<IropFlightFareDataModel>();
                IropModifySearchBO.FaresMainBO dataModel = faresarray.get(0);
                String date1 = (dataModel.getDesignatorobj().getDeparture().split("T")[0]);

                for (int i = 0; i < selecteddateoffset.size(); i++) {
                    String dateSelectedObj = selecteddateoffset.get(i);

                    if (!dateSelectedObj.equalsIgnoreCase(date1)) {

                        IropModifySearchBO.FaresMainBO placeholderFare = new IropModifySearchBO.FaresMainBO();
                        FSDesignatorBO placeholderDesignator = new FSDesignatorBO();
                        placeholderDesignator.setDeparture(dateSelectedObj + "T00:00:00");

                        placeholderFare.setDesignatorobj(placeholderDesignator);

                        IropModifySearchBO.FareInnerBO placeholderFareInner = new IropModifySearchBO.FareInnerBO();
                        placeholderFareInner.setDate(dateSelectedObj + "T00:00:00");

                        placeholderFare.setFareInnerBO(placeholderFareInner);

                        faresarray.add(i, placeholderFare);

                        totaljournysavl = SingeltonClass.Instance().getTotalJournysAvblArray();
                        totaljournysavl.addAll(faresarray);

                        // tempjourny is not cleared between days, so a second uncovered day adds
                        // the first day's blank row to the rebook list again.
                        tempjourny.add(new IropFlightFareDataModel("", "", null, null, null, null, null, null, "", dateSelectedObj, null, Utils.currency, null, null, "", "", true, true));

                        List<IropFlightFareDataModel> reBookFisrtsJrnyArray = SingeltonClass.Instance().getReBookFisrtsJrnyArray();
                        reBookFisrtsJrnyArray.addAll(tempjourny);
                        Collections.sort(reBookFisrtsJrnyArray, new Comparator<IropFlightFareDataModel>() {
                            @Override
                            public int compare(IropFlightFareDataModel fareinnervalue, IropFlightFareDataModel t1) {
                                return (fareinnervalue.getOriginfulldate().compareTo(t1.getOriginfulldate()));
                            }
                        });
                        SingeltonClass.Instance().setReBookFisrtsJrnyArray(reBookFisrtsJrnyArray);
                    }
                }

                // If every selected day equals the fare's day, totaljournysavl is still the new
                // empty list, and the stored total journeys are set to that empty list.
                HashSet<IropModifySearchBO.FaresMainBO> removehashset = new HashSet<>();
                removehashset.addAll(totaljournysavl);
                totaljournysavl.clear();
                totaljournysavl.addAll(removehashset);

                Collections.sort(totaljournysavl, new Comparator<IropModifySearchBO.FaresMainBO>() {
                    @Override
                    public int compare(IropModifySearchBO.FaresMainBO o1, IropModifySearchBO.FaresMainBO o2) {
                        return o1.getDesignatorobj().getDeparture().compareTo(o2.getDesignatorobj().getDeparture());
                    }
                });

                SingeltonClass.Instance().setTotalJournysAvblArray(totaljournysavl);

            } else if (faresarray != null && faresarray.size() >= 3) {

                // Three or more fares: duplicates by day are removed, keeping the last fare for
                // each day. The strip is then padded when only two days, or one, remain.
                List<String> datearray = new ArrayList<String>();

                for (int i = 0; i < faresarray.size(); i++) {
                    IropModifySearchBO.FaresMainBO dataModel = faresarray.get(i);

                    String date1 = (dataModel.getDesignatorobj().getDeparture().split("T")[0]);

                    if (i == 0) {
                        tempdateobjarray.add(dataModel);
                        datearray.add(date1);
                    } else {

                        if (!datearray.contains(date1)) {

                            if (datearray.contains(date1)) {

                                tempdateobjarray.add(dataModel);
                                datearray.add(date1);
                                continue;
                            } else {
                                tempdateobjarray.add(dataModel);
                                datearray.add(date1);
                                continue;
                            }

                        } else {
                            // Example: fares A on D1, B on D2 and C on D1. C removes A and is
                            // appended, giving B then C.
                            if (datearray.contains(date1)) {

                                // keep only the latest fare for a date already seen
                                for (int j = 0; j < tempdateobjarray.size(); j++) {
                                    if (date1.equalsIgnoreCase(tempdateobjarray.get(j).getDesignatorobj().getDeparture().split("T")[0])) {
                                        tempdateobjarray.remove(j);
                                        tempdateobjarray.add(dataModel);
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                }

                if (tempdateobjarray.size() > 0) {
                    faresarray = new ArrayList<>();

                    for (IropModifySearchBO.FaresMainBO dataModel : tempdateobjarray) {
                        faresarray.add(dataModel);
                    }

                    // With two distinct days left, every selected day they do not cover is
                    // inserted at index 2. If the fares lie outside the selected days, the list
                    // can grow past three entries.
                    if (faresarray.size() == 2) {

                        List<String> sorteddateoffset = new ArrayList<>();
                        for (int j = 0; j < faresarray.size(); j++) {
                            sorteddateoffset.add((faresarray.get(j).getDesignatorobj().getDeparture().split("T")[0]));
                        }

                        for (int i = 0; i < selecteddateoffset.size(); i++) {
                            String dateSelectedObj = selecteddateoffset.get(i);

                            boolean isnotmissing = sorteddateoffset.contains(dateSelectedObj);

                            if (!isnotmissing) {
                                misssingdate = dateSelectedObj;
                            }

                            if (!isnotmissing) {

                                IropModifySearchBO.FaresMainBO placeholderFare = new IropModifySearchBO.FaresMainBO();
                                FSDesignatorBO placeholderDesignator = new FSDesignatorBO();
                                placeholderDesignator.setDeparture(misssingdate + "T00:00:00");

                                placeholderFare.setDesignatorobj(placeholderDesignator);

                                IropModifySearchBO.FareInnerBO placeholderFareInner = new IropModifySearchBO.FareInnerBO();
                                placeholderFareInner.setDate(misssingdate + "T00:00:00");

                                placeholderFare.setFareInnerBO(placeholderFareInner);

                                faresarray.add(2, placeholderFare);

                            }
                        }
                    }

                    // With one day left, each selected day that differs from it gets a placeholder
                    // at that day's index.
                    if (faresarray.size() == 1) {

                        List<IropModifySearchBO.FaresMainBO> finalFaresArray = new ArrayList<>();
                        for (IropModifySearchBO.FaresMainBO dataModel : faresarray) {
                            finalFaresArray.add(dataModel);
                        }

                        for (int i = 0; i < selecteddateoffset.size(); i++) {
                            String dateSelectedObj = selecteddateoffset.get(i);

                            for (IropModifySearchBO.FaresMainBO dataModel : finalFaresArray) {
                                String date1 = (dataModel.getDesignatorobj().getDeparture().split("T")[0]);

                                if (!dateSelectedObj.equalsIgnoreCase(date1)) {

                                    IropModifySearchBO.FaresMainBO placeholderFare = new IropModifySearchBO.FaresMainBO();
                                    FSDesignatorBO placeholderDesignator = new FSDesignatorBO();
                                    placeholderDesignator.setDeparture(dateSelectedObj + "T00:00:00");

                                    placeholderFare.setDesignatorobj(placeholderDesignator);

                                    IropModifySearchBO.FareInnerBO placeholderFareInner = new IropModifySearchBO.FareInnerBO();
                                    placeholderFareInner.setDate(dateSelectedObj + "T00:00:00");

                                    placeholderFare.setFareInnerBO(placeholderFareInner);

                                    faresarray.add(i, placeholderFare);

                                }
                            }
                        }
                    }

                }

                HashSet<IropModifySearchBO.FaresMainBO> map1 = new HashSet<>();
                map1.addAll(faresarray);
                faresarray.clear();
                faresarray.addAll(map1);
            }

            // A final de-duplication and sort by day part prepares the list for the pick of three
            // neighbours.
            HashSet<IropModifySearchBO.FaresMainBO> map22 = new HashSet<>();
            map22.addAll(faresarray);
            faresarray.clear();
            faresarray.addAll(map22);

            Collections.sort(faresarray, new Comparator<IropModifySearchBO.FaresMainBO>() {
                @Override
                public int compare(IropModifySearchBO.FaresMainBO fareObj, IropModifySearchBO.FaresMainBO t1Obj) {
                    return fareObj.getDesignatorobj().getDeparture().split("T")[0].compareTo(t1Obj.getDesignatorobj().getDeparture().split("T")[0]);
                }
            });

            List<IropModifySearchBO.FaresMainBO> dateselectionarray = new ArrayList<>();

            // pick three consecutive fares around the requested date
            for (int i = 0; i < faresarray.size(); i++) {

                String date1 = (faresarray.get(i).getDesignatorobj().getDeparture().split("T")[0]);

                // Only the first fare whose day equals date's day is used. At the last index it
                // takes the two before it, at index 0 the two after it, and otherwise one
                // neighbour on each side, using i+2 when the next entry has the same day. Days
                // D-2, D-1, D, D+1 with date D (i=2) give D-1, D, D+1. Fewer than three entries
                // make an index fail, and no match leaves journysavl empty.
                if (date1.equalsIgnoreCase(date.split("T")[0])) {

                    if (i == (faresarray.size() - 1)) {

                        dateselectionarray.add(faresarray.get(i - 2));
                        dateselectionarray.add(faresarray.get(i - 1));
                        dateselectionarray.add(faresarray.get(i));

                    } else if (i == 0) {
                        dateselectionarray.add(faresarray.get(i));
                        dateselectionarray.add(faresarray.get(i + 1));
                        dateselectionarray.add(faresarray.get(i + 2));

                    } else {

                        String date12 = (faresarray.get(i).getDesignatorobj().getDeparture().split("T")[0]);
                        String date3 = "";
                        if (faresarray.get((i + 1)) != null) {
                            date3 = (faresarray.get((i + 1)).getDesignatorobj().getDeparture().split("T")[0]);
                        }

                        dateselectionarray.add(faresarray.get(i - 1));
                        dateselectionarray.add(faresarray.get(i));

                        if (!date12.equalsIgnoreCase(date3)) {
                            dateselectionarray.add(faresarray.get(i + 1));
                        } else {
                            dateselectionarray.add(faresarray.get(i + 2));
                        }
                    }

                    break;
                }

            }

            for (IropModifySearchBO.FaresMainBO dataModel : dateselectionarray) {
                journysavl.add(dataModel);
            }
            // The three picked days become the available journeys shown in the date strip.
            SingeltonClass.Instance().setJournysAvblArray(journysavl);

            List<IropFlightFareDataModel> totalflightsresults = SingeltonClass.Instance().getTotalFlightSearchResults();

            List<IropFlightFareDataModel> selectedflightsresults = new ArrayList<>();

            if (totalflightsresults != null && totalflightsresults.size() > 0) {

                // A stored flight result is picked when its departure day equals one of the three
                // chosen days and its "origin|destination" equals routekey, ignoring case. Each
                // result is added at most once, at its first matching day.
                for (int i = 0; i < totalflightsresults.size(); i++) {
                    boolean checksame = false;
                    for (int j = 0; j < journysavl.size(); j++) {

                        if (journysavl.get(j) != null) {
                            String date1 = totalflightsresults.get(i).getOriginfulldate().split("T")[0];
                            String date2 = (journysavl.get(j).getDesignatorobj().getDeparture().split("T")[0]);
                            if (date1.equalsIgnoreCase(date2)) {

                                String airportskey = totalflightsresults.get(i).getOrigin() + "|" + totalflightsresults.get(i).getDestination();

                                if (routekey.equalsIgnoreCase(airportskey)) {
                                    checksame = true;
                                }
                            }
                        }
                        if (checksame) {
                            selectedflightsresults.add(totalflightsresults.get(i));
                            break;
                        }
                    }
                }
            }

            // Duplicates are removed by IropFlightFareDataModel's own equality, then the results
            // are sorted by full departure string.
            HashSet<IropFlightFareDataModel> map = new HashSet<>();
            map.addAll(selectedflightsresults);
            selectedflightsresults.clear();
            selectedflightsresults.addAll(map);

            Collections.sort(selectedflightsresults, new Comparator<IropFlightFareDataModel>() {
                @Override
                public int compare(IropFlightFareDataModel fareinnervalue, IropFlightFareDataModel t1) {
                    return (fareinnervalue.getOriginfulldate().compareTo(t1.getOriginfulldate()));
                }
            });

            // The previous selection is replaced only when something matched. An empty match
            // leaves it in place.
            if (selectedflightsresults.size() > 0) {
                SingeltonClass.Instance().resetSelectedflightResultsrop();

                SingeltonClass.Instance().setSelectedFlightSearchResultsIrop(selectedflightsresults);
            }


        } catch (Exception e) {
        }
        return journysavl;
    }
}
