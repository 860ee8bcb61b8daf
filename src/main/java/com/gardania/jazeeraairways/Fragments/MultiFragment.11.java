package com.gardania.jazeeraairways.Fragments;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gardania.jazeeraairways.Adapters.PromoCodeDataListAdapter;
import com.gardania.jazeeraairways.Models.AllPromoCodeDataListResponse;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MultiFragment extends BaseFragment implements View.OnTouchListener, ReturnFragment.OnFragmentInteractionListener
        , PromoCodeDataListAdapter.onPromoCodeClickListener3{
    public interface SetMultiSelectListener {
        void onMultiSelect();
    }

    private BottomSheetDialog bottomSheetDialog;

    //PromoCodeField
    private EditText promoCodeEdtTxt;
    private LinearLayout selectedPromoCodeField;


    /**
     * Fills the promo field with the chosen code, requests the keyboard, and closes the bottom
     * sheet. Any failure, including no attached activity, is caught and only printed.
     */
    private void promoCodeListeners(String promoCodeData) {
        try{
            selectedPromoCodeField.setVisibility(View.GONE);
            promoCodeEdtTxt.setText(promoCodeData);
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(promoCodeEdtTxt, InputMethodManager.SHOW_IMPLICIT);
            // The text and keyboard request are repeated 100 ms later on the main thread. By then
            // bottomSheetDialog.cancel() below has already run.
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
     * Checks whether a journey date falls inside a promo's travel window, with both ends counted
     * as inside. Returns false if any of the three strings fails to parse.
     */
    private boolean journeyDepartureDateIsRangeBetweenTravelStartAndTravelEndDate(String journeyDepartureDate, String travelStartDate, String travelEndDate){
        try{
            // The journey date comes as "dd MMM yyyy". Locale.ENGLISH makes the month abbreviation
            // parse the same way whatever the device language is.
            Date d1 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).parse(journeyDepartureDate);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            // Formatting and then re-parsing turns the journey date into midnight of that day, in
            // the same pattern as the travel dates. If the window ends later on that same day, the
            // journey still counts as inside. If the window starts later on that same day, the
            // journey counts as outside.
            journeyDepartureDate = format.format(d1);
            Date travelStartDateD = format.parse(travelStartDate);
            Date travelEndDateD = format.parse(travelEndDate);
            Date d2 = format.parse(journeyDepartureDate);
            // These equality checks make both ends inclusive, because after() and before() alone
            // are strict.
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
     * Filters the received promos down to those valid for the searched sectors and dates, then
     * picks one code from them. With isAutoSelect, it picks the first auto-populate promo. Without
     * it, it returns selectedPromoCode only if that code survived the filter. Returns "" when
     * nothing matches or anything throws.
     */
    private String gettingFilterPromoCodeList(ArrayList<AllPromoCodeDataListResponse.PromoCodeElement> receivedPromoCodeList, String selectedPromoCode,
                                              String departureStation, String arrivalStation, String returnDepartureStation,
                                              String returnArrivalStation, String onwardDepartureDate, String returnDepartureDate, boolean isAutoSelect){
        try{
            ArrayList<AllPromoCodeDataListResponse.PromoCodeElement> promoCodeList = new ArrayList<>();
            if(receivedPromoCodeList!=null && !receivedPromoCodeList.isEmpty()) {
                for (int i = 0; i < receivedPromoCodeList.size(); i++) {

                    // The onward leg is used only when its departure station, arrival station and
                    // date are all non-empty. Otherwise the return leg is used when it is
                    // complete. With neither leg complete, every promo is kept unfiltered.
                    if(departureStation!=null && !departureStation.isEmpty()  && arrivalStation!=null &&
                            !arrivalStation.isEmpty() && onwardDepartureDate!=null && !onwardDepartureDate.isEmpty()){

                        // A sector entry matches in four forms, always compared ignoring case. For
                        // a search from AAA to BBB these are "AAA-BBB", "AAA-*", "*-BBB" and
                        // "*-*".
                        String oneWaySectorCode1 = departureStation+"-"+arrivalStation;
                        String oneWaySectorCode2 = departureStation+"-*";
                        String oneWaySectorCode3 = "*-"+arrivalStation;

                        // Special-fare promos skip sector and date checks and are always kept.
                        if(!receivedPromoCodeList.get(i).isSpecialFarePromo){

                            // A non-special promo with a null or empty sectors list never reaches
                            // promoCodeList in this branch or the return-leg branch.
                            if(receivedPromoCodeList.get(i).sectors!=null && !receivedPromoCodeList.get(i).sectors.isEmpty()){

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
                                                        // Each break stops scanning a promo's sectors as
                                                        // soon as it is added. This way one promo is never
                                                        // added twice for several matching sectors.
                                                        break;
                                                    }
                                                }else{
                                                    promoCodeList.add(receivedPromoCodeList.get(i));
                                                    break;
                                                }
                                            }
                                        }else{
                                            // This branch runs when the sector matches the onward
                                            // leg. The onward date decides here, and the return
                                            // leg is tried only if that date is outside the
                                            // window.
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
                            // Added without a break, since this is not inside the sector loop.
                            promoCodeList.add(receivedPromoCodeList.get(i));
                        }
                    }else if(returnDepartureStation!=null && !returnDepartureStation.isEmpty() && returnArrivalStation!=null &&
                            !returnArrivalStation.isEmpty() && returnDepartureDate!=null && !returnDepartureDate.isEmpty()){

                        // In this branch only the return leg is known, so it is matched as if it
                        // were a one-way trip.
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
                        // With no complete leg there is nothing to filter on, so the promo is kept
                        // as is.
                        promoCodeList.add(receivedPromoCodeList.get(i));
                    }

                }
            }
            // The first pass prefers auto-populate promos that are not special-fare. For manual
            // selection, this pass and the next one accept the same codes, so the second pass
            // returns nothing new.
            if(!promoCodeList.isEmpty()) {
                for (AllPromoCodeDataListResponse.PromoCodeElement promoCodeDataModel : promoCodeList) {
                    if(promoCodeDataModel.promoCode!=null && !promoCodeDataModel.promoCode.isEmpty()){
                        if(isAutoSelect){
                            if(promoCodeDataModel.isAutoPopulatePromo && !promoCodeDataModel.isSpecialFarePromo){
                                // The returned code must come from a search with at least one
                                // complete leg. This repeats the leg checks made during filtering.
                                if((departureStation!=null && !departureStation.isEmpty()  && arrivalStation!=null && !arrivalStation.isEmpty() && onwardDepartureDate!=null && !onwardDepartureDate.isEmpty())
                                        || (returnDepartureStation!=null && !returnDepartureStation.isEmpty() && returnArrivalStation!=null && !returnArrivalStation.isEmpty() && returnDepartureDate!=null && !returnDepartureDate.isEmpty())){
                                    return promoCodeDataModel.promoCode;
                                }

                            }
                        }else{
                            // The selected code is echoed back as given, so its letter case may
                            // differ from the promo's own code.
                            if(selectedPromoCode!=null && !selectedPromoCode.isEmpty() && selectedPromoCode.equalsIgnoreCase(promoCodeDataModel.promoCode)){
                                return selectedPromoCode;
                            }

                        }
                    }

                }
            }
            // The second pass is a fallback for auto-select that also accepts special-fare
            // auto-populate promos. It is only reached when the first pass found none.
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
        // "" means no code, both when nothing matched and when an exception was swallowed.
        return "";
    }

}
