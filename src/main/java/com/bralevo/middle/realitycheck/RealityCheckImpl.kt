/*
 * Shows server-driven reality-check dialogs while a screen is active and sends the user's choices
 * back. activate subscribes to three network event types. Normal and error reality-check responses
 * both open a dialog through handleEvent, while a dialog-message error hides the dialog.
 * deactivate disposes those subscriptions and drops the activity reference, so calls to activate
 * and deactivate pair with the screen's lifecycle. A button press sends a request carrying the
 * dialog and button ids, and the "stopgaming" button also logs the user out and shows the main
 * screen.
 */
package com.bralevo.middle.realitycheck

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.bralevo.casino.gateway.game.messages.DialogMessageErrorResponse
import com.bralevo.casino.gateway.game.messages.UKRealityCheckResponsibleGamingErrorResponse
import com.bralevo.casino.gateway.game.messages.UKRealityCheckResponsibleGamingRequest
import com.bralevo.casino.gateway.game.messages.UKRealityCheckResponsibleGamingResponse
import com.bralevo.middle.Lobby
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.data.Repository
import com.bralevo.middle.network.Network
import com.bralevo.unified.commons.dialogs.realitycheck.RealityCheckDialogConfiguration
import com.bralevo.unified.commons.dialogs.realitycheck.RealityCheckDialogs
import com.bralevo.unified.notifications.ServerNotificationBlocker
import com.bralevo.unified.utils.Logger
import io.reactivex.disposables.CompositeDisposable

class RealityCheckImpl(
    private val middleLayer: MiddleLayer,
    private val lobby: Lobby
) : RealityCheck {

    private val network: Network = middleLayer.network
    /**
     * Holds the subscriptions of the current activation. It is null before activate and after
     * deactivate.
     */
    private var compositeSubscription: CompositeDisposable? = null
    private val realityCheckDialogs: RealityCheckDialogs = lobby.getRealityCheckDialogs()
    private val repository: Repository = middleLayer.repository
    /**
     * Used only to navigate after a stop-gaming logout. Clearing it on deactivate means a later
     * logout result skips navigation.
     */
    private var activity: Activity? = null

    /**
     * The pressed button's id travels in the request's input field.
     */
    private fun createRequest(dialogId: String, buttonId: String): UKRealityCheckResponsibleGamingRequest {
        return UKRealityCheckResponsibleGamingRequest().also {
            it.dialogId = dialogId
            it.input = buttonId
        }
    }

    override fun activate(activity: FragmentActivity) {
        // When in-lobby reality checks are disabled, nothing is subscribed and the stored activity
        // keeps its previous value.
        if (!repository.configs.licenseeSettings.realityCheck.isInLobbyEnabled) return

        this.activity = activity

        // Disposing earlier subscriptions first stops a repeated activate from registering
        // duplicate handlers that would show each dialog twice.
        compositeSubscription?.dispose()
        val networkManger = network.networkManager

        compositeSubscription = CompositeDisposable().apply {
            // Null actions become an empty list, so handleEvent always receives a list. An error
            // is logged and ends that subscription, so later events of this type are no longer
            // handled until the next activate.
            add(
                networkManger.registerEventHandlerRx(UKRealityCheckResponsibleGamingResponse::class.java)
                    .subscribe(
                        { response ->
                            handleEvent(
                                activity,
                                response.data.dialogId,
                                response.data.message,
                                response.data.actions ?: emptyList()
                            )
                        },
                        { Logger.e(it) }
                    )
            )
            // Error responses take the same dialog path as normal responses.
            add(
                networkManger.registerEventHandlerRx(UKRealityCheckResponsibleGamingErrorResponse::class.java)
                    .subscribe(
                        { response ->
                            handleEvent(
                                activity,
                                response.data.dialogId,
                                response.data.message,
                                response.data.actions ?: emptyList()
                            )
                        },
                        { Logger.e(it) }
                    )
            )
            add(
                networkManger.registerEventHandlerRx(DialogMessageErrorResponse::class.java)
                    .subscribe(
                        {
                            // Uses the activity captured at activation, not the activity field.
                            realityCheckDialogs.hideDialog(activity)
                        },
                            { Logger.e(it) }
                    )
            )
        }
    }

    override fun deactivate() {
        compositeSubscription?.let {
            it.dispose()
            compositeSubscription = null
        }
        activity = null
    }

    override fun realityCheckDialogButtonClicked(dialogId: String, buttonId: String) {
        val request = createRequest(dialogId, buttonId)
        // The send result is ignored apart from logging errors.
        network.networkManager.sendMessage(request).subscribe({}, { Logger.e(it) })
        // Only this exact id triggers logout. The logout starts right after the send is
        // subscribed, without waiting for the send to complete.
        if (buttonId == "stopgaming") {
            middleLayer.userService.logoutRx().subscribe({
                // After deactivate the activity is null, so the logout still completes but no
                // screen is shown.
                activity?.let { lobby.showMainScreen(it) }
            }, { Logger.e(it) })
        }
    }

    private fun handleEvent(
        activity: FragmentActivity,
        dialogId: String,
        message: String,
        actions: List<String>
    ) {
        // The blocker is checked when each event arrives, so a dialog received while blocked is
        // dropped, not deferred.
        if (ServerNotificationBlocker.shouldSkipBonusAndRealityCheck()) return
        val config = RealityCheckDialogConfiguration(
            dialogId,
            message,
            actions)
        realityCheckDialogs.showRealityCheckDialog(activity, config)
    }
}
