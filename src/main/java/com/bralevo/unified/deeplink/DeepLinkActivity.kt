/*
 * Takes a deep-link intent and passes its URI, extras and external-source flag to the middle
 * layer's deep-link navigator, then closes. The activity shows no lasting UI. It finishes early
 * when a resource flag disables deep linking or when the intent has no URI. Otherwise it finishes
 * right after starting navigation.
 */
package com.bralevo.unified.deeplink

import android.os.Bundle
import android.text.TextUtils
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.deeplink.isExternalDeepLinkSource
import com.bralevo.middle.notifications.LocalNotificationPublisher
import com.bralevo.unified.R
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.utils.Logger
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class DeepLinkActivity : DaggerAppCompatActivity() {
    companion object {
        private const val TAG = "DeepLinkActivity"
    }

    @Inject
    lateinit var middleLayer: MiddleLayer

    override fun onCreate(savedInstanceState: Bundle?) {
        // DaggerAppCompatActivity injects middleLayer during this call, so it must come before any
        // use of middleLayer.
        super.onCreate(savedInstanceState)

        if (!resources.getBoolean(R.bool.isDeepLinkingEnabled)) {
            finish()
            return
        }

        setContentView(R.layout.deep_link_activity)

        val uri = intent.data
        if (uri == null) {
            finish()
            return
        }

        val localNotificationId = intent.getStringExtra(LocalNotificationPublisher.LOCAL_NOTIFICATION_ID)
        Logger.d(TAG, "localNotificationId: $localNotificationId")
        Logger.d(TAG, uri.toString())
        middleLayer.deepLinkNavigator.goTo(
            uri,
            intent.extras,
            intent.isExternalDeepLinkSource()
        ) {
            // Report launches that came from a local notification
            if (!TextUtils.isEmpty(localNotificationId)) {
                // The non-null assertion below holds because TextUtils.isEmpty is true for null,
                // so the event is sent only when an id was passed.
                middleLayer.analytics.sendEvent(
                    Events.just("app_launched_by_local_event")
                        .withPlaceholder("{notificationId}", localNotificationId!!)
                )
            }
        }
        // Runs as soon as goTo returns, whether or not the lambda has been called yet.
        finish()
    }
}
