/*
 * Gson-mapped action that names a url or a game by its codes, and decides whether it opens in a
 * frame from an explicit flag or, failing that, from the url.
 */
package com.bralevo.middle.features.toastermessage.json

import android.net.Uri
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Action {
    @Expose
    @SerializedName("_type")
    var type: String? = null

    @Expose
    @SerializedName("url")
    val url: String? = null

    @Expose
    @SerializedName("iniframe")
    val iniframe2: Boolean? = null

    @Expose
    @SerializedName("gameCode")
    var gameCode: String? = null

    @Expose
    @SerializedName("gameSuiteCode")
    var gameSuiteCode: String? = null

    // Without an explicit flag, the "iniframe" query parameter of the url decides ('|' stands for '&').
    fun getIniframe(): Boolean {
        // For example, "p?x=1|iniframe=true" becomes "p?x=1&iniframe=true" and gives true, while a
        // null url gives false.
        return iniframe2 ?: (url?.replace("|", "&")?.let { Uri.parse(it) }?.getBooleanQueryParameter("iniframe", false) ?: false)
    }
}
