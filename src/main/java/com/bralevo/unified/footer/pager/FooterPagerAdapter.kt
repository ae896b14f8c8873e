/*
 * Builds the footer's swipeable pages for a ViewPager from a FooterPagerModel. For each requested
 * position, instantiateItem builds a one-row FlexboxLayout page of groups. Each group is a
 * RelativeLayout holding a centered row of image icons with a title below it whose width matches
 * the row. The page is added to the container and returned wrapped in a ViewHolder, which
 * destroyItem and isViewFromObject later use to find and remove it. Icon taps pass their
 * ActionData to the optional Listener, and groupTitleStyle, when given, styles every group title.
 */
package com.bralevo.unified.footer.pager

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.viewpager.widget.PagerAdapter
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.menu.ActionData
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.StyleHelper

class FooterPagerAdapter(private val model: FooterPagerModel,
                         private val groupTitleStyle: Style?,
                         private val listener: Listener?) :
    PagerAdapter() {

    companion object {
        private const val LOG_TAG = "FooterPagerAdapter"
    }

    /**
     * The returned ViewHolder, not the view itself, is the key the pager hands back to destroyItem
     * and isViewFromObject, which is why both of them cast their object to ViewHolder.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val pageModel = model.pageList[position]
        val view = createPageView(context, pageModel)
        container.addView(view)
        return ViewHolder(view)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = (obj as ViewHolder).view
        container.removeView(view)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == (obj as ViewHolder).view
    }

    override fun getCount() = model.pageList.size

    private fun createPageView(context: Context, pageModel: FooterPagerModel.Page): View {
        val resources = context.resources
        val pageLayout = FlexboxLayout(context)
        val padding = resources.getDimensionPixelSize(R.dimen.footer_separate_config_page_horizontal_padding)
        pageLayout.setPadding(padding, 0, padding, 0)

        pageLayout.flexWrap = FlexWrap.NOWRAP
        val count = resources.getInteger(R.integer.footer_page_centered_item_count)
        // A page whose groups together hold at least the configured number of icons is centered,
        // and a page with fewer icons is aligned to the start edge.
        pageLayout.justifyContent = if (pageModel.iconCount >= count) JustifyContent.CENTER else JustifyContent.FLEX_START

        pageModel.groupList.forEach {
            val groupView = createGroupView(context, it)
            // Each group fills the page height and takes only the width it needs, and NOWRAP keeps
            // every group on a single row.
            val layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            pageLayout.addView(groupView, layoutParams)
        }
        return pageLayout
    }

    private fun createGroupView(context: Context, groupModel: FooterPagerModel.Group): View {
        val resources = context.resources
        val groupLayout = RelativeLayout(context)

        val iconLayout = FlexboxLayout(context)
        // The icon row needs an id so the title can be placed BELOW it in the RelativeLayout.
        val iconLayoutId = AndroidUtils.generateViewId()
        iconLayout.id = iconLayoutId
        iconLayout.flexWrap = FlexWrap.NOWRAP
        iconLayout.justifyContent = JustifyContent.CENTER

        val iconWidth = resources.getDimensionPixelSize(R.dimen.footer_separate_config_pager_icon_width)
        val iconHeight = resources.getDimensionPixelSize(R.dimen.footer_separate_config_pager_icon_height)
        val iconSpacing = resources.getDimensionPixelSize(R.dimen.footer_separate_config_page_icon_spacing)
        groupModel.iconList.forEachIndexed { index, icon ->
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            GlideImageProvider.ImageLoaderBuilder
                    .forView(imageView)
                    .path(StyleHelper.resolveImageUrl(imageView.context, icon.imageUrl))
                    .doNotTransform(true)
                    .build()

            val outerParams = FlexboxLayout.LayoutParams(iconWidth, iconHeight)
            // Only the gaps between icons get spacing, so the last icon has no end margin. This
            // keeps the row width at iconWidth * n + (n - 1) * iconSpacing, the same formula the
            // title width uses further down.
            if (index != groupModel.iconList.size - 1) {
                MarginLayoutParamsCompat.setMarginEnd(outerParams, iconSpacing)
            }
            imageView.setOnClickListener { notifyAction(icon.actionData) }
            iconLayout.addView(imageView, outerParams)
        }

        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        val margin = resources.getDimensionPixelSize(R.dimen.footer_separate_config_page_group_spacing)
        MarginLayoutParamsCompat.setMarginStart(params, margin)
        MarginLayoutParamsCompat.setMarginEnd(params, margin)
        groupLayout.addView(iconLayout, params)

        val titleView = AppCompatTextView(context)
        titleView.gravity = Gravity.CENTER

        titleView.maxLines = resources.getInteger(R.integer.footer_page_title_max_lines_count)
        titleView.ellipsize = TextUtils.TruncateAt.END
        titleView.text = groupModel.title
        if (groupTitleStyle != null) {
            StyleHelper.applyLabelStyle(titleView, groupTitleStyle)
        }

        val size = groupModel.iconList.size
        val padding = resources.getDimensionPixelSize(R.dimen.footer_separate_config_page_title_additional_space)
        // The title is as wide as the icon row plus the extra space on both sides. For example, 3
        // icons of 40 px with 8 px spacing and 10 px extra give 10 + 10 + 120 + 16 = 156 px.
        // Because of maxLines and END ellipsizing, a longer title is cut off rather than widening
        // the group.
        val titleLayoutParams = RelativeLayout.LayoutParams(padding + padding + iconWidth * size + (size - 1) * iconSpacing, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.BELOW, iconLayoutId)
            addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            topMargin = resources.getDimensionPixelSize(R.dimen.footer_separate_config_page_title_margin_top)
        }
        groupLayout.addView(titleView, titleLayoutParams)

        return groupLayout
    }

    /**
     * A tap is dropped when no listener was given.
     */
    private fun notifyAction(actionData: ActionData) {
        listener?.onAction(actionData)
    }

    class ViewHolder(internal val view: View)

    interface Listener {
        fun onAction(actionData: ActionData)
    }
}
