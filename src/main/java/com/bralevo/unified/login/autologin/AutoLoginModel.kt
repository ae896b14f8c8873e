/*
 * Keeps the auto-login login state as a Parcelable so the fragment can save and restore it.
 */
package com.bralevo.unified.login.autologin

import com.bralevo.middle.userservice.LoginState

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

@Parcelize
class AutoLoginModel(
    override var loginState: LoginState? = null
) : AutoLoginContract.ViewModel, Parcelable
