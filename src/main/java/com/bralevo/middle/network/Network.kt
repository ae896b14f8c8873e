/*
 * Contract for the connection layer. Connect and reconnect calls return Completables, and connect,
 * reconnect and resubscribe events come out as string Observables. It also exposes the online and
 * offline network managers and the configuration that describes the client.
 */
package com.bralevo.middle.network

import android.content.Context
import com.bralevo.unified.network.NCNetworkManager
import io.reactivex.Completable
import io.reactivex.Observable

interface Network {

    fun connect(context: Context, port: String, address: String, secured: Boolean): Completable

    /**
     * Same as the connect above, but with an explicit timeout given in seconds.
     */
    fun connect(context: Context, port: String, address: String, secured: Boolean, timeoutSeconds: Int): Completable

    val connectEventObservable: Observable<String>

    val reconnectObservable: Observable<String>

    val isConnected: Boolean

    fun checkNetworkConnection(): Completable

    fun forceReconnect(): Completable

    fun dispose()

    val networkManager: NCNetworkManager

    val offlineNetworkManager: NCNetworkManager

    val reSubscribeEventObservable: Observable<String>

    fun reSubscribe()

    val networkConfiguration: NetworkConfiguration

    /**
     * Carries a detail message explaining why no internet connection is available.
     */
    class NoInternetException(detailMessage: String?) : Exception(detailMessage)
}
