// Stand-in for MoEngage's SdkInstanceManager (the SDK is not served here): the SDK instances that
// were initialised, by app id. The app initialises none, so lookups find nothing.
package com.moengage.core.internal

import com.moengage.core.internal.model.SdkInstance

object SdkInstanceManager {

    private val instances = LinkedHashMap<String, SdkInstance>()

    @Synchronized
    fun getDefaultInstance(): SdkInstance? = instances.values.firstOrNull()

    @Synchronized
    fun getInstanceForAppId(appId: String): SdkInstance? = instances[appId]

    @Synchronized
    fun getAllInstances(): Map<String, SdkInstance> = LinkedHashMap(instances)
}
