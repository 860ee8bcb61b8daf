package com.gardania.jazeeraairways.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.FSDesignatorBO;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FSFaresDetail;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.Models.IropFlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropModifySearchBO;
import com.gardania.jazeeraairways.Models.ModifyFlightLowFareBO;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponseParser {

    /**
     * Parses a modify-flight availability response into a FlightsParseData and refreshes the
     * shared journey and fare lists held by SingeltonClass. The four "NeedToload"/onlyDateChange
     * flags pick an incremental date load, which merges into the stored lists; with all four false
     * the stored lists are replaced. isOnlyFilter skips the response entirely. Parse failures are
     * caught and printed, so a bad response yields a partially filled result rather than an
     * exception.
     */
    public FlightsParseData parseModifyFlightDataIrop(Context mContext, String response, boolean isSecondJourney, boolean isFirstDateNeedToload, boolean onlyDateChange, boolean isFirstJourneyNeedToload, boolean isSecondJourneyNeedToload, boolean isOnlyFilter, String journeyType, String selectDate, String firstdate, String secondDate, String type, String journeyKey, String firstFlightDate, String secondFlightDate) {
        List<IropFlightFareDataModel> fareDataModelArrayList = new ArrayList<>();
        FlightsParseData flightsParseData = new FlightsParseData();
        List<ModifyFlightLowFareBO> lowFareBOArrayList = new ArrayList<>();
        // The three dates are kept in the order selected, first, second. Some branches below clear
        // and rebuild this list as selected, next, previous.
        List<String> selecteddates = new ArrayList<>();
        selecteddates.add(selectDate);
        selecteddates.add(firstdate);
        selecteddates.add(secondDate);
        List<IropModifySearchBO.JourneysBO> masterTripsArray = new ArrayList<IropModifySearchBO.JourneysBO>();
        JSONArray tripsArray = new JSONArray();
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(mContext);
        // Starts from the stored trips for the requested journey. It is replaced only when the
        // response itself carries trips.
        List<IropModifySearchBO.JourneysBO> trips = isSecondJourney ? SingeltonClass.Instance().getModifyFlightSecndJrnyAllTrips() : SingeltonClass.Instance().getModifyFlightFirstJrnyAllTrips();

        // Filter-only mode re-filters the stored journeys around one date and never reads the
        // response. The date used is firstdate for a first-date or first-journey load, secondDate
        // for a date change or second-journey load, and selectDate otherwise.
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
        // Only the two modify-flight types are deserialised here. For any other type
        // modifySearchBO stays null and the whole response block below is skipped.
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
                            // Drops trips whose first journey has the same origin and destination
                            // city names as a trip already kept. Names come from the local
                            // database, so two codes mapping to the same city count as the same
                            // route. The first trip is always kept.
                            for (int i = 0; i < trips.size(); i++) {
                                if (i != 0) {
                                    boolean isSame = false;
                                    // isSame is overwritten on every pass, so only the comparison
                                    // with the last kept trip decides whether this trip is added.
                                    for (int inner = 0; inner < masterTripsArray.size(); inner++) {
                                        // Assumes each trip has at least one available journey. An
                                        // empty list throws, the exception is caught below, and
                                        // the merge stops part way.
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

                            // Repeats the same de-duplication on the raw JSON trips so that
                            // tripsArray stays index-aligned with masterTripsArray. The fare loop
                            // below reads both lists by the same position.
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
                                        // This call has no effect on the result, but it throws if
                                        // the first journey has no "stops" field, which abandons
                                        // the rest of the merge.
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
                        // responseobj.get throws when "faresAvailable" is absent. The inner catch
                        // then leaves totalFaresAvaliableObj null.
                        if (responseobj.get("faresAvailable") != null && responseobj.has("faresAvailable") && responseobj.getJSONObject("faresAvailable") != null) {
                            totalFaresAvaliableObj = data.getTotalFaresAvaliableObj();
                            JSONObject faresAvailableObj = new JSONObject(response).getJSONObject("response").getJSONObject("faresAvailable");
                            Utils.e("TAG", "parseModifyFlightData:fareAvailabilityKey1--> " + faresAvailableObj.toString());
                            // Only the last key of "faresAvailable" is kept. JSONObject key order
                            // is not guaranteed, so with several entries the chosen fare is not
                            // fixed. With no keys, jkey stays "" and the lookup below throws.
                            Iterator<String> keys = faresAvailableObj.keys();
                            String jkey = "";
                            while (keys.hasNext()) {
                                jkey = keys.next();
                                Utils.e("TAG", "parseModifyFlightData:jkey " + jkey);
                            }

                            JSONObject totalFaresAvailableobj = faresAvailableObj.getJSONObject(jkey);
                            Gson fareAvailabilityGson = new Gson();
                            // The chosen fare entry replaces whatever Gson mapped into the data
                            // object.
                            IropModifySearchBO.TotalFaresAvaliable total = fareAvailabilityGson.fromJson(totalFaresAvailableobj.toString(), IropModifySearchBO.TotalFaresAvaliable.class);
                            data.setTotalFaresAvaliableObj(total);
                            Utils.e("TAG", "parseModifyFlightData:fareAvailabilityKey1--> " + totalFaresAvailableobj.toString());
                            totalFaresAvaliableObj = data.getTotalFaresAvaliableObj();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Uses the de-duplicated trips when the merge ran, otherwise the raw list from
                    // the response.
                    if (isTripsMerged) {
                        trips = masterTripsArray;
                    } else {
                        trips = data.getTripsBOList();
                    }

                    IropModifySearchBO.TotalFaresAvaliable currenttotalFaresAvaliableObj;
                    // The stored fare set is seeded only when it is empty.
                    // currenttotalFaresAvaliableObj is read before the overwrite, so
                    // Utils.modifyTotalfaresArray keeps the earlier value and
                    // modifyTotalfaresArray2 gets the new one.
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
                    // Full load: the stored journey lists are replaced rather than appended to.
                    if (!isFirstDateNeedToload && !onlyDateChange && !isFirstJourneyNeedToload && !isSecondJourneyNeedToload) {
                        if (!isSecondJourney && !Utils.journeyType.equalsIgnoreCase("Return")) {
                            if (trips != null && trips.size() > 0) {
                                int journeyPosition = 0;
                                // With two or more trips, the trip whose "origin|destination"
                                // differs from journeyKey is taken as the second one. Example: key
                                // "A|B" against trips "C|D","A|B" gives position 1.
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
                            // Appends in place to the stored list. Duplicates from repeated loads
                            // are not removed here.
                            tmaterlist.addAll(jrnylist);
                            SingeltonClass.Instance().setTotalJournysAvblArray(tmaterlist);
                        }
                    } else {
                        // Incremental load: this response's journeys are merged into the stored
                        // list, and the result is kept sorted by departure.
                        if (trips != null && trips.size() > 0) {
                            List<IropModifySearchBO.FaresMainBO> fsJourneys_firstJrnyList = null;
                            if (!Utils.journeyType.equalsIgnoreCase("Return") && !isFirstJourneyNeedToload && !isSecondJourneyNeedToload) {
                                boolean isSameJourney;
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
                                    // The placeholder's fare is deliberately left null, and the
                                    // FareInnerBO built above is not used. Later amount loops skip
                                    // entries with a null fare.
                                    mainbo.setFareInnerBO(null);
                                    finallist.add(0, mainbo);
                                    List<IropModifySearchBO.FaresMainBO> jrnylist = SingeltonClass.Instance().getTotalJournysAvblArray();
                                    jrnylist.addAll(finallist);
                                    // Sorting compares departure strings as text. This works
                                    // because every entry uses the same ISO "yyyy-MM-ddTHH:mm:ss"
                                    // form, e.g. "2024-01-02T00:00:00" sorts before
                                    // "2024-01-03T…".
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

                    // Without the merge, trip counts come from the raw JSON. With it, they come
                    // from the de-duplicated array.
                    if (!isTripsMerged) {
                        tripsArray = responseobj.getJSONArray("trips");
                    }
                    // Only on a full load does a wrong trip count stop parsing. Round trip accepts
                    // 1 or 2 trips, and multi-trip accepts any number. One-way accepts exactly 1;
                    // zero trips falls through.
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
                    // Picks which leg's journeys to price. tripsArray and trips are read at the
                    // same index, which relies on the two being de-duplicated identically above.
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

                    if (departureTripobj != null) {
                        JSONArray tripsObj = departureTripobj.getJSONArray("journeysAvailable");
                        List<IropModifySearchBO.TotalFaresAvaliable> masterdateArray = new ArrayList<>();
                        List<Float> costList = new ArrayList<Float>();
                        String amount = "";
                        String fareAvailabilityKeyForBooking = "";
                        String journyKey = "";
                        // tripsObj is read by the index of fsJourneysList. If the JSON holds fewer
                        // journeys than the model list, an exception is thrown and caught at the
                        // outer level.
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
                            // Every fare key is recorded in availabilityArrayList, up to the first
                            // accepted one. Only the key matching the response-level fare is
                            // checked against the cabin class.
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

                                // Throws if totalFaresAvaliableObj is null, i.e. when
                                // "faresAvailable" could not be read.
                                if (!totalFaresAvaliableObj.getFareAvailabilityKey().trim().equalsIgnoreCase(fareAvilibilityKey.trim())) {
                                    continue;
                                }
                                String productclass;
                                // Class filter: "BU" accepts only BU fares, "PE" accepts PE or BU,
                                // and anything else accepts the fare. With more than two trips no
                                // class filter applies.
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
                            // masterdateArray and costList are declared outside the journey loop,
                            // so they keep growing across journeys. The amount is therefore the
                            // minimum ADT/CHD fare over this and all earlier journeys, and the
                            // booking key is always the first fare collected.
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
                                // Example: collected fares 45.0 and 30.5 give amount "30.5", the
                                // Float rendered via String.valueOf.
                                amount = String.valueOf(costList.get(0));
                                fareAvailabilityKeyForBooking = masterdateArray.get(0).getFareAvailabilityKey();
                            }
                            // A journey with no fares or no fare model gets a null amount, which
                            // marks it as not bookable.
                            if (journeyFaresTempBO.length() == 0 || fareInnerBO == null) {
                                amount = null;
                            }
                            ModifyFlightLowFareBO modifyFlightLowFareBO = new ModifyFlightLowFareBO();
                            modifyFlightLowFareBO.setDate(departDate);
                            modifyFlightLowFareBO.setAmount(amount);
                            lowFareBOArrayList.add(modifyFlightLowFareBO);
                            // Throws when fareInnerBO is null. The outer catch then stops
                            // processing all remaining journeys.
                            fareInnerBO.setDate(departDate);
                            fareInnerBO.setAmount(amount);
                            fareInnerBO.setFareAvailabilityKey(fareAvailabilityKeyForBooking);

                            try {
                                String sourceDate = journeyDesignatorTempBO.getString("departure");
                                // Splits "yyyy-MM-ddTHH:mm:ss" into the day before "T" and the
                                // time after the last "T".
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
                                flightsParseData.setTotalJrnysArray(trips.get(0).getJrnyAvlblLis());
                            }

                            // The first call stores the list itself. On later calls the stored
                            // list is extended first and then replaced by this call's results, so
                            // only the newest page is kept.
                            if (SingeltonClass.Instance().getReBookFisrtsJrnyArray() == null) {
                                SingeltonClass.Instance().setReBookFisrtsJrnyArray(fareDataModelArrayList);
                            } else {
                                SingeltonClass.Instance().getReBookFisrtsJrnyArray().addAll(fareDataModelArrayList);
                                SingeltonClass.Instance().setReBookFisrtsJrnyArray(fareDataModelArrayList);
                            }
                            // The totals are reset and then set to this page. The sorted addAll
                            // below sorts the same list object that was just stored, so every
                            // entry appears twice in it.
                            SingeltonClass.Instance().resetTotalflightResults();
                            flightsParseData.setFareDataModelArrayListIrop(fareDataModelArrayList);
                            SingeltonClass.Instance().setTotalFlightSearchResults(fareDataModelArrayList);
                            List<IropFlightFareDataModel> totalflightResult = SingeltonClass.Instance().getTotalFlightSearchResults();
                            if (totalflightResult != null) {
                                totalflightResult.addAll(fareDataModelArrayList);
                                Collections.sort(totalflightResult, (fareDataModel, fareDataModel2) -> fareDataModel.getOriginfulldate().compareTo(fareDataModel2.getOriginfulldate()));
                                SingeltonClass.Instance().resetSelectedflightResultsrop();
                                SingeltonClass.Instance().setSelectedFlightSearchResultsIrop(fareDataModelArrayList);
                                SingeltonClass.Instance().setTotalFlightSearchResults(fareDataModelArrayList);
                            }
                        } else {
                            // Incremental load: new results are appended to the stored list and
                            // sorted by the date part only. Entries with no date compare as equal
                            // and keep their relative order.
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
                        // No leg was priced, so for incremental loads a blank result carrying only
                        // the requested date is added. This keeps the date list continuous.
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
        if ("OneWay".equalsIgnoreCase(journeyType)) {
            // modifyFlightBOData is null when the type is not a modify-flight type or the response
            // did not parse. This line then throws a NullPointerException.
            if (!isTripsMerged)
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

        // Full loads copy each journey's fare amount onto the journey before filtering. The ≥3, 2
        // and 1 branches differ only in the date window: one or two journeys rebuild the window as
        // the selected date plus the next and previous days.
        if (fsJourneysList != null && fsJourneysList.size() >= 3 && !isFirstDateNeedToload && !onlyDateChange && !isFirstJourneyNeedToload && !isSecondJourneyNeedToload) {

            flightsParseData.setTripsAvilable(true);
            for (int i = 0; i < fsJourneysList.size(); i++) {
                // Unlike the incremental branches, these loops do not skip a null fareInnerBO and
                // will throw on a placeholder entry.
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
            if ("FlightSummary".equalsIgnoreCase(type)) {
                trips = SingeltonClass.Instance().getModifyFlightFirstJrnyAllTrips();
            }
        }

        if (isFirstDateNeedToload || isFirstJourneyNeedToload) {
            List<IropModifySearchBO.FaresMainBO> allJurnyDates = SingeltonClass.Instance().getTotalJournysAvblArray();
            boolean isDayAvlbl = false;
            // Departure is compared by its date part only, e.g. "2024-01-02T10:30:00" matches
            // firstdate "2024-01-02".
            for (int i = 0; i < allJurnyDates.size(); i++) {
                String jourNeyDate = "";

                jourNeyDate = allJurnyDates.get(i).getDesignatorobj().getDeparture().split("T")[0];
                if (firstdate.equalsIgnoreCase(jourNeyDate)) {
                    isDayAvlbl = true;
                    break;
                }
            }
            // A missing requested date gets an entry whose fare has a date but no amount, so the
            // date still appears in the strip.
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
            flightsParseData.setTripsAvilable(true);

            if (!"FlightSummary".equalsIgnoreCase(type)) {
                SingeltonClass.Instance().setModifyFlightTripsArray(trips);
            }
            if (!isSecondJourney && !Utils.journeyType.equalsIgnoreCase("Return")) {
                SingeltonClass.Instance().setModifyFlightTripsArray(trips);

                List<IropModifySearchBO.FaresMainBO> allJurnyDates = SingeltonClass.Instance().getTotalJournysAvblArray();
                // The filter is re-applied here only when exactly three dates are stored. With any
                // other count the data is returned as is.
                if (allJurnyDates == null || allJurnyDates.size() <= 0 || allJurnyDates.size() != 3) {
                    flightsParseData.setTripsAvilable(true);
                    return flightsParseData;
                }
                flightsParseData.setTripsAvilable(true);
                for (int i = 0; i < fsJourneysList.size(); i++) {
                    if (fsJourneysList.get(i).fareInnerBO == null) continue;

                    fsJourneysList.get(i).setAmount(fsJourneysList.get(i).fareInnerBO.getAmount());
                }
                // fsJourneysList may still be null here if no leg was priced, which would throw.
                // The window is filtered around secondDate.
                modifyFlightselectedDatesFilter(fsJourneysList, secondDate, selecteddates, isFirstDateNeedToload, journeyKey);

            } else {
                if (trips != null && trips.size() > 1) {
                    List<IropModifySearchBO.FaresMainBO> fsJourneys_secondJrnyList = trips.get(1).getJrnyAvlblLis();

                    SingeltonClass.Instance().setModifyFlightSecndJrnyAllTrips(trips);
                    for (int i = 0; i < fsJourneys_secondJrnyList.size(); i++) {
                        if (fsJourneys_secondJrnyList.get(i).fareInnerBO == null) continue;
                        fsJourneys_secondJrnyList.get(i).setAmount(fsJourneys_secondJrnyList.get(i).fareInnerBO.getAmount());
                    }
                    modifyFlightselectedDatesFilter(fsJourneys_secondJrnyList, selectDate, selecteddates, isFirstDateNeedToload, journeyKey);

                } else {
                    // With fewer than two trips the only trip is used. A null or empty trips list
                    // throws here.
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
}
