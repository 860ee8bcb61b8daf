/*
 * Maps the JSON body of an order for a trip, after products are added, onto plain objects that
 * Gson fills. The top-level order carries identifiers, status, currency amounts and links, and
 * holds a list of products. Each product has its own pricing, images, instructions and delivery
 * data. Gson binds each field by the JSON key in its @SerializedName annotation, so a Java field
 * can be renamed freely, but changing an annotation string stops that key from binding.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetOrderForTripAddProductsResponseModel {
    @SerializedName("client_reference_id")
    public String clientReferenceID;
    @SerializedName("id")
    public String id;
    @SerializedName("status")
    public String status;
    /**
     * Null when the JSON has no "products" key, while an empty JSON array gives an empty list, so
     * callers must handle both cases.
     */
    @SerializedName("products")
    public List<Product> products;
    /**
     * Elements are untyped, so Gson builds a map, list, string, double or boolean for each entry
     * rather than a model class.
     */
    @SerializedName("cancellations")
    public Object[] cancellations;
    @SerializedName("currency")
    public String currency;
    /**
     * Amounts stay strings as received, so any sum or comparison needs parsing first; for example,
     * "12.50" must be parsed to a number before a fee can be added to it.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("fee")
    public String fee;
    @SerializedName("confirmation_code")
    public String confirmationCode;
    @SerializedName("order_url")
    public String orderURL;
    @SerializedName("support_url")
    public String supportURL;
    @SerializedName("terms_url")
    public String termsURL;

    public class Product {
        @SerializedName("id")
        public String id;
        @SerializedName("status")
        public String status;
        @SerializedName("price")
        public String price;
        @SerializedName("cancellation_policy")
        public String cancellationPolicy;
        @SerializedName("icon_url")
        public String iconURL;
        @SerializedName("refundable_until")
        public String refundableUntil;
        @SerializedName("category")
        public String category;
        @SerializedName("name")
        public String name;
        @SerializedName("description")
        public String description;
        @SerializedName("short_description")
        public String shortDescription;
        /**
         * A primitive, so an absent "quantity" key leaves 0 rather than null.
         */
        @SerializedName("quantity")
        public long quantity;
        @SerializedName("pricing_type")
        public String pricingType;
        /**
         * The same Pricing shape is reused for both the regular and the bundled price breakdown.
         */
        @SerializedName("pricing")
        public Pricing pricing;
        @SerializedName("bundled_price")
        public String bundledPrice;
        @SerializedName("bundled_pricing")
        public Pricing bundledPricing;
        @SerializedName("images")
        public List<Image> images;
        @SerializedName("instructions")
        public List<Instruction> instructions;
        @SerializedName("delivery")
        public Delivery delivery;
    }

    public class Pricing {
        @SerializedName("price")
        public String price;
        @SerializedName("net_price")
        public String netPrice;
        @SerializedName("fee")
        public String fee;
        @SerializedName("total")
        public String total;
    }

    public class Image {
        @SerializedName("url")
        public String url;
    }

    public class Instruction {
        @SerializedName("code")
        public String code;
        @SerializedName("description")
        public String description;
        @SerializedName("claim_url")
        public String claimURL;
    }

    public class Delivery {
        @SerializedName("description")
        public String description;
        @SerializedName("codes")
        public List<String> codes;
        @SerializedName("links")
        public List<Link> links;
    }

    public class Link {
        @SerializedName("label")
        public String label;
        @SerializedName("url")
        public String url;
    }

}
