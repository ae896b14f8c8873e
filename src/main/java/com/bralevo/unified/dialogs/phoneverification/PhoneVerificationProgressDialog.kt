/*
 * A modal dialog that collects a phone verification code and hands the user's outcome back to a
 * suspended caller. show displays it and suspends on a continuation kept in the companion object.
 * The cancel button resumes that continuation with false, and a successful verify call resumes it
 * with true. The resend button restarts a countdown through drawProgress and requests a new code
 * in the background. The remaining countdown time is saved in onSaveInstanceState and restored in
 * onViewCreated, which must also assign screenStyle before any draw method runs.
 */
package com.bralevo.unified.dialogs.phoneverification

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.utils.Utils
import com.bralevo.unified.view.TimerProgressView
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhoneVerificationProgressDialog : DialogFragment() {
    /**
     * Resolved on first access through requireActivity, so it may only be read while the fragment
     * is attached.
     */
    val middleLayer: MiddleLayer by lazy { (requireActivity().application as LobbyApplication).middleLayer }
    /**
     * Assigned in onViewCreated. drawDefault and drawProgress read it, so calling them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var screenStyle: Style

    companion object {
        private const val KEY_TIME_DIFF = "timeDiff"
        private const val KEY_TIME_PROGRESS = "timeProgress"
        /**
         * Shared by every instance, so a second show replaces the continuation of the first. A
         * continuation from suspendCoroutine may be resumed only once; a second resume throws
         * IllegalStateException.
         */
        lateinit var resultContinuation: Continuation<Boolean>

        /**
         * Does nothing unless the activity is a FragmentActivity holding a DialogFragment under
         * the same tag that show uses.
         */
        fun hide(activity: Activity){
            if (activity is FragmentActivity) {
                val fragment = activity.supportFragmentManager.findFragmentByTag("PhoneVerificationProgressDialog")
                if (fragment is DialogFragment) {
                    fragment.dismissAllowingStateLoss()
                }
            }
        }

        /**
         * Returns true only after verify succeeds and false only after cancel is tapped. The
         * dialog is shown on the main thread before the caller suspends.
         */
        suspend fun show(activity: Activity): Boolean {
            withContext(Dispatchers.Main) {
                if (activity is FragmentActivity) {
                    PhoneVerificationProgressDialog().show(activity.supportFragmentManager, "PhoneVerificationProgressDialog")
                }
            }
            // Resumed by the dialog's cancel or continue button
            return suspendCoroutine { continuation ->
                resultContinuation = continuation
            }
        }
    }

    /**
     * With a message, shows the error label and leaves the field's own border color from its
     * content style. Without one, hides the label and resets the border to the parent style's
     * color. INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
     * between states.
     */
    private fun drawDefault(errorMessage: String? = null) {
        val style = Style(screenStyle.getContentStyle("textfield:verification_code") ?: Style())

        view?.findViewById<TextView?>(R.id.text_error)?.let { errorLabel ->
            if (errorMessage != null) {
                errorLabel.visibility = View.VISIBLE
                errorLabel.text = errorMessage
            } else {
                style.borderColor = screenStyle.getContentStyle("textfield:verification_code")
                    ?.parentStyle?.borderColor
                errorLabel.visibility = View.INVISIBLE
            }
        }

        view?.findViewById<EditText?>(R.id.input_code)?.let { editText ->
            StyleHelper.applyTextFieldStyle(editText, style)
        }
    }

    /**
     * time is added to System.currentTimeMillis, so it is a span in milliseconds. For example, a
     * timerDelay of 60000 sets the deadline to now plus 60 seconds. storedProgress lets a restored
     * timer continue from where it was. Resend stays hidden while the timer runs; when the timer
     * finishes, resend returns only if resetEnabled is set.
     */
    private fun drawProgress(
        time: Int = middleLayer.phoneVerificationHelper.timerDelay,
        storedProgress: Int = 0
    ) {
        val style = Style(screenStyle.getContentStyle("textfield:verification_code") ?: Style())
        style.borderColor = screenStyle.getContentStyle("textfield:verification_code")
            ?.parentStyle?.borderColor

        view?.findViewById<EditText>(R.id.input_code)?.let { editText ->
            StyleHelper.applyTextFieldStyle(editText, style)
        }

        view?.findViewById<View>(R.id.text_error)?.visibility = View.INVISIBLE
        view?.findViewById<View>(R.id.button_resend)?.visibility = View.GONE
        view?.findViewById<TimerProgressView?>(R.id.progress)?.let {
            it.visibility = View.VISIBLE
            it.startTimer(System.currentTimeMillis() + time, storedProgress)
            it.setListener(object : TimerProgressView.TimerListener {
                override fun onTimerFinish() {
                    if (middleLayer.phoneVerificationHelper.resetEnabled) {
                        view?.findViewById<View>(R.id.button_resend)?.visibility = View.VISIBLE
                    }
                    it.visibility = View.GONE
                }
            })
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.Theme_AlertDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_phone_verification, container, false)
    }

    /**
     * Saves the state only while the view exists. The remaining time is narrowed from Long to Int,
     * and onViewCreated reads it back under the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.findViewById<TimerProgressView>(R.id.progress)?.let {
            outState.putInt(KEY_TIME_DIFF, it.getTimeDiff().toInt())
            outState.putInt(KEY_TIME_PROGRESS, it.progress)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With this off, back presses and outside taps do not close the dialog, so only the
        // buttons resume the caller.
        isCancelable = false
        view.apply {
            // Must be assigned before drawDefault runs at the end of this block.
            screenStyle = middleLayer.repository.commonStyles.requireConfigStyle("alert_phone_verification:alert_phone_verification_")
            StyleHelper.applyViewStyle(this, screenStyle)

            StyleHelper.applyLabelStyle(findViewById(R.id.text_title), screenStyle.getContentStyle("label:title"))
            StyleHelper.applyLabelStyle(findViewById(R.id.text_description), screenStyle.getContentStyle("label:text"))
            StyleHelper.applyButtonStyle(findViewById(R.id.text_description_2), screenStyle.getContentStyle("textview:additional_text"))
            StyleHelper.applyButtonStyle(findViewById(R.id.text_error), screenStyle.getContentStyle("label:hint"))
            StyleHelper.applyButtonStyle(findViewById(R.id.button_cancel), screenStyle.getContentStyle("button:button_cancel"))
            StyleHelper.applyButtonStyle(findViewById(R.id.button_support), screenStyle.getContentStyle("button:button_contact"))
            StyleHelper.applyButtonStyle(findViewById(R.id.button_resend), screenStyle.getContentStyle("button:button_resend"))
            StyleHelper.applyButtonStyle(findViewById(R.id.button_continue), screenStyle.getContentStyle("button:button_continue"))

            StyleHelper.applyBackground(findViewById(R.id.container_progress), screenStyle.getContentStyle("activity_indicator_circle_timer:resend_timer")?.getContentStyle("view:background"))
            findViewById<TimerProgressView>(R.id.progress).applyStyle(screenStyle.getContentStyle("activity_indicator_circle_timer:resend_timer"))

            val editCode = findViewById<EditText>(R.id.input_code).apply {
                hint = I18N.get("PHONE_VERIFICATION_ALERT_INPUT_PLACEHOLDER")
            }

            findViewById<TextView>(R.id.button_support).apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }

            // The timer restarts before the request is launched, so the UI switches to the
            // countdown at once. Failures of requestVerification are only logged and never reach
            // the error label.
            findViewById<View>(R.id.button_resend).setOnClickListener {
                drawProgress()
                val context = Dispatchers.IO + Job()
                lifecycleScope.launch(EmptyCoroutineContext) {
                    try {
                        withContext(context) {
                            middleLayer.phoneVerificationHelper.requestVerification()
                        }
                    } catch (e: Throwable) {
                        Logger.e(
                            if (e is CancellationException) {
                                // Wraps the cancellation with the class name found two frames up
                                // the current stack, while keeping the original exception as its
                                // cause.
                                CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, e)
                            } else {
                                e
                            }
                        )
                    }
                }
                middleLayer.analytics.sendEvent(Events.just("resend_code_click"))
            }
            // The caller is resumed before the dialog is dismissed, and the failure status is sent
            // to analytics afterwards.
            findViewById<View>(R.id.button_cancel).setOnClickListener {
                resultContinuation.resume(false)
                dismissAllowingStateLoss()
                middleLayer.analytics.sendEvent(Events.just("phone_verification").withPlaceholder("status","failure"))
            }
            // The code is read into a local value before the input is cleared, so clearing the
            // field never changes the value being verified. The input is cleared on every tap,
            // whatever the outcome.
            findViewById<View>(R.id.button_continue).setOnClickListener {
                val context = Dispatchers.IO + Job()
                val code = editCode.text.toString()
                lifecycleScope.launch(EmptyCoroutineContext) {
                    try {
                        withContext(context) {
                            middleLayer.phoneVerificationHelper.verify(code)
                        }
                        // Reached only when verify returns without throwing. The caller is resumed
                        // with true after the dialog is dismissed.
                        middleLayer.analytics.sendEvent(Events.just("phone_verification").withPlaceholder("status","success"))
                        dismissAllowingStateLoss()
                        resultContinuation.resume(true)
                    } catch (e: Throwable) {
                        // A wrapped cancellation always has a non-empty message, so a cancelled
                        // verification still shows text in the error label.
                        val error = if (e is CancellationException) {
                            CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, e)
                        } else {
                            e
                        }
                        // An error with a null or empty message leaves the dialog unchanged.
                        if (!error.message.isNullOrEmpty()) {
                            drawDefault(error.message)
                        }
                    }
                }
                editCode.text.clear()
            }
            // Converts milliseconds to whole seconds by integer division, so 90500 becomes 90
            // before formatting.
            findViewById<TimerProgressView>(R.id.progress).timeFormatOutputText = { millis ->
                middleLayer.phoneVerificationHelper.getTimerFormat(millis / 1000)
            }

            // When resets are disabled, resend, the timer and the second description are all
            // hidden. drawProgress's finish handler also keeps resend hidden.
            if (!middleLayer.phoneVerificationHelper.resetEnabled) {
                findViewById<View>(R.id.button_resend).visibility = View.GONE
                findViewById<View>(R.id.progress).visibility = View.GONE
                findViewById<View>(R.id.text_description_2).visibility = View.GONE
            }
            // Replaces the literal placeholder "<phone number>" in the localized message with the
            // formatted phone number.
            if (middleLayer.phoneVerificationHelper.showPhone) {
                findViewById<TextView>(R.id.text_description).text =
                    I18N.get("PHONE_VERIFICATION_ALERT_MESSAGE").replace(
                        "<phone number>",
                        middleLayer.phoneVerificationHelper.formatCellPhone
                    )
            }
            // Sends the analytics event first, then lets Utils resolve the support URL from
            // middleLayer.getUrls. The callback opens the resolved URL with an ACTION_VIEW intent.
            findViewById<View>(R.id.button_support).setOnClickListener {
                middleLayer.analytics.sendEvent(Events.just("contact_support_click"))
                Utils.openUrlWithMode(
                    requireActivity(),
                    middleLayer.getUrls,
                    UrlType.SUPPORT.id()
                ) { url ->
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    )
                }
            }
            // Starts in the no-error state, with the error label hidden and the border reset.
            drawDefault()

            // The countdown restarts only when a positive remaining time was saved. A fresh dialog
            // has no bundle and gets -1, so no timer starts. For example, a saved 25000 with
            // progress 40 gives a deadline of now plus 25 seconds, continuing from progress 40.
            if ((savedInstanceState?.getInt(KEY_TIME_DIFF, -1) ?: -1) > 0) {
                drawProgress(
                    savedInstanceState?.getInt(KEY_TIME_DIFF, -1) ?: -1,
                    savedInstanceState?.getInt(KEY_TIME_PROGRESS, 0) ?: 0
                )
            }
        }
    }
}
