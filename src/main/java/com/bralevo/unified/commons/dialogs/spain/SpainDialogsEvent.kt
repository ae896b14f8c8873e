package com.bralevo.unified.commons.dialogs.spain

/**
 * Result emitted by the limits dialog flow, either a plain exit or a full set of new limits.
 */
class SpainDialogsEvent {

    /**
     * Type of dialog event result.
     */
    enum class Type {
        /**
         * This type will be if user clicks left button.
         * Left button using for exit.
         * In addition exit using back press and clicking outside of dialog.
         */
        ExitToLobby,

        /**
         * This type will be if user clicks right button.
         * Right button using for continue.
         * In addition right button using for updating limits.
         */
        SetLimits
    }

    val type: Type
    val bets: Long
    val wins: Long
    val loss: Long
    val time: Long
    val noticeIntervalInMinutes: Long
    val selfExclusionLimitDurationInMinutes: Long

    /**
     * Exit or plain type events carry no limits, so every amount and duration is zero.
     */
    constructor(type: Type) {
        this.type = type
        wins = 0L
        loss = 0L
        time = 0L
        noticeIntervalInMinutes = 0L
        bets = 0L
        selfExclusionLimitDurationInMinutes = 0L
    }

    /**
     * Always produces a SetLimits event; time and notice interval come in as Int and are widened
     * to Long.
     */
    constructor(
        loss: Long,
        time: Int,
        noticeIntervalInMinutes: Int,
        bets: Long,
        wins: Long,
        selfExclusionLimitDurationInMinutes: Long
    ) {
        this.loss = loss
        this.bets = bets
        this.wins = wins
        this.time = time.toLong()
        this.noticeIntervalInMinutes = noticeIntervalInMinutes.toLong()
        this.selfExclusionLimitDurationInMinutes =
            selfExclusionLimitDurationInMinutes
        this.type = Type.SetLimits
    }
}
