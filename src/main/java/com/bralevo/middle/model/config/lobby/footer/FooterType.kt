/*
 * Lists the two footer type strings, default and separate config, plus an annotation through which
 * lint restricts annotated String values to them. With SOURCE retention it has no effect at
 * runtime.
 */
package com.bralevo.middle.model.config.lobby.footer

import androidx.annotation.StringDef
import com.bralevo.middle.model.config.lobby.footer.FooterType.Companion.FOOTER_TYPE_DEFAULT
import com.bralevo.middle.model.config.lobby.footer.FooterType.Companion.FOOTER_TYPE_SEPARATE_CONFIG
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
@StringDef(FOOTER_TYPE_DEFAULT, FOOTER_TYPE_SEPARATE_CONFIG)
annotation class FooterType {
    companion object {
        const val FOOTER_TYPE_DEFAULT = "footer_default"
        const val FOOTER_TYPE_SEPARATE_CONFIG = "footer_separate_config"
    }
}
