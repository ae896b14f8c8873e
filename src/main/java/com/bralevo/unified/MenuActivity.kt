package com.bralevo.unified

/**
 * Implemented by screens whose main menu can be switched on and off.
 */
interface MenuActivity {

    /**
     * Whether the main menu is enabled for interaction.
     */
    var isMenuEnabled: Boolean
}
