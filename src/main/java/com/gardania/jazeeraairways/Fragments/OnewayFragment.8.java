package com.gardania.jazeeraairways.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Adapters.PromoCodeDataListAdapter;
import com.gardania.jazeeraairways.Models.AllPromoCodeDataListResponse;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class OnewayFragment extends BaseFragment implements View.OnTouchListener, ReturnFragment.OnFragmentInteractionListener, PromoCodeDataListAdapter.onClickOfLayoutListener {
    private BottomSheetDialog bottomSheetDialog;
    private String promoCodeStr;
    private EditText promoCodeEdtTxt;
    private LinearLayout selectedPromoCodeField;
    private ImageView promoCodeSuccessIcon;
    private boolean promoCodeValidation;
    private EditText promoCodeEdtTxt_new;
    LinearLayout not_applicable_promocode_layout_new;
    private Button applyfilterButton;
    private String promoCodeStr_new;
    private String stacode;
    private String stacodeto;
    private APIClientListener apiListener;
    TextView not_apply_promocode_note_new;
    LinearLayout  availale_offers_layout;
    TextView availableOffers_Text;
    RelativeLayout enter_promocode_field;
    String edit_departure_str;
    private TextView fromStationCode;
    private TextView toStationCode;
    private String depar;


    /**
     * Builds and shows the promo-code bottom sheet. The list holds the promos that fit the current
     * origin, destination and departure date. Typing in the sheet narrows the list, and Apply
     * sends the typed code for validation.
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
            if (gettingPromoListfromApi != null && !gettingPromoListfromApi.isEmpty()) {

                for (int i = 0; i < gettingPromoListfromApi.size(); i++) {
                    // If the route or departure date is not filled in yet, no filter is applied
                    // and every promo from the API is listed.
                    if (stacode != null && !stacode.isEmpty() && stacodeto != null && !stacodeto.isEmpty() && depar != null && !depar.isEmpty()) {

                        // Sector patterns: exact route, any destination, any origin, any route
                        promoSectorOne = stacode + "-" + stacodeto;
                        promoSectorTwo = stacode + "-" + "*";
                        promoSectorThree = "*" + "-" + stacodeto;
                        promoSectorFour = "*" + "-" + "*";

                        // Special-fare promos are listed whatever their sectors or dates.
                        if (!gettingPromoListfromApi.get(i).isSpecialFarePromo) {

                            if (gettingPromoListfromApi.get(i).sectors != null && !gettingPromoListfromApi.get(i).sectors.isEmpty()) {

                                // There is no break after a match here. A promo whose sectors
                                // match the route more than once is added once for each match.
                                for (String sectorstr : gettingPromoListfromApi.get(i).sectors) {

                                    if (sectorstr != null && !sectorstr.isEmpty() && !promoSectorOne.isEmpty() && !promoSectorTwo.isEmpty() && !promoSectorThree.isEmpty() && (sectorstr.equalsIgnoreCase(promoSectorOne) || sectorstr.equalsIgnoreCase(promoSectorTwo) || sectorstr.equalsIgnoreCase(promoSectorThree) || sectorstr.equalsIgnoreCase(promoSectorFour))) {

                                        // A promo without both travel dates is listed on a sector
                                        // match alone.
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
            // The sheet follows the app's current locale direction, so RTL languages lay it out
            // right to left.
            if (TextUtils.getLayoutDirectionFromLocale(getResources().getConfiguration().locale) == View.LAYOUT_DIRECTION_RTL) {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.CustomBottomSheetDialog);
            bottomSheetDialog.setContentView(view);
            View parent = (View) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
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
            // Leading whitespace is dropped and input is capped at 8 characters.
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
                // The adapter calls back into this fragment when a row is tapped. It receives the
                // current validation state and code so it can mark the applied promo.
                PromoCodeDataListAdapter promoCodeDataListAdapter = new PromoCodeDataListAdapter(getActivity(), totalFilterPromCodeList,  this,  null,  null, 1,  promoCodeValidation,promoCodeStr);
                available_promocodes_recyclerview.setAdapter(promoCodeDataListAdapter);
                promoCodeDataListAdapter.notifyDataSetChanged();
                availale_offers_layout.setVisibility(View.VISIBLE);
            } else {
                available_promocodes_recyclerview.setVisibility(View.GONE);
                availale_offers_layout.setVisibility(View.GONE);
                no_promoCodeList_layout.setVisibility(View.VISIBLE);
            }
            // The sheet is shown before the close, Apply and text listeners are attached. All of
            // them look up views through bottomSheetDialog.
            bottomSheetDialog.show();
            ImageView cross_icon = (ImageView) bottomSheetDialog.findViewById(R.id.cross_icon);
            cross_icon.setOnClickListener(v -> {
                bottomSheetDialog.cancel();
            });
            // Apply disables itself straight away so one tap sends one request. afterTextChanged
            // enables it again when the field is edited and not empty.
            applyfilterButton.setOnClickListener(v -> {
                applyfilterButton.setBackgroundColor(getResources().getColor(R.color.promoCodeTextBackgroundColor));
                applyfilterButton.setTextColor(getResources().getColor(R.color.promoCodeTextColor));
                applyfilterButton.setEnabled(false);
                applyfilterButton.setClickable(false);
                applyfilterButton.setBackgroundResource(R.drawable.promocode_apply_bg);
                promoCodeStr_new = promoCodeEdtTxt_new.getText().toString().trim();
                if (!TextUtils.isEmpty(promoCodeStr_new)) {

                    // The typed code is copied into the main promo field before validation, so
                    // both fields show the same text.
                    promoCodeEdtTxt.setText(promoCodeStr_new);

                    String urlPath;
                    // The code is upper-cased for the request. This is a one-way (OW) trip, so the
                    // second leg's origin and destination are sent empty.
                    urlPath = CONSTATNTS.promoCodeValidate + promoCodeStr_new.toUpperCase()
                            + "/validate?Devices=Android&FlowType=Booking&tripType=OW&origin1="+stacode+"&destination1="+stacodeto+"&origin2=&destination2=";

                    // The response comes back through apiListener, tagged "promoCodeValidate_new".
                    APIRequestResponse.Instance().getPostAPIJSONObjectResp(urlPath, null, "GET", getActivity(), apiListener, "OnewayFragment", "promoCodeValidate_new");

                }
            });
            promoCodeEdtTxt_new.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    enter_promocode_field.setBackgroundResource(R.drawable.rounded_promocodetext_background);
                    promoCodeSuccessIcon.setVisibility(View.GONE);
                    promoCodeSuccessIcon.setImageDrawable(getResources().getDrawable(R.drawable.checked));
                    // The raw text, not trimmed, is stored in the shared singleton on every
                    // keystroke.
                    SingeltonClass.Instance().setPromoUpdateStr(s.toString());
                    // Matching ignores case and surrounding spaces. It checks promoCode and, when
                    // present, promoName. promoCode is used without a null check.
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
                        // If nothing matches, there are three cases. An empty query with no promos
                        // shows the "no promo codes" layout. An empty query with promos lists them
                        // all. A non-empty query with no match hides both the list and the
                        // empty-state layout.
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
                    // Apply is enabled only while the trimmed text is not empty, so a field of
                    // only spaces keeps it disabled.
                    promoCodeStr_new = promoCodeEdtTxt_new.getText().toString().trim();
                    if (promoCodeStr_new != null && promoCodeStr_new.length() > 0) {
                        applyfilterButton.setBackgroundColor(getResources().getColor(R.color.applyFilterButton));
                        applyfilterButton.setTextColor(getResources().getColor(R.color.white));
                        applyfilterButton.setEnabled(true);
                        applyfilterButton.setClickable(true);
                        applyfilterButton.setBackgroundResource(R.drawable.promocode_applyenable_bg);
                    }
                    if (promoCodeStr_new == null || promoCodeStr_new.length() == 0) {

                        // Once a code has been validated, clearing this field does not hide the
                        // selected-promo display in the main screen.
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
                        // Clearing the field always resets the list to the full filtered set.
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
            // Tapping outside or pressing back does not close the sheet. It closes only through
            // the cross icon or by picking a promo.
            bottomSheetDialog.setCancelable(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Puts the chosen code into the main promo field, opens the keyboard for it and closes the
     * sheet.
     */
    private void promoCodeListeners(String promoCode){
        try {
            selectedPromoCodeField.setVisibility(View.GONE);
            promoCodeEdtTxt.setText(promoCode);
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(promoCodeEdtTxt,  InputMethodManager.SHOW_IMPLICIT);
            // The text and keyboard request are repeated 100 ms later. This runs after the sheet
            // has been cancelled and the main field can take focus again.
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
     * Checks whether the departure date falls inside a promo's travel window, counting both ends.
     * Any parse failure is logged and gives false, so the promo is dropped from the list.
     */
    private boolean journeyDepartureDateIsRangeBetweenTravelStartAndTravelEndDate(String depardate, String travelStartDateUTC, String travelEndDateUTC) {

        try {

            String outputPattern = "dd MMM yyyy";
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);
            // The departure string must follow "dd MMM yyyy" with English month names, such as "05
            // Mar" followed by a four-digit year. Other layouts throw and the method returns
            // false.
            Date d1 = outputFormat.parse(depardate);

            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);


            // The departure date is rewritten in the same "yyyy-MM-dd'T'HH:mm:ss" layout as the
            // promo dates, at midnight, so all three values are parsed the same way. A day of 05
            // in March becomes "...-03-05T00:00:00".
            String depar_date = inputFormat.format(d1);

            Date startDate = inputFormat.parse(travelStartDateUTC);
            Date endDate = inputFormat.parse(travelEndDateUTC);
            Date departureDate = inputFormat.parse(depar_date);

            // Equal start or end counts as inside. after() and before() on their own would exclude
            // both ends.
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
     * Returns the promo code to pre-fill for the route and date, or "" if there is none or an
     * exception occurs. When promoValidation is true, auto-populate codes win and
     * validatedpromocode is ignored. When it is false, validatedpromocode is returned only if it
     * appears in the filtered list.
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
                    // If the origin, destination or departure date is missing, the route and date
                    // filter is skipped and every promo is kept.
                    if (ori != null && !ori.isEmpty() && des != null && !des.isEmpty() && deptdate != null && !deptdate.isEmpty()) {

                        // Sector patterns, in order: exact route, any destination, any origin, any
                        // route. A route from A to B matches "A-B", "A-*", "*-B" and "*-*".
                        promoSectorOne = ori + "-" + des;
                        promoSectorTwo = ori + "-" + "*";
                        promoSectorThree = "*" + "-" + des;
                        promoSectorFour = "*" + "-" + "*";

                        // Special-fare promos skip the sector and date checks and are always kept.
                        if (!gettingPromoListfromApi.get(i).isSpecialFarePromo) {

                            if (gettingPromoListfromApi.get(i).sectors != null && !gettingPromoListfromApi.get(i).sectors.isEmpty()) {
                                for (String sectorstr : gettingPromoListfromApi.get(i).sectors) {

                                    if (sectorstr != null && !sectorstr.isEmpty() && !promoSectorOne.isEmpty() && !promoSectorTwo.isEmpty() && !promoSectorThree.isEmpty() && (sectorstr.equalsIgnoreCase(promoSectorOne) || sectorstr.equalsIgnoreCase(promoSectorTwo) || sectorstr.equalsIgnoreCase(promoSectorThree) || sectorstr.equalsIgnoreCase(promoSectorFour))) {

                                        // A promo with no travel start or end date has no date
                                        // limit and is kept whenever a sector matches.
                                        if (gettingPromoListfromApi.get(i).travelStartDateUTC != null && !gettingPromoListfromApi.get(i).travelStartDateUTC.isEmpty() && gettingPromoListfromApi.get(i).travelEndDateUTC != null && !gettingPromoListfromApi.get(i).travelEndDateUTC.isEmpty()) {

                                            if (journeyDepartureDateIsRangeBetweenTravelStartAndTravelEndDate(deptdate, gettingPromoListfromApi.get(i).travelStartDateUTC, gettingPromoListfromApi.get(i).travelEndDateUTC)) {
                                                totalFilterPromCodeList.add(gettingPromoListfromApi.get(i));
                                                // Stops at the first matching sector so a promo with
                                                // several matching sectors is added only once.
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


            // This second pass only runs when the first pass found nothing. With validation on, it
            // also accepts auto-populate codes that are special fares. With validation off, it
            // looks only for validatedpromocode.
            if (!totalFilterPromCodeList.isEmpty()) {
                for (AllPromoCodeDataListResponse.PromoCodeElement element : totalFilterPromCodeList) {
                    if (element.promoCode == null || element.promoCode.isEmpty()){
                        continue;
                    }
                    if (promoValidation){
                        if (element.isAutoPopulatePromo && ori != null && !ori.isEmpty() && des != null && !des.isEmpty() && deptdate != null && !deptdate.isEmpty()) {
                            return element.promoCode;
                        }
                        // With validation on, a code that is not auto-populate is never returned,
                        // even if it equals validatedpromocode.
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

    /**
     * Callback with no arguments, fired when the one-way option is selected.
     */
    public interface SetOneSelectListener {
        void onOneSelect();

    }

}
