/*
 * Holds analytics log tag names; d takes sdk name, type and event, with empty body.
 */
package com.bralevo.middle.analytics

object LoggerEvents {

    private val TAG = "Analytics"

    val TAG_SCREEN = "tagScreen"
    val SEND_EVENT = "sendEvent"

    fun d(sdkName: String?, eventType: String, event: String) {
    }
}
