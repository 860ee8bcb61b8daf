package com.gardania.jazeeraairways.Activities;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.InsuranceModel;
import com.gardania.jazeeraairways.Models.InsurancePurchaseResponseModel;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Runs the payment web view flow: reads the intent extras, handles the results of the booking,
// payment, insurance and fee requests, and routes the user to the next screen.
public class LoadKNetWebView extends BaseActivity {
    private String message = "";
    private String url = "";
    private boolean fromCheckIn;
    private boolean fromManageBook;
    private String payAmount, pnr;
    private MealsModel bookingData, bookingData1;
    private MyDatabaseHelper databaseHelper;
    private String cardNo, cardHolderName, expDate, cvv, amount;
    private TextView payment_processing;
    private String policynum;
    private String areavalue;
    private String editMobileNum;
    private long timer;
    private String PaymentTransactionKey;
    private String PolicyId = "";
    private String encryptedTxt, payUUrl, prUrl;
    private String creditCardRequest, creditCardResponse;
    private CountDownTimer countDownTimer;
    private static String rawStr;
    private String updatedRawStr, termUrl;
    private String ipaddress;
    private final String paymentUrl = CONSTATNTS.paymentUrl;
    private final String KnetUrl = CONSTATNTS.KnetUrl;
    private APIClientListener listener;
    private final android.os.Handler openhandler = new android.os.Handler(Looper.getMainLooper());
    private String PaymentType, previousScreen, paymentType, paymentSuccessResp;
    private String cancelingPolicyNum = "";
    private String deleteFeesKey = "";
    private float updatedAmount = 0;
    private int declinecount, paymentcount;
    int commitCount = 0;
    boolean fareLockSelectedInBookingFlow = false;
    boolean hasInsurancePolicyNum = false;
    String insuranceFee = "";

    MealsModel bookingCompletemodel = new MealsModel();
    private WebViewClient knetPaymentWebViewClient;
    private WebView knetPaymentWebView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knet_webview);
        TextView heading = (TextView) findViewById(R.id.heading);
        Intent intent = getIntent();
        payment_processing = (TextView) findViewById(R.id.payment_processing);
        payment_processing.setVisibility(View.GONE);
        pnr = intent.getStringExtra("pnr");
        timer = getIntent().getLongExtra("timer", 600000);
        amount = intent.getStringExtra("balanceDue");
        payAmount = intent.getStringExtra("PayAmount");
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        fromManageBook = getIntent().getBooleanExtra("fromManageBook", false);
        PaymentType = getIntent().getStringExtra("PaymentType");
        rawStr = getIntent().getStringExtra("raw");
        PaymentTransactionKey = getIntent().getStringExtra("PaymentTransactionKey");
        encryptedTxt = getIntent().getStringExtra("encryptedTxt");
        payUUrl = getIntent().getStringExtra("payUUrl");
        prUrl = getIntent().getStringExtra("prUrl");
        cardNo = intent.getStringExtra("cardNo");
        cardHolderName = intent.getStringExtra("cardHoldername");
        expDate = intent.getStringExtra("expryDate");
        paymentType = intent.getStringExtra("PaymentType");
        cvv = intent.getStringExtra("cvv");
        declinecount = SingeltonClass.Instance().getDeclinecount();
        databaseHelper = new MyDatabaseHelper(this);

        areavalue = getIntent().getStringExtra("areavalue");
        editMobileNum = getIntent().getStringExtra("editMobileNum");
        previousScreen = getIntent().getStringExtra("previousScreen");

        startTimer(timer);

        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String result, String apiName) {

                Utils.e("declinecountapiName", apiName);
                Utils.e("declinecountresp", result);

                if ("addPaymentq".equalsIgnoreCase(apiName)) {

                    try {
                        JSONObject object = new JSONObject(result);
                        boolean d = object.getBoolean("success");
                        if (d) {
                            callBalanceDueAPI();
                        } else {
                            Utils.e("declinecountaddPaymentq", "declinecount: " + declinecount);

                            if (declinecount < 2) {
                                declinecount++;
                                SingeltonClass.Instance().setDeclinecount(declinecount);
                                dismissDialog();
                                if (!fromManageBook && !fromCheckIn && !"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                    callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", getString(R.string.knettext));

                                }
                                Utils.ispaymentdeclined = true;
                                finish();
                            } else {
                                if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                    callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", getString(R.string.knettext));
                                }
                                Utils.declinepopup(LoadKNetWebView.this);
                                declineTransactionFail();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if ("addPayment".equalsIgnoreCase(apiName)) {
                    callBalanceDueAPI();
                }
                if (apiName.equalsIgnoreCase("CancelOrderApiForTripAddProducts")) {
                    System.out.println(result);

                }
                if (apiName.equalsIgnoreCase("balanceduePayu")) {
                    Gson parser = new Gson();
                    MealsModel modelData = parser.fromJson(result, MealsModel.class);

                    Utils.bookingDataResult = result;
                    Utils.bookingData = modelData;
                    bookingData1 = new Gson().fromJson(result, MealsModel.class);
                    if (modelData != null && modelData.data != null && modelData.data.booking != null && modelData.data.booking.breakdown != null) {
                        float balance = modelData.data.booking.breakdown.balanceDue;
                        float feeAmt = 0;
                        float totamt = 0;
                        if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen) && !fromManageBook && !fromCheckIn && !Utils.isModifyFlow && modelData != null) {
                            try {
                                if (modelData.data != null && modelData.data.booking != null && modelData.data.booking.passengers != null) {
                                    for (int i = 0; i < modelData.data.booking.passengers.size(); i++) {
                                        if (modelData.data.booking.passengers.get(i).value != null && modelData.data.booking.passengers.get(i).value.fees != null) {
                                            for (int j = 0; j < modelData.data.booking.passengers.get(i).value.fees.size(); j++) {
                                                if (modelData.data.booking.passengers.get(i).value.fees.get(j).code != null) {
                                                    if (Utils.getfarelockfeedetails != null
                                                            && Utils.getfarelockfeedetails.response != null
                                                            && Utils.getfarelockfeedetails.response.holdFareRules != null) {
                                                        for (int k = 0; k < Utils.getfarelockfeedetails.response.holdFareRules.size(); k++) {
                                                            if (modelData.data.booking.passengers.get(i).value.fees.get(j).code.equalsIgnoreCase(Utils.getfarelockfeedetails.response.holdFareRules.get(k).feeCode)) {
                                                                fareLockSelectedInBookingFlow = true;
                                                                if (modelData.data.booking.passengers.get(i).value.fees.get(j).serviceCharges != null && modelData.data.booking.passengers.get(i).value.fees.get(j).serviceCharges.get(0).amount != 0) {
                                                                    feeAmt = modelData.data.booking.passengers.get(i).value.fees.get(j).serviceCharges.get(0).amount;
                                                                }
                                                                totamt = modelData.data.booking.breakdown.totalAmount - modelData.data.booking.breakdown.balanceDue;
                                                                totamt = Float.parseFloat(String.format("%.2f", totamt));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (fareLockSelectedInBookingFlow && String.valueOf(feeAmt).equalsIgnoreCase(String.valueOf(totamt))) {
                            if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.isLitmusEnabled) {
                                if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen) && !fromManageBook && !Utils.isModifyFlow) {
                                    callLitmusWorldApiCall();
                                }
                            }
                            callPaymentStatus();
                            if (editMobileNum != null || areavalue != null) {
                                if (editMobileNum.equalsIgnoreCase("")) {
                                    if (areavalue.equalsIgnoreCase("")) {

                                    } else {

                                    }
                                }
                            }
                        } else {
                            if (balance == 0) {
                                if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.isLitmusEnabled) {
                                    if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen) && !fromManageBook && !Utils.isModifyFlow) {
                                        callLitmusWorldApiCall();
                                    }
                                }
                                callPaymentStatus();
                                if (editMobileNum != null || areavalue != null) {
                                    if (editMobileNum.equalsIgnoreCase("")) {
                                        if (areavalue.equalsIgnoreCase("")) {

                                        } else {

                                        }
                                    }
                                }
                            } else {
                                Utils.e("declinecountaddbalance", "declinecount: " + declinecount);
                                Utils.e("TAG", "PaymentType: " + PaymentType);
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy @ HH:mm", Locale.ENGLISH);
                                String format = "";
                                try {
                                    format = sdf.format(new Date());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (declinecount < 2) {
                                    declinecount++;
                                    SingeltonClass.Instance().setDeclinecount(declinecount);
                                    dismissDialog();
                                    if ("MyFatoorah K-net".equalsIgnoreCase(PaymentType) || "MyFatoorah Card".equalsIgnoreCase(PaymentType) ||
                                            "MyFatoorah Mada".equalsIgnoreCase(PaymentType) || "MyFatoorah Sadad".equalsIgnoreCase(PaymentType) ||
                                            "MyFatoorah Benefit".equalsIgnoreCase(PaymentType) || "MyFatoorah Meeza".equalsIgnoreCase(PaymentType) ||
                                            "MyFatoorah Naps".equalsIgnoreCase(PaymentType) || "MyFatoorah Oman".equalsIgnoreCase(PaymentType) ||
                                            "MyFatoorah STC".equalsIgnoreCase(PaymentType) || "MyFatoorah Uae".equalsIgnoreCase(PaymentType) ||
                                            "INR".equalsIgnoreCase(PaymentType) || "HD".equalsIgnoreCase(PaymentType) || "PR".equalsIgnoreCase(PaymentType)
                                            || paymentType.equalsIgnoreCase("PayUPayment") || "MyFatoorah American Express".equalsIgnoreCase(paymentType)) {
                                        switch (PaymentType) {
                                            case "MyFatoorah K-net":
                                                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                                break;
                                            case "MyFatoorah Card":
                                                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                                break;
                                            case "MyFatoorah Mada":
                                                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                                break;
                                            case "MyFatoorah Meeza":
                                                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                                break;
                                            case "MyFatoorah STC":
                                                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                                break;
                                            case "MyFatoorah Naps":
                                                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                                break;
                                            case "MyFatoorah Sadad":
                                                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                                break;
                                            case "MyFatoorah Benefit":
                                                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                                break;
                                            case "MyFatoorah Oman":
                                                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                                break;
                                            case "MyFatoorah Uae":
                                                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                                break;
                                            case "MyFatoorah American Express":
                                                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", "American Express");
                                                break;
                                            case "INR":
                                                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", getResources().getString(R.string.ccavenue));
                                                break;
                                            case "PR":
                                                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", "PayU Russia");
                                                break;
                                            case "PayUPayment":
                                                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", "PayU");
                                                break;
                                            case "HD":
                                                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", "HDFC");
                                                break;
                                        }
                                    }

                                    Utils.ispaymentdeclined = true;
                                    finish();

                                } else {
                                    switch (PaymentType) {
                                        case "MyFatoorah K-net":
                                            callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                            break;
                                        case "MyFatoorah Card":
                                            callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                            break;
                                        case "MyFatoorah Mada":
                                            callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                            break;
                                        case "MyFatoorah Meeza":
                                            callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                            break;
                                        case "MyFatoorah Naps":
                                            callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                            break;
                                        case "MyFatoorah Sadad":
                                            callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                            break;
                                        case "MyFatoorah Benefit":
                                            callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                            break;
                                        case "MyFatoorah Oman":
                                            callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                            break;
                                        case "MyFatoorah STC":
                                            callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                            break;
                                        case "MyFatoorah Uae":
                                            callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", PaymentType);
                                            break;
                                        case "MyFatoorah American Express":
                                            callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", "American Express");
                                            break;
                                        case "INR":
                                            callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", getResources().getString(R.string.ccavenue));
                                            break;
                                        case "PR":
                                            callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", "PayU Russia");
                                            break;
                                        case "PayUPayment":
                                            callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", "PayU");
                                            break;
                                        case "HD":
                                            callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", "HDFC");
                                            break;
                                    }

                                    Utils.declinepopup(LoadKNetWebView.this);
                                    declineTransactionFail();
                                }
                            }
                        }
                    }
                }

                if (apiName.equalsIgnoreCase("balance")) {
                    float balance;
                    float feeAmt = 0;
                    float totamt = 0;
                    Gson parser = new Gson();
                    MealsModel modelData = parser.fromJson(result, MealsModel.class);
                    if (modelData != null && modelData.data != null && modelData.data.booking != null && modelData.data.booking.breakdown != null) {
                        balance = modelData.data.booking.breakdown.balanceDue;
                        if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen) && !fromManageBook && !fromCheckIn && !Utils.isModifyFlow) {
                            try {
                                if (Utils.bookingData != null && Utils.bookingData.data != null && Utils.bookingData.data.booking != null && Utils.bookingData.data.booking.passengers != null) {
                                    for (int i = 0; i < Utils.bookingData.data.booking.passengers.size(); i++) {
                                        if (Utils.bookingData.data.booking.passengers.get(i).value != null && Utils.bookingData.data.booking.passengers.get(i).value.fees != null) {
                                            for (int j = 0; j < Utils.bookingData.data.booking.passengers.get(i).value.fees.size(); j++) {
                                                if (Utils.bookingData.data.booking.passengers.get(i).value.fees.get(j).code != null) {
                                                    if (Utils.getfarelockfeedetails != null
                                                            && Utils.getfarelockfeedetails.response != null
                                                            && Utils.getfarelockfeedetails.response.holdFareRules != null) {
                                                        for (int k = 0; k < Utils.getfarelockfeedetails.response.holdFareRules.size(); k++) {
                                                            if (Utils.bookingData.data.booking.passengers.get(i).value.fees.get(j).code.equalsIgnoreCase(Utils.getfarelockfeedetails.response.holdFareRules.get(k).feeCode)) {
                                                                fareLockSelectedInBookingFlow = true;
                                                                if (modelData.data.booking.passengers.get(i).value.fees.get(j).serviceCharges != null && modelData.data.booking.passengers.get(i).value.fees.get(j).serviceCharges.get(0).amount != 0) {
                                                                    feeAmt = modelData.data.booking.passengers.get(i).value.fees.get(j).serviceCharges.get(0).amount;
                                                                }
                                                                totamt = modelData.data.booking.breakdown.totalAmount - modelData.data.booking.breakdown.balanceDue;
                                                                totamt = Float.parseFloat(String.format("%.2f", totamt));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        if (fareLockSelectedInBookingFlow && String.valueOf(feeAmt).equalsIgnoreCase(String.valueOf(totamt))) {
                            commitBooking("Default", "commitapi", false, 8);
                            if (editMobileNum != null || areavalue != null) {
                                if (editMobileNum.equalsIgnoreCase("")) {
                                    if (areavalue.equalsIgnoreCase("")) {

                                    } else {

                                    }
                                }
                            }
                        } else {
                            if (balance == 0) {
                                commitBooking("Default", "commitapi", false, 8);
                                if (editMobileNum != null || areavalue != null) {
                                    if (editMobileNum.equalsIgnoreCase("")) {
                                        if (areavalue.equalsIgnoreCase("")) {

                                        } else {

                                        }
                                    }
                                }
                            } else {
                                Utils.e("declinecountaddbalance", "declinecount: " + declinecount);

                                if (declinecount < 2) {
                                    declinecount++;
                                    SingeltonClass.Instance().setDeclinecount(declinecount);
                                    dismissDialog();
                                    if (!fromManageBook && !fromCheckIn) {
                                        if (!TextUtils.isEmpty(creditCardResponse)) {
                                            callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", "CreditCard ");
                                        } else {
                                            callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", paymentSuccessResp);
                                        }
                                    }

                                    Utils.ispaymentdeclined = true;
                                    finish();

                                } else {
                                    if (!TextUtils.isEmpty(creditCardResponse)) {
                                        callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", "CreditCard ");
                                    } else {
                                        callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", paymentSuccessResp);
                                    }

                                    Utils.declinepopup(LoadKNetWebView.this);
                                    declineTransactionFail();
                                }
                            }

                        }
                    }
                }


                if (apiName.equalsIgnoreCase("commitapi")) {

                    try {

                        JSONObject object = new JSONObject(result);
                        JSONObject obj = object.getJSONObject("data");
                        if (obj != null) {
                            result = obj.getJSONObject("bookingCommitv3").toString();
                        }
                        JSONObject object1 = new JSONObject(result);
                        pnr = object1.getString("recordLocator");
                        SharedPreferences pref = getSharedPreferences("MYpref", 0); // 0 - for private mode
                        Editor editor = pref.edit();
                        editor.putString("pnrno", pnr);
                        editor.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    callPaymentStatus();

                }
                if (apiName.equalsIgnoreCase("CreateOrderForTripAddProducts") || apiName.equalsIgnoreCase("CancelOrderApiForTripAddProducts")) {
                    callInsurancePurchaseAndCommitBookingApi();
                    System.out.println(result);
                }


                if (apiName.equalsIgnoreCase("paymentstatus")) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if(!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen) && !fromManageBook && !fromCheckIn) {
                            if (!Utils.isModifyFlow && bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.passengers != null) {
                                try {
                                    for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                                        if (bookingData.data.booking.passengers.get(i).value != null && bookingData.data.booking.passengers.get(i).value.fees != null) {
                                            for (int j = 0; j < bookingData.data.booking.passengers.get(i).value.fees.size(); j++) {
                                                if (bookingData.data.booking.passengers.get(i).value.fees.get(j).code != null) {
                                                    if (Utils.getfarelockfeedetails != null && Utils.getfarelockfeedetails.response != null) {
                                                        if (Utils.getfarelockfeedetails.response.holdFareRules != null) {
                                                            for (int k = 0; k < Utils.getfarelockfeedetails.response.holdFareRules.size(); k++) {
                                                                if (bookingData.data.booking.passengers.get(i).value.fees.get(j).code.equalsIgnoreCase(Utils.getfarelockfeedetails.response.holdFareRules.get(k).feeCode)) {
                                                                    fareLockSelectedInBookingFlow = true;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (obj.has("data")) {
                            JSONObject obj1 = obj.getJSONObject("data");
                            if (obj1 != null) {
                                JSONObject obj2 = obj1.getJSONObject("info");
                                if (obj2 != null) {
                                    if (fareLockSelectedInBookingFlow) {
                                        try {
                                            callAPIForBookingDetails();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        if (obj2.getInt("paidStatus") == 1 && obj2.getInt("status") == 2) {
                                            try {
                                                callAPIForBookingDetails();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            paystatuscode();
                                        }
                                    }
                                }
                            } else {
                                paystatuscode();
                            }
                        } else {
                            paystatuscode();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if ("bookingDetails".equalsIgnoreCase(apiName)) {
                    try {
                        Gson parser = new Gson();
                        MealsModel modelData = parser.fromJson(result, MealsModel.class);
                        bookingCompletemodel = modelData;
                        SingeltonClass.Instance().setBookingStateDetails(result);
                        insuranceFee = "";
                        hasInsurancePolicyNum = false;
                        if (modelData != null && modelData.data != null && modelData.data.booking != null && modelData.data.booking.passengers != null && modelData.data.booking.passengers.size() > 0) {
                            if (fromManageBook || fromCheckIn) {
                                if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                    for (int i = 0; i < bookingData.data.booking.passengers.get(0).value.fees.size(); i++) {
                                        if (bookingData.data.booking.passengers.get(0).value.fees.get(i).code.equalsIgnoreCase("MINS")) {
                                            if (bookingData.data.booking.passengers.get(0).value.fees.get(i).note.contains("quoteID")) {
                                                String quoteIdAndRefCodeAirline = bookingData.data.booking.passengers.get(0).value.fees.get(i).note;
                                                String quoteNo = quoteIdAndRefCodeAirline.split("-")[1];
                                                quoteNo = quoteNo.split(":")[1];
                                                Utils.insurancePolicyID = Long.valueOf(quoteNo);
                                            }
                                        }
                                    }
                                    for (Booking.Services service : modelData.data.booking.passengers.get(0).value.fees) {
                                        if (service.code.equalsIgnoreCase("MINS")) {
                                            String note = service.note;
                                            if (note.toLowerCase().contains("PolicyNumber".toLowerCase())) {
                                                hasInsurancePolicyNum = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        try {
                            if ((!fromManageBook && !fromCheckIn && !"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) || (bookingData.data.booking.info.status != null && !bookingData.data.booking.info.status.isEmpty() && bookingData.data.booking.info.status.equalsIgnoreCase("Hold"))) {
                                callCreateOrderApi(modelData);
                            } else {
                                if ((fromManageBook || fromCheckIn) && !"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                    callInsurancePurchaseAndCommitBookingApi();
                                }
                            }
                            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                callCancelOrderApi(modelData);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("insurance".equalsIgnoreCase(apiName)) {
                    Gson parser = new Gson();
                    InsuranceModel modelData = parser.fromJson(result, InsuranceModel.class);
                    if (modelData != null && modelData.tglSellRS != null) {
                        if (modelData.tglSellRS.transactionLog != null) {
                            if (modelData.tglSellRS.transactionLog.status.equalsIgnoreCase("Success")) {
                                message = "policynumber:" + modelData.tglSellRS.policyDetails.policynumber;
                                policynum = modelData.tglSellRS.policyDetails.policynumber;
                                SharedPreferences pref = getSharedPreferences("MYpref", 0); // 0 - for private mode
                                Editor editor = pref.edit();
                                editor.putString("policynumber", policynum);
                                editor.apply();
                                deleteapi("");
                            } else {
                                if (modelData.tglSellRS.transactionLog.error != null) {
                                    message = "policynumber:" + modelData.tglSellRS.transactionLog.error.message;
                                }
                                callInsuranceFail();
                            }
                        }
                    }
                } else if ("purchaseInsurance".equalsIgnoreCase(apiName)) {
                    try {
                        Gson parser = new Gson();
                        InsurancePurchaseResponseModel insuranceModels = parser.fromJson(result, InsurancePurchaseResponseModel.class);
                        if (insuranceModels.response != null) {
                            if (insuranceModels.response.result != null) {
                                if (insuranceModels.response.status.equalsIgnoreCase("Success")) {
                                    List<String> policyIdNumbers = new ArrayList<>();
                                    message = "policynumber:" + insuranceModels.response.result.policyNumber;
                                    policynum = insuranceModels.response.result.policyNumber;
                                    SharedPreferences pref = getSharedPreferences("MYpref", 0); // 0 - for private mode
                                    Editor editor = pref.edit();
                                    editor.putString("policynumber", policynum);
                                    editor.apply();
                                    if (previousScreen != null && ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen))) {
                                        try {
                                            for (int i = 0; i < bookingData.data.booking.passengers.get(0).value.fees.size(); i++) {
                                                if (bookingData.data.booking.passengers.get(0).value.fees.get(i).note != null && !bookingData.data.booking.passengers.get(0).value.fees.get(i).note.isEmpty()) {
                                                    if (bookingData.data.booking.passengers.get(0).value.fees.get(i).note.startsWith("policyID")) {
                                                        policyIdNumbers.add(bookingData.data.booking.passengers.get(0).value.fees.get(i).note);
                                                    }
                                                }
                                            }
                                            if (!policyIdNumbers.isEmpty()) {
                                                cancelingPolicyNum = policyIdNumbers.get(policyIdNumbers.size() - 1);
                                                String quoteNumber = cancelingPolicyNum.split("-")[0];
                                                quoteNumber = quoteNumber.split(":")[1];
                                                insuranceCancel(quoteNumber);
                                            }
                                            for (int i = 0; i < bookingData.data.booking.passengers.get(0).value.fees.size(); i++) {
                                                for (int j = 0; j < bookingData.data.booking.passengers.get(0).value.fees.get(i).serviceCharges.size(); j++) {
                                                    if (bookingData.data.booking.passengers.get(0).value.fees.get(i).code.equalsIgnoreCase("MINS")
                                                            && bookingData.data.booking.passengers.get(0).value.fees.get(i).note.contains(String.valueOf(Utils.insurancePolicyID))) {
                                                        deleteFeesKey = bookingData.data.booking.passengers.get(0).value.fees.get(i).passengerFeeKey;
                                                        updatedAmount += Math.abs(bookingData.data.booking.passengers.get(0).value.fees.get(i).serviceCharges.get(j).amount);
                                                    }
                                                }

                                            }
                                            deleteapi(deleteFeesKey);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        deleteapi("");
                                    }
                                } else {
                                    callInsuranceFail();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (apiName.equalsIgnoreCase("insuranceFail")) {
                    commitBooking("Default", "PaymentDetailsCommit", true, 4);
                }
                if (apiName.equalsIgnoreCase("deleteFee")) {
                    addFee(message);
                }
                if (apiName.equalsIgnoreCase("addFee")) {
                    callBookingfeedetails();
                }
                if (apiName.equalsIgnoreCase("finalBookingDetails")) {
                    Gson parser = new Gson();
                    MealsModel modelData = parser.fromJson(result, MealsModel.class);
                    if (modelData != null && modelData.data != null && modelData.data.booking != null && modelData.data.booking.passengers != null) {
                        for (int i = 0; i < modelData.data.booking.passengers.size(); i++) {
                            if (modelData.data.booking.passengers.get(i).value.fees != null && modelData.data.booking.passengers.get(i).value.fees.size() > 0) {
                                for (int j = 0; j < modelData.data.booking.passengers.get(i).value.fees.size(); j++) {
                                    if (modelData.data.booking.passengers.get(i).value.fees.get(j).code != null && modelData.data.booking.passengers.get(i).value.fees.get(j).note != null) {

                                        if (modelData.data.booking.passengers.get(i).value.fees.get(j).code.equals("MINS") && modelData.data.booking.passengers.get(i).value.fees.get(j).note.contains("policynumber:")) {
                                            String feeKey = modelData.data.booking.passengers.get(i).value.fees.get(j).passengerFeeKey;
                                            if (previousScreen != null) {
                                                if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                    callUpdateFeeAPI(feeKey, 0);
                                                }
                                            } else {
                                                callUpdateFeeAPI(feeKey, 0);
                                            }
                                        }
                                        if (previousScreen != null) {
                                            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                try {
                                                    if (String.valueOf(updatedAmount).contains("-")) {
                                                        String data = String.valueOf(updatedAmount).replace("-", "");
                                                        updatedAmount = Float.parseFloat(data);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                if (updatedAmount > 0) {
                                                    if (modelData.data.booking.passengers.get(i).value.fees.get(j).code.equals("MINS") && modelData.data.booking.passengers.get(i).value.fees.get(j).note.contains("policynumber:") && modelData.data.booking.passengers.get(i).value.fees.get(j).note.contains(String.valueOf(Utils.insurancePolicyID))) {
                                                        String feeKey = modelData.data.booking.passengers.get(i).value.fees.get(j).passengerFeeKey;
                                                        callUpdateFeeAPI(feeKey, updatedAmount);
                                                    }
                                                } else {
                                                    callAPIForBookingAllDetails();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        commitBooking("Default", "PaymentDetailsCommit", true, 5);
                    }
                }

                if (apiName.equalsIgnoreCase("updateFee")) {
                    Utils.e("ins comments", "Insurance added successfully - loadknetview");
                    callAPIForBookingAllDetails();
                    callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", "");
                    commitBooking("Default", "PaymentDetailsCommit", true, 6);
                } else if ("PaymentDetailsCommit".equalsIgnoreCase(apiName)) {
                    if (commitCount == 0) {
                        commitCount = commitCount + 1;
                        if (!SingeltonClass.Instance().getFeeKey().equalsIgnoreCase("")) {
                            if (!TextUtils.isEmpty(creditCardResponse)) {
                                callAddCommentinBookingAPI(pnr, "Default", "comment", message, "Payment Success", "Credit Card");
                            } else {
                                callAddCommentinBookingAPI(pnr, "Default", "comment", message, "Payment Success", paymentSuccessResp);
                            }
                        } else {
                            if (!TextUtils.isEmpty(creditCardResponse)) {
                                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Success", "CreditCard");
                            } else {
                                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Success", paymentSuccessResp);
                            }
                        }

                        dismissDialog();
                        if (!TextUtils.isEmpty(creditCardResponse)) {
                            if (fromCheckIn) {
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }
                                Intent intent2 = new Intent(LoadKNetWebView.this, CheckInConfirmationActivity.class);
                                intent2.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                                intent2.putExtra("fromManageBook", fromManageBook);
                                intent2.putExtra("fromCheckIn", fromCheckIn);
                                intent2.putExtra("PayAmount", amount);
                                intent2.putExtra("fromCredit", true);
                                intent2.putExtra("fromScreen", "paymentScreen");

                                startActivityForResult(intent2, 1);
                            } else {
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }
                                Intent intent2 = new Intent(LoadKNetWebView.this, BookingConfirmationActivity.class);
                                intent2.putExtra("fromCheckIn", fromCheckIn);
                                intent2.putExtra("PayAmount", amount);
                                intent2.putExtra("fromCredit", true);
                                intent2.putExtra("PaymentType", PaymentType);
                                intent2.putExtra("fromManageBook", fromManageBook);
                                intent2.putExtra("previousScreen", previousScreen);
                                intent2.putExtra("finalPolicyNumber", "policyID:" + Utils.insurancePolicyID + "-" + message);
                                startActivity(intent2);
                            }
                        } else {
                            if (fromManageBook) {
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }
                                Intent intent2 = new Intent(LoadKNetWebView.this, BookingConfirmationActivity.class);
                                intent2.putExtra("fromCheckIn", fromCheckIn);
                                intent2.putExtra("PayAmount", payAmount);
                                intent2.putExtra("ReceivedUrl", url);
                                intent2.putExtra("PaymentType", PaymentType);
                                intent2.putExtra("fromManageBook", fromManageBook);
                                intent2.putExtra("previousScreen", previousScreen);
                                intent2.putExtra("finalPolicyNumber", "policyID:" + Utils.insurancePolicyID + "-" + message);
                                startActivity(intent2);
                            } else if (!fromCheckIn) {
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }
                                Intent intent2 = new Intent(LoadKNetWebView.this, BookingConfirmationActivity.class);
                                intent2.putExtra("ReceivedUrl", url);
                                intent2.putExtra("fromCheckIn", fromCheckIn);
                                intent2.putExtra("PayAmount", payAmount);
                                intent2.putExtra("PaymentType", PaymentType);
                                intent2.putExtra("fromManageBook", fromManageBook);
                                intent2.putExtra("previousScreen", previousScreen);
                                intent2.putExtra("finalPolicyNumber", "policyID:" + Utils.insurancePolicyID + "-" + message);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivityForResult(intent2, 1);
                            } else {
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }
                                Intent intent1 = new Intent(LoadKNetWebView.this, CheckInConfirmationActivity.class);
                                intent1.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                                intent1.putExtra("fromManageBook", fromManageBook);
                                intent1.putExtra("ReceivedUrl", url);
                                intent1.putExtra("fromCheckIn", fromCheckIn);
                                intent1.putExtra("PayAmount", payAmount);
                                intent1.putExtra("fromScreen", "paymentScreen");

                                startActivityForResult(intent1, 1);
                            }
                        }
                    }
                } else if ("comitBooking".equalsIgnoreCase(apiName)) {
                    // no follow-up for this response
                } else if (apiName.equalsIgnoreCase("cancelInsurance")) {
                    // no follow-up for this response
                } else if (apiName.equalsIgnoreCase("bookingAllDetails")) {
                    try {
                        Gson parser = new Gson();
                        MealsModel modelData = parser.fromJson(result, MealsModel.class);
                        SingeltonClass.Instance().setBookingStateDetails(result);
                        callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", "");
                        commitBooking("Default", "PaymentDetailsCommit", true, 7);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("LitmusWorld".equalsIgnoreCase(apiName)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject dataObject = jsonObject.getJSONObject("Data");
                        JSONObject nestedDataObject = dataObject.getJSONObject("Data");
                        String longUrl = nestedDataObject.getString("long_url");
                        Utils.litmusWorld_long_url = longUrl;
                        System.out.println("Long URL: " + longUrl);

                    } catch (Exception e) {
                        try {
                            System.out.println("Error parsing JSON: " + e.getMessage());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }


            }

            @Override
            public void onError(String error, String apiName) {
                dismissDialog();
                if (!apiName.equalsIgnoreCase("postsiteCore") && !apiName.equalsIgnoreCase("siteCoreClearCart") && !apiName.equalsIgnoreCase("cancelInsurance") && !apiName.equalsIgnoreCase("bookingAllDetails") && !error.equalsIgnoreCase(getString(R.string.network_error))) {
                    if (!apiName.equalsIgnoreCase("paxConfirmedcomment") && !apiName.equalsIgnoreCase("LitmusWorld")) {
                        if (apiName.equalsIgnoreCase("CreateOrderForTripAddProducts") || apiName.equalsIgnoreCase("CancelOrderApiForTripAddProducts")) {
                            callInsurancePurchaseAndCommitBookingApi();
                        } else if (apiName.equalsIgnoreCase("purchaseInsurance")) {
                            callInsuranceFail();
                        } else if (apiName.equalsIgnoreCase("insuranceFail")) {
                            commitBooking("Default", "PaymentDetailsCommit", true, 4);
                        } else if (error.equalsIgnoreCase(getString(R.string.request_timeout))) {
                            if (apiName.equalsIgnoreCase("paymentstatus") || apiName.equalsIgnoreCase("comments")) {
                                dialog();
                            } else {
                                showErrorDialog(LoadKNetWebView.this, error);
                                siteCoreClearCart("Knet WebView");
                            }
                        } else if (error.equalsIgnoreCase("ParseError") && apiName.equalsIgnoreCase("balanceduePayu")) {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy @ HH:mm", Locale.ENGLISH);
                            String format = "";
                            try {
                                format = sdf.format(new Date());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            callAddCommentinBookingAPI(pnr, "Default", "comments", "", "", PaymentType);
                        } else if (apiName.equalsIgnoreCase("mobileNumPopUp") && error.equalsIgnoreCase("ParseError")) {
                            commitBooking();
                        }
                    }
                }
            }
        };



        String strngstateDetailsRes = SingeltonClass.Instance().getBookingstateDetailsRes();
        bookingData = new Gson().fromJson(strngstateDetailsRes, MealsModel.class);

        ipaddress = Utils.getIPAddress(true);
        Utils.getIPAddress(false);

        if (!TextUtils.isEmpty(rawStr)) {
            parseRequest(rawStr);
            heading.setText("3D-Secure");
        }
        if ("PayUPayment".equalsIgnoreCase(PaymentType)) {
            heading.setText(R.string.payutext);
            paymentSuccessResp = "PayU";
        } else if ("MyFatoorah K-net".equalsIgnoreCase(PaymentType)) {
            heading.setText(getString(R.string.knettext));
            paymentSuccessResp = "MyFatoorah K-net";
        } else if ("MyFatoorah Google Pay".equalsIgnoreCase(PaymentType)) {
            heading.setText(getString(R.string.gpaytext));
            paymentSuccessResp = "MyFatoorah Google Pay";
        } else if ("MyFatoorah Card".equalsIgnoreCase(PaymentType)) {
            heading.setText(getString(R.string.credittext));
            paymentSuccessResp = "MyFatoorah Card";
        } else if ("MyFatoorah Mada".equalsIgnoreCase(PaymentType)) {
            heading.setText(getString(R.string.mada));
            paymentSuccessResp = "MyFatoorah Mada";
        } else if ("MyFatoorah Sadad".equalsIgnoreCase(PaymentType)) {
            heading.setText(getString(R.string.sadad));
            paymentSuccessResp = "MyFatoorah Sadad";
        } else if ("MyFatoorah Naps".equalsIgnoreCase(PaymentType)) {
            heading.setText(getString(R.string.naps));
            paymentSuccessResp = "MyFatoorah Naps";
        } else if ("MyFatoorah Benefit".equalsIgnoreCase(PaymentType)) {
            heading.setText(getString(R.string.benefit));
            paymentSuccessResp = "MyFatoorah Benefit";
        } else if ("MyFatoorah Oman".equalsIgnoreCase(PaymentType)) {
            heading.setText(getString(R.string.oman));
            paymentSuccessResp = "MyFatoorah Oman";
        } else if ("MyFatoorah STC".equalsIgnoreCase(PaymentType)) {
            heading.setText(getString(R.string.stc));
            paymentSuccessResp = "MyFatoorah STC";
        } else if ("MyFatoorah Meeza".equalsIgnoreCase(PaymentType)) {
            heading.setText(getString(R.string.meeza));
            paymentSuccessResp = "MyFatoorah Meeza";
        } else if ("MyFatoorah Uae".equalsIgnoreCase(PaymentType)) {
            heading.setText(getString(R.string.uae));
            paymentSuccessResp = "MyFatoorah Uae";
        } else if ("INR".equalsIgnoreCase(PaymentType)) {
            heading.setText(getString(R.string.ccavenue));
            paymentSuccessResp = "CCAvenue";
        } else if ("PR".equalsIgnoreCase(PaymentType)) {
            heading.setText(getString(R.string.payutext));
            paymentSuccessResp = "PayU Russia";
        } else if ("HD".equalsIgnoreCase(PaymentType)) {
            heading.setText(getString(R.string.hdfc_payment));
            paymentSuccessResp = "HDFC";
        } else if ("MyFatoorah American Express".equalsIgnoreCase(PaymentType)) {
            heading.setText(getString(R.string.amex_payment));
            paymentSuccessResp = "MyFatoorah American Express";
        }
        displayDialog(this);
        knetPaymentWebViewClient = new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Utils.e("TAG", "onPageFinished: " + url);
                dismissDialog();
                if (url.contains(paymentUrl) || url.contains(KnetUrl)) {
                    knetPaymentWebView.loadUrl("javascript:window.HtmlViewer" +
                            ".showHTML('<html>'+document.getElementsByTagName('html')[0]" +
                            ".innerHTML+'</html>');");
                } else if (url.contains("api/v1/payment/mobile/finalviewPage")) {
                    displayDialog(LoadKNetWebView.this);
                    callBalanceDuePayuAPI();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                dismissDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Utils.e("TAG", "shouldOverrideUrlLoading() called with:  url = [" + url + "]");
                if (url.contains("https://ci.carrier.example/knetpay/?status=")) {
                    if (fromManageBook) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }

                        Intent intent2 = new Intent(LoadKNetWebView.this, BookingConfirmationActivity.class);
                        intent2.putExtra("fromCheckIn", fromCheckIn);
                        intent2.putExtra("PayAmount", amount);
                        intent2.putExtra("fromCredit", true);
                        intent2.putExtra("PaymentType", PaymentType);
                        intent2.putExtra("fromManageBook", fromManageBook);
                        intent2.putExtra("previousScreen", previousScreen);
                        intent2.putExtra("finalPolicyNumber", "policyID:" + Utils.insurancePolicyID + "-" + message);
                        startActivity(intent2);
                    } else if (!fromCheckIn) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }

                        Intent intent2 = new Intent(LoadKNetWebView.this, BookingConfirmationActivity.class);
                        intent2.putExtra("ReceivedUrl", url);
                        intent2.putExtra("fromCheckIn", fromCheckIn);
                        intent2.putExtra("PayAmount", payAmount);
                        intent2.putExtra("PaymentType", PaymentType);
                        intent2.putExtra("fromManageBook", fromManageBook);
                        intent2.putExtra("previousScreen", previousScreen);
                        intent2.putExtra("finalPolicyNumber", "policyID:" + Utils.insurancePolicyID + "-" + message);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivityForResult(intent2, 1);
                    } else {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        Intent intent1 = new Intent(LoadKNetWebView.this, CheckInConfirmationActivity.class);
                        intent1.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
                        intent1.putExtra("fromManageBook", fromManageBook);
                        intent1.putExtra("ReceivedUrl", url);
                        intent1.putExtra("fromCheckIn", fromCheckIn);
                        intent1.putExtra("PayAmount", payAmount);
                        intent1.putExtra("fromScreen", "paymentScreen");

                        startActivityForResult(intent1, 1);
                    }
                    return true;
                }
                return false;
            }
        };
        callWebView();

        screenViewEvent("Knet WebView", "Payment");
        siteCoreViewEvent("Knet WebView");
    }

    private void callInsurancePurchaseAndCommitBookingApi() {
        if (hasInsurancePolicyNum) {
            callAPIForBookingAllDetails();
        } else {
            for (Booking.Services service : bookingCompletemodel.data.booking.passengers.get(0).value.fees) {
                if (service.code.equalsIgnoreCase("MINS")) {
                    String note = service.note;
                    if (!note.toLowerCase().contains("PolicyNumber".toLowerCase())) {
                        insuranceFee = service.passengerFeeKey;
                    }
                }
            }
            if (!insuranceFee.isEmpty()) {
                SingeltonClass.Instance().setFeeKey(insuranceFee);
                callInsurancePurchase();
            } else {
                callAPIForBookingAllDetails();
            }
        }
    }

    private void callCancelOrderApi(MealsModel modelData) {
        try {
            if (modelData != null && modelData.data != null && modelData.data.booking != null && modelData.data.booking.passengers != null) {
                Map<String, List<String>> oldFeeKeys = Utils.getSelectedTripAddProducts(modelData);
                try {
                    if (!oldFeeKeys.isEmpty()) {
                        for (Map.Entry<String, List<String>> productData : oldFeeKeys.entrySet()) {
                            String orderId = productData.getKey();
                            List<String> feesArray = productData.getValue();
                            String finalUrl = CONSTATNTS.cancelOrder + "?order_id=" + orderId;
                            JSONObject orderObject = new JSONObject();
                            JSONArray feesJsonArray = new JSONArray();
                            for (String fee : feesArray) {
                                feesJsonArray.put(fee);
                            }
                            orderObject.put("product_ids", feesJsonArray);
                            APIRequestResponse.Instance().getPostAPIJSONObjectResp(finalUrl, orderObject, "Post", this, listener, "LoadKNetWebView", "CancelOrderApiForTripAddProducts");
                        }
                    } else {
                        callInsurancePurchaseAndCommitBookingApi();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
