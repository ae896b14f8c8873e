/*
 * Holds the hwid, applicationId and notificationId sent when a notification is opened; all three
 * are fixed at construction, and toString prints them.
 */
package com.bralevo.middle.push.ezpush.sdk.gson.messages

class NotificationOpenedRequest(private val hwid: String?, private val applicationId: String, private val notificationId: String) : EzPushRequest() {
    override fun toString(): String {
        return ("NotificationOpenedRequest{"
                + "hwid='" + hwid + '\'' +
                ", applicationId='" + applicationId + '\'' +
                ", notificationId='" + notificationId + '\'' +
                '}')
    }

}
