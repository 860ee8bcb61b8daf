package com.gardania.jazeeraairways.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import java.util.ArrayList;

public class MultiFragment extends BaseFragment implements View.OnTouchListener, ReturnFragment.OnFragmentInteractionListener, PromoCodeDataListAdapter.onPromoCodeClickListener3 {

    private Button applyfilterButton;
    String edit_departure_str;
    private TextView fromStationCode, toStationCode, fromStationCode2, toStationCode2;
    private String depar;
    private EditText promoCodeEdtTxt, promoCodeEdtTxt_new;
    private LinearLayout selectedPromoCodeField;
    private ImageView promoCodeSuccessIcon;
    private String promoCodeStr,promoCodeStr_new;
    private boolean promoCodeValidation;
    String gettingfromStationCode1, gettingtoStationCode1, gettingFromStationCode2, gettingtoStationCode2;
    TextView not_apply_promocode_note_new, availableOffers_Text;
    LinearLayout not_applicable_promocode_layout_new, availale_offers_layout;
    String edit_departure2_str;
    private String depar2;

    RelativeLayout enter_promocode_field;
    private BottomSheetDialog bottomSheetDialog;
    private APIClientListener apiListener;


    /**
     * Builds and shows the promo code bottom sheet for a multi-city trip. It narrows the full list
     * to codes that fit leg 1 or leg 2, then wires live search and the Apply button. Any exception
     * while building the sheet is caught and only logged, so the sheet may never appear.
     */
    private void showBottomPromocodesDialog(ArrayList<AllPromoCodeDataListResponse.PromoCodeElement> getAllPromoCodesList) {
        try {

            // Take a snapshot of both legs' station codes and departure dates when the sheet
            // opens. The Apply click reuses these values to build the request URL, so later edits
            // on the main screen are not reflected until the sheet is opened again.
            gettingfromStationCode1 = fromStationCode.getText().toString();
            gettingtoStationCode1 = toStationCode.getText().toString();
            gettingFromStationCode2 = fromStationCode2.getText().toString();
            gettingtoStationCode2 = toStationCode2.getText().toString();
            depar = edit_departure_str;
            depar2 = edit_departure2_str;

            // Set whenever at least one code is kept, so it is true exactly when the filtered list
            // is non-empty.
            boolean promofleg = false;

            // Keep the promo codes whose sectors and travel dates fit either leg of the multi-city trip
            ArrayList<AllPromoCodeDataListResponse.PromoCodeElement> totalFilterPromCodeList = new ArrayList<AllPromoCodeDataListResponse.PromoCodeElement>();
            if (getAllPromoCodesList != null && !getAllPromoCodesList.isEmpty()) {

                for (int i = 0; i < getAllPromoCodesList.size(); i++) {

                    // Leg 1 drives the filter only when both its stations and its departure date
                    // are filled. Otherwise the filter falls back to leg 2 alone, and if leg 2 is
                    // also incomplete, every code is kept.
                    if (gettingfromStationCode1 != null && !gettingfromStationCode1.isEmpty() && gettingtoStationCode1 != null && !gettingtoStationCode1.isEmpty()
                            && depar != null && !depar.isEmpty()) {

                        // Accepted sector patterns for leg 1. For KWI to DXB these are "KWI-DXB",
                        // "KWI-*" and "*-DXB"; "*-*" is also accepted below. Matching ignores
                        // case.
                        String sector1 = gettingfromStationCode1 + "-" + gettingtoStationCode1;
                        String sector2 = gettingfromStationCode1 + "-*";
                        String sector3 = "*-" + gettingtoStationCode1;

                        // Special fare promos skip the sector and date checks and are always kept.
                        if (!getAllPromoCodesList.get(i).isSpecialFarePromo) {

                            if (getAllPromoCodesList.get(i).sectors != null && !getAllPromoCodesList.get(i).sectors.isEmpty()) {

                                // Each code is checked sector by sector. A code is added once for
                                // every one of its sectors that matches.
                                for (String sector11 : getAllPromoCodesList.get(i).sectors) {
                                    if (sector11 != null && !sector11.isEmpty() && !sector1.isEmpty() && !sector2.isEmpty() && !sector3.isEmpty()) {

                                        if (sector11.equalsIgnoreCase(sector1) || sector11.equalsIgnoreCase(sector2) || sector11.equalsIgnoreCase(sector3) || sector11.equalsIgnoreCase("*-*")) {

                                            // A code with no travel start or end date has no date
                                            // limit and is kept on a sector match alone.
                                            if (getAllPromoCodesList.get(i).travelStartDateUTC != null && !getAllPromoCodesList.get(i).travelStartDateUTC.isEmpty() && getAllPromoCodesList.get(i).travelEndDateUTC != null && !getAllPromoCodesList.get(i).travelEndDateUTC.isEmpty()) {

                                                if (journeyDepartureDateIsRangeBetweenTravelStartAndTravelEndDate(depar, getAllPromoCodesList.get(i).travelStartDateUTC, getAllPromoCodesList.get(i).travelEndDateUTC)) {
                                                    promofleg = true;
                                                    totalFilterPromCodeList.add(getAllPromoCodesList.get(i));
                                                } else {

                                                    // The sector fits leg 1 but leg 1's date falls
                                                    // outside the travel window. The code gets a second
                                                    // chance against leg 2's sector and date.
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

                                            // The sector does not fit leg 1, so it is tried
                                            // against leg 2 with the same sector and date rules.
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
                        // Leg 1 is incomplete here, so leg 2 is used as the only leg, with the
                        // same sector and date rules.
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

                            // Neither leg is complete enough to filter on, so the code is kept
                            // without checks.
                            promofleg = true;
                            totalFilterPromCodeList.add(getAllPromoCodesList.get(i));
                        }
                    }
                }
            }

            View view = getLayoutInflater().inflate(R.layout.checking_available_promocodes_layout, null);
            final SharedPreferences languagePrefs = getActivity().getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
            languagePrefs.getString("language", null);
            Resources.getSystem().getConfiguration().locale.getLanguage();
            // The sheet follows the direction of the app's current locale, so right-to-left
            // languages mirror the layout.
            int direction = TextUtils.getLayoutDirectionFromLocale(getResources().getConfiguration().locale);
            if (direction == View.LAYOUT_DIRECTION_RTL) {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            bottomSheetDialog = new BottomSheetDialog(getActivity(),R.style.CustomBottomSheetDialog);
            bottomSheetDialog.setContentView(view);
            // design_bottom_sheet is the container id used by the Material bottom sheet. Giving it
            // a background here rounds the top corners. The container can be absent, hence the
            // null check.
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
            promoCodeEdtTxt_new = bottomSheetDialog.findViewById(R.id.promo_code1);
            promoCodeEdtTxt_new.setTypeface(AppController.regularFont);
            // Typed codes are limited to 8 characters, and a leading space is rejected.
            promoCodeEdtTxt_new.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(8)});
            not_applicable_promocode_layout_new = bottomSheetDialog.findViewById(R.id.not_applicable_promocode_layout_new);
            availableOffers_Text = bottomSheetDialog.findViewById(R.id.availableOffers_Text);
            availale_offers_layout = bottomSheetDialog.findViewById(R.id.availale_offers);
            not_apply_promocode_note_new = bottomSheetDialog.findViewById(R.id.not_apply_promocode_note_new);
            not_apply_promocode_note_new.setTypeface(AppController.regularFont);
            availableOffers_Text.setTypeface(AppController.mediumFont);
            enter_promocode_field = bottomSheetDialog.findViewById(R.id.enter_promocode_field);
            promoCodeSuccessIcon = bottomSheetDialog.findViewById(R.id.promoCodeSuccessIcon);

            // Show the list when anything passed the filter; otherwise show the empty-state
            // layout.
            if (promofleg) {

                available_promocodes_recyclerview.setVisibility(View.VISIBLE);
                no_promoCodeList_layout.setVisibility(View.GONE);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                available_promocodes_recyclerview.setLayoutManager(mLayoutManager);

                // Adapter mode 2 is used for every list shown in this sheet. The current
                // validation state and applied code are passed in so the adapter can show the
                // selected code.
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

            // The button is disabled as soon as it is tapped so the request is not sent twice. It
            // is enabled again only when afterTextChanged sees non-empty text.
            applyfilterButton.setOnClickListener(view12 -> {
                applyfilterButton.setBackgroundColor(getResources().getColor(R.color.promoCodeTextBackgroundColor));
                applyfilterButton.setTextColor(getResources().getColor(R.color.promoCodeTextColor));
                applyfilterButton.setEnabled(false);
                applyfilterButton.setClickable(false);
                applyfilterButton.setBackgroundResource(R.drawable.promocode_apply_bg);

                promoCodeStr_new = promoCodeEdtTxt_new.getText().toString().trim();
                if (!TextUtils.isEmpty(promoCodeStr_new)) {
                    // Copy the code from the sheet into the main screen's promo field.
                    promoCodeEdtTxt.setText(promoCodeStr_new);

                    // The code is upper-cased and sent with trip type MC together with both legs'
                    // origins and destinations, as captured when the sheet opened.
                    String strUrl = CONSTATNTS.promoCodeValidate + promoCodeStr.toUpperCase() + "/validate?Devices=Android&FlowType=Booking&tripType=MC&origin1=" + gettingfromStationCode1 + "&destination1=" + gettingtoStationCode1 + "&origin2=" + gettingFromStationCode2+ "&destination2=" + gettingtoStationCode2;
                    // The response reaches apiListener under the tag "promoCodeValidate_new",
                    // which tells it apart from other promo requests made by this fragment.
                    APIRequestResponse.Instance().getPostAPIJSONObjectResp(strUrl, null, "GET", getActivity(), apiListener, "MultiFragment", "promoCodeValidate_new");
                }
            });
            promoCodeEdtTxt_new.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Any edit resets the field's background and hides the success tick, so an
                    // earlier validation result no longer shows as current.
                    enter_promocode_field.setBackgroundResource(R.drawable.rounded_promocodetext_background);
                    promoCodeSuccessIcon.setVisibility(View.GONE);

                    promoCodeSuccessIcon.setImageDrawable(getResources().getDrawable(R.drawable.checked));

                    // The raw, untrimmed text is stored in the singleton before local filtering.
                    SingeltonClass.Instance().setForMultiCityPromoUpdateStr(s.toString());
                    // Search is case-insensitive and matches anywhere in the promo code or the
                    // promo name. For example, "ab" matches "SUMMERAB". Leading and trailing
                    // spaces are ignored.
                    String str = s.toString().trim().toLowerCase();
                    ArrayList<AllPromoCodeDataListResponse.PromoCodeElement> currentPromoCodesList = new ArrayList<AllPromoCodeDataListResponse.PromoCodeElement>();

                    if (totalFilterPromCodeList != null && !totalFilterPromCodeList.isEmpty() && str != null) {
                        for (int i = 0; i < totalFilterPromCodeList.size(); i++) {
                            // promoName may be null; such codes can match on the code only.
                            if (totalFilterPromCodeList.get(i).promoCode.toUpperCase().contains(str.toUpperCase()) || (totalFilterPromCodeList.get(i).promoName != null && totalFilterPromCodeList.get(i).promoName.toUpperCase().contains(str.toUpperCase()))) {
                                currentPromoCodesList.add(totalFilterPromCodeList.get(i));
                            }
                        }
                    }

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

                    // afterTextChanged runs after onTextChanged, so these list and visibility
                    // settings are the ones that remain when the field is empty.
                    promoCodeStr_new = promoCodeEdtTxt_new.getText().toString().trim();


                    if (promoCodeStr_new != null && promoCodeStr_new.length() > 0) {

                        applyfilterButton.setBackgroundColor(getResources().getColor(R.color.applyFilterButton));
                        applyfilterButton.setTextColor(getResources().getColor(R.color.white));
                        applyfilterButton.setEnabled(true);
                        applyfilterButton.setClickable(true);
                        applyfilterButton.setBackgroundResource(R.drawable.promocode_applyenable_bg);
                    }

                    if (promoCodeStr_new == null || promoCodeStr_new.length() == 0) {
                        // Once a code has been validated, its selected-code field stays visible
                        // even after the input is cleared.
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

                        // Rebuilding the adapter above does not decide visibility. This check
                        // keeps an empty filtered list from showing an empty list area.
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
            // Back presses and outside taps do not dismiss the sheet; only the cross icon closes
            // it.
            bottomSheetDialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
