package com.gardania.jazeeraairways.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.gardania.jazeeraairways.Adapters.PromoCodeDataListAdapter;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

/**
 * Multi-city search form. Receives route data back from ReturnFragment through
 * onFragmentInteraction and promo code picks through the adapter listener.
 */
public class MultiFragment extends BaseFragment
		implements View.OnTouchListener, ReturnFragment.OnFragmentInteractionListener, PromoCodeDataListAdapter.onPromoCodeClickListener3 {

//region VARIABLES
	TextView appliedfield, removefield, promo_code_text;
	private TextView fromStationCode, toStationCode, traveller_count;
	private EditText edit_departure;
	private EditText edit_to;
    private EditText edit_return;
	private EditText editfrm;
	private EditText editfrm2;
	private EditText edit_to2;
	private EditText edit_departure2;
    private ImageView flightInactive;
    private Button showFlights;
    private TextView travellerSelText, recntSearchTxtVw, adultTxtVwO, childTxtVwO, infantTxtVwO, adultCountTxtVwO, childCountTxtVwO, infantCountTxtVwO, selectedDepDay2, selectedDepDay1, applyPromo, available_promocode, not_apply_promocode_note;
    private EditText promoCodeEdtTxt, promoCodeEdtTxt_new;
	  String edit_departure_str;
	private boolean promoCodeValidation;
    //endregion

    @Override
	public void onFragmentInteraction(String strFromFrag, String strToFrag, String strDate, String strRetDate, String code_a, String code_b, String dep1, String dep2, String cabin1, String cabin_id) {

			// Both station names and the return date are copied as given, so a null here clears
			// the field rather than keeping the old text.
			editfrm.setText(strFromFrag);
			edit_to.setText(strToFrag);
           // The departure date is only replaced when a non-empty value arrives. An empty or null
           // date keeps the previous display text and edit_departure_str.
           if (strDate!=null) {
               if (!strDate.isEmpty()) {
                   edit_departure.setText(Utils.changeDateLocale(strDate));
                   // The raw, unlocalised date is kept in edit_departure_str, while the field
                   // shows the localised form.
                   edit_departure_str =strDate;
               }
           }
			edit_return.setText(strRetDate);
            edit_to.setEnabled(true);
			selectedDepDay1.setText(dep1);
			selectedDepDay2.setText(dep2);

			// Once a route has been received, the switch icon is shown as active.
			flightInactive.setImageResource(R.mipmap.switch_active);

        // code_a must not be null, because equals is called on it. An empty code hides the label,
        // and the text is still set so no stale code remains.
        if (!code_a.equals("")) {
            fromStationCode.setVisibility(View.VISIBLE);
            fromStationCode.setText(code_a);
        } else {
            fromStationCode.setVisibility(View.GONE);
            fromStationCode.setText(code_a);
        }

        // Same rule as the origin code. code_b must not be null, and an empty value hides the
        // destination label.
        if (!code_b.equals("")) {
            toStationCode.setText(code_b);
            toStationCode.setVisibility(View.VISIBLE);
        } else {
            toStationCode.setText(code_b);
            toStationCode.setVisibility(View.GONE);
        }


    }
    /**
     * The button is dark blue only when validateData passes and either no promo code is entered in
     * either box or promoCodeValidation is true. In every other case it uses the background
     * colour.
     */
    private void showFlightsColorChange() {
        //if all mandatory fields validated
        if (validateData()) {
            // promoCodeEdtTxt_new may be null, so it is checked before it is read. promoCodeEdtTxt
            // is read without a check and must already be bound.
            if ((promoCodeEdtTxt.getText().length() > 0) || (promoCodeEdtTxt_new != null && promoCodeEdtTxt_new.getText().length() > 0)) {
                //validation for promocode
                if (promoCodeValidation)
                    showFlights.setBackgroundColor(getResources().getColor(R.color.colorDarkBlue));
                else
                    showFlights.setBackgroundColor(getResources().getColor(R.color.background));
            } else {
                showFlights.setBackgroundColor(getResources().getColor(R.color.colorDarkBlue));
            }
        } else {
            showFlights.setBackgroundColor(getResources().getColor(R.color.background));
        }
    }


    /**
     * All views must be bound before this runs, because every one is dereferenced. Labels and
     * counts use mediumFont, and input and body text use regularFont.
     */
    private void applyFonts(){
    	editfrm.setTypeface(AppController.regularFont);
    	edit_to.setTypeface(AppController.regularFont);
    	edit_departure.setTypeface(AppController.regularFont);
		editfrm2.setTypeface(AppController.regularFont);
    	edit_to2.setTypeface(AppController.regularFont);
    	edit_departure2.setTypeface(AppController.regularFont);
    	edit_return.setTypeface(AppController.regularFont);
    	fromStationCode.setTypeface(AppController.mediumFont);
    	toStationCode.setTypeface(AppController.mediumFont);
		promoCodeEdtTxt.setTypeface(AppController.regularFont);
    	selectedDepDay1.setTypeface(AppController.regularFont);
    	selectedDepDay2.setTypeface(AppController.regularFont);
    	applyPromo.setTypeface(AppController.mediumFont);
    	showFlights.setTypeface(AppController.regularFont);
    	recntSearchTxtVw.setTypeface(AppController.regularFont);
    	travellerSelText.setTypeface(AppController.regularFont);
		traveller_count.setTypeface(AppController.mediumFont);
		adultCountTxtVwO.setTypeface(AppController.mediumFont);
		childCountTxtVwO.setTypeface(AppController.mediumFont);
		infantCountTxtVwO.setTypeface(AppController.mediumFont);
		adultTxtVwO.setTypeface(AppController.regularFont);
		childTxtVwO.setTypeface(AppController.regularFont);
		infantTxtVwO.setTypeface(AppController.regularFont);
		available_promocode.setTypeface(AppController.mediumFont);
    	promo_code_text.setTypeface(AppController.mediumFont);
		appliedfield.setTypeface(AppController.regularFont);
		removefield.setTypeface(AppController.regularFont);
		not_apply_promocode_note.setTypeface(AppController.regularFont);
    }
}
