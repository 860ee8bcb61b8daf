/*
 * Maps the JSON response for a created bundle offer: its id, expiry time, language, currency,
 * terms link, passenger count, each passenger's age category, a fee rule and the products on
 * offer. Each product carries descriptive text, an icon and images, a quantity, the age categories
 * it applies to, and a refund deadline. It also has flat price strings and two pricing breakdowns
 * that share the Pricing type. Prices come as strings, while the fee and quantity fields are
 * longs.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateBundleOffersResponseModel {


    /**
     * A fee rule given as a percent and a minimum, both whole-number longs.
     */
    @SerializedName("fee")
    public Fee fee;
    @SerializedName("id")
    public String id;
    @SerializedName("products")
    public List<Product> products;
    /**
     * A count sent in the JSON; nothing here ties it to the size of the passengers list.
     */
    @SerializedName("passengers_count")
    public long passengersCount;
    @SerializedName("currency")
    public String currency;
    @SerializedName("expires_at")
    public String expiresAt;
    @SerializedName("language")
    public String language;
    @SerializedName("passengers")
    public List<Passenger> passengers;
    @SerializedName("terms_url")
    public String termsURL;

    public class Passenger {
        @SerializedName("age_category")
        public String ageCategory;
    }
    public class Product {

        @SerializedName("id")
        public String id;
        @SerializedName("category")
        public String category;
        @SerializedName("name")
        public String name;
        @SerializedName("cancellation_policy")
        public String cancellationPolicy;
        @SerializedName("description")
        public String description;
        @SerializedName("short_description")
        public String shortDescription;
        @SerializedName("icon_url")
        public String iconURL;
        /**
         * Bundled and standalone pricing share one type, each with price, fee, total and net price
         * as text.
         */
        @SerializedName("bundled_pricing")
        public Pricing bundledPricing;
        @SerializedName("pricing")
        public Pricing pricing;
        @SerializedName("pricing_type")
        public String pricingType;

        /**
         * Flat price strings sent next to the pricing objects; nothing here keeps them in step
         * with those breakdowns.
         */
        @SerializedName("price")
        public String price;

        @SerializedName("bundled_price")
        public String bundledPrice;

        @SerializedName("quantity")
        public long quantity;

        /**
         * A list of category strings; it is null when the key is absent.
         */
        @SerializedName("age_categories")
        public List<String> ageCategories;

        @SerializedName("refundable_until")
        public String refundableUntil;

        @SerializedName("images")
        public List<Image> images;
    }
    public class Image {
        @SerializedName("url")
        public String url;
    }
    public class Pricing{
        @SerializedName("price")
        public String price;

        @SerializedName("fee")
        public String fee;

        @SerializedName("total")
        public String total;

        @SerializedName("net_price")
        public String netPrice;
    }
    public class Fee{
        @SerializedName("percent")
        public long percent;
        @SerializedName("minimum")
        public long minimum;
    }
}
