/*
 * Process-wide registries of token listeners and push listeners. Each set is synchronized and
 * keeps insertion order, so listeners run in the order they were registered and a listener added
 * twice is kept once. Any code that iterates a set must hold that set's lock.
 */
package com.moengage.hms.pushkit.internal

import com.moengage.hms.pushkit.listener.NonMoEngagePushListener
import com.moengage.pushbase.listener.TokenAvailableListener
import java.util.Collections

/**
 * Listeners registered through MoEPushKitHelper; shared by all SDK instances for the life of the
 * process.
 */
internal object PushKitCache {

    val tokenListeners: MutableSet<TokenAvailableListener> =
        Collections.synchronizedSet(LinkedHashSet())

    val nonMoEngagePushListeners: MutableSet<NonMoEngagePushListener> =
        Collections.synchronizedSet(LinkedHashSet())
}
