/*
 * A searchable picker of saved passengers for one passenger slot in a booking. The rows come from
 * one of two sources. When the token role is "WWWC", the source is the shared savers club
 * beneficiaries, each marked selected by matching it against the "pass_list" extra. Otherwise, the
 * source is the "select_pass" extra's saved passengers, with their own isSelected flag. Either
 * source is narrowed to ages 5 to 12 when unaccompanied minors are requested, or else to the
 * requested passenger type. updatedList is fully built before the adapter receives it. Search
 * filters a copy of it, and setResultData or setResultDataSavers returns the chosen row together
 * with the slot's "selPos" and "passType".
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Adapters.SelectPassengerAdapter;
import com.gardania.jazeeraairways.Models.GetSaverClubMemberDetailsResponse;
import com.gardania.jazeeraairways.Models.SavePassengerModel;
import com.gardania.jazeeraairways.Models.SelPassengerModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SelectPassengerActivity extends AppCompatActivity {
    RecyclerView select_passenger_rv;
    SearchView select_passenger_search_sv;
    ImageView select_passenger_close_iv;
    SelectPassengerAdapter adapter;
    /**
     * Replaced in initUI by the "select_pass" extra; the list allocated there is discarded.
     */
    ArrayList<SavePassengerModel.GetSavePassengersDatum> arrayList;
    ArrayList<SelPassengerModel> saversList;
    ArrayList<SelPassengerModel> updatedList;
    String passType = "";
    boolean isSaversClub;
    /**
     * A value above zero switches both sources to the age filter of 5 to 12 and ignores passType.
     */
    int unaccompaniedminorcount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_passenger);
        unaccompaniedminorcount = getIntent().getIntExtra("unaccompaniedminorcount", 0);
        initUI();
    }

    private void initUI() {
        // Utils.tokenRoleCode must be non-null here, since equalsIgnoreCase is called on it.
        if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
            isSaversClub = true;
        }
        arrayList = new ArrayList<>();
        saversList = new ArrayList<>();
        updatedList = new ArrayList<>();
        // Only updatedList keeps the fresh list created above; arrayList and saversList are
        // replaced by whatever the intent carries.
        arrayList = (ArrayList<SavePassengerModel.GetSavePassengersDatum>) getIntent().getSerializableExtra("select_pass");
        saversList = (ArrayList<SelPassengerModel>) getIntent().getSerializableExtra("pass_list");
        passType = getIntent().getStringExtra("passType");
        // updatedList must be filled before the adapter below is built from it.
        if (isSaversClub) {
            saversClubUsers();
        } else {
            addUpdatedData();
        }


        select_passenger_rv = findViewById(R.id.select_passenger_rv);
        select_passenger_search_sv = findViewById(R.id.select_passenger_search_sv);
        select_passenger_close_iv = findViewById(R.id.select_passenger_close_iv);

        adapter = new SelectPassengerAdapter(this, updatedList, passType,isSaversClub);
        select_passenger_rv.setLayoutManager(new LinearLayoutManager(this));
        select_passenger_rv.setAdapter(adapter);
        select_passenger_search_sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                SelectPassengerActivity.this.filter(newText);
                return false;
            }
        });
        select_passenger_close_iv.setOnClickListener(v -> finish());
    }

    private void saversClubUsers() {
        try {
            if (Utils.getSaverClubMemberDetailsResponse != null) {
                List<GetSaverClubMemberDetailsResponse.Beneficiary> benifiaryList = Utils.getSaverClubMemberDetailsResponse.beneficiaries;

                // An exception anywhere in this block, such as a null beneficiary list, is caught
                // below. updatedList then keeps whatever rows were already added.
                for (int k = 0; k < benifiaryList.size(); k++) {
                    GetSaverClubMemberDetailsResponse.Beneficiary benifiary = benifiaryList.get(k);
                    int age = Utils.calculateAge(Utils.parseToGetDate(benifiary.dateOfBirth, "yyyy-MM-dd"));

                    String paxType = Utils.paxType(age);
                    // When Utils.paxType yields no type, age 12 becomes ADT, age 2 becomes CHD and
                    // any other age becomes INF.
                    if (paxType.isEmpty()) {
                        if (age == 12) {
                            paxType = "ADT";
                        } else if (age == 2) {
                            paxType = "CHD";
                        } else {
                            paxType = "INF";
                        }
                    }
                    // In unaccompanied minor mode the range is inclusive: age 5 and age 12 are
                    // listed, age 4 and age 13 are not.
                    if (unaccompaniedminorcount > 0) {
                        if (age >= 5 && age <= 12) {
                            String paxName = "";
                            // A missing or empty title is passed on as an empty string.
                            if (benifiary.name.title != null && !benifiary.name.title.isEmpty()) {
                                paxName = Utils.titleNameWithPax(benifiary.name.title, paxType) + " " + benifiary.name.firstName + " " + benifiary.name.lastName;
                            } else {
                                paxName = Utils.titleNameWithPax("", paxType) + " " + benifiary.name.firstName + " " + benifiary.name.lastName;
                            }
                            // A beneficiary shows as selected when it already appears among the
                            // passengers passed in "pass_list".
                            boolean selectStatus = getselectStatus(benifiary.name.firstName, benifiary.name.lastName, benifiary.dateOfBirth, benifiary.nationality);
                            // This constructor also carries the saver id and the raw names, which
                            // later matching and result returning use.
                            updatedList.add(new SelPassengerModel(paxName.toUpperCase(), benifiary.id, selectStatus, benifiary.name.firstName, benifiary.name.lastName));
                        }
                    } else {
                        if (passType.equalsIgnoreCase(paxType)) {
                            String paxName = "";
                            if (benifiary.name.title != null && !benifiary.name.title.isEmpty()) {
                                paxName = Utils.titleNameWithPax(benifiary.name.title, paxType) + " " + benifiary.name.firstName + " " + benifiary.name.lastName;
                            } else {
                                paxName = Utils.titleNameWithPax("", paxType) + " " + benifiary.name.firstName + " " + benifiary.name.lastName;
                            }
                            boolean selectStatus = getselectStatus(benifiary.name.firstName, benifiary.name.lastName, benifiary.dateOfBirth, benifiary.nationality);
                            updatedList.add(new SelPassengerModel(paxName.toUpperCase(), benifiary.id, selectStatus, benifiary.name.firstName, benifiary.name.lastName));
                        }
                    }
                }


                //remove primary passenger
                if (getPrimaryPassenger() != null) {
                    // Rows whose saver id equals the primary beneficiary's id (compared
                    // case-insensitively) are removed, so the primary adult is not offered here.
                    GetSaverClubMemberDetailsResponse.Beneficiary benifiary = getPrimaryPassenger();
                    for (int j = 0; j < updatedList.size(); j++) {
                        if (benifiary.id.equalsIgnoreCase(updatedList.get(j).getSaversId())) {
                            updatedList.remove(j);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addUpdatedData() {
        for (int i = 0; i < arrayList.size(); i++) {
            SavePassengerModel.GetSavePassengersDatum datum = arrayList.get(i);
            // A date of birth containing "T" is parsed with the date-time pattern; otherwise the
            // date-only pattern is used.
            int age = Utils.calculateAge(Utils.parseToGetDate(datum.dateOfBirth, datum.dateOfBirth.contains("T") ? "yyyy-MM-dd'T'HH:mm:ss" : "yyyy-MM-dd"));
            String paxType = Utils.paxType(age);
            if (paxType.isEmpty()) {
                if (age == 12) {
                    paxType = "ADT";
                } else if (age == 2) {
                    paxType = "CHD";
                } else {
                    paxType = "INF";
                }
            }
            if (unaccompaniedminorcount > 0) {
                if (age >= 5 && age <= 12) {
                    String paxName = Utils.titleNameWithPax(datum.title, paxType) + " " + datum.firstName + " " + datum.lastName;
                    // Saved passengers keep their own isSelected flag instead of being matched by
                    // name.
                    updatedList.add(new SelPassengerModel(paxName.toUpperCase(), datum.id, datum.isSelected));
                }
            } else {
                if (passType.equalsIgnoreCase(paxType)) {
                    String paxName = Utils.titleNameWithPax(datum.title, paxType) + " " + datum.firstName + " " + datum.lastName;
                    updatedList.add(new SelPassengerModel(paxName.toUpperCase(), datum.id, datum.isSelected));
                }
            }

        }
    }

    /**
     * Filtering always starts from the full updatedList, so deleting characters brings rows back.
     * The match is a case-insensitive substring test; empty text keeps every row with a name, and
     * rows with a null name are always dropped.
     */
    public void filter(String text) {
        try {
            ArrayList<SelPassengerModel> filteredList = new ArrayList<>();
            for (SelPassengerModel item : updatedList) {

                if (item.getPassName() != null && item.getPassName().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            // Only the adapter's rows change; updatedList stays intact for the next query.
            adapter.updateList(filteredList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the chosen row's position with the slot's original selPos and passType. The row's
     * selection flag is sent negated, as the toggled state.
     */
    public void setResultData(int resPos, boolean selStatus) {
        Intent intent = new Intent();
        intent.putExtra("select_pass", resPos);
        intent.putExtra("selPos", getIntent().getIntExtra("selPos", 0));
        intent.putExtra("passType", getIntent().getStringExtra("passType"));
        intent.putExtra("selStatus", !selStatus);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Savers mode puts the saver id, a String, under the same "select_pass" key, so the receiver
     * must read that key according to the mode.
     */
    public void setResultDataSavers(String resPos, boolean selStatus) {
        Intent intent = new Intent();
        intent.putExtra("select_pass", resPos);
        intent.putExtra("selPos", getIntent().getIntExtra("selPos", 0));
        intent.putExtra("passType", getIntent().getStringExtra("passType"));
        intent.putExtra("selStatus", !selStatus);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns the first beneficiary whose type resolves to ADT, or null when there is none or an
     * exception occurs. Here, an empty type is filled only for ages 12 and 2, so other empty types
     * never match.
     */
    private GetSaverClubMemberDetailsResponse.Beneficiary getPrimaryPassenger() {
        try {
            if (Utils.getSaverClubMemberDetailsResponse != null) {
                List<GetSaverClubMemberDetailsResponse.Beneficiary> benifiaryList = Utils.getSaverClubMemberDetailsResponse.beneficiaries;
                for (int i = 0; i < benifiaryList.size(); i++) {
                    GetSaverClubMemberDetailsResponse.Beneficiary benifiary = benifiaryList.get(i);
                    int age = Utils.calculateAge(Utils.parseToGetDate(benifiary.dateOfBirth, "yyyy-MM-dd"));
                    String paxType = Utils.paxType(age);
                    if (paxType.isEmpty()) {
                        if (age == 12) {
                            paxType = "ADT";
                        } else if (age == 2) {
                            paxType = "CHD";
                        }
                    }
                    if ("ADT".equalsIgnoreCase(paxType)) {
                        String paxName = Utils.titleNameWithPax(benifiary.name.title, paxType) + " " + benifiary.name.firstName + " " + benifiary.name.lastName;
                        return benifiary;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true at the first entry whose first and last names, date of birth and nationality
     * all match case-insensitively. Entries with a null name, date of birth or nationality are
     * skipped.
     */
    private boolean getselectStatus(String fname, String lname, String dob, String nationality) {
        for (int i = 0; i < saversList.size(); i++) {
            if (saversList.get(i).getFname() != null && saversList.get(i).getLname() != null) {
                if (saversList.get(i).getFname().equalsIgnoreCase(fname) && saversList.get(i).getLname().equalsIgnoreCase(lname)) {
                    if (saversList.get(i).getDob() != null && saversList.get(i).getNationality() != null) {
                        if (saversList.get(i).getDob().equalsIgnoreCase(dob) && saversList.get(i).getNationality().equalsIgnoreCase(nationality)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
