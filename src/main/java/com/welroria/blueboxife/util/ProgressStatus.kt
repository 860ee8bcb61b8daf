/*
 * Four phases in order: hidden, sliding in, shown, sliding out.
 */
package com.welroria.blueboxife.util

/**
 * Where BBProgressBar is in its slide-in / slide-out cycle.
 */
enum class ProgressStatus {
    HIDDEN,
    APPEARING,
    VISIBLE,
    HIDING
}
