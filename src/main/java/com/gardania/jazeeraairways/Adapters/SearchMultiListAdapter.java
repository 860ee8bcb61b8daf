/*
 * Shows airport or station search results, one row per list entry, in one of three list kinds
 * named by listType. listType picks the row layout when each row is created. Binding then chooses
 * Arabic or English names from the locale values in Utils, builds the city line from a name and a
 * country, and shows an extra label for entries found through the dohop search engine. The two
 * fonts are loaded from assets once in the constructor and applied on every bind.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Models.SearchAirportListModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import java.util.List;

public class SearchMultiListAdapter extends RecyclerView.Adapter<SearchMultiListAdapter.ViewHolder> {

    private final List<SearchAirportListModel> listdata;

    private final Context context;
    /**
     * Must be "RecentSearch", "NearByAirports" or "AllStations", compared ignoring case; any other
     * value gives onCreateViewHolder no layout to inflate.
     */
    private final String listType;
    private Typeface boldFont;

    public SearchMultiListAdapter(Context context, List<SearchAirportListModel> listdata, String listType) {
        this.listdata = listdata;
        this.context = context;
        this.listType = listType;
        // Runs here so both font fields are set before any row is bound.
        applyFonts();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem;
        // RecentSearch and AllStations share one row layout, while NearByAirports has its own.
        if ("RecentSearch".equalsIgnoreCase(listType)) {
            listItem = layoutInflater.inflate(R.layout.recent_search_row, parent, false);
        } else if ("NearByAirports".equalsIgnoreCase(listType)) {
            listItem = layoutInflater.inflate(R.layout.search_nearby_airport_row, parent, false);
        } else if ("AllStations".equalsIgnoreCase(listType)) {
            listItem = layoutInflater.inflate(R.layout.recent_search_row, parent, false);
        } else {
            listItem = null;
        }
        return new ViewHolder(listItem);
    }

    /**
     * Set together with boldFont in applyFonts, and used for every text view except the station
     * code.
     */
    private Typeface mediumFont;

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        SearchAirportListModel myListData = listdata.get(position);
        // Hidden on every bind and shown again only when the airport name for the chosen language
        // is present, so a recycled row never keeps an old airport name.
        holder.stationAirportName.setVisibility(View.GONE);


        String airportName = myListData.getAirportName();
        String countryName = myListData.getCountryName();

        String arabicAirportNameValue = myListData.getStationCityArabicName();
        String arabicCountryNameValue = myListData.getCountryArabicName();

        // Either locale may be null; Arabic is used when either one is "ar". If both are null,
        // no text or direction is set, so recycled rows keep old values.
        if (Utils.languagelocale != null || Utils.devicelocale != null) {
            // In Arabic, text and layout are set right to left and start-aligned for both the city
            // line and the airport name.
            if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {

                holder.cityName.setGravity(Gravity.START);
                holder.cityName.setTextDirection(View.TEXT_DIRECTION_RTL);
                holder.cityName.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                holder.stationAirportName.setGravity(Gravity.START);
                holder.stationAirportName.setTextDirection(View.TEXT_DIRECTION_RTL);
                holder.stationAirportName.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                //For Arabic Values
                if (arabicAirportNameValue != null && !arabicAirportNameValue.isEmpty()
                        && arabicCountryNameValue != null && !arabicCountryNameValue.isEmpty()) {
                    // When both values are present, an Arabic name "X" and a country "Y" give "X,
                    // Y".
                    String finalSearchValue = arabicAirportNameValue + ", " + arabicCountryNameValue;
                    holder.cityName.setText(finalSearchValue);
                } else if (arabicAirportNameValue != null && !arabicAirportNameValue.isEmpty()) {
                    holder.cityName.setText(arabicAirportNameValue);
                } else if (arabicCountryNameValue != null && !arabicCountryNameValue.isEmpty()) {
                    holder.cityName.setText(arabicCountryNameValue);
                } else {
                    // Reached only when both values are null or empty. String concatenation writes
                    // "null" for a null part, so two nulls give "null, null" and two empty strings
                    // give ", ".
                    String finalSearchValue = arabicAirportNameValue + ", " + arabicCountryNameValue;
                    holder.cityName.setText(finalSearchValue);
                }
                holder.stationCode.setText(myListData.getStationCode());
                // Uses the separate Arabic airport name, not the city name used above.
                if (myListData.getArabicAirPortName() != null && !myListData.getArabicAirPortName().isEmpty()) {
                    holder.stationAirportName.setVisibility(View.VISIBLE);
                    holder.stationAirportName.setText(myListData.getArabicAirPortName());
                }
            } else {
                // Any other locale uses left-to-right, start-aligned text and the English values,
                // with the same fallback order: both values, then name only, then country only.
                holder.cityName.setGravity(Gravity.START);
                holder.cityName.setTextDirection(View.TEXT_DIRECTION_LTR);
                holder.cityName.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                holder.stationAirportName.setGravity(Gravity.START);
                holder.stationAirportName.setTextDirection(View.TEXT_DIRECTION_LTR);
                holder.stationAirportName.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

                //For English Values
                if (airportName != null && !airportName.isEmpty() && countryName != null && !countryName.isEmpty()) {
                    String finalSearchValue = airportName + ", " + countryName;
                    holder.cityName.setText(finalSearchValue);
                } else if (airportName != null && !airportName.isEmpty()) {
                    holder.cityName.setText(airportName);
                } else if (countryName != null && !countryName.isEmpty()) {
                    holder.cityName.setText(countryName);
                } else {
                    String finalSearchValue = airportName + ", " + countryName;
                    holder.cityName.setText(finalSearchValue);
                }
                holder.stationCode.setText(myListData.getStationCode());
                if (myListData.getEnglishAirPortName() != null && !myListData.getEnglishAirPortName().isEmpty()) {
                    holder.stationAirportName.setVisibility(View.VISIBLE);
                    holder.stationAirportName.setText(myListData.getEnglishAirPortName());
                }
            }
        }


        // Reset to hidden first because rows are recycled. The engine type is compared ignoring
        // case, so "Dohop" also shows the label.
        holder.jazeeraGlobalDohopText.setVisibility(View.GONE);
        if (myListData.getSearchEngineType() != null && myListData.getSearchEngineType().equalsIgnoreCase("dohop")) {
            holder.jazeeraGlobalDohopText.setVisibility(View.VISIBLE);
        }

        // Fonts are set on each bind: medium for the city, label and airport name, and bold for
        // the station code.
        holder.cityName.setTypeface(mediumFont);
        holder.stationCode.setTypeface(boldFont);
        holder.jazeeraGlobalDohopText.setTypeface(mediumFont);
        holder.stationAirportName.setTypeface(mediumFont);
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Each call reads two font files from the app's assets; it runs once, from the constructor.
     */
    private void applyFonts() {
        mediumFont = Typeface.createFromAsset(context.getAssets(), "fonts/j9_medium.ttf");
        boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/j9_bold.ttf");
    }


    /**
     * Views are found by id with no casts, and which layout they come from depends on listType.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView cityName;
        final TextView stationCode;
        RelativeLayout recent_search_ball_rl;
        final TextView jazeeraGlobalDohopText;
        final TextView stationAirportName;

        ViewHolder(View itemView) {
            super(itemView);
            cityName = itemView.findViewById(R.id.city_name);
            stationCode = itemView.findViewById(R.id.staioncode);
            recent_search_ball_rl = itemView.findViewById(R.id.recent_search_ball_rl);
            jazeeraGlobalDohopText = itemView.findViewById(R.id.jazeeraGlobalText);
            stationAirportName = itemView.findViewById(R.id.stationAirportName);

        }
    }
}
