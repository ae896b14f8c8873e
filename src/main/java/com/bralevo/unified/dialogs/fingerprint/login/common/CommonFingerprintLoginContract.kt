/*
 * Declares the view and presenter contract for the common fingerprint login dialog, adding
 * terms-and-conditions, error display, standard-login and cancel actions to the base fingerprint
 * contract.
 */
package com.bralevo.unified.dialogs.fingerprint.login.common

import com.bralevo.unified.dialogs.fingerprint.login.BaseFingerprintLoginDialogContract

interface CommonFingerprintLoginContract {

	interface View : BaseFingerprintLoginDialogContract.View {
		fun showTermsAndConditions(url: String)
		fun showError(message: String)
	}

	interface Presenter : BaseFingerprintLoginDialogContract.Presenter {
		fun onShowStandardLoginClick()
		fun onCancelClick()
		fun acceptTermsAndConditions(accept: Boolean)
		fun onErrorButtonOkClicked()
	}

}
