/*
 * Fifteen kinds of play event, from play and pauses through seeks, DRM errors and background
 * changes to ERROR and the final ENDED.
 */
package com.welroria.blueboxife.util.playlog

/**
 * The kinds of play events a BBReport carries. Stored by name in the serialised play log, so
 * the names must stay as they are.
 */
enum class BBReportTypes {
    PLAY,
    PAUSE,
    PAPAUSE,
    SEEKING,
    LANGUAGE_CHANGED,
    BUFFERING_BITRATE_CHANGED,
    WIDEVINE_STOPPING_ON_ERROR,
    ENTERED_BACKGROUND,
    RETURNED_FROM_BACKGROUND,
    APP_TERMINATED,
    USER_RETRY,
    SYSTEM_BECAME_IDLE,
    SUBTITLES_SELECTED,
    ERROR,
    ENDED
}
