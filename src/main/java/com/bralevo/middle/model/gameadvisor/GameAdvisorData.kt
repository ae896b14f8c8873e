/*
 * Gson-mapped, Parcelable tree of advisor tabs: each Tab lists its games by id and nests further
 * Tab objects under "subtabs", so tabs can recurse to any depth.
 */
package com.bralevo.middle.model.gameadvisor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class GameAdvisorData(
    @SerializedName("tabs") val tabList: List<Tab> = ArrayList()
) : Parcelable {
    @Parcelize
    class Tab(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("url") val url: String?,
        @SerializedName("games") val gameList: List<Game>,
        @SerializedName("subtabs") val tabList: List<Tab>
    ) : Parcelable

    @Parcelize
    class Game(
        @SerializedName("id") val id: String
    ) : Parcelable
}
