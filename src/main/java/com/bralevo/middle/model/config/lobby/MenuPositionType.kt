/*
 * A source-only StringDef that lets lint limit annotated strings to the capitalised values "Top"
 * and "Bottom".
 */
package com.bralevo.middle.model.config.lobby

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(MenuPositionType.BOTTOM, MenuPositionType.TOP)
annotation class MenuPositionType {
    companion object {
        const val TOP = "Top"
        const val BOTTOM = "Bottom"
    }
}
