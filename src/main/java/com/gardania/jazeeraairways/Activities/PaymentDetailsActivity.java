/*
 * Finishes a booking's payment for the method read from SingeltonClass, which also holds the
 * voucher list and a decline count that outlive this screen. onCreate reads the intent extras,
 * initViews fills the common header, and showMethod shows and wires only the card, gateway or
 * voucher part. Confirm goes through onConfirm, which first pays applied vouchers one request at a
 * time. It then follows nextStep to ask for 3-D Secure, open a gateway or commit the booking.
 * Every server answer reaches the one listener from setUpListener, which dispatches on the
 * request's tag.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.BookingFlowsavedCardsAdapter;
import com.gardania.jazeeraairways.Adapters.VoucherAdapter;
import com.gardania.jazeeraairways.Models.AddCardBO;
import com.gardania.jazeeraairways.Models.AvailablePayment;
import com.gardania.jazeeraairways.Models.EditProfileBO;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.VouModel;
import com.gardania.jazeeraairways.Models.VoucherModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The details of the payment method picked on PaymentActivity, and the payment itself. A card
 * (paytypecc) is entered here or taken from the user's saved cards and sent for 3-D Secure, whose
 * page LoadKNetWebView shows; K-Net and the other gateways go to their page in LoadKNetWebView;
 * vouchers are looked up and added here and their total goes back to PaymentActivity (result 3).
 * Vouchers already applied are paid before the rest; a payment that leaves nothing due is
 * committed and ends on the confirmation screen. Manage-booking and check-in flows pass the
 * payment result (result 2) back up the stack.
 */
public class PaymentDetailsActivity extends BaseActivity {

    private static final String TAG = "PaymentDetailsActivity";

    /**
     * Visible while Utils.ispaymentdeclined is set: paymentDeclined shows it, and startPayment and
     * the new-card button hide it.
     */
    public EditText cardNumberEdtTxt;
    public EditText cardHolderNameEdtTxt;
    public EditText expiryEdtTxt;
    public LinearLayout credtCardScanLayout;
    public LinearLayout saveCardCheckboxLayout;
    public TextView payment_status;
    /**
     * Once true, selectedSavedCard returns null whatever row the adapter marks, so the typed card
     * fields are validated and charged. It is set by the new-card button and when the user has no
     * saved cards.
     */
    public boolean isNewCardClicked;

    private EditText cvvEdtTxt;
    private EditText voucherCodeEdtTxt;
    private TextView creditCardTypeTxtVw;
    private TextView voucherErrorTxtVw;
    private TextView voucherValueTxtVw;
    private TextView totalTxtVw;
    private TextView currencyInKwt;
    private RelativeLayout amountLayout;
    private CheckBox saveCardCheckBox;
    private RecyclerView savedCardsRecyclerView;
    private LinearLayout savedCardsLayout;
    private BookingFlowsavedCardsAdapter savedCardsAdapter;
    private List<EditProfileBO.StoredPayments> storedPayments = new ArrayList<>();
    private VoucherAdapter voucherAdapter;
    /**
     * Replaced in onCreate by the list kept in SingeltonClass when there is one, so vouchers added
     * or redeemed earlier in the flow show again. Each change is stored back with
     * setMultiVoucherList.
     */
    private ArrayList<VouModel> voucherList = new ArrayList<>();

    private APIClientListener listener;
    private AvailablePayment selectedPaymentMethod;
    private MealsModel bookingData;
    /**
     * balanceDue is the amount text received from the caller. It is sent unchanged in every
     * payment request and parsed only for voucher sums, where parseAmount turns a missing or
     * non-numeric value into 0.
     */
    private String pnr, balanceDue, previousScreen, refCode, tripType;
    private boolean fromCheckIn, fromManageBook, payTypeCc, voucherAppiled;
    /**
     * Sum of vouchers the caller has already taken off balanceDue; fullAmount adds it back only on
     * the voucher screen.
     */
    private float voucherTotal;
    /**
     * Length of the expiry text just before each edit, which lets the expiry watcher tell typing
     * from deleting.
     */
    private int previousLength;
    /** What follows once the applied vouchers are paid: "card", "gateway" or "complete". */
    private String nextStep;
    /**
     * Code of the voucher in flight: the one being looked up, which addVoucher uses, or the one
     * being paid, which is marked redeemed when its voucherPayment answer succeeds.
     */
    private String pendingVoucherCode;
    /**
     * Set by showMethod, then written into the commit note and passed to the confirmation screen
     * as PaymentType.
     */
    private String paymentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);

        Intent intent = getIntent();
        pnr = intent.getStringExtra("pnr");
        balanceDue = intent.getStringExtra("balanceDue");
        previousScreen = intent.getStringExtra("previousScreen");
        refCode = intent.getStringExtra("refCode");
        tripType = intent.getStringExtra("fragmentType");
        fromCheckIn = intent.getBooleanExtra("fromCheckIn", false);
        fromManageBook = intent.getBooleanExtra("fromManageBook", false);
        payTypeCc = intent.getBooleanExtra("paytypecc", false);
        voucherAppiled = intent.getBooleanExtra("voucherAppiled", false);
        voucherTotal = intent.getFloatExtra("voucherTotal", 0);
        // The method comes from SingeltonClass, not the intent. A null one falls to the K-Net
        // branch in showMethod and to KE in openGateway.
        selectedPaymentMethod = SingeltonClass.Instance().getSelectedPaymentMethod();
        Utils.e(TAG, "method " + selectedPaymentMethod + " pnr " + pnr + " balanceDue " + balanceDue + " voucher " + voucherAppiled + " " + refCode);
        // If the stored booking state is missing or not valid JSON, bookingData stays null and
        // initViews hides the contact name instead of failing.
        try {
            bookingData = new Gson().fromJson(SingeltonClass.Instance().getBookingstateDetailsRes(), MealsModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (SingeltonClass.Instance().getMultiVoucherList() != null) {
            voucherList = SingeltonClass.Instance().getMultiVoucherList();
        }

        // The order matters. initViews must find the views that showMethod uses, such as
        // savedCardsLayout and totalTxtVw. setUpListener must build listener before showMethod
        // starts the saved-card and currency requests with it.
        initViews();
        setUpListener();
        showMethod();

        findViewById(R.id.back_click).setOnClickListener(v -> finish());
        findViewById(R.id.terms_link).setOnClickListener(v -> openTerms());
        findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            onConfirm();
            ctaClick("Confirm", "Payment Details", "Payment");
        });
        screenViewEvent("Payment Details", "Payment");
    }

    private void initViews() {
        cardNumberEdtTxt = findViewById(R.id.crad_number);
        cardHolderNameEdtTxt = findViewById(R.id.car_holder_edtxTxt);
        expiryEdtTxt = findViewById(R.id.et_expiry);
        cvvEdtTxt = findViewById(R.id.et_cvv1);
        credtCardScanLayout = findViewById(R.id.scan_layout);
        saveCardCheckboxLayout = findViewById(R.id.save_card_checkbox_layout);
        saveCardCheckBox = findViewById(R.id.checkbox);
        payment_status = findViewById(R.id.payment_status);
        creditCardTypeTxtVw = findViewById(R.id.credit_card_type);
        savedCardsRecyclerView = findViewById(R.id.retrieve_cards);
        savedCardsLayout = findViewById(R.id.saved_cards_layout);
        voucherCodeEdtTxt = findViewById(R.id.payment_voucher_code_et);
        voucherErrorTxtVw = findViewById(R.id.payment_vou_error_tv);
        voucherValueTxtVw = findViewById(R.id.voucher_value);
        totalTxtVw = findViewById(R.id.total);
        currencyInKwt = findViewById(R.id.currecnykwd);
        amountLayout = findViewById(R.id.amount_layout);

        AppController.getInstance().loadFonts();
        ((TextView) findViewById(R.id.heading_txtvw)).setTypeface(AppController.regularFont);
        ((TextView) findViewById(R.id.payment_option)).setTypeface(AppController.mediumFont);
        ((TextView) findViewById(R.id.name)).setTypeface(AppController.mediumFont);
        totalTxtVw.setTypeface(AppController.mediumFont);
        ((Button) findViewById(R.id.confirm_btn)).setTypeface(AppController.mediumFont);

        ((TextView) findViewById(R.id.heading_txtvw)).setText(getString(R.string.paymentheading));
        ((TextView) findViewById(R.id.bookng_amnt)).setText(Utils.currency + " " + Utils.showPrice(balanceDue));
        totalTxtVw.setText(Utils.currency + " " + Utils.showPrice(balanceDue));
        ((TextView) findViewById(R.id.total_currency)).setText(Utils.currency);
        // A decline recorded earlier, on this screen or on the payment page, shows as soon as the
        // screen opens.
        payment_status.setVisibility(Utils.ispaymentdeclined ? View.VISIBLE : View.GONE);
        payment_status.setText(getString(R.string.payment_errore));
        // The name comes from the booking's first contact. Any missing step along that path
        // throws, and both the name and its label are then hidden.
        try {
            ((TextView) findViewById(R.id.name)).setText(bookingData.data.booking.contacts.get(0).value.name.first + " "
                    + bookingData.data.booking.contacts.get(0).value.name.last);
        } catch (Exception e) {
            findViewById(R.id.name).setVisibility(View.GONE);
            findViewById(R.id.name_txtvw).setVisibility(View.GONE);
        }
        // No card scanner is part of the app: the card is typed in.
        findViewById(R.id.scan_credt_card).setVisibility(View.GONE);
        findViewById(R.id.service_charge_txtvw).setVisibility(View.GONE);
        findViewById(R.id.service_charges).setVisibility(View.GONE);
        // Utils.languagelocale wins over the device locale. In Arabic the back arrow is turned to
        // point the other way for the right-to-left layout.
        if ("ar".equals(Utils.languagelocale != null ? Utils.languagelocale : Utils.devicelocale)) {
            findViewById(R.id.back_click).setRotation(180);
        }
    }

    /** Shows the part of the screen that belongs to the chosen method. */
    private void showMethod() {
        TextView paymentOption = findViewById(R.id.payment_option);
        ImageView paymentImage = findViewById(R.id.payment_image);
        // Every method part starts hidden, so exactly one is made visible below.
        findViewById(R.id.credit_layout).setVisibility(View.GONE);
        findViewById(R.id.kNetLayout).setVisibility(View.GONE);
        findViewById(R.id.voucher_layout).setVisibility(View.GONE);
        savedCardsLayout.setVisibility(View.GONE);
        // Vouchers are tested first, so VO wins even if the caller also passed paytypecc.
        if (selectedPaymentMethod == AvailablePayment.VO) {
            paymentName = "Voucher";
            paymentOption.setText(getString(R.string.vouchertext));
            paymentImage.setImageResource(R.mipmap.icon_voucher_30_x);
            setUpVouchers();
        } else if (payTypeCc || selectedPaymentMethod == AvailablePayment.CC || selectedPaymentMethod == AvailablePayment.CT) {
            payTypeCc = true;
            paymentName = "Credit Card";
            paymentOption.setText(getString(R.string.credittext));
            paymentImage.setImageResource(R.mipmap.icon_paypal_30_x);
            setUpCard();
        } else {
            findViewById(R.id.kNetLayout).setVisibility(View.VISIBLE);
            if (selectedPaymentMethod == AvailablePayment.FW) {
                paymentName = "FAWRY";
                paymentOption.setText(getString(R.string.fawry));
                paymentImage.setImageResource(R.mipmap.ic_fawry);
            } else if (selectedPaymentMethod == AvailablePayment.BN) {
                paymentName = "BENEFIT";
                paymentOption.setText(getString(R.string.benefit));
                paymentImage.setImageResource(R.mipmap.ic_benefit);
            } else if (selectedPaymentMethod == AvailablePayment.PU) {
                paymentName = "PayU";
                paymentOption.setText(getString(R.string.payutext));
                paymentImage.setImageResource(R.mipmap.payu_logo);
            } else {
                // Any other method, including KE, KT and a null one, is labelled K-Net here;
                // openGateway still picks its payment type from the enum itself.
                paymentName = "K-Net";
                paymentOption.setText(getString(R.string.knettext));
                paymentImage.setImageResource(R.mipmap.knet_active);
            }
        }
        // With a currency other than KWD, the KWD equivalent of balanceDue is fetched and shown in
        // amountLayout. An empty currency or KWD hides that row.
        if (!TextUtils.isEmpty(Utils.currency) && !"KWD".equalsIgnoreCase(Utils.currency)) {
            callCurrencyConverter();
        } else {
            amountLayout.setVisibility(View.GONE);
        }
    }

    private void setUpCard() {
        findViewById(R.id.credit_layout).setVisibility(View.VISIBLE);
        credtCardScanLayout.setVisibility(View.VISIBLE);
        boolean loggedIn = getSharedPreferences("LoginPreferences", MODE_PRIVATE).getBoolean("isloggedin", false);
        // Only a logged-in user has a profile to keep cards in.
        saveCardCheckboxLayout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (loggedIn) {
            // The answer, tagged RetrieveCard, fills the saved-card list in showSavedCards; an
            // error only hides that list.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.RETRIEVE_CARD, null, "Get", this, listener,
                    "paymentDetails", "RetrieveCard");
        }
        // Picking a new card clears a shown decline and the adapter's selection (mSelectedItem
        // -1), so no saved row looks chosen while the typed fields are used.
        findViewById(R.id.new_card).setOnClickListener(v -> {
            isNewCardClicked = true;
            Utils.ispaymentdeclined = false;
            payment_status.setVisibility(View.GONE);
            credtCardScanLayout.setVisibility(View.VISIBLE);
            saveCardCheckboxLayout.setVisibility(View.VISIBLE);
            if (savedCardsAdapter != null) {
                savedCardsAdapter.mSelectedItem = -1;
                savedCardsAdapter.notifyDataSetChanged();
            }
        });
        cardNumberEdtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The brand label follows the first digit: 4 shows Visa and any other digit
                // Mastercard. Mastercard appears only once at least two characters are typed, and
                // an empty field shows nothing.
                String code = cardCode(s.toString());
                creditCardTypeTxtVw.setText(code.startsWith("V") ? getString(R.string.visa1)
                        : code.startsWith("M") && s.length() > 1 ? getString(R.string.mastercard) : "");
            }
        });
        // The expiry is typed as MM/YY: the slash is added after the month, as on the test screen.
        expiryEdtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Recorded before every change, including the changes this watcher makes itself
                // with setText.
                previousLength = expiryEdtTxt.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = expiryEdtTxt.getText().toString().trim();
                int length = text.length();
                // Acts only while typing forward with one or two digits and no slash. "3" becomes
                // "03/", "11" becomes "11/", and "13" or "00" is cut back to "1". A single "0" or
                // "1" waits for the second digit.
                if (previousLength <= length && length > 0 && length < 3 && text.matches("\\d+")) {
                    int number = Integer.parseInt(text);
                    if (length == 1 && number >= 2) {
                        // setText runs this watcher again, but the new text holds a slash, so the
                        // digits-only test stops any further change.
                        expiryEdtTxt.setText("0" + number + "/");
                        expiryEdtTxt.setSelection(3);
                    } else if (length == 2 && number >= 1 && number <= 12) {
                        expiryEdtTxt.setText(text + "/");
                        expiryEdtTxt.setSelection(3);
                    } else if (length == 2) {
                        // The re-entry for "1" does nothing, because previousLength is then 2 and
                        // the new length 1.
                        expiryEdtTxt.setText("1");
                        expiryEdtTxt.setSelection(1);
                    }
                } else if (length == 5 && !validExpiry(text)) {
                    expiryEdtTxt.setError("Invalid Expiry date");
                }
            }
        });
    }

    private void setUpVouchers() {
        findViewById(R.id.voucher_layout).setVisibility(View.VISIBLE);
        voucherErrorTxtVw.setVisibility(View.GONE);
        // The adapter gets the shared list itself, so notifyDataSetChanged after each add or
        // removal is enough to redraw it.
        voucherAdapter = new VoucherAdapter(this, voucherList);
        RecyclerView voucherRecyclerView = findViewById(R.id.payment_vou_rv);
        voucherRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        voucherRecyclerView.setItemAnimator(new DefaultItemAnimator());
        voucherRecyclerView.setAdapter(voucherAdapter);
        findViewById(R.id.apply_btn).setOnClickListener(v -> checkVoucher());
        // The add-voucher row clears the code field and shows it again; updateVoucherTotal hides
        // it once nothing is left to pay.
        findViewById(R.id.payment_detail_add_vou_ll).setOnClickListener(v -> {
            voucherCodeEdtTxt.setText("");
            findViewById(R.id.payment_voucher_code_et_ll).setVisibility(View.VISIBLE);
            voucherCodeEdtTxt.requestFocus();
        });
        // Totals are drawn at once, so vouchers carried over from earlier show their sum and the
        // remaining amount.
        updateVoucherTotal();
    }

    private void setUpListener() {
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String apiTag) {
                // Every answer first dismisses the progress dialog, whatever its tag.
                dismissDialog();
                if ("CurrencyConverter".equalsIgnoreCase(apiTag)) {
                    try {
                        // An answer without data.currencyCalculation throws before the row is
                        // shown, so the KWD row stays hidden.
                        JSONObject calculation = new JSONObject(response).getJSONObject("data").getJSONObject("currencyCalculation");
                        amountLayout.setVisibility(View.VISIBLE);
                        currencyInKwt.setText("KWD " + Utils.showPrice(calculation.getString("convertedAmount")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("RetrieveCard".equalsIgnoreCase(apiTag)) {
                    showSavedCards(response);
                } else if ("voucher".equalsIgnoreCase(apiTag)) {
                    addVoucher(response);
                } else if ("voucherPayment".equalsIgnoreCase(apiTag)) {
                    // Marking the voucher just paid as redeemed makes payVouchers skip it and send
                    // the next one. It also stops vouDelVoucherItem from removing it.
                    for (VouModel vouModel : voucherList) {
                        if (vouModel.getVoucode().equalsIgnoreCase(pendingVoucherCode)) {
                            vouModel.setVouReedem(true);
                        }
                    }
                    payVouchers();
                } else if ("threeDSecure".equalsIgnoreCase(apiTag)) {
                    onThreeDSecure(response);
                } else if ("AddCard".equalsIgnoreCase(apiTag)) {
                    // A stored card's answer is only logged; the payment goes on whatever it says.
                    AddCardBO addCardBO = new Gson().fromJson(response, AddCardBO.class);
                    if (addCardBO != null && addCardBO.data != null && addCardBO.data.userPersonStoredPaymentAdd != null) {
                        Utils.e(TAG, "card kept: " + addCardBO.data.userPersonStoredPaymentAdd.accountNumber);
                    }
                } else if ("PaymentDetailsCommit".equalsIgnoreCase(apiTag)) {
                    // The commit answer opens the confirmation screen, which replaces this task.
                    openConfirmation();
                }
            }

            @Override
            public void onError(String error, String apiTag) {
                dismissDialog();
                Utils.e(TAG, apiTag + " error: " + error);
                // The KWD conversion and card saving never hold up the payment, so their failures
                // show nothing to the user.
                if ("CurrencyConverter".equalsIgnoreCase(apiTag) || "AddCard".equalsIgnoreCase(apiTag)) {
                    return;
                }
                if ("RetrieveCard".equalsIgnoreCase(apiTag)) {
                    savedCardsLayout.setVisibility(View.GONE);
                } else if ("voucher".equalsIgnoreCase(apiTag)) {
                    voucherErrorTxtVw.setVisibility(View.VISIBLE);
                    voucherErrorTxtVw.setText(error);
                } else if ("threeDSecure".equalsIgnoreCase(apiTag)) {
                    paymentDeclined();
                    // A failed 3-D Secure request counts as a decline. The server's validation
                    // code is swapped for the app's own payment error text, and any other message
                    // is shown as sent.
                    showErrorDialog(PaymentDetailsActivity.this, "nsk:Payment:ValidationError".equalsIgnoreCase(error) ? getString(R.string.payment_errore) : error);
                } else {
                    // Anything else, such as a failed voucher payment or booking commit, shows the
                    // message in a dialog. The next step is not run, because only a success answer
                    // continues the chain.
                    showErrorDialog(PaymentDetailsActivity.this, error);
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // LoadKNetWebView closes itself and comes back here after a declined payment.
        payment_status.setVisibility(Utils.ispaymentdeclined ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The payment ended further on in a manage-booking or check-in flow: PaymentActivity
        // passes the result on to the screen that asked for the payment.
        if (resultCode == 2) {
            Intent returnIntent = new Intent();
            // The nested result is copied as an int extra, -1 when the answer carries none.
            returnIntent.putExtra("result", data != null ? data.getIntExtra("result", -1) : -1);
            setResult(2, returnIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    private void onConfirm() {
        // A voucher-only confirm never validates a card: confirmVouchers either pays everything
        // here or returns to PaymentActivity.
        if (selectedPaymentMethod == AvailablePayment.VO) {
            confirmVouchers();
            return;
        }
        // Only card payments are validated; a gateway payment goes straight on.
        if (payTypeCc && !validateCard()) {
            return;
        }
        // nextStep is set before payVouchers because that call may continue by it at once or only
        // later, from the voucherPayment answer.
        nextStep = payTypeCc ? "card" : "gateway";
        displayDialog(this);
        payVouchers();
    }

    // ---------------------------------------------------------------- cards

    private void showSavedCards(String response) {
        try {
            // Any failure to read data.userPerson.storedPayments is treated as having no saved
            // cards.
            EditProfileBO editProfileBO = new Gson().fromJson(response, EditProfileBO.class);
            storedPayments = editProfileBO.data.userPerson.storedPayments;
        } catch (Exception e) {
            storedPayments = null;
        }
        // With no saved cards the typed card is the only choice, so isNewCardClicked is set and
        // the list is hidden.
        if (storedPayments == null || storedPayments.isEmpty()) {
            savedCardsLayout.setVisibility(View.GONE);
            isNewCardClicked = true;
            return;
        }
        savedCardsLayout.setVisibility(View.VISIBLE);
        savedCardsAdapter = new BookingFlowsavedCardsAdapter(this, storedPayments);
        savedCardsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        savedCardsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        savedCardsRecyclerView.setAdapter(savedCardsAdapter);
    }

    private EditProfileBO.StoredPayments selectedSavedCard() {
        // Returns null, meaning the typed card, unless a saved card is chosen and its index lies
        // within the list. The bounds check keeps a stale selection from throwing after the list
        // was replaced.
        if (isNewCardClicked || savedCardsAdapter == null || savedCardsAdapter.mSelectedItem < 0
                || storedPayments == null || savedCardsAdapter.mSelectedItem >= storedPayments.size()) {
            return null;
        }
        return storedPayments.get(savedCardsAdapter.mSelectedItem);
    }

    /** The CVV typed in the row of the chosen saved card. */
    private String savedCardCvv() {
        // The CVV lives in the row's own EditText, not in the model. A row not currently laid out
        // has no holder, which yields an empty CVV that validateCard rejects with its toast.
        RecyclerView.ViewHolder holder = savedCardsRecyclerView.findViewHolderForAdapterPosition(savedCardsAdapter.mSelectedItem);
        if (holder == null) {
            return "";
        }
        EditText cvv = holder.itemView.findViewById(R.id.et_cvv);
        return cvv.getText().toString().trim();
    }

    private boolean validateCard() {
        EditProfileBO.StoredPayments savedCard = selectedSavedCard();
        if (savedCard != null) {
            // A saved card needs only a 3- or 4-digit CVV, because its number, holder and expiry
            // come from the stored record.
            if (!savedCardCvv().matches("\\d{3,4}")) {
                Toast.makeText(this, "Please enter the CVV", Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        }
        // Spaces are removed before the length test, so a number typed in groups of four counts as
        // its 16 digits. Each field is checked even after a failure, so all errors show at once.
        String number = cardNumberEdtTxt.getText().toString().replace(" ", "");
        boolean valid = true;
        if (!number.matches("\\d{12,19}")) {
            cardNumberEdtTxt.setError("Invalid card number");
            valid = false;
        }
        if (cardHolderNameEdtTxt.getText().toString().trim().isEmpty()) {
            cardHolderNameEdtTxt.setError("Please enter the card holder's name");
            valid = false;
        }
        if (expiryEdtTxt.getText().toString().trim().isEmpty()) {
            expiryEdtTxt.setError(getString(R.string.expiry_date));
            valid = false;
        } else if (!validExpiry(expiryEdtTxt.getText().toString().trim())) {
            expiryEdtTxt.setError("Invalid Expiry date");
            valid = false;
        }
        if (!cvvEdtTxt.getText().toString().trim().matches("\\d{3,4}")) {
            cvvEdtTxt.setError("Invalid CVV");
            valid = false;
        }
        return valid;
    }

    /** "MM/YY" of this month or later. */
    static boolean validExpiry(String expiry) {
        // A single-digit month, a month above 12 or a four-digit year fails the pattern before any
        // comparison.
        if (expiry == null || !expiry.matches("(0[1-9]|1[0-2])/\\d{2}")) {
            return false;
        }
        int month = Integer.parseInt(expiry.substring(0, 2));
        // Two-digit years are read as 20YY. Calendar.MONTH counts from 0, hence the +1, so a card
        // passes through its own expiry month and fails from the next month on.
        int year = 2000 + Integer.parseInt(expiry.substring(3));
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1);
    }

    /** Payment method code of the card's brand: VI/MC for credit (CC), VT/MT for debit (CT). */
    private String cardCode(String number) {
        // Only a leading 4 selects the Visa codes, and every other start, including an empty
        // number, gets the Mastercard codes. Debit or credit follows the chosen method, not the
        // number.
        String digits = number.replace(" ", "");
        boolean debit = selectedPaymentMethod == AvailablePayment.CT;
        if (digits.startsWith("4")) {
            return debit ? "VT" : "VI";
        }
        return debit ? "MT" : "MC";
    }

    /**
     * The card goes to THREE_D_SECURE without a 3-D Secure answer yet: the back end answers with
     * the issuer's page (data.html, with its PaReq and TermUrl) and the transaction key, which
     * LoadKNetWebView shows and completes; an answer with success and no page is a payment taken
     * without the check.
     */
    private void requestThreeDSecure() {
        EditProfileBO.StoredPayments savedCard = selectedSavedCard();
        // Each field comes from the chosen saved card when there is one, and otherwise from the
        // typed fields. The saved card's own paymentMethodCode wins over the code guessed from its
        // number.
        String number = savedCard != null ? savedCard.accountNumber : cardNumberEdtTxt.getText().toString().replace(" ", "");
        String holder = savedCard != null ? savedCard.accountName : cardHolderNameEdtTxt.getText().toString().trim();
        String expiry = savedCard != null ? storedExpiry(savedCard.expiration) : expiryEdtTxt.getText().toString().trim();
        String cvv = savedCard != null ? savedCardCvv() : cvvEdtTxt.getText().toString().trim();
        String code = savedCard != null && !TextUtils.isEmpty(savedCard.paymentMethodCode) ? savedCard.paymentMethodCode : cardCode(number);
        // The card details are parked as extras on this activity's intent because the 3-D Secure
        // answer arrives later in the listener. There onThreeDSecure copies them into the payment
        // page's intent.
        getIntent().putExtra("cardNo", number);
        getIntent().putExtra("cardHoldername", holder);
        getIntent().putExtra("expryDate", expiry);
        getIntent().putExtra("cvv", cvv);
        // Only a newly typed card with the box ticked is saved, and that request runs alongside
        // the payment rather than before it.
        if (savedCard == null && saveCardCheckBox.isChecked()) {
            storeCard(code, number, holder, expiry);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject paymentFieldsObj = new JSONObject();
            paymentFieldsObj.put("ACCTNO", number);
            // MM/YY becomes 20YY-MM-01, a full date with the day fixed at the first.
            paymentFieldsObj.put("EXPDAT", "20" + expiry.substring(3) + "-" + expiry.substring(0, 2) + "-01");
            paymentFieldsObj.put("CC::AccountHolderName", holder);
            paymentFieldsObj.put("CC::VerificationCode", cvv);
            jsonObject.put("amount", balanceDue);
            jsonObject.put("installments", "1");
            jsonObject.put("paymentMethodCode", code);
            jsonObject.put("paymentFields", paymentFieldsObj);
            jsonObject.put("currencyCode", Utils.currency);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.THREE_D_SECURE + "?UserAgent=Androiduser", jsonObject, "Post",
                this, listener, "paymentDetails", "threeDSecure");
    }

    /** A saved card's expiration ("yyyy-MM-..." ) as MM/YY. */
    private String storedExpiry(String expiration) {
        // A record starting "yyyy-MM" gives the month from characters 5 to 7 and the year's last
        // two digits from characters 2 to 4. Anything else is passed on unchanged, and null
        // becomes empty.
        if (expiration != null && expiration.matches("\\d{4}-\\d{2}.*")) {
            return expiration.substring(5, 7) + "/" + expiration.substring(2, 4);
        }
        return expiration == null ? "" : expiration;
    }

    private void onThreeDSecure(String response) {
        try {
            JSONObject object = new JSONObject(response);
            JSONObject data = object.optJSONObject("data");
            // The answer decides the outcome. A non-empty data.html opens the payment page.
            // Without it, a success flag means paid, and anything else, including an unreadable
            // answer, is a decline.
            String html = data != null ? data.optString("html", "") : "";
            if (!TextUtils.isEmpty(html)) {
                Intent intent = paymentIntent("CreditCardPayment");
                intent.putExtra("raw", html);
                intent.putExtra("PaymentTransactionKey", data.optString("paymentTransactionKey", ""));
                intent.putExtra("cardNo", getIntent().getStringExtra("cardNo"));
                intent.putExtra("cardHoldername", getIntent().getStringExtra("cardHoldername"));
                intent.putExtra("expryDate", getIntent().getStringExtra("expryDate"));
                intent.putExtra("cvv", getIntent().getStringExtra("cvv"));
                startPayment(intent);
            } else if (object.optBoolean("success", false)) {
                paymentComplete();
            } else {
                paymentDeclined();
            }
        } catch (Exception e) {
            e.printStackTrace();
            paymentDeclined();
        }
    }

    private void paymentDeclined() {
        Utils.ispaymentdeclined = true;
        payment_status.setVisibility(View.VISIBLE);
        // The count is kept in SingeltonClass, so it adds up across visits to this screen; from
        // the third decline on, Utils.declinepopup is shown.
        int declinecount = SingeltonClass.Instance().getDeclinecount() + 1;
        SingeltonClass.Instance().setDeclinecount(declinecount);
        if (declinecount > 2) {
            Utils.declinepopup(this);
        }
    }

    private void storeCard(String code, String number, String holder, String expiry) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("paymentMethodCode", code);
            jsonObject.put("accountNumber", number);
            jsonObject.put("accountName", holder);
            jsonObject.put("expiration", "20" + expiry.substring(3) + "-" + expiry.substring(0, 2) + "-01");
            // The card is stored as not the default; the answer is only logged, and the listener
            // ignores a failure.
            jsonObject.put("default", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.ADD_STORED_CARD, jsonObject, "Post", this, listener,
                "paymentDetails", "AddCard");
    }

    // ---------------------------------------------------------------- gateways

    /**
     * K-Net, Benefit, Fawry and the other gateways: the payment request (booking, amount,
     * currency, merchant) is encoded as the text that LoadKNetWebView posts to the gateway; PayU
     * and the page-based gateways open the gateway address with that text.
     */
    private void openGateway() {
        // NO_WRAP keeps the Base64 text on one line, and Uri.encode escapes its '+', '/' and '='
        // so the query value arrives intact.
        String encryptedTxt = Base64.encodeToString(gatewayRequest().toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        String gatewayPage = CONSTATNTS.RedirectURL + "?text=" + Uri.encode(encryptedTxt);
        String paymentType;
        // A null method is paid as K-Net. For PayU the extra encryptedTxt carries the whole
        // gateway address instead of the bare text. Every type also gets that address as payUUrl
        // and prUrl.
        switch (selectedPaymentMethod == null ? AvailablePayment.KE : selectedPaymentMethod) {
            case PU:
                paymentType = "PayUPayment";
                encryptedTxt = gatewayPage;
                break;
            case BN:
                paymentType = "Benefit";
                break;
            case FW:
                paymentType = "Fawry";
                break;
            case CA:
                paymentType = "INR";
                break;
            case HD:
                paymentType = "HD";
                break;
            case PR:
                paymentType = "PR";
                break;
            default:
                paymentType = "Knet";
                break;
        }
        Intent intent = paymentIntent(paymentType);
        intent.putExtra("encryptedTxt", encryptedTxt);
        intent.putExtra("payUUrl", gatewayPage);
        intent.putExtra("prUrl", gatewayPage);
        startPayment(intent);
    }

    private JSONObject gatewayRequest() {
        JSONObject request = new JSONObject();
        try {
            // KE, KT and PU use the KWD merchant id; every other method uses the general one.
            boolean kwdMerchant = selectedPaymentMethod == AvailablePayment.KE || selectedPaymentMethod == AvailablePayment.KT
                    || selectedPaymentMethod == AvailablePayment.PU;
            request.put("recordLocator", pnr);
            request.put("amount", balanceDue);
            request.put("currencyCode", Utils.currency);
            // String.valueOf gives the enum constant's name, such as KE, or "null" when no method
            // was chosen.
            request.put("paymentMethodCode", String.valueOf(selectedPaymentMethod));
            request.put("merchantId", kwdMerchant ? SingeltonClass.Instance().getMerchantKWDId() : SingeltonClass.Instance().getMerchantId());
            request.put("language", Utils.languagelocale != null ? Utils.languagelocale : Utils.devicelocale);
            request.put("device", "Android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }

    /** The extras LoadKNetWebView reads for every kind of payment. */
    private Intent paymentIntent(String paymentType) {
        // The payment page gets pnr and the amount (twice, as balanceDue and PayAmount) plus the
        // flow flags. segmentKey is passed on from this screen's own intent.
        Intent intent = new Intent(PaymentDetailsActivity.this, LoadKNetWebView.class);
        intent.putExtra("PaymentType", paymentType);
        intent.putExtra("pnr", pnr);
        intent.putExtra("balanceDue", balanceDue);
        intent.putExtra("PayAmount", balanceDue);
        intent.putExtra("fromCheckIn", fromCheckIn);
        intent.putExtra("fromManageBook", fromManageBook);
        intent.putExtra("previousScreen", previousScreen);
        intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
        intent.putExtra("fragmentType", tripType);
        return intent;
    }

    private void startPayment(Intent intent) {
        // Leaving for the payment page clears any old decline, so onResume shows the banner again
        // only if this attempt fails.
        dismissDialog();
        Utils.ispaymentdeclined = false;
        payment_status.setVisibility(View.GONE);
        // Manage-booking and check-in flows wait for a result so onActivityResult can hand result
        // 2 up; a new booking just moves on.
        if (fromManageBook || fromCheckIn) {
            startActivityForResult(intent, 1);
        } else {
            startActivity(intent);
        }
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    // ---------------------------------------------------------------- vouchers

    private void checkVoucher() {
        String code = voucherCodeEdtTxt.getText().toString().trim();
        voucherErrorTxtVw.setVisibility(View.GONE);
        // An empty code does nothing. A code already in the list, in any case, is just cleared, so
        // the same voucher is never looked up or added twice.
        if (code.isEmpty()) {
            return;
        }
        for (VouModel vouModel : voucherList) {
            if (vouModel.getVoucode().equalsIgnoreCase(code)) {
                voucherCodeEdtTxt.setText("");
                return;
            }
        }
        // Kept for addVoucher, which builds the list item from this code once the lookup answers.
        pendingVoucherCode = code;
        displayDialog(this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.PAYMENT_VOUCHER + "?ReferenceCode=" + code, null, "GET",
                this, listener, "paymentDetails", "voucher");
    }

    /** A voucher found: it covers what it holds, at most what is still due, in the booking's currency. */
    private void addVoucher(String response) {
        VoucherModel voucherModel = null;
        try {
            voucherModel = new Gson().fromJson(response, VoucherModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The remaining amount is worked out before anything is added. The voucher is refused when
        // the answer lacks its fields, when it holds nothing, when nothing is left to pay, or when
        // both currencies are known and differ.
        float remaining = fullAmount() - voucherSum();
        if (voucherModel == null || voucherModel.data == null || voucherModel.data.paymentVouchers == null
                || voucherModel.data.paymentVouchers.available <= 0 || remaining <= 0
                || (voucherModel.data.paymentVouchers.currencyCode != null && Utils.currency != null
                && !voucherModel.data.paymentVouchers.currencyCode.equalsIgnoreCase(Utils.currency))) {
            voucherErrorTxtVw.setVisibility(View.VISIBLE);
            voucherErrorTxtVw.setText(getString(R.string.unable_credit));
            return;
        }
        // Worked example: 50 is due, 20 is already applied, and the voucher holds 40 with 35
        // redeemable. The amount is min(40, 35) = 35, then capped at the 30 remaining, so 30 is
        // added. An unreadable redeemableAmount is ignored and the available amount is used.
        float amount = voucherModel.data.paymentVouchers.available;
        try {
            if (!TextUtils.isEmpty(voucherModel.data.paymentVouchers.redeemableAmount)) {
                amount = Math.min(amount, Float.parseFloat(voucherModel.data.paymentVouchers.redeemableAmount));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        VouModel vouModel = new VouModel();
        vouModel.setVoucode(pendingVoucherCode);
        vouModel.setVouAmount(Math.min(amount, remaining));
        // New vouchers are enabled and applied but not yet redeemed; payVouchers pays them to the
        // booking later.
        vouModel.setEnabled(true);
        vouModel.setiSApplied(true);
        voucherList.add(vouModel);
        SingeltonClass.Instance().setMultiVoucherList(voucherList);
        voucherCodeEdtTxt.setText("");
        voucherAdapter.notifyDataSetChanged();
        updateVoucherTotal();
    }

    public void vouDelVoucherItem(int position) {
        // Out-of-range positions are ignored, and a redeemed voucher stays because it is already
        // paid to the booking.
        if (position < 0 || position >= voucherList.size() || voucherList.get(position).isVouReedem()) {
            return;
        }
        voucherList.remove(position);
        SingeltonClass.Instance().setMultiVoucherList(voucherList);
        voucherAdapter.notifyDataSetChanged();
        updateVoucherTotal();
    }

    /** What is due before any voucher: the amount received plus the vouchers it already leaves out. */
    private float fullAmount() {
        // On the voucher screen with balanceDue "30" and 20 already applied, the full amount is
        // 50, so the list's sum is weighed against the whole price again. For other methods
        // balanceDue is taken as it is.
        return parseAmount(balanceDue) + (voucherAppiled && selectedPaymentMethod == AvailablePayment.VO ? voucherTotal : 0);
    }

    private float voucherSum() {
        float sum = 0;
        for (VouModel vouModel : voucherList) {
            // Only enabled vouchers count, both for the totals shown and for what confirmVouchers
            // sends back.
            if (vouModel.isEnabled()) {
                sum += vouModel.getVouAmount();
            }
        }
        return sum;
    }

    private void updateVoucherTotal() {
        float sum = voucherSum();
        // The shown total never goes below zero, even if the vouchers exceed the due amount.
        float remaining = Math.max(fullAmount() - sum, 0);
        voucherValueTxtVw.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(sum)));
        totalTxtVw.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(remaining)));
        findViewById(R.id.payment_voucher_code_et_ll).setVisibility(remaining > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Vouchers that leave an amount due go back to PaymentActivity, which takes the rest by
     * another method; vouchers that cover everything pay the booking here.
     */
    private void confirmVouchers() {
        float sum = voucherSum();
        float remaining = fullAmount() - sum;
        // The 0.0005 margin absorbs float rounding, so vouchers that add up to the due amount
        // count as covering it.
        if (sum > 0 && remaining <= 0.0005f) {
            nextStep = "complete";
            displayDialog(this);
            payVouchers();
            return;
        }
        StringBuilder codes = new StringBuilder();
        for (VouModel vouModel : voucherList) {
            if (vouModel.isEnabled()) {
                // Enabled codes are joined with commas, such as "A1,B2", and returned as refCode
                // with the remaining amount and the voucher sum under result 3.
                codes.append(codes.length() > 0 ? "," : "").append(vouModel.getVoucode());
            }
        }
        Intent intent = new Intent();
        // With no voucher applied, the returned total is 0 rather than the full amount.
        intent.putExtra("total", sum > 0 ? remaining : 0f);
        intent.putExtra("refCode", codes.toString());
        intent.putExtra("voucherTotal", sum);
        setResult(3, intent);
        finish();
    }

    /**
     * Pays the applied vouchers not yet paid, one ADD_PAYMENT_TO_BOOKING each, then goes on with
     * nextStep.
     */
    private void payVouchers() {
        // Vouchers are paid only when some were applied earlier (voucherAppiled) or on the voucher
        // screen itself.
        if (voucherAppiled || selectedPaymentMethod == AvailablePayment.VO) {
            for (VouModel vouModel : voucherList) {
                // One voucher is paid per call: the first enabled, unredeemed one is sent and the
                // method returns. Its success marks it redeemed and calls payVouchers again, so
                // vouchers A and B go A, then B, then nextStep.
                if (vouModel.isEnabled() && !vouModel.isVouReedem()) {
                    pendingVoucherCode = vouModel.getVoucode();
                    JSONObject bodyObject = new JSONObject();
                    try {
                        JSONObject paymentField = new JSONObject();
                        paymentField.put("REF", vouModel.getVoucode());
                        bodyObject.put("amount", vouModel.getVouAmount());
                        bodyObject.put("installments", "1");
                        bodyObject.put("paymentMethodCode", "VO");
                        bodyObject.put("paymentFields", paymentField);
                        bodyObject.put("currencyCode", Utils.currency);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.ADD_PAYMENT_TO_BOOKING, bodyObject, "Post",
                            this, listener, "paymentDetails", "voucherPayment");
                    return;
                }
            }
        }
        // With every voucher paid, nextStep picks what follows; a null nextStep does nothing.
        if ("card".equals(nextStep)) {
            requestThreeDSecure();
        } else if ("gateway".equals(nextStep)) {
            openGateway();
        } else if ("complete".equals(nextStep)) {
            paymentComplete();
        }
    }

    // ---------------------------------------------------------------- paid

    /**
     * Nothing is left to pay. A manage-booking or check-in payment is finished by
     * PaymentEmptyActivity, which comments, commits and answers with result 2; a new booking is
     * committed here and opens its confirmation.
     */
    private void paymentComplete() {
        // The shared voucher list is emptied so a later payment starts without these vouchers.
        SingeltonClass.Instance().setMultiVoucherList(new ArrayList<>());
        if (fromManageBook || fromCheckIn) {
            dismissDialog();
            Intent intent = new Intent(PaymentDetailsActivity.this, PaymentEmptyActivity.class);
            intent.putExtra("fromCredit", true);
            intent.putExtra("creditCardPayment", "Success");
            intent.putExtra("PayAmount", balanceDue);
            intent.putExtra("fromCheckIn", fromCheckIn);
            intent.putExtra("fromManageBook", fromManageBook);
            intent.putExtra("segmentKey", getIntent().getStringExtra("segmentKey"));
            // Request code 1 lets PaymentEmptyActivity's result 2 reach onActivityResult, which
            // passes it up.
            startActivityForResult(intent, 1);
            return;
        }
        JSONObject object = new JSONObject();
        try {
            JSONArray notesArray = new JSONArray();
            JSONObject notesObject = new JSONObject();
            notesObject.put("type", "Default");
            // The note reads like "PaymentSuccess K-Net PaymentAmount: KWD30", with currency and
            // amount run together. The English locale keeps the date's digits Latin when the app
            // runs in Arabic.
            notesObject.put("text", "PaymentSuccess " + paymentName + " PaymentAmount: " + Utils.currency + balanceDue);
            notesObject.put("createdDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH).format(new Date()));
            notesArray.put(notesObject);
            object.put("receivedBy", "Android");
            object.put("restrictionOverride", true);
            object.put("notifyContacts", false);
            object.put("comments", notesArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        displayDialog(this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.COMMIT_BOOKING, object, "Post", this, listener,
                "paymentDetails", "PaymentDetailsCommit");
    }

    private void openConfirmation() {
        Intent intent = new Intent(PaymentDetailsActivity.this, BookingConfirmationActivity.class);
        intent.putExtra("fromCheckIn", fromCheckIn);
        intent.putExtra("PayAmount", balanceDue);
        intent.putExtra("fromCredit", true);
        intent.putExtra("PaymentType", paymentName);
        intent.putExtra("fromManageBook", fromManageBook);
        intent.putExtra("previousScreen", previousScreen);
        intent.putExtra("isVoucherPayment", selectedPaymentMethod == AvailablePayment.VO);
        // NEW_TASK with CLEAR_TASK removes the booking screens below, so Back cannot return to the
        // payment.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // ---------------------------------------------------------------- other

    private void callCurrencyConverter() {
        // The conversion always targets KWD, and the listener shows its convertedAmount in the KWD
        // row.
        String url = CONSTATNTS.CURRENCY_CONVERTER + "?FromCurrencyCode=" + Utils.currency + "&ToCurrencyCode=KWD&Amount=" + balanceDue;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "paymentDetails", "CurrencyConverter");
    }

    private void openTerms() {
        // The terms page follows the app language: Arabic for ar and English for everything else.
        String lang = "ar".equals(Utils.languagelocale != null ? Utils.languagelocale : Utils.devicelocale) ? "ar" : "en";
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.carrier.example/" + lang + "-kw/terms-and-conditions?Mobile=true")));
    }

    private static float parseAmount(String amount) {
        try {
            // Null or non-numeric text gives 0, so a missing balanceDue makes every voucher
            // comparison start from zero.
            return Float.parseFloat(amount);
        } catch (Exception e) {
            return 0;
        }
    }
}
