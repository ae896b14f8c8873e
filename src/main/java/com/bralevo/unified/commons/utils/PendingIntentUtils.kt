package com.bralevo.unified.commons.utils

import android.app.PendingIntent
import android.os.Build

object PendingIntentUtils {

    /**
     * From Android 12 on FLAG_IMMUTABLE is combined with FLAG_ONE_SHOT.
     */
    fun getOneShotFlag(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }
    }

    /**
     * From Android 12 on FLAG_IMMUTABLE is combined with FLAG_UPDATE_CURRENT.
     */
    fun getUpdateCurrentFlag(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }
}
