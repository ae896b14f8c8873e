/*
 * Carries a dialog id and two flags between Android components as a Parcelable. writeToParcel
 * writes the id and then the two flags as 1/0 ints. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so both must change together.
 */
package com.bralevo.unified.commons.model.windowsession

import android.os.Parcel
import android.os.Parcelable

open class WindowSessionNotification(
    val dialogId: String?,
    var isManualClose: Boolean,
    var survivesLogout: Boolean
) : Parcelable {

    /**
     * Any int other than 1 is read back as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() == 1,
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dialogId)
        parcel.writeInt(if (isManualClose) 1 else 0)
        parcel.writeInt(if (survivesLogout) 1 else 0)
    }

    companion object {
        var BUNDLE_KEY = "WindowSessionNotification"

        @JvmField
        val CREATOR = object : Parcelable.Creator<WindowSessionNotification> {
            override fun createFromParcel(parcel: Parcel): WindowSessionNotification {
                return WindowSessionNotification(parcel)
            }

            override fun newArray(size: Int): Array<WindowSessionNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
