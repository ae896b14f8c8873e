/*
 * Collects key-value properties and request messages into one payload, which a BootstrapRequest
 * carries as its data.
 */
package com.bralevo.middle.frontend.entity

internal class BootstrapData {
    private val properties = mutableListOf<Property>()
    private val messages = mutableListOf<BaseRequest>()

    fun addProperty(property: Property) {
        properties.add(property)
    }

    fun addMessage(message: BaseRequest) {
        messages.add(message)
    }

    class Property(
            private val key: String,
            private val value: String
    )
}
