/*
 * Works the same way as CountryAdapter but inflates R.layout.spinner_rows_checkin for each row.
 * Index 0 is a hint: getCustomView gives it the dark colour and isEnabled keeps it from being
 * picked, while every later entry is drawn in blue with the regular font. Both the closed spinner
 * and the drop-down use getCustomView, which inflates a new row on each call.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gardania.jazeeraairways.Models.CountrySpinnerModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;

public class CountryAdapterCheckIn extends ArrayAdapter<String> {

    /**
     * Must contain CountrySpinnerModel elements, because getCustomView casts each one.
     */
    private final ArrayList data;
    private final LayoutInflater inflater;

    public CountryAdapterCheckIn(Context context, int resource, ArrayList objects) {
        super(context, resource, objects);
        data = objects;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    private View getCustomView(int position, ViewGroup parent) {

        View rowView = inflater.inflate(R.layout.spinner_rows_checkin, parent, false);
        // The model is looked up by position in the raw list, so positions must stay within its
        // size.
        CountrySpinnerModel countrymodel = (CountrySpinnerModel) data.get(position);
        AppController.getInstance().loadFonts();
        TextView spinnertext = (TextView) rowView.findViewById(R.id.spinnertext);
        spinnertext.setTypeface(AppController.regularFont);
        spinnertext.setText(countrymodel.getSpinnervalue());
        // The colour depends on the index only, not on the text of the entry.
        if (position==0){
            spinnertext.setTextColor(Color.parseColor("#071c2c"));
        }
        else {
            spinnertext.setTextColor(Color.parseColor("#004a97"));

        }
        return rowView;
    }
    /**
     * Blocks only user picks from the drop-down; setSelection(0) in code still shows the hint.
     */
    @Override
    public boolean isEnabled(int position) {
        // Disable the first item
        // Useful for first item is a hint
        if (position == 0) {
            return false;
        }
        return true;
    }
}
