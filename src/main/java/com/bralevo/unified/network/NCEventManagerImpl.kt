package com.bralevo.unified.network

import com.bralevo.core.client.api.IDisposableEventHandler
import com.bralevo.core.client.api.IEventHandler
import com.bralevo.core.client.api.IEventManager
import com.bralevo.core.messages.api.IMessage
import com.bralevo.core.messages.api.ResponseMessage
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class NCEventManagerImpl : IEventManager {
    /**
     * Persistent handlers stay registered; disposable ones are dropped after the first matching
     * event.
     */
    private val persistentHandlers: MutableMap<Class<*>, MutableList<IEventHandler<*>>> = ConcurrentHashMap()
    private val disposableHandlers: MutableMap<Class<*>, MutableList<IDisposableEventHandler<*>>> = ConcurrentHashMap()

    private fun <R : IMessage, H : IEventHandler<in IMessage>> dispatchToHandlers(message: R, handlerList: List<H>?) {
        handlerList?.forEach { ptHandler -> ptHandler.onEvent(message) }
    }

    fun <R : ResponseMessage> removeEventHandler(handler: IEventHandler<R>, aClaas: Class<R>){
        // Removes from both maps only when the handler is disposable; a persistent handler is
        // removed just from its own list.
        persistentHandlers[aClaas]?.let { it.remove(handler) }

        if(handler is IDisposableEventHandler<*>){
            disposableHandlers[aClaas]?.let { it.remove(handler) }
        }
    }

    override fun <R : IMessage> clearEventHandler(aClass: Class<R>, iEventHandler: IEventHandler<R>) {
        // Removes every persistent handler for the class, not only the given one; disposable
        // handlers are kept.
        persistentHandlers.remove(aClass)
    }

    override fun <R : IMessage> clearEventHandlers(responseClass: Class<R>) {
        persistentHandlers.remove(responseClass)
        disposableHandlers.remove(responseClass)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <R : IMessage> dispatchEvent(message: R) {
        // Lookup is by exact runtime class, so handlers registered for a superclass receive
        // nothing.
        dispatchToHandlers(message, persistentHandlers[message.javaClass] as List<IEventHandler<in IMessage>>?)
        // remove detaches the whole disposable list before dispatch, so each disposable handler
        // fires at most once and handlers added during dispatch wait for the next event.
        dispatchToHandlers(message, synchronized(disposableHandlers) { disposableHandlers.remove(message.javaClass) } as List<IEventHandler<in IMessage>>?)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <R : IMessage> registerEventHandler(handler: IEventHandler<R>, responseClass: Class<R>) {
        if (handler is IDisposableEventHandler<*>) {
            // The list is created and added to under the lock that dispatchEvent holds to detach
            // it, so concurrent registrations and dispatches cannot lose the handler.
            synchronized(disposableHandlers) {
                disposableHandlers.getOrPut(responseClass, { LinkedList() })
                        .add(handler as IDisposableEventHandler<*>)
            }
        } else {
            // CopyOnWriteArrayList lets handlers be added or removed while an event is being
            // dispatched to this list; the list is created under a lock, so two registrations for
            // one class cannot each put a list of their own.
            synchronized(persistentHandlers) {
                persistentHandlers.getOrPut(responseClass, { CopyOnWriteArrayList() })
            }.add(handler)
        }
    }
}
