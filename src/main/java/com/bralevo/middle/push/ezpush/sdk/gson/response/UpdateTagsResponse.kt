/*
 * Response to a tag update; code and message come from data through !!, which throws if data is
 * null, while contextId may be null and can only be set inside the class.
 */
package com.bralevo.middle.push.ezpush.sdk.gson.response

class UpdateTagsResponse : EzPushResponse() {

    val code: Int
        get() = data!!.code
    val message: String?
        get() = data!!.message
    private var data: Data? = null
    var contextId: String? = null
        private set

    override fun toString(): String {
        return super.toString() + " code: " + code + " massage: " + message + " contextId: " + contextId
    }

    companion object {
        const val QUALIFIER = "pt.openapi.push.devreg/updateTagsResponse"
    }
}
