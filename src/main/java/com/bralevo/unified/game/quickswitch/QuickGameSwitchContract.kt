/*
 * Defines the contract between a presenter and a view for a control that switches to a previous or
 * next game. The view exposes rendering hooks: images and texts for each side, swipe action
 * visibility, tips and turning swiping on and off. The presenter exposes hooks for window attach
 * and detach, show and hide, tip closing, swipe actions, and injection of a callback and
 * dispatcher. Nothing here enforces a call order.
 */
package com.bralevo.unified.game.quickswitch

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.bralevo.unified.commons.game.QuickGameSwitch

interface QuickGameSwitchContract {

    interface Presenter {

        /**
         * Both setters take nullable types, so an implementation must cope with a missing callback
         * or dispatcher.
         */
        fun setCallback(callback: QuickGameSwitch.Callback?)
        fun setDispatcher(dispatcher: QuickGameSwitch.Dispatcher?)
        /**
         * The activity and login state arrive only here, so anything that depends on them is
         * available only after attach.
         */
        fun onAttachedToWindow(activity: FragmentActivity, loginState: Boolean)
        fun onShowSwitches()
        fun onHideSwitches()
        fun onCloseTip()
        fun onDetachedFromWindow()
        fun onPreviousGameSwitchAction()
        fun onNextGameSwitchAction()
        fun onNextGameSwitchInitialized()
    }

    interface View {

        fun showPreviousGameSwitch(imageUri: Uri?, previousText: String?)
        fun showNextGameSwitch(imageUri: Uri?, nextText: String?)
        fun setVisibilityPreviousSwipeActionView(visibility: Boolean)
        fun setVisibilityNextSwipeActionView(visibility: Boolean)
        fun showSwitchViews()
        fun hideSwitchViews()
        fun showTip(topTip: String?, nextTip: String?)
        fun hideTip(nextText: String?)
        fun disableSwipe()
        fun enableSwipe()
    }
}
