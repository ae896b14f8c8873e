/*
 * Hosts one HTML game in a WebView and connects it to the lobby, the game screen and a presenter.
 * The fragment builds its view tree in code. It creates the web view client, the message manager,
 * the model and the presenter, in that order, once the view exists. Page events from the client go
 * to the presenter, and messages the page posts are turned into executable messages run on the
 * message manager's handler. The shared flags isGameBusy, isGameReady and isClosedByGame decide
 * when dialogs and queued messages may show, when the splash screen hides and whether the game is
 * asked to close. Subscriptions made in onStart are cancelled in onStop, while view-scoped
 * collectors end with the view.
 */
package com.bralevo.unified.html.game

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bralevo.gameplatform.context.IGameBusyInterface
import com.bralevo.gameplatform.overlay.view.game.HelpSearchEventListener
import com.bralevo.gameplatform.overlay.view.game.IHelpSearchField
import com.bralevo.keyboard.KeyboardVisibilityEventListener
import com.bralevo.keyboard.KeyboardVisibilityHandler
import com.bralevo.unified.commons.IMSEngagementMessagesManager
import com.bralevo.unified.commons.IWindowSessionManager
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.dialogs.AutoplayStateInterface
import com.bralevo.unified.commons.dialogs.MessageStateInterface
import com.bralevo.unified.commons.ext.addOnBackPressedCallback
import com.bralevo.unified.commons.ext.executeJs
import com.bralevo.unified.commons.game.GameContract
import com.bralevo.unified.commons.game.GameWrapper
import com.bralevo.unified.commons.game.IGameLoadingScreenView
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.game.QuickGameSwitch
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.menu.ActionData
import com.bralevo.unified.commons.menu.GameMenuButtonsConfig
import com.bralevo.unified.commons.menu.GameMenuCommunicator
import com.bralevo.unified.commons.menu.MenuItemActionListener
import com.bralevo.unified.commons.menu.MenuItemValueProvider
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.model.UserState
import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.commons.utils.corouatines.collectIn
import com.bralevo.unified.commons.utils.corouatines.complete
import com.bralevo.unified.commons.utils.corouatines.completableCoroutine
import com.bralevo.unified.commons.webkit.UnifiedWebViewClient
import com.bralevo.unified.html.features.realitycheck.RealityCheckHtml
import com.bralevo.unified.html.game.menu.GameMenuFragment
import com.bralevo.unified.html.model.GameError
import com.bralevo.unified.html.protocols.ExecutableMessage
import com.bralevo.unified.html.protocols.MessageHelper
import com.bralevo.unified.html.protocols.MessageManager
import com.bralevo.unified.leaderboard.gamescenewidget.LeaderBoardFragment
import com.bralevo.unified.multiple.MultipleGamesContract
import com.bralevo.unified.utils.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Fragment that hosts one HTML game in a WebView inside MultipleGamesActivity.
 *
 * It loads the game URL (through [HtmlGamePresenter] and [HtmlGameModel]), passes the messages the
 * game posts to the protocol handlers of [MessageManager], and shows the loading screen, the game
 * menu button, the quick game switch and the regulation clock over the game.
 *
 * To ensure proper lifecycle management, fragment must call parent methods. (See [executeJs])
 */
open class HtmlGameFragment : GameMenuFragment(), HtmlGameContract.View, HtmlMessageView,
    UnifiedWebViewClient.StateChangedListener, GameMenuCommunicator {

    /**
     * Argument keys for newInstance and onCreate, the exit dialog tag, and the request and button
     * ids that onAlertButtonClicked and onAlertCheckBoxStateChanged compare against.
     */
    companion object {
        private const val GAME_INFO = "GAME_INFO"
        private const val REAL_MODE = "REAL_MODE"
        private const val BRAND_NAME = "BRAND_NAME"
        private const val EXIT_DIALOG_TAG = "html_game_exit_dialog"
        private const val EXIT_DIALOG_REQUEST_ID = 6
        /** The game screen switches to the game an in-game lobby returns for this request. */
        private const val IN_GAME_LOBBY_REQUEST_ID = 257
        private const val REALITY_CHECK_REQUEST_ID = 21
        private const val BUTTON_YES = 107
        private const val BUTTON_NO = 108

        /**
         * Packs the game, the mode and the brand into the fragment arguments, which onCreate reads
         * back; a null game is accepted here but makes onCreate throw.
         */
        fun newInstance(gameInfo: LobbyGameInfo?, isRealMode: Boolean, brandName: String?): HtmlGameFragment =
            HtmlGameFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(GAME_INFO, gameInfo)
                    putBoolean(REAL_MODE, isRealMode)
                    putString(BRAND_NAME, brandName)
                }
            }
    }

    /**
     * Built on first use; onDestroyView unregisters it in every case, so it may be created there
     * even when no listener was registered.
     */
    private val keyboardVisibilityHandler by lazy { KeyboardVisibilityHandler() }

    /** Tells the page when the soft keyboard opens or closes. */
    protected open val setupKeyboardListener: Boolean = true

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: HtmlGameContract.Presenter
        private set
    private lateinit var model: HtmlGameModel
    /**
     * Created in onCreateView and destroyed in onDestroyView, so it belongs to one view lifetime
     * only.
     */
    lateinit var webView: WebView
        private set
    /**
     * Has a public setter and is assigned by initUnifiedWebViewClient, which subclasses can
     * override to supply their own client.
     */
    lateinit var unifiedWebViewClient: UnifiedWebViewClient
    lateinit var loadingScreenView: IGameLoadingScreenView
        private set
    private lateinit var htmlGameContext: HtmlGameContext
    /**
     * Stays null when the activity layout has no regulation panel, and every call on it is then
     * skipped.
     */
    private var regulationClockWrapper: RegulationClockWrapper? = null
    private var quickGameSwitch: QuickGameSwitch? = null
    private var helpSearchField: IHelpSearchField? = null
    private var realityCheck: RealityCheckHtml? = null

    /**
     * The page message collection started by initSubscribers; finalize sends a close request only
     * while this job is still active.
     */
    private var postCommunicationJob: Job? = null
    /**
     * Jobs launched in onStart, which onStop cancels and clears, so each start subscribes afresh
     * without stacking duplicate collectors.
     */
    private val startJobs = mutableListOf<Job>()

    final override var isRealMode: Boolean = false
        private set
    var brandName: String? = null
        private set

    /** Set while the game is busy (round running or autoplay); dialogs wait until it clears. */
    val isGameBusy = AtomicBoolean(false)

    /**
     * Set only by onGameLoaded; it lets hideGameSplashScreen hide the splash and stops
     * skipMessageWSM from holding messages back.
     */
    var isGameReady: Boolean = false
        private set

    /** Set once the game itself asked to close, so no close request is sent to it again. */
    private var isClosedByGame = false

    /**
     * Reads gameInfo, which onCreate sets, so this is valid only after onCreate.
     */
    val engineType: Int
        get() = gameInfo.engineType

    /**
     * Casts the host activity at every read, so a host that is not a GameWrapper throws
     * ClassCastException.
     */
    override val gameWrapper: GameWrapper
        get() = requireActivity() as GameWrapper

    val windowSessionManager: IWindowSessionManager
        get() = lobby.getWindowSessionManager()

    val toasterMessageManager: IMSEngagementMessagesManager
        get() = lobby.getToasterMessageManager()

    override val gameContext: IGameBusyInterface
        get() = htmlGameContext

    /**
     * The arguments must be read first, because gameId is needed for the busy manager here and
     * gameInfo by every later lifecycle step.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // A missing game throws IllegalArgumentException with this message instead of failing
        // later on a lateinit read.
        gameInfo = requireNotNull(args.getParcelable(GAME_INFO)) { "HtmlGameFragment needs a game" }
        gameId = gameInfo.id
        isRealMode = args.getBoolean(REAL_MODE)
        brandName = args.getString(BRAND_NAME)
        lobby = gameWrapper.lobby
        // The busy manager is scoped to this game id, so busy and autoplay events collected in
        // onViewCreated concern this game only.
        htmlGameContext = HtmlGameContext(requireActivity(), gameWrapper.busyManager.forGame(gameId)).apply {
            gameCode = gameId
        }
    }

    /**
     * Children added later draw above earlier ones, so the loading screen covers the web view, and
     * the leaderboard container covers both.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = ConstraintLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        webViewContainer = FrameLayout(context).apply { id = View.generateViewId() }
        root.addView(
            webViewContainer,
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        )
        webView = WebView(context)
        webViewContainer.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // The lobby receives the root and may attach the view itself, so the view is added below
        // only when it has no parent yet.
        loadingScreenView = lobby.createGameLoadingScreen(context, root, gameId).apply {
            setGame(gameId)
            setGameName(gameInfo.name)
        }
        (loadingScreenView as? View)?.let { view ->
            if (view.parent == null) {
                // The menu button is placed by a ConstraintSet, which needs an id on every child
                if (view.id == View.NO_ID) view.id = View.generateViewId()
                root.addView(view, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
            }
        }
        // The container needs a generated id because the leaderboard fragment is placed into it by
        // id through the child fragment manager.
        if (lobby.leaderboardHelper.leaderBoardHtml5Enabled) {
            val leaderBoardContainer = FrameLayout(context).apply { id = View.generateViewId() }
            root.addView(
                leaderBoardContainer,
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            )
            lobby.addLeaderBoardFragment(childFragmentManager, leaderBoardContainer.id)
        }
        // Reads the licensee settings through lobby, which onCreate has already set.
        if (isMultiGameSwitchingEnabled) {
            // The switch closes this game through the game screen's closeSoft before the next opens
            quickGameSwitch = lobby.createQuickGameSwitch(context, root)
        }
        return root
    }

    /**
     * The order of steps matters: the client must exist before the model, the subscribers and the
     * JavaScript interfaces use it, and the message manager must exist before the reality check
     * and the subscribers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUnifiedWebViewClient()
        unifiedWebViewClient.setWebViewStateListener(this)
        unifiedWebViewClient.setIgnoreSslErrors(lobby.isSslIgnoreEnabled)
        if (lobby.isHtmlGamePageTimeoutDisabled) {
            unifiedWebViewClient.disableTimeout()
        }
        webView.webViewClient = unifiedWebViewClient
        // ::executeJs is the fragment's own member, so scripts the handlers send to the page are
        // dropped once the fragment is destroyed.
        messageManager = MessageManager(this, gameWrapper, gameInfo.integrationType, gameId, ::executeJs)
        model = HtmlGameModel(requireActivity(), unifiedWebViewClient, lobby, gameInfo, isRealMode)
        presenter = HtmlGamePresenter(
            model,
            this,
            requireActivity() as? GameContract.Navigator,
            lobby.gamePreferences,
            lifecycleScope
        )
        // When disabled, realityCheck stays null, and activate, deactivate and the dialog button
        // handling are skipped.
        if (presenter.isRealityCheckEnabled) {
            realityCheck = RealityCheckHtml(htmlGameContext, messageManager)
        }
        initWebView(webView)
        initSubscribers()
        if (setupKeyboardListener) {
            // For changes in keyboard visibility
            val executeJsFunction: (String) -> Unit = webView::executeJs
            keyboardVisibilityHandler.registerEventListener(requireActivity(), object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    executeJsFunction.invoke(AndroidBridge.exportVisibility(isOpen))
                }
            })
        }
        // The callback is removed when the view lifecycle ends, so a recreated view does not add a
        // second handler for the back button.
        addOnBackPressedCallback { presenter.onBackButtonClicked() }.also { callback ->
            viewLifecycleOwner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
                override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) = callback.remove()
            })
        }
        (view as? ConstraintLayout)?.let(::addMenuButton)
        // Collected in the view lifecycle scope; each event is handled, and the menu is marked
        // busy while a round runs or autoplay is on.
        htmlGameContext.gameBusyManager.busyFlow
            .onEach {
                HtmlGameBusyEventHandler(this).handle(it)
                updateBusyStateMenu(it.isBusy || it.isAutoplay)
            }
            .onCompletion { HtmlGameBusyCompletionHandler().handle(this, it) }
            .catch { HtmlGameBusyErrorHandler().handle(this, it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        (toasterMessageManager as? AutoplayStateInterface)?.stopAutoplay
            ?.onEach(ViewCreatedAutoplayCollector(this))
            ?.onCompletion(ViewCreatedBooleanEmptyCollector())
            ?.catch(ViewCreatedBooleanErrorHandler(Logger))
            ?.launchIn(viewLifecycleOwner.lifecycleScope)
        // The clock is created only if the activity layout holds the regulation panel;
        // showClockWidget receives the mode.
        requireActivity().findViewById<ViewGroup?>(com.bralevo.unified.R.id.regulation_top_panel_parent)?.let { panel ->
            regulationClockWrapper = RegulationClockWrapper(panel, lobby, gameWrapper, gameInfo, htmlGameContext, lobby.regulationConfig).apply {
                showClockWidget(isRealMode)
            }
        }
        // Called last, so the web view, its client, the message manager and the subscribers are
        // ready before the presenter starts loading.
        presenter.onViewCreated(requireContext())
        presenter.initHasGameAdvisor()
    }

    /**
     * Each subscription is stored in startJobs so that onStop can end it.
     */
    override fun onStart() {
        super.onStart()
        // Real-mode games cannot stay open without a logged in user
        startJobs += lobby.userStateFlow
            .onEach { state: UserState ->
                if (isRealMode && !state.isLoggedIn) {
                    forceCloseGame()
                }
            }
            .catch(StartUserStateErrorHandler(Logger))
            .launchIn(lifecycleScope)
        // Each balance value goes to the message manager through StartBalanceCollector.
        startJobs += lobby.totalBalanceFlow
            .onEach(StartBalanceCollector(messageManager))
            .onCompletion(StartLongEmptyCollector())
            .catch(StartLongErrorHandler(Logger))
            .launchIn(lifecycleScope)
        (toasterMessageManager as? MessageStateInterface)?.isShown?.let { isShown ->
            startJobs += isShown
                .onEach(StartMessageShownCollector(this))
                .onCompletion(StartBooleanEmptyCollector())
                .catch(StartBooleanErrorHandler(Logger))
                .launchIn(lifecycleScope)
        }
        regulationClockWrapper?.onActivityStart()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the web view first and the reality check last; onPause runs the same steps in
        // reverse order.
        webView.onResume()
        unifiedWebViewClient.onResume()
        loadingScreenView.onResume()
        messageManager.onResume()
        presenter.onResume()
        realityCheck?.activate()
    }

    override fun onPause() {
        super.onPause()
        // The flag is true when the fragment is being removed or the activity is finishing, and
        // false for a pause the user can return from.
        realityCheck?.deactivate(isRemoving || requireActivity().isFinishing)
        presenter.onPause()
        messageManager.onPause()
        loadingScreenView.onPause()
        unifiedWebViewClient.onPause()
        webView.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling and clearing keeps the list empty between stop and the next start, so jobs
        // are not cancelled twice.
        startJobs.forEach { it.cancelSafely() }
        startJobs.clear()
        regulationClockWrapper?.onActivityStop()
    }

    /**
     * The presenter and the listeners are stopped before the web view is destroyed, and the parent
     * teardown runs last.
     */
    override fun onDestroyView() {
        presenter.onStop()
        keyboardVisibilityHandler.unregister()
        unifiedWebViewClient.removeWebViewStateListener()
        regulationClockWrapper?.onActivityDestroy()
        webView.destroy()
        super.onDestroyView()
    }

    /**
     * Routes every console message from the page to a verbose log line.
     */
    private fun initWebView(webView: WebView) {
        webView.setWebChromeClient(object : WebChromeClient() {
            @Deprecated("Deprecated in Java")
            override fun onConsoleMessage(
                message: String,
                lineNumber: Int,
                sourceID: String
            ) {
                // The older callback forwards to the same logger as the ConsoleMessage overload.
                onConsoleMessageRecieved(message, lineNumber, sourceID)
            }

            fun onConsoleMessageRecieved(
                message: String,
                lineNumber: Int,
                sourceID: String
            ) {
                Logger.v("HtmlGameFragment", "$message at $sourceID:$lineNumber")
            }

            // Returning true marks the message as handled, so the web view does not log it again
            // itself.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {

                val message: String = consoleMessage.message()
                val lineNumber: Int = consoleMessage.lineNumber()
                val sourceID: String = consoleMessage.sourceId()
                onConsoleMessageRecieved(message, lineNumber, sourceID)

                return true
            }
        })
        setJavascriptInterface(webView)
    }

    //region Javascript port
    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    private fun setJavascriptInterface(webView: WebView) {
        // JavaScript and DOM storage are turned on because the game page is script-driven and
        // talks to the app through the bridges below.
        val settings: WebSettings = webView.getSettings()
        settings.setJavaScriptEnabled(true)
        settings.setDomStorageEnabled(true)
        settings.setAllowUniversalAccessFromFileURLs(true)
        // Setup Javascript bridge
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Exposes the AndroidBridge methods to page scripts under the name in
            // JAVASCRIPT_INTERFACE_NAME.
            webView.addJavascriptInterface(
                AndroidBridge(this),
                AndroidBridge.JAVASCRIPT_INTERFACE_NAME
            )
        }
        // The client adds its own interfaces, whose messages reach postMessageFlow and
        // messagesFlow, read in initSubscribers.
        unifiedWebViewClient.injectJavaScriptInterface(webView)
        unifiedWebViewClient.injectPostMessageInterface(webView)
    }

    /**
     * Suspends until the close decision is made. If the game closed itself, no close request is
     * needed, there is no message job, or that job is no longer active, it completes at once.
     * Otherwise it asks the game to close and completes only in that request's callback, after the
     * window session id is removed and the message job is cancelled.
     */
    override suspend fun finalize() = completableCoroutine { cont ->
        if (!isClosedByGame && messageManager.isCloseRequestNeeded()) {
            postCommunicationJob?.let { job ->
                if (job.isActive) {
                    messageManager.closeGameRequest {
                        // drop the window session id once the game is closed
                        presenter.removeWindowSessionId(requireActivity(), gameId)
                        postCommunicationJob.cancelSafely()
                        cont.complete()
                    }
                } else {
                    cont.complete()
                }
            } ?: run {
                cont.complete()
            }
        } else {
            cont.complete()
        }
    }

    //endregion
    //region Message processing
    private fun initSubscribers() {
        // Merges both message streams from the client, turns each string into an ExecutableMessage
        // for this game and runs it on the message manager's handler; errors are logged, and the
        // job lives in the fragment scope, not the view scope.
        postCommunicationJob = merge(unifiedWebViewClient.postMessageFlow, unifiedWebViewClient.messagesFlow)
            .map { message: String -> MessageHelper.messageToExecutable(message, gameInfo) }
            .collectIn(lifecycleScope, onError = Logger::e) { executableMessage: ExecutableMessage ->
                executableMessage.execute(messageManager.handler)
            }
    }

    //endregion
    /**
     * Executes javascript
     *
     * @param js
     */
    fun executeJs(js: String?) {
        // A null script is ignored, and any state other than DESTROYED runs it on the web view.
        if (js != null) {
            when (lifecycle.currentState) {
                Lifecycle.State.DESTROYED -> Logger.v(
                    "Javascript call ignored, fragment destroyed: $js"
                )

                else -> {
                    Logger.v("Executing js: $js")
                    webView.executeJs(js)
                }
            }
        }
    }

    /**
     * Force close game if session is no longer valid.
     */
    override fun forceCloseGame() {
        // Close HTML games on session being logged out.
        //ugly hack: wait for any previous actions on UI happen
        requireActivity().runOnUiThread(::finishGame)
    }

    /**
     * Leaves closing to the game wrapper, which removes this game screen.
     */
    private fun finishGame() {
        gameWrapper.closeForceFromWrapper()
    }

    /** Creates the web view client; games with their own page protocol override it. */
    open fun initUnifiedWebViewClient() {
        // The URL adapter is chosen by the game's engine type.
        unifiedWebViewClient = UnifiedWebViewClient(lobby.getGameHtcmdUrlAdapter(engineType), lobby.isJsInterfaceEnabled)
    }

    /** The URL the web view loads for the given game URL. */
    open fun getDecodeUrl(url: String): String = url

    /** Closes the game screen, after the game has been asked to finish. */
    suspend fun closeGame() {
        // Asks the game screen for a soft close; the game itself is not asked to finish here.
        gameWrapper.closeSoft()
    }

    /** Shows or resumes the engagement messages held back while the game was busy. */
    fun showPendingMessages(isDisableUi: Boolean) {
        // With the UI disabled nothing is shown; otherwise the window session, popup and toaster
        // queues are processed in that order.
        if (!isDisableUi) {
            windowSessionManager.showPendingMessages()
            lobby.getPopupMessageManager().processPendingMessages()
            toasterMessageManager.processPendingMessages()
        }
    }

    //region HtmlMenuFragmentInterface
    override fun onMenuItemClick(action: Action, data: ActionData?, name: String?) {
        // Adds this fragment's game info, which the menu click does not carry itself.
        presenter.onMenuItemClick(action, data, gameInfo, name)
    }

    //endregion

    //region UnifiedWebViewClient.StateChangedListener
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        presenter.onPageStarted(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        // The post message listener is added again on every finished page, so a page loaded later
        // also gets it.
        unifiedWebViewClient.addJsPostMessageInterfaceListener(view)
        presenter.onPageFinished(url)
    }

    override fun onPageTimeout() {
        presenter.onPageTimeout()
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        Logger.e("HtmlGameFragment", "Error $errorCode loading $failingUrl: $description")
        // The error is logged with its code and URL before the presenter decides how to recover.
        presenter.onWebViewError()
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
        Logger.e("HtmlGameFragment", "SSL error: $error")
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        presenter.shouldOverrideUrlLoading(url)

    override fun onInterceptRequest() = Unit
    //endregion

    //region HtmlGameContract.View and HtmlMessageView
    override fun loadGame(url: String) {
        // Passes the URL through getDecodeUrl, which subclasses can override to change what is
        // loaded.
        webView.loadUrl(getDecodeUrl(url))
    }

    override fun openTransactions() {
        presenter.openPage(UrlType.TRANSACTIONS.id(), null)
    }

    override fun openDeposit() {
        lobby.openDepositPage(requireActivity())
    }

    override fun openWithdrawal() {
        presenter.openPage(UrlType.WITHDRAW.id(), null)
    }

    override fun openGameHistory(gameCode: String) {
        lobby.openGameHistory(requireActivity(), gameCode)
    }

    override fun openExternalPage(url: String, title: String?, gameId: String?) {
        lobby.openExternalPage(requireActivity(), url, title, gameId)
    }

    override fun reload(isRealMode: Boolean) {
        // The game is opened again, so its URL is fetched for the new mode
        (activity as? MultipleGamesContract.View)?.openGame(gameInfo, isRealMode)
    }

    override fun showGameSplashScreen() {
        // Shows the same loading screen that hideGameSplashScreen and setLoadingView control.
        loadingScreenView.show()
    }

    override fun hideGameSplashScreen(forceHide: Boolean) {
        // Games that report their own loading keep the splash until they say they are ready
        if (forceHide || !presenter.isUcipMode || isGameReady) {
            loadingScreenView.hide()
        }
    }

    override fun closeGame(showCloseDialog: Boolean) {
        if (showCloseDialog) {
            // The exit dialog takes over, and the game closes only if it is confirmed.
            lobby.commonDialogs.showGameExitDialog(requireActivity(), EXIT_DIALOG_TAG)
        } else {
            // Runs the suspending soft close in the fragment's scope.
            lifecycleScope.launch { closeGame() }
        }
    }

    /**
     * The flags are set before the splash is hidden, so anything watching gameLoaded sees the game
     * as ready when the splash goes away.
     */
    override fun onGameLoaded() {
        isGameReady = true
        htmlGameContext.gameLoaded.value = true
        hideGameSplashScreen(true)
        gameWrapper.onGameLoaded()
    }

    override fun showError() {
        lobby.commonDialogs.builder()
            .message(I18N.get("LOBBY_GAME_ERROR_GAME_UNAVAILABLE"))
            .show(requireActivity())
    }

    override fun showLogin() {
        gameWrapper.showLogin()
    }

    override fun showBlankPage() {
        webView.loadUrl("about:blank")
    }

    override fun switchToGame(gameId: String, params: Map<String, String>) {
        // The switched-to game opens in the current mode, with the given analytics parameters.
        switchGame(LaunchGameParams(gameId).realMode(isRealMode).analyticParams(params))
    }

    override fun showNoInternetError() {
        lobby.commonDialogs.builder()
            .message(I18N.get("LOBBY_NO_INTERNET_MESSAGE"))
            .requestId(AlertDialogConstants.ALERT_ID_NO_INET)
            .show(requireActivity())
    }

    override fun logout() {
        gameWrapper.logOut()
    }

    override fun setLoadingView(isVisible: Boolean) {
        if (isVisible) loadingScreenView.show() else loadingScreenView.hide()
    }

    override fun setLoadingViewProgress(progress: Int) {
        // Turns the loading screen to determinate mode so that the progress value is drawn.
        loadingScreenView.setIndeterminate(false)
        loadingScreenView.setProgress(progress)
    }

    override fun onInitializationRequest(version: String, features: List<String>) {
        Logger.d("HtmlGameFragment", "Game protocol $version, features: $features")
    }

    override fun onCloseGameCommand() {
        // The flag is set before closing so that finalize does not send a close request back to
        // the game.
        isClosedByGame = true
        lifecycleScope.launch { closeGame() }
    }

    override fun switchGame(params: LaunchGameParams) {
        lobby.switchGame(requireActivity(), params)
    }

    override fun openPage(pageType: String, url: String?) {
        presenter.openPage(pageType, url)
    }

    override fun playForReal() {
        presenter.playForReal()
    }

    override fun saveWindowId(windowSessionId: String?) {
        // Stored per game id, so that finalize can remove it through the presenter once the game
        // has closed.
        presenter.saveWindowSessionId(requireContext(), gameId, windowSessionId)
    }

    override fun onReload() {
        presenter.reload()
    }

    override fun redirect(url: String) {
        webView.loadUrl(url)
    }

    override fun onErrorReceived(gameError: GameError) {
        messageManager.onGameError(gameError)
    }

    override fun showGameMenu() {
        lobby.showGameMenu(this)
    }

    override fun openInGameLobby() {
        // Does nothing when the lobby has no in-game lobby.
        if (lobby.hasInGameLobby) lobby.showInGameLobby(requireActivity(), IN_GAME_LOBBY_REQUEST_ID, gameId)
    }

    override fun openGameAdvisor() {
        gameWrapper.openGameAdvisor(gameId, false)
    }

    override fun showLeaderboards() {
        (childFragmentManager.findFragmentByTag(LeaderBoardFragment::class.java.simpleName) as? LeaderBoardFragment)
            ?.let { widget -> widget.model.onClick(widget.childFragmentManager) }
    }
    //endregion

    //region GameMenuCommunicator: the native game menu shows this game's buttons and acts on it
    override val gameMenuButtonsConfig: GameMenuButtonsConfig
        get() = GameMenuButtonsConfig(false, true, "").apply {
            // The config is rebuilt on every read, so the menu sees current adviser, tour and
            // server time values.
            isShowGameAdvisor = presenter.hasGameAdviser
            isShowGameTour = lobby.gameTour.isInGameTour()
            isServerTimeEnabled = lobby.hasServerTimeSetting()
        }

    /**
     * Only the sound and handedness switches have values here; every other action reads as off.
     */
    override val menuItemValueProvider: MenuItemValueProvider = object : MenuItemValueProvider {
        override fun getBooleanValueByAction(action: Action?): Boolean = when (action) {
            Action.Sounds -> lobby.isSoundEnabled
            Action.LeftRightHand -> lobby.isLeftHanded
            else -> false
        }
    }

    override val menuItemActionListener: MenuItemActionListener = object : MenuItemActionListener {
        override fun onItemClick(action: Action, id: String?, name: String?, data: ActionData?) {
            // The next-game action of the game tour is handled by the tour itself; all other
            // clicks go to the presenter.
            if (action == Action.GameTourNextGame) lobby.gameTour.switchToNextGame()
            else onMenuItemClick(action, data, name)
        }

        override fun onItemSwitch(action: Action, id: String?, name: String?, data: ActionData?, isSwitchOn: Boolean) {
            when (action) {
                // Switches write straight to lobby settings, which menuItemValueProvider reads
                // back.
                Action.Sounds -> lobby.isSoundEnabled = isSwitchOn
                Action.LeftRightHand -> lobby.isLeftHanded = isSwitchOn
                else -> Unit
            }
        }
    }

    /**
     * Never emits, so the menu buttons are never updated by this flow.
     */
    override val updateMenuButtonsVisibilityFlow: Flow<String> = emptyFlow()

    override val isServerTimeEnabled: Boolean
        get() = lobby.hasServerTimeSetting()

    override val freeSpinsCount: Int = 0

    override val goldenChipsCount: Int = 0

    override val isLeftHandMode: Boolean
        get() = lobby.isLeftHanded

    override val isSoundEnabled: Boolean
        get() = lobby.isSoundEnabled

    override fun gameMenuFooterEnabled(): Boolean = lobby.gameMenuFooterEnabled()

    override fun hasMoneyToBring(): Boolean = false
    //endregion

    //region GameContract.View
    override val isSupportBothScreenOrientations: Boolean
        get() = true

    override val isMultiGameSwitchingEnabled: Boolean
        get() = lobby.licenseeSettings.isQuickGameSwitchingEnabled

    override val isRedirectMode: Boolean
        get() = presenter.isRedirectMode

    override fun onLoginFailed() = Unit

    override fun onAfterFinished() {
        lobby.onGameClosed(gameId)
        lobby.onGameDispose(gameId)
    }

    override fun onLoggedIn() {
        presenter.onLoggedIn()
    }

    /**
     * A result of OK with launch parameters switches to that game; otherwise the game screen
     * closes only when closeGame is true, and any other result does nothing.
     */
    override fun onGameAdvisorResult(resultCode: Int, data: Intent, closeGame: Boolean) {
        val params = data.getParcelableExtra<LaunchGameParams>("gameParamsResult")
        if (resultCode == Activity.RESULT_OK && params != null) {
            switchGame(params)
        } else if (closeGame) {
            lifecycleScope.launch { closeGame() }
        }
    }

    override fun onReconnected() {
        presenter.reload()
    }

    override fun onResize(isFullScreen: Boolean) = Unit

    override fun setQuickSwitchEnabled(isEnabled: Boolean) {
        // Does nothing when the quick switch was not created because switching is disabled.
        quickGameSwitch?.let { if (isEnabled) it.showSwitches() else it.hideSwitches() }
    }

    /**
     * Dialogs are refused while the game is busy.
     */
    override fun canShowDialog(): Boolean = !isGameBusy.get()

    override fun onReconnectionDialogClose() = Unit

    override fun showHelpSearch() {
        // The field is created and attached only once, then reused; its search events drive the
        // web view's find functions, and the web view reports matches back to it.
        val field = helpSearchField ?: lobby.getHelpSearchField(requireContext()).also { field ->
            (view as? ViewGroup)?.addView(
                field as View,
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            )
            // The field searches the game's help page shown in the web view
            field.setHelpSearchEventListener(object : HelpSearchEventListener {
                override fun clearMatches() = webView.clearMatches()
                override fun findText(text: String) = webView.findAllAsync(text)
                override fun findPrevious() = webView.findNext(false)
                override fun findNext() = webView.findNext(true)
            })
            webView.setFindListener(field)
            helpSearchField = field
        }
        field.show()
    }

    override fun onAlertButtonClicked(requestId: Int, buttonType: Int, extras: Bundle?) {
        // Only the exit dialog and the reality check dialog are handled; other request ids are
        // ignored.
        when (requestId) {
            EXIT_DIALOG_REQUEST_ID -> if (buttonType == BUTTON_YES) {
                lifecycleScope.launch { closeGame() }
            }
            // Reality check dialog: the pressed button's string id goes back to the server
            REALITY_CHECK_REQUEST_ID -> extras?.getString("dialogId")?.let { dialogId ->
                when (buttonType) {
                    // The string id of the pressed button is sent with the dialog id; any other
                    // button type, or a missing dialog id, sends nothing.
                    BUTTON_YES -> extras.getString("positiveButtonStringId")
                    BUTTON_NO -> extras.getString("negativeButtonStringId")
                    else -> null
                }?.let { buttonId -> realityCheck?.realityCheckDialogButtonClicked(dialogId, buttonId) }
            }
        }
    }

    override fun onAlertUrlClicked(requestId: Int, url: String) {
        lobby.openExternalPage(requireActivity(), url, null, gameId)
    }

    override fun onAlertCheckBoxStateChanged(requestId: Int, checked: Boolean) {
        if (requestId == EXIT_DIALOG_REQUEST_ID) {
            // The checkbox choice is saved only for the exit dialog.
            lobby.gamePreferences.notShowExitDialogAgain = checked
        }
    }

    /**
     * A message that may show while the game is busy is always allowed; any other message is
     * allowed only while the game is not busy.
     */
    override fun allowMessageProcessingWSM(canShowInGameBusyState: Boolean): Boolean =
        canShowInGameBusyState || !isGameBusy.get()

    /**
     * Messages are skipped until onGameLoaded has marked the game as ready.
     */
    override fun skipMessageWSM(): Boolean = !isGameReady
    //endregion
}
