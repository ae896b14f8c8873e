/*
 * Builds a tag update request: the constructor puts hwid and applicationId into an Id and copies
 * the given tags into a list of its own.
 */
package com.bralevo.middle.push.ezpush.sdk.gson.messages

class UpdateUserTags(hwid: String?, applicationId: String?, tags: List<Tag>) : EzPushRequest() {
    private val deviceRegistrationId: Id = Id()
    private val tags: MutableList<Tag> = ArrayList<Tag>()

    init {
        deviceRegistrationId.hwid = hwid
        deviceRegistrationId.applicationId = applicationId
        // Because the tags are copied, later changes to the caller's list do not alter this
        // request.
        this.tags.addAll(tags)
    }

    override fun toString(): String {
        return ("UpdateUserTags{" +
                "deviceRegistrationId=" + deviceRegistrationId +
                ", tags=" + tags +
                '}')
    }

    class Tag(private val key: String, private val value: String) {

        override fun toString(): String {
            return "Tag{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    '}'
        }
    }
}
