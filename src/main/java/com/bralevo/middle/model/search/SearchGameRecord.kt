/*
 * Realm-persisted record keyed by id that stores the date of the last search.
 */
package com.bralevo.middle.model.search

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class SearchGameRecord (
    @PrimaryKey
    var id: String? = null,
    var lastSearchedDate: Date? = null
) : RealmObject()
