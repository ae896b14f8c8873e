/*
 * Caches the latest jackpot notification of each kind and replays the cached notifications through
 * an event manager. handleResponse stores JackpotUpdatesNotification and
 * JackpotUpdatesRedesignNotification messages keyed by type, so a newer message replaces the older
 * one of the same kind. Both dispatchEventIfNeed overloads send every cached message, but the one
 * taking a request string does so only for a jackpot subscribe request. Because the cache is a
 * ConcurrentHashMap, iterating its keys does not throw if a store happens during a replay.
 */
package com.bralevo.unified.network.message

import android.text.TextUtils
import com.bralevo.casino.gateway.game.messages.JackpotUpdatesNotification
import com.bralevo.casino.gateway.game.messages.JackpotUpdatesRedesignNotification
import com.bralevo.core.messages.api.ResponseMessage
import com.bralevo.unified.network.NCEventManagerImpl
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

class JackpotMessageHandler {

    // Latest jackpot notification of each type, re-dispatched when a jackpot subscription request is sent
    private val cachedJackpotRequests: ConcurrentMap<String, ResponseMessage> = ConcurrentHashMap()


    /**
     * Maps a message to its cache key; any other message type yields null and is never cached.
     */
    private fun getRequestType(responseMessage: ResponseMessage): String? {
        return when (responseMessage) {
            is JackpotUpdatesNotification -> JACKPOT_UPDATE_NOTIFICATION
            is JackpotUpdatesRedesignNotification -> JACKPOT_UPDATES_REDESIGN_NOTIFICATION
            else -> null
        }
    }

    fun dispatchEventIfNeed(currentRequest: String, eventManager: NCEventManagerImpl) {
        // Replays only when the request text begins with "JackpotUpdatesSubscribeRequest"; for
        // example "JackpotUpdatesSubscribeRequest{...}" matches, while an empty string or any
        // other request does nothing.
        if (!TextUtils.isEmpty(currentRequest) && currentRequest.startsWith(GAME_LIMITS_RESPONSE)) {
            val keys = cachedJackpotRequests.keys
            if (keys.isEmpty()) return
            for (key in keys) {
                val cachedMessage = cachedJackpotRequests[key]
                eventManager.dispatchEvent(cachedMessage!!)
            }
        }
    }

    fun handleResponse(responseMessage: ResponseMessage) {
        val requestType = getRequestType(responseMessage)
        requestType?.let {
            cachedJackpotRequests[requestType] = responseMessage
        }
    }

    /**
     * Checks the same two classes that getRequestType turns into cache keys.
     */
    fun isJackpotMessage(message: Any?): Boolean {
        return message is JackpotUpdatesNotification || message is JackpotUpdatesRedesignNotification
    }

    /**
     * Replays every cached notification with no condition, in the map's iteration order.
     */
    fun dispatchEventIfNeed(eventManager: NCEventManagerImpl) {
        val keys = cachedJackpotRequests.keys
        if (keys.isEmpty()) {
            return
        }
        for (key in keys) {
            val cachedMessage: ResponseMessage? = cachedJackpotRequests[key]
            eventManager.dispatchEvent(cachedMessage!!)
        }
    }

    companion object {
        private val TAG = JackpotMessageHandler::class.java.getSimpleName()
        private const val GAME_LIMITS_RESPONSE: String = "JackpotUpdatesSubscribeRequest"
        private const val JACKPOT_UPDATE_NOTIFICATION: String = "JackpotUpdatesNotification"
        private const val JACKPOT_UPDATES_REDESIGN_NOTIFICATION: String = "JackpotUpdatesRedesignNotification"
    }


}
