/*
 * Holds a device hwid with its longitude and latitude as doubles; the values are fixed at
 * construction, and toString prints all three.
 */
package com.bralevo.middle.push.ezpush.sdk.gson.messages

class UpdateLocationRequest(private val hwid: String?, private val longitude: Double, private val latitude: Double) : EzPushRequest() {

    override fun toString(): String {
        return ("UpdateLocationRequest{"
                + "hwid='" + hwid + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                '}')
    }
}
