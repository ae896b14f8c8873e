/*
 * Drives the app update screen: lifecycle and button callbacks choose between the optional or
 * forced prompt, Google Play navigation, or an in-app download whose events are streamed into the
 * view. The isForce flag fixed at construction controls back navigation and the analytics events.
 * UpdateManager's isUpdateActive state lets onResume rejoin a running download through the same
 * path as a click.
 */
package com.bralevo.unified.update

import androidx.lifecycle.LifecycleCoroutineScope
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.update.UpdateEvent
import com.bralevo.middle.update.UpdateManager
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class UpdatePresenter(
    private val middleLayer: MiddleLayer,
    private val view: UpdateContract.View,
    private val navigator: UpdateContract.Navigator,
    private val updateGoogleUrlFromJson: String?,
    private val isForce: Boolean,
    private val isGooglePlay: Boolean,
    private val uiScope: LifecycleCoroutineScope
) : UpdateContract.Presenter {

    /**
     * A forced update ignores back presses, so the user cannot leave the screen this way.
     */
    override fun onBackPressed() {
        if (!isForce) {
            navigator.navigateBack()
        }
    }

    override fun onResume() {
        view.showUpdateDownloadProgress()
        // When a download is already running, the presenter re-subscribes instead of showing a
        // prompt; for non-force updates this path also sends the download-click analytics event.
        if (middleLayer.updateManager.isUpdateActive()) {
            onDownloadClicked()
        } else if (isForce) {
            view.showForceUpdate()
        } else {
            view.showOptionalUpdate()
        }
    }

    override fun onPause() {
    }

    override fun onDownloadClicked() {
        if (!isForce) {
            middleLayer.analytics.sendEvent(
                Events.just("not_force_app_update")
                    .withPlaceholder("{update_button_click}", "LOBBY_UPDATE_OPTIONAL_UPDATE_DOWNLOAD")
            )
        }

        if (isGooglePlay) {
            // The URL from JSON is used only when it passes the Google Play link check; otherwise
            // the generic store page opens.
            if (updateGoogleUrlFromJson != null &&
                AndroidUtils.isGooglePlayLink(updateGoogleUrlFromJson)
            ) {
                navigator.navigateToGooglePlayExternalPage(updateGoogleUrlFromJson)
            } else {
                navigator.navigateToGooglePlayAppPage()
            }
        } else {
            view.showUpdateDownloadProgress()
            // flowOn moves only the upstream update work to IO, so the onEach view calls run in
            // uiScope; catch, placed after onEach, turns an exception from either side into
            // showError.
            middleLayer.updateManager.update()
                .flowOn(Dispatchers.IO)
                .onEach { event: UpdateEvent ->
                    when (event.type) {
                        UpdateEvent.TYPE_EMPTY -> Unit
                        UpdateEvent.TYPE_DOWNLOAD_BEGIN -> view.setUpdateDownloadProgress(0)
                        UpdateEvent.TYPE_DOWNLOAD_PROGRESS -> view.setUpdateDownloadProgress(event.intData)
                        UpdateEvent.TYPE_DOWNLOAD_END -> {
                            // On completion, intData holds the update type: UPDATE_TYPE_FORCE
                            // shows the forced prompt and any other value shows the optional one.
                            if (event.intData == UpdateManager.UPDATE_TYPE_FORCE) {
                                view.showForceUpdate()
                            } else {
                                view.showOptionalUpdate()
                            }
                        }
                        else -> Logger.e(LOG_TAG, "Unknown update event type: ${event.type}")
                    }
                }.onCompletion {

                }.catch {
                    view.showError()
                }.launchIn(uiScope)
        }
    }

    override fun onContinueClicked() {
        // Back navigation happens even for forced updates; only the analytics event is limited to
        // optional ones.
        navigator.navigateBack()
        if (!isForce) {
            middleLayer.analytics.sendEvent(
                Events.just("not_force_app_update")
                    .withPlaceholder("{update_button_click}", "LOBBY_UPDATE_OPTIONAL_UPDATE_CONTINUE")
            )
        }
    }

    companion object {

        private const val LOG_TAG = "UpdatePresenter"
    }
}
