/*
 * Shows a fixed menu of six entries whose names come from string resources, in a vertical
 * RecyclerView. A tap opens another activity chosen by matching the tapped entry's name against
 * the same resource strings. Row position, list index and menu entry stay in step because the list
 * is filled once in onCreate and the adapter shares it.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Adapters.MoreRecyleAdapter;
import com.gardania.jazeeraairways.Adapters.RecyclerTouchListener;
import com.gardania.jazeeraairways.Models.TravelExtrasModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

/**
 * This class gives the options to introduce more xtra information.like Baggage tracker,FAQ's,Settings Activty,Contact us and feedback.
 */
public class MoreActivity extends BaseActivity {
    /**
     * Insertion order in onCreate sets row order, and onClick reads entries back by that same
     * position.
     */
    private final List<TravelExtrasModel> morevalueslist = new ArrayList<>();
    private TextView toolbar_text;
    private RecyclerView more_recycler_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // init must come before the typeface call because it is what assigns toolbar_text.
        init();
        toolbar_text.setTypeface(AppController.regularFont);
        // One variable is reused, but each entry is a new model holding only its display name.
        TravelExtrasModel model;

        model = new TravelExtrasModel();
        model.setSsrname(getString(R.string.baggage_tracker));
        morevalueslist.add(model);

        model = new TravelExtrasModel();
        model.setSsrname(getString(R.string.faqs));
        morevalueslist.add(model);
        model = new TravelExtrasModel();
        model.setSsrname(getString(R.string.about));
        morevalueslist.add(model);
        model = new TravelExtrasModel();
        model.setSsrname(getString(R.string.settings));
        morevalueslist.add(model);
        model = new TravelExtrasModel();
        model.setSsrname(getString(R.string.contactus));
        morevalueslist.add(model);
        model = new TravelExtrasModel();
        model.setSsrname(getString(R.string.feedback_header));
        morevalueslist.add(model);
        MoreRecyleAdapter adapter=new MoreRecyleAdapter(MoreActivity.this,morevalueslist);
        // The entries never change after setup, which is why the fixed-size hint is set.
        more_recycler_view.setHasFixedSize(true);
        more_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        more_recycler_view.setAdapter(adapter);
        // Taps are caught by a touch listener on the RecyclerView, not by the adapter; the
        // position it reports indexes morevalueslist.
        more_recycler_view.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), more_recycler_view, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The choice rests on text equality: both sides come from getString in the same
                // locale, so they match whatever the language.
                TravelExtrasModel ssrObject = morevalueslist.get(position);
                if (ssrObject.getSsrname().equals(getString(R.string.baggage_tracker))){
                    Intent intentBaggage = new Intent(MoreActivity.this, BaggageTracker.class);
                    startActivity(intentBaggage);
                }
                else if (ssrObject.getSsrname().equals(getString(R.string.faqs))){
                    Intent intentBaggage = new Intent(MoreActivity.this, FAQActivity.class);
                    startActivity(intentBaggage);
                } else if (ssrObject.getSsrname().equals(getString(R.string.settings))){
                    Intent intentBaggage = new Intent(MoreActivity.this, SettingsActivity.class);
                    startActivity(intentBaggage);
                } else if (ssrObject.getSsrname().equals(getString(R.string.contactus))){
                    Intent intentBaggage = new Intent(MoreActivity.this, ContactUsActivity.class);
                    startActivity(intentBaggage);
                } else if (ssrObject.getSsrname().equals(getString(R.string.feedback_header))){
                    Intent intentBaggage = new Intent(MoreActivity.this, AppFeedbackActivity.class);
                    startActivity(intentBaggage);
                }
            }

            // Long presses are ignored.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }
    /**
     * Looks up the two views and sets the toolbar title from a string resource.
     */
    private void init(){
        more_recycler_view=findViewById(R.id.more_recyclerview);
        toolbar_text = findViewById(R.id.toolbar_text);
        toolbar_text.setText(getString(R.string.more_header));
    }
}
