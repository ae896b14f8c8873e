/*
 * A RelativeLayout that builds its children lazily: a DimmedProgressView filling the layout and a
 * centred animation image, created only once the view is visible. Progress and style are kept in
 * fields, so values set before the children exist are applied when init finally runs. After that,
 * the setters pass values straight to the children. init runs from each constructor and from every
 * setVisibility call, and isInitialized keeps the children from being added twice.
 */
package com.bralevo.unified.view

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.StyleHelper

class ProgressViewWithAnimation : RelativeLayout {

    var progress: Int = 0
        set(value) {
            field = value
            if (isInitialized) {
                progressView?.progress = value
            }
        }

    /**
     * Becomes true once the children are added. The progress setter and applyStyle forward values
     * to the children only after this.
     */
    private var isInitialized = false
    private var progressView: DimmedProgressView? = null
    private var animationView: ImageView = ImageView(context)
    private var style : Style? = null

    private val paint = Paint(0)

    constructor(context: Context) : super(context) {
        init()
        paint.color = resources.getColor(R.color.dimmed_gameitem_progress_color)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
        paint.color = resources.getColor(R.color.dimmed_gameitem_progress_color)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
        paint.color = resources.getColor(R.color.dimmed_gameitem_progress_color)
    }

    private fun init() {
        // A view that starts hidden puts off building its children until a later setVisibility
        // call makes it visible.
        if (visibility == View.VISIBLE && !isInitialized) {
            // The same dimension is used for width and height, so the animation image is square.
            val width = resources.getDimension(R.dimen.phone_42dp_h).toInt()
            val height = resources.getDimension(R.dimen.phone_42dp_h).toInt()
            animationView.layoutParams =  RelativeLayout.LayoutParams(width, height)
                    .apply {
                        addRule(CENTER_IN_PARENT)
                    }

            // In the constructors the style is still null, so no image loads here. applyStyle
            // loads it later.
            updateAnimationController()

            progressView = DimmedProgressView(context).apply {
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            // The progress view is added first, so the animation image draws on top of it.
            addView(progressView)
            addView(animationView)

            isInitialized = true
            progressView?.progress = progress
            progressView?.applyStyle(style)
        }
    }

    private fun updateAnimationController() {
        // Does nothing when there is no style or no animation URL, so any image already loaded
        // stays in place.
        style?.progressAnimationUmageUrl?.let {
            GlideImageProvider()
                    .setImageURI(animationView,
                            Uri.parse(StyleHelper.resolveImageUrlNoDpi(it)))
        }
    }

    /**
     * The style is always stored. It reaches the children only once they exist, or otherwise when
     * init runs.
     */
    fun applyStyle(style: Style?) {
        this.style = style
        if (isInitialized) {
            progressView?.applyStyle(style)
            updateAnimationController()
        }
    }

    companion object {
        private const val LOG_TAG = "ProgressViewWithAnimation"
    }

    /**
     * Every visibility change tries init again.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        init()
    }
}
