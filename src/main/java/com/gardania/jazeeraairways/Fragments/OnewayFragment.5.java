package com.gardania.jazeeraairways.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gardania.jazeeraairways.Adapters.PromoCodeDataListAdapter;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

public class OnewayFragment extends BaseFragment implements View.OnTouchListener, ReturnFragment.OnFragmentInteractionListener, PromoCodeDataListAdapter.onClickOfLayoutListener{
    String edit_departure_str;
    private EditText edit_departure, edit_to, editfrm, promoCodeEdtTxt;
    private EditText promoCodeEdtTxt_new;
    private ImageView flightInactive;
    private String ctnme, stacode, ctnmeto,stacodeto, selcted, countryName, dohopName,dohopNameTo;
    private Button showFlights;
    private TextView applyPromo, recntSearchTxtVw, adultCountTxtVw, childCountTxtVw,infantCountTxtVw, duoCountTxtVw, unAccompaniedMinorCountTxtVw,
            adultTxtVw, childTxtVw, infantTxtVw, duoTxtVw, unAccompaniedMinorTxtVw, selectedDepDay,fromStationCode, toStationCode,
            adultCountTxtVwO, adultTxtVwO, childCountTxtVwO, childTxtVwO,infantCountTxtVwO, infantTxtVwO,
            travellerSelText, traveller_count,not_apply_promocode_note;


    private BottomSheetDialog dialog;
    private TextView adultText,adultnum, adultAgeLimitText, childText,childLimitText, childnum,infanttext,infantAgeLimitText,infantnum, duoNum,duoText,unaccompained_minor_num,
            unaccompainedminorText;
    private Button applyBtn;
    private String promoCodeStr;
    private boolean promoCodeValidation;
    /**
     * Passenger counts start at one adult and zero of every other type.
     */
    private int adult=1, child, infant, duoSeat, unaccompaniedminor;



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 returns the chosen departure date. The raw date is kept in edit_departure_str
        // for the promo filters, while the field shows the locale-formatted text.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String depDate = data.getStringExtra("depDate1");
            String seldepday = data.getStringExtra("selectedDepDay");
            edit_departure.setText(Utils.changeDateLocale(depDate));
            edit_departure_str = depDate;
            edit_departure.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
            selectedDepDay.setText(seldepday);
            selcted = data.getStringExtra("depDate1");
            // Broadcast the updated route and date so listeners of "oneway" stay in step; the
            // return date is always empty for a one-way search.
            onFragmentInteraction2(editfrm.getText().toString(), edit_to.getText().toString(), depDate, "", fromStationCode.getText().toString(), toStationCode.getText().toString(), selectedDepDay.getText().toString(), "", dohopName,dohopNameTo);
            showFlightsColorChange();
        }
        // Request 5 returns the origin city. Choosing it unlocks the destination field and
        // highlights it yellow as the next step.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            // textception is computed but never read.
            int textception = edit_to.getText().toString().length();
            ctnme = data.getStringExtra("cityname");
            stacode = data.getStringExtra("statecode");
            flightInactive.setImageResource(R.mipmap.switch_active);
            countryName = data.getStringExtra("countryName");
            dohopName = data.getStringExtra("dohopName");
            editfrm.setText(ctnme);
            editfrm.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);

            // "nocolumn" marks the absence of a message; any other value is shown in a dialog. A
            // missing extra throws here, before the promo handling below.
            if (!data.getStringExtra("dialogmessage").equals("nocolumn"))
            {
                dialog(data.getStringExtra("dialogmessage"));
            }
            fromStationCode.setVisibility(View.VISIBLE);
            fromStationCode.setText(stacode);
            flightInactive.setImageResource(R.mipmap.switch_active);
            edit_to.setEnabled(true);
            edit_to.getBackground().setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            showFlightsColorChange();
            // The main promo field wins; the second field is used only when the first is empty and
            // the second exists and has text.
            try {
                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
                if (promoCodeStr == null || promoCodeStr.isEmpty()) {
                    if (promoCodeEdtTxt_new != null && promoCodeEdtTxt_new.getText() != null && !promoCodeEdtTxt_new.getText().toString().isEmpty()) {
                        promoCodeStr = promoCodeEdtTxt_new.getText().toString().trim();
                    } else {
                        promoCodeStr = "";
                    }
                }
                // Promo filtering against the route is skipped entirely for the WWWC role, so
                // whatever code is typed stays untouched for that role.
                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {

                    try {
                        String promoCodeStringExact = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), edit_departure_str, true);
                        if (promoCodeStringExact != null && !promoCodeStringExact.isEmpty())
                            promoCodeListeners(promoCodeStringExact);
                        else {
                            // Exact match failed, so try again with the looser filter (last
                            // argument false); the code is cleared only when both passes come back
                            // empty, so a code that fits the route loosely is kept as typed.
                            String promoCodeStringNotExact = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), edit_departure_str, false);
                            // No promo code matches the new route at all: clear it
                            if (promoCodeStringNotExact == null || promoCodeStringNotExact.isEmpty()) {
                                if (promoCodeEdtTxt_new != null) {
                                    promoCodeEdtTxt_new.setText("");
                                }
                                promoCodeEdtTxt.setText("");
                                promoCodeStr = "";
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Validation runs only when a code survived the route filter above; an empty code
                // leaves promoCodeValidation as it was.
                if (promoCodeStr != null && promoCodeStr.length() > 0) {
                    promoCodeCheckValid();
                }
                // Runs whether or not a promo code is present, after any clearing above, so
                // special-fare rules see the final code.
                handleSpecialFaresPromocodeConditions();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        // Request 6 returns the destination city; the departure date field turns yellow as the
        // next step.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            ctnmeto = data.getStringExtra("citynameto");
            stacodeto = data.getStringExtra("statecodeto");
            dohopNameTo = data.getStringExtra("dohopName");
            edit_to.setText(ctnmeto);
            edit_to.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
            edit_departure.getBackground().setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            toStationCode.setVisibility(View.VISIBLE);
            toStationCode.setText(stacodeto);
            toStationCode.setBackground(getResources().getDrawable(R.drawable.number_bg));
            if (!data.getStringExtra("dialogMessageTo").equals("nocolumn"))
            {
                dialog(data.getStringExtra("dialogMessageTo"));
            }
            // Date is passed empty here, so listeners receive the route without the departure date
            // after a destination change.
            onFragmentInteraction2(editfrm.getText().toString(), edit_to.getText().toString(), "", "", fromStationCode.getText().toString(), toStationCode.getText().toString(), selectedDepDay.getText().toString(), "", dohopName,dohopNameTo);
            showFlightsColorChange();
            try {
                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
                if (promoCodeStr == null || promoCodeStr.isEmpty()) {
                    if (promoCodeEdtTxt_new != null && promoCodeEdtTxt_new.getText() != null && !promoCodeEdtTxt_new.getText().toString().isEmpty()) {
                        promoCodeStr = promoCodeEdtTxt_new.getText().toString().trim();
                    } else {
                        promoCodeStr = "";
                    }
                }
                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {

                    try {
                        String promoCodeStringExact = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), edit_departure_str, true);
                        if (promoCodeStringExact != null && !promoCodeStringExact.isEmpty())
                            promoCodeListeners(promoCodeStringExact);
                        else {

                            // Same two-pass filter as for the departure city, but here no
                            // promoCodeCheckValid call follows, so a kept code is not revalidated
                            // after the destination changes.
                            String promoCodeStringNotExact = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), edit_departure_str, false);
                            if (promoCodeStringNotExact == null || promoCodeStringNotExact.isEmpty()) {
                                if (promoCodeEdtTxt_new != null) {
                                    promoCodeEdtTxt_new.setText("");
                                }
                                promoCodeEdtTxt.setText("");
                                promoCodeStr = "";
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                handleSpecialFaresPromocodeConditions();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }



    /**
     * Sends the full search state on the local "oneway" action, including the current passenger
     * counts from the fields, tagged with fragmentType "OneWay".
     */
    public void onFragmentInteraction2(String fromadd, String toadd, String deptdate, String arrdate, String fromstcode, String tostcode, String selectedchkin, String selectedchkout, String dohopname,String dohopNameTo) {
        Intent intent = new Intent("oneway");
        intent.putExtra("fromcity", fromadd);
        intent.putExtra("fromstcode", fromstcode);
        intent.putExtra("tocity", toadd);
        intent.putExtra("tostcode", tostcode);
        intent.putExtra("dpdate", deptdate);
        intent.putExtra("ardate", arrdate);
        intent.putExtra("dohopName", dohopname);
        // The dohopNameTo parameter is ignored here; the field value is sent instead, so callers
        // must set the field before calling for the new value to go out.
        intent.putExtra("dohopNameTo", this.dohopNameTo);
        intent.putExtra("adultval", adult);
        intent.putExtra("childval", child);
        intent.putExtra("infantval", infant);
        intent.putExtra("duoseatval", duoSeat);
        intent.putExtra("unaccompaniedminor", unaccompaniedminor);
        intent.putExtra("fragmentType", "OneWay");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Broadcasts only the passenger counts on "passenger_change"; no route data is included.
     */
    public void onFragmentInteraction3() {
        Intent intent = new Intent("passenger_change");
        intent.putExtra("adultval", adult);
        intent.putExtra("childval", child);
        intent.putExtra("infantval", infant);
        intent.putExtra("duoseatval", duoSeat);
        intent.putExtra("unaccompaniedminor", unaccompaniedminor);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    public void updateFarepos(int spPOs) {
        Intent intent = new Intent("special_fare");
        intent.putExtra("pos", spPOs);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    public void updatePromo(String promoCodeSaved) {
        Intent intent = new Intent("promo_code");
        intent.putExtra("promo", promoCodeSaved);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }


    /**
     * Show Flights turns dark blue only when validateData passes and either no promo code is
     * entered or the entered code passed validation; otherwise it uses the background colour.
     */
    private void showFlightsColorChange() {
        if (validateData()) {
            // promoCodeEdtTxt_new may be null, so it is checked before reading its length.
            if (promoCodeEdtTxt.getText().length() > 0 || (promoCodeEdtTxt_new != null && promoCodeEdtTxt_new.getText().length() > 0)) {
                if (promoCodeValidation) {
                    showFlights.setBackgroundColor(getResources().getColor(R.color.colorDarkBlue));
                } else {
                    showFlights.setBackgroundColor(getResources().getColor(R.color.background));
                }

            } else {
                showFlights.setBackgroundColor(getResources().getColor(R.color.colorDarkBlue));
            }
        } else {
            showFlights.setBackgroundColor(getResources().getColor(R.color.background));
        }
    }

    @Override
    public void onFragmentInteraction(String stnme, String ctnme, String selected, String selected1, String stacode, String ctcode, String deptDay,String retDay,String dohopName,String dohopNameTo) {
        editfrm.setText(stnme);
        edit_to.setText(ctnme);
        if(selected !=null && !selected.isEmpty()) {
            edit_departure.setText(Utils.changeDateLocale(selected));
            edit_departure_str = selected;
        }

        selectedDepDay.setText(deptDay);
        this.dohopName=dohopName;
        if(dohopNameTo!=null)
        {
            this.dohopNameTo=dohopNameTo;
        }
        edit_to.setEnabled(true);
        flightInactive.setImageResource(R.mipmap.switch_active);
        // stacode and ctcode must not be null; an empty code leaves the station label unchanged,
        // so a stale code can remain visible.
        if (!stacode.equals("")) {
            fromStationCode.setVisibility(View.VISIBLE);
            fromStationCode.setText(stacode);
        }

        if (!ctcode.equals("")) {
            toStationCode.setVisibility(View.VISIBLE);
            toStationCode.setText(ctcode);
        }
    }

    private void applyFonts() {
        editfrm.setTypeface(AppController.regularFont);
        edit_to.setTypeface(AppController.regularFont);
        edit_departure.setTypeface(AppController.regularFont);
        fromStationCode.setTypeface(AppController.mediumFont);
        toStationCode.setTypeface(AppController.mediumFont);
        promoCodeEdtTxt.setTypeface(AppController.regularFont);
        selectedDepDay.setTypeface(AppController.regularFont);
        applyPromo.setTypeface(AppController.mediumFont);
        showFlights.setTypeface(AppController.regularFont);
        recntSearchTxtVw.setTypeface(AppController.regularFont);
        adultCountTxtVwO.setTypeface(AppController.mediumFont);
        childCountTxtVwO.setTypeface(AppController.mediumFont);
        infantCountTxtVwO.setTypeface(AppController.mediumFont);
        adultTxtVwO.setTypeface(AppController.regularFont);
        childTxtVwO.setTypeface(AppController.regularFont);
        infantTxtVwO.setTypeface(AppController.regularFont);
        travellerSelText.setTypeface(AppController.regularFont);
        traveller_count.setTypeface(AppController.mediumFont);
        not_apply_promocode_note.setTypeface(AppController.regularFont);
    }

    private void applyPopUpFonts() {
        adultText.setTypeface(AppController.mediumFont);
        adultAgeLimitText.setTypeface(AppController.regularFont);
        childText.setTypeface(AppController.mediumFont);
        childLimitText.setTypeface(AppController.regularFont);
        infanttext.setTypeface(AppController.mediumFont);
        unaccompainedminorText.setTypeface(AppController.mediumFont);
        infantAgeLimitText.setTypeface(AppController.regularFont);
        duoText.setTypeface(AppController.mediumFont);
        applyBtn.setTypeface(AppController.mediumFont);
        adultnum.setTypeface(AppController.mediumFont);
        childnum.setTypeface(AppController.mediumFont);
        infantnum.setTypeface(AppController.mediumFont);
        duoNum.setTypeface(AppController.mediumFont);
        unaccompained_minor_num.setTypeface(AppController.mediumFont);

        travellerSelText.setTypeface(AppController.regularFont);
        traveller_count.setTypeface(AppController.mediumFont);
        adultCountTxtVw.setTypeface(AppController.mediumFont);
        childCountTxtVw.setTypeface(AppController.mediumFont);
        infantCountTxtVw.setTypeface(AppController.mediumFont);
        duoCountTxtVw.setTypeface(AppController.mediumFont);
        unAccompaniedMinorCountTxtVw.setTypeface(AppController.mediumFont);
        unAccompaniedMinorTxtVw.setTypeface(AppController.regularFont);
        adultTxtVw.setTypeface(AppController.regularFont);
        childTxtVw.setTypeface(AppController.regularFont);
        infantTxtVw.setTypeface(AppController.regularFont);
        duoTxtVw.setTypeface(AppController.regularFont);
    }

}
