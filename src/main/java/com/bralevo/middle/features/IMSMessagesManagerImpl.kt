/*
 * Base class for in-app engagement message handling: it tracks whether dialogs may be shown,
 * reports failed dialogs to the game service, and keeps the message subscriptions running.
 * Lifecycle calls switch canShow, and onResume stores the activity that the dialog checks later
 * read. The subscribe method wires three sources into subclass logic: a direct subscribeOnMessage
 * call, a re-run on every network resubscribe event, and a pending-message check each time the
 * suspend state emits.
 */
package com.bralevo.middle.features

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.bralevo.casino.client.game.proxy.api.platform.IGameService
import com.bralevo.middle.features.toastermessage.json.DialogInfo
import com.bralevo.middle.features.utils.NonGameMessageUtils
import com.bralevo.middle.network.Network
import com.bralevo.unified.commons.IMSEngagementMessagesListener
import com.bralevo.unified.commons.IMSEngagementMessagesManager
import com.bralevo.unified.commons.dialogs.Suspendable
import com.bralevo.unified.commons.utils.corouatines.uiScopeNonCancelable
import com.bralevo.unified.utils.Logger

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

abstract class IMSMessagesManagerImpl(
    private val network: Network,
    private val suspendable: Suspendable
) :
    IMSEngagementMessagesManager {

    /**
     * When false, onPause and onResume return at once, so canShow and activity stay as they were.
     */
    var featureEnabled = false
    lateinit var activity: AppCompatActivity
    var compositeDisposable = CompositeDisposable()
    var reSubscription: Disposable? = null
    private var suspendStateJob: Job? = null
    /**
     * Written by the lifecycle calls and read by canShowDialog; volatile so a change is visible to
     * reads on other threads.
     */
    @Volatile
    var canShow = false

    /**
     * True only when the screen is resumed, notifications are not suspended, and a listener
     * activity also agrees; an activity that is not a listener does not block. Reads activity, so
     * onResume must have run first or the lateinit access throws.
     */
    fun canShowDialog(): Boolean {
        return canShow && !suspendable.isNotificationSuspendStateFlow.value && if (activity is IMSEngagementMessagesListener) (activity as IMSEngagementMessagesListener).canShowDialog() else true
    }

    override fun onPause() {
        if (!featureEnabled) return

        canShow = false
        Logger.d("onPause")
    }

    override fun onResume(activity: AppCompatActivity) {
        if (!featureEnabled) return

        Logger.d("onResume")
        this.activity = activity
        canShow = true
    }

    /**
     * The request JSON is built by string interpolation, so a null dialogId becomes the text null.
     * gameCode goes inside the array without added quotes.
     */
    fun sendError(dialogId: String?, gameCode: String?) {
        val result =
            "{\"_type\": \"com.pt.casino.platform.playermessage.PlayerDialogSubmitFailureRequest\"," +
                    "\"dialogId\": \"$dialogId\"," +
                    "\"unsupportedGameCodes\": [$gameCode]," +
                    "\"unsupportedCashierPages\": []" +
                    "}"
        Logger.d("sendError")
        network.networkManager.getServiceImplementation(IGameService::class.java)
            .dialogSubmitFailure(result)
    }

    /**
     * Disposing ends every subscription held in the composite; calling with true again does not
     * restore them.
     */
    fun setEnabled(enabled: Boolean) {
        featureEnabled = enabled
        if (!enabled) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Returns true only for a game message while the activity is a listener in redirect mode. Any
     * other activity gives false.
     */
    fun skipMessage(dialogInfoJson: String): Boolean {
        val dialogInfo: DialogInfo = Gson().fromJson(dialogInfoJson, DialogInfo::class.java)
        return !NonGameMessageUtils.isNonGameMessage(dialogInfo) &&
                (activity as? IMSEngagementMessagesListener)?.isRedirectMode() == true
    }

    override fun subscribe() {
        // Drops the previous resubscribe listener so that repeated subscribe calls do not stack
        // handlers.
        reSubscription?.let {
            if (!it.isDisposed) it.dispose()
        }
        reSubscription =
            network.reSubscribeEventObservable.subscribe({ subscribeOnMessage() }) {
                Logger.e(it)
            }

        // Clears the old message subscriptions before subscribeOnMessage adds new ones.
        compositeDisposable.clear()

        subscribeOnMessage()

        // Re-check pending messages whenever the notification suspend state changes
        suspendStateJob?.cancel()
        suspendStateJob = suspendable.isNotificationSuspendStateFlow
            .onEach {
                processPendingMessages()
            }
            .onCompletion {
            }
            .catch {
                // Logs a failure in the suspend-state flow instead of letting it reach the scope.
                Logger.e(it)
            }.launchIn(uiScopeNonCancelable)
    }

    abstract fun subscribeOnMessage()
}
