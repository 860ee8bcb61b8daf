// Stand-in for MoEngage's TokenAvailableListener (the SDK is not served here): told of each new push token.
package com.moengage.pushbase.listener;

import com.moengage.pushbase.model.PushService;

public interface TokenAvailableListener {

    void onTokenAvailable(String token, PushService pushService);
}
