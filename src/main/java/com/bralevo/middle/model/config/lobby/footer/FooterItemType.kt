/*
 * Defines the allowed type strings of a footer item, plus an annotation that Android lint uses to
 * flag any other string passed where @FooterItemType is expected. The constants live in the
 * annotation's companion so that StringDef can reference them. FooterItem's type is marked with
 * this annotation.
 */
package com.bralevo.middle.model.config.lobby.footer

import androidx.annotation.StringDef
import com.bralevo.middle.model.config.lobby.footer.FooterItemType.Companion.FOOTER_ITEM_TYPE_FLEX_CONTAINER
import com.bralevo.middle.model.config.lobby.footer.FooterItemType.Companion.FOOTER_ITEM_TYPE_FLEX_GROUP
import com.bralevo.middle.model.config.lobby.footer.FooterItemType.Companion.FOOTER_ITEM_TYPE_IMAGE
import com.bralevo.middle.model.config.lobby.footer.FooterItemType.Companion.FOOTER_ITEM_TYPE_LABEL
import com.bralevo.middle.model.config.lobby.footer.FooterItemType.Companion.FOOTER_ITEM_TYPE_PAGER_CONTAINER
import com.bralevo.middle.model.config.lobby.footer.FooterItemType.Companion.FOOTER_ITEM_TYPE_PAGER_GROUP
import com.bralevo.middle.model.config.lobby.footer.FooterItemType.Companion.FOOTER_ITEM_TYPE_SEPARATOR
import com.bralevo.middle.model.config.lobby.footer.FooterItemType.Companion.FOOTER_ITEM_TYPE_SIMPLE_CONTAINER
import com.bralevo.middle.model.config.lobby.footer.FooterItemType.Companion.FOOTER_ITEM_TYPE_SPACE
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * SOURCE retention keeps the annotation out of the compiled classes, so nothing checks it at
 * runtime and JSON with an unlisted type still deserializes.
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    FOOTER_ITEM_TYPE_LABEL,
    FOOTER_ITEM_TYPE_IMAGE,
    FOOTER_ITEM_TYPE_SEPARATOR,
    FOOTER_ITEM_TYPE_FLEX_CONTAINER,
    FOOTER_ITEM_TYPE_PAGER_CONTAINER,
    FOOTER_ITEM_TYPE_FLEX_GROUP,
    FOOTER_ITEM_TYPE_PAGER_GROUP,
    FOOTER_ITEM_TYPE_SIMPLE_CONTAINER,
    FOOTER_ITEM_TYPE_SPACE
)
annotation class FooterItemType {
    companion object {
        const val FOOTER_ITEM_TYPE_LABEL = "label"
        /**
         * The image item type matches the JSON string "button".
         */
        const val FOOTER_ITEM_TYPE_IMAGE = "button"
        /**
         * Containers, the separator and empty space carry the "footer_element:" prefix, while
         * label, button and the two group types do not.
         */
        const val FOOTER_ITEM_TYPE_SEPARATOR = "footer_element:separator_view"
        const val FOOTER_ITEM_TYPE_FLEX_CONTAINER = "footer_element:flex"
        const val FOOTER_ITEM_TYPE_PAGER_CONTAINER = "footer_element:pager"
        const val FOOTER_ITEM_TYPE_FLEX_GROUP = "flex_group"
        const val FOOTER_ITEM_TYPE_PAGER_GROUP = "pager_group"
        const val FOOTER_ITEM_TYPE_SIMPLE_CONTAINER = "footer_element:simple"
        const val FOOTER_ITEM_TYPE_SPACE = "footer_element:empty_space"
    }
}
