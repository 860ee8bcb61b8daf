/*
 * Lists a user's travel documents in a RecyclerView, with each row showing the document kind and
 * the traveller's name plus edit and delete icons. Edit opens AddTravelDocumentsActivity in
 * "editdoc" mode with that row's type code. Delete asks for confirmation, then shows a blocking
 * spinner and sends a DELETE request keyed by personTravelDocumentKey. The shared listener
 * dismisses the spinner when a callback arrives. Success shows a toast and reopens
 * AddTravelDocumentsActivity in "delete" mode. Any error other than a network error shows a dialog
 * that finishes the host Activity.
 */
package com.gardania.jazeeraairways.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.AddTravelDocumentsActivity;
import com.gardania.jazeeraairways.Models.EditProfileBO;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.util.List;

public class ShowTraveldocsAdapter extends RecyclerView.Adapter<ShowTraveldocsAdapter.ViewHolder> {
    private final List<EditProfileBO.TravelDocuments> listdata;
    private final Context context;
    /**
     * The spinner is created by displayDialog and dismissed by dismissDialog. It stays null until
     * a delete is first confirmed, so dismissDialog depends on displayDialog having run first.
     */
    private Dialog dialog;

    public ShowTraveldocsAdapter(Context context, List<EditProfileBO.TravelDocuments> listdata) {
        this.listdata = listdata;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.activity_get_traveldoc, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final EditProfileBO.TravelDocuments travelbo = listdata.get(position);
        holder.username.setTypeface(AppController.regularFont);
        holder.doctype.setTypeface(AppController.regularFont);

        // Only the code "PASS", in any letter case, maps to Passport; every other code is shown as
        // GCC ID. A null documentTypeCode throws here.
        if(travelbo.documentTypeCode.equalsIgnoreCase("PASS")) {
            holder.doctype.setText("Passport");
        } else {
            holder.doctype.setText("GCC ID");
        }

        // For example, first "A" and last "B" give "A B". A null name part appears as the text
        // "null".
        holder.username.setText(travelbo.name.travelfirst + " " + travelbo.name.travellast);


        // The activity receives only this row's type code and the "editdoc" page name.
        holder.edituser.setOnClickListener(v -> {
            Intent intent = new Intent(context, AddTravelDocumentsActivity.class);
            intent.putExtra("doctype",travelbo.documentTypeCode);
            intent.putExtra("pagename","editdoc");
            context.startActivity(intent);
        });
        holder.deleteuser.setOnClickListener(v -> {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setMessage(context.getString(R.string.delete_trip));
            dialogBuilder.setPositiveButton(R.string.yesButton, (dialog12, id) -> calldeleterapi(travelbo.personTravelDocumentKey));
            // The negative handler is empty because the AlertDialog closes itself when either
            // button is pressed.
            dialogBuilder.setNegativeButton(R.string.noButton, (dialog1, id) -> {

            });
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }


    private void displayDialog(Context context) {
        // The dialog uses the full app theme, has no title and cannot be cancelled, so it covers
        // the screen until a listener callback dismisses it.
        dialog = new Dialog(context, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_search_flight_animation);
        dialog.setCancelable(false);

        TextView textViewbluecolor = dialog.findViewById(R.id.search_flights);
        LinearLayout cancelLayout = dialog.findViewById(R.id.cancel_layout);
        // The cancel row and the caption are hidden, leaving only the rotating image.
        cancelLayout.setVisibility(View.GONE);

        ImageView imageView1 = dialog.findViewById(R.id.imgvw1);

        textViewbluecolor.setVisibility(View.GONE);

        Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);
        imageView1.startAnimation(animation1);
        dialog.show();
    }

    private void dismissDialog() {
        dialog.dismiss();
    }

    private void calldeleterapi(String travelDocumentKey) {
        displayDialog(context);
        // The key is appended unencoded as the personTravelDocumentKey query parameter.
        String url = CONSTATNTS.DELETE_TRAVEL_DOCS + "?personTravelDocumentKey=" + travelDocumentKey;
        // The "deleteapi" tag comes back as the listener's second argument, which is how
        // onSuccessResponse recognises this call.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "DELETE", context, listener, "Adapter", "deleteapi");

    }

    private final APIClientListener listener = new APIClientListener() {
        @Override
        public void onSuccessResponse(String resp, String string) {
            // A success with any other tag is ignored and leaves the spinner showing.
            if ("deleteapi".equalsIgnoreCase(string)) {
                dismissDialog();

                Toast.makeText(context, context.getString(R.string.deleted), Toast.LENGTH_SHORT).show();
                // The adapter's own list is not changed here; the reopened activity is given an
                // empty doctype and the "delete" page name.
                Intent intent = new Intent(context, AddTravelDocumentsActivity.class);
                intent.putExtra("doctype", "");
                intent.putExtra("pagename", "delete");
                context.startActivity(intent);
            }

        }

        @Override
        public void onError(String resp, String string) {
            // The spinner is dismissed on every error; network errors show no dialog here.
            dismissDialog();
            // The message is compared with the localized network_error string, and only other
            // messages reach showErrorDialog.
            if (!resp.equalsIgnoreCase(context.getString(R.string.network_error))) {
                showErrorDialog(context, resp);
            }

        }
    };

    private void showErrorDialog(Context context, String errorMessage) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        // Pressing OK casts the context to Activity and finishes it, so this adapter must be built
        // with an Activity context.
        builder.setMessage(errorMessage).setCancelable(false).setPositiveButton("OK", (dialog, id) -> {
            dialog.dismiss();
            ((Activity) context).finish();
        });
        final androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Holds the four row views, looked up once per inflated row, so onBindViewHolder can reuse
     * them when rows are rebound.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView doctype;
        final TextView username;
        final ImageView edituser;
        final ImageView deleteuser;


        ViewHolder(View itemView) {
            super(itemView);

            doctype = itemView.findViewById(R.id.doctype);
            username = itemView.findViewById(R.id.username);
            edituser = itemView.findViewById(R.id.edituser);
            deleteuser = itemView.findViewById(R.id.deleteuser);
        }
    }
}
