/*
 * Gson maps a booking JSON object onto Booking and its inner classes. Each @SerializedName gives
 * the exact JSON key for its field, and unannotated fields fall back to the field's own name under
 * Gson's default naming. The tree runs from top-level lists of contacts, passengers, journeys,
 * payments and queues down to shared holders. Value is one such holder, and both Contacts and
 * Passenger point to it. Name is another, and its toString and intials turn a parsed name into
 * display text. Every class declared here is Serializable, so a parsed booking can also be passed
 * through Java serialization.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Booking implements Serializable {
    @SerializedName("bookingKey")
    public String bookingKey;
    /**
     * Private unlike its neighbours, but Gson still fills it by reflection; as a boxed Boolean it
     * stays null when the key is absent rather than turning false.
     */
    @SerializedName("bookingReset")
    private Boolean bookingReset;
    @SerializedName("breakdown")
    public Breakdown breakdown;
    @SerializedName("contacts")
    public List<Contacts> contacts;
    /**
     * No annotation, so under Gson's default naming the JSON key is the field name currencyCode
     * itself.
     */
    public String currencyCode;
    @SerializedName("hold")
    public Hold hold;
    @SerializedName("info")
    public Info info;


    @SerializedName("journeys")
    public List<Journeys> journeys;
    @SerializedName("passengers")
    public List<Passenger> passengers;
    @SerializedName("payments")
    public List<Payments> payments;
    /**
     * The key queues lands in the differently named field queuesList, so renaming the field is
     * harmless but changing the annotation value breaks the mapping.
     */
    @SerializedName("queues")
    public List<Queues> queuesList;
    @SerializedName("recordLocator")
    public String recordLocator;
    @SerializedName("sales")
    public Sales sales;
    @SerializedName("typeOfSale")
    public TypeOfSale typeOfSale;

    /**
     * Boxed Float fields keep amount and foreignAmount null when a key is missing, instead of
     * defaulting to 0.
     */
    public class Charges implements Serializable {
        @SerializedName("amount")
        public Float amount;
        @SerializedName("code")
        public String code;
        @SerializedName("detail")
        public String detail;
        @SerializedName("foreignAmount")
        public Float foreignAmount;

    }

    /**
     * Keyed entry of the contacts list; its value reuses the Value class that passengers use, so
     * only keys present in a contact's JSON are filled and the rest stay null.
     */
    public class Contacts implements Serializable {
        @SerializedName("address")
        public Address address;
        @SerializedName("key")
        public String key;
        @SerializedName("value")
        public Value value;

    }

    public class Addresses implements Serializable {
        @SerializedName("city")
        public String city;
        @SerializedName("countryCode")
        public String countryCode;
        @SerializedName("emailAddress")
        public String emailAddress;
        @SerializedName("passengerAddressKey")
        public String passengerAddressKey;
        @SerializedName("phone")
        public String phone;

        /**
         * Prints fields in the order countryCode, city, phone, passengerAddressKey, emailAddress,
         * not declaration order; a null field prints as the text null.
         */
        @Override
        public String toString() {
            return "Addresses{" +
                    "countryCode='" + countryCode + '\'' +
                    ", city='" + city + '\'' +
                    ", phone='" + phone + '\'' +
                    ", passengerAddressKey='" + passengerAddressKey + '\'' +
                    ", emailAddress='" + emailAddress + '\'' +
                    '}';
        }
    }

    public class Address implements Serializable {
        @SerializedName("city")
        public String city;
        @SerializedName("countryCode")
        public String countryCode;
        @SerializedName("lineOne")
        public String lineOne;
    }

    public class Created implements Serializable {
        @SerializedName("agentCode")
        public String agentCode;
        @SerializedName("domainCode")
        public String domainCode;
        @SerializedName("locationCode")
        public String locationCode;
        @SerializedName("organizationCode")
        public String organizationCode;

    }

    /**
     * Primitive doubles read as 0.0 when a key is absent, so a missing amount cannot be told apart
     * from a real zero.
     */
    public class Amounts implements Serializable {
        @SerializedName("amount")
        public double amount;
        @SerializedName("collected")
        public double collected;
        @SerializedName("collectedCurrencyCode")
        public String collectedCurrencyCode;
        @SerializedName("currencyCode")
        public String currencyCode;
        @SerializedName("quoted")
        public double quoted;
        @SerializedName("quotedCurrencyCode")
        public String quotedCurrencyCode;

    }

    /**
     * Expiration is kept as the raw JSON string; nothing here parses it into a date.
     */
    public class Hold implements Serializable {
        @SerializedName("expiration")
        public String expiration;

    }

    /**
     * Dates and statuses stay raw strings, and this same Info type serves both at booking level
     * and inside each passenger's Value.
     */
    public class Info implements Serializable {
        @SerializedName("bookedDate")
        public String bookedDate;
        @SerializedName("createdDate")
        public String createdDate;
        @SerializedName("dateOfBirth")
        public String dateOfBirth;
        @SerializedName("gender")
        public String gender;
        @SerializedName("nationality")
        public String nationality;
        @SerializedName("paidStatus")
        public String paidStatus;


        @SerializedName("priceStatus")
        public String priceStatus;
        @SerializedName("residentCountry")
        public String residentCountry;
        @SerializedName("status")
        public String status;

    }

    /**
     * middle and suffix are typed Object, so Gson stores whatever JSON value arrives there in its
     * generic map, list, string or number form, or null.
     */
    public class Name implements Serializable {
        @SerializedName("first")
        public String first;
        @SerializedName("last")
        public String last;
        @SerializedName("middle")
        public Object middle;
        @SerializedName("suffix")
        public Object suffix;
        @SerializedName("title")
        public String title;

        @Override
        public String toString() {

            String fullname;
            // The title is prefixed only when non-null, and first and last are joined as they are,
            // so a null part prints as null; for example title Mr, first F, last L gives Mr F L,
            // and with no title gives F L.
            if (title != null) {
                fullname = title + " " + first + " " + last;
            } else
                fullname = first + " " + last;
            return fullname;
        }

        /**
         * The leading empty string forces string concatenation, since char plus char alone would
         * add two char codes into an int. For example first F and last L give FL. An empty first
         * or last throws StringIndexOutOfBoundsException, and a null one throws
         * NullPointerException.
         */
        public String intials() {
            return "" + first.charAt(0) + last.charAt(0);
        }
    }

    /**
     * Passengers arrive as key and value entries, with the passenger details held in value.
     */
    public class Passenger implements Serializable {
        @SerializedName("key")
        public String key;
        @SerializedName("value")
        public Value value;
    }

    public class Payments implements Serializable {
        @SerializedName("amounts")
        public Amounts amounts;
        @SerializedName("code")
        public String code;
        @SerializedName("createdDate")
        public String createdDate;
        @SerializedName("paymentKey")
        public String paymentKey;
        @SerializedName("status")
        public String status;

    }

    /**
     * Serves the fees and services lists of both Value and Infant; code, detail, passengerFeeKey,
     * ssrCode and type carry no annotation, so their JSON keys are the field names.
     */
    public class Services implements Serializable {
        @SerializedName("charges")
        public List<Charges> charges;
        public String code;
        public String detail;
        @SerializedName("flightReference")
        public String flightReference;
        /**
         * Primitive booleans read as false when their keys are absent.
         */
        @SerializedName("isConfirmed")
        public boolean isConfirmed;
        @SerializedName("isProtected")
        public boolean isProtected;
        @SerializedName("note")
        public String note;
        @SerializedName("override")
        public boolean override;
        public String passengerFeeKey;

        @SerializedName("serviceCharges")
        public List<ServiceCharge> serviceCharges;
        public String ssrCode;
        public String type;
        /**
         * Starts false and, lacking an annotation, is set from JSON only if a key with this exact
         * name is present; otherwise only app code changes it.
         */
        public boolean isAlreadyInfantAdded = false;
    }

    /**
     * amount is a primitive float here, so a missing key gives 0, unlike the nullable Float in
     * Charges.
     */
    public class ServiceCharge implements Serializable {
        @SerializedName("amount")
        public float amount;
        @SerializedName("code")
        public String code;
        @SerializedName("currencyCode")
        public String currencyCode;
        @SerializedName("detail")
        public String detail;
        @SerializedName("type")
        public String type;

    }

    public class Source implements Serializable {
        @SerializedName("agentCode")
        public String agentCode;
        @SerializedName("domainCode")
        public String domainCode;
        @SerializedName("isoCountryCode")
        public String isoCountryCode;
        @SerializedName("locationCode")
        public String locationCode;
        @SerializedName("organizationCode")
        public String organizationCode;
        @SerializedName("sourceSystemCode")
        public String sourceSystemCode;

    }

    public class TravelDocuments implements Serializable {
        @SerializedName("documentTypeCode")
        public String documentTypeCode;
        @SerializedName("expirationDate")
        public String expirationDate;
        @SerializedName("gender")
        public String gender;
        @SerializedName("issuedByCode")
        public String issuedByCode;
        @SerializedName("issuedDate")
        public String issuedDate;
        @SerializedName("name")
        public Name name;
        @SerializedName("nationality")
        public String nationality;
        @SerializedName("number")
        public String number;
        @SerializedName("passengerTravelDocumentKey")
        public String passengerTravelDocumentKey;

    }

    /**
     * Hangs off Value.infant; its travel documents come from the key travelDocuments into the
     * field travelDocumentsinfant, and its name uses the same Name with toString and intials.
     */
    public class Infant implements Serializable {
        @SerializedName("dateOfBirth")
        public String dateOfBirth;

        @SerializedName("fees")
        public List<Services> fees;
        @SerializedName("gender")
        public String gender;
        @SerializedName("name")
        public Name name;
        @SerializedName("nationality")
        public String nationality;
        @SerializedName("residentCountry")
        public String residentCountry;
        @SerializedName("travelDocuments")
        public List<TravelDocuments> travelDocumentsinfant;


    }

    /**
     * No annotations, so the JSON keys are number and type as written.
     */
    public class PhoneNumbers implements Serializable {
        public String number;
        public String type;
    }

    public class TypeOfSale implements Serializable {
        public String promotionCode;
    }

    /**
     * One class covers both contact and passenger payloads, so any field whose key a given entry
     * lacks stays null, or empty for primitives.
     */
    public class Value implements Serializable {
        @SerializedName("address")
        public Address address;
        @SerializedName("addresses")
        public List<Addresses> addresses;
        @SerializedName("discountCode")
        public String discountCode;
        /**
         * Unannotated, so it is read from the key emailAddress.
         */
        public String emailAddress;
        @SerializedName("fees")
        public List<Services> fees;
        @SerializedName("infant")
        public Infant infant;
        @SerializedName("info")
        public Info info;
        @SerializedName("name")
        public Name name;
        @SerializedName("passengerKey")
        public String passengerKey;
        @SerializedName("passengerTypeCode")
        public String passengerTypeCode;

        @SerializedName("phoneNumbers")
        public List<PhoneNumbers> phoneNumbers;
        @SerializedName("services")
        public List<Services> services;
        @SerializedName("sourceOrganization")
        public String sourceOrganization;
        @SerializedName("travelDocuments")
        public List<TravelDocuments> travelDocuments;


    }

    /**
     * modified is typed Object, so any JSON shape for it is accepted without typed access.
     */
    public class Sales implements Serializable {
        @SerializedName("created")
        public Created created;
        @SerializedName("modified")
        public Object modified;
        @SerializedName("source")
        public Source source;

    }
}
