/*
 * Lists notice strings, bolding and underlining the first occurrence of a highlight phrase taken
 * from the settings response in Utils.flyAHeadSettingDetailsResponseData. The phrase is the Arabic
 * or English one, chosen by the locale fields in Utils for each bind.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

public class ImportantInstructionsNoticeAdapter extends RecyclerView.Adapter<ImportantInstructionsNoticeAdapter.ViewHolder> {
    Context context;
    /**
     * This initial list is replaced by the constructor argument, whose size getItemCount reports.
     */
    List<String> termsConditionsListValues = new ArrayList<>();

    public ImportantInstructionsNoticeAdapter(Context context, List<String> list) {
        this.context = context;
        this.termsConditionsListValues = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate=LayoutInflater.from(parent.getContext()).inflate(R.layout.each_importance_text_view_layout,parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        try {
            String maintextHighlight="";
            viewHolder.important_notice_text.setTypeface(AppController.regularFont);
            // Arabic is chosen if either locale is "ar", even when languagelocale is set to
            // another language. With both locales null, or any link in the response chain null or
            // empty, the highlight stays "".
            if(Utils.languagelocale!=null||Utils.devicelocale!=null){
                if("ar".equals(Utils.languagelocale)||"ar".equals(Utils.devicelocale)){
                    if(Utils.flyAHeadSettingDetailsResponseData!=null
                            &&Utils.flyAHeadSettingDetailsResponseData.response!=null
                            &&Utils.flyAHeadSettingDetailsResponseData.response.data!=null
                            &&Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText!=null
                            &&Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText.ar!=null
                            &&!Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText.ar.isEmpty()) {
                        maintextHighlight = Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText.ar;
                    }
                }
                else {
                    if(Utils.flyAHeadSettingDetailsResponseData!=null
                            &&Utils.flyAHeadSettingDetailsResponseData.response!=null
                            &&Utils.flyAHeadSettingDetailsResponseData.response.data!=null
                            &&Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText!=null
                            &&Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText.en!=null
                            &&!Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText.en.isEmpty()) {
                        maintextHighlight = Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText.en;
                    }
                }
            }
            // Null or empty entries skip setText, so a recycled view keeps the text of the item it
            // showed before.
            if(termsConditionsListValues.get(i)!=null&&!termsConditionsListValues.get(i).isEmpty()) {
                String txt = termsConditionsListValues.get(i);
                try {
                    // An empty highlight always matches: indexOf returns 0 and txtEnd is 0, so the
                    // spans cover zero characters and the text looks plain. Only the first
                    // occurrence is styled.
                    if (txt.contains(maintextHighlight)) {
                        int txtStart = txt.indexOf(maintextHighlight);
                        int txtEnd = txtStart + maintextHighlight.length();
                        Spannable spannable = new SpannableString(txt);
                        // Exclusive bounds keep the style from spreading to text inserted at
                        // either edge of the span.
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), txtStart, txtEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new UnderlineSpan(), txtStart, txtEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewHolder.important_notice_text.setText(spannable);
                    } else {
                        viewHolder.important_notice_text.setText(termsConditionsListValues.get(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    viewHolder.important_notice_text.setText(termsConditionsListValues.get(i));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return termsConditionsListValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView important_notice_text;

        public ViewHolder(View view) {
            super(view);
            important_notice_text=(TextView)view.findViewById(R.id.important_notice_text);
        }
    }
}
