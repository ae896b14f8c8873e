/*
 * Turns a style configuration into a footer view tree. initializeView builds a vertical root and
 * passes the style's footerContent to processFooterItemList, which walks the ordered entries and
 * hands each one to a builder chosen by its key. The simple, flex and pager builders create a
 * container and, except for the pager, send their own content back through processFooterItemList
 * with a layout-params factory that suits that container. Image clicks and the pager (which gets
 * this delegate as its listener) end in onAction, which opens the action URL using the middle
 * layer's URLs.
 */
package com.bralevo.unified.footer.delegate

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.MarginLayoutParamsCompat

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.ActionData
import com.bralevo.unified.commons.model.OrderedJSONObject
import com.bralevo.unified.footer.pager.FooterPagerAdapter
import com.bralevo.unified.footer.pager.FooterPagerView
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.utils.Utils

import kotlinx.coroutines.CoroutineScope

/**
 * container and uiScope go to FooterDelegate; footerStyle is the root style, and its footerContent
 * decides both visibility and every view that is built.
 */
class SeparateConfigFooterDelegate(
    container: ViewGroup,
    val middleLayer: MiddleLayer,
    private val footerStyle: Style,
    uiScope: CoroutineScope
) : FooterDelegate(container, uiScope), FooterPagerAdapter.Listener {

    override fun initializeView() {
        // An empty footerContent makes isVisible false, so no root is added to the container at
        // all.
        if (!isVisible()) return
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            minimumHeight = resources.getDimensionPixelSize(R.dimen.footer_height)
            // The root style is applied before any children are added; each top-level entry then
            // gets full width and wraps its height.
            StyleHelper.applyViewStyle(this, footerStyle)
        }
        processFooterItemList(footerStyle.footerContent, layout) {
            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
        container.addView(layout, MATCH_PARENT, WRAP_CONTENT)
    }

    override fun isVisible(): Boolean = footerStyle.footerContent.isNotEmpty()

    /**
     * footerItem may be null only on the LOBBY_FOOTER_TEXT path; any other text is used as an I18N
     * key and needs a non-null item and text.
     */
    private fun createLabel(footerItem: Style?, container: ViewGroup, layoutParams: ViewGroup.LayoutParams) {
        val label = AppCompatTextView(container.context)
        footerItem?.let { StyleHelper.applyLabelStyle(label, it) }
        // The literal marker is not translated; setFooterText from FooterDelegate fills the label
        // instead.
        if ("LOBBY_FOOTER_TEXT" == footerItem?.text) {
            setFooterText(label)
        } else {
            // The translated string is parsed as HTML, so markup in the localized text is
            // rendered.
            label.text = AndroidUtils.fromHtml(I18N[footerItem?.text!!])
        }
        container.addView(label, layoutParams)
    }

    private fun createImage(footerItem: Style, container: ViewGroup, layoutParams: ViewGroup.LayoutParams) {
        // The fixed image size replaces whatever width and height the factory chose, for example
        // WRAP_CONTENT inside a flex layout.
        layoutParams.width = resources.getDimensionPixelSize(R.dimen.footer_separate_config_image_width)
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.footer_separate_config_image_height)
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            GlideImageProvider.ImageLoaderBuilder.forView(this)
                .path(StyleHelper.resolveImageUrl(context, footerItem.buttonImage))
                .doNotTransform(true)
                .build()
            // An item without actionData still gets a click listener, but the click does nothing.
            setOnClickListener { footerItem.actionData?.let(::onAction) }
        }
        container.addView(imageView, layoutParams)
    }

    private fun createSpace(footerItem: Style?, container: ViewGroup, layoutParams: ViewGroup.LayoutParams) {
        val view = View(context).apply {
            // Only the height is fixed, so the width stays as the factory set it: full width under
            // the root, wrap content inside rows.
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.footer_separate_config_space_height)
            footerItem?.also { StyleHelper.applyViewStyle(this, it) }
        }
        container.addView(view, layoutParams)
    }

    private fun createSeparator(footerItem: Style?, container: ViewGroup, layoutParams: ViewGroup.LayoutParams) {
        // The separator is a line view inside a FrameLayout: the wrapper takes the background and
        // the inner view takes the view style.
        val rootLayout = FrameLayout(context)
        val separatorView = View(context)
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.footer_separate_config_separator_height)
        val childLayoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        footerItem?.also {
            StyleHelper.applyViewStyle(separatorView, it)
            StyleHelper.applyBackground(rootLayout, it)
            // With image borders, the inner line is inset by the border margin at both ends, so
            // the wrapper's background shows at each end; hasImageBorders must not be null here.
            if (it.hasImageBorders()!!) {
                val margin = resources.getDimensionPixelSize(R.dimen.footer_separate_config_separator_border_margin)
                MarginLayoutParamsCompat.setMarginStart(childLayoutParams, margin)
                MarginLayoutParamsCompat.setMarginEnd(childLayoutParams, margin)
            }
        }
        rootLayout.addView(separatorView, childLayoutParams)
        container.addView(rootLayout, layoutParams)
    }

    private fun createSimpleContainer(footerItem: Style, container: ViewGroup, layoutParams: ViewGroup.LayoutParams) {
        // A container with no content adds nothing, not even an empty styled row.
        if (footerItem.content.isEmpty()) return
        val containerLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            StyleHelper.applyViewStyle(this, footerItem)
        }
        // Children sit side by side, centered, each wrapping its own size.
        processFooterItemList(footerItem.content, containerLayout) {
            LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        }
        container.addView(containerLayout, layoutParams)
    }

    private fun createPagerContainer(footerItem: Style, container: ViewGroup, layoutParams: ViewGroup.LayoutParams) {
        if (footerItem.content.isEmpty()) return
        // The pager gets the whole item, including its content, and this delegate as listener, so
        // its actions also go to onAction.
        val pager = FooterPagerView.newInstance(context, container, footerItem, this)
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.footer_separate_config_pager_height)
        StyleHelper.applyViewStyle(pager, footerItem)
        container.addView(pager, layoutParams)
    }

    private fun createFlexContainer(footerItem: Style, container: ViewGroup, layoutParams: ViewGroup.LayoutParams) {
        // Flex containers and flex groups differ only in the inner padding the container gets.
        createFlexLayout(footerItem, container, layoutParams, hasPadding = true)
    }

    private fun createFlexGroup(footerItem: Style, container: ViewGroup, layoutParams: ViewGroup.LayoutParams) {
        createFlexLayout(footerItem, container, layoutParams, hasPadding = false)
    }

    private fun createFlexLayout(footerItem: Style, container: ViewGroup, layoutParams: ViewGroup.LayoutParams, hasPadding: Boolean) {
        if (footerItem.content.isEmpty()) return
        val flexLayout = FlexboxLayout(context).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.CENTER
            if (hasPadding) {
                val padding = resources.getDimensionPixelSize(R.dimen.footer_separate_config_flex_padding)
                setPadding(padding, padding, padding, padding)
            }
        }
        // Centering only applies when the parent is a LinearLayout, such as the root or a simple
        // row; a flex layout nested in another flex layout gets FlexboxLayout params and skips
        // this.
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        }
        StyleHelper.applyViewStyle(flexLayout, footerItem)
        // Each child gets this margin at both start and end, so two neighbors end up twice the
        // spacing apart.
        val horizontalSpacing = resources.getDimensionPixelSize(R.dimen.footer_separate_config_flex_spacing)
        processFooterItemList(footerItem.content, flexLayout) {
            FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                MarginLayoutParamsCompat.setMarginStart(it, horizontalSpacing)
                MarginLayoutParamsCompat.setMarginEnd(it, horizontalSpacing)
            }
        }
        container.addView(flexLayout, layoutParams)
    }

    /**
     * Entries are handled in the order of the ordered object, so the config's key order is the
     * on-screen order.
     */
    private fun processFooterItemList(itemList: OrderedJSONObject<Style>, parentContainer: ViewGroup, layoutParamsFactory: () -> ViewGroup.LayoutParams) {
        for ((type, item) in itemList) {
            // A fresh params object is made for every entry because createImage, createSpace,
            // createSeparator and createPagerContainer change width or height on the object they
            // receive.
            val layoutParams = layoutParamsFactory()
            when (type) {
                "footer_element:simple" -> createSimpleContainer(item!!, parentContainer, layoutParams)
                "footer_element:flex" -> createFlexContainer(item!!, parentContainer, layoutParams)
                "flex_group" -> createFlexGroup(item!!, parentContainer, layoutParams)
                "footer_element:pager" -> createPagerContainer(item!!, parentContainer, layoutParams)
                "footer_element:empty_space" -> createSpace(item, parentContainer, layoutParams)
                "footer_element:separator_view" -> createSeparator(item, parentContainer, layoutParams)
                else -> {
                    // Keys may carry a suffix, so known types are also matched by prefix
                    when {
                        // Prefix matching lets several entries of one kind coexist under distinct
                        // keys: "flex_group_2" builds a flex group and "label_1" builds a label.
                        type.startsWith("flex_group") -> {
                            createFlexGroup(item!!, parentContainer, layoutParams)
                        }
                        type.startsWith("label") -> {
                            createLabel(item, parentContainer, layoutParams)
                        }
                        type.startsWith("button") -> {
                            createImage(item!!, parentContainer, layoutParams)
                        }
                        else -> {
                            // Unknown keys, such as "footer_element:other", are logged and
                            // skipped, and the rest of the list is still built.
                            Logger.w(LOG_TAG, "Unsupported item type: $type")
                        }
                    }
                }
            }
        }
    }

    override fun onAction(actionData: ActionData) {
        // The action must carry a URL; it is opened in the mode Utils picks, using the middle
        // layer's URL set.
        Utils.openUrlWithMode(context, middleLayer.getUrls, actionData.url!!)
    }

    companion object {
        private const val LOG_TAG = "SeparateConfigFooter"
    }
}
