/*
 * Holds the details of one trip leg and its traveller as plain strings and flags: flight and route
 * data, the passenger's name and identity fields, an optional infant's fields, travel document
 * data, and lists of passengers and check-in entries. Nothing is parsed or checked. Each setter
 * stores its argument as given and each getter returns the stored value, so dates, day counts and
 * keys keep whatever text format the caller used. Some state is exposed as public fields with no
 * accessors, so code can change it without going through a method. Because the class is
 * Serializable, Java serialization writes every non-transient field, including both lists and
 * their elements.
 */
package com.gardania.jazeeraairways.Models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TripsDetailModel implements Serializable{

    /**
     * Departure and arrival here are free text, separate from the public UTC time fields declared
     * further down; nothing in this class keeps the two pairs in step.
     */
    private String flightnum;
    private String number;
    private String traveldockey;
    /**
     * These infant fields sit beside the adult's own name, title, gender and birth date fields.
     * The class does not tie them to isInfant, so they can be filled while that flag is false.
     */
    private String infantfirstnme;
    private String infantlastnme;
    private String infantresidence;
    private String infantTitle;
    private String infantdatebirth;
    private String origin;
    private String departuredate;
    private String arrivaldate;
    private String destination;
    private String passkey;
    private String segmentkey;
    /**
     * The day count is kept as text, so any arithmetic needs the caller to parse it first and to
     * handle null or non-numeric values.
     */
    private String daysleft;
    private String firstname;
    private String lastname;
    private String passtype;
    private String title;
    private String gender;
    private String infantgender;
    private String indfantnationality;
    private String dateOfbirth;
    private String nationality;
    private String journeyKey;
    private String resindencecountry;
    private String product_class;
    private String doctypecode;
    private String issuedate;
    private String expdate;
    private String passportnum;
    private String journeytype;
    private String docissue;
    /**
     * travelkey is public and has no getter or setter, unlike traveldockey, so code reads and
     * writes it directly.
     */
    public String travelkey;
    private String emailAddress;
    /**
     * Starts null and nothing in this class creates it, so callers must set it before iterating.
     */
    private List<BookingRetrievev2.Passenger> passengers;

    /**
     * Returns the stored list itself rather than a copy, so changes made through the result show
     * up in this object.
     */
    public List<BookingRetrievev2.Passenger> getPassengers() {
        return passengers;
    }

    /**
     * Keeps the caller's reference, so later changes to that list are seen here and are included
     * if the object is serialized.
     */
    public void setPassengers(List<BookingRetrievev2.Passenger> passengers) {
        this.passengers = passengers;
    }

    public String getJourneyKey() {
        return journeyKey;

    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    public String getDestination() {
        return destination;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDeparturedate() {
        return departuredate;
    }

    public void setDeparturedate(String departuredate) {
        this.departuredate = departuredate;
    }

    public String getArrivaldate() {
        return arrivaldate;
    }

    public void setArrivaldate(String arrivaldate) {
        this.arrivaldate = arrivaldate;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDaysleft() {
        return daysleft;
    }

    public void setDaysleft(String daysleft) {
        this.daysleft = daysleft;
    }

    public String getFlightnum() {
        return flightnum;
    }

    public void setFlightnum(String flightnum) {
        this.flightnum = flightnum;
    }
    public String getPasskey() {
        return passkey;
    }

    public void setPasskey(String passkey) {
        this.passkey = passkey;
    }

    public String getSegmentkey() {
        return segmentkey;
    }

    public void setSegmentkey(String segmentkey) {
        this.segmentkey = segmentkey;
    }

    public String getPasstype() {
        return passtype;
    }

    public void setPasstype(String passtype) {
        this.passtype = passtype;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfbirth() {
        return dateOfbirth;
    }

    public void setDateOfbirth(String dateOfbirth) {
        this.dateOfbirth = dateOfbirth;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getResindencecountry() {
        return resindencecountry;
    }

    public void setResindencecountry(String resindencecountry) {
        this.resindencecountry = resindencecountry;
    }

    public String getProduct_class() {
        return product_class;
    }

    public void setProduct_class(String product_class) {
        this.product_class = product_class;
    }
    /**
     * Private flags reached through accessors; both start false.
     */
    private boolean isSelected;
    private boolean isInfant;
    /**
     * Starts as the empty string rather than null, so string methods such as equals or isEmpty can
     * be called on it before any assignment.
     */
    public String liftstatus = "";
    /**
     * Public flags with no accessors; both stay false until code assigns them.
     */
    public boolean isRestricted;
    public boolean travelDocumentRequired;
    /**
     * Created empty with each object, so it is non-null unless code assigns null to this public
     * field; callers add check-in entries to it directly.
     */
    public ArrayList<CheckedInModel> checkedinpassList=new ArrayList<CheckedInModel>();
    /**
     * UTC times kept as plain text, alongside arrivaldate and departuredate but not derived from
     * them.
     */
    public String arrivalTimeUtc;
    public String departureTimeUtc;

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The setSelected and isSelected() pair follows the JavaBean naming for a boolean whose field
     * is itself named isSelected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isInfant() {
        return isInfant;
    }

    public void setInfant(boolean infant) {
        isInfant = infant;
    }

    public String getInfantfirstnme() {
        return infantfirstnme;
    }

    public void setInfantfirstnme(String infantfirstnme) {
        this.infantfirstnme = infantfirstnme;
    }

    public String getInfantlastnme() {
        return infantlastnme;
    }

    public void setInfantlastnme(String infantlastnme) {
        this.infantlastnme = infantlastnme;
    }

    public String getIndfantnationality() {
        return indfantnationality;
    }

    public void setIndfantnationality(String indfantnationality) {
        this.indfantnationality = indfantnationality;
    }

    public String getInfantgender() {
        return infantgender;
    }

    public void setInfantgender(String infantgender) {
        this.infantgender = infantgender;
    }

    public String getInfantresidence() {
        return infantresidence;
    }

    public void setInfantresidence(String infantresidence) {
        this.infantresidence = infantresidence;
    }

    public String getInfantTitle() {
        return infantTitle;
    }

    public void setInfantTitle(String infantTitle) {
        this.infantTitle = infantTitle;
    }

    public String getInfantdatebirth() {
        return infantdatebirth;
    }

    public void setInfantdatebirth(String infantdatebirth) {
        this.infantdatebirth = infantdatebirth;
    }

    public String getTraveldockey() {
        return traveldockey;
    }

    public void setTraveldockey(String traveldockey) {
        this.traveldockey = traveldockey;
    }

    public String getDoctypecode() {
        return doctypecode;
    }

    public void setDoctypecode(String doctypecode) {
        this.doctypecode = doctypecode;
    }

    public String getIssuedate() {
        return issuedate;
    }

    public void setIssuedate(String issuedate) {
        this.issuedate = issuedate;
    }

    public String getExpdate() {
        return expdate;
    }

    public void setExpdate(String expdate) {
        this.expdate = expdate;
    }

    public String getPassportnum() {
        return passportnum;
    }

    public void setPassportnum(String passportnum) {
        this.passportnum = passportnum;
    }

    public String getJourneytype() {
        return journeytype;
    }

    public void setJourneytype(String journeytype) {
        this.journeytype = journeytype;
    }

    public String getDocissue() {
        return docissue;
    }

    public void setDocissue(String docissue) {
        this.docissue = docissue;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
}
