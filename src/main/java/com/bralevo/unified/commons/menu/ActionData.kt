/*
 * Carries the payload of a menu action. It is filled either from JSON through the Gson keys on its
 * fields or from a Parcel through the single constructor. writeToParcel and the init block must
 * keep the same field order.
 */
package com.bralevo.unified.commons.menu

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ActionData(`in`: Parcel) : Parcelable {

    /**
     * Not part of the parcel layout, so a copy rebuilt from a Parcel holds null here.
     */
    @SerializedName("more_info_url")
    var moreInfoUrl: String? = null
        private set

    /**
     * Gson accepts either the "string:url" key or the plain "url" key.
     */
    @SerializedName("string:url", alternate = ["url"])
    val url: String?

    @SerializedName("app_scheme")
    val appScheme: String?

    @SerializedName("app_package_name")
    val appPackageName: String?
    @SerializedName("game_id")
    val gameId: String?
    @SerializedName("category_id")
    val categoryId: String?
    @SerializedName("use_post_message_wrapper")
    val isUsePostMessageWrapper: Boolean?

    init {
        // Read order must match writeToParcel: five strings, then one flag byte.
        this.url = `in`.readString()
        this.appScheme = `in`.readString()
        this.appPackageName = `in`.readString()
        this.gameId = `in`.readString()
        this.categoryId = `in`.readString()
        // Only byte 1 gives true. A null flag is written as 0, so after a round trip it becomes
        // false, not null.
        this.isUsePostMessageWrapper = `in`.readByte() == 1.toByte()
    }

    override fun toString(): String {
        // Null parts print as "null", so url "a" with gameId null gives "anull".
        return url + gameId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(appScheme)
        dest.writeString(appPackageName)
        dest.writeString(gameId)
        dest.writeString(categoryId)
        dest.writeByte((if (isUsePostMessageWrapper == true) 1 else 0).toByte())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionData> = object : Parcelable.Creator<ActionData> {
            override fun createFromParcel(`in`: Parcel): ActionData? {
                return ActionData(`in`)
            }

            override fun newArray(size: Int): Array<ActionData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
