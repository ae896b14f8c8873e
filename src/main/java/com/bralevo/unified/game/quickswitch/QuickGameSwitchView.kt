/*
 * A full-screen overlay that shows two swipeable side panels for switching to the previous or next
 * game, plus a dimmed tip layer with a close button over the next panel. User actions are passed
 * to a presenter, and the presenter calls back through the contract methods to show, hide, slide
 * or bounce the panels. The presenter is built in every constructor, and the child views are
 * looked up in onFinishInflate, so almost every method depends on both having run. The hidden flag
 * and the four animator fields are shared by the show, hide and bounce paths, and each animator
 * field clears itself when its animation ends.
 */
package com.bralevo.unified.game.quickswitch

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.game.QuickGameSwitch
import com.bralevo.unified.utils.AnimatorListener
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.view.SwipeActionView

class QuickGameSwitchView : FrameLayout,
        QuickGameSwitch,
        QuickGameSwitchContract.View {

    /**
     * Set by initialize, which every constructor calls, so the non-null assertions below hold once
     * construction is done.
     */
    private var presenter: QuickGameSwitchContract.Presenter? = null

    private var dimmedView: View? = null
    private var closeImageView: ImageView? = null
    private var tipTextView: TextView? = null
    private var previousSwipeActionView: SwipeActionView? = null
    private var nextSwipeActionView: SwipeActionView? = null
    /**
     * Pixel offsets read in initialize: the previous panel rests at minus this value when hidden,
     * and the next panel rests at plus this value.
     */
    private var swipeViewHideTranslation = 0
    /**
     * Overshoot used by the bounce animators: the previous panel swings to plus this value and the
     * next panel swings to minus it before both settle at 0.
     */
    private var swipeViewBounceTranslation = 0
    /**
     * Written by hideShowSwitchViews; showNext/PreviousGameSwitch read it to make a newly shown
     * panel INVISIBLE instead of VISIBLE, so that its bounce is put off until the views are shown
     * again.
     */
    private var hidden = false
    /**
     * Read only in onAttachedToWindow, so it has to be set before the view is attached, as
     * newInstance does.
     */
    private var loginState = false
    /**
     * Each animator field holds a running animation so it can be cancelled, and its own end
     * listener sets it back to null; Android's cancel also triggers onAnimationEnd.
     */
    private var hideShowAnimator: Animator? = null
    internal var previousAnimator: Animator? = null
    internal var nextAnimator: Animator? = null
    private var tipAnimator: Animator? = null

    private val closeClickListener = View.OnClickListener {
        presenter!!.onCloseTip()
    }
    private val previousSwipeActionListener = object : SwipeActionView.ActionListener {
        override fun onAction() {
            presenter!!.onPreviousGameSwitchAction()
        }
    }

    private val nextSwipeActionListener = object : SwipeActionView.ActionListener {
        override fun onAction() {
            presenter!!.onNextGameSwitchAction()
        }
    }

    /**
     * When the icon finishes loading, a panel that is VISIBLE bounces from its current offset; a
     * panel that is INVISIBLE because the views are hidden gets its bounce later, in
     * hideShowSwitchViews(false).
     */
    private val previousSwipeImageListener = object : SwipeActionView.ImageListener {
        override fun onImageLoaded() {
            if (previousSwipeActionView!!.visibility == View.VISIBLE) {
                previousAnimator = createPreviousBounceAnimator()
                previousAnimator!!.addListener(object : AnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        previousAnimator = null
                    }
                })
                // Set to 500 ms here, since the bounce animator is created without a duration.
                previousAnimator!!.duration = SWIPE_TRANSLATION_ANIMATION_DURATION_MS
                previousAnimator!!.start()
            }
        }

        override fun onImageLoadFailed(e: Throwable?) {
            Logger.e(LOG_TAG, "Failed to load previous game icon", e)
        }
    }

    private val nextSwipeImageListener = object : SwipeActionView.ImageListener {
        override fun onImageLoaded() {
            if (nextSwipeActionView!!.visibility == View.VISIBLE) {
                nextAnimator = createNextBounceAnimator()
                nextAnimator!!.addListener(object : AnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        nextAnimator = null
                    }
                })
                nextAnimator!!.duration = SWIPE_TRANSLATION_ANIMATION_DURATION_MS
                nextAnimator!!.start()
            }
        }

        override fun onImageLoadFailed(e: Throwable?) {
            Logger.e(LOG_TAG, "Failed to load next game icon", e)
        }
    }

    /**
     * Exposes this layout as the view for the QuickGameSwitch interface.
     */
    override fun getView(): View {
        return this
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    /**
     * Dispatcher and callback are stored only by the presenter; the view keeps no copy.
     */
    override fun setDispatcher(dispatcher: QuickGameSwitch.Dispatcher) {
        presenter!!.setDispatcher(dispatcher)
    }

    override fun setCallback(callback: QuickGameSwitch.Callback) {
        presenter!!.setCallback(callback)
    }

    /**
     * Keyframes run from the current translationX to minus the bounce offset, then to 0; for
     * example, with hide offset 40 and bounce offset 10, the path is 40 → -10 → 0. Swiping is
     * locked while it runs, and at the end it is unlocked and the presenter is told the next
     * switch is ready.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun createNextBounceAnimator(): ObjectAnimator {
        val nextViewAnimator = ObjectAnimator
                .ofFloat(nextSwipeActionView,
                        "translationX",
                        nextSwipeActionView!!.translationX,
                        -swipeViewBounceTranslation.toFloat(),
                        0f)
        nextViewAnimator.addListener(object : AnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                nextSwipeActionView!!.closeImmediate()
                nextSwipeActionView!!.isSwipeDisabled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                nextSwipeActionView!!.isSwipeDisabled = false
                presenter!!.onNextGameSwitchInitialized()
            }
        })
        return nextViewAnimator
    }

    /**
     * Mirror of the next bounce, overshooting to plus the bounce offset; at its end it only
     * unlocks swiping and does not notify the presenter.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun createPreviousBounceAnimator(): ObjectAnimator {
        val previousViewAnimator = ObjectAnimator
                .ofFloat(previousSwipeActionView,
                        "translationX",
                        previousSwipeActionView!!.translationX,
                        swipeViewBounceTranslation.toFloat(),
                        0f)
        previousViewAnimator.addListener(object : AnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                previousSwipeActionView!!.closeImmediate()
                previousSwipeActionView!!.isSwipeDisabled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                previousSwipeActionView!!.isSwipeDisabled = false
            }
        })
        return previousViewAnimator
    }

    /**
     * Applies the same lock flag to both panels at once.
     */
    override fun disableSwipe() {
        previousSwipeActionView!!.isSwipeDisabled = true
        nextSwipeActionView!!.isSwipeDisabled = true
    }

    override fun enableSwipe() {
        previousSwipeActionView!!.isSwipeDisabled = false
        nextSwipeActionView!!.isSwipeDisabled = false
    }

    /**
     * A drawable named quick_switch_placeholder wins if the lookup returns a nonzero id; otherwise
     * the built-in placeholder_logo is used.
     */
    private fun getPlaceholderId(): Int {
        val placeholderId = AndroidUtils.drawableByName(context, "quick_switch_placeholder")
        return if (placeholderId == 0) R.drawable.placeholder_logo else placeholderId
    }

    /**
     * Animates both non-GONE panels together toward the hidden or shown position. A panel left
     * INVISIBLE by showNext/PreviousGameSwitch is made visible and bounces in, and any bounce
     * stretches the whole set from 250 ms to 500 ms. Example: hiding with offset 40 slides
     * previous to -40 and next to +40 over 250 ms.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun hideShowSwitchViews(hide: Boolean) {
        hidden = hide
        // Cancelling first means the new animators start from wherever the old one left
        // translationX.
        if (hideShowAnimator != null) {
            hideShowAnimator!!.cancel()
        }
        var animationDuration = SWIPE_HIDE_SHOW_ANIMATION_DURATION_MS
        var previousViewAnimator: ObjectAnimator? = null
        // A GONE panel is left out completely; its pending bounce animator is not touched either.
        if (previousSwipeActionView!!.visibility != View.GONE) {
            if (previousAnimator != null) {
                previousAnimator!!.cancel()
            }
            // INVISIBLE only comes from a panel being shown while hidden, which means its
            // load-time bounce was skipped.
            if (!hide && previousSwipeActionView!!.visibility == View.INVISIBLE) {
                previousSwipeActionView!!.visibility = View.VISIBLE
                previousViewAnimator = createPreviousBounceAnimator()
                animationDuration = SWIPE_TRANSLATION_ANIMATION_DURATION_MS
            } else {
                previousViewAnimator = ObjectAnimator
                        .ofFloat(previousSwipeActionView,
                                "translationX",
                                previousSwipeActionView!!.translationX,
                                if (hide) -swipeViewHideTranslation.toFloat() else 0f)
            }
        }
        var nextViewAnimator: ObjectAnimator? = null
        if (nextSwipeActionView!!.visibility != View.GONE) {
            if (nextAnimator != null) {
                nextAnimator!!.cancel()
            }
            if (!hide && nextSwipeActionView!!.visibility == View.INVISIBLE) {
                nextSwipeActionView!!.visibility = View.VISIBLE
                nextViewAnimator = createNextBounceAnimator()
                animationDuration = SWIPE_TRANSLATION_ANIMATION_DURATION_MS
            } else {
                nextViewAnimator = ObjectAnimator
                        .ofFloat(nextSwipeActionView,
                                "translationX",
                                nextSwipeActionView!!.translationX,
                                if (hide) swipeViewHideTranslation.toFloat() else 0f)
            }
        }
        var animatorSet: AnimatorSet? = null
        // The set stays null only when both panels are GONE; in that case nothing animates and the
        // swipe locks are left as they are.
        if (previousViewAnimator != null || nextViewAnimator != null) {
            animatorSet = AnimatorSet()
        }
        if (animatorSet != null) {
            // Both panels stay locked after this point; in the code shown, a lock is lifted by a
            // bounce animator's end, by enableSwipe, or by hideTip.
            previousSwipeActionView!!.isSwipeDisabled = true
            nextSwipeActionView!!.isSwipeDisabled = true
            if (previousViewAnimator != null && nextViewAnimator != null) {
                animatorSet
                        .play(previousViewAnimator)
                        .with(nextViewAnimator)
            } else if (previousViewAnimator != null) {
                animatorSet.play(previousViewAnimator)
            } else {
                // Reaching this branch means previousViewAnimator is null, so nextViewAnimator
                // must be non-null because the set exists.
                animatorSet.play(nextViewAnimator)
            }
            animatorSet.duration = animationDuration
            // AnimatorSet passes its interpolator and duration to every child, so these override
            // the bounce animators' own settings.
            animatorSet.interpolator = AccelerateInterpolator()
            animatorSet.addListener(object : AnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    hideShowAnimator = null
                }
            })
            hideShowAnimator = animatorSet
            animatorSet.start()
        }
    }

    /**
     * Casts the application context to LobbyApplication, so this view only works inside that
     * application; the presenter gets its middle layer and user game service from there.
     */
    private fun initialize(context: Context) {
        presenter = QuickGameSwitchPresenter(this, (context.applicationContext as LobbyApplication).middleLayer, (context.applicationContext as LobbyApplication).middleLayer.userGameService)
        val resources = context.resources
        swipeViewHideTranslation = resources.getDimensionPixelSize(R.dimen.quick_game_switch_swipe_hide_translation)
        swipeViewBounceTranslation = resources.getDimensionPixelSize(R.dimen.quick_game_switch_swipe_bounce_translation)
    }

    override fun hideSwitchViews() {
        hideShowSwitchViews(true)
    }

    /**
     * Routes through the presenter, unlike hideSwitchViews, which the presenter calls to run the
     * animation itself.
     */
    override fun hideSwitches() {
        presenter!!.onHideSwitches()
    }

    /**
     * Does nothing unless the next panel is visible. A running tip fade is jumped to its end, so
     * the overlay is at full alpha, and then the overlay is removed right away.
     */
    override fun hideTip(nextText: String?) {
        if (nextSwipeActionView!!.visibility == View.VISIBLE) {
            if (tipAnimator != null) {
                tipAnimator!!.end()
            }
            // A one-shot listener, added before close() so that the state change is not missed; it
            // unlocks both panels and puts the normal next text back where showTip had placed tip
            // text.
            nextSwipeActionView!!.addStateListener(object : SwipeActionView.StateListener {
                override fun onStateChanged(@SwipeActionView.State state: Int) {
                    if (state == 1) {
                        nextSwipeActionView!!.removeStateListener(this)
                        previousSwipeActionView!!.isSwipeDisabled = false
                        nextSwipeActionView!!.isSwipeDisabled = false
                        nextSwipeActionView!!.setSwipeText(nextText)
                    }
                }
            })
            nextSwipeActionView!!.close()
            dimmedView!!.visibility = View.GONE
            closeImageView!!.visibility = View.GONE
            tipTextView!!.visibility = View.GONE
        }
    }

    /**
     * getViewActivity must find an activity for this view, or the assertion throws.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter!!.onAttachedToWindow(AndroidUtils.getViewActivity(this)!!, loginState)
    }

    /**
     * Cancelling here stops every animator, so no listener touches views or the presenter after
     * detach; each cancel also clears its field through the end listeners.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter!!.onDetachedFromWindow()
        if (previousAnimator != null) {
            previousAnimator!!.cancel()
        }
        if (nextAnimator != null) {
            nextAnimator!!.cancel()
        }
        if (tipAnimator != null) {
            tipAnimator!!.cancel()
        }
        if (hideShowAnimator != null) {
            hideShowAnimator!!.cancel()
        }
    }

    /**
     * All children start GONE; the presenter decides which ones to show. Listeners are registered
     * once here for the life of the view.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        dimmedView = findViewById(R.id.dimmedview)
        closeImageView = findViewById(R.id.close_imageview)
        tipTextView = findViewById(R.id.tip_textview)
        previousSwipeActionView = findViewById(R.id.previous_swipe_view)
        nextSwipeActionView = findViewById(R.id.next_swipe_view)
        dimmedView!!.visibility = View.GONE
        closeImageView!!.visibility = View.GONE
        tipTextView!!.visibility = View.GONE
        previousSwipeActionView!!.visibility = View.GONE
        nextSwipeActionView!!.visibility = View.GONE
        closeImageView!!.setOnClickListener(closeClickListener)
        previousSwipeActionView!!.addActionListener(previousSwipeActionListener)
        previousSwipeActionView!!.addImageListener(previousSwipeImageListener)
        nextSwipeActionView!!.addActionListener(nextSwipeActionListener)
        nextSwipeActionView!!.addImageListener(nextSwipeImageListener)
    }

    /**
     * Takes effect only at the next onAttachedToWindow.
     */
    fun setLoginState(loginState: Boolean) {
        this.loginState = loginState
    }

    /**
     * Changes visibility only, without resetting translationX; GONE also removes the panel from
     * hideShowSwitchViews.
     */
    override fun setVisibilityNextSwipeActionView(visibile: Boolean) {
        if (visibile) {
            nextSwipeActionView!!.visibility = VISIBLE
        } else {
            nextSwipeActionView!!.visibility = GONE
        }
    }

    override fun setVisibilityPreviousSwipeActionView(visibile: Boolean) {
        if (visibile) {
            previousSwipeActionView!!.visibility = VISIBLE
        } else {
            previousSwipeActionView!!.visibility = GONE
        }
    }

    /**
     * Puts the panel at its hidden offset first, so the bounce started when the image loads
     * travels from there; for example, with offset 40 it goes 40 → -bounce → 0.
     */
    override fun showNextGameSwitch(imageUri: Uri?, nextText: String?) {
        nextSwipeActionView!!.translationX = swipeViewHideTranslation.toFloat()
        nextSwipeActionView!!.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        nextSwipeActionView!!.setSwipeText(nextText)
        nextSwipeActionView!!.setImageUri(imageUri)
    }

    /**
     * Same order as showNextGameSwitch, starting from the negative offset on the left.
     */
    override fun showPreviousGameSwitch(imageUri: Uri?, previousText: String?) {
        previousSwipeActionView!!.translationX = -swipeViewHideTranslation.toFloat()
        previousSwipeActionView!!.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        previousSwipeActionView!!.setSwipeText(previousText)
        previousSwipeActionView!!.setImageUri(imageUri)
    }

    override fun showSwitchViews() {
        hideShowSwitchViews(false)
    }

    override fun showSwitches() {
        presenter!!.onShowSwitches()
    }

    /**
     * Only acts when the next panel is visible. It opens that panel with the tip text, locks
     * swiping, and fades the dim layer, close button and title from alpha 0 to 1 over 300 ms.
     */
    override fun showTip(title: String?, tip: String?) {
        if (nextSwipeActionView!!.visibility == View.VISIBLE) {
            tipTextView!!.text = title
            nextSwipeActionView!!.setSwipeText(tip)
            nextSwipeActionView!!.open()
            nextSwipeActionView!!.isSwipeDisabled = true
            // This local shadows the field, so the end listener clears the field through the outer
            // this and the field is assigned just before start.
            val tipAnimator = ValueAnimator.ofFloat(0f, 1f)
            tipAnimator.addUpdateListener { valueAnimator ->
                val alpha = valueAnimator.animatedValue as Float
                dimmedView!!.alpha = alpha
                closeImageView!!.alpha = alpha
                tipTextView!!.alpha = alpha
            }
            tipAnimator.duration = TIP_ANIMATION_DURATION_MS
            tipAnimator.addListener(object : AnimatorListener() {
                // The overlay becomes visible only when the fade starts, and both panels are
                // locked again at that point.
                override fun onAnimationStart(animation: Animator) {
                    previousSwipeActionView!!.isSwipeDisabled = true
                    nextSwipeActionView!!.isSwipeDisabled = true
                    dimmedView!!.visibility = View.VISIBLE
                    closeImageView!!.visibility = View.VISIBLE
                    tipTextView!!.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    this@QuickGameSwitchView.tipAnimator = null
                }
            })
            this.tipAnimator = tipAnimator
            tipAnimator.start()
        }
    }

    /**
     * Durations are in milliseconds: 500 for bounces, 250 for plain hide/show slides, and 300 for
     * the tip fade.
     */
    companion object {
        private const val LOG_TAG = "QuickGameSwitchView"
        private const val SWIPE_TRANSLATION_ANIMATION_DURATION_MS = 500L
        private const val SWIPE_HIDE_SHOW_ANIMATION_DURATION_MS = 250L
        private const val TIP_ANIMATION_DURATION_MS = 300L
        /**
         * The root of the layout must be a QuickGameSwitchView, or the cast throws. With
         * attachToRoot set to false, the container only supplies layout params, so the caller has
         * to add the view to it, and login state is set before attach.
         */
        fun newInstance(context: Context,
                        container: ViewGroup,
                        loginState: Boolean): QuickGameSwitchView {
            val view = LayoutInflater
                    .from(context)
                    .inflate(R.layout.view_quick_game_switch,
                            container,
                            false)
            val quickGameSwitchView = view as QuickGameSwitchView
            quickGameSwitchView.setLoginState(loginState)
            return view
        }
    }
}
