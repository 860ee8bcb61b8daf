/*
 * Models play log events as report objects that share one base shape: a type tag, start and end
 * times and a few optional details. Each subclass fixes its type and fills just the fields its
 * event carries, leaving the rest null. Reports can be built from a parsed Klaxon JsonObject and
 * are Serializable.
 */
package com.welroria.blueboxife.util.playlog

import com.beust.klaxon.Json
import com.beust.klaxon.JsonObject
import java.io.Serializable

/**
 * BBReport holds no state; it only groups the report classes as nested classes.
 */
class BBReport {
    /**
     * Absent values are left out of the serialised play log, since the JsonReader that reads it
     * back takes no null values.
     */
    open class BaseReport(
        var type: BBReportTypes,
        @Json(serializeNull = false) var startTime: String? = null,
        @Json(serializeNull = false) var endTime: String? = null,
        @Json(serializeNull = false) var currentlyBufferingBitRate: String? = null,
        @Json(serializeNull = false) var reason: String? = null,
        @Json(serializeNull = false) var newLanguage: String? = null,
        @Json(serializeNull = false) var newBufferingBitrate: String? = null,
        @Json(serializeNull = false) var language: String? = null
    ): Serializable {
        /**
         * The type value must be present and exactly match a BBReportTypes constant name, or the
         * cast or valueOf throws; other keys may be missing and become null, but any non-string
         * value fails the cast.
         */
        constructor(json: JsonObject) : this(BBReportTypes.valueOf(json["type"] as String), json["startTime"] as String?, json["endTime"] as String?, json["currentlyBufferingBitRate"] as String?, json["reason"] as String?, json["newLanguage"] as String?, json["newBufferingBitrate"] as String?, json["language"] as String?)

        /**
         * Covers reports with a reason; the bitrate, language and new-language slots are all set
         * to null.
         */
        constructor(type: BBReportTypes, startTime: String, endTime: String?, reason: String?) :
                this(type, startTime, endTime, null, reason, null, null, null)
    }

    class PlayReport(startTime: String, endTime: String, currentlyBufferingBitRate: String) : BaseReport(BBReportTypes.PLAY, startTime, endTime, currentlyBufferingBitRate, null, null, null, null)
    class PauseReport(startTime: String, endTime: String, reason: String) : BaseReport(BBReportTypes.PAUSE, startTime, endTime, reason)
    class PaPauseReport(startTime: String, endTime: String, reason: String) : BaseReport(BBReportTypes.PAPAUSE, startTime, endTime, reason)
    /**
     * Seeking has no reason, so null fills that slot and it is omitted when serialised.
     */
    class SeekingReport(startTime: String, endTime: String) : BaseReport(BBReportTypes.SEEKING, startTime, endTime, null)
    class LanguageChangedReport(startTime: String, endTime: String, newLanguage: String) : BaseReport(BBReportTypes.LANGUAGE_CHANGED, startTime, endTime, null, null, newLanguage, null, null)
    /**
     * The only subclass whose extra value may itself be null, in which case newBufferingBitrate is
     * left out of the output.
     */
    class BufferingBitrateChangedReport(startTime: String, endTime: String, newBufferingBitrate: String?) : BaseReport(BBReportTypes.BUFFERING_BITRATE_CHANGED, startTime, endTime, null, null, null, newBufferingBitrate, null)
    class WidevineStoppingOnErrorReport(startTime: String, endTime: String, reason: String) : BaseReport(BBReportTypes.WIDEVINE_STOPPING_ON_ERROR, startTime, endTime, reason)
    class EnteredBackgroundReport(startTime: String, endTime: String, reason: String) : BaseReport(BBReportTypes.ENTERED_BACKGROUND, startTime, endTime, reason)
    class ReturnedFromBackgroundReport(startTime: String, endTime: String) : BaseReport(BBReportTypes.RETURNED_FROM_BACKGROUND, startTime, endTime, null)
    class AppTerminatedReport(startTime: String, endTime: String, reason: String) : BaseReport(BBReportTypes.APP_TERMINATED, startTime, endTime, reason)
    class UserRetryReport(startTime: String, endTime: String) : BaseReport(BBReportTypes.USER_RETRY, startTime, endTime, null)
    class SubtitlesSelectedReport(startTime: String, endTime: String, language: String) : BaseReport(BBReportTypes.SUBTITLES_SELECTED, startTime, endTime,  null, null, null, null, language)
    /**
     * Error and ended reports have no end time; endTime stays null and is dropped when serialised.
     */
    class ErrorReport(startTime: String, reason: String) : BaseReport(BBReportTypes.ERROR, startTime, null, reason)
    class EndedReport(startTime: String, reason: String) : BaseReport(BBReportTypes.ENDED, startTime, null, reason)


}
