package com.welroria.blueboxife.contenthandler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.UrlQuerySanitizer
import android.util.Log
import android.util.Xml
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.beust.klaxon.Klaxon
import com.welroria.blueboxife.util.BBOptions
import com.welroria.blueboxife.util.BBPdfViewerActivity
import com.welroria.blueboxife.util.getTrackingInSeconds
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.core.extensions.authentication
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import java.io.ByteArrayInputStream
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Holds no state except arrayOfAds. Each launch builds its own requests and local variables, and
 * all results reach the caller only through callbacks.
 */
class BBHandlerLauncher() {

    // Currently not used unless the JSON is wrong/missing from the server
    private var arrayOfAds = arrayListOf<Map<String, Any?>>()

    /**
     * Overload for callers that do not need to know whether playback started; it forwards a null
     * callback.
     */
    fun launchActivity(context: Context, param: String) {
        launchActivity(context, param, null)
    }

    // you must pass a callback function to know whether or not the video launched successfully
    fun launchActivity(context: Context, param: String, callback: ((Boolean) -> Unit)?) {
        // check that url starts with bb://

        if( param.indexOf("bb://") == 0){
            // The lambda receives the parsed playlist, which is null when the fetch or the parse
            // failed. It also receives the advert maps, which are null when the playlist listed no
            // adverts or no request succeeded.
            getPlaylist(context, parseUrl(param)){
                movie, adsArray ->
                movie?.takeIf { it.files.isNotEmpty() }?.let {
                    // The referrer comes from parsing the same link again and is passed to the
                    // video activity unchanged.
                    var referrer = parseUrl(param).referrer
                    // update the play log details
                    BBOptions.PlaylogDetails.apply{
                        // Only the first file of the playlist is played, logged and used for the
                        // advert referrer. A playlist with no files is treated as no movie.
                        currentFilename = it.files[0].url.substringAfterLast("/")
                        // navPath of the first file is stored next to the file name taken above.
                        // For example, a url ending in /media/clip.mp4 gives the file name
                        // clip.mp4.
                        currentNavpath = it.files[0].navPath
                    }

                    // The extra names are plain strings, so whatever reads this Intent must use
                    // exactly the same spelling.
                    val videoIntent = Intent(context, BBVideoActivity::class.java)
                    videoIntent.putExtra("VideoURL",  it.files[0].url)
                    videoIntent.putExtra("VideoTitle",  it.files[0].title)
                    videoIntent.putExtra("LicenseURL", it.license)
                    videoIntent.putExtra("Lang", context.resources.configuration.locale)


                    // This can be null when the link has no referrer parameter, because
                    // UrlQuerySanitizer.getValue returns null for an absent name.
                    var referrerToPass = referrer
                    videoIntent.putExtra("Referrer", referrerToPass)

                    // which referrer is used for adverts?
                    if(adsArray != null){
                        videoIntent.putExtra("AdReferrer",  it.files[0].url.substringBeforeLast("/"))

                        // The ArrayList of maps built by parseRequiredXmlVastValues goes through
                        // the Serializable putExtra overload.
                        videoIntent.putExtra("Adverts", adsArray)

                        if (adsArray.isNotEmpty()){
                        // The policy is read only from the first map. Every map carries the same
                        // advertsPolicy, because getAdXmlUrlsFromPlaylist copies one top-level
                        // value into each entry. A map without the key becomes the text "null"
                        // through string interpolation.
                        var policy = "${adsArray[0]["AdvertsPolicy"]}"
                        videoIntent.putExtra("AdvertsPolicy", policy)
                        }
                        else{
                            // This branch is reached when advert data arrived but no fetch
                            // succeeded, which leaves the list empty.
                            videoIntent.putExtra("AdvertsPolicy", "")
                        }

                    }
                    else{
                        // With no advert data, the arrayOfAds field is sent instead; nothing in
                        // this class adds to it, so it is an empty list.
                        videoIntent.putExtra("Adverts", arrayOfAds)
                        videoIntent.putExtra("AdvertsPolicy", "")
                    }

                    // NEW_TASK is required because context may be a non-Activity context, such as
                    // an application context, and starting an activity from one without this flag
                    // throws.
                    videoIntent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                    ContextCompat.startActivity(context, videoIntent, null)

                    // finish the current activity if it started externally (targetted to Android TV)
                    if(BBOptions.launchedExternally){
                        // cleared starts as an error message and is emptied only when finish()
                        // returns normally, so a non-empty value afterwards means the activity was
                        // not finished and gets logged.
                        var cleared = "Context is not from an Activity. Unable to call finish."
                        if(context is Activity){
                            cleared = "Unable to finish Activity context."
                            try{
                                context.finish()
                                cleared = ""
                            }
                            catch(e: Exception){
                            }
                        }
                        if (cleared.isNotEmpty()) Log.e("CastFinish", cleared)
                    }

                    // true means the start request was issued, not that playback later succeeded.
                    callback?.let { it(true) }
                }
                // If no movie was found, the activity is not launched and this callback function returns 'false'.
                ?: callback?.let{it(false)}

            }
        }
        else{
            // invalid URL string
            callback?.let { it(false) }
        }

    }

    // We need this function to ensure adverts policy is passed back to our BBVideoActivity.
    // Firstly we parse the JSON to get an array of AdvertData objects.
    // Then we use the array of objects to retrieve the raw XML and parse that.
    internal fun getAdXmlUrlsFromPlaylist(
        playlistJsonString: String, callback: (ArrayList<AdXmlURLSchedule>) -> Unit
    ){
        // listAds is created before the try, so the catch can still hand back the entries added
        // before a malformed element. For example, if element 2 lacks xmlurl, entries 0 and 1 are
        // returned.
        var listAds = arrayListOf<AdXmlURLSchedule>()

        var enableLocalStorage: Boolean
        var advertsPolicy: String
        try{
            val playlistJson = JSONObject(playlistJsonString)
            // A missing or non-array "Adverts" key throws straight to the outer catch, which
            // returns an empty list.
            val advertsJsonArray = playlistJson.getJSONArray("Adverts")

            try {
                // The two optional flags fall back to false and "" instead of aborting, and
                // whatever they end up as is copied into every entry.
                enableLocalStorage = playlistJson.getBoolean("enableLocalStorage")
            } catch (e: JSONException) {
                e.printStackTrace()
                enableLocalStorage = false
            }
            try {
                advertsPolicy = playlistJson.getString("advertsPolicy")
            } catch (e: JSONException) {
                e.printStackTrace()
                advertsPolicy = ""
            }

            // For example, Adverts [{xmlurl:a,schedule:s1},{xmlurl:b,schedule:s2}] with
            // advertsPolicy "p" and no enableLocalStorage gives two entries: (a,s1,false,p) and
            // (b,s2,false,p).
            for(i in 0 until advertsJsonArray.length()){
                val myAdvert = advertsJsonArray.getJSONObject(i)
                val xmlUrl = myAdvert.getString("xmlurl")
                val schedule = myAdvert.getString("schedule")

                listAds.add(AdXmlURLSchedule(xmlUrl, schedule, enableLocalStorage, advertsPolicy))
            }

            // The callback runs synchronously, before this method returns, on both the success
            // path and the error path.
            callback(listAds)
        }
        catch(e: JSONException){
            e.printStackTrace()
            // we still want to callback even if we have an empty array
            callback(listAds)

        }

    }

    /**
     * Tries the culture path first and retries index.php with the same query only on HTTP 401. Any
     * other failure shows a toast and reports whatever was gathered, which is still null at that
     * point.
     */
    private fun getPlaylist(myContext: Context, parsedBBURL: ParsedBBUrl, callback: (PlaylistJson?, ArrayList<Map<String, Any?>>?) -> Unit){

        // Both results start as null and are filled only on success, so every failure path can
        // report them as they stand.
        var arrayOfAdsData: ArrayList<Map<String, Any?>>? = null
        var moviePlaylist: PlaylistJson? = null
        // format Blueboxserver string
        var blueboxFullURL = "${BBOptions.blueboxFullURL}/${parsedBBURL.culture}/"
        var blueboxBackupURL = "${BBOptions.blueboxFullURL}/index.php"
        // Fuel adds these pairs to the GET query string, and the backup request reuses the same
        // list.
        var params = listOf("option" to "com_api",
                            "app" to "playlists",
                            "resource" to "playlist",
                            "format" to "json",
                            "isApp" to "true",
                            "id" to parsedBBURL.id,
                            "culture" to parsedBBURL.culture,
                            "platform" to parsedBBURL.platform,
                            "referrer" to parsedBBURL.referrer)
        // The network work starts on a plain thread, so launchActivity returns at once and learns
        // the outcome only through the callback.
        Thread {
            try{

                Fuel
                    .get(blueboxFullURL, params)
                    .authentication()
                    .basic(BBOptions.blueboxUsername, BBOptions.blueboxPassword)
                    .responseJson { request, response, result ->

                        when (result) {
                            is Result.Success -> {
                                // Handle success case
                                val qdpJsonString = result.value
                                Log.d("qdp success", qdpJsonString.content)

                                // Maps to PlaylistObject
                                val klaxon = Klaxon()
                                // A body that does not map onto PlaylistJson becomes null instead
                                // of failing, and adverts are still read from the same raw text.
                                val playlistResult = try {
                                    klaxon.parse<PlaylistJson>(qdpJsonString.content)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                moviePlaylist = playlistResult


                                // getAdXmlUrlsFromPlaylist calls back synchronously, so this block
                                // runs inside the responseJson handler.
                                getAdXmlUrlsFromPlaylist(qdpJsonString.content) {

                                    /// We will use the object's data to parse the XML for each object.
                                    if(it != null && it.isNotEmpty()){
                                        // getRawXMLData fetches the adverts one after another and
                                        // calls back once, from the handler for the last index.
                                        getRawXMLData(it, myContext){
                                            if(it != null) {
                                                arrayOfAdsData = it
                                                callback(moviePlaylist, arrayOfAdsData)
                                                }
                                            }
                                        }
                                    else{
                                        // no adtagUrl attribute in the QDP
                                        callback(moviePlaylist, arrayOfAdsData)
                                    }


                                    }
                                }
                            is Result.Failure -> {
                                // Handle error case
                                val ex = result.error
                                Log.e("qdp error", ex.toString())
                                // Only status 401 triggers the backup URL; any other failure
                                // status takes the else branch below.
                                if (ex.response.statusCode == 401) {
                                    println("Unauthorized. Attempting backup URL")
                                    // The backup request mirrors the primary one, with the same
                                    // parameters, credentials and parsing; only the URL changes,
                                    // to index.php.
                                    Fuel
                                            .get(blueboxBackupURL, params)
                                            .authentication()
                                            .basic(BBOptions.blueboxUsername, BBOptions.blueboxPassword)
                                            .responseJson { request, response, result ->

                                                when (result) {
                                                    is Result.Success -> {
                                                        // Handle success case
                                                        val qdpJsonString = result.value
                                                        Log.d("qdp success", qdpJsonString.content)

                                                        // Maps to PlaylistObject
                                                        val klaxon = Klaxon()
                                                        val playlistResult = try {
                                                                klaxon.parse<PlaylistJson>(qdpJsonString.content)
                                                        } catch (e: Exception) {
                                                            e.printStackTrace()
                                                            null
                                                        }
                                                        moviePlaylist = playlistResult


                                                        getAdXmlUrlsFromPlaylist(qdpJsonString.content) {

                                                            /// We will use the object's data to parse the XML for each object.
                                                            if(it != null && it.isNotEmpty()){
                                                                getRawXMLData(it, myContext){
                                                                    if(it != null) {
                                                                        arrayOfAdsData = it
                                                                        // call the callback
                                                                        callback(moviePlaylist, arrayOfAdsData)
                                                                    }
                                                                }
                                                            }
                                                            else{
                                                                // no adtagUrl attribute in the QDP
                                                                callback(moviePlaylist, arrayOfAdsData)
                                                            }


                                                        }
                                                    }
                                                    is Result.Failure -> {
                                                        // Handle error case
                                                        val ex = result.error
                                                        Log.e("qdp error", ex.toString())

                                                        // After a failed backup, the playlist is still null,
                                                        // so launchActivity reports false.
                                                        callback(moviePlaylist, arrayOfAdsData)
                                                    }
                                                }
                                            }
                                }
                                else{
                                    // Shows a short message, then reports the null playlist so the
                                    // caller's callback still gets false.
                                    Toast.makeText(myContext, "No connection. Cannot load video", Toast.LENGTH_SHORT).show()
                                    callback(moviePlaylist, arrayOfAdsData)
                                }
                            }
                        }

                    }

            }
            catch ( e: Exception){
                // Reports the results as they stand, which are still null, when starting the
                // request throws.
                e.printStackTrace()
                callback(moviePlaylist, arrayOfAdsData)
            }


        }.start()
    }

    // Fetches and parses the raw XML from multiple URLs.
    internal fun getRawXMLData(
        dataArray: ArrayList<AdXmlURLSchedule>, myContext: Context,
        callback: (ArrayList<Map<String, Any?>>) -> Unit
    ){
        // localAdsArray is shared by all the per-advert handlers and grows only on successful
        // fetches, so it can hold fewer entries than dataArray.
        var localAdsArray: ArrayList<Map<String, Any?>> = arrayListOf()
        val size = dataArray.size
        try {
            for(i in 0 until size){
                // This is our object.
                val currentAdvert = dataArray[i]

                // Assign each object to a readable name.
                val xmlUrl = currentAdvert.xmlurl
                val schedule = currentAdvert.schedule
                val enableLocalStorage = currentAdvert.enableLocalStorage
                val advertsPolicy = currentAdvert.advertsPolicy
                // join() makes the loop wait for each request before starting the next, so entries
                // are added in input order, less any failed fetches.
                val xmlResponse = xmlUrl.httpGet().responseString { request, response, result ->
                    when (result) {
                        is Result.Failure -> {
                            // A failed fetch only prints its exception, so that advert is left out
                            // of the result.
                            println(result.getException())
                        }
                        is com.github.kittinunf.result.Result.Success -> {
                            println(result.get())
                            val data = result.get()
                            localAdsArray.add(
                                parseRequiredXmlVastValues(
                                    data,
                                    schedule,
                                    enableLocalStorage,
                                    advertsPolicy,
                                    myContext
                                )
                            )
                        }
                    }
                    // The handler for the last index calls back whether or not its own fetch
                    // succeeded. An empty dataArray runs no iteration and so never calls back;
                    // getPlaylist passes only non-empty lists.
                    if(i == dataArray.size - 1) callback(localAdsArray)

                }.join()
            }
        }
        catch(e: JSONException) {
            // Only a JSONException is caught here; it returns the entries gathered so far.
            e.printStackTrace()
            callback(localAdsArray)
        }
    }

    // Parses the values needed for the ad request from VAST XML.
    internal fun parseRequiredXmlVastValues(
        xmlVastData: String,
        schedule: String,
        enableLocalStorage: Boolean,
        advertsPolicy: String,
        myContext: Context
    ): Map<String, Any?>{
        // The string is encoded as UTF-8 bytes, and setInput receives a null encoding, so the
        // parser works out the encoding from the stream itself.
        val stream = ByteArrayInputStream(xmlVastData.toByteArray(Charsets.UTF_8))
        val parser: XmlPullParser = Xml.newPullParser()
        // The map exists before parsing starts, so a document that fails partway still returns the
        // keys collected before the error, but without Schedule or the other keys added at the
        // end.
        var insertedAd: MutableMap<String, Any?> = mutableMapOf()
        // Namespace processing is disabled before reading the VAST document.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(stream, null)
        try {
            parser.nextTag()
            // These calls run inside the try block. A document whose root is not VAST is handled
            // by the catch blocks below.
            parser.require(XmlPullParser.START_TAG, null, "VAST")

            // Now we can iterate through the XML and work out where we are.
            // After require() the parser sits on the VAST start tag, so the loop starts from there
            // and sees every element.
            var eventType = parser.getEventType()
            // currentText holds the most recent trimmed text node, and the next closing tag reads
            // it.
            var currentText = ""
            val arrayTracking = arrayListOf<String>()

            while(eventType != XmlPullParser.END_DOCUMENT) {
                val name: String? = parser.getName()
                when(eventType) {
                    // If we're at a start tag, we look at what type it is.
                    XmlPullParser.START_TAG -> {
                        val attribute: String
                        val value: Any?
                        when (name) {
                            "Ad" -> {
                                attribute = "Title"
                                // The Ad element's id attribute is stored under the key Title.
                                value = parser.getAttributeValue(null, "id")
                            }
                            "Linear" -> {
                                attribute = "SkipOffset"
                                // A missing skipoffset is passed to getTrackingInSeconds as "-1".
                                value = parser.getAttributeValue(null, "skipoffset").let{
                                    getTrackingInSeconds(it?: "-1")
                                }

                            }
                            "Tracking" -> {
                                val eventAttr: String? = parser.getAttributeValue(null, "event")
                                val offsetAttr: String? = parser.getAttributeValue(null, "offset")
                                // Only a progress event with an offset sets ProgressTracking, and
                                // a later one overwrites an earlier one. The URL text of every
                                // Tracking element is still collected at its closing tag.
                                if (offsetAttr != null) {
                                    if (eventAttr == "progress") {
                                        attribute = "ProgressTracking"
                                        value = getTrackingInSeconds(offsetAttr)
                                    } else {
                                        // we will need to add to array at text
                                        attribute = ""
                                        value = null
                                    }
                                } else {
                                    // we will add to array at text
                                    attribute = ""
                                    value = null
                                }
                            }
                            "ClickThrough" -> {
                                attribute = "ClickThroughID"
                                // A ClickThrough element without an id stores "-1".
                                value = parser.getAttributeValue(null, "id") ?: "-1"
                            }
                            else -> {
                                attribute = ""
                                value = null
                            }
                        }
                        // An empty attribute name marks a start tag that adds nothing to the map.
                        if (!attribute.isEmpty()) {
                            insertedAd[attribute] = value
                        }
                    }
                    // Text
                    XmlPullParser.TEXT -> currentText = parser.getText().trim()
                    // End tag
                    XmlPullParser.END_TAG -> {
                        val key: String
                        when {
                            name.equals("Tracking", ignoreCase = true) -> {
                                // Tracking URLs are gathered in document order, so
                                // TrackingQuartiles holds every Tracking text, progress ones
                                // included.
                                arrayTracking.add(currentText)
                            }
                            name.equals("MediaFile", ignoreCase = true) ->{
                                // With several MediaFile elements, the text of the last one is
                                // kept under URL.
                                key = "URL"
                                insertedAd[key] = currentText
                            }
                            name.equals("ClickThrough", ignoreCase = true) ->{
                                key = "ClickThroughURL"
                                insertedAd[key] = currentText
                            }
                        }
                    }
                }

                // Now we can move on to the next event.
                eventType = parser.next()
            }

            // add the tracking events, schedule and policy to insertedAd
            insertedAd["TrackingQuartiles"] = arrayTracking
            // These four keys are added only when the whole document parsed without an exception.
            insertedAd["Schedule"] = schedule
            insertedAd["EnableLocalStorage"] = enableLocalStorage
            insertedAd["AdvertsPolicy"] = advertsPolicy


        }
        catch (e: IOException) {
            e.printStackTrace();
        }
        catch (e: XmlPullParserException) {
            e.printStackTrace();
        }

        // toMap returns a read-only map; after a parse error it holds only the partial results.
        return insertedAd.toMap()
    }

    private fun parseUrl(url: String): ParsedBBUrl{
        var bbUrl = ParsedBBUrl()

        // Safely parse URL
        val sanitiser = UrlQuerySanitizer(url)
        bbUrl.id = sanitiser.getValue("id")
        bbUrl.culture = sanitiser.getValue("culture")
        bbUrl.platform = sanitiser.getValue("platform")
        try {
            Log.i("BBparseUrl", "about to parse referrer")
            bbUrl.referrer = sanitiser.getValue("referrer")
        }
        catch(e: Exception){
            Log.i("BBparseUrl", "Referrer was empty, using home URL as fallback")
            bbUrl.referrer = BBOptions.blueboxFullURL
        }

        return bbUrl
    }

    /**
     * Opens BBPdfViewerActivity with no extras; NEW_TASK lets a non-Activity context start it.
     */
    fun launchPDF(context: Context){

        val pdfActivity = Intent(context, BBPdfViewerActivity::class.java)
        pdfActivity.addFlags(FLAG_ACTIVITY_NEW_TASK)
        ContextCompat.startActivity(context, pdfActivity, null)
    }
}
