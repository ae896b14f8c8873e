/*
 * Source-only annotation grouping the two drop-down item type strings.
 */
package com.bralevo.middle.model.config.lobby

@Retention(AnnotationRetention.SOURCE)
annotation class DropDownItemType {
    companion object {
        const val ICON_START = "icon_start"
        const val ICON_END = "icon_end"
    }
}
