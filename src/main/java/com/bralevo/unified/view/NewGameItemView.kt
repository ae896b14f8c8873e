/*
 * A game tile that loads its icon through Glide when attached, sizes the icon and the jackpot
 * strip while measuring, and drops its jackpot subscriptions and resources when detached. Tiles
 * are built with newInstance. It inflates one of two layouts, depending on whether the style hides
 * the title, and passes the view to initView. initView fills in the type, middle layer, menu
 * style, style, columns and section id. onMeasure reads the jackpot height that applyStyle stores.
 */
package com.bralevo.unified.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.utils.GlideImageProvider.ImageLoaderBuilder

open class NewGameItemView : BaseGameItemView {

    /**
     * Jackpot strip height in dp, taken from the style's "view:jackpot_background" content style.
     * If it is null or not positive, onMeasure uses half the icon height instead.
     */
    private var jackpotHeight: Int? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun applyStyle(style: Style?) {
        super.applyStyle(style)
        jackpotHeight = style?.getContentStyle("view:jackpot_background")?.phoneHeight
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findParent(this)

        val gameInfo = gameInfo
        // Replays the current gameState each time the view is attached.
        onDownloadStateChanged(gameState)
        val cornerRadius = style?.cornerRadius ?: 0

        // The placeholder background is shown before every load and is hidden only in
        // onResourceReady, so it stays visible when the load fails.
        iconBackground?.visibility = View.VISIBLE
        ImageLoaderBuilder
                .forView(icon)
                .priority(Priority.IMMEDIATE)
                .path(getIconByType(gameInfo))
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide carry on with its default failure handling on the
                    // target.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?,
                                                 model: Any?,
                                                 target: Target<Drawable>?,
                                                 dataSource: DataSource?,
                                                 isFirstResource: Boolean): Boolean {
                        // Returning false here too means Glide still puts the drawable into the
                        // icon itself.
                        iconBackground?.visibility = View.GONE
                        return false
                    }
                })
                .radius(AndroidUtils.dpToPixels(context, cornerRadius))
                .build()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unsubscribeFromJackpotEvents()
        recycle()
    }

    // Icon height follows the tile type's ratio; the jackpot strip gets half of it unless the style sets its height.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first pass gives the icon its measured width. The second pass at the end measures
        // again with the new layout params.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = icon.measuredWidth
        // Example: a 300 px wide icon with a ratio of 1.5 gets a height of 200 px, and the jackpot
        // strip gets 100 px.
        val h = w / type.ratio()
        val params = icon.layoutParams as MarginLayoutParams
        params.width = w
        params.height = h.toInt()

        val height = params.height
        icon.layoutParams = params

        val jackpotParams = jackpotView?.layoutParams as MarginLayoutParams

        jackpotParams.height = height / 2

        // Only a positive style height replaces the half-height default. For example, 40 gives 40
        // dp in pixels.
        jackpotHeight?.let { if (it > 0) jackpotParams.height = AndroidUtils.dpToPixels(context, it) }

        jackpotView?.layoutParams = jackpotParams
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {

        /**
         * Fills in an existing view and returns that same view. applyStyle runs after type and
         * middleLayer are set, and before columns and sectionId are set.
         */
        fun initView(view: NewGameItemView, type: IGameItemView.Type, style: Style?,
                     middleLayer: IMiddleLayer, columns: Float, sectionId: String): BaseGameItemView {

            view.apply {
                this.type = type
                this.middleLayer = middleLayer
                dotsMenuStyle = middleLayer.lobbyRepository.commonStyles.requireConfigStyle("3_dots_menu")
                applyStyle(style)
                this.columns = columns
                this.sectionId = sectionId
            }
            return view
        }

        fun newInstance(ctx: Context, parent: ViewGroup, type: IGameItemView.Type,
                        style: Style?, middleLayer: IMiddleLayer, columns: Float, sectionId: String): BaseGameItemView {
            // A null style or a null flag picks the layout that has a title. Inflating with
            // attachToRoot false leaves adding the view to the caller.
            val layout = if (style?.isHideGameTitle == true)
                R.layout.view_game_item_default_new_no_title else R.layout.view_game_item_default_new
            return initView(LayoutInflater.from(ctx).inflate(layout, parent, false) as NewGameItemView, type, style, middleLayer, columns, sectionId)
        }
    }
}
