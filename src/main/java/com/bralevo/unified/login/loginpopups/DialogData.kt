/*
 * A closed set of payloads that a login popup hands from obtainPopupFromLoginEvent to showDialog.
 * Data classes carry what their dialog needs, such as the broken-game list and force flag. Objects
 * mark dialogs that need no data. BrokenGamePopup checks the subtype with is before reading its
 * fields.
 */
package com.bralevo.unified.login.loginpopups

import com.bralevo.middle.model.user.LastLoginInfo

sealed class DialogData {
    data class NicknameMessage(val withError: Boolean) : DialogData()
    data class BrokenGameMessage(val games: List<String>, val isForce: Boolean) : DialogData()
    data class LastLoginMessage(val lastLoginInfo: LastLoginInfo) : DialogData()
    data class FingerprintMessage(val login: String, val password: String) : DialogData()
    object GeoComplyDialog : DialogData()
    object PhoneVerificationDialog : DialogData()
    object ScopeDialog : DialogData()
    data class PasLoginMessage(val message: String) : DialogData()
    data class KriseMessage(val gameCode: String) : DialogData()
    object AfterLoginMessage : DialogData()
    object SlovakianMessage : DialogData()
}
