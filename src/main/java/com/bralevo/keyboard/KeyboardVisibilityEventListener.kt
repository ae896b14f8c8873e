/*
 * Callback contract telling a listener whether the soft keyboard is open.
 */
package com.bralevo.keyboard

interface KeyboardVisibilityEventListener {
    fun onVisibilityChanged(isOpen: Boolean)
}
