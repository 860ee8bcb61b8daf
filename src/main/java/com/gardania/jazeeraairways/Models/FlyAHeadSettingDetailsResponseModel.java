/*
 * Maps a Flyahead settings response read through Gson. The top-level envelope holds a success
 * flag, a message, error text and response.data, where all the content lives. Data carries mostly
 * display text in three languages, stored either as parallel Ar/En/Ru String fields or as nested
 * objects with ar, en and ru fields, alongside lists, minute values and boolean switches. Every
 * type has only public fields: JSON is read into them and calling code reads them back, with no
 * methods or shared state. Keys missing from the JSON leave objects and lists null, booleans false
 * and longs 0.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlyAHeadSettingDetailsResponseModel {
    @SerializedName("response")
    public Response response;
    /**
     * Typed as String, so a JSON string, number or boolean is accepted here, with a number
     * arriving as its text, while a JSON object or array under Errors makes parsing throw.
     */
    @SerializedName("Errors")
    public String errors;
    /**
     * Primitive, so an absent or null Success key reads as false rather than null.
     */
    @SerializedName("Success")
    public boolean success;
    @SerializedName("Message")
    public String message;


    /**
     * Wrapper that matches the JSON nesting response → data; callers reach the content as
     * response.data, and either step is null if its key is missing.
     */
    public class Response {
        @SerializedName("data")
        public Data data;
    }

    /**
     * Flat settings record. Plain text comes in Ar/En/Ru triples of String fields, while grouped
     * texts such as popups, the flight chooser and error messages are nested objects, most of them
     * built from TermsAndConditionsHighlightedText as the ar/en/ru holder.
     */
    public class Data {
        @SerializedName("TitleAr")
        public String titleAr;
        @SerializedName("TitleEn")
        public String titleEn;
        @SerializedName("TitleRu")
        public String titleRu;
        @SerializedName("TitleDescriptionAr")
        public String titleDescriptionAr;
        @SerializedName("TitleDescriptionEn")
        public String titleDescriptionEn;
        @SerializedName("TitleDescriptionRu")
        public String titleDescriptionRu;
        /**
         * Whole-number minute values: a fractional JSON number here makes parsing throw, and a
         * missing key leaves 0.
         */
        @SerializedName("FlyaheadAvailabilityStartMins")
        public long flyaheadAvailabilityStartMins;
        @SerializedName("FlyaheadAvailabilityEndMins")
        public long flyaheadAvailabilityEndMins;
        @SerializedName("DescriptionAr")
        public String descriptionAr;
        @SerializedName("DescriptionEn")
        public String descriptionEn;
        @SerializedName("DescriptionRu")
        public String descriptionRu;
        @SerializedName("DescriptionDataAr")
        public String descriptionDataAr;
        @SerializedName("DescriptionDataEn")
        public String descriptionDataEn;
        @SerializedName("DescriptionDataRu")
        public String descriptionDataRu;
        /**
         * Lists of plain strings with no per-language split, unlike the text fields around them.
         */
        @SerializedName("IncludeFees")
        public List<String> includeFees;
        @SerializedName("ExcludeAncillaries")
        public List<String> excludeAncillaries;
        @SerializedName("TermsAndConditionsHeadingAr")
        public String termsAndConditionsHeadingAr;
        @SerializedName("TermsAndConditionsHeadingEn")
        public String termsAndConditionsHeadingEn;
        @SerializedName("TermsAndConditionsHeadingRu")
        public String termsAndConditionsHeadingRu;
        /**
         * Unlike the other Ar/En/Ru text, the terms are nested as one object that holds a separate
         * list of lines for each language.
         */
        @SerializedName("TermsAndConditionsList")
        public TermsAndConditionsList termsAndConditionsList;
        @SerializedName("TermsAndConditionsHyperLinkAr")
        public String termsAndConditionsHyperLinkAr;
        @SerializedName("TermsAndConditionsHyperLinkEn")
        public String termsAndConditionsHyperLinkEn;
        @SerializedName("TermsAndConditionsHyperLinkRu")
        public String termsAndConditionsHyperLinkRu;
        @SerializedName("TermsAndConditionsHighlightedText")
        public TermsAndConditionsHighlightedText termsAndConditionsHighlightedText;
        @SerializedName("ReminderPopup")
        public ReminderPopup reminderPopup;
        @SerializedName("Choosetheflights")
        public ChooseTheFlights chooseTheFlights;
        @SerializedName("flightUnavailableErrorMsg")
        public FlightUnavailableErrorMsg flightUnavailableErrorMsg;
        @SerializedName("modifyPopup")
        public ModifyPopup modifyPopup;
        @SerializedName("HTSSettings")
        public HTSSettings htsSettings;
        @SerializedName("IsApplicableForDuoSeat")
        public boolean isApplicableForDuoSeat;
        @SerializedName("IsApplicableForConnectingFlights")
        public boolean isApplicableForConnectingFlights;
        @SerializedName("UmnrNotAvailablePopup")
        public UmnrNotAvailablePopup umnrNotAvailablePopup;
        @SerializedName("Infantsnotavailablepopup")
        public Infantsnotavailablepopup infantsnotavailablepopup;
        @SerializedName("NonrefundablePopupContent")
        public NonrefundablePopupContent nonrefundablePopupContent;
        @SerializedName("AddingFlyaheadTextAr")
        public String addingFlyaheadTextAr;
        @SerializedName("AddingFlyaheadTextEn")
        public String addingFlyaheadTextEn;
        @SerializedName("AddingFlyaheadTextRu")
        public String addingFlyaheadTextRu;
        @SerializedName("FlyaheadEligibleSSRCodes")
        public List<String> flyaheadEligibleSSRCodes;
        @SerializedName("FlyaheadEnablingFlows")
        public FlyaheadEnablingFlows flyaheadEnablingFlows;
        /**
         * Reuses TermsAndConditionsHighlightedText as a generic ar/en/ru text holder, so it has
         * the same three fields as the terms highlight.
         */
        @SerializedName("seatWarningMessage")
        public TermsAndConditionsHighlightedText seatWarningMessage;
    }

    /**
     * Each language keeps its own list, so the lists may differ in length, and a language missing
     * from the JSON leaves its list null.
     */
    public class TermsAndConditionsList{
        @SerializedName("TermsAndCondtionsAr")
        public List<String> termsAndCondtionsAr;
        @SerializedName("TermsAndCondtionsEn")
        public List<String> termsAndCondtionsEn;
        @SerializedName("TermsAndCondtionsRu")
        public List<String> termsAndCondtionsRu;
    }

    /**
     * Shared trilingual text holder with one String per language under the JSON keys ar, en and
     * ru. Most popup and label fields in this file use this type, so changing it changes all of
     * them.
     */
    public class TermsAndConditionsHighlightedText{
        @SerializedName("ar")
        public String ar;
        @SerializedName("en")
        public String en;
        @SerializedName("ru")
        public String ru;
    }

    public class ReminderPopup{
        @SerializedName("Title")
        public TermsAndConditionsHighlightedText title;
        @SerializedName("description")
        public TermsAndConditionsHighlightedText description;
        @SerializedName("descriptionQuestion")
        public TermsAndConditionsHighlightedText descriptionQuestion;
        @SerializedName("buttonText")
        public TermsAndConditionsHighlightedText buttonText;
    }

    /**
     * Bound from the Data key Choosetheflights; its own fields read the keys Choosetheflight,
     * Available, Selectbutton and Removebutton, each an ar/en/ru holder.
     */
    public class ChooseTheFlights {
        @SerializedName("Choosetheflight")
        public TermsAndConditionsHighlightedText chooseTheFlight;
        @SerializedName("Available")
        public TermsAndConditionsHighlightedText available;
        @SerializedName("Selectbutton")
        public TermsAndConditionsHighlightedText selectbutton;
        @SerializedName("Removebutton")
        public TermsAndConditionsHighlightedText removebutton;
    }

    public class FlightUnavailableErrorMsg {
        @SerializedName("ErrorTitle")
        public TermsAndConditionsHighlightedText errorTitle;
        @SerializedName("description")
        public TermsAndConditionsHighlightedText description;
    }

    /**
     * Unlike most popups here, keeps its text as suffixed String fields read from camelCase keys
     * such as titleEn, and nests a Benefits block.
     */
    public class ModifyPopup {
        @SerializedName("titleEn")
        public String titleEn;

        @SerializedName("titleRu")
        public String titleRu;

        @SerializedName("titleAr")
        public String titleAr;

        @SerializedName("descriptionEn")
        public String descriptionEn;

        @SerializedName("descriptionRu")
        public String descriptionRu;

        @SerializedName("descriptionAr")
        public String descriptionAr;

        @SerializedName("benefits")
        public Benefits benefits;
    }

    /**
     * A heading in three String fields plus a DataList with one list of lines per language; the
     * lists are independent and can differ in size.
     */
    public class Benefits {
        @SerializedName("headingEn")
        public String headingEn;

        @SerializedName("headingRu")
        public String headingRu;

        @SerializedName("headingAr")
        public String headingAr;

        @SerializedName("dataList")
        public DataList dataList;
    }

    public class DataList {
        @SerializedName("dataListEn")
        public List<String> dataListEn;

        @SerializedName("dataListRu")
        public List<String> dataListRu;

        @SerializedName("dataListAr")
        public List<String> dataListAr;
    }
    /**
     * Two boolean switches read from CFARMadatory and DFARMandatory; each is false when its key is
     * absent or null.
     */
    public class HTSSettings {

        @SerializedName("CFARMadatory")
        public boolean cfarMadatory;
        @SerializedName("DFARMandatory")
        public boolean dfarMandatory;

    }

    public class UmnrNotAvailablePopup {
        @SerializedName("UmnrNotAvailable")
        public TermsAndConditionsHighlightedText umnrNotAvailable;
        @SerializedName("UmnrNotPermitted")
        public TermsAndConditionsHighlightedText umnrNotPermitted;
    }

    public class Infantsnotavailablepopup {
        @SerializedName("Infantsnotavailable")
        public TermsAndConditionsHighlightedText infantsnotavailable;
        @SerializedName("producnotrefundable")
        public TermsAndConditionsHighlightedText producnotrefundable;
    }

    public class NonrefundablePopupContent {
        @SerializedName("Heading")
        public TermsAndConditionsHighlightedText heading;
        @SerializedName("message")
        public TermsAndConditionsHighlightedText message;
        @SerializedName("alertMessage")
        public TermsAndConditionsHighlightedText alertMessage;
        @SerializedName("unavailable")
        public TermsAndConditionsHighlightedText unavailable;
        @SerializedName("checkBoxContent")
        public TermsAndConditionsHighlightedText checkBoxContent;
        @SerializedName("bottomMessage")
        public TermsAndConditionsHighlightedText bottomMessage;
    }

    /**
     * Five independent booleans: FlyaheadTimePeriod plus one per flow. The model ties none to
     * another, and any missing key reads as false.
     */
    public class FlyaheadEnablingFlows {
        @SerializedName("FlyaheadTimePeriod")
        public boolean flyaheadTimePeriod;
        @SerializedName("IsEnabledForBookingFlow")
        public boolean isEnabledForBookingFlow;
        @SerializedName("IsEnabledForManageFlow")
        public boolean isEnabledForManageFlow;
        @SerializedName("IsEnabledForModifyFlow")
        public boolean isEnabledForModifyFlow;
        @SerializedName("IsEnabledForCheckinFlow")
        public boolean isEnabledForCheckinFlow;
    }

}
