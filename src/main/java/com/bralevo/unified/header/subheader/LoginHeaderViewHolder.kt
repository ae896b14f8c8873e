/*
 * Lobby header row that swaps between logged-in controls (username, last login, balance, deposit,
 * chat) and logged-out controls (login, join now). applyStyle stores the user info format and
 * styles each child from named content styles, and setUserState later reads the user state from
 * middleLayer and formats the username with that stored format. applyStyle should therefore run
 * before setUserState, or the name is built with an empty format. Label visibility also follows
 * the base class's style entries, and defaults to shown when there is no style or entry.
 */
package com.bralevo.unified.header.subheader

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewParent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.appbar.AppBarLayout
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.ums.message.data.PlayerInfo
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.balancescope.BalanceScopeHelper
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.UserState
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.CustomButtonWithImageView

class LoginHeaderViewHolder(headerView: View) : HeaderViewHolder(headerView), UserStateView,
    ChatStateView {

    private val userInfoTextView: TextView = headerView.findViewById(R.id.username)
    private val userLastLoginView: TextView = headerView.findViewById(R.id.user_last_login)
    private val loggedInLayout: LinearLayout = headerView.findViewById(R.id.logged_in_layout)
    /**
     * Nullable because the layout may lack this id, so every use below goes through a safe call.
     */
    private val balance: CustomButtonWithImageView? = headerView.findViewById(R.id.balance)
    private val loginButton: AppCompatButton = headerView.findViewById(R.id.login_btn)
    private val depositButton: AppCompatButton = headerView.findViewById(R.id.deposit_btn)
    private val joinNowButton: AppCompatButton = headerView.findViewById(R.id.join_now_btn)
    private val separator: View = headerView.findViewById(R.id.separator)
    private val loggedInControls: LinearLayout = headerView.findViewById(R.id.logged_in_controls)
    private val loggedOutControls: LinearLayout = headerView.findViewById(R.id.logged_out_controls)
    private val coinIcon: ImageView = headerView.findViewById(R.id.coinIcon)
    private val chatView: ChatImageView = headerView.findViewById(R.id.header_chat_view)
    /**
     * Stays empty until applyStyle runs; setUserState formats the player info with it.
     */
    private var userInfoFormat = ""

    /**
     * Button labels are localized once at construction, and restyling does not change them.
     */
    init {
        depositButton.text = I18N.get("LOBBY_BUTTON_DEPOSIT")
        loginButton.text = I18N.get("LOBBY_BUTTON_LOGIN")
        joinNowButton.text = I18N.get("LOBBY_BUTTON_REGISTRATION")
    }

    override fun setUserState(viewParent: ViewParent) {
        val userService = middleLayer.userService
        val userState = userService.userState

        // A missing style or missing "label:userinfo" entry counts as visible, so hiding the name
        // needs an entry with isVisible false.
        val isUsernameVisible = style?.getContentStyle("label:userinfo")?.isVisible ?: true
        userInfoTextView.visibility = if (userState.isLoggedIn && isUsernameVisible) VISIBLE else GONE

        // Logged out clears the text, so no earlier player's name stays in the view.
        userInfoTextView.text =
            when (userState.isLoggedIn) {
                // Player data comes from the application's middle layer, is formatted with
                // userInfoFormat and then ellipsized.
                true -> AndroidUtils.getEllipsizedSpannable(
                    PlayerInfo.getFormattedString(
                        userInfoFormat,
                        (userInfoTextView.context.applicationContext as LobbyApplication).middleLayer.repository.userInfo.playerInfoData
                    )
                )

                false -> ""
            }

        val isLastLoginVisible =  style?.getContentStyle("label:last_login")?.isVisible ?: true
        // A null date hides the label even when the style allows it; the flag passed is true
        // exactly when the username label is hidden.
        val loginDate = getFormattedLastLoginDate(middleLayer, userService.lastUserLogin, !isUsernameVisible)
        if (loginDate != null && isLastLoginVisible) {
            userLastLoginView.visibility = VISIBLE
            userLastLoginView.text = loginDate
        } else {
            userLastLoginView.visibility = GONE
        }

        loggedInLayout.visibility = if (userState.isLoggedIn) VISIBLE else GONE

        // The balance is refreshed on every state change, whether logged in or not.
        configureBalance(userState)
        loggedInControls.visibility = if (userState.isLoggedIn) VISIBLE else GONE
        loggedOutControls.visibility = if (userState.isLoggedIn) GONE else VISIBLE
        // On login the header is shown in full by expanding the app bar; other parents are left
        // alone.
        if (userState.isLoggedIn && viewParent is AppBarLayout) {
            viewParent.setExpanded(true)
        }
    }

    override fun setInitialState() {
    }

    /**
     * Formats the balance for the current balance scope and takes the button style from the
     * balances config entry for that scope; with no config or no entry, refreshBalance gets a null
     * style.
     */
    private fun configureBalance(userState: UserState) {
        val scope = BalanceScopeHelper.getCurrentBalanceScope()
        val balanceString = userState.getFormattedButtonBalance(scope)
        var balanceStyle: Style? = null
        middleLayer.repository.configs.balancesConfigs.balances?.get(scope)?.let {
            balanceStyle = it.buttonStyle
        }


        refreshBalance(userState, balanceString, balanceStyle)
    }

    override fun applyStyle(viewParent: ViewParent, style: Style) {
        super.applyStyle(viewParent, style)
        // A null format is stored as empty, so setUserState never gets null.
        userInfoFormat = style.userInfoFormat ?: ""
        StyleHelper.applyViewStyle(headerView, style.getContentStyle("view:container"))
        StyleHelper.applyLabelStyle(
            userInfoTextView,
            style.getContentStyle("label:userinfo")
        )
        StyleHelper.applyLabelStyle(
            userLastLoginView,
            style.getContentStyle("label:last_login")
        )
        StyleHelper.applyButtonStyle(
            loginButton,
            style.getContentStyle("button:login_button"),
            true
        )
        StyleHelper.applyButtonStyle(
            joinNowButton,
            style.getContentStyle("button:register_button"),
            true
        )
        StyleHelper.applyButtonStyle(
            depositButton,
            style.getContentStyle("button:deposit_button"),
            true
        )
        StyleHelper.applyViewStyle(
            separator,
            style.getContentStyle("separator:separator_")
        )
        StyleHelper.applyImageStyle(
            coinIcon, style.getContentStyle("imageview:coin_icon")
        )
        chatView.applyStyle(style.getContentStyle("chat_header_view:chat_view"))
    }

    override fun getBalance(): CustomButtonWithImageView? = balance

    override fun hideSeparator() {
        separator.visibility = GONE
    }

    /**
     * INVISIBLE rather than GONE keeps the buttons' space, so the rest of the header does not
     * shift.
     */
    override fun hideDepositButton() {
        depositButton.visibility = INVISIBLE
        balance?.visibility = INVISIBLE
    }

    override fun setLoginButtonListener(listener: View.OnClickListener) {
        loginButton.setOnClickListener(listener)
    }

    override fun setJoinNowButtonListener(listener: View.OnClickListener) {
        joinNowButton.setOnClickListener(listener)
    }

    override fun setDepositButtonListener(listener: View.OnClickListener) {
        depositButton.setOnClickListener(listener)
    }

    override fun setChatButtonListener(listener: View.OnClickListener) {
        chatView.setOnClickListener(listener)
    }

    override fun setShowBalance(hideBalanceInLobby: Boolean) {
        // The balance appears only when the lobby setting allows it and its text is not blank; if
        // the view is absent, nothing happens.
        balance?.visibility = if (!hideBalanceInLobby && !balance?.text.isNullOrBlank() ) VISIBLE else GONE
        // The coin icon takes the balance's place when the balance is hidden
        coinIcon.visibility = if (hideBalanceInLobby) VISIBLE else GONE
    }

    /**
     * The popup-button hooks do nothing in this header; the balance view itself carries the popup
     * listener set in setShowBalancePopupListener.
     */
    override fun switchToCloseBalancePopupButton() {
    }

    override fun switchToShowBalancePopupButton() {
    }

    override fun makeInvisibleBalancePopupButtons() {
    }

    override fun showBalancePopupButtons() {
    }

    override fun hideBalancePopupButtons() {
    }

    override fun setShowBalancePopupListener(listener: View.OnClickListener) {
        balance?.setOnClickListener(listener)
    }

    /**
     * The unread count is passed straight to the chat view, which shows it.
     */
    override fun updateUnreadMessagesCount(messagesCount: Int) {
        chatView.updateUnreadMessagesCount(messagesCount)
    }
}
