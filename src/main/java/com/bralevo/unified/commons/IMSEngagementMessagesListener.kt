/*
 * Three Boolean queries gate message processing, dialog display and redirect mode.
 */
package com.bralevo.unified.commons

interface IMSEngagementMessagesListener {
    fun skipMessageProcessing(): Boolean
    fun canShowDialog(): Boolean
    fun isRedirectMode(): Boolean
}
