/*
 * Shows three stacked leaderboard widgets and a sliding notification, and treats their
 * translationZ values as the only record of which widget is top, second or third. The view model's
 * leaderBoardsLiveData feeds animateTransition. That method swaps depth and x position between
 * widgets, animates progress, then invokes the data's animationEndedCallback. notificationLiveData
 * waits until notifications are not suspended before running NotificationShower. Clicks go through
 * postponeIfGameBusy, which dims the view and defers the click while the busy state holds. The
 * widget fields are bound in onViewCreated, so the rank getters and animations can only be used
 * after that.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bralevo.unified.R
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.leaderboard.LeaderBoardViewModelFactory
import com.bralevo.unified.leaderboard.applyStyle
import com.bralevo.unified.leaderboard.customview.LeaderBoardNotification
import com.bralevo.unified.leaderboard.customview.LeaderBoardWidget
import com.bralevo.unified.leaderboard.fillOut
import com.bralevo.unified.multiple.MultipleGamesActivity
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

class LeaderBoardFragment : Fragment() {

    /**
     * The cast throws unless the fragment is attached to a MultipleGamesActivity. The value is
     * read once and then cached.
     */
    val gameCode by lazy { (activity as MultipleGamesActivity).gameContextProvider.gameContext.currentGameCode }
    /**
     * The factory reads gameCode, so the first access to model also resolves the hosting activity.
     */
    val model: LeaderBoardViewModel by viewModels { LeaderBoardViewModelFactory(gameCode, requireActivity().application) }
    internal lateinit var leaderBoardNotificationView: LeaderBoardNotification
    private lateinit var leaderBoardWidget1: LeaderBoardWidget
    private lateinit var leaderBoardWidget2: LeaderBoardWidget
    private lateinit var leaderBoardWidget3: LeaderBoardWidget

    private val gameContext by lazy { (activity as MultipleGamesActivity).gameContextProvider.gameContext }
    private val uiScope = newUiScope
    private val suspendable by lazy { model.middleLayer.suspendable }
    /**
     * Emits only the first true value of the loaded flow and then completes.
     */
    private val gameLoaded by lazy {
        gameContext.gameLoadedFlow()
            .filter { gameLoaded -> gameLoaded }
            .take(1)
    }

    /**
     * Holds at most one deferred click; a new click made while busy cancels the earlier one before
     * replacing it.
     */
    private var onClickJob: Job? = null

    /**
     * Recomputed on every read because animateSwapWith exchanges z values. After a swap, the same
     * getter returns a different widget. sortedByDescending is stable, so widgets with equal z
     * keep field order.
     */
    internal val topMostWidget: LeaderBoardWidget
        @SuppressLint("NewApi")
        get() = listOf(leaderBoardWidget1, leaderBoardWidget2, leaderBoardWidget3).sortedByDescending { it.translationZ }.get(0)

    /**
     * Second-highest translationZ, ranked the same way as topMostWidget.
     */
    internal val secondWidget: LeaderBoardWidget
        @SuppressLint("NewApi")
        get() = listOf(leaderBoardWidget1, leaderBoardWidget2, leaderBoardWidget3).sortedByDescending { it.translationZ }.get(1)

    /**
     * Lowest translationZ, ranked the same way as topMostWidget.
     */
    internal val thirdWidget: LeaderBoardWidget
        @SuppressLint("NewApi")
        get() = listOf(leaderBoardWidget1, leaderBoardWidget2, leaderBoardWidget3).sortedByDescending { it.translationZ }.get(2)

    /**
     * Slides the given widget left by an offset chosen from its rank, then slides the notification
     * in, holds it, slides it out and returns the widget. Total time is 500 delay plus 500 plus
     * 500, then displayTimeMillis, then 500 plus 500: 2500 ms plus displayTimeMillis.
     */
    internal fun animateNotificationV2(
        leaderBoard: View,
        displayTimeMillis: Long,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        val currentX = leaderBoard.x
        // The branch matches the widget against the rank getters at call time. For example, a
        // second widget at x 300 with a 50 px dimension gets a target x of 250.
        val widgetTranslation = when (leaderBoard) {
            topMostWidget -> {
                0f
            }
            secondWidget -> {
                -resources.getDimension(R.dimen.phone_50dp_h)
            }
            else -> {
                -resources.getDimension(R.dimen.phone_58dp_h)
            }
        }
        val currentTranslation = currentX + widgetTranslation
        Logger.d("LEADER_BOARD", "animate notification, widgetTranslation - $currentTranslation, currentTranslation - ${leaderBoard.translationX}, currentX = ${leaderBoard.x}")
        // Before layout the container width is 0, so the notification then starts at its resting
        // offset instead of shifted aside.
        val notificationTranslation = leaderBoardNotificationView.notificationContainer.width.toFloat()

        // The container starts pushed right by its full width and only becomes visible from there.
        leaderBoardNotificationView.notificationContainer.translationX = notificationTranslation
        leaderBoardNotificationView.notificationContainer.visibility = View.VISIBLE

        val widgetXAnimator1 = ObjectAnimator.ofFloat(leaderBoard, "x", currentTranslation).apply {
            duration = 500
            startDelay = 500
            addListener(object : AnimatorListenerAdapter() {
                @SuppressLint("NewApi")
                override fun onAnimationEnd(animation: Animator) {
                    // After the widget arrives, the notification sits one z level below it. It is
                    // shifted so its right edge (right plus translationX) lands on the widget's
                    // horizontal centre.
                    leaderBoardNotificationView.run {
                        translationZ = leaderBoard.translationZ - 1
                        translationX = -(right - (leaderBoard.x + leaderBoard.width / 2))
                    }
                    this@apply.removeListener(this)
                }
            })
        }
        val notificationXAnimator1 =
            ObjectAnimator.ofFloat(leaderBoardNotificationView.notificationContainer, "translationX", 0f).apply {
                duration = 500
            }

        val notificationXAnimator2 =
            ObjectAnimator.ofFloat(leaderBoardNotificationView.notificationContainer, "translationX", notificationTranslation).apply {
                duration = 500
            }
        // Returns the widget to the x captured before any movement.
        val widgetXAnimator2 = ObjectAnimator.ofFloat(leaderBoard, "x", currentX).apply {
            duration = 500
        }

        val showNotificationAnimation = AnimatorSet().apply {
            playSequentially(widgetXAnimator1, notificationXAnimator1)
        }

        val hideNotificationAnimation = AnimatorSet().apply {
            playSequentially(notificationXAnimator2, widgetXAnimator2)
        }

        AnimatorSet().apply {
            // The chain runs show first, then waits displayTimeMillis, then hide, because the
            // hide set's first animator is delayed and after() orders the hide set behind the
            // show set.
            notificationXAnimator2.startDelay = displayTimeMillis
            play(hideNotificationAnimation).after(showNotificationAnimation)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Fires only after the hide set ends, when the widget is back at its original
                    // x.
                    onAnimationEnd?.invoke()
                }
            })
        }.start()
    }

    /**
     * Progress 0 skips the animator and calls the listener synchronously on the caller's thread.
     */
    private fun animateProgress(widget: LeaderBoardWidget, progress: Int, animationEndListener: () -> Unit = {}) {
        if (progress == 0) {
            animationEndListener.invoke()
            return
        }
        // Always animates from 0 because animateSwapWith clears progress first; the "progress"
        // name resolves to the widget's progress setter.
        val progressAnimation = ObjectAnimator.ofInt(widget, "progress", 0, progress).apply {
            duration = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animationEndListener.invoke()
                }
            })
        }
        progressAnimation.start()
    }

    /**
     * Exchanges depth first and horizontal position second, so the two widgets swap ranks and
     * places. The listener runs after both x moves end.
     */
    @SuppressLint("NewApi")
    private fun animateSwapWith(widget: LeaderBoardWidget, view2: LeaderBoardWidget, animationEndListener: () -> Unit = {}) {
        widget.progress = 0
        view2.progress = 0 // clear progress

        // animate visible layer swap.
        val translationZ1 = view2.translationZ
        val translationZ2 = widget.translationZ
        val translateInvisibleAnimation1 =
            ObjectAnimator.ofFloat(view2, "translationZ", translationZ2).apply { duration = 0 }
        val translateVisibleAnimation1 =
            ObjectAnimator.ofFloat(widget, "translationZ", translationZ1).apply { duration = 0 }

        val x1 = widget.x
        val x2 = view2.x

        Logger.d("LEADER_BOARD", "start swap animation, this - $x1|$translationZ2|${widget.translationX}, view2 - $x2|$translationZ1|${view2.translationX}")

        val widgetXAnimator1 = ObjectAnimator.ofFloat(view2, "X", x1).apply { duration = 200 }
        val widgetXAnimator2 = ObjectAnimator.ofFloat(widget, "X", x2).apply { duration = 200 }

        val swapXAnimation = AnimatorSet().apply {
            playTogether(widgetXAnimator2, widgetXAnimator1)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animationEndListener.invoke()
                }
            })
        }

        AnimatorSet().apply {
            playTogether(translateInvisibleAnimation1, translateVisibleAnimation1)
            // the position swap starts once the layers have been swapped
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@apply.removeListener(this)
                    swapXAnimation.start()
                }
            })
        }.start()
    }

    /**
     * NONE fills top and second and calls back at once, leaving the third widget untouched.
     * Transitions not listed fall to else and never invoke animationEndedCallback.
     */
    private fun animateTransition(widgetsData: WidgetsData) {
        when (widgetsData.defineTopMostWidgetTransition()) {
            WidgetsData.StackTransition.NONE -> {
                topMostWidget.fillOut(widgetsData.current.topMost, LeaderBoardViewModel.WidgetPosition.TOP_MOST)
                secondWidget.fillOut(widgetsData.current.second, LeaderBoardViewModel.WidgetPosition.SECOND)
                widgetsData.animationEndedCallback.invoke()
            }
            WidgetsData.StackTransition.TOP_TO_SECOND -> {
                // Inside the callback topMostWidget is re-read, so it is the former second widget
                // that gets the progress animation. The former top widget, now second, is refilled
                // with current.second.
                animateSwapWith(topMostWidget, secondWidget) {
                    animateProgress(topMostWidget, widgetsData.current.topMost?.progress ?: 0) {
                        secondWidget.fillOut(widgetsData.current.second, LeaderBoardViewModel.WidgetPosition.SECOND)
                        widgetsData.animationEndedCallback.invoke()
                    }
                }
            }
            WidgetsData.StackTransition.TOP_TO_THIRD -> {
                // The third widget is filled with the new top data before the swap, so it already
                // shows that data when the swap raises it to the top.
                secondWidget.fillOut(widgetsData.current.second, LeaderBoardViewModel.WidgetPosition.SECOND)
                thirdWidget.fillOut(widgetsData.current.topMost, LeaderBoardViewModel.WidgetPosition.TOP_MOST)
                animateSwapWith(topMostWidget, thirdWidget) {
                    animateProgress(topMostWidget, widgetsData.current.topMost?.progress ?: 0) {
                        widgetsData.animationEndedCallback.invoke()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Resolves through the rank getters, so the same position can return a different widget after
     * a swap.
     */
    internal fun getWidgetView(widgetPosition: LeaderBoardViewModel.WidgetPosition) =
        when (widgetPosition) {
            LeaderBoardViewModel.WidgetPosition.TOP_MOST -> {
                topMostWidget
            }
            LeaderBoardViewModel.WidgetPosition.SECOND -> {
                secondWidget
            }
            LeaderBoardViewModel.WidgetPosition.THIRD -> {
                thirdWidget
            }
        }

    /**
     * Runs onClick at once when none of isUiBlocked, isAutoplay or isBusy is set. Otherwise it
     * dims the view to 0.4 and waits for the first state with all three clear, then runs onClick
     * in uiScope.
     */
    internal fun postponeIfGameBusy(onClick: () -> Unit) {
        val model = gameContext.gameBusyManager.busyFlow.value
        if (model.isUiBlocked || model.isAutoplay || model.isBusy) {
            view?.alpha = 0.4f
            onClickJob?.cancelSafely()
            // flowOn moves only the map, filter and take upstream to IO; onEach and onClick run in
            // uiScope.
            onClickJob = gameContext.gameBusyManager.busyFlow
                .map { model -> !model.isUiBlocked && !model.isAutoplay && !model.isBusy }
                .filter { isFree -> isFree }
                .take(1)
                .flowOn(Dispatchers.IO)
                .onEach {
                    onClick()
                }
                .onCompletion {
                }
                .catch { e -> Logger.e(e) }
                .launchIn(uiScope)
        } else {
            onClick()
        }
        // Re-reads the state after an immediate onClick, so if the state is busy by then the view
        // is dimmed.
        gameContext.gameBusyManager.busyFlow.value.run {
            if (isUiBlocked || isAutoplay || isBusy) {
                view?.alpha = 0.4f
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.leader_board_widget_menu, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called on the job-holding scope so deferred clicks launched in it stop with the view.
        uiScope.cancelChildren()
        // The view is still reachable here because it is cleared only after onDestroyView returns.
        view?.findViewById<ViewGroup>(R.id.root)?.children?.forEach {
            it.clearAnimation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected in the fragment's lifecycleScope, not the view's, and runs only once because
        // gameLoaded takes one value. The opacity flow inside is tied to the view lifecycle
        // instead.
        gameLoaded
            .flowOn(Dispatchers.IO)
            .onEach {
                model.gameLoaded()
                // Dims immediately if the game is already busy when loading finishes.
                gameContext.gameBusyManager.busyFlow.value.run {
                    if (isUiBlocked || isAutoplay || isBusy) {
                        this@LeaderBoardFragment.view?.alpha = 0.4f
                    }
                }

                // This flow only ever restores full opacity; dimming happens in the initial check
                // and in postponeIfGameBusy.
                GameBusyFilterFlow(GameBusyMapFlow(gameContext.gameBusyManager.busyFlow))
                    .flowOn(Dispatchers.IO)
                    .onEach {
                        this@LeaderBoardFragment.view?.alpha = 1f
                    }
                    .catch { e -> Logger.e(e) }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
            .onCompletion {
            }
            .catch { e -> Logger.e(e) }
            .launchIn(lifecycleScope)

        // Either style may be null when the repository has no matching entry; the null is passed
        // on to applyStyle.
        val iconStyle =
            model.middleLayer.repository.styles["leader_board:leader_board_"]?.content?.get(
                "leader_board_widget:widget"
            )

        val notificationStyle =
            model.middleLayer.repository.styles["leader_board:leader_board_"]?.content?.get(
                "leader_board_notification:notification"
            )

        // These bindings must happen before any rank getter, animation or click handler touches
        // the widgets, or the lateinit reads throw.
        leaderBoardNotificationView = view.findViewById(R.id.leaderBoardNotificationView)
        leaderBoardWidget1 = view.findViewById(R.id.leaderBoardWidget1)
        leaderBoardWidget2 = view.findViewById(R.id.leaderBoardWidget2)
        leaderBoardWidget3 = view.findViewById(R.id.leaderBoardWidget3)

        leaderBoardNotificationView.applyStyle(notificationStyle)
        leaderBoardWidget1.applyStyle(iconStyle)
        leaderBoardWidget2.applyStyle(iconStyle)
        leaderBoardWidget3.applyStyle(iconStyle)

        // All three widgets route clicks to the same model.onClick, subject to the busy check.
        leaderBoardWidget1.setOnClickListener {
            postponeIfGameBusy {
                model.onClick(childFragmentManager)
            }
        }

        leaderBoardWidget2.setOnClickListener {
            postponeIfGameBusy {
                model.onClick(childFragmentManager)
            }
        }

        leaderBoardWidget3.setOnClickListener {
            postponeIfGameBusy {
                model.onClick(childFragmentManager)
            }
        }

        // This must come after setOnClickListener, which makes a view clickable again, so
        // leaderBoardWidget3 ends up ignoring taps.
        leaderBoardWidget3.isClickable = false

        // Each emission starts a transition immediately with whatever widget ranks are current at
        // that moment.
        model.leaderBoardsLiveData.observe(viewLifecycleOwner) { widgetsData ->
            animateTransition(widgetsData)
        }

        // Each notification starts its own collection that waits for the first not-suspended
        // value. It then invokes NotificationShower with that value, false.
        model.notificationLiveData.observe(viewLifecycleOwner) { pair ->
            suspendable.isNotificationSuspendStateFlow
                .filter { isSuspended -> !isSuspended }
                .take(1)
                .flowOn(Dispatchers.IO)
                .onEach { NotificationShower(pair, this, notificationStyle)(it) }
                .onCompletion {
                }
                .catch { e -> Logger.e(e) }
                .launchIn(lifecycleScope)
        }
    }
}
