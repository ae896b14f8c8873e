/*
 * Adapts the DrawerLayout listener interface to optional lambdas, one for each drawer callback.
 * Each override forwards its arguments to its lambda, or does nothing when that lambda is null.
 * The companion factories build listeners that set exactly one lambda, so the caller handles a
 * single event without implementing the other three.
 */
package com.bralevo.unified.commons.utils

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

class CustomDrawerListener(
    private val slideAction: ((View, Float) -> Unit)?,
    private val openedAction: ((View) -> Unit)?,
    private val closedAction: ((View) -> Unit)?,
    private val stateChangedAction: ((Int) -> Unit)?
) : DrawerLayout.DrawerListener {

    /**
     * Each factory fills one slot and leaves the other three null, so those three callbacks do
     * nothing. To react to several events, use the constructor or register more than one listener.
     */
    companion object {

        fun slideListener(slideAction: ((View, Float) -> Unit)?): DrawerLayout.DrawerListener {
            return CustomDrawerListener(slideAction, null, null, null)
        }

        fun openedListener(openedAction: ((View) -> Unit)?): DrawerLayout.DrawerListener {
            return CustomDrawerListener(null, openedAction, null, null)
        }

        fun closedListener(closedAction: ((View) -> Unit)?): DrawerLayout.DrawerListener {
            return CustomDrawerListener(null, null, closedAction, null)
        }

        fun stateChangedListener(stateChangedAction: ((Int) -> Unit)?): DrawerLayout.DrawerListener {
            return CustomDrawerListener(null, null, null, stateChangedAction)
        }
    }

    /**
     * The slide offset comes straight from DrawerLayout and is passed on unchanged.
     */
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        slideAction?.invoke(drawerView, slideOffset)
    }

    override fun onDrawerOpened(drawerView: View) {
        openedAction?.invoke(drawerView)
    }

    override fun onDrawerClosed(drawerView: View) {
        closedAction?.invoke(drawerView)
    }

    /**
     * The new state is the DrawerLayout state integer, forwarded unchanged.
     */
    override fun onDrawerStateChanged(newState: Int) {
        stateChangedAction?.invoke(newState)
    }
}
