/*
 * Keeps one SDK instance's saved Push Kit token in step with the tokens it is handed, and
 * registers a changed token with the core. processPushToken returns without doing anything when
 * the SDK is disabled for the instance, the token is blank or the manufacturer is not HUAWEI.
 * Otherwise, under the controller's lock, it compares the token with the repository's saved one.
 * Only on a difference does it store the token and the push service name, then register them as an
 * OEM token.
 */
package com.moengage.hms.pushkit.internal

import android.content.Context
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.PushTokenType
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.MoEUtils

internal class PushKitController(
    private val sdkInstance: SdkInstance
) {

    private val tag = MODULE_TAG + "PushKitController"
    /**
     * Guards the read, compare and store sequence so concurrent calls on this controller cannot
     * interleave between reading the saved token and storing a new one.
     */
    private val lock = Any()

    fun processPushToken(context: Context, token: String) {
        // check if sdk is disabled
        val repository = PushKitInstanceProvider.getRepositoryForInstance(context, sdkInstance)
        if (!repository.isSdkEnabled()) {
            return
        }

        if (token.isBlank()) {
            return
        }

        if ("HUAWEI" != MoEUtils.deviceManufacturer()) {
            sdkInstance.logger.log(
                2,
                message = { "$tag processPushToken() : Not a Huawei device, rejecting." }
            )
            return
        }

        synchronized(lock) {
            if (token.isBlank()) {
                return
            }
            sdkInstance.logger.log(
                message = { "$tag processPushToken() : Token: $token" }
            )

            PushKitInstanceProvider.getRepositoryForInstance(context, sdkInstance).let {
                val storedToken = it.getPushToken()
                val newToken = token
                // A repeat of the saved value, for example the same token delivered twice, stores
                // nothing and triggers no registration.
                val shouldUpdateToken = newToken != storedToken
                sdkInstance.logger.log(
                    message = {
                        "$tag processPushToken() : Token Update Required: $shouldUpdateToken \n Current Token: $newToken \n Saved Token: $storedToken"
                    }
                )
                if (shouldUpdateToken) {
                    it.storePushToken(newToken)
                    it.storePushService("HMS_PUSH")
                    CoreInternalHelper.registerPushToken(
                        context, sdkInstance, PushTokenType.OEM_TOKEN
                    )
                }
            }
        }
    }
}
