/*
 * Fills rows for a list of FlyAHeadDroppedSsrsListModel entries, each showing an icon, a name and
 * a localized unavailable message. onBindViewHolder writes nothing for an entry whose ssrname is
 * null or empty. The icon is a fixed mipmap when the name equals the seat_selection string;
 * otherwise Glide loads it from iconUrl. The name's text direction is set only for entries flagged
 * isTripAddProduct, and the message comes from the shared settings response in
 * Utils.flyAHeadSettingDetailsResponseData, in Arabic or English depending on the locale fields in
 * Utils.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardania.jazeeraairways.Models.FlyAHeadDroppedSsrsListModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

public class FlyAHeadFlightChangeDroppedSsrsAdapter extends RecyclerView.Adapter<FlyAHeadFlightChangeDroppedSsrsAdapter.ViewHolder> {
    private final Context context;
    /**
     * The empty-list initializer is replaced by the constructor argument, which is kept by
     * reference.
     */
    private List<FlyAHeadDroppedSsrsListModel> filterFlyAHeadDroppedSsrsList=new ArrayList<>();


    public FlyAHeadFlightChangeDroppedSsrsAdapter(Context context, List<FlyAHeadDroppedSsrsListModel> filterFlyAHeadDroppedSsrsList) {
        this.filterFlyAHeadDroppedSsrsList = filterFlyAHeadDroppedSsrsList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.fly_a_head_dropped_ssrs_recycler_view_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(filterFlyAHeadDroppedSsrsList.get(position).getSsrname()!=null && !filterFlyAHeadDroppedSsrsList.get(position).getSsrname().isEmpty()){
            String ssrName=filterFlyAHeadDroppedSsrsList.get(position).getSsrname();
            // Compared case-insensitively against the localized seat_selection resource, so
            // whether it matches depends on the language of the current resources.
            if (filterFlyAHeadDroppedSsrsList.get(position).getSsrname().equalsIgnoreCase(context.getString(R.string.seat_selection))){
                holder.dropped_ssr_logo.setImageResource(R.mipmap.economy_active);
            }else {
                // With no iconUrl, the image view is not updated and keeps its layout or
                // previously bound image.
                if(filterFlyAHeadDroppedSsrsList.get(position).iconUrl!=null && !filterFlyAHeadDroppedSsrsList.get(position).iconUrl.isEmpty()){
                    // 40dp converted to pixels for the display density; for example, a density of
                    // 2.0 gives 80, and Glide sizes the image to 80x80 and centre-crops it,
                    // falling back to meals_sample on a load error.
                    int requiredSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
                    Glide.with(context).load(filterFlyAHeadDroppedSsrsList.get(position).iconUrl)
                            .override(requiredSize, requiredSize)
                            .error(R.drawable.meals_sample).centerCrop().into(holder.dropped_ssr_logo);

                }
            }
            if(filterFlyAHeadDroppedSsrsList.get(position).isTripAddProduct){
                // True when either the app language or the device locale is "ar", so a device
                // locale of "ar" selects right-to-left even when the app language is something
                // else.
                if((Utils.languagelocale!=null && Utils.languagelocale.equalsIgnoreCase("ar") || (Utils.devicelocale!=null && Utils.devicelocale.equalsIgnoreCase("ar")))){
                    holder.droppedSsrName. setGravity(Gravity.START);
                    holder.droppedSsrName. setTextDirection(View.TEXT_DIRECTION_RTL);
                    holder.droppedSsrName. setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    // Prefixed with the Unicode right-to-left embedding character so that a name
                    // mixing Arabic and Latin text is ordered right to left.
                    holder.droppedSsrName.setText("\u202B" + ssrName);
                }else{
                    holder.droppedSsrName. setGravity(Gravity.START);
                    holder.droppedSsrName. setTextDirection(View.TEXT_DIRECTION_LTR);
                    holder.droppedSsrName. setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    holder.droppedSsrName.setText(ssrName);
                }
            }else {
                // Other entries keep the text view's existing gravity and direction settings and
                // only receive the name.
                holder.droppedSsrName.setText(ssrName);
            }

            // Every level of the settings response is null-checked before use; when any level is
            // missing, or the chosen language string is empty, unAvailable_text keeps its current
            // text.
            if(Utils.flyAHeadSettingDetailsResponseData!=null && Utils.flyAHeadSettingDetailsResponseData.response!=null&& Utils.flyAHeadSettingDetailsResponseData.response.data!=null && Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent!=null && Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.unavailable!=null){
                if((Utils.languagelocale!=null && Utils.languagelocale.equalsIgnoreCase("ar") || (Utils.devicelocale!=null && Utils.devicelocale.equalsIgnoreCase("ar")))) {
                    if(Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.unavailable.ar!=null &&  !Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.unavailable.ar.isEmpty()){
                        holder.unAvailable_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.unavailable.ar);
                    }
                }else{
                    if(Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.unavailable.en!=null &&  !Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.unavailable.en.isEmpty()){
                        holder.unAvailable_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.unavailable.en);
                    }
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return filterFlyAHeadDroppedSsrsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView dropped_ssr_logo;
        TextView droppedSsrName,unAvailable_text;
        /**
         * Typefaces come from static fields of AppController and are applied once per holder, not
         * on each bind.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dropped_ssr_logo = itemView.findViewById(R.id.dropped_ssr_logo);
            droppedSsrName = itemView.findViewById(R.id.dropped_ssr_name);
            unAvailable_text = itemView.findViewById(R.id.un_available_text);
            droppedSsrName.setTypeface(AppController.mediumFont);
            unAvailable_text.setTypeface(AppController.regularFont);
        }
    }



}
