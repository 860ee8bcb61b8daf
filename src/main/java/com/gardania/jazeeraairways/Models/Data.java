/*
 * One Serializable holder for the data section of several kinds of reply: Gson fills whichever
 * annotated keys a given reply contains and leaves the rest null. Four fields have no annotation
 * and so bind by their own names, and they can also be set directly. Resource lookups for
 * countries, document types, SSRs and titles are wrapped in nested classes that each hold a list.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {
    @SerializedName("resourceCountriesv2")
    public ResourceCountry resourceCountry;
    @SerializedName("resourceDocumentTypes")
    public ResourceDocumentType resourceDocumentTypes;
    @SerializedName("resourceSsrs")
    public ResoucreSsrs resourceSsrs;
    @SerializedName("Trip")
    public Trip trip;
    @SerializedName("resourceTitles")
    public ResourceTitles resourceTitles;
    @SerializedName("tripAddv4")
    public TripAddv4 tripAddv4;
    @SerializedName("booking")
    public Booking booking;
    @SerializedName("bookingRetrievev2")
    public BookingRetrievev2 bookingRetrievev2;

    /**
     * Shares its type with bookingRetrievev2, so either key yields the same shape of booking.
     */
    @SerializedName("bookingsv2")
    public BookingRetrievev2 bookingsv2;

    @SerializedName("ssrAvailabilityv2")
    public SsrAvailabilityv2 ssrAvailabilityv2;

    @SerializedName("breakdown")
    public Breakdown breakdown;

    @SerializedName("boardingPassBySegmentv3")
    public BoardingPassBySegmentv3 boardingPassBySegmentv3;

    @SerializedName("journeys")
    public List<Journeys> journeys;
    /**
     * The same type is also nested in the document-type resource, so one may be filled while the
     * other stays null.
     */
    @SerializedName("checkinBySegmentRequirements")
    public CheckinBySegmentRequirements checkinBySegmentRequirements;

    @SerializedName("IP")
    public String IP;
    /**
     * Without annotations these fields match JSON keys of the same name exactly.
     */
    public String currencyCode;
    public Res res;
    public ErrorModel errorModels;
    public String searchEngineType;


    public class Values {
        @SerializedName("name")
        public String name;
        @SerializedName("ssrCode")
        public String ssrCode;
    }

    public class ResoucreSsrs {
        @SerializedName("values")
        public List<Values> values;
    }


    public class ResourceCountry {

        @SerializedName("countriesCompleteDetails")
        public List<com.gardania.jazeeraairways.Models.Data.ResourceCountry.Countryvalues> countryvalues;

        class Countryvalues {
            @SerializedName("arabicCountryName")
            public String arabicCountryName;
            @SerializedName("countryCode")
            public String countryCode;
            @SerializedName("countryName")
            public String countryName;
            @SerializedName("countryNameWithISDCode")
            public String countryNameWithISDCode;
            @SerializedName("isdCode")
            public String isdCode;

        }
    }

    /*Resourse Document Type APi*/

    public class ResourceDocumentType {
        /**
         * Document types come from the values key; inActive and isExpirationDateRequired arrive as
         * strings, not booleans, so callers compare text.
         */
        @SerializedName("checkinBySegmentRequirements")
        public CheckinBySegmentRequirements checkinBySegmentRequirements;
        @SerializedName("values")
        public List<com.gardania.jazeeraairways.Models.Data.ResourceDocumentType.DocTypeValuearray>
                doctypevalues;

        public class DocTypeValuearray {
            @SerializedName("documentTypeCode")
            public String documentTypeCode;
            @SerializedName("group")
            public String group;
            @SerializedName("inActive")
            public String inActive;
            @SerializedName("isExpirationDateRequired")
            public String isExpirationDateRequired;
            @SerializedName("name")
            public String name;
        }
    }

    public class ResourceTitles {
        /**
         * Each title entry keeps its key, description and gender as strings from the values array.
         */
        @SerializedName("values")
        public List<com.gardania.jazeeraairways.Models.Data.ResourceTitles.TitleArray> titlevalues;

        public class TitleArray {
            @SerializedName("description")
            public String description;
            @SerializedName("gender")
            public String gender;
            @SerializedName("titleKey")
            public String titleKey;
        }
    }

    /**
     * Holds only a url string read from the url key.
     */
    public class Res {
        @SerializedName("url")
        public String url;
    }
}
