package com.gardania.jazeeraairways.Activities;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FareTypeAllowanceResp;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.PassengerFares;
import com.gardania.jazeeraairways.Utils.AppStrings;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FareTypeActivity extends BaseActivity  implements DialogUpgradeService.UpgradeSelectedListener {
    private int adultCount;
    private int childCount;
    private APIClientListener listener;
    private List<FlightFareDataModel> selectedFlightList = new ArrayList<>();

    /**
     * LocalFareClass holds one fare option as shown on this screen. total is in the current
     * display currency and is used both as the reported price and as the amount to convert.
     */
    class LocalFareClass {
        String fareKey;
        String classCode;
        String className;
        float total;
        private int availableCount;
        boolean soldOut;
        List<PassengerFares.ServiceCharge> serviceCharges;
        List<FareTypeAllowanceResp> list;
    }

    private List<LocalFareClass> localFares;

    /**
     * Because this is static, every instance of this activity shares the same index. It must be a
     * valid position in localFares before the analytics methods run.
     */
    public static int selectedFareIndex;

    /**
     * Only the first two entries of fareData are reported, as outbound and return. Any further
     * entries are ignored.
     */
    public void setUpFlightAdded(List<FlightFareDataModel> fareData) {
        try {
            if (fareData != null && fareData.size() > 0) {

                FlightFareDataModel mFlightFareDataModel = fareData.get(0);

                String flight = "";
                List<FSSegmentsBO> fsSegmentsBOList = mFlightFareDataModel.getSegmentsArray();
                if (fsSegmentsBOList != null && fsSegmentsBOList.size() > 0) {
                    for (int j = 0; j < fsSegmentsBOList.size(); j++) {
                        FSIdentifer identifer = fsSegmentsBOList.get(j).getIdentifierBO();
                        if (j == 0) {
                            flight = flight + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                        } else {
                            flight = flight + (",\n" + identifer.getCarrierCode() + " " + identifer.getIdentifier());
                        }
                    }
                }

                Bundle bundle1 = new Bundle();
                bundle1.putString("item_id", flight);
                bundle1.putString("item_name", mFlightFareDataModel.getOrigin() + "-" + mFlightFareDataModel.getDestination());

                // The Business branch sets no item_variant. Only the Economy branch names the
                // chosen fare.
                if(SingeltonClass.Instance().getFirstproductclass()!=null &&
                        SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")){
                    bundle1.putString("item_category", "Business");

                    // The category stored here is later read back as fare_class in the add event,
                    // so this call must happen before siteCoreaddEvent.
                    GtmManager.Instance().setitemCategory("Business");
                }else {
                    bundle1.putString("item_category", "Economy");
                    // The variant and price come from localFares at the shared selectedFareIndex.
                    // Both legs therefore report the same fare class name and total.
                    bundle1.putString("item_variant", localFares.get(selectedFareIndex).className);

                    GtmManager.Instance().setitemCategory("Economy");
                }


                bundle1.putString("item_brand", "J9");
                // The float total widens to double, so a value like 12.3f may show extra digits
                // such as 12.300000190734863.
                bundle1.putDouble("price", localFares.get(selectedFareIndex).total);
                bundle1.putString("currency", Utils.currency);
                // Only the outbound item carries an index. The return item at line 134 has none.
                bundle1.putLong("index", 0);


                Bundle params1 = new Bundle();
                params1.putBundle("items", bundle1);
                params1.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
                params1.putString("clientId", AppStrings.google_client_id);
                params1.putString("deviceId", getDevIdShared());


                // A user counts as a guest only when the name is "default" and the login flag is
                // false. A logged-in user with an empty customer number gets no userId, userStatus
                // or userType at all.
                if(userNamebase.equals("default")&& ! loginstatusbase){
                    params1.putString("userStatus", "guest");
                    params1.putString("userType", "guest");
                }else{
                    if(customerNumBase!= null && customerNumBase.length() >0){
                        params1.putString("userId", customerNumBase);
                        params1.putString("userStatus", "logged In");
                        params1.putString("userType", "member");
                    }

                }

                params1.putString("previousScreenName", "Flight Selection");
                params1.putString("screenName", "Fare Types ");


                Utils.e("TAG", "ADD_TO_CART: " + params1);
                mFirebaseAnalytics.logEvent("add_to_cart", params1);
            }

            // This is the return leg. It is reached even if the outbound block above returned
            // early because of an empty segment list. An exception there skips it, though, because
            // both blocks share one try.
            if (fareData != null && fareData.size() > 1) {

                FlightFareDataModel mFlightFareDataModel = fareData.get(1);

                String flight = "";
                List<FSSegmentsBO> fsSegmentsBOList = mFlightFareDataModel.getSegmentsArray();
                if (fsSegmentsBOList != null && fsSegmentsBOList.size() > 0) {
                    for (int j = 0; j < fsSegmentsBOList.size(); j++) {
                        FSIdentifer identifer = fsSegmentsBOList.get(j).getIdentifierBO();
                        if (j == 0) {
                            flight = flight + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                        } else {
                            flight = flight + (",\n" + identifer.getCarrierCode() + " " + identifer.getIdentifier());
                        }
                    }
                }

                Bundle bundle1 = new Bundle();
                bundle1.putString("item_id", flight);
                bundle1.putString("item_name", mFlightFareDataModel.getOrigin() + "-" + mFlightFareDataModel.getDestination());

                // Unlike the outbound leg, this does not update the category kept in GtmManager.
                // That stored value reflects the first leg only.
                if(SingeltonClass.Instance().getSecondproductclass()!=null && SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")){
                    bundle1.putString("item_category", "Business");

                }else{
                    bundle1.putString("item_category", "Economy");
                    bundle1.putString("item_variant", localFares.get(selectedFareIndex).className);
                }

                bundle1.putString("item_brand", "J9");
                bundle1.putDouble("price", localFares.get(selectedFareIndex).total);
                bundle1.putString("currency", Utils.currency);



                Bundle params1 = new Bundle();
                params1.putBundle("items", bundle1);
                params1.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
                params1.putString("clientId", AppStrings.google_client_id);
                params1.putString("deviceId", getDevIdShared());


                if(userNamebase.equals("default")&& ! loginstatusbase){
                    params1.putString("userStatus", "guest");
                    params1.putString("userType", "guest");
                }else{
                    if(customerNumBase!= null && customerNumBase.length() >0){
                        params1.putString("userId", customerNumBase);
                        params1.putString("userStatus", "logged In");
                        params1.putString("userType", "member");
                    }

                }

                params1.putString("previousScreenName", "Flight Selection");
                params1.putString("screenName", "Fare Types ");


                Utils.e("TAG", "ADD_TO_CART: " + params1);
                mFirebaseAnalytics.logEvent("add_to_cart", params1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void siteCoreaddEvent(){
        JSONObject addEvent = new JSONObject();

        String TripType = GtmManager.Instance().gettripType();


        JSONObject siteCorejson = new JSONObject();
        JSONObject siteCorejsonflight = new JSONObject();
        JSONArray jsonArray = new JSONArray();


        try {
            addEvent.put("client_key", CONSTATNTS.siteCoreclient_key);
            addEvent.put("channel", "MOBILE_APP");
            addEvent.put("type", "ADD");
            addEvent.put("language",  Utils.devicelocale);
            addEvent.put("currency", Utils.currency);
            addEvent.put("page","Fare Types ");
            addEvent.put("pos", "J9Android");
            addEvent.put("browser_id", CONSTATNTS.browserID);


            siteCorejson.put("currency", Utils.currency);
            siteCorejson.put("type", "J9");



            // The list is copied first so the loop works on a snapshot and does not see later
            // changes to selectedFlightList while the event is built.
            List<FlightFareDataModel> selectedFlights = new ArrayList<>(selectedFlightList);
            if (selectedFlights.size() > 0) {
                for (int i = 0; i < selectedFlights.size(); i++) {
                    List<FSSegmentsBO> fsSegmentsBOList = selectedFlights.get(i).getSegmentsArray();


                    if (fsSegmentsBOList != null && fsSegmentsBOList.size() > 0) {
                        for (int j = 0; j < fsSegmentsBOList.size(); j++) {
                            FSIdentifer identifer = fsSegmentsBOList.get(j).getIdentifierBO();
                            // flight number of this segment only
                            String flight;
                            if (j == 0) {
                                flight = identifer.getCarrierCode() + " " + identifer.getIdentifier();
                            } else {
                                // The value holds only this segment's flight. Segments after the
                                // first start with ",\n", so flight_number keeps the separator
                                // even though it is not joined to the earlier ones.
                                flight = ",\n" + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                            }

                            // TripType must not be null here. A null value throws and lands in the
                            // catch below.
                            if (TripType.equalsIgnoreCase("OneWay")) {

                                // The name, Duration, BookingDate and item_id keys are also
                                // overwritten on each pass. The product keeps the origin and
                                // destination of the last flight in selectedFlights.
                                siteCorejson.put("name", selectedFlights.get(i).getOrigin() + "-"
                                        + selectedFlights.get(i).getDestination());
                                siteCorejson.put("Duration", "");
                                siteCorejson.put("BookingDate", Utils.changeDateformat(Utils.getCurrentTimeMMDDYY(),
                                        "MM:dd:yyyy HH:mm:ss","MM-dd-yyyy"));
                                siteCorejson.put("item_id", TripType);


                                // siteCorejsonflight is one object shared by every segment of
                                // every selected flight. Each pass overwrites the same keys, so
                                // the object added at line 324 carries only the last segment
                                // reached.
                                siteCorejsonflight.put("origin", fsSegmentsBOList.get(j).getDesignatorBO().getOrigin());
                                siteCorejsonflight.put("destination", fsSegmentsBOList.get(j).getDesignatorBO().getDestination());
                                siteCorejsonflight.put("departure_date_time", fsSegmentsBOList.get(j).getDesignatorBO().getDeparture());
                                siteCorejsonflight.put("arrival_date_time", fsSegmentsBOList.get(j).getDesignatorBO().getArrival());
                                siteCorejsonflight.put("flight_number", flight);
                                siteCorejsonflight.put("adults", SingeltonClass.Instance().getAdultsCount("Adult"));
                                siteCorejsonflight.put("children", SingeltonClass.Instance().getChildCount("Child"));
                                siteCorejsonflight.put("infants", SingeltonClass.Instance().getCountOfPassengers("Infant"));
                                siteCorejsonflight.put("DuoSeat", GtmManager.Instance().getoneWayDuoSeat());
                                siteCorejsonflight.put("promoCode", GtmManager.Instance().getpromocode());
                                siteCorejsonflight.put("Stops", GtmManager.Instance().getstops());
                                siteCorejsonflight.put("fare_class", GtmManager.Instance().getitemCategory());



                            } else if (TripType.equalsIgnoreCase("RoundTrip")) {

                                String duration="";
                                // Duration stays "" unless both journey dates are known. In that
                                // case printTimeDifferences is not called.
                                if (GtmManager.Instance().getjry1destdate() != null && GtmManager.Instance().getjry2depardate() != null)
                                {
                                    duration = Utils.printTimeDifferences(GtmManager.Instance().getjry1destdate(),
                                            GtmManager.Instance().getjry2depardate(), "yyyy-MM-dd'T'HH:mm:ss");


                                }

                                siteCorejson.put("name", selectedFlights.get(i).getOrigin() + "-"
                                        + selectedFlights.get(i).getDestination());
                                siteCorejson.put("Duration", duration);
                                siteCorejson.put("BookingDate", Utils.changeDateformat(Utils.getCurrentTimeMMDDYY(),
                                        "MM:dd:yyyy HH:mm:ss","MM-dd-yyyy"));
                                siteCorejson.put("item_id", TripType);


                                siteCorejsonflight.put("origin", fsSegmentsBOList.get(j).getDesignatorBO().getOrigin());
                                siteCorejsonflight.put("destination", fsSegmentsBOList.get(j).getDesignatorBO().getDestination());
                                siteCorejsonflight.put("departure_date_time", fsSegmentsBOList.get(j).getDesignatorBO().getDeparture());
                                siteCorejsonflight.put("arrival_date_time", fsSegmentsBOList.get(j).getDesignatorBO().getArrival());
                                siteCorejsonflight.put("flight_number", flight);
                                siteCorejsonflight.put("adults", SingeltonClass.Instance().getAdultsCount("Adult"));
                                siteCorejsonflight.put("children", SingeltonClass.Instance().getChildCount("Child"));
                                siteCorejsonflight.put("infants", SingeltonClass.Instance().getCountOfPassengers("Infant"));
                                siteCorejsonflight.put("DuoSeat", GtmManager.Instance().getoneWayDuoSeat());
                                siteCorejsonflight.put("promoCode", GtmManager.Instance().getpromocode());
                                siteCorejsonflight.put("Stops", GtmManager.Instance().getstops());
                                siteCorejsonflight.put("fare_class", GtmManager.Instance().getitemCategory());




                            } else {
                                // This branch covers every trip type other than OneWay and
                                // RoundTrip. It calls printTimeDifferences without the null check
                                // used above.
                                String duration = Utils.printTimeDifferences(GtmManager.Instance().getjry1destdate(),
                                        GtmManager.Instance().getjry2depardate(), "yyyy-MM-dd'T'HH:mm:ss");

                                siteCorejson.put("name", selectedFlights.get(i).getOrigin() + "-"
                                        + selectedFlights.get(i).getDestination());
                                // name1 comes from the stored multi-city departure and
                                // destination, not from selectedFlights. With two legs, name and
                                // name1 can describe different legs.
                                siteCorejson.put("name1", GtmManager.Instance().getmultidep1() + "-"
                                        + GtmManager.Instance().getmultidest1());
                                siteCorejson.put("Duration", duration);
                                siteCorejson.put("BookingDate", Utils.changeDateformat(Utils.getCurrentTimeMMDDYY(),
                                        "MM:dd:yyyy HH:mm:ss","MM-dd-yyyy"));
                                siteCorejson.put("item_id", TripType);


                                siteCorejsonflight.put("origin", fsSegmentsBOList.get(j).getDesignatorBO().getOrigin());
                                siteCorejsonflight.put("destination", fsSegmentsBOList.get(j).getDesignatorBO().getDestination());
                                siteCorejsonflight.put("departure_date_time", fsSegmentsBOList.get(j).getDesignatorBO().getDeparture());
                                siteCorejsonflight.put("arrival_date_time", fsSegmentsBOList.get(j).getDesignatorBO().getArrival());
                                siteCorejsonflight.put("flight_number", flight);
                                siteCorejsonflight.put("adults", SingeltonClass.Instance().getAdultsCount("Adult"));
                                siteCorejsonflight.put("children", SingeltonClass.Instance().getChildCount("Child"));
                                siteCorejsonflight.put("infants", SingeltonClass.Instance().getCountOfPassengers("Infant"));
                                siteCorejsonflight.put("DuoSeat", GtmManager.Instance().getoneWayDuoSeat());
                                siteCorejsonflight.put("promoCode", GtmManager.Instance().getpromocode());
                                siteCorejsonflight.put("Stops", GtmManager.Instance().getstops());
                                siteCorejsonflight.put("fare_class", GtmManager.Instance().getitemCategory());

                            }

                        }
                    }

                }
            }


            // There is always exactly one entry in flight_segment. With no selected flights or no
            // segments it is an empty object.
            jsonArray.put(siteCorejsonflight);
            siteCorejson.put("flight_segment", jsonArray);
            addEvent.put("product", siteCorejson);

            Utils.i("AddEvent",String.valueOf(addEvent));

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The response is delivered to listener under the tag "postsiteCoreAdd". That tag is what
        // tells it apart from the view and clear-cart posts to the same endpoint.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events"
                , addEvent, "Post", this
                , listener, "Fare Types ", "postsiteCoreAdd");
    }

    /**
     * The request body is built by siteCoreViewEventJSon. Results come back through listener,
     * tagged "postsiteCore".
     */
    public void siteCoreViewEvent(String type){
        JSONObject jsonObject =siteCoreViewEventJSon(type);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events"
                , jsonObject, "Post", this
                , listener, "Fare Types ","postsiteCore");
    }

    /**
     * The page field is set to the given type, while the request tag stays "Fare Types". Callers
     * choose the page name.
     */
    private void siteCoreClearCart(String type) {
        JSONObject siteCorejson = new JSONObject();


        try {
            siteCorejson.put("channel", "MOBILE_APP");
            siteCorejson.put("client_key", CONSTATNTS.siteCoreclient_key);
            siteCorejson.put("browser_id", CONSTATNTS.browserID);
            siteCorejson.put("language",  Utils.devicelocale);
            siteCorejson.put("currency",  Utils.currency);
            siteCorejson.put("pos",  "J9Android");
            siteCorejson.put("page",  type);
            siteCorejson.put("type", "CLEAR_CART");


            Utils.i("ClearCartEvent",String.valueOf(siteCorejson));

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The post is made even if building the JSON failed part way.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events"
                , siteCorejson, "Post", this
                , listener, "Fare Types", "siteCoreClearCart");
    }

    private void callCurrencyConverter(LocalFareClass fareData) {
        // The amount is the float total turned into a string, so 12.5f becomes "Amount=12.5". The
        // source currency is the current display currency and the target is always KWD.
        String endUrl=CONSTATNTS.CURRENCY_CONVERTER+"?FromCurrencyCode="+ Utils.currency+
                "&ToCurrencyCode=KWD&Amount="+ fareData.total;

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(endUrl
                , null, "GET", this
                , listener, "PaymentDetails","CurrencyConverter");
    }


    /**
     * This builds one tracking event for the first selected flight only. Nothing is sent when
     * selectedFlightList is empty or its first entry has no segments.
     */
    private void adjustFareSelected(LocalFareClass fareData,String totalFareKWD) {

        try {

            MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(getApplicationContext());

            List<FlightFareDataModel> fareData1 = new ArrayList<>(selectedFlightList);

            int adultCount = this.adultCount;
            int childCount = this.childCount;
            // The traveller count covers adults and children only. Infants are not included.
            int total = adultCount + childCount;

            String tripType = GtmManager.Instance().gettripType();
            String promoCode = GtmManager.Instance().getpromocode();

            String PromoSelected;
            if (promoCode != null && !promoCode.isEmpty()) {
                PromoSelected = "Yes";
            } else {
                PromoSelected = "No";
            }

            String Origin = "";
            String Destination = "";
            String flightNumber = "";
            if (fareData1 != null && fareData1.size() > 0) {
                try {
                    List<FSSegmentsBO> fsSegmentsBOList = fareData1.get(0).getSegmentsArray();

                    if (fsSegmentsBOList != null && fsSegmentsBOList.size() > 0) {
                        for (int j = 0; j < fsSegmentsBOList.size(); j++) {
                            FSIdentifer identifer = fsSegmentsBOList.get(j).getIdentifierBO();
                            if (j == 0) {
                                flightNumber = flightNumber + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                                // Origin is always the first segment's origin and Destination the
                                // last segment's destination. For segments A→B and B→C this gives
                                // OnD "A-C" and a flightNumber like "J9 1,J9 2". Here the
                                // separator is a plain comma with no newline, unlike the analytics
                                // events.
                                Origin = fsSegmentsBOList.get(0).getDesignatorBO().getOrigin();
                                Destination = fsSegmentsBOList.get(0).getDesignatorBO().getDestination();

                            } else {
                                flightNumber = flightNumber + "," + (identifer.getCarrierCode() + " " + identifer.getIdentifier());
                                Origin = fsSegmentsBOList.get(0).getDesignatorBO().getOrigin();
                                Destination = fsSegmentsBOList.get(fsSegmentsBOList.size() - 1).getDesignatorBO().getDestination();
                            }
                        }

                        // The callback parameter names are what the receiving side reads, so
                        // changing any key alters the reported data.
                        AdjustEvent event = new AdjustEvent("dksl6b");
                        event.addCallbackParameter("Origin", myDatabaseHelper.getcityname(Origin));
                        event.addCallbackParameter("Destination", myDatabaseHelper.getcityname( Destination));
                        event.addCallbackParameter("OnD", Origin + "-" + Destination);
                        event.addCallbackParameter("PromoCode", PromoSelected);
                        event.addCallbackParameter("NumberOfTravellers", String.valueOf(total));
                        if (childCount > 0) {
                            event.addCallbackParameter("Child", "Yes");
                        } else {
                            event.addCallbackParameter("Child", "No");
                        }
                        event.addCallbackParameter("TripType", tripType);
                        // The PNR is empty because no booking exists yet at fare selection.
                        event.addCallbackParameter("PNRNumber", "");

                        // When the display currency is already KWD, the fare total is sent as is.
                        // Otherwise the caller must pass the converted amount, which is sent
                        // verbatim and may be null or empty if no conversion happened.
                        if (Utils.currency.equalsIgnoreCase("KWD")) {
                            event.addCallbackParameter("TotalFareKWD", String.valueOf(fareData.total));
                        }
                        else{
                            event.addCallbackParameter("TotalFareKWD", totalFareKWD);
                        }


                        event.addCallbackParameter("Currency", Utils.currency);
                        event.addCallbackParameter("FlightNumber", flightNumber);
                        event.addCallbackParameter("FareSelectedByAgent", "No");
                        SharedPreferences mSharedPreferences = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
                        // The user type comes from the stored login flag, not from the base-class
                        // login fields used by the analytics events, so the two can disagree.
                        boolean isLoggedIn = mSharedPreferences.getBoolean("isloggedin", false);

                        String userType;
                        if (isLoggedIn) {
                            userType = "Customer";
                        } else {
                            userType = "Guest";
                        }
                        event.addCallbackParameter("UserType", userType);


                        Adjust.trackEvent(event);

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupClevertap(int count) {
    }
}
