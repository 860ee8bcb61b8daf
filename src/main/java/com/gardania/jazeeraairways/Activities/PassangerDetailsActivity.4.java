package com.gardania.jazeeraairways.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.TripAddv4;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * Passenger details screen: gathers passenger and contact data into the
 * passengers request, and handles the cross-airline (DFAR / CFAR) choices
 * on the promo dialog.
 */
public class PassangerDetailsActivity extends BaseActivity {

    ScrollView scrollView;
    private RelativeLayout webViewUrlLayout;
    private WebView cFarWebView;
    private TextView hts_mandatory_notice;

    private String ipaddress;
    private boolean loginstatus;
    private String email;

    private String mobilenum;
    private MyDatabaseHelper databaseHelper;

    private EditText edit_mobile;
    private String areavalue;
    private EditText edit_email;
    private EditText edit_city;

    private String spinner_country;
    private String city;

    private MealsModel bookingData;

    private String adaptertitle;
    private String adpterfname;
    private String adpterlname;
    private List<TripAddv4.Journey> details;
    private List<TripAddv4.Passenger> passengerslist;
    private List<TripAddv4.Passenger> passengerslistExtraSeat;
    private List<PassangerDetailModel> passlist1;
    private List<PassangerDetailModel> infantlist;

    boolean isNextButonEnabled;
    private APIClientListener listener;
    boolean isCfarMandatoryForSelection;
    boolean isCFarOptionSelected;
    private String userName;

    private void callPassangers() {

        try {
            email = edit_email.getText().toString();
            city = edit_city.getText().toString();

            String url = CONSTATNTS.GET_PASSANGER;


            // Request body holds two keys: "passengers" (array) and "contact" (object).
            JSONObject jsonObject = new JSONObject();
            SharedPreferences sp = getSharedPreferences("CustomerNumberPref", Context.MODE_PRIVATE);
            String customerNumber = sp.getString("CustomerNumber", null);

            JSONArray passengersArray = new JSONArray();
            String title;
            String fName = "";
            String lName = "";
            String uDob = "";
            String passFname;
            String passLname;
            String passDob = "";
            String userNtnlty = "";
            String userTitle = "";
            // k indexes passlist1 and advances only for non-"ots" passengers, so passlist1 lines
            // up in order with the real passengers in passengerslist, skipping extra-seat entries.
            int k = 0;

            // With no journeys, the passengers array stays empty but the contact block is still
            // built and sent.
            if (details != null && details.size() > 0) {

                for (int j = 0; j < passengerslist.size(); j++) {
                    // "ots" entries are extra seats. They are set aside here and emitted in the
                    // second loop, paired with passengers flagged isExtraSeat.
                    if (passengerslist.get(j).value.passengerTypeCode.equalsIgnoreCase("ots")) {
                        passengerslistExtraSeat.add(passengerslist.get(j));
                    } else {
                        JSONObject passengerObj = new JSONObject();
                        passengerObj.put("passengerKey", passengerslist.get(j).key);

                        JSONObject passengerInfoObj = new JSONObject();

                        // Only the first passenger in passengerslist can carry the logged-in
                        // customer number. All other passengers get no customerNumber key at all.
                        if (j == 0) {
                            if (loginstatus == true) {
                                Cursor crsUser = databaseHelper.getUserdetails();
                                userTitle = crsUser.getString(crsUser.getColumnIndex("usertitle"));
                                fName = crsUser.getString(crsUser.getColumnIndex("userfname"));
                                lName = crsUser.getString(crsUser.getColumnIndex("userlname"));
                                userNtnlty = crsUser.getString(crsUser.getColumnIndex("usernation"));
                                // The stored DOB holds a time part. Splitting on "T" keeps the
                                // date, e.g. "1990-05-01T00:00:00" becomes "1990-05-01", which is
                                // then reformatted so it can be compared with the passenger's DOB.
                                String dateofbirth = crsUser.getString(crsUser.getColumnIndex("userdob"));
                                String[] aa = dateofbirth.split("T");
                                uDob = Utils.parseDateToddMMyyyy(aa[0], "yyyy-MM-dd");
                                passDob = passlist1.get(j).getDateofbirth();
                                passDob = Utils.parseDateToddMMyyyy(passDob, "dd-MMM-yyyy");
                            }


                            // A guest session sends an empty customer number. A logged-in user's
                            // number is attached only when title, names, nationality and DOB all
                            // match the stored profile, ignoring case.
                            if (userName.equals("default") && loginstatus == false) {
                                passengerInfoObj.put("customerNumber", "");
                            } else if (loginstatus == true && passlist1.get(j).getFname().equalsIgnoreCase(fName)
                                    && passlist1.get(j).getLname().equalsIgnoreCase(lName) &&
                                    passDob.equalsIgnoreCase(uDob) && passlist1.get(j).getTitle().equalsIgnoreCase(userTitle) &&
                                    passlist1.get(j).getNationality().equalsIgnoreCase(userNtnlty)) {
                                passengerInfoObj.put("customerNumber", customerNumber);
                            } else {
                                passengerInfoObj.put("customerNumber", "");
                            }
                        }

                        JSONObject nameObject = new JSONObject();

                        nameObject.put("first", passlist1.get(k).getFname());
                        nameObject.put("middle", "");
                        nameObject.put("last", passlist1.get(k).getLname());
                        title = passlist1.get(k).getTitle();
                        title = title.toUpperCase();
                        nameObject.put("title", title);
                        nameObject.put("suffix", "");


                        passengerInfoObj.put("name", nameObject);

                        passengerInfoObj.put("discountCode", passengerslist.get(j).value.discountCode);

                        JSONObject nationalityObject = new JSONObject();
                        nationalityObject.put("nationality", passlist1.get(k).getNationality());
                        nationalityObject.put("gender", passlist1.get(k).getGender());
                        String pDob = passlist1.get(k).getDateofbirth();
                        nationalityObject.put("dateOfBirth", Utils.parseDateToddMMyyyy(pDob, "dd-MMM-yyyy"));
                        nationalityObject.put("familyNumber", "0");

                        passengerInfoObj.put("info", nationalityObject);
                        passengerObj.put("passengerInfo", passengerInfoObj);

                        if (infantlist.size() > 0) {
                            JSONObject infantInfoObject = new JSONObject();

                            boolean isInfantParent = false;
                            int infantIndex = 0;
                            // If several infants travel with the same passenger type, the last
                            // match in infantlist wins.
                            for (int i = 0; i < infantlist.size(); i++) {
                                // Infants are linked by comparing travelingWith with the adult's
                                // passtype, not by index.
                                if (infantlist.get(i).getTravelingWith().equalsIgnoreCase(passlist1.get(k).getPasstype())) {
                                    isInfantParent = true;
                                    infantIndex = i;
                                }
                            }
                            if (isInfantParent) {
                                infantInfoObject.put("nationality", infantlist.get(infantIndex).getNationality());
                                String dofBirthinfant = infantlist.get(infantIndex).getDateofbirth();
                                dofBirthinfant = Utils.parseDateToddMMyyyy(dofBirthinfant, "dd-MMM-yyyy");
                                infantInfoObject.put("dateOfBirth", dofBirthinfant);
                                infantInfoObject.put("gender", infantlist.get(infantIndex).getGender());

                                JSONObject infantnameObject = new JSONObject();
                                passFname = infantlist.get(infantIndex).getFname();
                                infantnameObject.put("first", passFname);
                                infantnameObject.put("middle", "");
                                passLname = infantlist.get(infantIndex).getLname();
                                infantnameObject.put("last", passLname);
                                title = infantlist.get(infantIndex).getTitle();
                                title = title.toUpperCase();
                                infantnameObject.put("title", title);
                                infantnameObject.put("suffix", "");
                                infantInfoObject.put("name", infantnameObject);
                                passengerObj.put("infant", infantInfoObject);

                                String dobIbfanttt = infantlist.get(infantIndex).getDateofbirth();
                                // The final argument 4 is passed through unchanged to
                                // setupClevertap for the infant.
                                setupClevertap(infantlist.get(infantIndex).getFname(),
                                        infantlist.get(infantIndex).getLname(),
                                        infantlist.get(infantIndex).getNationality(), dobIbfanttt,
                                        infantlist.get(infantIndex).getNationality(),
                                        email, areavalue, mobilenum,
                                        infantlist.get(infantIndex).getTitle(), 4);

                            }

                        }


                        passengersArray.put(passengerObj);
                        k = k + 1;
                    }

                }

                // Each passenger flagged isExtraSeat takes the next unused "ots" key, in order.
                // Flagged passengers beyond the number of "ots" entries are skipped.
                for (int i1 = 0; i1 < passlist1.size(); i1++) {

                    if (passlist1.get(i1).isExtraSeat()) {
                        if (passengerslistExtraSeat.size() > 0) {
                            JSONObject extraObj = new JSONObject();
                            extraObj.put("passengerKey", passengerslistExtraSeat.get(0).key);

                            JSONObject extraInfoObj = new JSONObject();

                            extraInfoObj.put("customerNumber", "");

                            JSONObject extranameObject = new JSONObject();
                            // An extra seat is named after its owner: the full name goes in
                            // "first" and the fixed text "DUO SEAT" in "last". Only gender is sent
                            // as info.
                            extranameObject.put("first", passlist1.get(i1).getFname() + " " + passlist1.get(i1).getLname());
                            extranameObject.put("middle", "");
                            extranameObject.put("last", "DUO SEAT");
                            extranameObject.put("title", "");
                            extranameObject.put("suffix", "");

                            extraInfoObj.put("name", extranameObject);
                            extraInfoObj.put("discountCode", passengerslistExtraSeat.get(0).value.discountCode);

                            JSONObject extraGenderObject = new JSONObject();
                            extraGenderObject.put("gender", passlist1.get(i1).getGender());

                            extraInfoObj.put("info", extraGenderObject);

                            extraObj.put("passengerInfo", extraInfoObj);

                            passengersArray.put(extraObj);

                            // Removing the head makes the next flagged passenger take the next
                            // "ots" entry.
                            passengerslistExtraSeat.remove(0);

                        }
                    }
                }


            }


            JSONObject contactObject = new JSONObject();
            contactObject.put("contactTypeCode", "P");

            JSONArray phoneNumberArray = new JSONArray();
            // Two phone entries, "Home" and "Other", carry the same number, formatted as area
            // code, "-", then the mobile text.
            for (int i = 0; i < 2; i++) {
                JSONObject tempObject = new JSONObject();
                if (i == 0)
                    tempObject.put("type", "Home");

                else
                    tempObject.put("type", "Other");

                String pphno = areavalue + "-" + edit_mobile.getText().toString();

                tempObject.put("number", pphno);
                phoneNumberArray.put(tempObject);
            }


            contactObject.put("phoneNumbers", phoneNumberArray);

            // The app language setting takes precedence over the device language. Any value other
            // than "ar" maps to en-GB, and a missing device language sends an empty culture code.
            if (languagetype != null) {
                String lang = "";
                if (languagetype.equals("ar"))
                    lang = "ar-KW";
                else
                    lang = "en-GB";

                contactObject.put("cultureCode", lang);

            } else {
                String lang = "";
                if (deviceLang == null)
                    lang = "";
                else {
                    if (deviceLang.equals("ar"))
                        lang = "ar-KW";
                    else
                        lang = "en-GB";
                }
                contactObject.put("cultureCode", lang);
            }

            JSONObject addressObject = new JSONObject();
            // The address lines carry the device IP and the platform name rather than a postal
            // address.
            addressObject.put("lineOne", ipaddress);
            addressObject.put("lineTwo", "Android");
            addressObject.put("countryCode", spinner_country);
            addressObject.put("city", city);

            contactObject.put("address", addressObject);

            contactObject.put("emailAddress", email);

            // The contact's customer number follows only the guest check. Unlike passenger one, it
            // needs no profile match.
            if (userName.equals("default") && loginstatus == false) {
                contactObject.put("customerNumber", "");
            } else {
                contactObject.put("customerNumber", customerNumber);
            }
            contactObject.put("notificationPreference", "None");
            contactObject.put("sourceOrganization", "");
            contactObject.put("companyName", "");

            JSONObject adapternameObject = new JSONObject();
            adapternameObject.put("first", adpterfname);
            adapternameObject.put("middle", "");
            adapternameObject.put("last", adpterlname);
            // adaptertitle must be non-null here. Otherwise the exception is caught below and no
            // request is sent.
            adapternameObject.put("title", adaptertitle.toUpperCase());
            adapternameObject.put("suffix", "");
            contactObject.put("name", adapternameObject);

            jsonObject.put("passengers", passengersArray);
            jsonObject.put("contact", contactObject);


            // The response is delivered to listener, tagged "PassengersScreen"/"Passengers".
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url,  jsonObject, "Post", PassangerDetailsActivity.this,
                    listener, "PassengersScreen", "Passengers");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.cancel_trip));
        builder.setPositiveButton(getString(R.string.okbutton), (dialog, which) -> {
            // Leaving the booking clears the selected Park & Fly key before returning to the main
            // menu.
            SingeltonClass.Instance().setSelectedParkFlyKey(null);
            Intent i = new Intent(PassangerDetailsActivity.this,
                    SliderMenuActivity.class);
            startActivity(i);
            finish();
            ctaClick("Ok", "Passenger Details", "Flight Summary");
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> ctaClick("Cancel", "Passenger Details", "Flight Summary"));
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always asks the user to confirm cancelling the trip.
        dialog();
    }

    // ----------------------Dialog to display------------------------------------------//

    private void showPromoDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_promo_msg);


        TextView sendButton = dialog.findViewById(R.id.sendBtn);
        sendButton.setOnClickListener(v -> {
            // true when the booking already carries a DFAR fee
            boolean showDFARDialog = false;
            // The DFAR check looks only at the first passenger's fees. If DFAR is already on the
            // booking, the DFAR offer is not shown again.
            if (bookingData != null && bookingData.data != null && bookingData.data.booking != null &&
                    bookingData.data.booking.passengers != null && bookingData.data.booking.passengers.size() > 0
                    && bookingData.data.booking.passengers.get(0).value.fees != null && bookingData.data.booking.passengers.get(0).value.fees.size() > 0) {
                for (Booking.Services services : bookingData.data.booking.passengers.get(0).value.fees) {
                    if (services.code.toUpperCase().equalsIgnoreCase("DFAR")) {
                        showDFARDialog = true;
                    }
                }
            }
            // When CFAR is mandatory, the flow continues only once a CFAR option is chosen and
            // Next is enabled.
            if (isCfarMandatoryForSelection) {
                if (isCFarOptionSelected) {
                    if (isNextButonEnabled) {
                        // If the cross-airline resources are not loaded, nothing further happens
                        // and the dialog still closes.
                        if (Utils.crossAirlineResourcesResponse != null) {
                            // The DFAR dialog is offered only when DFAR is allowed, not yet on the
                            // booking, and its data is loaded. Otherwise booking details are
                            // requested directly.
                            if (Utils.crossAirlineResourcesResponse.isDfarAllowed && !showDFARDialog && Utils.dgfarResponseModel != null) {
                                showDfarDialog();
                            } else {
                                callAPIForBookingDetails2();
                            }
                        }
                    }
                } else {
                    // A missing mandatory CFAR choice shows the notice, outlines the section in
                    // red, and scrolls to it.
                    hts_mandatory_notice.setVisibility(View.VISIBLE);
                    webViewUrlLayout.setBackground(getResources().getDrawable(R.drawable.hts_selectable_notified_redcolor_background));
                    if (scrollView != null && cFarWebView != null) {
                        // The offset is read now, and the scroll is posted so it runs after layout
                        // has settled.
                        int top = cFarWebView.getTop();
                        cFarWebView.post(() -> {
                            scrollView.smoothScrollTo(0, top);
                        });
                    }
                }
            } else {
                if (Utils.crossAirlineResourcesResponse != null) {
                    if (Utils.crossAirlineResourcesResponse.isDfarAllowed && !showDFARDialog && Utils.dgfarResponseModel != null) {
                        showDfarDialog();
                    } else {
                        callAPIForBookingDetails2();
                    }
                }
            }
            // The promo dialog closes on every path, including when validation fails.
            dialog.cancel();
        });
        dialog.show();
    }
}
