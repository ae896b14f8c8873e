/*
 * Masks card numbers and session tokens for printing, as LoginWithTokenUmsRequest.toString does
 * with its token; both functions return null for null input.
 */
package com.bralevo.system.common.types.galaxy

object SecurityUtils {
    private const val DEFAULT_CARD_LENGTH = 16
    private const val DEFAULT_TOKEN_LENGTH = 10

    fun getMaskedCard( card: String? ): String? = card?.let {
        // A 16-character card such as 1234567812345678 becomes 1234...5678; any other length
        // prints only the length, for example **15**.
        if (card.length == DEFAULT_CARD_LENGTH )
        card.substring( 0, 4 ) + "..." + card.substring( card.length - 4, card.length )
        else
            "**" + card.length + "**"
    }

    fun getMaskedToken( sessionToken: String? ): String? = sessionToken?.let {
        val len = it.length
        // A token of ten or more characters such as abcdefghij becomes abc***hij; anything
        // shorter, including an empty string, becomes ***.
        if ( len >= DEFAULT_TOKEN_LENGTH ) {
             it.substring( 0, 3 ) + "***" + it.substring( len - 3, len )
        }
        else
            "***"
    }
}
