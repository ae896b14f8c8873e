/*
 * Defines the view and presenter roles for a form that either submits a user name, date of birth
 * and email, or restores a username from date of birth and email. The presenter takes the raw
 * field strings and drives the view's per-field errors, progress indicator and result messages.
 */
package com.bralevo.unified.login.forgotpassword

import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.ui.IView

interface ForgotPasswordContract {
    interface View : IView {
        fun showUserNameError(message: String)
        fun showDateOfBirthError(message: String)
        fun showEmailError(message: String)
        fun showRestoreUsernameDateOfBirthError(message: String)
        fun showRestoreUsernameEmailError(message: String)
        fun setProgressIndicator(visible: Boolean)
        fun showError(message: String)
        fun showRestoreUsernameError(message: String)
        fun showRestoreUsernameSuccess(message: String)
    }

    /**
     * Implementations must also provide the members of HeaderContract.Presenter.
     */
    interface Presenter : HeaderContract.Presenter {
        fun submitUserDetails(userName: String, dateOfBirth: String, email: String)
        fun sendRestoreUsernameDetails(dateOfBirth: String, email: String)
        fun successMessageOkClick()
    }
}
