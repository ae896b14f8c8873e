/*
 * Holds mutable screen state for two recovery flows, restoring a password and restoring a
 * username, each with its own error text, field error flags and date, plus shared loading and
 * server-error flags.
 */
package com.bralevo.unified.login.forgotpassword

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Parcelize builds the Parcel code from the constructor properties, so any added property must
 * itself be parcelable.
 */
@Parcelize
data class ForgotPasswordViewModel(
    internal var isLoading: Boolean = false,

    internal var restorePasswordError: String = "",
    internal var isUserNameError: Boolean = false,
    internal var isDateOfBirthError: Boolean = false,
    internal var isEmailError: Boolean = false,
    internal var date: Date? = null,

    internal var restoreUsernameError: String = "",
    internal var isRestoreUsernameDateOfBirthError: Boolean = false,
    internal var isRestoreUsernameEmailError: Boolean = false,
    internal var restoreUserNameDate: Date? = null,

    internal var isServerError: Boolean = false

) : Parcelable
