package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager.widget.ViewPager;
import com.gardania.jazeeraairways.Models.BundleOffers;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FareTypeAllowanceResp;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropFlightFareDataModel;
import com.gardania.jazeeraairways.Models.PassengerFares;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FareTypeActivity extends BaseActivity implements DialogUpgradeService.UpgradeSelectedListener{
    private int adultCount;
    private int infantcount ;
    private int unaccompaniedminorcount;
    static public int selectedFareIndex;

    private int duoSeatCount;
    private int childCount;
    private ViewPager viewpager;
    private List<FSFareValue> fareString;
    private String fragmentType;
    private int journey;
    private List<LocalFareClass> localFares;
    private String previousScrenn;
    private String promoCode;
    private boolean isSameFlight;
    private List<FlightFareDataModel> selectedFlightList = new ArrayList<>();
    private String jrnyType = "";
    boolean isIrop;

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; when the summary screen finishes with RESULT_OK this screen finishes as
     * well, so back navigation skips it.
     */
    ActivityResultLauncher<Intent> actLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    finish();
                }
            });

    /**
     * Commits the chosen fare for the current leg. journey == 1 handles the first leg and either
     * returns to the caller or opens the summary; any other value handles the second leg and
     * always opens the summary through actLauncher, whose RESULT_OK closes this screen too.
     * selectedFareIndex must be a valid position in localFares and in every flight's local fare
     * array, or the get calls throw.
     */
    private void processJourney() {
        if (isSameFlight) {
            String origin;
            if ("first".equalsIgnoreCase(jrnyType)) {
                origin = Utils.classType1;
            } else {
                origin = Utils.classType2;
            }
            // If the fare being selected belongs to the same class code as the current booking,
            // the change is refused: result code 4 tells the caller nothing was changed, and the
            // return stops the fare keys from being stored.
            if (origin.equalsIgnoreCase(localFares.get(selectedFareIndex).classCode)) {
                Toast.makeText(this, getString(R.string.same_flight), Toast.LENGTH_SHORT).show();
                setResult(4);
                finish();
                return;
            } else if (viewpager.getCurrentItem() == 1 || viewpager.getCurrentItem() == 2) {
                // The size check guards the get(1) call when only one fare class is offered.
                if (localFares.size() > 1 &&
                        localFares.get(1).classCode.equals(origin)) {
                    Toast.makeText(this, getString(R.string.same_flight), Toast.LENGTH_SHORT).show();
                    setResult(4);
                    finish();
                    return;
                }
            }
        }
        if (journey == 1) {
            // An empty or null fare list skips storing keys but still proceeds with navigation
            // below.
            if (localFares != null && localFares.size() > 0) {
                SingeltonClass.Instance().setFrstjurnyFareKey(localFares.get(selectedFareIndex).fareKey);
                SingeltonClass.Instance().setFirstproductclass(localFares.get(selectedFareIndex).className);
                SingeltonClass.Instance().setFrstprodtclassprice(localFares.get(selectedFareIndex).total);
            }

            Intent intent = new Intent();
            if (fareString == null || fragmentType.equalsIgnoreCase("Oneway")) {

                if (isIrop) {
                    // In the IROP flow the first leg returns to the caller with result code 3
                    // instead of opening the summary screen; the empty Intent carries no extras.
                    setResult(3, intent);
                    finish();
                } else {
                    // Stored before the loops because they index each flight's fare array with
                    // this static value rather than the local field.
                    Utils.firstJourneySelectedFlightFareIndex = selectedFareIndex;
                    List<BundleOffers> firstJourneyBundleOffers = new ArrayList<>();
                    String currentFlightref = "";
                    String Jrnykey = "";
                    // Collect the bundle offers referenced by the selected fare of each flight
                    try {
                        // Modify flows read bundle offers from modifySearchFlightResults; a fresh
                        // search reads them from the availability response.
                        if (("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn"
                                .equalsIgnoreCase(previousScrenn))) {
                            if (Utils.modifySearchFlightResults != null &&
                                    (selectedFlightList.size() > 0) &&
                                    Utils.modifySearchFlightResults.getBundleOffers() != null &&
                                    Utils.modifySearchFlightResults.getBundleOffers().size() > 0)
                                for (int i = 0; i < selectedFlightList.size(); i++) {
                                    if (selectedFlightList.get(i).getLocalFaresArray() != null &&
                                            (selectedFlightList.get(i).getLocalFaresArray().size() > 0))
                                        for (int j = 0; j < Utils.modifySearchFlightResults.getBundleOffers().size(); j++) {
                                            if (selectedFlightList.get(i).getLocalFaresArray().
                                                    get(Utils.firstJourneySelectedFlightFareIndex).getDetails() != null &&
                                                    selectedFlightList.get(i).getLocalFaresArray().
                                                            get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size() > 0)
                                                for (int k = 0; k < selectedFlightList.get(i).getLocalFaresArray().
                                                        get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size(); k++) {
                                                    if (selectedFlightList.get(i).getLocalFaresArray().
                                                            get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences() != null &&
                                                            selectedFlightList.get(i).getLocalFaresArray().
                                                                    get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size() > 0)
                                                        for (int l = 0; l < selectedFlightList.get(i).getLocalFaresArray().
                                                                get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size(); l++) {
                                                            // A bundle offer is kept once for every reference
                                                            // that names its key, so one offer referenced twice
                                                            // appears twice in the list.
                                                            if (selectedFlightList.get(i).getLocalFaresArray().
                                                                    get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().get(l).equals(
                                                                    Utils.modifySearchFlightResults.getBundleOffers().get(j).key
                                                            )) {
                                                                firstJourneyBundleOffers.add(Utils.modifySearchFlightResults.getBundleOffers().get(j));
                                                                // The journey key and route recorded are those of
                                                                // the last flight that matched; with several
                                                                // flights, every collected offer ends up tagged with
                                                                // that one flight.
                                                                Jrnykey = selectedFlightList.get(i).getJrnyKey();
                                                                // The route is origin and destination concatenated
                                                                // with no separator, e.g. origin "AAA" and
                                                                // destination "BBB" give "AAABBB".
                                                                currentFlightref = selectedFlightList.get(i).getOrigin() + (selectedFlightList.get(i).getDestination());
                                                                if (firstJourneyBundleOffers.size() > 0) {
                                                                    // Utils.firstJourneyBundleOffers is only replaced
                                                                    // when a match is found, so with no match it keeps
                                                                    // offers from an earlier selection.
                                                                    Utils.firstJourneyBundleOffers = firstJourneyBundleOffers;
                                                                }
                                                            }
                                                        }
                                                }

                                        }

                                }
                        } else {

                            if (Utils.flightAvailabilityResults != null &&
                                    (selectedFlightList.size() > 0) &&
                                    Utils.flightAvailabilityResults.getDataObject() != null &&
                                    Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object() != null &&
                                    Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers() != null &&
                                    Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().size() > 0)
                                for (int i = 0; i < selectedFlightList.size(); i++) {
                                    if (selectedFlightList.get(i).getLocalFaresArray() != null &&
                                            (selectedFlightList.get(i).getLocalFaresArray().size() > 0))
                                        for (int j = 0; j < Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().size(); j++) {
                                            if (selectedFlightList.get(i).getLocalFaresArray().
                                                    get(Utils.firstJourneySelectedFlightFareIndex).getDetails() != null &&
                                                    selectedFlightList.get(i).getLocalFaresArray().
                                                            get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size() > 0)
                                                for (int k = 0; k < selectedFlightList.get(i).getLocalFaresArray().
                                                        get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size(); k++) {
                                                    if (selectedFlightList.get(i).getLocalFaresArray().
                                                            get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences() != null &&
                                                            selectedFlightList.get(i).getLocalFaresArray().
                                                                    get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size() > 0)
                                                        for (int l = 0; l < selectedFlightList.get(i).getLocalFaresArray().
                                                                get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size(); l++) {
                                                            if (selectedFlightList.get(i).getLocalFaresArray().
                                                                    get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().get(l).equals(
                                                                    Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().get(j).key
                                                            )) {
                                                                firstJourneyBundleOffers.add(Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().get(j));
                                                                Jrnykey = selectedFlightList.get(i).getJrnyKey();
                                                                currentFlightref = selectedFlightList.get(i).getOrigin() + (selectedFlightList.get(i).getDestination());
                                                                if (firstJourneyBundleOffers.size() > 0) {
                                                                    Utils.firstJourneyBundleOffers = firstJourneyBundleOffers;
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

                    // Applies the recorded key and route to every offer in the static list,
                    // including any stale ones left from before.
                    if (Utils.firstJourneyBundleOffers.size() > 0)
                        for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                            Utils.firstJourneyBundleOffers.get(i).setJourneyKey(Jrnykey);
                            Utils.firstJourneyBundleOffers.get(i).setFlightReference(currentFlightref);
                        }

                    // Set again after the loops so the summary screen reads the index of this
                    // selection.
                    Utils.firstJourneySelectedFlightFareIndex = selectedFareIndex;
                    Intent flightSummaryIntent = new Intent(FareTypeActivity.this, FlightSummaryActivity.class);
                    flightSummaryIntent.putExtra("selectedFlightsList", (Serializable) selectedFlightList);
                    flightSummaryIntent.putExtra("adultcount", adultCount);
                    flightSummaryIntent.putExtra("duoseatcount", duoSeatCount);
                    flightSummaryIntent.putExtra("childcount", childCount);
                    flightSummaryIntent.putExtra("infantcount", infantcount);
                    flightSummaryIntent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);

                    // Counts are saved both in the intent and in preferences under the same keys,
                    // so later screens can read them without the extras.
                    SharedPreferences sharedPreferences = FareTypeActivity.this.getSharedPreferences("MYpref", 0);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("adultcount", adultCount);
                    editor.putInt("duoseatcount", duoSeatCount);
                    editor.putInt("childcount", childCount);
                    editor.putInt("infantcount", infantcount);
                    editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                    editor.apply();

                    flightSummaryIntent.putExtra("fragmentType", fragmentType);
                    flightSummaryIntent.putExtra("previousScreen", previousScrenn);
                    flightSummaryIntent.putExtra("promocode", promoCode);
                    flightSummaryIntent.putExtra("isFirstJrnytSelected", true);
                    flightSummaryIntent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                    startActivity(flightSummaryIntent);
                }

            } else {
                // Round trips (fareString set and not "Oneway") hand control back with result code
                // 2 so the caller can go on to the second leg; the chosen index is kept in Utils
                // for that step.
                Utils.firstJourneySelectedFlightFareIndex = selectedFareIndex;
                setResult(2, intent);
                finish();
            }
            // Analytics calls run after finish() or startActivity(); finishing does not stop the
            // remaining code in this method.
            if(Utils.clever_tap_enable) {
                setupClevertap(0);
            }

            MoEngageFareselection(0);
            try{
                setUpFlightAdded(selectedFlightList);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            if (localFares != null && localFares.size() > 0) {
                SingeltonClass.Instance().setSecondproductclass(localFares.get(selectedFareIndex).className);
                SingeltonClass.Instance().setSecondjurnyareKey(localFares.get(selectedFareIndex).fareKey);
                SingeltonClass.Instance().setsecprodtclassprice(localFares.get(selectedFareIndex).total);
                // Inside the else branch journey is never 1, so this block never runs.
                if(journey == 1){
                    if(Utils.journeyType.equalsIgnoreCase("Return")){
                        SingeltonClass.Instance().setFrstjurnyFareKey(localFares.get(selectedFareIndex).fareKey);
                    }
                }
            }
            if(Utils.clever_tap_enable) {
                setupClevertap(1);
            }
            MoEngageFareselection(1);
            try {
                setUpFlightAdded(selectedFlightList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set before the loops, which index each flight's fare array with this static value.
            Utils.secondJourneySelectedFlightFareIndex = selectedFareIndex;
            List<BundleOffers> secondJourneyBundleOffers = new ArrayList<>();
            String currentFlightref = "";
            String Jrnykey = "";
            // Collect the bundle offers referenced by the selected fare of the return flight
            try {
                // A fresh search scans all selected flights; a departure change with a single
                // flight uses flight 0; every other modify case uses flight 1 and needs at least
                // two flights.
                if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn"
                        .equalsIgnoreCase(previousScrenn)) {
                    if (Utils.flightAvailabilityResults != null &&
                            (selectedFlightList.size() > 0) &&
                            Utils.flightAvailabilityResults.getDataObject() != null &&
                            Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object() != null &&
                            Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers() != null &&
                            Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().size() > 0)
                        for (int i = 0; i < selectedFlightList.size(); i++) {
                            if (selectedFlightList.get(i).getLocalFaresArray() != null &&
                                    (selectedFlightList.get(i).getLocalFaresArray().size() > 0))
                                for (int j = 0; j < Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().size(); j++) {
                                    if (selectedFlightList.get(i).getLocalFaresArray().
                                            get(Utils.secondJourneySelectedFlightFareIndex).getDetails() != null &&
                                            selectedFlightList.get(i).getLocalFaresArray().
                                                    get(Utils.secondJourneySelectedFlightFareIndex).getDetails().size() > 0)
                                        for (int k = 0; k < selectedFlightList.get(i).getLocalFaresArray().
                                                get(Utils.secondJourneySelectedFlightFareIndex).getDetails().size(); k++) {
                                            if (selectedFlightList.get(i).getLocalFaresArray().
                                                    get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences() != null &&
                                                    selectedFlightList.get(i).getLocalFaresArray().
                                                            get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size() > 0)
                                                for (int l = 0; l < selectedFlightList.get(i).getLocalFaresArray().
                                                        get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size(); l++) {
                                                    if (selectedFlightList.get(i).getLocalFaresArray().
                                                            get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().get(l).equals(
                                                            Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().get(j).key
                                                    )) {
                                                        // Duplicate references add the same offer more than
                                                        // once, and the last matching flight's key and route
                                                        // are the ones applied below.
                                                        secondJourneyBundleOffers.add(Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().get(j));
                                                        Jrnykey = selectedFlightList.get(i).getJrnyKey();
                                                        currentFlightref = selectedFlightList.get(i).getOrigin() + (selectedFlightList.get(i).getDestination());
                                                        if (secondJourneyBundleOffers.size() > 0) {
                                                            // Only replaced on a match, so with no match the
                                                            // previous second-leg offers remain and are retagged
                                                            // below.
                                                            Utils.secondJourneyBundleOffers = secondJourneyBundleOffers;
                                                        }
                                                    }
                                                }
                                        }

                                }

                        }
                } else if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && (selectedFlightList.size() == 1)) {
                    if (Utils.modifySearchFlightResults != null &&
                            (selectedFlightList.size() > 0) &&
                            Utils.modifySearchFlightResults.getBundleOffers() != null &&
                            Utils.modifySearchFlightResults.getBundleOffers().size() > 0)
                        if (selectedFlightList.get(0).getLocalFaresArray() != null &&
                                (selectedFlightList.get(0).getLocalFaresArray().size() > 0))
                            for (int j = 0; j < Utils.modifySearchFlightResults.getBundleOffers().size(); j++) {
                                if (selectedFlightList.get(0).getLocalFaresArray().
                                        get(Utils.secondJourneySelectedFlightFareIndex).getDetails() != null &&
                                        selectedFlightList.get(0).getLocalFaresArray().
                                                get(Utils.secondJourneySelectedFlightFareIndex).getDetails().size() > 0)
                                    for (int k = 0; k < selectedFlightList.get(0).getLocalFaresArray().
                                            get(Utils.secondJourneySelectedFlightFareIndex).getDetails().size(); k++) {
                                        if (selectedFlightList.get(0).getLocalFaresArray().
                                                get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences() != null &&
                                                selectedFlightList.get(0).getLocalFaresArray().
                                                        get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size() > 0)
                                            for (int l = 0; l < selectedFlightList.get(0).getLocalFaresArray().
                                                    get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size(); l++) {
                                                if (selectedFlightList.get(0).getLocalFaresArray().
                                                        get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().get(l).equals(
                                                        Utils.modifySearchFlightResults.getBundleOffers().get(j).key
                                                )) {
                                                    secondJourneyBundleOffers.add(Utils.modifySearchFlightResults.getBundleOffers().get(j));
                                                    Jrnykey = selectedFlightList.get(0).getJrnyKey();
                                                    currentFlightref = selectedFlightList.get(0).getOrigin() + (selectedFlightList.get(0).getDestination());
                                                    if (secondJourneyBundleOffers.size() > 0) {
                                                        Utils.secondJourneyBundleOffers = secondJourneyBundleOffers;
                                                    }
                                                }
                                            }
                                    }

                            }
                } else {
                    if (Utils.modifySearchFlightResults != null) {
                        if (selectedFlightList != null && selectedFlightList.size() > 0 && (selectedFlightList.size() > 1) && Utils.modifySearchFlightResults.getBundleOffers() != null && Utils.modifySearchFlightResults.getBundleOffers().size() > 0)
                            if (selectedFlightList.get(1).getLocalFaresArray() != null &&
                                    (selectedFlightList.get(1).getLocalFaresArray().size() > 0))
                                for (int j = 0; j < Utils.modifySearchFlightResults.getBundleOffers().size(); j++) {
                                    if (selectedFlightList.get(1).getLocalFaresArray().
                                            get(Utils.secondJourneySelectedFlightFareIndex).getDetails() != null &&
                                            selectedFlightList.get(1).getLocalFaresArray().
                                                    get(Utils.secondJourneySelectedFlightFareIndex).getDetails().size() > 0)
                                        for (int k = 0; k < selectedFlightList.get(1).getLocalFaresArray().
                                                get(Utils.secondJourneySelectedFlightFareIndex).getDetails().size(); k++) {
                                            if (selectedFlightList.get(1).getLocalFaresArray().
                                                    get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences() != null &&
                                                    selectedFlightList.get(1).getLocalFaresArray().
                                                            get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size() > 0)
                                                for (int l = 0; l < selectedFlightList.get(1).getLocalFaresArray().
                                                        get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size(); l++) {
                                                    if (selectedFlightList.get(1).getLocalFaresArray().
                                                            get(Utils.secondJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().get(l).equals(
                                                            Utils.modifySearchFlightResults.getBundleOffers().get(j).key
                                                    )) {
                                                        secondJourneyBundleOffers.add(Utils.modifySearchFlightResults.getBundleOffers().get(j));
                                                        Jrnykey = selectedFlightList.get(1).getJrnyKey();
                                                        currentFlightref = selectedFlightList.get(1).getOrigin() + (selectedFlightList.get(1).getDestination());
                                                        if (secondJourneyBundleOffers.size() > 0) {
                                                            Utils.secondJourneyBundleOffers = secondJourneyBundleOffers;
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
            if (Utils.secondJourneyBundleOffers.size() > 0)
                for (int i = 0; i < Utils.secondJourneyBundleOffers.size(); i++) {
                    Utils.secondJourneyBundleOffers.get(i).setJourneyKey(Jrnykey);
                    Utils.secondJourneyBundleOffers.get(i).setFlightReference(currentFlightref);
                }

            Intent flightSummaryIntent = new Intent(FareTypeActivity.this, FlightSummaryActivity.class);

            if(isIrop){
                List<FlightFareDataModel> irop = new ArrayList<>();
                // The IROP list is rebuilt as FlightFareDataModel objects from the extra; a
                // missing extra makes temp null and the loop throws.
                ArrayList<IropFlightFareDataModel> temp = (ArrayList<IropFlightFareDataModel>) getIntent()
                        .getSerializableExtra("tempselectedFlightsList");
                for (int i=0; i<temp.size();i++){
                    IropFlightFareDataModel mIrop = temp.get(i);
                    FlightFareDataModel model = new FlightFareDataModel(mIrop.getOrigin(),mIrop.getDestination(),mIrop.getDepartTime(),
                            mIrop.ArriveTime,mIrop.DepartDay,mIrop.ArrivalDay,mIrop.Stops,mIrop.Fare,mIrop.flightNo,mIrop.originfulldate,
                            mIrop.destfulldate,mIrop.currencyCode,mIrop.segmentsArray,mIrop.localFaresArray,
                            mIrop.jrnyKey, mIrop.fareAvblKey,
                            true, true,
                            true,null);
                    irop.add(model);
                }
                // Outside IROP the incoming list is passed through unchanged.
                flightSummaryIntent.putExtra("selectedFlightsList", (Serializable) irop);
            } else
                flightSummaryIntent.putExtra("selectedFlightsList", getIntent()
                        .getSerializableExtra("tempselectedFlightsList"));
            // The second leg takes passenger counts from the incoming intent with 0 as the
            // default, not from this activity's fields used on the first leg.
            flightSummaryIntent.putExtra("adultcount", getIntent()
                    .getIntExtra("adultcount", 0));
            flightSummaryIntent.putExtra("duoseatcount",getIntent()
                    .getIntExtra("duoseatcount", 0));
            flightSummaryIntent.putExtra("childcount", getIntent()
                    .getIntExtra("childcount", 0));
            flightSummaryIntent.putExtra("infantcount", getIntent()
                    .getIntExtra("infantcount", 0));
            flightSummaryIntent.putExtra("unaccompaniedminorcount", getIntent()
                    .getIntExtra("unaccompaniedminorcount", 0));

            SharedPreferences sharedPreferences = FareTypeActivity.this.getSharedPreferences("MYpref", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("adultcount", getIntent()
                    .getIntExtra("adultcount", 0));
            editor.putInt("duoseatcount", getIntent()
                    .getIntExtra("duoseatcount", 0));
            editor.putInt("childcount", getIntent()
                    .getIntExtra("childcount", 0));
            editor.putInt("infantcount", getIntent()
                    .getIntExtra("infantcount", 0));
            editor.putInt("unaccompaniedminorcount", getIntent()
                    .getIntExtra("unaccompaniedminorcount", 0));
            editor.apply();

            flightSummaryIntent.putExtra("fragmentType", fragmentType);
            flightSummaryIntent.putExtra("previousScreen", previousScrenn);
            flightSummaryIntent.putExtra("promocode", promoCode);
            flightSummaryIntent.putExtra("fromManageBook", getIntent()
                    .getBooleanExtra("fromManageBook", false));
            flightSummaryIntent.putExtra("fromIrop", getIntent().getBooleanExtra("fromIrop",false));
            // Launched for a result so that RESULT_OK from the summary also closes this screen.
            actLauncher.launch(flightSummaryIntent);
        }
    }

    /**
     * One fare option shown for a flight: price total, class name and code, sold-out flag,
     * allowances, the key sent when booking, and service charges.
     */
    class LocalFareClass {
        float total;
        String className;
        String classCode;
        boolean soldOut;
        private int availableCount;
        List<FareTypeAllowanceResp> list;
        String fareKey;
        List<PassengerFares.ServiceCharge> serviceCharges;
    }
}
