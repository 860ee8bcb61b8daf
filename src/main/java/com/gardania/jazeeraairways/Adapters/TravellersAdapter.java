/*
 * Lists saved passengers with their name, birth date, an edit action and a delete action. Edit
 * opens AddTraveller with the passenger id. Delete first asks for confirmation, then shows a
 * blocking spinner dialog and sends a DELETE request with the id as a query parameter. A single
 * APIClientListener handles the replies: on success it closes the spinner, shows a toast and opens
 * AddTraveller in delete mode; on error it closes the spinner and may show a dialog that finishes
 * the activity. The spinner must be created by displayDialog before any reply arrives, because the
 * listener dismisses it through the shared dialog field.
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

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.AddTraveller;
import com.gardania.jazeeraairways.Models.SavePassengerModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.util.List;

public class TravellersAdapter extends RecyclerView.Adapter<TravellersAdapter.ViewHolder> {
    private final List<SavePassengerModel.GetSavePassengersDatum> listdata;
    private final Context context;
    /**
     * The spinner dialog most recently created by displayDialog; each new call replaces the
     * reference, and the listener callbacks dismiss whichever one is stored.
     */
    private Dialog dialog;
    private final APIClientListener listener;
    public TravellersAdapter(Context context, List<SavePassengerModel.GetSavePassengersDatum> listdata) {
        this.listdata = listdata;
        this.context = context;
        // Shared by every request this adapter makes. Replies are routed by comparing methodName
        // with the name passed at the call site, ignoring case, so both strings must match.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String jsonData, String methodName) {
                // On a successful delete, AddTraveller is started with pagename "delete" instead
                // of removing the row from listdata in place.
                if ("deleteTravlrapi".equalsIgnoreCase(methodName)) {
                    dismissDialog();
                    Toast.makeText(context, context.getString(R.string.deleted), Toast.LENGTH_SHORT).show();
                    Intent sendIntent = new Intent(context, AddTraveller.class);
                    sendIntent.putExtra("pagename", "delete");
                    context.startActivity(sendIntent);
                } else if ("gettravellerapi".equalsIgnoreCase(methodName)) {
                }
            }

            @Override
            public void onError(String err, String methodName) {
                // The progress dialog is dismissed; network errors are ignored here, and any other
                // error shows a dialog that closes the activity.
                dismissDialog();
                // The error is suppressed only if its text equals the localized network_error
                // string, ignoring case.
                if (!err.equalsIgnoreCase(context.getString(R.string.network_error))) {
                    showErrorDialog(context, err);
                }
            }
        };
    }

    @Override
    public TravellersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.activity_travellers, parent, false);
        return new TravellersAdapter.ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(TravellersAdapter.ViewHolder holder, final int position) {
        final SavePassengerModel.GetSavePassengersDatum datum = listdata.get(position);
        holder.username.setTypeface(AppController.regularFont);
        // Shows the title as mapped by Utils.titleName, then the first and last names, separated
        // by single spaces.
        holder.username.setText(Utils.titleName(datum.title) + " " + datum.firstName + " " + datum.lastName);
        // Dates of birth arrive as yyyy-MM-dd'T'HH:mm:ss and are shown as yyyy-MM-dd, with the
        // time dropped.
        holder.birthDate.setText(Utils.parseDate(datum.dateOfBirth, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"));
        // Edit mode is signalled to AddTraveller through the travellerId, travellertype and
        // editTravler extras.
        holder.edituser.setOnClickListener(v -> {
            Intent sendIntent = new Intent(context, AddTraveller.class);
            sendIntent.putExtra("travellerId", datum.id);
            sendIntent.putExtra("travellertype", true);
            sendIntent.putExtra("editTravler", true);
            context.startActivity(sendIntent);
        });
        holder.deleteuser.setOnClickListener(v -> calldeleterapi(datum.id));
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Shows a full-screen dialog with the AppTheme style that cannot be cancelled, so the user
     * cannot dismiss it while a request runs. The cancel layout and the search text are hidden,
     * and only the rotating image remains.
     */
    private void displayDialog(Context context) {
        dialog = new Dialog(context, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_search_flight_animation);
        dialog.setCancelable(false);
        TextView search_flights = dialog.findViewById(R.id.search_flights);
        LinearLayout cancel_layout = dialog.findViewById(R.id.cancel_layout);
        cancel_layout.setVisibility(View.GONE);
        ImageView imgvw1 = dialog.findViewById(R.id.imgvw1);
        search_flights.setVisibility(View.GONE);
        Animation rotateAminClk = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);
        imgvw1.startAnimation(rotateAminClk);
        dialog.show();
    }

    private void dismissDialog() {
        dialog.dismiss();
    }
    /**
     * Deletion always goes through the confirmation dialog; the request is sent only from its
     * positive button.
     */
    private void calldeleterapi(int id) {
        dialog(id);
    }
    private void dialog(final int userId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.delete_trip));
        builder.setPositiveButton(context.getString(R.string.yestext), (dialog, which) -> {
            displayDialog(context);
            // The passenger id is sent as the SavedPassengerId query parameter with no body. The
            // method name "deleteTravlrapi" is what routes the reply in the listener.
            String url = CONSTATNTS.DELETE_SAVE_PASSENGER+"?SavedPassengerId=" + userId;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "DELETE", context, listener, "Adapter", "deleteTravlrapi");

        });
        builder.setNegativeButton(context.getString(R.string.cancelbutton), (dialog, which) -> {});
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Both the dialog and the outside touches stay non-cancellable, so the only way out is OK,
     * which finishes the host. This requires the context to be an Activity, otherwise the cast
     * fails.
     */
    private void showErrorDialog(Context context, String err) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setMessage(err).setCancelable(false).setPositiveButton("OK", (dialog, which) -> {
            dialog.dismiss();
            ((Activity) context).finish();
        });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }
    private void callSavePassInfo(){
        displayDialog(context);
        String url = CONSTATNTS.GET_SAVE_PASSENGER;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", context, listener, "Addtraveller", "gettravellerapi");
    }
    /**
     * Caches the name, birth date, edit icon and delete icon views of one passenger row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView username;
        final ImageView edituser;
        final ImageView deleteuser;

        final TextView birthDate;
        ViewHolder(View itemView) {
            super(itemView);
            username = (TextView) itemView.findViewById(R.id.username);
            edituser = (ImageView) itemView.findViewById(R.id.edituser);
            deleteuser = (ImageView) itemView.findViewById(R.id.deleteuser);
            birthDate = itemView.findViewById(R.id.dateOfBirth);
        }
    }
}
