/*
 * Gson model that holds an error code, a text value and a list of download entries, which
 * getLinksForUpdate turns into a map from package name to URL.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class E {
    @Expose
    @SerializedName("C")
    var code: Int? = null
        private set

    @Expose
    @SerializedName("D")
    var d: String? = null

    @SerializedName("A")
    private val linksForUpdate: MutableList<DownloadInfo>? = ArrayList()

    fun setC(c: Int?) {
        code = c
    }

    fun getLinksForUpdate() : Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        linksForUpdate?.forEach {
            if (it != null && it.packageName != null && it.url != null) {
                // Entries missing a package name or URL are skipped, and a later entry with the
                // same package name overwrites an earlier one.
                map[it.packageName!!] = it.url!!
            }
        }
        return map
    }
}
