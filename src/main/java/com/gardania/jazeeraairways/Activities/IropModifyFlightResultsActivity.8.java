package com.gardania.jazeeraairways.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Adapters.IropModifyFlightFareAdapter;
import com.gardania.jazeeraairways.Adapters.IropModifyFlightLowFareAdapter;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FSTotals;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.Models.IropFlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropFlightdetails.IropFlightDetails;
import com.gardania.jazeeraairways.Models.IropModifySearchBO;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IropModifyFlightResultsActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener,
        IropModifyFlightLowFareAdapter.modifyOnClickOfLayoutListener {

    private String fromStation, toStation, tripType, startDate, endDate;
    private APIClientListener listener;
    private ArrayList<IropFlightFareDataModel> selectedFlightList = new ArrayList<IropFlightFareDataModel>();
    private IropModifyFlightFareAdapter mFlightFareAdapter = new IropModifyFlightFareAdapter();
    private List<IropFlightFareDataModel> valueList;
    private IropFlightFareDataModel selectedflight;
    private int secondJrnyPos;
    boolean hasUMNRinBooking = false;
    private boolean isFirstJrnytSelected;
    private String totalAmount = "";
    private int adultCount, childCount, infantcount;
    public TextView noFlghtsText;
    private String previousScrenn, flightSelectionType, jsonResp, promoCode, lfRespFrmJrny, fromStation2, toStation2;
    private FlightsParseData flightsParseData = new FlightsParseData();
    private List<FSFareValue> totalfaresList;

    private String flighNo = "";

    private void secondrecyclerintent(int pos) {
        // This adds the flight at secondJrnyPos, while the flight details and fares below come
        // from pos.
        selectedflight = valueList.get(secondJrnyPos);
        selectedFlightList.add(selectedflight);
        ArrayList<IropFlightFareDataModel> tempselectedFlightList = new ArrayList<>();
        IropFlightFareDataModel dataModel = null;
        if (valueList != null && valueList.size() > 0) {
            dataModel = valueList.get(pos);
        }

        List<FSSegmentsBO> segmentsBOS = dataModel.getSegmentsArray();

        if (segmentsBOS != null && segmentsBOS.size() > 0) {
            // Every pass reads segment 0, so flighNo always ends up as the first segment's carrier
            // code and number.
            for (int i = 0; i < segmentsBOS.size(); i++) {

                //FlightIdentifier
                FSIdentifer identifier = segmentsBOS.get(0).getIdentifierBO();
                FSIdentifer finalIdentifier = identifier;
                flighNo = finalIdentifier.getCarrierCode() + " " + finalIdentifier.getIdentifier();

            }
        }
        SingeltonClass.Instance().setSecondJurnyFare(flightsParseData.getFareAvaliable());
        List<FSFares> faresBOS = dataModel.getLocalFaresArray();

        // This is false only when the previous screen is "ModifyFlightDeparture"; in that case the
        // fares are not matched and totalAmount is not changed.
        if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            List<FSFareValue> availabeList = new ArrayList<FSFareValue>();
            if (faresBOS != null && faresBOS.size() > 0) {
                for (int i = 0; i < faresBOS.size(); i++) {
                    String fkey = faresBOS.get(i).getFareAvailabilityKey();
                    if (totalfaresList != null && totalfaresList.size() > 0) {
                        for (int j = 0; j < totalfaresList.size(); j++) {
                            if (totalfaresList.get(j) != null) {
                                // Keeps every total fare whose key matches this flight's fare
                                // availability key, ignoring case. A key that occurs twice in
                                // totalfaresList is added twice.
                                if (totalfaresList.get(j).getKey().equalsIgnoreCase(fkey)) {
                                    availabeList.add(totalfaresList.get(j));
                                }
                            }

                        }
                    }

                }
            }

            // Adds each matched fare total to the running amount, which is stored as a float
            // string. A value that fails to parse ends the loop, and totalAmount keeps the sum
            // reached so far.
            try {
                for (int i = 0; i < availabeList.size(); i++) {
                    FSTotals fsTotals = availabeList.get(i).getFsTotaFareValuesBO().getFsTotals();
                    String total = String.valueOf(Float.valueOf(totalAmount) + Float.valueOf(fsTotals.getFareTotal()));
                    totalAmount = total;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        // FareTypeActivity opens only when the chosen flight has at least one local fare;
        // otherwise nothing happens.
        if (faresBOS != null && faresBOS.size() > 0) {
            Intent intent = new Intent(IropModifyFlightResultsActivity.this, FareTypeActivity.class);

            if ("RoundTrip".equalsIgnoreCase(tripType)) {
                if (isFirstJrnytSelected) {
                    // On the second leg of a round trip, the sectors are swapped to describe the
                    // return direction.
                    intent.putExtra("fromSector", toStation);
                    intent.putExtra("toSector", fromStation);
                    // Copy both selected journeys into the temporary list before dropping the
                    // first one, so the next screen still receives the full pair.
                    tempselectedFlightList.addAll(selectedFlightList);
                    selectedFlightList.remove(0);

                    intent.putExtra("jrnyType", "second");
                } else {
                    intent.putExtra("fromSector", fromStation);
                    intent.putExtra("toSector", toStation);
                    intent.putExtra("jrnyType", "first");
                }
            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                if (isFirstJrnytSelected) {
                    // On the second leg of a multi-city trip, the second pair of stations is used.
                    intent.putExtra("fromSector", fromStation2);
                    intent.putExtra("toSector", toStation2);
                    tempselectedFlightList.addAll(selectedFlightList);
                    selectedFlightList.remove(0);

                    intent.putExtra("jrnyType", "second");
                } else {
                    intent.putExtra("fromSector", fromStation);
                    intent.putExtra("toSector", toStation);
                    intent.putExtra("jrnyType", "first");
                }
            } else {
                intent.putExtra("jrnyType", "first");
                intent.putExtra("fromSector", fromStation);
                intent.putExtra("toSector", toStation);
            }

            intent.putExtra("selectedFlightsList", selectedFlightList);
            // When no copy was made, the current selection is sent in both extras.
            if (tempselectedFlightList.size() > 0) {
                intent.putExtra("tempselectedFlightsList", tempselectedFlightList);
            } else {
                intent.putExtra("tempselectedFlightsList", selectedFlightList);
            }
            intent.putExtra("journeySelection", isFirstJrnytSelected);
            intent.putExtra("totalAmount", totalAmount);
            intent.putExtra("currencyCode", Utils.currency);
            intent.putExtra("type", flightSelectionType);
            intent.putExtra("fragmentType", tripType);
            intent.putExtra("startDate", startDate);
            intent.putExtra("endDate", endDate);
            intent.putExtra("jsonresponse", jsonResp);
            intent.putExtra("lowfarejsonresponse", lfRespFrmJrny);
            intent.putExtra("adultcount", adultCount);
            // flighNo must be set by the segment loop above before this call.
            intent.putExtra("sameFlight", validateIsFlightExistOrNotIntent(flighNo));
            intent.putExtra("childcount", childCount);
            intent.putExtra("infantcount", infantcount);
            // A second-journey fare list stored on the singleton takes precedence over the parsed
            // one. It was just set from flightsParseData, so both sources usually match.
            List<FSFareValue> fareAvaliable = SingeltonClass.Instance().getSecondJurnyFare();
            List<FSFareValue> temp = null;
            if (fareAvaliable != null) {
                temp = fareAvaliable;
            } else {
                temp = flightsParseData.getFareAvaliable();
            }
            intent.putExtra("promocode", promoCode);
            intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
            IropModifySearchBO.TotalFaresAvaliable totalFaresAvaliable = flightsParseData.getTotalFaresDataList();
            List<IropModifySearchBO.TotalFaresAvaliable> faresAvaliableList = new ArrayList<>();
            faresAvaliableList.add(totalFaresAvaliable);
            // The totals are wrapped in a one-element list before serialising, so the receiver
            // reads a JSON array.
            String faresAValiable = new Gson().toJson(faresAvaliableList);
            intent.putExtra("fareAvailable1", faresAValiable);

            // If neither source has fares, the shared fare list is cleared to null instead of
            // keeping an earlier value.
            if (temp == null) {
                SingeltonClass.Instance().setFareAvailableList(null);
            } else {
                SingeltonClass.Instance().setFareAvailableList(temp);
            }
            String sValue = new Gson().toJson(dataModel);
            intent.putExtra("selectedFlight", sValue);
            intent.putExtra("previousScreen", previousScrenn);
            intent.putExtra("journey", 2);
            intent.putExtra("fromIrop",true);
            startActivity(intent);


        }

    }

    // Returns true when the gap between the two date-times is less than one hour
    private boolean getHoursDiffreence(String endDateTime, String startDateTime) {
        boolean isHourDiff = false;
        SimpleDateFormat format;
        format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date d1 = format.parse(endDateTime);
            Date d2 = format.parse(startDateTime);
            long diff = d1.getTime() - d2.getTime();
            // Only the remainder pieces of the gap are kept here; minutes are ignored, so 59
            // minutes counts as 0 hours.
            long diffSeconds = diff / 1000 % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            int totalHours = 0;
            // Builds whole hours from the day and hour parts; the seconds part is under 60, so it
            // always converts to zero hours. For example, 2 days 3 hours gives 48 + 3 = 51, and a
            // 30 minute gap gives 0 + 0 = 0, which is below 1 and returns true.
            totalHours = (int) (diffDays > 0 ? diffDays * 24 - TimeUnit.SECONDS.toHours(diffSeconds) : 0) + (int) diffHours;
            if (totalHours < 1) {
                isHourDiff = true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isHourDiff;
    }

    private void showtimepopup(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(text);
        // The dialog can only be closed with the OK button.
        builder.setCancelable(false);

        builder.setPositiveButton(
                getString(R.string.okbutton),
                (dialog, id) -> {
                    dialog.dismiss();
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    private void callIropMoveFlight(String endDate, int jrnyPos) {
        displayDialog(this);
        IropFlightDetails iropFlightDetails = new Gson().fromJson(getIntent().getStringExtra("iropFlightDetails"), IropFlightDetails.class);
        String jrnyKey = "";
        String requestJson = "";

        // A booking with a single journey always uses the stored journey position, whatever
        // position was passed in.
        if (SingeltonClass.Instance().modify_jrny_size == 1)
            jrnyPos = SingeltonClass.Instance().modify_jrny_pos;

        // Only positions 0 and 1 choose a key and request data. Any other position leaves both
        // empty, and the request goes out without them.
        if (jrnyPos == 0) {
            jrnyKey = Utils.oldJrnyKey;
            requestJson = SingeltonClass.Instance().getIropFirstTime();

        } else if (jrnyPos == 1) {
            jrnyKey = Utils.oldJrnyKey2;
            requestJson = SingeltonClass.Instance().getIropSecondTime();

        }

        // The stored end date changes only once the first journey has been chosen.
        if (isFirstJrnytSelected)
            this.endDate = endDate;
        // The old results are cleared, and the no-flights text is hidden, before the request, so
        // earlier flights are not shown while the new search loads.
        valueList.clear();
        mFlightFareAdapter.notifyDataSetChanged();
        noFlghtsText.setVisibility(View.GONE);
        Utils.d("TAG", "callIropMoveFlight() called with: journeyKey = [" + jrnyKey + "], departureDate = [" + endDate + "]");
        // requestJson is appended straight into the query string, so it must already begin with
        // "&" and be URL-encoded.
        String passengerUrl = CONSTATNTS.IROP_MOVE_AVAILABILITY + "?journeyKey=" + jrnyKey + "&departureDate=" + endDate + requestJson + "&hasUmnr=" + (hasUMNRinBooking ? "true" : "false");
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(passengerUrl, null, "Get", this, listener, "IROP_MOVE_AVAILABILITY", "IROP_MOVE_AVAILABILITY");
    }
}
