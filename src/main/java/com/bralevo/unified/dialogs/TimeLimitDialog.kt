/*
 * Shows a time-limit alert where the user either extends the session by a chosen number of minutes
 * or leaves for the lobby. The companion show() puts the message, time options, display type and
 * extend flag into the fragment arguments, and sets the listener directly on the instance.
 * onCreate reads the arguments back. onViewCreated finds the views, fills the spinner, then calls
 * applyStyle to hide or restyle controls. Each button click reports to the listener and dismisses
 * the dialog.
 */
package com.bralevo.unified.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.commons.dialogs.DialogType
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.HintAdapter
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper

class TimeLimitDialog : BaseDialogFragment() {

    private var messageTextView: TextView? = null
    private var message: String? = null

    private var spinner: Spinner? = null

    private var times: List<String>? = null

    private var expiredButton: Button? = null
    private var toLobbyButton: Button? = null
    private var listener: CommonDialogs.TimeLimitDialogListener? = null
    private var spinnerEnabled = false

    private var sharedStyle: Style? = null
    private var screenStyle: Style? = null
    private var showExtendButton = false
    private var displayType: DialogType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so the listener, which show() sets
        // directly and not through the arguments, is not lost.
        retainInstance = true

        message = arguments?.getString(MESSAGE)
        times = arguments?.getStringArrayList(TIMES)
        displayType = DialogType.valueOf(arguments?.getString(DISPLAY_TYPE) ?: "")
        // show() always puts this flag and the times list, so the non-null assertions here and on
        // the next line rely on the dialog being created through show().
        showExtendButton = arguments?.getBoolean(SHOW_EXTEND_BUTTON)!!
        // The spinner can be changed only when there is a real choice; with a single time option
        // it still shows, but disabled.
        spinnerEnabled = times?.size!! > 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Styles come from the application's lobby repository, so the hosting activity's
        // application must be a LobbyApplication.
        val commonStyles = (activity?.application as LobbyApplication).middleLayer.lobbyRepository.commonStyles
        screenStyle = commonStyles.getConfigStyle("alert_session_limits_end:time_limit_error_dialog")
        sharedStyle = commonStyles.getSharedStyle()

        messageTextView = findViewById(R.id.popup_text)
        messageTextView?.text = message

        expiredButton = findViewById(R.id.extend_btn)
        toLobbyButton = findViewById(R.id.to_lobby_btn)

        expiredButton?.setOnClickListener(extendClick)
        toLobbyButton?.setOnClickListener(toLobbyClick)

        spinner = findViewById(R.id.spinner_time)

        // Builds the spinner items from the time options and passes the drop-down item style and
        // the time-selection button style; the screen style must exist here, or the non-null
        // assertions throw.
        val spiner_adapter = HintAdapter(
            requireActivity(),
            R.layout.time_limit_spinner_title_item,
            times!!.toTypedArray(), screenStyle!!.getContentStyle("label:drop_down_item"),
            screenStyle!!.getContentStyle("button:time_selection_button")
        )

        spiner_adapter.setHintEnabled(false)
        spiner_adapter.setDropDownViewResource(R.layout.time_limit_spiner_item)

        spinner?.isEnabled = spinnerEnabled

        spinner?.adapter = spiner_adapter

        // Runs last because applyStyle dereferences the views found above with non-null
        // assertions.
        applyStyle()
    }

    private fun applyStyle() {
        // Without the extend option only the lobby button stays visible; this hiding happens
        // whether or not the custom styling below applies.
        if (!showExtendButton) {
            spinner!!.visibility = View.GONE
            expiredButton!!.visibility = View.GONE
        }

        // Custom styling, including the button texts, is applied only when the screen has its own
        // style that differs from the shared one; otherwise the layout's defaults stay.
        if (screenStyle != null && screenStyle != sharedStyle) {

            StyleHelper.applyViewStyle(findViewById(R.id.root_layout), screenStyle!!.getContentStyle("view:dialog_content"))
            StyleHelper.applyLabelStyle(messageTextView!!, screenStyle!!.getContentStyle("label:message"))
            StyleHelper.applyButtonStyle(expiredButton!!, screenStyle!!.getContentStyle("button:extend_session_button"))
            StyleHelper.applyButtonStyle(toLobbyButton!!, screenStyle!!.getContentStyle("button:exit_to_lobby_button"))
            StyleHelper.applySpinnerStyle(spinner!!, screenStyle!!.getContentStyle("button:time_selection_button")!!)

            expiredButton!!.text = I18N.get("GAMEUI_SPAIN_TIME_LIMIT_ERROR_EXTEND")
            toLobbyButton!!.text = I18N.get("LOBBY_MENU_LOGOUT")

            // The lone remaining button takes the extend button's look and an OK label instead of
            // the logout text.
            if (!showExtendButton) {
                StyleHelper.applyButtonStyle(toLobbyButton!!, screenStyle!!.getContentStyle("button:extend_session_button"))
                toLobbyButton!!.text = I18N.get("LOBBY_POPUP_OK")
            }

            // A lone button gets the extend style with all corners rounded; otherwise the two buttons share the edge
            if (!showExtendButton) {
                toLobbyButton!!.background = StyleHelper.createButtonBackgroundDrawable(requireActivity(),
                    screenStyle!!.getContentStyle("button:extend_session_button")!!,
                    false, false, true, true)
            } else {
                toLobbyButton!!.background = StyleHelper.createButtonBackgroundDrawable(requireActivity(),
                    screenStyle!!.getContentStyle("button:exit_to_lobby_button")!!, false, false, false, true)
                expiredButton!!.background = StyleHelper.createButtonBackgroundDrawable(requireActivity(),
                    screenStyle!!.getContentStyle("button:extend_session_button")!!, false, false, true, false)
            }
        }
    }

    /**
     * Reads the chosen minutes from the spinner label by removing a space plus the localized
     * minutes word; for an item "30" followed by that suffix, value is 30. The value goes to
     * listener.extend before the dialog is dismissed.
     */
    internal var extendClick =
        View.OnClickListener {
            val i = spinner!!.selectedItem as String
            val value = i.replace(" " + activity?.getString(R.string.com_pt_sky_exit_minutes), "").toInt()
            if (listener != null) {
                listener!!.extend(value)
            } else {
                Logger.e("TimeLimitDialog listener is null for extendClick")
            }

            dismissAllowingStateLoss()
        }

    /**
     * Dismisses first and then asks the listener to go to the lobby, the reverse of extendClick's
     * order.
     */
    internal var toLobbyClick =
        View.OnClickListener {
            dismissAllowingStateLoss()

            if (listener != null) {
                listener!!.goToLobby()
            } else {
                Logger.e("TimeLimitDialog listener is null for logout")
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.time_limit_pop_up_widget, container, false)
    }

    companion object {
        private const val MESSAGE = "message"
        private const val TIMES = "times"
        private const val DISPLAY_TYPE = "displayType"
        private const val SHOW_EXTEND_BUTTON = "showExtendButton"

        /**
         * Builds the dialog and shows it under the tag "timeLimitDialog"; the times are copied
         * into an ArrayList because Bundle stores string lists only in that form.
         */
        fun show(
            fragmentManager: FragmentManager,
            message: String,
            times: List<String>,
            displayType: DialogType,
            showExtendButton: Boolean,
            listener: CommonDialogs.TimeLimitDialogListener
        ) {
            val dialog = TimeLimitDialog()
            dialog.listener = listener

            val args = Bundle()
            args.putString(MESSAGE, message)
            args.putStringArrayList(TIMES, ArrayList(times))
            args.putString(DISPLAY_TYPE, displayType.name)
            args.putBoolean(SHOW_EXTEND_BUTTON, showExtendButton)
            dialog.arguments = args

            dialog.show(fragmentManager, "timeLimitDialog")
        }
    }
}
