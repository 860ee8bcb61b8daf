/*
 * Binds each bundle-fare SSR entry to a row that shows its name in the medium font, an optional
 * description and an icon. When iconUrl is present, Glide loads the icon and shows a fallback
 * image if loading fails; otherwise the row's image view is tinted with the entry's color filter.
 * The constructor is package-private and keeps the list it is given.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardania.jazeeraairways.Models.BundleFareSsrDetailsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

public class BundleGeetingSsrAdapter  extends RecyclerView.Adapter<BundleGeetingSsrAdapter.ViewHolder> {

    /**
     * The empty initial list is replaced by the constructor argument, so the item count always
     * follows the caller's list.
     */
    List<BundleFareSsrDetailsModel> bundleFareSsrDetailsList = new ArrayList<>();
    Context context;


    BundleGeetingSsrAdapter(Context context,List<BundleFareSsrDetailsModel> bundleFareSsrDetailsList){
        this.context = context;
        this.bundleFareSsrDetailsList = bundleFareSsrDetailsList;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.bundle_getting_ssrs_layout, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bundleGettingSsrName.setTypeface(AppController.mediumFont);
        holder.bundleGettingSsrName.setText(bundleFareSsrDetailsList.get(position).ssrMainName);
        holder.descriptionData.setTypeface(AppController.regularFont);
        // A null or empty detailed name hides the description so the row shows only the name; rows
        // are recycled, so visibility is set in both branches.
        if (bundleFareSsrDetailsList.get(position).ssrDetailedName!=null&&!bundleFareSsrDetailsList.get(position).ssrDetailedName.isEmpty()) {
            holder.descriptionData.setText(bundleFareSsrDetailsList.get(position).ssrDetailedName);
            holder.descriptionData.setVisibility(View.VISIBLE);
        }else {
            holder.descriptionData.setVisibility(View.GONE);
        }
        String iconUrl = bundleFareSsrDetailsList.get(position).iconUrl;
        try {
            if (iconUrl!=null && !iconUrl.isEmpty()) {
                Glide.with(context).load(iconUrl).error(R.mipmap.priority_service_blue).into(holder.bundleImage);

            }else {
                // With no URL nothing is loaded, and the image view's current drawable is tinted
                // with the entry's colorFilter value.
                holder.bundleImage.setColorFilter(bundleFareSsrDetailsList.get(position).colorFilter);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return this.bundleFareSsrDetailsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView bundleGettingSsrName,descriptionData;
        ImageView bundleImage;

        public ViewHolder(View itemView) {
            super(itemView);
            this.bundleGettingSsrName =(TextView) itemView.findViewById(R.id.getting_ssr_name);
            this.bundleImage = (ImageView) itemView.findViewById(R.id.bundle_rectangular_image);
            this.descriptionData = (TextView) itemView.findViewById(R.id.descriptionData);
        }
    }
}
