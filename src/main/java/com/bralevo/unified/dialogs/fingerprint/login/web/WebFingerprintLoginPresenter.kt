/*
 * Relays fingerprint outcomes from the base presenter straight to the web dialog's view, making
 * one view call per outcome, with the sensor cancel mapped to onFingerprintCanceled.
 */
package com.bralevo.unified.dialogs.fingerprint.login.web

import androidx.lifecycle.LifecycleCoroutineScope
import com.bralevo.middle.fingerprint.FingerprintLogin
import com.bralevo.middle.fingerprint.FingerprintManager
import com.bralevo.unified.dialogs.fingerprint.login.BaseFingerprintLoginDialogContract
import com.bralevo.unified.dialogs.fingerprint.login.BaseFingerprintLoginDialogPresenter

class WebFingerprintLoginPresenter(
	fingerprintManager: FingerprintManager,
	fingerprintLogin: FingerprintLogin,
	override val view: WebFingerprintLoginContract.View,
	model: BaseFingerprintLoginDialogContract.Model,
	uiScope: LifecycleCoroutineScope
) : BaseFingerprintLoginDialogPresenter(fingerprintManager, fingerprintLogin, view, model, uiScope),
	WebFingerprintLoginContract.Presenter {

	override fun onFingerprintBlocked() {
		view.onFingerprintBlocked()
	}

	override fun onFingerprintCancel() {
		view.onFingerprintCanceled()
	}

	override fun onFingerprintSuccess(result: String) {
		view.onFingerprintSuccess(result)
	}

	override fun onFingerprintUnexpectedResult() {
		view.onFingerprintUnexpectedResult()
	}

	/**
	 * After the base resume handling runs, a model already marked isDetected closes the dialog
	 * instead of leaving it on screen.
	 */
	override fun onResume() {
		super.onResume()
		if (model.isDetected) {
			view.close()
		}
	}

}
