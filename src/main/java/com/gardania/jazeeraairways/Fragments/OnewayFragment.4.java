package com.gardania.jazeeraairways.Fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gardania.jazeeraairways.Activities.DateSelectActivty;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Adapters.PromoCodeDataListAdapter;
import com.gardania.jazeeraairways.Models.AllPromoCodeDataListResponse;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

public class OnewayFragment extends BaseFragment implements View.OnTouchListener,ReturnFragment.OnFragmentInteractionListener,  PromoCodeDataListAdapter.onClickOfLayoutListener {

    private TextView  adultnum, aincrease, adecrease,duoNum,duoIncrease,duoDecrease,childnum,infantnum, cdecrease, cincrease, idecrease, iincrease,unaccompained_minor_num,unaccompained_minor_increase,unaccompained_minor_decrease;
    private Button showFlights;
    private EditText editfrm,edit_to;
    private String from, to,dohopName,dohopNameTo;
    private EditText promoCodeEdtTxt;
    private EditText promoCodeEdtTxt_new;
    String promoCodeStr1;

    private String depar;
    private BottomSheetDialog bottomSheetDialog;
    private boolean promoCodeValidation;
    private static final String travelType="oneway";
    private String promoCodeStr;

    private TextView adultCountTxtVw;
    private TextView childCountTxtVw;
    private TextView infantCountTxtVw;
    private  TextView adultTxtVw;
    private  TextView childTxtVw;
    private  TextView infantTxtVw;
    private TextView toStationCode, fromStationCode;
    private TextView adultCountTxtVwO;
    private TextView childCountTxtVwO;
    private TextView infantCountTxtVwO;
    private  TextView adultTxtVwO;
    private  TextView childTxtVwO;
    private  TextView infantTxtVwO;
    private int adult = 1;
    private int child, infant,duoSeat,unaccompaniedminor;
    private int tempadult = 1;
    private int tempchild, tempinfant,tempDuoSeat,tempunaccompaniedminor;

    String edit_departure_str;

    private TextView duoTxtVw;
    private TextView duoCountTxtVw;
    private TextView duoCountTxtVwO;
    private TextView duoTxtVwO;
    private TextView unAccompaniedMinorTxtVw;
    private TextView unAccompaniedMinorCountTxtVw;
    private  TextView unAccompaniedMinorCountTxtVwO;
    private  TextView unAccompaniedMinorTxtVwO;


    // Limits the passenger counters to the passenger types allowed by the entered promo code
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
            // Every counter button was enabled just above. That way a promo code that no longer
            // matches, or an empty list, leaves all passenger types selectable again instead of
            // keeping restrictions from an earlier call.
            if (Utils.allPromoCodesList != null && !Utils.allPromoCodesList.isEmpty()) {
                for (AllPromoCodeDataListResponse.PromoCodeElement elmnt : Utils.allPromoCodesList) {
                    String promoString = "";
                    // The code typed in promoCodeEdtTxt takes precedence, and promoCodeStr1 is
                    // used only when it is blank. promoCodeStr must already be non-null here: a
                    // null value throws, the outer catch swallows it, and setPassengers is then
                    // skipped.
                    if (!promoCodeStr.isEmpty()) {
                        promoString = promoCodeStr;
                    } else {
                        promoString = promoCodeStr1;
                    }
                    if (promoString != null && !promoString.isEmpty() && elmnt.promoCode != null && !elmnt.promoCode.isEmpty()) {
                        // Only an element whose code matches ignoring case, and whose flightSearch
                        // list is non-empty, restricts the counters. An entry with an empty
                        // flightSearch list leaves everything enabled.
                        if (promoString.equalsIgnoreCase(elmnt.promoCode) && (elmnt.flightSearch != null && !elmnt.flightSearch.isEmpty())) {
                            // Every counter is disabled first. The loop below then re-enables just
                            // the types named in flightSearch, so any type not listed stays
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
                            for (String str : elmnt.flightSearch) {
                                if (str != null && !str.isEmpty()) {
                                    // When an unaccompanied-minor booking is already set and the
                                    // code allows "ADT", the selection is reset to one adult. This
                                    // is needed because the two kinds of selection cannot be
                                    // combined.
                                    if (str.equalsIgnoreCase("ADT")) {
                                        if (unaccompaniedminor > 0) {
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
                                    if (str.equalsIgnoreCase("CHD")) {
                                        // Allowing "CHD", "INFT" or "DUO" zeroes only the
                                        // committed unaccompaniedminor count.
                                        // tempunaccompaniedminor and its views are left as they
                                        // are.
                                        unaccompaniedminor = 0;
                                        cdecrease.setEnabled(true);
                                        cincrease.setEnabled(true);
                                    }
                                    if (str.equalsIgnoreCase("INFT")) {
                                        unaccompaniedminor = 0;
                                        idecrease.setEnabled(true);
                                        iincrease.setEnabled(true);
                                    }
                                    if (str.equalsIgnoreCase("DUO")) {
                                        unaccompaniedminor = 0;
                                        duoDecrease.setEnabled(true);
                                        duoIncrease.setEnabled(true);
                                    }
                                    if (str.equalsIgnoreCase("UMNR")) {
                                        unaccompained_minor_decrease.setEnabled(true);
                                        unaccompained_minor_increase.setEnabled(true);
                                    }
                                }
                            }
                            // When both buttons of a type are still disabled, that type is not
                            // allowed by the code. Its pending count and label go to 0 and its
                            // summary views are hidden. Only the temp* values are cleared; adult,
                            // child and the other committed counts are kept.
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
            }
            try {
                // This runs after the promo-code pass and overrides it whenever unaccompanied
                // minors are booked. Such a booking excludes every other passenger type, so all
                // other counts drop to 0 and their buttons are greyed out.
                if (unaccompaniedminor > 0) {
                    adecrease.setEnabled(false);
                    aincrease.setEnabled(false);
                    cdecrease.setEnabled(false);
                    cincrease.setEnabled(false);
                    idecrease.setEnabled(false);
                    iincrease.setEnabled(false);
                    duoDecrease.setEnabled(false);
                    duoIncrease.setEnabled(false);
                    // At 3 minors the increase button is locked, so 3 is the highest count
                    // reachable through this path. Below 3 the increase button keeps whatever
                    // state the promo-code pass gave it.
                    if(tempunaccompaniedminor==3) {
                        unaccompained_minor_increase.setEnabled(false);
                        unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg_grey);
                        unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.battle_grey));
                    }
                    // The decrease button stays usable so the user can always leave
                    // unaccompanied-minor mode by reducing the count.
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

                    // The minor view is refreshed first, then adult, child, infant and duo. With
                    // adult at 0, display(0) hides the adult labels as well.
                    displayUnAccompaniedMinor(tempunaccompaniedminor);
                    display(adult);
                    display1(child);
                    display2(infant);
                    displayDuo(duoSeat);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // setPassengers runs after both passes, so it sees the final counts. It is skipped if
            // any earlier step throws.
            setPassengers();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * validateData1 and validateData apply the same checks. Each returns true only when origin,
     * destination and departure date are all non-empty. Both also refresh the from, to and depar
     * fields as a side effect.
     */
    private boolean validateData1() {
        from = editfrm.getText().toString();
        to = edit_to.getText().toString();
        depar = edit_departure_str;

        if (TextUtils.isEmpty(to) && TextUtils.isEmpty(from)) {
            return false;
        }
        if (TextUtils.isEmpty(from)) {
            return false;
        }
        if (TextUtils.isEmpty(to)) {
            return false;
        }
        if (TextUtils.isEmpty(depar)) {
            return false;
        }
        return true;
    }

    private boolean validateData() {
        from = editfrm.getText().toString();
        to = edit_to.getText().toString();
        depar = edit_departure_str;

        if (TextUtils.isEmpty(to) && TextUtils.isEmpty(from)) {
            return false;
        }
        if (TextUtils.isEmpty(from)) {
            return false;
        }
        if (TextUtils.isEmpty(to)) {
            return false;
        }
        if (TextUtils.isEmpty(depar)) {
            return false;
        }
        return true;
    }
    /**
     * Adult counts of 1 and above show the singular or plural label on both summary rows. A count
     * of 0 hides both rows. A negative count shows only the singular label on the first row.
     */
    private void display(int number) {

        adultnum.setText(number + " ");
        adultCountTxtVw.setText(" " + number + " ");
        adultCountTxtVwO.setText(" " + number + " ");
        if (number == 1) {
            adultCountTxtVw.setVisibility(View.VISIBLE);
            adultCountTxtVwO.setVisibility(View.VISIBLE);
            adultTxtVw.setVisibility(View.VISIBLE);
            adultTxtVw.setText(getString( R.string.dialog_adult));
            adultTxtVwO.setVisibility(View.VISIBLE);
            adultTxtVwO.setText(getString( R.string.dialog_adult));
        } else if (number > 1) {
            adultCountTxtVw.setVisibility(View.VISIBLE);
            adultCountTxtVwO.setVisibility(View.VISIBLE);
            adultTxtVw.setVisibility(View.VISIBLE);
            adultTxtVw.setText(getString( R.string.dialog_adults));
            adultTxtVwO.setVisibility(View.VISIBLE);
            adultTxtVwO.setText(getString( R.string.dialog_adults));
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
     * duoTxtVwO receives text only for a count of 1, and neither duo "O" view is shown or hidden
     * here. A count below 0 changes the text but no visibility.
     */
    private void displayDuo(int number) {

        duoNum.setText(number + " ");
        duoCountTxtVw.setText(getString(R.string.comma)+" " + number + " ");
        if (number > 1) {
            duoCountTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setText(getString(R.string.dialog_duo_seats));
        } else if (number == 1) {
            duoCountTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setText(getString(R.string.dialog_duo_seat));
            duoTxtVwO.setText(getString(R.string.dialog_duo_seat));
        } else if (number == 0) {
            duoCountTxtVw.setVisibility(View.GONE);
            duoTxtVw.setVisibility(View.GONE);
        }

    }

    /**
     * The child summary is prefixed with the comma string because it follows the adult entry. Only
     * the first-row views change visibility; childTxtVwO is set only for a count of 1.
     */
    private void display1(int number) {
        childnum.setText(number + " ");
        childCountTxtVw.setText(getString( R.string.comma)+" " + number+ " ");
        if (number > 1) {
            childCountTxtVw.setVisibility(View.VISIBLE);
            childTxtVw.setVisibility(View.VISIBLE);
            childTxtVw.setText(getString( R.string.dialog_children ));
        } else if (number == 1) {
            childCountTxtVw.setVisibility(View.VISIBLE);
            childTxtVw.setVisibility(View.VISIBLE);
            childTxtVw.setText(getString( R.string.dialog_child ));
            childTxtVwO.setText(getString( R.string.dialog_child ));
        } else if (number == 0) {
            childCountTxtVw.setVisibility(View.GONE);
            childTxtVw.setVisibility(View.GONE);
        }
    }

    /**
     * The infant summary uses a literal ", " prefix instead of the comma string resource. Only the
     * first-row views change visibility.
     */
    private void display2(int number) {
        infantnum.setText(number + " ");
        infantCountTxtVw.setText(", " + number + " ");
        if (number > 1) {
            infantCountTxtVw.setVisibility(View.VISIBLE);
            infantTxtVw.setVisibility(View.VISIBLE);
            infantTxtVw.setText(getString( R.string.dialog_infants));
        } else if (number == 1) {
            infantCountTxtVw.setVisibility(View.VISIBLE);
            infantTxtVw.setVisibility(View.VISIBLE);
            infantTxtVw.setText(getString( R.string.dialog_infant));
            infantTxtVwO.setText(getString( R.string.dialog_infant));
        } else if (number == 0) {
            infantCountTxtVw.setVisibility(View.GONE);
            infantTxtVw.setVisibility(View.GONE);
        }
    }

    /**
     * While any unaccompanied minor is counted, the adult summary is hidden on both rows, since
     * minors are booked without adults.
     */
    private void displayUnAccompaniedMinor(int number) {
        unaccompained_minor_num.setText(number + " ");
        unAccompaniedMinorCountTxtVw.setText(" "+number + " ");
        unAccompaniedMinorCountTxtVwO.setText(" "+number + " ");
        if (number > 0) {
            unAccompaniedMinorCountTxtVw.setVisibility(View.VISIBLE);
            unAccompaniedMinorTxtVw.setVisibility(View.VISIBLE);
            unAccompaniedMinorCountTxtVwO.setVisibility(View.VISIBLE);
            unAccompaniedMinorTxtVwO.setVisibility(View.VISIBLE);
            unAccompaniedMinorTxtVw.setText(getString( R.string.unaccompained_minor));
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

    @Override
    public void onResume() {
        super.onResume();
        // An empty promo field clears the shared promo string, so other screens do not carry over
        // a stale code.
        if(promoCodeEdtTxt.getText() == null ||
                promoCodeEdtTxt.getText().toString().isEmpty()) {
            SingeltonClass.Instance().setPromoUpdateStr("");
        }
        try {
            // The show-flights button looks active only when the stations and date are set, and,
            // if a promo code is entered, only when that code has validated.
            if (validateData1()) {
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
        } catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            // An open promo bottom sheet is cancelled and rebuilt so it reflects the current
            // Utils.allPromoCodesList. Both branches pass the same list, so the sheet is rebuilt
            // even when the list is null or empty.
            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                bottomSheetDialog.cancel();
                if (Utils.allPromoCodesList !=null && !Utils.allPromoCodesList.isEmpty()){
                    showBottomPromocodesDialog(Utils.allPromoCodesList);
                }else {
                    showBottomPromocodesDialog(Utils.allPromoCodesList);

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // The main promo field takes precedence over promoCodeEdtTxt_new. promoCodeStr is
            // never left null, because handleSpecialFaresPromocodeConditions calls isEmpty on it.
            promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
            if(promoCodeStr == null || promoCodeStr.isEmpty()) {
                if (promoCodeEdtTxt_new != null &&
                        promoCodeEdtTxt_new.getText() != null &&
                        !promoCodeEdtTxt_new.getText().toString().isEmpty()) {
                    promoCodeStr = promoCodeEdtTxt_new.getText().toString().trim();
                } else {
                    promoCodeStr = "";
                }
            }
            // When the role code is "WWWC", the entered code is kept without filtering against
            // route and date. Utils.tokenRoleCode must be non-null here, or the whole block is
            // skipped through the catch.
            if(!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                try {
                    // The first lookup passes true and the fallback passes false. Listeners are
                    // attached only when the first lookup finds a code. If both lookups fail, both
                    // promo fields and promoCodeStr are cleared, so an unusable code is not
                    // applied.
                    String promoCode = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr,
                            fromStationCode.getText().toString(), toStationCode.getText().toString(),
                            edit_departure_str, true);
                    if (promoCode != null && !promoCode.isEmpty()) {
                        promoCodeListeners(promoCode);
                    } else {
                        promoCode = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr,
                                fromStationCode.getText().toString(), toStationCode.getText().toString(),
                                edit_departure_str, false);
                        if (promoCode == null || promoCode.isEmpty()) {
                            if (promoCodeEdtTxt_new != null) {
                                promoCodeEdtTxt_new.setText("");
                            }
                            promoCodeEdtTxt.setText("");
                            promoCodeStr = "";
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Counter restrictions are applied only after the promo code has been settled, because
            // they read promoCodeStr.
            handleSpecialFaresPromocodeConditions();
            showFlightsColorChange();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }



    /**
     * Only departDate is used; dayofMonth and month are ignored. The text goes into the origin
     * field.
     */
    public void updateTextField(String departDate, int dayofMonth, int month) {
        editfrm.setText(departDate);
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN on the departure field is handled. Returning false lets the view keep
        // its normal touch handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int id = v.getId();
            if (id == R.id.edit_departure) {
                from = editfrm.getText().toString();
                to = edit_to.getText().toString();
                // The date picker opens only after both stations are chosen, because it needs the
                // origin and destination codes. The toast names whichever station is missing.
                if (TextUtils.isEmpty(to) && TextUtils.isEmpty(from)) {
                    Toast.makeText(getActivity(), getString( R.string.select_stations), Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(from)) {
                    Toast.makeText(getActivity(),getString( R.string.select_departure), Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(to)) {
                    Toast.makeText(getActivity(), getString( R.string.select_arrival), Toast.LENGTH_LONG).show();
                } else {
                    // travelType is sent under both "travelType" and "jouneyType". The result
                    // comes back to onActivityResult with request code 1.
                    Intent intent = new Intent(getActivity(), DateSelectActivty.class);
                    intent.putExtra("origin", fromStationCode.getText().toString());
                    intent.putExtra("destination", toStationCode.getText().toString());
                    intent.putExtra("travelType", travelType);
                    intent.putExtra("dohopName", dohopName);
                    intent.putExtra("dohopNameTo", dohopNameTo);
                    intent.putExtra("jouneyType",travelType);
                    startActivityForResult(intent, 1);
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                }
            }
        }
        return false;
    }


}
