package com.gardania.jazeeraairways.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;
import com.gardania.jazeeraairways.Adapters.TravelExtrasAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.TravelExtrasModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TravelExtrasActivity extends BaseActivity implements TravelExtrasAdapter.onClickOfLayoutListener {

    private Dialog dialog;

    private MealsModel bookingData;
    private long quote_id;
    private long scheme_id;

    private String tripType;

    private String fee;
    private String flightReference = "";

    private String passenger = "";
    private final List<Journeys.Ssrs> avlblSsrs = new ArrayList<>();
    private String previousScreen;
    private String currencyCode;
    private MyDatabaseHelper databaseHelper;
    //comparing selected journey to populate at modify flight result screen
    private String selectedModifySingleJourneyKey = "";

    boolean isIrop=false;

    private APIClientListener listener;
    public boolean fromCheckIn;

    private void callTripAddActivity(double passengerAmount) {
        Intent intent = new Intent(TravelExtrasActivity.this, TripAddProductActivity.class);
        // The SSR list goes through the shared singleton instead of the intent extras, so its size
        // does not count against the intent payload limit.
        SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
        intent.putExtra("previousScreen", previousScreen);
        intent.putExtra("passenger", passenger);
        intent.putExtra("currencyCode", currencyCode);
        intent.putExtra("fragmentType", tripType);
        intent.putExtra("ssrFeeCode", Utils.tripAddProductSsrFeeCode);
        intent.putExtra("passengerAmount", passengerAmount);
        intent.putExtra("tripAddProductCurrency", Utils.tripAddProductCurrency);
        intent.putExtra("termsAndConditonUrl", Utils.termsAndConditonsUrl);
        // The check-in flag is only added when true, so the next screen must treat a missing extra
        // as false.
        if (fromCheckIn) {
            intent.putExtra("fromCheckIn", fromCheckIn);
        }
        // Request code 1 identifies the result coming back from the trip add screen.
        startActivityForResult(intent, 1);
    }

    private void callCurrencyConverterForTripAdd(double amount, String fromCurrencyCode) {
        try {
            String url = CONSTATNTS.CURRENCY_CONVERTER + "?FromCurrencyCode=" + fromCurrencyCode + "&ToCurrencyCode=" + Utils.currency
                    + "&Amount=" + amount;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", TravelExtrasActivity.this, listener, "TravelExtrasScreen", "CurrencyConverterForTripAdd");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        showAlerDialog();
    }

    private void showAlerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(TravelExtrasActivity.this);
        builder.setMessage(getString(R.string.cancel_trip));
        // Both branches clear the task and open the menu screen; only the IROP branch also
        // finishes this activity explicitly.
        builder.setPositiveButton(getString(R.string.yestext), (dialogInterface, which) -> {
            dialogInterface.dismiss();
            dismissDialog();
            if (isIrop) {
                Intent intent = new Intent(TravelExtrasActivity.this, SliderMenuActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(TravelExtrasActivity.this, SliderMenuActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            ctaClick("Yes", "Travel Extras", "Passenger Details");
        });
        builder.setNegativeButton(getString(R.string.notext),
                (dialogInterface, which) -> ctaClick("No", "Travel Extras", "Passenger Details"));
        builder.create().show();
    }

    private boolean isAvaliable(List<TravelExtrasModel> list, String ssrName) {
        boolean available = false;
        try {
            for (TravelExtrasModel model : list) {
                // Stops at the first match; a null list or a null ssr name in an entry is caught
                // and reported as not available.
                if (model.getSsrname().equals(ssrName)) {
                    available = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return available;
    }

    private String getSsrcodebyName(List<TravelExtrasModel> list, String ssrName) {
        String ssrCode = "";
        try {
            // the last matching entry wins
            for (TravelExtrasModel model : list) {
                if (model.getSsrname().equals(ssrName)) {
                    ssrCode = model.getSsrcode();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssrCode;
    }

    private void callAPIForBookingDetails1(String bookingDetailsType, String requestTag) {
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=" + bookingDetailsType;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", TravelExtrasActivity.this, listener, "TravelExtra", requestTag);
    }

    private void callEnabledPaymentGatewayFeePayments() {
        String url = CONSTATNTS.ENABLEDPAYMENTGATEWAYPAYMENTS;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", TravelExtrasActivity.this, listener, "TravelExtra", "EnabledPaymentGatewayPayments");
    }

    private void crossAirlineResourcesApiCall() {
        String url = CONSTATNTS.CROSS_AIRLINE_RESOURCES;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", TravelExtrasActivity.this, listener, "TravelExtra", "getCrossAirlineResources");
    }

    private void getFlyAHeadSettingDetailsApiCall() {
        try {
            String url = CONSTATNTS.FlyAHeadSettingDetails;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", TravelExtrasActivity.this, listener, "TravelExtra", "getFlyAHeadSettingDetails");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resourceSsrsCodeApiCall() {
        String url = CONSTATNTS.RESOURCES_SSRS_CODES;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", TravelExtrasActivity.this, listener, "TravelExtra", "resourceSsrsCodes");
    }

    @Override
    public void displayDialog(Context context) {
        try {
            // The loader dialog is created once and reused; later calls only show it when it is
            // hidden, so repeated calls never stack dialogs.
            if (dialog == null) {
                dialog = new Dialog(context, R.style.AppThemeDialog);
                dialog.setContentView(R.layout.loader_dialog);
                dialog.setCancelable(false);
                ImageView loadingView = dialog.findViewById(R.id.loadingView);
                loadingView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise));
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insurancePremiumCall() {
        String url = CONSTATNTS.PREMIUM_INSURANCE_URL;
        // In check-in the loader is not shown for the premium request.
        if (!fromCheckIn) {
            displayDialog(TravelExtrasActivity.this);
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", TravelExtrasActivity.this, listener, "TravelExtra", "PremiumInsurance");
    }

    private void setInsuranceAppiled() {
        setFinaliseInsuranceRequest();
        customAddonAdded("Insurance", "Travel Extras", "Insurance");
    }

    public void setFinaliseInsuranceRequest() {
        try {
            String url = CONSTATNTS.FINALISE_INSURANCE_URL;
            JSONObject object = new JSONObject();
            object.put("agency_id", "");
            object.put("agency_code", "");
            object.put("quote_id", quote_id);
            object.put("scheme_id", scheme_id);
            object.put("title_customer", bookingData.data.booking.passengers.get(0).value.name.title);
            object.put("first_name_customer", bookingData.data.booking.passengers.get(0).value.name.first);
            object.put("last_name_customer", bookingData.data.booking.passengers.get(0).value.name.last);

            JSONArray titles = new JSONArray();
            JSONArray firstNames = new JSONArray();
            JSONArray lastNames = new JSONArray();
            JSONArray datesOfBirth = new JSONArray();
            JSONArray passportNumbers = new JSONArray();

            List<Booking.Passenger> passengers = bookingData.data.booking.passengers;
            List<Booking.Passenger> travellers = new ArrayList<>();
            // Only passenger 0 supplies the customer name, even if that passenger is of type
            // "OTS"; the traveller arrays below are built from the filtered list.
            for (int i = 0; i < passengers.size(); i++) {
                // Passengers of type "OTS" are left out of every traveller array; this same filter
                // is applied when building passenger keys for bundle availability.
                if (!passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                    travellers.add(passengers.get(i));
                }
            }

            int travellerCount = 0;
            for (int i = 0; i < travellers.size(); i++) {
                // travellerCount ends as travellers.size(), so infant entries start right after
                // the last traveller; with 3 travellers, the infant of traveller 1 goes to index
                // 4. It stays 0 when there are no travellers, which leaves the infant loop without
                // work anyway.
                travellerCount = travellers.size();
                Booking.Passenger traveller = travellers.get(i);
                if (traveller.value.name.title != null) {
                    // JSONArray.put(index, value) pads any gap with null, so a traveller without a
                    // title still keeps later indexes aligned across all five arrays.
                    titles.put(i, traveller.value.name.title);
                }
                if (traveller.value.name.first != null) {
                    firstNames.put(i, traveller.value.name.first);
                }
                if (traveller.value.name.last != null) {
                    lastNames.put(i, traveller.value.name.last);
                }
                if (traveller.value.info.dateOfBirth != null) {
                    // Only the date part before "T" is sent; "1990-05-01T00:00:00" becomes
                    // "1990-05-01".
                    datesOfBirth.put(i, traveller.value.info.dateOfBirth.split("T")[0]);
                }
                if (traveller.value.info.dateOfBirth != null) {
                    passportNumbers.put(i, "");
                }
            }

            // infants are listed after all travellers
            for (int i = 0; i < travellers.size(); i++) {
                Booking.Passenger traveller = travellers.get(i);
                // Index travellerCount + i follows the traveller's position, not the infant count,
                // so travellers without an infant leave null slots between infant entries.
                if (traveller.value.infant != null) {
                    if (traveller.value.infant.name.title != null) {
                        titles.put(travellerCount + i, traveller.value.infant.name.title);
                    }
                    if (traveller.value.infant.name.first != null) {
                        firstNames.put(travellerCount + i, traveller.value.infant.name.first);
                    }
                    if (traveller.value.name.last != null) {
                        lastNames.put(travellerCount + i, traveller.value.infant.name.last);
                    }
                    if (traveller.value.info.dateOfBirth != null) {
                        datesOfBirth.put(travellerCount + i, traveller.value.infant.dateOfBirth.split("T")[0]);
                    }
                    if (traveller.value.info.dateOfBirth != null) {
                        passportNumbers.put(travellerCount + i, "");
                    }
                }
            }

            object.put("title_traveller", titles);
            object.put("first_name_traveller", firstNames);
            object.put("last_name_traveller", lastNames);
            object.put("dob", datesOfBirth);
            object.put("passport_number", passportNumbers);
            object.put("email", bookingData.data.booking.contacts.get(0).value.emailAddress);
            object.put("mobile", ((Booking.PhoneNumbers) bookingData.data.booking.contacts.get(0).value.phoneNumbers.get(0)).number);
            // The country code is turned into a display name through the local database, and that
            // name is sent as the second address line.
            String spinnerCountryName = databaseHelper.getSpinnerCountryName(bookingData.data.booking.contacts.get(0).value.address.countryCode);
            object.put("address1", bookingData.data.booking.contacts.get(0).value.address.city);
            object.put("address2", spinnerCountryName);
            object.put("address3", "");
            object.put("premium_currency", Utils.insurancePremiumCurrency);
            object.put("local_premium", Utils.insurancePremiumAmount);
            // This method only sends the request; on a JSON or lookup failure the loader is
            // dismissed because no response will arrive to close it.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, object, "POST", TravelExtrasActivity.this, listener, "TravelExtra", "finaliseInsurance");
        } catch (Exception e) {
            e.printStackTrace();
            dismissDialog();
        }
    }

    private void bundleFaresAvailablity() {
        try {
            displayDialog(TravelExtrasActivity.this);
            String url = CONSTATNTS.BundleAvailability;
            JSONArray jsonArray = new JSONArray();
            // Both modify-flight screens use the booking's journeys, or a single chosen one; if
            // the booking has no journeys the request array stays empty.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                List<Journeys> journeysList = new ArrayList<>();
                if(bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size()>0){
                    journeysList = bookingData.data.booking.journeys;
                }
                // When only one journey is being modified, the request carries just that journey,
                // and its key is kept so the modify result screen can match it; position 1 picks
                // the second journey, anything else picks the first.
                if (SingeltonClass.Instance().getModify_jrny_size() == 1){
                    journeysList = new ArrayList<>();
                    if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                        journeysList.add(bookingData.data.booking.journeys.get(1));
                        selectedModifySingleJourneyKey = bookingData.data.booking.journeys.get(1).journeyKey;
                    }
                    else {
                        journeysList.add(bookingData.data.booking.journeys.get(0));
                        selectedModifySingleJourneyKey = bookingData.data.booking.journeys.get(0).journeyKey;
                    }
                }

                for (int i = 0; i < journeysList.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("bundleCode", "");
                    object.put("currencyCode", Utils.currency);
                    object.put("journeyKey", journeysList.get(i).journeyKey);
                    object.put("residentCountry", "");
                    object.put("sourceOrganization", "");
                    object.put("filterBundles", false);

                    JSONArray paxKeyarray = new JSONArray();
                    List<Booking.Passenger> passengers = bookingData.data.booking.passengers;
                    for (int j = 0; j < passengers.size(); j++) {
                        if(!(passengers.get(j).value.passengerTypeCode.equalsIgnoreCase("OTS"))){
                            paxKeyarray.put(passengers.get(j).key);
                        }
                    }
                    object.put("passengerKeys", paxKeyarray);
                    jsonArray.put(i, object);
                }
            }
            else if (fromCheckIn){
                if (SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey()!= null &&
                        !SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey().isEmpty()){
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                        if (SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey().
                                equalsIgnoreCase(bookingData.data.booking.journeys.get(i).journeyKey)) {
                            JSONObject object = new JSONObject();
                            object.put("bundleCode", "");
                            object.put("currencyCode", Utils.currency);
                            object.put("journeyKey", bookingData.data.booking.journeys.get(i).journeyKey);
                            object.put("residentCountry", "");
                            object.put("sourceOrganization", "");
                            object.put("filterBundles", false);

                            JSONArray paxKeyarray = new JSONArray();
                            List<Booking.Passenger> passengers = bookingData.data.booking.passengers;
                            for (int j = 0; j < passengers.size(); j++) {
                                if(!(passengers.get(j).value.passengerTypeCode.equalsIgnoreCase("OTS"))){
                                    paxKeyarray.put(passengers.get(j).key);
                                }
                            }
                            object.put("passengerKeys", paxKeyarray);
                            jsonArray.put(object);
                        }
                    }
                }
            }
            else {
                for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("bundleCode", "");
                    object.put("currencyCode", Utils.currency);
                    object.put("journeyKey", bookingData.data.booking.journeys.get(i).journeyKey);
                    object.put("residentCountry", "");
                    object.put("sourceOrganization", "");
                    object.put("filterBundles", false);

                    JSONArray paxKeyarray = new JSONArray();
                    List<Booking.Passenger> passengers = bookingData.data.booking.passengers;
                    for (int j = 0; j < passengers.size(); j++) {
                        if(!(passengers.get(j).value.passengerTypeCode.equalsIgnoreCase("OTS"))){
                            paxKeyarray.put(passengers.get(j).key);
                        }
                    }
                    object.put("passengerKeys", paxKeyarray);
                    jsonArray.put(i, object);
                }
            }
            // The whole array is posted in one request, so each entry pairs one journey key with
            // every non-"OTS" passenger key.
            APIRequestResponse.Instance().getAPIJSONArrayResp(url, jsonArray, "POST", TravelExtrasActivity.this, listener, "TravelExtra", "BundleFaresAvailability");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callAddFeesApi(long quoteId) {

        String url = CONSTATNTS.ADD_FEE;
        JSONObject request = new JSONObject();
        JSONObject fees = new JSONObject();
        JSONArray array = new JSONArray();

        // flightReference is a field and is never reset here, so calling this again appends the
        // references a second time; each journey adds a newline and the flight reference of its
        // first segment.
        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
            flightReference = flightReference + "\n" + bookingData.data.booking.journeys.get(i).segments.get(0).flightReference;
        }

        try {
            fees.put("passengerKey", SingeltonClass.Instance().getPrimaryContactKey());
            fees.put("origin", SingeltonClass.Instance().getOrigin());
            // The note joins the flight references with the quote id, e.g. "\nJ9 123-quoteID:456".
            fees.put("note", flightReference + "-quoteID:" + quoteId);
            fees.put("feeCode", "MINS");
            fees.put("collectedCurrencyCode", Utils.currency);
            array.put(fees);
            request.put("request", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is sent only when a connection is present; otherwise a short toast is shown
        // and nothing is retried.
        if (NetworkUtils.checkInternetConnection(TravelExtrasActivity.this)) {
            APIRequestResponse.Instance().getJsonArrayResponse(url, request, "POST", TravelExtrasActivity.this, listener, "Insurance", "addFee");
        } else
            Toast.makeText(TravelExtrasActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
    }

    private void callfeedetails() {
        try {
            String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=FeeDetails";
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", TravelExtrasActivity.this, listener, "Insurance", "feedetails");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callUpdateFeeAPI(String feekey, float amt) {
        // The fee key is kept in a field so later steps can refer to the fee that was last
        // updated.
        fee = feekey;
        JSONObject object = new JSONObject();
        try {

            object.put("feeKey", feekey);

            JSONObject obj = new JSONObject();
            // An amount of exactly zero means "use the stored insurance amount" instead of the
            // value passed in.
            if (amt == 0.0f) {
                obj.put("amount", SingeltonClass.Instance().getInsuranceAmount());
            } else {
                obj.put("amount", (double) amt);
            }
            obj.put("collectedCurrencyCode", Utils.currency);
            object.put("req", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = CONSTATNTS.UPDATE_FEE;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, object, "PUT", TravelExtrasActivity.this, listener, "Insurance", "updateFee");
    }

    private void siteCoreAddAncilary(String ancilaryType) {
        JSONObject siteCoreImp = new JSONObject();
        JSONObject product = new JSONObject();
        try {
            product.put("type", "Insurance");
            product.put("item_id", "Insurance");
            product.put("name", "Insurance");
            // Price is added only when the launching intent carried an "amount" extra.
            if (getIntent().getStringExtra("amount") != null) {
                product.put("price", Utils.showPrice(getIntent().getStringExtra("amount")));
            }
            product.put("currency", Utils.currency);
            product.put("product_id", "MINS");
            siteCoreImp.put("product", product);
            siteCoreImp.put("channel", "MOBILE_APP");
            siteCoreImp.put("client_key", CONSTATNTS.siteCoreclient_key);
            siteCoreImp.put("browser_id", CONSTATNTS.browserID);
            siteCoreImp.put("language", Utils.devicelocale);
            siteCoreImp.put("currency", Utils.currency);
            siteCoreImp.put("pos", "J9Android");
            siteCoreImp.put("page", ancilaryType);
            siteCoreImp.put("type", "ADD");
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreImp, "Post", TravelExtrasActivity.this, listener, "Insurance", "postsiteCoreApi");
    }
}
