package com.gardania.jazeeraairways.Fragments;
import android.content.BroadcastReceiver;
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
import com.gardania.jazeeraairways.Adapters.PromoCodeDataListAdapter;
import com.gardania.jazeeraairways.Models.RecentSearchModel;
import com.gardania.jazeeraairways.Models.passpromocodes.DatumPromo;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.network.APIClientListener;
import java.util.List;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.Utils;
import java.util.ArrayList;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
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
import com.gardania.jazeeraairways.Models.PromoCodeModel;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;
import com.gardania.jazeeraairways.network.ResponseParser;
import org.json.JSONArray;
import org.json.JSONObject;
import android.content.res.Resources;
import android.view.WindowManager;
import android.widget.PopupWindow;
import com.gardania.jazeeraairways.Activities.DuoSeatLandingActivity;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.AllPromoCodeDataListResponse;
import android.app.Activity;
import android.view.MotionEvent;
import com.gardania.jazeeraairways.Activities.DateSelectActivty;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import java.util.Locale;

public class MultiFragment extends BaseFragment implements View.OnTouchListener, ReturnFragment.OnFragmentInteractionListener, PromoCodeDataListAdapter.onPromoCodeClickListener3{
	/**
	 * Passenger caps kept as named values. The counter listeners in clListeners test the same
	 * numbers written inline: 9 for adults plus children plus duo seats together, 8 children, 4
	 * infants and 3 unaccompanied minors.
	 */
	private final int totalcount = 9;
	private final int maxchcount = 8;
	private final int maxinfcount = 4;
	private final int maxunaccompaniedcount = 3;
	//region Local Variables
	private int adult=1;
	/**
	 * The temp* counts are what the passenger sheet's plus and minus buttons change. tempadult
	 * starts at 1 and the adult minus button is disabled at 1, so the sheet cannot go below one
	 * adult unless unaccompanied minors are chosen, which forces adults to 0.
	 */
	private int tempadult=1;
	/**
	 * The *Selected counts are the last copies taken by setPassengers. Show Flights writes them to
	 * the MYpref preferences and hands them to the host's analytics call. The search intent itself
	 * mostly uses the working counts adult, child, infant and duoSeat.
	 */
	private int adultsSelectd = 1;
	private int childSelected;
	private int infantSelected;
	private int duoSeatSelected;
	private int unaccompaniedminorSelected;
	/**
	 * Scratch object refilled for every row of the recent-search table while Show Flights looks
	 * for an earlier copy of the same search.
	 */
	private RecentSearchModel recentSearchModelobj;
	private TextView duoNum, duoIncrease, duoDecrease, duoText, recntSearchTxtVw;
	private TextView duoMsg;
	private LinearLayout totalpersonsLayout;
	private RelativeLayout duo_seat_layout;
	//region View Variables
	private TextView aincrease, adecrease, adultnum, adultText, adultTxtVw,adultTxtVwO, adultCountTxtVw, adultCountTxtVwO;
	/**
	 * Views ending in O sit on the fragment's own summary line and are bound once in onCreateView.
	 * Their twins without the O, and all plus and minus buttons, live in the passenger sheet and
	 * are bound again every time setUpDialog runs.
	 */
	private TextView cincrease, cdecrease, childnum, childText, childTxtVw, childTxtVwO, childCountTxtVw, childCountTxtVwO;
	private TextView iincrease, idecrease, infantnum, infanttext, infantTxtVw, infantTxtVwO, infantCountTxtVw, infantCountTxtVwO;
	private TextView duoTxtVw, duoTxtVwO, duoCountTxtVw, duoCountTxtVwO;
	private TextView adultAgeLimitText, childLimitText, infantAgeLimitText;
	/**
	 * Leg one's city names are in editfrm and edit_to, and leg two's are in editfrm2 and edit_to2.
	 * The station codes actually sent to the search live in separate TextViews, and validateData
	 * only checks that the name fields are filled.
	 */
	private EditText editfrm;
	private EditText editfrm2;
	private EditText edit_departure;
	private EditText edit_departure2;
	private EditText edit_return;
	private EditText edit_to;
	private EditText edit_to2;
	//PromoCodeField
	private EditText promoCodeEdtTxt;
	/**
	 * Entry box inside the promo-list bottom sheet. It is null until showBottomPromocodesDialog
	 * first runs, which is why every reader checks it for null, and it is replaced each time that
	 * sheet is rebuilt.
	 */
	private EditText promoCodeEdtTxt_new;
	private TextView applyPromo;
	private Button applyBtn;
	private ImageView promoCodeSuccessIcon;
	/**
	 * Tick icons next to the main promo box. The validation reply swaps checkIcon's drawable
	 * between the checked and cross images, and the main box's watcher toggles which of the two is
	 * visible.
	 */
	private ImageView checkIcon, unCheckIcon;
	private String from;
	private String from2;
	private String to;
	private String to2;
	private ImageView flightInactive, flightInactive2;
	private TextView fromStationCode;
	private TextView toStationCode;
	private TextView fromStationCode2;
	private TextView toStationCode2;
	private TextView selectedDepDay1;
	private TextView selectedDepDay2;
	private int child;
	private int infant;
	private int duoSeat;
	private int tempchild;
	private int tempinfant;
	private int tempDuoSeat;
	/**
	 * stacode and stacodeto are leg one's origin and destination codes, and stacode1 and
	 * stacodeto1 are leg two's. Picker results and broadcasts fill them. Show Flights rereads leg
	 * one's pair from the code views before building the search intent.
	 */
	private String stacode;
	private String stacodeto;
	private String stacode1;
	private String stacodeto1;
	/**
	 * Copies of edit_departure_str and edit_departure2_str, refreshed by validateData,
	 * validateData1 and showBottomPromocodesDialog. Show Flights sends them as beginDate and
	 * endDate, and the recent-search match compares stored dates against them.
	 */
	private String depar;
	private String depar2;
	/**
	 * Raw date strings from the date picker or a broadcast. onActivityResult parses them with the
	 * pattern dd MMM yyyy in English for the leg-order check. A ParseException there is printed
	 * and leaves the previous date on screen.
	 */
	private String depDate1;
	private String depDate2;
	/**
	 * Assigned near the end of onCreateView. Every request this fragment sends (promo validation,
	 * token, token details and member details) reports back through this one listener,
	 * distinguished by its request-type string.
	 */
	private APIClientListener apiListener;
	private ProgressBar progressBar;
	private LinearLayout promocode_field;
	private LinearLayout selectedPromoCodeField;
	/**
	 * Trimmed promo code currently in play. The main box's watcher blanks it when
	 * gettingFilterPromoCodeList says the typed code does not fit the route, so an empty value
	 * here does not mean the box is empty.
	 */
	private String promoCodeStr;
	/**
	 * Trimmed text of the sheet's box. The promoCodeValidate_new reply copies it into promoCodeStr
	 * when the server accepts it.
	 */
	private String promoCodeStr_new;
	private LinearLayout not_applicable_promocode_layout;
	private TextView not_apply_promocode_note;
	private TextView available_promocode;
	private LinearLayout check_available_promocodes_layout;
	private LinearLayout return_promo_ll;
	/**
	 * Special-fare spinner and its row, looked up and filled only inside setupPromoSpiner.
	 */
	AppCompatSpinner return_promo_sp;
	private MyDatabaseHelper databaseHelper;
	/**
	 * bottomSheetDialog shows the available promo codes. It is rebuilt on every
	 * showBottomPromocodesDialog call and stays null until the first one.
	 */
	private BottomSheetDialog bottomSheetDialog;
	/**
	 * Passenger-count sheet. setUpDialog replaces it with a new BottomSheetDialog each time it
	 * runs, so listeners attached to an older instance stop mattering.
	 */
	private BottomSheetDialog dialog;
	private ImageView back_click,closeImgVw;
	private TextView travellerSelText;
	private Button applyfilterButton, showFlights;
	private TextView unAccompaniedMinorTxtVw;
	private TextView unAccompaniedMinorCountTxtVwO;
	private TextView unAccompaniedMinorCountTxtVw;
	private TextView unAccompaniedMinorTxtVwO;
	private TextView unaccompained_minor_num;
	private TextView unaccompained_minor_increase;
	private TextView unaccompained_minor_decrease;
	private TextView unaccompainedminorText;
	/**
	 * Working count of unaccompanied minors. While it is above zero,
	 * handleSpecialFaresPromocodeConditions locks every other counter and forces the other counts
	 * to zero.
	 */
	private int unaccompaniedminor;

	/**
	 * City names as received from pickers or broadcasts: ctnme and ctnmeto for leg one, ctnme1 and
	 * ctnmeto1 for leg two.
	 */
	private String ctnme,ctnme1,ctnmeto,ctnmeto1;
	private int tempunaccompaniedminor;
	/**
	 * Special-fare promos taken from SingeltonClass. Show Flights refreshes this list, and
	 * setupPromoSpiner reads it to turn a spinner pick into a code.
	 */
	List<DatumPromo> passPromoCodeList = new ArrayList<>();
	TextView promo_code_text;
	TextView removefield;
	//region VARIABLES
	TextView appliedfield;
	TextView not_apply_promocode_note_new;
	private TextView traveller_count;
	LinearLayout not_applicable_promocode_layout_new;
	TextView availableOffers_Text;
	private String countryName;
	LinearLayout availale_offers_layout;
	RelativeLayout enter_promocode_field;
	/**
	 * Unlocalised date text in dd MMM yyyy form behind edit_departure. The view shows the
	 * Utils.changeDateLocale output, so validation, date comparisons, promo filtering and the
	 * search intent read this string. An empty value means no date has been picked.
	 */
	String edit_departure_str = "";
	String edit_departure2_str = "";
	/**
	 * Static fields, so they are shared by every instance of the fragment. isLoggedOut picks the
	 * branch taken after a Token reply, and loginstatus decides whether GenerateToken appends
	 * ?Type=Android.
	 */
	private static boolean isLoggedOut;
	private static boolean loginstatus;

	/**
	 * Host callback supplied through the constructor. mMessageReceiver calls it without a null
	 * check whenever an incoming intent has fragmentType MultiTrip, so it must not be null.
	 */
	private MultiFragment.SetMultiSelectListener setMultiSelect;
	public interface SetMultiSelectListener {
		void onMultiSelect();
	}
	/**
	 * True only after a validation reply accepted the current code. Show Flights returns early
	 * while any promo box has text and this is false. showFlightsColorChange keeps the button in
	 * its inactive colour in the same case.
	 */
	private boolean promoCodeValidation;
	/**
	 * Code chosen in the special-fare spinner. handleSpecialFaresPromocodeConditions falls back to
	 * it only when promoCodeStr is empty, and position 0 of the spinner clears it.
	 */
	String promoCodeStr1 = "";
	/**
	 * Snapshots of the four station codes. The validate URLs read these snapshots rather than the
	 * views, so they carry whatever validateData, validateData1 or showBottomPromocodesDialog last
	 * copied. Before any of those runs they are empty strings.
	 */
	String gettingfromStationCode1 = "";
	String gettingtoStationCode1 = "";
	String gettingFromStationCode2 = "";
	String gettingtoStationCode2 = "";

	/**
	 * Handles the updateret action. It parks the typed promo code in SingeltonClass when none is
	 * stored, wipes leg two's date, rebuilds the passenger sheet from the temp* counts and then
	 * tries to fit a promo code to the current route.
	 */
	private final BroadcastReceiver mMessageReceiverTabchange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Everything runs inside one try block, so any failure stops the rest of the refresh
            // and is only printed.
            try {

                //region Preserving Promo Code Between Flight Types
                if (SingeltonClass.Instance().getForMultiCityPromoUpdateStr()==null) {
                // The code is stored only when nothing is stored yet. A code left there by another
                // trip type therefore wins over what this form holds, and it is copied back into
                // the box further down.
                if (promoCodeEdtTxt.getText() != null && !promoCodeEdtTxt.getText().toString().isEmpty()) {
                    SingeltonClass.Instance().setForMultiCityPromoUpdateStr(promoCodeEdtTxt.getText().toString());
                        }
                    }
                //endregion

                edit_departure2.setText("");
                // With leg two's date cleared, validateData fails and Show Flights stays inactive
                // until a new second date is picked.
                edit_departure2_str="";
                selectedDepDay2.setText("");


                // Copies the temp* counts into the working and *Selected counts and redraws the
                // labels. setUpDialog then builds a fresh sheet whose buttons are enabled or
                // greyed from the same temp* values.
                setPassengers();
                setUpDialog();
                showFlightsColorChange();

                //region Preserving Promo Code Between Flight Types
                promoCodeEdtTxt.setText(SingeltonClass.Instance().getForMultiCityPromoUpdateStr());
                //endregion

                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    // Users with role code WWWC have the promo views hidden, so the lookup is
                    // skipped for them. For everyone else, the code just written back into the box
                    // is checked against the route in two passes.
                    try {

                        // The first pass (isAutoSelect true) ignores the typed text and returns
                        // the first auto-populate promo that fits leg one or leg two with its
                        // dates. If one exists, promoCodeListeners puts it in place of whatever
                        // was typed.
                        String promoCode = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeEdtTxt.getText().toString(),
                                fromStationCode.getText().toString(), toStationCode.getText().toString(),
                                fromStationCode2.getText().toString(), toStationCode2.getText().toString(),
                                edit_departure_str, edit_departure2_str, true);

                        if (promoCode != null && !promoCode.isEmpty()) {
                            promoCodeListeners(promoCode);
                        } else {
                            // The second pass (isAutoSelect false) returns the typed code only if
                            // it is in the list filtered for this route. An empty result means the
                            // code does not fit, so both boxes are blanked below.
                            String promoCodenew = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeEdtTxt.getText().toString(),
                                    fromStationCode.getText().toString(), toStationCode.getText().toString(),
                                    fromStationCode2.getText().toString(), toStationCode2.getText().toString(),
                                    edit_departure_str, edit_departure2_str, false);

                            if (promoCodenew != null && !promoCodenew.isEmpty()) {
                                promoCodeListeners(promoCodenew);
                            } else {
                                // Clearing the main box fires its watcher, which hides the
                                // applied-code row and puts back the untick icon.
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

	/**
	 * Handles promoCode_data and recent_data, both registered in onCreateView. It overwrites both
	 * legs, both dates, the passenger counts and optionally the promo code from the intent, then
	 * checks the code against the new route. A missing count extra reads as 0, and a missing
	 * string arrives as null.
	 */
	private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {

            try {

                // Dumps every extra through Utils.e with its key, printing NULL for absent values.
                // Nothing else reads the bundle.
                Bundle receiverBundle = intent.getExtras();
                if (receiverBundle != null) {
                    for (String key : receiverBundle.keySet())
                        Utils.e("MultiFragment", key + " : " + (receiverBundle.get(key) != null ? receiverBundle.get(key) : "NULL"));
                }
                // Leg one is always overwritten, even when its names and codes are null. Leg two
                // below only changes when both its name and code are present.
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
                // The counts are also copied into temp*, so a sheet opened afterwards starts from
                // the received values. duoSeat is not part of this intent and keeps its previous
                // value.
                adult = intent.getIntExtra("adultval", 0);
                child = intent.getIntExtra("childval", 0);
                infant = intent.getIntExtra("infantval", 0);
                unaccompaniedminor = intent.getIntExtra("unaccompaniedminor", 0);
                tempadult = adult;
                tempchild = child;
                tempinfant = infant;
                tempunaccompaniedminor = unaccompaniedminor;

                // Analytics keeps the city names of both legs. A later Show Flights overwrites
                // them with names looked up from the station codes.
                GtmManager.Instance().setmultidep(ctnme);
                GtmManager.Instance().setmultidest(ctnmeto);
                GtmManager.Instance().setmultidep1(ctnme1);
                GtmManager.Instance().setmultidest1(ctnmeto1);

                // Leg one's fields are switched on as if the user had picked them: the code is
                // shown, the swap icon is activated and the destination field is enabled.
                editfrm.setText(ctnme);
                fromStationCode.setVisibility(View.VISIBLE);
                fromStationCode.setText(stacode);
                flightInactive.setImageResource(R.mipmap.switch_active);
                edit_to.setEnabled(true);
                edit_to.setText(ctnmeto);
                toStationCode.setVisibility(View.VISIBLE);
                toStationCode.setText(stacodeto);

                // When either leg-two origin value is empty, the leg-two origin keeps its earlier
                // content and its destination stays as enabled as it was.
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
                // The views show the locale-converted date, while edit_departure_str and
                // edit_departure2_str keep the raw text used for validation and filtering.
                edit_departure.setText(Utils.changeDateLocale(depDate1));
                edit_departure2.setText(Utils.changeDateLocale(depDate2));

                GtmManager.Instance().setmultideparDate(Utils.changeDateLocale(depDate1));
                GtmManager.Instance().setmultideparDate1(Utils.changeDateLocale(depDate2));

                edit_departure_str = depDate1;
                edit_departure2_str = depDate2;

                // Summary counts are set from the received numbers here. setPassengers at the end
                // redraws them with labels and visibility.
                adultCountTxtVwO.setText(String.valueOf(adult));
                duoCountTxtVwO.setText(String.valueOf(duoSeat));
                childCountTxtVwO.setText(String.valueOf(child));
                infantCountTxtVwO.setText(String.valueOf(infant));
                unAccompaniedMinorCountTxtVwO.setText(String.valueOf(unaccompaniedminor));

                // A non-empty promoCodeValue extra replaces the typed code. Setting the text runs
                // the main box's watcher, which may already start a validation request.
                if (intent.getStringExtra("promoCodeValue") != null && !intent.getStringExtra("promoCodeValue").isEmpty()) {
                    promoCodeEdtTxt.setText(intent.getStringExtra("promoCodeValue"));
                }

                // Same two-pass route check as the updateret handler, except that a typed code
                // found valid for the route is simply left in the box.
                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    try {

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
                // Commits the received counts, through temp*, into the working and *Selected
                // counts and redraws both the summary and the sheet.
                setPassengers();
                // Only a MultiTrip payload calls back to the host. Other fragment types fill the
                // fields but leave the host alone.
                String fragment = intent.getStringExtra("fragmentType");
                if (fragment != null && fragment.equals("MultiTrip")) {
                    setMultiSelect.onMultiSelect();
                }


            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

	/**
	 * Handles oneway, which this fragment's own onFragmentInteraction2 also sends. Only leg one
	 * and its date change. Leg two's stations are untouched, although its weekday label is
	 * cleared.
	 */
	private final BroadcastReceiver mMessageReceiverOneway = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Extras are logged the same way as in mMessageReceiver before being read.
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
            // dohopName and dohopNameTo are read only to decide whether each leg-one field is
            // blanked.
            String dohopName = intent.getStringExtra("dohopName");
            String dohopNameTo = intent.getStringExtra("dohopNameTo");

            // From
            if (dohopName != null && !dohopName.isEmpty()) {
                // With a non-empty dohopName the origin name and code are cleared and the code
                // hidden; otherwise the sent city and code are shown. The swap icon is activated
                // and the origin tinted grey either way.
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
                // The destination is enabled and tinted yellow in both cases. With a non-empty
                // dohopNameTo its name and code are cleared; otherwise the sent values fill it.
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

            // Only a non-empty dpdate replaces the first date. onFragmentInteraction2 sends an
            // empty date after a destination pick, so that broadcast leaves the existing date
            // alone.
            if (depDate1 != null && !depDate1.isEmpty()) {
                edit_departure.setText(Utils.changeDateLocale(depDate1));
                edit_departure_str = depDate1;
            }
            // Leg two's weekday label is cleared, although leg two's date string is kept.
            selectedDepDay2.setText("");

            // Promo re-check against the updated leg one, using the same two passes as the other
            // receivers.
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

	/**
	 * Handles passenger_change, which onFragmentInteraction3 sends. Missing extras read as 0, so a
	 * sender must include every count, duoseatval included, or that count drops to zero.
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

                // temp* are kept equal to the received counts so the sheet shows them when it is
                // next rebuilt or opened.
                tempadult = adult;
                tempDuoSeat = duoSeat;
                tempchild = child;
                tempinfant = infant;
                tempunaccompaniedminor = unaccompaniedminor;

                // Copies the counts onward and redraws labels. It also locks or unlocks the promo
                // box depending on whether duo seats are selected.
                setPassengers();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

	/**
	 * Handles promo_code from updatePromo. It puts the sent code in the main box, which fires its
	 * watcher, then checks the code against the route.
	 */
	private final BroadcastReceiver mMessageReceivepromo = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                String pos = intent.getStringExtra("promo");
                // A missing promo extra leaves the box with empty text.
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

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

	private final BroadcastReceiver mMessageReceiverfare = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {

                int pos = intent.getIntExtra("pos", 0);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };




    /**
     * Stores the host callback that mMessageReceiver uses when a MultiTrip payload arrives.
     */
    public MultiFragment(SetMultiSelectListener setMultiSelect) {
        this.setMultiSelect = setMultiSelect;
    }

    /**
     * Unregisters all six receivers before the view goes away. mMessageReceiver was registered for
     * two actions, and a single unregisterReceiver call removes it from both.
     */
    @Override
    public void onDestroyView() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
        manager.unregisterReceiver(mMessageReceiver);
        manager.unregisterReceiver(mMessageReceiverOneway);
        manager.unregisterReceiver(mMessageReceiverTabchange);
        manager.unregisterReceiver(mMessageReceiverPass);
        manager.unregisterReceiver(mMessageReceiverfare);
        manager.unregisterReceiver(mMessageReceivepromo);
        super.onDestroyView();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Receivers are registered on every view creation and removed in onDestroyView, so they
        // only deliver while a view and its fields exist.
        View view = inflater.inflate(R.layout.fragment_multi, container, false);
        // The same receiver takes promoCode_data and recent_data because it reads the same route,
        // date and count extras for both.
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

        // Fonts are loaded first because applyFonts and applyPopUpFonts read
        // AppController.regularFont and mediumFont.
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
        // The promo box rejects a leading space and caps input at 8 characters. The sheet's box
        // gets the same two filters.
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
        // Database helper used for city and country lookups by station code and for the
        // recent-search table.
        databaseHelper = new MyDatabaseHelper(getActivity());
        // The date fields open the picker from onTouch on finger down rather than from a click
        // listener.
        edit_departure.setOnTouchListener(this);
        edit_departure2.setOnTouchListener(this);
        // Destinations stay disabled until an origin is chosen. The results for request codes 5
        // and 7 enable them.
        edit_to.setEnabled(false);
        edit_to2.setEnabled(false);
        checkIcon.setVisibility(View.GONE);
        not_applicable_promocode_layout.setVisibility(View.GONE);

        // In Arabic the back arrow is turned 180 degrees. Utils.languagelocale is used when set,
        // and Utils.devicelocale only when the former is null.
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
        // Show Flights starts in the inactive background colour. showFlightsColorChange turns it
        // dark blue once both legs and dates are set and any typed code is validated.
        showFlights.setBackgroundColor(getResources().getColor(R.color.background));

        try {
            // Role WWWC sees no promo entry at all. Others see only the link to browse available
            // codes, and the applied-code row appears after a successful validation.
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
                // Every keystroke is stored in SingeltonClass as typed. The updateret handler
                // writes it back into the box.
                SingeltonClass.Instance().setForMultiCityPromoUpdateStr(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After each edit, the trimmed code is checked against the promos that fit the
                // route. If it does not fit, promoCodeStr becomes empty and no request is sent, so
                // an unknown code just shows the cleared state while its text stays in the box.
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
                // Empty or unfitting code: hide the applied row, show the untick icon, reset the
                // Apply label and recolour Show Flights.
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
                        // Looks up the code in the full list to choose its label. A special-fare
                        // promo shows its promoName and stops the search; any other match shows
                        // the upper-case code. Typing sale for a special-fare entry named Summer
                        // Deal would show Summer Deal.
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
                    // Show Flights goes inactive until the validation reply arrives.
                    showFlights.setBackgroundColor(getResources().getColor(R.color.background));
                    if (promoCodeStr.length() > 0) {
                        SingeltonClass.Instance().setForMultiCityPromoUpdateStr(s.toString());
                        checkIcon.setVisibility(View.VISIBLE);
                        // GET validation URL: the code is upper-cased, tripType is MC, and both
                        // legs' station codes come from the getting* snapshots. The reply is
                        // handled under request type promoCodeValidate in apiListener.
                        String URL = CONSTATNTS.promoCodeValidate + promoCodeStr.toUpperCase() + "/validate?Devices=Android&FlowType=Booking&tripType=MC&origin1="+gettingfromStationCode1 + "&destination1="+ gettingtoStationCode1 + "&origin2=" +  gettingFromStationCode2 + "&destination2=" + gettingtoStationCode2;
                        APIRequestResponse.Instance().getPostAPIJSONObjectResp(URL, null, "GET", getActivity(), apiListener, "MultiFragment", "promoCodeValidate");
                        // The progress spinner stays up until onSuccessResponse or onError for
                        // promoCodeValidate hides it.
                        progressBar.setVisibility(View.VISIBLE);
                        // Passenger buttons are re-locked at once for the new code, before the
                        // server has answered.
                        handleSpecialFaresPromocodeConditions();
                    }
                }
            }

    });


        // Removes the applied code. Both boxes and both code strings are emptied, the stored copy
        // in SingeltonClass and the validation flag are reset, and the passenger buttons are
        // released again.
        removefield.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                // Emptying the main box fires its watcher first, which already hides the applied
                // row and resets the icons.
                promoCodeEdtTxt.setText("");
                if(promoCodeEdtTxt_new!=null){
                    promoCodeEdtTxt_new.setText("");

                }

                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
                promo_code_text.setText("");

                if(promoCodeEdtTxt_new!=null) {
                    promoCodeStr_new = promoCodeEdtTxt_new.getText().toString().trim();
                }

                promoCodeStr="";
                promoCodeStr_new="";
                promo_code_text.setText("");
                // With the flag false, Show Flights treats any later text in the boxes as
                // unconfirmed until a new reply accepts it.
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
                    promoCodeEdtTxt = null;
                    promoCodeEdtTxt = (EditText) view.findViewById(R.id.promo_code);

                    // The unaccompanied-minor plus button is re-enabled explicitly.
                    // handleSpecialFaresPromocodeConditions then recomputes every button from the
                    // now empty code.
                    unaccompained_minor_increase.setEnabled(true);
                    unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);
                    unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    handleSpecialFaresPromocodeConditions();

                }
        });

        // Apply only changes the label and icons when the box has text. It sends no request,
        // because validation already runs from the text watcher.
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

        // Stores fragmentType MultiTrip in the MYpref preferences, then opens the recent-search
        // screen with a slide animation and logs the tap.
        recntSearchLayoutTxtVw.setOnClickListener(v -> {
            Intent recentSearch = new Intent(getActivity(), RecentSearchesActivity.class);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
            editor.putString("fragmentType", "MultiTrip");
            editor.apply();
            startActivity(recentSearch);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            ctaClick("Recent Search", "Book Flight", "Home Screen/SideMenu");
        });
        // Starts the search. Shared booking selections in Utils are cleared on every tap, before
        // validation, so even a refused tap discards them.
        showFlights.setOnClickListener(v -> {
            try {

                Utils.firstFlightSelectedBundle = new BundleOffers();
                Utils.secondFlightSelectedBundle = new BundleOffers();
                Utils.firstJourneyBundleOffers = new ArrayList<>();
                Utils.secondJourneyBundleOffers = new ArrayList<>();
                Utils.firstJourneySelectedFlightFareIndex = 0;
                Utils.isModifyFlow = false;
                Utils.secondJourneySelectedFlightFareIndex = 0;
                Utils.selectedBundleFareDataInBookingFlow = new ArrayList<>();

                // Utils.selectedPromoCode is filled again below only when a validated code is
                // present.
                Utils.selectedPromoCode = "";


                // validateData refreshes from, to, depar and the station snapshots. It returns
                // false with no message if any leg field or date is missing, and then nothing else
                // happens except the ctaClick at the end.
                if (validateData()) {

                    // A typed code that has not been validated blocks the search silently. Only
                    // the inactive button colour signals it.
                    if (promoCodeEdtTxt.getText().length() > 0|| (promoCodeEdtTxt_new!=null && promoCodeEdtTxt_new.getText().length() > 0)) {
                        if (!promoCodeValidation) {
                            return;
                        }
                    }
                    // The main box wins over the sheet's box when both have text.
                    if (promoCodeEdtTxt.getText().length() > 0|| (promoCodeEdtTxt_new!=null && promoCodeEdtTxt_new.getText().length() > 0)) {
                        if (promoCodeValidation) {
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
                    // Leg one's codes are reread from the views and trimmed, which picks up a swap
                    // done with the leg-one swap icon.
                    stacode = fromStationCode.getText().toString().trim();
                    stacodeto = toStationCode.getText().toString().trim();
                    databaseHelper.getcityname(stacode);


                    // Analytics receives city names looked up by station code, replacing the names
                    // set when broadcasts arrived.
                    GtmManager.Instance().setmultidep(databaseHelper.getcityname(stacode));
                    GtmManager.Instance().setmultidest(databaseHelper.getcityname(stacodeto));

                    GtmManager.Instance().setmultidep1(databaseHelper.getcityname(stacode1));
                    GtmManager.Instance().setmultidest1(databaseHelper.getcityname(stacodeto1));

                    // When leg one ends where leg two starts, leg one's origin country must equal
                    // leg two's destination country. Example: AAA to BBB then BBB to CCC is
                    // refused with the open_jaw toast if AAA and CCC are in different countries,
                    // and accepted if they share one.
                    if (stacodeto.equalsIgnoreCase(stacode1)) {
                        if (!databaseHelper.getFullCouName(stacode).equalsIgnoreCase(databaseHelper.getFullCouName(stacodeto1))) {
                            Toast.makeText(getContext(), R.string.open_jaw, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // The search is saved with mode "3" and either the validated code or an empty
                    // one.
                    databaseHelper.insertRecentSearch(editfrm.getText().toString(),edit_to.getText().toString(),editfrm2.getText().toString(),edit_to2.getText().toString(),fromStationCode.getText().toString(),toStationCode.getText().toString(),edit_departure_str,
                            edit_departure2_str,fromStationCode2.getText().toString(), toStationCode2.getText().toString(), adult, child, duoSeat, infant, unaccompaniedminor, "3", "", Utils.selectedPromoCode);
                    // reset(8) clears SingeltonClass state. The baggage and hand-baggage SSR key
                    // lists are read first and written back afterwards so they survive the reset.
                    ArrayList<BaggagekeyModel> baggageServicealllist = SingeltonClass.Instance().getbaggageSsrKeylist();
                    ArrayList<BaggagekeyModel> handbaggageServicealllist = SingeltonClass.Instance().gethandbaggageSsrKeylist();

                    SingeltonClass.Instance().reset(8);
                    SingeltonClass.Instance().setbaggageSsrkeylist(baggageServicealllist);
                    SingeltonClass.Instance().sethandbaggageSsrkeylist(handbaggageServicealllist);
                    // The counts are stored in SingeltonClass as strings.
                    SingeltonClass.Instance().setCountOfPassengers(String.valueOf(adult), String.valueOf(child), String.valueOf(infant));
                    if(promoCodeEdtTxt.getText()==null || promoCodeEdtTxt.getText().toString().isEmpty()) {
                        promoCodeEdtTxt = null;
                        promoCodeEdtTxt = (EditText) view.findViewById(R.id.promo_code);
                    }
                    // Leg one's origin country, looked up in the database, goes into
                    // SingeltonClass.
                    SingeltonClass.Instance().setOriginCountry(databaseHelper.getFullCouName(stacode));
                    // The deep-link code is cleared so onCreateView does not apply it again the
                    // next time the view is built.
                    CONSTATNTS.promoCodeValue_deeplink="";
                    try {
                        // Walks the stored searches. A row with the same four station codes, the
                        // same dates and mode "3" is deleted and inserted again with the current
                        // names, counts and code. A JSON or database error here is printed and the
                        // search carries on.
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

                    // When the analytics flag is on, one FlightSearch event is tracked per leg.
                    if(Utils.clever_tap_enable) {
                        setupClevertap();
                        setupClevertap2();
                    }
                    Intent multiTrip = new Intent(getActivity(), SearchFlightAnimationActivity.class);
                    // Preference counts are written here from the *Selected copies and again below
                    // from the working counts. setPassengers keeps the two equal, so the second
                    // write normally stores the same values.
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
                    editor.putInt("adultcount", adultsSelectd);
                    editor.putInt("duoseatcount", duoSeatSelected);
                    editor.putInt("childcount", childSelected);
                    editor.putInt("infantcount", infantSelected);
                    editor.putInt("unaccompaniedminorcount", unaccompaniedminorSelected);
                    editor.putString("fragmentType", "MultiTrip");
                    editor.apply();
                    // Analytics keeps the duo seat count as a string.
                    GtmManager.Instance().setmultiDuoSeat(String.valueOf(duoSeatSelected));

                    // Copies Utils.specialFaresPromoCodeList into SingeltonClass and reads it back
                    // into passPromoCodeList.
                    try {
                        SingeltonClass.Instance().setSpecialFaresPromoCodeList(Utils.specialFaresPromoCodeList);
                        passPromoCodeList = SingeltonClass.Instance().getSpecialFaresPromoCodeList();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // Sets the special-fare position to 1 when the chosen code appears in the full
                    // list at all. The next loop refines that value.
                    try {
                        if(Utils.allPromoCodesList!=null && !Utils.allPromoCodesList.isEmpty()){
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
                    // Final decision: a special-fare match sets 1 and stops, and a regular match
                    // sets 0. With no match, the value from the previous loop or from an earlier
                    // search is kept. Example: a code found as a regular promo ends at 0.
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

                    // Extras for SearchFlightAnimationActivity: both legs' codes, both dates, the
                    // chosen code and the counts.
                    multiTrip.putExtra("fromSector", stacode);
                    multiTrip.putExtra("toSector", stacodeto);
                    multiTrip.putExtra("fromSector2", stacode1);
                    multiTrip.putExtra("toSector2", stacodeto1);
                    // beginDate and endDate are the raw dd MMM yyyy strings, not the localised
                    // text shown in the fields.
                    multiTrip.putExtra("beginDate", depar);
                    multiTrip.putExtra("promocode",promoCodeStr);
                    multiTrip.putExtra("endDate", depar2);
                    multiTrip.putExtra("adultcount", adult);
                    multiTrip.putExtra("duoseatcount", duoSeat);
                    multiTrip.putExtra("childcount", child);
                    multiTrip.putExtra("infantcount", infant);
                    // Unaccompanied minors are sent from the *Selected copy while the other counts
                    // use the working values. setPassengers makes both hold the same number.
                    multiTrip.putExtra("unaccompaniedminorcount", unaccompaniedminorSelected);

                    // The same preference keys are written again, this time from the working
                    // counts.
                    SharedPreferences.Editor editor6 = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
                    editor6.putInt("adultcount", adult);
                    editor6.putInt("duoseatcount", duoSeat);
                    editor6.putInt("childcount", child);
                    editor6.putInt("infantcount", infant);
                    editor6.putInt("unaccompaniedminorcount", unaccompaniedminorSelected);
                    editor6.apply();
                    multiTrip.putExtra("type", "firstflightselection");
                    multiTrip.putExtra("fragmentType","MultiTrip");
                    // After the search starts, the host is cast to SliderMenuActivity to log the
                    // flight search. A different host would throw there, and the outer catch only
                    // prints it.
                    startActivity(multiTrip);
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

                    ((SliderMenuActivity) getActivity()).customFlightSearchClick("Book Flight", "Home Screen", "Multi city", stacode, stacodeto, depar2, depar, adultsSelectd, childSelected, infantSelected, duoSeatSelected, unaccompaniedminorSelected,promoCodeStr);
                }

                // Logged on every tap, including refused ones, because it sits outside the
                // validateData check.
                ctaClick("Show Flights","Book Flight","Home Screen/SideMenu");
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        // Pickers use request codes 5 and 6 for leg one's origin and destination, and 7 and 8 for
        // leg two's. onActivityResult dispatches on them. The searchpage preference records which
        // of the four fields opened the picker.
        editfrm.setOnClickListener(v -> {
            Intent originPickerIntent = new Intent(getActivity(), SearchAirportActivity.class);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
            editor.putString("searchpage", "mutifrom1");
            editor.apply();
            originPickerIntent.putExtra("index", 2);
            originPickerIntent.putExtra("fragmentType","MultiTrip");
            startActivityForResult(originPickerIntent, 5);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        });
        edit_to.setOnClickListener(v -> {
            Intent destinationPickerIntent = new Intent(getActivity(), SearchAirportActivity1.class);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
            editor.putString("searchpage", "mutito1");
            // The destination picker receives leg one's origin code through the stoffrom
            // preference.
            editor.putString("stoffrom", fromStationCode.getText().toString());
            editor.apply();
            destinationPickerIntent.putExtra("index", 2);
            destinationPickerIntent.putExtra("fragmentType","MultiTrip");
            startActivityForResult(destinationPickerIntent, 6);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        });

        editfrm2.setOnClickListener(v -> {
            Intent originPickerIntent = new Intent(getActivity(), SearchAirportActivity.class);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
            editor.putString("searchpage", "mutifrom2");
            editor.apply();
            originPickerIntent.putExtra("index", 2);
            // Leg two's origin picker gets leg one's destination code as the stoffto extra.
            originPickerIntent.putExtra("stoffto",toStationCode.getText().toString());
            originPickerIntent.putExtra("fragmentType","MultiTrip");
            startActivityForResult(originPickerIntent, 7);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        });
        edit_to2.setOnClickListener(v -> {
            Intent destinationPickerIntent = new Intent(getActivity(), SearchAirportActivity1.class);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("MYpref", Context.MODE_PRIVATE).edit();
            editor.putString("searchpage", "mutito2");
            // Leg two's destination picker gets leg two's origin code in stoffrom, overwriting the
            // value written for leg one.
            editor.putString("stoffrom", fromStationCode2.getText().toString());
            editor.apply();
            destinationPickerIntent.putExtra("index", 2);
            destinationPickerIntent.putExtra("fragmentType","MultiTrip");
            startActivityForResult(destinationPickerIntent, 8);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        });
        // Swaps leg one's origin and destination, names and codes together. If either name is
        // empty, a toast says which one is missing and nothing changes. The date and promo code
        // are not rechecked after a swap.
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

        // Same swap for leg two, using local copies rather than the from2 and to2 fields.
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


        // Builds the passenger sheet once here so its views exist before any listener below, or
        // any broadcast, redraws them.
        setUpDialog();
        travellerSelLayout.setOnClickListener(v -> {
            // Before the sheet opens, promoCodeStr is refreshed from the main box, falling back to
            // the sheet's box, so the restrictions applied next match the code on screen.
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

        // One listener serves every request this fragment sends. The request-type string picks the
        // branch: promoCodeValidate (main box and deep link), promoCodeValidate_new (sheet's
        // Apply), Token, getToken and getSaversClubMemberDetails.
        apiListener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String successResp, String requestType) {
                // Main-box validation reply. An accepted code shows the applied row and sets
                // promoCodeValidation. A rejected or unreadable reply clears both boxes and shows
                // a toast when a code was in play.
                if ("promoCodeValidate".equalsIgnoreCase(requestType)) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        Gson gson = new Gson();
                        PromoCodeModel promoCodeModel = gson.fromJson(successResp, PromoCodeModel.class);
                        if (promoCodeModel != null && promoCodeModel.data != null) {
                            // promotionValidate true means the server accepted the code for these
                            // legs.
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

                                if(promoCodeStr!=null && !promoCodeStr.isEmpty()) {
                                    not_applicable_promocode_layout.setVisibility(View.GONE);
                                    selectedPromoCodeField.setVisibility(View.GONE);
                                    // Clearing the box runs its watcher, which resets the icons
                                    // and the applied row.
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
                                // A reply without data is treated like a rejection.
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

                        // Passenger restrictions are recomputed after every reply, whether the
                        // code was accepted or not.
                        handleSpecialFaresPromocodeConditions();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (requestType.equalsIgnoreCase("promoCodeValidate_new")) {


                    // Sheet validation reply. On success, the sheet's code becomes promoCodeStr
                    // and its label is chosen as in the main watcher, with promoName for special
                    // fares. The applied row then shows, and the sheet closes one second later.
                    try {
                        Gson gson = new Gson();
                        PromoCodeModel promoCodeModel = gson.fromJson(successResp, PromoCodeModel.class);
                        if (promoCodeModel != null && promoCodeModel.data != null) {
                            if (promoCodeModel.data.promotionValidate) {
                                // Once accepted, the sheet's code is the code in play, so Show
                                // Flights and the restrictions use it.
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

                                // The sheet is cancelled after 1000 ms, leaving the success state
                                // visible for that long.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        bottomSheetDialog.cancel();
                                    }
                                }, 1000);
                            } else {
                                    // A rejected sheet code keeps the sheet open with the error
                                    // background, a cross icon and a disabled Apply button. The
                                    // typed text is left in place for editing.
                                    checkIcon.setImageDrawable(getResources().getDrawable(R.mipmap.cross_unchecked_icon));
                                    promoCodeValidation = false;

                                if(promoCodeStr_new!=null && !promoCodeStr_new.isEmpty()) {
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

                                }
                                else{
                                    not_applicable_promocode_layout.setVisibility(View.GONE);
                                }
                                showFlightsColorChange();


                            }
                        } else {
                            // A reply without data is treated as a rejection of the main box's
                            // code and clears both boxes.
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

                    // Token reply: the parsed token is saved under token in TokenPref. After a
                    // logout, SliderMenuActivity is started in a cleared task; otherwise
                    // Utils.isTokenExpired is reset. Either way getToken is requested next.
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
                    if (isLoggedOut) {
                        dismissDialog();

                        Intent signInActivity = new Intent(getActivity(), SliderMenuActivity.class);
                        signInActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(signInActivity);
                    } else {
                        Utils.isTokenExpired = false;
                    }
                    callGetTokenApiCall();
                } else if (requestType.equals("getToken")) {
                    // getToken reply: the response goes into Utils, and the role code comes from
                    // data.roles.base.roleCode. A WWWC role is cleared and later replaced by the
                    // actingRole from the member-details reply. Any other role resets the
                    // saver-club passenger counts to zero.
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
                        if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                            Utils.tokenRoleCode = "";
                            callGetSaversClubMemberDetailsApiCall();
                        }
                        else{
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
                        // Member-details reply: actingRole becomes both Utils.tokenRoleCode and
                        // Utils.saversClubMemberRoleCode, or both are emptied when it is missing.
                        GetSaverClubMemberDetailsResponse saverClubMemberDetailsResponse = gson.fromJson(successResp, GetSaverClubMemberDetailsResponse.class);
                        if (saverClubMemberDetailsResponse != null) {
                            Utils.getSaverClubMemberDetailsResponse = saverClubMemberDetailsResponse;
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
                // On error: a promoCodeValidate failure hides the spinner and recolours Show
                // Flights, and member-details failures are silent. Other failures show a dialog
                // only when the message equals the request_timeout string.
                if (requestType.equalsIgnoreCase("promoCodeValidate")) {
                    progressBar.setVisibility(View.GONE);
                    showFlightsColorChange();
                }
                else if(!(requestType.equalsIgnoreCase("getSaversClubMemberDetails") || requestType.equalsIgnoreCase("promoCodeValidate"))) {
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

        try {
            // A promo code from a deep link is placed in the box, which runs the watcher, and is
            // validated directly by promoCodeCheckValid. Show Flights empties the deep-link value
            // afterwards.
            if(CONSTATNTS.promoCodeValue_deeplink!=null && !CONSTATNTS.promoCodeValue_deeplink.isEmpty()){
                promoCodeEdtTxt.setText(CONSTATNTS.promoCodeValue_deeplink);
                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
                promoCodeCheckValid();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Opens the available-codes sheet. showBottomPromocodesDialog shows its own empty state
        // when no code fits the route.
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



    /*
    tempadult : Adults Count
    tempDuoSeat : Duo Seat count
    tempchild : Childs Count
    tempinfant : Infants Count
    tempunaccompaniedminor : Unaccompained minor count.
     */
    private void callGetTokenApiCall() {
        // Requests token details with GET. The reply arrives as getToken in apiListener and may
        // trigger the member-details call.
        String getTokenUrl = CONSTATNTS.TOKEN;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getTokenUrl, null, "Get", getActivity(), apiListener, "Book Flight", "getToken");
    }

    /**
     * Fetches saver-club member details. It is called only from the getToken branch, when the role
     * code is WWWC.
     */
    private void callGetSaversClubMemberDetailsApiCall() {
        String getSaversClubMemberDetails = CONSTATNTS.getSaversClubMemberDetails;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getSaversClubMemberDetails, null, "Get", getActivity(), apiListener, "Book Flight", "getSaversClubMemberDetails");
    }

    /**
     * Builds a credentials JSON (username, password, domain and channelType, with empty
     * alternateIdentifier, location and applicationName) and POSTs it to the token endpoint. The
     * reply is handled under Token.
     */
    public void GenerateToken(String username, String password, String domain, String channelType, String extraParam) {

        JSONObject requestObject = null;
        try {

            requestObject = new JSONObject();

            JSONObject credentialsObject = new JSONObject();
            credentialsObject.put("username", username);
            credentialsObject.put("alternateIdentifier", "");
            credentialsObject.put("password", password);
            credentialsObject.put("domain", domain);
            credentialsObject.put("location", "");
            credentialsObject.put("channelType", channelType);

            requestObject.put("credentials", credentialsObject);
            requestObject.put("applicationName", "");


        } catch (Exception e) {
            e.printStackTrace();
        }


        // ?Type=Android is appended unless loginstatus is true.
        String url = CONSTATNTS.TOKEN + "?Type=Android";


        if (loginstatus) {
            url = CONSTATNTS.TOKEN;
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, requestObject, "Post", getContext(), apiListener, "Book Flight", "Token");
    }

    /**
     * Builds a fresh passenger sheet on every call. It inflates the layout, sets right-to-left
     * direction when the current locale needs it, binds every counter view, enables or greys each
     * button from the temp* counts, and finally wires the listeners through clListeners.
     */
    private void setUpDialog() {

        SharedPreferences prefs = this.getActivity().getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String restoredText = prefs.getString("language", null);
        String currentLang = Resources.getSystem().getConfiguration().locale.getLanguage();

        View bottomSheet = getLayoutInflater().inflate(R.layout.bottom_sheet, null);

        // Direction follows the app's current resource locale, not the LanguagePref value or the
        // system language read above.
        int langDirection = TextUtils.getLayoutDirectionFromLocale(getResources().getConfiguration().locale);
        if (langDirection == View.LAYOUT_DIRECTION_RTL)
            bottomSheet.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        else
            bottomSheet.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        dialog = new BottomSheetDialog(getActivity());

        dialog.setContentView(bottomSheet);

        adultText = bottomSheet.findViewById(R.id.adultsText);
        adultAgeLimitText = bottomSheet.findViewById(R.id.adultsAgeLimit);
        duo_seat_layout = bottomSheet.findViewById(R.id.duo_seat_layout);
        duoText = bottomSheet.findViewById(R.id.duo_seatText);
        duoMsg = bottomSheet.findViewById(R.id.duo_seatMessage);
        childText = bottomSheet.findViewById(R.id.childreText);
        childLimitText = bottomSheet.findViewById(R.id.achildrenAgelimitText);
        infanttext = bottomSheet.findViewById(R.id.infantsText);
        infantAgeLimitText = bottomSheet.findViewById(R.id.infantsAgeLimitText);
        unaccompainedminorText = bottomSheet.findViewById(R.id.unaccompained_minor_Text);
        adecrease = bottomSheet.findViewById(R.id.adecrease);
        aincrease = bottomSheet.findViewById(R.id.aincrease);
        adultnum = bottomSheet.findViewById(R.id.adultnum);
        duoDecrease = bottomSheet.findViewById(R.id.duodecrease);
        duoIncrease = bottomSheet.findViewById(R.id.duoincrease);
        duoNum = bottomSheet.findViewById(R.id.duonum);
        cdecrease = bottomSheet.findViewById(R.id.cdecrease);
        cincrease = bottomSheet.findViewById(R.id.cincrease);
        childnum = bottomSheet.findViewById(R.id.childnum);
        idecrease = bottomSheet.findViewById(R.id.idecrease);
        iincrease = bottomSheet.findViewById(R.id.iincrease);
        infantnum = bottomSheet.findViewById(R.id.infantnum);
        unaccompained_minor_decrease = bottomSheet.findViewById(R.id.unaccompained_minor_decrease);
        unaccompained_minor_increase = bottomSheet.findViewById(R.id.unaccompained_minor_increase);
        unaccompained_minor_num = bottomSheet.findViewById(R.id.unaccompained_minor_num);

        adultCountTxtVw = bottomSheet.findViewById(R.id.adult_count);
        duoCountTxtVw = bottomSheet.findViewById(R.id.duo_seat_count);
        childCountTxtVw = bottomSheet.findViewById(R.id.child_count);
        infantCountTxtVw = bottomSheet.findViewById(R.id.infant_count);
        unAccompaniedMinorCountTxtVw = bottomSheet.findViewById(R.id.unaccompanied_minor_count);

        applyBtn = bottomSheet.findViewById(R.id.apply_btn);

        adultTxtVw = bottomSheet.findViewById(R.id.aduts_text);
        duoTxtVw = bottomSheet.findViewById(R.id.duo_seat_text);
        childTxtVw = bottomSheet.findViewById(R.id.child_text);
        infantTxtVw = bottomSheet.findViewById(R.id.infant_text);
        unAccompaniedMinorTxtVw = bottomSheet.findViewById(R.id.unaccompanied_minor_text);

        closeImgVw = bottomSheet.findViewById(R.id.close_image);

        // Enabled buttons use additions_bg with dark blue text, and disabled ones use
        // additions_bg_grey with battle_grey text. Every state change below pairs setEnabled with
        // one of these two looks.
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
            // Role WWWC hides the duo seat row.
            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                duo_seat_layout.setVisibility(View.GONE);
            } else {
                duo_seat_layout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Minus buttons: adults need more than one to be reduced, while duo seats, children,
        // infants and unaccompanied minors need more than zero.
        if (tempadult > 1) {
            adecrease.setEnabled(true);
            adecrease.setBackgroundResource(R.drawable.additions_bg); //used for round button same used for squre
            adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        } else {
            adecrease.setEnabled(false);
            adecrease.setBackgroundResource(R.drawable.additions_bg_grey);
            adecrease.setTextColor(getResources().getColor(R.color.battle_grey));
        }

        if (tempDuoSeat > 0) {
            duoDecrease.setEnabled(true);
            duoDecrease.setBackgroundResource(R.drawable.additions_bg); //used for round button same used for squre
            duoDecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        } else {
            duoDecrease.setEnabled(false);
            duoDecrease.setBackgroundResource(R.drawable.additions_bg_grey);
            duoDecrease.setTextColor(getResources().getColor(R.color.battle_grey));

        }

        // The child, infant and unaccompanied-minor plus buttons start enabled regardless of
        // totals. Their listeners enforce the caps on tap.
        cincrease.setEnabled(true);
        cincrease.setBackgroundResource(R.drawable.additions_bg);
        cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

        if (tempchild > 0) {
            cdecrease.setEnabled(true);
            cdecrease.setBackgroundResource(R.drawable.additions_bg); //used for round button same used for squre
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
            idecrease.setBackgroundResource(R.drawable.additions_bg); //used for round button same used for squre
            idecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        } else {
            idecrease.setEnabled(false);
            idecrease.setBackgroundResource(R.drawable.additions_bg_grey);
            idecrease.setTextColor(getResources().getColor(R.color.battle_grey));
        }

        unaccompained_minor_increase.setEnabled(true);
        unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);  //used for round button same used for squre
        unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));

        if (tempunaccompaniedminor > 0) {
            unaccompained_minor_decrease.setEnabled(true);
            unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg); //used for round button same used for squre
            unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        } else {
            unaccompained_minor_decrease.setEnabled(false);
            unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg_grey);
            unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.battle_grey));
        }

        applyPopUpFonts();
        // Number and label text come from temp*, so a sheet built after a broadcast shows the
        // received counts.
        adultnum.setText(tempadult + " ");

        adultCountTxtVw.setText(" " + tempadult + " ");

        if (tempadult > 1) {
            adultTxtVw.setText(getString(R.string.dialog_adults));
            adultTxtVwO.setText(getString(R.string.dialog_adults));
        } else {
            adultTxtVw.setText(getString(R.string.dialog_adult));
            adultTxtVwO.setText(getString(R.string.dialog_adult));
        }


        duoNum.setText(tempDuoSeat + " ");

        // Count labels for duo seats, children and infants are prefixed with the comma string. The
        // adult count has no such prefix.
        duoCountTxtVw.setText(getString(R.string.comma) + " " + tempDuoSeat + " ");
        duoCountTxtVwO.setText(getString(R.string.comma) + " " + tempDuoSeat + " ");

        // The same label rule applies to each type: more than one uses the plural string, exactly
        // one the singular, and zero hides both count and label. Example: tempDuoSeat 2 shows
        // dialog_duo_seats.
        if (tempDuoSeat > 1) {
            duoCountTxtVwO.setVisibility(View.VISIBLE);
            duoCountTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setVisibility(View.VISIBLE);
            duoTxtVwO.setVisibility(View.VISIBLE);
            duoTxtVw.setText(getString(R.string.dialog_duo_seats));
            duoTxtVwO.setText(getString(R.string.dialog_duo_seats));
        } else if (tempDuoSeat == 1) {
            duoCountTxtVwO.setVisibility(View.VISIBLE);
            duoCountTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setVisibility(View.VISIBLE);
            duoTxtVwO.setVisibility(View.VISIBLE);
            duoTxtVw.setText(getString(R.string.dialog_duo_seat));
            duoTxtVwO.setText(getString(R.string.dialog_duo_seat));
        } else if (tempDuoSeat == 0) {
            duoCountTxtVwO.setVisibility(View.GONE);
            duoCountTxtVw.setVisibility(View.GONE);
            duoTxtVw.setVisibility(View.GONE);
            duoTxtVwO.setVisibility(View.GONE);
        }

        childnum.setText(tempchild + "");
        childCountTxtVw.setText(getString(R.string.comma) + " " + tempchild + " ");
        childCountTxtVwO.setText(getString(R.string.comma) + " " + tempchild + " ");

        if (tempchild > 1) {
            childCountTxtVwO.setVisibility(View.VISIBLE);
            childCountTxtVw.setVisibility(View.VISIBLE);
            childTxtVw.setVisibility(View.VISIBLE);
            childTxtVwO.setVisibility(View.VISIBLE);
            childTxtVw.setText(getString(R.string.dialog_children));
            childTxtVwO.setText(getString(R.string.dialog_children));
        } else if (tempchild == 1) {
            childCountTxtVwO.setVisibility(View.VISIBLE);
            childCountTxtVw.setVisibility(View.VISIBLE);
            childTxtVw.setVisibility(View.VISIBLE);
            childTxtVwO.setVisibility(View.VISIBLE);
            childTxtVw.setText(getString(R.string.dialog_child));
            childTxtVwO.setText(getString(R.string.dialog_child));
        } else if (tempchild == 0) {
            childCountTxtVwO.setVisibility(View.GONE);
            childCountTxtVw.setVisibility(View.GONE);
            childTxtVw.setVisibility(View.GONE);
            childTxtVwO.setVisibility(View.GONE);
        }


        // infantCountTxtVwO keeps whatever text it had. Only its visibility follows tempinfant
        // here.
        infantnum.setText(tempinfant + " ");
        infantCountTxtVw.setText(getString(R.string.comma) + " " + tempinfant + " ");
        if (tempinfant > 1) {
            infantCountTxtVw.setVisibility(View.VISIBLE);
            infantCountTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setVisibility(View.VISIBLE);
            infantTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setText(getString(R.string.dialog_infants));
            infantTxtVwO.setText(getString(R.string.dialog_infants));
        } else if (tempinfant == 1) {
            infantCountTxtVw.setVisibility(View.VISIBLE);
            infantCountTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setVisibility(View.VISIBLE);
            infantTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setText(getString(R.string.dialog_infant));
            infantTxtVwO.setText(getString(R.string.dialog_infant));
        } else if (tempinfant == 0) {
            infantCountTxtVw.setVisibility(View.GONE);
            infantCountTxtVwO.setVisibility(View.GONE);
            infantTxtVw.setVisibility(View.GONE);
            infantTxtVwO.setVisibility(View.GONE);
        }


        // The info icon opens a full-width popup below it with the background dimmed. Its link
        // opens DuoSeatLandingActivity.
        ImageView duoInfo = bottomSheet.findViewById(R.id.duoInfo);
        duoInfo.setOnClickListener(view -> {
            View popupView = getLayoutInflater().inflate(R.layout.dialog_extra_seat_info, null, false);
            PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(duoInfo);
            dimBehind(popupWindow);

            CustomTextView urlText = popupView.findViewById(R.id.urlText);
            urlText.setOnClickListener(view1 -> {
                Intent duoLandingIntent = new Intent(getActivity(), DuoSeatLandingActivity.class);
                startActivity(duoLandingIntent);
            });
        });
        // Same kind of info popup for unaccompanied minors, without a link.
        ImageView unaccompained_minor_Info = bottomSheet.findViewById(R.id.unaccompained_minor_Info);
        unaccompained_minor_Info.setOnClickListener(view -> {
            View popupView = getLayoutInflater().inflate(R.layout.dialog_unaccompained_minor_info, null, false);
            PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(unaccompained_minor_Info);
            dimBehind(popupWindow);
        });


        // Listeners are attached last, after every view they touch has been bound.
        clListeners();

    }


    /**
     * Reapplies passenger restrictions for the current code and for unaccompanied minors, then
     * commits temp* through setPassengers. Every button starts enabled. A matching promo with a
     * flightSearch list disables all of them and re-enables only the listed types, zeroing the
     * rest. Example: flightSearch [ADT, CHD] leaves adults and children adjustable, and sets
     * infants, duo seats and minors to 0 with their labels hidden.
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
                    // The typed code wins, and the spinner's promoCodeStr1 is used only when
                    // promoCodeStr is empty. A null promoCodeStr throws here, and the outer catch
                    // skips the rest, including setPassengers.
                    if (!promoCodeStr.isEmpty()) {
                        promoCodeStr1 = promoCodeStr;
                    } else {
                        promoCodeStr1 = this.promoCodeStr1;
                    }
                    // A promo only restricts counts when its code matches case-insensitively and
                    // it carries a non-empty flightSearch list.
                    if (promoCodeStr1 != null && !promoCodeStr1.isEmpty() && promoCodeObj.promoCode != null && !promoCodeObj.promoCode.isEmpty() && promoCodeStr1.equalsIgnoreCase(promoCodeObj.promoCode) && promoCodeObj.flightSearch != null && !promoCodeObj.flightSearch.isEmpty()) {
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
                                // An allowed ADT type ends any unaccompanied-minor booking: minors
                                // go to 0 and one adult is restored.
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
                                // CHD, INFT and DUO also zero the working minor count, which keeps
                                // the minor lock below from firing for such promos.
                                if (code.equalsIgnoreCase("CHD")) {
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
                                // UMNR only re-enables the minor buttons.
                                if (code.equalsIgnoreCase("UMNR")) {
                                    unaccompained_minor_decrease.setEnabled(true);
                                    unaccompained_minor_increase.setEnabled(true);
                                }
                            }
                        }

                        // A type whose plus and minus are both disabled gets its temp count set to
                        // 0 and its labels hidden, so setPassengers at the end commits the zero.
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
                // Any unaccompanied minor locks every other counter and zeroes adults, duo seats,
                // children and infants. The minor plus button is disabled at 3, the maximum, while
                // minus stays enabled.
                if (unaccompaniedminor > 0) {
                    adecrease.setEnabled(false);
                    aincrease.setEnabled(false);
                    cdecrease.setEnabled(false);
                    cincrease.setEnabled(false);
                    idecrease.setEnabled(false);
                    iincrease.setEnabled(false);
                    duoDecrease.setEnabled(false);
                    duoIncrease.setEnabled(false);
                    if (tempunaccompaniedminor == 3) {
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

                    // Redraws minors and then the other four types from their zeroed working
                    // counts, so their labels read 0 or hide.
                    displayUnAccompaniedMinor(tempunaccompaniedminor);
                    MultiFragment.this.display(MultiFragment.this.adult);
                    MultiFragment.this.display1(MultiFragment.this.child);
                    MultiFragment.this.display2(MultiFragment.this.infant);
                    displayDuo(MultiFragment.this.duoSeat);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Commits temp* into the working and *Selected counts. Every counter tap ends here, so
            // sheet edits take effect even if the sheet is closed without Apply.
            setPassengers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    //validation
    private boolean validateData1() {

        // Same checks as validateData, and it also refreshes the name, date and station snapshots.
        // onResume uses it to colour Show Flights.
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


        // Checked in order: leg one's names, leg one's date, leg two's names, leg two's date. The
        // first failure returns false, and no message says which field is missing.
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
     * On return to the fragment: clear the stored code if the box is empty, colour Show Flights,
     * rebuild an open promo sheet, refit the promo code to the current route and recompute
     * passenger restrictions.
     */
    @Override
    public void onResume() {
        super.onResume();
        // An empty box clears the SingeltonClass copy, so the updateret handler has no code to
        // write back.
        if (promoCodeEdtTxt.getText() == null || promoCodeEdtTxt.getText().toString().isEmpty()) {
            SingeltonClass.Instance().setForMultiCityPromoUpdateStr("");
        }
        try {
            if (validateData1()) {
                // Same colour rule as showFlightsColorChange, but reading only the main box.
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
            // An open promo sheet is cancelled and rebuilt, so its list reflects routes or dates
            // changed while away.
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
            // promoCodeStr is refreshed from the main box, or else the sheet's box, before the
            // two-pass check.
            promoCodeStr =promoCodeEdtTxt.getText().toString().trim();
            if(promoCodeStr==null|| promoCodeStr.isEmpty()) {
                if(promoCodeEdtTxt_new!=null && promoCodeEdtTxt_new.getText()!=null && !promoCodeEdtTxt_new.getText().toString().isEmpty()){
                    promoCodeStr = promoCodeEdtTxt_new.getText().toString().trim();
                }else{
                    promoCodeStr = "";
                }
            }
            if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                try {
                    // An auto-populate promo for the route replaces the current code. Otherwise a
                    // code that does not fit is cleared from both boxes and from promoCodeStr.
                    String promoCode = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, true);
                    if (promoCode != null && !promoCode.isEmpty()) {
                        promoCodeListeners(promoCode);
                    } else {
                        String promoCode1 = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, false);
                        if (promoCode1 == null || promoCode1.isEmpty()) {
                            if(promoCodeEdtTxt_new!=null) {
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
            // Restrictions and button colour are recomputed last, after any code change above.
            handleSpecialFaresPromocodeConditions();
            showFlightsColorChange();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //validation
    private boolean validateData() {

        // Called from Show Flights and showFlightsColorChange. Besides returning whether both legs
        // are complete, it refreshes from, to, from2, to2, depar, depar2 and the four getting*
        // snapshots that the validate URLs and onTouch read.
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

        // Example: with leg one complete and leg two's origin set but no destination, the to2
        // check returns false, so Show Flights stays inactive.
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
     * Draws the adult count in the sheet and on the summary. A count of 1 shows the singular label
     * and more shows the plural. Zero hides labels and counts but keeps the sheet number.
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
     * Sheet-only redraw for duo seats. The summary's duo views are handled in setPassengers,
     * except that exactly one seat also sets the summary label text.
     */
    private void displayDuo(int number) {
        duoNum.setText(number + " ");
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

    /**
     * Child redraw: number and count text in the sheet, visibility for both sheet and summary. The
     * summary count text itself is set in setPassengers.
     */
    private void display1(int number) {
        childnum.setText(number + " ");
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



    /**
     * Infant redraw. As with children, the summary count text is left to setPassengers.
     */
    private void display2(int number) {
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
     * Redraws the minor count. A positive count shows the minor labels and hides the adult labels
     * in both sheet and summary, since adults are 0 in that state.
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



    /**
     * Opens the date picker on finger down for either date field, after checking that leg's names
     * and toasting whichever is missing. Returns false so the EditText still handles the touch
     * itself.
     */
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            if (v.getId() == R.id.edit_departure)
            {
                // Leg one reads the names from the views at the time of the touch.
                from = editfrm.getText().toString();
                to = edit_to.getText().toString();

                if (TextUtils.isEmpty(to) && TextUtils.isEmpty(from))
                {
                    Toast.makeText(getActivity(), getString(R.string.select_stations), Toast.LENGTH_LONG).show();
                }
                else
                {
                    if (TextUtils.isEmpty(from))
                    {
                        Toast.makeText(getActivity(), getString(R.string.select_departure), Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        if (TextUtils.isEmpty(to))
                        {
                            Toast.makeText(getActivity(), getString(R.string.select_arrival), Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            // Request code 3 returns leg one's date. The picker gets both codes,
                            // travelType multiway and jouneyType oneway.
                            Intent ibnt = new Intent(getActivity(), DateSelectActivty.class);
                            ibnt.putExtra("origin", fromStationCode.getText().toString());
                            ibnt.putExtra("destination", toStationCode.getText().toString());
                            ibnt.putExtra("travelType", "multiway");
                            ibnt.putExtra("jouneyType", "oneway");
                            startActivityForResult(ibnt, 3);
                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                        }
                    }

                }
            }
            else if (v.getId() == R.id.edit_departure2)
            {
                // Leg two checks from2 and to2, which hold the values stored by the last
                // validateData or validateData1 run. showFlightsColorChange runs after each picker
                // result, so they normally match the views.
                if (TextUtils.isEmpty(to2) && TextUtils.isEmpty(from2))
                {
                    Toast.makeText(getActivity(), getString(R.string.select_stations), Toast.LENGTH_LONG).show();
                }
                else
                {
                    if (TextUtils.isEmpty(from2))
                    {
                        Toast.makeText(getActivity(), getString(R.string.select_departure), Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        if (TextUtils.isEmpty(to2))
                        {
                            Toast.makeText(getActivity(), getString(R.string.select_arrival), Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            Intent ibnt2 = new Intent(getActivity(), DateSelectActivty.class);
                            ibnt2.putExtra("origin", fromStationCode2.getText().toString());
                            ibnt2.putExtra("destination", toStationCode2.getText().toString());
                            ibnt2.putExtra("travelType", "multiway");
                            ibnt2.putExtra("jouneyType", "oneway");             //journeyType
                            // multisecond true marks the second leg's request, and its result
                            // arrives with request code 4.
                            ibnt2.putExtra("multisecond", true);
                            startActivityForResult(ibnt2, 4);
                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                        }
                    }

                }
            }
        }
        return false;
    }

    /**
     * Broadcasts the working counts as passenger_change. This fragment's own mMessageReceiverPass
     * receives it too and reruns setPassengers.
     */
    public void onFragmentInteraction3()
    {
        Intent iiii = new Intent("passenger_change");
        iiii.putExtra("adultval", adult);
        iiii.putExtra("childval", child);
        iiii.putExtra("infantval", infant);
        iiii.putExtra("duoseatval", duoSeat);
        iiii.putExtra("unaccompaniedminor", unaccompaniedminor);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(iiii);
    }

    /**
     * Broadcasts leg one as a oneway update. Only the names, leg one's codes, depDate and arrDate
     * go into the intent. This fragment's mMessageReceiverOneway also receives it and rewrites leg
     * one from these values.
     */
    public void onFragmentInteraction2(String fromcity, String tocity, String depDate, String arrDate, String fromstcode, String tostcode, String fromstcode2, String tostcode2, String date, String date2)
    {

        Intent iii = new Intent("oneway");
        iii.putExtra("fromcity", fromcity);
        iii.putExtra("fromstcode", fromstcode);
        iii.putExtra("tocity", tocity);
        iii.putExtra("tostcode", tostcode);
        iii.putExtra("dpdate", depDate);
        iii.putExtra("ardate", arrDate);
        iii.putExtra("fragmentType", "OneWay");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(iii);
    }

    /**
     * Broadcasts the special-fare spinner position as special_fare.
     */
    public void updateFarepos(int pos)
    {
        Intent specialfare = new Intent("special_fare");
        specialfare.putExtra("pos", pos);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(specialfare);
    }

    /**
     * Broadcasts a code as promo_code. mMessageReceivepromo puts it in the box and checks it
     * against the route.
     */
    public void updatePromo(String promocode)
    {
        Intent promocoded = new Intent("promo_code");
        promocoded.putExtra("promo", promocode);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(promocoded);
    }

    /**
     * Dispatches picker results by request code: 3 and 4 are leg one's and leg two's dates, 5 and
     * 6 are leg one's origin and destination, and 7 and 8 are leg two's. A result other than
     * RESULT_OK changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == Activity.RESULT_OK)
        {
            // The raw date is kept in depDate1 even when the leg-order check below refuses it.
            depDate1 = data.getStringExtra("depDate1");
            edit_departure.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
            editfrm2.getBackground().setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            String selectedDeparture = data.getStringExtra("selectedDepDate1");
            //checking for second departure value
            if (!edit_departure2_str.equalsIgnoreCase(""))

            {
                // When leg two already has a date, leg one's new date must be strictly earlier.
                // Example: picking the same day as leg two gives compareTo 0, so the toast shows
                // and the old first date stays.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                try
                {
                    Date date1 = sdf.parse(edit_departure2_str);
                    Date date2 = sdf.parse(depDate1);
                    if (date1.compareTo(date2) > 0)
                    {
                        edit_departure.setText(Utils.changeDateLocale(depDate1));
                        edit_departure_str = depDate1;
                        selectedDepDay1.setText(selectedDeparture);
                    }
                    else
                    {
                        Toast.makeText(getActivity(), "First journey date cannot be greater than second journey date.", Toast.LENGTH_SHORT).show();

                    }
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }

            }
            else
            {
                // Without a second date, any first date is accepted.
                edit_departure.setText(Utils.changeDateLocale(depDate1));
                edit_departure_str = depDate1;
                selectedDepDay1.setText(selectedDeparture);
            }
            // Broadcasts leg one as a oneway update, which this fragment's own oneway receiver
            // also handles.
            onFragmentInteraction2(editfrm.getText().toString(), edit_to.getText().toString(),
                    depDate1,
                    "",
                    fromStationCode.getText().toString(), toStationCode.getText().toString(), edit_departure.getText().toString(), "", "", "");
            showFlightsColorChange();
        }
        else
            if (requestCode == 4 && resultCode == Activity.RESULT_OK)
            {

                depDate2 = data.getStringExtra("depDate2");
                edit_departure2.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
                String selectedDeparture = data.getStringExtra("selectedDepDate2");
                // Mirror rule for leg two: its date must be strictly later than leg one's. The
                // same day or an earlier one is refused with a toast.
                if (!edit_departure_str.equalsIgnoreCase(""))
                {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                    try
                    {
                        Date date1 = sdf.parse(edit_departure_str);
                        Date date2 = sdf.parse(depDate2);
                        if (date1.compareTo(date2) < 0)
                        {
                            edit_departure2.setText(Utils.changeDateLocale(depDate2));
                            edit_departure2_str = depDate2;
                            selectedDepDay2.setText(selectedDeparture);
                        }
                        else
                        {
                            Toast.makeText(getActivity(), "Second journey date cannot be less than first journey date.", Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (ParseException e)
                    {
                        e.printStackTrace();
                    }

                }
                else
                {
                    // Without a first date, any second date is accepted.
                    edit_departure2.setText(Utils.changeDateLocale(depDate2));
                    edit_departure2_str = depDate2;
                    selectedDepDay2.setText(selectedDeparture);
                }

                showFlightsColorChange();
            }

        // Leg one origin picked. The code is shown, and an alert appears when the picker sends a
        // dialogmessage other than nocolumn. The destination is enabled and the promo code
        // refitted. The dialogmessage extra must be present, because equals is called on it
        // directly.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK)
        {
            edit_to.getText().toString().length();
            ctnme = data.getStringExtra("cityname");
            stacode = data.getStringExtra("statecode");
            countryName = data.getStringExtra("countryName");
            fromStationCode.setVisibility(View.VISIBLE);
            fromStationCode.setText(stacode);
            if (!data.getStringExtra("dialogmessage").equals("nocolumn"))
            {
                dialog(data.getStringExtra("dialogmessage"));
            }
            flightInactive.setImageResource(com.gardania.jazeeraairways.R.mipmap.switch_active);
            editfrm.setText(ctnme);
            editfrm.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
            // The destination gets the yellow tint and leg one's origin the grey one, marking the
            // next field to fill.
            edit_to.getBackground().setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            edit_to.setEnabled(true);
            showFlightsColorChange();
            try
            {
                // Same promo refresh as onResume: take the code from either box, try an
                // auto-populate promo, otherwise drop a code that no longer fits, then validate
                // whatever remains.
                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
                if (promoCodeStr == null || promoCodeStr.isEmpty())
                {
                    if (promoCodeEdtTxt_new != null && promoCodeEdtTxt_new.getText() != null && !promoCodeEdtTxt_new.getText().toString().isEmpty())
                    {
                        promoCodeStr = promoCodeEdtTxt_new.getText().toString().trim();
                    }
                    else
                    {
                        promoCodeStr = "";
                    }
                }
                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))
                {
                    try
                    {
                        String messageFilterList = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, true);
                        if (messageFilterList == null || messageFilterList.isEmpty())
                        {
                            messageFilterList = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, false);
                            if (messageFilterList == null || messageFilterList.isEmpty())
                            {
                                if (promoCodeEdtTxt_new != null)
                                {
                                    promoCodeEdtTxt_new.setText("");
                                }
                                promoCodeEdtTxt.setText("");
                                promoCodeStr = "";
                            }
                        }
                        else
                        {
                            promoCodeListeners(messageFilterList);
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                // promoCodeCheckValid sends a request only for codes of two or more characters.
                if (promoCodeStr != null && promoCodeStr.length() > 0)
                {
                    promoCodeCheckValid();
                }
                handleSpecialFaresPromocodeConditions();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

        if (requestCode == 6 && resultCode == Activity.RESULT_OK)
        {
            // Leg one destination picked: its name and code are shown, and an alert appears for a
            // dialogMessageTo other than nocolumn (that extra must be present). The first date
            // field is highlighted next.
            ctnmeto = data.getStringExtra("citynameto");
            stacodeto = data.getStringExtra("statecodeto");
            edit_to.setText(ctnmeto);

            edit_to.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
            edit_departure.getBackground().setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            if (!data.getStringExtra("dialogMessageTo").equals("nocolumn"))
            {
                dialog(data.getStringExtra("dialogMessageTo"));
            }
            toStationCode.setVisibility(View.VISIBLE);
            toStationCode.setText(stacodeto);
            toStationCode.setBackground(getResources().getDrawable(R.drawable.number_bg));
            // Broadcasts leg one with an empty date, so the oneway receiver leaves the first date
            // as it was.
            onFragmentInteraction2(editfrm.getText().toString(), edit_to.getText().toString(), "", "", fromStationCode.getText().toString(), toStationCode.getText().toString(), selectedDepDay1.getText().toString(), "", "", "");
            showFlightsColorChange();
            // When the new destination code equals leg two's origin code, leg two's origin name is
            // emptied and its code hidden. validateData then fails until leg two's origin is
            // picked again.
            if (toStationCode.getText().toString().equalsIgnoreCase(fromStationCode2.getText().toString()))
            {
                fromStationCode2.setVisibility(View.GONE);
                editfrm2.setText("");
            }
            try
            {
                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
                if (promoCodeStr == null || promoCodeStr.isEmpty())
                {
                    if (promoCodeEdtTxt_new != null && promoCodeEdtTxt_new.getText() != null && !promoCodeEdtTxt_new.getText().toString().isEmpty())
                    {
                        promoCodeStr = promoCodeEdtTxt_new.getText().toString().trim();
                    }
                    else
                    {
                        promoCodeStr = "";
                    }
                }
                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))
                {
                    try
                    {
                        String messageFilterList = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, true);
                        if (messageFilterList == null || messageFilterList.isEmpty())
                        {
                            messageFilterList = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, false);
                            if (messageFilterList == null || messageFilterList.isEmpty())
                            {
                                if (promoCodeEdtTxt_new != null)
                                {
                                    promoCodeEdtTxt_new.setText("");
                                }
                                promoCodeEdtTxt.setText("");
                                promoCodeStr = "";
                            }
                        }
                        else
                        {
                            promoCodeListeners(messageFilterList);
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                // Any surviving code is validated again, then the restrictions are recomputed.
                if (promoCodeStr != null && promoCodeStr.length() > 0)
                {
                    promoCodeCheckValid();
                }
                handleSpecialFaresPromocodeConditions();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

        // Leg two origin picked: code and name are set, leg two's destination is enabled and an
        // alert appears for a dialogmessage2 other than nocolumn. The same promo refresh follows.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK)
        {
            ctnme1 = data.getStringExtra("cityname2");
            stacode1 = data.getStringExtra("statecode2");
            fromStationCode2.setVisibility(View.VISIBLE);
            fromStationCode2.setText(stacode1);
            flightInactive2.setImageResource(com.gardania.jazeeraairways.R.mipmap.switch_active);
            editfrm2.setText(ctnme1);
            edit_to2.setEnabled(true);
            if (!data.getStringExtra("dialogmessage2").equals("nocolumn"))
            {
                dialog(data.getStringExtra("dialogmessage2"));
            }
            editfrm2.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
            edit_to2.getBackground().setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            showFlightsColorChange();
            try
            {
                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
                if (promoCodeStr == null || promoCodeStr.isEmpty())
                {
                    if (promoCodeEdtTxt_new != null && promoCodeEdtTxt_new.getText() != null && !promoCodeEdtTxt_new.getText().toString().isEmpty())
                    {
                        promoCodeStr = promoCodeEdtTxt_new.getText().toString().trim();
                    }
                    else
                    {
                        promoCodeStr = "";
                    }
                }
                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))
                {
                    try
                    {
                        String messageFilterList = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, true);
                        if (messageFilterList == null || messageFilterList.isEmpty())
                        {
                            messageFilterList = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, false);
                            if (messageFilterList == null || messageFilterList.isEmpty())
                            {
                                if (promoCodeEdtTxt_new != null)
                                {
                                    promoCodeEdtTxt_new.setText("");
                                }
                                promoCodeEdtTxt.setText("");
                                promoCodeStr = "";
                            }
                        }
                        else
                        {
                            promoCodeListeners(messageFilterList);
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                if (promoCodeStr != null && promoCodeStr.length() > 0)
                {
                    promoCodeCheckValid();
                }
                handleSpecialFaresPromocodeConditions();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        // Leg two destination picked. Here a missing dialogMessageTo2 extra is tolerated by the
        // null check.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK)
        {
            ctnmeto1 = data.getStringExtra("citynameto2");
            stacodeto1 = data.getStringExtra("statecodeto2");
            toStationCode2.setVisibility(View.VISIBLE);
            toStationCode2.setText(stacodeto1);
            edit_to2.setText(ctnmeto1);
            if (data.getStringExtra("dialogMessageTo2") != null && !data.getStringExtra("dialogMessageTo2").equals("nocolumn"))
            {
                dialog(data.getStringExtra("dialogMessageTo2"));
            }
            edit_to2.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
            edit_departure2.getBackground().setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            showFlightsColorChange();
            try
            {
                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
                if (promoCodeStr == null || promoCodeStr.isEmpty())
                {
                    if (promoCodeEdtTxt_new != null && promoCodeEdtTxt_new.getText() != null && !promoCodeEdtTxt_new.getText().toString().isEmpty())
                    {
                        promoCodeStr = promoCodeEdtTxt_new.getText().toString().trim();
                    }
                    else
                    {
                        promoCodeStr = "";
                    }
                }
                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))
                {
                    try
                    {
                        String messageFilterList = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, true);
                        if (messageFilterList == null || messageFilterList.isEmpty())
                        {
                            messageFilterList = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, false);
                            if (messageFilterList == null || messageFilterList.isEmpty())
                            {
                                if (promoCodeEdtTxt_new != null)
                                {
                                    promoCodeEdtTxt_new.setText("");
                                }
                                promoCodeEdtTxt.setText("");
                                promoCodeStr = "";
                            }
                        }
                        else
                        {
                            promoCodeListeners(messageFilterList);
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                if (promoCodeStr != null && promoCodeStr.length() > 0)
                {
                    promoCodeCheckValid();
                }
                handleSpecialFaresPromocodeConditions();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

    }

    /* class comment of MultiFragment.7.java:
     * Multi-city search form. Receives route data back from ReturnFragment through
     * onFragmentInteraction and promo code picks through the adapter listener.
     */

    //endregion

    @Override
	public void onFragmentInteraction(String strFromFrag, String strToFrag, String strDate, String strRetDate, String code_a, String code_b, String dep1, String dep2, String cabin1, String cabin_id) {

			// A non-empty strDate replaces the first date. code_a and code_b must not be null
			// because equals is called on them, and an empty code hides its view.
			editfrm.setText(strFromFrag);
			edit_to.setText(strToFrag);
           if (strDate!=null) {
               if (!strDate.isEmpty()) {
                   edit_departure.setText(Utils.changeDateLocale(strDate));
                   edit_departure_str =strDate;
               }
           }
			// strRetDate goes into edit_return, a field that validateData does not check. dep1 and
			// dep2 replace both weekday labels.
			edit_return.setText(strRetDate);
            edit_to.setEnabled(true);
			selectedDepDay1.setText(dep1);
			selectedDepDay2.setText(dep2);

			flightInactive.setImageResource(R.mipmap.switch_active);

        if (!code_a.equals("")) {
            fromStationCode.setVisibility(View.VISIBLE);
            fromStationCode.setText(code_a);
        } else {
            fromStationCode.setVisibility(View.GONE);
            fromStationCode.setText(code_a);
        }

        if (!code_b.equals("")) {
            toStationCode.setText(code_b);
            toStationCode.setVisibility(View.VISIBLE);
        } else {
            toStationCode.setText(code_b);
            toStationCode.setVisibility(View.GONE);
        }


    }
    /**
     * Colours Show Flights dark blue when validateData passes and either no promo box has text or
     * the code is validated; otherwise it uses the inactive background. Calling it also refreshes
     * the snapshots that validateData keeps.
     */
    private void showFlightsColorChange() {
        //if all mandatory fields validated
        if (validateData()) {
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
     * Applies the AppController fonts to the fragment's own views. applyPopUpFonts does the same
     * for the sheet.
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



    // Wires the click listeners of the passenger count controls (adults, children, duo seats,
    // infants and unaccompanied minors) and keeps the buttons and counters in sync.
    private void clListeners() {
        // Closing the sheet only dismisses it. Counts are not rolled back, because each counter
        // tap has already committed them through handleSpecialFaresPromocodeConditions and
        // setPassengers.
        closeImgVw.setOnClickListener(view -> dialog.dismiss());

        // Apply recolours Show Flights, commits the counts, broadcasts them as passenger_change
        // and dismisses the sheet.
        applyBtn.setOnClickListener(view -> {
            showFlightsColorChange();
            setPassengers();
            onFragmentInteraction3();
            dialog.dismiss();
        });

        // Adult plus is allowed while adults stay below 9 and adults plus children plus duo seats
        // stay below 9. Example: 5 adults, 3 children and 0 duo seats make 8, so one more adult
        // reaches 9 and the adult, child and duo plus buttons all grey out.
        aincrease.setOnClickListener(view -> {
            if(tempadult < 9 && ((tempadult + tempchild +tempDuoSeat)< 9) ){
                tempadult++;
                if(tempadult == 9 || ((tempadult + tempchild + tempDuoSeat) == 9)){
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
                if(tempadult > 1 && (tempadult+tempchild+tempDuoSeat) < 9){
                    adecrease.setEnabled(true);
                    adecrease.setBackgroundResource(R.drawable.additions_bg);
                    adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
                // Infants may not outnumber adults, so a new adult re-enables the infant plus
                // button when infants are now fewer than adults.
                if(tempinfant < tempadult) {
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
                // Duo plus follows the combined total only here. Its own cap against adults plus
                // children is checked in its listener.
                if ( (tempadult+tempchild+tempDuoSeat) < 9) {
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                } else {
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }

                display(tempadult);
                handleSpecialFaresPromocodeConditions();
            }else if((tempadult+tempchild+tempDuoSeat) == 9) {
                // At the combined limit, the more_adult toast explains the refusal.
                Toast.makeText(getActivity(), getString(R.string.more_adult), Toast.LENGTH_SHORT).show();
                handleSpecialFaresPromocodeConditions();
            } else
                handleSpecialFaresPromocodeConditions();
        });

        adecrease.setOnClickListener(view -> {
            // Adult minus is refused when adults would drop below one or when infants equal
            // adults, so each infant keeps an adult. Example: 2 adults and 2 infants cannot go to
            // 1 adult, but 2 adults and 1 infant can.
            if (tempadult > 1 && tempinfant < tempadult) {
                tempadult--;
                if(tempadult==1){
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
                if ((tempadult+tempchild+tempDuoSeat) < 9) {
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

                //duo seat sync
                if(tempDuoSeat > (tempadult+tempchild)){
                    // Duo seats are capped at adults plus children. Example: with 3 adults, 0
                    // children and 3 duo seats, removing an adult cuts duo seats to 2.
                    tempDuoSeat = tempadult+tempchild;
                    displayDuo(tempDuoSeat);
                }

                display(tempadult);
            }
            handleSpecialFaresPromocodeConditions();
        });

        duoIncrease.setOnClickListener(view -> {
            // Duo plus: duo seats may not exceed adults plus children, and the combined total must
            // stay below 9. Example: 2 adults and 1 child allow up to 3 duo seats, and the third
            // greys out duo plus.
            if (tempDuoSeat < (tempadult + tempchild) && (tempadult + tempchild + tempDuoSeat) < 9) {
                duoIncrease.setEnabled(true);
                duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                duoDecrease.setEnabled(true);
                duoDecrease.setBackgroundResource(R.drawable.additions_bg);
                duoDecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                tempDuoSeat++;

                if (tempDuoSeat == (tempadult + tempchild)) {
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }

                // disable the adult, duo and child increase counters whenever adult+child+duo reaches 9
                if((tempadult + tempchild + tempDuoSeat) == 9){
                    // Reaching 9 in total greys out every plus that adds to the total, leaving the
                    // minus buttons available.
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
            }else if ((tempadult+tempchild+tempDuoSeat)==9){
                Toast.makeText(getActivity(), getString(R.string.more_extra_seat), Toast.LENGTH_SHORT).show();
            }
            // Logged on every tap, whether it was accepted or not.
            ctaClick("Add Duo Seat", "Book Flight", "Home Screen/SideMenu");

            handleSpecialFaresPromocodeConditions();
        });

        // Duo minus: reaching zero greys the minus and re-enables the adult, child and duo plus
        // buttons. Above zero, those are re-enabled only while the total is under 9.
        duoDecrease.setOnClickListener(view -> {
            if (tempDuoSeat > 0) {

                tempDuoSeat--;
                if (tempDuoSeat == 0) {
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
                }else if((tempadult+tempchild+ tempDuoSeat) < 9){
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

            }else if (tempDuoSeat == 0){
                Toast.makeText(getActivity(), getString(R.string.atleast_one_child), Toast.LENGTH_SHORT).show();
            }
            ctaClick("Remove Duo seat", "Book Flight", "Home Screen/SideMenu");

            handleSpecialFaresPromocodeConditions();
        });

        cincrease.setOnClickListener(view -> {
            // Child plus needs fewer than 8 children and a combined total under 9. Example: 1
            // adult and 7 children make 8, and one more child reaches 8 children and 9 in total,
            // greying the plus buttons.
            if(tempchild < 8 && ((tempadult + tempchild + tempDuoSeat)<9)) {
                cincrease.setEnabled(true);
                cincrease.setBackgroundResource(R.drawable.additions_bg);
                cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                cdecrease.setEnabled(true);
                cdecrease.setBackgroundResource(R.drawable.additions_bg);
                cdecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                tempchild++;

                if (tempchild == 8 || ((tempadult + tempchild + tempDuoSeat) == 9)) {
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


                if((tempadult+tempchild+tempDuoSeat) < 9) {
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                } else {
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }

                display1(tempchild);
            }else if((tempadult + tempchild + tempDuoSeat) == 9) {
                Toast.makeText(getActivity(), getString(R.string.more_child), Toast.LENGTH_SHORT).show();
            }
            ctaClick("Add Child", "Book Flight", "Home Screen/SideMenu");

            handleSpecialFaresPromocodeConditions();
        });

        cdecrease.setOnClickListener(view -> {
            // Child minus works down to zero. It re-enables the plus buttons while the total is
            // under 9, then applies the duo seat cap.
            if(tempchild > 0) {
                tempchild--;

                if (tempchild == 0) {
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
                //enable adult if all are less than total 9
                if (((tempadult + tempchild + tempDuoSeat) < 9)) {
                    aincrease.setEnabled(true);
                    aincrease.setBackgroundResource(R.drawable.additions_bg);
                    aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    cincrease.setEnabled(true);
                    cincrease.setBackgroundResource(R.drawable.additions_bg);
                    cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                } else {
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }

                //duo seat sync
                if(tempDuoSeat > (tempadult+tempchild)){
                    // Same duo cap as for adults: duo seats may not exceed adults plus children
                    // once a child is removed.
                    tempDuoSeat = tempadult+tempchild;
                    displayDuo(tempDuoSeat);
                }

                display1(tempchild);
            }else if (tempchild == 0){
                Toast.makeText(getActivity(), getString(R.string.atleast_one_child), Toast.LENGTH_SHORT).show();
            }
            ctaClick("Remove Child", "Book Flight", "Home Screen/SideMenu");

            handleSpecialFaresPromocodeConditions();
        });

        iincrease.setOnClickListener(view -> {
            // Infant plus allows at most 4 infants, and fewer infants than adults. Example: with 2
            // adults, the second infant disables both infant plus and adult minus.
            if(tempinfant < 4 && (tempinfant < tempadult)) {
                tempinfant++;
                if(tempinfant == tempadult){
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
                if(tempinfant == 4){
                    iincrease.setEnabled(false);
                    iincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    iincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }
                if(tempinfant < tempadult) {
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
                ctaClick("Add Infant", "Book Flight", "Home Screen/SideMenu");

                handleSpecialFaresPromocodeConditions();
                // The early return skips the ctaClick and the restriction call below, which this
                // branch has already made.
                return;
            }else if(tempinfant == tempadult) {
                Toast.makeText(getActivity(), getString(R.string.infant_child), Toast.LENGTH_SHORT).show();
            }
            ctaClick("Add Infant", "Book Flight", "Home Screen/SideMenu");

            handleSpecialFaresPromocodeConditions();
        });

        // Infant minus works down to zero. When infants become fewer than adults, it also
        // re-enables adult minus.
        idecrease.setOnClickListener(view -> {
            if(tempinfant > 0) {
                tempinfant--;
                if (tempinfant == 0) {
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
            }else if (tempchild == 0){
                Toast.makeText(getActivity(), getString(R.string.atleast_one_infant), Toast.LENGTH_SHORT).show();
            }
            ctaClick("Remove Infant", "Book Flight", "Home Screen/SideMenu");

            handleSpecialFaresPromocodeConditions();
        });


        // Minor plus, up to 3. Any minor sets every other count, working and temp, to 0 and greys
        // all their buttons, so minors are booked without other passengers.
        unaccompained_minor_increase.setOnClickListener(view -> {
            try {
                if(tempunaccompaniedminor < 3){
                    tempunaccompaniedminor++;

                    if(tempunaccompaniedminor > 0) {
                        if (tempunaccompaniedminor == 3) {
                            unaccompained_minor_increase.setEnabled(false);
                            unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg_grey);
                            unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.battle_grey));


                        }
                        unaccompained_minor_decrease.setEnabled(true);
                        unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg);
                        unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                        adult = 0;  tempadult=0;  duoSeat = 0; tempDuoSeat = 0;  child = 0;  tempchild= 0;  infant=0;   tempinfant=0;
                        adultnum.setText(adult+" ");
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

                        // The display calls redraw each type from the zeroed counts.
                        displayUnAccompaniedMinor(tempunaccompaniedminor);

                        display(adult);
                        display1(child);
                        display2(infant);
                        displayDuo(duoSeat);

                    }
                }else {
                    // At 3 minors the plus stays greyed and nothing else changes.
                    unaccompained_minor_increase.setEnabled(false);
                    unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg_grey);
                    unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.battle_grey));

                }

                handleSpecialFaresPromocodeConditions();
            }catch (Exception e){
                e.printStackTrace();
            }
        });

        // Minor minus. Going back to zero restores one adult and re-enables the plus buttons of
        // all other types. Staying above zero keeps them locked.
        unaccompained_minor_decrease.setOnClickListener(view -> {
            try {
                if(tempunaccompaniedminor > 0){
                    tempunaccompaniedminor--;
                    // The working count is changed directly too, so the restriction pass sees the
                    // new number before any setPassengers call.
                    unaccompaniedminor= tempunaccompaniedminor;
                    if(tempunaccompaniedminor == 0){
                        unaccompained_minor_increase.setEnabled(true);
                        unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);
                        unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                        unaccompained_minor_decrease.setEnabled(false);
                        unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.battle_grey));

                        adult = 1;  tempadult=1;
                        adultnum.setText(adult+" ");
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
                    if(tempunaccompaniedminor > 0 ) {
                        unaccompained_minor_increase.setEnabled(true);
                        unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);
                        unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));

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

                }else if(tempunaccompaniedminor == 0){
                    // Tapping minus at zero reapplies the one-adult state.
                    unaccompained_minor_increase.setEnabled(true);
                    unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);
                    unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    unaccompained_minor_decrease.setEnabled(false);
                    unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.battle_grey));

                    adult = 1;  tempadult=1;
                    adultnum.setText(adult+" ");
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
            }catch (Exception e){
                e.printStackTrace();
            }
        });

    }

    /* class comment of MultiFragment.9.java:
     * Multi-trip search screen. Keeps passenger counts in three layers: the temp* values edited in the
     * passenger sheet, the working counts, and the *Selected copies that are read when a search is
     * built.
     */

    private void setPassengers() {
        // Commits the temp* counts: they are copied into the working counts and from there into
        // the *Selected counts. Numbers, labels and visibility are then redrawn in both the sheet
        // and the summary line.
        try {
            // The generic traveller text and count views are hidden, and the per-type summary is
            // shown instead.
            travellerSelText.setVisibility(View.GONE);
            traveller_count.setVisibility(View.GONE);
            adult=tempadult;
            duoSeat=tempDuoSeat;
            child=tempchild;
            infant=tempinfant;
            unaccompaniedminor=tempunaccompaniedminor;
            adultsSelectd = adult;
            duoSeatSelected = duoSeat;
            childSelected = child;
            infantSelected = infant;
            unaccompaniedminorSelected = unaccompaniedminor;
            adultnum.setText(adult + " ");
            adultCountTxtVw.setText(" " + adult + " ");
            adultCountTxtVwO.setText(" " + adult + " ");

            try {
                // Zero adults, as with minors only, hides the adult labels but keeps the number
                // visible.
                if (adult == 0) {
                    adultnum.setVisibility(View.VISIBLE);
                    adultCountTxtVw.setVisibility(View.GONE);
                    adultCountTxtVwO.setVisibility(View.GONE);
                    adultTxtVw.setVisibility(View.GONE);
                    adultTxtVwO.setVisibility(View.GONE);
                } else {
                    if (adult > 1) {
                        adultTxtVw.setText(getString(R.string.dialog_adults));
                        adultTxtVwO.setText(getString(R.string.dialog_adults));
                    } else {
                        adultTxtVw.setText(getString(R.string.dialog_adult));
                        adultTxtVwO.setText(getString(R.string.dialog_adult));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            duoNum.setText(duoSeat + " ");
            duoCountTxtVw.setText(getString(R.string.comma) + " " + duoSeat + " ");
            duoCountTxtVwO.setText(getString(R.string.comma) + " " + duoSeat + " ");
            // Same singular, plural and hidden rule as in setUpDialog, now applied to the working
            // counts.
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
            } else if (duoSeat == 0) {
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
            // Minor labels show for any positive count and hide at 0.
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
            // Promo code entry is locked while duo seats are selected
            if (duoSeatSelected > 0) {
                promoCodeEdtTxt.setFocusableInTouchMode(false);
                promoCodeEdtTxt.setFocusable(false);
                promoCodeEdtTxt.setEnabled(false);

            } else {
                promoCodeEdtTxt.setFocusableInTouchMode(true);
                promoCodeEdtTxt.setFocusable(true);
                promoCodeEdtTxt.setEnabled(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fills the special-fare spinner from SingeltonClass. Position 0 is the none entry, and the
     * rest are promo names, in Arabic when the host's selected language is ar. Picking an entry
     * sets promoCodeStr1, clears the typed code and reapplies restrictions, and every pick is
     * broadcast through updateFarepos.
     */
    private void setupPromoSpiner(View view){
        try {
            passPromoCodeList= SingeltonClass.Instance().getSpecialFaresPromoCodeList();
            if(SingeltonClass.Instance().getSpecialFaresPromoCodeList()!=null) {
                List<String> categories = new ArrayList<String>();
                categories.add(getResources().getString(R.string.nonetext));
                for (DatumPromo item : SingeltonClass.Instance().getSpecialFaresPromoCodeList()) {
                    // The host must be a SliderMenuActivity. The cast throws otherwise, and the
                    // catch ends the setup.
                    String mLang1 = ((SliderMenuActivity) getActivity()).getSelLang();
                    if (mLang1!=null && mLang1.equals("ar")){
                        categories.add(item.getPromoNameArabic());
                    } else {
                        categories.add(item.getPromoName());
                    }
                }
                return_promo_sp = view.findViewById(R.id.return_promo_sp);
                return_promo_ll = view.findViewById(R.id.return_promo_ll);
// The list always holds the none entry, so a size of 1 means there are no special fares.
if(categories.size()==0||categories.size()==1){
    return_promo_ll.setVisibility(View.GONE);
}else {

    return_promo_ll.setVisibility(View.VISIBLE);
}
                // The role check then decides the visibility of both the spinner and its row.
                if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    return_promo_sp.setVisibility(View.GONE);
                    return_promo_ll.setVisibility(View.GONE);
                } else {
                    return_promo_sp.setVisibility(View.VISIBLE);
                    return_promo_ll.setVisibility(View.VISIBLE);
                }

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_rows_fare_black, categories);
                dataAdapter.setDropDownViewResource(R.layout.spinner_rows_fare);
                return_promo_sp.setAdapter(dataAdapter);
                return_promo_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                        if (position == 0) {

                            // Position 0 clears the spinner code and shows the special_fares
                            // string in place of none.
                            promoCodeStr1 = "";
                            ((TextView) view).setText(getResources().getString(R.string.special_fares));
                        } else {
                            try {
                                // Position 0 is the "none" entry, so promo list indices are shifted by one
                                promoCodeStr1 = passPromoCodeList.get(position - 1).getPromoCode();
                                // Choosing a special fare clears the typed code through the
                                // watcher, so handleSpecialFaresPromocodeConditions falls back to
                                // promoCodeStr1.
                                promoCodeEdtTxt.setText("");
                                checkIcon.setVisibility(View.GONE);
                                not_applicable_promocode_layout.setVisibility(View.GONE);
                                unCheckIcon.setVisibility(View.GONE);
                                handleSpecialFaresPromocodeConditions();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        // Broadcast for every selection, including position 0.
                        updateFarepos(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

            }
        }catch (Exception e){
            e.printStackTrace();
        }




    }

    /**
     * Applies fonts to the sheet views. setUpDialog calls it after binding them.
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
    /**
     * Plain alert with the picker's message and an OK button that only closes it.
     */
    private void dialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton("ok", (dialog1, id) -> {
        });
        builder.create().show();
    }

/**
 * Adapter callback when a code in the sheet is tapped. The code goes straight to
 * promoCodeListeners, which fills the main box and closes the sheet.
 */
@Override
public void onMultiWayPromoCodeListener(String successMessage) {
        promoCodeListeners(successMessage);
}
    /**
     * Tracks a FlightSearch event in MoEngage for leg one: trip type MT, codes, city names, promo
     * code, counts and the first date, reformatted from dd MMM yyyy to the dd/MM/yyy pattern.
     */
    private void setupClevertap() {
        try {
            Properties properties=new Properties();
            properties.addAttribute("TripType", "MT").addAttribute("OriginAirport",stacode)
            .addAttribute("OriginCity",databaseHelper.getcityname(stacode))
                    .addAttribute("DestinationAirport", stacodeto).addAttribute("DestinationCity",databaseHelper.getcityname(stacodeto))
                    .addAttribute("PromoCode", promoCodeStr).addAttribute("Infant",infant).addAttribute("Children",child)
                    .addAttribute("DepartureDate", Utils.changeDateformatEngDob(depar,"dd MMM yyyy","dd/MM/yyy"))
                    .addAttribute("DuoSeat",duoSeat).addAttribute("Adult", adult).setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(getContext(), "FlightSearch",properties);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same event for leg two, using stacode1, stacodeto1 and the second date.
     */
    private void setupClevertap2() {
        try {
            Properties properties=new Properties();
            properties.addAttribute("TripType", "MT").addAttribute("OriginAirport",stacode1)
                    .addAttribute("OriginCity",databaseHelper.getcityname(stacode1))
                    .addAttribute("DestinationAirport", stacodeto1).addAttribute("DestinationCity",databaseHelper.getcityname(stacodeto1))
                    .addAttribute("PromoCode", promoCodeStr).addAttribute("Infant",infant).addAttribute("Children",child)
                    .addAttribute("DepartureDate", Utils.changeDateformatEngDob(depar2,"dd MMM yyyy","dd/MM/yyy"))
                    .addAttribute("DuoSeat",duoSeat).addAttribute("Adult", adult).setNonInteractive();

            MoEAnalyticsHelper.INSTANCE.trackEvent(getContext(), "FlightSearch",properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Validates promoCodeStr when it has at least two characters, using the same URL shape as the
     * watcher. The call is tagged ReturnFragment, but the reply still reaches this fragment's
     * apiListener under promoCodeValidate.
     */
    public void promoCodeCheckValid() {
        try {
            if (promoCodeStr.length() >= 2) {
                checkIcon.setVisibility(View.VISIBLE);
                String s = CONSTATNTS.promoCodeValidate+promoCodeStr.toUpperCase()+"/validate?Devices=Android&FlowType=Booking&tripType=MC"+"&origin1="+gettingfromStationCode1+"&destination1="+gettingtoStationCode1
                     +"&origin2="+gettingFromStationCode2+"&destination2="+gettingtoStationCode2;
                APIRequestResponse.Instance().getPostAPIJSONObjectResp(s, null, "GET", getActivity(), apiListener, "ReturnFragment", "promoCodeValidate");
                progressBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Builds and shows the available-codes sheet. It first narrows the full list to promos usable
     * on this trip. It then wires a search box that filters by code or name as the user types, and
     * an Apply button that validates a typed code.
     */
    private void showBottomPromocodesDialog(ArrayList<AllPromoCodeDataListResponse.PromoCodeElement> getAllPromoCodesList) {
        try {

            // Snapshots are refreshed here, so the validate URL built by the Apply button carries
            // the current codes.
            gettingfromStationCode1 = fromStationCode.getText().toString();
            gettingtoStationCode1 = toStationCode.getText().toString();
            gettingFromStationCode2 = fromStationCode2.getText().toString();
            gettingtoStationCode2 = toStationCode2.getText().toString();
            depar = edit_departure_str;
            depar2 = edit_departure2_str;

            // Set whenever a promo is kept. It decides between showing the list and showing the
            // empty state.
            boolean promofleg = false;

            // Keep the promo codes whose sectors and travel dates fit either leg of the multi-city trip
            ArrayList<AllPromoCodeDataListResponse.PromoCodeElement> totalFilterPromCodeList = new ArrayList<AllPromoCodeDataListResponse.PromoCodeElement>();
            if (getAllPromoCodesList != null && !getAllPromoCodesList.isEmpty()) {

                // Per promo, with leg one complete: special-fare promos are kept outright, and
                // others are kept when a sector matches leg one within its travel window, or leg
                // two within leg two's window. With only leg two complete, leg two alone decides;
                // with neither leg complete, every promo is kept. Regular promos without sectors
                // are dropped whenever a leg is complete.
                for (int i = 0; i < getAllPromoCodesList.size(); i++) {

                    if (gettingfromStationCode1 != null && !gettingfromStationCode1.isEmpty() && gettingtoStationCode1 != null && !gettingtoStationCode1.isEmpty()
                            && depar != null && !depar.isEmpty()) {

                        // The accepted sector strings for a leg are ORIG-DEST, ORIG-*, *-DEST and
                        // *-*, compared without case. Example: leg one AAA to BBB matches AAA-BBB,
                        // AAA-*, *-BBB and *-*.
                        String sector1 = gettingfromStationCode1 + "-" + gettingtoStationCode1;
                        String sector2 = gettingfromStationCode1 + "-*";
                        String sector3 = "*-" + gettingtoStationCode1;

                        if (!getAllPromoCodesList.get(i).isSpecialFarePromo) {

                            if (getAllPromoCodesList.get(i).sectors != null && !getAllPromoCodesList.get(i).sectors.isEmpty()) {

                                for (String sector11 : getAllPromoCodesList.get(i).sectors) {
                                    if (sector11 != null && !sector11.isEmpty() && !sector1.isEmpty() && !sector2.isEmpty() && !sector3.isEmpty()) {

                                        if (sector11.equalsIgnoreCase(sector1) || sector11.equalsIgnoreCase(sector2) || sector11.equalsIgnoreCase(sector3) || sector11.equalsIgnoreCase("*-*")) {

                                            // A promo without both travel dates counts as valid on
                                            // any date.
                                            if (getAllPromoCodesList.get(i).travelStartDateUTC != null && !getAllPromoCodesList.get(i).travelStartDateUTC.isEmpty() && getAllPromoCodesList.get(i).travelEndDateUTC != null && !getAllPromoCodesList.get(i).travelEndDateUTC.isEmpty()) {

                                                if (journeyDepartureDateIsRangeBetweenTravelStartAndTravelEndDate(depar, getAllPromoCodesList.get(i).travelStartDateUTC, getAllPromoCodesList.get(i).travelEndDateUTC)) {
                                                    promofleg = true;
                                                    totalFilterPromCodeList.add(getAllPromoCodesList.get(i));
                                                } else {

                                                    // Leg one's window was missed, so the same sector is
                                                    // tried against leg two and leg two's date.
                                                    String sector4 = gettingFromStationCode2 + "-" + gettingtoStationCode2;
                                                    String sector5 = gettingFromStationCode2 + "-*";
                                                    String sector6 = "*-" + gettingtoStationCode2;

                                                    if (!sector4.isEmpty() && !sector5.isEmpty() && !sector6.isEmpty()) {

                                                        if (sector11.equalsIgnoreCase(sector4) || sector11.equalsIgnoreCase(sector5) || sector11.equalsIgnoreCase(sector6) || sector11.equalsIgnoreCase("*-*")) {

                                                            if (getAllPromoCodesList.get(i).travelStartDateUTC != null && !getAllPromoCodesList.get(i).travelStartDateUTC.isEmpty() && getAllPromoCodesList.get(i).travelEndDateUTC != null && !getAllPromoCodesList.get(i).travelEndDateUTC.isEmpty()) {

                                                                if (journeyDepartureDateIsRangeBetweenTravelStartAndTravelEndDate(depar2, getAllPromoCodesList.get(i).travelStartDateUTC, getAllPromoCodesList.get(i).travelEndDateUTC)) {
                                                                    promofleg = true;
                                                                    totalFilterPromCodeList.add(getAllPromoCodesList.get(i));
                                                                }
                                                            } else {
                                                                promofleg = true;
                                                                totalFilterPromCodeList.add(getAllPromoCodesList.get(i));
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                promofleg = true;
                                                totalFilterPromCodeList.add(getAllPromoCodesList.get(i));
                                            }
                                        } else {

                                            // The sector did not match leg one at all, so it is
                                            // tried against leg two's patterns and date.
                                            String sector4 = gettingFromStationCode2 + "-" + gettingtoStationCode2;
                                            String sector5 = gettingFromStationCode2 + "-*";
                                            String sector6 = "*-" + gettingtoStationCode2;

                                            if (!sector4.isEmpty() && !sector5.isEmpty() && !sector6.isEmpty()) {

                                                if (sector11.equalsIgnoreCase(sector4) || sector11.equalsIgnoreCase(sector5) || sector11.equalsIgnoreCase(sector6) || sector11.equalsIgnoreCase("*-*")) {

                                                    if (getAllPromoCodesList.get(i).travelStartDateUTC != null && !getAllPromoCodesList.get(i).travelStartDateUTC.isEmpty() && getAllPromoCodesList.get(i).travelEndDateUTC != null && !getAllPromoCodesList.get(i).travelEndDateUTC.isEmpty()) {

                                                        if (journeyDepartureDateIsRangeBetweenTravelStartAndTravelEndDate(depar2, getAllPromoCodesList.get(i).travelStartDateUTC, getAllPromoCodesList.get(i).travelEndDateUTC)) {
                                                            promofleg = true;
                                                            totalFilterPromCodeList.add(getAllPromoCodesList.get(i));
                                                        }
                                                    } else {
                                                        promofleg = true;
                                                        totalFilterPromCodeList.add(getAllPromoCodesList.get(i));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            promofleg = true;
                            totalFilterPromCodeList.add(getAllPromoCodesList.get(i));
                        }
                    }else{
                        // Leg one is incomplete, so leg two's sector and date decide when leg two
                        // is complete.
                        if (gettingFromStationCode2 != null && !gettingFromStationCode2.isEmpty() && gettingtoStationCode2 != null && !gettingtoStationCode2.isEmpty()
                                && depar2 != null && !depar2.isEmpty()) {


                            String sector1 = gettingFromStationCode2 + "-" + gettingtoStationCode2;
                            String sector2 = gettingFromStationCode2 + "-*";
                            String sector3 = "*-" + gettingtoStationCode2;

                            if (!getAllPromoCodesList.get(i).isSpecialFarePromo) {

                                if (getAllPromoCodesList.get(i).sectors != null && !getAllPromoCodesList.get(i).sectors.isEmpty()) {

                                    for (String sector11 : getAllPromoCodesList.get(i).sectors) {
                                        if (sector11 != null && !sector11.isEmpty() && !sector1.isEmpty() && !sector2.isEmpty() && !sector3.isEmpty()) {

                                            if (sector11.equalsIgnoreCase(sector1) || sector11.equalsIgnoreCase(sector2) || sector11.equalsIgnoreCase(sector3) || sector11.equalsIgnoreCase("*-*")) {

                                                if (getAllPromoCodesList.get(i).travelStartDateUTC != null && !getAllPromoCodesList.get(i).travelStartDateUTC.isEmpty() && getAllPromoCodesList.get(i).travelEndDateUTC != null && !getAllPromoCodesList.get(i).travelEndDateUTC.isEmpty()) {


                                                    if (journeyDepartureDateIsRangeBetweenTravelStartAndTravelEndDate(depar2, getAllPromoCodesList.get(i).travelStartDateUTC, getAllPromoCodesList.get(i).travelEndDateUTC)) {
                                                        promofleg = true;
                                                        totalFilterPromCodeList.add(getAllPromoCodesList.get(i));
                                                    }
                                                } else {
                                                    promofleg = true;
                                                    totalFilterPromCodeList.add(getAllPromoCodesList.get(i));
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                promofleg = true;
                                totalFilterPromCodeList.add(getAllPromoCodesList.get(i));
                            }
                        }else{

                            // Neither leg is complete, so there is nothing to filter on and the
                            // promo is kept.
                            promofleg = true;
                            totalFilterPromCodeList.add(getAllPromoCodesList.get(i));
                        }
                    }
                }
            }

            // Layout direction follows the current resource locale, as in setUpDialog.
            View view = getLayoutInflater().inflate(R.layout.checking_available_promocodes_layout, null);
            final SharedPreferences languagePrefs = getActivity().getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
            languagePrefs.getString("language", null);
            Resources.getSystem().getConfiguration().locale.getLanguage();
            int direction = TextUtils.getLayoutDirectionFromLocale(getResources().getConfiguration().locale);
            if (direction == View.LAYOUT_DIRECTION_RTL) {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            // A new sheet is built on each call, rounded at the top. setCancelable(false) at the
            // end means the sheet closes through the cross icon, a chosen code or a success reply.
            bottomSheetDialog = new BottomSheetDialog(getActivity(),R.style.CustomBottomSheetDialog);
            bottomSheetDialog.setContentView(view);
            View bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(R.drawable.white_round_corner_top);
            }

            LinearLayout no_promoCodeList_layout = bottomSheetDialog.findViewById(R.id.no_promoCodeList_layout);
            TextView availble_promocode_text = bottomSheetDialog.findViewById(R.id.availble_promocode_text);
            availble_promocode_text.setTypeface(AppController.mediumFont);
            TextView no_availble_promocode_text = bottomSheetDialog.findViewById(R.id.no_availble_promocode_text);
            no_availble_promocode_text.setTypeface(AppController.mediumFont);
            TextView come_back_later_text = bottomSheetDialog.findViewById(R.id.come_back_later_text);
            come_back_later_text.setTypeface(AppController.regularFont);
            RecyclerView available_promocodes_recyclerview = bottomSheetDialog.findViewById(R.id.available_promocodes_recyclerview);
            applyfilterButton = bottomSheetDialog.findViewById(R.id.applyButton);
            applyfilterButton.setTypeface(AppController.mediumFont);
            // The sheet's box replaces promoCodeEdtTxt_new and gets the same leading-space and
            // 8-character filters as the main box.
            promoCodeEdtTxt_new = bottomSheetDialog.findViewById(R.id.promo_code1);
            promoCodeEdtTxt_new.setTypeface(AppController.regularFont);
            promoCodeEdtTxt_new.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(8)});
            not_applicable_promocode_layout_new = bottomSheetDialog.findViewById(R.id.not_applicable_promocode_layout_new);
            availableOffers_Text = bottomSheetDialog.findViewById(R.id.availableOffers_Text);
            availale_offers_layout = bottomSheetDialog.findViewById(R.id.availale_offers);
            not_apply_promocode_note_new = bottomSheetDialog.findViewById(R.id.not_apply_promocode_note_new);
            not_apply_promocode_note_new.setTypeface(AppController.regularFont);
            availableOffers_Text.setTypeface(AppController.mediumFont);
            enter_promocode_field = bottomSheetDialog.findViewById(R.id.enter_promocode_field);
            promoCodeSuccessIcon = bottomSheetDialog.findViewById(R.id.promoCodeSuccessIcon);

            if (promofleg) {

                available_promocodes_recyclerview.setVisibility(View.VISIBLE);
                no_promoCodeList_layout.setVisibility(View.GONE);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                available_promocodes_recyclerview.setLayoutManager(mLayoutManager);

                // The adapter receives this fragment as its click listener, together with the
                // current validation flag and code.
                PromoCodeDataListAdapter promoCodeDataListAdapter = new PromoCodeDataListAdapter(getActivity(), totalFilterPromCodeList, null, null, MultiFragment.this, 2,promoCodeValidation,promoCodeStr);
                available_promocodes_recyclerview.setAdapter(promoCodeDataListAdapter);
                promoCodeDataListAdapter.notifyDataSetChanged();
                availale_offers_layout.setVisibility(View.VISIBLE);
            } else {

                available_promocodes_recyclerview.setVisibility(View.GONE);
                availale_offers_layout.setVisibility(View.GONE);
                no_promoCodeList_layout.setVisibility(View.VISIBLE);
            }
            bottomSheetDialog.show();
            ImageView cross_icon = bottomSheetDialog.findViewById(R.id.cross_icon);
            cross_icon.setOnClickListener(view1 -> bottomSheetDialog.cancel());

            // Apply greys itself at once, copies the typed code into the main box and sends
            // promoCodeValidate_new. Setting the main box runs its watcher first, which refreshes
            // promoCodeStr before the URL below reads it; promoCodeStr is blanked when the code
            // does not fit the route.
            applyfilterButton.setOnClickListener(view12 -> {
                applyfilterButton.setBackgroundColor(getResources().getColor(R.color.promoCodeTextBackgroundColor));
                applyfilterButton.setTextColor(getResources().getColor(R.color.promoCodeTextColor));
                applyfilterButton.setEnabled(false);
                applyfilterButton.setClickable(false);
                applyfilterButton.setBackgroundResource(R.drawable.promocode_apply_bg);

                promoCodeStr_new = promoCodeEdtTxt_new.getText().toString().trim();
                if (!TextUtils.isEmpty(promoCodeStr_new)) {
                    promoCodeEdtTxt.setText(promoCodeStr_new);

                    String strUrl = CONSTATNTS.promoCodeValidate + promoCodeStr.toUpperCase() + "/validate?Devices=Android&FlowType=Booking&tripType=MC&origin1=" + gettingfromStationCode1 + "&destination1=" + gettingtoStationCode1 + "&origin2=" + gettingFromStationCode2+ "&destination2=" + gettingtoStationCode2;
                    APIRequestResponse.Instance().getPostAPIJSONObjectResp(strUrl, null, "GET", getActivity(), apiListener, "MultiFragment", "promoCodeValidate_new");
                }
            });
            // Live search in the sheet. Each edit resets the box's error look, stores the text in
            // SingeltonClass and rebuilds the list from promos whose code or name contains the
            // text, ignoring case. Example: typing sa keeps a code SALE10 and a promo named Summer
            // Sale.
            promoCodeEdtTxt_new.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    enter_promocode_field.setBackgroundResource(R.drawable.rounded_promocodetext_background);
                    promoCodeSuccessIcon.setVisibility(View.GONE);

                    promoCodeSuccessIcon.setImageDrawable(getResources().getDrawable(R.drawable.checked));

                    SingeltonClass.Instance().setForMultiCityPromoUpdateStr(s.toString());
                    String str = s.toString().trim().toLowerCase();
                    ArrayList<AllPromoCodeDataListResponse.PromoCodeElement> currentPromoCodesList = new ArrayList<AllPromoCodeDataListResponse.PromoCodeElement>();

                    if (totalFilterPromCodeList != null && !totalFilterPromCodeList.isEmpty() && str != null) {
                        for (int i = 0; i < totalFilterPromCodeList.size(); i++) {
                            if (totalFilterPromCodeList.get(i).promoCode.toUpperCase().contains(str.toUpperCase()) || (totalFilterPromCodeList.get(i).promoName != null && totalFilterPromCodeList.get(i).promoName.toUpperCase().contains(str.toUpperCase()))) {
                                currentPromoCodesList.add(totalFilterPromCodeList.get(i));
                            }
                        }
                    }

                    // When matches are found they are shown. Empty text shows the full filtered
                    // list, or the empty state if that list is empty. Non-empty text with no match
                    // hides both the list and the empty state.
                    if (!currentPromoCodesList.isEmpty()) {
                        available_promocodes_recyclerview.setVisibility(View.VISIBLE);
                        no_promoCodeList_layout.setVisibility(View.GONE);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        available_promocodes_recyclerview.setLayoutManager(mLayoutManager);

                        PromoCodeDataListAdapter promoCodeDataListAdapter = new PromoCodeDataListAdapter(getActivity(), currentPromoCodesList, null, null, MultiFragment.this, 2,promoCodeValidation,promoCodeStr);
                        available_promocodes_recyclerview.setAdapter(promoCodeDataListAdapter);
                        promoCodeDataListAdapter.notifyDataSetChanged();
                        availale_offers_layout.setVisibility(View.VISIBLE);
                    } else if (str.isEmpty() && (totalFilterPromCodeList == null || totalFilterPromCodeList.isEmpty())) {


                        available_promocodes_recyclerview.setVisibility(View.GONE);
                        no_promoCodeList_layout.setVisibility(View.VISIBLE);
                        availale_offers_layout.setVisibility(View.GONE);

                        not_applicable_promocode_layout_new.setVisibility(View.GONE);


                    } else if (str.isEmpty() && (totalFilterPromCodeList != null && totalFilterPromCodeList.size() > 0)) {

                        not_applicable_promocode_layout_new.setVisibility(View.GONE);
                        available_promocodes_recyclerview.setVisibility(View.VISIBLE);
                        no_promoCodeList_layout.setVisibility(View.GONE);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        available_promocodes_recyclerview.setLayoutManager(mLayoutManager);

                        PromoCodeDataListAdapter promoCodeDataListAdapter = new PromoCodeDataListAdapter(getActivity(), totalFilterPromCodeList, null, null, MultiFragment.this, 2,promoCodeValidation,promoCodeStr);
                        available_promocodes_recyclerview.setAdapter(promoCodeDataListAdapter);
                        promoCodeDataListAdapter.notifyDataSetChanged();
                        availale_offers_layout.setVisibility(View.VISIBLE);
                    } else {
                        available_promocodes_recyclerview.setVisibility(View.GONE);
                        no_promoCodeList_layout.setVisibility(View.GONE);
                        availale_offers_layout.setVisibility(View.GONE);
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Apply is enabled for any non-empty text. When the text is cleared, Apply is
                    // disabled and the full filtered list is restored.
                    promoCodeStr_new = promoCodeEdtTxt_new.getText().toString().trim();


                    if (promoCodeStr_new != null && promoCodeStr_new.length() > 0) {

                        applyfilterButton.setBackgroundColor(getResources().getColor(R.color.applyFilterButton));
                        applyfilterButton.setTextColor(getResources().getColor(R.color.white));
                        applyfilterButton.setEnabled(true);
                        applyfilterButton.setClickable(true);
                        applyfilterButton.setBackgroundResource(R.drawable.promocode_applyenable_bg);
                    }

                    if (promoCodeStr_new == null || promoCodeStr_new.length() == 0) {
                        // Clearing the sheet's box hides the applied row only when no code has
                        // been validated.
                        if (!promoCodeValidation) {
                            selectedPromoCodeField.setVisibility(View.GONE);
                        }

                        applyfilterButton.setBackgroundColor(getResources().getColor(R.color.promoCodeTextBackgroundColor));
                        applyfilterButton.setTextColor(getResources().getColor(R.color.promoCodeTextColor));
                        applyfilterButton.setEnabled(false);
                        applyfilterButton.setClickable(false);
                        applyfilterButton.setBackgroundResource(R.drawable.promocode_apply_bg);



                        not_applicable_promocode_layout_new.setVisibility(View.GONE);

                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        available_promocodes_recyclerview.setLayoutManager(mLayoutManager);

                        PromoCodeDataListAdapter promoCodeDataListAdapter = new PromoCodeDataListAdapter(getActivity(), totalFilterPromCodeList, null, null, MultiFragment.this, 2,promoCodeValidation,promoCodeStr);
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
            bottomSheetDialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Applies a code chosen in the sheet or found by auto-select. The main box is filled, which
     * runs its watcher, the keyboard is requested, and the text is set again 100 ms later. The
     * sheet is then cancelled; if it was never created, the call throws and the catch ends the
     * method with the text already set.
     */
    private void promoCodeListeners(String promoCodeData) {
        try{
            selectedPromoCodeField.setVisibility(View.GONE);
            promoCodeEdtTxt.setText(promoCodeData);
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(promoCodeEdtTxt, InputMethodManager.SHOW_IMPLICIT);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                promoCodeEdtTxt.setText(promoCodeData);
                imm.showSoftInput(promoCodeEdtTxt, InputMethodManager.SHOW_IMPLICIT);
            }, 100);
            bottomSheetDialog.cancel();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the journey day falls within the promo window, both ends included. The
     * journey's dd MMM yyyy text becomes midnight of that day in the yyyy-MM-dd'T'HH:mm:ss pattern
     * and is compared with the parsed bounds. Example: a window ending at 23:59:59 includes a
     * journey on its last day. Any parse failure, including an empty journey date, returns false.
     */
    private boolean journeyDepartureDateIsRangeBetweenTravelStartAndTravelEndDate(String journeyDepartureDate, String travelStartDate, String travelEndDate){
        try{
            Date d1 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).parse(journeyDepartureDate);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            journeyDepartureDate = format.format(d1);
            Date travelStartDateD = format.parse(travelStartDate);
            Date travelEndDateD = format.parse(travelEndDate);
            Date d2 = format.parse(journeyDepartureDate);
            if((d2.equals(travelStartDateD)) || (d2.equals(travelEndDateD))){
                return true;
            }else if((d2.after(travelStartDateD)) && (d2.before(travelEndDateD))){
                return true;
            }else{
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Narrows the full promo list to codes usable on this trip, then picks one. With isAutoSelect
     * true it returns the first auto-populate code, preferring non-special-fare promos. With false
     * it returns selectedPromoCode only if that code survived the filter. It returns an empty
     * string when nothing qualifies, when the list is null or on any exception.
     */
    private String gettingFilterPromoCodeList(ArrayList<AllPromoCodeDataListResponse.PromoCodeElement> receivedPromoCodeList, String selectedPromoCode,
                                              String departureStation, String arrivalStation, String returnDepartureStation,
                                              String returnArrivalStation, String onwardDepartureDate, String returnDepartureDate, boolean isAutoSelect){
        try{
            ArrayList<AllPromoCodeDataListResponse.PromoCodeElement> promoCodeList = new ArrayList<>();
            if(receivedPromoCodeList!=null && !receivedPromoCodeList.isEmpty()) {
                for (int i = 0; i < receivedPromoCodeList.size(); i++) {

                    // Leg one counts as complete only with both codes and the onward date.
                    // Otherwise leg two is used alone, and with neither leg complete every promo
                    // is kept.
                    if(departureStation!=null && !departureStation.isEmpty()  && arrivalStation!=null &&
                            !arrivalStation.isEmpty() && onwardDepartureDate!=null && !onwardDepartureDate.isEmpty()){

                        String oneWaySectorCode1 = departureStation+"-"+arrivalStation;
                        String oneWaySectorCode2 = departureStation+"-*";
                        String oneWaySectorCode3 = "*-"+arrivalStation;

                        // Special-fare promos skip the sector test and are always kept for a
                        // complete leg.
                        if(!receivedPromoCodeList.get(i).isSpecialFarePromo){

                            if(receivedPromoCodeList.get(i).sectors!=null && !receivedPromoCodeList.get(i).sectors.isEmpty()){

                                // Sectors are tried in order, and the first accepted one adds the
                                // promo and breaks, so each promo is added at most once.
                                for(String sectorCode : receivedPromoCodeList.get(i).sectors){
                                    if(sectorCode!=null && !sectorCode.isEmpty() && !oneWaySectorCode1.isEmpty() && !oneWaySectorCode2.isEmpty() && !oneWaySectorCode3.isEmpty()){
                                        if(!sectorCode.equalsIgnoreCase(oneWaySectorCode1) && !sectorCode.equalsIgnoreCase(oneWaySectorCode2) &&
                                                !sectorCode.equalsIgnoreCase(oneWaySectorCode3) && !sectorCode.equalsIgnoreCase("*-*")){
                                            // Sector does not match the onward leg, so try the return leg
                                            String returnSectorCode1 = returnDepartureStation+"-"+returnArrivalStation;
                                            String returnSectorCode2 = returnDepartureStation+"-*";
                                            String returnSectorCode3 = "*-"+returnArrivalStation;
                                            if(sectorCode!=null && !sectorCode.isEmpty() && !returnSectorCode1.isEmpty() && !returnSectorCode2.isEmpty() && !returnSectorCode3.isEmpty()
                                                    && (sectorCode.equalsIgnoreCase(returnSectorCode1) || sectorCode.equalsIgnoreCase(returnSectorCode2)
                                                    || sectorCode.equalsIgnoreCase(returnSectorCode3) || sectorCode.equalsIgnoreCase("*-*"))){
                                                if((receivedPromoCodeList.get(i).travelStartDateUTC!=null && !receivedPromoCodeList.get(i).travelStartDateUTC.isEmpty()) &&
                                                        (receivedPromoCodeList.get(i).travelEndDateUTC!=null && !receivedPromoCodeList.get(i).travelEndDateUTC.isEmpty())){

                                                    if(journeyDepartureDateIsRangeBetweenTravelStartAndTravelEndDate(returnDepartureDate
                                                            ,receivedPromoCodeList.get(i).travelStartDateUTC,receivedPromoCodeList.get(i).travelEndDateUTC)){

                                                        promoCodeList.add(receivedPromoCodeList.get(i));
                                                        break;
                                                    }
                                                }else{
                                                    promoCodeList.add(receivedPromoCodeList.get(i));
                                                    break;
                                                }
                                            }
                                        }else{
                                            // When the sector matches leg one, the promo is kept
                                            // if leg one's date is inside the window or the promo
                                            // has no window.
                                            if((receivedPromoCodeList.get(i).travelStartDateUTC!=null && !receivedPromoCodeList.get(i).travelStartDateUTC.isEmpty()) &&
                                                    (receivedPromoCodeList.get(i).travelEndDateUTC!=null && !receivedPromoCodeList.get(i).travelEndDateUTC.isEmpty())){

                                                if(journeyDepartureDateIsRangeBetweenTravelStartAndTravelEndDate(onwardDepartureDate
                                                        ,receivedPromoCodeList.get(i).travelStartDateUTC,receivedPromoCodeList.get(i).travelEndDateUTC)){

                                                    promoCodeList.add(receivedPromoCodeList.get(i));
                                                    break;
                                                }
                                            }else{
                                                promoCodeList.add(receivedPromoCodeList.get(i));
                                                break;
                                            }
                                            // Onward date is out of range, so try the return leg
                                            String returnSectorCode1 = returnDepartureStation+"-"+returnArrivalStation;
                                            String returnSectorCode2 = returnDepartureStation+"-*";
                                            String returnSectorCode3 = "*-"+returnArrivalStation;
                                            if(sectorCode!=null && !sectorCode.isEmpty() && !returnSectorCode1.isEmpty() && !returnSectorCode2.isEmpty() && !returnSectorCode3.isEmpty()
                                                    && (sectorCode.equalsIgnoreCase(returnSectorCode1) || sectorCode.equalsIgnoreCase(returnSectorCode2)
                                                    || sectorCode.equalsIgnoreCase(returnSectorCode3) || sectorCode.equalsIgnoreCase("*-*"))){
                                                if((receivedPromoCodeList.get(i).travelStartDateUTC!=null && !receivedPromoCodeList.get(i).travelStartDateUTC.isEmpty()) &&
                                                        (receivedPromoCodeList.get(i).travelEndDateUTC!=null && !receivedPromoCodeList.get(i).travelEndDateUTC.isEmpty())){

                                                    if(journeyDepartureDateIsRangeBetweenTravelStartAndTravelEndDate(returnDepartureDate
                                                            ,receivedPromoCodeList.get(i).travelStartDateUTC,receivedPromoCodeList.get(i).travelEndDateUTC)){

                                                        promoCodeList.add(receivedPromoCodeList.get(i));
                                                        break;
                                                    }
                                                }else{
                                                    promoCodeList.add(receivedPromoCodeList.get(i));
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }else{
                            promoCodeList.add(receivedPromoCodeList.get(i));
                        }
                    }else if(returnDepartureStation!=null && !returnDepartureStation.isEmpty() && returnArrivalStation!=null &&
                            !returnArrivalStation.isEmpty() && returnDepartureDate!=null && !returnDepartureDate.isEmpty()){

                        // Only leg two is complete, so the same four-pattern test and window check
                        // run against leg two alone.
                        String oneWaySectorCode1 = returnDepartureStation+"-"+returnArrivalStation;
                        String oneWaySectorCode2 = returnDepartureStation+"-*";
                        String oneWaySectorCode3 = "*-"+returnArrivalStation;

                        if(!receivedPromoCodeList.get(i).isSpecialFarePromo){

                            if(receivedPromoCodeList.get(i).sectors!=null && !receivedPromoCodeList.get(i).sectors.isEmpty()){

                                for(String sectorCode : receivedPromoCodeList.get(i).sectors){

                                    if(sectorCode!=null && !sectorCode.isEmpty() && !oneWaySectorCode1.isEmpty() && !oneWaySectorCode2.isEmpty() && !oneWaySectorCode3.isEmpty()){

                                        if(sectorCode.equalsIgnoreCase(oneWaySectorCode1) || sectorCode.equalsIgnoreCase(oneWaySectorCode2) || sectorCode.equalsIgnoreCase(oneWaySectorCode3)
                                                || sectorCode.equalsIgnoreCase("*-*")){
                                            if((receivedPromoCodeList.get(i).travelStartDateUTC!=null && !receivedPromoCodeList.get(i).travelStartDateUTC.isEmpty()) &&
                                                    (receivedPromoCodeList.get(i).travelEndDateUTC!=null && !receivedPromoCodeList.get(i).travelEndDateUTC.isEmpty())){

                                                if(journeyDepartureDateIsRangeBetweenTravelStartAndTravelEndDate(returnDepartureDate
                                                        ,receivedPromoCodeList.get(i).travelStartDateUTC,receivedPromoCodeList.get(i).travelEndDateUTC)){

                                                    promoCodeList.add(receivedPromoCodeList.get(i));
                                                    break;
                                                }
                                            }else{
                                                promoCodeList.add(receivedPromoCodeList.get(i));
                                                break;
                                            }
                                        }


                                    }
                                }

                            }
                        }else{
                            promoCodeList.add(receivedPromoCodeList.get(i));
                        }
                    }else{
                        promoCodeList.add(receivedPromoCodeList.get(i));
                    }

                }
            }
            // Example for the auto pass: with auto-populate promos FLY5 (regular) and VIP (special
            // fare) both kept, FLY5 is returned. With only VIP kept, this first loop finds nothing
            // and the second loop returns VIP.
            if(!promoCodeList.isEmpty()) {
                for (AllPromoCodeDataListResponse.PromoCodeElement promoCodeDataModel : promoCodeList) {
                    if(promoCodeDataModel.promoCode!=null && !promoCodeDataModel.promoCode.isEmpty()){
                        if(isAutoSelect){
                            if(promoCodeDataModel.isAutoPopulatePromo && !promoCodeDataModel.isSpecialFarePromo){
                                if((departureStation!=null && !departureStation.isEmpty()  && arrivalStation!=null && !arrivalStation.isEmpty() && onwardDepartureDate!=null && !onwardDepartureDate.isEmpty())
                                        || (returnDepartureStation!=null && !returnDepartureStation.isEmpty() && returnArrivalStation!=null && !returnArrivalStation.isEmpty() && returnDepartureDate!=null && !returnDepartureDate.isEmpty())){
                                    return promoCodeDataModel.promoCode;
                                }

                            }
                        }else{
                            // Manual pass: the typed code is returned as typed only when it is
                            // among the kept promos, compared without case. Otherwise the method
                            // falls through to an empty string.
                            if(selectedPromoCode!=null && !selectedPromoCode.isEmpty() && selectedPromoCode.equalsIgnoreCase(promoCodeDataModel.promoCode)){
                                return selectedPromoCode;
                            }

                        }
                    }

                }
            }
            // The second pass drops the special-fare exclusion for auto-select. For the manual
            // case it repeats the same test.
            if(!promoCodeList.isEmpty()) {
                for (AllPromoCodeDataListResponse.PromoCodeElement promoCodeDataModel : promoCodeList) {
                    if(promoCodeDataModel.promoCode!=null && !promoCodeDataModel.promoCode.isEmpty()) {

                        if (isAutoSelect) {
                            if (promoCodeDataModel.isAutoPopulatePromo && ((departureStation != null && !departureStation.isEmpty() && arrivalStation != null && !arrivalStation.isEmpty() && onwardDepartureDate != null && !onwardDepartureDate.isEmpty()) || (returnDepartureStation != null && !returnDepartureStation.isEmpty() && returnArrivalStation != null && !returnArrivalStation.isEmpty() && returnDepartureDate != null && !returnDepartureDate.isEmpty()))) {
                                return promoCodeDataModel.promoCode;
                            }
                        } else {
                            if (selectedPromoCode != null && !selectedPromoCode.isEmpty() && selectedPromoCode.equalsIgnoreCase(promoCodeDataModel.promoCode)) {
                                return selectedPromoCode;
                            }

                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // An empty string, not null, signals that no usable code was found.
        return "";
    }
}
