/*
 * Lists passenger names for SelectPassengerActivity and sends a tapped passenger back to it. The
 * isSaversClub flag decides which id and which activity method a tap uses. updateList swaps in a
 * new list and redraws every row.
 */
package com.gardania.jazeeraairways.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.SelectPassengerActivity;
import com.gardania.jazeeraairways.Models.SelPassengerModel;
import com.gardania.jazeeraairways.R;

import java.util.ArrayList;

public class SelectPassengerAdapter extends RecyclerView.Adapter<SelectPassengerAdapter.ViewHolder> {

    private ArrayList<SelPassengerModel> arrayList;

    SelectPassengerActivity activity;

    private String passType;
    /**
     * When true, taps report the savers id through setResultDataSavers; when false, they report
     * the passenger id through setResultData.
     */
    boolean isSaversClub;


    public SelectPassengerAdapter(SelectPassengerActivity activity, ArrayList<SelPassengerModel> arrayList, String passtype, boolean isSaversClub) {

        this.arrayList = arrayList;
        this.activity = activity;
        this.passType = passtype;
        this.isSaversClub = isSaversClub;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.row_pass_select, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final SelPassengerModel selPassengerModel = arrayList.get(position);

        holder.row_pass_sel_name_tv.setText(selPassengerModel.getPassName());


        // The click uses the model captured at bind time and reads its selected flag at the moment
        // of the tap, so the activity receives the state as it is when tapped.
        holder.row_pass_sel_ll.setOnClickListener(v -> {
            if (isSaversClub) {
                activity.setResultDataSavers(selPassengerModel.getSaversId(),
                        selPassengerModel.isSelected());
            } else {
                activity.setResultData(selPassengerModel.getPassid(),
                        selPassengerModel.isSelected());
            }

        });
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Replaces the list reference instead of editing the old list. notifyDataSetChanged then makes
     * RecyclerView re-read the count and rebind all rows, since nothing says which rows changed.
     */
    public void updateList(ArrayList<SelPassengerModel> alpassengers) {
        this.arrayList = alpassengers;
        notifyDataSetChanged();

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        TextView row_pass_sel_name_tv;
        ImageView row_pass_sel_user_iv;
        LinearLayout row_pass_sel_ll;


        ViewHolder(View itemView) {
            super(itemView);
            row_pass_sel_name_tv = (TextView) itemView.findViewById(R.id.row_pass_sel_name_tv);
            row_pass_sel_user_iv = (ImageView) itemView.findViewById(R.id.row_pass_sel_user_iv);
            row_pass_sel_ll = (LinearLayout) itemView.findViewById(R.id.row_pass_sel_ll);

        }
    }
}
