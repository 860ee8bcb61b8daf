/*
 * Binds a token response. Its data part holds identity keys, default culture and currency codes,
 * flags, a server context carrying the token string, and the base and acting roles. The token is
 * read from data.serverContext.token after parsing, and each hop on that path is null if its key
 * is missing.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class GetTokenResponse {
    @SerializedName("metadata")
    public Metadata metadata;
    @SerializedName("data")
    public Data data;

    public class Data {
        @SerializedName("identity")
        public Identity identity;
        @SerializedName("defaultCultureCode")
        public String defaultCultureCode;
        @SerializedName("defaultCurrencyCode")
        public String defaultCurrencyCode;
        /**
         * Numeric codes like this one are held as long, so an absent key reads as 0.
         */
        @SerializedName("type")
        public long type;
        /**
         * The booleans in Data are false when their key is absent, the same as an explicit false.
         */
        @SerializedName("isPendingLogin")
        public boolean isPendingLogin;
        @SerializedName("isVirtual")
        public boolean isVirtual;
        @SerializedName("serverContext")
        public ServerContext serverContext;
        @SerializedName("roles")
        public Roles roles;
        @SerializedName("hasBookingInState")
        public boolean hasBookingInState;
    }

    public class Roles {
        /**
         * Base and acting roles share the Acting shape, so both carry a role code and a name.
         */
        @SerializedName("base")
        public Acting base;
        @SerializedName("acting")
        public Acting acting;
        @SerializedName("inBaseRole")
        public boolean inBaseRole;
    }

    public class Acting {
        @SerializedName("roleCode")
        public String roleCode;
        @SerializedName("name")
        public String name;
    }

    public class ServerContext {
        @SerializedName("token")
        public String token;
        @SerializedName("id")
        public long id;
        @SerializedName("channel")
        public long channel;
        @SerializedName("locationCode")
        public String locationCode;
        /**
         * Bound as a long, so the JSON value must be a number or a numeric string; any other text
         * makes Gson throw during parsing.
         */
        @SerializedName("systemName")
        public long systemName;
    }

    public class Identity {
        @SerializedName("userKey")
        public String userKey;
        @SerializedName("personKey")
        public String personKey;
        @SerializedName("domain")
        public String domain;
        @SerializedName("organization")
        public String organization;
    }

    public class Metadata {
        @SerializedName("documentation_url")
        public String documentationURL;
    }
}
