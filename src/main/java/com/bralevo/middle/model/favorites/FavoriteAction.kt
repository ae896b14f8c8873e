/*
 * Realm-stored favorite flag for one game; gameId is the primary key, so there is one row per
 * game.
 */
package com.bralevo.middle.model.favorites

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class FavoriteAction(@PrimaryKey
                           var gameId: String = "",
                           var isFavorite: Boolean = false) : RealmObject()
