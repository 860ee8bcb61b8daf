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

/**
 * Stateless parser with one shared instance, created on the first call to Instance(). All search
 * state it reads and writes lives in SingeltonClass, not here.
 */
public class ResponseParser {
    private static final String TAG = "ResponseParser";
    private static ResponseParser instance;

    private ResponseParser() {
    }

    public static ResponseParser Instance() {
        if (instance == null) {
            instance = new ResponseParser();
        }

        return instance;
    }

    /**
     * Builds the list of flight cards and fare data for one search result. The four neighbour-day
     * flags pick the mode: all false means a fresh search for clickeddate. The first pair moves
     * the first journey a day forward or back, and the second pair does the same for the second
     * journey. The method reads and overwrites the trip and fare lists held in SingeltonClass, so
     * the order of calls matters. Any exception is caught, and whatever was set on the result up
     * to that point is returned.
     */
    public FlightsParseData parseFlightResultsData(final Context mContext, final FlightSearchResultsBO response, final boolean isSecondJourneyGonnaBook,
                                                   final boolean isNextDateJrnyAvlble, final boolean isPreviousDateJrnyAvlble, final boolean isNextSecDateScheduleStringAvlble,
                                                   final boolean isPreviousSecDateScheduleStringAvlble,
                                                   final boolean isStoredTripsAvlbl, final String tripType, final String clickeddate, final String nextDate,
                                                   final String previousDate, final String previousScreen, final String sectors) {

        Utils.e(TAG, "parseFlightResultsData:called:with: tripType = [" + tripType + "], clickeddate = [" + clickeddate + "], nextDate = [" + nextDate + "], previousDate = [" + previousDate + "], previousScreen = [" + previousScreen + "], sectors = [" + sectors + "]");
        MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(mContext);
        // same route through the other Istanbul airport
        String reverseSector = "";
        // reverseSector stays empty for every other route, so matching against it only succeeds
        // for an empty availability key.
        if (sectors.equals("KWI|SAW")) {
            reverseSector = "KWI|IST";
        } else if (sectors.equals("SAW|KWI")) {
            reverseSector = "IST|KWI";
        } else if (sectors.equals("KWI|IST")) {
            reverseSector = "KWI|SAW";
        } else if (sectors.equals("IST|KWI") || sectors.equals("IST|KWI")) {
            reverseSector = "SAW|KWI";
        }

        // Offsets 1 and -1 from clickeddate. These are the neighbour days passed to
        // selectedDatesFilter and used for placeholder trips.
        String nextdate = Utils.removeOneday(clickeddate, 1);
        String prevdate = Utils.removeOneday(clickeddate, -1);

        List<FSFareValue> tempfareList = new ArrayList<>();
        List<Float> faresListArray = new ArrayList<>();
        List<FSFareValue> fareAvailabilityModellist = new ArrayList<>();
        List<FlightFareDataModel> flightSearchResultsList = new ArrayList<>();
        List<FSTripsBO> tripsArraynew = new ArrayList<>();
        List<FSValue> okJourneyValuesList = new ArrayList<>();
        FlightsParseData flightsParseData = new FlightsParseData();
        FSJrnysBO jrnysBO = new FSJrnysBO();
        List<FSJrnysBO> jrnysBOList = new ArrayList<>();
        String journeyName = "";
        try {
            List<FSTripsBO> tripsArray;
            if (isSecondJourneyGonnaBook) {
                tripsArray = SingeltonClass.Instance().getAllSecndJrnyTripsArray();
            } else {
                tripsArray = SingeltonClass.Instance().getAllTripsArray();
            }

            // With stored trips, the response is not parsed at all. Fares and trips come from
            // SingeltonClass, filtered to the clicked day and its neighbours.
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
                            for (FSJrnysBO abc : jrnysBOList) {

                                fsTripsBOList = abc.getTripsBOList();

                                for (int te = 0; te < fsTripsBOList.size(); te++) {
                                    // Keeps only the day part of an ISO timestamp, so
                                    // "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd". Fares are
                                    // matched on this exact text later.
                                    String date = fsTripsBOList.get(te).getDate().split("T")[0];

                                    for (FSFareValue obsObject : fareValueList) {
                                        FSFareValue obsObject2 = new FSFareValue();
                                        DateKey dateKey = new DateKey(date, obsObject.getKey());
                                        dateKeyList.add(dateKey);
                                        obsObject2.setKey(obsObject.getKey());
                                        obsObject2.setFsTotaFareValuesBO(obsObject.getFsTotaFareValuesBO());
                                        obsObject2.setDate(date);
                                        tempfareList.add(obsObject2);
                                    }
                                }
                            }
                            flightsParseData.setFareAvaliable(tempfareList);
                            // The stored booking fare list is seeded only once. Later responses
                            // merge into it and do not replace it.
                            if (SingeltonClass.Instance().getBookingFaresTotalfaresList() == null) {
                                SingeltonClass.Instance().setBookingFaresTotalfaresList(tempfareList);
                            }
                            List<FSFareValue> totalfaresArray = SingeltonClass.Instance().getBookingFaresTotalfaresList();

                            // The list of known date/key pairs is recorded only by the first
                            // response. Every later response is compared against that first set.
                            if (SingeltonClass.Instance().getFareDates() == null || SingeltonClass.Instance().getFareDates().size() == 0) {
                                SingeltonClass.Instance().setFareDates(dateKeyList);
                                totalfaresArray.addAll(tempfareList);
                            } else {
                                for (DateKey datek : dateKeyList) {
                                    if (SingeltonClass.Instance().getFareDates().contains(datek)) {
                                        // known date: a stored fare with a lower total takes the new fare values
                                        for (FSFareValue fafrre : tempfareList) {
                                            DateKey kk = new DateKey(fafrre.getDate(), fafrre.getKey());
                                            if (kk.equals(datek)) {
                                                for (FSFareValue totalfaze : totalfaresArray) {
                                                    if (fafrre.getDate().equals(totalfaze.getDate())) {
                                                        if (fafrre.getKey().equals(totalfaze.getKey())) {
                                                            // A fare total that fails to parse leaves the stored
                                                            // entry unchanged.
                                                            try {
                                                                float afrfs = Float.parseFloat(fafrre.getFsTotaFareValuesBO().getFsTotals().getFareTotal());
                                                                float afdafs = Float.parseFloat(totalfaze.getFsTotaFareValuesBO().getFsTotals().getFareTotal());

                                                                if (afdafs < afrfs) {
                                                                    totalfaze.setFsTotaFareValuesBO(fafrre.getFsTotaFareValuesBO());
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
                                        // A date/key pair not seen before is appended, so the
                                        // stored list grows across neighbour-day searches.
                                        for (FSFareValue fafrre : tempfareList) {
                                            DateKey kk = new DateKey(fafrre.getDate(), fafrre.getKey());
                                            if (kk.equals(datek)) {
                                                totalfaresArray.add(fafrre);
                                            }
                                        }
                                    }
                                }
                            }

                            flightsParseData.setFareAvaliable(tempfareList);
                            SingeltonClass.Instance().setBookingFaresTotalfaresList(totalfaresArray);
                            Utils.totalfaresArray = totalfaresArray;
                            flightsParseData.setTotalfaresList(Utils.totalfaresArray);
                            // RoundTrip keeps adding to the running total fares list. OneWay and
                            // MultiTrip clear it first, so only this search's fares remain. For
                            // any other tripType the list is not touched, and tempfareList keeps
                            // this response's fares.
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
                if (jrnysBOList != null && jrnysBOList.size() > 0) {

                    if ("RoundTrip".equalsIgnoreCase(tripType) || "MultiTrip".equalsIgnoreCase(tripType)) {

                        // Two journeys in the result means index 0 is the first leg and index 1 is
                        // the leg booked when isSecondJourneyGonnaBook is set.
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
                            if (jrnysBO.getTotalFaresObj() != null) {
                                // journeyName is "origin city|destination city", taken from the
                                // first value of the first trip. Empty nested lists throw here,
                                // and the outer catch then returns the partial result.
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

                            // With more than one journey, index 1 is used only to build
                            // journeyName. The journey actually selected below is always index 0.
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

                        // A OneWay search is handled only when exactly one journey comes back. Any
                        // other count marks trips unavailable and clears the trip list.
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
                            flightsParseData.setTripsAvilable(false);
                            tripsArray = new ArrayList<>();
                        }
                    }

                }

                // In a fresh search the displayed trips are the selected journey's trips. In a
                // neighbour-day search the journey is chosen again below by which leg is moving.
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

            List<FSJrnyAvlbl> sectorJourneysList = new ArrayList<>();
            List<FSJrnyAvlbl> fsJrnyAvlblList = new ArrayList<>();
            String date = clickeddate;
            if (tripsArray != null && tripsArray.size() > 0) {

                for (int i = 0; i < tripsArray.size(); i++) {
                    fsJrnyAvlblList = tripsArray.get(i).getJrnyAvlblLis();

                    if (fsJrnyAvlblList != null && fsJrnyAvlblList.size() > 0) {
                        // Only trips whose first availability key is the searched sector, or its
                        // other Istanbul airport twin, contribute journeys.
                        if (sectors.equalsIgnoreCase(fsJrnyAvlblList.get(0).getKey()) ||
                                reverseSector.equalsIgnoreCase(fsJrnyAvlblList.get(0).getKey())) {
                            if (fsJrnyAvlblList != null) {
                                sectorJourneysList.addAll(fsJrnyAvlblList);
                            }
                        }
                    } else {
                        tripsArray = new ArrayList<>();
                    }
                }

                List<FSValue> fsValuesListA = new ArrayList<>();
                for (int k = 0; k < sectorJourneysList.size(); k++) {
                    fsValuesListA.addAll(sectorJourneysList.get(k).getValuesArray());
                }

                // lowest adult/child fare of each journey, skipping a zero fare
                for (int i = 0; i < fsValuesListA.size(); i++) {

                    List<FSFares> faaresList = fsValuesListA.get(i).getFaresList();
                    fareAvailabilityModellist.clear();
                    for (int f = 0; f < faaresList.size(); f++) {
                        String fareKey = faaresList.get(f).getFareAvailabilityKey();
                        for (int j = 0; j < tempfareList.size(); j++) {
                            // A fare belongs to a journey only when both its key and its day match
                            // the journey's departure day. The same key on another day is a
                            // different fare.
                            if (tempfareList.get(j) != null && tempfareList.get(j).getKey().equalsIgnoreCase(fareKey) && ((fsValuesListA.get(i).getDesignatorobj().getDeparture().split("T")[0]).equalsIgnoreCase(tempfareList.get(j).getDate()))) {
                                fareAvailabilityModellist.add(tempfareList.get(j));
                            }
                        }
                    }

                    if (fareAvailabilityModellist.size() > 0) {
                        faresListArray.clear();
                        for (int temp = 0; temp < fareAvailabilityModellist.size(); temp++) {
                            List<FStotalFare> fsTotaFaresArray = fareAvailabilityModellist.get(temp).getFsTotaFareValuesBO().getFaresArray();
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

                    if (faresListArray.size() > 0) {
                        // Sorted ascending, so the cheapest adult or child fare wins. A leading
                        // 0.0 is skipped when another value exists. For example, [0.0, 25.5, 40.0]
                        // gives 25.5.
                        Collections.sort(faresListArray);
                        String amount;
                        if (faresListArray.get(0) == 0.0 && faresListArray.size() > 1) {
                            amount = String.valueOf(faresListArray.get(1));
                        } else {
                            amount = String.valueOf(faresListArray.get(0));
                        }
                        fsValuesListA.get(i).amount = Float.parseFloat(amount);
                    }
                }

                // The date strip needs three days. Three or more trips are used as they are, and
                // fewer are padded with placeholder trips that have a null availability list.
                // Padding happens only in a fresh search.
                if (tripsArray.size() >= 3 && (!isNextDateJrnyAvlble) && (!isPreviousDateJrnyAvlble) && (!isNextSecDateScheduleStringAvlble) && (!isPreviousSecDateScheduleStringAvlble)) {
                    tripsArraynew = tripsArray;
                } else if (tripsArray.size() == 2 && (!isNextDateJrnyAvlble) && (!isPreviousDateJrnyAvlble) && (!isNextSecDateScheduleStringAvlble) && (!isPreviousSecDateScheduleStringAvlble)) {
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

                        // isNextAvail is true only when the clicked day is after today. If the
                        // parse fails, it stays false.
                        int comaparecured = calendar.compareTo(calendar1);
                        if (comaparecured > 0) {
                            isNextAvail = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Window: the clicked day, the next day, and then either the previous day
                    // (when that is not before today) or the day after next. This keeps the strip
                    // from showing past days.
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

                    // The comparator expects "yyyy-MM-dd". An unparseable entry throws
                    // IllegalArgumentException, which the outer catch turns into a partial result.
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
                    // This assumes the two trips line up with the first two sorted window days.
                    // The first position that differs gives the missing day, and if none differs
                    // the third day is used.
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
                    tripsArray.add(trips);
                } else if (tripsArray.size() == 1 && (!isNextDateJrnyAvlble) && (!isPreviousDateJrnyAvlble) && (!isNextSecDateScheduleStringAvlble) && (!isPreviousSecDateScheduleStringAvlble)) {

                    String token = "";
                    // Coming back from FlightSummary, the stored trips are reused through the date
                    // filter instead of being padded.
                    if ("FlightSummary".equalsIgnoreCase(previousScreen)) {
                        tripsArray = SingeltonClass.Instance().getAllTripsArray();
                        tripsArraynew = selectedDatesFilter(tripsArray, clickeddate, nextdate, prevdate, 4);

                    } else {
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        String today = s.format(c.getTime());
                        token = today.split("\\s+")[0];

                        boolean isNextAvail = false;
                        try {
                            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                            Date date1 = myFormat.parse(token);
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
                            // Placeholders are added only when journeyName equals the sector text.
                            // Every window day other than the single trip's departure day gets
                            // one.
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
                    // No matching trips in a fresh search still produces three empty days: the
                    // previous day, the clicked day and the next day.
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

                // A neighbour-day request with no trips adds only the day being moved to, not a
                // whole window.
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

            // Next day, first journey: the new trips are added to the stored first-journey trips,
            // and the merged list is filtered to the window around date.
            if (isNextDateJrnyAvlble) {
                List<FSTripsBO> NextFlightSearchResults = new ArrayList<>();
                List<String> datesNext = new ArrayList<>();

                flightsParseData.setTripsAvilable(true);
                List<FSTripsBO> existsTrips;
                if (isStoredTripsAvlbl) {
                    existsTrips = SingeltonClass.Instance().getAllTripsArray();

                } else {
                    if (tripsArray != null && tripsArray.size() == 1) {
                        existsTrips = SingeltonClass.Instance().getAllTripsArray();
                        existsTrips.addAll(tripsArray);
                        SingeltonClass.Instance().setAllTripsArray(existsTrips);

                    } else {
                        List<String> dates = new ArrayList<>();
                        dates.add(date);
                        dates.add(nextdate);
                        dates.add(getpreviousDate(date));
                        // Duplicates are removed by day, keeping the first trip seen for each day.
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
                // When the dedupe step produced trips, only those are filtered, not the merged
                // stored list.
                if (NextFlightSearchResults.size() > 0) {
                    existsTrips = new ArrayList<>();
                    existsTrips.addAll(NextFlightSearchResults);
                }
                tripsArraynew = selectedDatesFilter(existsTrips, date, nextdate, prevdate, 5);

            } else if (isPreviousDateJrnyAvlble) {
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
                        // The stored trips and the new ones are combined, then deduplicated by day
                        // with the first kept.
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
                        // Plain string comparison orders the days correctly because the dates
                        // start with "yyyy-MM-dd".
                        Collections.sort(prevFlightSearchResults, (b1, b2) -> b1.getDate().compareTo(b2.getDate()));
                        SingeltonClass.Instance().setAllTripsArray(prevFlightSearchResults);

                    } else {
                        prevFlightSearchResults = SingeltonClass.Instance().getAllTripsArray();
                        prevFlightSearchResults.addAll(tripsArray);
                        SingeltonClass.Instance().setAllTripsArray(prevFlightSearchResults);
                        arrayList = prevFlightSearchResults;
                    }
                }
                if (prevFlightSearchResults != null && prevFlightSearchResults.size() > 0) {
                    arrayList = new ArrayList<>();
                    arrayList.addAll(prevFlightSearchResults);
                }
                tripsArraynew = selectedDatesFilter(arrayList, date, nextdate, prevdate, 6);
            } else if (isNextSecDateScheduleStringAvlble) {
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
                // From FlightSummary, tripsArraynew keeps only what earlier branches set. If
                // nothing was set, the method returns below without fare cards.
                if (!"FlightSummary".equalsIgnoreCase(previousScreen)) {
                    SingeltonClass.Instance().setTripsArray(tripsArray);
                    tripsArraynew = tripsArray;
                }
                if (tripsArray != null) {
                    Collections.sort(tripsArray, (b1, b2) -> b1.getDate().compareTo(b2.getDate()));
                }
                // The trip list is stored for the leg currently being booked, so later
                // neighbour-day requests merge into it.
                if (isSecondJourneyGonnaBook) {
                    SingeltonClass.Instance().setAllSecndJrnyTripsArray(tripsArray);
                } else {
                    SingeltonClass.Instance().setAllTripsArray(tripsArray);
                }
            }

            // When there is nothing to show, the result carries only the availability flags and
            // fares set so far.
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

            // Placeholder trips have a null availability list and add no journeys, so they appear
            // only as empty days.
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
                List<FSFares> execFares = okJourneyValuesList.get(i).getFaresList();
                FSDesignatorBO designatorObj = okJourneyValuesList.get(i).getDesignatorobj();

                String depDate = designatorObj.getDeparture();
                String[] depDatearray = depDate.split("T");
                // The time is the text after "T" and the day is the text before it. A value
                // without "T" gives the same string for both.
                String depTime = depDatearray[depDatearray.length - 1];
                String depDay = depDatearray[0];

                String arrDate = designatorObj.getArrival();
                String[] arrDatearray = arrDate.split("T");
                String arrTime = arrDatearray[arrDatearray.length - 1];
                String arrDay = arrDatearray[0];

                List journeyFareList = new ArrayList<FSFareValue>();
                List serviceChargeList = new ArrayList<>();

                for (int f = 0; f < execFares.size(); f++) {
                    String fareKey = execFares.get(f).getFareAvailabilityKey();
                    for (int j = 0; j < tempfareList.size(); j++) {
                        // The same key-and-departure-day match as in the sector pass above.
                        if (tempfareList.get(j) != null && tempfareList.get(j).getKey().equalsIgnoreCase(fareKey) && ((okJourneyValuesList.get(i).getDesignatorobj().getDeparture().split("T")[0]).equalsIgnoreCase(tempfareList.get(j).getDate()))) {
                            journeyFareList.add(tempfareList.get(j));
                            // Service charges come from the first passenger of the first fare that
                            // matches the journey.
                            if (serviceChargeList.isEmpty()) {
                                serviceChargeList = tempfareList.get(j).getFsTotaFareValuesBO().getFaresArray().get(0).getPassengerFaresList().get(0).serviceCharges;
                            }
                        }
                    }
                }
                // faresListArray is cleared only when this journey has matching fares. Otherwise
                // it keeps the previous journey's values, and that amount is used again.
                if (journeyFareList.size() > 0) {
                    faresListArray.clear();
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

                // This list is not sorted, so the first collected fare is used unless it is 0.0.
                // The result overwrites the amount set in the sector pass.
                if (faresListArray.size() > 0) {
                    String amount;
                    if (faresListArray.get(0) == 0.0 && faresListArray.size() > 1) {
                        amount = String.valueOf(faresListArray.get(1));
                    } else {
                        amount = String.valueOf(faresListArray.get(0));
                    }
                    okJourneyValuesList.get(i).amount = Float.parseFloat(amount);
                }

                // A journey whose model fails to build is skipped, and the remaining journeys are
                // still listed.
                try {
                    flightSearchResultsList.add(new FlightFareDataModel(designatorObj.getOrigin(), designatorObj.getDestination(), getTime(depTime), getTime(arrTime),
                            getDay(depDay), getDay(arrDay), stops, okJourneyValuesList.get(i).amount + "", "", depDate, arrDate, Utils.currency,
                            segmentsBOS, execFares, journeyKey, "", true, true, true, serviceChargeList));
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

    private String errorMsg;

}
