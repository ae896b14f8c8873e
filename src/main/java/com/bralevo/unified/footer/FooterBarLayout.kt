/*
 * Shows or hides a bottom-aligned footer bar based on the style's logged-in and logged-out flags,
 * the current login state, the delegate's own visibility and a per-screen flag. On attach it
 * subscribes to the user state flow so visibility is recomputed on each emission, creates a
 * FooterDelegate bound to the view's UI scope the first time, and initializes that delegate once
 * the bar is visible. On detach the delegate is recycled if it was initialized, and the scope's
 * child jobs are cancelled so the next attach subscribes again. The delegate gets the style only
 * when it is created, so setFooterStyle has to run before the first attach for the delegate to see
 * it.
 */
package com.bralevo.unified.footer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.footer.delegate.FooterDelegate
import com.bralevo.unified.utils.Logger
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class FooterBarLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val uiScope = newUiScope

    private var footerDelegate: FooterDelegate? = null
    private var footerStyle: Style? = null
    private var isInitialized: Boolean = false

    /**
     * Every assignment re-runs applyVisibility, even when the new value equals the old one.
     */
    var visibleOnCurrentScreen: Boolean by Delegates.observable(true) { _, _, _ ->
        applyVisibility()
    }

    internal fun applyVisibility() {
        val repository = this.getMiddleLayer()?.repository
        // Null when no middle layer is reachable, and the check below treats that as permitted; a
        // null style or one with neither flag set gives false and hides the bar.
        val permittedForLoginState = repository?.let {
            // An explicitly set style takes priority over the shared footer style from the
            // repository.
            val style = this.footerStyle ?: it.commonStyles.getFooter()
            val isLoggedIn = it.userInfo.isLoggedIn
            ((style?.loggedInEnabled == true) && isLoggedIn) ||
                    ((style?.loggedOutEnabled == true) && !isLoggedIn)
        }
        val visible = footerDelegate?.isVisible() == true && visibleOnCurrentScreen && permittedForLoginState != false
        this.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun getMiddleLayer() = AndroidUtils.getViewActivity(this)?.application.let {
        (it as LobbyApplication?)?.middleLayer
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.gravity = Gravity.BOTTOM
        getMiddleLayer()?.userService?.userStateFlow
                ?.flowOn(Dispatchers.IO)
                ?.onEach { applyVisibility() }
                ?.onCompletion { }
                ?.catch { Logger.e(it) }
                ?.launchIn(uiScope)
        if (footerDelegate == null) {
            footerDelegate = FooterDelegate.create(this, footerStyle, uiScope)
        }
        applyVisibility()
        // Initialization waits for an attach where the bar ends up visible, so a hidden bar leaves
        // it for a later attach.
        if (this.visibility == View.GONE) return
        if (isInitialized) return

        isInitialized = true
        footerDelegate?.initializeView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the flag set before initializeView, so recycleView runs only on a delegate
        // that was initialized.
        if (isInitialized) {
            footerDelegate?.recycleView()
        }
        uiScope.cancelChildren()
    }

    fun setFooterStyle(footerStyle: Style) {
        this.footerStyle = footerStyle
    }

}
