package com.bralevo.unified.commons.utils

import android.app.PendingIntent
import android.os.Build

object PendingIntentUtils {

    /**
     * From Android 12 on FLAG_IMMUTABLE is returned instead of FLAG_ONE_SHOT, not combined with
     * it.
     */
    fun getOneShotFlag(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }
    }

    /**
     * From Android 12 on only FLAG_IMMUTABLE is returned; FLAG_UPDATE_CURRENT applies only below
     * that level.
     */
    fun getUpdateCurrentFlag(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }
}
