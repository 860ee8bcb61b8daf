/*
 * Shows the boarding passes stored locally for one booking reference, optionally narrowed to one
 * origin and destination pair. It also builds a response handler that refreshes that local store
 * from a boarding-pass service reply. onCreate reads the "pnr" and "segKey" extras, queries the
 * database helper for stored segments and passes, and binds the passes to a PassAdapter. On a
 * "boardingPass" reply the handler deletes the stored rows for that record locator, inserts one
 * row per pass segment with terminals taken from the cached booking state, then reloads those rows
 * into the adapter. The adapter and list fields are shared between onCreate and the handler.
 */
package com.gardania.jazeeraairways.Activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.PassAdapter;
import com.gardania.jazeeraairways.Models.BoardingPassBySegmentv3;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassLoaclSegmentdb;
import com.gardania.jazeeraairways.Models.PassLocalDBResp;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;

import java.util.ArrayList;
import java.util.List;

public class PassActivity extends BaseActivity {
    /**
     * Read by the response handler, which refreshes the list only once this is non-null, so it
     * must be set before a reply arrives.
     */
    private PassAdapter passAdapter;
    private MyDatabaseHelper myDatabaseHelper;
    /**
     * Rows currently shown by the adapter; each reload replaces this reference rather than filling
     * the old list.
     */
    private List<PassLocalDBResp> boardingPasses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boarding_pass);
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        TextView back_btn = findViewById(R.id.back_btn);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        String pnr = getIntent().getStringExtra("pnr");
        String segKey = getIntent().getStringExtra("segKey");
        myDatabaseHelper = new MyDatabaseHelper(getApplicationContext());
        // Stored segment rows for this booking reference and segment key; scanned below to collect
        // the keys of segments whose status is CheckedIn.
        List<PassLoaclSegmentdb> passLoaclSegmentdbs = myDatabaseHelper.getDateDev("passSeg", PassLoaclSegmentdb.class, true, pnr, segKey);
        List<String> boardingCheckin = new ArrayList<>();
        boardingPasses = new ArrayList<>();
        APIClientListener clientListener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String servicename) {
                // Replies for any other service name are ignored, so the progress dialog is only
                // dismissed here for boardingPass.
                if (servicename.equalsIgnoreCase("boardingPass")) {
                    BoardingPassBySegmentv3 boardingPassBySegmentv3 = new Gson().fromJson(response, BoardingPassBySegmentv3.class);
                    dismissDialog();
                    // A missing or empty pass list leaves the stored rows as they are, with no
                    // delete and no insert.
                    if (boardingPassBySegmentv3 != null && boardingPassBySegmentv3.boardingPasses != null && boardingPassBySegmentv3.boardingPasses.size() > 0) {
                        List<PassLocalDBResp> dateDev = myDatabaseHelper.getDateDev("boardingpass", PassLocalDBResp.class, true, boardingPassBySegmentv3.recordLocator, "");
                        // Rows for this record locator are removed first, so the inserts below
                        // replace the booking's passes instead of adding duplicates.
                        if (dateDev != null && dateDev.size() > 0) {
                            myDatabaseHelper.deleteFromPassTable("boardingpass", boardingPassBySegmentv3.recordLocator);
                        }
                        // Booking state cached in the singleton as JSON; its journeys supply the
                        // terminal names used in the inserted rows.
                        MealsModel mealsModel = new Gson().fromJson(SingeltonClass.Instance().getBookingstateDetailsRes(), MealsModel.class);
                        String strDepartureTerminal = "";
                        String strArrivalTerminal = "";

                        for (BoardingPassBySegmentv3.BoardingPass boardingpass : boardingPassBySegmentv3.boardingPasses) {
                            for (Journeys journey : mealsModel.data.booking.journeys) {
                                for (Journeys.segments segment : journey.segments) {
                                    for (int k = 0; k < boardingpass.segments.size(); k++) {
                                        // A booking segment matches when origin, destination,
                                        // departure and arrival all agree, ignoring case; for
                                        // example a pass segment AAA to BBB at the same departure
                                        // and arrival as a booking segment AAA to BBB. When
                                        // several segments match, the terminals of the last match
                                        // are kept.
                                        if (segment.designator.origin.equalsIgnoreCase(boardingpass.segments.get(k).designator.origin)
                                                && segment.designator.destination.equalsIgnoreCase(boardingpass.segments.get(k).designator.destination)
                                                && segment.designator.departure.equalsIgnoreCase(boardingpass.segments.get(k).designator.departure)
                                                && segment.designator.arrival.equalsIgnoreCase(boardingpass.segments.get(k).designator.arrival)
                                        ) {
                                            // Terminals come from the first leg of the matched
                                            // segment; a null terminal is stored as an empty
                                            // string.
                                            strDepartureTerminal = segment.legsArray.get(0).legInfo.departureTerminal != null ? segment.legsArray.get(0).legInfo.departureTerminal : "";
                                            strArrivalTerminal = segment.legsArray.get(0).legInfo.arrivalTerminal != null ? segment.legsArray.get(0).legInfo.arrivalTerminal : "";
                                        }
                                    }
                                }
                            }
                            // One row per pass segment, carrying the passenger name, bar code and
                            // record locator of the pass; every row of one pass gets the same
                            // terminal pair found above.
                            for (int i = 0; i < boardingpass.segments.size(); i++) {
                                myDatabaseHelper.insertBoardingPass(boardingpass.segments.get(i).designator.origin, boardingpass.segments.get(i).designator.destination, boardingpass.segments.get(i).legs.get(0).identifier.carrierCode + " " + boardingpass.segments.get(i).legs.get(0).identifier.identifier, boardingpass.segments.get(0).designator.departure, boardingpass.segments.get(i).departureGate + "", boardingpass.segments.get(i).legs.get(0).seat.designator + "", boardingpass.segments.get(i).boardingTime + "", boardingpass.passenger.name.toString(), boardingpass.segments.get(i).fareClassName, boardingpass.segments.get(i).legs.get(0).liftStatus + "", boardingpass.passenger.barCode, boardingPassBySegmentv3.recordLocator, strDepartureTerminal, strArrivalTerminal, "", boardingpass.bundleCode);
                            }
                        }
                    }
                    // The reply's record locator, not the pnr extra, selects the rows shown after
                    // the refresh.
                    if (passAdapter != null) {
                        boardingPasses = myDatabaseHelper.getDateDev("boardingpass", PassLocalDBResp.class, true, boardingPassBySegmentv3.recordLocator, "");
                        passAdapter.notifyAdapter(boardingPasses);
                    }
                }
            }

            @Override
            public void onError(String errorResponse, String serviceName) {
                dismissDialog();
                // Messages equal to the generic error or network-error text get no dialog here;
                // any other message is shown both as an error dialog and through customPopup with
                // the boarding-pass page names.
                if (!errorResponse.equalsIgnoreCase(getString(R.string.error_msg)) && !errorResponse.equalsIgnoreCase(getString(R.string.network_error))) {
                    showErrorDialog(PassActivity.this, errorResponse);
                    customPopup("Boarding Pass", "Boarding Pass", errorResponse);
                }

            }
        };
        if (passLoaclSegmentdbs != null && passLoaclSegmentdbs.size() > 0) {
            for (PassLoaclSegmentdb passLoaclSegmentdb : passLoaclSegmentdbs) {
                if (passLoaclSegmentdb.activestatus.equalsIgnoreCase("CheckedIn")) {
                    boardingCheckin.add(passLoaclSegmentdb.key1);
                    String checkedInSegKey = passLoaclSegmentdb.segKey;
                }
            }
        }
        back_btn.setOnClickListener(v -> finish());
        // Default list: every stored pass for the booking reference, queried with an empty second
        // key.
        boardingPasses = myDatabaseHelper.getDateDev("boardingpass", PassLocalDBResp.class, true, pnr, "");
        passAdapter = new PassAdapter(this, boardingPasses, languagetype);
        recycler_view.setAdapter(passAdapter);
        Utils.e("TAG","onCreate: " +getIntent().hasExtra("destination"));
        Utils.e("TAG","onCreate: " +getIntent().hasExtra("origin"));

        // With both origin and destination extras the list is rebuilt through getDateDev2 for that
        // route only, and a new adapter replaces the first one, so later handler refreshes go to
        // this new adapter.
        if (getIntent().hasExtra("destination") && getIntent().hasExtra("origin")) {
            boardingPasses.clear();
            boardingPasses = myDatabaseHelper.getDateDev2("boardingpass", PassLocalDBResp.class, pnr, getIntent().getStringExtra("origin"),getIntent().getStringExtra("destination"));
            passAdapter = new PassAdapter(this, boardingPasses, languagetype);
            recycler_view.setAdapter(passAdapter);
            passAdapter.notifyDataSetChanged();

            Utils.e("TAG","onCreate:boardingPasses---> "+boardingPasses.size());
            Utils.e("TAG","onCreate:origin-111--> "+getIntent().getStringExtra("origin"));
            Utils.e("TAG","onCreate:destination-22--> "+getIntent().getStringExtra("destination"));

            // Debug output only; this loop changes nothing.
            for (int i = 0; i < boardingPasses.size(); i++) {
                Utils.e("TAG","onCreate:origin---> "+boardingPasses.get(i).origin);
                Utils.e("TAG","onCreate:destination---> "+boardingPasses.get(i).destination);

            }
        }

    }

}
