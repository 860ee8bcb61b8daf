/*
 * Shows the signed-in savers club member's beneficiaries in a list and opens the beneficiaries web
 * page in an external browser. onCreate binds the views, sets fonts, picks the back arrow from the
 * app language or else the device locale, and wires the two click handlers. The list is copied
 * once from the shared Utils.getSaverClubMemberDetailsResponse, and only when its acting role is
 * "WWWC" and it has at least one beneficiary. Otherwise no adapter is set and the list stays
 * empty.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Adapters.AllSaversClubPassengersListAdapter;
import com.gardania.jazeeraairways.Models.GetSaverClubMemberDetailsResponse;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

public class SaversClubAddPassengersActivity extends BaseActivity {
    private TextView showFlightsText, savers_club_passengers_title;
    private LinearLayout show_details_layout;
    private APIClientListener listener;
    private ImageView back_icon;
    /**
     * Holds this screen's own copy of the beneficiaries; it is filled once in onCreate and then
     * handed to the adapter.
     */
    List<GetSaverClubMemberDetailsResponse.Beneficiary> saversClubPassengersList = new ArrayList<>();
    RecyclerView savers_club_recycler_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_savers_club_add_passenegers);
        back_icon = findViewById(R.id.back_icon);
        showFlightsText = findViewById(R.id.show_details_text);
        savers_club_passengers_title = findViewById(R.id.savers_club_passengers_title);
        savers_club_recycler_view = findViewById(R.id.savers_club_passengers_listview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SaversClubAddPassengersActivity.this);
        savers_club_recycler_view.setLayoutManager(layoutManager);
        show_details_layout = findViewById(R.id.show_details_layout);
        showFlightsText.setTypeface(AppController.mediumFont);
        savers_club_passengers_title.setTypeface(AppController.regularFont);


        // The app language wins over the device locale. Arabic gets the right chevron, any other
        // language gets the back arrow, and with both locales null the icon keeps its layout
        // default.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                back_icon.setImageResource(R.mipmap.right_chevron);
            } else {
                back_icon.setImageResource(R.mipmap.back_arrow);
            }
        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                back_icon.setImageResource(R.mipmap.right_chevron);
            } else {
                back_icon.setImageResource(R.mipmap.back_arrow);
            }
        }
        back_icon.setOnClickListener(v -> finish());
        // The target page is chosen on each tap from two inputs: the language (app language first,
        // then device locale) picks the "ar-kw" or "en" path, and the API base address picks the
        // host.
        show_details_layout.setOnClickListener(v -> {
            String savers_club_passengers_list_url;

            if (Utils.languagelocale != null) {

                if (Utils.languagelocale.equals("ar")) {

                    // A case-insensitive match of CONSTATNTS.stageURL against the staging API
                    // address selects the test subscriptions host. Any other base address selects
                    // the live club host.
                    if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.airline.example/")) {
                        savers_club_passengers_list_url = "https://uat.subscriptions.example/ar-kw/j9/subscriptions/spa/private-page/beneficiaries";
                    } else {
                        savers_club_passengers_list_url = "https://club.airline.example/ar-kw/j9/subscriptions/spa/private-page/beneficiaries";
                    }
                } else {

                    if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.airline.example/")) {
                        savers_club_passengers_list_url = "https://uat.subscriptions.example/en/j9/subscriptions/spa/private-page/beneficiaries";
                    } else {
                        savers_club_passengers_list_url = "https://club.airline.example/en/j9/subscriptions/spa/private-page/beneficiaries";
                    }
                }

            } else if (Utils.devicelocale != null){

                if (Utils.devicelocale.equals("ar")) {

                    if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.airline.example/")) {
                        savers_club_passengers_list_url = "https://uat.subscriptions.example/ar-kw/j9/subscriptions/spa/private-page/beneficiaries";
                    } else {
                        savers_club_passengers_list_url = "https://club.airline.example/ar-kw/j9/subscriptions/spa/private-page/beneficiaries";
                    }

                } else {

                    if (CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.airline.example/")) {
                        savers_club_passengers_list_url = "https://uat.subscriptions.example/en/j9/subscriptions/spa/private-page/beneficiaries";
                    } else {
                        savers_club_passengers_list_url = "https://club.airline.example/en/j9/subscriptions/spa/private-page/beneficiaries";
                    }
                }

            } else {
                // With neither locale set, the URL is left empty.
                savers_club_passengers_list_url = "";
            }
            // ACTION_VIEW with a web URI lets the system hand the page to a browser app, outside
            // this activity.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(savers_club_passengers_list_url));
            startActivity(browserIntent);
        });


        // The null checks come before equalsIgnoreCase and size() so that each later test runs
        // only on non-null values. Both the "WWWC" role and a non-empty list are required.
        if (Utils.getSaverClubMemberDetailsResponse != null &&
                Utils.getSaverClubMemberDetailsResponse.actingRole != null &&
                Utils.getSaverClubMemberDetailsResponse.beneficiaries != null &&
                Utils.getSaverClubMemberDetailsResponse.actingRole.equalsIgnoreCase("WWWC") &&
                Utils.getSaverClubMemberDetailsResponse.beneficiaries.size() > 0) {

            // addAll copies the element references into the local list, so the adapter iterates
            // this list rather than the shared response's list.
            saversClubPassengersList.addAll(Utils.getSaverClubMemberDetailsResponse.beneficiaries);
            AllSaversClubPassengersListAdapter saversClubPassengersListAdapter = new AllSaversClubPassengersListAdapter(SaversClubAddPassengersActivity.this, saversClubPassengersList);
            savers_club_recycler_view.setAdapter(saversClubPassengersListAdapter);
        }
    }
}
