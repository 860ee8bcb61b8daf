/*
 * Shows a manage-booking screen that lists the flights for which one chosen add-on service can be
 * added, then hands the user off to the screen for that service. onCreate reads the booking JSON
 * from the intent and the availability lists stored in SingeltonClass. For most titles it filters
 * those lists by SSR code or origin, drops flights that have already departed, and binds the
 * result to an MBookingSsrAdapter. The adapter calls back onClickOfAdd, onClickOfAddMeal or
 * totalPrice. Both click handlers write shared state back into SingeltonClass and static Utils
 * fields, start the matching activity with the same forwarded extras, and finish this one.
 * Analytics events are posted through APIRequestResponse, and a shared listener reacts only to
 * their errors.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.MBookingSsrAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CheckedInModel;
import com.gardania.jazeeraairways.Models.DutyFreeModel;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Implements the adapter's callback interface so the adapter can report which row was tapped and
 * the running total. The adapter is built in mode 1 for single-service titles and in mode 2 for
 * meals and other titles.
 */
public class ManageBookingSsrsActivity extends BaseActivity implements MBookingSsrAdapter.onClickOfAdd {

    /**
     * Loaded from SingeltonClass in onCreate and not filtered. onClickOfAddMeal writes it back to
     * the singleton unchanged so the next screen gets the same list.
     */
    private List<Journeys.Ssrs> duplicateAvlblSsrs;
    /**
     * Taken from the "isFirstJrnyBaggageAvilbale" intent extra and false when that extra is
     * absent.
     */
    boolean isFirstJrnyBaggageAllowed;
    /**
     * Availability list read from the singleton in onCreate and given to the adapter. Both click
     * handlers store it back in the singleton before starting the next screen, so that screen
     * reads the same list.
     */
    private List<Journeys.Ssrs> avlblSsrs;
    private ArrayList<FlightFareDataModel> summaryDetailModelList;
    /**
     * passenger holds the booking JSON from the intent, titletxt selects both the filtering and
     * the target screen, and traveldata is the availability JSON from the singleton. currencyCode
     * and tripType are copied from the intent only to be forwarded on hand-off.
     */
    private String currencyCode, departuredate,returnDate,tripType,passenger,titletxt,traveldata;
    /**
     * Passengers of the booking, taken from bookingModelList in onCreate and handed to the
     * adapter.
     */
    private List<Booking.Passenger> passengerList=new ArrayList<>();
    private ArrayList<PassangerDetailModel> passlist;
    /**
     * Value of the "pos" extra, or -1 when it is absent, forwarded unchanged to the next screen.
     */
    private int position;
    /**
     * Booking parsed from the passenger JSON. It is read by the adapter, removeCompletedJourney
     * and both click handlers, and onClickOfAddMeal parses it again after starting the next
     * screen.
     */
    MealsModel modellist;
    /**
     * Label that totalPrice rewrites each time the adapter reports a new sum.
     */
    private TextView total;
    /**
     * Separate parse of the same JSON as modellist. Gson builds a new object graph on each call,
     * so the passenger list and meal segments taken from it are independent of modellist.
     */
    MealsModel bookingModelList;
    /**
     * Journey-level availability. onCreate replaces it with a filtered list for the chosen title,
     * removeCompletedJourney replaces it again, and the click handlers publish it through
     * Utils.totalAvailableJourneySSrs.
     */
    private List<SsrAvailabilityv2.JourneySSr> journeySSrs = new ArrayList<>();
    /**
     * Segment-level availability that becomes the adapter rows. It starts empty, so the branches
     * that only append matches begin from nothing.
     */
    List<SsrAvailabilityv2.SegmentSsr> segmentSsrs = new ArrayList<>();
    /**
     * Created at the start of onCreate because siteCoreViewEvent, called at its end, and
     * siteCoreClearCart both pass it to APIRequestResponse.
     */
    private APIClientListener listener;
    /**
     * Journey keys that have bundle fares. It is filled only when the title is the packages text
     * and stays empty for every other title.
     */
    List<String> totalAvailabilieTripBundleFaresJourneyKeysList = new ArrayList<>();

    /**
     * Builds the screen in one pass: listener, back button, locale layout, shared data,
     * title-based filtering, adapter, and last the extras to forward plus the view event. The
     * forwarded extras are read only by the click handlers, so loading them after the adapter is
     * bound is early enough.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_booking_ssrs);

        isFirstJrnyBaggageAllowed = getIntent().getBooleanExtra("isFirstJrnyBaggageAvilbale", false);

        RecyclerView m_ssr_list_rv = findViewById(R.id.recycler_view );


        TextView title = findViewById(R.id.title);
        total = findViewById(R.id.total );
        TextView total1 = findViewById(R.id.total1 );

        ImageView back = findViewById(R.id.arrow_back);
        // Shared by the view event and the clear-cart event. Each call passes its own tag, so the
        // callbacks can tell the two apart.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String result, String tag) {
                dismissDialog();
                // Both tags only dismiss the progress dialog, so a successful analytics post
                // changes nothing on screen.
                if(tag.equalsIgnoreCase("postsiteCore")){

                }else if(tag.equalsIgnoreCase("siteCoreClearCart")){

                }


            }

            @Override
            public void onError(String error, String etag) {
                dismissDialog();
                // Errors carrying either analytics tag are ignored, so a failing clear-cart post
                // can never start another clear-cart post. Network and generic error texts are
                // ignored too. Any other error shows both dialogs and then posts a clear-cart
                // event.
                if(etag.equalsIgnoreCase("postsiteCore")){

                }else if(etag.equalsIgnoreCase("siteCoreClearCart")){

                }else if(error.equalsIgnoreCase(getString(R.string.network_error))
                        || error.equalsIgnoreCase(getString(R.string.error_msg))){
                }else {

                    showErrorDialog(ManageBookingSsrsActivity.this,error);
                    customPopup("Seat Selection","Manage Booking",error);
                    siteCoreClearCart("Seat Selection");
                }

            }
        };
        // The back arrow finishes without calling setResult, so the caller receives the default
        // cancelled result. onBackPressed instead returns code 2.
        back.setOnClickListener((View v)->{
            finish();
            ctaClick("Back","Seat Selection","Manage Booking");
        });
        // The in-app language in Utils.languagelocale takes priority over the device locale. "ar"
        // swaps the alignment of the two total labels and uses the right chevron as the back icon.
        // When both locales are null, the layout's own gravity and icon stay.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                total1.setGravity(Gravity.END);
                total.setGravity(Gravity.START);

                back.setImageDrawable(getResources().getDrawable(R.mipmap.right_chevron));
            } else {
                total1.setGravity(Gravity.START);
                total.setGravity(Gravity.END);
                back.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow));
            }
        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                total1.setGravity(Gravity.END);
                total.setGravity(Gravity.START);
                back.setImageDrawable(getResources().getDrawable(R.mipmap.right_chevron));
            } else {
                total1.setGravity(Gravity.START);
                total.setGravity(Gravity.END);
                back.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow));

            }
        }
        // The title is compared against string resources, so it must be the localized text from
        // those same resources. A null title makes the first comparison below throw inside the
        // try, and the list then gets no adapter.
        titletxt = getIntent().getStringExtra("title");
        title.setText(titletxt);
        m_ssr_list_rv.setLayoutManager(new LinearLayoutManager(this));
        // Availability data arrives through the singleton rather than the intent, so the previous
        // screen must have stored it before starting this one.
        avlblSsrs = SingeltonClass.Instance().getAvlblSsrsLargeData();
        duplicateAvlblSsrs = SingeltonClass.Instance().getDuplicateAvlblJourneySsrsLargeData();
        passenger = getIntent().getStringExtra("passenger");
        traveldata=SingeltonClass.Instance().getLargeDAta();

        // If the passenger extra is missing, parsing gives null and the passenger-list read below
        // throws outside any try, which ends onCreate.
        Gson gson = new Gson();
        modellist = gson.fromJson(passenger, MealsModel.class);
        bookingModelList = gson.fromJson(passenger,MealsModel.class);

        passengerList = bookingModelList.data.booking.passengers;

        // temp is the singleton's own list. The branches that assign it directly share it with the
        // singleton until removeCompletedJourney rebuilds the field lists from copies.
        List<SsrAvailabilityv2.SegmentSsr> temp=SingeltonClass.Instance().getAvlblSegmentSsrsLargeData();
        journeySSrs = SingeltonClass.Instance().getAvlblJourneySsrsLargeData();

        List<Journeys.segments> nonCompltedsegmentList = new ArrayList<>();


        List<CheckedInModel> checkkedInArry=null;
        if(SingeltonClass.Instance().getCheckedinpassList()!=null){
            checkkedInArry=SingeltonClass.Instance().getCheckedinpassList();
        }

        // Everything from filtering to setAdapter sits in one try. Any exception leaves the list
        // without an adapter, but the extras to forward below are still read.
        try{

            MBookingSsrAdapter adapter=null;

            // Titles in this set use adapter mode 1 and receive the title string. Other titles,
            // such as meal selection, use mode 2 and receive traveldata in that argument.
            if (titletxt.equals(getString(R.string.lounge)) || titletxt.equals(getString(R.string.priority_service)) || titletxt.equalsIgnoreCase(getString(R.string.baggage)) || titletxt.equalsIgnoreCase(getString(R.string.extra_handBaggage_text)) || titletxt.equalsIgnoreCase(getString(R.string.crossAirLineBaggage)) || titletxt.equalsIgnoreCase(getResources().getString(R.string.seat_selection)) || titletxt.equalsIgnoreCase(getResources().getString(R.string.pcrt)) || titletxt.equalsIgnoreCase(getResources().getString(R.string.vivlounge)) || titletxt.equalsIgnoreCase(getString(R.string.Duty_free))

                    || titletxt.equalsIgnoreCase(getString(R.string.Packages_text)) || titletxt.equalsIgnoreCase(getString(R.string.Meet_And_Assist)) || titletxt.equalsIgnoreCase(getString(R.string.Visa_Delivery_AndImmigration_support))
                    || titletxt.equalsIgnoreCase(getString(R.string.Special_Assistance)) || titletxt.equalsIgnoreCase(getString(R.string.non_standard_baggage_text)) || titletxt.equalsIgnoreCase(getString(R.string.wheelchair_service)))

            {
                // The lounge keeps only segments whose origin equals "KWI". A segment without
                // segmentDetails throws, and the outer catch then leaves the list unbound.
                if (titletxt.equals(getString(R.string.lounge))) {

                    for (SsrAvailabilityv2.SegmentSsr data : temp){
                        if(data.segmentDetails.origin.equals("KWI")){
                            segmentSsrs.add(data);
                        }
                    }

                } else if (titletxt.equals(getString(R.string.pcrt))) {

                    // The two checks add independently. A segment offering codes [PCRK, PCRT] is
                    // added twice, while one offering only [PCRI] is added once.
                    for (SsrAvailabilityv2.SegmentSsr data : temp){
                            if(checkPcrkAvai(data)) {
                                segmentSsrs.add(data);
                            }
                            if(checkPcrTAvai(data)){
                                segmentSsrs.add(data);
                            }
                    }
                }else if(titletxt.equals(getString(R.string.vivlounge))){
                    // A segment is kept once if any of its SSR codes is VIVA, VIV1, VIV2 or VIVC,
                    // compared case-sensitively.
                    for (SsrAvailabilityv2.SegmentSsr data : temp) {
                        if(checkVivAvai(data)){
                            segmentSsrs.add(data);
                        }
                    }
                }
                else if (titletxt.equals(getString(R.string.priority_service))) {
                    // Priority service keeps every segment. addAll copies into the field's own
                    // list, so temp itself is not shared here.
                    segmentSsrs.addAll(temp);

                }else if(titletxt.equalsIgnoreCase(getResources().getString(R.string.baggage))){

                    // The copy takes the removals, so the index loop over journeySSrs below is not
                    // shifted while it runs.
                    List<SsrAvailabilityv2.JourneySSr> journeySSrsNewTemp = new ArrayList<>();
                    for (SsrAvailabilityv2.JourneySSr journeySSr:journeySSrs){
                        journeySSrsNewTemp.add(journeySSr);
                    }
                    boolean baggageStatus = false;

                    // baggageStatus becomes true once a baggage SSR, as judged by
                    // Utils.isSsrBaggageOrNot, has at least one passenger availability entry. The
                    // code check still runs for that journey, and the loop stops at the next one.
                    // For journeys A, B and C where A sets the flag, A is checked and B and C stay
                    // in the copy unchecked.
                    for (int i=0;i<journeySSrs.size();i++){
                        SsrAvailabilityv2.JourneySSr journeySSr = journeySSrs.get(i);
                        List<String> codeList = new ArrayList<>();

                        if (baggageStatus){
                            break;
                        }
                        for (int j=0;j<journeySSr.ssrs.size();j++){
                            codeList.add(journeySSr.ssrs.get(j).ssrCode);
                            SsrAvailabilityv2.Meals ssrResponseList = journeySSr.ssrs.get(j);
                            if (Utils.isSsrBaggageOrNot(ssrResponseList.ssrCode)){
                                for (SsrAvailabilityv2.PassengersAvailability passengersAvailability:ssrResponseList.passengersAvailability){
                                    baggageStatus = true;
                                    break;
                                }

                            }
                        }

                        // A journey is dropped when none of its codes is XB05, XB10, XB20 or XBPT.
                        // The contains test is case-sensitive.
                        if (!codeList.contains("XB05") && !codeList.contains("XB10") && !codeList.contains("XB20") && !codeList.contains("XBPT")){

                            journeySSrsNewTemp.remove(journeySSr);
                        }

                    }
                    // The baggage screen keeps every segment, and journeySSrs is rebuilt as a new
                    // list from the surviving copy.
                    segmentSsrs = temp;
                    journeySSrs = new ArrayList<>();
                    for (SsrAvailabilityv2.JourneySSr journeySSr:journeySSrsNewTemp){
                        journeySSrs.add(journeySSr);
                    }

                }
                else if(titletxt.equalsIgnoreCase(getResources().getString(R.string.extra_handBaggage_text))){

                    List<SsrAvailabilityv2.JourneySSr> journeySSrsNewTemp = new ArrayList<>();
                    for (SsrAvailabilityv2.JourneySSr journeySSr:journeySSrs){
                        journeySSrsNewTemp.add(journeySSr);
                    }
                    boolean baggageStatus = false;

                    // This loop has the same shape as the baggage one. The stop flag is set by a
                    // CB07 SSR that has passengers, and journeys without CB07 among their codes
                    // are removed.
                    for (int i=0;i<journeySSrs.size();i++){
                        SsrAvailabilityv2.JourneySSr journeySSr = journeySSrs.get(i);
                        List<String> codeList = new ArrayList<>();

                        if (baggageStatus){
                            break;
                        }
                        for (int j=0;j<journeySSr.ssrs.size();j++){
                            codeList.add(journeySSr.ssrs.get(j).ssrCode);
                            SsrAvailabilityv2.Meals ssrResponseList = journeySSr.ssrs.get(j);
                            if (ssrResponseList.ssrCode.equalsIgnoreCase("CB07")){
                                for (SsrAvailabilityv2.PassengersAvailability passengersAvailability:ssrResponseList.passengersAvailability){
                                    baggageStatus = true;
                                    break;
                                }

                            }
                        }

                        if (!codeList.contains("CB07")){

                            journeySSrsNewTemp.remove(journeySSr);
                        }

                    }
                    segmentSsrs = temp;
                    journeySSrs = new ArrayList<>();
                    for (SsrAvailabilityv2.JourneySSr journeySSr:journeySSrsNewTemp){
                        journeySSrs.add(journeySSr);
                    }

                }
                else if(titletxt.equalsIgnoreCase(getResources().getString(R.string.crossAirLineBaggage))){
                    try{
                        List<SsrAvailabilityv2.JourneySSr> journeySSrsNewTemp = new ArrayList<>();

                        // There is no break after a match, so a journey is added once for each
                        // XBPT SSR it holds: two XBPT entries make it appear twice. The segment
                        // loop below behaves the same way.
                        for (int j = 0; j < journeySSrs.size(); j++) {
                            if (journeySSrs.get(j).ssrs!=null && !journeySSrs.get(j).ssrs.isEmpty()) {
                                for(int k=0;k<(journeySSrs.get(j).ssrs.size());k++){
                                    if (journeySSrs.get(j).ssrs.get(k).ssrCode!=null && !journeySSrs.get(j).ssrs.get(k).ssrCode.isEmpty() && journeySSrs.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("XBPT")){
                                        journeySSrsNewTemp.add(journeySSrs.get(j));
                                    }
                                }

                            }
                        }
                        journeySSrs = new ArrayList<>();
                        for (SsrAvailabilityv2.JourneySSr journeySSr: journeySSrsNewTemp) {
                            journeySSrs.add(journeySSr);
                        }

                        // Segments are appended to the field list, which is still the initial
                        // empty list in this branch.
                        for (int i1 = 0; i1 < temp.size(); i1++) {
                            if (temp.get(i1).ssrs!=null && !temp.get(i1).ssrs.isEmpty()) {
                                for(int k=0;k<temp.get(i1).ssrs.size();k++){
                                    if (temp.get(i1).ssrs.get(k).ssrCode!=null && !temp.get(i1).ssrs.get(k).ssrCode.isEmpty() && temp.get(i1).ssrs.get(k).ssrCode.equalsIgnoreCase("XBPT")){
                                        segmentSsrs.add(temp.get(i1));
                                    }
                                }

                            }
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
        }else if(titletxt.equalsIgnoreCase(getResources().getString(R.string.Meet_And_Assist))){
                    try{
                        List<SsrAvailabilityv2.JourneySSr> journeySSrsNewTemp = new ArrayList<>();

                        // The status flag stops the scan after the first HMAD or HMAA code, so
                        // each journey, and each segment below, is added at most once.
                        for (int j = 0; j < journeySSrs.size(); j++) {
                            if (journeySSrs.get(j).ssrs!=null && !journeySSrs.get(j).ssrs.isEmpty()) {
                                boolean status = false;
                                for(int k=0;k<(journeySSrs.get(j).ssrs.size());k++){
                                    if (status){
                                        break;
                                    }
                                    if (journeySSrs.get(j).ssrs.get(k).ssrCode!=null && !journeySSrs.get(j).ssrs.get(k).ssrCode.isEmpty() && (journeySSrs.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("HMAD") || journeySSrs.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("HMAA"))){
                                        journeySSrsNewTemp.add(journeySSrs.get(j));
                                        status = true;
                                    }
                                }

                            }
                        }
                        journeySSrs = new ArrayList<>();
                        for (SsrAvailabilityv2.JourneySSr journeySSr: journeySSrsNewTemp) {
                            journeySSrs.add(journeySSr);
                        }

                        for (int i1 = 0; i1 < temp.size(); i1++) {
                            if (temp.get(i1).ssrs!=null && !temp.get(i1).ssrs.isEmpty()) {
                                boolean status = false;
                                for(int k=0;k<temp.get(i1).ssrs.size();k++){
                                    if (status){
                                        break;
                                    }
                                    if (temp.get(i1).ssrs.get(k).ssrCode!=null && !temp.get(i1).ssrs.get(k).ssrCode.isEmpty() && (temp.get(i1).ssrs.get(k).ssrCode.equalsIgnoreCase("HMAD") || temp.get(i1).ssrs.get(k).ssrCode.equalsIgnoreCase("HMAA"))){
                                        segmentSsrs.add(temp.get(i1));
                                        status = true;
                                    }
                                }

                            }
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }else if(titletxt.equalsIgnoreCase(getResources().getString(R.string.Visa_Delivery_AndImmigration_support))){
                    try{
                        List<SsrAvailabilityv2.JourneySSr> journeySSrsNewTemp = new ArrayList<>();

                        // The break after the first HVIS code adds each journey, and each segment
                        // below, at most once.
                        for (int j = 0; j < journeySSrs.size(); j++) {
                            if (journeySSrs.get(j).ssrs!=null && !journeySSrs.get(j).ssrs.isEmpty()) {
                                for(int k=0;k<(journeySSrs.get(j).ssrs.size());k++){
                                    if (journeySSrs.get(j).ssrs.get(k).ssrCode!=null && !journeySSrs.get(j).ssrs.get(k).ssrCode.isEmpty() && journeySSrs.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("HVIS")){
                                        journeySSrsNewTemp.add(journeySSrs.get(j));
                                        break;
                                    }
                                }

                            }
                        }
                        journeySSrs = new ArrayList<>();
                        for (SsrAvailabilityv2.JourneySSr journeySSr: journeySSrsNewTemp) {
                            journeySSrs.add(journeySSr);
                        }

                        for (int i1 = 0; i1 < temp.size(); i1++) {
                            if (temp.get(i1).ssrs!=null && !temp.get(i1).ssrs.isEmpty()) {
                                for(int k=0;k<temp.get(i1).ssrs.size();k++){
                                    if (temp.get(i1).ssrs.get(k).ssrCode!=null && !temp.get(i1).ssrs.get(k).ssrCode.isEmpty() && temp.get(i1).ssrs.get(k).ssrCode.equalsIgnoreCase("HVIS")){
                                        segmentSsrs.add(temp.get(i1));
                                        break;
                                    }
                                }

                            }
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }else if(titletxt.equalsIgnoreCase(getResources().getString(R.string.Special_Assistance))){
                    try{
                        List<SsrAvailabilityv2.JourneySSr> journeySSrsNewTemp = new ArrayList<>();

                        // The break after the first HSPC code adds each journey, and each segment
                        // below, at most once.
                        for (int j = 0; j < journeySSrs.size(); j++) {
                            if (journeySSrs.get(j).ssrs!=null && !journeySSrs.get(j).ssrs.isEmpty()) {
                                for(int k=0;k<(journeySSrs.get(j).ssrs.size());k++){
                                    if (journeySSrs.get(j).ssrs.get(k).ssrCode!=null && !journeySSrs.get(j).ssrs.get(k).ssrCode.isEmpty() && journeySSrs.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("HSPC")){
                                        journeySSrsNewTemp.add(journeySSrs.get(j));
                                        break;
                                    }
                                }

                            }
                        }
                        journeySSrs = new ArrayList<>();
                        for (SsrAvailabilityv2.JourneySSr journeySSr: journeySSrsNewTemp) {
                            journeySSrs.add(journeySSr);
                        }

                        for (int i1 = 0; i1 < temp.size(); i1++) {
                            if (temp.get(i1).ssrs!=null && !temp.get(i1).ssrs.isEmpty()) {
                                for(int k=0;k<temp.get(i1).ssrs.size();k++){
                                    if (temp.get(i1).ssrs.get(k).ssrCode!=null && !temp.get(i1).ssrs.get(k).ssrCode.isEmpty() && temp.get(i1).ssrs.get(k).ssrCode.equalsIgnoreCase("HSPC")){
                                        segmentSsrs.add(temp.get(i1));
                                        break;
                                    }
                                }

                            }
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }else if(titletxt.equalsIgnoreCase(getString(R.string.Packages_text))){

                    try{
                        // Nothing is filtered here. Keys from the singleton's bundle list that
                        // equal a journey SSR key, ignoring case, are collected. With journeys K1
                        // and K2 and a bundle list [K2, K3], the result is [K2], and a key
                        // repeated in the bundle list is collected again. segmentSsrs stays the
                        // initial empty list.
                        if (journeySSrs!=null && !journeySSrs.isEmpty()){
                            for (SsrAvailabilityv2.JourneySSr journeySSr:journeySSrs){
                                if (SingeltonClass.Instance().totalBundleFareAvailabileJourneysList!=null && !SingeltonClass.Instance().totalBundleFareAvailabileJourneysList.isEmpty()){
                                    for (String bundleJourneyKey:SingeltonClass.Instance().totalBundleFareAvailabileJourneysList){
                                        if (bundleJourneyKey!=null && !bundleJourneyKey.isEmpty() && journeySSr.journeyKey!=null && !journeySSr.journeyKey.isEmpty() && bundleJourneyKey.equalsIgnoreCase(journeySSr.journeyKey)){
                                            totalAvailabilieTripBundleFaresJourneyKeysList.add(bundleJourneyKey);
                                        }
                                    }
                                }
                            }
                        }

                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
                else if(titletxt.equalsIgnoreCase(getString(R.string.Duty_free))){

                     // A segment is kept once when any of its SSR codes starts with "D", compared
                     // case-sensitively. A segment whose ssrs list is null throws here, and that
                     // exception reaches the outer catch.
                     segmentSsrs = new ArrayList<>(); //send filtered ssrs based on ssr codes
                    if (temp.size()>0){
                       for (SsrAvailabilityv2.SegmentSsr segmentSsr:temp){
                           if (segmentSsr.ssrs.size()>0){
                               boolean isFilterSuccess = false;
                               for (SsrAvailabilityv2.Meals meals:segmentSsr.ssrs){
                                   if (isFilterSuccess){
                                       break;
                                   }
                                   if (meals.ssrCode!=null && !meals.ssrCode.isEmpty()){
                                       if (meals.ssrCode.startsWith("D")){
                                           isFilterSuccess = true;
                                           segmentSsrs.add(segmentSsr);
                                       }
                                   }
                               }
                           }
                       }
                    }

                }else if(titletxt.equalsIgnoreCase(getResources().getString(R.string.wheelchair_service))){
                    try{
                        List<SsrAvailabilityv2.JourneySSr> journeySSrsNewTemp = new ArrayList<>();

                        // The status flag stops the scan after the first WCHC, WCHS or WCHR code,
                        // so each journey, and each segment below, is added at most once.
                        for (int j = 0; j < journeySSrs.size(); j++) {
                            if (journeySSrs.get(j).ssrs!=null && !journeySSrs.get(j).ssrs.isEmpty()) {
                                boolean status = false;
                                for(int k=0;k<(journeySSrs.get(j).ssrs.size());k++){
                                    if (status){
                                        break;
                                    }
                                    if (journeySSrs.get(j).ssrs.get(k).ssrCode!=null && !journeySSrs.get(j).ssrs.get(k).ssrCode.isEmpty() && journeySSrs.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("WCHC")
                                            || journeySSrs.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("WCHS")
                                            || journeySSrs.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("WCHR")
                                    ){
                                        journeySSrsNewTemp.add(journeySSrs.get(j));
                                        status = true;
                                    }
                                }

                            }
                        }
                        journeySSrs = new ArrayList<>();
                        for (SsrAvailabilityv2.JourneySSr journeySSr: journeySSrsNewTemp) {
                            journeySSrs.add(journeySSr);
                        }

                        for (int i1 = 0; i1 < temp.size(); i1++) {
                            if (temp.get(i1).ssrs!=null && !temp.get(i1).ssrs.isEmpty()) {
                                boolean status = false;
                                for(int k=0;k<temp.get(i1).ssrs.size();k++){
                                    if (status){
                                        break;
                                    }
                                    if (temp.get(i1).ssrs.get(k).ssrCode!=null && !temp.get(i1).ssrs.get(k).ssrCode.isEmpty() && temp.get(i1).ssrs.get(k).ssrCode.equalsIgnoreCase("WCHR")
                                            || temp.get(i1).ssrs.get(k).ssrCode.equalsIgnoreCase("WCHC")
                                            || temp.get(i1).ssrs.get(k).ssrCode.equalsIgnoreCase("WCHS")){
                                        segmentSsrs.add(temp.get(i1));
                                        status = true;
                                    }
                                }

                            }
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }else if(titletxt.equalsIgnoreCase(getResources().getString(R.string.non_standard_baggage_text))){
                    try{
                        List<SsrAvailabilityv2.JourneySSr> journeySSrsNewTemp = new ArrayList<>();

                        // The break after the first SPEQ, MUSI, TVS1, TVS2 or NSBG code adds each
                        // journey, and each segment below, at most once.
                        for (int j = 0; j < journeySSrs.size(); j++) {
                            if (journeySSrs.get(j).ssrs!=null && !journeySSrs.get(j).ssrs.isEmpty()) {
                                for(int k=0;k<(journeySSrs.get(j).ssrs.size());k++){
                                    if (journeySSrs.get(j).ssrs.get(k).ssrCode!=null && !journeySSrs.get(j).ssrs.get(k).ssrCode.isEmpty() && (journeySSrs.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("SPEQ") || journeySSrs.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("MUSI") || journeySSrs.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("TVS1") || journeySSrs.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("TVS2") || journeySSrs.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("NSBG"))){
                                        journeySSrsNewTemp.add(journeySSrs.get(j));
                                        break;
                                    }
                                }

                            }
                        }
                        journeySSrs = new ArrayList<>();
                        for (SsrAvailabilityv2.JourneySSr journeySSr: journeySSrsNewTemp) {
                            journeySSrs.add(journeySSr);
                        }

                        for (int i1 = 0; i1 < temp.size(); i1++) {
                            if (temp.get(i1).ssrs!=null && !temp.get(i1).ssrs.isEmpty()) {
                                for(int k=0;k<temp.get(i1).ssrs.size();k++){
                                    if (temp.get(i1).ssrs.get(k).ssrCode!=null && !temp.get(i1).ssrs.get(k).ssrCode.isEmpty() && (temp.get(i1).ssrs.get(k).ssrCode.equalsIgnoreCase("SPEQ") || temp.get(i1).ssrs.get(k).ssrCode.equalsIgnoreCase("MUSI") || temp.get(i1).ssrs.get(k).ssrCode.equalsIgnoreCase("TVS1") || temp.get(i1).ssrs.get(k).ssrCode.equalsIgnoreCase("TVS2") || temp.get(i1).ssrs.get(k).ssrCode.equalsIgnoreCase("NSBG"))){
                                        segmentSsrs.add(temp.get(i1));
                                        break;
                                    }
                                }

                            }
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }else {
                    // Any listed title not matched above, such as seat selection, keeps every
                    // segment, sharing temp.
                    segmentSsrs=temp;
                }

                // This runs after filtering because it rebuilds from the current filtered lists.
                // It also replaces both fields with new lists.
                removeCompletedJourney();

                adapter = new MBookingSsrAdapter(this, segmentSsrs,  modellist.data.booking, avlblSsrs, this, 1, titletxt, journeySSrs, passengerList, totalAvailabilieTripBundleFaresJourneyKeysList);

            }else {
                // The mode 2 path starts from all segments, and the meal branch narrows them
                // further.
                segmentSsrs=temp;
                if (titletxt.equalsIgnoreCase(getString(R.string.mealselection))) {
                    // traveldata is parsed again for its leg SSRs. When that list is null or
                    // empty, the singleton's leg list is used instead.
                    List<SsrAvailabilityv2.LegSsr> legSsrs = gson.fromJson(traveldata, MealsModel.class).data.ssrAvailabilityv2.legSsrs;
                    List<SsrAvailabilityv2.SegmentSsr> mealSegmentSsrs = new ArrayList<>();
                    List<Journeys.segments> mealSegmentList = new ArrayList<>();
                    if (legSsrs == null || legSsrs.size() == 0) {
                        legSsrs = SingeltonClass.Instance().getAvlblLegSsrsLargeData();
                    }
                    try {
                        // collect booked segments whose legs have leg SSRs available
                        if (bookingModelList != null && bookingModelList.data != null && bookingModelList.data.booking != null && bookingModelList.data.booking.journeys != null && !bookingModelList.data.booking.journeys.isEmpty()) {
                            // A booked segment is collected when one of its legs has a key equal,
                            // ignoring case, to a leg SSR with the same origin and destination as
                            // the segment. The break stops only the leg SSR scan, so a segment
                            // with two matching legs is collected twice.
                            List<Journeys> journeysList = bookingModelList.data.booking.journeys;
                            for (int i = 0; i < journeysList.size(); i++) {
                                if (journeysList.get(i).segments != null && !journeysList.get(i).segments.isEmpty()) {
                                    for (int j = 0; j < journeysList.get(i).segments.size(); j++) {
                                        Journeys.segments segment = journeysList.get(i).segments.get(j);
                                        if (segment.legsArray != null && !segment.legsArray.isEmpty()) {
                                            for (int k = 0; k < segment.legsArray.size(); k++) {
                                                if (segment.legsArray.get(k).legKey != null && !segment.legsArray.get(k).legKey.isEmpty() && legSsrs != null && legSsrs.size() > 0) {
                                                    for (SsrAvailabilityv2.LegSsr legSsr : legSsrs) {
                                                        if (legSsr.legDetails.origin.equals(segment.designator.origin) && legSsr.legDetails.destination.equals(segment.designator.destination) && legSsr.legKey.equalsIgnoreCase(segment.legsArray.get(k).legKey)) {
                                                            mealSegmentList.add(segment);
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // A segment SSR is kept when a collected segment has the same origin,
                        // destination and key. The break adds each segment SSR at most once, even
                        // if its segment was collected twice.
                        if (mealSegmentList.size() > 0) {
                            for (SsrAvailabilityv2.SegmentSsr segmentSsr : segmentSsrs) {
                                for (Journeys.segments segment : mealSegmentList) {
                                    if (segment.designator.origin.equals(segmentSsr.segmentDetails.origin) && segment.designator.destination.equals(segmentSsr.segmentDetails.destination) && segment.segmentKey.equalsIgnoreCase(segmentSsr.segmentKey)) {
                                        mealSegmentSsrs.add(segmentSsr);
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // The meal path does not call removeCompletedJourney, so departed segments can
                    // still appear. If nothing matched, the adapter gets an empty list.
                    adapter=new MBookingSsrAdapter(this, mealSegmentSsrs,  modellist.data.booking, avlblSsrs, this,2,traveldata, journeySSrs,passengerList, totalAvailabilieTripBundleFaresJourneyKeysList);
                } else {
                    // Other mode 2 titles show all segments except those that have departed.
                    removeCompletedJourney();
                    adapter=new MBookingSsrAdapter(this, segmentSsrs,  modellist.data.booking, avlblSsrs, this,2,traveldata, journeySSrs,passengerList, totalAvailabilieTripBundleFaresJourneyKeysList);
                }

            }

        m_ssr_list_rv.setAdapter(adapter);
        }catch(Exception ex){
            ex.printStackTrace();
        }

        currencyCode=getIntent().getStringExtra("currencyCode");
        tripType=getIntent().getStringExtra("fragmentType");
        position=getIntent().getIntExtra("pos",-1);
        // These casts are unchecked. A missing extra gives null, and that null is forwarded as-is
        // in the hand-off.
        passlist = (ArrayList<PassangerDetailModel>) getIntent().getSerializableExtra("inflist");
        summaryDetailModelList = (ArrayList<FlightFareDataModel>) getIntent().getSerializableExtra("summarydata");
        // Both analytics calls use "Seat Selection" whatever the title.
        screenViewEvent("Seat Selection","Manage Booking");
        siteCoreViewEvent("Seat Selection");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * The adapter calls this for mode 1 rows. It first publishes the checked-in passengers of the
     * tapped segment, then picks the target activity by title, stores shared data, forwards the
     * extras, starts the target and finishes. Any exception is printed and the user stays on this
     * screen.
     */
    @Override
    public void onClickOfAdd(String origin, String destination, int segPosition, String bundleJourneyKey, String segmentKey) {
        try{
            // Resetting to an empty list first means a segment with no checked-in passenger never
            // leaves an earlier list behind.
            SingeltonClass.Instance().setCheckedinpassList(new ArrayList<>());

            if (modellist.data.booking.journeys!=null && !modellist.data.booking.journeys.isEmpty()){
                for (int i=0;i<modellist.data.booking.journeys.size();i++){
                    for (int j=0;j<modellist.data.booking.journeys.get(i).segments.size();j++){
                        if (modellist.data.booking.journeys.get(i).segments.get(j).segmentKey.equalsIgnoreCase(segmentKey)){
                            ArrayList<CheckedInModel> checkinDetails = new ArrayList<>();

                            for (int k=0;k<modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.size();k++){
                                // Only an exact "CheckedIn" liftStatus counts. The built list
                                // replaces the empty one only when it is not empty.
                                if (modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.liftStatus!=null && modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.liftStatus.equals("CheckedIn")){
                                    CheckedInModel checkedInModel = new CheckedInModel();
                                    checkedInModel.setPasskey(modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).key);
                                    checkedInModel.setLiftstate(modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.liftStatus);
                                    checkedInModel.setSegmentKey(modellist.data.booking.journeys.get(i).segments.get(j).segmentKey);
                                    checkinDetails.add(checkedInModel);
                                }
                            }
                            if (!checkinDetails.isEmpty()){
                                SingeltonClass.Instance().setCheckedinpassList(checkinDetails);
                            }
                        }
                    }
                }
            }
            Intent intent=null;
            // These title comparisons are case-sensitive. The title must match the resource text
            // exactly to reach a specific screen.
            if(titletxt.equals(getString(R.string.lounge))){
                intent=new Intent(this, LoungeAccessActivity.class);
            }else  if(titletxt.equals(getString(R.string.priority_service))){
                intent=new Intent(this, PriotyServiceActivity.class);

            }else if(titletxt.equals(getString(R.string.vivlounge))){
                intent=new Intent(this, VivLoungeAccessActivity.class);
            } else if(titletxt.equals(getString(R.string.pcrt))){
                intent=new Intent(this, PassengerTestActivity.class);
                journeySSrs.size();
            }else if(titletxt.equals(getString(R.string.extra_handBaggage_text))){
                intent = new Intent(this, ExtraHandBaggageActivity.class);
                // The static field is how the next screen receives the filtered journeys. The
                // wheelchair screen and the fallback screen also receive the filtered segments.
                Utils.totalAvailableJourneySSrs  = journeySSrs;
            }else if(titletxt.equals(getString(R.string.crossAirLineBaggage))){
                intent = new Intent(this, CrossAirLineBaggageActivity.class);
                Utils.totalAvailableJourneySSrs  = journeySSrs;
            }else if(titletxt.equals(getString(R.string.Meet_And_Assist))){
                intent = new Intent(this, MeetAndAssistActivity.class);
                Utils.totalAvailableJourneySSrs  = journeySSrs;
            }else if(titletxt.equals(getString(R.string.Visa_Delivery_AndImmigration_support))){
                intent = new Intent(this, VisaDeliveryAndImmigrationSupportActivity.class);
                Utils.totalAvailableJourneySSrs  = journeySSrs;
            }else if(titletxt.equals(getString(R.string.Special_Assistance))){
                intent = new Intent(this, SpecialAssistanceActivity.class);
                Utils.totalAvailableJourneySSrs  = journeySSrs;
            }
            else if(titletxt.equals(getString(R.string.Packages_text))){
                intent = new Intent(this, BundleFaresPackageActivity.class);
                // The packages screen gets the bundle journey key reported by the adapter instead
                // of the published lists.
                intent.putExtra("selectedBundleJourneyKeyValue", bundleJourneyKey);
            }else if(titletxt.equals(getString(R.string.non_standard_baggage_text))){
                intent = new Intent(this, NonStandardBaggageActivity.class);
                Utils.totalAvailableJourneySSrs  = journeySSrs;
            }else if(titletxt.equals(getString(R.string.wheelchair_service))){
                intent = new Intent(this, WheelChairActivity.class);
                Utils.totalAvailableJourneySSrs  = journeySSrs;
                Utils.totalAvailableSegmentSSrs = segmentSsrs;
            }
            else {
                // Any other title, such as baggage or seat selection, opens ExtraBaggageActivity.
                intent = new Intent(this, ExtraBaggageActivity.class);
                Utils.totalAvailableJourneySSrs  = journeySSrs;
                Utils.totalAvailableSegmentSSrs = segmentSsrs;
            }
            // traveldata and avlblSsrs are written back so the next screen reads exactly what this
            // one loaded.
            SingeltonClass.Instance().setLargeDAta(traveldata);
            SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
            intent.putExtra("inflist",passlist);
            intent.putExtra("index1",0);
            intent.putExtra("passenger",passenger);
            intent.putExtra("currencyCode",currencyCode);
            intent.putExtra("summarydata",summaryDetailModelList);
            intent.putExtra("fragmentType",tripType);
            intent.putExtra("pos",position);
            // segPos and selectedSegmentKey identify the tapped row. The other extras repeat what
            // this screen received.
            intent.putExtra("segPos", segPosition);
            intent.putExtra("selectedSegmentKey",segmentKey);
            intent.putExtra("fromCheckIn",false);
            intent.putExtra("fromManage",true);
            intent.putExtra("origin",origin);
            intent.putExtra("desitnation",destination);
            intent.putExtra("arrival","");
            intent.putExtra("mbsa",true);
            intent.putExtra("mbsa",true);
            // Request code 1 is used, and this screen finishes right after starting the target.
            startActivityForResult(intent,1);
            finish();
        } catch(Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onClickOfAddMeal(String origin, String destination, String segmentKey, int addSectorPosition) {

        try{
            Intent intent;
            if(titletxt.equals(getResources().getString(R.string.mealselection))) {
                Gson gson = new Gson();
                // traveldata is parsed again, and both field lists are replaced with its
                // unfiltered lists, so the filtering done in onCreate is not used on this path.
                MealsModel model = gson.fromJson(traveldata, MealsModel.class);
                intent = new Intent(this, MealSelectionActivity.class);
                List<SsrAvailabilityv2.JourneySSr> journeySsrsNew = model.data.ssrAvailabilityv2.journeySsrs;
                List<SsrAvailabilityv2.SegmentSsr> segmentSSrsNew = model.data.ssrAvailabilityv2.segmentSsrs;

                journeySSrs = journeySsrsNew;
                segmentSsrs = segmentSSrsNew;

                List<SsrAvailabilityv2.LegSsr> legSSrsNew = model.data.ssrAvailabilityv2.legSsrs;

                int journeyKeysCount = journeySSrs.size();
                // Leg SSRs are padded so that each journey has a leg entry. With two journeys and
                // one leg SSR, one placeholder is added for the journey it does not match. With
                // two journeys and none, both get one. With one journey and none, it gets one. Two
                // journeys with two or more leg SSRs, or a null list, pass unchanged.
                if (journeyKeysCount==2){

                    if (legSSrsNew != null && legSSrsNew.size()==1){
                        // The single leg SSR belongs to journey 0 when origin, destination and
                        // departure date all match, ignoring case. A placeholder for journey 1 is
                        // then appended after it, which keeps the list in journey order.
                        if ((journeySSrs.get(0).journeyDetails.origin.equalsIgnoreCase(legSSrsNew.get(0).legDetails.origin) && journeySSrs.get(0).journeyDetails.destination.equalsIgnoreCase(legSSrsNew.get(0).legDetails.destination) && journeySSrs.get(0).journeyDetails.departureDate.equalsIgnoreCase(legSSrsNew.get(0).legDetails.departureDate))){

                            // A placeholder has an empty leg key, available 0 and type MEAL. Its
                            // passenger availability is borrowed from the second SSR of journey 1,
                            // so journey 1 needs at least two SSRs or this throws and the hand-off
                            // is skipped.
                            SsrAvailabilityv2.LegSsr legSsr = new  SsrAvailabilityv2.LegSsr();
                            legSsr.legKey = "";

                            legSsr.legDetails = new SsrAvailabilityv2.LegDetails();
                            legSsr.legDetails.identifier = journeySSrs.get(1).journeyDetails.identifier;
                            legSsr.ssrs = new ArrayList<>();

                            legSsr.legDetails.origin = journeySSrs.get(1).journeyDetails.origin;
                            legSsr.legDetails.destination = journeySSrs.get(1).journeyDetails.destination;
                            legSsr.legDetails.departureDate = journeySSrs.get(1).journeyDetails.departureDate;

                            SsrAvailabilityv2.Meals mealsObj = new SsrAvailabilityv2.Meals();
                            mealsObj.available = 0;
                            mealsObj.ssrType = "MEAL";
                            mealsObj.passengersAvailability = journeySSrs.get(1).ssrs.get(1).passengersAvailability;

                            legSsr.ssrs.add(mealsObj);
                            legSSrsNew.add(legSsr);

                        }else {
                            // Otherwise the single leg SSR is taken to be journey 1's. A
                            // placeholder for journey 0, borrowing its first SSR's passengers, is
                            // inserted in front of it.
                            SsrAvailabilityv2.LegSsr legSsr = new  SsrAvailabilityv2.LegSsr();
                            legSsr.legKey = "";

                            legSsr.legDetails = new SsrAvailabilityv2.LegDetails();
                            legSsr.legDetails.identifier = journeySSrs.get(0).journeyDetails.identifier;
                            legSsr.ssrs = new ArrayList<>();

                            legSsr.legDetails.origin = journeySSrs.get(0).journeyDetails.origin;
                            legSsr.legDetails.destination = journeySSrs.get(0).journeyDetails.destination;
                            legSsr.legDetails.departureDate = journeySSrs.get(0).journeyDetails.departureDate;

                            SsrAvailabilityv2.Meals mealsObj = new SsrAvailabilityv2.Meals();
                            mealsObj.available = 0;
                            mealsObj.ssrType = "MEAL";
                            mealsObj.passengersAvailability = journeySSrs.get(0).ssrs.get(0).passengersAvailability;

                            legSsr.ssrs.add(mealsObj);
                            legSSrsNew.add(0,legSsr);

                        }

                    }else {
                        // With no leg SSRs, the outbound placeholder goes first and the inbound
                        // one last. Each borrows the first SSR's passengers of its own journey.
                        if (legSSrsNew != null && (legSSrsNew.isEmpty() && legSSrsNew.size()==0)){

                            SsrAvailabilityv2.LegSsr legSsrOutBound = new  SsrAvailabilityv2.LegSsr();
                            legSsrOutBound.legKey = "";

                            legSsrOutBound.legDetails = new SsrAvailabilityv2.LegDetails();
                            legSsrOutBound.legDetails.identifier = journeySSrs.get(0).journeyDetails.identifier;
                            legSsrOutBound.ssrs = new ArrayList<>();

                            legSsrOutBound.legDetails.origin = journeySSrs.get(0).journeyDetails.origin;
                            legSsrOutBound.legDetails.destination = journeySSrs.get(0).journeyDetails.destination;
                            legSsrOutBound.legDetails.departureDate = journeySSrs.get(0).journeyDetails.departureDate;

                            SsrAvailabilityv2.Meals mealsObjOutBound = new SsrAvailabilityv2.Meals();
                            mealsObjOutBound.available = 0;
                            mealsObjOutBound.ssrType = "MEAL";
                            mealsObjOutBound.passengersAvailability = journeySSrs.get(0).ssrs.get(0).passengersAvailability;

                            legSsrOutBound.ssrs.add(mealsObjOutBound);
                            legSSrsNew.add(0,legSsrOutBound);

                            SsrAvailabilityv2.LegSsr legSsrInBound = new SsrAvailabilityv2.LegSsr();
                            legSsrInBound.legKey = "";

                            legSsrInBound.legDetails = new SsrAvailabilityv2.LegDetails();
                            legSsrInBound.legDetails.identifier = journeySSrs.get(1).journeyDetails.identifier;
                            legSsrInBound.ssrs = new ArrayList<>();

                            legSsrInBound.legDetails.origin = journeySSrs.get(1).journeyDetails.origin;
                            legSsrInBound.legDetails.destination = journeySSrs.get(1).journeyDetails.destination;
                            legSsrInBound.legDetails.departureDate = journeySSrs.get(1).journeyDetails.departureDate;

                            SsrAvailabilityv2.Meals mealsObjInBound = new SsrAvailabilityv2.Meals();
                            mealsObjInBound.available = 0;
                            mealsObjInBound.ssrType = "MEAL";
                            mealsObjInBound.passengersAvailability = journeySSrs.get(1).ssrs.get(0).passengersAvailability;

                            legSsrInBound.ssrs.add(mealsObjInBound);
                            legSSrsNew.add(legSsrInBound);
                        }

                    }
                }else if (journeyKeysCount==1){
                    // A single journey with no leg SSRs gets one placeholder built from its first
                    // SSR.
                    if (legSSrsNew != null && (legSSrsNew.isEmpty() && legSSrsNew.size()==0)){

                        SsrAvailabilityv2.LegSsr legSsr = new  SsrAvailabilityv2.LegSsr();
                        legSsr.legKey = "";

                        legSsr.legDetails = new SsrAvailabilityv2.LegDetails();
                        legSsr.legDetails.identifier = journeySSrs.get(0).journeyDetails.identifier;
                        legSsr.ssrs = new ArrayList<>();

                        legSsr.legDetails.origin = journeySSrs.get(0).journeyDetails.origin;
                        legSsr.legDetails.destination = journeySSrs.get(0).journeyDetails.destination;
                        legSsr.legDetails.departureDate = journeySSrs.get(0).journeyDetails.departureDate;

                        SsrAvailabilityv2.Meals mealsObj = new SsrAvailabilityv2.Meals();
                        mealsObj.available = 0;
                        mealsObj.ssrType = "MEAL";
                        mealsObj.passengersAvailability = journeySSrs.get(0).ssrs.get(0).passengersAvailability;

                        legSsr.ssrs.add(mealsObj);
                        legSSrsNew.add(0,legSsr);
                    }
                }

                // The padded model is stored as the singleton's large data for the meal screen.
                // The traveldata field itself is not changed.
                model.data.ssrAvailabilityv2.legSsrs = legSSrsNew;
                String data = gson.toJson(model);

                SingeltonClass.Instance().setLargeDAta(data);

            }else if(titletxt.equals(getResources().getString(R.string.Duty_free))){
                intent = new Intent(this, DutyFreeActivity.class);
                List<DutyFreeModel> savedDutyList = new ArrayList<>();

                try {
                    // Shared data is stored first, so the duty free screen has it even if the
                    // aggregation below fails.
                    SingeltonClass.Instance().setLargeDAta(traveldata);
                    SingeltonClass.Instance().setAvlblSegmentSsrsLargeData(segmentSsrs);
                    MealsModel model = new Gson().fromJson(traveldata, MealsModel.class);

                    // Booked SSRs with a duty-free name are grouped by code, passenger key,
                    // segment key and inBundle flag. The first occurrence of a group creates an
                    // entry and each repeat raises its quantity.
                    for (int i=0;i<modellist.data.booking.journeys.size();i++){
                        for (int j=0;j<modellist.data.booking.journeys.get(i).segments.size();j++){

                            for (int k=0;k<modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.size();k++){
                                for (int l=0;l<modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.size();l++){

                                    // When the list is still empty there is nothing to search, so
                                    // the first duty-free SSR directly creates an entry.
                                    if (savedDutyList.isEmpty()){

                                        if (modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode!=null && !Utils.getDutyFreeNameEng(this, modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode).isEmpty()){

                                            DutyFreeModel dutyFreeModel = new DutyFreeModel();
                                            // The SSR key and the leg key are both set to the
                                            // segment key. Later searches match groups through the
                                            // leg key.
                                            dutyFreeModel.setCOL_SSRKEY(modellist.data.booking.journeys.get(i).segments.get(j).segmentKey);
                                            dutyFreeModel.setCOL_PASSENGERKEY(modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.passengerKey);
                                            dutyFreeModel.setCOL_PRODUCTTITLE(modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode);
                                            // The count is parsed as an integer. A non-numeric
                                            // count throws, which abandons the aggregation, and
                                            // the list is never stored in the singleton.
                                            dutyFreeModel.setCOL_QTY(Integer.parseInt(modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).count));
                                            dutyFreeModel.setCOL_PURCHASDED("notPurchased");
                                            dutyFreeModel.setCOL_LEGKEY(modellist.data.booking.journeys.get(i).segments.get(j).segmentKey);
                                            dutyFreeModel.setCOL_INBUNDLE(modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).inBundle);

                                            // The price comes from availability SSRs with the same
                                            // code on the same segment. In-bundle items use the
                                            // booked price, and others use an availability price.
                                            // The passenger loop does not stop at a match, so with
                                            // availability prices [5, 7] the item gets 7. The SSR
                                            // name is stored as the status.
                                            for (int m=0;m< model.data.ssrAvailabilityv2.segmentSsrs.size();m++){
                                                List<SsrAvailabilityv2.Meals> mealsList = model.data.ssrAvailabilityv2.segmentSsrs.get(m).ssrs;

                                                for (int n=0;n<mealsList.size();n++){
                                                    for (int o=0;o<mealsList.get(n).passengersAvailability.size();o++){
                                                        if (modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode.equalsIgnoreCase(mealsList.get(n).ssrCode) && modellist.data.booking.journeys.get(i).segments.get(j).segmentKey.equalsIgnoreCase(model.data.ssrAvailabilityv2.segmentSsrs.get(m).segmentKey)){
                                                            if (dutyFreeModel.getCOL_INBUNDLE()){
                                                                dutyFreeModel.setCOL_WEBPRICE(modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).price);

                                                            }else {
                                                                dutyFreeModel.setCOL_WEBPRICE(mealsList.get(n).passengersAvailability.get(o).value.price);

                                                            }
                                                            dutyFreeModel.setCOL_STATUS(mealsList.get(n).name);
                                                        }
                                                    }
                                                }
                                            }

                                            savedDutyList.add(dutyFreeModel);

                                        }else {
                                            // non duty free ssr
                                        }

                                    }else {
                                        // Existing entries are searched for the same code,
                                        // passenger, segment and bundle flag, so the same code
                                        // booked for two passengers forms two entries.
                                        List<DutyFreeModel> dutyFreeSearchList = new ArrayList<>();

                                        for (int searchIndex=0;searchIndex<savedDutyList.size();searchIndex++){

                                            if (modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode!=null && savedDutyList.get(searchIndex).getCOL_PRODUCTTITLE().equalsIgnoreCase(modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode) && savedDutyList.get(searchIndex).getCOL_PASSENGERKEY().equalsIgnoreCase(modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.passengerKey) && savedDutyList.get(searchIndex).getCOL_LEGKEY().equalsIgnoreCase(modellist.data.booking.journeys.get(i).segments.get(j).segmentKey) && !Utils.getDutyFreeNameEng(this, modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode).isEmpty() && savedDutyList.get(searchIndex).getCOL_INBUNDLE() == modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).inBundle){
                                                dutyFreeSearchList.add(savedDutyList.get(searchIndex));
                                            }
                                        }

                                        // No matching entry exists, so this item starts a new
                                        // entry. It is built exactly like the first one.
                                        if (dutyFreeSearchList.isEmpty()){

                                            if (modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode!=null && !Utils.getDutyFreeNameEng(this, modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode).isEmpty()){
                                                DutyFreeModel dutyFreeModel = new DutyFreeModel();
                                                dutyFreeModel.setCOL_SSRKEY(modellist.data.booking.journeys.get(i).segments.get(j).segmentKey);
                                                dutyFreeModel.setCOL_PASSENGERKEY(modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.passengerKey);
                                                dutyFreeModel.setCOL_PRODUCTTITLE(modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode);
                                                dutyFreeModel.setCOL_QTY(Integer.parseInt(modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).count));
                                                dutyFreeModel.setCOL_PURCHASDED("notPurchased");
                                                dutyFreeModel.setCOL_LEGKEY(modellist.data.booking.journeys.get(i).segments.get(j).segmentKey);
                                                dutyFreeModel.setCOL_INBUNDLE(modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).inBundle);

                                                for (int p=0;p< model.data.ssrAvailabilityv2.segmentSsrs.size();p++){
                                                    List<SsrAvailabilityv2.Meals> mealsList = model.data.ssrAvailabilityv2.segmentSsrs.get(p).ssrs;

                                                    for (int q=0;q<mealsList.size();q++){
                                                        for (int r=0;r<mealsList.get(q).passengersAvailability.size();r++){
                                                            if (modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode.equalsIgnoreCase(mealsList.get(q).ssrCode) && modellist.data.booking.journeys.get(i).segments.get(j).segmentKey.equalsIgnoreCase(model.data.ssrAvailabilityv2.segmentSsrs.get(p).segmentKey)){
                                                                if (dutyFreeModel.getCOL_INBUNDLE()){
                                                                    dutyFreeModel.setCOL_WEBPRICE(modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).price);
                                                                }else {
                                                                    dutyFreeModel.setCOL_WEBPRICE(mealsList.get(q).passengersAvailability.get(r).value.price);
                                                                }
                                                                dutyFreeModel.setCOL_STATUS(mealsList.get(q).name);
                                                            }
                                                        }
                                                    }
                                                }

                                                savedDutyList.add(dutyFreeModel);

                                            }else {
                                                // non duty free ssr
                                            }

                                        }else {
                                            // A repeat adds 1 to the quantity, not the repeat's
                                            // own count. A first count of "2" followed by one
                                            // repeat gives a quantity of 3.
                                            for (int qtyIndex=0;qtyIndex<savedDutyList.size();qtyIndex++){
                                                if (modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode!=null && savedDutyList.get(qtyIndex).getCOL_PRODUCTTITLE().equalsIgnoreCase(modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode) && !Utils.getDutyFreeNameEng(this, modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).ssrCode).isEmpty() && savedDutyList.get(qtyIndex).getCOL_PASSENGERKEY().equalsIgnoreCase(modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.passengerKey) && savedDutyList.get(qtyIndex).getCOL_LEGKEY().equalsIgnoreCase(modellist.data.booking.journeys.get(i).segments.get(j).segmentKey) && savedDutyList.get(qtyIndex).getCOL_INBUNDLE() == modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(l).inBundle){
                                                    savedDutyList.get(qtyIndex).setCOL_QTY(savedDutyList.get(qtyIndex).getCOL_QTY()+1);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    SingeltonClass.Instance().setDutyFreeSavedList(savedDutyList);

                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }else {
                // Any other title opens seat selection with the original traveldata.
                intent = new Intent(this, FlightSeatingActivity.class);
                SingeltonClass.Instance().setLargeDAta(traveldata);
            }
            // Both availability lists are written back before the next screen starts, so it reads
            // the same data this screen used.
            SingeltonClass.Instance().setAvlblSsrsLargeData(avlblSsrs);
            SingeltonClass.Instance().setDuplicateAvlblJourneySsrsLargeData(duplicateAvlblSsrs);
            intent.putExtra("inflist",passlist);
            intent.putExtra("index1",0);
            intent.putExtra("passenger",passenger);
            intent.putExtra("currencyCode",currencyCode);
            intent.putExtra("summarydata",summaryDetailModelList);
            intent.putExtra("fragmentType",tripType);
            intent.putExtra("pos",position);
            intent.putExtra("fromManage",true);
            intent.putExtra("fromCheckIn",false);
            intent.putExtra("origin",origin);
            intent.putExtra("desitnation",destination);
            intent.putExtra("segmentKey",segmentKey);
            intent.putExtra("addSectorPosition",addSectorPosition);
            startActivityForResult(intent,1);
            // The booking is parsed again from the passenger JSON, then the number of passengers
            // with type code "OTS" is saved as "duoseatcount".
            modellist = new Gson().fromJson(passenger, MealsModel.class);
            SharedPreferences sharedPreference = getSharedPreferences("MYpref", MODE_PRIVATE);
            SharedPreferences.Editor mEditor = sharedPreference.edit();
            mEditor.putInt("duoseatcount", getPasssengersCount("OTS", modellist.data.booking.passengers));
            mEditor.apply();

            // The checked-in list is set for each segment with the tapped key, even when it is
            // empty, so it replaces any earlier value. This happens after the next screen has been
            // started.
            if (modellist.data.booking.journeys!=null && modellist.data.booking.journeys.size()>0){
                for (int i=0;i<modellist.data.booking.journeys.size();i++){
                    for (int j=0;j<modellist.data.booking.journeys.get(i).segments.size();j++){
                        if (modellist.data.booking.journeys.get(i).segments.get(j).segmentKey.equalsIgnoreCase(segmentKey)){
                            ArrayList<CheckedInModel> checkinedlist = new ArrayList<>();
                            for (int k=0;k<modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.size();k++){
                                if (modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.liftStatus!=null && modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.liftStatus.equals("CheckedIn")){
                                    CheckedInModel checkedInModel = new CheckedInModel();
                                    checkedInModel.setPasskey(modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).key);
                                    checkedInModel.setLiftstate(modellist.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.liftStatus);
                                    checkedInModel.setSegmentKey(modellist.data.booking.journeys.get(i).segments.get(j).segmentKey);
                                    checkinedlist.add(checkedInModel);
                                }
                            }
                            SingeltonClass.Instance().setCheckedinpassList(checkinedlist);
                        }
                    }
                }
            }

            finish();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * The adapter reports the running sum as a float. It is turned into text, formatted by
     * Utils.showPrice and prefixed with Utils.currency, so 12.5f is passed on as "12.5".
     */
    @Override
    public void totalPrice(float total_price) {
        total.setText(Utils.currency+" "+Utils.showPrice(String.valueOf(total_price)));

    }

    /**
     * The system back button returns result code 2 with the intent that opened this screen, which
     * lets the caller tell it apart from the back arrow.
     */
    @Override
    public void onBackPressed() {
        Intent intent=getIntent();
        setResult(2,intent);
        finish();
    }

    /**
     * Keeps only flights that have not departed yet. A journey is kept while the first leg of its
     * last segment is still in the future, and a segment while its own first leg is. Both field
     * lists are replaced with new lists before the loops run.
     */
    private void removeCompletedJourney() {
        try {
            List<SsrAvailabilityv2.JourneySSr> journeySSrsNewTemp = new ArrayList<>(journeySSrs);
            List<SsrAvailabilityv2.SegmentSsr> segmentSsrsNewTemp = new ArrayList<>(segmentSsrs);
            segmentSsrs = new ArrayList<>();
            journeySSrs = new ArrayList<>();
            for (SsrAvailabilityv2.JourneySSr journeySSr:journeySSrsNewTemp){
                for (Journeys journeys:modellist.data.booking.journeys){
                    // For a journey whose first segment has departed but whose last segment has
                    // not, the journey SSR is still kept. A journey with no segments or legs
                    // throws here.
                    if (journeys.journeyKey.equalsIgnoreCase(journeySSr.journeyKey) && !printTimeDifferencescurrentdate(journeys.segments.get(journeys.segments.size()-1).legsArray.get(0).legInfo.departureTimeUtc,"yyyy-MM-dd'T'HH:mm:ss")){
                        if (titletxt.equalsIgnoreCase(getResources().getString(R.string.baggage)) || titletxt.equalsIgnoreCase(getResources().getString(R.string.extra_handBaggage_text)) || titletxt.equalsIgnoreCase(getResources().getString(R.string.non_standard_baggage_text))){
                            journeySSrs.add(journeySSr);
                        }else {
                            journeySSrs.add(journeySSr);

                        }
                    }
                }
            }

            // Segments are judged by their own first leg, so within one journey the departed
            // segments are dropped while later ones stay.
            for (SsrAvailabilityv2.SegmentSsr segmentSsr:segmentSsrsNewTemp){
                for (Journeys journeys:modellist.data.booking.journeys){
                    for (Journeys.segments segments:journeys.segments){
                         if (segments.segmentKey.equalsIgnoreCase(segmentSsr.segmentKey) && !printTimeDifferencescurrentdate(segments.legsArray.get(0).legInfo.departureTimeUtc,"yyyy-MM-dd'T'HH:mm:ss")){
                             segmentSsrs.add(segmentSsr);
                         }
                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Returns the whole hours from now until the given time, with the parsed date compared against
     * Utils.dateToUTC of now. A null or unparseable date returns 0.
     */
    private int getBaggageHoursDiff(String mealyyyymmddTHmm, String s) {
        SimpleDateFormat dateformat = new SimpleDateFormat(s);
        Date d = new Date();
        Date currentDate=null;
        int totalHoursDiff = 0;
        if (mealyyyymmddTHmm != null) {
            try {
                currentDate = Utils.dateToUTC(d);
                Date traveldate = dateformat.parse(mealyyyymmddTHmm);
                long diff = traveldate.getTime() - currentDate.getTime();
                long seconds = diff / 1000 % 60;
                long minutes = diff / (60 * 1000) % 60;
                long hours = diff / (60 * 60 * 1000) % 24;
                long days = diff / (24 * 60 * 60 * 1000);
                if (days > 0) {
                    // seconds is always below 60, so toHours(seconds) is 0 and days simply becomes
                    // days times 24. For a gap of 50 h 30 min, hours is 50 % 24 = 2 and days is 2,
                    // giving 48 + 2 = 50. For a gap of -5 h, days is 0 and hours is -5, giving -5.
                    days = TimeUnit.DAYS.toHours(days) - TimeUnit.SECONDS.toHours(seconds);
                } else {
                    days = 0;
                }

                totalHoursDiff = (int) days + (int) hours;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return totalHoursDiff;
    }

    /**
     * Returns true only when now, as given by Utils.dateToUTC, is later than the parsed date. A
     * parse failure returns false, so an unreadable date counts as not yet departed.
     */
    private boolean printTimeDifferencescurrentdate(String dateStr, String s) {

        SimpleDateFormat dateformat = new SimpleDateFormat(s);
        Date d = new Date();
        Date currentDate = null;
        try {
            currentDate = Utils.dateToUTC(d);

            Date traveldate = dateformat.parse(dateStr);
            if (currentDate.getTime() > traveldate.getTime()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.e("exception is ", e.toString());
        }

        return false;
    }

    /**
     * Parses the "response" extra only when the title is the PCR test text. It returns that model,
     * or null for other titles or when parsing fails.
     */
    public MealsModel checkPcrAvailable(){
        MealsModel model=null;

        try{
            String response = getIntent().getStringExtra("response");

            if(titletxt.equalsIgnoreCase(getResources().getString(R.string.pcrt))) {

                model = new Gson().fromJson(response,MealsModel.class);
                for (Journeys journeys:model.data.booking.journeys){

                    for (Journeys.segments segment:journeys.segments){
                        for (Journeys.PassengerSegment passengerSegment:segment.passengerSegment){
                            if (passengerSegment.value.ssrs!=null && passengerSegment.value.ssrs.size()>0){
                                for (Journeys.Ssrs ssrs:passengerSegment.value.ssrs){
                                    if (ssrs.ssrCode.equals("PCRT") || ssrs.ssrCode.equals("PCRI") || ssrs.ssrCode.equals("PCRK")){
                                        String time = ssrs.note;
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return model;
    }

    /**
     * Returns the price for the passenger key from any journey SSR coded PCRT, PCRI, PCRK or PCRH.
     * The break ends only the passenger scan, so when two matching SSRs price the passenger at 10
     * and then 12, the result is 12. With no match it returns 0.
     */
    public float getFare(String passkey){
        float fare=0.0f;
        try{
            for(SsrAvailabilityv2.JourneySSr journeySSr:journeySSrs){
                for(int j=0;j<journeySSr.ssrs.size();j++){
                    /***
                     * send pcr SSR's specific journey SSR's
                     * */
                    if(journeySSr.ssrs.get(j).ssrCode.equals("PCRT") || journeySSr.ssrs.get(j).ssrCode.equals("PCRI") || journeySSr.ssrs.get(j).ssrCode.equals("PCRK") || journeySSr.ssrs.get(j).ssrCode.equals("PCRH") ){

                        for(int k=0;k<journeySSr.ssrs.get(j).passengersAvailability.size();k++){
                            if(journeySSr.ssrs.get(j).passengersAvailability.get(k).value.passengerKey.equals(passkey)){
                                fare=journeySSr.ssrs.get(j).passengersAvailability.get(k).value.price;
                                break;
                            }
                        }
                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return fare;
    }

    /**
     * Returns true if any of the segment's SSR codes equals "PCRK", compared case-sensitively. A
     * null code throws, and the catch keeps whatever had been found before it.
     */
    public boolean checkPcrkAvai(SsrAvailabilityv2.SegmentSsr segmentSsr){
        boolean keyval=false;
        try{

            for(int i=0;i< segmentSsr.ssrs.size();i++) {
                if (segmentSsr.ssrs.get(i).ssrCode.equals("PCRK")) {
                    keyval = true;
                }
            }


        }catch (Exception ex){
            ex.printStackTrace();
        }
        Utils.e("TAG","getSsrkey:keyval---> "+keyval);
        return keyval;

    }
    /***
     * to heck ssrcode contain vivlounge access or not
     * **/
    public  boolean checkVivAvai(SsrAvailabilityv2.SegmentSsr segmentSsr){
        // Each code is compared case-sensitively, and the loop keeps scanning after a match. A
        // null code ends the scan through the catch.
        boolean keyval=false;
        try{

            for(int i=0;i< segmentSsr.ssrs.size();i++) {
                if (segmentSsr.ssrs.get(i).ssrCode.equals("VIVA") || segmentSsr.ssrs.get(i).ssrCode.equals("VIV1") || segmentSsr.ssrs.get(i).ssrCode.equals("VIV2") || segmentSsr.ssrs.get(i).ssrCode.equals("VIVC") ) {
                    keyval = true;
                }
            }


        }catch (Exception ex){
            ex.printStackTrace();
        }
        Utils.e("TAG","getSsrkey:keyval---> "+keyval);
        return keyval;
    }


    /**
     * Looks for PCRK among the journey SSRs in traveldata. The parse happens before the try, so
     * invalid JSON reaches the caller as an exception.
     */
    public boolean checkPcrkAvai(){
        boolean keyval=false;
        Gson gson = new Gson();
        MealsModel model=gson.fromJson(traveldata, MealsModel.class);

        try{
            for(int i=0;i<model.data.ssrAvailabilityv2.journeySsrs.size();i++){
                SsrAvailabilityv2.JourneySSr journeySSr=model.data.ssrAvailabilityv2.journeySsrs.get(i);
                for(int k=0;k<journeySSr.ssrs.size();k++){
                    if(journeySSr.ssrs.get(k).ssrCode.equals("PCRK")){
                        keyval=true;

                    }
                }
            }


        }catch (Exception ex){
            ex.printStackTrace();
        }
        Utils.e("TAG","getSsrkey:keyval---> "+keyval);
        return keyval;

    }

    /**
     * Returns true if any of the segment's codes is PCRT or PCRI, compared case-sensitively.
     */
    public boolean checkPcrTAvai(SsrAvailabilityv2.SegmentSsr segmentSsr){
        boolean keyval=false;

        try{
            for(int i=0;i<segmentSsr.ssrs.size();i++){
                if(segmentSsr.ssrs.get(i).ssrCode.equals("PCRT") || segmentSsr.ssrs.get(i).ssrCode.equals("PCRI")){
                    keyval=true;
                }
            }


        }catch (Exception ex){
            ex.printStackTrace();
        }
        Utils.e("TAG","getSsrkey:keyval---> "+keyval);
        return keyval;
    }

    /**
     * The payload comes from siteCoreViewEventJSon. It is posted with the tag "postsiteCore",
     * which the listener uses to ignore both the success and the failure.
     */
    public  void siteCoreViewEvent(String page){
        String url= "https://api.boxever.com/v1.2/events";
        JSONObject object=siteCoreViewEventJSon(page);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url,object,"Post",ManageBookingSsrsActivity.this,listener,"Seat Selection","postsiteCore");
    }

    /**
     * Builds the clear-cart payload from the stored client key, browser id, device locale and
     * currency. If a put fails, the event is still posted with the fields set before the failure.
     */
    private void siteCoreClearCart(String page) {
        JSONObject object = new JSONObject();
        try{
            object.put("channel", "MOBILE_APP");
            object.put("client_key", CONSTATNTS.siteCoreclient_key);
            object.put("browser_id", CONSTATNTS.browserID);
            object.put("language", Utils.devicelocale);
            object.put("currency", Utils.currency);
            object.put("pos", "J9Android");
            object.put("page",page);
            object.put("type","CLEAR_CART");

            Utils.i("ClearCartEvent",String.valueOf(object));
        }catch (Exception ex){
            ex.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events",object,"Post",ManageBookingSsrsActivity.this,listener,"Seat Selection","siteCoreClearCart");
    }

    /**
     * Counts passengers whose type code equals s, ignoring case. For types [ADT, OTS, ots] with s
     * = "OTS", the result is 2.
     */
    private int getPasssengersCount(String s, List<Booking.Passenger> passengers) {
        int count = 0;
        for (int i = 0; i < passengers.size(); i++) {
            if (s.equalsIgnoreCase(passengers.get(i).value.passengerTypeCode)) {
                count = count + 1;
            }
        }
        return count;

    }

    /**
     * Returns true when either time is at least 24 hours away, checking the first time before the
     * second. For times 10 h and 30 h ahead, the first gives 10 and the second gives 30, so the
     * result is true.
     */
    private boolean getHoursDiffreence(String mealyyyymmddTHmm, String secondFlightyyyymmddTHmm) {
        boolean isMealsAvailable = false;
        int mealHoursDiff = 0;
        int secondFlightHoursDiff = 0;
        try {
            mealHoursDiff = getMealsHours(mealyyyymmddTHmm, "yyyy-MM-dd'T'HH:mm:ss");
            if (mealHoursDiff >= 24){
                isMealsAvailable = true;
                return isMealsAvailable;
            }
            secondFlightHoursDiff  = getMealsHours(secondFlightyyyymmddTHmm, "yyyy-MM-dd'T'HH:mm:ss");
            if (secondFlightHoursDiff >= 24){
                isMealsAvailable = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isMealsAvailable;
    }

    /**
     * Uses the same hour formula as getBaggageHoursDiff: days times 24 plus the leftover hours. A
     * null or unparseable date gives 0.
     */
    private int getMealsHours(String mealyyyymmddTHmm, String s) {
        Date d = new Date();
        Date currentDate=null;
        SimpleDateFormat dateformat = new SimpleDateFormat(s);
        int totalHoursDiff = 0;
        if (mealyyyymmddTHmm != null) {
            try {
                currentDate = Utils.dateToUTC(d);
                Date traveldate = dateformat.parse(mealyyyymmddTHmm);
                long diff = traveldate.getTime() - currentDate.getTime();
                long seconds = diff / 1000 % 60;
                long minutes = diff / (60 * 1000) % 60;
                long hours = diff / (60 * 60 * 1000) % 24;
                long days = diff / (24 * 60 * 60 * 1000);
                if (days > 0) {
                    days = TimeUnit.DAYS.toHours(days) - TimeUnit.SECONDS.toHours(seconds);
                } else {
                    days = 0;
                }

                totalHoursDiff = (int) hours + (int) days;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return totalHoursDiff;
    }

}
