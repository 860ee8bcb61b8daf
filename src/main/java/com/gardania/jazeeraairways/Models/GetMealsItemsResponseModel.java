/*
 * Maps a meals response read through Gson: a guest flag and a list of Meal categories. Each
 * category has a localized name and a list of Item entries, which are priced through Price and
 * named through the en/ar/ru holder Name.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMealsItemsResponseModel {


    @SerializedName("isGuestUser")
    public boolean isGuestUser;
    @SerializedName("Meals")
    public List<Meal> meals;

    public class Item {
        @SerializedName("ssrCode")
        public String ssrCode;
        @SerializedName("mealName")
        public Name mealName;
        @SerializedName("description")
        public Name description;
        @SerializedName("price")
        public Price price;
        @SerializedName("logo")
        public String logo;
        @SerializedName("includedTest")
        public Name includedTest;
    }

    public class Meal {
        @SerializedName("name")
        public Name name;
        @SerializedName("items")
        public List<Item> items;
        @SerializedName("isBundleGroup")
        public boolean isBundleGroup;

        public boolean isAvailableInAvailableSsrs = false;

        //this is used only for storing the state of the category
        public boolean isCategorySelected = true;
    }

    public class Name {
        @SerializedName("en")
        public String en;
        @SerializedName("ar")
        public String ar;
        @SerializedName("ru")
        public String ru;
    }

    /**
     * The price parts are Strings, not numbers, so any arithmetic needs parsing first; a JSON
     * number here arrives as its text.
     */
    public class Price {
        @SerializedName("oldPrice")
        public String oldPrice;
        @SerializedName("discount")
        public String discount;
        @SerializedName("OldCurrencyCode")
        public String oldCurrencyCode;


    }
}
