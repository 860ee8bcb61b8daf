/*
 * Binds each IropFlightFareDataModel in the list to a flight row showing times, dates, airport
 * codes and names, flight numbers, travel time, stops and terminals, plus either a hidden price or
 * a visible sold-out label. onBindViewHolder reads everything from the model, gets airport names
 * from MyDatabaseHelper, and takes fonts and locale from AppController and Utils. Binding runs in
 * two separate try blocks, so a failure in the first still lets flight numbers, terminals and
 * click handling be set. When built with comingFrom 2, rows report taps to
 * IropModifyFlightResultsActivity.secondRecyCick. In that case the fare label's visibility,
 * decided early in binding, later decides whether the row is enabled.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.IropModifyFlightResultsActivity;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.IropFlightFareDataModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.List;

public class IropModifyFlightFareAdapter extends RecyclerView.Adapter<IropModifyFlightFareAdapter.MyViewHolder> {

    private Context context;
    IropModifyFlightResultsActivity activity;
    /**
     * Copied from comingFrom; only the value 2 turns on row enabling and the click listener.
     */
    int type;
    private List<IropFlightFareDataModel> valueList;
    /**
     * Only checked for emptiness; a non-empty value adds an asterisk to the price text.
     */
    private String promoCode;

    /**
     * Both activity and act are kept: activity receives row taps, while context serves the
     * database helper, string resources and the layout inflater.
     */
    public IropModifyFlightFareAdapter(IropModifyFlightResultsActivity activity, List<IropFlightFareDataModel> valueList, Context act, String promoCode, int comingFrom) {
        this.valueList = valueList;
        this.context = act;
        this.promoCode = promoCode;
        this.activity = activity;
        this.type = comingFrom;

    }

    /**
     * Leaves every field null and type at 0.
     */
    public IropModifyFlightFareAdapter() {

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_flight_details, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        AppController.getInstance().loadFonts();
        holder.fromStationCode.setTypeface(AppController.mediumFont);
        holder.toStationCode.setTypeface(AppController.mediumFont);
        holder.departTime.setTypeface(AppController.mediumFont);
        holder.arrivalTime.setTypeface(AppController.mediumFont);
        holder.traveTime.setTypeface(AppController.regularFont);

        IropFlightFareDataModel model = valueList.get(position);

        try {
            // Both branches decide sold out the same way: no fare BO and an empty fare string.
            // Otherwise the price text is built but the label is set GONE, so no price is visible
            // on the row.
            if (TextUtils.isEmpty(promoCode)) {
                if (model.getFareInnerBO() == null && TextUtils.isEmpty(model.getFare())) {
                    holder.fare.setText(R.string.sold_out);
                    holder.fare.setVisibility(View.VISIBLE);
                } else {
                    holder.fare.setText(Utils.currency + " " + Utils.showPrice(model.getFare()));
                    holder.fare.setVisibility(View.GONE);
                }
            } else {
                if (model.getFareInnerBO() == null && TextUtils.isEmpty(model.getFare())) {
                    holder.fare.setText(R.string.sold_out);
                    holder.fare.setVisibility(View.VISIBLE);
                } else {
                    // The only difference in the promo branch is the trailing " *" on the hidden
                    // price text.
                    holder.fare.setText(Utils.currency + " " + Utils.showPrice(model.getFare()) + " *");
                    holder.fare.setVisibility(View.GONE);
                }
            }
            // the row's Sold out label shows with the sold-out fare (the fare's own block stays gone)
            holder.itemView.findViewById(R.id.soldOut_view).setVisibility(holder.fare.getVisibility());

            holder.departTime.setText(model.getDepartTime());
            holder.arrivalTime.setText(model.getArriveTime());

            // The date is the text before the first "T" of the full timestamp, reformatted from
            // yyyy-MM-dd to day, short month, year and short weekday.
            String from = model.originfulldate.split("T")[0];

            holder.departDay.setText(Utils.parseDate(from, "yyyy-MM-dd", "dd MMM yyyy EEE"));

            String to = model.destfulldate.split("T")[0];

            holder.arrivalDay.setText(Utils.parseDate(to, "yyyy-MM-dd", "dd MMM yyyy EEE"));

            // A helper is created on every bind to turn the origin and destination station codes
            // into airport names shown beside the codes.
            MyDatabaseHelper db = new MyDatabaseHelper(context);
            String fromcityname = db.getairportname(model.getOrigin());
            String tocityname = db.getairportname(model.getDestination());
            holder.from_city_name.setText(fromcityname);
            holder.to_city_name.setText(tocityname);
            holder.fromStationCode.setText(model.getOrigin());
            holder.toStationCode.setText(model.getDestination());

            // This inner try means a failure while reading segments is only logged, and binding
            // goes on to the plane icon and stops.
            try {
                List<FSSegmentsBO> fsSegmentsBOs = model.getSegmentsArray();

                if (fsSegmentsBOs != null && fsSegmentsBOs.size() > 0) {
                    // Every pass reads segment 0, so the text ends as the first segment's carrier
                    // code and identifier with no space between them. The second try block below
                    // replaces it with the full list.
                    for (int j = 0; j < fsSegmentsBOs.size(); j++) {
                        FSSegmentsBO fsSegmentsBO = fsSegmentsBOs.get(0);
                        FSIdentifer fsIdentifer = fsSegmentsBO.getIdentifierBO();
                        holder.flightNo.setText(fsIdentifer.getCarrierCode() + fsIdentifer.getIdentifier());
                    }

                    // Travel time spans from the first segment's first leg departing to the last
                    // segment's last leg arriving, both UTC strings parsed with the same pattern,
                    // so time spent at connections is included.
                    List<FSSegmentsBO.Legs> lastSegmentLegs = model.getSegmentsArray().get(model.getSegmentsArray().size() - 1).legs;
                    String traveTime = Utils.printTimeDifferences(model.getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, lastSegmentLegs.get(lastSegmentLegs.size() - 1).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");

                    holder.traveTime.setText(traveTime);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The app language setting takes priority over the device locale. "ar" picks the
            // inbound icon and any other value the outbound one; with both null the image is left
            // unchanged.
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

            // Null or empty means zero stops, while non-numeric text throws and jumps to the outer
            // catch, skipping the rest of this block.
            String stop_count = model.getStops();
            int stopcount = 0;
            if (stop_count != null && stop_count.length() > 0) {
                stopcount = Integer.parseInt(stop_count);
            }
            if (stopcount > 0) {
                // Views are cleared first so a recycled row does not keep stop markers from an
                // earlier binding; when there are no stops the else branch clears them.
                holder.stopslayoutDynamic.removeAllViews();

                // One stop marker is inflated per stop, e.g. a count of 2 adds two stops_layout
                // views.
                for (int i = 0; i < stopcount; i++) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    View stopview = inflater.inflate(R.layout.stops_layout, null);
                    holder.stopslayoutDynamic.addView(stopview);
                }

                List<FSSegmentsBO> fsSegmentsBOs = valueList.get(position).getSegmentsArray();
                StringBuilder stopcityname = new StringBuilder();

                // Stop cities are the destinations of the first stopcount segments, appended with
                // no separator, so the model needs at least that many segments or the outer catch
                // takes over.
                for (int i = 0; i < stopcount; i++) {
                    FSSegmentsBO fsSegmentsBO = fsSegmentsBOs.get(i);
                    stopcityname.append(fsSegmentsBO.getDesignatorBO().getDestination());
                }

                // Both branches build the same text: the count, the stopat string, a space and the
                // city codes.
                if (stopcount == 1) {
                    holder.stopCityNames.setText(stop_count + context.getString(R.string.stopat) + " " + stopcityname);
                } else {
                    holder.stopCityNames.setText(stop_count + context.getString(R.string.stopat) + " " + stopcityname);
                }

                holder.stopCityNames.setVisibility(View.VISIBLE);
            } else {

                holder.stopslayoutDynamic.removeAllViews();
                holder.stopCityNames.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // This block is independent of the first, so it runs even if that one failed part way.
        try {
            List<FSSegmentsBO> fsSegmentsBOs = model.getSegmentsArray();

            if (fsSegmentsBOs != null && fsSegmentsBOs.size() > 0) {
                String flightNo = "";

                // Builds one entry per segment, carrier code and identifier separated by a space
                // and joined with a comma and newline, e.g. segments AB 101 and AB 202 give "AB
                // 101,\nAB 202".
                for (int j = 0; j < fsSegmentsBOs.size(); j++) {
                    FSSegmentsBO fsSegmentsBO = fsSegmentsBOs.get(j);
                    FSIdentifer fsIdentifer = fsSegmentsBO.getIdentifierBO();

                    if (j == 0) {
                        flightNo = flightNo + fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();
                    } else {
                        flightNo = flightNo + ",\n" + fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();
                    }
                }

                holder.flightNo.setText(flightNo);

                // Called on every bind, so each row that is bound passes its text, not only a
                // tapped one.
                GtmManager.Instance().setflightNum(flightNo);

                // The same span as in the first block is computed again, overwriting the earlier
                // text with the same result.
                List<FSSegmentsBO.Legs> lastSegmentLegs = model.getSegmentsArray().get(model.getSegmentsArray().size() - 1).legs;
                String traveTime = Utils.printTimeDifferences(model.getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc, lastSegmentLegs.get(lastSegmentLegs.size() - 1).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");

                holder.traveTime.setText(traveTime);

                // The terminal area shows when either the first segment's first-leg departure
                // terminal or the last segment's first-leg arrival terminal is non-empty. Each
                // label is then shown or hidden on its own.
                if ((model.getSegmentsArray().get(0).legs.get(0).legInfo.departureTerminal != null && !model.getSegmentsArray().get(0).legs.get(0).legInfo.departureTerminal.isEmpty()) || (model.getSegmentsArray().get(model.getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTerminal != null && !model.getSegmentsArray().get(model.getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTerminal.isEmpty())) {
                    holder.terminalView.setVisibility(View.VISIBLE);

                    if (model.getSegmentsArray().get(0).legs.get(0).legInfo.departureTerminal != null && !model.getSegmentsArray().get(0).legs.get(0).legInfo.departureTerminal.isEmpty()) {
                        holder.from_terminal_name.setText(context.getString(R.string.terminal) + ": " + model.getSegmentsArray().get(0).legs.get(0).legInfo.departureTerminal);
                        holder.from_terminal_name.setVisibility(View.VISIBLE);
                    } else {
                        holder.from_terminal_name.setVisibility(View.GONE);
                    }

                    if (model.getSegmentsArray().get(model.getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTerminal != null && !model.getSegmentsArray().get(model.getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTerminal.isEmpty()) {
                        holder.to_terminal_name.setText(context.getString(R.string.terminal) + ": " + model.getSegmentsArray().get(model.getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTerminal);
                        holder.to_terminal_name.setVisibility(View.VISIBLE);
                    } else {
                        holder.to_terminal_name.setVisibility(View.GONE);
                    }
                } else {
                    holder.terminalView.setVisibility(View.GONE);
                }
            }

            // With any other type no enabled state or listener is set here.
            if (type == 2) {
                // A visible fare label means the flight is sold out, so the row is not selectable
                if (holder.fare.getVisibility() == View.VISIBLE) {
                    holder.totallayout.setEnabled(false);
                } else {
                    holder.totallayout.setEnabled(true);
                }

                // The lambda captures the position at bind time. A disabled layout does not turn
                // touches into clicks, so sold-out rows do not reach secondRecyCick.
                holder.totallayout.setOnClickListener(view -> activity.secondRecyCick(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed in; changes to that list appear only after the
        // adapter is notified.
        return valueList.size();
    }

    /**
     * Views are looked up once per inflated custom_flight_details row, so binding does not search
     * the layout again, except for the sold-out view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        final TextView departTime;
        final TextView arrivalTime;
        final TextView departDay;
        final TextView arrivalDay;
        final TextView stops;
        final TextView fare;
        final TextView flightNo;
        final TextView fromStationCode;
        final TextView toStationCode;
        final TextView traveTime;
        final RelativeLayout flightFullLayout;
        final LinearLayout stopslayoutDynamic;
        final ImageView planeimage;
        final LinearLayout totallayout;
        final TextView stopCityNames;
        final TextView from_terminal_name;
        final TextView to_terminal_name;
        final TextView from_city_name;
        final TextView to_city_name;
        final LinearLayout terminalView;

        MyViewHolder(View view) {
            super(view);
            departTime = view.findViewById(R.id.departTime);
            arrivalTime = view.findViewById(R.id.arrivalTime);
            departDay = view.findViewById(R.id.departDay);
            arrivalDay = view.findViewById(R.id.arrivalDay);
            stops = view.findViewById(R.id.stop_name);
            fare = view.findViewById(R.id.regular_price_amount);
            flightFullLayout = view.findViewById(R.id.flight_full_layout);
            stopslayoutDynamic = view.findViewById(R.id.flight_path_layout);
            planeimage = view.findViewById(R.id.planeimage);
            totallayout = view.findViewById(R.id.flight_path_main_layout);
            stopCityNames = view.findViewById(R.id.stop_citi_names);
            from_terminal_name = view.findViewById(R.id.from_terminal_name);
            to_terminal_name = view.findViewById(R.id.to_terminal_name);
            terminalView = view.findViewById(R.id.terminalView);
            flightNo = view.findViewById(R.id.flight_no);
            fromStationCode = view.findViewById(R.id.from_station_code);
            toStationCode = view.findViewById(R.id.to_station_code);
            traveTime = view.findViewById(R.id.travel_time);
            from_city_name=view.findViewById(R.id.from_city_name);
            to_city_name=view.findViewById(R.id.to_city_name);

        }
    }

}
