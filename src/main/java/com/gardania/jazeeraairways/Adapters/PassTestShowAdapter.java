/*
 * Shows each PCRModel as a read-only passenger card in a RecyclerView. onCreateViewHolder inflates
 * row_pcrt, ViewHolder caches its child views once, and onBindViewHolder fills them from the model
 * at that position. Binding also disables or hides every editing control. Tapping a card's title
 * bar expands or collapses its detail area. Whether a card is expanded is kept only in the views
 * themselves, not in the adapter or the model.
 */
package com.gardania.jazeeraairways.Adapters;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.PassengerTestShowActivity;
import com.gardania.jazeeraairways.Models.PCRModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.List;

public class PassTestShowAdapter extends RecyclerView.Adapter<PassTestShowAdapter.ViewHolder> {
    /**
     * Hosting activity, used as the Context for inflating rows and for reading strings, colours
     * and drawables.
     */
    PassengerTestShowActivity activity;
    public boolean isClicked;
    /**
     * The caller's list, held by reference with no copy, so getItemCount and binding always read
     * its current contents.
     */
    private List<PCRModel> arrayList;

    public PassTestShowAdapter(PassengerTestShowActivity activity, List<PCRModel> responseArrayList) {
        this.arrayList = responseArrayList;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_pcrt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Fonts are loaded before the static regularFont and mediumFont fields are read on the
        // next two lines.
        AppController.getInstance().loadFonts();
        holder.row_pcrt_name_tv.setTypeface(AppController.regularFont);
        holder.row_pcrt_price_tv.setTypeface(AppController.mediumFont);

        PCRModel model = arrayList.get(position);
        // The price is written twice, to the header and the bottom text, each as Utils.currency, a
        // space, then the price; a currency of "X" and a price of 5 gives "X 5".
        holder.row_pcrt_price_tv.setText(Utils.currency + " " + model.getPrice());
        holder.row_pcrt_price_bot_tv.setText(Utils.currency + " " + model.getPrice());
        holder.row_pcrt_name_tv.setText(model.getPass_name());
        // The label is the passenger string, two spaces, then the 1-based position, so position 0
        // reads "<passenger>  1".
        holder.row_pcrt_ad_tv.setText(activity.getResources().getString(R.string.passenger) + "" + "  " + (position + 1));
        // The city spinner is hidden and the town is shown through the text field below instead.
        holder.row_pcrt_city_sp.setVisibility(View.GONE);
        holder.row_pcrt_town_et.setText(model.getCity());
        holder.row_pcrt_area_et.setText(model.getArea());
        holder.row_pcrt_block_et.setText(model.getBlock_number());
        holder.row_pcrt_civ_id_et.setText(model.getDoc_number());
        holder.row_pcrt_street_et.setText(model.getStreet());
        holder.row_pcrt_build_no_et.setText(model.getHouse_number());


        // All address and ID fields are disabled so the card can be read but not edited.
        holder.row_pcrt_civ_id_et.setEnabled(false);
        holder.row_pcrt_town_et.setEnabled(false);
        holder.row_pcrt_area_et.setEnabled(false);
        holder.row_pcrt_block_et.setEnabled(false);
        holder.row_pcrt_street_et.setEnabled(false);
        holder.row_pcrt_build_no_et.setEnabled(false);


        // The document spinner, check box, save button and delete and edit icons are hidden, which
        // leaves the row no input controls.
        holder.row_pcrt_doc_sp.setVisibility(View.GONE);
        holder.row_pcrt_check_cb.setVisibility(View.GONE);
        holder.row_pcrt_save_btn.setVisibility(View.GONE);
        holder.row_pcrt_del_iv.setVisibility(View.GONE);
        holder.row_pcrt_edit_iv.setVisibility(View.GONE);

        holder.row_pcrt_doc_sp.setVisibility(View.GONE);
        // The label is always the civil ID text, whatever document type the model holds.
        holder.row_pcrt_doc_label_tv.setText(activity.getResources().getString(R.string.civil_id_number));
        // The model's document type is used directly as the spinner position, even though the
        // spinner is hidden.
        holder.row_pcrt_doc_sp.setSelection(model.getDoc_type());

        // The toggle tests the detail layout's current visibility, because the adapter stores no
        // expanded flag for each item.
        holder.row_pcrt_title_ll.setOnClickListener(view -> {

            // Collapse: hide the details, turn the arrow to 360°, use the light panel, show the
            // header price and id again, and tint text and icons dark blue.
            if (holder.row_pcrt_drop_ll.getVisibility() == View.VISIBLE) {
                holder.row_pcrt_drop_ll.setVisibility(View.GONE);
                holder.row_pcrt_drop_iv.animate().rotation(360f).start();
                holder.row_pcrt_title_ll.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.rectangular_panel_light));
                holder.row_pcrt_price_tv.setVisibility(View.VISIBLE);
                holder.row_pcrt_id_tv.setVisibility(View.VISIBLE);
                holder.row_pcrt_ad_tv.setTextColor(activity.getResources().getColor(R.color.colorDarkBlue));
                holder.row_pcrt_name_tv.setTextColor(activity.getResources().getColor(R.color.colorDarkBlue));
                holder.row_pcrt_drop_iv.setColorFilter(ContextCompat.getColor(activity, R.color.colorDarkBlue), PorterDuff.Mode.MULTIPLY);
                holder.row_pcrt_pass_iv.setColorFilter(ContextCompat.getColor(activity, R.color.colorDarkBlue), PorterDuff.Mode.MULTIPLY);

            } else {
                // Expand: show the details, turn the arrow to 180°, use the blue panel, hide the
                // header price and id (the bottom price stays), and tint text and icons white.
                holder.row_pcrt_drop_ll.setVisibility(View.VISIBLE);
                holder.row_pcrt_drop_iv.animate().rotation(180f).start();
                holder.row_pcrt_title_ll.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.rectangular_blue));
                holder.row_pcrt_price_tv.setVisibility(View.GONE);
                holder.row_pcrt_id_tv.setVisibility(View.GONE);
                holder.row_pcrt_ad_tv.setTextColor(activity.getResources().getColor(R.color.white));
                holder.row_pcrt_name_tv.setTextColor(activity.getResources().getColor(R.color.white));
                holder.row_pcrt_drop_iv.setColorFilter(ContextCompat.getColor(activity, R.color.colorwhite), PorterDuff.Mode.MULTIPLY);
                holder.row_pcrt_pass_iv.setColorFilter(ContextCompat.getColor(activity, R.color.colorwhite), PorterDuff.Mode.MULTIPLY);

            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count follows the list's size at the moment of the call.
        return arrayList.size();
    }


    /**
     * Looks each row's views up once, when the row is inflated, so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView row_pcrt_name_tv, row_pcrt_price_tv;
        LinearLayout row_pcrt_drop_ll, row_pcrt_title_ll;
        ImageView row_pcrt_drop_iv;
        TextView row_pcrt_ad_tv;
        EditText row_pcrt_town_et, row_pcrt_build_no_et, row_pcrt_street_et, row_pcrt_block_et, row_pcrt_area_et, row_pcrt_civ_id_et;
        Button row_pcrt_save_btn;
        TextView row_pcrt_price_bot_tv, row_pcrt_id_tv;
        ImageView row_pcrt_pass_iv;
        AppCompatCheckBox row_pcrt_check_cb;
        Spinner row_pcrt_doc_sp;
        ImageView row_pcrt_del_iv, row_pcrt_edit_iv;
        TextView row_pcrt_doc_label_tv;
        Spinner row_pcrt_city_sp;


        ViewHolder(View view) {
            super(view);
            row_pcrt_name_tv = view.findViewById(R.id.row_pcrt_name_tv);
            row_pcrt_price_tv = view.findViewById(R.id.row_pcrt_price_tv);
            row_pcrt_drop_ll = view.findViewById(R.id.row_pcrt_drop_ll);
            row_pcrt_title_ll = view.findViewById(R.id.row_pcrt_title_ll);
            row_pcrt_drop_iv = view.findViewById(R.id.row_pcrt_drop_iv);
            row_pcrt_ad_tv = view.findViewById(R.id.row_pcrt_ad_tv);
            row_pcrt_town_et = view.findViewById(R.id.row_pcrt_town_et);
            row_pcrt_build_no_et = view.findViewById(R.id.row_pcrt_build_no_et);
            row_pcrt_street_et = view.findViewById(R.id.row_pcrt_street_et);
            row_pcrt_block_et = view.findViewById(R.id.row_pcrt_block_et);
            row_pcrt_area_et = view.findViewById(R.id.row_pcrt_area_et);
            row_pcrt_civ_id_et = view.findViewById(R.id.row_pcrt_civ_id_et);
            row_pcrt_save_btn = view.findViewById(R.id.row_pcrt_save_btn);
            row_pcrt_price_bot_tv = view.findViewById(R.id.row_pcrt_price_bot_tv);
            row_pcrt_id_tv = view.findViewById(R.id.row_pcrt_id_tv);
            row_pcrt_pass_iv = view.findViewById(R.id.row_pcrt_pass_iv);
            row_pcrt_check_cb = view.findViewById(R.id.row_pcrt_check_cb);
            row_pcrt_doc_sp = view.findViewById(R.id.row_pcrt_doc_sp);
            row_pcrt_del_iv = view.findViewById(R.id.row_pcrt_del_iv);
            row_pcrt_edit_iv = view.findViewById(R.id.row_pcrt_edit_iv);
            row_pcrt_doc_label_tv = view.findViewById(R.id.row_pcrt_doc_label_tv);
            row_pcrt_city_sp = view.findViewById(R.id.row_pcrt_city_sp);

        }
    }
}
