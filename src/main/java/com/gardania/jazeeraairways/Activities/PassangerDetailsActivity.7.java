package com.gardania.jazeeraairways.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Adapters.PassangerAdapter;
import com.gardania.jazeeraairways.Adapters.PassengerTravellerAdapter;
import com.gardania.jazeeraairways.Models.CrossAirlineResourcesResponse;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.SavePassengerModel;
import com.gardania.jazeeraairways.Models.TripAddv4;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.AppStrings;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PassangerDetailsActivity extends BaseActivity {
    private final List<PassangerDetailModel> passlist = new ArrayList<>();
    PassengerTravellerAdapter passengerTravellerAdapter;
    ArrayList<Integer> selectCells;
    String fName, lName, pax_gen, dob, nationality;
    private APIClientListener listener;
    public int promoCodeMaximumAgeLimit, promoCodeMinimumAgeLimit;
    public boolean isStudentPromoCode;
    private MyDatabaseHelper databaseHelper;
    private String email, mobilenum, titleval, city;
    public PassangerAdapter passangerAdapter;

    private List<TripAddv4.Passenger> passengerslist;
    private ArrayList<FlightFareDataModel> summaryDetailModelList;

    private int unaccompaniedminorcount;
    private boolean loginstatus;

    private double unaccompaniedminorAmount;

    /**
     * Only runs for a logged-in user. It asks for the travel documents of the first passenger key,
     * so passengerslist must have at least one entry or the call fails inside the try.
     */
    private void addPassKeys() {
        try {
            if (loginstatus) {
                String url = CONSTATNTS.GET_TRAVEL_DOCUMENT_BOOKING + "?passengerKey=" + passengerslist.get(0).key;
                APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", PassangerDetailsActivity.this, listener, "GET_TRAVEL_DOCUMENT_BOOKING", "GET_TRAVEL_DOCUMENT_BOOKING");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void selTravellerDataFill(SavePassengerModel.GetSavePassengersDatum passenger, boolean isSelect, String pType, ArrayList<Integer> select_cells) {
        String paxType;
        try {

            selectCells = select_cells;
            if (isSelect) {
                paxType = pType;
                // Finds the first passenger slot of this type that still has a null or empty
                // field; -1 means every slot of that type is already filled.
                int pos = getEmptyPaxIndex(paxType);
                if (pos != -1) {

                    String fullNme = passenger.title;
                    String titleName = "";
                    if (unaccompaniedminorcount > 0) {
                        switch (fullNme) {
                            case "MRS":
                                titleName = getString(R.string.titlechild);

                                // Within each case only the last assignment survives; the switch
                                // result is then overwritten below, so every title ends up as
                                // titlechild1 whenever unaccompaniedminorcount is above zero.
                                titleName = getString(R.string.titlechild);
                                titleName = getString(R.string.titlechild1);

                                titleName = getString(R.string.titlechild);
                                titleName = getString(R.string.titlechild1);
                                break;
                            case "MISS":
                                titleName = getString(R.string.titlechild);
                                titleName = getString(R.string.titlechild1);

                                titleName = getString(R.string.titlechild);
                                titleName = getString(R.string.titlechild1);
                                break;
                            case "MR":
                                titleName = getString(R.string.titlechild1);

                                titleName = getString(R.string.titlechild);
                                titleName = getString(R.string.titlechild1);
                                break;
                            case "MS":
                                titleName = getString(R.string.titlechild);
                                titleName = getString(R.string.titlechild1);
                                break;
                            case "MSTR":
                                titleName = getString(R.string.titlechild1);
                                break;
                        }
                        // This runs after the switch for every title, including ones no case
                        // matches, so the title for an unaccompanied minor never depends on the
                        // saved traveller's title.
                        titleName = getString(R.string.titlechild1);
                    }

                    if (unaccompaniedminorcount > 0) {
                        passlist.get(pos).setTitle(titleName);
                    } else {
                        passlist.get(pos).setTitle(Utils.titleNameWithPaxType(passenger.title,paxType,this));
                    }

                    passlist.get(pos).setFname(passenger.firstName);
                    passlist.get(pos).setLname(passenger.lastName);
                    passlist.get(pos).setNationality(databaseHelper.getCountryNameByCity(passenger.nationality));

                    // The stored date of birth is split at "T" and only the date part is kept. A
                    // value without "T" passes through whole as date[0], and a null value throws
                    // and lands in the catch.
                    String date[] = passenger.dateOfBirth.split("T");

                    String dobdate = Utils.setdate(date[0]);

                    passlist.get(pos).setDateofbirth(dobdate);
                } else {
                    // No free slot of this type exists, so the cell just added by the caller is
                    // dropped again. This assumes the caller appended the selected cell last and
                    // that the list is not empty.
                    selectCells.remove(selectCells.size() - 1);
                    Toast.makeText(this.getApplicationContext(), getString(R.string.noPsngrMisMatchKey), Toast.LENGTH_SHORT).show();
                }

            } else {
                // On deselect, every slot of the same passenger type whose title, names,
                // nationality and formatted date of birth all match the saved traveller is
                // blanked. Blanking to empty strings lets getEmptyPaxIndex hand the slot out
                // again.
                for (int i = 0; i < passlist.size(); i++) {
                    String date[] = passenger.dateOfBirth.split("T");

                    String dobdate = Utils.setdate(date[0]);

                    // getPasstype is matched with contains against the localised label from
                    // getPsngrType, so the stored pass type must include that label text in the
                    // current language.
                    if (passlist.get(i).getPasstype().contains(getPsngrType(pType))) {

                        if (passlist.get(i).getTitle().equalsIgnoreCase(Utils.titleNameWithPaxType(passenger.title, pType, this))) {
                            if (passlist.get(i).getFname().equalsIgnoreCase(passenger.firstName)) {
                                if (passlist.get(i).getLname().equalsIgnoreCase(passenger.lastName)) {
                                    // Deselect looks up nationality with getSpinnerCountryName,
                                    // while select stores it with getCountryNameByCity. The two
                                    // lookups must give the same string for a match to be found.
                                    if (passlist.get(i).getNationality().equalsIgnoreCase(databaseHelper.getSpinnerCountryName(passenger.nationality))) {
                                        if (passlist.get(i).getDateofbirth().equalsIgnoreCase(dobdate)) {
                                            passlist.get(i).setTitle("");
                                            passlist.get(i).setFname("");
                                            passlist.get(i).setLname("");
                                            passlist.get(i).setNationality("");
                                            passlist.get(i).setDateofbirth("");
                                        }
                                    }
                                }
                            }
                        }

                    }


                }
            }
            // Both adapters are refreshed on every path, including a rejected select, so the
            // traveller cells and passenger forms stay in step with passlist.
            passengerTravellerAdapter.notifyDataSetChanged();
            passangerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only MSTR and MISS can be a child, and only when pType is not ADT. Every other title,
     * including unknown ones, is treated as adult.
     */
    public String getPaxType(String title, String pType) {
        switch (title) {
            case "MSTR":
                if ("ADT".equals(pType)) {
                    return getString(R.string.adult);
                } else {
                    return getString(R.string.child);
                }
            case "MISS":
                if ("ADT".equals(pType)) {
                    return getString(R.string.adult);
                } else {
                    return getString(R.string.child);
                }
            case "MRS":
            case "MS":
            case "MR":
                return getString(R.string.adult);

            default:
                return getString(R.string.adult);

        }
    }

    /**
     * Checks for null on all five fields first, then for empty strings, so a slot counts as free
     * if any one field is missing. Slots of other passenger types are skipped.
     */
    public int getEmptyPaxIndex(String pType) {
        try {
            for (int i = 0; i < passlist.size(); i++) {
                if (passlist.get(i).getFname() == null || passlist.get(i).getLname() == null || passlist.get(i).getTitle() == null || passlist.get(i).getDateofbirth() == null || passlist.get(i).getNationality() == null) {
                    if (passlist.get(i).getPasstype().contains(getPsngrType(pType))) {
                        return i;
                    }
                } else if (passlist.get(i).getFname().isEmpty() || passlist.get(i).getLname().isEmpty() || passlist.get(i).getTitle().isEmpty() || passlist.get(i).getDateofbirth().isEmpty() || passlist.get(i).getNationality().isEmpty()) {
                    if (passlist.get(i).getPasstype().contains(getPsngrType(pType))) {
                        return i;
                    }
                }
            }
            return -1;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return -1;
    }

    /**
     * Maps ADT, CHD and INF to their localised labels. Any other code, such as an unknown one,
     * falls back to the adult label; a null code throws from the switch.
     */
    private String getPsngrType(String pTpe) {
        switch (pTpe) {
            case "ADT":
                return getString(R.string.adult);
            case "CHD":
                return getString(R.string.child);
            case "INF":
                return getString(R.string.infant);
        }
        return getString(R.string.adult);
    }

    private void setupClevertap(String fName, String lName, String nationality, String dob, String residence, String email, String countrCode, String mobno, String title, int language) {
        try {
            String lang;
            // Falls back to "en" when no app language locale has been set.
            if (Utils.languagelocale != null && !TextUtils.isEmpty(Utils.languagelocale)) {
                lang = Utils.languagelocale;
            } else
                lang = "en";

            Properties properties = new Properties();

            // The MobileNumber attribute reads the mobilenum field rather than the mobno argument.
            // Marketing opt-in is always sent as "Yes".
            properties.addAttribute("EmailAdress", email).addAttribute("Nationality", databaseHelper.getCountryNameByCode(nationality)).addAttribute("MobileCountryCode", countrCode).addAttribute("MobileNumber", mobilenum).addAttribute("LastName", lName).addAttribute("FirstName", fName).addAttribute("MarketingOpt-in", "Yes").addAttribute("CountryofResidence", databaseHelper.getCountryNameByCode(residence)).addAttribute("City", city).addAttribute("Title", title).addAttribute("LanguagePreference", lang).addAttribute("DeviceLanguage", Utils.getDeviceLang()).addAttribute("LastModifiedDate", Utils.getCurrentDateMoe()).addAttribute("LastModifiedTime", Utils.getCurrentTimeMoe()).setNonInteractive();


            MoEAnalyticsHelper.INSTANCE.setUserAttribute(PassangerDetailsActivity.this, "DeviceLanguage", Utils.getDeviceLang());
            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "PaxDetails", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds one analytics item per journey leg. The item id joins each segment's carrier code and
     * flight number with a comma and a newline, for example "J9 101,\nJ9 203" for a two-segment
     * leg.
     */
    private void setUpPassengerAdded() {

        try {
            ArrayList<Bundle> itemList = new ArrayList<>();
            for (int j = 0; j < summaryDetailModelList.size(); j++) {
                FlightFareDataModel leg = summaryDetailModelList.get(j);
                List<FSSegmentsBO> segArrayList = leg.getSegmentsArray();
                String val = "";
                if (segArrayList != null && segArrayList.size() > 0) {
                    for (int k = 0; k < segArrayList.size(); k++) {
                        FSIdentifer identifierBO = segArrayList.get(k).getIdentifierBO();
                        if (k == 0) {
                            val = val + identifierBO.getCarrierCode() + " " + identifierBO.getIdentifier();
                        } else {
                            val = val + "," + "\n" + identifierBO.getCarrierCode() + " " + identifierBO.getIdentifier();
                        }
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, val);

                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, leg.getOrigin() + "-" + leg.getDestination());

                // Only the first two legs get a category, variant and price, taken from the first
                // and second product class. Legs at index 2 and above have none of these. Business
                // items carry an empty variant.
                if (j == 0) {
                    if ((SingeltonClass.Instance().getFirstproductclass() != null) && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Business");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                    } else {
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Economy");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, SingeltonClass.Instance().getFirstproductclass());
                    }

                    bundle.putDouble(FirebaseAnalytics.Param.PRICE, SingeltonClass.Instance().getFrstprodtclassprice());
                } else if (j == 1) {

                    if ((SingeltonClass.Instance().getSecondproductclass() != null) && SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")) {
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Business");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
                    } else {
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Economy");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, SingeltonClass.Instance().getSecondproductclass());
                    }
                    bundle.putDouble(FirebaseAnalytics.Param.PRICE, SingeltonClass.Instance().getsecprodtclassprice());
                }

                bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "J9");

                bundle.putString(FirebaseAnalytics.Param.CURRENCY, Utils.currency);

                bundle.putLong(FirebaseAnalytics.Param.INDEX, j);

                bundle.putLong(FirebaseAnalytics.Param.QUANTITY, 1);

                itemList.add(bundle);
            }

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("items", itemList);
            bundle.putLong("level", 1);
            bundle.putString("value", "Visa");
            bundle.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            bundle.putString("clientId", AppStrings.google_client_id);
            bundle.putString("previousScreenName", "Flight Summary");
            bundle.putString("screenName", "Passenger Details");
            bundle.putString("deviceId", getDevIdShared());
            // A user who is neither the default guest nor has a customer number gets no userStatus
            // or userType.
            if (userNamebase.equals("default") && !loginstatusbase) {
                bundle.putString("userStatus", "guest");
                bundle.putString("userType", "guest");
            } else if (customerNumBase != null && customerNumBase.length() > 0) {
                bundle.putString("userId", customerNumBase);
                bundle.putString("userStatus", "logged In");
                bundle.putString("userType", "member");
            }
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle);

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


    private void siteCoreIdentity(String currentScreen, String countrCode) {
        JSONObject jsonobj = new JSONObject();
        JSONArray Jsonarr_Identifiers = new JSONArray();
        JSONObject jsonobj_Identifiers = new JSONObject();
        String formattedDate = "";
        try {

            // The date of birth is expected as dd-MMM-yyyy, for example 05-Jan-1990, and is
            // reformatted to yyyy-MM-ddTHH:mm:ssZ.
            formattedDate = Utils.changeDateformat(dob, "dd-MMM-yyyy", "yyyy-MM-dd'T'HH:mm:ss'Z'");

            jsonobj_Identifiers.put("provider", "email");
            jsonobj_Identifiers.put("id", email);

            Jsonarr_Identifiers.put(jsonobj_Identifiers);


            jsonobj.put("identifiers", Jsonarr_Identifiers);
            jsonobj.put("channel", "MOBILE_APP");
            jsonobj.put("page", currentScreen);
            jsonobj.put("type", "IDENTITY");
            jsonobj.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonobj.put("language", Utils.devicelocale);
            jsonobj.put("currency", Utils.currency);
            jsonobj.put("pos", "J9Android");
            jsonobj.put("browser_id", CONSTATNTS.browserID);
            jsonobj.put("title", titleval);
            jsonobj.put("firstname", fName);
            jsonobj.put("lastname", lName);
            jsonobj.put("gender", pax_gen);
            jsonobj.put("dob", formattedDate);
            jsonobj.put("city", city);
            jsonobj.put("country", databaseHelper.getCountryNameByCode(nationality));
            jsonobj.put("email", email);
            jsonobj.put("mobile", countrCode + "-" + mobilenum);


        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // This is outside the try, so the identity event is still posted with whatever fields were
        // added before an exception stopped the build.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonobj, "Post", this, listener, "Passenger Details", "postsiteCoreIdentity");


    }


    public void siteCoreViewEvent(String currentScreen) {
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(currentScreen), "Post", this, listener, "Passenger Details", "postsiteCore");

    }

    private void siteCoreClearCart(String currentScreen) {
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("channel", "MOBILE_APP");
            jsonobj.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonobj.put("browser_id", CONSTATNTS.browserID);
            jsonobj.put("language", Utils.devicelocale);
            jsonobj.put("currency", Utils.currency);
            jsonobj.put("pos", "J9Android");
            jsonobj.put("page", currentScreen);
            jsonobj.put("type", "CLEAR_CART");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // As with the identity event, the request is sent even if building the JSON failed partway
        // through.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonobj, "Post", this, listener, "Passenger Details", "siteCoreClearCart");

    }

    /**
     * The member button forwards this screen's booking extras to LoginActivity so the flow can
     * come back here with the same booking, then resets the MoEngage user. The guest button only
     * closes the dialog, and the dialog cannot be dismissed any other way.
     */
    private void showMemberProfipopUp() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(PassangerDetailsActivity.this);
        alertDialog.setMessage(R.string.loginPopup).setPositiveButton(R.string.member, (dialog, id) -> {
            Intent intent = new Intent(PassangerDetailsActivity.this, LoginActivity.class);
            intent.putExtra("passengerDetails", true);
            intent.putExtra("passdata", getIntent().getStringExtra("passdata"));
            intent.putExtra("totlamount", getIntent().getStringExtra("totlamount"));
            intent.putExtra("tripcellres", getIntent().getStringExtra("tripcellres"));
            intent.putExtra("summarydata", (ArrayList<FlightFareDataModel>) getIntent().getSerializableExtra("summarydata"));
            intent.putExtra("spclFareCheck", getIntent().getStringExtra("spclFareCheck"));
            intent.putExtra("unaccompaniedminorAmount", String.valueOf(unaccompaniedminorAmount));
            startActivity(intent);
            moEngageResetUser();
        }).setNegativeButton(R.string.guest, (dialog, id) -> { // User cancelled the dialog

        });
        alertDialog.setCancelable(false);
        alertDialog.create().show();
    }


    /**
     * Reports true if any journey's first segment, first fare and first passenger fare has a
     * PromotionDiscount service charge. A missing step in that chain throws, because this method
     * has no try.
     */
    private boolean checkPromo() {
        boolean isPromo = false;

        String resp = getIntent().getStringExtra("spclFareCheck");
        MealsModel mProfilesPojo;
        if (resp != null) {
            mProfilesPojo = new Gson().fromJson(resp, MealsModel.class);
            if (mProfilesPojo != null) {

                for (int i = 0; i < mProfilesPojo.data.booking.journeys.size(); i++) {
                    // Only the first segment, first fare and first passenger fare of each journey
                    // are checked.
                    for (int j = 0; j < ((Journeys.passengerFares) ((Journeys.fares) mProfilesPojo.data.booking.journeys.get(i).segments.get(0).fares.get(0)).passengerFares.get(0)).serviceCharges.size(); j++) {
                        if (((Journeys.serviceCharges) ((Journeys.passengerFares) ((Journeys.fares) mProfilesPojo.data.booking.journeys.get(i).segments.get(0).fares.get(0)).passengerFares.get(0)).serviceCharges.get(j)).type != null && ((Journeys.serviceCharges) ((Journeys.passengerFares) ((Journeys.fares) mProfilesPojo.data.booking.journeys.get(i).segments.get(0).fares.get(0)).passengerFares.get(0)).serviceCharges.get(j)).type.equals("PromotionDiscount")) {
                            isPromo = true;

                        }
                    }

                }

            }
        }

        return isPromo;
    }

    /**
     * When the booking's promotion code contains "STU" and matches a student age restriction
     * entry, this sets isStudentPromoCode and the age limits. If several entries match, the last
     * one wins. The method itself always returns false, so callers must read the fields instead.
     */
    private boolean isStudentPromoCode() {
        try {
            String resp = getIntent().getStringExtra("spclFareCheck");
            MealsModel mProfilesPojo;
            if (resp != null) {
                mProfilesPojo = new Gson().fromJson(resp, MealsModel.class);
                if (mProfilesPojo != null && mProfilesPojo.data != null && mProfilesPojo.data.booking != null && mProfilesPojo.data.booking.typeOfSale != null && mProfilesPojo.data.booking.typeOfSale.promotionCode != null && !mProfilesPojo.data.booking.typeOfSale.promotionCode.isEmpty() && mProfilesPojo.data.booking.typeOfSale.promotionCode.contains("STU") && Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.studentAgeRestriction.size() > 0) {
                    for (CrossAirlineResourcesResponse.StudentAgeRestriction type : Utils.crossAirlineResourcesResponse.studentAgeRestriction) {
                        if (type != null && type.promocode != null && !type.promocode.isEmpty() && mProfilesPojo.data.booking.typeOfSale.promotionCode.equalsIgnoreCase(type.promocode)) {
                            isStudentPromoCode = true;
                            // The maximum and minimum ages are cast to int, so any fraction is
                            // dropped.
                            promoCodeMaximumAgeLimit = (int) type.maxAge;
                            promoCodeMinimumAgeLimit = (int) type.minAge;
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Same check as checkPromo() but for journey i only; an out-of-range i throws.
     */
    private boolean checkPromo(int i) {
        boolean isPromo = false;

        String resp = getIntent().getStringExtra("spclFareCheck");
        MealsModel mProfilesPojo;
        if (resp != null) {
            mProfilesPojo = new Gson().fromJson(resp, MealsModel.class);
            if (mProfilesPojo != null) {

                for (int j = 0; j < ((Journeys.passengerFares) ((Journeys.fares) mProfilesPojo.data.booking.journeys.get(i).segments.get(0).fares.get(0)).passengerFares.get(0)).serviceCharges.size(); j++) {
                    if (((Journeys.serviceCharges) ((Journeys.passengerFares) ((Journeys.fares) mProfilesPojo.data.booking.journeys.get(i).segments.get(0).fares.get(0)).passengerFares.get(0)).serviceCharges.get(j)).type != null && ((Journeys.serviceCharges) ((Journeys.passengerFares) ((Journeys.fares) mProfilesPojo.data.booking.journeys.get(i).segments.get(0).fares.get(0)).passengerFares.get(0)).serviceCharges.get(j)).type.equals("PromotionDiscount")) {
                        isPromo = true;

                    }
                }

            }
        }

        return isPromo;
    }

    /**
     * The ID card input is shown only when a special fare position is selected and the chosen
     * promo code matches a listed code, ignoring case, that is not a bank special fare.
     */
    public boolean showIdCard() {
        try {
            if (SingeltonClass.Instance().getSpclFarePos() != 0 && Utils.selectedPromoCode != null && !Utils.selectedPromoCode.isEmpty() && Utils.allPromoCodesList != null && !Utils.allPromoCodesList.isEmpty()) {
                for (int i = 0; i < Utils.allPromoCodesList.size(); i++) {
                    if (Utils.allPromoCodesList.get(i).promoCode != null && !Utils.allPromoCodesList.get(i).promoCode.isEmpty() && Utils.allPromoCodesList.get(i).promoCode.toLowerCase().equalsIgnoreCase(Utils.selectedPromoCode.toLowerCase()) && !Utils.allPromoCodesList.get(i).isSpecialFareBank) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;

    }

    /**
     * The index must be a valid position in passlist.
     */
    public void saveIdCardData(String idCardNo, int index) {
        passlist.get(index).setIdCardNo(idCardNo);
    }

}
