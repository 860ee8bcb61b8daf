/*
 * A spinner adapter for country models in which index 0 acts as a hint row. getView and
 * getDropDownView both build a fresh R.layout.spinner_rows row through getCustomView, which sets
 * the regular font and the model's spinner value and picks the colour by position. isEnabled stops
 * the hint from being picked in the drop-down.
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

public class CountryAdapter extends ArrayAdapter<String> {

    /**
     * Must contain CountrySpinnerModel elements, because getCustomView casts each one.
     */
    private final ArrayList data;
    private final LayoutInflater inflater;

    public CountryAdapter(Context context, int resource, ArrayList objects) {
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

    /**
     * convertView is not passed in, so a new row is inflated on every call.
     */
    private View getCustomView(int position, ViewGroup parent) {

        View rowView = inflater.inflate(R.layout.spinner_rows, parent, false);
        CountrySpinnerModel countrymodel = (CountrySpinnerModel) data.get(position);
        AppController.getInstance().loadFonts();
        TextView spinnertext = (TextView) rowView.findViewById(R.id.spinnertext);
        spinnertext.setTypeface(AppController.regularFont);
        spinnertext.setText(countrymodel.getSpinnervalue());
        // The choice depends on the index alone, so whatever sits first gets the dark hint colour
        // and every later entry gets blue.
        if (position==0){
            spinnertext.setTextColor(Color.parseColor("#071c2c"));
        }
        else {
            spinnertext.setTextColor(Color.parseColor("#004a97"));

        }
        return rowView;
    }
    /**
     * Returning false for index 0 only blocks picking it from the drop-down; the spinner can still
     * show it when it is selected in code.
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
