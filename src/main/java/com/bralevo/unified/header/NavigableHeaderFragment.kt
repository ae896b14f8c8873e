/*
 * Header fragment that asks subclasses for a back-press callback once the view exists and detaches
 * that callback when the view is destroyed.
 */
package com.bralevo.unified.header

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback

abstract class NavigableHeaderFragment<P : HeaderContract.Presenter, N : HeaderContract.Navigator> : HeaderFragment<P, N>() {
    var onBackPressedCallback: OnBackPressedCallback? = null
    override fun onDestroyView() {
        super.onDestroyView()
        // remove() unhooks the callback from its dispatcher, so it stops handling back presses for
        // a torn-down view.
        if (onBackPressedCallback != null) {
            onBackPressedCallback!!.remove()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBackPressedCallback = onBackNavigationCallback()
    }

    abstract fun onBackNavigationCallback(): OnBackPressedCallback
}
