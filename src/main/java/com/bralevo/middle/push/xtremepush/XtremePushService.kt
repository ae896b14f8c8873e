/*
 * Initializes a push SDK wrapper at construction from the config's key and GCM sender id, and
 * skips initialization when either is null. Every lifecycle override is empty, so activation,
 * logout, intents and identity updates do nothing here.
 */
package com.bralevo.middle.push.xtremepush

import android.app.Application
import android.content.Context
import android.content.Intent
import com.bralevo.middle.model.sdk.SdkInfo
import com.bralevo.middle.push.PushService
import com.bralevo.middle.sdk.xtremepush.XtremePushWrapper

class XtremePushService(
        application: Application,
        config: SdkInfo
) : PushService(application.applicationContext, config) {

    override fun activate() {
    }

    override fun destroy() {
    }

    override fun onLogOut() {
    }

    override fun onNewIntent(intent: Intent, context: Context) {
    }

    override fun updateUserIdentity(identity: String) {
    }

    init {
        val key = config.key
        val gcmSenderId = config.gcmSenderId
        if (key != null && gcmSenderId != null) {
            XtremePushWrapper.init(application, key, gcmSenderId, false)
        }
    }
}
