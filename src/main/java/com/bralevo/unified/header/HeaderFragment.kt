/*
 * Base fragment for screens with a header bar and an optional sub-header, both set up from lobby
 * config styles and per-screen boolean flags. The nested Builder writes those flags into the
 * fragment arguments, onCreate reads them back, and onViewCreated finds the views, applies config,
 * adds header modes, hides parts, installs listeners and restores any balance popup. Clicks go to
 * the presenter, except search from the header, which goes to the navigator. onResume and onPause
 * report menu items to highlight through a Callback found in onActivityCreated. headerView exists
 * only after onViewCreated, so every later step depends on that call.
 */
package com.bralevo.unified.header

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.unified.R
import com.bralevo.unified.commons.balancescope.BalanceScopeHelper
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.dialogs.balancepopup.BalancePopup
import com.bralevo.unified.dialogs.balancepopup.BalancePopupDialog
import com.bralevo.unified.footer.FooterBarLayout
import com.bralevo.unified.footer.behavior.AppBarLayoutWithFooterBehavior
import com.bralevo.unified.main.OnSearchListener
import com.bralevo.unified.ui.BaseFragment
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.utils.onMeasured
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * P and N set the presenter and navigator types from BaseFragment; the click handlers below call
 * presenter methods from HeaderContract.
 */
abstract class HeaderFragment<P : HeaderContract.Presenter, N : HeaderContract.Navigator> : BaseFragment<P, N>() {
    /**
     * Assigned in onViewCreated; reading it earlier (for example from initListener before the view
     * exists) throws UninitializedPropertyAccessException.
     */
    lateinit var headerView: HeaderView
    /**
     * Null when the layout has no R.id.sub_header_view, so every sub-header step below is guarded
     * with ?. or let.
     */
    var subHeaderView: SubHeaderView? = null
    private var callback: Callback? = null
    /**
     * Read from licensee settings in onViewCreated; when false, neither view gets a balance popup
     * listener.
     */
    private var isExtendedBalanceEnabled = false
    /**
     * All layout flags default to false and change only in onCreate from the arguments written by
     * Builder.build.
     */
    private var withBack = false
    private var withMenu = false
    var noHeader = false
    private var noSubHeader = false
    private var noLoginButton = false
    private var noDepositButton = false
    private var noSearch = false
    private var noTitle = false

    fun interface Callback {
        fun highlightMenuItem(action: Action)
    }

    /**
     * Serves as the config style key, the statistics screen name and the balance scope name; with
     * the default empty string no screen-opened event is sent.
     */
    @LobbyCommonStyles.ConfigType
    open val configType: String = ""

    /**
     * The activity is checked before the parent fragment, so if both implement Callback the
     * activity wins; if neither does, any earlier callback is kept.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        callback = when {
            activity is Callback -> {
                activity as Callback?
            }
            parentFragment is Callback -> {
                parentFragment as Callback?
            }
            else -> {
                callback
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every flag stays false: the full header shows login, deposit, search
        // and title, with neither back nor menu mode.
        if (arguments == null) return

        withBack = requireArguments().getBoolean(ARGS_WITH_BACK, false)
        withMenu = requireArguments().getBoolean(ARGS_WITH_MENU, false)
        noHeader = requireArguments().getBoolean(ARGS_NO_HEADER, false)
        noSubHeader = requireArguments().getBoolean(ARGS_NO_SUB_HEADER, false)
        noLoginButton = requireArguments().getBoolean(ARGS_NO_LOGIN_BUTTON, false)
        noDepositButton = requireArguments().getBoolean(ARGS_NO_DEPOSIT_BUTTON, false)
        noSearch = requireArguments().getBoolean(ARGS_NO_SEARCH, false)
        noTitle = requireArguments().getBoolean(ARGS_NO_TITLE, false)
    }

    override fun getScreenName(): String? {
        return configType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reported only when savedInstanceState is null, so a fragment recreated from saved state
        // does not report the screen again.
        if (savedInstanceState == null) {
            val screenName = getScreenName()
            if (!TextUtils.isEmpty(screenName)) {
                middle.statistics.onScreenOpened(screenName)
            }
        }
        headerView = view.findViewById(R.id.header_view)
        subHeaderView = view.findViewById(R.id.sub_header_view)
        // After recreation the fragment manager restores the popup under the tag
        // "BalancePopupDialog". It is given a new deposit listener, and after the view is measured
        // it is anchored to the new sub-header balance view, or the header one if that is missing,
        // so adjustDialog positions it against laid-out bounds.
        if (savedInstanceState != null) {
            val dialog = activity?.let {
                it.supportFragmentManager.findFragmentByTag("BalancePopupDialog") as? BalancePopupDialog
            }
            dialog?.depositClickListener = View.OnClickListener { onDepositClicked() }
            view.onMeasured {
                dialog?.apply {
                    anchor = subHeaderView?.balanceView ?: headerView.balanceView
                    adjustDialog()
                }
            }
        }
        val lobbyRepository = middle.lobbyRepository
        val content = lobbyRepository.content
        val styles = lobbyRepository.styles
        val commonStyles = lobbyRepository.commonStyles
        isExtendedBalanceEnabled = middle.repository.licenseeSettings.isExtendedBalanceEnabled
        // Null when no style exists for configType; the header and sub-header then fall back to
        // content.navigation and content.header.
        val configStyle = commonStyles.getConfigStyle(configType)
        subHeaderView?.let { subHeaderView ->
            headerView.addListener(object : HeaderView.Listener {
                override fun onModeSetChanged(modeSet: Set<Int>?) {
                    // Buttons are enabled when the set contains MODE_TITLE or does not contain
                    // 128. Examples: null gives true, {128} alone gives false, {MODE_TITLE, 128}
                    // gives true.
                    subHeaderView.setSearchUserLoggedOutButtonsEnables(modeSet?.contains(HeaderView.MODE_TITLE) == true || modeSet?.contains(128) != true)
                }
            })
        }
        headerView.applyConfig(
            middle,
            (configStyle?.navigationStyleList?.orderedContent
                ?: content.navigation),
            styles,
            commonStyles
        )
        headerView.initHeader(middle)
        // Modes are added after applyConfig and initHeader; since Builder makes back and menu
        // exclusive, at most one of these two modes is added.
        if (withBack) {
            // back button mode
            headerView.addMode(HeaderView.MODE_BACK)
        }
        if (withMenu) {
            // menu button mode
            headerView.addMode(HeaderView.MODE_MENU)
        }
        if (isExtendedBalanceEnabled) {
            // The popup is anchored to the header balance view, and its deposit action goes
            // through onDepositClicked like the deposit buttons.
            headerView.setShowBalancePopupListener {
                BalancePopup.newInstance(
                    requireActivity().supportFragmentManager, headerView.balanceView
                ) { onDepositClicked() }.show()
            }
        }
        // noHeader hides the header here and also hides the sub-header below, whereas noSubHeader
        // affects only the sub-header.
        if (noHeader) {
            headerView.visibility = View.GONE
        }
        if (noLoginButton) {
            headerView.hideLoginButton()
        }
        if (noDepositButton) {
            headerView.hideDepositButton()
        }
        if (noSearch) {
            headerView.hideSearchButton()
        }
        if (noTitle) {
            headerView.hideTitle()
        }
        subHeaderView?.let { subHeaderView ->
            subHeaderView.applyConfig(
                configStyle?.headerSectionList ?: content.header
            )
            subHeaderView.initHeader(middle)
            subHeaderView.setLoginButtonListener { onLoginButtonClicked() }
            subHeaderView.setJoinNowButtonListener { onJoinNowButtonClicked() }
            subHeaderView.setDepositButtonListener { onDepositClicked() }
            subHeaderView.setChatButtonListener { onChatButtonClicked() }
            subHeaderView.setSearchListener(object : OnSearchListener {
                override fun onSearch(searchText: String?) {
                    onSearchQueryEntered(searchText)
                }
            })
            if (isExtendedBalanceEnabled) {
                subHeaderView.setShowBalancePopupListener(View.OnClickListener {
                    BalancePopup.newInstance(
                        requireActivity().supportFragmentManager,
                        subHeaderView.balanceView!!
                    ) { onDepositClicked() }.show()
                })
            }
            // noLoginButton and noTitle apply only to the header view; the sub-header reacts just
            // to noHeader, noSubHeader, noDepositButton and noSearch.
            if (noHeader || noSubHeader) {
                subHeaderView.visibility = View.GONE
            }
            if (noDepositButton) {
                subHeaderView.hideDepositButton()
            }
            if (noSearch) {
                subHeaderView.hideSearchButton()
            }
            // For a sticky panel the sub-header, main app bar and app bar content stop scrolling
            // away, and the footer container loses its padding; onStart completes this through
            // updateSubHeaderStickyBehaviour.
            if (isStickySubHeader) {
                clearScrollFlags(subHeaderView)
                clearScrollFlags(findViewById(R.id.main_appbar))
                clearScrollFlags(findViewById(R.id.appbar_content))
                val footerContainer: View? = findViewById(R.id.footer_container)
                footerContainer?.setPadding(0, 0, 0, 0)
            }
        }
        applyScreenBackground(requireView())
        checkFooterEnabled()
        // Unread counts are collected off the main thread and stop with the fragment's view
        // lifecycle; errors are logged rather than crashing the screen.
        middle.userService.unreadMessagesCountFlow
            .flowOn(Dispatchers.IO)
            .onEach { unreadCount ->
                subHeaderView?.updateUnreadMessagesCount(unreadCount)
            }
            .onCompletion { cause: Throwable? ->

            }
            .catch { Logger.e(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * With the default null, updateSubHeaderStickyBehaviour does nothing; a subclass must return
     * CoordinatorLayout params carrying an AppBarLayoutWithFooterBehavior for it to take effect.
     */
    open fun getDependencyLayoutParams(): ViewGroup.LayoutParams? {
        return null
    }

    /**
     * Passed to the callback on each resume unless the screen is in back mode; returning null
     * skips highlighting.
     */
    open fun getAction(): Action? {
        return Action.None
    }

    /**
     * Highlighted only when the fragment is being removed; the default null means nothing is
     * highlighted on exit.
     */
    open fun getExitAction(): Action? {
        return null
    }

    /**
     * Not open, so it returns false for every subclass.
     */
    val isBackButtonBlocked: Boolean
        get() = false

    /**
     * Back, menu and login use presenter?. and do nothing when presenter is null.
     */
    open fun onBackButtonClicked() {
        presenter?.backButtonClicked()
    }

    fun onMenuButtonClicked() {
        presenter?.onMenuButtonClicked()
    }

    /**
     * This handler, with join now, deposit, chat and search query, uses presenter!! and throws
     * when presenter is null.
     */
    fun onHeaderClicked() {
        presenter!!.headerClicked()
    }

    fun onLoginButtonClicked() {
        presenter?.loginButtonClicked()
    }

    fun onJoinNowButtonClicked() {
        presenter!!.joinNowButtonClicked()
    }

    fun onDepositClicked() {
        presenter!!.depositButtonClicked()
    }

    fun onChatButtonClicked() {
        presenter!!.onChatButtonClicked()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen sets the balance scope again for its
        // screen name.
        BalanceScopeHelper.updateBalanceScope(
            getScreenName(),
            middle.repository.configs.licenseeSettings.balanceScopes
        )
        // Back-mode screens leave the menu highlight unchanged on both resume and pause.
        if (!withBack) {
            getAction()?.let { action ->
                callback?.highlightMenuItem(action)
            }
        }
        // Header listeners are set again on every resume and rely on headerView having been
        // assigned in onViewCreated.
        initListener()
    }

    override fun onPause() {
        super.onPause()
        getExitAction()?.let { exitAction ->
            if (isRemoving && !withBack) {
                callback?.highlightMenuItem(exitAction)
            }
        }
    }

    private fun initListener() {
        headerView.setBackButtonListener { onBackButtonClicked() }
        headerView.setMenuButtonListener { onMenuButtonClicked() }
        headerView.setLoginButtonListener { onLoginButtonClicked() }
        headerView.setRegisterButtonListener { onJoinNowButtonClicked() }
        headerView.setDepositButtonListener { onDepositClicked() }
        headerView.setLogoListener { onHeaderClicked() }
        // Unlike the sub-header search, which passes typed text to the presenter, the header
        // search button opens search through the navigator.
        headerView.setSearchButtonListener { navigator.showSearch() }
        headerView.setHeaderListener { onHeaderClicked() }
    }

    fun onSearchQueryEntered(searchQuery: String?) {
        presenter!!.onSearchQueryEntered(searchQuery)
    }

    /**
     * Styling is applied only when both a config style and an R.id.screen_background view exist;
     * otherwise the background is left as laid out.
     */
    open fun applyScreenBackground(rootView: View) {
        val configStyle =
            middle.lobbyRepository.commonStyles.getConfigStyle(configType)
        val background = rootView.findViewById<View>(R.id.screen_background)
        if (configStyle != null && background != null) {
            StyleHelper.applyViewStyle(background, configStyle)
        }
    }

    /**
     * Null views and layout params that are not AppBarLayout params are ignored; otherwise every
     * scroll flag is replaced with SCROLL_FLAG_NO_SCROLL.
     */
    fun clearScrollFlags(view: View?) {
        if (view == null) {
            return
        }
        val layoutParams = view.layoutParams
        if (layoutParams is AppBarLayout.LayoutParams) {
            layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        }
    }

    override fun onStart() {
        super.onStart()
        if (isStickySubHeader) {
            updateSubHeaderStickyBehaviour()
        }
    }

    fun updateSubHeaderStickyBehaviour() {
        val anchorLayoutParams = getDependencyLayoutParams()
        if (anchorLayoutParams is CoordinatorLayout.LayoutParams) {
            val behavior = anchorLayoutParams.behavior
            if (behavior is AppBarLayoutWithFooterBehavior) {
                behavior.setStickyViewPresent(true)
            }
        }
    }

    /**
     * Null when there is no config style for configType or it sets no footerEnabled value.
     */
    val isFooterAllowedByConfigs: Boolean?
        get() {
            return middle.lobbyRepository.commonStyles.getConfigStyle(configType)?.footerEnabled
        }

    /**
     * The footer changes only when both the layout and a config value exist; otherwise its
     * visibleOnCurrentScreen keeps its current value.
     */
    fun checkFooterEnabled() {
        val footerBarLayout = findViewById(R.id.footer) as FooterBarLayout?
        if (footerBarLayout != null) {
            isFooterAllowedByConfigs?.let {
                footerBarLayout.visibleOnCurrentScreen = it
            }
        }
    }

    /**
     * Read from licensee settings on each access, so onViewCreated and onStart each see the
     * current value.
     */
    val isStickySubHeader: Boolean
        get() = middle.repository.licenseeSettings.isStickyLoginPanel

    /**
     * Collects layout flags and writes them into the fragment arguments under the same keys
     * onCreate reads.
     */
    abstract class Builder<T : HeaderFragment<*, *>> {
        private var withBack = false
        private var withMenu = false
        private var noHeader = false
        private var noSubHeader = false
        private var noLoginButton = false
        private var noDepositButton = false
        private var noSearch = false
        private var noTitle = false
        private var title: String? = null
        private var logo = 0

        /**
         * withBack, withMenu and withNothing override each other, so the last call wins;
         * withMenu().withBack() gives back mode only.
         */
        fun withBack(): Builder<T> {
            withBack = true
            withMenu = false
            return this
        }

        fun withMenu(): Builder<T> {
            withBack = false
            withMenu = true
            return this
        }

        fun withNothing(): Builder<T> {
            withBack = false
            withMenu = false
            return this
        }

        fun noHeader(): Builder<T> {
            noHeader = true
            return this
        }

        fun noSubHeader(): Builder<T> {
            noSubHeader = true
            return this
        }

        fun noLoginButton(): Builder<T> {
            noLoginButton = true
            return this
        }

        fun noDepositButton(): Builder<T> {
            noDepositButton = true
            return this
        }

        /**
         * Unlike the no-argument version, this overload can also set the flag back to false.
         */
        fun noDepositButton(noDepositButton: Boolean): Builder<T> {
            this.noDepositButton = noDepositButton
            return this
        }

        fun noSearch(): Builder<T> {
            noSearch = true
            return this
        }

        fun noTitle(): Builder<T> {
            noTitle = true
            return this
        }

        /**
         * Called after the base flags are written, so a subclass can add its own keys or overwrite
         * these.
         */
        open fun setupArgs(args: Bundle) {
        }

        abstract fun createFragment(): T

        open fun build(): T {
            val fragment: T = createFragment()
            // Arguments already set by createFragment are kept and merged with the builder flags.
            val args = fragment.arguments ?: Bundle()
            // Back and menu keys are written only when true, since onCreate defaults missing keys
            // to false; the other flags are always written.
            if (withBack) {
                args.putBoolean(ARGS_WITH_BACK, true)
            } else if (withMenu) {
                args.putBoolean(ARGS_WITH_MENU, true)
            }
            args.putBoolean(ARGS_NO_HEADER, noHeader)
            args.putBoolean(ARGS_NO_SUB_HEADER, noSubHeader)
            args.putBoolean(ARGS_NO_LOGIN_BUTTON, noLoginButton)
            args.putBoolean(ARGS_NO_DEPOSIT_BUTTON, noDepositButton)
            args.putBoolean(ARGS_NO_SEARCH, noSearch)
            args.putBoolean(ARGS_NO_TITLE, noTitle)
            setupArgs(args)
            // Must be set before the fragment is created by the system, because onCreate reads the
            // flags from these arguments.
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Shared by build and onCreate; if a key differs between them, onCreate silently reads the
     * default false.
     */
    companion object {
        private const val ARGS_WITH_BACK = "withBack"
        private const val ARGS_WITH_MENU = "withMenu"
        private const val ARGS_NO_HEADER = "noHeader"
        private const val ARGS_NO_SUB_HEADER = "noSubHeader"
        private const val ARGS_NO_LOGIN_BUTTON = "noLoginButton"
        private const val ARGS_NO_DEPOSIT_BUTTON = "noDepositButton"
        private const val ARGS_NO_SEARCH = "noSearch"
        private const val ARGS_NO_TITLE = "noTitle"
    }
}
