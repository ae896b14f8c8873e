/*
 * Makes a Message that Android can send through a Parcel. writeToParcel writes id, message, type,
 * then withGames as an int, and the Parcel constructor reads them back in that same order, so the
 * two must change together.
 */
package com.bralevo.unified.commons.model.message

import android.os.Parcel
import android.os.Parcelable

class WaitingMessage : Parcelable, Message {
    var id: String
    var message: String
    var type: String
    var withGames: Boolean

    constructor(id: String, message: String, type: String) {
        this.id = id
        this.message = message
        this.type = type
        withGames = false
    }

    constructor(id: String, message: String, type: String, withGames: Boolean) {
        this.id = id
        this.message = message
        this.type = type
        this.withGames = withGames
    }

    /**
     * A null string reads back as empty, and withGames is true only when the int is 1.
     */
    constructor(`in`: Parcel) {
        id = `in`.readString() ?: ""
        message = `in`.readString() ?: ""
        type = `in`.readString() ?: ""
        withGames = `in`.readInt() == 1
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(message)
        dest.writeString(type)
        dest.writeInt(if (withGames) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = object : Parcelable.Creator<WaitingMessage?> {
            override fun createFromParcel(`in`: Parcel): WaitingMessage? {
                return WaitingMessage(`in`)
            }

            override fun newArray(size: Int): Array<WaitingMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
