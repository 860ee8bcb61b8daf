/*
 * Callback for the Push Kit messages that the SDK leaves to the app, passed the raw RemoteMessage.
 */
package com.moengage.hms.pushkit.listener

import com.huawei.hms.push.RemoteMessage

/**
 * Receives the push messages that come through Push Kit but were not sent by MoEngage.
 */
interface NonMoEngagePushListener {

    fun onPushReceived(remoteMessage: RemoteMessage)
}
