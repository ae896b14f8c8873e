/*
 * Shows the login form, either as a popup or as a full screen, styled from the lobby config
 * "screen_login:login", and forwards every user action to a LoginPresenter. onCreate restores a
 * LoginViewModel, createPresenter builds the fingerprint helper and the presenter, and
 * onViewCreated finds and styles the views, wires the listeners and draws the restored state. The
 * presenter reports back through setProgressIndicator and the show*Error methods. These go through
 * updateViewModel into updateView, which draws the loading overlay, the field borders and an
 * inline error or a server-error alert. The account check runs as a separate fragment that calls
 * back into this one.
 */
package com.bralevo.unified.login.nativelogin

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputLayout
import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.userservice.CredentialPolicy
import com.bralevo.unified.BaseActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.dialogs.AlertButtonListener
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.dialogs.alert.Alert
import com.bralevo.unified.header.HeaderView
import com.bralevo.unified.login.BaseLoginContract
import com.bralevo.unified.login.BaseLoginFragment
import com.bralevo.unified.login.BaseLoginModel
import com.bralevo.unified.login.accountcheck.AccountCheckContract
import com.bralevo.unified.login.accountcheck.AccountCheckFragment
import com.bralevo.unified.login.fingerprint.FingerPrintDecorator
import com.bralevo.unified.login.fingerprint.FingerprintHelper
import com.bralevo.unified.login.fingerprint.common.NativeFingerprintHelperImpl
import com.bralevo.unified.login.loginpopups.LoginPopupsManager
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.LoadingView

/**
 * Acts as the presenter's view, as the alert listener, and as the target navigator that
 * AccountCheckFragment reports its yes or no answer to.
 */
class LoginFragment : BaseLoginFragment<LoginContract.Presenter, BaseLoginContract.LandingPageNavigator>(), LoginContract.View, AlertButtonListener, AccountCheckContract.TargetNavigator {
    /**
     * Rewrites the typed username before login; it is used only by triggerLogin, not by the
     * forgot-password button.
     */
    private val credentialPolicy = CredentialPolicy()
    private lateinit var screenStyle: Style
    private var loginButton: AppCompatButton? = null
    private var loginFbButton: AppCompatButton? = null
    private var loadingView: LoadingView? = null
    private var nestedScrollView: NestedScrollView? = null
    private lateinit var password: EditText
    private var userName: EditText? = null
    private var forgotPasswordButton: AppCompatButton? = null
    private var passwordStyle: Style? = null
    private var userNameStyle: Style? = null
    private var checkBox: ImageView? = null
    private var tvRememberMe: TextView? = null
    private var loginExplanationText: TextView? = null
    private var loginErrorText: TextView? = null
    /**
     * Mirrors viewModel.isLoading so that onSaveInstanceState can store it and onViewCreated can
     * restore the progress indicator.
     */
    private var loadingViewShown: Boolean = false
    private var joinButton: AppCompatButton? = null
    /**
     * Holds the loading flag, the error message and the username, password and server error flags
     * that updateView draws. It is saved as a Parcelable, so the state survives recreation.
     */
    private var viewModel: LoginViewModel? = null
    private lateinit var passwordLayout: TextInputLayout
    override val configType: String
        get() = STYLE_CONFIG_TYPE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there is no saved state, or the bundle lacks the key, a fresh LoginViewModel starts
        // with no error and no loading.
        viewModel = savedInstanceState?.getParcelable<LoginViewModel>(VIEW_MODEL_KEY) ?: LoginViewModel()
    }

    override fun onStop() {
        super.onStop()
        AndroidUtils.hideKeyboard(requireActivity().currentFocus)
    }

    override fun createPresenter(
        savedInstanceState: Bundle?,
        gameInfo: GameInfo?,
        menuItemStyle: MenuItemWrapperStyle?,
        analyticsParams: Map<String, String>?,
        gameTour: GameTourModel?,
        fingerprintModel: FingerprintHelper.Model,
        loginPopupsManager: LoginPopupsManager,
    ): LoginContract.Presenter {
        val loginModel = BaseLoginModel(
            requireContext(),
            gameInfo,
            getAction(),
            menuItemStyle,
            analyticsParams = analyticsParams,
            gameTour = gameTour,
        )
        val fingerprintLogin = middle.fingerprintLogin
        // The decorator wraps the native helper together with the licensee's touchId flag. The
        // same instance goes to the popups manager and to the presenter, so it must be assigned
        // before both of the `!!` reads below.
        this.fingerprintHelper = FingerPrintDecorator(
            NativeFingerprintHelperImpl(fingerprintLogin, this, fingerprintModel),
            middle.repository.licenseeSettings.touchId.isEnabled,
        )
        this.loginPopupsManager.injectFingerprintHelper(fingerprintHelper!!)

        return LoginPresenter(
            this,
            fingerprintHelper!!,
            navigator,
            middle,
            loginModel,
            loginPopupsManager,
            selectBottomNavigationItem,
            lifecycleScope,
        )
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Keeps the default animation when re-entering after the first show, when popup login is
        // off, or when animations are disabled. Otherwise it slides in from the top on enter and
        // out to the top on exit. For example, on the first show with popup login and animations
        // on, enter=true loads slide_in_top.
        return if ((!isFirstShown && enter) ||
            !middle.repository.licenseeSettings.isPopupLoginEnabled || !isAnimationEnabled
        ) {
            super.onCreateAnimation(transit, enter, nextAnim)
        } else {
            AnimationUtils.loadAnimation(
                context,
                if (enter) R.anim.slide_in_top else R.anim.slide_out_top,
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The popup flag picks the layout, and the two layouts may differ in which optional views
        // exist. That is why many lookups below use `?.` and others use `!!`.
        return inflater.inflate(
            if (middle.repository.licenseeSettings.isPopupLoginEnabled) R.layout.fragment_login_popup else R.layout.fragment_login,
            container,
            false,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the config has no style for this screen. Every style lookup, and
        // setFieldBorder's error colour, reads screenStyle later, so it is set first.
        screenStyle = middle.lobbyRepository.commonStyles.getConfigStyle(STYLE_CONFIG_TYPE)!!
        findViewById<View>(R.id.popup_back_view)?.also {
            StyleHelper.applyViewStyle(it, screenStyle)
            // Tapping outside the popup hides the keyboard before the presenter handles the back
            // action.
            it.setOnClickListener {
                AndroidUtils.hideKeyboard(requireActivity().currentFocus)
                presenter!!.backButtonClicked()
            }
        }
        findViewById<View>(R.id.controls_container)?.also {
            val contentStyle = screenStyle.getContentStyle(STYLE_CONTENT)
            if (contentStyle != null) {
                StyleHelper.applyViewStyle(it, contentStyle)
            }
        }

        // headerView can be null here, so each call is guarded on its own.
        with(headerView) {
            this?.addMode(HeaderView.MODE_TITLE)
            this?.removeMode(HeaderView.MODE_USER_BUTTONS)
            this?.setTitle(I18N["LOBBY_LOGIN_SCREEN_TITLE"])
        }
        findViewById<View>(R.id.footer_container)?.also { it.setPadding(0, 0, 0, 0) }
        findViewById<ImageView>(R.id.login_logo)?.also {
            StyleHelper.applyImageStyle(it, screenStyle.getContentStyle(STYLE_LOGO))
        }

        loginExplanationText = findViewById<TextView>(R.id.login_explanation_text)?.also {
            it.text = I18N["LOBBY_LOGIN_ENTER_LOGIN_DETAILS"]
            StyleHelper.applyLabelStyle(it, screenStyle.getContentStyle(STYLE_INFO_LABEL))
        }
        // Unlike the explanation text, the error label is required; updateView writes to it with
        // `!!` in its inline-error branch.
        loginErrorText = findViewById<TextView>(R.id.login_error_text)!!.also {
            StyleHelper.applyLabelStyle(it, screenStyle.getContentStyle(STYLE_INFO_LABEL))
            it.setTextColor(Color.parseColor(screenStyle.errorColor))
        }

        userName = findViewById<EditText>(R.id.username_field)!!.also {
            it.hint = I18N["LOBBY_LOGIN_TEXT_PLACEHOLDER_LOGIN"]
            userNameStyle = screenStyle.getContentStyle(STYLE_USERNAME)
            StyleHelper.applyTextFieldStyle(it, userNameStyle)
            // A username border is set only when a style exists. The password field below always
            // gets the call, with a null colour when it has no style.
            if (userNameStyle != null) {
                StyleHelper.setViewBorderColor(
                    it,
                    R.dimen.login_field_border_size,
                    userNameStyle!!.borderColor,
                )
            }
        }

        password = requireViewById<EditText>(R.id.password_field).also {
            it.hint = I18N["LOBBY_LOGIN_TEXT_PLACEHOLDER_PASSWORD"]
            passwordStyle = screenStyle.getContentStyle(STYLE_PASSWORD)
            StyleHelper.applyTextFieldStyle(it, passwordStyle)
            StyleHelper.setViewBorderColor(it, R.dimen.login_field_border_size, passwordStyle?.borderColor)
        }

        // The visibility toggle follows the licensee setting. The icon style comes from a style
        // nested inside the password style and is applied only when both exist.
        passwordLayout = requireViewById<TextInputLayout>(R.id.password_layout).also {
            it.isPasswordVisibilityToggleEnabled =
                middle.repository.licenseeSettings.isPasswordToggleActive
        }
        passwordStyle?.getContentStyle("button:selected_icon")?.also { style ->
            StyleHelper.applyPasswordLayoutStyle(passwordLayout, style)
        }


        loginButton = findViewById<AppCompatButton>(R.id.login_btn)!!.also {
            it.text = I18N["LOBBY_BUTTON_LOGIN"]
            StyleHelper.applyButtonStyle(it, screenStyle.getContentStyle(STYLE_LOGIN_BUTTON), true)
        }

        forgotPasswordButton = findViewById<AppCompatButton>(R.id.forgot_password_btn)!!.also {
            it.setTypeface(null, Typeface.NORMAL)
            it.text = I18N["LOBBY_LOGIN_FORGOT_PASSWORD"]
            // Sends the analytics event, then passes the raw username text to the presenter
            // without the credentialPolicy conversion that login uses.
            it.setOnClickListener {
                middle.analytics.sendEvent(Events.just("open_forgot_password"))
                presenter!!.forgotPasswordButtonClicked(userName!!.text.toString())
            }
            StyleHelper.applyButtonStyle(it, screenStyle.getContentStyle(STYLE_FORGOT_PASSWORD))
        }

        findViewById<View>(R.id.divider)?.also {
            StyleHelper.applyViewStyle(it, screenStyle.getContentStyle(STYLE_SEPARATOR))
        }

        findViewById<TextView>(R.id.join_now_label)?.also {
            StyleHelper.applyLabelStyle(it, screenStyle.getContentStyle(STYLE_JOIN_NOW_LABEL))
            it.text = I18N["LOBBY_LOGIN_TEXT_JOIN_NOW_LABEL"]
        }
        joinButton = findViewById<AppCompatButton>(R.id.join_now_btn)!!.also {
            it.text = I18N["LOBBY_LOGIN_TEXT_JOIN_NOW"]
            it.setOnClickListener {
                presenter!!.registrationButtonClicked()
            }
            StyleHelper.applyButtonStyle(it, screenStyle.getContentStyle(STYLE_JOIN_NOW), true)
        }
        checkBox = findViewById<ImageView>(R.id.remember_me_checkbox)!!.also {
            StyleHelper.applyButtonStyle(it, screenStyle.getContentStyle(STYLE_REMEMBER_ME))
            // selectCheckboxListener is a property initialised during construction, so it already
            // exists when the view is created.
            it.setOnClickListener(selectCheckboxListener)
        }

        tvRememberMe = findViewById<TextView>(R.id.tv_remember_me)!!.also {
            it.setTypeface(null, Typeface.NORMAL)
            it.text = I18N["LOBBY_LOGIN_REMEMBER_ME"]
            StyleHelper.applyLabelStyle(it, screenStyle.getContentStyle(STYLE_REMEMBER_ME_LABEL))
        }

        loadingView = findViewById<LoadingView>(R.id.login_loading_view)?.also {
            // The layout background is removed only when a loading style exists, so without one
            // the layout's own background stays.
            screenStyle.getContentStyle(STYLE_LOADING)?.also { loadingStyle ->
                it.background = null
                StyleHelper.applyViewStyle(it, loadingStyle)
            }
            // The progress spinner is styled separately, from its own config key, and only when
            // that key exists.
            screenStyle.getContentStyle("progress:progress_")?.also { progressStyle ->
                it.progressView.applyStyle(progressStyle)
            }
        }
        // The keyboard's Go action submits the form and consumes the event. Any other action
        // returns false and falls through to default handling.
        password.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    triggerLogin()
                    true
                }

                else -> {
                    false
                }
            }
        }
        loginButton?.setOnClickListener { triggerLogin() }
        // The Facebook button exists only in some layouts. Its left padding and negative drawable
        // padding both come from dimension resources.
        loginFbButton = findViewById<AppCompatButton>(R.id.login_via_fb_button)?.also {
            it.text = I18N["LOBBY_LOGIN_FACEBOOK_BUTTON"]
            StyleHelper.applyButtonStyle(it, screenStyle.getContentStyle(LOGIN_VIA_FB))
            it.setPadding(AndroidUtils.getResourceDimensionById(context, R.dimen.phone_20dp_h), 0, 0, 0)
            it.compoundDrawablePadding = -AndroidUtils.getResourceDimensionById(context, R.dimen.phone_45dp_h)
            it.setOnClickListener {
                // The click is dropped when the fragment is no longer attached to an activity.
                activity?.also { activity -> presenter!!.loginViaFbClicked(activity) }
            }
        }
        if (savedInstanceState?.containsKey(LOADING_VIEW_SHOWN_KEY) == true) {
            loadingViewShown = savedInstanceState.getBoolean(LOADING_VIEW_SHOWN_KEY)
            // Calls super directly rather than this class's override. The override would call
            // updateViewModel and wipe the restored error message and error flags.
            super.setProgressIndicator(loadingViewShown)
        }
        // Draws the restored or fresh viewModel, so a loading overlay or an error message survives
        // rotation.
        updateView()
        // Found last, so scrollContentUp does nothing if it is called before this point.
        nestedScrollView = findViewById<NestedScrollView>(R.id.nested_scroll_view)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(VIEW_MODEL_KEY, viewModel)
        outState.putBoolean(LOADING_VIEW_SHOWN_KEY, loadingViewShown)
    }

    override fun scrollContentUp() {
        nestedScrollView?.smoothScrollTo(0, 0)
    }

    /**
     * Setting progress in either direction also clears the error text and all three error flags.
     * Starting a login therefore removes old red borders.
     */
    override fun setProgressIndicator(visible: Boolean) {
        super.setProgressIndicator(visible)
        updateViewModel(visible, "", isUserNameError = false, isPasswordError = false, isServerError = false)
    }

    override fun setRememberMeOption(enabled: Boolean) {
        checkBox!!.isSelected = enabled
    }

    override fun setUserName(userName: String) {
        // The stored username fills the field only when it is empty, so text the user has already
        // typed is kept.
        if (this.userName!!.editableText.toString().length == 0) {
            this.userName!!.setText(userName)
        }
    }

    override fun setLoginViaFbVisibility(visible: Boolean) {
        loginFbButton?.visibility = if (visible) VISIBLE else GONE
    }

    override fun clearPassword() {
        password.setText("")
    }

    /**
     * Flags both fields and marks the error as a server error, so updateView shows it in an Alert
     * if the layout has the explanation label. The first call clears the state and redraws; the
     * second sets the error and redraws again.
     */
    override fun showError(message: String) {
        setProgressIndicator(false)
        updateViewModel(false, message, isUserNameError = true, isPasswordError = true, isServerError = true)
    }

    /**
     * The four error methods differ only in their flags: showLocalError marks both fields inline,
     * while showUserNameError and showPasswordError each mark one field.
     */
    override fun showLocalError(message: String) {
        setProgressIndicator(false)
        updateViewModel(false, message, isUserNameError = true, isPasswordError = true, isServerError = false)
    }

    override fun showUserNameError(message: String) {
        setProgressIndicator(false)
        updateViewModel(false, message, isUserNameError = true, isPasswordError = false, isServerError = false)
    }

    override fun showPasswordError(message: String) {
        setProgressIndicator(false)
        updateViewModel(false, message, isUserNameError = false, isPasswordError = true, isServerError = false)
    }

    override fun showAccountCheckScreen() {
        // Does nothing when the host is not a BaseActivity, because the container id comes from
        // that class.
        val baseActivity = activity as? BaseActivity ?: return
        val fragmentContainerId = baseActivity.fragmentContainerId
        val fragment = AccountCheckFragment.newInstance()
        // Registering this fragment as the target lets AccountCheckFragment call
        // accountCheckYesClicked or accountCheckNoClicked here. The back stack entry makes Back
        // return to the login screen.
        fragment.setTargetFragment(this, 0)
        fragmentManager
            ?.beginTransaction()
            ?.replace(fragmentContainerId, fragment)
            ?.addToBackStack(null)
            ?.commit()
    }

    override fun accountCheckYesClicked() {
        // The yes path needs an activity for the presenter, so it is skipped when the fragment is
        // detached. The no path needs none.
        activity?.also { presenter!!.accountCheckYesClicked(it) }
    }

    override fun accountCheckNoClicked() {
        presenter!!.accountCheckNoClicked()
    }

    companion object {
        /**
         * Keys looked up with getContentStyle inside screenStyle. LOGIN_VIA_FB is the only public
         * key, and STYLE_LOADING has no type prefix.
         */
        const val LOGIN_VIA_FB = "button:login_via_fb"
        private const val STYLE_CONTENT = "view:content"
        private const val STYLE_LOGO = "imageview:logo"
        private const val STYLE_INFO_LABEL = "label:info"
        private const val STYLE_USERNAME = "textfield:username"
        private const val STYLE_PASSWORD = "textfield:password"
        private const val STYLE_LOGIN_BUTTON = "button:login_button"
        private const val STYLE_FORGOT_PASSWORD = "button:forgot_password"
        private const val STYLE_SEPARATOR = "separator:separator_"
        private const val STYLE_JOIN_NOW = "button:join_now"
        private const val STYLE_JOIN_NOW_LABEL = "label:join_now_label"
        private const val STYLE_REMEMBER_ME = "button:remember_me"
        private const val STYLE_REMEMBER_ME_LABEL = "label:remember_me"
        private const val STYLE_LOADING = "loading"
        /**
         * Bundle keys read in onCreate and onViewCreated and written in onSaveInstanceState.
         */
        private const val VIEW_MODEL_KEY = "viewModel"
        private const val LOADING_VIEW_SHOWN_KEY = "loadingViewShown"
        @LobbyCommonStyles.ConfigType
        private const val STYLE_CONFIG_TYPE = "screen_login:login"

        fun builder(): Builder {
            return Builder()
        }
    }

    private val selectCheckboxListener = View.OnClickListener {
        // Flips the selected state, then reports the new value. For example, an unselected box
        // becomes selected and rememberMeOptionChanged(true) is sent.
        checkBox!!.isSelected = !checkBox!!.isSelected
        presenter!!.rememberMeOptionChanged(checkBox!!.isSelected)
    }

    private fun triggerLogin() {
        // The username is converted with the licensee environment config before it is sent. The
        // password is sent exactly as typed.
        val convertedName = credentialPolicy.convertUsername(userName!!.text.toString(), middle.repository.licenseeEnvironmentConfig)
        presenter!!.login(convertedName, password.text.toString())
    }

    /**
     * An error border takes the screen's errorColor. Otherwise the field style's border colour is
     * used, or none when the field has no style.
     */
    private fun setFieldBorder(field: EditText, isError: Boolean, style: Style?) {
        StyleHelper.setViewBorderColor(
            field,
            R.dimen.login_field_border_size,
            if (isError) screenStyle.errorColor else style?.borderColor,
        )
    }

    private fun updateView() {
        // Set on every redraw, so the spinner never shows a fixed progress value.
        loadingView!!.progressView.isIndeterminate = true
        loadingView!!.visibility = if (viewModel!!.isLoading) VISIBLE else GONE
        // The activity check guards requireActivity, which throws when the fragment is detached.
        if (viewModel!!.isLoading && activity != null) {
            AndroidUtils.hideKeyboard(requireActivity().currentFocus)
        }
        // Each field's error flag picks between the screen's errorColor and the field style's own
        // border colour.
        setFieldBorder(userName!!, viewModel!!.isUserNameError, userNameStyle)
        setFieldBorder(password, viewModel!!.isPasswordError, passwordStyle)
        // A server error is shown as a modal Alert and not in the inline error label. This branch
        // needs loginExplanationText to exist: in a layout without it, a server error drops to the
        // else branch and shows inline. The flag and message are cleared once the alert is shown,
        // because the fragment manager restores the alert itself on recreation.
        if (viewModel!!.isServerError && loginExplanationText != null) {
            loginErrorText?.visibility = GONE
            loginExplanationText?.visibility = VISIBLE
            Alert.builder()
                .requestId(AlertDialogConstants.ALERT_ID_LOGIN_SERVER_ERROR)
                .message(viewModel!!.error)
                .positiveButton(I18N["LOBBY_BUTTON_OK"])
                .show(parentFragmentManager, null)
            viewModel!!.isServerError = false
            viewModel!!.error = ""
        } else {
            // The message is rendered through fromHtml, so markup in it is formatted. An empty or
            // null error hides the error label and shows the explanation; a non-empty error does
            // the reverse.
            loginErrorText!!.text =
                AndroidUtils.fromHtml(viewModel!!.error)
            loginErrorText!!.visibility =
                if (viewModel!!.error.isNullOrEmpty()) GONE else VISIBLE
            loginExplanationText?.visibility =
                if (viewModel!!.error.isNullOrEmpty()) VISIBLE else GONE
        }
    }

    /**
     * Overwrites all five state fields together, so no flag from an earlier error survives, then
     * mirrors the loading flag and redraws.
     */
    private fun updateViewModel(
        loading: Boolean,
        error: String?,
        isUserNameError: Boolean,
        isPasswordError: Boolean,
        isServerError: Boolean,
    ) {
        viewModel?.isLoading = loading
        viewModel?.error = error
        viewModel?.isUserNameError = isUserNameError
        viewModel?.isPasswordError = isPasswordError
        viewModel?.isServerError = isServerError
        loadingViewShown = loading
        updateView()
    }

    /**
     * Lets the base class's builder set up shared arguments while this subclass only supplies the
     * concrete instance. The companion's builder() returns it.
     */
    class Builder : BaseLoginFragment.Builder<LoginFragment>() {
        override fun createFragment(): LoginFragment {
            return LoginFragment()
        }
    }
}
