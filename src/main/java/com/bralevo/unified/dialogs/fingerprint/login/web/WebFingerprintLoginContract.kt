/*
 * Declares the contract for the web fingerprint login dialog: the view receives success, blocked,
 * canceled and unexpected outcomes, while the presenter adds nothing to the base presenter.
 */
package com.bralevo.unified.dialogs.fingerprint.login.web

import com.bralevo.unified.dialogs.fingerprint.login.BaseFingerprintLoginDialogContract

interface WebFingerprintLoginContract {

	interface View : BaseFingerprintLoginDialogContract.View {
		fun onFingerprintSuccess(result: String)
		fun onFingerprintBlocked()
		fun onFingerprintCanceled()
		fun onFingerprintUnexpectedResult()
	}

	interface Presenter : BaseFingerprintLoginDialogContract.Presenter

}
