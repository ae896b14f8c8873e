/*
 * Declares the view and presenter interfaces for the native login screen, on top of the shared
 * login and header contracts. The presenter takes the user's input: credentials, the remember-me
 * toggle, the Facebook button and the account-check answers. The view exposes setters for stored
 * values and separate username and password error slots.
 */
package com.bralevo.unified.login.nativelogin

import android.app.Activity

import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.login.BaseLoginContract
import com.bralevo.unified.ui.IView

interface LoginContract{

    @Suppress("NestedLambdaShadowedImplicitParameter")
    interface View: IView, BaseLoginContract.View{
        fun setUserName(userName: String)
        fun setRememberMeOption(enabled: Boolean)
        fun setLoginViaFbVisibility(visible: Boolean)
        fun showUserNameError(message: String)
        fun showPasswordError(message: String)
        fun showAccountCheckScreen()
    }

    @Suppress("NestedLambdaShadowedImplicitParameter")
    interface Presenter : HeaderContract.Presenter, BaseLoginContract.Presenter {
        fun login(username: String, password: String)
        fun loginViaFbClicked(activity: Activity)
        fun accountCheckYesClicked(activity: Activity)
        fun accountCheckNoClicked()

        fun rememberMeOptionChanged(checked: Boolean)
    }
}
