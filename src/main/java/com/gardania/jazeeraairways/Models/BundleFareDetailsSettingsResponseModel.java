/*
 * Gson maps bundle display settings onto a list of BundleDatum entries. Each entry holds codes,
 * two colour strings, localized texts and a list of benefits. AddAnAdditional is used for every
 * localized text here, holding one string each for the ar, en and ru keys.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BundleFareDetailsSettingsResponseModel {


    @SerializedName("bundleData")
    public List<BundleDatum> bundleData;

    public class AddAnAdditional {
        @SerializedName("ar")
        public String ar;
        @SerializedName("en")
        public String en;
        @SerializedName("ru")
        public String ru;
    }

    public class Benefit {
        @SerializedName("description")
        public AddAnAdditional description;
        @SerializedName("descriptionData")
        public AddAnAdditional descriptionData;
        @SerializedName("iconURL")
        public String iconURL;
        @SerializedName("isBundleSsr")
        public boolean isBundleSsr;
        /**
         * ssrcode is a list of codes, while ssrfeecode and ssrname are single strings.
         */
        @SerializedName("ssrcode")
        public List<String> ssrcode;
        @SerializedName("ssrfeecode")
        public String ssrfeecode;
        @SerializedName("ssrname")
        public String ssrname;
    }

    public class BundleDatum {
        /**
         * The keys add_an_additional and and_get are snake case and differ from the camel-case
         * field names, so these annotations are what make the mapping work.
         */
        @SerializedName("add_an_additional")
        public AddAnAdditional addAnAdditional;
        @SerializedName("and_get")
        public AddAnAdditional andGet;
        @SerializedName("benefits")
        public List<Benefit> benefits;
        @SerializedName("bundlecode")
        public String bundlecode;
        @SerializedName("bundlecolor1")
        public String bundlecolor1;
        @SerializedName("bundlecolor2")
        public String bundlecolor2;
        @SerializedName("bundlefeecode")
        public String bundlefeecode;
        @SerializedName("bundlename")
        public AddAnAdditional bundlename;
        @SerializedName("bundlessrcode")
        public String bundlessrcode;
        @SerializedName("description")
        public AddAnAdditional description;
    }
}
