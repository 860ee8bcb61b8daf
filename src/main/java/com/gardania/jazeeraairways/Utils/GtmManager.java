/*
 * Holds a single shared set of string values describing a booking in progress, such as route codes
 * and names, dates, times, flight numbers, stops, add-on names and prices, a PNR and a payment
 * status, so one screen can write them and another can read them later. Callers reach it through
 * Instance(), which builds the one object on first use and returns that same object afterwards.
 * Each setter stores what it is given and each getter hands it back; nothing is checked, converted
 * or derived, and any field never set reads as null. reset() replaces the shared object with an
 * empty one.
 */
package com.gardania.jazeeraairways.Utils;

public class GtmManager {

    /**
     * The single shared object. It stays null until the first Instance() call and is replaced, not
     * cleared, by reset().
     */
    private static GtmManager instance;

    /**
     * Private so that code outside the class can only get an object through Instance(), which
     * keeps one shared copy.
     */
    private GtmManager() {
    }

    /**
     * Returns the shared object, creating it on the first call. Every later call returns that same
     * object until reset() swaps it.
     */
    public static GtmManager Instance() {
        // Only a null reference triggers creation, so the constructor runs once per reset cycle
        // and values set earlier survive between calls.
        if (instance == null) {
            instance = new GtmManager();
        }
        return instance;
    }

    /**
     * Starts a new empty object rather than setting fields to null. The method is an instance
     * method, but it replaces the static reference, so calling it on any copy affects all later
     * Instance() callers.
     */
    public void reset() {
        // Any reference taken before this line still points at the old object and keeps its old
        // values. For example, after Instance().setpnr("X") and then reset(), Instance().getpnr()
        // returns null, while a variable saved before the reset still returns "X". Callers should
        // fetch Instance() again after a reset.
        instance = new GtmManager();
    }

    /**
     * Fields have no access modifier, so classes in this package can read or write them directly
     * without going through the accessors. Prices are kept as strings here, and no arithmetic or
     * parsing happens in this class.
     */
    String seatPrice,paymentStatus;
    String multiDuoSeat;
    String returnDuoSeat;
    String oneWayDuoSeat;
    /**
     * flightNum and flightNum1 are separate slots from flight_no on the later line. Each has its
     * own accessor pair, and setting one never changes the others.
     */
    String flightNum1,flightNum;
    String stops2,stops1;
    String tripType;
    String carbonName;
    String pcrtName;
    String insuranceName;
    String parknflyName;
    String mealsName;
    String baggageName;
    String loungeName;
    String priotyName;
    String seatName;
    String insuranceCode;
    String priorityPrice;
    /**
     * The plain and "1" suffixed names form pairs with separate getters and setters. Nothing here
     * ties a pair together, so a caller that fills one slot must fill the matching one itself.
     */
    String multidep,multidep1,multideparDate,multideparDate1;
    String multidest,multidest1;
    /**
     * Day, time and name values for each leg are plain strings with no parsing. A value such as a
     * day name or a formatted date is returned exactly as stored.
     */
    String seconddestination,secondorigin,firstdestination,firstorigin,destinationDay,firstDestDay,firstDepDay,roundtripAdult,roundSecoDepTime,seconddepDay,seconddestDay;

    String secondDepTime,seconddestTime,firstDepTime,firstdestTime;
    String jry2destdate,jry2depardate,jry1destdate,jry1depardate,returndepName,returndestName,jryreturndate;
    /**
     * The field is spelled destintion, and its accessors use the same spelling, getdestintion and
     * setdestintion. It is distinct from destinationName and destinationDay.
     */
    String flight_no,stops,itemCategory,passengertype,departure,destintion,destinationName,departureName,itemType,pnr,countrySelected,promocode,searchType,bookingDate,duration;
    /**
     * Holds whatever array the caller passes. The setter stores that same array reference, so
     * later changes to the array by the caller show up through the getter.
     */
    String[] ssrSelecteditem;

    public String getdeparture() {
        return departure;
    }

    /**
     * Overwrites any earlier value with no check. Passing null clears the field for later readers
     * of the shared object.
     */
    public void setdeparture(String departure) {
        this.departure = departure;
    }

    public String getdestintion() {
        return destintion;
    }

    public void setdestintion(String destintion) {
        this.destintion = destintion;
    }

    public String getflight_no() {
        return flight_no;
    }

    public void setflight_no(String flight_no) {
        this.flight_no = flight_no;
    }

    public String getstops() {
        return stops;
    }

    public void setstops(String stops) {
        this.stops = stops;
    }

    public String getpassengertype() {
        return passengertype;
    }

    public void setpassengertype(String passengertype) {
        this.passengertype = passengertype;
    }

    public String getitemCategory() {
        return itemCategory;
    }

    public void setitemCategory(String itemCategory) {
        this.itemCategory = itemCategory;
    }
    public String getdepartureName() {
        return departureName;
    }

    public void setdepartureName(String departureName) {
        this.departureName = departureName;
    }
    public String getdestinationName() {
        return destinationName;
    }

    public void setdestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public String getdestinationDay() {
        return destinationDay;
    }

    public void setdestinationDay(String destinationDay) {
        this.destinationDay = destinationDay;
    }
    public String getpnr() {
        return pnr;
    }

    public void setpnr(String pnr) {
        this.pnr = pnr;
    }
    public String getcountrySelected() {
        return countrySelected;
    }

    public void setcountrySelected(String countrySelected) {
        this.countrySelected = countrySelected;
    }
    public String getpromocode() {
        return promocode;
    }

    public void setpromocode(String promocode) {
        this.promocode = promocode;
    }
    public String getsearchType() {
        return searchType;
    }

    public void setsearchType(String searchType) {
        this.searchType = searchType;
    }
    public String getbookingDate() {
        return bookingDate;
    }

    public void setbookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }
    public String getduration() {
        return duration;
    }

    public void setduration(String duration) {
        this.duration = duration;
    }
    public String getitemType() {
        return itemType;
    }

    public void setitemType(String itemType) {
        this.itemType = itemType;
    }
    /**
     * Returns the stored array itself, not a copy. Code that edits the returned elements changes
     * what every other reader of the shared object sees. It returns null if nothing was set.
     */
    public  String[] getssrSelecteditem()
    {
        return ssrSelecteditem;
    }

    public  void setssrSelecteditem(String[] ssrSelecteditem) {this.ssrSelecteditem = ssrSelecteditem;}

    public  String getreturndepName(){return returndepName;}

    public  void setreturndepName(String returndepName){this.returndepName = returndepName;}

    public  String getreturndestName(){ return returndestName; }

    public  void  setreturndestName(String returndestName){this.returndestName = returndestName;}

    /**
     * The jry1 and jry2 values are separate from jryreturndate and from the first and second leg
     * fields. Callers choose which set to fill, since this class does not copy between them.
     */
    public  String getjry1depardate() {return jry1depardate;}

    public  void  setjry1depardate(String jry1depardate){this.jry1depardate = jry1depardate;}

    public  String getjry1destdate(){return jry1destdate;}

    public  void setjry1destdate(String jry1destdate){this.jry1destdate = jry1destdate;}

    public  String getjry2depardate(){
        return jry2depardate;
    }

    public  void setjry2depardate(String jry2depardate){this.jry2depardate = jry2depardate;}

    public  String getjry2destdate(){
        return jry2destdate;
    }

    public  void setjry2destdate(String jry2destdate){this.jry2destdate = jry2destdate;  }

    public  String getjryreturndate(){
        return jryreturndate;
    }

    public  void setjryreturndate(String jryreturndate){this.jryreturndate = jryreturndate;  }


    /**
     * The first and second departure and arrival times are independent fields. No ordering or
     * consistency between them is enforced here.
     */
    public  String getfirstDepTime(){return firstDepTime;}

    public  void setfirstDepTime(String firstDepTime){this.firstDepTime = firstDepTime;}

    public  String getfirstdestTime(){return firstdestTime;}

    public  void setfirstdestTime(String firstdestTime){this.firstdestTime = firstdestTime;}

    public  String getsecondDepTime(){

        return secondDepTime;
    }

    public  void setsecondDepTime(String secondDepTime){
        this.secondDepTime = secondDepTime;
    }

    public  String getseconddestTime(){ return seconddestTime;}

    public  void setseconddestTime(String seconddestTime){this.seconddestTime = seconddestTime;}

    public  String getseconddepDay(){ return seconddepDay;}

    public  void setseconddepDay(String seconddepDay){
        this.seconddepDay = seconddepDay;
    }

    public  String getseconddestDay(){
        return seconddestDay;
    }

    public void setseconddestDay(String seconddestDay) {
        this.seconddestDay = seconddestDay;
    }

    public  String getroundSecoDepTime(){
        return roundSecoDepTime;
    }

    public void setroundSecoDepTime(String roundSecoDepTime) {
        this.roundSecoDepTime = roundSecoDepTime;
    }

    public  String getroundtripAdult(){
        return roundtripAdult;
    }

    public void setroundtripAdult(String roundtripAdult) {
        this.roundtripAdult = roundtripAdult;
    }


    public  String getfirstDepDay(){
        return firstDepDay;
    }

    public void setfirstDepDay(String firstDepDay) {
        this.firstDepDay = firstDepDay;
    }


    public  String getfirstDestDay(){
        return firstDestDay;
    }

    public void setfirstDestDay(String firstDestDay) {
        this.firstDestDay = firstDestDay;
    }

    public  String getfirstorigin(){
        return firstorigin;
    }

    public void setfirstorigin(String firstorigin) {
        this.firstorigin = firstorigin;
    }
    public  String getfirstdestination(){
        return firstdestination;
    }

    public void setfirstdestination(String firstdestination) {
        this.firstdestination = firstdestination;
    }


    public  String getsecondorigin(){
        return secondorigin;
    }

    public void setsecondorigin(String secondorigin) {
        this.secondorigin = secondorigin;
    }

    public  String getseconddestination(){
        return seconddestination;
    }

    public void setseconddestination(String seconddestination)
    {
        this.seconddestination = seconddestination;
    }

    public  String getmultidest(){
        return multidest;
    }

    public void setmultidest(String multidest)
    {
        this.multidest = multidest;
    }


    public  String getmultidep(){
        return multidep;
    }

    public void setmultidep(String multidep)
    {
        this.multidep = multidep;
    }

    public  String getmultidest1(){
        return multidest1;
    }

    public void setmultidest1(String multidest1)
    {
        this.multidest1 = multidest1;
    }

    public  String getmultidep1(){
        return multidep1;
    }

    public void setmultidep1(String multidep1)
    {
        this.multidep1 = multidep1;
    }

    public  String getmultideparDate(){
        return multideparDate;
    }

    public void setmultideparDate(String multideparDate)
    {
        this.multideparDate = multideparDate;
    }

    public  String getmultideparDate1(){
        return multideparDate1;
    }

    public void setmultideparDate1(String multideparDate1)
    {
        this.multideparDate1 = multideparDate1;
    }

    /**
     * Returns the price string as stored, for example "5.000" stays "5.000". Any number formatting
     * or summing is left to the caller.
     */
    public  String getpriorityPrice(){
        return priorityPrice;
    }

    public void setpriorityPrice(String priorityPrice)
    {
        this.priorityPrice = priorityPrice;
    }

    /**
     * insuranceCode is kept apart from insuranceName, so setting the name leaves the code
     * untouched and the reverse.
     */
    public  String getinsuranceCode(){
        return insuranceCode;
    }

    public void setinsuranceCode(String insuranceCode)
    {
        this.insuranceCode = insuranceCode;
    }

    public  String getseatName(){
        return seatName;
    }

    public void setseatName(String seatName)
    {
        this.seatName = seatName;
    }

    public  String getpriotyName(){
        return priotyName;
    }

    public void setpriotyName(String priotyName)
    {
        this.priotyName = priotyName;
    }

    public  String getloungeName(){
        return loungeName;
    }

    public void setloungeName(String loungeName)
    {
        this.loungeName = loungeName;
    }

    public  String getbaggageName(){
        return baggageName;
    }

    public void setbaggageName(String baggageName)
    {
        this.baggageName = baggageName;
    }




    public  String getmealsName(){
        return mealsName;
    }

    public void setmealsName(String mealsName)
    {
        this.mealsName = mealsName;
    }


    public  String getparknflyName(){
        return parknflyName;
    }

    public void setparknflyName(String parknflyName)
    {
        this.parknflyName = parknflyName;
    }

    public  String getinsuranceName(){
        return insuranceName;
    }

    public void setinsuranceName(String insuranceName)
    {
        this.insuranceName = insuranceName;
    }

    public  String getpcrtName(){
        return pcrtName;
    }

    public void setpcrtName(String pcrtName)
    {
        this.pcrtName = pcrtName;
    }

    public  String getcarbonName(){
        return carbonName;
    }

    public void setcarbonName(String carbonName)
    {
        this.carbonName = carbonName;
    }

    /**
     * tripType is free text. No field here changes based on it, so readers must compare the stored
     * string themselves to decide which leg fields apply.
     */
    public  String gettripType(){
        return tripType;
    }

    public void settripType(String tripType)
    {
        this.tripType = tripType;
    }





    /**
     * stops1 and stops2 sit beside the single stops field. Each is read and written independently.
     */
    public  String getstops1(){
        return stops1;
    }

    public void setstops1(String stops1)
    {
        this.stops1 = stops1;
    }


    public  String getstops2(){
        return stops2;
    }

    public void setstops2(String stops2)
    {
        this.stops2 = stops2;
    }

    public  String getflightNum(){
        return flightNum;
    }

    public void setflightNum(String flightNum)
    {
        this.flightNum = flightNum;
    }

    public  String getflightNum1(){
        return flightNum1;
    }

    public void setflightNum1(String flightNum1)
    {
        this.flightNum1 = flightNum1;
    }

    /**
     * Separate duo-seat slots exist for oneWay, return and multi. Setting one leaves the other two
     * as they were, including any value left from an earlier booking unless reset() ran in
     * between.
     */
    public  String getoneWayDuoSeat() {
        return oneWayDuoSeat;
    }

    public  void  setoneWayDuoSeat(String oneWayDuoSeat){
        this.oneWayDuoSeat = oneWayDuoSeat;
    }

    public  String  getreturnDuoSeat(){
        return returnDuoSeat;
    }

    public  void  setreturnDuoSeat(String returnDuoSeat){
        this.returnDuoSeat = returnDuoSeat;
    }

    public  String  getmultiDuoSeat(){
        return multiDuoSeat;
    }

    public  void  setmultiDuoSeat(String multiDuoSeat){
        this.multiDuoSeat = multiDuoSeat;
    }


    /**
     * paymentStatus is whatever string was last stored, or null if nothing was stored since the
     * last reset. No status values are defined or checked here.
     */
    public  String  getpaymentStatus(){
        return paymentStatus;
    }

    public  void  setpaymentStatus(String paymentStatus){
        this.paymentStatus = paymentStatus;
    }


    /**
     * seatPrice is stored as text like priorityPrice. It is separate from seatName, so the two
     * must be set together by the caller if they should match.
     */
    public  String  getseatPrice(){
        return seatPrice;
    }

    public  void  setseatPrice(String seatPrice){
        this.seatPrice = seatPrice;
    }


}
