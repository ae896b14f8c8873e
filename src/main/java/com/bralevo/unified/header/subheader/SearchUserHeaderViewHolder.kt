/*
 * Binds a header row that holds a search button, logged-in and logged-out layouts, a chat icon and
 * an optional balance button. The constructor looks up every child view once, sets the localized
 * register and login texts and attaches the search click listener. applyStyle styles child views
 * from entries keyed as "type:name" and records which logged-out controls the style declares.
 * setLoggedOutEnabled reads those records, so it only shows controls after applyStyle has run.
 * setUserState reads the current user state to switch layouts, fill the user info text, refresh
 * the balance and show or hide the last-login line.
 */
package com.bralevo.unified.header.subheader

import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.ums.message.data.PlayerInfo
import com.bralevo.middle.userservice.UserService
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.balancescope.BalanceScopeHelper
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.UserState
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.CustomButtonWithImageView

class SearchUserHeaderViewHolder (headerView: View, searchImageClickListener: View.OnClickListener) : HeaderViewHolder(headerView), UserStateView, ChatStateView {

    internal val searchImageView: ImageView
    private val loggedOutLayout: View
    private val registerLabelTextView: TextView
    private val registerTextView: TextView
    private val loginTextView: TextView
    private val loggedInLayout: View
    private val userInfoTextView: TextView
    private val userLastLoginView: TextView

    /**
     * Nullable because findViewById returns null when the layout has no view with that id;
     * hideSeparator and getBalance accept null.
     */
    private val separatorView: View?
    private val chatView: ChatImageView
    private val balance: CustomButtonWithImageView?

    private var userInfoFormat: String = ""

    /**
     * These start false and only applyStyle sets them true; they are never reset, so a later style
     * without the entry leaves them true.
     */
    private var hasLoginButton: Boolean = false
    private var hasRegisterButton: Boolean = false
    private var hasRegisterLabel: Boolean = false

    init {
        searchImageView = headerView.findViewById(R.id.search_imageview)
        loggedOutLayout = headerView.findViewById(R.id.logged_out_layout)
        registerLabelTextView = headerView.findViewById(R.id.register_label_textview)
        registerTextView = headerView.findViewById(R.id.register_textview)
        loginTextView = headerView.findViewById(R.id.login_textview)
        loggedInLayout = headerView.findViewById(R.id.logged_in_layout)
        userInfoTextView = headerView.findViewById(R.id.username_textview)
        userLastLoginView = headerView.findViewById(R.id.user_last_login)
        separatorView = headerView.findViewById(R.id.separator_view)
        chatView = headerView.findViewById(R.id.header_chat_view)
        balance = headerView.findViewById(R.id.balance)

        // Texts are set once at construction; they are not reloaded if the I18N values change
        // later.
        registerLabelTextView.text = I18N.get("LOBBY_LOGIN_TEXT_JOIN_NOW_LABEL")
        registerTextView.text = I18N.get("LOBBY_BUTTON_REGISTRATION")
        loginTextView.text = I18N.get("LOBBY_BUTTON_LOGIN")
        searchImageView.setOnClickListener(searchImageClickListener)
    }

    /**
     * Formats the balance for the current scope and looks up that scope's button style; the style
     * is null when the config has no balances map or no entry for the scope.
     */
    private fun configureBalance(userState: UserState) {
        val currentBalanceScope = BalanceScopeHelper.getCurrentBalanceScope()

        val formattedBalance =
            userState.getFormattedButtonBalance(currentBalanceScope)
        val style = middleLayer.repository.configs.balancesConfigs.balances?.get(currentBalanceScope)?.buttonStyle
        refreshBalance(userState, formattedBalance, style)
    }

    override fun applyStyle(viewParent: ViewParent, style: Style) {
        super.applyStyle(viewParent, style)
        // With no format in the style, an empty format string is later passed to
        // PlayerInfo.getFormattedString.
        userInfoFormat = style.userInfoFormat ?: ""
        StyleHelper.applyViewStyle(headerView, style)

        // Keys not matched below are ignored, so a style entry with an unexpected key has no
        // effect.
        for ((key, value) in style.content) {
            when(key) {
                "separator:separator_" -> StyleHelper.applyViewStyle(separatorView!!, value)
                "label:userinfo" -> StyleHelper.applyLabelStyle(userInfoTextView, value)
                "label:last_login" -> StyleHelper.applyLabelStyle(userLastLoginView, value)
                "label:register_label" -> {
                    hasRegisterLabel = true
                    StyleHelper.applyLabelStyle(registerLabelTextView, value)
                }
                "button:login_button" -> {
                    hasLoginButton = true
                    StyleHelper.applyButtonStyle(loginTextView, value)
                }
                "button:search_button" -> {
                    StyleHelper.applyButtonStyle(searchImageView, value)
                }
                "button:register_button" -> {
                    hasRegisterButton = true
                    StyleHelper.applyButtonStyle(registerTextView, value)
                }
                "chat_header_view:chat_view" -> chatView.applyStyle(value)
            }
        }
    }

    fun getSearchImageView(): ImageView = searchImageView

    /**
     * Several UserStateView overrides here have empty bodies, so calling them leaves this header
     * unchanged.
     */
    override fun hideBalancePopupButtons() {
    }

    override fun hideDepositButton() {
    }

    override fun hideSeparator() {
        // INVISIBLE hides the separator but keeps its space in the layout, unlike GONE.
        separatorView?.visibility = View.INVISIBLE
    }

    override fun makeInvisibleBalancePopupButtons() {
    }

    override fun setChatButtonListener(listener: View.OnClickListener) {
        chatView.setOnClickListener(listener)
    }

    override fun setDepositButtonListener(listener: View.OnClickListener) {
    }

    override fun setInitialState() {
    }

    override fun switchToCloseBalancePopupButton() {
    }

    override fun switchToShowBalancePopupButton() {
    }

    override fun setJoinNowButtonListener(listener: View.OnClickListener) {
        registerTextView.setOnClickListener(listener)
    }

    fun setLoggedOutEnabled(loggedOutEnabled: Boolean) {
        // A control shows only when the style declared it and logged-out display is enabled; for
        // example, register button declared but loggedOutEnabled false gives GONE.
        registerLabelTextView.visibility = if (hasRegisterLabel && loggedOutEnabled) View.VISIBLE else View.GONE
        registerTextView.visibility = if (hasRegisterButton && loggedOutEnabled) View.VISIBLE else View.GONE
        loginTextView.visibility = if (hasLoginButton && loggedOutEnabled) View.VISIBLE else View.GONE
    }

    override fun setLoginButtonListener(listener: View.OnClickListener) {
        loginTextView.setOnClickListener(listener)
    }

    override fun setUserState(viewParent: ViewParent) {
        val userService: UserService = middleLayer.userService
        val userState: UserState = userService.userState

        loggedOutLayout.visibility = if(userState.isLoggedIn) View.GONE else View.VISIBLE
        loggedInLayout.visibility = if(userState.isLoggedIn) View.VISIBLE else View.GONE

        // True when there is no style, no "label:userinfo" entry or no visibility flag; only an
        // explicit false hides the user info.
        val isVisible = style?.getContentStyle("label:userinfo")?.isVisible != false

        // Logged out or hidden user info gives an empty text; before applyStyle, userInfoFormat is
        // still the empty string.
        userInfoTextView.text = if(userState.isLoggedIn && isVisible) AndroidUtils.getEllipsizedSpannable(
            PlayerInfo.getFormattedString(
                userInfoFormat,
                (userInfoTextView.context.applicationContext as LobbyApplication).middleLayer.repository.userInfo.playerInfoData
            )
        ) else ""

        configureBalance(userState)

        // The inverse of the user-info visibility is passed on; a null result hides the last-login
        // line, otherwise the line shows the returned text.
        val userLastLogin =
            getFormattedLastLoginDate(middleLayer, userService.lastUserLogin, !isVisible)

        if (userLastLogin == null) {
            userLastLoginView.visibility = View.GONE
        } else {
            userLastLoginView.visibility = View.VISIBLE
            userLastLoginView.text = userLastLogin
        }
    }

    override fun setShowBalance(hideBalanceInLobby: Boolean) {
    }

    override fun setShowBalancePopupListener(listener: View.OnClickListener) {
    }

    override fun showBalancePopupButtons() {
    }

    /**
     * Null when the layout has no balance view.
     */
    override fun getBalance(): CustomButtonWithImageView? = balance

    override fun updateUnreadMessagesCount(messagesCount: Int) {
        chatView.updateUnreadMessagesCount(messagesCount)
    }

}
