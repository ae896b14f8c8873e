/*
 * Stores extra query parameters per URL type and merges them into URLs handed to processUrlId.
 * Parameters added or cleared for a type are also added or cleared under the key that
 * repository.urlsConfig maps that type to. That way a lookup under either name finds them. All
 * changes to the map and its inner maps happen while holding the lock on the outer map.
 */
package com.bralevo.middle.geturls

import android.net.Uri
import com.bralevo.middle.data.Repository
import java.util.Collections
import java.util.HashMap

class UrlIdParameterStoreImpl(private val repository: Repository) : UrlIdParameterStore {

    /**
     * Maps a URL type to parameter name and value; inner HashMaps are only changed under the outer
     * map's lock.
     */
    private val urlIdsParameterMap: MutableMap<String, MutableMap<String, String>> =
        Collections.synchronizedMap(HashMap())

    /**
     * Callers hold the lock; null values become empty strings and a repeated name overwrites the
     * earlier value.
     */
    private fun addUrlIdParametersInternal(urlType: String, parameterMap: Map<String, Any?>) {
        val params = urlIdsParameterMap.getOrPut(urlType) { HashMap() }
        parameterMap.mapValues { it.value?.toString() ?: "" }.forEach { (key, value) ->
            params[key] = value
        }
    }

    private fun applyUrlIdParameters(urlId: String, url: String): String {
        val uri = Uri.parse(url)

        val params: MutableMap<String, String> = HashMap()
        // Repeated query names collapse to one entry holding the first value.
        uri.queryParameterNames.forEach {
            params[it] = uri.getQueryParameter(it).orEmpty()
        }
        val urlBuilder = uri.buildUpon().clearQuery()
        synchronized(urlIdsParameterMap) {
            // Entry presence is checked outside the lock; an entry cleared between that check and
            // this line is skipped.
            urlIdsParameterMap[urlId]?.forEach {
                // Stored values replace URL values: "?a=1&b=2" with stored {b=9, c=3} becomes a=1,
                // b=9, c=3, in HashMap order.
                params[it.key] = it.value
            }
            params.forEach { entry ->
                urlBuilder.appendQueryParameter(entry.key, entry.value)
            }
        }

        return urlBuilder.build().toString()
    }

    override fun addUrlIdParameters(urlType: String, parameterMap: Map<String, Any?>) {
        synchronized(urlIdsParameterMap) {
            addUrlIdParametersInternal(urlType, parameterMap)
            // Also stored under the mapped key, so processUrlId finds them under either name.
            if (repository.urlsConfig.containsKey(urlType)) {
                addUrlIdParametersInternal(repository.urlsConfig[urlType]!!, parameterMap)
            }
        }
    }

    override fun clearUrlIdParameters(urlType: String?) {
        synchronized(urlIdsParameterMap) {
            // A null type clears nothing.
            val urlIdToRemove = urlType ?: return
            urlIdsParameterMap.remove(urlIdToRemove)
            repository.urlsConfig[urlIdToRemove]?.let { urlIdsParameterMap.remove(it) }
        }
    }

    override fun processUrlId(urlType: String, url: String): String =
        if (urlIdsParameterMap.containsKey(urlType)) {
            applyUrlIdParameters(urlType, url)
        } else {
            url
        }
}
