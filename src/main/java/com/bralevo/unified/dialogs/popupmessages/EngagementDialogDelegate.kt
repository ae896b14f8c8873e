/*
 * Shows a server-described engagement popup for a dialog fragment that forwards its lifecycle
 * calls here. onCreate parses the JSON into DialogInfo and gets the MiddleLayer. onCreateDialog
 * and onCreateView build a fixed-width dialog with no title. onViewCreated then styles the views,
 * renders the message HTML in a WebView and binds the configured buttons. The order matters:
 * dialogInfo and middleLayer are lateinit and read by every later step, so onCreate must run
 * first. Every click goes through one shared listener, which reads the button model from the view
 * tag, runs its action through interfaces the activity may implement, then submits the button
 * input and dismisses.
 */
package com.bralevo.unified.dialogs.popupmessages

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.ComponentDialog
import androidx.core.content.edit
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.gson.Gson
import com.bralevo.casino.client.game.proxy.api.platform.IGameService
import com.bralevo.game.GameLayer
import com.bralevo.game.web.Html5HtcmdConfigUrlAdapter
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.features.krise.SuiteHelper
import com.bralevo.middle.features.toastermessage.json.DialogInfo
import com.bralevo.middle.features.toastermessage.json.SubmitInfoJson
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.ext.addOnBackPressedCallback
import com.bralevo.unified.commons.ext.onBackPressedDispatcher
import com.bralevo.unified.commons.game.GameLauncher
import com.bralevo.unified.commons.webkit.DepositNavigator
import com.bralevo.unified.commons.webkit.ExternalPageNavigator
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.commons.webkit.UnifiedWebViewClient
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.utils.IoUtils
import java.util.Deque
import java.util.LinkedList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * json is the raw dialog description, parsed once in onCreate, and lifecycleScope runs the
 * coroutines for the suite map and shop actions.
 */
class EngagementDialogDelegate(
    private val iEngagementDialogFragment: IEngagementDialogFragment,
    private val json: String,
    private val lifecycleScope: LifecycleCoroutineScope
) {


    companion object {

        /**
         * Key of the config style from which every style in the popup is read, through
         * getContentStyle with keys such as "button:close_button".
         */
        val POPUP_MESSAGE_STYLE = "enhanced_message:popup_message"
    }

    private lateinit var buttonsHolder: LinearLayout
    /**
     * View slot that createButton reserves for a button of type "cancel", and stays null when the
     * data has no such button.
     */
    private var cancelButton: Button? = null

    /**
     * Both getters ask the fragment on every access instead of caching the activity or dialog.
     */
    private val activity: Activity get() = iEngagementDialogFragment.fragmentActivity
    private val dialog: Dialog get() = iEngagementDialogFragment.fragmentDialog

    private lateinit var dialogInfo: DialogInfo

    internal lateinit var middleLayer: MiddleLayer

    fun onCreate(savedInstanceState: Bundle?) {
        // Gson throws on malformed JSON, so a bad payload stops the dialog before any view is
        // built.
        dialogInfo = Gson().fromJson(json, DialogInfo::class.java)

        // The cast requires the application class to be LobbyApplication, and any other
        // application class throws ClassCastException here.
        middleLayer = (activity.application as LobbyApplication).middleLayer

    }


    fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        val dialog = ComponentDialog(activity, R.style.Theme_AlertDialog)
        // A back press on the dialog goes to the activity's dispatcher instead of only closing the
        // dialog, so the activity decides what back does.
        dialog.addOnBackPressedCallback { activity.onBackPressedDispatcher.onBackPressed() }
        return dialog
    }

    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window!!
        // requestFeature must come before the dialog gets content, and it does here because the
        // inflated view is only returned at the end of this method.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        val attributes = window.attributes
        // The width is a fixed 320dp converted to pixels, for example 640px on a screen with a
        // density of 2.0.
        attributes.width = AndroidUtils.dpToPixels(activity, 320)
        attributes.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        dialog.window?.attributes = attributes
        return inflater.inflate(R.layout.popup_message_layout, container, false)
    }

    fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Only one of the two stubs is inflated, chosen by whether both an image and a message are
        // present. It happens before applyViewStyle and the lookups below so that views inside the
        // stub can be found.
        if (dialogInfo.hasImageAndMessage) {
            view.findViewById<ViewStub>(R.id.image_and_text_content).inflate()
        } else {
            view.findViewById<ViewStub>(R.id.image_or_text_content).inflate()
        }

        applyViewStyle(view)

        val textViewWebView: WebView = view.findViewById(R.id.textViewWebView)
        view.findViewById<View>(R.id.close).setOnClickListener(onClickListener)

        buttonsHolder = view.findViewById(R.id.buttonsHolder)

        // The message holder is shown only for a non-blank message. The WebView is made
        // transparent so the holder's styled background shows through.
        if (!dialogInfo.message.isNullOrBlank()) {
            view.findViewById<View>(R.id.message_holder).visibility = View.VISIBLE
            textViewWebView.setBackgroundColor(Color.TRANSPARENT)
        }

        if (!dialogInfo.dialogData?.imageUrl.isNullOrBlank()) {
            val imageView: ImageView = view.findViewById(R.id.imageView2)
            imageView.visibility = View.VISIBLE
            GlideImageProvider.ImageLoaderBuilder.forView(imageView)
                .fitCenter()
                .path(Uri.parse(dialogInfo.dialogData?.imageUrl)).build()
        }

        textViewWebView.settings.javaScriptEnabled = true
        textViewWebView.settings.loadWithOverviewMode = true
        textViewWebView.settings.useWideViewPort = false
        textViewWebView.settings.domStorageEnabled = true

        // Links in the message go through an adapter built from the command mapping config, and
        // the state listener sends every navigation to openUrl.
        val commandMappingConfig = middleLayer.repository.commandMappingConfig.get()
        // Pass command mapping to url adapter
        val urlAdapter = Html5HtcmdConfigUrlAdapter(commandMappingConfig)
        val client = UnifiedWebViewClient(
            urlAdapter,
            middleLayer.repository.licenseeSettings.isJsInterfaceEnabled
        )
        client.setWebViewStateListener(vebViewStateListener)
        textViewWebView.webViewClient = client

        // Buttons must be created and made visible before talkBackInit, which reads their
        // visibility and content descriptions.
        createButton(view)

        talkBackInit(view)

        // The debug button is hidden, but its click handler would store the raw dialog JSON in
        // private preferences under a fixed key.
        val btnSave: View = view.findViewById(R.id.debug_save_button)
        btnSave.visibility = View.GONE

        btnSave.setOnClickListener { v ->
            val prefs = v.context.getSharedPreferences("debug_prefs", Context.MODE_PRIVATE)
            prefs.edit {
                putString("engagement_dialog_debug_saved_message", json)
                apply()
            }
        }


    }



    /**
     * Of all these callbacks, only shouldOverrideUrlLoading acts. It returns true, so the WebView
     * never navigates in place, and the URL is opened through the activity instead.
     */
    private val vebViewStateListener = object : UnifiedWebViewClient.StateChangedListener {
        override fun onInterceptRequest() {

        }
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            openUrl(url, fromAction = false)
            return true
        }

        override fun onPageStarted(view: WebView, url: String, icon: Bitmap?) {

        }

        override fun onPageFinished(view: WebView, url: String) {

        }

        override fun setIframeTitle(title: String) {
            super.setIframeTitle(title)
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {

        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {

        }

        override fun onPageTimeout() {

        }
    }

    fun onSaveInstanceState(outState: Bundle) {
    }

    fun onConfigurationChanged(newConfig: Configuration) {
    }

    fun onPause() {

    }

    fun onResume() {

    }

    /**
     * Styles the close button, message area, popup root and button bar, then renders the message.
     * The message is rendered only when a "label:popup_message" style exists and the text is not
     * blank; otherwise the WebView stays empty.
     */
    private fun applyViewStyle(view: View) {
        val style = middleLayer.lobbyRepository.commonStyles.requireConfigStyle(
            POPUP_MESSAGE_STYLE
        )
        val closeButton = view.findViewById<Button>(R.id.close)
        StyleHelper.applyButtonStyle(closeButton, style.getContentStyle("button:close_button"))

        val messageView = view.findViewById<View>(R.id.message_holder)
        StyleHelper.applyViewStyle(messageView, style.getContentStyle("view:text_area_background"))

        val rootView = view.findViewById<View>(R.id.constraint)
        StyleHelper.applyViewStyle(rootView, style.getContentStyle("view:popup_view"))
        val buttonBackgroundView = view.findViewById<View>(R.id.button_background_layout)
        StyleHelper.applyViewStyle(buttonBackgroundView, style.getContentStyle("view:buttons_bar_background"))


        val contentStyle = style.getContentStyle("label:popup_message")
        if (contentStyle != null) {
            val text = dialogInfo.message

            if (!text.isNullOrBlank()) {
                // The raw engagement template holds the literal tokens $style$ and $content$.
                // Every occurrence of these is replaced, first with CSS built from the label style
                // and then with the message inserted as raw HTML.
                var htmlTemplate: String?

                htmlTemplate =
                    IoUtils.readStream(view.context.resources.openRawResource(R.raw.engagement_template))

                val style: String =
                    StyleHelper.convertLabelStyleToCss(view.context, contentStyle, text)
            htmlTemplate = htmlTemplate.replace("\$style\$", style)
            htmlTemplate = htmlTemplate.replace("\$content\$", text)
            val textView: WebView = view.findViewById(R.id.textViewWebView)
            // A null base URL and a text/html mime type load the built page as inline UTF-8 data.
            textView.loadDataWithBaseURL(null, htmlTemplate, "text/html", "utf-8", null)
        }
    }
    }


    /**
     * Builds one spoken description. It starts with the message as plain text, then adds the
     * content description of each visible button in the order button1, button2, button3, close,
     * each followed by a newline. For example, a message "Hi" and a visible button1 described as
     * "Play" give "HiPlay\n", because the message has no separator of its own.
     */
    private fun talkBackInit(view: View) {
        val messageView = view.findViewById<View>(R.id.message_holder)
        if (messageView != null) {
            val buttonClose: View = view.findViewById<View>(R.id.close)
            val button1: Button = view.findViewById(R.id.button1)
            val button2: Button = view.findViewById(R.id.button2)
            val button3: Button = view.findViewById(R.id.button3)

            val stringBuilder = StringBuilder()
            // Html.fromHtml receives the raw message, or an empty string when no message is
            // present.
            val message = Html.fromHtml(dialogInfo.message ?: "")
            // Html.fromHtml strips the markup, so only the visible text of the message is read
            // aloud.
            if (!message.isNullOrEmpty()) {
                stringBuilder.append(message)
            }

            if (button1.visibility == View.VISIBLE && !button1.getContentDescription()
                    .isNullOrEmpty()
            ) {
                stringBuilder.append(button1.getContentDescription().toString()).append('\n')
            }
            if (button2.visibility == View.VISIBLE && !button2.getContentDescription()
                    .isNullOrEmpty()
            ) {
                stringBuilder.append(button2.getContentDescription().toString()).append('\n')
            }
            if (button3.visibility == View.VISIBLE && !button3.getContentDescription()
                    .isNullOrEmpty()
            ) {
                stringBuilder.append(button3.getContentDescription().toString()).append('\n')
            }
            if (buttonClose.visibility == View.VISIBLE && !buttonClose.getContentDescription()
                    .isNullOrEmpty()
            ) {
                stringBuilder.append(buttonClose.getContentDescription()).append('\n')
            }


            // The text is set as the holder's description and also announced right away, so
            // TalkBack reads it when the dialog opens.
            StyleHelper.applyDescription(messageView, stringBuilder.toString())
            messageView.announceForAccessibility(stringBuilder.toString())

        }
    }

    /**
     * Maps the data's buttons onto three fixed slots in list order, and any button whose type is
     * not actionable, cancel or close gets no view.
     */
    private fun createButton(view: View) {
        val buttons: List<Button> = mutableListOf(
            view.findViewById(R.id.button1),
            view.findViewById(R.id.button2),
            view.findViewById(R.id.button3)
        )


        val actionViewList: Deque<Button> = LinkedList(buttons)
        val buttonsSize = dialogInfo.dialogData?.buttons?.size ?: 0
        val hasCancelButton =
            dialogInfo.dialogData?.buttons?.any { btn: com.bralevo.middle.features.toastermessage.json.Button? -> "cancel" == btn?.buttonType }
                ?: false
        // The first view slot is reserved for the cancel button
        if (hasCancelButton) cancelButton = actionViewList.pollFirst()
        // With no dialogData or no buttons list, buttonsSize is 0 and no slot is bound.
        for (i in 0 until buttonsSize) {
            val btn = dialogInfo.dialogData?.buttons?.get(i)
            if (btn != null) {
                var btnTextView: Button? = null
                when (btn.buttonType) {
                    "actionable" -> if (actionViewList.isNotEmpty()) {
                        btnTextView = actionViewList.poll()
                        // A single line is forced only when the text has no "<br>" in any letter
                        // case. A null buttonText makes contains return null rather than false, so
                        // the button may wrap.
                        if (btn.buttonText?.contains("<br>", true) == false) {
                            btnTextView!!.setSingleLine()
                        }
                        StyleHelper.applyButtonStyle(
                            btnTextView!!, middleLayer.lobbyRepository.commonStyles
                                .requireConfigStyle(POPUP_MESSAGE_STYLE)
                                .getContentStyle("button:actionable_button")
                        )
                        // A placeholder space is set first, and the formatted text is applied in a
                        // later pass of the view's message queue.
                        btnTextView?.text = " "
                        btnTextView?.post {
                            btnTextView?.text = Html.fromHtml(btn.buttonText)
                        }
                        btnTextView?.contentDescription = Html.fromHtml(btn.buttonText)
                    }
                    "cancel" -> {
                        // Every cancel-type entry binds the same reserved view, so a second cancel
                        // button overwrites the text and tag of the first.
                        btnTextView = cancelButton
                        btnTextView?.text = " "
                        btnTextView?.post {
                            btnTextView?.text = Html.fromHtml(btn.buttonText)
                        }
                        btnTextView?.let { StyleHelper.applyDescription(it, Html.fromHtml(btn.buttonText).toString()) }
                        StyleHelper.applyButtonStyle(
                            btnTextView!!, middleLayer.lobbyRepository.commonStyles
                                .requireConfigStyle(POPUP_MESSAGE_STYLE)
                                .getContentStyle("button:cancel_button")
                        )
                    }
                    "close" -> btnTextView = view.findViewById(R.id.close)
                }
                btnTextView?.visibility = View.VISIBLE
                // The tag carries the button model that onClickListener reads back to decide the
                // action and the input to submit.
                btnTextView?.tag = btn
                btnTextView?.setOnClickListener(onClickListener)
            }
        }
    }

    /**
     * The close id is checked first, so the close view only submits and dismisses whatever action
     * its model has. When no "close" entry tagged it, the tag is null and the dialog just
     * dismisses. Unknown or missing action types fall through to a plain submit and dismiss.
     */
    private val onClickListener = View.OnClickListener { v ->
        val button = v.tag as com.bralevo.middle.features.toastermessage.json.Button?
        when {
            v.getId() == R.id.close -> {
                sendResponseAndDismiss(button?.buttonInput)
            }
            button?.action?.type == "com.pt.casino.platform.playermessage.DialogButtonActionOpenGame" -> {
                // A missing game code is only logged, and the click still submits and dismisses.
                if (button?.action?.gameCode != null) {
                    openGame(button?.action?.gameCode!!)
                } else {
                    Logger.e("Error handling COM_PT_CASINO_PLATFORM_PLAYERMESSAGE_DIALOG_BUTTON_ACTION_OPEN_GAME  click, button.action?.gameCode is null")
                }
                sendResponseAndDismiss(button?.buttonInput)
            }
            button?.action?.type == "com.pt.casino.platform.playermessage.DialogButtonActionOpenCashier" -> {
                openDeposit()
                sendResponseAndDismiss(button?.buttonInput)
            }
            button?.action?.type == "com.pt.casino.platform.playermessage.DialogButtonActionOpenUrl" -> {
                if (button?.action?.url != null) {
                    openUrl(button?.action?.url!!, fromAction = true)
                } else {
                    Logger.e("Error handling COM_PT_CASINO_PLATFORM_PLAYERMESSAGE_DIALOG_BUTTON_ACTION_OPEN_URL  click,  button.action?.url is null")
                }
                sendResponseAndDismiss(button?.buttonInput)
            }
            button?.action?.type == "com.pt.casino.platform.playermessage.DialogButtonActionOpenGameSuiteMap" -> {
                // The map URL is built on the IO dispatcher, then opened in a wrapper without a
                // subheader back on the lifecycle scope, followed by an analytics event and the
                // submission. If any step throws, the error is logged, and the dialog stays open
                // and nothing is submitted.
                lifecycleScope.launch {
                    try {
                        val map = withContext(Dispatchers.IO + Job()) {
                            SuiteHelper.toMapPage().replacePlaceholders(
                                middleLayer.getUrls.getUrl(UrlType.KRISE.id(),
                                    mapOf(), SuiteHelper.suiteParamsForLobby(button?.action?.gameSuiteCode)))
                        }
                        openUrl(map, forceUseWrapper = true, hideSubheader = true, fromAction = true)
                        middleLayer.analytics.sendEvent(Events.just("map_opened").withPlaceholder("{map_source}", "engagement_msg"))
                        sendResponseAndDismiss(button?.buttonInput)

                    } catch (e: Throwable) {
                        // A cancellation is wrapped in a new CancellationException that names a
                        // class from the current stack before it is logged, and any other error is
                        // logged as is.
                        Logger.e(
                            if (e is CancellationException) CancellationException(
                                "Cancellation of " + Thread.currentThread().stackTrace[2].className, e
                            ) else e
                        )
                    }
                }
            }
            // Same flow as the suite map, but it builds the shop page and sends a "shop_opened"
            // event.
            button?.action?.type == "com.pt.casino.platform.playermessage.DialogButtonActionOpenGameFeatureShop" -> {
                lifecycleScope.launch {
                    try {
                        val map = withContext(Dispatchers.IO + Job()) {
                            SuiteHelper.toShopPage().replacePlaceholders(
                                middleLayer.getUrls.getUrl(UrlType.KRISE.id(),
                                    mapOf(), SuiteHelper.suiteParamsForLobby(button?.action?.gameSuiteCode)))
                        }
                        openUrl(map, forceUseWrapper = true, hideSubheader = true, fromAction = true)
                        middleLayer.analytics.sendEvent(Events.just("shop_opened").withPlaceholder("{shop_source}", "engagement_msg"))
                        sendResponseAndDismiss(button?.buttonInput)

                    } catch (e: Throwable) {
                        Logger.e(
                            if (e is CancellationException) CancellationException(
                                "Cancellation of " + Thread.currentThread().stackTrace[2].className, e
                            ) else e
                        )
                    }
                }
            }
            else -> {
                sendResponseAndDismiss(button?.buttonInput)
            }
        }
    }

    private fun dismiss() {
        // Allowing state loss lets the dismissal go ahead even after the fragment's state has been
        // saved.
        iEngagementDialogFragment.dismissFragmentAllowingStateLoss()
    }

    private fun openDeposit() {
        val activity: Activity = activity
        // The cashier opens only when the activity implements DepositNavigator, and the dialog is
        // dismissed either way.
        if (activity is DepositNavigator) {
            (activity as DepositNavigator).showDeposit()
        }
        dismiss()
    }

    private fun openGame(gameId: String) {
        val activity: Activity = activity
        // The game starts only if the activity implements GameLauncher. The last argument is true
        // when the dialog's product type is the live one.
        if (activity is GameLauncher) {
            (activity as GameLauncher).runGameForReal(
                gameId,
                GameLayer.Helper.analyticsParams(gameSource = "engagement_msg"),
                dialogInfo.productType == DialogInfo.PRODUCT_TYPE_LIVE
            )
        }
        dismiss()
    }

    internal fun openUrl(url: String, forceUseWrapper: Boolean = false, hideSubheader: Boolean = false, fromAction: Boolean = false) {
        val activity: Activity = activity
        if (activity is ExternalPageNavigator) {
            val required =
                forceUseWrapper || Uri.parse(url).let { it.isHierarchical && it.getBooleanQueryParameter("isIFrameRequired", false) }
            (activity as ExternalPageNavigator).openUrl(
                ExternalPageParams(
                    url = url, isUsePostMessageWrapper = required, hideSubHeader = hideSubheader),
                true
            )
        }
    }



    /**
     * A null input skips the network call and only dismisses. Otherwise the dialog id and input
     * are serialized with Gson and sent through the game service's dialogSubmit, and dismiss runs
     * in both cases.
     */
    internal fun sendResponseAndDismiss(input: String?) {
        if (input != null) {


            val gson = Gson()
            val jsonDialogData: String
            val dataSubmit = SubmitInfoJson()
            dataSubmit.dialogId = dialogInfo.dialogId
            dataSubmit.input = input
            jsonDialogData = gson.toJson(dataSubmit)
            middleLayer.network.networkManager.getServiceImplementation(
                IGameService::class.java
            ).dialogSubmit(jsonDialogData)

        }
        dismiss()
    }


}
