/*
 * Upgrades the Realm schema step by step from the stored version. Each block bumps migratingFrom
 * so that the later blocks run in the same pass.
 */
package com.bralevo.middle

import io.realm.DynamicRealm
import io.realm.RealmMigration
import java.util.Date

class DBMigration : RealmMigration {
    override fun migrate(dynamicRealm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // A start at version 1 runs the betsPerLine, favoritesChangeDate and gameId steps in turn.
        var migratingFrom = oldVersion
        val schema = dynamicRealm.schema
        if (migratingFrom == 0L) {
            if (!schema.contains("SearchGameRecord")) {
                schema.create("SearchGameRecord")
                    .addField("id", String::class.java)
                    .addField("lastSearchedDate", Date::class.java)
                    .addPrimaryKey("id")
            }
            migratingFrom++
        }
        if (migratingFrom == 1L) {
            // If GameRecord is absent, no field is added but the version still advances.
            schema.get("GameRecord")?.addField("betsPerLine", String::class.java)
            migratingFrom++
        }
        if (migratingFrom == 2L) {
            schema.get("GameRecord")?.addField("favoritesChangeDate", Long::class.javaPrimitiveType)
            migratingFrom++
        }
        if (migratingFrom == 3L) {
            // Comparing with true makes a missing FavoriteAction, which yields null, skip the
            // change.
            if (dynamicRealm.schema.get("FavoriteAction")?.isRequired("gameId") != true) {
                dynamicRealm.schema.get("FavoriteAction")?.setRequired("gameId", true)
            }
        }
    }
}
