/*
 * Binds a list of travel-extra rows into a RecyclerView. Each row gets an icon and a label, chosen
 * by comparing its ssr name with localized resource strings, plus a check mark when that extra is
 * already chosen, an optional disruption message, a savers-club discount strip and, for seat
 * selection during check-in, a nested list of passenger seats. The check mark comes from the SSR
 * list passed to setAvailableSsr, from process-wide flags on SingeltonClass, and from booking JSON
 * stored there. Binding also writes several of those flags and trims the passenger list held by
 * BokingSession, so other screens see its effects. The int type picks where status is read: 1
 * casts the Context to TravelExtrasActivity, and 2 uses the stored TravelExtrasFragment (and
 * TripDetailsActivity for the PCR row). Clicks go to onClickOfLayoutListener with the row
 * position, and each one logs a ctaClick analytics event.
 */
package com.gardania.jazeeraairways.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Activities.TravelExtrasActivity;
import com.gardania.jazeeraairways.Activities.TripDetailsActivity;
import com.gardania.jazeeraairways.Fragments.TravelExtrasFragment;
import com.gardania.jazeeraairways.Models.BokingSession;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PCRModel;
import com.gardania.jazeeraairways.Models.PassSeatModel;
import com.gardania.jazeeraairways.Models.TravelExtrasModel;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * RecyclerView adapter with a single row layout. Almost all the logic sits in onBindViewHolder,
 * which recomputes every view state on each bind because holders are recycled between positions.
 */
public class  TravelExtrasAdapter extends RecyclerView.Adapter<TravelExtrasAdapter.ViewHolder> {

    /**
     * Rows to show. getItemCount and every bind read this list by position. addAll swaps the
     * reference.
     */
    private List<TravelExtrasModel> listdata;
    private final Context context;
    /**
     * May be null: every click path checks it before calling. The same instance is passed to
     * CheckinSeatAdapter, so nested seat rows report the parent row position.
     */
    private final onClickOfLayoutListener listener;
    /**
     * Used only by ctaClick to log the click event. Both constructors take it from the caller.
     */
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * SSRs the booking already holds. Each has a passengerKey, an ssrCode and an inBundle flag.
     * When this list is null or empty, check marks come from the SingeltonClass fallback branch
     * instead.
     */
    private List<Journeys.Ssrs> avlblSsrs = new ArrayList();
    /**
     * Set only by the first constructor. It is consulted when type is 2, for carbon, lounge, PCR
     * and discount status.
     */
    TravelExtrasFragment extrasFragment;
    /**
     * Set only by the second constructor, and null otherwise. Only the values
     * ModifyFlightDeparture and ModifyFlightReturn change behaviour. Comparisons are written
     * literal-first, so a null value simply counts as neither.
     */
    String previousScreen;
    /**
     * 1 means the Context is a TravelExtrasActivity and is cast to one. 2 means the fragment, and
     * for PCR a TripDetailsActivity, is queried. Any other value skips every type-specific branch.
     */
    int type;
    /**
     * Controls whether discount text says applied or available, and whether the question-mark
     * tooltip icon is shown.
     */
    boolean isSaversClub;
    /**
     * Booking state used for the seat-class and trip-product checks. Each bind overwrites it
     * whenever SingeltonClass holds booking JSON, so the constructor value only survives if no
     * JSON is stored.
     */
    private MealsModel bookingDataResp;
    /**
     * Localized fly-ahead title taken from Utils settings during binding, and compared with each
     * row's ssr name. It starts empty and keeps the last value set, so a row bound while settings
     * are missing still sees the title from an earlier bind.
     */
    String flyAHeadTextName = "";
    /**
     * Set only by the first constructor. When true, the fly-ahead row shows the available text and
     * hides its arrow.
     */
    boolean isFlyAHeadAvailableTextIsAvailableForModify;
    /**
     * Localized fly-ahead availability text. It is only replaced when the settings supply a
     * non-empty value, so an older value carries over.
     */
    String availableText = "";

    /**
     * Callback receiving the adapter position of the clicked row. The nested seat list reports the
     * same position.
     */
    public interface onClickOfLayoutListener {
        void onClickOfLayoutListener(int position);
    }

    /**
     * Replaces the list reference without refreshing. Rows already on screen keep their check
     * marks until they are rebound.
     */
    public void setAvailableSsr(List<Journeys.Ssrs> list) {
        this.avlblSsrs = list;
    }

    /**
     * Constructor that supplies the fragment used for type 2 and the fly-ahead modify flag.
     * previousScreen stays null here, so the modify-flight branches never match.
     */
    public TravelExtrasAdapter(Context context,
                               List<TravelExtrasModel> listdata,
                               onClickOfLayoutListener listener, int type,
                               TravelExtrasFragment extrasFragment, FirebaseAnalytics mFirebaseAnalytics, boolean isSaversClub, MealsModel bookingDataResp, boolean isFlyAHeadAvailableTextIsAvailableForModify) {
        this.listdata = listdata;
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.extrasFragment = extrasFragment;
        this.mFirebaseAnalytics = mFirebaseAnalytics;
        this.isSaversClub = isSaversClub;
        this.bookingDataResp = bookingDataResp;
        this.isFlyAHeadAvailableTextIsAvailableForModify = isFlyAHeadAvailableTextIsAvailableForModify;
    }

    /**
     * Constructor that supplies previousScreen, used to detect the modify-flight flows.
     * extrasFragment stays null and the fly-ahead modify flag stays false.
     */
    public TravelExtrasAdapter(Context context,
                               List<TravelExtrasModel> listdata,
                               onClickOfLayoutListener listener, int type,
                               String previousScreen, FirebaseAnalytics mFirebaseAnalytics, boolean isSaversClub, MealsModel bookingDataResp) {
        this.listdata = listdata;
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.previousScreen = previousScreen;
        this.mFirebaseAnalytics = mFirebaseAnalytics;
        this.isSaversClub = isSaversClub;
        this.bookingDataResp = bookingDataResp;
    }


    /**
     * Inflates travelextras_child for every row. There is only one view type.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing false lets RecyclerView attach the view itself. The parent is still used so
        // layout params from the XML are honoured.
        View view = layoutInflater.inflate(R.layout.travelextras_child, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Builds the whole row state in a fixed order: title and alignment, icon and label, enabled
     * state, click handlers, check mark, disruption message, booked trip products, check-in seats,
     * arrow direction, then discount strip. Later steps override earlier ones, for example the
     * disruption step hides any check mark set before it.
     */
    @SuppressLint({"RecyclerView", "SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Fonts are loaded before use, because the static mediumFont field is read right after.
        AppController.getInstance().loadFonts();
        holder.traveltype.setTypeface(AppController.mediumFont);
        holder.fly_a_head_available_text.setTypeface(AppController.mediumFont);

        // Works out the fly-ahead title and availability text for the current language. Any
        // exception here, such as a row with a null ssr name, is printed and binding goes on.
        try {
            // Arabic applies when either the app language or the device language is ar. Otherwise
            // the English fields are used, provided at least one locale is set.
            if (Utils.languagelocale != null || Utils.devicelocale != null) {
                if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                    // The Arabic title must be non-null and non-empty before either value is
                    // taken. With no title, both flyAHeadTextName and availableText keep their
                    // earlier values.
                    if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr.isEmpty()) {
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights != null && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.available != null && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.available.ar != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.available.ar.isEmpty()) {
                            availableText = Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.available.ar;
                        }
                        flyAHeadTextName = Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr;
                        // Alignment is adjusted only on the fly-ahead row.
                        if(listdata.get(position).getSsrname().equals(flyAHeadTextName)) {
                            // The title is aligned END only when it matches the
                            // flyAHead_service_text resource; any other Arabic title is aligned
                            // START.
                            if (flyAHeadTextName.equalsIgnoreCase(context.getResources().getString(R.string.flyAHead_service_text))) {
                                holder.traveltype.setGravity(Gravity.END);
                            } else {
                                holder.traveltype.setGravity(Gravity.START);
                            }
                        }
                    }
                } else {
                    // English branch, with the same null and empty checks on titleEn and on the
                    // English available text.
                    if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn.isEmpty()) {
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights != null && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.available != null && Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.available.en != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.available.en.isEmpty()) {
                            availableText = Utils.flyAHeadSettingDetailsResponseData.response.data.chooseTheFlights.available.en;
                        }
                        flyAHeadTextName = Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn;
                        if(listdata.get(position).getSsrname().equals(flyAHeadTextName)) {
                            holder.traveltype.setGravity(Gravity.START);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Lists are indexed by the position passed in. The lambdas below capture this model and
        // position, so a click acts on the row as it was when bound.
        TravelExtrasModel travelExtrasModel = listdata.get(position);
        String travelExtrasName = travelExtrasModel.getSsrname();
        // Rows that are trip add-on products get explicit text direction, so the text reads the
        // right way whichever locale the layout uses.
        if (travelExtrasModel.isTripAddProduct) {
            if ((Utils.languagelocale != null && Utils.languagelocale.equalsIgnoreCase("ar")) || (Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar"))) {
                holder.traveltype.setGravity(Gravity.START);
                holder.traveltype.setTextDirection(View.TEXT_DIRECTION_RTL);
                holder.traveltype.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                // U+202B is the Unicode right-to-left embedding mark. It makes the bidi algorithm
                // lay out the name right to left. For any non-null name, the later setText call
                // replaces this text while keeping the direction settings made here.
                holder.traveltype.setText("\u202B" + travelExtrasName);
            }else {
                holder.traveltype.setGravity(Gravity.START);
                holder.traveltype.setTextDirection(View.TEXT_DIRECTION_LTR); // enforce LTR
                holder.traveltype.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                holder.traveltype.setText(travelExtrasName);
            }
        }
        // Arrow and fly-ahead text are reset first, because a recycled holder may carry another
        // row's state.
        holder.travel_extras_arrow_iv.setVisibility(View.VISIBLE);
        holder.fly_a_head_available_text.setVisibility(View.GONE);
        // The icon is chosen by exact match against localized resource strings, and the first
        // match in the chain wins. A name matching none of them and not marked as a trip product
        // keeps whatever image the holder last showed.
        if (travelExtrasModel.getSsrname() != null) {
            // Park-and-fly also sets the label here. The common label step further down then sets
            // it again.
            if (travelExtrasModel.getSsrname().equals(context.getString(R.string.parfly))) {
                holder.tavelimg.setImageResource(R.mipmap.park_fly);
                holder.traveltype.setText(R.string.park_text);
            } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.meetassist))) {
                holder.tavelimg.setImageResource(R.mipmap.components_icons_meet_assist_active);
            } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.lounge))) {
                holder.tavelimg.setImageResource(R.mipmap.lounge);
            } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.mealselection))) {
                holder.tavelimg.setImageResource(R.mipmap.meal_active);
            } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.baggage))) {
                holder.tavelimg.setImageResource(R.mipmap.baggage_active);
            } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.extra_handBaggage_text))) {
                holder.tavelimg.setImageResource(R.drawable.hand_baggage_icon);
            } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.insurance))) {
                holder.tavelimg.setImageResource(R.mipmap.components_icons_insurance);
            } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.priority_service))) {
                holder.tavelimg.setImageResource(R.mipmap.priority_service_blue);
            } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.pcrt))) {
                holder.tavelimg.setImageResource(R.mipmap.ic_pcr);
            } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.seat_selection))) {
                holder.tavelimg.setImageResource(R.mipmap.economy_active);
            } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.carbon_foot_print))) {
                holder.tavelimg.setImageResource(R.mipmap.carbon_foot_data);
            } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.vivlounge_extra))) {
                holder.tavelimg.setImageResource(R.mipmap.vivloun);
            } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.crossAirLineBaggage))) {
                holder.tavelimg.setImageResource(R.drawable.crossairline);
            } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.Meet_And_Assist))) {
                holder.tavelimg.setImageResource(R.mipmap.meet_assist_ssr_logo);
            } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.Visa_Delivery_AndImmigration_support))) {
                holder.tavelimg.setImageResource(R.mipmap.visa_delivery_and_immigration_ssr_logo);
            } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.Special_Assistance))) {
                holder.tavelimg.setImageResource(R.mipmap.special_assistance_ssr_logo);
            } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.wheelchair_service))) {
                holder.tavelimg.setImageResource(R.mipmap.wheelchair);
            }else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.non_standard_baggage_text))) {
                holder.tavelimg.setImageResource(R.mipmap.non_standard_baggage_icon);
            } else if (travelExtrasModel.getSsrname().equals(flyAHeadTextName)) {
                holder.tavelimg.setImageResource(R.mipmap.fly_a_head_logo);
                // In the modify flow, the available text takes the arrow's place. An empty
                // availableText leaves the previous text in the view.
                if(isFlyAHeadAvailableTextIsAvailableForModify){
                    holder.fly_a_head_available_text.setVisibility(View.VISIBLE);
                    if(availableText != null && !availableText.isEmpty()) {
                        holder.fly_a_head_available_text.setText(availableText);
                    }
                    holder.travel_extras_arrow_iv.setVisibility(View.GONE);
                }
            } else if(travelExtrasModel.isTripAddProduct) {
                if(travelExtrasModel.iconUrl != null && !travelExtrasModel.iconUrl.isEmpty()) {
                    // Converts 40 dp to pixels for the current screen density and truncates the
                    // result. For example, density 2.75 gives 110 px and density 1.5 gives 60 px.
                    // Glide scales the image to that square, crops it to the centre and falls back
                    // to meals_sample if loading fails.
                    int sizeInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
                    Glide.with(context)
                            .load(travelExtrasModel.iconUrl)
                            .override(sizeInPixels, sizeInPixels)
                            .error(R.drawable.meals_sample)
                            .centerCrop()
                            .into(holder.tavelimg);
                }
            }
            // Matched by the literal English text Add Infant, not by a resource. The row gets the
            // infant icon and a marker in place of the arrow.
            if (travelExtrasModel.getSsrname().equals("Add Infant")) {
                holder.tavelimg.setImageResource(R.mipmap.infant_icon);
                holder.add_infant_new_icon.setVisibility(View.VISIBLE);
                holder.travel_extras_arrow_iv.setVisibility(View.GONE);
            } else {
                holder.travel_extras_arrow_iv.setVisibility(View.VISIBLE);
                holder.add_infant_new_icon.setVisibility(View.GONE);
            }
            // Common label step. It shows park_text for that row and the raw ssr name for every
            // other row.
            if (travelExtrasModel.getSsrname().equals(context.getString(R.string.park_text))) {
                holder.tavelimg.setImageResource(R.mipmap.park_fly);
                holder.traveltype.setText(R.string.park_text);

            } else {
                holder.traveltype.setText(travelExtrasModel.getSsrname());
            }
            //Carbon foot print
            if (travelExtrasModel.getSsrname().equals(context.getString(R.string.carbon_foot_print))) {
                // Carbon footprint is the only row drawn in carbon_green; the colour is reset for
                // all other rows so recycled holders don't keep it.
                holder.traveltype.setTextColor(context.getResources().getColor(R.color.carbon_green));
            } else {
                holder.traveltype.setTextColor(context.getResources().getColor(R.color.colorDarkBlue));
            }
            // Duty-free and package icons are set after the main chain, so they take precedence
            // over any icon chosen there.
            if(travelExtrasModel.getSsrname().equals(context.getString(R.string.Duty_free))){
                holder.tavelimg.setImageResource(R.mipmap.duty_free_icon);
            }
         if(travelExtrasModel.getSsrname().equals(context.getString(R.string.Packages_text))){
             holder.tavelimg.setImageResource(R.mipmap.pacakage_section_icon);
         }
        }

        // isEnabled true disables the row. When it is false the row is enabled and made
        // clickable again.
        if (travelExtrasModel.isEnabled) {
            holder.parent_layout.setEnabled(false);
            holder.parent_layout.setClickable(false);
        } else {
            holder.parent_layout.setEnabled(true);
            holder.parent_layout.setClickable(true);
        }

        // Seat, meal and duty-free rows always pass the click on. Every other row passes it on
        // only while it has no disruption message, so a blocked row ignores taps. The name
        // comparisons here ignore case.
        holder.parent_layout.setOnClickListener(v -> {
            if (travelExtrasModel.getSsrname().
                    equalsIgnoreCase(context.getResources().getString
                            (R.string.seat_selection))) {
                if (listener != null)
                    listener.onClickOfLayoutListener(position);
                ctaClick("Select Travel Extras");
            } else if (travelExtrasModel.getSsrname().
                    equalsIgnoreCase(context.getResources().getString
                            (R.string.mealselection))) {
                if (listener != null)
                    listener.onClickOfLayoutListener(position);
                ctaClick("Select Travel Extras");
            } else if (travelExtrasModel.getSsrname().
                    equalsIgnoreCase(context.getResources().getString
                            (R.string.Duty_free))) {
                if (listener != null)
                    listener.onClickOfLayoutListener(position);
                ctaClick("Select Travel Extras");
            } else if (!travelExtrasModel.isShowIropMsg()) {
                if (listener != null)
                    listener.onClickOfLayoutListener(position);
                ctaClick("Select Travel Extras");
            }
        });

        // The check-in seat area reacts only on the seat-selection row, and sends the same
        // position as the row itself.
        holder.travelextras_checkin_seat_ll.setOnClickListener(v -> {

            if (travelExtrasModel.getSsrname().
                    equalsIgnoreCase(context.getResources().getString
                            (R.string.seat_selection))) {
                if (listener != null)
                    listener.onClickOfLayoutListener(position);
                ctaClick("Select Travel Extras");
            }
        });


        // Taps on the nested seat list are passed on without any check on the row.
        holder.checkin_seat_rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClickOfLayoutListener(position);
                ctaClick("Select Travel Extras");
            }
        });

        // Starting check-mark state comes from the model's isClicked flag. The status checks that
        // follow may show or hide it again.
        if (listdata.get(position).isClicked) {
            holder.check_box.setVisibility(View.VISIBLE);
        } else {
            holder.check_box.setVisibility(View.GONE);
        }
        // In the type 1 activity, the insurance row is passed back to the activity on every bind.
        // A failed cast or lookup is printed and ignored.
        try {
            if (travelExtrasModel != null) {
                if (travelExtrasModel.getSsrname().equals(context.getResources().getString(R.string.insurance))) {
                    if (type == 1) {
                        ((TravelExtrasActivity) context).isInsuranceAppiled(travelExtrasModel);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Carbon footprint status comes from the activity (type 1) or the fragment (type 2). Any
        // other type hides the mark.
        if (travelExtrasModel.getSsrname().
                equalsIgnoreCase(context.getResources().getString
                        (R.string.carbon_foot_print))) {
            if (type == 1 && ((TravelExtrasActivity) context).getCarbonStatus()) {
                holder.check_box.setVisibility(View.VISIBLE);
            } else if (type == 2 && extrasFragment.getCarbonStatus()) {
                holder.check_box.setVisibility(View.VISIBLE);
            } else {
                holder.check_box.setVisibility(View.GONE);
            }

        }

        // Same rule for the vivlounge row, using getVivststus from the activity or the fragment.
        if (travelExtrasModel.getSsrname().equals(context.getString(R.string.vivlounge_extra))) {
            if (type == 1 && ((TravelExtrasActivity) context).getVivststus()) {
                holder.check_box.setVisibility(View.VISIBLE);
            } else if (type == 2 && extrasFragment.getVivststus()) {
                holder.check_box.setVisibility(View.VISIBLE);
            } else {
                holder.check_box.setVisibility(View.GONE);
            }

        }

        // Insurance only ever turns the mark on from the global flag, and never hides it. Every
        // other row is checked against the available SSR list when that list has entries.
        if(travelExtrasModel.getSsrname().equals(context.getResources().getString
                (R.string.insurance))) {
            if (SingeltonClass.Instance().isTeInsuranceApplied()) {
                holder.check_box.setVisibility(View.VISIBLE);
            }
        }else if(avlblSsrs != null && avlblSsrs.size() > 0) {
            // Each SSR is tested against the row's name. The first rule that shows the mark breaks
            // out of the loop, so later SSRs can't hide it again. Rules based on global flags give
            // the same answer for every SSR, so they decide on the first pass.
            for (Journeys.Ssrs ssr : avlblSsrs) {
                // During check-in only services of the checked-in passengers count
                boolean appliesToCheckInPax = true;
                // In the check-in flow, an SSR counts only if its passengerKey matches the key of
                // a passenger in SingeltonClass.getPasslist(). A null or empty key, or an empty
                // passenger list, excludes it.
                if (type == 1 && ((TravelExtrasActivity) context).fromCheckIn) {
                    List<TripsDetailModel> passlist = SingeltonClass.Instance().getPasslist();
                    String passengerKey = ssr.passengerKey;
                    appliesToCheckInPax = false;
                    if (passlist != null && !passlist.isEmpty()) {
                        for (TripsDetailModel passDetails : passlist) {
                            if (passengerKey != null && !passengerKey.isEmpty() && passengerKey.equals(passDetails.getPasskey())) {
                                appliesToCheckInPax = true;
                                break;
                            }
                        }
                    }
                }
                // Outside check-in, appliesToCheckInPax stays true, so every SSR is considered.
                if(appliesToCheckInPax) {
                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.parfly))) {
                        if (SingeltonClass.Instance().isParkandFlySelected()) {
                            holder.check_box.setVisibility(View.VISIBLE);
                            break;
                        }
                    }

                    // Pattern shared by most rows below. In the modify-flight flows, and for some
                    // rows during check-in, the mark follows the SSR codes on the booking. In all
                    // other flows it follows the matching SingeltonClass flag. Here only the code
                    // PRRT counts.
                    if(travelExtrasModel.getSsrname().equals(context.getString(R.string.priority_service))){
                        if( "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)
                                || (type == 1 && ((TravelExtrasActivity) context).fromCheckIn)){
                            if(ssr.ssrCode != null && ssr.ssrCode.equalsIgnoreCase("PRRT")) {
                                holder.check_box.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        else {
                            if (SingeltonClass.Instance().isPrioritySelected()) {
                                holder.check_box.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }

                    // Lounge counts either LOUC or LOUN, matched ignoring case.
                    if(travelExtrasModel.getSsrname().equals(context.getString(R.string.lounge))){
                        if( "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)
                                || (type == 1 && ((TravelExtrasActivity) context).fromCheckIn)){
                            if(ssr.ssrCode != null && (ssr.ssrCode.equalsIgnoreCase("LOUC") || ssr.ssrCode.equalsIgnoreCase("LOUN"))){
                                holder.check_box.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        else {
                            if (SingeltonClass.Instance().isLoungeSelected()) {
                                holder.check_box.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }


                    // Whether a code counts as baggage is decided by Utils.isSsrBaggageOrNot. On
                    // the flag path a cleared flag is written back as false on every SSR pass.
                    if(travelExtrasModel.getSsrname().equals(context.getString(R.string.baggage))){
                        if( "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)
                                || (type == 1 && ((TravelExtrasActivity) context).fromCheckIn)){
                            if(ssr.ssrCode != null && Utils.isSsrBaggageOrNot(ssr.ssrCode)){
                                holder.check_box.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        else {
                            if (SingeltonClass.Instance().isBaggageChecked()) {
                                holder.check_box.setVisibility(View.VISIBLE);
                                SingeltonClass.Instance().setBaggageChecked(true);
                                break;
                            } else {
                                SingeltonClass.Instance().setBaggageChecked(false);
                            }
                        }
                    }

                    // Non-standard baggage accepts any of the five listed codes: SPEQ, MUSI, TVS1,
                    // TVS2 or NSBG.
                    if(travelExtrasModel.getSsrname().equals(context.getString(R.string.non_standard_baggage_text))){
                        if( "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)
                                || (type == 1 && ((TravelExtrasActivity) context).fromCheckIn)){
                            if(ssr.ssrCode != null && (ssr.ssrCode.equalsIgnoreCase("SPEQ") || ssr.ssrCode.equalsIgnoreCase("MUSI") || ssr.ssrCode.equalsIgnoreCase("TVS1") || ssr.ssrCode.equalsIgnoreCase("TVS2") || ssr.ssrCode.equalsIgnoreCase("NSBG"))){
                                holder.check_box.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        else {
                            if (SingeltonClass.Instance().isNonStandardBaggageChecked()) {
                                holder.check_box.setVisibility(View.VISIBLE);
                                SingeltonClass.Instance().setNonStandardBaggageChecked(true);
                                break;
                            } else {
                                SingeltonClass.Instance().setNonStandardBaggageChecked(false);
                            }
                        }
                    }

                    // A code counts as a meal when Utils.getMealsNameEng returns a non-empty name
                    // for it.
                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.mealselection))) {

                        if( "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)
                                || (type == 1 && ((TravelExtrasActivity) context).fromCheckIn)){
                            if(ssr.ssrCode != null && !Utils.getMealsNameEng(context,ssr.ssrCode).isEmpty()){
                                holder.check_box.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        else {
                            if (SingeltonClass.Instance().isMealSelected()) {
                                holder.check_box.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }

                    // Extra hand baggage is recognised only by the code CB07.
                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.extra_handBaggage_text))) {

                        if( "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)
                                || (type == 1 && ((TravelExtrasActivity) context).fromCheckIn)){
                            if(ssr.ssrCode != null && ssr.ssrCode.equalsIgnoreCase("CB07")){
                                holder.check_box.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        else {
                            if (SingeltonClass.Instance().isHandBaggageChecked()) {
                                holder.check_box.setVisibility(View.VISIBLE);
                                SingeltonClass.Instance().setHandBaggageChecked(true);
                                break;
                            } else {
                                SingeltonClass.Instance().setHandBaggageChecked(false);
                            }
                        }
                    }

                    // From here on, rows use SSR codes only in the two modify-flight flows. During
                    // check-in they fall back to the SingeltonClass flags.
                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.crossAirLineBaggage))) {

                        if( "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
                            if(ssr.ssrCode != null && ssr.ssrCode.equalsIgnoreCase("XBPT")){
                                holder.check_box.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        else {
                            if (SingeltonClass.Instance().isCrossAirlineBaggageChecked()) {
                                holder.check_box.setVisibility(View.VISIBLE);
                                SingeltonClass.Instance().setCrossAirlineBaggageChecked(true);
                                break;
                            } else {
                                SingeltonClass.Instance().setCrossAirlineBaggageChecked(false);
                            }
                        }
                    }

                    // Meet-and-assist accepts HMAD or HMAA.
                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.Meet_And_Assist))) {

                        if( "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
                            if(ssr.ssrCode != null && (ssr.ssrCode.equalsIgnoreCase("HMAD") || ssr.ssrCode.equalsIgnoreCase("HMAA"))){
                                holder.check_box.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        else {
                            if (SingeltonClass.Instance().isMeetAndAssistChecked()) {
                                holder.check_box.setVisibility(View.VISIBLE);
                                SingeltonClass.Instance().setMeetAndAssistChecked(true);
                                break;
                            } else {
                                SingeltonClass.Instance().setMeetAndAssistChecked(false);
                            }
                        }
                    }

                    // Fly-ahead is matched by the dynamic title, not by a resource string, so it
                    // depends on flyAHeadTextName having been set above.
                    if (travelExtrasModel.getSsrname().
                            equals(flyAHeadTextName)) {

                        if( "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
                            if(Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null) {
                                boolean isFlyAHeadEligibleSsr = false;
                                // Eligible codes come from the remote settings. An SSR qualifies
                                // if its code equals any non-empty entry, ignoring case. A missing
                                // or empty code list leaves it unmarked.
                                if(Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                    for (String code: Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                        if(code != null && !code.isEmpty()) {
                                            if (ssr.ssrCode != null && ssr.ssrCode.equalsIgnoreCase(code)) {
                                                isFlyAHeadEligibleSsr = true;
                                            }
                                        }
                                    }
                                }
                                if (isFlyAHeadEligibleSsr) {
                                    holder.check_box.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }
                        else {
                            if (SingeltonClass.Instance().isFlyAHeadServiceChecked()) {
                                holder.check_box.setVisibility(View.VISIBLE);
                                SingeltonClass.Instance().setFlyAHeadServiceChecked(true);
                                break;
                            } else {
                                SingeltonClass.Instance().setFlyAHeadServiceChecked(false);
                            }
                        }
                    }

                    // Visa delivery uses the single code HVIS, and special assistance below uses
                    // HSPC.
                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.Visa_Delivery_AndImmigration_support))) {

                        if( "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
                            if(ssr.ssrCode != null && (ssr.ssrCode.equalsIgnoreCase("HVIS"))){
                                holder.check_box.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        else {
                            if (SingeltonClass.Instance().isVisaDeliveryAndImmigrationSupportChecked()) {
                                holder.check_box.setVisibility(View.VISIBLE);
                                SingeltonClass.Instance().setVisaDeliveryAndImmigrationSupportChecked(true);
                                break;
                            } else {
                                SingeltonClass.Instance().setVisaDeliveryAndImmigrationSupportChecked(false);
                            }
                        }
                    }

                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.Special_Assistance))) {

                        if( "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
                            if(ssr.ssrCode != null && (ssr.ssrCode.equalsIgnoreCase("HSPC"))){
                                holder.check_box.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        else {
                            if (SingeltonClass.Instance().isSpecialAssistanceChecked()) {
                                holder.check_box.setVisibility(View.VISIBLE);
                                SingeltonClass.Instance().setSpecialAssistanceChecked(true);
                                break;
                            } else {
                                SingeltonClass.Instance().setSpecialAssistanceChecked(false);
                            }
                        }
                    }

                    // A code counts as duty-free when Utils.getDutyFreeNameEng returns a non-empty
                    // name. This row also uses SSR codes during check-in.
                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.Duty_free))) {

                        if( "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)
                                || (type == 1 && ((TravelExtrasActivity) context).fromCheckIn)){
                            if(ssr.ssrCode != null && !Utils.getDutyFreeNameEng(context,ssr.ssrCode).isEmpty()){
                                holder.check_box.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        else {
                            if (SingeltonClass.Instance().isDutyFreeSelected()) {
                                holder.check_box.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }

                    // Seat selection ignores SSR codes in every flow. It is marked if a seat was
                    // chosen on this screen, or, for a disrupted row, if the disruption seat flag
                    // is set.
                    if (travelExtrasModel.getSsrname().
                            equalsIgnoreCase(context.getResources().getString
                                    (R.string.seat_selection))) {
                        if (SingeltonClass.Instance().isTeSeatSelected()) {
                            holder.check_box.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            if (travelExtrasModel.isShowIropMsg()) {
                                if (SingeltonClass.Instance().iropSeatSelected()) {
                                    holder.check_box.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }
                    }

                    // PCR status is tried in order: the activity checks for type 1, the fragment
                    // count for type 2, the TripDetailsActivity check, then the stored PCR JSON.
                    // Any cast or parse failure is caught, so the mark keeps its last state.
                    if (travelExtrasModel.getSsrname().
                            equalsIgnoreCase(context.getResources().getString
                                    (R.string.pcrt))) {

                        try {
                            if (type == 1 && (((TravelExtrasActivity) context).checkPcrAvailable() || ((TravelExtrasActivity) context).checkPcrkAvailableData())) {
                                holder.check_box.setVisibility(View.VISIBLE);
                                break;
                            }
                            // A positive fragment count shows the mark without breaking, so the
                            // loop goes on and re-runs this PCR block for the next SSR.
                            if (type == 2 && extrasFragment.checkPcrAvailable() > 0) {
                                holder.check_box.setVisibility(View.VISIBLE);
                            } else {
                                // With type 1, control also arrives here when the activity checks
                                // fail. The type 2 test fails, and the JSON checks below decide.
                                if (type == 2 && ((TripDetailsActivity) context).checkPcrAvailable(2)) {
                                    holder.check_box.setVisibility(View.VISIBLE);
                                    break;
                                }
                                // getPcr is read first and getPcr2 only when getPcr is null or
                                // empty. The JSON is parsed into a list of PCRModel.
                                if (SingeltonClass.Instance().getPcr() != null && SingeltonClass.Instance().getPcr().length() > 0) {
                                    List<PCRModel> pcr0Model = new Gson().fromJson(SingeltonClass.Instance().getPcr(), new TypeToken<List<PCRModel>>() {
                                    }.getType());

                                    boolean pcr = false;

                                    // Any single entry with both a non-empty area and a non-empty
                                    // fee code shows the mark. For example, three entries where
                                    // only the second has both fields still give true.
                                    for (int m = 0; m < pcr0Model.size(); m++) {
                                        if (!TextUtils.isEmpty(pcr0Model.get(m).getArea()) && !TextUtils.isEmpty(pcr0Model.get(m).getSsrFeeCode())) {
                                            pcr = true;
                                        }
                                    }
                                    if (pcr) {
                                        holder.check_box.setVisibility(View.VISIBLE);
                                    } else {
                                        holder.check_box.setVisibility(View.GONE);
                                    }
                                } else if (SingeltonClass.Instance().getPcr2() != null && SingeltonClass.Instance().getPcr2().length() > 0) {

                                    List<PCRModel> pcr1Model = new Gson().fromJson(SingeltonClass.Instance().getPcr2(), new TypeToken<List<PCRModel>>() {
                                    }.getType());

                                    boolean pcr2 = false;

                                    for (int n = 0; n < pcr1Model.size(); n++) {
                                        if (!TextUtils.isEmpty(pcr1Model.get(n).getArea()) && !TextUtils.isEmpty(pcr1Model.get(n).getSsrFeeCode())) {
                                            pcr2 = true;
                                        }
                                    }
                                    if (pcr2) {
                                        holder.check_box.setVisibility(View.VISIBLE);
                                    } else {
                                        holder.check_box.setVisibility(View.GONE);
                                    }
                                } else {
                                    holder.check_box.setVisibility(View.GONE);
                                }
                                // This break ends the SSR loop whatever the JSON gave, so the JSON
                                // is checked at most once.
                                break;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // The packages row is marked in the modify flows when any SSR is flagged
                    // inBundle. Otherwise it follows the bundle package flag.
                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.Packages_text))) {

                        if( "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
                            if(ssr.inBundle){
                                holder.check_box.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        else {
                            if (SingeltonClass.Instance().isBundlePackageSectionSelected()) {
                                holder.check_box.setVisibility(View.VISIBLE);
                                SingeltonClass.Instance().setBundlePackageSectionSelected(true);
                                break;
                            } else {
                                SingeltonClass.Instance().setBundlePackageSectionSelected(false);
                            }
                        }
                    }

                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.wheelchair_service))) {

                        if( "ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                                || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
                            // Wheelchair accepts WCHS, WCHR or WCHC.
                            if(ssr.ssrCode != null && (ssr.ssrCode.equalsIgnoreCase("WCHS") || ssr.ssrCode.equalsIgnoreCase("WCHR")
                                    || ssr.ssrCode.equalsIgnoreCase("WCHC"))){
                                holder.check_box.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        else {
                            if (SingeltonClass.Instance().isWheelChairServiceSelected()) {
                                holder.check_box.setVisibility(View.VISIBLE);
                                SingeltonClass.Instance().setWheelChairServiceSelected(true);
                                break;
                            } else {
                                SingeltonClass.Instance().setWheelChairServiceSelected(false);
                            }
                        }
                    }
                }
            }
        }
        else {
            // Fallback when there are no available SSRs. The block runs when previousScreen is
            // anything other than ModifyFlightDeparture, null included, or when a type 1 activity
            // is in check-in. Everything inside reads only SingeltonClass flags and activity or
            // fragment status.
            if( !"ModifyFlightDeparture".equalsIgnoreCase(previousScreen)
                    || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)
                    || (type == 1 && ((TravelExtrasActivity) context).fromCheckIn)){

                // One try around the whole block. An exception in any row check, such as a failed
                // cast to TravelExtrasActivity, skips the checks after it for this row.
                try {
                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.mealselection))) {
                        // The meal mark is not shown during check-in in this fallback.
                        if (type != 1 || !((TravelExtrasActivity) context).fromCheckIn) {
                            if (SingeltonClass.Instance().isMealSelected()) {
                                holder.check_box.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.Duty_free))) {
                        if (SingeltonClass.Instance().isDutyFreeSelected()) {
                            holder.check_box.setVisibility(View.VISIBLE);
                        }
                    }

                    // Baggage and non-standard baggage write false back to their flags when they
                    // are not set, as in the loop above.
                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.baggage))) {
                        if (SingeltonClass.Instance().isBaggageChecked()) {
                            holder.check_box.setVisibility(View.VISIBLE);
                        } else {
                            SingeltonClass.Instance().setBaggageChecked(false);
                        }
                    }

                    if (travelExtrasModel.getSsrname().equals(context.getString(R.string.non_standard_baggage_text))) {
                        if (SingeltonClass.Instance().isNonStandardBaggageChecked()) {
                            holder.check_box.setVisibility(View.VISIBLE);
                        } else {
                            SingeltonClass.Instance().setNonStandardBaggageChecked(false);
                        }
                    }

                    // This first priority check is skipped during check-in. The second priority
                    // check further down shows the mark whenever the flag is set.
                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.priority_service))) {
                        if (SingeltonClass.Instance().isPrioritySelected()) {
                            if (type != 1 || !((TravelExtrasActivity) context).fromCheckIn) {
                                holder.check_box.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Both seat conditions are checked, and either one shows the mark.
                    if (travelExtrasModel.getSsrname().
                            equalsIgnoreCase(context.getResources().getString
                                    (R.string.seat_selection))) {
                        if (SingeltonClass.Instance().isTeSeatSelected()) {
                            holder.check_box.setVisibility(View.VISIBLE);
                        }
                        if (travelExtrasModel.isShowIropMsg()) {
                            if (SingeltonClass.Instance().iropSeatSelected()) {
                                holder.check_box.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.parfly))) {
                        if (SingeltonClass.Instance().isParkandFlySelected()) {
                            holder.check_box.setVisibility(View.VISIBLE);
                        }
                    }

                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.lounge))) {
                        if (SingeltonClass.Instance().isLoungeSelected()) {
                            holder.check_box.setVisibility(View.VISIBLE);
                        }
                    }

                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.lounge))) {
                        if (SingeltonClass.Instance().isLoungeSelected()) {
                            holder.check_box.setVisibility(View.VISIBLE);
                        }
                    }

                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.priority_service))) {
                        if (SingeltonClass.Instance().isPrioritySelected()) {

                            holder.check_box.setVisibility(View.VISIBLE);
                        }
                    }
                    // Carbon and vivlounge repeat the earlier status rules here. A type other than
                    // 1 or 2 hides their mark.
                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.carbon_foot_print))) {
                        if (type == 1 && ((TravelExtrasActivity) context).getCarbonStatus()) {
                            holder.check_box.setVisibility(View.VISIBLE);
                        } else if (type == 2 && extrasFragment.getCarbonStatus()) {
                            holder.check_box.setVisibility(View.VISIBLE);
                        } else {
                            holder.check_box.setVisibility(View.GONE);
                        }

                    }


                    if (travelExtrasModel.getSsrname().equals(context.getString(R.string.vivlounge_extra))) {
                        if (type == 1 && ((TravelExtrasActivity) context).getVivststus()) {
                            holder.check_box.setVisibility(View.VISIBLE);
                        } else if (type == 2 && extrasFragment.getVivststus()) {
                            holder.check_box.setVisibility(View.VISIBLE);
                        } else {
                            holder.check_box.setVisibility(View.GONE);
                        }

                    }



                    // Same PCR order as in the loop, but as one else-if chain, with argument 3 to
                    // TripDetailsActivity. Only the first source that applies sets the mark.
                    if (travelExtrasModel.getSsrname().
                            equals(context.getString(R.string.pcrt))) {
                        try {
                            if (type == 1 && (((TravelExtrasActivity) context).checkPcrAvailable() || ((TravelExtrasActivity) context).checkPcrkAvailableData())) {
                                holder.check_box.setVisibility(View.VISIBLE);
                            } else if (type == 2 && extrasFragment.checkPcrAvailable() > 0) {
                                holder.check_box.setVisibility(View.VISIBLE);
                            } else if(type == 2 && ((TripDetailsActivity) context).checkPcrAvailable(3)) {
                                holder.check_box.setVisibility(View.VISIBLE);
                            } else if (SingeltonClass.Instance().getPcr() != null && SingeltonClass.Instance().getPcr().length() > 0) {
                                List<PCRModel> pcr0Model = new Gson().fromJson(SingeltonClass.Instance().getPcr(), new TypeToken<List<PCRModel>>() {
                                }.getType());

                                boolean pcr = false;

                                for (int m = 0; m < pcr0Model.size(); m++) {
                                    if (!TextUtils.isEmpty(pcr0Model.get(m).getArea()) && !TextUtils.isEmpty(pcr0Model.get(m).getSsrFeeCode())) {
                                        pcr = true;
                                    }
                                }
                                if (pcr) {
                                    holder.check_box.setVisibility(View.VISIBLE);
                                } else {
                                    holder.check_box.setVisibility(View.GONE);
                                }
                            } else if (SingeltonClass.Instance().getPcr2() != null && SingeltonClass.Instance().getPcr2().length() > 0) {

                                List<PCRModel> pcr1Model = new Gson().fromJson(SingeltonClass.Instance().getPcr2(), new TypeToken<List<PCRModel>>() {
                                }.getType());

                                boolean pcr2 = false;

                                for (int n = 0; n < pcr1Model.size(); n++) {
                                    if (!TextUtils.isEmpty(pcr1Model.get(n).getArea()) && !TextUtils.isEmpty(pcr1Model.get(n).getSsrFeeCode())) {
                                        pcr2 = true;
                                    }
                                }
                                if (pcr2) {
                                    holder.check_box.setVisibility(View.VISIBLE);
                                } else {
                                    holder.check_box.setVisibility(View.GONE);
                                }
                            } else {
                                holder.check_box.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // A disruption message always wins over any check mark set above. The check mark is hidden
        // and the message plus its status icon are shown.
        if(travelExtrasModel.isShowIropMsg()){
            holder.travel_extras_irop_msg_tv.setVisibility(View.VISIBLE);
            holder.travel_extras_irop_msg_tv.setText(travelExtrasModel.getIropMsg());
            holder.check_box.setVisibility(View.GONE);
            holder.irop_status_iv.setVisibility(View.VISIBLE);
        }else{
            holder.travel_extras_irop_msg_tv.setVisibility(View.GONE);
            holder.irop_status_iv.setVisibility(View.GONE);
        }

        // The seat row shows an info icon and every other row a close icon. Only rows whose status
        // icon is visible show the difference.
        if(travelExtrasModel.getSsrname().
                equalsIgnoreCase(context.getResources().getString
                        (R.string.seat_selection))) {
            holder.irop_status_iv.setImageResource(R.mipmap.info_red);
        }
        else{
            holder.irop_status_iv.setImageResource(R.mipmap.close_red);
        }

        // Marks a trip product as booked when any passenger fee code equals its ssr code, ignoring
        // case. The flag is cleared first, so a product removed from the booking loses its mark on
        // the next bind.
        try {
            travelExtrasModel.isTripAddProductAddedToBooking = false;
            // Stored booking JSON is parsed again on every bind and replaces bookingDataResp. If
            // there is no JSON and no constructor value, the null access below is caught and the
            // row keeps its earlier state.
            if (SingeltonClass.Instance().getBookingstateDetailsRes() != null && !SingeltonClass.Instance().getBookingstateDetailsRes().isEmpty()) {
                String bookingstateDetailsRes = SingeltonClass.Instance().getBookingstateDetailsRes();
                bookingDataResp = new Gson().fromJson(bookingstateDetailsRes, MealsModel.class);
            }
            if (bookingDataResp.data.booking.passengers != null && !bookingDataResp.data.booking.passengers.isEmpty()) {
                for (int i = 0; i < bookingDataResp.data.booking.passengers.size(); i++) {
                    if(bookingDataResp.data.booking.passengers.get(i).value.fees != null && !bookingDataResp.data.booking.passengers.get(i).value.fees.isEmpty()) {
                        for (int x = 0; x < bookingDataResp.data.booking.passengers.get(i).value.fees.size(); x++) {
                            // Only rows that are trip products and have a non-empty ssr code can
                            // match.
                            if (travelExtrasModel.isTripAddProduct && travelExtrasModel.getSsrcode() != null && !travelExtrasModel.getSsrcode().isEmpty()) {
                                if (travelExtrasModel.getSsrcode().equalsIgnoreCase(bookingDataResp.data.booking.passengers.get(i).value.fees.get(x).code)) {
                                    travelExtrasModel.isTripAddProductAddedToBooking = true;
                                }
                            }
                        }
                    }
                }
            }
            // A booked product shows its check mark, except in the modify-flight flows, where the
            // mark is replaced by a non-refundable notice.
            if (travelExtrasModel.isTripAddProductAddedToBooking) {
                holder.check_box.setVisibility(View.VISIBLE);
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    holder.travel_extras_irop_msg_tv.setVisibility(View.VISIBLE);
                    holder.check_box.setVisibility(View.GONE);
                    // The notice is built as The, a space, the row name, a space, then the
                    // resource text. For a row named Lounge Pass it reads The Lounge Pass followed
                    // by the resource sentence.
                    String msg = "The " + travelExtrasModel.getSsrname() + " "+ context.getResources().getString(R.string.trip_addproduct_non_refundable_errormsg);
                    holder.travel_extras_irop_msg_tv.setText(msg);
                    holder.irop_status_iv.setImageResource(R.mipmap.info_red);
                    holder.irop_status_iv.setVisibility(View.VISIBLE);
                } else {
                    holder.travel_extras_irop_msg_tv.setVisibility(View.GONE);
                    holder.irop_status_iv.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After the disruption step has shown the message, a seat row whose disruption seat is
        // already chosen hides the message and icon again.
        if(travelExtrasModel.getSsrname().
                equalsIgnoreCase(context.getResources().getString
        (R.string.seat_selection))){
            if(travelExtrasModel.isShowIropMsg()){
                if(SingeltonClass.Instance().iropSeatSelected()){
                    holder.travel_extras_irop_msg_tv.setVisibility(View.GONE);
                    holder.irop_status_iv.setVisibility(View.GONE);
                }
            }
        }

        // The nested seat list is shown only on the seat row, and only in a type 1 activity during
        // check-in.
        if(travelExtrasModel.getSsrname().
                equalsIgnoreCase(context.getResources().getString
                        (R.string.seat_selection))){
            if(type == 1 && ((TravelExtrasActivity) context).fromCheckIn){
                holder.travelextras_checkin_seat_ll.setVisibility(View.VISIBLE);
                // Passengers come from the shared BokingSession and are kept only if their key
                // matches, ignoring case, a key in SingeltonClass.getPasslist(). The unmatched
                // ones are removed from the session itself.
                List<TripsDetailModel> passlist = SingeltonClass.Instance().getPasslist();

                // Create a copy of the list
                List<BokingSession.PassengerDetails> list = new ArrayList<>();
                // Iterating over a copy lets items be removed from the session list during the
                // loop without disturbing the iteration.
                list.addAll(BokingSession.getInstance().getPaxDetails());

                for (int j = 0; j < list.size(); j++) {
                    BokingSession.PassengerDetails model = list.get(j);
                    boolean found = false;

                    for (TripsDetailModel passDetails : passlist) {
                        if (model.getPaxKey().equalsIgnoreCase(passDetails.getPasskey())) {
                            found = true;
                            break;
                        }
                    }

                    if (!found) {
                        // Each unmatched passenger is removed from the session list, so the next
                        // bind starts from the trimmed list.
                        BokingSession.getInstance().getPaxDetails().remove(model);
                    }
                }
                // Builds one PassSeatModel per remaining passenger for the nested list.
                List<PassSeatModel> passSeatModels = new ArrayList<>();
                List<BokingSession.PassengerDetails> paxlist = new ArrayList<>();
                List<BokingSession.PassengerDetails> infantList = new ArrayList<>();

                for (BokingSession.PassengerDetails value : BokingSession.getInstance().getPaxDetails()) {
                    // Passengers whose type is OTS, matched ignoring case, go into infantList and
                    // get no seat row.
                    if (!value.getPaxType().equalsIgnoreCase("OTS")) {
                        paxlist.add(value);
                    } else {
                        infantList.add(value);
                    }
                }

                // Each seat row shows the first name, a space and the last name.
                for (int a = 0; a < paxlist.size(); a++) {
                    PassSeatModel passSeatModel = new PassSeatModel();
                    passSeatModel.setName((paxlist.get(a).getFirstname() + " " + paxlist.get(a).getLastName()));
                    for (BokingSession.PassengerSegments segment: paxlist.get(a).getPaxSegments()) {
                        // The seat is read from the segment whose key equals the activity's
                        // segmentKey. If two segments match, the last one wins, and with no match
                        // the seat stays unset. For example, segments S1 and S2 with segmentKey S2
                        // show S2's seat designator.
                        if(segment.getSegmentKey().equalsIgnoreCase(((TravelExtrasActivity) context).segmentKey)){
                            passSeatModel.setSeat(segment.getSeatDesignator());
                        }
                    }
                    passSeatModels.add(passSeatModel);
                }

                holder.checkin_seat_rv.setLayoutManager(new LinearLayoutManager(context));
                // A new nested adapter and layout manager are made on every bind. It gets the row
                // position and the same listener, so seat taps look like taps on this row.
                CheckinSeatAdapter checkinSeatAdapter = new CheckinSeatAdapter(passSeatModels,position,listener);
                holder.checkin_seat_rv.setAdapter(checkinSeatAdapter);

            }
           else{
                holder.travelextras_checkin_seat_ll.setVisibility(View.GONE);
            }
        }
        else {
            holder.travelextras_checkin_seat_ll.setVisibility(View.GONE);
        }

        // The arrow is flipped for Arabic app language only; the device locale is not checked
        // here.
        if (Utils.languagelocale != null && Utils.languagelocale.equals("ar")) {
            holder.travel_extras_arrow_iv.setRotation(180);
        }

        // Discount type 1 shows the savers-club strip. Its status comes from getDiscountStatus of
        // the activity (type 1) or the fragment (type 2), keyed by ssr name, where 1 means
        // applied.
        if (travelExtrasModel.getDiscountType() == 1) {
            holder.travel_etras_savrclub_ll.setVisibility(View.VISIBLE);
            if (type == 1 && ((TravelExtrasActivity) context).getDiscountStatus(travelExtrasModel.getSsrname()) == 1) {
                if (isSaversClub) {
                    // English puts the message straight before the applied text with no separator,
                    // and Arabic puts the applied text first with a space. For example, message
                    // 10% off gives 10% off plus the applied text in English, and the applied
                    // text, a space, then 10% off in Arabic.
                    holder.travel_etras_savrclub_tv.setText(travelExtrasModel.getDiscountMsg() + "" + context.getResources().getString(R.string.applied));
                    if (Utils.languagelocale != null && Utils.languagelocale.equals("ar")) {
                        holder.travel_etras_savrclub_tv.setText(context.getResources().getString(R.string.applied) + " " + travelExtrasModel.getDiscountMsg());
                    }
                    holder.travel_etras_savrclub_iv.setVisibility(View.VISIBLE);
                    holder.travel_etras_savrclub_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.checked));
                } else {
                    holder.travel_etras_savrclub_tv.setText(travelExtrasModel.getDiscountMsg());
                }
            } else if (type == 2 && extrasFragment.getDiscountStatus(travelExtrasModel.getSsrname()) == 1) {
                if (isSaversClub) {
                    holder.travel_etras_savrclub_tv.setText(travelExtrasModel.getDiscountMsg() + "" + context.getResources().getString(R.string.applied));
                    if (Utils.languagelocale != null && Utils.languagelocale.equals("ar")) {
                        holder.travel_etras_savrclub_tv.setText(context.getResources().getString(R.string.applied) + " " + travelExtrasModel.getDiscountMsg());
                    }
                    holder.travel_etras_savrclub_iv.setVisibility(View.VISIBLE);
                    holder.travel_etras_savrclub_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.checked));
                } else {
                    holder.travel_etras_savrclub_tv.setText(travelExtrasModel.getDiscountMsg());
                }
            } else {

                // When the discount is not applied, savers-club members see the message with the
                // available text and no icon. Other users see only the message, and get the
                // question icon further down.
                holder.travel_etras_savrclub_iv.setVisibility(View.GONE);
                if (isSaversClub) {
                    holder.travel_etras_savrclub_tv.setText(travelExtrasModel.getDiscountMsg() + "" + context.getResources().getString(R.string.available));
                    if (Utils.languagelocale != null && Utils.languagelocale.equals("ar")) {
                        holder.travel_etras_savrclub_tv.setText(context.getResources().getString(R.string.available) + " " + travelExtrasModel.getDiscountMsg());
                    }
                } else {
                    holder.travel_etras_savrclub_tv.setText(travelExtrasModel.getDiscountMsg());
                }
            }
            // The seat row hides the discount strip when no fare in any journey segment has a
            // product class other than BU, matched ignoring case. A booking with no fares at all
            // also hides it. Parse or null errors are printed and leave the strip as set.
            try {
                if (travelExtrasModel.getSsrname().equalsIgnoreCase(context.getString(R.string.seat_selection))) {
                    if (bookingDataResp != null) {
                        boolean isNormal = false;
                        Iterator journeyIterator = bookingDataResp.data.booking.journeys.iterator();
                        while (journeyIterator.hasNext()) {
                            Journeys journeys = (Journeys) journeyIterator.next();
                            Iterator segmentIterator = journeys.segments.iterator();
                            while (segmentIterator.hasNext()) {
                                Journeys.segments segmentss = (Journeys.segments) segmentIterator.next();
                                Iterator fareIterator = segmentss.fares.iterator();
                                while (fareIterator.hasNext()) {
                                    Journeys.fares fares = (Journeys.fares) fareIterator.next();
                                    if (!fares.productClass.equalsIgnoreCase("BU")) {
                                        isNormal = true;
                                    }
                                }
                            }
                        }
                        if(!isNormal){
                            holder.travel_etras_savrclub_ll.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.travel_etras_savrclub_ll.setVisibility(View.GONE);
        }

        // Users outside the savers club get a question icon that opens a tooltip. This runs after
        // the discount step, so it replaces any icon chosen there.
        if (!isSaversClub) {
            holder.travel_etras_savrclub_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.question_icon));
            holder.travel_etras_savrclub_iv.setVisibility(View.VISIBLE);
            holder.travel_etras_savrclub_iv.setOnClickListener(v -> {
                // The tooltip reads the registration flag from Utils when tapped, not when bound.
                // It shows coming-soon text while registration is off, and the savers-club message
                // with its link text otherwise.
                if (!Utils.saversClubSsrsDiscountResponseModel.isSaverClubRegistrationenabled) {
                    new SimpleTooltip.Builder(context)
                            .anchorView(holder.travel_etras_savrclub_iv)
                            .text(context.getString(R.string.comingSoon))
                            .gravity(Gravity.TOP)
                            .animated(true)
                            .transparentOverlay(false)
                            .build()
                            .show();
                } else {
                    new SimpleTooltip.Builder(context)
                            .anchorView(holder.travel_etras_savrclub_iv)
                            .text(context.getString(R.string.toolTipMsgSavc) + " " + context.getString(R.string.jazeeraSaversVisitLink))
                            .gravity(Gravity.TOP)
                            .animated(true)
                            .transparentOverlay(false)
                            .build()
                            .show();
                }
            });
        }

    }


    /**
     * Row count follows the current list reference, so it reflects the most recent addAll.
     */
    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Swaps the backing list without any notify call, so displayed rows change only after the
     * caller refreshes the adapter.
     */
    public void addAll(List<TravelExtrasModel> modelList) {

        listdata = modelList;
    }

    /**
     * Holds the views of one travelextras_child row, looked up once when the holder is created, so
     * binding can set them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout parent_layout;
        final ImageView tavelimg;
        final ImageView check_box;
        final TextView traveltype;
        TextView travel_extras_irop_msg_tv;
        ImageView irop_status_iv;
        LinearLayout travelextras_checkin_seat_ll;
        RecyclerView checkin_seat_rv;
        ImageView travel_extras_arrow_iv;
        ImageView travel_etras_savrclub_iv;
        TextView travel_etras_savrclub_tv;
        LinearLayout travel_etras_savrclub_ll;
        final ImageView add_infant_new_icon;
        final ImageView fly_a_head_available_icon;
        TextView not_refundable_txt;
        TextView fly_a_head_available_text;
        /**
         * Each view is looked up by id from the inflated row.
         */
        ViewHolder(View view) {
            super(view);
            parent_layout = view.findViewById(R.id.parent_layout);
            tavelimg = view.findViewById(R.id.tavelimg);
            check_box = view.findViewById(R.id.check_box);
            traveltype = view.findViewById(R.id.traveltype);
            travel_extras_irop_msg_tv= view.findViewById(R.id.travel_extras_irop_msg_tv);
            irop_status_iv= view.findViewById(R.id.irop_status_iv);
            travelextras_checkin_seat_ll = view.findViewById(R.id.travelextras_checkin_seat_ll);
            checkin_seat_rv = view.findViewById(R.id.checkin_seat_rv);
            travel_extras_arrow_iv = view.findViewById(R.id.travel_extras_arrow_iv);
            travel_etras_savrclub_iv = view.findViewById(R.id.travel_etras_savrclub_iv);
            travel_etras_savrclub_tv = view.findViewById(R.id.travel_etras_savrclub_tv);
            travel_etras_savrclub_ll = view.findViewById(R.id.travel_etras_savrclub_ll);
            add_infant_new_icon = view.findViewById(R.id.add_infant_new_icon);
            fly_a_head_available_icon = view.findViewById(R.id.fly_a_head_available_icon);
            not_refundable_txt = view.findViewById(R.id.not_refundable_txt);
            fly_a_head_available_text = view.findViewById(R.id.fly_a_head_available_text);
        }
    }

    /**
     * Logs the ctaClick analytics event. Every click path in this adapter passes Select Travel
     * Extras as the button name.
     */
    public void ctaClick(String buttonName) {
        // Login state is read from LoginPreferences and defaults to false, so a missing value
        // counts as a guest.
        boolean isLoggedIn = context.getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE).getBoolean("isloggedin", false);

        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("dateTimeStamp", Utils.screenViewEventDate());
        analyticsBundle.putString("clientId", CONSTATNTS.clientID);
        analyticsBundle.putString("deviceId", CONSTATNTS.deviceID);

        // Members send their stored customer number as userId, which is null when none is saved.
        // Guests send an empty userId.
        if (isLoggedIn) {
            analyticsBundle.putString("userId", context.getSharedPreferences("CustomerNumberPref", Context.MODE_PRIVATE).getString("CustomerNumber", null));
            analyticsBundle.putString("userStatus", "Logged in");
            analyticsBundle.putString("userType", "member");
        } else {
            analyticsBundle.putString("userStatus", "Guest");
            analyticsBundle.putString("userType", "guest");
            analyticsBundle.putString("userId", "");
        }


        // The previous and current screen names are fixed strings. previousScreen is not used
        // here.
        analyticsBundle.putString("previousScreenName", "Passenger Details");
        analyticsBundle.putString("screenName", "Travel Extras");
        analyticsBundle.putString("buttonName", buttonName);
        mFirebaseAnalytics.logEvent("ctaClick", analyticsBundle);

    }


}
