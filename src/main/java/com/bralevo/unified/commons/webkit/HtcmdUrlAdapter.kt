package com.bralevo.unified.commons.webkit

/**
 * Adapter between raw url string to Htcmd object if possible
 */
interface HtcmdUrlAdapter {
    /**
     * Returns null when the url cannot be turned into an Htcmd.
     */
    fun adapt(url: String): Htcmd?
}
