package com.gardania.jazeeraairways.Fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Adapters.PromoCodeDataListAdapter;
import com.gardania.jazeeraairways.Models.AllPromoCodeDataListResponse;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

public class MultiFragment extends BaseFragment implements View.OnTouchListener, ReturnFragment.OnFragmentInteractionListener,
        PromoCodeDataListAdapter.onPromoCodeClickListener3 {

    private TextView adecrease;
    private TextView aincrease;
    private TextView adultnum;
    private int adult = 1;
    private int tempadult = 1;
    private TextView cdecrease;
    private TextView cincrease;
    private TextView childnum;
    private int child;
    private TextView idecrease;
    private TextView iincrease;
    private int unaccompaniedminor;
    private int infant;
    private Button showFlights;
    private TextView infantnum;

    private TextView unaccompained_minor_decrease;
    private TextView unaccompained_minor_increase;
    private TextView unaccompained_minor_num;
    private TextView duoTxtVw;
    private TextView duoTxtVwO;
    private TextView adultTxtVw;
    private TextView childTxtVw;
    private TextView unAccompaniedMinorTxtVw;
    private TextView infantTxtVw;
    private TextView adultTxtVwO;
    private TextView childTxtVwO;
    private TextView unAccompaniedMinorTxtVwO;
    private TextView infantTxtVwO;
    private TextView duoIncrease;
    private TextView duoDecrease;
    private TextView duoNum;
    private TextView duoCountTxtVw;
    private TextView duoCountTxtVwO;
    private int duoSeat;
    private TextView adultCountTxtVw;
    private TextView childCountTxtVw;

    private TextView adultCountTxtVwO;
    private TextView childCountTxtVwO;


    private TextView infantCountTxtVw;

    private TextView unAccompaniedMinorCountTxtVw;

    private TextView infantCountTxtVwO;
    private TextView unAccompaniedMinorCountTxtVwO;

    private int tempDuoSeat;
    private int tempchild;
    private int tempinfant;
    private int tempunaccompaniedminor;


    private EditText promoCodeEdtTxt;

    private String promoCodeStr;
    private BottomSheetDialog bottomSheetDialog;
    private EditText edit_to, edit_to2, editfrm, editfrm2;
    private String from, to, from2, to2, depar, depar2;
    private TextView fromStationCode, fromStationCode2, toStationCode, toStationCode2;


    private EditText promoCodeEdtTxt_new;
    /**
     * Resets every passenger stepper to enabled, then re-locks them if the current promo code
     * matches a list entry that carries flightSearch codes. Each call starts from a fully enabled
     * state, so leftover locks from an earlier code never survive.
     */
    private void handleSpecialFaresPromocodeConditions() {
        try {
            adecrease.setEnabled(true);
            aincrease.setEnabled(true);
            cdecrease.setEnabled(true);
            cincrease.setEnabled(true);
            idecrease.setEnabled(true);
            iincrease.setEnabled(true);
            duoDecrease.setEnabled(true);
            duoIncrease.setEnabled(true);
            duoDecrease.setEnabled(true);
            duoIncrease.setEnabled(true);
            unaccompained_minor_decrease.setEnabled(true);
            unaccompained_minor_increase.setEnabled(true);

            if (Utils.allPromoCodesList != null && !Utils.allPromoCodesList.isEmpty()) {
                for (AllPromoCodeDataListResponse.PromoCodeElement promoCodeObj : Utils.allPromoCodesList) {
                    String promoCodeStr1;
                    // promoCodeStr is dereferenced without a null check, so it must be set before
                    // this runs; onResume sets it to a trimmed string or "" first. When it is
                    // empty, the field promoCodeStr1 is used in its place.
                    if (!promoCodeStr.isEmpty()) {
                        promoCodeStr1 = promoCodeStr;
                    } else {
                        promoCodeStr1 = this.promoCodeStr1;
                    }
                    // A list entry applies only when the code matches case-insensitively and it
                    // has a non-empty flightSearch list. An entry with an empty flightSearch list
                    // leaves every stepper enabled.
                    if (promoCodeStr1 != null && !promoCodeStr1.isEmpty() && promoCodeObj.promoCode != null && !promoCodeObj.promoCode.isEmpty() && promoCodeStr1.equalsIgnoreCase(promoCodeObj.promoCode) && promoCodeObj.flightSearch != null && !promoCodeObj.flightSearch.isEmpty()) {
                        // Once a code matches, every stepper is locked, and each passenger type
                        // named in flightSearch is then unlocked below. Types not named stay
                        // locked.
                        adecrease.setEnabled(false);
                        aincrease.setEnabled(false);
                        cdecrease.setEnabled(false);
                        cincrease.setEnabled(false);
                        idecrease.setEnabled(false);
                        iincrease.setEnabled(false);
                        duoDecrease.setEnabled(false);
                        duoIncrease.setEnabled(false);
                        unaccompained_minor_decrease.setEnabled(false);
                        unaccompained_minor_increase.setEnabled(false);
                        for (String code : promoCodeObj.flightSearch) {
                            if (code != null && !code.isEmpty()) {
                                // When adults are allowed but unaccompanied minors were selected,
                                // the minors are dropped and the count falls back to one adult,
                                // because the two cannot be mixed.
                                if (code.equalsIgnoreCase("ADT")) {
                                    if(unaccompaniedminor>0){
                                        unaccompaniedminor = 0;
                                        adult = 1;
                                        tempadult = 1;
                                        unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg_grey);
                                        unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.battle_grey));
                                        unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg_grey);
                                        unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.battle_grey));
                                        display(adult);

                                    }
                                    adecrease.setEnabled(true);
                                    aincrease.setEnabled(true);
                                }
                                if (code.equalsIgnoreCase("CHD")) {
                                    // Allowing children, infants or duo seats zeroes the
                                    // unaccompanied-minor count without resetting its display. The
                                    // unaccompaniedminor > 0 block further down then does not run.
                                    unaccompaniedminor = 0;
                                    cdecrease.setEnabled(true);
                                    cincrease.setEnabled(true);
                                }
                                if (code.equalsIgnoreCase("INFT")) {
                                    unaccompaniedminor = 0;
                                    idecrease.setEnabled(true);
                                    iincrease.setEnabled(true);
                                }
                                if (code.equalsIgnoreCase("DUO")) {
                                    unaccompaniedminor = 0;
                                    duoDecrease.setEnabled(true);
                                    duoIncrease.setEnabled(true);
                                }
                                if (code.equalsIgnoreCase("UMNR")) {
                                    unaccompained_minor_decrease.setEnabled(true);
                                    unaccompained_minor_increase.setEnabled(true);
                                }
                            }
                        }

                        // A type counts as excluded only when both of its buttons are still
                        // disabled after the flightSearch loop. Its temp count is zeroed and its
                        // summary labels are hidden. The committed count (adult, child, ...) is
                        // left unchanged here.
                        if (!adecrease.isEnabled() && !aincrease.isEnabled()) {
                            tempadult = 0;
                            adultnum.setText("0");
                            adultCountTxtVw.setVisibility(View.GONE);
                            adultTxtVw.setVisibility(View.GONE);
                            adultCountTxtVwO.setVisibility(View.GONE);
                            adultTxtVwO.setVisibility(View.GONE);
                        }
                        if (!cdecrease.isEnabled() && !cincrease.isEnabled()) {
                            tempchild = 0;
                            childnum.setText("0");
                            childCountTxtVw.setVisibility(View.GONE);
                            childTxtVw.setVisibility(View.GONE);
                            childCountTxtVwO.setVisibility(View.GONE);
                            childTxtVwO.setVisibility(View.GONE);
                        }
                        if (!idecrease.isEnabled() && !iincrease.isEnabled()) {
                            tempinfant = 0;
                            infantnum.setText("0");
                            infantCountTxtVw.setVisibility(View.GONE);
                            infantTxtVw.setVisibility(View.GONE);
                            infantCountTxtVwO.setVisibility(View.GONE);
                            infantTxtVwO.setVisibility(View.GONE);
                        }
                        if (!duoDecrease.isEnabled() && !duoIncrease.isEnabled()) {
                            tempDuoSeat = 0;
                            duoNum.setText("0");
                            duoCountTxtVw.setVisibility(View.GONE);
                            duoTxtVw.setVisibility(View.GONE);
                            duoCountTxtVwO.setVisibility(View.GONE);
                            duoTxtVwO.setVisibility(View.GONE);
                        }

                        if (!unaccompained_minor_decrease.isEnabled() && !unaccompained_minor_increase.isEnabled()) {
                            tempunaccompaniedminor = 0;
                            unaccompained_minor_num.setText("0");
                            unAccompaniedMinorCountTxtVw.setVisibility(View.GONE);
                            unAccompaniedMinorTxtVw.setVisibility(View.GONE);
                            unAccompaniedMinorCountTxtVwO.setVisibility(View.GONE);
                            unAccompaniedMinorTxtVwO.setVisibility(View.GONE);

                        }

                    }

                }
            }

            try {
                // Unaccompanied minors cannot be combined with any other passenger type. Every
                // other stepper is disabled and greyed, and all other counts, committed and temp,
                // are forced to 0. This runs after the promo loop, so it overrides any stepper the
                // promo code unlocked.
                if (unaccompaniedminor > 0) {
                    adecrease.setEnabled(false);
                    aincrease.setEnabled(false);
                    cdecrease.setEnabled(false);
                    cincrease.setEnabled(false);
                    idecrease.setEnabled(false);
                    iincrease.setEnabled(false);
                    duoDecrease.setEnabled(false);
                    duoIncrease.setEnabled(false);
                    // The increase button is greyed only at exactly 3, which makes 3 the cap for
                    // unaccompanied minors. Lower values leave the button's enabled state as it
                    // was set above.
                    if (tempunaccompaniedminor == 3) {
                        unaccompained_minor_increase.setEnabled(false);
                        unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg_grey);
                        unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.battle_grey));
                    }
                    // Decrease stays usable so the user can leave the unaccompanied-minor mode.
                    unaccompained_minor_decrease.setEnabled(true);
                    unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg);
                    unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    adult = 0;
                    tempadult = 0;
                    duoSeat = 0;
                    tempDuoSeat = 0;
                    child = 0;
                    tempchild = 0;
                    infant = 0;
                    tempinfant = 0;

                    adultnum.setText(adult + " ");
                    adultCountTxtVw.setText(" " + adult + " ");
                    adultCountTxtVwO.setText(" " + adult + " ");
                    aincrease.setEnabled(false);
                    aincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    aincrease.setTextColor(getResources().getColor(R.color.battle_grey));

                    adecrease.setEnabled(false);
                    adecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    adecrease.setTextColor(getResources().getColor(R.color.battle_grey));

                    cincrease.setEnabled(false);
                    cincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    cincrease.setTextColor(getResources().getColor(R.color.battle_grey));

                    cdecrease.setEnabled(false);
                    cdecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    cdecrease.setTextColor(getResources().getColor(R.color.battle_grey));

                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));

                    duoDecrease.setEnabled(false);
                    duoDecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoDecrease.setTextColor(getResources().getColor(R.color.battle_grey));

                    iincrease.setEnabled(false);
                    iincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    iincrease.setTextColor(getResources().getColor(R.color.battle_grey));

                    idecrease.setEnabled(false);
                    idecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    idecrease.setTextColor(getResources().getColor(R.color.battle_grey));


                    adultCountTxtVw.setVisibility(View.GONE);

                    duoCountTxtVw.setVisibility(View.GONE);

                    childCountTxtVw.setVisibility(View.GONE);

                    infantCountTxtVw.setVisibility(View.GONE);
                    adultTxtVw.setVisibility(View.GONE);

                    duoTxtVw.setVisibility(View.GONE);

                    childTxtVw.setVisibility(View.GONE);

                    infantTxtVw.setVisibility(View.GONE);

                    // The minor display runs before display(0), so the adult labels end up hidden
                    // either way, since both calls hide them.
                    displayUnAccompaniedMinor(tempunaccompaniedminor);
                    MultiFragment.this.display(MultiFragment.this.adult);
                    MultiFragment.this.display1(MultiFragment.this.child);
                    MultiFragment.this.display2(MultiFragment.this.infant);
                    displayDuo(MultiFragment.this.duoSeat);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Called on every path that does not throw, so the passenger state always matches the
            // promo checks above.
            setPassengers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    //validation
    private boolean validateData1() {

        // Copies the current inputs into fields and checks that both legs have an origin, a
        // destination and a departure date. It returns false on the first empty value, and an
        // empty string counts the same as null. Its logic is identical to validateData().
        from = editfrm.getText().toString();

        to = edit_to.getText().toString();

        from2 = editfrm2.getText().toString();

        to2 = edit_to2.getText().toString();

        depar = edit_departure_str;

        depar2 = edit_departure2_str;

        gettingfromStationCode1 = fromStationCode.getText().toString();

        gettingtoStationCode1 = toStationCode.getText().toString();

        gettingFromStationCode2 = fromStationCode2.getText().toString();

        gettingtoStationCode2 = toStationCode2.getText().toString();


        if (TextUtils.isEmpty(to) && TextUtils.isEmpty(from)) {
            return false;
        }else if (TextUtils.isEmpty(from)) {
            return false;
        }else if (TextUtils.isEmpty(to)) {
            return false;
        }else if (TextUtils.isEmpty(depar)) {
            return false;
        }else if (TextUtils.isEmpty(to2) && TextUtils.isEmpty(from2)) {
            return false;
        }else if (TextUtils.isEmpty(from2)) {
            return false;
        }else if (TextUtils.isEmpty(to2)) {
            return false;
        }else if (TextUtils.isEmpty(depar2)) {
            return false;
        }


        return true;
    }
    private boolean promoCodeValidation;
    /**
     * The order here matters. The Show Flights colour is set, any open promo sheet is rebuilt, the
     * promo code is resolved and filtered, and only then are the passenger constraints re-applied.
     */
    @Override
    public void onResume() {
        super.onResume();
        // An empty promo field clears the shared multi-city promo string, so a code from an
        // earlier visit does not carry over.
        if (promoCodeEdtTxt.getText() == null || promoCodeEdtTxt.getText().toString().isEmpty()) {
            SingeltonClass.Instance().setForMultiCityPromoUpdateStr("");
        }
        try {
            if (validateData1()) {
                // When the form is valid and a promo code is typed, the button only turns dark
                // blue if promoCodeValidation is true. With no code, a valid form is enough.
                if (promoCodeEdtTxt.getText().length() > 0) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A sheet that was showing is cancelled and shown again, so it reflects the current
            // promo list after the fragment resumes. Both branches pass the same list.
            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                bottomSheetDialog.cancel();
                if (Utils.allPromoCodesList != null && !Utils.allPromoCodesList.isEmpty()) {
                    showBottomPromocodesDialog(Utils.allPromoCodesList);
                } else {
                    showBottomPromocodesDialog(Utils.allPromoCodesList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A trimmed main field takes precedence. The secondary field is used only when the
            // main one is empty, and promoCodeStr is never left null for
            // handleSpecialFaresPromocodeConditions.
            promoCodeStr =promoCodeEdtTxt.getText().toString().trim();
            if(promoCodeStr==null|| promoCodeStr.isEmpty()) {
                if(promoCodeEdtTxt_new!=null && promoCodeEdtTxt_new.getText()!=null && !promoCodeEdtTxt_new.getText().toString().isEmpty()){
                    promoCodeStr = promoCodeEdtTxt_new.getText().toString().trim();
                }else{
                    promoCodeStr = "";
                }
            }
            // Filtering is skipped only for the token role code "WWWC". Every other role gets its
            // code checked against the route and dates of both legs.
            if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                try {
                    // The first pass uses the true flag. If it yields a code, that code is
                    // applied. Otherwise a second pass runs with false, and the typed code is
                    // cleared only when that pass also returns nothing.
                    String promoCode = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, true);
                    if (promoCode != null && !promoCode.isEmpty()) {
                        promoCodeListeners(promoCode);
                    } else {
                        String promoCode1 = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, false);
                        if (promoCode1 == null || promoCode1.isEmpty()) {
                            if(promoCodeEdtTxt_new!=null) {
                                promoCodeEdtTxt_new.setText("");
                            }
                            // Clearing both fields and promoCodeStr means the later passenger
                            // checks see no code at all.
                            promoCodeEdtTxt.setText("");
                            promoCodeStr = "";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            handleSpecialFaresPromocodeConditions();
            showFlightsColorChange();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Departure dates for leg 1 and leg 2, held as strings and read by both validation methods.
     */
    String edit_departure2_str, edit_departure_str;
    String  promoCodeStr1, gettingfromStationCode1,gettingtoStationCode1,gettingFromStationCode2,gettingtoStationCode2;
    //validation
    private boolean validateData() {

        from = editfrm.getText().toString();

        to = edit_to.getText().toString();

        from2 = editfrm2.getText().toString();

        to2 = edit_to2.getText().toString();

        depar = edit_departure_str;

        depar2 = edit_departure2_str;

        gettingfromStationCode1 = fromStationCode.getText().toString();

        gettingtoStationCode1 = toStationCode.getText().toString();

        gettingFromStationCode2 = fromStationCode2.getText().toString();

        gettingtoStationCode2 = toStationCode2.getText().toString();

        if (TextUtils.isEmpty(to) && TextUtils.isEmpty(from)) {
            return false;
        }else if (TextUtils.isEmpty(from)) {
            return false;
        }else if (TextUtils.isEmpty(to)) {
            return false;
        }else if (TextUtils.isEmpty(depar)) {
            return false;

        }else if (TextUtils.isEmpty(to2) && TextUtils.isEmpty(from2)) {
            return false;
        }else if (TextUtils.isEmpty(from2)) {
            return false;
        }else if (TextUtils.isEmpty(to2)) {
            return false;
        }else if (TextUtils.isEmpty(depar2)) {
            return false;
        }


        return true;
    }
    /**
     * Refreshes the adult count and its labels. Adult count texts have no leading comma, unlike
     * the other types, because adults come first in the summary. For example, 2 shows "2 " in the
     * stepper and " 2 " with the plural label.
     */
    private void display(int number) {
        adultnum.setText(number + " ");
        adultCountTxtVw.setText(" " + number + " ");
        adultCountTxtVwO.setText(" " + number + " ");

        if (number == 1) {
            adultCountTxtVw.setVisibility(View.VISIBLE);
            adultCountTxtVwO.setVisibility(View.VISIBLE);
            adultTxtVw.setVisibility(View.VISIBLE);
            adultTxtVw.setText(getString(R.string.dialog_adult));
            adultTxtVwO.setVisibility(View.VISIBLE);
            adultTxtVwO.setText(getString(R.string.dialog_adult));
        } else if (number > 1) {
            adultCountTxtVw.setVisibility(View.VISIBLE);
            adultCountTxtVwO.setVisibility(View.VISIBLE);
            adultTxtVw.setVisibility(View.VISIBLE);
            adultTxtVw.setText(getString(R.string.dialog_adults));
            adultTxtVwO.setVisibility(View.VISIBLE);
            adultTxtVwO.setText(getString(R.string.dialog_adults));
        } else if (number == 0) {
            adultTxtVw.setVisibility(View.GONE);
            adultTxtVwO.setVisibility(View.GONE);
            adultCountTxtVw.setVisibility(View.GONE);
            adultCountTxtVwO.setVisibility(View.GONE);

        } else {
            adultTxtVw.setVisibility(View.VISIBLE);
            adultTxtVw.setText(getString(R.string.dialog_adult));
        }
    }


    /**
     * Only the main duo views change visibility. The O-suffixed label is set only when the count
     * is 1, and its visibility is never changed here.
     */
    private void displayDuo(int number) {
        duoNum.setText(number + " ");
        // Non-adult counts are prefixed with the comma string so they can follow the adult entry
        // in the summary line. For example, 1 shows the comma string followed by " 1 ".
        duoCountTxtVw.setText(getString(R.string.comma) + " " + number + " ");
        if (number > 1) {
            duoCountTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setText(getString(R.string.dialog_duo_seats));
        } else if (number == 1) {
            duoCountTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setText(getString(R.string.dialog_duo_seat));
            duoTxtVwO. setText(getString(R.string.dialog_duo_seat));
        } else if (number == 0) {
            duoCountTxtVw.setVisibility(View.GONE);
            duoTxtVw.setVisibility(View.GONE);
        }
    }

    private void display1(int number) {
        childnum.setText(number + " ");
        // Only childCountTxtVw gets the comma text; childCountTxtVwO's text is not set here,
        // although its visibility is.
        childCountTxtVw.setText(getString(R.string.comma) + " " + number + " ");
        childCountTxtVw.setText(getString(R.string.comma) + " " + number + " ");
        if (number > 1) {
            childCountTxtVwO.setVisibility(View.VISIBLE);
            childCountTxtVw.setVisibility(View.VISIBLE);
            childTxtVw.setVisibility(View.VISIBLE);
            childTxtVwO.setVisibility(View.VISIBLE);
            childTxtVw.setText(getString(R.string.dialog_children));
            childTxtVwO.setText(getString(R.string.dialog_children));
        } else if (number == 1) {
            childCountTxtVwO.setVisibility(View.VISIBLE);
            childCountTxtVw.setVisibility(View.VISIBLE);
            childTxtVw.setVisibility(View.VISIBLE);
            childTxtVwO.setVisibility(View.VISIBLE);
            childTxtVw.setText(getString(R.string.dialog_child));
            childTxtVwO.setText(getString(R.string.dialog_child));
        } else if (number == 0) {
            childCountTxtVwO.setVisibility(View.GONE);
            childCountTxtVw.setVisibility(View.GONE);
            childTxtVw.setVisibility(View.GONE);
            childTxtVwO.setVisibility(View.GONE);

        }
    }



    private void display2(int number) {
        // Unlike the other types, the infant stepper text has no trailing space.
        infantnum.setText("" + number);
        infantCountTxtVw.setText(getString(R.string.comma) + " " + number + " ");
        if (number > 1) {
            infantCountTxtVw.setVisibility(View.VISIBLE);
            infantCountTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setVisibility(View.VISIBLE);
            infantTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setText(getString(R.string.dialog_infants));
            infantTxtVwO.setText(getString(R.string.dialog_infants));
        } else if (number == 1) {
            infantCountTxtVw.setVisibility(View.VISIBLE);
            infantCountTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setVisibility(View.VISIBLE);
            infantTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setText(getString(R.string.dialog_infant));
            infantTxtVwO.setText(getString(R.string.dialog_infant));
        } else if (number == 0) {
            infantCountTxtVw.setVisibility(View.GONE);
            infantCountTxtVwO.setVisibility(View.GONE);
            infantTxtVw.setVisibility(View.GONE);
            infantTxtVwO.setVisibility(View.GONE);
        }
    }



    /**
     * Any positive count shows the minor labels and hides all adult labels, since minors travel
     * without adults. A count of zero or below hides the minor labels and leaves the adult labels
     * unchanged.
     */
    private void displayUnAccompaniedMinor(int number) {
        unaccompained_minor_num.setText(number + " ");
        unAccompaniedMinorCountTxtVw.setText(" " + number + " ");
        unAccompaniedMinorCountTxtVwO.setText(" " + number + " ");

        if (number > 0) {
            unAccompaniedMinorCountTxtVw.setVisibility(View.VISIBLE);
            unAccompaniedMinorTxtVw.setVisibility(View.VISIBLE);
            unAccompaniedMinorCountTxtVwO.setVisibility(View.VISIBLE);
            unAccompaniedMinorTxtVwO.setVisibility(View.VISIBLE);
            unAccompaniedMinorTxtVw.setText(getString(R.string.unaccompained_minor));
            adultCountTxtVw.setVisibility(View.GONE);
            adultCountTxtVwO.setVisibility(View.GONE);
            adultTxtVw.setVisibility(View.GONE);
            adultTxtVwO.setVisibility(View.GONE);

        } else {
            unAccompaniedMinorCountTxtVw.setVisibility(View.GONE);
            unAccompaniedMinorTxtVw.setVisibility(View.GONE);
            unAccompaniedMinorCountTxtVwO.setVisibility(View.GONE);
            unAccompaniedMinorTxtVwO.setVisibility(View.GONE);
        }
    }

}
