/*
 * Mutable, parcelable default FingerprintHelper.Model whose parcel form is written and read by
 * hand, field by field.
 */
package com.bralevo.unified.login.fingerprint

import android.os.Parcel
import android.os.Parcelable

class FingerprintModel : FingerprintHelper.Model {
    override var showLoadingView = false
    override var login = ""
    override var password = ""
    /**
     * Starts true, unlike showLoadingView, so a fresh model has the enabled dialog flag set.
     */
    override var showEnabledDialog = true

    constructor()
    /**
     * Reads must follow writeToParcel's exact order (login, password, showEnabledDialog,
     * showLoadingView), or values land in the wrong fields; a null string reads back as empty.
     */
    constructor(parcel: Parcel) : this(){
        login = parcel.readString() ?: ""
        password = parcel.readString() ?: ""
        showEnabledDialog = parcel.readByte() != 0.toByte()
        showLoadingView = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(login)
        parcel.writeString(password)
        // Each Boolean is stored as one byte, 1 or 0; reading treats any nonzero byte as true.
        parcel.writeByte(if (showEnabledDialog) 1 else 0.toByte())
        parcel.writeByte(if (showLoadingView) 1 else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FingerprintModel> {
        override fun createFromParcel(parcel: Parcel): FingerprintModel {
            return FingerprintModel(parcel)
        }

        override fun newArray(size: Int): Array<FingerprintModel?> {
            return arrayOfNulls(size)
        }
    }
}
