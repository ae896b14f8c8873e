/*
 * Wraps a socket network manager behind the Network interface: connecting builds a JSON socket
 * connector for the given host and port and replaces any previous manager. It then registers
 * handlers for connect, disconnect, reconnect, server pings and connection failures, and starts
 * connecting. The connected flag is changed only by those handlers and by dispose, and three
 * subjects signal connect, resubscribe and reconnect to callers. A second manager on the same
 * connector is kept offline and always reports a connection. When the live manager's handlers are
 * cleared, a listener re-registers the basic ones, until dispose swaps in a no-op listener.
 */
package com.bralevo.middle.network

import android.content.Context
import android.os.SystemClock

import com.bralevo.core.client.api.ConnectEvent
import com.bralevo.core.client.api.DisconnectEvent
import com.bralevo.core.client.api.IEventHandler
import com.bralevo.core.client.keepalive.proxy.api.IKeepAliveService
import com.bralevo.gateway.api.messages.ServerPingMessage
import com.bralevo.middle.analytics.Analytics
import com.bralevo.middle.data.Repository
import com.bralevo.middle.language.LanguageManager
import com.bralevo.middle.ums.message.GetPlayerInfoErrorResponse
import com.bralevo.middle.ums.message.GetPlayerInfoResponse
import com.bralevo.middle.ums.message.UmsLoginByTokenResponse
import com.bralevo.ums.gateway.authentication.messages.UMSGW_UMSLoginErrorResponse
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.network.NCEventDispatcherThread.ReconnectEvent
import com.bralevo.unified.network.NCJsonSocketConnector
import com.bralevo.unified.network.NCNetworkManager
import com.bralevo.unified.network.NCNetworkManagerImpl
import com.bralevo.unified.network.OgwConnectionFailure
import com.bralevo.unified.utils.Logger

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext

class NetworkImpl(
    repository: Repository,
    languageManager: LanguageManager?,
    context: Context,
    private val analytics: Analytics
) : Network {

    /**
     * Built once at construction from the repository, language manager and context.
     */
    override val networkConfiguration: NetworkConfiguration = DefaultNetworkConfiguration(repository, languageManager, context)

    /**
     * Null until init first runs; the networkManager getter throws while it is null, and several
     * methods dereference it with !!.
     */
    private var networkManagerNullable: NCNetworkManager? = null

    /**
     * Assigned only in init, so reading it before a connect has run throws as an uninitialized
     * lateinit property.
     */
    override lateinit var offlineNetworkManager: NCNetworkManager
        private set
    private var keepAliveService: IKeepAliveService? = null
    /**
     * Set on each server ping and read by the delayed check that follows it.
     */
    private var lastPingTime: Long? = null

    /**
     * Set true or false only by the ConnectEvent and DisconnectEvent handlers, and reset to false
     * by dispose.
     */
    private var connected = false
    /**
     * PublishSubjects replay nothing, so late subscribers miss earlier signals; the emitted value
     * is always an empty string and only the signal matters.
     */
    private val onConnectEventSubject = PublishSubject.create<String>()
    private val onReSubscribeEventSubject = PublishSubject.create<String>()
    private val onReconnectSubject = PublishSubject.create<String>()

    override val connectEventObservable: Observable<String>
        get() = onConnectEventSubject

    override val reSubscribeEventObservable: Observable<String>
        get() = onReSubscribeEventSubject

    override val reconnectObservable: Observable<String>
        get() = onReconnectSubject

    override val networkManager: NCNetworkManager get() = networkManagerNullable ?: error("Network manager is not initialized")

    override val isConnected: Boolean
        get() = connected

    override fun connect(context: Context, portStr: String, address: String, secured: Boolean): Completable {
        // Uses a default timeout of 15 seconds.
        return connect(context, portStr, address, secured, 15)
    }

    override fun connect(context: Context, portStr: String, address: String, secured: Boolean, timeoutSeconds: Int): Completable {
        // defer runs init on each subscription, not when connect is called; any exception, such as
        // a non-numeric port, becomes an error Completable, and if init runs past timeoutSeconds
        // the subscriber gets a TimeoutException instead.
        return Completable.defer {
            try {
                init(context, portStr, address, secured)
                Completable.complete()
            } catch (e: Exception) {
                Completable.error(e)
            }
        }.timeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
    }

    /**
     * The listener is replaced before clearAllHandlers so that clearing does not re-register the
     * handlers on a manager being torn down.
     */
    override fun dispose() {
        // No-op listener: handlers are not registered again once disposed
        networkManagerNullable?.setClearHandlersListener(object : NCNetworkManager.ClearHandlersListener {
            override fun onAllHandlersCleared() {}
        })
        networkManagerNullable?.disconnect()
        networkManagerNullable?.clearAllHandlers()
        connected = false
    }

    override fun reSubscribe() {
        // Throws if connect has never run; clearing fires the listener installed in init, which
        // re-adds the basic handlers, and then subscribers are told to register their own.
        networkManagerNullable!!.clearAllHandlers()
        onReSubscribeEventSubject.onNext("")
    }

    /**
     * Acts only when a manager exists and it is either flagged offline or not connected; the
     * offline flag is cleared right away, while disconnect and reconnect run on the io scheduler
     * only once the result is subscribed.
     */
    override fun checkNetworkConnection(): Completable {
        networkManagerNullable?.let {
            if (it.isOffline || !isConnected) {
                it.isOffline = false
                return Completable.fromAction {
                    networkManagerNullable!!.disconnect()
                    networkManagerNullable!!.connect()
                }.subscribeOn(Schedulers.io())
            }
        }
        return Completable.complete()
    }

    override fun forceReconnect(): Completable {
        return Completable.defer {
            // Setting the offline flag makes checkNetworkConnection take the reconnect branch even
            // while connected.
            networkManagerNullable!!.isOffline = true
            checkNetworkConnection()
        }.subscribeOn(Schedulers.io())
    }

    @Throws(Exception::class)
    private fun init(context: Context, portStr: String, address: String, secured: Boolean) {
        // A non-numeric port throws NumberFormatException, which connect turns into an error.
        val port = Integer.parseInt(portStr)

        val connector = run {
            var hostAddress: InetAddress? = null
            try {
                // An unresolvable host is only logged, and the connector is then built with a null
                // host address.
                hostAddress = InetAddress.getByName(address)
            } catch (e: UnknownHostException) {
                Logger.e(e)
            }
            if (secured) {
                // A secured connection uses the platform default SSLContext.
                NCJsonSocketConnector("V1", hostAddress, port, SSLContext.getDefault())
            } else {
                NCJsonSocketConnector("V1", hostAddress, port)
            }
        }

        // The previous manager is disconnected before it is replaced.
        networkManagerNullable?.disconnect()

        networkManagerNullable = object : NCNetworkManagerImpl(context, connector) {
            override val serverAddress: String
                get() = address

            // The live manager asks AndroidUtils whether the device has connectivity.
            override fun hasConnection(context: Context): Boolean {
                return AndroidUtils.hasConnection(context)
            }
        }.also {
            // Runs whenever all handlers are cleared, for example by reSubscribe; it restores the
            // ping, connect, disconnect and reconnect handlers but not the analytics handlers
            // added in subscribe.
            it.setClearHandlersListener(object : NCNetworkManager.ClearHandlersListener {
                override fun onAllHandlersCleared() {
                    it.registerEventHandler(serverPingMessageHandler, ServerPingMessage::class.java)

                    it.registerEventHandler(object : IEventHandler<ConnectEvent> {
                        override fun onEvent(connectEvent: ConnectEvent) {
                            connected = true
                        }
                    }, ConnectEvent::class.java)
                    it.registerEventHandler(object : IEventHandler<DisconnectEvent> {
                        override fun onEvent(disconnectEvent: DisconnectEvent) {
                            connected = false
                        }
                    }, DisconnectEvent::class.java)
                    it.registerEventHandler(object : IEventHandler<ReconnectEvent> {
                        override fun onEvent(event: ReconnectEvent) {
                            onReconnectSubject.onNext("")
                        }
                    }, ReconnectEvent::class.java)
                }
            })
        }
        // Shares the live connector, claims a connection at all times and starts in offline mode.
        offlineNetworkManager = object : NCNetworkManagerImpl(context, connector) {
            override val serverAddress: String
                get() = address

            override fun hasConnection(context: Context): Boolean {
                return true
            }
        }.also {
            it.isOffline = true
        }

        // Types and handlers are added before connect so that the first messages and events are
        // handled; the connect signal is emitted once connect has been called, not on
        // ConnectEvent, and the keep-alive service is looked up only afterwards.
        addCustomTypes()
        subscribe()
        networkManagerNullable?.connect()
        onConnectEventSubject.onNext("")
        keepAliveService =
            networkManagerNullable?.getServiceImplementation(IKeepAliveService::class.java)
    }

    // Answers each server ping and schedules a client ping after PING_TIMEOUT
    private val serverPingMessageHandler = object : IEventHandler<ServerPingMessage> {
        override fun onEvent(pingMessage: ServerPingMessage) {
            // Pings that arrive before keepAliveService is set are not answered.
            keepAliveService?.pong()
            lastPingTime = SystemClock.currentThreadTimeMillis()

            // After PING_TIMEOUT, 20000 ms, a client ping is sent; every server ping schedules its
            // own delayed ping, and errors are only logged.
            Observable.just(0)
                .delaySubscription(PING_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .map { lastPingTime!! + PING_TIMEOUT < SystemClock.currentThreadTimeMillis() }
                .subscribe({
                    keepAliveService?.ping()
                }, { Logger.e(it) })
        }
    }

    /**
     * Registers the same serverPingMessageHandler instance that the clear listener re-adds.
     */
    private fun subscribe() {
        networkManagerNullable?.let { networkManagerNtv ->
            networkManagerNtv.registerEventHandler(serverPingMessageHandler, ServerPingMessage::class.java)

            networkManagerNtv.registerEventHandler(object : IEventHandler<ConnectEvent> {
                override fun onEvent(connectEvent: ConnectEvent) {
                    connected = true
                    // Reports a successful connection with the resolved host name and IP of the
                    // connector.
                    analytics.sendEvent(
                        Events
                            .just("ogw_connection_success")
                            .withPlaceholder("{targetHost}", networkManagerNtv.connector.hostAddress!!.hostName)
                            .withPlaceholder("{targetIp}", networkManagerNtv.connector.hostAddress!!.hostAddress)
                    )
                }
            }, ConnectEvent::class.java)
            networkManagerNtv.registerEventHandler(object : IEventHandler<DisconnectEvent> {
                override fun onEvent(disconnectEvent: DisconnectEvent) {
                    connected = false
                }
            }, DisconnectEvent::class.java)
            networkManagerNtv.registerEventHandler(object : IEventHandler<ReconnectEvent> {
                override fun onEvent(event: ReconnectEvent) {
                    onReconnectSubject.onNext("")
                }
            }, ReconnectEvent::class.java)

            // Start times are saved here, and the failure handler removes them to time its
            // multi-step events.
            analytics.saveEventStartTime("ogw_connection_failure", System.currentTimeMillis())
            analytics.saveEventStartTime("ogw_connection_failure_on_all_domains", System.currentTimeMillis())

            networkManagerNtv.registerEventHandler(object : IEventHandler<OgwConnectionFailure> {
                override fun onEvent(handler: OgwConnectionFailure) {
                    analytics.sendEvent(
                        Events
                            .multiStepEvent(
                                "ogw_connection_failure",
                                analytics.removeEventStartTime("ogw_connection_failure")
                            )
                            .withPlaceholder("{details}", handler.cause.message)
                            .withPlaceholder("{targetHost}", handler.socketAddressStr)
                            .withPlaceholder(
                                "{targetIp}",
                                if (networkManagerNtv.connector.hostAddress != null) networkManagerNtv.connector.hostAddress!!.hostAddress else ""
                            )
                    )
                    // Each OgwConnectionFailure reports both failure events.
                    analytics.sendEvent(
                        Events
                            .multiStepEvent(
                                "ogw_connection_failure_on_all_domains",
                                analytics.removeEventStartTime("ogw_connection_failure_on_all_domains")
                            )
                    )
                }
            }, OgwConnectionFailure::class.java)
        }
    }

    private fun addCustomTypes() {
        // Called only from init after the live manager is assigned.
        val typeResolver = networkManagerNullable!!.connector.resolver
        // All four additions share one try, so a failure skips the remaining types and is only
        // logged.
        try {
            typeResolver.addType(UmsLoginByTokenResponse::class.java)
            typeResolver.addType(UMSGW_UMSLoginErrorResponse::class.java)
            typeResolver.addType(GetPlayerInfoResponse::class.java)
            typeResolver.addType(GetPlayerInfoErrorResponse::class.java)
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    companion object {
        /**
         * In milliseconds, so 20 seconds.
         */
        private const val PING_TIMEOUT = 20000
    }
}
