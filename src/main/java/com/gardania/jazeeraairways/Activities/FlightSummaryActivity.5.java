package com.gardania.jazeeraairways.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlightSummaryActivity extends BaseActivity {
    private JSONObject mainObject;
    private String journeykey, journeykey1, promoCode;
    private MealsModel completBookingData;
    private int adultCount, infant, childCount, unaccompaniedminorcount, duoSeatCount;
    private String tripType;
    public String previousScrenn;
    boolean isIrop;
    private ArrayList<FlightFareDataModel> summaryDetailModelList = new ArrayList<>();

    private APIClientListener listener;

    /**
     * Returns true when any child or infant date of birth fails the age check against a journey
     * date, after showing the matching alert. Both passes use the same rules. A child is flagged
     * when checkInfantDate with -12 is false or with -2 is true. An infant is flagged when
     * checkInfantDate with -2 is false. An infant problem takes priority over a child problem in
     * the alert shown.
     */
    private boolean checkInfantDob() {
        boolean returnVal = false;
        boolean isInfantPD = false;
        String date = "";
        boolean isChildCD = false;
        String secondjourney = "";
        try {
            // Each iteration only logs; date always ends up as the first journey's origin date,
            // and stays empty when the list is empty, which skips every date check in the first
            // pass.
            for (int i = 0; i < summaryDetailModelList.size(); i++) {
                Utils.e("TAG", "checkInfantDob:getOriginfulldate---> " + summaryDetailModelList.get(i).getOriginfulldate());
                date = summaryDetailModelList.get(0).getOriginfulldate();
            }

            // The second journey's date is read only when there are at least two journeys, and it
            // is used only by the second pass below.
            if (summaryDetailModelList.size() > 1) {
                secondjourney = summaryDetailModelList.get(1).getOriginfulldate();
            }
            for (int i = 0; i < completBookingData.data.booking.passengers.size(); i++) {
                Booking.Passenger passenger = completBookingData.data.booking.passengers.get(i);
                // A passenger with no "CHD" type code still goes through the infant check below,
                // because a passenger may carry an attached infant.
                if (passenger.value.passengerTypeCode.equals("CHD")) {
                    String cDOB = passenger.value.info.dateOfBirth;
                    // An empty journey date or an empty date of birth skips the check, so missing
                    // data never raises an alert.
                    if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(cDOB))
                        if (!Utils.checkInfantDate(date, cDOB, -12) || Utils.checkInfantDate(date, cDOB, -2))
                            isChildCD = true;
                    Utils.e("TAG", "checkInfantDob:child---> " + isChildCD);

                }

                if (passenger.value.infant != null) {
                    Utils.e("TAG", "checkInfantDob:dateOfBirth-name--> " + passenger.value.infant.name);
                    Utils.e("TAG", "checkInfantDob:dateOfBirth-dateOfBirth--> " + passenger.value.infant.dateOfBirth);
                    String dateOfBirth = passenger.value.infant.dateOfBirth;
                    // These counters are fields and are not reset here, so repeated calls keep
                    // adding to them. infant_count_check2 is raised only in this first pass and
                    // later becomes the infantCount sent for a modified booking.
                    infant_count_check++;
                    infant_count_check2++;
                    if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(dateOfBirth)) {
                        if (!Utils.checkInfantDate(date, dateOfBirth, -2)) {
                            isInfantPD = true;
                        }
                    }
                }
            }
            Utils.e("TAG", "checkInfantDob:popupshow---> " + isInfantPD);
            // An alert here ends the check for the first journey. The second journey is checked
            // only when the first raised nothing.
            if (isInfantPD) {
                showAlerDialog(getResources().getString(R.string.infant_modify_issue));
            } else if (isChildCD) {
                showAlerDialog(getResources().getString(R.string.child_modify_issue));
            } else if (summaryDetailModelList.size() > 1) {

                // This second pass repeats the same child and infant rules against the second
                // journey's origin date. Only infant_count_check is raised here, not
                // infant_count_check2.
                for (int i = 0; i < completBookingData.data.booking.passengers.size(); i++) {
                    Booking.Passenger passenger = completBookingData.data.booking.passengers.get(i);
                    if (passenger.value.passengerTypeCode.equals("CHD")) {
                        String cDOB = passenger.value.info.dateOfBirth;
                        if (!TextUtils.isEmpty(secondjourney) && !TextUtils.isEmpty(cDOB))
                            if (!Utils.checkInfantDate(secondjourney, cDOB, -12) || Utils.checkInfantDate(secondjourney, cDOB, -2))
                                isChildCD = true;
                        Utils.e("TAG", "checkInfantDobArr:child---> " + isChildCD);

                    }
                    if (passenger.value.infant != null) {
                        Utils.e("TAG", "checkInfantDobArr:dateOfBirth-name--> " + passenger.value.infant.name);
                        Utils.e("TAG", "checkInfantDobArr:dateOfBirth-dateOfBirth--> " + passenger.value.infant.dateOfBirth);
                        String dateOfBirth = passenger.value.infant.dateOfBirth;
                        infant_count_check++;
                        if (!TextUtils.isEmpty(secondjourney) && !TextUtils.isEmpty(dateOfBirth)) {
                            if (!Utils.checkInfantDate(secondjourney, dateOfBirth, -2)) {
                                isInfantPD = true;
                            }
                        }
                    }
                }
                if (isInfantPD) {
                    showAlerDialog(getResources().getString(R.string.infant_modify_issue));
                } else if (isChildCD) {
                    showAlerDialog(getResources().getString(R.string.child_modify_issue));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isInfantPD || isChildCD) {
            returnVal = true;
        }
        return returnVal;
    }

    /**
     * These fields are written by checkInfantDob. infant_count_check2 is read by calltripcell as
     * the infant count when modifiesBooking is 2.
     */
    int infant_count_check = 0, infant_count_check2 = 0;

    /**
     * The alert cannot be dismissed by back or an outside touch, so the only way out is the
     * button. It sets the modify journey type and clears the task to restart at
     * ModifyFlightSearchFlightActivity.
     */
    private void showAlerDialog(String message) {
        Dialog dialog = new Dialog(this, R.style.AppThemeDialog);
        dialog.setContentView(R.layout.session_layout);
        dialog.show();
        TextView ok = dialog.findViewById(R.id.ok);
        TextView tv_session = dialog.findViewById(R.id.session);
        TextView expired = dialog.findViewById(R.id.expired);
        tv_session.setVisibility(View.GONE);
        expired.setText(message);
        ok.setOnClickListener(v -> {
            Utils.journeyType = Utils.journeyType_modify;
            dialog.dismiss();
            Intent mIntent = new Intent(this, ModifyFlightSearchFlightActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mIntent.putExtra("typefrom","FlightSummary");

            startActivity(mIntent);
            finish();
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // customPopup is also given the same message, alongside the dialog above.
        customPopup("Flight Summary","Book Flight",message);
    }

    /**
     * This matches showAlerDialog except that the button clears the task and opens
     * SliderMenuActivity.
     */
    private void showAlerDialog1(String message) {
        Dialog dialog = new Dialog(this, R.style.AppThemeDialog);
        dialog.setContentView(R.layout.session_layout);
        dialog.show();
        TextView ok = dialog.findViewById(R.id.ok);
        TextView tv_session = dialog.findViewById(R.id.session);
        TextView expired = dialog.findViewById(R.id.expired);
        tv_session.setVisibility(View.GONE);
        expired.setText(message);
        ok.setOnClickListener(v -> {
            Utils.journeyType = Utils.journeyType_modify;
            dialog.dismiss();
            Intent mIntent = new Intent(this, SliderMenuActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mIntent.putExtra("typefrom","FlightSummary");

            startActivity(mIntent);
            finish();
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        customPopup("Flight Summary","Book Flight",message);
    }

    /**
     * Builds and posts the trip-cell request. When modifiesBooking is 2, the passenger ages are
     * validated first. A failing check has already shown its alert, so the method returns without
     * building or sending anything.
     */
    private void calltripcell(int modifiesBooking) {
        Utils.e("TAG", "calltripcell:type---> " + modifiesBooking);
        if (modifiesBooking == 2) {
            if (checkInfantDob()) {
                return;
            }
        }

        JSONArray jsonArray_criteria = new JSONArray();
        JSONArray jsonArray_keys = new JSONArray();
        String url = CONSTATNTS.GET_TRIP_CELL;
        try {
            mainObject = new JSONObject();
            JSONObject jsonObjectsKey = new JSONObject();
            JSONObject jsonObjectsKey2 = new JSONObject();

            // Each key entry pairs a journey key with the fare availability key stored for that
            // leg. A criteria entry is added only for the summary rows whose journey key matches,
            // ignoring case. Station codes and the begin date are added only when they are
            // non-empty.
            if ("OneWay".equalsIgnoreCase(tripType)) {
                jsonObjectsKey.put("journeyKey", journeykey);
                jsonObjectsKey.put("fareAvailabilityKey", SingeltonClass.Instance().getFrstjurnyFareKey());
                jsonArray_keys.put(jsonObjectsKey);


                for (int i = 0; i < summaryDetailModelList.size(); i++) {
                    JSONObject jsonObject1 = new JSONObject();
                    List<String> strings = new ArrayList<String>();
                    List<String> destination = new ArrayList<String>();
                    JSONObject stations = new JSONObject();
                    JSONObject dates = new JSONObject();


                    if (journeykey != null && !journeykey.isEmpty()) {
                        if (summaryDetailModelList.get(i).getJrnyKey() != null && !summaryDetailModelList.get(i).getJrnyKey().isEmpty()) {
                            if (summaryDetailModelList.get(i).getJrnyKey().equalsIgnoreCase(journeykey)) {

                                if (summaryDetailModelList.get(i).getDestination() != null && !summaryDetailModelList.get(i).getDestination().isEmpty()) {
                                    destination.add(summaryDetailModelList.get(i).getDestination());
                                    JSONArray jsonArray1 = new JSONArray(destination);
                                    stations.put("destinationStationCodes", jsonArray1);

                                }
                                if (summaryDetailModelList.get(i).getOrigin() != null && !summaryDetailModelList.get(i).getOrigin().isEmpty()) {
                                    strings.add(summaryDetailModelList.get(i).getOrigin());
                                    JSONArray jsonArray = new JSONArray(strings);
                                    stations.put("originStationCodes", jsonArray);
                                }

                                if (summaryDetailModelList.get(i).getOriginfulldate() != null && !summaryDetailModelList.get(i).getOriginfulldate().isEmpty()) {
                                    dates.put("beginDate", summaryDetailModelList.get(i).getOriginfulldate());
                                }

                                jsonObject1.put("stations", stations);
                                jsonObject1.put("dates", dates);

                                jsonArray_criteria.put(jsonObject1);
                            }
                        }
                    }
                }


            } else {
                // A single row that is not one-way is either the return leg of a return trip,
                // which uses the second fare key, or another leg, which uses the first fare key.
                if (summaryDetailModelList != null && summaryDetailModelList.size() == 1) {
                    if (Utils.journeyType.equalsIgnoreCase("Return")) {
                        if (journeykey != null) {
                            jsonObjectsKey.put("journeyKey", journeykey);
                            jsonObjectsKey.put("fareAvailabilityKey", SingeltonClass.Instance().getSecondjurnyareKey());
                            jsonArray_keys.put(jsonObjectsKey);
                        }
                    } else {
                        // The first fare key must be non-empty here, otherwise no key is added for
                        // this leg.
                        if (journeykey != null && !TextUtils.isEmpty(SingeltonClass.Instance().getFrstjurnyFareKey())) {
                            jsonObjectsKey.put("journeyKey", journeykey);
                            jsonObjectsKey.put("fareAvailabilityKey", SingeltonClass.Instance().getFrstjurnyFareKey());
                            jsonArray_keys.put(jsonObjectsKey);
                        }
                    }


                    for (int i = 0; i < summaryDetailModelList.size(); i++) {
                        JSONObject jsonObject1 = new JSONObject();
                        List<String> strings = new ArrayList<String>();
                        List<String> destination = new ArrayList<String>();
                        JSONObject stations = new JSONObject();
                        JSONObject dates = new JSONObject();


                        if (journeykey != null && !journeykey.isEmpty()) {
                            if (summaryDetailModelList.get(i).getJrnyKey() != null && !summaryDetailModelList.get(i).getJrnyKey().isEmpty()) {
                                if (summaryDetailModelList.get(i).getJrnyKey().equalsIgnoreCase(journeykey)) {

                                    if (summaryDetailModelList.get(i).getDestination() != null && !summaryDetailModelList.get(i).getDestination().isEmpty()) {
                                        destination.add(summaryDetailModelList.get(i).getDestination());
                                        JSONArray jsonArray1 = new JSONArray(destination);
                                        stations.put("destinationStationCodes", jsonArray1);

                                    }
                                    if (summaryDetailModelList.get(i).getOrigin() != null && !summaryDetailModelList.get(i).getOrigin().isEmpty()) {
                                        strings.add(summaryDetailModelList.get(i).getOrigin());
                                        JSONArray jsonArray = new JSONArray(strings);
                                        stations.put("originStationCodes", jsonArray);
                                    }

                                    if (summaryDetailModelList.get(i).getOriginfulldate() != null && !summaryDetailModelList.get(i).getOriginfulldate().isEmpty()) {
                                        dates.put("beginDate", summaryDetailModelList.get(i).getOriginfulldate());
                                    }

                                    jsonObject1.put("stations", stations);
                                    jsonObject1.put("dates", dates);

                                    jsonArray_criteria.put(jsonObject1);
                                }
                            }
                        }
                    }
                } else {
                    // With two or more rows, the first leg needs both journeykey and a non-empty
                    // first fare key before its key or criteria are added. The second leg below is
                    // added independently whenever journeykey1 is non-null.
                    if (journeykey != null && !TextUtils.isEmpty(SingeltonClass.Instance().getFrstjurnyFareKey())) {
                        jsonObjectsKey.put("journeyKey", journeykey);
                        jsonObjectsKey.put("fareAvailabilityKey", SingeltonClass.Instance().getFrstjurnyFareKey());
                        jsonArray_keys.put(jsonObjectsKey);

                        for (int i = 0; i < summaryDetailModelList.size(); i++) {
                            JSONObject jsonObject1 = new JSONObject();
                            List<String> strings = new ArrayList<String>();
                            List<String> destination = new ArrayList<String>();
                            JSONObject stations = new JSONObject();
                            JSONObject dates = new JSONObject();


                            if (journeykey != null && !journeykey.isEmpty()) {
                                if (summaryDetailModelList.get(i).getJrnyKey() != null && !summaryDetailModelList.get(i).getJrnyKey().isEmpty()) {
                                    if (summaryDetailModelList.get(i).getJrnyKey().equalsIgnoreCase(journeykey)) {

                                        if (summaryDetailModelList.get(i).getDestination() != null && !summaryDetailModelList.get(i).getDestination().isEmpty()) {
                                            destination.add(summaryDetailModelList.get(i).getDestination());
                                            JSONArray jsonArray1 = new JSONArray(destination);
                                            stations.put("destinationStationCodes", jsonArray1);

                                        }
                                        if (summaryDetailModelList.get(i).getOrigin() != null && !summaryDetailModelList.get(i).getOrigin().isEmpty()) {
                                            strings.add(summaryDetailModelList.get(i).getOrigin());
                                            JSONArray jsonArray = new JSONArray(strings);
                                            stations.put("originStationCodes", jsonArray);
                                        }

                                        if (summaryDetailModelList.get(i).getOriginfulldate() != null && !summaryDetailModelList.get(i).getOriginfulldate().isEmpty()) {
                                            dates.put("beginDate", summaryDetailModelList.get(i).getOriginfulldate());
                                        }

                                        jsonObject1.put("stations", stations);
                                        jsonObject1.put("dates", dates);

                                        jsonArray_criteria.put(jsonObject1);
                                    }
                                }
                            }
                        }
                    }

                    if (journeykey1 != null) {
                        jsonObjectsKey2.put("journeyKey", journeykey1);
                        jsonObjectsKey2.put("fareAvailabilityKey", SingeltonClass.Instance().getSecondjurnyareKey());
                        jsonArray_keys.put(jsonObjectsKey2);

                        for (int i = 0; i < summaryDetailModelList.size(); i++) {
                            JSONObject jsonObject1 = new JSONObject();
                            List<String> strings = new ArrayList<String>();
                            List<String> destination = new ArrayList<String>();
                            JSONObject stations = new JSONObject();
                            JSONObject dates = new JSONObject();


                            // journeykey1 is used here to match rows, in place of journeykey.
                            if (journeykey1 != null && !journeykey1.isEmpty()) {
                                if (summaryDetailModelList.get(i).getJrnyKey() != null && !summaryDetailModelList.get(i).getJrnyKey().isEmpty()) {
                                    if (summaryDetailModelList.get(i).getJrnyKey().equalsIgnoreCase(journeykey1)) {
                                        if (summaryDetailModelList.get(i).getDestination() != null && !summaryDetailModelList.get(i).getDestination().isEmpty()) {
                                            destination.add(summaryDetailModelList.get(i).getDestination());
                                            JSONArray jsonArray1 = new JSONArray(destination);
                                            stations.put("destinationStationCodes", jsonArray1);

                                        }
                                        if (summaryDetailModelList.get(i).getOrigin() != null && !summaryDetailModelList.get(i).getOrigin().isEmpty()) {
                                            strings.add(summaryDetailModelList.get(i).getOrigin());
                                            JSONArray jsonArray = new JSONArray(strings);
                                            stations.put("originStationCodes", jsonArray);
                                        }
                                        if (summaryDetailModelList.get(i).getOriginfulldate() != null && !summaryDetailModelList.get(i).getOriginfulldate().isEmpty()) {
                                            dates.put("beginDate", summaryDetailModelList.get(i).getOriginfulldate());
                                        }

                                        jsonObject1.put("stations", stations);
                                        jsonObject1.put("dates", dates);

                                        jsonArray_criteria.put(jsonObject1);
                                    }
                                }
                            }
                        }
                    }
                }
            }


            mainObject.put("keys", jsonArray_keys);
            // The same flag is written again further down, and the later put overwrites this one
            // with the same value.
            mainObject.put("querySaversClubFares", Utils.tokenRoleCode.equalsIgnoreCase("WWWC") ? true : false);
            mainObject.put("criteria", jsonArray_criteria);
            JSONObject jsonObjectpasenger = new JSONObject();
            JSONObject jsonObject1_1_ADT = new JSONObject();
            JSONObject duoSeat = new JSONObject();
            JSONObject jsonObject1_2_CHD = new JSONObject();
            JSONArray jsonArray1 = new JSONArray();
            // Adults are listed only when there are no unaccompanied minors. When minors are
            // present, their count is sent under the "ADT" type instead, reusing the same object,
            // so only one ADT entry is ever added.
            if (this.adultCount > 0&& unaccompaniedminorcount==0) {
                jsonObject1_1_ADT.put("type", "ADT");
                jsonObject1_1_ADT.put("count", this.adultCount);
                jsonArray1.put(jsonObject1_1_ADT);
            }
            if (unaccompaniedminorcount > 0) {
                jsonObject1_1_ADT.put("type", "ADT");
                jsonObject1_1_ADT.put("count", unaccompaniedminorcount);
                jsonArray1.put(jsonObject1_1_ADT);
            }
            // Duo seats go in as a separate "OTS" type with their own count.
            if(duoSeatCount>0){
                duoSeat.put("type", "OTS");
                duoSeat.put("count", duoSeatCount);
                jsonArray1.put(duoSeat);
            }
            if (this.childCount > 0) {
                jsonObject1_2_CHD.put("type", "CHD");
                jsonObject1_2_CHD.put("count", this.childCount);
                jsonArray1.put(jsonObject1_2_CHD);
            }

            jsonObjectpasenger.put("types", jsonArray1);
            mainObject.put("passengers", jsonObjectpasenger);
            mainObject.put("currencyCode", Utils.currency);
            mainObject.put("infantCount", this.infant);
            Utils.e("TAG", "calltripcell:infant_count_check-->" + infant_count_check2);
            Utils.e("TAG", "calltripcell:infant-->" + this.infant);
            // For a modified booking, infantCount is replaced with the number of infants found on
            // the booking's passengers, not the stored infant field.
            if (modifiesBooking == 2) {
                mainObject.put("infantCount", infant_count_check2);
            }
            // Any duo seat forces the fixed "PEXST" promotion code, which overrides the user's
            // promo code.
            if(duoSeatCount>0){
                mainObject.put("promotionCode", "PEXST");
            }else {
                if (promoCode != null) {
                    // A hidden promo code is sent as empty, so it is not resubmitted.
                    if (Utils.isHiddenPromoCode) {
                        mainObject.put("promotionCode", "");
                    } else {
                        mainObject.put("promotionCode", promoCode.toUpperCase());
                    }
                } else {
                    mainObject.put("promotionCode", "");
                }
            }
                mainObject.put("sourceOrganization", "");



            if (unaccompaniedminorcount > 0) {
                mainObject.put("hasUmnr", true);
            } else {
                mainObject.put("hasUmnr", false);
            }
            // Coming back from either modify-flight screen keeps the current booking. Any other
            // entry asks the server to reset it.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn))
                mainObject.put("resetBooking", false);
            else
                mainObject.put("resetBooking", true);

            mainObject.put("querySaversClubFares", Utils.tokenRoleCode.equalsIgnoreCase("WWWC") ? true : false);


            Utils.e("tripcell", String.valueOf(mainObject));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress dialog is skipped for the modify-flight screens and for irop. For irop the
        // request is not sent at all.
        if (!("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn))) {
            if (!isIrop) {
                displayDialog(this);
            }
        }
        if (!isIrop) {
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, mainObject, "Post", this,
                    listener, "FlightSummary", "TripCell");
        }
    }

}
