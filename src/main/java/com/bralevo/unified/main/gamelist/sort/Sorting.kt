/*
 * Provides two comparators for lobby games: a case-insensitive ordering by name and an ordering by
 * last played date, newest first.
 */
package com.bralevo.unified.main.gamelist.sort

import com.bralevo.unified.commons.model.LobbyGameInfo

class Sorting {
    object Alphabetical : Comparator<LobbyGameInfo> {
        override fun compare(p0: LobbyGameInfo?, p1: LobbyGameInfo?): Int {
            // Both arguments must be non-null, because the !! operator throws on null; lowercasing
            // both names makes "abc" and "ABC" compare equal.
            return p0!!.name.lowercase().compareTo(p1!!.name.lowercase())
        }
    }

    object Recently : Comparator<LobbyGameInfo> {
        override fun compare(p0: LobbyGameInfo?, p1: LobbyGameInfo?): Int {
            var last0 = p0!!.lastPlayedDate
            var last1 = p1!!.lastPlayedDate

            // Games that were never played (0) go to the end
            if (last0 == 0L) last0 = Long.MIN_VALUE
            if (last1 == 0L) last1 = Long.MIN_VALUE

            // The signs are inverted to sort in descending order: dates 200 and 100 return -1, so
            // 200 comes first.
            return when {
                last0 < last1  -> 1
                last0 > last1  -> -1
                else           -> 0
            }
        }
    }
}
