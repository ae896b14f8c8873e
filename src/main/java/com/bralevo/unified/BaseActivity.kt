/*
 * Serves as the shared base for the app's screens. It takes its services from the injected
 * MiddleLayer in onCreate, swaps or stacks fragments in a main and a popup container, and routes
 * alert-dialog button clicks by request id to the matching manager. It also starts games, chat,
 * deposit, sharing and external pages. onCreate must run first, because the lateinit services are
 * set only there and only when the middle layer is initialized; otherwise the app is restarted and
 * the activity finishes. The resumed flag gates most fragment transactions, and the server-time
 * status bar is kept current by two flows that both call checkServerTimeSetting.
 */
package com.bralevo.unified

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bralevo.app.ApplicationProvider
import com.bralevo.game.GameWrapperFactory
import com.bralevo.game.download.GameState
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.data.Repository
import com.bralevo.middle.features.chat.ChatType
import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.middle.model.config.lobby.LobbyStyles
import com.bralevo.middle.model.config.lobby.SearchMode
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.model.menu.MenuStyle
import com.bralevo.middle.realitycheck.RealityCheck
import com.bralevo.middle.reconnection.BaseReconnectionManager
import com.bralevo.middle.settings.Settings
import com.bralevo.middle.ums.UmsService
import com.bralevo.middle.userservice.UserService
import com.bralevo.middle.windowsession.WindowSessionManager
import com.bralevo.unified.chat.ChatFragment
import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.common.LockBackButtonInterface
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.IMSEngagementMessagesListener
import com.bralevo.unified.commons.ReconnectionManager
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.WaitingMessagesManager
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.dialogs.AlertButtonListener
import com.bralevo.unified.commons.dialogs.AlertUrlListener
import com.bralevo.unified.commons.dialogs.PopupContainerProvider
import com.bralevo.unified.commons.game.GameLauncher
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LicenseeSettings
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.model.servertime.ServerTimeOffsetInfo
import com.bralevo.unified.commons.model.windowsession.WindowSessionNotification
import com.bralevo.unified.commons.utils.AndroidBug5497Workaround
import com.bralevo.unified.commons.utils.SupportFragmentManagerHelper
import com.bralevo.unified.commons.webkit.ExternalPageNavigator
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.commons.webkit.WebviewPermissionHandler
import com.bralevo.unified.dialogs.alert.Alert
import com.bralevo.unified.dialogs.alert.AlertDialogFragmentSupport
import com.bralevo.unified.dialogs.toaster.ToasterDialog
import com.bralevo.unified.externalpage.ExternalPageContainer
import com.bralevo.unified.externalpage.ExternalPageContract
import com.bralevo.unified.externalpage.ExternalPageFragment
import com.bralevo.unified.game.download.GameDownloadErrorHelper
import com.bralevo.unified.header.ChatNavigator
import com.bralevo.unified.inappsearch.SearchFragment
import com.bralevo.unified.inappsearch.SearchWithGamesPreviewFragment
import com.bralevo.unified.login.BaseLoginFragment
import com.bralevo.unified.main.MainScreenFragment
import com.bralevo.unified.main.withtabs.MainScreenWithTabsFragment
import com.bralevo.unified.notifications.ServerNotificationBlocker
import com.bralevo.unified.splashscreen.SplashScreenActivity
import com.bralevo.unified.submenu.SubmenuFragment
import com.bralevo.unified.update.UpdateActivity
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.utils.Utils
import com.bralevo.unified.view.TimeStatusBarView
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Subclasses supply fragmentContainerId and may override ignoreMiddleLayerInitError,
 * navigateToRedirectUrl, isRedirectMode and the empty reconnection callbacks. The implemented
 * interfaces let dialogs, web pages and managers call back into this activity.
 */
abstract class BaseActivity : DaggerAppCompatActivity(),
    ReconnectionManager.ReconnectionListener,
    AlertButtonListener,
    AlertUrlListener,
    GameLauncher,
    IMSEngagementMessagesListener,
    ExternalPageNavigator,
    LockBackButtonInterface,
    ExternalPageContract.Navigator,
    WebviewPermissionHandler.ContextProvider,
    ChatNavigator,
    PopupContainerProvider,
    ExternalPageContainer {

    /**
     * Starts as true so that fragment calls made before the first onResume are not dropped by the
     * resumed checks. onPause sets it to false and onResume sets it back to true.
     */
    var resumed = true
    /**
     * This is the main container used by replaceFragment, addFragment, replaceAllFragments and
     * openChat. Popup methods use popupFragmentContainerId instead.
     */
    @get:IdRes
    abstract val fragmentContainerId: Int
    /**
     * Set only on the non-restart path of onCreate. Reading it after a restart, or before
     * onCreate, throws UninitializedPropertyAccessException, as do the other lateinit services
     * below.
     */
    internal lateinit var userService: UserService
    internal lateinit var umsService: UmsService
    /**
     * Registered as a recursive lifecycle callback, so it also sees child fragments.
     * popToMainScreen, removeAllAlertDialogFragments and removeLastTargetFragment use it to list
     * fragments.
     */
    private lateinit var fragmentManagerHelper: SupportFragmentManagerHelper
    private lateinit var reconnectionManager: BaseReconnectionManager
    private lateinit var windowSessionManager: WindowSessionManager
    private lateinit var waitingMessagesManager: WaitingMessagesManager
    private lateinit var realityCheck: RealityCheck
    /**
     * When true, onCreate continues with normal setup even if the middle layer reports it is not
     * initialized, so no restart happens.
     */
    open val ignoreMiddleLayerInitError: Boolean = false

    private lateinit var settings: Settings

    /**
     * DaggerAppCompatActivity injects this during super.onCreate, so it is read only after that
     * call. Every other service field is copied from it.
     */
    @Inject
    lateinit var middleLayer: MiddleLayer

    private lateinit var repository: Repository
    /**
     * Null means there is no time status bar. Every use goes through a safe call, so onStart and
     * checkServerTimeSetting then skip the bar updates.
     */
    var timeStatusBarView: TimeStatusBarView? = null
    private lateinit var lobbyStyles: LobbyStyles
    /**
     * Nullable. When null, onStart skips applyLobbyConfig but still sizes the bar and shows it.
     */
    private var commonStyles: LobbyCommonStyles? = null

    /**
     * Changed only through lockBackButton.
     */
    var isBackButtonLocked = false

    /**
     * Always false in this class, so engagement messages are not skipped unless a subclass
     * overrides this.
     */
    override fun skipMessageProcessing() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restart is needed only when the middle layer is not initialized and the subclass does
        // not ignore that. For example, uninitialized with ignore = false gives true, while
        // uninitialized with ignore = true gives false.
        val needsRestart = !(application as ApplicationProvider).isMiddleInitialized() && !ignoreMiddleLayerInitError

        // The helper is registered before any super.onCreate call, so fragments that super
        // restores from savedInstanceState are already tracked.
        fragmentManagerHelper = SupportFragmentManagerHelper()
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentManagerHelper, true)

        if (needsRestart) {
            (application as ApplicationProvider).restartApp(this)
            // Passing null restores no saved fragments for an activity that is about to finish.
            // super.onCreate must still be called, or Android throws SuperNotCalledException.
            super.onCreate(null)
            // Finishes this activity and the activities below it in the task that share its
            // affinity. The services stay uninitialized on this path.
            finishAffinity()
        } else {
            super.onCreate(savedInstanceState)
            repository = middleLayer.repository
            commonStyles = repository.commonStyles
            lobbyStyles = repository.styles
            settings = middleLayer.settings
            userService = middleLayer.userService
            umsService = middleLayer.umsService
            reconnectionManager = middleLayer.reconnectionManager
            windowSessionManager = middleLayer.windowSessionManager
            waitingMessagesManager = middleLayer.waitingMessagesManager
            realityCheck = middleLayer.realityCheck

            // The fullscreen flag set here is what onPostCreate later checks before it applies
            // AndroidBug5497Workaround.
            val enableServerTime = repository.configs.licenseeSettings.statusBar.isServerTimeEnabled
            if (enableServerTime) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }

            // Runs after the services and styles are set, because it reads the repository's
            // styles.
            setKeyboardBackground()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Despite the local name, this reads the window flags, not the soft input mode.
        val windowSoftInputMode: Int? = window.attributes?.flags
        // A nonzero result of the bitwise and means FLAG_FULLSCREEN is set. A null attributes
        // object counts as 0, so no workaround is applied.
        val shouldPan = (windowSoftInputMode?.and(WindowManager.LayoutParams.FLAG_FULLSCREEN) ?: 0) > 0
        if(shouldPan) {
            AndroidBug5497Workaround.assistActivity(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // The status bar is configured only when this header style exists and the licensee enables
        // server time. Otherwise it is hidden.
        val style: Style? = lobbyStyles["navigation_header:header"]
        val licenseeSettings: LicenseeSettings = repository.configs.licenseeSettings
        if (style != null && licenseeSettings.statusBar.isServerTimeEnabled) {
            timeStatusBarView?.let { statusBarView ->
                statusBarView.layoutParams.height = AndroidUtils.getStatusBarHeight(resources)
                commonStyles?.let { statusBarView.applyLobbyConfig(it, style) }
                // Guarded by isServerTimeObserved, so repeated onStart calls do not add more flow
                // collectors.
                observeServerTimeSetting()
                statusBarView.setVisibility(
                    middleLayer.repository.regulationConfig.panelConfig,
                    userService.userState.isLoggedIn
                )
            }
        } else {
            timeStatusBarView?.visibility = View.GONE
        }
    }

    /**
     * Paints the window background with the main screen's background color, which shows wherever
     * content does not cover the window. If the style is missing, null is passed to
     * StyleHelper.parseColor and that helper decides the color.
     */
    private fun setKeyboardBackground() {
        val style = middleLayer.repository.styles["screen_main_element:main"]
        val background = StyleHelper.parseColor(style?.backgroundColor)
        val colorDrawable = GradientDrawable()
        colorDrawable.setColor(ColorStateList.valueOf(background))
        window.setBackgroundDrawable(colorDrawable)
    }

    /**
     * Returns false whenever there is no connection. The alert appears only while resumed, but the
     * false result does not depend on that. The default message is looked up on each call.
     */
    fun checkConnection(messageOnError: String = I18N.get("LOBBY_NO_INTERNET_MESSAGE")): Boolean {
        if (!AndroidUtils.hasConnection(this)) {
            if (resumed) {
                // The ALERT_ID_NO_INET request id routes the Retry and Close buttons back to
                // onAlertButtonClicked, which forwards them to reconnectionManager.
                Alert.builder().requestId(AlertDialogConstants.ALERT_ID_NO_INET).message(messageOnError)
                    .show(supportFragmentManager, null)
            }
            return false
        }
        return true
    }

    /**
     * Replaces the container's content without adding a back stack entry, so the new fragment
     * becomes the root. The connection check runs before the resumed check, so a paused activity
     * may still get a false result here.
     */
    private fun replaceFragmentInContainer(
        @IdRes container: Int,
        fragment: Fragment,
        fragmentToRemove: Fragment?,
        popStack: Boolean,
        needConnection: Boolean,
        force: Boolean
    ) {
        if (needConnection && !checkConnection()) {
            return
        }

        // force lets the replace run while paused. commitNowAllowingStateLoss below then avoids
        // the exception that a commit after state saving would raise.
        if (!resumed && !force) {
            return
        }

        var toRemove = fragmentToRemove
        if (popStack) {
            // Pops every entry synchronously before the new transaction. Popping may already
            // detach toRemove, and in that case it is cleared so that remove is not called on a
            // fragment that is no longer added.
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            if(toRemove?.isAdded == false) {
                toRemove = null
            }
        }

        with(supportFragmentManager.beginTransaction()) {
            // The argument order is enter, exit, pop enter, pop exit.
            setCustomAnimations(
                R.anim.slide_in,
                R.anim.alpha_from_one_to_zero,
                R.anim.alpha_from_zero_to_one,
                R.anim.slide_out
            )
            replace(container, fragment)
            if (toRemove != null) {
                remove(toRemove)
            }
            // Synchronous and never added to the back stack; commitNow cannot be combined with
            // addToBackStack.
            commitNowAllowingStateLoss()
        }
    }

    /**
     * Pushes the fragment onto the back stack with an unnamed entry. Unlike the replace path,
     * there is no force option, so nothing happens while paused.
     */
    private fun addFragmentToContainer(
        @IdRes container: Int,
        fragment: Fragment,
        fragmentToRemove: Fragment?,
        needConnection: Boolean
    ) {
        if (needConnection && !checkConnection()) {
            return
        }

        if (!resumed) {
            return
        }

        // The popup removal is a separate, asynchronous commit. The queue keeps transaction order,
        // so it runs before the push below.
        if (fragmentToRemove != null) {
            supportFragmentManager.beginTransaction()
                .let {
                    it.remove(fragmentToRemove)
                    it.commit()
                }
        }

        supportFragmentManager.beginTransaction()
            .let {
                it.setCustomAnimations(
                    R.anim.slide_in,
                    R.anim.alpha_from_one_to_zero,
                    R.anim.alpha_from_zero_to_one,
                    R.anim.slide_out
                )
                it.replace(container, fragment)
                // With an unnamed entry, one back press reverses this replace and returns the
                // previous fragment.
                it.addToBackStack(null)
                it.commit()
            }
    }

    /**
     * Pushes under a named back stack entry and can first pop an earlier entry of the same name.
     * The resumed check comes first here, so a paused activity returns before any connection
     * check.
     */
    private fun addFragmentToContainer(
        @IdRes container: Int,
        fragment: Fragment,
        fragmentToRemove: Fragment?,
        backStackName: String,
        popStack: Boolean,
        needConnection: Boolean
    ) {
        if (!resumed) {
            return
        }

        if (needConnection) {
            // Login screens get the cannot-connect text, and every other screen gets the
            // no-internet text.
            val message = if (fragment is BaseLoginFragment<*, *>) {
                I18N.get("LOBBY_RECONNECTION_CANNOT_CONNECT")
            } else {
                I18N.get("LOBBY_NO_INTERNET_MESSAGE")
            }
            if (!checkConnection(message)) {
                return
            }
        }

        var toRemove = fragmentToRemove
        if (popStack) {
            // Pops the entry with this name and every entry above it, if such an entry exists. For
            // example, with the stack [A, chatFragment, B], popping "chatFragment" leaves [A], so
            // reopening does not stack duplicates.
            supportFragmentManager.popBackStack(backStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            if (toRemove?.isAdded == false) {
                toRemove = null
            }
        }

        with(supportFragmentManager.beginTransaction()) {
            setCustomAnimations(
                R.anim.slide_in,
                R.anim.alpha_from_one_to_zero,
                R.anim.alpha_from_zero_to_one,
                R.anim.slide_out
            )
            // The fragment is tagged with the same name as its back stack entry.
            replace(container, fragment, backStackName)
            if (toRemove != null) {
                remove(toRemove)
            }
            addToBackStack(backStackName)
            commit()
        }
    }

    /**
     * The defaults clear the whole back stack, skip the connection check and do nothing while
     * paused.
     */
    fun replaceFragment(fragment: Fragment, force: Boolean = false, popStack: Boolean = true, needConnection: Boolean = false) {
        replaceFragmentInContainer(fragmentContainerId, fragment, findFragmentToRemove(), popStack, needConnection, force)
    }

    /**
     * searchMode WITH_GAMES_PREVIEW selects the preview variant, and any other mode selects the
     * plain search screen.
     */
    fun createSearchFragment(): SearchFragment {
        return if(isGamePreviewSearch()) {
            SearchWithGamesPreviewFragment.newInstance()
        } else {
            SearchFragment.newInstance()
        }
    }

    fun createSearchFragment(searchText: String?): SearchFragment {
        return if(isGamePreviewSearch()) {
            SearchWithGamesPreviewFragment.newInstance(searchText)
        } else {
            SearchFragment.newInstance(searchText)
        }
    }

    private fun isGamePreviewSearch(): Boolean {
        return (middleLayer.gamesRepository.searchMode == SearchMode.WITH_GAMES_PREVIEW)
    }

    /**
     * There is no connection check, and any popup other than a toaster is removed first.
     */
    fun addFragment(fragment: Fragment) {
        addFragmentToContainer(fragmentContainerId, fragment, findFragmentToRemove(), false)
    }

    fun addFragment(fragment: Fragment, needConnection: Boolean) {
        addFragmentToContainer(fragmentContainerId, fragment, findFragmentToRemove(), needConnection)
    }

    /**
     * Returns the added fragment in the popup container, unless it is a ToasterDialog.
     * Main-container calls pass it on so that opening a screen closes an open popup but leaves
     * toasts in place.
     */
    private fun findFragmentToRemove(): Fragment? {
        return supportFragmentManager.findFragmentById(popupFragmentContainerId)?.takeIf { it.isAdded }
            ?.takeIf { it !is ToasterDialog }
    }

    /**
     * Popup calls pass no fragment to remove, so the current popup is simply replaced inside its
     * own container.
     */
    fun addPopupFragment(fragment: Fragment) {
        addFragmentToContainer(popupFragmentContainerId, fragment, fragmentToRemove = null, needConnection = false)
    }

    fun addPopupFragment(fragment: Fragment, needConnection: Boolean) {
        addFragmentToContainer(popupFragmentContainerId, fragment, fragmentToRemove = null, needConnection)
    }

    fun replacePopupFragment(fragment: Fragment) {
        // Clears the whole back stack, skips the connection check and is dropped while paused.
        replaceFragmentInContainer(popupFragmentContainerId, fragment, null, true, false, false)
    }

    fun replacePopupFragment(fragment: Fragment, popStack: Boolean, needConnection: Boolean) {
        replaceFragmentInContainer(popupFragmentContainerId, fragment, null, popStack, needConnection, false)
    }

    /**
     * Rebuilds the main container from scratch. The first fragment becomes the root and each later
     * one gets a back stack entry. For example, with (A, B, C), back from C shows B and back from
     * B shows A.
     */
    fun replaceAllFragments(vararg fragments: Fragment) {
        with(supportFragmentManager) {
            popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

            // commitNow removes the current fragment synchronously before the new ones are added
            findFragmentById(fragmentContainerId)?.let {
                beginTransaction().setAllowOptimization(true).remove(it).commitNow()
            }

            findFragmentById(popupFragmentContainerId)?.let {
                // The popup removal is asynchronous, unlike the main-container removal above.
                beginTransaction().setAllowOptimization(true).remove(it).commit()
            }

            for (i in fragments.indices) {
                val fragment = fragments[i]
                // setAllowOptimization(true) lets the fragment manager reorder and merge these
                // queued transactions.
                val transaction = beginTransaction().setAllowOptimization(true)
                    .replace(fragmentContainerId, fragment)
                // Only fragments after the first get a back stack entry.
                if (i > 0) {
                    transaction.replace(fragmentContainerId, fragment)
                    transaction.addToBackStack(null)
                }
                transaction.commit()
            }
        }
    }

    /**
     * Returns early without a connection, then dispatches on the licensee's chat type. Types not
     * listed do nothing.
     */
    override fun openChat() {
        if (!checkConnection()) {
            return
        }
        when (middleLayer.repository.configs.licenseeSettings.chat.type) {
            ChatType.BRALEVO -> {
                // popStack = true removes any earlier chat entry and what lies above it before the
                // new chat is pushed, and needConnection checks the connection again.
                addFragment(ChatFragment.newInstance(), CHAT_FRAGMENT_STACK_NAME, true, true)
            }
            ChatType.EXTERNAL -> {
                openUrl(
                    ExternalPageParams(
                        UrlType.EXTERNAL_CHAT.id(),
                        I18N.get("LOBBY_CHAT_WINDOW_HEADER_TITLE"),
                        false,
                        true
                    ),
                    noHeader = true
                )
            }
            ChatType.LIVE_AGENT -> {
                // The task runs in lifecycleScope, so it is cancelled when the activity is
                // destroyed. Its exceptions are logged by the handler instead of crashing the app.
                lifecycleScope.launch(
                    EmptyCoroutineContext +
                        CoroutineExceptionHandler { _, ex -> Logger.e(ex) }
                ) {
                    // The task gets its own IO dispatcher and a fresh Job as its context.
                    OpenChatTask(Dispatchers.IO + Job(), Logger, this@BaseActivity)(this)
                }
            }

            else -> {}
        }
    }

    /**
     * Pushes into the main container under backStackName, and first closes any popup other than a
     * toaster.
     */
    fun addFragment(fragment: Fragment, backStackName: String, popStack: Boolean, needConnection: Boolean) {
        addFragmentToContainer(fragmentContainerId, fragment, findFragmentToRemove(), backStackName, popStack, needConnection)
    }

    /**
     * Same as the main-container variant but targets the popup container and removes nothing.
     */
    fun addPopupFragment(fragment: Fragment, backStackName: String, popStack: Boolean, needConnection: Boolean) {
        addFragmentToContainer(popupFragmentContainerId, fragment, fragmentToRemove = null, backStackName, popStack, needConnection)
    }

    override fun onPause() {
        super.onPause()
        // Cleared after super.onPause. From here on, fragment changes that are not forced are
        // ignored.
        resumed = false
        // The reconnection manager and reality check are paused together here and reactivated
        // together in onResume.
        reconnectionManager.onPause()
        realityCheck.deactivate()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Hands over the current fragment manager and this activity as the listener for
        // reconnection events.
        reconnectionManager.onResume(supportFragmentManager, this)
        realityCheck.activate(this)
    }

    override fun onAlertUrlClicked(requestId: Int, url: String) {
        // Opens the link with an empty title and every boolean option set to false.
        middleLayer.lobby.openUrl(this, ExternalPageParams(url, "", false, false, false, false, false))
    }

    /**
     * Dispatches on the dialog's request id. Ids with no branch are ignored, and within a branch,
     * buttons that are not matched do nothing.
     */
    override fun onAlertButtonClicked(requestId: Int, buttonType: Int, extras: Bundle?) {
        when (requestId) {
            // Reconnection dialog
            AlertDialogConstants.ALERT_ID_NO_INET -> {
                when (buttonType) {
                    AlertDialogConstants.BUTTON_RETRY_ID -> reconnectionManager.onReconnectionDialogButtonClicked(ReconnectionManager.DialogAction.Retry)
                    AlertDialogConstants.BUTTON_CLOSE_ID -> reconnectionManager.onReconnectionDialogButtonClicked(ReconnectionManager.DialogAction.Close)
                }
            }
            AlertDialogConstants.ALERT_ID_CANNOT_CONNECT -> reconnectionManager.onReconnectionDialogButtonClicked(ReconnectionManager.DialogAction.Ok)
            // Window session dialog
            AlertDialogConstants.ALERT_ID_WINDOW_SESSION -> {
                // The notification travels in the dialog extras. If it is missing, nothing
                // happens. The accept flag is true only for the accept button.
                extras?.getParcelable<WindowSessionNotification>(WindowSessionNotification.BUNDLE_KEY)?.let {
                    windowSessionManager.acceptDialog(buttonType == AlertDialogConstants.BUTTON_ACCEPT_ID, it)
                    // Manually closed notifications are removed from the queue after they are
                    // answered.
                    if (it.isManualClose) {
                        windowSessionManager.removeCurrentNotificationFromQueue()
                    }
                }
            }
            AlertDialogConstants.ALERT_ID_WAITING_MESSAGE, AlertDialogConstants.ALERT_ID_BONUS_ACCEPTABLE_MESSAGE -> {
                waitingMessagesManager.onAlertDialogClosed()
            }
            // Reality check dialog
            AlertDialogConstants.ALERT_ID_REALITY_CHECK -> {
                // The reality check expects dialogId plus the string id of the pressed button in
                // the extras. The !! makes a missing button string id throw NullPointerException.
                if (extras != null) {
                    extras.getString("dialogId")?.let {
                        when (buttonType) {
                            AlertDialogConstants.BUTTON_POSITIVE_ID -> {
                                realityCheck.realityCheckDialogButtonClicked(it, extras.getString("positiveButtonStringId")!!)
                            }
                            AlertDialogConstants.BUTTON_NEGATIVE_ID -> {
                                realityCheck.realityCheckDialogButtonClicked(it, extras.getString("negativeButtonStringId")!!)
                            }
                        }
                    }
                }
            }
            ALERT_ID_GAME_DOWNLOAD_ERROR -> {
                // Only the continue-download button acts. The game's current download state then
                // decides between resuming the download and resuming the update.
                if (buttonType == GameDownloadErrorHelper.BUTTON_ID_CONTINUE_DOWNLOAD && extras != null) {
                    extras.getParcelable<GameInfo>(GameDownloadErrorHelper.GAME_INFO)?.let { game ->
                        val downloadInfo = GameWrapperFactory.getGameWrapper(game).createDownloadInfo(this, game)
                        when (downloadInfo.state) {
                            // For example, a game in the Paused state calls downloadGame(game,
                            // true). States other than the four listed do nothing.
                            GameState.Paused, GameState.Non -> {
                                middleLayer.gameLayer.downloadGame(game, true)
                            }
                            GameState.CheckingUpdate, GameState.WaitingForUpdate -> {
                                middleLayer.gameLayer.updateGame(game, true)
                            }
                            else -> Unit
                        }
                    }
                }
            }
            AlertDialogConstants.ALERT_ID_LOAD_DIALOG -> {
                // Only the close-with-logout button acts. It tells the reconnection manager to log
                // in again and then returns to the main screen.
                if (buttonType == AlertDialogConstants.BUTTON_CLOSE_WITH_LOG_OUT) {
                    reconnectionManager.onReconnectionDialogButtonClicked(ReconnectionManager.DialogAction.CloseReLogin)
                    popToMainScreen()
                }
            }
            46 -> {
                // This id only drops a manually closed notification from the queue and does not
                // call acceptDialog.
                extras?.getParcelable<WindowSessionNotification>(WindowSessionNotification.BUNDLE_KEY)?.let {
                    if (it.isManualClose) {
                        windowSessionManager.removeCurrentNotificationFromQueue()
                    }
                }
            }
            AlertDialogConstants.ALERT_ID_CONFIRM_AGE -> onConfirmAgeAlertClick(buttonType)
            AlertDialogConstants.ALERT_ID_USER_POLICY -> settings.isUserPolicyDialogShown = true
            AlertDialogConstants.ALERT_ID_SHOW_SETTINGS -> {
                if(buttonType == AlertDialogConstants.BUTTON_POSITIVE_ID) {
                    AndroidUtils.openApplicationSystemSettings(this)
                }
            }
            AlertDialogConstants.ALERT_ID_RATE_MY_APP -> middleLayer.rateMyAppController.onAlertButtonClicked(
                requestId,
                buttonType,
                extras
            )
            AlertDialogConstants.ALERT_ID_SHARE_APPLICATION -> {
                if(buttonType == AlertDialogConstants.BUTTON_POSITIVE_ID) {
                    shareApplication()
                }
            }
            // Any button on the GDPR dialog marks it as verified.
            AlertDialogConstants.ALERT_ID_GDPR -> settings.isGdprVerified = true
            // Age verification dialog
            AlertDialogConstants.ALERT_ID_AGE_VERIFICATION -> {
                // The negative button ends the process at once with exit code 0. Any other button
                // shows the GDPR dialog and records the age as verified.
                if (buttonType == AlertDialogConstants.BUTTON_NEGATIVE_ID) {
                    exitProcess(0)
                } else {
                    middleLayer.lobby.getCommonDialogs().showGDPR(this)
                    settings.isAgeVerified = true
                }
            }
        }
    }

    /**
     * On the positive button, it runs the game params that runGameWithParams stored and then marks
     * the temporary verification as done. Any other button leaves the params stored and
     * verification pending.
     */
    private fun onConfirmAgeAlertClick(buttonType: Int) {
        if (buttonType == AlertDialogConstants.BUTTON_POSITIVE_ID) {
            middleLayer.temporaryAgeVerification.gameParams?.run {
                middleLayer.runGame(
                    this@BaseActivity,
                    this
                )
            }
            middleLayer.temporaryAgeVerification.setVerified()
        }
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    open fun navigateToRedirectUrl(url: String) {}

    override fun isRedirectMode(): Boolean = false

    override fun onFailedToReconnect() {}

    override fun onReconnected() {}

    override fun lockBackButton(isLocked: Boolean) {
        isBackButtonLocked = isLocked
    }

    /**
     * popBackStack is queued, not immediate. The activity finishes only when no back stack entry
     * remains, for example when the root screen is closed.
     */
    override fun onCloseScreen() {
        supportFragmentManager.popBackStack()

        if (supportFragmentManager.backStackEntryCount == 0) {
            this.finish()
        }
    }

    /**
     * Looks up the lobby game. If it is missing and forcedLiveLaunch is set, it builds a live
     * placeholder entry. Nothing happens in activities that do not implement ICommonNavigator.
     */
    override fun runGameForReal(
        gameId: String,
        analyticsParams: Map<String, String>,
        forcedLiveLaunch: Boolean
    ) {
        // If the game is still null after this, the user is sent to the main screen.
        var gameInfo = middleLayer.lobbyRepository.getLobbyGame(gameId)
        if (gameInfo == null && forcedLiveLaunch) {
            gameInfo = LobbyGameInfo.liveMockGameInfo(gameId, middleLayer.lobby.getIntegrationType(GameInfo.GameTechnology.LIVE))
        }

        if (gameInfo != null) {
            (this as? ICommonNavigator)?.let { navigator ->
                if(middleLayer.gameLayer.getGameState(gameInfo) == GameState.Installed) {
                    navigator.runGame(
                        LaunchGameParams(
                            gameId,
                            gameInfo,
                            true,
                            analyticsParams = analyticsParams
                        )
                    )
                } else {
                    // Requires analyticsParams to contain the "{game_source}" key; otherwise !!
                    // throws NullPointerException.
                    val source = analyticsParams["{game_source}"]!!
                    navigator.showGameDetails(gameInfo, null, source)
                }
            }
        } else {
            (this as? ICommonNavigator)?.goToMainScreen()
        }
    }

    override fun runGameWithParams(gameParams: LaunchGameParams) {
        // A non-real launch that still needs age confirmation is stored and paused until the
        // confirm-age dialog. onConfirmAgeAlertClick later runs the stored params.
        if (!gameParams.isRealMode && middleLayer.temporaryAgeVerification.needToVerify()) {
            middleLayer.temporaryAgeVerification.gameParams = gameParams
            middleLayer.lobby.getCommonDialogs().showConfirmAgeDialog(this)
        } else {
            middleLayer.runGame(this, gameParams)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to userService first, whatever its request code.
        middleLayer.userService.onActivityResult(requestCode, resultCode, data)

        // Only results with this request code release the blocked bonus and reality-check
        // messages.
        if ( requestCode == 513) {
            ServerNotificationBlocker.releaseBonusAndRealityCheckMessages()
        }
    }

    /**
     * Pops all fragments above the main screen. Returns false when no main screen fragment is present.
     */
    fun popToMainScreen(): Boolean {
        // These flags only report whether a main screen fragment exists yet.
        // Nothing has been popped at this point.
        val hasMainScreenFragment =
            fragmentManagerHelper.getAllFragmentsByManager(supportFragmentManager).filterIsInstance<MainScreenFragment>().isNotEmpty()
        // Either main screen type counts as a main screen.
        val hasMainScreenWithTabsFragment =
            fragmentManagerHelper.getAllFragmentsByManager(supportFragmentManager).filterIsInstance<MainScreenWithTabsFragment>().isNotEmpty()

        if (!(hasMainScreenWithTabsFragment || hasMainScreenFragment)) {
            return false
        } else {
            // Walks the fragments from last to first. The first fragment that is not a main screen
            // pops the whole back stack synchronously, so later iterations find no entries and pop
            // nothing.
            fragmentManagerHelper.getAllFragmentsByManager(supportFragmentManager).reversed().forEach { fragment ->
                if (fragment !is MainScreenFragment && fragment !is MainScreenWithTabsFragment && supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
        }
        return true
    }

    override fun provideFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    /**
     * Dismisses every alert dialog that is not already being removed and is not marked to survive
     * logout. dismissAllowingStateLoss also works after state has been saved.
     */
    fun removeAllAlertDialogFragments() {
        for (dialog in fragmentManagerHelper.getAllFragmentsByType(AlertDialogFragmentSupport::class.java)) {
            if (!dialog.isRemoving && !dialog.isAlertSurvivesLogout()) {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Picks one of three deposit routes. An external cashier with a connection runs
     * ShowDepositTask. Otherwise, an enabled native cashier submenu opens the submenu, and the
     * last route opens the resolved deposit URL in an in-app page.
     */
    fun showDeposit(depositUrlType: UrlType, screenTitle: String) {
        if (repository.configs.licenseeSettings.isExternalCashier && checkConnection()) {
            lifecycleScope.launch(
                EmptyCoroutineContext +
                        CoroutineExceptionHandler { _, ex -> Logger.e(ex) }
            ) {
                ShowDepositTask(Dispatchers.IO + Job(), Logger, this@BaseActivity, depositUrlType)(this)
            }
        } else if (middleLayer.repository.licenseeSettings.isNativeCashierSubmenuEnabled) {
            // requireNotNull throws IllegalArgumentException if the native submenu is enabled but
            // no cashier submenu style is configured.
            val menuStyle: MenuStyle = requireNotNull(middleLayer.repository.menuConfig.cashierSubmenuStyle)
            addFragment(SubmenuFragment.newInstance(null, menuStyle, false, true, false))
        } else {
            // The URL for depositUrlType is resolved first, and the callback then pushes a page
            // with a back button but no deposit or search controls.
            Utils.openUrlWithMode(this, middleLayer.getUrls, depositUrlType.id()) { depositUrl ->
                addFragment(
                    ExternalPageFragment.builderWithBack().withTitle(screenTitle).withUrl(depositUrl)
                    .noDepositButton().noSearch().build()
                )

            }
        }
    }

    fun showShareDialog() {
        // Does nothing unless sharing is enabled. When it is, the dialog image URL must be
        // present, or !! throws NullPointerException.
        if (repository.licenseeSettings.isShareEnabled) {
            val configStyle = middleLayer.lobbyRepository.commonStyles.getConfigStyle("popup_shared:share_dialog")
            middleLayer.lobby.getCommonDialogs().showShareDialog(
                this,
                configStyle?.getContentStyle("imageview:dialog_image")?.url!!
            )
        }
    }

    fun shareApplication() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // Inserts the configured share path into the localized invite text and then converts that
        // HTML into styled text for EXTRA_TEXT.
        val message = String.format(I18N.get("SHARE_DIALOG_INVITE_MESSAGE"), middleLayer.repository.defaultUrlsConfig.sharePath)
        sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(message))
        sendIntent.type = "text/html"
        // The chooser lets the user pick the app to share with, under a localized title.
        startActivity(Intent.createChooser(sendIntent, I18N.get("SHARE_DIALOG_INVITE_TITTLE")))
    }

    fun startForceUpdateScreen() {
        val intent = Intent(this, UpdateActivity::class.java)
        // The is_force extra is read by UpdateActivity.
        intent.putExtra("is_force", true)
        startActivity(intent)
    }

    /**
     * Starts the splash screen without its video, passes along the maintenance check flag, and
     * then finishes this activity so that back does not return to it.
     */
    fun startSplashScreen(checkMaintenance: Boolean) {
        val intent = Intent(this, SplashScreenActivity::class.java)
        intent.putExtra("playSplashVideoExtra", false)
        intent.putExtra("checkMaintenance", checkMaintenance)
        startActivity(intent)
        finish()
    }

    /**
     * Supplies this activity as the context that WebviewPermissionHandler asks for.
     */
    override fun getContext(): Context {
        return this
    }

    /**
     * Always true in this class.
     */
    override fun canShowDialog(): Boolean {
        return true
    }

    /**
     * Navigate user to external screen
     */
    override fun openUrl(pageParams: ExternalPageParams, noHeader: Boolean) {
        // Pages that hide engagement messages go through the lobby's openUrl. All others resolve
        // their URL first and are then handled by OpenUrlCallback.
        if (pageParams.hideIMSEngagementMessages) {
            middleLayer.lobby.openUrl(this, pageParams.copy(hideIMSEngagementMessages = pageParams.hideIMSEngagementMessages))
        } else {
            Utils.openUrlWithMode(this, middleLayer.getUrls, pageParams.url) { url ->
                OpenUrlCallback(pageParams, this)(url)
            }
        }
    }

    override fun openUrlInBrowser(url: String) {
            // Any exception from either start is logged instead of propagated.
            try {
                // Any URL starting with "http", which also covers https, opens as a plain view
                // intent in a new task. Other URLs are sent to the default browser app through a
                // main selector intent.
                if(url.startsWith("http")) {
                    val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(viewIntent)
                } else {
                    startActivity(
                        Intent
                            .makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
                            .setData(Uri.parse(url))
                    )
                }
            } catch (e: Exception) {
                Logger.e(e)
            }

    }

    override fun handleWebViewScheme(url: String) {
        // A scheme with no handling app makes startActivity throw, so that case is logged.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Logger.e(e)
        }
    }

    /**
     * Finds the last fragment of the given class, searching from the end of the list. It pops the
     * whole back stack first if there is one, then removes that fragment. It stops after the first
     * match and does nothing when no fragment matches.
     */
    fun removeLastTargetFragment(fragmentClass: Class<*>) {
        fragmentManagerHelper.getAllFragmentsByManager(supportFragmentManager).let { fragmentList ->
            if (fragmentList.isNotEmpty()) {
                for (i in fragmentList.size - 1 downTo 0) {
                    val currentFragment = fragmentList[i]
                    if (fragmentClass.isInstance(currentFragment)) {
                        if (supportFragmentManager.backStackEntryCount > 0) {
                            // Pops synchronously before the removal commits.
                            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        }
                        supportFragmentManager.beginTransaction()
                            .remove(currentFragment)
                            .commitAllowingStateLoss()
                        break
                    }
                }
            }
        }
    }

    /**
     * Refreshes the session timer and visibility from the current login state. It then starts up
     * to two background tasks: one for a server-based timer and one for the time offset.
     */
    internal fun checkServerTimeSetting() {
        timeStatusBarView?.setSessionTimerState(
            userService.userState.isLoggedIn,
            userService.lastUserSessionStartTime
        )
        timeStatusBarView?.setVisibility(
            middleLayer.repository.regulationConfig.panelConfig,
            userService.userState.isLoggedIn
        )

        // The timer update runs only for a logged-in user whose panel timer is based on server
        // time.
        if (userService.userState.isLoggedIn &&
            middleLayer.repository.regulationConfig.panelConfig.timer.isTimeBasedOnServer
        ) {
            lifecycleScope.launch(EmptyCoroutineContext) {
                CheckServerTimeSettingUpdateStatusBar(Dispatchers.IO + Job(), this@BaseActivity)(this)
            }
        }
        val enableServerTime = middleLayer.repository.configs.licenseeSettings.statusBar.isServerTimeEnabled
        // The offset is applied only when the licensee allows server time, the user setting is on
        // and the user is logged in. In every other case it resets to a default
        // ServerTimeOffsetInfo.
        if (enableServerTime && settings.isServerTimeEnabled && userService.userState.isLoggedIn) {
            lifecycleScope.launch(EmptyCoroutineContext) {
                CheckServerTimeSettingApplyOffset(Dispatchers.IO + Job(), this@BaseActivity)(this)
            }
        } else {
            timeStatusBarView?.setTimeOffset(ServerTimeOffsetInfo())
        }
    }

    /**
     * Makes sure the two flows below are collected only once for each activity instance.
     */
    private var isServerTimeObserved = false

    private fun observeServerTimeSetting() {
        if (isServerTimeObserved) {
            return
        }
        isServerTimeObserved = true
        // Only changes in isLoggedIn pass through, along with the first value. For example, two
        // logged-in states in a row trigger one check, not two.
        userService.userStateFlow
            .distinctUntilChanged { old, new -> old.isLoggedIn == new.isLoggedIn }
            .flowOn(Dispatchers.IO)
            .onEach {
                checkServerTimeSetting()
            }
            .onCompletion {
            }
            .catch {
                Logger.e(it)
            }
            .launchIn(lifecycleScope)
        // Rechecks whenever the stored isServerTimeEnabled setting changes, with the same error
        // handling as the login flow.
        settings
            .observeChanges("isServerTimeEnabled")
            .flowOn(Dispatchers.IO)
            .onEach {
                checkServerTimeSetting()
            }
            .onCompletion {
            }
            .catch {
                Logger.e(it)
            }
            .launchIn(lifecycleScope)
    }

    companion object {
        /**
         * Used as both the back stack name and the fragment tag of the chat screen.
         */
        private const val CHAT_FRAGMENT_STACK_NAME = "chatFragment"
        /**
         * The request id matched by the game download error branch of onAlertButtonClicked.
         */
        const val ALERT_ID_GAME_DOWNLOAD_ERROR = 102
    }
}
