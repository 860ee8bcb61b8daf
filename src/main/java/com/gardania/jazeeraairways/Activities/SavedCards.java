/*
 * Lists the user's stored payment cards, fetched from the server each time the screen resumes.
 * onCreate binds views and creates the listener; onResume then calls retreiveCard, which shows a
 * progress dialog and sends a request tagged "RetrieveCard". A successful reply replaces
 * storedPayments and switches between the card list and the no-cards label, while the add-card row
 * hands the current list to EditCardActivity.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.RetrieveCardsadapter;
import com.gardania.jazeeraairways.Models.EditProfileBO;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SavedCards extends BaseActivity {

    public RecyclerView allCardsRecylerView;
    private APIClientListener listener;
    public TextView noCards;
    /**
     * Starts empty so the add-card row passes a list before any reply arrives; a reply whose
     * stored payments field is absent can leave it null.
     */
    public List<EditProfileBO.StoredPayments> storedPayments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_cards);
        allCardsRecylerView = findViewById(R.id.retrieve_cards);
        ImageView backClick = findViewById(R.id.back_click);
        TextView toolbarText = findViewById(R.id.toolbar_text);
        toolbarText.setText(getString(R.string.cards_heading));
        toolbarText.setTypeface(AppController.regularFont);
        noCards = findViewById(R.id.no_cards);
        RelativeLayout addCard = findViewById(R.id.add_card_layout);
        addCard.setOnClickListener(v -> {
            Intent intent = new Intent(SavedCards.this, EditCardActivity.class);
            intent.putExtra("cardType", "NewCard");
            // The cast relies on the runtime list being Serializable, as ArrayList is.
            intent.putExtra("cardsList", (Serializable) storedPayments);
            startActivity(intent);
        });

        backClick.setOnClickListener(v -> onBackPressed());

        // Created in onCreate, which always runs before onResume, so retreiveCard never sends a
        // null listener.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String jsonString, String tag) {
                dismissDialog();
                if ("RetrieveCard".equalsIgnoreCase(tag)) {
                    EditProfileBO editProfileBO = new Gson().fromJson(jsonString, EditProfileBO.class);
                    // If any link of this chain is null, storedPayments keeps its previous value
                    // and the view below reflects that.
                    if (editProfileBO != null && editProfileBO.data != null && editProfileBO.data.userPerson != null) {
                        storedPayments = editProfileBO.data.userPerson.storedPayments;
                    }

                    // A null or empty list shows the no-cards label; otherwise a fresh adapter is
                    // built on each reply.
                    if (storedPayments != null && storedPayments.size() > 0) {
                        noCards.setVisibility(View.GONE);
                        allCardsRecylerView.setVisibility(View.VISIBLE);
                        RetrieveCardsadapter adapter = new RetrieveCardsadapter(SavedCards.this, storedPayments);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                        allCardsRecylerView.setLayoutManager(linearLayoutManager);
                        allCardsRecylerView.setItemAnimator(new DefaultItemAnimator());
                        allCardsRecylerView.setAdapter(adapter);
                    } else {
                        allCardsRecylerView.setVisibility(View.GONE);
                        noCards.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onError(String jsonString, String tag) {
                // Errors only close the dialog, leaving whatever list or label was shown before.
                dismissDialog();
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume means cards added or edited in EditCardActivity appear on
        // return.
        retreiveCard();
    }

    private void retreiveCard() {
        displayDialog(SavedCards.this);
        JSONObject jsonObject = new JSONObject();
        // Sent as "Get" with an empty JSON body; the last argument is the tag that
        // onSuccessResponse matches.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.RETRIEVE_CARD, jsonObject, "Get", SavedCards.this, listener, "SavedCard", "RetrieveCard");
    }

    @Override
    public void onBackPressed() {
        // Back always opens MyProfileActivity and finishes this one, without calling the default
        // back handling.
        startActivity(new Intent(SavedCards.this, MyProfileActivity.class));
        finish();
    }
}
