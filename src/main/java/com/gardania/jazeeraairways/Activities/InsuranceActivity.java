/*
 * Shows the insurance offer for the current booking, lets the user add or remove it, and hands the
 * outcome back to the calling screen through the activity result. onCreate reads the price, the
 * passenger booking JSON and the applied flag from the launch intent, and wires links to the
 * policy PDFs. Adding sends an add-fee request; its reply supplies a passenger fee key, which an
 * update-fee request then prices with the shown amount. Removing sends a delete-fee request built
 * from the fee key kept in the shared singleton. Every network reply arrives at one listener that
 * branches on its info tag, and analytics events go out alongside each step.
 */
package com.gardania.jazeeraairways.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.rajat.pdfviewer.PdfViewerActivity;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CheckedInModel;
import com.gardania.jazeeraairways.Models.InsuranceFinaliseResponseModel;
import com.gardania.jazeeraairways.Models.InsuranceModel;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.ParkFlyMeals;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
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

public class InsuranceActivity extends BaseActivity {

    TextView insurance_terms_condition;
    TextView important_insurance_information;
    private CheckBox checkbox;
    private MyDatabaseHelper databaseHelper;
    private APIClientListener listener;

    /**
     * Parsed from the "passenger" extra in onCreate. Its journey list feeds the add-fee note, the
     * add-to-cart tracking and the remove event, so every method that reads it depends on onCreate
     * having run first.
     */
    MealsModel passengerMealModel;
    /**
     * Passenger fee key taken from the add-fee reply. callUpdateFeeAPI sets it, and the updateFee
     * success branch copies it into the singleton so a later removal can delete that same fee.
     */
    private String fee;
    private int adultCounter;
    private int childCounter;
    private int infantCounter;
    LinearLayout aigLogoView;
    TextView insurance_option,insurarnce_condi_tv;
    /**
     * Whether the booking already had insurance when the screen opened. onConfirmClick compares it
     * with the checkbox to choose between adding, removing or just closing.
     */
    private boolean insuranceApplied;
    private long quote_id;
    private long scheme_id;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);
        TextView totalAmount = (TextView) findViewById(R.id.amount);
        Button button = (Button) findViewById(R.id.button_confirm);
        databaseHelper = new MyDatabaseHelper(this);
        insurance_option = (TextView) findViewById(R.id.insurance_option);
        insurarnce_condi_tv = (TextView) findViewById(R.id.insurarnce_condi_tv);
        insurance_option.setPaintFlags(insurance_option.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
        insurarnce_condi_tv.setPaintFlags(insurarnce_condi_tv.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
        aigLogoView = findViewById(R.id.aigLogoView);

        checkbox = (CheckBox) findViewById(R.id.checkbox);
        TextView skipView = findViewById(R.id.skip);



        // The "amount" extra is a raw string. It is formatted here for display, sent unformatted
        // as the update-fee amount, and formatted again as the analytics price.
        totalAmount.setText(getString(R.string.insurance_total) + " " + Utils.currency + " " + Utils.showPrice(getIntent().getStringExtra("amount")));
        boolean fromManage = getIntent().getBooleanExtra("fromManage", false);
        insuranceApplied = getIntent().getBooleanExtra("insuranceApplied", false);
        // Both ids fall back to 0 when the caller does not pass them.
        quote_id = getIntent().getLongExtra("quote_id",0);
        scheme_id = getIntent().getLongExtra("scheme_id",0);
        important_insurance_information = (TextView) findViewById(R.id.important_insurance_information);
        insurance_terms_condition = (TextView) findViewById(R.id.insurance_terms_condition);
        aigLogoView.setVisibility(View.VISIBLE);



        // The box starts checked when insurance is already applied, so unchecking it and
        // confirming counts as a removal request.
        if (insuranceApplied) {
            checkbox.setChecked(true);
        }

        // The screen finishes without setting a result, so the caller receives Android's default
        // cancelled result, not the code 2 that the back button sends.
        skipView.setOnClickListener(v -> {
            finish();
            ctaClick("Skip", "Insurance", "Travel Extras");
        });

        // The listener has to exist before any request is made; siteCoreViewEvent at the end of
        // onCreate already passes it in.
        apiClientListener();
        String pasanger = getIntent().getStringExtra("passenger");
        Gson mGson = new Gson();
        passengerMealModel = mGson.fromJson(pasanger, MealsModel.class);
        List<Booking.Passenger> passenger = passengerMealModel.data.booking.passengers;

        // In the manage-booking flow, passengers already checked in are taken out of the parsed
        // list before counting. The list is the one inside passengerMealModel, so the removal
        // changes the model itself.
        if (fromManage) {
            ArrayList<CheckedInModel> checkedpasslist = new ArrayList<>();
            if (SingeltonClass.Instance().getCheckedinpassList() != null) {
                checkedpasslist = SingeltonClass.Instance().getCheckedinpassList();
            }
            if (checkedpasslist != null && checkedpasslist.size() > 0) {
                for (int z = 0; z < passenger.size(); z++) {
                    for (int k = 0; k < checkedpasslist.size(); k++) {
                        // Passengers are matched by key. For example, with passengers A, B, C
                        // where B is checked in, B is removed at z = 1, and the decrement brings z
                        // back to 1 after the loop increment, so C is still checked.
                        if (passenger.get(z).key.equals(checkedpasslist.get(k).getPasskey())) {
                            passenger.remove(passenger.get(z));
                            // re-check the passenger that moved into this index
                            z--;
                            break;
                        }
                    }
                }
            }
        }

        // Counts passengers by type code. Any code other than ADT, CHD or INF is ignored and
        // changes no counter.
        for (Booking.Passenger data : passenger) {

            switch (data.value.passengerTypeCode) {
                case "ADT":
                    adultCounter++;
                    break;
                case "CHD":
                    childCounter++;
                    break;
                case "INF":
                    infantCounter++;
                    break;
                default:
                    break;
            }
        }
        String adults = "";
        String child = "";
        // The plural label is used only when the count is above one: 2 adults picks the plural,
        // while 0 or 1 picks the singular.
        if (adultCounter > 1) {
            adults = getString(R.string.adults);
        } else {
            adults = getString(R.string.adult_text);
        }
        if (childCounter > 1) {
            child = getString(R.string.children_text);
        } else {
            child = getString(R.string.child);
        }



        // When the singleton reports insurance already applied, the checkbox and confirm button
        // are greyed and disabled, so neither adding nor removing is possible from here. Skip and
        // back still close the screen.
        if (SingeltonClass.Instance().getInsuranceAppiled()){
            checkbox.setBackgroundColor(Color.parseColor("#E5E5E5"));
            checkbox.setEnabled(false);
            button.setBackgroundColor(Color.parseColor("#E5E5E5"));
            button.setEnabled(false);
            GtmManager.Instance().setinsuranceName("Insurance");
        }


        // The two underlined labels open per-country PDFs in an external viewer. The two
        // information texts below open sector-specific PDFs in the in-app viewer instead.
        insurarnce_condi_tv.setOnClickListener(view -> {
            onBrowseInsuranceLink();
            ctaClick("Insurance Information", "Insurance", "Travel Extras");
        });

        insurance_option.setOnClickListener(view -> {
            termsOpen();
            ctaClick("Tearms & Conditions", "Insurance", "Travel Extras");
        });

        important_insurance_information.setOnClickListener(view -> {
           onBrowseingInsuranceLink();
            ctaClick("Insurance Information", "Insurance", "Travel Extras");
        });

        insurance_terms_condition.setOnClickListener(view -> {
            termsAndConditionOpenLink();
            ctaClick("Tearms & Conditions", "Insurance", "Travel Extras");
        });

        // Runs after the logo was made visible above. If an origin country is set, every branch
        // hides the logo; with no origin country it stays visible.
        showAigLogoView();
        screenViewEvent("Insurance", "Travel Extras");
        siteCoreViewEvent("Insurance");
        MoEngageInsurance();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Takes a View so it fits the onClick handler signature. It opens the disclaimer link from
     * string resources through an ACTION_VIEW intent.
     */
    public void onBrowseLink(View view) {
        String link = getString(R.string.disclaimer_link);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Override
    public void onBackPressed() {
        // Result code 2 with an empty intent, so the caller can tell a back press apart from the
        // RESULT_OK results sent after a fee change.
        setResult(2, new Intent());
        finish();
    }

    public void showAigLogoView() {
        if (SingeltonClass.Instance().getOriginCountry() != null) {
            if ("kuwait".equalsIgnoreCase(SingeltonClass.Instance().getOriginCountry())) {
                aigLogoView.setVisibility(View.GONE);
            } else if ("Qatar".equalsIgnoreCase(SingeltonClass.Instance().getOriginCountry())) {
                aigLogoView.setVisibility(View.GONE);
            } else if ("Lebanon".equalsIgnoreCase(SingeltonClass.Instance().getOriginCountry())) {
                aigLogoView.setVisibility(View.GONE);
            } else {
                aigLogoView.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Looks up the ISO code for the stored origin-country name in the local database and builds
     * that country's disclaimer PDF address from it. The PDF is opened through an ACTION_VIEW
     * intent; with no origin country a toast is shown instead.
     */
    public void onBrowseInsuranceLink() {
        String url = "";
        if (SingeltonClass.Instance().getOriginCountry() != null) {
            String isoCode = databaseHelper.getSpinnerCountryCode(SingeltonClass.Instance().getOriginCountry());
            url = "https://static.airline.example/insurance/" + isoCode + "_Disclaimer.pdf";
            Utils.e("TAG", "termsOpen:url-ww----> " + url);
            Utils.e("TAG", "termsOpen:url-ww----> " + SingeltonClass.Instance().getOriginCountry());

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            Toast.makeText(this, getString(R.string.load_pdf), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Same pattern as onBrowseInsuranceLink, but it opens the country's policy PDF rather than the
     * disclaimer.
     */
    public void termsOpen() {

        String url = "";
        if (SingeltonClass.Instance().getOriginCountry() != null) {
            String isoCode = databaseHelper.getSpinnerCountryCode(SingeltonClass.Instance().getOriginCountry());
            url = "https://static.airline.example/insurance/" + isoCode + "_Policy.pdf";
            Utils.e("TAG", "termsOpen:url-----> " + url);
            Utils.e("TAG", "termsOpen:url-----> " + SingeltonClass.Instance().getOriginCountry());
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            Toast.makeText(this, getString(R.string.load_pdf), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Picks the policy summary by comparing Utils.insurance_bounded_sector case-insensitively with
     * the outbound and inbound labels. If the sector is null, empty or matches neither, url stays
     * empty and the viewer is still launched with it.
     */
    public void onBrowseingInsuranceLink() {

        String url = "";
        if (SingeltonClass.Instance().getOriginCountry() != null) {
            String isoCode = databaseHelper.getSpinnerCountryCode(SingeltonClass.Instance().getOriginCountry());
            if(Utils.insurance_bounded_sector !=null && !Utils.insurance_bounded_sector.isEmpty()) {
                if (Utils.insurance_bounded_sector.equalsIgnoreCase("Outbound insurance")){
                    url = "https://static.airline.example/wisinsurance/Policy_Summary_English.pdf";
                }else if (Utils.insurance_bounded_sector.equalsIgnoreCase("inbound insurance")){
                    url = "https://static.airline.example/wisinsurance/Airline_inbound_policy_summary_english.pdf";
                }
            }
            Utils.e("TAG", "termsOpen:url-ww----> " + url);
            Utils.e("TAG", "termsOpen:url-ww----> " + SingeltonClass.Instance().getOriginCountry());

            showWebData(url);
        } else {
            Toast.makeText(this, getString(R.string.load_pdf), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Mirrors onBrowseingInsuranceLink but picks the policy wording documents. The same sector
     * rules apply, including the empty url when nothing matches.
     */
    public void termsAndConditionOpenLink() {
        String url = "";
        if (SingeltonClass.Instance().getOriginCountry() != null) {
            String isoCode = databaseHelper.getSpinnerCountryCode(SingeltonClass.Instance().getOriginCountry());
            if(Utils.insurance_bounded_sector !=null && !Utils.insurance_bounded_sector.isEmpty()) {
                if (Utils.insurance_bounded_sector.equalsIgnoreCase("Outbound insurance")){
                    url = "https://static.airline.example/wisinsurance/Airline_Policywording_English.pdf";
                }else if (Utils.insurance_bounded_sector.equalsIgnoreCase("inbound insurance")){
                    url = "https://static.airline.example/wisinsurance/Airline_Inbound_policy_wording_english.pdf";
                }
            }
            Utils.e("TAG", "termsOpen:url-----> " + url);
            Utils.e("TAG", "termsOpen:url-----> " + SingeltonClass.Instance().getOriginCountry());
            showWebData(url);


        } else {
            Toast.makeText(this, getString(R.string.load_pdf), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Opens the address in the in-app PDF viewer, titled with the insurance string resource.
     */
    private void showWebData(String data) {
        startActivity(PdfViewerActivity.Companion.launchPdfFromUrl(this , data,
                getResources().getString(R.string.insurance), "dir", true));
    }

    /**
     * Decides the action from the starting state and the current checkbox. Not applied and checked
     * means add; applied and unchecked means remove; anything else is no change, and the screen
     * just closes with no result set. Any exception thrown here is printed and swallowed.
     */
    public void onConfirmClick(View view) {
        try {
            if (!insuranceApplied && checkbox.isChecked()) {
                // The add request is issued before the progress dialog appears, and the dialog
                // only appears when a connection exists. With no connection, callAddFeesApi has
                // already shown the error toast.
                callAddFeesApi(Utils.insurancePolicyID);
                customAddonAdded("Insurance", "Travel Extras", "Insurance");
                if (NetworkUtils.checkInternetConnection(this)) {
                    displayDialog(this);
                }
            } else if (insuranceApplied && !checkbox.isChecked()) {
                // The dialog is shown before the connectivity check; the offline branch below
                // dismisses it again.
                displayDialog(this);

                // The resulting body has the shape {"feeKeys":[{"req": <stored fee key>}]}. If a
                // put fails, the partly built object is still sent.
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray1 = new JSONArray();
                JSONObject jsonObject1 = new JSONObject();

                try {
                    jsonObject.put("req", SingeltonClass.Instance().getFeeKey());
                    jsonArray1.put(jsonObject);
                    jsonObject1.put("feeKeys", jsonArray1);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

                if (NetworkUtils.checkInternetConnection(this)) {
                    String baseUrl = CONSTATNTS.DELETE_FEE;
                    APIRequestResponse.Instance().getJsonArrayResponse(baseUrl, jsonObject1, "DELETE", this, listener, "Insurance", "deleteFee");
                    // The remove event is recorded as soon as the request is sent, before the
                    // server replies.
                    setUpAddOnRemove("Insurance");
                } else {
                    dismissDialog();
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }

            } else {
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * One listener serves every request from this screen. Each call passes an info tag ("addFee",
     * "updateFee", "deleteFee", the event tags), and both callbacks branch on that tag.
     */
    private void apiClientListener() {
        listener = new APIClientListener() {

            @Override
            public void onSuccessResponse(String response, String info) {
                // The dialog stays up for "finaliseInsurance" because a successful reply chains
                // straight into the add-fee request.
                if (!info.equalsIgnoreCase("finaliseInsurance")) {
                    dismissDialog();
                }
                if (info.equalsIgnoreCase("finaliseInsurance")) {
                    try {
                        Gson gson = new Gson();
                        InsuranceFinaliseResponseModel obj = gson.fromJson(response, InsuranceFinaliseResponseModel.class);
                        // The policy id is kept in the static Utils field and reused as the
                        // argument of the add-fee request; all four checks must pass, or nothing
                        // further is sent.
                        if (obj != null && obj.response != null && obj.response.result != null && obj.success){
                            Utils.insurancePolicyID = obj.response.result.policyID;
                            callAddFeesApi(Utils.insurancePolicyID);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (info.equalsIgnoreCase("addFee")) {
                    Gson gson = new Gson();
                    List<InsuranceModel> list = gson.fromJson(
                            response, new TypeToken<List<InsuranceModel>>() {
                            }.getType());
                    if (list != null && list.get(0).feeResponse.data != null && list.get(0).feeResponse.data.feeAdd != null && list.get(0).feeResponse.data.feeAdd.size() > 0) {
                        callUpdateFeeAPI(list.get(0).feeResponse.data.feeAdd.get(0).passengerFeeKey);
                    }
                    // The add-ancillary event is sent whether or not a fee key was found.
                    siteCoreAddAncilary("Insurance");
                } else if (info.equalsIgnoreCase("updateFee")) {
                    // Add-to-cart tracking runs only when the static flag is on.
                    if (Utils.clever_tap_enable) {
                        setupClevertap();
                    }
                    // Stores the fee key from callUpdateFeeAPI so a later removal can delete this
                    // fee.
                    SingeltonClass.Instance().setFeeKey(fee);
                    Intent intent = getIntent();
                    // The launching intent is reused as the result. "key" echoes the caller's
                    // "pos" extra, or -1 when it is absent, so the caller can tell which item
                    // changed.
                    intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                    intent.putExtra("isApplied", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }else if (info.equalsIgnoreCase("deleteFee")) {
                    Gson gson = new Gson();
                    List<ParkFlyMeals> parkFlyMeals = gson.fromJson(
                            response, new TypeToken<List<ParkFlyMeals>>() {
                            }.getType());
                    // The screen closes with a result only when the first entry reports success.
                    // Otherwise the dialog is already dismissed and the user stays here.
                    if (parkFlyMeals != null && parkFlyMeals.size() > 0 && parkFlyMeals.get(0).success) {
                        SingeltonClass.Instance().setFeeKey("");
                        Intent intent = getIntent();
                        intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                        intent.putExtra("isApplied", false);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    // The order-update event is sent whatever the delete outcome was.
                    siteCoreupdateOrder("Insurance");
                } else if (info.equalsIgnoreCase("postsiteCore")
                        || info.equalsIgnoreCase("postsiteCoreApi")
                        || info.equalsIgnoreCase("postsiteCoreUpdate")) {

                } else if (info.equalsIgnoreCase("siteCoreClearCart")) {

                }
            }

            @Override
            public void onError(String errorMessage, String info) {
                // Every failure dismisses the dialog first. Replies from the event endpoint then
                // end silently, and errors matching the network or generic message strings show
                // nothing more here.
                dismissDialog();
                if (info.equalsIgnoreCase("postsiteCore")
                        || info.equalsIgnoreCase("postsiteCoreApi")
                        || info.equalsIgnoreCase("postsiteCoreUpdate")
                        || info.equalsIgnoreCase("siteCoreClearCart")) {

                } else if ((!errorMessage.equalsIgnoreCase(getString(R.string.network_error))) &&
                        (!errorMessage.equalsIgnoreCase(getString(R.string.error_msg)))) {
                    // For any other error the user sees a retry dialog, the error text is recorded
                    // as a popup event, and a clear-cart event is sent.
                    showErrorDialog(InsuranceActivity.this, getResources().getString(R.string.please_try_again));
                    customPopup("Insurance", "Travel Extras", errorMessage);
                    siteCoreClearCart("Insurance");
                }

            }
        };
    }

    /**
     * The argument is written into the fee note, not the request path. The note starts with a
     * newline plus the first segment's flight reference for each journey, then "-quoteID:" and the
     * id; two journeys R1 and R2 with id 123 give "\nR1\nR2-quoteID:123".
     */
    private void callAddFeesApi(long quote_id) {
        String baseUrl = CONSTATNTS.ADD_FEE;
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        String flightList = "";
        for (int i = 0; i < passengerMealModel.data.booking.journeys.size(); i++) {
            flightList = flightList + "\n" + passengerMealModel.data.booking.journeys.get(i).segments.get(0).flightReference;
        }

        try {

            // A single MINS fee is requested against the primary contact's passenger key, so the
            // add covers the whole booking as one fee entry.
            jsonObject2.put("passengerKey", SingeltonClass.Instance().getPrimaryContactKey());
            jsonObject2.put("origin", SingeltonClass.Instance().getOrigin());
            jsonObject2.put("note", flightList + "-quoteID:" + quote_id);
            jsonObject2.put("feeCode", "MINS");
            jsonObject2.put("collectedCurrencyCode", Utils.currency);
            jsonArray.put(jsonObject2);
            jsonObject.put("request", jsonArray);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // With no connection nothing is sent and only a toast appears, so no listener callback
        // follows.
        if (NetworkUtils.checkInternetConnection(this)) {
            APIRequestResponse.Instance().getJsonArrayResponse(baseUrl, jsonObject, "POST", this, listener, "Insurance", "addFee");
        } else {
            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the key in the field before sending, because the updateFee success branch saves that
     * field to the singleton.
     */
    private void callUpdateFeeAPI(String passengerFeeKey) {
        fee = passengerFeeKey;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("feeKey", fee);
            JSONObject obj1 = new JSONObject();
            // The amount is the raw "amount" extra string, sent with the current currency code.
            obj1.put("amount", getIntent().getStringExtra("amount"));
            obj1.put("collectedCurrencyCode", Utils.currency);
            jsonObject.put("req", obj1);

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // The dialog is shown again because the addFee success branch dismissed it just before
        // calling this.
        displayDialog(this);
        String baseUrl = CONSTATNTS.UPDATE_FEE;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(baseUrl, jsonObject, "PUT", this, listener, "Insurance", "updateFee");
    }

    /**
     * Records an InsuranceAdded event through the analytics helper, then sends the per-journey
     * add-to-cart calls. An analytics exception is printed but does not stop the add-to-cart step.
     */
    private void setupClevertap() {

        try {
            Properties properties = new Properties();

            properties.addAttribute("InsuranceAdded", "Yes").setNonInteractive();

            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "InsuranceAdded", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }

        setupHuaweiKit();

    }

    /**
     * Sends one add-to-cart call per journey, passing the departure value twice. The first journey
     * is tagged "OW" and every later one "RT", so two journeys send one "OW" call and one "RT"
     * call.
     */
    private void setupHuaweiKit() {
        for (int i = 0; i < passengerMealModel.data.booking.journeys.size(); i++) {
            String orgin = passengerMealModel.data.booking.journeys.get(i).designator.origin;
            String destination = passengerMealModel.data.booking.journeys.get(i).designator.destination;
            String departure = passengerMealModel.data.booking.journeys.get(i).designator.departure;

            if (i == 0) {
                huaweiAddtoCart(departure, departure, orgin, destination, "OW");
            } else {
                huaweiAddtoCart(departure, departure, orgin, destination, "RT");
            }
        }
    }

    /**
     * The item id is the first segment's carrier code and identifier joined by a space, and the
     * item name is that segment's origin and destination joined by a hyphen. Only the first
     * journey's first segment is read.
     */
    public void setUpAddOnRemove(String page) {
        String val = passengerMealModel.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode+" "+passengerMealModel.data.booking.journeys.get(0).segments.get(0).identifier.identifier;
        Bundle params = new Bundle();
        params.putString("item_id", val);
        params.putString("item_name", passengerMealModel.data.booking.journeys.get(0).segments.get(0).designator.origin + "-" +
                passengerMealModel.data.booking.journeys.get(0).segments.get(0).designator.destination);
        params.putString("dimension4",page);
        setUpRemoveData(params, "Insurance");

    }

    /**
     * Sends an ADD event whose product is the MINS insurance item, priced from the formatted
     * "amount" extra. The reply arrives tagged "postsiteCoreApi" and is ignored by both listener
     * callbacks.
     */
    private void siteCoreAddAncilary(String page) {
        JSONObject jsMain = new JSONObject();
        JSONObject jsProduct = new JSONObject();
        try {
            jsProduct.put("type", "Insurance");
            jsProduct.put("item_id", "Insurance");
            jsProduct.put("name", "Insurance");
            jsProduct.put("price", Utils.showPrice(getIntent().getStringExtra("amount")));
            jsProduct.put("currency", Utils.currency);
            jsProduct.put("product_id", "MINS");


            jsMain.put("product", jsProduct);
            jsMain.put("channel", "MOBILE_APP");
            jsMain.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsMain.put("browser_id", CONSTATNTS.browserID);
            jsMain.put("language", Utils.devicelocale);
            jsMain.put("currency", Utils.currency);
            jsMain.put("pos", "J9Android");
            jsMain.put("page", page);
            jsMain.put("type", "ADD");
            Utils.i("AddAncillaryEvent", String.valueOf(jsMain));

        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsMain, "Post", this, listener, "Insurance", "postsiteCoreApi");

    }

    /**
     * Posts the page-view payload built by siteCoreViewEventJSon for this page; the reply tag
     * "postsiteCore" is ignored by the listener.
     */
    public void siteCoreViewEvent(String page) {

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(page), "Post", this, listener, "Insurance", "postsiteCore");
    }

    /**
     * Builds an ORDER_UPDATE product whose fields depend on the singleton trip type. Each trip
     * type check is a separate if, and a trip type matching none of the three leaves only the
     * shared price, currency, pax and carrier fields. The second-leg values use keys ending in
     * "1".
     */
    public void siteCoreupdateOrder(String page) {
        JSONObject jsMain = new JSONObject();
        JSONObject jsProduct = new JSONObject();
        JSONArray jsProducts = new JSONArray();
        JSONArray flightSegArray = new JSONArray();
        JSONObject flightSegObject = new JSONObject();
        try {
            jsMain.put("channel", "MOBILE_APP");
            jsMain.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsMain.put("browser_id", CONSTATNTS.browserID);
            jsMain.put("language", Utils.devicelocale);
            jsMain.put("currency", Utils.currency);
            jsMain.put("pos", "J9Android");
            jsMain.put("page", page);
            jsMain.put("type", "ADD");

            jsProduct.put("type", "ORDER_UPDATE");

            // Round trips read the return departure and destination names from the tracking
            // manager, plus both journeys' dates, flight numbers and fare families.
            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                jsProduct.put("name", GtmManager.Instance().getreturndepName() + "-" + GtmManager.Instance().getreturndestName());
                jsProduct.put("product_id", GtmManager.Instance().getreturndepName() + "-" + GtmManager.Instance().getreturndestName() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getFirstproductclass());
                jsProduct.put("product_id1", GtmManager.Instance().getreturndestName() + "-" + GtmManager.Instance().getreturndepName() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getSecondproductclass());
                jsProduct.put("origin", GtmManager.Instance().getreturndepName());
                jsProduct.put("destination", GtmManager.Instance().getreturndestName());
                jsProduct.put("item_id", GtmManager.Instance().getflight_no());
                jsProduct.put("item_id1", GtmManager.Instance().getflightNum1());

                flightSegObject.put("origin", GtmManager.Instance().getreturndepName());
                flightSegObject.put("destination", GtmManager.Instance().getreturndestName());
                flightSegObject.put("departure_date_time", GtmManager.Instance().getjry1depardate());
                flightSegObject.put("arrival_date_time", GtmManager.Instance().getjry1destdate());
                flightSegObject.put("departure_date_time1", GtmManager.Instance().getjry2depardate());
                flightSegObject.put("arrival_date_time1", GtmManager.Instance().getjry2destdate());
                flightSegObject.put("flight_number", GtmManager.Instance().getflight_no());
                flightSegObject.put("flight_number1", GtmManager.Instance().getflightNum1());
                flightSegObject.put("fare_class", GtmManager.Instance().getitemCategory());
                flightSegObject.put("fare_family", SingeltonClass.Instance().getFirstproductclass());
                flightSegObject.put("fare_family1", SingeltonClass.Instance().getSecondproductclass());
            }

            // Multi-city trips add a second origin and destination pair alongside both journeys'
            // dates and flight numbers.
            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")) {
                jsProduct.put("name", GtmManager.Instance().getmultidep() + "-" + GtmManager.Instance().getmultidest());
                jsProduct.put("name1", GtmManager.Instance().getmultidep1() + "-" + GtmManager.Instance().getmultidest1());
                jsProduct.put("productId", GtmManager.Instance().getmultidep() + "-" + GtmManager.Instance().getmultidest() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getFirstproductclass());
                jsProduct.put("productId1", GtmManager.Instance().getmultidep1() + "-" + GtmManager.Instance().getmultidest1() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getSecondproductclass());
                jsProduct.put("origin", GtmManager.Instance().getmultidep());
                jsProduct.put("destination", GtmManager.Instance().getmultidest());
                jsProduct.put("origin1", GtmManager.Instance().getmultidep1());
                jsProduct.put("destination1", GtmManager.Instance().getmultidest1());

                jsProduct.put("item_id", GtmManager.Instance().getflight_no());
                jsProduct.put("item_id1", GtmManager.Instance().getflightNum1());
                flightSegObject.put("origin", GtmManager.Instance().getmultidep());
                flightSegObject.put("destination", GtmManager.Instance().getmultidest());
                flightSegObject.put("origin1", GtmManager.Instance().getmultidep1());
                flightSegObject.put("destination1", GtmManager.Instance().getmultidest1());
                flightSegObject.put("departure_date_time", GtmManager.Instance().getjry1depardate());
                flightSegObject.put("arrival_date_time", GtmManager.Instance().getjry1destdate());
                flightSegObject.put("departure_date_time1", GtmManager.Instance().getjry2depardate());
                flightSegObject.put("arrival_date_time1", GtmManager.Instance().getjry2destdate());
                flightSegObject.put("flight_number", GtmManager.Instance().getflight_no());
                flightSegObject.put("flight_number1", GtmManager.Instance().getflightNum1());
                flightSegObject.put("fare_class", GtmManager.Instance().getitemCategory());
                flightSegObject.put("fare_family", SingeltonClass.Instance().getFirstproductclass());
                flightSegObject.put("fare_family1", SingeltonClass.Instance().getSecondproductclass());
            }
            // One-way trips read the single departure and destination names and times, so there
            // are no "1"-suffixed fields.
            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("OneWay")) {

                jsProduct.put("name", GtmManager.Instance().getdepartureName() + "-" + GtmManager.Instance().getdestinationName());
                jsProduct.put("productId", GtmManager.Instance().getdepartureName() + "-" + GtmManager.Instance().getdestinationName() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getFirstproductclass());
                jsProduct.put("origin", GtmManager.Instance().getdepartureName());
                jsProduct.put("destination", GtmManager.Instance().getdestinationName());
                jsProduct.put("item_id", GtmManager.Instance().getflightNum());
                flightSegObject.put("origin", GtmManager.Instance().getdepartureName());
                flightSegObject.put("destination", GtmManager.Instance().getdestinationName());
                flightSegObject.put("departure_date_time", GtmManager.Instance().getdeparture());
                flightSegObject.put("arrival_date_time", GtmManager.Instance().getdestintion());
                flightSegObject.put("flight_number", GtmManager.Instance().getflightNum());
                flightSegObject.put("fare_class", SingeltonClass.Instance().getFirstproductclass());
                flightSegObject.put("fare_family", GtmManager.Instance().getitemCategory());
            }
            // Price comes from the static Utils.totalAmount, not from this screen's amount extra,
            // and quantity is always 1.
            jsProduct.put("price", Utils.totalAmount);
            jsProduct.put("currency", Utils.currency);
            jsProduct.put("flightType", SingeltonClass.Instance().getTripType());
            jsProduct.put("paxType", GtmManager.Instance().getpassengertype());
            jsProduct.put("quantity", 1);


            // All flight data sits in one segment object wrapped in a one-element array.
            flightSegObject.put("carrier", "J9Android");
            flightSegArray.put(flightSegObject);
            jsProduct.put("flight_segment", flightSegArray);
            jsMain.put("product", jsProduct);
            Utils.i("UpdateOrderEvent", String.valueOf(jsMain));

        } catch (Exception e) {
            e.printStackTrace();

        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsMain, "Post", this, listener, "Insurance", "postsiteCoreUpdate");
    }


    /**
     * Sends a CLEAR_CART event for the page; onError calls this after showing the retry dialog for
     * a failed request.
     */
    private void siteCoreClearCart(String page) {
        JSONObject jsMain = new JSONObject();
        try {

            jsMain.put("channel", "MOBILE_APP");
            jsMain.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsMain.put("browser_id", CONSTATNTS.browserID);
            jsMain.put("language", Utils.devicelocale);
            jsMain.put("currency", Utils.currency);
            jsMain.put("pos", "J9Android");
            jsMain.put("page", page);
            jsMain.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(jsMain));

        } catch (Exception e) {
            e.printStackTrace();

        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsMain, "Post", this, listener, "Insurance", "siteCoreClearCart");

    }
    /**
     * Records that the user opened the insurance purchase step; onCreate calls this once the
     * screen is set up, and any exception is printed and ignored.
     */
    private void MoEngageInsurance() {
        try {

            Properties properties = new Properties();

            properties.addAttribute("InitiatedInsurancePurchase", "Yes").setNonInteractive();

            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "Insurance", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
