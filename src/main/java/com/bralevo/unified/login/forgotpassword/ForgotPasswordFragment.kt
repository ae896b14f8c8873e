/*
 * Shows a forgot-password form (user name, date of birth, email) and, when the licensee setting
 * enables it, a second form that restores a user name from email and date of birth. Buttons pass
 * the raw field text to the presenter, which answers through the View methods; each of these
 * writes a complete set of loading and error flags into a parcelable view model via
 * updateViewModel, then updateView redraws everything from it. Dates come from a
 * DatePickerFragment opened on focus or click and return through onDateSelected into the model.
 * The model and a calendar-focus flag are saved in onSaveInstanceState and read back in onCreate
 * and onViewCreated, so a recreated screen keeps its state without reopening the picker.
 */
package com.bralevo.unified.login.forgotpassword

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.AndroidUtils.fromHtml
import com.bralevo.unified.commons.AndroidUtils.hideKeyboard
import com.bralevo.unified.commons.AndroidUtils.showKeyboard
import com.bralevo.unified.commons.dialogs.AlertButtonListener
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.dialogs.alert.Alert
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.header.HeaderView
import com.bralevo.unified.login.BaseLoginContract
import com.bralevo.unified.utils.StyleHelper.applyButtonStyle
import com.bralevo.unified.utils.StyleHelper.applyImageStyle
import com.bralevo.unified.utils.StyleHelper.applyLabelStyle
import com.bralevo.unified.utils.StyleHelper.applyTextFieldStyle
import com.bralevo.unified.utils.StyleHelper.setViewBackground
import com.bralevo.unified.utils.StyleHelper.setViewBorderColor
import com.bralevo.unified.view.LoadingView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Acts as the View of the forgot-password contract, as the listener for picked dates and as the
 * listener for alert buttons.
 */
class ForgotPasswordFragment : HeaderFragment<ForgotPasswordContract.Presenter, BaseLoginContract.Navigator>(),
        ForgotPasswordContract.View,
        DatePickerFragment.OnDateSelectedListener,
        AlertButtonListener {

    companion object {
        /**
         * Bundle key for a flag that is true when either date field had focus at save time.
         */
        private const val HAS_CALENDAR_FOCUS = "has_calendar_focus"
        private const val GAME_KEY = "GAME"
        private const val USER_NAME_KEY = "userName"
        private const val VIEW_MODEL_KEY = "viewModel"
        /**
         * Request id of the restore-username success alert; onAlertButtonClicked matches on it.
         */
        private const val ALERT_ID_SUCCESSFULLY_RESTORE_USERNAME = 1000
        @LobbyCommonStyles.ConfigType
        private const val STYLE_CONFIG_TYPE = "screen_forgot_password:forgot_password"
        /**
         * Keys of content styles looked up inside the screen style config.
         */
        private const val STYLE_LOGO = "imageview:logo"
        private const val STYLE_INFO_LABEL = "label:info_label"
        private const val STYLE_USERNAME = "textfield:username"
        private const val STYLE_DATE_OF_BIRTH = "textfield:date_of_birth"
        private const val STYLE_EMAIL = "textfield:email"
        private const val STYLE_NEXT_BUTTON = "button:next_button"

        /**
         * Puts gameInfo in the arguments under GAME_KEY, where createPresenter reads it; userName
         * pre-fills the user name field in onViewCreated.
         */
        fun newInstance(gameInfo: GameInfo?, userName: String?): ForgotPasswordFragment {
            return Builder()
                    .withGameInfo(gameInfo)
                    .withUserName(userName)
                    .withBack()
                    .noSearch()
                    .build()
        }
    }

    /**
     * Per-field styles are kept because setFieldBorder needs each field's normal border colour to
     * restore after an error clears. The restore-username fields reuse the date of birth and email
     * styles.
     */
    private var userNameStyle: Style? = null
    private var dateOfBirthStyle: Style? = null
    private var emailStyle: Style? = null
    private var screenStyle: Style? = null

    /**
     * Views are looked up in onViewCreated and stay null until then.
     */
    private var loginExplanationText: TextView? = null
    private var loginErrorText: TextView? = null
    private var userName: EditText? = null
    private var dateOfBirth: EditText? = null
    private var email: EditText? = null
    private var nextButton: AppCompatButton? = null
    private var loadingView: LoadingView? = null

    /**
     * updateView uses these with !! whatever the restore setting is, so they are looked up even
     * when their container is hidden.
     */
    private var restoreUsernameExplanationText: TextView? = null
    private var restoreUsernameErrorText: TextView? = null
    private var restoreUsernameEmail: EditText? = null
    private var restoreUsernameDateOfBirth: EditText? = null
    private var restoreUsernameSendButton: AppCompatButton? = null

    /**
     * Set from saved state and cleared on the next focus gain of a date field.
     */
    private var hasCalendarFocus: Boolean = false

    /**
     * Set in onCreate when saved state holds it and always in onViewCreated; updateView reads it,
     * so it must be set first.
     */
    private lateinit var viewModel: ForgotPasswordViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before setDateFieldListeners attaches the focus listeners, so the focus Android
        // restores to a date field is ignored once.
        if (savedInstanceState != null) {
            hasCalendarFocus = savedInstanceState.getBoolean(HAS_CALENDAR_FOCUS, false)
        }

        // Fetched once; the code below dereferences it with !!, so this config must exist.
        screenStyle = middle!!.lobbyRepository.commonStyles.getConfigStyle(STYLE_CONFIG_TYPE)

        with (headerView) {
            addMode(HeaderView.MODE_TITLE)
            removeMode(HeaderView.MODE_USER_BUTTONS)
            setTitle(I18N.get("LOBBY_FORGOT_PASSWORD_SCREEN_TITLE"))
        }

        val logo = requireView().findViewById<ImageView>(R.id.login_logo)
        applyImageStyle(logo, screenStyle!!.getContentStyle(STYLE_LOGO))
        loginExplanationText = requireView().findViewById<TextView>(R.id.login_explanation_text).apply {
            text = I18N.get("LOBBY_LOGIN_ENTER_LOGIN_DETAILS")
            applyLabelStyle(this, screenStyle!!.getContentStyle(STYLE_INFO_LABEL))
        }
        loginErrorText = requireView().findViewById<TextView>(R.id.login_error_text).apply {
            // Keeps the same style key as the explanation label; only the text colour is switched
            // to the screen's error colour.
            applyLabelStyle(loginExplanationText!!, screenStyle!!.getContentStyle(STYLE_INFO_LABEL))
            setTextColor(Color.parseColor(screenStyle!!.errorColor))
        }
        userName = requireView().findViewById<EditText>(R.id.username_field).apply {
            hint = I18N.get("LOBBY_LOGIN_TEXT_PLACEHOLDER_LOGIN")
            userNameStyle = screenStyle!!.getContentStyle(STYLE_USERNAME)
            applyTextFieldStyle(this, userNameStyle)
            // The border is set only when a style exists; setFieldBorder in updateView copes with
            // a null style.
            if (userNameStyle != null) {
                setViewBorderColor(this, R.dimen.login_field_border_size, userNameStyle!!.borderColor)
            }
            setText(requireArguments().getString(USER_NAME_KEY))
        }
        dateOfBirth = requireView().findViewById<EditText>(R.id.date_of_birth_field).apply {
            hint = I18N.get("LOBBY_FORGOT_PASSWORD_DATE_OF_BIRTH")
            dateOfBirthStyle = screenStyle!!.getContentStyle(STYLE_DATE_OF_BIRTH)
            applyTextFieldStyle(this, dateOfBirthStyle)
            if (dateOfBirthStyle != null) {
                setViewBorderColor(this, R.dimen.login_field_border_size, dateOfBirthStyle!!.borderColor)
            }
        }
        email = requireView().findViewById<EditText>(R.id.email_field).apply {
            hint = I18N.get("LOBBY_FORGOT_PASSWORD_EMAIL")
            emailStyle = screenStyle!!.getContentStyle(STYLE_EMAIL)
            applyTextFieldStyle(this, emailStyle)
            if (emailStyle != null) {
                setViewBorderColor(this, R.dimen.login_field_border_size, emailStyle!!.borderColor)
            }
        }
        nextButton = requireView().findViewById<AppCompatButton>(R.id.next_btn).apply {
            text = I18N.get("LOBBY_FORGOT_PASSWORD_NEXT")
            applyButtonStyle(this, screenStyle!!.getContentStyle(STYLE_NEXT_BUTTON))
        }
        loadingView = requireView().findViewById(R.id.login_loading_view)
        // The progress style is optional and applied only when the config has it.
        screenStyle!!.getContentStyle("progress:progress_")?.let {
            loadingView!!.progressView.applyStyle(it)
        }

        // Sends the raw, unchecked text of the three fields; results come back through the show*
        // and setProgressIndicator methods.
        nextButton!!.setOnClickListener { presenter!!.submitUserDetails(userName!!.text.toString(), dateOfBirth!!.text.toString(), email!!.text.toString()) }
        setDateFieldListeners(dateOfBirth!!)

        restoreUsernameEmail = requireView().findViewById(R.id.restore_username_email_field)
        restoreUsernameDateOfBirth = requireView().findViewById(R.id.restore_username_date_of_birth_field)
        restoreUsernameExplanationText = requireView().findViewById(R.id.restore_username_explanation_text)
        restoreUsernameErrorText = requireView().findViewById(R.id.restore_username_error_text)
        restoreUsernameSendButton = requireView().findViewById<AppCompatButton>(R.id.restore_username_send_btn)

        val restoreUsernameConfig = middle.repository.licenseeSettings.restoreUsername
        val container = requireView().findViewById<ViewGroup>(R.id.restore_username_container)
        // When enabled, the restore section is shown and the password explanation switches to a
        // text that fits the two-form layout.
        if (restoreUsernameConfig.isEnabled) {
            container.visibility = View.VISIBLE

            loginExplanationText!!.text = I18N.get("LOBBY_RESTORE_PASSWORD_DETAILS")

            restoreUsernameExplanationText!!.text = I18N.get("LOBBY_RESTORE_USERNAME_DETAILS")
            applyLabelStyle(restoreUsernameExplanationText!!, screenStyle!!.getContentStyle(STYLE_INFO_LABEL))
            restoreUsernameErrorText!!.setTextColor(Color.parseColor(screenStyle!!.errorColor))
            restoreUsernameEmail!!.hint = I18N.get("LOBBY_FORGOT_PASSWORD_EMAIL")
            applyTextFieldStyle(restoreUsernameEmail!!, emailStyle)
            setViewBorderColor(restoreUsernameEmail!!, R.dimen.login_field_border_size, emailStyle!!.borderColor)
            restoreUsernameDateOfBirth!!.hint = I18N.get("LOBBY_FORGOT_PASSWORD_DATE_OF_BIRTH")
            applyTextFieldStyle(restoreUsernameDateOfBirth!!, dateOfBirthStyle)
            setViewBorderColor(restoreUsernameDateOfBirth!!, R.dimen.login_field_border_size, dateOfBirthStyle!!.borderColor)
            restoreUsernameSendButton!!.text = I18N.get("LOBBY_RESTORE_USERNAME_SEND")
            applyButtonStyle(restoreUsernameSendButton!!, screenStyle!!.getContentStyle(STYLE_NEXT_BUTTON))

            val divider: View = view.findViewById(R.id.divider)
            screenStyle!!.getContentStyle("separator:separator_")?.let {
                setViewBackground(divider, it.backgroundColor)
            }

            // The second date field gets the same picker behaviour as the first.
            setDateFieldListeners(restoreUsernameDateOfBirth!!)
            restoreUsernameSendButton!!.setOnClickListener {
                presenter!!.sendRestoreUsernameDetails(restoreUsernameDateOfBirth!!.text.toString(), restoreUsernameEmail!!.text.toString())
            }
        } else {
            container.visibility = View.GONE
        }

        // Reads the saved model again, or starts a blank one on first creation.
        viewModel = savedInstanceState?.getParcelable(VIEW_MODEL_KEY) ?: ForgotPasswordViewModel()

        // First draw; after recreation this brings back borders, error labels and dates from the
        // restored model.
        updateView()
    }

    /**
     * Every View callback rewrites all nine model fields, so each call clears what the previous
     * one set. For example, showUserNameError followed by showEmailError leaves only the email
     * border red. Here both messages become "" and every flag false.
     */
    override fun setProgressIndicator(visible: Boolean) {
        updateViewModel(visible, "", false, false, false, "", false, false, false)
    }

    /**
     * Marks all three password fields red and sets isServerError, so updateView shows the message
     * in an alert instead of the inline label.
     */
    override fun showError(message: String) {
        updateViewModel(false, message, true, true, true, "", false, false, true)
    }

    /**
     * The message goes to the inline password error label, and only the user name border turns
     * red.
     */
    override fun showUserNameError(message: String) {
        updateViewModel(false, message, true, false, false, "", false, false, false)
    }

    override fun showDateOfBirthError(message: String) {
        updateViewModel(false, message, false, true, false, "", false, false, false)
    }

    override fun showEmailError(message: String) {
        updateViewModel(false, message, false, false, true, "", false, false, false)
    }

    /**
     * Turns both restore-username borders red, with the message in the restore error label.
     */
    override fun showRestoreUsernameError(message: String) {
        updateViewModel(false, "", false, false, false, message, true, true, false)
    }

    override fun showRestoreUsernameEmailError(message: String) {
        updateViewModel(false, "", false, false, false, message, true, false, false)
    }

    override fun showRestoreUsernameDateOfBirthError(message: String) {
        updateViewModel(false, "", false, false, false, message, false, true, false)
    }

    /**
     * The alert is attached to childFragmentManager with its request id; its OK click arrives in
     * onAlertButtonClicked. The loading view is hidden here directly, not through the model.
     */
    override fun showRestoreUsernameSuccess(message: String) {
        Alert.builder()
                .requestId(ALERT_ID_SUCCESSFULLY_RESTORE_USERNAME)
                .message(message)
                .positiveButton(I18N.get("LOBBY_BUTTON_OK"))
                .show(childFragmentManager, null);
        loadingView!!.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard for whichever view has focus when the fragment stops.
        AndroidUtils.hideKeyboard(requireActivity().getCurrentFocus())
    }

    /**
     * Exposes the same config type that onViewCreated uses to fetch the screen style.
     */
    override val configType = STYLE_CONFIG_TYPE

    /**
     * The field id is the one showDatePickerDialog passed to DatePickerFragment, so it selects
     * which model slot and field are updated. An id matching neither field is ignored. A null date
     * clears the model slot but leaves the field text, since setDateOfBirth returns early. The
     * password form then moves the keyboard to email; the restore form hides it.
     */
    override fun onDateSelected(@IdRes fieldId: Int, date: Date?) {
        when (fieldId) {
            dateOfBirth!!.id -> {
                viewModel.date = date
                setDateOfBirth(viewModel.date, dateOfBirth)
                showKeyboard(email)
            }
            restoreUsernameDateOfBirth!!.id -> {
                viewModel.restoreUserNameDate = date
                setDateOfBirth(viewModel.restoreUserNameDate, restoreUsernameDateOfBirth)
                hideKeyboard(restoreUsernameDateOfBirth)
            }
        }
    }

    /**
     * Only the success alert is handled, whatever the button type; other request ids are ignored.
     */
    override fun onAlertButtonClicked(requestId: Int, buttonType: Int, extras: Bundle?) {
        when (requestId) {
            ALERT_ID_SUCCESSFULLY_RESTORE_USERNAME -> {
                presenter!!.successMessageOkClick()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // viewModel and the fields are set in onViewCreated (viewModel also in onCreate from saved
        // state), so they may still be unset if state is saved before a view was ever created.
        if (::viewModel.isInitialized) {
            outState.putParcelable(VIEW_MODEL_KEY, viewModel)
        }
        // Taken from live focus, not from the hasCalendarFocus field, which this local shadows.
        val hasCalendarFocus = restoreUsernameDateOfBirth?.hasFocus() == true || dateOfBirth?.hasFocus() == true
        outState.putBoolean(HAS_CALENDAR_FOCUS, hasCalendarFocus)

        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the model before any view exists; onViewCreated reads it again.
        savedInstanceState?.getParcelable<ForgotPasswordViewModel>(VIEW_MODEL_KEY)?.let { viewModel = it }
    }

    override fun createPresenter(savedInstanceState: Bundle?): ForgotPasswordContract.Presenter {
        // lifecycleScope is cancelled when the fragment's lifecycle is destroyed, which bounds the
        // presenter's coroutines.
        return ForgotPasswordPresenter(this, navigator, middle, requireArguments().getParcelable(GAME_KEY), lifecycleScope)
    }

    override fun getScreenName(): String? {
        return "forgot_password"
    }

    /**
     * Opens the picker on focus gain and on click; the click covers a field that already has
     * focus, where no new focus change fires.
     */
    private fun setDateFieldListeners(field: EditText) {
        field.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focus restored after recreation must not reopen the picker
                if (!hasCalendarFocus) {
                    showDatePickerDialog(field)
                }
                // Cleared on the first focus gain either way, so every later focus opens the
                // picker.
                hasCalendarFocus = false
            }
        }
        field.setOnClickListener { showDatePickerDialog(field) }
    }

    /**
     * A null date leaves the field text as it is. A date of 5 March 1990 is shown as "1990-03-05".
     */
    private fun setDateOfBirth(date: Date?, field: EditText?) {
        if (date == null) {
            return
        }
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        field!!.setText(format.format(date))
    }

    private fun setFieldBorder(field: TextView?, error: Boolean, style: Style?) {
        // An error border uses the screen's error colour. Otherwise the field's own style gives
        // it, or none when the field has no style.
        val color = if(error) screenStyle!!.errorColor else style?.borderColor
        setViewBorderColor(field!!, R.dimen.login_field_border_size, color)
        // An errored field is raised to Z 1, so it draws above siblings at Z 0.
        ViewCompat.setZ(field, if (error) 1f else 0f)
    }

    private fun showDatePickerDialog(field: EditText) {
        val id = field.id
        // The field id goes with the dialog so onDateSelected can tell which field the date
        // belongs to.
        DatePickerFragment.newInstance(id, viewModel.date).show(childFragmentManager, "datePicker")
        hideKeyboard(field)
    }

    /**
     * Positional booleans: the order here must match every caller above.
     */
    private fun updateViewModel(isLoading: Boolean, restorePasswordError: String, isUserNameError: Boolean,
                                isDateOfBirthError: Boolean, isEmailError: Boolean,
                                restoreUsernameError: String, isRestoreUsernameEmailError: Boolean,
                                isRestoreUsernameDateOfBirthError: Boolean, isServerError: Boolean) {
        with (viewModel) {
            this.isLoading = isLoading
            this.restorePasswordError = restorePasswordError
            this.isUserNameError = isUserNameError
            this.isDateOfBirthError = isDateOfBirthError
            this.isEmailError = isEmailError
            this.restoreUsernameError = restoreUsernameError
            this.isRestoreUsernameEmailError = isRestoreUsernameEmailError
            this.isRestoreUsernameDateOfBirthError = isRestoreUsernameDateOfBirthError
            this.isServerError = isServerError
        }

        updateView()
    }

    /**
     * Redraws all visible state from viewModel; the only state it changes is clearing the server
     * error once its alert is shown.
     */
    private fun updateView() {
        with(loadingView!!) {
            // The spinner is always indeterminate; the model only controls whether it shows.
            progressView.isIndeterminate = true
            visibility = if (viewModel.isLoading) View.VISIBLE else View.GONE
        }

        // Hides the keyboard while a request is running.
        if (viewModel.isLoading) {
            AndroidUtils.hideKeyboard(requireActivity().currentFocus)
        }

        setFieldBorder(userName, viewModel.isUserNameError, userNameStyle)
        setFieldBorder(dateOfBirth, viewModel.isDateOfBirthError, dateOfBirthStyle)
        setFieldBorder(email, viewModel.isEmailError, emailStyle)

        // A server error shows in an alert attached to parentFragmentManager with its own request
        // id, while the inline label stays hidden. The flag and message are cleared once the alert
        // is shown, because the fragment manager restores the alert itself on recreation.
        if (viewModel.isServerError) {
            loginErrorText!!.visibility = View.GONE
            loginExplanationText!!.visibility = View.VISIBLE

            Alert.builder()
                    .requestId(AlertDialogConstants.ALERT_ID_LOGIN_SERVER_ERROR)
                    .message(viewModel.restorePasswordError)
                    .positiveButton(I18N.get("LOBBY_BUTTON_OK"))
                    .show(parentFragmentManager, null);
            viewModel.isServerError = false
            viewModel.restorePasswordError = ""
        } else {
            // fromHtml renders markup in the message. An empty message hides the error label and
            // shows the explanation; showUserNameError("Bad") shows "Bad" and hides the
            // explanation.
            loginErrorText!!.text = fromHtml(viewModel.restorePasswordError)
            loginErrorText!!.visibility = if (viewModel.restorePasswordError.isNullOrEmpty()) View.GONE else View.VISIBLE
            loginExplanationText!!.visibility = if (viewModel.restorePasswordError.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        // Puts the model's date back into the field, so a picked date survives recreation.
        setDateOfBirth(viewModel.date, dateOfBirth)

        setFieldBorder(restoreUsernameDateOfBirth, viewModel.isRestoreUsernameDateOfBirthError, dateOfBirthStyle)
        setFieldBorder(restoreUsernameEmail, viewModel.isRestoreUsernameEmailError, emailStyle)

        // The same error-or-explanation swap as the password form, driven by restoreUsernameError.
        restoreUsernameErrorText!!.text = fromHtml(viewModel.restoreUsernameError)
        restoreUsernameErrorText!!.visibility = if (viewModel.restoreUsernameError.isNullOrEmpty()) View.GONE else View.VISIBLE
        restoreUsernameExplanationText!!.visibility = if (viewModel.restoreUsernameError.isNullOrEmpty()) View.VISIBLE else View.GONE

        setDateOfBirth(viewModel.restoreUserNameDate, restoreUsernameDateOfBirth)
    }

    /**
     * Adds game info and a pre-filled user name to the header fragment's arguments.
     */
    class Builder : HeaderFragment.Builder<ForgotPasswordFragment>() {
        private var gameInfo: GameInfo? = null
        private var userName: String? = null

        override fun createFragment(): ForgotPasswordFragment = ForgotPasswordFragment()

        /**
         * Adds the game info and user name to the base arguments; null values are stored as null.
         */
        override fun setupArgs(args: Bundle) {
            super.setupArgs(args)
            args.putParcelable(GAME_KEY, gameInfo)
            args.putString(USER_NAME_KEY, userName)
        }

        /**
         * Returns this for chaining; the value is only written in setupArgs.
         */
        fun withGameInfo(gameInfo: GameInfo?): Builder {
            this.gameInfo = gameInfo
            return this
        }

        /**
         * Chainable; the value ends up as the user name field's starting text.
         */
        fun withUserName(userName: String?): Builder {
            this.userName = userName
            return this
        }
    }
}
