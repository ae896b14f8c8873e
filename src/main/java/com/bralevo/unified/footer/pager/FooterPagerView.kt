/*
 * Shows a ViewPager of footer pages between a start arrow and an end arrow that step back and
 * forward through the pages. newInstance inflates the layout, which runs onFinishInflate to bind
 * the views and listeners, then sets the style and listener and calls initialize. initialize loads
 * both arrow bitmaps in uiScope off the main thread and installs the adapter. After that,
 * onPageSelected keeps the arrows' visibility in step with the current page, and detaching from
 * the window cancels any loads still running.
 */
package com.bralevo.unified.footer.pager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FooterPagerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    ViewPager.OnPageChangeListener,
    View.OnClickListener {

    /**
     * Hosts the bitmap-loading coroutines launched by initialize; onDetachedFromWindow cancels its
     * children.
     */
    private val uiScope: CoroutineScope = newUiScope

    //UI elements
    internal lateinit var startImageView: ImageView
    internal lateinit var endImageView: ImageView
    private lateinit var viewPager: ViewPager

    //Data
    private lateinit var adapter: FooterPagerAdapter
    /**
     * Must be set before initialize runs, because reading an unset lateinit property throws.
     */
    internal lateinit var footerItem: Style
    private lateinit var adapterListener: FooterPagerAdapter.Listener

    /**
     * Needs the views already bound by onFinishInflate and both footerItem and adapterListener
     * already set, which is the order newInstance follows.
     */
    private fun initialize() {
        uiScope.launch(EmptyCoroutineContext) {
            // The two children run inside coroutineScope, so an exception thrown inside either
            // child is rethrown here and caught below.
            try {
                coroutineScope {
                launch {
                    // The bitmap is decoded on the IO dispatcher, and the ImageView is set after
                    // withContext returns, back in the launching coroutine's context.
                    val bitmap = withContext(Dispatchers.IO + Job()) {
                        StyleHelper.getBitmap(startImageView.context, footerItem.buttonLeftIcon)
                    }
                    startImageView.setImageBitmap(bitmap)
                }

                launch {
                    val bitmap = withContext(Dispatchers.IO + Job()) {
                        StyleHelper.getBitmap(endImageView.context, footerItem.buttonRightIcon)
                    }
                    endImageView.setImageBitmap(bitmap)
                }
                }
            } catch (e: Throwable) {
                // Failures are logged instead of being propagated
                val error = if (e is CancellationException) {
                    // Wraps the cancellation with the class name from stack frame 2 so the log
                    // shows where it happened, and keeps the original exception as the cause.
                    CancellationException(
                        "Cancellation of " + Thread.currentThread().stackTrace[2].className,
                        e
                    )
                } else {
                    e
                }
                Logger.e(error)
            }
        }

        // Stores the new adapter in the field as well, so onPageSelected can read its count later.
        viewPager.adapter = FooterPagerAdapter(
            FooterPagerModel.create(
                context,
                footerItem.content.orderedContent
            ), footerItem, adapterListener
        ).also {
            adapter = it
        }
        val count = adapter.count
        // These settings match page 0. Start is hidden, and end is shown only when there is a next
        // page: a count of 1 hides both arrows, and a count of 3 shows only end.
        startImageView.visibility = View.GONE
        endImageView.visibility = if (count <= 1) View.GONE else View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestLayout()
    }

    override fun onClick(v: View) {
        when (v) {
            // ViewPager clamps currentItem to the valid range, so stepping past either end leaves
            // the page unchanged.
            startImageView -> viewPager.currentItem -= 1
            endImageView -> viewPager.currentItem += 1
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any bitmap loads still pending once the view leaves the window.
        uiScope.cancelChildren()
    }

    /**
     * Runs during inflation, before newInstance's apply block, so the lateinit views are bound by
     * the time initialize uses them.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        //find view
        startImageView = findViewById(R.id.start_imageview)
        endImageView = findViewById(R.id.end_imageview)
        viewPager = findViewById(R.id.viewpager)

        startImageView.setOnClickListener(this)
        endImageView.setOnClickListener(this)

        viewPager.addOnPageChangeListener(this)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // This holds the last index. With 3 pages it is 2, so position 0 shows only end, position
        // 1 shows both arrows, and position 2 shows only start.
        val count = adapter.count - 1
        startImageView.visibility = if (position > 0) View.VISIBLE else View.GONE
        endImageView.visibility = if (position >= count) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Creates a new instance of [FooterPagerView]
         *
         * @param context The context to use for inflating xml layouts
         * @param container Container that will hold [FooterPagerView]
         * @param footerItem Footer style item used by the pager
         * @param adapterListener Listener passed to the [FooterPagerAdapter]
         */
        fun newInstance(context: Context, container: ViewGroup, footerItem: Style,
                        adapterListener: FooterPagerAdapter.Listener): FooterPagerView {

            // Inflates without attaching, so the caller adds the view to container itself. The
            // cast needs the layout's root element to be this class.
            return (LayoutInflater.from(context).inflate(R.layout.view_footer_pager, container, false) as FooterPagerView)
                .apply {
                    this.footerItem = footerItem
                    this.adapterListener = adapterListener
                    initialize()
                }
        }
    }
}
