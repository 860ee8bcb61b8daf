/*
 * Payment details screen that binds its views, sets fonts, opens the terms document in an external
 * viewer, and formats the card expiry field as the user types. When Utils.currency is set to
 * something other than KWD, it asks the currency converter to turn the "balanceDue" extra into KWD
 * and shows the result. All network replies go to one listener. That listener dismisses the
 * progress dialog, parses only the "CurrencyConverter" tag, and shows any error in a dialog.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.util.Calendar;

import org.json.JSONObject;

public class TestPayment extends BaseActivity {
    private TextView scanCreditCardTxtVw, headingTxtVw,
            nameTxtVw, bkngAmtTxtVw, bkngAmtKwd, creditCartTypeTxtVw, clickHerTxVw, termsCndtnTxtVw, totalTxtVw, totalCurrency, currencyInKwt, serviceCharges;
    private EditText expiryEdtTxt;
    private Button cnfmBtn;
    private String selectedPaymentMethod, pnr;
    private String amount;
    private boolean fromCheckIn;
    /**
     * Length of the expiry text before the latest edit; comparing it with the new length tells
     * typing from deleting.
     */
    private int previousLength;

    /**
     * KWD value returned by the converter; stays 0 until a conversion succeeds.
     */
    private float convertedAmount;
    private TextView totalTxt;
    private TextView primaryCnctName, townName;

    private TextView servicChrgTxtVw;
    private TextView paymentOptionTxtVw;

    private static int MY_SCAN_REQUEST_CODE = 99;
    private static final int REQUEST_CODE_SCAN_CARD = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);

        // Must run before anything else touches the view fields, since it fills them from the
        // inflated layout.
        init();

        termsCndtnTxtVw.setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.antennahouse.com/XSLsample/pdf/sample-link_1.pdf"))));
        APIClientListener handler = new APIClientListener() {
            @Override
            public void onSuccessResponse(String result, String req) {
                dismissDialog();
                if ("CurrencyConverter".equalsIgnoreCase(req)) {
                    try {
                        // Expects data.currencyCalculation.convertedAmount in the reply; if any
                        // key is missing, the exception is printed and the amount layout stays
                        // hidden.
                        JSONObject currencyJsonObject = new JSONObject(result).getJSONObject("data").getJSONObject("currencyCalculation");
                        convertedAmount = (float) currencyJsonObject.getDouble("convertedAmount");
                        findViewById(R.id.amount_layout).setVisibility(View.VISIBLE);
                        // The float is concatenated as is, with no rounding, e.g. a converted
                        // amount of 12.5 shows as "KWD 12.5".
                        currencyInKwt.setText("KWD " + convertedAmount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String result, String req) {
                dismissDialog();
                 // Every failure, including a failed conversion, is shown in a dialog, and the
                 // converted amount is then not displayed.
                 showErrorDialog(TestPayment.this, result);
            }
        };
        amount = getIntent().getStringExtra("balanceDue");
        // No request is made when the currency is empty or already KWD, so the amount layout keeps
        // whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(Utils.currency) && !"KWD".equalsIgnoreCase(Utils.currency)) {
            // A GET with both currency codes and the raw balance string as query parameters and no
            // body; the reply is routed by the "CurrencyConverter" tag.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.CURRENCY_CONVERTER + "?FromCurrencyCode=" + Utils.currency + "&ToCurrencyCode=KWD&Amount=" + amount, null, "GET", this, handler, "paymentDetails", "CurrencyConverter");
        }

        applyFonts();

        expiryEdtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captured before the change so afterTextChanged can compare lengths.
                previousLength = expiryEdtTxt.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = expiryEdtTxt.getText().toString().trim().length();
                boolean proceed = true;
                // Auto-formatting runs only while the text grows and stays under three characters;
                // deletions fall through to the else branch, so backspacing past the slash does
                // not re-add it.
                if (previousLength <= length && length < 3) {
                    int number = Integer.parseInt(expiryEdtTxt.getText().toString());
                    // A first digit from 2 to 9 can only be a single-digit month, so "5" becomes
                    // "05/" and the cursor moves after the slash.
                    if (length == 1 && number >= 2) {
                        String text = "0" + number + "/";
                        // setText re-enters this watcher; the new text is three characters long,
                        // so the re-entrant call takes the else branch and changes nothing.
                        expiryEdtTxt.setText(text);
                        expiryEdtTxt.setSelection(3);
                    } else if (length == 2 && number <= 12) {
                        String text = expiryEdtTxt.getText().toString() + "/";
                        expiryEdtTxt.setText(text);
                        expiryEdtTxt.setSelection(3);
                    } else if (length == 2 && number > 12) {
                        // A two-digit month above 12, e.g. "13", is cut back to "1" so the user
                        // can retype the second digit; the re-entrant call sees the length drop
                        // from 2 to 1 and takes the else branch.
                        expiryEdtTxt.setText("1");
                        expiryEdtTxt.setSelection(1);
                    }
                } else {
                    // At five characters ("MM/YY"), the two digits after the slash are compared
                    // with the current year modulo 100; e.g. in a year ending in 30, "07/29" is
                    // flagged while "07/30" passes.
                    if (length == 5) {
                        String yearText = expiryEdtTxt.getText().toString().substring(3);
                        int year = Calendar.getInstance().get(Calendar.YEAR) % 100;
                        if (Integer.parseInt(yearText) < year) {
                            proceed = false;
                        }
                    }
                }

                if (!proceed) {
                    expiryEdtTxt.setError("Invalid Expiry date");
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void init() {
        scanCreditCardTxtVw = findViewById(R.id.scan_credt_card);
        expiryEdtTxt = findViewById(R.id.et_expiry);
        cnfmBtn = findViewById(R.id.confirm_btn);
        primaryCnctName = findViewById(R.id.name);
        totalCurrency = findViewById(R.id.total_currency);
        currencyInKwt = findViewById(R.id.currecnykwd);
        serviceCharges = findViewById(R.id.service_charges);
        servicChrgTxtVw = findViewById(R.id.service_charge_txtvw);
        totalTxt = findViewById(R.id.txt_total);
        totalTxtVw = findViewById(R.id.total);
        paymentOptionTxtVw = findViewById(R.id.payment_option);

        headingTxtVw = findViewById(R.id.heading_txtvw);
        nameTxtVw = findViewById(R.id.name_txtvw);
        bkngAmtTxtVw = findViewById(R.id.bookng_amnt);
        bkngAmtKwd = findViewById(R.id.amnt_kwd);
        creditCartTypeTxtVw = findViewById(R.id.credit_card_type_txtvw);
        clickHerTxVw = findViewById(R.id.click_here);
        termsCndtnTxtVw = findViewById(R.id.terms_link);
    }

    private void applyFonts() {
        // Called first so the shared typeface fields read below are set.
        AppController.getInstance().loadFonts();
        paymentOptionTxtVw.setTypeface(AppController.mediumFont);
        headingTxtVw.setTypeface(AppController.regularFont);
        nameTxtVw.setTypeface(AppController.regularFont);
        bkngAmtKwd.setTypeface(AppController.regularFont);
        bkngAmtTxtVw.setTypeface(AppController.regularFont);
        servicChrgTxtVw.setTypeface(AppController.regularFont);
        primaryCnctName.setTypeface(AppController.mediumFont);
        totalCurrency.setTypeface(AppController.mediumFont);
        currencyInKwt.setTypeface(AppController.mediumFont);
        serviceCharges.setTypeface(AppController.mediumFont);
        totalTxtVw.setTypeface(AppController.regularFont);
        totalTxt.setTypeface(AppController.mediumFont);
        clickHerTxVw.setTypeface(AppController.regularFont);
        termsCndtnTxtVw.setTypeface(AppController.regularFont);
        cnfmBtn.setTypeface(AppController.mediumFont);
        creditCartTypeTxtVw.setTypeface(AppController.regularFont);
    }
}
