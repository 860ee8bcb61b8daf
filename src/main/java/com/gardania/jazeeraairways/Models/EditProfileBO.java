/*
 * Gson maps a user profile reply into data.userPerson, which holds the name, status, birth details
 * and lists of addresses, phones, emails, travel documents and stored payments. Fields without
 * annotations bind by their own names, so those names must stay equal to the JSON keys. Two
 * different name types exist: one for the person and one inside each travel document.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, as are Nameobj, Name, Address and the other nested classes.
 */
public class EditProfileBO implements Serializable {

    public class Nameobj implements Serializable {
        /**
         * The keys title, first and last land in fields prefixed with travel, so renaming the keys
         * here, not the fields, changes what is read.
         */
        @SerializedName("title")
        public String traveltitle;
        @SerializedName("first")
        public String travelfirst;
        @SerializedName("last")
        public String travellast;
    }

    public class Name implements Serializable {
        /**
         * No annotations, so first, last, personNameKey and title must match the JSON keys
         * exactly.
         */
        public String first;
        public String last;
        public String personNameKey;
        public String title;
    }

    public class StoredPayments implements Serializable {

        @SerializedName("storedPaymentKey")
        public String storedPaymentKey;
        @SerializedName("paymentMethodType")
        public String paymentMethodType;
        @SerializedName("paymentMethodCode")
        public String paymentMethodCode;
        @SerializedName("accountNumber")
        public String accountNumber;
        @SerializedName("accountName")
        public String accountName;
        @SerializedName("expiration")
        public String expiration;
        /**
         * The key default is a Java keyword, so the annotation binds it to defaultType; it reads
         * false when absent.
         */
        @SerializedName("default")
        public boolean defaultType;

    }

    public class Address implements Serializable {
        public String personAddressKey;
        public String lineOne;
        public String lineTwo;
        public String lineThree;
        public String city;
        public String countryCode;

    }

    public class PhoneNumbers implements Serializable {
        public String personPhoneNumberKey;
        public String number;
    }

    public class EmailAddress implements Serializable {
        public String email;
    }

    public class TravelDocuments implements Serializable {
        @SerializedName("personTravelDocumentKey")
        public String personTravelDocumentKey;
        @SerializedName("documentTypeCode")
        public String documentTypeCode;
        @SerializedName("nationality")
        public String nationality;
        @SerializedName("expirationDate")
        public String expirationDate;
        @SerializedName("issuedDate")
        public String issuedDate;
        @SerializedName("gender")
        public String gender;
        @SerializedName("birthCountry")
        public String birthCountry;
        /**
         * The JSON key dateOfBirth is read into dateBirth, while DobDetails keeps the key's own
         * name.
         */
        @SerializedName("dateOfBirth")
        public String dateBirth;
        @SerializedName("name")
        public Nameobj name;
        @SerializedName("issuedByCode")
        public String issuedByCode;
        @SerializedName("number")
        public String number;
    }

    public class Data implements Serializable {
        @SerializedName("userPerson")
        public UserPerson userPerson;
    }

    /**
     * Read from the details key of UserPerson; nationality, gender, birth date and resident
     * country stay plain strings.
     */
    public class DobDetails implements Serializable {
        public String nationality;
        public String gender;
        public String dateOfBirth;
        public String residentCountry;

    }

    /**
     * Each list is null, not empty, when its key is missing, so callers must check before
     * iterating.
     */
    public class UserPerson implements Serializable {

        @SerializedName("customerNumber")
        public String customerNumber;
        @SerializedName("name")
        public Name name;
        @SerializedName("status")
        public String status;
        @SerializedName("details")
        public DobDetails dobDetails;
        @SerializedName("addresses")
        public List<Address> addresses;
        @SerializedName("phoneNumbers")
        public List<PhoneNumbers> phoneNumbersList;
        @SerializedName("emailAddresses")
        public List<EmailAddress> emailList;
        @SerializedName("travelDocuments")
        public List<TravelDocuments> travelDocumentslist;
        @SerializedName("storedPayments")
        public List<StoredPayments> storedPayments;

    }

    /**
     * Entry point for Gson: the reply's data object, which holds the user person.
     */
    @SerializedName("data")
    public Data data;
}
