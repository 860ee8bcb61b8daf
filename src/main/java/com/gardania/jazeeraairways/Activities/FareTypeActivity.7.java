package com.gardania.jazeeraairways.Activities;

import android.os.Bundle;

import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Utils.AppStrings;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen that shows fare types for a selected flight and reports the fare choice to MoEngage and
 * Firebase. selectedFareIndex is static, so its value is shared by every instance and outlives
 * this activity.
 */
public class FareTypeActivity extends BaseActivity implements DialogUpgradeService.UpgradeSelectedListener {

    public static int selectedFareIndex;
    private APIClientListener listener;
    private int journey;
    private List<FlightFareDataModel> selectedFlightList = new ArrayList<>();
    private List<FlightFareDataModel> modifyFirstSelectedFlightList = new ArrayList<>();
    private List<LocalFareClass> localFares;
    private FlightFareDataModel selectedFlight;
    private String previousScrenn;

    /**
     * Appends regKey straight onto the base URL with no encoding. The request goes out as a GET
     * with a null body, and "FlightSummary"/"fareRules" tag the response for the listener.
     */
    private void callFareRulesAPI(String regKey) {
        String fareRules = CONSTATNTS.getFareRules + regKey;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(fareRules, null, "GET", this,
                listener, "FlightSummary", "fareRules");
    }

    /**
     * Posts one journey entry per segment of the last flight in the chosen list, plus an
     * isConnectedFlight flag. Any exception, including an index error when both lists are empty,
     * is caught and printed, so no request is sent.
     */
    private void callSpecialallowancesMeals() {

        try {

            String specialAllowances = CONSTATNTS.getGetSpecialAllowanceMeals;
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // Without a selected flight, the segments of the flight chosen first in the modify flow are used
            if (selectedFlightList.size() == 0 && selectedFlightList.isEmpty()) {
                // Always reads the last element, size() - 1, so with several flights in the modify
                // list only the most recently added one is sent.
                for (int i = 0; i < modifyFirstSelectedFlightList.get(modifyFirstSelectedFlightList.size() - 1).getSegmentsArray().size(); i++) {
                    JSONObject jo1 = new JSONObject();
                    jo1.put("sourceStation", modifyFirstSelectedFlightList.get(modifyFirstSelectedFlightList.size() - 1).getSegmentsArray().get(i).getDesignatorBO().getOrigin());
                    jo1.put("destinationStation", modifyFirstSelectedFlightList.get(modifyFirstSelectedFlightList.size() - 1).getSegmentsArray().get(i).getDesignatorBO().getDestination());
                    jsonArray.put(jo1);
                }

                // A flight with more than one segment counts as connected. For example, two
                // segments give true and one segment gives false.
                if (modifyFirstSelectedFlightList.get(modifyFirstSelectedFlightList.size() - 1).getSegmentsArray().size() > 1) {
                    jsonObject.put("isConnectedFlight", true);
                } else {
                    jsonObject.put("isConnectedFlight", false);
                }
            } else {
                // Same shape as the modify branch, but built from the last entry of
                // selectedFlightList.
                for (int i = 0; i < selectedFlightList.get(selectedFlightList.size() - 1).getSegmentsArray().size(); i++) {
                    JSONObject jo1 = new JSONObject();
                    jo1.put("sourceStation", selectedFlightList.get(selectedFlightList.size() - 1).getSegmentsArray().get(i).getDesignatorBO().getOrigin());
                    jo1.put("destinationStation", selectedFlightList.get(selectedFlightList.size() - 1).getSegmentsArray().get(i).getDesignatorBO().getDestination());
                    jsonArray.put(jo1);
                }
                if (selectedFlightList.get(selectedFlightList.size() - 1).getSegmentsArray().size() > 1) {
                    jsonObject.put("isConnectedFlight", true);
                } else {
                    jsonObject.put("isConnectedFlight", false);
                }
            }
            jsonObject.put("journeys", jsonArray);
            // The response is expected as a JSON array and is routed to the listener under the
            // "specialallowancemeals" tag.
            APIRequestResponse.Instance().getJsonArrayResponse(specialAllowances, jsonObject, "POST", this, listener, "FareTypeActivity", "specialallowancemeals");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a "FareSelected" event. pos 0 means the onward leg and pos 1 means the return leg.
     * Nothing is sent when selectedFlightList is empty, and any exception is swallowed so the
     * screen does not stop over analytics.
     */
    void MoEngageFareselection(int pos) {

        try {
            if (selectedFlightList.size() > 0) {
                // The normal booking flow takes this branch. Both modify screens, compared
                // case-insensitively, fall through to the else branch below.
                if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                    Properties properties = new Properties();
                    if (pos == 0 && selectedFlightList.size() > 0) {


                        // Departure date and arrival time come from selectedFlight, but the
                        // departure time comes from the first list entry. All of them read only
                        // the first segment's first leg. Dates are reformatted from ISO
                        // "yyyy-MM-dd'T'HH:mm:ss" to "dd/MM/yyyy", so 2024-03-05T10:00:00 becomes
                        // 05/03/2024.
                        properties.addAttribute("DepartureDate", Utils.changeDateformatEngTime(selectedFlight.getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy")).addAttribute("FareOptionOnward", SingeltonClass.Instance().getFirstproductclass()).addAttribute("ArrivalFlightTimeOnward", selectedFlight.getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc).addAttribute("DepartureFlightTimeOnward", selectedFlightList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc);
                        // There is no null check on getFirstproductclass() here. A null value
                        // throws, and the catch below means no event is sent.
                        if (SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {

                            // The trailing space in "Business " becomes part of the reported
                            // attribute value.
                            properties.addAttribute("CabinClassOnward", "Business ");
                        } else {
                            properties.addAttribute("CabinClassOnward", "Economy");
                        }
                        properties.setNonInteractive();
                        MoEAnalyticsHelper.INSTANCE.trackEvent(this, "FareSelected", properties);

                    }
                    if (pos == 1 && selectedFlightList.size() > 0) {
                        Properties properties1 = new Properties();
                        properties1
                                .addAttribute("DepartureFlightTimeReturn", selectedFlightList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc)
                                .addAttribute("ArrivalFlightTimeReturn", selectedFlightList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc)
                                .addAttribute("ReturnDate", Utils.changeDateformatEngTime(selectedFlightList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"))
                                .addAttribute("FareOptionReturn", SingeltonClass.Instance().getSecondproductclass());

                        // The return-leg cabin is decided by the first product class, not the
                        // second.
                        if (SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
                            properties1.addAttribute("CabinClassReturn", "Business ");
                        } else {
                            properties1.addAttribute("CabinClassReturn", "Economy");
                        }

                        properties1.setNonInteractive();
                        MoEAnalyticsHelper.INSTANCE.trackEvent(this, "FareSelected", properties1);
                    }
                } else {
                    // In the modify flow, pos 0 is the onward leg and every other value is treated
                    // as the return leg. The single event is sent after the branches, at the
                    // bottom.
                    Properties properties = new Properties();
                    if (pos == 0) {

                        properties.addAttribute("DepartureDate", Utils.changeDateformatEngTime(selectedFlightList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
                        properties.addAttribute("FareOptionOnward", SingeltonClass.Instance().getFirstproductclass());
                        properties.addAttribute("ArrivalFlightTimeOnward", selectedFlight.getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc);
                        properties.addAttribute("DepartureFlightTimeOnward", selectedFlightList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc);
                        if (SingeltonClass.Instance().getFirstproductclass() != null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {

                            properties.addAttribute("CabinClassOnward", "Business ");
                        } else {
                            properties.addAttribute("CabinClassOnward", "Economy");
                        }
                        properties.setNonInteractive();
                        // On pos 0 this event is sent here and then again at the bottom of the
                        // else branch, so the onward selection produces two events.
                        MoEAnalyticsHelper.INSTANCE.trackEvent(this, "FareSelected", properties);
                    } else {

                        properties.addAttribute("DepartureFlightTimeReturn", selectedFlightList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc);
                        properties.addAttribute("ArrivalFlightTimeReturn", selectedFlightList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc);
                        properties.addAttribute("ReturnDate", Utils.changeDateformatEngTime(selectedFlightList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
                        properties.addAttribute("FareOptionReturn", SingeltonClass.Instance().getSecondproductclass());
                        if (SingeltonClass.Instance().getFirstproductclass() != null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
                            properties.addAttribute("CabinClassReturn", "Business ");
                        } else {
                            properties.addAttribute("CabinClassReturn", "Economy");
                        }
                    }

                    properties.setNonInteractive();
                    MoEAnalyticsHelper.INSTANCE.trackEvent(this, "FareSelected", properties);


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

     /**
      * Logs a Firebase "view_item" event for the first flight and, if there is one, another for
      * the second. It works on a copy of selectedFlightList, and the flightList parameter is never
      * read. Errors are printed and swallowed.
      */
     public void setUpFlightDetailView(List<FlightFareDataModel> flightList) {

         try {
             List<FlightFareDataModel> flight = new ArrayList<FlightFareDataModel>(selectedFlightList);

             if (flight.size() > 0) {

                 FlightFareDataModel flightIndex = flight.get(0);
                 List<FSSegmentsBO> segmentBos = flightIndex.getSegmentsArray();
                 // The item_id holds each segment's carrier code and identifier. Segments are
                 // joined by a comma and a newline, so two segments give "<carrier>
                 // <id>,\n<carrier> <id>".
                 String bookingCode = "";
                 if (segmentBos != null && segmentBos.size() > 0) {
                     for (int i = 0; i < segmentBos.size(); i++) {
                         FSIdentifer fsIdentifer = segmentBos.get(i).getIdentifierBO();

                         if (i == 0) {
                             bookingCode = bookingCode + fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();
                         } else {
                             bookingCode = bookingCode + ",\n" + fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();
                         }
                     }
                 }
                 Bundle productData = new Bundle();
                 productData.putString("item_id", bookingCode);
                 productData.putString("item_name", flightIndex.getOrigin() + "-" + flightIndex.getDestination());
                 // A journey of 1 uses the first product class. Any other value uses the second
                 // product class.
                 if (journey==1) {
                     if (SingeltonClass.Instance().getFirstproductclass() != null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
                         productData.putString("item_category", "Business");
                         productData.putString("item_variant", "");

                     } else if(SingeltonClass.Instance().getFirstproductclass() != null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Premium Economy")) {
                         productData.putString("item_category", "Premium Economy");
                         productData.putString("item_variant", "");
                     }else {
                         productData.putString("item_category", "Economy");
                         // Only Economy carries a variant, taken from the fare at
                         // selectedFareIndex. That index must be valid in localFares, or the
                         // exception aborts the whole event.
                         productData.putString("item_variant", localFares.get(selectedFareIndex).className);
                     }
                 }else{
                     if (SingeltonClass.Instance().getSecondproductclass() != null && SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")) {
                         productData.putString("item_category", "Business");
                         productData.putString("item_variant", "");

                     } else if(SingeltonClass.Instance().getSecondproductclass() != null && SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Premium Economy")) {
                         productData.putString("item_category", "Premium Economy");
                         productData.putString("item_variant", "");
                     } else {
                         productData.putString("item_category", "Economy");
                         productData.putString("item_variant", localFares.get(selectedFareIndex).className);
                     }
                 }
                 productData.putString("item_brand", "J9");
                 // The price always comes from the fare at selectedFareIndex, whatever the cabin.
                 productData.putDouble("price", localFares.get(selectedFareIndex).total);
                 productData.putString("currency", Utils.currency);
                 productData.putLong("index", 0);


                 Bundle bundleEvent = new Bundle();
                 bundleEvent.putBundle("items", productData);
                 bundleEvent.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
                 bundleEvent.putString("clientId", AppStrings.google_client_id);
                 bundleEvent.putString("deviceId", getDevIdShared());
                 // A user counts as a guest only when the name is "default" and the user is not
                 // logged in. A logged-in user with no customer number gets no user fields at all.
                 // userNamebase must not be null, or equals throws.
                 if (userNamebase.equals("default") && loginstatusbase == false) {

                     bundleEvent.putString("userStatus", "guest");
                     bundleEvent.putString("userType", "guest");


                 } else {
                     if (customerNumBase != null && customerNumBase.length() > 0) {
                         bundleEvent.putString("userId", customerNumBase);
                         bundleEvent.putString("userStatus", "logged In");
                         bundleEvent.putString("userType", "member");

                     }
                 }
                 bundleEvent.putString("previousScreenName", "Flight Selection");

                 bundleEvent.putString("screenName", "Fare Types ");

                 mFirebaseAnalytics.logEvent("view_item", bundleEvent);
             }
             // The second flight's event uses the second product class without checking journey,
             // and only Business or Economy, with no Premium Economy case. It also has no "index"
             // key and uses the same selectedFareIndex price as the first flight.
             if (flight.size() > 1) {
                 FlightFareDataModel flightIndex = flight.get(1);
                 List<FSSegmentsBO> segmentBos = flightIndex.getSegmentsArray();
                 String bookingCode = "";
                 if (segmentBos != null && segmentBos.size() > 0) {

                     for (int i = 0; i < segmentBos.size(); i++) {
                         FSIdentifer fsIdentifer = segmentBos.get(i).getIdentifierBO();

                         if (i == 0) {
                             bookingCode = bookingCode + fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();
                         } else {
                             bookingCode = bookingCode + ",\n" + fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();
                         }
                     }
                 }

                 Bundle productData = new Bundle();
                 productData.putString("item_id", bookingCode);
                 productData.putString("item_name", flightIndex.getOrigin() + "-" + flightIndex.getDestination());
                 if (SingeltonClass.Instance().getSecondproductclass() != null && SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")) {
                     // The Business branch sets no item_variant, unlike the first flight's block.
                     productData.putString("item_category", "Business");

                 } else {

                     productData.putString("item_category", "Economy");
                     productData.putString("item_variant", localFares.get(selectedFareIndex).className);

                 }

                 productData.putString("item_brand", "J9");
                 productData.putDouble("price", localFares.get(selectedFareIndex).total);
                 productData.putString("currency", Utils.currency);

                 Bundle bundleEvent = new Bundle();
                 bundleEvent.putBundle("items", productData);
                 bundleEvent.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
                 bundleEvent.putString("clientId", AppStrings.google_client_id);
                 bundleEvent.putString("deviceId", getDevIdShared());
                 if (userNamebase.equals("default") && loginstatusbase == false) {

                     bundleEvent.putString("userStatus", "guest");
                     bundleEvent.putString("userType", "guest");


                 } else {
                     if (customerNumBase != null && customerNumBase.length() > 0) {
                         bundleEvent.putString("userId", customerNumBase);
                         bundleEvent.putString("userStatus", "logged In");
                         bundleEvent.putString("userType", "member");

                     }
                 }
                 bundleEvent.putString("previousScreenName", "Flight Selection");

                 bundleEvent.putString("screenName", "Fare Types ");

                 mFirebaseAnalytics.logEvent("view_item", bundleEvent);
             }
         }catch (Exception e){
             e.printStackTrace();
         }
    }
}
