package com.gardania.jazeeraairways.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Adapters.PromoCodeDataListAdapter;
import com.gardania.jazeeraairways.Models.PromoCodeDataListResponse;
import com.gardania.jazeeraairways.Models.RecentSearchModel;
import com.gardania.jazeeraairways.Models.passpromocodes.DatumPromo;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import java.util.ArrayList;
import java.util.List;

public class OnewayFragment extends BaseFragment implements View.OnTouchListener, ReturnFragment.OnFragmentInteractionListener, PromoCodeDataListAdapter.onClickOfLayoutListener {

    public interface SetOneSelectListener {
        void onOneSelect();
    }

    private static boolean isLoggedOut;
    private static boolean loginstatus;
    TextView appliedfield;
    TextView availableOffers_Text;
    LinearLayout availale_offers_layout;
    TextView removefield;
    RelativeLayout enter_promocode_field;
    TextView promo_code_text;
    LinearLayout not_applicable_promocode_layout_new;
    TextView not_apply_promocode_note_new;
    private LinearLayout return_promo_ll;
    AppCompatSpinner return_promo_sp;
    /**
     * The passenger limits totalcount, maxchcount, maxinfcount and maxunaccompaniedcount are fixed
     * at construction time. adult and tempadult start at 1 so a fresh search has one adult.
     */
    private final int totalcount = 9;
    private final int maxchcount = 8;
    private final int maxinfcount = 4;
    private final int maxunaccompaniedcount = 3;
    private int adult = 1;
    private int child;
    private int infant;
    private int unaccompaniedminor;
    private int duoSeat;
    private int childSelected;
    private int infantSelected;
    private int unaccompaniedminorSelected;
    private int duoSeatSelected;
    private int tempadult = 1;
    private int tempchild;
    private int tempinfant;
    private int tempunaccompaniedminor;
    private int tempDuoSeat;
    private int adultsSelectd = 1;
    private EditText edit_departure, editfrm, edit_to;
    private TextView traveller_count, adecrease, aincrease, cdecrease, cincrease, idecrease, iincrease, adultnum, childnum, infantnum, selectedDepDay, unaccompained_minor_decrease, unaccompained_minor_increase,
            unaccompained_minor_num;
    private TextView unAccompaniedMinorTxtVwO;
    private TextView unAccompaniedMinorCountTxtVw;
    private TextView unAccompaniedMinorCountTxtVwO;
    private ImageView back_click, flightInactive;
    private Button showFlights, applyfilterButton;
    private String ctnme, stacode, ctnmeto, stacodeto, selcted, dohopName, dohopNameTo, from, to, countryName, searchType, depar;
    private TextView fromStationCode, toStationCode, recntSearchTxtVw, adultTxtVwO, duoTxtVwO, childTxtVwO, infantTxtVwO, unAccompaniedMinorTxtVw, adultAgeLimitText, travellerSelText, adultCountTxtVwO, duoCountTxtVwO, childCountTxtVwO, infantCountTxtVwO;
    private String promoCodeStr;
    private TextView infantAgeLimitText, childLimitText;
    private TextView unaccompainedminorText;
    private TextView adultText, childText, childTxtVw;
    private TextView available_promocode;
    private LinearLayout totalpersonsLayout;
    private String promoCodeStr_new;
    private EditText promoCodeEdtTxt,promoCodeEdtTxt_new;
    private LinearLayout promocode_field;
    private Button applyBtn;
    private TextView applyPromo, not_apply_promocode_note;
    private ProgressBar progressBar;
    private LinearLayout selectedPromoCodeField,check_available_promocodes_layout,not_applicable_promocode_layout;
    private ImageView closeImgVw, checkIcon, promoCodeSuccessIcon,unCheckIcon;
    private boolean promoCodeValidation = false;
    private RecentSearchModel recentSearchModelobj;
    private MyDatabaseHelper databaseHelper;
    private BottomSheetDialog dialog;
    private TextView infantTxtVw;
    private RelativeLayout duo_seat_layout;
    private TextView infantTxtVwO;
    private TextView duoTxtVw;
    private TextView duoIncrease, duoDecrease;
    private TextView duoText, infanttext, duoNum;
    private TextView duoMsg;
    private TextView adultCountTxtVw, childCountTxtVw, infantCountTxtVw, duoCountTxtVw;
    private TextView adultTxtVw;
    private BottomSheetDialog bottomSheetDialog;
    private String uri;
    String edit_departure_str="";
    String promoCodeStr1 = "";
    private APIClientListener apiListener;
    List<DatumPromo> passPromoCodeList= new ArrayList<>();
    private ArrayList<PromoCodeDataListResponse.PromoCodeElement> totalPromoCodeList = new ArrayList<>();

    /**
     * The listener is stored without a null check. mMessageReceiver calls it for a "OneWay"
     * broadcast, so a null listener would throw there, and the outer catch would swallow that
     * exception.
     */
    public OnewayFragment(SetOneSelectListener listener
    ) {
        this.listener = listener;
    }

    private SetOneSelectListener listener;

    /**
     * Handles a full search restore: route, date, passenger counts and promo code. All of it runs
     * inside one try, so a failure part-way leaves the UI partly updated.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    for (String key : bundle.keySet()) {
                        Utils.e("OnewayFragment", key + " : " + (bundle.get(key) != null ? bundle.get(key) : "NULL"));
                    }
                }

                ctnme = intent.getStringExtra("fromcity");
                stacode = intent.getStringExtra("fromstcode");
                ctnmeto = intent.getStringExtra("tocity");
                stacodeto = intent.getStringExtra("tostcode");
                selcted = intent.getStringExtra("dpdate");
                dohopName = intent.getStringExtra("searchType");

                // The counts default to 0 when an extra is absent, so a broadcast without
                // "adultval" shows zero adults. The temp* copies are not updated here, unlike in
                // mMessageReceiverPass.
                adult = intent.getIntExtra("adultval", 0);
                child = intent.getIntExtra("childval", 0);
                infant = intent.getIntExtra("infantval", 0);
                unaccompaniedminor = intent.getIntExtra("unaccompaniedminor", 0);

                editfrm.setText(ctnme);
                fromStationCode.setVisibility(View.VISIBLE);
                fromStationCode.setText(stacode);
                flightInactive.setImageResource(R.mipmap.switch_active);
                edit_to.setEnabled(true);
                edit_to.setText(ctnmeto);
                toStationCode.setVisibility(View.VISIBLE);
                toStationCode.setText(stacodeto);
                edit_departure.setText(Utils.changeDateLocale(selcted));
                edit_departure_str = selcted;

                adultCountTxtVwO.setText(String.valueOf(adult));
                // duoSeat is not read from this intent, so the displayed duo count keeps the last
                // value set by mMessageReceiverPass, or 0 if that has not run.
                duoCountTxtVwO.setText(String.valueOf(duoSeat));
                childCountTxtVwO.setText(String.valueOf(child));
                infantCountTxtVwO.setText(String.valueOf(infant));
                unAccompaniedMinorCountTxtVwO.setText(String.valueOf(unaccompaniedminor));
                // An absent or empty "promoCodeValue" leaves the current promo text in place
                // rather than clearing it.
                if (intent.getStringExtra("promoCodeValue") != null && !intent.getStringExtra("promoCodeValue").isEmpty()){
                    promoCodeEdtTxt.setText(intent.getStringExtra("promoCodeValue"));
                }
                // Promo lookup runs only when the role code is not "WWWC" (case-insensitive). The
                // exact-match pass (last argument true) is tried first, and promoCodeListeners is
                // called only when it returns a non-empty code.
                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    try{
                        // promoCodeStr is not refreshed from the edit text in this receiver, so
                        // the lookup uses whatever value it last held.
                        String selectedPromocode = gettingFilterPromoCodeList(Utils.allPromoCodesList,promoCodeStr,fromStationCode.getText().toString(),toStationCode.getText().toString(),edit_departure_str,true);
                        if (selectedPromocode != null && !selectedPromocode.isEmpty()) {
                            promoCodeListeners(selectedPromocode);
                        }else {
                            // The second pass uses false for the last argument. In this receiver
                            // its result is only used to decide whether to clear both promo
                            // fields. A non-empty result leaves the fields as they are and does
                            // not call promoCodeListeners.
                            selectedPromocode = gettingFilterPromoCodeList(Utils.allPromoCodesList,promoCodeStr,fromStationCode.getText().toString(),toStationCode.getText().toString(),edit_departure_str,false);
                            // no promo code fits the route at all: clear the fields
                            if (selectedPromocode == null || selectedPromocode.isEmpty()) {
                                if (promoCodeEdtTxt_new != null) {
                                    promoCodeEdtTxt_new.setText("");
                                }
                                promoCodeEdtTxt.setText("");
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                setPassengers();
                String fragmentType = intent.getStringExtra("fragmentType");
                if (fragmentType != null && fragmentType.equals("OneWay")){
                    // The listener is notified only when "fragmentType" is exactly "OneWay". Any
                    // exception before this point skips the callback, because the outer catch
                    // swallows it.
                    listener.onOneSelect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles a route and date update. Unlike mMessageReceiver, it keeps the current date when
     * "dpdate" is null or empty, and it leaves the passenger counts untouched.
     */
    private final BroadcastReceiver mMessageReceiverOneway = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    Utils.e("ReturnFragment", key + " : " + (bundle.get(key) != null ? bundle.get(key) : "NULL"));
                }
            }

            ctnme = intent.getStringExtra("fromcity");
            stacode = intent.getStringExtra("fromstcode");
            ctnmeto = intent.getStringExtra("tocity");
            stacodeto = intent.getStringExtra("tostcode");
            selcted = intent.getStringExtra("dpdate");

            editfrm.setText(ctnme);
            fromStationCode.setVisibility(View.VISIBLE);
            fromStationCode.setText(stacode);
            flightInactive.setImageResource(R.mipmap.switch_active);
            // The grey "from" and yellow "to" field tints are set only by this receiver, not by
            // mMessageReceiver.
            editfrm.getBackground().setColorFilter(context.getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
            edit_to.getBackground().setColorFilter(context.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            edit_to.setEnabled(true);
            edit_to.setText(ctnmeto);
            toStationCode.setVisibility(View.VISIBLE);
            toStationCode.setText(stacodeto);
            if (selcted != null && !selcted.isEmpty()) {
                edit_departure.setText(Utils.changeDateLocale(selcted));
                edit_departure_str = selcted;
            }
            try{
                // The main promo field takes precedence. promoCodeEdtTxt_new is used only when the
                // main field is empty, and promoCodeStr falls back to "" so the checks below never
                // see null.
                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
                if (promoCodeStr == null || promoCodeStr.isEmpty()){
                    if (promoCodeEdtTxt_new != null && promoCodeEdtTxt_new.getText() != null && !promoCodeEdtTxt_new.getText().toString().isEmpty()){
                        promoCodeStr = promoCodeEdtTxt_new.getText().toString().trim();
                    } else {
                        promoCodeStr = "";
                    }
                }
                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    try{
                        String selectedPromocode = gettingFilterPromoCodeList(Utils.allPromoCodesList,promoCodeStr,fromStationCode.getText().toString(),toStationCode.getText().toString(),edit_departure_str,true);
                        if (selectedPromocode != null && !selectedPromocode.isEmpty()) {
                            promoCodeListeners(selectedPromocode);
                        }else {
                            selectedPromocode = gettingFilterPromoCodeList(Utils.allPromoCodesList,promoCodeStr,fromStationCode.getText().toString(),toStationCode.getText().toString(),edit_departure_str,false);
                            // no promo code fits the route at all: clear the fields
                            if (selectedPromocode == null || selectedPromocode.isEmpty()) {
                                if (promoCodeEdtTxt_new != null) {
                                    promoCodeEdtTxt_new.setText("");
                                }
                                promoCodeEdtTxt.setText("");
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Validation runs only for a non-empty code. handleSpecialFaresPromocodeConditions
                // still runs when the code is empty.
                if (promoCodeStr != null && promoCodeStr.length()>0) {
                    promoCodeCheckValid();
                }
                handleSpecialFaresPromocodeConditions();
            }catch (Exception e){
                e.printStackTrace();
            }

            // This has its own try so the show-flights button colour is updated even if the promo
            // handling above fails.
            try {
                showFlightsColorChange();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Sets the confirmed passenger counts and their temp* working copies to the same values.
     * Missing extras become 0.
     */
    private final BroadcastReceiver mMessageReceiverPass = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                adult = intent.getIntExtra("adultval", 0);
                child = intent.getIntExtra("childval", 0);
                infant = intent.getIntExtra("infantval", 0);
                unaccompaniedminor = intent.getIntExtra("unaccompaniedminor", 0);
                duoSeat = intent.getIntExtra("duoseatval", 0);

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

    /**
     * On a tab change, the current promo text is saved to the singleton only when the singleton
     * has no value yet, so the first tab to save wins. The field is then reset from the singleton,
     * which may hold text from the other tab.
     */
    private final BroadcastReceiver mMessageReceiverTabchange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (SingeltonClass.Instance().getPromoUpdateStr() == null) {
                    if (promoCodeEdtTxt.getText() != null && !promoCodeEdtTxt.getText().toString().isEmpty()) {
                        SingeltonClass.Instance().setPromoUpdateStr(promoCodeEdtTxt.getText().toString());
                    }
                }
                // The station codes are re-read from the visible labels, so they match what the
                // user sees after switching tabs.
                stacode = fromStationCode.getText().toString().trim();
                stacodeto = toStationCode.getText().toString().trim();
                setPassengers();
                setUpDialog();
                showFlightsColorChange();
                // The lookups below read promoCodeEdtTxt again after this reset, so they use the
                // singleton's value.
                promoCodeEdtTxt.setText(SingeltonClass.Instance().getPromoUpdateStr());
                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    try{
                        String selectedPromocode = gettingFilterPromoCodeList(Utils.allPromoCodesList,promoCodeEdtTxt.getText().toString(),fromStationCode.getText().toString(),toStationCode.getText().toString(),edit_departure_str,true);
                        if (selectedPromocode != null && !selectedPromocode.isEmpty()) {
                            promoCodeListeners(selectedPromocode);
                        }else {
                            // Unlike the other receivers, a match in the second pass here is also
                            // applied through promoCodeListeners. The fields are cleared only when
                            // both passes find nothing.
                            selectedPromocode = gettingFilterPromoCodeList(Utils.allPromoCodesList,promoCodeEdtTxt.getText().toString(),fromStationCode.getText().toString(),toStationCode.getText().toString(),edit_departure_str,false);
                            if (selectedPromocode != null && !selectedPromocode.isEmpty()) {
                                promoCodeListeners(selectedPromocode);
                            } else {
                                if (promoCodeEdtTxt_new != null) {
                                    promoCodeEdtTxt_new.setText("");
                                }
                                promoCodeEdtTxt.setText("");
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The "pos" value is read and discarded, so this receiver changes no state.
     */
    private final BroadcastReceiver mMessageReceiverfare = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                intent.getIntExtra("pos", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Despite the key name "pos", the extra is used as the promo code text. A missing extra sets
     * the field to null text.
     */
    private final BroadcastReceiver mMessageReceivepromo = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String pos = intent.getStringExtra("pos");
                promoCodeEdtTxt.setText(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };



}
