/*
 * Builds and runs the content of an alert dialog shown by a dialog fragment. Builder writes every
 * option into an arguments Bundle, and build or show wraps that Bundle in an
 * AlertDialogFragmentSupport. An Alert instance holds the host fragment and has methods named
 * after the fragment callbacks. onCreateView reads the Bundle back, binds the views and runs the
 * init steps in a fixed order, because the margin and title choices depend on what the content,
 * title and message steps produced. Button, checkbox and URL listeners are found in
 * onActivityCreated. Link taps in the message and in the web content go through the HTML command
 * manager, whose handlers are registered in onResume and removed in onPause, or through openUrl.
 */
package com.bralevo.unified.dialogs.alert

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bralevo.game.GameLayer
import com.bralevo.game.web.Html5HtcmdConfigUrlAdapter
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.data.Repository
import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.BaseActivity
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.dialogs.AlertButtonListener
import com.bralevo.unified.commons.dialogs.AlertCheckBoxListener
import com.bralevo.unified.commons.dialogs.AlertUrlListener
import com.bralevo.unified.commons.game.GameLauncher
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.commons.webkit.HtcmdCommandHandler
import com.bralevo.unified.commons.webkit.HtcmdCommandManager
import com.bralevo.unified.dialogs.CustomMovementMethod
import com.bralevo.unified.dialogs.UrlClickListener
import com.bralevo.unified.dialogs.alert.list.OnItemClickListener
import com.bralevo.unified.dialogs.alert.list.section.GameItemSection
import com.bralevo.unified.multiple.MultipleGamesActivity
import com.bralevo.unified.multiple.MultipleGamesPlatform
import com.bralevo.unified.recycler.SectionableRecyclerAdapter
import com.bralevo.unified.ui.BaseFragment
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.utils.Utils
import com.bralevo.unified.view.ProgressView

import java.io.FileNotFoundException

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmStatic
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds all view references and option values for one alert. The view fields are lateinit and are
 * assigned only in onCreateView, so every later callback needs onCreateView to have run first.
 */
class Alert(internal val fragment: AbstractAlertDialogFragment) : View.OnClickListener {

    /**
     * Marker for the values passed to Builder.type. It has source retention and lists no allowed
     * values, so the compiler checks nothing beyond Int.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type

    /**
     * Each setter writes into one Bundle and returns the Builder so calls can be chained. Setters
     * that come in a text and a resource form clear the other key, so whichever is called last
     * wins.
     */
    class Builder {
        /**
         * Becomes the fragment's arguments in build, and getArguments exposes the same object.
         */
        private val arguments: Bundle = Bundle()

        fun style(@LobbyCommonStyles.ConfigType styleConfig: String?) = apply {
            arguments.putString(KEY_STYLE, styleConfig)
        }

        fun requestId(requestId: Int) = apply { arguments.putInt(KEY_REQUEST_ID, requestId) }

        fun surviveLogout(surviveLogout: Boolean) = apply { arguments.putBoolean(KEY_SURVIVE_LOGOUT, surviveLogout) }

        fun extras(extras: Bundle?) = apply { arguments.putBundle(KEY_EXTRAS, extras) }

        // region Builder title
        fun title(title: String?) = apply {
            // Resets the resource id to NONE_RESOURCE_ID. Readers try the string key first, so an
            // earlier title(resId) would otherwise still apply when this string is null.
            arguments.putString(KEY_TITLE, title)
            arguments.putInt(KEY_TITLE_RESOURCE_ID, NONE_RESOURCE_ID)
        }

        /**
         * Clears the string so the resource id is used. initTitle checks the string first and
         * falls back to this id.
         */
        fun title(@StringRes titleResourceId: Int) = apply {
            arguments.putString(KEY_TITLE, null)
            arguments.putInt(KEY_TITLE_RESOURCE_ID, titleResourceId)
        }

        // endregion

        // region Builder message
        fun message(message: String?) = apply {
            arguments.putString(KEY_MESSAGE, message)
            arguments.putInt(KEY_MESSAGE_RESOURCE_ID, NONE_RESOURCE_ID)
        }

        fun message(@StringRes messageResourceId: Int) = apply {
            arguments.putString(KEY_MESSAGE, null)
            arguments.putInt(KEY_MESSAGE_RESOURCE_ID, messageResourceId)
        }

        /**
         * Read in initMessage with Gravity.CENTER as the default when this setter is never called.
         */
        fun messageGravity(gravity: Int) = apply {
            arguments.putInt(KEY_MESSAGE_GRAVITY, gravity)
        }
        // endregion

        fun contentUrl(contentUrl: String?) = apply {
            // URL and inline HTML data exclude each other. Setting one nulls the other, and
            // initContent loads the URL when both are somehow present.
            arguments.putString(KEY_CONTENT_URL, contentUrl)
            arguments.putString(KEY_CONTENT_DATA, null)
        }

        /**
         * The HTML string is later Base64-encoded and loaded with loadData, so it may contain any
         * characters.
         */
        fun contentData(contentData: String?) = apply {
            arguments.putString(KEY_CONTENT_URL, null)
            arguments.putString(KEY_CONTENT_DATA, contentData)
        }

        /**
         * builder() turns this on by default. A bare Builder() leaves it off, because initMessage
         * reads the flag with getBoolean's false default.
         */
        fun listenUrlClicks(listenUrlClicks: Boolean) = apply {
            arguments.putBoolean(KEY_LISTEN_URL_CLICKS, listenUrlClicks)
        }


        // region Builder icon
        fun alertIcon(icon: String?) = apply {
            // A non-null icon string takes precedence over alertIcon(resId) in initIcon, whatever
            // order the two setters are called in, because neither clears the other.
            arguments.putString(KEY_ICON, icon)
        }

        /**
         * Used only when no icon string is set. A value of 0 counts as no icon, and the icon view
         * is then hidden.
         */
        fun alertIcon(@DrawableRes drawableId: Int) = apply {
            arguments.putInt(KEY_ICON_RESOURCE_ID, drawableId)
        }

        /**
         * initIcon treats -1 as not set and leaves the layout gravity alone in that case.
         */
        fun alertIconGravity(gravity: Int) = apply {
            arguments.putInt(KEY_ICON_GRAVITY_ID, gravity)
        }
        // endregion

        // region Builder positive button
        fun positiveButton(positiveButtonTitle: String?) = apply {
            // When both the string and the resource id are missing, initPositiveButton picks an
            // "ok" label for single-button alerts and a "yes" label otherwise.
            arguments.putString(KEY_POSITIVE_BUTTON_TITLE, positiveButtonTitle)
            arguments.putInt(KEY_POSITIVE_BUTTON_TITLE_RESOURCE_ID, NONE_RESOURCE_ID)
        }

        /**
         * This value is reported to AlertButtonListener on a positive click. NONE_BUTTON_ID (-1)
         * means unset and is replaced by BUTTON_TYPE_POSITIVE (0).
         */
        fun positiveButtonId(positiveButtonId: Int) = apply {
            arguments.putInt(KEY_POSITIVE_BUTTON_ID, positiveButtonId)
        }

        fun positiveButton(@StringRes positiveButtonTitleResourceId: Int) = apply {
            arguments.putString(KEY_POSITIVE_BUTTON_TITLE, null)
            arguments.putInt(KEY_POSITIVE_BUTTON_TITLE_RESOURCE_ID, positiveButtonTitleResourceId)
        }

        /**
         * Names a content style in the alert's Style config. When it is null or missing, the
         * lookup uses STYLE_POSITIVE_BUTTON, because Bundle.getString with a default returns the
         * default for a null value too.
         */
        fun positiveButtonStyle(styleId: String?) = apply {
            arguments.putString(KEY_POSITIVE_BUTTON_STYLE, styleId)
        }
        // endregion

        // region Builder neutral button
        fun neutralButton(neutralButtonTitle: String?) = apply {
            // Every neutral setter forces TYPE_THREE_BUTTONS, because initButtons shows the
            // neutral button only for that type. A later type() call can still override it.
            if (arguments.getInt(KEY_TYPE, TYPE_SINGLE_BUTTON) != TYPE_THREE_BUTTONS) {
                type(TYPE_THREE_BUTTONS)
            }
            arguments.putString(KEY_NEUTRAL_BUTTON_TITLE, neutralButtonTitle)
            arguments.putInt(KEY_NEUTRAL_BUTTON_TITLE_RESOURCE_ID, NONE_RESOURCE_ID)
        }

        fun neutralButtonId(neutralButtonId: Int) = apply {
            if (arguments.getInt(KEY_TYPE, TYPE_SINGLE_BUTTON) != TYPE_THREE_BUTTONS) {
                type(TYPE_THREE_BUTTONS)
            }
            arguments.putInt(KEY_NEUTRAL_BUTTON_ID, neutralButtonId)
        }

        fun neutralButton(@StringRes neutralButtonTitleResourceId: Int) = apply {
            if (arguments.getInt(KEY_TYPE, TYPE_SINGLE_BUTTON) != TYPE_THREE_BUTTONS) {
                type(TYPE_THREE_BUTTONS)
            }
            arguments.putString(KEY_NEUTRAL_BUTTON_TITLE, null)
            arguments.putInt(KEY_NEUTRAL_BUTTON_TITLE_RESOURCE_ID, neutralButtonTitleResourceId)
        }

        fun neutralButtonStyle(styleId: String?) = apply {
            if (arguments.getInt(KEY_TYPE, TYPE_SINGLE_BUTTON) != TYPE_THREE_BUTTONS) {
                type(TYPE_THREE_BUTTONS)
            }
            arguments.putString(KEY_NEUTRAL_BUTTON_STYLE, styleId)
        }
        // endregion

        // region Builder negative button
        fun negativeButton(negativeButtonTitle: String?) = apply {
            // Negative setters promote only from the single-button type. If a neutral setter
            // already chose three buttons, the type stays 3. For example, neutralButton("A")
            // followed by negativeButton("B") still gives three buttons.
            if (arguments.getInt(KEY_TYPE, TYPE_SINGLE_BUTTON) == TYPE_SINGLE_BUTTON) {
                type(TYPE_TWO_BUTTONS)
            }
            arguments.putString(KEY_NEGATIVE_BUTTON_TITLE, negativeButtonTitle)
            arguments.putInt(KEY_NEGATIVE_BUTTON_TITLE_RESOURCE_ID, NONE_RESOURCE_ID)
        }

        fun negativeButtonId(negativeButtonId: Int) = apply {
            if (arguments.getInt(KEY_TYPE, TYPE_SINGLE_BUTTON) == TYPE_SINGLE_BUTTON) {
                type(TYPE_TWO_BUTTONS)
            }
            arguments.putInt(KEY_NEGATIVE_BUTTON_ID, negativeButtonId)
        }

        fun negativeButton(@StringRes negativeButtonTitleResourceId: Int) = apply {
            if (arguments.getInt(KEY_TYPE, TYPE_SINGLE_BUTTON) == TYPE_SINGLE_BUTTON) {
                type(TYPE_TWO_BUTTONS)
            }
            arguments.putString(KEY_NEGATIVE_BUTTON_TITLE, null)
            arguments.putInt(KEY_NEGATIVE_BUTTON_TITLE_RESOURCE_ID, negativeButtonTitleResourceId)
        }

        fun negativeButtonStyle(styleId: String?) = apply {
            if (arguments.getInt(KEY_TYPE, TYPE_SINGLE_BUTTON) == TYPE_SINGLE_BUTTON) {
                type(TYPE_TWO_BUTTONS)
            }
            arguments.putString(KEY_NEGATIVE_BUTTON_STYLE, styleId)
        }

        /**
         * Hides the whole button row in initButtons. The click listeners are still attached, but
         * the buttons cannot be seen.
         */
        fun noButtonStyle() = apply {
            arguments.putBoolean(KEY_NO_BUTTON, true)
        }
        // endregion

        // region Builder checkbox
        fun checkbox(checkboxTitle: String?, checkboxValue: Boolean) = apply {
            // A non-null title, including an empty one, makes the checkbox visible. checkboxValue
            // is its initial checked state.
            arguments.putString(KEY_CHECKBOX_TITLE, checkboxTitle)
            arguments.putInt(KEY_CHECKBOX_TITLE_RESOURCE_ID, NONE_RESOURCE_ID)
            arguments.putBoolean(KEY_CHECKBOX_VALUE, checkboxValue)
        }

        fun checkbox(@StringRes checkboxTitleResourceId: Int, checkboxValue: Boolean) = apply {
            arguments.putString(KEY_CHECKBOX_TITLE, null)
            arguments.putInt(KEY_CHECKBOX_TITLE_RESOURCE_ID, checkboxTitleResourceId)
            arguments.putBoolean(KEY_CHECKBOX_VALUE, checkboxValue)
        }

        fun checkboxStyle(styleId: String?) = apply {
            arguments.putString(KEY_CHECKBOX_STYLE, styleId)
        }
        // endregion

        fun type(@Type type: Int) = apply { arguments.putInt(KEY_TYPE, type) }

        /**
         * When this is never called, onCreateView reads it as true, so a button click dismisses
         * the alert by default.
         */
        fun dismissOnButtonClick(dismiss: Boolean) = apply { arguments.putBoolean(KEY_DISMISS_ON_BUTTON_CLICK, dismiss) }

        /**
         * Shows an indeterminate ProgressView, which initLoader styles with STYLE_ALERT_PROGRESS.
         */
        fun showLoader(show: Boolean) = apply { arguments.putBoolean(KEY_SHOW_LOADER, show) }

        fun setItemsList(items: List<String>) = apply {
            // Copies the list into an ArrayList because Bundle stores only ArrayList string lists.
            // An empty list hides the RecyclerView.
            arguments.putStringArrayList(KEY_ITEM_LIST, ArrayList(items))
        }

        fun setOnItemListClickListener(onItemClickListener: OnItemClickListener<*>?) = apply {
            // putSerializable accepts this type, so OnItemClickListener must itself be
            // Serializable. initRecycler reads it back with an unchecked cast to
            // OnItemClickListener<String>.
            arguments.putSerializable(KEY_ON_ITEM_CLICK_LISTENER, onItemClickListener)
        }

        /**
         * The accumulated Bundle is set as the fragment's arguments, and onCreateView later reads
         * it with requireNotNull.
         */
        fun build(): AlertDialogFragmentSupport {
            val dialog = AlertDialogFragmentSupport()
            dialog.arguments = arguments
            return dialog
        }

        /**
         * Builds and adds the fragment in one transaction and returns it either way. With a null
         * FragmentManager nothing is shown. commitAllowingStateLoss lets the add go through even
         * after the host has saved its state.
         */
        fun show(fragmentManager: FragmentManager?, tag: String?) = build()
                .apply {
                    fragmentManager?.beginTransaction()
                            ?.setReorderingAllowed(true)
                            ?.add(this, tag)
                            ?.commitAllowingStateLoss()
                }

        /**
         * Returns the live Bundle, not a snapshot, so later setter calls change what it contains.
         */
        fun getArguments(): Bundle = arguments
    }

    companion object {

        // region Alert button types
        const val BUTTON_TYPE_POSITIVE = 0
        /**
         * These are the default ids passed to onAlertButtonClicked when no custom button id is
         * set. The button-layout TYPE_ constants below reuse some of the same numbers, but they
         * belong to a separate setting.
         */
        const val BUTTON_TYPE_NEUTRAL = 1
        const val BUTTON_TYPE_NEGATIVE = 2
        // endregion

        // region Alert views styles
        const val STYLE_ALERT_ROOT = "view:alert_content"
        const val STYLE_WEBVIEW_ROOT = "view:webview_content"
        const val STYLE_ALERT_MESSAGE = "label:alert_message"
        const val STYLE_ALERT_ERROR = "label:alert_error"
        const val STYLE_ALERT_TITLE = "label:alert_title"
        const val STYLE_POSITIVE_BUTTON = "button:alert_positive_button"
        const val STYLE_NEGATIVE_BUTTON = "button:alert_negative_button"
        /**
         * Used for the title instead of STYLE_ALERT_TITLE when the alert shows web content.
         */
        private const val STYLE_WEB_TITLE = "label:alert_web_title"
        private const val STYLE_NEUTRAL_BUTTON = "button:alert_neutral_button"
        const val STYLE_ALERT_CHECKBOX = "button:checkbox"
        const val STYLE_ALERT_TEXT_FIELD = "textfield:text_field"
        const val STYLE_ALERT_PROGRESS = "activity_indicator:progress_activity_indicator"
        // endregion

        // only one button POSITIVE
        const val TYPE_SINGLE_BUTTON = BUTTON_TYPE_NEUTRAL
        // two buttons POSITIVE | NEGATIVE
        const val TYPE_TWO_BUTTONS = BUTTON_TYPE_NEGATIVE
        // three buttons NEUTRAL | POSITIVE | NEGATIVE
        const val TYPE_THREE_BUTTONS = 3

        // region Arguments bundle keys
        private const val KEY_STYLE = "style"
        private const val KEY_EXTRAS = "extras"
        private const val KEY_REQUEST_ID = "request_id"
        private const val KEY_SURVIVE_LOGOUT = "survive_logout"
        private const val KEY_DISMISS_ON_BUTTON_CLICK = "dismiss_on_button_click"
        private const val KEY_TITLE = "title"
        private const val KEY_TITLE_RESOURCE_ID = "title_resource_id"
        private const val KEY_MESSAGE = "message"
        private const val KEY_MESSAGE_RESOURCE_ID = "message_resource_id"
        private const val KEY_MESSAGE_GRAVITY = "message_gravity"
        private const val KEY_ICON = "alert_icon"
        private const val KEY_ICON_RESOURCE_ID = "alert_icon_resource_id"
        private const val KEY_ICON_GRAVITY_ID = "alert_icon_gravity_id"
        private const val KEY_POSITIVE_BUTTON_TITLE_RESOURCE_ID = "positive_button_title_resource_id"
        private const val KEY_POSITIVE_BUTTON_TITLE = "positive_button_title"
        private const val KEY_POSITIVE_BUTTON_ID = "positive_button_id"
        private const val KEY_POSITIVE_BUTTON_STYLE = "positive_button_style"
        private const val KEY_NEGATIVE_BUTTON_TITLE_RESOURCE_ID = "negative_button_title_resource_id"
        private const val KEY_NEGATIVE_BUTTON_TITLE = "negative_button_title"
        private const val KEY_NEGATIVE_BUTTON_ID = "negative_button_id"
        private const val KEY_NEGATIVE_BUTTON_STYLE = "negative_button_style"
        private const val KEY_NEUTRAL_BUTTON_TITLE_RESOURCE_ID = "neutral_button_title_resource_id"
        private const val KEY_NEUTRAL_BUTTON_TITLE = "neutral_button_title"
        private const val KEY_NEUTRAL_BUTTON_ID = "neutral_button_id"
        private const val KEY_NEUTRAL_BUTTON_STYLE = "neutral_button_style"
        private const val KEY_TYPE = "type"
        private const val KEY_SHOW_LOADER = "show_loader"
        private const val KEY_CHECKBOX_TITLE_RESOURCE_ID = "checkbox_title_resource_id"
        private const val KEY_CHECKBOX_TITLE = "checkbox_title"
        private const val KEY_CHECKBOX_STYLE = "checkbox_title_style"
        private const val KEY_CHECKBOX_VALUE = "checkbox_value"
        private const val KEY_NO_BUTTON = "no_button_key"
        private const val KEY_LISTEN_URL_CLICKS = "listen_url_clicks"
        private const val KEY_CONTENT_URL = "content_url"
        private const val KEY_CONTENT_DATA = "content_data"
        private const val KEY_ITEM_LIST = "items_list"
        private const val KEY_ON_ITEM_CLICK_LISTENER = "on_item_click_listener"
        // endregion

        private const val NONE_REQUEST_ID = 0
        /**
         * Sentinel for an unset custom button id. It must differ from 0, which is
         * BUTTON_TYPE_POSITIVE.
         */
        private const val NONE_BUTTON_ID = -1
        /**
         * Sentinel meaning that no string or drawable resource was given. Android never assigns 0
         * as a valid resource id.
         */
        private const val NONE_RESOURCE_ID = 0
        /**
         * Style config key used when the Builder received no style, or a null style.
         */
        private const val STYLE_CONFIG_TYPE = "alert:alert_"

        /**
         * Passed to WebView.loadData together with ENCODING_TYPE, so the Base64 payload is decoded
         * as UTF-8 HTML.
         */
        private const val CONTENT_MIME_TYPE_AND_CHARSET = "text/html; charset=utf-8"
        private const val ENCODING_TYPE = "base64"
        private const val PLAIN_NEW_LINE = "\n"
        private const val HTML_NEW_LINE = "<br/>"

        /**
         * Entry point that turns on URL click listening. Use plain Builder() for an alert whose
         * message links get no URL listeners.
         */
        @JvmStatic
        fun builder() = Builder().listenUrlClicks(true)
    }

    /**
     * Resolved in onActivityCreated from the parent fragment first, then the activity. It stays
     * null when neither implements AlertUrlListener.
     */
    internal var urlListener: AlertUrlListener? = null

    /**
     * Passed unchanged to every button, checkbox and URL callback so that the receiver can tell
     * which alert fired.
     */
    private var requestId: Int = NONE_REQUEST_ID
    /**
     * Starts at 0, which equals BUTTON_TYPE_POSITIVE, and is overwritten in initPositiveButton
     * unless the button row is hidden.
     */
    private var positiveButtonId: Int = NONE_REQUEST_ID
    private var neutralButtonId = BUTTON_TYPE_NEUTRAL
    private var negativeButtonId = BUTTON_TYPE_NEGATIVE
    /**
     * All views below are bound in onCreateView. onConfigurationChanged, onSaveInstanceState,
     * onResume and onPause read them, so calling any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var titleTextView: TextView
    private lateinit var messageScrollView: ScrollView
    private lateinit var messageTextView: TextView
    private lateinit var contentWebView: WebView
    private lateinit var contentLayout: FrameLayout
    private lateinit var positiveButton: Button
    private lateinit var neutralButton: Button
    private lateinit var negativeButton: Button
    private lateinit var layoutButtons: LinearLayout
    private lateinit var checkBox: AppCompatCheckBox
    private lateinit var rvItemsList: RecyclerView
    private lateinit var loader: ProgressView
    /**
     * Like the checkbox listener, this is filled in onActivityCreated. While it is null, clicks
     * are silently not reported.
     */
    private var buttonListener: AlertButtonListener? = null
    private var checkBoxListener: AlertCheckBoxListener? = null
    private var surviveLogout: Boolean = false
    /**
     * Shared by the message's movement method and by the handlers registered in onResume. Commands
     * from tapped links reach the handlers only while they are registered.
     */
    private val commandManager = HtcmdCommandManager()
    /**
     * Runs message image downloads and URL template tasks. onPause calls cancelChildren on it, so
     * work that is still in flight when the alert pauses is cancelled.
     */
    private val uiScope: CoroutineScope = newUiScope
    /**
     * Read in onCreateView with a true default. onClick dismisses the alert before notifying the
     * listener.
     */
    private var dismissOnButtonClick: Boolean = false
    /**
     * Zero means not yet measured. The first nonzero web view width is kept and later forced back
     * in the pre-draw listener.
     */
    private var dialogWidth = 0

    /**
     * Exposes the KEY_SURVIVE_LOGOUT option read in onCreateView. It stays false until
     * onCreateView has run.
     */
    val isAlertSurvivesLogout: Boolean
        get() = surviveLogout

    /**
     * Each listener type is looked up on its own: the parent fragment wins when it implements the
     * interface, and otherwise the activity is tried. When neither implements it, the field is not
     * changed.
     */
    fun onActivityCreated(savedInstanceState: Bundle?) {
        val parent = fragment.fragmentParent
        if (parent is AlertButtonListener) {
            buttonListener = parent
        } else {
            val activity = fragment.fragmentActivity
            if (activity is AlertButtonListener) {
                buttonListener = activity
            }
        }

        if (parent is AlertCheckBoxListener) {
            checkBoxListener = parent
        } else {
            val activity = fragment.fragmentActivity
            if (activity is AlertCheckBoxListener) {
                checkBoxListener = activity
            }
        }

        if (parent is AlertUrlListener) {
            urlListener = parent
        } else {
            val activity = fragment.fragmentActivity
            if (activity is AlertUrlListener) {
                urlListener = activity
            }
        }
    }

    /**
     * Handles clicks only for the three button views. Any other view maps to null and nothing is
     * reported. For example, a negative click after negativeButtonId(7) calls
     * onAlertButtonClicked(requestId, 7, extras).
     */
    override fun onClick(view: View) {
        // Dismissal is requested before the listener runs, so the listener sees an alert that is
        // already closing.
        if (dismissOnButtonClick) {
            fragment.dismissFragmentAllowingStateLoss()
        }
        val buttonId: Int? = when (view.id) {
            R.id.positive_button -> positiveButtonId
            R.id.neutral_button -> neutralButtonId
            R.id.negative_button -> negativeButtonId
            else -> null
        }
        // The extras are the Bundle given to Builder.extras, read back from the fragment's
        // arguments on each click. They are null when no extras were set.
        if (buttonId != null) {
            val extras = fragment.fragmentArguments?.getBundle(KEY_EXTRAS)
            buttonListener?.onAlertButtonClicked(requestId, buttonId, extras)
        }
    }

    /**
     * Requires an attached activity: the cast to Context throws when fragmentActivity is null.
     */
    fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(fragment.fragmentActivity as Context, R.style.Theme_AlertDialog)
    }

    /**
     * The application must be a LobbyApplication, because the cast is unchecked against other
     * types. The init calls below have to keep their order: initContent decides the title style,
     * and the title and message results decide the margins. The neutral and negative setup reads
     * the visibility that initButtons sets.
     */
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val arguments = requireNotNull(fragment.fragmentArguments)
        val app = fragment.fragmentActivity?.application as LobbyApplication
        val middleLayer = app.middleLayer
        val repository = middleLayer.repository
        val lobbyCommonStyles = middleLayer.lobbyRepository.commonStyles
        // A missing or null KEY_STYLE falls back to STYLE_CONFIG_TYPE.
        val style = lobbyCommonStyles.requireConfigStyle(arguments.getString(KEY_STYLE, STYLE_CONFIG_TYPE))
        val view = inflater.inflate(R.layout.fragment_alert_dialog, container, false)

        fragment.setFragmentCancelable(false)
        titleTextView = view.findViewById(R.id.title_textview) as TextView
        messageScrollView = view.findViewById(R.id.message_scrollview) as ScrollView
        messageTextView = view.findViewById(R.id.message_textview) as TextView
        contentLayout = view.findViewById(R.id.content_layout)
        contentWebView = view.findViewById(R.id.content_webview)
        positiveButton = view.findViewById(R.id.positive_button) as Button
        neutralButton = view.findViewById(R.id.neutral_button) as Button
        negativeButton = view.findViewById(R.id.negative_button) as Button
        layoutButtons = view.findViewById(R.id.button_layout) as LinearLayout
        checkBox = view.findViewById(R.id.checkbox) as AppCompatCheckBox
        rvItemsList = view.findViewById(R.id.rv_items_list) as RecyclerView
        loader = view.findViewById(R.id.loadingView) as ProgressView
        val context = fragment.fragmentActivity as Context
        val resources = context.resources
        // Cached in fields because onClick and the listener callbacks need these values after
        // onCreateView returns.
        requestId = arguments.getInt(KEY_REQUEST_ID, NONE_REQUEST_ID)
        surviveLogout = arguments.getBoolean(KEY_SURVIVE_LOGOUT, surviveLogout)
        // True unless the Builder set it to false.
        dismissOnButtonClick = arguments.getBoolean(KEY_DISMISS_ON_BUTTON_CLICK, true)

        style.getContentStyle(STYLE_ALERT_ROOT).let {
            StyleHelper.applyViewStyle(view.findViewById(R.id.root_layout), it)
        }

        style.getContentStyle(STYLE_WEBVIEW_ROOT).let {
            StyleHelper.applyViewStyle(contentLayout, it)
        }

        // Runs first because its result selects STYLE_WEB_TITLE or STYLE_ALERT_TITLE in initTitle.
        val hasWebContent = initContent(arguments, savedInstanceState)
        val hasTitle = initTitle(arguments, context, style, hasWebContent)
        val hasMessage = initMessage(arguments, context, repository, style, view)
        // Needs to know which of the title, message and web content are shown before it can pick
        // the views that get the outer spacing.
        initMargins(hasTitle, hasMessage, hasWebContent, resources)
        initIcon(arguments, view.findViewById(R.id.alert_icon))
        initCheckBox(arguments, context, style)
        initButtons(arguments, context, style)
        initLoader(arguments, style)
        initRecycler(arguments, context, middleLayer, style)
        initTalkBack(view)
        return view
    }

    /**
     * After a rotation the display height changes, so the message scroll area is measured again,
     * but only while a message is shown.
     */
    fun onConfigurationChanged(view: View?, newConfig: Configuration?) {
        if (messageTextView.visibility == View.VISIBLE && view != null) {
            checkMessageScrollViewHeightOnLayout(view)
        }
    }

    /**
     * Saves the WebView state only when web content is shown. initContent restores it from
     * savedInstanceState instead of reloading.
     */
    fun onSaveInstanceState(outState: Bundle) {
        if (contentLayout.visibility == View.VISIBLE) {
            contentWebView.saveState(outState)
        }
    }

    /**
     * The "command" and "goToExternalPage" handlers are registered here and removed in onPause, so
     * link commands are handled only while the alert is resumed.
     */
    fun onResume() {
        commandManager.registerCommandHandler("command", onOpenGameHandler)
        commandManager.registerCommandHandler("goToExternalPage", externalPageOpener)
        if (AndroidUtils.isVisible(contentWebView)) {
            contentWebView.onResume()
        }
    }

    /**
     * The order of unregistering and pausing does not matter. cancelChildren runs last to stop
     * image and URL template coroutines.
     */
    fun onPause() {
        commandManager.unregisterCommandHandler(onOpenGameHandler)
        commandManager.unregisterCommandHandler(externalPageOpener)
        if (AndroidUtils.isVisible(contentWebView)) {
            contentWebView.onPause()
        }
        uiScope.cancelChildren()
    }

    // region Initialization

    private fun initTalkBack(view: View) {
        // Does nothing when the layout has no root_layout. Otherwise the listener stays attached
        // and runs on every global layout pass.
        val rootLayout = view.findViewById<View>(R.id.root_layout) ?: return
        // The description is rebuilt from the current visible texts in the order title, message,
        // negative, neutral, positive. For a title "Bonus", a message "You won" and a positive
        // "OK", the result is "BonusYou won\nOK\n", because no separator is appended after the
        // title.
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener {

            val buffer = StringBuilder()

            if (titleTextView.visibility == View.VISIBLE &&
                    !titleTextView.text.isNullOrEmpty()) {
                buffer.append(titleTextView.text)
            }

            if (messageTextView.visibility == View.VISIBLE &&
                    !messageTextView.text.isNullOrEmpty()) {
                buffer.append(messageTextView.text)
                buffer.append('\n')
            }

            if (negativeButton.visibility == View.VISIBLE &&
                    !negativeButton.text.isNullOrEmpty()) {
                buffer.append(negativeButton.text.toString())
                buffer.append('\n')
            }

            if (neutralButton.visibility == View.VISIBLE &&
                    !neutralButton.text.isNullOrEmpty()) {
                buffer.append(neutralButton.text.toString())
                buffer.append('\n')
            }

            if (positiveButton.visibility == View.VISIBLE &&
                    !positiveButton.text.isNullOrEmpty()) {
                buffer.append(positiveButton.text.toString())
                buffer.append('\n')
            }

            rootLayout.contentDescription = buffer.toString()

            // Moves accessibility focus to the root and sends a selection event, so a screen
            // reader reads the combined description on each layout pass.
            rootLayout.performAccessibilityAction(
                AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                null
            )
            rootLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)

        }
    }

    /**
     * The string argument comes first, then the resource id, and otherwise the title is null. A
     * null or empty title hides the view and returns false, which tells initMargins there is no
     * title.
     */
    private fun initTitle(arguments: Bundle, context: Context, styleConfig: Style, hasWebContent: Boolean): Boolean {
        val title = arguments.getString(KEY_TITLE) ?: arguments.getInt(KEY_TITLE_RESOURCE_ID).let {
            if (it != NONE_RESOURCE_ID) context.getString(it) else null
        }
        var hasText = false
        if (title != null && !TextUtils.isEmpty(title)) {
            hasText = true
            // A title above web content uses its own style key so that it can look different from
            // a plain alert title.
            val styleKey = if (hasWebContent) STYLE_WEB_TITLE else STYLE_ALERT_TITLE
            styleConfig.getContentStyle(styleKey).apply {
                StyleHelper.applyLabelStyle(titleTextView, this)
            }
            val spannedTitle = AndroidUtils.fromHtml(title)
            titleTextView.text = spannedTitle
            StyleHelper.applyDescription(titleTextView, spannedTitle.toString())
        } else {
            titleTextView.visibility = View.GONE
        }
        return hasText
    }

    /**
     * The movement method is installed even when there is no message. Returns whether a message is
     * shown.
     */
    private fun initMessage(arguments: Bundle, context: Context, repository: Repository, styleConfig: Style, rootView: View): Boolean {
        val defaultMessage = arguments.getString(KEY_MESSAGE) ?: arguments.getInt(KEY_MESSAGE_RESOURCE_ID)
            .let { if (it != NONE_RESOURCE_ID) context.getString(it) else null }
        // Only with this flag do link taps get the URL template listener and urlClickListener.
        // Without it, only the command manager path remains.
        val listenUrlClicks = arguments.getBoolean(KEY_LISTEN_URL_CLICKS)
        val customMovementMethodBuilder = CustomMovementMethod.Builder()
                .withCommandManager(commandManager)
                .withHtcmdUrlAdapter(
                        Html5HtcmdConfigUrlAdapter(repository.commandMappingConfig.get())
                )

        // Template links go to onUrlTemplateClickListener, and plain links go to urlClickListener,
        // which routes command bodies to the AlertUrlListener and everything else to openUrl.
        if (listenUrlClicks) {
            customMovementMethodBuilder.withUrlTemplateClickListener {
                onUrlTemplateClickListener(it)
            }
            customMovementMethodBuilder.withUrlClickListener(urlClickListener)
        }

        messageTextView.movementMethod = customMovementMethodBuilder.build()
        if (defaultMessage != null) {
            styleConfig.getContentStyle(STYLE_ALERT_MESSAGE).apply {
                StyleHelper.applyLabelStyle(messageTextView, this)
            }
            // Real newlines become <br/> before the HTML is parsed, because fromHtml would
            // otherwise collapse them into spaces. The !! cannot fail here, because
            // removeExtraSpaceFromMessage returns a non-null string for non-null input.
            val newMessage = removeExtraSpaceFromMessage(defaultMessage.replace(PLAIN_NEW_LINE, HTML_NEW_LINE))!!
            // Inline <img> tags are replaced by URLDrawable placeholders that fill in once their
            // bitmaps load on uiScope.
            val imageGetter = ImageLoaderForSpannable(context, uiScope, messageTextView)
            messageTextView.text = AndroidUtils.fromHtml(newMessage, imageGetter)
            checkMessageScrollViewHeightOnLayout(rootView)
            // Gravity.CENTER when no messageGravity was given.
            val gravity = arguments.getInt(KEY_MESSAGE_GRAVITY, Gravity.CENTER)
            messageTextView.gravity = gravity
            return true
        } else {
            messageTextView.visibility = View.GONE

            // With no message, the scroll view is shrunk to wrap its now hidden text and its
            // margins are cleared, so it takes no space in the layout.
            messageScrollView.layoutParams = messageScrollView.layoutParams.also {
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            (messageScrollView.layoutParams as? MarginLayoutParams)?.setMargins(0, 0, 0, 0)
            return false
        }
    }

    /**
     * Runs after a layout pass, once the heights are measured. The scroll area grows to show more
     * of the clipped text, but only as far as the free display height allows.
     */
    private fun checkMessageScrollViewHeightOnLayout(rootView: View) {
        AndroidUtils.runOnGlobalLayout(rootView) {
            val messageSize = messageTextView.measuredHeight
            val scrollSize = messageScrollView.measuredHeight
            // A worked example: text 900 px and scroll 400 px give hiddenSize 500. A display of
            // 1920 px and a root of 1600 px give freeDisplaySize 320. min is 320, so the minimum
            // height becomes 720.
            val hiddenSize = messageSize - scrollSize
            val displaySize = AndroidUtils.getDisplayMetrics(fragment.fragmentActivity).heightPixels
            val rootHeight = rootView.measuredHeight
            val freeDisplaySize = displaySize - rootHeight
            // When the text already fits, hiddenSize is negative, so the minimum drops below the
            // current height and nothing grows.
            val minHeight = min(hiddenSize, freeDisplaySize)
            messageScrollView.minimumHeight = scrollSize + minHeight
        }
    }

    /**
     * Chooses which view gets the top spacing and which gets the bottom spacing. With a title and
     * a message, the title takes the top and the message the bottom. With a title only, the title
     * takes both. A message with no title takes both unless web content follows. Web content
     * always leaves the bottom unset, and with none of the three nothing is set.
     */
    private fun initMargins(hasTitle: Boolean, hasMessage: Boolean, hasWebContent: Boolean, resources: Resources) {
        val titleView: View?
        val bottomView: View?
        if (hasTitle) {
            titleView = titleTextView
            bottomView = when {
                hasMessage || hasWebContent -> when {
                    !hasWebContent -> messageScrollView
                    else -> null
                }
                else -> titleView
            }
        } else {
            when {
                hasMessage -> {
                    titleView = messageScrollView
                    bottomView = when {
                        !hasWebContent -> titleView
                        else -> null
                    }
                }
                else -> {
                    titleView = null
                    bottomView = null
                }
            }
        }
        // The layout params are changed in place without a new layout request. That works because
        // this runs inside onCreateView, before the first layout.
        val spacing = resources.getDimensionPixelSize(R.dimen.alert_vertical_spacing)
        (titleView?.layoutParams as? MarginLayoutParams)?.topMargin = spacing
        (bottomView?.layoutParams as? MarginLayoutParams)?.bottomMargin = spacing
    }

    /**
     * Returns false and hides the web container when neither a URL nor data was given. Otherwise
     * it sets up the WebView and returns true, which makes the title use the web style and changes
     * the margins.
     */
    private fun initContent(arguments: Bundle, savedInstanceState: Bundle?): Boolean {
        val url = arguments.getString(KEY_CONTENT_URL)
        val data = arguments.getString(KEY_CONTENT_DATA)
        if (url == null && data == null) {
            contentLayout.visibility = View.GONE
            return false
        } else {
            // A transparent background lets the styled content layout behind the WebView show
            // through.
            contentWebView.setBackgroundColor(Color.TRANSPARENT)
            contentWebView.isScrollbarFadingEnabled = false
            // A fresh load happens only on first creation. After recreation, restoreState brings
            // back the state written by onSaveInstanceState.
            if (savedInstanceState == null) {
                when {
                    // The URL wins when both are present. Data is sent as Base64 without padding,
                    // matching ENCODING_TYPE, so characters such as '#' or '%' in the HTML are not
                    // read as URL syntax.
                    url != null -> contentWebView.loadUrl(url)
                    else -> contentWebView.loadData(
                            Base64.encodeToString(data.orEmpty().toByteArray(), Base64.NO_PADDING),
                            CONTENT_MIME_TYPE_AND_CHARSET,
                            ENCODING_TYPE
                    )
                }
            } else {
                contentWebView.restoreState(savedInstanceState)
            }
            // Records the first nonzero width. Later layout passes leave it unchanged, so the
            // pre-draw listener can pin the view to that width.
            contentWebView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                if (dialogWidth == 0) {
                    dialogWidth = contentWebView.width
                }
            }
            // Every link navigation inside the page is handed to openUrl, and the WebView itself
            // never navigates. The initial loadUrl does not pass through shouldOverrideUrlLoading.
            contentWebView.webViewClient = object : WebViewClient() {

                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    showLoadedWebView()
                }

                // Returning true tells the WebView that the navigation was handled here.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    openUrl(url, view.context)
                    return true
                }

                // The request-based overload is forwarded to the string overload so that both go
                // through the same openUrl logic.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    return shouldOverrideUrlLoading(view, request.url.toString())
                }
            }


            // Runs before every draw. It hides the fragment while the WebView still has zero
            // height, and showLoadedWebView makes it visible again once the page commits.
            contentWebView.viewTreeObserver.addOnPreDrawListener {
                hideEmptyWebView()
                // When the width drifted from the recorded one, it is set back to dialogWidth and
                // this draw is cancelled by returning false.
                if (dialogWidth != 0 && contentWebView.width != dialogWidth) {
                    (contentWebView.layoutParams as FrameLayout.LayoutParams).width = dialogWidth
                    return@addOnPreDrawListener false
                }
                return@addOnPreDrawListener true
            }

            return true
        }
    }

    /**
     * INVISIBLE keeps the fragment taking part in layout, so the WebView can still be measured and
     * reach a nonzero height.
     */
    private fun hideEmptyWebView() {
        if (contentWebView.height == 0) {
            fragment.view?.apply {
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Posted so it runs after the current layout work, when the WebView height is known. The
     * container takes that height, which fixes its size to the loaded page.
     */
    private fun showLoadedWebView() {
        contentLayout.post {
            val layoutParams = contentLayout.layoutParams
            layoutParams.height = contentWebView.height
            contentLayout.layoutParams = layoutParams
            fragment.view?.apply {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * A non-null icon string is shown as a background image and takes precedence. Otherwise a
     * nonzero resource is shown, and with neither the icon is hidden.
     */
    private fun initIcon(arguments: Bundle, iconView: ImageView) {
        val icon = arguments.getString(KEY_ICON)
        if (icon != null) {
            StyleHelper.setBackgroundImage(iconView, icon)
        } else {
            arguments.getInt(KEY_ICON_RESOURCE_ID).apply {
                when {
                    this != NONE_RESOURCE_ID -> iconView.setImageResource(this)
                    else -> iconView.visibility = View.GONE
                }
            }
        }
        // -1 is the unset default. The cast requires the icon's parent to be a LinearLayout.
        arguments.getInt(KEY_ICON_GRAVITY_ID, -1).apply {
            if (this != -1) {
                (iconView.layoutParams as LinearLayout.LayoutParams).gravity = this
            }
        }
    }

    /**
     * The type decides which buttons are hidden and which get this Alert as their click listener.
     * A type outside 1 to 3 matches no branch, so no button gets the listener.
     */
    private fun initButtons(arguments: Bundle, context: Context, styleConfig: Style) {
        val buttonsType = arguments.getInt(KEY_TYPE, TYPE_SINGLE_BUTTON)
        when (buttonsType) {
            TYPE_SINGLE_BUTTON -> {
                positiveButton.setOnClickListener(this)
                neutralButton.visibility = View.GONE
                negativeButton.visibility = View.GONE
            }
            TYPE_TWO_BUTTONS -> {
                positiveButton.setOnClickListener(this)
                neutralButton.visibility = View.GONE
                negativeButton.setOnClickListener(this)
            }
            TYPE_THREE_BUTTONS -> {
                positiveButton.setOnClickListener(this)
                neutralButton.setOnClickListener(this)
                negativeButton.setOnClickListener(this)
            }
        }
        // With noButtonStyle the row is hidden and no button text, style or id is set up. All
        // button ids then keep their field defaults.
        if (arguments.getBoolean(KEY_NO_BUTTON, false)) {
            layoutButtons.visibility = View.GONE
        } else {
            initPositiveButton(arguments, context, buttonsType, styleConfig)
            initNeutralButton(arguments, context, styleConfig)
            initNegativeButton(arguments, context, styleConfig)
        }
    }

    /**
     * The title is the string, else the resource in the licensee language, else "ok" for one
     * button and "yes" for more. For example, a two-button alert with no positive title shows
     * R.string.yes_str.
     */
    private fun initPositiveButton(arguments: Bundle, context: Context, type: Int, styleConfig: Style) {
        val title = arguments.getString(KEY_POSITIVE_BUTTON_TITLE)
                ?: arguments.getInt(KEY_POSITIVE_BUTTON_TITLE_RESOURCE_ID)
                        .let {
                            if (it != NONE_RESOURCE_ID) {
                                AndroidUtils.getStringForLicenseeSupportedLanguage(context, it)
                            } else {
                                if (type == TYPE_SINGLE_BUTTON) {
                                    AndroidUtils.getStringForLicenseeSupportedLanguage(context, R.string.ok)
                                } else {
                                    AndroidUtils.getStringForLicenseeSupportedLanguage(context, R.string.yes_str)
                                }
                            }
                        }

        // A null or missing KEY_POSITIVE_BUTTON_STYLE falls back to STYLE_POSITIVE_BUTTON.
        styleConfig.getContentStyle(arguments.getString(KEY_POSITIVE_BUTTON_STYLE, STYLE_POSITIVE_BUTTON))
                .also { buttonStyle ->
                    setCornerRadiusForButton(buttonStyle, styleConfig)
                    StyleHelper.applyButtonFontStyle(positiveButton, buttonStyle)
                    buttonStyle?.let {

                        // A lone positive button is rounded only at its bottom corners, matching
                        // the dialog's bottom edge. With more buttons, each corner follows the
                        // style's flags, and a null flag means square.
                        val background = when (type) {
                            TYPE_SINGLE_BUTTON -> StyleHelper.createButtonBackgroundDrawable(context, it, false, false, true, true)
                            else -> StyleHelper.createButtonBackgroundDrawable(context, it, it.isRoundLeftTop ?: false, it.isRoundRightTop ?: false, it.isRoundRightBottom ?: false, it.isRoundLeftBottom ?: false)
                        }
                        positiveButton.background = background
                    }
                }

        positiveButton.text = title
        StyleHelper.applyDescription(positiveButton, I18N.getFormatted("LOBBY_CLICK_TO", title))
        // -1 means no custom id was given, so the default BUTTON_TYPE_POSITIVE (0) is used.
        positiveButtonId = arguments.getInt(KEY_POSITIVE_BUTTON_ID, NONE_BUTTON_ID)
        if (positiveButtonId == NONE_BUTTON_ID) {
            positiveButtonId = BUTTON_TYPE_POSITIVE
        }
    }

    /**
     * Works only when initButtons left the neutral button visible, which happens for
     * TYPE_THREE_BUTTONS. Otherwise neutralButtonId keeps its default of 1.
     */
    private fun initNeutralButton(arguments: Bundle, context: Context, styleConfig: Style) {
        if (neutralButton.visibility == View.VISIBLE) {

            // Unlike the positive title, this is resolved with context.getString and falls back to
            // R.string.not_now_str.
            val title = arguments.getString(KEY_NEUTRAL_BUTTON_TITLE)
                    ?: arguments.getInt(KEY_NEUTRAL_BUTTON_TITLE_RESOURCE_ID)
                            .let {
                                if (it != NONE_RESOURCE_ID) {
                                    context.getString(it)
                                } else {
                                    context.getString(R.string.not_now_str)
                                }
                            }
            // A null or missing KEY_NEUTRAL_BUTTON_STYLE falls back to STYLE_NEUTRAL_BUTTON.
            styleConfig.getContentStyle(arguments.getString(KEY_NEUTRAL_BUTTON_STYLE, STYLE_NEUTRAL_BUTTON))
                    .also {
                        setCornerRadiusForButton(it, styleConfig)
                        StyleHelper.applyButtonFontStyle(neutralButton, it)
                        it?.let {
                            // The neutral button has all corners square, whatever its style says,
                            // because it sits between the other two buttons.
                            neutralButton.background = StyleHelper.createButtonBackgroundDrawable(context, it, false, false, false, false)
                        }
                    }
            neutralButton.text = title
            neutralButtonId = arguments.getInt(KEY_NEUTRAL_BUTTON_ID, NONE_BUTTON_ID)
            if (neutralButtonId == NONE_BUTTON_ID) {
                neutralButtonId = BUTTON_TYPE_NEUTRAL
            }
        }
    }

    /**
     * Works only when the type is two or three buttons. Its title falls back to R.string.no_str,
     * and its id falls back to BUTTON_TYPE_NEGATIVE (2).
     */
    private fun initNegativeButton(arguments: Bundle, context: Context, styleConfig: Style) {
        if (negativeButton.visibility == View.VISIBLE) {
            val title = arguments.getString(KEY_NEGATIVE_BUTTON_TITLE) ?: arguments.getInt(KEY_NEGATIVE_BUTTON_TITLE_RESOURCE_ID)
                    .let {
                        if (it != NONE_RESOURCE_ID) {
                            context.getString(it)
                        } else {
                            context.getString(R.string.no_str)
                        }
                    }

            styleConfig.getContentStyle(arguments.getString(KEY_NEGATIVE_BUTTON_STYLE, STYLE_NEGATIVE_BUTTON))
                    .also {
                        setCornerRadiusForButton(it, styleConfig)
                        // Unlike the positive and neutral buttons, the whole button style goes
                        // through applyButtonStyle, and no background drawable is built here.
                        StyleHelper.applyButtonStyle(negativeButton, it)
                    }
            negativeButton.text = title
            StyleHelper.applyDescription(negativeButton, I18N.getFormatted("LOBBY_CLICK_TO", title))
            negativeButtonId = arguments.getInt(KEY_NEGATIVE_BUTTON_ID, NONE_BUTTON_ID)
            if (negativeButtonId == NONE_BUTTON_ID) {
                negativeButtonId = BUTTON_TYPE_NEGATIVE
            }
        }
    }

    /**
     * Only a null title hides the checkbox. An empty string still shows it with no label.
     */
    private fun initCheckBox(arguments: Bundle, context: Context, styleConfig: Style) {
        val title = arguments.getString(KEY_CHECKBOX_TITLE) ?: arguments.getInt(KEY_CHECKBOX_TITLE_RESOURCE_ID).let { if (it != NONE_RESOURCE_ID) context.getString(it) else null }
        if (title == null) {
            checkBox.visibility = View.GONE
        } else {

            styleConfig.getContentStyle(arguments.getString(KEY_CHECKBOX_STYLE, STYLE_ALERT_CHECKBOX)).apply {
                StyleHelper.applyCheckBoxStyle(checkBox, this)
            }

            checkBox.text = title
            // The initial state is set before the listener is attached, so restoring the value
            // does not send a change callback.
            checkBox.isChecked = arguments.getBoolean(KEY_CHECKBOX_VALUE, false)
            checkBox.visibility = View.VISIBLE
            // Each toggle reports requestId and the new state to the checkbox listener, if one was
            // found.
            checkBox.setOnCheckedChangeListener { _, isChecked -> checkBoxListener?.onAlertCheckBoxStateChanged(requestId, isChecked) }
        }
    }

    /**
     * The loader is always styled, even when it is hidden. Only KEY_SHOW_LOADER decides whether it
     * is visible.
     */
    private fun initLoader(arguments: Bundle, styleConfig: Style) {
        loader.isIndeterminate = true

        styleConfig.getContentStyle(STYLE_ALERT_PROGRESS).apply {
            loader.applyStyle(this)
        }

        // Hidden unless showLoader(true) was called on the Builder.
        loader.visibility = if (arguments.getBoolean(KEY_SHOW_LOADER, false)) View.VISIBLE else View.GONE
    }

    @Suppress("UNCHECKED_CAST")
    private fun initRecycler(arguments: Bundle, context: Context, middleLayer: MiddleLayer, styleConfig: Style) {


        // A missing or empty list hides the RecyclerView.
        val list = arguments.getStringArrayList(KEY_ITEM_LIST)
        // A stored object that is not an OnItemClickListener becomes null here instead of
        // throwing.
        val listener = arguments.getSerializable(KEY_ON_ITEM_CLICK_LISTENER) as? OnItemClickListener<*>

        // The items are shown as one horizontal section. onDismissClickListener lets an item close
        // the alert.
        if (list != null && list.isNotEmpty()) {
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val recycler = SectionableRecyclerAdapter(null)
            rvItemsList.layoutManager = linearLayoutManager
            recycler.addSection(
                    GameItemSection(
                            context,
                            middleLayer,
                            onDismissClickListener,
                            (listener as? OnItemClickListener<String>),
                            styleConfig,
                            list
                    )
            )
            rvItemsList.adapter = recycler
        } else {
            rvItemsList.visibility = View.GONE
        }
    }

    // endregion

    // region Tools

    private fun setCornerRadiusForButton(buttonStyle: Style?, styleConfig: Style) {
        // Copies the alert's corner radius onto the button style, replacing whatever the button
        // style had. The Style object is changed in place, and a null button style is skipped.
        buttonStyle?.let {
            it.cornerRadius = styleConfig.cornerRadius
        }
    }

    /**
     * Drops empty segments and segments that start with a tab, then joins the rest with a real
     * newline. Null or empty input is returned as it is.
     */
    private fun removeExtraSpaceFromMessage(message: String?): String? {
        var resultMessage = ""
        if (message != null && message.isNotEmpty()) {
            // Splits on the two-character text backslash-n, not on a newline. For example,
            // "Hi\n\tx\nBye", written with a literal backslash and n, splits into "Hi", "\tx" and
            // "Bye" and becomes "Hi" + newline + "Bye".
            val split = message.split("\\n").toTypedArray()
            if (split.isEmpty()) {
                return message
            }
            var i = 0
            if (split.size - 1 >= 0) {
                do {
                    // Keeps only non-empty segments that do not start with a tab. The newline goes
                    // only between kept segments, never first.
                    if (split[i].isNotEmpty() && !split[i].startsWith("\t")) {
                        resultMessage += if (resultMessage.isNotEmpty()) "\n" + split[i] else split[i]
                    }
                    i++
                } while (i <= split.size - 1)
            }
        } else {
            return message
        }
        return resultMessage
    }

    /**
     * Html.ImageGetter that returns an empty placeholder at once and fills it in after the bitmap
     * loads, so parsing the HTML never waits for the network.
     */
    class ImageLoaderForSpannable(val context: Context, val uiScope: CoroutineScope, val view: TextView) : Html.ImageGetter {
        override fun getDrawable(source: String?): Drawable {

            // Has zero bounds until its drawable is set, so the image takes no space in the text
            // at first.
            val urlDrawable = URLDrawable()
            // Removes escaped quotes, the backslash followed by a double quote, around the source.
            // A null source gets no load.
            val url = source?.replace("\\\"", "")
            if (url != null) {
                uiScope.launch {
                    var bitmap: Bitmap? = null
                    try {
                        // Loads on the IO dispatcher. Only FileNotFoundException is caught and
                        // logged, so any other failure ends the coroutine without showing an
                        // image.
                        bitmap = withContext(Dispatchers.IO) { bitmapLoadCoroutine(this@ImageLoaderForSpannable, url) }
                    } catch (e: FileNotFoundException) {
                        Logger.e("ERROR images handling in g3: ", e)
                    }

                    // A null bitmap leaves the placeholder empty and sized zero.
                    if (bitmap != null) {
                        withContext(Dispatchers.Main) {
                            urlDrawable.drawable = BitmapDrawable(context.resources, bitmap)
                            view.invalidate()
                            // Setting the text again makes the TextView lay out the spans anew, so
                            // the placeholder's new bounds take up space.
                            view.text = view.text
                        }
                    }
                }
            }
            return urlDrawable
        }
    }

    /**
     * Placeholder span that draws nothing until an image arrives and then takes that image's size.
     */
    class URLDrawable : BitmapDrawable() {
        // drawable painted in place of this one; setting it resizes the bounds to its intrinsic size
        var drawable: Drawable? = null
            set(value) {
                field = value
                // Only non-null values may be assigned, because the !! throws on null. The bounds
                // follow the intrinsic size, so a 120x80 bitmap gives bounds of 0, 0, 120, 80.
                val width = value!!.intrinsicWidth
                val height = value.intrinsicHeight
                value.setBounds(0, 0, width, height)
                setBounds(0, 0, width, height)
            }

        /**
         * Draws nothing while no drawable is set.
         */
        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }
    }

    /**
     * Ignored when the application is not a LobbyApplication. The task is launched on uiScope, so
     * onPause can cancel it.
     */
    private fun onUrlTemplateClickListener(instruction: String) {
        val app = (fragment.fragmentActivity?.application as? LobbyApplication) ?: return
        // The task gets a fresh IO context with its own Job in addition to the scope it is
        // launched in.
        val ioContext: CoroutineContext = Dispatchers.IO + Job()
        uiScope.launch(
                block = UrlTemplateTask(ioContext, Logger, this@Alert, app, instruction)
        )
    }

    // endregion

    // region urlListeners
    internal val urlClickListener = object : UrlClickListener {
        // Command bodies go to an AlertUrlListener, checking the activity before the parent
        // fragment, which is the reverse of onActivityCreated. When neither implements it, the
        // click is dropped. Other URLs go to openUrl.
        override fun onUrlClicked(url: String) {
            when {
                Utils.isValidHtcmdBody(url) -> if (fragment.fragmentActivity is AlertUrlListener) {
                    (fragment.fragmentActivity as AlertUrlListener).onAlertUrlClicked(requestId, url)
                } else if (fragment.fragmentParent is AlertUrlListener) {
                    (fragment.fragmentParent as AlertUrlListener).onAlertUrlClicked(requestId, url)
                }
                else -> openUrl(url, messageTextView.context)
            }
        }
    }

    /**
     * Handler for the "goToExternalPage" command. It needs a "pageUrl" entry and passes the
     * optional "title" and "openGame" entries along. Without "pageUrl" it does nothing.
     */
    private val externalPageOpener = HtcmdCommandHandler { data ->
        val url = data["pageUrl"]
        if (url != null) {
            MultipleGamesPlatform.lobby.openExternalPage(
                    fragment.fragmentActivity,
                    url,
                    data["title"],
                    data["openGame"]
            )
        }
    }
    /**
     * Handler for the "command" command. It starts the game named in "openGame" only when the
     * activity is a GameLauncher and the name is not blank, and then dismisses the alert.
     */
    private val onOpenGameHandler = HtcmdCommandHandler { data ->
        if (fragment.fragmentActivity is GameLauncher) {
            val openGame = data["openGame"]
            // The check is true only for a non-null, non-blank value. Null and whitespace-only
            // entries are ignored.
            if (openGame?.isNotBlank() == true) {
                (fragment.fragmentActivity as GameLauncher)
                        .runGameForReal(openGame, GameLayer.Helper.analyticsParams("Alert message", "bonus_msg"))
                fragment.dismissFragmentAllowingStateLoss()
            }
        }
    }

    /**
     * Routes a URL by the open mode taken from it. In both branches the open configuration is cut
     * off before the URL is used.
     */
    fun openUrl(url: String, context: Context) {
        val urlMode = Utils.obtainUrlOpenMode(url)
        // In "webview" mode the URL goes to onAlertUrlClicked on a host screen. Any other mode
        // opens it in the external browser.
        if (urlMode == "webview") {
            val urlClean: String = Utils.cutOpenConfiguration(url)
            if (fragment.fragmentActivity is BaseActivity) {
                // Prefers the activity of a BaseFragment button listener, then a BaseActivity
                // listener, then the host activity. The !! requires that fragment to be attached
                // when the URL is opened.
                if (buttonListener is BaseFragment<*, *>) {
                    val baseActivity = (buttonListener as BaseFragment<*, *>).activity as BaseActivity?
                    baseActivity!!.onAlertUrlClicked(requestId, urlClean)
                } else if (buttonListener is BaseActivity) {
                    (buttonListener as BaseActivity).onAlertUrlClicked(requestId, urlClean)
                } else {
                    (fragment.fragmentActivity as BaseActivity?)!!.onAlertUrlClicked(requestId, urlClean)
                }
            } else if (fragment.fragmentActivity is MultipleGamesActivity) {
                (fragment.fragmentActivity as MultipleGamesActivity).onAlertUrlClicked(requestId, urlClean)
            }
        } else {
            // External opening uses the given context, which is the WebView's context or the
            // message TextView's context.
            AndroidUtils.openUrlInExternalBrowser(context, Utils.cutOpenConfiguration(url))
        }
    }

    /**
     * Created on first use and passed to GameItemSection, so a list item can close the alert.
     */
    private val onDismissClickListener by lazy {
        object : OnAlertDismissClickListener {
            override fun dismissDialog() {
                fragment.dismissFragmentAllowingStateLoss()
            }

        }
    }
    // endregion
}
