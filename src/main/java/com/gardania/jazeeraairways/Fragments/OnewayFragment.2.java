package com.gardania.jazeeraairways.Fragments;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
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
import com.gardania.jazeeraairways.Models.MealsModel;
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

/**
 * Search form for a one-way trip. It holds route, date, passenger counts and the promo code. It
 * validates the promo code against the server and hands the search to
 * SearchFlightAnimationActivity, or to an external link for dohop routes.
 */
public class OnewayFragment extends BaseFragment implements View.OnTouchListener, ReturnFragment.OnFragmentInteractionListener, PromoCodeDataListAdapter.onClickOfLayoutListener
{
    private ImageView checkIcon;

    private int childSelected;
    private EditText editfrm, edit_to, promoCodeEdtTxt , promoCodeEdtTxt_new;
    private EditText edit_departure;
    private TextView selectedDepDay;
    private TextView recntSearchTxtVw,
            available_promocode;
    private TextView duoTxtVwO;

    private TextView travellerSelText, traveller_count;

    private String promoCodeStr, promoCodeStr_new;

    private Button showFlights;
    private MyDatabaseHelper databaseHelper;
    private String from;
    private String depar;
    private String to;
    private String stacode;
    private String stacodeto;
    private int adult = 1, child, duoSeat, duoSeatSelected, infant, infantSelected, unaccompaniedminor, unaccompaniedminorSelected;
    private int adultsSelectd;
    private boolean promoCodeValidation;
    private TextView fromStationCode;
    private TextView toStationCode;
    private RecentSearchModel recentSearchModelobj;
    private String dohopName;
    private String dohopNameTo;
    private TextView adultCountTxtVwO;
    private TextView duoCountTxtVwO;
    private TextView childCountTxtVwO;
    private TextView unAccompaniedMinorCountTxtVwO;
    private TextView adultTxtVwO;
    private TextView childTxtVwO;
    private TextView infantCountTxtVwO;
    private TextView infantTxtVwO;
    private TextView unAccompaniedMinorTxtVwO;
    private TextView unaccompained_minor_increase;
    private LinearLayout totalpersonsLayout;
    private String uri;
    private String searchType;
    private static boolean isLoggedOut;

    private String selcted;
    String edit_departure_str;
    private LinearLayout check_available_promocodes_layout;
    private ImageView back_click;
    RelativeLayout enter_promocode_field;
    private TextView not_apply_promocode_note;
    TextView removefield,appliedfield,promo_code_text;
    private LinearLayout not_applicable_promocode_layout,promocode_field,selectedPromoCodeField;
    LinearLayout not_applicable_promocode_layout_new;
    private BottomSheetDialog dialog;
    private BottomSheetDialog bottomSheetDialog;
    private ProgressBar progressBar;
    private Button applyfilterButton;
    private TextView applyPromo;
    private ImageView unCheckIcon;
    private ImageView flightInactive;
    private ImageView promoCodeSuccessIcon;
    private final BroadcastReceiver mMessageReceiver;
    private final BroadcastReceiver mMessageReceiverOneway;
    private final BroadcastReceiver mMessageReceiverPass;
    private final BroadcastReceiver mMessageReceiverTabchange;
    private final BroadcastReceiver mMessageReceiverfare;
    private final BroadcastReceiver mMessageReceivepromo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_oneway, container, false);
        // All receivers are registered on the activity's LocalBroadcastManager. mMessageReceiver
        // serves two actions, "promoCode_data" and "recent_data", so its handler has to tell them
        // apart by the intent action.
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
        EditText editReturn = (EditText) view.findViewById(R.id.edit_return);
        LinearLayout defaultTravellersLayout = (LinearLayout) view.findViewById(R.id.default_travellers);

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
        // Promo codes are capped at 8 characters, and leading whitespace is dropped as it is
        // typed.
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

        edit_to.setEnabled(false);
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
        // tokenRoleCode is read here without a null check, so this is wrapped in a try block. With
        // role "WWWC" no promo entry is offered at all. Any other role shows only the "check
        // available" link, and the entry fields start hidden.
        try
        {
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
                // The raw text is mirrored into the singleton on every keystroke, before any
                // trimming or filtering.
                SingeltonClass.Instance().setPromoUpdateStr(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();

                // For roles other than "WWWC", the typed code must appear in the promo list
                // filtered by this route and departure date. If it does not, promoCodeStr is
                // cleared, so the branch below treats it as empty and no validation request is
                // sent.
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

                // An empty code resets the UI to the "apply" state. This also runs when
                // setText("") is called on this field from the validation callbacks.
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
                    // The label defaults to the upper-cased code. A special-fare promo shows its
                    // promoName instead and ends the search. A plain match keeps looping, so a
                    // later special-fare entry with the same code still wins.
                    promo_code_text.setText(promoCodeStr.toUpperCase());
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
                    showFlights.setBackgroundColor(getResources().getColor(R.color.background));


                    if (promoCodeStr.length() > 0)
                    {
                        SingeltonClass.Instance().setPromoUpdateStr(s.toString());

                        checkIcon.setVisibility(View.VISIBLE);


                        // The URL uses the stacode and stacodeto fields as they currently hold,
                        // not the station text views. For code "ab12" the path becomes
                        // ".../AB12/validate?Devices=Android&FlowType=Booking&tripType=OW&origin1=...&destination1=...".
                        // The second-leg parameters stay empty because this is one-way.
                        String url = CONSTATNTS.promoCodeValidate + promoCodeStr.toUpperCase() + "/validate?Devices=Android&FlowType=Booking&tripType=OW&origin1="
                                + stacode + "&destination1=" + stacodeto + "&origin2=&destination2=";
                        // The reply comes back to apiListener tagged "promoCodeValidate". The
                        // progress bar shown next is hidden there, or in onError.
                        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", getActivity(), apiListener, "OnewayFragment", "promoCodeValidate");
                        progressBar.setVisibility(View.VISIBLE);


                        handleSpecialFaresPromocodeConditions();
                    }
                }
            }
        });
        // Removing the code clears both the inline field and the bottom-sheet field. It resets
        // promoCodeValidation and re-enables the unaccompanied-minor increase button.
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

                // The field is looked up again from the same inflated view, so later code keeps a
                // reference to R.id.promo_code.
                promoCodeEdtTxt = null;
                promoCodeEdtTxt = (EditText) view.findViewById(R.id.promo_code);

                unaccompained_minor_increase.setEnabled(true);
                unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);
                unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                handleSpecialFaresPromocodeConditions();
            }
        });
        // Apply only switches the labels and icons. Acceptance of the code is decided by the
        // validation request the text watcher sends.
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
        showFlights.setOnClickListener((View v) ->
        {
            try
            {

                // Bundle selections, fare indexes, the modify flag and the selected promo are
                // reset before every search. This keeps a previous search's choices from carrying
                // into the new one.
                Utils.firstFlightSelectedBundle = new BundleOffers();
                Utils.secondFlightSelectedBundle = new BundleOffers();
                //Preset Bundle offers before going to search flight
                Utils.firstJourneyBundleOffers = new ArrayList<BundleOffers>();
                Utils.secondJourneyBundleOffers = new ArrayList<BundleOffers>();
                Utils.firstJourneySelectedFlightFareIndex = 0;
                Utils.secondJourneySelectedFlightFareIndex = 0;
                Utils.isModifyFlow = false;
                Utils.selectedPromoCode = "";

                if (validateData())
                {

                    // If either promo field has text that has not been validated, the tap is
                    // ignored without any message.
                    if (promoCodeEdtTxt.getText().length() > 0 || (promoCodeEdtTxt_new != null && promoCodeEdtTxt_new.getText().length() > 0)) {
                        if (!promoCodeValidation) {
                            return;
                        }
                    }

                    if (promoCodeEdtTxt.getText().length() > 0 || (promoCodeEdtTxt_new != null && promoCodeEdtTxt_new.getText().length() > 0)) {
                        if (promoCodeValidation) {
                            // The inline field takes precedence over the bottom-sheet field.
                            // Utils.selectedPromoCode is set only for a validated code.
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


                    // Station codes are refreshed from the views here. From this point on, the
                    // stacode and stacodeto fields match the displayed route.
                    stacode = fromStationCode.getText().toString().trim();
                    stacodeto = toStationCode.getText().toString().trim();
                    databaseHelper.insertRecentSearch(editfrm.getText().toString(), edit_to.getText().toString(), "", "",
                            fromStationCode.getText().toString(), toStationCode.getText().toString(), edit_departure_str, "",
                            "", "", adult, child, duoSeat, infant, unaccompaniedminor, "2", dohopName,
                            Utils.selectedPromoCode);


                    String codefrom = databaseHelper.getcityname(stacode);
                    String codeto = databaseHelper.getcityname(stacodeto);
                    GtmManager.Instance().setdepartureName(codefrom);
                    GtmManager.Instance().setdestinationName(codeto);

                    // Baggage key lists are saved before reset(9) and put back after it, so they
                    // survive the singleton reset.
                    ArrayList<BaggagekeyModel> baggage = SingeltonClass.Instance().getbaggageSsrKeylist();
                    ArrayList<BaggagekeyModel> handbaggage = SingeltonClass.Instance().gethandbaggageSsrKeylist();

                    CONSTATNTS.promoCodeValue_deeplink = "";
                    SingeltonClass.Instance().reset(9);
                    SingeltonClass.Instance().setbaggageSsrkeylist(baggage);
                    SingeltonClass.Instance().sethandbaggageSsrkeylist(handbaggage);
                    SingeltonClass.Instance().setCountOfPassengers(String.valueOf(adult), String.valueOf(child), String.valueOf(infant));
                    if (promoCodeEdtTxt.getText() == null || promoCodeEdtTxt.getText().toString().isEmpty()) {
                        promoCodeEdtTxt = null;
                        promoCodeEdtTxt = (EditText) view.findViewById(R.id.promo_code);
                    }


                    SingeltonClass.Instance().setOriginCountry(databaseHelper.getFullCouName(stacode));
                    /* Re-insert a stored one-way search that matches the current one */
                    try
                    {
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

                    // deleteAllProducts runs on every successful search, before navigation.
                    databaseHelper.deleteAllProducts();

                    if (Utils.clever_tap_enable)
                    {
                        setupClevertap();
                    }

                    // If either station is a dohop station, the search leaves the app through
                    // dohopDeepLink, and no in-app search screen is started.
                    if (dohopName != null && dohopName.equalsIgnoreCase("dohop"))
                    {
                        dohopDeepLink();
                    } else if ((dohopNameTo != null && dohopNameTo.equalsIgnoreCase("dohop")))
                    {
                        dohopDeepLink();
                    } else
                    {


                        Intent intent = new Intent(getActivity(), SearchFlightAnimationActivity.class);

                        // Counts go to "MYpref" under the same keys that are written again further
                        // down. Both writes store the same *Selected values.
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
                        editor.putInt("adultcount", adultsSelectd);
                        editor.putInt("duoseatcount", duoSeatSelected);
                        editor.putInt("childcount", childSelected);
                        editor.putInt("infantcount", infantSelected);
                        editor.putInt("unaccompaniedminorcount", unaccompaniedminorSelected);
                        editor.apply();

                        intent.putExtra("fromSector", stacode);
                        intent.putExtra("toSector", stacodeto);

                        try
                        {
                            SingeltonClass.Instance().setSpecialFaresPromoCodeList(Utils.specialFaresPromoCodeList);
                            passPromoCodeList = SingeltonClass.Instance().getSpecialFaresPromoCodeList();
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        // The first pass marks the special fare when any list entry matches the
                        // code. The second pass decides the final value. A matching special-fare
                        // entry sets 1 and stops. A matching normal entry sets 0, but a later
                        // special-fare match can still set 1. If nothing matches, the value is
                        // left as it was.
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

                        String beginDate;
                        // An explicitly selected date (selcted) takes precedence over the
                        // departure field's string. The same value is sent as an extra and used
                        // for the analytics event.
                        if (selcted != null && !TextUtils.isEmpty(selcted))
                        {
                            intent.putExtra("beginDate", selcted);
                            beginDate = selcted;
                        } else
                        {
                            intent.putExtra("beginDate", edit_departure_str);
                            beginDate = edit_departure_str;
                        }

                        // The extras carry the *Selected counters, not adult, child and the others
                        // that were stored in the recent search above.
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

                        intent.putExtra("promocode", promoCodeStr);
                        intent.putExtra("type", "firstflightselection");
                        intent.putExtra("fragmentType", "OneWay");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                        ((SliderMenuActivity) getActivity()).customFlightSearchClick("Book Flight", "Home Screen", "One Way", stacode, stacodeto,
                                "", beginDate, adultsSelectd, childSelected, infantSelected, duoSeatSelected, unaccompaniedminorSelected, promoCodeStr);
                    }

                }

                ctaClick("Show Flights", "Book Flight", "Home Screen/SideMenu");
                siteCoreFlightSearch("Book Flight");
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        });
        // Request code 5 is the origin picker and request code 6 is the destination picker. The
        // "searchpage" preference tells the shared picker screens which field they are filling.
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

        edit_to.setOnClickListener((View v) ->
        {
            Intent intent = new Intent(getActivity(), SearchAirportActivity1.class);

            SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();

            editor.putString("searchpage", "onewayto");
            // The current origin is passed along so the destination picker can use it.
            editor.putString("stoffrom", fromStationCode.getText().toString());
            editor.apply();
            intent.putExtra("index", 1);
            startActivityForResult(intent, 6);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

        });

        // The swap runs only when both stations are set. Otherwise it shows a message naming the
        // missing side.
        flightInactive.setOnClickListener((View v) ->
        {

            from = editfrm.getText().toString();
            to = edit_to.getText().toString();
            String stationFromCode = fromStationCode.getText().toString();
            String stationToCode = toStationCode.getText().toString();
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
                    // Dohop names are swapped with the stations. A null name becomes "", so later
                    // equalsIgnoreCase checks on these fields stay null-safe.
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

        setUpDialog();

        defaultTravellersLayout.setOnClickListener((View v) ->
        {
            // The code for the passenger dialog comes from the inline field first and the
            // bottom-sheet field second, or is "" when both are empty.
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

        check_available_promocodes_layout.setOnClickListener(v ->
        {
            // Both branches open the sheet with the same list, even when that list is null or
            // empty.
            if (Utils.allPromoCodesList != null && !Utils.allPromoCodesList.isEmpty())
            {
                showBottomPromocodesDialog(Utils.allPromoCodesList);
            } else
                showBottomPromocodesDialog(Utils.allPromoCodesList);
        });

        apiListener = new APIClientListener()
        {
            @Override
            public void onSuccessResponse(String response, String from)
            {
                // Responses are told apart by the tag passed with the request. Each tag has its
                // own branch.
                if ("promoCodeValidate".equalsIgnoreCase(from))
                {
                    progressBar.setVisibility(View.GONE);
                    try
                    {
                        Gson gson = new Gson();
                        PromoCodeModel promoCodeResponse = gson.fromJson(response, PromoCodeModel.class);
                        if (promoCodeResponse != null && promoCodeResponse.data != null)
                        {
                            // Only a true promotionValidate sets promoCodeValidation. A null body
                            // or a null data field is treated as a rejection below.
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
                                if (promoCodeStr != null && !promoCodeStr.isEmpty())
                                {
                                    not_applicable_promocode_layout.setVisibility(View.GONE);
                                    selectedPromoCodeField.setVisibility(View.GONE);
                                    // Clearing the field runs the text watcher again. With empty
                                    // text, it resets the icons and the apply label.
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
                                // A code accepted from the bottom sheet becomes the active
                                // promoCodeStr. Its label follows the same special-fare naming
                                // rule as the inline field.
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
                                // The sheet stays open for one second so the success styling is
                                // visible before it closes.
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
                                if (promoCodeStr_new != null && !promoCodeStr_new.isEmpty())
                                {
                                    not_applicable_promocode_layout.setVisibility(View.GONE);
                                    selectedPromoCodeField.setVisibility(View.GONE);


                                    // A rejected bottom-sheet code leaves its text in place. It
                                    // shows the error styling and disables the sheet's apply
                                    // button.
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
                        // The new token is saved in "TokenPref". After a logout the app restarts
                        // at SliderMenuActivity with a cleared task. In either case the token
                        // details are fetched next.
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

                            // Role "WWWC" is cleared here and then set again from the member
                            // details' actingRole, if one is present. Any other role resets all
                            // savers-club passenger counts to 0.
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

            @Override
            public void onError(String error, String from)
            {
                // Every error dismisses the progress dialog first. A dialog is shown only for a
                // request timeout on requests that fall through to the last branch.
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
            // A promo code from a deep link is prefilled and checked right away. The value is
            // cleared when the user leaves for recent searches or runs a search.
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

    private APIClientListener apiListener;
    List<DatumPromo> passPromoCodeList;

}
