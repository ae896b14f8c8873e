/*
 * Base dialog for logging in with a fingerprint. onCreate restores or creates the two-flag model,
 * stores the after-login action in the middle layer, gets the login popups manager from a
 * LoginViewModel and has the subclass build a presenter. Lifecycle calls go to the presenter,
 * which drives the message, detected and try-again views. The model and popup state survive
 * recreation through the saved-instance bundle.
 */
package com.bralevo.unified.dialogs.fingerprint.login

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.middle.userservice.LaunchGame
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.dialogs.fingerprint.FingerprintDialog
import com.bralevo.unified.login.LoginViewModel
import com.bralevo.unified.login.loginpopups.LoginPopupsManager

/**
 * Dialog which correspond to open fingerprint dialog
 */
abstract class BaseFingerprintLoginDialog<P : BaseFingerprintLoginDialogContract.Presenter> : FingerprintDialog(), BaseFingerprintLoginDialogContract.View {

    companion object {
        /**
         * The arguments carry the fingerprint login request id, the logo, a localized title and
         * negative button, and turn on fingerprint login attempts.
         */
        fun createArguments(): Bundle = FingerprintDialog.Builder().requestId(AlertDialogConstants.ALERT_ID_LOGIN_FINGERPRINT)
                .setLogo(true)
                .setTitle(I18N.get("LOBBY_FINGERPRINT_LOGIN_DIALOG_TITLE"))
                .setNegativeButton(I18N.get("LOBBY_FINGERPRINT_LOGIN_DIALOG_NEGATIVE_BUTTON"))
                .setTryLoginByFingerprint(true)
                .bundle()
    }

    /**
     * Assigned in onCreate, so close, onPause or onResume throw if they run before it.
     */
    lateinit var presenter: P
    private val modelKey = "modelKey"
    private lateinit var modelBase: BaseFingerprintLoginModel
    lateinit var loginPopupsManager: LoginPopupsManager

    override fun close() {
        // Lets the presenter record the outcome before dismissing, because the presenter reads the
        // model's detected flag.
        presenter.onClose()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not dismiss the dialog.
        isCancelable = false
        // A saved model keeps the detected and failed flags across recreation; otherwise both
        // start false.
        modelBase = savedInstanceState?.getParcelable(modelKey) ?: BaseFingerprintLoginModel()
        val middle = (requireContext().applicationContext as LobbyApplication).middleLayer
        val action = arguments?.getParcelable<AfterLoginAction>("AFTER_LOGIN_ACTION")
        middle.userService.lastAfterLoginAction = action

        val vm = ViewModelProviders.of(this)[LoginViewModel::class.java]
        // Only a LaunchGame action is passed on; any other action, or no action, gives null.
        loginPopupsManager = vm.getLoginPopupsManager(childFragmentManager, action as? LaunchGame, savedInstanceState)
        // Created last so that the model it is given already exists.
        presenter = createPresenter(middle, modelBase)
    }

    abstract fun createPresenter(middle: MiddleLayer, model: BaseFingerprintLoginDialogContract.Model): P

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(loginPopupsManager)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        with(outState) {
            putParcelable(modelKey, modelBase)
            loginPopupsManager.onSaveInstanceState(this)
        }
        super.onSaveInstanceState(outState)
    }

    override fun setUserMessage(userinfo: String) {
        // Fills both the [userInfo] and [username] placeholders with the same text, so either form
        // of the localized string works.
        setMessage(I18N.get("LOBBY_FINGERPRINT_LOGIN_DIALOG_MESSAGE").replace("[userInfo]", userinfo).replace("[username]", userinfo))
    }

    override fun showFingerprintDetected() {
        setFingerprintDetected()
    }

    override fun showTryAgainMessage() {
        // Do not show try again message when we used login by fingerprints button.
        if (arguments?.containsKey("try_login_by_fingerprint") == true) {
            return
        }

        // Switches the dialog to its error title and adds the positive button.
        setTitle(I18N.get("LOBBY_FINGERPRINT_ERROR_DIALOG_TITLE"))
        setPositiveButton(I18N.get("LOBBY_FINGERPRINT_ERROR_DIALOG_POSITIVE_BUTTON"))
    }
}
