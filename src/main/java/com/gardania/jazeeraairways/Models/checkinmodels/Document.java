/*
 * Carries one travel document's details as ten String fields mapped by Gson, from the key and type
 * code through nationality, dates and gender. It performs no parsing or validation: dates, codes
 * and the number are stored as the JSON text. Any format check or conversion falls to the code
 * that reads them.
 */
package com.gardania.jazeeraairways.Models.checkinmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Document {

    /**
     * The key is an opaque String here, and nothing in this class generates or checks it.
     */
    @SerializedName("passengerTravelDocumentKey")
    @Expose
    private String passengerTravelDocumentKey;
    @SerializedName("documentTypeCode")
    @Expose
    private String documentTypeCode;
    @SerializedName("birthCountry")
    @Expose
    private String birthCountry;
    @SerializedName("issuedByCode")
    @Expose
    private String issuedByCode;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    /**
     * expirationDate, issuedDate and dateOfBirth are plain Strings, so ordering them or checking
     * that a document is unexpired needs parsing elsewhere. A string comparison orders them
     * correctly only if their format sorts lexically.
     */
    @SerializedName("expirationDate")
    @Expose
    private String expirationDate;
    /**
     * The number is a String, so leading zeros and letters are kept, which a numeric type would
     * lose.
     */
    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("issuedDate")
    @Expose
    private String issuedDate;
    /**
     * Gender is free text as received, with no enum or check limiting its values.
     */
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;

    public String getPassengerTravelDocumentKey() {
        return passengerTravelDocumentKey;
    }

    public void setPassengerTravelDocumentKey(String passengerTravelDocumentKey) {
        this.passengerTravelDocumentKey = passengerTravelDocumentKey;
    }

    public String getDocumentTypeCode() {
        return documentTypeCode;
    }

    public void setDocumentTypeCode(String documentTypeCode) {
        this.documentTypeCode = documentTypeCode;
    }

    public String getBirthCountry() {
        return birthCountry;
    }

    public void setBirthCountry(String birthCountry) {
        this.birthCountry = birthCountry;
    }

    public String getIssuedByCode() {
        return issuedByCode;
    }

    public void setIssuedByCode(String issuedByCode) {
        this.issuedByCode = issuedByCode;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

}
