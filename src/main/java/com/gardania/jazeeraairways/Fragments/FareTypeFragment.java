/*
 * Shows a list of fare types in a RecyclerView, valid entries first, plus an optional banner about
 * a PCR or PCQ service charge on the chosen journey. newInstance packs the lists, flags and a raw
 * JSON response into the argument Bundle, and onCreateView reads them back. Depending on the
 * "type" argument and the singleton's modify_jrny_size, onCreateView passes the JSON to checkPcrt
 * (search-response shape) or checkPcrtModify (modify-response shape). Both parse it with Gson,
 * keep the last fare availability key they meet, and scan the matching fares' service charges to
 * set the banner text and visibility.
 */
package com.gardania.jazeeraairways.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Adapters.FareTypeRecyAdapter;
import com.gardania.jazeeraairways.Models.FareTypeAllowanceResp;
import com.gardania.jazeeraairways.Models.modifypcr.ModifyPcrSearch;
import com.gardania.jazeeraairways.Models.searchpcr.Fare;
import com.gardania.jazeeraairways.Models.searchpcr.Fare_;
import com.gardania.jazeeraairways.Models.searchpcr.FaresAvailable;
import com.gardania.jazeeraairways.Models.searchpcr.JourneysAvailableByMarket;
import com.gardania.jazeeraairways.Models.searchpcr.PassengerFare;
import com.gardania.jazeeraairways.Models.searchpcr.Result;
import com.gardania.jazeeraairways.Models.searchpcr.SearchPcrt;
import com.gardania.jazeeraairways.Models.searchpcr.ServiceCharge;
import com.gardania.jazeeraairways.Models.searchpcr.Trip;
import com.gardania.jazeeraairways.Models.searchpcr.Value;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * The banner views flight_fare_pcr_rl and flight_fare_pcr_tv are looked up inside each method
 * rather than kept in fields, so they are only valid for the rootView passed in.
 */
public class FareTypeFragment extends BaseFragment {
    /**
     * Sorted in place in onCreateView before being handed to the adapter, so the list taken from
     * the arguments is reordered as well.
     */
    private List<FareTypeAllowanceResp> fareTypes;
    /**
     * Passed unchanged to FareTypeRecyAdapter together with fareTypes.
     */
    private List<FareTypeAllowanceResp> specialAllowanceOfMeals;
    private boolean soldOut;

    public FareTypeFragment() {
    }

    /**
     * Both lists are cast to Serializable, so callers must pass a serializable List implementation
     * or the cast throws ClassCastException. The int and boolean are stored with putSerializable
     * as boxed values, and onCreateView reads them back with getInt and getBoolean under the same
     * keys.
     */
    public static FareTypeFragment newInstance(List<FareTypeAllowanceResp> fareTypes, boolean soldOut, String jsonResp, int type, boolean jrnyType, String previousScrenn, List<FareTypeAllowanceResp> specialAllowanceOfMeals) {
        FareTypeFragment fragment = new FareTypeFragment();
        Bundle args = new Bundle();
        args.putSerializable("msg", (Serializable) fareTypes);
        args.putBoolean("soldOut", soldOut);
        args.putSerializable("jsonresp", jsonResp);
        args.putSerializable("type", type);
        args.putSerializable("jrnyType", jrnyType);
        args.putSerializable("previousScrenn", previousScrenn);
        args.putSerializable("specialAllowanceOfMeals", (Serializable) specialAllowanceOfMeals);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_faretype_layout, container, false);
        // Both previousScrenn and specialAllowanceOfMeals are read before the null check on the
        // arguments, so this fragment expects to be created through newInstance.
        String previousScrenn = getArguments().getString("previousScrenn");
        specialAllowanceOfMeals = (List<FareTypeAllowanceResp>) getArguments().getSerializable("specialAllowanceOfMeals");
        if (getArguments() != null) {
            fareTypes = (List<FareTypeAllowanceResp>) getArguments().getSerializable("msg");
            soldOut = getArguments().getBoolean("soldOut");
            boolean tripType = getArguments().getBoolean("jrnyType");
            // Maps the journey flag to an index into the results or trips list: true selects index
            // 1 and false selects index 0.
            int jrnyType = tripType == true ? 1 : 0;
            // A type of 1 means the JSON has the modify-response shape. With modify_jrny_size 2
            // the index comes from the journey flag, and with 1 it comes from modify_jrny_pos. Any
            // other size skips the banner check entirely.
            if (getArguments().getInt("type") == 1) {
                if (SingeltonClass.Instance().modify_jrny_size == 2) {
                    checkPcrtModify(rootView, getArguments().getString("jsonresp"), jrnyType);
                } else if (SingeltonClass.Instance().modify_jrny_size == 1) {
                    checkPcrtModify(rootView, getArguments().getString("jsonresp"), SingeltonClass.Instance().modify_jrny_pos);
                }
            } else {
                checkPcrt(rootView, getArguments().getString("jsonresp"), jrnyType);
            }
        }

        // Runs after checkPcrt or checkPcrtModify, so on the two modify screens, when
        // getPcrdatemsg() is true, the date message replaces any PCR or PCQ text set earlier and
        // forces the banner visible.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            RelativeLayout mRlFlightFarePcr = rootView.findViewById(R.id.flight_fare_pcr_rl);
            TextView mTvFlightFarePcr = rootView.findViewById(R.id.flight_fare_pcr_tv);
            if (SingeltonClass.Instance().getPcrdatemsg()) {
                mRlFlightFarePcr.setVisibility(View.VISIBLE);
                mTvFlightFarePcr.setText(getResources().getString(R.string.pcr_date_msg_modfiy));
            }
        }

        RecyclerView rv = rootView.findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Boolean.compare(o2.isValid, o1.isValid) puts entries with isValid true before those with
        // false. Collections.sort is stable, so the original order is kept inside each group; for
        // example V1, I1, V2 becomes V1, V2, I1.
        Collections.sort(fareTypes, (o1, o2) ->
                Boolean.compare(o2.isValid, o1.isValid));
        rv.setAdapter(new FareTypeRecyAdapter(getActivity(), fareTypes, specialAllowanceOfMeals));

        return rootView;
    }

    /**
     * Reads the results entry at jrnyType from a search response. Any missing level, bad index or
     * JSON error lands in the catch, which leaves the banner as the layout defines it.
     */
    private void checkPcrt(View rootView, String jsonResponse, int jrnyType) {
        Utils.e("TAG", "checkPcrt:jsonResp----> " + jsonResponse);
        String FareKey = "";
        try {
            SearchPcrt searchp = new Gson().fromJson(jsonResponse, SearchPcrt.class);
            String pcrCurrency = "";
            String pcrAmount = "";
            String pcqAmount = "";
            String pcqCurrency = "";
            int mPcrAvailable = 0;
            int pcqFound = 0;

            // Walks trips, then markets, then values, then fares, and overwrites FareKey on every
            // fare. Only the key of the last fare visited survives: with fares K1 and K2 in the
            // first trip and K3 in the second, FareKey ends as K3.
            for (int i = 0; i < searchp.getData().getAvailabilityv4().getResults().get(jrnyType).getTrips().size(); i++) {
                for (int j = 0; j < searchp.getData().getAvailabilityv4().getResults().get(jrnyType).getTrips().get(i).getJourneysAvailableByMarket().size(); j++) {
                    for (int k = 0; k < searchp.getData().getAvailabilityv4().getResults().get(jrnyType).getTrips().get(i).getJourneysAvailableByMarket().get(j).getValue().size(); k++) {
                        for (int l = 0; l < searchp.getData().getAvailabilityv4().getResults().get(jrnyType).getTrips().get(i).getJourneysAvailableByMarket().get(j).getValue().get(k).getFares().size(); l++) {
                            FareKey = searchp.getData().getAvailabilityv4().getResults().get(jrnyType).getTrips().get(i).getJourneysAvailableByMarket().get(j).getValue().get(k).getFares().get(l).getFareAvailabilityKey();
                            Utils.e("TAG", "checkPcrt:farekey-11111--> " + FareKey);
                        }
                    }
                }
            }

            RelativeLayout mRlFlightFarePcr = rootView.findViewById(R.id.flight_fare_pcr_rl);
            TextView mTvFlightFarePcr = rootView.findViewById(R.id.flight_fare_pcr_tv);

            // Only faresAvailable entries whose key equals that last FareKey are searched, so
            // charges on other fares are ignored.
            for (int i = 0; i < searchp.getData().getAvailabilityv4().getFaresAvailable().size(); i++) {
                if (searchp.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFareAvailabilityKey().equals(FareKey)) {
                    Utils.e("TAG", "checkPcrt:farekey-22222--> " + searchp.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFareAvailabilityKey());
                    for (int m = 0; m < searchp.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().size(); m++) {
                        for (int n = 0; n < searchp.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().get(m).getPassengerFares().size(); n++) {
                            for (int o = 0; o < searchp.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().get(m).getPassengerFares().get(n).getServiceCharges().size(); o++) {
                                String serviceChargeKey = searchp.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().get(m).getPassengerFares().get(n).getServiceCharges().get(o).getCode();
                                Utils.e("TAG", "checkPcrt:farekey-33333--> " + serviceChargeKey);

                                // A later matching charge overwrites an earlier one, so the amount
                                // and currency of the last PCR charge found are shown, and the
                                // flag records that at least one was seen.
                                if (serviceChargeKey != null && serviceChargeKey.equalsIgnoreCase("PCR")) {
                                    pcrAmount = String.valueOf(searchp.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().get(m).getPassengerFares().get(n).getServiceCharges().get(o).getAmount());
                                    pcrCurrency = searchp.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().get(m).getPassengerFares().get(n).getServiceCharges().get(o).getCurrencyCode();
                                    mPcrAvailable = 1;
                                }
                                // PCQ is tracked separately from PCR, so one fare can set both
                                // flags.
                                if (serviceChargeKey != null && serviceChargeKey.equalsIgnoreCase("PCQ")) {
                                    pcqAmount = String.valueOf(searchp.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().get(m).getPassengerFares().get(n).getServiceCharges().get(o).getAmount());
                                    pcqCurrency = searchp.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().get(m).getPassengerFares().get(n).getServiceCharges().get(o).getCurrencyCode();
                                    pcqFound = 1;
                                }
                            }
                        }

                    }
                }
            }

            // PCQ takes precedence: if both codes were found, only the PCQ message is shown. The
            // text is the currency code, a space and the amount formatted by Utils.showPrice,
            // inserted into the string resource.
            if (pcqFound != 0) {
                if (pcqAmount != null) {
                    mTvFlightFarePcr.setText(getResources().getString(R.string.please_note_fares_are_pcq, pcqCurrency + " " + Utils.showPrice(pcqAmount)));
                }
                mRlFlightFarePcr.setVisibility(View.VISIBLE);
            } else {
                // With neither code found, the banner is hidden. The visibility is set only at
                // this point, so an exception in the scans above leaves it unchanged.
                if (mPcrAvailable != 0) {
                    if (pcrAmount != null) {
                        mTvFlightFarePcr.setText(getResources().getString(R.string.please_note_fares_are, pcrCurrency + " " + Utils.showPrice(pcrAmount)));
                    }
                    mRlFlightFarePcr.setVisibility(View.VISIBLE);
                } else {
                    mRlFlightFarePcr.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same two-step search as checkPcrt, on the ModifyPcrSearch shape. getTrips() is indexed
     * directly by jrnyType and gives a list of trips, markets hold their fares with no value
     * level, and faresAvailable entries carry the key themselves.
     */
    private void checkPcrtModify(View rootView, String jsonResponse, int jrnyType) {
        Utils.e("TAG", "checkPcrt:jsonResp----> " + jsonResponse);
        String FareKey = "";
        try {

            RelativeLayout mRlFlightFarePcr = rootView.findViewById(R.id.flight_fare_pcr_rl);
            TextView mTvFlightFarePcr = rootView.findViewById(R.id.flight_fare_pcr_tv);

            ModifyPcrSearch searchp = new Gson().fromJson(jsonResponse, ModifyPcrSearch.class);

            String pcrCurrency = "";
            String pcrAmount = "";
            String pcqAmount = "";
            String pcqCurrency = "";
            int mPcrAvailable = 0;
            int pcqFound = 0;
            // As in checkPcrt, each fare overwrites FareKey, so only the last fare's key across
            // all trips and markets is matched below.
            for (int i = 0; i < searchp.getTrips().get(jrnyType).size(); i++) {
                for (int j = 0; j < searchp.getTrips().get(jrnyType).get(i).getJourneysAvailableByMarket().size(); j++) {
                    for (int l = 0; l < searchp.getTrips().get(jrnyType).get(i).getJourneysAvailableByMarket().get(j).getFares().size(); l++) {
                        FareKey = searchp.getTrips().get(jrnyType).get(i).getJourneysAvailableByMarket().get(j).getFares().get(l).getFareAvailabilityKey();
                    }
                }
            }
            // Each faresAvailable entry with that key contributes its passenger fares' service
            // charges. When several entries match, the last PCR and PCQ charges found win.
            for (int i = 0; i < searchp.getFaresAvailable().size(); i++) {
                if (searchp.getFaresAvailable().get(i).getFareAvailabilityKey().equals(FareKey)) {
                    for (int m = 0; m < searchp.getFaresAvailable().get(i).getFares().size(); m++) {
                        for (int n = 0; n < searchp.getFaresAvailable().get(i).getFares().get(m).getPassengerFares().size(); n++) {
                            for (int o = 0; o < searchp.getFaresAvailable().get(i).getFares().get(m).getPassengerFares().get(n).getServiceCharges().size(); o++) {
                                String serviceChargeKey = searchp.getFaresAvailable().get(i).getFares().get(m).getPassengerFares().get(n).getServiceCharges().get(o).getCode();
                                Utils.e("TAG", "checkPcrt:farekey-33333--> " + serviceChargeKey);

                                // Stores the amount as text for Utils.showPrice and marks PCR as
                                // found.
                                if (serviceChargeKey != null && serviceChargeKey.equalsIgnoreCase("PCR")) {
                                    pcrAmount = String.valueOf(searchp.getFaresAvailable().get(i).getFares().get(m).getPassengerFares().get(n).getServiceCharges().get(o).getAmount());
                                    pcrCurrency = searchp.getFaresAvailable().get(i).getFares().get(m).getPassengerFares().get(n).getServiceCharges().get(o).getCurrencyCode();
                                    mPcrAvailable = 1;
                                }
                                // Stores the PCQ amount and currency code the same way, with their
                                // own flag.
                                if (serviceChargeKey != null && serviceChargeKey.equalsIgnoreCase("PCQ")) {
                                    pcqAmount = String.valueOf(searchp.getFaresAvailable().get(i).getFares().get(m).getPassengerFares().get(n).getServiceCharges().get(o).getAmount());
                                    pcqCurrency = searchp.getFaresAvailable().get(i).getFares().get(m).getPassengerFares().get(n).getServiceCharges().get(o).getCurrencyCode();
                                    pcqFound = 1;
                                }
                            }
                        }
                    }
                }

            }

            // The display rule matches checkPcrt: PCQ text if any PCQ charge was seen, otherwise
            // PCR text, otherwise the banner is hidden.
            if (pcqFound != 0) {
                if (pcqAmount != null) {
                    mTvFlightFarePcr.setText(getResources().getString(R.string.please_note_fares_are_pcq, pcqCurrency + " " + Utils.showPrice(pcqAmount)));
                }
                mRlFlightFarePcr.setVisibility(View.VISIBLE);
            } else {
                if (mPcrAvailable != 0) {
                    if (pcrAmount != null) {
                        mTvFlightFarePcr.setText(getResources().getString(R.string.please_note_fares_are, pcrCurrency + " " + Utils.showPrice(pcrAmount)));
                    }
                    mRlFlightFarePcr.setVisibility(View.VISIBLE);
                } else {
                    mRlFlightFarePcr.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
