/*
 * Binds a member-details response: a user name and role, one plan record, and a list of
 * beneficiaries, each with a nested name, a contact with phone, and personal fields. Gson fills
 * fields by the annotated keys and leaves any field whose key is absent at its default value.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSaverClubMemberDetailsResponse {
    @SerializedName("userName")
    public String userName;
    @SerializedName("plan")
    public Plan plan;
    @SerializedName("actingRole")
    public String actingRole;
    @SerializedName("beneficiaries")
    public List<Beneficiary> beneficiaries;

    public class Beneficiary {
        @SerializedName("name")
        public Name name;
        @SerializedName("id")
        public String id;
        @SerializedName("contact")
        public Contact contact;
        @SerializedName("gender")
        public String gender;
        @SerializedName("dateOfBirth")
        public String dateOfBirth;
        @SerializedName("nationality")
        public String nationality;
        /**
         * Entries are untyped, so Gson turns each JSON object into a map and each number into a
         * double instead of a model type; the same holds for the programs list below.
         */
        @SerializedName("travelDocuments")
        public List<Object> travelDocuments;
        @SerializedName("customerPrograms")
        public List<Object> customerPrograms;
    }

    public class Contact {
        @SerializedName("phone")
        public Phone phone;
        @SerializedName("email")
        public String email;
    }

    public class Phone {
        @SerializedName("countryCode")
        public String countryCode;
        @SerializedName("number")
        public String number;
        @SerializedName("type")
        public String type;
    }

    public class Name {
        @SerializedName("title")
        public String title;
        @SerializedName("firstName")
        public String firstName;
        @SerializedName("lastName")
        public String lastName;
    }

    public class Plan {
        /**
         * The plan counts are primitives, so a missing key reads as 0, which cannot be told apart
         * from a real 0.
         */
        @SerializedName("membership")
        public long membership;
        @SerializedName("billingPeriod")
        public long billingPeriod;
        @SerializedName("maxBeneficiaries")
        public long maxBeneficiaries;
        @SerializedName("planExpiry")
        public String planExpiry;
    }
}
