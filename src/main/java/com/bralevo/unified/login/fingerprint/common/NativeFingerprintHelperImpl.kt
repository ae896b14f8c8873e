package com.bralevo.unified.login.fingerprint.common

import com.bralevo.middle.fingerprint.FingerprintLogin
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.login.BaseLoginContract
import com.bralevo.unified.login.fingerprint.Accepted
import com.bralevo.unified.login.fingerprint.Denied
import com.bralevo.unified.login.fingerprint.FingerprintHelper
import com.bralevo.unified.login.fingerprint.NotNow
import com.bralevo.unified.login.fingerprint.OfferFingerprintResult
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Base for login fingerprint handler.
 * This class do the next:
 *  - show "enable fingerprint login?" dialog;
 *  - show "fingerprint enabled" dialog depending on the setting in model;
 *  - call appropriated methods on fingerprintLogin object;
 *  - call appropriated methods on loginView object.
 *
 * Input requirements:
 *  - loginView object is needed to show progress and show dialogs.
 */
class NativeFingerprintHelperImpl(
    private val fingerprintLogin: FingerprintLogin,
    private val loginView: BaseLoginContract.View,
    override val model: FingerprintHelper.Model
): FingerprintHelper {

    private var navigator: FingerprintHelper.Navigator? = null
    /**
     * Emits true each time the fingerprint setup step is finished for this login, whatever the
     * user chose.
     */
    override val fingerprintSetupSubject = MutableSharedFlow<Boolean>()

    /**
     * Set Navigator with appropriated navigation methods for handled screen.
     */
    override fun injectNavigator(navigator: FingerprintHelper.Navigator) {
        this.navigator = navigator
    }

    /**
     * Handle fingerprint offer dialog result.
     */
    override fun onOfferFingerprintResult(result: OfferFingerprintResult) {

        // Accepted and Denied both store the credentials; only NotNow leaves them unsaved and
        // records the postponed answer.
        when (result) {
            Accepted -> {
                fingerprintLogin.setFingerprintEnabled(true)
                fingerprintLogin.saveCredentials(model.login, model.password)
            }
            Denied -> {
                fingerprintLogin.setFingerprintEnabled(false)
                fingerprintLogin.saveCredentials(model.login, model.password)
            }
            NotNow -> {
                fingerprintLogin.onFingerprintNotNowAnswered()
            }
        }

        val accepted = result == Accepted
        // The enabled dialog is shown only for an accepted offer; completion is then signalled
        // later by onSetupDialogContinueClick instead of here.
        if (model.showEnabledDialog && accepted) {
            loginView.showFingerprintEnabledDialog(accepted)
        } else {
            fingerprintSetupSubject.onNext(true)
        }
    }

    override fun onSetupDialogContinueClick() {
        fingerprintSetupSubject.onNext(true)
    }

    override fun onStart() {
        if (model.showLoadingView) {
            loginView.setProgressIndicator(true)
        }
    }

    /**
     *  Based on fingerprintLogin state decides to show fingerprint offer dialog or not.
     */
    override fun processLogin(login: String, password: String?): Boolean {

        // Without a password there is nothing to save, so the setup is just finished.
        if (password.isNullOrEmpty()) {
            fingerprintSetupSubject.onNext(true)
            return true
        }

        model.login = login
        model.password = password

        // A different user logged in while fingerprint is enabled for someone else, so the old
        // setup is dropped before deciding whether to offer it again.
        if(fingerprintLogin.isFingerprintEnable() && fingerprintLogin.loginName().isNotEmpty() && (fingerprintLogin.loginName() != model.login)) {
            fingerprintLogin.resetFingerprintSetUp()
        }

        // Returns before signalling completion, since the offer dialog's result finishes the setup
        // through onOfferFingerprintResult.
        if (fingerprintLogin.shouldOfferFingerprint()) {
            loginView.showSetupFingerprintDialog()
            return true
        }
        else if (fingerprintLogin.shouldSaveCredentials()) {
            fingerprintLogin.saveCredentials(login, password)
        }

        fingerprintSetupSubject.onNext(true)
        // Always returns true; every path either signals completion or waits for a dialog.
        return true
    }
}
