/*
 * Feeds a spinner of area names, drawing each closed and drop-down row from the spinner_rows
 * layout. The constructor keeps the raw list and a LayoutInflater. Both getView and
 * getDropDownView delegate to getCustomView, which casts the item to AreaspinnerModel and styles
 * its text.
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

import com.gardania.jazeeraairways.Models.AreaspinnerModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;

public class AreaAdapter extends ArrayAdapter<String> {

    private final LayoutInflater inflater;
    /**
     * The list is raw, so its elements must be AreaspinnerModel instances, or the cast in
     * getCustomView throws ClassCastException.
     */
    private final ArrayList data;

    // Your sent context
    // Your custom values for the spinner (AreaspinnerModel)
    public AreaAdapter(Activity context, int textViewResourceId,
                       ArrayList areaspinnerModels) {
        super(context, textViewResourceId, areaspinnerModels);
        data = areaspinnerModels;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        // The convertView argument is ignored, so a fresh row is inflated on each call in both the
        // drop-down and the closed spinner.
        return getCustomView(position, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, prnt);
    }

    private View getCustomView(int position, ViewGroup parent) {
        View mySpinner = inflater.inflate(R.layout.spinner_rows, parent, false);
        AreaspinnerModel model = (AreaspinnerModel) data
                .get(position);
        AppController.getInstance().loadFonts();
        TextView main_text = (TextView) mySpinner
                .findViewById(R.id.spinnertext);
        main_text.setText(model.getSpinnervalue());
        main_text.setTypeface(AppController.regularFont);
        // Every row uses the same fixed text colour, whatever the position or selection.
        main_text.setTextColor(Color.parseColor("#004a97"));

        return mySpinner;
    }
}
