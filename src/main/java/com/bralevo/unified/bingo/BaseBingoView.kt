/*
 * View callbacks a bingo presenter uses for loading, errors and header-tap scrolling.
 */
package com.bralevo.unified.bingo

import com.bralevo.unified.ui.IView

interface BaseBingoView : IView {
    fun showLoading()
    fun onError()
    fun scrollContentUp()
}
