/*
 * Describes a game tour that Gson reads from JSON fields such as spins_threshold and
 * suggested_games. It travels between Android components as a Parcelable. Apart from
 * suggestedGames, the properties have private setters, so only Gson and the class's own
 * constructors fill them.
 */
package com.bralevo.unified.commons.game

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GameTourModel : Parcelable {
    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("main_screen_background")
    var mainScreenBackground: String? = null
        private set

    @SerializedName("spins_threshold")
    var spinsThreshold = 0
        private set

    @SerializedName("time_threshold")
    var timeThreshold = 0
        private set

    @SerializedName("main_screen_background_landscape")
    var mainScreenBackgroundLandscape: String? = null
        private set

    @SerializedName("suggested_games")
    var suggestedGames: List<String> = ArrayList()

    constructor() : super()

    /**
     * Copies id, name, background and both thresholds from the source. The source's suggested
     * games are appended to this object's own fresh list, so the two models do not share one list.
     */
    constructor(sourceModel: GameTourModel) {
        id = sourceModel.id
        name = sourceModel.name
        mainScreenBackground = sourceModel.mainScreenBackground
        spinsThreshold = sourceModel.spinsThreshold
        timeThreshold = sourceModel.timeThreshold
        (suggestedGames as MutableList<String>).addAll(sourceModel.suggestedGames)
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; changing either side alone
     * shifts every later field.
     */
    constructor(`in`: Parcel) {
        id = `in`.readString()
        name = `in`.readString()
        mainScreenBackground = `in`.readString()
        spinsThreshold = `in`.readInt()
        timeThreshold = `in`.readInt()
        val tmpSuggestedGames = `in`.createStringArrayList()
        // A null list from the parcel becomes an empty list, so suggestedGames stays non-null.
        suggestedGames =
            if (tmpSuggestedGames != null) tmpSuggestedGames else ArrayList()
        mainScreenBackgroundLandscape = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(mainScreenBackground)
        dest.writeInt(spinsThreshold)
        dest.writeInt(timeThreshold)
        dest.writeStringList(suggestedGames)
        dest.writeString(mainScreenBackgroundLandscape)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameTourModel?> =
            object : Parcelable.Creator<GameTourModel?> {
                override fun createFromParcel(`in`: Parcel): GameTourModel? {
                    return GameTourModel(`in`)
                }

                // Returns an array of nulls of the requested size for the framework to fill.
                override fun newArray(size: Int): Array<GameTourModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
