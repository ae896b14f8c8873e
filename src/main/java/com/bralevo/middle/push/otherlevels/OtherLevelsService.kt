/*
 * Connects a push SDK wrapper to the app's push-service lifecycle. On activation it reads a
 * tracking id cached in private shared preferences. If none is cached, it asks the wrapper for one
 * once and caches it. It then registers that id as the user identity, and logging out registers
 * the same id again. Incoming intents with extras go to the wrapper, and a URL found under the
 * configured "url" data key is opened through the lobby.
 */
package com.bralevo.middle.push.otherlevels

import android.app.Application
import android.content.Context
import android.content.Intent
import com.bralevo.middle.Lobby
import com.bralevo.middle.model.sdk.SdkInfo
import com.bralevo.middle.push.PushService
import com.bralevo.middle.sdk.otherlevels.OtherLevelsWrapper

class OtherLevelsService(
        val application: Application,
        sdkInfo: SdkInfo,
        val lobby: Lobby
) : PushService(application.applicationContext, sdkInfo) {

    /**
     * Stays null until activate runs, so onLogOut does nothing before the first activation.
     */
    private var defaultTrackingId: String? = null

    override fun activate() {
        val prefs = application.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        defaultTrackingId = prefs.getString(DEFAULT_TRACKING_ID, null)
        if (defaultTrackingId == null) {
            defaultTrackingId = OtherLevelsWrapper.getTrackingId()
            // apply writes asynchronously. If the wrapper returned null, putString with a null
            // value removes the key, so the next activate asks the wrapper again.
            prefs.edit().putString(DEFAULT_TRACKING_ID, defaultTrackingId).apply()
        }
        defaultTrackingId?.let { updateUserIdentity(it) }
    }

    override fun destroy() {
        // do nothing
    }

    override fun onLogOut() {
        defaultTrackingId?.let { updateUserIdentity(it) }
    }

    override fun onNewIntent(intent: Intent, context: Context) {
        // Intents without extras are ignored completely and are not even registered with the
        // wrapper.
        val extras = intent.extras ?: return

        OtherLevelsWrapper.registerIntent(intent)
        // When getDataKey yields null, no URL is opened.
        val urlKey = getDataKey("url")
        if (urlKey != null) {
            val url = extras.getString(urlKey)
            if (url != null) {
                lobby.openSampleUrl(context, "", url)
            }
        }
    }

    override fun updateUserIdentity(identity: String) {
        OtherLevelsWrapper.update(application, identity)
    }

    companion object {
        /**
         * The preferences file is named after the class's simple name, so renaming the class
         * points this code at a new, empty file.
         */
        private val PREFERENCES_NAME = OtherLevelsService::class.java.simpleName
        private const val DEFAULT_TRACKING_ID = "defaultTrackingId"
    }
}
