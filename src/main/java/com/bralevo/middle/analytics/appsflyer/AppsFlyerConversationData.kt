/*
 * Keeps process-wide attribution values taken from AppsFlyer conversion data and writes them into
 * web pages. One of the setConversationData variants or setFacebookConversationData fills member,
 * channel, var1, var2, var3 and gclid. addConversationData merges the raw map and pulls out btag
 * and PRID. getJsToInject or replaceUrlParameters then reads all eight fields. All state lives in
 * this singleton, so the most recent setter decides what later reads return.
 */
package com.bralevo.middle.analytics.appsflyer

import cz.msebera.android.httpclient.client.utils.URIBuilder
import java.net.URISyntaxException
import java.net.URLEncoder

object AppsFlyerConversationData {
    private const val DEFAULT = "DEFAULT"
    private const val EMPTY = ""

    private const val COMPAIGN_NAME = "campaign"
    private const val CHANNEL = "clickid"

    private const val AF_SUB1 = "af_sub1"
    private const val AF_SUB2 = "af_sub2"
    private const val AF_SUB3 = "af_sub3"
    private const val GCLID = "gclid"

    private const val FACEBOOK_AD_GROUP = "adgroup"
    private const val FACEBOOK_AD_SET = "adset"
    private const val FACEBOOK_COMPAIGN_NAME = "campaign_name"

    private const val BTAG = "btag"
    private const val PRID = "PRID"

    /**
     * Only these parameter names are dropped from a finished URL when their value is empty; other
     * empty parameters stay.
     */
    private val emptyParamsToRemove : MutableList<String> = object : ArrayList<String>() {
        init {
            add(BTAG)
            add(PRID)
        }
    }

    private const val DEFAULT_MEMBER = "androidptmedcal"

    /**
     * Collects every key passed to addConversationData; a later map overwrites equal keys, and
     * nothing is ever removed.
     */
    val fullConversationData = mutableMapOf<String, Any?>()
    var member: String? = DEFAULT_MEMBER
    var channel: String? = DEFAULT
    var var1: String? = EMPTY
    var var2: String? = EMPTY
    var var3: String? = EMPTY
    var gclid: String? = EMPTY
    var btag: String? = EMPTY
    var prid: String? = EMPTY

    /**
     * Parses the URL, drops btag or PRID entries whose value is exactly empty, and rebuilds it, so
     * "a?btag=&x=1" becomes "a?x=1"; if parsing throws URISyntaxException, the input is returned
     * unchanged.
     */
    private fun removeEmptyParameters(url: String): String =
        try {
            val builder = URIBuilder(url)
            val queryParams = builder.queryParams
            val iterator = queryParams.iterator()
            while (iterator.hasNext()) {
                val parameter = iterator.next()
                if (emptyParamsToRemove.contains(parameter.name) && EMPTY == parameter.value) {
                    iterator.remove()
                }
            }
            // The edited list is written back so that the removals appear in the built URI.
            builder.setParameters(queryParams)
            builder.build().toString()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            url
        }

    // Encodes a value so it stays a single query parameter value
    private fun encodeUrlValue(value: String): String = URLEncoder.encode(value, "UTF-8")

    // Escapes a value so it stays inside a single-quoted JS string literal
    private fun escapeJs(value: String?): String =
        value.orEmpty().replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")

    fun setConversationData(conversationData: Map<String, Any?>) {
        // Missing keys reset fields to their defaults rather than keeping earlier values, and
        // non-string values are stored through toString.
        member = conversationData[COMPAIGN_NAME]?.toString() ?: DEFAULT_MEMBER
        channel = conversationData[CHANNEL]?.toString() ?: DEFAULT
        var1 = conversationData[AF_SUB1]?.toString() ?: EMPTY
        var2 = conversationData[AF_SUB2]?.toString() ?: EMPTY
        var3 = conversationData[AF_SUB3]?.toString() ?: EMPTY
        gclid = conversationData[GCLID]?.toString() ?: EMPTY
    }

    fun setFacebookConversationData(conversationData: Map<String, Any?>) {
        // The Facebook campaign_name wins, then the generic campaign key, then the default member;
        // ad group and ad set fill the var1 and var2 slots.
        member = conversationData[FACEBOOK_COMPAIGN_NAME]?.toString()
                ?: (conversationData[COMPAIGN_NAME]?.toString() ?: DEFAULT_MEMBER)
        channel = conversationData[CHANNEL]?.toString() ?: DEFAULT
        var1 = conversationData[FACEBOOK_AD_GROUP]?.toString() ?: EMPTY
        var2 = conversationData[FACEBOOK_AD_SET]?.toString() ?: EMPTY
        var3 = conversationData[AF_SUB3]?.toString() ?: EMPTY
        gclid = conversationData[GCLID]?.toString() ?: EMPTY
    }

    fun addConversationData(fullConversationData: Map<String, Any?>) {
        this.fullConversationData.putAll(fullConversationData)
        // Read from the merged map, so a key absent from this call keeps the value from an earlier
        // call.
        btag = this.fullConversationData[BTAG]?.toString() ?: EMPTY
        prid = this.fullConversationData[PRID]?.toString() ?: EMPTY
    }

    /**
     * Only non-empty fields become properties, each escaped for a single-quoted literal; member
     * "x", channel "DEFAULT" and the rest empty give "mts.queryParam = {member: 'x',channel:
     * 'DEFAULT'}; mts.init();".
     */
    fun getJsToInject() : String {
        val params = mutableListOf<String>()
        if (member.isNullOrEmpty().not()) {
            params.add("member: '${escapeJs(member)}'")
        }
        if (channel.isNullOrEmpty().not()) {
            params.add("channel: '${escapeJs(channel)}'")
        }
        if (var1.isNullOrEmpty().not()) {
            params.add("var1: '${escapeJs(var1)}'")
        }
        if (var2.isNullOrEmpty().not()) {
            params.add("var2: '${escapeJs(var2)}'")
        }
        if (var3.isNullOrEmpty().not()) {
            params.add("var3: '${escapeJs(var3)}'")
        }
        if (gclid.isNullOrEmpty().not()) {
            params.add("gclid: '${escapeJs(gclid)}'")
        }
        if (btag.isNullOrEmpty().not()) {
            params.add("btag: '${escapeJs(btag)}'")
        }
        if (prid.isNullOrEmpty().not()) {
            params.add("prid: '${escapeJs(prid)}'")
        }
        return "mts.queryParam = {${params.joinToString(",")}}; mts.init();"
    }

    /**
     * Assigns the six fields directly, using the defaults for omitted arguments; btag and prid
     * keep their values.
     */
    fun setConversationData(
        member: String = DEFAULT_MEMBER, channel: String = DEFAULT, var1: String = EMPTY,
        var2: String = EMPTY, var3: String = EMPTY, gclid: String = EMPTY
    ) {
        this.member = member
        this.channel = channel
        this.var1 = var1
        this.var2 = var2
        this.var3 = var3
        this.gclid = gclid
    }

    /**
     * Requires every field to be non-null. Placeholders match regardless of case and get
     * URL-encoded values before empty btag and PRID parameters are removed, so "?btag={btag}" with
     * btag empty becomes "?btag=" and is then dropped.
     */
    fun replaceUrlParameters(url: String) : String {
        return removeEmptyParameters(url
            .replace("{member}", encodeUrlValue(member!!), true)
            .replace("{channel}", encodeUrlValue(channel!!), true)
            .replace("{var1}", encodeUrlValue(var1!!), true)
            .replace("{var2}", encodeUrlValue(var2!!), true)
            .replace("{var3}", encodeUrlValue(var3!!), true)
            .replace("{gclid}", encodeUrlValue(gclid!!), true)
            .replace("{btag}", encodeUrlValue(btag!!), true)
            .replace("{PRID}", encodeUrlValue(prid!!), true))

    }

}
