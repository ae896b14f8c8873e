/*
 * Plain value pairing a tag name and value with its TagInfo type.
 */
package com.bralevo.middle.analytics

import com.bralevo.middle.model.sdk.TagInfo

data class TrackerTag(val name:String, val value: String, val type: TagInfo.Type)
