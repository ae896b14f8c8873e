package com.bralevo.unified.header

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.middle.model.config.lobby.LobbyStyles
import com.bralevo.middle.model.config.lobby.style.NavigationStyle
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.UserState
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The top bar of a lobby screen: back or menu button, logo or title, search, and the login,
 * registration and deposit buttons with the balance. What it shows is a set of modes (MODE_*)
 * that screens add and remove; the user's login state picks between the logged-out and logged-in
 * buttons.
 */
class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Told whenever the set of modes changes.
     */
    interface Listener {
        fun onModeSetChanged(modeSet: Set<Int>?)
    }

    private val backButton = ImageButton(context).apply { setImageResource(android.R.drawable.ic_menu_revert) }
    private val menuButton = ImageButton(context).apply { setImageResource(android.R.drawable.ic_menu_sort_by_size) }
    private val logoView = ImageView(context)
    private val titleView = TextView(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
    private val searchButton = ImageButton(context).apply { setImageResource(android.R.drawable.ic_menu_search) }
    private val loginButton = Button(context)
    private val registerButton = Button(context)
    private val depositButton = Button(context)
    private val selectButton = Button(context)
    private val deleteButton = Button(context)
    private val closeButton = ImageButton(context).apply { setImageResource(android.R.drawable.ic_menu_close_clear_cancel) }

    /**
     * Shows the balance of a logged-in player; the balance popup is anchored to it.
     */
    val balanceView: TextView = TextView(context).apply { gravity = Gravity.CENTER_VERTICAL }

    private val modes = linkedSetOf(MODE_SEARCH, MODE_USER_BUTTONS)
    private val listeners = mutableListOf<Listener>()
    private val uiScope = newUiScope

    private var loginButtonHidden = false
    private var depositButtonHidden = false
    private var searchButtonHidden = false
    private var titleHidden = false
    private var userState: UserState? = null

    var title: String?
        get() = titleView.text?.toString()
        set(value) {
            titleView.text = value
        }

    val isSearchButtonShown: Boolean
        get() = searchButton.visibility == View.VISIBLE

    /**
     * Tapped to start selecting items (MODE_SELECT).
     */
    var selectButtonListener: OnClickListener? = null
        set(value) {
            field = value
            selectButton.setOnClickListener(value)
        }

    /**
     * Tapped to leave selection (MODE_CLOSE).
     */
    var closeButtonListener: OnClickListener? = null
        set(value) {
            field = value
            closeButton.setOnClickListener(value)
        }

    /**
     * Tapped to delete the selected items (MODE_DELETE).
     */
    var deleteButtonListener: OnClickListener? = null
        set(value) {
            field = value
            deleteButton.setOnClickListener(value)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(backButton)
        addView(menuButton)
        addView(closeButton)
        addView(logoView)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(searchButton)
        addView(balanceView)
        addView(loginButton)
        addView(registerButton)
        addView(depositButton)
        addView(selectButton)
        addView(deleteButton)
        updateViews()
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /**
     * Shows the title in place of the logo.
     */
    fun setTitleWithMode(title: CharSequence?) {
        setTitle(title)
        addMode(MODE_TITLE)
    }

    fun addMode(mode: Int) {
        // Back and menu share the left slot, so one replaces the other.
        when (mode) {
            MODE_BACK -> modes.remove(MODE_MENU)
            MODE_MENU -> modes.remove(MODE_BACK)
        }
        if (modes.add(mode)) onModesChanged()
    }

    fun removeMode(mode: Int) {
        if (modes.remove(mode)) onModesChanged()
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
        listener.onModeSetChanged(modes)
    }

    /**
     * Styles the bar from the lobby config: the bar itself, then the navigation elements by their
     * position.
     */
    fun applyConfig(
        middle: MiddleLayer,
        navigation: List<NavigationStyle>?,
        styles: LobbyStyles,
        commonStyles: LobbyCommonStyles
    ) {
        val headerStyle = styles[HEADER_STYLE] ?: commonStyles.getSharedStyle()
        StyleHelper.applyBackground(this, headerStyle)
        StyleHelper.applyImageStyle(logoView, headerStyle?.getContentStyle(LOGO_STYLE))
        StyleHelper.applyLabelStyle(titleView, headerStyle?.getContentStyle(TITLE_STYLE), showText = false)
        navigation?.forEach { item ->
            when (item.navigationPosition) {
                POSITION_LEFT -> {
                    StyleHelper.applyButtonStyle(backButton, item)
                    StyleHelper.applyButtonStyle(menuButton, item)
                }
                POSITION_RIGHT -> StyleHelper.applyButtonStyle(searchButton, item)
            }
        }
        loginButton.text = I18N.get("LOBBY_BUTTON_LOGIN")
        registerButton.text = I18N.get("LOBBY_BUTTON_REGISTRATION")
        depositButton.text = I18N.get("LOBBY_BUTTON_DEPOSIT")
        selectButton.text = I18N.get("LOBBY_BUTTON_SELECT")
        deleteButton.text = I18N.get("LOBBY_GAME_MANAGEMENT_POPUP_BUTTON_DELETE")
        balanceView.isEnabled = middle.repository.licenseeSettings.isExtendedBalanceEnabled
    }

    /**
     * Follows the player's login state and balance for as long as the view is attached.
     */
    fun initHeader(middle: MiddleLayer) {
        setUserState(middle.userService.userState)
        middle.userService.userStateFlow
            .flowOn(Dispatchers.IO)
            .onEach { setUserState(it) }
            .catch { Logger.e(it) }
            .launchIn(uiScope)
    }

    private fun setUserState(state: UserState) {
        userState = state
        balanceView.text = state.buttonBalances.values.firstOrNull()?.formattedValue ?: ""
        updateViews()
    }

    fun hideLoginButton() {
        loginButtonHidden = true
        updateViews()
    }

    fun hideDepositButton() {
        depositButtonHidden = true
        updateViews()
    }

    fun hideSearchButton() {
        searchButtonHidden = true
        updateViews()
    }

    fun hideTitle() {
        titleHidden = true
        updateViews()
    }

    fun setBackButtonListener(listener: OnClickListener) = backButton.setOnClickListener(listener)

    fun setMenuButtonListener(listener: OnClickListener) = menuButton.setOnClickListener(listener)

    fun setLoginButtonListener(listener: OnClickListener) = loginButton.setOnClickListener(listener)

    fun setRegisterButtonListener(listener: OnClickListener) = registerButton.setOnClickListener(listener)

    fun setDepositButtonListener(listener: OnClickListener) = depositButton.setOnClickListener(listener)

    fun setLogoListener(listener: OnClickListener) = logoView.setOnClickListener(listener)

    fun setSearchButtonListener(listener: OnClickListener) = searchButton.setOnClickListener(listener)

    fun setShowBalancePopupListener(listener: OnClickListener) = balanceView.setOnClickListener(listener)

    fun setHeaderListener(listener: OnClickListener) = setOnClickListener(listener)

    override fun onDetachedFromWindow() {
        uiScope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    private fun onModesChanged() {
        updateViews()
        listeners.forEach { it.onModeSetChanged(modes) }
    }

    private fun updateViews() {
        val loggedIn = userState?.isLoggedIn == true
        val userButtons = MODE_USER_BUTTONS in modes
        backButton.visibleIf(MODE_BACK in modes)
        menuButton.visibleIf(MODE_MENU in modes)
        titleView.visibleIf(MODE_TITLE in modes && !titleHidden)
        logoView.visibleIf(MODE_LOGO in modes || MODE_TITLE !in modes)
        closeButton.visibleIf(MODE_CLOSE in modes)
        selectButton.visibleIf(MODE_SELECT in modes)
        deleteButton.visibleIf(MODE_DELETE in modes)
        searchButton.visibleIf(MODE_SEARCH in modes && !searchButtonHidden)
        loginButton.visibleIf(userButtons && !loggedIn && !loginButtonHidden)
        registerButton.visibleIf(userButtons && !loggedIn && !loginButtonHidden)
        depositButton.visibleIf(userButtons && loggedIn && !depositButtonHidden)
        balanceView.visibleIf(userButtons && loggedIn)
    }

    private fun View.visibleIf(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        const val MODE_TITLE = 1
        const val MODE_LOGO = 2
        const val MODE_MENU = 4
        const val MODE_BACK = 8
        const val MODE_SEARCH = 16
        const val MODE_USER_BUTTONS = 32
        const val MODE_SELECT = 512
        const val MODE_CLOSE = 1024
        const val MODE_DELETE = 2048

        private const val HEADER_STYLE = "navigation_header:header"
        private const val LOGO_STYLE = "imageview:logo"
        private const val TITLE_STYLE = "label:title"
        private const val POSITION_LEFT = "left"
        private const val POSITION_RIGHT = "right"
    }
}
