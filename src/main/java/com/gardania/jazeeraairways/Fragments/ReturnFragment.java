/*
 * Keeps the form's state in fields (station codes, raw date strings, dohop names, passenger counts
 * and the promo code) and writes the views from them through setRoute, setDates and
 * showPassengers, so searches and checks read those fields, not the text shown. Every route or
 * date change made on this tab goes out through notifyRouteChanged, and nearly every change ends
 * in showFlightsColorChange to recolour the search button. The promo code is checked on each edit
 * and on each new station, and replies for an outdated code or route are dropped. searchFlights
 * resets the shared booking state in Utils and SingeltonClass before starting the next screen or
 * the external search.
 */
package com.gardania.jazeeraairways.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.DateSelectActivty;
import com.gardania.jazeeraairways.Activities.DuoSeatLandingActivity;
import com.gardania.jazeeraairways.Activities.RecentSearchesActivity;
import com.gardania.jazeeraairways.Activities.SearchAirportActivity;
import com.gardania.jazeeraairways.Activities.SearchAirportActivity1;
import com.gardania.jazeeraairways.Activities.SearchFlightAnimationActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.Models.AllPromoCodeDataListResponse;
import com.gardania.jazeeraairways.Models.BaggagekeyModel;
import com.gardania.jazeeraairways.Models.BundleOffers;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PromoCodeModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Search form for a return trip, the first tab of the flight search. It holds the route, the
 * departure and return dates, the passengers and the promo code, validates the code with the
 * server and hands the search to SearchFlightAnimationActivity (or to the external search engine
 * for dohop routes). Route and dates chosen here go to the other tabs through
 * OnFragmentInteractionListener; searches restored from recent searches come in by broadcast.
 */
public class ReturnFragment extends BaseFragment implements View.OnTouchListener {

    /**
     * Receives the route and dates of this tab: from and to city names, departure and return
     * dates, from and to station codes, departure and return days, and the dohop names of both
     * ends.
     */
    public interface OnFragmentInteractionListener {
        /**
         * The dates passed are the raw strings kept by setDates, not the localised text shown in
         * the fields; the day arguments are the label texts and may be empty.
         */
        void onFragmentInteraction(String fromCity, String toCity, String departureDate, String returnDate, String fromStationCode,
                                   String toStationCode, String departureDay, String returnDay, String dohopName, String dohopNameTo);
    }

    /** Brings the return tab to the front. */
    public interface SetReturnSelectListener {
        /**
         * Called only from the recent-search receiver, after the form has been filled.
         */
        void onReturnSelect();
    }

    /**
     * Request codes told apart in onActivityResult; the two airport results also rerun the promo
     * check, the dates result does not.
     */
    private static final int REQUEST_DATES = 1;
    private static final int REQUEST_FROM = 5;
    private static final int REQUEST_TO = 6;
    /**
     * Sent to the calendar as both travelType and jouneyType.
     */
    private static final String travelType = "roundtrip";

    /**
     * Given at construction and possibly null; the recent-search receiver checks it before
     * calling.
     */
    private final SetReturnSelectListener setReturnSelect;
    /**
     * Set only when the host activity implements the interface and cleared on detach;
     * notifyRouteChanged skips the call while it is null.
     */
    private OnFragmentInteractionListener mListener;

    private EditText editfrm, edit_to, edit_departure, edit_return, promoCodeEdtTxt;
    private TextView fromStationCode, toStationCode, selectedDepDay, returnSelectedDay, applyPromo, promo_code_text,
            appliedfield, removefield, recntSearchTxtVw, available_promocode;
    private TextView adultnum, childnum, infantnum, duoNum, unaccompained_minor_num;
    private ImageView flightInactive, checkIcon, unCheckIcon;
    private LinearLayout selectedPromoCodeField, not_applicable_promocode_layout, promocode_field;
    private ProgressBar progressBar;
    private Button showFlights;
    private MyDatabaseHelper databaseHelper;
    private APIClientListener apiListener;

    /**
     * Station codes are never null: setRoute turns a null code into an empty string, so the
     * isEmpty checks and the validation URL can rely on them. The dohop names can be null from an
     * intent extra, and they are only compared as equalsIgnoreCase on a literal, so null reads as
     * not dohop.
     */
    private String stacode = "", stacodeto = "", dohopName = "", dohopNameTo = "";
    /**
     * Raw dates as the calendar returns them, in English; the fields show converted text.
     * validateData and every request read these strings, never the field text.
     */
    private String edit_departure_str = "", edit_return_str = "";
    /**
     * promoCodeStr is the trimmed field text; promoCodeValidation turns true only when the server
     * accepts the code and goes back to false on every edit, so it refers to the code now in the
     * field.
     */
    private String promoCodeStr = "";
    private boolean promoCodeValidation;
    /**
     * One adult is the default; unaccompanied-minor mode sets adult to 0, and leaving that mode
     * sets it back to 1.
     */
    private int adult = 1, child, infant, duoSeat, unaccompaniedminor;

    public ReturnFragment(SetReturnSelectListener setReturnSelect) {
        this.setReturnSelect = setReturnSelect;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface gets no route updates.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /** A search restored from the recent searches: the round trips fill this tab and bring it forward. */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Searches of other trip types leave this tab unchanged.
                if (!"RoundTrip".equals(intent.getStringExtra("fragmentType"))) {
                    return;
                }
                setRoute(intent.getStringExtra("fromcity"), intent.getStringExtra("fromstcode"),
                        intent.getStringExtra("tocity"), intent.getStringExtra("tostcode"));
                // Only the origin's dohop name comes from the extra; dohopNameTo keeps its earlier
                // value.
                dohopName = intent.getStringExtra("searchType");
                // Both day labels are cleared because no days are read from the broadcast.
                setDates(intent.getStringExtra("dpdate"), intent.getStringExtra("ardate"), "", "");
                // Extras that are absent mean one adult and no children or infants; duo seats and
                // minors are always reset, since none are read from the intent.
                adult = intent.getIntExtra("adultval", 1);
                child = intent.getIntExtra("childval", 0);
                infant = intent.getIntExtra("infantval", 0);
                duoSeat = 0;
                unaccompaniedminor = 0;
                showPassengers();
                showFlightsColorChange();
                if (setReturnSelect != null) {
                    setReturnSelect.onReturnSelect();
                }
            } catch (Exception e) {
                // A failure part-way leaves the fields already set, and the tab is not brought
                // forward.
                e.printStackTrace();
            }
        }
    };

    /** The one-way tab's route and departure, kept in step here; the return date stays. */
    private final BroadcastReceiver mMessageReceiverOneway = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                setRoute(intent.getStringExtra("fromcity"), intent.getStringExtra("fromstcode"),
                        intent.getStringExtra("tocity"), intent.getStringExtra("tostcode"));
                String departure = intent.getStringExtra("dpdate");
                // An empty departure leaves both dates as they were; otherwise the return date and
                // its day label stay and the departure day label is cleared, e.g. new departure X
                // with return R and label Fri gives X, R, empty, Fri.
                if (!TextUtils.isEmpty(departure)) {
                    setDates(departure, edit_return_str, "", returnSelectedDay.getText().toString());
                }
                // No notifyRouteChanged and no promo check here, so the route taken over is not
                // passed on again.
                showFlightsColorChange();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Passenger counts from the passenger_change broadcast; they are shown as received, without
     * the limits applied in setUpPassengers.
     */
    private final BroadcastReceiver mMessageReceiverPass = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Extras that are absent read as 0, adults included, unlike the recent-search default
            // of 1; the button colour and promo check are left as they are.
            adult = intent.getIntExtra("adultval", 0);
            child = intent.getIntExtra("childval", 0);
            infant = intent.getIntExtra("infantval", 0);
            duoSeat = intent.getIntExtra("duoseatval", 0);
            unaccompaniedminor = intent.getIntExtra("unaccompaniedminor", 0);
            showPassengers();
        }
    };

    /** Tab change: the promo code typed on another tab is carried over. */
    private final BroadcastReceiver mMessageReceiverTabchange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The shared string is set from onTextChanged below on every keystroke.
            String shared = SingeltonClass.Instance().getPromoUpdateStr();
            // The case-insensitive compare avoids setting the same code again, which would run the
            // watcher: validation reset and a new server check.
            if (shared != null && !shared.equalsIgnoreCase(promoCodeEdtTxt.getText().toString())) {
                promoCodeEdtTxt.setText(shared);
            }
            showFlightsColorChange();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_return, container, false);
        // Receivers are registered with the view and unregistered in onDestroyView, since each of
        // them writes to views of this layout.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        broadcastManager.registerReceiver(mMessageReceiver, new IntentFilter("recent_data"));
        broadcastManager.registerReceiver(mMessageReceiverOneway, new IntentFilter("oneway"));
        broadcastManager.registerReceiver(mMessageReceiverPass, new IntentFilter("passenger_change"));
        broadcastManager.registerReceiver(mMessageReceiverTabchange, new IntentFilter("updateret"));

        // Used for the recent-search row and for city and country names at search time.
        databaseHelper = new MyDatabaseHelper(getActivity());
        editfrm = view.findViewById(R.id.editfrm);
        edit_to = view.findViewById(R.id.edit_to);
        edit_departure = view.findViewById(R.id.edit_departure);
        edit_return = view.findViewById(R.id.edit_return);
        fromStationCode = view.findViewById(R.id.from_station_code);
        toStationCode = view.findViewById(R.id.to_station_code);
        selectedDepDay = view.findViewById(R.id.selected_dep_day);
        returnSelectedDay = view.findViewById(R.id.return_selected_day);
        flightInactive = view.findViewById(R.id.flight_inactive);
        showFlights = view.findViewById(R.id.show_button);
        recntSearchTxtVw = view.findViewById(R.id.recent_search_txtvw);
        available_promocode = view.findViewById(R.id.available_promocode);
        promoCodeEdtTxt = view.findViewById(R.id.promo_code);
        applyPromo = view.findViewById(R.id.apply_promo);
        checkIcon = view.findViewById(R.id.check_icon);
        unCheckIcon = view.findViewById(R.id.uncheck_icon);
        progressBar = view.findViewById(R.id.progressBar);
        promocode_field = view.findViewById(R.id.promocode_field);
        selectedPromoCodeField = view.findViewById(R.id.selectedPromoCodeField);
        not_applicable_promocode_layout = view.findViewById(R.id.not_applicable_promocode_layout);
        promo_code_text = view.findViewById(R.id.promo_code_text);
        appliedfield = view.findViewById(R.id.appliedfield);
        removefield = view.findViewById(R.id.removefield);
        // The passenger counters are those of the included passenger sheet, shown in the form.
        View passengerSheet = view.findViewById(R.id.bottom_sheet);
        adultnum = passengerSheet.findViewById(R.id.adultnum);
        childnum = passengerSheet.findViewById(R.id.childnum);
        infantnum = passengerSheet.findViewById(R.id.infantnum);
        duoNum = passengerSheet.findViewById(R.id.duonum);
        unaccompained_minor_num = passengerSheet.findViewById(R.id.unaccompained_minor_num);
        // The sheet's own Apply and Close are hidden because every counter tap changes the fields
        // directly.
        passengerSheet.findViewById(R.id.apply_btn).setVisibility(View.GONE);
        passengerSheet.findViewById(R.id.close_image).setVisibility(View.GONE);

        // Fonts are loaded before applyFonts reads them from AppController.
        AppController.getInstance().loadFonts();
        applyFonts();
        // The destination stays disabled until setRoute receives a non-empty origin code.
        edit_to.setEnabled(false);
        // Input is capped at 8 characters, after Utils.ignoreFirstWhiteSpace().
        promoCodeEdtTxt.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(8)});
        checkIcon.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        not_applicable_promocode_layout.setVisibility(View.GONE);
        selectedPromoCodeField.setVisibility(View.GONE);
        // languagelocale, when set, wins over devicelocale; for Arabic the back arrow is turned
        // round.
        if ("ar".equals(Utils.languagelocale != null ? Utils.languagelocale : Utils.devicelocale)) {
            view.findViewById(R.id.back_click).setRotation(180);
        }
        // A Savers Club member books without promo codes and without duo seats.
        boolean saversClub = Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC");
        view.findViewById(R.id.check_available_layout).setVisibility(saversClub ? View.GONE : View.VISIBLE);
        // The code field stays hidden until the check-available row is tapped or a deep-link code
        // arrives.
        promocode_field.setVisibility(View.GONE);
        passengerSheet.findViewById(R.id.duo_seat_layout).setVisibility(saversClub ? View.GONE : View.VISIBLE);

        // Order matters: apiListener must exist before any promo reply arrives, and the watcher
        // from setUpPromoCode must be in place before the deep-link code is set below, so that
        // setting it runs the check.
        setUpApiListener();
        setUpRouteAndDates(view);
        setUpPassengers(passengerSheet);
        setUpPromoCode(view);
        showPassengers();
        showFlightsColorChange();

        view.findViewById(R.id.recent_search).setOnClickListener(v -> {
            // The deep-link code is used once; it is cleared on leaving for recent searches and
            // again at search time.
            CONSTATNTS.promoCodeValue_deeplink = "";
            // The recent-search screen learns through shared preferences which tab opened it and
            // the origin's dohop name.
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
            editor.putString("fragmentType", "RoundTrip");
            editor.putString("dohopName", dohopName);
            editor.apply();
            startActivity(new Intent(getActivity(), RecentSearchesActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            ctaClick("Recent Search", "Book Flight", "Home Screen/SideMenu");
        });
        showFlights.setOnClickListener(v -> {
            searchFlights();
            ctaClick("Show Flights", "Book Flight", "Home Screen/SideMenu");
        });

        // A promo code from a deep link is filled in and checked at once.
        if (!TextUtils.isEmpty(CONSTATNTS.promoCodeValue_deeplink)) {
            promocode_field.setVisibility(View.VISIBLE);
            // The check runs only once both stations are set; with no route yet it waits for the
            // next airport result.
            promoCodeEdtTxt.setText(CONSTATNTS.promoCodeValue_deeplink);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super keeps the receivers from writing to views of a destroyed
        // layout.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        broadcastManager.unregisterReceiver(mMessageReceiver);
        broadcastManager.unregisterReceiver(mMessageReceiverOneway);
        broadcastManager.unregisterReceiver(mMessageReceiverPass);
        broadcastManager.unregisterReceiver(mMessageReceiverTabchange);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed each time the screen comes back, since results and broadcasts may have
        // changed the form meanwhile.
        showFlightsColorChange();
    }

    // ---------------------------------------------------------------- route and dates

    private void setUpRouteAndDates(View view) {
        // The dates open through onTouch rather than a click listener.
        edit_departure.setOnTouchListener(this);
        edit_return.setOnTouchListener(this);
        // Request 5 fills the origin and request 6 the destination; "searchpage" tells the shared
        // airport screens which field they fill.
        editfrm.setOnClickListener(v -> {
            // searchpage is written before the airport screen starts, so it is in preferences when
            // that screen reads them.
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
            editor.putString("searchpage", "returnfrom");
            editor.apply();
            Intent intent = new Intent(getActivity(), SearchAirportActivity.class);
            intent.putExtra("index", 0);
            startActivityForResult(intent, REQUEST_FROM);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        });
        edit_to.setOnClickListener(v -> {
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
            editor.putString("searchpage", "returnto");
            // The origin's code goes along for the destination screen.
            editor.putString("stoffrom", fromStationCode.getText().toString());
            editor.apply();
            Intent intent = new Intent(getActivity(), SearchAirportActivity1.class);
            intent.putExtra("index", 0);
            startActivityForResult(intent, REQUEST_TO);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        });
        flightInactive.setOnClickListener(v -> {
            // Swapping needs both stations; stationsChosen shows the toast otherwise.
            if (!stationsChosen()) {
                return;
            }
            // The origin is copied out first because setRoute overwrites it; e.g. A to B with
            // dohop names a and b becomes B to A with b and a. Dates and promo state are left as
            // they are.
            String fromCity = editfrm.getText().toString();
            String fromCode = stacode;
            String fromDohop = dohopName;
            setRoute(edit_to.getText().toString(), stacodeto, fromCity, fromCode);
            dohopName = dohopNameTo;
            dohopNameTo = fromDohop;
            // The swapped route is passed on to the other tabs.
            notifyRouteChanged();
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acting on ACTION_DOWN alone opens the calendar once per touch; returning false lets the
        // field's own touch handling go on.
        if (event.getAction() == MotionEvent.ACTION_DOWN && stationsChosen()) {
            // Both dates are picked together as a range on the calendar.
            Intent intent = new Intent(getActivity(), DateSelectActivty.class);
            intent.putExtra("origin", stacode);
            intent.putExtra("destination", stacodeto);
            intent.putExtra("travelType", travelType);
            intent.putExtra("jouneyType", travelType);
            intent.putExtra("dohopName", dohopName);
            intent.putExtra("dohopNameTo", dohopNameTo);
            startActivityForResult(intent, REQUEST_DATES);
        }
        return false;
    }

    /** Both stations are needed before the dates or a swap; a toast names what is missing. */
    private boolean stationsChosen() {
        // The city texts decide, not the codes; e.g. with only a destination set the
        // select_departure toast shows and false is returned.
        boolean noFrom = TextUtils.isEmpty(editfrm.getText().toString());
        boolean noTo = TextUtils.isEmpty(edit_to.getText().toString());
        if (noFrom && noTo) {
            Toast.makeText(getActivity(), getString(R.string.select_stations), Toast.LENGTH_LONG).show();
        } else if (noFrom) {
            Toast.makeText(getActivity(), getString(R.string.select_departure), Toast.LENGTH_LONG).show();
        } else if (noTo) {
            Toast.makeText(getActivity(), getString(R.string.select_arrival), Toast.LENGTH_LONG).show();
        }
        return !noFrom && !noTo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing, not even the button colour.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_DATES) {
            // The day labels come from the calendar result together with the dates.
            setDates(data.getStringExtra("depDate"), data.getStringExtra("arrivalDate"),
                    data.getStringExtra("selectedDepDay"), data.getStringExtra("returnArrivalDay"));
            notifyRouteChanged();
        } else if (requestCode == REQUEST_FROM) {
            // The origin's dohop name is replaced even when the extra is absent, which stores
            // null.
            dohopName = data.getStringExtra("dohopName");
            // The destination's city and code are kept; e.g. with B already set, choosing A gives
            // A to B.
            setRoute(data.getStringExtra("cityname"), data.getStringExtra("statecode"), edit_to.getText().toString(), stacodeto);
            // The next field to fill is tinted yellow: the destination after an origin, the
            // departure date after a destination.
            edit_to.getBackground().setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            showSectorMessage(data.getStringExtra("dialogmessage"));
            notifyRouteChanged();
        } else if (requestCode == REQUEST_TO) {
            dohopNameTo = data.getStringExtra("dohopName");
            setRoute(editfrm.getText().toString(), stacode, data.getStringExtra("citynameto"), data.getStringExtra("statecodeto"));
            edit_departure.getBackground().setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            showSectorMessage(data.getStringExtra("dialogMessageTo"));
            notifyRouteChanged();
        }
        // A code is checked again for a new route.
        if (requestCode != REQUEST_DATES) {
            promoCodeCheckValid();
        }
        // Recoloured for every accepted result.
        showFlightsColorChange();
    }

    private void showSectorMessage(String message) {
        // "nocolumn" is what the airport screens send when the route has no notice. As on the other
        // search tabs, OK only closes the notice.
        if (message != null && !message.equals("nocolumn") && !message.isEmpty()) {
            new AlertDialog.Builder(getActivity()).setMessage(message).setPositiveButton("ok", null).show();
        }
    }

    private void setRoute(String fromCity, String fromCode, String toCity, String toCode) {
        // Null codes become empty strings here; city texts are set as given.
        stacode = fromCode == null ? "" : fromCode;
        stacodeto = toCode == null ? "" : toCode;
        editfrm.setText(fromCity);
        edit_to.setText(toCity);
        fromStationCode.setText(stacode);
        toStationCode.setText(stacodeto);
        // Code labels are hidden while their code is empty.
        fromStationCode.setVisibility(stacode.isEmpty() ? View.GONE : View.VISIBLE);
        toStationCode.setVisibility(stacodeto.isEmpty() ? View.GONE : View.VISIBLE);
        // An empty origin code leaves the destination's enabled state, the switch icon and the
        // origin tint as they were.
        if (!stacode.isEmpty()) {
            edit_to.setEnabled(true);
            flightInactive.setImageResource(R.mipmap.switch_active);
            editfrm.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /** Dates come as "dd MMM yyyy" in English and are shown in the app's language. */
    private void setDates(String departure, String returnDate, String departureDay, String returnDay) {
        edit_departure_str = departure == null ? "" : departure;
        edit_return_str = returnDate == null ? "" : returnDate;
        edit_departure.setText(Utils.changeDateLocale(edit_departure_str));
        edit_return.setText(Utils.changeDateLocale(edit_return_str));
        // Day labels are set as given, so empty strings clear them.
        selectedDepDay.setText(departureDay);
        returnSelectedDay.setText(returnDay);
        // Only the departure field is tinted grey once a departure date exists; the return field
        // is not.
        if (!edit_departure_str.isEmpty()) {
            edit_departure.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /** The other tabs take this route and these dates. */
    private void notifyRouteChanged() {
        if (mListener != null) {
            // Exceptions from the host are caught and logged so that the form keeps working.
            try {
                mListener.onFragmentInteraction(editfrm.getText().toString(), edit_to.getText().toString(), edit_departure_str,
                        edit_return_str, stacode, stacodeto, selectedDepDay.getText().toString(),
                        returnSelectedDay.getText().toString(), dohopName, dohopNameTo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ---------------------------------------------------------------- passengers

    /**
     * Adults, children and duo seats together are at most 9; children at most 8; infants at most
     * 4 and never more than the adults; a duo seat needs an adult or child beside it. Up to 3
     * unaccompanied minors travel alone, so choosing one clears the other counts.
     */
    private void setUpPassengers(View passengerSheet) {
        passengerSheet.findViewById(R.id.aincrease).setOnClickListener(v -> {
            // Adding an adult also leaves minor mode. A refusal shows a toast only at the 9-seat
            // total; e.g. 5 adults, 3 children and 1 duo seat make 9 and stop here with
            // more_adult, while a type the promo code excludes is refused without a message.
            if (passengerAllowed("ADT") && adult < 9 && adult + child + duoSeat < 9) {
                adult++;
                unaccompaniedminor = 0;
            } else if (adult + child + duoSeat >= 9) {
                Toast.makeText(getActivity(), getString(R.string.more_adult), Toast.LENGTH_SHORT).show();
            }
            showPassengers();
        });
        passengerSheet.findViewById(R.id.adecrease).setOnClickListener(v -> {
            // Adults cannot go below the infant count, and duo seats are clipped to the remaining
            // adults and children; e.g. 2 adults, no children and 2 duo seats become 1 adult and 1
            // duo seat.
            if (adult > 1 && infant < adult) {
                adult--;
                duoSeat = Math.min(duoSeat, adult + child);
            }
            showPassengers();
        });
        passengerSheet.findViewById(R.id.cincrease).setOnClickListener(v -> {
            // While minors are chosen children cannot be added; that refusal, like the 8-child
            // cap, shows no toast unless the total is also at 9.
            if (passengerAllowed("CHD") && unaccompaniedminor == 0 && child < 8 && adult + child + duoSeat < 9) {
                child++;
            } else if (adult + child + duoSeat >= 9) {
                Toast.makeText(getActivity(), getString(R.string.more_child), Toast.LENGTH_SHORT).show();
            }
            showPassengers();
        });
        passengerSheet.findViewById(R.id.cdecrease).setOnClickListener(v -> {
            if (child > 0) {
                child--;
                duoSeat = Math.min(duoSeat, adult + child);
            } else {
                Toast.makeText(getActivity(), getString(R.string.atleast_one_child), Toast.LENGTH_SHORT).show();
            }
            showPassengers();
        });
        passengerSheet.findViewById(R.id.iincrease).setOnClickListener(v -> {
            // e.g. 2 adults with 2 infants: the tap is refused with the infant_child toast, while
            // the 4-infant cap alone shows nothing.
            if (passengerAllowed("INFT") && infant < 4 && infant < adult) {
                infant++;
            } else if (infant >= adult) {
                Toast.makeText(getActivity(), getString(R.string.infant_child), Toast.LENGTH_SHORT).show();
            }
            showPassengers();
        });
        passengerSheet.findViewById(R.id.idecrease).setOnClickListener(v -> {
            if (infant > 0) {
                infant--;
            } else {
                Toast.makeText(getActivity(), getString(R.string.atleast_one_infant), Toast.LENGTH_SHORT).show();
            }
            showPassengers();
        });
        passengerSheet.findViewById(R.id.duoincrease).setOnClickListener(v -> {
            // Each duo seat needs a traveller: e.g. 1 adult and 1 child allow at most 2 duo seats,
            // and the 9 total counts them too.
            if (passengerAllowed("DUO") && duoSeat < adult + child && adult + child + duoSeat < 9) {
                duoSeat++;
            } else if (adult + child + duoSeat >= 9) {
                Toast.makeText(getActivity(), getString(R.string.more_extra_seat), Toast.LENGTH_SHORT).show();
            }
            showPassengers();
        });
        passengerSheet.findViewById(R.id.duodecrease).setOnClickListener(v -> {
            if (duoSeat > 0) {
                duoSeat--;
            }
            showPassengers();
        });
        passengerSheet.findViewById(R.id.unaccompained_minor_increase).setOnClickListener(v -> {
            // Choosing a minor empties every other count, adults included, so the search holds
            // minors only.
            if (passengerAllowed("UMNR") && unaccompaniedminor < 3) {
                unaccompaniedminor++;
                adult = 0;
                child = 0;
                infant = 0;
                duoSeat = 0;
            }
            showPassengers();
        });
        passengerSheet.findViewById(R.id.unaccompained_minor_decrease).setOnClickListener(v -> {
            if (unaccompaniedminor > 0) {
                unaccompaniedminor--;
                // Without minors the search is back to its one adult.
                if (unaccompaniedminor == 0) {
                    adult = 1;
                }
            }
            showPassengers();
        });
        ImageView duoInfo = passengerSheet.findViewById(R.id.duoInfo);
        duoInfo.setOnClickListener(v -> {
            // The link in the duo-seat popup opens the duo-seat landing screen.
            View popupView = showInfoPopup(R.layout.dialog_extra_seat_info, duoInfo);
            popupView.findViewById(R.id.urlText).setOnClickListener(v1 -> startActivity(new Intent(getActivity(), DuoSeatLandingActivity.class)));
        });
        ImageView minorInfo = passengerSheet.findViewById(R.id.unaccompained_minor_Info);
        minorInfo.setOnClickListener(v -> showInfoPopup(R.layout.dialog_unaccompained_minor_info, minorInfo));
    }

    /** Shows the info layout in a popup below its icon, the screen dimmed behind it; returns the layout's view. */
    private View showInfoPopup(int layout, View anchor) {
        // Inflated without a root, so the size comes from the PopupWindow arguments: full width,
        // content height.
        View popupView = getLayoutInflater().inflate(layout, null, false);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The popup drops down below its icon.
        popupWindow.showAsDropDown(anchor);
        dimBehind(popupWindow);
        return popupView;
    }

    /**
     * A promo code whose FlightSearch list names passenger types allows only those types
     * (ADT, CHD, INFT, DUO, UMNR); other codes allow every type.
     */
    private boolean passengerAllowed(String type) {
        // The code looked up is the current promoCodeStr; e.g. a code whose list is ADT and CHD
        // allows CHD but refuses INFT.
        AllPromoCodeDataListResponse.PromoCodeElement element = promoElement(promoCodeStr);
        // An unknown code, an empty code or a code without a list allows every type.
        if (element == null || element.flightSearch == null || element.flightSearch.isEmpty()) {
            return true;
        }
        for (String allowed : element.flightSearch) {
            if (type.equalsIgnoreCase(allowed)) {
                return true;
            }
        }
        return false;
    }

    /** A code restricted to some passenger types clears the counts of the others. */
    private void applyPromoPassengerTypes() {
        // Adults are never cleared. After the code is removed every type is allowed, so only the
        // labels are refreshed; e.g. with a code allowing ADT and CHD, 2 adults, 1 child and 1
        // infant become 2 adults and 1 child.
        if (!passengerAllowed("CHD")) {
            child = 0;
        }
        if (!passengerAllowed("INFT")) {
            infant = 0;
        }
        if (!passengerAllowed("DUO")) {
            duoSeat = 0;
        }
        // Leaving minor mode goes back to one adult, as the minor decrease does.
        if (!passengerAllowed("UMNR") && unaccompaniedminor > 0) {
            unaccompaniedminor = 0;
            adult = 1;
        }
        showPassengers();
    }

    private void showPassengers() {
        adultnum.setText(adult + " ");
        childnum.setText(child + " ");
        infantnum.setText(infant + " ");
        duoNum.setText(duoSeat + " ");
        unaccompained_minor_num.setText(unaccompaniedminor + " ");
    }

    // ---------------------------------------------------------------- promo code

    private void setUpPromoCode(View view) {
        view.findViewById(R.id.check_available_layout).setOnClickListener(v -> {
            promocode_field.setVisibility(View.VISIBLE);
            promoCodeEdtTxt.requestFocus();
        });
        promoCodeEdtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The raw, untrimmed text is shared on every keystroke; the tab-change receiver
                // reads it back.
                SingeltonClass.Instance().setPromoUpdateStr(s.toString());
                SingeltonClass.Instance().setForRoundTripPromoUpdateStr(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit drops the earlier acceptance and hides the result rows first; a code
                // of two or more characters is then checked again, so quick typing can leave
                // several requests running, and the snapshot in promoCodeCheckValid keeps only the
                // reply for the latest.
                promoCodeStr = s.toString().trim();
                promoCodeValidation = false;
                selectedPromoCodeField.setVisibility(View.GONE);
                not_applicable_promocode_layout.setVisibility(View.GONE);
                if (promoCodeStr.isEmpty()) {
                    checkIcon.setVisibility(View.GONE);
                    unCheckIcon.setVisibility(View.VISIBLE);
                    applyPromo.setText(getString(R.string.appltxt));
                    // An empty field also clears the applied-code label.
                    promo_code_text.setText("");
                } else {
                    // A special fare shows its name in place of the code.
                    AllPromoCodeDataListResponse.PromoCodeElement element = promoElement(promoCodeStr);
                    // e.g. ab12 shows as AB12 unless it is a special-fare code, whose promoName is
                    // shown instead.
                    promo_code_text.setText(element != null && element.isSpecialFarePromo ? element.promoName : promoCodeStr.toUpperCase());
                    promoCodeCheckValid();
                }
                showFlightsColorChange();
            }
        });
        applyPromo.setOnClickListener(v -> {
            // Apply only changes the label and icons; the server check is started by the text
            // watcher.
            if (TextUtils.isEmpty(promoCodeEdtTxt.getText().toString().trim())) {
                Toast.makeText(getActivity(), getString(R.string.enter_promocode), Toast.LENGTH_SHORT).show();
            } else {
                applyPromo.setText(getString(R.string.appliedtxt));
                unCheckIcon.setVisibility(View.GONE);
                checkIcon.setVisibility(View.VISIBLE);
            }
        });
        removefield.setOnClickListener(v -> {
            // Setting the text runs the watcher, which already resets the code; the lines after
            // repeat that and refresh the counts, which with no code keep every type.
            promoCodeEdtTxt.setText("");
            promoCodeStr = "";
            promoCodeValidation = false;
            applyPromoPassengerTypes();
        });
    }

    private AllPromoCodeDataListResponse.PromoCodeElement promoElement(String code) {
        // Returns null while the global code list is not loaded; the first entry matching without
        // regard to case wins.
        if (code == null || code.isEmpty() || Utils.allPromoCodesList == null) {
            return null;
        }
        for (AllPromoCodeDataListResponse.PromoCodeElement element : Utils.allPromoCodesList) {
            if (element.promoCode != null && element.promoCode.equalsIgnoreCase(code)) {
                return element;
            }
        }
        return null;
    }

    /**
     * Codes of two characters or more are checked for this route, both ways (tripType RT); a code
     * typed before the route is checked once both stations are chosen.
     */
    public void promoCodeCheckValid() {
        // e.g. a one-character code sends nothing, and ab with only the origin set waits until the
        // destination arrives.
        if (promoCodeStr.length() < 2 || stacode.isEmpty() || stacodeto.isEmpty()) {
            return;
        }
        // The check icon shows while the request runs; the reply later sets a tick or a cross.
        checkIcon.setVisibility(View.VISIBLE);
        // The code is upper-cased and the route sent both ways; e.g. ab12 on X to Y asks for
        // AB12/validate with origin1=X, destination1=Y, origin2=Y, destination2=X.
        String url = CONSTATNTS.promoCodeValidate + promoCodeStr.toUpperCase() + "/validate?Devices=Android&FlowType=Booking&tripType=RT&origin1="
                + stacode + "&destination1=" + stacodeto + "&origin2=" + stacodeto + "&destination2=" + stacode;
        // Only the reply for the code and route now in the form is used; an older one only hides
        // the progress bar.
        final String requested = promoCodeStr + "|" + stacode + "|" + stacodeto;
        APIClientListener requestListener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String apiTag) {
                // The snapshot is compared with the fields at reply time, so editing the code or
                // changing a station while the request runs makes the reply stale.
                if (requested.equals(promoCodeStr + "|" + stacode + "|" + stacodeto)) {
                    apiListener.onSuccessResponse(response, apiTag);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String error, String apiTag) {
                if (requested.equals(promoCodeStr + "|" + stacode + "|" + stacodeto)) {
                    apiListener.onError(error, apiTag);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        };
        // A GET with no body; the promoCodeValidate tag routes the reply in apiListener.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", getActivity(), requestListener, "ReturnFragment", "promoCodeValidate");
        // Every reply path, fresh or stale, hides the progress bar again.
        progressBar.setVisibility(View.VISIBLE);
    }

    private void setUpApiListener() {
        apiListener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String apiTag) {
                // Replies arriving after the fragment has left its activity are dropped, since
                // handling them needs its resources.
                if (getActivity() == null) {
                    return;
                }
                if ("promoCodeValidate".equalsIgnoreCase(apiTag)) {
                    progressBar.setVisibility(View.GONE);
                    PromoCodeModel promoCodeResponse = null;
                    try {
                        // A reply that does not parse leaves null and counts as not applicable.
                        promoCodeResponse = new Gson().fromJson(response, PromoCodeModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only data.promotionValidate set to true accepts the code; a reply without
                    // data refuses it.
                    if (promoCodeResponse != null && promoCodeResponse.data != null && promoCodeResponse.data.promotionValidate) {
                        promoCodeValidation = true;
                        appliedfield.setVisibility(View.VISIBLE);
                        removefield.setVisibility(View.VISIBLE);
                        checkIcon.setImageDrawable(getResources().getDrawable(R.drawable.checked));
                        selectedPromoCodeField.setVisibility(View.VISIBLE);
                        not_applicable_promocode_layout.setVisibility(View.GONE);
                        // Once the code is accepted, passenger types it excludes are cleared.
                        applyPromoPassengerTypes();
                    } else {
                        promoNotApplicable();
                    }
                    showFlightsColorChange();
                } else if ("dohopApi".equalsIgnoreCase(apiTag)) {
                    try {
                        MealsModel searchEngineResponse = new Gson().fromJson(response, MealsModel.class);
                        // The reply's URL is opened with ACTION_VIEW; a parse failure or absent
                        // field is only logged and the user stays on the form.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(searchEngineResponse.data.res.url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error, String apiTag) {
                if (getActivity() == null) {
                    return;
                }
                dismissDialog();
                if ("promoCodeValidate".equalsIgnoreCase(apiTag)) {
                    progressBar.setVisibility(View.GONE);
                    // A network or server error refuses the code the same way as a negative reply.
                    promoNotApplicable();
                    showFlightsColorChange();
                } else if ("dohopApi".equalsIgnoreCase(apiTag)) {
                    // Dohop errors are shown in a dialog with the error text.
                    showErrorDialog(getActivity(), error);
                }
            }
        };
    }

    /** A code the server refuses for this route is cleared, with its message. */
    private void promoNotApplicable() {
        promoCodeValidation = false;
        // When the field held a code, clearing it runs the watcher, which hides this cross again
        // and resets the applied state; the toast then says why the code went.
        checkIcon.setImageDrawable(getResources().getDrawable(R.mipmap.cross_unchecked_icon));
        selectedPromoCodeField.setVisibility(View.GONE);
        if (!promoCodeStr.isEmpty()) {
            promoCodeEdtTxt.setText("");
            Toast.makeText(getActivity(), getString(R.string.not_apply_promocode_note), Toast.LENGTH_LONG).show();
        }
    }

    // ---------------------------------------------------------------- search

    private boolean validateData() {
        // Uses the city texts and the raw date strings; the station codes are not looked at here.
        return !TextUtils.isEmpty(editfrm.getText().toString()) && !TextUtils.isEmpty(edit_to.getText().toString())
                && !TextUtils.isEmpty(edit_departure_str) && !TextUtils.isEmpty(edit_return_str);
    }

    /** Show Flights is dark blue when the search can go: route, both dates, and no unchecked code. */
    private void showFlightsColorChange() {
        // e.g. route and both dates set with ab12 typed but not yet accepted gives the background
        // colour; clearing the code or an accepted reply turns it dark blue.
        boolean ready = validateData() && (promoCodeEdtTxt.getText().length() == 0 || promoCodeValidation);
        showFlights.setBackgroundColor(getResources().getColor(ready ? R.color.colorDarkBlue : R.color.background));
    }

    private void searchFlights() {
        if (!validateData()) {
            // When a station is missing stationsChosen shows its own toast; otherwise the
            // departure date is named first, then the return.
            if (stationsChosen()) {
                Toast.makeText(getActivity(), getString(TextUtils.isEmpty(edit_departure_str)
                        ? R.string.dep_validation : R.string.return_validation), Toast.LENGTH_LONG).show();
            }
            return;
        }
        // A code that has not been accepted holds the search back.
        if (promoCodeEdtTxt.getText().length() > 0 && !promoCodeValidation) {
            return;
        }
        // Bundles, fares and the promo of an earlier search are dropped.
        Utils.firstFlightSelectedBundle = new BundleOffers();
        Utils.secondFlightSelectedBundle = new BundleOffers();
        Utils.firstJourneyBundleOffers = new ArrayList<>();
        Utils.secondJourneyBundleOffers = new ArrayList<>();
        Utils.firstJourneySelectedFlightFareIndex = 0;
        Utils.secondJourneySelectedFlightFareIndex = 0;
        Utils.isModifyFlow = false;
        // An accepted code is read again from the field; an unaccepted one can only be empty at
        // this point, so promoCodeStr becomes empty.
        promoCodeStr = promoCodeValidation ? promoCodeEdtTxt.getText().toString().trim() : "";
        Utils.selectedPromoCode = promoCodeStr;

        // Mode "1" marks a round trip among the recent searches.
        databaseHelper.insertRecentSearch(editfrm.getText().toString(), edit_to.getText().toString(), "", "", stacode, stacodeto,
                edit_departure_str, edit_return_str, "", "", adult, child, duoSeat, infant, unaccompaniedminor, "1", dohopName, promoCodeStr);
        GtmManager.Instance().setdepartureName(databaseHelper.getcityname(stacode));
        GtmManager.Instance().setdestinationName(databaseHelper.getcityname(stacodeto));
        // The two baggage key lists are read before reset(9) and put back after it, so the reset
        // keeps them.
        ArrayList<BaggagekeyModel> baggage = SingeltonClass.Instance().getbaggageSsrKeylist();
        ArrayList<BaggagekeyModel> handbaggage = SingeltonClass.Instance().gethandbaggageSsrKeylist();
        CONSTATNTS.promoCodeValue_deeplink = "";
        SingeltonClass.Instance().reset(9);
        SingeltonClass.Instance().setbaggageSsrkeylist(baggage);
        SingeltonClass.Instance().sethandbaggageSsrkeylist(handbaggage);
        SingeltonClass.Instance().setCountOfPassengers(String.valueOf(adult), String.valueOf(child), String.valueOf(infant));
        SingeltonClass.Instance().setOriginCountry(databaseHelper.getFullCouName(stacode));
        databaseHelper.deleteAllProducts();
        // The search event is sent before the dohop branch, so both kinds of search send it.
        siteCoreFlightSearch("Book Flight");

        // Routes sold by an external search engine leave the app.
        if ("dohop".equalsIgnoreCase(dohopName) || "dohop".equalsIgnoreCase(dohopNameTo)) {
            // Preferences, special fares and the next screen are skipped for these routes; the
            // browser opens when the dohop reply arrives.
            dohopDeepLink();
            return;
        }
        AllPromoCodeDataListResponse.PromoCodeElement element = promoElement(promoCodeStr);
        SingeltonClass.Instance().setSpecialFaresPromoCodeList(Utils.specialFaresPromoCodeList);
        // 1 marks a special-fare code, 0 any other code or none.
        SingeltonClass.Instance().setSpclFarePos(element != null && element.isSpecialFarePromo ? 1 : 0);

        // Counts go to preferences as well as into the intent extras below.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
        editor.putInt("adultcount", adult);
        editor.putInt("duoseatcount", duoSeat);
        editor.putInt("childcount", child);
        editor.putInt("infantcount", infant);
        editor.putInt("unaccompaniedminorcount", unaccompaniedminor);
        editor.putString("fragmentType", "RoundTrip");
        editor.apply();

        Intent intent = new Intent(getActivity(), SearchFlightAnimationActivity.class);
        intent.putExtra("fromSector", stacode);
        intent.putExtra("toSector", stacodeto);
        // Dates go on in their raw English form.
        intent.putExtra("beginDate", edit_departure_str);
        intent.putExtra("endDate", edit_return_str);
        intent.putExtra("adultcount", adult);
        intent.putExtra("duoseatcount", duoSeat);
        intent.putExtra("childcount", child);
        intent.putExtra("infantcount", infant);
        intent.putExtra("unaccompaniedminorcount", unaccompaniedminor);
        intent.putExtra("promocode", promoCodeStr);
        intent.putExtra("type", "firstflightselection");
        intent.putExtra("fragmentType", "RoundTrip");
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        // Only a SliderMenuActivity host gets this extra call.
        if (getActivity() instanceof SliderMenuActivity) {
            ((SliderMenuActivity) getActivity()).customFlightSearchClick("Book Flight", "Home Screen", "Round Trip", stacode, stacodeto,
                    edit_return_str, edit_departure_str, adult, child, infant, duoSeat, unaccompaniedminor, promoCodeStr);
        }
    }

    /**
     * Asks the server for an external search link for this route; apiListener opens it when the
     * reply comes.
     */
    private void dohopDeepLink() {
        // A failing put is logged and the request still goes with the fields put so far.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("origin", stacode);
            jsonObject.put("destination", stacodeto);
            jsonObject.put("depatureDate", edit_departure_str);
            jsonObject.put("returnDate", edit_return_str);
            jsonObject.put("adultCount", adult);
            jsonObject.put("childCount", child);
            jsonObject.put("infantCount", infant);
            jsonObject.put("promoCode", promoCodeStr);
            jsonObject.put("language", Utils.devicelocale);
            // The origin's dohop name is sent when it is dohop, otherwise the destination's.
            jsonObject.put("externalSearchEngine", "dohop".equalsIgnoreCase(dohopName) ? dohopName : dohopNameTo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply comes back to apiListener under the dohopApi tag.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.Post_Dohop, jsonObject, "Post", getContext(), apiListener, "Book Flight", "dohopApi");
    }

    /**
     * Builds the search event from the form state; searchFlights calls it after the shared state
     * has been reset.
     */
    private void siteCoreFlightSearch(String page) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", page);
            jsonObject.put("type", "SEARCH");
            jsonObject.put("product_name", stacode + "-" + stacodeto);
            jsonObject.put("product_type", "FLIGHT_SEARCH");
            jsonObject.put("TripType", "RoundTrip");
            jsonObject.put("origin", stacode);
            jsonObject.put("destination", stacodeto);
            // Dates are converted from dd MMM yyyy to MM-dd-yyyy for the event.
            jsonObject.put("start", Utils.changeDateformat(edit_departure_str, "dd MMM yyyy", "MM-dd-yyyy"));
            jsonObject.put("end", Utils.changeDateformat(edit_return_str, "dd MMM yyyy", "MM-dd-yyyy"));
            // The departure date is also stored in GtmManager while the event is built, as is the
            // duo-seat count below.
            GtmManager.Instance().setdeparture(edit_departure_str);
            jsonObject.put("adults", adult);
            jsonObject.put("children", child);
            jsonObject.put("infants", infant);
            jsonObject.put("DuoSeat", duoSeat);
            GtmManager.Instance().setreturnDuoSeat(String.valueOf(duoSeat));
            jsonObject.put("promoCode", promoCodeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply reaches apiListener under siteCoreFightSearch, which it does not act on.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject, "Post", getContext(), apiListener, "Book Flight", "siteCoreFightSearch");
    }

    private void applyFonts() {
        // The fonts were loaded in onCreateView just before this call.
        editfrm.setTypeface(AppController.regularFont);
        edit_to.setTypeface(AppController.regularFont);
        edit_departure.setTypeface(AppController.regularFont);
        edit_return.setTypeface(AppController.regularFont);
        fromStationCode.setTypeface(AppController.mediumFont);
        toStationCode.setTypeface(AppController.mediumFont);
        selectedDepDay.setTypeface(AppController.regularFont);
        returnSelectedDay.setTypeface(AppController.regularFont);
        promoCodeEdtTxt.setTypeface(AppController.regularFont);
        applyPromo.setTypeface(AppController.mediumFont);
        showFlights.setTypeface(AppController.regularFont);
        recntSearchTxtVw.setTypeface(AppController.regularFont);
        available_promocode.setTypeface(AppController.mediumFont);
        promo_code_text.setTypeface(AppController.mediumFont);
        appliedfield.setTypeface(AppController.regularFont);
        removefield.setTypeface(AppController.regularFont);
    }
}
