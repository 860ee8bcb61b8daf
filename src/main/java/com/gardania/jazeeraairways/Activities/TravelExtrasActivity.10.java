package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.gardania.jazeeraairways.Adapters.TravelExtrasAdapter;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.TravelExtrasModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for picking travel extras before moving on to SummaryActivity; it also receives the
 * adapter's layout-click callbacks.
 */
public class TravelExtrasActivity extends BaseActivity implements TravelExtrasAdapter.onClickOfLayoutListener {

    private TravelExtrasAdapter travelExtrasAdapter;
    private String bundleName = "";

    private boolean insuranceApplied;
    private int passcount;
    private int seatselectedcount;
    private boolean isForFirstTime;

    private MealsModel bookingData;
    private String previousScreen;
    private String tripType;
    private boolean fromManageBook;
    public String segmentKey;
    private ArrayList<FlightFareDataModel> summaryDetailModelList = new ArrayList<>();
    private List<TravelExtrasModel> jrnysegmentlistpos;
    private String flightReference = "";
    /**
     * Set to true only after a request-code-1 result has refreshed the adapter; until then
     * OnNextClick does nothing at all.
     */
    boolean value = false;
    /**
     * Static, so its count outlives this instance and is shared with any other code that touches
     * it; OnNextClick compares it against duoseatcount times the number of segments.
     */
    public static int verifiedOTSSeat;
    LinearLayout errorLayout;
    public boolean fromCheckIn;
    String clev_tap_totprice = "";
    boolean isIrop;

    /**
     * The Next button does nothing until value is true. Check-in needs at least one passenger, at
     * least one selected seat, and no fewer seats than passengers. The other flows first check the
     * duo-seat rule, then the bundle rule.
     */
    private void OnNextClick() {
        if (value) {
            if (Utils.clever_tap_enable) {
                // KWD totals are sent as they are; any other currency is converted first.
                if (Utils.currency.equals("KWD")) {
                    setupClevertap2(clev_tap_totprice);
                } else {
                    callCurrencyConverter();
                }

            }
            if (fromCheckIn) {
                if (passcount > 0 && seatselectedcount > 0 ) {
                    if(seatselectedcount >= passcount) {
                    onlineCheckinJourney();

                    Intent summaryIntent = new Intent(TravelExtrasActivity.this, SummaryActivity.class);
                    summaryIntent.putExtra("fromCheckIn", fromCheckIn);
                    summaryIntent.putExtra("segmentKey", segmentKey);
                    summaryIntent.putExtra("fragmentType", tripType);
                    summaryIntent.putExtra("previousScreen", previousScreen);
                    summaryIntent.putExtra("origin", getIntent().getStringExtra("origin"));
                    summaryIntent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
                    summaryIntent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                    summaryIntent.putExtra("summarydata", summaryDetailModelList);
                    summaryIntent.putExtra("fromIrop", isIrop);
                    startActivity(summaryIntent);
                }else{
                        Toast.makeText(getApplicationContext(), getString(R.string.select_seat_checkin), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getApplicationContext(), getString(R.string.select_seat_checkin), Toast.LENGTH_SHORT).show();

                }
            } else {
                // A duoseatcount of 0 means no duo seats were booked, so the segment count check
                // is skipped.
                int duoseatcont = getSharedPreferences("MYpref", 0).getInt("duoseatcount",0);
                if (duoseatcont > 0) {
                    int flightsize = 0;

                    // When only one journey is being modified, only that journey's segments are
                    // counted. For example, with modify position 1, a return leg with 2 segments
                    // gives flightsize 2. Otherwise every segment of every journey is counted.
                    if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                            for (Journeys.segments segmentses : bookingData.data.booking.journeys.get(1).segments) {
                                flightsize++;
                            }
                        }
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 0) {
                            for (Journeys.segments segmentses : bookingData.data.booking.journeys.get(0).segments) {
                                flightsize++;
                            }
                        }

                    } else {

                        for (Journeys journeys : bookingData.data.booking.journeys) {
                            for (Journeys.segments segmentses : journeys.segments) {
                                flightsize++;
                            }
                        }
                    }

                    // Each duo seat must be verified on every counted segment. For example, 2 duo
                    // seats over 3 segments need verifiedOTSSeat == 6.
                    if (verifiedOTSSeat == (duoseatcont * flightsize)) {

                        // A selected bundle with fewer seats than passengers opens the insurance
                        // dialog instead of moving on.
                        if (SingeltonClass.Instance().isBundlePackageSectionSelected()) {
                            if (bundleName != null && !bundleName.isEmpty()) {
                                if(seatselectedcount >= passcount) {
                                goToNextScreen();

                            }
                            else{
                                Utils.insuranceDialogPopup(this, bundleName, this);
                            }
                        } else {
                            goToNextScreen();
                        }
                    } else {
                        goToNextScreen();
                    }

                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                }
                }else{
                    if (SingeltonClass.Instance().isBundlePackageSectionSelected()) {
                        if (bundleName != null && !bundleName.isEmpty()) {
                            if(seatselectedcount >= passcount) {
                                goToNextScreen();

                            }
                            else{
                                Utils.insuranceDialogPopup(this, bundleName, this);
                            }
                        } else {
                            goToNextScreen();
                        }
                    } else {
                        goToNextScreen();
                    }
                }

            }
        }
    }

    /**
     * The same extras are passed on every path. In the manage-booking flow the screen waits for a
     * result, so a result code of 10 from the summary can close this screen as well.
     */
    private void goToNextScreen() {
        Intent summaryIntent = new Intent(TravelExtrasActivity.this, SummaryActivity.class);
        summaryIntent.putExtra("fromCheckIn", fromCheckIn);
        summaryIntent.putExtra("segmentKey", segmentKey);
        summaryIntent.putExtra("fragmentType", tripType);
        summaryIntent.putExtra("previousScreen", previousScreen);
        summaryIntent.putExtra("origin", getIntent().getStringExtra("origin"));
        summaryIntent.putExtra("desitnation", getIntent().getStringExtra("desitnation"));
        summaryIntent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
        summaryIntent.putExtra("summarydata", summaryDetailModelList);
        summaryIntent.putExtra("flightReference", flightReference);
        summaryIntent.putExtra("fromIrop", isIrop);

        if (fromManageBook) {
            // Request code 1 is also where onActivityResult expects extras results, so a summary
            // result with code 10 is handled by the fromManageBook branch there.
            startActivityForResult(summaryIntent, 1);
        } else {
            startActivity(summaryIntent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        dismissDialog();
        // Code 2000 only closes this screen on RESULT_OK; the flags and list updates below are
        // skipped for it.
        if (requestCode == 2000) {
            if (resultCode == Activity.RESULT_OK) finish();

        } else {
            // Any exception here, including a null data Intent or a pos of -1 from getIntExtra, is
            // caught and printed, and the rest of this block is skipped.
            try {
                if (requestCode == 302) {
                    travelExtrasAdapter.notifyDataSetChanged();
                }
                isForFirstTime = false;
                super.onActivityResult(requestCode, resultCode, data);
                // These shared flags are reset so the meals and duty-free screens reload on their
                // next visit.
                Utils.isBkngMealsFirstLoad = true;
                Utils.isChangeMealsSelected = true;
                Utils.isCallBackCalled = true;
                Utils.isBkngDutyFreeFirstLoad = true;

                if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                    int pos = data.getIntExtra("key", -1);
                    boolean seatselect = data.getBooleanExtra("seatSelected", false);
                    if (seatselect) {
                        try {

                            // This bundle is filled in but never sent anywhere; any failure while
                            // reading the booking is swallowed.
                            Bundle params = new Bundle();
                            params.putString("departure_date", bookingData.data.booking.journeys.get(0).designator.departure);
                            params.putString("return_date", bookingData.data.booking.journeys.get(0).designator.arrival);
                            params.putString("origin", bookingData.data.booking.journeys.get(0).designator.origin);
                            params.putString("destination", bookingData.data.booking.journeys.get(0).designator.destination);
                            params.putString("passengers", String.valueOf(bookingData.data.booking.passengers.size()));
                            params.putString("flight_class", SingeltonClass.Instance().getFirstproductclass());
                            params.putString("flight_type", this.tripType);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Reloads the booking totals after an extra has been applied.
                    callAPIForBookingDetails1("Complete", "total");

                    // Only the insurance row takes its clicked state from the returned isApplied
                    // flag.
                    if (jrnysegmentlistpos.get(pos).getSsrname().equalsIgnoreCase(getString(R.string.insurance))) {
                        insuranceApplied = data.getBooleanExtra("isApplied", false);
                        jrnysegmentlistpos.get(pos).isClicked = insuranceApplied;
                        if (travelExtrasAdapter != null) {
                            travelExtrasAdapter.addAll(jrnysegmentlistpos);
                            travelExtrasAdapter.notifyDataSetChanged();
                            value = true;
                        }
                    }
                }



                // Result code 2 clears the clicked state of the returned row without reloading
                // totals. Result code 20 does the same but also reloads totals.
                if (requestCode == 1 && resultCode == 2) {
                    int pos = data.getIntExtra("key", -1);
                    if (pos != -1) {
                        jrnysegmentlistpos.get(pos).isClicked = false;
                    }
                    if (travelExtrasAdapter != null) {
                        travelExtrasAdapter.addAll(jrnysegmentlistpos);
                        travelExtrasAdapter.notifyDataSetChanged();
                        value = true;
                    }


                }

                if (requestCode == 1 && resultCode == 20) {
                    int pos = data.getIntExtra("key", -1);
                    callAPIForBookingDetails1("Complete", "total");

                    if (pos != -1) {
                        jrnysegmentlistpos.get(pos).isClicked = false;
                    }
                    if (travelExtrasAdapter != null) {
                        travelExtrasAdapter.addAll(jrnysegmentlistpos);
                        travelExtrasAdapter.notifyDataSetChanged();
                        value = true;
                    }


                }

                // Passes the summary's result up to the caller and closes this screen with the
                // slide-right animation.
                if (fromManageBook && resultCode == 10) {
                    Intent summaryIntent = new Intent();
                    summaryIntent.putExtra("result", data.getIntExtra("result", -1));
                    setResult(10, summaryIntent);
                    finish();
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Codes 230 and 250 are checked after the branch above, so they run even though that
        // branch also handled them.
        if (requestCode == 230) {
            callAPIForBookingDetails1("Complete", "CarbonFoot");

        }
        if (requestCode == 250) {
            callAPIForBookingDetails1("Complete", "total");

        }
    }
}
