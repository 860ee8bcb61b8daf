/*
 * Lets the user add, switch or remove one of two booking extras, coded PFLY and PCAR, offered for
 * items that start at KWI, and reports the outcome to the calling screen through setResult.
 * onCreate reads the booking and passenger JSON from SingeltonClass or the intent, builds the
 * option list and the journey summary, and wires the confirm and skip buttons. Confirm starts a
 * chain of network calls whose replies all come back to one APIClientListener, which picks the
 * next call by the reply's tag: a new PCAR goes addFee, sellapi, updateFee; a new PFLY goes
 * straight to sellapi; replacing an earlier choice first removes it through deleteFee or
 * bookingDetails and then deleteSsr. Fields such as selectedParkNFly, selectedval, ssrkeylist,
 * deleteKeys and the isdeletefee flags carry state between these steps, and SingeltonClass keeps
 * the applied code and fee key, which the next visit reads back as selectedSsrKey.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Adapters.ParkFlyRecyclerAdapter;
import com.gardania.jazeeraairways.Models.BaggagekeyModel;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CheckedInModel;
import com.gardania.jazeeraairways.Models.InsuranceModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.ParkFlyMeals;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's click callback so that a tapped row lands in onClickOfProductListener,
 * where the selection and its description are recorded before confirm acts on them.
 */
public class ParknFlyActivity extends BaseActivity implements ParkFlyRecyclerAdapter.onClickOfProductListener {

    /**
     * True when opened from check-in; together with fromManage and the two modify screens it
     * switches setRadioEnabled to the branch that compares against options chosen earlier in the
     * booking flow.
     */
    private boolean fromCheckIn;
    /**
     * True when opened from manage booking; it also makes onCreate drop passengers already checked
     * in before they are counted and before addFeeToBooking builds its per-passenger entries.
     */
    private boolean fromManage;
    /**
     * Header station codes; connectedflightsdata overwrites the values taken from the intent, and
     * the origin text is later sent as the fee origin in addFeeToBooking and as part of the
     * removal event's item name.
     */
    private TextView from_station_code, to_station_code;
    /**
     * Both start at the current currency plus a zero price; in the modify flows onCreate
     * overwrites txt_total.
     */
    public TextView total_fare, txt_total;
    /**
     * flightimage and mutiImg get the inbound or outbound icon depending on language; arrow_down
     * rotates with the header toggle.
     */
    private ImageView flightimage, arrow_down,mutiImg;
    public LinearLayout fare_amount_layout;
    /**
     * Container that connectedflightsdata fills with one inflated view per journey; the header
     * toggle shows or hides it.
     */
    private LinearLayout flight_details;


    /**
     * Expanded state of the journey details; each header tap flips it.
     */
    private boolean isclicked;
    /**
     * Departure and arrival date-times in yyyy-MM-dd'T'HH:mm:ss form, from the intent or, when
     * arrival is empty, from the booking's journeys; onClickOfProductListener turns their gap into
     * an hour count.
     */
    public String depature;
    public String arrival;
    /**
     * Starts as the intent's fragmentType, but connectedflightsdata replaces it from the journey
     * count before the option list is filtered.
     */
    private String tripType;
    /**
     * Booking read from SingeltonClass; its journeys drive the summary, the analytics events and
     * the fallback for an empty arrival.
     */
    private MealsModel bookingData;
    /**
     * ModifyFlightDeparture and ModifyFlightReturn read the complete booking details instead of
     * the booking state, and send setRadioEnabled to its second branch.
     */
    private String previousScreen;
    /**
     * SSRs available for the booking; onCreate derives selectedval from it and setRadioEnabled
     * reads its bundle flags.
     */
    private List<Journeys.Ssrs> avlblSsrs;
    /**
     * Passengers of bookingData; passengerList below comes from passengerModel and is the list
     * that is filtered, counted and charged.
     */
    private List<Booking.Passenger> passengersList = new ArrayList<>();
    public Button btn_confirm;
    private ParkFlyRecyclerAdapter parkFlyRecyclerAdapter;
    /**
     * Rows shown to the user, one per distinct item name after the KWI and trip-type filter; every
     * key lookup on confirm and in the delete handlers walks this list.
     */
    private List<ParkFlyMeals> parkFlyMeals;

    /**
     * Passenger counts by type code, filled once in onCreate and pushed to SingeltonClass; other
     * type codes are not counted.
     */
    private int adultCounter;
    private int childCounter;
    private int infantCounter;
    /**
     * Code applied on an earlier visit, read from SingeltonClass: null means none, PCAR means a
     * fee key is stored, and any other value takes the bookingDetails path on confirm.
     */
    private String selectedSsrKey;
    private List<Booking.Passenger> passengerList;
    /**
     * SSR keys to sell; rebuilt right before each addFeeToBooking call and read by callsellapi,
     * which needs it to be non-null.
     */
    private List<BaggagekeyModel> ssrkeylist;
    /**
     * Single callback for every request made here; it routes replies by tag and so drives both the
     * add and the delete chains.
     */
    private APIClientListener listener;
    /**
     * Row most recently tapped; it stays null until the user taps one, and then the delete paths
     * fall back to selectedval.
     */
    private ParkFlyMeals selectedParkNFly;
    /**
     * Parsed reply of deleteFee or deleteFee1; its success flags decide whether the deleteSsr
     * handler carries on.
     */
    private List<ParkFlyMeals> model;
    /**
     * Parsed addFee reply; its first feeAdd entry supplies the passenger fee key that the sellapi
     * handler hands to callUpdateFeeAPI.
     */
    private List<InsuranceModel> insuranceModel;
    /**
     * Code of the last matching entry in avlblSsrs, then replaced by each tapped row's code; the
     * delete paths use it to find the keys of an earlier choice.
     */
    private String selectedval;
    /**
     * Fee key being updated, kept so the updateFee handler can store it in SingeltonClass for a
     * later removal.
     */
    private String fee;

    /**
     * Set by a deleteFee reply; tells the deleteSsr handler to go on to the add step or to finish.
     */
    private boolean isdeletefee;
    /**
     * Set by callDeleteSsrApiForPFL or a deleteFee1 reply; selects the deleteSsr branch that
     * checks isFlag first.
     */
    private boolean isdeletefee1;
    /**
     * Starts true and is only ever cleared, in the deleteSsr handler when model holds an entry
     * whose success is false; once cleared, later replies on that branch show the error.
     */
    private boolean isFlag = true;
    /**
     * Keys handed to callDeleteApi. Every delete path only appends and nothing clears the list, so
     * each request carries all keys gathered so far in this activity.
     */
    private final List<String> deleteKeys = new ArrayList<>();
    /**
     * Reads the booking, the passengers and the offered items, builds the list and the journey
     * summary, and wires the buttons; everything after setContentView assumes the intent and
     * SingeltonClass already hold the booking JSON and SSR data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parkn_fly);

        avlblSsrs = SingeltonClass.Instance().getAvlblSsrsLargeData();

        previousScreen = getIntent().getStringExtra("previousScreen");
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        fromManage = getIntent().getBooleanExtra("fromManage", false);
        fare_amount_layout = findViewById(R.id.fare_amount);

        // In the modify flows the complete booking details hold the booking; elsewhere the
        // in-progress booking state does.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            String json = SingeltonClass.Instance().getCompletBookingDetailsRes();
            bookingData = new Gson().fromJson(json, MealsModel.class);
        } else {
            String json = SingeltonClass.Instance().getBookingstateDetailsRes();
            bookingData = new Gson().fromJson(json, MealsModel.class);

        }

        passengersList = bookingData.data.booking.passengers;
        tripType = getIntent().getStringExtra("fragmentType");


        // Replies arrive with the tag given at the call site; dismissDialog runs first so each
        // step's progress dialog closes before the next call may open its own.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String tag) {
                dismissDialog();
                switch (tag) {
                    // Reply to callsellapi. For PFLY this ends the flow: the applied code is
                    // stored and the caller gets RESULT_OK with key set to the incoming pos extra,
                    // or -1 when it is absent.
                    case "sellapi":
                        if (selectedParkNFly.ssrCode.equalsIgnoreCase("PFLY")) {
                            // The add-to-cart reporting runs only while the Utils flag is on.
                            if (Utils.clever_tap_enable) {
                                setupClevertap();
                            }
                            SingeltonClass.Instance().setSelectedParkFlyKey("PFLY");
                            Intent intent = getIntent();
                            intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        // finish does not leave this method, so this check still runs; for PCAR
                        // the addFee reply stored insuranceModel, and its first passenger fee key
                        // is priced next by callUpdateFeeAPI.
                        if (insuranceModel != null && insuranceModel.get(0).feeResponse.data != null
                                && insuranceModel.get(0).feeResponse.data.feeAdd != null &&
                                insuranceModel.get(0).feeResponse.data.feeAdd.size() > 0) {
                            callUpdateFeeAPI(insuranceModel.get(0).feeResponse.data.feeAdd.get(0).passengerFeeKey);
                        }
                        // The add event is tracked for both codes once the sale reply arrives.
                        MoEngageparknflyAdd();
                        break;
                    // Last step of a PCAR purchase: the fee key saved in callUpdateFeeAPI and the
                    // code PCAR go to SingeltonClass so a later visit can remove the fee, then
                    // RESULT_OK carries key and isApplied true.
                    case "updateFee":
                        if (Utils.clever_tap_enable) {
                            setupClevertap();
                        }
                        SingeltonClass.Instance().setParkFlyFeeKey(fee);
                        SingeltonClass.Instance().setSelectedParkFlyKey("PCAR");
                        Intent intent = getIntent();
                        intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                        intent.putExtra("isApplied", true);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    // Reply to callBookingDetail, used when an earlier non-PCAR choice must be
                    // removed. Each passenger's fees are scanned for code PFL; put overwrites, so
                    // a passenger with two PFL fees contributes only the last key.
                    case "bookingDetails":
                        MealsModel mealsModel = new Gson().fromJson(response, MealsModel.class);
                        if (mealsModel != null && mealsModel.data != null && mealsModel.data.booking != null && mealsModel.data.booking.passengers != null) {
                            JSONArray jsonArray = new JSONArray();
                            JSONObject mainObject = new JSONObject();
                            for (int k = 0; k < mealsModel.data.booking.passengers.size(); k++) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    if (mealsModel.data.booking.passengers.get(k).value.fees != null &&
                                            mealsModel.data.booking.passengers.get(k).value.fees.size() > 0) {
                                        for (int i = 0; i < mealsModel.data.booking.passengers.get(k).value.fees.size(); i++) {
                                            if (mealsModel.data.booking.passengers.get(k).value.fees.get(i).code.equals("PFL")) {
                                                jsonObject.put("req", mealsModel.data.booking.passengers.get(k).value.fees.get(i).passengerFeeKey);
                                            }
                                        }
                                        // Only passengers that have a PFL fee add an entry.
                                        if (jsonObject.has("req"))
                                            jsonArray.put(jsonObject);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Any PFL fee means the earlier choice is still on the booking, so its
                            // SSRs are removed through callDeleteSsrApiForPFL; with none, the
                            // stored code is cleared and the screen closes with RESULT_OK and no
                            // extras.
                            if (jsonArray.length() > 0) {
                                try {
                                    mainObject.put("feeKeys", jsonArray);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                callDeleteSsrApiForPFL();

                            } else {
                                SingeltonClass.Instance().setSelectedParkFlyKey(null);
                                Intent intent1 = getIntent();
                                setResult(RESULT_OK, intent1);
                                finish();
                            }
                        }
                        break;
                    // Reply to callDeleteApi. The flag that is set tells how the delete began:
                    // isdeletefee after a PCAR fee removal, isdeletefee1 after the PFL path.
                    case "deleteSsr":
                        if (isdeletefee) {
                            // A row was tapped, so once the old SSRs are gone its keys are
                            // gathered and the new choice is added.
                            if (selectedParkNFly != null) {
                                ssrkeylist = new ArrayList<>();
                                // PCAR is sold once, with the first PCAR row's key; assigning size
                                // to k ends the loop like a break.
                                if (selectedParkNFly.ssrCode.equalsIgnoreCase("PCAR")) {
                                    for (int k = 0; k < parkFlyMeals.size(); k++) {
                                        if (parkFlyMeals.get(k).ssrCode.equalsIgnoreCase("PCAR")) {
                                            BaggagekeyModel baggagekeyModel = new BaggagekeyModel();
                                            baggagekeyModel.setSsrkey(parkFlyMeals.get(k).ssrKey);
                                            ssrkeylist.add(baggagekeyModel);
                                            k = parkFlyMeals.size();
                                        }
                                    }
                                } else if (selectedParkNFly.ssrCode.equalsIgnoreCase("PFLY")) {
                                    for (int k = 0; k < parkFlyMeals.size(); k++) {
                                        if (parkFlyMeals.get(k).ssrCode.equalsIgnoreCase("PFLY")) {
                                            if (SingeltonClass.Instance().getPassavillist() != null && SingeltonClass.Instance().getPassavillist().size() > 0) {
                                                for (int g = 0; g < SingeltonClass.Instance().getPassavillist().size(); g++) {
                                                    BaggagekeyModel baggagekeyModel = new BaggagekeyModel();
                                                    baggagekeyModel.setSsrkey(SingeltonClass.Instance().getPassavillist().get(g).value.ssrKey);
                                                    ssrkeylist.add(baggagekeyModel);
                                                }
                                            }
                                        }
                                    }
                                }
                                addFeeToBooking(selectedParkNFly.ssrCode);
                            }
                            else {
                                // No row tapped: the removal alone is the change, so the stored
                                // keys are cleared and RESULT_OK is returned, but only when the
                                // first deleteFee entry reports success; otherwise the screen
                                // stays open.
                                if (model != null && model.size()>0 && model.get(0).success) {
                                    SingeltonClass.Instance().setParkFlyFeeKey(null);
                                    SingeltonClass.Instance().setSelectedParkFlyKey(null);
                                    intent = getIntent();
                                    intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                                    intent.putExtra("isApplied", true);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }
                        } else if(isdeletefee1){
                            if (model != null && model.size() > 0) {
                                for (ParkFlyMeals m : model){
                                    if (!m.success){
                                        isFlag = false;
                                        break;
                                    }
                                }
                            }

                            if(isFlag){
                                if (selectedParkNFly != null) {
                                    ssrkeylist = new ArrayList<>();
                                    if (selectedParkNFly.ssrCode.equalsIgnoreCase("PCAR")) {
                                        for (int k = 0; k < parkFlyMeals.size(); k++) {
                                            if (parkFlyMeals.get(k).ssrCode.equalsIgnoreCase("PCAR")) {
                                                BaggagekeyModel baggagekeyModel = new BaggagekeyModel();
                                                baggagekeyModel.setSsrkey(parkFlyMeals.get(k).ssrKey);
                                                ssrkeylist.add(baggagekeyModel);
                                                k = parkFlyMeals.size();
                                            }
                                        }
                                    } else if (selectedParkNFly.ssrCode.equalsIgnoreCase("PFLY")) {
                                        for (int k = 0; k < parkFlyMeals.size(); k++) {
                                            if (parkFlyMeals.get(k).ssrCode.equalsIgnoreCase("PFLY")) {
                                                if (SingeltonClass.Instance().getPassavillist() != null && SingeltonClass.Instance().getPassavillist().size() > 0) {
                                                    for (int g = 0; g < SingeltonClass.Instance().getPassavillist().size(); g++) {
                                                        BaggagekeyModel baggagekeyModel = new BaggagekeyModel();
                                                        baggagekeyModel.setSsrkey(SingeltonClass.Instance().getPassavillist().get(g).value.ssrKey);
                                                        ssrkeylist.add(baggagekeyModel);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    addFeeToBooking(selectedParkNFly.ssrCode);
                                } else {
                                    SingeltonClass.Instance().setSelectedParkFlyKey(null);
                                    intent = getIntent();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }else{
                                // Shows the generic error and records it as a popup event.
                                showErrorDialog(ParknFlyActivity.this, getResources().getString(R.string.error_msg));
                                customPopup("No Trips", "Home Screen", getResources().getString(R.string.error_msg));
                            }

                        }

                        break;
                    // Reply to the fee add in addFeeToBooking. For PCAR the reply is parsed as a
                    // list whose first entry must carry a non-empty feeAdd before the SSR is sold;
                    // otherwise the screen stays with the dialog closed.
                    case "addFee":
                        if (selectedParkNFly.ssrCode.equalsIgnoreCase("PFLY")) {
                            callsellapi();
                        } else {

                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<InsuranceModel>>() {
                            }.getType();
                            insuranceModel = gson.fromJson(response, listType);
                            if (insuranceModel != null && insuranceModel.get(0).feeResponse.data != null
                                    && insuranceModel.get(0).feeResponse.data.feeAdd != null &&
                                    insuranceModel.get(0).feeResponse.data.feeAdd.size() > 0) {

                                callsellapi();


                            }
                        }
                        // The add event is posted whatever the branch above did.
                        siteCoreAddAncilary("park and fly");

                        break;
                    // Reply to the fee delete made from confirm when PCAR was applied before. With
                    // a tapped row, the keys of the other code are gathered: PFLY chosen removes
                    // the first PCAR key, PCAR chosen removes every PFLY passenger key. With no
                    // row tapped, the keys of selectedval's own code are gathered.
                    case "deleteFee":
                        isdeletefee = true;
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<ParkFlyMeals>>() {
                        }.getType();
                        model = gson.fromJson(response, listType);
                        if (selectedParkNFly != null) {
                            if (selectedParkNFly.ssrCode.equalsIgnoreCase("PFLY")) {
                                for (int k = 0; k < parkFlyMeals.size(); k++) {
                                    if (parkFlyMeals.get(k).ssrCode.equalsIgnoreCase("PCAR")) {
                                        deleteKeys.add(parkFlyMeals.get(k).ssrKey);
                                        k = parkFlyMeals.size();
                                    }
                                }
                            } else if (selectedParkNFly.ssrCode.equalsIgnoreCase("PCAR")) {

                                for (int k = 0; k < parkFlyMeals.size(); k++) {
                                    if (parkFlyMeals.get(k).ssrCode.equalsIgnoreCase("PFLY")) {
                                        if (SingeltonClass.Instance().getPassavillist() != null && SingeltonClass.Instance().getPassavillist().size() > 0) {
                                            for (int g = 0; g < SingeltonClass.Instance().getPassavillist().size(); g++) {
                                                deleteKeys.add(SingeltonClass.Instance().getPassavillist().get(g).value.ssrKey);
                                            }
                                        }
                                    }
                                }

                            }
                        } else if (selectedval != null && !selectedval.equals("null")) {

                            for (int k = 0; k < parkFlyMeals.size(); k++) {
                                if (selectedval.equalsIgnoreCase("PFLY")) {
                                    if (parkFlyMeals.get(k).ssrCode.equalsIgnoreCase("PFLY")) {
                                        if (SingeltonClass.Instance().getPassavillist() != null && SingeltonClass.Instance().getPassavillist().size() > 0) {
                                            for (int g = 0; g < SingeltonClass.Instance().getPassavillist().size(); g++) {
                                                deleteKeys.add(SingeltonClass.Instance().getPassavillist().get(g).value.ssrKey);
                                            }
                                        }
                                    }
                                } else if (selectedval.equalsIgnoreCase("PCAR")) {
                                    if (parkFlyMeals.get(k).ssrCode.equalsIgnoreCase("PCAR")) {
                                        deleteKeys.add(parkFlyMeals.get(k).ssrKey);
                                        k = parkFlyMeals.size();
                                    }
                                }

                            }
                        }
                        // With no keys the chain stops here and the screen stays open; otherwise
                        // the deleteSsr reply continues it.
                        if (deleteKeys != null && deleteKeys.size() > 0) {
                            callDeleteApi();
                        }
                        // The order update is posted whether or not a delete follows.
                        siteCoreupdateOrder("park and fly");
                        break;
                    // Parallel to deleteFee but sets isdeletefee1, so deleteSsr takes the isFlag
                    // branch, and an empty key list closes the screen with RESULT_OK instead of
                    // stopping.
                    case  "deleteFee1":
                        isdeletefee1 = true;
                        Gson gson1 = new Gson();
                        Type listType1 = new TypeToken<List<ParkFlyMeals>>() {
                        }.getType();
                        model = gson1.fromJson(response, listType1);
                        if (selectedParkNFly != null) {
                            if (selectedParkNFly.ssrCode.equalsIgnoreCase("PFLY")) {
                                for (int k = 0; k < parkFlyMeals.size(); k++) {
                                    if (parkFlyMeals.get(k).ssrCode.equalsIgnoreCase("PCAR")) {
                                        deleteKeys.add(parkFlyMeals.get(k).ssrKey);
                                        k = parkFlyMeals.size();
                                    }
                                }
                            } else if (selectedParkNFly.ssrCode.equalsIgnoreCase("PCAR")) {

                                for (int k = 0; k < parkFlyMeals.size(); k++) {
                                    if (parkFlyMeals.get(k).ssrCode.equalsIgnoreCase("PFLY")) {
                                        if (SingeltonClass.Instance().getPassavillist() != null && SingeltonClass.Instance().getPassavillist().size() > 0) {
                                            for (int g = 0; g < SingeltonClass.Instance().getPassavillist().size(); g++) {
                                                deleteKeys.add(SingeltonClass.Instance().getPassavillist().get(g).value.ssrKey);
                                            }
                                        }
                                    }
                                }

                            }
                        } else if (selectedval != null && !selectedval.equals("null")) {

                            for (int k = 0; k < parkFlyMeals.size(); k++) {
                                if (selectedval.equalsIgnoreCase("PFLY")) {
                                    if (parkFlyMeals.get(k).ssrCode.equalsIgnoreCase("PFLY")) {
                                        if (SingeltonClass.Instance().getPassavillist() != null && SingeltonClass.Instance().getPassavillist().size() > 0) {
                                            for (int g = 0; g < SingeltonClass.Instance().getPassavillist().size(); g++) {
                                                deleteKeys.add(SingeltonClass.Instance().getPassavillist().get(g).value.ssrKey);
                                            }
                                        }
                                    } else if (selectedval.equalsIgnoreCase("PCAR") && parkFlyMeals.get(k).ssrCode.equalsIgnoreCase("PCAR")) {
                                        deleteKeys.add(parkFlyMeals.get(k).ssrKey);
                                        k = parkFlyMeals.size();
                                    }
                                }

                            }
                        }
                        if (deleteKeys != null && deleteKeys.size() > 0) {
                            callDeleteApi();
                        } else {
                            SingeltonClass.Instance().setSelectedParkFlyKey(null);
                            intent = getIntent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        break;
                    // Replies to the analytics events need no handling.
                    case "postsiteCore":
                    case "postsiteCoreApi":
                    case "postsiteCoreUpdate":
                        break;
                }
            }

            @Override
            public void onError(final String message, String tag) {
                dismissDialog();
                if (!tag.equalsIgnoreCase("postsiteCore") && !tag.equalsIgnoreCase("postsiteCoreApi") && !tag.equalsIgnoreCase("postsiteCoreUpdate")) {
                    if (!tag.equalsIgnoreCase("siteCoreClearCart")) {
                        if (!message.equalsIgnoreCase(getString(R.string.network_error)) && !message.equalsIgnoreCase(getString(R.string.error_msg))) {

                            showErrorDialog(ParknFlyActivity.this, message);
                            customPopup("ParknFly", "Travel Extras", message);
                            siteCoreClearCart("ParknFly");
                        }
                    }
                }
            }
        };

        TextView skip = (TextView) findViewById(R.id.skip);
        from_station_code = (TextView) findViewById(R.id.from_station_code);
        to_station_code = (TextView) findViewById(R.id.to_station_code);
        total_fare = (TextView) findViewById(R.id.total_fare);
        TextView passenger_name = (TextView) findViewById(R.id.passenger_name);
        TextView pass_total = (TextView) findViewById(R.id.pass_total);
        txt_total = (TextView) findViewById(R.id.txt_total);
        TextView park_fly = (TextView) findViewById(R.id.park_fly);
        TextView primary_pssgnr = (TextView) findViewById(R.id.primary_pssgnr);
        TextView total = (TextView) findViewById(R.id.total);
        flight_details = (LinearLayout) findViewById(R.id.flight_details);
        RelativeLayout flight_header = (RelativeLayout) findViewById(R.id.flight_header);
        arrow_down = (ImageView) findViewById(R.id.arrow_down);
        flightimage = (ImageView) findViewById(R.id.flightimage);
        mutiImg= (ImageView) findViewById(R.id.multi_flightimage);
        // Totals start at zero in the current currency.
        txt_total.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(0)));
        total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(0)));

        try {
            // In the modify flows txt_total shows the adult plus child count from SingeltonClass
            // through showPrice, so 2 adults and 1 child give showPrice of 3. These are the counts
            // stored by an earlier screen, as this screen stores its own further down; a
            // non-numeric count is caught and the zero stays.
            if("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)){
                int count = Integer.parseInt(SingeltonClass.Instance().getCountOfPassengers("Adult")) + Integer.parseInt(SingeltonClass.Instance().getCountOfPassengers("Child"));
                txt_total.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(count)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Extras from the caller: the two date-times, the offered items as a serialized list, the
        // passenger JSON and the station codes.
        arrival = getIntent().getStringExtra("arrival");
        depature = getIntent().getStringExtra("dep");
        List<ParkFlyMeals> parkflylist = (List<ParkFlyMeals>) getIntent().getSerializableExtra("ssr");
        String mealsmodeljson = getIntent().getStringExtra("passenger");


        String  to_station = getIntent().getStringExtra("to_station");

        String  from_station = getIntent().getStringExtra("from_station");


        to_station_code.setText(to_station);
        from_station_code.setText(from_station);

        MealsModel passengerModel;
        // passengerModel supplies the passengers and, for MultiTrip filtering, the journeys; the
        // modify flows reuse the complete booking details as in the bookingData choice above.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            String json = SingeltonClass.Instance().getCompletBookingDetailsRes();
            passengerModel = new Gson().fromJson(json, MealsModel.class);
        } else {
            passengerModel = new Gson().fromJson(mealsmodeljson, MealsModel.class);
        }

        // && binds tighter than ||, so any PCAR entry matches while a PFLY entry also needs an
        // ssrKey; a later match overwrites an earlier one, so selectedval ends as the last
        // matching code or stays null.
        if (avlblSsrs != null && avlblSsrs.size() > 0) {

            for (int i = 0; i < avlblSsrs.size(); i++) {

                if (avlblSsrs.get(i).ssrCode.equalsIgnoreCase("PCAR") || avlblSsrs.get(i).ssrCode.equalsIgnoreCase("PFLY") && avlblSsrs.get(i).ssrKey != null) {
                    selectedval = avlblSsrs.get(i).ssrCode;

                }
            }
        }
        // This list, drawn from passengerModel, is the one filtered, counted and charged below.
        passengerList = passengerModel.data.booking.passengers;


        // Manage booking: drop passengers already checked in, matched by passenger key against the
        // check-in list held in SingeltonClass.
        if (fromManage) {
            ArrayList<CheckedInModel> checkedinpasslist = new ArrayList<CheckedInModel>();

            if (SingeltonClass.Instance().getCheckedinpassList() != null) {
                checkedinpasslist = SingeltonClass.Instance().getCheckedinpassList();
            }

            // The list is walked from the end, so a removal does not shift passengers that are
            // still to be checked, and each passenger is removed at most once.
            if (checkedinpasslist != null && checkedinpasslist.size() > 0) {
                for (int i = passengerList.size() - 1; i >= 0; i--) {
                    for (int j = 0; j < checkedinpasslist.size(); j++) {
                        if (passengerList.get(i).key.equals(checkedinpasslist.get(j).getPasskey())) {
                            passengerList.remove(passengerList.get(i));
                            break;
                        }
                    }

                }


            }


        }


        // Set when a previous visit applied an option and cleared to null whenever one is removed.
        selectedSsrKey = SingeltonClass.Instance().getSelectedParkFlyKey();


        // Only ADT, CHD and INF are counted; any other type code, such as OTS, falls through the
        // switch.
        for (Booking.Passenger passenger : passengerList) {
            switch (passenger.value.passengerTypeCode) {
                case "ADT":
                    adultCounter++;
                    break;
                case "CHD":
                    childCounter++;
                    break;
                case "INF":
                    infantCounter++;
                    break;
            }
        }
        // Stored as strings, the same form the modify-flow total above parses.
        SingeltonClass.Instance().setCountOfPassengers(adultCounter + "", childCounter + "", infantCounter + "");

        // No arrival from the caller: one journey gives its own departure and arrival; more give
        // the first journey's departure and the last journey's arrival, so the hour count covers
        // the whole trip.
        if(arrival.equalsIgnoreCase("")){


            if (bookingData.data.booking.journeys.size() == 1) {
                arrival = bookingData.data.booking.journeys.get(0).designator.arrival;
                depature = bookingData.data.booking.journeys.get(0).designator.departure;
            } else {
                depature = bookingData.data.booking.journeys.get(0).designator.departure;
                arrival = bookingData.data.booking.journeys.get(bookingData.data.booking.journeys.size() - 1).designator.arrival;
            }
        }
        // Toggles the journey details and rotates the arrow, logging each direction as its own
        // click.
        flight_header.setOnClickListener(view -> {
            if (!isclicked) {
                isclicked = true;
                arrow_down.animate().rotation(180).start();
                flight_details.setVisibility(View.VISIBLE);
                ctaClick("Expand Travel Details", "ParknFly", "Travel Extras");

            } else {
                isclicked = false;
                arrow_down.animate().rotation(0).start();
                flight_details.setVisibility(View.GONE);
                ctaClick("Close Travel Details", "ParknFly", "Travel Extras");
            }

        });
        // Must run before the list filter below because it resets tripType from the booking's
        // journeys and overwrites the station codes set just above.
        connectedflightsdata();

        String adult, children;

        // Plural labels are used only for counts above one, so 0 and 1 both read singular.
        if (adultCounter > 1)
            adult = getString(R.string.adults);
        else
            adult = getString(R.string.adult_text);

        if (childCounter > 1)
            children = getString(R.string.children_text);
        else
            children = getString(R.string.child);

        // With 2 adults and 1 child this reads ( 2 adults, 1 child ) using the words from the
        // string resources; infants are never shown.
        pass_total.setText("( " + adultCounter + " " + adult + " )");

        if (childCounter > 0) {
            pass_total.setText("( " + adultCounter + " " + adult + ", " + childCounter + " " + children + " )");
        }
        // The first remaining passenger is shown as the primary one.
        if(passengerList!=null && passengerList.size()>0){
            passenger_name.setText(passengerList.get(0).value.name.toString());
        }

        // Keyed by item name, so offered items with the same name collapse into the last one
        // added.
        HashMap<String, ParkFlyMeals> hashMap = new HashMap<String, ParkFlyMeals>();

        // Only KWI-origin items survive addTotheList. RoundTrip keeps every code; OneWay keeps
        // PFLY only; MultiTrip keeps every code only when the first two journeys mirror each
        // other, else PFLY only; any other tripType keeps nothing.
        for (ParkFlyMeals parkflymeals : parkflylist) {

            if (tripType.equalsIgnoreCase("RoundTrip")) {
                addTotheList(parkflymeals, hashMap);

            } else if (tripType.equalsIgnoreCase("OneWay")) {

                if (parkflymeals.ssrCode.equalsIgnoreCase("PFLY")) {
                    addTotheList(parkflymeals, hashMap);
                }
            } else if (tripType.equalsIgnoreCase("MultiTrip")) {
                // Reads journeys 0 and 1 of passengerModel, so it needs at least two journeys
                // there.
                if ((passengerModel.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(passengerModel.data.booking.journeys.get(1).designator.destination)) &&
                        (passengerModel.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(passengerModel.data.booking.journeys.get(1).designator.origin))) {
                    addTotheList(parkflymeals, hashMap);
                } else {

                    if (parkflymeals.ssrCode.equalsIgnoreCase("PFLY")) {
                        addTotheList(parkflymeals, hashMap);
                    }
                }
            }

        }

        // Rebuilt from the map, so row order follows HashMap iteration, not the order of the
        // intent's list.
        parkFlyMeals = new ArrayList<>();


        for (Map.Entry<String, ParkFlyMeals> entry : hashMap.entrySet()) {
            System.out.println(entry.getKey() + " = " + entry.getValue());

            ParkFlyMeals parkFlyMeals1 = new ParkFlyMeals();
            parkFlyMeals1.ssrKey = entry.getValue().ssrKey;
            parkFlyMeals1.price = entry.getValue().price;
            parkFlyMeals1.name = entry.getKey();
            parkFlyMeals1.ssrCode = entry.getValue().ssrCode;
            parkFlyMeals1.destination = entry.getValue().destination;
            parkFlyMeals1.origin = entry.getValue().origin;
            parkFlyMeals.add(parkFlyMeals1);

        }


        // The activity is both the context and the click listener; avlblSsrs and previousScreen go
        // to the adapter as well.
        parkFlyRecyclerAdapter = new ParkFlyRecyclerAdapter(ParknFlyActivity.this, parkFlyMeals, ParknFlyActivity.this, true, avlblSsrs, previousScreen);

        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        recyclerView.setAdapter(parkFlyRecyclerAdapter);
        parkFlyRecyclerAdapter.getStr();
        parkFlyRecyclerAdapter.notifyDataSetChanged();

        // isClicked and mSelectedItem come from the adapter. With selectedParkNFly set and
        // mSelectedItem equal to 0, nothing applied means an immediate add, applied PCAR means
        // deleting its fee first, and any other applied code means fetching the booking's fees
        // first. Otherwise the same removals run, or with nothing applied the screen closes with
        // result code 2.
        btn_confirm.setOnClickListener(view -> {

            try {
                if (parkFlyRecyclerAdapter.isClicked) {
                    if (selectedParkNFly != null && parkFlyRecyclerAdapter.mSelectedItem == 0) {

                        // Nothing applied before, so the keys for the tapped code are gathered and
                        // the add chain starts at once.
                        if (selectedSsrKey == null) {
                            ssrkeylist = new ArrayList<>();
                            if (selectedParkNFly.ssrCode.equalsIgnoreCase("PCAR")) {
                                for (int k = 0; k < parkFlyMeals.size(); k++) {
                                    if (parkFlyMeals.get(k).ssrCode.equalsIgnoreCase("PCAR")) {
                                        BaggagekeyModel baggagekeyModel = new BaggagekeyModel();
                                        baggagekeyModel.setSsrkey(parkFlyMeals.get(k).ssrKey);
                                        ssrkeylist.add(baggagekeyModel);
                                        k = parkFlyMeals.size();
                                    }
                                }
                            } else if (selectedParkNFly.ssrCode.equalsIgnoreCase("PFLY")) {
                                for (int k = 0; k < parkFlyMeals.size(); k++) {
                                    if (parkFlyMeals.get(k).ssrCode.equalsIgnoreCase("PFLY")) {
                                        if (SingeltonClass.Instance().getPassavillist() != null && SingeltonClass.Instance().getPassavillist().size() > 0) {
                                            for (int g = 0; g < SingeltonClass.Instance().getPassavillist().size(); g++) {
                                                BaggagekeyModel baggagekeyModel = new BaggagekeyModel();
                                                baggagekeyModel.setSsrkey(SingeltonClass.Instance().getPassavillist().get(g).value.ssrKey);
                                                ssrkeylist.add(baggagekeyModel);
                                            }
                                        }
                                    }
                                }
                            }
                            addFeeToBooking(selectedParkNFly.ssrCode);
                        } else if (selectedSsrKey.equalsIgnoreCase("PCAR")) {

                            // The fee key stored by the updateFee step is deleted first; the
                            // deleteFee reply then gathers the SSR keys to drop and, with
                            // isdeletefee set, the deleteSsr reply adds the new choice.
                            JSONObject reqJson = new JSONObject();
                            JSONArray jsonArray = new JSONArray();
                            JSONObject mainObject = new JSONObject();
                            try {
                                reqJson.put("req", SingeltonClass.Instance().getParkFlyFeeKey());
                                jsonArray.put(reqJson);
                                mainObject.put("feeKeys", jsonArray);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String url1 = CONSTATNTS.DELETE_FEE;
                            String strRequest1 = "DELETE";
                            APIRequestResponse.Instance().getJsonArrayResponse(url1, mainObject, strRequest1, this, listener, "Insurance", "deleteFee");


                        } else {
                            // Any other applied code goes through the booking's fee list, which
                            // the bookingDetails handler turns into SSR deletes.
                            if (NetworkUtils.checkInternetConnection(ParknFlyActivity.this)) {
                                callBookingDetail();
                            } else {
                                Toast.makeText(ParknFlyActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // No qualifying selection and nothing applied: nothing changes, so result
                        // code 2 as for skip.
                        if (selectedSsrKey == null) {
                            setResult(2, getIntent());
                            finish();
                        } else if (selectedSsrKey.equalsIgnoreCase("PCAR")) {
                            // Same fee delete as above, here only after a connectivity check.
                            JSONObject reqJson = new JSONObject();
                            JSONArray jsonArray = new JSONArray();
                            JSONObject mainObject = new JSONObject();
                            try {
                                reqJson.put("req", SingeltonClass.Instance().getParkFlyFeeKey());
                                jsonArray.put(reqJson);
                                mainObject.put("feeKeys", jsonArray);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (NetworkUtils.checkInternetConnection(ParknFlyActivity.this)) {
                                String url1 = CONSTATNTS.DELETE_FEE;
                                String strRequest1 = "DELETE";
                                APIRequestResponse.Instance().getJsonArrayResponse(url1, mainObject, strRequest1, this, listener, "Insurance", "deleteFee");
                            } else {
                                Toast.makeText(ParknFlyActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (NetworkUtils.checkInternetConnection(ParknFlyActivity.this)) {
                                callBookingDetail();
                            } else {
                                Toast.makeText(ParknFlyActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    // Nothing picked in the list: leave with result code 2.
                    setResult(2, getIntent());
                    finish();
                }

            } catch (Exception e) {
                // Any exception while starting the chain is only logged; the click event below is
                // still sent.
                e.printStackTrace();
            }


            ctaClick("Confirm", "ParknFly", "Travel Extras");
            GtmManager.Instance().setparknflyName("Park and Fly");
        });
        // Skip returns result code 2 without touching the booking.
        skip.setOnClickListener(v -> {
            setResult(2, getIntent());
            finish();
            ctaClick("Skip", "ParknFly", "Travel Extras");

        });

        // Fonts are loaded before the static typefaces are read.
        AppController.getInstance().loadFonts();
        park_fly.setTypeface(AppController.regularFont);
        skip.setTypeface(AppController.mediumFont);
        from_station_code.setTypeface(AppController.mediumFont);
        to_station_code.setTypeface(AppController.mediumFont);
        total_fare.setTypeface(AppController.mediumFont);
        primary_pssgnr.setTypeface(AppController.regularFont);
        total.setTypeface(AppController.mediumFont);
        txt_total.setTypeface(AppController.mediumFont);
        passenger_name.setTypeface(AppController.mediumFont);
        pass_total.setTypeface(AppController.regularFont);
        btn_confirm.setTypeface(AppController.mediumFont);
        // View events are sent once per onCreate.
        screenViewEvent("ParknFly", "Travel Extras");
        siteCoreViewEvent("ParknFly");
        MoEngageParkFly();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches the booking's fee details; the bookingDetails handler looks there for PFL fees to
     * decide whether SSRs must be removed.
     */
    private void callBookingDetail() {
        displayDialog(this);
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=FeeDetails";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "TravelExtra", "bookingDetails");
    }

    /**
     * Copies an offered item into the map under its name, only when its origin is KWI compared
     * ignoring case; any other origin is dropped. Two KWI items with one name leave a single entry
     * holding the second.
     */
    private void addTotheList(ParkFlyMeals parkflymeals, HashMap<String, ParkFlyMeals> hashMap) {
        ParkFlyMeals parkFlyMeals = new ParkFlyMeals();

        if (parkflymeals.origin.equalsIgnoreCase("KWI")) {

            parkFlyMeals.ssrKey = parkflymeals.ssrKey;
            parkFlyMeals.name = parkflymeals.name;
            parkFlyMeals.price = parkflymeals.price;
            parkFlyMeals.destination = parkflymeals.destination;
            parkFlyMeals.origin = parkflymeals.origin;
            parkFlyMeals.ssrCode = parkflymeals.ssrCode;
            hashMap.put(parkflymeals.name, parkFlyMeals);
        }
    }

    /**
     * Stores the key in fee first so the updateFee reply can save it, then PUTs a body with feeKey
     * and a req object holding the tapped row's price as amount and the current currency. A price
     * of 5 sends amount 5.0.
     */
    private void callUpdateFeeAPI(String feeResponse) {
        displayDialog(this);
        fee = feeResponse;
        JSONObject object = new JSONObject();
        try {
            object.put("feeKey", feeResponse);

            JSONObject feeObj = new JSONObject();
            feeObj.put("amount", (double) selectedParkNFly.price);
            feeObj.put("collectedCurrencyCode", Utils.currency);

            object.put("req", feeObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = CONSTATNTS.UPDATE_FEE;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, object, "PUT", this, listener, "Insurance", "updateFee");
    }

    /**
     * Called by the adapter on a row tap. Records the row, updates selectedval and stores two
     * descriptions in SingeltonClass; for codes other than PFLY the description carries the start
     * date and the rounded-up hour count.
     */
    @Override
    public void onClickOfProductListener(int position, ParkFlyMeals mealsModel) {
        if (mealsModel != null) {
            selectedParkNFly = mealsModel;
            // Parsed with the default locale and time zone; both strings must match this pattern.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date arrivaldate = null, deparuteDate = null;
            try {
                arrivaldate = dateFormat.parse(arrival);
                deparuteDate = dateFormat.parse(depature);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // seconds between departure and arrival; hours get six extra
            float diff = (arrivaldate.getTime() - deparuteDate.getTime()) / 1000;
            float hours = diff / 3600 + 6;
            float mins = diff / 60;
            // Example: an arrival 3 days 4 h 30 min after departure gives diff 275400 s, hours
            // 76.5 plus 6 is 82.5, and ceil gives 83 in the description.
            double hoursdiv = Math.ceil(hours);
            int end = (int) ((hours % 3));
            String shortName1="";
            String shortName="";

            // The tapped code also becomes selectedval, which callDeleteSsrApiForPFL checks before
            // selectedParkNFly.
            if(selectedParkNFly.ssrCode != null){
                selectedval=selectedParkNFly.ssrCode;
            }
            // PFLY gets a fixed text and leaves shortName1 empty, so the stored comment is
            // cleared; every other code gets the dated text built from the date part of depature.
            if (selectedParkNFly.ssrCode.equalsIgnoreCase("PFLY")) {
                shortName = "Selected Early Check-in - PFLY at cost KWD 1.000";
            } else {
                String HH_MM = convertDateFormat(depature.split("T")[0], "yyyy-MM-dd", "yyyy-MM-dd");
                shortName = "Selected Early Check-in -"+ selectedParkNFly.ssrCode + ", Start Date: "+HH_MM+", No of Hours : "+ (int)hoursdiv +" at Cost : "+ Utils.currency + " " + selectedParkNFly.price;
                // shortName1 differs from shortName only by the missing space after Cost :, and
                // becomes the note of the PCAR fee in addFeeToBooking.
                shortName1 = "Selected Early Check-in -"+ selectedParkNFly.ssrCode + ", Start Date: "+HH_MM+", No of Hours : "+ (int)hoursdiv +" at Cost :"+ Utils.currency + " " + selectedParkNFly.price;
            }

            SingeltonClass.Instance().setParkandcomment(shortName1);

            SingeltonClass.Instance().setParkAndFlyText(shortName);
        }
    }

    /**
     * Starts the add step for the given code; the parameter shadows the field of the same name.
     * PFLY needs ssrkeylist already filled; PCAR posts one fee to ADD_FEE and continues in the
     * addFee handler. Other codes send nothing.
     */
    private void addFeeToBooking(String selectedParkNFly) {
        displayDialog(this);
        String url = CONSTATNTS.ADD_FEE;
        JSONObject reqJson = new JSONObject();

        if (selectedParkNFly.equalsIgnoreCase("PFLY")) {

            // One PFL fee entry per passenger whose type is not OTS, each with the header's origin
            // code and a fixed note.
            JSONArray jsonArray = new JSONArray();

            for (Booking.Passenger passenger : passengerList) {
                if(!passenger.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                    try {

                        JSONObject pFlyObject = new JSONObject();

                        pFlyObject.put("collectedCurrencyCode", Utils.currency);
                        pFlyObject.put("feeCode", "PFL");
                        pFlyObject.put("origin", from_station_code.getText().toString());
                        pFlyObject.put("passengerKey", passenger.key);
                        pFlyObject.put("note","Selected Early Check-in - PFL at cost KWD 1.000");

                        jsonArray.put(pFlyObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
            try {
                reqJson.put("request", jsonArray);
                // Whether PFLY is sold now depends on the adapter's mSelectedItem: 0 goes to
                // callsellapi, any other value clears the stored keys and returns RESULT_OK with
                // key and isApplied.
                if(parkFlyRecyclerAdapter.mSelectedItem == 0) {
                    callsellapi();
                }else {
                    SingeltonClass.Instance().setParkFlyFeeKey(null);
                    SingeltonClass.Instance().setSelectedParkFlyKey(null);
                    Intent intent = getIntent();
                    intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                    intent.putExtra("isApplied", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (selectedParkNFly.equalsIgnoreCase("PCAR")) {


            // PCAR is charged once per booking, on the first passenger, so passengerList must not
            // be empty; its note is the description stored by onClickOfProductListener.
            JSONObject postObj = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            try {
                postObj.put("passengerKey", passengerList.get(0).key);
                postObj.put("origin", from_station_code.getText().toString());
                postObj.put("note", SingeltonClass.Instance().getParkandcomment());
                postObj.put("feeCode", "PCAR");
                postObj.put("collectedCurrencyCode", Utils.currency);


                jsonArray.put(postObj);

                reqJson.put("request", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The reply goes to the addFee case.
            APIRequestResponse.Instance().getJsonArrayResponse(url, reqJson, "POST", this, listener, "Insurance", "addFee");
        }
    }

    /**
     * Removes the SSRs of an earlier choice after the bookingDetails reply found PFL fees. Unlike
     * deleteFee, selectedval is checked before selectedParkNFly: PFLY gathers every passenger SSR
     * key per PFLY row, PCAR only the first PCAR row's key. Without a usable selectedval, the keys
     * of the code opposite to the tapped row are gathered. isdeletefee1 routes the deleteSsr reply
     * to its isFlag branch.
     */
    private void callDeleteSsrApiForPFL() {
        isdeletefee1 = true;
        // The literal text null counts as no value.
        if (selectedval != null && !selectedval.equals("null")) {
            for (int k = 0; k < parkFlyMeals.size(); k++) {
                if (selectedval.equalsIgnoreCase("PFLY")) {
                    if (parkFlyMeals.get(k).ssrCode.equalsIgnoreCase("PFLY")) {
                        if (SingeltonClass.Instance().getPassavillist() != null && SingeltonClass.Instance().getPassavillist().size() > 0) {
                            for (int g = 0; g < SingeltonClass.Instance().getPassavillist().size(); g++) {
                                deleteKeys.add(SingeltonClass.Instance().getPassavillist().get(g).value.ssrKey);
                            }
                        }
                    }
                } else if (selectedval.equalsIgnoreCase("PCAR") && parkFlyMeals.get(k).ssrCode.equalsIgnoreCase("PCAR")) {
                    deleteKeys.add(parkFlyMeals.get(k).ssrKey);
                    k = parkFlyMeals.size();
                }

            }
        } else {
            if (selectedParkNFly != null) {

                if (selectedParkNFly.ssrCode.equalsIgnoreCase("PFLY")) {
                    for (int k = 0; k < parkFlyMeals.size(); k++) {
                        if (parkFlyMeals.get(k).ssrCode.equalsIgnoreCase("PCAR")) {
                            deleteKeys.add(parkFlyMeals.get(k).ssrKey);
                            k = parkFlyMeals.size();
                        }
                    }
                } else if (selectedParkNFly.ssrCode.equalsIgnoreCase("PCAR")) {

                    for (int k = 0; k < parkFlyMeals.size(); k++) {
                        if (parkFlyMeals.get(k).ssrCode.equalsIgnoreCase("PFLY")) {
                            if (SingeltonClass.Instance().getPassavillist() != null && SingeltonClass.Instance().getPassavillist().size() > 0) {
                                for (int g = 0; g < SingeltonClass.Instance().getPassavillist().size(); g++) {
                                    deleteKeys.add(SingeltonClass.Instance().getPassavillist().get(g).value.ssrKey);
                                }
                            }
                        }
                    }

                }
            }
        }
        // Without keys nothing is left to remove, so the stored code is cleared and the screen
        // returns RESULT_OK.
        if (deleteKeys != null && deleteKeys.size() > 0) {
            callDeleteApi();
        } else {
            SingeltonClass.Instance().setSelectedParkFlyKey(null);
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    /**
     * Rebuilds the journey summary from bookingData: classifies the trip, sets the header codes
     * and icons, then inflates one view per journey and one row per segment. The booking must hold
     * at least one journey, since the header reads journeyList.get(0).
     */
    private void connectedflightsdata() {
        flight_details.removeAllViews();
        List<Journeys> journeyList = bookingData.data.booking.journeys;


        if (journeyList != null && journeyList.size() > 0) {


            // Two journeys count as RoundTrip when the second reverses the first, or when the
            // first starts at ist and the second ends at saw, or the reverse; && binds tighter, so
            // these are three alternatives. KWI-DXB then DXB-KWI gives RoundTrip, KWI-DXB then
            // DXB-CAI gives MultiTrip; one journey or three and more give OneWay.
            if (journeyList.size() == 2) {
                if ((journeyList.get(0).designator.origin.equalsIgnoreCase(journeyList.get(1).designator.destination)) &&
                        (journeyList.get(0).designator.destination.equalsIgnoreCase(journeyList.get(1).designator.origin)) ||
                        (journeyList.get(0).designator.origin.equalsIgnoreCase("ist") && journeyList.get(1).designator.destination.equalsIgnoreCase("saw")) ||
                        (journeyList.get(0).designator.origin.equalsIgnoreCase("saw") && journeyList.get(1).designator.destination.equalsIgnoreCase("ist"))) {
                    tripType = "RoundTrip";

                } else
                    tripType = "MultiTrip";
            } else {
                tripType = "OneWay";
            }
        }

        // With several journeys the header shows journey 0 when it starts at KWI and journey 1
        // otherwise; a single journey is shown as is.
        if (journeyList.size()>1) {
            if(journeyList.get(0).designator.origin.equalsIgnoreCase("KWI")){
                from_station_code.setText(journeyList.get(0).designator.origin);
                to_station_code.setText(journeyList.get(0).designator.destination);
            }else{
                from_station_code.setText(journeyList.get(1).designator.origin);
                to_station_code.setText(journeyList.get(1).designator.destination);
            }
        }else{
            from_station_code.setText(journeyList.get(0).designator.origin);
            to_station_code.setText(journeyList.get(0).designator.destination);
        }

        // An explicit language setting wins over the device locale; Arabic gets the inbound icon,
        // anything else the outbound one, and with both unset the layout's icon stays. RoundTrip
        // keeps the layout's icon here.
        if (tripType.equalsIgnoreCase("OneWay") || tripType.equalsIgnoreCase("MultiTrip")) {
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                } else {
                    flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                } else {
                    flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                }
            }
        }

        // These locals shadow the fields of the same name, so the header fields keep the first leg
        // while these views show journey 1.
        if (tripType.equalsIgnoreCase("MultiTrip")) {
            TextView to_station_code=findViewById(R.id.multi_to_station_code);
            to_station_code.setVisibility(View.VISIBLE);
            to_station_code.setText(journeyList.get(1).designator.destination);

            TextView from_station_code=findViewById(R.id.multi_from_station_code);
            from_station_code.setText(journeyList.get(1).designator.origin);
            from_station_code.setVisibility(View.VISIBLE);

            mutiImg.setVisibility(View.VISIBLE);

            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                } else {
                    mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                } else {
                    mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                }
            }


        }
        // One confirmation view per journey with its parent, modify and fare parts hidden and its
        // background cleared; the segment rows go into its flight_child container.
        for (int s = 0; s < journeyList.size(); s++) {
            View addView = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_flight_booking_confirmation, null);
            addView.findViewById(R.id.flight_parent).setVisibility(View.GONE);
            addView.findViewById(R.id.modify_flight).setVisibility(View.GONE);
            LinearLayout flightLinearLayout = addView.findViewById(R.id.flight_child);
            flightLinearLayout.setVisibility(View.VISIBLE);
            addView.findViewById(R.id.farePriceLayout).setVisibility(View.GONE);
            addView.findViewById(R.id.mainLayout).setBackgroundResource(0);
            flightLinearLayout.removeAllViews();
            ImageView flightImage = addView.findViewById(R.id.flight_image);


            List<Journeys.segments> segments = journeyList.get(s).segments;
            for (int i = 0; i < segments.size(); i++) {

                Journeys.Designator designator = segments.get(i).designator;

                View addView2 = ((LayoutInflater) this.getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.flightsummary_dropdown, null);


                TextView flightnoTxtVw = addView2.findViewById(R.id.fflightcode);
                TextView flightTimeTxtVw = addView2.findViewById(R.id.fflighttime);
                TextView chFromTimeTxtVw = addView2.findViewById(R.id.chfrom_time);
                TextView chFromDateTxtVw = addView2.findViewById(R.id.chfrom_date);
                TextView chToTimeTxtVw = addView2.findViewById(R.id.chto_time);
                TextView chToDateTxtVw = addView2.findViewById(R.id.chto_date);
                TextView chFromCodeTxtVw = addView2.findViewById(R.id.chfrmstcode);
                TextView chFromCityTxtVw = addView2.findViewById(R.id.chfrmcity);
                TextView chToCodeTxtVw = addView2.findViewById(R.id.chtostcode);
                TextView chfrmTerminalTxtVw = addView2.findViewById(R.id.chfrmterminal);
                TextView chtoterminalTxtVw = addView2.findViewById(R.id.chtoterminal);
                TextView chtoCityTxtVw = addView2.findViewById(R.id.chtocity);
                TextView connectTxtVw = addView2.findViewById(R.id.connectTxVw);
                TextView connectTxtVw1 = addView2.findViewById(R.id.connectTxVw1);
                TextView connectedTxtVw = addView2.findViewById(R.id.connected_time);
                LinearLayout connectLayout = addView2.findViewById(R.id.connected_layout);
                TextView fromContryName = addView2.findViewById(R.id.chfrmcity_airportname);
                TextView toContryName = addView2.findViewById(R.id.tocity_airportname);


                // Arabic mirrors the gravity: flight number to the end, duration to the start.
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        flightnoTxtVw.setGravity(Gravity.END);
                        flightTimeTxtVw.setGravity(Gravity.START);


                    } else {
                        flightnoTxtVw.setGravity(Gravity.START);
                        flightTimeTxtVw.setGravity(Gravity.CENTER);


                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {

                        flightnoTxtVw.setGravity(Gravity.END);
                        flightTimeTxtVw.setGravity(Gravity.START);


                    } else {
                        flightnoTxtVw.setGravity(Gravity.START);
                        flightTimeTxtVw.setGravity(Gravity.CENTER);


                    }
                }

                // City and full country names come from the local station database by airport
                // code.
                MyDatabaseHelper mStationDB = new MyDatabaseHelper(getApplicationContext());
                String fromCityCode = mStationDB.getcityname(designator.origin);
                String toCityCode = mStationDB.getcityname(designator.destination);
                String fromCountryName = mStationDB.getFullCouName(designator.origin);
                String toCountryName = mStationDB.getFullCouName(designator.destination);


                chFromCityTxtVw.setText(fromCityCode);
                chtoCityTxtVw.setText(toCityCode);
                fromContryName.setText(fromCountryName);
                toContryName.setText(toCountryName);


                // Times are cut from the date-time text: a departure ending in T08:45:00 shows
                // 08:45.
                String[] destDate = designator.arrival.split("T");
                String arrivalTime = destDate[1];
                String[] departureDate = designator.departure.split("T");
                String departureTime = departureDate[1];

                String[] dest = arrivalTime.split(":");
                String[] dept = departureTime.split(":");


                chFromTimeTxtVw.setText(dept[0] + ":" + dept[1]);

                chToTimeTxtVw.setText(dest[0] + ":" + dest[1]);


                chFromDateTxtVw.setText(Utils.getDepDayFormat(designator.departure, "", ParknFlyActivity.this));
                chToDateTxtVw.setText(Utils.getDepDayFormat(designator.arrival, "", ParknFlyActivity.this));


                chFromCodeTxtVw.setText(designator.origin);
                chToCodeTxtVw.setText(designator.destination);


                Journeys.Identifier identifier = segments.get(i).identifier;

                // Carrier code and number are joined without a space, unlike the item id in
                // setUpAddOnRemove.
                flightnoTxtVw.setText(identifier.carrierCode + identifier.identifier);
                connectTxtVw.setText(getString(R.string.connectext));

                connectTxtVw1.setText(toCountryName);

                // The duration uses the first leg's UTC times in the stated pattern.
                String time = Utils.printTimeDifferences(segments.get(i).legsArray.get(0).legInfo.departureTimeUtc, segments.get(i).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                flightTimeTxtVw.setText(time);

                // Terminals show only when present and non-empty.
                if (segments.get(i).legsArray.get(0).legInfo.departureTerminal != null && !segments.get(i).legsArray.get(0).legInfo.departureTerminal.isEmpty()) {
                    chfrmTerminalTxtVw.setText(getString(R.string.terminal) + ": " + segments.get(i).legsArray.get(0).legInfo.departureTerminal);
                    chfrmTerminalTxtVw.setVisibility(View.VISIBLE);

                } else {
                    chfrmTerminalTxtVw.setVisibility(View.GONE);
                }

                if (segments.get(i).legsArray.get(0).legInfo.arrivalTerminal != null && !segments.get(i).legsArray.get(0).legInfo.arrivalTerminal.isEmpty()) {
                    chtoterminalTxtVw.setText(getString(R.string.terminal) + ": " + segments.get(i).legsArray.get(0).legInfo.arrivalTerminal);
                    chtoterminalTxtVw.setVisibility(View.VISIBLE);

                } else {
                    chtoterminalTxtVw.setVisibility(View.GONE);
                }


                // The connection row shows the gap between this segment's first-leg arrival and
                // the next segment's first-leg departure, and is hidden after the last segment.
                if (i == segments.size() - 1) {
                    connectLayout.setVisibility(View.GONE);
                } else {

                    connectLayout.setVisibility(View.VISIBLE);
                    String connectedTime = Utils.printTimeDifferences(segments.get(i).legsArray.get(0).legInfo.arrivalTimeUtc, segments.get(i + 1).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                    connectedTxtVw.setText(connectedTime);

                }


                flightLinearLayout.addView(addView2);

                TextView journeyType = addView.findViewById(R.id.status_txt);
                // Journey 0 reads Departure; later journeys read Departure with an upright icon
                // for MultiTrip, and Return with the icon turned 180 degrees otherwise. The label
                // is set again for each segment of the journey.
                if (s == 0) {
                    journeyType.setText("Departure");
                } else {
                    if (tripType.equalsIgnoreCase("MultiTrip")) {
                        addView.findViewById(R.id.flight_journey).setVisibility(View.VISIBLE);
                        journeyType.setText("Departure");
                        flightImage.setRotation(0);
                    } else {
                        addView.findViewById(R.id.flight_journey).setVisibility(View.GONE);
                        journeyType.setText("Return");
                        flightImage.setRotation(180);
                    }
                }

            }

            // Runs after the segment loop, so flight_journey ends hidden on every journey view.
            addView.findViewById(R.id.flight_journey).setVisibility(View.GONE);

            flight_details.addView(addView);

        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like skip, with result code 2.
        setResult(2, getIntent());
        finish();
    }

    /**
     * Decides whether the options can be picked. In the plain booking flow the first PFLY, PCAR or
     * PFL entry of avlblSsrs decides: pickable unless it is in a bundle. In check-in, manage and
     * modify flows the result is false once a matching code appears among the booking flow's
     * selected SSRs, and true when that list is empty. No matching entry, or an exception in the
     * first branch, gives true.
     */
    public boolean setRadioEnabled() {
        if (!fromCheckIn && !fromManage && !"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            try {
                for (Journeys.Ssrs journeys : avlblSsrs) {
                    if (journeys.ssrCode.equalsIgnoreCase("PFLY") || journeys.ssrCode.equalsIgnoreCase("PCAR")||journeys.ssrCode.equalsIgnoreCase("PFL")) {
                        // isAlreadypurchased is only logged.
                        Utils.e("isAlreadypurchased", String.valueOf(journeys.isAlreadypurchased));
                        return  !journeys.inBundle;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            for (Journeys.Ssrs journeys : avlblSsrs) {
                if (journeys.ssrCode.equalsIgnoreCase("PFLY") || journeys.ssrCode.equalsIgnoreCase("PCAR")||journeys.ssrCode.equalsIgnoreCase("PFL")) {
                    Utils.e("isAlreadypurchased", String.valueOf(journeys.isAlreadypurchased));
                    try {
                        if (Utils.bookingFlowSelectedavlblSsrs != null && !Utils.bookingFlowSelectedavlblSsrs.isEmpty()) {
                            for (int k = 0; k < Utils.bookingFlowSelectedavlblSsrs.size(); k++) {
                                if (Utils.bookingFlowSelectedavlblSsrs.get(k).ssrCode != null && !Utils.bookingFlowSelectedavlblSsrs.get(k).ssrCode.isEmpty()) {
                                    if (Utils.bookingFlowSelectedavlblSsrs.get(k).ssrCode.equalsIgnoreCase(journeys.ssrCode))
                                        return false;
                                }
                            }
                        } else {
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return true;
    }

    /**
     * Sells every key in ssrkeylist, one request entry per key with count 1 and the current
     * currency, so two PFLY passengers give two entries; an add-on event is sent first and the
     * reply goes to the sellapi case.
     */
    private void callsellapi() {
        displayDialog(ParknFlyActivity.this);
        customAddonAdded("ParknFly", "Travel Extras",
                "ParknFly");
        String url = CONSTATNTS.SELL_SSRS;
        JSONObject mainObjt = new JSONObject();

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < ssrkeylist.size(); i++) {
            JSONObject reqObj = new JSONObject();


            try {
                reqObj.put("ssRkey", ssrkeylist.get(i).getSsrkey());
                reqObj.put("count", 1);
                reqObj.put("note", "");
                reqObj.put("forceWaveOnSell", false);
                reqObj.put("currencyCode", Utils.currency);

                jsonArray.put(reqObj);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            mainObjt.put("requests", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, mainObjt, "POST", this, listener, "parkandfly", "sellapi");
    }

    /**
     * Sends all of deleteKeys in one request, so keys a and b give a body with ssrkey set to the
     * array of a and b, then records an add-on removal event; the reply goes to the deleteSsr
     * case.
     */
    private void callDeleteApi() {
        displayDialog(this);

        String url = CONSTATNTS.DELETE_SSR;
        JSONObject mainObjt = new JSONObject();

        try {
            mainObjt.put("ssrkey", new JSONArray(deleteKeys));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, mainObjt, "Delete", this, listener, "parkandfly", "deleteSsr");
        setUpAddOnRemove("ParknFly");
    }

    /**
     * Returns the abbreviated day name, a space and the date as MMM dd yyyy; the day name uses the
     * default locale while the month is English. A parse failure leaves both parts null, giving
     * the text null null.
     */
    private String convertDateFormat(String inputDate, String inputFormat, String outputFormat) {
        String dayName = null;
        SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputFormat, Locale.ENGLISH);
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH);

        String outputDate = null;
        Date mDate = null;
        try {
            mDate = inputDateFormat.parse(inputDate);
            outputDate = outputDateFormat.format(mDate);

            Date strDt = inputDateFormat.parse(inputDate);
            SimpleDateFormat simpleDateformat1 = new SimpleDateFormat("EEE"); // the day of the week abbreviated
            dayName = simpleDateformat1.format(strDt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dayName + " " + outputDate;
    }

    /**
     * Only delegates to the per-journey add-to-cart reporting below.
     */
    private void setupClevertap() {
        setupHuaweiKit();
    }

    /**
     * Reports each journey through the inherited add-to-cart helper with its departure date-time
     * as both dates; the first journey is tagged OW and every later one RT.
     */
    private void setupHuaweiKit() {

        for(int i=0;i<bookingData.data.booking.journeys.size();i++){

            String source = bookingData.data.booking.journeys.get(i).designator.origin;
            String des = bookingData.data.booking.journeys.get(i).designator.destination;
            String departuredata = bookingData.data.booking.journeys.get(i).designator.departure;
            if(i ==0){
                huaweiAddtoCart(departuredata,departuredata,source,des,"OW");
            }else{
                huaweiAddtoCart(departuredata,departuredata,source,des,"RT");
            }
        }
    }
    /**
     * Builds a removal event for the first segment of the first journey: carrier code, a space and
     * the flight number as item_id, and the header codes joined by a dash as item_name.
     */
    public void setUpAddOnRemove(String page) {

        String itemId = bookingData.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode+" "+bookingData.data.booking.journeys.get(0).segments.get(0).identifier.identifier;

        Bundle mGtmBundle = new Bundle();
        mGtmBundle.putString("item_id", itemId);
        mGtmBundle.putString("item_name", from_station_code.getText() + "-" + to_station_code.getText());
        mGtmBundle.putString("dimension4", page);

        setUpRemoveData(mGtmBundle, "ParknFly");
    }

    /**
     * Posts an ADD event for the tapped row, with its price and ssrCode, to the external events
     * endpoint; the listener ignores both reply and error. selectedParkNFly must be set.
     */
    private void siteCoreAddAncilary(String page) {

        JSONObject JsonObject = new JSONObject();
        JSONObject prod_detailsJSONObject = new JSONObject();
        try {

            prod_detailsJSONObject.put("type", "park and fly");
            prod_detailsJSONObject.put("item_id", "park and fly");
            prod_detailsJSONObject.put("name", "park and fly");
            prod_detailsJSONObject.put("price", (double) selectedParkNFly.price);
            prod_detailsJSONObject.put("currency", Utils.currency);
            prod_detailsJSONObject.put("product_id", selectedParkNFly.ssrCode);
            JsonObject.put("product", prod_detailsJSONObject);
            JsonObject.put("channel", "MOBILE_APP");
            JsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            JsonObject.put("browser_id", CONSTATNTS.browserID);
            JsonObject.put("language", Utils.devicelocale);
            JsonObject.put("currency", Utils.currency);
            JsonObject.put("pos", "J9Android");
            JsonObject.put("page", page);
            JsonObject.put("type", "ADD");


            Utils.i("AddAncillaryEvent", String.valueOf(JsonObject));

        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", JsonObject, "Post", this, listener, "ParknFly", "postsiteCoreApi");


    }

    /**
     * Posts the inherited view-event body for this page; the reply is ignored.
     */
    public void siteCoreViewEvent(String page) {
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(page), "Post", this, listener, "ParknFly", "postsiteCore");
    }

    /**
     * Posts an ORDER_UPDATE product whose route, flight and fare fields depend on the trip type
     * held in SingeltonClass, not on this screen's tripType; an unmatched trip type sends only the
     * shared fields. The price is Utils.totalAmount.
     */
    public void siteCoreupdateOrder(String page) {
        JSONObject JsonObject = new JSONObject();
        JSONObject prodObject = new JSONObject();
        JSONArray flightarray = new JSONArray();
        JSONArray flight_segment_array = new JSONArray();
        JSONObject JsonObjec1 = new JSONObject();
        try {

            JsonObject.put("channel", "MOBILE_APP");
            JsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            JsonObject.put("browser_id", CONSTATNTS.browserID);
            JsonObject.put("language", Utils.devicelocale);
            JsonObject.put("currency", Utils.currency);
            JsonObject.put("pos", "J9Android");
            JsonObject.put("page", page);
            JsonObject.put("type", "ADD");

            prodObject.put("type", "ORDER_UPDATE");

            // RoundTrip fills both directions from the return names, with product_id and
            // product_id1 for the two directions.
            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                prodObject.put("name", GtmManager.Instance().getreturndepName() + "-" + GtmManager.Instance().getreturndestName());

                prodObject.put("product_id", GtmManager.Instance().getreturndepName() + "-" + GtmManager.Instance().getreturndestName()
                        + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getFirstproductclass());
                prodObject.put("product_id1", GtmManager.Instance().getreturndestName() + "-" + GtmManager.Instance().getreturndepName()
                        + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getSecondproductclass());
                prodObject.put("origin", GtmManager.Instance().getreturndepName());
                prodObject.put("destination", GtmManager.Instance().getreturndestName());
                prodObject.put("item_id", GtmManager.Instance().getflight_no());
                prodObject.put("item_id1", GtmManager.Instance().getflightNum1());

                JsonObjec1.put("origin", GtmManager.Instance().getreturndepName());
                JsonObjec1.put("destination", GtmManager.Instance().getreturndestName());
                JsonObjec1.put("departure_date_time", GtmManager.Instance().getjry1depardate());
                JsonObjec1.put("arrival_date_time", GtmManager.Instance().getjry1destdate());
                JsonObjec1.put("departure_date_time1", GtmManager.Instance().getjry2depardate());
                JsonObjec1.put("arrival_date_time1", GtmManager.Instance().getjry2destdate());
                JsonObjec1.put("flight_number", GtmManager.Instance().getflight_no());
                JsonObjec1.put("flight_number1", GtmManager.Instance().getflightNum1());
                JsonObjec1.put("fare_class", GtmManager.Instance().getitemCategory());
                JsonObjec1.put("fare_family", SingeltonClass.Instance().getFirstproductclass());
                JsonObjec1.put("fare_family1", SingeltonClass.Instance().getSecondproductclass());
            }

            // MultiTrip describes both legs separately, each with its own names and codes.
            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")) {
                prodObject.put("name", GtmManager.Instance().getmultidep() + "-" + GtmManager.Instance().getmultidest());
                prodObject.put("name1", GtmManager.Instance().getmultidep1() + "-" + GtmManager.Instance().getmultidest1());

                prodObject.put("product_id", GtmManager.Instance().getmultidep() + "-" + GtmManager.Instance().getmultidest()
                        + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getFirstproductclass());

                prodObject.put("productId1", GtmManager.Instance().getmultidep1() + "-" + GtmManager.Instance().getmultidest1()
                        + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getSecondproductclass());

                prodObject.put("origin", GtmManager.Instance().getmultidep());
                prodObject.put("destination", GtmManager.Instance().getmultidest());
                prodObject.put("origin1", GtmManager.Instance().getmultidep1());
                prodObject.put("destination1", GtmManager.Instance().getmultidest1());

                prodObject.put("item_id", GtmManager.Instance().getflight_no());
                prodObject.put("item_id1", GtmManager.Instance().getflightNum1());

                JsonObjec1.put("origin", GtmManager.Instance().getmultidep());
                JsonObjec1.put("destination", GtmManager.Instance().getmultidest());
                JsonObjec1.put("origin1", GtmManager.Instance().getmultidep1());
                JsonObjec1.put("destination1", GtmManager.Instance().getmultidest1());

                JsonObjec1.put("departure_date_time", GtmManager.Instance().getjry1depardate());
                JsonObjec1.put("arrival_date_time", GtmManager.Instance().getjry1destdate());
                JsonObjec1.put("departure_date_time1", GtmManager.Instance().getjry2depardate());
                JsonObjec1.put("arrival_date_time1", GtmManager.Instance().getjry2destdate());

                JsonObjec1.put("flight_number", GtmManager.Instance().getflight_no());
                JsonObjec1.put("flight_number1", GtmManager.Instance().getflightNum1());
                JsonObjec1.put("fare_class", GtmManager.Instance().getitemCategory());
                JsonObjec1.put("fare_family", SingeltonClass.Instance().getFirstproductclass());
                JsonObjec1.put("fare_family1", SingeltonClass.Instance().getSecondproductclass());
            }

            // OneWay fills a single direction.
            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("OneWay")) {
                prodObject.put("name", GtmManager.Instance().getdepartureName() + "-" + GtmManager.Instance().getdestinationName());

                prodObject.put("product_id", GtmManager.Instance().getdepartureName() + "-" + GtmManager.Instance().getdestinationName()
                        + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getFirstproductclass());

                prodObject.put("origin", GtmManager.Instance().getdepartureName());
                prodObject.put("destination", GtmManager.Instance().getdestinationName());
                prodObject.put("item_id", GtmManager.Instance().getflightNum());

                JsonObjec1.put("origin", GtmManager.Instance().getdepartureName());
                JsonObjec1.put("destination", GtmManager.Instance().getdestinationName());
                JsonObjec1.put("departure_date_time", GtmManager.Instance().getdeparture());
                JsonObjec1.put("arrival_date_time", GtmManager.Instance().getdestintion());
                JsonObjec1.put("flight_number", GtmManager.Instance().getflightNum());
                JsonObjec1.put("fare_class", SingeltonClass.Instance().getFirstproductclass());
                JsonObjec1.put("fare_family", GtmManager.Instance().getitemCategory());
            }
            prodObject.put("price", Utils.totalAmount);
            prodObject.put("currency", Utils.currency);
            prodObject.put("flightType", SingeltonClass.Instance().getTripType());
            prodObject.put("paxType", GtmManager.Instance().getpassengertype());
            prodObject.put("quantity", 1);

            JsonObjec1.put("carrier", "J9Android");
            flight_segment_array.put(JsonObjec1);
            prodObject.put("flight_segment", flight_segment_array);

            JsonObject.put("product", prodObject);

            Utils.i("UpdateOrderEvent", String.valueOf(JsonObject));

        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", JsonObject, "Post", this, listener, "ParknFly", "postsiteCoreUpdate");

    }

    /**
     * Posts a CLEAR_CART event after an API error; onError excludes this tag so its own failure
     * sends nothing further.
     */
    private void siteCoreClearCart(String page) {

        JSONObject JsonObject = new JSONObject();
        try {
            JsonObject.put("channel", "MOBILE_APP");
            JsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            JsonObject.put("browser_id", CONSTATNTS.browserID);
            JsonObject.put("language", Utils.devicelocale);
            JsonObject.put("currency", Utils.currency);
            JsonObject.put("pos", "J9Android");
            JsonObject.put("page", page);
            JsonObject.put("type", "CLEAR_CART");

            Utils.i("ClearCartEvent", String.valueOf(JsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", JsonObject, "Post", this, listener, "ParknFly", "siteCoreClearCart");
    }

    /**
     * Tracks the add event with the first journey's sector as origin-destination; any exception is
     * only logged, so tracking cannot stop the flow.
     */
    void MoEngageparknflyAdd() {
        try {
            Properties properties = new Properties();
            properties.addAttribute("Parkn FlyAdded", "Yes");
            properties.addAttribute("FlightSector",bookingData.data.booking.journeys.get(0).designator.origin+"-"+bookingData.data.booking.journeys.get(0).designator.destination).setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(ParknFlyActivity.this, "ParknFlyAdded", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracks the start of a purchase when the screen opens, with the same sector attribute and the
     * same exception handling.
     */
    private void MoEngageParkFly() {
        try {
            Properties properties = new Properties();
            properties.addAttribute("InitiatedParknFlyPurchase", "Yes");
            properties.addAttribute("FlightSector",bookingData.data.booking.journeys.get(0).designator.origin+"-"+bookingData.data.booking.journeys.get(0).designator.destination).setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(ParknFlyActivity.this, "ParknFly", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
