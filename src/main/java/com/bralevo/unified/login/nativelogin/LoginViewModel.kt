/*
 * Parcelable state of the login screen: a loading flag, an optional error message and flags for
 * the error's kind. All default to no error.
 */
package com.bralevo.unified.login.nativelogin

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
internal data class LoginViewModel(
    internal var isLoading: Boolean = false,
    internal var error: String? = null,
    internal var isUserNameError: Boolean = false,
    internal var isPasswordError: Boolean = false,
    internal var isServerError: Boolean = false): Parcelable
