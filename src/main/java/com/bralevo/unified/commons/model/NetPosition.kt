/*
 * Carries an amount in cents, its currency and a ready-made display string.
 */
package com.bralevo.unified.commons.model

data class NetPosition(
    val cents: Long,
    val currency: String,
    val formattedValue: String
) {
    override fun toString(): String =
        "NetPosition(cents=$cents, currency='$currency', formattedValue='$formattedValue')"
}
