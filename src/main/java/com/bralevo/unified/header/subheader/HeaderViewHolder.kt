/*
 * Base holder for a lobby header view that keeps the view, its context and the application's
 * middle layer, and leaves separators, user state, initial state and the balance view to
 * subclasses. While the header is attached to a window, a coroutine collects the balance scope
 * flow. On each emission it reads the balance text and button style for the current scope and
 * passes them to refreshBalance, which shows or hides the balance button. Detaching cancels that
 * collection.
 */
package com.bralevo.unified.header.subheader

import android.content.Context
import android.view.View
import android.view.ViewParent
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.commons.balancescope.BalanceScopeHelper
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.UserState
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.Utils
import com.bralevo.unified.view.CustomButtonWithImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

abstract class HeaderViewHolder(headerView: View) {
    val headerView: View
    var style: Style? = null
    var context: Context
    val middleLayer: MiddleLayer

    abstract fun hideSeparator()

    abstract fun setUserState(viewParent: ViewParent)

    abstract fun setInitialState()

    /**
     * An override that does not call super leaves the style field unchanged.
     */
    open fun applyStyle(viewParent: ViewParent, style: Style) {
        this.style = style
    }

    fun getFormattedLastLoginDate(
        middleLayer: MiddleLayer,
        loginDate: String?,
        isBiLine: Boolean
    ): String? {
        // When header time is disabled, null is returned and no server timezone conversion is
        // done.
        if (!middleLayer.repository.configs.licenseeSettings.lastLogin.isHeaderTimeEnabled) {
            return null
        }
        val result = Utils.getLastLoginDateInServerTimezone(context, loginDate, middleLayer.repository,
            middleLayer.umsService.serverTimeOffsetValue.offsetFromCurrentTimezone)

        // A two-line layout puts the date under the label, otherwise they are joined by a space.
        return I18N.get("LOBBY_TEXT_LAST_LOGIN") + (if (isBiLine) "\n" else " ") + result
    }

    open fun refreshBalance(userState: UserState, formattedBalance: String?, balanceStyle: Style?) {
        // Subclasses without a balance view make this a no-op.
        val balance = getBalance() ?: return
        // All three must hold to show the button; a logged-out user or a scope with no configured
        // button style both hide it and clear its text.
        if (formattedBalance != null && balanceStyle != null && userState.isLoggedIn) {
            balance.visibility = View.VISIBLE
            balance.text = formattedBalance
            // Without extended balance the button border is made fully transparent
            if (!middleLayer.repository.configs.licenseeSettings.isExtendedBalanceEnabled) {
                balanceStyle.borderColor = "#00000000"
                balanceStyle.buttonBorderPressedColor = "#00000000"
            }
            balance.applyButtonStyle(balanceStyle, true)
        } else {
            balance.text = ""
            balance.visibility = View.GONE
        }
    }

    /**
     * Null when the subclass layout has no balance button.
     */
    abstract fun getBalance(): CustomButtonWithImageView?

    companion object {
        // Element keys take the form type:name.
        const val LOGIN_BUTTON = "button:login_button"
        const val REGISTER_BUTTON = "button:register_button"
        const val REGISTER_LABEL = "label:register_label"
        const val DEPOSIT_BUTTON = "button:deposit_button"
        const val SEARCH_BUTTON = "button:search_button"
        const val SEARCH_FIELD = "textfield:field"
        const val USER_INFO = "label:userinfo"
        const val COIN_ICON = "imageview:coin_icon"
        const val LAST_LOGIN = "label:last_login"
        const val CHAT_VIEW = "chat_header_view:chat_view"
        const val SEPARATOR_ID = "separator:separator_"
    }

    init {
        this.headerView = headerView
        context = headerView.context
        // Throws ClassCastException if the application is not a LobbyApplication.
        val application = context.applicationContext as LobbyApplication
        middleLayer = application.middleLayer

        // Refresh the balance button on every balance scope change while the header is attached
        headerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // This first value is used only if a detach comes before any attach; each attach
            // replaces it.
            private var uiScope: CoroutineScope = newUiScope
            override fun onViewAttachedToWindow(v: View) {
                uiScope = newUiScope
                // flowOn moves only the upstream emission to IO; onEach runs in uiScope. The
                // emitted value is ignored, and the current scope is read again from the helper.
                BalanceScopeHelper.balanceScopeFlow.flowOn(Dispatchers.IO).onEach {

                    val currentBalanceScope = BalanceScopeHelper.getCurrentBalanceScope()
                    val formattedButtonBalance = middleLayer.userService.userState.getFormattedButtonBalance(
                        currentBalanceScope
                    )
                    // Null when the scope has no balance config, which hides the button.
                    val buttonStyle = middleLayer.repository.configs.balancesConfigs.balances
                        ?.get(currentBalanceScope)?.buttonStyle
                    refreshBalance(middleLayer.userService.userState, formattedButtonBalance, buttonStyle)

                }.onCompletion {}.catch { e ->
                    Logger.e(e)
                }.launchIn(uiScope)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // The scope is cancelled here and a fresh one is created on the next attach.
                uiScope.cancel()
            }
        })

    }
}
