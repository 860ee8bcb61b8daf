// Stand-in for MoEngage's PushService (the SDK is not served here): the push service a token comes from.
package com.moengage.pushbase.model;

public enum PushService {
    PUSH_KIT
}
