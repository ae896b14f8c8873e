/*
 * Exposes one read-only URL string named bingoImagesUrl.
 */
package com.bralevo.middle.data.games

interface BingoImageUrlContainer {
    val bingoImagesUrl: String
}
