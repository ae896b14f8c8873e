package com.bralevo.unified.notifications

object ServerNotificationBlocker {
    /**
     * Volatile so a block or release set on one thread is seen by readers on any other thread; it
     * is a plain flag, so nested blocks are not counted.
     */
    @Volatile
    private var bonusMessagesAndRealityCheckBlocked: Boolean = false

    fun blockBonusAndRealityCheckMessages(){
        bonusMessagesAndRealityCheckBlocked = true
    }

    fun releaseBonusAndRealityCheckMessages(){
        bonusMessagesAndRealityCheckBlocked = false
    }

    fun shouldSkipBonusAndRealityCheck(): Boolean{
        return bonusMessagesAndRealityCheckBlocked
    }
}
