/*
 * Converts streams between RxJava 1 and RxJava 2 by subscribing to the source inside the target
 * type's create and forwarding each signal, tying the target's cancellation to the source's
 * subscription.
 */
package com.bralevo.rx

import rx.SingleSubscriber
import rx.Subscriber
import rx.subscriptions.Subscriptions

/**
 * Bridges between RxJava 1 and RxJava 2 streams, see also [CompletableBridge] and
 * [CompletableBridgeRev]. Disposing the bridged stream unsubscribes from its source.
 */
object RxBridge {

    /**
     * Exposes an RxJava 1 Observable as an RxJava 2 Observable.
     */
    fun <T : Any> toRx2(source: rx.Observable<T>): io.reactivex.Observable<T> =
        io.reactivex.Observable.create { emitter ->
            val subscriber = object : Subscriber<T>() {
                // Every RxJava 1 signal goes straight to the RxJava 2 emitter; values must be
                // non-null, as the T : Any bound requires and RxJava 2 demands.
                override fun onNext(value: T) = emitter.onNext(value)
                override fun onError(error: Throwable) = emitter.onError(error)
                override fun onCompleted() = emitter.onComplete()
            }
            // Set before subscribing, so a dispose that arrives while the source is still emitting
            // synchronously already unsubscribes it.
            emitter.setCancellable { subscriber.unsubscribe() }
            source.subscribe(subscriber)
        }

    /**
     * Exposes an RxJava 1 Single as an RxJava 2 Single.
     */
    fun <T : Any> toRx2(source: rx.Single<T>): io.reactivex.Single<T> =
        io.reactivex.Single.create { emitter ->
            val subscriber = object : SingleSubscriber<T>() {
                override fun onSuccess(value: T) = emitter.onSuccess(value)
                override fun onError(error: Throwable) = emitter.onError(error)
            }
            emitter.setCancellable { subscriber.unsubscribe() }
            source.subscribe(subscriber)
        }

    /**
     * Without a distinct JVM name, this extension would compile to the same signature as
     * toRx2(source: rx.Observable) above.
     */
    @JvmName("observableToRx2")
    fun <T : Any> rx.Observable<T>.toRx2(): io.reactivex.Observable<T> = toRx2(this)

    @JvmName("singleToRx2")
    fun <T : Any> rx.Single<T>.toRx2(): io.reactivex.Single<T> = toRx2(this)

    /**
     * Same as [toRx2] for an Observable.
     */
    fun <T : Any> create(source: rx.Observable<T>): io.reactivex.Observable<T> = toRx2(source)

    /**
     * Exposes an RxJava 2 Single as an RxJava 1 Single.
     */
    fun <T : Any> create(source: io.reactivex.Single<T>): rx.Single<T> =
        rx.Single.create { subscriber ->
            val disposable = source.subscribe({ subscriber.onSuccess(it) }, { subscriber.onError(it) })
            // Unsubscribing the RxJava 1 subscriber disposes the RxJava 2 subscription.
            subscriber.add(Subscriptions.create { disposable.dispose() })
        }
}
