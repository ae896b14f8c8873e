/*
 * Adapts an RxJava 1 Completable so that RxJava 2 observers can subscribe to it. Each subscription
 * wraps the observer in a subscriber that forwards completion and errors. Once RxJava 1 supplies
 * its Subscription, the wrapper hands itself to the observer as the Disposable.
 */
package com.bralevo.rx

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import rx.CompletableSubscriber
import rx.Subscription

/**
 * Exposes an RxJava 1 Completable as an RxJava 2 Completable.
 */
class CompletableBridge(var source: rx.Completable): Completable() {

    public override fun subscribeActual(s: CompletableObserver) {
        source.subscribe(SourceCompletableSubscriber(s))
    }

    class SourceCompletableSubscriber(val observer: CompletableObserver)
        : CompletableSubscriber, Disposable {

        var s: Subscription? = null

        /**
         * Valid only after onSubscribe has stored the subscription; before that point the !!
         * throws.
         */
        override fun dispose() {
            s!!.unsubscribe()
        }

        override fun isDisposed(): Boolean {
            return s!!.isUnsubscribed
        }

        override fun onCompleted() {
            observer.onComplete()
        }

        override fun onError(error: Throwable) {
            observer.onError(error)
        }

        override fun onSubscribe(d: Subscription) {
            s = d
            observer.onSubscribe(this)
        }
    }
}
