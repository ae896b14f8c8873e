/*
 * Maps string keys to SdkInfo entries, iterating in insertion order.
 */
package com.bralevo.middle.model.config

import com.bralevo.middle.model.sdk.SdkInfo

class LicenseeSdkConfig : LinkedHashMap<String, SdkInfo>()
