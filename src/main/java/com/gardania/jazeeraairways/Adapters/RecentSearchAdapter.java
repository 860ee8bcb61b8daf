/*
 * Shows past flight searches as rows of a RecyclerView, one row per entry of the list given to the
 * constructor. Every row is inflated from one layout that holds three blocks, for return, one-way
 * and multi-city trips, and each block has its own station, passenger-count and date views. When a
 * row is bound, the entry's mode string picks the block to show and hides the other two, so only
 * that block's views get text. Fonts come from the shared AppController instance and are reapplied
 * on every bind.
 */
package com.gardania.jazeeraairways.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Models.RecentSearchModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;

import java.util.List;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference and the adapter never changes it; its size is the
     * item count.
     */
    private final List<RecentSearchModel> listdata;

    public RecentSearchAdapter(List<RecentSearchModel> listdata) {
        this.listdata = listdata;
    }

    /**
     * The same layout is inflated for every mode, so viewType is not used. Passing false keeps the
     * view unattached, because RecyclerView attaches it itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.recent_flights_search_two_way, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // loadFonts runs before the static AppController.mediumFont field is read, on every bind.
        // The font goes on all three blocks whichever one is shown.
        AppController.getInstance().loadFonts();
        holder.fromStation.setTypeface(AppController.mediumFont);
        holder.toStation.setTypeface(AppController.mediumFont);

        holder.fromStation1.setTypeface(AppController.mediumFont);
        holder.toStation1.setTypeface(AppController.mediumFont);

        holder.fromStation2.setTypeface(AppController.mediumFont);
        holder.toStation2.setTypeface(AppController.mediumFont);
        holder.multi_sity_from_staion.setTypeface(AppController.mediumFont);
        holder.mulyi_city_tostation.setTypeface(AppController.mediumFont);

        holder.adultsCount.setTypeface(AppController.mediumFont);
        holder.adultsCount1.setTypeface(AppController.mediumFont);
        holder.adultsCount2.setTypeface(AppController.mediumFont);


        holder.childrensCount.setTypeface(AppController.mediumFont);
        holder.childrensCount1.setTypeface(AppController.mediumFont);
        holder.childrensCount2.setTypeface(AppController.mediumFont);

        holder.infantsCount.setTypeface(AppController.mediumFont);
        holder.infantsCount1.setTypeface(AppController.mediumFont);
        holder.infantsCount2.setTypeface(AppController.mediumFont);

        holder.date.setTypeface(AppController.mediumFont);
        holder.date1.setTypeface(AppController.mediumFont);
        holder.date2.setTypeface(AppController.mediumFont);

        RecentSearchModel recentSearchModel = listdata.get(position);


        // Mode "1" is the return trip. The three checks are separate ifs, and equals is called on
        // getMode(), so a null mode throws. A mode other than "1", "2" or "3" changes no
        // visibility or text, so a recycled row keeps what it showed before.
        if (recentSearchModel.getMode().equals("1")) {
            holder.returnlayout.setVisibility(View.VISIBLE);
            holder.onewaylayout.setVisibility(View.GONE);
            holder.multiwaylayout.setVisibility(View.GONE);
            holder.fromStation.setText(recentSearchModel.getFromStation());
            holder.toStation.setText(recentSearchModel.getToStation());
            // String.valueOf makes each count a string before it is set as text.
            holder.adultsCount.setText(String.valueOf(recentSearchModel.getAdultsCount()));
            holder.childrensCount.setText(String.valueOf(recentSearchModel.getChildresnCount()));
            holder.infantsCount.setText(String.valueOf(recentSearchModel.getInfantsCount()));
            // Departure and arrival dates are joined by a hyphen with no spaces, so a departure of
            // "A" and an arrival of "B" show as "A-B".
            holder.date.setText(recentSearchModel.getDpdate() + "-" + recentSearchModel.getArdate());
        }

        //one way
        if (recentSearchModel.getMode().equals("2")) {
            holder.returnlayout.setVisibility(View.GONE);
            holder.onewaylayout.setVisibility(View.VISIBLE);
            holder.multiwaylayout.setVisibility(View.GONE);
            holder.fromStation1.setText(recentSearchModel.getFromStation());
            holder.toStation1.setText(recentSearchModel.getToStation());
            holder.adultsCount1.setText(String.valueOf(recentSearchModel.getAdultsCount()));
            holder.childrensCount1.setText(String.valueOf(recentSearchModel.getChildresnCount()));
            holder.infantsCount1.setText(String.valueOf(recentSearchModel.getInfantsCount()));
            // Only the departure date is shown for a one-way search.
            holder.date1.setText(recentSearchModel.getDpdate());
        }

        //multi sity
        if (recentSearchModel.getMode().equals("3")) {
            holder.multiwaylayout.setVisibility(View.VISIBLE);
            holder.returnlayout.setVisibility(View.GONE);
            holder.onewaylayout.setVisibility(View.GONE);

            holder.fromStation2.setText(recentSearchModel.getFromStation());
            holder.toStation2.setText(recentSearchModel.getToStation());
            // The multi-city block also shows a second station pair, taken from the dpmultistation
            // and armultistation values.
            holder.multi_sity_from_staion.setText(recentSearchModel.getDpmultistation());
            holder.mulyi_city_tostation.setText(recentSearchModel.getArmultistation());
            holder.adultsCount2.setText(String.valueOf(recentSearchModel.getAdultsCount()));
            holder.childrensCount2.setText(String.valueOf(recentSearchModel.getChildresnCount()));
            holder.infantsCount2.setText(String.valueOf(recentSearchModel.getInfantsCount()));
            // Uses the same date format as the return block: departure, hyphen, arrival.
            holder.date2.setText(recentSearchModel.getDpdate() + "-" + recentSearchModel.getArdate());
        }
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }


    /**
     * Looks up the views of all three blocks once, when the row is created, so binding can switch
     * blocks by visibility alone without new lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView fromStation;
        final TextView toStation;
        final LinearLayout returnlayout;
        final TextView adultsCount;
        final TextView childrensCount;
        final TextView infantsCount;
        final TextView date;
        final ImageView currency_icon;
        final LinearLayout onewaylayout;
        final TextView fromStation1;
        final TextView toStation1;
        final TextView adultsCount1;
        final TextView childrensCount1;
        final TextView infantsCount1;
        final TextView date1;
        final ImageView currency_icon1;
        final LinearLayout multiwaylayout;
        final TextView fromStation2;
        final TextView toStation2;
        final TextView multi_sity_from_staion;
        final TextView mulyi_city_tostation;
        final TextView adultsCount2;
        final TextView childrensCount2;
        final TextView infantsCount2;
        final TextView date2;
        final ImageView currency_icon2;

        ViewHolder(View itemView) {
            super(itemView);
            // The return-trip ids have no suffix, the one-way ids end in 1 and the multi-city ids
            // end in 2, matching the field names.
            returnlayout = (LinearLayout) itemView.findViewById(R.id.returnlayout);
            fromStation = (TextView) itemView.findViewById(R.id.fromstation);
            toStation = (TextView) itemView.findViewById(R.id.tostation);
            adultsCount = (TextView) itemView.findViewById(R.id.adults_count);
            childrensCount = (TextView) itemView.findViewById(R.id.childresn_count);
            infantsCount = (TextView) itemView.findViewById(R.id.infantss_count);
            date = (TextView) itemView.findViewById(R.id.date);
            currency_icon = (ImageView) itemView.findViewById(R.id.currency_icon);

            //One Way.
            onewaylayout = (LinearLayout) itemView.findViewById(R.id.onewaylayout);
            fromStation1 = (TextView) itemView.findViewById(R.id.fromstation1);
            toStation1 = (TextView) itemView.findViewById(R.id.tostation1);
            adultsCount1 = (TextView) itemView.findViewById(R.id.adults_count1);
            childrensCount1 = (TextView) itemView.findViewById(R.id.childresn_count1);
            infantsCount1 = (TextView) itemView.findViewById(R.id.infantss_count1);
            date1 = (TextView) itemView.findViewById(R.id.date1);
            currency_icon1 = (ImageView) itemView.findViewById(R.id.currency_icon1);

         /* Multi city */

            multiwaylayout = (LinearLayout) itemView.findViewById(R.id.multiwaylayout);
            fromStation2 = (TextView) itemView.findViewById(R.id.fromstation2);
            toStation2 = (TextView) itemView.findViewById(R.id.tostation2);
            multi_sity_from_staion = (TextView) itemView.findViewById(R.id.multi_sity_from_staion);
            mulyi_city_tostation = (TextView) itemView.findViewById(R.id.mulyi_city_tostation);

            adultsCount2 = (TextView) itemView.findViewById(R.id.adults_count2);
            childrensCount2 = (TextView) itemView.findViewById(R.id.childresn_count2);
            infantsCount2 = (TextView) itemView.findViewById(R.id.infantss_count2);
            date2 = (TextView) itemView.findViewById(R.id.date2);
            currency_icon2 = (ImageView) itemView.findViewById(R.id.currency_icon2);


        }
    }
}
