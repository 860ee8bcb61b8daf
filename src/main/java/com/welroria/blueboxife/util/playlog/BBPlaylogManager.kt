/*
 * Records playback events as reports grouped into items by filename, keeps the open item on disk
 * as JSON so an interrupted session can be recovered, and turns finished items into a PlayLog XML
 * document. Each addEvent call routes a report to the current item, starting a new item when the
 * filename changes, and then rewrites the JSON file. An Ended report closes the item and triggers
 * sendPlaylog. At construction the saved item is reloaded into completedItems, and if the
 * lastReport of that item is not of type Ended, the constructor adds an App Terminated and an
 * Ended report under the same filename, which sends both items at once. State is shared through
 * currentItem, completedItems, the JSON file and values in BBOptions.PlaylogDetails.
 */
package com.welroria.blueboxife.util.playlog

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.format.Formatter
import android.util.Log
import android.util.Xml
import com.beust.klaxon.JsonReader
import com.beust.klaxon.Klaxon
import com.welroria.blueboxife.R
import com.welroria.blueboxife.util.BBOptions
import com.welroria.blueboxife.util.returnTimeString
import com.welroria.blueboxife.util.writeToLog
import org.xmlpull.v1.XmlSerializer
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.io.StringReader
import java.io.StringWriter

class BBPlaylogManager(private var ctx: Context) {
    private val TAG = "PLAYLOGMANAGER"


    /**
     * Last JSON text read from or written to the file. It is declared before completedItems
     * because Kotlin runs property initialisers in order: declared after it, its "" would
     * overwrite the text getSerialisedReports just loaded.
     */
    private var jsonReports: String = ""

    /**
     * Loaded from the file at construction, so it starts with zero or one item. It then gains
     * every closed item and is emptied only after a send succeeds.
     */
    private var completedItems: ArrayList<BBReportItem> = getSerialisedReports()
    /**
     * Item receiving reports; null before the first event and again after each Ended report.
     */
    private var currentItem: BBReportItem? = null

    init {
        if (this.completedItems.count() > 0 && this.completedItems.last()?.lastReport?.type != BBReportTypes.ENDED) { //If there are completed items, and the last item doesn't end with an "Ended" type, we close it out with an app termination report followed by an ended report
            // With no current item yet, this starts a new item under the reloaded item's filename.
            // Its start time is the endTime of the reloaded item's lastReport, or its startTime
            // when endTime is null.
            this.addEvent(BBReport.AppTerminatedReport(this.completedItems.last()?.lastReport?.endTime ?: this.completedItems.last()?.lastReport?.startTime.toString(), returnTimeString(), "App force quit by user or device turned off"), this.completedItems.last().filename)
            // "UnknownItem" keeps this report on the recovery item; being Ended, it closes that
            // item and sends both the reloaded and the recovery item.
            this.addEvent(BBReport.EndedReport(returnTimeString(), "App Termination Recovery"))
        }
    }

    /**
     * Attaches the report to whatever item is current, or to a new item named "UnknownItem" if
     * there is none.
     */
    private fun addEvent(report: BBReport.BaseReport) {
        this.addEvent(report, "UnknownItem")
    }

    /**
     * Example: with current item "a.mp4", a call with "b.mp4" moves "a.mp4" into completedItems
     * and opens "b.mp4", while a call with "UnknownItem" or "a.mp4" keeps reporting to "a.mp4".
     */
    fun addEvent(report: BBReport.BaseReport, filename: String) {
        when {
            this.currentItem != null -> {
                if (filename != "UnknownItem") {
                    if (filename != this.currentItem?.filename) {
                        newItem(filename)
                    }
                }
            }
            else -> {
                this.newItem(filename)
            }
        }
        this.currentItem?.addReport(report)
        // The file is rewritten after every report, so after a crash it holds the current item
        // including this report.
        this.serialiseReports()
        // Serialising first means the ended item stays on disk until clearSerialisedReports
        // removes it after a successful send.
        if (report.type == BBReportTypes.ENDED) {
            closeItem()
            sendPlaylog()
        }
    }

    /**
     * Runs only after a send succeeds. Deleting the file means the next construction loads nothing
     * and skips recovery.
     */
    private fun clearSerialisedReports() {
        this.jsonReports = ""
        this.completedItems.clear()
        val file = File(this.ctx.filesDir,  "incomplete-playlog.txt")
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * The current item is added to completedItems at most once, because currentItem is nulled
     * right after.
     */
    private fun closeItem() {
        this.currentItem?.let {
            this.completedItems.add(it)
        }
        this.currentItem = null
    }

    /**
     * Rebuilds one item from the JSON object that serialiseReports wrote; serialiseReports only
     * ever stores a single item.
     */
    private fun getSerialisedReports(): ArrayList<BBReportItem> {
        val items: ArrayList<BBReportItem> = arrayListOf()
        val file = File(this.ctx.filesDir,  "incomplete-playlog.txt")
        if (file.exists()) {
            this.jsonReports = file.readText()

            if (this.jsonReports != "") {
                try {
                    var itemBeingBuilt: BBReportItem? = null
                    var reportsBeingBuilt: ArrayList<BBReport.BaseReport> = arrayListOf()
                    JsonReader(StringReader(this.jsonReports)).use { reader ->
                        reader.beginObject {
                            while (reader.hasNext()) {
                                val readName = reader.nextName()
                                // Keys other than these three are read as names only.
                                when (readName) {
                                    "filename" -> itemBeingBuilt = BBReportItem(reader.nextString(), "")
                                    "reportsArray" -> reader.beginArray {
                                            while (reader.hasNext()) {
                                                val newReport = BBReport.BaseReport(reader.nextObject())
                                                reportsBeingBuilt.add(newReport)
                                            }
                                    }
                                    "navpath" -> {
                                        // Applied only if "filename" came earlier in the object,
                                        // since itemBeingBuilt is null until then. It also sets
                                        // the shared navpath that newItem gives to later items.
                                        itemBeingBuilt?.navpath = reader.nextString()
                                        BBOptions.PlaylogDetails.currentNavpath = itemBeingBuilt?.navpath.toString()
                                    }
                                }
                            }
                            // The reports are attached after the whole object is read, so the
                            // position of "reportsArray" among the keys does not matter.
                            itemBeingBuilt?.reportsArray = reportsBeingBuilt
                        }
                    }
                    // A file without "filename" leaves itemBeingBuilt null, so this throws and the
                    // catch below substitutes an error item.
                    items.add(itemBeingBuilt!!)
                }
                catch (e: Exception) {
                    // Any parse failure yields a substitute item whose reports end with an Ended
                    // report, so the failure is still reported once it is sent.
                    val errorItem = BBReportItem("SerializationError", "UnknownNavpath")
                    errorItem.addReport(BBReport.ErrorReport(returnTimeString(), "App Serialization Error"))
                    errorItem.addReport(BBReport.EndedReport(returnTimeString(), "Initialization error"))
                    items.add(errorItem)
                }

            }
        }
        return items
    }

    private fun newItem(filename: String) {
        // Closing first ensures a previous item is kept in completedItems rather than dropped.
        this.closeItem()
        // The new item takes the navpath held in BBOptions at this moment.
        this.currentItem = BBReportItem(filename, BBOptions.PlaylogDetails.currentNavpath)
    }

    private fun sendPlaylog() {
        // Locks on this manager so two sends cannot build from or clear completedItems at the same
        // time.
        synchronized(this) {
            val xml = Xml.newSerializer()
            try {
                var writer = StringWriter()
                xml.setOutput(writer)
                // The declaration written here is replaced below, so this encoding string must
                // match the text searched for there.
                xml.startDocument("UTF-16", null)
                // Each completed item produces a flightDetails element followed by an item
                // element, both directly under the root. Several items therefore repeat
                // flightDetails.
                for (item: BBReportItem in this.completedItems) {
                    // A failure here is printed and the loop goes on with the item element.
                    try {
                        xml.startTag("", "flightDetails")
                        xml.attribute("", "flightToken", BBOptions.PlaylogDetails.flightToken)
                        xml.attribute("", "flightID", BBOptions.PlaylogDetails.flightID)
                        xml.attribute("", "flightNumber", BBOptions.PlaylogDetails.flightNumber)
                        xml.endTag("", "flightDetails")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        xml.startTag("", "item")
                        xml.attribute("", "filename", item.filename)
                        xml.startTag("", "playEvents")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    for (report: BBReport.BaseReport in item.reportsArray) {
                        xml.startTag("", "playEvent")
                        // Each type writes a type attribute plus its own child elements. Null
                        // fields are skipped, so an element appears only when it has a value.
                        when (report.type) {
                            BBReportTypes.PLAY -> {
                                xml.attribute("", "type", "Play")

                                report.startTime?.let { writeNameSpace(xml, "startTime", it) }
                                report.currentlyBufferingBitRate?.let {
                                    writeNameSpace(
                                        xml,
                                        "currentlyBufferingBitRate",
                                        it
                                    )
                                }
                                report.endTime?.let { writeNameSpace(xml, "endTime", it) }
                            }
                            BBReportTypes.PAUSE -> {
                                xml.attribute("", "type", "Pause")
                                report.startTime?.let { writeNameSpace(xml, "startTime", it) }
                                report.reason?.let { writeNameSpace(xml, "reason", it) }
                                report.endTime?.let { writeNameSpace(xml, "endTime", it) }
                            }
                            BBReportTypes.PAPAUSE -> {
                                xml.attribute("", "type", "PAPause")
                                report.startTime?.let { writeNameSpace(xml, "startTime", it) }
                                report.reason?.let { writeNameSpace(xml, "reason", it) }
                                report.endTime?.let { writeNameSpace(xml, "endTime", it) }
                            }
                            BBReportTypes.SEEKING -> {
                                xml.attribute("", "type", "Seeking")
                                report.startTime?.let { writeNameSpace(xml, "startTime", it) }
                                report.endTime?.let { writeNameSpace(xml, "endTime", it) }
                            }
                            BBReportTypes.LANGUAGE_CHANGED -> {
                                xml.attribute("", "type", "Language Changed")
                                report.startTime?.let { writeNameSpace(xml, "startTime", it) }
                                report.newLanguage?.let { writeNameSpace(xml, "newLanguage", it) }
                                report.endTime?.let { writeNameSpace(xml, "endTime", it) }
                            }
                            BBReportTypes.BUFFERING_BITRATE_CHANGED -> {
                                xml.attribute("", "type", "Buffering Bitrate Changed")
                                report.startTime?.let { writeNameSpace(xml, "startTime", it) }
                                report.newBufferingBitrate?.let {
                                    writeNameSpace(
                                        xml,
                                        "neaBufferingBitrate",
                                        it
                                    )
                                }
                                report.endTime?.let { writeNameSpace(xml, "endTime", it) }
                            }
                            BBReportTypes.WIDEVINE_STOPPING_ON_ERROR -> {
                                xml.attribute("", "type", "Widevine Stopping On Error")
                                report.startTime?.let { writeNameSpace(xml, "startTime", it) }
                                report.reason?.let { writeNameSpace(xml, "reason", it) }
                                report.endTime?.let { writeNameSpace(xml, "endTime", it) }
                            }
                            BBReportTypes.ENTERED_BACKGROUND -> {
                                xml.attribute("", "type", "Entered Background")
                                report.startTime?.let { writeNameSpace(xml, "startTime", it) }
                                report.reason?.let { writeNameSpace(xml, "reason", it) }
                                report.endTime?.let { writeNameSpace(xml, "endTime", it) }
                            }
                            BBReportTypes.RETURNED_FROM_BACKGROUND -> {
                                xml.attribute("", "type", "Returned From Background")
                                report.startTime?.let { writeNameSpace(xml, "startTime", it) }
                                report.endTime?.let { writeNameSpace(xml, "endTime", it) }
                            }
                            BBReportTypes.APP_TERMINATED -> {
                                xml.attribute("", "type", "App Terminated")
                                report.startTime?.let { writeNameSpace(xml, "startTime", it) }
                                report.reason?.let { writeNameSpace(xml, "reason", it) }
                                report.endTime?.let { writeNameSpace(xml, "endTime", it) }
                            }
                            BBReportTypes.USER_RETRY -> {
                                xml.attribute("", "type", "User Retry")
                                report.startTime?.let { writeNameSpace(xml, "startTime", it) }
                                report.endTime?.let { writeNameSpace(xml, "endTime", it) }
                            }
                            // Only the type is written; no times or reason.
                            BBReportTypes.SYSTEM_BECAME_IDLE -> {
                                xml.attribute("", "type", "System Became Idle")
                            }
                            BBReportTypes.SUBTITLES_SELECTED -> {
                                xml.attribute("", "type", "Subtitle Selected")
                                report.startTime?.let { writeNameSpace(xml, "startTime", it) }
                                report.language?.let { writeNameSpace(xml, "Language", it) }
                                report.endTime?.let { writeNameSpace(xml, "endTime", it) }
                            }
                            // Error and Ended write reason before startTime and never an endTime.
                            BBReportTypes.ERROR -> {
                                xml.attribute("", "type", "Error")
                                report.reason?.let { writeNameSpace(xml, "reason", it) }
                                report.startTime?.let { writeNameSpace(xml, "startTime", it) }
                            }
                            BBReportTypes.ENDED -> {
                                xml.attribute("", "type", "Ended")
                                report.reason?.let { writeNameSpace(xml, "reason", it) }
                                report.startTime?.let { writeNameSpace(xml, "startTime", it) }
                            }
                            else -> {
                                xml.attribute("", "type", "Unknown")
                            }
                        }
                        xml.endTag("", "playEvent")
                    }
                    xml.endTag("", "playEvents")
                    xml.endTag("", "item")
                }
                xml.endDocument()
                // The replacement below matches the serializer's declaration text without its
                // leading "<", so that bracket becomes the opening of the PlayLog element. If the
                // declaration text differed, nothing would be replaced.
                var result = writer.toString()


                var pInfo = this.ctx.packageManager.getPackageInfo(this.ctx.packageName, 0)

                // closeItem runs before sendPlaylog, so currentItem is null here. An empty
                // BBOptions navpath therefore yields "UnknownNavpath".
                val navpath: String =
                    if (BBOptions.PlaylogDetails.currentNavpath != "") BBOptions.PlaylogDetails.currentNavpath
                    else this.currentItem?.navpath ?: "UnknownNavpath"

                val wm =
                    ctx.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val version = pInfo.versionName
                val androidVersion = Build.VERSION.SDK_INT
                val deviceId = Build.DEVICE
                val model = Build.MODEL
                val product = Build.PRODUCT
                val brand = Build.BRAND
                // Formats the integer IPv4 address of the current Wi-Fi connection as dotted text.
                val ip = Formatter.formatIpAddress(wm.connectionInfo.ipAddress)
                val deviceDetails = "Brand:$brand, Model:$model, Device:$deviceId, Product:$product"

                val accessID = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)
                // The address held in BBOptions is preferred; the Android ID is used only when it
                // is null.
                val userID: String = BBOptions.deviceAddress ?: accessID

                // Swap the XML declaration for the PlayLog root element carrying the device details
                result = result.replace("?xml version='1.0' encoding='UTF-16' ?>",
                    "PlayLog version=\"Android ${version}\" DeviceID=\"${accessID}\" DeviceIP=\"${ip}\" DeviceAddress=\"${userID}\" androidAPILevel=\"${androidVersion}\" deviceDetails=\"${deviceDetails}\" navigationPath=\"${navpath}\">",
                    false)
                // Closes the root element that the replacement opened.
                result += "</PlayLog>"

                Log.d("XMLHERE", result)
                try {
                    // Removes the file at this path on external storage; a failure is printed and
                    // does not stop the send.
                    val fileName =
                        Environment.getExternalStorageDirectory().toString() + "/Documents/xml.txt"
                    File(fileName).delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }


                // The user ID also goes into the query string, as well as into the DeviceAddress
                // attribute.
                val fullLogURL = BBOptions.blueboxFullURL + "/" + ctx.getString(R.string.bb_playlog) + "?userid=${userID}"
                Log.d(TAG, fullLogURL)
                // Passes the URL and the finished document to writeToLog.
                writeToLog(fullLogURL, result)
                // Reached only without an exception. On failure control jumps to the catch below,
                // which leaves completedItems and the file in place, so those items go out again
                // with the next Ended report.
                clearSerialisedReports()
            } catch (e: Exception) {
                Log.e(TAG, "ERROR = ${e.message}")
            }
        }
    }

    /**
     * Does nothing when there is no current item. Otherwise the JSON reflects only the current
     * item, not completedItems.
     */
    private fun serialiseReports() {
        this.currentItem?.let {
            this.jsonReports = Klaxon().toJsonString(it)

            val file = File(this.ctx.filesDir, "incomplete-playlog.txt")
            // FileOutputStream opened without append truncates the file, so each call replaces the
            // previous snapshot.
            PrintWriter(BufferedWriter(OutputStreamWriter(FileOutputStream(file), Charsets.UTF_8), 8192)).use { out ->
                out.println(this.jsonReports)
            }
        }
    }

    /**
     * Writes one element holding text. A failure is logged and swallowed so the rest of the
     * document is still built.
     */
    private fun writeNameSpace(xml: XmlSerializer, tagName: String, tagValue: String) {
        try {
            xml.startTag("", tagName).text(tagValue).endTag("", tagName)
        }
        catch (e: Exception) {
            Log.e(TAG, "ERROR = ${e.message}")
        }
    }
}
