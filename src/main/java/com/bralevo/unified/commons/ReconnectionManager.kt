/*
 * Declares reconnection handling: onResume registers a FragmentManager and a ReconnectionListener,
 * onPause pairs with it, and observeConnection streams connection state as Booleans.
 */
package com.bralevo.unified.commons

import androidx.fragment.app.FragmentManager

import kotlinx.coroutines.flow.Flow

interface ReconnectionManager {

    /**
     * Reconnection dialog buttons are reported to onReconnectionDialogButtonClicked as one of
     * these five actions.
     */
    enum class DialogAction() {
        Ok,
        Retry,
        Retrying,
        Close,
        CloseReLogin
    }

    interface ReconnectionListener {
        fun onReconnected()
        fun onReconnectionDialogClose()
        fun onFailedToReconnect()
    }

    fun onReconnectionDialogButtonClicked(action: DialogAction)

    fun onResume(fragmentManager: FragmentManager, reconnectionListener: ReconnectionListener)

    fun onPause()

    fun forceReconnect()

    fun observeConnection(): Flow<Boolean>

}
