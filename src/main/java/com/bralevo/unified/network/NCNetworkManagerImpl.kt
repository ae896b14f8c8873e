/*
 * Adapts a socket connector into a message-based network manager that registers typed event
 * handlers, sends requests and turns request/response exchanges into RxJava Singles, Observables
 * and coroutine results. Handlers are registered through the parent manager, and their classes are
 * also tracked in a concurrent map so they can be cleared together. Response types are added to
 * the connector's resolver when they are registered. The central apiCall registers success,
 * error-response and optional generic-error handlers, then runs the caller's network call;
 * whichever handler fires first completes the Single and unregisters the others. Subclasses supply
 * the server address and the connectivity check that connect uses when it resolves the host.
 */
package com.bralevo.unified.network

import android.content.Context

import com.bralevo.core.client.api.ErrorEvent
import com.bralevo.core.client.api.IConnector
import com.bralevo.core.client.api.IEventHandler
import com.bralevo.core.client.api.IService
import com.bralevo.core.client.api.IServiceFactory
import com.bralevo.core.client.services.proxy.DynamicProxyNetworkManager
import com.bralevo.core.client.services.proxy.DynamicProxyServiceFactory
import com.bralevo.core.client.services.proxy.ServicesProxy
import com.bralevo.core.messages.api.IMessage
import com.bralevo.core.messages.api.Message
import com.bralevo.core.messages.api.RequestMessage
import com.bralevo.core.messages.api.ResponseMessage
import com.bralevo.gateway.api.messages.ServerPongMessage
import com.bralevo.unified.utils.Logger

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Proxy
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

/**
 * Subclasses must implement hasConnection(Context) and serverAddress. connect reads serverAddress
 * only while the connector has no host address yet.
 */
abstract class NCNetworkManagerImpl(private val context: Context, override val connector: NCJsonSocketConnector) :
    DynamicProxyNetworkManager(connector), NCNetworkManager {

    /**
     * Keys are the message classes registered through registerEventHandler. Every value is the
     * same placeholder object, so only the key set matters. ConcurrentHashMap lets
     * clearAllHandlers remove entries while it iterates over the keys.
     */
    private val handlers: MutableMap<Class<out IMessage>, Any> = ConcurrentHashMap()
    /**
     * Notified after clearAllHandlers has removed every tracked class. It stays null until
     * setClearHandlersListener is called.
     */
    private var clearHandlersListener: NCNetworkManager.ClearHandlersListener? = null

    /**
     * Registers with the parent first, then adds the class to the connector's resolver. If the
     * resolver throws, a RuntimeException is raised before the class is recorded in handlers.
     */
    override fun <T : IMessage> registerEventHandler(handler: IEventHandler<T>, responseClass: Class<T>) {
        super.registerEventHandler(handler, responseClass)
        try {
            @Suppress("UNCHECKED_CAST")
            connector.resolver.addType(responseClass as Class<out Message>)
        } catch (e: Exception) {
            throw RuntimeException("Failed to resolve type $responseClass")
        }
        handlers[responseClass] = value
    }

    /**
     * Registers only with the parent manager. The class is neither added to the resolver nor
     * tracked in handlers, so clearAllHandlers does not reach it.
     */
    fun <T : ResponseMessage> registerEventHandlerForLobby(
        handler: IEventHandler<T>,
        responseClass: Class<T>
    ) {
        super.registerEventHandler(handler, responseClass)
    }

    /**
     * Host resolution happens only when the connector has no host address and
     * hasConnection(context) reports a network. Otherwise the existing address, or none, is left
     * as it is.
     */
    override fun connect() {
        if (connector.hostAddress == null) {
            if (hasConnection(context)) {
                var address: InetAddress? = null
                try {
                    // On UnknownHostException the error is logged, address stays null, and null is
                    // what gets injected.
                    address = InetAddress.getByName(serverAddress)
                } catch (e: UnknownHostException) {
                    Logger.e(e)
                }
                // Resolve the host here and inject it into the connector's final field
                changePrivateFinalField(
                    connector,
                    NCAbstractSocketConnector::class.java,
                    "hostAddress",
                    address
                )
            }
        }
        // Runs in every case, including when resolution was skipped because hasConnection returned
        // false.
        super.connect()
    }

    /**
     * Each service obtained from this factory is a JDK dynamic proxy over the requested interface.
     * Its calls are handled by a ServicesProxy bound to the given connector.
     */
    override fun createServiceFactory(connector: IConnector): IServiceFactory {

        return object : DynamicProxyServiceFactory(connector) {

            @Suppress("UNCHECKED_CAST")
            override fun <T : IService> getServiceImplementation(clazz: Class<T>): T =
                Proxy.newProxyInstance(
                    clazz.classLoader,
                    arrayOf<Class<*>>(clazz),
                    object : ServicesProxy(connector, clazz) {
                        // After the normal write, a ServerPongMessage is written a second time,
                        // directly through this manager's connector, while isOffline is true.
                        override fun onWrite(requestMessage: RequestMessage) {
                            super.onWrite(requestMessage)

                            if (this@NCNetworkManagerImpl.isOffline && requestMessage is ServerPongMessage) {
                                this@NCNetworkManagerImpl.connector.write(requestMessage)
                            }
                        }
                    }
                ) as T
        }
    }

    /**
     * Private overload used by the lambda-based setGameThreadExecutor below.
     */
    private fun setGameThreadExecutor(gameThreadExecutor: NCNetworkManager.GameThreadExecutor?) {
        connector.setGameThreadExecutor(gameThreadExecutor)
    }

    override fun addMessageListener(listener: NCNetworkManager.MessageListener) {
        connector.addMessageListener(listener)
    }

    /**
     * Delegates to the four-argument NetworkCall overload with generic-error handling turned off.
     */
    override fun <R : ResponseMessage, ErrorResponse : ResponseMessage> apiCall(
        responseClass: Class<R>?,
        errorResponseClass: Class<ErrorResponse>?,
        networkCall: NCNetworkManager.NetworkCall
    ): Single<R> =
        apiCall(responseClass, errorResponseClass, networkCall, handleGenericError = false)

    override fun <R : ResponseMessage, ErrorResponse : ResponseMessage> apiCallRx(
        responseClass: Class<R>?,
        errorResponseClass: Class<ErrorResponse>?,
        networkCall: (NCNetworkManager) -> Unit
    ): Single<R> =
        apiCall(responseClass, errorResponseClass, networkCall, handleGenericError = false)

    /**
     * Wraps the Kotlin lambda in a NetworkCall that invokes it with this manager.
     */
    override fun <R : ResponseMessage, ErrorResponse : ResponseMessage> apiCall(
        responseClass: Class<R>?,
        errorResponseClass: Class<ErrorResponse>?,
        networkCall: (NCNetworkManager) -> Unit,
        handleGenericError: Boolean
    ): Single<R> =
        apiCall(
            responseClass,
            errorResponseClass,
            NCNetworkManager.NetworkCall { networkCall(it) },
            handleGenericError = false
        )

    /**
     * Each key goes through clearMessageHandlers, which also removes it from the map. The final
     * clear empties anything left, and the listener is told only afterwards.
     */
    override fun clearAllHandlers() {
        handlers.keys.forEach { key -> clearMessageHandlers(key) }
        handlers.clear()
        clearHandlersListener?.onAllHandlersCleared()
    }

    override fun <T : IMessage> clearMessageHandlers(responseClass: Class<T>) {
        super.clearMessageHandlers(responseClass)
        handlers.remove(responseClass)
    }

    override fun hasConnection(): Boolean = hasConnection(context)

    /**
     * Each subscriber gets its own handler that forwards every matching message. BUFFER queues
     * messages while downstream is slow. The disposable is installed before registration and
     * removes that handler when the subscription is disposed. Because registration goes through
     * registerEventHandler, the class is also resolved and tracked.
     */
    override fun <R : ResponseMessage> registerEventHandlerRx(
            responseClass: Class<R>
    ): Observable<R> =
        Flowable.create<R>({ emitter ->
            val handler = IEventHandler<R> { response -> emitter.onNext(response) }
            emitter.setDisposable(object : Disposable {

                private var unsubscribed: Boolean = false

                override fun dispose() {
                    unsubscribed = true
                    removeHandler(handler, responseClass)
                }

                override fun isDisposed(): Boolean {
                    return unsubscribed
                }
            })
            registerEventHandler(handler, responseClass)
        }, BackpressureStrategy.BUFFER).toObservable()

    /**
     * Exposes the same stream as a Flow. Collecting it subscribes, and cancelling the collection
     * disposes the subscription, which removes the handler.
     */
    override fun <T : ResponseMessage> registerEventHandler(
            responseClass: Class<T>
    ): Flow<T> = registerEventHandlerRx(responseClass).asFlow()

    override fun setClearHandlersListener(clearHandlersListener: NCNetworkManager.ClearHandlersListener) {
        this.clearHandlersListener = clearHandlersListener
    }

    /**
     * Removes the handler from the connector's event manager directly and leaves the handlers map
     * untouched.
     */
    override fun <R : ResponseMessage> removeHandler(handler: IEventHandler<R>, aClass: Class<R>) {
        connector.eventManager.removeEventHandler(handler, aClass)
    }

    override fun removeMessageListener(listener: NCNetworkManager.MessageListener) {
        connector.removeMessageListener(listener)
    }

    /**
     * The write runs only when the Completable is subscribed, on the io scheduler. An exception
     * thrown by write becomes onError.
     */
    override fun sendMessage(requestMessage: RequestMessage): Completable =
        Completable.fromAction { connector.write(requestMessage) }.subscribeOn(Schedulers.io())

    /**
     * A null function still installs an interceptor, one whose call does nothing.
     */
    override fun setRequestInterceptor(interceptRequest: ((RequestMessage) -> Unit)?) =
        setRequestInterceptor(NCNetworkManager.RequestInterceptor { interceptRequest?.invoke(it) })

    private fun setRequestInterceptor(interceptorRequest: NCNetworkManager.RequestInterceptor) {
        connector.setRequestInterceptor(interceptorRequest)
    }

    /**
     * Suspends until the Single succeeds and returns its value, or throws its error, including the
     * 10-second timeout.
     */
    override suspend fun <R : ResponseMessage, ErrorResponse : ResponseMessage> apiCall(
            responseClass: Class<R>?,
            errorResponseClass: Class<ErrorResponse>?,
            networkCall: (NCNetworkManager) -> Unit
    ): R = apiCall(
            responseClass,
            errorResponseClass,
            networkCall,
            handleGenericError = false
    ).await()

    /**
     * Null clears the executor on the connector. Otherwise the function is wrapped as a
     * GameThreadExecutor.
     */
    override fun setGameThreadExecutor(onNetworkEvent: ((Runnable) -> Unit)?) {
        if (onNetworkEvent == null) {
            connector.setGameThreadExecutor(null)
        } else {
            setGameThreadExecutor(NCNetworkManager.GameThreadExecutor { onNetworkEvent.invoke(it) })
        }
    }

    /**
     * Single.create runs subscribe once per subscriber, so each subscription gets fresh handler
     * fields and issues the network call again. The Single subscribes on the io scheduler and logs
     * any error. It fails with a TimeoutException if nothing completes it within 10 seconds; with
     * both classes null and handleGenericError false, that timeout is its only outcome.
     */
    override fun <R : ResponseMessage, ErrorResponse : ResponseMessage> apiCall(
        responseClass: Class<R>?,
        errorResponseClass: Class<ErrorResponse>?,
        networkCall: NCNetworkManager.NetworkCall,
        handleGenericError: Boolean
    ): Single<R> = Single.create(object : SingleOnSubscribe<R> {
        // These fields let each handler, and the cancel action, remove its sibling handlers once
        // one of them fires.
        private var responseHandler: IEventHandler<R>? = null
        private var errorResponseHandler: IEventHandler<ErrorResponse>? = null
        private var genericErrorHandler: IEventHandler<ErrorEvent>? = null

        override fun subscribe(singleSubscriber: SingleEmitter<R>) {
            // Disposal, including disposal by the timeout, removes whichever handlers were
            // created. Each !! is reached only for a handler that exists, and a handler exists
            // only when its class was non-null.
            singleSubscriber.setCancellable {
                responseHandler?.let { removeHandler(it, responseClass!!) }
                errorResponseHandler?.let { removeHandler(it, errorResponseClass!!) }
                genericErrorHandler?.let { removeHandler(it, ErrorEvent::class.java) }
            }
            if (responseClass != null) {
                responseHandler = object : IEventHandler<R> {
                    override fun onEvent(response: R) {
                        // The emitter may already be disposed by the timeout or by the caller. In
                        // that case the response is dropped, but cleanup still runs.
                        if (!singleSubscriber.isDisposed) {
                            singleSubscriber.onSuccess(response)
                        }
                        removeHandler(this, responseClass)
                        // Every handler is built before the network call, so errorResponseHandler
                        // is already set whenever errorResponseClass is non-null.
                        errorResponseClass?.let { removeHandler(errorResponseHandler!!, it) }
                        if (genericErrorHandler != null) {
                            removeHandler(genericErrorHandler!!, ErrorEvent::class.java)
                        }
                    }
                }

                registerEventHandler(responseHandler!!, responseClass)
            }


            if (errorResponseClass != null) {
                errorResponseHandler = object : IEventHandler<ErrorResponse> {
                    override fun onEvent(errorResponse: ErrorResponse) {
                        if (!singleSubscriber.isDisposed) {
                            // The error response's toString becomes the exception message.
                            singleSubscriber.onError(Exception(errorResponse.toString()))
                        }
                        if (responseHandler != null) {
                            removeHandler(responseHandler!!, responseClass!!)
                        }
                        removeHandler(this, errorResponseClass)
                        if (genericErrorHandler != null) {
                            removeHandler(genericErrorHandler!!, ErrorEvent::class.java)
                        }
                    }
                }
                registerEventHandler(errorResponseHandler!!, errorResponseClass)
            }

            if (handleGenericError) {
                genericErrorHandler = object : IEventHandler<ErrorEvent> {
                    override fun onEvent(errorEvent: ErrorEvent) {
                        // A send failure triggers a reconnect and returns without failing the
                        // Single or removing any handler. The call can still complete later or end
                        // in the timeout.
                        if (errorEvent.message?.startsWith(FAILED_TO_SEND_ERROR_MESSAGE) == true) {
                            reconnect()
                            return
                        }

                        // Messages that start with a prefix in ERROR_MESSAGE_TO_SKIP are handled
                        // the same way.
                        if (isErrorMessageToSkip(errorEvent.message)) {
                            reconnect()
                            return
                        }

                        if (!singleSubscriber.isDisposed) {
                            // Prefers the message of the deepest cause. For example, an event
                            // whose cause is an IOException wrapping a SocketException yields the
                            // SocketException's message. With no cause, the event's own message is
                            // used.
                            errorEvent.cause?.let {
                                singleSubscriber.onError(Exception(findRootCause(it).message))
                            } ?: singleSubscriber.onError(Exception(errorEvent.message))
                        }
                        if (responseHandler != null) {
                            removeHandler(responseHandler!!, responseClass!!)
                        }
                        removeHandler(this, ErrorEvent::class.java)
                        if (genericErrorHandler != null) {
                            removeHandler(genericErrorHandler!!, ErrorEvent::class.java)
                        }
                    }
                }
                registerEventHandler(genericErrorHandler!!, ErrorEvent::class.java)
            }
            // Runs last, so every handler is registered before the request goes out and a fast
            // reply cannot be missed.
            networkCall.doNetworkCall(this@NCNetworkManagerImpl)
        }
    })
        .subscribeOn(Schedulers.io())
        .timeout(10, TimeUnit.SECONDS)
        .doOnError { Logger.e(it) }

    abstract fun hasConnection(context: Context): Boolean
    /**
     * Host name or literal address that connect resolves with InetAddress.getByName.
     */
    abstract val serverAddress: String

    /**
     * Matches by prefix against each entry in ERROR_MESSAGE_TO_SKIP. A null message never matches.
     */
    internal fun isErrorMessageToSkip(errorMessage: String?): Boolean {
        if (errorMessage == null) {
            return false
        }

        for (eventMessage in ERROR_MESSAGE_TO_SKIP) {
            if (errorMessage.startsWith(eventMessage)) {
                return true
            }
        }

        return false
    }

    /**
     * Disconnects first, so the following connect goes through the host-address check above.
     */
    internal fun reconnect() {
        disconnect()
        connect()
    }

    companion object {
        private const val FAILED_TO_SEND_ERROR_MESSAGE = "SocketConnector: Failed to send message"
        private val ERROR_MESSAGE_TO_SKIP = arrayOf(
            "SocketConnector: Failed to deserialize received message"
        )
        /**
         * Placeholder stored as every value in handlers.
         */
        private val value = Any()

        /**
         * Uses reflection to write a field declared on exactly clazz, even a private final one.
         * getDeclaredField does not search superclasses. Any failure is logged and swallowed, and
         * the field is left unchanged.
         */
        private fun changePrivateFinalField(
            obj: Any,
            clazz: Class<*>,
            fieldName: String,
            value: Any?
        ) {
            try {
                val field = clazz.getDeclaredField(fieldName)
                field.isAccessible = true
                field[obj] = value
            } catch (e: Exception) {
                Logger.e(
                    "NetworkManager",
                    "Error occurred while changing private  final field '" + fieldName + "' in class " + clazz.simpleName
                )
                Logger.e(e)
            }
        }

        /**
         * Follows cause links recursively to the innermost throwable. For example,
         * RuntimeException(cause = IOException(cause = SocketException)) returns the
         * SocketException, and a throwable with no cause returns itself.
         */
        internal fun findRootCause(throwable: Throwable): Throwable {
            throwable.cause?.let { return findRootCause(it) }
            return throwable
        }
    }
}
