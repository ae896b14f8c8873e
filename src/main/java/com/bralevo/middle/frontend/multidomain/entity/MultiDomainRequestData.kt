/*
 * Payload whose only serialized field is the fixed "_type" string sent to the server.
 */
package com.bralevo.middle.frontend.multidomain.entity

import com.google.gson.annotations.SerializedName

class MultiDomainRequestData {
    @SerializedName("_type")
    private val type = "com.pt.casino.multidomain.configuration.GetClientDomainNamesRequest"

}
