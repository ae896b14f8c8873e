/*
 * Shows a styled popup after login that fills a text template with betting and winning statistics
 * from SlovakianViewModel and counts down on its continue button before closing. onCreate loads
 * the popup style and gets the view model through SlovakianViewModelFactory. onCreateDialog builds
 * a transparent window with no title, and onViewCreated fills the container view through
 * inflateView. inflateView runs again on every configuration change, so it clears the container
 * and swaps its LiveData observers each time. Tapping the button or the timer reaching zero
 * dismisses the dialog, clears the model and reports a positive button click to the listener.
 */
package com.bralevo.unified.dialogs.slovakia

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.content.res.Configuration
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.ComponentDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.dialogs.AlertButtonListener
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.ext.blockBackPress
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.dialogs.CustomMovementMethod
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.LoadingView

/**
 * Each argument getter calls requireArguments, which throws if no bundle was set, so instances
 * should come from getInstance.
 */
class SlovakianRegulationDialog : DialogFragment() {

    /**
     * Set in onCreate; inflateView and closeDialog depend on it being initialised first.
     */
    private lateinit var model: SlovakianViewModel
    private lateinit var middleLayer: MiddleLayer
    /**
     * Read only through safe calls, so a missing content entry yields a null style and an empty
     * I18N key.
     */
    private var style: Style? = null

    /**
     * dismissAllowingStateLoss lets this run from the delayed timer callback even after instance
     * state has been saved.
     */
    private fun closeDialog() {
        dismissAllowingStateLoss()
        model.clear()
        // The same positive button id is reported whether the user tapped or the timer ran out.
        listener?.onAlertButtonClicked(AlertDialogConstants.ALERT_ID_SLOVAKIAN_AFTER_LOGIN_DIALOG, AlertDialogConstants.BUTTON_POSITIVE_ID, null)
    }

    private val continueButtonEnabledImmediately: Boolean
        get() = requireArguments().getBoolean(KEY_CONTINUE_BUTTON_ENABLED_IMMEDIATELY, false)

    /**
     * Prefers a parent fragment that implements AlertButtonListener, then the activity; if neither
     * does, the close goes unreported.
     */
    private val listener: AlertButtonListener?
        get() = parentFragment as? AlertButtonListener ?: activity as? AlertButtonListener

    /**
     * Falls back to true when absent, although getInstance stores false by default.
     */
    private val showLoadingIndicator: Boolean
        get() = requireArguments().getBoolean(KEY_SHOW_LOADING_INDICATOR, true)

    private val isDialogCancelable: Boolean
        get() = requireArguments().getBoolean(KEY_IS_CANCELABLE, true)

    /**
     * Re-inflates inside the existing container so resources for the new configuration apply
     * without recreating the dialog.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        view?.findViewById<FrameLayout>(R.id.container)?.let {
            inflateView(it)
        }
    }

    /**
     * Finds views through the fragment root, which is the container itself when called from
     * onViewCreated.
     */
    private fun inflateView(container: ViewGroup) {
        // Without this, each configuration change would stack another copy of the layout.
        container.removeAllViews()
        layoutInflater.inflate(R.layout.slovakian_afterlogin_dialog, container, true)

        view?.findViewById<FrameLayout>(R.id.dialogBackground)?.also {
            StyleHelper.applyViewStyle(it, style)
        }

        val titleTextView = view?.findViewById<TextView>(R.id.title)
        StyleHelper.applyLabelStyle(titleTextView, style?.content?.get("label:title"))

        // Kept for the statistic observer, whose template key comes from this style's text.
        val labelTextStyle = style?.content?.get("label:text")
        StyleHelper.applyLabelStyle(view?.findViewById<TextView>(R.id.textView), labelTextStyle)
        val builder = CustomMovementMethod.Builder()
            .withUrlClickListener { url: String ->
                val externalPageParams =
                    ExternalPageParams(url, "", false, false, false, false, false, false, Bundle())
                middleLayer.lobby.openUrl(requireContext(), externalPageParams)
            }
        (view?.findViewById<TextView>(R.id.textView))?.movementMethod = builder.build()

        // Captured so the timer observer can read the caption key.
        val buttonContinueTextStyle = style?.content?.get("button:button_continue")
        StyleHelper.applyButtonStyle(
            view?.findViewById<Button>(R.id.continueButton),
            style?.content?.get("button:button_continue")
        )


        // Observers are bound to the fragment lifecycle, so the ones from an earlier inflation
        // are removed before registering again.
        model.loadingLiveData.removeObservers(this)
        model.statistic?.removeObservers(this)
        model.timerValueLiveData.removeObservers(this)
        // When showLoadingIndicator is false, only the content visibility changes and the loading
        // view and background are left alone.
        model.loadingLiveData.observe(this) { isLoading: Boolean ->
                val progressVisibility = if (isLoading) View.VISIBLE else View.GONE
                val contentsVisibility = if (isLoading) View.GONE else View.VISIBLE
                if (showLoadingIndicator) {
                    (view?.findViewById<LoadingView>(R.id.contentLoadingView))?.visibility =
                        progressVisibility
                    // Clearing the background while loading leaves just the loading view visible;
                    // the style is reapplied once loading ends.
                    if (isLoading) {
                        view?.findViewById<FrameLayout>(R.id.dialogBackground)
                            ?.setBackgroundColor(Color.TRANSPARENT)
                    } else {
                        view?.findViewById<FrameLayout>(R.id.dialogBackground)?.also {
                            StyleHelper.applyViewStyle(it, style)
                        }
                    }
                }

                (view?.findViewById<ConstraintLayout>(R.id.content))?.visibility =
                    contentsVisibility
            }

        // The button and timer observers are registered inside this callback, so they start only
        // after the first emission and never if statistic is null.
        model.statistic?.observe(this) {  data ->
                data?.let {
                    // An empty key is used when the style has no text.
                    val labelText = labelTextStyle?.text ?: ""

                    // Placeholders match case-insensitively, so {TotalBetsSB} in the template is
                    // also replaced with it.totalBetsSB.
                    val text = I18N.get(labelText)
                        .replace("{totalbetsSB}", it.totalBetsSB, ignoreCase = true)
                        .replace("{totalwinsSB}", it.totalWinsSB, ignoreCase = true)
                        .replace("{totalbetscasino}", it.totalBetsCasino, ignoreCase = true)
                        .replace("{totalwinscasino}", it.totalWinsCasino, ignoreCase = true)
                        .replace("{monthlybetsSB}", it.monthlyBetsSB, ignoreCase = true)
                        .replace("{monthlywinsSB}", it.monthlyWinsSB, ignoreCase = true)
                        .replace("{monthlybetscasino}", it.monthlyBetsCasino, ignoreCase = true)
                        .replace("{monthlywinscasino}", it.monthlyWinsCasino, ignoreCase = true)

                    // The template is rendered as HTML, so its links reach the movement method set
                    // above.
                    view?.findViewById<TextView>(R.id.textView)?.let { textView ->
                        textView.text = AndroidUtils.fromHtml(text)
                    }
                }

                // Turns dimming on once data arrives, including when onCreateDialog cleared it.
                dialog?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND
                )
                // The emitted value is ignored; any emission enables the button. A null LiveData
                // leaves the layout's enabled state.
                model.enableContinueButton()?.observe(this) {
                    view?.findViewById<Button>(R.id.continueButton)?.let { button ->
                        button.isEnabled = true
                    }
                }

                model.timerValueLiveData.observe(this) {
                    val continueButtonText = buttonContinueTextStyle?.text ?: ""
                    var text = I18N.get(continueButtonText)
                    // Only 0 leaves the caption bare; any other value, null included, is appended
                    // with a space, so caption Continue and value 5 give Continue 5.
                    if (it == null || it != 0L) {
                        text = String.format("%s %d", text, it)
                    }
                    view?.findViewById<Button>(R.id.continueButton)?.also { button ->
                        button.text = text
                    }
                    // Countdown finished: close shortly after showing the final value
                    if (it != null && it == 0L) {
                        // Handler() uses the looper of the main thread, where LiveData observers
                        // run; the 500 ms delay keeps the bare caption visible briefly.
                        Handler().postDelayed({ closeDialog() }, 500)
                    }
                }
            }

        // A tap closes at once, whatever the timer shows.
        view?.findViewById<Button>(R.id.continueButton)?.setOnClickListener {
            closeDialog()
        }
    }

    /**
     * Runs before onViewCreated, so middleLayer, style and model are ready for inflateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the application is not a LobbyApplication.
        middleLayer = (activity?.application as LobbyApplication).middleLayer

        val style = middleLayer.lobbyRepository.commonStyles
            .requireConfigStyle("popup_slovakian:slovakian_popup")
        this@SlovakianRegulationDialog.style = style

        // The provider keeps the model across configuration changes, so the factory and its flag
        // take effect only when the model is first created.
        model = ViewModelProviders
            .of(
                this, SlovakianViewModelFactory(
                    (context?.applicationContext as LobbyApplication).middleLayer,
                    continueButtonEnabledImmediately
                )
            )
            .get(SlovakianViewModel::class.java)

        // Copies the argument into DialogFragment's cancelable flag.
        isCancelable = isDialogCancelable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the empty container is inflated here; onViewCreated fills it.
        return inflater.inflate(R.layout.slovakian_dialog_container, container)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The transparent window background leaves the styled dialogBackground view as the visible
        // frame.
        return ComponentDialog(requireContext(), android.R.style.Theme_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)

            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Without a loading indicator the window starts undimmed; the statistic observer
                // turns dimming on later.
                if (!showLoadingIndicator) {
                    clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
            }
            blockBackPress()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflateView(view as ViewGroup)
    }

    override fun onDestroyView() {
        // With a retained instance, clearing the dismiss message stops teardown of the view from
        // dismissing the fragment.
        if (dialog != null && retainInstance) dialog?.setDismissMessage(null)
        super.onDestroyView()
    }

    companion object {
        private const val KEY_CONTINUE_BUTTON_ENABLED_IMMEDIATELY =
            "Continue_button_enabled_immediately"
        private const val KEY_SHOW_LOADING_INDICATOR = "Show_loading_indicator"
        private const val KEY_IS_CANCELABLE = "Is_cancelable"

        /**
         * Stores the flags as arguments so they survive fragment recreation.
         */
        fun getInstance(
            continueButtonEnabledImmediately: Boolean = false,
            showLoadingIndicator: Boolean = false,
            isCancelable: Boolean = true
        ): SlovakianRegulationDialog {
            return SlovakianRegulationDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_CONTINUE_BUTTON_ENABLED_IMMEDIATELY, continueButtonEnabledImmediately)
                    putBoolean(KEY_SHOW_LOADING_INDICATOR, showLoadingIndicator)
                    putBoolean(KEY_IS_CANCELABLE, isCancelable)
                }
            }
        }
    }
}
