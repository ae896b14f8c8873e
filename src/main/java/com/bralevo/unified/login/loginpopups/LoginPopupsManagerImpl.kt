/*
 * Queues and shows the popups that follow a login, one dialog at a time. The constructor builds a
 * fixed list of popups and subscribes to their events and to the login, nickname and connection
 * flows. processLogin asks each popup for dialog data for the event and puts the results in a
 * priority queue. processPendingPopups then shows the head, and isMessageShowing blocks the next
 * dialog until a close callback, a flow emission or a button press clears it. When the queue is
 * empty it signals FINISH. A logout or a lost connection empties everything.
 */
package com.bralevo.unified.login.loginpopups

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.bralevo.middle.data.Repository
import com.bralevo.middle.features.geocomply.GeoComplyHelper
import com.bralevo.middle.features.phoneverification.PhoneVerificationHelper
import com.bralevo.middle.ums.UmsService
import com.bralevo.middle.userservice.LaunchGame
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.middle.userservice.LoginState
import com.bralevo.middle.userservice.nickname.NicknameManager
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.ReconnectionManager
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.login.fingerprint.FingerprintHelper
import com.bralevo.unified.utils.Logger

import java.util.ArrayList
import java.util.PriorityQueue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class LoginPopupsManagerImpl(
    context: Context,
    private val reconnectionManager: ReconnectionManager,
    umsService: UmsService,
    commonDialogs: CommonDialogs,
    repository: Repository,
    nicknameManager: NicknameManager,
    private val loginEventFlow: Flow<LoginEvent>,
    var launchGame: LaunchGame?,
    var fragmentManager: FragmentManager,
    savedInstanceState: Bundle?,
    phoneVerificationHelper: PhoneVerificationHelper,
    geoComplyHelper: GeoComplyHelper,
) : LoginPopupsManager {

    /**
     * Shared with BrokenGamePopup and KrisePopup, and exposed to callers through
     * launchGameListener.
     */
    private val launchGameSubject: MutableSharedFlow<Pair<String, String>> = MutableSharedFlow()
    private val loginPopupsShowed = MutableSharedFlow<String>()
    private val nicknameUpdatingSubject: MutableSharedFlow<Boolean> = MutableSharedFlow()
    /**
     * The order comes from ILoginPopup.compareTo on the first element. Seven is only the initial
     * capacity, and the queue grows past it.
     */
    private val dialogsPriorityQueue = PriorityQueue(7) { p1: Pair<ILoginPopup, DialogData>,
        p2: Pair<ILoginPopup, DialogData> ->
        p1.first.compareTo(p2.first)
    }
    /**
     * Restored from saved state so that a recreated host does not open a second dialog while one
     * is still marked as showing.
     */
    private var isMessageShowing = savedInstanceState?.getBoolean(IS_MESSAGE_SHOWING) ?: false
    private val loginPopups: ArrayList<ILoginPopup> = ArrayList()
    /**
     * Post-incremented once per popup. ScopeDialogPopup gets 1, PhoneVerificationPopup 2, and so
     * on up to KrisePopup with 11, which leaves the counter at 12.
     */
    var priority = 1
    private var lastLoginState: LoginState = LoginState.LoggedOut
    private val uiScope = newUiScope
    private val fingerprintLoginPopup: FingerprintLoginPopup
    var isLoginProcessing = false

    init {
        // The order of these adds sets each popup's priority value.
        loginPopups.add(
            ScopeDialogPopup(
                priority++,
                repository.licenseeSettings,
                launchGame != null,
            ) {
                // The close callback clears the gate so that the next queued dialog can show.
                isMessageShowing = false
                processPendingPopups()
            }
        )

        loginPopups.add(
            PhoneVerificationPopup(priority++, repository, phoneVerificationHelper) {
                isMessageShowing = false
                processPendingPopups()
            }
        )

        loginPopups.add(
            GeoComplyPopup(priority++, repository, geoComplyHelper) {
                isMessageShowing = false
                processPendingPopups()
            }
        )

        loginPopups.add(SlovakianAfterLoginPopup(priority++, commonDialogs, repository))

        loginPopups.add(AfterLoginPopup(priority++, commonDialogs, repository))

        loginPopups.add(LastLoginPopup(priority++, commonDialogs, umsService, repository, context))

        loginPopups.add(PasAfterLoginPopup(priority++, commonDialogs, umsService))

        // Kept in a field so that injectFingerprintHelper can hand the helper to this popup later.
        fingerprintLoginPopup = FingerprintLoginPopup(priority++, commonDialogs, repository)
        loginPopups.add(fingerprintLoginPopup)

        loginPopups.add(
            NickNamePopup(
                priority++,
                nicknameManager,
                commonDialogs,
                repository,
                nicknameUpdatingSubject
            )
        )

        // The launchGame value is passed once here, so later assignments to the launchGame
        // property do not reach this popup.
        loginPopups.add(
            BrokenGamePopup(priority++, commonDialogs, launchGame, launchGameSubject)
        )

        loginPopups.add(
            KrisePopup(priority++, commonDialogs, repository, launchGameSubject)
        )

        // Must run after all the adds, because subscribeToEvents iterates loginPopups.
        subscribeToEvents()
    }

    private fun processPendingPopups() {
        Logger.d(TAG, "pending dialogs -  ${dialogsPriorityQueue.size}")
        // Each call shows at most one dialog. The flag is set only after showDialog returns.
        AndroidUtils.runOnUiThread {
            if (dialogsPriorityQueue.isNotEmpty() && !isMessageShowing) {
                val pendingMessage = dialogsPriorityQueue.poll()
                Logger.d(TAG, "show dialog -  ${pendingMessage.first}")
                pendingMessage.first.showDialog(fragmentManager, pendingMessage.second)
                isMessageShowing = true
            } else if (!isMessageShowing) {
                loginPopupsShowed.onNext(LoginPopupsManager.FINISH)
                isLoginProcessing = false
            }
        }
    }

    /**
     * Resets both flags, drops the queued dialogs, and asks every popup to hide its dialog.
     */
    private fun clearMessages() {
        isLoginProcessing = false
        dialogsPriorityQueue.clear()
        isMessageShowing = false

        loginPopups.forEach { it.hideDialog(fragmentManager) }
    }

    private fun subscribeToEvents() {
        nicknameUpdatingSubject
            .onEach {
                isMessageShowing = false
                processPendingPopups()
            }.onCompletion {

            }.catch {
                Logger.e(it)
            }.launchIn(uiScope)

        for (popup in loginPopups) {
            popup.subscribe()
            // Events that popups raise on their own are only queued here. They wait for the next
            // processPendingPopups call before they show.
            popup.showPopupEvent?.flowOn(Dispatchers.IO)
                    ?.onEach { event ->
                        Logger.d(TAG, "Dialog added to queue $event")
                        dialogsPriorityQueue.offer(event)
                    }
                    ?.onCompletion {
                    }?.catch {
                        Logger.e(it)
                    }?.launchIn(uiScope)
        }

        // The login state is recorded so that the connection collector knows whether to resume the
        // queue.
        loginEventFlow.flowOn(Dispatchers.IO)
            .onEach { loginEvent ->
            if (loginEvent.loginState == LoginState.LoggedOut) {
                clearMessages()
            }
            lastLoginState = loginEvent.loginState
        }.onCompletion {

        }.catch {
            Logger.e(it)
        }.launchIn(uiScope)

        // On disconnect everything is cleared. On reconnect the queue resumes only if the last
        // login state was LoggedIn.
        reconnectionManager.observeConnection().flowOn(Dispatchers.IO)
                .onEach { isConnected: Boolean ->
                    if (!isConnected) {
                        clearMessages()
                    } else {
                        if (lastLoginState == LoginState.LoggedIn) {
                            processPendingPopups()
                        }
                    }
                }.onCompletion {

                }.catch {
                    Logger.e(it)
                }.launchIn(uiScope)
    }

    /**
     * After this call the popups are unsubscribed and no collector in uiScope runs, so queued
     * events are no longer delivered.
     */
    fun clear() {
        Logger.d(TAG, "")
        loginPopups.forEach { it.unSubscribe() }
        uiScope.cancelChildren()
    }

    override fun injectFingerprintHelper(fingerprintHelper: FingerprintHelper) {
        fingerprintLoginPopup.setFingerprintHelper(fingerprintHelper)
        // Each call launches another collector. A finished fingerprint setup reopens the gate and
        // advances the queue.
        fingerprintHelper.fingerprintSetupSubject
            .onEach {
                isMessageShowing = false
                processPendingPopups()
            }.onCompletion {

            }.catch {
                Logger.e(it)
            }.launchIn(uiScope)
    }

    override fun launchGameListener(): Flow<Pair<String, String>> = launchGameSubject

    override fun loginPopupsShown(): Flow<String> = loginPopupsShowed

    override fun onLoginPopupButtonPressed(alertId: Int, buttonId: Int, extras: Bundle?) {
        // If no popup matches the id, nothing is forwarded, but the queue still advances unless
        // the id is one of the three listed below.
        val popup = loginPopups.firstOrNull { it.dialogId == alertId }
        popup?.onButtonClick(buttonId, extras)

        // These dialogs keep the queue paused after a button press
        when (alertId) {
            // For these ids the flag stays set. The queue moves on only through a popup close
            // callback, the nickname or fingerprint flows, or clearMessages.
            44,
            18,
            1000 -> {

            }
            else -> {
                isMessageShowing = false
                processPendingPopups()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back by the isMessageShowing initializer when the manager is built with this
        // bundle.
        outState.putBoolean(IS_MESSAGE_SHOWING, isMessageShowing)
    }

    override fun processLogin(loginEvent: LoginEvent) {
        Logger.d(TAG, "showPendingPopups")

        // An event that arrives while a pass is running or a dialog is showing is dropped, not
        // queued. For example, a second LoginEvent during an open popup adds nothing.
        if (!isLoginProcessing && !isMessageShowing) {
            isLoginProcessing = true

            // Every popup is asked. A null result means that popup has nothing to show for this
            // event.
            loginPopups.forEach { loginPopup ->
                loginPopup.obtainPopupFromLoginEvent(loginEvent)?.let {
                    dialogsPriorityQueue.offer(it)
                }
            }
            processPendingPopups()
        }
    }

    companion object {
        private const val IS_MESSAGE_SHOWING = "IS_MESSAGE_SHOWING"
        private const val TAG = "LOGIN_POPUP"
    }

}
