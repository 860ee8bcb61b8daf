// Stand-in for MoEngage's GlobalResources (the SDK is not served here): the background executor and
// the main-thread handler the SDK's modules post their work to.
package com.moengage.core.internal.global

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object GlobalResources {

    val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    val mainThread: Handler by lazy { Handler(Looper.getMainLooper()) }
}
