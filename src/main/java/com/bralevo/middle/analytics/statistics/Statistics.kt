/*
 * Callbacks through which screen opens and session starts and ends are reported.
 */
package com.bralevo.middle.analytics.statistics

interface Statistics {

    fun onScreenOpened(screenName: String?)

    fun onSessionEnd()

    fun onSessionStart(userName: String?)

}
