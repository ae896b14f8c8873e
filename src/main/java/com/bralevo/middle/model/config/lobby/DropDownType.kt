/*
 * Source-only annotation grouping the two drop-down type strings.
 */
package com.bralevo.middle.model.config.lobby

@Retention(AnnotationRetention.SOURCE)
annotation class DropDownType {
    companion object {
        const val ARROW_TO_ANCHOR = "arrow_to_anchor"
        const val DEFAULT = "default"
    }
}
