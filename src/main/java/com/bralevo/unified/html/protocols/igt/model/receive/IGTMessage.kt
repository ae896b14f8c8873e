/*
 * Base of incoming IGT models, holding the type name and version; subclasses override execute to
 * call one handler method, and toString shows only the type.
 */
package com.bralevo.unified.html.protocols.igt.model.receive

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.ExecutableMessage

/**
 * Base model for IGT messages
 */
abstract class IGTMessage(
    val message: String,
    @SerializedName("Version")
    val version: String = "1.0.2"
) : ExecutableMessage() {
    override fun toString(): String {
        return "IGTMessage(message='$message')"
    }
}
