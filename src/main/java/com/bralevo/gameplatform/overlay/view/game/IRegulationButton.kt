/*
 * Exposes a button view with mutable visible and enabled flags.
 */
package com.bralevo.gameplatform.overlay.view.game

import android.view.View

interface IRegulationButton {

    val view: View

    var visible: Boolean

    var enabled: Boolean
}
