/*
 * Realm-stored record for one game, keyed by gameId; both date fields are Long values that stay 0
 * until set.
 */
package com.bralevo.middle.model.favorites

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class GameRecord(@PrimaryKey
                      var gameId: String? = null,
                      var isFavorite: Boolean = false) : RealmObject() {
    var lastPlayedDate: Long = 0
    var betsPerLine: String? = null
    var favoritesChangeDate: Long = 0
}
