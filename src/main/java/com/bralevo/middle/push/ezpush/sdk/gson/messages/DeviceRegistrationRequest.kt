/*
 * Holds a device registration request: the constructor puts hwid and applicationId into a nested
 * Id, and the setters add optional language, time zone and user name, which only take effect if
 * called before the object is serialized.
 */
package com.bralevo.middle.push.ezpush.sdk.gson.messages

import com.google.gson.annotations.SerializedName

class DeviceRegistrationRequest(hwid: String?, private val platform: Int, private val pushToken: String, applicationId: String?) : EzPushRequest() {
    /**
     * Gson writes this Id under the key _id instead of the field name.
     */
    @SerializedName("_id")
    private val id: Id = Id()
    private var language: String? = null
    /**
     * Stays 0 unless setTimeZone is called.
     */
    private var timeZone = 0
    private var userIdentity: String? = null

    override fun toString(): String {
        return ("DeviceRegistrationRequest{"
                + ", id=" + id
                + ", pushToken='" + pushToken + '\'' +
                ", language='" + language + '\'' +
                ", platform=" + platform +
                ", timeZone=" + timeZone +
                ", userIdentity='" + userIdentity + '\'' +
                '}')
    }

    fun setLanguage(language: String?) {
        this.language = language
    }

    fun setTimeZone(timeZone: Int) {
        this.timeZone = timeZone
    }

    fun setUserName(userName: String?) {
        this.userIdentity = userName
    }

    init {
        id.applicationId = applicationId
        id.hwid = hwid
    }
}
