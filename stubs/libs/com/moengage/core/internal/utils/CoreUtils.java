// Stand-in for MoEngage's CoreUtils (the SDK is not served here): makes a deep link from a push
// payload safe to parse as a URI by percent-encoding the characters a URI may not hold.
package com.moengage.core.internal.utils;

import java.nio.charset.StandardCharsets;

public final class CoreUtils {

    /** Characters kept as they are: unreserved and reserved URI characters, and '%' of existing escapes. */
    private static final String ALLOWED = "-._~:/?#[]@!$&'()*+,;=%";

    private CoreUtils() {
    }

    public static String getEncodedDeepLinkString(String deepLink) {
        StringBuilder encoded = new StringBuilder();
        for (byte b : deepLink.trim().getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || ALLOWED.indexOf(c) >= 0) {
                encoded.append((char) c);
            } else {
                encoded.append('%').append(String.format("%02X", c));
            }
        }
        return encoded.toString();
    }
}
