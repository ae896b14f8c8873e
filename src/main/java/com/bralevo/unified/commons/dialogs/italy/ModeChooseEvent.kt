/*
 * Carries the mode picked in the mode-choose dialog, and isModeChosen inverts notChosen.
 */
package com.bralevo.unified.commons.dialogs.italy

import com.bralevo.unified.commons.dialogs.italy.ItalyModel.ItalyMode

class ModeChooseEvent(@get:ItalyMode @param:ItalyMode val chosenMode: Int, private val notChosen: Boolean) {

    val isModeChosen: Boolean
        get() = !notChosen
}
