/*
 * Runs location-compliance checks for the logged-in user. A check sends the device location to the
 * user service, which replies with either a delay until the next check or a transaction and
 * license. GeoComplyClient uses these to produce a geopacket, which is then sent back for
 * validation. A passed check stores an absolute nextGeolocationCheckTime and arms a timer that
 * calls checkSilent, while onResume and onPause tie that timer and all pending Rx work to the
 * foreground activity. Failures surface through a progress dialog whose outcome returns via
 * setDialogResult, which resumes the suspended dialog coroutine or fails the pending Completable.
 */
package com.bralevo.middle.features.geocomply

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.geocomply.client.GeoComplyClient
import com.geocomply.client.GeoComplyClientBluetoothListener
import com.geocomply.client.GeoComplyClientDeviceConfigListener
import com.geocomply.client.GeoComplyClientListener
import com.geocomply.client.IGeoComplyClient
import com.google.gson.Gson
import com.bralevo.middle.data.Repository
import com.bralevo.middle.location.LocationHelper
import com.bralevo.middle.userservice.UserService
import com.bralevo.middle.userservice.pas.messages.GeocomplyResponseMessage
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.geocomply.GeoComplyConfig
import com.bralevo.unified.commons.utils.corouatines.complete
import com.bralevo.unified.commons.utils.corouatines.execute
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.multiple.MultipleGamesActivity
import com.bralevo.unified.utils.Logger
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.await

class GeoComplyHelper(
    internal val userService: UserService,
    internal val repository: Repository,
    internal val commonDialogs: CommonDialogs,
    private val locationHelper: LocationHelper,
    private val context: Context
) {

    /**
     * Emitter of the Completable most recently subscribed from checkRx, kept so setDialogResult
     * can fail it when the user cancels the dialog; each new subscription overwrites it and every
     * dialog result clears it.
     */
    private var geoComplyEmitter: CompletableEmitter? = null
    /**
     * Absolute wall-clock time in milliseconds when the next check is due. Zero means no passed
     * check is recorded: showDialogIfNeeded then opens the dialog, and ipChangedCheck skips the
     * check.
     */
    internal var nextGeolocationCheckTime: Long = 0
    /**
     * Continuation of the coroutine suspended inside showLocationProgressDialog; only one is held,
     * so a second dialog replaces the first, and setDialogResult takes and clears it.
     */
    internal var continuation: Continuation<Unit>? = null
    private val uiScope = newUiScope
    var retryCount: Int = 0
    /**
     * Set in onResume and cleared in onPause; the scheduled timer only runs checkSilent while this
     * is non-null, so no check starts in the background.
     */
    internal var lastActivity: FragmentActivity? = null
    var wasChecked: Boolean = false
    /**
     * Message from a silent check that failed while a MultipleGamesActivity was open; the next
     * onResume shows it in the dialog and clears it.
     */
    var errorMessage: String? = null
    /**
     * A var because onPause disposes it and installs a fresh one; a disposed CompositeDisposable
     * would dispose anything added to it later.
     */
    internal var compositeDisposable = CompositeDisposable()
    /**
     * Must be assigned before either lazy property, checkRx or an ACL failure event reads it,
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var geoComplyConfig: GeoComplyConfig
    /**
     * Lazy, so it is computed once on first read; later changes to geoComplyConfig are not
     * reflected.
     */
    public val isGeoComplyOnLoginEnabled by lazy { isGeoComplyEnabledInConfigs && geoComplyConfig.isCheckOnLogin }
    /**
     * Reads the config's own isEnabled (inside apply, this is the config), cached on first access
     * like the property above.
     */
    val isGeoComplyEnabledInConfigs: Boolean by lazy {
        var isEnabled = false
        geoComplyConfig.apply {
            isEnabled = this.isEnabled
        }

        return@lazy isEnabled
    }
    /**
     * Runtime gate that every entry point checks, separate from the config flag above; while
     * false, checkRx completes at once and checkSilent, startSchedule, onResume and
     * showDialogIfNeeded do nothing.
     */
    internal var isEnabled: Boolean = false

    companion object {
        val GEOLOCATION_VALIDATED = "GEOLOCATION_VALIDATED"
    }

    init {
        // Login state is reduced to a boolean and de-duplicated, so repeated emissions with the
        // same login flag reach GeoComplyLoginCollector only once; errors are logged and
        // collection runs in uiScope.
        userService.userStateFlow
            .map { it.isLoggedIn }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onEach(GeoComplyLoginCollector(this)::emit)
            .onCompletion {
            }
            .catch {
                Logger.e(it)
            }.launchIn(uiScope)
        // Each IP change runs ipChangedCheck; its errors are logged in the inner subscription, so
        // the outer subscription keeps receiving later changes.
        userService.ipChangedSubject.subscribe({
            ipChangedCheck()
                .subscribe({},
                    {
                        Logger.e(it)
                    })
        }, {
            Logger.e(it)
        })
        userService.aclRulesFailed.subscribe({
            // The == true treats a null parameter list as no match, so the dialog opens only when
            // GEOLOCATION_VALIDATED is among the failed parameters and the config enables the
            // check on the sports page.
            if (it.failedAclRuleParameters?.contains(GEOLOCATION_VALIDATED) == true && geoComplyConfig.isACLCheckOnSportsPage)
                uiScope.execute({ showLocationProgressDialog() })
        }, {
            Logger.e(it)
        })
    }

    /**
     * Builds a Completable that does nothing until subscribed. On subscription it gets the
     * location, validates it with the server and, if the server demands it, runs a full
     * geolocation or the dialog. The whole chain is bounded by timeoutInterval seconds, after
     * which subscribers get a TimeoutException.
     */
    @Deprecated("use suspend check")
    fun checkRx(showDialogOnGeocomplyRequested: Boolean = false): Completable {
        Logger.d("check")
        if (!isEnabled) return Completable.complete()
        if (!wasChecked) wasChecked = true
        return Completable.create { emitter ->
            geoComplyEmitter = emitter
            compositeDisposable.add(
                locationHelper.getLocation()
                    .doOnError {
                        Logger.d("check - location disabled")
                        emitter.onError(
                            Exception(I18N["LOBBY_GEOCOMPLY_ALERT_USER_FORBID_GEOLOCATION"])
                        )
                    }
                    .map { location ->
                        Logger.d("check - location success")
                        // sendValidateLocation returns its response directly, so this server round
                        // trip runs inside map on the thread that delivers the location.
                        userService.sendValidateLocation(
                            longitude = location.longitude,
                            latitude = location.latitude
                        )
                    }.subscribe({ response ->
                        Logger.d("check - request to PAS success")
                        val geoComplyData = response.geoComplyData
                        // Three outcomes: no user errors with data continues the check; no error
                        // list at all completes without scheduling anything; otherwise the server
                        // errors fail the check.
                        if (response.userErrors == null && geoComplyData != null) {
                            // A positive nextCheckIn means the server accepts the current
                            // location; a null or zero value means a full geolocation is required.
                            if (geoComplyData.nextCheckIn != null && geoComplyData.nextCheckIn!! > 0) {
                                Logger.d("check - next check in ${geoComplyData.nextCheckIn}")
                                // Example: at 1,000,000 ms with nextCheckIn 300,000 this stores
                                // 1,300,000, and startSchedule arms a 300,000 ms timer.
                                nextGeolocationCheckTime = System.currentTimeMillis() + geoComplyData.nextCheckIn!!
                                startSchedule()
                                emitter.onComplete()
                            } else {
                                Logger.d("check - GeoComplyRequired")
                                // With the dialog path the check finishes through the dialog: it
                                // completes when the dialog reports success and fails when it is
                                // cancelled, or the timeout ends it.
                                if (showDialogOnGeocomplyRequested) {
                                    uiScope.execute({
                                        showLocationProgressDialog()
                                    }, { emitter.tryOnError(it) }, onResult = { emitter.onComplete() })
                                } else {
                                    // The listeners are installed before requestGeolocation at the
                                    // end, and the result arrives asynchronously through them.
                                    GeoComplyClient.getInstance(context).apply {

                                        setEventListener(object : GeoComplyClientListener {
                                            override fun onGeolocationAvailable(geopacket: String?) {
                                                // If the Completable was disposed, by the timeout or
                                                // by onPause, a late result is dropped.
                                                if (emitter.isDisposed) return
                                                try {
                                                    Logger.d("check - GeoComply success")
                                                    // The second validation call sends the geopacket
                                                    // together with the transactionId from the first
                                                    // response.
                                                    val validation = userService.sendValidateLocation(
                                                        transactionId = geoComplyData.transactionId,
                                                        geopacket = geopacket!!
                                                    )
                                                    // Passes when the error wrapper is null or its list
                                                    // is null or empty (!= false covers null); the !!
                                                    // accesses below throw on missing data, which the
                                                    // catch turns into an error.
                                                    if (validation.userErrors == null || validation.userErrors!!.userErrors?.isEmpty() != false) {
                                                        val nextCheckIn = validation.geoComplyData!!.nextCheckIn!!
                                                        Logger.d("check - next check in $nextCheckIn")
                                                        nextGeolocationCheckTime = System.currentTimeMillis() + nextCheckIn
                                                        startSchedule()
                                                        emitter.onComplete()
                                                    } else {
                                                        emitter.onError(GeoComplyException(validation.userErrors!!.userErrors!!))
                                                    }
                                                } catch (e: Throwable) {
                                                    emitter.onError(e)
                                                }
                                            }

                                            // Any code other than the one handled below is
                                            // reported to the server, and the server's user errors
                                            // (or an empty list) fail the check as a
                                            // GeoComplyException.
                                            override fun onGeolocationFailed(error: com.geocomply.client.Error?, p1: String?) {
                                                // 608 means the license has expired: fetch a new one and retry
                                                if (error!!.code == 608) {
                                                    // The retried request reports back through this same
                                                    // listener.
                                                    this@apply.setLicense(userService.sendValidateLocation(error = error.code).geoComplyData?.license)
                                                    this@apply.requestGeolocation()
                                                } else {
                                                    try {
                                                        emitter.onError(
                                                            GeoComplyException(
                                                                userService.sendValidateLocation(error = error.code).userErrors?.userErrors
                                                                    ?: emptyList()
                                                            )
                                                        )
                                                    } catch (e: Throwable) {
                                                        emitter.onError(e)
                                                    }
                                                }
                                            }
                                        })
                                        setDeviceConfigEventListener(object :
                                            GeoComplyClientDeviceConfigListener {
                                            // Disabled location services fail the check with the
                                            // same message used when the location cannot be
                                            // obtained.
                                            override fun onLocationServicesDisabled(p0: MutableSet<IGeoComplyClient.LocationServiceType>?): Boolean {
                                                emitter.onError(Exception(I18N["LOBBY_GEOCOMPLY_ALERT_USER_FORBID_GEOLOCATION"]))
                                                return true
                                            }
                                        })
                                        // The Bluetooth listener is installed only when the config
                                        // asks for the warning; both the disabled and the
                                        // permission-missing cases give the same message.
                                        if (geoComplyConfig.showBluetoothWarining)
                                            setBluetoothListener(object : GeoComplyClientBluetoothListener {
                                                override fun onBluetoothDisable(p0: String?) {
                                                    emitter.onError(Exception(I18N["LOBBY_GEOCOMPLY_ALERT_USER_BLUETOOTH_DISABLED"]))
                                                }

                                                override fun onBluetoothPermissionNotGranted(p0: String?) {
                                                    emitter.onError(Exception(I18N["LOBBY_GEOCOMPLY_ALERT_USER_BLUETOOTH_DISABLED"]))
                                                }
                                            })
                                        // The client gets userId, license, reason and the
                                        // transactionId custom field, followed by any custom
                                        // parameters from the config.
                                        userId = userService.userState.userId
                                        setLicense(geoComplyData.license)
                                        geolocationReason = "regulationRequiredCheck"
                                        customFields.put(
                                            "transactionId",
                                            geoComplyData.transactionId!!
                                        )
                                        geoComplyConfig.geoComplyCustomParameters?.forEach {
                                            customFields.put(it.key, it.value)
                                        }

                                        Logger.d(
                                            "GeoComplyClient",
                                            "Custom fields: ${Gson().toJson(customFields)}"
                                        )

                                        // Starts the geolocation; the outcome comes back through
                                        // the listeners set above.
                                        requestGeolocation()
                                    }
                                }
                            }
                        } else if (response.userErrors?.userErrors == null)
                            // Completing here leaves nextGeolocationCheckTime unchanged and arms
                            // no timer.
                            emitter.onComplete()
                        else {
                            emitter.onError(GeoComplyException(response.userErrors!!.userErrors!!))
                        }
                    }, {
                        // Only the message is kept; tryOnError does nothing if the emitter already
                        // terminated, such as after the doOnError above.
                        emitter.tryOnError(Exception(it.message))
                    })
            )
        }.timeout(geoComplyConfig.timeoutInterval, TimeUnit.SECONDS)
    }

    /**
     * Suspending wrapper that throws whatever the Completable fails with, including
     * TimeoutException and GeoComplyRequestCancelledException.
     */
    suspend fun check(showDialogOnGeocomplyRequested: Boolean = false){
        checkRx(showDialogOnGeocomplyRequested).await()
    }

    /**
     * The default activity is read from lastActivity when the call is made, so the dialogs later
     * use that activity even if the field changes.
     */
    fun checkSilent(
        force: Boolean = false,
        activity: FragmentActivity? = lastActivity
    ) {
        Logger.d("checkSilent")
        if (!isEnabled) return
        // Runs when forced or when the due time is less than 100 ms away or past: with next 5,000
        // and now 4,950 the gap is 50, so it runs. Zeroing the time first makes a second unforced
        // call skip while this check is still running.
        if (nextGeolocationCheckTime != 0L && nextGeolocationCheckTime - System.currentTimeMillis() < 100 || force) {
            nextGeolocationCheckTime = 0
            compositeDisposable.add(
                checkRx().observeOn(AndroidSchedulers.mainThread()).subscribe({
                    Logger.d("checkSilent - success")
                },
                    {
                        Logger.d("checkSilent - error")
                        // The game screen is closed and the message kept in errorMessage, so
                        // onResume of the next activity can show it.
                        if (lastActivity is MultipleGamesActivity) {
                            (lastActivity as MultipleGamesActivity).closeForce()
                            errorMessage = if (it is GeoComplyException) {
                                transformErrorListToMessage(it.errors)
                            } else if (it is TimeoutException) {
                                I18N["LOBBY_GEOCOMPLY_TIMEOUT_ERROR"]
                            } else {
                                it.message
                            }
                        } else {
                            if (it is GeoComplyException) {
                                val errors = it.errors
                                // Server errors are shown in the dialog on the given activity's
                                // FragmentManager; without an activity nothing is shown.
                                activity?.supportFragmentManager?.let { fragmentManager ->
                                    uiScope.execute({
                                        showLocationProgressDialog(errors, fragmentManager)
                                    })
                                }
                            } else {
                                if (it is TimeoutException) {
                                    val timeoutMessage = I18N["LOBBY_GEOCOMPLY_TIMEOUT_ERROR"]
                                    // The I18N lookup can return null, in which case no dialog is
                                    // shown.
                                    if (timeoutMessage != null)
                                        uiScope.execute({
                                            showLocationProgressDialog(timeoutMessage, activity)
                                        })
                                } else {
                                    nextGeolocationCheckTime = 0
                                    val message = it.message
                                    if (message != null)
                                        uiScope.execute({
                                            showLocationProgressDialog(message, activity)
                                        })
                                }
                            }
                        }
                    })
            )
        }

    }


    fun interruptProgressDialog() {
        commonDialogs.interruptProgressDialog()
    }

    /**
     * Re-checks only after a check has passed before (non-zero due time), and uses the dialog path
     * so the user sees progress.
     */
    fun ipChangedCheck(): Completable {
        return if (isEnabled && nextGeolocationCheckTime != 0L) {
            Logger.d("ipChangedCheck")

            checkRx(true)
        } else Completable.complete()
    }

    /**
     * Priority order: a stored error message first, then an overdue check, otherwise the timer is
     * re-armed because onPause disposed the old one. The cast throws if the activity is not a
     * FragmentActivity.
     */
    fun onResume(activity: Activity) {
        Logger.d("onResume")
        lastActivity = activity as FragmentActivity
        if (isEnabled) {
            val storedMessage = errorMessage
            if (storedMessage != null) {
                uiScope.execute({ showLocationProgressDialog(storedMessage) })
                errorMessage = null
            } else if (nextGeolocationCheckTime != 0L && nextGeolocationCheckTime - System.currentTimeMillis() < 0) {
                checkSilent()
            } else if (nextGeolocationCheckTime != 0L) {
                startSchedule()
            }
        }
    }

    /**
     * Disposing cancels the timer and any running check; once disposed, its emitter drops late
     * listener results.
     */
    fun onPause() {
        Logger.d("onPause")
        lastActivity = null
        if (isEnabled && !compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
            compositeDisposable = CompositeDisposable()
        }
    }

    /**
     * Receives the dialog outcome. The continuation is cleared before it is resumed, so a repeated
     * call cannot resume it twice. Cancel resets the due time and fails both the pending
     * Completable and the waiting coroutine with GeoComplyRequestCancelledException.
     */
    fun setDialogResult(result: Boolean) {
        val cont = continuation
        continuation = null
        if (result)
            cont?.complete()
        else {
            errorMessage = null

            nextGeolocationCheckTime = 0L.also {
                Logger.d("check - GeoComply request cancelled")
            }
            geoComplyEmitter?.onError(GeoComplyRequestCancelledException())
            cont?.resumeWithException(GeoComplyRequestCancelledException())
        }
        geoComplyEmitter = null
    }

    suspend fun showDialogIfNeeded(
        fragmentManager: FragmentManager = lastActivity!!.supportFragmentManager) {
        if (!isEnabled) return
        Logger.d("showDialogIfNeeded")

        // Never checked means the dialog opens; overdue means a silent check runs; a due time
        // still in the future does nothing.
        if (nextGeolocationCheckTime == 0L) {
            showLocationProgressDialog(fragmentManager = fragmentManager)
        } else if (System.currentTimeMillis() > nextGeolocationCheckTime) {
            checkSilent()
        }
    }

    suspend fun showLocationProgressDialog(
        errors: List<GeocomplyResponseMessage.UserError> = emptyList(),
        fragmentManager: FragmentManager,
    ) {
            // The new Job() detaches this block from the caller's job, so cancelling the caller
            // does not cancel the dialog once it is being shown.
            withContext(Dispatchers.Main + Job()) {
                commonDialogs.showLocationProgressDialog(
                    transformErrorListToMessage(errors),
                    fragmentManager
                )
            }
            withContext(Dispatchers.Unconfined) {
                // Suspends until setDialogResult resumes or fails the stored continuation.
                suspendCancellableCoroutine<Unit> {
                    continuation = it
                }
            }
    }

    fun transformErrorListToMessage(
        errors: List<GeocomplyResponseMessage.UserError>,
    ): String {
        // Each message is followed by a newline: errors "A" and "B" give "A\nB\n", and an empty
        // list gives an empty string.
        var message = ""
        errors.forEach {
            message += it.message + "\n"
        }
        return message
    }

    suspend fun showLocationProgressDialog(
        message: String = "",
        activity: FragmentActivity? = lastActivity
    ) {
            withContext(Dispatchers.Main + Job()) {
                // Without an activity no dialog is shown, yet the coroutine still suspends below
                // until setDialogResult is called.
                activity?.let {
                    commonDialogs.showLocationProgressDialog(message, it.supportFragmentManager)
                }
            }
            withContext(Dispatchers.Unconfined) {
                suspendCancellableCoroutine<Unit> {
                    continuation = it
                }
            }

    }

    /**
     * Arms a one-shot timer for the time left until nextGeolocationCheckTime; it is added to
     * compositeDisposable so onPause cancels it, and when it fires it runs checkSilent only while
     * an activity is resumed.
     */
    internal fun startSchedule() {
        if (!isEnabled) return
        Logger.d("startSchedule in ${nextGeolocationCheckTime - System.currentTimeMillis()}")
        compositeDisposable.add(
            Single.timer(
                nextGeolocationCheckTime - System.currentTimeMillis(),
                TimeUnit.MILLISECONDS
            ).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (lastActivity != null)
                        checkSilent()
                }, {
                    Logger.e(it)
                })
        )
    }
}
