/*
 * Gson maps a duty-free catalogue in three levels: groups, each with products, each with priced
 * items carrying an SSR code. The English/Arabic Name type is shared by all three levels.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DutyFreeItems {
    @SerializedName("response")
    public ArrayList<Response> response;
    public class Response {
        @SerializedName("name")
        public Name name;
        /**
         * Primitive, so a group without this key reads as not a bundle.
         */
        @SerializedName("isBundleGroup")
        public boolean isBundleGroup;
        @SerializedName("products")
        public ArrayList<Product> products;
    }

    public class Name {
        @SerializedName("ar")
        public String ar;
        @SerializedName("en")
        public String en;
    }

    public class Product {
        @SerializedName("note")
        public Note note;
        @SerializedName("name")
        public Name name;
        @SerializedName("items")
        public ArrayList<Item> items;
    }

    public class Item {
        @SerializedName("name")
        public Name name;
        @SerializedName("price")
        public Price price;
        @SerializedName("ssrCode")
        public String ssrCode;
    }

    public class Note {
        @SerializedName("ar")
        public String ar;
        @SerializedName("en")
        public String en;
    }

    /**
     * Both price values stay strings, so any comparison or sum needs parsing first.
     */
    public class Price {
        @SerializedName("discount")
        public String discount;
        @SerializedName("oldPrice")
        public String oldPrice;
    }


}
