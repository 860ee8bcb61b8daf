package com.gardania.jazeeraairways.Activities;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.gardania.jazeeraairways.Adapters.FarePagerAdapter;
import com.gardania.jazeeraairways.Fragments.FareTypeEconomyFragment;
import com.gardania.jazeeraairways.Fragments.FareTypeFragment;
import com.gardania.jazeeraairways.Models.EconomyFareTypeModel;
import com.gardania.jazeeraairways.Models.FareTypeAllowanceResp;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.PassengerFares;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FareTypeActivity extends BaseActivity implements DialogUpgradeService.UpgradeSelectedListener {

    public static int selectedFareIndex;

    private String jrnyType = "";

    LinearLayout regularSaversclub_layout, regularPrice_enableButton, regularPrice_blockButton, regular_price_layout,
            saverclub_price_button_enable, saverclub_price_button_disable, saversclub_price_layout;

    private float buFare;

    private float eeFare;

    private float peFare;

    private float elFare;

    private float evFare;

    TextView regular_price_select_text, saversclub_price_select_text, regularText, become_member_text,
            hidden_become_member_text, saversclub_from_text, regularprice_from_text, discountFare;

    private List<FareTypeAllowanceResp> busniessClass;
    private boolean busniessClassSoldOut;

    private List<FareTypeAllowanceResp> economyClassEE;
    private boolean isSameFlight;
    private boolean economyClassEESoldOut;

    boolean isIrop;

    private List<FareTypeAllowanceResp> preEconomyClass;
    private boolean preEconomyClassSoldOut;

    private List<FareTypeAllowanceResp> economyClassEL;
    private boolean economyClassELSoldOut;

    private List<FareTypeAllowanceResp> economyClassEV;
    private boolean economyClassEVSoldOut;
    TextView regular_fare, saversclub_fare, saversclub_price_text, arabicSaversclub_price_text;

    private List<LocalFareClass> localFares;

    private FlightFareDataModel flightFares = new FlightFareDataModel();

    private List<EconomyFareTypeModel> economyFareTypeModels = new ArrayList<>();

    private String previousScrenn;

    private String promoCode;

    private List<FareTypeAllowanceResp> specialAllowanceOfMeals;

    private int journey;

    private void createViewPager(ViewPager viewPager) {
        // Stable sorts that move entries with isValid true ahead of false ones while keeping the
        // relative order inside each group. They run before the pager is built so every fragment
        // receives the lists already ordered.
        Collections.sort(economyClassEL, (first, second) -> Boolean.compare(second.isValid, first.isValid));
        Collections.sort(economyClassEV, (first, second) -> Boolean.compare(second.isValid, first.isValid));
        Collections.sort(economyClassEE, (first, second) -> Boolean.compare(second.isValid, first.isValid));
        // Both modify-flight entry screens collapse to one flag value, 1; any other or null
        // previousScrenn gives 0. The value is passed on to each fragment and also gates the skip
        // rules below.
        int navigateFTActivity = ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) ? 1 : 0;

        for (int i = 0; i < localFares.size(); i++) {
            // When modifying the same flight, skip the booked fare class and the ones below it
            if (isSameFlight && navigateFTActivity == 1 && !isIrop) {
                // For the outbound leg ("first"), a booked class whose name contains the light
                // label hides EL only.
                if ("first".equalsIgnoreCase(jrnyType) && SingeltonClass.Instance().getFirstproductclass() != null
                        && SingeltonClass.Instance().getFirstproductclass().contains(getResources().getString(R.string.light))) {
                    if (localFares.get(i).classCode.equals("EL")) {
                        continue;
                    }
                } else if ("second".equalsIgnoreCase(jrnyType) && SingeltonClass.Instance().getSecondproductclass() != null
                        && SingeltonClass.Instance().getSecondproductclass().contains(getResources().getString(R.string.light))) {
                    if (localFares.get(i).classCode.equals("EL")) {
                        continue;
                    }
                } else if ("first".equalsIgnoreCase(jrnyType) && SingeltonClass.Instance().getFirstproductclass() != null
                        && SingeltonClass.Instance().getFirstproductclass().contains(getResources().getString(R.string.value))) {
                    if (localFares.get(i).classCode.equals("EL") ||
                            localFares.get(i).classCode.equals("EV")) {
                        continue;
                    }
                } else if ("second".equalsIgnoreCase(jrnyType) && SingeltonClass.Instance().getSecondproductclass() != null
                        && SingeltonClass.Instance().getSecondproductclass().contains(getResources().getString(R.string.value))) {
                    if (localFares.get(i).classCode.equals("EL") ||
                            localFares.get(i).classCode.equals("EV")) {
                        continue;
                    }
                } else if ("first".equalsIgnoreCase(jrnyType) && SingeltonClass.Instance().getFirstproductclass() != null
                        && SingeltonClass.Instance().getFirstproductclass().contains(getResources().getString(R.string.extra))) {
                    if (localFares.get(i).classCode.equals("EL") ||
                            localFares.get(i).classCode.equals("EV") ||
                            localFares.get(i).classCode.equals("EE")) {
                        continue;
                    }
                } else if ("second".equalsIgnoreCase(jrnyType) && SingeltonClass.Instance().getSecondproductclass() != null
                        && SingeltonClass.Instance().getSecondproductclass().contains(getResources().getString(R.string.extra))) {
                    if (localFares.get(i).classCode.equals("EL") ||
                            localFares.get(i).classCode.equals("EV") ||
                            localFares.get(i).classCode.equals("EE")) {
                        continue;
                    }
                }
            }

            // Each case adds one model in localFares order, so a model's position follows the
            // server's order, not the class order. Index i is the position in localFares and
            // counts the skipped entries too.
            switch (localFares.get(i).classCode) {
                case "BU":
                    double buPromoFare = 0;
                    double buDiscount = 0;
                    // Every promotion charge (type "PromotionDiscount" or its code "7") adds to
                    // the discount, and promo fare is the total plus the running discount. With
                    // total 40 and charges -5 and -3, promo fare ends at 40 + (-8) = 32. If there
                    // is no such charge, promo fare stays 0, and that is what the model receives.
                    for (PassengerFares.ServiceCharge serviceCharge : localFares.get(i).serviceCharges) {
                        if (serviceCharge.getType().equalsIgnoreCase("PromotionDiscount") ||
                                serviceCharge.getType().equalsIgnoreCase("7")) {
                            buDiscount += serviceCharge.getAmount();
                            buPromoFare = localFares.get(i).total + buDiscount;
                        }
                    }

                    // The class fare fields keep the last value assigned. A class that was skipped
                    // or not returned keeps the default 0 (or an earlier value), and the economy
                    // tab check further down depends on this.
                    buFare = localFares.get(i).total;
                    int buAvailable = localFares.get(i).availableCount;
                    String fareKeyBusniess = localFares.get(i).fareKey;
                    economyFareTypeModels.add(new EconomyFareTypeModel(buFare,
                            busniessClass, i, "BU", getString(R.string.bussiness), R.color.saversclubnew_bu_color, buAvailable, busniessClassSoldOut, buPromoFare, fareKeyBusniess, "", localFares.get(i).serviceCharges));
                    break;
                case "EL":
                    double elPromoFare = 0;
                    double elDiscount = 0;
                    for (PassengerFares.ServiceCharge serviceCharge : localFares.get(i).serviceCharges) {
                        if (serviceCharge.getType().equalsIgnoreCase("PromotionDiscount") ||
                                serviceCharge.getType().equalsIgnoreCase("7")) {
                            elDiscount += serviceCharge.getAmount();
                            elPromoFare = localFares.get(i).total + elDiscount;
                        }
                    }

                    elFare = localFares.get(i).total;
                    int elAvailable = localFares.get(i).availableCount;
                    String fareKeyEl = localFares.get(i).fareKey;
                    economyFareTypeModels.add(new EconomyFareTypeModel(elFare,
                            economyClassEL, i, "EL", getString(R.string.light), R.color.saversclubnew_el_color, elAvailable, economyClassELSoldOut, elPromoFare, fareKeyEl, "", localFares.get(i).serviceCharges));
                    break;
                case "EV":
                    double evPromoFare = 0;
                    double evDiscount = 0;
                    for (PassengerFares.ServiceCharge serviceCharge : localFares.get(i).serviceCharges) {
                        if (serviceCharge.getType().equalsIgnoreCase("PromotionDiscount") ||
                                serviceCharge.getType().equalsIgnoreCase("7")) {
                            evDiscount += serviceCharge.getAmount();
                            evPromoFare = localFares.get(i).total + evDiscount;
                        }
                    }

                    evFare = localFares.get(i).total;
                    int evAvailable = localFares.get(i).availableCount;
                    String fareKeyEv = localFares.get(i).fareKey;
                    economyFareTypeModels.add(new EconomyFareTypeModel(evFare,
                            economyClassEV, i, "EV", getString(R.string.value), R.color.saversclubnew_ev_color, evAvailable, economyClassEVSoldOut, evPromoFare, fareKeyEv, "", localFares.get(i).serviceCharges));
                    break;
                case "EE":
                    double eePromoFare = 0;
                    double eeDiscount = 0;
                    for (PassengerFares.ServiceCharge serviceCharge : localFares.get(i).serviceCharges) {
                        if (serviceCharge.getType().equalsIgnoreCase("PromotionDiscount") ||
                                serviceCharge.getType().equalsIgnoreCase("7")) {
                            eeDiscount += serviceCharge.getAmount();
                            eePromoFare = localFares.get(i).total + eeDiscount;
                        }
                    }

                    eeFare = localFares.get(i).total;
                    int eeAvailable = localFares.get(i).availableCount;
                    String fareKeyEe = localFares.get(i).fareKey;
                    economyFareTypeModels.add(new EconomyFareTypeModel(eeFare,
                            economyClassEE, i, "EE", getString(R.string.extra), R.color.saversclubnew_ee_color, eeAvailable, economyClassEESoldOut, eePromoFare, fareKeyEe, "", localFares.get(i).serviceCharges));
                    break;
                case "PE":
                    double promoFare = 0;
                    double discount = 0;
                    for (PassengerFares.ServiceCharge serviceCharge : localFares.get(i).serviceCharges) {
                        if (serviceCharge.getType().equalsIgnoreCase("PromotionDiscount") ||
                                serviceCharge.getType().equalsIgnoreCase("7")) {
                            discount += serviceCharge.getAmount();
                            promoFare = localFares.get(i).total + discount;
                        }
                    }

                    peFare = localFares.get(i).total;
                    int peAvailable = localFares.get(i).availableCount;
                    String fareKeyPe = localFares.get(i).fareKey;
                    economyFareTypeModels.add(new EconomyFareTypeModel(peFare,
                            preEconomyClass, i, "PE", getString(R.string.premiumeconomy), R.color.eeColor, peAvailable, preEconomyClassSoldOut, promoFare, fareKeyPe, "", localFares.get(i).serviceCharges));
                    break;

            }
        }

        // One fare-rules request goes out per model, in model order. The i <= size test always
        // holds inside the loop.
        for (int i = 0; i < economyFareTypeModels.size(); i++) {
            if (i <= economyFareTypeModels.size()) {
                callFareRulesAPI(economyFareTypeModels.get(i).getFareKey());
            }
        }

        Utils.e("TAG", "createViewPager:---> " + (SingeltonClass.Instance().getFlightResultslargeData() != null ? SingeltonClass.Instance().getFlightResultslargeData() : ""));

        FarePagerAdapter adapter = new FarePagerAdapter(getSupportFragmentManager());

        // The economy tab is added only if some economy allowance list is non-empty and at least
        // one of the EL, EV, EE or BU fares is above zero. PE alone never passes, so without this
        // tab the pager holds only the PE and BU tabs.
        if ((economyClassEL.size() > 0 || economyClassEV.size() > 0 || economyClassEE.size() > 0) &&
                (elFare > 0 || evFare > 0 || eeFare > 0 || buFare > 0)) {
            List<String> mealOrderValueList = new ArrayList<>();
            List<String> mealarabicOrderValueList = new ArrayList<>();
            List<String> mealsaverclubOrderValueList = new ArrayList<>();
            List<String> mealsaversarabicOrderValueList = new ArrayList<>();
            List<String> mealsaversrussianOrderValueList = new ArrayList<>();
            int mealcropId;
            int mealarabicid;
            int mealdus;
            int mealkl;
            int mealkca;

            // For every allowance row of every model, this finds the special meal entries that
            // have the same product class code and the same row name, ignoring case. It rewrites
            // the row in place. Since the model holds the shared allowance list, the same objects
            // are also seen by the other fragments.
            for (int i = 0; i < economyFareTypeModels.size(); i++) {
                for (int j = 0; j < economyFareTypeModels.get(i).getData().size(); j++) {
                    for (int k = 0; k < specialAllowanceOfMeals.size(); k++) {
                        if (economyFareTypeModels.get(i).getCode().equalsIgnoreCase(specialAllowanceOfMeals.get(k).productClass) && economyFareTypeModels.get(i).getData().get(j).name.equalsIgnoreCase(specialAllowanceOfMeals.get(k).name)) {
                            // All matches pile up in these five parallel lists. They are cleared
                            // only after a "Meal Included" entry, so what a later match sees
                            // depends on the order of specialAllowanceOfMeals.
                            mealOrderValueList.add(specialAllowanceOfMeals.get(k).value);
                            mealarabicOrderValueList.add(specialAllowanceOfMeals.get(k).valueinArabic);
                            mealsaverclubOrderValueList.add(specialAllowanceOfMeals.get(k).saversClubValue);
                            mealsaversarabicOrderValueList.add(specialAllowanceOfMeals.get(k).saversClubValueInArabic);
                            mealsaversrussianOrderValueList.add(specialAllowanceOfMeals.get(k).saversClubValueInRussia);

                            // A savers-club value with a comma replaces every field of the row
                            // with the special entry.
                            if (specialAllowanceOfMeals.get(k).saversClubValue.contains(",")) {
                                economyFareTypeModels.get(i).getData().get(j).origin = specialAllowanceOfMeals.get(k).origin;
                                economyFareTypeModels.get(i).getData().get(j).productClass = specialAllowanceOfMeals.get(k).productClass;
                                economyFareTypeModels.get(i).getData().get(j).productClassName = specialAllowanceOfMeals.get(k).productClassName;
                                economyFareTypeModels.get(i).getData().get(j).name = specialAllowanceOfMeals.get(k).name;
                                economyFareTypeModels.get(i).getData().get(j).arabicName = specialAllowanceOfMeals.get(k).arabicName;
                                economyFareTypeModels.get(i).getData().get(j).value = specialAllowanceOfMeals.get(k).value;
                                economyFareTypeModels.get(i).getData().get(j).valueinArabic = specialAllowanceOfMeals.get(k).valueinArabic;
                                economyFareTypeModels.get(i).getData().get(j).isValid = specialAllowanceOfMeals.get(k).isValid;
                                economyFareTypeModels.get(i).getData().get(j).destination = specialAllowanceOfMeals.get(k).destination;
                                economyFareTypeModels.get(i).getData().get(j).des = specialAllowanceOfMeals.get(k).des;
                                economyFareTypeModels.get(i).getData().get(j).typeInArabic = specialAllowanceOfMeals.get(k).typeInArabic;
                                economyFareTypeModels.get(i).getData().get(j).additionalInformation = specialAllowanceOfMeals.get(k).additionalInformation;
                                economyFareTypeModels.get(i).getData().get(j).saversClubValue = specialAllowanceOfMeals.get(k).saversClubValue;
                                economyFareTypeModels.get(i).getData().get(j).saversClubValueInArabic = specialAllowanceOfMeals.get(k).saversClubValueInArabic;
                                economyFareTypeModels.get(i).getData().get(j).saversClubValueInRussia = specialAllowanceOfMeals.get(k).saversClubValueInRussia;

                            } else if (specialAllowanceOfMeals.get(k).value.equalsIgnoreCase("Meal Included")) {
                                if (mealOrderValueList.contains("Order from J Cafe")) {
                                    mealcropId = mealOrderValueList.indexOf("Order from J Cafe");
                                    mealarabicid = mealarabicOrderValueList.indexOf("J CAF\u00c9 \u0627\u0637\u0644\u0628 \u0645\u0646");
                                    mealdus = mealsaverclubOrderValueList.indexOf("Order from J Cafe,20% off Pre-order");
                                    mealkl = mealsaversarabicOrderValueList.indexOf("\u0627\u0637\u0644\u0628 \u0645\u0646 \u062c\u0632\u064a\u0631\u0629 \u0643\u0627\u0641\u064a\u0647 , \u062e\u0635\u0645 20% \u0639\u0644\u0649 \u0627\u0644\u0637\u0644\u0628 \u0627\u0644\u0645\u0633\u0628\u0642");
                                    mealkca = mealsaversrussianOrderValueList.indexOf("\u0417\u0430\u043a\u0430\u0437\u0430\u0442\u044c \u0432 J CAF\u00c9,\u0421\u043a\u0438\u0434\u043a\u0430 20% \u043d\u0430 \u043f\u0440\u0435\u0434\u0432\u0430\u0440\u0438\u0442\u0435\u043b\u044c\u043d\u044b\u0439 \u0437\u0430\u043a\u0430\u0437");
                                    economyFareTypeModels.get(i).getData().get(j).value = mealOrderValueList.get(mealcropId);
                                    economyFareTypeModels.get(i).getData().get(j).valueinArabic = mealarabicOrderValueList.get(mealarabicid);
                                    economyFareTypeModels.get(i).getData().get(j).saversClubValue = mealsaverclubOrderValueList.get(mealdus);
                                    economyFareTypeModels.get(i).getData().get(j).saversClubValueInArabic = mealsaversarabicOrderValueList.get(mealkl);
                                    economyFareTypeModels.get(i).getData().get(j).saversClubValueInRussia = mealsaversrussianOrderValueList.get(mealkca);

                                } else {
                                    economyFareTypeModels.get(i).getData().get(j).value = specialAllowanceOfMeals.get(k).value;
                                    economyFareTypeModels.get(i).getData().get(j).valueinArabic = specialAllowanceOfMeals.get(k).valueinArabic;
                                    economyFareTypeModels.get(i).getData().get(j).saversClubValue = specialAllowanceOfMeals.get(k).saversClubValue;
                                }

                                // The clear runs only on the "Meal Included" branch, so café texts
                                // collected before it cannot carry into the next meal entry.
                                mealOrderValueList.clear();
                                mealarabicOrderValueList.clear();
                                mealsaverclubOrderValueList.clear();
                                mealsaversarabicOrderValueList.clear();
                                mealsaversrussianOrderValueList.clear();
                            }
                        }
                    }
                }
            }

            // This tab gets tag "0" and always comes first, ahead of the PE and BU tabs.
            adapter.addFrag(FareTypeEconomyFragment.newInstance(economyFareTypeModels,
                    (SingeltonClass.Instance().getFlightResultslargeData() != null ?
                            SingeltonClass.Instance().getFlightResultslargeData() : ""), navigateFTActivity,
                    getIntent().getBooleanExtra("journeySelection", false), previousScrenn, mFirebaseAnalytics, journey, specialAllowanceOfMeals, promoCode), "0");
        }

        // PE and BU each get their own tab, in localFares order and titled by the class name. This
        // loop also goes over entries that were skipped above, so a skip rule never removes these
        // tabs.
        for (int i = 0; i < localFares.size(); i++) {
            if (localFares.get(i).classCode.equalsIgnoreCase("PE")) {
                adapter.addFrag(FareTypeFragment.newInstance(preEconomyClass,
                        preEconomyClassSoldOut, (SingeltonClass.Instance().getFlightResultslargeData() != null ?
                                SingeltonClass.Instance().getFlightResultslargeData() : ""), navigateFTActivity,
                        getIntent().getBooleanExtra("journeySelection", false), previousScrenn, specialAllowanceOfMeals), localFares.get(i).className);
            } else if (localFares.get(i).classCode.equalsIgnoreCase("BU")) {
                adapter.addFrag(FareTypeFragment.newInstance(busniessClass,
                        busniessClassSoldOut, (SingeltonClass.Instance().getFlightResultslargeData() != null ?
                                SingeltonClass.Instance().getFlightResultslargeData() : ""), navigateFTActivity,
                        getIntent().getBooleanExtra("journeySelection", false), previousScrenn, specialAllowanceOfMeals), localFares.get(i).className);
            }
        }

        // When the booked class is extra, EE rows are taken out of localFares after the pager is
        // built. Removing at i moves the next item down to i, so two EE rows next to each other
        // leave the second one in the list.
        if (isSameFlight && navigateFTActivity == 1 && !isIrop) {
            if ("first".equalsIgnoreCase(jrnyType) && SingeltonClass.Instance().getFirstproductclass() != null
                    && SingeltonClass.Instance().getFirstproductclass().contains(getResources().getString(R.string.extra))) {
                for (int i = 0; i < localFares.size(); i++) {
                    if (localFares.get(i).classCode.equals("EE")) {
                        localFares.remove(i);
                    }
                }
            } else if ("second".equalsIgnoreCase(jrnyType) && SingeltonClass.Instance().getSecondproductclass() != null
                    && SingeltonClass.Instance().getSecondproductclass().contains(getResources().getString(R.string.extra))) {
                for (int i = 0; i < localFares.size(); i++) {
                    if (localFares.get(i).classCode.equals("EE")) {
                        localFares.remove(i);
                    }
                }
            }
        }

        viewPager.setAdapter(adapter);

        // The selection goes back to the first tab each time the pager is rebuilt. Other classes
        // read this static field.
        selectedFareIndex = 0;

        try {
            regularSaversclub_layout.setVisibility(View.VISIBLE);
            AppController.getInstance().loadFonts();
            try {
                regular_fare.setTypeface(AppController.mediumFont);
                discountFare.setTypeface(AppController.mediumFont);
                arabicSaversclub_price_text.setTypeface(AppController.mediumFont);
                saversclub_price_text.setTypeface(AppController.mediumFont);
                saversclub_fare.setTypeface(AppController.mediumFont);
                become_member_text.setTypeface(AppController.regularFont);
                regularprice_from_text.setTypeface(AppController.regularFont);
                saversclub_from_text.setTypeface(AppController.regularFont);
                saversclub_price_select_text.setTypeface(AppController.mediumFont);
                regularText.setTypeface(AppController.mediumFont);
                regular_price_select_text.setTypeface(AppController.mediumFont);
                // The app language setting takes priority over the device locale. If both are
                // null, neither price text changes visibility.
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        saversclub_price_text.setVisibility(View.GONE);
                        arabicSaversclub_price_text.setVisibility(View.VISIBLE);
                    } else {
                        saversclub_price_text.setVisibility(View.VISIBLE);
                        arabicSaversclub_price_text.setVisibility(View.GONE);
                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        saversclub_price_text.setVisibility(View.GONE);
                        arabicSaversclub_price_text.setVisibility(View.VISIBLE);
                    } else {
                        saversclub_price_text.setVisibility(View.VISIBLE);
                        arabicSaversclub_price_text.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            double regularPromoFareVal = 0.0;
            double regularPromoAmVal = 0.0;

            // The regular promo fare is worked out only for a non-member role with a promo code
            // entered. Otherwise it stays 0, and the plain-fare branches below use 0 to mean "no
            // promo".
            if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && !TextUtils.isEmpty(promoCode)) {
                regularPromoFareVal = 0.0;

                for (PassengerFares.ServiceCharge serviceCharge : flightFares.getServiceCharges()) {
                    if (serviceCharge.getType().equalsIgnoreCase("PromotionDiscount") ||
                            serviceCharge.getType().equalsIgnoreCase("7")) {
                        regularPromoAmVal += serviceCharge.getAmount();
                        // Fare is the fare string parsed, plus the summed promotion charges.
                        // Example: "50.000" with a -10 charge gives 40.0. A fare string that
                        // cannot be parsed throws and skips the rest of this try block.
                        regularPromoFareVal =
                                Double.parseDouble(flightFares.getFare()) + regularPromoAmVal;
                    }
                }
            }

            // The "WWWC" role is shown as a savers-club member: the savers price is the fare, the
            // regular button is blocked, and only the savers button can be tapped.
            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                regular_price_layout.setBackgroundColor(getResources().getColor(R.color.saversClub_hiddenlayout_color));
                saversclub_price_layout.setBackgroundColor(getResources().getColor(R.color.white));
                become_member_text.setVisibility(View.GONE);
                hidden_become_member_text.setVisibility(View.GONE);
                regularPrice_blockButton.setVisibility(View.VISIBLE);
                regularPrice_enableButton.setVisibility(View.GONE);
                saversclub_fare.setTypeface(AppController.mediumFont);
                saversclub_fare.setText(Utils.currency + " " + Utils.showPrice(flightFares.getFare()));
                saversclub_fare.setTextColor(getResources().getColor(R.color.saversclub_becomemember_Text_clr));

                double saverClubPromoFareVal = 0.0;
                double saverClubPromoAmVal = 0.0;

                for (PassengerFares.ServiceCharge serviceCharge : flightFares.getServiceCharges()) {
                    if (serviceCharge.getType().equalsIgnoreCase("PromotionDiscount") ||
                            serviceCharge.getType().equalsIgnoreCase("7")) {
                        saverClubPromoAmVal += serviceCharge.getAmount();
                        saverClubPromoFareVal =
                                Double.parseDouble(flightFares.getFare()) + saverClubPromoAmVal;
                    }
                }

                // A zero promo fare means there were no promotion charges, so the plain fare is
                // shown.
                if (saverClubPromoFareVal != 0) {
                    regular_fare.setTypeface(AppController.mediumFont);
                    regular_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(saverClubPromoFareVal)));
                } else {
                    regular_fare.setTypeface(AppController.mediumFont);
                    regular_fare.setText(Utils.currency + " " + Utils.showPrice(flightFares.getFare()));
                }

                regular_fare.setTextColor(getResources().getColor(R.color.saversClub_gray));
                saverclub_price_button_enable.setVisibility(View.VISIBLE);
                saverclub_price_button_disable.setVisibility(View.GONE);
                saverclub_price_button_enable.setEnabled(true);
                saverclub_price_button_enable.setClickable(true);

                regularPrice_enableButton.setClickable(false);
                regularPrice_enableButton.setEnabled(false);

                saversclub_fare.setTextSize(16);
                regular_fare.setTextSize(16);

                discountFare.setVisibility(View.GONE);
            } else {
                saversclub_price_layout.setBackgroundColor(getResources().getColor(R.color.saversClub_hiddenlayout_color));
                regular_price_layout.setBackgroundColor(getResources().getColor(R.color.white));
                become_member_text.setVisibility(View.VISIBLE);
                become_member_text.setTypeface(AppController.regularFont);
                hidden_become_member_text.setVisibility(View.VISIBLE);
                if (!Utils.saversClubSsrsDiscountResponseModel.isSaverClubRegistrationenabled) {
                    become_member_text.setText(R.string.comingSoon);
                } else {
                    become_member_text.setPaintFlags(become_member_text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }

                regularPrice_blockButton.setVisibility(View.GONE);
                regularPrice_enableButton.setVisibility(View.VISIBLE);

                // The savers discount is worked out from the base fare charge (type "FarePrice" or
                // code "0") using the global discount percentage. If there are several such
                // charges, only the last one counts.
                double regularDiscountAmtVal = 0.0;
                for (PassengerFares.ServiceCharge serviceCharge : flightFares.getServiceCharges()) {
                    if (serviceCharge.getType().equalsIgnoreCase("FarePrice") ||
                            serviceCharge.getType().equalsIgnoreCase("0")) {
                        regularDiscountAmtVal =
                                Utils.discountCalculator(Double.valueOf(serviceCharge.getAmount()), Double.valueOf(Utils.discountPercentage));
                    }
                }

                double regularFareSsr = 0;
                if (regularPromoFareVal != 0) {
                    // The savers price is the promo fare, or else the plain fare, minus the
                    // discount. Example: 40 - 4 = 36. If the result is exactly 0, the plain fare
                    // is shown instead.
                    regularFareSsr = (regularPromoFareVal) - regularDiscountAmtVal;
                } else {
                    regularFareSsr =
                            Double.valueOf(flightFares.getFare()) - regularDiscountAmtVal;
                }

                if (regularFareSsr != 0) {
                    saversclub_fare.setTypeface(AppController.mediumFont);
                    saversclub_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(regularFareSsr)));
                } else {
                    saversclub_fare.setTypeface(AppController.mediumFont);
                    saversclub_fare.setText(Utils.currency + " " + Utils.showPrice(flightFares.getFare()));
                }
                saversclub_fare.setTextColor(getResources().getColor(R.color.saversClub_gray));
                if (regularPromoFareVal != 0) {
                    regular_fare.setTypeface(AppController.mediumFont);
                    regular_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(regularPromoFareVal)));
                    regular_fare.setTextColor(getResources().getColor(R.color.saversClub_gray));
                    saversclub_fare.setTextSize(14);
                    regular_fare.setTextSize(14);
                    // With a promo, the regular price is drawn struck through. This sets the paint
                    // flags to the strike flag alone and so drops any underline or other flags.
                    regular_fare.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    // Inside this branch the role is never "WWWC", so only the promo code test can
                    // hide discountFare.
                    if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC") || TextUtils.isEmpty(promoCode)) {
                        discountFare.setVisibility(View.GONE);
                    } else {
                        discountFare.setTypeface(AppController.mediumFont);
                        discountFare.setText(Utils.currency + " " + Utils.showPrice(flightFares.getFare()));
                        discountFare.setTextSize(16);
                        discountFare.setTextColor(getResources().getColor(R.color.saversclub_becomemember_Text_clr));
                        discountFare.setVisibility(View.VISIBLE);
                    }
                } else {
                    regular_fare.setTypeface(AppController.mediumFont);
                    regular_fare.setText(Utils.currency + " " + Utils.showPrice(flightFares.getFare()));
                    regular_fare.setTextColor(getResources().getColor(R.color.saversclub_becomemember_Text_clr));
                    saversclub_fare.setTextSize(16);
                    regular_fare.setTextSize(16);
                    discountFare.setVisibility(View.GONE);
                }

                // For a non-member, only the regular price button stays live.
                saverclub_price_button_enable.setVisibility(View.GONE);
                saverclub_price_button_disable.setVisibility(View.VISIBLE);
                saverclub_price_button_enable.setEnabled(false);
                saverclub_price_button_enable.setClickable(false);

                regularPrice_enableButton.setClickable(true);
                regularPrice_enableButton.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A listener is attached only to the button left clickable above. Both listeners just
            // close the screen. If the styling block threw early, clickability may still be
            // whatever was set before.
            if (saverclub_price_button_enable.isClickable()) {
                saverclub_price_button_enable.setOnClickListener(v ->
                        finish()
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            if (regularPrice_enableButton.isClickable()) {
                regularPrice_enableButton.setOnClickListener(v ->
                        finish()
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
