/*
 * Groups URL query parameter names as string constants in the companion of an annotation that is
 * kept only in source.
 */
package com.bralevo.unified.commons

@Retention(AnnotationRetention.SOURCE)
annotation class UrlParamKey {
    companion object {
        const val GAME_CODE = "game_code"
        const val GAME_CODE1 = "gamecode"
        const val PHYSICAL_TABLE_ID = "physical_table_id"
        const val TABLE_ID = "table_id"
        const val NETWORK_ID = "network_id"
        const val UKEY = "ukey"
        const val EXTERNAL_TOKEN_2 = "ExternalToken2"
    }
}
