package com.gardania.jazeeraairways.Activities;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.TravelExtrasAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CrossAirlineResourcesResponse;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.TravelExtrasModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TravelExtrasActivity extends BaseActivity implements TravelExtrasAdapter.onClickOfLayoutListener {
    private MealsModel bookingData;
    private List<SsrAvailabilityv2.JourneySSr> journeySSrs;
    private List<TravelExtrasModel> jrnysegmentlistpos;
    boolean seatFareClassCheck;
    private TravelExtrasAdapter travelExtrasAdapter;


    private List<Journeys.Ssrs> checkxbptssr = new ArrayList<Journeys.Ssrs>();
    private APIClientListener listener;
    private String passenger = "";

    /*
     * Delete the ssr for cross Airlines
     * */
    private void crossAirlineDeleteCheck() {

        List<PassangerDetailModel> arraylistpassenger = new ArrayList<>();
        List<SsrAvailabilityv2.Meals> arraylist = new ArrayList<>();
        List<String> pssgrKey = new ArrayList<>();
        List<Journeys> journeysList = new ArrayList<>();
        String getBookingRes = SingeltonClass.Instance().getBookingstateDetailsRes();
        bookingData = new Gson().fromJson(getBookingRes, MealsModel.class);
        List<Booking.Passenger> paxlist = bookingData.data.booking.passengers;

        List<String> listDeparting = new ArrayList<>();
        List<SsrAvailabilityv2.PassengersAvailability> listpassageravail = new ArrayList<>();
        List<String> list = new ArrayList<String>();
        List listdest = new ArrayList();

        // Collects every offered XBPT entry across all journeys. The journey keys are gathered
        // alongside, one per match, so the same journey can appear more than once.
        for (SsrAvailabilityv2.JourneySSr journeySSrs : journeySSrs) {

            for (SsrAvailabilityv2.Meals m : journeySSrs.ssrs) {
                if (m.ssrCode != null && m.ssrCode.equalsIgnoreCase("XBPT")) {
                    arraylist.add(m);
                    list.add(journeySSrs.journeyKey);

                }
            }
        }

        if (arraylist.size() > 0) {
            for (SsrAvailabilityv2.Meals m : arraylist) {
                for (SsrAvailabilityv2.PassengersAvailability pssgr : m.passengersAvailability) {
                    // Each passenger key is added once, in first-seen order, even when that
                    // passenger appears under several XBPT entries or journeys.
                    if (!pssgrKey.contains(pssgr.key)) {
                        pssgrKey.add(pssgr.key);
                    }

                }
            }
        }


        for (String key : pssgrKey) {
            String fname = "";
            String lname = "";
            PassangerDetailModel passangerDetailModel = new PassangerDetailModel();
            List<PassangerDetailModel.innerClass> listinerinfo = new ArrayList<>();
            PassangerDetailModel.innerClass innerclassobj1 = new PassangerDetailModel.innerClass();
            innerclassobj1.baggagename = getString(R.string.nonetext);
            innerclassobj1.ssrKey = "";
            // Index 0 is always the "none" choice with an empty ssrKey, so every passenger list
            // starts with an option that selects nothing.
            listinerinfo.add(0, innerclassobj1);
            int avlibiltycount = 0;

            String ssrkey = null;
            String ssrType = "";
            for (SsrAvailabilityv2.Meals m : arraylist) {
                String ssrName = m.name;
                ssrType = m.ssrCode;

                for (SsrAvailabilityv2.PassengersAvailability pssgr : m.passengersAvailability) {
                    if (key.equals(pssgr.key)) {
                        for (Booking.Passenger pssgr1 : paxlist) {
                            // An option is added only for a booked passenger whose type is not
                            // OTS, when the SSR allows at least one per passenger and the price is
                            // zero or more.
                            if (pssgr1.key.equalsIgnoreCase(key) && !pssgr1.value.passengerTypeCode.equalsIgnoreCase("OTS") && m.limitPerPassenger.intValue() > 0 && pssgr.value.price.floatValue() >= 0.0){
                                PassangerDetailModel.innerClass innerclassobj = new PassangerDetailModel.innerClass();
                                innerclassobj.baggagename = ssrName + " - " + Utils.currency + " " + Utils.showPrice(String.valueOf(pssgr.value.price));

                                innerclassobj.ssrKey = pssgr.value.ssrKey;
                                innerclassobj.ssrCode = m.ssrCode;
                                innerclassobj.price = Utils.showPrice(String.valueOf(pssgr.value.price));
                                listinerinfo.add(innerclassobj);
                                // When several entries match, the last one sets the availability
                                // count, the SSR key and the SSR code.
                                avlibiltycount = m.available;
                                ssrkey = pssgr.value.ssrKey;
                                passangerDetailModel.ssrCode = m.ssrCode;

                                passangerDetailModel.setBaggareArray(listinerinfo);

                            }
                        }

                    }

                }

            }
            // The names are left empty here and filled in by the loop below from the booking's
            // passenger list.
            passangerDetailModel.setFname(fname);
            passangerDetailModel.setLname(lname);
            passangerDetailModel.setsSrkey(ssrkey);
            passangerDetailModel.setAvilability(avlibiltycount);
            passangerDetailModel.passengerKey = key;
            arraylistpassenger.add(passangerDetailModel);

        }

        if (arraylistpassenger.size() > 0) {
            for (int j = 0; j < arraylistpassenger.size(); j++) {
                for (Booking.Passenger pssgr1 : paxlist) {
                    if (pssgr1.key.equalsIgnoreCase(arraylistpassenger.get(j).passengerKey)) {
                        String fname = pssgr1.value.name.first;
                        String lname = pssgr1.value.name.last;
                        arraylistpassenger.get(j).setFname(fname);
                        arraylistpassenger.get(j).setLname(lname);
                        break;
                    }
                }
            }
        }

        if (Utils.crossAirlineResourcesResponse != null) {
            CrossAirlineResourcesResponse crossAirlineResourcesResponse = Utils.crossAirlineResourcesResponse;
            if (Utils.crossAirlineResourcesResponse.terminalDetails != null) {
                for (int i = 0; i < Utils.crossAirlineResourcesResponse.terminalDetails.size(); i++) {
                    listDeparting.add(String.valueOf(crossAirlineResourcesResponse.terminalDetails.get(i).terminalNo));
                }
            }
            // The hint goes in at index 0 after the terminals are added, so it is always the first
            // item.
            listDeparting.add(0, getString(R.string.departure_terminal_hint_text));


            if (Utils.crossAirlineResourcesResponse.stationDetails != null) {
                for (int i = 0; i < Utils.crossAirlineResourcesResponse.stationDetails.size(); i++) {
                    listdest.add(crossAirlineResourcesResponse.stationDetails.get(i).stationCode);
                }
            }
            listdest.add(0, "Choose Destination");
        }
        try {
            List<String> xpbtssrkeys = new ArrayList<>();
            // When only one journey is being modified, position 1 selects the second journey and
            // any other position selects the first. Otherwise all journeys are checked.
            if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                    journeysList.add(bookingData.data.booking.journeys.get(1));
                } else {
                    journeysList.add(bookingData.data.booking.journeys.get(0));
                }
            } else {
                journeysList = bookingData.data.booking.journeys;
            }
            List<String> selectedssrKeys = new ArrayList<>();

            // Duplicates are removed through a HashSet, so the result depends on how Ssrs defines
            // equality and hashing. The original order is not kept.
            Set<Journeys.Ssrs> distinctdata = new HashSet<>(checkxbptssr);

            checkxbptssr = new ArrayList<Journeys.Ssrs>(distinctdata);
            for (int j = 0; j < journeysList.size(); j++) {

                for (int k = 0; k < checkxbptssr.size(); k++) {

                    String tempsplit = "";
                    if (checkxbptssr.get(k).origin.equalsIgnoreCase(journeysList.get(j).designator.origin) &&
                            checkxbptssr.get(k).destination.equalsIgnoreCase(journeysList.get(j).designator.destination)) {
                        if (checkxbptssr.get(k).ssrCode.equalsIgnoreCase("XBPT") && checkxbptssr.get(k).note != null && !checkxbptssr.get(k).note.isEmpty()) {
                            tempsplit = checkxbptssr.get(k).note;

                            // The note is split on "||". Field 2 holds the date and time,
                            // separated by one space, and fields 3 and 4 together form the flight
                            // number. A note with fewer fields throws, and the outer catch then
                            // skips all deletions.
                            String[] arr = tempsplit.split("\\|\\|");//convert string into array
                            List<String> finalTempsplit = Arrays.asList(arr);//convert string array into list
                            String date_n_time = journeysList.get(j).designator.arrival;
                            String flightnumbersn = finalTempsplit.get(3) + finalTempsplit.get(4);
                            // The arrival is expected as "yyyy-MM-dd'T'HH:mm:ss". The part before
                            // T is the date and the part after it is the time.
                            String[] arrsn = date_n_time.split("T");//convert string into array
                            List<String> finalarr = Arrays.asList(arrsn);
                            String date = finalarr.get(0);
                            String time = finalarr.get(1);

                            String[] parts = date.split("-");
                            Integer yy = Integer.parseInt(parts[0]);
                            Integer mm = Integer.parseInt(parts[1]);
                            Integer dd = Integer.parseInt(parts[2]);

                            String a_d_t_sn = finalTempsplit.get(2);
                            String[] arrsnsn = a_d_t_sn.split(" ");//convert string into array
                            String a_date = arrsnsn[0];
                            String a_time = arrsnsn[1];
                            String finalDateTime = "";
                            if (a_date == null || a_time == null ||
                                    a_date.isEmpty() || a_time.isEmpty()) {

                            } else {
                                try {
                                    // format of the date and time strings
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMMyy", Locale.ENGLISH);
                                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

                                    // Parse the date and time strings into Date objects
                                    Date parsedDate = dateFormat.parse(a_date);
                                    Date parsedTime = timeFormat.parse(a_time);

                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(parsedDate);
                                    // Only the hour and minute come from the parsed time, so the
                                    // seconds keep the value taken from the parsed date.
                                    calendar.set(Calendar.HOUR_OF_DAY, parsedTime.getHours());
                                    calendar.set(Calendar.MINUTE, parsedTime.getMinutes());

                                    Date combinedDateTime = calendar.getTime();

                                    // Format the combined Date-Time into a string
                                    SimpleDateFormat combinedFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                                    finalDateTime = combinedFormat.format(combinedDateTime);

                                    System.out.println("Combined Date-Time: " + finalDateTime);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // If either parse fails, both differences stay 0 and are compared with
                            // the limits as 0.
                            long diffHours = 0;
                            long diffMinutes = 0;

                            if (journeysList.get(j).designator.arrival != null &&
                                    finalDateTime != null && !journeysList.get(j).designator.arrival.isEmpty() &&
                                    !finalDateTime.isEmpty()) {
                                try {
                                    SimpleDateFormat formatMain = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                                    Date dateA = formatMain.parse(journeysList.get(j).designator.arrival);
                                    Date dateB = formatMain.parse(finalDateTime);
                                    // This is the note time minus the journey arrival. For
                                    // example, an arrival at 10:00 and a note time of 13:45 on the
                                    // same day give 3 hours and 45 minutes. toHours truncates
                                    // toward zero, so a difference of minus 90 minutes gives minus
                                    // 1 hour and minus 30 minutes.
                                    long differenceMillis = dateB.getTime() - dateA.getTime();
                                    long differenceHours = TimeUnit.MILLISECONDS.toHours(differenceMillis);
                                    diffHours = differenceHours;
                                    long remainingMinutes = TimeUnit.MILLISECONDS.toMinutes(differenceMillis) - TimeUnit.HOURS.toMinutes(differenceHours);

                                    diffMinutes = remainingMinutes;
                                    System.out.println("Total Difference in Hours: " + differenceHours + " hours");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Taken together, the key is queued when the hours are below
                            // minimumHours or above maximumHours. It is also queued when the hours
                            // equal maximumHours with some minutes left over, as long as that
                            // maximum is not the same as the minimum. Exactly minimumHours, with
                            // any minutes, is never queued.
                            if (a_date != null && a_time != null &&
                                    !a_date.isEmpty() && !a_time.isEmpty() && (diffHours <= Utils.crossAirlineResourcesResponse.timeSettings.minimumHours || diffHours >= Utils.crossAirlineResourcesResponse.timeSettings.maximumHours) && !(diffHours == Utils.crossAirlineResourcesResponse.timeSettings.minimumHours && diffMinutes > 0) && !(diffHours == Utils.crossAirlineResourcesResponse.timeSettings.minimumHours && diffMinutes == 0) && !(diffHours == Utils.crossAirlineResourcesResponse.timeSettings.maximumHours && diffMinutes == 0)) {
                                xpbtssrkeys.add(checkxbptssr.get(k).ssrKey);
                            }
                        }
                    }
                }
            }
            // The deduplicated list is stored for later screens, whether or not anything is
            // deleted.
            Utils.bookingFlowSelectedavlblXBPTSsrs = checkxbptssr;
            if (xpbtssrkeys.size() > 0) {
                // The delete request is sent only when at least one key is out of range.
                callDeleteApi(xpbtssrkeys);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Delete api call for cross airline*/
    private void callDeleteApi(List<String> xpbtssrkeys) {
        try {

            // LinkedHashSet removes repeated keys but keeps them in the order they were first
            // seen.
            List<String> listWithoutDuplicates = new ArrayList<>(new LinkedHashSet<>(xpbtssrkeys));
            String url = CONSTATNTS.DELETE_SSR;
            JSONObject addsource = new JSONObject();
            try {
                // The request body is a single "ssrkey" array. If building it fails, the request
                // still goes out with an empty object.
                addsource.put("ssrkey", new JSONArray(listWithoutDuplicates));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The response comes back through listener, tagged with these two strings so the
            // handler can tell which request it answers.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, addsource, "Delete", this, listener,
                    "CrossAirLineBaggageScreen", "CrossAirLineBaggageDeleteSsr");

        } catch (Exception e) {
            e.printStackTrace();


        }
    }


    /*
     * Removes the seat selection entry when the seat fare class check is set
     * */

    private void seatFareCheck() {
        // Drops the seat selection row, matched by its localized name, and refreshes the adapter.
        // Nothing is removed when the flag is false.
        if (seatFareClassCheck) {
            for (int i = 0; i < jrnysegmentlistpos.size(); i++) {
                if (jrnysegmentlistpos.get(i).getSsrname().equalsIgnoreCase(getString(R.string.seat_selection)))
                    jrnysegmentlistpos.remove(i);


            }
            travelExtrasAdapter.notifyDataSetChanged();

        }

    }

}
