/*
 * Lists the PCR test requests (SSR code PCRT) in a booking passed in as JSON and shows their
 * summed price. onCreate parses the "data" extra into the booking model and walks every journey,
 * segment and passenger segment. Each PCRT SSR note becomes a PCRModel carrying area, document
 * number and type, passenger name, price and passenger key. Name and price are looked up by
 * passenger key through getPassDet and getPassDetAmount, which read the same parsed booking. The
 * rows go to a PassTestShowAdapter and the total to total_tv, and a response handler is built that
 * closes the screen with RESULT_OK on a sellapi reply.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.PassTestShowAdapter;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PCRModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PassengerTestShowActivity extends BaseActivity {
    private PassTestShowAdapter passTestAdapter;
    LinearLayout pass_test_show_ll;
    TextView total_tv;
    List<PCRModel> arrayList;
    /**
     * mealsModel holds the booking from the "data" extra, which drives the list and both lookups;
     * bookingData is parsed from the "response" extra.
     */
    MealsModel mealsModel, bookingData;
    String traveldata, response;
    private List<Journeys.Ssrs> avlblSsrs;
    private APIClientListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parssenger_test_show);
        arrayList = new ArrayList<>();
        Intent i = getIntent();
        traveldata = i.getStringExtra("data");
        mealsModel = new Gson().fromJson(traveldata, MealsModel.class);
        avlblSsrs = SingeltonClass.Instance().getAvlblSsrsLargeData();
        pass_test_show_ll = findViewById(R.id.pass_test_show_ll);

        response = getIntent().getStringExtra("response");
        bookingData = new Gson().fromJson(response, MealsModel.class);

        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String servicename) {
                dismissDialog();
                // deleteSsr replies are only logged; a sellapi reply hands the launching intent
                // back unchanged as RESULT_OK and closes the screen.
                switch (servicename) {
                    case "deleteSsr":
                        Utils.e("TAG", "onSuccessResponse: deleteSsr--->" + response);
                        break;
                    case "sellapi":
                        Intent intent = getIntent();
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }

            @Override
            public void onError(String errorResponse, String servicename) {
                dismissDialog();
                if (!errorResponse.equalsIgnoreCase(getString(R.string.error_msg)) && !errorResponse.equalsIgnoreCase(getString(R.string.network_error))) {
                    showErrorDialog(PassengerTestShowActivity.this, errorResponse);
                }

            }
        };
        total_tv = findViewById(R.id.total_tv);
        ImageView back_iv = findViewById(R.id.back_iv);
        back_iv.setOnClickListener(view -> finish());
        pass_test_show_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));

        // Running total, increased by the passenger price once for each PCRT row.
        float sumprice = 0;

        for (Journeys journeys : mealsModel.data.booking.journeys) {
            for (Journeys.segments segments : journeys.segments) {
                for(Journeys.PassengerSegment valData: segments.passengerSegment){
                    if (valData.value.ssrs != null && valData.value.ssrs.size() > 0) {
                        for (Journeys.Ssrs ssrs : valData.value.ssrs) {
                            // Each PCRT SSR yields one row and one price, so a passenger with this
                            // SSR on two segments appears twice and is counted twice in the total.
                            if (ssrs.ssrCode.equals("PCRT")) {
                                String mainstr = ssrs.note;

                                // The note must hold a '|' with a ':' before it, or substring
                                // throws. Example: note "C:12345|AREA1,AREA2" gives areaPart
                                // "AREA1,AREA2", idno "C:12345", id_no_only "12345" and id_type
                                // "C".
                                String areaPart = mainstr.substring(mainstr.lastIndexOf("|") + 1);
                                String idno = mainstr.substring(0, mainstr.lastIndexOf("|"));
                                String id_no_only = idno.substring(idno.lastIndexOf(":") + 1);
                                String id_type = idno.substring(0, idno.lastIndexOf(":"));
                                Utils.e("TAG", "onCreate:mainstr--> " +areaPart);
                                Utils.e("TAG", "onCreate:mainstr--> " +idno);
                                Utils.e("TAG", "onCreate:mainstr-idno-> " +id_no_only);
                                Utils.e("TAG", "onCreate:mainstr-idtype-> " +id_type);

                                // Only the first comma-separated area is stored; the others are
                                // logged and dropped.
                                List<String> myList = Arrays.asList(areaPart.split(","));

                                for (int j=0;j<myList.size();j++){
                                    Utils.e("TAG", "onCreate:mainstr-list-> " +myList.get(j));
                                }

                                PCRModel pcrModel = new PCRModel();
                                pcrModel.setArea(myList.get(0));
                                pcrModel.setDoc_number(id_no_only);

                                // Document type is 0 for prefix "C" and 1 for any other prefix.
                                if(id_type.equals("C"))
                                    pcrModel.setDoc_type(0);
                                else
                                    pcrModel.setDoc_type(1);

                                pcrModel.setPass_name(getPassDet(ssrs.passengerKey,1));
                                pcrModel.setPrice(getPassDetAmount(ssrs.passengerKey));
                                pcrModel.setPasskey(ssrs.passengerKey);



                                arrayList.add(pcrModel);
                                sumprice += getPassDetAmount(ssrs.passengerKey);
                            }

                            Utils.e("TAG", "onCreate:ssrCode--> " +ssrs.ssrCode);
                            Utils.e("TAG", "onCreate:note --->" +ssrs.note);

                        }
                    }
                }
            }
        }

        passTestAdapter = new PassTestShowAdapter(PassengerTestShowActivity.this, arrayList);

        recycler_view.addItemDecoration(new SimpleDividerItemDecoration(this));
        recycler_view.setAdapter(passTestAdapter);
        passTestAdapter.notifyDataSetChanged();

        AppController.getInstance().loadFonts();

        float finalSumprice = sumprice;

        // Shown as Java's float text, so a total of 25.5f prints as "25.5", with no rounding or
        // currency.
        total_tv.setText(finalSumprice +"");

    }

    /**
     * Returns the name of the last passenger whose key matches, and only when name_or_type is 1;
     * any other flag, or no match, gives an empty string.
     */
    private String getPassDet(String passengerKey, int name_or_type) {
        String pass_name = "";
        for (int i = 0; i < mealsModel.data.booking.passengers.size(); i++) {
            if (mealsModel.data.booking.passengers.get(i).value.passengerKey.equals(passengerKey) && name_or_type == 1) {
                pass_name = mealsModel.data.booking.passengers.get(i).value.name.toString();
            }
        }
        return pass_name;
    }
    /**
     * A passenger's price is the amount of the first service charge of their first fee, and 0 when
     * no key matches; a matching passenger with no fees or charges makes get(0) throw.
     */
    private float getPassDetAmount(String passengerKey) {
        float tot = 0;
        for (int i = 0; i < mealsModel.data.booking.passengers.size(); i++) {
            if (mealsModel.data.booking.passengers.get(i).value.passengerKey.equals(passengerKey)) {
                tot = mealsModel.data.booking.passengers.get(i).value.fees.get(0).serviceCharges.get(0).amount;
            }
        }
        return tot;
    }

}
