/*
 * Shows a list of economy fare types in a RecyclerView and, above it, an optional notice banner
 * built from a JSON fare search response. newInstance packs all inputs into the argument Bundle,
 * except the FirebaseAnalytics object, which goes into a static field. onCreateView reads the
 * arguments back and picks a parser. It uses checkPcrt for a normal search response and
 * checkPcrtModify for a modify-flow response, choosing the journey index from the jrnyType flag or
 * from SingeltonClass state. Each parser finds one fare's service charges and shows the banner
 * with a PCQ or PCR amount. For the two modify screens, a SingeltonClass flag can then override
 * the banner text.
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

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Adapters.FareTypeEconomyRecyAdapter;
import com.gardania.jazeeraairways.Models.EconomyFareTypeModel;
import com.gardania.jazeeraairways.Models.FareTypeAllowanceResp;
import com.gardania.jazeeraairways.Models.modifypcr.ModifyPcrSearch;
import com.gardania.jazeeraairways.Models.searchpcr.SearchPcrt;
import com.gardania.jazeeraairways.Models.searchpcr.ServiceCharge;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * Takes no constructor arguments; instances are meant to be created through newInstance so the
 * Bundle keys read in onCreateView are present.
 */
public class FareTypeEconomyFragment extends BaseFragment {
    /**
     * Filled from the Bundle in onCreateView and handed to the adapter; it stays null if there
     * were no arguments.
     */
    private List<EconomyFareTypeModel> economyFareTypeModels;
    /**
     * Static, so every instance shares the value from the most recent newInstance call; it is not
     * saved in the Bundle.
     */
    static FirebaseAnalytics mFirebase;
    private List<FareTypeAllowanceResp> specialAllowanceOfMeals;
    private String promoCode;

    /**
     * Every value is stored with putSerializable, including primitives, which are boxed. The list
     * arguments are cast to Serializable, so a List implementation that is not Serializable throws
     * ClassCastException here.
     */
    public static FareTypeEconomyFragment newInstance(List<EconomyFareTypeModel> economyFareTypeModels, String jsonresp, int type, boolean jrnyType,
                                                      String previousScreen, FirebaseAnalytics mFirebase, int journey, List<FareTypeAllowanceResp> specialAllowanceOfMeals, String promocode) {
        FareTypeEconomyFragment.mFirebase = mFirebase;
        Utils.e("TAG", "newInstance:jsonresp-----> " + jsonresp);
        FareTypeEconomyFragment fragment = new FareTypeEconomyFragment();
        Bundle args = new Bundle();
        args.putSerializable("economyFareTypeModels", (Serializable) economyFareTypeModels);
        args.putSerializable("jsonresp", jsonresp);
        args.putSerializable("type", type);
        args.putSerializable("jrnyType", jrnyType);
        // The key is spelled "previousScrenn" and must match the lookup in onCreateView exactly.
        args.putSerializable("previousScrenn", previousScreen);
        args.putSerializable("journey", journey);
        args.putSerializable("specialAllowanceOfMeals", (Serializable) specialAllowanceOfMeals);
        args.putSerializable("promocode", promocode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_faretype_economy_layout, container, false);
        // getString and getInt succeed on values stored with putSerializable because the stored
        // objects are a String and a boxed Integer.
        String previousScrenn = getArguments().getString("previousScrenn");
        int journey = getArguments().getInt("journey");
        if (getArguments() != null) {
            economyFareTypeModels = (List<EconomyFareTypeModel>) getArguments().getSerializable("economyFareTypeModels");
            specialAllowanceOfMeals = (List<FareTypeAllowanceResp>) getArguments().getSerializable("specialAllowanceOfMeals");
            promoCode = (String) getArguments().getSerializable("promocode");
            boolean jrnyType = getArguments().getBoolean("jrnyType");
            // Turns the journey flag into a result index: true gives 1 and false gives 0. That
            // index selects which result or trip list the parsers read.
            int j = jrnyType ? 1 : 0;
            // Type 1 uses the modify-response parser. With modify_jrny_size 2 the index comes from
            // jrnyType; with size 1 it is the singleton's modify_jrny_pos. Any other size skips
            // the banner check, so the banner keeps its layout default.
            if (getArguments().getInt("type") == 1) {
                if (SingeltonClass.Instance().modify_jrny_size == 2) {
                    checkPcrtModify(rootView, getArguments().getString("jsonresp"), j);
                } else {
                    if (SingeltonClass.Instance().modify_jrny_size == 1) {
                        checkPcrtModify(rootView, getArguments().getString("jsonresp"), SingeltonClass.Instance().modify_jrny_pos);
                    }
                }
            } else {
                checkPcrt(rootView, getArguments().getString("jsonresp"), j);
            }
        }
        // Runs after the parsers, so on either modify screen with the singleton flag set, this
        // text replaces any PCQ or PCR message and the banner is forced visible.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            RelativeLayout vwpriceLayout = (RelativeLayout) rootView.findViewById(R.id.flight_fare_pcr_rl);
            TextView tvPrice = (TextView) rootView.findViewById(R.id.flight_fare_pcr_tv);
            if (SingeltonClass.Instance().getPcrdatemsg()) {
                vwpriceLayout.setVisibility(View.VISIBLE);
                tvPrice.setText(getResources().getString(R.string.pcr_date_msg_modfiy));
            }
        }
        RecyclerView rvListFlight = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        rvListFlight.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the shared static analytics object, plus journey and
        // previous-screen values read before the null check.
        rvListFlight.setAdapter(new FareTypeEconomyRecyAdapter(getActivity(), economyFareTypeModels, FareTypeEconomyFragment.mFirebase,
                journey, previousScrenn, specialAllowanceOfMeals, promoCode));
        return rootView;
    }

    /**
     * Example: with pos 1, only the second result is scanned. If its fares carry keys A and then
     * B, fareKey ends as B, the last key visited. Only the faresAvailable entry keyed B is
     * searched for charges. Any exception, such as pos beyond the results size or a null part of
     * the response, is caught. The banner then keeps its layout default visibility.
     */
    private void checkPcrt(View rootView, String jsonresp, int pos) {
        try {
            Gson gson = new Gson();
            SearchPcrt response = gson.fromJson(jsonresp, SearchPcrt.class);
            // All start as empty strings. If no fares exist, fareKey stays empty and can only
            // match a faresAvailable entry whose key is also empty.
            String fareKey = "", faredAmount = "", currencyCode = "", pcrAmount = "",
                    pcrCurrencyCode = "";
            boolean isPcrFound = false, isPcqFound = false;
            // The nested getters are re-evaluated on every loop test; only the value of fareKey
            // survives the loops.
            for (int i = 0; i < response.getData().getAvailabilityv4().getResults().get(pos).getTrips().size(); i++) {
                for (int j = 0; j < response.getData().getAvailabilityv4().getResults().get(pos).getTrips().get(i).getJourneysAvailableByMarket().size(); j++) {
                    for (int k = 0; k < response.getData().getAvailabilityv4().getResults().get(pos).getTrips().get(i).getJourneysAvailableByMarket().get(j).getValue().size(); k++) {
                        for (int l = 0; l < response.getData().getAvailabilityv4().getResults().get(pos).getTrips().get(i).getJourneysAvailableByMarket().get(j).getValue().get(k).getFares().size(); l++) {
                            fareKey = response.getData().getAvailabilityv4().getResults().get(pos).getTrips().get(i).getJourneysAvailableByMarket().get(j).getValue().get(k).getFares().get(l).getFareAvailabilityKey();
                            Utils.e("TAG", "checkPcrt:farekey-11111--> " + fareKey);
                        }
                    }
                }
            }

            RelativeLayout vwpriceLayout = (RelativeLayout) rootView.findViewById(R.id.flight_fare_pcr_rl);
            TextView tvPrice = (TextView) rootView.findViewById(R.id.flight_fare_pcr_tv);

            // Compares keys with equals on the entry's key, so a null key there throws and ends in
            // the catch block.
            for (int i = 0; i < response.getData().getAvailabilityv4().getFaresAvailable().size(); i++) {
                if (response.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFareAvailabilityKey().equals(fareKey)) {
                    Utils.e("TAG", "checkPcrt:farekey-22222--> " + response.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFareAvailabilityKey());
                    for (int j = 0; j < response.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().size(); j++) {
                        for (int k = 0; k < response.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().get(j).getPassengerFares().size(); k++) {
                            for (int l = 0; l < response.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().get(j).getPassengerFares().get(k).getServiceCharges().size(); l++) {
                                ServiceCharge _serviceCharge = response.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().get(j).getPassengerFares().get(k).getServiceCharges().get(l);
                                String code = _serviceCharge.getCode();
                                Utils.e("TAG", "checkPcrt:farekey-33333--> " + code);
                                // Each matching charge overwrites the previous one, so with
                                // several PCR charges across passengers the last one scanned
                                // supplies the amount and currency.
                                if (code != null && code.equalsIgnoreCase("PCR")) {
                                    pcrAmount = String.valueOf(_serviceCharge.getAmount());
                                    pcrCurrencyCode = _serviceCharge.getCurrencyCode();
                                    isPcrFound = true;
                                }
                                if (code != null && code.equalsIgnoreCase("PCQ")) {
                                    faredAmount = String.valueOf(_serviceCharge.getAmount());
                                    currencyCode = _serviceCharge.getCurrencyCode();
                                    isPcqFound = true;
                                }
                            }
                        }
                    }
                }

            }
            // PCQ takes precedence. If both a PCR and a PCQ charge exist, only the PCQ amount is
            // shown, formatted as currency code, a space, then Utils.showPrice of the amount
            // string.
            if (isPcqFound) {
                if (faredAmount != null) {
                    tvPrice.setText(getResources().getString(R.string.please_note_fares_are_pcq, currencyCode + " " + Utils.showPrice(faredAmount)));
                }
                vwpriceLayout.setVisibility(View.VISIBLE);
            } else if (isPcrFound) {
                if (pcrAmount != null) {
                    tvPrice.setText(getResources().getString(R.string.please_note_fares_are, pcrCurrencyCode + " " + Utils.showPrice(pcrAmount)));
                }
                vwpriceLayout.setVisibility(View.VISIBLE);
            } else {
                // Hides the banner explicitly when neither code was found, instead of leaving the
                // layout default.
                vwpriceLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same key-then-charges search as checkPcrt, over the modify response model. Here
     * getTrips() is a list of lists indexed by pos, and fares hang directly off each market entry.
     * Errors are caught the same way, leaving the banner unchanged.
     */
    private void checkPcrtModify(View rootView, String jsonresp, int pos) {
        try {
            // The views are looked up before parsing, so a parse failure still leaves them
            // untouched rather than hidden.
            RelativeLayout vwpriceLayout = (RelativeLayout) rootView.findViewById(R.id.flight_fare_pcr_rl);
            TextView tvPrice = (TextView) rootView.findViewById(R.id.flight_fare_pcr_tv);

            Gson gson = new Gson();
            ModifyPcrSearch response = gson.fromJson(jsonresp, ModifyPcrSearch.class);
            String fareKey = "", faredAmount = "", currencyCode = "", pcrAmount = "",
                    pcrCurrencyCode = "";
            boolean isPcrFound = false, isPcqFound = false;
            // getTrips().get(pos) throws IndexOutOfBoundsException when pos exceeds the outer
            // list, for example pos 1 with a single trip list.
            for (int i = 0; i < response.getTrips().get(pos).size(); i++) {
                for (int j = 0; j < response.getTrips().get(pos).get(i).getJourneysAvailableByMarket().size(); j++) {
                    for (int k = 0; k < response.getTrips().get(pos).get(i).getJourneysAvailableByMarket().get(j).getFares().size(); k++) {
                        fareKey = response.getTrips().get(pos).get(i).getJourneysAvailableByMarket().get(j).getFares().get(k).getFareAvailabilityKey();
                    }
                }
            }

            // The entries here expose the fare key directly, without the getValue wrapper used in
            // the search model.
            for (int i = 0; i < response.getFaresAvailable().size(); i++) {
                if (response.getFaresAvailable().get(i).getFareAvailabilityKey().equals(fareKey)) {
                    for (int j = 0; j < response.getFaresAvailable().get(i).getFares().size(); j++) {
                        for (int k = 0; k < response.getFaresAvailable().get(i).getFares().get(j).getPassengerFares().size(); k++) {
                            for (int l = 0; l < response.getFaresAvailable().get(i).getFares().get(j).getPassengerFares().get(k).getServiceCharges().size(); l++) {
                                com.gardania.jazeeraairways.Models.modifypcr.ServiceCharge _serviceCharge = response.getFaresAvailable().get(i).getFares().get(j).getPassengerFares().get(k).getServiceCharges().get(l);
                                String code = _serviceCharge.getCode();
                                Utils.e("TAG", "checkPcrt:farekey-33333--> " + code);
                                if (code != null && code.equalsIgnoreCase("PCR")) {
                                    pcrAmount = String.valueOf(_serviceCharge.getAmount());
                                    pcrCurrencyCode = _serviceCharge.getCurrencyCode();
                                    isPcrFound = true;
                                }
                                if (code != null && code.equalsIgnoreCase("PCQ")) {
                                    faredAmount = String.valueOf(_serviceCharge.getAmount());
                                    currencyCode = _serviceCharge.getCurrencyCode();
                                    isPcqFound = true;
                                }
                            }
                        }
                    }
                }

            }
            // As in checkPcrt, a PCQ charge wins over a PCR charge when both are present for the
            // matched fare.
            if (isPcqFound) {
                if (faredAmount != null) {
                    tvPrice.setText(getResources().getString(R.string.please_note_fares_are_pcq, currencyCode + " " + Utils.showPrice(faredAmount)));
                }
                vwpriceLayout.setVisibility(View.VISIBLE);
            } else if (isPcrFound) {
                if (pcrAmount != null) {
                    tvPrice.setText(getResources().getString(R.string.please_note_fares_are, pcrCurrencyCode + " " + Utils.showPrice(pcrAmount)));
                }
                vwpriceLayout.setVisibility(View.VISIBLE);
            } else {
                vwpriceLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
