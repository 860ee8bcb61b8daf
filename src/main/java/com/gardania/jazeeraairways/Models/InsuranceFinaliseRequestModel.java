/*
 * Request body for finalising an insurance quote, written by Gson under the annotated snake_case
 * keys. Its fields are private and Gson reads them by reflection. With Gson's default settings,
 * null fields are left out of the output, while the two long ids are always written, so an unset
 * quote_id goes out as 0.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InsuranceFinaliseRequestModel {
    @SerializedName("quote_id")
    private long quoteID;
    @SerializedName("agency_id")
    private String agencyID;
    @SerializedName("agency_code")
    private String agencyCode;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("email")
    private String email;
    @SerializedName("address1")
    private String address1;
    @SerializedName("address2")
    private String address2;
    @SerializedName("address3")
    private String address3;
    @SerializedName("title_customer")
    private String titleCustomer;
    @SerializedName("first_name_customer")
    private String firstNameCustomer;
    @SerializedName("last_name_customer")
    private String lastNameCustomer;
    /**
     * The traveller values are separate lists, each written as its own JSON array; nothing here
     * checks that their lengths match.
     */
    @SerializedName("title_traveller")
    private List<String> titleTraveller;
    @SerializedName("first_name_traveller")
    private List<String> firstNameTraveller;
    @SerializedName("last_name_traveller")
    private List<String> lastNameTraveller;
    @SerializedName("passport_number")
    private List<String> passportNumber;
    @SerializedName("dob")
    private List<String> dob;
    @SerializedName("scheme_id")
    private long schemeID;
}
