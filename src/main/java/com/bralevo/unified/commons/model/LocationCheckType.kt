/*
 * Integer constants for how unknown locations are handled, with a lint-only annotation that
 * restricts annotated values to them.
 */
package com.bralevo.unified.commons.model

import androidx.annotation.IntDef

@IntDef(LocationCheckType.UNKNOWN_LOCATION_BLOCKED, LocationCheckType.UNKNOWN_LOCATION_ENABLED)
@Retention(AnnotationRetention.SOURCE)
annotation class LocationCheckType {
    companion object {
        const val UNKNOWN_LOCATION_BLOCKED = 0
        const val UNKNOWN_LOCATION_ENABLED = 1
    }
}
