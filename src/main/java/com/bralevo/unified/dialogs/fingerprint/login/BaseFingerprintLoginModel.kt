/*
 * Parcelable holder for the two login flags, written as one byte each so the dialog can save and
 * restore them.
 */
package com.bralevo.unified.dialogs.fingerprint.login

import android.os.Parcel
import android.os.Parcelable

class BaseFingerprintLoginModel() : BaseFingerprintLoginDialogContract.Model, Parcelable {

    override var isDetected: Boolean = false
    override var isFailed: Boolean = false

    constructor(parcel: Parcel) : this() {
        // Reads in the same order writeToParcel writes, isDetected first and then isFailed; any
        // nonzero byte means true.
        isDetected = parcel.readByte() != 0.toByte()
        isFailed = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isDetected) 1 else 0)
        parcel.writeByte(if (isFailed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a static CREATOR, and naming the companion CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<BaseFingerprintLoginModel> {
        override fun createFromParcel(parcel: Parcel): BaseFingerprintLoginModel {
            return BaseFingerprintLoginModel(parcel)
        }

        override fun newArray(size: Int): Array<BaseFingerprintLoginModel?> {
            return arrayOfNulls(size)
        }
    }
}
