/*
 * Contract for push integration: set up against the middle layer, pass new intents on, register
 * the application for push and follow a UserService; PUSH_OPEN_ACTION is a shared intent action
 * string.
 */
package com.bralevo.middle.push

import android.app.Application
import android.content.Context
import android.content.Intent
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.userservice.UserService

interface Push {
    companion object {
        const val PUSH_OPEN_ACTION = "com.bralevo.unified.PUSH_OPEN"
    }

    fun init(application: Application, middleLayer: MiddleLayer)
    fun onNewIntent(intent: Intent, context: Context)
    fun registerPushApplication(application: Application, middleLayer: MiddleLayer)
    fun subscribe(userService: UserService)
}
