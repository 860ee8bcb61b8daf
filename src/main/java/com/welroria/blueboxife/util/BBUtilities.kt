package com.welroria.blueboxife.util

import com.welroria.blueboxife.util.playlog.BBPlayLog
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.result.Result
import android.util.Log
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * returns the time in yyyy_MM_dd HH:mm:ss format
 */
fun returnTimeString(): String {
    val c = Calendar.getInstance()
    val format: DateFormat = SimpleDateFormat(DATEFORMAT)
    // Always UTC, whatever the device time zone.
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(c.time)
}

/**
 * Cleans ad URLs which can contain extended or inline tracking
 */
fun cleanAdStringURLs(string: String, referrer: String): String {
    if (string.contains("./")) {
        return "$referrer/${string.replace("./", "")}"
    }

    return string
}

/**
 * Posts an XML play log to the given URL, ignoring any error
 * @param url
 * @param xml
 */
fun writeToLog(url: String, xml: String) {
    try {
        BBPlayLog().playLogPostRequest(url, xml)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * convert progress tracking strings into seconds
 * @param trackingValue the tracking string containing 10 1 2:10:32 -1 00:00 %100
 */
fun getTrackingInSeconds(trackingValue: String): Long {
    var seconds: Long = 0

    if (trackingValue.contains(":")) { //format 01:12:34
        // Expects three fields; "2:10:32" is 2*3600 + 10*60 + 32 = 7832. Two fields, as in
        // "00:00", are read as minutes and seconds.
        val hrsMinSec = (if (trackingValue.count { it == ':' } == 1) "0:$trackingValue" else trackingValue).split(":")
        //hours
        val hours = hrsMinSec[0].toLong() * 60 * 60
        //minutes
        val mins = hrsMinSec[1].toLong() * 60
        //seconds
        var secs: Long = if (hrsMinSec[2].contains(".")) {
            // Fractions are cut off, so "01:00:05.9" counts as 3605 seconds.
            hrsMinSec[2].split(".")[0].toLong()
        } else {
            hrsMinSec[2].toLong()
        }

        seconds = hours + mins + secs

    } else if (trackingValue.contains("%")) { //percentages are not supported and count as 0
    } else if (trackingValue.contains("-1")) { //ad plays all the way through
        // Any value containing "-1" with no colon or percent sign maps to -1, so "10-1" gives -1
        // rather than a parse error.
        seconds = -1
    } else {
        //simple parse old style
        seconds = trackingValue.toLong()
    }

    return seconds
}


/**
 * Returns true if the string contains any of the given strings
 */
fun stringContainsAny(string: String, comparisonArray: Array<String>): Boolean {
    for (comparison in comparisonArray) {
        if (string.contains(comparison)) {
            return true
        }
    }
    return false
}

/**
 * Method to fire a single ad tracking URL. This method should *not* be run on main thread.
 */
fun callSingleTrackingURL(url: String) {
    url.httpGet().responseString { _, _, result ->
        when (result) {
            is Result.Failure -> {
                val ex = result.getException()
                Log.e("Advert tracking error", ex.toString())
            }
            is Result.Success -> {
                val data = result.value
                Log.d("Advert tracking success", data)
            }
        }
    }.join()
}

/**
 * Returns the first value as a long, or -1 if it is not a number
 */
fun getLongValue(vararg any: Any?): Long {
    // Throws when called with no arguments, because first() needs at least one element.
    val o = any.first()
    if (o is Number) {
        return (o as Number).toLong()
    }
    return -1
}

private const val DATEFORMAT = "yyyy_MM_dd HH:mm:ss"
