/*
 * Base fragment for login screens that turns its launch arguments into an action, an exit action,
 * a menu style, game data and a fingerprint model, then hands them to a presenter that each
 * subclass builds. The nested Builder writes those arguments into a Bundle under the companion
 * keys, and createPresenter reads them back under the same keys, so both sides must change
 * together. createPresenter also sets loginPopupsManager and chooses the fingerprint model;
 * onSaveInstanceState later stores fingerprintHelper's model and the popup manager's state so that
 * a recreated fragment can restore them. Alerts and fingerprint and terms dialogs are shown in the
 * child fragment manager, and their callbacks are passed on to the presenter, fingerprintHelper or
 * loginPopupsManager.
 */
package com.bralevo.unified.login

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProviders
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.middle.userservice.LaunchGame
import com.bralevo.unified.MenuActivity
import com.bralevo.unified.commons.dialogs.AlertButtonListener
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.dialogs.alert.Alert
import com.bralevo.unified.dialogs.fingerprint.FingerprintDialog
import com.bralevo.unified.dialogs.fingerprint.FingerprintDialogs
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.login.fingerprint.FingerprintHelper
import com.bralevo.unified.login.fingerprint.FingerprintModel
import com.bralevo.unified.login.fingerprint.OfferFingerprintResult
import com.bralevo.unified.login.loginpopups.LoginPopupsManager
import com.bralevo.unified.login.loginpopups.LoginPopupsManagerImpl

/**
 * Base class for login fragments, including web fingerprint login
 */
abstract class BaseLoginFragment<P : BaseLoginContract.Presenter, N : BaseLoginContract.LandingPageNavigator> :
    HeaderFragment<P, N>(), BaseLoginContract.View, AlertButtonListener, FingerprintDialog.FingerprintDialogListener {

    /**
     * Set only from the BLOCK_BACK_BUTTON argument in createPresenter, and false when that
     * argument is absent.
     */
    var isBlockBackButton = false
        private set
    private var action: Action? = null

    /**
     * Action to use when user exits current screen
     */
    private var exitAction: Action? = null
    /**
     * Never assigned in this class, yet onOfferFingerprintResult, onSetupDialogContinueClick and
     * onSaveInstanceState dereference it with !!, so it must be set before any of them runs.
     */
    var fingerprintHelper: FingerprintHelper? = null
    /**
     * Assigned in createPresenter; onAlertButtonClicked, onSaveInstanceState and
     * onViewStateRestored read it, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginPopupsManager: LoginPopupsManager
    /**
     * Mirrors the last value given to setProgressIndicator while a presenter exists;
     * onBackButtonClicked ignores back presses while it is true.
     */
    private var isProgressVisible = false

    var selectBottomNavigationItem = false
    var isAnimationEnabled = true

    /**
     * Shows the landing page in the helper's current state before resetting the login-from-home
     * flag, so the reset cannot affect the state passed in.
     */
    override fun close() {
        (navigator as BaseLoginContract.LandingPageNavigator).showLandingPage(middle.landingPageHelper.state)
        middle.landingPageHelper.resetLoginFromHome()
    }

    override fun dismissFingerprintDialog() {
        FingerprintDialogs.dismissDialog(childFragmentManager)
    }

    override fun enableAnimation(enabled: Boolean) {
        isAnimationEnabled = enabled
    }

    override fun getAction() = action

    override fun getExitAction() = exitAction

    /**
     * A terms alert tells the presenter it was accepted only on the positive button; every alert
     * click, the terms alert included, is then also passed to loginPopupsManager.
     */
    override fun onAlertButtonClicked(requestId: Int, buttonType: Int, extras: Bundle?) {
        if (requestId == ALERT_ID_TERMS_AND_CONDITIONS) {
            presenter!!.acceptTermsAndConditions(buttonType == Alert.BUTTON_TYPE_POSITIVE)
        }
        loginPopupsManager.onLoginPopupButtonPressed(requestId, buttonType, extras)
    }

    /**
     * Resolves the action in order: the menu item's action if it names an Action constant,
     * otherwise the flags. For example, showCashier=true with startMainScreen=true gives
     * Action.Home, because the START_MAIN_SCREEN check runs last and overrides.
     */
    override fun createPresenter(savedInstanceState: Bundle?): P {
        val afterLoginAction: AfterLoginAction? =
            if (arguments != null) requireArguments().getParcelable("AFTER_LOGIN_ACTION") else null
        // Stored on the user service as well as read here, even when null, so any earlier value is
        // cleared.
        middle.userService.lastAfterLoginAction = afterLoginAction
        val game = afterLoginAction as? LaunchGame
        val model = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        loginPopupsManager = model.getLoginPopupsManager(childFragmentManager, game, savedInstanceState)
        val menuItemId = requireArguments().getString(FIRE_MENU_ACTION)
        var style: MenuItemWrapperStyle? = null
        // TextUtils.isEmpty is true for both null and "", so a Builder that never called
        // withMenuItem skips the lookup.
        if (!TextUtils.isEmpty(menuItemId)) {
            // Look the menu item up in the lobby menu first, then in the tab bar menu
            style = middle.repository.menuConfig.lobbyMenuStyle?.getMenuItemStyleById(menuItemId!!)
            if (style == null) {
                style = middle.repository.menuConfig.tabBarMenuStyle?.getMenuItemStyleById(menuItemId!!)
            }
            // A style whose action is null or not an Action constant sets the action to null,
            // because runCatching turns the valueOf failure into null, and the flag fallback below
            // then runs.
            if (style != null) {
                setAction(style.action?.let { runCatching { Action.valueOf(it) }.getOrNull() })
            }
        }
        if (getAction() == null) {
            val showMyAccount = requireArguments().getBoolean(SHOW_MY_ACCOUNT)
            val showCashier = requireArguments().getBoolean(SHOW_CASHIER)
            // showMyAccount wins over showCashier; with neither flag set, the result is
            // Action.None, not null.
            setAction(if (showMyAccount) Action.OpenAccount else if (showCashier) Action.OpenCashier else Action.None)
            if (requireArguments().getBoolean(START_MAIN_SCREEN, false)) {
                setAction(Action.Home)
            }
        }
        isBlockBackButton = requireArguments().getBoolean(BLOCK_BACK_BUTTON, false)
        // Unlike the menu action, this valueOf is not wrapped, so a string that is not an Action
        // constant throws IllegalArgumentException. Builder writes exitAction?.name, so its values
        // convert back cleanly.
        setExitAction(requireArguments().getString(EXIT_ACTION_KEY)?.let { Action.valueOf(it) })
        // Builder stores the map as a HashMap through putSerializable, and leaves it out when
        // null, so this cast yields null or that HashMap.
        @Suppress("UNCHECKED_CAST")
        val analyticsParams = requireArguments().getSerializable(ANALYTICS_PARAMS) as HashMap<String, String>?
        val gameInfo: GameInfo? = requireArguments().getParcelable(GAME_KEY)
        val gameTour: GameTourModel? = requireArguments().getParcelable(GAME_TOUR_KEY)
        val fingerprintModel: FingerprintHelper.Model
        // On recreation the saved model is reused, or a fresh one if none was saved. Only a first
        // creation turns on saveAuthenticationTimestamp.
        if (savedInstanceState != null) {
            fingerprintModel =
                savedInstanceState.getParcelable<FingerprintHelper.Model>(FINGERPRINT_MODEL_KEY) ?: FingerprintModel()
        } else {
            fingerprintModel = FingerprintModel()
            middle.fingerprintLogin.saveAuthenticationTimestamp = true
        }
        selectBottomNavigationItem = requireArguments().getBoolean(SELECT_BOTTOM_NAVIGATION_ITEM, false)
        return createPresenter(
            savedInstanceState, gameInfo, style, analyticsParams, gameTour, fingerprintModel,
            loginPopupsManager
        )
    }

    /**
     * Subclasses build their concrete presenter from the values parsed by the overload above.
     */
    abstract fun createPresenter(
        savedInstanceState: Bundle?, gameInfo: GameInfo?, menuItemStyle: MenuItemWrapperStyle?,
        analyticsParams: Map<String, String>?, gameTour: GameTourModel?, fingerprintModel: FingerprintHelper.Model,
        loginPopupsManager: LoginPopupsManager
    ): P

    override fun onBackButtonClicked() {
        if (!isProgressVisible) {
            super.onBackButtonClicked()
        }
    }

    override fun onOfferFingerprintResult(result: OfferFingerprintResult) {
        fingerprintHelper!!.onOfferFingerprintResult(result)
    }

    /**
     * Re-enables the host MenuActivity's menu that onResume disabled for BLOCK_MENU. The as? cast
     * skips any host that is not a MenuActivity.
     */
    override fun onPause() {
        super.onPause()
        arguments?.let {
            if (it.getBoolean(BLOCK_MENU)) {
                (activity as? MenuActivity)?.isMenuEnabled = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        arguments?.let {
            if (it.getBoolean(BLOCK_MENU)) {
                (activity as? MenuActivity)?.isMenuEnabled = false
            }
        }
    }

    /**
     * Writes under FINGERPRINT_MODEL_KEY, the key createPresenter reads on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(FINGERPRINT_MODEL_KEY, fingerprintHelper!!.model)
        loginPopupsManager.onSaveInstanceState(outState)
    }

    override fun onSetupDialogContinueClick() {
        fingerprintHelper!!.onSetupDialogContinueClick()
    }

    /**
     * Unlocks the back button in the presenter, so a lock made by setProgressIndicator(true) does
     * not outlast the stop.
     */
    override fun onStop() {
        super.onStop()
        presenter?.lockBackButton(false)
    }

    /**
     * Points the popup manager at this instance's child fragment manager after restoration. The
     * cast throws ClassCastException for any other LoginPopupsManager type.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        (loginPopupsManager as LoginPopupsManagerImpl).fragmentManager = childFragmentManager
    }

    open fun setAction(action: Action?) {
        this.action = action
    }

    open fun setExitAction(exitAction: Action?) {
        this.exitAction = exitAction
    }

    /**
     * With no presenter, neither the back-button lock nor isProgressVisible changes.
     */
    override fun setProgressIndicator(visible: Boolean) {
        if (presenter != null) {
            presenter!!.lockBackButton(visible)
            isProgressVisible = visible
        }
    }

    override fun showFingerprintEnabledDialog(isEnabled: Boolean) {
        FingerprintDialogs.showFingerprintEnabledDialog(isEnabled, childFragmentManager)
    }

    override fun showGamStopSelfExcludedDialog(message: String) {
        Alert.builder().message(message).positiveButton(I18N.get("LOBBY_POPUP_OK")).show(childFragmentManager, null)
    }

    /**
     * Uses ALERT_ID_NAME_FAIL_VERIFICATION, so onAlertButtonClicked passes its click only to
     * loginPopupsManager, not to the terms handling.
     */
    override fun showNameVerificationFailDialog() {
        Alert.builder()
            .requestId(ALERT_ID_NAME_FAIL_VERIFICATION)
            .title(I18N.get("LOBBY_LOGIN_NAME_VERIFICATION_FAIL_DIALOG_TITLE"))
            .message(I18N.get("LOBBY_LOGIN_NAME_VERIFICATION_FAIL_DIALOG_MESSAGE"))
            .positiveButton(I18N.get("LOBBY_POPUP_OK"))
            .show(childFragmentManager, null)
    }

    override fun showSetupFingerprintDialog() {
        FingerprintDialogs.showSetupDialog(childFragmentManager)
    }

    /**
     * Hides the progress indicator once the terms dialog is shown, which also unlocks the back
     * button through setProgressIndicator.
     */
    override fun showTermsAndConditions(url: String) {
        middle.lobby.getCommonDialogs().showTermsAndConditionsDialog(url, childFragmentManager, ALERT_ID_TERMS_AND_CONDITIONS)
        setProgressIndicator(false)
    }

    /**
     * Reads the same AFTER_LOGIN_ACTION argument that createPresenter stored on the user service.
     */
    override fun showWebFingerprintLoginDialog() {
        FingerprintDialogs.showWebLoginDialog(
            childFragmentManager,
            arguments?.getParcelable<AfterLoginAction>("AFTER_LOGIN_ACTION")
        )
    }

    override fun areWaitingMessagesDisabled() = true
    override fun getScreenName(): String? = "on_sign_in"

    /**
     * Collects launch options for a subclass fragment; every option defaults to false or null
     * until its method is called, and setupArgs copies them into the argument Bundle.
     */
    abstract class Builder<F : BaseLoginFragment<*, *>> :
        HeaderFragment.Builder<F>() {
        private var showMyAccount = false
        private var showCashier = false
        private var afterLoginAction: AfterLoginAction? = null
        private var gameInfo: GameInfo? = null
        private var menuItemId: String? = null
        private var analyticsParams: Map<String, String>? = null
        private var exitAction: Action? = null
        private var startMainScreen = false
        private var gameTour: GameTourModel? = null
        private var blockBackButton = false
        private var blockMenu = false
        private var selectBottomNavigationItem = false

        /**
         * Blocks the back button on the login screen
         */
        fun blockBackButton(): Builder<F> {
            blockBackButton = true
            return this
        }

        /**
         * Disables the menu while the login screen is shown
         */
        fun blockMenu(): Builder<F> {
            blockMenu = true
            return this
        }

        /**
         * Writes each option, nulls included, except the analytics map, which is copied into a
         * HashMap so it can go through putSerializable and is left out entirely when null.
         */
        override fun setupArgs(args: Bundle) {
            super.setupArgs(args)
            args.putParcelable("AFTER_LOGIN_ACTION", afterLoginAction)
            args.putParcelable(GAME_KEY, gameInfo)
            args.putString(FIRE_MENU_ACTION, menuItemId)
            args.putBoolean(SHOW_MY_ACCOUNT, showMyAccount)
            args.putBoolean(SHOW_CASHIER, showCashier)
            args.putBoolean(START_MAIN_SCREEN, startMainScreen)
            // Stores the enum's name as a string; createPresenter turns it back with
            // Action.valueOf.
            args.putString(EXIT_ACTION_KEY, exitAction?.name)
            args.putParcelable(GAME_TOUR_KEY, gameTour)
            args.putBoolean(BLOCK_BACK_BUTTON, blockBackButton)
            args.putBoolean(BLOCK_MENU, blockMenu)
            args.putBoolean(SELECT_BOTTOM_NAVIGATION_ITEM, selectBottomNavigationItem)
            if (analyticsParams != null) {
                args.putSerializable(ANALYTICS_PARAMS, HashMap(analyticsParams!!))
            }
        }

        fun showCashier(): Builder<F> {
            showCashier = true
            return this
        }

        fun showMyAccount(): Builder<F> {
            showMyAccount = true
            return this
        }

        fun startMainScreen(): Builder<F> {
            startMainScreen = true
            return this
        }

        fun withAfterLoginAction(afterLoginAction: AfterLoginAction?): Builder<F> {
            this.afterLoginAction = afterLoginAction
            return this
        }

        fun withAnalyticsParams(analyticsParams: Map<String, String>?): Builder<F> {
            this.analyticsParams = analyticsParams
            return this
        }

        fun withExitAction(action: Action?): Builder<F> {
            exitAction = action
            return this
        }

        fun withGameInfo(gameInfo: GameInfo): Builder<F> {
            this.gameInfo = gameInfo
            return this
        }

        fun withGameTour(gameTour: GameTourModel?): Builder<F> {
            this.gameTour = gameTour
            return this
        }

        fun withMenuItem(menuItemId: String): Builder<F> {
            this.menuItemId = menuItemId
            return this
        }

        fun withSelectBottomNavigationItem(selectBottomNavigationItem: Boolean): Builder<F> {
            this.selectBottomNavigationItem = selectBottomNavigationItem
            return this
        }
    }

    companion object {
        private const val GAME_KEY = "GAME"
        private const val GAME_TOUR_KEY = "gameTour"
        private const val ANALYTICS_PARAMS = "analyticsParams"
        private const val FIRE_MENU_ACTION = "fireMenuAction"
        private const val SHOW_MY_ACCOUNT = "showMyAccount"
        /**
         * The key string differs from the constant's name; both sides use the constant, so only
         * its value must stay stable across saved Bundles.
         */
        private const val SHOW_CASHIER = "showDeposit"
        private const val START_MAIN_SCREEN = "startMainScreen"
        private const val BLOCK_BACK_BUTTON = "blockBackButton"
        private const val BLOCK_MENU = "blockMenu"
        private const val SELECT_BOTTOM_NAVIGATION_ITEM = "selectBottomNavigationItem"
        private const val EXIT_ACTION_KEY = "exitAction"
        private const val FINGERPRINT_MODEL_KEY = "fingerprintModelKey"
        /**
         * onAlertButtonClicked tells alerts apart by request id; this one is 1000 and the
         * name-failure id is 1001, so the two never collide.
         */
        const val ALERT_ID_TERMS_AND_CONDITIONS = 1000
        const val ALERT_ID_NAME_FAIL_VERIFICATION = ALERT_ID_TERMS_AND_CONDITIONS + 1
    }
}
