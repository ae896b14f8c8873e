/*
 * Callback contract that receives a view's current and previous scroll offsets.
 */
package com.bralevo.unified.view

import android.view.View

interface OnCustomScrollChangeListener {
    fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
}
