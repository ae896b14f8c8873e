/*
 * Response to device registration; code and message delegate to data through !!, so reading
 * either, or calling toString, throws when data is null.
 */
package com.bralevo.middle.push.ezpush.sdk.gson.response

class RegisterDeviceResponse : EzPushResponse() {
    val code: Int
        get() = data!!.code
    val message: String?
        get() = data!!.message
    private var data: Data? = null

    override fun toString(): String {
        return super.toString() + " code: " + code + " massage: " + message
    }

    companion object {
        const val QUALIFIER = "pt.openapi.push.devreg/registerDeviceResponse"
    }
}
