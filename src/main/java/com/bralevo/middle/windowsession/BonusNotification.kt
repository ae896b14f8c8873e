/*
 * Carries a bonus pop-up for a window session: whether it needs confirmation, its message, a flag
 * for games, and a flat list of string params. Each constructor stores its inputs and then runs
 * checkParams. checkParams looks in params for a message id that follows a "messageId" or
 * "customDialogID" key, and for the responsible-gambling ids it changes the request id, the
 * manual-close flag and, in one case, the confirmation flag and button keys. The button keys and
 * bonusRequestId are never written to a parcel. The parcel constructor reads fields in the order
 * writeToParcel writes them and then reruns checkParams to rebuild that derived state.
 */
package com.bralevo.middle.windowsession

import android.os.Parcel
import android.os.Parcelable
import com.bralevo.unified.commons.dialogs.BonusNotificationDialogType
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.windowsession.WindowSessionNotification

class BonusNotification : WindowSessionNotification {
    /**
     * Set from the constructor or parcel, but checkParams forces it to true when params name a
     * recently ended gambling session.
     */
    var isNeedConfirmation: Boolean = false
        private set
    /**
     * I18N keys rather than text, so checkParams can swap them. The getters below resolve them on
     * every read.
     */
    private var positiveButtonTitleKey = "LOBBY_POPUP_ACCEPT"
    private var negativeButtonTitleKey = "LOBBY_POPUP_DECLINE"

    val positiveButtonTitle: String get() = I18N.get(positiveButtonTitleKey)
    val negativeButtonTitle: String get() = I18N.get(negativeButtonTitleKey)

    /**
     * Stays 3 unless checkParams matches a message id. Because it is not parceled, it comes back
     * only through checkParams.
     */
    var bonusRequestId = 3 //DEFAULT
        private set

    var message: String? = null
        private set

    /**
     * JvmName makes Java callers see hasGames() instead of getHasGames(). Unlike the other fields,
     * its setter is public.
     */
    @get:JvmName("hasGames")
    var hasGames: Boolean = false

    var params: List<String>? = null
        private set

    /**
     * Same as the full constructor with manualClose passed as false.
     */
    constructor(dialogId: String?, needConfirmation: Boolean, survivesLogout: Boolean, message: String?, params: List<String>?) : this(dialogId, needConfirmation, survivesLogout, message, false, params)

    constructor(dialogId: String?, needConfirmation: Boolean, survivesLogout: Boolean, message: String?, manualClose: Boolean, params: List<String>?) : super(dialogId, manualClose, survivesLogout) {
        this.message = message
        isNeedConfirmation = needConfirmation
        this.params = params
        // Must run after params is assigned, because checkParams reads the property and not the
        // argument.
        checkParams()
    }

    private fun checkParams() {
        // Only the first matching branch applies. If messageId is
        // "gambling_session_recently_ended" and customDialogID is
        // "rg_gambling_session_loss_limit", only the recently-ended branch runs. Loss proximity
        // and unmatched ids keep the defaults.
        when {
            isDialogGamblingSessionRecentlyEnded(params) -> {
                isNeedConfirmation = true
                isManualClose = false
                positiveButtonTitleKey = "LOBBY_RESPONSIBLE_GAMBLING_BUTTON_CONTINUE"
                negativeButtonTitleKey = "LOBBY_RESPONSIBLE_GAMBLING_BUTTON_LEAVE"
                bonusRequestId = 46 //RESPONSIBLE_GAMBLING
            }
            isDialogSessionLossLimit(params) -> {
                isManualClose = false
                bonusRequestId = 34 //SESSION_LOSS_LIMIT
            }
            isDialogSessionDurationLimit(params) -> {
                isManualClose = false
                bonusRequestId = 32 //SESSION_DURATION_LIMIT
            }
        }
    }

    /**
     * Treats params as flat key/value pairs, with the value right after its key. For ["messageId",
     * "rg_gambling_session_loss_limit"], indexOf gives 0, size 2 > 1, and element 1 matches, so
     * the result is true. Only the first occurrence of each key counts. Null params give false.
     */
    private fun findMessageIdFromParams(params: List<String>?, messageId: String): Boolean {
        params?.let { paramsList ->
            val messageIdIndex = paramsList.indexOf(MESSAGE_ID_KEY)
            val customDialogIDIndex = paramsList.indexOf(CUSTOM_DIALOG_ID_KEY)

            // The size check skips a key that is the last element and has no value after it.
            if (messageIdIndex >= 0 && paramsList.size > messageIdIndex + 1 && messageId == paramsList[messageIdIndex + 1])
                return true

            if (customDialogIDIndex >= 0 && paramsList.size > customDialogIDIndex + 1 && messageId == paramsList[customDialogIDIndex + 1])
                return true
        }

        return false
    }

    private fun isDialogGamblingSessionRecentlyEnded(params: List<String>?): Boolean =
            findMessageIdFromParams(params, GAMBLING_SESSION_RECENTLY_ENDED)

    private fun isDialogSessionDurationLimit(params: List<String>?): Boolean =
            findMessageIdFromParams(params, GAMBLING_SESSION_DURATION_LIMIT)

    private fun isDialogSessionLossLimit(params: List<String>?): Boolean =
            findMessageIdFromParams(params, GAMBLING_SESSION_LOSS_LIMIT)

    private fun isDialogSessionLossProximity(params: List<String>?): Boolean =
            findMessageIdFromParams(params, GAMBLING_SESSION_LOSS_PROXIMITY)

    /**
     * True only for the recently-ended and loss-proximity ids.
     */
    fun canShowInGameBusyState(): Boolean {
        return isDialogGamblingSessionRecentlyEnded(params) || isDialogSessionLossProximity(params)
    }

    /**
     * Loss proximity is the only id with its own dialog type. Every other case, including the
     * limit ids, maps to DEFAULT.
     */
    fun getBonusNotificationDialogType(): BonusNotificationDialogType = when {
        isDialogSessionLossProximity(params) -> BonusNotificationDialogType.GAMBLING_SESSION_LOSS_PROXIMITY
        else -> BonusNotificationDialogType.DEFAULT
    }

    /**
     * The read order must match writeToParcel exactly: superclass data, confirmation int, message,
     * hasGames int, param count, then each param string.
     */
    private constructor(input: Parcel) : super(input) {
        isNeedConfirmation = input.readInt() == 1
        message = input.readString()
        hasGames = input.readInt() == 1
        var paramsSize = input.readInt()

        val paramsList = ArrayList<String>()
        // Assigned before filling, so a count of 0 yields an empty list rather than null. Null
        // params therefore come back empty after a round trip.
        params = paramsList

        // The guard keeps the do-while from reading a string when the count is zero or negative.
        if (paramsSize > 0) {
            do {
                // A null string read from the parcel is stored as "" so the list stays non-null.
                paramsList.add(input.readString() ?: "")
                paramsSize--
            } while (paramsSize > 0)
        }

        // Rebuilds the unparceled state. It may also override the confirmation flag just read.
        checkParams()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(if (isNeedConfirmation) 1 else 0)
        dest.writeString(message)
        dest.writeInt(if (hasGames) 1 else 0)

        // Local copy lets the mutable property smart-cast to non-null after the check.
        val params = params

        // Null and empty params are both written as count 0.
        if (params.isNullOrEmpty()) {
            dest.writeInt(0)
        } else {
            dest.writeInt(params.size)

            params.forEach { dest.writeString(it) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Compared against the value that follows MESSAGE_ID_KEY or CUSTOM_DIALOG_ID_KEY in
         * params.
         */
        private const val GAMBLING_SESSION_RECENTLY_ENDED = "gambling_session_recently_ended"
        private const val GAMBLING_SESSION_DURATION_LIMIT = "rg_gambling_session_duration_limit"
        private const val GAMBLING_SESSION_LOSS_LIMIT = "rg_gambling_session_loss_limit"
        private const val GAMBLING_SESSION_LOSS_PROXIMITY = "rg_gambling_session_loss_proximity"

        private const val MESSAGE_ID_KEY = "messageId"
        private const val CUSTOM_DIALOG_ID_KEY = "customDialogID"

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BonusNotification> = object : Parcelable.Creator<BonusNotification> {
            public override fun createFromParcel(`in`: Parcel): BonusNotification? {
                return BonusNotification(`in`)
            }

            public override fun newArray(size: Int): Array<BonusNotification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
