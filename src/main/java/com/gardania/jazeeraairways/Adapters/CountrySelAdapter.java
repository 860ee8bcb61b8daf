/*
 * Fills rows of R.layout.row_country_sel from country models and passes the tapped country back to
 * the owning CountrySelActivity through setData. The showtype number picks each row's layout: 3
 * shows the name alone and returns only the name, 2 hides the dialling code, and any other value
 * shows the name, code and flag and returns the name plus the code. For the "ar" language the name
 * and code texts swap views. updateList replaces the backing list and redraws every row.
 */
package com.gardania.jazeeraairways.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.CountrySelActivity;
import com.gardania.jazeeraairways.Models.CountrySelModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import java.util.ArrayList;

public class CountrySelAdapter extends RecyclerView.Adapter<CountrySelAdapter.ViewHolder> {
    private static final String TAG = "CountrySelAdapter";
    CountrySelActivity activity;
    /**
     * Not final because updateList swaps it for another list.
     */
    private ArrayList<CountrySelModel> arrayList;
    private String languagetype;
    /**
     * Only 2 and 3 are tested; every other value takes the full layout with flag and code.
     */
    int showtype;

    public CountrySelAdapter(CountrySelActivity activity, ArrayList<CountrySelModel> arrayList, String languagetype, int showtype) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.languagetype = languagetype;
        this.showtype = showtype;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_country_sel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CountrySelModel model = arrayList.get(position);
        holder.row_country_sel_name_tv.setText(model.getCountryName());
        // In name-only mode the flag and code views are hidden, and a click calls the one-argument
        // setData.
        if (showtype == 3) {
            holder.row_country_sel_flag_iv.setVisibility(View.GONE);
            holder.row_country_sel_code_tv.setVisibility(View.GONE);
            holder.row_country_sel_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.setData(model.getCountryName());
                }
            });
        } else {
            if (showtype == 2) {
                holder.row_country_sel_code_tv.setVisibility(View.GONE);
            }
            // The code gets a plus sign in front, so a code of 44 shows as "+44"; the text is set
            // even when mode 2 has hidden the view.
            holder.row_country_sel_code_tv.setText("+" + model.getCountryCode());
            holder.row_country_sel_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception from the activity's two-argument setData is caught and printed
                    // here, so it does not leave the click handler.
                    try {
                        activity.setData(model.getCountryName(), model.getCountryCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            Utils.e(TAG, "onBindViewHolder: " + model.getFlagcode());
            Utils.e(TAG, "onBindViewHolder: " + Utils.loadDrawable(model.getFlagcode(), activity));
            // The drawable lookup runs three times per bind, twice for the log lines and once
            // here; when it yields null the image view keeps whatever it already showed.
            if (Utils.loadDrawable(model.getFlagcode(), activity) != null) {
                holder.row_country_sel_flag_iv.setImageDrawable(Utils.loadDrawable(model.getFlagcode(), activity));
            }

            // Arabic swaps the texts: the name view gets "+code" and the code view gets the name.
            // With showtype 2 the code view, which now holds the name, is made visible, and the
            // name view and its spacer are hidden, so the row shows just the country name.
            if (languagetype != null && languagetype.equals("ar")) {
                holder.row_country_sel_name_tv.setText("+" + model.getCountryCode());
                holder.row_country_sel_code_tv.setText(model.getCountryName());
                if (showtype == 2) {
                    holder.row_country_sel_code_tv.setVisibility(View.VISIBLE);
                    holder.row_country_sel_name_tv.setVisibility(View.GONE);
                    holder.row_country_sel_name_sp.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView row_country_sel_name_tv, row_country_sel_code_tv;
        ImageView row_country_sel_flag_iv;
        LinearLayout row_country_sel_ll;
        Space row_country_sel_name_sp;

        ViewHolder(View itemView) {
            super(itemView);
            row_country_sel_name_tv = (TextView) itemView.findViewById(R.id.row_country_sel_name_tv);
            row_country_sel_code_tv = (TextView) itemView.findViewById(R.id.row_country_sel_code_tv);
            row_country_sel_flag_iv = (ImageView) itemView.findViewById(R.id.row_country_sel_flag_iv);
            row_country_sel_ll = (LinearLayout) itemView.findViewById(R.id.row_country_sel_ll);
            row_country_sel_name_sp = (Space) itemView.findViewById(R.id.row_country_sel_name_sp);

        }
    }

    /**
     * The new list is used by reference, and notifyDataSetChanged rebinds every visible row
     * against it.
     */
    public void updateList(ArrayList<CountrySelModel> buffer) {
        arrayList = buffer;
        notifyDataSetChanged();
    }
}
