/*
 * Gson fills this object from a JSON configuration payload, binding each field to the key named in
 * its annotation, so the key strings, not the Java names, decide what is read. The top-level
 * fields hold flags, limits and localized text blocks, and each text block is a small nested class
 * with one string per language code. Several nested types are reused for unrelated keys, so a
 * change to one such class changes every field that uses it. Missing keys leave object fields
 * null, booleans false and numbers zero.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CrossAirlineResourcesResponse {
    @SerializedName("BankSpecialfarePromo")
    public BankSpecialfarePromo bankSpecialfarePromo;
    @SerializedName("StationDetails")
    public List<StationDetail> stationDetails;
    @SerializedName("TerminalDetails")
    public List<TerminalDetail> terminalDetails;
    @SerializedName("specialAssistanceSection")
    public Section specialAssistanceSection;
    @SerializedName("meetAndAssistSection")
    public Section meetAndAssistSection;
    @SerializedName("VisaDeliveryAndImmigrationSupportService")
    public com.gardania.jazeeraairways.Models.CrossAirlineResourcesResponse.VisaDeliveryAndImmigrationSupportService visaDeliveryAndImmigrationSupportService;
    /**
     * The key string keeps its spelling as sent; correcting it here would stop this field from
     * being filled.
     */
    @SerializedName("specailAssistanceTAC")
    public TTac specailAssistanceTAC;
    @SerializedName("meetAndAssistTAC")
    public TTac meetAndAssistTAC;
    @SerializedName("visaImmigrationSupportTAC")
    public TTac visaImmigrationSupportTAC;
    @SerializedName("DfarSelectPopup")
    public DfarSelectPopup dfarSelectPopup;
    @SerializedName("DfarModifyPopup")
    public DfarModifyPopup dfarModifyPopup;
    @SerializedName("wheelChairAssistance")
    public List<WheelChairAssistance> wheelChairAssistance;
    /**
     * Non-standard baggage reuses the wheelchair entry type, so each item carries English and
     * Arabic names plus an SSR code.
     */
    @SerializedName("nonStandardBaggage")
    public List<WheelChairAssistance> nonStandardBaggage;
    @SerializedName("TimeSettings")
    public TimeSettings timeSettings;
    @SerializedName("infantData")
    public InfantData infantData;
    @SerializedName("studentAgeRestriction")
    public List<StudentAgeRestriction> studentAgeRestriction;
    @SerializedName("serviceChanrgesText")
    public ServiceChanrgesText serviceChanrgesText;
    @SerializedName("UmnrAge")
    public UmnrAge umnrAge;
    /**
     * A primitive, so an absent key reads as false and cannot be told apart from an explicit
     * false.
     */
    @SerializedName("isUmnrAllowedInConnectingFlight")
    public boolean isUmnrAllowedInConnectingFlight;
    /**
     * Stays 0 when the key is absent; there is no separate marker for a missing limit.
     */
    @SerializedName("infantMaxLimit")
    public long infantMaxLimit;
    @SerializedName("isDfarAllowed")
    public boolean isDfarAllowed;
    @SerializedName("isCfarAllowed")
    public boolean isCfarAllowed;
    @SerializedName("isHtsAllowed")
    public boolean isHtsAllowed;
    /**
     * Null when the key is absent, unlike the primitive flags around it, so readers must check
     * before use.
     */
    @SerializedName("AutoFillPromocode")
    public String autoFillPromocode;
    @SerializedName("nonStandardBaggageTAC")
    public TTac nonStandardBaggageTAC;

    @SerializedName("isFareUpgradePopupsAllowed")
    public boolean isFareUpgradePopupsAllowed;

    @SerializedName("appIdForLitmus")
    public String appIdForLitmus;

    @SerializedName("isLitmusEnabled")
    public boolean isLitmusEnabled;

    /**
     * One age band per entry; the list lets several bands each carry their own promo code and
     * display name. The range ends are longs and default to 0 when a key is missing.
     */
    public class StudentAgeRestriction {
        @SerializedName("minAge")
        public long minAge;
        @SerializedName("maxAge")
        public long maxAge;
        @SerializedName("promocode")
        public String promocode;

        @SerializedName("promocodeName")
        public String promocodeName;
    }

    public class Title {
        @SerializedName("en")
        public String en;
        @SerializedName("ar")
        public String ar;
    }

    public class WheelChairAssistance {
        @SerializedName("enName")
        public String enName;
        @SerializedName("arName")
        public String arName;
        @SerializedName("ssrcode")
        public String ssrcode;
    }

    /**
     * Minimum and maximum age as plain numbers; the unit and whether the ends are inclusive are
     * left to the caller.
     */
    public class UmnrAge {
        @SerializedName("minAge")
        public long minAge;
        @SerializedName("maxAge")
        public long maxAge;
    }

    public class ServiceChanrgesText {
        @SerializedName("en")
        public String en;
        @SerializedName("ar")
        public String ar;
        @SerializedName("ru")
        public String ru;
    }

    /**
     * All four parts share the English/Arabic type, so none has a Russian variant, unlike the
     * service-charge text.
     */
    public class InfantData {
        @SerializedName("title")
        public DepartingText title;
        @SerializedName("description")
        public DepartingText description;
        @SerializedName("departingText")
        public DepartingText departingText;
        @SerializedName("returnText")
        public DepartingText returnText;
    }

    public class DepartingText {
        @SerializedName("en")
        public String en;
        @SerializedName("ar")
        public String ar;
    }

    /**
     * Terminal numbers arrive as numbers and names as strings; a missing number reads as 0.
     */
    public class TerminalDetail {
        @SerializedName("TerminalNo")
        public long terminalNo;
        @SerializedName("TerminalName")
        public String terminalName;
    }

    public class StationDetail {
        @SerializedName("stationCode")
        public String stationCode;
        @SerializedName("stationName")
        public String stationName;
    }

    /**
     * Head, valid, invalid and button texts all use the same three-language holder, so each may
     * carry en, ar and ru.
     */
    public class BankSpecialfarePromo {
        @SerializedName("Head")
        public Buttom head;
        @SerializedName("Valid")
        public Buttom valid;
        @SerializedName("Invalid")
        public Buttom invalid;
        @SerializedName("Buttom")
        public Buttom buttom;
    }

    public class Buttom {
        @SerializedName("en")
        public String en;
        @SerializedName("ar")
        public String ar;
        @SerializedName("ru")
        public String ru;
    }

    /**
     * Its Java names drop the Dfar prefix that the keys keep, unlike the select popup below, whose
     * names follow the keys.
     */
    public class DfarModifyPopup {
        @SerializedName("EnDfarHeading")
        public String enHeading;
        @SerializedName("ArDfarHeading")
        public String arHeading;
        @SerializedName("EnBenefitsList")
        public List<String> enBenefitsList;
        @SerializedName("ArBenefitsList")
        public List<String> arBenefitsList;
        @SerializedName("RuDfarHeading")
        public String ruHeading;
        @SerializedName("RuBenefitsList")
        public List<String> ruBenefitsList;
    }

    /**
     * Two hour bounds read as plain longs; nothing here checks that the minimum does not exceed
     * the maximum.
     */
    public class TimeSettings {
        @SerializedName("MinimumHours")
        public long minimumHours;
        @SerializedName("MaximumHours")
        public long maximumHours;
    }

    public class DfarSelectPopup {
        @SerializedName("EnDfarHeading")
        public String enDfarHeading;
        @SerializedName("EnDfarSubHeading")
        public String enDfarSubHeading;
        @SerializedName("EnDfarBenefits")
        public List<String> enDfarBenefits;
        @SerializedName("ArDfarHeading")
        public String arDfarHeading;
        @SerializedName("ArDfarSubHeading")
        public String arDfarSubHeading;
        @SerializedName("ArDfarBenefits")
        public List<String> arDfarBenefits;
        @SerializedName("RuDfarHeading")
        public String ruDfarHeading;
        @SerializedName("RuDfarSubHeading")
        public String ruDfarSubHeading;
        @SerializedName("RuDfarBenefits")
        public List<String> ruDfarBenefits;
    }

    /**
     * Wrapper shared by all four terms-and-conditions fields, each reaching its title and its list
     * of description lines through termsAndConditions.
     */
    public class TTac {
        @SerializedName("termsAndConditions")
        public TermsAndConditions termsAndConditions;
    }

    public class TermsAndConditions {
        @SerializedName("title")
        public Title title;
        @SerializedName("description")
        public Description description;
    }

    /**
     * Each language holds a list of lines rather than one string, so a description may have zero
     * or more paragraphs.
     */
    public class Description {
        @SerializedName("en")
        public List<String> en;
        @SerializedName("ar")
        public List<String> ar;
    }

    /**
     * Used by both the special-assistance and meet-and-assist sections, each with a title and two
     * description lines.
     */
    public class Section {

        @SerializedName("title")
        public Descritionline1 title;
        @SerializedName("descritionline1")
        public Descritionline1 descritionline1;
        @SerializedName("descritionline2")
        public Descritionline1 descritionline2;
    }

    public class Descritionline1 {
        @SerializedName("en")
        public String en;
        @SerializedName("ar")
        public String ar;
        @SerializedName("ru")
        public String ru;
    }

    public class VisaDeliveryAndImmigrationSupportService {
        @SerializedName("title")
        public Descritionline1 title;
        @SerializedName("descritionline1")
        public Descritionline1 descritionline1;
        /**
         * Points is a list, so the service text may hold any number of three-language bullet
         * entries between its two description lines.
         */
        @SerializedName("Points")
        public List<Descritionline1> points;
        @SerializedName("descritionline2")
        public Descritionline1 descritionline2;
        @SerializedName("important")
        public com.gardania.jazeeraairways.Models.CrossAirlineResourcesResponse.Important important;
    }

    public class Important {
        @SerializedName("title")
        public Descritionline1 title;
        @SerializedName("description")
        public Descritionline1 description;
    }
}
