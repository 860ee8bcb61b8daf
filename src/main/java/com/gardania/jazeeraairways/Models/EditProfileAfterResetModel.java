/*
 * Gson fills this chain of nested static classes, one class per JSON level, with @SerializedName
 * binding each key to its field. There are no setters, so the values are only those parsed. Any
 * level absent from the reply stays null and any list may be empty, so a reader walking to
 * userPersonSet has to check each getter and the size of response before taking its first element.
 * The detail strings are kept exactly as sent, with no date or code conversion.
 */
package com.gardania.jazeeraairways.Models;

import com.gardania.jazeeraairways.Models.checkinmodels.Name;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the profile update: response[0].userEditDetails.data.userPersonSet is the person as
 * saved, read back into the login preferences and the profile table.
 */
public class EditProfileAfterResetModel {

    /**
     * Null when the reply has no response key; an empty JSON array gives an empty list, where
     * get(0) throws.
     */
    @SerializedName("response")
    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    public static class Response {
        @SerializedName("userEditDetails")
        private UserEditDetails userEditDetails;

        public UserEditDetails getUserEditDetails() {
            return userEditDetails;
        }
    }

    public static class UserEditDetails {
        @SerializedName("data")
        private Data data;

        public Data getData() {
            return data;
        }
    }

    public static class Data {
        @SerializedName("userPersonSet")
        private UserPersonSet userPersonSet;

        public UserPersonSet getUserPersonSet() {
            return userPersonSet;
        }
    }

    public static class UserPersonSet {
        /**
         * Reuses the Name class of the check-in models, so the name object is read with that
         * class's own key mapping.
         */
        @SerializedName("name")
        private Name name;
        @SerializedName("details")
        private Details details;
        /**
         * Each of these three lists holds every entry the reply sends; which entry is taken is
         * left to the reader.
         */
        @SerializedName("emailAddresses")
        private List<EmailAddress> emailAddresses;
        @SerializedName("addresses")
        private List<Address> addresses;
        @SerializedName("phoneNumbers")
        private List<PhoneNumber> phoneNumbers;

        public Name getName() {
            return name;
        }

        public Details getDetails() {
            return details;
        }

        public List<EmailAddress> getEmailAddresses() {
            return emailAddresses;
        }

        public List<Address> getAddresses() {
            return addresses;
        }

        public List<PhoneNumber> getPhoneNumbers() {
            return phoneNumbers;
        }
    }

    public static class Details {
        @SerializedName("gender")
        private String gender;
        /**
         * Kept as the raw string from the reply; any change of date format is done by whoever
         * reads it.
         */
        @SerializedName("dateOfBirth")
        private String dateOfBirth;
        @SerializedName("nationality")
        private String nationality;
        @SerializedName("residentCountry")
        private String residentCountry;

        public String getGender() {
            return gender;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getNationality() {
            return nationality;
        }

        public String getResidentCountry() {
            return residentCountry;
        }
    }

    public static class EmailAddress {
        @SerializedName("email")
        private String email;

        public String getEmail() {
            return email;
        }
    }

    public static class Address {
        @SerializedName("city")
        private String city;

        public String getCity() {
            return city;
        }
    }

    public static class PhoneNumber {
        @SerializedName("number")
        private String number;

        public String getNumber() {
            return number;
        }
    }
}
