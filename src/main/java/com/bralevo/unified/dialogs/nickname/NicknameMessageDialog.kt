/*
 * Shows a non-cancelable nickname prompt. The companion's show methods put a withError flag into
 * the arguments and attach a NicknameMessageDialogSupport fragment, which forwards its view
 * callbacks here. onViewCreated fills in localized texts and applies the lobby's alert style. When
 * withError is true it also shows the error label and recolours the field border. Pressing OK
 * passes the typed nickname to whichever parent fragment or activity implements
 * AlertButtonListener, then dismisses the fragment.
 */
package com.bralevo.unified.dialogs.nickname

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.dialogs.AlertButtonListener
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.StyleHelper

/**
 * Holds no view state of its own: every view is looked up again in onViewCreated, and the owning
 * fragment is reached through dialog for its activity, its parentFragment and dismissal.
 */
class NicknameMessageDialog(val dialog: NicknameMessageDialogSupport) {

    companion object {
        private const val witErrorKey = "withErrorKey"

        private fun createDialogSupport(args: Bundle): NicknameMessageDialogSupport {
            return NicknameMessageDialogSupport().apply {
                arguments = args
            }
        }

        /**
         * Does nothing when the activity is not a FragmentActivity, because only that type exposes
         * the supportFragmentManager needed to show the fragment.
         */
        fun show(activity: Activity, withError: Boolean) {
            val args = Bundle().apply {
                putBoolean(witErrorKey, withError)
            }
            if (activity is FragmentActivity) {
                createDialogSupport(args).show(activity.supportFragmentManager, "nicknameMessageDialogTag")
            }
        }

        /**
         * Same as the activity variant, but the caller picks the manager; showing through a
         * fragment's child manager is what gives the dialog a parentFragment for the OK handler to
         * find.
         */
        fun show(fragmentManager: FragmentManager, withError: Boolean) {
            val args = Bundle().apply {
                putBoolean(witErrorKey, withError)
            }
            createDialogSupport(args).show(fragmentManager, "nicknameMessageDialogTag")
        }
    }

    private fun hideKeyboard(nicknameFiled: EditText?) {
        val focusedView = nicknameFiled
            ?: dialog.activity?.currentFocus ?: View(dialog.activity)

        AndroidUtils.hideKeyboard(focusedView)
    }

    fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_nickname_message, container, false)
    }

    fun onViewCreated(view: View?, savedInstanceState: Bundle?, arguments: Bundle?) {
        view?.let {
            val appProvider = (dialog.activity?.application as LobbyApplication)
            val commonStyles = appProvider
                .middleLayer
                .lobbyRepository
                .commonStyles
            // Every later style in this method is taken from this alert style by key, and each
            // getContentStyle result is treated as nullable.
            val alertStyle = commonStyles.requireConfigStyle("alert:alert_")

            val messageView = view.findViewById<TextView?>(R.id.nicknameMessage)
            val noteView = view.findViewById<TextView?>(R.id.nicknameNoteMessage)
            val okButton = view.findViewById<Button>(R.id.okButton)
            val rootLayout = view.findViewById<ViewGroup>(R.id.rootLayout)
            val errorMessageView = view.findViewById<TextView?>(R.id.errorMessage)
            val nicknameFiled = view.findViewById<EditText>(R.id.nicknameField)

            messageView?.text = I18N.get("IT_REGULATION_CHANGE_NICKNAME_TEXT")
            noteView?.text = I18N.get("IT_REGULATION_CHANGE_NICKNAME_NOTE")
            okButton?.text = I18N.get("LOBBY_BUTTON_OK")

            val res = dialog.activity?.resources

            StyleHelper.applyViewStyle(rootLayout, alertStyle.getContentStyle("view:alert_content"))
            StyleHelper.applyLabelStyle(messageView, alertStyle.getContentStyle("label:alert_message"))
            StyleHelper.applyLabelStyle(noteView, alertStyle.getContentStyle("label:alert_message"))

            // Missing arguments and a missing key both give false, so the error label keeps
            // whatever visibility the layout gives it.
            val withError = arguments?.getBoolean(witErrorKey) ?: false
            val errorTextStyle = alertStyle.getContentStyle("label:alert_error")
            if (withError) {
                errorMessageView?.text = I18N.get("IT_REGULATION_CHANGE_NICKNAME_ERROR")
                errorMessageView?.visibility = View.VISIBLE
                StyleHelper.applyLabelStyle(errorMessageView, errorTextStyle)
            }

            val nicknameTextFieldStyle = alertStyle.getContentStyle("textfield:text_field")
            StyleHelper.applyTextFieldStyle(nicknameFiled, nicknameTextFieldStyle)
            // The border colour set here may be overwritten just below, and the later call wins:
            // with withError true and an error text colour present, the border shows the error
            // colour.
            nicknameTextFieldStyle?.borderColor?.let {
                StyleHelper.setViewBorderColor(nicknameFiled, R.dimen.field_border_size, it)
            }

            errorTextStyle?.textColor?.let {
                if (withError) {
                    StyleHelper.setViewBorderColor(nicknameFiled, R.dimen.field_border_size, it)
                }
            }

            val buttonTextStyle = alertStyle.getContentStyle("button:alert_positive_button")
            StyleHelper.applyButtonFontStyle(okButton, buttonTextStyle)
            buttonTextStyle?.let {
                // The background is rebuilt only when a button style exists; otherwise the
                // layout's own background stays.
                val drawable = StyleHelper.createButtonBackgroundDrawable(
                    view.context,
                    buttonTextStyle,
                    false,
                    false,
                    true,
                    true,
                )
                okButton.background = drawable
            }

            okButton.setOnClickListener {
                // The parent fragment is preferred over the activity. If both implement
                // AlertButtonListener, only the fragment is called. If neither does, the click
                // does nothing, and because the dialog is not cancelable it stays open.
                val listener = when (val parentFragment = dialog.parentFragment) {
                    is AlertButtonListener -> parentFragment
                    else -> when (val activity = dialog.activity) {
                        is AlertButtonListener -> activity
                        else -> null
                    }
                }
                listener?.let {
                    AndroidUtils.hideKeyboard(nicknameFiled)
                    val args = Bundle().apply {
                        putString("nicknameKey", nicknameFiled?.text.toString())
                    }
                    // dialog type and button id
                    listener.onAlertButtonClicked(
                        AlertDialogConstants.ALERT_ID_NICKNAME_MESSAGE,
                        AlertDialogConstants.BUTTON_OK_ID,
                        args
                    )
                    // Dismissal comes after the callback and allows state loss, so it still runs
                    // if the host has already saved its state.
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }
}
