/*
 * Sends request objects as JSON over a TLS TcpChannel and returns each matching response as an
 * RxJava Single. postRequest first makes sure a connection exists, creating a new
 * TcpMessageHandler and channel when none is running. It then registers a listener for the
 * expected response class and writes the request. The channel and handler are shared by all
 * requests and are cleared when the server ends the stream.
 */
package com.bralevo.middle.frontend.tcp

import com.google.gson.Gson
import com.bralevo.middle.frontend.FENetworkManager
import com.bralevo.middle.frontend.entity.BaseRequest
import com.bralevo.middle.frontend.entity.FEResponse
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.util.concurrent.TimeUnit

class TcpFeNetworkManager(private val serverUrl: String?, port: String) : FENetworkManager {

    private val netScheduler: Scheduler
    var tcpChannel: TcpChannel? = null
        internal set
    var tcpMessageHandler: TcpMessageHandler? = null
        internal set
    val gson: Gson
    private val port: Int

    init {
        netScheduler = Schedulers.newThread()
        gson = Gson()
        // Throws NumberFormatException during construction if port is not a decimal integer.
        this.port = Integer.parseInt(port)
    }

    private fun connect(): Completable {
        // This check runs when postRequest builds the chain, not when the chain is subscribed.
        return if (connected()) {
            Completable.complete()
        } else Completable.create { singleSubscriber ->
            tcpMessageHandler = object : TcpMessageHandler(this@TcpFeNetworkManager) {
                override fun onSocketConnected() {
                    super.onSocketConnected()
                    // The channel's thread calls this once run starts, which lets the chained
                    // request go ahead.
                    singleSubscriber.onComplete()
                }

                override fun onSocketDisconnected() {

                    if (tcpChannel?.isRunning == true) {
                        tcpChannel!!.kill()
                    }
                    tcpChannel = null
                }
            }
            try {

                // The constructor connects synchronously on the subscribing thread, and any
                // failure reaches the subscriber as a ConnectException in place of the original
                // exception.
                tcpChannel = TcpChannel(serverUrl, port, true, tcpMessageHandler!!)
            } catch (e: Exception) {
                singleSubscriber.onError(ConnectException())
            }
        }
    }

    private fun connected(): Boolean {
        return tcpChannel != null && tcpChannel!!.isRunning
    }


    private fun <R : FEResponse> requestSingle(responseClass: Class<R>, request: BaseRequest): Single<R> {
        return Single.create(object : SingleOnSubscribe<R> {

            private var listenerRegistration: TcpMessageHandler.ListenerRegistration? = null

            override fun subscribe(singleSubscriber: SingleEmitter<R>) {
                // The listener is registered before the write so that a reply arriving at once is
                // still caught, and it removes itself on the first response of that class.
                listenerRegistration = tcpMessageHandler!!.registerListener(responseClass, object : TcpMessageHandler.ResponseListener<R> {
                    override fun onResponse(response: R) {
                        listenerRegistration!!.unregister()
                        singleSubscriber.onSuccess(response)
                    }
                })
                tcpChannel!!.write(gson.toJson(request))
            }
        })
    }

    override fun <R : FEResponse> postRequest(request: BaseRequest, responseClass: Class<R>): Single<R> {

        // The whole connect-and-reply sequence fails with a TimeoutException after 10 seconds, and
        // each subscription runs on its own new thread.
        return this.connect().andThen(requestSingle(responseClass, request)).timeout(10, TimeUnit.SECONDS).subscribeOn(netScheduler)

    }

}
