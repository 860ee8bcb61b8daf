/*
 * Lists the journeys of an existing booking that can be moved to an earlier flight, lets the user
 * pick some, and asks the server for move availability on them. onCreate reads the journey list
 * from the intent and the booking state JSON from a singleton, works out static infant and UMNR
 * counts, and fills the title, description and a bulleted notice list from the cached settings
 * response in English or Arabic. It then binds the journeys to an adapter. Proceed reads the
 * adapter's selection back, builds one SSR key entry per chosen journey, sets static first and
 * second journey flags, and posts the request through callMoveAvailability. The shared listener
 * closes the progress dialog and, on success, opens the flight selection screen.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.FlyHeadJourneySelectionAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.ModifyFlyAHeadServiceSsrKeyModel;
import com.gardania.jazeeraairways.Models.MoveAvailabilityRequestModel;
import com.gardania.jazeeraairways.Models.MoveAvailabilityResponseModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class FlyAHeadJourneySelectionActivity extends BaseActivity {

    /**
     * Journeys offered for the move; the empty list is replaced in onCreate by the intent extra,
     * and the adapter is built from whatever this holds at that point.
     */
    private ArrayList<Journeys> flyAHeadAvailableJourneysList = new ArrayList<>();
    /**
     * Booking state parsed from the singleton's JSON string; stays null when that string is null
     * or empty, which is why every later use walks a full null-check chain first.
     */
    MealsModel bookingData;
    private String bookingres;
    /**
     * Rebuilt from scratch on each Proceed click, so entries from an earlier click never reach a
     * later request.
     */
    private ArrayList<ModifyFlyAHeadServiceSsrKeyModel> ssrKeyList = new ArrayList<>();

    private ImageView back_click;
    private TextView move_on_earlier_title_text, move_on_earlier_description_text, Please_note_heading_text_view,
            chooseFlightBoldText;
    private LinearLayout move_on_earlier_text_layout, move_on_earlier_flight_of_important_notices_list_layout;
    /**
     * Public, as is proceed_text below, so code outside this class can reach the Proceed button
     * and its label.
     */
    public RelativeLayout proceedTextLayout;
    public TextView proceed_text;
    RecyclerView fly_a_head_available_journeys_recyclerView;
    FlyHeadJourneySelectionAdapter flyHeadJourneySelectionAdapter;
    /**
     * Single callback object for every request this screen sends; the method name passed with the
     * request is what its branches match on.
     */
    APIClientListener listener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fly_a_head_journey_selection_layout);


        // If the intent carries no such extra, the cast yields null and the field becomes null
        // rather than staying an empty list.
        flyAHeadAvailableJourneysList = (ArrayList<Journeys>) getIntent().getSerializableExtra("flyAHeadAvailableJourneysList");

        bookingres = SingeltonClass.Instance().getBookingstateDetailsRes();
        if (bookingres != null && !bookingres.isEmpty()) {
            Gson gson = new Gson();
            bookingData = gson.fromJson(bookingres, MealsModel.class);
        }

        try {
            // These counters are static, so they are zeroed first to keep a count from an earlier
            // screen from adding to this one.
            Utils.totalSelectedInfantCount = 0;
            Utils.totalSelectedUMNRCount = 0;

            int umnrSelectedCount = 0;
            // The whole count is skipped when any link down to the passenger list is missing,
            // which leaves both counters at zero.
            if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.passengers != null && !bookingData.data.booking.passengers.isEmpty()) {
                for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                    if (bookingData.data.booking.passengers.get(i).value != null && bookingData.data.booking.passengers.get(i).value.infant != null) {
                        // This counts the passengers who have an infant. For example, if only
                        // passengers 0 and 2 have infants, the result is 2.
                        Utils.totalSelectedInfantCount++;
                    }
                    // Only fee entries whose SSR code is exactly UMNR, in any letter case, are
                    // counted; null or empty codes are passed over.
                    if (bookingData.data.booking.passengers.get(i).value != null && bookingData.data.booking.passengers.get(i).value.fees != null && !bookingData.data.booking.passengers.get(i).value.fees.isEmpty()) {
                        for (Booking.Services services : bookingData.data.booking.passengers.get(i).value.fees) {
                            if (services.ssrCode != null && !services.ssrCode.isEmpty()) {
                                if (services.ssrCode.equalsIgnoreCase("UMNR")) umnrSelectedCount++;
                            }
                        }
                    }
                }
                // UMNR fees are charged per journey, so divide by the number of journeys
                if (bookingData.data.booking.journeys != null && !bookingData.data.booking.journeys.isEmpty()) {
                    // The size check above keeps this divisor at least 1. Integer division
                    // truncates: 4 UMNR fee entries over 2 journeys gives 2, while 3 over 2 gives
                    // 1.
                    int totalJourneys = bookingData.data.booking.journeys.size();
                    // With no UMNR fees the counter keeps the zero set above instead of dividing.
                    if (umnrSelectedCount > 0) Utils.totalSelectedUMNRCount = umnrSelectedCount / totalJourneys;

                }
            }
        } catch (Exception e) {
            // A failure while counting is only logged, and the screen still builds with whatever
            // counts were reached.
            e.printStackTrace();
        }


        back_click = (ImageView) findViewById(R.id.back_click);
        move_on_earlier_title_text = (TextView) findViewById(R.id.move_on_earlier_title_text);
        move_on_earlier_description_text = (TextView) findViewById(R.id.move_on_earlier_description_text);
        Please_note_heading_text_view = (TextView) findViewById(R.id.Please_note_heading_text_view);
        chooseFlightBoldText = (TextView) findViewById(R.id.chooseFlightBoldText);
        move_on_earlier_text_layout = (LinearLayout) findViewById(R.id.move_on_earlier_text_layout);
        fly_a_head_available_journeys_recyclerView = (RecyclerView) findViewById(R.id.fly_a_head_available_journeys_recyclerView);
        move_on_earlier_flight_of_important_notices_list_layout = (LinearLayout) findViewById(R.id.move_on_earlier_flight_of_important_notices_list_layout);
        proceed_text = (TextView) findViewById(R.id.proceed_txtvw);
        proceedTextLayout = findViewById(R.id.proceedlauout);

        // The prompt is forced visible here; its text may be replaced later from the settings
        // response.
        chooseFlightBoldText.setVisibility(View.VISIBLE);
        // Proceed starts disabled, unclickable and greyed, so tapping it does nothing until other
        // code enables it again.
        proceedTextLayout.setEnabled(false);
        proceedTextLayout.setClickable(false);
        proceed_text.setTextColor(getResources().getColor(R.color.gray_color));

        // Created before any click handler is set up, so it already exists when Proceed calls
        // callMoveAvailability.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String apiMethodName) {
                // Closes the progress dialog shown in callMoveAvailability for every response,
                // whatever method name it carries.
                dismissDialog();
                if (apiMethodName.equalsIgnoreCase("moveAvailabilityApi")) {
                    try {
                        // The parsed object is not passed on, but the parse must succeed before
                        // the next screen opens: malformed JSON throws into the catch below and
                        // navigation is skipped.
                        MoveAvailabilityResponseModel moveAvailabilityResponseData = new Gson().fromJson(response, MoveAvailabilityResponseModel.class);
                        Intent intent = new Intent(FlyAHeadJourneySelectionActivity.this, FlyAHeadFlightSelectionActivity.class);
                        // The raw response string is forwarded, not the parsed model, so the next
                        // screen parses it again.
                        intent.putExtra("moveAvailabilityResponseData", response);
                        if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.journeys != null && !bookingData.data.booking.journeys.isEmpty()) {
                            // The booked journeys go along only when the booking chain is complete
                            // and has at least one journey; otherwise the extra is left off.
                            intent.putExtra("totalBookingJourneysList", (Serializable) bookingData.data.booking.journeys);
                        }
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String response, String apiMethodName) {
                try {
                    // Dismissed inside the try so that a failure here is only logged.
                    dismissDialog();
                    if (apiMethodName.equalsIgnoreCase("moveAvailabilityApi")) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Clears the notices container before rows are added below.
        move_on_earlier_flight_of_important_notices_list_layout.removeAllViews();
        try {
            // Localized text is applied only when the cached settings response reaches modifyPopup
            // and at least one locale value is set; otherwise the layout's own texts stay.
            if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null
                    && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup != null
                    && (Utils.languagelocale != null || Utils.devicelocale != null)) {
                String languagelocale = Utils.languagelocale;
                String devicelocale = Utils.devicelocale;
                // English is used only when neither the app language nor the device locale equals
                // "ar"; if either is "ar", the Arabic branch runs. Each text is set only when it
                // is non-empty, so a missing field keeps the previous text.
                if (!"ar".equals(languagelocale) && !"ar".equals(devicelocale)) {
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.titleEn != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.titleEn.isEmpty()) {
                        move_on_earlier_title_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.titleEn);
                    }
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.descriptionEn != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.descriptionEn.isEmpty()) {
                        move_on_earlier_description_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.descriptionEn);
                    }
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits != null) {
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.headingEn != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.headingEn.isEmpty()) {
                            Please_note_heading_text_view.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.headingEn);
                        }
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.dataList != null && Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.dataList.dataListEn != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.dataList.dataListEn.isEmpty()) {
                            // Inflates and adds one bullet row per benefit string, in list order.
                            for (String text : Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.dataList.dataListEn) {
                                LayoutInflater inflaterLocal = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                // A null parent means the row's root layout parameters are not
                                // applied; addView below then gives it the container's default
                                // parameters.
                                View customViewLocal = inflaterLocal.inflate(R.layout.each_importance_text_view_layout, null);
                                TextView important_notice_text_localText = (TextView) customViewLocal.findViewById(R.id.important_notice_text);
                                important_notice_text_localText.setTypeface(AppController.regularFont);
                                View dotSymboldotSymbol = customViewLocal.findViewById(R.id.dotSymbol);
                                View dotSymboldotSymbol1 = customViewLocal.findViewById(R.id.dotSymbol1);
                                // Hides one dot view and shows the other, so every row uses the
                                // second bullet style.
                                dotSymboldotSymbol.setVisibility(View.GONE);
                                dotSymboldotSymbol1.setVisibility(View.VISIBLE);
                                important_notice_text_localText.setTextColor(Color.parseColor("#021788"));

                                // The highlighted phrase is read again for each row; it stays
                                // empty when the settings response has no English value.
                                String boldText = "";
                                if (Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText != null && Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText.en != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText.en.isEmpty()) {
                                    boldText = Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText.en;
                                }

                                if (text != null && !text.isEmpty()) {
                                    try {
                                        // Only the first occurrence is styled, since indexOf
                                        // returns the first match. For the text "Read the Terms
                                        // here" with the phrase "Terms", start is 9 and end is 14.
                                        if (text.contains(boldText)) {
                                            int start = text.indexOf(boldText);
                                            int end = start + boldText.length();
                                            Spannable spannableText = new SpannableString(text);
                                            // Bold and underline share the same range;
                                            // EXCLUSIVE_EXCLUSIVE keeps text later inserted at
                                            // either edge unstyled.
                                            spannableText.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            spannableText.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            important_notice_text_localText.setText(spannableText);
                                        } else {
                                            important_notice_text_localText.setText(text);
                                        }
                                    } catch (Exception e) {
                                        // Any failure while building the span falls back to the
                                        // plain string, so the row still shows its text.
                                        e.printStackTrace();
                                        important_notice_text_localText.setText(text);
                                    }
                                }
                                // Added even when the text is null or empty, so such a row shows
                                // only its bullet.
                                move_on_earlier_flight_of_important_notices_list_layout.addView(customViewLocal);
                            }
                        }
                    }
                    // The choose-flight prompt is overridden only when the English value is
                    // present and non-empty.
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights != null && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.chooseTheFlight != null && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.chooseTheFlight.en != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.chooseTheFlight.en.isEmpty()) {
                        chooseFlightBoldText.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.chooseTheFlight.en);
                    }
                } else {
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.titleAr != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.titleAr.isEmpty()) {
                        move_on_earlier_title_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.titleAr);
                    }
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.descriptionAr != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.descriptionAr.isEmpty()) {
                        move_on_earlier_description_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.descriptionAr);
                    }
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits != null) {
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.headingAr != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.headingAr.isEmpty()) {
                            Please_note_heading_text_view.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.headingAr);
                        }
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.dataList != null && Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.dataList.dataListAr != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.dataList.dataListAr.isEmpty()) {
                            // One row per Arabic benefit string, built exactly as in the English
                            // loop.
                            for (String text : Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.dataList.dataListAr) {
                                LayoutInflater inflaterLocal = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View customViewLocal = inflaterLocal.inflate(R.layout.each_importance_text_view_layout, null);
                                TextView important_notice_text_localText = (TextView) customViewLocal.findViewById(R.id.important_notice_text);
                                important_notice_text_localText.setTypeface(AppController.regularFont);
                                View dotSymboldotSymbol = customViewLocal.findViewById(R.id.dotSymbol);
                                View dotSymboldotSymbol1 = customViewLocal.findViewById(R.id.dotSymbol1);
                                dotSymboldotSymbol.setVisibility(View.GONE);
                                dotSymboldotSymbol1.setVisibility(View.VISIBLE);
                                important_notice_text_localText.setTextColor(Color.parseColor("#021788"));

                                String boldText = "";
                                // Without an Arabic phrase the variable stays empty, as in the
                                // English branch.
                                if (Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText != null && Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText.ar != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText.ar.isEmpty()) {
                                    boldText = Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText.ar;
                                }

                                if (text != null && !text.isEmpty()) {
                                    try {
                                        // First occurrence only, as in the English loop.
                                        if (text.contains(boldText)) {
                                            int start = text.indexOf(boldText);
                                            int end = start + boldText.length();
                                            Spannable spannableText = new SpannableString(text);
                                            spannableText.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            spannableText.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            important_notice_text_localText.setText(spannableText);
                                        } else {
                                            important_notice_text_localText.setText(text);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Falls back to the unstyled text when building the span
                                        // fails.
                                        important_notice_text_localText.setText(text);
                                    }
                                }
                                // As in the English loop, a row is added even without text.
                                move_on_earlier_flight_of_important_notices_list_layout.addView(customViewLocal);
                            }
                        }
                    }
                    // Overridden only when the Arabic value is present and non-empty.
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights != null && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.chooseTheFlight != null && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.chooseTheFlight.ar != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.chooseTheFlight.ar.isEmpty()) {
                        chooseFlightBoldText.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.chooseTheFlight.ar);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in the localization block is only logged; the adapter and click handlers
            // below are still set up.
            e.printStackTrace();
        }


        // The adapter receives the same list instance and the booking; the Proceed handler later
        // reads the selection flags back from it.
        flyHeadJourneySelectionAdapter = new FlyHeadJourneySelectionAdapter(FlyAHeadJourneySelectionActivity.this, flyAHeadAvailableJourneysList, bookingData);
        fly_a_head_available_journeys_recyclerView.setLayoutManager(new LinearLayoutManager(FlyAHeadJourneySelectionActivity.this));
        fly_a_head_available_journeys_recyclerView.setAdapter(flyHeadJourneySelectionAdapter);

        back_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen without sending anything.
                finish();
            }
        });

        proceedTextLayout.setOnClickListener(v -> {
            try {

                // A fresh list for every click, with one entry per selected journey.
                ssrKeyList = new ArrayList<>();
                // Static shared list, cleared so that it holds only this click's selection.
                Utils.selectedFlyHeadJourneysList.clear();
                // This local shadows the field and reads the adapter's current data, where each
                // journey's isFlyAHeadJourneySelected flag is kept.
                ArrayList<Journeys> flyAHeadAvailableJourneysList = flyHeadJourneySelectionAdapter.getFlyAHeadAvailableJourneysListData();
                for (int i = 0; i < flyAHeadAvailableJourneysList.size(); i++) {
                    if (flyAHeadAvailableJourneysList.get(i).isFlyAHeadJourneySelected) {
                        // Each selected journey is kept in the shared static list and also turned
                        // into an SSR key entry.
                        Utils.selectedFlyHeadJourneysList.add(flyAHeadAvailableJourneysList.get(i));
                        ModifyFlyAHeadServiceSsrKeyModel modifyFlyAHeadServiceSsrKeyModel = new ModifyFlyAHeadServiceSsrKeyModel();
                        modifyFlyAHeadServiceSsrKeyModel.setJourneyKey(flyAHeadAvailableJourneysList.get(i).journeyKey);
                        modifyFlyAHeadServiceSsrKeyModel.setOriginStationCodes(flyAHeadAvailableJourneysList.get(i).designator.origin);
                        modifyFlyAHeadServiceSsrKeyModel.setDestinationStationCodes(flyAHeadAvailableJourneysList.get(i).designator.destination);
                        modifyFlyAHeadServiceSsrKeyModel.setSearchOriginMacs(true);
                        modifyFlyAHeadServiceSsrKeyModel.setSearchDestinationMacs(true);
                        // The search window runs from the current UTC time (begin) to the
                        // departure moved earlier by the configured minutes (end).
                        modifyFlyAHeadServiceSsrKeyModel.setCurrentDate(getCurrentUTCTime());
                        modifyFlyAHeadServiceSsrKeyModel.setEndDate(getFlyAHeadUTCDepartureDateWithTimeDiff(flyAHeadAvailableJourneysList.get(i).designator.departure));
                        modifyFlyAHeadServiceSsrKeyModel.setType("");
                        modifyFlyAHeadServiceSsrKeyModel.setPassengerMoveType("");
                        ssrKeyList.add(modifyFlyAHeadServiceSsrKeyModel);
                    }
                }
                // With nothing selected, the click does nothing and shows no message.
                if (ssrKeyList.size() > 0) {
                    // When offline, a toast is shown and neither the flags nor any request change.
                    if (NetworkUtils.checkInternetConnection(FlyAHeadJourneySelectionActivity.this)) {
                        // Both static flags are reset first, so values left from an earlier click
                        // cannot remain.
                        Utils.isFirstJourneyFlyAHeadSelected = false;
                        Utils.isSecondJourneyFlyAHeadSelected = false;
                        // With one selection, its journey key is matched case-insensitively
                        // against the booked journeys. A match at index 0 sets the first flag, and
                        // a match at any later index sets the second. For example, picking only
                        // the return leg of a two-journey booking matches index 1, so only the
                        // second flag is set.
                        if (ssrKeyList.size() == 1) {
                            if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.journeys != null && !bookingData.data.booking.journeys.isEmpty()) {
                                for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                                    if (ssrKeyList.get(0).getJourneyKey().equalsIgnoreCase(bookingData.data.booking.journeys.get(i).journeyKey)) {
                                        if (i == 0) {
                                            Utils.isFirstJourneyFlyAHeadSelected = true;
                                        } else {
                                            Utils.isSecondJourneyFlyAHeadSelected = true;
                                        }
                                    }
                                }
                            }
                        } else if (ssrKeyList.size() > 1) {
                            Utils.isFirstJourneyFlyAHeadSelected = true;
                            Utils.isSecondJourneyFlyAHeadSelected = true;
                        }

                        // Sent only after the flags are set, so they are already in place when the
                        // success callback opens the next screen.
                        callMoveAvailability(ssrKeyList);
                    } else {
                        Toast.makeText(FlyAHeadJourneySelectionActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }

            } catch (Exception e) {
                // Any failure here, such as a missing journey key or designator, is only logged,
                // and no request is sent.
                e.printStackTrace();
            }
        });
        applyFonts();
    }

    /**
     * Formats the current instant in UTC; Locale.ENGLISH keeps the digits from following the
     * device locale. The 'Z' is a quoted literal in the pattern.
     */
    private String getCurrentUTCTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date());
    }

    /**
     * Parses the departure string and subtracts flyaheadAvailabilityStartMins minutes, cast to
     * int; the offset stays zero when the settings response is missing. Both formats use the
     * default time zone, so the clock value is kept and 'Z' is appended as text. With 90 minutes,
     * a departure at 14:30:00 becomes 13:00:00 on the same day, and 00:30:00 rolls back to
     * 23:00:00 of the previous day. A parse failure returns the empty string.
     */
    private String getFlyAHeadUTCDepartureDateWithTimeDiff(String departure) {
        String flyAHeadUtcDate = "";
        try {
            int timeDiff = 0;
            if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null) {
                timeDiff = (int) Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadAvailabilityStartMins;
            }
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
            Date date = inputFormat.parse(departure);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.MINUTE, -timeDiff);
            flyAHeadUtcDate = outputFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flyAHeadUtcDate;
    }

    /**
     * Converts the SSR key entries into a move availability request and posts it. Each entry
     * becomes one trip availability model with single-element origin and destination code lists, a
     * begin and end date, the two MAC search flags, a type and a passenger move type. The nested
     * types are inner classes, so each is created through the request object with "new".
     */
    private void callMoveAvailability(ArrayList<ModifyFlyAHeadServiceSsrKeyModel> ssrKeyList) {
        try {
            String api = CONSTATNTS.moveAvailabilityApi;
            JSONObject jsonObject = new JSONObject();
            MoveAvailabilityRequestModel moveAvailabilityRequestModel = new MoveAvailabilityRequestModel();
            if (ssrKeyList != null && !ssrKeyList.isEmpty()) {
                List<MoveAvailabilityRequestModel.TripAvailabilityModel> tripAvailabiltiyListNew = new ArrayList<>();
                for (int j = 0; j < ssrKeyList.size(); j++) {
                    MoveAvailabilityRequestModel.TripAvailabilityModel tripAvailablity = moveAvailabilityRequestModel.new TripAvailabilityModel();
                    MoveAvailabilityRequestModel.Stations stations = moveAvailabilityRequestModel.new Stations();
                    MoveAvailabilityRequestModel.Dates stationDate = moveAvailabilityRequestModel.new Dates();
                    tripAvailablity.journeyKey = ssrKeyList.get(j).getJourneyKey();

                    List<String> originStationCodes = new ArrayList<>();
                    List<String> destinationStationCodes = new ArrayList<>();
                    originStationCodes.add(ssrKeyList.get(j).getOriginStationCodes());
                    destinationStationCodes.add(ssrKeyList.get(j).getDestinationStationCodes());
                    stations.originStationCodes = originStationCodes;
                    stations.destinationStationCodes = destinationStationCodes;
                    stationDate.beginDate = ssrKeyList.get(j).getCurrentDate();
                    stationDate.endDate = ssrKeyList.get(j).getEndDate();
                    stations.searchOriginMacs = ssrKeyList.get(j).isSearchOriginMacs();
                    stations.searchDestinationMacs = ssrKeyList.get(j).isSearchDestinationMacs();
                    tripAvailablity.stations = stations;
                    tripAvailablity.dates = stationDate;
                    tripAvailablity.type = ssrKeyList.get(j).getType();
                    tripAvailablity.passengerMoveType = ssrKeyList.get(j).getPassengerMoveType();
                    tripAvailabiltiyListNew.add(tripAvailablity);
                }
                // Trip models are attached only when at least one was built; otherwise the request
                // is serialized without them.
                if (!tripAvailabiltiyListNew.isEmpty()) {
                    moveAvailabilityRequestModel.tripAvailabilityModels = tripAvailabiltiyListNew;
                }
            }

            // Gson builds the JSON text, and it is then parsed into a JSONObject because the post
            // call takes that type.
            String requestModel = new Gson().toJson(moveAvailabilityRequestModel);
            jsonObject = new JSONObject(requestModel);

            // The dialog is shown just before sending; both listener callbacks dismiss it.
            displayDialog(FlyAHeadJourneySelectionActivity.this);
            // The method name "moveAvailabilityApi" passed here is the value the listener checks
            // to pick its branch.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(api, jsonObject, "POST", FlyAHeadJourneySelectionActivity.this, listener, "FlyAHeadJourneySelectionActivity", "moveAvailabilityApi");
        } catch (Exception e) {
            // A failure while building or sending is only logged, and in that case no response
            // callback arrives.
            e.printStackTrace();
        }
    }


    /**
     * Runs after the texts are set and sets the medium or regular font on the fixed views; the
     * notice rows get their font as they are built. A failure here is only logged.
     */
    private void applyFonts() {
        try {
            move_on_earlier_title_text.setTypeface(AppController.mediumFont);
            move_on_earlier_description_text.setTypeface(AppController.regularFont);
            Please_note_heading_text_view.setTypeface(AppController.mediumFont);
            chooseFlightBoldText.setTypeface(AppController.mediumFont);
            proceed_text.setTypeface(AppController.mediumFont);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
