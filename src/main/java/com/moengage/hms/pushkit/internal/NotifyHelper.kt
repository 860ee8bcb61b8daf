package com.moengage.hms.pushkit.internal

import com.huawei.hms.push.RemoteMessage
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.logger.Logger

private const val TAG = MODULE_TAG + "NotifyHelper"

/**
 * Notifies all registered listeners for events on a non-MoEngage push message received via pushkit.
 *
 * This method iterates through all registered listeners and dispatches the provided
 * [remoteMessage] for processing. The dispatch ensures execution on the main thread.
 *
 * @param remoteMessage The non-MoEngage push message received from Pushkit.
 * @see com.huawei.hms.push.RemoteMessage
 * @see com.moengage.hms.pushkit.listener.NonMoEngagePushListener
 */
internal fun notifyNonMoEngagePush(remoteMessage: RemoteMessage) {
    // Each listener gets its own posted task, so a listener that throws cannot stop the others
    // from running.
    for (listener in PushKitCache.nonMoEngagePushListeners) {
        // The post is made inside the loop, so listeners run later on the main thread, not in the
        // caller's call stack.
        GlobalResources.mainThread.post {
            try {
                listener.onPushReceived(remoteMessage)
            } catch (e: Exception) {
                Logger.print(1, e) { "$TAG notifyNonMoEngagePush() : " }
            }
        }
    }
}
