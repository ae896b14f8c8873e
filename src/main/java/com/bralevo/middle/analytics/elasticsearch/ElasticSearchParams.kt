/*
 * Holds nineteen nullable properties that Gson maps to and from JSON, each under a key fixed by
 * SerializedName to the property's own name.
 */
package com.bralevo.middle.analytics.elasticsearch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, and a default Gson instance omits null fields when serializing,
 * so only assigned values appear in the JSON.
 */
class ElasticSearchParams {
    /**
     * Expose on every field keeps all of them when Gson is built to exclude unannotated fields;
     * SerializedName keeps the JSON key stable if a property is renamed.
     */
    @SerializedName("clientSessionId")
    @Expose
    var clientSessionId: String? = null

    @SerializedName("clientVersion")
    @Expose
    var clientVersion: String? = null

    @SerializedName("details")
    @Expose
    var details: String? = null

    @SerializedName("env")
    @Expose
    var env: String? = null

    @SerializedName("fatal")
    @Expose
    var fatal: Boolean? = null

    @SerializedName("flowId")
    @Expose
    var flowId: Int? = null

    @SerializedName("level")
    @Expose
    var level: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("moduleCode")
    @Expose
    var moduleCode: String? = null

    @SerializedName("origin")
    @Expose
    var origin: String? = null

    @SerializedName("originId")
    @Expose
    var originId: String? = null

    @SerializedName("serial")
    @Expose
    var serial: String? = null

    @SerializedName("targetHost")
    @Expose
    var targetHost: String? = null

    @SerializedName("targetIp")
    @Expose
    var targetIp: String? = null

    @SerializedName("time")
    @Expose
    var time: Int? = null

    @SerializedName("timeCompleted")
    @Expose
    var timeCompleted: Int? = null

    @SerializedName("timeElapsed")
    @Expose
    var timeElapsed: Int? = null

    @SerializedName("username")
    @Expose
    var username: String? = null

    @SerializedName("version")
    @Expose
    var version: Int? = null

}
