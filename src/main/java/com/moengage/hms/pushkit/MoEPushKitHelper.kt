package com.moengage.hms.pushkit

import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.model.SdkInstance
import com.moengage.hms.pushkit.internal.MODULE_TAG
import com.moengage.hms.pushkit.internal.PushKitCache
import com.moengage.hms.pushkit.internal.PushKitInstanceProvider
import com.moengage.hms.pushkit.listener.NonMoEngagePushListener
import com.moengage.pushbase.listener.TokenAvailableListener

/**
 * @suppress
 * */
class MoEPushKitHelper private constructor() {

    private val tag = MODULE_TAG + "MoEPushKitHelper"

    /**
     * Pass the received push token for the default instance
     *
     * @param context the context used
     * @param pushToken the push token received
     */
    fun passPushToken(context: Context, pushToken: String) {
        // Without an initialised default instance the token is dropped silently and no listener is
        // notified.
        val instance = SdkInstanceManager.getDefaultInstance() ?: return
        passPushToken(context, instance, pushToken)
    }

    /**
     * Pass the received push token for provided instance
     *
     * @param context the context used
     * @param pushToken the push token received
     * @param appId the instance for which the token is to be passed.
     */
    fun passPushToken(context: Context, pushToken: String, appId: String) {
        // An unknown app id drops the token silently, just as a missing default instance does.
        val instance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
        passPushToken(
            context,
            instance,
            pushToken
        )
    }

    /**
     * Passes the provided push token to the controller of the given instance. It should be a Huawei specific token.
     *
     * @param context the current context
     * @param sdkInstance the instance for which the token is to be registered.
     * @param pushToken the received push token for the provided sdk instance
     *
     */
    private fun passPushToken(context: Context, sdkInstance: SdkInstance, pushToken: String) {
        // Every check on the token happens in the controller: SDK enabled, blank token and
        // manufacturer.
        PushKitInstanceProvider.getControllerForInstance(sdkInstance).processPushToken(
            context,
            pushToken
        )
    }

    /**
     * Adds a listener for token available events.
     *
     * The added listener will be notified whenever a new push token is available.
     *
     * @param listener The listener to be added.
     */
    fun addTokenListener(listener: TokenAvailableListener) {
        // Listeners are kept in a shared cache rather than on this object, so they serve all
        // instances and last as long as the cache.
        PushKitCache.tokenListeners.add(listener)
    }

    /**
     * Removes a listener for token available events.
     *
     * @param listener The listener to be removed.
     */
    fun removeTokenListener(listener: TokenAvailableListener) {
        // Removal takes the same listener reference that was added.
        PushKitCache.tokenListeners.remove(listener)
    }

    /**
     * Adds a listener for non-MoEngage push events.
     *
     * The added listener will receive notifications for push messages that
     * do not originate from the MoEngage platform.
     *
     * @param listener The listener to be added.
     */
    fun addNonMoEngageListener(listener: NonMoEngagePushListener) {
        // No matching remove method is exposed here, so a listener added this way stays
        // registered.
        PushKitCache.nonMoEngagePushListeners.add(listener)
    }

    /**
     * Get the saved push token. It returns null if the default instance is not initialised.
     *
     * @param context the current context
     * @return [String] Push Token | null
     * */
    fun getPushToken(context: Context): String? {
        val instance = SdkInstanceManager.getDefaultInstance() ?: return null
        return getPushToken(context, instance)
    }

    /**
     * Get the saved push token. It returns null if the provided instance is not initialised.
     *
     * @param context the current context
     * @param appId the instance for which the saved push token is to be returned
     * @return [String] Push Token | null
     * */
    fun getPushToken(context: Context, appId: String): String? {
        val instance = SdkInstanceManager.getInstanceForAppId(appId) ?: return null
        return getPushToken(context, instance)
    }

    /**
     * Returns the stored push token, or null if it is blank.
     *
     * @param context: the current context
     * @param sdkInstance: the instance for which the token is being fetched.
     * */
    private fun getPushToken(context: Context, sdkInstance: SdkInstance): String? {
        return PushKitInstanceProvider.getRepositoryForInstance(
            context,
            sdkInstance
        ).getPushToken().takeIf { !it.isNullOrBlank() }
    }

    companion object {

        private var instance: MoEPushKitHelper? = null

        @JvmStatic
        fun getInstance(): MoEPushKitHelper {
            // Double-checked locking: the unlocked read skips the lock once the helper exists, and
            // the second read inside the lock keeps two threads from creating two helpers.
            return instance ?: synchronized(MoEPushKitHelper::class.java) {
                instance ?: MoEPushKitHelper().also { instance = it }
            }
        }
    }
}
