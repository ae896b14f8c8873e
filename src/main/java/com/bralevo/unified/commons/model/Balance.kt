/*
 * Immutable value holding a preformatted balance text with its name, type and show-more flag.
 */
package com.bralevo.unified.commons.model

data class Balance(

    val formattedValue: String,

    val name: String,

    val balanceType: String,

    val showMore: Boolean = false

)
