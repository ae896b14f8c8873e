/*
 * Describes which languages, countries, platforms, regulations, required features and user state
 * an item is meant for, with Gson field names for JSON and Parcelable support for Android. Each
 * list is held as an OrderedJSONObject and exposed as an insertion-ordered set, or null when the
 * list is absent. The parcel constructor reads the nine string lists and then the user state in
 * the same order that writeToParcel writes them, so both must change together.
 */
package com.bralevo.unified.commons.model.filter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bralevo.unified.commons.model.OrderedJSONObject

class Filter() : Parcelable {
    companion object {
        /**
         * Android looks up CREATOR as a static field, and JvmField exposes it as one instead of
         * through a companion getter.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<Filter> = object : Parcelable.Creator<Filter> {
            override fun createFromParcel(parcel: Parcel): Filter = Filter(parcel)

            override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
        }
    }

    /**
     * Scratch list that the private readStringList extension clears and refills for each list read
     * from a parcel.
     */
    private val stringListForRead = mutableListOf<String>()
    /**
     * A list written as null is read into the cleared buffer as zero items, so after a round trip
     * it comes back as an empty list rather than null.
     */
    constructor(parcel: Parcel) : this() {
        allowedLanguages = OrderedJSONObject(parcel.readStringList())
        blockedLanguages = OrderedJSONObject(parcel.readStringList())
        allowedCountries = OrderedJSONObject(parcel.readStringList())
        blockedCountries = OrderedJSONObject(parcel.readStringList())
        allowedPlatforms = OrderedJSONObject(parcel.readStringList())
        blockedPlatforms = OrderedJSONObject(parcel.readStringList())
        allowedRegulations = OrderedJSONObject(parcel.readStringList())
        blockedRegulations = OrderedJSONObject(parcel.readStringList())
        requiredFeatures = OrderedJSONObject(parcel.readStringList())
        // Read last because writeToParcel writes the user state after all nine lists; a null
        // written there reads back as null.
        allowedUserState = parcel.readSerializable() as Visibility?
    }

    /**
     * Gson writes the plain name, and when reading it also accepts the prefixed alternate name.
     */
    @SerializedName(value = "allowed_languages", alternate = ["strings:allowed_languages"])
    private var allowedLanguages: OrderedJSONObject<String>? = null

    @SerializedName(value = "blocked_languages", alternate = ["strings:blocked_languages"])
    private var blockedLanguages: OrderedJSONObject<String>? = null

    @SerializedName(value = "allowed_countries", alternate = ["strings:allowed_countries"])
    private var allowedCountries: OrderedJSONObject<String>? = null

    @SerializedName(value = "blocked_countries", alternate = ["strings:blocked_countries"])
    private var blockedCountries: OrderedJSONObject<String>? = null

    @SerializedName(value = "allowed_platforms", alternate = ["strings:allowed_platforms"])
    private var allowedPlatforms: OrderedJSONObject<String>? = null

    @SerializedName(value = "blocked_platforms", alternate = ["strings:blocked_platforms"])
    private var blockedPlatforms: OrderedJSONObject<String>? = null

    @SerializedName(value = "allowed_regulations", alternate = ["strings:allowed_regulations"])
    private var allowedRegulations: OrderedJSONObject<String>? = null

    @SerializedName(value = "blocked_regulations", alternate = ["strings:blocked_regulations"])
    private var blockedRegulations: OrderedJSONObject<String>? = null

    @SerializedName(value = "required_features", alternate = ["strings:required_features"])
    private var requiredFeatures: OrderedJSONObject<String>? = null

    @SerializedName(value = "allowed_user_state", alternate = ["string:allowed_user_state"])
    private var allowedUserState: Visibility? = null

    /**
     * Returns the shared buffer itself, so each call hands out the same list object, which the
     * next read overwrites.
     */
    private fun Parcel.readStringList(): MutableList<String> {
        stringListForRead.clear()
        readStringList(stringListForRead)
        return stringListForRead
    }

    fun getAllowedUserState(): Visibility? {
        return allowedUserState
    }

    /**
     * Builds a new OrderedJSONObject from each of this filter's lists and assigns the same
     * allowedUserState value.
     */
    fun copy() = Filter().apply {
        allowedLanguages = OrderedJSONObject(this@Filter.allowedLanguages)
        blockedLanguages = OrderedJSONObject(this@Filter.blockedLanguages)
        allowedCountries = OrderedJSONObject(this@Filter.allowedCountries)
        blockedCountries = OrderedJSONObject(this@Filter.blockedCountries)
        allowedPlatforms = OrderedJSONObject(this@Filter.allowedPlatforms)
        blockedPlatforms = OrderedJSONObject(this@Filter.blockedPlatforms)
        allowedRegulations = OrderedJSONObject(this@Filter.allowedRegulations)
        blockedRegulations = OrderedJSONObject(this@Filter.blockedRegulations)
        requiredFeatures = OrderedJSONObject(this@Filter.requiredFeatures)
        allowedUserState = this@Filter.allowedUserState
    }

    /**
     * Builds a new LinkedHashSet on each call that keeps first-seen order and drops repeats, so
     * the list de, en, de gives the set de, en; the getters below work the same way.
     */
    fun getAllowedCountries(): Set<String>? = allowedCountries?.orderedContent?.toCollection(LinkedHashSet())

    fun getAllowedLanguages(): Set<String>? = allowedLanguages?.orderedContent?.toCollection(LinkedHashSet())

    fun getAllowedPlatforms(): Set<String>? = allowedPlatforms?.orderedContent?.toCollection(LinkedHashSet())

    fun getAllowedRegulations(): Set<String>? = allowedRegulations?.orderedContent?.toCollection(LinkedHashSet())

    fun getBlockedCountries(): Set<String>? = blockedCountries?.orderedContent?.toCollection(LinkedHashSet())

    fun getBlockedLanguages(): Set<String>? = blockedLanguages?.orderedContent?.toCollection(LinkedHashSet())

    fun getBlockedPlatforms(): Set<String>? = blockedPlatforms?.orderedContent?.toCollection(LinkedHashSet())

    fun getBlockedRegulations(): Set<String>? = blockedRegulations?.orderedContent?.toCollection(LinkedHashSet())

    fun getRequiredFeatures(): Set<String>? = requiredFeatures?.orderedContent?.toCollection(LinkedHashSet())

    /**
     * The order here is the order the parcel constructor reads in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(allowedLanguages?.orderedContent)
        parcel.writeStringList(blockedLanguages?.orderedContent)
        parcel.writeStringList(allowedCountries?.orderedContent)
        parcel.writeStringList(blockedCountries?.orderedContent)
        parcel.writeStringList(allowedPlatforms?.orderedContent)
        parcel.writeStringList(blockedPlatforms?.orderedContent)
        parcel.writeStringList(allowedRegulations?.orderedContent)
        parcel.writeStringList(blockedRegulations?.orderedContent)
        parcel.writeStringList(requiredFeatures?.orderedContent)
        parcel.writeSerializable(allowedUserState)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
