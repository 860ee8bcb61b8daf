/*
 * Lists saver-club beneficiaries, showing each one's full name, reformatted date of birth and
 * nationality name. The constructor stores the context and list. onBindViewHolder reads the entry
 * at the bound position, formats its fields and resolves the nationality code to a name, first
 * through MyDatabaseHelper and then through Utils.resourceCountriesValue. Parse and lookup
 * failures are caught and printed, so a bad entry leaves some fields unset rather than ending the
 * bind with an error.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Models.GetSaverClubMemberDetailsResponse;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AllSaversClubPassengersListAdapter extends RecyclerView.Adapter<AllSaversClubPassengersListAdapter.ViewHolder> {

    MyDatabaseHelper databaseHelper;

    /**
     * The constructor replaces this empty list with the caller's list, so getItemCount and binding
     * work on the caller's list.
     */
    List<GetSaverClubMemberDetailsResponse.Beneficiary> saversClubPassengers = new ArrayList<>();
    Context context;

    public AllSaversClubPassengersListAdapter(Context context, List<GetSaverClubMemberDetailsResponse.Beneficiary> saversClubPassengers) {
        this.context = context;
        this.saversClubPassengers = saversClubPassengers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_savers_club_eachpassenger_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // A new database helper is created on every bind and reused for both nationality
            // lookups below.
            databaseHelper = new MyDatabaseHelper(context);
            String dateofBirth = saversClubPassengers.get(position).dateOfBirth;
            // This stays empty if parsing fails, so the date of birth field is then shown blank.
            String travelDate = "";
            try {
                // The server date "1990-05-14" is parsed with yyyy-MM-dd and written back as
                // "14-05-1990".
                SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = sourceFormat.parse(dateofBirth);
                SimpleDateFormat destFormat = new SimpleDateFormat("dd-MM-yyyy");
                travelDate = destFormat.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // These fonts are read straight from AppController's static fields; this adapter never
            // calls loadFonts itself.
            holder.passengerName.setTypeface(AppController.mediumFont);
            holder.dateOfBirth.setTypeface(AppController.mediumFont);
            holder.nationality.setTypeface(AppController.mediumFont);
            holder.date_of_birth_text.setTypeface(AppController.regularFont);
            holder.nationality_text.setTypeface(AppController.regularFont);
            // Missing or empty name parts default to "", but the spaces are still added. With no
            // title, first "Sara" and last "Ali", the result is " Sara Ali", with a leading space.
            String title = "", firstName = "", lastName = "";
            if (saversClubPassengers.get(position).name.title != null && !saversClubPassengers.get(position).name.title.isEmpty()) {
                title = saversClubPassengers.get(position).name.title;
            }
            if (saversClubPassengers.get(position).name.firstName != null && !saversClubPassengers.get(position).name.firstName.isEmpty()) {
                firstName = saversClubPassengers.get(position).name.firstName;
            }
            if (saversClubPassengers.get(position).name.lastName != null && !saversClubPassengers.get(position).name.lastName.isEmpty()) {
                lastName = saversClubPassengers.get(position).name.lastName;
            }
            holder.passengerName.setText(title + " " + firstName + " " + lastName);
            holder.dateOfBirth.setText(travelDate);

            try {
                // Fall back to the resource country list when the database has no name for the code
                if ((databaseHelper.getSpinnerCountryName(saversClubPassengers.get(position).nationality)) == null) {
                    // Codes are compared case-insensitively, and the first matching country sets
                    // the text. If nothing matches, the nationality field is not set.
                    for (int i = 0; i < Utils.resourceCountriesValue.size(); i++) {
                        if (saversClubPassengers.get(position).nationality.equalsIgnoreCase(Utils.resourceCountriesValue.get(i).countryCode)) {
                            String countryName = Utils.resourceCountriesValue.get(i).name;
                            holder.nationality.setText(countryName );
                            break;
                        }
                    }
                } else {
                    // The lookup runs a second time here to get the value that was already found
                    // to be non-null.
                    holder.nationality.setText(databaseHelper.getSpinnerCountryName(saversClubPassengers.get(position).nationality));
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return saversClubPassengers.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);

            passengerName = itemView.findViewById(R.id.passenger_name);
            dateOfBirth = itemView.findViewById(R.id.pass_date_of_birth);
            nationality = itemView.findViewById(R.id.nationality);
            date_of_birth_text = itemView.findViewById(R.id.date_of_birth_text);
            nationality_text = itemView.findViewById(R.id.nationality_text);
        }

        final TextView passengerName;
        final TextView dateOfBirth;
        final TextView nationality;
        final TextView date_of_birth_text;
        final TextView nationality_text;
    }
}
