/*
 * Turns incoming text frames into typed responses and passes each one to the listeners waiting for
 * its class. A custom Gson deserializer picks the concrete class from the message's "qualifier"
 * field through the handlers table, so only qualifiers registered there are understood. Listener
 * lists are keyed by exact class and guarded by synchronizing on the map, because registration
 * happens on request threads while dispatch runs on the channel's thread.
 */
package com.bralevo.middle.frontend.tcp

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.bralevo.middle.frontend.entity.FEResponse
import com.bralevo.middle.frontend.multidomain.entity.MultiDomainResponse
import com.bralevo.unified.utils.Logger
import java.lang.reflect.Type

open class TcpMessageHandler(networkManager: TcpFeNetworkManager?) : TcpChannel.MessageHandler {

    private val handlers: HashMap<String, Class<out FEResponse>>
    private val listners: MutableMap<Class<out FEResponse> , MutableList<ResponseListener<*>>>
    private val gson: Gson

    init {
        handlers = HashMap()
        handlers.put(MultiDomainResponse.QUALIFIER, MultiDomainResponse::class.java)
        listners = HashMap()
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(FEResponse::class.java, object : JsonDeserializer<FEResponse> {

            // A plain Gson without the custom adapter deserializes the chosen subclass.
            private val gson = Gson()

            override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FEResponse? {
                val jsonObject = json.asJsonObject
                // An unknown qualifier yields null and the message is dropped. A missing qualifier
                // throws, and parse turns that into null.
                return gson.fromJson(json, handlers.get(jsonObject.get("qualifier").asString) ?: return null)
            }
        })
        gson = gsonBuilder.create()
    }

    interface ResponseListener<R : FEResponse> {
        fun onResponse(response : R)
    }


    interface ListenerRegistration {
        fun unregister()
    }

    // Every listener waiting for the class gets the response, so concurrent requests of one class
    // do not replace each other's listener.
    private fun <R : FEResponse> dispatchResponse(response : R) {
        // The list is copied under the lock and called outside it, so a listener can unregister
        // itself during onResponse without breaking the iteration.
        val waiting = synchronized(listners) { listners.get(response::class.java)?.toList() }
        waiting?.forEach { (it as ResponseListener<R>).onResponse(response) }
    }

    override fun onMessageReceived(message: String, originator: TcpChannel?) {
        val fnResponce = parse(message)
        Logger.d(TAG, "onMessageReceived: $message")
        if (fnResponce != null) {
            dispatchResponse(fnResponce)
        }
    }

    fun parse(string: String?): FEResponse? {
        return try {
            // Malformed JSON or a message that is not a JSON object also ends up as null.
            gson.fromJson(string, FEResponse::class.java)
        } catch (e: RuntimeException) {
            Logger.d(TAG, "parse failed: ${e.message}")
            null
        }
    }

    override fun onConnectionError() {

    }

    override fun onSocketConnected() {

    }

    override fun onSocketDisconnected() {

    }

    fun <R : FEResponse> registerListener(aClass: Class<R>, responseListener: ResponseListener<R>): ListenerRegistration {
        // Registering the same listener twice adds it twice, each unregister removes one entry,
        // and emptied lists stay in the map.
        synchronized(listners) { listners.getOrPut(aClass) { ArrayList() }.add(responseListener) }
        return object : ListenerRegistration {
            override fun unregister() {
                synchronized(listners) { listners.get(aClass)?.remove(responseListener) }
            }
        }
    }

    companion object {
        private val TAG = "TcpMessageHandler"
    }
}
