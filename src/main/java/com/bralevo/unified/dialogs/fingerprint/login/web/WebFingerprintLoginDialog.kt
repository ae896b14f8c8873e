/*
 * Shows the web fingerprint login dialog and passes each fingerprint outcome and button click on
 * to a Listener found on the parent fragment or the activity. WebFingerprintLoginPresenter calls
 * the view methods. Success, blocked and canceled outcomes also schedule the dialog to close after
 * a delay, while an unexpected result leaves it open.
 */
package com.bralevo.unified.dialogs.fingerprint.login.web

import androidx.lifecycle.lifecycleScope
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.unified.dialogs.fingerprint.login.BaseFingerprintLoginDialog
import com.bralevo.unified.dialogs.fingerprint.login.BaseFingerprintLoginDialogContract

class WebFingerprintLoginDialog : BaseFingerprintLoginDialog<WebFingerprintLoginContract.Presenter>(),
	WebFingerprintLoginContract.View {

	interface Listener {
		fun onFingerprintSuccess(result: String)
		fun onFingerprintBlocked()
		fun onFingerprintCancel()
		fun onCancelFingerprintClicked()
		fun onShowStandardLoginClicked()
		fun onFingerprintUnexpectedResult()
	}

	/**
	 * The parent fragment takes precedence over the activity; when neither implements Listener,
	 * every event is dropped without error.
	 */
	private fun findListener(): Listener? {
		return parentFragment as? Listener ?: activity as? Listener
	}

	/**
	 * Button clicks only notify the listener and leave the dialog open; requestId is not used.
	 */
	override fun onButtonClick(requestId: Int, buttonType: Int) {
		when (buttonType) {
			0 -> findListener()?.onShowStandardLoginClicked()
			2 -> findListener()?.onCancelFingerprintClicked()
			else -> Unit
		}
	}

	override fun onFingerprintBlocked() {
		findListener()?.onFingerprintBlocked()
		getHandler().postDelayed({ close() }, 500L)
	}

	override fun onFingerprintCanceled() {
		// The listener is told about a cancel from the sensor first, then the dialog closes.
		findListener()?.onFingerprintCancel()
		getHandler().postDelayed({ close() }, 500L)
	}

	override fun onFingerprintSuccess(result: String) {
		findListener()?.onFingerprintSuccess(result)
		// Success waits 1500 ms before closing, three times the 500 ms used for the blocked and
		// canceled outcomes.
		getHandler().postDelayed({ close() }, 1500L)
	}

	override fun onFingerprintUnexpectedResult() {
		findListener()?.onFingerprintUnexpectedResult()
	}

	override fun createPresenter(
		middle: MiddleLayer,
		model: BaseFingerprintLoginDialogContract.Model
	): WebFingerprintLoginContract.Presenter {
		return WebFingerprintLoginPresenter(middle.fingerprintManager, middle.fingerprintLogin, this, model, lifecycleScope)
	}

	companion object {
		fun newInstance(loginAction: AfterLoginAction?): WebFingerprintLoginDialog {
			val args = createArguments()
			// Same key as CommonFingerprintLoginDialog.AFTER_LOGIN_ACTION, written here as a
			// literal.
			args.putParcelable("AFTER_LOGIN_ACTION", loginAction)
			return WebFingerprintLoginDialog().apply { arguments = args }
		}
	}
}
