/*
 * A dialog counts as non-game only when its subscription list holds exactly the non-game tag; a
 * null list or a longer list fails.
 */
package com.bralevo.middle.features.utils

import com.bralevo.middle.features.toastermessage.json.DialogInfo

object NonGameMessageUtils {
    private const val ADVANCED_DIALOG_NONGAME = "advanced-dialog-nongame"

    fun isNonGameMessage(dialogInfo: DialogInfo): Boolean {
        return dialogInfo.dialogSubscriptionType?.size == 1 &&
                dialogInfo.dialogSubscriptionType!!.contains(ADVANCED_DIALOG_NONGAME)
    }
}
