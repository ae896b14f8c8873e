/*
 * Adapts an RxJava 2 CompletableSource into an RxJava 1 Completable.OnSubscribe, the reverse of
 * CompletableBridge. Each call subscribes to the source with a wrapper that forwards terminal
 * events to the RxJava 1 subscriber. The wrapper also serves as that subscriber's Subscription,
 * backed by the Disposable it receives in onSubscribe.
 */
package com.bralevo.rx

import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.disposables.Disposable
import rx.Completable
import rx.CompletableSubscriber
import rx.Subscription

/**
 * Exposes an RxJava 2 CompletableSource as an RxJava 1 Completable.OnSubscribe.
 */
class CompletableBridgeRev(val source: CompletableSource): Completable.OnSubscribe {

    override fun call(observer: CompletableSubscriber) {
        source.subscribe(SourceCompletableSubscriber(observer))
    }

    class SourceCompletableSubscriber(val observer: CompletableSubscriber)
        : CompletableObserver, Subscription {

        var d: Disposable? = null

        override fun isUnsubscribed(): Boolean {
            return d!!.isDisposed
        }

        override fun onComplete() {
            observer.onCompleted()
        }

        override fun onError(error: Throwable) {
            observer.onError(error)
        }

        override fun onSubscribe(d: Disposable) {
            this.d = d
            observer.onSubscribe(this)
        }

        /**
         * Requires onSubscribe to have run first, because until then the Disposable is null.
         */
        override fun unsubscribe() {
            d!!.dispose()
        }
    }
}
