/*
 * Fills rows of a RecyclerView with fare allowance entries. Each FareTypeAllowanceResp supplies a
 * localized name, a value text, an icon found through a resource name derived from its name, and
 * grey styling when it is not valid. onBindViewHolder picks Arabic or other texts from
 * Utils.languagelocale, falling back to Utils.devicelocale. It builds special texts for "Meal"
 * rows from the specialAllowanceOfMeals list and for "Purchase Baggage" rows from the baggage
 * price in SingeltonClass. A later pass, split on Utils.tokenRoleCode, rebuilds the baggage text
 * from the XB weights available on every leg of the singleton's flight fares, prices them through
 * Utils.getPurChaseBaggageResponse, and shows a savers club discount line.
 * connectionFlightSegementMealsText bolds fixed character ranges of multi-segment meal text, and
 * ViewHolder caches each row's views.
 */
package com.gardania.jazeeraairways.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.FSLegsSSR;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FareTypeAllowanceResp;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The adapter keeps no per-row state of its own. Everything a row shows is recomputed in
 * onBindViewHolder from the row's model and from static fields on Utils and SingeltonClass, so
 * those must be filled before the list is bound.
 */
public class FareTypeRecyAdapter extends RecyclerView.Adapter<FareTypeRecyAdapter.ViewHolder> {
    /**
     * Rows to show, held by reference. getItemCount and onBindViewHolder read it directly, so a
     * caller that changes the list must notify the adapter.
     */
    private final List<FareTypeAllowanceResp> listdata;
    private final Context context;
    /**
     * Meal allowances per segment. A "Meal" row collects every entry whose productClass equals its
     * own, ignoring case.
     */
    private List<FareTypeAllowanceResp> specialAllowanceOfMeals;
    /**
     * Read once when the adapter is constructed. The baggage weight pass walks its segments and
     * legs, and that pass is skipped entirely when this is null.
     */
    FlightFareDataModel flightFares = SingeltonClass.Instance().getFlightFares();
    /**
     * Reassigned by connectionFlightSegementMealsText on each call; the locals named sb in
     * onBindViewHolder shadow it.
     */
    SpannableStringBuilder sb;

    /**
     * Stores the lists as given, without copying. None of them is checked for null: a null
     * listdata throws on counting, and a null specialAllowanceOfMeals throws when a Meal row is
     * bound.
     */
    public FareTypeRecyAdapter(Context context, List<FareTypeAllowanceResp> listdata, List<FareTypeAllowanceResp> specialAllowanceOfMeals) {
        this.listdata = listdata;
        this.context = context;
        this.specialAllowanceOfMeals = specialAllowanceOfMeals;
    }

    @NonNull
    @Override
    public FareTypeRecyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates fare_type_chlid with attachToRoot false because RecyclerView adds the item view
        // to the parent itself.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.fare_type_chlid, parent, false);
        return new FareTypeRecyAdapter.ViewHolder(listItem);
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    @Override
    public void onBindViewHolder(@SuppressLint("RecyclerView") FareTypeRecyAdapter.ViewHolder holder, final int position) {
        // Binding runs in a fixed order. It builds the meal and baggage texts, sets name and value
        // for the locale, picks the icon, greys invalid rows and toggles the extra message. The
        // role-dependent baggage and savers club pass runs last and may overwrite the fare_type
        // text set earlier.
        final FareTypeAllowanceResp myListData = listdata.get(position);

        // name drives every branch below (meal, baggage, icon) and is dereferenced without a null
        // check. arabicName becomes the row title in Arabic and name the title otherwise.
        String resourseString = myListData.name;
        String valueString = myListData.arabicName;
        String value = "", valueinArabic = "";
        String baggageAllowance = "";
        // Filled only for Meal rows. Its size chooses between a single plain value and a
        // multi-line per-segment text.
        List<FareTypeAllowanceResp> mealsTypes = new ArrayList<>();

        /*** For meals sepcial allowances ***/
        if (myListData.name.equalsIgnoreCase("Meal")) {
            // Matching is by productClass, so one Meal row gathers the allowance of every segment
            // that shares its class.
            for (int i = 0; i < specialAllowanceOfMeals.size(); i++) {
                if (myListData.productClass.equalsIgnoreCase(specialAllowanceOfMeals.get(i).productClass)) {
                    mealsTypes.add(specialAllowanceOfMeals.get(i));
                }
            }
            // With one match the value is shown as it is. Otherwise each match adds a line
            // "\n<origin>-<destination>: <value>", so two matches give "\nAAA-BBB: v1\nBBB-CCC:
            // v2" with a leading newline. With no matches both texts stay empty.
            if (mealsTypes.size() == 1) {
                value = mealsTypes.get(0).value;
                valueinArabic = mealsTypes.get(0).valueinArabic;
            } else {
                for (int k = 0; k < mealsTypes.size(); k++) {
                    value = value + "\n" + mealsTypes.get(k).origin + "-" + mealsTypes.get(k).destination + ": " + mealsTypes.get(k).value;
                    valueinArabic = valueinArabic + "\n" + mealsTypes.get(k).origin + "-" + mealsTypes.get(k).destination + ": "+ mealsTypes.get(k).valueinArabic;
                }
            }
        }

        // For Purchase Baggage rows a price suffix is built from the singleton's baggage price; a
        // price "5" gives " <at_text> 5 <currency>". It stays empty when no price is set, and any
        // exception while reading the price is printed and ignored.
        if (myListData.name.equalsIgnoreCase("Purchase Baggage")) {
            try {
                if (SingeltonClass.Instance().getBaggagePrice() != null && !SingeltonClass.Instance().getBaggagePrice().isEmpty()) {
                    baggageAllowance =  " " + context.getString(R.string.at_text) + " " + SingeltonClass.Instance().getBaggagePrice() + " " + Utils.currency;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The chosen language in Utils.languagelocale wins, and Utils.devicelocale is consulted
        // only when it is null. If both are null, neither fare_name nor fare_type is set, so the
        // row keeps whatever an earlier bind left in it.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                // Arabic layout places the row content at the end and the value text at its start,
                // the reverse of the non-Arabic gravities.
                holder.faretypelayout.setGravity(Gravity.END);
                holder.fare_type.setGravity(Gravity.START);
                holder.fare_name.setText(valueString);
                // A non-empty value means the row has an allowance text. Meal rows with matches
                // use the built meal text, bolded when it spans several segments; all other rows
                // use valueinArabic plus the baggage suffix.
                if (myListData.value != null && !myListData.value.equalsIgnoreCase("")) {
                    if (myListData.name.equalsIgnoreCase("Meal") && !mealsTypes.isEmpty()) {
                        if (mealsTypes.size() == 1) {
                            holder.fare_type.setText(valueinArabic);
                        } else {
                            SpannableStringBuilder sb = connectionFlightSegementMealsText(valueinArabic);
                            holder.fare_type.setText(sb);
                        }
                    } else {
                        holder.fare_type.setText(myListData.valueinArabic + baggageAllowance);
                    }
                } else {
                    // Without a value, Meal rows show the built meal text, which is empty when no
                    // meal matched. Other rows show typeInArabic with the suffix.
                    if (myListData.name.equalsIgnoreCase("Meal"))
                        holder.fare_type.setText(valueinArabic);
                    else
                        holder.fare_type.setText(myListData.typeInArabic + baggageAllowance);
                }
            } else {
                // Same choice with the non-Arabic fields: value for the allowance text and type as
                // the fallback.
                holder.faretypelayout.setGravity(Gravity.START);
                holder.fare_type.setGravity(Gravity.END);
                holder.fare_name.setText(resourseString);
                if (myListData.value != null && !myListData.value.equalsIgnoreCase("")) {
                    if (myListData.name.equalsIgnoreCase("Meal") && !mealsTypes.isEmpty()) {
                        if (mealsTypes.size() == 1) {
                            holder.fare_type.setText(value);
                        } else {
                            SpannableStringBuilder sb = connectionFlightSegementMealsText(value);
                            holder.fare_type.setText(sb);
                        }
                    } else {
                        holder.fare_type.setText(myListData.value + baggageAllowance);
                    }
                } else {
                    if (myListData.name.equalsIgnoreCase("Meal"))
                        holder.fare_type.setText(value);
                    else
                        holder.fare_type.setText(myListData.type + baggageAllowance);
                }
            }
        } else if (Utils.devicelocale != null) {
            // Device-locale path with the same structure as the branch above. For rows without a
            // value, its Arabic case shows valueinArabic with the suffix.
            if (Utils.devicelocale.equals("ar")) {
                holder.faretypelayout.setGravity(Gravity.END);
                holder.fare_type.setGravity(Gravity.START);
                holder.fare_name.setText(valueString);
                if (myListData.value != null && !myListData.value.equalsIgnoreCase("")) {
                    if (myListData.name.equalsIgnoreCase("Meal") && !mealsTypes.isEmpty()) {
                        if (mealsTypes.size() == 1) {
                            holder.fare_type.setText(valueinArabic);
                        } else {
                            SpannableStringBuilder sb = connectionFlightSegementMealsText(valueinArabic);
                            holder.fare_type.setText(sb);
                        }
                    } else {
                        holder.fare_type.setText(myListData.valueinArabic + baggageAllowance);
                    }
                } else {
                    if (myListData.name.equalsIgnoreCase("Meal"))
                        holder.fare_type.setText(valueinArabic);
                    else
                        holder.fare_type.setText(myListData.valueinArabic + baggageAllowance);
                }
            } else {
                // Non-Arabic device locale uses value, and falls back to type plus the baggage
                // suffix.
                holder.faretypelayout.setGravity(Gravity.START);
                holder.fare_type.setGravity(Gravity.END);
                holder.fare_name.setText(resourseString);

                if (myListData.value != null && !myListData.value.equalsIgnoreCase("")) {
                    if (myListData.name.equalsIgnoreCase("Meal") && !mealsTypes.isEmpty()) {
                        if (mealsTypes.size() == 1) {
                            holder.fare_type.setText( value);
                        } else {
                            SpannableStringBuilder sb = connectionFlightSegementMealsText(value);
                            holder.fare_type.setText(sb);
                        }
                    } else {
                        holder.fare_type.setText(myListData.value + baggageAllowance);
                    }
                } else {
                    if (myListData.name.equalsIgnoreCase("Meal"))
                        holder.fare_type.setText(value);
                    else
                        holder.fare_type.setText(myListData.type + baggageAllowance);
                }
            }
        }

        /************* Set image icon code starts  **************/
        String faretypesiconname = myListData.name.toLowerCase().replace("/", "").replace("&", "").replace("-", "").replace(" ", "").trim();
        // The icon resource name is the row name lowercased with "/", "&", "-" and spaces removed,
        // so "Purchase Baggage" becomes "purchasebaggage". It is then looked up among the mipmap
        // resources by that name.
        Utils.e("TAG", "faretypesiconname:---> " + faretypesiconname);
        int resId = context.getResources().getIdentifier(faretypesiconname, "mipmap", context.getPackageName());
        // getIdentifier returns 0 when no resource has that name, and the row then uses the
        // generic baggage icon.
        if (resId != 0) {
            holder.imageView.setImageResource(resId);
        } else {
            holder.imageView.setImageResource(R.mipmap.components_icons_find_baggage);
        }
        /************** Set image icon code ends **********************/

        if (!myListData.isValid) {
            // Invalid allowances get grey texts and a grey MULTIPLY tint on the icon. Valid rows
            // are not recoloured here.
            holder.fare_type.setTextColor(context.getResources().getColor(R.color.battle_grey));
            holder.fare_name.setTextColor(context.getResources().getColor(R.color.battle_grey));
            holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.battle_grey), PorterDuff.Mode.MULTIPLY);
        }

        // The extra message layout is shown when the value text set so far contains the substring
        // "60", and hidden otherwise. When the text is empty its visibility is left untouched. The
        // later baggage pass can still change the text after this check.
        if (holder.fare_type.getText() != null && !TextUtils.isEmpty(holder.fare_type.getText())) {
            if(holder.fare_type.getText().toString().contains("60")){
                holder.fare_type_extmsg_ll.setVisibility(View.VISIBLE);
            }else{
                holder.fare_type_extmsg_ll.setVisibility(View.GONE);
            }
        }

        /**** if the token role code is WWWC, hide the question toggle tip ****/
        try {
            // The whole role-dependent pass sits in one try. A null Utils.tokenRoleCode throws
            // here and skips the pass, as does any exception further down, leaving the row as
            // bound above. With role code WWWC the help icon is hidden.
            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                holder.question_toggle.setVisibility(View.GONE);
                // Only Meal and Purchase Baggage rows may show the savers club line; every other
                // row hides it.
                if (myListData.name.equalsIgnoreCase("Meal") || myListData.name.equalsIgnoreCase("Purchase Baggage")) {
                    if (myListData.name.equalsIgnoreCase("Purchase Baggage")) {
                        //******** Dynamic Display of baggage value***********
                        String constantString = "";
                        try {
                            // The unit suffix is the first comma-separated part of value with its
                            // digits removed, so "20kg,30kg" gives "kg".
                            if(myListData.value!=null && !myListData.value.isEmpty()) {
                                List<String> splittedWeight = Arrays.asList(myListData.value.split(","));
                                constantString = splittedWeight.get(0).replaceAll("[0-9]", "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String baggageValue = "";
                        try {
                            // One list per leg, holding the XB weights that leg has available and
                            // that appear in value. Legs with none are left out, so they do not
                            // restrict the intersection.
                            List<List<String>> orignalTotalWeight = new ArrayList<>();
                            if (flightFares != null) {
                                /*******Collecting available XB weights per leg*******/
                                for (int j = 0; j < flightFares.getSegmentsArray().size(); j++) {
                                    FSSegmentsBO segment = flightFares.getSegmentsArray().get(j);
                                    for (int i = 0; i < segment.legs.size(); i++) {
                                        List<String> numberIdsList = new ArrayList<>();
                                        for (int m = 0; m < segment.legs.get(i).getSsrs().size(); m++) {
                                            FSLegsSSR ssr = segment.legs.get(i).getSsrs().get(m);
                                            if (ssr.getSsrNestCode() != null && !ssr.getSsrNestCode().isEmpty()) {
                                                // A plain "XB" code stands for 10
                                                if (ssr.getSsrNestCode().equalsIgnoreCase("XB")) {
                                                    // This rewrites the code on the SSR object held by
                                                    // the singleton's flight fares, so later reads of
                                                    // that SSR, here or elsewhere, see XB10.
                                                    ssr.setSsrNestCode("XB10");
                                                }
                                                // Only XB codes with an available count above zero
                                                // count. The first run of digits in the code is the
                                                // weight, so "XB20" gives 20.
                                                if (ssr.getSsrNestCode().contains("XB") && ssr.getAvailable() > 0) {
                                                    String input = ssr.getSsrNestCode();
                                                    Matcher matcher = Pattern.compile("\\d+").matcher(input);
                                                    int weight = Integer.parseInt(matcher.find() ? matcher.group(0) : null);
                                                    // value is searched as plain text, so a weight is
                                                    // kept whenever its digits occur anywhere in it; a
                                                    // weight of 2 matches "20kg".
                                                    if (myListData.value.contains(String.valueOf(weight))) {
                                                        if (weight > 0) {
                                                            numberIdsList.add(String.valueOf(weight));
                                                        }
                                                        // The leg's list is re-sorted numerically after each
                                                        // accepted SSR, so it stays ascending.
                                                        Collections.sort(numberIdsList, new Comparator<String>() {
                                                            @Override
                                                            public int compare(String o1, String o2) {
                                                                return Integer.parseInt(o1)-Integer.parseInt(o2); // ascending order
                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        }
                                        if (numberIdsList.size() > 0) {
                                            orignalTotalWeight.add(numberIdsList);
                                        }
                                    }
                                }
                                /****Code to find weights common to all legs *******/
                                Set<String> set = new HashSet<>(orignalTotalWeight.get(0));
                                // Starting from the first leg's weights and retaining each leg's
                                // set leaves the weights that every contributing leg offers; legs
                                // [20,30] and [20] give {20}. When no leg contributed, get(0)
                                // throws, the catch prints it, and baggageValue stays empty, so
                                // the row gets the localized fallback value.
                                for (List<String> weights : orignalTotalWeight) {
                                    set.retainAll(new HashSet<String>(weights));
                                }
                                // The lines built below follow the HashSet's iteration order,
                                // which need not match the per-leg sort.
                                List<String> intersection = new ArrayList<>(set);
                                for (int j = 0; j < intersection.size(); j++) {
                                    // With a purchase baggage response, each common weight is
                                    // priced by the first entry whose baggageWeight contains it
                                    // and is not already in the text. That gives a line
                                    // "<weight><unit> <allowance> <currency>", such as "20kg 5 "
                                    // followed by the currency. Without a response, lines are just
                                    // weight and unit.
                                    if (Utils.getPurChaseBaggageResponse != null && Utils.getPurChaseBaggageResponse.size() > 0) {
                                        int count = 0;
                                        boolean isDublicateAllowance = false;
                                        for (int i = 0; i < Utils.getPurChaseBaggageResponse.size(); i++) {
                                            count++;
                                            if (Utils.getPurChaseBaggageResponse.get(i).baggageWeight.contains(intersection.get(j))) {
                                                if (!baggageValue.contains(Utils.getPurChaseBaggageResponse.get(i).baggageWeight)) {
                                                    if (baggageValue.isEmpty()) {
                                                        baggageValue = intersection.get(j) + constantString + " " + Utils.getPurChaseBaggageResponse.get(i).baggageAllowance.toString() + " " + Utils.currency;
                                                    } else {
                                                        baggageValue = baggageValue + "\n" + intersection.get(j) + constantString + " " + Utils.getPurChaseBaggageResponse.get(i).baggageAllowance.toString() + " " + Utils.currency;
                                                    }
                                                    break;
                                                }
                                                // A matching entry already in the text marks the
                                                // weight as priced, so the unpriced fallback below
                                                // does not add it again.
                                                isDublicateAllowance = true;
                                            }
                                            // After the last entry, if none matched, the weight is
                                            // still listed after a newline, with its unit and a
                                            // trailing space but no price.
                                            if (count == Utils.getPurChaseBaggageResponse.size() && !isDublicateAllowance) {
                                                baggageValue = baggageValue + "\n" + intersection.get(j) + constantString + " ";
                                            }
                                        }
                                    } else {
                                        if (baggageValue.isEmpty()) {
                                            baggageValue = intersection.get(j) + constantString;
                                        } else {
                                            baggageValue = baggageValue + "\n" + intersection.get(j) + constantString;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The rebuilt text replaces fare_type only when Utils.languagelocale is
                        // set; with only the device locale, the text from the first pass stays. An
                        // empty rebuilt text falls back to the localized value.
                        if (Utils.languagelocale != null) {
                            if (Utils.languagelocale.equals("ar")) {
                                if (baggageValue != null && !baggageValue.isEmpty()) {
                                    holder.fare_type.setText(baggageValue);
                                } else {
                                    holder.fare_type.setText(myListData.valueinArabic);
                                }
                                // The savers club value is a comma-separated text. Here its second
                                // part is shown in grey and the savers club row is made visible,
                                // so "a,b,c" shows "b". Without a comma the row's visibility is
                                // left as it was.
                                if (!myListData.saversClubValueInArabic.isEmpty() && myListData.saversClubValueInArabic != null) {
                                    if (myListData.saversClubValueInArabic.contains(",")) {
                                        holder.saversClub_discountText.setText(myListData.saversClubValueInArabic.split(",")[1]);
                                        holder.saversClub_discountText.setTextColor(context.getResources().getColor(R.color.battle_grey));
                                        holder.saversclub_specialallowances.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                if (baggageValue != null && !baggageValue.isEmpty()) {
                                    holder.fare_type.setText(baggageValue);
                                } else {
                                    holder.fare_type.setText(myListData.value);
                                }
                                // Non-Arabic counterpart, using saversClubValue with the same
                                // second-part rule.
                                if (!myListData.saversClubValue.isEmpty()) {
                                    if (myListData.saversClubValue != null && myListData.saversClubValue.contains(",")) {
                                        holder.saversClub_discountText.setText(myListData.saversClubValue.split(",")[1]);
                                        holder.saversClub_discountText.setTextColor(context.getResources().getColor(R.color.battle_grey));
                                        holder.saversclub_specialallowances.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    } else {
                        // For Meal rows in this role only the savers club line is set, with the
                        // same second-part rule; the meal text from the first pass stays.
                        if (Utils.languagelocale != null) {
                            if (Utils.languagelocale.equals("ar")) {
                                if (!myListData.saversClubValueInArabic.isEmpty() && myListData.saversClubValueInArabic != null) {
                                    if (myListData.saversClubValueInArabic.contains(",")) {
                                        holder.saversClub_discountText.setText(myListData.saversClubValueInArabic.split(",")[1]);
                                        holder.saversClub_discountText.setTextColor(context.getResources().getColor(R.color.battle_grey));
                                        holder.saversclub_specialallowances.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                if (!myListData.saversClubValue.isEmpty()) {
                                    if (myListData.saversClubValue != null && myListData.saversClubValue.contains(",")) {
                                        holder.saversClub_discountText.setText(myListData.saversClubValue.split(",")[1]);
                                        holder.saversClub_discountText.setTextColor(context.getResources().getColor(R.color.battle_grey));
                                        holder.saversclub_specialallowances.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Rows other than Meal and Purchase Baggage hide the savers club line.
                    holder.saversclub_specialallowances.setVisibility(View.GONE);
                }
            } else {
                // For other role codes the help icon is shown. Its click listener is replaced on
                // every bind and opens a tooltip anchored above the icon.
                holder.question_toggle.setVisibility(View.VISIBLE);
                holder.question_toggle.setOnClickListener(view -> {
                    // The tooltip text depends on the registration flag, read at click time rather
                    // than at bind time. When registration is off it shows a coming-soon message;
                    // otherwise it shows the savers club message followed by the visit-link
                    // string. Both tooltips are animated and have no transparent overlay.
                    if (!Utils.saversClubSsrsDiscountResponseModel.isSaverClubRegistrationenabled) {
                        SimpleTooltip tooltip = new SimpleTooltip.Builder(context)
                                .anchorView(holder.question_toggle)
                                .text(context.getString(R.string.comingSoon))
                                .gravity(Gravity.TOP)
                                .animated(true)
                                .transparentOverlay(false)
                                .build();
                        tooltip.show();
                    } else {
                        SimpleTooltip tooltip = new SimpleTooltip.Builder(context)
                                .anchorView(holder.question_toggle)
                                .text(context.getString(R.string.toolTipMsgSavc) + " " + context.getString(R.string.jazeeraSaversVisitLink))
                                .gravity(Gravity.TOP)
                                .animated(true)
                                .transparentOverlay(false)
                                .build();
                        tooltip.show();
                    }
                });

                // Same baggage rebuild as for the WWWC role, except that the savers club line
                // shows the last comma-separated part instead of the second. So "a,b,c" shows "c",
                // while a two-part text gives the same result under both rules.
                if (myListData.name.equalsIgnoreCase("Meal") || myListData.name.equalsIgnoreCase("Purchase Baggage")) {
                    if (myListData.name.equalsIgnoreCase("Purchase Baggage")) {
                        //******** Dynamic Display of baggage value***********
                        String constantString = "";
                        try {
                            if(myListData.value!=null && !myListData.value.isEmpty()) {
                                List<String> splittedWeight = Arrays.asList(myListData.value.split(","));
                                constantString = splittedWeight.get(0).replaceAll("[0-9]", "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String baggageValue = "";
                        try {
                            List<List<String>> orignalTotalWeight = new ArrayList<>();
                            if (flightFares != null) {
                                /*******Collecting available XB weights per leg*******/
                                for (int j = 0; j < flightFares.getSegmentsArray().size(); j++) {
                                    FSSegmentsBO segment = flightFares.getSegmentsArray().get(j);
                                    for (int i = 0; i < segment.legs.size(); i++) {
                                        List<String> numberIdsList = new ArrayList<>();
                                        for (int m = 0; m < segment.legs.get(i).getSsrs().size(); m++) {
                                            FSLegsSSR ssr = segment.legs.get(i).getSsrs().get(m);
                                            if (ssr.getSsrNestCode() != null && !ssr.getSsrNestCode().isEmpty()) {
                                                // A plain "XB" code stands for 10
                                                if (ssr.getSsrNestCode().equalsIgnoreCase("XB")) {
                                                    // As in the WWWC branch, the rewrite to XB10
                                                    // persists on the shared SSR object.
                                                    ssr.setSsrNestCode("XB10");
                                                }
                                                if (ssr.getSsrNestCode().contains("XB") && ssr.getAvailable() > 0) {
                                                    String input = ssr.getSsrNestCode();
                                                    Matcher matcher = Pattern.compile("\\d+").matcher(input);
                                                    // The first digit run in the nest code becomes the
                                                    // weight, which must also occur in value to be kept.
                                                    int weight = Integer.parseInt(matcher.find() ? matcher.group(0) : null);
                                                    if (myListData.value.contains(String.valueOf(weight))) {
                                                        if (weight > 0) {
                                                            numberIdsList.add(String.valueOf(weight));
                                                        }
                                                        Collections.sort(numberIdsList, new Comparator<String>() {
                                                            @Override
                                                            public int compare(String o1, String o2) {
                                                                return Integer.parseInt(o1)-Integer.parseInt(o2); // ascending order
                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        }
                                        if (numberIdsList.size() > 0) {
                                            // Only legs with at least one accepted weight join the
                                            // intersection.
                                            orignalTotalWeight.add(numberIdsList);
                                        }
                                    }
                                }
                                /****Code to find weights common to all legs *******/
                                Set<String> set = new HashSet<>(orignalTotalWeight.get(0));
                                for (List<String> weights : orignalTotalWeight) {
                                    set.retainAll(new HashSet<String>(weights));
                                }
                                List<String> intersection = new ArrayList<>(set);
                                for (int j = 0; j < intersection.size(); j++) {
                                    // Pricing lookup against Utils.getPurChaseBaggageResponse,
                                    // identical to the WWWC branch.
                                    if (Utils.getPurChaseBaggageResponse != null && Utils.getPurChaseBaggageResponse.size() > 0) {
                                        int count = 0;
                                        boolean isDublicateAllowance = false;
                                        for (int i = 0; i < Utils.getPurChaseBaggageResponse.size(); i++) {
                                            count++;
                                            if (Utils.getPurChaseBaggageResponse.get(i).baggageWeight.contains(intersection.get(j))) {
                                                if (!baggageValue.contains(Utils.getPurChaseBaggageResponse.get(i).baggageWeight)) {
                                                    if (baggageValue.isEmpty()) {
                                                        baggageValue = intersection.get(j) + constantString + " " + Utils.getPurChaseBaggageResponse.get(i).baggageAllowance.toString() + " " + Utils.currency;
                                                    } else {
                                                        baggageValue = baggageValue + "\n" + intersection.get(j) + constantString + " " + Utils.getPurChaseBaggageResponse.get(i).baggageAllowance.toString() + " " + Utils.currency;
                                                    }
                                                    break;
                                                }
                                                isDublicateAllowance = true;
                                            }
                                            if (count == Utils.getPurChaseBaggageResponse.size() && !isDublicateAllowance) {
                                                baggageValue = baggageValue + "\n" + intersection.get(j) + constantString + " ";
                                            }
                                        }
                                    } else {
                                        if (baggageValue.isEmpty()) {
                                            baggageValue = intersection.get(j) + constantString;
                                        } else {
                                            baggageValue = baggageValue + "\n" + intersection.get(j) + constantString;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // As before, only a set Utils.languagelocale lets the rebuilt baggage text
                        // replace fare_type.
                        if (Utils.languagelocale != null) {
                            if (Utils.languagelocale.equals("ar")) {
                                if (baggageValue != null && !baggageValue.isEmpty()) {
                                    holder.fare_type.setText(baggageValue);
                                } else {
                                    holder.fare_type.setText(myListData.valueinArabic);
                                }
                                if (!myListData.saversClubValueInArabic.isEmpty() && myListData.saversClubValueInArabic != null) {
                                    if (myListData.saversClubValueInArabic.contains(",")) {
                                        // Taking the last element handles a trailing comma,
                                        // because split drops trailing empty strings; "a,b,"
                                        // yields "b".
                                        String[] splittedText = myListData.saversClubValueInArabic.split(",");
                                        String lastValue = splittedText[splittedText.length - 1];
                                        holder.saversClub_discountText.setText(lastValue);
                                        holder.saversClub_discountText.setTextColor(context.getResources().getColor(R.color.battle_grey));
                                        holder.saversclub_specialallowances.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                if (baggageValue != null && !baggageValue.isEmpty()) {
                                    holder.fare_type.setText(baggageValue);
                                } else {
                                    holder.fare_type.setText(myListData.value);
                                }
                                if (!myListData.saversClubValue.isEmpty()) {
                                    if (myListData.saversClubValue != null && myListData.saversClubValue.contains(",")) {
                                        String[] splittedText = myListData.saversClubValue.split(",");
                                        String lastValue = splittedText[splittedText.length - 1];
                                        holder.saversClub_discountText.setText(lastValue);
                                        holder.saversClub_discountText.setTextColor(context.getResources().getColor(R.color.battle_grey));
                                        holder.saversclub_specialallowances.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    } else {
                        // Meal rows in this role also get only the savers club line, with the
                        // last-part rule.
                        if (Utils.languagelocale != null) {
                            if (Utils.languagelocale.equals("ar")) {
                                if (!myListData.saversClubValueInArabic.isEmpty() && myListData.saversClubValueInArabic != null) {
                                    if (myListData.saversClubValueInArabic.contains(",")) {
                                        String[] splittedText = myListData.saversClubValueInArabic.split(",");
                                        String lastValue = splittedText[splittedText.length - 1];
                                        holder.saversClub_discountText.setText(lastValue);
                                        holder.saversClub_discountText.setTextColor(context.getResources().getColor(R.color.battle_grey));
                                        holder.saversclub_specialallowances.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                if (!myListData.saversClubValue.isEmpty()) {
                                    if (myListData.saversClubValue != null && myListData.saversClubValue.contains(",")) {
                                        String[] splittedText = myListData.saversClubValue.split(",");
                                        String lastValue = splittedText[splittedText.length - 1];
                                        holder.saversClub_discountText.setText(lastValue);
                                        holder.saversClub_discountText.setTextColor(context.getResources().getColor(R.color.battle_grey));
                                        holder.saversclub_specialallowances.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    holder.saversclub_specialallowances.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            // Exceptions anywhere in the role-dependent pass are printed and swallowed, so the
            // bind does not fail because of it.
            e.printStackTrace();
        }
    }

    /**
     * Bolds characters 0 to 8 and 24 to 33 of the given multi-segment meal text. It needs two
     * separate StyleSpans because one span object covers only one range, and setting it again
     * moves it. If the text is shorter than an end index, setSpan throws and the exception is
     * printed. The builder is then returned with its text and any span already applied, and it
     * also stays in the shared sb field.
     */
    public SpannableStringBuilder connectionFlightSegementMealsText(String mLine) {
        try {
            sb = new SpannableStringBuilder(mLine);
            //To show bold meal
            StyleSpan bold2 = new StyleSpan(android.graphics.Typeface.BOLD);
            StyleSpan bold = new StyleSpan(android.graphics.Typeface.BOLD);

            sb.setSpan(bold, 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            sb.setSpan(bold2, 24, 33, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb;
    }

    /**
     * Looks up the row views once per inflated item, so binding does not search the view hierarchy
     * each time. fare_type is the view with id type_name.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        final TextView fare_name, fare_type;
        final ImageView imageView;
        final LinearLayout faretypelayout;
        /**
         * Savers club views are made visible only by a savers club value containing a comma. They
         * are hidden only for rows other than Meal and Purchase Baggage.
         */
        TextView saversClub_discountText;
        LinearLayout fare_type_extmsg_ll,saversclub_specialallowances;
        ImageView question_toggle;

        ViewHolder(View itemView) {
            super(itemView);
            this.fare_name = (TextView) itemView.findViewById(R.id.fare_name);
            this.fare_type = (TextView) itemView.findViewById(R.id.type_name);
            this.imageView = (ImageView) itemView.findViewById(R.id.imageView);
            this.faretypelayout = (LinearLayout) itemView.findViewById(R.id.faretypelayout);
            this.fare_type_extmsg_ll = (LinearLayout) itemView.findViewById(R.id.fare_type_extmsg_ll);
            this.saversclub_specialallowances = (LinearLayout) itemView.findViewById(R.id.saversclub_specialallowances);
            this.saversClub_discountText = (TextView) itemView.findViewById(R.id.saversClub_discountText);
            this.question_toggle = (ImageView) itemView.findViewById(R.id.question_toggle);
        }

    }
}
