/*
 * Passes events and tags to OtherLevelsWrapper. An event goes as its name plus its parameters
 * serialised to a JSON string. A tag goes as its name and value, with TagInfo's type converted to
 * the SDK's TagType.
 */
package com.bralevo.middle.analytics.otherlevels

import android.app.Application
import android.content.Context
import com.otherlevels.android.sdk.tracking.tag.TagType
import com.bralevo.middle.analytics.BaseTracker
import com.bralevo.middle.analytics.TrackerEvent
import com.bralevo.middle.analytics.TrackerTag
import com.bralevo.middle.model.sdk.SdkInfo
import com.bralevo.middle.model.sdk.TagInfo
import com.bralevo.middle.sdk.otherlevels.OtherLevelsWrapper

class OtherLevelsTracker(
    sdkInfo: SdkInfo
) : BaseTracker(sdkInfo) {

    private var context: Context? = null

    /**
     * The when has no else branch, so a new TagInfo.Type constant will not compile until a mapping
     * is added here.
     */
    private fun findTagType(type: TagInfo.Type) = when (type) {
        TagInfo.Type.timestamp -> TagType.TIMESTAMP
        TagInfo.Type.numeric -> TagType.NUMERIC
        TagInfo.Type.string -> TagType.STRING
    }

    override fun init(application: Application) {
        context = application
    }

    override fun sendTrackerEvent(event: TrackerEvent) {
        OtherLevelsWrapper.registerAppEvent(event.name, event.paramsJSON().toString())
    }

    override fun sendTrackerTag(tag: TrackerTag) {
        OtherLevelsWrapper.setTagValue(tag.name, tag.value, findTagType(tag.type))
    }
}
