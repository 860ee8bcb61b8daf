/*
 * Shows each economy fare option as a card in a RecyclerView and turns card taps into one shared
 * fare selection. Taps write the chosen fare's index into static fields that FareTypeActivity
 * reads, rebuild every row, log an analytics event and ask the activity to redraw its flight
 * detail view. Each bind fills the fare name, price, low-seat notice and a nested list of the
 * fare's data items. It also fills two price panels whose highlighting depends on
 * Utils.tokenRoleCode. Only one row at a time is the selected row, tracked by selectedPosition,
 * and isFirstTime decides whether that row is shown expanded.
 */
package com.gardania.jazeeraairways.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardania.jazeeraairways.Activities.FareTypeActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.EconomyFareTypeModel;
import com.gardania.jazeeraairways.Models.FareTypeAllowanceResp;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.PassengerFares;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.NestedRecyclerLinearLayoutManager;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.List;

/**
 * Adapter over a fixed list of economy fare models. Row state is held in adapter fields, not in
 * the models, so every bind recomputes colours, visibility and text from those fields and from
 * static values in Utils.
 */
@SuppressLint("SetTextI18n")
public class FareTypeEconomyRecyAdapter extends RecyclerView.Adapter<FareTypeEconomyRecyAdapter.ViewHolder> {
    /**
     * Row data in display order; getItemCount and every bind index into this list by adapter
     * position.
     */
    private final List<EconomyFareTypeModel> economyFareTypeModels;
    private final Context context;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * journey 1 writes the first product class on selection and any other value writes the second;
     * extraSeats comes from shared preferences in the constructor.
     */
    int journey,extraSeats;
    /**
     * Static, so it is shared by every adapter instance. It holds the model index (getIndex) of
     * the selected fare, not its adapter position, and is -1 when nothing is chosen.
     */
    public static int selectedIndex;
    /**
     * Starts at 0, so before any tap the first row is bound as the selected row, but collapsed
     * because isFirstTime is also true.
     */
    private int selectedPosition;
    /**
     * Expand flag for the selected row only: true means collapsed (radio unchecked, down arrow
     * shown), false means expanded. The click handler flips it from the arrow currently visible.
     */
    private boolean isFirstTime = true;
    /**
     * Replaced from the singleton on every bind, so the value created here only exists until the
     * first row is bound.
     */
    FlightFareDataModel flightFares = new FlightFareDataModel();
    String previousScrenn;
    private List<FareTypeAllowanceResp> specialAllowanceOfMeals;
    private String promoCode;

    /**
     * Context must be a FareTypeActivity, because the click handlers cast it to call onSelectClick
     * and setUpFlightDetailView.
     */
    public FareTypeEconomyRecyAdapter(Context context, List<EconomyFareTypeModel> economyFareTypeModels, FirebaseAnalytics mFirebaseAnalytics, int journey, String previousScrenn, List<FareTypeAllowanceResp> specialAllowanceOfMeals, String promoCode) {
        this.context = context;
        this.economyFareTypeModels = economyFareTypeModels;
        this.mFirebaseAnalytics = mFirebaseAnalytics;
        this.journey = journey;
        // Creating a new adapter clears any earlier choice in both static holders, so the activity
        // sees no selected fare until the user taps a card again.
        selectedIndex = -1;
        FareTypeActivity.selectedFareIndex = -1;
        SharedPreferences sharedPreferences = context.getSharedPreferences("MYpref", Context.MODE_PRIVATE);
        // Read once at construction with a default of 0; only a positive count turns on the
        // sold-out check during binding.
        extraSeats = sharedPreferences.getInt("duoseatcount", 0);
        this.previousScrenn = previousScrenn;
        this.specialAllowanceOfMeals = specialAllowanceOfMeals;
        this.promoCode = promoCode;
    }

    @Override
    public FareTypeEconomyRecyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_economy_fare, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Fonts are reapplied on every bind, so recycled holders always carry the app's medium and
        // regular typefaces.
        holder.regular_fare.setTypeface(AppController.mediumFont);
        holder.discountFare.setTypeface(AppController.mediumFont);
        holder.arabicSaversclub_price_text.setTypeface(AppController.mediumFont);
        holder.saversclub_price_text.setTypeface(AppController.mediumFont);
        holder.saversclub_fare.setTypeface(AppController.mediumFont);
        holder.become_member_text.setTypeface(AppController.regularFont);
        holder.saversclub_price_select_text.setTypeface(AppController.mediumFont);
        holder.regularText.setTypeface(AppController.mediumFont);
        holder.regular_price_select_text.setTypeface(AppController.mediumFont);

        // The app language in Utils.languagelocale wins, and the device locale is used only when
        // that is null. Arabic puts the fare name at END and the radio at START and swaps in the
        // Arabic price label. If both locales are null, gravity and label visibility are left as
        // the layout or a recycled row had them.
        if (Utils.languagelocale!=null){
            if (Utils.languagelocale.equals("ar")){
                holder.fareType.setGravity(Gravity.END);
                holder.radio.setGravity(Gravity.START);
                holder.saversclub_price_text.setVisibility(View.GONE);
                holder.arabicSaversclub_price_text.setVisibility(View.VISIBLE);
            }else {
                holder.fareType.setGravity(Gravity.START);
                holder.radio.setGravity(Gravity.END);
                holder.saversclub_price_text.setVisibility(View.VISIBLE);
                holder.arabicSaversclub_price_text.setVisibility(View.GONE);
            }
        }else if(Utils.languagelocale==null){
            if (Utils.devicelocale!=null){
                if (Utils.devicelocale.equals("ar")){
                    holder.fareType.setGravity(Gravity.END);
                    holder.radio.setGravity(Gravity.START);
                    holder.saversclub_price_text.setVisibility(View.GONE);
                    holder.arabicSaversclub_price_text.setVisibility(View.VISIBLE);
                }else {
                    holder.fareType.setGravity(Gravity.START);
                    holder.radio.setGravity(Gravity.END);
                    holder.saversclub_price_text.setVisibility(View.VISIBLE);
                    holder.arabicSaversclub_price_text.setVisibility(View.GONE);
                }
            }
        }else {
            holder.fareType.setGravity(Gravity.START);
            holder.radio.setGravity(Gravity.END);
        }

        // Fetched fresh each bind from the singleton.
        flightFares = SingeltonClass.Instance().getFlightFares();
        //for Fare Type Name
        holder.fareType.setText(economyFareTypeModels.get(position).getName());

        //for background Color
        holder.parentBG.setBackgroundColor(ContextCompat.getColor(context, economyFareTypeModels.get(position).getColorId()));

        holder.fareType.setTextColor(ContextCompat.getColor(context, R.color.white));
        holder.fareValue.setTextColor(ContextCompat.getColor(context, R.color.white));


        // With extra seats booked, a sold-out fare shows the sold-out text first. Otherwise a
        // count from 1 to 5 shows the only-seats-left text. For example, a count of 3 is shown,
        // while 0 or 6 hides the label. Without extra seats the sold-out flag is not consulted.
        if (extraSeats>0){
            if (economyFareTypeModels.get(position).isSoldOut()) {
                holder.fareAvailable.setText(context.getString(R.string.sold_out));
                holder.fareAvailable.setTypeface(AppController.regularFont);
                holder.fareAvailable.setVisibility(View.VISIBLE);
            } else if (economyFareTypeModels.get(position).getAvailableCount() > 0 && economyFareTypeModels.get(position).getAvailableCount() <6) {
                // The string resource is used as a format pattern with the available count as its
                // single argument.
                holder.fareAvailable.setText(String.format(context.getResources().getString(R.string.only_seat_left), economyFareTypeModels.get(position).getAvailableCount()));
                holder.fareAvailable.setTypeface(AppController.regularFont);
                holder.fareAvailable.setVisibility(View.VISIBLE);
            } else {
                // Explicitly hidden so a recycled holder does not keep another fare's notice.
                holder.fareAvailable.setVisibility(View.GONE);
            }
        }else {
            if (economyFareTypeModels.get(position).getAvailableCount() > 0 && economyFareTypeModels.get(position).getAvailableCount() <6) {
                holder.fareAvailable.setText(String.format(context.getResources().getString(R.string.only_seat_left), economyFareTypeModels.get(position).getAvailableCount()));
                holder.fareAvailable.setTypeface(AppController.regularFont);
                holder.fareAvailable.setVisibility(View.VISIBLE);
            } else {
                holder.fareAvailable.setVisibility(View.GONE);
            }
        }


        holder.fareValue.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(economyFareTypeModels.get(position).getFare())));

        // A nonzero discount amount swaps the roles. fareValue shows the discount amount struck
        // through, and the labelled line below it shows getFare. For example, discountAmount 50
        // and fare 40 show "50" struck and "<discountFareKey>: 40".
        if (economyFareTypeModels.get(position).getDiscountAmount() != 0) {
            holder.fareValue.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(economyFareTypeModels.get(position).getDiscountAmount())));
            holder.fareValue.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            holder.discountFareValue.setText(context.getResources().getString(R.string.discountFareKey)+": "+Utils.currency + " " + Utils.showPrice(String.valueOf(economyFareTypeModels.get(position).getFare())));
        } else {
            // Only the strike-through bit is cleared, keeping other paint flags, because a
            // recycled holder may still carry the strike from a discounted fare.
            holder.fareValue.setPaintFlags(holder.fareValue.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.discountFareValue.setText("");
        }

        // A new nested adapter is built on every bind from the fare's data items and the shared
        // meal allowance list.
        FareTypeRecyAdapter fareTypeRecyAdapter = new FareTypeRecyAdapter(context, economyFareTypeModels.get(position).getData(), specialAllowanceOfMeals);
        holder.fareRecycler.setAdapter(fareTypeRecyAdapter);

        holder.parentBG.setOnClickListener(v -> {

                    // The arrow shown right now gives the current state. A collapsed card (down
                    // arrow visible) becomes expanded, and an expanded one becomes collapsed, so
                    // tapping the same card toggles it. Tapping another card, whose down arrow is
                    // showing, expands that card instead.
                    if (holder.downarrow.getVisibility() == View.VISIBLE) {
                        isFirstTime = false;
                    } else {
                        isFirstTime = true;
                    }

                    // position is the value captured when this row was bound, so the listener
                    // marks the row it was bound with.
                    selectedPosition = position;
                    // Both static holders get the fare's model index at once, before any rebind.
                    // The rebind from notifyDataSetChanged runs on a later layout pass and may set
                    // selectedFareIndex back to -1 when the card is collapsing.
                    FareTypeActivity.selectedFareIndex = selectedIndex = economyFareTypeModels.get(position).getIndex();
                    // A full rebind is needed because the previously selected row must also switch
                    // to its unselected look.
                    notifyDataSetChanged();

                    ctaClick("Selected Fare");

                    // During flight modification the product class is left untouched; otherwise
                    // journey picks which leg's class is set to Economy.
                    if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                        if (journey == 1) {
                            SingeltonClass.Instance().setFirstproductclass("Economy");
                        } else {
                            SingeltonClass.Instance().setSecondproductclass("Economy");
                        }
                    }

                    ((FareTypeActivity) context).setUpFlightDetailView(null);
        });

        // Only the selected row can expand. Its nested list and price panels show only when
        // isFirstTime is false, and the size check just confirms the list is non-empty.
        if (position == selectedPosition) {

            if (isFirstTime==true && economyFareTypeModels.size() > 0){
                holder.fareRecycler.setVisibility(View.GONE);
            }else {
                holder.fareRecycler.setVisibility(View.VISIBLE);
            }

            if (isFirstTime==true && economyFareTypeModels.size() > 0){
                holder.saversClubView.setVisibility(View.GONE);
            }else {
                holder.saversClubView.setVisibility(View.VISIBLE);

                // When expanded, both fare-rule arrows are made clickable and the up arrow hidden,
                // so the listeners below are attached and the rules start from their collapsed
                // arrow.
                holder.fareRules_DownButton.setClickable(true);
                holder.fareRules_UpButton.setClickable(true);
                holder.fareRules_UpButton.setVisibility(View.GONE);
            }


            holder.discountFareValue.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.fareAvailable.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.plus.setTextColor(ContextCompat.getColor(context,R.color.white));

            // Radio and arrows mirror isFirstTime: expanded shows a checked radio and the up
            // arrow.
            if (isFirstTime) {
                holder.radio.setChecked(false);
                holder.downarrow.setVisibility(View.VISIBLE);
                holder.uparrow.setVisibility(View.GONE);
            } else {
                holder.radio.setChecked(true);
                holder.downarrow.setVisibility(View.GONE);
                holder.uparrow.setVisibility(View.VISIBLE);
            }

            // Rebinding the selected row keeps the activity's index in step with the expand state,
            // so a collapsed card reports -1 even though selectedIndex keeps its last value.
            if (isFirstTime) {
                FareTypeActivity.selectedFareIndex = -1;
            } else {
                FareTypeActivity.selectedFareIndex = selectedIndex = economyFareTypeModels.get(position).getIndex();
            }

        } else {
            // Rows other than the selected one are always collapsed, unchecked and show the down
            // arrow, whatever their state was before recycling.
            holder.fareRecycler.setVisibility(View.GONE);
            holder.saversClubView.setVisibility(View.GONE);


            holder.discountFareValue.setTextColor(ContextCompat.getColor(context,R.color.colorPrimaryDark));
            holder.fareAvailable.setTextColor(ContextCompat.getColor(context,R.color.colorPrimaryDark));

            holder.fareAvailable.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.plus.setTextColor(ContextCompat.getColor(context,R.color.colorPrimaryDark));
            holder.radio.setChecked(false);
            holder.downarrow.setVisibility(View.VISIBLE);
            holder.uparrow.setVisibility(View.GONE);
        }
        // Everything from here to the catch runs as one unit. Any exception, such as from a
        // missing Utils value, is printed and the rest of the price panel setup for this row is
        // skipped.
        try {
            // For the WWWC role code (ignoring case) the starting discount is 0; it is re-read
            // from the model inside that branch.
            double discountAmount = ( !Utils.tokenRoleCode.equalsIgnoreCase("WWWC") ) ?
                    economyFareTypeModels.get(position).getDiscountAmount() : 0.00;
            // Clears the strike-through first, so only the promo-code case below applies it.
            holder.regular_fare.setPaintFlags(holder.regular_fare.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

            // WWWC role: the second price panel is highlighted and selectable and shows getFare.
            // The regular panel is greyed and blocked and shows the discount amount if nonzero,
            // else the fare.
            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                holder.regular_price_layout.setBackgroundColor(context.getResources().getColor(R.color.saversClub_hiddenlayout_color));
                holder.saversclub_price_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.become_member_text.setVisibility(View.GONE);
                holder.hidden_become_member_text.setVisibility(View.GONE);
                holder.regularPrice_blockButton.setVisibility(View.VISIBLE);
                holder.regularPrice_enableButton.setVisibility(View.GONE);
                holder.saversclub_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(economyFareTypeModels.get(position).getFare())));
                holder.saversclub_fare.setTextColor(context.getResources().getColor(R.color.saversclub_becomemember_Text_clr));
                // Equivalent to taking the model's discount amount directly, since a nonzero value
                // is kept and zero stays zero.
                discountAmount = ( economyFareTypeModels.get(position).getDiscountAmount() != 0 ?
                        economyFareTypeModels.get(position).getDiscountAmount() : 0.00 ) ;
                if ( discountAmount != 0 ) {
                    holder.regular_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(discountAmount)));
                } else {
                    holder.regular_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(economyFareTypeModels.get(position).getFare())));
                }
                holder.regular_fare.setTextColor(context.getResources().getColor(R.color.saversClub_gray));
                holder.saverclub_price_button_enable.setVisibility(View.VISIBLE);
                holder.saverclub_price_button_disable.setVisibility(View.GONE);
                holder.saverclub_price_button_enable.setEnabled(true);
                holder.saverclub_price_button_enable.setClickable(true);
                holder.regularPrice_enableButton.setClickable(false);
                holder.regularPrice_enableButton.setEnabled(false);
                holder.discountFare.setVisibility(View.GONE);
            } else {
                holder.saversclub_price_layout.setBackgroundColor(context.getResources().getColor(R.color.saversClub_hiddenlayout_color));
                holder.regular_price_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.become_member_text.setVisibility(View.VISIBLE);
                holder.become_member_text.setTypeface(AppController.regularFont);
                holder.hidden_become_member_text.setVisibility(View.VISIBLE);
                // When registration is off in the Utils response model, the link text becomes the
                // coming-soon string and the link is disabled; otherwise it is enabled and
                // underlined.
                if (!Utils.saversClubSsrsDiscountResponseModel.isSaverClubRegistrationenabled) {
                    holder.become_member_text.setText(R.string.comingSoon);
                    holder.become_member_text.setClickable(false);
                    holder.become_member_text.setEnabled(false);
                } else {
                    holder.become_member_text.setClickable(true);
                    holder.become_member_text.setEnabled(true);

                    holder.become_member_text.setPaintFlags(holder.become_member_text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
                holder.regularPrice_blockButton.setVisibility(View.GONE);
                holder.regularPrice_enableButton.setVisibility(View.VISIBLE);
                holder.saversclub_fare.setTextColor(context.getResources().getColor(R.color.saversClub_gray));
                // Three cases for the regular price. With a discount and a promo code, the
                // discount amount is struck and greyed at 14 and getFare appears beside it at 16.
                // With a discount and no promo code, the discount amount is shown plainly at 16.
                // With no discount, getFare is shown at 16.
                if (discountAmount != 0 && !TextUtils.isEmpty(Utils.promoCode)) {
                    holder.regular_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(discountAmount)));
                    holder.regular_fare.setTextColor(context.getResources().getColor(R.color.saversClub_gray));
                    holder.regular_fare.setTextSize(14);
                    holder.regular_fare.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    // The role test repeats the branch condition and the promo test repeats the
                    // enclosing if, so discountFare is always made visible on this path.
                    if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC") && !TextUtils.isEmpty(Utils.promoCode)) {
                        holder.discountFare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(economyFareTypeModels.get(position).getFare())));
                        holder.discountFare.setTextColor(context.getResources().getColor(R.color.saversclub_becomemember_Text_clr));
                        holder.discountFare.setTextSize(16);
                        holder.discountFare.setVisibility(View.VISIBLE);
                    } else {
                        holder.discountFare.setVisibility(View.GONE);
                    }

                } else if (discountAmount != 0) {
                    holder.regular_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(discountAmount)));
                    holder.regular_fare.setTextColor(context.getResources().getColor(R.color.saversclub_becomemember_Text_clr));
                    holder.regular_fare.setTextSize(16);
                    holder.discountFare.setVisibility(View.GONE);
                } else {
                    holder.regular_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(economyFareTypeModels.get(position).getFare())));
                    holder.regular_fare.setTextColor(context.getResources().getColor(R.color.saversclub_becomemember_Text_clr));
                    holder.regular_fare.setTextSize(16);
                    holder.discountFare.setVisibility(View.GONE);
                }

                holder.saverclub_price_button_enable.setVisibility(View.GONE);
                holder.saverclub_price_button_disable.setVisibility(View.VISIBLE);
                holder.saverclub_price_button_enable.setEnabled(false);
                holder.saverclub_price_button_enable.setClickable(false);
                holder.regularPrice_enableButton.setClickable(true);
                holder.regularPrice_enableButton.setEnabled(true);

                double discount = 0;
                // Scans the fare's service charges and takes the discount from any of type
                // "FarePrice" or "0". When several match, the last one wins, because discount is
                // overwritten, not summed.
                for (PassengerFares.ServiceCharge serviceCharges : economyFareTypeModels.get(position).getServiceCharges()) {
                    if (serviceCharges.getType().equalsIgnoreCase("FarePrice") || serviceCharges.getType().equalsIgnoreCase("0")) {
                        // Utils.discountCalculator is given the charge amount and
                        // Utils.discountPercentage, both converted to Double.
                        discount = Utils.discountCalculator(Double.valueOf(serviceCharges.getAmount()), Double.valueOf(Utils.discountPercentage));
                    }
                }

                // The second panel's price is the discount amount (if nonzero, else the fare)
                // minus that discount. For example, fare 40, no discount amount and a calculated
                // discount of 4 shows 36. A result of exactly 0 falls back to showing the plain
                // fare.
                double discountFare = ( discountAmount != 0 ?
                    discountAmount - discount : Double.valueOf(economyFareTypeModels.get(position).getFare()) - discount );
                if (discountFare != 0) {
                    holder.saversclub_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(discountFare)));
                } else {
                    holder.saversclub_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(economyFareTypeModels.get(position).getFare())));
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // The select buttons get their listener only when the branch above left them clickable,
        // and both send the choice to the activity's onSelectClick.
        if (holder.saverclub_price_button_enable.isClickable()) {
            holder.saverclub_price_button_enable.setOnClickListener(view -> ((FareTypeActivity) context).onSelectClick());
        }

        if (holder.regularPrice_enableButton.isClickable()) {
            holder.regularPrice_enableButton.setOnClickListener(view -> ((FareTypeActivity) context).onSelectClick());
        }

        // Fare-rule arrows toggle the rules panel within this row only. The state is not stored
        // anywhere, so a later bind does not restore it.
        if (holder.fareRules_DownButton.isClickable()) {
            holder.fareRules_DownButton.setOnClickListener(view -> {
                holder.fareRulesView.setVisibility(View.VISIBLE);
                holder.fareRules_UpButton.setVisibility(View.VISIBLE);
                holder.fareRules_DownButton.setVisibility(View.GONE);
                holder.fareRules_UpButton.setClickable(true);
            });
        }

        if (holder.fareRules_UpButton.isClickable()) {
            holder.fareRules_UpButton.setOnClickListener(view -> {
                holder.fareRulesView.setVisibility(View.GONE);
                holder.fareRules_UpButton.setVisibility(View.GONE);
                holder.fareRules_DownButton.setVisibility(View.VISIBLE);
                holder.fareRules_DownButton.setClickable(true);
            });
        }

        holder.fareRulesContent.setText(economyFareTypeModels.get(position).getFareRuleContent());
        // The custom layout manager is set after the adapter on each bind.
        holder.fareRecycler.setLayoutManager(new NestedRecyclerLinearLayoutManager(context));

        try {
            // The member link builds its target from the locale (app locale first, then device
            // locale) and CONSTATNTS.stageURL. On the staging host it opens an Arabic or English
            // subscriptions page, and on any other host one savers page for both languages. If
            // both locales are null the URL stays empty. The page opens through an ACTION_VIEW
            // intent.
            holder.become_member_text.setOnClickListener(v-> {
                String url = "";
                if (Utils.languagelocale!=null){
                    if (Utils.languagelocale.equals("ar")){
                        if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.airline.example/") ){
                            url = "https://subscriptions-uat.airline.example/ar-kw/j9/subscriptions";

                        }else {
                            url = "https://savers.airline.example/";

                        }
                    }else {
                        if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.airline.example/") ){
                            url = "https://subscriptions-uat.airline.example/en/j9/subscriptions";

                        }else {
                            url = "https://savers.airline.example/";

                        }
                    }
                }else if(Utils.devicelocale==null){
                    url = "";
                }else{
                    if (Utils.devicelocale.equals("ar")){
                        if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.airline.example/") ){
                            url = "https://subscriptions-uat.airline.example/ar-kw/j9/subscriptions";

                        }else {
                            url = "https://savers.airline.example/";

                        }
                    }else {
                        if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.airline.example/") ){
                            url = "https://subscriptions-uat.airline.example/en/j9/subscriptions";


                        }else {
                            url = "https://savers.airline.example/";

                        }
                    }
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One card per fare model.
        return economyFareTypeModels.size();
    }

    /**
     * Looks up every child view once per inflated row, so binds only set state. The two plain
     * arrows are the savers-club price arrows by their resource ids, while the fare-rule arrows
     * are separate views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RecyclerView fareRecycler;
        final RadioButton radio;
        final TextView fareValue;
        final TextView discountFareValue;
        final TextView fareType;
        final TextView plus;
        final TextView fareAvailable;
        final LinearLayout parentBG;
        final ImageView downarrow;
        final ImageView uparrow;
        final LinearLayout saversClubView;
        final LinearLayout regular_price_layout;
        final LinearLayout saversclub_price_layout;
        final TextView become_member_text;
        final TextView hidden_become_member_text;
        final LinearLayout regularPrice_enableButton;
        final LinearLayout regularPrice_blockButton;
        final LinearLayout saverclub_price_button_enable;
        final LinearLayout saverclub_price_button_disable;
        final TextView regular_fare;
        final TextView saversclub_fare;
        final LinearLayout fareRulesView;
         final ImageView fareRules_DownButton;
         final ImageView fareRules_UpButton;
         final TextView discountFare;
        final TextView fareRulesContent;
        final TextView saversclub_price_text;
        final TextView arabicSaversclub_price_text;
        final TextView regularText;
        final TextView saversclub_price_select_text;
        final TextView regular_price_select_text;


        ViewHolder(View view) {
            super(view);
            fareRecycler = view.findViewById(R.id.fareRecycler);
            radio = view.findViewById(R.id.radio);
            fareValue = view.findViewById(R.id.fareValue);
            discountFareValue = view.findViewById(R.id.discountFareValue);
            fareType = view.findViewById(R.id.fareType);
            plus = view.findViewById(R.id.plus);
            fareAvailable = view.findViewById(R.id.fareAvailable);
            parentBG = view.findViewById(R.id.parentBG);
            downarrow = view.findViewById(R.id.saversclub_price_down_arrow_button);
            uparrow = view.findViewById(R.id.saversclub_price_up_arrow_button);
            saversClubView = view.findViewById(R.id.saversClubView);
            regular_price_layout = view.findViewById(R.id.regular_price_layout);
            saversclub_price_layout = view.findViewById(R.id.saversclub_price_layout);
            become_member_text = view.findViewById(R.id.become_member_text);
            hidden_become_member_text = view.findViewById(R.id.hiddenBecomeMember_text);
            regularPrice_enableButton = view.findViewById(R.id.regular_price_button);
            regularPrice_blockButton = view.findViewById(R.id.regular_price_button_hide);
            saverclub_price_button_enable = view.findViewById(R.id.saversclub_price_button_enable);
            saverclub_price_button_disable = view.findViewById(R.id.saversclub_price_button_disable);
            regular_fare = view.findViewById(R.id.regular_price_amount);
            saversclub_fare = view.findViewById(R.id.saversclub_amount);
            fareRulesView = view.findViewById(R.id.fareRules);
            fareRules_DownButton = view.findViewById(R.id.farerules_down_arrow_button);
            fareRules_UpButton = view.findViewById(R.id.farerules_up_arrow_button);
            discountFare = view.findViewById(R.id.discountedFare);
            fareRulesContent = view.findViewById(R.id.fareRulesContent);
            saversclub_price_text = view.findViewById(R.id.saversclub_price_text);
            arabicSaversclub_price_text = view.findViewById(R.id.arabicSaversclub_price_text);
            regularText = view.findViewById(R.id.regularText);
            saversclub_price_select_text = view.findViewById(R.id.saversclub_price_select_text);
            regular_price_select_text= view.findViewById(R.id.regular_price_select_text);

        }
    }

    // Analytics event for a button tap on the Fare Types screen
    public void ctaClick(final String buttonName) {
        // Login state comes from the login preferences. A logged-in user's customer number is read
        // from a separate preference file and is null if never stored there.
        SharedPreferences pref =  context.getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
        boolean isloggedIn = pref.getBoolean("isloggedin", false);

        // Every event carries a timestamp from Utils plus the client and device ids from
        // CONSTATNTS.
        Bundle bundle1 = new Bundle();
        bundle1.putString("dateTimeStamp", Utils.screenViewEventDate());
        bundle1.putString("clientId", CONSTATNTS.clientID);
        bundle1.putString("deviceId", CONSTATNTS.deviceID);

        if (isloggedIn) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("CustomerNumberPref", Context.MODE_PRIVATE);
            String CustomerNumber = sharedPreferences.getString("CustomerNumber", null);
            bundle1.putString("userId", CustomerNumber);
            bundle1.putString("userStatus", "Logged in");
            bundle1.putString("userType", "member");
        } else {
            bundle1.putString("userStatus", "Guest");
            bundle1.putString("userType", "guest");
            bundle1.putString("userId", "");
        }

        // Screen names are fixed strings, so this event never shows which of the two previous
        // screens led here.
        bundle1.putString("previousScreenName", "Flight Search Results Screen/Modify Flight Search Results Screen");
        bundle1.putString("screenName", "Fare Types ");
        bundle1.putString("buttonName", buttonName);
        // Event name is always "ctaClick"; buttonName tells the events apart, and the card tap
        // passes "Selected Fare".
        mFirebaseAnalytics.logEvent("ctaClick", bundle1);
    }
}
