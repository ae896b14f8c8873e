/*
 * A game tile view that sizes itself from the screen width and a column count, follows game state
 * while attached, and loads its icon through Glide. The companion's newInstance picks a layout
 * from the tile type and style, inflates it, and sets type, middle layer, styles, columns and
 * section id before the tile is attached. On attach the tile applies the current game state,
 * re-applies it on each emission of the middle layer's game state flow, and starts the icon load.
 * On detach it drops both subscriptions and recycles. onMeasure writes its computed sizes into its
 * own and its children's layout params, and may enlarge the parent.
 */
package com.bralevo.unified.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec.AT_MOST
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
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
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

open class GameItemView : BaseGameItemView {

    /**
     * The view group this tile is laid out in, or null while it is detached.
     */
    private val parentGroup: ViewGroup?
        get() = parent as? ViewGroup

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        findParent(this)
        val gameInfo = gameInfo

        // The state is applied once before subscribing, so the tile is correct without waiting for
        // an emission. Each emission re-reads gameState rather than using the emitted value, and
        // errors are logged instead of cancelling uiScope.
        onDownloadStateChanged(gameState)
        middleLayer.gameLayer.gameStateFlow
            .flowOn(Dispatchers.IO)
            .onEach { onDownloadStateChanged(gameState) }
            .onCompletion { }
            .catch { Logger.e(it) }
            .launchIn(uiScope)

        // The corner radius is in dp and falls back to 0 without a style. It is converted to
        // pixels for the radius call below.
        val cornerRadius = style?.cornerRadius ?: 0
        // The background acts as a placeholder until an image arrives. If loading fails it stays
        // visible.
        iconBackground?.visibility = View.VISIBLE
        GlideImageProvider.ImageLoaderBuilder.forView(icon)
            .priority(Priority.IMMEDIATE)
            .path(getIconByType(gameInfo))
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?, model: Any?, target: Target<Drawable>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide still deliver the drawable to the icon target.
                    iconBackground?.visibility = View.GONE
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Drawable>?, isFirstResource: Boolean
                ) = false

            })
            .radius(AndroidUtils.dpToPixels(context, cornerRadius))
            .build()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both unsubscriptions and recycle run after super, on every detach.
        unsubscribeFromGameDownloading()
        unsubscribeFromJackpotEvents()
        recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Worked example: screen width 1080, offset 40 and 3 columns give 1040 / 3 = 346.67,
        // truncated to 346. Margins of 8 and 8 then leave a width of 330.
        val containerSize = AndroidUtils.getScreenWidth() - getContainerOffset(parentGroup)
        val itemWidth = (containerSize / columns).toInt()

        var width = itemWidth
        // The cast requires margin layout params from the parent. Other params types throw
        // ClassCastException.
        width -= (layoutParams as ViewGroup.MarginLayoutParams).rightMargin
        width -= (layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        ((layoutParams as ViewGroup.MarginLayoutParams)).width = width

        //Game item view container height
        var height = context.resources.getDimension(R.dimen.game_item_view_title_height).toInt()
        title?.apply {
            // A single-line title reserves half the title-height dimension.
            if (maxLines == 1) height /= 2
        }
        // style must already be set, which newInstance does through applyStyle. A hidden title
        // reserves no height.
        if (style!!.isHideGameTitle == true) {
            height = 0
        }
        // 30x10 tiles are a third as tall as they are wide. Other tiles scale by columns over the
        // section's default, so 2 columns against a default of 3 gives 330 × 0.667 ≈ 220.
        val ratio = if (type == IGameItemView.Type.TILE_30x10) 1 / 3f
        else columns / getDefaultColumnsCount(context, sectionId)
        (layoutParams as ViewGroup.MarginLayoutParams).height = Math.round(width * ratio) + height

        // Only the width is scaled by type.weight. The height wraps the icon.
        iconContainer!!.layoutParams.width = (width * type.weight).toInt()
        iconContainer!!.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        //Game item icon height
        val params = icon.layoutParams as ViewGroup.MarginLayoutParams
        params.width = (width * type.weight).toInt()
        // The icon loses its own margins before its height is derived from the ratio.
        params.width -= params.leftMargin + params.rightMargin
        params.height = Math.round(params.width * ratio)

        if (!style!!.isHideGameTitle!!) {
            //Game item view title height
            val titleParams = title!!.layoutParams as ViewGroup.MarginLayoutParams
            titleParams.height = height
            titleParams.width = width
            // The title width subtracts the tile margins, which were already taken off width
            // above, and the title's own margins.
            titleParams.width -= (layoutParams as ViewGroup.MarginLayoutParams).rightMargin +
                    (layoutParams as ViewGroup.MarginLayoutParams).leftMargin +
                    titleParams.leftMargin + titleParams.rightMargin
            // A present dots menu takes its width out of the title.
            dotsMenu?.run { title!!.layoutParams.width -= dotsMenu!!.layoutParams.width }
        }

        // The incoming specs are ignored. The computed params are passed as UNSPECIFIED sizes.
        super.onMeasure(
            makeMeasureSpec(this.layoutParams.width, UNSPECIFIED),
            makeMeasureSpec(this.layoutParams.height, UNSPECIFIED)
        )

        // The ripple is sized to the final measured tile. Children are then re-measured with that
        // size as an upper bound.
        rippleView!!.layoutParams.width = measuredWidth
        rippleView!!.layoutParams.height = measuredHeight
        measureChildren(
            makeMeasureSpec(measuredWidth, AT_MOST),
            makeMeasureSpec(measuredHeight, AT_MOST)
        )

        parentGroup?.run {
            // The parent only ever grows to fit this tile and is never shrunk.
            if (measuredHeight < this@GameItemView.measuredHeight) {
                layoutParams.height = this@GameItemView.measuredHeight
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    companion object {

        @JvmOverloads
        fun newInstance(
            ctx: Context, parent: ViewGroup, type: IGameItemView.Type, style: Style,
            middleLayer: IMiddleLayer, columns: Float = getDefaultColumnsCount(ctx),
            sectionId: String = "grid_game:grid_layout_3"
        ): BaseGameItemView {
            // A true isHideGameTitle chooses a no-title layout, with the rounded variant when
            // isRoundedCorners is true. A false or null value chooses the titled layout. Types not
            // listed map to -1.
            val layout = when (type) {
                IGameItemView.Type.TILE_10x10, IGameItemView.Type.TILE_15x10, IGameItemView.Type.TILE_15x20 ->
                    when (style.isHideGameTitle) {
                        true -> {
                            when {
                                style.isRoundedCorners == true -> R.layout.view_game_item_default_no_title_rounded
                                else -> R.layout.view_game_item_default_no_title
                            }
                        }
                        else -> R.layout.view_game_item_default
                    }
                IGameItemView.Type.TILE_30x10 -> when (style.isHideGameTitle) {
                    true -> {
                        when {
                            style.isRoundedCorners == true -> R.layout.view_game_item_default_no_title_rounded
                            else -> R.layout.view_game_item_tile_30x10_no_title
                        }
                    }
                    else -> R.layout.view_game_item_tile_30x10
                }
                else -> -1
            }

            // attachToRoot is false, so the parent only supplies layout params. The layout's root
            // must be a GameItemView for the cast.
            return LayoutInflater.from(ctx).inflate(layout, parent, false)
                    .let { it as GameItemView }.also {
                        it.type = type
                        it.middleLayer = middleLayer
                        // The dots menu style is looked up under the key "3_dots_menu" in the
                        // common styles.
                        it.dotsMenuStyle = middleLayer.lobbyRepository.commonStyles.requireConfigStyle("3_dots_menu")
                        it.applyStyle(style)
                        it.columns = columns
                        it.sectionId = sectionId
                    }
        }

        // Columns are derived from the section id, so the section id decides both the columns and
        // the height ratio.
        fun newInstance(
            ctx: Context, parent: ViewGroup, type: IGameItemView.Type, style: Style,
            middleLayer: IMiddleLayer, sectionId: String
        ): BaseGameItemView =
            newInstance(ctx, parent, type, style, middleLayer, getDefaultColumnsCount(ctx, sectionId), sectionId)

        fun getDefaultColumnsCount(context: Context): Float {
            val textResId = R.string.opened_category_horizontal_scroll_small_columns
            // The column count is parsed from a string resource. A non-numeric value throws
            // NumberFormatException.
            return context.resources.getString(textResId).toFloat()
        }

        // Only the two listed section ids use the open_category_layout_5 count. Any other id,
        // including null, uses the default.
        fun getDefaultColumnsCount(context: Context, type: String?): Float =
            when (type) {
                "grid_game:grid_layout_5", "grid_game:grid_layout_3_with_ratio" -> {
                    val textResId = R.string.open_category_layout_5
                    context.resources.getString(textResId).toFloat()
                }
                else -> getDefaultColumnsCount(context)
            }
    }
}
