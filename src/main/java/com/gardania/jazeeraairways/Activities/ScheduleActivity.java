/*
 * Displays a flight schedule for one route from data passed in the launching intent. The "result"
 * extra holds JSON, which Gson maps into FlightScheduleResp; its flightScheduleData feeds the list
 * adapter. The "from" and "to" extras fill the station code labels. Both the on-screen back icon
 * and the system back key close the screen with a slide-right animation, and analytics events
 * record the screen view and the back tap.
 */
package com.gardania.jazeeraairways.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.FlightScheduleAdapter;
import com.gardania.jazeeraairways.Models.FlightScheduleResp;
import com.gardania.jazeeraairways.R;

public class ScheduleActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_schedule);
    RecyclerView recyclerView = findViewById(R.id.recycler_view);
    ImageView backClick = findViewById(R.id.back_click);
    TextView fromStationCode = findViewById(R.id.from_station_code);
    TextView toStationCode = findViewById(R.id.to_station_code);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    String result = getIntent().getStringExtra("result");
    String from = getIntent().getStringExtra("from");
    String to = getIntent().getStringExtra("to");
    fromStationCode.setText(from);
    toStationCode.setText(to);
    // The whole schedule arrives as one JSON string, so no network call is made here.
    FlightScheduleResp flightScheduleResp = new Gson().fromJson(result, FlightScheduleResp.class);
    recyclerView.setAdapter(new FlightScheduleAdapter(flightScheduleResp.flightScheduleData));
    
    backClick.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // onBackPressed runs first, closing the screen with its animation; the tap is logged
        // afterwards.
        onBackPressed();
        ctaClick("Back", "Flight Schedule Detail", "Flight Schedule");
      }
    });

    screenViewEvent("Flight Schedule Detail", "Flight Schedule");
  }
  
  @Override
  protected void onResume() {
    super.onResume();
  }
  

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The transition is set right after finishing so that it applies to this screen's exit.
    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
  }
}
