/*
 * Lists a user's stored payment cards on the SavedCards screen, with an edit and a delete button
 * per row. Delete opens a confirmation dialog. On OK, deleteCard shows the loading dialog and
 * posts the delete request, and the shared listener then routes each response by its request name.
 * A successful DeleteCard response triggers retreiveCard, and the RetrieveCard response updates
 * storedPayments on SavedCards, toggles its empty view and installs a new adapter on its list. The
 * context must be a SavedCards activity, since the listener and deleteCard cast it to that type.
 */
package com.gardania.jazeeraairways.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.EditCardActivity;
import com.gardania.jazeeraairways.Activities.SavedCards;
import com.gardania.jazeeraairways.Models.DeleteCardBO;
import com.gardania.jazeeraairways.Models.EditProfileBO;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.util.List;

import org.json.JSONObject;

public class RetrieveCardsadapter extends RecyclerView.Adapter<RetrieveCardsadapter.ViewHolder> {

    private final List<EditProfileBO.StoredPayments> listdata;
    private final Context context;
    /**
     * Built in the constructor and passed to every request this adapter sends, so responses to
     * both delete and retrieve come back to the same callbacks.
     */
    private final APIClientListener listener;

    public RetrieveCardsadapter(Context context, List<EditProfileBO.StoredPayments> listdata) {
        this.listdata = listdata;
        this.context = context;


        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String requestName) {
                // The card list is reloaded only when the delete response reports success. On
                // failure the loading dialog is dismissed, as it is in onError.
                if ("DeleteCard".equalsIgnoreCase(requestName)) {

                    DeleteCardBO deleteCardBO = new Gson().fromJson(response, DeleteCardBO.class);

                    if (deleteCardBO.data.userPersonStoredPaymentDelete) {
                        Toast.makeText(context, context.getString(R.string.delete_card), Toast.LENGTH_SHORT).show();
                        // retreiveCard opens no dialog of its own, so the loading dialog shown by
                        // deleteCard stays up until the RetrieveCard response or onError dismisses
                        // it.
                        retreiveCard();

                    } else {
                        ((SavedCards) context).dismissDialog();
                    }
                } else if ("RetrieveCard".equalsIgnoreCase(requestName)) {

                    EditProfileBO editProfileBO = new Gson().fromJson(response, EditProfileBO.class);
                    List<EditProfileBO.StoredPayments> storedPayments = null;
                    // If the body parses to null, storedPayments stays null and the empty-state
                    // branch below runs.
                    if (editProfileBO != null) {
                        storedPayments = editProfileBO.data.userPerson.storedPayments;
                    }
                    ((SavedCards) context).storedPayments = storedPayments;
                    ((SavedCards) context).dismissDialog();
                    // A null list and an empty one are treated alike: both hide the list and show
                    // noCards.
                    if (storedPayments != null && storedPayments.size() > 0) {

                        ((SavedCards) context).noCards.setVisibility(View.GONE);
                        ((SavedCards) context).allCardsRecylerView.setVisibility(View.VISIBLE);

                        // A new adapter is built for the fresh list and set on the RecyclerView,
                        // replacing this one, rather than changing listdata in place.
                        RetrieveCardsadapter retrieveCardsadaoter = new RetrieveCardsadapter(context, storedPayments);


                        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

                        ((SavedCards) context).allCardsRecylerView.setLayoutManager(layoutManager);
                        ((SavedCards) context).allCardsRecylerView.setItemAnimator(new DefaultItemAnimator());
                        ((SavedCards) context).allCardsRecylerView.setAdapter(retrieveCardsadaoter);


                    } else {
                        ((SavedCards) context).allCardsRecylerView.setVisibility(View.GONE);
                        ((SavedCards) context).noCards.setVisibility(View.VISIBLE);
                    }
                }


            }

            // Any failed request, delete or retrieve, only dismisses the loading dialog and leaves
            // the list as it was.
            @Override
            public void onError(String response, String requestName) {
                ((SavedCards) context).dismissDialog();
            }
        };
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.retreieve_cards_row, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        EditProfileBO.StoredPayments storedPayments = listdata.get(position);

        String cardName = "";
        // Codes are matched ignoring case. "Vi" or "vi" shows the Visa label, "MC" shows the
        // Mastercard label, and any other code leaves the card type blank.
        if (storedPayments.paymentMethodCode.equalsIgnoreCase("Vi")) {
            cardName = context.getString(R.string.visa1);
        } else if (storedPayments.paymentMethodCode.equalsIgnoreCase("MC")) {
            cardName = context.getString(R.string.mastercard);
        }

        holder.cardType.setText(cardName);
        holder.cardNo.setText(storedPayments.accountNumber);

        // The default card's radio button is checked, and every other card's button is unchecked
        // and made unclickable.
        if (storedPayments.defaultType) {

            holder.defaultType.setChecked(true);
        } else {
            holder.defaultType.setChecked(false);
            holder.defaultType.setClickable(false);
        }

        holder.defaultType.setText(context.getString(R.string.default_text));


        holder.edit.setOnClickListener(v -> {

            Intent intent = new Intent(context, EditCardActivity.class);
            // The whole StoredPayments object goes into the intent, which requires that type to be
            // Serializable or Parcelable.
            intent.putExtra("editCardData", storedPayments);
            intent.putExtra("cardType", "OldCard");
            context.startActivity(intent);

        });
        holder.delete.setOnClickListener(v -> {

            // The key is read from listdata at the position captured when the row was bound.
            showCancelDialog(listdata.get(position).storedPaymentKey);
        });

    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView cardType;
        final TextView cardNo;
        final ImageView edit;
        final ImageView delete;
        final RadioButton defaultType;

        ViewHolder(View itemView) {
            super(itemView);
            cardType = (TextView) itemView.findViewById(R.id.card_type);
            cardNo = (TextView) itemView.findViewById(R.id.card_no);
            edit = (ImageView) itemView.findViewById(R.id.edit);
            delete = (ImageView) itemView.findViewById(R.id.delete);
            defaultType = (RadioButton) itemView.findViewById(R.id.defaultType);


        }
    }

    /**
     * Sends the key in the query string with an empty JSON body, so for key "K1" the URL is
     * DELETE_CARD followed by "?StoredCardKey=K1". The last argument, "DeleteCard", is the request
     * name that routes the response to the delete branch of the listener.
     */
    private void deleteCard(String storedCardKey) {
        JSONObject jsonObject = new JSONObject();

        ((SavedCards) context).displayDialog(context);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.DELETE_CARD + "?StoredCardKey=" + storedCardKey, jsonObject, "Delete", context, listener, "SavedCard", "DeleteCard");
    }

    /**
     * Only the positive button deletes. The negative button just closes the dialog, and no request
     * is sent.
     */
    private void showCancelDialog(String storedCardKey) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.cancel_trip));
        builder.setPositiveButton(context.getString(R.string.okbutton), (dialog, which) -> deleteCard(storedCardKey));
        builder.setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Posts an empty JSON body under the request name "RetrieveCard", whose response rebuilds the
     * card list in the listener.
     */
    private void retreiveCard() {

        JSONObject jsonObject = new JSONObject();
        APIRequestResponse.Instance().
                getPostAPIJSONObjectResp(CONSTATNTS.RETRIEVE_CARD, jsonObject,
                        "Get", context, listener,
                        "SavedCard", "RetrieveCard");

    }


}
