/*
 * Shows one fare row per FlightFareDataModel in a RecyclerView that is shared by
 * FlightSearchResultsActivity (type 1) and ModifyActivity (type 2), and reports taps back to
 * whichever of the two owns it. onBindViewHolder fills in times, airport names, flight numbers,
 * travel time, terminals, stops and shuttle visibility, then hands price display to setSoldOut.
 * setSoldOut either marks the row sold out and unclickable, or lays out regular_fare and
 * saversclub_fare according to Utils.tokenRoleCode and whether a promo code was given. State comes
 * from the constructor arguments, a seat count in shared preferences, and static values on Utils
 * and SingeltonClass, so all of these must be set before binding. Tap listeners are attached only
 * after setSoldOut has decided each button's clickability.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.FlightSearchResultsActivity;
import com.gardania.jazeeraairways.Activities.ModifyActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.FSDesignatorBO;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSLegsSSR;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.PassengerFares;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FlightFareAdapter extends RecyclerView.Adapter<FlightFareAdapter.MyViewHolder> {

    /**
     * Picks the owning screen: 1 for the FlightSearchResultsActivity constructor and 2 for the
     * ModifyActivity one. onBindViewHolder casts context and calls activity methods by this value,
     * so it must match the constructor used, because the other activity field stays null.
     */
    int type;
    /**
     * When null or empty, setSoldOut uses its single-pass layout. Otherwise it adds the
     * promotion-discount pricing, the struck-through regular fare and the discountFare label.
     */
    private String promoCode;
    /**
     * Rows are read by position straight from this list. addAll replaces the reference.
     */
    private List<FlightFareDataModel> valueList;
    /**
     * Each non-empty constructor sets one of these two fields and points context at that same
     * activity.
     */
    private FlightSearchResultsActivity flightSearchResultsActivity;
    private ModifyActivity modifyActivity;
    private Context context;
    /**
     * Read once in either constructor from preference MYpref, key duoseatcount, default 0. When
     * above zero, a row keeps its normal pricing only if the smallest EXST availability across its
     * legs is at least this count.
     */
    int extraSeats;
    /**
     * tripType is written into SingeltonClass on each bind and compared with OneWay and MultiTrip.
     * recyclerViewType equal to First (ignoring case) routes taps to the first-list handler; any
     * other value routes them to the second.
     */
    String tripType, recyclerViewType;
    /**
     * When true, binding compares each row with the activity's getPrevFlightPrev flight.
     * setSoldOut then checks the return values in Utils instead of the onward ones.
     */
    boolean isFirstJrnytSelected;
    private final static int ITEM_ID = 0;

    /**
     * Used by the search screen. The seat count is read here only, so a later change to the
     * preference needs a new adapter.
     */
    public FlightFareAdapter(List<FlightFareDataModel> valueList, FlightSearchResultsActivity context, String promoCode, boolean isFirstJrnytSelected, String tripType, int type, String recyclerViewType) {
        this.valueList = valueList;
        this.context = context;
        this.flightSearchResultsActivity = context;
        this.promoCode = promoCode;
        extraSeats = context.getSharedPreferences("MYpref", Context.MODE_PRIVATE).getInt("duoseatcount", 0);
        this.isFirstJrnytSelected = isFirstJrnytSelected;
        this.tripType = tripType;
        this.type = type;
        this.recyclerViewType = recyclerViewType;
    }

    /**
     * Used by the modify screen, with the same argument meanings as the search constructor. Only
     * this constructor sets modifyActivity, which setSoldOut needs for type 2.
     */
    public FlightFareAdapter(List<FlightFareDataModel> valueList, ModifyActivity context, String promoCode, boolean isFirstJrnytSelected, String tripType, int type, String recyclerViewType) {
        this.valueList = valueList;
        this.context = context;
        this.modifyActivity = context;
        this.promoCode = promoCode;
        extraSeats = context.getSharedPreferences("MYpref", Context.MODE_PRIVATE).getInt("duoseatcount", 0);
        this.isFirstJrnytSelected = isFirstJrnytSelected;
        this.tripType = tripType;
        this.type = type;
        this.recyclerViewType = recyclerViewType;
    }


    /**
     * Leaves valueList, context and both activity fields null. addAll must supply a list before
     * getItemCount is asked, and binding needs a context.
     */
    public FlightFareAdapter() {

    }

    /**
     * Swaps the backing list without notifying observers, so the caller must trigger a notify call
     * for the RecyclerView to redraw.
     */
    public void addAll(List<FlightFareDataModel> valueList) {
        this.valueList = valueList;
    }

    /**
     * Every row inflates custom_flight_details. There is only one view type, so viewType is not
     * read.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_flight_details, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Resets every part of the row on each call, because holders are recycled and any view not set
     * here keeps the earlier row's state. The order matters: setSoldOut, reached through the fare
     * block, sets button clickability before the listener block reads it. Sections sit in separate
     * try blocks, so a parse or index failure stops only the section it happens in.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Fonts are loaded through AppController on every bind and then read back from its static
        // mediumFont and regularFont fields.
        AppController.getInstance().loadFonts();
        holder.fromStationCode.setTypeface(AppController.mediumFont);
        holder.toStationCode.setTypeface(AppController.mediumFont);
        holder.departTime.setTypeface(AppController.mediumFont);
        holder.arrivalTime.setTypeface(AppController.mediumFont);
        holder.fare.setTypeface(AppController.mediumFont);
        holder.flightNo.setTypeface(AppController.mediumFont);
        holder.traveTime.setTypeface(AppController.regularFont);
        holder.become_member_text.setTypeface(AppController.regularFont);
        holder.from_city_name.setTypeface(AppController.mediumFont);
        holder.to_city_name.setTypeface(AppController.mediumFont);
        holder.from_terminal_name.setTypeface(AppController.mediumFont);
        holder.from_terminal_name.setTypeface(AppController.mediumFont);
        holder.stopCityNames.setTypeface(AppController.regularFont);
        holder.departDay.setTypeface(AppController.regularFont);
        holder.arrivalDay.setTypeface(AppController.regularFont);
        holder.sold_out.setTypeface(AppController.mediumFont);
        holder.regularText.setTypeface(AppController.mediumFont);
        holder.regularprice_from_text.setTypeface(AppController.regularFont);
        holder.regular_fare.setTypeface(AppController.mediumFont);
        holder.discountFare.setTypeface(AppController.mediumFont);
        holder.regular_price_select_text.setTypeface(AppController.mediumFont);
        holder.arabicSaversclub_price_text.setTypeface(AppController.mediumFont);
        holder.saversclub_price_text.setTypeface(AppController.mediumFont);
        holder.saversclub_from_text.setTypeface(AppController.regularFont);
        holder.saversclub_fare.setTypeface(AppController.mediumFont);
        holder.saversclub_select_text.setTypeface(AppController.mediumFont);
        holder.saversclub_price_select_text.setTypeface(AppController.mediumFont);

        final FlightFareDataModel valueModel = valueList.get(position);
        holder.departTime.setText(valueModel.getDepartTime());
        holder.arrivalTime.setText(valueModel.getArriveTime());
        holder.departDay.setText(valueModel.getDepartDay());
        holder.arrivalDay.setText(valueModel.getArrivalDay());

        holder.fromStationCode.setText(valueModel.getOrigin());
        holder.toStationCode.setText(valueModel.getDestination());
        // A new MyDatabaseHelper is made on each bind to look up display names for the origin and
        // destination codes.
        MyDatabaseHelper db = new MyDatabaseHelper(context);
        String fromCityName = db.getairportname(valueModel.getOrigin());
        String toCityName = db.getairportname(valueModel.getDestination());
        holder.from_city_name.setText(fromCityName);
        holder.to_city_name.setText(toCityName);


        // Stores the trip type in SingeltonClass for other code to read. Each bind writes the same
        // value again.
        SingeltonClass.Instance().setTripType(tripType);
        // Binding any row hides the owning activity's umnrErrorLayout. type decides which activity
        // class context is cast to.
        if (type == 1)
            ((FlightSearchResultsActivity) context).umnrErrorLayout.setVisibility(View.GONE);
        else if (type == 2)
            ((ModifyActivity) context).umnrErrorLayout.setVisibility(View.GONE);


        // Utils.languagelocale takes priority over Utils.devicelocale. With ar, the Arabic
        // saversclub label shows in place of the default one. If both are null, the labels keep
        // whatever visibility they already had.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                holder.saversclub_price_text.setVisibility(View.GONE);
                holder.arabicSaversclub_price_text.setVisibility(View.VISIBLE);
            } else {
                holder.saversclub_price_text.setVisibility(View.VISIBLE);
                holder.arabicSaversclub_price_text.setVisibility(View.GONE);
            }
        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                holder.saversclub_price_text.setVisibility(View.GONE);
                holder.arabicSaversclub_price_text.setVisibility(View.VISIBLE);
            } else {
                holder.saversclub_price_text.setVisibility(View.VISIBLE);
                holder.arabicSaversclub_price_text.setVisibility(View.GONE);
            }
        }


        try {
            // This shows the note when any leg is flagged for government approval. It is hidden
            // first, so a recycled holder does not keep the note from an earlier row.
            holder.impnote_layout.setVisibility(View.GONE);
            if (valueModel != null && valueModel.getSegmentsArray() != null && !valueModel.getSegmentsArray().isEmpty()) {
                for (int i = 0; i < valueModel.getSegmentsArray().size(); i++) {
                    if (valueModel.getSegmentsArray().get(i).legs != null && !valueModel.getSegmentsArray().get(i).legs.isEmpty()) {
                        for (int j = 0; j < valueModel.getSegmentsArray().get(i).legs.size(); j++) {
                            if (valueModel.getSegmentsArray().get(i).legs.get(j).legInfo != null && valueModel.getSegmentsArray().get(i).legs.get(j).legInfo.subjectToGovtApproval) {
                                holder.impnote_layout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null fare throws, and the outer catch then skips this whole block. An empty fare only
        // blanks the fare text, so flight numbers, travel time, terminals and stops are not
        // updated for that row.
        try {
            if (!valueModel.getFare().equals("")) {
                // The availability count starts at 10 and drops to the smallest Available value of
                // the first EXST entry in each leg. For example, extraSeats 2 with legs offering 3
                // and 1 leaves 1, so the row shows as sold out. A leg with no EXST entry does not
                // lower the count.
                if (extraSeats > 0) {
                    int availableSeats = 10;

                    for (FSSegmentsBO segmentsBO : valueModel.getSegmentsArray()) {
                        for (FSSegmentsBO.Legs legsModel : segmentsBO.legs) {
                            for (FSLegsSSR legsSSR : legsModel.getSsrs()) {
                                if (legsSSR.getSsrNestCode().equalsIgnoreCase("EXST")) {
                                    if (availableSeats > legsSSR.getAvailable()) {
                                        availableSeats = legsSSR.getAvailable();
                                    }
                                    // Only the first EXST entry of each leg counts. This break
                                    // leaves the ssr loop, not the leg loop.
                                    break;
                                }
                            }
                        }
                    }
                    // Enough seats leads to the normal pricing path, and setSoldOut can still mark
                    // the row sold out there.
                    if (availableSeats >= extraSeats) {
                        setSoldOut(valueModel, holder);
                    } else {
                        // fare and regular_fare look up the same view, so this writes the sold-out
                        // text into the regular price amount.
                        holder.fare.setText(R.string.sold_out);
                        holder.regularSaversClubView.setVisibility(View.GONE);
                        holder.dottedLine.setVisibility(View.GONE);
                        holder.soldOutView.setVisibility(View.VISIBLE);
                        // The flag is stored on the model itself, so it stays with the item across
                        // later rebinds.
                        valueModel.setClickable(false);
                    }
                } else {
                    setSoldOut(valueModel, holder);
                }
                try {
                    List<FSSegmentsBO> segmentsArray = valueModel.getSegmentsArray();
                    // Builds one entry per segment as carrier code, a space and the identifier,
                    // joined by a comma and a newline. Segments XX/101 and XX/202 give "XX 101,"
                    // followed by a new line with "XX 202".
                    String flightNumebrList = "";
                    if (segmentsArray != null && segmentsArray.size() > 0) {
                        for (int j = 0; j < segmentsArray.size(); j++) {
                            FSSegmentsBO bo = segmentsArray.get(j);

                            FSIdentifer identifierBO = bo.getIdentifierBO();
                            if (j == 0)
                                flightNumebrList = flightNumebrList + identifierBO.getCarrierCode() + " " + identifierBO.getIdentifier();
                            else
                                flightNumebrList = flightNumebrList + ",\n" + identifierBO.getCarrierCode() + " " + identifierBO.getIdentifier();
                        }
                        holder.flightNo.setText(flightNumebrList);
                        // The same joined string is also passed to GtmManager.
                        GtmManager.Instance().setflightNum(flightNumebrList);

                        // Travel time runs from the first leg of the first segment to the last
                        // leg of the last segment. The timestamps must match the given UTC
                        // pattern, and any parse or index failure is absorbed by the surrounding
                        // catch.
                        List<FSSegmentsBO.Legs> lastSegmentLegs = valueModel.getSegmentsArray().get(valueModel.getSegmentsArray().size() - 1).legs;
                        String timeDiff = Utils.printTimeDifferences(valueModel.getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, lastSegmentLegs.get(lastSegmentLegs.size() - 1).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                        holder.traveTime.setText(timeDiff);


                        // The departure terminal comes from the first leg of the first segment,
                        // and the arrival terminal from the first leg of the last segment. The
                        // terminal row shows if either one is non-empty, and each label hides when
                        // its own value is empty.
                        if ((valueModel.getSegmentsArray().get(0).legs.get(0).legInfo.departureTerminal != null && !valueModel.getSegmentsArray().get(0).legs.get(0).legInfo.departureTerminal.isEmpty())
                                || (valueModel.getSegmentsArray().get(valueModel.getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTerminal != null && !valueModel.getSegmentsArray().get(valueModel.getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTerminal.isEmpty())) {
                            holder.terminalView.setVisibility(View.VISIBLE);
                            if (valueModel.getSegmentsArray().get(0).legs.get(0).legInfo.departureTerminal != null && !valueModel.getSegmentsArray().get(0).legs.get(0).legInfo.departureTerminal.isEmpty()) {
                                holder.from_terminal_name.setText(context.getString(R.string.terminal) + ": " + valueModel.getSegmentsArray().get(0).legs.get(0).legInfo.departureTerminal);
                                holder.from_terminal_name.setVisibility(View.VISIBLE);
                            } else
                                holder.from_terminal_name.setVisibility(View.GONE);

                            if (valueModel.getSegmentsArray().get(valueModel.getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTerminal != null && !valueModel.getSegmentsArray().get(valueModel.getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTerminal.isEmpty()) {
                                holder.to_terminal_name.setText(context.getString(R.string.terminal) + ": " + valueModel.getSegmentsArray().get(valueModel.getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTerminal);
                                holder.to_terminal_name.setVisibility(View.VISIBLE);
                            } else
                                holder.to_terminal_name.setVisibility(View.GONE);
                        } else
                            holder.terminalView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Like the saversclub labels, the plane icon follows languagelocale first, then
                // devicelocale. It keeps its previous image when both are null.
                try {
                    if (Utils.languagelocale != null) {
                        if (Utils.languagelocale.equals("ar")) {
                            holder.planeimage.setImageResource(R.mipmap.components_icons_inbound_active);
                        } else {
                            holder.planeimage.setImageResource(R.mipmap.components_icons_outbound_active);
                        }
                    } else if (Utils.devicelocale != null) {
                        if (Utils.devicelocale.equals("ar")) {
                            holder.planeimage.setImageResource(R.mipmap.components_icons_inbound_active);
                        } else {
                            holder.planeimage.setImageResource(R.mipmap.components_icons_outbound_active);
                        }
                    }

                    // stops stays 0 when the model's stops string is null or empty. A non-numeric
                    // string throws NumberFormatException, and the catch then leaves the stops
                    // views as they were.
                    int stops = 0;
                    if (valueModel.getStops() != null && valueModel.getStops().length() > 0) {
                        stops = Integer.parseInt(valueModel.getStops());
                        GtmManager.Instance().setstops(String.valueOf(stops));
                    }
                    if (stops > 0) {

                        // The container is cleared first so a recycled holder does not stack
                        // markers. One stops_layout view is then inflated for each stop.
                        holder.stopslayoutDynamic.removeAllViews();
                        for (int i = 0; i < stops; i++) {
                            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View customView = layoutInflater.inflate(R.layout.stops_layout, null);
                            holder.stopslayoutDynamic.addView(customView);
                        }


                        // Stop codes are the destinations of the first `stops` segments, appended
                        // in segment order. This needs at least that many segments; otherwise the
                        // index error is caught after the markers were added, and the label keeps
                        // its old text.
                        List<FSSegmentsBO> segmentsArray = valueList.get(position).getSegmentsArray();
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < stops; i++) {
                            sb.append(segmentsArray.get(i).getDesignatorBO().getDestination());
                        }

                        // For any stop count, the text is the raw stops string, two spaces, the
                        // stopat string, a space and the appended codes.
                        if (stops == 1) {
                            holder.stopCityNames.setText(valueModel.getStops() + "  " + context.getString(R.string.stopat) + " " + sb);
                        } else {
                            holder.stopCityNames.setText(valueModel.getStops() + "  " + context.getString(R.string.stopat) + " " + sb);
                        }

                        holder.stopCityNames.setVisibility(View.VISIBLE);
                    } else {
                        // With no stops, the markers are removed and the label hidden, so a
                        // recycled row does not show an earlier row's stops.
                        holder.stopslayoutDynamic.removeAllViews();
                        holder.stopCityNames.setVisibility(View.GONE);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else
                holder.fare.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //check for shuttle-service
        List<FSSegmentsBO> segmentsArray = valueModel.getSegmentsArray();
        // shflino starts as the first segment's identifier. The loop then takes each segment's
        // identifier in turn and stops at the first one that is four characters long. If none is,
        // it ends as the last segment's identifier. Identifiers 12 and 3456 give 3456; 12 and 345
        // give 345.
        String shflino = "";
        if (segmentsArray != null && segmentsArray.size() > 0) {
            FSIdentifer identifierBO = segmentsArray.get(0).getIdentifierBO();
            shflino = identifierBO.getIdentifier();
        }
        if (segmentsArray != null && segmentsArray.size() > 0) {
            for (int i = 0; i < segmentsArray.size(); i++) {
                FSIdentifer identifierBO = segmentsArray.get(i).getIdentifierBO();
                shflino = identifierBO.getIdentifier();
                if (shflino.length() == 4)
                    break;
            }
        }

        // i counts segments whose origin and destination form one of the four listed code pairs,
        // ignoring case. Both visibility checks below use it, and a value above zero can make a
        // row visible on its own.
        int i = 0;
        if (segmentsArray != null && segmentsArray.size() > 0) {
            for (int j = 0; j < segmentsArray.size(); j++) {
                FSDesignatorBO designatorBO = segmentsArray.get(j).getDesignatorBO();
                if ((designatorBO.getOrigin().equalsIgnoreCase("DOH") && designatorBO.getDestination().equalsIgnoreCase("KWI"))
                        || (designatorBO.getOrigin().equalsIgnoreCase("KWI") && designatorBO.getDestination().equalsIgnoreCase("DOH"))
                        || (designatorBO.getOrigin().equalsIgnoreCase("DIA") && designatorBO.getDestination().equalsIgnoreCase("KWI"))
                        || (designatorBO.getOrigin().equalsIgnoreCase("KWI") && designatorBO.getDestination().equalsIgnoreCase("DIA")))
                    i = i + 1;

            }
        }

        Utils.e("TAG", "shflino:--> " + shflino);
        Utils.e("TAG", "shflino:--> " + i);
        Utils.e("TAG", "shflino:--> " + tripType);


        try {
            // Only when isFirstJrnytSelected is the row compared with the flight from
            // getPrevFlightPrev. A null return from that call throws, and the catch keeps
            // totallayout as an earlier bind left it.
            if (isFirstJrnytSelected) {

                List<FSSegmentsBO> Prevsegment = null;
                if (type == 1) Prevsegment = flightSearchResultsActivity.getPrevFlightPrev().getSegmentsArray();
                else if (type == 2) Prevsegment = modifyActivity.getPrevFlightPrev().getSegmentsArray();
                String shfliPrev = "";
                if (Prevsegment != null && Prevsegment.size() > 0) {
                    FSIdentifer identifierBO = Prevsegment.get(0).getIdentifierBO();
                    shfliPrev = identifierBO.getIdentifier();
                }
                // Chooses shfliPrev from the previous flight's segments with the same rule used
                // for shflino. With a type other than 1 or 2, Prevsegment stays null and shfliPrev
                // stays empty.
                if (Prevsegment != null && Prevsegment.size() > 0) {
                    for (int j = 0; j < Prevsegment.size(); j++) {
                        FSIdentifer identifierBO = Prevsegment.get(j).getIdentifierBO();
                        shfliPrev = identifierBO.getIdentifier();
                        if (shfliPrev.length() == 4)
                            break;
                    }
                }

                // Equal identifier lengths keep the row visible at full width. Layout params are
                // reset in each visible path because a recycled holder may still carry the zero
                // size set below.
                if (isFirstJrnytSelected && shfliPrev.length() == shflino.length()) {
                    holder.totallayout.setVisibility(View.VISIBLE);
                    holder.totallayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                } else {
                    holder.totallayout.setVisibility(View.VISIBLE);
                    holder.totallayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                    FlightFareDataModel flightFareDataModel = null;

                    if (type == 1)
                        flightFareDataModel = flightSearchResultsActivity.getPrevFlightPrev();
                    else if (type == 2)
                        flightFareDataModel = modifyActivity.getPrevFlightPrev();

                    // If the previous flight is on one of the two listed pairs, a row whose date
                    // falls inside the fixed window is collapsed to zero size and hidden. It is
                    // restored when i is above zero or tripType is MultiTrip.
                    if (((flightFareDataModel.getOrigin().equalsIgnoreCase("KWI") && flightFareDataModel.getDestination().equalsIgnoreCase("DOH"))
                            || (flightFareDataModel.getOrigin().equalsIgnoreCase("KWI") && flightFareDataModel.getDestination().equalsIgnoreCase("DIA")))) {

                        // All three dates go through the same pattern in the default time zone.
                        // Combined with compareTo >= 0 and <= 0, both ends of the window count as
                        // inside. Only the text before the first T of getOriginfulldate is parsed.
                        Date startDate = new SimpleDateFormat("yyyy-MM-dd").parse("2022-11-21");
                        Date endDate = new SimpleDateFormat("yyyy-MM-dd").parse("2022-12-21");
                        Date currentDate = new SimpleDateFormat("yyyy-MM-dd").parse(valueModel.getOriginfulldate().split("T")[0]);
                        if (currentDate.compareTo(startDate) >= 0 && currentDate.compareTo(endDate) <= 0) {
                            holder.totallayout.setVisibility(View.GONE);
                            holder.totallayout.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                            // && binds tighter than ||, so this reads as i > 0, or else tripType
                            // is non-null and equals MultiTrip.
                            if (i > 0 || tripType != null && tripType.equalsIgnoreCase("MultiTrip")) {
                                holder.totallayout.setVisibility(View.VISIBLE);
                                holder.totallayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                            }

                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // The shuttle layout shows only when three things hold: shflino is four characters
            // long, the row's own origin and destination form one of the four listed pairs or i is
            // above zero, and the row date lies within the same inclusive window. Every other path
            // hides both shuttle views.
            if (shflino.length() == 4) {
                if ((valueModel.getOrigin().equalsIgnoreCase("KWI") && valueModel.getDestination().equalsIgnoreCase("DOH"))
                        || (valueModel.getOrigin().equalsIgnoreCase("DOH") && valueModel.getDestination().equalsIgnoreCase("KWI"))
                        || (valueModel.getOrigin().equalsIgnoreCase("KWI") && valueModel.getDestination().equalsIgnoreCase("DIA"))
                        || (valueModel.getOrigin().equalsIgnoreCase("DIA") && valueModel.getDestination().equalsIgnoreCase("KWI"))
                        || (i > 0)) {

                    Date startDate = new SimpleDateFormat("yyyy-MM-dd").parse("2022-11-21");
                    Date endDate = new SimpleDateFormat("yyyy-MM-dd").parse("2022-12-21");
                    Date currentDate = new SimpleDateFormat("yyyy-MM-dd").parse(valueModel.getOriginfulldate().split("T")[0]);
                    if (currentDate.compareTo(startDate) >= 0 && currentDate.compareTo(endDate) <= 0) {
                        holder.flight_fare_shuttle_ll.setVisibility(View.VISIBLE);
                        // In both branches the error layout ends hidden, and only the OneWay
                        // branch sets its text. A null tripType throws here after the shuttle
                        // layout was made visible, and the catch leaves it that way.
                        if (tripType.equalsIgnoreCase("OneWay")) {
                            holder.flight_det_shuttle_error_rl.setVisibility(View.GONE);
                            holder.flight_det_shuttle_error_tv.setText(context.getResources().getString(R.string.shuttle_oneway_error));
                        } else {
                            holder.flight_det_shuttle_error_rl.setVisibility(View.GONE);
                        }
                    } else {
                        holder.flight_fare_shuttle_ll.setVisibility(View.GONE);
                        holder.flight_det_shuttle_error_rl.setVisibility(View.GONE);
                    }
                } else {
                    holder.flight_fare_shuttle_ll.setVisibility(View.GONE);
                    holder.flight_det_shuttle_error_rl.setVisibility(View.GONE);
                }
            } else {
                holder.flight_fare_shuttle_ll.setVisibility(View.GONE);
                holder.flight_det_shuttle_error_rl.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Listeners are attached only to buttons that setSoldOut left clickable during this bind.
        // Each lambda captures position as it was at bind time and passes it to
        // onFirstRecyclerTripClick or onSecondRecyclerTripClick on the activity chosen by type.
        if (recyclerViewType.equalsIgnoreCase("First")) {
            if (holder.regularPrice_enableButton.isClickable()) {
                holder.regularPrice_enableButton.setOnClickListener(v -> {
                    if (type == 1)
                        ((FlightSearchResultsActivity) context).onFirstRecyclerTripClick(position);
                    else if (type == 2)
                        ((ModifyActivity) context).onFirstRecyclerTripClick(position);
                });
            }

            if (holder.saverclub_price_button_enable.isClickable()) {
                holder.saverclub_price_button_enable.setOnClickListener(v -> {
                    if (type == 1)
                        ((FlightSearchResultsActivity) context).onFirstRecyclerTripClick(position);
                    else if (type == 2)
                        ((ModifyActivity) context).onFirstRecyclerTripClick(position);
                });
            }
        } else {
            if (holder.regularPrice_enableButton.isClickable()) {
                holder.regularPrice_enableButton.setOnClickListener(v -> {
                    if (type == 1)
                        ((FlightSearchResultsActivity) context).onSecondRecyclerTripClick(position);
                    else if (type == 2)
                        ((ModifyActivity) context).onSecondRecyclerTripClick(position);
                });
            }

            if (holder.saverclub_price_button_enable.isClickable()) {
                holder.saverclub_price_button_enable.setOnClickListener(v -> {
                    if (type == 1)
                        ((FlightSearchResultsActivity) context).onSecondRecyclerTripClick(position);
                    else if (type == 2)
                        ((ModifyActivity) context).onSecondRecyclerTripClick(position);
                });
            }
        }

        try {
            // Tapping become_member_text opens a browser with ACTION_VIEW. The address depends on
            // locale (languagelocale first, then devicelocale, ar versus other) and on whether
            // CONSTATNTS.stageURL equals one fixed base address. With both locales null, the
            // address stays empty.
            holder.become_member_text.setOnClickListener(view -> {
                String saversclubURL = "";
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        saversclubURL = "https://membership-uat.example/ar-kw/j9/subscriptions";
                        if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-api.example/")) {
                            saversclubURL = "https://membership-uat.example/ar-kw/j9/subscriptions";
                        } else {
                            saversclubURL = "https://savers.example/";
                        }
                    } else {
                        saversclubURL = "https://membership-uat.example/en/j9/subscriptions";
                        if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-api.example/")) {
                            saversclubURL = "https://membership-uat.example/en/j9/subscriptions";
                        } else {
                            saversclubURL = "https://savers.example/";
                        }
                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        saversclubURL = "https://membership-uat.example/ar-kw/j9/subscriptions";
                        if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-api.example/")) {
                            saversclubURL = "https://membership-uat.example/ar-kw/j9/subscriptions";
                        } else {
                            saversclubURL = "https://savers.example/";
                        }
                    } else {
                        saversclubURL = "https://membership-uat.example/en/j9/subscriptions";
                        if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-api.example/")) {
                            saversclubURL = "https://membership-uat.example/en/j9/subscriptions";
                        } else {
                            saversclubURL = "https://savers.example/";
                        }
                    }
                }
                // The surrounding try only covers registering the listener. Anything thrown when
                // the click actually runs is not caught by it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(saversclubURL));
                context.startActivity(browserIntent);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Decides the row's price area. For type 2 it first forces sold out when the row matches the
     * flight stored in Utils for the journey being changed. Otherwise, with no local fares it
     * shows sold out; with fares it fills regular_fare, saversclub_fare, become_member_text and
     * the button states by role and promo code. It also sets the clickability that
     * onBindViewHolder's listener block reads.
     */
    private void setSoldOut(FlightFareDataModel valueModel, MyViewHolder holder) {
        // shflino ends as the carrier code, a space and the identifier of the first segment. The
        // loop reads index 0 on every pass.
        String shflino = "";
        String prevProdClass = "";
        List<FSSegmentsBO> segmentsArray = valueModel.getSegmentsArray();
        if (segmentsArray != null && segmentsArray.size() > 0) {
            for (int j = 0; j < segmentsArray.size(); j++) {
                FSSegmentsBO bo = segmentsArray.get(0);
                FSIdentifer identifierBO = bo.getIdentifierBO();
                shflino = identifierBO.getCarrierCode() + " " + identifierBO.getIdentifier();
            }
        }

        // Only ModifyActivity supplies a product class: checkProductClass(0) before the first
        // journey is chosen, checkProductClass(1) after.
        if (type == 2) {
            if (!isFirstJrnytSelected) {
                prevProdClass = modifyActivity.checkProductClass(0);
            } else
                prevProdClass = modifyActivity.checkProductClass(1);

        }

        Utils.e("TAG", "prevProdClass:--> " + prevProdClass);

        // The row's date is the text of getOriginfulldate before the first T, matching how the
        // stored journey dates are cut below.
        String currentFlightDate = valueModel.getOriginfulldate().split("T")[0];

        // Type 2 rows are forced sold out in two cases. With the first journey not chosen, the
        // onward values are used; with it chosen, the return values are used. Each case requires
        // the stored product class to contain prevProdClass, the stored date part to equal the row
        // date, and shflino to equal the stored flight number, ignoring case.
        if (type == 2 && !isFirstJrnytSelected && SingeltonClass.Instance().getFirstproductclass() != null && SingeltonClass.Instance().getFirstproductclass().contains(prevProdClass)
                && Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(currentFlightDate) && shflino.equalsIgnoreCase(Utils.onWardJrnyFlghtNo)) {
            holder.fare.setText(R.string.sold_out);
            holder.regularSaversClubView.setVisibility(View.GONE);
            holder.dottedLine.setVisibility(View.GONE);
            holder.soldOutView.setVisibility(View.VISIBLE);
            valueModel.setClickable(false);
        } else if (type == 2 && isFirstJrnytSelected && SingeltonClass.Instance().getSecondproductclass() != null && SingeltonClass.Instance().getSecondproductclass().contains(prevProdClass)
                && Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(currentFlightDate) && shflino.equalsIgnoreCase(Utils.returnJrnyFlghtNo)) {
            holder.fare.setText(R.string.sold_out);
            holder.regularSaversClubView.setVisibility(View.GONE);
            holder.dottedLine.setVisibility(View.GONE);
            holder.soldOutView.setVisibility(View.VISIBLE);
            valueModel.setClickable(false);
        } else {
            // With no promo code, one pricing pass runs, and discountFare is hidden at the end.
            if (TextUtils.isEmpty(promoCode)) {
                // A null or empty local fares array means there is no fare to show, so the row
                // falls through to the sold-out display below.
                if (valueModel.getLocalFaresArray() != null && valueModel.getLocalFaresArray().size() != 0) {
                    double sum = 0;
                    double discountedFare = 0;
                    // Role WWWC makes saversclub the selectable price. The regular column is
                    // blocked and tinted, become_member_text is hidden, and saversclub_fare shows
                    // the plain fare.
                    if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {

                        holder.regular_price_layout.setClickable(false);
                        holder.saversclub_price_layout.setClickable(true);
                        holder.regular_price_layout.setBackgroundColor(context.getResources().getColor(R.color.saversClub_hiddenlayout_color));
                        holder.become_member_text.setVisibility(View.GONE);
                        holder.hidden_become_member_text.setVisibility(View.GONE);

                        holder.regularPrice_blockButton.setVisibility(View.VISIBLE);
                        holder.regularPrice_enableButton.setVisibility(View.GONE);
                        holder.regularPrice_enableButton.setClickable(false);
                        holder.saverclub_price_button_enable.setClickable(true);

                        holder.saversclub_fare.setText(Utils.currency + " " + Utils.showPrice(valueModel.getFare()));
                        holder.saversclub_fare.setTextColor(context.getResources().getColor(R.color.saversclub_becomemember_Text_clr));

                        // Adds every PromotionDiscount or type 7 charge to a running total and
                        // sets discountedFare to the fare plus that total. With fare 40 and
                        // charges of 5 and 3, discountedFare is 45 after the first charge and 48
                        // after the second. A fare that Double.parseDouble rejects throws out to
                        // onBindViewHolder's catch.
                        for (PassengerFares.ServiceCharge promoCode : valueModel.getServiceCharges()) {
                            if (promoCode.getType().equalsIgnoreCase("PromotionDiscount") || promoCode.getType().equalsIgnoreCase("7")) {
                                sum += promoCode.getAmount();
                                discountedFare = Double.parseDouble(valueModel.getFare()) + sum;
                            }
                        }

                        // A result of exactly zero, which includes having no matching charge,
                        // falls back to the plain fare.
                        if (discountedFare != 0) {
                            holder.regular_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(discountedFare)));
                        } else
                            holder.regular_fare.setText(Utils.currency + " " + Utils.showPrice(valueModel.getFare()));
                        holder.regular_fare.setTextColor(context.getResources().getColor(R.color.saversClub_gray));
                        holder.saverclub_price_button_enable.setVisibility(View.VISIBLE);
                        holder.saverclub_price_button_disable.setVisibility(View.GONE);
                        valueModel.setSaversClubPriceClickable(true);
                    } else {

                        // For other roles, the regular price is selectable and the saversclub
                        // column is greyed. become_member_text shows comingSoon and is disabled
                        // when registration is off in Utils.saversClubSsrsDiscountResponseModel;
                        // otherwise it is enabled and underlined.
                        holder.regular_price_layout.setClickable(true);
                        holder.saversclub_price_layout.setClickable(false);
                        holder.saversclub_price_layout.setBackgroundColor(context.getResources().getColor(R.color.saversClub_hiddenlayout_color));

                        holder.become_member_text.setVisibility(View.VISIBLE);
                        holder.become_member_text.setTypeface(AppController.regularFont);
                        holder.hidden_become_member_text.setVisibility(View.VISIBLE);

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
                        holder.regularPrice_enableButton.setClickable(true);
                        holder.saverclub_price_button_enable.setClickable(false);

                        double sum_ = 0;
                        double discountedFare_ = 0;

                        // sum_ is assigned, not added to, so the last FarePrice or type 0 charge
                        // decides it. Utils.discountCalculator receives that charge's amount and
                        // Utils.discountPercentage. If it returns 5 for a fare of 40,
                        // saversclub_fare shows 35.
                        for (PassengerFares.ServiceCharge promoCode : valueModel.getServiceCharges()) {
                            if (promoCode.getType().equalsIgnoreCase("FarePrice") || promoCode.getType().equalsIgnoreCase("0")) {
                                sum_ = Utils.discountCalculator(promoCode.getAmount(), Double.valueOf(Utils.discountPercentage));
                            }
                        }

                        discountedFare_ = Double.valueOf(valueModel.getFare()) - sum_;

                        // If the difference is exactly zero, the plain fare is shown instead.
                        if (discountedFare_ != 0) {
                            holder.saversclub_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(discountedFare_)));
                        } else
                            holder.saversclub_fare.setText(Utils.currency + " " + Utils.showPrice(valueModel.getFare()));
                        holder.saversclub_fare.setTextColor(context.getResources().getColor(R.color.saversClub_gray));

                        holder.regular_fare.setText(Utils.currency + " " + Utils.showPrice(valueModel.getFare()));

                        holder.regular_fare.setTextColor(context.getResources().getColor(R.color.saversclub_becomemember_Text_clr));

                        holder.saverclub_price_button_enable.setVisibility(View.GONE);
                        holder.saverclub_price_button_disable.setVisibility(View.VISIBLE);
                        valueModel.setRegularPriceClickable(true);
                    }
                    // Whenever fares exist, the price area replaces the sold-out view, which
                    // undoes a sold-out state left by an earlier bind.
                    holder.regularSaversClubView.setVisibility(View.VISIBLE);
                    holder.dottedLine.setVisibility(View.VISIBLE);
                    holder.soldOutView.setVisibility(View.GONE);
                } else {
                    holder.fare.setText(R.string.sold_out);
                    holder.regularSaversClubView.setVisibility(View.GONE);
                    holder.dottedLine.setVisibility(View.GONE);
                    holder.soldOutView.setVisibility(View.VISIBLE);
                    valueModel.setClickable(false);
                }
                // discountFare is used only on the promo path, so it is hidden for every row
                // without a promo code.
                holder.discountFare.setVisibility(View.GONE);
            } else {
                // With a promo code, a first WWWC or non-WWWC block sets the views, and then a
                // second block after the discount recomputation sets the same views again. The
                // second block decides what the row finally shows.
                if (valueModel.getLocalFaresArray() != null && valueModel.getLocalFaresArray().size() != 0) {
                    double sum = 0;
                    double discountedFare = 0;

                    if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                        holder.regular_price_layout.setClickable(false);
                        holder.saversclub_price_layout.setClickable(true);
                        holder.regular_price_layout.setBackgroundColor(context.getResources().getColor(R.color.saversClub_hiddenlayout_color));
                        holder.become_member_text.setVisibility(View.GONE);
                        holder.hidden_become_member_text.setVisibility(View.GONE);

                        holder.regularPrice_blockButton.setVisibility(View.VISIBLE);
                        holder.regularPrice_enableButton.setVisibility(View.GONE);
                        holder.regularPrice_enableButton.setClickable(false);
                        holder.saverclub_price_button_enable.setClickable(true);

                        holder.saversclub_fare.setText(Utils.currency + " " + Utils.showPrice(valueModel.getFare()));
                        holder.saversclub_fare.setTextColor(context.getResources().getColor(R.color.saversclub_becomemember_Text_clr));

                        for (PassengerFares.ServiceCharge promoCode : valueModel.getServiceCharges()) {
                            if (promoCode.getType().equalsIgnoreCase("PromotionDiscount") || promoCode.getType().equalsIgnoreCase("7")) {
                                sum += promoCode.getAmount();
                                discountedFare = Double.parseDouble(valueModel.getFare()) + sum;
                            }
                        }

                        if (discountedFare != 0) {
                            holder.regular_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(discountedFare)));
                        } else
                            holder.regular_fare.setText(Utils.currency + " " + Utils.showPrice(valueModel.getFare()));
                        holder.regular_fare.setTextColor(context.getResources().getColor(R.color.saversClub_gray));
                        holder.saverclub_price_button_enable.setVisibility(View.VISIBLE);
                        holder.saverclub_price_button_disable.setVisibility(View.GONE);
                        valueModel.setSaversClubPriceClickable(true);
                        holder.discountFare.setVisibility(View.GONE);

                    } else {
                        holder.regular_price_layout.setClickable(true);
                        holder.saversclub_price_layout.setClickable(false);
                        holder.saversclub_price_layout.setBackgroundColor(context.getResources().getColor(R.color.saversClub_hiddenlayout_color));

                        holder.become_member_text.setVisibility(View.VISIBLE);
                        holder.become_member_text.setTypeface(AppController.regularFont);
                        holder.hidden_become_member_text.setVisibility(View.VISIBLE);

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
                        holder.regularPrice_enableButton.setClickable(true);
                        holder.saverclub_price_button_enable.setClickable(false);

                        double sum_ = 0;
                        double discountedFare_ = 0;

                        for (PassengerFares.ServiceCharge promoCode : valueModel.getServiceCharges()) {
                            if (promoCode.getType().equalsIgnoreCase("FarePrice") || promoCode.getType().equalsIgnoreCase("0")) {
                                sum_ = Utils.discountCalculator(promoCode.getAmount(), Double.valueOf(Utils.discountPercentage));
                            }
                        }

                        discountedFare_ = Double.valueOf(valueModel.getFare()) - sum_;

                        if (discountedFare_ != 0) {
                            holder.saversclub_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(discountedFare_)));

                        } else
                            holder.saversclub_fare.setText(Utils.currency + " " + Utils.showPrice(valueModel.getFare()));
                        holder.saversclub_fare.setTextColor(context.getResources().getColor(R.color.saversClub_gray));

                        holder.regular_fare.setText(Utils.currency + " " + Utils.showPrice(valueModel.getFare()));
                        holder.regular_fare.setTextColor(context.getResources().getColor(R.color.saversclub_becomemember_Text_clr));

                        holder.saverclub_price_button_enable.setVisibility(View.GONE);
                        holder.saverclub_price_button_disable.setVisibility(View.VISIBLE);

                        valueModel.setRegularPriceClickable(true);
                    }

                    // For non-WWWC roles the promotion total is built here, since the first
                    // non-WWWC block did not touch sum or discountedFare. For WWWC both are reset
                    // to 0.
                    if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                        if (!TextUtils.isEmpty(promoCode)) {

                            for (PassengerFares.ServiceCharge promoCode : valueModel.getServiceCharges()) {
                                if (promoCode.getType().equalsIgnoreCase("PromotionDiscount") || promoCode.getType().equalsIgnoreCase("7")) {
                                    sum += promoCode.getAmount();
                                    discountedFare = Double.parseDouble(valueModel.getFare()) + sum;
                                }
                            }
                        } else {
                            discountedFare = 0;
                            sum = 0;
                        }
                    } else {
                        discountedFare = 0;
                        sum = 0;
                    }


                    // The price area is made visible and the sold-out view hidden before the final
                    // role-specific settings.
                    holder.regularSaversClubView.setVisibility(View.VISIBLE);
                    holder.dottedLine.setVisibility(View.VISIBLE);
                    holder.soldOutView.setVisibility(View.GONE);

                    // Second pass for WWWC: the same layout as the first pass, with the promotion
                    // total recomputed into separate locals.
                    if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                        holder.regular_price_layout.setClickable(false);
                        holder.saversclub_price_layout.setClickable(true);
                        holder.regular_price_layout.setBackgroundColor(context.getResources().getColor(R.color.saversClub_hiddenlayout_color));
                        holder.become_member_text.setVisibility(View.GONE);
                        holder.hidden_become_member_text.setVisibility(View.GONE);

                        holder.regularPrice_blockButton.setVisibility(View.VISIBLE);
                        holder.regularPrice_enableButton.setVisibility(View.GONE);
                        holder.regularPrice_enableButton.setClickable(false);
                        holder.saverclub_price_button_enable.setClickable(true);

                        double sum__ = 0;
                        double discountedFare__ = 0;

                        for (PassengerFares.ServiceCharge promoCode : valueModel.getServiceCharges()) {
                            if (promoCode.getType().equalsIgnoreCase("PromotionDiscount") || promoCode.getType().equalsIgnoreCase("7")) {
                                sum__ += promoCode.getAmount();
                                discountedFare__ = Double.parseDouble(valueModel.getFare()) + sum__;
                            }
                        }

                        if (discountedFare__ != 0) {
                            holder.regular_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(discountedFare__)));
                        } else
                            holder.regular_fare.setText(Utils.currency + " " + Utils.showPrice(valueModel.getFare()));

                        holder.saversclub_fare.setText(Utils.currency + " " + Utils.showPrice(valueModel.getFare()));
                        holder.saversclub_fare.setTextColor(context.getResources().getColor(R.color.saversclub_becomemember_Text_clr));
                        holder.regular_fare.setTextColor(context.getResources().getColor(R.color.saversClub_gray));

                        holder.saverclub_price_button_enable.setVisibility(View.VISIBLE);
                        holder.saverclub_price_button_disable.setVisibility(View.GONE);
                        valueModel.setSaversClubPriceClickable(true);
                    } else {
                        // Second pass for other roles. become_member_text gets the same
                        // registration-dependent state as in the first pass.
                        holder.regular_price_layout.setClickable(true);
                        holder.saversclub_price_layout.setClickable(false);
                        holder.saversclub_price_layout.setBackgroundColor(context.getResources().getColor(R.color.saversClub_hiddenlayout_color));
                        holder.become_member_text.setVisibility(View.VISIBLE);
                        holder.become_member_text.setTypeface(AppController.regularFont);
                        holder.hidden_become_member_text.setVisibility(View.VISIBLE);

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
                        holder.regularPrice_enableButton.setClickable(true);
                        holder.saverclub_price_button_enable.setClickable(false);

                        // sum_s again takes the last FarePrice or type 0 charge through
                        // discountCalculator. It is subtracted from the promotion-adjusted fare
                        // when one exists, else from the plain fare. With fare 40, one promotion
                        // charge of 5 and a calculator result of 4, discountedFare is 45 and
                        // saversclub_fare shows 41.
                        double sum_s = 0;
                        double discountedFare_s = 0;

                        for (PassengerFares.ServiceCharge promoCode : valueModel.getServiceCharges()) {
                            if (promoCode.getType().equalsIgnoreCase("FarePrice") || promoCode.getType().equalsIgnoreCase("0")) {
                                sum_s = Utils.discountCalculator(promoCode.getAmount(), Double.valueOf(Utils.discountPercentage));


                            }
                        }


                        if (discountedFare != 0) {
                            discountedFare_s = discountedFare - sum_s;
                        } else {
                            discountedFare_s = Double.valueOf(valueModel.getFare()) - sum_s;
                        }

                        if (discountedFare_s != 0) {
                            holder.saversclub_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(discountedFare_s)));
                        } else
                            holder.saversclub_fare.setText(Utils.currency + " " + Utils.showPrice(valueModel.getFare()));
                        holder.saversclub_fare.setTextColor(context.getResources().getColor(R.color.saversClub_gray));

                        // With a promotion total, regular_fare shows discountedFare at size 14,
                        // struck through, and discountFare shows the plain fare at size 18. Using
                        // the previous example, that is 45 struck and 40. setPaintFlags here
                        // replaces all paint flags with the strike flag alone.
                        if (discountedFare != 0) {
                            holder.regular_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(discountedFare)));
                            holder.regular_fare.setTextColor(context.getResources().getColor(R.color.saversClub_gray));
                            holder.regular_fare.setTextSize(14);
                            holder.regular_fare.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);


                            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC") || TextUtils.isEmpty(promoCode)) {
                                holder.discountFare.setVisibility(View.GONE);
                            } else {
                                holder.discountFare.setText(Utils.currency + " " + Utils.showPrice(valueModel.getFare()));
                                holder.discountFare.setTextSize(18);
                                holder.discountFare.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Without a promotion total, regular_fare goes back to size 18 and its
                            // normal colour. Only the strike bit is cleared, so a recycled row
                            // drops the struck price and keeps its other flags.
                            holder.regular_fare.setText(Utils.currency + " " + Utils.showPrice(valueModel.getFare()));
                            holder.regular_fare.setTextColor(context.getResources().getColor(R.color.saversclub_becomemember_Text_clr));
                            holder.regular_fare.setTextSize(18);
                            holder.regular_fare.setPaintFlags(holder.regular_fare.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.discountFare.setVisibility(View.GONE);
                        }

                        holder.saverclub_price_button_enable.setVisibility(View.GONE);
                        holder.saverclub_price_button_disable.setVisibility(View.VISIBLE);
                        valueModel.setRegularPriceClickable(true);
                    }
                } else {
                    // With no local fares, the promo path uses the same sold-out display as the
                    // path without a promo code.
                    holder.fare.setText(R.string.sold_out);
                    holder.regularSaversClubView.setVisibility(View.GONE);
                    holder.dottedLine.setVisibility(View.GONE);
                    holder.soldOutView.setVisibility(View.VISIBLE);
                    valueModel.setClickable(false);
                }

            }
        }


    }


    /**
     * Throws when valueList is null, which is the case after the no-argument constructor until
     * addAll runs.
     */
    @Override
    public int getItemCount() {
        return valueList.size();
    }


    /**
     * Holds the row's views, looked up once per inflated custom_flight_details. onBindViewHolder
     * and setSoldOut then set them directly on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView departTime;
        final TextView arrivalTime, departDay, arrivalDay;
        final RelativeLayout flightFullLayout;
        final LinearLayout stopslayoutDynamic;
        /**
         * fare and regular_fare both look up regular_price_amount, so a write through either
         * changes the same view.
         */
        final TextView fare;
        final TextView regular_fare;
        final TextView saversclub_fare;
        final TextView arabicSaversclub_price_text;
        final TextView saversclub_price_text;
        final ImageView planeimage;
        final LinearLayout totallayout;
        final TextView stopCityNames;
        final TextView from_city_name;
        final TextView to_city_name;
        final TextView from_terminal_name;
        final TextView to_terminal_name;
        final LinearLayout terminalView;
        final TextView flightNo;
        final TextView fromStationCode;
        final TextView toStationCode;
        final TextView traveTime;
        final TextView discountFare;


        /**
         * Shuttle banner and its error row, switched by the route and date-window check in
         * onBindViewHolder.
         */
        LinearLayout flight_fare_shuttle_ll;
        RelativeLayout flight_det_shuttle_error_rl;
        TextView flight_det_shuttle_error_tv;
        final LinearLayout soldOutView;
        final LinearLayout regularSaversClubView;
        final View dottedLine;
        final LinearLayout regular_price_layout;
        final LinearLayout saversclub_price_layout;
        final TextView become_member_text;
        final TextView hidden_become_member_text;
        /**
         * setSoldOut swaps the visibility of the enable and block buttons for the regular price.
         * Only the enable button gets a tap listener.
         */
        final LinearLayout regularPrice_enableButton;
        final LinearLayout regularPrice_blockButton;
        /**
         * The saversclub enable and disable buttons also swap visibility by role. Only the enable
         * button gets a tap listener.
         */
        final LinearLayout saverclub_price_button_enable;
        final LinearLayout saverclub_price_button_disable;
        TextView sold_out;
        TextView regularText;
        TextView regularprice_from_text;
        TextView regular_price_select_text;
        TextView saversclub_from_text;
        TextView saversclub_select_text;
        TextView saversclub_price_select_text;
        final LinearLayout impnote_layout;

        /**
         * Every lookup uses an id from custom_flight_details. An id missing from that layout gives
         * null here and only fails later, when a bind touches the view.
         */
        MyViewHolder(View itemView) {
            super(itemView);

            departTime = (TextView) itemView.findViewById(R.id.departTime);
            arrivalTime = (TextView) itemView.findViewById(R.id.arrivalTime);
            departDay = (TextView) itemView.findViewById(R.id.departDay);
            arrivalDay = (TextView) itemView.findViewById(R.id.arrivalDay);
            flightFullLayout = (RelativeLayout) itemView.findViewById(R.id.flight_full_layout);
            // This container is the flight_path_layout, which receives one inflated stops_layout
            // for each stop.
            stopslayoutDynamic = (LinearLayout) itemView.findViewById(R.id.flight_path_layout);
            fare = (TextView) itemView.findViewById(R.id.regular_price_amount);
            regular_fare = (TextView) itemView.findViewById(R.id.regular_price_amount);
            saversclub_fare = (TextView) itemView.findViewById(R.id.saversclub_amount);
            arabicSaversclub_price_text = (TextView) itemView.findViewById(R.id.arabicSaversclub_price_text);
            saversclub_price_text = (TextView) itemView.findViewById(R.id.saversclub_price_text);
            planeimage = (ImageView) itemView.findViewById(R.id.planeimage);
            // The flight_path_main_layout is the part that binding collapses to zero size or
            // restores to full width.
            totallayout = (LinearLayout) itemView.findViewById(R.id.flight_path_main_layout);
            stopCityNames = (TextView) itemView.findViewById(R.id.stop_citi_names);
            from_city_name = (TextView) itemView.findViewById(R.id.from_city_name);
            to_city_name = (TextView) itemView.findViewById(R.id.to_city_name);
            from_terminal_name = (TextView) itemView.findViewById(R.id.from_terminal_name);
            to_terminal_name = (TextView) itemView.findViewById(R.id.to_terminal_name);
            terminalView = (LinearLayout) itemView.findViewById(R.id.terminalView);
            flightNo = (TextView) itemView.findViewById(R.id.flight_no);
            fromStationCode = (TextView) itemView.findViewById(R.id.from_station_code);
            toStationCode = (TextView) itemView.findViewById(R.id.to_station_code);
            traveTime = (TextView) itemView.findViewById(R.id.travel_time);
            discountFare = (TextView) itemView.findViewById(R.id.discountedFare);

            flight_fare_shuttle_ll = (LinearLayout) itemView.findViewById(R.id.flight_fare_shuttle_ll);
            flight_det_shuttle_error_rl = (RelativeLayout) itemView.findViewById(R.id.flight_det_shuttle_error_rl);
            flight_det_shuttle_error_tv = (TextView) itemView.findViewById(R.id.flight_det_shuttle_error_tv);

            soldOutView = (LinearLayout) itemView.findViewById(R.id.soldOut_view);
            regularSaversClubView = (LinearLayout) itemView.findViewById(R.id.regularSaversclub_layout);
            dottedLine = itemView.findViewById(R.id.dottedline);
            regular_price_layout = (LinearLayout) itemView.findViewById(R.id.regular_price_layout);
            saversclub_price_layout = (LinearLayout) itemView.findViewById(R.id.saversclub_price_layout);
            become_member_text = (TextView) itemView.findViewById(R.id.become_member_text);
            hidden_become_member_text = (TextView) itemView.findViewById(R.id.hiddenBecomeMember_text);
            regularPrice_enableButton = (LinearLayout) itemView.findViewById(R.id.regular_price_button);
            regularPrice_blockButton = (LinearLayout) itemView.findViewById(R.id.regular_price_button_hide);
            saverclub_price_button_enable = (LinearLayout) itemView.findViewById(R.id.saversclub_price_button_enable);
            saverclub_price_button_disable = (LinearLayout) itemView.findViewById(R.id.saversclub_price_button_disable);
            sold_out = (TextView) itemView.findViewById(R.id.sold_out);
            regularText = (TextView) itemView.findViewById(R.id.regularText);
            regularprice_from_text = (TextView) itemView.findViewById(R.id.regularprice_from_text);
            regular_price_select_text = (TextView) itemView.findViewById(R.id.regular_price_select_text);
            saversclub_from_text = (TextView) itemView.findViewById(R.id.saversclub_from_text);
            saversclub_select_text = (TextView) itemView.findViewById(R.id.saversclub_select_text);
            saversclub_price_select_text = (TextView) itemView.findViewById(R.id.saversclub_price_select_text);
            impnote_layout = (LinearLayout) itemView.findViewById(R.id.impnote_layout);
        }
    }
}
