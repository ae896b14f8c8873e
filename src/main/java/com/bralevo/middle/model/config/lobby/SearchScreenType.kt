/*
 * A source-only StringDef that lets lint limit annotated strings to "type1" or "type2"; it leaves
 * nothing behind at runtime.
 */
package com.bralevo.middle.model.config.lobby

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(SearchScreenType.TYPE1, SearchScreenType.TYPE2)
annotation class SearchScreenType {
    companion object {
        const val TYPE1 = "type1"
        const val TYPE2 = "type2"
    }
}
