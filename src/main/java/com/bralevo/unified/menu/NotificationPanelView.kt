/*
 * Shows a notification panel that slides in from the right and is driven by a Boolean flow.
 * collect stores the flow and slides the panel out whenever a true value arrives. show sets the
 * text and waits for the first false value to slide the panel in, and the panel slides out again
 * on its own after five seconds. Each finished slide-out pushes true into notificationShown. Both
 * collectors launch in uiScope, which is cancelled when the view leaves the window, and collect
 * must be called before show.
 */
package com.bralevo.unified.menu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.menu.INotificationPanel
import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class NotificationPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), INotificationPanel {
    /**
     * Set by collect and read by show, so calling show before collect throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flow: Flow<Boolean>
    private var job: Job? = null
    /**
     * Starts false and receives true after each slide-out finishes; callers read it through
     * notificationShown().
     */
    var notificationShown = MutableStateFlow(false)
    private val uiScope = newUiScope

    companion object {
        fun newInstance(context: Context, root: ViewGroup): NotificationPanelView {
            // Needs an Activity context and a notification_panel layout whose root is this class,
            // or a cast throws ClassCastException. Passing false means root is not given the view
            // as a child.
            return (context as Activity).layoutInflater.inflate(R.layout.notification_panel, root, false) as NotificationPanelView
        }
    }

    private fun animateOpen(width: Int) {

        // The panel starts one full width to the right. For example, width 300 places it at 300,
        // slides it to 0, and later slides it back to 300.
        translationX = width.toFloat()
        visibility = View.VISIBLE
        animate().setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Slide the panel back out after it has been shown for a while
                Handler().postDelayed({
                    animateClose(width)
                }, 5000)
            }
        })
            .translationX(0f)
            .start()
    }

    private fun animateClose(width: Int) {
        // setListener replaces the opening listener, so only this end handler runs after the
        // slide-out.
        animate().setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                notificationShown.onNext(true)
                visibility = View.GONE
            }
        })
            .translationX(width.toFloat())
            .start()
    }

    fun applyStyle(style: Style?, iconId: String?, labelId: String, viewImageBg: String?) {
        this.textView?.apply {
            // The looked-up entry is null when style, its content or the key is missing, and the
            // helper receives that null.
            StyleHelper.applyLabelStyle(this, style?.content?.let { styleMap ->
                styleMap[labelId]
            })
        }
        this.imageView?.apply {
            StyleHelper.applyImageStyle(this, style?.content?.let { styleMap ->
                styleMap[iconId]
            })
        }
        viewImageBg?.apply {
            StyleHelper.setBgImage(this@NotificationPanelView, this)
        }
    }

    var imageView: ImageView? = null
    var textView: TextView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // These casts assume the ids name an ImageView and a TextView in the inflated layout.
        // Until this runs, applyStyle and show skip the null views.
        imageView = findViewById<View>(R.id.right_menu_notification_label) as ImageView
        textView = findViewById<View>(R.id.right_menu_notification_text) as TextView
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        uiScope.cancel()
    }

    override fun collect(flow: Flow<Boolean>) {
        this.flow = flow
        // flowOn moves only the upstream steps to IO. onEach and the steps after it run in
        // uiScope's context.
        flow.distinctUntilChanged().flowOn(Dispatchers.IO)
            .onEach {
                // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the panel's wanted
                // width, which is used as the off-screen distance.
                measure(0, 0)
                val width: Int = measuredWidth
                // Only true acts here, and a repeated true is dropped by distinctUntilChanged.
                if (it) {
                    animateClose(width)
                }
            }
            .onCompletion {

            }
            .catch { t: Throwable? -> Logger.e(t) }
            .launchIn(uiScope)
    }

    override val view: View
        get() = this

    override fun notificationShown(): Flow<Boolean> {
        return notificationShown
    }

    override fun show(text: String) {
        this.textView?.text = text
        // The collector cancels its own coroutine after the first false value. Without
        // that, every later false value would reopen the panel.
        job =
            flow.distinctUntilChanged().flowOn(Dispatchers.IO)
                .onEach {
                    // Each show call starts a fresh collector, so the first false value it
                    // receives counts even if earlier collectors saw it.
                    if (!it) {
                        measure(0, 0)
                        val width: Int = measuredWidth
                        animateOpen(width)
                        // Only the first pending notification opens the panel
                        currentCoroutineContext().cancel()
                    }
                }
                .onCompletion {

                }
                .catch { t: Throwable? -> Logger.e(t) }
                .launchIn(uiScope)
    }

}
