/*
 * Shows each FAQ category as one row in a RecyclerView, with the label taken from a list of
 * FaqServerModel.Extrasarray entries. onCreateViewHolder inflates the more_child layout, and
 * ViewHolder caches its single TextView. onBindViewHolder sets the medium font and picks the
 * Arabic or default category name from the app's locale settings.
 */
package com.gardania.jazeeraairways.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Models.FaqServerModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.List;

public class AllFaqsAdapter extends RecyclerView.Adapter<AllFaqsAdapter.ViewHolder> {
    private final List<FaqServerModel.Extrasarray> faqdata;

    public AllFaqsAdapter(List<FaqServerModel.Extrasarray> faqdata) {
        this.faqdata = faqdata;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView traveltype;

        ViewHolder(View itemView) {
            super(itemView);
            traveltype = itemView.findViewById(R.id.traveltype);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // loadFonts runs on every bind so that AppController.mediumFont is set before it is
        // applied on the next line.
        AppController.getInstance().loadFonts();
        holder.traveltype.setTypeface(AppController.mediumFont);
        FaqServerModel.Extrasarray data = faqdata.get(position);

        // The app-level languagelocale takes priority over devicelocale, and only the exact code
        // "ar" selects categoryArabicName. If both are null, no setText call is made and the row's
        // text is left as it is.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                holder.traveltype.setText(data.categoryArabicName);
            } else {
                holder.traveltype.setText(data.category);
            }
        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                holder.traveltype.setText(data.categoryArabicName);
            } else {
                holder.traveltype.setText(data.category);
            }
        }


    }

    @Override
    public int getItemCount() {
        return faqdata.size();
    }
}
