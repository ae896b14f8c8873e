/*
 * Plain holder of device and operating system details as strings.
 */
package com.bralevo.middle.model

class DeviceInfo(
    val deviceName: String,
    val deviceId: String,
    val osName: String,
    val osVersion: String,
    val deviceLanguage: String
)
