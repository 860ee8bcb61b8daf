/*
 * Collects card details from the form, checks them on the device and sends them to the stored-card
 * service. The screen closes only when the server reports success. onCreate picks the mode from
 * the intent, fills or watches the fields, and builds one listener that both requests share.
 * saveCard checks the input, builds the JSON body and sends it. The static helpers strip
 * separators from the number, detect the brand, check the Luhn digit and convert the expiry
 * between the typed MM/YY and the stored yyyy-MM form. The listener tells the two requests apart
 * only by the request name passed with each call, "AddCard" or "EditCard".
 */
package com.gardania.jazeeraairways.Activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Models.AddCardBO;
import com.gardania.jazeeraairways.Models.EditProfileBO;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.time.YearMonth;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a stored payment card (extra cardType "NewCard", with the user's cards in "cardsList") or
 * edits one (cardType "OldCard", the card in "editCardData"). Only Visa ("Vi") and Mastercard
 * ("MC") are taken, the codes the card lists know. An edited card keeps its number; only the
 * holder name, expiry and default flag change. SavedCards reloads its list when this closes.
 */
public class EditCardActivity extends BaseActivity {

    private EditText cardHolderEdtTxt, cardNumberEdtTxt, expiryEdtTxt, cvvEdtTxt;
    private TextView creditCardType;
    private CheckBox defaultCheckbox;
    private boolean isNewCard;
    private EditProfileBO.StoredPayments editCardData;
    private APIClientListener listener;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_card);
        TextView toolbarText = findViewById(R.id.toolbar_text);
        ImageView backClick = findViewById(R.id.back_click);
        cardHolderEdtTxt = findViewById(R.id.car_holder_edtxTxt);
        cardNumberEdtTxt = findViewById(R.id.crad_number);
        expiryEdtTxt = findViewById(R.id.et_expiry);
        cvvEdtTxt = findViewById(R.id.et_cvv);
        TextView cvvText = findViewById(R.id.txt_cvv);
        creditCardType = findViewById(R.id.credit_card_type);
        defaultCheckbox = findViewById(R.id.checkbox);
        LinearLayout scanLayout = findViewById(R.id.scan_layout);
        TextView confirm = findViewById(R.id.confirm_btn);
        TextView cancel = findViewById(R.id.cancel_btn);

        toolbarText.setTypeface(AppController.regularFont);
        cardHolderEdtTxt.setTypeface(AppController.regularFont);
        cardNumberEdtTxt.setTypeface(AppController.regularFont);
        defaultCheckbox.setText(getString(R.string.default_text));
        // The app has no card scanner, so the scan entry is not offered
        scanLayout.setVisibility(View.GONE);

        // Any cardType other than exactly "OldCard", including a missing extra, selects add mode.
        isNewCard = !"OldCard".equals(getIntent().getStringExtra("cardType"));
        if (isNewCard) {
            toolbarText.setText(getString(R.string.savecarddetails));
            // The @SuppressWarnings on onCreate covers this cast; the list's elements are never
            // read, only its size.
            List<EditProfileBO.StoredPayments> cardsList =
                    (List<EditProfileBO.StoredPayments>) getIntent().getSerializableExtra("cardsList");
            // The first stored card is the default one
            if (cardsList == null || cardsList.isEmpty()) {
                defaultCheckbox.setChecked(true);
                // Disabled so the user's first card cannot be saved as non-default.
                defaultCheckbox.setEnabled(false);
            }
            cardNumberEdtTxt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The brand is detected again on every keystroke and stays blank until the
                    // prefix is decided: "4" shows Visa at once, while "2" and "22" show nothing
                    // until "2221" reaches the Mastercard range.
                    creditCardType.setText(cardName(cardCode(digits(s.toString()))));
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } else {
            toolbarText.setText(getString(R.string.cards_heading));
            // Edit mode needs this extra, because it is read at once here and again for
            // storedPaymentKey when saving.
            editCardData = (EditProfileBO.StoredPayments) getIntent().getSerializableExtra("editCardData");
            cardHolderEdtTxt.setText(editCardData.accountName);
            cardNumberEdtTxt.setText(editCardData.accountNumber);
            // The number is locked in edit mode, which is why saveCard sends no number or
            // paymentMethodCode for an edit.
            cardNumberEdtTxt.setEnabled(false);
            creditCardType.setText(cardName(editCardData.paymentMethodCode));
            expiryEdtTxt.setText(expiryText(editCardData.expiration));
            defaultCheckbox.setChecked(editCardData.defaultType);
            // The security code is never stored, so an edit does not ask for it
            cvvText.setVisibility(View.GONE);
            cvvEdtTxt.setVisibility(View.GONE);
        }

        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String requestName) {
                dismissDialog();
                // An add counts as done only if the nested stored-payment object is present; any
                // other successful body shows the generic error and keeps the screen open.
                if ("AddCard".equalsIgnoreCase(requestName)) {
                    AddCardBO addCardBO = new Gson().fromJson(response, AddCardBO.class);
                    if (addCardBO != null && addCardBO.data != null && addCardBO.data.userPersonStoredPaymentAdd != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.saved), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        showErrorDialog(EditCardActivity.this, getString(R.string.error_msg));
                    }
                } else if ("EditCard".equalsIgnoreCase(requestName)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.updated), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onError(String response, String requestName) {
                dismissDialog();
                // The raw response text is shown as the error message.
                showErrorDialog(EditCardActivity.this, response);
            }
        };

        confirm.setOnClickListener(v -> saveCard());
        cancel.setOnClickListener(v -> finish());
        backClick.setOnClickListener(v -> finish());
    }

    private void saveCard() {
        String holderName = cardHolderEdtTxt.getText().toString().trim();
        YearMonth expiry = parseExpiry(expiryEdtTxt.getText().toString().trim());
        // The name is checked before the expiry, so an empty name reports the credentials message
        // even when the expiry is also bad.
        if (holderName.isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.incorrect_check_credentials_and_try_again), Toast.LENGTH_SHORT).show();
            return;
        }
        // The comparison is by month, so a card whose expiry month is the current month is still
        // accepted, because isBefore is false for equal months.
        if (expiry == null || expiry.isBefore(YearMonth.now())) {
            Toast.makeText(getApplicationContext(), getString(R.string.expiry_date), Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accountName", holderName);
            // The same form as the card stored from the payment screen: yyyy-MM-01
            jsonObject.put("expiration", expiry + "-01");
            jsonObject.put("default", defaultCheckbox.isChecked());
            if (isNewCard) {
                String number = digits(cardNumberEdtTxt.getText().toString());
                String code = cardCode(number);
                String cvv = cvvEdtTxt.getText().toString().trim();
                // A new card needs a known brand, a 13 to 19 digit number that passes Luhn, and
                // exactly three CVV digits. The CVV is only checked here and is never put into the
                // request body.
                if (code == null || !luhnValid(number) || !cvv.matches("\\d{3}")) {
                    Toast.makeText(getApplicationContext(), getString(R.string.incorrect_check_credentials_and_try_again), Toast.LENGTH_SHORT).show();
                    return;
                }
                jsonObject.put("paymentMethodCode", code);
                jsonObject.put("accountNumber", number);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The progress dialog appears only once every check has passed; both listener callbacks
        // dismiss it.
        displayDialog(this);
        if (isNewCard) {
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.ADD_STORED_CARD, jsonObject, "Post", this, listener, "SavedCard", "AddCard");
        } else {
            // An edit is sent as a PUT, with the stored card's key as a query parameter and no
            // number in the body.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.EDIT_CARD + "?StoredCardKey=" + editCardData.storedPaymentKey, jsonObject, "Put", this, listener, "SavedCard", "EditCard");
        }
    }

    private static String digits(String text) {
        // Only whitespace and hyphens are removed; any other character is left in place and makes
        // cardCode and luhnValid reject the number.
        return text.replaceAll("[\\s-]", "");
    }

    /**
     * "Vi" for a Visa number (4...), "MC" for a Mastercard number (51-55, 2221-2720), else null.
     */
    private static String cardCode(String number) {
        // This guard ensures the parseInt calls below always get at least two digits and never
        // throw; a single digit returns null.
        if (!number.matches("\\d{2,19}")) {
            return null;
        }
        if (number.startsWith("4")) {
            return "Vi";
        }
        // For example, "5412..." gives 54, which is Mastercard.
        int prefix2 = Integer.parseInt(number.substring(0, 2));
        if (prefix2 >= 51 && prefix2 <= 55) {
            return "MC";
        }
        // The 2-series Mastercard range needs four digits to decide, so shorter numbers that start
        // with 2 fall through to null.
        if (number.length() >= 4) {
            int prefix4 = Integer.parseInt(number.substring(0, 4));
            if (prefix4 >= 2221 && prefix4 <= 2720) {
                return "MC";
            }
        }
        return null;
    }

    private String cardName(String code) {
        if ("Vi".equalsIgnoreCase(code)) {
            return getString(R.string.visa1);
        } else if ("MC".equalsIgnoreCase(code)) {
            return getString(R.string.mastercard);
        }
        // An unknown or null code gives an empty label rather than a brand name.
        return "";
    }

    /**
     * The card number check digit (Luhn), over a 13 to 19 digit number.
     */
    private static boolean luhnValid(String number) {
        if (!number.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // The loop walks from the rightmost digit and doubles every second one. For
        // "4111111111111111", the eight undoubled 1s give 8, the seven doubled 1s give 14 and the
        // doubled leading 4 gives 8, for a total of 30, so the number is valid.
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    // Subtracting 9 equals adding the two digits of the doubled value: 7 doubled
                    // is 14, which counts as 5.
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * Reads an expiry typed as MM/YY, or null when it is not one.
     */
    private static YearMonth parseExpiry(String text) {
        if (!text.matches("(0[1-9]|1[0-2])/\\d{2}")) {
            return null;
        }
        // The two-digit year after the slash is placed in 2000 to 2099: "08/31" becomes year 2031,
        // month 8.
        return YearMonth.of(2000 + Integer.parseInt(text.substring(3)), Integer.parseInt(text.substring(0, 2)));
    }

    /**
     * Shows a stored expiration (yyyy-MM-dd...) as MM/YY; anything else is shown as it is.
     */
    private static String expiryText(String expiration) {
        if (expiration == null || !expiration.matches("\\d{4}-\\d{2}.*")) {
            // A null value or one in an unknown format is returned unchanged.
            return expiration;
        }
        // Characters 5 to 6 give the month and characters 2 to 3 the short year, so
        // "2031-08-01T00:00:00" is shown as "08/31".
        return expiration.substring(5, 7) + "/" + expiration.substring(2, 4);
    }
}
