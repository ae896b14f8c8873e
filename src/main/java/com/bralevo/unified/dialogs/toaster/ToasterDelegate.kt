/*
 * Connects a toaster dialog to the app's middle layer and shows its messages in a swipeable list.
 * onCreate must run first: it fills the lateinit fields, builds the adapter and adds the
 * constructor's messages to it. onViewCreated then builds the list inside the container. onResume
 * starts flows in uiScope that dismiss on logout and feed autoplay state, and onPause cancels them
 * and dismisses. isAutoPlay is shared by those flows: two of them set it, and a one-second poll
 * reads it and pushes true or false to the manager's stopAutoplay. Actions from the adapter reach
 * the host activity through doAction.
 */
package com.bralevo.unified.dialogs.toaster

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.bralevo.casino.client.game.proxy.api.platform.IGameService
import com.bralevo.game.GameLayer
import com.bralevo.game.web.Html5HtcmdConfigUrlAdapter
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.features.toastermessage.OpenDeposit
import com.bralevo.middle.features.toastermessage.OpenGame
import com.bralevo.middle.features.toastermessage.OpenMap
import com.bralevo.middle.features.toastermessage.OpenShop
import com.bralevo.middle.features.toastermessage.OpenUrl
import com.bralevo.middle.features.toastermessage.PostponedToaster
import com.bralevo.middle.features.toastermessage.ToasterAction
import com.bralevo.middle.features.toastermessage.ToasterMessageManagerImpl
import com.bralevo.middle.features.toastermessage.json.SubmitInfoJson
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.dialogs.AutoplayStateInterface
import com.bralevo.unified.commons.game.GameLauncher
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.flowInterval
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.commons.webkit.DepositNavigator
import com.bralevo.unified.commons.webkit.ExternalPageNavigator
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.multiple.MultipleGamesActivity
import com.bralevo.unified.utils.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ToasterDelegate(
    private val toasterDialog: ToasterDialog,
    private val messages: List<String>
) {
    /**
     * Set in onCreate. Any method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var middleLayer: MiddleLayer
    private lateinit var toasterStyle: Style
    private lateinit var toasterEngagementStyle: Style
    internal lateinit var adapter: ToasterAdapter
    /**
     * Root of the inflated layout, kept so onConfigurationChanged can rebuild the list. It stays
     * null until onViewCreated runs.
     */
    private var containerParent: ViewGroup? = null
    /**
     * Points to the same object as middleLayer.toasterMessagesManager once onCreate runs. Calls
     * through it use ?. and are skipped while it is null.
     */
    internal var toasterManager: ToasterMessageManagerImpl? = null
    /**
     * Every flow started in onResume is collected here. onPause cancels only the children, so the
     * scope stays usable for the next onResume.
     */
    internal val uiScope = newUiScope

    /**
     * Set to true by the game-opened flow and copied from busyState. While it is true, the
     * one-second poll rechecks the game each tick.
     */
    var isAutoPlay: Boolean = false

    fun onCreate() {
        // The cast throws ClassCastException if the application is not a LobbyApplication.
        middleLayer =
            (toasterDialog.fragmentActivity.application as LobbyApplication).middleLayer

        toasterStyle =
            middleLayer.repository.commonStyles.requireConfigStyle("toaster:toaster_message")
        toasterEngagementStyle =
            middleLayer.repository.commonStyles.requireConfigStyle("toaster:toaster_engagement_message")

        // The lambda passes the adapter's dialog requests straight to the lobby's common dialogs,
        // with every argument unchanged.
        adapter =
                ToasterAdapter(toasterStyle, toasterEngagementStyle, this) { activity, tag, requestId, message, extras, withNegative ->
                    middleLayer.lobby.getCommonDialogs().showMessageDialog(
                        activity,
                        tag,
                        requestId,
                        message,
                        extras,
                        withNegative
                    )
                }
        toasterManager = middleLayer.toasterMessagesManager
        // Messages given to the constructor are added here, before any view exists.
        messages.forEach {
            adapter.addToaster(it)
        }
    }

    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.toaster_container, container, false)
    }

    fun onViewCreated(view: View) {
        // Assumes the root of toaster_container is a ViewGroup.
        containerParent = view as ViewGroup
        inflateView(containerParent!!)
    }

    fun onPause() {
        // Stops every flow started in onResume before the manager is told and the dialog closes,
        // so no flow callback runs during dismissal.
        uiScope.cancelChildren()
        middleLayer.toasterMessagesManager.onMessagePaused()
        dismiss()
    }

    fun onResume() {
        middleLayer.toasterMessagesManager.onMessageResumed()
        // Dismissing all toaster messages on logout
        middleLayer.userService.userStateFlow
            .distinctUntilChanged()
            .drop(1)
            .flowOn(Dispatchers.IO)
            .onEach { userState ->
                if (!userState.isLoggedIn) {
                    // distinctUntilChanged with drop(1) skips the state current at resume. Only a
                    // later change that leaves the user logged out dismisses the dialog.
                    dismiss()
                }
            }
            .onCompletion {
            }
            .catch {
                // After catch the flow completes, so an error ends the logout watch until the next
                // onResume.
                Logger.e(it)
            }
            .launchIn(uiScope)

        val activity = getActivity()
        if (activity is MultipleGamesActivity) {
            // Declared null first so the onEach lambda can refer to its own job.
            var collectFlowJob: Job? = null
            collectFlowJob =
                activity.gameOpenedFlow().filter { it }.flowOn(Dispatchers.IO)
                    .onEach {
                        // The first true value cancels this collection, so only one game opening
                        // per resume can turn autoplay on.
                        collectFlowJob?.cancel()
                        // If the activity is paused when the game opens, autoplay is left
                        // unchanged.
                        if (!activity.isPaused()) {
                            isAutoPlay = true
                            toasterManager?.stopAutoplay?.onNext(true)
                        }
                    }
                    .onCompletion {
                    }
                    .catch {
                        Logger.e(it)
                    }
                    .launchIn(uiScope)
        }

        // Only busyState.first is copied into isAutoPlay. The rest of the value is ignored.
        if (toasterManager is AutoplayStateInterface) {
            toasterManager?.busyState
                ?.onEach { busyState ->
                    isAutoPlay = busyState.first
                }?.onCompletion {
                }?.catch {
                    Logger.e(it)
                }?.launchIn(uiScope)
        }

        // Example: while isAutoPlay is true and the activity cannot show a dialog, true is sent
        // every second. On the first tick where isGameNotBusy returns true, false is sent once and
        // the flag clears, which stops the sends until something sets the flag again.
        flowInterval(1L, TimeUnit.SECONDS)
            .flowOn(Dispatchers.IO)
            .onEach {
                if (isAutoPlay) {
                    if (isGameNotBusy()) {
                        isAutoPlay = false
                        toasterManager?.stopAutoplay?.onNext(false)
                    } else {
                        toasterManager?.stopAutoplay?.onNext(true)
                    }
                }
            }
            .onCompletion {
            }
            .catch {
                Logger.e(it)
            }
            .launchIn(uiScope)
    }

    /**
     * Every navigation target in doAction is resolved from this activity.
     */
    fun getActivity(): Activity {
        return toasterDialog.fragmentActivity
    }

    fun dismiss() {
        toasterDialog.dismiss()
    }

    /**
     * Any activity other than MultipleGamesActivity counts as never busy.
     */
    fun isGameNotBusy(): Boolean {
        val activity = getActivity()
        return activity !is MultipleGamesActivity || activity.canShowDialog()
    }

    fun showToaster(message: String) {
        adapter.addToaster(message)
    }

    /**
     * removeAllViews comes first so a rebuild replaces the old list instead of stacking a second
     * one. The screen width is read on each rebuild, so the side padding follows rotation.
     */
    private fun inflateView(view: ViewGroup) {
        view.removeAllViews()

        val recyclerView = RecyclerView(view.context)
        recyclerView.addOnItemTouchListener(OnToasterTouchListener())
        val swipeCallback = SwipeToDeleteCallback(adapter)
        ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView)
        // Passed with maxToasterWidth to ToasterLinearLayoutManager, which turns the two widths
        // into equal side padding.
        val screenWidth = AndroidUtils.getScreenWidth()
        val maxToasterWidth =
            view.context.resources.getDimension(R.dimen.toaster_max_width).toInt()

        recyclerView.layoutManager =
            ToasterLinearLayoutManager(
                view.context,
                screenWidth,
                maxToasterWidth
            )
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        view.addView(recyclerView)
    }

    /**
     * Rebuilds the list for the new screen width. Does nothing before onViewCreated.
     */
    fun onConfigurationChanged() {
        containerParent?.let { inflateView(it) }
    }

    /**
     * Sends true and then false, so listeners see a stop followed by a release.
     */
    fun stopAutoplay() {
        toasterManager?.stopAutoplay?.onNext(true)
        toasterManager?.stopAutoplay?.onNext(false)
    }

    fun getPostponedToasterMessage(): PostponedToaster? {
        return toasterManager?.getPostponedToasterMessage()
    }

    fun onMessagePostponed(postponedToaster: PostponedToaster) {
        toasterManager?.onMessagePostponed(postponedToaster)
    }

    /**
     * Saves the adapter's state into the bundle, which may be null.
     */
    fun onDestroy(outState: Bundle?) {
        adapter.saveState(outState)
    }

    fun getHtml5HtcmdConfigUrlAdapter() =
        Html5HtcmdConfigUrlAdapter(middleLayer.repository.commandMappingConfig.get())

    /**
     * Wraps dialogId and input in a SubmitInfoJson and sends it as JSON to the game service. Gson
     * leaves null fields out by default.
     */
    fun accept(dialogId: String?, input: String?) {
        val networkService =
            middleLayer.network.networkManager.getServiceImplementation(IGameService::class.java)
        val submitInfo = SubmitInfoJson()
        submitInfo.dialogId = dialogId
        submitInfo.input = input
        networkService.dialogSubmit(Gson().toJson(submitInfo).toString())
    }

    fun onMessageRemoved(remainingMessagesNumber: Int) {
        toasterManager?.onMessageRemoved(remainingMessagesNumber)
    }

    /**
     * Each action runs only if the activity implements the matching interface. Otherwise, and for
     * any other action type, nothing happens.
     */
    fun doAction(action: ToasterAction) {
        val activity = getActivity()
        when (action) {
            is OpenDeposit -> if (activity is DepositNavigator) {
                activity.showDeposit()
            }
            is OpenUrl -> (activity as? ExternalPageNavigator)?.openUrl(
                ExternalPageParams(
                    action.url, null, false, false, false, false,
                    false, false, null, null, null, true
                ), false
            )
            is OpenGame -> if (activity is GameLauncher) {
                activity.runGameForReal(
                    action.gameCode,
                    GameLayer.Helper.analyticsParams(gameSource = "toaster")
                )
            }
            is OpenShop, is OpenMap -> uiScope.launch(NonCancellable) {
                DoActionLaunchBlock(activity, this@ToasterDelegate, action, Logger)()
            }
            else -> {}
        }
    }

    inner class OnToasterTouchListener : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Only DOWN, UP and SCROLL events are forwarded, each to the child under the pointer.
            // MOVE events are not passed on.
            val childView = when (e.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_SCROLL -> {
                    rv.findChildViewUnder(e.x, e.y)
                }
                else -> null
            }
            childView?.onTouchEvent(e)
            // Returning false keeps the event with RecyclerView, so scrolling and ItemTouchHelper
            // swipes still work.
            return false
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    }

    class ToasterLinearLayoutManager(
        context: Context,
        screenWidth: Int,
        toasterWidth: Int
    ) : LinearLayoutManager(context) {
        /**
         * Example: with a 1000px screen and a 600px toaster, padding is 200 on each side. With a
         * 1200px toaster it is (1000 − 970) / 2 = 15, so the list fills 97% of the screen.
         */
        private val padding: Int = if (toasterWidth > screenWidth) {
            ((screenWidth.toDouble() - screenWidth * 0.97) / 2).toInt()
        } else {
            (screenWidth - toasterWidth) / 2
        }

        override fun supportsPredictiveItemAnimations() = true

        override fun getPaddingLeft(): Int {
            return padding
        }

        override fun getPaddingRight(): Int {
            return padding
        }
    }

    class SwipeToDeleteCallback(
        val adapter: ToasterAdapter,
        dragDirs: Int = 0,
        swipeDirs: Int = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    ) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

        /**
         * Returning 0 blocks swiping for any holder the adapter refuses. Other holders keep the
         * left and right directions from the constructor.
         */
        override fun getSwipeDirs(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            return if (adapter.canSwipeItem(viewHolder))
                super.getSwipeDirs(recyclerView, viewHolder)
            else
                0
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Dragging is disabled, since dragDirs defaults to 0 and no move is ever accepted.
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // A swipe in either direction removes the item at the holder's current adapter
            // position.
            adapter.deleteItem(viewHolder.adapterPosition)
        }
    }
}
