/*
 * Shows a change-password form with old, new and re-entered password fields, styled from the
 * lobby's common style config. Submissions go to a presenter, which reports back through the View
 * methods. Each of those methods funnels into updateViewModel, which stores loading, error text
 * and per-field error flags in a parcelable ChangePasswordViewModel, and updateView then redraws
 * the screen from that model. The model is restored from saved state. loginPopupsManager is
 * created in createPresenter and is used later for state saving and for any alert button not
 * handled here.
 */
package com.bralevo.unified.login.changepassword

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.userservice.LaunchGame
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.dialogs.AlertButtonListener
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.dialogs.alert.Alert
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.header.HeaderView
import com.bralevo.unified.login.BaseLoginContract
import com.bralevo.unified.login.LoginViewModel
import com.bralevo.unified.login.loginpopups.LoginPopupsManager
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.LoadingView

class ChangePasswordFragment : HeaderFragment<ChangePasswordContract.Presenter, BaseLoginContract.Navigator>(),
    ChangePasswordContract.View, AlertButtonListener {

    companion object {
        /**
         * The style keys below are resolved with getContentStyle on the style found under
         * STYLE_CONFIG_TYPE.
         */
        @LobbyCommonStyles.ConfigType
        private const val STYLE_CONFIG_TYPE = "screen_change_password:change_password"
        private const val STYLE_CONTENT = "content"
        private const val STYLE_LOGO = "imageview:logo"
        private const val STYLE_INFO_LABEL = "label:info_label"
        private const val STYLE_PASSWORD = "textfield:password_field"
        private const val STYLE_SUBMIT_BUTTON = "button:submit_button"
        private const val STYLE_LOADING = "loading"

        private const val GAME_KEY = "GAME"
        private const val VIEW_MODEL_KEY = "viewModel"

        /**
         * onAlertButtonClicked routes these request ids. A popup request id equal to one of these
         * would be handled here and never reach loginPopupsManager.
         */
        private const val ALERT_ID_TERMS_AND_CONDITIONS = 1000
        private const val ALERT_ID_SUCCESSFULLY_CHANGED_PASSWORD = 1001

        /**
         * setupArgs stores the game in the arguments under GAME_KEY, and getGameInfo reads it back
         * when the presenter is created.
         */
        fun newInstance(game: GameInfo? = null): ChangePasswordFragment {
            return Builder().withGameInfo(game).withBack().noSearch().build()
        }
    }

    /**
     * passwordStyle is cached in onViewCreated so setFieldBorder can restore the normal border
     * colour once an error clears.
     */
    private var passwordStyle: Style? = null
    private var screenStyle: Style? = null

    private lateinit var loginExplanationText: TextView
    private lateinit var loginErrorText: TextView
    private lateinit var oldPassword: EditText
    private lateinit var newPassword: EditText
    private lateinit var reEnterNewPassword: EditText
    private lateinit var submitButton: AppCompatButton
    private lateinit var loadingView: LoadingView

    private lateinit var viewModel: ChangePasswordViewModel
    private lateinit var loginPopupsManager: LoginPopupsManager

    override val configType: String
        get() = STYLE_CONFIG_TYPE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The popup and full-screen layouts are chosen by a licensee setting. The optional views
        // are looked up with safe calls in onViewCreated, so a layout without them is tolerated.
        val layout = if (middle.repository.licenseeSettings.isPopupChangePasswordEnabled) R.layout.fragment_change_password_popup else R.layout.fragment_change_password
        return inflater.inflate(layout, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // viewModel is assigned in onCreate from saved state or in onViewCreated, so it may still
        // be unset if state is saved before a view was ever created.
        if (::viewModel.isInitialized) {
            outState.putParcelable(VIEW_MODEL_KEY, viewModel)
        }
        loginPopupsManager.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getParcelable<ChangePasswordViewModel>(VIEW_MODEL_KEY)?.let { viewModel = it }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Because && binds tighter than ||, the slide animation is used only when the popup
        // setting is on and either this is the first showing or the fragment is exiting. For
        // example, popup on and re-entering after the first show gives the default animation,
        // while popup on and exiting gives slide_out_top.
        return if (!isFirstShown && enter || !middle.repository.licenseeSettings.isPopupChangePasswordEnabled) {
            super.onCreateAnimation(transit, enter, nextAnim)
        } else {
            AnimationUtils.loadAnimation(context, if (enter) R.anim.slide_in_top else R.anim.slide_out_top)
        }
    }

    override fun onStop() {
        super.onStop()
        AndroidUtils.hideKeyboard(requireActivity().currentFocus)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        screenStyle = middle.lobbyRepository.commonStyles.getConfigStyle(STYLE_CONFIG_TYPE)

        // The keyboard is hidden before the presenter is told, so it does not linger over the next
        // screen.
        requireView().findViewById<View>(R.id.popup_back_view)?.setOnClickListener {
            AndroidUtils.hideKeyboard(requireActivity().currentFocus)
            presenter?.backButtonClicked()
        }

        requireView().findViewById<View>(R.id.controls_container)?.let {
            screenStyle?.getContentStyle(STYLE_CONTENT)?.let { style ->
                StyleHelper.applyViewStyle(it, style)
            }
        }

        headerView.addMode(HeaderView.MODE_TITLE)
        headerView.removeMode(HeaderView.MODE_USER_BUTTONS)
        headerView.setTitle(I18N.get("LOBBY_CHANGE_PASSWORD_SCREEN_TITLE"))

        requireView().findViewById<ImageView>(R.id.login_logo)?.let {
            StyleHelper.applyImageStyle(it, screenStyle?.getContentStyle(STYLE_LOGO))
        }

        loginExplanationText = requireView().findViewById(R.id.login_explanation_text)
        loginExplanationText.text = I18N.get("LOBBY_CHANGE_PASSWORD_DESCRIPTION")
        StyleHelper.applyLabelStyle(loginExplanationText, screenStyle?.getContentStyle(STYLE_INFO_LABEL))

        loginErrorText = requireView().findViewById(R.id.login_error_text)
        StyleHelper.applyLabelStyle(loginErrorText, screenStyle?.getContentStyle(STYLE_INFO_LABEL))
        loginErrorText.setTextColor(Color.parseColor(screenStyle?.errorColor))

        oldPassword = requireView().findViewById(R.id.old_password_field)
        oldPassword.hint = I18N.get("LOBBY_CHANGE_PASSWORD_OLD_PASSWORD")

        newPassword = requireView().findViewById(R.id.new_password_field)
        newPassword.hint = I18N.get("LOBBY_CHANGE_PASSWORD_NEW_PASSWORD")

        reEnterNewPassword = requireView().findViewById(R.id.re_enter_new_password_field)
        reEnterNewPassword.hint = I18N.get("LOBBY_CHANGE_PASSWORD_RE_ENTER_NEW_PASSWORD")

        passwordStyle = screenStyle?.getContentStyle(STYLE_PASSWORD)

        StyleHelper.applyTextFieldStyle(oldPassword, passwordStyle)
        StyleHelper.applyTextFieldStyle(newPassword, passwordStyle)
        StyleHelper.applyTextFieldStyle(reEnterNewPassword, passwordStyle)

        // Whatever borders are set here are overwritten by setFieldBorder when updateView runs at
        // the end of this method.
        passwordStyle?.let {
            StyleHelper.setViewBorderColor(oldPassword, R.dimen.login_field_border_size, it.borderColor)
            StyleHelper.setViewBorderColor(newPassword, R.dimen.login_field_border_size, it.borderColor)
        }
        StyleHelper.setViewBorderColor(reEnterNewPassword, R.dimen.login_field_border_size, passwordStyle?.borderColor)

        submitButton = requireView().findViewById(R.id.submit_btn)
        submitButton.text = I18N.get("LOBBY_CHANGE_PASSWORD_SUBMIT")
        StyleHelper.applyButtonStyle(submitButton, screenStyle!!.getContentStyle(STYLE_SUBMIT_BUTTON))

        loadingView = requireView().findViewById(R.id.login_loading_view)
        screenStyle?.getContentStyle(STYLE_LOADING)?.let {
            StyleHelper.applyViewStyle(loadingView, it)
        }
        screenStyle?.getContentStyle("progress:progress_")?.let {
            loadingView.progressView.applyStyle(it)
        }

        // Only the IME Go action on the last field submits. Returning false for other actions
        // leaves them to the default handling.
        reEnterNewPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                triggerSubmit()
                return@setOnEditorActionListener true
            }
            false
        }

        submitButton.setOnClickListener { triggerSubmit() }

        // The model must be assigned before updateView, which reads every field of it. A fresh
        // model is used when no saved copy exists.
        viewModel = if (savedInstanceState != null) {
            savedInstanceState.getParcelable(VIEW_MODEL_KEY) ?: ChangePasswordViewModel()
        } else {
            ChangePasswordViewModel()
        }

        updateView()
    }

    /**
     * An errored field gets the screen's error colour and a Z of 1. This lifts it above its
     * sibling fields in drawing order, and a cleared field drops back to 0.
     */
    private fun setFieldBorder(field: EditText, isError: Boolean, style: Style?) {
        val color = if (isError) screenStyle?.errorColor else style?.borderColor
        StyleHelper.setViewBorderColor(field, R.dimen.login_field_border_size, color)
        ViewCompat.setZ(field, if (isError) 1.0f else 0.0f)
    }

    private fun getGameInfo(): GameInfo? {
        return arguments?.getParcelable(GAME_KEY)
    }

    /**
     * The raw text of all three fields is passed through unchecked. Validation results come back
     * through the show*Error callbacks.
     */
    private fun triggerSubmit() {
        presenter?.submitNewPassword(oldPassword.text.toString(), newPassword.text.toString(), reEnterNewPassword.text.toString())
    }

    /**
     * The screen is derived entirely from viewModel, so calling this after a restore reproduces
     * the previous state. The error label and the explanation label are mutually exclusive: an
     * error of null or "" hides the error and shows the explanation.
     */
    private fun updateView() {
        loadingView.progressView.isIndeterminate = true
        loadingView.visibility = if (viewModel.isLoading) View.VISIBLE else View.GONE
        if (viewModel.isLoading) {
            AndroidUtils.hideKeyboard(requireActivity().currentFocus)
        }
        setFieldBorder(oldPassword, viewModel.isOldPasswordError, passwordStyle)
        setFieldBorder(newPassword, viewModel.isNewPasswordError, passwordStyle)
        setFieldBorder(reEnterNewPassword, viewModel.isReEnterPasswordError, passwordStyle)
        // fromHtml is applied, so error messages may carry markup.
        loginErrorText.text = viewModel.error?.let { AndroidUtils.fromHtml(it) }
        loginErrorText.visibility = if (viewModel.error.isNullOrEmpty()) View.GONE else View.VISIBLE
        loginExplanationText.visibility = if (viewModel.error.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Every field is overwritten on each call, so any flag a caller does not set to true is
     * cleared.
     */
    private fun updateViewModel(loading: Boolean, errorMessage: String?, isOldPasswordError: Boolean, isNewPasswordError: Boolean, isReEnterPasswordError: Boolean) {
        viewModel.isLoading = loading
        viewModel.error = errorMessage
        viewModel.isOldPasswordError = isOldPasswordError
        viewModel.isNewPasswordError = isNewPasswordError
        viewModel.isReEnterPasswordError = isReEnterPasswordError
        updateView()
    }

    override fun setProgressIndicator(visible: Boolean) {
        // The error is cleared to "", which brings the explanation back. Hiding progress (visible
        // = false) also clears all field error flags.
        updateViewModel(visible, "", false, false, false)
    }

    override fun showError(message: String) {
        // A general error marks all three fields.
        updateViewModel(false, message, true, true, true)
    }

    /**
     * Only the old-password field is flagged; the others are reset.
     */
    override fun showOldPasswordError(message: String) {
        updateViewModel(false, message, true, false, false)
    }

    override fun showNewPasswordError(message: String) {
        updateViewModel(false, message, false, true, false)
    }

    override fun showReEnterNewPasswordError(message: String) {
        updateViewModel(false, message, false, false, true)
    }

    /**
     * The loading view is hidden directly rather than through viewModel, so a later updateView
     * shows it again if isLoading is still true.
     */
    override fun showTermsAndConditions(url: String) {
        middle.lobby.getCommonDialogs().showTermsAndConditionsDialog(url, childFragmentManager, ALERT_ID_TERMS_AND_CONDITIONS)
        loadingView.visibility = View.GONE
    }

    /**
     * When OK is pressed, onAlertButtonClicked receives ALERT_ID_SUCCESSFULLY_CHANGED_PASSWORD and
     * forwards it to successMessageOkClick.
     */
    override fun showSuccessMessage(message: String) {
        Alert.builder()
                .requestId(ALERT_ID_SUCCESSFULLY_CHANGED_PASSWORD)
                .message(message)
                .positiveButton(I18N.get("LOBBY_CHANGE_PASSWORD_OK"))
                .show(childFragmentManager, null)
    }

    override fun createPresenter(savedInstanceState: Bundle?): ChangePasswordContract.Presenter {
        val gameInfo: GameInfo? = getGameInfo()
        // A game from the arguments is wrapped as a LaunchGame with its other two arguments null.
        // Without a game, the popups manager receives null.
        val game = if (gameInfo == null) null else LaunchGame(gameInfo, null, null)

        // The LoginViewModel is scoped to this fragment and supplies the popups manager, which is
        // stored for onSaveInstanceState and onAlertButtonClicked.
        val viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        loginPopupsManager = viewModel.getLoginPopupsManager(childFragmentManager, game, savedInstanceState)

        return ChangePasswordPresenter(this, navigator!!, middle, gameInfo, loginPopupsManager, lifecycleScope)
    }

    override fun onAlertButtonClicked(requestId: Int, buttonType: Int, extras: Bundle?) {
        when (requestId) {
            // Terms count as accepted only when the positive button was pressed; any other button
            // reports false.
            ALERT_ID_TERMS_AND_CONDITIONS -> presenter?.acceptTermsAndConditions(buttonType == Alert.BUTTON_TYPE_POSITIVE)
            ALERT_ID_SUCCESSFULLY_CHANGED_PASSWORD -> presenter?.successMessageOkClick()
            else -> loginPopupsManager.onLoginPopupButtonPressed(requestId, buttonType, extras)
        }
    }

    /**
     * Builds the fragment through the HeaderFragment builder and adds the optional game to its
     * arguments.
     */
    class Builder : HeaderFragment.Builder<ChangePasswordFragment>() {
        private var gameInfo: GameInfo? = null

        override fun createFragment(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }

        override fun setupArgs(args: Bundle) {
            super.setupArgs(args)
            // gameInfo may be null, in which case getGameInfo returns null.
            args.putParcelable(GAME_KEY, gameInfo)
        }

        fun withGameInfo(gameInfo: GameInfo?): Builder {
            this.gameInfo = gameInfo
            return this
        }
    }
}
