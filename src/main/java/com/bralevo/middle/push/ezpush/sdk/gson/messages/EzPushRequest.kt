/*
 * Base type for the request classes; its nested Id pairs a device hwid with an applicationId, and
 * either may be null.
 */
package com.bralevo.middle.push.ezpush.sdk.gson.messages

abstract class EzPushRequest {
    class Id {
        var hwid: String? = null
        var applicationId: String? = null
        override fun toString(): String {
            return "Id{" +
                    "hwid='" + hwid + '\'' +
                    ", applicationId='" + applicationId + '\'' +
                    '}'
        }
    }
}
