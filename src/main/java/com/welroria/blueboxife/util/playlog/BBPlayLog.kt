/*
 * Sends a play log as an XML body in a UTF-8 encoded POST and prints whatever comes back.
 */
package com.welroria.blueboxife.util.playlog

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Headers
import com.github.kittinunf.result.Result
import java.nio.charset.Charset

class BBPlayLog() {
    fun playLogPostRequest(urlString: String, xmlString: String) {
        val charset: Charset = Charsets.UTF_8
        val byteArray = xmlString.toByteArray(charset)
        // Fuel runs the request asynchronously and the method returns at once; success or failure
        // only reaches standard output, never the caller.
        Fuel.post(urlString)
                .header(Headers.CONTENT_TYPE, "application/xml")
                .body(byteArray)
                .response { result ->
                    println(
                            when (result) {
                                is Result.Success -> result.value.toString()
                                is Result.Failure -> result.error.toString()
                            }
                    )
                }
    }
}
