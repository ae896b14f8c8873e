/*
 * Adds Android helpers that register back-press callbacks on a dialog's or activity's dispatcher,
 * retry or default a failing block, and run JavaScript in a WebView. The activity variants reach
 * the dispatcher through a cast, so they need a ComponentActivity.
 */
package com.bralevo.unified.commons.ext

import android.app.Activity
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment

/**
 * Registers on the host activity's dispatcher with no lifecycle owner, so the callback stays until
 * it is removed or disabled through the returned object.
 */
public fun Fragment.addOnBackPressedCallback(
    enabled: Boolean = true,
    onBackPressedCallback: () -> Unit
): OnBackPressedCallback =
    object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() = onBackPressedCallback()
    }.also { requireActivity().onBackPressedDispatcher.addCallback(it) }

/**
 * A no-op callback still consumes the back press while enabled, because the dispatcher runs the
 * most recently added enabled callback instead of the default handling.
 */
public fun ComponentDialog.blockBackPress(enabled: Boolean = true): OnBackPressedCallback =
    addOnBackPressedCallback(enabled) { }

public fun WebView.executeJs(js: String) {
    evaluateJavascript(js, null)
}

/**
 * Throws ClassCastException when the activity is not a ComponentActivity.
 */
public val Activity.onBackPressedDispatcher:
        OnBackPressedDispatcher get() = (this as ComponentActivity).onBackPressedDispatcher

public fun Activity.onDispatcherBackPressed() {
    onBackPressedDispatcher.onBackPressed()
}

/**
 * Retries code block while predicate called with attempt number and error returns true.
 */
public fun <T, R> T.retry(
    predicate: (attempt: Int, error: Throwable) -> Boolean,
    block: T.() -> R
): R {
    fun T.retryInternal(attempt: Int): R =
        try {
            block()
        } catch (error: Throwable) {
            // The attempt number starts at 0 for the first failure. With predicate attempt < 2,
            // block runs at most three times and the third error is rethrown. Each retry adds a
            // stack frame.
            if (predicate(attempt, error)) {
                retryInternal(attempt + 1)
            } else {
                throw error
            }
        }
    return retryInternal(0)
}

/**
 * Any Throwable thrown by block yields defaultValue.
 */
public inline fun <T, R> T.tryWithDefault(defaultValue: R, block: T.() -> R): R =
    try {
        block()
    } catch (e: Throwable) {
        defaultValue
    }

public fun ComponentDialog.addOnBackPressedCallback(
    enabled: Boolean = true,
    onBackPressedCallback: () -> Unit
): OnBackPressedCallback {
    return object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() = onBackPressedCallback()
    }.also(onBackPressedDispatcher::addCallback)
}

/**
 * Uses the activity's dispatcher, so the same ComponentActivity requirement applies.
 */
public fun Activity.blockBackPress(enabled: Boolean = true): OnBackPressedCallback =
    addOnBackPressedCallback(enabled) { }

public fun Activity.addOnBackPressedCallback(
    enabled: Boolean = true,
    onBackPressedCallback: () -> Unit
): OnBackPressedCallback {
    return object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() = onBackPressedCallback()
    }.also { onBackPressedDispatcher.addCallback(it) }
}
