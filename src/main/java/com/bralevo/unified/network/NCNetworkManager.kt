/*
 * Defines the network manager's contract: sending requests, awaiting a typed reply as a suspend
 * call or an RxJava Single, and subscribing to response classes as a Flow or an Observable. It
 * also exposes the JSON socket connector and hooks for thread hand-off, request interception,
 * handler clearing and raw string messages. Only signatures are declared here, so the ordering and
 * threading rules belong to the implementations.
 */
package com.bralevo.unified.network

import com.bralevo.core.client.api.IEventHandler
import com.bralevo.core.client.api.INetworkManager
import com.bralevo.core.messages.api.RequestMessage
import com.bralevo.core.messages.api.ResponseMessage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface NCNetworkManager : INetworkManager {

    /**
     * A hook that takes each network event callback as a Runnable, to run it on a thread the
     * caller chooses.
     */
    fun interface GameThreadExecutor {
        fun onNetworkEvent(r: Runnable)
    }

    fun interface RequestInterceptor {
        fun interceptRequest(requestMessage: RequestMessage)
    }

    interface ClearHandlersListener {
        fun onAllHandlersCleared()
    }

    interface MessageListener {
        fun onMessage(message: String)
    }

    /**
     * A fun interface, so a Kotlin lambda converts to it. It is the interface form of the lambda
     * parameter in the other apiCall overloads.
     */
    fun interface NetworkCall {
        fun doNetworkCall(networkManager: NCNetworkManager)
    }

    /**
     * Carries the error response, and the exception message is that response's toString.
     */
    class NetworkException(val errorResponse: ResponseMessage) : Exception(errorResponse.toString())

    val connector: NCJsonSocketConnector

    fun setGameThreadExecutor(onNetworkEvent: ((task: Runnable) -> Unit)?)
    fun setRequestInterceptor(interceptRequest: ((requestMessage: RequestMessage) -> Unit)?)
    fun setClearHandlersListener(clearHandlersListener: ClearHandlersListener)
    fun hasConnection(): Boolean

    /**
     * Takes the class of the expected reply and of the error reply, both nullable, and a block
     * that receives this manager to send the request.
     */
    suspend fun <R : ResponseMessage, ErrorResponse : ResponseMessage> apiCall(responseClass: Class<R>?, errorResponseClass: Class<ErrorResponse>?,
                                                     networkCall: (networkManager: NCNetworkManager) -> Unit): R

    fun <R : ResponseMessage, ErrorResponse : ResponseMessage> apiCall(responseClass: Class<R>?, errorResponseClass: Class<ErrorResponse>?, networkCall: NetworkCall, handleGenericError: Boolean): Single<R>
    fun <R : ResponseMessage, ErrorResponse : ResponseMessage> apiCall(responseClass: Class<R>?, errorResponseClass: Class<ErrorResponse>?, networkCall: NetworkCall): Single<R>
    fun <R : ResponseMessage, ErrorResponse : ResponseMessage> apiCall(responseClass: Class<R>?, errorResponseClass: Class<ErrorResponse>?, networkCall: (networkManager: NCNetworkManager) -> Unit, handleGenericError: Boolean): Single<R>

    @Deprecated("use coroutine", ReplaceWith("this.apiCall(responseClass, errorResponseClass, networkCall"))
    fun <R : ResponseMessage, ErrorResponse : ResponseMessage> apiCallRx(responseClass: Class<R>?, errorResponseClass: Class<ErrorResponse>?, networkCall: (networkManager: NCNetworkManager) -> Unit): Single<R>

    @Deprecated("use coroutine")
    fun <R : ResponseMessage> registerEventHandlerRx(responseClass: Class<R>): Observable<R>
    /**
     * Returns a Flow of the responses of the given class.
     */
    fun <R : ResponseMessage> registerEventHandler(responseClass: Class<R>): Flow<R>
    fun <R : ResponseMessage> removeHandler(handler: IEventHandler<R>, aClass: Class<R>)
    fun clearAllHandlers()
    fun sendMessage(requestMessage: RequestMessage): Completable
    fun addMessageListener(listener: MessageListener)
    fun removeMessageListener(listener: MessageListener)
}
