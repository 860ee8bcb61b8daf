/*
 * Gson mapping of a promotion validation reply: data.promotionValidate carries the outcome, and
 * messages carries any server messages returned alongside it.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PromoCodeModel {

    @SerializedName("data")
    public PromocodeData data;

    @SerializedName("messages")
    public ArrayList<Message> messages;

    public class PromocodeData {

        /**
         * A primitive boolean, so if the key is absent Gson leaves it false, which cannot be told
         * apart from an explicit false.
         */
        @SerializedName("promotionValidate")
        public boolean promotionValidate;

    }

    public class Message {
        /**
         * details and value are typed Object, so Gson fills them with whatever JSON shape arrives
         * (maps, lists, numbers as Double, or strings). Callers must check the type before
         * casting.
         */
        @SerializedName("details")
        public Object details;

        @SerializedName("code")
        public String code;

        @SerializedName("type")
        public String type;

        @SerializedName("status")
        public int status;

        @SerializedName("value")
        public Object value;

        @SerializedName("debugMode")
        public String debugMode;

        @SerializedName("rawValue")
        public String rawValue;
    }

}
