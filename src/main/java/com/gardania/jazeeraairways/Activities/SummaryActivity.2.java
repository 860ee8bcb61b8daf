package com.gardania.jazeeraairways.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.SummaryAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.InsurancePurchaseResponseModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SaversClubSSRSData;
import com.gardania.jazeeraairways.Models.SaversClubSsrsDiscountResponseModel;
import com.gardania.jazeeraairways.Models.TravelSsrsPriceSummaryResponse;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.AppController;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

// Summary screen: handles the responses of the booking, payment, insurance, fee and
// travel-extras calls and sets up the summary views and their click handlers.
public class SummaryActivity extends BaseActivity {

    int infant;
    private int adultCounter, childCounter, infantCounter, duoSeatCount;
    private boolean fromCheckIn, fromManageBook;
    boolean isIrop;
    private RecyclerView summary_recyclerView;
    private MealsModel bookingData;
    private MyDatabaseHelper databaseHelper;
    private APIClientListener listener;
    private RelativeLayout base_fare_layout, total_amount_layout, amountlayout1, amountlayout, trvlExtraLayout;
    private TextView base_fare_amount, total_amount, amount, amount1, total1, headingText, passengerTxtVw, totaltxtVw,
            travelExtraTotal, saver_club_base_price_strike_amount, back_text;
    private ImageView arrow_travel, saversClubImage, saversClubImage1;
    private String previousScrenn;
    ArrayList<FlightFareDataModel> listdata;
    private ScrollView scrollView;
    private TextView carbon_off_set_amount, spoilagefee_amount, servicefee_amount, dfarfee_amount,
            cfarfee_amount;
    private TextView insurance_amount, psf_amount, farelock_amount;
    private TextView insurance_text, psf_text, carbon_off_set_text, farelock_text, dfarfee_text, spoilagefee_text,
            cfarfee_text, servicefee_text;
    private LinearLayout dyn_layout;
    private RelativeLayout insurance_layout, psf_layout, farelock_layout, carbon_off_set_layout;
    private RelativeLayout spoilagefee_layout, servicefee_layout, dfarfee_layout, cfarfee_layout;
    private LinearLayout tripAddProduct_Amount_layout;
    private float totalAmountPay;
    private String tripType, status;
    private ImageView ssrs_saversClubImage;
    private TextView total_strikeAmount, total_strikeAmount1;
    private LinearLayout total_strike_price_layout1, total_strike_price_layout2, base_fare_savers_club_discount_layout;
    public ScrollView mscrollView;
    private View view1;

    private LinearLayout travelTypes;
    private String flightReference;

    RelativeLayout paymentClick;
    private String message = "", policynum1 = "";
    private String cancelingPolicyNum = "";
    private String deleteFeesKey = "";
    private float updatedAmount = 0.0f;

    List<SaversClubSSRSData.SSRData> ssrStrikeDataList = new ArrayList<>();
    List<TravelSsrsPriceSummaryResponse.Journey> seletedSsrsJouneys = new ArrayList<>();
    String flyAHeadTextName = "";
    RelativeLayout summary_irop_rl;

    boolean isTripAddProductsCancelled=false, isTripAddProductsConfirmed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);
        ImageView backClick = findViewById(R.id.back_click);
        RelativeLayout back_button_layout = findViewById(R.id.back_button_layout);
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        fromManageBook = getIntent().getBooleanExtra("fromManageBook", false);
        listdata = (ArrayList<FlightFareDataModel>) getIntent().getSerializableExtra("summarydata");
        tripType = getIntent().getStringExtra("fragmentType");
        isIrop = getIntent().getBooleanExtra("fromIrop", false);
        // The IROP flag is only ever set to true here and is never cleared on this screen.
        if (isIrop) SingeltonClass.Instance().setIropStatus(true);
        AppController.getInstance().loadFonts();
        previousScrenn = getIntent().getStringExtra("previousScreen");
        travelTypes = (LinearLayout) findViewById(R.id.travelTypes);
        trvlExtraLayout = (RelativeLayout) findViewById(R.id.trvlExtraLayout);
        // The decline count starts at zero each time the summary opens.
        SingeltonClass.Instance().setDeclinecount(0);

        databaseHelper = new MyDatabaseHelper(SummaryActivity.this);
        flightReference = getIntent().getStringExtra("flightReference");
        back_text = findViewById(R.id.back_text);

        SharedPreferences prefs = getSharedPreferences("MYpref", MODE_PRIVATE);

        infant = prefs.getInt("infantcount", 0);
        try {
            // Arabic titles are used if either locale is "ar", English otherwise. If no title is
            // set, or an exception is thrown, the name stays empty.
            if (Utils.languagelocale != null || Utils.devicelocale != null) {
                if (Utils.languagelocale.equals("ar") || Utils.devicelocale.equals("ar")) {
                    if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null){
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr.isEmpty()){
                            flyAHeadTextName = Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr;
                        }
                    }
                } else {
                    if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null){
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn.isEmpty()){
                            flyAHeadTextName = Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String serviceName) {
                if ("bookingDetails".equalsIgnoreCase(serviceName)) {
                    // In IROP the progress dialog stays up because the automatic payment steps
                    // below continue. The later step that leaves the screen dismisses it.
                    if (!isIrop) dismissDialog();
                    SingeltonClass.Instance().setBookingStateDetails(response);
                    bookingData = new Gson().fromJson(response, MealsModel.class);

                    testClevertap();

                    checkSsrcount();
                    checkPcrAvailableClev();

                    Utils.e("TAG", "onCreate:recordLocator---> " + bookingData.data.booking.recordLocator);
                   
                    // Passenger type codes other than the four below are ignored. OTS (duo seat)
                    // is counted but is not passed to the singleton with the other counts.
                    if (!bookingData.data.booking.passengers.isEmpty()) {
                        for (Booking.Passenger passenger : bookingData.data.booking.passengers) {
                            switch (passenger.value.passengerTypeCode) {
                                case "ADT":
                                    adultCounter++;
                                    break;
                                case "CHD":
                                    childCounter++;
                                    break;
                                case "INF":
                                    infantCounter++;
                                    break;
                                case "OTS":
                                    duoSeatCount++;
                                    break;
                            }
                        }

                        SingeltonClass.Instance().setCountOfPassengers(adultCounter + "", childCounter + "", infantCounter + "");
                    }

                    List<Journeys> filteredOriginData = new ArrayList<>();
                      if (fromCheckIn) {
                        String mOriginCity = getIntent().getStringExtra("origin");
                        String mDestinationCity = getIntent().getStringExtra("desitnation");
                        // A journey is added once for each of its segments that matches the origin
                        // and destination passed in, so only the check-in leg is listed.
                        for (Journeys value : bookingData.data.booking.journeys) {
                            for (Journeys.segments mValue : value.segments) {
                                if (mValue.designator.origin.equalsIgnoreCase(mOriginCity) && mValue.designator.destination.equalsIgnoreCase(mDestinationCity)) {
                                    filteredOriginData.add(value);
                                }
                            }
                        }
                    } else {
                          filteredOriginData = bookingData.data.booking.journeys;
                    }
                    SummaryAdapter adapter = new SummaryAdapter(SummaryActivity.this, filteredOriginData,mFirebaseAnalytics);
                    summary_recyclerView.setAdapter(adapter);
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                        headingText.setText(getString(R.string.modify_summary));
                        totaltxtVw.setText(getString(R.string.rmaining_amount));
                        total1.setText(getString(R.string.rmaining_amount));
                        // totalAmountPay is assigned only in the modify flow. In every other flow
                        // it keeps its default 0.0f, so the IROP/voucher block below takes its
                        // zero-balance branch.
                        totalAmountPay = bookingData.data.booking.breakdown.balanceDue;
                        total_amount.setText(Utils.currency+" "+ Utils.showPrice(bookingData.data.booking.breakdown.totalAmount+""));
                        amount.setText(Utils.currency+ " "+Utils.showPrice(bookingData.data.booking.breakdown.balanceDue+""));
                        amount1.setText(Utils.currency + " "+Utils.showPrice(bookingData.data.booking.breakdown.balanceDue+""));
                        Utils.totalAmount = bookingData.data.booking.breakdown.balanceDue + "";

                    } else {
                        headingText.setText(getString(R.string.flight_summary));
                        amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.balanceDue)));
                        amount1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.balanceDue)));
                        Utils.totalAmount = bookingData.data.booking.breakdown.balanceDue + "";
                    }
                    if (fromCheckIn) {
                        // balanceDue is a float turned into text, so a zero balance arrives here
                        // as "0.0". An empty string counts as zero as well.
                        if (!Utils.totalAmount.equals("") && !Utils.totalAmount.equals("0.0")) {
                            passengerTxtVw.setText(getString(R.string.paymentheading));

                        } else {
                            passengerTxtVw.setText(getString(R.string.confirm) + " " + getString(R.string.checkin));

                        }

                    }

                    // If the booking has trip add-product orders in check-in or modify flows, each
                    // order's status is fetched first. Every "getOrderApiForTripAdd" reply then
                    // requests the price summary. With no orders, or in other flows, the
                    // add-products are marked confirmed and the summary is requested directly.
                    try {
                        if (bookingData != null && bookingData.data != null && bookingData.data.booking != null &&
                                (bookingData.data.booking.breakdown.passengerTotals.specialServices != null ||
                                        bookingData.data.booking.breakdown.passengerTotals.seat != null)) {
                            status = bookingData.data.booking.info.priceStatus;

                            if (fromCheckIn || "ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                                    || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                                if (bookingData.data.booking.passengers != null && !bookingData.data.booking.passengers.isEmpty()) {
                                    Map<String, List<String>> SsrCodes = Utils.getSelectedTripAddProducts(bookingData);
                                    if (!SsrCodes.isEmpty()) {
                                        for (Map.Entry<String, List<String>> samEntry : SsrCodes.entrySet()) {
                                            String orderid = samEntry.getKey();
                                            callGetOrderApi(orderid);
                                        }
                                    } else {
                                        callTravelSsrsSummaryPriceDetails();
                                    }
                                }
                            } else {
                                isTripAddProductsConfirmed = true;
                                callTravelSsrsSummaryPriceDetails();
                            }
                        } else {
                            if (fromCheckIn || "ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                                    || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                                if (bookingData.data.booking.passengers != null && !bookingData.data.booking.passengers.isEmpty()) {
                                    Map<String, List<String>> SsrCodes = Utils.getSelectedTripAddProducts(bookingData);
                                    if (!SsrCodes.isEmpty()) {
                                        for (Map.Entry<String, List<String>> samEntry : SsrCodes.entrySet()) {
                                            String orderid = samEntry.getKey();
                                            callGetOrderApi(orderid);
                                        }
                                    } else {
                                        callTravelSsrsSummaryPriceDetails();
                                    }
                                }
                            } else {
                                isTripAddProductsConfirmed = true;
                                callTravelSsrsSummaryPriceDetails();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // IROP and voucher bookings move on without user input. At zero balance the
                    // app buys insurance if the first passenger has an MINS fee whose note
                    // mentions a policy number, and presses Pay otherwise. A negative balance is
                    // added back as a payment using the first payment's key. A positive balance
                    // only removes the IROP overlay.
                    if (isIrop || isVoucherPayment()) {
                        if (totalAmountPay == 0) {
                            boolean hasMINS = false;
                            for (Booking.Services fee : bookingData.data.booking.passengers.get(0).value.fees) {
                                if (fee.code.equalsIgnoreCase("MINS") && fee.note.toLowerCase().contains("PolicyNumber".toLowerCase())) {
                                    hasMINS = true;
                                }
                            }
                            if (hasMINS) {
                                callInsurancePurchase();
                            } else {
                                paymentClick.performClick();
                            }
                        } else if (Float.compare(totalAmountPay, 0) < 0) {
                            addPaymentToBooking(String.valueOf(totalAmountPay), bookingData.data.booking.payments.get(0).paymentKey);
                        } else {
                            if (isIrop) dismissDialog();
                            summary_irop_rl.setVisibility(View.GONE);
                        }

                    }
                } else if ("bookingDetails1".equalsIgnoreCase(serviceName)) {
                    SingeltonClass.Instance().setBookingStateDetails(response);
                    bookingData = new Gson().fromJson(response, MealsModel.class);
                    List<Journeys> filteredOriginData = new ArrayList<>();
                    if (fromCheckIn) {
                        String mOriginCity = getIntent().getStringExtra("origin");
                        String mDestinationCity = getIntent().getStringExtra("desitnation");
                        for (Journeys value : bookingData.data.booking.journeys) {
                            for (Journeys.segments mValue : value.segments) {
                                if (mValue.designator.origin.equalsIgnoreCase(mOriginCity) && mValue.designator.destination.equalsIgnoreCase(mDestinationCity)) {
                                    filteredOriginData.add(value);
                                }
                            }
                        }
                    } else {
                        filteredOriginData = bookingData.data.booking.journeys;
                    }

                    SummaryAdapter adapter = new SummaryAdapter(SummaryActivity.this, filteredOriginData,mFirebaseAnalytics);

                    summary_recyclerView.setAdapter(adapter);


                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                        headingText.setText(getString(R.string.modify_summary));
                        totaltxtVw.setText(getString(R.string.rmaining_amount));
                        total1.setText(getString(R.string.rmaining_amount));
                        totalAmountPay = bookingData.data.booking.breakdown.balanceDue;
                        total_amount.setText(Utils.currency + " " + Utils.showPrice(bookingData.data.booking.breakdown.totalAmount + ""));
                        amount.setText(Utils.currency+ " "+Utils.showPrice(bookingData.data.booking.breakdown.balanceDue+""));
                        amount1.setText(Utils.currency + " "+Utils.showPrice(bookingData.data.booking.breakdown.balanceDue+""));
                        Utils.totalAmount = bookingData.data.booking.breakdown.balanceDue + "";

                    } else {
                        headingText.setText(getString(R.string.flight_summary));
                        amount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.balanceDue)));
                        amount1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.balanceDue)));
                        Utils.totalAmount = bookingData.data.booking.breakdown.balanceDue + "";
                    }
                    if (fromCheckIn) {
                        if (!Utils.totalAmount.equals("") && !Utils.totalAmount.equals("0.0")) {
                            passengerTxtVw.setText(getString(R.string.paymentheading));

                        } else {
                            passengerTxtVw.setText(getString(R.string.confirm) + " " + getString(R.string.checkin));

                        }

                    }

                    try {
                        // This runs after the payment reload. Here zero and negative balances both
                        // lead to insurance purchase or an automatic Pay click.
                        if (totalAmountPay <= 0) {
                            boolean hasMINS = false;
                            for (Booking.Services fee : bookingData.data.booking.passengers.get(0).value.fees) {
                                if (fee.code.equalsIgnoreCase("MINS") && fee.note.toLowerCase().contains("PolicyNumber".toLowerCase())) {
                                    hasMINS = true;
                                }
                            }
                            if (hasMINS) {
                                callInsurancePurchase();
                            } else {
                                paymentClick.performClick();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceName.equalsIgnoreCase("addPayment")) {

                    // After a payment is added, the booking is reloaded as "bookingDetails1" so
                    // the new balance drives the next step.
                    callAPIForBookingDetails1();

                } else if (serviceName.equalsIgnoreCase("PaymentDetailsCommit")) {
                    if (isIrop) dismissDialog();
                    Intent intent = new Intent(SummaryActivity.this, BookingConfirmationActivity.class);
                    intent.putExtra("PayAmount", "" + "0");
                    intent.putExtra("fromScreen", "summary");
                    intent.putExtra("fromManageBook", fromManageBook);
                    intent.putExtra("fromIrop", isIrop);
                    intent.putExtra("previousScreen", previousScrenn);
                    intent.putExtra("isVoucherPayment", isVoucherPayment());
                    startActivity(intent);
                } else if (serviceName.equalsIgnoreCase("CurrencyConverter")) {

                    try {
                        double dValue = 0;
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject dataObject = jsonObject.getJSONObject("data").getJSONObject("currencyCalculation");
                        dValue = dataObject.getDouble("convertedAmount");
                        setupClevertap2(Utils.showPriceKWD(dValue + ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (serviceName.equalsIgnoreCase("getOrderApiForTripAdd")) {

                    try {
                        if (response != null && !response.isEmpty()){
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("status")&&jsonObject.getString("status").toLowerCase().equalsIgnoreCase("cancelled")){
                                isTripAddProductsCancelled = true;
                            } else if (jsonObject.has("status")&&jsonObject.getString("status").toLowerCase().equalsIgnoreCase("completed")){
                                isTripAddProductsConfirmed = true;
                            }
                        }

                        callTravelSsrsSummaryPriceDetails();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (serviceName.equalsIgnoreCase("resoucreSsr")) {

                    MealsModel model = new Gson().fromJson(response, MealsModel.class);
                    if (model != null && model.data.resourceSsrs != null && model.data.resourceSsrs.values != null && model.data.resourceSsrs.values.size() > 0) {
                        setPassengers(bookingData.data.booking, model.data.resourceSsrs.values);
                    }

                } else if (serviceName.equalsIgnoreCase("postsiteCore") || serviceName.equalsIgnoreCase("siteCoreConfirm") || serviceName.equalsIgnoreCase("siteCoreClearCart")) {

                } else if ("purchaseInsurance".equalsIgnoreCase(serviceName)) {
                    try {
                        InsurancePurchaseResponseModel model = new Gson().fromJson(response, InsurancePurchaseResponseModel.class);
                        if (model.response != null && model.response.result!= null && model.response.status.equalsIgnoreCase("Success")) {
                            List<String> fees = new ArrayList<>();
                            // The message is kept for addFee after deleteFee succeeds. The chain
                            // is purchase, cancel the old policy, delete the old MINS fee, add the
                            // new fee, then update the fee amount or commit.
                            message = "policynumber:" + model.response.result.policyNumber;
                            policynum1 = model.response.result.policyNumber;

                            SharedPreferences.Editor editorInsurance = getSharedPreferences("MYpref", MODE_PRIVATE).edit();
                            editorInsurance.putString("policynumber", policynum1);
                            editorInsurance.apply();

                            if (isIrop || isVoucherPayment()) {
                                for (int m = 0; m < bookingData.data.booking.passengers.get(0).value.fees.size(); m++) {
                                    if (bookingData.data.booking.passengers.get(0).value.fees.get(m).note != null && !bookingData.data.booking.passengers.get(0).value.fees.get(m).note.isEmpty() &&
                                            bookingData.data.booking.passengers.get(0).value.fees.get(m).note.startsWith("policyID")) {
                                        fees.add(bookingData.data.booking.passengers.get(0).value.fees.get(m).note);
                                    }
                                }

                                if (!fees.isEmpty()) {
                                    // The last note starting with "policyID" is the one cancelled.
                                    // For a note "policyID:123-abc", splitting on "-" and then on
                                    // ":" gives "123". A note without ":" throws here, and the
                                    // catch below drops the rest of the chain.
                                    cancelingPolicyNum = fees.get(fees.size() - 1);
                                    String[] parts = cancelingPolicyNum.split("-");
                                    String[] parts1 = parts[0].split(":");
                                    String policyID = parts1[1];
                                    insuranceCancel(policyID);
                                }

                                for (int m = 0; m < bookingData.data.booking.passengers.get(0).value.fees.size(); m++) {
                                    for (int l = 0; l < bookingData.data.booking.passengers.get(0).value.fees.get(m).serviceCharges.size(); l++) {
                                        // deleteFeesKey ends up as the last MINS fee whose note
                                        // contains the stored policy ID. updatedAmount adds up the
                                        // absolute values of all its charges, for example -5 and 5
                                        // give 10, and it keeps adding across calls.
                                        if (bookingData.data.booking.passengers.get(0).value.fees.get(m).code.equalsIgnoreCase("MINS") &&
                                                bookingData.data.booking.passengers.get(0).value.fees.get(m).note.contains(String.valueOf(Utils.insurancePolicyID))) {
                                            deleteFeesKey = bookingData.data.booking.passengers.get(0).value.fees.get(m).passengerFeeKey;
                                            updatedAmount = updatedAmount + Math.abs(bookingData.data.booking.passengers.get(0).value.fees.get(m).serviceCharges.get(l).amount);
                                        }
                                    }
                                }

                                deleteapi(deleteFeesKey);
                            } else {
                                for (int m = 0; m < bookingData.data.booking.passengers.get(0).value.fees.size(); m++) {
                                    if (bookingData.data.booking.passengers.get(0).value.fees.get(m).note != null && !bookingData.data.booking.passengers.get(0).value.fees.get(m).note.isEmpty() &&
                                            bookingData.data.booking.passengers.get(0).value.fees.get(m).note.startsWith("policyID")) {
                                        fees.add(bookingData.data.booking.passengers.get(0).value.fees.get(m).note);
                                    }
                                }

                                if (!fees.isEmpty()) {
                                    cancelingPolicyNum = fees.get(fees.size() - 1);
                                    String[] parts = cancelingPolicyNum.split("-");
                                    String[] parts1 = parts[0].split(":");
                                    String policyID = parts1[1];
                                    insuranceCancel(policyID);
                                }

                                for (int m = 0; m < bookingData.data.booking.passengers.get(0).value.fees.size(); m++) {
                                    for (int l = 0; l < bookingData.data.booking.passengers.get(0).value.fees.get(m).serviceCharges.size(); l++) {
                                        if (bookingData.data.booking.passengers.get(0).value.fees.get(m).code.equalsIgnoreCase("MINS") &&
                                                bookingData.data.booking.passengers.get(0).value.fees.get(m).note.contains(String.valueOf(Utils.insurancePolicyID))) {
                                            deleteFeesKey = bookingData.data.booking.passengers.get(0).value.fees.get(m).passengerFeeKey;
                                            updatedAmount = updatedAmount + Math.abs(bookingData.data.booking.passengers.get(0).value.fees.get(m).serviceCharges.get(l).amount);
                                        }
                                    }
                                }

                                deleteapi(deleteFeesKey);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("cancelInsurance".equalsIgnoreCase(serviceName)) {

                } else if (serviceName.equalsIgnoreCase("CancelOrderApiForTripAddProducts")) {
                    System.out.println(response);
                } else if (serviceName.equalsIgnoreCase("deleteFee")) {

                    try {
                        addFee(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceName.equalsIgnoreCase("addFee")) {

                    try {
                        // A positive fee difference means the newly added insurance fee still
                        // needs its amount corrected through feedetails and updateFee before
                        // commit. Otherwise the booking is committed right away.
                        if (Utils.totalDiffUpdateInsuranceFee > 0) {
                            callfeedetails();
                        } else {
                            commitBooking1();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceName.equalsIgnoreCase("updateFee")) {
                    commitBooking1();
                } else if ("bookingAllDetails".equalsIgnoreCase(serviceName)) {
                    try {
                        MealsModel model = new Gson().fromJson(response, MealsModel.class);
                        SingeltonClass.Instance().setBookingStateDetails(response);
                        totalAmountPay = model.data.booking.breakdown.balanceDue;
                        paymentClick.performClick();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceName.equalsIgnoreCase("PaymentDetailsCommit1")) {
                    callAPIForBookingAllDetails();
                } else if (serviceName.equalsIgnoreCase("REFUNND_CREATE_QUEUE")) {
                    commitBooking();
                } else if (serviceName.equalsIgnoreCase("feedetails")) {
                    try {
                        String mealesno = "";
                        List<String> mins = new ArrayList<>();
                        MealsModel model = new Gson().fromJson(response, MealsModel.class);
                        if (model != null && model.data != null && model.data.booking != null && model.data.booking.passengers != null) {
                            for (int k = 0; k < model.data.booking.passengers.size(); k++) {
                                if (model.data.booking.passengers.get(k).value.fees != null && model.data.booking.passengers.get(k).value.fees.size() > 0) {
                                    for (int m = 0; m < model.data.booking.passengers.get(k).value.fees.size(); m++) {

                                        if (model.data.booking.passengers.get(k).value.fees.get(m).code != null && model.data.booking.passengers.get(k).value.fees.get(m).note != null) {
                                            // Only MINS fees with a quoteID note are collected.
                                            // The last one found across all passengers is chosen,
                                            // and every fee whose note matches it gets an update
                                            // call.
                                            if (model.data.booking.passengers.get(k).value.fees.get(m).code.equalsIgnoreCase("MINS") && model.data.booking.passengers.get(k).value.fees.get(m).note.contains("quoteID:")) {
                                                mins.add(model.data.booking.passengers.get(k).value.fees.get(m).note);
                                                System.out.println(mins);

                                            }
                                        }
                                    }
                                }
                            }
                            if (!mins.isEmpty()) {
                                mealesno = mins.get(mins.size() - 1);
                            }
                            for (int k = 0; k < model.data.booking.passengers.size(); k++) {
                                for (int m = 0; m < model.data.booking.passengers.get(k).value.fees.size(); m++) {
                                    if (model.data.booking.passengers.get(k).value.fees.get(m).note != null && mealesno != null) {
                                        if (model.data.booking.passengers.get(k).value.fees.get(m).note.equalsIgnoreCase(mealesno)) {
                                            String passengerFeeKey = model.data.booking.passengers.get(k).value.fees.get(m).passengerFeeKey;
                                            callUpdateFeeAPI(passengerFeeKey, Utils.totalDiffUpdateInsuranceFee);

                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceName.equalsIgnoreCase("SaversClubSsrsDiscount")) {
                    try {
                        SaversClubSsrsDiscountResponseModel model = new Gson().fromJson(response, SaversClubSsrsDiscountResponseModel.class);
                        // The shared discount list is cleared before it is refilled. An empty or
                        // failed response leaves it empty rather than holding stale values.
                        if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                            Utils.saversClubSsrsDiscountList.clear();
                        }
                        if (model != null && model.ssrDiscounts != null && !model.ssrDiscounts.isEmpty()) {
                            Utils.saversClubSsrsDiscountList.addAll(model.ssrDiscounts);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceName.equalsIgnoreCase("mobilecomments")) {
                    try {
                        SaversClubSSRSData saversClubSSRSData = new Gson().fromJson(response, SaversClubSSRSData.class);
                        JSONObject jsonObj = new JSONObject(response);
                        // This throws if "data" is not an array, and the catch then skips both the
                        // strike list and the summary refresh.
                        jsonObj.getJSONArray("data");

                        // Iterate through the parsed data entries
                        for (Map<String, List<SaversClubSSRSData.SSRData>> dataItem : saversClubSSRSData.data) {
                            for (Map.Entry<String, List<SaversClubSSRSData.SSRData>> entry : dataItem.entrySet()) {
                                String routeName = entry.getKey();
                                List<SaversClubSSRSData.SSRData> ssrDataList = entry.getValue();

                                System.out.println("Route Name: " + routeName);
                                // Entries are appended on every response, so repeated replies add
                                // to the existing list.
                                ssrStrikeDataList.addAll(ssrDataList);

                                for (SaversClubSSRSData.SSRData ssrData : ssrDataList) {
                                    String ssrCode = ssrData.ssrCode;
                                    int count = ssrData.count;
                                    double price = ssrData.price;
                                    double total = ssrData.total;
                                }
                            }
                        }

                        try {
                            if (bookingData != null && bookingData.data != null && bookingData.data.booking != null &&
                                    (bookingData.data.booking.breakdown.passengerTotals.specialServices != null ||
                                            bookingData.data.booking.breakdown.passengerTotals.seat != null)) {
                                callTravelSsrsSummaryPriceDetails();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceName.equalsIgnoreCase("travelSsrsSummary")) {
                    try {
                        TravelSsrsPriceSummaryResponse travelSsrsPriceSummaryResponse = new Gson().fromJson(response, TravelSsrsPriceSummaryResponse.class);
                        // If the response or its journeys are missing, the view is built from the
                        // previous journey list.
                        if (travelSsrsPriceSummaryResponse != null) {
                            Utils.travelSsrsPriceSummaryResponse = travelSsrsPriceSummaryResponse;
                            if (travelSsrsPriceSummaryResponse.journeys != null && !travelSsrsPriceSummaryResponse.journeys.isEmpty()) {
                                seletedSsrsJouneys = travelSsrsPriceSummaryResponse.journeys;
                                Utils.seletedSsrsJouneys = seletedSsrsJouneys;
                                setxx(bookingData, seletedSsrsJouneys, serviceName);
                            } else {
                                setxx(bookingData, seletedSsrsJouneys, serviceName);
                            }
                        } else {
                            setxx(bookingData, seletedSsrsJouneys, serviceName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceName.equalsIgnoreCase("LitmusWorld")) {
                    try {
                        // Parse the raw JSON response
                        JSONObject responseObj = new JSONObject(response);
                        JSONObject dataObj = responseObj.getJSONObject("Data");
                        JSONObject dataObj2 = dataObj.getJSONObject("Data");
                        String longUrl = dataObj2.getString("long_url");
                        Utils.litmusWorld_long_url = longUrl;
                        System.out.println("Long URL: " + longUrl);
                    } catch (Exception e) {
                        try {
                            System.out.println("Error parsing JSON: " + e.getMessage());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(String response, String serviceName) {
                // Every error closes the progress dialog except in IROP, where the automatic flow
                // owns it.
                if (!isIrop) dismissDialog();
                if (serviceName.equalsIgnoreCase("postsiteCore") || serviceName.equalsIgnoreCase("siteCoreConfirm") || serviceName.equalsIgnoreCase("siteCoreClearCart")) {

                } else if (serviceName.equalsIgnoreCase("cancelInsurance")) {

                } else if (serviceName.equalsIgnoreCase("deleteFee")) {

                } else if (serviceName.equalsIgnoreCase("addFee")) {

                } else if (serviceName.equalsIgnoreCase("bookingAllDetails")){

                }else if (serviceName.equalsIgnoreCase("PaymentDetailsCommit")){

                }else if (serviceName.equalsIgnoreCase("PaymentDetailsCommit1")){

                }else if (serviceName.equalsIgnoreCase("mobilecomments")) {

                } else if (response.equalsIgnoreCase(getString(R.string.network_error))) {

                } else if (serviceName.equalsIgnoreCase("CancelOrderApiForTripAddProducts")) {


                } else if (serviceName.equalsIgnoreCase("travelSsrsSummary")) {
                    // On failure the summary is built from the journeys stored globally by the
                    // last successful call.
                    setxx(bookingData,Utils.seletedSsrsJouneys, "");
                } else if (serviceName.equalsIgnoreCase("bookingDetails")) {
                    // A failed booking-details request is sent again.
                    callAPIForBookingDetails();
                } else if (serviceName.equalsIgnoreCase("LitmusWorld")) {

                } else if (serviceName.equalsIgnoreCase("purchaseInsurance")) {
                    // If insurance purchase fails, the flow still goes on to payment.
                    paymentClick.performClick();
                } else if (serviceName.equalsIgnoreCase("getOrderApiForTripAdd")){
                    // If the order status cannot be read, the add-products are treated as
                    // confirmed so the price summary still loads.
                    isTripAddProductsConfirmed = true;
                    callTravelSsrsSummaryPriceDetails();
                } else {
                    // Any other error except the generic error text shows a dialog, logs a popup
                    // event and clears the cart.
                    if (!response.equalsIgnoreCase(getString(R.string.error_msg))) {
                        showErrorDialog(SummaryActivity.this, response);
                        customPopup("Summary", "Travel Extras", response);
                        siteCoreClearCart("Summary");
                    }
                }
            }
        };
        base_fare_amount = findViewById(R.id.base_fare_amount);
        base_fare_layout = findViewById(R.id.base_fare_layout);
        total_amount_layout = findViewById(R.id.total_amount_layout);
        total_amount = findViewById(R.id.total_amount);
        dyn_layout = findViewById(R.id.dyn_layout);
        amountlayout1 = findViewById(R.id.amountlayout1);
        amountlayout = findViewById(R.id.amountlayout);
        scrollView = findViewById(R.id.scrollView);
        mscrollView = findViewById(R.id.mscrollView);
        view1 = findViewById(R.id.view1);
        amount = findViewById(R.id.rupee);
        amount1 = findViewById(R.id.rupee1);
        total1 = findViewById(R.id.total1);
        paymentClick = findViewById(R.id.nextlauout);
        summary_irop_rl = findViewById(R.id.summary_irop_rl);
        headingText = findViewById(R.id.toolbartext);
        TextView nxt = findViewById(R.id.nxt);
        passengerTxtVw = findViewById(R.id.passengerTxtVw);
        totaltxtVw = findViewById(R.id.total);
        arrow_travel = findViewById(R.id.arrow_travel);
        travelExtraTotal = findViewById(R.id.travelExtraTotal);
        ImageView image_arrow = findViewById(R.id.arrow);
        saver_club_base_price_strike_amount = findViewById(R.id.saver_club_base_price_strike_amount);
        ssrs_saversClubImage = findViewById(R.id.ssrs_saversClubImage);
        saversClubImage =  findViewById(R.id.saversClubImage);
        saversClubImage1 =  findViewById(R.id.saversClubImage1);

        total_strike_price_layout1 = findViewById(R.id.total_strike_price_layout1);
        total_strike_price_layout2 = findViewById(R.id.total_strike_price_layout2);
        base_fare_savers_club_discount_layout = findViewById(R.id.base_fare_savers_club_discount_layout);
        total_strikeAmount = findViewById(R.id.total_strikeAmount);
        total_strikeAmount1 = findViewById(R.id.total_strikeAmount1);
       
        insurance_layout = findViewById(R.id.insurance_layout);
        psf_layout = findViewById(R.id.psf_layout);
        carbon_off_set_layout = findViewById(R.id.carbon_off_set_layout);
        insurance_amount = findViewById(R.id.insurance_amount);
        psf_amount = findViewById(R.id.psf_amount);
        insurance_text = findViewById(R.id.insurance_text);
        psf_text = findViewById(R.id.psf_text);
        farelock_layout = findViewById(R.id.farelock_layout);
        farelock_amount = findViewById(R.id.farelock_amount);
        farelock_text = findViewById(R.id.farelock_text);
        carbon_off_set_text = findViewById(R.id.carbon_off_set_text);
        carbon_off_set_amount = findViewById(R.id.carbon_off_set_amount);
        servicefee_layout = findViewById(R.id.servicefee_layout);
        servicefee_amount = findViewById(R.id.servicefee_amount);
        servicefee_text = findViewById(R.id.servicefee_text);
        spoilagefee_layout = findViewById(R.id.spoilagefee_layout);
        dfarfee_layout = findViewById(R.id.dfarfee_layout);
        dfarfee_amount = findViewById(R.id.dfarfee_amount);
        dfarfee_text = findViewById(R.id.dfarfee_text);
        cfarfee_layout = findViewById(R.id.cfarfee_layout);
        cfarfee_amount = findViewById(R.id.cfarfee_amount);
        cfarfee_text = findViewById(R.id.cfarfee_text);
        spoilagefee_amount = findViewById(R.id.spoilagefee_amount);
        spoilagefee_text = findViewById(R.id.spoilagefee_text);
        insurance_text.setTypeface(AppController.mediumFont);
        psf_text.setTypeface(AppController.mediumFont);
        carbon_off_set_text.setTypeface(AppController.mediumFont);
      
        tripAddProduct_Amount_layout = findViewById(R.id.tripAddProduct_Amount_layout);
        nxt.setTypeface(AppController.regularFont);
        passengerTxtVw.setTypeface(AppController.mediumFont);
        headingText.setTypeface(AppController.regularFont);
        totaltxtVw.setTypeface(AppController.regularFont);
        amount.setTypeface(AppController.mediumFont);
        amount1.setTypeface(AppController.mediumFont);
        back_text.setTypeface(AppController.regularFont);


        // For Arabic (right-to-left) the arrows point the other way. The app language takes
        // priority over the device locale.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                image_arrow.setImageResource(R.mipmap.left_arrow);
                backClick.setImageDrawable(getResources().getDrawable(
                        R.mipmap.right_chevron));
            } else {
                image_arrow.setImageResource(R.mipmap.arrow_right);
                backClick.setImageDrawable(getResources().getDrawable(
                        R.mipmap.back_arrow));
            }
        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                image_arrow.setImageResource(R.mipmap.left_arrow);
                backClick.setImageDrawable(getResources().getDrawable(
                        R.mipmap.right_chevron));
            } else {
                image_arrow.setImageResource(R.mipmap.arrow_right);
                backClick.setImageDrawable(getResources().getDrawable(
                        R.mipmap.back_arrow));
            }
        }
        try {
            // Because of the second check, only manage-booking, check-in and modify-departure hide
            // the back text and use the arrow. Every other flow, including modify-return, uses the
            // whole back layout.
            if (fromManageBook || fromCheckIn || ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn))) {
                back_text.setVisibility(View.GONE);
                backClick.setOnClickListener(v -> {
                    onBackPressed();
                    ctaClick("Back", "Flight Summary", "Travel Extras");

                });
            } else {
                back_button_layout.setOnClickListener(view -> {
                    onBackPressed();
                    ctaClick("Back", "Flight Summary", "Travel Extras");
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        paymentClick.setOnClickListener(view -> {
            // Analytics need the amount in KWD. Other currencies are converted first, and the
            // result is sent from the CurrencyConverter reply.
            if (Utils.clever_tap_enable) if (Utils.currency.equals("KWD")) {
                setupClevertap2(Utils.totalAmount);
            } else {
                callCurrencyConverter();
            }
            // Only a price status of "Valid" goes on. Any other status shows a contact message
            // that sends the user to the main menu.
            if ("Valid".equalsIgnoreCase(status)) {

                if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                    Intent intent = null;

                    // A nonzero total opens payment. In check-in a zero total goes to check-in
                    // confirmation and may first request the Litmus link.
                    if (!Utils.totalAmount.equals("") && !Utils.totalAmount.equals("0.0")) {
                        if (isIrop) dismissDialog();
                        intent = new Intent(SummaryActivity.this, PaymentActivity.class);
                        intent.putExtra("previousScreen", previousScrenn);
                        intent.putExtra("fragmentType", tripType);
                        intent.putExtra("summarydata", listdata);
                        intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                        intent.putExtra("flightReference", flightReference);
                        intent.putExtra("fromIrop", isIrop);

                    } else if (fromCheckIn) {
                        if (isIrop) dismissDialog();
                        if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.isLitmusEnabled &&
                                !"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn) && !fromManageBook && !Utils.isModifyFlow) {
                            callLitmusWorldApiCall();
                        }
                        intent = new Intent(SummaryActivity.this, CheckInConfirmationActivity.class);
                    }

                    intent.putExtra("fromCheckIn", fromCheckIn);
                    intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                    // Manage-booking waits for a result using request code 1.
                    if (fromManageBook) {
                        startActivityForResult(intent, 1);
                    } else {
                        startActivity(intent);
                    }

                } else {
                    // floatToIntBits keeps the float's sign bit as the int's sign bit, so this is
                    // true for any negative balance (for example -12.5 gives a negative int) and
                    // also for -0.0f, but not for 0.0f. A negative remaining amount means the
                    // modified booking is in credit.
                    if (Float.floatToIntBits(totalAmountPay) < 0) {
                        callCancelOrderApi(bookingData);
                        
                        if (isIrop) {
                            // In IROP the credit is posted straight back to the booking against
                            // the first payment's key and no dialog is shown. Outside IROP the
                            // user confirms the credit in a dialog first.
                            addPaymentToBooking1(String.valueOf(totalAmountPay), bookingData.data.booking.payments.get(0).paymentKey);
                            callIropCreateDeleteApi();
                        } else {
                            showCancelDialog(getString(R.string.payment_credit), String.valueOf(totalAmountPay), bookingData.data.booking.payments.get(0).paymentKey);
                        }
                      
                    } else if (totalAmountPay == 0) {
                        callCancelOrderApi(bookingData);
                        if (isIrop) dismissDialog();
                        Intent intent = new Intent(SummaryActivity.this, BookingConfirmationActivity.class);
                        intent.putExtra("PayAmount", "" + "0");
                        intent.putExtra("fromScreen", "summary");
                        intent.putExtra("fromManageBook", fromManageBook);
                        intent.putExtra("previousScreen", previousScrenn);
                        intent.putExtra("fromIrop", isIrop);
                        startActivity(intent);

                    } else {
                        if (isIrop) dismissDialog();
                        Intent intent = new Intent(SummaryActivity.this, PaymentActivity.class);
                        intent.putExtra("previousScreen", previousScrenn);
                        intent.putExtra("fragmentType", tripType);
                        intent.putExtra("summarydata", listdata);
                        intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                        intent.putExtra("flightReference", flightReference);
                        intent.putExtra("fromIrop", isIrop);
                        startActivity(intent);
                    }
                }
            } else {
                if (isIrop) dismissDialog();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                    alertDialogBuilder.setMessage(getString(R.string.contact_jazeera));
                } else {
                    alertDialogBuilder.setMessage(getString(R.string.contact_jazeera_bkn_flow));
                }
                alertDialogBuilder.setPositiveButton(getString(R.string.ok_btn),
                        (arg0, arg1) -> {
                            Intent intent = new Intent(SummaryActivity.this, SliderMenuActivity.class);
                            startActivity(intent);
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
            ctaClick("Next Step Payment", "Flight Summary", "Travel Extras");
        });

        summary_recyclerView = findViewById(R.id.summary_recyclerView);

        LinearLayoutManager mlayoutManager = new LinearLayoutManager(SummaryActivity.this);
        summary_recyclerView.setLayoutManager(mlayoutManager);

        // Expanding the total hides the base fare, travel extras and the collapsed row. In the
        // modify flows the total-amount row stays hidden.
        amountlayout.setOnClickListener(view -> {
            base_fare_layout.setVisibility(View.GONE);
            trvlExtraLayout.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);
            amountlayout1.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            amountlayout.setVisibility(View.GONE);
            travelTypes.setVisibility(View.GONE);

            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                total_amount_layout.setVisibility(View.GONE);
                trvlExtraLayout.setVisibility(View.GONE);
            }
            ctaClick("Expand Total Amount", "Flight Summary", "Travel Extras");
            checkClassRService();

        });
        amountlayout1.setOnClickListener(view -> {
            amountlayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            amountlayout1.setVisibility(View.GONE);
            base_fare_layout.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);

            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                total_amount_layout.setVisibility(View.GONE);
            }
            ctaClick("Close Total Amount", "Flight Summary", "Travel Extras");
        });

        // The arrow turns 180 degrees while the travel extras list is open.
        trvlExtraLayout.setOnClickListener(view -> {
            if (travelTypes.getVisibility() == View.GONE) {
                arrow_travel.setRotation(180);
                travelTypes.setVisibility(View.VISIBLE);
                ctaClick("Expand Travel Extras", "Flight Summary", "Travel Extras");
            } else {
                arrow_travel.setRotation(0);
                travelTypes.setVisibility(View.GONE);
                ctaClick("Close Travel Extras", "Flight Summary", "Travel Extras");
            }

        });

        // The IROP overlay and dialog appear before the booking request so the automatic steps run
        // behind them.
        if (isIrop) {
            displayDialog(SummaryActivity.this);
            summary_irop_rl.setVisibility(View.VISIBLE);
        }

        // All the response handling above starts from this single booking-details request. With no
        // network only a toast is shown.
        if (NetworkUtils.checkInternetConnection(SummaryActivity.this)) {
            callAPIForBookingDetails();
        } else {
            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
        }

        screenViewEvent("Flight Summary", "Travel Extras");
        siteCoreViewEvent("Flight Summary");
    }

}
