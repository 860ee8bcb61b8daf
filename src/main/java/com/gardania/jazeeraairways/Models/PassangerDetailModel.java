/*
 * Holds the details entered for one passenger together with that passenger's add-on choices:
 * identity strings, meal and baggage option lists, and many independent boolean flags recording
 * whether each service is selected, already existing, marked for deletion or updated. Every method
 * is a plain accessor or mutator on its own field. None validates input or keeps one flag
 * consistent with another, so callers decide which combinations are meaningful. Reference fields
 * start null and booleans start false until set. The class and its two nested baggage types
 * implement Serializable, so an instance can pass whole through Java serialization as long as the
 * list elements it holds are serializable too.
 */
package com.gardania.jazeeraairways.Models;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it, and bytes serialized before such a change then fail to
 * deserialize with InvalidClassException.
 */
public class PassangerDetailModel  implements Serializable {
    /**
     * Read by both isPrimary() and getPrimary(), which return the same value; setPrimary is the
     * only writer.
     */
    private boolean isPrimary;
    /**
     * Boxed Integer, so it stays null until setAvilability runs; unboxing it into an int before
     * then throws NullPointerException.
     */
    private Integer avilability;
    /**
     * Null until setMealsList runs; the setter stores the list reference and the getter returns
     * that same reference, so a caller that mutates the returned list changes this passenger's
     * meals too.
     */
    private List<SsrAvailabilityv2.Meals> mealsList;
    /**
     * innerClass implements Serializable, so a non-null, non-empty baggareArray can be
     * serialized with the whole passenger.
     */
    private List<innerClass> baggareArray;
    /**
     * Follows the same sharing rule as mealsList: the list passed to setBaggageItemDetails is
     * stored as is and handed back unchanged by the getter.
     */
    private List<BaggageItemDetailsClass> baggageItemDetails;
    /**
     * Declared static, so instances are created without an enclosing PassangerDetailModel, and
     * serializing one does not pull a passenger along with it.
     */
    public static class innerClass implements Serializable {

        /**
         * Public fields with no accessors; all four strings are null until a caller assigns them.
         */
        public String baggagename,ssrKey,ssrCode,ssrCodeMdfyFlight;
        /**
         * Kept as text, so any sum or comparison of baggage prices needs the caller to parse it
         * first.
         */
        public String price;
        public boolean isSelected;

        @Override
        public String toString() {
            // Anything that displays the item through toString shows only its baggage name; if
            // baggagename was never assigned this returns null, which string concatenation renders
            // as the text null.
            return baggagename;
        }
    }
    /**
     * Per-item baggage state; the boolean flags default to false. Like innerClass it is
     * Serializable, so a filled baggageItemDetails list can travel with the passenger.
     */
    public static class BaggageItemDetailsClass implements Serializable {

        /**
         * itemname, note, price and the two ssr strings are plain public text with no format
         * checks, null until assigned.
         */
        public String price,ssrKey,ssrCode,itemname,note;
        /**
         * Four independent flags on one baggage item; nothing here keeps isDelete and isExisting,
         * for example, in step with each other.
         */
        public boolean isChecked,isDelete,isExisting,isSsrNoteUpdated;



    }
    /**
     * Stored as a String like the other amount fields, so this class enforces no numeric format.
     */
    private String amount;
    private String passtype;
    private String fname;
    private String title;
    /**
     * Kept as a String; this class parses and checks no date format.
     */
    private String dateofbirth;
    private String nationality;
    private String lname;
    private String countryCode;
    private String idCardNo;
    /**
     * The accessor names keep this casing, giving getsSrkey and setsSrkey.
     */
    private String sSrkey;
    /**
     * Two separate values, each with its own accessors; neither is derived from or copied into the
     * other.
     */
    private String gender,declaredGender;
    private boolean extraSeat;
    /**
     * Cross-airline state for this passenger, split into selected, existing, delete and
     * booking-flow-existing flags; each has its own setter, and all start false.
     */
    private boolean passengerWiseCrossAirlineSelected,passengerWiseCrossAirlineIsExisting,passengerWiseCrossAirlineIsDelete,passengerWiseCrossAirlineIsBookingFlowExisting;
    /**
     * The same kind of split for the HayaKom service, with an Ssr-note-updated flag in place of a
     * selected flag; the selected state lives separately in
     * isHayaKomSsrServicePassengerWiseSelected.
     */
    private boolean passengerWiseHayaKomServicesIsExisting,passengerWiseHayaKomServicesIsDelete,passengerWiseHayaKomServicesIsBookingFlowExisting,passengerWiseHayaKomServicesSsrNoteUpdated;
    private boolean passengerWiseFlyHeadServicesExisting;
    private boolean passengerWiseWheelChairIsDelete,passengerWiseWheelChairIsBookingFlowExisting;
    /**
     * The non-standard baggage flags sit here alongside
     * passengerWiseFlyAHeadServicesIsBookingFlowExisting, which is a different field from
     * passengerWiseFlyHeadServicesExisting above; setting one never affects the other.
     */
    private boolean passengerWiseNonStandardBaggageIsExisting,passengerWiseNonStandardBaggageIsDelete,passengerWiseNonStandardSsrNoteUpdated,passengerWiseFlyAHeadServicesIsBookingFlowExisting;
    /**
     * The field name starts with a capital letter, while its accessors
     * isPassengerCrossAirlineSelectedFieldUpdated and setPassengerCrossAirlineSelectedFieldUpdated
     * use the usual casing.
     */
    private boolean PassengerCrossAirlineSelectedFieldUpdated;
    private boolean passengerWiseWheelChairIsExisted;
    /**
     * Public with no accessors, so other classes read and write ssrCode and passengerKey directly.
     */
    public  String ssrCode,passengerKey;
    private String crossAirLineCode;
    private String crossAirLineNumber;
    private String crossAirLineDepartureDate;
    private String crossAirLineDepartureTime;
    private String crossAirLineTerminal;
    private String crossAirLineSector;
    /**
     * Service amounts and the HayaKom request text are held as strings and stay null until their
     * setters run.
     */
    private String selectedPassengerWiseHayaKomAmount,selectedPassengerWiseWheelChairAmount,hayakom_available_getting_service_name,passenger_given_Request_content_for_hayacom_service;
    /**
     * Package-private rather than private, so classes in this package can bypass its public getter
     * and setter.
     */
    String selectedPassengerCrossAirlineAmount;

    private boolean isHayaKomSsrServicePassengerWiseSelected,passengerWiseMeetAndAssistIsDelete;

    /**
     * The explicit false initialisers on these three match the boolean default and change nothing
     * at construction.
     */
    private boolean isTravelingWithSelected = false;
    private boolean isInfantsSelectedTravelWithSameTraveller = false;
    private boolean isInfantDropdownOpened = false;
    /**
     * Both keys are stored exactly as given; nothing here checks them against origin or
     * destination.
     */
    private String segmentKey,selectedJourneyKey;
    public  String destination;
    public  String origin;
    /**
     * The = false initialiser applies only to inBundleSelected;
     * isWheelChairSsrServicePassengerWiseSelected also starts false, but only by default.
     * inBundleSelected has no accessor and is used as a public field.
     */
    public boolean isWheelChairSsrServicePassengerWiseSelected,inBundleSelected = false;
    private boolean isNonStandardBaggagePassengerWiseSelected;
    private String travelingWith;

    /**
     * Three independent infant flags, each with its own is/set pair below; setting one never
     * clears another.
     */
    private boolean isAddAnInfantDelete, isAddAnInfantAlreadyExist,isAddAnInfantAdded;

    public boolean isAddAnInfantDelete() {
        return isAddAnInfantDelete;
    }

    public void setAddAnInfantDelete(boolean addAnInfantDelete) {
        isAddAnInfantDelete = addAnInfantDelete;
    }

    public boolean isAddAnInfantAlreadyExist() {
        return isAddAnInfantAlreadyExist;
    }

    public void setAddAnInfantAlreadyExist(boolean addAnInfantAlreadyExist) {
        isAddAnInfantAlreadyExist = addAnInfantAlreadyExist;
    }

    public boolean isAddAnInfantAdded() {
        return isAddAnInfantAdded;
    }

    public void setAddAnInfantAdded(boolean addAnInfantAdded) {
        isAddAnInfantAdded = addAnInfantAdded;
    }

    public String getSelectedPassengerWiseWheelChairAmount() {
        return selectedPassengerWiseWheelChairAmount;
    }

    public void setSelectedPassengerWiseWheelChairAmount(String selectedPassengerWiseWheelChairAmount) {
        this.selectedPassengerWiseWheelChairAmount = selectedPassengerWiseWheelChairAmount;
    }

    public boolean isPassengerWiseFlyHeadServicesExisting() {
        return passengerWiseFlyHeadServicesExisting;
    }

    public void setPassengerWiseFlyHeadServicesExisting(boolean passengerWiseFlyHeadServicesExisting) {
        this.passengerWiseFlyHeadServicesExisting = passengerWiseFlyHeadServicesExisting;
    }

    public boolean isPassengerWiseNonStandardBaggageIsExisting() {
        return passengerWiseNonStandardBaggageIsExisting;
    }

    public void setPassengerWiseNonStandardBaggageIsExisting(boolean passengerWiseNonStandardBaggageIsExisting) {
        this.passengerWiseNonStandardBaggageIsExisting = passengerWiseNonStandardBaggageIsExisting;
    }

    public boolean isPassengerWiseFlyAHeadServicesIsBookingFlowExisting() {
        return passengerWiseFlyAHeadServicesIsBookingFlowExisting;
    }

    public void setPassengerWiseFlyAHeadServicesIsBookingFlowExisting(boolean passengerWiseFlyAHeadServicesIsBookingFlowExisting) {
        this.passengerWiseFlyAHeadServicesIsBookingFlowExisting = passengerWiseFlyAHeadServicesIsBookingFlowExisting;
    }

    public boolean isPassengerWiseWheelChairIsBookingFlowExisting() {
        return passengerWiseWheelChairIsBookingFlowExisting;
    }

    public void setPassengerWiseWheelChairIsBookingFlowExisting(boolean passengerWiseWheelChairIsBookingFlowExisting) {
        this.passengerWiseWheelChairIsBookingFlowExisting = passengerWiseWheelChairIsBookingFlowExisting;
    }

    public boolean isPassengerWiseHayaKomServicesSsrNoteUpdated() {
        return passengerWiseHayaKomServicesSsrNoteUpdated;
    }

    public boolean isPassengerWiseNonStandardSsrNoteUpdated() {
        return passengerWiseNonStandardSsrNoteUpdated;
    }

    public void setPassengerWiseNonStandardSsrNoteUpdated(boolean passengerWiseNonStandardSsrNoteUpdated) {
        this.passengerWiseNonStandardSsrNoteUpdated = passengerWiseNonStandardSsrNoteUpdated;
    }

    public void setPassengerWiseHayaKomServicesSsrNoteUpdated(boolean passengerWiseHayaKomServicesSsrNoteUpdated) {
        this.passengerWiseHayaKomServicesSsrNoteUpdated = passengerWiseHayaKomServicesSsrNoteUpdated;
    }

    public boolean isPassengerWiseHayaKomServicesIsBookingFlowExisting() {
        return passengerWiseHayaKomServicesIsBookingFlowExisting;
    }

    public void setPassengerWiseHayaKomServicesIsBookingFlowExisting(boolean passengerWiseHayaKomServicesIsBookingFlowExisting) {
        this.passengerWiseHayaKomServicesIsBookingFlowExisting = passengerWiseHayaKomServicesIsBookingFlowExisting;
    }

    public boolean isPassengerWiseHayaKomServicesIsExisting() {
        return passengerWiseHayaKomServicesIsExisting;
    }

    public boolean isPassengerWiseWheelChairIsExisted() {
        return passengerWiseWheelChairIsExisted;
    }

    public void setPassengerWiseWheelChairIsExisted(boolean passengerWiseWheelChairIsExisted) {
        this.passengerWiseWheelChairIsExisted = passengerWiseWheelChairIsExisted;
    }

    public boolean isPassengerWiseMeetAndAssistIsDelete() {
        return passengerWiseMeetAndAssistIsDelete;
    }

    public void setPassengerWiseHayaKomServicesIsExisting(boolean passengerWiseHayaKomServicesIsExisting) {
        this.passengerWiseHayaKomServicesIsExisting = passengerWiseHayaKomServicesIsExisting;
    }

    public boolean isPassengerWiseHayaKomServicesIsDelete() {
        return passengerWiseHayaKomServicesIsDelete;
    }

    public void setPassengerWiseHayaKomServicesIsDelete(boolean passengerWiseHayaKomServicesIsDelete) {
        this.passengerWiseHayaKomServicesIsDelete = passengerWiseHayaKomServicesIsDelete;
    }

    public boolean isPassengerWiseWheelChairIsDelete() {
        return passengerWiseWheelChairIsDelete;
    }

    public void setPassengerWiseWheelChairIsDelete(boolean passengerWiseWheelChairIsDelete) {
        this.passengerWiseWheelChairIsDelete = passengerWiseWheelChairIsDelete;
    }

    public boolean isPassengerWiseNonStandardBaggageIsDelete() {
        return passengerWiseNonStandardBaggageIsDelete;
    }

    public void setPassengerWiseNonStandardBaggageIsDelete(boolean passengerWiseNonStandardBaggageIsDelete) {
        this.passengerWiseNonStandardBaggageIsDelete = passengerWiseNonStandardBaggageIsDelete;
    }

    public boolean isHayaKomSsrServicePassengerWiseSelected() {
        return isHayaKomSsrServicePassengerWiseSelected;
    }

    public boolean isNonStandardBaggagePassengerWiseSelected() {
        return isNonStandardBaggagePassengerWiseSelected;
    }

    public void setNonStandardBaggagePassengerWiseSelected(boolean nonStandardBaggagePassengerWiseSelected) {
        isNonStandardBaggagePassengerWiseSelected = nonStandardBaggagePassengerWiseSelected;
    }

    public void setHayaKomSsrServicePassengerWiseSelected(boolean hayaKomSsrServicePassengerWiseSelected) {
        isHayaKomSsrServicePassengerWiseSelected = hayaKomSsrServicePassengerWiseSelected;
    }

    public boolean isWheelChairSsrServicePassengerWiseSelected() {
        return isWheelChairSsrServicePassengerWiseSelected;
    }

    public void setWheelChairSsrServicePassengerWiseSelected(boolean wheelChairSsrServicePassengerWiseSelected) {
        isWheelChairSsrServicePassengerWiseSelected = wheelChairSsrServicePassengerWiseSelected;
    }

    public String getPassenger_given_Request_content_for_hayacom_service() {
        return passenger_given_Request_content_for_hayacom_service;
    }

    public void setPassenger_given_Request_content_for_hayacom_service(String passenger_given_Request_content_for_hayacom_service) {
        this.passenger_given_Request_content_for_hayacom_service = passenger_given_Request_content_for_hayacom_service;
    }

    public String getHayakom_available_getting_service_name() {
        return hayakom_available_getting_service_name;
    }

    public void setHayakom_available_getting_service_name(String hayakom_available_getting_service_name) {
        this.hayakom_available_getting_service_name = hayakom_available_getting_service_name;
    }

    public String getSelectedPassengerWiseHayaKomAmount() {
        return selectedPassengerWiseHayaKomAmount;
    }

    public void setSelectedPassengerWiseHayaKomAmount(String selectedPassengerWiseHayaKomAmount) {
        this.selectedPassengerWiseHayaKomAmount = selectedPassengerWiseHayaKomAmount;
    }

    public String getSelectedPassengerCrossAirlineAmount() {
        return selectedPassengerCrossAirlineAmount;
    }

    public void setSelectedPassengerCrossAirlineAmount(String selectedPassengerCrossAirlineAmount) {
        this.selectedPassengerCrossAirlineAmount = selectedPassengerCrossAirlineAmount;
    }

    public boolean isPassengerWiseCrossAirlineIsBookingFlowExisting() {
        return passengerWiseCrossAirlineIsBookingFlowExisting;
    }

    public void setPassengerWiseCrossAirlineIsBookingFlowExisting(boolean passengerWiseCrossAirlineIsBookingFlowExisting) {
        this.passengerWiseCrossAirlineIsBookingFlowExisting = passengerWiseCrossAirlineIsBookingFlowExisting;
    }

    public boolean isPassengerCrossAirlineSelectedFieldUpdated() {
        return PassengerCrossAirlineSelectedFieldUpdated;
    }

    public void setPassengerCrossAirlineSelectedFieldUpdated(boolean passengerCrossAirlineSelectedFieldUpdated) {
        PassengerCrossAirlineSelectedFieldUpdated = passengerCrossAirlineSelectedFieldUpdated;
    }

    public String getSelectedJourneyKey() {
        return selectedJourneyKey;
    }

    public void setSelectedJourneyKey(String selectedJourneyKey) {
        this.selectedJourneyKey = selectedJourneyKey;
    }

    public boolean isPassengerWiseCrossAirlineIsDelete() {
        return passengerWiseCrossAirlineIsDelete;
    }

    public void setPassengerWiseCrossAirlineIsDelete(boolean passengerWiseCrossAirlineIsDelete) {
        this.passengerWiseCrossAirlineIsDelete = passengerWiseCrossAirlineIsDelete;
    }

    public boolean isPassengerWiseCrossAirlineIsExisting() {
        return passengerWiseCrossAirlineIsExisting;
    }

    public void setPassengerWiseCrossAirlineIsExisting(boolean passengerWiseCrossAirlineIsExisting) {
        this.passengerWiseCrossAirlineIsExisting = passengerWiseCrossAirlineIsExisting;
    }

    public boolean isPassengerWiseCrossAirlineSelected() {
        return passengerWiseCrossAirlineSelected;
    }

    public void setPassengerWiseCrossAirlineSelected(boolean passengerWiseCrossAirlineSelected) {
        this.passengerWiseCrossAirlineSelected = passengerWiseCrossAirlineSelected;
    }

    public String getCrossAirLineCode() {
        return crossAirLineCode;
    }

    public void setCrossAirLineCode(String crossAirLineCode) {
        this.crossAirLineCode = crossAirLineCode;
    }

    public String getCrossAirLineNumber() {
        return crossAirLineNumber;
    }

    public void setCrossAirLineNumber(String crossAirLineNumber) {
        this.crossAirLineNumber = crossAirLineNumber;
    }

    public String getCrossAirLineDepartureDate() {
        return crossAirLineDepartureDate;
    }

    public void setCrossAirLineDepartureDate(String crossAirLineDepartureDate) {
        this.crossAirLineDepartureDate = crossAirLineDepartureDate;
    }

    public String getCrossAirLineDepartureTime() {
        return crossAirLineDepartureTime;
    }

    public void setCrossAirLineDepartureTime(String crossAirLineDepartureTime) {
        this.crossAirLineDepartureTime = crossAirLineDepartureTime;
    }

    public String getCrossAirLineTerminal() {
        return crossAirLineTerminal;
    }

    public void setCrossAirLineTerminal(String crossAirLineTerminal) {
        this.crossAirLineTerminal = crossAirLineTerminal;
    }

    public String getSegmentKey() {
        return segmentKey;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }

    public String getCrossAirLineSector() {
        return crossAirLineSector;
    }

    public void setCrossAirLineSector(String crossAirLineSector) {
        this.crossAirLineSector = crossAirLineSector;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
    /**
     * Reads the same field as getPrimary(), so the two accessors always agree.
     */
    public boolean isPrimary() {
        return isPrimary;
    }

    public Integer getAvilability() {
        return avilability;
    }

    public void setAvilability(Integer avilability) {
        this.avilability = avilability;
    }

    public List<SsrAvailabilityv2.Meals> getMealsList() {
        return mealsList;
    }

    public void setMealsList(List<SsrAvailabilityv2.Meals> mealsList) {
        this.mealsList = mealsList;
    }

    /**
     * Returns the stored list itself, or null if setBaggareArray has not been called.
     */
    public List<innerClass> getBaggareArray() {
        return baggareArray;
    }

    public void setBaggareArray(List<innerClass> baggareArray) {
        this.baggareArray = baggareArray;
    }

    public String getPasstype() {
        return passtype;
    }

    public void setPasstype(String passtype) {
        this.passtype = passtype;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDateofbirth() {
        return dateofbirth;
    }

    public void setDateofbirth(String dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public boolean getPrimary() {
        return isPrimary;
    }

    public String getsSrkey() {
        return sSrkey;
    }

    public void setsSrkey(String sSrkey) {
        this.sSrkey = sSrkey;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDeclaredGender() {
        return declaredGender;
    }

    public void setDeclaredGender(String declaredGender) {
        this.declaredGender = declaredGender;
    }

    public boolean isExtraSeat() {
        return extraSeat;
    }

    public void setExtraSeat(boolean extraSeat) {
        this.extraSeat = extraSeat;
    }

    /**
     * Stores the flag and returns the argument just stored, so a call can set and test in one
     * expression; for example, if (m.setIsTravelingWithSelected(true)) always takes the branch.
     */
    public boolean setIsTravelingWithSelected(boolean isTravelingWithSelected)
    {
        this.isTravelingWithSelected = isTravelingWithSelected;
        return  isTravelingWithSelected;
    }

    public boolean getIsTravelingWithSelected()
    {
        return  isTravelingWithSelected;
    }


    /**
     * Uses the same set-and-return pattern as setIsTravelingWithSelected.
     */
    public boolean setIsInfantsSelectedTravelWithSameTraveller(boolean isInfantsSelectedTravelWithSameTraveller)
    {
        this.isInfantsSelectedTravelWithSameTraveller = isInfantsSelectedTravelWithSameTraveller;
        return  isInfantsSelectedTravelWithSameTraveller;
    }

    public boolean getIsInfantsSelectedTravelWithSameTraveller()
    {
        return isInfantsSelectedTravelWithSameTraveller;
    }

    /**
     * Also returns the value it stores, matching the two setters above.
     */
    public boolean setIsInfantDropdownOpened(boolean isInfantDropdownOpened){
        this.isInfantDropdownOpened = isInfantDropdownOpened;
        return isInfantDropdownOpened;
    }

    public boolean getIsInfantDropdownOpened(){

        return isInfantDropdownOpened;
    }

    /**
     * Free text that is not tied to isTravelingWithSelected; setting one leaves the other
     * unchanged.
     */
    public String getTravelingWith() {
        return travelingWith;
    }

    public  List<BaggageItemDetailsClass> getBaggageItemDetails() {
        return baggageItemDetails;
    }

    public void setBaggageItemDetails(List<BaggageItemDetailsClass> baggageItemDetails) {
        this.baggageItemDetails = baggageItemDetails;
    }

    public void setTravelingWith(String travelingWith) {
        this.travelingWith = travelingWith;
    }
}
