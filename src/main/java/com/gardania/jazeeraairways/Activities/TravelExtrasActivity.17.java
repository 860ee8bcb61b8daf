package com.gardania.jazeeraairways.Activities;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.rajat.pdfviewer.PdfViewerActivity;
import com.gardania.jazeeraairways.Adapters.TravelExtrasAdapter;
import com.gardania.jazeeraairways.Models.BokingSession;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.SsrDiscount;
import com.gardania.jazeeraairways.Models.TravelExtrasModel;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen for choosing travel extras. It also sends ONLN online check-in sells, insurance cancels
 * and booking commits, and updates the seat entries in the shared BokingSession passenger list.
 */
public class TravelExtrasActivity extends BaseActivity implements TravelExtrasAdapter.onClickOfLayoutListener {
    private APIClientListener listener;
    public String segmentKey;
    private MealsModel bookingData;
    private TripsDetailModel selectedTrip;
    private List<SsrAvailabilityv2.SegmentSsr> segmentSsrs;
    private List<TripsDetailModel> tripsDetailModel = new ArrayList<>();
    private String passenger = "";
    private boolean fromManageBook;
    private LinearLayout checkbox_layout;
    private CheckBox important_insurance_notice;
    boolean isSaversClub;
    private List<TravelExtrasModel> jrnysegmentlistpos;
    private String previousScreen;
    private TextView out_bound_insurance_restriction_notice, in_bound_insurance_restriction_notice;
    private TextView from_station_code, to_station_code;

    private void onlineCheckin() {
        try {
            String from = getIntent().getStringExtra("origin");
            String to = getIntent().getStringExtra("desitnation");
            int pos = 0;

            for (int i = 0; i < segmentSsrs.size(); i++) {
                // No break, so when several segments match the intent's origin and destination the
                // last one wins. When none match, pos stays 0 and the first segment is used.
                if (segmentSsrs.get(i).segmentDetails.origin.equalsIgnoreCase(from) && segmentSsrs.get(i).segmentDetails.destination.equalsIgnoreCase(to)) {
                    pos = i;
                }
            }

            // checkONLN ignores its argument and looks for ONLN on the matching route across all
            // segments, so it can return true even when pos fell back to 0.
            if (segmentSsrs.size() > 0 && checkONLN(0)) {
                // The size check before it keeps this get from throwing on an empty segmentSsrs.
                SsrAvailabilityv2.SegmentSsr ssr = segmentSsrs.get(pos);
                JSONObject mainParam = new JSONObject();
                JSONObject reqObject = new JSONObject();
                reqObject.put("type", "journey");

                JSONObject market = new JSONObject();

                JSONObject identifier = new JSONObject();
                identifier.put("identifier", ssr.segmentDetails.identifier.identifier);
                identifier.put("carrierCode", ssr.segmentDetails.identifier.carrierCode);
                identifier.put("opSuffix", "");

                market.put("origin", ssr.segmentDetails.origin);
                market.put("destination", ssr.segmentDetails.destination);
                market.put("departureDate", ssr.segmentDetails.departureDate);
                market.put("identifier", identifier);
                JSONArray itemArray = new JSONArray();
                // The PassangerDetailModel copies exist only to carry each passenger key into the
                // request items.
                List<PassangerDetailModel> passengerList = new ArrayList<>();
                for (int k = 0; k < tripsDetailModel.size(); k++) {
                    TripsDetailModel tripsmodel = tripsDetailModel.get(k);
                    PassangerDetailModel model = new PassangerDetailModel();
                    model.passengerKey = tripsmodel.getPasskey();
                    model.setFname(tripsmodel.getFirstname());
                    model.setLname(tripsmodel.getLastname());
                    passengerList.add(model);
                }
                // Each passenger in tripsDetailModel gets one ONLN item with count 1. An empty
                // passenger list still sends a request, with an empty items array.
                for (int m = 0; m < passengerList.size(); m++) {
                    JSONObject item = new JSONObject();
                    PassangerDetailModel passangerDetailModel = passengerList.get(m);
                    item.put("passengerKey", passengerList.get(m).passengerKey);
                    item.put("ssrCode", "ONLN");
                    item.put("count", 1);
                    item.put("note", "");
                    itemArray.put(item);
                }

                // reqObject above is filled but never sent. Only requestObj goes into the payload.
                JSONObject requestObj = new JSONObject();
                requestObj.put("type", "journey");
                requestObj.put("market", market);
                requestObj.put("items", itemArray);
                JSONArray requestArray = new JSONArray();
                requestArray.put(requestObj);
                mainParam.put("requests", requestArray);
                mainParam.put("forceWaveOnSell", false);
                mainParam.put("currencyCode", Utils.currency);

                String endUrl = CONSTATNTS.SELL_SSR_MANUAL;
                // The reply comes back through listener with tags "TravelExtras" and
                // "SELL_SSR_MANUAL". Any exception while building the JSON is only printed, and
                // nothing is sent.
                APIRequestResponse.Instance().getPostAPIJSONObjectResp(endUrl, mainParam, "Post", this, listener, "TravelExtras", "SELL_SSR_MANUAL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same ONLN sell as onlineCheckin, except origin and destination come from the selected
     * journey when possible. The flight identifier and departure date still come from the segment
     * matched by the intent extras.
     */
    private void onlineCheckinJourney() {
        try {
            // These station labels are the fallback when no journey matches the selected trip's
            // journeyKey.
            String from = from_station_code.getText().toString();
            String to = to_station_code.getText().toString();
            selectedTrip = (TripsDetailModel) getIntent().getSerializableExtra("tripsdetails");
            // A null bookingData or booking throws here. The catch below swallows it, so no
            // request is sent.
            if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                    // If several journeys share the key, the last match sets from and to.
                    if (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(selectedTrip.getJourneyKey())) {
                        Utils.e("SplashScreen1", "onlineCheckinJourney:pos--> " + i);
                        from = bookingData.data.booking.journeys.get(i).designator.origin;
                        to = bookingData.data.booking.journeys.get(i).designator.destination;
                    }
                }
            }
            String from1 = getIntent().getStringExtra("origin");
            String to1 = getIntent().getStringExtra("desitnation");
            int pos = 0;

            for (int i = 0; i < segmentSsrs.size(); i++) {
                if (segmentSsrs.get(i).segmentDetails.origin.equalsIgnoreCase(from1) && segmentSsrs.get(i).segmentDetails.destination.equalsIgnoreCase(to1)) {
                    pos = i;
                }
            }

            if (segmentSsrs.size() > 0 && checkONLN(0)) {
                SsrAvailabilityv2.SegmentSsr ssr = segmentSsrs.get(pos);
                JSONObject mainParam = new JSONObject();
                JSONObject reqObject = new JSONObject();
                reqObject.put("type", "journey");

                JSONObject market = new JSONObject();

                JSONObject identifier = new JSONObject();
                identifier.put("identifier", ssr.segmentDetails.identifier.identifier);
                identifier.put("carrierCode", ssr.segmentDetails.identifier.carrierCode);
                identifier.put("opSuffix", "");

                // The market uses the journey-level origin and destination, not
                // ssr.segmentDetails. On multi-leg journeys these can differ from the segment that
                // supplied the identifier.
                market.put("origin", from);
                market.put("destination", to);
                market.put("departureDate", ssr.segmentDetails.departureDate);
                market.put("identifier", identifier);
                JSONArray itemArray = new JSONArray();
                List<PassangerDetailModel> passengerList = new ArrayList<>();
                for (int k = 0; k < tripsDetailModel.size(); k++) {
                    TripsDetailModel tripsmodel = tripsDetailModel.get(k);
                    PassangerDetailModel model = new PassangerDetailModel();
                    model.passengerKey = tripsmodel.getPasskey();
                    model.setFname(tripsmodel.getFirstname());
                    model.setLname(tripsmodel.getLastname());
                    passengerList.add(model);
                }
                for (int m = 0; m < passengerList.size(); m++) {
                    JSONObject item = new JSONObject();
                    PassangerDetailModel passangerDetailModel = passengerList.get(m);
                    item.put("passengerKey", passengerList.get(m).passengerKey);
                    item.put("ssrCode", "ONLN");
                    item.put("count", 1);
                    item.put("note", "");
                    itemArray.put(item);
                }

                JSONObject requestObj = new JSONObject();
                requestObj.put("type", "journey");
                requestObj.put("market", market);
                requestObj.put("items", itemArray);
                JSONArray requestArray = new JSONArray();
                requestArray.put(requestObj);
                mainParam.put("requests", requestArray);
                mainParam.put("forceWaveOnSell", false);
                mainParam.put("currencyCode", Utils.currency);

                String endUrl = CONSTATNTS.SELL_SSR_MANUAL;
                APIRequestResponse.Instance().getPostAPIJSONObjectResp(endUrl, mainParam, "Post", this, listener, "TravelExtras", "SELL_SSR_MANUAL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true if any segment whose route equals the intent's origin and destination offers
     * ssrCode ONLN, compared without case. The break leaves only the inner loop, which does not
     * change the result.
     */
    private boolean checkONLN(int pos) {
        try {
            // Side effect: this resets selectedTrip from the intent every time it is called.
            this.selectedTrip = (TripsDetailModel) getIntent().getSerializableExtra("tripsdetails");
            String from = getIntent().getStringExtra("origin");
            String to = getIntent().getStringExtra("desitnation");
            boolean contains = false;
            for (int j = 0; j < segmentSsrs.size(); j++) {
                for (SsrAvailabilityv2.Meals meals : segmentSsrs.get(j).ssrs) {
                    // The null check guards only ssrCode. A null origin or destination on a
                    // segment still throws.
                    if (meals.ssrCode != null && meals.ssrCode.equalsIgnoreCase("ONLN")
                            && segmentSsrs.get(j).segmentDetails.origin.equalsIgnoreCase(from)
                            && segmentSsrs.get(j).segmentDetails.destination.equalsIgnoreCase(to)) {

                        contains = true;
                        break;
                    }
                }
            }
            return contains;
        } catch (Exception ex) {
            // Unlike the other methods, failures are rethrown unchecked. Callers catch them in
            // their own try blocks, so the sell is skipped.
            throw new RuntimeException(ex);
        }
    }

    /**
     * from becomes the response tag, so the listener can tell which flow asked for the commit. The
     * SimpleDateFormat is never used.
     */
    private void commitBooking(String from) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm",
                Locale.ENGLISH);
        JSONObject mainJsonObject = null;
        try {
            mainJsonObject = new JSONObject();
            mainJsonObject.put("receivedBy", "Android");
            mainJsonObject.put("restrictionOverride", false);
            mainJsonObject.put("notifyContacts", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If building the JSON fails, mainJsonObject may be only partly filled, yet the commit
        // request is still sent.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(
                CONSTATNTS.COMMIT_BOOKING, mainJsonObject, "Post",
                getApplicationContext(), listener, "WebView", from);
    }

    /**
     * Sets which insurance notice and checkbox are visible. Sector text other than "Outbound
     * insurance" or "inbound insurance" leaves both notices as they were.
     */
    public void isInsuranceAppiled(TravelExtrasModel model) {
        try {
            if (Utils.insurance_bounded_sector != null && !Utils.insurance_bounded_sector.isEmpty()) {
                if (Utils.insurance_bounded_sector.equalsIgnoreCase("Outbound insurance")) {
                    out_bound_insurance_restriction_notice.setVisibility(View.VISIBLE);
                    in_bound_insurance_restriction_notice.setVisibility(View.GONE);
                } else if (Utils.insurance_bounded_sector.equalsIgnoreCase("inbound insurance")) {
                    in_bound_insurance_restriction_notice.setVisibility(View.VISIBLE);
                    out_bound_insurance_restriction_notice.setVisibility(View.GONE);
                }
            }
            // Outside the modify-flight screens and manage-booking, the insurance selection is
            // cleared before the checks below.
            if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) &&
                    !"ModifyFlightReturn".equalsIgnoreCase(previousScreen) && !fromManageBook) {
                SingeltonClass.Instance().isInsuranceSelected = false;
            }

            // When insurance is already applied, the notice checkbox is shown but greyed and
            // disabled, so it cannot be changed.
            if (SingeltonClass.Instance().getInsuranceAppiled()) {
                dismissDialog();
                checkbox_layout.setVisibility(View.VISIBLE);
                important_insurance_notice.setBackgroundColor(Color.parseColor("#E5E5E5"));
                important_insurance_notice.setEnabled(false);
            } else {
                // Only the insurance item changes the checkbox here. For other items the layout is
                // left as it was.
                if (model.getSsrname().equalsIgnoreCase(getResources().getString(R.string.insurance))) {
                    if (model.isClicked) {
                        SingeltonClass.Instance().isInsuranceSelected = true;
                        checkbox_layout.setVisibility(View.VISIBLE);
                        Utils.isChecked = false;
                        dismissDialog();
                    } else {
                        // An insurance item that is not clicked but already has TE insurance
                        // applied still shows the checkbox.
                        if (SingeltonClass.Instance().isTeInsuranceApplied()) {
                            dismissDialog();
                            checkbox_layout.setVisibility(View.VISIBLE);
                            Utils.isChecked = false;
                        } else {
                            dismissDialog();
                            SingeltonClass.Instance().isInsuranceSelected = false;
                            checkbox_layout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getmobilecomments() {
        JSONObject jsonObject = new JSONObject();
        // The "Complete" suffix is part of the endpoint path, and the body is an empty JSON
        // object.
        String url = CONSTATNTS.mobileComments + "Complete";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject,
                "Post", getApplicationContext(), listener, "TravelExtras", "mobilecomments");
    }

    /**
     * Agency fields are sent as empty strings. Policy, currency and premium come from the static
     * fields on Utils, and the reference is the booking's recordLocator.
     */
    private void insuranceCancel() {
        try {
            String url = CONSTATNTS.CANCEL_INSURANCE;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("agency_id", "");
            jsonObject.put("agency_code", "");
            jsonObject.put("policy_id", Utils.insurancePolicyID);
            jsonObject.put("agency_reference", bookingData.data.booking.recordLocator);
            jsonObject.put("premium_currency", Utils.insurancePremiumCurrency);
            jsonObject.put("local_premium", Utils.insurancePremiumAmount);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject,
                    "POST", this, listener, "TravelExtra", "cancelInsurance");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Rebuilds the BokingSession seat entry for segmentKey from the booking. For each passenger
     * with a seat on this segment, the old entries for that segment are removed and one new entry
     * is added.
     */
    public void setSeatList() {
        try {
            if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                for (Journeys journeyList : bookingData.data.booking.journeys) {
                    for (Journeys.segments segment : journeyList.segments) {
                        if (segment.segmentKey.equalsIgnoreCase(segmentKey)) {
                            for (int s = 0; s < segment.passengerSegment.size(); s++) {
                                for (int t = 0; t < BokingSession.getInstance().getPaxDetails().size(); t++) {
                                    if (segment.passengerSegment.get(s).key.equals(BokingSession.getInstance().getPaxDetails().get(t).getPaxKey())) {
                                        // Passengers with no seat keep any existing session
                                        // entries for this segment, since the removal happens only
                                        // inside this branch.
                                        if (segment.passengerSegment.get(s).value.seats != null && segment.passengerSegment.get(s).value.seats.size() > 0) {
                                            if (BokingSession.getInstance().getPaxDetails().get(t).getPaxSegments().size() > 0) {
                                                // The list shrinks during the loop while u still
                                                // goes up, so the element after each removed one is
                                                // skipped. Two adjacent entries for the same segment
                                                // leave one behind.
                                                for (int u = 0; u < BokingSession.getInstance().getPaxDetails().get(t).getPaxSegments().size(); u++) {
                                                    if (BokingSession.getInstance().getPaxDetails().get(t).getPaxSegments().get(u).getSegmentKey().equalsIgnoreCase(segmentKey)) {
                                                        BokingSession.getInstance().getPaxDetails().get(t).getPaxSegments().remove(BokingSession.getInstance().getPaxDetails().get(t).getPaxSegments().get(u));
                                                    }

                                                }
                                            }


                                            // The fee stays "0" when the breakdown has no matching
                                            // charge. If several charges match, the last amount
                                            // wins.
                                            String detail = "0";
                                            if (bookingData.data.booking.breakdown != null && bookingData.data.booking.breakdown.passengers != null) {
                                                for (Breakdown.Passenger pas : bookingData.data.booking.breakdown.passengers) {
                                                    if (pas.key.equalsIgnoreCase(segment.passengerSegment.get(s).key)) {
                                                        if (pas.value.seats != null && pas.value.seats.charges != null) {
                                                            for (Breakdown.Charges charges : pas.value.seats.charges) {
                                                                // seat fee charge that belongs to this segment's route
                                                                if ((charges.code.equalsIgnoreCase("SF") || charges.code.equalsIgnoreCase("SF1") || charges.type.equalsIgnoreCase("9")) && charges.detail.equalsIgnoreCase(segment.designator.origin + "-" + segment.designator.destination)) {
                                                                    detail = String.valueOf(charges.amount);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Only the first seat in the passenger segment's list
                                            // is recorded.
                                            BokingSession.getInstance().getPaxDetails().get(t).getPaxSegments().add(new BokingSession.PassengerSegments(segment.passengerSegment.get(s).value.seats.get(0).unitDesignator, segment.passengerSegment.get(s).value.seats.get(0).unitKey, segmentKey, detail, true));
                                        }

                                    }
                                }

                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showWebData(String url) {
        // Opens the insurance PDF from a URL and titles it with the insurance string resource.
        startActivity(PdfViewerActivity.Companion.launchPdfFromUrl(
                this,
                url,
                this.getResources().getString(R.string.insurance),
                "dir",
                true
        ));
    }

    private void callCurrencyConverterOther(double amount, String fromCurrency) {
        // The amount is added with Java's double-to-string form, so 12.5 becomes "Amount=12.5".
        // The target currency is always Utils.currency.
        String currencyString = CONSTATNTS.CURRENCY_CONVERTER +
                "?FromCurrencyCode=" + fromCurrency +
                "&ToCurrencyCode=" + Utils.currency +
                "&Amount=" + amount;

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(currencyString, null,
                "GET", this, listener,
                "TravelExtraFragment", "CurrencyConverterOther");
    }

    /**
     * For each extras row, looks up the discount for its kind and sets the description, message
     * and type 1. A row with no discount data keeps its earlier values.
     */
    private void updateDiscountMsg() {
        for (int j = 0; j < jrnysegmentlistpos.size(); j++) {
            // Rows are matched by their displayed, localised name, so renaming these string
            // resources stops the discount from being applied.
            if (jrnysegmentlistpos.get(j).getSsrname().equalsIgnoreCase(getString(R.string.baggage))) {
                SsrDiscount discount = getDiscountData("ExtraBaggage");

                if (discount != null) {
                    jrnysegmentlistpos.get(j).setDiscountDesc(discount.getRuDiscount());
                    // Savers Club members see the discount text alone. Other users get the
                    // R.string.get_Text prefix.
                    if (isSaversClub) {
                        // Any language other than "ar", or a null language, uses the English text.
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getArDiscount());
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getEnDiscount());
                        }
                    } else {
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getArDiscount());
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getEnDiscount());
                        }
                    }

                    jrnysegmentlistpos.get(j).setDiscountType(1);
                }
            } else if (jrnysegmentlistpos.get(j).getSsrname().equalsIgnoreCase(getString(R.string.mealselection))) {
                SsrDiscount discount = getDiscountData("Meals");

                if (discount != null) {
                    jrnysegmentlistpos.get(j).setDiscountDesc(discount.getRuDiscount());
                    if (isSaversClub) {
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getArDiscount());
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getEnDiscount());
                        }
                    } else {
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getArDiscount());
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getEnDiscount());
                        }
                    }

                    jrnysegmentlistpos.get(j).setDiscountType(1);
                }
            } else if (jrnysegmentlistpos.get(j).getSsrname().equalsIgnoreCase(getString(R.string.parfly))) {
                SsrDiscount discount = getDiscountData("EarlyCheckIn");

                if (discount != null) {
                    jrnysegmentlistpos.get(j).setDiscountDesc(discount.getRuDiscount());
                    if (isSaversClub) {
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getArDiscount());
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getEnDiscount());
                        }
                    } else {
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getArDiscount());
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getEnDiscount());
                        }
                    }

                    jrnysegmentlistpos.get(j).setDiscountType(1);
                }
            } else if (jrnysegmentlistpos.get(j).getSsrname().equalsIgnoreCase(getString(R.string.Duty_free))) {
                SsrDiscount discount = getDiscountData("OnBoardShop");

                if (discount != null) {
                    jrnysegmentlistpos.get(j).setDiscountDesc(discount.getRuDiscount());
                    if (isSaversClub) {
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getArDiscount());
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getEnDiscount());
                        }
                    } else {
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getArDiscount());
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getEnDiscount());
                        }
                    }
                    jrnysegmentlistpos.get(j).setDiscountType(1);
                }
            } else if (jrnysegmentlistpos.get(j).getSsrname().equalsIgnoreCase(getString(R.string.seat_selection))) {
                SsrDiscount discount = getDiscountData("Seat");

                if (discount != null) {
                    jrnysegmentlistpos.get(j).setDiscountDesc(discount.getRuDiscount());
                    if (isSaversClub) {
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            // Seats add R.string.selection for Savers Club in both languages. For
                            // other users it is added to the English text only.
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getArDiscount() + " " + getString(R.string.selection));
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(discount.getEnDiscount() + " " + getString(R.string.selection));
                        }
                    } else {
                        if (languagetype != null && languagetype.equalsIgnoreCase("ar")) {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getArDiscount());
                        } else {
                            jrnysegmentlistpos.get(j).setDiscountMsg(getString(R.string.get_Text) + " " + discount.getEnDiscount() + " " + getResources().getString(R.string.selection));
                        }
                    }

                    jrnysegmentlistpos.get(j).setDiscountType(1);
                }
            }
        }
    }
}
