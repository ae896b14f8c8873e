/*
 * Builds push services from the licensee SDK configuration and passes lifecycle events to them.
 * init destroys any earlier services, creates an EzPushService for each matching SDK entry and
 * activates the list; onNewIntent and subscribe reach only the services init has put there.
 * registerPushApplication watches login changes and, for a logged-in user with an application name
 * and an EzPush entry, gets the FCM token and sends it to the UMS service. subscribe passes
 * identity or logout to the services whenever the login flag or user name changes.
 */
package com.bralevo.middle.push

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.bralevo.middle.Lobby
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.push.ezpush.EzPushService
import com.bralevo.middle.userservice.UserService
import com.bralevo.ums.common.types.authentication.response.RegisterPushApplicationInfo
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.utils.Logger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class PushImpl(
        private val lobby: Lobby
) : Push {

    /**
     * Shared state: init rebuilds this list, while onNewIntent and the subscribe pipeline only
     * iterate it.
     */
    private val services = arrayListOf<PushService>()

    override fun init(application: Application, middleLayer: MiddleLayer) {
        // A repeated init call destroys and drops the earlier services, so services are not
        // duplicated across calls.
        if (services.isNotEmpty()) {
            services.forEach { it.destroy() }
            services.clear()
        }

        // Names are matched case-insensitively, so an entry named "ezpush" also creates an
        // EzPushService; entries with unmatched names create nothing.
        middleLayer.repository.requireLicenseeSdkConfig().values.forEach {
            when {
                EZ_PUSH_SDK.equals(it.name, true) ->
                    services.add(EzPushService(
                            application.applicationContext,
                            it,
                            middleLayer.network.networkConfiguration,
                            middleLayer.languageManager,
                            middleLayer.locationService,
                            middleLayer.repository.userInfo
                    ))
                // These two SDK names are recognised but produce no service.
                OTHER_LEVELS.equals(it.name, true) -> {}
                XTREME_PUSH.equals(it.name, true) -> {}
            }
        }

        services.forEach {
            it.activate()
        }
    }

    @SuppressLint("CheckResult")
    override fun registerPushApplication(application: Application, middleLayer: MiddleLayer) {
        // Only changes of the login flag pass, so a new user name while still logged in does not
        // start another registration.
        middleLayer.userService.userStateObservable
                .distinctUntilChanged { u1, u2 -> u1.isLoggedIn == u2.isLoggedIn }
                .subscribe({ userState ->
                    Logger.i(TAG, "UserState for registerPushApplication: $userState")
                    val appName = middleLayer.repository.licenseeEnvironmentConfig.application
                    // Registration needs both a non-empty application name and a logged-in user;
                    // in any other state only the log line above runs.
                    if (!TextUtils.isEmpty(appName) && userState.isLoggedIn) {
                        val sdkInfo = middleLayer.repository.requireLicenseeSdkConfig().values.firstOrNull {
                            EZ_PUSH_SDK.equals(it.name, true)
                        }
                        if (sdkInfo != null) {
                            Single.create<String> { emitter ->
                                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application.baseContext) == ConnectionResult.SUCCESS) {
                                    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                                        if (!task.isSuccessful) {
                                            Logger.i(TAG, "Fetching FCM registration token failed", task.exception)
                                            // A failed token fetch emits an empty string, which
                                            // the flatMap below turns into an error that is only
                                            // logged.
                                            emitter.onSuccess("")
                                            return@addOnCompleteListener
                                        }
                                        // Get new FCM registration token
                                        val token = task.result
                                        if (!emitter.isDisposed) {
                                            emitter.onSuccess(token!!)
                                        }
                                    }
                                } else {
                                    // This branch never calls the emitter, so no registration
                                    // request follows.
                                    Logger.i(TAG, "GooglePlayServices not available.")
                                }
                            }.flatMap { token ->
                                if (!TextUtils.isEmpty(token)) {
                                    middleLayer.umsService.registerPushApplication(
                                            appName!!,
                                            AndroidUtils.getAndroidDeviceId(application.baseContext),
                                            token!!
                                    )
                                } else {
                                    Single.error<RegisterPushApplicationInfo>(Throwable("Registration id not available."))
                                }
                            }
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            {},
                                            { throwable -> Logger.e(TAG, throwable) }
                                    )
                        }
                    }
                }, { th -> Logger.e(th) })
    }

    override fun onNewIntent(intent: Intent, context: Context) {
        services.forEach { it.onNewIntent(intent, context) }
    }

    @SuppressLint("CheckResult")
    override fun subscribe(userService: UserService) {
        // Unlike registerPushApplication, a new user name while still logged in also passes here,
        // so the services are given the new identity.
        userService.userStateObservable
                .distinctUntilChanged { u1, u2 ->
                    u1.isLoggedIn == u2.isLoggedIn && TextUtils.equals(u1.userName, u2.userName)
                }
                .concatMapSingle { userState ->
                    Single.defer {
                        // Service calls run off the main thread; concatMapSingle runs updates for
                        // successive states one after another, in order.
                        Single.fromCallable {
                            // When logged in, every service gets the user name as its identity;
                            // when logged out, every service gets onLogOut.
                            if (userState.isLoggedIn) {
                                services.forEach {
                                    it.updateUserIdentity(userState.userName)
                                }
                            } else {
                                services.forEach {
                                    it.onLogOut()
                                }
                            }
                        }
                        .subscribeOn(Schedulers.io())
                    }
                }
                .subscribe({}, { th -> Logger.e(th) })
    }

    companion object {
        private const val TAG = "PushImpl"
        private const val APP_DYNAMICS = "AppDynamics"
        private const val XTREME_PUSH = "Xtremepush"
        private const val EZ_PUSH_SDK = "EzPush"
        private const val OTHER_LEVELS = "OtherLevels"
    }
}
