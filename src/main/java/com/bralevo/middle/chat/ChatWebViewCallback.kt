/*
 * Connects JavaScript in the chat WebView to Rx subscribers: script calls to onCloseChat push
 * ChatEvent.CLOSED through a PublishSubject that observe exposes.
 */
package com.bralevo.middle.chat

import android.webkit.JavascriptInterface
import com.bralevo.unified.utils.Logger
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ChatWebViewCallback {
    /**
     * Subscribers receive only the events emitted after they subscribe.
     */
    private val eventSubject = PublishSubject.create<ChatEvent>()

    fun observe(): Observable<ChatEvent> {
        return eventSubject
    }

    @JavascriptInterface
    fun onCloseChat() {
        Logger.d(LOG_TAG, "onCloseChat")
        eventSubject.onNext(ChatEvent.CLOSED)
    }

    companion object {
        private const val LOG_TAG = "ChatWebViewCallbacks"
    }

}
