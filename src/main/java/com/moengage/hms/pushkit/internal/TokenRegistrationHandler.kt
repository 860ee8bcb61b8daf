/*
 * Fetches a Push Kit token from Huawei services in the background and passes it to token listeners
 * and to each SDK instance that has Push Kit registration enabled. registerForPush first requires
 * a HUAWEI device and at least one enabled instance. It then checks HMS availability, reads the
 * app id from the AGConnect options and requests a token. A non-blank token is handed to
 * processPushToken.
 */
package com.moengage.hms.pushkit.internal

import android.content.Context
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.pushbase.internal.notifyTokenAvailable
import com.moengage.pushbase.model.PushService

internal object TokenRegistrationHandler {

    private const val tag = MODULE_TAG + "TokenRegistrationHandler"

    fun registerForPush(context: Context) {
        if (!isHuaweiDevice()) {
            return
        }

        if (!shouldRegisterForPush(SdkInstanceManager.getAllInstances())) {
            return
        }
        // The availability check, app id lookup and getToken call run on the shared executor, so
        // registerForPush returns before any token is delivered.
        GlobalResources.executor.execute {
            getEMUIVersion()
            if (!isHuaweiMobileServicesAvailable(context)) {
                return@execute
            }
            val appId = AGConnectOptionsBuilder().build(context).getString("client/app_id")
            if (appId.isNullOrBlank()) {
                Logger.print(3) { "$tag registerForPush() : HMS app-id is null" }
                return@execute
            }
            val pushKitToken =
                HmsInstanceId.getInstance(context).getToken(appId, "HCM")
            if (!pushKitToken.isNullOrBlank()) {
                processPushToken(context, pushKitToken)
            }
        }
    }

    /**
     * Listeners are notified even if no instance enables registration; each enabled instance's
     * controller then applies its own checks and may still drop the token.
     */
    fun processPushToken(context: Context, token: String) {
        // Notify the push token listeners.
        notifyTokenAvailable(token, PushService.PUSH_KIT, PushKitCache.tokenListeners)
        SdkInstanceManager.getAllInstances().values.forEach {
            if (it.initConfig.push.pushKit.isRegistrationEnabled) {
                PushKitInstanceProvider.getControllerForInstance(it)
                    .processPushToken(context, token)
            }
        }
    }

    /**
     * Returns true at the first instance with Push Kit registration enabled; an empty map gives
     * false.
     */
    private fun shouldRegisterForPush(sdkInstances: Map<String, SdkInstance>): Boolean {
        sdkInstances.values.forEach { instance ->
            if (instance.initConfig.push.pushKit.isRegistrationEnabled) {
                return true
            }
        }
        return false
    }

    /**
     * Reads the property by reflection on android.os.SystemProperties and returns an empty string
     * when the class loader is null or any step throws.
     */
    internal fun getEMUIVersion(): String {
        var version = ""
        try {
            val classLoader = Object()::class.java.classLoader ?: return ""
            val clazz = classLoader.loadClass("android.os.SystemProperties")
            val getVal = clazz.getMethod("get", String::class.java)
            version = getVal.invoke(clazz, "ro.build.version.emui") as String
            Logger.print { "$tag getEMUIVersion() : Version: $version" }
        } catch (e: Exception) {
            Logger.print(1, e) { "$tag getEMUIVersion() : " }
        }
        return version
    }
}
