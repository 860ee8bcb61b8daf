/*
 * Klaxon model of a playlist: a list of files plus a licence URL that defaults to empty; each file
 * has a URL and an optional title and navigation path.
 */
package com.welroria.blueboxife.contenthandler

/**
 * The playlist the Bluebox returns for a bb:// content id (parsed with Klaxon). Only the first
 * file is played; license is the Widevine licence URL, empty for content without DRM.
 */
class PlaylistJson(val files: List<PlaylistFile>, val license: String = "") {

    class PlaylistFile(val url: String, val title: String = "", val navPath: String = "")
}
