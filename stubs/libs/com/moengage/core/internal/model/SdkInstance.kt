// Stand-in for MoEngage's SdkInstance and its initialisation configuration (the SDK is not served
// here): one initialised SDK instance, its app id, its push configuration and its logger.
package com.moengage.core.internal.model

import com.moengage.core.internal.logger.Logger

class SdkInstance(val appId: String, val initConfig: InitConfig) {
    val logger = Logger("MoEngage_$appId")
}

class InitConfig(val push: PushConfig)

class PushConfig(val pushKit: PushKitConfig)

class PushKitConfig(val isRegistrationEnabled: Boolean)
