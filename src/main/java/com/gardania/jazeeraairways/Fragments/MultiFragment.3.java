package com.gardania.jazeeraairways.Fragments;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.RecentSearchesActivity;
import com.gardania.jazeeraairways.Activities.SearchAirportActivity;
import com.gardania.jazeeraairways.Activities.SearchAirportActivity1;
import com.gardania.jazeeraairways.Activities.SearchFlightAnimationActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.Adapters.PromoCodeDataListAdapter;
import com.gardania.jazeeraairways.Models.BaggagekeyModel;
import com.gardania.jazeeraairways.Models.BundleOffers;
import com.gardania.jazeeraairways.Models.GetSaverClubMemberDetailsResponse;
import com.gardania.jazeeraairways.Models.GetTokenResponse;
import com.gardania.jazeeraairways.Models.PromoCodeModel;
import com.gardania.jazeeraairways.Models.RecentSearchModel;
import com.gardania.jazeeraairways.Models.passpromocodes.DatumPromo;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;
import com.gardania.jazeeraairways.network.ResponseParser;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MultiFragment extends BaseFragment implements View.OnTouchListener,ReturnFragment.OnFragmentInteractionListener, PromoCodeDataListAdapter.onPromoCodeClickListener3{

    private EditText editfrm, edit_to, edit_departure, editfrm2, edit_to2, edit_departure2, edit_return;
    private TextView travellerSelText, fromStationCode, toStationCode,fromStationCode2, toStationCode2, recntSearchTxtVw, adultCountTxtVwO, traveller_count, childCountTxtVwO, infantCountTxtVwO,
            adultTxtVwO, childTxtVwO, infantTxtVwO, duoCountTxtVwO, duoTxtVwO, unAccompaniedMinorCountTxtVwO, unAccompaniedMinorTxtVwO, available_promocode, applyPromo,not_apply_promocode_note;
    private TextView selectedDepDay1, selectedDepDay2, unaccompained_minor_increase;
    TextView promo_code_text;
    private ImageView back_click, flightInactive, flightInactive2, unCheckIcon,checkIcon;
    private EditText promoCodeEdtTxt;
    private Button showFlights, applyfilterButton;
    private BottomSheetDialog dialog;
    private BottomSheetDialog bottomSheetDialog;
    private int adult = 1, child, infant, duoSeat, unaccompaniedminor;
    private String depar, depar2, from, to;
    private RecentSearchModel recentSearchModelobj;
    private LinearLayout check_available_promocodes_layout,totalpersonsLayout;
    private MyDatabaseHelper databaseHelper;
    private LinearLayout promocode_field,not_applicable_promocode_layout;
    LinearLayout not_applicable_promocode_layout_new;
    private LinearLayout selectedPromoCodeField;
    private APIClientListener apiListener;
    private String promoCodeStr,promoCodeStr_new, stacode,stacodeto, stacode1,stacodeto1;
    private boolean promoCodeValidation;
    private EditText promoCodeEdtTxt_new;
    private ProgressBar progressBar;
    private int adultsSelectd,childSelected,infantSelected,duoSeatSelected,unaccompaniedminorSelected;
    TextView appliedfield,removefield;
    RelativeLayout enter_promocode_field;
    private ImageView promoCodeSuccessIcon;
    List<DatumPromo> passPromoCodeList;
    String edit_departure_str,edit_departure2_str;
    String gettingfromStationCode1, gettingtoStationCode1, gettingFromStationCode2, gettingtoStationCode2;

    private static boolean isLoggedOut = false;

    private final BroadcastReceiver mMessageReceiver;
    private final BroadcastReceiver mMessageReceiverOneway;
    private final BroadcastReceiver mMessageReceiverTabchange;
    private final BroadcastReceiver mMessageReceiverPass;
    private final BroadcastReceiver mMessageReceiverfare;
    private final BroadcastReceiver mMessageReceivepromo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_multi, container, false);
        // The same receiver handles both the "promoCode_data" and "recent_data" actions, so it
        // must tell them apart by the incoming intent.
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

        AppController.getInstance().loadFonts();
        editfrm = (EditText) view.findViewById(R.id.editfrm);
        edit_to = (EditText) view.findViewById(R.id.edit_to);
        edit_departure = (EditText) view.findViewById(R.id.edit_departure);
        editfrm2 = (EditText) view.findViewById(R.id.editfrm2);
        edit_to2 = (EditText) view.findViewById(R.id.edit_to2);
        edit_departure2 = (EditText) view.findViewById(R.id.edit_departure2);
        edit_return = (EditText) view.findViewById(R.id.edit_return);
        LinearLayout travellerSelLayout = (LinearLayout) view.findViewById(R.id.default_travellers);
        travellerSelText = (TextView) view.findViewById(R.id.traveller_text);
        traveller_count = (TextView) view.findViewById(R.id.traveller_count);
        back_click = (ImageView) view.findViewById(R.id.back_click);
        not_apply_promocode_note = (TextView) view.findViewById(R.id.not_apply_promocode_note);
        showFlights = (Button) view.findViewById(R.id.show_button);
        LinearLayout recntSearchLayoutTxtVw = (LinearLayout) view.findViewById(R.id.recent_search);
        flightInactive = (ImageView) view.findViewById(R.id.flight_inactive);
        flightInactive2 = (ImageView) view.findViewById(R.id.flight_inactive2);
        fromStationCode = (TextView) view.findViewById(R.id.from_station_code);
        toStationCode = (TextView) view.findViewById(R.id.to_station_code);
        fromStationCode2 = (TextView) view.findViewById(R.id.from_station_code2);
        toStationCode2 = (TextView) view.findViewById(R.id.to_station_code2);
        selectedDepDay1 = (TextView) view.findViewById(R.id.selected_dep_day1);
        selectedDepDay2 = (TextView) view.findViewById(R.id.selected_dep_day2);
        promoCodeEdtTxt = (EditText) view.findViewById(R.id.promo_code);
        applyPromo = (TextView) view.findViewById(R.id.apply_promo);
        recntSearchTxtVw = (TextView) view.findViewById(R.id.recent_search_txtvw);
        unCheckIcon = (ImageView) view.findViewById(R.id.uncheck_icon);
        checkIcon = (ImageView) view.findViewById(R.id.check_icon);
        unCheckIcon = (ImageView) view.findViewById(R.id.uncheck_icon);
        checkIcon = (ImageView) view.findViewById(R.id.check_icon);
        adultCountTxtVwO = (TextView) view.findViewById(R.id.adult_counto);
        duoCountTxtVwO = (TextView) view.findViewById(R.id.duo_counto);
        childCountTxtVwO = (TextView) view.findViewById(R.id.child_counto);
        infantCountTxtVwO = (TextView) view.findViewById(R.id.infant_counto);
        unAccompaniedMinorCountTxtVwO = (TextView) view.findViewById(R.id.unaccompanied_minor_counto);
        adultTxtVwO = (TextView) view.findViewById(R.id.aduts_text);
        duoTxtVwO = (TextView) view.findViewById(R.id.duo_text);
        // Promo input ignores a leading space and accepts at most 8 characters.
        promoCodeEdtTxt.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(),new InputFilter.LengthFilter(8)});
        childTxtVwO = (TextView) view.findViewById(R.id.child_text);
        infantTxtVwO = (TextView) view.findViewById(R.id.infant_text);
        unAccompaniedMinorTxtVwO = (TextView) view.findViewById(R.id.unaccompanied_minor_text);
        totalpersonsLayout = (LinearLayout)view.findViewById(R.id.total_persons_layout);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        check_available_promocodes_layout = (LinearLayout) view.findViewById(R.id.check_available_layout);
        available_promocode = (TextView) view.findViewById(R.id.available_promocode);
        promocode_field = (LinearLayout) view.findViewById(R.id.promocode_field);
        selectedPromoCodeField = (LinearLayout) view.findViewById(R.id.selectedPromoCodeField);
        not_applicable_promocode_layout = (LinearLayout) view.findViewById(R.id.not_applicable_promocode_layout);
        promo_code_text = (TextView) view.findViewById(R.id.promo_code_text);
        appliedfield = (TextView) view.findViewById(R.id.appliedfield);
        removefield = (TextView) view.findViewById(R.id.removefield);
        databaseHelper = new MyDatabaseHelper(getActivity());
        edit_departure.setOnTouchListener(this);
        edit_departure2.setOnTouchListener(this);
        edit_to.setEnabled(false);
        edit_to2.setEnabled(false);
        checkIcon.setVisibility(View.GONE);
        not_applicable_promocode_layout.setVisibility(View.GONE);

        // The app language takes precedence over the device locale. For Arabic, the back arrow is
        // rotated 180 degrees to point the other way.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                back_click.setRotation(180);
            } else {
                back_click.setRotation(360);
            }

        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                back_click.setRotation(180);
            } else {
                back_click.setRotation(360);

            }

        }
        applyFonts();
        showFlights.setBackgroundColor(getResources().getColor(R.color.background));

        try {
            // The "WWWC" role hides every promo entry point. Any exception here is caught, so the
            // rest of the view still gets built.
            if(Utils.tokenRoleCode.equalsIgnoreCase("WWWC")){
                promocode_field.setVisibility(View.GONE);
                selectedPromoCodeField.setVisibility(View.GONE);
                check_available_promocodes_layout.setVisibility(View.GONE);
            }
            else {
                check_available_promocodes_layout.setVisibility(View.VISIBLE);
                promocode_field.setVisibility(View.GONE);
                selectedPromoCodeField.setVisibility(View.GONE);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        promoCodeEdtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The singleton keeps the multi-city promo text in step with every keystroke.
                SingeltonClass.Instance().setForMultiCityPromoUpdateStr(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For users without the "WWWC" role, a code that the filtered promo list does not
                // return is treated as empty. No validation request is sent for it, and the label
                // is cleared.
                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
                if(!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    String filteredPromocode = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(),edit_departure_str,edit_departure2_str,false);
                    if (filteredPromocode == null || filteredPromocode.isEmpty()) {
                        promo_code_text.setText("");
                        promoCodeStr = "";
                    }
                }

                if (promoCodeStr != null) {

                    promoCodeStr.length();
                }
                // An empty code resets the promo UI to its unapplied state: the applied row is
                // hidden and the apply label is restored.
                if (promoCodeStr.length() == 0) {
                    SingeltonClass.Instance().setForMultiCityPromoUpdateStr(s.toString());
                    selectedPromoCodeField.setVisibility(View.GONE);

                    checkIcon.setVisibility(View.GONE);
                    not_applicable_promocode_layout.setVisibility(View.GONE);
                    unCheckIcon.setVisibility(View.VISIBLE);
                    applyPromo.setText(getString(R.string.appltxt));
                    showFlightsColorChange();

                } else {
                    SingeltonClass.Instance().setForMultiCityPromoUpdateStr(s.toString());
                    promo_code_text.setText(promoCodeStr.toUpperCase());
                    if (Utils.allPromoCodesList != null && !Utils.allPromoCodesList.isEmpty()) {
                        for (int i = 0; i < Utils.allPromoCodesList.size(); i++) {
                            // A special-fare code shows its promoName and ends the scan. Otherwise
                            // the code itself is shown in upper case, and the scan continues, so
                            // the last ordinary match decides the label.
                            if (Utils.allPromoCodesList.get(i).promoCode != null &&
                                    !Utils.allPromoCodesList.get(i).promoCode.isEmpty() && Utils.allPromoCodesList.get(i).promoCode.toUpperCase().equalsIgnoreCase(promoCodeStr.toUpperCase())) {
                                if (Utils.allPromoCodesList.get(i).isSpecialFarePromo) {
                                    promo_code_text.setText(Utils.allPromoCodesList.get(i).promoName);
                                    break;
                                }
                                promo_code_text.setText(Utils.allPromoCodesList.get(i).promoCode.toUpperCase());
                            }
                        }
                    }
                    showFlights.setBackgroundColor(getResources().getColor(R.color.background));
                    if (promoCodeStr.length() > 0) {
                        SingeltonClass.Instance().setForMultiCityPromoUpdateStr(s.toString());
                        checkIcon.setVisibility(View.VISIBLE);
                        // The code is sent in upper case. The two legs' origins and destinations
                        // come from the getting* fields, not from the station code views.
                        String URL = CONSTATNTS.promoCodeValidate + promoCodeStr.toUpperCase() + "/validate?Devices=Android&FlowType=Booking&tripType=MC&origin1="+gettingfromStationCode1 + "&destination1="+ gettingtoStationCode1 + "&origin2=" +  gettingFromStationCode2 + "&destination2=" + gettingtoStationCode2;
                        APIRequestResponse.Instance().getPostAPIJSONObjectResp(URL, null, "GET", getActivity(), apiListener, "MultiFragment", "promoCodeValidate");
                        // The progress bar stays visible until onSuccessResponse or onError
                        // handles "promoCodeValidate".
                        progressBar.setVisibility(View.VISIBLE);
                        handleSpecialFaresPromocodeConditions();
                    }
                }
            }

    });


        removefield.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                promoCodeEdtTxt.setText("");
                if(promoCodeEdtTxt_new!=null){
                    promoCodeEdtTxt_new.setText("");

                }

                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
                promo_code_text.setText("");

                if(promoCodeEdtTxt_new!=null) {
                    promoCodeStr_new = promoCodeEdtTxt_new.getText().toString().trim();
                }

                // promoCodeStr is forced empty here, so the branch below always runs. It resets
                // the promo UI and sends a validate request with an empty code.
                promoCodeStr="";
                promoCodeStr_new="";
                promo_code_text.setText("");
                promoCodeValidation = false;
                SingeltonClass.Instance().setForMultiCityPromoUpdateStr(promo_code_text.getText().toString());
                if (promoCodeStr.length() == 0) {
                    selectedPromoCodeField.setVisibility(View.GONE);

                    checkIcon.setVisibility(View.GONE);
                    not_applicable_promocode_layout.setVisibility(View.GONE);
                    unCheckIcon.setVisibility(View.VISIBLE);
                    applyPromo.setText(getString(R.string.appltxt));
                    showFlightsColorChange();
                    promo_code_text.setText(promoCodeStr.toUpperCase());
                    showFlights.setBackgroundColor(getResources().getColor(R.color.background));
                    checkIcon.setVisibility(View.VISIBLE);
                    String URL = CONSTATNTS.promoCodeValidate + promoCodeStr.toUpperCase() + "/validate?Devices=Android&FlowType=Booking&tripType=MC&origin1="+gettingfromStationCode1 + "&destination1="+ gettingtoStationCode1 + "&origin2=" +  gettingFromStationCode2 + "&destination2=" + gettingtoStationCode2;
                    APIRequestResponse.Instance().getPostAPIJSONObjectResp(URL, null, "GET", getActivity(), apiListener, "MultiFragment", "promoCodeValidate");
                    progressBar.setVisibility(View.VISIBLE);

                }
                    selectedPromoCodeField.setVisibility(View.GONE);
                    // The promo field is looked up again from the inflated view so that later
                    // handlers get a non-null reference.
                    promoCodeEdtTxt = null;
                    promoCodeEdtTxt = (EditText) view.findViewById(R.id.promo_code);

                    unaccompained_minor_increase.setEnabled(true);
                    unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);
                    unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    handleSpecialFaresPromocodeConditions();

                }
        });

        // Apply only changes the icon and label. Validation is triggered by the text watcher.
        applyPromo.setOnClickListener(v -> {

            promoCodeStr = promoCodeEdtTxt.getText().toString().trim();

            if (!TextUtils.isEmpty(promoCodeStr)) {
                applyPromo.setText(getString(R.string.appliedtxt));
                unCheckIcon.setVisibility(View.GONE);
                checkIcon.setVisibility(View.VISIBLE);


            } else {
                Toast.makeText(getActivity(), getString(R.string.enter_promocode), Toast.LENGTH_SHORT).show();
            }

        });

        recntSearchLayoutTxtVw.setOnClickListener(v -> {
            Intent recentSearch = new Intent(getActivity(), RecentSearchesActivity.class);
            // The recent-searches screen reads "fragmentType" from preferences to know that it was
            // opened from the multi-city tab.
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
            editor.putString("fragmentType", "MultiTrip");
            editor.apply();
            startActivity(recentSearch);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            ctaClick("Recent Search", "Book Flight", "Home Screen/SideMenu");
        });
        showFlights.setOnClickListener(v -> {
            try {

                // All booking-flow selections and the chosen promo are cleared before each search,
                // so nothing carries over from an earlier search.
                Utils.firstFlightSelectedBundle = new BundleOffers();
                Utils.secondFlightSelectedBundle = new BundleOffers();
                Utils.firstJourneyBundleOffers = new ArrayList<>();
                Utils.secondJourneyBundleOffers = new ArrayList<>();
                Utils.firstJourneySelectedFlightFareIndex = 0;
                Utils.isModifyFlow = false;
                Utils.secondJourneySelectedFlightFareIndex = 0;
                Utils.selectedBundleFareDataInBookingFlow = new ArrayList<>();

                Utils.selectedPromoCode = "";


                if (validateData()) {

                    // If either promo field has text that the server has not confirmed, the search
                    // stops here without any message. The user has to clear the code or wait for a
                    // successful validation.
                    if (promoCodeEdtTxt.getText().length() > 0|| (promoCodeEdtTxt_new!=null && promoCodeEdtTxt_new.getText().length() > 0)) {
                        if (!promoCodeValidation) {
                            return;
                        }
                    }
                    if (promoCodeEdtTxt.getText().length() > 0|| (promoCodeEdtTxt_new!=null && promoCodeEdtTxt_new.getText().length() > 0)) {
                        if (promoCodeValidation) {
                            // When both fields hold a code, the main promo field takes priority
                            // over the bottom-sheet field.
                            if(promoCodeEdtTxt.getText()!=null && !promoCodeEdtTxt.getText().toString().isEmpty()) {
                                promoCodeStr = promoCodeEdtTxt.getText().toString();
                                Utils.selectedPromoCode = promoCodeStr;
                            }
                            else if(promoCodeEdtTxt_new!=null && !promoCodeEdtTxt_new.getText().toString().isEmpty()) {
                                promoCodeStr = promoCodeEdtTxt_new.getText().toString();
                                Utils.selectedPromoCode = promoCodeStr;
                            }
                            else{
                                promoCodeStr = "";
                            }
                        } else {
                            promoCodeStr = "";
                        }
                    } else {
                        promoCodeStr = "";
                    }
                    stacode = fromStationCode.getText().toString().trim();
                    stacodeto = toStationCode.getText().toString().trim();
                    databaseHelper.getcityname(stacode);


                    GtmManager.Instance().setmultidep(databaseHelper.getcityname(stacode));
                    GtmManager.Instance().setmultidest(databaseHelper.getcityname(stacodeto));

                    GtmManager.Instance().setmultidep1(databaseHelper.getcityname(stacode1));
                    GtmManager.Instance().setmultidest1(databaseHelper.getcityname(stacodeto1));

                    // This check runs when the first leg ends where the second leg starts. The
                    // search is then refused with the open-jaw message unless the first origin and
                    // the second destination are in the same country.
                    if (stacodeto.equalsIgnoreCase(stacode1)) {
                        if (!databaseHelper.getFullCouName(stacode).equalsIgnoreCase(databaseHelper.getFullCouName(stacodeto1))) {
                            Toast.makeText(getContext(), R.string.open_jaw, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // The search is saved to recent searches before the loop below. An older row
                    // with the same stations, dates and mode "3" is then deleted and the search is
                    // inserted again.
                    databaseHelper.insertRecentSearch(editfrm.getText().toString(),edit_to.getText().toString(),editfrm2.getText().toString(),edit_to2.getText().toString(),fromStationCode.getText().toString(),toStationCode.getText().toString(),edit_departure_str,
                            edit_departure2_str,fromStationCode2.getText().toString(), toStationCode2.getText().toString(), adult, child, duoSeat, infant, unaccompaniedminor, "3", "", Utils.selectedPromoCode);
                    // The baggage SSR key lists are read before reset(8) and written back
                    // afterwards, so they survive the singleton reset.
                    ArrayList<BaggagekeyModel> baggageServicealllist = SingeltonClass.Instance().getbaggageSsrKeylist();
                    ArrayList<BaggagekeyModel> handbaggageServicealllist = SingeltonClass.Instance().gethandbaggageSsrKeylist();

                    SingeltonClass.Instance().reset(8);
                    SingeltonClass.Instance().setbaggageSsrkeylist(baggageServicealllist);
                    SingeltonClass.Instance().sethandbaggageSsrkeylist(handbaggageServicealllist);
                    SingeltonClass.Instance().setCountOfPassengers(String.valueOf(adult), String.valueOf(child), String.valueOf(infant));
                    if(promoCodeEdtTxt.getText()==null || promoCodeEdtTxt.getText().toString().isEmpty()) {
                        promoCodeEdtTxt = null;
                        promoCodeEdtTxt = (EditText) view.findViewById(R.id.promo_code);
                    }
                    SingeltonClass.Instance().setOriginCountry(databaseHelper.getFullCouName(stacode));
                    CONSTATNTS.promoCodeValue_deeplink="";
                    try {
                        JSONArray jsonArray = databaseHelper.getRecentSearchData();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jObject = jsonArray.getJSONObject(i);
                            recentSearchModelobj = new RecentSearchModel();
                            recentSearchModelobj.setFromStation(jObject.getString("frmstation"));
                            recentSearchModelobj.setToStation(jObject.getString("tostation"));
                            recentSearchModelobj.setDpmultistation(jObject.getString("dpstmultiple"));
                            recentSearchModelobj.setArmultistation(jObject.getString("arstmultiple"));
                            recentSearchModelobj.setDpdate(jObject.getString("dpdate"));
                            recentSearchModelobj.setArdate(jObject.getString("ardate"));
                            recentSearchModelobj.setAdultsCount(jObject.getInt("madult"));
                            recentSearchModelobj.setChildresnCount(jObject.getInt("mchild"));
                            recentSearchModelobj.setChildresnCount(jObject.getInt("mduoSeat"));
                            recentSearchModelobj.setInfantsCount(jObject.getInt("minfant"));
                            recentSearchModelobj.setMode(jObject.getString("mode"));
                            // Rows are matched on depar and depar2. The inserted rows store
                            // edit_departure_str and edit_departure2_str instead.
                            if (recentSearchModelobj.getFromStation().equals(stacode) &&
                                    recentSearchModelobj.getToStation().equals(stacodeto) &&
                                    recentSearchModelobj.getDpdate().equals(depar) &&
                                    recentSearchModelobj.getArdate().equals(depar2) &&
                                    recentSearchModelobj.getDpmultistation().equals(stacode1) &&
                                    recentSearchModelobj.getArmultistation().equals(stacodeto1)&&
                                    recentSearchModelobj.getMode().equals("3")) {
                                databaseHelper.deletecolumnrecent1(recentSearchModelobj.getFromStation(),
                                        recentSearchModelobj.getToStation(), recentSearchModelobj.getDpdate(),
                                        recentSearchModelobj.getArdate(), recentSearchModelobj.getDpmultistation(),
                                        recentSearchModelobj.getArmultistation(),"3");
                                databaseHelper.insertRecentSearch(editfrm.getText().toString(),edit_to.getText().toString(),editfrm2.getText().toString(),edit_to2.getText().toString(),
                                        fromStationCode.getText().toString(),toStationCode.getText().toString(),edit_departure_str, edit_departure2_str, fromStationCode2.getText().toString(), toStationCode2.getText().toString(),
                                        adult, child, duoSeat, infant, unaccompaniedminor, "3", "", Utils.selectedPromoCode);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    databaseHelper.deleteAllProducts();

                    if(Utils.clever_tap_enable) {
                        setupClevertap();
                        setupClevertap2();
                    }
                    Intent multiTrip = new Intent(getActivity(), SearchFlightAnimationActivity.class);
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
                    // The same "MYpref" keys are written again further down with adult, duoSeat,
                    // child and infant. For those keys, the later write is the value that remains.
                    editor.putInt("adultcount", adultsSelectd);
                    editor.putInt("duoseatcount", duoSeatSelected);
                    editor.putInt("childcount", childSelected);
                    editor.putInt("infantcount", infantSelected);
                    editor.putInt("unaccompaniedminorcount", unaccompaniedminorSelected);
                    editor.apply();
                    GtmManager.Instance().setmultiDuoSeat(String.valueOf(duoSeatSelected));

                    try {
                        SingeltonClass.Instance().setSpecialFaresPromoCodeList(Utils.specialFaresPromoCodeList);
                        passPromoCodeList = SingeltonClass.Instance().getSpecialFaresPromoCodeList();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try {
                        if(Utils.allPromoCodesList!=null && !Utils.allPromoCodesList.isEmpty()){
                            // Any code in the list that matches promoCodeStr, ignoring case, sets
                            // the special-fare position to 1.
                            for(int k=0;k<Utils.allPromoCodesList.size();k++){
                                if(Utils.allPromoCodesList.get(k).promoCode!=null && !Utils.allPromoCodesList.get(k).promoCode.isEmpty()) {
                                    if (promoCodeStr != null && !promoCodeStr.isEmpty()&&Utils.allPromoCodesList.get(k).promoCode.equalsIgnoreCase(promoCodeStr)) {
                                        SingeltonClass.Instance().setSpclFarePos(1);
                                        }
                                    }
                                }
                            }
                      }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // This loop runs after the previous one, so its result wins. A special-fare
                    // match sets position 1 and stops the loop. A matching code that is not
                    // special-fare sets 0, which a later special-fare match can still change to 1.
                    try {
                        if (Utils.allPromoCodesList != null && !Utils.allPromoCodesList.isEmpty()) {
                            for (int i = 0; i < Utils.allPromoCodesList.size(); i++) {
                                if (Utils.allPromoCodesList.get(i).promoCode.equalsIgnoreCase(promoCodeStr)) {
                                    if (Utils.allPromoCodesList.get(i).isSpecialFarePromo) {
                                        SingeltonClass.Instance().setSpclFarePos(1);
                                        break;
                                    } else {
                                        SingeltonClass.Instance().setSpclFarePos(0);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    multiTrip.putExtra("fromSector", stacode);
                    multiTrip.putExtra("toSector", stacodeto);
                    multiTrip.putExtra("fromSector2", stacode1);
                    multiTrip.putExtra("toSector2", stacodeto1);
                    multiTrip.putExtra("beginDate", depar);
                    multiTrip.putExtra("promocode",promoCodeStr);
                    multiTrip.putExtra("endDate", depar2);
                    multiTrip.putExtra("adultcount", adult);
                    multiTrip.putExtra("duoseatcount", duoSeat);
                    multiTrip.putExtra("childcount", child);
                    multiTrip.putExtra("infantcount", infant);
                    multiTrip.putExtra("unaccompaniedminorcount", unaccompaniedminorSelected);

                    SharedPreferences.Editor editor6 = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
                    editor6.putInt("adultcount", adult);
                    editor6.putInt("duoseatcount", duoSeat);
                    editor6.putInt("childcount", child);
                    editor6.putInt("infantcount", infant);
                    editor6.putInt("unaccompaniedminorcount", unaccompaniedminorSelected);
                    editor6.apply();
                    multiTrip.putExtra("type", "firstflightselection");
                    multiTrip.putExtra("fragmentType","MultiTrip");
                    startActivity(multiTrip);
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

                    ((SliderMenuActivity) getActivity()).customFlightSearchClick("Book Flight", "Home Screen", "Multi city", stacode, stacodeto, depar2, depar, adultsSelectd, childSelected, infantSelected, duoSeatSelected, unaccompaniedminorSelected,promoCodeStr);
                }

                ctaClick("Show Flights","Book Flight","Home Screen/SideMenu");
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        editfrm.setOnClickListener(v -> {
            Intent pickup_point = new Intent(getActivity(), SearchAirportActivity.class);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
            editor.putString("searchpage", "mutifrom1");
            editor.apply();
            pickup_point.putExtra("index", 2);
            pickup_point.putExtra("fragmentType","MultiTrip");
            // Request codes 5 to 8 stand for the first-leg origin, first-leg destination,
            // second-leg origin and second-leg destination, in that order.
            startActivityForResult(pickup_point, 5);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        });
        edit_to.setOnClickListener(v -> {
            Intent dropoff_point = new Intent(getActivity(), SearchAirportActivity1.class);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
            editor.putString("searchpage", "mutito1");
            // The chosen origin is passed along so the destination picker knows which station is
            // already used.
            editor.putString("stoffrom", fromStationCode.getText().toString());
            editor.apply();
            dropoff_point.putExtra("index", 2);
            dropoff_point.putExtra("fragmentType","MultiTrip");
            startActivityForResult(dropoff_point, 6);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        });

        editfrm2.setOnClickListener(v -> {
            Intent pickup_point = new Intent(getActivity(), SearchAirportActivity.class);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
            editor.putString("searchpage", "mutifrom2");
            editor.apply();
            pickup_point.putExtra("index", 2);
            // The first leg's destination is passed to the second-leg origin picker.
            pickup_point.putExtra("stoffto",toStationCode.getText().toString());
            pickup_point.putExtra("fragmentType","MultiTrip");
            startActivityForResult(pickup_point, 7);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        });
        edit_to2.setOnClickListener(v -> {
            Intent dropoff_point = new Intent(getActivity(), SearchAirportActivity1.class);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
            editor.putString("searchpage", "mutito2");
            editor.putString("stoffrom", fromStationCode2.getText().toString());
            editor.apply();
            dropoff_point.putExtra("index", 2);
            dropoff_point.putExtra("fragmentType","MultiTrip");
            startActivityForResult(dropoff_point, 8);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        });
        // The swap needs both stations to be filled. The city names and the station codes are
        // swapped together so they stay paired.
        flightInactive.setOnClickListener(v -> {
            from = editfrm.getText().toString();
            to = edit_to.getText().toString();
            String frmstationcd = fromStationCode.getText().toString();
            String tostationcd = toStationCode.getText().toString();
            if (TextUtils.isEmpty(to) && TextUtils.isEmpty(from)) {
                Toast.makeText(getActivity(), getString(R.string.select_stations), Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(from)) {
                Toast.makeText(getActivity(), getString(R.string.select_departure), Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(to)) {
                Toast.makeText(getActivity(), getString(R.string.select_arrival), Toast.LENGTH_LONG).show();
            } else {
                editfrm.setText(to);
                edit_to.setText(from);
                fromStationCode.setText(tostationcd);
                toStationCode.setText(frmstationcd);
            }
        });

        flightInactive2.setOnClickListener(v -> {
            String from2 = editfrm2.getText().toString();
            String to2 = edit_to2.getText().toString();
            String frmstationcd = fromStationCode2.getText().toString();
            String tostationcd = toStationCode2.getText().toString();
            if (TextUtils.isEmpty(to2) && TextUtils.isEmpty(from2)) {
                Toast.makeText(getActivity(), getString(R.string.select_stations), Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(from2)) {
                Toast.makeText(getActivity(), getString(R.string.select_departure), Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(to2)) {
                Toast.makeText(getActivity(), getString(R.string.select_arrival), Toast.LENGTH_LONG).show();
            } else {
                editfrm2.setText(to2);
                edit_to2.setText(from2);
                fromStationCode2.setText(tostationcd);
                toStationCode2.setText(frmstationcd);
            }
        });


        setUpDialog();
        travellerSelLayout.setOnClickListener(v -> {
            // Before the traveller dialog opens, the promo from the main field is used first, then
            // the bottom-sheet field, and otherwise an empty string.
            String promocode_str = promoCodeEdtTxt.getText().toString().trim();

            promoCodeStr = promocode_str;

            if(promoCodeStr==null || promoCodeStr.isEmpty()){
                if(promoCodeEdtTxt_new!=null && promoCodeEdtTxt_new.getText() !=null&& !promoCodeEdtTxt_new.getText().toString().isEmpty()) {
                    promoCodeStr = promoCodeEdtTxt_new.getText().toString().trim();
                }
                else {
                    promoCodeStr="";
                }
            }
            handleSpecialFaresPromocodeConditions();
            dialog.show();

        });

        // The text watcher and the remove handler read apiListener only when they fire, so they
        // still get this instance even though it is assigned after they are registered.
        apiListener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String successResp, String requestType) {
                if ("promoCodeValidate".equalsIgnoreCase(requestType)) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        Gson gson = new Gson();
                        PromoCodeModel promoCodeModel = gson.fromJson(successResp, PromoCodeModel.class);
                        if (promoCodeModel != null && promoCodeModel.data != null) {
                            // A valid code shows the applied and remove controls, and
                            // promoCodeValidation now lets the search go ahead.
                            if (promoCodeModel.data.promotionValidate) {
                                appliedfield.setVisibility(View.VISIBLE);
                                removefield.setVisibility(View.VISIBLE);
                                checkIcon.setImageDrawable(getResources().getDrawable(R.drawable.checked));
                                promoCodeValidation = true;
                                not_applicable_promocode_layout.setVisibility(View.GONE);
                                selectedPromoCodeField.setVisibility(View.VISIBLE);
                                showFlightsColorChange();
                            } else {
                                    checkIcon.setImageDrawable(getResources().getDrawable(R.mipmap.cross_unchecked_icon));
                                    promoCodeValidation = false;
                                    showFlightsColorChange();

                                // A rejected, non-empty code is cleared from both fields, and a
                                // toast explains why.
                                if(promoCodeStr!=null && !promoCodeStr.isEmpty()) {
                                    not_applicable_promocode_layout.setVisibility(View.GONE);
                                    selectedPromoCodeField.setVisibility(View.GONE);
                                    promoCodeEdtTxt.setText("");
                                    if(promoCodeEdtTxt_new!=null)
                                    promoCodeEdtTxt_new.setText("");
                                    Toast.makeText(getActivity(), getString(R.string.not_apply_promocode_note), Toast.LENGTH_LONG).show();
                                }
                                else{
                                    not_applicable_promocode_layout.setVisibility(View.GONE);
                                }
                                showFlightsColorChange();

                            }
                        } else {
                                selectedPromoCodeField.setVisibility(View.GONE);
                                checkIcon.setImageDrawable(getResources().getDrawable(R.mipmap.cross_unchecked_icon));
                                promoCodeValidation = false;

                            if(promoCodeStr!=null && !promoCodeStr.isEmpty()) {
                                not_applicable_promocode_layout.setVisibility(View.GONE);
                                selectedPromoCodeField.setVisibility(View.GONE);
                                promoCodeEdtTxt.setText("");
                                if(promoCodeEdtTxt_new!=null)
                                promoCodeEdtTxt_new.setText("");
                                Toast.makeText(getActivity(), getString(R.string.not_apply_promocode_note), Toast.LENGTH_LONG).show();
                            }
                            else{
                                not_applicable_promocode_layout.setVisibility(View.GONE);
                            }
                                showFlightsColorChange();

                        }

                        handleSpecialFaresPromocodeConditions();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (requestType.equalsIgnoreCase("promoCodeValidate_new")) {


                    try {
                        Gson gson = new Gson();
                        PromoCodeModel promoCodeModel = gson.fromJson(successResp, PromoCodeModel.class);
                        if (promoCodeModel != null && promoCodeModel.data != null) {
                            if (promoCodeModel.data.promotionValidate) {
                                // The bottom-sheet code becomes the active promo only after the
                                // server accepts it.
                                promoCodeStr = promoCodeStr_new;

                                promo_code_text.setText(promoCodeStr_new.toUpperCase());
                                if (Utils.allPromoCodesList != null && !Utils.allPromoCodesList.isEmpty()) {
                                    for (int i = 0; i < Utils.allPromoCodesList.size(); i++) {
                                        if (Utils.allPromoCodesList.get(i).promoCode != null &&
                                                !Utils.allPromoCodesList.get(i).promoCode.isEmpty() && Utils.allPromoCodesList.get(i).promoCode.toUpperCase().equalsIgnoreCase(promoCodeStr.toUpperCase())) {
                                            if (Utils.allPromoCodesList.get(i).isSpecialFarePromo) {
                                                promo_code_text.setText(Utils.allPromoCodesList.get(i).promoName);
                                                break;
                                            }
                                            promo_code_text.setText(Utils.allPromoCodesList.get(i).promoCode.toUpperCase());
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

                                // The bottom sheet closes one second after a successful
                                // validation, so the success state is visible briefly.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        bottomSheetDialog.cancel();
                                    }
                                }, 1000);
                            } else {
                                    checkIcon.setImageDrawable(getResources().getDrawable(R.mipmap.cross_unchecked_icon));
                                    promoCodeValidation = false;

                                if(promoCodeStr_new!=null && !promoCodeStr_new.isEmpty()) {
                                    not_applicable_promocode_layout.setVisibility(View.GONE);
                                    selectedPromoCodeField.setVisibility(View.GONE);

                                    // A rejected bottom-sheet code keeps the sheet open with an
                                    // error style, and its apply button is disabled.
                                    not_applicable_promocode_layout_new.setVisibility(View.VISIBLE);

                                    enter_promocode_field.setBackgroundResource(R.drawable.rounded_promocodefield_errorbg);
                                    promoCodeSuccessIcon.setVisibility(View.VISIBLE);

                                    promoCodeSuccessIcon.setImageDrawable(getResources().getDrawable(R.mipmap.cross_unchecked_icon));
                                    applyfilterButton.setBackgroundColor(getResources().getColor(R.color.promoCodeTextBackgroundColor));
                                    applyfilterButton.setTextColor(getResources().getColor(R.color.promoCodeTextColor));
                                    applyfilterButton.setEnabled(false);
                                    applyfilterButton.setClickable(false);
                                    applyfilterButton.setBackgroundResource(R.drawable.promocode_apply_bg);

                                }
                                else{
                                    not_applicable_promocode_layout.setVisibility(View.GONE);
                                }
                                showFlightsColorChange();


                            }
                        } else {
                            selectedPromoCodeField.setVisibility(View.GONE);
                            checkIcon.setImageDrawable(getResources().getDrawable(R.mipmap.cross_unchecked_icon));
                            promoCodeValidation = false;
                            if(promoCodeStr!=null && !promoCodeStr.isEmpty()) {
                                not_applicable_promocode_layout.setVisibility(View.GONE);
                                selectedPromoCodeField.setVisibility(View.GONE);
                                promoCodeEdtTxt.setText("");
                                if(promoCodeEdtTxt_new!=null)
                                    promoCodeEdtTxt_new.setText("");
                                Toast.makeText(getActivity(), getString(R.string.not_apply_promocode_note), Toast.LENGTH_LONG).show();
                            }
                            else{
                                not_applicable_promocode_layout.setVisibility(View.GONE);
                            }
                            showFlightsColorChange();

                        }
                        handleSpecialFaresPromocodeConditions();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                else if (requestType.equals("Token")) {

                    ResponseParser responseParser =
                            ResponseParser.Instance();
                    String tokenStr = responseParser
                            .paresToken(successResp, getActivity());
                    SharedPreferences sharedPref = getActivity()
                            .getSharedPreferences("TokenPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor =
                            sharedPref.edit();
                    editor.putString("token", tokenStr);
                    editor.apply();
                    // After logout, the token is refreshed and the activity task is restarted from
                    // SliderMenuActivity.
                    if (isLoggedOut) {
                        dismissDialog();

                        Intent signInActivity = new Intent(getActivity(), SliderMenuActivity.class);
                        signInActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(signInActivity);
                    } else {
                        Utils.isTokenExpired = false;
                    }
                    // The stored token is followed by a getToken call, which reads the role code.
                    callGetTokenApiCall();
                } else if (requestType.equals("getToken")) {
                    Gson gson = new Gson();
                    try {
                        GetTokenResponse getTokenResponse = gson.fromJson(successResp, GetTokenResponse.class);
                        String defaultcultureCode = getTokenResponse.data.defaultCultureCode;
                        if (getTokenResponse != null) {
                            Utils.getTokenResponse = getTokenResponse;
                            if (getTokenResponse.data.roles.base.roleCode != null
                                    && !getTokenResponse.data.roles.base.roleCode.isEmpty()) {
                                Utils.tokenRoleCode = getTokenResponse.data.roles.base.roleCode;
                            } else {
                                Utils.tokenRoleCode = "";
                            }
                        }
                        // For the "WWWC" role, the role code is cleared until the member-details
                        // response sets it from actingRole.
                        if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                            Utils.tokenRoleCode = "";
                            callGetSaversClubMemberDetailsApiCall();
                        }
                        else{
                            // Any other role resets all Savers Club passenger counts to zero.
                            Utils.saversClubadultsCount = 0;
                            Utils.saversClubchildCount = 0;
                            Utils.saversClubinfantCount = 0;
                            Utils.saversClubTotalPassengersCount = 0;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if ("getSaversClubMemberDetails".equalsIgnoreCase(requestType)) {

                    try {
                        Gson gson = new Gson();
                        GetSaverClubMemberDetailsResponse saverClubMemberDetailsResponse = gson.fromJson(successResp, GetSaverClubMemberDetailsResponse.class);
                        if (saverClubMemberDetailsResponse != null) {
                            Utils.getSaverClubMemberDetailsResponse = saverClubMemberDetailsResponse;
                            // An empty actingRole clears both the token role and the Savers Club
                            // role.
                            if (saverClubMemberDetailsResponse.actingRole != null
                                    && !saverClubMemberDetailsResponse.actingRole.isEmpty()) {
                                Utils.tokenRoleCode = saverClubMemberDetailsResponse.actingRole;
                                Utils.saversClubMemberRoleCode = Utils.tokenRoleCode;

                            } else {
                                Utils.tokenRoleCode = "";
                                Utils.saversClubMemberRoleCode = "";
                            }


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorResp, String requestType) {
                dismissDialog();
                // A failed promo validation only hides the progress bar and refreshes the button
                // colour.
                if (requestType.equalsIgnoreCase("promoCodeValidate")) {
                    progressBar.setVisibility(View.GONE);
                    showFlightsColorChange();
                }
                else if(!(requestType.equalsIgnoreCase("getSaversClubMemberDetails") || requestType.equalsIgnoreCase("promoCodeValidate"))) {
                    // Network errors are ignored here. Only a request timeout shows an error
                    // dialog.
                    if (!errorResp.equalsIgnoreCase(getString(R.string.network_error))) {
                        if (errorResp.equalsIgnoreCase(getString(R.string.request_timeout))) {
                            try {
                                showErrorDialog(getActivity(), errorResp);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }
        };

        // This deep-link check has to stay after apiListener is assigned. promoCodeCheckValid may
        // start a request that reports back through that listener.
        try {
            if(CONSTATNTS.promoCodeValue_deeplink!=null && !CONSTATNTS.promoCodeValue_deeplink.isEmpty()){
                promoCodeEdtTxt.setText(CONSTATNTS.promoCodeValue_deeplink);
                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
                promoCodeCheckValid();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // The promo list sheet opens even when the list is empty or null.
        check_available_promocodes_layout.setOnClickListener((v)->{

            if(Utils.allPromoCodesList!=null && !Utils.allPromoCodesList.isEmpty()) {
                showBottomPromocodesDialog(Utils.allPromoCodesList);
            }

            else{
                showBottomPromocodesDialog(Utils.allPromoCodesList);
            }

        });

        return view;

    }

}
