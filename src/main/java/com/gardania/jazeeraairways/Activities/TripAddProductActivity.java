/*
 * Shows one trip add-on product and lets the user attach it to a booking or remove it, either for
 * the booking as a whole or passenger by passenger. onCreate loads the product from static holders
 * in Utils, parses the booking JSON from the "passenger" extra into passengerMealModel, and builds
 * one of two UIs. A single all-passengers checkbox is used when pricingType is GROUP, and a
 * passenger list is used when it is PASSENGER. Apply and Done compare the current selection with
 * the fees the booking already carries. They send a delete request first, and the listener then
 * chains the add request when add keys remain. The screen finishes with RESULT_OK, and "key" is
 * set to the caller's "pos" extra.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.TripAddPassengerRecyclerviewAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CheckedInModel;
import com.gardania.jazeeraairways.Models.CreateBundleOffersResponseModel;
import com.gardania.jazeeraairways.Models.GetOrderForTripAddProductsResponseModel;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassengerTripAddProductDetailsModel;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * displayDialog and dismissDialog, called below with no receiver, are not defined in this class
 * and so come from BaseActivity or an ancestor.
 */
public class TripAddProductActivity extends BaseActivity {
    public TextView cancel_btn, done_btn, productName, shortDiscription, description, non_refundable_txt, terms_and_condition, total_amount;
    public TextView apply_txt;
    String tripType;
    ImageView productImage;
    CheckBox allPassengers_checkbox;
    ScrollView passengerList;
    /**
     * isBookingFlowAllPassengerCheckboxChecked records that the booking already holds the fee, and
     * isAllPassengerCheckboxChecked tracks the live checkbox. isAllPassengersCheckBoxUnchecked
     * becomes true only when the user unchecks a box that started checked, and that is the one
     * state that leads to a GROUP delete.
     */
    boolean isAllPassengerCheckboxChecked = false, isBookingFlowAllPassengerCheckboxChecked = false, isAllPassengersCheckBoxUnchecked = false;
    RecyclerView passengersRecyclerView;
    TripAddPassengerRecyclerviewAdapter tripAddPassengerRecyclerviewAdapter;
    /**
     * Holds the booking's passengers, narrowed in check-in mode to those in the singleton check-in
     * list. It is the source for the PASSENGER rows.
     */
    List<Booking.Passenger> passengersnameslist = new ArrayList<>();
    MealsModel passengerMealModel = new MealsModel();
    /**
     * Holds one row per listed adult or child in PASSENGER mode. The list is replaced on each
     * rebuild, marked by checkBoxFieldCheckedMethod, and read by the Apply and Done handlers and
     * by both request builders.
     */
    List<PassengerTripAddProductDetailsModel> passengerTripAddProductDetailsList = new ArrayList<>();
    CreateBundleOffersResponseModel createBundleOffersResponseModel = new CreateBundleOffersResponseModel();
    /**
     * Is created as an inner instance of the response model. The booking flow replaces the
     * reference wholesale, and the other modes copy only id, category and price into it.
     */
    CreateBundleOffersResponseModel.Product tripAddProductDetails = createBundleOffersResponseModel.new Product();
    public boolean fromManage;
    boolean fromCheckIn = false, fromChangeFlight;
    /**
     * Static, so whatever onCreate assigns here outlives this activity instance and is seen by the
     * next one.
     */
    public static GetOrderForTripAddProductsResponseModel getOrderForTripAddProduct = new GetOrderForTripAddProductsResponseModel();
    /**
     * In manage, check-in and change-flight modes, onCreate overwrites this static reference with
     * Utils.getOrderTripAddProductList. The texts and image of those modes are read from it.
     */
    public static GetOrderForTripAddProductsResponseModel.Product getOrderTripAddProduct = getOrderForTripAddProduct.new Product();
    String previousScreen;
    String currency = "";
    /**
     * Holds the per-passenger price shown in the UI, rounded to two places when it is non-zero.
     * The same amount goes on every PASSENGER row and on the GROUP total.
     */
    double passengerAmount = 0.0;
    /**
     * Is the fee code from the intent, used to find which booking fees belong to this product.
     * callAddFeeToBooking declares a local of the same name and does not use this field.
     */
    String ssrFeeCode = "";
    /**
     * Both lists are rebuilt on every PASSENGER apply. The listener reads addFeeKeys again after a
     * delete succeeds, so it must still hold that apply's keys at that point.
     */
    List<String> addFeeKeys = new ArrayList<>(), deleteFeeKeys = new ArrayList<>();
    public RelativeLayout applyBtn;
    /**
     * Is compared case-insensitively against GROUP and PASSENGER. If it stays empty, for example
     * because the product holder was null, neither UI is built and both buttons do nothing.
     */
    String pricingType = "";
    String termAndConditionsUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initialize must run before anything else here: it binds the views and sets fromManage
        // and fromCheckIn, which the mode checks below read.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_add_product);
        initialize();
        Intent intent = getIntent();
        SingeltonClass.Instance().getLargeDAta();
        String passengerName;
        tripType = intent.getStringExtra("fragmentType");
        passengerName = intent.getStringExtra("passenger");
        previousScreen = intent.getStringExtra("previousScreen");
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        ssrFeeCode = intent.getStringExtra("ssrFeeCode");

        // The literal is the receiver, so a missing previousScreen extra gives false instead of
        // throwing.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            fromChangeFlight = true;
        }
        try {
            pricingType = "";
            // Manage, check-in and change-flight modes read the product from the order holder. The
            // booking flow uses the product selected earlier.
            if (fromChangeFlight || fromManage || fromCheckIn) {
                // If this holder is null, pricingType stays empty and the screen builds neither
                // passenger UI.
                if (Utils.getOrderTripAddProductList != null) {
                    getOrderTripAddProduct = Utils.getOrderTripAddProductList;
                    pricingType = getOrderTripAddProduct.pricingType;
                    // The price and the add request read the product's id, category and price here.
                    tripAddProductDetails.id = getOrderTripAddProduct.id;
                    tripAddProductDetails.category = getOrderTripAddProduct.category;
                    tripAddProductDetails.price = getOrderTripAddProduct.price;
                }
            } else {
                if (Utils.tripAddProductDetails != null) {
                    // Shares the Utils object itself, so later reads see whatever that object
                    // holds.
                    tripAddProductDetails = Utils.tripAddProductDetails;
                    pricingType = tripAddProductDetails.pricingType;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        currency = getIntent().getStringExtra("tripAddProductCurrency");
        termAndConditionsUrl = getIntent().getStringExtra("termsAndConditonUrl");

        try {
            // When the screen currency matches the extra currency, the product's own price string
            // is parsed. Otherwise the precomputed "passengerAmount" extra is used, with 0.0 if it
            // is absent. A null currency extra fails the comparison and takes the extra. A parse
            // failure is caught and leaves passengerAmount at 0.0.
            if (Utils.currency.equalsIgnoreCase(currency)) {
                passengerAmount = Double.parseDouble(tripAddProductDetails.price);
            } else {
                passengerAmount = getIntent().getDoubleExtra("passengerAmount", 0.0);
            }
            if (passengerAmount != 0) {
                // Rounds the amount through round, so 12.345 becomes 12.35.
                passengerAmount = round(passengerAmount, 2);
            }
            // The USD default comes after the price choice above, so it only changes the currency
            // sent in the add request.
            if (currency == null || currency.isEmpty()) {
                currency = "USD";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The terms link is shown only for a non-empty URL, and its click handler opens that
            // URL.
            if (termAndConditionsUrl != null && !termAndConditionsUrl.isEmpty()) {
                terms_and_condition.setVisibility(View.VISIBLE);
            } else {
                terms_and_condition.setVisibility(View.GONE);
            }

            // Each text field is filled only when the source value is non-empty, so otherwise the
            // layout's own text remains.
            if (fromChangeFlight || fromManage || fromCheckIn) {
                if (getOrderTripAddProduct.name != null && !getOrderTripAddProduct.name.isEmpty()) {
                    productName.setText(getOrderTripAddProduct.name);
                }
                if (getOrderTripAddProduct.shortDescription != null && !getOrderTripAddProduct.shortDescription.isEmpty()) {
                    shortDiscription.setText(getOrderTripAddProduct.shortDescription);
                }
                if (getOrderTripAddProduct.description != null && !getOrderTripAddProduct.description.isEmpty()) {
                    String text = getOrderTripAddProduct.description;
                    // The description is parsed as HTML in legacy mode, so markup in the product
                    // text is rendered, not shown raw.
                    description.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
                }
                if (getOrderTripAddProduct.iconURL != null && !getOrderTripAddProduct.iconURL.isEmpty()) {
                    // If the icon fails to load, Glide shows the meals_sample drawable in its
                    // place.
                    Glide.with(this).load(getOrderTripAddProduct.iconURL).error(R.drawable.meals_sample).into(productImage);
                }
            } else {
                if (tripAddProductDetails.name != null && !tripAddProductDetails.name.isEmpty()) {
                    productName.setText(tripAddProductDetails.name);
                }
                if (tripAddProductDetails.shortDescription != null && !tripAddProductDetails.shortDescription.isEmpty()) {
                    shortDiscription.setText(tripAddProductDetails.shortDescription);
                }
                if (tripAddProductDetails.description != null && !tripAddProductDetails.description.isEmpty()) {
                    String text = tripAddProductDetails.description;
                    description.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
                }
                if (tripAddProductDetails.iconURL != null && !tripAddProductDetails.iconURL.isEmpty()) {
                    Glide.with(this).load(tripAddProductDetails.iconURL).error(R.drawable.meals_sample).into(productImage);
                }
                if (fromManage || fromCheckIn || fromChangeFlight) {
                    non_refundable_txt.setVisibility(View.GONE);
                } else {
                    non_refundable_txt.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        // The "passenger" extra must hold booking JSON with data.booking populated. Every step
        // after this dereferences passengerMealModel.data.booking.
        passengerMealModel = gson.fromJson(passengerName, MealsModel.class);
        try {
            // Resets the shared checked-in list to empty before the journeys are scanned.
            SingeltonClass.Instance().setCheckedinpassList(new ArrayList<>());
            if (passengerMealModel.data.booking.journeys != null && !passengerMealModel.data.booking.journeys.isEmpty()) {
                for (int i = 0; i < passengerMealModel.data.booking.journeys.size(); i++) {
                    for (int j = 0; j < passengerMealModel.data.booking.journeys.get(i).segments.size(); j++) {
                        ArrayList<CheckedInModel> singlePassengerKeys = new ArrayList<>();
                        for (int k = 0; k < passengerMealModel.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                            // Checks liftStatus against "CheckedIn" with case-sensitive equals,
                            // after a null guard. Segments whose passengers are not checked in add
                            // nothing.
                            if (passengerMealModel.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.liftStatus != null
                                    && passengerMealModel.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.liftStatus.equals("CheckedIn")) {
                                CheckedInModel checkedInModel = new CheckedInModel();
                                checkedInModel.setPasskey(passengerMealModel.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).key);
                                checkedInModel.setLiftstate(passengerMealModel.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.liftStatus);
                                checkedInModel.setSegmentKey(passengerMealModel.data.booking.journeys.get(i).segments.get(j).segmentKey);
                                checkedInModel.setJourneyKey(passengerMealModel.data.booking.journeys.get(i).journeyKey);
                                singlePassengerKeys.add(checkedInModel);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        passengersnameslist = passengerMealModel.data.booking.passengers != null ? passengerMealModel.data.booking.passengers : null;
        if (fromCheckIn) {
            // Keep only the passengers that appear in the check-in passenger list
            List<Booking.Passenger> filterPassenger = new ArrayList<>(passengersnameslist);
            List<Booking.Passenger> notAdded = new ArrayList<>();
            List<TripsDetailModel> checkInPassengers = new ArrayList<>();
            // If the singleton list is null or empty, notAdded stays empty and every booking
            // passenger is kept.
            if (SingeltonClass.Instance().getPasslist() != null && !SingeltonClass.Instance().getPasslist().isEmpty()) {
                checkInPassengers = SingeltonClass.Instance().getPasslist();
                for (Booking.Passenger passenger : passengersnameslist) {
                    boolean isAdded = false;
                    for (TripsDetailModel tripsDetailModel : checkInPassengers) {
                        // Passenger keys are matched case-insensitively against each check-in
                        // entry's pass key.
                        if (passenger.key.equalsIgnoreCase(tripsDetailModel.getPasskey())) {
                            isAdded = true;
                            break;
                        }
                    }
                    if (!isAdded) {
                        notAdded.add(passenger);
                    }
                }
            }
            if (!notAdded.isEmpty()) {
                // notAdded holds the same object references that were copied into filterPassenger,
                // so removeAll drops exactly those passengers.
                filterPassenger.removeAll(notAdded);
            }
            passengersnameslist = filterPassenger;
        }
        try {
            // Must run after pricingType, passengerAmount and passengersnameslist are settled,
            // because it builds the UI from all three.
            callPassengerRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is attached after callPassengerRecyclerView. The setChecked(true) made
        // there for an existing fee therefore does not fire it, and that method sets the flags
        // itself.
        allPassengers_checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isAllPassengerCheckboxChecked = true;
                isAllPassengersCheckBoxUnchecked = false;
                applyBtn.setEnabled(true);
                applyBtn.setBackgroundColor(getResources().getColor(R.color.yellow));
                apply_txt.setTextColor(getResources().getColor(R.color.black));

            } else {
                isAllPassengerCheckboxChecked = false;
                // Unchecking a box that started checked marks the fee for deletion. Apply stays
                // enabled in that case so the removal can be submitted.
                if (isBookingFlowAllPassengerCheckboxChecked) {
                    isAllPassengersCheckBoxUnchecked = true;
                } else {
                    isAllPassengersCheckBoxUnchecked = false;
                }

                if (!isBookingFlowAllPassengerCheckboxChecked) {
                    applyBtn.setEnabled(false);
                    applyBtn.setBackgroundColor(getResources().getColor(R.color.backgroundBtnDisableColor));
                    apply_txt.setTextColor(getResources().getColor(R.color.txtDisableColor));
                }
            }
        });
        // Finishes without setResult, so the caller receives the default cancelled result.
        cancel_btn.setOnClickListener(view -> {
            finish();
        });
        applyBtn.setOnClickListener(v -> {
            // Covers the GROUP cases. A fee in the booking that the user unchecked is deleted. No
            // fee in the booking with the box checked leads to an add. Any other state changes
            // nothing and returns OK at once.
            if (pricingType.equalsIgnoreCase("GROUP")) {
                if (isBookingFlowAllPassengerCheckboxChecked && isAllPassengersCheckBoxUnchecked) {
                    callDeleteFeeKeyApi();
                } else if (!isBookingFlowAllPassengerCheckboxChecked && isAllPassengerCheckboxChecked) {
                    callAddFeeToBooking();
                } else {
                    // Reuses the launching intent as the result, with "key" set to the "pos"
                    // extra, or -1 when it is absent.
                    Intent returnIntent = getIntent();
                    returnIntent.putExtra("key", getIntent().getIntExtra("pos", -1));
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            } else if (pricingType.equalsIgnoreCase("PASSENGER")) {
                // Example: row A is in the booking and now unchecked, row B is not in the booking
                // and is checked, and row C is in the booking and still checked. Then
                // deleteFeeKeys becomes [A] and addFeeKeys becomes [B], and C is left alone.
                addFeeKeys = new ArrayList<>();
                deleteFeeKeys = new ArrayList<>();
                for (int i = 0; i < passengerTripAddProductDetailsList.size(); i++) {
                    if (passengerTripAddProductDetailsList.get(i).isBookingFlowSelected && passengerTripAddProductDetailsList.get(i).isPassengerUnChecked) {
                        deleteFeeKeys.add(passengerTripAddProductDetailsList.get(i).passengerKey);
                    } else if (!passengerTripAddProductDetailsList.get(i).isBookingFlowSelected
                            && passengerTripAddProductDetailsList.get(i).isPassengerChecked) {
                        addFeeKeys.add(passengerTripAddProductDetailsList.get(i).passengerKey);
                    }
                }
                // Deletion runs first. The add for addFeeKeys is started by the listener only
                // after the delete reports success.
                if (!deleteFeeKeys.isEmpty()) {
                    if (NetworkUtils.checkInternetConnection(TripAddProductActivity.this)) {
                        callDeleteFeeKeyApi();
                    } else {
                        Toast.makeText(TripAddProductActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!addFeeKeys.isEmpty()) {
                        if (NetworkUtils.checkInternetConnection(TripAddProductActivity.this)) {
                            if ((isAllPassengerCheckboxChecked
                                    && pricingType.equalsIgnoreCase("GROUP"))
                                    || pricingType.equalsIgnoreCase("PASSENGER")) {
                                callAddFeeToBooking();
                            }
                        } else {
                            Toast.makeText(TripAddProductActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intent returnIntent = getIntent();
                        returnIntent.putExtra("key", getIntent().getIntExtra("pos", -1));
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                }
            }
        });
        // Done repeats the Apply handler step for step, so any change to one needs the same change
        // to the other.
        done_btn.setOnClickListener(view -> {
            if (pricingType.equalsIgnoreCase("GROUP")) {
                if (isBookingFlowAllPassengerCheckboxChecked && isAllPassengersCheckBoxUnchecked) {
                    callDeleteFeeKeyApi();
                } else if (!isBookingFlowAllPassengerCheckboxChecked && isAllPassengerCheckboxChecked) {
                    callAddFeeToBooking();
                } else {
                    Intent returnIntent = getIntent();
                    returnIntent.putExtra("key", getIntent().getIntExtra("pos", -1));
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            } else if (pricingType.equalsIgnoreCase("PASSENGER")) {
                addFeeKeys = new ArrayList<>();
                deleteFeeKeys = new ArrayList<>();
                for (int i = 0; i < passengerTripAddProductDetailsList.size(); i++) {
                    if (passengerTripAddProductDetailsList.get(i).isBookingFlowSelected && passengerTripAddProductDetailsList.get(i).isPassengerUnChecked) {
                        deleteFeeKeys.add(passengerTripAddProductDetailsList.get(i).passengerKey);
                    } else if (!passengerTripAddProductDetailsList.get(i).isBookingFlowSelected
                            && passengerTripAddProductDetailsList.get(i).isPassengerChecked) {
                        addFeeKeys.add(passengerTripAddProductDetailsList.get(i).passengerKey);
                    }
                }
                if (!deleteFeeKeys.isEmpty()) {
                    if (NetworkUtils.checkInternetConnection(TripAddProductActivity.this)) {
                        callDeleteFeeKeyApi();
                    } else {
                        Toast.makeText(TripAddProductActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!addFeeKeys.isEmpty()) {
                        if (NetworkUtils.checkInternetConnection(TripAddProductActivity.this)) {
                            if ((isAllPassengerCheckboxChecked
                                    && pricingType.equalsIgnoreCase("GROUP"))
                                    || pricingType.equalsIgnoreCase("PASSENGER")) {
                                callAddFeeToBooking();
                            }
                        } else {
                            Toast.makeText(TripAddProductActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intent returnIntent = getIntent();
                        returnIntent.putExtra("key", getIntent().getIntExtra("pos", -1));
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                }
            }
        });
        // Underlines the link text, then opens the URL with ACTION_VIEW. Any failure, such as no
        // app to handle the URL, is caught and printed.
        terms_and_condition.setOnClickListener(v -> {
            try {
                String string = TripAddProductActivity.this.getString(R.string.termsand_conditions);
                SpannableString content = new SpannableString(string);
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                terms_and_condition.setText(content);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(termAndConditionsUrl));
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Collects the booking's passengerFeeKey values for this product and posts them with method
     * "Delete" and tag "deleteKeys". In GROUP mode each passenger contributes the first fee whose
     * code matches ssrFeeCode. In PASSENGER mode only rows flagged as booked and now unchecked
     * contribute, and every matching fee of that passenger is added.
     */
    private void callDeleteFeeKeyApi() {
        try {
            String urlString = CONSTATNTS.tripDeleteFeeToBooking;
            List<String> passTripList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject();
            if (pricingType.equalsIgnoreCase("GROUP")) {
                if (passengerMealModel.data.booking.passengers != null && !passengerMealModel.data.booking.passengers.isEmpty()) {
                    for (int i = 0; i < passengerMealModel.data.booking.passengers.size(); i++) {
                        if (passengerMealModel.data.booking.passengers.get(i).value.fees != null
                                && !passengerMealModel.data.booking.passengers.get(i).value.fees.isEmpty()) {
                            for (int j = 0; j < passengerMealModel.data.booking.passengers.get(i).value.fees.size(); j++) {
                                // The break means a passenger holding the code twice gives up only
                                // its first fee key in GROUP mode.
                                if (ssrFeeCode.equalsIgnoreCase(passengerMealModel.data.booking.passengers.get(i).value.fees.get(j).code)) {
                                    passTripList.add(passengerMealModel.data.booking.passengers.get(i).value.fees.get(j).passengerFeeKey);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                if (passengerTripAddProductDetailsList != null && !passengerTripAddProductDetailsList.isEmpty()) {
                    for (int k = 0; k < passengerTripAddProductDetailsList.size(); k++) {
                        if (passengerTripAddProductDetailsList.get(k).isBookingFlowSelected
                                && passengerTripAddProductDetailsList.get(k).isPassengerUnChecked) {
                            if (passengerMealModel.data.booking.passengers != null && !passengerMealModel.data.booking.passengers.isEmpty()) {
                                for (int i = 0; i < passengerMealModel.data.booking.passengers.size(); i++) {
                                    if (passengerMealModel.data.booking.passengers.get(i).value.fees != null
                                            && !passengerMealModel.data.booking.passengers.get(i).value.fees.isEmpty()) {
                                        for (int j = 0; j < passengerMealModel.data.booking.passengers.get(i).value.fees.size(); j++) {
                                            // Fees with a null or empty code are skipped before
                                            // the comparison.
                                            if (passengerMealModel.data.booking.passengers.get(i).value.fees.get(j).code != null
                                                    && !passengerMealModel.data.booking.passengers.get(i).value.fees.get(j).code.isEmpty()) {
                                                if (ssrFeeCode.equalsIgnoreCase(passengerMealModel.data.booking.passengers.get(i).value.fees.get(j).code)
                                                        && passengerMealModel.data.booking.passengers.get(i).key.equalsIgnoreCase(passengerTripAddProductDetailsList.get(k).passengerKey)) {
                                                    passTripList.add(passengerMealModel.data.booking.passengers.get(i).value.fees.get(j).passengerFeeKey);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // If nothing matched, "keys" is left out and an empty JSON object is posted.
            if (!passTripList.isEmpty()) {
                jsonObject.put("keys", new JSONArray(passTripList));
            }
            // The "deleteKeys" tag routes the reply to the listener branch that may chain the add
            // request.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(urlString, jsonObject, "Delete", TripAddProductActivity.this, listener, "TripAddProductScreen", "deleteKeys");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the selection UI for the current pricingType. It runs from onCreate and again after a
     * currency conversion reply, so it must be able to run more than once.
     */
    private void callPassengerRecyclerView() {
        if (pricingType.equalsIgnoreCase("GROUP")) {
            checkBoxFieldCheckedMethod(pricingType);
            allPassengers_checkbox.setVisibility(View.VISIBLE);
            passengersRecyclerView.setVisibility(View.GONE);
            // Example: a passengerAmount of 12.5 becomes "12.5", which Utils.showPrice formats. It
            // is labelled with Utils.currency, not with the currency field sent in requests.
            String total = String.valueOf(passengerAmount);
            String refundableTxt = getString(R.string.insurance_total) + ' ' + Utils.currency + ' ' + Utils.showPrice(total);
            total_amount.setText(refundableTxt);
            total_amount.setVisibility(View.VISIBLE);
        } else if (pricingType.equalsIgnoreCase("PASSENGER")) {
            allPassengers_checkbox.setVisibility(View.GONE);
            passengersRecyclerView.setVisibility(View.VISIBLE);
            total_amount.setVisibility(View.GONE);
            // A fresh list on each call drops any earlier row flags, so selections reset when the
            // UI is rebuilt.
            passengerTripAddProductDetailsList = new ArrayList<>();
            for (int i = 0; i < passengersnameslist.size(); i++) {
                if (fromManage || fromCheckIn || fromChangeFlight) {
                    // Only passengers that already carry this product's fee are listed
                    if (passengersnameslist.get(i).value != null && passengersnameslist.get(i).value.fees != null && !passengersnameslist.get(i).value.fees.isEmpty()) {
                        // check turns true when any of the passenger's fee codes equals
                        // ssrFeeCode, ignoring case. Passengers with no fees were already skipped.
                        boolean check = false;
                        for (Booking.Services sr1 : passengersnameslist.get(i).value.fees) {
                            if (sr1.code != null && !sr1.code.isEmpty()) {
                                if (sr1.code.equalsIgnoreCase(ssrFeeCode)) {
                                    check = true;
                                }
                            }
                        }
                        if (!check) {
                            continue;
                        }
                    } else {
                        continue;
                    }
                }
                PassengerTripAddProductDetailsModel passengerTripAddProductModel = new PassengerTripAddProductDetailsModel();
                // Type code OTS is skipped outright. Only ADT and CHD passengers get rows, and any
                // other code falls through without one.
                if (passengersnameslist.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                    continue;
                } else if (passengersnameslist.get(i).value.passengerTypeCode.equalsIgnoreCase("ADT") || passengersnameslist.get(i).value.passengerTypeCode.equalsIgnoreCase("CHD")) {
                    // Built by string concatenation, so a null name part appears as the text
                    // "null".
                    String passengerName = passengersnameslist.get(i).value.name.title + ' ' + passengersnameslist.get(i).value.name.first + ' '
                            + passengersnameslist.get(i).value.name.last;
                    passengerTripAddProductModel.passengerName = passengerName;
                    passengerTripAddProductModel.amount = passengerAmount;
                    passengerTripAddProductModel.passengerKey = passengersnameslist.get(i).key;
                    passengerTripAddProductDetailsList.add(passengerTripAddProductModel);
                }
            }
            // Must run after the rows exist, because it marks them by matching passengerKey
            // against the booking's passengers.
            checkBoxFieldCheckedMethod(pricingType);
            // The adapter is set only when rows exist. With no rows the list stays visible but
            // empty.
            if (!passengerTripAddProductDetailsList.isEmpty()) {
                tripAddPassengerRecyclerviewAdapter = new TripAddPassengerRecyclerviewAdapter(TripAddProductActivity.this, passengerTripAddProductDetailsList);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(TripAddProductActivity.this, LinearLayoutManager.VERTICAL, false);
                passengersRecyclerView.setLayoutManager(mLayoutManager);
                passengersRecyclerView.setAdapter(tripAddPassengerRecyclerviewAdapter);
            }
        }
    }

    /**
     * Marks what the booking already holds. In GROUP mode, a passenger fee matching ssrFeeCode
     * checks the box and enables Apply. In manage, check-in and change-flight modes, the box is
     * also disabled when Utils.bookingFlowSelectedPassengerFeeDetails shows the same code for that
     * passenger. PASSENGER rows get the same treatment one row at a time, through
     * isBookingFlowSelected and isAlreadySelectedInBookingFlow.
     */
    private void checkBoxFieldCheckedMethod(String pricingType) {
        if (passengerMealModel != null && passengerMealModel.data.booking.passengers != null && !passengerMealModel.data.booking.passengers.isEmpty()) {
            for (int i = 0; i < passengerMealModel.data.booking.passengers.size(); i++) {
                if (passengerMealModel.data.booking.passengers.get(i).value.fees != null && !passengerMealModel.data.booking.passengers.get(i).value.fees.isEmpty()) {
                    for (int j = 0; j < passengerMealModel.data.booking.passengers.get(i).value.fees.size(); j++) {
                        if (pricingType.equalsIgnoreCase("GROUP")) {
                            if (ssrFeeCode.equalsIgnoreCase(passengerMealModel.data.booking.passengers.get(i).value.fees.get(j).code)) {
                                isAllPassengerCheckboxChecked = true;
                                isBookingFlowAllPassengerCheckboxChecked = true;
                                allPassengers_checkbox.setChecked(true);
                                applyBtn.setEnabled(true);
                                applyBtn.setBackgroundColor(getResources().getColor(R.color.yellow));
                                apply_txt.setTextColor(getResources().getColor(R.color.black));
                                if (fromManage || fromCheckIn || fromChangeFlight) {
                                    if (Utils.bookingFlowSelectedPassengerFeeDetails != null && !Utils.bookingFlowSelectedPassengerFeeDetails.isEmpty()) {
                                        for (int k = 0; k < Utils.bookingFlowSelectedPassengerFeeDetails.size(); k++) {
                                            // Stops at the first snapshot entry with this
                                            // passenger's key, whether or not that entry has fees.
                                            if (passengerMealModel.data.booking.passengers.get(i).key.equalsIgnoreCase(Utils.bookingFlowSelectedPassengerFeeDetails.get(k).key)) {
                                                if (Utils.bookingFlowSelectedPassengerFeeDetails.get(k).value.fees != null
                                                        && !Utils.bookingFlowSelectedPassengerFeeDetails.get(k).value.fees.isEmpty()) {
                                                    boolean ssrFound = false;
                                                    for (Booking.Services sr : Utils.bookingFlowSelectedPassengerFeeDetails.get(k).value.fees) {
                                                        if (sr.code != null && !sr.code.isEmpty()) {
                                                            if (ssrFeeCode.equalsIgnoreCase(sr.code)) {
                                                                ssrFound = true;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    if (ssrFound) {
                                                        // A fee present in both the booking and the snapshot
                                                        // locks the checkbox, so it cannot be unchecked.
                                                        allPassengers_checkbox.setEnabled(false);
                                                    }
                                                    break;
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (pricingType.equalsIgnoreCase("PASSENGER")) {
                            if (passengerTripAddProductDetailsList != null && !passengerTripAddProductDetailsList.isEmpty()) {
                                for (int k = 0; k < passengerTripAddProductDetailsList.size(); k++) {
                                    if (passengerTripAddProductDetailsList.get(k).passengerKey.equalsIgnoreCase(passengerMealModel.data.booking.passengers.get(i).key)) {
                                        // Checks only the fee at index j of the outer loop, so
                                        // each matching fee of the passenger marks the row again.
                                        if (ssrFeeCode.equalsIgnoreCase(passengerMealModel.data.booking.passengers.get(i).value.fees.get(j).code)) {
                                            passengerTripAddProductDetailsList.get(k).isBookingFlowSelected = true;
                                            if (fromManage || fromCheckIn || fromChangeFlight) {
                                                if (Utils.bookingFlowSelectedPassengerFeeDetails != null && !Utils.bookingFlowSelectedPassengerFeeDetails.isEmpty()) {
                                                    for (int l = 0; l < Utils.bookingFlowSelectedPassengerFeeDetails.size(); l++) {
                                                        if (passengerTripAddProductDetailsList.get(k).passengerKey.equalsIgnoreCase(Utils.bookingFlowSelectedPassengerFeeDetails.get(l).key)) {
                                                            if (Utils.bookingFlowSelectedPassengerFeeDetails.get(l).value.fees != null
                                                                    && !Utils.bookingFlowSelectedPassengerFeeDetails.get(l).value.fees.isEmpty()) {
                                                                boolean ssrFound = false;
                                                                for (Booking.Services sr : Utils.bookingFlowSelectedPassengerFeeDetails.get(l).value.fees) {
                                                                    if (sr.code != null && !sr.code.isEmpty()) {
                                                                        if (sr.code.equalsIgnoreCase(ssrFeeCode)) {
                                                                            ssrFound = true;
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                                if (ssrFound) {
                                                                    // Is set only when the snapshot entry for the same
                                                                    // passenger key lists the fee code.
                                                                    passengerTripAddProductDetailsList.get(k).isAlreadySelectedInBookingFlow = true;
                                                                }

                                                            }
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Enables Apply when any row is already booked or checked. This step only enables; it
        // never disables.
        if (passengerTripAddProductDetailsList != null && !passengerTripAddProductDetailsList.isEmpty()) {
            boolean isAnyPassengerChecked = false;
            for (int i = 0; i < passengerTripAddProductDetailsList.size(); i++) {
                if (passengerTripAddProductDetailsList.get(i).isBookingFlowSelected
                        || passengerTripAddProductDetailsList.get(i).isPassengerChecked) {
                    isAnyPassengerChecked = true;
                }
            }
            if (isAnyPassengerChecked) {
                applyBtn.setEnabled(true);
                applyBtn.setBackgroundColor(getResources().getColor(R.color.yellow));
                apply_txt.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Shows the progress dialog and issues a GET with the amount in the query. For example, 12.5
     * USD to EUR gives "?FromCurrencyCode=USD&ToCurrencyCode=EUR&Amount=12.5". The reply sets
     * passengerAmount and rebuilds the UI.
     */
    private void callCurrencyConverterOther(double amount, String currencyFrom) {
        try {
            displayDialog(TripAddProductActivity.this);
            String urlString = CONSTATNTS.CURRENCY_CONVERTER
                    + "?FromCurrencyCode=" + currencyFrom + "&ToCurrencyCode=" + Utils.currency + "&Amount=" + amount;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(urlString, null, "GET", TripAddProductActivity.this, listener,
                    "TravelExtrasScreen", "CurrencyConverterOther");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes through Double.toString, so the decimal text is rounded and not the binary value. Thus
     * 2.675 gives 2.68 under HALF_UP. Negative places throw IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * The add request is always priced from tripAddProductDetails.price in the screen currency. A
     * parse failure or a null product field is caught here and printed, and no request is sent.
     */
    private void callAddFeeToBooking() {
        try {
            String urlString = CONSTATNTS.tripAddFeeToBooking;
            String origin = "";
            // origin is taken from the first journey's designator and stays empty when there are
            // no journeys.
            if (passengerMealModel.data.booking.journeys.size() > 0) {
                origin = passengerMealModel.data.booking.journeys.get(0).designator.origin;
            }
            // This local fee code comes from the settings entry whose category matches the product
            // category, and the first match wins. It stays empty when there is no match, and a
            // null settings model throws and is caught.
            String ssrFeeCode = "";
            if (Utils.tripAddSettingDetailsResponseModel.response != null
                    && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings != null
                    && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData != null
                    && !Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.isEmpty()) {
                for (int i = 0; i < Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.size(); i++) {
                    if (tripAddProductDetails.category.equalsIgnoreCase(Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(i).category)) {
                        ssrFeeCode = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(i).ssrFeecode;
                        break;
                    }
                }
            }
            // Flight references of the journeys joined with "|"
            String passSegmentKey = "";

            for (int i = 0; i < passengerMealModel.data.booking.journeys.size(); i++) {
                for (int j = 0; j < passengerMealModel.data.booking.journeys.get(i).segments.size(); j++) {
                    // A single-segment journey contributes its one flight reference, joined to
                    // earlier ones with "|".
                    if (passengerMealModel.data.booking.journeys.get(i).segments.size() == 1) {
                        if (passSegmentKey.isEmpty()) {
                            passSegmentKey += passengerMealModel.data.booking.journeys.get(i).segments.get(j).flightReference;
                        } else {
                            passSegmentKey += "|" + passengerMealModel.data.booking.journeys.get(i).segments.get(j).flightReference;
                        }
                    } else if (passengerMealModel.data.booking.journeys.get(i).segments.size() == 2) {
                        // A two-segment journey contributes segment 0 when it is the first journey
                        // and segment 1 otherwise. Example: journeys [A,B] and [C,D] give "A|D",
                        // and [A] and [C,D] also give "A|D". Journeys with three or more segments
                        // add nothing.
                        if (i == 0) {
                            if (passSegmentKey.isEmpty()) {
                                passSegmentKey += passengerMealModel.data.booking.journeys.get(i).segments.get(0).flightReference;
                            } else {
                                passSegmentKey += "|" + passengerMealModel.data.booking.journeys.get(i).segments.get(0).flightReference;
                            }
                        } else {
                            if (passSegmentKey.isEmpty()) {
                                passSegmentKey += passengerMealModel.data.booking.journeys.get(i).segments.get(1).flightReference;
                            } else {
                                passSegmentKey += "|" + passengerMealModel.data.booking.journeys.get(i).segments.get(1).flightReference;
                            }
                        }
                        // Leaves the segment loop after the first pass, so a two-segment journey
                        // adds one reference, not two.
                        break;
                    }
                }
            }
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonDataObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // GROUP sends one entry with an empty passengerKey, so the fee is added once for the
            // booking.
            if (pricingType.equalsIgnoreCase("GROUP")) {
                jsonDataObject.put("quoteAmount", Double.parseDouble(tripAddProductDetails.price));
                jsonDataObject.put("currency", currency);
                jsonDataObject.put("passengerKey", "");
                jsonDataObject.put("origin", origin);
                jsonDataObject.put("legs", "");
                jsonDataObject.put("feeCode", ssrFeeCode);
                // The note joins the flight references and the product id, for example
                // "A|D_productId:42".
                jsonDataObject.put("note", passSegmentKey + "_productId:" + tripAddProductDetails.id);
                jsonArray.put(jsonDataObject);
                jsonObject.put("tripAddModel", jsonArray);
            } else {
                // PASSENGER sends one entry per row with isPassengerChecked set, whether or not
                // that passenger already holds the fee.
                if (passengerTripAddProductDetailsList != null && !passengerTripAddProductDetailsList.isEmpty()) {
                    for (int i = 0; i < passengerTripAddProductDetailsList.size(); i++) {
                        jsonDataObject = new JSONObject();
                        if (passengerTripAddProductDetailsList.get(i).isPassengerChecked) {
                            jsonDataObject.put("quoteAmount", Double.parseDouble(tripAddProductDetails.price));
                            jsonDataObject.put("currency", currency);
                            jsonDataObject.put("passengerKey", passengerTripAddProductDetailsList.get(i).passengerKey);
                            jsonDataObject.put("origin", origin);
                            jsonDataObject.put("legs", "");
                            jsonDataObject.put("feeCode", ssrFeeCode);
                            jsonDataObject.put("note", passSegmentKey + "_productId:" + tripAddProductDetails.id);
                            jsonArray.put(jsonDataObject);
                        }
                    }
                    // An empty row list leaves "tripAddModel" out of the body entirely.
                    jsonObject.put("tripAddModel", jsonArray);
                }
            }
            // The "tripAddFeeToBooking" tag makes a success finish the screen with RESULT_OK.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(urlString, jsonObject, "Post",
                    TripAddProductActivity.this, listener, "TripAddProductActivity", "tripAddFeeToBooking");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Assigned in initialize, which runs before any request is made, so every request above can
     * pass it.
     */
    APIClientListener listener;

    /**
     * Binds the views and fonts, starts Apply disabled, and reads the manage and check-in flags.
     * It also builds the response listener, so onCreate depends on it having run first.
     */
    private void initialize() {
        cancel_btn = findViewById(R.id.cancel_btn);
        done_btn = findViewById(R.id.done_btn);
        productName = findViewById(R.id.productName);
        shortDiscription = findViewById(R.id.shortDiscription);
        description = findViewById(R.id.description);
        productImage = findViewById(R.id.productImage);
        allPassengers_checkbox = findViewById(R.id.allPassengers_checkbox);
        cancel_btn.setTypeface(AppController.mediumFont);
        done_btn.setTypeface(AppController.mediumFont);
        productName.setTypeface(AppController.mediumFont);
        shortDiscription.setTypeface(AppController.regularFont);
        description.setTypeface(AppController.regularFont);
        allPassengers_checkbox.setTypeface(AppController.regularFont);
        applyBtn = findViewById(R.id.applyBtn);
        apply_txt = findViewById(R.id.apply_txt);
        apply_txt.setTypeface(AppController.mediumFont);
        total_amount = findViewById(R.id.total_amount);
        total_amount.setTypeface(AppController.mediumFont);
        terms_and_condition = findViewById(R.id.terms_and_condition);
        terms_and_condition.setTypeface(AppController.regularFont);
        passengersRecyclerView = (RecyclerView) findViewById(R.id.tripAdd_product_passenger_recyclerview);
        non_refundable_txt = findViewById(R.id.non_refundable_txt);
        non_refundable_txt.setTypeface(AppController.mediumFont);
        // Apply stays disabled until an existing fee, the checkbox or a checked row enables it.
        applyBtn.setEnabled(false);
        fromManage = getIntent().getBooleanExtra("fromManage", false);
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        // Routes each reply by the responseFor tag given when the request was made. Tags not
        // listed are ignored after the dialog is dismissed.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String result, String responseFor) {
                // Dismisses the dialog on every reply, including replies to requests that never
                // showed it.
                dismissDialog();
                if (responseFor.equalsIgnoreCase("tripAddFeeToBooking")) {
                    System.out.println(result);
                    Intent returnIntent = getIntent();
                    returnIntent.putExtra("key", getIntent().getIntExtra("pos", -1));
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else if (responseFor.equalsIgnoreCase("CurrencyConverterOther")) {
                    try {
                        JSONObject object = new JSONObject(result);
                        JSONObject jsonData = object.getJSONObject("data");
                        JSONObject currencyCalculation = jsonData.getJSONObject("currencyCalculation");
                        passengerAmount = currencyCalculation.getDouble("convertedAmount");
                        callPassengerRecyclerView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (responseFor.equalsIgnoreCase("deleteKeys")) {
                    // In GROUP mode addFeeKeys is never filled, so a successful delete there ends
                    // the screen. In PASSENGER mode it chains the pending add.
                    if (!addFeeKeys.isEmpty()) {
                        callAddFeeToBooking();
                    } else {
                        Intent returnIntent = getIntent();
                        returnIntent.putExtra("key", getIntent().getIntExtra("pos", -1));
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                }
            }

            // Errors are only printed, and the screen stays open with its current selection so the
            // user can try again.
            @Override
            public void onError(String result, String responseFor) {
                dismissDialog();
                if (responseFor.equalsIgnoreCase("tripAddFeeToBooking")) {
                    System.out.println(result);
                } else if (responseFor.equalsIgnoreCase("deleteKeys")) {
                    System.out.println(result);
                }

            }
        };
    }

}
