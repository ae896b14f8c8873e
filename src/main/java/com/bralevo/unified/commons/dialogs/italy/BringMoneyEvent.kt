package com.bralevo.unified.commons.dialogs.italy

/**
 * The player's answer to a dialog offering to bring money into the game.
 */
class BringMoneyEvent(val isAccepted: Boolean)
