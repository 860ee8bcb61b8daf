/*
 * Mutable holder of id, platform, culture and referrer strings, each starting empty.
 */
package com.welroria.blueboxife.contenthandler

internal class ParsedBBUrl {
    var id: String = ""
    var platform: String = ""
    var culture: String = ""
    var referrer: String = ""
}
