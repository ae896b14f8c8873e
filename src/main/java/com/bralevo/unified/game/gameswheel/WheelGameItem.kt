/*
 * One game's wheel entry; the icon declared in the body starts null and is outside data-class
 * equality.
 */
package com.bralevo.unified.game.gameswheel

import android.graphics.drawable.BitmapDrawable
import android.net.Uri

data class WheelGameItem(val gameId: String, val gameName: String, val iconUri: Uri) {
    var icon: BitmapDrawable? = null
}
