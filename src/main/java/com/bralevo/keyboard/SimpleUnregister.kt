/*
 * Detaches a global layout listener from an activity's root view. It holds both the activity and
 * the listener only through weak references, so it keeps neither alive.
 */
package com.bralevo.keyboard

import android.app.Activity
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

/**
 * SimpleUnregister
 *
 * Class for unregister GlobalLayoutListener
 */
class SimpleUnregister(
    activity: Activity,
    globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
) {
    private val mActivityWeakReference: WeakReference<Activity> = WeakReference(activity)
    private val mOnGlobalLayoutListenerWeakReference: WeakReference<ViewTreeObserver.OnGlobalLayoutListener> =
        WeakReference(globalLayoutListener)

    fun unregister() {
        val activity = mActivityWeakReference.get()
        val listener = mOnGlobalLayoutListenerWeakReference.get()
        // If either referent was already collected, nothing is removed.
        if (activity != null && listener != null) {
            KeyboardVisibilityHandler.getActivityRoot(activity).viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        // Clearing both references makes any repeated call skip the removal.
        mActivityWeakReference.clear()
        mOnGlobalLayoutListenerWeakReference.clear()
    }

}
