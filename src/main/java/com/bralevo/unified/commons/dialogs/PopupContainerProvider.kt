/*
 * Supplies a FragmentManager and a container view id for hosting popup fragments.
 */
package com.bralevo.unified.commons.dialogs

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

interface PopupContainerProvider {
    fun provideFragmentManager(): FragmentManager

    @get:IdRes
    val popupFragmentContainerId: Int
}
