/*
 * Holds the parameters for starting a window session, matching startWindowSession's arguments. The
 * private constructor and private setters leave the nested Builder as the only way to create or
 * fill an instance. Fields left unset stay null.
 */
package com.bralevo.middle.windowsession

class WindowSessionData private constructor() {
    var sessionId: String? = null
        private set
    var name: String? = null
        private set
    var gameType: String? = null
        private set
    var subBalanceTypes: List<String>? = null
        private set
    var subActionTypes: List<String>? = null
        private set
    var subRequestedPlayerData: List<Int>? = null
        private set
    var subBonusEvents: List<String>? = null
        private set
    var subPlayerTagsData: List<String>? = null
        private set

    /**
     * Holds a single WindowSessionData instance from its creation and mutates it in place with
     * each setter. Setters return the builder so calls can chain.
     */
    class Builder {
        private val data = WindowSessionData()

        fun setSessionId(sessionId: String?): Builder {
            data.sessionId = sessionId
            return this
        }

        fun setName(name: String?): Builder {
            data.name = name
            return this
        }

        fun setGameType(gameType: String?): Builder {
            data.gameType = gameType
            return this
        }

        fun setSubBalanceTypes(subBalanceTypes: List<String>?): Builder {
            data.subBalanceTypes = subBalanceTypes
            return this
        }

        fun setSubActionTypes(subActionTypes: List<String>?): Builder {
            data.subActionTypes = subActionTypes
            return this
        }

        fun setSubRequestedPlayerData(subRequestedPlayerData: List<Int>?): Builder {
            data.subRequestedPlayerData = subRequestedPlayerData
            return this
        }

        fun setSubBonusEvents(subBonusEvents: List<String>?): Builder {
            data.subBonusEvents = subBonusEvents
            return this
        }

        /**
         * Sets subPlayerTagsData, although the setter name drops the "Sub" prefix the other
         * setters use.
         */
        fun setPlayerTagsData(subPlayerTagsData: List<String>?): Builder {
            data.subPlayerTagsData = subPlayerTagsData
            return this
        }

        /**
         * Returns the builder's own instance, not a copy. Setter calls made after this still
         * change the returned object, and repeated calls return the same object.
         */
        fun createData(): WindowSessionData {
            return data
        }
    }
}
