/*
 * Lets the user pick travel dates on a scrolling calendar and sends them back to the calling
 * screen as activity result extras. onCreate reads the route, trip type and preset dates from the
 * intent and draws a first calendar. It then asks the inventory service which dates have flights.
 * The reply handler filters those dates against any departure already chosen and rebuilds the
 * calendar with them, while setCalDataNoData rebuilds it from a default date set when there is no
 * usable answer. One-way and multi-way trips close the screen on the first tap; round trips use
 * range mode, where one tap sets the departure, a later tap sets the return and Confirm sends both
 * back. Fields such as sel_user_date_dep, isRangeSelected, depseldate and lastYear carry this
 * state between the callbacks.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.savvi.rangedatepicker.CalendarPickerView;
import com.savvi.rangedatepicker.SubTitle;
import com.gardania.jazeeraairways.Models.InventoryDatesModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class DateSelectActivty extends BaseActivity {

    /**
     * Receives replies from both the inventory request and the analytics posts. On success it acts
     * only on the inventoryLeg tag, and it ignores errors that carry the two analytics tags.
     */
    private APIClientListener apiClientListener;
    private TextView fromStation;
    private TextView toStation;
    private CalendarPickerView calendar_view;
    private View arrival_view;
    private View departure_view;

    private Button btnConfirm;
    private Button clearDatesBtn;
    private ImageView imgClose;
    private TextView daysRangeTxVw;
    private TextView daysCountTxtVw;
    private TextView headingTxtVw;

    private String orginStation;
    private String destinationStation;
    /**
     * Date that starts selected in the calendar. It is the IROP date or its chosen replacement,
     * otherwise the iropSelDate extra, otherwise a fixed early date parsed in onCreate.
     */
    private Date selectedDateObj;
    private Calendar endCal;
    /**
     * True once a round trip has both ends. Confirm returns a result only in this state, and the
     * next tap after it starts a new departure.
     */
    private boolean isRangeSelected;
    /**
     * Decision made for each tap in round-trip mode. True means the tap is taken as the return
     * date; false means it replaces the departure.
     */
    private boolean isDateSelected;
    private TextView selectedDepDate, selectedArrivalDay, selectedDepDay;
    private TextView selectedArrivalDate;
    /**
     * End of the inventory window in yyyy-MM-dd form, written by renderProducts(0). A later call
     * with a non-zero count splits it on dashes, so it has to keep that shape.
     */
    private String endDate;
    private String previousScreen;
    private String travelType;
    /**
     * Defaults to empty so that renderProducts can call equalsIgnoreCase on it when the intent has
     * no such extra.
     */
    private String jouneyType = "";
    private final String selectedDate = " ";
    private String jrnydate;
    /**
     * Starts at the moment onCreate runs. Every calendar rebuild after a reply or a fallback adds
     * two years to this same object and uses it as the upper bound.
     */
    Calendar lastYear;
    /**
     * Subtitle entries handed to the calendar through withSubTitles in the rebuilds.
     */
    ArrayList<SubTitle> fareList;
    /**
     * Dates in yyyy-MM-dd form that setCalData converts and filters into datelist.
     */
    ArrayList<String> fareListDatest;


    /**
     * Departure and return in dd MMM yyyy form. While no departure has been picked,
     * sel_user_date_dep holds the departure label text instead, and onDateSelected tests for that
     * label.
     */
    String sel_user_date_dep, sel_user_date_arr;
    /**
     * Three-letter English weekday tokens taken from Date.toString() for the chosen dates.
     */
    String sel_user_day_dep, sel_user_day_arr;

    /**
     * Number of loadMore calls that went through. It is capped at eight.
     */
    int count;

    private SimpleDateFormat formatter;
    /**
     * Dates highlighted on the calendar in the IROP flow; the list stays empty otherwise.
     */
    ArrayList<Date> iropAvaiDates;
    boolean isIrop, isLoading;

    /**
     * Dates in dd/MM/yyyy form handed to the calendar. The list is created once in onCreate and is
     * only appended to afterwards, so entries from earlier replies stay in it.
     */
    private ArrayList<String> datelist;
    TextView date_sel_fare_tv;

    /**
     * Loader dialog shared by fareLoad and fareDismiss. It is created on first use.
     */
    Dialog dialogfare;
    boolean modifysecond;

    boolean isforFirstTime = true;
    /**
     * Departure already chosen on the previous screen, converted to dd/MM/yyyy. When it is empty,
     * no bound is applied to the dates returned by the inventory service.
     */
    String depseldate = "";
    /**
     * Counts successful replies, analytics ones included. The no-flights dialog appears only once
     * this count is above one.
     */
    int api_call_count = 0;
    /**
     * Intent extras read in onCreate. When either one matches the literal checked there and in
     * loadMore, no inventory request is made and setCalDataNoData fills the calendar instead.
     */
    String dohopName = "";
    String dohopNameTo = "";

    public DateSelectActivty() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_date_select);

        // Format used by renderProducts to write endDate. It is created before the first request,
        // so it is ready when renderProducts(0) runs.
        formatter = new SimpleDateFormat("yyyy-MM-dd");

        fareList = new ArrayList<>();
        fareListDatest = new ArrayList<>();
        // init has to run here, after setContentView and before the font calls below. It binds
        // every view field and reads travelType, which the log line right after prints.
        init();
        Utils.e("TAG", "travelType:--> " + travelType);
        previousScreen = getIntent().getStringExtra("previousScreen");
        modifysecond = getIntent().getBooleanExtra("modifysecond", false);

        jrnydate = getIntent().getStringExtra("journeyDate");

        isIrop = getIntent().getBooleanExtra("fromIrop", false);

        // Starts the departure with the label text. onDateSelected uses this label as its marker
        // for "no departure picked yet".
        sel_user_date_dep = getString(R.string.departure);

        // loadFonts fills the static typefaces on AppController before they are applied to the
        // views below.
        AppController.getInstance().loadFonts();
        headingTxtVw.setTypeface(AppController.regularFont);
        fromStation.setTypeface(AppController.mediumFont);
        toStation.setTypeface(AppController.mediumFont);
        selectedArrivalDay.setTypeface(AppController.mediumFont);
        selectedDepDay.setTypeface(AppController.mediumFont);
        selectedDepDate.setTypeface(AppController.mediumFont);
        selectedArrivalDate.setTypeface(AppController.mediumFont);
        daysRangeTxVw.setTypeface(AppController.regularFont);
        daysCountTxtVw.setTypeface(AppController.regularFont);
        btnConfirm.setTypeface(AppController.mediumFont);
        clearDatesBtn.setTypeface(AppController.mediumFont);

        datelist = new ArrayList<>();
        // The picker is given a default LinearLayoutManager, so its months are laid out as one
        // scrolling list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(DateSelectActivty.this);
        calendar_view.setLayoutManager(layoutManager);

        // nextYear bounds only the first calendar drawn further down in onCreate. Later rebuilds
        // use lastYear instead.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);

        lastYear = Calendar.getInstance();
        int currentYear = lastYear.get(Calendar.YEAR);

        iropAvaiDates = new ArrayList<>();
        // In the IROP flow, the dates derived from the iropDate extra are highlighted and iropDate
        // itself starts selected. Any exception is printed, keeps whatever was collected so far
        // and skips the scroll to the selection.
        if (isIrop) {
            try {
                String iropDate = getIntent().getStringExtra("iropDate");
                Utils.e("TAG", "iropDate: " + iropDate);
                iropAvaiDates.addAll(Utils.getDatesCal(iropDate, ""));
                selectedDateObj = Utils.stringToDate("yyyy-MM-dd", iropDate);
                if (getIntent().hasExtra("iropSelDate")) {
                    String selDate = getIntent().getStringExtra("iropSelDate");
                    // Keeps only the part before T, so that a value carrying a time part can be
                    // compared with the plain iropSelDate string.
                    String actualDate = iropDate.split("T")[0];

                    if (selDate != null && !TextUtils.isEmpty(selDate)) {
                        // When a different day was already chosen, the highlight list is rebuilt
                        // with Utils.getDates. That chosen day then becomes the selection and is
                        // removed from the highlighted dates.
                        if (!selDate.equals(actualDate)) {
                            iropAvaiDates.clear();
                            iropAvaiDates.addAll(Utils.getDates(iropDate, ""));
                            selectedDateObj = Utils.stringToDate("yyyy-MM-dd", selDate);
                            iropAvaiDates.remove(selectedDateObj);
                        }
                    }
                }

                calendar_view.scrollToDate(selectedDateObj);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Outside the IROP flow the selection defaults to a fixed date far before today,
            // unless an iropSelDate extra supplies one.
            selectedDateObj = Utils.stringToDate("yyyy-MM-dd", "1900-01-01");
            if (getIntent().hasExtra("iropSelDate")) {
                String selDate = getIntent().getStringExtra("iropSelDate");
                selectedDateObj = Utils.stringToDate("yyyy-MM-dd", selDate);
            }
        }
        // A depseldate extra means the departure is already known. The heading switches to the
        // return label, and the date, converted from dd MMM yyyy to dd/MM/yyyy, becomes the bound
        // for filtering. The ModifyFlightDeparture screen clears it again, so no bound applies
        // there.
        if (getIntent().hasExtra("depseldate")) {
            depseldate = getIntent().getStringExtra("depseldate");
            depseldate = Utils.convertToDate("dd MMM yyyy", "dd/MM/yyyy", depseldate);
            Utils.e("TAG", "getIntent:depseldate---> " + depseldate);
            selectedDepDate.setText(getString(R.string.returntxt));
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                depseldate = "";
            }
        }

        // On the ModifyFlightDeparture screen the heading follows modifysecond. It shows the
        // return label for a second-leg change that is not multi-way, and the departure label
        // otherwise.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
            if (modifysecond && !"multiway".equalsIgnoreCase(travelType)) {
                selectedDepDate.setText(getString(R.string.returntxt));
            } else {
                selectedDepDate.setText(getString(R.string.departure));

            }
        }

        Utils.e("TAG", "onCreate:previousScreen---> " + previousScreen);

        apiClientListener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String tag) {
                // Counted for every successful reply, before the tag is checked, so analytics
                // replies raise it too.
                api_call_count += 1;
                if (tag.equalsIgnoreCase("inventoryLeg")) {

                    // Each inventory reply clears the selection and the labels, so the calendar
                    // rebuilt below starts with nothing picked.
                    dismissDialog();
                    isLoading = false;
                    calendar_view.clearSelectedDates();
                    daysCountTxtVw.setText("");
                    daysRangeTxVw.setText("");

                    selectedArrivalDay.setText(getString(R.string.select_date));
                    selectedArrivalDate.setText(getString(R.string.returntxt));

                    selectedDepDay.setText(getString(R.string.select_date));
                    selectedDepDate.setText(getString(R.string.departure));
                    sel_user_date_dep = getString(R.string.departure);


                    departure_view.setVisibility(View.VISIBLE);
                    try {
                        // depseldate is read again from the intent because this reset runs on
                        // every reply and must end with the same value onCreate computed.
                        if (getIntent().hasExtra("depseldate")) {
                            depseldate = getIntent().getStringExtra("depseldate");
                            depseldate = Utils.convertToDate("dd MMM yyyy", "dd/MM/yyyy", depseldate);
                            Utils.e("TAG", "onSuccessResponse:depseldate---> " + depseldate);
                            selectedDepDate.setText(getString(R.string.returntxt));
                            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                                depseldate = "";
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                        if (modifysecond && !"multiway".equalsIgnoreCase(travelType)) {
                            selectedDepDate.setText(getString(R.string.returntxt));
                        } else {
                            selectedDepDate.setText(getString(R.string.departure));

                        }
                    }

                    Gson gson = new Gson();
                    // The reply is parsed as an array of InventoryDatesModel. Models without
                    // JSONData or without dates are skipped, and an empty array goes to the
                    // fallback at the end.
                    InventoryDatesModel[] inventoryLegModel = gson.fromJson(response, InventoryDatesModel[].class);
                    if (inventoryLegModel.length > 0) {
                        for (InventoryDatesModel model : inventoryLegModel) {
                            if (model.getJSONData() != null && model.getJSONData().getDates() != null) {
                                List<String> datesList = model.getJSONData().getDates();
                                for (String dates : datesList) {
                                    try {
                                        // Each entry is cut at T and rewritten from yyyy-MM-dd to
                                        // dd/MM/yyyy, the form that the filter and the calendar
                                        // use. An entry that fails to parse is printed and skipped
                                        // without stopping the loop.
                                        String dateStr = dates.split("T")[0];
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                        Date date = sdf.parse(dateStr);

                                        SimpleDateFormat newSdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                                        String newDateStr = newSdf.format(date);

                                        // With no depseldate every date is kept. Otherwise a
                                        // return leg keeps dates on or after depseldate; this
                                        // covers modifysecond and any screen other than
                                        // ModifyFlightDeparture. A first-leg ModifyFlightDeparture
                                        // change keeps dates on or before it. Example: with
                                        // depseldate on day 10, days 10 and 12 pass the first
                                        // rule, and days 8 and 10 pass the second.
                                        if (TextUtils.isEmpty(depseldate)) {
                                            datelist.add(newDateStr);
                                        } else {
                                            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && modifysecond) {
                                                if (Utils.stringToDate("dd/MM/yyyy", newDateStr).compareTo(Utils.stringToDateNoData("dd/MM/yyyy", depseldate)) > 0) {
                                                    datelist.add(newDateStr);
                                                } else if (Utils.stringToDate("dd/MM/yyyy", newDateStr).compareTo(Utils.stringToDateNoData("dd/MM/yyyy", depseldate)) == 0) {
                                                    datelist.add(newDateStr);
                                                }
                                            } else if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                                                if (Utils.stringToDate("dd/MM/yyyy", newDateStr).compareTo(Utils.stringToDateNoData("dd/MM/yyyy", depseldate)) < 0) {
                                                    datelist.add(newDateStr);
                                                } else if (Utils.stringToDate("dd/MM/yyyy", newDateStr).compareTo(Utils.stringToDateNoData("dd/MM/yyyy", depseldate)) == 0) {
                                                    datelist.add(newDateStr);
                                                }
                                            } else {
                                                if (Utils.stringToDate("dd/MM/yyyy", newDateStr).compareTo(Utils.stringToDateNoData("dd/MM/yyyy", depseldate)) > 0) {
                                                    datelist.add(newDateStr);
                                                } else if (Utils.stringToDate("dd/MM/yyyy", newDateStr).compareTo(Utils.stringToDateNoData("dd/MM/yyyy", depseldate)) == 0) {
                                                    datelist.add(newDateStr);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        // Only a non-empty filtered list rebuilds the calendar from these dates.
                        // An empty list falls back to setCalDataNoData.
                        if (datelist != null && datelist.size() > 0) {
                            Calendar nextYear = Calendar.getInstance();
                            nextYear.add(Calendar.YEAR, 1);

                            // lastYear is the same field used by every rebuild. After the first
                            // reply the upper bound sits two years past onCreate, and after a
                            // second reply it sits four years past.
                            lastYear.add(Calendar.YEAR, 2);
                            final Locale myLocale = new Locale("en");
                            // Setting the process default locale to English lets the
                            // SimpleDateFormat instances built without a locale read the English
                            // month names that come from Date.toString(). The dd MMM yyyy parsers
                            // in onDateSelected are among these.
                            Locale.setDefault(myLocale);

                            // The branches differ in where the calendar starts, whether RANGE mode
                            // is on, and the order of the builder calls. Round trips get RANGE
                            // mode. A second-leg change, or a known depseldate, starts the
                            // calendar at depseldate instead of today.
                            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                                try {
                                    if ("oneway".equalsIgnoreCase(travelType) || "multiway".equalsIgnoreCase(travelType)) {
                                        Utils.e("TAG", "onSuccessResponse:111lastYear--> " + lastYear.getTime());
                                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && modifysecond) {
                                            calendar_view.init(Utils.stringToDateNoData("dd/MM/yyyy", depseldate), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                                    .withSubTitles(fareList)
                                                    .withHighlightedDates(iropAvaiDates)
                                                    .withSelectedDate(selectedDateObj);
                                        } else {
                                            calendar_view.init(new Date(), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                                    .withSubTitles(fareList)
                                                    .withHighlightedDates(iropAvaiDates)
                                                    .withSelectedDate(selectedDateObj);
                                        }

                                    } else {
                                        calendar_view.init(new Date(), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                                .inMode(CalendarPickerView.SelectionMode.RANGE)
                                                .withSubTitles(fareList)
                                                .withHighlightedDates(iropAvaiDates)
                                                .withSelectedDate(selectedDateObj);

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    if (!"oneway".equalsIgnoreCase(travelType) && !"multiway".equalsIgnoreCase(travelType)) {

                                        if (!TextUtils.isEmpty(selectedDate)) {
                                            calendar_view.init(new Date(), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                                    .inMode(CalendarPickerView.SelectionMode.RANGE)
                                                    .withSubTitles(fareList)
                                                    .withHighlightedDates(iropAvaiDates)
                                                    .withSelectedDate(selectedDateObj);

                                        } else {
                                            calendar_view.init(new Date(), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                                    .inMode(CalendarPickerView.SelectionMode.RANGE)
                                                    .withSelectedDate(selectedDateObj)
                                                    .withSubTitles(fareList)
                                                    .withHighlightedDates(iropAvaiDates);
                                        }
                                    } else {


                                        if (!TextUtils.isEmpty(depseldate)) {
                                            calendar_view.init(Utils.stringToDateNoData("dd/MM/yyyy", depseldate), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                                    .withSubTitles(fareList)
                                                    .withHighlightedDates(iropAvaiDates)
                                                    .withSelectedDate(selectedDateObj);
                                        } else {
                                            calendar_view.init(new Date(), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                                    .withSubTitles(fareList)
                                                    .withHighlightedDates(iropAvaiDates)
                                                    .withSelectedDate(selectedDateObj);
                                        }
                                        Utils.e("TAG", "onSuccessResponse:22222lastYear--> " + lastYear.getTime());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // addAll hands over datelist, which still holds dates from earlier
                            // replies as well. notifyAdapter then redraws the months.
                            calendar_view.addAll(datelist);
                            calendar_view.notifyAdapter();
                        } else {

                            setCalDataNoData();
                            // onCreate and loadMore each send one request at startup. The first
                            // empty reply therefore only falls back quietly, and the second one
                            // also shows the no-flights dialog.
                            if (api_call_count > 1) {
                                showErrorDialog(DateSelectActivty.this);
                            }

                        }
                        Utils.e("TAG", "onSuccessResponse:api_call_count---> " + api_call_count);


                    } else {
                        // An empty array also falls back to the default date set and refreshes the
                        // picker.
                        setCalDataNoData();
                        dismissDialog();
                        calendar_view.notifyAdapter();
                    }


                }
            }

            @Override
            public void onError(String error, String tag) {
                Utils.d("TAG", "onError() called with: error = [" + error + "], apiName = [" + tag + "]");
                // Errors from the two analytics posts are ignored. For other tags, the reaction
                // depends on the error text, which is compared with localized strings.
                if(!tag.equalsIgnoreCase("postsiteCore") && !tag.equalsIgnoreCase("siteCoreClearCart")) {
                    // A network error on the inventory request falls back to the default dates.
                    if (error.equalsIgnoreCase(getString(R.string.network_error))) {
                        // A network error acts only on the inventory request. It shows the default
                        // dates, hides the loader and displays the error text as a toast.
                        if (tag.equalsIgnoreCase("inventoryLeg")) {
                            setCalDataNoData();
                            dismissDialog();
                            Toast.makeText(DateSelectActivty.this, error, Toast.LENGTH_SHORT).show();
                        }
                    } else if (error.equalsIgnoreCase(getString(R.string.request_timeout))) {
                        // A timeout on any tag other than the two analytics ones shows the
                        // two-argument error dialog and then posts a CLEAR_CART event.
                        showErrorDialog(DateSelectActivty.this, error);
                        siteCoreClearCart("Date Select");
                    } else {
                        // Any other error only triggers the fallback for the inventory request.
                        if (tag.equalsIgnoreCase("inventoryLeg")) {
                            setCalDataNoData();
                            dismissDialog();
                        }
                    }
                }
            }
        };
        // Arabic puts the departure day on the end side and the return day on the start side.
        // languagelocale takes precedence over devicelocale, and when both are null the gravity
        // set in the layout stays.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                selectedDepDay.setGravity(Gravity.END);
                selectedArrivalDay.setGravity(Gravity.START);

            } else {
                selectedDepDay.setGravity(Gravity.START);
                selectedArrivalDay.setGravity(Gravity.END);
            }

        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                selectedDepDay.setGravity(Gravity.END);
                selectedArrivalDay.setGravity(Gravity.START);

            } else {
                selectedDepDay.setGravity(Gravity.START);
                selectedArrivalDay.setGravity(Gravity.END);
            }
        }
        // First draw, before any reply arrives. One-way and multi-way use single selection, every
        // other trip type uses RANGE mode, and both are bounded by today and one year ahead.
        if ("oneway".equalsIgnoreCase(travelType) || "multiway".equalsIgnoreCase(travelType)) {
            Utils.e("TAG", "onCreate:nextYear--> " + nextYear.getTime());
            calendar_view.init(new Date(), nextYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                    .withSubTitles(fareList)
                    .withHighlightedDates(iropAvaiDates)
                    .withSelectedDate(selectedDateObj);

        } else {
            calendar_view.init(new Date(), nextYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                    .inMode(CalendarPickerView.SelectionMode.RANGE)
                    .withSubTitles(fareList)
                    .withHighlightedDates(iropAvaiDates)
                    .withSelectedDate(selectedDateObj);
        }

        // When either extra matches the literal, no request is made and the default date set is
        // shown. Otherwise the first inventory request goes out here.
        dohopName = getIntent().getStringExtra("dohopName");
        dohopNameTo = getIntent().getStringExtra("dohopNameTo");
        Utils.e("TAG", "dohopName: " + dohopName);
        if (dohopName != null && dohopName.equalsIgnoreCase("dohop")) {
            setCalDataNoData();
        } else if (dohopNameTo != null && dohopNameTo.equalsIgnoreCase("dohop")) {
            setCalDataNoData();
        } else {
            renderProducts(0);
        }


        calendar_view.scrollToDate(new Date());
        // Because count starts at zero, this call sends a second renderProducts(0) right after the
        // one above.
        loadMore();

        imgClose.setOnClickListener(view -> {
            finish();
            ctaClick("Close", "Date Select", "Book Flight");

        });

        // Confirm returns a result only once a round trip has both ends. The departure weekday is
        // converted to a localized full name, while the return weekday is sent as the raw
        // three-letter token.
        btnConfirm.setOnClickListener(view -> {
            if (isRangeSelected) {
                Intent intent = new Intent();
                intent.putExtra("depDate", sel_user_date_dep);
                intent.putExtra("arrivalDate", sel_user_date_arr);

                intent.putExtra("selectedDepDay", convertDay(sel_user_day_dep));
                intent.putExtra("returnArrivalDay", sel_user_day_arr);

                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(DateSelectActivty.this, "Please select from and to date for round trip", Toast.LENGTH_SHORT).show();
            }

            ctaClick("Confirm", "Date Select", "Book Flight");
        });

        // Clear puts the picker and the labels back to the no-selection state. It restores the
        // departure label in sel_user_date_dep, so the next tap is read as a departure.
        clearDatesBtn.setOnClickListener(v -> {
            calendar_view.clearSelectedDates();
            daysCountTxtVw.setText("");
            daysRangeTxVw.setText("");

            selectedArrivalDay.setText(getString(R.string.select_date));
            selectedArrivalDate.setText(getString(R.string.returntxt));

            selectedDepDay.setText(getString(R.string.select_date));
            selectedDepDate.setText(getString(R.string.departure));
            sel_user_date_dep = getString(R.string.departure);


            arrival_view.setVisibility(View.GONE);
            departure_view.setVisibility(View.VISIBLE);
            ctaClick("Clear Date", "Date Select", "Book Flight");
        });

        calendar_view.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {

                if (!TextUtils.isEmpty(date.toString())) {
                    Utils.e("TAG", "onDateSelected:date---> " + date);

                    // Date.toString() gives "EEE MMM dd HH:mm:ss zzz yyyy"
                    String dataString = date.toString();
                    // Tokens by position are weekday, month and day. The year is taken from the
                    // last token.
                    String[] dataStringArray = dataString.split(" ");
                    String depSelectedDayStr = dataStringArray[0];
                    String depSelectedMonthStr = dataStringArray[1];
                    String depSelectedDateStr = dataStringArray[2];
                    String depSelectedYearStr = dataStringArray[dataStringArray.length - 1];
                    String separated1 = date.toString();

                    // Round-trip path. The last entry of getSelectedDates is the newest end of the
                    // range and is treated as the return candidate.
                    if (!"oneway".equalsIgnoreCase(travelType) && !"multiway".equalsIgnoreCase(travelType)) {
                        List<Date> listSelectedDates = calendar_view.getSelectedDates();
                        Date arrivalDate = listSelectedDates.get(listSelectedDates.size() - 1);

                        String arrivalDayString[] = arrivalDate.toString().split(" ");
                        String arrSelectedDayStr = arrivalDayString[0];
                        String arrSelectedMonthStr = arrivalDayString[1];
                        String arrSelectedDateStr = arrivalDayString[2];
                        String arrSelectedYearStr = arrivalDayString[dataStringArray.length - 1];

                        String depDate = sel_user_date_dep;
                        Date arrTime = null;
                        Date depTime = null;
                        // Both times are parsed only when a departure is already stored. While
                        // sel_user_date_dep still holds the label they stay null, which makes the
                        // tap count as a departure.
                        if(!depDate.equalsIgnoreCase(getString(R.string.departure))) {
                            try {
                                arrTime = new SimpleDateFormat("dd MMM yyyy").parse(arrSelectedDateStr + " " + arrSelectedMonthStr + " " + arrSelectedYearStr);
                                depTime = (new SimpleDateFormat("dd MMM yyyy").parse(depDate));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Tap handling: with a full range in place, a tap starts over as a
                        // departure. Otherwise a tap on or after the stored departure completes
                        // the range. Trace: a tap on day 10 stores the departure, a tap on day 13
                        // completes the range, and a later tap on day 15 becomes a new departure.
                        if(isRangeSelected){
                            isDateSelected = false;
                        }else{
                            if(!TextUtils.isEmpty(depDate) && !getString(R.string.departure).equalsIgnoreCase(depDate)){
                                if (arrTime!= null && depTime != null && (arrTime.compareTo(depTime) > 0 || arrTime.compareTo(depTime) == 0)) {
                                    isDateSelected = true;
                                } else {
                                    isDateSelected = false;
                                }
                                // For a same-day return, the background is set from the theme's
                                // tsquare_state_range_last attribute when that attribute resolves.
                                if (arrTime != null && depTime != null && arrTime.compareTo(depTime) == 0) {
                                    Resources.Theme theme = getTheme();
                                    TypedValue typedValue = new TypedValue();
                                    boolean resolved = theme
                                            .resolveAttribute(R.attr.tsquare_state_range_last, typedValue, true);
                                    if(resolved)
                                        calendar_view.setBackgroundResource(typedValue.data);
                                }
                            }else {
                                isDateSelected = false;
                            }
                        }


                        arrival_view.setVisibility(View.VISIBLE);
                        departure_view.setVisibility(View.GONE);

                        // Completing a range stores the return and shows both ends as EEE dd MMM
                        // in daysRangeTxVw. The day count is the number of selected dates minus
                        // one, so a day 10 to day 13 range selects four dates and shows 3.
                        if (isDateSelected) {
                            isRangeSelected = true;

                            selectedArrivalDay.setText(arrSelectedDayStr);
                            sel_user_day_arr = arrSelectedDayStr;
                            selectedArrivalDate.setText(arrSelectedDateStr + " " + arrSelectedMonthStr + " " + arrSelectedYearStr);
                            sel_user_date_arr = arrSelectedDateStr + " " + arrSelectedMonthStr + " " + arrSelectedYearStr;

                            Utils.e("TAG", "onDateSelected:depdate--> "+depDate);
                            Utils.e("TAG", "onDateSelected:arrSelelcedtDateStr--> "+arrSelectedDateStr);
                            Utils.e("TAG", "onDateSelected:arrivalDate--> "+arrivalDate);
                            try {
                                Date date1 = (new SimpleDateFormat("dd MMM yyyy").parse(depDate));

                                SimpleDateFormat newdate = new SimpleDateFormat("EEE dd MMM",setLocale());

                                Date date2 = (new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy").parse(arrivalDate.toString()));
                                daysRangeTxVw.setText(newdate.format(date1) + " - " + newdate.format(date2));
                                daysCountTxtVw.setText(
                                        (listSelectedDates.size() - 1) + " " + getString(R.string.daystext) + " - " + getString(R.string.returntxt)
                                );
                                SimpleDateFormat newdate1 = new SimpleDateFormat("dd MMM yyyy",setLocale());

                                selectedArrivalDate.setText(newdate1.format(date2));
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        } else {
                            // Otherwise the tap becomes the new departure. The labels are then
                            // rewritten with setLocale, so an Arabic UI shows localized day and
                            // month names.
                            isRangeSelected = false;
                            selectedDepDay.setText(depSelectedDayStr);
                            sel_user_day_dep = depSelectedDayStr;
                            selectedDepDate.setText(depSelectedDateStr + " " + depSelectedMonthStr + " " + depSelectedYearStr);
                            sel_user_date_dep = depSelectedDateStr + " " + depSelectedMonthStr + " " + depSelectedYearStr;


                            try {
                                Date date1 = (new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy").parse(separated1));
                                SimpleDateFormat newdate = new SimpleDateFormat("MMM",setLocale());
                                SimpleDateFormat newdate2 = new SimpleDateFormat("EEE",setLocale());



                                daysRangeTxVw.setText(newdate2.format(date1) + " " + depSelectedDateStr+" " + newdate.format(date1));

                                selectedDepDay.setText(newdate2.format(date1));
                                SimpleDateFormat newdate1 = new SimpleDateFormat("dd MMM yyyy",setLocale());
                                selectedDepDate.setText(newdate1.format(date1));
                            } catch (Exception e) {
                                e.printStackTrace();

                            }


                        }

                    } else {
                        // Single-selection trips return at once. One-way sends depDate1 with the
                        // localized weekday; multi-way sends the same date as both depDate1 and
                        // depDate2, with matching weekday extras.
                        String depDate = depSelectedDateStr + " " + depSelectedMonthStr + " " + depSelectedYearStr;
                        if ("oneway".equalsIgnoreCase(travelType)) {
                            Intent intent = new Intent();
                            intent.putExtra("depDate1", depDate);
                            intent.putExtra("selectedDepDay", convertDay(depSelectedDayStr));
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("depDate1", depDate);
                            intent.putExtra("depDate2", depDate);
                            intent.putExtra("selectedDepDate1", convertDay(depSelectedDayStr));
                            intent.putExtra("selectedDepDate2", convertDay(depSelectedDayStr));
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        // finish only schedules the close, so these label updates and the final
                        // finish call still run.
                        selectedDepDay.setText(depSelectedDayStr);
                        sel_user_day_dep = depSelectedDayStr;
                        selectedDepDate.setText(depSelectedDateStr + " " + depSelectedMonthStr + " " + depSelectedYearStr);
                        sel_user_date_dep = depSelectedDateStr + " " + depSelectedMonthStr + " " + depSelectedYearStr;

                        try {
                            Date date1 = (new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy").parse(separated1));
                            SimpleDateFormat newdate2 = new SimpleDateFormat("EEE",setLocale());
                            SimpleDateFormat newdate1 = new SimpleDateFormat("dd MMM yyyy",setLocale());

                            selectedDepDay.setText(newdate2.format(date1));
                            selectedDepDate.setText(newdate1.format(date1));
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        finish();
                    }

                }
            }

            @Override
            public void onDateUnselected(Date date) {
                // Only isDateSelected is cleared. The stored departure and isRangeSelected stay as
                // they were.
                isDateSelected = false;
            }
        });


        // Analytics page view. Its reply carries the postsiteCore tag, which the listener ignores.
        screenViewEvent("Date Select", "Book Flight");
        siteCoreViewEvent("Date Select");

    }

    /**
     * Sends the first-page request again, at most eight times in total as counted by count. When
     * either dohop extra matches the literal, it uses the fallback instead.
     */
    private void loadMore() {
        Utils.e("TAG", "loadMore:count---> " + count);
        if (count < 8) {
            count += 1;
            if (dohopName != null && dohopName.equalsIgnoreCase("dohop")) {
                setCalDataNoData();
            } else if (dohopNameTo != null && dohopNameTo.equalsIgnoreCase("dohop")) {
                setCalDataNoData();
            } else {
                renderProducts(0);
            }
            isLoading = true;
        }
    }

    /**
     * Maps the English weekday tokens from Date.toString(), which always uses English names, to
     * full day names from resources. Any other input returns an empty string.
     */
    private String convertDay(String depSelectedDayStr) {
        String selectedDepDay = "";
        switch (depSelectedDayStr) {
            case "Sun":
                selectedDepDay = getResources().getString(R.string.sunday);
                break;
            case "Mon":
                selectedDepDay = getResources().getString(R.string.monday);
                break;
            case "Tue":
                selectedDepDay = getResources().getString(R.string.tuesday);
                break;
            case "Wed":
                selectedDepDay = getResources().getString(R.string.wednesday);
                break;
            case "Thu":
                selectedDepDay = getResources().getString(R.string.thursday);
                break;
            case "Fri":
                selectedDepDay = getResources().getString(R.string.friday);
                break;
            case "Sat":
                selectedDepDay = getResources().getString(R.string.saturday);
                break;
        }
        return selectedDepDay;
    }

    /**
     * Fallback used when there is no usable inventory reply. It resets the selection and the
     * labels as the reply handler does, and rebuilds the calendar mostly without fare subtitles.
     * The calendar is filled from Utils.getLastYearDates instead of datelist. An exception is
     * printed and stops the rest of the rebuild.
     */
    private void setCalDataNoData() {

        try {

            isLoading = false;

            calendar_view.clearSelectedDates();
            daysCountTxtVw.setText("");
            daysRangeTxVw.setText("");

            selectedArrivalDay.setText(getString(R.string.select_date));
            selectedArrivalDate.setText(getString(R.string.returntxt));

            selectedDepDay.setText(getString(R.string.select_date));
            selectedDepDate.setText(getString(R.string.departure));
            sel_user_date_dep = getString(R.string.departure);


            departure_view.setVisibility(View.VISIBLE);
            // depseldate is read again from the intent, and cleared for ModifyFlightDeparture,
            // exactly as in onCreate.
            try {
                if (getIntent().hasExtra("depseldate")) {
                    depseldate = getIntent().getStringExtra("depseldate");
                    depseldate = Utils.convertToDate("dd MMM yyyy", "dd/MM/yyyy", depseldate);
                    Utils.e("TAG", "onSuccessResponse:depseldate---> " + depseldate);
                    selectedDepDate.setText(getString(R.string.returntxt));
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                        depseldate = "";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                if (modifysecond && !"multiway".equalsIgnoreCase(travelType)) {
                    selectedDepDate.setText(getString(R.string.returntxt));
                } else {
                    selectedDepDate.setText(getString(R.string.departure));

                }
            }

            // Each fallback also adds two years to lastYear, as the reply handler does.
            lastYear.add(Calendar.YEAR, 2);
            final Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);

            // Same branch layout as the reply handler. A second-leg change or a known depseldate
            // still starts the calendar at depseldate.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                try {
                    if ("oneway".equalsIgnoreCase(travelType) || "multiway".equalsIgnoreCase(travelType)) {
                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && modifysecond) {
                            calendar_view.init(Utils.stringToDateNoData("dd/MM/yyyy", depseldate), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                    .withSubTitles(fareList)
                                    .withHighlightedDates(iropAvaiDates)
                                    .withSelectedDate(selectedDateObj);
                        } else {
                            calendar_view.init(new Date(), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                    .withHighlightedDates(iropAvaiDates)
                                    .withSelectedDate(selectedDateObj);
                        }
                    } else {
                        calendar_view.init(new Date(), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                .inMode(CalendarPickerView.SelectionMode.RANGE)
                                .withHighlightedDates(iropAvaiDates)
                                .withSelectedDate(selectedDateObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    if (!"oneway".equalsIgnoreCase(travelType) && !"multiway".equalsIgnoreCase(travelType)) {
                        if (!TextUtils.isEmpty(selectedDate)) {
                            calendar_view.init(new Date(), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                    .inMode(CalendarPickerView.SelectionMode.RANGE)
                                    .withHighlightedDates(iropAvaiDates)
                                    .withSelectedDate(selectedDateObj);

                        } else {
                            calendar_view.init(new Date(), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                    .inMode(CalendarPickerView.SelectionMode.RANGE)
                                    .withSelectedDate(selectedDateObj)
                                    .withHighlightedDates(iropAvaiDates);
                        }
                    } else {


                        if (!TextUtils.isEmpty(depseldate)) {
                            calendar_view.init(Utils.stringToDateNoData("dd/MM/yyyy", depseldate), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                    .withSubTitles(fareList)
                                    .withHighlightedDates(iropAvaiDates)
                                    .withSelectedDate(selectedDateObj);
                        } else {
                            calendar_view.init(new Date(), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                    .withHighlightedDates(iropAvaiDates)
                                    .withSelectedDate(selectedDateObj);
                        }
                        Utils.e("TAG", "onSuccessResponse:22222lastYear--> " + lastYear.getTime());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Utils.getLastYearDates supplies the dates in place of the filtered reply.
            calendar_view.addAll(Utils.getLastYearDates());
            calendar_view.notifyAdapter();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Builds datelist from the yyyy-MM-dd strings in fareListDatest with the same depseldate
     * filter as the reply handler, then rebuilds the calendar with fare subtitles. Unlike the
     * other reset paths, it keeps depseldate on the ModifyFlightDeparture screen. It fills the
     * calendar from Utils.getLastYearDates.
     */
    private void setCalData() {

        try {
            isLoading = false;

            calendar_view.clearSelectedDates();
            daysCountTxtVw.setText("");
            daysRangeTxVw.setText("");

            selectedArrivalDay.setText(getString(R.string.select_date));
            selectedArrivalDate.setText(getString(R.string.returntxt));

            selectedDepDay.setText(getString(R.string.select_date));
            selectedDepDate.setText(getString(R.string.departure));
            sel_user_date_dep = getString(R.string.departure);


            departure_view.setVisibility(View.VISIBLE);
            try {
                if (getIntent().hasExtra("depseldate")) {
                    depseldate = getIntent().getStringExtra("depseldate");
                    depseldate = Utils.convertToDate("dd MMM yyyy", "dd/MM/yyyy", depseldate);
                    Utils.e("TAG", "onSuccessResponse:depseldate---> " + depseldate);
                    selectedDepDate.setText(getString(R.string.returntxt));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                if (modifysecond && !"multiway".equalsIgnoreCase(travelType)) {
                    selectedDepDate.setText(getString(R.string.returntxt));
                } else {
                    selectedDepDate.setText(getString(R.string.departure));

                }
            }

            try {
                // The try wraps the whole loop, so a single parse failure skips every entry after
                // it.
                for (int i = 0; i < fareListDatest.size(); i++) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    Date date = sdf.parse(fareListDatest.get(i));

                    SimpleDateFormat newSdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                    String newDateStr = newSdf.format(date);

                    if (TextUtils.isEmpty(depseldate)) {
                        datelist.add(newDateStr);
                    } else {
                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && modifysecond) {
                            if (Utils.stringToDate("dd/MM/yyyy", newDateStr).compareTo(Utils.stringToDateNoData("dd/MM/yyyy", depseldate)) > 0) {
                                datelist.add(newDateStr);
                            } else if (Utils.stringToDate("dd/MM/yyyy", newDateStr).compareTo(Utils.stringToDateNoData("dd/MM/yyyy", depseldate)) == 0) {
                                datelist.add(newDateStr);
                            }
                        } else if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                            if (Utils.stringToDate("dd/MM/yyyy", newDateStr).compareTo(Utils.stringToDateNoData("dd/MM/yyyy", depseldate)) < 0) {
                                datelist.add(newDateStr);
                            } else if (Utils.stringToDate("dd/MM/yyyy", newDateStr).compareTo(Utils.stringToDateNoData("dd/MM/yyyy", depseldate)) == 0) {
                                datelist.add(newDateStr);
                            }
                        } else {
                            if (Utils.stringToDate("dd/MM/yyyy", newDateStr).compareTo(Utils.stringToDateNoData("dd/MM/yyyy", depseldate)) > 0) {
                                datelist.add(newDateStr);
                            } else if (Utils.stringToDate("dd/MM/yyyy", newDateStr).compareTo(Utils.stringToDateNoData("dd/MM/yyyy", depseldate)) == 0) {
                                datelist.add(newDateStr);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // lastYear grows by two years here as well, on top of any earlier rebuilds.
            lastYear.add(Calendar.YEAR, 2);
            final Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);

            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                try {
                    if ("oneway".equalsIgnoreCase(travelType) || "multiway".equalsIgnoreCase(travelType)) {
                        Utils.e("TAG", "onSuccessResponse:111lastYear--> " + lastYear.getTime());
                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && modifysecond) {
                            calendar_view.init(Utils.stringToDateNoData("dd/MM/yyyy", depseldate), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                    .withSubTitles(fareList)
                                    .withHighlightedDates(iropAvaiDates)
                                    .withSelectedDate(selectedDateObj);
                        } else {
                            calendar_view.init(new Date(), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                    .withSubTitles(fareList)
                                    .withHighlightedDates(iropAvaiDates);
                        }

                    } else {
                        calendar_view.init(new Date(), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                .inMode(CalendarPickerView.SelectionMode.RANGE)
                                .withSubTitles(fareList)
                                .withHighlightedDates(iropAvaiDates)
                                .withSelectedDate(selectedDateObj);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    if (!"oneway".equalsIgnoreCase(travelType) && !"multiway".equalsIgnoreCase(travelType)) {

                        if (!TextUtils.isEmpty(selectedDate)) {
                            calendar_view.init(new Date(), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                    .inMode(CalendarPickerView.SelectionMode.RANGE)
                                    .withSubTitles(fareList)
                                    .withHighlightedDates(iropAvaiDates)
                                    .withSelectedDate(selectedDateObj);

                        } else {
                            calendar_view.init(new Date(), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                    .inMode(CalendarPickerView.SelectionMode.RANGE)
                                    .withSelectedDate(selectedDateObj)
                                    .withSubTitles(fareList)
                                    .withHighlightedDates(iropAvaiDates);
                        }
                    } else {


                        if (!TextUtils.isEmpty(depseldate)) {
                            calendar_view.init(Utils.stringToDateNoData("dd/MM/yyyy", depseldate), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                    .withSubTitles(fareList)
                                    .withHighlightedDates(iropAvaiDates)
                                    .withSelectedDate(selectedDateObj);
                        } else {
                            calendar_view.init(new Date(), lastYear.getTime(), new SimpleDateFormat("MMMM, yyyy", setLocale()), setLocale())
                                    .withSubTitles(fareList)
                                    .withHighlightedDates(iropAvaiDates)
                                    .withSelectedDate(selectedDateObj);
                        }
                        Utils.e("TAG", "onSuccessResponse:22222lastYear--> " + lastYear.getTime());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            calendar_view.addAll(Utils.getLastYearDates());
            calendar_view.notifyAdapter();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows a dialog that cannot be cancelled, titled Error and carrying the no-flights message.
     * Its OK button closes both the dialog and this screen. Every step is inside one try, so a
     * missing view id only prints the exception.
     */
    public void showErrorDialog(Context context) {
        try {
            final Dialog dialog = new Dialog(context, R.style.AppThemeDialog);
            dialog.setContentView(R.layout.session_layout);
            dialog.show();
            TextView ok = (TextView) dialog.findViewById(R.id.ok);
            TextView sessionadd = (TextView) dialog.findViewById(R.id.session);
            TextView expire = (TextView) dialog.findViewById(R.id.expired);
            sessionadd.setText("Error");
            expire.setText(getString(R.string.noflightsforselectdate));
            ok.setOnClickListener(view -> {
                dialog.dismiss();
                finish();
                ctaClick("Ok", "Date Select", "Book Flight");

            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            // Reports the popup as an analytics event for this page.
            customPopup("Date Select", "Book Flight", "No Flights available for selected daten");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and is still passed on to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onBackPressed() {
        // Pops a framework fragment back-stack entry when there is one, and closes the screen
        // otherwise.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Reads the route, trip type and journey type from the intent and binds every view field. It
     * must run before any code that touches those fields. Station names are shown only when
     * present and non-empty.
     */
    private void init() {
        Intent intent = getIntent();
        orginStation = intent.getStringExtra("origin");
        destinationStation = intent.getStringExtra("destination");
        travelType = intent.getStringExtra("travelType");
        if (intent.getStringExtra("jouneyType") != null) {
            jouneyType = intent.getStringExtra("jouneyType");
        }
        fromStation = findViewById(R.id.from_station);
        toStation = findViewById(R.id.to_station);

        calendar_view = findViewById(R.id.calendar_view);
        btnConfirm = findViewById(R.id.btnConfirm);
        imgClose = findViewById(R.id.imgClose);
        headingTxtVw = findViewById(R.id.headingTxtVw);
        date_sel_fare_tv = findViewById(R.id.date_sel_fare_tv);

        clearDatesBtn = findViewById(R.id.btn_clear);

        selectedDepDay = findViewById(R.id.dep_select_date_day);
        selectedDepDate = findViewById(R.id.dep_select_date);
        LinearLayout btnsLayout = findViewById(R.id.btns_layout);

        selectedArrivalDate = findViewById(R.id.arrival_select_date);
        selectedArrivalDay = findViewById(R.id.arrival_selelct_date_day);

        daysRangeTxVw = findViewById(R.id.days_range);
        daysCountTxtVw = findViewById(R.id.days_count);

        LinearLayout bottomLayout = findViewById(R.id.bottomlayout);

        arrival_view = findViewById(R.id.arrival_view);
        departure_view = findViewById(R.id.departure_view);

        if (orginStation != null && orginStation.length() > 0) {
            fromStation.setText(orginStation);
        }

        if (destinationStation != null && destinationStation.length() > 0) {
            toStation.setText(destinationStation);
        }

        // Single-selection trips close on the first tap, so the confirm buttons, the return labels
        // and the bottom bar are hidden.
        if ("oneway".equalsIgnoreCase(travelType) || "multiway".equalsIgnoreCase(travelType)) {
            btnsLayout.setVisibility(View.GONE);
            selectedArrivalDate.setVisibility(View.INVISIBLE);
            selectedArrivalDay.setVisibility(View.INVISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the weekday of a dd MMM yyyy string in the language from setLocale, or an empty
     * string when parsing fails.
     */
    private String getDay(String date) {
        String day = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            Date date1 = simpleDateFormat.parse(date);
            SimpleDateFormat newdate1 = new SimpleDateFormat("EEE",setLocale());
            day = newdate1.format(date1);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return day;
    }

    /**
     * Builds the inventory query for the route and sends it, or uses the fallback for twoway
     * trips. The loader shown here is hidden by dismissDialog in the reply and error handlers, or
     * right away on the twoway path. The count argument picks how endDate is set.
     */
    private void renderProducts(int count) {
        String countUrl = "";
        displayDialog(this);
        Date date = new Date();

        Calendar nextMonth = Calendar.getInstance();
        nextMonth.add(Calendar.MONTH, 3);

        Utils.getLastDate();


        Utils.e("TAG", "renderProducts:depseldate---> " + depseldate);
        // With count 0, the window end is three months ahead. A non-zero count reads endDate back
        // instead, so it relies on an earlier call with count 0.
        if (count == 0) {
            String tripType = "";
            // tripType is OW only when jouneyType is twoway or oneway, ignoring case, and empty
            // for any other value.
            if (jouneyType.equalsIgnoreCase("twoway") || jouneyType.equalsIgnoreCase("oneway")) {
                tripType = "OW";
            }

            endCal = nextMonth;
            endDate = formatter.format(nextMonth.getTime());
            if (TextUtils.isEmpty(depseldate)) {
                // isSaversClubMember is true only when tokenRoleCode equals WWWC, ignoring case.
                // The query is built the same way in every branch; the branches differ only in how
                // endDate is set.
                countUrl = "https://inventory.example/api/v2/InventoryLeg?origin=" + orginStation + "&destination=" + destinationStation +
                        "&isSaversClubMember=" + (Utils.tokenRoleCode.equalsIgnoreCase("WWWC") ? "true" : "false") + "&tripType=" + tripType;
            } else {
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                    if (modifysecond) {
                        countUrl = "https://inventory.example/api/v2/InventoryLeg?origin=" + orginStation + "&destination=" + destinationStation +
                                "&isSaversClubMember=" + (Utils.tokenRoleCode.equalsIgnoreCase("WWWC") ? "true" : "false") + "&tripType=" + tripType;
                    } else {
                        countUrl = "https://inventory.example/api/v2/InventoryLeg?origin=" + orginStation + "&destination=" + destinationStation +
                                "&isSaversClubMember=" + (Utils.tokenRoleCode.equalsIgnoreCase("WWWC") ? "true" : "false") + "&tripType=" + tripType;
                    }
                } else {
                    countUrl = "https://inventory.example/api/v2/InventoryLeg?origin=" + orginStation + "&destination=" + destinationStation +
                            "&isSaversClubMember=" + (Utils.tokenRoleCode.equalsIgnoreCase("WWWC") ? "true" : "false") + "&tripType=" + tripType;
                    // Outside ModifyFlightDeparture, a known departure replaces endDate with the
                    // result of Utils.getFirstDate3.
                    endDate = Utils.getFirstDate3(depseldate);
                }
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            // Splits endDate on dashes into year, month and day numbers. An endDate without that
            // shape throws here.
            calendar.set(Integer.parseInt(endDate.split("-")[0]), Integer.parseInt(endDate.split("-")[1]), Integer.parseInt(endDate.split("-")[2]));

            if (TextUtils.isEmpty(depseldate)) {
                countUrl = "https://inventory.example/api/v2/InventoryLeg?origin=" + orginStation + "&destination=" + destinationStation +
                        "&isSaversClubMember=" + (Utils.tokenRoleCode.equalsIgnoreCase("WWWC") ? "true" : "false") + "&tripType=" + "";
            } else {
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
                    if (modifysecond) {

                        countUrl = "https://inventory.example/api/v2/InventoryLeg?origin=" + orginStation + "&destination=" + destinationStation +
                                "&isSaversClubMember=" + (Utils.tokenRoleCode.equalsIgnoreCase("WWWC") ? "true" : "false") + "&tripType=" + "";
                    } else {
                        countUrl = "https://inventory.example/api/v2/InventoryLeg?origin=" + orginStation + "&destination=" + destinationStation +
                                "&isSaversClubMember=" + (Utils.tokenRoleCode.equalsIgnoreCase("WWWC") ? "true" : "false") + "&tripType=" + "";
                    }
                } else {
                    countUrl = "https://inventory.example/api/v2/InventoryLeg?origin=" + orginStation + "&destination=" + destinationStation +
                            "&isSaversClubMember=" + (Utils.tokenRoleCode.equalsIgnoreCase("WWWC") ? "true" : "false") + "&tripType=" + "";
                }

            }
            endCal = calendar;

            endDate = Utils.getFirstDate2(endDate);
        }


        // A travelType of twoway makes no request and goes straight to the fallback. Every other
        // type asks the inventory service, and the reply arrives in apiClientListener under the
        // inventoryLeg tag.
        if (!travelType.equalsIgnoreCase("twoway")) {
            APIRequestResponse.Instance().getAPIJSONArrayResp(countUrl, null, "Get", this, apiClientListener, "ReturnFragment", "inventoryLeg");
        } else {
            setCalDataNoData();
            dismissDialog();
        }

    }

    /**
     * Returns the two-digit month of a dd MMM yyyy string. The parser uses the default locale,
     * which the calendar rebuilds set to English.
     */
    private String getMonth(String date) {
        String month = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");

        try {
            Date date1 = simpleDateFormat.parse(date);
            SimpleDateFormat newdate = new SimpleDateFormat("MM",setLocale());
            month = newdate.format(date1);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return month;
    }

    /**
     * Returns Arabic when languagetype equals ar, and English otherwise, including when it is
     * null. The result drives the month headers and the day and month names shown on screen.
     */
    private Locale setLocale() {
        if (languagetype != null) {
            if (languagetype.equals("ar")) {
               return new Locale("ar");
            } else {
                return Locale.ENGLISH;
            }
        }
        return Locale.ENGLISH;
    }

    public void siteCoreViewEvent(String page) {

        // Posts the page-view JSON built by siteCoreViewEventJSon under the postsiteCore tag. The
        // listener does nothing on its success and ignores its errors.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(page), "Post", this, apiClientListener, "Date Select", "postsiteCore");

    }

    /**
     * Builds a CLEAR_CART event for the given page from the client key, browser id, device
     * language and currency. A failing put is printed, and the object built so far is still
     * posted.
     */
    private void siteCoreClearCart(String page) {

        JSONObject siteCorePayloadClearCartjson = new JSONObject();
        try {

            siteCorePayloadClearCartjson.put("channel", "MOBILE_APP");
            siteCorePayloadClearCartjson.put("client_key", CONSTATNTS.siteCoreclient_key);
            siteCorePayloadClearCartjson.put("browser_id", CONSTATNTS.browserID);
            siteCorePayloadClearCartjson.put("language", Utils.devicelocale);
            siteCorePayloadClearCartjson.put("currency", Utils.currency);
            siteCorePayloadClearCartjson.put("pos", "J9Android");
            siteCorePayloadClearCartjson.put("page", page);
            siteCorePayloadClearCartjson.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(siteCorePayloadClearCartjson));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCorePayloadClearCartjson, "Post", this, apiClientListener, "Date Select", "siteCoreClearCart");
    }

    /**
     * Creates the loader dialog once and reuses it. Each call resets its content view and restarts
     * the rotation, and shows the dialog only if it is not already showing.
     */
    public void fareLoad(Context context) {
        try {

            if (dialogfare == null)
                dialogfare = new Dialog(context, R.style.AppThemeDialog);
            dialogfare.setContentView(R.layout.loader_dialog);
            dialogfare.setCancelable(false);
            ImageView schd_loadingimg = dialogfare.findViewById(R.id.loadingView);
            Animation rotate_counterclock = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);
            schd_loadingimg.startAnimation(rotate_counterclock);
            if (!dialogfare.isShowing())
                dialogfare.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the loader if it was ever created; any exception is printed.
     */
    public void fareDismiss() {
        try {
            if (dialogfare != null)
                dialogfare.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
