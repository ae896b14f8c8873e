/*
 * Defines two calls, one to check whether the middle layer is initialized and one to restart the
 * app from an activity.
 */
package com.bralevo.app

import android.app.Activity

interface ApplicationProvider {
    fun isMiddleInitialized(): Boolean
    fun restartApp(activity: Activity)
}
