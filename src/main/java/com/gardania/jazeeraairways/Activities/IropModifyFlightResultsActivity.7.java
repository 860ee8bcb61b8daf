package com.gardania.jazeeraairways.Activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Adapters.IropModifyFlightFareAdapter;
import com.gardania.jazeeraairways.Adapters.IropModifyFlightLowFareAdapter;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FSTripsBO;
import com.gardania.jazeeraairways.Models.FlightDateScrollModel;
import com.gardania.jazeeraairways.Models.IropFlightFareDataModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class IropModifyFlightResultsActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener, IropModifyFlightLowFareAdapter.modifyOnClickOfLayoutListener {

    private boolean firstJrnyPreviousClicked, firstJrnyIsNextClicked, secndJrnyPreviousClicked, secndJrnyIsNextClicked;
    private String nfClickedDate,nfPreviousDate,nfnextDate,scndJrnyPrvsDate;
    private boolean isPresentInList;
    private String startingdate;

    private String lastdate;
    private IropModifyFlightFareAdapter mFlightFareAdapter = new IropModifyFlightFareAdapter();
    private List<IropFlightFareDataModel> flightSearchResultsList = new ArrayList<>();
    private boolean  isFirstJrnytSelected;
    private String previousScrenn;
    private String jrnyDate;

    public RecyclerView secondJrnyRecyclerView;
    public RecyclerView firstJrnyrecyclerView;
    public TextView noFlghtsText;
    private String tripType;
    private String startDate;
    private String endDate;
    LinearLayoutManager manager;
    private IropModifyFlightLowFareAdapter modifyFlightHorizontalDatesAdapter;
    private String promoCode;
    private ArrayList<IropFlightFareDataModel> selectedFlightList1 = new ArrayList<>();
    private List<FlightDateScrollModel> dateModels;

    /**
     * Rebuilds the first-journey flight list for the date chosen by the last Next or Previous
     * click, or for startDate when neither flag is set; it then removes repeated flights, sorts by
     * departure time and updates the strip highlight.
     */
    private void  firstJrnyData() {
        valueList = new ArrayList<>();
        List<IropFlightFareDataModel> inReasingOrderList = new ArrayList<>();
        if (firstJrnyIsNextClicked) {
            if (flightSearchResultsList != null && flightSearchResultsList.size() > 0) {
                for (int fCount = 0; fCount < flightSearchResultsList.size(); fCount++) {
                    // Only the date part before "T" is compared, so every flight departing on
                    // lastdate is taken whatever its time; entries with an empty origin are
                    // skipped.
                    if (flightSearchResultsList.get(fCount).getOriginfulldate().split("T")[0].equals(lastdate)) {
                        if(!TextUtils.isEmpty(flightSearchResultsList.get(fCount).getOrigin())){
                            valueList.add(flightSearchResultsList.get(fCount));
                        }
                    }
                }
            }
            // Next shows the last date in the strip, so the highlighted position is the third
            // slot, index 2; Previous below highlights slot 0.
            modifyFlightHorizontalDatesAdapter.selectedPosition = 2;
            // The click flags are one-shot: each is cleared once its branch has run, so the next
            // refresh falls through to the start-date branch unless a new click sets a flag again.
            firstJrnyIsNextClicked = false;

        } else if (firstJrnyPreviousClicked) {
            if (flightSearchResultsList != null && flightSearchResultsList.size() > 0) {
                for (int fCount = 0; fCount < flightSearchResultsList.size(); fCount++) {
                    if (flightSearchResultsList.get(fCount).getOriginfulldate().split("T")[0].equals(startingdate.split("T")[0])) {
                        if(!TextUtils.isEmpty(flightSearchResultsList.get(fCount).getOrigin())) {
                            valueList.add(flightSearchResultsList.get(fCount));
                        }
                    }
                }
            }
            modifyFlightHorizontalDatesAdapter.selectedPosition = 0;
            firstJrnyPreviousClicked = false;
        } else {
            if (flightSearchResultsList != null && flightSearchResultsList.size() > 0) {
                for (int fCount = 0; fCount < flightSearchResultsList.size(); fCount++) {
                    if (flightSearchResultsList.get(fCount).getOriginfulldate().split("T")[0].equals(startDate)) {
                        if(!TextUtils.isEmpty(flightSearchResultsList.get(fCount).getOrigin())) {
                            valueList.add(flightSearchResultsList.get(fCount));
                        }
                    }

                }
            }else{
                firstJrnyrecyclerView.setVisibility(View.GONE);
                secondJrnyRecyclerView.setVisibility(View.GONE);
                noFlghtsText.setVisibility(View.VISIBLE);
            }
            // dateModels.get(0) and get(1) assume at least two date entries; the strip position
            // becomes 0 or 1 when the start date matches those entries and falls back to 2
            // otherwise.
            if (dateModels != null && dateModels.get(0).getDate().split("T")[0].equals(startDate)) {
                modifyFlightHorizontalDatesAdapter.selectedPosition = 0;
            } else if (dateModels != null && dateModels.get(1).getDate().split("T")[0].equals(startDate)) {
                modifyFlightHorizontalDatesAdapter.selectedPosition = 1;
            } else {
                modifyFlightHorizontalDatesAdapter.selectedPosition = 2;
            }
        }
        for (IropFlightFareDataModel indexFlighFare : valueList) {
            inReasingOrderList.add(indexFlighFare);
        }

        valueList = new ArrayList<>();

        // Drop flights whose carrier code and flight number are already in the list
        String key="";
        String key2="";
        for(int index=0;index<inReasingOrderList.size();index++){
            IropFlightFareDataModel model=inReasingOrderList.get(index);
            List<FSSegmentsBO> fsSegmentsBOS= model.getSegmentsArray();
            if(fsSegmentsBOS!=null && fsSegmentsBOS.size()>0){
                for(int i=0;i<fsSegmentsBOS.size();i++){
                    // Only the first segment's identifier is read on every pass, so a connecting
                    // itinerary is keyed by its first leg alone; two itineraries sharing a first
                    // flight count as duplicates even when later legs differ.
                    FSIdentifer fsIdentifer= fsSegmentsBOS.get(0).getIdentifierBO();
                    key=fsIdentifer.getCarrierCode()+fsIdentifer.getIdentifier();
                }
            }

            boolean isAlreadyAdded=false;
            // The first candidate always goes in through the else branch; later candidates are
            // kept only when no kept entry has the same first-leg key, so the earliest occurrence
            // in the filtered order wins.
            if(valueList!=null&&valueList.size()>0){
                for(int index1=0;index1<valueList.size();index1++){
                    List<FSSegmentsBO> fsSegmentsBOS1= valueList.get(index1).getSegmentsArray();
                    if(fsSegmentsBOS1!=null && fsSegmentsBOS1.size()>0) {
                        for (int i = 0; i < fsSegmentsBOS1.size(); i++) {
                            // The same first-segment key is built for each kept entry, so the
                            // comparison below matches on carrier code plus identifier of the
                            // first leg, ignoring case.
                            FSIdentifer fsIdentifer1 = fsSegmentsBOS1.get(0).getIdentifierBO();
                            key2=fsIdentifer1.getCarrierCode()+fsIdentifer1.getIdentifier();
                        }
                    }
                    if(key.equalsIgnoreCase(key2)){
                        isAlreadyAdded=true;
                        break;
                    }
                }
                if(!isAlreadyAdded){
                    valueList.add(model);
                }
            }else{
                valueList.add(model);
            }
        }
        /*
         * Used to sort the array list in the ascending order based on their itin time*/
        Collections.sort(valueList, (o1, o2) -> o1.getOriginfulldate().compareTo(o2.getOriginfulldate()));
        if (valueList != null && valueList.size() > 0) {
            firstJrnyrecyclerView.setVisibility(View.VISIBLE);
            secondJrnyRecyclerView.setVisibility(View.GONE);
            noFlghtsText.setVisibility(View.GONE);
            // A new adapter and layout manager are built on every refresh, so list state from the
            // previous date is not carried over.
            mFlightFareAdapter = new IropModifyFlightFareAdapter(this, valueList, this, promoCode, 1);
            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
            firstJrnyrecyclerView.setLayoutManager(manager);
            firstJrnyrecyclerView.setItemAnimator(new DefaultItemAnimator());
            firstJrnyrecyclerView.setAdapter(mFlightFareAdapter);
        } else {
            firstJrnyrecyclerView.setVisibility(View.GONE);
            secondJrnyRecyclerView.setVisibility(View.GONE);
            noFlghtsText.setVisibility(View.VISIBLE);
        }
        modifyFlightHorizontalDatesAdapter.notifyDataSetChanged();
    }

    /**
     * Returns false only when the flight number and the journey date both match the booked leg
     * that is being kept; the round-trip case compares against the return leg while the first
     * journey is selected and against the onward leg otherwise.
     */
    private boolean validateIsFlightExistOrNotNew(String flightNo) {
        if(Utils.journeyType.equalsIgnoreCase("RoundTrip")){
            if(isFirstJrnytSelected){
                return !(Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(jrnyDate) && Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNo));
            }else{
                return !(Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(jrnyDate) && Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNo));
            }
        }else if(Utils.journeyType.equalsIgnoreCase("Return")){
            return !(Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(jrnyDate) && Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNo));
        }else{
            return !(Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(jrnyDate) && Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNo));
        }
    }

    /**
     * Always returns false whatever flight number is passed.
     */
    private boolean validateIsFlightExistOrNotIntent(String flightNo) {
        Utils.e("TAG", "validateIsFlightExistOrNot: ");
        return false;
    }

    /**
     * The equality checks in the branches discard their results, so this method only logs and
     * always returns true.
     */
    private boolean validateIsFlightExistOrNot(String flightNo) {
        Utils.e("TAG", "validateIsFlightExistOrNot: ");
        String date=jrnyDate;
        if(Utils.journeyType.equalsIgnoreCase("RoundTrip")){
            if(isFirstJrnytSelected){
                Utils.e("validateIsFlightRet", Utils.ReturnJrnyDate + " "+date + Utils.returnJrnyFlghtNo + " " + flightNo);
                Utils.e("validateIsFlightRet", (Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(date) && Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNo)) + "");
                if(Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(date)){
                    Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNo);
                }
            }else{
                Utils.e("validateIsFlightOnWard", Utils.onWardJrnyDate + " "+date + Utils.onWardJrnyFlghtNo + " " + flightNo);
                Utils.e("validateIsFlightOnWard", (Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(date) && Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNo)) + "");
                if(Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(date)){
                    Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNo);
                }
            }
        }else if(Utils.journeyType.equalsIgnoreCase("Return")){
            Utils.e("validateIsFlightRet", Utils.ReturnJrnyDate + " "+date + Utils.returnJrnyFlghtNo + " " + flightNo);
            Utils.e("validateIsFlightRet", (Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(date) && Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNo)) + "");
            if(Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(date)){
                Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNo);
            }
        }else{
            Utils.e("validateIsFlightOnWard", Utils.onWardJrnyDate + " "+date + Utils.onWardJrnyFlghtNo + " " + flightNo);
            Utils.e("validateIsFlightOnWard", (Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(date) && Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNo)) + "");
            if(Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(date)){
                Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNo);
            }
        }
        return true;
    }

    private void secndaryNextBtnAction()
    {
        secndJrnyIsNextClicked =true;
        String nextDate=callLowFareEndDate(lastdate);
        nfClickedDate=lastdate;
        nfnextDate=nextDate;
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
            modifyNextDateCheckInList();
        }else {
            // isPresentInList ends true only if some cached second-journey trip has nextDate as
            // its date part; with an empty cache it keeps its earlier value.
            for (FSTripsBO tripBo : SingeltonClass.Instance().getAllSecndJrnyTripsArray()) {
                if (tripBo.getDate().split("T")[0].equalsIgnoreCase(nextDate)) {
                    isPresentInList =true;
                    break;
                } else {
                    isPresentInList =false;
                }
            }
            if (!isPresentInList) {
                if (NetworkUtils.checkInternetConnection(this)) {
                    // A new search is fetched around lastdate only when the next date is not
                    // already cached and a connection exists.
                    getFlightSearchResults(lastdate);
                } else {
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void firstNextBtnAction()
    {
        String strToDate=endDate;

        firstJrnyIsNextClicked = true;
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            // In modify flows Next stops when the strip already ends on the end date.
            if (lastdate.equals(strToDate)) {
                Toast.makeText(getApplicationContext(), getString(R.string.canotgobeyond_arrival), Toast.LENGTH_SHORT).show();
            } else {
                modifyNextDateCheckInList();
            }
        } else {
            if ("OneWay".equalsIgnoreCase(tripType)) {
                nextDateCheckInList();
            }
            else {
                String valueToEdit = strToDate;
                if (Utils.checkDateFormat(valueToEdit)) {
                    // The end date may come as "dd MMM yyyy", for example "05 Mar 2024", and is
                    // converted before the yyyy-MM-dd parse below.
                    valueToEdit = parseDateToddMMyyyy(valueToEdit, "dd MMM yyyy");
                    strToDate = valueToEdit;
                } else {
                    strToDate = valueToEdit;
                }
                // The next date may only be shown while it stays before the end date
                boolean canProceed = false;
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date fdate = format.parse(lastdate);
                    Date tdate = format.parse(strToDate);
                    // Next is allowed only while the end date is strictly after lastdate; equal
                    // dates block.
                    if (tdate.getTime() > fdate.getTime()) {
                        canProceed = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    canProceed = true;
                }
                if (canProceed) {
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                        modifyNextDateCheckInList();
                    } else {
                        nextDateCheckInList();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.canotgobeyond_arrival), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void secondaryPreviousAction()
    {
        secndJrnyPreviousClicked =true;
        // The earlier date is worked out from the first date shown in the strip, with its time
        // part removed.
        String prevDate=callLowFareStartDate(startingdate.split("T")[0]);
        scndJrnyPrvsDate=prevDate;
        nfClickedDate=startingdate.split("T")[0];
        nfPreviousDate=prevDate;
        String valueToEdit = startDate;
        if (Utils.checkDateFormat(valueToEdit)) {
            valueToEdit = parseDateToddMMyyyy(valueToEdit, "dd MMM yyyy");
            startDate = valueToEdit;
        } else {
            startDate = valueToEdit;
        }
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
            String date =new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            String modifiedDatew = null;
            boolean cantProceed = false;
            if(selectedFlightList1!=null && selectedFlightList1.size()>0){
                modifiedDatew=selectedFlightList1.get(0).getOriginfulldate();
            }
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // A failed parse, including a missing selected date, leaves cantProceed false so
                // navigation continues.
                Date fdate = format.parse(nfPreviousDate);
                if (!TextUtils.isEmpty(modifiedDatew)) {
                    Date tdate = format.parse(modifiedDatew);
                    // Blocks Previous when the selected first-journey departure falls after the
                    // new earlier date, so the second journey cannot start before it.
                    if (tdate.getTime()>fdate.getTime()) {
                        cantProceed=true;
                    } else {
                        cantProceed=false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                cantProceed=false;
            }
            if(cantProceed){
                Toast.makeText(getApplicationContext(), "You cannot go beyond departure date", Toast.LENGTH_SHORT).show();
                return;
            }
            // Today's date is formatted with an English locale so it matches the yyyy-MM-dd strip
            // dates; the strip cannot move to before today.
            if(startingdate.split("T")[0].equals(date)){
                Toast.makeText(getApplicationContext(), getString(R.string.canotgobackward), Toast.LENGTH_SHORT).show();
            }else if(startDate.split("T")[0].equalsIgnoreCase(nfPreviousDate)){
                Toast.makeText(getApplicationContext(), "You cannot go beyond departure date", Toast.LENGTH_SHORT).show();
            }else{
                modifyPreviousDateCheckInList(prevDate);
            }
            return;
        }
        String selectedModifiedDepDate =null;
        if(selectedFlightList1!=null && selectedFlightList1.size()>0){
            selectedModifiedDepDate=selectedFlightList1.get(0).getOriginfulldate();
        }
        boolean cantProceed = false;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date fdate = format.parse(nfPreviousDate);
            Date tdate = format.parse(selectedModifiedDepDate);
            if (tdate.getTime()>fdate.getTime()) {
                cantProceed=true;
            } else {
                cantProceed=false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            cantProceed=false;
        }
        if(cantProceed){
            Toast.makeText(getApplicationContext(), "You cannot go beyond departure date", Toast.LENGTH_SHORT).show();
            return;
        }
        // Outside modify flows, Previous stops once the strip already starts on the search start
        // date.
        if (startingdate.split("T")[0].equals(startDate)){
            Toast.makeText(getApplicationContext(), "You cannot go backward", Toast.LENGTH_SHORT).show();
        } else {
            for (FSTripsBO tripBo : SingeltonClass.Instance().getAllSecndJrnyTripsArray()) {
                if (tripBo.getDate().split("T")[0].equalsIgnoreCase(prevDate)){
                    isPresentInList =true;
                    break;
                }else {
                    isPresentInList =false;
                }
            }
            if (!isPresentInList) {
                if (NetworkUtils.checkInternetConnection(this)) {
                    getFlightSearchResults(startingdate);
                }else {
                    Toast.makeText(this,R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void firstPreviousAction()
    {
        firstJrnyPreviousClicked =true;
        String prevDate=callLowFareStartDate(startingdate.split("T")[0]);
        nfClickedDate=startingdate.split("T")[0];
        nfPreviousDate=prevDate;
        String date =new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // Previous on the first journey stops when the strip already starts today.
        if (startingdate.split("T")[0].equals(date)){
            Toast.makeText(getApplicationContext(), getString(R.string.canotgobackward), Toast.LENGTH_SHORT).show();
        } else {
            // This local is always null, so the block that trims it never runs.
            String selectedModifiedDepDate = null;
            if(TextUtils.isEmpty(selectedModifiedDepDate)==false) {
                selectedModifiedDepDate = selectedModifiedDepDate.split("T")[0];
            }

            // Blocks moving onto the stored departure date of the journey being modified.
            if (!TextUtils.isEmpty(Utils.modifyDepJrnyDate) && nfPreviousDate.split("T")[0].equals(Utils.modifyDepJrnyDate)) {
                Toast.makeText(getApplicationContext(), "You cannot go beyond departure date", Toast.LENGTH_SHORT).show();
            } else if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                modifyPreviousDateCheckInList(prevDate);
            } else {
                // The first journey checks the onward trip cache, while the second-journey actions
                // check the second-journey cache.
                for (FSTripsBO tripBo : SingeltonClass.Instance().getAllTripsArray()) {
                    if (tripBo.getDate().split("T")[0].equalsIgnoreCase(prevDate)) {
                        isPresentInList = true;
                        break;
                    } else {
                        isPresentInList = false;
                    }
                }
                if (!isPresentInList) {
                    if (NetworkUtils.checkInternetConnection(this)) {
                        getFlightSearchResults(startingdate);
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    private List<IropFlightFareDataModel> valueList;

}
