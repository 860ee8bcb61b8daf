package com.gardania.jazeeraairways.Activities;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.gardania.jazeeraairways.Adapters.FareTypeEconomyRecyAdapter;
import com.gardania.jazeeraairways.Adapters.FareTypeRecyAdapter;
import com.gardania.jazeeraairways.Models.FareTypeAllowanceResp;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.PassengerFares;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import java.util.List;

public class FareTypeActivity extends BaseActivity implements DialogUpgradeService.UpgradeSelectedListener {


    private ViewPager viewpager;
    private TabLayout tabLayout;
    int extraSeats;

    public static int selectedFareIndex;
    private FlightFareDataModel selectedFlight;
    private List<LocalFareClass> localFares;
    private List<FareTypeAllowanceResp> economyClassEL;
    private List<FareTypeAllowanceResp> economyClassEV;
    private List<FareTypeAllowanceResp> economyClassEE;
    private List<FareTypeAllowanceResp> specialAllowanceOfMeals;
    private float elFare = 0, evFare = 0, eeFare = 0;

    private String previousScrenn;
    private String fragmentType;
    private int journey;



    class LocalFareClass {
        String classCode;
        String className;
        float total;
        List<FareTypeAllowanceResp> list;
        List<PassengerFares.ServiceCharge> serviceCharges;
        private int availableCount;
        String fareKey;
        boolean soldOut;
    }


    private void createTabIcons() {
        int i = 0, j = 0;
        // The economy tab is added only once, ahead of the other classes
        boolean economyTabAdded = false;
        for (; i < localFares.size(); i++) {
            //Condition for Economy Calss
            View tab = LayoutInflater.from(this).inflate(R.layout.custom_tabs, null);
            TextView txtClassName = (TextView) tab.findViewById(R.id.txt_className);
            TextView txtAmount = (TextView) tab.findViewById(R.id.txt_amount);
            TextView txtDiscountAmount = tab.findViewById(R.id.discount_amount);
            TextView discountamount1 =tab.findViewById(R.id.discount_amount1);
            discountamount1.setVisibility(View.GONE);
            txtDiscountAmount.setVisibility(View.GONE);
            // The economy tab is built at most once, and only when an economy allowance list is
            // non-empty and at least one economy fare is positive. It reuses the tab view inflated
            // for the current index, so that index's own PE or BU tab, if it has one, is drawn on
            // a freshly inflated view only on a later pass.
            if ((economyClassEL.size() > 0 || economyClassEV.size() > 0 || economyClassEE.size() > 0)
                    && (elFare > 0 || evFare > 0 || eeFare > 0) && !economyTabAdded) {
                txtClassName.setText(getString(R.string.economy));
                txtAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(min(elFare, evFare, eeFare))));
                double discountAmount = 0.0;
                double newdiscountAmount = 0.0;
                // Every service charge of type "PromotionDiscount" or "7" is summed. The
                // struck-through amount is the lowest economy fare plus that sum. Example: a fare
                // of 20.0 with a charge of -5.0 shows 15.0 crossed out, with the discounted label
                // showing 20.0. The sign of the amount decides whether the crossed-out price is
                // above or below the fare.
                for (PassengerFares.ServiceCharge part : selectedFlight.getServiceCharges()) {
                    if(part.getType().equalsIgnoreCase("PromotionDiscount") ||part.getType().equalsIgnoreCase("7")){
                        discountAmount+= part.getAmount();
                        newdiscountAmount =min(elFare, evFare, eeFare)+ discountAmount;
                    }
                }

                // A zero sum means no promotion line matched, so the plain price stays and both
                // discount labels remain hidden.
                if (newdiscountAmount!=0){
                    txtAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(newdiscountAmount)));
                    txtAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    txtDiscountAmount.setVisibility(View.VISIBLE);
                    txtDiscountAmount.setText(getString(R.string.discountFareKey)+": "+Utils.currency+ " " + Utils.showPrice(String.valueOf(min(elFare, evFare, eeFare))));
                    discountamount1.setVisibility(View.VISIBLE);
                }

                tabLayout.getTabAt(j).setCustomView(tab);
                // Tag 1000 marks the combined economy tab. Every other tab is tagged with its
                // index into localFares, and the tab listener depends on this to tell the two
                // apart.
                tabLayout.getTabAt(j).setTag(1000);
                // j counts tabs filled so far and is kept separate from i. Classes other than PE
                // and BU skip the increment at line 139, so tab positions stay packed with no
                // gaps.
                j++;
                economyTabAdded = true;
            }
            if (localFares.get(i).classCode.equalsIgnoreCase("PE")) {
                txtClassName.setText(localFares.get(i).className);
                txtAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(localFares.get(i).total)));
                double discountAmount = 0.0;
                double newdiscountAmount = 0.0;
                for (PassengerFares.ServiceCharge part : selectedFlight.getServiceCharges()) {
                    if(part.getType().equalsIgnoreCase("PromotionDiscount") ||part.getType().equalsIgnoreCase("7")){
                        discountAmount+= part.getAmount();
                        newdiscountAmount =localFares.get(i).total+ discountAmount;
                    }
                }

                if (newdiscountAmount!=0){
                    txtAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(newdiscountAmount)));
                    txtAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    txtDiscountAmount.setVisibility(View.VISIBLE);
                    txtDiscountAmount.setText(getString(R.string.discountFareKey)+": "+Utils.currency+ " " + Utils.showPrice(String.valueOf(localFares.get(i).total)));
                    discountamount1.setVisibility(View.VISIBLE);
                }
                tabLayout.getTabAt(j).setCustomView(tab);
                tabLayout.getTabAt(j).setTag(i);
            } else if (localFares.get(i).classCode.equalsIgnoreCase("BU")) {
                txtClassName.setText(localFares.get(i).className);
                txtAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(localFares.get(i).total)));
                double discountAmount = 0.0;
                double newdiscountAmount = 0.0;
                for (PassengerFares.ServiceCharge part : selectedFlight.getServiceCharges()) {
                    if(part.getType().equalsIgnoreCase("PromotionDiscount") ||part.getType().equalsIgnoreCase("7")){
                        discountAmount+= part.getAmount();
                        newdiscountAmount =localFares.get(i).total+ discountAmount;
                    }
                }

                if (newdiscountAmount!=0){
                    txtAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(newdiscountAmount)));
                    txtAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    txtDiscountAmount.setVisibility(View.VISIBLE);
                    txtDiscountAmount.setText(getString(R.string.discountFareKey)+": "+Utils.currency+ " " + Utils.showPrice(String.valueOf(localFares.get(i).total)));
                    discountamount1.setVisibility(View.VISIBLE);
                }
                tabLayout.getTabAt(j).setCustomView(tab);
                tabLayout.getTabAt(j).setTag(i);
            } else {
                // Any class code other than PE or BU gets no tab of its own. It can appear only
                // through the combined economy tab.
                continue;
            }
            j++;
        }

        if (j == 1 && localFares.size() == 1) {
            boolean soldOut = localFares.get(0).soldOut;
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag of a class tab is its localFares index, so it becomes the selected fare.
                // A sold-out class is still recorded as selected, but the flight detail view is
                // not refreshed for it.
                if (!tab.getTag().equals(1000)) {
                    try {
                        selectedFareIndex = Integer.parseInt(tab.getTag().toString());
                        LocalFareClass lfc = localFares.get(selectedFareIndex);
                        // When coming from a modify-flight screen, the stored product class is
                        // left unchanged. Only the local selection moves.
                        if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                            // A journey value of 1 writes the first product class. Any other value
                            // writes the second product class.
                            if (journey == 1) {

                                SingeltonClass.Instance().setFirstproductclass(localFares.get(selectedFareIndex).className);

                            } else {
                                SingeltonClass.Instance().setSecondproductclass(localFares.get(selectedFareIndex).className);

                            }
                        }
                        if (!lfc.soldOut) {
                            setUpFlightDetailView(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    // For the economy tab, the fare currently highlighted in the economy adapter
                    // becomes the selection. A value of -1 means nothing is picked yet, so no
                    // product class is stored.
                    selectedFareIndex = FareTypeEconomyRecyAdapter.selectedIndex;
                    if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                        try {
                            if (selectedFareIndex != -1) {
                                SingeltonClass.Instance().setFirstproductclass(localFares.get(selectedFareIndex).className);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Lowest of the three economy fares, where 0 means "no fare" rather than a free fare. When all
     * three are non-zero the plain minimum is returned. Otherwise the minimum of any two positive
     * values is used, then the single positive one. If none is positive, c is returned as is.
     * Example: (0, 12.5, 9.0) gives 9.0, and (0, 0, 0) gives 0.
     */
    private float min(float a, float b, float c) {
        if (a != 0 && b != 0 && c != 0)
            return Math.min(Math.min(a, b), c);
        if (a > 0 && b > 0)
            return Math.min(a, b);
        if (b > 0 && c > 0)
            return Math.min(b, c);
        if (a > 0 && c > 0)
            return Math.min(a, c);
        if (a > 0)
            return a;
        if (b > 0)
            return b;
        return c;
    }

    //This method is called from confirm button click linked with view
    public void onConfirmClick(View view) {

        // With extra seats, a sold-out selection stops the flow here, before any journey
        // processing. A negative index shows the toast here and again at line 227.
        if (extraSeats > 0) {
            if (selectedFareIndex < 0) {
                Toast.makeText(this, R.string.product_type, Toast.LENGTH_SHORT).show();

            } else if (localFares.get(selectedFareIndex).soldOut) {
                return;
            }
        }
        if (selectedFareIndex < 0) {
            Toast.makeText(this, R.string.product_type, Toast.LENGTH_SHORT).show();
        } else if (selectedFareIndex < localFares.size() - 1) {

            LocalFareClass lfc = localFares.get(selectedFareIndex + 1);
            if (lfc.classCode.equals("BU")) {
                processJourney();

            } else if (fragmentType.equalsIgnoreCase("Oneway")) {

                if ((extraSeats > 0)) {
                    if (!lfc.soldOut) {
                        try {
                            if (Utils.crossAirlineResourcesResponse != null) {
                                // The upgrade dialog appears only on one-way trips and only when
                                // the cross-airline resources allow fare upgrade popups. If that
                                // response is null, neither the dialog nor processJourney runs.
                                if (Utils.crossAirlineResourcesResponse.isFareUpgradePopupsAllowed) {
                                    showUpgradeDialog();

                                } else
                                    processJourney();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        processJourney();
                    }
                } else {
                    try {
                        if (Utils.crossAirlineResourcesResponse != null) {
                            if (Utils.crossAirlineResourcesResponse.isFareUpgradePopupsAllowed) {
                                showUpgradeDialog();

                            } else
                                processJourney();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                processJourney();
            }
        } else
            processJourney();
        // Analytics, the detail refresh and the fare adjustment run even after a sold-out check or
        // an empty selection toast. With a negative index, the lookup below throws and is caught.
        ctaClick("Confirm", "Fare Types ", "Flight Selection");

        if (viewpager.getCurrentItem() == 1) setUpFlightDetailView(null);
        siteCoreaddEvent();
        try {
            // Fares already in KWD are applied directly. Any other currency is converted first.
            if (Utils.currency.equalsIgnoreCase("KWD")) {
                adjustFareSelected(localFares.get(selectedFareIndex),"");
            } else callCurrencyConverter(localFares.get(selectedFareIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This mirrors onConfirmClick step for step, so a change to the selection rules needs to be
     * made in both places.
     */
    public void onSelectClick() {
        if (extraSeats > 0) {
            if (selectedFareIndex < 0) {
                Toast.makeText(this, R.string.product_type, Toast.LENGTH_SHORT).show();

            } else if (localFares.get(selectedFareIndex).soldOut) {
                return;
            }
        }
        if (selectedFareIndex < 0) {
            Toast.makeText(this, R.string.product_type, Toast.LENGTH_SHORT).show();
        } else if (selectedFareIndex < localFares.size() - 1) {

            LocalFareClass lfc = localFares.get(selectedFareIndex + 1);
            if (lfc.classCode.equals("BU")) {
                processJourney();

            } else if (fragmentType.equalsIgnoreCase("Oneway")) {

                if ((extraSeats > 0)) {
                    if (!lfc.soldOut) {
                        try {
                            if (Utils.crossAirlineResourcesResponse != null) {
                                if (Utils.crossAirlineResourcesResponse.isFareUpgradePopupsAllowed) {
                                    showUpgradeDialog();

                                } else
                                    processJourney();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        processJourney();
                    }
                } else {
                    try {
                        if (Utils.crossAirlineResourcesResponse != null) {
                            if (Utils.crossAirlineResourcesResponse.isFareUpgradePopupsAllowed) {
                                showUpgradeDialog();

                            } else
                                processJourney();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                processJourney();
            }
        } else
            processJourney();
        ctaClick("Confirm", "Fare Types ", "Flight Selection");

        if (viewpager.getCurrentItem() == 1) setUpFlightDetailView(null);
        siteCoreaddEvent();
        try {
            if (Utils.currency.equalsIgnoreCase("KWD")) {
                adjustFareSelected(localFares.get(selectedFareIndex),"");
            } else callCurrencyConverter(localFares.get(selectedFareIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * This forces the first fare with one extra seat. If that fare is sold out, nothing happens.
     * The negative-index check below can never fire here.
     */
    public void onConfirmClickIrop() {
        extraSeats =1;
        selectedFareIndex = 0;
        try {
            if (localFares.get(0).soldOut) {
            return;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (selectedFareIndex < 0) {
            Toast.makeText(this, R.string.product_type, Toast.LENGTH_SHORT).show();
        } else if (selectedFareIndex < localFares.size() - 1) {

            LocalFareClass lfc = localFares.get(selectedFareIndex + 1);
            if (lfc.classCode.equals("BU")) {
                processJourney();

            } else if (fragmentType.equalsIgnoreCase("Oneway")) {

                if ((extraSeats > 0)) {
                    if (!lfc.soldOut) {
                        try {
                            if (Utils.crossAirlineResourcesResponse != null) {
                                if (Utils.crossAirlineResourcesResponse.isFareUpgradePopupsAllowed) {
                                    showUpgradeDialog();

                                } else
                                    processJourney();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        processJourney();
                    }
                } else {
                    try {
                        if (Utils.crossAirlineResourcesResponse != null) {
                            if (Utils.crossAirlineResourcesResponse.isFareUpgradePopupsAllowed) {
                                showUpgradeDialog();

                            } else
                                processJourney();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                processJourney();
            }
        } else
            processJourney();
        ctaClick("Confirm", "Fare Types ", "Flight Selection");

        if (viewpager.getCurrentItem() == 1) setUpFlightDetailView(null);
    }

    private void showUpgradeDialog() {
        // The upgrade price is the difference between the next class total and the selected class
        // total. Example: 45.0 minus 30.0 shows 15.0. This relies on selectedFareIndex + 1
        // existing, which the callers check first.
        float fare = localFares.get(selectedFareIndex + 1).total - localFares.get(selectedFareIndex).total;
        String selectedClass = localFares.get(selectedFareIndex).className;
        FareTypeRecyAdapter fareTypeRecyAdapter = new FareTypeRecyAdapter(this, localFares.get(selectedFareIndex + 1).list, specialAllowanceOfMeals);
        DialogUpgradeService dus = new DialogUpgradeService(this, fareTypeRecyAdapter, Utils.currency + " " + Utils.showPrice(String.valueOf(fare)), this, selectedClass);
        dus.show();
        dus.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The dialog can only be closed through its own actions. This call comes after show() and
        // after the window layout is set to full width.
        dus.setCanceledOnTouchOutside(false);
    }


}
