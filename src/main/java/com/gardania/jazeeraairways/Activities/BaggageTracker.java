/*
 * Shows a form for a booking reference and a last name, and restyles the search button as either
 * field is edited. Each field has a text watcher whose onTextChanged runs validateData; when both
 * fields hold text, it switches the button to the highlighted style. A second hook in each watcher
 * restores the default style when a field is short. validateData also sets an error on the first
 * empty field, so these messages appear while the user types. Both the back arrow and system back
 * finish the activity.
 */
package com.gardania.jazeeraairways.Activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;

public class BaggageTracker extends BaseActivity {
    private TextView text;
    private Button searchtrip;
    private TextView toolbar_text;
    private EditText edit_bookreference, edit_lastname;
    private ImageView back_click;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baggage_tracker);
        init();
        AppController.getInstance().loadFonts();
        edit_bookreference.setTypeface(AppController.regularFont);
        edit_lastname.setTypeface(AppController.regularFont);
        searchtrip.setTypeface(AppController.mediumFont);
        text.setTypeface(AppController.regularFont);
        text.setTypeface(AppController.regularFont);
        toolbar_text.setTypeface(AppController.regularFont);


        back_click.setOnClickListener(v -> onBackPressed());
        edit_bookreference.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // This runs after beforeTextChanged, so when both fields are filled the
                // highlighted style set here replaces any reset just made.
                if (validateData()) {
                    searchtrip.setBackground(getResources().getDrawable(R.drawable.rounded_button));
                    searchtrip.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                }


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // The length here is taken before the edit. Typing the first character (length 0)
                // or deleting from a one-character field (length 1) resets the button. In the
                // delete case the following validation fails, so the button stays reset.
                if (s.length() <= 1) {
                    searchtrip.setBackground(getResources().getDrawable(R.drawable.button_background));
                    searchtrip.setTextColor(getResources().getColor(R.color.white));
                }


            }

            public void afterTextChanged(Editable s) {


            }

        });

        edit_lastname.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Validation here runs on the new last-name text, before afterTextChanged below.
                if (validateData()) {
                    searchtrip.setBackground(getResources().getDrawable(R.drawable.rounded_button));
                    searchtrip.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // This check runs after onTextChanged, on the new text. A one-character last name
                // therefore resets the button even when validation has just highlighted it. For
                // example, typing "A" with a booking reference present ends in the default style.
                if (s.length() <= 1) {
                    searchtrip.setBackground(getResources().getDrawable(R.drawable.button_background));
                    searchtrip.setTextColor(getResources().getColor(R.color.white));
                }

            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void init() {

        toolbar_text = findViewById(R.id.toolbar_text);
        back_click = findViewById(R.id.back_click);
        edit_bookreference = findViewById(R.id.bookreference);
        edit_lastname = findViewById(R.id.lastname);
        edit_bookreference.setHint(R.string.hint_pnr);
        edit_lastname.setHint(getString(R.string.hintlastname));
        searchtrip = findViewById(R.id.addtrip);
        text = findViewById(R.id.text);
        toolbar_text.setText(getString(R.string.baggage_tracker));


    }

    /**
     * Reads both fields and stops at the first empty one, setting its error message. While the
     * booking reference is empty, the last name is not checked.
     */
    private boolean validateData() {
        String bookReference = edit_bookreference.getText().toString();
        String lastName = edit_lastname.getText().toString();


        if (TextUtils.isEmpty(bookReference)) {
            edit_bookreference.setError(getString(R.string.enter_reference));
            return false;
        }
        if (TextUtils.isEmpty(lastName)) {
            edit_lastname.setError(getString(R.string.last_name));
            return false;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
