/*
 * One suspending call maps a URL id, URL and query parameters to a string.
 */
package com.bralevo.middle.urltemplate

interface UrlTemplate {
    suspend fun processUrl(urlId: String?, url: String?, queryParams: Map<String, String>): String
}
