/*
 * Drives an HTML game screen by turning lifecycle callbacks, web page events, in-game menu clicks
 * and commands sent from the game page into calls on the model, the view and the navigator.
 * Private flags coordinate loading. onResume calls loadGame, which fetches the game URL off the
 * main thread only when there is no response yet and no fetch in progress, then waits on the web
 * server's state flow before passing the URL to the view. onViewCreated registers this presenter
 * as the handler for page commands, onStop unregisters it, and onCommand dispatches what arrives
 * in between.
 */
package com.bralevo.unified.html.game

import android.content.Context
import android.webkit.URLUtil
import androidx.lifecycle.LifecycleCoroutineScope
import com.bralevo.nativeclient.analytics.GameAnalytics
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.GamePreferences
import com.bralevo.unified.commons.analytics.AnalyticsEvent
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.game.GameContract
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.menu.ActionData
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.commons.webkit.Htcmd
import com.bralevo.unified.commons.webkit.HtcmdCommandHandler
import com.bralevo.unified.html.webserver.WebServer
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform

/**
 * The same instance is handed to the model as the HtcmdCommandHandler, so page commands come back
 * into onCommand here.
 */
internal class HtmlGamePresenter(
  private val model: HtmlGameContract.Model,
  private val view: HtmlGameContract.View,
  private val navigator: GameContract.Navigator?,
  private val gamePreferences: GamePreferences,
  private val lifecycleScope: LifecycleCoroutineScope
) : HtmlGameContract.Presenter, HtcmdCommandHandler {
  /**
   * Limits the splash screen to the first onPageStarted; later page starts on this presenter do
   * not show it again.
   */
  private var isSplashScreenWasShown = false
  /**
   * True while loadGame is fetching the URL, so a second onResume during the fetch does not start
   * another one; it is cleared on both success and failure.
   */
  private var isLoadingUrl = false
  private var isViewResumed = false
  /**
   * Once true, loadGame does nothing; handlers that set it back to false make the next onResume
   * fetch the URL and load the game again.
   */
  private var hasResponse = false
  /**
   * Stamped by onPageStarted and used by onPageFinished as the start of the game_launching_time
   * interval.
   */
  private var startEventTime = 0L

  override var isBlockedBackButton = false

  override var hasGameAdviser: Boolean = false

  override fun onBackButtonClicked() {
    if (isBlockedBackButton) return
    // The exit confirmation is asked for unless the user has chosen not to see the exit dialog
    // again.
    val confirmExit = !gamePreferences.notShowExitDialogAgain
    view.closeGame(confirmExit)
  }

  override fun openPage(pageType: String, url: String?) {
    lifecycleScope.launch {
      try {
        // A fresh Job detaches the fetch from the lifecycle job, so leaving the scope does not
        // cancel the IO call itself; the catch rethrows the cancellation of the outer coroutine,
        // so nothing is opened after the screen is gone.
        val fetchedUrl = withContext(Dispatchers.IO + Job()) {
          model.getUrl(pageType)
        }
        if (model.isDepositUrl(pageType)) {
          model.openPage(pageType)
        } else {
          // A null URL from the model throws here and falls through to the fallback in the catch
          // block.
          model.openUrl(ExternalPageParams(fetchedUrl!!))
        }
      } catch (error: Throwable) {
        if (error is CancellationException) throw error
        error.processCoroutineCancellation()
        // URLUtil.isNetworkUrl accepts only http and https URLs, so a null or relative url opens
        // the page by its type and sends its analytics event instead.
        if (url == null || !URLUtil.isNetworkUrl(url)) {
          sendEvent(pageType)
          model.openPage(pageType)
        } else {
          model.openUrl(ExternalPageParams(url))
        }
      }
    }
  }

  override fun playForReal() {
    // Not logged in opens login, logged in but not in real mode switches straight to real mode,
    // and already real does nothing.
    if (!model.isLoggedIn) view.showLogin() else if (!model.isRealMode) onLoggedIn()
  }

  override fun onLoggedIn() {
    model.run {
      isRealMode = true
      reload()
    }
  }

  override fun onMenuItemClick(action: Action, data: ActionData?, gameInfo: LobbyGameInfo, name: String?) {
    when (action) {
      Action.Home -> view.closeGame(false)
      Action.OpenCashier -> view.openDeposit()
      Action.GameHistory -> view.openGameHistory(gameInfo.id)
      Action.OpenUrl -> data?.url?.let { view.openExternalPage(it, gameInfo.title, gameInfo.id) }
      Action.PlayForReal -> view.showLogin()
      Action.Logout -> view.logout()
      Action.InGameLobby -> view.openInGameLobby()
      // The adviser opens only after initHasGameAdvisor has set the flag to true; otherwise the
      // click is only tracked.
      Action.GameAdviser -> if (hasGameAdviser) view.openGameAdvisor()
      Action.Leaderboards -> view.showLeaderboards()
      else -> Logger.w(AndroidUtils.LOG_TAG, "Unsupported menu item action: ${action.name}")
    }
    // Every click is tracked, unsupported actions included, with the action's own string used when
    // no name is given.
    trackEvent(action, name ?: "$action")
  }

  override fun onPageFinished(url: String) {
    GameAnalytics
      .get()
      .tracker
      .sendEvent(Events.multiStepEvent("game_launching_time", startEventTime)
        .withPlaceholder("{gameId}", model.gameId))
    view.hideGameSplashScreen()
    // UCIP games do not get onGameLoaded from this callback.
    if (model.integrationType != GameInfo.IntegrationType.UCIP) {
      view.onGameLoaded()
    }
    model.setCurrentUrl(url)
  }

  override fun onPageStarted(url: String?) {
    // Each page start resets the timer, so the reported time covers the most recently started
    // page.
    startEventTime = System.currentTimeMillis()
    if (!isSplashScreenWasShown) {
      isSplashScreenWasShown = true
      view.showGameSplashScreen()
    }
  }

  override fun onPageTimeout() {
    onWebViewError()
  }

  override fun onPause() {
    isViewResumed = false
  }

  override fun onResume() {
    isViewResumed = true
    // Called on every resume; loadGame returns early when a response is held or a fetch is
    // running.
    loadGame()
  }

  override fun onStop() {
    model.unregisterHtcmdCommandHandler(this)
  }

  override fun onViewCreated(context: Context) {
    // When the model needs the server, loadGame waits until this server reports STARTED.
    if (model.isWebServerRequired) WebServer.start(context, model.gameTechnology)
    model.run {
      registerHtcmdCommandHandler("goToHomePage", commandHandler = this@HtmlGamePresenter)
      registerHtcmdCommandHandler("goToLobby", commandHandler = this@HtmlGamePresenter)
      registerHtcmdCommandHandler("goToCashier", commandHandler = this@HtmlGamePresenter)
      registerHtcmdCommandHandler("playForReal", commandHandler = this@HtmlGamePresenter)
      registerHtcmdCommandHandler("logout", commandHandler = this@HtmlGamePresenter)
      registerHtcmdCommandHandler("withdrawal", commandHandler = this@HtmlGamePresenter)
      registerHtcmdCommandHandler("transaction", commandHandler = this@HtmlGamePresenter)
      registerHtcmdCommandHandler("goToExternalPage", commandHandler = this@HtmlGamePresenter)
      registerHtcmdCommandHandler("liveOpenUrl", commandHandler = this@HtmlGamePresenter)
      registerHtcmdCommandHandler("switchtogame", commandHandler = this@HtmlGamePresenter)
    }
  }

  override val isGpasGame
    get() = model.isGpasGame

  override val isIgtMode: Boolean
    get() = model.isIgtMode

  override val isLiveGame
    get() = model.isLiveGame

  /**
   * Reality check stays off for live games whatever the model reports.
   */
  override val isRealityCheckEnabled
    get() = model.isRealityCheckEnabled && !isLiveGame

  override val isRedirectMode
    get() = model.isRedirectMode

  override val isUcipMode
    get() = model.integrationType == GameInfo.IntegrationType.UCIP

  override fun onWebViewError() {
    // While paused the error is not shown; clearing hasResponse makes the next onResume retry the
    // load instead.
    if (isViewResumed) {
      view.showBlankPage()
      view.showError()
    } else {
      hasResponse = false
    }
  }

  override fun openUrl(params: ExternalPageParams) {
    model.openUrl(params)
  }

  override fun reload() {
    view.reload(model.isRealMode)
  }

  override fun removeWindowSessionId(context: Context?, gameId: String?) {
    // gameId must be non-null here, or the call throws.
    gamePreferences.removeWindowSessionId(gameId!!)
  }

  override fun saveWindowSessionId(context: Context?, gameId: String?, windowSessionId: String?) {
    gamePreferences.saveWindowSessionId(gameId!!, windowSessionId!!)
  }

  override fun sendEvent(pageType: String?) {
    // Only these three page types send an event, titled with the localized menu string; other
    // types, null included, send nothing.
    when (pageType) {
      "balance-transfer" -> trackEvent(I18N.get("GAMEUI_MENU_TRANSFER_FUNDS"))
      "withdraw" -> trackEvent(I18N.get("LOBBY_MENU_WITHDRAW"))
      "deposit" -> trackEvent(I18N.get("LOBBY_BUTTON_DEPOSIT"))
    }
  }

  override fun shouldOverrideUrlLoading(url: String?): Boolean {
    // Returns true, telling the WebView not to load the URL itself, only when the model maps the
    // URL to a game; installed games open directly, others open the game info screen and clear
    // hasResponse so the game reloads on return. navigator must be non-null on both paths.
    return model.isUrlToGame(url)?.apply {
      if (model.isGameInstalled(this)) {
        navigator!!.goToGame(this, "")
      } else {
        hasResponse = false
        navigator!!.openGameInfo(this, "")
      }
    } != null
  }

  override fun stopServer() {
    if (model.isWebServerRequired) WebServer.stop()
  }

  override fun onCommand(command: Htcmd) {
    Logger.d("onHtcmdCommand", command.action)
    // A null integration type counts as not allowed, because the check needs exactly true.
    if (model.integrationType?.isHtcmdAllowed != true) {
      hasResponse = false
      return
    }

    when (command.action) {
      "switchtogame" -> {
        command.get("code")?.run {
          // Only the part after the last colon is used, so "a:b:c" gives "c"; a code without a
          // colon is used as it is.
          val gameCode = if (contains(":")) split(":").last() else this
          if (model.isGameExists(gameCode)) {
            val params = HashMap<String, String>().apply {
              // The current game id travels to the switched game under the {game_source}
              // placeholder.
              put("{game_source}", model.gameId)
            }
            view.switchToGame(gameCode, params)
          } else {
            view.showError()
          }
        }
        // True keeps the current game from reloading when this screen resumes.
        hasResponse = true
      }
      "withdrawal" -> {
        trackEvent(I18N.get("LOBBY_MENU_WITHDRAW"))
        view.openWithdrawal()
        hasResponse = false
      }
      "playForReal" -> {
        hasResponse = false
        playForReal()
      }
      "logout" -> {
        // Logs out and then closes without the exit confirmation; hasResponse is left unchanged.
        view.logout()
        view.forceCloseGame()
      }
      "goToLobby", "goToHomePage" -> view.closeGame(false)
      "portalEvent" -> {
        // A portalEvent without an event field is dropped; otherwise every command parameter is
        // sent as an analytics field.
        val event = command.get("event") ?: return
        GameAnalytics
          .get()
          .tracker
          .sendEvent(AnalyticsEvent(event).withFields(command.params))
      }
      "goToExternalPage" -> {
        // pageUrl is required and throws when missing, while title may be null.
        view.openExternalPage(command["pageUrl"]!!, command["title"], model.gameId)
        hasResponse = false
      }
      "goToCashier" -> {
        trackEvent(I18N.get("LOBBY_BUTTON_DEPOSIT"))
        view.openDeposit()
        hasResponse = false
      }
      "liveOpenUrl" -> {
        // Unlike goToExternalPage, hasResponse is set true, so the live game is not reloaded when
        // the screen resumes.
        view.openExternalPage(command["url"]!!, command["title"], model.gameId)
        hasResponse = true
      }
      "transaction" -> {
        trackEvent(I18N.get("GAMEUI_MENU_TRANSACTIONS"))
        view.openTransactions()
        hasResponse = false
      }
    }
  }

  override fun initHasGameAdvisor() {
    // Any error, cancellation included, is caught here and leaves the adviser turned off.
    lifecycleScope.launch {
      try {
        hasGameAdviser = withContext(Dispatchers.IO + Job()) { model.hasGameAdvisor() }
      } catch (error: Throwable) {
        error.processCoroutineCancellation()
        hasGameAdviser = false
      }
    }
  }

  private fun loadGame() {
    if (!hasResponse && !isLoadingUrl) {
      isLoadingUrl = true
      // GPAS games blank the page before the splash screen appears.
      if (model.isGpasGame) view.showBlankPage()
      view.showGameSplashScreen()
      lifecycleScope.launch {
        try {
          val url = withContext(Dispatchers.IO + Job()) {
            model.getGameUrl()
          }

          // Both flags change as soon as the URL arrives, before the view loads it, so a resume
          // from now on does not fetch again.
          isLoadingUrl = false
          hasResponse = true

          // Declared before assignment so the onEach lambda can cancel the very collection it runs
          // in.
          var job: Job? = null

          // Load the game once the local web server has started, or right away if none is needed
          job = WebServer.stateFlow.transform {
            // When no server is needed, any state value passes, so the first emission loads the
            // game.
            if (it == WebServer.STARTED || !model.isWebServerRequired) emit(it)
          }.flowOn(Dispatchers.IO).onEach {
            view.loadGame(url)
            // Cancelling after the first load stops later server state changes from loading the
            // game again.
            job.cancelSafely()
            Logger.d("Load game in stateFlow and server required: ${model.isWebServerRequired}and state: $it")
          }.onCompletion {
          }.catch {
            Logger.e(it)
          }.launchIn(lifecycleScope)

        } catch (error: Throwable) {
          val processed = error.processCoroutineCancellation()
          Logger.e(processed)
          isLoadingUrl = false
          // Errors are handled only while no response is held.
          if (!hasResponse) {
            if (processed is HtmlGameContract.NoInternetException) {
              if (!isViewResumed) {
                // With no internet while paused, nothing is shown and the next onResume tries
                // again.
                hasResponse = false
              } else {
                view.showNoInternetError()
              }
            } else {
              onWebViewError()
            }
          }
        }
      }
    }
  }

  /**
   * Sends the menu click event for every action; OpenUrl also sends a page visit titled with the
   * menu name, and OpenCashier one titled "deposit_opened".
   */
  private fun trackEvent(act: Action, name: String) {
    val tracker = GameAnalytics
      .get()
      .tracker
    tracker.sendEvent(Events.just("in_game_menu_item_click").withPlaceholder("{menuItemName}", name))
    when (act) {
      Action.OpenUrl -> GameAnalytics
        .get()
        .tracker
        .sendEvent(Events.just("page_visit_in_game").withPlaceholder("{title}", name))
      Action.OpenCashier -> GameAnalytics
        .get()
        .tracker
        .sendEvent(Events.just("page_visit_in_game").withPlaceholder("{title}", "deposit_opened"))
      else -> {
      }
    }
  }

  /**
   * Sends a page visit event with the given title in the {title} placeholder.
   */
  private fun trackEvent(title: String) {
    GameAnalytics
      .get()
      .tracker
      .sendEvent(Events.just("page_visit_in_game").withPlaceholder("{title}", title))
  }
}

/**
 * A cancellation is wrapped with the name of the cancelled class, so the log shows where it came
 * from; any other error is returned as it is.
 */
private fun Throwable.processCoroutineCancellation(): Throwable =
  if (this is CancellationException) {
    CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", this)
  } else {
    this
  }
