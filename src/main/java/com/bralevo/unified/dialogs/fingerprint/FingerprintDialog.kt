/*
 * Shows a full-screen, non-cancelable fingerprint dialog and leaves button handling to subclasses
 * through onButtonClick. Its content comes from fragment arguments and from a style configured in
 * the application's middle layer. The nested Builder writes title, message, logo, button and mode
 * entries into a Bundle, and onViewCreated reads them back under the same keys after applying that
 * style. A button click dismisses the dialog and reports the request id with a button code. While
 * scanning, setFingerprintDetected disables the buttons and uses the shared handler to switch to
 * the progress view 300 ms later, and onStop clears that handler's pending work.
 */
package com.bralevo.unified.dialogs.fingerprint

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bralevo.middle.analytics.Analytics
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.login.fingerprint.OfferFingerprintResult
import com.bralevo.unified.utils.StyleHelper

abstract class FingerprintDialog : DialogFragment(), View.OnClickListener {

    /**
     * Holds the argument keys, which Builder writes and onViewCreated reads, and the content-style
     * keys looked up in the dialog style; renaming a key on only one side silently drops that
     * option.
     */
    public companion object {
        /** Argument key that makes the dialog hide everything except the progress bar. */
        const val tryLoginByFingerprint = "try_login_by_fingerprint"

        private const val requestIdKey = "requestId"
        private const val logoKey = "logo"
        private const val titleKey = "title"
        private const val messageKey = "message"
        private const val buttonPositiveKey = "positive_button"
        private const val buttonPositiveWithImageKey = "positive_button_with_image"
        private const val buttonNeutralKey = "neutral_button"
        private const val buttonNegativeKey = "negative_button"

        /**
         * Each of these content-style keys is passed to getContentStyle in onViewCreated.
         */
        private const val styleFingerprintDescription = "label:description"

        private const val styleFingerprintNegativeButton = "button:button_negative"
        private const val styleFingerprintNeutralButton = "button:button_neutral"
        private const val styleFingerprintPositiveButton = "button:button_positive"
        private const val styleFingerprintPositiveButtonBackground = "view:button_positive_bg"
        private const val styleFingerprintPositiveButtonIcon = "imageview:button_positive_icon"
        private const val styleLogo = "imageview:logo"
    }

    /**
     * Set in onViewCreated from the middle layer; since it is lateinit, reading it before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: Analytics
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; subclasses reach it through getHandler, and onStop clears it.
     */
    private val handler = Handler()
    /**
     * Copied from the arguments in onViewCreated, or 0 when none was set, and echoed back by
     * onClick.
     */
    private var requestId: Int = 0

    /**
     * Returns current available [FingerprintDialogListener], e.g. [DialogFragment.getParentFragment] or [DialogFragment.getActivity]
     */
    private fun findListener(): FingerprintDialogListener? {
        // The parent fragment takes priority over the activity; the result is null when neither
        // implements the listener.
        val callback = parentFragment as? FingerprintDialogListener
        return callback ?: activity as? FingerprintDialogListener
    }

    /**
     * Used in try-login mode, where the progress bar is the only section left as laid out;
     * showProgressBar later brings the title and message back.
     */
    private fun hideAllExceptProgress() {
        view?.findViewById<View>(R.id.iv_logo)?.visibility = View.GONE
        view?.findViewById<View>(R.id.tv_title)?.visibility = View.GONE
        view?.findViewById<AppCompatTextView>(R.id.tv_message)?.visibility = View.GONE
        view?.findViewById<View>(R.id.buttons_container)?.visibility = View.GONE
    }

    /**
     * The view stays visible, but it is dimmed to 70% opacity and stops taking clicks.
     */
    private fun setDisabled(view: View) {
        view.isEnabled = false
        view.alpha = 0.7f
    }

    /**
     * Runs 300 ms after a finger is detected. It re-shows the title and message in case
     * hideAllExceptProgress hid them, swaps the logo for an indeterminate progress bar and leaves
     * the button row as it was.
     */
    private fun showProgressBar() {
        view?.findViewById<View>(R.id.tv_title)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatTextView>(R.id.tv_message)?.visibility = View.VISIBLE
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.apply {
            isIndeterminate = true
            visibility = View.VISIBLE
        }
        view?.findViewById<View>(R.id.iv_logo)?.visibility = View.GONE

    }

    /**
     * Runs call with the current listener as receiver, or does nothing when no listener is found,
     * e.g. callListener { onSetupDialogContinueClick() }.
     */
    fun callListener(call: FingerprintDialogListener.() -> Unit) {
        findListener()?.run(call)
    }

    /**
     * [buttonType] is 0 for the positive, 1 for the neutral and 2 for the negative button
     */
    abstract fun onButtonClick(requestId: Int, buttonType: Int)

    /**
     * Dismisses first, then maps the clicked id to a button code, e.g. a tap on negative_button
     * calls onButtonClick(requestId, 2); any other id only dismisses.
     */
    override fun onClick(v: View) {
        dismissAllowingStateLoss()
        when (v.id) {
            R.id.negative_button -> onButtonClick(requestId, 2)
            R.id.neutral_button -> onButtonClick(requestId, 1)
            R.id.positive_button -> onButtonClick(requestId, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close it; it ends only through a button click or
        // an explicit dismiss such as those in FingerprintDialogs.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.Theme_AlertDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates dialog_fingerprint, the layout that every view id in this class refers to.
        return View.inflate(context, R.layout.dialog_fingerprint, container)
    }

    /**
     * Override makes dialog fullscreen
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Stretches the window to the whole screen and replaces the theme's background with
            // the bg_not_transparent color.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            this@FingerprintDialog.context?.let {
                window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(it, R.color.bg_not_transparent)))
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Drops pending posts, such as the delayed showProgressBar, so they don't run while the
        // dialog is stopped.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val middleLayer = (activity?.application as LobbyApplication).middleLayer
        analytics = middleLayer.analytics
        // Styling is optional: when this lookup returns null, every view keeps its layout look,
        // and argument handling below still runs.
        val style = middleLayer.lobbyRepository.commonStyles.getConfigStyle("popup_touch_id:touch_id_dialog")
        if (style != null) {
            StyleHelper.applyViewStyle(view.findViewById(R.id.root_layout), style)
            StyleHelper.applyLabelStyle(view.findViewById(R.id.tv_title), style.getContentStyle("label:title"))
            StyleHelper.applyLabelStyle(view.findViewById(R.id.tv_message), style.getContentStyle(styleFingerprintDescription))

            StyleHelper.applyLabelStyle(view.findViewById(R.id.tv_title_positive_button), style.getContentStyle(styleFingerprintPositiveButton))
            StyleHelper.applyImageStyle(view.findViewById(R.id.iv_image_positive_button), style.getContentStyle(styleFingerprintPositiveButtonIcon))

            StyleHelper.applyButtonStyle(view.findViewById(R.id.negative_button), style.getContentStyle(styleFingerprintNegativeButton))
            StyleHelper.applyButtonStyle(view.findViewById(R.id.neutral_button), style.getContentStyle(styleFingerprintNeutralButton))
            // Applied only when present, because applyBackground takes a non-null style.
            if (style.getContentStyle(styleFingerprintPositiveButtonBackground) != null) {
                StyleHelper.applyBackground(
                    view.findViewById(R.id.positive_button),
                    style.getContentStyle(styleFingerprintPositiveButtonBackground)!!,
                    false
                )
            }
            StyleHelper.applyImageStyle(view.findViewById(R.id.iv_logo), style.getContentStyle(styleLogo))
            StyleHelper.applyProgressBarStyle(view.findViewById(R.id.progress_bar), style.getContentStyle("progress:progress_"))
        }

        // Each optional section reacts to whether its key exists, not to its value, so an empty
        // title string still makes the title view visible.
        arguments?.apply {
            requestId = getInt(requestIdKey)
            // The logo stays as laid out unless the flag is true; a missing flag counts as false.
            if (getBoolean(logoKey, false)) {
                view.findViewById<View>(R.id.iv_logo).visibility = View.VISIBLE
            }
            if (containsKey(titleKey)) {
                setTitle(getString(titleKey) ?: "")
            } else {
                view.findViewById<View>(R.id.tv_title).visibility = View.GONE
            }
            // Without a message key, the message view keeps its layout text.
            if (containsKey(messageKey)) {
                setMessage(getString(messageKey) ?: "")
            }
            if (containsKey(buttonPositiveKey)) {
                setPositiveButton(getString(buttonPositiveKey) ?: "")
                // The image flag is read only when a positive button was set.
                if (getBoolean(buttonPositiveWithImageKey)) {
                    view.findViewById<View>(R.id.iv_image_positive_button)?.visibility = View.VISIBLE
                } else {
                    view.findViewById<View>(R.id.iv_image_positive_button)?.visibility = View.GONE
                }
            }


            // The negative and neutral buttons become visible and clickable only when their keys
            // exist.
            if (containsKey(buttonNegativeKey)) {
                view.findViewById<TextView>(R.id.negative_button)?.apply {
                    visibility = View.VISIBLE
                    text = getString(buttonNegativeKey)
                    setOnClickListener(this@FingerprintDialog)
                }
            }
            if (containsKey(buttonNeutralKey)) {
                view.findViewById<View>(R.id.btn_neutral_container).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.neutral_button)?.apply {
                    text = getString(buttonNeutralKey)
                    setOnClickListener(this@FingerprintDialog)
                }
            }
            // Checked last so that it overrides the visibility set above, for example the title
            // made visible by setTitle.
            if (getBoolean(tryLoginByFingerprint)) {
                hideAllExceptProgress()
            }
        }
    }

    /**
     * Gives subclasses the handler whose callbacks onStop removes.
     */
    fun getHandler(): Handler = handler

    /**
     * Finger is detected, scanning is started
     */
    public fun setFingerprintDetected() {
        // Marks the logo as activated; showProgressBar hides the logo 300 ms later.
        view?.findViewById<ImageView>(R.id.iv_logo)?.isActivated = true

        view?.findViewById<View>(R.id.negative_button)?.let { setDisabled(it) }
        view?.findViewById<View>(R.id.neutral_button)?.let { setDisabled(it) }
        view?.findViewById<View>(R.id.positive_button)?.let { setDisabled(it) }

        // The 300 ms post is dropped if onStop runs first.
        handler.postDelayed({
            showProgressBar()
        }, 300)
    }

    public fun setMessage(message: String) {
        view?.findViewById<AppCompatTextView>(R.id.tv_message)?.text = message
    }

    /**
     * The text goes to the inner label tv_title_positive_button, while visibility and the click
     * listener go to the outer positive_button view.
     */
    public fun setPositiveButton(buttonText: String) {
        view?.findViewById<AppCompatTextView>(R.id.tv_title_positive_button)?.text = buttonText
        view?.findViewById<View>(R.id.positive_button)?.apply {
            visibility = View.VISIBLE
            setOnClickListener(this@FingerprintDialog)
        }
    }

    public fun setTitle(title: String) {

        // Also makes the title visible, undoing the GONE that onViewCreated sets when no title key
        // exists.
        view?.findViewById<AppCompatTextView>(R.id.tv_title)?.apply {
            visibility = View.VISIBLE
            text = title
        }
    }

    /**
     * Implemented by the parent fragment or the activity and reached through callListener.
     */
    interface FingerprintDialogListener {
        fun onOfferFingerprintResult(result: OfferFingerprintResult)
        fun onSetupDialogContinueClick()
    }


    /**
     * Collects arguments in one Bundle, e.g.
     * Builder().requestId(7).setTitle(t).setNegativeButton(n).bundle(); a later call that uses the
     * same key overwrites the earlier value.
     */
    class Builder {

        val bundle = Bundle()

        fun bundle(): Bundle = bundle

        /**
         * Identifier of request. This ID is passed back to [FingerprintDialog.onButtonClick]
         */
        public fun requestId(id: Int): Builder {
            bundle.putInt(requestIdKey, id)
            return this
        }

        /**
         * Sets visibility of an application logo
         */
        public fun setLogo(showLogo: Boolean): Builder {
            bundle.putBoolean(logoKey, showLogo)
            return this
        }

        /**
         * Sets fingerprint dialog title to string
         */
        public fun setTitle(title: String): Builder {
            bundle.putString(titleKey, title)
            return this
        }

        /**
         * Sets fingerprint dialog message to string
         */
        public fun setMessage(message: String): Builder {
            bundle.putString(messageKey, message)
            return this
        }

        /**
         * Sets fingerprint dialog negative button text to string
         */
        public fun setNegativeButton(name: String): Builder {
            bundle.putString(buttonNegativeKey, name)
            return this
        }

        /**
         * Sets fingerprint dialog neutral button text to string
         */
        public fun setNeutralButton(name: String): Builder {
            bundle.putString(buttonNeutralKey, name)
            return this
        }

        /**
         * Sets fingerprint dialog positive button text to string
         */
        public fun setPositiveButton(name: String): Builder {
            bundle.putString(buttonPositiveKey, name)
            return this
        }

        /**
         * Sets fingerprint dialog positive button text with image to string
         */
        public fun setPositiveButtonWithImage(name: String): Builder {
            // Shares its key with setPositiveButton; calling that method afterwards replaces the
            // text but leaves the image flag set.
            bundle.putString(buttonPositiveKey, name)
            bundle.putBoolean(buttonPositiveWithImageKey, true)
            return this
        }

        /**
         * Makes the dialog show only the progress bar
         */

        public fun setTryLoginByFingerprint(isTry: Boolean): Builder {
            // Writes the public key that onViewCreated checks last.
            bundle.putBoolean(tryLoginByFingerprint, isTry)
            return this
        }
    }
}
