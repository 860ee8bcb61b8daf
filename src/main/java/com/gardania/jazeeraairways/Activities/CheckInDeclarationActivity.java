/*
 * Shows the check-in declaration for the passengers passed in pass_list and holds the agree button
 * until consent is given, then moves on to travel extras. With one passenger the list is hidden,
 * the alternate declaration text is shown and agree is enabled at once. With any other count,
 * agree stays disabled until updateData has marked every passenger checked. Agreeing hands the SSR
 * data to the shared singleton and forwards the check-in flag and route to TravelExtrasActivity,
 * while analytics view and clear-cart events share one listener that tells calls apart by tag.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Adapters.CheckinDeclorationAdapter;
import com.gardania.jazeeraairways.Models.PassengerNamesModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;

import org.json.JSONObject;

public class CheckInDeclarationActivity extends BaseActivity {
    RecyclerView checkin_dec_rv;
    /**
     * Passenger list from the intent; each entry's checked flag is the consent state that
     * updateData counts.
     */
    ArrayList<PassengerNamesModel> data;
    Button agree_btn;
    ImageView back_click;
    TextView checin_dec_tv,checin_dec_tv2;
    ScrollView checkin_sv,checkin_sv2;
    CheckinDeclorationAdapter adapter;
    private APIClientListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_declaration);
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String cTag) {
                // The dialog is dismissed on every success; the tag checks do nothing further,
                // since this screen sends only analytics requests.
                dismissDialog();
                if (cTag.equalsIgnoreCase("postsiteCore")) {
                } else if (cTag.equalsIgnoreCase("siteCoreClearCart")) {
                }
            }
            @Override
            public void onError(String error, String cTag) {
                dismissDialog();
                // Analytics failures and generic network messages are silenced; other errors show
                // a dialog and a popup and send a clear-cart event, whose own tag keeps its
                // failure from looping back here.
                if (!cTag.equalsIgnoreCase("postsiteCore") && !cTag.equalsIgnoreCase("siteCoreClearCart") && !error.equalsIgnoreCase(getString(R.string.network_error)) && !error.equalsIgnoreCase(getString(R.string.error_msg))) {
                    showErrorDialog(CheckInDeclarationActivity.this, error);
                    customPopup("Check-In Declaration","Check-In Passenger Info",error);
                    siteCoreClearCart("Check-In Declaration");
                }
            }
        };
        initUI();
        screenViewEvent("Check-In Declaration","Check-In Passenger Info");
        siteCoreViewEvent("Check-In Declaration");
    }

    private void initUI() {
        // pass_list must be present, because data.size() is read below without a null check.
        data = (ArrayList<PassengerNamesModel>) getIntent().getSerializableExtra("pass_list");
        checkin_dec_rv = (RecyclerView) findViewById(R.id.checkin_dec_rv);
        agree_btn = (Button) findViewById(R.id.agree_btn);
        back_click = (ImageView) findViewById(R.id.back_click);
        checin_dec_tv = (TextView)findViewById(R.id.checin_dec_tv);
        checkin_sv = (ScrollView)findViewById(R.id.checkin_sv);
        checin_dec_tv2 = (TextView)findViewById(R.id.checin_dec_tv2);
        checkin_sv2 = (ScrollView) findViewById(R.id.checkin_sv2);
        // With exactly one passenger no checkbox list is shown, so agree starts enabled with the
        // plain agree label; any other count, including zero, starts disabled with the user_agree
        // label.
        if(data.size()==1)
        {
            checkin_dec_rv.setVisibility(View.GONE);
            agree_btn.setEnabled(true);
            agree_btn.setText(getResources().getString(R.string.agree));
            checkin_sv.setVisibility(View.GONE);
            checkin_sv2.setVisibility(View.VISIBLE);

        }else {
            agree_btn.setEnabled(false);
            agree_btn.setText(getResources().getString(R.string.user_agree));
            checkin_sv.setVisibility(View.VISIBLE);
            checkin_sv2.setVisibility(View.GONE);
        }
        // The adapter is attached in both cases; with one passenger the list is merely hidden.
        checkin_dec_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckinDeclorationAdapter(this, data);
        checkin_dec_rv.setAdapter(adapter);
        // Fonts are loaded before the static typeface fields are read.
        AppController.getInstance().loadFonts();
        checin_dec_tv.setTypeface(AppController.regularFont);
        checin_dec_tv2.setTypeface(AppController.regularFont);
        agree_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The declaration screen is not finished, so going back from travel extras returns
                // here.
                gotoTravelExtras();
                ctaClick("I Agree","Check-In Declaration","Check-In Passenger Info");

            }
        });
        back_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ctaClick("Back","Check-In Declaration","Check-In Passenger Info");
            }
        });
    }

    /**
     * Sets one passenger's flag, redraws the list, and enables agree only when checkedCount equals
     * the list size. For example, with three passengers and one already checked, checking a second
     * gives 2 of 3 and keeps agree disabled, and checking the third gives 3 of 3 and enables it.
     * position must be a valid index into data.
     */
    public void updateData(int position, boolean isChecked){
        data.get(position).setChecked(isChecked);
        adapter.notifyDataSetChanged();
        if(checkedCount()==data.size()){
            agree_btn.setEnabled(true);
        }else {
            agree_btn.setEnabled(false);
        }
    }
    private int checkedCount(){
        int i=0;
        for(int z=0;z<data.size();z++)
        {
            if(data.get(z).isChecked())
            {
                i = i+1;
            }
        }
        return i;
    }
    private void gotoTravelExtras(){
        Intent intent = new Intent(CheckInDeclarationActivity.this, TravelExtrasActivity.class);
        // The SSR payload from the data extra is stored in the singleton rather than put in the
        // new intent, and it is set before the next screen starts. fromCheckIn defaults to false
        // when absent.
        SingeltonClass.Instance().setAvailableSSRSLargeData(getIntent().getStringExtra("data"));
        intent.putExtra("fromCheckIn",getIntent().getBooleanExtra("fromCheckIn",false));
        intent.putExtra("origin",getIntent().getStringExtra("origin"));
        intent.putExtra("desitnation",getIntent().getStringExtra("desitnation"));
        startActivity(intent);
    }
    /**
     * Page-view event tagged postsiteCore, so its outcome never reaches the user.
     */
    public void siteCoreViewEvent(String page){
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(page), "Post", this, listener, "Check-In Declaration", "postsiteCore");
    }

    /**
     * Builds a CLEAR_CART event for this page; a failure while filling it is only logged, and the
     * partial object is still sent under the siteCoreClearCart tag.
     */
    private void siteCoreClearCart(String page){
        JSONObject inputObj = new JSONObject();
        try {
            inputObj.put("channel", "MOBILE_APP");
            inputObj.put("client_key", CONSTATNTS.siteCoreclient_key);
            inputObj.put("browser_id", CONSTATNTS.browserID);
            inputObj.put("language", Utils.devicelocale);
            inputObj.put("currency", Utils.currency);
            inputObj.put("pos","J9Android");
            inputObj.put("page", page);
            inputObj.put("type","CLEAR_CART");
            Utils.i("ClearCartEvent",String.valueOf(inputObj));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", inputObj, "Post", CheckInDeclarationActivity.this, listener, "Check-In Declaration", "siteCoreClearCart");
    }
}
