/*
 * Drives recovery from a lost server or network link. Connection events and dialog buttons start a
 * reconnect Completable built by reconnect(), and its success and failure handlers swap the
 * loader, no-connection and cannot-connect dialogs and notify the listener. The kept Completable,
 * its subscription and the needReLogin flag are shared by every path, so each entry point disposes
 * the old subscription before subscribing again. onPause drops subscriptions but keeps an
 * unfinished Completable, which onResume subscribes to again when the device is online. Connection
 * state is published as booleans on a shared flow returned by observeConnection().
 */
package com.bralevo.middle.reconnection

import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.FragmentManager

import com.akaita.java.rxjava2debug.RxJava2Debug
import com.bralevo.middle.Lobby
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.data.Repository
import com.bralevo.middle.network.Network
import com.bralevo.middle.userservice.UserService
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.ReconnectionManager.DialogAction
import com.bralevo.unified.commons.ReconnectionManager.ReconnectionListener
import com.bralevo.unified.commons.utils.corouatines.uiScopeNonCancelable
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.utils.Logger

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.net.ConnectException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Retry count compared in rawReconnect: RxJava numbers retries from 1, so a first ConnectException
 * gives (1, e) and is retried, while a second failure gives (2, e) and ends the chain with an
 * error.
 */
private const val NUMBER_ATTEMPTS_RECONNECT = 1

class DefaultReconnectionManager(
        context: Context,
        val lobby: Lobby,
        network: Network,
        userService: UserService,
        private val repository: Repository,
        middleLayer: MiddleLayer
) : BaseReconnectionManager(context, lobby, network, userService, middleLayer) {

    companion object {
        private const val TAG = "DefaultReconnectionManager"
    }

    /**
     * Subscription of the running reconnect; when it is null or disposed, no reconnect runs, and
     * Retry checks exactly that.
     */
    private var subscription: Disposable? = null
    /**
     * Reconnect chain kept between attempts; it is cleared on success or error so the next attempt
     * rebuilds it, but it is kept across onPause for onResume to subscribe again.
     */
    private var reconnectCompletable: Completable? = null
    /**
     * Subscription to the network's reconnect events, renewed on each onResume and disposed on
     * onPause.
     */
    private var socketReconnectSubscription: Disposable? = null
    /**
     * Whether the reconnect must also log in again; it is set from the login state when the link
     * drops and cleared when the user closes the dialog.
     */
    private var needReLogin = false
    /**
     * Has no replay, so collectors only get states emitted after they start collecting.
     */
    private val connectionSubject = MutableSharedFlow<Boolean>()

    /**
     * Success handler: it waits for the IP-change check before clearing the kept Completable,
     * closing all dialogs and emitting true.
     */
    private val onReConnect = Action {
        middleLayer.geoComplyHelper.ipChangedCheck().subscribe {
            reconnectCompletable = null
            listener?.onReconnected()
            hideCannotConnectDialog()
            hideNoConnectionDialog()
            hideFingerprintDialog()
            hideLoaderDialog()
            connectionSubject.onNext(true)
        }
    }

    /**
     * Failure handler, also reached by the 60-second timeout; the Ok button it offers leads
     * through closeDialog to a logout.
     */
    private val onReconnectError = Consumer { e: Throwable ->
        Logger.e(RxJava2Debug.getEnhancedStackTrace(e))
        Logger.e(TAG, if (TextUtils.isEmpty(e.message)) "" else e.message)
        reconnectCompletable = null
        listener?.onFailedToReconnect()
        hideNoConnectionDialog()
        hideLoaderDialog()
        showCannotConnectDialog(DialogAction.Ok)
    }

    /**
     * Shared by Close, Ok and CloseReLogin: it hides every dialog and logs the user out.
     */
    private fun closeDialog() {
        hideCannotConnectDialog()
        hideNoConnectionDialog()
        hideFingerprintDialog()
        hideLoaderDialog()
        handleDialogClose()
    }

    private fun handleDialogClose(): Disposable {
        return userService.logoutRx()
                .subscribe {
                    // Cleared only after the logout completes; then the listener hears that the
                    // dialog closed.
                    needReLogin = false
                    listener?.onReconnectionDialogClose()
                }
    }

    override fun forceReconnect() {
        // A user who is logged in at this point is re-logged in after the socket reconnects.
        needReLogin = repository.userInfo.isLoggedIn
        connectionSubject.onNext(false)

        // Offline-mode licensees get a Close button besides Retry, letting the user give up, which
        // logs them out.
        if (!isNoConnectionDialogVisible()) {
            if (repository.licenseeSettings.isOfflineModeEnabled)
                showNoConnectionDialog(DialogAction.Close, DialogAction.Retry)
            else
                showNoConnectionDialog(DialogAction.Retry)
        }

        // Disposing first keeps at most one reconnect subscribed; the new chain is built from the
        // needReLogin value just set.
        subscription?.dispose()

        reconnectCompletable = reconnect()
        subscription = reconnectCompletable
                ?.subscribe(onReConnect, onReconnectError)
    }

    override fun onConnectionEvent() {
        subscription?.dispose()
        hideLoaderDialog()
        // The reconnection dialog is shown only to logged-in users, but the reconnect runs either
        // way.
        if (middleLayer.userService.userState.isLoggedIn) {
            showReconnectionDialog()
        }

        reconnectCompletable = reconnect()
        subscription = reconnectCompletable
                ?.subscribe(onReConnect, onReconnectError)
    }

    override fun onNoConnectionEvent() {
        // The login state is captured at the drop, so rawReconnect later knows whether to log in
        // again.
        needReLogin = repository.userInfo.isLoggedIn
        // Hiding first and then showing restarts the 2.5-second check for a logged-in user.
        hideLoaderDialog()
        connectionSubject.onNext(false)
        if (middleLayer.userService.userState.isLoggedIn) {
            showLoaderDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        // reconnectCompletable is kept, so onResume can subscribe to it again.
        subscription?.dispose()
        subscription = null
        socketReconnectSubscription?.dispose()
        socketReconnectSubscription = null
    }

    override fun onReconnectionDialogButtonClicked(action: DialogAction) {
        when (action) {
            DialogAction.Close, DialogAction.Ok -> {
                // Close and Ok clear needReLogin before the logout that CloseReLogin also runs.
                needReLogin = false
                closeDialog()
            }
            DialogAction.Retry -> {
                hideCannotConnectDialog()
                hideNoConnectionDialog()
                showLoaderDialog()

                // Retry starts a reconnect, with the phone online or not, only when none is running;
                // an unfinished Completable kept from before a pause is reused rather than rebuilt.
                if (subscription?.isDisposed != false) {
                    reconnectCompletable ?: run {
                        reconnectCompletable = reconnect()
                    }

                    subscription = reconnectCompletable?.subscribe(onReConnect, onReconnectError)
                }
            }
            DialogAction.CloseReLogin -> closeDialog()
            else -> {}
        }
    }

    override fun onResume(fragmentManager: FragmentManager, reconnectionListener: ReconnectionListener) {
        super.onResume(fragmentManager, reconnectionListener)
        if (AndroidUtils.hasConnection(context)) {
            // Online: an unfinished Completable is subscribed again; with none kept, a fresh
            // reconnect starts only if the no-connection dialog is on screen.
            reconnectCompletable?.let {
                subscription = reconnectCompletable?.subscribe(onReConnect, onReconnectError)
            }
                    ?: run {
                        if (isNoConnectionDialogVisible()) {
                            reconnectCompletable = reconnect()
                            subscription = reconnectCompletable?.subscribe(onReConnect, onReconnectError)
                        }
                    }
        } else {
            if (!isNoConnectionDialogVisible()) {
                // Offline with no dialog showing: only the login state is recorded, for use by the
                // later reconnect.
                needReLogin = repository.userInfo.isLoggedIn
            }
        }

        // Drops the previous resume's subscription, so reconnect events are not handled twice.
        if (socketReconnectSubscription?.isDisposed == false) {
            socketReconnectSubscription?.dispose()
        }

        socketReconnectSubscription = network.reconnectObservable
                .subscribe({
                    needReLogin = repository.userInfo.isLoggedIn
                    // The state pushed is the server link's, as on resume: lost (false), it shows the
                    // checking loader and then the no-connection dialog, whose Retry reconnects; true
                    // (a late event of an old socket) triggers a waiting reconnect.
                    if (needReLogin) {
                        networkObservable.onNext(network.isConnected)
                    }
                }, {
                    Logger.e(RxJava2Debug.getEnhancedStackTrace(it))
                })
    }

    private fun showLoaderDialog() {
        showLoaderDialog(true)
        // A logged-in user who is still offline 2500 ms later sees the no-connection dialog
        // instead of the loader.
        startDelayCheckInternet(2500L)
    }

    private fun showNoConnectDialog() {
        if (!isNoConnectionDialogVisible()) {
            // Example: with offline mode on and needReLogin false, nothing is shown; with offline
            // mode on and needReLogin true, Close and Retry are shown; with offline mode off,
            // Retry is shown whatever the flag.
            if (needReLogin || !repository.licenseeSettings.isOfflineModeEnabled) {
                if (repository.licenseeSettings.isOfflineModeEnabled)
                    showNoConnectionDialog(DialogAction.Close, DialogAction.Retry)
                else
                    showNoConnectionDialog(DialogAction.Retry)
            }
        }
    }

    // After the delay, swaps the loader for the no-connection dialog if still offline
    private fun startDelayCheckInternet(time: Long) {
        // Each call launches its own delayed check, and earlier checks are not cancelled.
        uiScopeNonCancelable.launch {
            delay(time)
            if (!middleLayer.network.isConnected) {
                hideLoaderDialog()
                if (middleLayer.userService.userState.isLoggedIn) {
                    showNoConnectDialog()
                }
            }
        }
    }

    private fun rawReconnect(): Completable {
        // needReLogin is read when this runs, which in the offline path of reconnect is when the
        // network comes back.
        return if (!needReLogin) {
            network.forceReconnect().timeout(60L, TimeUnit.SECONDS)
        } else {
            network.forceReconnect()
                    .retry { t1: Int, t2: Throwable -> t1 == NUMBER_ATTEMPTS_RECONNECT && t2 is ConnectException }
                    .andThen(reLogin())
                    .timeout(60L, TimeUnit.SECONDS)
        }
    }

    fun reconnect(): Completable {
        // Online: reconnect at once. Offline: wait until networkObservable emits true, then run
        // rawReconnect for each such emission.
        return if (AndroidUtils.hasConnection(context)) {
            rawReconnect()
        } else {
            networkObservable
                    .filter { it }
                    .flatMapCompletable { rawReconnect() }
        }
    }

    override fun observeConnection(): MutableSharedFlow<Boolean> = connectionSubject

    private fun reLogin(): Completable = userService.reLogin()
}
