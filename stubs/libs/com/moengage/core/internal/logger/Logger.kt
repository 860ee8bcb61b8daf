// Stand-in for MoEngage's internal Logger (the SDK is not served here): writes the SDK's messages to
// logcat under a tag. Levels: 1 error, 2 warning, 3 info, 4 debug, 5 verbose.
package com.moengage.core.internal.logger

import android.util.Log

class Logger(private val tag: String) {

    fun log(level: Int = LEVEL_DEBUG, throwable: Throwable? = null, message: () -> String) {
        write(tag, level, throwable, message)
    }

    companion object {
        const val LEVEL_ERROR = 1
        const val LEVEL_WARN = 2
        const val LEVEL_INFO = 3
        const val LEVEL_DEBUG = 4
        const val LEVEL_VERBOSE = 5

        private const val DEFAULT_TAG = "MoEngage"

        fun print(level: Int = LEVEL_DEBUG, throwable: Throwable? = null, message: () -> String) {
            write(DEFAULT_TAG, level, throwable, message)
        }

        private fun write(tag: String, level: Int, throwable: Throwable?, message: () -> String) {
            val priority = when (level) {
                LEVEL_ERROR -> Log.ERROR
                LEVEL_WARN -> Log.WARN
                LEVEL_INFO -> Log.INFO
                LEVEL_DEBUG -> Log.DEBUG
                else -> Log.VERBOSE
            }
            // Every message is written whatever its level, where MoEngage's logger drops those
            // beyond the configured log level.
            val text = message()
            Log.println(priority, tag, if (throwable == null) text else text + "\n" + Log.getStackTraceString(throwable))
        }
    }
}
