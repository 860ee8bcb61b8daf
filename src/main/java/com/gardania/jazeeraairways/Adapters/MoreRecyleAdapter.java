/*
 * Shows the entries of the More menu as rows with an icon and a label, choosing each icon by
 * comparing the entry's name with localized string resources.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Models.TravelExtrasModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;

import java.util.List;

public class MoreRecyleAdapter extends RecyclerView.Adapter<MoreRecyleAdapter.ViewHolder> {

    private final List<TravelExtrasModel> listdata;
    private final Context context;

    public MoreRecyleAdapter(Context context, List<TravelExtrasModel> listdata) {
        this.listdata = listdata;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.travelextras_child, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Fonts are loaded first so that the static mediumFont is set before it is applied.
        AppController.getInstance().loadFonts();
        holder.traveltype.setTypeface(AppController.mediumFont);
        TravelExtrasModel travelExtrasModel = listdata.get(position);
        // Names are compared with string resources resolved in the current locale, so a name
        // matches only if it equals that localized text exactly; any name that matches none of the
        // five, feedback included, gets the feedback icon.
        if (travelExtrasModel.getSsrname().equals(context.getString(R.string.baggage_tracker))) {
            holder.tavelimg.setImageResource(R.mipmap.components_icons_find_baggage);

        } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.faqs))) {
            holder.tavelimg.setImageResource(R.mipmap.components_icons_faq_active);

        } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.about))) {
            holder.tavelimg.setImageResource(R.mipmap.components_icons_about_active);
        } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.settings))) {
            holder.tavelimg.setImageResource(R.mipmap.components_icons_settings_active);
        } else if (travelExtrasModel.getSsrname().equals(context.getString(R.string.contactus))) {
            holder.tavelimg.setImageResource(R.mipmap.components_icons_contact_blue);
        } else {
            holder.tavelimg.setImageResource(R.mipmap.components_icons_feedback);
        }
        holder.traveltype.setText(travelExtrasModel.getSsrname());


    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView traveltype;
        final ImageView tavelimg;

        ViewHolder(View itemView) {
            super(itemView);
            this.tavelimg = itemView.findViewById(R.id.tavelimg);

            this.traveltype = itemView.findViewById(R.id.traveltype);

        }
    }
}
