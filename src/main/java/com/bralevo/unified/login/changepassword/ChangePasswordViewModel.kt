/*
 * Holds change-password screen state: a loading flag, an error message and one error flag for each
 * password field.
 */
package com.bralevo.unified.login.changepassword

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class ChangePasswordViewModel(
    internal var isLoading: Boolean = false,
    internal var error: String? = "",
    internal var isOldPasswordError: Boolean = false,
    internal var isNewPasswordError: Boolean = false,
    internal var isReEnterPasswordError: Boolean = false
) : Parcelable
