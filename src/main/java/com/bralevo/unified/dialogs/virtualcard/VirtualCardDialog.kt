/*
 * Shows a non-cancelable dialog with a player's virtual card: a QR code image decoded from bytes,
 * plus a localized gender title followed by first and last name. newInstance packs the
 * VirtualCardData into arguments, and onCreate moves it into a field and clears the arguments.
 * onSaveInstanceState writes the data back so a recreated fragment can restore it. onCreateView
 * binds views, sets localized texts, applies an optional configured style and then fills the user
 * info. onStart sizes the window, and onDestroy recycles the bitmap shown in the QR view.
 */
package com.bralevo.unified.dialogs.virtualcard

import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.StyleHelper

class VirtualCardDialog : DialogFragment() {

    companion object {

        private val KEY_VIRTUAL_CARD_DATA = "virtual_card_data"
        /**
         * Joins title, first name and last name with single spaces, so the title T with "Ana" and
         * "Lee" gives "T Ana Lee".
         */
        private val FORMATTER_PLAYER_DATA = "%s %s %s"
        private val SEX_MALE = "M"

        /**
         * Content-style keys looked up in the screen's Style; each is paired with one view in
         * applyStyle.
         */
        private val STYLE_ALERT_CONTENT = "view:alert_content"
        private val STYLE_ALERT_TITLE = "label:alert_title"
        private val STYLE_ALERT_MESSAGE = "label:alert_message"
        private val STYLE_ALERT_NAME = "label:alert_name"
        private val STYLE_ALERT_POSITIVE_BUTTON = "button:alert_positive_button"

        fun newInstance(virtualCardData: VirtualCardData): VirtualCardDialog =
            VirtualCardDialog().apply {
                val bundle = Bundle()
                bundle.putParcelable(KEY_VIRTUAL_CARD_DATA, virtualCardData)
                arguments = bundle
            }
    }

    /**
     * Set in onCreate from arguments or saved state; while null, updateUserInfo leaves the QR
     * image and user line untouched.
     */
    private var virtualCardData: VirtualCardData? = null

    private var tvTitle: AppCompatTextView? = null
    private var tvMessage: AppCompatTextView? = null
    private var tvUserInfo: AppCompatTextView? = null
    private var ivQRCode: ImageView? = null
    private var btnPositive: AppCompatButton? = null

    /**
     * Must run after onCreateView has bound the view fields, because each one is dereferenced with
     * !!.
     */
    private fun applyStyle(style: Style, contentView: View) {
        StyleHelper.applyViewStyle(contentView, style.getContentStyle(STYLE_ALERT_CONTENT))

        StyleHelper.applyLabelStyle(tvTitle!!, style.getContentStyle(STYLE_ALERT_TITLE))
        StyleHelper.applyLabelStyle(tvMessage!!, style.getContentStyle(STYLE_ALERT_MESSAGE))

        StyleHelper.applyLabelStyle(tvUserInfo!!, style.getContentStyle(STYLE_ALERT_NAME))

        StyleHelper.applyButtonStyle(btnPositive!!, style.getContentStyle(STYLE_ALERT_POSITIVE_BUTTON))
    }

    /**
     * Decodes the QR only for non-empty bytes, so missing or empty bytes keep the layout's own
     * image.
     */
    private fun updateUserInfo() {
        virtualCardData?.let {
            val qrCodeBytes = it.qrCodeBytes
            if (qrCodeBytes?.isNotEmpty() == true) {
                val bitmap = BitmapFactory.decodeByteArray(qrCodeBytes, 0, qrCodeBytes.size)
                ivQRCode!!.setImageBitmap(bitmap)
            }

            // Case-insensitive, so "m" and "M" both pick the male title; any other value, null
            // included, picks the female one.
            val isMale = SEX_MALE.equals(virtualCardData!!.sex, ignoreCase = true)
            val userTitle = I18N.get(
                if (isMale) "LOBBY_VIRTUAL_CARD_GENDER_MALE"
                else "LOBBY_VIRTUAL_CARD_GENDER_FEMALE"
            )
            tvUserInfo!!.text = String.format(
                FORMATTER_PLAYER_DATA,
                userTitle,
                virtualCardData!!.firstName,
                virtualCardData!!.lastName
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false

        if (arguments != null) {
            // Arguments are cleared once read, so after recreation the data can come only from the
            // bundle written in onSaveInstanceState.
            virtualCardData = requireArguments().getParcelable(KEY_VIRTUAL_CARD_DATA)
            requireArguments().clear()
        }

        // Read after the arguments, so restored state replaces whatever the arguments held.
        if (savedInstanceState != null) {
            virtualCardData = savedInstanceState.getParcelable(KEY_VIRTUAL_CARD_DATA)
        }
    }

    /**
     * Builds a plain Dialog with the app's alert theme; the content comes from onCreateView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireActivity(), R.style.Theme_AlertDialog)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_alert_virtual_card, container, false)

        tvTitle = view.findViewById<View>(R.id.tv_title) as AppCompatTextView
        tvUserInfo = view.findViewById<View>(R.id.tv_user_info) as AppCompatTextView
        tvMessage = view.findViewById<View>(R.id.tv_message) as AppCompatTextView
        ivQRCode = view.findViewById<View>(R.id.iv_content_image) as ImageView
        btnPositive = view.findViewById<View>(R.id.positive_button) as AppCompatButton

        tvTitle!!.text = I18N.get("LOBBY_VIRTUAL_CARD_TITLE")
        tvMessage!!.text = I18N.get("LOBBY_VIRTUAL_CARD_MESSAGE")

        btnPositive!!.text = I18N.get("LOBBY_VIRTUAL_CARD_POSITIVE_BUTTON")
        // The only way to close it, since onCreate made the dialog non-cancelable.
        btnPositive!!.setOnClickListener { dismiss() }

        val style = (requireActivity().application as LobbyApplication).middleLayer.repository.commonStyles
            .getConfigStyle("screen_virtual_card:virtual_card")
        // With no configured style, the views keep the look defined by the layout.
        if (style != null) {
            applyStyle(style, view)
        }

        // Runs last so the QR and name land in views that are already bound and styled.
        updateUserInfo()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()

        // Free the bitmap decoded for the QR code
        ivQRCode?.let { qrCode ->
            (qrCode.drawable as BitmapDrawable).bitmap?.let { bitmap ->
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes nothing when the data is null; a restore then finds no key and the field stays
        // null.
        virtualCardData?.let { data ->
            outState.putParcelable(KEY_VIRTUAL_CARD_DATA, data)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Sizing happens here because the dialog's window exists by onStart; offsets are whole
        // pixels, with fractions truncated.
        val width = resources.getDimensionPixelOffset(R.dimen.alert_virtual_card_width)
        val height = resources.getDimensionPixelOffset(R.dimen.alert_virtual_card_height)

        dialog!!.window!!.setLayout(width, height)
    }

}
