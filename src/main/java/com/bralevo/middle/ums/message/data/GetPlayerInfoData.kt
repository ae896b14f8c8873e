/*
 * Holds the player profile that Gson parses from a GetPlayerInfoResponse, with every field as text
 * whatever it stands for, and prints itself back as JSON.
 */
package com.bralevo.middle.ums.message.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The player data of a GetPlayerInfoResponse, one text value per [PlayerInfo] field, named as the
 * account service names them. A field the answer leaves out reads as "".
 */
class GetPlayerInfoData {
    @SerializedName("username")
    val username: String = ""

    @SerializedName("firstName")
    val firstName: String = ""

    @SerializedName("lastName")
    val lastName: String = ""

    @SerializedName("title")
    val title: String = ""

    @SerializedName("sex")
    val sex: String = ""

    @SerializedName("activeIdToken")
    val activeIdToken: String = ""

    @SerializedName("countryCode")
    val countryCode: String = ""

    @SerializedName("city")
    val city: String = ""

    /**
     * A date kept as the text the service sent; nothing here parses it.
     */
    @SerializedName("birthDate")
    val birthDate: String = ""

    @SerializedName("casinoName")
    val casinoName: String = ""

    /**
     * The level as text; turning it into a number is up to the caller.
     */
    @SerializedName("vipLevel")
    val vipLevel: String = ""

    @SerializedName("currency")
    val currency: String = ""

    @SerializedName("advertiser")
    val advertiser: String = ""

    @SerializedName("clientType")
    val clientType: String = ""

    /**
     * Flags such as this one are text too; callers compare or parse the string themselves, and a
     * missing flag is "" rather than false.
     */
    @SerializedName("frozen")
    val frozen: String = ""

    @SerializedName("noBonus")
    val noBonus: String = ""

    @SerializedName("signupDate")
    val signupDate: String = ""

    @SerializedName("suspended")
    val suspended: String = ""

    @SerializedName("wantMail")
    val wantMail: String = ""

    @SerializedName("bannerId")
    val bannerId: String = ""

    @SerializedName("isInternalPlayer")
    val isInternalPlayer: String = ""

    @SerializedName("language")
    val language: String = ""

    @SerializedName("markEmailVerified")
    val markEmailVerified: String = ""

    @SerializedName("tcVersion")
    val tcVersion: String = ""

    /**
     * The eight custom values are kept as sent, with no meaning given here.
     */
    @SerializedName("custom01")
    val custom01: String = ""

    @SerializedName("custom02")
    val custom02: String = ""

    @SerializedName("custom03")
    val custom03: String = ""

    @SerializedName("custom04")
    val custom04: String = ""

    @SerializedName("custom05")
    val custom05: String = ""

    @SerializedName("custom06")
    val custom06: String = ""

    @SerializedName("custom07")
    val custom07: String = ""

    @SerializedName("custom08")
    val custom08: String = ""

    @SerializedName("userId")
    val userId: String = ""

    @SerializedName("email")
    val email: String = ""

    @SerializedName("accountBusinessPhase")
    val accountBusinessPhase: String = ""

    @SerializedName("mobilePhoneVerified")
    val mobilePhoneVerified: String = ""

    /**
     * The JSON key "cellphone" differs from the property name, so code reading phone_number gets
     * the service's cellphone value, and toString writes it back under "cellphone".
     */
    @SerializedName("cellphone")
    val phone_number: String = ""

    @SerializedName("fullFirstname")
    val fullFirstname: String = ""

    @SerializedName("fullFirstSurname")
    val fullFirstSurname: String = ""

    @SerializedName("fullSecondSurname")
    val fullSecondSurname: String = ""

    @SerializedName("secondFirstName")
    val secondFirstName: String = ""

    @SerializedName("casinoNickname")
    val casinoNickname: String = ""

    @SerializedName("loginName")
    val loginName: String = ""

    /**
     * Serializes with a fresh Gson, so the text uses the JSON keys above, lists every field
     * including empty ones, and can be fed back to Gson to rebuild the object.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
