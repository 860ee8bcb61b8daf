/*
 * Shows, per passenger, the carbon-offset price and CO2 amount for the current booking and lets
 * the user choose who to cover. Loading is a chain of calls: getCarbonData fetches the offset
 * quote, its success fetches the full booking, and that success builds the list through
 * setRecyData. Proceed runs deleteData and then callAddApi. Together they remove the CO2 fee from
 * deselected passengers and post the selected ones. A shared listener sorts each response by its
 * tag string. carbonModelList is the one list the adapter, the totals and both requests read.
 * Analytics events go out at each step.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Adapters.CarbonFootAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CarbonModel;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.carbon.CarbonFoot;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen state lives in instance fields and is reset on each onCreate. The adapter calls
 * updateStatus back with a row position, so rows and carbonModelList must keep the same order.
 */
public class CarbonFootActivity extends BaseActivity {
    TextView  carbon_click_tv, passenger_terms_arabic_tv,passenger_terms_tv, passenger_terms_next_tv,carbon_skip_tv,pass_total,txt_total,carbon_red_tv;
    CheckBox carbon_all_pass_cb;
    Button carbon_proc_btn;
    RecyclerView carbon_rv;
    CarbonFootAdapter adapter;
    /**
     * One entry per quoted passenger, filled by setRecyData. selStatus marks a chosen offset.
     * editstatus 1 locks a row against select-all, delete and add.
     */
    List<CarbonModel> carbonModelList ;
    /**
     * bookingData is the current booking from GET_PASSENGER_DETAILS and supplies the existing CO2
     * fee keys. firstTimeBookingData is the booking as first seen in this flow and is used to lock
     * fees that were already there.
     */
    MealsModel bookingData,firstTimeBookingData;
    APIClientListener listener;
    /**
     * Read by updatePassengers and addAllPassengers, which copy each entry into carbonModelList.
     */
    private List<Booking.Passenger> passengersList = new ArrayList<Booking.Passenger>();
    /**
     * carbonJsonData holds the raw CARBON_FOOT response until the booking details arrive, because
     * setRecyData parses it only then.
     */
    String carbonJsonData,previousScreen;
    /**
     * Set by setPassTest from intent extras. Either flag lets updatePassengersWithData lock
     * passengers whose CO2 fee was in the first-time booking data.
     */
    boolean ismodify;
    boolean fromManage;
    /**
     * Price of the last selected passenger seen by updateCount, not the total. siteCoreAddAncilary
     * sends it.
     */
    String carbonPrice;
    /**
     * Lets the DELETE_FEE success show the update toast. It is set true only by callAddApi when it
     * has nothing to add.
     */
    boolean showToast;


    /**
     * Builds the screen, which also starts the quote request, then sends the screen-view events.
     * showToast is cleared first so a DELETE_FEE response shows no toast unless callAddApi later
     * sets the flag.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carbon_foot);
        showToast=false;
        initUI();

    screenViewEvent("Carbon Offset","Travel Extras");
        siteCoreViewEvent("Carbon Offset");


    }

    /**
     * Back closes the screen with finish() and nothing else, so no fee change is sent.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Intent extras must be read (setPassTest) before the listener and list exist, because
     * updatePassengersWithData later reads ismodify and fromManage.
     */
    private void initUI() {
        setPassTest();
        carbon_click_tv = findViewById(R.id.carbon_click_tv);
        passenger_terms_arabic_tv = findViewById(R.id.passenger_terms_arabic_tv);
        passenger_terms_tv = findViewById(R.id.passenger_terms_tv);
        passenger_terms_next_tv = findViewById(R.id.passenger_terms_next_tv);
        carbon_skip_tv = findViewById(R.id.carbon_skip_tv);
        carbon_all_pass_cb = findViewById(R.id.carbon_all_pass_cb);
        carbon_rv = findViewById(R.id.carbon_rv);
        pass_total = findViewById(R.id.pass_total);
        txt_total = findViewById(R.id.txt_total);
        carbon_red_tv = findViewById(R.id.carbon_red_tv);
        carbon_proc_btn = findViewById(R.id.carbon_proc_btn);

        // The adapter gets this same list instance. Later code fills it in place and calls
        // notifyDataSetChanged instead of replacing it.
        carbonModelList = new LinkedList<>();
        adapter = new CarbonFootAdapter(this,carbonModelList);
        carbon_rv.setLayoutManager(new LinearLayoutManager(this));
        carbon_rv.setAdapter(adapter);
        Intent intent = getIntent();
        // Only the first visit in the booking flow copies isPsngrCOFirstTimeData into
        // firstTimeCOData. Later visits keep that snapshot, so locks follow the booking as first
        // seen, not the latest save.
        if (!Utils.bookingFlowCarbonSelectedSsr){
            Utils.bookingFlowCarbonSelectedSsr = true;
            Utils.firstTimeCOData = Utils.isPsngrCOFirstTimeData;
        }

        // With no snapshot, firstTimeBookingData stays null, and updatePassengersWithData then
        // locks no rows.
        if(Utils.firstTimeCOData != null && !Utils.firstTimeCOData.isEmpty()){
            Gson mGson = new Gson();
            firstTimeBookingData = mGson.fromJson(Utils.firstTimeCOData, MealsModel.class);
        }
        passenger_terms_arabic_tv.setText(getResources().getString(R.string.CO_terms_key));
        // Arabic shows only the Arabic terms link and any other language shows only
        // passenger_terms_next_tv. passenger_terms_tv is hidden in both cases.
        if (languagetype!=null && languagetype.equals("ar")) {
            passenger_terms_next_tv.setVisibility(View.GONE);
            passenger_terms_tv.setVisibility(View.GONE);
            passenger_terms_arabic_tv.setVisibility(View.VISIBLE);
        }else {
            passenger_terms_arabic_tv.setVisibility(View.GONE);
            passenger_terms_next_tv.setVisibility(View.VISIBLE);
            passenger_terms_tv.setVisibility(View.GONE);
        }
        passenger_terms_arabic_tv.setPaintFlags(passenger_terms_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        passenger_terms_tv.setPaintFlags(passenger_terms_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        passenger_terms_next_tv.setPaintFlags(passenger_terms_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Both visible terms links open the same page through openTerms. They differ only in the
        // label sent to ctaClick.
        passenger_terms_next_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTerms();
                ctaClick("Terms & Condition","Carbon Offset","Travel Extras");
            }
        });

        passenger_terms_arabic_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTerms();
                ctaClick("Terms & Condition in Arabic","Carbon Offset","Travel Extras");
            }
        });

        carbon_click_tv.setOnClickListener(view -> {
            flightTerms();
            ctaClick("Carbon FootPrint","Carbon Offset","Travel Extras");

        });

        // Every request on this screen, including the analytics posts, reports here. urlString is
        // the tag given as the last argument of each request call.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String responseString, String urlString) {
                // Save succeeded: setFootPrintData stores the quote id and closes the screen, then
                // the add events are sent.
                if (urlString.equals("CARBON_FOOT_SAVE")) {
                    Utils.e("TAG", "onSuccessResponse:CARBON_FOOT_SAVE---> " + responseString);
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.CO_Update_toast), Toast.LENGTH_SHORT).show();
                    setFootPrintData(responseString);
                    siteCoreAddAncilary("carbon foot");
                    MoEngageCarbonFootAdd();
               } else if (urlString.equals("CARBON_FOOT")) {
                    Utils.e("TAG", "onSuccessResponse:CARBON_FOOT---> " + responseString);
                    carbonJsonData = responseString;
                    callAPIForBookingDetails1();
                } else if (urlString.equals("GET_PASSENGER_DETAILS")) {
                    Utils.e("TAG", "onSuccessResponse:GET_PASSENGER_DETAILS---> " + responseString);
                    Gson mGson = new Gson();
                    bookingData = mGson.fromJson(responseString, MealsModel.class);
                    setRecyData();
                    MoEngageCarbonFoot();
                    dismissDialog();
                } else if (urlString.equals("DELETE_FEE")) {
                    Utils.e("TAG", "onSuccessResponse:DELETE_FEE---> " + responseString);
                    if(showToast){
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.CO_Update_toast), Toast.LENGTH_SHORT).show();
                    }
                 siteCoreupdateOrder("carbon foot");
                }else if(urlString.equalsIgnoreCase("postsiteCore"))
                {

                }else if(urlString.equalsIgnoreCase("postsiteCoreApi"))
                {

                }
                else if(urlString.equalsIgnoreCase("postsiteCoreUpdate"))
                {

                }
                else if(urlString.equalsIgnoreCase("siteCoreClearCart"))
                {

                }
            }

            // The dialog is dismissed for every failed request. A failed save closes the screen.
            @Override
            public void onError(String errorMessage, String urlString) {
                dismissDialog();

                if (urlString.equals("CARBON_FOOT_SAVE")) {
                    finish();
                }else if(urlString.equalsIgnoreCase("postsiteCore"))
                {

                }else if(urlString.equalsIgnoreCase("postsiteCoreApi"))
                {

                }
                else if(urlString.equalsIgnoreCase("postsiteCoreUpdate"))
                {

                }
                else if(urlString.equalsIgnoreCase("siteCoreClearCart"))
                {

                }else if (!errorMessage.equalsIgnoreCase(getString(R.string.network_error))) {
                    if(errorMessage.equalsIgnoreCase(getString(R.string.request_timeout))){
                        showErrorDialog(CarbonFootActivity.this, errorMessage);
                        siteCoreClearCart("Carbon Offset");
                    }
                }

            }
        };

        // Skip closes without calling deleteData or callAddApi, so fees already on the booking
        // stay as they are.
        carbon_skip_tv.setOnClickListener(view -> {
            finish();

            ctaClick("Skip","Carbon Offset","Travel Extras");
        });
        // isPressed() is true only for a user touch, so the setChecked in updateCount does not run
        // selectAll and overwrite single-row choices. ctaClick sits outside that check and also
        // fires on those programmatic changes.
        carbon_all_pass_cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(buttonView.isPressed()) {
                selectAll(isChecked);
            }
            ctaClick("Apply for All Passengers","Carbon Offset","Travel Extras");
        });

        // The delete request goes out before the add request, and callAddApi may finish the
        // activity while the delete response is still pending.
        carbon_proc_btn.setOnClickListener(view -> {
            deleteData();
            callAddApi();
            ctaClick("Proceed","Carbon Offset","Travel Extras");
            GtmManager.Instance().setcarbonName("Carbon Offset");


        });

        // The list starts empty, so the totals first read zero passengers and zero amounts until
        // the quote arrives.
        getCarbonData();
        setPassCount(0,0,0);
    }

    /**
     * Opens the carbon-footprint info page in Arabic or English, chosen by languagetype.
     */
    public void  flightTerms() {
        String url="";

        if (languagetype!=null && languagetype.equals("ar")) {
            url="https://www.airline.example/ar-kw/experience/about-your-flight/your-carbon-foot-print?Mobile=true";
        }else {
            url="https://www.airline.example/en-kw/experience/about-your-flight/your-carbon-foot-print?Mobile=true";
        }
        openBrowser( url);
    }

    /**
     * Opens the terms page externally. The language check leaves the URL unchanged, so both
     * languages get the same page.
     */
    public void openTerms() {
        String url = "https://chooose.today/terms/";
        if (languagetype != null && languagetype.equals("ar")) {


        }

        openBrowser(url);
    }

    /**
     * Hands the URL to any app that handles ACTION_VIEW. If startActivity throws, for example
     * because no app handles the link, the error is printed and a toast is shown instead.
     */
    private void openBrowser(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.load_pdf), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs both carbonJsonData and bookingData. It appends one CarbonModel per quoted passenger,
     * marks rows that already carry a fee, refreshes the list and recomputes totals.
     */
    private void setRecyData()
    {
        Gson mGson = new Gson();
        CarbonFoot carbonFoot = mGson.fromJson(carbonJsonData, CarbonFoot.class);

        for (int i = 0; i < carbonFoot.getData().getPassengers().size(); i++) {
            CarbonModel carbonModel = new CarbonModel();
            carbonModel.setFirst_name(carbonFoot.getData().getPassengers().get(i).getName().getFirst());
            carbonModel.setLast_name(carbonFoot.getData().getPassengers().get(i).getName().getLast());
            // The shown amount is the currency code, a space and the formatted price, for example
            // "KWD " plus showPrice("2.5"). price keeps the raw number for the totals.
            carbonModel.setAmount(carbonFoot.getData().getPassengers().get(i).getPrice().getCurrency() +" "+Utils.showPrice( String.valueOf(carbonFoot.getData().getPassengers().get(i).getPrice().getAmount())));
            carbonModel.setPrice((float) carbonFoot.getData().getPassengers().get(i).getPrice().getAmount());
            carbonModel.setPass_key(carbonFoot.getData().getPassengers().get(i).getPassengerKey());
            carbonModel.setKiloco2(carbonFoot.getData().getPassengers().get(i).getTotalkilosCo2());
            carbonModel.setCurrency_code(carbonFoot.getData().getPassengers().get(i).getPrice().getCurrency());
            // The same totalkilosCo2 goes into kiloco2, which updateCount sums, and into
            // kiloco2Api, which callAddApi sends.
            carbonModel.setKiloco2Api(carbonFoot.getData().getPassengers().get(i).getTotalkilosCo2());
            carbonModelList.add(carbonModel);
        }
        // Preselection needs the finished list and bookingData, so it runs after the loop and
        // before the refresh.
        updatePassengersWithData();
        adapter.notifyDataSetChanged();
        updateCount();

    }


    /**
     * Called from the adapter when a row's box changes. pos indexes carbonModelList directly.
     */
    public void updateStatus(int pos,boolean isChecked)
    {
        carbonModelList.get(pos).setSelStatus(isChecked);
        updateCount();
    }

    /**
     * Locked rows (editstatus not 0) keep their state. For example, with one locked row,
     * unchecking "all" clears only the other rows.
     */
    private void selectAll(boolean isChecked)
    {
        for (int i = 0; i < carbonModelList.size(); i++) {
            if(carbonModelList.get(i).getEditstatus()==0) {
                carbonModelList.get(i).setSelStatus(isChecked);
            }
        }
        updateCount();
    }

    /**
     * Recomputes count, price total and CO2 total from selected rows and syncs the select-all box.
     * Example: rows priced 1.5 and 2.0 with 30 and 40 kg, both selected, give count 2, price 3.5,
     * quantity 70, and carbonPrice "2.0".
     */
    private void updateCount()
    {
        boolean isAllSelect=false;
        float price =0;
        double quantity=0;
        int count=0;

        for (int i = 0; i < carbonModelList.size(); i++) {
            if(carbonModelList.get(i).isSelStatus())
            {
                count++;
                price= price+carbonModelList.get(i).getPrice();
                quantity= quantity+carbonModelList.get(i).getKiloco2();
                carbonPrice = String.valueOf(carbonModelList.get(i).getPrice());

            }
        }
        // A list with no rows gives 0 == 0, so the select-all box becomes checked while nothing is
        // selected.
        isAllSelect= count == carbonModelList.size();
        carbon_all_pass_cb.setChecked(isAllSelect);
        adapter.notifyDataSetChanged();
        setPassCount(count,price,quantity);
    }

    /**
     * Counts 0 and 1 use the singular string and larger counts the plural one. The total uses
     * Utils.currency, not each row's currency code.
     */
    public void setPassCount(int count,float price,double quantity)
    {
        if (count==0||count==1) {
            pass_total.setText(String.format(getResources().getString(R.string._1_x_passengers_single), count));

        }else {
            pass_total.setText(String.format(getResources().getString(R.string._1_x_passengers), count));

        }
        txt_total.setText(Utils.currency+" "+ Utils.showPrice(price+""));
        carbon_red_tv.setText(Utils.showPrice(quantity+"")+" "+getResources().getString(R.string.kg_co2_e));
    }



    /**
     * Builds {"requests":[...]} holding passengerKey, amount, currency and totalKilosCo2 for each
     * selected row that is not locked. Selected rows that already carry a fee are sent again.
     */
    private void callAddApi()
    {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            for (int i = 0; i < carbonModelList.size(); i++) {
                if(carbonModelList.get(i).isSelStatus()) {
                    if(carbonModelList.get(i).getEditstatus()==0)
                    {
                        CarbonModel carbonModel = carbonModelList.get(i);
                        JSONObject innerJsonObject = new JSONObject();
                        innerJsonObject.put("passengerKey", carbonModel.getPass_key());
                        innerJsonObject.put("amount", carbonModel.getPrice());
                        innerJsonObject.put("currency",carbonModel.getCurrency_code());
                        innerJsonObject.put("totalKilosCo2",carbonModel.getKiloco2Api());
                        jsonArray.put(innerJsonObject);
                    }
                }

            }
            jsonObject.put("requests", jsonArray);
            Utils.e("TAG", "callAddApi:jsonArray---> " + jsonObject);
            // With nothing to send, the screen closes at once and the flag lets a pending delete
            // response show the update toast.
            if(jsonArray.length()>0) {
                APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.CARBON_FOOT_SAVE,
                        jsonObject, "Post", CarbonFootActivity.this, listener,
                        "CARBON_FOOT_SAVE",
                        "CARBON_FOOT_SAVE");
            }else {
                showToast=true;
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads response.quote.id from the save response into the shared singleton, then closes. A
     * missing key throws before finish(), so the screen stays open.
     */
    private void setFootPrintData(String response)
    {
        try {
            JSONObject mJson = new JSONObject(response);
            JSONObject objResponse = mJson.getJSONObject("response");
            JSONObject objQuote = objResponse.getJSONObject("quote");
            String id = objQuote.getString("id");
            Utils.e("TAG","setFootPrintData:---> "+ id);

                SingeltonClass.Instance().setCarbonDataId(id);
                finish();


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Starts the load chain and shows the blocking dialog. That dialog is dismissed on the
     * booking-details success or on any error.
     */
    private void getCarbonData() {
        displayDialog(CarbonFootActivity.this);
        String url1 = CONSTATNTS.CARBON_FOOT;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url1, null, "GET", CarbonFootActivity.this, listener,
                "CARBON_FOOT",
                "CARBON_FOOT");
        customAddonAdded("Carbon Offset","Travel Extras","CarbonOffset");
    }

    /**
     * Reads previousScreen and fromManage from the launching intent. The constant-first
     * equalsIgnoreCase also works when the extra is missing.
     */
    private void setPassTest()
    {
        previousScreen = getIntent().getStringExtra("previousScreen");
        fromManage = getIntent().getBooleanExtra("fromManage",false);
        if("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
            ismodify = true;
        }
        Utils.e("TAG","setPassTest:previousScreen----> "+previousScreen);
        Utils.e("TAG","setPassTest:fromManage----> "+fromManage);
    }

    /**
     * Adds a selected row for each passenger whose key is not yet in carbonModelList, with price 0
     * and fixed CO2 and currency values. checkPax prevents duplicate keys.
     */
    private void updatePassengers() {
        for (int i = 0; i < passengersList.size(); i++) {
            if(!checkPax(passengersList.get(i).value.passengerKey)) {
                CarbonModel carbonModel = new CarbonModel();
                carbonModel.setFirst_name(passengersList.get(i).value.name.first);
                carbonModel.setLast_name(passengersList.get(i).value.name.last);
                carbonModel.setAmount("0");
                carbonModel.setPrice(0f);
                carbonModel.setPass_key(passengersList.get(i).value.passengerKey);
                carbonModel.setKiloco2(22);
                carbonModel.setCurrency_code("KWD");
                carbonModel.setKiloco2Api(221);
                carbonModel.setSelStatus(true);
                carbonModelList.add(carbonModel);
            }
        }

    }

    // Preselect passengers that already carry a CO2 fee; when modifying, lock those booked originally
    private void updatePassengersWithData() {
        for (int i = 0; i < carbonModelList.size(); i++) {
            if(getFeekey(carbonModelList.get(i).getPass_key())!=null) {
                carbonModelList.get(i).setSelStatus(true);
                // A row is locked only if it has a current CO2 fee, the screen came from modify or
                // manage, and the first-time booking also had a CO2 fee for that passenger. The
                // null check on firstTimeBookingData must come first, because getFirstTimeFeekey
                // reads it without a guard.
                if((ismodify || fromManage) && firstTimeBookingData != null && getFirstTimeFeekey(carbonModelList.get(i).getPass_key())!=null){
                    carbonModelList.get(i).setEditstatus(1);
                }
            }
        }
    }

    /**
     * Like updatePassengers, but it adds every entry without the duplicate check and leaves rows
     * unselected.
     */
    private void addAllPassengers() {
        for (int i = 0; i < passengersList.size(); i++) {
                CarbonModel carbonModel = new CarbonModel();
                carbonModel.setFirst_name(passengersList.get(i).value.name.first);
                carbonModel.setLast_name(passengersList.get(i).value.name.last);
                carbonModel.setAmount("0");
                carbonModel.setPrice(0f);
                carbonModel.setPass_key(passengersList.get(i).value.passengerKey);
                carbonModel.setKiloco2(22);
                carbonModel.setCurrency_code("KWD");
                carbonModel.setKiloco2Api(221);
                carbonModelList.add(carbonModel);
        }

    }

    /**
     * Linear search by passenger key. Returns false on an empty list.
     */
    private boolean checkPax(String passengerKey)
    {
        for (int i = 0; i < carbonModelList.size(); i++) {
            if(passengerKey.equals(carbonModelList.get(i).getPass_key()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Second step of the load chain. It asks for the complete booking, whose passenger fees supply
     * the CO2 fee keys.
     */
    private void callAPIForBookingDetails1() {
        String url1 = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url1, null, "GET", CarbonFootActivity.this, listener,
                "GET_PASSENGER_DETAILS",
                "GET_PASSENGER_DETAILS");
    }

    /**
     * Collects the CO2 fee key of each unlocked, deselected row that has one, as
     * {"feeKeys":[{"req":key},...]}. It sends DELETE only if any were found.
     */
    private void deleteData() {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();

        try {
            for (int i = 0; i < carbonModelList.size(); i++) {
                JSONObject innerJsonObject = new JSONObject();
                CarbonModel carbonModel = carbonModelList.get(i);
                if(carbonModel.getEditstatus()==0) {
                    if (!carbonModel.isSelStatus()) {
                        // Rows with no fee on the booking are skipped, so a row that was never
                        // added sends nothing.
                        if (getFeekey(carbonModel.getPass_key()) != null && !getFeekey(carbonModel.getPass_key()).isEmpty()) {
                            innerJsonObject.put("req", getFeekey(carbonModel.getPass_key()));
                            jsonArray.put(innerJsonObject);
                        }
                    }
                }
            }
            jsonObject.put("feeKeys", jsonArray);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String urlString = CONSTATNTS.DELETE_FEE;

        if(jsonArray.length()>0) {
            APIRequestResponse.Instance().getJsonArrayResponse(urlString, jsonObject, "DELETE",
                    CarbonFootActivity.this, listener, "DELETE_FEE", "DELETE_FEE");
        }
        // The remove analytics event is sent even when no delete request was made.
        setUpAddOnRemove("CarbonOffset");

    }

    /**
     * Looks up keyId in bookingData and returns the passengerFeeKey of its last fee coded "CO2".
     * It returns null when the passenger or the fee is absent. bookingData must already be loaded.
     */
    private String getFeekey(String keyId)
    {
        String carbonFeekey =null;
        for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
            Booking.Passenger passenger = bookingData.data.booking.passengers.get(i);
            if(passenger.value.passengerKey.equals(keyId))
            {
                for (int j = 0; j < passenger.value.fees.size(); j++) {
                    Booking.Services   services = passenger.value.fees.get(j);
                    if(services.code.equals("CO2"))
                    {
                        carbonFeekey = services.passengerFeeKey;
                    }

                }
            }
        }
        return carbonFeekey;
    }

    /**
     * Same lookup against firstTimeBookingData, which the caller has checked for null.
     */
    private String getFirstTimeFeekey(String keyId)
    {
        String carbonFeekey =null;
        for (int i = 0; i < firstTimeBookingData.data.booking.passengers.size(); i++) {
            Booking.Passenger passenger = firstTimeBookingData.data.booking.passengers.get(i);
            if(passenger.value.passengerKey.equals(keyId))
            {
                for (int j = 0; j < passenger.value.fees.size(); j++) {
                    Booking.Services   services = passenger.value.fees.get(j);
                    if(services.code.equals("CO2"))
                    {
                        carbonFeekey = services.passengerFeeKey;
                    }

                }
            }
        }
        return carbonFeekey;
    }

    /**
     * Sends the remove event for the first segment of the first journey: carrier code plus flight
     * identifier as the item id, and origin-destination as the name. It does nothing before the
     * booking has loaded.
     */
    public void setUpAddOnRemove(String carbonSsr) {
        if (bookingData == null) {
            return;
        }

        String productId = bookingData.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode + " "
                + bookingData.data.booking.journeys.get(0).segments.get(0).identifier.identifier;
        Bundle bundle = new Bundle();
        bundle.putString("item_id", productId);
        bundle.putString("item_name", bookingData.data.booking.journeys.get(0).segments.get(0).designator.origin + "-" + bookingData.data.booking.journeys.get(0).segments.get(0).designator.destination);
        bundle.putString("dimension4", carbonSsr);
        setUpRemoveData(bundle,"Carbon Offset");
    }

    /**
     * Posts the page-view event built by siteCoreViewEventJSon. Its response comes back under the
     * "postsiteCore" tag and is ignored.
     */
    public void siteCoreViewEvent(String pos)
    {
    APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(pos), "Post", CarbonFootActivity.this, listener,
                "Carbon Offset",
                "postsiteCore");
    }

    /**
     * Posts an ADD event for the offset product. The price is carbonPrice, the last selected
     * passenger's price at the time of the last updateCount.
     */
    private void siteCoreAddAncilary(String pos) {
        JSONObject event = new JSONObject();
        JSONObject product = new JSONObject();
        try {
            product.put("type","carbon offset");
            product.put("item_id", "carbon offset");
            product.put("name", "Co2e");
            product.put("price",carbonPrice);
            product.put("currency", Utils.currency);
            product.put("product_id", "CO2");
            event.put("product", product);
            event.put("channel","MOBILE_APP");
            event.put("client_key",CONSTATNTS.siteCoreclient_key);
            event.put("browser_id",CONSTATNTS.browserID);
            event.put("language",Utils.devicelocale);
            event.put("currency",Utils.currency);
            event.put("pos","J9Android");
            event.put("page",pos);
           event.put("type","ADD");

            Utils.i("AddAncillaryEvent",String.valueOf(event));
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", event, "Post", CarbonFootActivity.this, listener,
                "Carbon Offset",
                "postsiteCoreApi");
    }

    /**
     * Posts an ORDER_UPDATE event built from trip data held in GtmManager and SingeltonClass.
     * Round trips use product_id keys, while multi-city and one-way trips use productId. Any
     * exception while building leaves the event partly filled, and it is still posted.
     */
    public void siteCoreupdateOrder(String pos) {
        JSONObject event = new JSONObject();
        JSONObject product = new JSONObject();
        JSONObject segment = new JSONObject();
        JSONArray flightSegments = new JSONArray();

        try {
            event.put("channel","MOBILE_APP");
            event.put("client_key",CONSTATNTS.siteCoreclient_key);
            event.put("browser_id",CONSTATNTS.browserID);
            event.put("language",Utils.devicelocale);
            event.put("currency",Utils.currency);
            event.put("pos","J9Android");
            event.put("page",pos);
            event.put("type","ADD");
            product.put("type","ORDER_UPDATE");

            // Round trips describe the return leg through the second flight number, dates and fare
            // family fields with a "1" suffix.
            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                product.put("name",GtmManager.Instance().getreturndepName()+"-"+GtmManager.Instance().getreturndestName());
                product.put("product_id",GtmManager.Instance().getreturndepName()+"-"+GtmManager.Instance().getreturndestName()
                        +GtmManager.Instance().getitemCategory()+SingeltonClass.Instance().getFirstproductclass());
                product.put("product_id1",GtmManager.Instance().getreturndestName()+"-"+GtmManager.Instance().getreturndepName()
                        +GtmManager.Instance().getitemCategory()+SingeltonClass.Instance().getSecondproductclass());
                product.put("origin",GtmManager.Instance().getreturndepName());
                product.put("destination",GtmManager.Instance().getreturndestName());
                product.put("item_id",GtmManager.Instance().getflight_no());
                product.put("item_id1",GtmManager.Instance().getflightNum1());
                segment.put("origin",GtmManager.Instance().getreturndepName());
                segment.put("destination",GtmManager.Instance().getreturndestName());
                segment.put("departure_date_time",GtmManager.Instance().getjry1depardate());
                segment.put("arrival_date_time",GtmManager.Instance().getjry1destdate());
                segment.put("departure_date_time1",GtmManager.Instance().getjry2depardate());
                segment.put("arrival_date_time1",GtmManager.Instance().getjry2destdate());
                segment.put("flight_number",GtmManager.Instance().getflight_no());
                segment.put("flight_number1",GtmManager.Instance().getflightNum1());
                segment.put("fare_class",GtmManager.Instance().getitemCategory());
                segment.put("fare_family",SingeltonClass.Instance().getFirstproductclass());
                segment.put("fare_family1",SingeltonClass.Instance().getSecondproductclass());
            }
            // Multi-city adds a second origin, destination and name with a "1" suffix for the
            // second leg.
            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")) {
                product.put("name",GtmManager.Instance().getmultidep()+"-"+GtmManager.Instance().getmultidest());
                product.put("name1",GtmManager.Instance().getmultidep1()+"-"+GtmManager.Instance().getmultidest1());
                product.put("productId",GtmManager.Instance().getmultidep()+"-"+GtmManager.Instance().getmultidest()
                        +GtmManager.Instance().getitemCategory()+SingeltonClass.Instance().getFirstproductclass());
                product.put("productId1",GtmManager.Instance().getmultidep1()+"-"+GtmManager.Instance().getmultidest1()
                        +GtmManager.Instance().getitemCategory()+SingeltonClass.Instance().getSecondproductclass());
                product.put("origin",GtmManager.Instance().getmultidep());
                product.put("destination",GtmManager.Instance().getmultidest());
                product.put("origin1",GtmManager.Instance().getmultidep1());
                product.put("destination1",GtmManager.Instance().getmultidest1());
                product.put("item_id",GtmManager.Instance().getflight_no());
                product.put("item_id1",GtmManager.Instance().getflightNum1());
                segment.put("origin",GtmManager.Instance().getmultidep());
                segment.put("destination",GtmManager.Instance().getmultidest());
                segment.put("origin1",GtmManager.Instance().getmultidep1());
                segment.put("destination1",GtmManager.Instance().getmultidest1());
                segment.put("departure_date_time",GtmManager.Instance().getjry1depardate());
                segment.put("arrival_date_time",GtmManager.Instance().getjry1destdate());
                segment.put("departure_date_time1",GtmManager.Instance().getjry2depardate());
                segment.put("arrival_date_time1",GtmManager.Instance().getjry2destdate());
                segment.put("flight_number",GtmManager.Instance().getflight_no());
                segment.put("flight_number1",GtmManager.Instance().getflightNum1());
                segment.put("fare_class",GtmManager.Instance().getitemCategory());
                segment.put("fare_family",SingeltonClass.Instance().getFirstproductclass());
                segment.put("fare_family1",SingeltonClass.Instance().getSecondproductclass());

            }
            // One-way fills only the single-leg fields, from the departure and destination
            // getters.
            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("OneWay")) {
                product.put("name",GtmManager.Instance().getdepartureName()+"-"+ GtmManager.Instance().getdestinationName());
                product.put("productId",GtmManager.Instance().getdepartureName()+"-"+ GtmManager.Instance().getdestinationName()
                        +GtmManager.Instance().getitemCategory()+SingeltonClass.Instance().getFirstproductclass());
                product.put("origin",GtmManager.Instance().getdepartureName());
                product.put("destination",GtmManager.Instance().getdestinationName());
                product.put("item_id",GtmManager.Instance().getflightNum());
                segment.put("origin",GtmManager.Instance().getdepartureName());
                segment.put("destination",GtmManager.Instance().getdestinationName());
                segment.put("departure_date_time",GtmManager.Instance().getdeparture());
                segment.put("arrival_date_time",GtmManager.Instance().getdestintion());
                segment.put("flight_number",GtmManager.Instance().getflightNum());
                segment.put("fare_family",SingeltonClass.Instance().getFirstproductclass());
                segment.put("fare_class",GtmManager.Instance().getitemCategory());
            }

            // Price is Utils.totalAmount and quantity is always 1. The one segment object is
            // wrapped in a one-element array.
            product.put("price",Utils.totalAmount);
            product.put("currency",Utils.currency);
            product.put("flightType",SingeltonClass.Instance().getTripType());
            product.put("paxType",GtmManager.Instance().getpassengertype());
            product.put("quantity",1);
            segment.put("carrier","J9Android");
            flightSegments.put(segment);
            product.put("flight_segment",flightSegments);

            event.put("product",product);
            Utils.i("UpdateOrderEvent",String.valueOf(event));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", event, "Post", CarbonFootActivity.this, listener,
                "Carbon Offset",
                "postsiteCoreUpdate");

    }

    /**
     * Posts a CLEAR_CART event. It is sent from onError only after a request timeout.
     */
    private void siteCoreClearCart(String pos)
    {
        JSONObject event = new JSONObject();

        try {

            event.put("channel","MOBILE_APP");
            event.put("client_key",CONSTATNTS.siteCoreclient_key);
            event.put("browser_id",CONSTATNTS.browserID);
            event.put("language",Utils.devicelocale);
            event.put("currency",Utils.currency);
            event.put("pos","J9Android");
            event.put("page",pos);
            event.put("type","CLEAR_CART");

            Utils.i("ClearCartEvent",String.valueOf(event));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", event, "Post", CarbonFootActivity.this, listener,
                "Carbon Offset",
                "siteCoreClearCart");
    }

    /**
     * Sends the MoEngage event that the offset flow started, with the first journey's
     * origin-destination as the sector and the event flagged non-interactive. A missing journey
     * throws, and the exception is caught and printed.
     */
    void MoEngageCarbonFoot()
    {
        try{
            Properties properties = new Properties();
            properties.addAttribute("InitiatedCarbonOffsetPurchase", "Yes")
                    .addAttribute("Flight Sector",bookingData.data.booking.journeys.get(0).designator.origin+"-"+bookingData.data.booking.journeys.get(0).designator.destination).setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "CarbonOffset", properties);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sends the added event after a successful save, in the same form as MoEngageCarbonFoot but
     * under the "FlightSector" attribute key.
     */
    void MoEngageCarbonFootAdd()
    {
        try{
            Properties properties = new Properties();
            properties.addAttribute("CarbonOffsetAdded", "Yes")
                    .addAttribute("FlightSector",bookingData.data.booking.journeys.get(0).designator.origin+"-"+bookingData.data.booking.journeys.get(0).designator.destination).setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "CarbonOffsetAdded", properties);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }


}
