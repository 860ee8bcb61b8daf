/*
 * Shows fare classes as tabs and a list of product classes built from fixed in-code values, with a
 * confirm button that opens FlightSearchResultsActivity for the second flight selection. Views are
 * bound in init before the adapter and click listeners are attached.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.gardania.jazeeraairways.Adapters.ProductClassAdapter;
import com.gardania.jazeeraairways.Models.FlightClassTypeModel;
import com.gardania.jazeeraairways.Models.ProductClassModel;
import com.gardania.jazeeraairways.R;

import java.util.ArrayList;
import java.util.List;

public class ProductClassesActivity extends BaseActivity {
    private ImageView close;
    private RecyclerView luggageRecylerView;
    private TextView cnfrmTxtVw;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_classes);
        // Must run before prepareFareData and the listeners, because they use the bound fields.
        init();

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        prepareFareData();
        close.setOnClickListener(v -> ProductClassesActivity.this.onBackPressed());

        cnfrmTxtVw.setOnClickListener(v -> {
            Intent intent = new Intent(getApplication(), FlightSearchResultsActivity.class);
            // The "type" extra tells the results screen this is the second flight choice.
            intent.putExtra("type", "secondflightselection");
            startActivity(intent);
        });
        // Sample fare classes shown as tabs
        List<FlightClassTypeModel> fareArrayList = new ArrayList<>();
        fareArrayList.add(new FlightClassTypeModel("Economy", "INR", "5,000.00"));
        fareArrayList.add(new FlightClassTypeModel("Business", "INR", "10,000.00"));
        fareArrayList.add(new FlightClassTypeModel("Economy", "INR", "5,000.00"));

        for (int i = 0; i < fareArrayList.size(); i++) {
            // Each tab label is three lines, e.g. "Economy\n From \nINR5,000.00".
            tabLayout.addTab(tabLayout.newTab().setText(fareArrayList.get(i).getTicketType() + "\n From \n" + fareArrayList.get(i).getCurrencySymbol() + fareArrayList.get(i).getTicketFare()));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            // The TabLayout's first child is the LinearLayout holding the tab views, so the gray
            // 1-pixel dividers with 10-pixel padding appear between tabs; setting them on every
            // loop pass gives the same result as setting them once.
            LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            GradientDrawable dividerDrawable = new GradientDrawable();
            dividerDrawable.setColor(Color.GRAY);
            dividerDrawable.setSize(1, 1);
            linearLayout.setDividerPadding(10);
            linearLayout.setDividerDrawable(dividerDrawable);

        }


    }

    private void prepareFareData() {

        List<ProductClassModel> productClassModels = new ArrayList<>();
        // Three fixed classes. The boolean is the last constructor argument, and its use is left
        // to ProductClassAdapter.
        productClassModels.add(new ProductClassModel("Light", "1 piece",
                "7 Kg", "ONLY 5 SEATS LEFt", "INR", "6,000",
                "2 piece", "30 kg", false));
        productClassModels.add(new ProductClassModel("Value", "1 piece",
                "7 Kg", "ONLY 1 SEATS LEFt", "INR", "7,000",
                "2 piece", "30 kg", true));
        productClassModels.add(new ProductClassModel("Extra", "1 piece",
                "7 Kg", "ONLY 2 SEATS LEFt", "INR", "8,000",
                "2 piece", "30 kg", true));
        ProductClassAdapter productClassAdapter = new ProductClassAdapter(productClassModels);
        // Fixed size is declared, and the list is stacked vertically by LinearLayoutManager.
        luggageRecylerView.setHasFixedSize(true);
        luggageRecylerView.setLayoutManager(new LinearLayoutManager(this));
        luggageRecylerView.setAdapter(productClassAdapter);

    }


    private void init() {
        close = findViewById(R.id.close);
        luggageRecylerView = findViewById(R.id.buggage_recyclerView);
        cnfrmTxtVw = findViewById(R.id.confirm);
    }
}
