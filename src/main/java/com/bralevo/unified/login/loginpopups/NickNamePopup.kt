/*
 * Prompts the user for a nickname after login and sends the chosen nickname to the nickname
 * manager. When nickname support is on in the config, subscribe collects nickname notifications
 * and emits a request for the nickname dialog whenever the nickname is null or empty. An OK click
 * on that dialog runs the update on the same scope. The result goes to the shared updating flow,
 * and a failure also asks for the dialog again with its error flag set.
 */
package com.bralevo.unified.login.loginpopups

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.bralevo.middle.data.Repository
import com.bralevo.middle.userservice.nickname.NicknameManager
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.newIoScope
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NickNamePopup(
    override val priority: Int,
    private val nicknameManager: NicknameManager,
    private val commonDialogs: CommonDialogs,
    private val repository: Repository,
    private val nicknameUpdatingSubject: MutableSharedFlow<Boolean>
) : ILoginPopup {
    /**
     * Created lazily by whichever of subscribe or onButtonClick runs first, shared by both, and
     * never reset to null.
     */
    private var scope: CoroutineScope? = null
    override val dialogId: Int = AlertDialogConstants.ALERT_ID_NICKNAME_MESSAGE
    /**
     * Emitted with withError false for the first prompt and with withError true after a failed
     * update.
     */
    override val showPopupEvent: MutableSharedFlow<Pair<ILoginPopup, DialogData>> = MutableSharedFlow()
    /**
     * Read from the repository configs on each access, so subscribe sees the setting current at
     * that moment.
     */
    private val isNicknameSupportEnabled: Boolean
        get() = repository.configs.licenseeSettings.isNicknameSupport

    override fun hideDialog(fragmentManager: FragmentManager) {
        commonDialogs.hideDialog(fragmentManager, "nicknameMessageDialogTag")
    }

    override fun onButtonClick(buttonId: Int, extras: Bundle?) {
        when (buttonId) {
            AlertDialogConstants.BUTTON_OK_ID -> {
                // A missing bundle or key gives an empty string, which is still passed to
                // updateNickname.
                val nickName = extras?.getString("nicknameKey").orEmpty()
                scope = scope ?: newIoScope
                scope?.launch {
                    // Success emits true; a failure emits false after re-requesting the dialog.
                    try {
                        nicknameManager.updateNickname(nickName)
                        nicknameUpdatingSubject.emit(true)
                    } catch (_: Throwable) {
                        showPopupEvent.emit(this@NickNamePopup to DialogData.NicknameMessage(true))
                        nicknameUpdatingSubject.emit(false)
                    }
                }
            }
        }
    }

    override fun showDialog(fragmentManager: FragmentManager, dialogData: DialogData) {
        // Any other DialogData kind is ignored.
        if (dialogData is DialogData.NicknameMessage) {
            commonDialogs.showNickNameMessage(fragmentManager, dialogData.withError)
        }
    }

    override fun subscribe() {
        // When support is off, nothing is collected, so this popup never requests its dialog.
        if (isNicknameSupportEnabled) {
            scope = scope ?: newIoScope
            scope?.let { nonNullScope ->
                nicknameManager.userNicknameNotificationFlow()
                    .map { notification ->
                        val nickname = notification.nicknameInfo?.nickname

                        // Ask the user to pick a nickname when none is set yet
                        if (nickname.isNullOrEmpty()) {
                            showPopupEvent.emit(this to DialogData.NicknameMessage(false))
                        }
                    }
                    .flowOn(Dispatchers.IO)
                    .onEach { }
                    .onCompletion { }
                    .catch {
                        // An error anywhere upstream is logged and ends collection until subscribe
                        // runs again.
                        Logger.e(it)
                    }
                    .launchIn(nonNullScope)
            }
        }
    }

    override fun unSubscribe() {
        // The field is kept, so later calls reuse this scope.
        scope.cancelChildren()
    }
}
