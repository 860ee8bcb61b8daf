// Stand-in for MoEngage's push-base token notification (the SDK is not served here): hands a new push
// token to each listener on the main thread; a listener that throws does not stop the others.
package com.moengage.pushbase.internal

import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.logger.Logger
import com.moengage.pushbase.listener.TokenAvailableListener
import com.moengage.pushbase.model.PushService

fun notifyTokenAvailable(token: String, pushService: PushService, listeners: Set<TokenAvailableListener>) {
    for (listener in listeners.toList()) {
        GlobalResources.mainThread.post {
            try {
                listener.onTokenAvailable(token, pushService)
            } catch (e: Exception) {
                Logger.print(Logger.LEVEL_ERROR, e) { "notifyTokenAvailable() : " }
            }
        }
    }
}
