/*
 * The application class sets up dependency injection, crash reporting, deep linking and styling,
 * then watches the app's activities and the whole process. initDagger must run before
 * super.onCreate and before any use of middleLayer, since the component it builds is the injector
 * and fills that field. Activity resume and pause are forwarded to several middle-layer helpers,
 * and activities may be given FLAG_SECURE as they are created. Process start and stop toggle
 * isAppBackgrounded and drive local notifications and analytics. restartApp relaunches the splash
 * screen, carrying over deep-link data when present.
 */
package com.bralevo.unified

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bralevo.app.ApplicationProvider
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.deeplink.DeepLinkHelper
import com.bralevo.middle.deeplink.isExternalDeepLinkSource
import com.bralevo.middle.notifications.LocalNotificationsAppInterface
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.di.AppComponent
import com.bralevo.unified.di.AppModule
import com.bralevo.unified.di.DaggerAppComponent
import com.bralevo.unified.splashscreen.SplashScreenActivity
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.utils.Utils
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Inject

class LobbyApplication : DaggerApplication(), LifecycleObserver, LocalNotificationsAppInterface,
    ApplicationProvider {

    @Inject
    lateinit var middleLayer: MiddleLayer

    lateinit var appComponent: AppComponent

    /**
     * The handler that was the default before onCreate replaced it. If it is null, a crash is only
     * logged and reported and is not passed on.
     */
    private var releaseDefaultUeh: Thread.UncaughtExceptionHandler? = null
    /**
     * Starts true, so the app counts as backgrounded until the first ON_START arrives.
     */
    private var isAppBackgrounded = true

    // Reports the crash to analytics before handing it to the previous default handler
    private val releaseAnalyticsUeh = Thread.UncaughtExceptionHandler { t, e ->
        Logger.e(e)
        middleLayer.analytics.trySendEvent(Events.just("crash"))
        // Runs the notifications manager's background step during a crash, as if the app had left
        // the foreground.
        middleLayer.localNotificationsManager.onAppBackgrounded()
        releaseDefaultUeh?.uncaughtException(t, e)
    }

    private fun initDagger() {
        appComponent = DaggerAppComponent
            .builder()
            .application(this)
            .appModule(AppModule(this))
            .build()
            .apply { inject(this@LobbyApplication) }
    }

    private fun prepareDeepLinking() {
        // When the resource flag is false, no deep-link navigator is prepared.
        if (resources.getBoolean(R.bool.isDeepLinkingEnabled)) {
            middleLayer.prepareDeepLinkNavigator(object :
                DeepLinkHelper(this@LobbyApplication, middleLayer) {
                override val activityEndpoint: Class<*> = MainActivity::class.java
            })
        }
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        // DaggerApplication.onCreate asks for this injector, which is why onCreate calls
        // initDagger before super.onCreate.
        return appComponent
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex is installed only after super.attachBaseContext has attached the context.
        MultiDex.install(this)
    }

    override fun isAppBackgrounded(): Boolean {
        return isAppBackgrounded
    }

    override fun isMiddleInitialized(): Boolean {
        // The middle layer counts as initialized once it no longer reports that it needs
        // validation.
        return !middleLayer.needValidation()
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP for the whole process after its last activity stops, not
     * for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        isAppBackgrounded = true
        middleLayer.localNotificationsManager.onAppBackgrounded()
        // The {source} placeholder gets the action of the last tagged screen, or an empty string
        // when no screen is tagged.
        middleLayer.analytics.sendEvent(Events.just("app_enter_background")
            .withPlaceholder("{source}", middleLayer.analytics.lastTaggedScreen?.action ?: ""))
        middleLayer.analytics.saveEvents()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        isAppBackgrounded = false
        middleLayer.localNotificationsManager.onAppForegrounded()
        middleLayer.analytics.sendPendingEvents()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Applies the same density fix as onCreate again after each configuration change.
        Utils.fixDensityDpi(this)
        middleLayer.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        // Logging is set up first so that calls made during Dagger setup can log.
        Logger.init("UnifiedNativeClient", false)
        initDagger()
        super.onCreate()
        Logger.d("LobbyApplication#onCreate")
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        releaseDefaultUeh = Thread.getDefaultUncaughtExceptionHandler()
        // The crash handler is chained in front of the previous default handler, which was saved
        // on the line above.
        Thread.setDefaultUncaughtExceptionHandler(releaseAnalyticsUeh)
        Utils.fixDensityDpi(this)

        FirebaseApp.initializeApp(this)
        prepareDeepLinking()

        // Uses repositories from the injected middle layer, so it must come after initDagger.
        StyleHelper.init(middleLayer.lobbyRepository, middleLayer.multiDomain)

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // The flag is checked only when an activity is created. Activities created before
                // the config is ready, or before the setting changes, keep their current window
                // flags.
                if (middleLayer.repository.isConfigInitialized && middleLayer.repository.licenseeSettings.isPreventScreenCaptureEnabled) {
                    activity.window.setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                    )
                }
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                // These casts assume every activity is an AppCompatActivity, and a
                // FragmentActivity for phone verification. Any other activity throws
                // ClassCastException on resume.
                middleLayer.toasterMessagesManager.onResume(activity as AppCompatActivity)
                middleLayer.popupMessagesManager.onResume(activity)
                middleLayer.geoComplyHelper.onResume(activity)
                middleLayer.phoneVerificationHelper.onResume(activity as FragmentActivity)
                middleLayer.depositAcknowledgmentHelper.onResume(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                // Pauses the same five helpers that onActivityResumed resumed.
                middleLayer.toasterMessagesManager.onPause()
                middleLayer.popupMessagesManager.onPause()
                middleLayer.geoComplyHelper.onPause()
                middleLayer.phoneVerificationHelper.onPause()
                middleLayer.depositAcknowledgmentHelper.onPause()
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })

        // Registered last, so the first ON_START reaches an application that is already fully set
        // up.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onDeviceReboot() {
        middleLayer.localNotificationsManager.onDeviceReboot()
    }

    override fun restartApp(activity: Activity) {
        val intent = Intent(this, SplashScreenActivity::class.java)
        activity.intent.let {
            // Deep-link action, data and extras are copied only for this action. Any other intent
            // leads to a plain restart.
            if (it.action == "com.bralevo.unified.DEEP_LINK_OPEN") {
                intent.action = it.action
                intent.data = it.data
                it.extras?.let { extras -> intent.putExtras(extras) }
                intent.putExtra("isExternalDeepLinkSource", it.isExternalDeepLinkSource())
            }
        }
        // Set on every restart, whether or not a deep link was copied.
        intent.putExtra("playSplashVideoExtra", false)
        // Starts the splash screen from the given activity without finishing that activity.
        activity.startActivity(intent)
    }
}
