/*
 * Runs a payment page inside a WebView, then takes a confirmed payment through the balance check,
 * booking commit, add-on orders, insurance fees and booking comments, ending on a confirmation
 * screen. onCreate reads the intent extras, starts the payment countdown, builds one
 * APIClientListener, and loads the page that PaymentType selects. The listener's onSuccessResponse
 * and onError branch on the tag sent with each request. The page result arrives through the
 * HtmlViewer JavaScript bridge or through the WebViewClient callbacks. Each reply then starts the
 * next request in a chain. Fields such as declinecount, paymentSuccessResp, creditCardResponse,
 * message and bookingData carry state between steps, and static values in Utils and SingeltonClass
 * carry it between screens.
 */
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
import com.gardania.jazeeraairways.Models.CreatOrderApiRequestModel;
import com.gardania.jazeeraairways.Models.CreateBundleOffersResponseModel;
import com.gardania.jazeeraairways.Models.TripAddSettingDetailsResponseModel;
import java.util.HashSet;
import java.util.Set;
import android.content.Context;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import androidx.appcompat.app.AlertDialog;
import java.io.StringReader;
import java.text.ParseException;
import java.util.Calendar;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import android.os.Handler;
import java.util.Timer;
import java.util.TimerTask;

// Runs the payment web view flow: reads the intent extras, handles the results of the booking,
// payment, insurance and fee requests, and routes the user to the next screen.
public class LoadKNetWebView extends BaseActivity {
    /**
     * Note text passed between steps. The insurance handlers set it to "policynumber:" followed by
     * a policy number or an error message. addFee writes it into the fee note, and the success
     * comments and confirmation intents reuse it. It starts as "", so a flow with no insurance
     * sends an empty note part.
     */
    private String message = "";
    /**
     * Set by parseKnetResp from the page's hidden "text" input. Its colon-separated parts decide
     * between success and decline, and it is later forwarded as the ReceivedUrl extra. Starting as
     * "" lets parseKnetResp test it with equalsIgnoreCase without a null check.
     */
    private String url = "";
    /**
     * fromCheckIn and fromManageBook select the flow. Both false means a new booking. They decide
     * which follow-up requests run, whether failure comments are logged, and which confirmation
     * screen opens.
     */
    private boolean fromCheckIn;
    private boolean fromManageBook;
    /**
     * payAmount is the PayAmount extra, sent by addPaymentToBooking and forwarded to confirmation.
     * pnr starts from the intent and is replaced by the record locator when the commitapi reply
     * arrives.
     */
    private String payAmount, pnr;
    /**
     * bookingData is the booking state held in SingeltonClass before payment, parsed in onCreate.
     * bookingData1 is the complete booking from the balanceduePayu reply and is the main source
     * for callLitmusWorldApiCall.
     */
    private MealsModel bookingData, bookingData1;
    private MyDatabaseHelper databaseHelper;
    /**
     * The card fields are read only by callThreeSecure. amount is the balanceDue extra and is also
     * passed to the card confirmation screens and to customTransactionFail.
     */
    private String cardNo, cardHolderName, expDate, cvv, amount;
    private TextView payment_processing;
    private String policynum;
    private String areavalue;
    private String editMobileNum;
    /**
     * Remaining payment time in milliseconds. Every countdown tick overwrites it with the time
     * left.
     */
    private long timer;
    /**
     * Sent as paymentTransactionKey in the three-D secure request.
     */
    private String PaymentTransactionKey;
    /**
     * Written into the addFee note only when Utils.insurancePolicyID is 0.
     */
    private String PolicyId = "";
    /**
     * encryptedTxt is the page URL for most hosted payment types and the posted form value in the
     * last branch of callWebView. prUrl is the URL loaded for the "PR" type.
     */
    private String encryptedTxt, payUUrl, prUrl;
    /**
     * creditCardRequest and creditCardResponse hold the PaReq and PaRes values of the card flow.
     * The class treats a non-empty creditCardResponse as the sign of a card payment when it picks
     * comment text and the confirmation screen.
     */
    private String creditCardRequest, creditCardResponse;
    private CountDownTimer countDownTimer;
    /**
     * Static, so the value is shared by every instance of this activity. Each onCreate reassigns
     * it from the "raw" extra, which is null outside the card flow.
     */
    private static String rawStr;
    /**
     * updatedRawStr is rawStr with its TermUrl value replaced by paymentUrl, and the card branch
     * of callWebView loads it. termUrl is the original value that parseRequest reads from the
     * form.
     */
    private String updatedRawStr, termUrl;
    /**
     * Written into the payment line of each booking comment.
     */
    private String ipaddress;
    /**
     * A finished page whose URL contains paymentUrl or KnetUrl has its HTML sent to the JavaScript
     * bridge to be parsed.
     */
    private final String paymentUrl = CONSTATNTS.paymentUrl;
    private final String KnetUrl = CONSTATNTS.KnetUrl;
    /**
     * The one callback for every request made here. The tag passed with each request selects the
     * branch that handles its reply or error.
     */
    private APIClientListener listener;
    /**
     * Bound to the main looper so the JavaScript bridge, which is not called on the main thread,
     * can still change views.
     */
    private final android.os.Handler openhandler = new android.os.Handler(Looper.getMainLooper());
    /**
     * PaymentType and paymentType are both read from the same PaymentType extra.
     * paymentSuccessResp starts as the payment name used in comments, and parseKnetResp replaces
     * it with the reference taken from the gateway result.
     */
    private String PaymentType, previousScreen, paymentType, paymentSuccessResp;
    /**
     * On a flight change the purchaseInsurance handler fills these three fields.
     * cancelingPolicyNum is the newest policyID note, deleteFeesKey is the key of the matching
     * insurance fee, and updatedAmount is the sum of that fee's charges, all taken as positive.
     */
    private String cancelingPolicyNum = "";
    private String deleteFeesKey = "";
    private float updatedAmount = 0;
    /**
     * declinecount starts from SingeltonClass, so declines add up across repeated opens of this
     * screen. Below 2, a decline closes the screen so payment can be tried again. At 2 or more it
     * ends the transaction. paymentcount counts the status polls made by paystatuscode.
     */
    private int declinecount, paymentcount;
    /**
     * Lets the PaymentDetailsCommit handler log its comment and open the next screen only once,
     * even when several paths request a commit.
     */
    int commitCount = 0;
    /**
     * Set when any passenger fee code matches a hold-fare rule fee code. A held fare can then
     * count as paid even while a balance is still due.
     */
    boolean fareLockSelectedInBookingFlow = false;
    /**
     * Both are reset by every bookingDetails reply. hasInsurancePolicyNum becomes true when an
     * insurance fee note already holds a policy number, so no purchase is needed. insuranceFee
     * holds the key of an insurance fee that has no policy number yet.
     */
    boolean hasInsurancePolicyNum = false;
    String insuranceFee = "";

    /**
     * Holds the latest bookingDetails reply and is read by
     * callInsurancePurchaseAndCommitBookingApi. The default instance has no data, so that method
     * needs a reply to have arrived first.
     */
    MealsModel bookingCompletemodel = new MealsModel();
    private WebViewClient knetPaymentWebViewClient;
    private WebView knetPaymentWebView;
    /**
     * Reads the extras, starts the countdown, builds the reply listener and the WebViewClient,
     * then loads the payment page. The listener and the client must exist before callWebView runs,
     * because it registers the client and every later request reports to the listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knet_webview);
        TextView heading = (TextView) findViewById(R.id.heading);
        Intent intent = getIntent();
        payment_processing = (TextView) findViewById(R.id.payment_processing);
        payment_processing.setVisibility(View.GONE);
        pnr = intent.getStringExtra("pnr");
        // Defaults to 600000 ms, which is ten minutes, when the caller passes no timer.
        timer = getIntent().getLongExtra("timer", 600000);
        amount = intent.getStringExtra("balanceDue");
        payAmount = intent.getStringExtra("PayAmount");
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        fromManageBook = getIntent().getBooleanExtra("fromManageBook", false);
        PaymentType = getIntent().getStringExtra("PaymentType");
        // Non-empty only in the card flow. It is parsed further down to pull out the TermUrl and
        // PaReq fields before the page loads.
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
        // Read from SingeltonClass so that declines from earlier opens of this screen still count
        // toward the limit.
        declinecount = SingeltonClass.Instance().getDeclinecount();
        databaseHelper = new MyDatabaseHelper(this);

        areavalue = getIntent().getStringExtra("areavalue");
        editMobileNum = getIntent().getStringExtra("editMobileNum");
        previousScreen = getIntent().getStringExtra("previousScreen");

        // The countdown starts before any page loads. When it runs out, it marks the token as
        // expired and shows the payment-timeout dialog over whatever is on screen.
        startTimer(timer);

        listener = new APIClientListener() {
            // Every reply is routed here by its tag. The tag tests are mostly independent if
            // blocks, so one tag can match more than one block, as
            // CancelOrderApiForTripAddProducts does by printing and then continuing to insurance.
            @Override
            public void onSuccessResponse(String result, String apiName) {

                Utils.e("declinecountapiName", apiName);
                Utils.e("declinecountresp", result);

                // addPaymentq is the reply to callThreeSecure. If "success" is true, the booking
                // balance is checked next. Otherwise the reply counts as a decline. A reply
                // without "success" throws and is only printed, so the screen just waits.
                if ("addPaymentq".equalsIgnoreCase(apiName)) {

                    try {
                        JSONObject object = new JSONObject(result);
                        boolean success = object.getBoolean("success");
                        if (success) {
                            callBalanceDueAPI();
                        } else {
                            Utils.e("declinecountaddPaymentq", "declinecount: " + declinecount);

                            // With fewer than two earlier declines, the count rises and is stored,
                            // and the screen closes with Utils.ispaymentdeclined set. The failure
                            // comment is logged only for a new booking, not for manage booking,
                            // check-in or a flight change.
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
                                // At two or more earlier declines, the failure comment is logged
                                // unless this is a flight change. The decline popup then shows and
                                // the transaction is reported as failed.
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

                // addPayment is the reply to addPaymentToBooking. Its body is not read, and the
                // balance check that follows decides whether the payment went through.
                if ("addPayment".equalsIgnoreCase(apiName)) {
                    callBalanceDueAPI();
                }
                if (apiName.equalsIgnoreCase("CancelOrderApiForTripAddProducts")) {
                    System.out.println(result);

                }
                // balanceduePayu is the reply to callBalanceDuePayuAPI, which starts when a hosted
                // page reaches the final view page. The parsed booking is stored in Utils for
                // later screens and kept in bookingData1.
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
                        // Only a plain new booking is checked for a held fare. Each passenger fee
                        // whose code equals a hold-fare rule fee code sets the flag and takes the
                        // first service charge as feeAmt when that charge is non-zero. totamt is
                        // then set to total minus balance due.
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
                                                                // Formatting to two decimals and parsing back rounds
                                                                // away float noise. For example, a total of 120.00
                                                                // with 100.50 still due gives 19.5.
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

                        // A held fare counts as paid when the fee and the paid part have the same
                        // text form, for example "19.5" and "19.5". In that case, as with a zero
                        // balance, the payment status is checked next.
                        if (fareLockSelectedInBookingFlow && String.valueOf(feeAmt).equalsIgnoreCase(String.valueOf(totamt))) {
                            // The LitmusWorld request goes out only when the cross-airline
                            // resources enable it and the payment is for a new booking.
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
                            // A zero balance means the payment covered the whole booking, so the
                            // payment status is checked next.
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
                                // A balance still due counts as a decline. The same split applies:
                                // under two earlier declines the screen closes for a retry, and
                                // otherwise the transaction ends.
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
                                    // The comment is logged only for the payment types listed
                                    // here. Any other type closes the screen without one. Most
                                    // types log their own name as the payment text, and the rest
                                    // map to a fixed label or a string resource.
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
                                    // On the final decline the same per-type comment is logged.
                                    // The decline popup and the transaction failure report follow
                                    // for every type.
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

                // balance is the reply to callBalanceDueAPI, used after the card flow or
                // addPaymentToBooking. Unlike balanceduePayu, a paid result commits the booking
                // before the payment status is checked.
                if (apiName.equalsIgnoreCase("balance")) {
                    float balance;
                    float feeAmt = 0;
                    float totamt = 0;
                    Gson parser = new Gson();
                    MealsModel modelData = parser.fromJson(result, MealsModel.class);
                    if (modelData != null && modelData.data != null && modelData.data.booking != null && modelData.data.booking.breakdown != null) {
                        balance = modelData.data.booking.breakdown.balanceDue;
                        // The held-fare check here walks the passengers saved in Utils.bookingData
                        // but reads the fee amounts from this reply at the same passenger and fee
                        // positions.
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
                        // A paid held fare or a zero balance commits the booking under the
                        // commitapi tag. The flag is false, so notifyContacts is false on every
                        // path.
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
                                // A balance still due is handled as a decline. The comment names
                                // "CreditCard " when a card response exists and paymentSuccessResp
                                // otherwise.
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


                // commitapi is the reply to the commit. The record locator is read from
                // data.bookingCommitv3 and saved under "pnrno" in the MYpref preferences. The
                // payment status is then checked whether or not that parsing succeeded.
                if (apiName.equalsIgnoreCase("commitapi")) {

                    try {

                        JSONObject object = new JSONObject(result);
                        // getJSONObject throws when "data" is missing, so such a reply skips the
                        // preference write and jumps to the catch.
                        JSONObject obj = object.getJSONObject("data");
                        if (obj != null) {
                            result = obj.getJSONObject("bookingCommitv3").toString();
                        }
                        JSONObject object1 = new JSONObject(result);
                        pnr = object1.getString("recordLocator");
                        SharedPreferences pref = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                        Editor editor = pref.edit();
                        editor.putString("pnrno", pnr);
                        editor.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    callPaymentStatus();

                }
                // Replies to the add-on order requests lead to the insurance step. When several
                // orders were sent, every reply calls that step again.
                if (apiName.equalsIgnoreCase("CreateOrderForTripAddProducts") || apiName.equalsIgnoreCase("CancelOrderApiForTripAddProducts")) {
                    callInsurancePurchaseAndCommitBookingApi();
                    System.out.println(result);
                }


                // paymentstatus is the reply to callPaymentStatus. A held fare goes straight to
                // booking details. Otherwise paidStatus 1 with status 2 counts as paid, and any
                // other pair, or a reply without "data", goes to paystatuscode for another poll.
                if (apiName.equalsIgnoreCase("paymentstatus")) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        // The held-fare flag is recomputed here from bookingData for a plain new
                        // booking, so it can be set even when the balance branches did not set it.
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
                                // getJSONObject throws when "info" is missing, so such a reply
                                // ends in the JSONException catch without another poll.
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
                            // For manage booking or check-in outside a flight change, the
                            // insurance quote id is read from the booking taken before payment,
                            // and the new booking is searched for a fee note that already holds a
                            // policy number.
                            if (fromManageBook || fromCheckIn) {
                                if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                    for (int i = 0; i < bookingData.data.booking.passengers.get(0).value.fees.size(); i++) {
                                        if (bookingData.data.booking.passengers.get(0).value.fees.get(i).code.equalsIgnoreCase("MINS")) {
                                            if (bookingData.data.booking.passengers.get(0).value.fees.get(i).note.contains("quoteID")) {
                                                String quoteIdAndRefCodeAirline = bookingData.data.booking.passengers.get(0).value.fees.get(i).note;
                                                // The note is split on "-" and then on ":". For
                                                // example, "A-quoteID:456" gives "quoteID:456" and
                                                // then 456, which is stored as
                                                // Utils.insurancePolicyID. Only the first
                                                // passenger's fees are read.
                                                String quoteNo = quoteIdAndRefCodeAirline.split("-")[1];
                                                quoteNo = quoteNo.split(":")[1];
                                                Utils.insurancePolicyID = Long.valueOf(quoteNo);
                                            }
                                        }
                                    }
                                    for (Booking.Services service : modelData.data.booking.passengers.get(0).value.fees) {
                                        if (service.code.equalsIgnoreCase("MINS")) {
                                            String note = service.note;
                                            // The test ignores case, so a note written by addFee
                                            // with "policynumber:" counts as holding a policy
                                            // number.
                                            if (note.toLowerCase().contains("PolicyNumber".toLowerCase())) {
                                                hasInsurancePolicyNum = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        try {
                            // Add-on orders are created for a new booking and for any booking
                            // whose status is Hold. Other manage-booking or check-in payments go
                            // straight to the insurance step.
                            if ((!fromManageBook && !fromCheckIn && !"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) || (bookingData.data.booking.info.status != null && !bookingData.data.booking.info.status.isEmpty() && bookingData.data.booking.info.status.equalsIgnoreCase("Hold"))) {
                                callCreateOrderApi(modelData);
                            } else {
                                if ((fromManageBook || fromCheckIn) && !"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                    callInsurancePurchaseAndCommitBookingApi();
                                }
                            }
                            // A flight change also cancels the add-on orders tied to the booking,
                            // even if orders were created above for a held booking.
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
                                SharedPreferences pref = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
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
                                    SharedPreferences pref = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                                    Editor editor = pref.edit();
                                    editor.putString("policynumber", policynum);
                                    editor.apply();
                                    // On a flight change, the newest policyID note on the first
                                    // passenger gives the old quote number to cancel. The first
                                    // passenger's insurance fees that mention
                                    // Utils.insurancePolicyID are then summed into updatedAmount
                                    // before that fee is deleted.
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
                                                // The policy note is split on "-" and then on ":".
                                                // For example, "policyID:123-policynumber:P9" gives
                                                // "policyID:123" and then "123".
                                                quoteNumber = quoteNumber.split(":")[1];
                                                insuranceCancel(quoteNumber);
                                            }
                                            for (int i = 0; i < bookingData.data.booking.passengers.get(0).value.fees.size(); i++) {
                                                for (int j = 0; j < bookingData.data.booking.passengers.get(0).value.fees.get(i).serviceCharges.size(); j++) {
                                                    if (bookingData.data.booking.passengers.get(0).value.fees.get(i).code.equalsIgnoreCase("MINS")
                                                            && bookingData.data.booking.passengers.get(0).value.fees.get(i).note.contains(String.valueOf(Utils.insurancePolicyID))) {
                                                        deleteFeesKey = bookingData.data.booking.passengers.get(0).value.fees.get(i).passengerFeeKey;
                                                        // Math.abs adds charges and refunds alike as
                                                        // positive values. For example, charges of -10 and 5
                                                        // give an updatedAmount of 15.
                                                        updatedAmount += Math.abs(bookingData.data.booking.passengers.get(0).value.fees.get(i).serviceCharges.get(j).amount);
                                                    }
                                                }

                                            }
                                            deleteapi(deleteFeesKey);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // Outside a flight change, the key argument is ignored and
                                        // the fee key held in SingeltonClass is deleted.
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

                // insuranceFail is the reply to the insurance queue request. The booking is
                // committed with the flag true, which becomes notifyContacts true unless the
                // payment type is one of the listed hosted types.
                if (apiName.equalsIgnoreCase("insuranceFail")) {
                    commitBooking("Default", "PaymentDetailsCommit", true, 4);
                }
                // The fee chain runs in a fixed order: delete the fee, add it back with message as
                // the note, then read the booking again under finalBookingDetails.
                if (apiName.equalsIgnoreCase("deleteFee")) {
                    addFee(message);
                }
                if (apiName.equalsIgnoreCase("addFee")) {
                    callBookingfeedetails();
                }
                // finalBookingDetails reads the booking after the insurance fee was added back.
                // Outside a flight change, each insurance fee whose note holds "policynumber:" is
                // set to the stored insurance amount. On a flight change, only the fee that
                // mentions Utils.insurancePolicyID is set, to updatedAmount when that is positive.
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
                                                    // Removes any minus sign through the text form, so
                                                    // "-15.0" becomes 15.0.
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
                                                    // With nothing to charge on a flight change, the
                                                    // booking is read again. The break leaves only the
                                                    // current passenger's fee loop, so a later
                                                    // passenger's fee can request that read again.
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
                        // A reply with no passengers commits the booking directly.
                        commitBooking("Default", "PaymentDetailsCommit", true, 5);
                    }
                }

                // After a fee update, the booking is read again, a comment is logged, and the
                // booking is committed. The bookingAllDetails reply also commits, so a commit can
                // be requested more than once, and commitCount makes only the first reply go on.
                if (apiName.equalsIgnoreCase("updateFee")) {
                    Utils.e("ins comments", "Insurance added successfully - loadknetview");
                    callAPIForBookingAllDetails();
                    callAddCommentinBookingAPI(pnr, "Default", "comment", "", "", "");
                    commitBooking("Default", "PaymentDetailsCommit", true, 6);
                } else if ("PaymentDetailsCommit".equalsIgnoreCase(apiName)) {
                    // Only the first commit reply logs the success comment and opens the next
                    // screen. It includes the policy note when an insurance fee key is set.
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
                        // Card payments open check-in confirmation when fromCheckIn is set and
                        // booking confirmation otherwise. The countdown is cancelled first, so its
                        // expiry dialog cannot appear over the next screen.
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
                                // The extra joins the policy id and the note, for example
                                // "policyID:123-policynumber:P9", or "policyID:123-" when message
                                // is empty.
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
                                // A new booking starts a fresh task and clears the old one, so
                                // Back cannot return to the payment pages.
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
                        // The link is read from Data.Data.long_url and kept in
                        // Utils.litmusWorld_long_url. If any level is missing, the exception is
                        // printed and the old value stays.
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

            // Errors from the view and clear-cart events, insurance cancel, the final booking
            // read, the pax comment and LitmusWorld are ignored after the dialog closes, and so
            // are network errors. Order errors still lead to insurance and a purchase error still
            // queues the booking, so the commit can still happen.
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
                            // A timeout on the status poll or a comment shows the cancelled
                            // dialog, which leads back to the main menu. Any other timeout shows
                            // the error and clears the cart.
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
        // The booking state stored before this screen opened is parsed into bookingData. Later
        // steps read its journeys, passengers and payments without null checks.
        bookingData = new Gson().fromJson(strngstateDetailsRes, MealsModel.class);

        // The IP address is written into every comment's payment line.
        ipaddress = Utils.getIPAddress(true);
        Utils.getIPAddress(false);

        // A raw card form is parsed before the WebView loads, because the card branch of
        // callWebView loads the updatedRawStr that is built here.
        if (!TextUtils.isEmpty(rawStr)) {
            parseRequest(rawStr);
            heading.setText("3D-Secure");
        }
        // Each payment type sets the heading and the payment name used in comments, until
        // parseKnetResp replaces that name with the gateway reference. For a type not listed here,
        // such as "CreditCardPayment", paymentSuccessResp stays null.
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
        // The dialog is dismissed by onPageFinished or onReceivedError for the first page.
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
                // On a result page, the whole document HTML is sent to the HtmlViewer bridge, and
                // showHTML parses it.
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
                // A redirect to the status URL is handled in the app and not loaded. The countdown
                // stops and the confirmation screen for the flow opens, without any balance or
                // status check.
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
                    // Returning true tells the WebView not to load the intercepted URL.
                    return true;
                }
                // Every other URL loads normally inside the WebView.
                return false;
            }
        };
        // Runs only after knetPaymentWebViewClient is built, because callWebView registers that
        // client on the view.
        callWebView();

        // Records the screen view and posts the view event each time the screen is created.
        screenViewEvent("Knet WebView", "Payment");
        siteCoreViewEvent("Knet WebView");
    }

    /**
     * Decides whether insurance still has to be bought. If a policy number is already on a fee, or
     * no insurance fee lacks one, it goes straight to the final booking read. Otherwise it stores
     * the fee key in SingeltonClass and buys the policy.
     */
    private void callInsurancePurchaseAndCommitBookingApi() {
        if (hasInsurancePolicyNum) {
            callAPIForBookingAllDetails();
        } else {
            // Only the first passenger's fees are checked. When several insurance fees lack a
            // policy number, the last one's key is kept.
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

    /**
     * Sends one cancel request for each order id found on the booking, listing that order's
     * product ids. With no orders it goes to the insurance step. A booking without passengers
     * sends nothing and stops the chain here.
     */
    private void callCancelOrderApi(MealsModel modelData) {
        try {
            if (modelData != null && modelData.data != null && modelData.data.booking != null && modelData.data.booking.passengers != null) {
                // Keys are order ids, and each value lists the product ids placed under that
                // order.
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
                            // Every cancel reply, success or error, goes on to the insurance step.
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




    /**
     * Builds one create-order request per bundle offer from passengers whose fees match an SSR fee
     * code in the trip add-on settings, then posts each request. When nothing matches, it goes
     * straight to callInsurancePurchaseAndCommitBookingApi instead. Any exception is printed and
     * swallowed, so a failure partway leaves the requests built so far unsent.
     */
    private void callCreateOrderApi(MealsModel mealsModel) {
        try {
            List<CreatOrderApiRequestModel> creatOrderApiRequestModels = new ArrayList<>();
            String orderUrl = CONSTATNTS.createOrder;
            // A booking with no passengers produces no request and does not continue to the
            // insurance and commit step either.
            if (mealsModel == null || mealsModel.data == null || mealsModel.data.booking == null || mealsModel.data.booking.passengers == null || mealsModel.data.booking.passengers.isEmpty())
                return;
            try {
                // Keys are bundle offer id plus "_" plus product id, so each group product is
                // handled once however many passengers or fees match it.
                Set<String> processedBundles = new HashSet<>();
                for (int p = 0; p < mealsModel.data.booking.passengers.size(); p++) {
                    Booking.Value traveller = mealsModel.data.booking.passengers.get(p).value;
                    // Passengers of type "OTS" never take part in an order and are skipped here
                    // and in both inner passenger loops.
                    if (traveller == null || traveller.passengerTypeCode.equalsIgnoreCase("OTS") || traveller.fees == null || traveller.fees.isEmpty())
                        continue;
                    for (Booking.Services fee : traveller.fees) {
                        // If the trip add-on settings hold no SSR data, every fee is skipped and
                        // the method ends in the insurance and commit branch.
                        if (fee.code == null || fee.code.isEmpty() || (Utils.tripAddSettingDetailsResponseModel.response == null || Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings == null || Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData == null))
                            continue;
                        for (TripAddSettingDetailsResponseModel.SsrsDatum ssrData : Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData) {
                            if (ssrData == null || ssrData.ssrFeecode == null || !fee.code.equalsIgnoreCase(ssrData.ssrFeecode))
                                continue;
                            // A product is picked when its category equals the category of the SSR
                            // whose fee code matched, compared without regard to case.
                            for (CreateBundleOffersResponseModel bundleOffersResponseModel : Utils.bundleOffersResponseList) {
                                if (bundleOffersResponseModel == null || bundleOffersResponseModel.products == null)
                                    continue;
                                for (CreateBundleOffersResponseModel.Product product : bundleOffersResponseModel.products) {
                                    // ssrData.category must not be null, since equalsIgnoreCase is
                                    // called on it.
                                    if (!ssrData.category.equalsIgnoreCase(product.category))
                                        continue;
                                    String currentBundleId = bundleOffersResponseModel.id + "_" + product.id;
                                    if ("PASSENGER".equalsIgnoreCase(product.pricingType)) {
                                        CreatOrderApiRequestModel order = new CreatOrderApiRequestModel();
                                        boolean matchFound = false;
                                        // Orders are keyed by bundle offer id alone, so all
                                        // products of one bundle offer share a single request and
                                        // a single running price.
                                        for (CreatOrderApiRequestModel existingOrder : creatOrderApiRequestModels) {
                                            if (existingOrder.bundleOffId.equalsIgnoreCase(bundleOffersResponseModel.id)) {
                                                order = existingOrder;
                                                matchFound = true;
                                                break;
                                            }
                                        }
                                        if (!matchFound) {
                                            // A new per-passenger order starts at price 0.0, and
                                            // each product price is added below only for
                                            // passengers who hold the fee.
                                            order = createNewOrder(bundleOffersResponseModel, "0.0", pnr);
                                            creatOrderApiRequestModels.add(order);
                                        }
                                        // This loop covers every non-OTS passenger rather than
                                        // only the current traveller. Every passenger gets a
                                        // purchase entry on the order, even those who get no
                                        // product.
                                        for (int i = 0; i < mealsModel.data.booking.passengers.size(); i++) {
                                            Booking.Value passengerValue = mealsModel.data.booking.passengers.get(i).value;
                                            if (passengerValue == null || passengerValue.passengerTypeCode.equalsIgnoreCase("OTS"))
                                                continue;
                                            // The date part of the birth date, before "T", is sent
                                            // as date_of_birth. A separate copy goes through
                                            // Utils.setdate for the age check.
                                            String dates = passengerValue.info.dateOfBirth.split("T")[0];
                                            String ageCategory = "";
                                            String dateOfBirth = passengerValue.info.dateOfBirth;
                                            String departureDate = "";
                                            // Only the first journey's departure date is used for
                                            // the age check. With no journeys, departureDate stays
                                            // "" and is passed as is.
                                            if (bookingData.data.booking.journeys!=null&&!bookingData.data.booking.journeys.isEmpty()) {
                                                departureDate = bookingData.data.booking.journeys.get(0).designator.departure;
                                                departureDate = Utils.setdate(departureDate.split("T")[0]);
                                            }

                                            dateOfBirth = dateOfBirth.split("T")[0];
                                            dateOfBirth = Utils.setdate(dateOfBirth);
                                            int year = Utils.printDateDifferencesYearsBetweenToDepartureDate(dateOfBirth, departureDate);
                                            // Whole years at departure decide the category. For
                                            // example, 5 gives "CHILD", 0 or 1 gives "", and 12 or
                                            // more gives "ADULT".
                                            if (year >= 2 && year <= 11) {
                                                ageCategory = "CHILD";
                                            } else if (year <= 12 && year != 12) {
                                                ageCategory = "";
                                            } else {
                                                ageCategory = "ADULT";
                                            }

                                            CreatOrderApiRequestModel.PassengerPurchases purchases = null;
                                            for (CreatOrderApiRequestModel.PassengerPurchases passEntry : order.passengerPurchases) {
                                                // Existing purchases are matched by first and last
                                                // name, ignoring case, so two passengers with the
                                                // same name share one entry.
                                                if (passEntry.passenger.firstName.equalsIgnoreCase(passengerValue.name.first) && passEntry.passenger.lastName.equalsIgnoreCase(passengerValue.name.last)) {
                                                    purchases = passEntry;
                                                    break;
                                                }
                                            }
                                            if (purchases == null) {
                                                // A new entry starts with no product. A product is
                                                // added below only when the passenger holds the fee.
                                                purchases = createPurchase(createPassenger(passengerValue, dates, ageCategory), null);
                                                order.passengerPurchases.add(purchases);
                                            }

                                            // only passengers holding this SSR fee get the product
                                            boolean hasFee = false;
                                            for (Booking.Services passengerFee : passengerValue.fees) {
                                                if (passengerFee.code != null && passengerFee.code.equalsIgnoreCase(ssrData.ssrFeecode)) {
                                                    hasFee = true;
                                                    break;
                                                }
                                            }
                                            // The contains check stops the same product being
                                            // added, or charged, twice for a passenger. The same
                                            // fee can be reached again through another traveller's
                                            // loop.
                                            if (hasFee && !purchases.products.contains(product.id)) {
                                                purchases.products.add(product.id);
                                                order.price += Double.parseDouble(product.price);
                                            }
                                        }
                                    } else if ("GROUP".equalsIgnoreCase(product.pricingType)) {

                                        // The check-then-add on processedBundles keeps a group
                                        // product from being priced or assigned more than once in
                                        // the whole call.
                                        if (!processedBundles.contains(currentBundleId)) {
                                            processedBundles.add(currentBundleId);
                                            // Set to true once this group product's price has been
                                            // added to an order. Later passengers then add no
                                            // further charge.
                                            boolean priceApplied=false;
                                            for (int i = 0; i < mealsModel.data.booking.passengers.size(); i++) {
                                                CreatOrderApiRequestModel.PassengerPurchases purchases;

                                                if (mealsModel.data.booking.passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS"))
                                                    continue;
                                                Booking.Value createPassenger = mealsModel.data.booking.passengers.get(i).value;
                                                String dates = createPassenger.info.dateOfBirth.split("T")[0];
                                                String ageCategory = "";
                                                String departureDate = "";
                                                String dateOfBirth = createPassenger.info.dateOfBirth;
                                                if (bookingData.data.booking.journeys!=null&&!bookingData.data.booking.journeys.isEmpty()) {
                                                    departureDate = bookingData.data.booking.journeys.get(0).designator.departure;
                                                    departureDate = Utils.setdate(departureDate.split("T")[0]);
                                                }

                                                dateOfBirth = dateOfBirth.split("T")[0];
                                                dateOfBirth = Utils.setdate(dateOfBirth);
                                                int year = Utils.printDateDifferencesYearsBetweenToDepartureDate(dateOfBirth, departureDate);
                                                if (year >= 2 && year <= 11) {
                                                    ageCategory = "CHILD";
                                                } else if (year <= 12 && year != 12) {
                                                    ageCategory = "";
                                                } else {
                                                    ageCategory = "ADULT";
                                                }

                                                boolean matchFound = false;
                                                for (CreatOrderApiRequestModel order : creatOrderApiRequestModels) {
                                                    if (order.bundleOffId.equalsIgnoreCase(bundleOffersResponseModel.id)) {
                                                        // a group product is charged once per order
                                                        if (!priceApplied) {
                                                            order.price += Double.parseDouble(product.price);
                                                            priceApplied=true;
                                                        }

                                                        boolean passengerpurchased=false;
                                                        for (CreatOrderApiRequestModel.PassengerPurchases passengerPurchase : order.passengerPurchases) {
                                                            CreatOrderApiRequestModel.PassengerPurchases.Passenger passenger1 = passengerPurchase.passenger;

                                                            if (passenger1.firstName.equalsIgnoreCase(createPassenger.name.first) &&
                                                                    passenger1.lastName.equalsIgnoreCase(createPassenger.name.last)) {
                                                                // Unlike the per-passenger branch, this adds the
                                                                // product id with no duplicate check.
                                                                passengerPurchase.products.add(product.id);
                                                                passengerpurchased=true;
                                                                break;
                                                            }
                                                        }
                                                        if (!passengerpurchased) {
                                                            // A passenger not yet on the order is added with
                                                            // this product already on the purchase.
                                                            purchases = createPurchase(createPassenger(createPassenger, dates, ageCategory), product.id);
                                                            order.passengerPurchases.add(purchases);
                                                        }
                                                        matchFound = true;
                                                        break;
                                                    }
                                                }
                                                if (!matchFound) {
                                                    // The first passenger who creates the order carries
                                                    // the group price. Orders created later for the same
                                                    // product start at 0.0 once the price has been
                                                    // applied.
                                                    CreatOrderApiRequestModel createOrderApiRequestModel = createNewOrder(bundleOffersResponseModel, priceApplied ? "0.0" :
                                                            product.price,pnr);
                                                    purchases = createPurchase(createPassenger(createPassenger, dates, ageCategory), product.id);
                                                    createOrderApiRequestModel.passengerPurchases.add(purchases);
                                                    creatOrderApiRequestModels.add(createOrderApiRequestModel);
                                                    priceApplied = true;
                                                }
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

            // Requests are sent only when at least one order was built. Otherwise the flow goes
            // straight to the insurance step so the commit still happens.
            if (!creatOrderApiRequestModels.isEmpty()) {
                for (int i = 0; i < creatOrderApiRequestModels.size(); i++) {
                    try {
                        // Rounds to two decimals by formatting with Locale.US and parsing back,
                        // for example 12.345 becomes "12.35" then 12.35. The US locale keeps "."
                        // as the decimal separator so that parseDouble succeeds.
                        String formattedPrice = String.format(Locale.US, "%.2f", creatOrderApiRequestModels.get(i).price);
                        creatOrderApiRequestModels.get(i).price = Double.parseDouble(formattedPrice);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    JSONObject jsonBody = new JSONObject();
                    jsonBody.put("currency", creatOrderApiRequestModels.get(i).currency);
                    jsonBody.put("bundle_offer_id", creatOrderApiRequestModels.get(i).bundleOffId);
                    jsonBody.put("client_reference_id", creatOrderApiRequestModels.get(i).clientReferenceId);
                    jsonBody.put("price", creatOrderApiRequestModels.get(i).price);
                    jsonBody.put("booking_reference", creatOrderApiRequestModels.get(i).bookingReference);
                    JSONArray passengerPurchases = new JSONArray();

                    if (creatOrderApiRequestModels.get(i).passengerPurchases != null && !creatOrderApiRequestModels.get(i).passengerPurchases.isEmpty()) {
                        for (int j = 0; j < creatOrderApiRequestModels.get(i).passengerPurchases.size(); j++) {
                            JSONObject passenger = new JSONObject();
                            JSONObject purchases = new JSONObject();
                            passenger.put("age_category", creatOrderApiRequestModels.get(i).passengerPurchases.get(j).passenger.ageCategory);
                            passenger.put("first_name", creatOrderApiRequestModels.get(i).passengerPurchases.get(j).passenger.firstName);
                            passenger.put("last_name", creatOrderApiRequestModels.get(i).passengerPurchases.get(j).passenger.lastName);
                            passenger.put("email", creatOrderApiRequestModels.get(i).passengerPurchases.get(j).passenger.email);
                            passenger.put("phone", creatOrderApiRequestModels.get(i).passengerPurchases.get(j).passenger.phoneNumber);
                            passenger.put("citizenship", creatOrderApiRequestModels.get(i).passengerPurchases.get(j).passenger.citizenShip);
                            passenger.put("date_of_birth", creatOrderApiRequestModels.get(i).passengerPurchases.get(j).passenger.dateOfBirth);
                            passenger.put("gender", creatOrderApiRequestModels.get(i).passengerPurchases.get(j).passenger.gender);
                            // Every passenger is sent with zero checked bags.
                            passenger.put("checked_in_bags", 0);
                            purchases.put("passenger", passenger);
                            // The purchase's product id list becomes the JSON array sent under
                            // "products".
                            JSONArray products = new JSONArray(creatOrderApiRequestModels.get(i).passengerPurchases.get(j).products);
                            purchases.put("products", products);
                            passengerPurchases.put(purchases);
                        }
                    }
                    jsonBody.put("passenger_purchases", passengerPurchases);


                    // customer JSON
                    JSONObject customer = new JSONObject();
                    JSONArray confirmationRecipients = new JSONArray();
                    // Each contact overwrites the same customer fields, so the last contact wins
                    // the customer block. Every contact is still added as a confirmation
                    // recipient.
                    if (mealsModel.data.booking.contacts != null && !mealsModel.data.booking.contacts.isEmpty()) {
                        for (int j = 0; j < mealsModel.data.booking.contacts.size(); j++) {
                            customer.put("first_name", mealsModel.data.booking.contacts.get(j).value.name.first);
                            customer.put("last_name", mealsModel.data.booking.contacts.get(j).value.name.last);
                            customer.put("email", mealsModel.data.booking.contacts.get(j).value.emailAddress);
                            // Only the contact's first phone number is used.
                            customer.put("phone", mealsModel.data.booking.contacts.get(j).value.phoneNumbers.get(0).number);
                            // The contact's first address line is sent in the "ip" field.
                            customer.put("ip", mealsModel.data.booking.contacts.get(j).value.address.lineOne);
                            JSONObject address = new JSONObject();
                            // Both address lines receive the country name looked up from the
                            // contact's country code.
                            address.put("address_1", databaseHelper.getCountryNameByCode(mealsModel.data.booking.contacts.get(j).value.address.countryCode));
                            address.put("address_2", databaseHelper.getCountryNameByCode(mealsModel.data.booking.contacts.get(j).value.address.countryCode));
                            address.put("city", mealsModel.data.booking.contacts.get(j).value.address.city);
                            // Every order sends the same fixed zip code.
                            address.put("zip_code", "121212");
                            address.put("state", mealsModel.data.booking.contacts.get(j).value.address.countryCode);
                            address.put("country_code", mealsModel.data.booking.contacts.get(j).value.address.countryCode);
                            customer.put("address", address);


                            JSONObject recipomet = new JSONObject();
                            recipomet.put("name", mealsModel.data.booking.contacts.get(j).value.name.first + " " + mealsModel.data.booking.contacts.get(j).value.name.last);
                            recipomet.put("email", mealsModel.data.booking.contacts.get(j).value.emailAddress);
                            confirmationRecipients.put(recipomet);
                        }

                    }
                    jsonBody.put("customer", customer);
                    // The confirmation_recipients key is sent only when at least one contact was
                    // found.
                    if (confirmationRecipients.length() > 0) {
                        jsonBody.put("confirmation_recipients", confirmationRecipients);
                    }

                    // One POST goes out per order. Each reply reaches listener tagged
                    // "CreateOrderForTripAddProducts".
                    APIRequestResponse.Instance().getPostAPIJSONObjectResp(orderUrl, jsonBody, "Post", LoadKNetWebView.this, listener, "LoadKNetWebView", "CreateOrderForTripAddProducts");

                }
            }
            else {
                // No matching add-on produces an order, so the flow goes on directly to insurance
                // and the commit.
                callInsurancePurchaseAndCommitBookingApi();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * The bridge object that callWebView exposes to page JavaScript as HtmlViewer. Its one method
     * receives the page HTML from onPageFinished. The constructor keeps nothing.
     */
    class MyJavaScriptInterface {

        MyJavaScriptInterface(Context ctx) {

        }

        @JavascriptInterface
        public void showHTML(String html) {
            // JavaScript interface calls arrive on a background thread, so the view change is
            // posted to the main-looper handler; parsing below goes on at once on the calling
            // thread.
            openhandler.post(new Runnable() {
                @Override
                public void run() {
                    payment_processing.setVisibility(View.VISIBLE);
                }
            });
            // PaymentType picks the parser; any value other than "CreditCardPayment", null
            // included, goes to the KNET parser.
            if ("CreditCardPayment".equalsIgnoreCase(PaymentType)) {
                parseResponse(html);
            } else {
                parseKnetResp(html);
            }
        }
    }

    /**
     * Starts an order for one bundle offer. The offer id is used as both the bundle id and the
     * client reference id, and the PNR as the booking reference. totalPrice is parsed, so it must
     * be numeric text such as "0.0".
     */
    private CreatOrderApiRequestModel createNewOrder(CreateBundleOffersResponseModel responseDepart,String totalPrice,String pnr)
    {
        CreatOrderApiRequestModel newOrderApiRequestModel=new CreatOrderApiRequestModel();
        newOrderApiRequestModel.currency=responseDepart.currency;
        newOrderApiRequestModel.bundleOffId=responseDepart.id;
        newOrderApiRequestModel.clientReferenceId=responseDepart.id;
        newOrderApiRequestModel.bookingReference=pnr;
        newOrderApiRequestModel.price=Double.parseDouble(totalPrice);
        return newOrderApiRequestModel;
    }

    /**
     * Builds the passenger block of a purchase. Gender is upper-cased, so info.gender must not be
     * null. Email and phone come from the first address when one exists and stay unset otherwise.
     */
    private CreatOrderApiRequestModel.PassengerPurchases.Passenger createPassenger(Booking.Value passengerData,String bdayDate,String ageStatus)
    {
        CreatOrderApiRequestModel.PassengerPurchases.Passenger passenger=new CreatOrderApiRequestModel().new PassengerPurchases().new Passenger();
        passenger.ageCategory=ageStatus;
        passenger.firstName=passengerData.name.first;
        passenger.lastName=passengerData.name.last;
        passenger.dateOfBirth=bdayDate;
        passenger.gender=passengerData.info.gender.toUpperCase();
        passenger.citizenShip=passengerData.info.nationality;
        if (passengerData.addresses!=null && !passengerData.addresses.isEmpty()) {
            passenger.email=passengerData.addresses.get(0).emailAddress;
            passenger.phoneNumber=passengerData.addresses.get(0).phone;
        }
        passenger.CheckedInBags=0;
        return passenger;
    }

    /**
     * Wraps a passenger in a purchase entry, adding productId as its first product unless it is
     * null. The per-passenger branch passes null to start an empty entry.
     */
    private CreatOrderApiRequestModel.PassengerPurchases createPurchase( CreatOrderApiRequestModel.PassengerPurchases.Passenger passenger,String productId)
    {

        CreatOrderApiRequestModel.PassengerPurchases purchases=new CreatOrderApiRequestModel().new PassengerPurchases();
        purchases.passenger=passenger;
        if(productId!=null) {
            purchases.products.add(productId);
        }



        return purchases;
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * In manage-booking and check-in flows, result code 2 from the confirmation screen is passed
     * back to the caller with its "result" extra, and this screen closes. data must not be null
     * for that code. A new booking ignores every result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fromManageBook || fromCheckIn) {
            if (resultCode == 2) {
                Intent intent = getIntent();
                intent.putExtra("result", data.getIntExtra("result", -1));
                setResult(2, intent);
                finish();
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            }
        }

    }

    /**
     * Cancels any running countdown and starts a new one that ticks every second, so two timers
     * never run at once.
     */
    private void startTimer(long time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(time, 1000) {

            public void onTick(long millisUntilFinished) {
                timer = millisUntilFinished;
                convertToTimeFormat(millisUntilFinished);
            }

            // When time runs out, the token is marked expired and the timeout dialog is shown. The
            // page stays loaded underneath.
            public void onFinish() {
                Utils.isTokenExpired = true;
                showErrorDialog(LoadKNetWebView.this, getString(R.string.paymentTimeExpire));
            }

        }.start();
    }

    /**
     * Formats the remaining time as hours and minutes. For example, 3723000 ms is 3723 seconds,
     * which gives "1 hrs 02 mins". Any exception returns "".
     */
    private String convertToTimeFormat(long millisUntilFinished) {
        try {
            int seconds = (int) ((millisUntilFinished / 1000) % 60);
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);

            if (Utils.languagelocale != null && Utils.languagelocale.equalsIgnoreCase("ar")) {
                return String.format(new Locale("ar"), "%d hrs %02d mins", hours, minutes);
            } else {
                return String.format(Locale.ENGLISH, "%d hrs %02d mins", hours, minutes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";

        }
    }


    /**
     * Loads the payment page that PaymentType selects, after every branch registers the HtmlViewer
     * bridge and the shared client. JavaScript and DOM storage are turned on first, since the
     * forms submit themselves and the result pages are read through JavaScript.
     */
    private void callWebView() {

        knetPaymentWebView = (WebView) findViewById(R.id.webView);

        knetPaymentWebView.getSettings().setJavaScriptEnabled(true);
        knetPaymentWebView.getSettings().setDomStorageEnabled(true);

        // Card payments need rawStr from the intent. The page loaded is updatedRawStr as rewritten
        // by parseRequest.
        if("CreditCardPayment".equalsIgnoreCase(PaymentType) && rawStr != null)
        {

            knetPaymentWebView.addJavascriptInterface(new MyJavaScriptInterface(this), "HtmlViewer");
            knetPaymentWebView.setWebViewClient(knetPaymentWebViewClient);
            knetPaymentWebView.loadData(updatedRawStr, "text/html", "UTF-8");

        }else if("PayUPayment".equalsIgnoreCase(PaymentType))
        {

            knetPaymentWebView.addJavascriptInterface(new MyJavaScriptInterface(this), "HtmlViewer");
            knetPaymentWebView.setWebViewClient(knetPaymentWebViewClient);
            // The hosted types load encryptedTxt directly as a URL.
            knetPaymentWebView.loadUrl(encryptedTxt);
        } else if ("MyFatoorah K-net".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah Mada".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah Sadad".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah Naps".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah Benefit".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah Oman".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah STC".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah Meeza".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah Uae".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah American Express".equalsIgnoreCase(PaymentType) ||
                "MyFatoorah Google Pay".equalsIgnoreCase(PaymentType)) {
            knetPaymentWebView.addJavascriptInterface(new MyJavaScriptInterface(this), "HtmlViewer");
            knetPaymentWebView.setWebViewClient(knetPaymentWebViewClient);
            knetPaymentWebView.loadUrl(encryptedTxt);
        } else if ("MyFatoorah Card".equalsIgnoreCase(PaymentType)) {
            knetPaymentWebView.addJavascriptInterface(new MyJavaScriptInterface(this), "HtmlViewer");
            knetPaymentWebView.setWebViewClient(knetPaymentWebViewClient);
            knetPaymentWebView.loadUrl(encryptedTxt);
        } else if (paymentType.equalsIgnoreCase("INR")) {
            knetPaymentWebView.addJavascriptInterface(new MyJavaScriptInterface(this), "HtmlViewer");
            knetPaymentWebView.setWebViewClient(knetPaymentWebViewClient);
            // The form submits itself on load, posting the token stored in TokenPref and the
            // device name to the payment endpoint.
            String html = "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                    "   <head>\n" +
                    "       \n" +
                    "    \n" +
                    "   </head>\n" +
                    "   <body>\n" +
                    "      <form id=\"nonseamless\" method=\"POST\" name=\"redirect\" action=\"" + CONSTATNTS.INR_PAYMENT + "\">\n" +
                    "        <input type=\"hidden\" id=\"token\" name=\"token\" value=\"" + getSharedPreferences("TokenPref", Context.MODE_PRIVATE).getString("token", null) + "\">\n" +
                    "        <input type=\"hidden\" id=\"device\" name=\"device\" value=\"Android\"/>\n" +
                    "    </form>\n" +
                    "\n" +
                    "      <script type=\"text/javascript\" src=\"http://ajax.googleapis.com/ajax/libs/jquery/1.10.2/jquery.min.js\"></script>\n" +
                    "    \n" +
                    "      <script language=\"javascript\" type=\"text/javascript\"> document.getElementById('nonseamless').submit();</script>\n" +
                    "   </body>\n" +
                    "</html>";
            knetPaymentWebView.loadData(html, "text/html", "UTF-8");

        } else if (paymentType.equalsIgnoreCase("HD")) {
            knetPaymentWebView.addJavascriptInterface(new MyJavaScriptInterface(this), "HtmlViewer");
            knetPaymentWebView.setWebViewClient(knetPaymentWebViewClient);
            String html = "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                    "   <head>\n" +
                    "       \n" +
                    "    \n" +
                    "   </head>\n" +
                    "   <body>\n" +
                    "      <form id=\"nonseamless\" method=\"POST\" name=\"redirect\" action=\"" + CONSTATNTS.HDFC_PAYMENT + "\">\n" +
                    "        <input type=\"hidden\" id=\"token\" name=\"token\" value=\"" + getSharedPreferences("TokenPref", Context.MODE_PRIVATE).getString("token", null) + "\">\n" +
                    "        <input type=\"hidden\" id=\"device\" name=\"device\" value=\"Android\"/>\n" +
                    "    </form>\n" +
                    "\n" +
                    "      <script type=\"text/javascript\" src=\"http://ajax.googleapis.com/ajax/libs/jquery/1.10.2/jquery.min.js\"></script>\n" +
                    "    \n" +
                    "      <script language=\"javascript\" type=\"text/javascript\"> document.getElementById('nonseamless').submit();</script>\n" +
                    "   </body>\n" +
                    "</html>";
            knetPaymentWebView.loadData(html, "text/html", "UTF-8");
        } else if ("PR".equalsIgnoreCase(PaymentType)) {
            knetPaymentWebView.addJavascriptInterface(new MyJavaScriptInterface(this), "HtmlViewer");
            knetPaymentWebView.setWebViewClient(knetPaymentWebViewClient);
            // "PR" loads the prUrl extra rather than encryptedTxt.
            knetPaymentWebView.loadUrl(prUrl);
        } else {

            knetPaymentWebView.addJavascriptInterface(new MyJavaScriptInterface(this), "HtmlViewer");
            knetPaymentWebView.setWebViewClient(knetPaymentWebViewClient);
            // Every other type posts encryptedTxt, with the device and language fields, to the
            // redirect endpoint through a form that submits itself.
            String html = "<html>"
                    + "<head>"
                    + "</head>"
                    + "<body>"
                    + "<form id=\"redirectionPostForm\" action=\"" + CONSTATNTS.RedirectURL + "\" method=\"POST\">"
                    + "<"+"input type=\"hidden\" name=\"text\" value=\"" + encryptedTxt + "\" />\n"
                    + "<input type=\"hidden\"  name=\"Device\" value=\"Mobile\" />\n"
                    + "<input type=\"hidden\" name=\"Langauge\" value=\"english\" /></form>" +
                    "<div id=\"divLoader\"><img src=\"https://media.giphy.com/media/3oEjI6SIIHBdRxXI40/giphy.gif\" /></div>"
                    + "<script language=\"javascript\" type=\"text/javascript\">"
                    + "document.getElementById('redirectionPostForm').submit();"
                    + "</script>"
                    + "</body>"
                    + "</html>";



            knetPaymentWebView.loadData(html, "text/html", "UTF-8");
        }

        Utils.e("TAG", "callWebView: "+knetPaymentWebView.getUrl());
    }



    /**
     * Back moves through the payment pages while the WebView has history. Only on the first page
     * does it reach onBackPressed and its cancel dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && knetPaymentWebView.canGoBack()) {
            knetPaymentWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Reads the gateway result from the final page. After closing some tags so the HTML parses as
     * XML, it keeps the value of the first input named "text" in url. A colon-separated value
     * whose first part is "0" is a success and adds the payment. Any other first part is a
     * decline.
     */
    private void parseKnetResp(String html){
        // Turning "></form>" into "/></form>" closes a void tag left open before it, so the XML
        // parser accepts the page. A page that still does not parse leaves url empty, and nothing
        // further happens.
        html = html.replace("></form>", "/></form>");
        html = html.replace("></div>", "/></div>");
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
            DocumentBuilder loader = factory.newDocumentBuilder();
            Document doc = loader.parse(new InputSource(new StringReader(html)));
            doc.getDocumentElement().normalize();
            NodeList nList = doc.getElementsByTagName("input");
            for (int temp = 0; temp < nList.getLength(); temp++) {
                Element node = (Element) nList.item(temp);
                if (node.getAttribute("name").equalsIgnoreCase("text")) {
                    url = node.getAttribute("value");
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(!url.equalsIgnoreCase("")) {

            String[] components;
            components = url.split(":");
            String str=components[0];
            // Successfully Knet Payment
            try {

                // The last part and the third from last are joined by "|". For example,
                // "0:a:b:c:d" gives "d|b". A value with fewer than three parts throws, and
                // paymentSuccessResp keeps its old value.
                paymentSuccessResp = components[components.length - 1] + "|" + components[components.length - 3];

            } catch (Exception e) {
                e.printStackTrace();
            }
            if ((str != null) && str.equalsIgnoreCase("0")) {
                //payment success
                addPaymentToBooking();

            }else {
                //decline
                Utils.e("declinecountparseKnet", "declinecount: " + declinecount);
                // A decline under two earlier declines closes the screen for another try. The
                // failure comment is logged only for a new booking outside a flight change.
                if(declinecount < 2 )
                {
                    declinecount++;
                    SingeltonClass.Instance().setDeclinecount(declinecount);
                    dismissDialog();
                    if (!fromManageBook){
                        if(!fromCheckIn){
                            if("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
                                //Do nothing
                            }else{
                                callAddCommentinBookingAPI(pnr,"Default","comment","","Payment Failed",getString(R.string.knettext));
                            }
                        }
                    }
                    Utils.ispaymentdeclined = true;

                    finish();
                }
                else
                {
                    if("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                        //Do nothing
                    }else{
                        callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", getString(R.string.knettext));
                    }
                    Utils.declinepopup(this);
                    declineTransactionFail();
                }
            }
        }
    }

    /**
     * Pulls TermUrl and PaReq from the card form in rawStr. Every "&" is removed first, so the XML
     * parser does not treat it as the start of an entity. A parse failure counts as a decline,
     * with the same under-two and final-decline split as the other paths.
     */
    private void parseRequest(String html){

        html = html.replace("&", "");
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
            DocumentBuilder loader = factory.newDocumentBuilder();
            Document doc = loader.parse(new InputSource(new StringReader(html)));
            doc.getDocumentElement().normalize();
            NodeList nList = doc.getElementsByTagName("input");
            for (int temp = 0; temp < nList.getLength(); temp++) {
                Element node = (Element) nList.item(temp);
                if (node.getAttribute("name").equalsIgnoreCase("TermUrl")) {
                    termUrl = node.getAttribute("value");
                } else if (node.getAttribute("name").equalsIgnoreCase("PaReq")) {
                    creditCardRequest = node.getAttribute("value");
                }
            }
        } catch (Exception e) {
            Utils.e("declinecountException", "declinecount: " + declinecount);
            if(declinecount < 2 )
            {
                declinecount++;
                SingeltonClass.Instance().setDeclinecount(declinecount);
                dismissDialog();
                if (!fromManageBook){
                    if(!fromCheckIn){
                        if("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
                            //Do nothing
                        }else{
                            callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", "Credit Card");
                        }
                    }
                }
                Utils.ispaymentdeclined = true;

                finish();
            }
            else
            {
                if("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
                   //do nothing
                }else{
                    callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", "Credit Card");
                }
                Utils.declinepopup(this);
                declineTransactionFail();
            }
            e.printStackTrace();
        }

        // The form's TermUrl is rewritten to paymentUrl, which onPageFinished watches for. When no
        // TermUrl was found, updatedRawStr stays null.
        if (!TextUtils.isEmpty(termUrl)) {
            updatedRawStr = rawStr.replace(termUrl, paymentUrl);
        }
    }





    /**
     * Reads the PaRes value from the card result page. When one is found, it sends the three-D
     * secure request. If several inputs are named PaRes, the last one wins.
     */
    private void parseResponse(String html){
        html = html.replace("></form>", "/></form>");
        html = html.replace("></div>", "/></div>");
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
            DocumentBuilder loader = factory.newDocumentBuilder();
            Document doc = loader.parse(new InputSource(new StringReader(html)));
            doc.getDocumentElement().normalize();
            NodeList nList = doc.getElementsByTagName("input");
            for (int temp = 0; temp < nList.getLength(); temp++) {
                Element node = (Element) nList.item(temp);
                if (node.getAttribute("name").equalsIgnoreCase("PaRes")) {
                    creditCardResponse = node.getAttribute("value");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if(!TextUtils.isEmpty(creditCardResponse)){
            callThreeSecure();
        }
    }

    /**
     * Posts the card fields, the amount, the PaReq and PaRes values and the transaction key. The
     * reply is handled under addPaymentq, which checks "success" and then the balance.
     */
    private void callThreeSecure(){
        JSONObject jsonObject=null;
        try {
            jsonObject=new JSONObject();
            JSONObject paymentFieldsObj = new JSONObject();

            paymentFieldsObj.put("ACCTNO",cardNo);
            // The expiry goes in as the last day of the card's month, in yyyy-MM-dd form.
            paymentFieldsObj.put("EXPDAT",getExpiryDate(expDate));
            paymentFieldsObj.put("CC::AccountHolderName",cardHolderName);
            paymentFieldsObj.put("CC::VerificationCode",cvv);

            jsonObject.put("amount", amount );
            jsonObject.put("installments", "1");
            jsonObject.put("paymentMethodCode", paymentType);
            jsonObject.put("paymentFields", paymentFieldsObj);
            jsonObject.put("paReq", creditCardRequest );
            jsonObject.put("paRes", creditCardResponse );
            jsonObject.put("paymentTransactionKey", PaymentTransactionKey);
            jsonObject.put("currencyCode", Utils.currency);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = CONSTATNTS.THREE_D_SECURE+"?UserAgent=Androiduser";

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url,jsonObject,"Post",LoadKNetWebView.this,listener,"paymentDetails","addPaymentq");

    }


    /**
     * Turns an expiry such as "07/26" into the last day of that month, "2026-07-31". The part
     * after the last "/" gets "20" in front as the year, the first part is the month, and the day
     * moves to the month's maximum. Text that does not parse gives "".
     */
    private String  getExpiryDate(String creditCardExpDate){
        String ch_expiry="";
        String[] sourceStrArray = creditCardExpDate.split("/");

        ch_expiry = "20"+sourceStrArray[sourceStrArray.length - 1]+"-"+sourceStrArray[0]+"-01";

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(dateFormat.parse(ch_expiry));
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

            ch_expiry = dateFormat.format(calendar.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
            ch_expiry = "";
        }
        return ch_expiry;
    }


    /**
     * Confirming returns result code 33 with the original intent and closes the screen. The dialog
     * cannot be dismissed by tapping outside it.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Are you sure, you want to cancel this transaction?").setCancelable(false).setPositiveButton(getString(R.string.okbutton), (dialog, id) -> {
            setResult(33, getIntent());
            finish();
        }).setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.dismiss());
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /*------------------------------------- API Call methods --------------------------------------*/


    private void callBalanceDueAPI(){
        // Reads only the balance due of the booking with a GET. The reply is handled under
        // "balance", which commits the booking when it is paid.
        String balanceDueUrl = CONSTATNTS.GET_PASSENGER_DETAILS+"?bookingDetailsType=BalanceDue";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(balanceDueUrl,null,"GET",LoadKNetWebView.this,listener,"payment","balance");
    }

    private void callBalanceDuePayuAPI(){
        // Reads the complete booking rather than the balance alone, because bookingData1 needs
        // journeys, passengers and payments for the LitmusWorld request.
        String balanceDueUrl = CONSTATNTS.GET_PASSENGER_DETAILS+"?bookingDetailsType=Complete";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(balanceDueUrl,null,"GET",LoadKNetWebView.this,listener,"payment","balanceduePayu");
    }

    /**
     * Commits the booking under the given reply tag. flag becomes notifyContacts, except for the
     * listed hosted payment types, which always send false. The decline argument appears only in
     * the log line.
     */
    private void commitBooking(String url,String prev,boolean flag,int decline){
        Utils.e("TAG", "Loadkent--->"+decline);
        String commitBookingUrl = CONSTATNTS.FINAL_COMMIT_BOOKING;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("receivedBy","Android");
            jsonObject.put("restrictionOverride", true);
            if("PayUPayment".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah K-net".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah Card".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah Mada".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah Sadad".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah Naps".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah Benefit".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah Oman".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah STC".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah Meeza".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah Uae".equalsIgnoreCase(PaymentType)||
                    "INR".equalsIgnoreCase(PaymentType) ||
                    "HD".equalsIgnoreCase(PaymentType) ||
                    "MyFatoorah American Express".equalsIgnoreCase(paymentType)  ) {
                jsonObject.put("notifyContacts",false);
            }else {
                jsonObject.put("notifyContacts", flag);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The application context is passed rather than the activity.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(commitBookingUrl,jsonObject,"Post",getApplicationContext(),listener,"WebView",prev);
    }



    // LitmusWorld
    private void callLitmusWorldApiCall() {
        String url = CONSTATNTS.LITMUS_WORLD;
        JSONObject object = null;
        try {
            // The login status is read from the "LoginPreferences" file, and a missing key counts
            // as not logged in. The same status is sent for both the origin and return tags.
            SharedPreferences preferences = getSharedPreferences("LoginPreferences", MODE_PRIVATE);
            boolean isloggedin = preferences.getBoolean("isloggedin", false);
            object = new JSONObject();
            // The first passenger, contact and journey are read without checks. A missing one
            // throws and ends the building at that point.
            object.put("app_id", Utils.crossAirlineResourcesResponse.appIdForLitmus);
            object.put("customer_id", bookingData1.data.booking.recordLocator);
            object.put("name", bookingData1.data.booking.passengers.get(0).value.name.first + " " + bookingData1.data.booking.passengers.get(0).value.name.last);
            object.put("user_phone", bookingData1.data.booking.contacts.get(0).value.phoneNumbers.get(0).number);
            object.put("user_email", bookingData1.data.booking.contacts.get(0).value.emailAddress);
            object.put("tag_flightorigin", bookingData1.data.booking.journeys.get(0).designator.origin);

            String flightType = "";
            if (bookingData1.data.booking.journeys.size() == 1) {
                flightType = "OneWay";
            } else if (bookingData1.data.booking.journeys.size() == 2) {
                // A two-journey booking counts as a round trip when the second journey reverses
                // the first. It also counts when it runs between "ist" and "saw" in either
                // direction, so those two codes are treated as one city. Any other two-journey
                // booking is "multiway", and three or more journeys leave the type as an empty
                // string.
                if (bookingData1.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingData1.data.booking.journeys.get(1).designator.destination) &&
                        bookingData1.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingData1.data.booking.journeys.get(1).designator.origin)
                        || bookingData1.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("ist") && bookingData1.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("saw")
                        || bookingData1.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("saw") && bookingData1.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("ist")) {
                    flightType = "Round Trip";
                } else {
                    flightType = "multiway";
                }
            }
            object.put("tag_flighttype", flightType);

            int countAdt = 0;
            int countCHD = 0;

            // Only "ADT" and "CHD" are counted. Any other passenger type code is ignored, so the
            // traveller count can be lower than the size of the passengers list.
            for (Booking.Passenger passenger1 : bookingData1.data.booking.passengers) {
                switch (passenger1.value.passengerTypeCode) {
                    case "ADT":
                        countAdt++;
                        break;
                    case "CHD":
                        countCHD++;
                        break;
                }
            }
            int countPassenger = countAdt + countCHD;
            object.put("tag_numberoftravellers", countPassenger);
            // The payment date, date of birth, gender and booked date are each wrapped in their
            // own try. A missing payments list or info block then drops only that field instead of
            // abandoning the whole payload.
            try {
                object.put("tag_transaction_date", bookingData1.data.booking.payments.get(0).createdDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            object.put("tag_city", bookingData1.data.booking.contacts.get(0).value.address.city);
            try {
                object.put("tag_dob", bookingData1.data.booking.passengers.get(0).value.info.dateOfBirth);
                object.put("tag_gender", bookingData1.data.booking.passengers.get(0).value.info.gender);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            object.put("tag_pnr", bookingData1.data.booking.recordLocator);
            object.put("tag_departdate", bookingData1.data.booking.journeys.get(0).designator.departure);
            object.put("tag_arrivaldate", bookingData1.data.booking.journeys.get(0).designator.arrival);
            // The booking total from bookingData1's breakdown is sent as a number.
            object.put("tag_totalamount", bookingData1.data.booking.breakdown.totalAmount);

            String beginStayDuration = "";
            String endStayDuration = "";
            if (bookingData1.data.booking.journeys.size() == 1) {
                if (bookingData1.data.booking.journeys.get(0).segments.size() == 1) {
                    // Only the first and second segments are used, each through its first leg. For
                    // a three-segment journey the duration ends at the second segment's arrival.
                    // The "Z" pattern expects UTC timestamps.
                    beginStayDuration = Utils.printTimeDifferences(bookingData1.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData1.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                } else {
                    beginStayDuration = Utils.printTimeDifferences(bookingData1.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData1.data.booking.journeys.get(0).segments.get(1).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                }
            } else {
                if (bookingData1.data.booking.journeys.get(0).segments.size() == 1) {
                    beginStayDuration = Utils.printTimeDifferences(bookingData1.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData1.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                } else {
                    beginStayDuration = Utils.printTimeDifferences(bookingData1.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData1.data.booking.journeys.get(0).segments.get(1).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                }
                // The second journey is timed the same way into endStayDuration, which stays empty
                // for a single journey.
                if (bookingData1.data.booking.journeys.get(1).segments.size() == 1) {
                    endStayDuration = Utils.printTimeDifferences(bookingData1.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData1.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                } else {
                    endStayDuration = Utils.printTimeDifferences(bookingData1.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc, bookingData1.data.booking.journeys.get(1).segments.get(1).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                }
            }
            // The value always holds one comma. A one-way booking sends a leading duration and an
            // empty second part, for example "3h 10m," in whatever format printTimeDifferences
            // returns.
            object.put("tag_tripduration", beginStayDuration + "," + endStayDuration);

            if (isloggedin) {
                object.put("tag_origin_loginstatus", "LoggedIn");
                object.put("tag_return_loginstatus", "LoggedIn");
            } else {
                object.put("tag_origin_loginstatus", "NonLoggedIn");
                object.put("tag_return_loginstatus", "NonLoggedIn");
            }
            object.put("tag_noofadult", countAdt);
            object.put("tag_flightdestination", bookingData1.data.booking.journeys.get(0).designator.destination);
            object.put("tag_origin_numberoftravellers", countPassenger);
            object.put("tag_return_numberoftravellers", countPassenger);

            String originFlightNum = "";
            String returnFlightNum = "";
            // Only the first two segments of a journey are named, as "carrier identifier" pairs
            // joined by ", ". With more than two journeys, both flight numbers stay empty.
            if (bookingData1.data.booking.journeys.size() == 1) {
                if (bookingData1.data.booking.journeys.get(0).segments.size() == 1) {
                    originFlightNum = bookingData1.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode + " " + bookingData1.data.booking.journeys.get(0).segments.get(0).identifier.identifier;
                } else {
                    originFlightNum = bookingData1.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode + " " + bookingData1.data.booking.journeys.get(0).segments.get(0).identifier.identifier + ", " + bookingData1.data.booking.journeys.get(0).segments.get(1).identifier.carrierCode + " " + bookingData1.data.booking.journeys.get(0).segments.get(1).identifier.identifier;
                }
            } else if (bookingData1.data.booking.journeys.size() == 2) {
                if (bookingData1.data.booking.journeys.get(0).segments.size() == 1) {
                    originFlightNum = bookingData1.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode + " " + bookingData1.data.booking.journeys.get(0).segments.get(0).identifier.identifier;
                } else {
                    originFlightNum = bookingData1.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode + " " + bookingData1.data.booking.journeys.get(0).segments.get(0).identifier.identifier + ", " + bookingData1.data.booking.journeys.get(0).segments.get(1).identifier.carrierCode + " " + bookingData1.data.booking.journeys.get(0).segments.get(1).identifier.identifier;
                }
                if (bookingData1.data.booking.journeys.get(1).segments.size() == 1) {
                    returnFlightNum = bookingData1.data.booking.journeys.get(1).segments.get(0).identifier.carrierCode + " " + bookingData1.data.booking.journeys.get(1).segments.get(0).identifier.identifier;
                } else {
                    returnFlightNum = bookingData1.data.booking.journeys.get(1).segments.get(0).identifier.carrierCode + " " + bookingData1.data.booking.journeys.get(1).segments.get(0).identifier.identifier + ", " + bookingData1.data.booking.journeys.get(1).segments.get(1).identifier.carrierCode + " " + bookingData1.data.booking.journeys.get(1).segments.get(1).identifier.identifier;
                }
            }
            object.put("tag_origin_flightnumber", originFlightNum);
            object.put("tag_return_flightnumber", returnFlightNum);


            // Both the "ssr" tags take journey 0's origin and destination, even on a return
            // booking.
            object.put("tag_ssr_origin", bookingData1.data.booking.journeys.get(0).designator.origin);
            object.put("tag_srr_return", bookingData1.data.booking.journeys.get(0).designator.destination);

            String orginSeatNumber = "";
            // Seat numbers are read from bookingData, while the other fields come from
            // bookingData1. Each passenger segment contributes only its first seat, and the seats
            // are joined with commas in segment order, then passenger order.
            if (bookingData.data.booking.journeys.size() == 1) {
                for (int i = 0; i < bookingData.data.booking.journeys.get(0).segments.size(); i++) {
                    if (bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment != null && bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.size() > 0) {
                        for (int j = 0; j < bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.size(); j++) {
                            if (bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.seats != null && bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.seats.size() > 0) {
                                if (orginSeatNumber == null || orginSeatNumber.isEmpty()) {
                                    orginSeatNumber = bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.seats.get(0).unitDesignator;
                                } else {
                                    orginSeatNumber = orginSeatNumber + "," + bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.seats.get(0).unitDesignator;
                                }
                            }
                        }
                    }
                }
            }

            String returnSeatNumber = "";
            // With two journeys, seats from the first journey are added to the origin list and
            // seats from the second go to the return list. With three or more journeys both lists
            // stay empty.
            if (bookingData.data.booking.journeys.size() == 2) {
                for (int i = 0; i < bookingData.data.booking.journeys.get(0).segments.size(); i++) {
                    if (bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment != null && bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.size() > 0) {
                        for (int j = 0; j < bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.size(); j++) {
                            if (bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.seats != null && bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.seats.size() > 0) {
                                if (orginSeatNumber == null || orginSeatNumber.isEmpty()) {
                                    orginSeatNumber = bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.seats.get(0).unitDesignator;
                                } else {
                                    orginSeatNumber = orginSeatNumber + "," + bookingData.data.booking.journeys.get(0).segments.get(i).passengerSegment.get(j).value.seats.get(0).unitDesignator;
                                }
                            }
                        }
                    }
                }
                for (int i = 0; i < bookingData.data.booking.journeys.get(1).segments.size(); i++) {
                    if (bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment != null && bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment.size() > 0) {
                        for (int j = 0; j < bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment.size(); j++) {
                            if (bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment.get(j).value.seats != null && bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment.get(j).value.seats.size() > 0) {
                                if (returnSeatNumber == null || returnSeatNumber.isEmpty()) {
                                    returnSeatNumber = bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment.get(j).value.seats.get(0).unitDesignator;
                                } else {
                                    returnSeatNumber = returnSeatNumber + "," + bookingData.data.booking.journeys.get(1).segments.get(i).passengerSegment.get(j).value.seats.get(0).unitDesignator;
                                }
                            }
                        }
                    }
                }
            }


            object.put("tag_seatnumber_origin", orginSeatNumber);
            object.put("tag_seatnumber_return", returnSeatNumber);

            try {
                object.put("tag_bookingdateandtime", bookingData1.data.booking.info.bookedDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The event name depends only on fromCheckIn, which tells a check-in payment from a
            // new booking.
            if (fromCheckIn) {
                object.put("tag_event_name", "App Web Check-In");
            } else {
                object.put("tag_event_name", "App Booking");
            }
            object.put("tag_Application", "Android");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This call runs even if building the body threw part way. The request then carries
        // whatever fields were put before the failure, or null if the JSONObject was never
        // created.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, object, "Post", LoadKNetWebView.this, listener, "payment", "LitmusWorld");
    }


    //Payment status
    private void callPaymentStatus() {
        // This is a GET with no body. The response comes back through listener, tagged
        // "paymentstatus".
        String url = CONSTATNTS.PAYMENT_STATUS;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", LoadKNetWebView.this, listener, "payment", "paymentstatus");

    }

    //Add Payment to Booking
    private void addPaymentToBooking() {
        // If a put throws, the partly filled object is still sent. The amount is sent as the
        // payAmount string, and a single installment is always requested.
        JSONObject object = null;
        try {
            object = new JSONObject();
            JSONObject paymentfield = new JSONObject();
            // The reference returned by the payment gateway goes under "REF" inside paymentFields.
            paymentfield.put("REF", paymentSuccessResp);
            object.put("amount", payAmount);
            object.put("installments", "1");
            // The method code is always "KE", whatever PaymentType holds.
            object.put("paymentMethodCode", "KE");
            object.put("paymentFields", paymentfield);
        } catch (Exception ex) {

            ex.printStackTrace();
        }
        String url = CONSTATNTS.ADD_PAYMENT_TO_BOOKING;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, object, "Post", LoadKNetWebView.this, listener, "paymentDetails", "addPayment");
    }

    //Call Passenger Detils API
    private void callAPIForBookingDetails() {
        // Requests the complete booking after the payment is confirmed. The reply decides whether
        // add-on orders, insurance or order cancellation come next.
        String passengerList = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
        // The dialog is shown before the request, so the response handler for "bookingDetails" is
        // expected to dismiss it.
        displayDialog(LoadKNetWebView.this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(passengerList, null, "GET", LoadKNetWebView.this, listener, "payment", "bookingDetails");

    }

    /**
     * Builds the insurance sell request from bookingData, covering the trip, price, currency and
     * travellers, and sends it under the insurance tag. JSONException from put reaches the caller.
     */
    private void callInsuranceSellAPI() throws JSONException {
        String url;
        // More than one journey selects the round-trip sell endpoint. The plan code and trip type
        // below use the same split, tested as size == 1, so a zero-journey booking is treated as
        // round trip there.
        if (bookingData.data.booking.journeys.size() > 1) {
            url = CONSTATNTS.INSURANCE + "InsuranceSellRT";
        } else {
            url = CONSTATNTS.INSURANCE + "InsuranceSell";
        }

        JSONObject body = new JSONObject();
        body.put("booking_totalprice", bookingData.data.booking.breakdown.totalAmount);
        body.put("plandetail_productcode", "020100");
        // "trip_Order" is put again further down with the same value, and the later put replaces
        // this one.
        body.put("trip_Order", "0");
        body.put("plandetail_code", "000000");

        if (bookingData.data.booking.journeys.size() == 1) {
            body.put("plandetail_plancode", "ONEWY");
        } else {
            body.put("plandetail_plancode", "ROUND");
        }

        if (bookingData.data.booking.journeys.size() == 1) {
            body.put("trip_Type", "OW");
        } else {
            body.put("trip_Type", "RT");
        }

        body.put("trip_orginlocationtype", "IATAAirport");
        body.put("trip_destinationlocationtype", "IATAAirport");
        body.put("trip_orginlocationvalue", bookingData.data.booking.journeys.get(0).designator.origin);
        body.put("trip_destinationlocationvalue", bookingData.data.booking.journeys.get(0).designator.destination);
        // The trip dates come from the first leg of the first segment only. For a connecting
        // journey, the destination date is therefore the first leg's arrival, not the final
        // arrival.
        body.put("trip_locationdate", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc);
        body.put("trip_destinationdate", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc);
        body.put("booking_currencycode", Utils.currency);
        body.put("booking_type", "Individual");
        // The underwriting country is looked up from the origin airport's city. The "" +
        // concatenation turns a null result into the text "null" rather than omitting the field.
        body.put("uw_country", "" + databaseHelper.getCountryCodeByCity(databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.origin)));
        body.put("iso_currencycode", Utils.currency);

        // The transaction id is sent only when one is set.
        if (SingeltonClass.Instance().getTransid() != null) {
            body.put("transaction_id", SingeltonClass.Instance().getTransid());
        }

        // The "" + turns a null bookingKey into the text "null".
        body.put("booking_number", "" + bookingData.data.booking.bookingKey);
        body.put("customElements_pnrnumber", bookingData.data.booking.recordLocator);

        // The second journey's fields, marked with the "1" suffix, are added only for round-trip
        // requests, which matches the endpoint chosen above.
        if (bookingData.data.booking.journeys.size() > 1) {
            body.put("trip_orginlocationvalue1", bookingData.data.booking.journeys.get(1).designator.origin);
            body.put("trip_destinationlocationvalue1", bookingData.data.booking.journeys.get(1).designator.destination);
            body.put("trip_locationdate1", bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc);
            body.put("trip_destinationdate1", bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc);
            body.put("trip_orginlocationtype1", "IATAAirport");
            body.put("trip_destinationlocationtype1", "IATAAirport");
        }

        JSONObject jsonObject;

        JSONArray travellers = new JSONArray();
        // This null check comes after bookingData has already been dereferenced above, so by this
        // point it is always true.
        if (bookingData != null) {
            for (Booking.Passenger passenger1 : bookingData.data.booking.passengers) {
                jsonObject = new JSONObject();
                // Passengers with type "OTS" are left out of the traveller list. Every other type,
                // infants included, is sent.
                if (!passenger1.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                    if (passenger1.value.name.title != null)
                        jsonObject.put("traveller_title", passenger1.value.name.title);
                    jsonObject.put("traveller_fname", passenger1.value.name.first);
                    jsonObject.put("traveller_lname", passenger1.value.name.last);
                    jsonObject.put("traveller_mname", "");
                    // The date of birth is cut to the part before "T". For example,
                    // "1990-05-01T00:00:00" becomes "1990-05-01".
                    jsonObject.put("travller_dob", passenger1.value.info.dateOfBirth.split("T")[0]);
                    if (bookingData.data.booking.contacts != null && bookingData.data.booking.contacts.size() > 0) {
                        // The contact's email and phone are attached only to a passenger whose
                        // first and last names match the first contact exactly, case included.
                        if (bookingData.data.booking.contacts.get(0).value.name.first.equals(passenger1.value.name.first) && bookingData.data.booking.contacts.get(0).value.name.last.equals(passenger1.value.name.last)) {
                            jsonObject.put("travller_contactdetails_email", bookingData.data.booking.contacts.get(0).value.emailAddress);
                            if (bookingData.data.booking.contacts.get(0).value.phoneNumbers != null && bookingData.data.booking.contacts.get(0).value.phoneNumbers.size() > 0 && bookingData.data.booking.contacts.get(0).value.phoneNumbers.get(0).number != null)
                                jsonObject.put("travller_contactdetails_mobilephone", bookingData.data.booking.contacts.get(0).value.phoneNumbers.get(0).number);
                        }
                    }
                    // Every traveller gets the same country, the one taken from the origin
                    // airport.
                    jsonObject.put("travller__isocountry", "" + databaseHelper.getCountryCodeByCity(databaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.origin)));
                    // This reads contacts.size() without the null check used above. The city fills
                    // both the city and street1 fields.
                    if (bookingData.data.booking.contacts.size() > 0) {
                        jsonObject.put("travller_address_city", bookingData.data.booking.contacts.get(0).value.address.city);
                        jsonObject.put("travller_address_street1", bookingData.data.booking.contacts.get(0).value.address.city);
                    }
                    travellers.put(jsonObject);
                }
            }
        }
        body.put("payment_paymenttype", "NM");
        body.put("traveller", travellers);
        body.put("trip_Order", "0");
        body.put("plan_benefitsdetail", "");
        body.put("plan_code", "");
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, body, "POST", LoadKNetWebView.this, listener, "TravelExtra", "insurance");
    }



    /**
     * Buys the policy for Utils.insurancePolicyID, using the premium held in Utils and the PNR as
     * agency reference. The reply is handled under purchaseInsurance, and an error queues the
     * booking.
     */
    private void callInsurancePurchase() {
        String url = CONSTATNTS.PURCHASE_INSURANCE;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agency_id", "");
            jsonObject.put("agency_code", "");
            jsonObject.put("policy_id", Utils.insurancePolicyID);
            jsonObject.put("agency_reference", pnr);
            jsonObject.put("premium_currency", Utils.insurancePremiumCurrency);
            jsonObject.put("local_premium", Utils.insurancePremiumAmount);

            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", this, listener, "TravelExtra", "purchaseInsurance");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts up to three comment lines to the booking under the given reply tag: the message, the
     * success text and a payment line. An empty message or success text adds no line, so a call
     * with all three empty posts an empty comments array.
     */
    private void callAddCommentinBookingAPI(final String pnrnum, final String type, final String apiName, final String message, final String successmessage, String paymentmsg) {
        Utils.d("TAG", "callAddCommentinBookingAPI() called with: pnrnum = [" + pnrnum + "], type = [" + type + "], apiName = [" + apiName + "], message = [" + message + "], successmessage = [" + successmessage + "], paymentmsg = [" + paymentmsg + "]");
        String url = CONSTATNTS.ADD_COMMENT_TO_BOOKING;
        String timestamp = "";
        // createdDate holds today's date only, in yyyy-MM-dd form.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date todaysdate = new Date();
            timestamp = dateFormat.format(todaysdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("recordLocator", pnrnum);
            JSONArray jsonArray = new JSONArray();

            if (!message.equalsIgnoreCase("")) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("createdDate", timestamp);
                jsonObject1.put("sendToBookingSource", "false");
                jsonObject1.put("text", message);
                jsonObject1.put("type", type);
                jsonArray.put(jsonObject1);
            }

            // The success text is added only when there is no card response, so card payments
            // never add it here.
            if (!successmessage.equalsIgnoreCase("") && TextUtils.isEmpty(creditCardResponse)) {

                JSONObject jsonObject2 = new JSONObject();

                jsonObject2.put("createdDate", timestamp);
                jsonObject2.put("sendToBookingSource", "false");
                jsonObject2.put("text", successmessage);
                jsonObject2.put("type", type);
                jsonArray.put(jsonObject2);

            }

            // paymentmsg may be null, so it is checked before equalsIgnoreCase; message,
            // successmessage and type are read without that check and must not be null.
            if (paymentmsg != null) {
                if (!paymentmsg.equalsIgnoreCase("")) {
                    // Both branches build the same entry; type only picks which one runs.
                    if (!type.equalsIgnoreCase("Alert")) {
                        JSONObject jsonObject3 = new JSONObject();
                        jsonObject3.put("createdDate", timestamp);
                        jsonObject3.put("sendToBookingSource", "false");
                        // With a card response only the IP address is written; otherwise the full
                        // payment text needs Utils.convertedamount to be non-zero, and if neither
                        // holds the comment goes out with no text.
                        if (!TextUtils.isEmpty(creditCardResponse)) {
                            jsonObject3.put("text", "IPAddress: " + ipaddress);
                        } else if (Utils.convertedamount != 0) {
                            // The line reads "Payment Name:<name>:PaymentAmount: <currency>
                            // <price>:IPAddress: <ip>". The price shown is Utils.totalAmount, even
                            // though the check is on Utils.convertedamount.
                            jsonObject3.put("text", "Payment Name:" + paymentmsg + ":" + "PaymentAmount: " + Utils.currency + " " +
                                    Utils.showPrice(String.valueOf(Utils.totalAmount)) + ":" + "IPAddress: " + ipaddress);
                        }
                        jsonObject3.put("type", type);
                        jsonArray.put(jsonObject3);
                    } else {
                        JSONObject jsonObject4 = new JSONObject();
                        jsonObject4.put("createdDate", timestamp);
                        jsonObject4.put("sendToBookingSource", "false");
                        if (!TextUtils.isEmpty(creditCardResponse)) {
                            jsonObject4.put("text", "IPAddress: " + ipaddress);
                        } else if (Utils.convertedamount != 0) {
                            jsonObject4.put("text", "Payment Name:" + paymentmsg + ":" + "PaymentAmount: " + Utils.currency + " " +
                                    Utils.showPrice(String.valueOf(Utils.totalAmount)) + ":" + "IPAddress: " + ipaddress);
                        }
                        jsonObject4.put("type", type);
                        jsonArray.put(jsonObject4);
                    }
                }
            }

            jsonObject.put("comments", jsonArray);
            Utils.e("TAG", "callAddCommLoadKent---> " + jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request goes out even when building the JSON failed, carrying whatever fields were
        // put before the exception.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", this, listener, "TravelExtra", apiName);
        // A success message after a flight change on either leg adds the extra confirmation
        // comment once; the flag is cleared right after so later success calls do not repeat it.
        if (( successmessage.contains("success") || successmessage.contains("Success")) && (
                "ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) && SingeltonClass.Instance().isFlightModified()) {
            callAddCommentinBookingAPI(pnrnum);
            SingeltonClass.Instance().setFlightModified(false);
        }

    }

    /**
     * Posts the fixed flight-change confirmation comment with a 12-hour timestamp. Its reply tag,
     * paxConfirmedcomment, has no success branch and is skipped by onError.
     */
    private void callAddCommentinBookingAPI(String pnr) {
        String timestamp = "";
        // hh with a gives a 12-hour clock for the text, for example "2024-03-05 @ 02:07:09 PM";
        // createdDate keeps the plain yyyy-MM-dd form.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd @ hh:mm:ss a", Locale.ENGLISH);
        try {
            Date todaysdate = new Date();
            timestamp = dateFormat.format(todaysdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String dateInput = "";
        try {
            Date date = new Date();
            dateInput = simpleDate.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = CONSTATNTS.ADD_COMMENT_TO_BOOKING;
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("recordLocator", pnr);
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("type", "Default");
            jsonObject1.put("text", "PAX Confirmed the flight change at " + timestamp);
            jsonObject1.put("createdDate", dateInput);
            jsonObject1.put("sendToBookingSource", "false");
            jsonArray.put(jsonObject1);

            jsonObject.put("comments", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", this, listener, "TravelExtra", "paxConfirmedcomment");
    }

    /**
     * Deletes one fee from the booking. The reply, tagged deleteFee, starts addFee with message as
     * the note.
     */
    private void deleteapi(String key) {
        JSONObject reqobj = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            // A flight-change flow deletes the fee key passed in; every other flow ignores key and
            // deletes the one held in SingeltonClass.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) ||
                    "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                reqobj.put("req", (key));
            } else {
                reqobj.put("req", (SingeltonClass.Instance().getFeeKey()));
            }
            jsonArray.put(reqobj);
            // The body is {"feeKeys":[{"req":key}]}, a single key wrapped in an object inside an
            // array.
            jsonObject.put("feeKeys", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = CONSTATNTS.DELETE_FEE;
        // The DELETE carries a body and goes through the JSON array helper.
        APIRequestResponse.Instance().getJsonArrayResponse(url, jsonObject, "DELETE", this, listener, "bookingconfrm", "deleteFee");
    }

    /**
     * Adds the insurance fee back as code MINS for the first passenger. The note records the
     * policy id and s. The addFee reply then reads the booking under finalBookingDetails.
     */
    private void addFee(String s) {
        String url = CONSTATNTS.ADD_FEE;
        JSONObject reqjsonObject = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // Uses the first passenger and the origin of the first journey, so bookingData must
            // hold at least one of each or get(0) throws.
            jsonObject.put("passengerKey", bookingData.data.booking.passengers.get(0).value.passengerKey);
            jsonObject.put("origin", bookingData.data.booking.journeys.get(0).designator.origin);
            // An insurance policy ID of 0 means none is set globally, so the local PolicyId is
            // used; the note then reads "policyID:<id>-<s>".
            if (Utils.insurancePolicyID == 0) {
                jsonObject.put("note", "policyID:" + PolicyId + "-" + s);
            } else {
                jsonObject.put("note", "policyID:" + Utils.insurancePolicyID + "-" + s);
            }
            jsonObject.put("feeCode", "MINS");
            jsonObject.put("collectedCurrencyCode", Utils.currency);
            jsonArray.put(jsonObject);
            reqjsonObject.put("request", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getJsonArrayResponse(url, reqjsonObject, "POST", this, listener, "Insurance", "addFee");
    }

    private void callBookingfeedetails() {
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
        displayDialog(this);
        // A GET with a null body; the "finalBookingDetails" tag tells this response apart from
        // callAPIForBookingAllDetails, which hits the same URL.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "payment", "finalBookingDetails");
    }

    /**
     * Sets the amount of one fee with a PUT. The updateFee reply reads the booking again, logs a
     * comment and commits.
     */
    private void callUpdateFeeAPI(String feeKey, float amount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("feeKey", feeKey);
            JSONObject jsonObject1 = new JSONObject();

            // A non-positive amount falls back to the insurance amount stored in SingeltonClass.
            if (amount > 0) {
                jsonObject1.put("amount", (double) amount);
            } else {
                jsonObject1.put("amount", SingeltonClass.Instance().getInsuranceAmount());
            }
            jsonObject1.put("collectedCurrencyCode", Utils.currency);
            jsonObject.put("req", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = CONSTATNTS.UPDATE_FEE;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "PUT", this, listener, "Insurance", "updateFee");
    }

    /**
     * Puts the booking on the queue named by queueCode. The reply, or an error from it, commits
     * the booking under PaymentDetailsCommit.
     */
    private void callInsuranceFail() {
        String url = CONSTATNTS.BOOKING_QUEUE;
        // mjObject is only null if the constructor throws; once it exists, a failure in put leaves
        // a partly filled body that is still sent.
        JSONObject mjObject = null;
        try {
            mjObject = new JSONObject();
            JSONObject mjObject1 = new JSONObject();
            mjObject1.put("queueCode", "INSERR");
            mjObject.put("bookingQueueRequest", mjObject1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, mjObject, "Post", getApplicationContext(), listener, "WebView", "insuranceFail");
    }

    // Polls the payment status up to five times, one second apart; after three declines the booking is failed
    private void paystatuscode() {
        // Every status check that is not paid arrives here, so each call either schedules one more
        // poll or settles the round as a decline.
        Utils.e("declinecount", "declinecount: " + declinecount + " paymentcount: " + paymentcount);
        if (declinecount < 3) {
            // paymentcount counts polls in this round; each call below 5 schedules one more status
            // check, so a round makes at most five checks before it counts as a decline.
            if (paymentcount < 5) {
                paymentcount += 1;
                // Each poll creates its own Timer, so callPaymentStatus runs on that timer's
                // background thread and not on the main thread.
                Timer timer = new Timer();
                TimerTask doAsynchronousTask = new TimerTask() {

                    @Override
                    public void run() {
                        callPaymentStatus();
                    }
                };
                // The single one-second delay spaces out the polls, since each status check
                // reaches paystatuscode again.
                timer.schedule(doAsynchronousTask, 1000);

            } else {
                // The raised decline count is also stored in SingeltonClass, so it survives this
                // activity closing with finish() below.
                declinecount += 1;
                SingeltonClass.Instance().setDeclinecount(declinecount);
                dismissDialog();
                // A timed-out round in the booking flow logs "Payment Failed" on the booking, but
                // one opened from manage booking or check-in adds no comment.
                if (!fromManageBook && !fromCheckIn) {
                    // A non-empty creditCardResponse marks a card payment; the payment message is
                    // then the fixed "CreditCard " text instead of paymentSuccessResp.
                    if (!TextUtils.isEmpty(creditCardResponse)) {
                        callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", "CreditCard ");
                    } else {
                        callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", paymentSuccessResp);
                    }
                }
                Utils.ispaymentdeclined = true;
                finish();
            }
        } else {
            // With three or more declines, the failure comment is logged in every flow, and the
            // transaction then ends with the decline popup.
            if (!TextUtils.isEmpty(creditCardResponse)) {
                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", "CreditCard ");
            } else {
                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", paymentSuccessResp);
            }
            Utils.declinepopup(this);

            declineTransactionFail();

        }
    }

    /**
     * Reports the failed transaction through customTransactionFail with a fixed message, the
     * amount extra and the payment type. bookingData must hold a payments list. Any exception is
     * printed and nothing is reported.
     */
    public void declineTransactionFail() {
        try {
            String transaction = "";
            // With recorded payments the transaction ID is the PNR plus the last payment's key,
            // for example "ABC123_<paymentKey>"; with none it is the PNR alone.
            if (bookingData.data.booking.payments.size() > 0) {
                transaction = pnr + "_" + bookingData.data.booking.payments.get(bookingData.data.booking.payments.size() - 1).paymentKey;
            } else {
                transaction = pnr;
            }

            String err = "Your payment have declined maximum number of attempts, please book again.";
            customTransactionFail("PaymentDetail", "Payment", err, transaction, amount, PaymentType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the request-cancelled dialog, used when a status poll or comment request times out.
     */
    private void dialog() {
        android.app.AlertDialog alnew = null;
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
        alert.setMessage(getString(R.string.requestCancelled));
        // The new task with the old one cleared removes this screen and the payment stack behind
        // it, so Back cannot return to the payment page.
        alert.setPositiveButton(getString(R.string.okbutton), (dialog, which) -> {
            Intent intent = new Intent(LoadKNetWebView.this, SliderMenuActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
        alnew = alert.create();
        // The dialog cannot be cancelled, so the only way out is OK, which leads to the main menu.
        alnew.setCancelable(false);
        alnew.show();

    }

    public void siteCoreViewEvent(String url) {

        // Posts the view event for this page. Its reply has no branch, and its errors are skipped
        // by onError.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(url), "Post", this, listener, "Knet WebView", "postsiteCore");

    }

    /**
     * Posts a CLEAR_CART event for the page with channel, client key, browser id, language,
     * currency and point-of-sale values. It is sent after a request timeout, and its errors are
     * skipped.
     */
    private void siteCoreClearCart(String url) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", url);
            jsonObject.put("type", "CLEAR_CART");

            Utils.i("ClearCartEvent", String.valueOf(jsonObject));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject, "Post", this, listener, "Knet WebView", "siteCoreClearCart");
    }

    /**
     * Updates the itinerary mobile number with a PUT. An unparsable reply commits the booking
     * through the no-argument commitBooking.
     */
    private void callMobilePopUp(String mobileNumber, String countryCode) {
        displayDialog(this);
        String url = CONSTATNTS.ITINERARY_MOBILE;
        JSONObject jsonObject = new JSONObject();
        try {
            // The number is sent as country code and number joined by a hyphen, for example
            // "965-12345678".
            jsonObject.put("number", countryCode + "-" + mobileNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "PUT", this, listener, "Knet WebView", "mobileNumPopUp");
    }

    /**
     * Commits the booking under the comitBooking tag, whose reply has no follow-up.
     */
    private void commitBooking() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("receivedBy", "Android");
            // The booking is committed with restriction override on and contact notification off.
            jsonObject.put("restrictionOverride", true);
            jsonObject.put("notifyContacts", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The progress dialog shows before the request; the response handler has to dismiss it.
        displayDialog(this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.COMMIT_BOOKING, jsonObject, "Post", this, listener, "Knet WebView", "comitBooking");
    }

    /**
     * Cancels the policy with the given id, using the premium values held in Utils. The reply and
     * any error are both ignored, so the fee chain goes on whatever the result.
     */
    private void insuranceCancel(String policyId) {
        try {
            String url = CONSTATNTS.CANCEL_INSURANCE;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("agency_id", "");
            jsonObject.put("agency_code", "");
            jsonObject.put("policy_id", policyId);
            jsonObject.put("agency_reference", "");
            jsonObject.put("premium_currency", Utils.insurancePremiumCurrency);
            jsonObject.put("local_premium", Utils.insurancePremiumAmount);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", this, listener, "TravelExtra", "cancelInsurance");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the complete booking under bookingAllDetails. That reply stores the booking, logs a
     * comment and commits under PaymentDetailsCommit. Errors from this read are skipped by
     * onError.
     */
    private void callAPIForBookingAllDetails() {
        try {
            String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
            displayDialog(LoadKNetWebView.this);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "payment", "bookingAllDetails");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
