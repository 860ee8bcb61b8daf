/*
 * Renders a spinner of city models and uses the same one-line row of R.layout.spinner_rows for
 * both the closed spinner and its drop-down list. Both getView and getDropDownView go through
 * getCustomView, which inflates a fresh row on every call rather than reusing convertView. It then
 * sets the medium font and colours the text. Items are cast to CitiesModel even though the adapter
 * is typed for String.
 */
package com.gardania.jazeeraairways.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gardania.jazeeraairways.Models.CitiesModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;

public class CityAdapter extends ArrayAdapter<String> {

    /**
     * A raw list taken from the constructor; each element must be a CitiesModel, or the cast in
     * getCustomView throws ClassCastException.
     */
    private final ArrayList data;
    private final LayoutInflater inflater;
    public CityAdapter(Activity context, int resource, ArrayList objects) {
        super(context, resource, objects);
        data = objects;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

@Override
public View getDropDownView (int position, View convertView, ViewGroup parent){
    return getCustomView(position, convertView, parent);
}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {

        View rowView = inflater.inflate(R.layout.spinner_rows, parent, false);
        CitiesModel citiesModel = (CitiesModel) data.get(position);
        AppController.getInstance().loadFonts();
        TextView spinnertext = (TextView) rowView.findViewById(R.id.spinnertext);
        spinnertext.setTypeface(AppController.mediumFont);
        spinnertext.setText(citiesModel.getCitname());
        // The placeholder label is matched by exact text and drawn in gray; any other city name is
        // drawn in blue.
        if (citiesModel.getCitname().equals("City | Town Name")){
            spinnertext.setTextColor(Color.parseColor("#BDBEC2"));
        }

        else{
            spinnertext.setTextColor(Color.parseColor("#004a97"));
        }
        return rowView;
    }
}
