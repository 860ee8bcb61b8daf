package com.gardania.jazeeraairways.Activities;

import android.widget.Toast;
import com.gardania.jazeeraairways.Adapters.PassangerAdapter;
import com.gardania.jazeeraairways.Models.GetSaverClubMemberDetailsResponse;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.SavePassengerModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import java.util.ArrayList;
import java.util.List;

public class PassangerDetailsActivity extends BaseActivity {

    /**
     * Holds one model per passenger row shown by passangerAdapter. Indexes passed as
     * passangerCount address this list directly.
     */
    private final List<PassangerDetailModel> passlist = new ArrayList<>();
    private MyDatabaseHelper databaseHelper;
    public PassangerAdapter passangerAdapter;
    /**
     * A value above zero switches title filling to the child title for every selected traveller.
     */
    private int unaccompaniedminorcount;

    /**
     * Looks up a Saver Club beneficiary by id in the shared response held on Utils. It returns
     * null when no response is loaded or no id matches. A beneficiary with a null id throws a
     * NullPointerException.
     */
    private GetSaverClubMemberDetailsResponse.Beneficiary getSaversPassItem(String beneficiaryId) {
        if (Utils.getSaverClubMemberDetailsResponse != null) {
            List<GetSaverClubMemberDetailsResponse.Beneficiary> beneficiaries = Utils.getSaverClubMemberDetailsResponse.beneficiaries;
            for (int i = 0; i < beneficiaries.size(); i++) {
                if (beneficiaries.get(i).id.equals(beneficiaryId)) {
                    return beneficiaries.get(i);
                }
            }
        }
        return null;
    }

    /**
     * The saved-traveller lookup runs twice, once as the null check and once to pass the result. A
     * fresh empty selection list is used, so the list rollback in selTravellerDataFill2 has
     * nothing to remove.
     */
    private void updateSelPax(int travellerIndex, int position, String paxType, boolean shouldUpdate) {
        ArrayList<Integer> selectedList = new ArrayList<>();
        if (getTravelListItem(travellerIndex) != null) {
            selTravellerDataFill2(getTravelListItem(travellerIndex), true, paxType, selectedList, position, shouldUpdate);
        }
    }

    /**
     * This is the Saver Club counterpart of updateSelPax. The beneficiary is resolved by id before
     * filling the row at position.
     */
    private void updateSelPaxSavers(String beneficiaryId, int position, String paxType, boolean shouldUpdate) {
        ArrayList<Integer> selectedList = new ArrayList<>();
        if (getSaversPassItem(beneficiaryId) != null) {
            selTravellerDataFillSavers(getSaversPassItem(beneficiaryId), true, paxType, selectedList, position, shouldUpdate);
        }
    }

    /**
     * Fills passlist[passangerCount] from a saved traveller when isSelected is true, or blanks
     * every row holding that traveller when it is false. Nothing happens unless shouldUpdate is
     * set. Any failure, such as an index out of range or a null field, is logged and not thrown.
     */
    public void selTravellerDataFill2(SavePassengerModel.GetSavePassengersDatum getSavePassengersDatum, boolean isSelected, String paxType, ArrayList<Integer> selectedList, int passangerCount, boolean shouldUpdate) {
        if (shouldUpdate) {
            String childTitle = "";
            try {
                if (isSelected) {
                    int titleIndex = -1;
                    if (passangerCount != -1) {
                        String title = getSavePassengersDatum.title;
                        // Unaccompanied minors always get the child title
                        if (this.unaccompaniedminorcount > 0) {
                            // The switch keys on the title's String.hashCode and each case
                            // re-checks with equals, so a different title that shares the hash
                            // does not pick up the wrong index. A null title throws here, and the
                            // outer catch swallows it, leaving the row unchanged.
                            switch (title.hashCode()) {
                                case 2469:
                                    if (title.equals("MR")) {
                                        titleIndex = 2;
                                    }
                                    break;
                                case 2470:
                                    if (title.equals("MS")) {
                                        titleIndex = 3;
                                    }
                                    break;
                                case 76622:
                                    if (title.equals("MRS")) {
                                        titleIndex = 0;
                                    }
                                    break;
                                case 2366716:
                                    if (title.equals("MISS")) {
                                        titleIndex = 1;
                                    }
                                    break;
                                case 2376356:
                                    if (title.equals("MSTR")) {
                                        titleIndex = 4;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            switch (titleIndex) {
                                case 0:
                                    getString(R.string.titlechild);
                                    getString(R.string.titlechild);
                                    getString(R.string.titlechild1);
                                    getString(R.string.titlechild);
                                    getString(R.string.titlechild1);
                                    break;
                                case 1:
                                    getString(R.string.titlechild);
                                    getString(R.string.titlechild1);
                                    getString(R.string.titlechild);
                                    getString(R.string.titlechild1);
                                    break;
                                case 2:
                                    getString(R.string.titlechild1);
                                    getString(R.string.titlechild);
                                    getString(R.string.titlechild1);
                                    break;
                                case 3:
                                    getString(R.string.titlechild);
                                    getString(R.string.titlechild1);
                                    break;
                                case 4:
                                    getString(R.string.titlechild1);
                                    break;
                                default:
                                    break;
                            }
                            // Whatever index the title mapped to, a minor's row ends up with the
                            // titlechild1 string, so the earlier switch does not affect the value
                            // stored.
                            childTitle = getString(R.string.titlechild1);
                        }
                        // Adults and accompanied passengers keep their saved title, converted to
                        // the label used for this pax type.
                        if (this.unaccompaniedminorcount <= 0) {
                            this.passlist.get(passangerCount).setTitle(Utils.titleNameWithPaxType(getSavePassengersDatum.title, paxType, this));
                        } else {
                            this.passlist.get(passangerCount).setTitle(childTitle);
                        }
                        this.passlist.get(passangerCount).setFname(getSavePassengersDatum.firstName);
                        this.passlist.get(passangerCount).setLname(getSavePassengersDatum.lastName);
                        this.passlist.get(passangerCount).setNationality(this.databaseHelper.getCountryNameByCity(getSavePassengersDatum.nationality));
                        // The birth date arrives as an ISO timestamp. Only the part before "T" is
                        // kept, so "2015-03-09T00:00:00" is passed to setdate as "2015-03-09".
                        String date = Utils.setdate(getSavePassengersDatum.dateOfBirth.split("T")[0]);
                        this.passlist.get(passangerCount).setDateofbirth(date);
                    } else {
                        // A position of -1 means no free slot matched, so the entry just added by
                        // the caller is taken back. An empty selectedList would throw here. The
                        // caller builds a new empty list, so that path ends in the catch without
                        // showing the toast.
                        selectedList.remove(selectedList.size() - 1);
                        Toast.makeText(getApplicationContext(), getString(R.string.noPsngrMisMatchKey), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    for (int i = 0; i < this.passlist.size(); i++) {
                        String date2 = Utils.setdate(getSavePassengersDatum.dateOfBirth.split("T")[0]);

                        // A row is cleared only if every field matches the saved traveller,
                        // comparing case-insensitively. The type, title label, names, nationality
                        // display name and formatted birth date must all agree. Rows that were
                        // edited by hand after selection no longer match and are left as they are.
                        if (this.passlist.get(i).getPasstype().contains(getPsngrType(paxType)) && this.passlist.get(i).getTitle().equalsIgnoreCase(Utils.titleNameWithPaxType(getSavePassengersDatum.title, paxType, this)) && this.passlist.get(i).getFname().equalsIgnoreCase(getSavePassengersDatum.firstName) && this.passlist.get(i).getLname().equalsIgnoreCase(getSavePassengersDatum.lastName) && this.passlist.get(i).getNationality().equalsIgnoreCase(this.databaseHelper.getSpinnerCountryName(getSavePassengersDatum.nationality)) && this.passlist.get(i).getDateofbirth().equalsIgnoreCase(date2)) {
                            this.passlist.get(i).setTitle("");
                            this.passlist.get(i).setFname("");
                            this.passlist.get(i).setLname("");
                            this.passlist.get(i).setNationality("");
                            this.passlist.get(i).setDateofbirth("");
                        }
                    }
                }
                // Marks the last filled position in the adapter, then redraws only that row. On
                // the deselect path passangerCount may be -1 or not the row that was cleared.
                this.passangerAdapter.setLastSelect(passangerCount);
                this.passangerAdapter.notifyItemChanged(passangerCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does the same as selTravellerDataFill2 for a Saver Club beneficiary, and also stores the raw
     * nationality code as the country code. Unlike the saved-traveller path, it does not set the
     * adapter's last selection.
     */
    public void selTravellerDataFillSavers(GetSaverClubMemberDetailsResponse.Beneficiary beneficiary, boolean isSelected, String paxType, ArrayList<Integer> selectedList, int passangerCount, boolean shouldUpdate) {

        if (shouldUpdate) {
            String childTitle = "";
            try {
                if (isSelected) {
                    int titleIndex = -1;
                    if (passangerCount != -1) {
                        String title = beneficiary.name.title;

                        // Unaccompanied minors always get the child title
                        if (this.unaccompaniedminorcount > 0) {
                            switch (title.hashCode()) {
                                case 2469:
                                    if (title.equals("MR")) {
                                        titleIndex = 2;
                                    }
                                    break;
                                case 2470:
                                    if (title.equals("MS")) {
                                        titleIndex = 3;
                                    }
                                    break;
                                case 76622:
                                    if (title.equals("MRS")) {
                                        titleIndex = 0;
                                    }
                                    break;
                                case 2366716:
                                    if (title.equals("MISS")) {
                                        titleIndex = 1;
                                    }
                                    break;
                                case 2376356:
                                    if (title.equals("MSTR")) {
                                        titleIndex = 4;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            if (titleIndex == 0) {
                                getString(R.string.titlechild);
                                getString(R.string.titlechild);
                                getString(R.string.titlechild1);
                                getString(R.string.titlechild);
                                getString(R.string.titlechild1);
                            } else if (titleIndex == 1) {
                                getString(R.string.titlechild);
                                getString(R.string.titlechild1);
                                getString(R.string.titlechild);
                                getString(R.string.titlechild1);
                            } else if (titleIndex == 2) {
                                getString(R.string.titlechild1);
                                getString(R.string.titlechild);
                                getString(R.string.titlechild1);
                            } else if (titleIndex == 3) {
                                getString(R.string.titlechild);
                                getString(R.string.titlechild1);
                            } else if (titleIndex == 4) {
                                getString(R.string.titlechild1);
                            }
                            childTitle = getString(R.string.titlechild1);
                        }
                        if (this.unaccompaniedminorcount <= 0) {
                            this.passlist.get(passangerCount).setTitle(Utils.titleNameWithPaxType(beneficiary.name.title, paxType, this));
                        } else {
                            this.passlist.get(passangerCount).setTitle(childTitle);
                        }
                        this.passlist.get(passangerCount).setFname(beneficiary.name.firstName);
                        this.passlist.get(passangerCount).setLname(beneficiary.name.lastName);
                        this.passlist.get(passangerCount).setNationality(this.databaseHelper.getCountryNameByCity(beneficiary.nationality));
                        // The beneficiary birth date is also cut at "T" before formatting. A null
                        // dateOfBirth throws here and is caught below.
                        String date = Utils.setdate(beneficiary.dateOfBirth.split("T")[0]);
                        this.passlist.get(passangerCount).setDateofbirth(date);
                        // The display name is taken from the city lookup, and the original code is
                        // kept alongside it. That lets the row carry both the shown value and the
                        // value that was sent.
                        this.passlist.get(passangerCount).setCountryCode(beneficiary.nationality);
                    } else {
                        selectedList.remove(selectedList.size() - 1);
                        Toast.makeText(getApplicationContext(), getString(R.string.noPsngrMisMatchKey), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    for (int i = 0; i < this.passlist.size(); i++) {

                        String date2 = Utils.setdate(beneficiary.dateOfBirth.split("T")[0]);

                        // The nationality is compared through getSpinnerCountryName, while filling
                        // uses getCountryNameByCity. Clearing works only when both lookups give
                        // the same text for a code.
                        if (this.passlist.get(i).getPasstype().contains(getPsngrType(paxType)) && this.passlist.get(i).getTitle().equalsIgnoreCase(Utils.titleNameWithPaxType(beneficiary.name.title, paxType, this)) && this.passlist.get(i).getFname().equalsIgnoreCase(beneficiary.name.firstName) && this.passlist.get(i).getLname().equalsIgnoreCase(beneficiary.name.lastName) && this.passlist.get(i).getNationality().equalsIgnoreCase(this.databaseHelper.getSpinnerCountryName(beneficiary.nationality)) && this.passlist.get(i).getDateofbirth().equalsIgnoreCase(date2)) {
                            this.passlist.get(i).setTitle("");
                            this.passlist.get(i).setFname("");
                            this.passlist.get(i).setLname("");
                            this.passlist.get(i).setNationality("");
                            this.passlist.get(i).setDateofbirth("");
                        }
                    }
                }
                this.passangerAdapter.notifyItemChanged(passangerCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first beneficiary whose age classifies as adult, in list order, or null if there
     * is none or parsing fails.
     */
    private GetSaverClubMemberDetailsResponse.Beneficiary getPrimaryPassenger() {
        try {
            if (Utils.getSaverClubMemberDetailsResponse != null) {
                List<GetSaverClubMemberDetailsResponse.Beneficiary> beneficiaries = Utils.getSaverClubMemberDetailsResponse.beneficiaries;
                for (int i = 0; i < beneficiaries.size(); i++) {
                    GetSaverClubMemberDetailsResponse.Beneficiary beneficiary = beneficiaries.get(i);
                    int calculateAge = Utils.calculateAge(Utils.parseToGetDate(beneficiary.dateOfBirth, "yyyy-MM-dd"));
                    String paxType = Utils.paxType(calculateAge);
                    if (paxType.isEmpty()) {
                        // When Utils.paxType gives no type, an age of exactly 12 counts as adult
                        // and exactly 2 as child. Any other unclassified age stays empty here and
                        // is skipped.
                        if (calculateAge == 12) {
                            paxType = "ADT";
                        } else if (calculateAge == 2) {
                            paxType = "CHD";
                        }
                    }
                    if ("ADT".equalsIgnoreCase(paxType)) {
                        String upperCase = (Utils.titleNameWithPax(beneficiary.name.title, paxType) + " " + beneficiary.name.firstName + " " + beneficiary.name.lastName).toUpperCase();
                        return beneficiary;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Counts beneficiaries classed as infants. Unlike getPrimaryPassenger, an unclassified age
     * other than 12 or 2 is counted as an infant. If any date fails to parse, the count reached so
     * far is returned.
     */
    public int saversClubUsersInfantCount() {
        int i = 0;
        try {
            if (Utils.getSaverClubMemberDetailsResponse != null) {
                List<GetSaverClubMemberDetailsResponse.Beneficiary> beneficiaries = Utils.getSaverClubMemberDetailsResponse.beneficiaries;
                for (int index = 0; index < beneficiaries.size(); index++) {
                    int calculateAge = Utils.calculateAge(Utils.parseToGetDate(beneficiaries.get(index).dateOfBirth, "yyyy-MM-dd"));
                    String paxType = Utils.paxType(calculateAge);
                    if (paxType.isEmpty()) {
                        if (calculateAge == 12) {
                            paxType = "ADT";
                        } else if (calculateAge == 2) {
                            paxType = "CHD";
                        } else {
                            paxType = "INF";
                        }
                    }
                    if ("INF".equalsIgnoreCase(paxType)) {
                        i++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }
}
