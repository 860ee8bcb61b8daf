package com.gardania.jazeeraairways.Activities;
import android.content.SharedPreferences;

import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FareTypeAllowanceResp;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.PassengerFares;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FareTypeActivity extends BaseActivity implements DialogUpgradeService.UpgradeSelectedListener {

    private List<FlightFareDataModel> selectedFlightList = new ArrayList<>();

    /**
     * This index is static, so every instance of this screen shares it, and it is never reset
     * here.
     */
    public static int selectedFareIndex = 0;
    private String fragmentType;
    private FlightFareDataModel selectedFlight;
    private String journeykey;

    @Override
    public void upgradePressed() {
        // Each upgrade moves the shared fare index one step forward before the journey is
        // processed again, and skipping leaves that index as it is.
        selectedFareIndex++;
        processJourney();
    }

    @Override
    public void skipPressed() {
        processJourney();
    }

    class LocalFareClass {
        String fareKey;
        float total;
        String classCode;
        private int availableCount;
        List<FareTypeAllowanceResp> list;
        String className;
        List<PassengerFares.ServiceCharge> serviceCharges;
        boolean soldOut;
    }

    private String previousScrenn;
    private String toStation;
    private String fromStation;
    private int adultCount;
    private int unaccompaniedminorcount;
    private int duoSeatCount;
    int extraSeats;
    private int childCount;
    private String promoCode;
    private APIClientListener listener;

    boolean isIrop;

    // Builds the special allowance request for the selected journey's fares and posts it
    private void calltripcell() {
        JSONObject item = null;
        JSONArray keysArray = null;
        List<String> fareAvalibilityKeyList = new ArrayList<>();
        // The allowance URL carries the origin and destination as query parameters, while every
        // other field of the request travels in the JSON body.
        String url = CONSTATNTS.GET_SPECIAL_ALLOWANCE + "?OriginStation=" + fromStation + "&DestinationStation=" + toStation;
        JSONObject mybundle = null;
        try {

            if ("OneWay".equalsIgnoreCase(fragmentType)) {
                String prvscreen = previousScrenn;
                if ("ModifyFlightDeparture".equalsIgnoreCase(prvscreen) || "ModifyFlightReturn".equalsIgnoreCase(prvscreen)) {
                    journeykey = selectedFlightList.get(0).getJrnyKey();

                } else {
                    journeykey = selectedFlightList.get(0).getJrnyKey();
                }
            } else {
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) {
                    journeykey = selectedFlight.getJrnyKey();
                } else {
                    // On a return trip, the key is set only when the first selected flight runs
                    // from the origin station to the destination station; otherwise it stays null,
                    // and no fare keys are added.
                    if (toStation.equalsIgnoreCase(selectedFlightList.get(0).getDestination()) && fromStation.equalsIgnoreCase(selectedFlightList.get(0).getOrigin())) {
                        journeykey = selectedFlightList.get(0).getJrnyKey();
                    }
                }
            }
            JSONObject request = new JSONObject();
            mybundle = new JSONObject();

            keysArray = new JSONArray();
            if (!"OneWay".equalsIgnoreCase(fragmentType)) {
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) {
                    keysArray = new JSONArray();
                    if (journeykey != null) {
                        // keeps the last matched key when a fare has no match
                        String valueOfFareavail = "";
                        for (int k = 0; k < selectedFlight.getLocalFaresArray().size(); k++) {
                            for (int l = 0; l < Utils.totalfaresArray.size(); l++) {
                                FSFares parent = selectedFlight.getLocalFaresArray().get(k);
                                // A match needs the same availability key, compared without case,
                                // and the same date, which is the part of the origin date before
                                // "T", so "2020-05-01T10:00" is compared as "2020-05-01".
                                if (Utils.totalfaresArray.get(l).getKey().equalsIgnoreCase(parent.getFareAvailabilityKey()) && Utils.totalfaresArray.get(l).getDate().equalsIgnoreCase(selectedFlight.getOriginfulldate().split("T")[0])) {
                                    valueOfFareavail = Utils.totalfaresArray.get(l).getKey();

                                    // This fare record is filled in but is never stored or read
                                    // afterwards.
                                    LocalFareClass tmpLocalFareClass = new LocalFareClass();
                                    tmpLocalFareClass.fareKey = Utils.totalfaresArray.get(l).getKey();
                                    if (parent.getDetails().size() > 0) {
                                        tmpLocalFareClass.availableCount = parent.getDetails().get(0).getAvailableCount();
                                    }
                                    // The total and the class code come from the first fare and
                                    // its first passenger fare, so either list being empty throws,
                                    // and the request is then left unbuilt.
                                    tmpLocalFareClass.total = Utils.totalfaresArray.get(l).getFsTotaFareValuesBO().getFaresArray().get(0).getPassengerFaresList().get(0).getFareAmount();
                                    tmpLocalFareClass.classCode = Utils.totalfaresArray.get(l).getFsTotaFareValuesBO().getFaresArray().get(0).getProductClass();
                                }
                            }
                            item = new JSONObject();
                            item.put("journeyKey", journeykey);

                            item.put("standbyPriorityCode", "");
                            item.put("inventoryControl", "");
                            // The first fare is always added, even when its key is empty; after
                            // that, a key is sent only the first time it appears, so the keys A,
                            // A, B produce two entries.
                            if (k == 0) {
                                fareAvalibilityKeyList.add(valueOfFareavail);
                                item.put("fareAvailabilityKey", fareAvalibilityKeyList.get(k));
                                keysArray.put(item);
                            } else {
                                // duplicate fare availability keys are sent only once
                                if (!fareAvalibilityKeyList.contains(valueOfFareavail)) {
                                    fareAvalibilityKeyList.add(valueOfFareavail);
                                    item.put("fareAvailabilityKey", valueOfFareavail);
                                    keysArray.put(item);
                                }
                            }


                        }
                    }

                } else {
                    keysArray = new JSONArray();
                    if (journeykey != null) {
                        for (int i = 0; i < selectedFlightList.get(0).getLocalFaresArray().size(); i++) {
                            String valueOfFareavail = selectedFlightList.get(0).getLocalFaresArray().get(i).getFareAvailabilityKey();

                            item = new JSONObject();
                            item.put("journeyKey", journeykey);
                            item.put("standbyPriorityCode", "");
                            item.put("inventoryControl", "");
                            if (i == 0) {
                                fareAvalibilityKeyList.add(valueOfFareavail);
                                item.put("fareAvailabilityKey", fareAvalibilityKeyList.get(i));
                                keysArray.put(item);
                            } else {
                                if (!fareAvalibilityKeyList.contains(valueOfFareavail)) {
                                    fareAvalibilityKeyList.add(valueOfFareavail);
                                    item.put("fareAvailabilityKey", valueOfFareavail);
                                    keysArray.put(item);
                                }
                            }


                        }
                    }
                }
            } else {
                keysArray = new JSONArray();
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) {
                    keysArray = new JSONArray();
                    if (journeykey != null) {
                        // keeps the last matched key when a fare has no match
                        String valueOfFareavail = "";
                        for (int k = 0; k < selectedFlight.getLocalFaresArray().size(); k++) {
                            FSFares parent = selectedFlight.getLocalFaresArray().get(k);
                            // IROP fares come from a single modified fare rather than from the
                            // list of total fares. Because the request is not posted for IROP at
                            // the end of this method, this branch only builds the body.
                            if (isIrop) {
                                if (Utils.modifyTotalfaresArray.getFareAvailabilityKey().equalsIgnoreCase(parent.getFareAvailabilityKey())) {
                                    valueOfFareavail = Utils.modifyTotalfaresArray.getFareAvailabilityKey();

                                    LocalFareClass tmpLocalFareClass = new LocalFareClass();
                                    tmpLocalFareClass.fareKey = Utils.modifyTotalfaresArray.getFareAvailabilityKey();
                                    if (parent.getDetails().size() > 0) {
                                        tmpLocalFareClass.availableCount = parent.getDetails().get(0).getAvailableCount();
                                    }
                                    tmpLocalFareClass.total = Utils.modifyTotalfaresArray.getPassengerFares().get(0).getFareAmount();
                                    tmpLocalFareClass.classCode = Utils.modifyTotalfaresArray.productClass;
                                }
                            } else {
                                for (int l = 0; l < Utils.totalfaresArray.size(); l++) {

                                    if (Utils.totalfaresArray.get(l).getKey().equalsIgnoreCase(parent.getFareAvailabilityKey()) && Utils.totalfaresArray.get(l).getDate().equalsIgnoreCase(selectedFlight.getOriginfulldate().split("T")[0])) {
                                        valueOfFareavail = Utils.totalfaresArray.get(l).getKey();

                                        LocalFareClass tmpLocalFareClass = new LocalFareClass();
                                        tmpLocalFareClass.fareKey = Utils.totalfaresArray.get(l).getKey();
                                        if (parent.getDetails().size() > 0) {
                                            tmpLocalFareClass.availableCount = parent.getDetails().get(0).getAvailableCount();
                                        }
                                        tmpLocalFareClass.total = Utils.totalfaresArray.get(l).getFsTotaFareValuesBO().getFaresArray().get(0).getPassengerFaresList().get(0).getFareAmount();
                                        tmpLocalFareClass.classCode = Utils.totalfaresArray.get(l).getFsTotaFareValuesBO().getFaresArray().get(0).getProductClass();
                                    }


                                }
                            }
                            item = new JSONObject();
                            item.put("journeyKey", journeykey);

                            item.put("standbyPriorityCode", "");
                            item.put("inventoryControl", "");
                            if (k == 0) {
                                fareAvalibilityKeyList.add(valueOfFareavail);
                                item.put("fareAvailabilityKey", fareAvalibilityKeyList.get(k));
                                keysArray.put(item);
                            } else {
                                if (!fareAvalibilityKeyList.contains(valueOfFareavail)) {
                                    fareAvalibilityKeyList.add(valueOfFareavail);
                                    item.put("fareAvailabilityKey", valueOfFareavail);
                                    keysArray.put(item);
                                }
                            }


                        }
                    }

                } else {
                    keysArray = new JSONArray();

                    // This branch does not check whether the journey key is null, so a null key
                    // can be put into each item.
                    for (int i = 0; i < selectedFlightList.get(0).getLocalFaresArray().size(); i++) {
                        String valueOfFareavail = selectedFlightList.get(0).getLocalFaresArray().get(i).getFareAvailabilityKey();
                        item = new JSONObject();
                        item.put("journeyKey", journeykey);

                        item.put("standbyPriorityCode", "");
                        item.put("inventoryControl", "");
                        if (i == 0) {
                            fareAvalibilityKeyList.add(valueOfFareavail);
                            item.put("fareAvailabilityKey", fareAvalibilityKeyList.get(i));
                            keysArray.put(item);
                        } else {
                            if (!fareAvalibilityKeyList.contains(valueOfFareavail)) {
                                fareAvalibilityKeyList.add(valueOfFareavail);
                                item.put("fareAvailabilityKey", valueOfFareavail);
                                keysArray.put(item);
                            }
                        }


                    }
                }

            }
            request.put("keys", keysArray);
            JSONArray ssrs_array = null;
            // Extra-seat SSRs are built only from the first selected flight. Each segment gets one
            // EXST item per duo seat, so two segments with two duo seats give four items.
            if (extraSeats > 0) {

                ssrs_array = new JSONArray();
                if (selectedFlightList.size() > 0) {
                    for (FSSegmentsBO segmentsArray : selectedFlightList.get(0).getSegmentsArray()) {
                        JSONObject ssrs = new JSONObject();
                        JSONArray items_Array = new JSONArray();
                        for (int duo = 0; duo < duoSeatCount; duo++) {
                            JSONObject items = new JSONObject();

                            items.put("passengerType", "OTS");
                            JSONArray ssrsArray = new JSONArray();
                            JSONObject ssr_obj = new JSONObject();
                            ssr_obj.put("count", 1);
                            ssr_obj.put("ssrCode", "EXST");
                            JSONObject designator = new JSONObject();
                            designator.put("departureDate", segmentsArray.getDesignatorBO().getDeparture());
                            designator.put("destination", segmentsArray.getDesignatorBO().getDestination());
                            designator.put("origin", segmentsArray.getDesignatorBO().getOrigin());
                            ssr_obj.put("designator", designator);
                            ssrsArray.put(ssr_obj);
                            items.put("ssrs", ssrsArray);
                            items_Array.put(items);
                        }
                        ssrs.put("items", items_Array);

                        JSONObject market = new JSONObject();
                        market.put("departureDate", segmentsArray.getDesignatorBO().getDeparture());
                        market.put("destination", segmentsArray.getDesignatorBO().getDestination());
                        market.put("origin", segmentsArray.getDesignatorBO().getOrigin());

                        JSONObject identifier = new JSONObject();
                        identifier.put("carrierCode", segmentsArray.getIdentifierBO().getCarrierCode());
                        identifier.put("identifier", segmentsArray.getIdentifierBO().getIdentifier());
                        market.put("identifier", identifier);

                        ssrs.put("market", market);
                        ssrs_array.put(ssrs);

                    }

                }
                request.put("ssrs", ssrs_array);
            }

            JSONObject passengers = new JSONObject();
            JSONObject type1 = new JSONObject();

            JSONObject type3 = new JSONObject();
            JSONObject type2 = new JSONObject();
            JSONArray typesArray = new JSONArray();

            boolean getSaverClubFare = false;
            SharedPreferences prefs = getSharedPreferences(
                    "MYpref", MODE_PRIVATE);
            // The infant count is read from preferences rather than from a field, and it defaults
            // to 0 when it has not been stored.
            int infantCount = prefs.getInt("infantcount", 0);
            if (adultCount > 0) {
                type1.put("type", "ADT");
                type1.put("count", adultCount);
                typesArray.put(type1);
            }
            // Unaccompanied minors are written into the same object as adults, with type "ADT". If
            // both counts are above zero, the minor count overwrites the adult count, and the same
            // object is placed in the array twice.
            if (unaccompaniedminorcount > 0) {
                type1.put("type", "ADT");
                type1.put("count", unaccompaniedminorcount);
                typesArray.put(type1);
            }
            if (duoSeatCount > 0) {
                type3.put("type", "OTS");
                type3.put("count", duoSeatCount);
                typesArray.put(type3);
            }
            if (childCount > 0) {
                type2.put("type", "CHD");
                type2.put("count", childCount);
                typesArray.put(type2);
            }
            passengers.put("types", typesArray);
            request.put("passengers", passengers);
            request.put("currencyCode", Utils.currency);
            request.put("infantCount", infantCount);
            // Saver club fares are requested only when the token role code is "WWWC", because the
            // local flag is always false.
            request.put("querySaversClubFares", Utils.tokenRoleCode.equalsIgnoreCase("WWWC") ? true : getSaverClubFare);
            // Duo seats force the "PEXST" promotion code and override any code the user entered.
            // Otherwise the user's code is sent in upper case, or an empty string is sent when
            // there is none.
            if (duoSeatCount > 0) {
                request.put("promotionCode", "PEXST");
            } else if (promoCode != null) {
                request.put("promotionCode", promoCode.toUpperCase());
            } else {
                request.put("promotionCode", "");
            }
            request.put("sourceOrganization", "");
            mybundle.put("request", request);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // IROP flows build the request but never send it.
        if (!isIrop)
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, mybundle, "Post", this, listener, "FlightSummary", "allowances");
    }


}
