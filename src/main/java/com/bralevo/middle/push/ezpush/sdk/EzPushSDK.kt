/*
 * Holds the push configuration in a process-wide singleton and exposes device registration,
 * notification-opened reporting, location and tag updates as RxJava operations. init must run
 * first: it sets the ids, the time zone and the PushMessageService that every other call
 * dereferences with "!!", so calling them earlier throws a NullPointerException. registerDevice
 * first obtains an FCM token, then posts the registration. The application id is also saved to
 * shared preferences, so onNewIntent can match a notification's "applicationId" extra against it.
 */
package com.bralevo.middle.push.ezpush.sdk

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.text.TextUtils

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.bralevo.middle.push.ezpush.EzPushService
import com.bralevo.middle.push.ezpush.sdk.gson.messages.UpdateUserTags
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.utils.Logger

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.TimeZone

object EzPushSDK {
    private val TAG = EzPushService.EZ_PUSH_TAG
    private var applicationId: String? = null
    private var senderId: String? = null
    /**
     * Filled from the Android device id in init and sent as the device key in every request.
     */
    private var hwid: String? = null
    private var token: String? = null
    /**
     * Raw UTC offset in seconds; rawOffset ignores daylight saving, so UTC+2 yields 7200000 ms /
     * 1000 = 7200 all year.
     */
    private var timeZone: Int = 0
    const val LAST_STORED_APPLICATION_ID = "lastStoredApplicationId"

    private var pushMessageService: PushMessageService? = null

    /**
     * Emits the FCM token, or "" when Play Services are missing or the token fetch fails; the
     * flatMap below turns "" into an error, and the work is subscribed on the io scheduler.
     */
    private fun observeGsmRegistrationId(context: Context): Single<String> {
        return Single.create<String> { emitter ->
            when (TextUtils.isEmpty(token)) {
                true -> {
                    // Without Play Services an empty string is emitted, which becomes the error path below.
                    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                        // The listener runs when the asynchronous token task finishes, not inside
                        // the create block.
                        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                            if (!task.isSuccessful) {
                                Logger.w(TAG, "Fetching FCM registration token failed", task.exception)
                                emitter.onSuccess("")
                                return@addOnCompleteListener
                            }
                            val token = task.result

                            if (!emitter.isDisposed) {
                                emitter.onSuccess(token!!)
                            }
                        }
                    } else {
                        emitter.onSuccess("")
                    }
                }
                else -> emitter.onSuccess(token!!)
            }
        }.flatMap {
            // An empty token becomes an error, so registerDevice completes with "Registration id
            // not available" and sends no request.
            when (TextUtils.isEmpty(it)) {
                true -> Single.error(Throwable("Registration id not available"))
                else -> Single.just(it)
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Returns "" when init has never stored an id.
     */
    fun getEzPushApplicationId(context: Context?): String {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(LAST_STORED_APPLICATION_ID, "") ?: ""
    }

    /**
     * Must be called before any other method of this object.
     */
    fun init(context: Context, applicationId: String, senderId: String, baseUrl: String) {
        timeZone = TimeZone.getDefault().rawOffset / 1000
        this.applicationId = applicationId
        this.senderId = senderId
        this.hwid = AndroidUtils.getAndroidDeviceId(context)
        this.pushMessageService = PushMessageService(baseUrl)

        // apply() writes asynchronously, but the in-memory preference value is updated at once, so
        // an immediate getEzPushApplicationId sees it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LAST_STORED_APPLICATION_ID, applicationId).apply()
    }

    /**
     * Reports an open only when both the "nid" and "applicationId" extras are present and the app
     * id equals the stored one, ignoring case; other intents are ignored.
     */
    fun onNewIntent(intent: Intent, context: Context?) {
        if (intent.extras != null) {
            val notificationId = intent.extras?.getString("nid", null)
            val appCode = intent.extras?.getString("applicationId", null)
            if (notificationId != null && appCode != null && appCode.equals(getEzPushApplicationId(context), ignoreCase = true)) {
                // Fire-and-forget: errors are only logged and the disposable is discarded.
                pushMessageService!!.sendNotificationOpenedRequest(appCode, notificationId, hwid)?.subscribeOn(Schedulers.io())?.subscribe({ }, { Logger.w(TAG, "Sending notification opened request failed", it as? Exception) })
            }
        }

    }

    /**
     * The returned Completable completes once the registration response arrives; the response
     * content is not inspected, and network or token failures surface as errors.
     */
    fun registerDevice(context: Context, userName: String?, lang: String?): Completable {

        return Completable.fromSingle(observeGsmRegistrationId(context).observeOn(Schedulers.io()).flatMap { registrationToken: String ->
            pushMessageService!!.registerDevice(registrationToken, hwid, applicationId, timeZone, lang, userName)
        })
    }

    /**
     * Not scheduled here, so the caller chooses subscribeOn.
     */
    fun updateLocation(longitude: Double, latitude: Double): Completable {

        return Completable.fromSingle(pushMessageService!!.updateLocation(longitude, latitude, hwid))

    }

    /**
     * Sends the tags together with the stored device id and application id.
     */
    fun updateUserTags(tags: List<UpdateUserTags.Tag>): Completable {

        return Completable.fromSingle(pushMessageService!!.updateUserTags(tags, hwid, applicationId))

    }
}
