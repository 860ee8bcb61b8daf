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
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.RecentSearchesActivity;
import com.gardania.jazeeraairways.Activities.SearchAirportActivity;
import com.gardania.jazeeraairways.Activities.SearchAirportActivity1;
import com.gardania.jazeeraairways.Activities.SearchFlightAnimationActivity;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.Models.BaggagekeyModel;
import com.gardania.jazeeraairways.Models.BundleOffers;
import com.gardania.jazeeraairways.Models.GetSaverClubMemberDetailsResponse;
import com.gardania.jazeeraairways.Models.GetTokenResponse;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PromoCodeModel;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;
import com.gardania.jazeeraairways.network.ResponseParser;
import org.json.JSONArray;
import org.json.JSONObject;
import android.content.res.Resources;
import android.widget.PopupWindow;
import com.gardania.jazeeraairways.Activities.DuoSeatLandingActivity;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import android.view.MotionEvent;
import com.gardania.jazeeraairways.Activities.DateSelectActivty;
import com.gardania.jazeeraairways.Models.AllPromoCodeDataListResponse;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Implements three callbacks: OnTouchListener opens the date picker from the departure field,
 * ReturnFragment.OnFragmentInteractionListener lets the return tab push its route into this form
 * through onFragmentInteraction, and the promo adapter's row callback routes a tapped code into
 * promoCodeListeners.
 */
public class OnewayFragment extends BaseFragment implements View.OnTouchListener, ReturnFragment.OnFragmentInteractionListener, PromoCodeDataListAdapter.onClickOfLayoutListener {

    /**
     * Tab-selection callback supplied by the host through the constructor. mMessageReceiver calls
     * onOneSelect when a broadcast carries fragmentType "OneWay".
     */
    public interface SetOneSelectListener {
        void onOneSelect();
    }

    /**
     * Read only in the "Token" reply branch of apiListener: when true, the loading dialog is
     * dismissed and SliderMenuActivity is restarted with a new, cleared task before the follow-up
     * getToken request is sent.
     */
    private static boolean isLoggedOut;
    /**
     * Chooses the token URL in GenerateToken: when false, "?Type=Android" is appended to
     * CONSTATNTS.TOKEN; when true the bare URL is used.
     */
    private static boolean loginstatus;
    TextView appliedfield;
    TextView availableOffers_Text;
    LinearLayout availale_offers_layout;
    TextView removefield;
    RelativeLayout enter_promocode_field;
    TextView promo_code_text;
    LinearLayout not_applicable_promocode_layout_new;
    TextView not_apply_promocode_note_new;
    /**
     * Row and spinner for the special-fare list; both are bound inside setupPromoSpiner from the
     * view passed to it, not in onCreateView.
     */
    private LinearLayout return_promo_ll;
    AppCompatSpinner return_promo_sp;
    /**
     * Passenger limits: 9 for adults plus children plus extra seats, 8 children, 4 infants and 3
     * unaccompanied minors. The stepper handlers in clListeners and
     * handleSpecialFaresPromocodeConditions compare against the same numbers written as literals,
     * so changing a limit here needs the matching literal changed there too.
     */
    private final int totalcount = 9;
    private final int maxchcount = 8;
    private final int maxinfcount = 4;
    private final int maxunaccompaniedcount = 3;
    /**
     * Live passenger counts. Searches, broadcasts, analytics and the recent-search row read these;
     * setPassengers overwrites them from the temp* counters, and the broadcast receivers overwrite
     * both sets at once. The form starts with one adult and nothing else.
     */
    private int adult = 1;
    private int child;
    private int infant;
    private int unaccompaniedminor;
    private int duoSeat;
    /**
     * Snapshot of the live counts taken at the end of setPassengers. The search intent and the
     * MYpref preferences receive these values, so they match whatever the sheet showed when
     * setPassengers last ran.
     */
    private int childSelected;
    private int infantSelected;
    private int unaccompaniedminorSelected;
    private int duoSeatSelected;
    /**
     * Counts being edited in the passenger sheet. setUpDialog draws the sheet from these, the
     * stepper handlers change only these (except the unaccompanied-minor handlers), and
     * setPassengers later copies them into the live counts.
     */
    private int tempadult = 1;
    private int tempchild;
    private int tempinfant;
    private int tempunaccompaniedminor;
    private int tempDuoSeat;
    /**
     * Adult count sent with the search; starts at 1 so a search launched before setPassengers ever
     * runs still carries one adult.
     */
    private int adultsSelectd = 1;
    /**
     * Route and date inputs. edit_to stays disabled until an origin is set, either by the origin
     * picker result or by one of the broadcast receivers.
     */
    private EditText edit_departure, editfrm, edit_to;
    private TextView traveller_count, adecrease, aincrease, cdecrease, cincrease, idecrease, iincrease, adultnum, childnum, infantnum, selectedDepDay, unaccompained_minor_decrease, unaccompained_minor_increase,
            unaccompained_minor_num;
    private TextView unAccompaniedMinorTxtVwO;
    private TextView unAccompaniedMinorCountTxtVw;
    private TextView unAccompaniedMinorCountTxtVwO;
    private ImageView back_click, flightInactive;
    private Button showFlights, applyfilterButton;
    /**
     * Route state: ctnme and stacode hold the origin city and code, ctnmeto and stacodeto the
     * destination, selcted the raw departure date, and dohopName and dohopNameTo the search type
     * attached to each airport. from, to and depar are refreshed on each validateData call and
     * depar feeds the analytics, the dohop request and the recent-search matching.
     */
    private String ctnme, stacode, ctnmeto, stacodeto, selcted, dohopName, dohopNameTo, from, to, countryName, searchType, depar;
    private TextView fromStationCode, toStationCode, recntSearchTxtVw, adultTxtVwO, duoTxtVwO, childTxtVwO, infantTxtVwO, unAccompaniedMinorTxtVw, adultAgeLimitText, travellerSelText, adultCountTxtVwO, duoCountTxtVwO, childCountTxtVwO, infantCountTxtVwO;
    /**
     * Trimmed promo code in effect. Most paths fill it from promoCodeEdtTxt and fall back to the
     * sheet field promoCodeEdtTxt_new. handleSpecialFaresPromocodeConditions calls isEmpty on it,
     * so callers set it before calling that method.
     */
    private String promoCodeStr;
    private TextView infantAgeLimitText, childLimitText;
    private TextView unaccompainedminorText;
    private TextView adultText, childText, childTxtVw;
    private TextView available_promocode;
    private LinearLayout totalpersonsLayout;
    /**
     * Code typed in the promo bottom sheet; it becomes promoCodeStr only after the
     * "promoCodeValidate_new" reply reports it valid.
     */
    private String promoCodeStr_new;
    /**
     * promoCodeEdtTxt is the field on the form; promoCodeEdtTxt_new lives in the promo bottom
     * sheet and stays null until showBottomPromocodesDialog first runs, which is why every use of
     * it checks for null.
     */
    private EditText promoCodeEdtTxt,promoCodeEdtTxt_new;
    private LinearLayout promocode_field;
    private Button applyBtn;
    private TextView applyPromo, not_apply_promocode_note;
    private ProgressBar progressBar;
    private LinearLayout selectedPromoCodeField,check_available_promocodes_layout,not_applicable_promocode_layout;
    //bottom sheet dialog
    private ImageView closeImgVw, checkIcon, promoCodeSuccessIcon,unCheckIcon;
    /**
     * True only after the server validated the current code. showFlightsColorChange, onResume and
     * the Show Flights click require it whenever either promo field holds text; any failed or
     * empty-data reply and the remove action set it back to false.
     */
    private boolean promoCodeValidation = false;
    private RecentSearchModel recentSearchModelobj;
    /**
     * Store for recent searches and city and country name lookups by station code.
     */
    private MyDatabaseHelper databaseHelper;
    /**
     * Passenger bottom sheet. setUpDialog builds a new one on every call, including each
     * "updateret" broadcast, and rebinds every stepper field to the views of the newest sheet.
     */
    private BottomSheetDialog dialog;
    private TextView infantTxtVw;
    private RelativeLayout duo_seat_layout;
    private TextView duoTxtVw;
    private TextView duoIncrease, duoDecrease;
    private TextView duoText, infanttext, duoNum;
    private TextView duoMsg;
    private TextView adultCountTxtVw, childCountTxtVw, infantCountTxtVw, duoCountTxtVw;
    private TextView adultTxtVw;
    /**
     * Promo-code bottom sheet; null until showBottomPromocodesDialog first runs, and replaced by a
     * new dialog on each later call.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * External search URL read from the "dohopApi" reply and opened with ACTION_VIEW.
     */
    private String uri;
    /**
     * Raw departure date exactly as received from the date picker or a broadcast; edit_departure
     * shows a locale-converted copy. Promo filtering, the recent-search row and validateData read
     * this raw form, and an empty value makes validateData fail.
     */
    String edit_departure_str="";
    /**
     * Special-fare code chosen in the spinner built by setupPromoSpiner.
     * handleSpecialFaresPromocodeConditions falls back to it when promoCodeStr is empty.
     */
    String promoCodeStr1 = "";
    /**
     * One listener for every request this fragment sends; replies are told apart by the last
     * "from" tag passed to getPostAPIJSONObjectResp. It is assigned near the end of onCreateView.
     */
    private APIClientListener apiListener;
    /**
     * Special-fare entries. In setupPromoSpiner the spinner row at index i maps to element i - 1,
     * because row 0 is the "none" entry.
     */
    List<DatumPromo> passPromoCodeList= new ArrayList<>();
    private ArrayList<PromoCodeDataListResponse.PromoCodeElement> totalPromoCodeList = new ArrayList<>();

    /**
     * Stores the tab-selection callback; mMessageReceiver calls it whenever a received broadcast
     * has fragmentType "OneWay".
     */
    public OnewayFragment(SetOneSelectListener listener
    ) {
        this.listener = listener;
    }

    private SetOneSelectListener listener;

    /**
     * Registered for both "promoCode_data" and "recent_data". It refills the whole form from the
     * extras (route, date, passenger counts and an optional promo code), then matches promo codes
     * again for the new route, copies the counts into the labels and may ask the host to select
     * this tab.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Logs every extra with its key before any of them is used; a null value is logged
                // as "NULL".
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
                // The origin's search type comes from the "searchType" extra. dohopNameTo is left
                // as it was, so a later swap or search still sees the previous destination's
                // search type.
                dohopName = intent.getStringExtra("searchType");

                // The counts default to 0 when an extra is absent, so a broadcast without
                // "adultval" shows zero adults. The temp* copies are updated too, as in
                // mMessageReceiverPass.
                adult = intent.getIntExtra("adultval", 0);
                child = intent.getIntExtra("childval", 0);
                infant = intent.getIntExtra("infantval", 0);
                unaccompaniedminor = intent.getIntExtra("unaccompaniedminor", 0);
                tempadult = adult;
                tempchild = child;
                tempinfant = infant;
                tempunaccompaniedminor = unaccompaniedminor;

                editfrm.setText(ctnme);
                fromStationCode.setVisibility(View.VISIBLE);
                fromStationCode.setText(stacode);
                flightInactive.setImageResource(R.mipmap.switch_active);
                edit_to.setEnabled(true);
                edit_to.setText(ctnmeto);
                toStationCode.setVisibility(View.VISIBLE);
                toStationCode.setText(stacodeto);
                // The field shows the locale-converted date while edit_departure_str keeps the raw
                // one, because the promo filter parses the raw "dd MMM yyyy" form.
                edit_departure.setText(Utils.changeDateLocale(selcted));
                edit_departure_str = selcted;

                // duoSeat is not read from this broadcast, so the extra-seat label keeps showing
                // the current count.
                adultCountTxtVwO.setText(String.valueOf(adult));
                duoCountTxtVwO.setText(String.valueOf(duoSeat));
                childCountTxtVwO.setText(String.valueOf(child));
                infantCountTxtVwO.setText(String.valueOf(infant));
                unAccompaniedMinorCountTxtVwO.setText(String.valueOf(unaccompaniedminor));
                // Only a non-empty "promoCodeValue" replaces the field. setText triggers the
                // TextWatcher, which refreshes promoCodeStr and sends a validation request for a
                // code that still fits the route.
                if (intent.getStringExtra("promoCodeValue") != null && !intent.getStringExtra("promoCodeValue").isEmpty()){
                    promoCodeEdtTxt.setText(intent.getStringExtra("promoCodeValue"));
                }
                // Promo matching is skipped for the role code WWWC. The first pass (true) looks
                // for an auto-populated code valid for this route and date and puts it in the
                // field. Otherwise the second pass (false) checks whether promoCodeStr still
                // matches a filtered entry, and clears both fields if it does not. Example: with
                // origin AAA and destination BBB, an auto-populated entry with sector "AAA-*" wins
                // the first pass.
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
                // Copies temp* into the live counts and the *Selected snapshot and redraws both
                // sets of passenger labels. The temp* values were set above, so the form now shows
                // the broadcast counts.
                setPassengers();
                // The host is told to show this tab only when the sender marked the data as
                // "OneWay".
                String fragmentType = intent.getStringExtra("fragmentType");
                if (fragmentType != null && fragmentType.equals("OneWay")){
                    listener.onOneSelect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Registered for "oneway". onFragmentInteraction2 sends that same action after a swap, date
     * pick or destination pick, so this fragment also handles its own route changes here. It
     * updates the route views, matches and validates the promo code again, locks the counters and
     * recolours the Show Flights button.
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
            // Origin underline is tinted grey and destination yellow, the same tints
            // onActivityResult applies after an origin is picked.
            editfrm.getBackground().setColorFilter(context.getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
            edit_to.getBackground().setColorFilter(context.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            edit_to.setEnabled(true);
            edit_to.setText(ctnmeto);
            toStationCode.setVisibility(View.VISIBLE);
            toStationCode.setText(stacodeto);
            // An empty date is ignored. The destination-pick path broadcasts with an empty date,
            // so the date already chosen survives that round trip.
            if (selcted != null && !selcted.isEmpty()) {
                edit_departure.setText(Utils.changeDateLocale(selcted));
                edit_departure_str = selcted;
            }
            try{
                // The form field is preferred; the sheet field is used only when the form field is
                // empty, and promoCodeStr falls back to "" so isEmpty calls below are safe.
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
                // A non-empty code is sent to the server again, because a code valid on the old
                // route may not be valid on the new one; promoCodeCheckValid itself skips codes
                // shorter than 2 characters.
                if (promoCodeStr != null && promoCodeStr.length()>0) {
                    promoCodeCheckValid();
                }
                // Counter locks depend on promoCodeStr, so they are applied again after the code
                // may have been cleared above.
                handleSpecialFaresPromocodeConditions();
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                showFlightsColorChange();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Registered for "passenger_change", which onFragmentInteraction3 sends. Live and temp counts
     * are both overwritten, so the sheet reopens with the broadcast values. A missing extra reads
     * as 0, so a broadcast without "adultval" leaves zero adults.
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
     * Registered for "updateret". It rebuilds the passenger sheet and restores the promo code from
     * SingeltonClass. Unlike the other receivers, when the second matching pass still finds the
     * code, it is put back into the field through promoCodeListeners instead of being left as it
     * was.
     */
    private final BroadcastReceiver mMessageReceiverTabchange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The shared promo string is seeded from the field only when nothing has stored
                // one yet, so a value written elsewhere takes precedence.
                if (SingeltonClass.Instance().getPromoUpdateStr() == null) {
                    if (promoCodeEdtTxt.getText() != null && !promoCodeEdtTxt.getText().toString().isEmpty()) {
                        SingeltonClass.Instance().setPromoUpdateStr(promoCodeEdtTxt.getText().toString());
                    }
                }
                // Station codes are read back from the TextViews so the validation URL built later
                // uses what is on screen.
                stacode = fromStationCode.getText().toString().trim();
                stacodeto = toStationCode.getText().toString().trim();
                setPassengers();
                // Creates a new passenger sheet; from here on, the stepper fields point at that
                // sheet's views.
                setUpDialog();
                showFlightsColorChange();
                // setText triggers the TextWatcher, which validates any non-empty code that still
                // fits the route.
                promoCodeEdtTxt.setText(SingeltonClass.Instance().getPromoUpdateStr());
                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    try{
                        String selectedPromocode = gettingFilterPromoCodeList(Utils.allPromoCodesList,promoCodeEdtTxt.getText().toString(),fromStationCode.getText().toString(),toStationCode.getText().toString(),edit_departure_str,true);
                        if (selectedPromocode != null && !selectedPromocode.isEmpty()) {
                            promoCodeListeners(selectedPromocode);
                        }else {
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
     * The "promo" extra, which updatePromo writes, is used as the promo code text. A missing extra
     * sets the field to null text.
     */
    private final BroadcastReceiver mMessageReceivepromo = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String pos = intent.getStringExtra("promo");
                promoCodeEdtTxt.setText(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


    // ---- fields declared only in pieces ----
    private static final String travelType="oneway";


    /* class comment of OnewayFragment.2.java:
     * Search form for a one-way trip. It holds route, date, passenger counts and the promo code. It
     * validates the promo code against the server and hands the search to
     * SearchFlightAnimationActivity, or to an external link for dohop routes.
     */


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_oneway, container, false);
        // Six receivers are registered for seven actions; mMessageReceiver takes both
        // "promoCode_data" and "recent_data". onDestroyView unregisters each one, so a re-created
        // view registers them again.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("promoCode_data"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("recent_data"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiverOneway,
                new IntentFilter("oneway"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiverTabchange,
                new IntentFilter("updateret"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiverPass,
                new IntentFilter("passenger_change"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiverfare,
                new IntentFilter("special_fare"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceivepromo,
                new IntentFilter("promo_code"));
        editfrm = (EditText) view.findViewById(R.id.editfrm);
        edit_to = (EditText) view.findViewById(R.id.edit_to);
        edit_departure = (EditText) view.findViewById(R.id.edit_departure);
        // The return field gets this fragment as touch listener, but onTouch acts only on the
        // departure field's id, so touches on it fall through.
        EditText editReturn = (EditText) view.findViewById(R.id.edit_return);
        LinearLayout defaultTravellersLayout = (LinearLayout) view.findViewById(R.id.default_travellers);

        // Fonts are loaded before any setTypeface below reads AppController's font fields.
        AppController.getInstance().loadFonts();
        available_promocode = (TextView) view.findViewById(R.id.available_promocode);


        showFlights = (Button) view.findViewById(R.id.show_button);
        LinearLayout recentSearchLayout = (LinearLayout) view.findViewById(R.id.recent_search);
        flightInactive = (ImageView) view.findViewById(R.id.flight_inactive);
        selectedDepDay = (TextView) view.findViewById(R.id.selected_dep_day);
        promoCodeEdtTxt = (EditText) view.findViewById(R.id.promo_code);
        applyPromo = (TextView) view.findViewById(R.id.apply_promo);


        recntSearchTxtVw = (TextView) view.findViewById(R.id.recent_search_txtvw);


        unCheckIcon = (ImageView) view.findViewById(R.id.uncheck_icon);
        checkIcon = (ImageView) view.findViewById(R.id.check_icon);
        travellerSelText = (TextView) view.findViewById(R.id.traveller_text);
        traveller_count = (TextView) view.findViewById(R.id.traveller_count);

        unCheckIcon = (ImageView) view.findViewById(R.id.uncheck_icon);
        checkIcon = (ImageView) view.findViewById(R.id.check_icon);
        adultCountTxtVwO = (TextView) view.findViewById(R.id.adult_counto);
        duoCountTxtVwO = (TextView) view.findViewById(R.id.duo_counto);
        childCountTxtVwO = (TextView) view.findViewById(R.id.child_counto);
        infantCountTxtVwO = (TextView) view.findViewById(R.id.infant_counto);
        unAccompaniedMinorCountTxtVwO = (TextView) view.findViewById(R.id.unaccompanied_minor_counto);
        adultTxtVwO = (TextView) view.findViewById(R.id.aduts_text);
        duoTxtVwO = (TextView) view.findViewById(R.id.duo_text);
        childTxtVwO = (TextView) view.findViewById(R.id.child_text);
        infantTxtVwO = (TextView) view.findViewById(R.id.infant_text);
        unAccompaniedMinorTxtVwO = (TextView) view.findViewById(R.id.unaccompanied_minor_text);
        totalpersonsLayout = (LinearLayout) view.findViewById(R.id.total_persons_layout);
        // Leading whitespace is ignored and input is capped at 8 characters; the sheet's promo
        // field gets the same two filters.
        promoCodeEdtTxt.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(8)});

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        databaseHelper = new MyDatabaseHelper(getActivity());
        fromStationCode = (TextView) view.findViewById(R.id.from_station_code);
        toStationCode = (TextView) view.findViewById(R.id.to_station_code);
        check_available_promocodes_layout = (LinearLayout) view.findViewById(R.id.check_available_layout);
        promocode_field = (LinearLayout) view.findViewById(R.id.promocode_field);
        selectedPromoCodeField = (LinearLayout) view.findViewById(R.id.selectedPromoCodeField);
        not_applicable_promocode_layout = (LinearLayout) view.findViewById(R.id.not_applicable_promocode_layout);
        back_click = (ImageView) view.findViewById(R.id.back_click);
        not_apply_promocode_note = (TextView) view.findViewById(R.id.not_apply_promocode_note);
        promo_code_text = (TextView) view.findViewById(R.id.promo_code_text);
        appliedfield = (TextView) view.findViewById(R.id.appliedfield);
        removefield = (TextView) view.findViewById(R.id.removefield);

        // The destination cannot be picked before an origin; the origin picker result and the
        // route broadcasts re-enable it.
        edit_to.setEnabled(false);
        // The button starts in the "background" colour, the one showFlightsColorChange uses when
        // the form is not ready to search.
        showFlights.setBackgroundColor(getResources().getColor(R.color.background));
        edit_departure.setOnTouchListener(this);
        editReturn.setOnTouchListener(this);

        available_promocode.setTypeface(AppController.mediumFont);
        promo_code_text.setTypeface(AppController.mediumFont);

        appliedfield.setTypeface(AppController.regularFont);
        removefield.setTypeface(AppController.regularFont);
        applyFonts();
        checkIcon.setVisibility(View.GONE);
        not_applicable_promocode_layout.setVisibility(View.GONE);
        // The back arrow is turned 180 degrees for "ar". The app language setting is checked
        // before the device locale; when both are null the rotation is left unchanged.
        if (Utils.languagelocale != null)
        {
            if (Utils.languagelocale.equals("ar"))
            {
                back_click.setRotation(180);
            } else
            {
                back_click.setRotation(360);
            }
        } else if (Utils.devicelocale != null)
        {
            if (Utils.devicelocale.equals("ar"))
            {
                back_click.setRotation(180);
            } else
            {
                back_click.setRotation(360);
            }
        }
        try
        {
            // For WWWC every promo view is hidden; for other roles only the "check available promo
            // codes" entry shows until a code is validated and selectedPromoCodeField appears.
            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))
            {
                promocode_field.setVisibility(View.GONE);
                selectedPromoCodeField.setVisibility(View.GONE);
                check_available_promocodes_layout.setVisibility(View.GONE);
            } else
            {
                check_available_promocodes_layout.setVisibility(View.VISIBLE);
                promocode_field.setVisibility(View.GONE);
                selectedPromoCodeField.setVisibility(View.GONE);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        promoCodeEdtTxt.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The shared promo string mirrors the raw text on every keystroke, before trimming
                // or route checks.
                SingeltonClass.Instance().setPromoUpdateStr(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Trims the text, then checks it against the route with the second-pass filter. A
                // code that no entry fits is treated as empty: its label is cleared and no request
                // is sent. Example: "ABC" whose only sector is "AAA-BBB" on route AAA to CCC gives
                // promoCodeStr = "" and runs the reset branch below.
                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();

                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))
                {
                    String promoCodeData = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), edit_departure_str, false);
                    if (promoCodeData == null || promoCodeData.isEmpty())
                    {
                        promo_code_text.setText("");
                        promoCodeStr = "";
                    }

                }

                if (promoCodeStr != null)
                {
                    promoCodeStr.length();
                }

                // Empty code: the chip and check icon are hidden, the apply label is restored and
                // the button colour recomputed.
                if (promoCodeStr.length() == 0)
                {
                    SingeltonClass.Instance().setPromoUpdateStr(s.toString());
                    selectedPromoCodeField.setVisibility(View.GONE);
                    checkIcon.setVisibility(View.GONE);
                    not_applicable_promocode_layout.setVisibility(View.GONE);
                    unCheckIcon.setVisibility(View.VISIBLE);
                    applyPromo.setText(getString(R.string.appltxt));
                    showFlightsColorChange();
                } else
                {

                    SingeltonClass.Instance().setPromoUpdateStr(s.toString());
                    promo_code_text.setText(promoCodeStr.toUpperCase());
                    // For a special-fare code the label shows promoName and the loop stops; for an
                    // ordinary code it shows the uppercased code and keeps scanning, so the last
                    // matching ordinary entry sets the label.
                    if (Utils.allPromoCodesList != null && !Utils.allPromoCodesList.isEmpty())
                    {
                        for (int si = 0; si < Utils.allPromoCodesList.size(); si++)
                        {
                            if (Utils.allPromoCodesList.get(si).promoCode != null && !Utils.allPromoCodesList.get(si).promoCode.isEmpty())
                            {
                                if (Utils.allPromoCodesList.get(si).promoCode.toUpperCase().equalsIgnoreCase(promoCodeStr.toUpperCase()))
                                {
                                    if (Utils.allPromoCodesList.get(si).isSpecialFarePromo)
                                    {
                                        promo_code_text.setText(Utils.allPromoCodesList.get(si).promoName);
                                        break;
                                    } else
                                    {
                                        promo_code_text.setText(Utils.allPromoCodesList.get(si).promoCode.toUpperCase());
                                    }
                                }
                            }
                        }
                    }
                    // The button turns the "not ready" colour until the validation reply arrives
                    // and showFlightsColorChange runs again.
                    showFlights.setBackgroundColor(getResources().getColor(R.color.background));


                    if (promoCodeStr.length() > 0)
                    {
                        SingeltonClass.Instance().setPromoUpdateStr(s.toString());

                        checkIcon.setVisibility(View.VISIBLE);


                        // Validation URL for a one-way trip, with an empty second leg. Example:
                        // code "abc" from AAA to BBB gives promoCodeValidate +
                        // "ABC/validate?Devices=Android&FlowType=Booking&tripType=OW&origin1=AAA&destination1=BBB&origin2=&destination2=".
                        // The stacode and stacodeto fields are used, not the station TextViews.
                        String url = CONSTATNTS.promoCodeValidate + promoCodeStr.toUpperCase() + "/validate?Devices=Android&FlowType=Booking&tripType=OW&origin1="
                                + stacode + "&destination1=" + stacodeto + "&origin2=&destination2=";
                        // The "promoCodeValidate" tag routes the reply to the first branch of
                        // apiListener; that branch or onError hides the progress bar.
                        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", getActivity(), apiListener, "OnewayFragment", "promoCodeValidate");
                        progressBar.setVisibility(View.VISIBLE);


                        // Counters are locked right away for the typed code, before the server
                        // replies.
                        handleSpecialFaresPromocodeConditions();
                    }
                }
            }
        });
        // Clears both promo fields, the label, the shared string and the validation flag, then
        // resets the icons and unlocks the counters.
        removefield.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                promoCodeEdtTxt.setText("");
                if (promoCodeEdtTxt_new != null) {
                    promoCodeEdtTxt_new.setText("");
                }
                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
                promo_code_text.setText("");
                if (promoCodeEdtTxt_new != null)
                {
                    promoCodeStr_new = promoCodeEdtTxt_new.getText().toString().trim();
                }
                promoCodeStr =  "";
                promoCodeStr_new =  "";
                promo_code_text.setText("");
                promoCodeValidation = false;
                SingeltonClass.Instance().setPromoUpdateStr(promo_code_text.getText().toString());
                // promoCodeStr was just set to "", so this block runs on every tap. The request
                // carries an empty code, and its reply takes the promoCodeValidate branch, which
                // for an empty code only hides the note.
                if (promoCodeStr.length() == 0)
                {
                    checkIcon.setVisibility(View.GONE);
                    not_applicable_promocode_layout.setVisibility(View.GONE);
                    unCheckIcon.setVisibility(View.VISIBLE);
                    applyPromo.setText(getString(R.string.appltxt));
                    showFlightsColorChange();
                    promo_code_text.setText(promoCodeStr.toUpperCase());
                    showFlights.setBackgroundColor(getResources().getColor(R.color.background));
                    checkIcon.setVisibility(View.VISIBLE);
                    String url = CONSTATNTS.promoCodeValidate + promoCodeStr.toUpperCase() + "/validate?Devices=Android&FlowType=Booking&tripType=OW&origin1="
                            + stacode + "&destination1=" + stacodeto + "&origin2=&destination2=";
                    APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", getActivity(), apiListener, "OnewayFragment", "promoCodeValidate");
                    progressBar.setVisibility(View.VISIBLE);
                }

                selectedPromoCodeField.setVisibility(View.GONE);

                // findViewById returns the same EditText from this layout, so its TextWatcher and
                // filters stay attached.
                promoCodeEdtTxt = null;
                promoCodeEdtTxt = (EditText) view.findViewById(R.id.promo_code);

                // The unaccompanied-minor increase button is re-enabled and restyled here, because
                // a promo code's type list may have locked it.
                unaccompained_minor_increase.setEnabled(true);
                unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);
                unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                handleSpecialFaresPromocodeConditions();
            }
        });
        // Only changes the label and icons; the server check is sent by the TextWatcher, not by
        // this button.
        applyPromo.setOnClickListener((View v) ->
        {
            promoCodeStr = promoCodeEdtTxt.getText().toString().trim();

            if (!TextUtils.isEmpty(promoCodeStr))
            {
                applyPromo.setText(getString(R.string.appliedtxt));
                unCheckIcon.setVisibility(View.GONE);
                checkIcon.setVisibility(View.VISIBLE);

            } else
            {
                Toast.makeText(getActivity(), getString(R.string.enter_promocode), Toast.LENGTH_SHORT).show();

            }
        });

        // Clears the deep-link code so a later onCreateView does not apply it again, and stores
        // fragmentType and dohopName in MYpref for the recent-searches screen to read.
        recentSearchLayout.setOnClickListener((View v) ->
        {
            CONSTATNTS.promoCodeValue_deeplink = "";
            Intent intent = new Intent(getActivity(), RecentSearchesActivity.class);

            SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
            editor.putString("fragmentType", "OneWay");
            editor.putString("dohopName", dohopName);
            editor.apply();
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            ctaClick("Recent Search", "Book Flight", "Home Screen/SideMenu");
        });
        // Order matters: the global bundle and fare state is reset first, then the form is
        // validated and the promo gate checked, then the search is stored, SingeltonClass is reset
        // while keeping baggage lists, and finally the search is launched.
        showFlights.setOnClickListener((View v) ->
        {
            try
            {

                // These resets run before validateData, so even a tap on an incomplete form clears
                // earlier bundle selections and Utils.selectedPromoCode.
                Utils.firstFlightSelectedBundle = new BundleOffers();
                Utils.secondFlightSelectedBundle = new BundleOffers();
                //Preset Bundle offers before going to search flight
                Utils.firstJourneyBundleOffers = new ArrayList<BundleOffers>();
                Utils.secondJourneyBundleOffers = new ArrayList<BundleOffers>();
                Utils.firstJourneySelectedFlightFareIndex = 0;
                Utils.secondJourneySelectedFlightFareIndex = 0;
                Utils.isModifyFlow = false;
                Utils.selectedPromoCode = "";

                // A failed check shows no message; only the button colour from
                // showFlightsColorChange signals that the form is incomplete.
                if (validateData())
                {

                    // Text in either promo field without a server-validated code ends the click
                    // here, before anything is stored or sent.
                    if (promoCodeEdtTxt.getText().length() > 0 || (promoCodeEdtTxt_new != null && promoCodeEdtTxt_new.getText().length() > 0)) {
                        if (!promoCodeValidation) {
                            return;
                        }
                    }

                    // The form field is read first and the sheet field second;
                    // Utils.selectedPromoCode gets the code only when it passed validation,
                    // otherwise promoCodeStr goes out empty.
                    if (promoCodeEdtTxt.getText().length() > 0 || (promoCodeEdtTxt_new != null && promoCodeEdtTxt_new.getText().length() > 0)) {
                        if (promoCodeValidation) {
                            if (promoCodeEdtTxt.getText() != null && !promoCodeEdtTxt.getText().toString().isEmpty()) {
                                promoCodeStr = promoCodeEdtTxt.getText().toString();
                                Utils.selectedPromoCode = promoCodeStr;

                            }else if(promoCodeEdtTxt_new != null && !promoCodeEdtTxt_new.getText().toString().isEmpty()) {
                                promoCodeStr = promoCodeEdtTxt_new.getText().toString();
                                Utils.selectedPromoCode = promoCodeStr;
                            } else
                                promoCodeStr = "";
                        } else {
                            promoCodeStr = "";
                        }
                    } else {
                        promoCodeStr = "";
                    }


                    // Codes are read back from the TextViews so a swap done just before the tap is
                    // reflected.
                    stacode = fromStationCode.getText().toString().trim();
                    stacodeto = toStationCode.getText().toString().trim();
                    // Mode "2" marks a one-way row; the loop below uses it to find this search
                    // among stored ones.
                    databaseHelper.insertRecentSearch(editfrm.getText().toString(), edit_to.getText().toString(), "", "",
                            fromStationCode.getText().toString(), toStationCode.getText().toString(), edit_departure_str, "",
                            "", "", adult, child, duoSeat, infant, unaccompaniedminor, "2", dohopName,
                            Utils.selectedPromoCode);


                    String codefrom = databaseHelper.getcityname(stacode);
                    String codeto = databaseHelper.getcityname(stacodeto);
                    GtmManager.Instance().setdepartureName(codefrom);
                    GtmManager.Instance().setdestinationName(codeto);

                    // The baggage SSR lists are read before the reset and written back after it,
                    // so they are the only singleton lists kept across the reset.
                    ArrayList<BaggagekeyModel> baggage = SingeltonClass.Instance().getbaggageSsrKeylist();
                    ArrayList<BaggagekeyModel> handbaggage = SingeltonClass.Instance().gethandbaggageSsrKeylist();

                    CONSTATNTS.promoCodeValue_deeplink = "";
                    SingeltonClass.Instance().reset(9);
                    SingeltonClass.Instance().setbaggageSsrkeylist(baggage);
                    SingeltonClass.Instance().sethandbaggageSsrkeylist(handbaggage);
                    SingeltonClass.Instance().setCountOfPassengers(String.valueOf(adult), String.valueOf(child), String.valueOf(infant));
                    // findViewById returns the same EditText from the inflated layout, so
                    // listeners and filters stay in place.
                    if (promoCodeEdtTxt.getText() == null || promoCodeEdtTxt.getText().toString().isEmpty()) {
                        promoCodeEdtTxt = null;
                        promoCodeEdtTxt = (EditText) view.findViewById(R.id.promo_code);
                    }


                    SingeltonClass.Instance().setOriginCountry(databaseHelper.getFullCouName(stacode));
                    /* Re-insert a stored one-way search that matches the current one */
                    try
                    {
                        // Every stored one-way row with the same origin, destination and date
                        // (compared against depar, captured by validateData) is deleted and
                        // inserted again, this time with the search type of whichever airport is
                        // flagged "dohop". The row just inserted above has the same values, so it
                        // is rewritten too.
                        JSONArray jsonArray = databaseHelper.getRecentSearchData();
                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            recentSearchModelobj = new RecentSearchModel();
                            recentSearchModelobj.setFromStation(jsonObject.getString("frmstation"));
                            recentSearchModelobj.setToStation(jsonObject.getString("tostation"));
                            recentSearchModelobj.setDpmultistation(jsonObject.getString("dpstmultiple"));
                            recentSearchModelobj.setArmultistation(jsonObject.getString("arstmultiple"));
                            recentSearchModelobj.setDpdate(jsonObject.getString("dpdate"));
                            recentSearchModelobj.setArdate(jsonObject.getString("ardate"));
                            recentSearchModelobj.setAdultsCount(jsonObject.getInt("madult"));
                            recentSearchModelobj.setChildresnCount(jsonObject.getInt("mchild"));
                            recentSearchModelobj.setChildresnCount(jsonObject.getInt("mduoSeat"));

                            recentSearchModelobj.setInfantsCount(jsonObject.getInt("minfant"));

                            recentSearchModelobj.setMode(jsonObject.getString("mode"));
                            if (recentSearchModelobj.getFromStation().equals(stacode) && recentSearchModelobj.getToStation().equals(stacodeto) && recentSearchModelobj.getDpdate().equals(depar) && recentSearchModelobj.getMode().equals("2"))
                            {
                                        /*update that value*/

                                databaseHelper.deletecolumnrecent(recentSearchModelobj.getFromStation(), recentSearchModelobj.getToStation(), recentSearchModelobj.getDpdate(),
                                        recentSearchModelobj.getArdate(), "2");
                                String dohopNameNew = "";
                                if (dohopName != null && dohopName.equalsIgnoreCase("dohop"))
                                {
                                    dohopNameNew = dohopName;
                                } else if (dohopNameTo != null && dohopNameTo.equalsIgnoreCase("dohop"))
                                {
                                    dohopNameNew = dohopNameTo;
                                }
                                databaseHelper.insertRecentSearch(editfrm.getText().toString(), edit_to.getText().toString(), "", "", fromStationCode.getText().toString(), toStationCode.getText().toString(), edit_departure_str, "", "", "", adult, child, duoSeat, infant, unaccompaniedminor, "2", dohopNameNew, Utils.selectedPromoCode);
                            }
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    // Runs on every search that passes the promo gate, before either launch path.
                    databaseHelper.deleteAllProducts();

                    // The analytics event is sent only when Utils.clever_tap_enable is set.
                    if (Utils.clever_tap_enable)
                    {
                        setupClevertap();
                    }

                    // A "dohop" search type on either airport sends the search to dohopDeepLink,
                    // whose reply opens a browser instead of the in-app search screen.
                    if (dohopName != null && dohopName.equalsIgnoreCase("dohop"))
                    {
                        dohopDeepLink();
                    } else if ((dohopNameTo != null && dohopNameTo.equalsIgnoreCase("dohop")))
                    {
                        dohopDeepLink();
                    } else
                    {


                        Intent intent = new Intent(getActivity(), SearchFlightAnimationActivity.class);

                        // The five counts and fragmentType go into MYpref; the same counts are
                        // written again below through editor6.
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
                        editor.putInt("adultcount", adultsSelectd);
                        editor.putInt("duoseatcount", duoSeatSelected);
                        editor.putInt("childcount", childSelected);
                        editor.putInt("infantcount", infantSelected);
                        editor.putInt("unaccompaniedminorcount", unaccompaniedminorSelected);
                        editor.putString("fragmentType", "OneWay");
                        editor.apply();

                        intent.putExtra("fromSector", stacode);
                        intent.putExtra("toSector", stacodeto);

                        try
                        {
                            // The special-fare list is stored in SingeltonClass and read back into
                            // passPromoCodeList.
                            SingeltonClass.Instance().setSpecialFaresPromoCodeList(Utils.specialFaresPromoCodeList);
                            passPromoCodeList = SingeltonClass.Instance().getSpecialFaresPromoCodeList();
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        // Together the two loops set SpclFarePos. The first sets 1 for any entry
                        // whose code matches, whatever its type. The second sets 0 at each
                        // ordinary match and 1 at a special match, then stops. Example: entries
                        // [ordinary X, special X] end at 1; only [ordinary X] ends at 0.
                        try
                        {
                            if (Utils.allPromoCodesList != null && !Utils.allPromoCodesList.isEmpty())
                            {
                                for (int n = 0; n < Utils.allPromoCodesList.size(); n++)
                                {
                                    if (Utils.allPromoCodesList.get(n).promoCode != null && !Utils.allPromoCodesList.get(n).promoCode.isEmpty())
                                    {
                                        if (promoCodeStr != null && !promoCodeStr.isEmpty() && Utils.allPromoCodesList.get(n).promoCode.equalsIgnoreCase(promoCodeStr))
                                        {
                                            SingeltonClass.Instance().setSpclFarePos(1);//spl fare
                                        }
                                    }
                                }
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try
                        {
                            if (Utils.allPromoCodesList != null && !Utils.allPromoCodesList.isEmpty())
                            {
                                for (int k = 0; k < Utils.allPromoCodesList.size(); k++)
                                {
                                    if (Utils.allPromoCodesList.get(k).promoCode.equalsIgnoreCase(promoCodeStr))
                                    {
                                        if (Utils.allPromoCodesList.get(k).isSpecialFarePromo)
                                        {
                                            SingeltonClass.Instance().setSpclFarePos(1);//spl fare
                                            break;
                                        } else
                                        {
                                            SingeltonClass.Instance().setSpclFarePos(0);//normal fare
                                        }
                                    }
                                }
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        // selcted, set by the receivers, the date picker and
                        // onFragmentInteraction, is preferred; edit_departure_str is the fallback.
                        // Both hold the raw date form.
                        String beginDate;
                        if (selcted != null && !TextUtils.isEmpty(selcted))
                        {
                            intent.putExtra("beginDate", selcted);
                            beginDate = selcted;
                        } else
                        {
                            intent.putExtra("beginDate", edit_departure_str);
                            beginDate = edit_departure_str;
                        }

                        intent.putExtra("adultcount", adultsSelectd);
                        intent.putExtra("duoseatcount", duoSeatSelected);
                        intent.putExtra("childcount", childSelected);
                        intent.putExtra("infantcount", infantSelected);
                        intent.putExtra("unaccompaniedminorcount", unaccompaniedminorSelected);

                        SharedPreferences.Editor editor6 = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
                        editor6.putInt("adultcount", adultsSelectd);
                        editor6.putInt("duoseatcount", duoSeatSelected);
                        editor6.putInt("childcount", childSelected);
                        editor6.putInt("infantcount", infantSelected);
                        editor6.putInt("unaccompaniedminorcount", unaccompaniedminorSelected);
                        editor6.apply();

                        // After the promo gate this is either the validated code or "".
                        intent.putExtra("promocode", promoCodeStr);
                        intent.putExtra("type", "firstflightselection");
                        intent.putExtra("fragmentType", "OneWay");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                        ((SliderMenuActivity) getActivity()).customFlightSearchClick("Book Flight", "Home Screen", "One Way", stacode, stacodeto,
                                "", beginDate, adultsSelectd, childSelected, infantSelected, duoSeatSelected, unaccompaniedminorSelected, promoCodeStr);
                    }

                }

                // These two tracking calls run after any click that passes the promo gate,
                // including one where validateData failed and no search started.
                ctaClick("Show Flights", "Book Flight", "Home Screen/SideMenu");
                siteCoreFlightSearch("Book Flight");
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        });
        // The "searchpage" preference tells the airport picker which field it serves; the result
        // comes back to onActivityResult with request code 5.
        editfrm.setOnClickListener((View v) ->
        {
            Intent intent = new Intent(getActivity(), SearchAirportActivity.class);

            SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
            editor.putString("searchpage", "onewayfrom");
            editor.apply();
            intent.putExtra("index", 1);
            startActivityForResult(intent, 5);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        });

        // The origin code is stored as "stoffrom" so the destination picker can read it; the
        // result comes back with request code 6.
        edit_to.setOnClickListener((View v) ->
        {
            Intent intent = new Intent(getActivity(), SearchAirportActivity1.class);

            SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();

            editor.putString("searchpage", "onewayto");
            editor.putString("stoffrom", fromStationCode.getText().toString());
            editor.apply();
            intent.putExtra("index", 1);
            startActivityForResult(intent, 6);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

        });

        // Swaps city names, station codes and search types, then broadcasts "oneway". The stacode
        // and stacodeto fields are not swapped here; mMessageReceiverOneway updates them when that
        // broadcast arrives.
        flightInactive.setOnClickListener((View v) ->
        {

            from = editfrm.getText().toString();
            to = edit_to.getText().toString();
            String stationFromCode = fromStationCode.getText().toString();
            String stationToCode = toStationCode.getText().toString();
            // Each missing station gets its own toast and nothing is swapped.
            if (TextUtils.isEmpty(to) && TextUtils.isEmpty(from))
            {
                Toast.makeText(getActivity(), getString(R.string.select_stations), Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(from))
            {
                Toast.makeText(getActivity(), getString(R.string.select_departure), Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(to))
            {
                Toast.makeText(getActivity(), getString(R.string.select_arrival), Toast.LENGTH_LONG).show();
            } else
            {
                editfrm.setText(to);
                edit_to.setText(from);
                fromStationCode.setText(stationToCode);
                toStationCode.setText(stationFromCode);
                try
                {
                    // Three-way swap through a temporary; a null search type becomes "" on either
                    // side.
                    String dohooNametemp = dohopName == null ? "" : dohopName;
                    dohopName = dohopNameTo == null ? "" : dohopNameTo;
                    dohopNameTo = dohooNametemp;
                    onFragmentInteraction2(editfrm.getText().toString(), edit_to.getText().toString(),
                            edit_departure_str, "", fromStationCode.getText().toString(), toStationCode.getText().toString(),
                            selectedDepDay.getText().toString(), "", dohopName, dohopNameTo);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

        });

        // The passenger sheet is built once here so its views exist before any receiver or stepper
        // touches them.
        setUpDialog();

        // promoCodeStr is refreshed before handleSpecialFaresPromocodeConditions runs, because
        // that method decides which counters to lock from it. The sheet is then shown.
        defaultTravellersLayout.setOnClickListener((View v) ->
        {
            promoCodeStr = promoCodeEdtTxt.getText().toString().trim();

            if (promoCodeStr == null || promoCodeStr.isEmpty())
            {
                if (promoCodeEdtTxt_new != null && promoCodeEdtTxt_new.getText() != null && !promoCodeEdtTxt_new.getText().toString().isEmpty())
                {
                    promoCodeStr = promoCodeEdtTxt_new.getText().toString().trim();
                } else
                    promoCodeStr = "";
            }

            handleSpecialFaresPromocodeConditions();
            dialog.show();

        });

        // Both branches make the same call; a null or empty list ends in the sheet's "no promo
        // codes" layout.
        check_available_promocodes_layout.setOnClickListener(v ->
        {
            if (Utils.allPromoCodesList != null && !Utils.allPromoCodesList.isEmpty())
            {
                showBottomPromocodesDialog(Utils.allPromoCodesList);
            } else
                showBottomPromocodesDialog(Utils.allPromoCodesList);
        });

        // Dispatches on the "from" tag: promoCodeValidate (form field), promoCodeValidate_new
        // (sheet Apply), siteCoreFightSearch (ignored), dohopApi, Token, getToken and
        // getSaversClubMemberDetails.
        apiListener = new APIClientListener()
        {
            @Override
            public void onSuccessResponse(String response, String from)
            {
                // Form-field validation reply. When valid, the applied chip and check mark appear
                // and promoCodeValidation becomes true. When invalid or when the data is missing,
                // both fields are cleared (which runs the TextWatcher with empty text) and a toast
                // explains the code does not apply. Counters are locked again at the end either
                // way.
                if ("promoCodeValidate".equalsIgnoreCase(from))
                {
                    progressBar.setVisibility(View.GONE);
                    try
                    {
                        Gson gson = new Gson();
                        PromoCodeModel promoCodeResponse = gson.fromJson(response, PromoCodeModel.class);
                        if (promoCodeResponse != null && promoCodeResponse.data != null)
                        {
                            if (promoCodeResponse.data.promotionValidate)
                            {
                                appliedfield.setVisibility(View.VISIBLE);
                                removefield.setVisibility(View.VISIBLE);
                                checkIcon.setImageDrawable(getResources().getDrawable(R.drawable.checked));
                                promoCodeValidation = true;
                                not_applicable_promocode_layout.setVisibility(View.GONE);
                                selectedPromoCodeField.setVisibility(View.VISIBLE);
                                showFlightsColorChange();
                            } else
                            {
                                checkIcon.setImageDrawable(getResources().getDrawable(R.mipmap.cross_unchecked_icon));
                                promoCodeValidation = false;
                                // Fields are cleared and the toast shown only when a code was
                                // under test; an empty code, as sent by the remove action, just
                                // hides the note.
                                if (promoCodeStr != null && !promoCodeStr.isEmpty())
                                {
                                    not_applicable_promocode_layout.setVisibility(View.GONE);
                                    selectedPromoCodeField.setVisibility(View.GONE);
                                    promoCodeEdtTxt.setText("");
                                    if(promoCodeEdtTxt_new != null) {
                                        promoCodeEdtTxt_new.setText("");
                                    }
                                    Toast.makeText(getActivity(), getString(R.string.not_apply_promocode_note), Toast.LENGTH_LONG).show();
                                } else
                                {
                                    not_applicable_promocode_layout.setVisibility(View.GONE);
                                }
                                showFlightsColorChange();
                            }
                        } else
                        {
                            selectedPromoCodeField.setVisibility(View.GONE);
                            checkIcon.setImageDrawable(getResources().getDrawable(R.mipmap.cross_unchecked_icon));
                            promoCodeValidation = false;
                            if (promoCodeStr != null && !promoCodeStr.isEmpty())
                            {
                                not_applicable_promocode_layout.setVisibility(View.GONE);
                                selectedPromoCodeField.setVisibility(View.GONE);
                                promoCodeEdtTxt.setText("");
                                if(promoCodeEdtTxt_new != null) {
                                    promoCodeEdtTxt_new.setText("");
                                }
                                Toast.makeText(getActivity(), getString(R.string.not_apply_promocode_note), Toast.LENGTH_LONG).show();
                            } else
                            {
                                not_applicable_promocode_layout.setVisibility(View.GONE);
                            }
                            showFlightsColorChange();

                        }
                        handleSpecialFaresPromocodeConditions();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                } else if (from.equalsIgnoreCase("promoCodeValidate_new"))
                {
                    try
                    {
                        Gson gson = new Gson();
                        PromoCodeModel promoCodeResponse = gson.fromJson(response, PromoCodeModel.class);
                        if (promoCodeResponse != null && promoCodeResponse.data != null)
                        {
                            if (promoCodeResponse.data.promotionValidate)
                            {
                                // Apply also copied the code into promoCodeEdtTxt, whose
                                // TextWatcher sent its own promoCodeValidate request, so both
                                // validation branches can run for one tap.
                                promoCodeStr = promoCodeStr_new;
                                promo_code_text.setText(promoCodeStr_new.toUpperCase());
                                if (Utils.allPromoCodesList != null && !Utils.allPromoCodesList.isEmpty())
                                {
                                    for (int si = 0; si < Utils.allPromoCodesList.size(); si++)
                                    {
                                        if (Utils.allPromoCodesList.get(si).promoCode != null && !Utils.allPromoCodesList.get(si).promoCode.isEmpty())
                                        {
                                            if (Utils.allPromoCodesList.get(si).promoCode.toUpperCase().equalsIgnoreCase(promoCodeStr.toUpperCase()))
                                            {
                                                if (Utils.allPromoCodesList.get(si).isSpecialFarePromo)
                                                {
                                                    promo_code_text.setText(Utils.allPromoCodesList.get(si).promoName);
                                                    break;
                                                } else
                                                {
                                                    promo_code_text.setText(Utils.allPromoCodesList.get(si).promoCode.toUpperCase());
                                                }
                                            }
                                        }
                                    }
                                }

                                enter_promocode_field.setBackgroundResource(R.drawable.promocode_success_removefield_bg);
                                promoCodeSuccessIcon.setVisibility(View.VISIBLE);
                                appliedfield.setVisibility(View.VISIBLE);
                                removefield.setVisibility(View.VISIBLE);
                                checkIcon.setImageDrawable(getResources().getDrawable(R.drawable.checked));
                                promoCodeValidation = true;
                                not_applicable_promocode_layout.setVisibility(View.GONE);
                                selectedPromoCodeField.setVisibility(View.VISIBLE);
                                showFlightsColorChange();
                                // A Handler created on the UI thread closes the sheet 1000 ms
                                // after success, so the success icon stays on screen for that
                                // time.
                                new Handler().postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        bottomSheetDialog.cancel();
                                    }
                                }, 1000);
                            } else
                            {
                                checkIcon.setImageDrawable(getResources().getDrawable(R.mipmap.cross_unchecked_icon));
                                promoCodeValidation = false;
                                // The sheet's Apply button stays disabled here; afterTextChanged
                                // in the sheet enables it again once the text changes to something
                                // non-empty.
                                if (promoCodeStr_new != null && !promoCodeStr_new.isEmpty())
                                {
                                    not_applicable_promocode_layout.setVisibility(View.GONE);
                                    selectedPromoCodeField.setVisibility(View.GONE);


                                    not_applicable_promocode_layout_new.setVisibility(View.VISIBLE);
                                    enter_promocode_field.setBackgroundResource(R.drawable.rounded_promocodefield_errorbg);
                                    promoCodeSuccessIcon.setVisibility(View.VISIBLE);
                                    promoCodeSuccessIcon.setImageDrawable(getResources().getDrawable(R.mipmap.cross_unchecked_icon));
                                    applyfilterButton.setBackgroundColor(getResources().getColor(R.color.promoCodeTextBackgroundColor));
                                    applyfilterButton.setTextColor(getResources().getColor(R.color.promoCodeTextColor));
                                    applyfilterButton.setEnabled(false);
                                    applyfilterButton.setClickable(false);
                                    applyfilterButton.setBackgroundResource(R.drawable.promocode_apply_bg);

                                } else
                                {
                                    not_applicable_promocode_layout.setVisibility(View.GONE);
                                }
                                showFlightsColorChange();
                            }
                        } else
                        {
                            selectedPromoCodeField.setVisibility(View.GONE);
                            checkIcon.setImageDrawable(getResources().getDrawable(R.mipmap.cross_unchecked_icon));
                            promoCodeValidation = false;
                            if (promoCodeStr != null && !promoCodeStr.isEmpty())
                            {
                                not_applicable_promocode_layout.setVisibility(View.GONE);
                                selectedPromoCodeField.setVisibility(View.GONE);
                                promoCodeEdtTxt.setText("");
                                if(promoCodeEdtTxt_new != null) {
                                    promoCodeEdtTxt_new.setText("");
                                }
                                Toast.makeText(getActivity(), getString(R.string.not_apply_promocode_note), Toast.LENGTH_LONG).show();
                            } else
                            {
                                not_applicable_promocode_layout.setVisibility(View.GONE);
                            }
                            showFlightsColorChange();

                        }
                        handleSpecialFaresPromocodeConditions();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                } else if (!"siteCoreFightSearch".equalsIgnoreCase(from))
                {
                    if ("dohopApi".equalsIgnoreCase(from))
                    {
                        try
                        {
                            Gson gson = new Gson();
                            MealsModel searchEngineResponse = gson.fromJson(response, MealsModel.class);
                            // The URL is read from data.res.url; any missing link in that chain
                            // throws, the catch swallows it and no browser opens.
                            uri = searchEngineResponse.data.res.url;
                            searchType = searchEngineResponse.data.searchEngineType;
                            Intent i = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(uri));
                            startActivity(i);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    } else if (from.equals("Token"))
                    {
                        // The parsed token goes into TokenPref. When isLoggedOut is set, the app
                        // restarts at SliderMenuActivity; in every case getToken is requested
                        // next, because the else covers only the isTokenExpired line.
                        String token = ResponseParser.Instance().paresToken(response, getActivity());
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("TokenPref", Context.MODE_PRIVATE).edit();
                        editor.putString("token", token);
                        editor.apply();

                        if (isLoggedOut)
                        {
                            dismissDialog();
                            Intent intent = new Intent(getActivity(), SliderMenuActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                        } else
                            Utils.isTokenExpired = false;
                        callGetTokenApiCall();
                    } else if (from.equals("getToken"))
                    {
                        // Role code WWWC is cleared and a member-details request follows, whose
                        // reply sets tokenRoleCode to actingRole; any other role zeroes the four
                        // savers-club counters.
                        Gson gson = new Gson();
                        try
                        {
                            GetTokenResponse getTokenResponse = gson.fromJson(response, GetTokenResponse.class);
                            String defaultcultureCode = getTokenResponse.data.defaultCultureCode;
                            if (getTokenResponse != null)
                            {
                                Utils.getTokenResponse = getTokenResponse;
                                if (getTokenResponse.data.roles.base.roleCode != null && !getTokenResponse.data.roles.base.roleCode.isEmpty())
                                    Utils.tokenRoleCode = getTokenResponse.data.roles.base.roleCode;
                                else
                                    Utils.tokenRoleCode = "";
                            }

                            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))
                            {
                                Utils.tokenRoleCode = "";
                                callGetSaversClubMemberDetailsApiCall();

                            } else
                            {
                                Utils.saversClubadultsCount = 0;
                                Utils.saversClubchildCount = 0;
                                Utils.saversClubinfantCount = 0;
                                Utils.saversClubTotalPassengersCount = 0;
                            }

                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    } else if ("getSaversClubMemberDetails".equalsIgnoreCase(from))
                    {
                        try
                        {
                            Gson gson = new Gson();
                            GetSaverClubMemberDetailsResponse getSaverClubMemberDetailsResponse = gson.fromJson(response, GetSaverClubMemberDetailsResponse.class);
                            if (getSaverClubMemberDetailsResponse != null)
                            {
                                Utils.getSaverClubMemberDetailsResponse = getSaverClubMemberDetailsResponse;
                                // An empty actingRole clears both role codes, so WWWC-only
                                // behaviour elsewhere in this fragment turns off.
                                if (getSaverClubMemberDetailsResponse.actingRole != null && !getSaverClubMemberDetailsResponse.actingRole.isEmpty())
                                {
                                    Utils.saversClubMemberRoleCode = getSaverClubMemberDetailsResponse.actingRole;
                                    Utils.tokenRoleCode = getSaverClubMemberDetailsResponse.actingRole;
                                }
                                else
                                {
                                    Utils.tokenRoleCode = "";
                                    Utils.saversClubMemberRoleCode = "";
                                }
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                }
            }

            // Every error dismisses the loading dialog. A promoCodeValidate error hides the
            // progress bar and recolours the button; site-core, token and member-details errors
            // are ignored. Of the rest, network errors stay silent and only request timeouts show
            // an error dialog.
            @Override
            public void onError(String error, String from)
            {
                dismissDialog();
                if (from.equalsIgnoreCase("promoCodeValidate"))
                {
                    progressBar.setVisibility(View.GONE);
                    showFlightsColorChange();
                } else if ("siteCoreFightSearch".equalsIgnoreCase(from))
                {

                } else if (from.equalsIgnoreCase("getToken") || from.equalsIgnoreCase("getSaversClubMemberDetails") || from.equalsIgnoreCase("promoCodeValidate"))
                {

                } else if (!error.equalsIgnoreCase(getString(R.string.network_error)))
                {
                    if (error.equalsIgnoreCase(getString(R.string.request_timeout)))
                    {
                        try
                        {
                            showErrorDialog(getActivity(), error);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };

        try
        {
            // A code from a deep link is applied at creation: setText runs the TextWatcher, and
            // promoCodeCheckValid then sends its own validation request.
            if (CONSTATNTS.promoCodeValue_deeplink != null && !CONSTATNTS.promoCodeValue_deeplink.isEmpty())
            {
                promoCodeEdtTxt.setText(CONSTATNTS.promoCodeValue_deeplink);
                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
                promoCodeCheckValid();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return view;
    }




    /**
     * Builds the passenger sheet from the temp* counters: binds every stepper view, sets each
     * button's enabled state and colour, writes the count labels, wires the two info popups and
     * finally attaches the stepper handlers.
     */
    private void setUpDialog() {
        SharedPreferences preferences = getActivity().getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String lang = preferences.getString("language", null);
        String locale = Resources.getSystem().getConfiguration().locale.getLanguage();


        final View view = getLayoutInflater().inflate(R.layout.bottom_sheet, null);

        let:{
            // The sheet's layout direction follows the current resources locale, so right-to-left
            // languages mirror it.
            if (TextUtils.getLayoutDirectionFromLocale(getResources().getConfiguration().locale) == View.LAYOUT_DIRECTION_RTL) {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }

        }

        // A new sheet each call; fields bound below replace those of any earlier sheet, and the
        // old dialog is left to close on its own.
        dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);
        duo_seat_layout=(RelativeLayout)view.findViewById(R.id.duo_seat_layout);
        adultText = view.findViewById(R.id.adultsText);
        adultAgeLimitText = view.findViewById(R.id.adultsAgeLimit);
        duoText = view.findViewById(R.id.duo_seatText);
        duoMsg = view.findViewById(R.id.duo_seatMessage);
        childText = view.findViewById(R.id.childreText);
        childLimitText=view.findViewById(R.id.achildrenAgelimitText);
        infanttext = view.findViewById(R.id.infantsText);
        infantAgeLimitText = view.findViewById(R.id.infantsAgeLimitText);
        unaccompainedminorText = view.findViewById(R.id.unaccompained_minor_Text);
        adecrease = view.findViewById(R.id.adecrease);
        aincrease = view.findViewById(R.id.aincrease);
        adultnum = view.findViewById(R.id.adultnum);
        duoDecrease=view.findViewById(R.id.duodecrease);
        duoIncrease = view.findViewById(R.id.duoincrease);
        duoNum = view.findViewById(R.id.duonum);
        cdecrease =  view.findViewById(R.id.cdecrease);
        cincrease = view.findViewById(R.id.cincrease);
        childnum = view.findViewById(R.id.childnum);
        idecrease = view.findViewById(R.id.idecrease);
        iincrease = view.findViewById(R.id.iincrease);
        infantnum = view.findViewById(R.id.infantnum);
        unaccompained_minor_decrease = view.findViewById(R.id.unaccompained_minor_decrease);
        unaccompained_minor_increase = view.findViewById(R.id.unaccompained_minor_increase);
        unaccompained_minor_num = view.findViewById(R.id.unaccompained_minor_num);
        adultCountTxtVw = view.findViewById(R.id.adult_count);
        duoCountTxtVw = view.findViewById(R.id.duo_seat_count);
        childCountTxtVw = view.findViewById(R.id.child_count);
        infantCountTxtVw = view.findViewById(R.id.infant_count);
        unAccompaniedMinorCountTxtVw = view.findViewById(R.id.unaccompanied_minor_count);
        applyBtn = view.findViewById(R.id.apply_btn);
        adultTxtVw = view.findViewById(R.id.aduts_text);
        duoTxtVw = view.findViewById(R.id.duo_seat_text);
        childTxtVw = view.findViewById(R.id.child_text);
        infantTxtVw = view.findViewById(R.id.infant_text);
        unAccompaniedMinorTxtVw = view.findViewById(R.id.unaccompanied_minor_text);
        closeImgVw = view.findViewById(R.id.close_image);

        // Increase buttons start enabled and the handlers stop them at the limits; adult decrease
        // needs more than one adult, and the other decrease buttons need a count above zero.
        aincrease.setEnabled(true);
        aincrease.setBackgroundResource(R.drawable.additions_bg);
        aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

        duoIncrease.setEnabled(true);
        duoIncrease.setBackgroundResource(R.drawable.additions_bg);
        duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));


        cdecrease.setEnabled(false);
        cdecrease.setBackgroundResource(R.drawable.additions_bg_grey);
        cdecrease.setTextColor(getResources().getColor(R.color.battle_grey));

        try {
            // The extra-seat row is hidden for WWWC.
            if(Utils.tokenRoleCode.equalsIgnoreCase("WWWC")){
                duo_seat_layout.setVisibility(View.GONE);
            }else{
                duo_seat_layout.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if (tempadult > 1) {
            adecrease.setEnabled(true);
            adecrease.setBackgroundResource(R.drawable.additions_bg);
            adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        } else {
            adecrease.setEnabled(false);
            adecrease.setBackgroundResource(R.drawable.additions_bg_grey);
            adecrease.setTextColor(getResources().getColor(R.color.battle_grey));
        }
        if (tempDuoSeat > 0) {
            duoDecrease.setEnabled(true);
            duoDecrease.setBackgroundResource(R.drawable.additions_bg);
            duoDecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        } else {
            duoDecrease.setEnabled(false);
            duoDecrease.setBackgroundResource(R.drawable.additions_bg_grey);
            duoDecrease.setTextColor(getResources().getColor(R.color.battle_grey));
        }
        cincrease.setEnabled(true);
        cincrease.setBackgroundResource(R.drawable.additions_bg);
        cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        if (tempchild > 0) {
            cdecrease.setEnabled(true);
            cdecrease.setBackgroundResource(R.drawable.additions_bg);
            cdecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        } else {
            cdecrease.setEnabled(false);
            cdecrease.setBackgroundResource(R.drawable.additions_bg_grey);
            cdecrease.setTextColor(getResources().getColor(R.color.battle_grey));
        }
        iincrease.setEnabled(true);
        iincrease.setBackgroundResource(R.drawable.additions_bg);
        iincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        if (tempinfant > 0) {
            idecrease.setEnabled(true);
            idecrease.setBackgroundResource(R.drawable.additions_bg);
            idecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        } else {
            idecrease.setEnabled(false);
            idecrease.setBackgroundResource(R.drawable.additions_bg_grey);
            idecrease.setTextColor(getResources().getColor(R.color.battle_grey));
        }
        unaccompained_minor_increase.setEnabled(true);
        unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);
        unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        if (tempunaccompaniedminor > 0) {
            unaccompained_minor_decrease.setEnabled(true);
            unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg);
            unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        } else {
            unaccompained_minor_decrease.setEnabled(false);
            unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg_grey);
            unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.battle_grey));
        }
        applyPopUpFonts();

       // Adult label is singular at 1 and plural above; both the sheet (*TxtVw) and form (*TxtVwO)
       // labels change.
       adultnum.setText(tempadult + " ");
        adultCountTxtVw.setText(" " + tempadult + " ");


        if (tempadult > 1) {
            adultTxtVw.setText(getString(R.string.dialog_adults));
            adultTxtVwO.setText(getString(R.string.dialog_adults));
        } else {
            adultTxtVw.setText(getString(R.string.dialog_adult));
            adultTxtVwO.setText(getString(R.string.dialog_adult));
        }

        // Each non-adult count is prefixed with R.string.comma and hidden at zero, so the summary
        // lists only the passenger types present.
        duoNum.setText(tempDuoSeat + " ");
        duoCountTxtVw.setText(getString(R.string.comma)+" " + tempDuoSeat + " ");
        duoCountTxtVwO.setText(getString(R.string.comma)+" " + tempDuoSeat + " ");


        if (tempDuoSeat>1) {
            duoCountTxtVwO.setVisibility(View.VISIBLE);
            duoCountTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setVisibility(View.VISIBLE);
            duoTxtVwO.setVisibility(View.VISIBLE);
            duoTxtVw.setText(getString(R.string.dialog_duo_seats));
            duoTxtVwO.setText(getString(R.string.dialog_duo_seats));
        }
        else if(tempDuoSeat==1){
            duoCountTxtVwO.setVisibility(View.VISIBLE);
            duoCountTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setVisibility(View.VISIBLE);
            duoTxtVwO.setVisibility(View.VISIBLE);
            duoTxtVw.setText(getString(R.string.dialog_duo_seat));
            duoTxtVwO.setText(getString(R.string.dialog_duo_seat));
        }
        else if(tempDuoSeat==0){
            duoCountTxtVwO.setVisibility(View.GONE);
            duoCountTxtVw.setVisibility(View.GONE);
            duoTxtVw.setVisibility(View.GONE);
            duoTxtVwO.setVisibility(View.GONE);
        }


        childnum.setText( tempchild+"");
        childCountTxtVw.setText(getString(R.string.comma)+" " +tempchild + " ");
        childCountTxtVwO.setText(getString(R.string.comma)+" " + tempchild + " ");

        if (tempchild>1) {
            childCountTxtVwO.setVisibility(View.VISIBLE);
            childCountTxtVw.setVisibility(View.VISIBLE);
            childTxtVw.setVisibility(View.VISIBLE);
            childTxtVwO.setVisibility(View.VISIBLE);
            childTxtVw.setText(getString(R.string.dialog_children));
            childTxtVwO.setText(getString(R.string.dialog_children));
        }
        else if(tempchild==1){
            childCountTxtVwO.setVisibility(View.VISIBLE);
            childCountTxtVw.setVisibility(View.VISIBLE);
            childTxtVw.setVisibility(View.VISIBLE);
            childTxtVwO.setVisibility(View.VISIBLE);
            childTxtVw.setText(getString(R.string.dialog_child));
            childTxtVwO.setText(getString(R.string.dialog_child));
        }
        else if(tempchild==0){
            childCountTxtVwO.setVisibility(View.GONE);
            childCountTxtVw.setVisibility(View.GONE);
            childTxtVw.setVisibility(View.GONE);
            childTxtVwO.setVisibility(View.GONE);
        }
        infantnum.setText(tempinfant+" ");
        infantCountTxtVw.setText(getString(R.string.comma)+" " +tempinfant + " ");

        if (tempinfant>1) {
            infantCountTxtVw.setVisibility(View.VISIBLE);
            infantCountTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setVisibility(View.VISIBLE);
            infantTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setText(getString(R.string.dialog_infants));
            infantTxtVwO.setText(getString(R.string.dialog_infants));
        }
        else if(tempinfant==1){
            infantCountTxtVw.setVisibility(View.VISIBLE);
            infantCountTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setVisibility(View.VISIBLE);
            infantTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setText(getString(R.string.dialog_infant));
            infantTxtVwO.setText(getString(R.string.dialog_infant));
        }
        else if(tempinfant==0){
            infantCountTxtVw.setVisibility(View.GONE);
            infantCountTxtVwO.setVisibility(View.GONE);
            infantTxtVw.setVisibility(View.GONE);
            infantTxtVwO.setVisibility(View.GONE);
        }

        /*********************** click listener for duo seat Info  ******************/
        final ImageView duoInfoIcon=(ImageView)view.findViewById(R.id.duoInfo);
        // The info popup drops below its icon, takes the full width and dims what is behind it;
        // its link opens DuoSeatLandingActivity.
        duoInfoIcon.setOnClickListener(v -> {

            final View popupView = getLayoutInflater().inflate(R.layout.dialog_extra_seat_info, null, false);

            PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(duoInfoIcon);
            dimBehind(popupWindow);

            CustomTextView urlTxtView = popupView.findViewById(R.id.urlText);

            urlTxtView.setOnClickListener(v1 -> {

                Intent i = new Intent(getActivity(), DuoSeatLandingActivity.class);
                startActivity(i);

            });

        });
        /*************** Click Listener for Unaccompained minor **************************/
        final ImageView unaccompainedMinorInfoIcon = (ImageView) view.findViewById(R.id.unaccompained_minor_Info);
        // Same popup setup for unaccompanied minors, with no link inside.
        unaccompainedMinorInfoIcon.setOnClickListener(v -> {

            final View popupView = getLayoutInflater().inflate(R.layout.dialog_unaccompained_minor_info, null, false);

            PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(unaccompainedMinorInfoIcon);
            dimBehind(popupWindow);

        });

        // Handlers are attached after all views are bound, because each lambda reads the fields
        // set above.
        clListeners();

    }




    // Limits the passenger counters to the passenger types allowed by the entered promo code
    private void handleSpecialFaresPromocodeConditions() {
        // Every counter is unlocked first, so locks from an earlier code do not outlive it.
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
            // An entry whose code equals promoCodeStr, or the spinner's promoCodeStr1 when that is
            // empty, and that carries a flightSearch list locks every counter, then unlocks one
            // per listed type: ADT, CHD, INFT, DUO, UMNR. Example: ["ADT","CHD"] leaves adult and
            // child steppers enabled and zeroes the temp counts of infants, extra seats and
            // unaccompanied minors.
            if (Utils.allPromoCodesList != null && !Utils.allPromoCodesList.isEmpty()) {
                for (AllPromoCodeDataListResponse.PromoCodeElement elmnt : Utils.allPromoCodesList) {
                    String promoString = "";
                    if (!promoCodeStr.isEmpty()) {
                        promoString = promoCodeStr;
                    } else {
                        promoString = promoCodeStr1;
                    }
                    if (promoString != null && !promoString.isEmpty() && elmnt.promoCode != null && !elmnt.promoCode.isEmpty()) {
                        if (promoString.equalsIgnoreCase(elmnt.promoCode) && (elmnt.flightSearch != null && !elmnt.flightSearch.isEmpty())) {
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
                                    if (str.equalsIgnoreCase("ADT")) {
                                        // With ADT allowed and unaccompanied minors counted, the
                                        // form falls back to one adult and the minor buttons are
                                        // greyed.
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
                                    // Only the live count is cleared here; the minor check below
                                    // reads it, and setPassengers at the end copies
                                    // tempunaccompaniedminor back over it.
                                    if (str.equalsIgnoreCase("CHD")) {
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
                            // A type whose two buttons both stayed disabled is not allowed by the
                            // code: its temp count becomes 0 and its labels are hidden on the
                            // sheet and the form.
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
                // Any unaccompanied minor forces every other count, live and temp, to zero and
                // greys their steppers; the minor increase is greyed at 3, the maximum.
                if (unaccompaniedminor > 0) {
                    adecrease.setEnabled(false);
                    aincrease.setEnabled(false);
                    cdecrease.setEnabled(false);
                    cincrease.setEnabled(false);
                    idecrease.setEnabled(false);
                    iincrease.setEnabled(false);
                    duoDecrease.setEnabled(false);
                    duoIncrease.setEnabled(false);
                    if(tempunaccompaniedminor==3) {
                        unaccompained_minor_increase.setEnabled(false);
                        unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg_grey);
                        unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.battle_grey));
                    }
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

                    displayUnAccompaniedMinor(tempunaccompaniedminor);
                    display(adult);
                    display1(child);
                    display2(infant);
                    displayDuo(duoSeat);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // setPassengers copies the temp counts changed above into the live counts, so the
            // locks also change what the search sends.
            setPassengers();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * Same checks as validateData, used by onResume. Both methods also store from, to and depar as
     * a side effect, and return false if either station name or the raw date is empty.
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

    /**
     * Besides answering whether a search can run, it stores depar, which setupClevertap,
     * siteCoreFlightSearch, dohopDeepLink and the recent-search loop read afterwards.
     */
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
     * Writes the adult count into the sheet and form views. Singular at 1, plural above 1, all
     * labels hidden at 0; a negative number shows the singular sheet label.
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
     * Updates only the sheet views for extra seats (plus the form label text at 1); setPassengers
     * refreshes the form's *O views.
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
     * Child counterpart of displayDuo: sheet views are updated, and the form label text changes
     * only at exactly 1.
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
     * Infant counterpart of display1; this one writes ", " directly instead of R.string.comma.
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
     * Besides the minor labels, a count above 0 hides every adult view, because minors travel
     * without adults in this form.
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

    /**
     * On return to the screen it clears the shared promo string when the field is empty, recolours
     * the button, rebuilds an open promo sheet and checks the code against the route again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(promoCodeEdtTxt.getText() == null ||
                promoCodeEdtTxt.getText().toString().isEmpty()) {
            SingeltonClass.Instance().setPromoUpdateStr("");
        }
        try {
            if (validateData1()) {
                // Same colour rule as showFlightsColorChange, but only the form field is checked
                // here.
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
            // An open promo sheet is closed and rebuilt, so its list reflects the current route
            // and date.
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
            // Same two-pass match as the receivers; a code that no longer fits is removed from
            // both fields and from promoCodeStr.
            if(!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                try {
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
            handleSpecialFaresPromocodeConditions();
            showFlightsColorChange();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }



    @Override
    public void onDestroyView() {
        // Unregisters all six receivers that onCreateView registered, before the view is torn
        // down.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
        lbm.unregisterReceiver(mMessageReceiver);
        lbm.unregisterReceiver(mMessageReceiverOneway);
        lbm.unregisterReceiver(mMessageReceiverTabchange);
        lbm.unregisterReceiver(mMessageReceiverPass);
        lbm.unregisterReceiver(mMessageReceiverfare);
        lbm.unregisterReceiver(mMessageReceivepromo);
        super.onDestroyView();
    }

    /**
     * Writes departDate into the origin field; the day and month arguments are not read.
     */
    public void updateTextField(String departDate, int dayofMonth, int month) {
        editfrm.setText(departDate);
    }
    /**
     * On ACTION_DOWN in the departure field, with both stations set, it opens DateSelectActivty
     * with the route, the trip type and both search types; the result comes back with request code
     * 1. Returning false lets the EditText handle the touch as usual.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int id = v.getId();
            if (id == R.id.edit_departure) {
                from = editfrm.getText().toString();
                to = edit_to.getText().toString();
                if (TextUtils.isEmpty(to) && TextUtils.isEmpty(from)) {
                    Toast.makeText(getActivity(), getString( R.string.select_stations), Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(from)) {
                    Toast.makeText(getActivity(),getString( R.string.select_departure), Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(to)) {
                    Toast.makeText(getActivity(), getString( R.string.select_arrival), Toast.LENGTH_LONG).show();
                } else {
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





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Date result: the raw date goes into edit_departure_str and selcted, the field shows the
        // locale form, and a "oneway" broadcast spreads the new date.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String depDate = data.getStringExtra("depDate1");
            String seldepday = data.getStringExtra("selectedDepDay");
            edit_departure.setText(Utils.changeDateLocale(depDate));
            edit_departure_str = depDate;
            edit_departure.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
            selectedDepDay.setText(seldepday);
            selcted = data.getStringExtra("depDate1");
            onFragmentInteraction2(editfrm.getText().toString(), edit_to.getText().toString(), depDate, "", fromStationCode.getText().toString(), toStationCode.getText().toString(), selectedDepDay.getText().toString(), "", dohopName,dohopNameTo);
            showFlightsColorChange();
        }
        // Origin result: the origin is filled, the destination enabled and highlighted, and the
        // promo code matched and validated again for the new route.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            // The length is computed but never read.
            int toTextLength = edit_to.getText().toString().length();
            ctnme = data.getStringExtra("cityname");
            stacode = data.getStringExtra("statecode");
            flightInactive.setImageResource(R.mipmap.switch_active);
            countryName = data.getStringExtra("countryName");
            dohopName = data.getStringExtra("dohopName");
            editfrm.setText(ctnme);
            editfrm.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);

            // "nocolumn" means no message; any other dialogmessage is shown in an alert.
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
            try {
                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
                if (promoCodeStr == null || promoCodeStr.isEmpty()) {
                    if (promoCodeEdtTxt_new != null && promoCodeEdtTxt_new.getText() != null && !promoCodeEdtTxt_new.getText().toString().isEmpty()) {
                        promoCodeStr = promoCodeEdtTxt_new.getText().toString().trim();
                    } else {
                        promoCodeStr = "";
                    }
                }
                // Same two-pass promo match as the receivers; an auto-populated code for the new
                // origin replaces the field.
                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {

                    try {
                        String promoCodeStringExact = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), edit_departure_str, true);
                        if (promoCodeStringExact != null && !promoCodeStringExact.isEmpty())
                            promoCodeListeners(promoCodeStringExact);
                        else {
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
                if (promoCodeStr != null && promoCodeStr.length() > 0) {
                    promoCodeCheckValid();
                }
                handleSpecialFaresPromocodeConditions();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        // Destination result: fills the destination, highlights the date field next and broadcasts
        // "oneway" with an empty date, which the receiver ignores, so the chosen date stays.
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

                // No promoCodeCheckValid call here; the "oneway" broadcast above reaches
                // mMessageReceiverOneway, which sends the validation request.
                handleSpecialFaresPromocodeConditions();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }



    /**
     * Sends the route, date, search types and live counts on the "oneway" action. The dohopNameTo
     * extra is taken from the field this.dohopNameTo; the parameter of the same name is not read.
     */
    public void onFragmentInteraction2(String fromadd, String toadd, String deptdate, String arrdate, String fromstcode, String tostcode, String deptDay, String retDay, String dohopname,String dohopNameTo) {
        Intent intent = new Intent("oneway");
        intent.putExtra("fromcity", fromadd);
        intent.putExtra("fromstcode", fromstcode);
        intent.putExtra("tocity", toadd);
        intent.putExtra("tostcode", tostcode);
        intent.putExtra("dpdate", deptdate);
        intent.putExtra("ardate", arrdate);
        intent.putExtra("dohopName", dohopname);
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
     * Sends the live counts on "passenger_change"; mMessageReceiverPass in this fragment receives
     * it too and copies the counts back into temp*.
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

    /**
     * Sends the chosen special-fare index on "special_fare"; setupPromoSpiner calls this on every
     * selection.
     */
    public void updateFarepos(int spPOs) {
        Intent intent = new Intent("special_fare");
        intent.putExtra("pos", spPOs);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Sends a code on "promo_code"; mMessageReceivepromo puts it into the form field.
     */
    public void updatePromo(String promoCodeSaved) {
        Intent intent = new Intent("promo_code");
        intent.putExtra("promo", promoCodeSaved);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }


    /**
     * Dark blue means ready: route and date are set and either both promo fields are empty or the
     * code is validated. Example: route and date set, "ABC" typed, no reply yet gives the
     * background colour; after a valid reply it turns dark blue.
     */
    private void showFlightsColorChange() {
        if (validateData()) {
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

    /**
     * Called by the return tab. Fills the form from its values; a non-empty date replaces the
     * date, empty station codes leave the code views unchanged, and a null dohopNameTo keeps the
     * current one.
     */
    @Override
    public void onFragmentInteraction(String stnme, String ctnme, String selected, String selected1, String stacode, String ctcode, String deptDay,String retDay,String dohopName,String dohopNameTo) {
        editfrm.setText(stnme);
        edit_to.setText(ctnme);
        if(selected !=null && !selected.isEmpty()) {
            edit_departure.setText(Utils.changeDateLocale(selected));
            edit_departure_str = selected;
            selcted = selected;
        }

        selectedDepDay.setText(deptDay);
        this.dohopName=dohopName;
        if(dohopNameTo!=null)
        {
            this.dohopNameTo=dohopNameTo;
        }
        edit_to.setEnabled(true);
        flightInactive.setImageResource(R.mipmap.switch_active);
        if (!stacode.equals("")) {
            fromStationCode.setVisibility(View.VISIBLE);
            fromStationCode.setText(stacode);
        }

        if (!ctcode.equals("")) {
            toStationCode.setVisibility(View.VISIBLE);
            toStationCode.setText(ctcode);
        }
    }

    /**
     * Applies the medium font to codes and counts and the regular font to the other text on the
     * form.
     */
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

    /**
     * Same font split for the passenger sheet's views; setUpDialog calls this on every rebuild.
     */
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

    /* class comment of OnewayFragment.6.java:
     * Passenger picker shown in a bottom sheet. The temp* counters hold the counts being edited in the
     * sheet, while adult, child, infant, duoSeat and unaccompaniedminor are the counts outside it. The
     * handlers keep adults + children + extra seats at 9 or fewer, extra seats at no more than adults
     * + children, infants at no more than adults and at most 4, and unaccompanied minors at 0 to 3.
     * While any unaccompanied minor is counted, every other count is forced to zero.
     */



    private void clListeners(){
        // Only dismisses. Each stepper handler already ends in
        // handleSpecialFaresPromocodeConditions, which calls setPassengers, so edits reach the
        // live counts before Apply.
        closeImgVw.setOnClickListener(view -> {
            dialog.dismiss();
        });
        // Apply recolours the button, copies temp to live, broadcasts "passenger_change" and
        // closes the sheet.
        applyBtn.setOnClickListener(view -> {
            showFlightsColorChange();
            setPassengers();
            onFragmentInteraction3();
            dialog.dismiss();
        });

        // Adds an adult while adults stay below 9 and adults plus children plus extra seats stay
        // below 9. Example: 4 adults, 4 children, 0 extra seats sum to 8; the tap makes 5 adults,
        // the sum reaches 9, and the adult, child and extra-seat increase buttons grey out.
        aincrease.setOnClickListener(view -> {
             if(tempadult < 9 && (tempadult+tempchild+tempDuoSeat) < 9){
                tempadult = tempadult+1;
                if(tempadult==9 || tempadult + tempchild + tempDuoSeat==9) {
                    aincrease.setEnabled(false);
                    aincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    aincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    adecrease.setEnabled(true);
                    adecrease.setBackgroundResource(R.drawable.additions_bg);
                    adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    cincrease.setEnabled(false);
                    cincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    cincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }
                if(tempadult > 1 && (tempadult+tempchild+tempDuoSeat)<9){
                    adecrease.setEnabled(true);
                    adecrease.setBackgroundResource(R.drawable.additions_bg);
                    adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }

                // Infants cannot exceed adults, so a new adult re-enables infant increase while
                // infants are fewer.
                if(tempinfant < tempadult){
                    iincrease.setEnabled(true);
                    iincrease.setBackgroundResource(R.drawable.additions_bg);
                    iincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    adecrease.setEnabled(true);
                    adecrease.setBackgroundResource(R.drawable.additions_bg);
                    adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
                if(tempadult == tempinfant){
                    adecrease.setEnabled(true);
                    adecrease.setBackgroundResource(R.drawable.additions_bg);
                    adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }

                if((tempadult+tempchild+tempDuoSeat)<9){
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }else {
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }
                display(tempadult);
                handleSpecialFaresPromocodeConditions();

            }else{

                // At the limit the tap shows a toast; at 9 adults with a lower total it does
                // nothing visible.
                if((tempadult+tempchild+tempDuoSeat) == 9){
                    Toast.makeText(getActivity(),getString(R.string.more_adult),Toast.LENGTH_SHORT).show();
                }
                handleSpecialFaresPromocodeConditions();
            }
        });
        // Removes an adult only while more than one remains and infants are fewer than adults, so
        // adults never drop below 1 or below the infant count. Example: 2 adults with 2 infants
        // blocks the tap.
        adecrease.setOnClickListener(view -> {

            if(tempadult > 1 && tempinfant<tempadult) {
                tempadult = tempadult-1;
                // when tempadult = 1 disable the decrease textview
                if(tempadult == 1){
                    adecrease.setEnabled(false);
                    adecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    adecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    aincrease.setEnabled(true);
                    aincrease.setBackgroundResource(R.drawable.additions_bg);
                    aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    cincrease.setEnabled(true);
                    cincrease.setBackgroundResource(R.drawable.additions_bg);
                    cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
                if((tempadult+tempchild+tempDuoSeat)<9){
                    aincrease.setEnabled(true);
                    aincrease.setBackgroundResource(R.drawable.additions_bg);
                    aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    cincrease.setEnabled(true);
                    cincrease.setBackgroundResource(R.drawable.additions_bg);
                    cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }else {
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }
                // Extra seats cannot exceed adults plus children. Example: 3 adults, 0 children, 3
                // extra seats; removing an adult clamps extra seats to 2.
                if(tempDuoSeat > (tempadult+tempchild)){
                    tempDuoSeat =tempadult+tempchild;
                    displayDuo(tempDuoSeat);
                }

                display(tempadult);

            }
            handleSpecialFaresPromocodeConditions();

        });

        // Adds an extra seat while seats are fewer than adults plus children and the total stays
        // below 9. Example: 1 adult, 0 children allows one seat, after which increase greys out.
        duoIncrease.setOnClickListener(view -> {
            if( (tempDuoSeat < (tempadult+tempchild)) && (tempadult+tempchild+tempDuoSeat)<9 ){
                duoIncrease.setEnabled(true);
                duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                duoDecrease.setEnabled(true);
                duoDecrease.setBackgroundResource(R.drawable.additions_bg);
                duoDecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                tempDuoSeat=tempDuoSeat+1;
                if(tempDuoSeat == tempadult+tempchild){
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }
                if((tempadult+tempchild+tempDuoSeat)==9){
                    aincrease.setEnabled(false);
                    aincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    aincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    adecrease.setEnabled(true);
                    adecrease.setBackgroundResource(R.drawable.additions_bg);
                    adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    cincrease.setEnabled(false);
                    cincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    cincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    cdecrease.setEnabled(true);
                    cdecrease.setBackgroundResource(R.drawable.additions_bg);
                    cdecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
                displayDuo(tempDuoSeat);
            }else {
                if((tempadult+tempchild+tempDuoSeat) == 9){
                    Toast.makeText(getActivity(),getString(R.string.more_extra_seat),Toast.LENGTH_SHORT).show();
                }
            }
            handleSpecialFaresPromocodeConditions();
        });

        // Removes an extra seat; at zero the tap shows the same toast string that cdecrease uses.
        duoDecrease.setOnClickListener(view -> {
            if( tempDuoSeat > 0){
                tempDuoSeat=tempDuoSeat-1;
                if(tempDuoSeat == 0){
                    duoDecrease.setEnabled(false);
                    duoDecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoDecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    aincrease.setEnabled(true);
                    aincrease.setBackgroundResource(R.drawable.additions_bg);
                    aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    cincrease.setEnabled(true);
                    cincrease.setBackgroundResource(R.drawable.additions_bg);
                    cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                } else if((tempadult+tempchild+tempDuoSeat) < 9) {
                    aincrease.setEnabled(true);
                    aincrease.setBackgroundResource(R.drawable.additions_bg);
                    aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    cincrease.setEnabled(true);
                    cincrease.setBackgroundResource(R.drawable.additions_bg);
                    cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
                displayDuo(tempDuoSeat);
            }else if(tempDuoSeat == 0) {
                Toast.makeText(getActivity(),getString(R.string.atleast_one_child),Toast.LENGTH_SHORT).show();
            }
            handleSpecialFaresPromocodeConditions();
        });
        // Adds a child while children stay below 8 and the total stays below 9; reaching either
        // limit greys the adult, child and extra-seat increase buttons.
        cincrease.setOnClickListener(view -> {

           if(tempchild < 8 && (tempadult+tempchild+tempDuoSeat) < 9){
                cincrease.setEnabled(true);
                cincrease.setBackgroundResource(R.drawable.additions_bg);
                cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                cdecrease.setEnabled(true);
                cdecrease.setBackgroundResource(R.drawable.additions_bg);
                cdecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                tempchild=tempchild+1;
                if(tempchild==8 || (tempadult+tempchild+tempDuoSeat)==9) {
                    aincrease.setEnabled(false);
                    aincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    aincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    adecrease.setEnabled(true);
                    adecrease.setBackgroundResource(R.drawable.additions_bg);
                    adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    cincrease.setEnabled(false);
                    cincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    cincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    duoDecrease.setEnabled(true);
                    duoDecrease.setBackgroundResource(R.drawable.additions_bg);
                    duoDecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
                if((tempadult+tempchild+tempDuoSeat)<9){
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }else {
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }
                display1(tempchild);
            }else {
                if((tempadult+tempchild+tempDuoSeat) == 9){
                    Toast.makeText(getActivity(),getString(R.string.more_child),Toast.LENGTH_SHORT).show();
                }
            }

            handleSpecialFaresPromocodeConditions();

        });
        // Removes a child, then clamps extra seats to adults plus children, as adecrease does.
        cdecrease.setOnClickListener(view -> {

            if(tempchild > 0){
                tempchild=tempchild-1;
                if(tempchild == 0) {
                    cdecrease.setEnabled(false);
                    cdecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    cdecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    aincrease.setEnabled(true);
                    aincrease.setBackgroundResource(R.drawable.additions_bg);
                    aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    cincrease.setEnabled(true);
                    cincrease.setBackgroundResource(R.drawable.additions_bg);
                    cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
                if((tempadult+tempchild+tempDuoSeat) < 9) {
                    aincrease.setEnabled(true);
                    aincrease.setBackgroundResource(R.drawable.additions_bg);
                    aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    cincrease.setEnabled(true);
                    cincrease.setBackgroundResource(R.drawable.additions_bg);
                    cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
                else{
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }
                if(tempDuoSeat > (tempadult+tempchild)){
                    tempDuoSeat =tempadult+tempchild;
                    displayDuo(tempDuoSeat);
                }
                display1(tempchild);
            }else if(tempchild==0){
                Toast.makeText(getActivity(),getString(R.string.atleast_one_child),Toast.LENGTH_SHORT).show();
            }
            handleSpecialFaresPromocodeConditions();
        });
        // Adds an infant while infants are below 4 and below adults. Example: with 3 adults
        // infants stop at 3; with 6 adults the guard stops them at 4. Reaching the adult count
        // also greys adult decrease.
        iincrease.setOnClickListener(view -> {
            try{
                if( tempinfant < 4 && tempinfant< tempadult ){
                    tempinfant=tempinfant+1;
                    if(tempinfant==tempadult){
                        adecrease.setEnabled(false);
                        adecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        adecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        aincrease.setEnabled(true);
                        aincrease.setBackgroundResource(R.drawable.additions_bg);
                        aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                        iincrease.setEnabled(false);
                        iincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        iincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        idecrease.setEnabled(true);
                        idecrease.setBackgroundResource(R.drawable.additions_bg);
                        idecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    }
                    if(tempinfant== 4){
                        iincrease.setEnabled(false);
                        iincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        iincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    }
                    if(tempinfant < tempadult){
                        iincrease.setEnabled(true);
                        iincrease.setBackgroundResource(R.drawable.additions_bg);
                        iincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    }
                    if(tempinfant > 0){
                        idecrease.setEnabled(true);
                        idecrease.setBackgroundResource(R.drawable.additions_bg);
                        idecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    }
                    display2(tempinfant);
                } else if(tempinfant == tempadult){
                    Toast.makeText(getActivity(),getString(R.string.infant_child),Toast.LENGTH_SHORT).show();
                }

                handleSpecialFaresPromocodeConditions();


            }catch (Exception e) {
                e.printStackTrace();
            }

        });
        // Removes an infant; once infants are fewer than adults, adult decrease and infant
        // increase are enabled again.
        idecrease.setOnClickListener(view -> {
            try {
                if( tempinfant > 0){
                    tempinfant=tempinfant-1;
                    if(tempinfant == 0) {
                        idecrease.setEnabled(false);
                        idecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        idecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        iincrease.setEnabled(true);
                        iincrease.setBackgroundResource(R.drawable.additions_bg);
                        iincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    }
                    if(tempinfant > 0){
                        idecrease.setEnabled(true);
                        idecrease.setBackgroundResource(R.drawable.additions_bg);
                        idecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                    }
                    if(tempinfant < tempadult){
                        iincrease.setEnabled(true);
                        iincrease.setBackgroundResource(R.drawable.additions_bg);
                        iincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                        adecrease.setEnabled(true);
                        adecrease.setBackgroundResource(R.drawable.additions_bg);
                        adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                    }
                    display2(tempinfant);
                }else if(tempinfant==0){
                    Toast.makeText(getActivity(),getString(R.string.atleast_one_infant),Toast.LENGTH_SHORT).show();
                }

                handleSpecialFaresPromocodeConditions();
            }catch (Exception e) {
                e.printStackTrace();
            }

        });
        // Adds an unaccompanied minor up to 3. Each added minor zeroes every other count, live and
        // temp, greys their steppers and redraws every label.
        unaccompained_minor_increase.setOnClickListener(view -> {
            try{
                if( tempunaccompaniedminor < 3){
                tempunaccompaniedminor++;

                if(tempunaccompaniedminor > 0){
                    if(tempunaccompaniedminor == 3){
                        unaccompained_minor_increase.setEnabled(false);
                        unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg_grey);
                        unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.battle_grey));
                    }
                    unaccompained_minor_decrease.setEnabled(true);
                    unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg);
                    unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                    // unaccompanied minors reset and lock all other passenger counts
                    adult=0;tempadult=0;
                    duoSeat=0;tempDuoSeat=0;
                    child=0;tempchild=0;
                    infant=0;tempinfant=0;
                    adultnum.setText(adult + " ");
                    adultCountTxtVw.setText(" "+adult+" ");
                    adultCountTxtVwO.setText(" "+adult+" ");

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

                    displayUnAccompaniedMinor(tempunaccompaniedminor);

                    display(adult);
                    display1(child);
                    display2(infant);
                    displayDuo(duoSeat);

                }



            }else{
                unaccompained_minor_increase.setEnabled(false);
                unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg_grey);
                unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.battle_grey));
            }

                handleSpecialFaresPromocodeConditions();


            }catch (Exception e) {
                e.printStackTrace();
            }

        });
        // Removes a minor and writes the live count at once. At zero the form returns to one adult
        // with every stepper usable; above zero the other steppers stay locked.
        unaccompained_minor_decrease.setOnClickListener(view -> {
            try {
                if( tempunaccompaniedminor > 0){
                    tempunaccompaniedminor=tempunaccompaniedminor-1;
                    unaccompaniedminor = tempunaccompaniedminor;


                    if(tempunaccompaniedminor==0){

                        unaccompained_minor_increase.setEnabled(true);
                        unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);
                        unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                        unaccompained_minor_decrease.setEnabled(false);
                        unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.battle_grey));

                        adult=1;tempadult=1;
                        adultnum.setText(adult+ " ");
                        adultCountTxtVw.setText(" "+adult+" ");
                        adultCountTxtVwO.setText(" "+adult+" ");

                        aincrease.setEnabled(true);
                        aincrease.setBackgroundResource(R.drawable.additions_bg);
                        aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                        adecrease.setEnabled(false);
                        adecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        adecrease.setTextColor(getResources().getColor(R.color.battle_grey));

                        cincrease.setEnabled(true);
                        cincrease.setBackgroundResource(R.drawable.additions_bg);
                        cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                        cdecrease.setEnabled(false);
                        cdecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        cdecrease.setTextColor(getResources().getColor(R.color.battle_grey));


                        duoIncrease.setEnabled(true);
                        duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                        duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                        duoDecrease.setEnabled(false);
                        duoDecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        duoDecrease.setTextColor(getResources().getColor(R.color.battle_grey));

                        iincrease.setEnabled(true);
                        iincrease.setBackgroundResource(R.drawable.additions_bg);
                        iincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                        idecrease.setEnabled(false);
                        idecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        idecrease.setTextColor(getResources().getColor(R.color.battle_grey));

                        display(tempadult);
                        displayUnAccompaniedMinor(tempunaccompaniedminor);
                        handleSpecialFaresPromocodeConditions();


                    }

                    if( tempunaccompaniedminor > 0){

                        unaccompained_minor_increase.setEnabled(true);
                        unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);
                        unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                        // while unaccompanied minors remain, all other counters stay disabled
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

                        displayUnAccompaniedMinor(tempunaccompaniedminor);



                    }

                }else if(tempunaccompaniedminor==0){

                    unaccompained_minor_increase.setEnabled(true);
                    unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);
                    unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                    unaccompained_minor_decrease.setEnabled(false);
                    unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.battle_grey));

                    adult=1;tempadult=1;
                    adultnum.setText(adult+ " ");
                    adultCountTxtVw.setText(" "+adult+" ");
                    adultCountTxtVwO.setText(" "+adult+" ");

                    aincrease.setEnabled(true);
                    aincrease.setBackgroundResource(R.drawable.additions_bg);
                    aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    adecrease.setEnabled(false);
                    adecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    adecrease.setTextColor(getResources().getColor(R.color.battle_grey));

                    cincrease.setEnabled(true);
                    cincrease.setBackgroundResource(R.drawable.additions_bg);
                    cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    cdecrease.setEnabled(false);
                    cdecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    cdecrease.setTextColor(getResources().getColor(R.color.battle_grey));


                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    duoDecrease.setEnabled(false);
                    duoDecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoDecrease.setTextColor(getResources().getColor(R.color.battle_grey));

                    iincrease.setEnabled(true);
                    iincrease.setBackgroundResource(R.drawable.additions_bg);
                    iincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    idecrease.setEnabled(false);
                    idecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    idecrease.setTextColor(getResources().getColor(R.color.battle_grey));

                    display(tempadult);

                }
                handleSpecialFaresPromocodeConditions();

            }catch (Exception e) {
                e.printStackTrace();
            }

        });




    }




/**
 * Copies temp* into the live counts and into the *Selected snapshot, redraws every count and label
 * on the sheet and the form, and turns the promo field on or off by extra seats. Example:
 * tempDuoSeat = 1 disables the promo field; 0 enables it.
 */
private void setPassengers()
{
    try {
        travellerSelText.setVisibility(View.GONE);
        traveller_count.setVisibility(View.GONE);
        adult = tempadult;
        duoSeat = tempDuoSeat;
        child = tempchild;
        infant = tempinfant;
        unaccompaniedminor = tempunaccompaniedminor;

        //toassignpersons
        adultsSelectd = adult;
        duoSeatSelected = duoSeat;
        childSelected = child;
        infantSelected = infant;
        unaccompaniedminorSelected = unaccompaniedminor;


        adultnum.setText(adult + " ");
        adultCountTxtVw.setText(" " + adult + " ");
        adultCountTxtVwO.setText(" " + adult + " ");
        try {
            // At zero adults the number stays visible but the adult labels are hidden, which is
            // the case when unaccompanied minors are counted.
            if(adult==0) {
                adultnum.setVisibility(View.VISIBLE);
                adultCountTxtVw.setVisibility(View.GONE);
                adultCountTxtVwO.setVisibility(View.GONE);
                adultTxtVw.setVisibility(View.GONE);
                adultTxtVwO.setVisibility(View.GONE);
            }else if (adult > 1) {
                adultTxtVw.setText(getString(R.string.dialog_adults));
                adultTxtVwO.setText(getString(R.string.dialog_adults));

            } else {
                adultTxtVw.setText(getString(R.string.dialog_adult));
                adultTxtVwO.setText(getString(R.string.dialog_adult));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        duoNum.setText(duoSeat + " ");
        duoCountTxtVw.setText(getString(R.string.comma) + " " + duoSeat + " ");
        duoCountTxtVwO.setText(getString(R.string.comma) + " " + duoSeat + " ");
        if (duoSeat > 1) {

            duoCountTxtVwO.setVisibility(View.VISIBLE);
            duoCountTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setVisibility(View.VISIBLE);
            duoTxtVwO.setVisibility(View.VISIBLE);
            duoTxtVw.setText(getString(R.string.dialog_duo_seats));
            duoTxtVwO.setText(getString(R.string.dialog_duo_seats));

        } else if (duoSeat == 1) {

            duoCountTxtVwO.setVisibility(View.VISIBLE);
            duoCountTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setVisibility(View.VISIBLE);
            duoTxtVwO.setVisibility(View.VISIBLE);
            duoTxtVw.setText(getString(R.string.dialog_duo_seat));
            duoTxtVwO.setText(getString(R.string.dialog_duo_seat));

        }else if(duoSeat==0){

            duoCountTxtVwO.setVisibility(View.GONE);
            duoCountTxtVw.setVisibility(View.GONE);
            duoTxtVw.setVisibility(View.GONE);
            duoTxtVwO.setVisibility(View.GONE);

        }
        childnum.setText(child + " ");
        childCountTxtVw.setText(getString(R.string.comma) + " " + child + " ");
        childCountTxtVwO.setText(getString(R.string.comma) + " " + child + " ");
        if (child > 1) {

            childCountTxtVwO.setVisibility(View.VISIBLE);
            childCountTxtVw.setVisibility(View.VISIBLE);
            childTxtVw.setVisibility(View.VISIBLE);
            childTxtVwO.setVisibility(View.VISIBLE);
            childTxtVw.setText(getString(R.string.dialog_children));
            childTxtVwO.setText(getString(R.string.dialog_children));

        } else if (child == 1) {

            childCountTxtVwO.setVisibility(View.VISIBLE);
            childCountTxtVw.setVisibility(View.VISIBLE);
            childTxtVw.setVisibility(View.VISIBLE);
            childTxtVwO.setVisibility(View.VISIBLE);
            childTxtVw.setText(getString(R.string.dialog_child));
            childTxtVwO.setText(getString(R.string.dialog_child));

        } else if (child == 0) {

            childCountTxtVwO.setVisibility(View.GONE);
            childCountTxtVw.setVisibility(View.GONE);
            childTxtVw.setVisibility(View.GONE);
            childTxtVwO.setVisibility(View.GONE);

        }
        infantnum.setText(infant + " ");
        infantCountTxtVw.setText(getString(R.string.comma) + " " + infant + " ");
        infantCountTxtVwO.setText(getString(R.string.comma) + " " + infant + " ");
        if (infant > 1) {

            infantCountTxtVw.setVisibility(View.VISIBLE);
            infantCountTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setVisibility(View.VISIBLE);
            infantTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setText(getString(R.string.dialog_infants));
            infantTxtVwO.setText(getString(R.string.dialog_infants));

        } else if (infant == 1) {
            infantCountTxtVw.setVisibility(View.VISIBLE);
            infantCountTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setVisibility(View.VISIBLE);
            infantTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setText(getString(R.string.dialog_infant));
            infantTxtVwO.setText(getString(R.string.dialog_infant));

        } else if (infant == 0) {
            infantCountTxtVw.setVisibility(View.GONE);
            infantCountTxtVwO.setVisibility(View.GONE);
            infantTxtVw.setVisibility(View.GONE);
            infantTxtVwO.setVisibility(View.GONE);
        }
        unaccompained_minor_num.setText(unaccompaniedminor + " ");

        unAccompaniedMinorCountTxtVw.setText(" " + unaccompaniedminor + " ");
        unAccompaniedMinorCountTxtVwO.setText(" " + unaccompaniedminor + " ");
        if (unaccompaniedminor > 0) {
            unAccompaniedMinorCountTxtVw.setVisibility(View.VISIBLE);
            unAccompaniedMinorCountTxtVwO.setVisibility(View.VISIBLE);
            unAccompaniedMinorTxtVw.setVisibility(View.VISIBLE);
            unAccompaniedMinorTxtVwO.setVisibility(View.VISIBLE);
            unAccompaniedMinorTxtVw.setText(getString(R.string.unaccompained_minor));
            unAccompaniedMinorTxtVwO.setText(getString(R.string.unaccompained_minor));

        } else if (unaccompaniedminor == 0) {
            unAccompaniedMinorCountTxtVw.setVisibility(View.GONE);
            unAccompaniedMinorCountTxtVwO.setVisibility(View.GONE);
            unAccompaniedMinorTxtVw.setVisibility(View.GONE);
            unAccompaniedMinorTxtVwO.setVisibility(View.GONE);
        }


        totalpersonsLayout.setVisibility(View.VISIBLE);

        // Any extra seat makes the promo field non-editable; it is re-enabled as soon as the seat
        // count returns to 0.
        if(duoSeatSelected > 0){
            promoCodeEdtTxt.setFocusableInTouchMode(false);
            promoCodeEdtTxt.setFocusable(false);
            promoCodeEdtTxt.setEnabled(false);
        }
        else {
            promoCodeEdtTxt.setFocusableInTouchMode(true);
            promoCodeEdtTxt.setFocusable(true);
            promoCodeEdtTxt.setEnabled(true);
        }
    }catch (Exception e){e.printStackTrace();}

}
    /**
     * Shows a picker message in an alert; the "ok" button closes it and does nothing else.
     */
    private void dialog(String msg)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(msg);

        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        AlertDialog alert11 = builder.create();
        alert11.show();

    }

    /**
     * The adapter hands over the tapped code; promoCodeListeners fills the form field, which
     * triggers validation, and closes the sheet.
     */
    @Override
    public void onclickOfLayoutListener(String posString) {
        promoCodeListeners(posString);
    }

    /**
     * Builds the special-fare spinner: row 0 is the "none" text and then one name per entry, in
     * Arabic when the host language is "ar". Nothing is built when the singleton list is null.
     */
    private void setupPromoSpiner(View view) {
        try {

            passPromoCodeList = SingeltonClass.Instance().getSpecialFaresPromoCodeList();
            if(SingeltonClass.Instance().getSpecialFaresPromoCodeList() != null) {
                ArrayList<String> list = new ArrayList<>();
                list.add(getResources().getString(R.string.nonetext));

                for (DatumPromo data : SingeltonClass.Instance().getSpecialFaresPromoCodeList()) {
                    String s = ((SliderMenuActivity) getActivity()).getSelLang();
                    if (s != null && s.equals("ar")) {
                        list.add(data.getPromoNameArabic());
                    } else {
                        list.add(data.getPromoName());
                    }
                }
                return_promo_sp = (AppCompatSpinner) view.findViewById(R.id.return_promo_sp);
                return_promo_ll = (LinearLayout) view.findViewById(R.id.return_promo_ll);
                if (list.size() != 0 && list.size() != 1) {
                    return_promo_ll.setVisibility(View.VISIBLE);
                } else {
                    return_promo_ll.setVisibility(View.GONE);
                }

                // Visibility here overrides the size check above: the row shows for every role
                // except WWWC.
                if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    return_promo_sp.setVisibility(View.GONE);
                    return_promo_ll.setVisibility(View.GONE);
                } else {
                    return_promo_sp.setVisibility(View.VISIBLE);
                    return_promo_ll.setVisibility(View.VISIBLE);
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_rows_fare_black, list);
                adapter.setDropDownViewResource(R.layout.spinner_rows_fare);

                return_promo_sp.setAdapter(adapter);

                return_promo_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Row 0 clears the spinner code. Any other row takes the code of entry i -
                        // 1, empties the typed code and locks the counters for it. The row index
                        // goes out through updateFarepos either way.
                        if (i == 0) {
                            promoCodeStr1 = "";
                            ((TextView) view).setText(getResources().getString(R.string.special_fares));
                        } else {
                            try {
                                promoCodeStr1 = passPromoCodeList.get(i - 1).getPromoCode();
                                promoCodeEdtTxt.setText("");
                                checkIcon.setVisibility(View.GONE);
                                not_applicable_promocode_layout.setVisibility(View.GONE);
                                unCheckIcon.setVisibility(View.GONE);
                                handleSpecialFaresPromocodeConditions();
                            }catch (Exception e)
                            {e.printStackTrace();}
                        }
                        updateFarepos(i);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends a "FlightSearch" event through MoEngage with the route, city names, code and counts.
     * depar is converted from "dd MMM yyyy" to "dd/MM/yyyy"; failures are caught so the search
     * still proceeds.
     */
    private void setupClevertap() {
        try {

            Properties obj = new Properties();
            obj.addAttribute("TripType", "OW")
                    .addAttribute("OriginAirport", stacode)
                    .addAttribute("OriginCity", databaseHelper.getcityname(stacode))
                    .addAttribute("DestinationAirport", stacodeto)
                    .addAttribute("DestinationCity", databaseHelper.getcityname(stacodeto))
                    .addAttribute("PromoCode", promoCodeStr)
                    .addAttribute("Infant", infant)
                    .addAttribute("Children", child)
                    .addAttribute("DepartureDate", Utils.changeDateformat(depar, "dd MMM yyyy", "dd/MM/yyyy"))
                    .addAttribute("DuoSeat", duoSeatSelected)
                    .addAttribute("Adult", adult)
                    .setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(getContext(), "FlightSearch", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a SEARCH event to an external events endpoint with the route, dates and counts. Adults
     * and children come from the counts SingeltonClass stored during the Show Flights click. The
     * "siteCoreFightSearch" reply and error are both ignored by apiListener.
     */
    private void siteCoreFlightSearch(String Page) {
        SingeltonClass.Instance().getTripType();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", Page);
            jsonObject.put("type", "SEARCH");
            jsonObject.put("product_name", stacode + "-" + stacodeto);
            jsonObject.put("product_type", "FLIGHT_SEARCH");
            jsonObject.put("TripType", "OneWay");
            jsonObject.put("origin", stacode);
            jsonObject.put("destination", stacodeto);
            // The departure date is sent as "MM-dd-yyyy" converted from the raw "dd MMM yyyy"
            // form; the booking date is converted from the current time in "MM:dd:yyyy HH:mm:ss".
            jsonObject.put("start", Utils.changeDateformat(depar, "dd MMM yyyy", "MM-dd-yyyy"));
            GtmManager.Instance().setdeparture(depar);
            jsonObject.put("end", "");
            jsonObject.put("BookingDate", Utils.changeDateformat(Utils.getCurrentTimeMMDDYY(), "MM:dd:yyyy HH:mm:ss", "MM-dd-yyyy"));
            jsonObject.put("adults", SingeltonClass.Instance().getAdultsCount("Adult"));
            jsonObject.put("children", SingeltonClass.Instance().getChildCount("Child"));
            jsonObject.put("infants", SingeltonClass.Instance().getCountOfPassengers("Infant"));
            jsonObject.put("DuoSeat", duoSeatSelected);
            GtmManager.Instance().setoneWayDuoSeat(String.valueOf(duoSeatSelected));
            jsonObject.put("promoCode", promoCodeStr);
            jsonObject.put("Stops", GtmManager.Instance().getstops());
            jsonObject.put("fare_class", "");
            Utils.i("FlightSearchEvent", jsonObject + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject, "Post", getContext(), apiListener, "Book Flight", "siteCoreFightSearch");
    }


    /**
     * Sends the validation request only for codes of 2 or more characters. The "promoCodeValidate"
     * tag routes the reply to the same branch as the TextWatcher's request.
     */
    public void promoCodeCheckValid() {
      try {
          if (promoCodeStr.length() >= 2) {
              checkIcon.setVisibility(View.VISIBLE);
              String url = CONSTATNTS.promoCodeValidate + promoCodeStr.toUpperCase() + "/validate?Devices=Android&FlowType=Booking&tripType=OW&origin1=" + stacode + "&destination1=" + stacodeto + "&origin2=&destination2=";
              APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", getActivity(), apiListener, "ReturnFragment", "promoCodeValidate");
              progressBar.setVisibility(View.VISIBLE);
          }
      }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Requests the token details; the "getToken" branch of apiListener reads the role code from
     * the reply.
     */
    private void callGetTokenApiCall() {
        String url = CONSTATNTS.TOKEN;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", getActivity(), apiListener, "Book Flight", "getToken");
    }

    /**
     * Requests savers-club member details; the reply's actingRole becomes the role code.
     */
    private void callGetSaversClubMemberDetailsApiCall() {
        String url = CONSTATNTS.getSaversClubMemberDetails;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", getActivity(), apiListener, "Book Flight", "getSaversClubMemberDetails");
    }

    /**
     * Posts credentials with the "Token" tag: AccessCode becomes the username, Line the password,
     * CompanyCode the domain. If building the JSON throws, root may be partly filled but is still
     * sent.
     */
    public void GenerateToken(String AccessCode, String Line, String CompanyCode, String ChannelType, String ipaddress) {
        JSONObject root = null;
        try {
            root = new JSONObject();
            JSONObject credentials = new JSONObject();
            credentials.put("username", AccessCode);
            credentials.put("alternateIdentifier", "");
            credentials.put("password", Line);
            credentials.put("domain", CompanyCode);
            credentials.put("location", "");
            credentials.put("channelType", ChannelType);
            root.put("credentials", credentials);
            root.put("applicationName", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = loginstatus ? CONSTATNTS.TOKEN : CONSTATNTS.TOKEN + "?Type=" + "Android";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, root, "Post", getContext(), apiListener, "Book Flight", "Token");
    }

    /**
     * Posts the route, depar, live counts, code and language with dohopName as the external
     * engine; the "dohopApi" branch opens the returned URL in a browser.
     */
    private void dohopDeepLink() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("origin", stacode);
            jsonObject.put("destination", stacodeto);
            jsonObject.put("depatureDate", depar);
            jsonObject.put("returnDate", "");
            jsonObject.put("adultCount", adult);
            jsonObject.put("childCount", child);
            jsonObject.put("infantCount", infant);
            jsonObject.put("promoCode", promoCodeStr);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("externalSearchEngine", dohopName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String dohopUrl = CONSTATNTS.Post_Dohop;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(dohopUrl, jsonObject, "Post", getContext(), apiListener, "Book Flight", "dohopApi");
    }




    /**
     * Filters the promo list for the current route and date, then shows it in a new non-cancelable
     * sheet with a search field and its own Apply button that validates through
     * "promoCodeValidate_new".
     */
    private void showBottomPromocodesDialog(ArrayList<AllPromoCodeDataListResponse.PromoCodeElement> gettingPromoListfromApi) {
        try {
            stacode = fromStationCode.getText().toString();
            stacodeto = toStationCode.getText().toString();
            depar = edit_departure_str;
            ArrayList<AllPromoCodeDataListResponse.PromoCodeElement> totalFilterPromCodeList = new ArrayList<>();
            String promoSectorOne = "";
            String promoSectorTwo = "";
            String promoSectorThree = "";
            String promoSectorFour = "";
            // Special-fare entries always stay in the list; with route or date missing every entry
            // stays. Otherwise an entry needs a matching sector and, when it has both travel
            // dates, a departure inside them. Example: route AAA to BBB accepts sectors "AAA-BBB",
            // "AAA-*", "*-BBB" and "*-*", but not "CCC-BBB".
            if (gettingPromoListfromApi != null && !gettingPromoListfromApi.isEmpty()) {

                for (int i = 0; i < gettingPromoListfromApi.size(); i++) {
                    if (stacode != null && !stacode.isEmpty() && stacodeto != null && !stacodeto.isEmpty() && depar != null && !depar.isEmpty()) {

                        // Sector patterns: exact route, any destination, any origin, any route
                        promoSectorOne = stacode + "-" + stacodeto;
                        promoSectorTwo = stacode + "-" + "*";
                        promoSectorThree = "*" + "-" + stacodeto;
                        promoSectorFour = "*" + "-" + "*";

                        if (!gettingPromoListfromApi.get(i).isSpecialFarePromo) {

                            if (gettingPromoListfromApi.get(i).sectors != null && !gettingPromoListfromApi.get(i).sectors.isEmpty()) {

                                for (String sectorstr : gettingPromoListfromApi.get(i).sectors) {

                                    if (sectorstr != null && !sectorstr.isEmpty() && !promoSectorOne.isEmpty() && !promoSectorTwo.isEmpty() && !promoSectorThree.isEmpty() && (sectorstr.equalsIgnoreCase(promoSectorOne) || sectorstr.equalsIgnoreCase(promoSectorTwo) || sectorstr.equalsIgnoreCase(promoSectorThree) || sectorstr.equalsIgnoreCase(promoSectorFour))) {

                                        if (gettingPromoListfromApi.get(i).travelStartDateUTC != null && !gettingPromoListfromApi.get(i).travelStartDateUTC.isEmpty() && gettingPromoListfromApi.get(i).travelEndDateUTC != null && !gettingPromoListfromApi.get(i).travelEndDateUTC.isEmpty()) {

                                            if (journeyDepartureDateIsRangeBetweenTravelStartAndTravelEndDate(depar, gettingPromoListfromApi.get(i).travelStartDateUTC, gettingPromoListfromApi.get(i).travelEndDateUTC)) {
                                                totalFilterPromCodeList.add(gettingPromoListfromApi.get(i));
                                            }
                                        } else {
                                            totalFilterPromCodeList.add(gettingPromoListfromApi.get(i));
                                        }
                                    }

                                }
                            }
                        } else {
                            totalFilterPromCodeList.add(gettingPromoListfromApi.get(i));
                        }

                    } else {
                        totalFilterPromCodeList.add(gettingPromoListfromApi.get(i));
                    }
                }
            }
            View view = getLayoutInflater().inflate(R.layout.checking_available_promocodes_layout, null);
            SharedPreferences locale = getActivity().getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
            String language = locale.getString("language", null);
            String deflanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
            if (TextUtils.getLayoutDirectionFromLocale(getResources().getConfiguration().locale) == View.LAYOUT_DIRECTION_RTL) {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            // A new dialog each call; promoCodeEdtTxt_new, applyfilterButton and the error views
            // are rebound to it, so the promoCodeValidate_new branch updates the newest sheet.
            bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.CustomBottomSheetDialog);
            bottomSheetDialog.setContentView(view);
            View parent = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (parent != null) {
                parent.setBackgroundResource(R.drawable.white_round_corner_top);
            }

            LinearLayout no_promoCodeList_layout = (LinearLayout) bottomSheetDialog.findViewById(R.id.no_promoCodeList_layout);

            TextView availble_promocode_text = (TextView) bottomSheetDialog.findViewById(R.id.availble_promocode_text);
            availble_promocode_text.setTypeface(AppController.mediumFont);

            TextView no_availble_promocode_text = (TextView) bottomSheetDialog.findViewById(R.id.no_availble_promocode_text);
            no_availble_promocode_text.setTypeface(AppController.mediumFont);

            TextView come_back_later_text = (TextView) bottomSheetDialog.findViewById(R.id.come_back_later_text);
            come_back_later_text.setTypeface(AppController.regularFont);

            RecyclerView available_promocodes_recyclerview = (RecyclerView) bottomSheetDialog.findViewById(R.id.available_promocodes_recyclerview);

            applyfilterButton = (Button) bottomSheetDialog.findViewById(R.id.applyButton);
            applyfilterButton.setTypeface(AppController.mediumFont);

            promoCodeEdtTxt_new = (EditText) bottomSheetDialog.findViewById(R.id.promo_code1);
            promoCodeEdtTxt_new.setTypeface(AppController.regularFont);
            InputFilter[] filters = new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(8)};
            promoCodeEdtTxt_new.setFilters(filters);

            not_applicable_promocode_layout_new = (LinearLayout) bottomSheetDialog.findViewById(R.id.not_applicable_promocode_layout_new);
            availableOffers_Text = (TextView) bottomSheetDialog.findViewById(R.id.availableOffers_Text);
            availale_offers_layout = (LinearLayout) bottomSheetDialog.findViewById(R.id.availale_offers);
            not_apply_promocode_note_new = (TextView) bottomSheetDialog.findViewById(R.id.not_apply_promocode_note_new);
            not_apply_promocode_note_new.setTypeface(AppController.regularFont);
            availableOffers_Text.setTypeface(AppController.mediumFont);
            enter_promocode_field = (RelativeLayout) bottomSheetDialog.findViewById(R.id.enter_promocode_field);
            promoCodeSuccessIcon = (ImageView) bottomSheetDialog.findViewById(R.id.promoCodeSuccessIcon);

            if (!totalFilterPromCodeList.isEmpty()) {
                available_promocodes_recyclerview.setVisibility(View.VISIBLE);
                no_promoCodeList_layout.setVisibility(View.GONE);
                available_promocodes_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The adapter gets this fragment as row callback plus the current validation flag
                // and code.
                PromoCodeDataListAdapter promoCodeDataListAdapter = new PromoCodeDataListAdapter(getActivity(), totalFilterPromCodeList,  this,  null,  null, 1,  promoCodeValidation,promoCodeStr);
                available_promocodes_recyclerview.setAdapter(promoCodeDataListAdapter);
                promoCodeDataListAdapter.notifyDataSetChanged();
                availale_offers_layout.setVisibility(View.VISIBLE);
            } else {
                available_promocodes_recyclerview.setVisibility(View.GONE);
                availale_offers_layout.setVisibility(View.GONE);
                no_promoCodeList_layout.setVisibility(View.VISIBLE);
            }
            bottomSheetDialog.show();
            ImageView cross_icon = (ImageView) bottomSheetDialog.findViewById(R.id.cross_icon);
            cross_icon.setOnClickListener(v -> {
                bottomSheetDialog.cancel();
            });
            // Apply greys itself at once, copies the code into the form field (whose TextWatcher
            // also validates) and sends the sheet's own validation request; empty text sends
            // nothing.
            applyfilterButton.setOnClickListener(v -> {
                applyfilterButton.setBackgroundColor(getResources().getColor(R.color.promoCodeTextBackgroundColor));
                applyfilterButton.setTextColor(getResources().getColor(R.color.promoCodeTextColor));
                applyfilterButton.setEnabled(false);
                applyfilterButton.setClickable(false);
                applyfilterButton.setBackgroundResource(R.drawable.promocode_apply_bg);
                promoCodeStr_new = promoCodeEdtTxt_new.getText().toString().trim();
                if (!TextUtils.isEmpty(promoCodeStr_new)) {

                    promoCodeEdtTxt.setText(promoCodeStr_new);

                    String urlPath;
                    urlPath = CONSTATNTS.promoCodeValidate + promoCodeStr_new.toUpperCase()
                            + "/validate?Devices=Android&FlowType=Booking&tripType=OW&origin1="+stacode+"&destination1="+stacodeto+"&origin2=&destination2=";

                    APIRequestResponse.Instance().getPostAPIJSONObjectResp(urlPath, null, "GET", getActivity(), apiListener, "OnewayFragment", "promoCodeValidate_new");

                }
            });
            // Live search in the sheet: an entry stays when its code or name contains the typed
            // text, case ignored. Example: "sa" keeps codes or names containing "SA".
            promoCodeEdtTxt_new.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    enter_promocode_field.setBackgroundResource(R.drawable.rounded_promocodetext_background);
                    promoCodeSuccessIcon.setVisibility(View.GONE);
                    promoCodeSuccessIcon.setImageDrawable(getResources().getDrawable(R.drawable.checked));
                    SingeltonClass.Instance().setPromoUpdateStr(s.toString());
                    String typeStr = s.toString().trim().toLowerCase();
                    ArrayList<AllPromoCodeDataListResponse.PromoCodeElement> filteredPromoCodeList = new ArrayList<>();
                    if (totalFilterPromCodeList != null && !totalFilterPromCodeList.isEmpty() && typeStr != null) {
                        for (int i = 0; i < totalFilterPromCodeList.size(); i++) {
                            if (totalFilterPromCodeList.get(i).promoCode.toUpperCase().contains(typeStr.toUpperCase()) || (totalFilterPromCodeList.get(i).promoName !=null && totalFilterPromCodeList.get(i).promoName.toUpperCase().contains(typeStr.toUpperCase()))) {
                                filteredPromoCodeList.add(totalFilterPromCodeList.get(i));
                            }
                        }
                    }

                    if (!filteredPromoCodeList.isEmpty()) {
                        available_promocodes_recyclerview.setVisibility(View.VISIBLE);
                        no_promoCodeList_layout.setVisibility(View.GONE);
                        available_promocodes_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                        PromoCodeDataListAdapter promoCodeDataListAdapter = new PromoCodeDataListAdapter(getActivity(), filteredPromoCodeList, OnewayFragment.this, null,null,1, promoCodeValidation,promoCodeStr);
                        available_promocodes_recyclerview.setAdapter(promoCodeDataListAdapter);
                        promoCodeDataListAdapter.notifyDataSetChanged();
                        availale_offers_layout.setVisibility(View.VISIBLE);
                    } else {
                        // No hits: empty text and no list shows the "no promo codes" layout, empty
                        // text with a list shows the full list again, and any other text hides all
                        // three sections.
                        if (typeStr.isEmpty() && (totalFilterPromCodeList == null || totalFilterPromCodeList.isEmpty())) {
                            available_promocodes_recyclerview.setVisibility(View.GONE);
                            no_promoCodeList_layout.setVisibility(View.VISIBLE);
                            availale_offers_layout.setVisibility(View.GONE);
                            not_applicable_promocode_layout_new.setVisibility(View.GONE);
                        } else if (typeStr.isEmpty() && totalFilterPromCodeList != null && totalFilterPromCodeList.size()>0) {
                            not_applicable_promocode_layout_new.setVisibility(View.GONE);
                            available_promocodes_recyclerview.setVisibility(View.VISIBLE);
                            no_promoCodeList_layout.setVisibility(View.GONE);
                            available_promocodes_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                            PromoCodeDataListAdapter promoCodeDataListAdapter = new PromoCodeDataListAdapter(getActivity(), totalFilterPromCodeList,  OnewayFragment.this, null,null, 1,  promoCodeValidation,promoCodeStr);
                            available_promocodes_recyclerview.setAdapter(promoCodeDataListAdapter);
                            promoCodeDataListAdapter.notifyDataSetChanged();
                            availale_offers_layout.setVisibility(View.VISIBLE);
                        } else {
                            available_promocodes_recyclerview.setVisibility(View.GONE);
                            no_promoCodeList_layout.setVisibility(View.GONE);
                            availale_offers_layout.setVisibility(View.GONE);

                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Non-empty text enables Apply. Empty text disables it, hides the error and
                    // restores the full list; the applied chip on the form is hidden only when no
                    // code is validated.
                    promoCodeStr_new = promoCodeEdtTxt_new.getText().toString().trim();
                    if (promoCodeStr_new != null && promoCodeStr_new.length() > 0) {
                        applyfilterButton.setBackgroundColor(getResources().getColor(R.color.applyFilterButton));
                        applyfilterButton.setTextColor(getResources().getColor(R.color.white));
                        applyfilterButton.setEnabled(true);
                        applyfilterButton.setClickable(true);
                        applyfilterButton.setBackgroundResource(R.drawable.promocode_applyenable_bg);
                    }
                    if (promoCodeStr_new == null || promoCodeStr_new.length() == 0) {

                        if (!promoCodeValidation){
                            selectedPromoCodeField.setVisibility(View.GONE);
                        }
                        applyfilterButton.setBackgroundColor(getResources().getColor(R.color.promoCodeTextBackgroundColor));
                        applyfilterButton.setTextColor(getResources().getColor(R.color.promoCodeTextColor));
                        applyfilterButton.setEnabled(false);
                        applyfilterButton.setClickable(false);
                        applyfilterButton.setBackgroundResource(R.drawable.promocode_apply_bg);
                        not_applicable_promocode_layout_new.setVisibility(View.GONE);
                        available_promocodes_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                        PromoCodeDataListAdapter promoCodeDataListAdapter = new PromoCodeDataListAdapter(getActivity(), totalFilterPromCodeList, OnewayFragment.this, null,null, 1, promoCodeValidation,promoCodeStr);
                        available_promocodes_recyclerview.setAdapter(promoCodeDataListAdapter);
                        promoCodeDataListAdapter.notifyDataSetChanged();
                        if (totalFilterPromCodeList != null && totalFilterPromCodeList.size() > 0) {
                            availale_offers_layout.setVisibility(View.VISIBLE);
                            available_promocodes_recyclerview.setVisibility(View.VISIBLE);
                            no_promoCodeList_layout.setVisibility(View.GONE);
                        } else {
                            availale_offers_layout.setVisibility(View.GONE);
                            available_promocodes_recyclerview.setVisibility(View.GONE);
                            no_promoCodeList_layout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            // Back and outside taps do not close this sheet; the cross icon, a successful Apply, a
            // tapped row or onResume close it.
            bottomSheetDialog.setCancelable(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Hides the applied chip, sets the field (which triggers validation), asks for the keyboard,
     * repeats both after 100 ms on the main looper, and closes the promo sheet. bottomSheetDialog
     * is null until that sheet has opened once; the exception is then caught after the field is
     * filled.
     */
    private void promoCodeListeners(String promoCode){
        try {
            selectedPromoCodeField.setVisibility(View.GONE);
            promoCodeEdtTxt.setText(promoCode);
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(promoCodeEdtTxt,  InputMethodManager.SHOW_IMPLICIT);
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                    promoCodeEdtTxt.setText(promoCode);
                    imm.showSoftInput(promoCodeEdtTxt, InputMethodManager.SHOW_IMPLICIT);
            }, 100);
            bottomSheetDialog.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the departure as "dd MMM yyyy" in English, formats it into the same pattern used for
     * the travel dates and parses it back, so all three are compared at one precision. Both ends
     * count as inside. Text after the seconds in the travel dates is not read; any parse failure
     * returns false.
     */
    private boolean journeyDepartureDateIsRangeBetweenTravelStartAndTravelEndDate(String depardate, String travelStartDateUTC, String travelEndDateUTC) {

        try {

            String outputPattern = "dd MMM yyyy";
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);
            Date d1 = outputFormat.parse(depardate);

            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);


            String depar_date = inputFormat.format(d1);

            Date startDate = inputFormat.parse(travelStartDateUTC);
            Date endDate = inputFormat.parse(travelEndDateUTC);
            Date departureDate = inputFormat.parse(depar_date);

            if (departureDate.equals(startDate) || departureDate.equals(endDate)){
                return true;
            }
            return departureDate.after(startDate) && departureDate.before(endDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns a code or "". With promoValidation true it returns an auto-populated code valid for
     * the route: ordinary entries first, then special-fare ones. With false it returns
     * validatedpromocode when a filtered entry has that code. Special-fare entries always pass the
     * filter, so their codes fit any route.
     */
    private String gettingFilterPromoCodeList(ArrayList<AllPromoCodeDataListResponse.PromoCodeElement> gettingPromoListfromApi, String validatedpromocode, String ori, String des, String deptdate, boolean promoValidation) {



        try {

            ArrayList<AllPromoCodeDataListResponse.PromoCodeElement> totalFilterPromCodeList = new ArrayList<>();
            String promoSectorOne = "";
            String promoSectorTwo = "";
            String promoSectorThree = "";
            String promoSectorFour = "";
            if (gettingPromoListfromApi != null && !gettingPromoListfromApi.isEmpty()) {

                for (int i = 0; i < gettingPromoListfromApi.size(); i++) {
                    // Same filter as the promo sheet's list, but each entry is added at most once
                    // because the sector loop stops at the first accepted sector.
                    if (ori != null && !ori.isEmpty() && des != null && !des.isEmpty() && deptdate != null && !deptdate.isEmpty()) {

                        promoSectorOne = ori + "-" + des;
                        promoSectorTwo = ori + "-" + "*";
                        promoSectorThree = "*" + "-" + des;
                        promoSectorFour = "*" + "-" + "*";

                        if (!gettingPromoListfromApi.get(i).isSpecialFarePromo) {

                            if (gettingPromoListfromApi.get(i).sectors != null && !gettingPromoListfromApi.get(i).sectors.isEmpty()) {
                                for (String sectorstr : gettingPromoListfromApi.get(i).sectors) {

                                    if (sectorstr != null && !sectorstr.isEmpty() && !promoSectorOne.isEmpty() && !promoSectorTwo.isEmpty() && !promoSectorThree.isEmpty() && (sectorstr.equalsIgnoreCase(promoSectorOne) || sectorstr.equalsIgnoreCase(promoSectorTwo) || sectorstr.equalsIgnoreCase(promoSectorThree) || sectorstr.equalsIgnoreCase(promoSectorFour))) {

                                        if (gettingPromoListfromApi.get(i).travelStartDateUTC != null && !gettingPromoListfromApi.get(i).travelStartDateUTC.isEmpty() && gettingPromoListfromApi.get(i).travelEndDateUTC != null && !gettingPromoListfromApi.get(i).travelEndDateUTC.isEmpty()) {

                                            if (journeyDepartureDateIsRangeBetweenTravelStartAndTravelEndDate(deptdate, gettingPromoListfromApi.get(i).travelStartDateUTC, gettingPromoListfromApi.get(i).travelEndDateUTC)) {
                                                totalFilterPromCodeList.add(gettingPromoListfromApi.get(i));
                                                break;
                                            }
                                        } else {
                                            totalFilterPromCodeList.add(gettingPromoListfromApi.get(i));
                                            break;
                                        }
                                    }

                                }
                            }
                        } else {
                            totalFilterPromCodeList.add(gettingPromoListfromApi.get(i));
                        }

                    } else {
                        totalFilterPromCodeList.add(gettingPromoListfromApi.get(i));
                    }
                }
            }

            // Auto-populated promo codes that are not special fares take precedence
            if (!totalFilterPromCodeList.isEmpty() && promoValidation) {
                for (AllPromoCodeDataListResponse.PromoCodeElement element : totalFilterPromCodeList) {
                    if (element.promoCode == null || element.promoCode.isEmpty()){
                        continue;
                    }
                    if (element.isAutoPopulatePromo && !element.isSpecialFarePromo && ori != null && !ori.isEmpty() && des != null && !des.isEmpty() && deptdate != null && !deptdate.isEmpty()) {
                        return element.promoCode;
                    }
                }            }


            if (!totalFilterPromCodeList.isEmpty()) {
                for (AllPromoCodeDataListResponse.PromoCodeElement element : totalFilterPromCodeList) {
                    if (element.promoCode == null || element.promoCode.isEmpty()){
                        continue;
                    }
                    // In the first pass only auto-populated codes count and the typed code is
                    // never returned; the second pass ignores auto-population and compares the
                    // typed code. Example: typed "ABC" with a filtered entry "abc" returns "ABC".
                    if (promoValidation){
                        if (element.isAutoPopulatePromo && ori != null && !ori.isEmpty() && des != null && !des.isEmpty() && deptdate != null && !deptdate.isEmpty()) {
                            return element.promoCode;
                        }
                        continue;
                    }
                    if (validatedpromocode != null && !validatedpromocode.isEmpty() && validatedpromocode.equalsIgnoreCase(element.promoCode)) {
                        return validatedpromocode;
                    }
                }
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
