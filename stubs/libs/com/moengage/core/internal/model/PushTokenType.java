// Stand-in for MoEngage's PushTokenType (the SDK is not served here): the kind of push token registered.
package com.moengage.core.internal.model;

public enum PushTokenType {
    OEM_TOKEN
}
