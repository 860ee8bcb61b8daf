package com.gardania.jazeeraairways.Fragments;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.Adapters.PromoCodeDataListAdapter;
import com.gardania.jazeeraairways.Models.passpromocodes.DatumPromo;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;
import java.util.ArrayList;
import java.util.List;

/**
 * Multi-trip search screen. Keeps passenger counts in three layers: the temp* values edited in the
 * passenger sheet, the working counts, and the *Selected copies that are read when a search is
 * built.
 */
public class MultiFragment extends BaseFragment implements View.OnTouchListener, ReturnFragment.OnFragmentInteractionListener , PromoCodeDataListAdapter.onPromoCodeClickListener3 {
    private String promoCodeStr;
    private int adult = 1;
    private int child, infant, duoSeat, unaccompaniedminor;
    private TextView traveller_count;
    private LinearLayout totalpersonsLayout;
    private ImageView checkIcon, unCheckIcon;
    private ProgressBar progressBar;
    private BottomSheetDialog dialog;
    private MyDatabaseHelper databaseHelper;
    private APIClientListener apiListener;
    private EditText promoCodeEdtTxt;
    private String stacode, stacodeto, stacode1, stacodeto1;
    private String depar, depar2;
    private TextView adultCountTxtVw, childCountTxtVw, infantCountTxtVw, duoCountTxtVw;
    private TextView adultTxtVw, childTxtVw, infantTxtVw, duoTxtVw, unAccompaniedMinorCountTxtVw, unAccompaniedMinorTxtVw;
    private TextView travellerSelText;
    private int adultsSelectd, duoSeatSelected, childSelected, infantSelected, unaccompaniedminorSelected;
    /**
     * The temp counts start at one adult and zero of every other type, so the first setPassengers
     * call shows "1 Adult" and hides every other category.
     */
    private int tempadult=1, tempDuoSeat,tempchild,tempinfant,tempunaccompaniedminor;


    private Button applyBtn;
    private TextView adultText, adultAgeLimitText, childText, childLimitText, infanttext, duoText, infantAgeLimitText, unaccompainedminorText;
    private TextView adultnum, childnum, infantnum, duoNum, unaccompained_minor_num;

    private TextView adultTxtVwO, adultCountTxtVwO, childTxtVwO, childCountTxtVwO, infantTxtVwO, infantCountTxtVwO, duoTxtVwO, duoCountTxtVwO, unAccompaniedMinorCountTxtVwO, unAccompaniedMinorTxtVwO;
    AppCompatSpinner return_promo_sp;
    String promoCodeStr1;
    private LinearLayout return_promo_ll;
    private LinearLayout not_applicable_promocode_layout;
    List<DatumPromo> passPromoCodeList;
    String gettingfromStationCode1;
    String gettingtoStationCode1;
    String gettingFromStationCode2;
    String gettingtoStationCode2;
    /**
     * Commits the temp counts to the working and *Selected fields, then redraws both summary rows
     * (the plain views and the "O" views). For each category the count decides visibility and the
     * singular or plural label.
     */
    private void setPassengers() {
        try {
            travellerSelText.setVisibility(View.GONE);
            traveller_count.setVisibility(View.GONE);
            // Copies from temp, so anything changed in the sheet but not applied is dropped here
            // only if temp was reset first. Callers must set the temp values before calling.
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
                // When there are zero adults, the adult label and count are hidden in both rows.
                // Only the sheet number stays visible.
                if (adult == 0) {
                    adultnum.setVisibility(View.VISIBLE);
                    adultCountTxtVw.setVisibility(View.GONE);
                    adultCountTxtVwO.setVisibility(View.GONE);
                    adultTxtVw.setVisibility(View.GONE);
                    adultTxtVwO.setVisibility(View.GONE);
                } else {
                    // One adult gives the singular label and two or more give the plural. The
                    // count text itself stays visible in both cases.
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
            // Every category after adults gets a comma prefix so the summary reads like "1 Adult,
            // 2 Children". If a category is 0, its comma is hidden together with its count.
            duoCountTxtVw.setText(getString(R.string.comma) + " " + duoSeat + " ");
            duoCountTxtVwO.setText(getString(R.string.comma) + " " + duoSeat + " ");
            // A negative count matches none of these branches, so the views keep whatever
            // visibility they had before.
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
            // Unaccompanied minors use one label for every count above zero. There is no singular
            // or plural split, unlike the other categories.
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
            // The sheet header and counter are hidden at the start of this method, and the summary
            // layout is shown in their place.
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
     * Builds the special fares spinner from the singleton promo list. Nothing is set up when that
     * list is null.
     */
    private void setupPromoSpiner(View view){
        try {
            // The list is read once here and kept, because the selection listener indexes into
            // this copy. The labels are built from a fresh read, so both reads must return the
            // same list for the indexes to match.
            passPromoCodeList= SingeltonClass.Instance().getSpecialFaresPromoCodeList();
            if(SingeltonClass.Instance().getSpecialFaresPromoCodeList()!=null) {
                List<String> categories = new ArrayList<String>();
                categories.add(getResources().getString(R.string.nonetext));
                for (DatumPromo item : SingeltonClass.Instance().getSpecialFaresPromoCodeList()) {
                    // The label language is checked per item. "ar" selects the Arabic promo name
                    // and anything else, including null, selects the default name.
                    String mLang1 = ((SliderMenuActivity) getActivity()).getSelLang();
                    if (mLang1!=null && mLang1.equals("ar")){
                        categories.add(item.getPromoNameArabic());
                    } else {
                        categories.add(item.getPromoName());
                    }
                }
                return_promo_sp = view.findViewById(R.id.return_promo_sp);
                return_promo_ll = view.findViewById(R.id.return_promo_ll);
// categories always holds the "none" entry, so its size is at least 1. A size of 1 means there are
// no promos, and the row is hidden.
if(categories.size()==0||categories.size()==1){
    return_promo_ll.setVisibility(View.GONE);
}else {

    return_promo_ll.setVisibility(View.VISIBLE);
}
                // This overrides the visibility set just above. The WWWC role always hides the
                // spinner, and any other role always shows it, even when the list is empty.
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


                        // The "none" entry clears the special fare code and overwrites the
                        // selected row's text with the special fares caption.
                        if (position == 0) {

                            promoCodeStr1 = "";
                            ((TextView) view).setText(getResources().getString(R.string.special_fares));
                        } else {
                            try {
                                // Position 0 is the "none" entry, so promo list indices are shifted by one
                                promoCodeStr1 = passPromoCodeList.get(position - 1).getPromoCode();
                                // Choosing a special fare clears any typed promo code and its
                                // valid, invalid and not-applicable indicators, so only one promo
                                // source is active at a time.
                                promoCodeEdtTxt.setText("");
                                checkIcon.setVisibility(View.GONE);
                                not_applicable_promocode_layout.setVisibility(View.GONE);
                                unCheckIcon.setVisibility(View.GONE);
                                handleSpecialFaresPromocodeConditions();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        // Runs for every selection, including "none".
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
     * Shows a simple alert with a single "ok" button that only dismisses it.
     */
    private void dialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton("ok", (dialog1, id) -> {
        });
        builder.create().show();
    }

@Override
public void onMultiWayPromoCodeListener(String successMessage) {
        promoCodeListeners(successMessage);
}
    /**
     * Sends a FlightSearch analytics event for the first leg. City names are looked up from the
     * station codes.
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
     * Same event for the second leg, using stacode1, stacodeto1 and depar2. The passenger counts
     * and promo code are the same as for the first leg.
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
     * Validates the typed promo code against both legs' origins and destinations. Codes shorter
     * than 2 characters make no request. A null promoCodeStr throws, and the exception is caught.
     */
    public void promoCodeCheckValid() {
        try {
            if (promoCodeStr.length() >= 2) {
                // The check icon is shown before the response comes back, and the spinner stays
                // visible until apiListener handles the "promoCodeValidate" result.
                checkIcon.setVisibility(View.VISIBLE);
                // The code is sent in upper case, so validation ignores the case the user typed.
                // Station values are appended as they are, and null values become the text "null".
                String s = CONSTATNTS.promoCodeValidate+promoCodeStr.toUpperCase()+"/validate?Devices=Android&FlowType=Booking&tripType=MC"+"&origin1="+gettingfromStationCode1+"&destination1="+gettingtoStationCode1
                     +"&origin2="+gettingFromStationCode2+"&destination2="+gettingtoStationCode2;
                APIRequestResponse.Instance().getPostAPIJSONObjectResp(s, null, "GET", getActivity(), apiListener, "ReturnFragment", "promoCodeValidate");
                progressBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
