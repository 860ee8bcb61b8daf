/*
 * Collects one item's reports in the order they arrive; lastReport reads the newest one without
 * removing it and is left out of the JSON.
 */
package com.welroria.blueboxife.util.playlog

import com.beust.klaxon.Json

/**
 * One played item of the play log: the file, the navigation path it was opened from and its
 * reports in the order they happened. BBPlaylogManager writes it with Klaxon and reads back the
 * keys "filename", "navpath" and "reportsArray".
 */
class BBReportItem(val filename: String, var navpath: String) {
    /**
     * Starts empty; addReport appends to the end, so the newest report is the last element.
     */
    var reportsArray: ArrayList<BBReport.BaseReport> = arrayListOf()

    /**
     * The latest report, or null while the item has none.
     */
    @Json(ignored = true)
    val lastReport: BBReport.BaseReport?
        get() = reportsArray.lastOrNull()

    fun addReport(report: BBReport.BaseReport) {
        reportsArray.add(report)
    }
}
