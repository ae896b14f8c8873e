/*
 * Source-only annotation grouping the allowed category button type strings; it is not kept at run
 * time and checks no values.
 */
package com.bralevo.middle.model.config.lobby

@Retention(AnnotationRetention.SOURCE)
annotation class CategoryButtonType {
    companion object {
        const val CATEGORY_BUTTON_TYPE_DEFAULT = "default"
        const val CATEGORY_BUTTON_TYPE_DEFAULT_WITH_BORDER = "default_with_border"
        const val CATEGORY_BUTTON_TYPE_START_OVERLAY = "start_overlay"
        const val CATEGORY_BUTTON_TYPE_DEFAULT_WITH_SEPARATOR = "default_with_separator"
    }
}
