/*
 * Maps a fare-search response read with Gson: the response key holds ModifySearchData, whose
 * faresAvailable entry carries passenger fares and a fare-availability key, and whose trips list
 * holds JourneysBO entries. Each JourneysBO lists FaresMainBO options under journeysAvailable, and
 * each option nests a FareInnerBO under fares, plus a designator and its segments. Fields without
 * @SerializedName map to JSON keys equal to their Java names under Gson's default naming, for
 * example productClass, fareAmount or journeyKey. Gson sets fields directly, so setters run only
 * when application code calls them.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;
import com.gardania.jazeeraairways.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class IropModifySearchBO {
    /**
     * The JSON key response is mapped onto DataObject, so renaming the Java field leaves parsing
     * intact but changing the annotation value does not.
     */
    @SerializedName("response")
    private ModifySearchData DataObject;

    public ModifySearchData getDataObject() {
        return DataObject;
    }

    public void setDataObject(ModifySearchData dataObject) {
        DataObject = dataObject;
    }

    /**
     * Inner (non-static) classes like this one belong to an enclosing IropModifySearchBO instance,
     * so code outside it creates them with outer.new ModifySearchData().
     */
    public class ModifySearchData{
        @SerializedName("faresAvailable")
        TotalFaresAvaliable totalFaresAvaliableObj;
        @SerializedName("trips")
        List<JourneysBO> tripsBOList = new ArrayList<>();

        public TotalFaresAvaliable getTotalFaresAvaliableObj() {
            return totalFaresAvaliableObj;
        }

        /**
         * Before storing, the argument's string form, "null" when it is null, is concatenated into
         * a message passed to Utils.e, and the stored value itself is left unchanged.
         */
        public void setTotalFaresAvaliableObj(TotalFaresAvaliable totalFaresAvaliableObj) {
            Utils.e("TAG", "setTotalFaresAvaliableObj:key--> "+totalFaresAvaliableObj);
            this.totalFaresAvaliableObj = totalFaresAvaliableObj;
        }

        public List<JourneysBO> getTripsBOList() {
            return tripsBOList;
        }

        public void setTripsBOList(List<JourneysBO> tripsBOList) {
            this.tripsBOList = tripsBOList;
        }
    }

    public class TotalFaresAvaliable {
        /**
         * productClass has no annotation, so Gson reads it from a JSON key named productClass.
         */
        public String productClass;

        public List<PassengerFare> getPassengerFares() {
            return passengerFares;
        }

        public void setPassengerFares(List<PassengerFare> passengerFares) {
            this.passengerFares = passengerFares;
        }

        @SerializedName("passengerFares")
        public List<PassengerFare> passengerFares;

        @SerializedName("fareAvailabilityKey")
        public String fareAvailabilityKey;
        public String getFareAvailabilityKey() {
            return fareAvailabilityKey;
        }

        public void setFareAvailabilityKey(String fareAvailabilityKey) {
            this.fareAvailabilityKey = fareAvailabilityKey;
        }



    }
    public class PassengerFare {
        @SerializedName("serviceCharges")
        public List<TripAddv4.ServiceCharge> serviceCharges;

        public String getPassengerType() {
            return passengerType;
        }

        public void setPassengerType(String passengerType) {
            this.passengerType = passengerType;
        }

        @SerializedName("passengerType")
        public String passengerType;

        /**
         * Stored as a float, which holds about seven significant decimal digits: 12.5 is exact,
         * while 0.1 is held only approximately.
         */
        float fareAmount;

        public float getFareAmount() {
            return fareAmount;
        }

        public void setFareAmount(float fareAmount) {
            this.fareAmount = fareAmount;
        }



    }


    public class JourneysBO {
        @SerializedName("destination")
        public String destination;

        @SerializedName("origin")
        public String origin;

        /**
         * Starts as an empty list, so getJrnyAvlblLis can be iterated without a null check unless
         * a setter or the parsed JSON stores null there.
         */
        @SerializedName("journeysAvailable")
        List<FaresMainBO> jrnyAvlblLis = new ArrayList<>();

        public List<FaresMainBO> getJrnyAvlblLis() {
            return jrnyAvlblLis;
        }

        public void setJrnyAvlblLis(List<FaresMainBO> jrnyAvlblLis) {
            this.jrnyAvlblLis = jrnyAvlblLis;
        }
    }

    /**
     * Static, unlike the enclosing-instance classes here, so it can be created and held without an
     * IropModifySearchBO, as IropFlightFareDataModel does with its fareInnerBO field.
     */
    public static class FareInnerBO{
        @SerializedName("amount")
        private String amount;

        @SerializedName("date")
        private String date;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
        @SerializedName("fareAvailabilityKey")
        String fareAvailabilityKey;

        public String getFareAvailabilityKey() {
            return fareAvailabilityKey;
        }

        public void setFareAvailabilityKey(String fareAvailabilityKey) {
            this.fareAvailabilityKey = fareAvailabilityKey;
        }
    }

    /**
     * Unannotated fields (amount, date, journeyKey, fareAvailabilityKey, flightType, stops,
     * isSelected, amountBO) bind to JSON keys with those exact names, and isSelected defaults to
     * false.
     */
    public static class FaresMainBO{
        private String amount;
        private String date;
        private String journeyKey;
        //fare key
        private String fareAvailabilityKey;
        boolean isSelected;

        public AmountBO getAmountBO() {
            return amountBO;
        }

        public void setAmountBO(AmountBO amountBO) {
            this.amountBO = amountBO;
        }

        /**
         * amountBO is separate from the plain amount and date strings above, and each is read and
         * written on its own.
         */
        private AmountBO amountBO;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getFareAvailabilityKey() {
            return fareAvailabilityKey;
        }

        public void setFareAvailabilityKey(String fareAvailabilityKey) {
            this.fareAvailabilityKey = fareAvailabilityKey;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getJourneyKey() {
            return journeyKey;
        }

        public void setJourneyKey(String journeyKey) {
            this.journeyKey = journeyKey;
        }
        @SerializedName("designator")
        FSDesignatorBO designatorobj;


        public FSDesignatorBO getDesignatorobj() {
            return designatorobj;
        }

        public void setDesignatorobj(FSDesignatorBO designatorobj) {
            this.designatorobj = designatorobj;
        }


        /**
         * The fares key holds a single object here, bound to FareInnerBO, not a list.
         */
        @SerializedName("fares")
        public FareInnerBO fareInnerBO;

        public FareInnerBO getFareInnerBO() {
            return fareInnerBO;
        }

        public void setFareInnerBO(FareInnerBO fareInnerBO) {
            this.fareInnerBO = fareInnerBO;
        }

        @SerializedName("segments")
        private List<FSSegmentsBO> segmentsList;

        private String flightType;
        private String stops;

        public List<FSSegmentsBO> getSegmentsList() {
            return segmentsList;
        }

        public void setSegmentsList(List<FSSegmentsBO> segmentsList) {
            this.segmentsList = segmentsList;
        }

        public String getFlightType() {
            return flightType;
        }

        public void setFlightType(String flightType) {
            this.flightType = flightType;
        }

        public String getStops() {
            return stops;
        }

        public void setStops(String stops) {
            this.stops = stops;
        }
    }

    class AmountBO{
        @SerializedName("amount")
        private String amount;

        @SerializedName("date")
        private String date;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
