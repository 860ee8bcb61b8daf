package com.gardania.jazeeraairways.Activities;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import androidx.activity.result.ActivityResultLauncher;
import com.moengage.core.MoECoreHelper;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Adapters.PassangerAdapter;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.SavePassengerModel;
import com.gardania.jazeeraairways.Models.SelPassengerModel;
import com.gardania.jazeeraairways.Models.TripAddv4;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PassangerDetailsActivity extends BaseActivity {
    private final List<PassangerDetailModel> passlist = new ArrayList<>();
    public PassangerAdapter passangerAdapter;
    String fName;
    String lName;
    boolean isSaversClub;
    ActivityResultLauncher<Intent> actLauncher;
    ArrayList<SavePassengerModel.GetSavePassengersDatum> travellerList;
    private MyDatabaseHelper databaseHelper;
    private APIClientListener listener;
    private String city;
    private String titleval;
    private String totalamount;
    private double convertedAmount;
    private String tripType;
    private String mobilenum;
    private ArrayList<FlightFareDataModel> summaryDetailModelList;
    private List<TripAddv4.Passenger> passengerslist;
    private int unaccompaniedminorcount = 0;
    boolean isBankPromoAppiled;
    boolean isBankCardDetailsValidated;
    int validatedBankCardDetails;

    // get booking details
    private void callAPIForBookingDetails1() {
        // This call and the next hit the same endpoint and differ only in the response tag, which
        // lets the listener handle the two results separately.
        displayDialog(this);
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "GET_PASSENGER_DETAILS", "GET_PASSENGER_DETAILS");
    }

    // get booking details
    private void callAPIForBookingDetails2() {
        displayDialog(this);
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
        // The distinct tag GET_PASSENGER_DETAILS_1 routes this response to a separate branch in
        // the listener.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "GET_PASSENGER_DETAILS", "GET_PASSENGER_DETAILS_1");
    }


    private void getIDPromoLinkApiCall() {
        try {
            String url = CONSTATNTS.GET_IDPROMOLINK;
            // A JSON array response is expected here, unlike the object calls elsewhere.
            APIRequestResponse.Instance().getJsonArrayResponse(url, null, "GET", this, listener, "GET_PASSENGER_DETAILS", "GetIDPromoLink");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sells IDPR and/or UMNR special service requests, one request per journey. The market block
     * uses the first segment's identifier and carrier. An empty summaryDetailModelList sends
     * nothing.
     */
    private void callPromoApi() {
        try {
            if (summaryDetailModelList.size() > 0) {
                FlightFareDataModel obj = summaryDetailModelList.get(0);
                JSONObject jsonparam = new JSONObject();
                JSONObject jobj1 = new JSONObject();
                jobj1.put("type", "journey");
                JSONObject jsemail = new JSONObject();
                JSONObject identifierjsonobj = new JSONObject();
                identifierjsonobj.put("identifier", obj.getSegmentsArray().get(0).getIdentifierBO().getIdentifier());
                identifierjsonobj.put("carrierCode", obj.getSegmentsArray().get(0).getIdentifierBO().getCarrierCode());
                identifierjsonobj.put("opSuffix", null);
                jsemail.put("origin", obj.getOrigin());
                jsemail.put("destination", obj.getDestination());
                jsemail.put("departureDate", obj.getOriginfulldate());
                jsemail.put("identifier", identifierjsonobj);
                JSONArray itemarray = new JSONArray();
                List<PassangerDetailModel> list = passangerAdapter.getList();
                List<PassangerDetailModel> passangerDetailModelList = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    PassangerDetailModel passangerDetailModel = list.get(i);
                    if (!passangerDetailModel.getPasstype().contains(getResources().getString(R.string.infant))) {
                        passangerDetailModelList.add(passangerDetailModel);
                    }
                }
                // Only non-infant passengers get an entry; passengerslist.get(i) assumes its order
                // matches this filtered list and holds at least as many entries. A shorter list
                // throws, the catch below swallows it, and nothing is sent for this journey.
                if (SingeltonClass.Instance().getSpclFarePos() != 0) {
                    for (int i = 0; i < passangerDetailModelList.size(); i++) {
                        JSONObject jobj2 = new JSONObject();
                        PassangerDetailModel passangerDetailModel = passangerDetailModelList.get(i);
                        jobj2.put("passengerKey", passengerslist.get(i).key);
                        jobj2.put("ssrCode", "IDPR");
                        jobj2.put("count", 1);
                        // When the bank promo is applied and its card details validated, every
                        // passenger's note carries the same validatedBankCardDetails number in
                        // place of their own ID card number.
                        jobj2.put("note", passangerDetailModel.getFname() + " " + passangerDetailModel.getLname() + " " + (isBankPromoAppiled && isBankCardDetailsValidated ? validatedBankCardDetails : passangerDetailModel.getIdCardNo()));
                        itemarray.put(jobj2);
                    }
                }

                // With any unaccompanied minor in the booking, every non-infant passenger gets a
                // UMNR entry, not only the minors. With both conditions true each passenger
                // appears twice, once per SSR code.
                if (unaccompaniedminorcount > 0) {
                    for (int i = 0; i < passangerDetailModelList.size(); i++) {
                        JSONObject jobj2 = new JSONObject();
                        PassangerDetailModel passangerDetailModel = passangerDetailModelList.get(i);
                        jobj2.put("passengerKey", passengerslist.get(i).key);
                        jobj2.put("ssrCode", "UMNR");
                        jobj2.put("count", 1);
                        jobj2.put("note", passangerDetailModel.getFname() + " " + passangerDetailModel.getLname() + " UnAccompanied Minor");
                        itemarray.put(jobj2);
                    }
                }
                // The request is still posted when neither condition holds, carrying an empty
                // items array.
                JSONObject jobj3 = new JSONObject();
                jobj3.put("items", itemarray);
                jobj3.put("market", jsemail);
                jobj3.put("type", "journey");
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jobj3);
                jsonparam.put("requests", jsonArray);
                jsonparam.put("forceWaveOnSell", false);
                jsonparam.put("currencyCode", Utils.currency);

                String url = CONSTATNTS.SELL_SSR_MANUAL;
                APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonparam, "Post", this,
                        listener, "SELL_SSR_MANUAL", "SELL_SSR_MANUAL");
            }
            // The second fare entry is the return journey and gets its own SELL_SSR_MANUAL
            // request, built the same way as the outbound one. With one entry only the outbound
            // request is sent.
            if (summaryDetailModelList.size() > 1) {
                FlightFareDataModel obj = summaryDetailModelList.get(1);
                JSONObject jsonparam = new JSONObject();
                JSONObject jobj1 = new JSONObject();
                jobj1.put("type", "journey");
                JSONObject jsemail = new JSONObject();
                JSONObject identifierjsonobj = new JSONObject();
                identifierjsonobj.put("identifier", obj.getSegmentsArray().get(0).getIdentifierBO().getIdentifier());
                identifierjsonobj.put("carrierCode", obj.getSegmentsArray().get(0).getIdentifierBO().getCarrierCode());
                identifierjsonobj.put("opSuffix", null);
                jsemail.put("origin", obj.getOrigin());
                jsemail.put("destination", obj.getDestination());
                jsemail.put("departureDate", obj.getOriginfulldate());
                jsemail.put("identifier", identifierjsonobj);
                JSONArray itemarray = new JSONArray();
                List<PassangerDetailModel> list = passangerAdapter.getList();
                List<PassangerDetailModel> passangerDetailModelList = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    PassangerDetailModel passangerDetailModel = list.get(i);
                    if (!passangerDetailModel.getPasstype().contains(getResources().getString(R.string.infant))) {
                        passangerDetailModelList.add(passangerDetailModel);
                    }
                }
                if (SingeltonClass.Instance().getSpclFarePos() != 0) {
                    for (int i = 0; i < passangerDetailModelList.size(); i++) {
                        JSONObject jobj2 = new JSONObject();
                        PassangerDetailModel passangerDetailModel = passangerDetailModelList.get(i);
                        jobj2.put("passengerKey", passengerslist.get(i).key);
                        jobj2.put("ssrCode", "IDPR");
                        jobj2.put("count", 1);
                        jobj2.put("note", passangerDetailModel.getFname() + " " + passangerDetailModel.getLname() + " " + (isBankPromoAppiled && isBankCardDetailsValidated ? validatedBankCardDetails : passangerDetailModel.getIdCardNo()));
                        itemarray.put(jobj2);
                    }
                }
                if (unaccompaniedminorcount > 0) {
                    for (int i = 0; i < passangerDetailModelList.size(); i++) {
                        JSONObject jobj2 = new JSONObject();
                        PassangerDetailModel passangerDetailModel = passangerDetailModelList.get(i);
                        jobj2.put("passengerKey", passengerslist.get(i).key);
                        jobj2.put("ssrCode", "UMNR");
                        jobj2.put("count", 1);
                        jobj2.put("note", passangerDetailModel.getFname() + " " + passangerDetailModel.getLname() + " UnAccompanied Minor");
                        itemarray.put(jobj2);
                    }
                }
                JSONObject jobj3 = new JSONObject();
                jobj3.put("items", itemarray);
                jobj3.put("market", jsemail);
                jobj3.put("type", "journey");
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jobj3);
                jsonparam.put("requests", jsonArray);
                jsonparam.put("forceWaveOnSell", false);
                jsonparam.put("currencyCode", Utils.currency);

                String url = CONSTATNTS.SELL_SSR_MANUAL;
                APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonparam, "Post", this,
                        listener, "SELL_SSR_MANUAL", "SELL_SSR_MANUAL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when every non-infant passenger has a non-empty ID card number. Infants
     * are never checked, so a list with only infants, or an empty list, passes.
     */
    private boolean idcardValidation() {
        boolean isvalidate = false;
        int cardvalidationcount = 0;
        List<PassangerDetailModel> list = passangerAdapter.getList();
        for (int i = 0; i < list.size(); i++) {
            PassangerDetailModel passangerDetailModel = list.get(i);

            // Infants are deliberately skipped here.
            if (passangerDetailModel.getPasstype().contains(getResources().getString(R.string.infant))) {

            } else {
                if (passangerDetailModel.getIdCardNo() == null || TextUtils.isEmpty(passangerDetailModel.getIdCardNo())) {
                    cardvalidationcount++;
                }
            }
        }
        if (cardvalidationcount == 0) {
            isvalidate = true;
        }
        return isvalidate;

    }

    /**
     * Sends the InitiatePaxDetails analytics event. Passenger counts come from the MYpref
     * preferences and default to 0. Any failure, such as an unparsable totalamount or a missing
     * segment or leg, is caught and the event is skipped.
     */
    void MoEngageInitiatePaxdetails() {
        SharedPreferences pref = getSharedPreferences("MYpref", 0);
        int adultvalue = pref.getInt("adultcount", 0);
        int childvalue = pref.getInt("childcount", 0);
        int infantvalue = pref.getInt("infantcount", 0);
        int isduoseat = pref.getInt("duoseatcount", 0);
        try {
            if (passangerAdapter != null) {
                if (passangerAdapter.getList().size() > 0)
                    passangerAdapter.getList().get(0).getTitle();
            }
            Properties properties = new Properties();
            properties.addAttribute("DuoSeat", isduoseat);
            properties.addAttribute("DepartureDate", Utils.changeDateformatEngTime(summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy"));
            properties.addAttribute("DestinationAirportOnward", summaryDetailModelList.get(0).getDestination());
            properties.addAttribute("OriginAirportOnward", summaryDetailModelList.get(0).getOrigin());
            properties.addAttribute("OriginCityOnward", databaseHelper.getcityname(summaryDetailModelList.get(0).getOrigin()));
            properties.addAttribute("DestinationCityOnward", databaseHelper.getcityname(summaryDetailModelList.get(0).getDestination()));
            properties.addAttribute("DepartureFlightTimeOnward", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc);
            properties.addAttribute("ArrivalFlightTimeOnward", summaryDetailModelList.get(0).getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc);
            properties.addAttribute("Infant", infantvalue).addAttribute("TripType", tripType).addAttribute("Title", titleval).addAttribute("Children", childvalue).addAttribute("Adult", adultvalue);
            // A null or non-Business first product class is reported as Economy.
            if (SingeltonClass.Instance().getFirstproductclass() != null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
                properties.addAttribute("CabinClassOnward", "Business ");
            } else {
                properties.addAttribute("CabinClassOnward", "Economy");
            }
            properties.addAttribute("FareOptionOnward", SingeltonClass.Instance().getFirstproductclass()).addAttribute("Currency", Utils.currency);
            // Both totals are rounded to whole numbers, so 12.6 is sent as 13.
            properties.addAttribute("TotalFareKWD", Math.round(convertedAmount));
            properties.addAttribute("TotalFare", Math.round(Double.parseDouble(totalamount)));
            // Return-leg attributes are added only when a second fare entry exists.
            if (summaryDetailModelList.size() > 1) {
                properties.addAttribute("ArrivalFlightTimeReturn", summaryDetailModelList.get(1).getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc).addAttribute("DestinationAirportReturn", summaryDetailModelList.get(1).getDestination()).addAttribute("DepartureFlightTimeReturn", summaryDetailModelList.get(1).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc);
                properties.addAttribute("DestinationCityReturn", databaseHelper.getcityname(summaryDetailModelList.get(1).getDestination())).addAttribute("FareOptionOnward", SingeltonClass.Instance().getSecondproductclass()).addAttribute("OriginAirportReturn", summaryDetailModelList.get(1).getOrigin()).addAttribute("OriginCityReturn", databaseHelper.getcityname(summaryDetailModelList.get(1).getOrigin())).addAttribute("LastModifiedDate", Utils.getCurrentDateMoe()).addAttribute("LastModifiedTime", Utils.getCurrentTimeMoe());
                // The return date is parsed without the trailing 'Z' that the onward pattern
                // expects.
                properties.addAttribute("ReturnDate", Utils.changeDateformatEngTime(summaryDetailModelList.get(1).getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"));
                if (SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")) {
                    properties.addAttribute("CabinClassReturn", "Business ");
                } else {
                    properties.addAttribute("CabinClassReturn", "Economy");
                }
                properties.addAttribute("FareOptionReturn", SingeltonClass.Instance().getSecondproductclass());
            }
            properties.setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "InitiatePaxDetails", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to convert totalamount from the current currency into KWD. The amount is
     * appended to the query as is.
     */
    private void callCurrencyConverter() {
        String url = CONSTATNTS.CURRENCY_CONVERTER + "?FromCurrencyCode=" +
                Utils.currency + "&ToCurrencyCode=KWD&Amount=" + totalamount;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "PaymentDetails", "CurrencyConverter");

    }

    /**
     * Pushes profile attributes to the MoEngage SDK. The email address doubles as the unique id,
     * and the mobile number comes from the mobilenum field. Exceptions are logged and the
     * remaining attributes are skipped.
     */
    void MoEngageUserProperties(final String fName, String lName, String nationalitycode, String dob, String residencecode, String emailId, String CountryCode, String num, String title, String gender) {
        try {
            Utils.changeDateformatEngTime(dob, "dd-MMM-yyyy", "dd/MM/yyyy");
            MoEAnalyticsHelper.INSTANCE.setFirstName(this, fName);
            MoEAnalyticsHelper.INSTANCE.setLastName(this, lName);
            MoEAnalyticsHelper.INSTANCE.setUserName(this, fName + " " + lName);
            MoEAnalyticsHelper.INSTANCE.setMobileNumber(this, CountryCode + "-" + mobilenum);
            MoEAnalyticsHelper.INSTANCE.setBirthDate(this, Utils.changeDateformatMoe(dob, "dd-MMM-yyyy", "dd/MM/yyyy"));
            MoEAnalyticsHelper.INSTANCE.setEmailId(this, emailId);
            MoEAnalyticsHelper.INSTANCE.setUniqueId(this, emailId);
            MoEAnalyticsHelper.INSTANCE.setGender(this, Utils.getMoeGender(gender));

            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "MobileCountryCode", CountryCode);
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "City", city);
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "CountryofResidence", databaseHelper.getCountryNameByCode(residencecode));
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "Nationality", databaseHelper.getCountryNameByCode(nationalitycode));
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "Title", title);
            // Falls back to "en" when no language locale is set.
            if (Utils.languagelocale != null && !TextUtils.isEmpty(Utils.languagelocale))
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "LanguagePreference", Utils.languagelocale);
            else
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "LanguagePreference", "en");
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "DeviceLanguage", Utils.getDeviceLang());
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "LastModifiedDate", Utils.getCurrentDateMoe());
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "LastModifiedTime", Utils.getCurrentTimeMoe());

            /*User type like guest or member based on login*/
            SharedPreferences app_preferences = getSharedPreferences("LoginPreferences", 0);
            boolean isloggedin = app_preferences.getBoolean("isloggedin", false);
            String usertype = isloggedin == true ? "Member" : "Guest";

            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "UserType", usertype);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a MoEngage customer record keyed by email and posts it even if building the JSON
     * failed partway, in which case a partial body is sent.
     */
    private void moEngageUserApi(String userKey, String firstName, String lastName, String nationalitycode, String dob, String residencecode, String email, String CountryCode, String num, String title, String gender) {
        JSONObject jsonobjcustomer = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonobjattribute = new JSONObject();
        JSONObject jsonObjPlatform = new JSONObject();
        try {
            jsonobjcustomer.put("type", "customer");
            jsonobjcustomer.put("customer_id", email);

            jsonobjattribute.put("MobileCountryCode", CountryCode);
            jsonobjattribute.put("mobile", CountryCode + "-" + num);
            jsonobjattribute.put("email", email);
            jsonobjattribute.put("City", city);
            jsonobjattribute.put("CountryofResidence", databaseHelper.getCountryNameByCode(residencecode));
            jsonobjattribute.put("Nationality", databaseHelper.getCountryNameByCode(nationalitycode));
            jsonobjattribute.put("Title", title);
            jsonobjattribute.put("first_name", fName);
            jsonobjattribute.put("last_name", lName);
            jsonobjattribute.put("gender", gender);
            jsonobjattribute.put("name", firstName + " " + lastName);
            jsonobjattribute.put("LastModifiedDate", Utils.getCurrentDateMoe());
            jsonobjattribute.put("LastModifiedTime", Utils.getCurrentTimeMoe());
            jsonobjattribute.put("DateofBirth", Utils.changeDateformatMoe(dob, "dd-MMM-yyyy", "dd/MM/yyyy"));
            jsonobjattribute.put("DeviceLanguage", Utils.getDeviceLang());
            if (Utils.languagelocale != null && !TextUtils.isEmpty(Utils.languagelocale))
                jsonobjattribute.put("LanguagePreference", Utils.devicelocale);
            else
                jsonobjattribute.put("LanguagePreference", "en");

            /*User type like guest or member based on login*/
            SharedPreferences app_preferences = getSharedPreferences("LoginPreferences", 0);
            boolean isloggedin = app_preferences.getBoolean("isloggedin", false);
            String usertype = isloggedin == true ? "Member" : "Guest";

            jsonobjattribute.put("UserType", usertype);
            // Platform is wrapped in an array because the attribute expects a list of platforms.
            jsonObjPlatform.put("platform", "Android");
            jsonArray.put(jsonObjPlatform);
            jsonobjattribute.put("platforms", jsonArray);
            jsonobjcustomer.put("attributes", jsonobjattribute);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = CONSTATNTS.moEngage_Post + "customer/" + CONSTATNTS.moEngageUsername;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url,
                jsonobjcustomer, "Post", this, listener, "Passenger Details", "moEngageUserApi");
    }

    /**
     * Clears the MoEngage user identity on this device.
     */
    void moEngageResetUser() {
        MoECoreHelper.INSTANCE.logoutUser(this);
    }

    /**
     * Fetches Savers Club SSR discount info. The result arrives in the listener under the
     * SsrsDiscountInfo tag.
     */
    private void getSsrDiscountInfo() {
        String url = CONSTATNTS.SaversSsrsDiscount;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET",
                this, listener, "PassangerDetails", "SsrsDiscountInfo");
    }

    /**
     * Savers Club bookings pass the current passenger names as pass_list. Otherwise the saved
     * travellers' isSelected flags are refreshed first so the picker can show who is already on
     * the booking.
     */
    public void selectPassengers(int selPos, String passTypeVal) {
        ArrayList<SelPassengerModel> specialSelectedList = new ArrayList<>();
        if (isSaversClub) {
            for (int i = 0; i < passlist.size(); i++) {
                specialSelectedList.add(new SelPassengerModel("", "", false, passlist.get(i).getFname(), passlist.get(i).getLname()));
            }
        } else
            updateSelectedList();
        Utils.e("TAG", "passtypeeeee--->" + passTypeVal);
        Intent intent = new Intent(this, SelectPassengerActivity.class);
        intent.putExtra("select_pass", travellerList);
        if (isSaversClub)
            intent.putExtra("pass_list", specialSelectedList);
        // The type is matched by substring against localized labels. Anything that is neither
        // adult nor infant is sent as CHD.
        if (passTypeVal.contains(getString(R.string.adult)))
            intent.putExtra("passType", "ADT");
        else if (passTypeVal.contains(getString(R.string.infant)))
            intent.putExtra("passType", "INF");
        else
            intent.putExtra("passType", "CHD");
        intent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
        intent.putExtra("selPos", selPos);
        actLauncher.launch(intent);

    }

    /**
     * Looks up a saved traveller by its id field, not by list position. Returns null when no id
     * matches.
     */
    private SavePassengerModel.GetSavePassengersDatum getTravelListItem(int index) {
        for (int i = 0; i < travellerList.size(); i++) {
            if (travellerList.get(i).id == index)
                return travellerList.get(i);
        }
        return null;
    }

    /**
     * A traveller ends up selected only when some passenger matches both first and last name,
     * ignoring case. The flag is cleared on each non-match and the loop stops at the first match.
     * With an empty passlist the flags are left as they were.
     */
    private void updateSelectedList() {
        for (int i = 0; i < travellerList.size(); i++) {
            for (int j = 0; j < passlist.size(); j++) {
                if (travellerList.get(i).firstName.equalsIgnoreCase(passlist.get(j).getFname())
                        && travellerList.get(i).lastName.equalsIgnoreCase(passlist.get(j).getLname())) {
                    travellerList.get(i).isSelected = true;
                    break;
                }
                travellerList.get(i).isSelected = false;
            }
        }
    }
}
