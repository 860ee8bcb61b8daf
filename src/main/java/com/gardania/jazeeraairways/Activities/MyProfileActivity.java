/*
 * Profile hub that routes the user to edit profile, travel documents, saved cards, traveller lists
 * and boarding passes. onCreate calls init to bind the views before styling them and picks which
 * traveller row to show from Utils.tokenRoleCode. It then wires the click handlers and records a
 * screen-view event and an analytics view event. Both analytics requests share one listener, which
 * closes the progress dialog and, on unmatched failures, shows the error and posts a clear-cart
 * event. Back navigation restarts SliderMenuActivity in a cleared task rather than returning to
 * the previous screen.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import org.json.JSONObject;

public class MyProfileActivity extends BaseActivity {

    private TextView editprofile, addtraveldoc, savecard, toolbar_text;
    private ImageView back_click;
    private LinearLayout editlinear, travellinear, savedcardlinear, travellers, savers_club_travellers,
            my_boarding_passes;
    private APIClientListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        // init must run first, because the font calls below use the views it looks up.
        init();
        editprofile.setTypeface(AppController.regularFont);
        addtraveldoc.setTypeface(AppController.regularFont);
        savecard.setTypeface(AppController.regularFont);
        toolbar_text.setTypeface(AppController.regularFont);

        String tokenRoleCode = Utils.tokenRoleCode;
        // Role code WWWC, in any case, shows the savers-club traveller row instead of the ordinary
        // one; a null or empty code shows the ordinary row.
        if (tokenRoleCode != null && !tokenRoleCode.isEmpty() && tokenRoleCode.equalsIgnoreCase("WWWC")) {
            Utils.tokenRoleCode = tokenRoleCode;
            savers_club_travellers.setVisibility(View.VISIBLE);
            travellers.setVisibility(View.GONE);
        } else {
            savers_club_travellers.setVisibility(View.GONE);
            travellers.setVisibility(View.VISIBLE);
        }

        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String methodName) {
                // Successful analytics replies need nothing beyond closing the dialog.
                dismissDialog();
                if (methodName.equalsIgnoreCase("postsiteCore")) {

                } else if (methodName.equalsIgnoreCase("siteCoreClearCart")) {
                }
            }

            @Override
            public void onError(String error, String methodName) {
                dismissDialog();
                // Failures of the two analytics calls match first and stop here, so a failed
                // clear-cart post cannot set off another clear-cart post through the last branch.
                if (methodName.equalsIgnoreCase("postsiteCore")) {
                } else if (methodName.equalsIgnoreCase("siteCoreClearCart")) {
                } else if (error.equalsIgnoreCase(getString(R.string.network_error))) {

                } else if (error.equalsIgnoreCase(getString(R.string.error_msg))) {

                } else {
                    // Any other error that is neither the network nor the generic message is
                    // shown, passed to customPopup and followed by a clear-cart event.
                    showErrorDialog(MyProfileActivity.this, error);
                    customPopup("Profile Details",
                            "Home Screen", error);
                    siteCoreClearCart("Profile Details");
                }
            }


        };

        back_click.setOnClickListener(view -> {
            // Back runs this class's onBackPressed, then logs the click.
            onBackPressed();
            ctaClick("Back", "Profile Details",
                    "Home Screen");
        });

        editlinear.setOnClickListener(view -> {
            Intent intent = new Intent(MyProfileActivity.this, EditProfileActivity.class);
            startActivity(intent);
            ctaClick("Edit Profile", "Profile Details",
                    "Home Screen");

        });

        travellinear.setOnClickListener(view -> {
            Intent intent = new Intent(MyProfileActivity.this, AddTravelDocumentsActivity.class);
            // An empty doctype and pagename myprofile tell the documents screen it was opened from
            // the profile with no document type chosen.
            intent.putExtra("doctype", "");
            intent.putExtra("pagename", "myprofile");
            startActivity(intent);
            ctaClick("Travel Document", "Profile Details",
                    "Home Screen");
        });

        savedcardlinear.setOnClickListener(view -> {
            Intent intent = new Intent(MyProfileActivity.this, SavedCards.class);
            startActivity(intent);


        });

        travellers.setOnClickListener(view -> {
            Intent intent = new Intent(MyProfileActivity.this, AddTraveller.class);
            // The myprofile flag tells AddTraveller it was opened from this screen.
            intent.putExtra("myprofile", true);
            startActivity(intent);
        });

        my_boarding_passes.setOnClickListener(view -> {
            Intent intent = new Intent(MyProfileActivity.this, MyBoardingPassesActivity.class);
            startActivity(intent);
        });

        savers_club_travellers.setOnClickListener(view -> {
            Intent intent = new Intent(MyProfileActivity.this, SaversClubAddPassengersActivity.class);
            startActivity(intent);
        });

        // Both events are sent after the listener is assigned, so their replies reach it.
        screenViewEvent("Profile Details", "Home Screen");
        siteCoreViewEvent("Profile Details");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        // The row labels use view ids named language, aboutus and feedback; here those ids hold
        // the profile entries.
        editprofile = (TextView) findViewById(R.id.language);
        addtraveldoc = (TextView) findViewById(R.id.aboutus);
        savecard = (TextView) findViewById(R.id.feedback);
        toolbar_text = (TextView) findViewById(R.id.toolbar_text);
        back_click = (ImageView) findViewById(R.id.back_click);
        editlinear = (LinearLayout) findViewById(R.id.editlinear);
        travellinear = (LinearLayout) findViewById(R.id.travellinear);
        savedcardlinear = (LinearLayout) findViewById(R.id.savedcardlinear);
        travellers = (LinearLayout) findViewById(R.id.travellers);
        toolbar_text.setText(getString(R.string.my_profile));
        editprofile.setText(getString(R.string.editprofile));
        addtraveldoc.setText(getString(R.string.addtraveldocument));
        savecard.setText(getString(R.string.savecarddetails));
        my_boarding_passes = (LinearLayout) findViewById(R.id.my_boarding_passes);
        savers_club_travellers = (LinearLayout) findViewById(R.id.savers_club_travellers);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; RESULT_OK is set, then the slider menu starts with
        // NEW_TASK and CLEAR_TASK, which clears the existing task.
        setResult(RESULT_OK);
        Intent intent = new Intent(MyProfileActivity.this, SliderMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Sends the view event of the given screen to the analytics endpoint
     */
    public void siteCoreViewEvent(String currentScreen) {
        // The event body comes from the inherited siteCoreViewEventJSon; the reply reaches
        // listener as postsiteCore.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events",
                siteCoreViewEventJSon(currentScreen),
                "Post", MyProfileActivity.this, listener, "Profile Details", "postsiteCore");
    }

    private void siteCoreClearCart(String previousScreen) {
        // A CLEAR_CART event with channel, client key, browser id, device language, currency,
        // point of sale and page; if a put throws, the partly built object is still posted.
        JSONObject siteCoreviewEventAction = new JSONObject();
        try {
            siteCoreviewEventAction.put("channel", "MOBILE_APP");
            siteCoreviewEventAction.put("client_key", CONSTATNTS.siteCoreclient_key);
            siteCoreviewEventAction.put("browser_id", CONSTATNTS.browserID);
            siteCoreviewEventAction.put("language", Utils.devicelocale);
            siteCoreviewEventAction.put("currency", Utils.currency);
            siteCoreviewEventAction.put("pos", "J9Android");
            siteCoreviewEventAction.put("page", previousScreen);
            siteCoreviewEventAction.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(siteCoreviewEventAction));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply is tagged siteCoreClearCart, which onError matches and ignores.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events",
                siteCoreviewEventAction,
                "Post", MyProfileActivity.this, listener, "Profile Details",
                "siteCoreClearCart");

    }
}
