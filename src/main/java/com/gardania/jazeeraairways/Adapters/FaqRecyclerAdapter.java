/*
 * Lists FAQ entries as collapsible rows that show the question, where a tap on the question
 * toggles its answer and turns the dropdown arrow. Every bind resets the row to collapsed, and
 * every tap also reports the question to the hosting FAQActivity through customDropDown.
 */
package com.gardania.jazeeraairways.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.FAQActivity;
import com.gardania.jazeeraairways.Models.FaqModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;

import java.util.List;

public class FaqRecyclerAdapter extends RecyclerView.Adapter<FaqRecyclerAdapter.ViewHolder> {
    private final List<FaqModel> listdata;
    /**
     * Receives a callback on each question tap, whether the tap opens or closes the answer.
     */
    FAQActivity faqActivity;

    public FaqRecyclerAdapter(List<FaqModel> listdata, FAQActivity faqActivity) {
        this.listdata = listdata;
        this.faqActivity = faqActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.faq_child, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Called on every bind before the static AppController typefaces are read and applied.
        AppController.getInstance().loadFonts();
        holder.questiontext.setTypeface(AppController.mediumFont);
        holder.answertext.setTypeface(AppController.regularFont);
        holder.question_layout.setVisibility(View.VISIBLE);
        // Each bind collapses the answer, so a recycled row does not open already showing an
        // earlier entry's answer.
        holder.answer_layout.setVisibility(View.GONE);
        final FaqModel myListData = listdata.get(position);
        holder.questiontext.setText(myListData.getQuestion());
        holder.answertext.setText(myListData.getAnswer());
        // The lambda captures this bind's holder and entry, so a tap toggles and reports the
        // question currently shown in the row.
        holder.question_layout.setOnClickListener(view -> {

            if (holder.answer_layout.getVisibility() == View.VISIBLE) {
                holder.answer_layout.setVisibility(View.GONE);
                // rotation sets an absolute angle, so 360 returns the arrow to its resting look
                // after the 180 set on opening.
                holder.dropdown.animate().rotation(360).start();

            } else if(holder.answer_layout.getVisibility() == View.GONE){
                holder.answer_layout.setVisibility(View.VISIBLE);
                holder.dropdown.animate().rotation(180).start();
            }
            // Sent on both expanding and collapsing taps, with fixed screen and section labels and
            // the tapped question.
            faqActivity.customDropDown("Home Screen", "Faq", myListData.getQuestion());
        });
    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout question_layout;
        final LinearLayout answer_layout;
        final ImageView dropdown;
        final TextView questiontext;
        final TextView answertext;

        ViewHolder(View itemView) {
            super(itemView);
            this.question_layout = itemView.findViewById(R.id.question_layout);
            this.answer_layout = itemView.findViewById(R.id.answer_layout);
            this.dropdown = itemView.findViewById(R.id.dropdown);
            this.questiontext = itemView.findViewById(R.id.questiontext);
            this.answertext = itemView.findViewById(R.id.answertext);
        }
    }




}
