/*
 * Gives push service answer classes the shared shape of their data result.
 */
package com.bralevo.middle.push.ezpush.sdk.gson.response

/**
 * Base of the push service's JSON answers, which carry their result under "data".
 */
abstract class EzPushResponse {

    /**
     * The result code and message of an answer.
     */
    class Data {
        /**
         * Stays 0 when the answer has no code.
         */
        val code: Int = 0
        val message: String? = null
    }
}
