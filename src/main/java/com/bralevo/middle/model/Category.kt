/*
 * A Parcelable lobby category parsed from JSON, with an optional icon style.
 */
package com.bralevo.middle.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.commons.localization.I18N
import kotlinx.android.parcel.Parcelize

@Parcelize
class Category(
    @field:SerializedName("id") var id: String,
    @field:SerializedName("name") private val nameId: String
) : Parcelable {
    @field:SerializedName("imageview:icon") var iconStyle: Style? = null

    /**
     * Resolved through I18N on every read and never cached; nameId is the lookup key.
     */
    val name: String
        get() = I18N.get(nameId)
}
