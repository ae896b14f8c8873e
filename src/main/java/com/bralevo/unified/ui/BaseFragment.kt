/*
 * Base class for screens that ties a presenter and a navigator into the fragment lifecycle and
 * adds shared screen behaviour. onAttach resolves the navigator from the parent fragment or the
 * host context. onCreate builds the presenter through createPresenter, hands it that navigator,
 * and caches the dialog-suspension setting and the window-session and waiting-message managers
 * from the middle layer. The presenter receives the lifecycle callbacks from onCreate onward.
 * onResume and onPause also drive those managers unless dialogs are suspended, run the
 * scope-dialog check on IO, recolor the status bar and tag analytics. A first-shown flag is kept
 * in the arguments bundle so it survives recreation.
 */
package com.bralevo.unified.ui

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.windowsession.WindowSessionManager
import com.bralevo.unified.R
import com.bralevo.unified.commons.WaitingMessagesManager
import com.bralevo.unified.commons.analytics.AnalyticsEvent
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.fragmentscope.FragmentScope
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.commons.webkit.WebviewPermissionHandler
import com.bralevo.unified.externalpage.ExternalPageActivity
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.LobbyRegulationButton
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

abstract class BaseFragment<P : IPresenter, N : INavigator> : DaggerFragment(),
    WebviewPermissionHandler.ContextProvider {

    companion object {
        private const val KEY_IS_FIRST_SHOWN = "is_first_shown"

        private const val STATUS_BAR_ICONS_DARK = "dark"

        const val SEARCH_BUTTON_STYLE = "search_button"
    }

    /**
     * When true, areDialogsSuspended returns true whatever the other settings, so pause and resume
     * leave the window-session and waiting-message managers untouched.
     */
    var isSecondInstanceOnTheSameScreen = false

    /**
     * Starts true and turns false at the first onPause; the value is written into the arguments,
     * so a fragment rebuilt from them keeps false.
     */
    var isFirstShown: Boolean = false
        private set

    /**
     * Set in onCreate; only fragments created without saved state call tagScreen, and they do so
     * on every resume.
     */
    private var isInstanceStateNotSaved = false

    lateinit var navigator: N

    var presenter: P? = null
        set(value) {
            field = value
        }

    @Inject
    lateinit var middle: MiddleLayer

    /**
     * Set to true at the start of each onResume and back to false only after the scope-dialog
     * check finishes without throwing.
     */
    val scopeStateFlow = MutableStateFlow(false)

    private var suspendDialogsEnabled: Boolean = false

    private var windowSessionManager: WindowSessionManager? = null

    private var waitingMessagesManager: WaitingMessagesManager? = null

    /**
     * Passed to showScopeDialogIfRequired on every resume.
     */
    open val fragmentScope: FragmentScope
        get() = FragmentScope.NOT_SPECIFIED

    @AnalyticsEvent.AnalyticsScreenType
    open fun getScreenName(): String? = null

    /**
     * Without arguments the flag stays true; with arguments, a missing key also yields true.
     */
    private fun initFirstShown() {
        this.isFirstShown = true

        arguments?.let {
            isFirstShown = it.getBoolean(KEY_IS_FIRST_SHOWN, true)
        }
    }

    abstract fun createPresenter(savedInstanceState: Bundle?): P

    open fun fragmentCanSuspendDialog(): Boolean = false

    /**
     * Default color comes from the shared config style; requireConfigStyle is used here, whereas
     * setStatusBarColor tolerates a null style for the mode.
     */
    open fun getStatusBarColor(): String? =
        middle.repository.commonStyles.requireConfigStyle("shared:shared_").statusBarColor

    /**
     * && binds tighter than ||, so this is (canSuspend && enabled) || secondInstance; for example
     * false, true, false gives false.
     */
    fun areDialogsSuspended(): Boolean =
        fragmentCanSuspendDialog() && suspendDialogsEnabled || isSecondInstanceOnTheSameScreen

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter?.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        initFirstShown()

        // the parent fragment acts as navigator if it can, otherwise the hosting context
        @Suppress("UNCHECKED_CAST")
        val navigate: N = (parentFragment as? INavigator ?: context as INavigator) as N
        // The cast to INavigator throws ClassCastException at attach if neither the parent
        // fragment nor the context implements it; the cast to N is unchecked.
        navigator = navigate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The navigator is already set in onAttach, so it can be attached before the presenter's
        // onCreate runs.
        presenter = createPresenter(savedInstanceState).apply {
            attachNavigator(navigator)
            onCreate()
        }

        // These are read once per onCreate; later changes in the middle layer are not picked up
        // until the fragment is recreated.
        suspendDialogsEnabled = middle.repository.licenseeSettings.isSuspendBonusMessagesOnWebView
        windowSessionManager = middle.windowSessionManager
        waitingMessagesManager = middle.waitingMessagesManager

        isInstanceStateNotSaved = savedInstanceState == null
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
        // Called on every pause, so after returning to this screen isFirstShown is false.
        setNotFirstShown()
        if (!areDialogsSuspended()) {
            windowSessionManager?.onPause(requireActivity())
            waitingMessagesManager?.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        scopeStateFlow.onNext(true)
        presenter?.attachNavigator(navigator)
        // Runs in the fragment's lifecycleScope while presenter resume, status bar and managers
        // proceed without waiting for it.
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO + Job()) {
                    middle.lobby.getCommonDialogs().showScopeDialogIfRequired(
                        requireActivity(), fragmentScope,
                        this@BaseFragment.javaClass
                    )
                }
                scopeStateFlow.onNext(false)
            } catch (e: Throwable) {
                // Errors are logged, not rethrown. A cancellation is wrapped in a new
                // CancellationException naming a class taken from the current thread's stack
                // trace.
                Logger.e(
                    if (e is CancellationException)
                        CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, e)
                    else
                        e
                )
            }
        }
        presenter?.onResume()

        setStatusBarColor()


        if (!areDialogsSuspended()) {
            // Relies on onCreate having assigned both managers; the !! throws if onResume ever
            // runs before it.
            windowSessionManager!!.onResume(requireActivity())
            waitingMessagesManager!!.onResume(requireActivity(), areWaitingMessagesDisabled())
        }

        if (isInstanceStateNotSaved) {
            tagScreen()
        }
    }

    /**
     * By default, waiting messages are disabled only when the host is ExternalPageActivity.
     */
    open fun areWaitingMessagesDisabled(): Boolean {
        return activity is ExternalPageActivity
    }

    override fun onStart() {
        super.onStart()
        presenter?.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter?.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter?.onViewCreated()

        // The search button is optional in layouts; if a style exists it is shown and styled,
        // otherwise hidden, and either way the click goes to the presenter.
        findViewById<View>(R.id.searchButton)?.run {
            val searchButtonStyle =
                middle.lobbyRepository.styles[SEARCH_BUTTON_STYLE]
            if (searchButtonStyle != null) {
                visibility = View.VISIBLE
                StyleHelper.applyButtonStyle(this, searchButtonStyle)
            } else {
                visibility = View.GONE
            }
            setOnClickListener { presenter?.onSearchClicked() }
        }

        findViewById<LobbyRegulationButton>(R.id.lobbyRegulationButton)?.run {
            applyStyle(
                middle.lobbyRepository.commonStyles.getConfigStyle("lobby_regulation_button:lobby_regulation_button_")
            )
            setOnClickListener {
                val slovakianRegulationPopup = middle.lobby.getCommonDialogs()
                slovakianRegulationPopup.showSlovakianRegulationPopup(
                    childFragmentManager,
                    continueButtonEnabledImmediately = true,
                    showLoadingIndicator = false,
                    isCancelable = true
                )
            }

            // Visibility follows login state only when the regulation panel is enabled; otherwise
            // the layout's own visibility stands.
            if (middle.repository.regulationConfig.regulationButton.isPanelEnabled) {
                middle.userService.userStateFlow
                    .flowOn(Dispatchers.IO)
                    .onEach {
                        // Shown only while a user is logged in; collection ends with
                        // the view.
                        this.isVisible = it.isLoggedIn
                    }
                    .onCompletion {}
                    .catch { Logger.e(it) }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }

        }
    }

    fun setNotFirstShown() {
        isFirstShown = false
        // Creates and assigns an arguments bundle if the fragment had none, so the flag can be
        // stored.
        val args = arguments ?: Bundle().also { arguments = it }
        args.putBoolean(KEY_IS_FIRST_SHOWN, isFirstShown)
    }

    /**
     * Returns null before the view exists or after it is destroyed.
     */
    fun <T : View> findViewById(id: Int): T? =
        view?.findViewById<T>(id)

    @Suppress("UNCHECKED_CAST")
    fun <T : View> requireViewById(id: Int): T =
        view?.findViewById<View>(id) as T

    /**
     * Returns the activity instead of a nullable context; requireActivity throws
     * IllegalStateException when the fragment is not attached.
     */
    override fun getContext(): Context {
        return requireActivity()
    }

    open fun tagScreen() {
        val screenName = getScreenName()

        // isEmpty is true for both null and an empty string, so the !! below cannot fail.
        if (!TextUtils.isEmpty(screenName)) {
            middle.analytics.tagScreen(Events.screen(screenName!!))
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun setStatusBarColor() {
        val window = requireActivity().window
        // The light status bar flag exists only from API 23. A mode of "dark" (any case) sets it
        // for dark icons; any other mode, or a missing style, clears it with a bitmask.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // set or clear LIGHT_STATUS_BAR depending on the configured status bar mode
            val decorView = window.decorView
            val systemUiVisibility = decorView.systemUiVisibility
            val sharedConfigStyle =
                middle.repository.commonStyles.getConfigStyle("shared:shared_")
            decorView.systemUiVisibility =
                if (STATUS_BAR_ICONS_DARK.equals(sharedConfigStyle?.statusBarMode, true))
                    systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                else
                    systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        // finally change the color
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // A null color leaves the current color; a string Color.parseColor cannot read throws
        // IllegalArgumentException.
        getStatusBarColor()?.let {
            window.statusBarColor = Color.parseColor(it)
        }
    }
}
