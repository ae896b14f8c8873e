/*
 * Holds a type id string and one shared type constant.
 */
package com.bralevo.unified.commons.model.message

class WaitingMessageType {
    var id: String

    constructor(id: String) {
        this.id = id
    }

    companion object {
        const val HOLLAND_LIMITS = "rg:limits-setting"
    }
}
