/*
 * Caches one PushKitController and one PushKitRepository per app id, creating each one on its
 * first request. Each map has its own lock, so concurrent first calls for the same app id still
 * get the same object.
 */
package com.moengage.hms.pushkit.internal

import android.content.Context
import com.moengage.core.internal.model.SdkInstance

/**
 * One controller and one repository per SDK instance, made on first use.
 */
internal object PushKitInstanceProvider {

    private val controllers = mutableMapOf<String, PushKitController>()
    private val repositories = mutableMapOf<String, PushKitRepository>()

    fun getControllerForInstance(sdkInstance: SdkInstance): PushKitController =
        synchronized(controllers) {
            controllers.getOrPut(sdkInstance.appId) { PushKitController(sdkInstance) }
        }

    fun getRepositoryForInstance(context: Context, sdkInstance: SdkInstance): PushKitRepository =
        synchronized(repositories) {
            repositories.getOrPut(sdkInstance.appId) {
                // The repository keeps the application context when there is one, so it never
                // holds an activity.
                PushKitRepository(context.applicationContext ?: context, sdkInstance)
            }
        }
}
