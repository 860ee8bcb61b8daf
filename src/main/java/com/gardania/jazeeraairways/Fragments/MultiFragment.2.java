package com.gardania.jazeeraairways.Fragments;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Adapters.PromoCodeDataListAdapter;
import com.gardania.jazeeraairways.Models.passpromocodes.DatumPromo;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.Utils;
import java.util.ArrayList;
import java.util.List;

public class MultiFragment extends BaseFragment implements View.OnTouchListener, ReturnFragment.OnFragmentInteractionListener, PromoCodeDataListAdapter.onPromoCodeClickListener3 {

    //region View Variables
    private TextView adultCountTxtVwO;
    private TextView duoCountTxtVwO;
    private TextView childCountTxtVwO;
    private TextView infantCountTxtVwO;
    private TextView unAccompaniedMinorCountTxtVwO;
    private EditText editfrm, editfrm2, edit_departure, edit_departure2;
    private TextView fromStationCode, fromStationCode2, toStationCode;
    private ImageView flightInactive, flightInactive2;
    private EditText edit_to, edit_to2;
    private TextView toStationCode2, selectedDepDay2;
    //endregion

    //region Local Variables
    private int adult = 1, tempadult = 1, child, duoSeat;
    private final int totalcount = 9;
    private int tempchild, tempDuoSeat, infant, tempinfant, unaccompaniedminor, tempunaccompaniedminor;
    private final int maxchcount = 8, maxinfcount = 4, maxunaccompaniedcount = 3;
    private String depDate1;
    private String depDate2;
    private int adultsSelectd = 1;
    private EditText promoCodeEdtTxt, promoCodeEdtTxt_new;
    List<DatumPromo> passPromoCodeList = new ArrayList<>();
    String edit_departure_str = "", edit_departure2_str = "";
    private SetMultiSelectListener setMultiSelect;
    private String ctnme, stacode;
    private String ctnmeto, stacodeto;
    private String ctnme1, stacode1;
    private String ctnmeto1, stacodeto1;
    private boolean promoCodeValidation = false;
    String promoCodeStr1 = "";
    String gettingfromStationCode1 = "", gettingtoStationCode1 = "", gettingFromStationCode2 = "", gettingtoStationCode2 = "";

    public interface SetMultiSelectListener {
        void onMultiSelect();
    }

    /**
     * The listener is called later without a null check, so callers must pass a non-null one.
     */
    public MultiFragment(SetMultiSelectListener setMultiSelect) {
        this.setMultiSelect = setMultiSelect;
    }

    //endregion


    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {

            try {

                // Every extra is logged with null values shown as "NULL", so the loop never
                // dereferences a missing value.
                Bundle receiverBundle = intent.getExtras();
                if (receiverBundle != null) {
                    for (String key : receiverBundle.keySet())
                        Utils.e("MultiFragment", key + " : " + (receiverBundle.get(key) != null ? receiverBundle.get(key) : "NULL"));
                }
                ctnme = intent.getStringExtra("fromcity");
                stacode = intent.getStringExtra("fromstcode");
                ctnmeto = intent.getStringExtra("tocity");
                stacodeto = intent.getStringExtra("tostcode");
                ctnme1 = intent.getStringExtra("frommulticity");
                stacode1 = intent.getStringExtra("fromstcode2");
                ctnmeto1 = intent.getStringExtra("tomulticity");
                stacodeto1 = intent.getStringExtra("tostcode2");
                depDate1 = intent.getStringExtra("dpdate");
                depDate2 = intent.getStringExtra("ardate");
                // Missing passenger extras read as 0. A broadcast without "adultval" therefore
                // sets the adult count to 0, not to the field's initial 1.
                adult = intent.getIntExtra("adultval", 0);
                child = intent.getIntExtra("childval", 0);
                infant = intent.getIntExtra("infantval", 0);
                unaccompaniedminor = intent.getIntExtra("unaccompaniedminor", 0);

                // Analytics receives the raw city names before any view is updated, including
                // nulls when an extra is absent.
                GtmManager.Instance().setmultidep(ctnme);
                GtmManager.Instance().setmultidest(ctnmeto);
                GtmManager.Instance().setmultidep1(ctnme1);
                GtmManager.Instance().setmultidest1(ctnmeto1);

                editfrm.setText(ctnme);
                fromStationCode.setVisibility(View.VISIBLE);
                fromStationCode.setText(stacode);
                flightInactive.setImageResource(R.mipmap.switch_active);
                edit_to.setEnabled(true);
                edit_to.setText(ctnmeto);
                toStationCode.setVisibility(View.VISIBLE);
                toStationCode.setText(stacodeto);

                // The second leg is filled only when both its city name and station code are
                // non-empty. Otherwise the second-leg views keep whatever they showed before this
                // broadcast.
                if (!TextUtils.isEmpty(ctnme1) && !TextUtils.isEmpty(stacode1)) {
                    editfrm2.setText(ctnme1);
                    fromStationCode2.setVisibility(View.VISIBLE);
                    fromStationCode2.setText(stacode1);
                    flightInactive2.setImageResource(R.mipmap.switch_active);
                    edit_to2.setEnabled(true);
                }
                if (!TextUtils.isEmpty(ctnmeto1) && !TextUtils.isEmpty(stacodeto1)) {
                    edit_to2.setText(ctnmeto1);
                    toStationCode2.setVisibility(View.VISIBLE);
                    toStationCode2.setText(stacodeto1);
                }
                // The screen shows the locale-converted date, while edit_departure_str keeps the
                // raw extra. The promo filter is given the raw value, not the displayed text.
                edit_departure.setText(Utils.changeDateLocale(depDate1));
                edit_departure2.setText(Utils.changeDateLocale(depDate2));

                GtmManager.Instance().setmultideparDate(Utils.changeDateLocale(depDate1));
                GtmManager.Instance().setmultideparDate1(Utils.changeDateLocale(depDate2));

                edit_departure_str = depDate1;
                edit_departure2_str = depDate2;

                adultCountTxtVwO.setText(String.valueOf(adult));
                // duoSeat is not read from this intent, so the duo count shown is the value kept
                // from the last passenger broadcast.
                duoCountTxtVwO.setText(String.valueOf(duoSeat));
                childCountTxtVwO.setText(String.valueOf(child));
                infantCountTxtVwO.setText(String.valueOf(infant));
                unAccompaniedMinorCountTxtVwO.setText(String.valueOf(unaccompaniedminor));

                if (intent.getStringExtra("promoCodeValue") != null && !intent.getStringExtra("promoCodeValue").isEmpty()) {
                    promoCodeEdtTxt.setText(intent.getStringExtra("promoCodeValue"));
                }

                // Users whose role code is WWWC skip promo filtering entirely, so their typed code
                // is never cleared by a route change. Utils.tokenRoleCode must be non-null, or
                // equalsIgnoreCase throws.
                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    try {

                        // The promo check runs in two passes. The first call passes true and any
                        // code it returns is applied through promoCodeListeners. If that finds
                        // nothing, a second call with false is tried. Only when both come back
                        // null or empty are the promo fields cleared, so a code the user typed
                        // survives as long as either pass still matches the current stations and
                        // dates.
                        String promoCode = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeEdtTxt.getText().toString(),
                                fromStationCode.getText().toString(), toStationCode.getText().toString(),
                                fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, true);

                        if (promoCode != null && !promoCode.isEmpty()) {
                            promoCodeListeners(promoCode);
                        } else {
                            String promoCodenew = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeEdtTxt.getText().toString(),
                                    fromStationCode.getText().toString(), toStationCode.getText().toString(),
                                    fromStationCode2.getText().toString(), toStationCode2.getText().toString(),
                                    edit_departure_str, edit_departure2_str, false);

                            if (promoCodenew != null && !promoCodenew.isEmpty()) {

                            } else {
                                // promoCodeEdtTxt_new can be null here, so it is checked before
                                // clearing. promoCodeEdtTxt is cleared unconditionally and must
                                // already be bound.
                                if (promoCodeEdtTxt_new != null) {
                                    promoCodeEdtTxt_new.setText("");
                                }
                                promoCodeEdtTxt.setText("");
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                setPassengers();
                String fragment = intent.getStringExtra("fragmentType");
                // Only a fragmentType of exactly "MultiTrip" notifies the listener. Any other
                // value, or none, leaves the selection untouched.
                if (fragment != null && fragment.equals("MultiTrip")) {
                    setMultiSelect.onMultiSelect();
                }


            } catch (Exception nment) {
                nment.printStackTrace();
            }
        }
    };



    private final BroadcastReceiver mMessageReceiverOneway = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle receiverBundle = intent.getExtras();
            if (receiverBundle != null) {
                for (String key : receiverBundle.keySet())
                    Utils.e("ReturnFragment", key + " : " + (receiverBundle.get(key) != null ? receiverBundle.get(key) : "NULL"));
            }
            ctnme = intent.getStringExtra("fromcity");
            stacode = intent.getStringExtra("fromstcode");
            ctnmeto = intent.getStringExtra("tocity");
            stacodeto = intent.getStringExtra("tostcode");
            depDate1 = intent.getStringExtra("dpdate");
            String dohopName = intent.getStringExtra("dohopName");
            String dohopNameTo = intent.getStringExtra("dohopNameTo");

            // From
            if (dohopName != null && !dohopName.isEmpty()) {
                editfrm.setText("");
                fromStationCode.setVisibility(View.GONE);
                fromStationCode.setText("");
                flightInactive.setImageResource(R.mipmap.switch_active);

                editfrm.getBackground().setColorFilter(context.getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);

            } else {
                editfrm.setText(ctnme);
                fromStationCode.setVisibility(View.VISIBLE);
                fromStationCode.setText(stacode);
                flightInactive.setImageResource(R.mipmap.switch_active);
                editfrm.getBackground().setColorFilter(context.getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
            }

            // To
            if (dohopNameTo != null && !dohopNameTo.isEmpty()) {
                edit_to.getBackground().setColorFilter(context.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
                edit_to.setEnabled(true);
                edit_to.setText("");
                toStationCode.setVisibility(View.GONE);
                toStationCode.setText("");
            } else {
                edit_to.getBackground().setColorFilter(context.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
                edit_to.setEnabled(true);
                edit_to.setText(ctnmeto);
                toStationCode.setVisibility(View.VISIBLE);
                toStationCode.setText(stacodeto);
            }

            // The departure date is replaced only when a non-empty one arrives, so an empty extra
            // keeps the previously chosen date.
            if (depDate1 != null && !depDate1.isEmpty()) {
                edit_departure.setText(Utils.changeDateLocale(depDate1));
                edit_departure_str = depDate1;
            }
            // Clearing the second-leg day label keeps a stale return day from showing after a
            // one-way selection.
            selectedDepDay2.setText("");

            // Unlike the multi-city receiver, this promo block has no outer try, so an exception
            // from the role check escapes onReceive.
            if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                try {

                    String promoCode = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeEdtTxt.getText().toString(),
                            fromStationCode.getText().toString(), toStationCode.getText().toString(),
                            fromStationCode2.getText().toString(), toStationCode2.getText().toString(),
                            edit_departure_str, edit_departure2_str, true);

                    if (promoCode != null && !promoCode.isEmpty()) {
                        promoCodeListeners(promoCode);
                    } else {
                        String promoCodenew = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeEdtTxt.getText().toString(),
                                fromStationCode.getText().toString(), toStationCode.getText().toString(),
                                fromStationCode2.getText().toString(), toStationCode2.getText().toString(),
                                edit_departure_str, edit_departure2_str, false);

                        if (promoCodenew != null && !promoCodenew.isEmpty()) {

                        } else {
                            if (promoCodeEdtTxt_new != null) {
                                promoCodeEdtTxt_new.setText("");
                            }
                            promoCodeEdtTxt.setText("");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

    private final BroadcastReceiver mMessageReceiverTabchange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {

                //region Preserving Promo Code Between Flight Types
                if (SingeltonClass.Instance().getForMultiCityPromoUpdateStr()==null) {
                if (promoCodeEdtTxt.getText() != null && !promoCodeEdtTxt.getText().toString().isEmpty()) {
                    SingeltonClass.Instance().setForMultiCityPromoUpdateStr(promoCodeEdtTxt.getText().toString());
                        }
                    }
                //endregion

                edit_departure2.setText("");
                edit_departure2_str="";
                selectedDepDay2.setText("");


                // The promo code is saved before these calls and written back after them.
                // Reordering would restore it before the dialog and passenger setup run.
                setPassengers();
                setUpDialog();
                showFlightsColorChange();

                //region Preserving Promo Code Between Flight Types
                promoCodeEdtTxt.setText(SingeltonClass.Instance().getForMultiCityPromoUpdateStr());
                //endregion

                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    try {

                        String promoCode = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeEdtTxt.getText().toString(),
                                fromStationCode.getText().toString(), toStationCode.getText().toString(),
                                fromStationCode2.getText().toString(), toStationCode2.getText().toString(),
                                edit_departure_str, edit_departure2_str, true);

                        if (promoCode != null && !promoCode.isEmpty()) {
                            promoCodeListeners(promoCode);
                        } else {
                            String promoCodenew = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeEdtTxt.getText().toString(),
                                    fromStationCode.getText().toString(), toStationCode.getText().toString(),
                                    fromStationCode2.getText().toString(), toStationCode2.getText().toString(),
                                    edit_departure_str, edit_departure2_str, false);

                            // In this receiver a match from the second pass is applied as well,
                            // not just kept in the field.
                            if (promoCodenew != null && !promoCodenew.isEmpty()) {
                                promoCodeListeners(promoCodenew);
                            } else {
                                if (promoCodeEdtTxt_new != null) {
                                    promoCodeEdtTxt_new.setText("");
                                }
                                promoCodeEdtTxt.setText("");
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private final BroadcastReceiver mMessageReceiverPass = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {

                // Any count missing from the intent becomes 0, including adults.
                adult = intent.getIntExtra("adultval", 0);
                child = intent.getIntExtra("childval", 0);
                infant = intent.getIntExtra("infantval", 0);
                unaccompaniedminor = intent.getIntExtra("unaccompaniedminor", 0);
                duoSeat = intent.getIntExtra("duoseatval", 0);

                // The temp copies are synced to the confirmed counts, so the next passenger edit
                // starts from what was just applied rather than from earlier unsaved values.
                tempadult = adult;
                tempDuoSeat = duoSeat;
                tempchild = child;
                tempinfant = infant;
                tempunaccompaniedminor = unaccompaniedminor;

                setPassengers();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    private final BroadcastReceiver mMessageReceiverfare = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {

                // The position defaults to 0 when the extra is absent.
                int pos = intent.getIntExtra("pos", 0);

            } catch (Exception nment) {
                nment.printStackTrace();
            }
        }
    };



    private final BroadcastReceiver mMessageReceivepromo = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                // The picked code replaces the field text before validation. If it fails both
                // passes, the field is cleared again.
                String pos = intent.getStringExtra("pos");
                promoCodeEdtTxt.setText(pos);
                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    try {

                        String promoCode = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeEdtTxt.getText().toString(),
                                fromStationCode.getText().toString(), toStationCode.getText().toString(),
                                fromStationCode2.getText().toString(), toStationCode2.getText().toString(),
                                edit_departure_str, edit_departure2_str, true);

                        if (promoCode != null && !promoCode.isEmpty()) {
                            promoCodeListeners(promoCode);
                        } else {
                            String promoCodenew = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeEdtTxt.getText().toString(),
                                    fromStationCode.getText().toString(), toStationCode.getText().toString(),
                                    fromStationCode2.getText().toString(), toStationCode2.getText().toString(),
                                    edit_departure_str, edit_departure2_str, false);

                            if (promoCodenew != null && !promoCodenew.isEmpty()) {

                            } else {
                                if (promoCodeEdtTxt_new != null) {
                                    promoCodeEdtTxt_new.setText("");
                                }
                                promoCodeEdtTxt.setText("");
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception nment) {
                nment.printStackTrace();
            }
        }
    };

   }
