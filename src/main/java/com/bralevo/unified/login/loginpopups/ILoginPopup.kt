/*
 * Defines the contract for popups shown after login: each maps a LoginEvent to its dialog data or
 * exposes its own showPopupEvent flow, and popups order by priority.
 */
package com.bralevo.unified.login.loginpopups

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.bralevo.middle.userservice.LoginEvent

import kotlinx.coroutines.flow.Flow

interface ILoginPopup : Comparable<ILoginPopup> {
    val dialogId: Int

    val priority: Int

    val showPopupEvent: Flow<Pair<ILoginPopup, DialogData>>?

    fun obtainPopupFromLoginEvent(loginEvent: LoginEvent): Pair<ILoginPopup, DialogData>? = null

    fun showDialog(
        fragmentManager: FragmentManager,
        dialogData: DialogData
    )

    fun hideDialog(fragmentManager: FragmentManager)

    fun onButtonClick(buttonId: Int, extras: Bundle?) {}

    fun subscribe() {}
    fun unSubscribe() {}

    /**
     * Sorts ascending by priority. For example, priority 1 against 3 gives -2, so the priority-1
     * popup sorts first.
     */
    override fun compareTo(other: ILoginPopup): Int {
        return priority - other.priority
    }
}
