/*
 * Holds the shared log tag prefix and source label for the Push Kit module.
 */
package com.moengage.hms.pushkit.internal

internal const val MODULE_TAG = "PushKit_4.3.0_"

internal const val PUSH_KIT_SOURCE = "hmsPush"
