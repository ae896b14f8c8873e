/*
 * Plain copy of a GameRecord with the same five fields, so the data can be held and passed around
 * without a Realm object.
 */
package com.bralevo.middle.model.favorites

data class GameRecordObject(var gameId: String? = null,
                            var isFavorite: Boolean = false,
                            var lastPlayedDate: Long = 0,
                            var betsPerLine: String? = null,
                            var favoritesChangeDate: Long = 0) {
    /**
     * Reads each field from the given record once, at construction, so later changes to the record
     * do not show up in this copy.
     */
    constructor(record: GameRecord) : this(
            gameId = record.gameId,
            isFavorite = record.isFavorite,
            lastPlayedDate = record.lastPlayedDate,
            betsPerLine = record.betsPerLine,
            favoritesChangeDate = record.favoritesChangeDate
    )
}
