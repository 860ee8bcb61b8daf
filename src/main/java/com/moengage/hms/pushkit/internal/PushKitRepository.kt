/*
 * Reads and writes the push token and the push service in a private preferences file named after
 * the app id, so each SDK instance keeps its own values.
 */
package com.moengage.hms.pushkit.internal

import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.model.SdkInstance

/**
 * The Push Kit token and push service stored for one SDK instance, in the app's preferences.
 */
internal class PushKitRepository(context: Context, private val sdkInstance: SdkInstance) {

    private val preferences = context.getSharedPreferences(
        "moe_pushkit_" + sdkInstance.appId,
        Context.MODE_PRIVATE
    )

    /** The SDK is enabled for as long as this instance is the one initialised for its app id. */
    fun isSdkEnabled(): Boolean = SdkInstanceManager.getInstanceForAppId(sdkInstance.appId) === sdkInstance

    fun getPushToken(): String? = preferences.getString(KEY_PUSH_TOKEN, null)

    fun storePushToken(token: String) {
        // apply writes to disk in the background, but getPushToken sees the new value at once
        // because it reads the in-memory copy.
        preferences.edit().putString(KEY_PUSH_TOKEN, token).apply()
    }

    fun storePushService(pushService: String) {
        preferences.edit().putString(KEY_PUSH_SERVICE, pushService).apply()
    }

    private companion object {
        const val KEY_PUSH_TOKEN = "push_token"
        const val KEY_PUSH_SERVICE = "push_service"
    }
}
