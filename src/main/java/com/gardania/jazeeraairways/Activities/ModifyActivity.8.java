package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.FlightSummaryAdapter;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Models.BundleOffers;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FSTotals;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the flight choice when an existing booking is modified; the outcome of each screen it
 * launches comes back through onActivityResult and is keyed on the result code.
 */
public class ModifyActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener {
    private String endDate;
    private ArrayList<FlightFareDataModel> selectedFlightList = new ArrayList<>();
    private ArrayList<FlightFareDataModel> dupSelectedFlightList = new ArrayList<>();
    public ArrayList<FlightFareDataModel> selectedFlightList1 = new ArrayList<>();
    private String fromStation;
    TextView selectedFlightText;
    LinearLayout selectedFlightTextView;
    private String toStation;
    private String lfRespFrmJrny;
    private String startDate;
    private int adultCount;
    private int childCount;
    private int infantcount;
    private int duoSeatCount;
    private int unaccompaniedminorcount;
    private int jrnysSize;
    TextView choooseFlightText;
    private RecyclerView flight_summary_recycler;
    private String flightSelectionType;
    private String tripType;
    private String jsonResp;
    public String previousScrenn;
    private FlightFareDataModel selectedflight;
    private List<FSFareValue> totalfaresList;
    private List<FlightFareDataModel> valueList;
    private boolean isFirstJrnytSelected;
    private boolean fromManageBook;
    private int firstJrnyPos;
    ArrayList<FlightFareDataModel> tempSelectedFlightList = new ArrayList<>();
    private String totalAmount = "";
    private FlightsParseData flightsParseData = new FlightsParseData();
    private String lastdate;
    private boolean firstJrnyIsNextClicked;
    private boolean firstJrnyPreviousClicked;
    private String nfnextDate, nfPreviousDate, nfClickedDate;
    private String promoCode;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Utils.d("TAG", "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // Result code 4 undoes the last pick: the newest entry is dropped from the working lists
        // so the same journey can be chosen again.
        if (resultCode == 4) {
            if (tempSelectedFlightList.size() > 0) {
                // The list is trimmed first and then copied over selectedFlightList, so
                // selectedFlightList ends up one entry shorter than tempSelectedFlightList was. If
                // the list is empty, selectedFlightList is left as it is.
                tempSelectedFlightList.remove(tempSelectedFlightList.size() - 1);
                selectedFlightList.clear();
                selectedFlightList.addAll(tempSelectedFlightList);
            }
            // dupSelectedFlightList is trimmed on its own, because it may hold a different number
            // of entries than tempSelectedFlightList.
            if (dupSelectedFlightList.size() > 0) {
                dupSelectedFlightList.remove(dupSelectedFlightList.size() - 1);
            }
        } else if (resultCode == 2) {
            // Result code 2 confirms the flight at firstJrnyPos. The dialog stays up for the one
            // second delay and is dismissed one second after the work below ends.
            displayDialog1(this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // firstJrnyPos must still be a valid index into valueList when the delayed
                    // runnable runs, or get throws.
                    selectedflight = valueList.get(firstJrnyPos);
                    // The same object goes into all three lists, so a later setProductclass call
                    // shows up in each of them.
                    selectedFlightList1.add(selectedflight);
                    selectedFlightList.add(selectedflight);
                    dupSelectedFlightList.add(selectedflight);
                    // The class is set by position: entry 0 takes the first stored product class,
                    // entry 1 the second, and any later entry is set to "Economy".
                    for (int i = 0; i < selectedFlightList1.size(); i++) {
                        if (i == 0) {
                            selectedFlightList1.get(0).setProductclass(SingeltonClass.Instance().getFirstproductclass());
                        } else if (i == 1) {
                            selectedFlightList1.get(1).setProductclass(SingeltonClass.Instance().getSecondproductclass());
                        } else {
                            selectedFlightList1.get(i).setProductclass("Economy");
                        }
                    }
                    // The summary list and the return prompt are shown only when the trip is not
                    // OneWay and the journey type is not Departure.
                    if (!"OneWay".equalsIgnoreCase(tripType) && !Utils.journeyType.equalsIgnoreCase("Departure")) {
                        selectedFlightText.setTypeface(AppController.mediumFont);
                        selectedFlightTextView.setVisibility(View.VISIBLE);
                        choooseFlightText.setText(getString(R.string.choose_your_returning_flight_text));
                        List<BundleOffers> bundleOfferses = new ArrayList<BundleOffers>();
                        String journeyKey = "";
                        String flightReference = "";
                        try {
                            // Collect the bundle offers referenced by the selected fare of each selected flight
                            if (Utils.modifySearchFlightResults != null && selectedFlightList1 != null && selectedFlightList1.size() > 0 && Utils.modifySearchFlightResults.getBundleOffers().size() > 0) {
                                for (int i = 0; i < selectedFlightList1.size(); i++) {
                                    if (selectedFlightList1.get(i).getLocalFaresArray() != null && selectedFlightList1.get(i).getLocalFaresArray().size() > 0) {
                                        for (int bundleOffersCount = 0; bundleOffersCount < Utils.modifySearchFlightResults.getBundleOffers().size(); bundleOffersCount++) {
                                            // Each selected flight is read at the one fare index
                                            // Utils.firstJourneySelectedFlightFareIndex. If a
                                            // flight has fewer fares than that, get throws and the
                                            // catch below ends the whole search.
                                            if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails() != null && selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size() > 0) {
                                                for (int details = 0; details < selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size(); details++) {
                                                    if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(details).getBundleReferences() != null && selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(details).getBundleReferences().size() > 0) {
                                                        for (int bundlereferences = 0; bundlereferences < selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(details).getBundleReferences().size(); bundlereferences++) {
                                                            if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(details).getBundleReferences().get(bundlereferences).equals(Utils.modifySearchFlightResults.getBundleOffers().get(bundleOffersCount).key)) {
                                                                // An offer is added once for every matching
                                                                // reference. If two details point to the same key,
                                                                // the offer appears twice.
                                                                bundleOfferses.add(Utils.modifySearchFlightResults.getBundleOffers().get(bundleOffersCount));
                                                                // journeyKey and flightReference are overwritten on
                                                                // each match, so the last matched flight wins. For
                                                                // example, origin "KWI" and destination "DXB" give
                                                                // the reference "KWIDXB".
                                                                journeyKey = selectedFlightList1.get(i).getJrnyKey();
                                                                flightReference = selectedFlightList1.get(i).getOrigin() + selectedFlightList1.get(i).getDestination();
                                                                if (bundleOfferses.size() > 0) {
                                                                    // The shared list is swapped only after a match.
                                                                    // With no match, Utils.firstJourneyBundleOffers
                                                                    // keeps whatever it held before.
                                                                    Utils.firstJourneyBundleOffers = bundleOfferses;
                                                                }
                                                            }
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
                        // Every offer gets the same journey key and reference, even offers that
                        // came from earlier flights in the loop. If nothing matched, both values
                        // stay "".
                        if (Utils.firstJourneyBundleOffers.size() > 0) {
                            for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                                Utils.firstJourneyBundleOffers.get(i).setJourneyKey(journeyKey);
                                Utils.firstJourneyBundleOffers.get(i).setFlightReference(flightReference);
                            }
                        }
                        // The flag is set before the adapter is built and before the next screens
                        // open, so the code after this point sees that the modify flow is active.
                        Utils.isModifyFlow = true;
                        flight_summary_recycler.setVisibility(View.VISIBLE);
                        FlightSummaryAdapter flightSummaryAdapter = new FlightSummaryAdapter(ModifyActivity.this, selectedFlightList1, tripType, fromStation, toStation, flightSelectionType, startDate, adultCount, duoSeatCount, childCount, infantcount, lfRespFrmJrny, jsonResp, "FlightResults", lastdate, mFirebaseAnalytics);
                        flight_summary_recycler.setHasFixedSize(true);
                        flight_summary_recycler.setLayoutManager(new LinearLayoutManager(ModifyActivity.this));
                        flight_summary_recycler.setAdapter(flightSummaryAdapter);
                    }
                    isFirstJrnytSelected = true;
                    List<FSFares> localFaresArray = null;
                    if (selectedflight != null) {
                        localFaresArray = selectedflight.getLocalFaresArray();
                    }
                    List<FSFareValue> tempfareList = new ArrayList<>();
                    if (localFaresArray != null && localFaresArray.size() > 0) {
                        for (int i = 0; i < localFaresArray.size(); i++) {
                            String fareAvailabilityKey = localFaresArray.get(i).getFareAvailabilityKey();
                            // The fare list is read again for every local fare, but the value does
                            // not change within the loop.
                            totalfaresList = flightsParseData.getTotalfaresList();
                            if (totalfaresList != null && totalfaresList.size() > 0) {
                                for (int j = 0; j < totalfaresList.size(); j++) {
                                    // A fare counts only when its key matches and its date equals
                                    // nfClickedDate. nfClickedDate must be non-null here, or this
                                    // line throws.
                                    if (totalfaresList.get(j) != null && totalfaresList.get(j).getKey().equalsIgnoreCase(fareAvailabilityKey) && nfClickedDate.equalsIgnoreCase(totalfaresList.get(j).getDate())) {
                                        tempfareList.add(totalfaresList.get(j));
                                    }
                                }
                            }
                        }
                    }
                    // Only the last matching fare is kept in totalAmount; earlier matches are
                    // overwritten. If nothing matched, the previous totalAmount stays.
                    if (tempfareList.size() > 0) {
                        for (int i = 0; i < tempfareList.size(); i++) {
                            // A fare whose totals object is null throws here, and nothing in this
                            // runnable catches it.
                            FSTotals fsTotals = tempfareList.get(i).getFsTotaFareValuesBO().getFsTotals();
                            String fareTotal = fsTotals.getFareTotal();
                            totalAmount = fareTotal;
                        }
                    }
                    // The date navigation flags are reset once a journey is chosen, so a later
                    // date change starts from a clean state.
                    firstJrnyIsNextClicked = false;
                    firstJrnyPreviousClicked = false;
                    if ("OneWay".equalsIgnoreCase(tripType)) {
                        Utils.isModifyFlow = true;
                        Intent i = new Intent(ModifyActivity.this, FareTypeActivity.class);
                        // The fares stored for the first journey are used first. Only when they
                        // are null does the code fall back to the parsed list of available fares.
                        List<FSFareValue> fareValues = SingeltonClass.Instance().getFrstJurnyFare();
                        if (fareValues == null) {
                            fareValues = flightsParseData.getFareAvaliable();
                        }
                        SingeltonClass.Instance().setFareAvailableList(fareValues);
                        i.putExtra("selectedFlight", new Gson().toJson(selectedflight));
                        i.putExtra("journey", 1);
                        i.putExtra("selectedFlightsList", selectedFlightList);
                        i.putExtra("totalAmount", totalAmount);
                        i.putExtra("currencyCode", Utils.currency);
                        i.putExtra("fromSector", fromStation);
                        i.putExtra("toSector", toStation);
                        i.putExtra("type", flightSelectionType);
                        i.putExtra("fragmentType", tripType);
                        i.putExtra("startDate", startDate);
                        i.putExtra("adultcount", adultCount);
                        i.putExtra("duoseatcount", duoSeatCount);
                        i.putExtra("childcount", childCount);
                        i.putExtra("infantcount", infantcount);
                        i.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                        // The passenger counts are also written to "MYpref", so they can be read
                        // back later without this intent. apply() writes them in the background.
                        SharedPreferences mPrefs = getSharedPreferences("MYpref", 0);
                        SharedPreferences.Editor ed = mPrefs.edit();
                        ed.putInt("adultcount", adultCount);
                        ed.putInt("duoseatcount", duoSeatCount);
                        ed.putInt("childcount", childCount);
                        ed.putInt("infantcount", infantcount);
                        ed.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                        ed.apply();
                        i.putExtra("previousScreen", previousScrenn);
                        i.putExtra("endDate", endDate);
                        i.putExtra("promocode", promoCode);
                        // The fromManageBook value comes from this activity's own launch intent
                        // and is passed on unchanged. It is not taken from the field.
                        boolean booleanExtra = getIntent().getBooleanExtra("fromManageBook", false);
                        i.putExtra("fromManageBook", booleanExtra);
                        SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                        // Request code 1 marks the fare type screen. Its result comes back into
                        // this method.
                        startActivityForResult(i, 1);
                    } else {
                        // On a round trip, the reference date moves to endDate so the next and
                        // previous dates are worked out around the return day.
                        if (!TextUtils.isEmpty(endDate)) {
                            nfClickedDate = endDate;
                            // The date is converted to "dd MMM yyyy" only when
                            // Utils.checkDateFormat reports the other format. Otherwise it is used
                            // as given.
                            if (Utils.checkDateFormat(nfClickedDate)) {
                                nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "dd MMM yyyy");
                            }
                            nfPreviousDate = getPreviousDate(nfClickedDate);
                            nfnextDate = getNextDate(nfClickedDate);
                        }
                        // The next step is taken only when coming from a modify departure or
                        // return screen. Any other previous screen does nothing here.
                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                            // With two journeys, the flow goes back to the results parsed with the
                            // value 8 so the second flight can be chosen. With any other count, it
                            // goes straight to the summary.
                            if (jrnysSize == 2) {
                                parseModifyFlightResultsData(8);
                            } else {
                                List<BundleOffers> bundleOfferses = new ArrayList<BundleOffers>();
                                String journeyKey = "";
                                String flightReference = "";
                                try {
                                    // Bundles are gathered again only when the departure is being
                                    // modified. For a return-only change, the offers already in
                                    // Utils.firstJourneyBundleOffers are left as they are.
                                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) {
                                        // This check also guards against a null offer list, which
                                        // the earlier check did not.
                                        if (Utils.modifySearchFlightResults != null && selectedFlightList1 != null && selectedFlightList1.size() > 0 && Utils.modifySearchFlightResults.getBundleOffers() != null && Utils.modifySearchFlightResults.getBundleOffers().size() > 0) {
                                            for (int i = 0; i < selectedFlightList1.size(); i++) {
                                                if (selectedFlightList1.get(i).getLocalFaresArray() != null && selectedFlightList1.get(i).getLocalFaresArray().size() > 0) {
                                                    for (int bundleOffersCount = 0; bundleOffersCount < Utils.modifySearchFlightResults.getBundleOffers().size(); bundleOffersCount++) {
                                                        if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails() != null && selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size() > 0) {
                                                            for (int details = 0; details < selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size(); details++) {
                                                                if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(details).getBundleReferences() != null && selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(details).getBundleReferences().size() > 0) {
                                                                    for (int bundlereferences = 0; bundlereferences < selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(details).getBundleReferences().size(); bundlereferences++) {
                                                                        if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(details).getBundleReferences().get(bundlereferences).equals(Utils.modifySearchFlightResults.getBundleOffers().get(bundleOffersCount).key)) {
                                                                            bundleOfferses.add(Utils.modifySearchFlightResults.getBundleOffers().get(bundleOffersCount));
                                                                            journeyKey = selectedFlightList1.get(i).getJrnyKey();
                                                                            flightReference = selectedFlightList1.get(i).getOrigin() + selectedFlightList1.get(i).getDestination();
                                                                            if (bundleOfferses.size() > 0) {
                                                                                Utils.firstJourneyBundleOffers = bundleOfferses;
                                                                            }
                                                                        }
                                                                    }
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
                                if (Utils.firstJourneyBundleOffers.size() > 0) {
                                    for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                                        Utils.firstJourneyBundleOffers.get(i).setJourneyKey(journeyKey);
                                        Utils.firstJourneyBundleOffers.get(i).setFlightReference(flightReference);
                                    }
                                }
                                Utils.isModifyFlow = true;
                                Intent i = new Intent(ModifyActivity.this, FlightSummaryActivity.class);
                                i.putExtra("selectedFlightsList", selectedFlightList);
                                i.putExtra("adultcount", adultCount);
                                i.putExtra("duoseatcount", duoSeatCount);
                                i.putExtra("childcount", childCount);
                                i.putExtra("infantcount", infantcount);
                                i.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                                SharedPreferences mPrefs = getSharedPreferences("MYpref", 0);
                                SharedPreferences.Editor ed = mPrefs.edit();
                                ed.putInt("adultcount", adultCount);
                                ed.putInt("duoseatcount", duoSeatCount);
                                ed.putInt("childcount", childCount);
                                ed.putInt("infantcount", infantcount);
                                ed.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                                ed.apply();
                                i.putExtra("fragmentType", tripType);
                                i.putExtra("previousScreen", previousScrenn);
                                i.putExtra("promocode", promoCode);
                                boolean booleanExtra = getIntent().getBooleanExtra("fromManageBook", false);
                                i.putExtra("fromManageBook", booleanExtra);
                                // Plain startActivity is used here, so no result comes back and
                                // this activity stays on the stack.
                                startActivity(i);
                            }
                        }

                    }
                    // The dismiss is posted after all the work above. If startActivity has already
                    // moved away, the dialog is still closed one second later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog1();
                        }
                    }, 1000);
                }
            }, 1000);
        } else if (resultCode == 3) {
            // Result code 3 goes straight to the summary with the flights already chosen and
            // closes this screen. No flight is added first.
            isFirstJrnytSelected = true;
            Intent i = new Intent(ModifyActivity.this, FlightSummaryActivity.class);
            i.putExtra("selectedFlightsList", selectedFlightList);
            i.putExtra("adultcount", adultCount);
            i.putExtra("duoseatcount", duoSeatCount);
            i.putExtra("childcount", childCount);
            i.putExtra("infantcount", infantcount);
            i.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
            SharedPreferences mPrefs = getSharedPreferences("MYpref", 0);
            SharedPreferences.Editor ed = mPrefs.edit();
            ed.putInt("adultcount", adultCount);
            ed.putInt("duoseatcount", duoSeatCount);
            ed.putInt("childcount", childCount);
            ed.putInt("infantcount", infantcount);
            ed.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
            ed.apply();
            i.putExtra("fragmentType", tripType);
            i.putExtra("previousScreen", previousScrenn);
            i.putExtra("promocode", promoCode);
            boolean booleanExtra = getIntent().getBooleanExtra("fromManageBook", false);
            i.putExtra("fromManageBook", booleanExtra);
            startActivity(i);
            finish();
        }
        // Result 10 is passed back only when fromManageBook is set. The inner "result" defaults to
        // -1 when it is absent, and data must be non-null.
        if (fromManageBook && resultCode == 10) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", data.getIntExtra("result", -1));
            setResult(10, returnIntent);
            finish();
            // The transition is overridden after finish() so the slide-right animation plays when
            // this screen closes.
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }

        // Request code 12 runs whatever the result code was, and after the branches above.
        if (requestCode == 12) {
            for (int i = 0; i < selectedFlightList.size(); i++) {
                Utils.e("TAG", "secondrecyclerintent: " + selectedFlightList.get(i).getOrigin());
            }
            Utils.e("TAG", "secondrecyclerintent: " + "------144444--------------------");
            // On coming back from request 12, only the second entry is dropped, so a list of one
            // flight is left as it is.
            if (selectedFlightList.size() > 1) {
                selectedFlightList.remove(1);
            }

            for (int i = 0; i < selectedFlightList.size(); i++) {
                Utils.e("TAG", "secondrecyclerintent: " + selectedFlightList.get(i).getOrigin());
            }
            Utils.e("TAG", "secondrecyclerintent: " + "------------------------------------");
        }
    }

}
