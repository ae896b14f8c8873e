/*
 * Action strings that the manager and publisher use to label and match broadcasts.
 */
@file:JvmName("LocalNotificationPublisherKt")

package com.bralevo.middle.notifications

const val BOOT_COMPLETED_ACTION = "android.intent.action.BOOT_COMPLETED"

const val NOTIFICATION_ACTION = "com.bralevo.action.NOTIFICATION_ACTION"
