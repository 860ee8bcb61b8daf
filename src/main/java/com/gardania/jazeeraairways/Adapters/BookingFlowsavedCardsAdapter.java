/*
 * Shows stored payment cards as radio-button rows so the user can pick one, and reloads the card
 * list from the server after a delete succeeds. onBindViewHolder casts the context to
 * PaymentDetailsActivity and reads and writes that activity's fields. The listener casts the same
 * context to SavedCards, so each path needs the matching host activity. The selection is kept in
 * mSelectedItem and defaultPos, and a click rebinds every row. Server responses reach one listener
 * and are routed by tag: a successful "DeleteCard" calls retreiveCard, and the "RetrieveCard"
 * response fills the SavedCards list with a new RetrieveCardsadapter.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.PaymentDetailsActivity;
import com.gardania.jazeeraairways.Activities.SavedCards;
import com.gardania.jazeeraairways.Models.DeleteCardBO;
import com.gardania.jazeeraairways.Models.EditProfileBO;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.util.List;

import org.json.JSONObject;

public class BookingFlowsavedCardsAdapter extends RecyclerView.Adapter<BookingFlowsavedCardsAdapter.ViewHolder> {

        private final List<EditProfileBO.StoredPayments> listdata;
        private final Context context;
        private final APIClientListener listener;
        /**
         * Position of the checked card; -1 means no row is selected.
         */
        public  int mSelectedItem = -1;

    public BookingFlowsavedCardsAdapter( Context context,List<EditProfileBO.StoredPayments> listdata) {
        this.listdata = listdata;
        this.context = context;
        // Created once per adapter and passed to every request made by retreiveCard, so each
        // response comes back here and is told apart only by its tag string.
        this.listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String tag) {
                if ("DeleteCard".equalsIgnoreCase(tag)) {
                    DeleteCardBO deleteCardBO = new Gson().fromJson(response, DeleteCardBO.class);
                    // Only a true delete flag shows the toast and refetches the list; a false flag
                    // leaves the screen unchanged.
                    if (deleteCardBO.data.userPersonStoredPaymentDelete) {
                        Toast.makeText(context, context.getString(R.string.delete_card), Toast.LENGTH_SHORT).show();
                        retreiveCard();
                    }
                } else if ("RetrieveCard".equalsIgnoreCase(tag)) {
                    EditProfileBO editProfileBO = new Gson().fromJson(response, EditProfileBO.class);
                    // Stays null when the parsed body is null, which sends control to the no-cards
                    // branch below; the dialog is dismissed either way.
                    List<EditProfileBO.StoredPayments> AllCardsList = null;
                    if (editProfileBO != null) {
                        AllCardsList=editProfileBO.data.userPerson.storedPayments;
                    }
                    ((SavedCards) context).dismissDialog();
                    if (AllCardsList != null) {
                        ((SavedCards) context).noCards.setVisibility(View.VISIBLE);
                        // A new adapter and layout manager replace whatever the SavedCards list
                        // showed before.
                        RetrieveCardsadapter cardsadapter = new RetrieveCardsadapter(context, AllCardsList);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                        ((SavedCards) context).allCardsRecylerView.setLayoutManager(mLayoutManager);
                        ((SavedCards) context).allCardsRecylerView.setItemAnimator(new DefaultItemAnimator());
                        ((SavedCards) context).allCardsRecylerView.setAdapter(cardsadapter);

                    } else {
                        ((SavedCards) context).noCards.setVisibility(View.VISIBLE);

                    }
                }
            }

            // On failure only the progress dialog closes; the list on screen is kept.
            @Override
            public void onError(String response, String tag) {
                ((SavedCards) context).dismissDialog();
            }
        };

    }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            final View listItem= layoutInflater.inflate(R.layout.booking_flow_cards_row, parent, false);
            return new ViewHolder(listItem);
        }
        // -2 until the user picks a card; until then the stored default card is preselected
        private int defaultPos = -2;

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // While the new-card option is active, every stored card is shown unchecked and the
            // selection handling below is skipped.
            boolean save_checkbox=((PaymentDetailsActivity)context).isNewCardClicked;
            if(save_checkbox) {
                holder.defaultType.setChecked(false);
            }else {
                holder.defaultType.setChecked(position == mSelectedItem);
                // Rebinding clears the CVV in every row but the selected one; e.g. moving the
                // choice from row 0 to row 2 rebinds all rows and empties row 0's CVV.
                if(position != mSelectedItem)
                holder.et_cvv.setText("");

                // Choosing a stored card hides the scan and save-card sections and empties the
                // new-card fields, so both card sources are never filled at once; the checked
                // row's own CVV is cleared too.
                if (holder.defaultType.isChecked()) {
                    ((PaymentDetailsActivity)context).credtCardScanLayout.setVisibility(View.GONE);
                    ((PaymentDetailsActivity)context).saveCardCheckboxLayout.setVisibility(View.GONE);

                    ((PaymentDetailsActivity)context).cardNumberEdtTxt.setText("");
                    ((PaymentDetailsActivity)context).cardHolderNameEdtTxt.setText("");
                    ((PaymentDetailsActivity)context).expiryEdtTxt.setText("");
                    holder.et_cvv.setText("");
                }
            }
            EditProfileBO.StoredPayments model=listdata.get(position);
            String cardMode="";
            // Payment codes other than Vi and MC leave the card type text empty.
            if(model.paymentMethodCode.equalsIgnoreCase("Vi")){
                 cardMode=context.getString(R.string.visa1);
            }else if(model.paymentMethodCode.equalsIgnoreCase("MC")){
                cardMode=context.getString(R.string.mastercard) ;
            }
            holder.cardType.setText(cardMode);
            holder.cardNo.setText(model.accountNumber);
            // Until the first click, the card flagged as default overrides the check made above
            // and becomes the selection; e.g. with cards A and B where B is default, binding B
            // sets mSelectedItem to 1.
            if (defaultPos == -2 && !((PaymentDetailsActivity) context).isNewCardClicked) {
                if(model.defaultType){
                    holder.defaultType.setChecked(true);
                    mSelectedItem = position;
                } else {
                    holder.defaultType.setChecked(false);
                }
            }
        // A click clears the declined-payment flag and banner and leaves new-card mode. It sets
        // defaultPos to 0 so the server default stops overriding the choice, then rebinds all rows
        // so only the clicked position stays checked.
        holder.defaultType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.ispaymentdeclined=false;
                ((PaymentDetailsActivity)context).payment_status.setVisibility(View.GONE);
                ((PaymentDetailsActivity)context).isNewCardClicked=false;
                defaultPos = 0;
                mSelectedItem = position;
                notifyDataSetChanged();
            }
        });
        }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView cardType;
        final TextView cardNo;
        final RadioButton defaultType;
        final EditText et_cvv;

            ViewHolder(View itemView) {
                super(itemView);
                this.cardType=itemView.findViewById(R.id.card_type);
                this.cardNo=itemView.findViewById(R.id.card_no);
                this.defaultType=itemView.findViewById(R.id.defaultType);
                this.et_cvv=itemView.findViewById(R.id.et_cvv);

            }

        }
        public interface onEditClick{
            void onEditClickListener(String edit,EditProfileBO.StoredPayments model);
        }
        /**
         * Posts an empty JSON body to the retrieve-card endpoint; the response reaches the
         * listener under the "RetrieveCard" tag.
         */
        private void retreiveCard(){
            JSONObject jsonObject=new JSONObject();
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.RETRIEVE_CARD, jsonObject, "Get", context, listener, "SavedCard", "RetrieveCard");
        }
}
