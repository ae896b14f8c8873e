/*
 * Declares the contract for the change-password screen, in which the view shows field errors,
 * progress, success and terms, and the presenter takes submissions, terms decisions and the
 * success acknowledgement.
 */
package com.bralevo.unified.login.changepassword

import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.ui.IView

interface ChangePasswordContract {

    interface View : IView {
        fun setProgressIndicator(visible: Boolean)
        fun showOldPasswordError(message: String)
        fun showNewPasswordError(message: String)
        fun showReEnterNewPasswordError(message: String)
        fun showError(message: String)
        fun showSuccessMessage(message: String)
        fun showTermsAndConditions(url: String)
    }

    interface Presenter : HeaderContract.Presenter {
        fun submitNewPassword(oldPassword: String, newPassword: String, reEnterNewPassword: String)
        fun acceptTermsAndConditions(accept: Boolean)
        fun successMessageOkClick()
    }
}
