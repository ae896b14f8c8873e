package com.bralevo.unified.commons.utils.corouatines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.bralevo.unified.utils.Logger

import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Helps to recover of errors from upstream and prevent process cancellation
 * Handles process in IO thread and consumes in the context of the given scope
 * ### Example:
 * ```
 * userDataFlow.collectIn(lifecycleScope) { user ->
 *      ui.setUser(user)
 * }
 * ```
 * @param coroutineScope CoroutineScope : scope which will run flow
 */
fun <T> Flow<T>.collectIn(
    coroutineScope: CoroutineScope,
    onError: ((Throwable) -> Unit) = Logger::e,
    onComplete: () -> Unit = {},
    onSuccess: ((T) -> Unit) = {}
): Job {
    // Operator order matters: catch is last so it handles failures from the callbacks too, and
    // onCompletion fires before onError, receiving the same throwable on failure. Only the
    // upstream runs on IO; onSuccess runs in coroutineScope's dispatcher.
    return flowOn(Dispatchers.IO)
        .onEach { onSuccess.invoke(it) }
        .onCompletion { onComplete.invoke() }
        .catch { onError.invoke(it) }
        .launchIn(coroutineScope)
}

/**
 * Helps to recover of errors from upstream and prevent process cancellation
 * Handles process in IO thread and consumes in the context of the given scope
 * ### Example:
 * ```
 * class FragmentKotlin: Fragment(), LifecycleOwner {
 *      ...
 *      collectWhenResumed(userDataFlow) { user ->
 *          ui.setUser(user)
 *      }
 *      ...
 * }
 * ```
 * It will start collecting only when Lifecycle is RESUMED.
 * It subscribed to flow at the beginning of Lifecycle.State.RESUMED, and unsubscribed to flow at the end of Lifecycle.State.RESUMED.
 * @param flow Flow<T> : source which provider items
 * @param coroutineScope CoroutineScope : scope which will run flow
 */
fun <T> LifecycleOwner.collectWhenResumed(
    flow: Flow<T>,
    coroutineScope: CoroutineScope = lifecycleScope,
    onError: ((Throwable) -> Unit) = Logger::e,
    onComplete: () -> Unit = {},
    onSuccess: ((T) -> Unit) = {}
): Job {
    // The flow is built once and reused by every resumed cycle; the operators are cold, so each
    // collect re-subscribes.
    val configuredFlow = flow
        .configureCollectFlow(
            onError = onError,
            onComplete = onComplete,
            onSuccess = onSuccess
        )
    return coroutineScope.launch {
        // Each time the owner reaches RESUMED a fresh collection starts, and it is cancelled when
        // the owner leaves RESUMED, so the upstream restarts from its beginning and onComplete
        // runs on every pause as well as on normal end.
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            configuredFlow.collect()
        }
    }
}

@PublishedApi
internal inline fun <T> Flow<T>.configureCollectFlow(
    crossinline onError: ((Throwable) -> Unit) = Logger::e,
    crossinline onComplete: () -> Unit = {},
    crossinline onSuccess: ((T) -> Unit) = {}
): Flow<T> {
    // catch sits after onEach and onCompletion, so it also traps exceptions thrown by onSuccess
    // and onComplete; placed earlier it would only cover upstream. flowOn moves only the source
    // before it to IO, while the callbacks run in the collector's context.
    return flowOn(Dispatchers.IO)
        .onEach { onSuccess.invoke(it) }
        .onCompletion { onComplete.invoke() }
        .catch { onError.invoke(it) }
}

/**
 * Creates a flow that produces a value with a specified increment interval.
 *
 * @param period The time between each value emission.
 * @param unit The time unit of the period.
 * @return A flow that emits values at specified intervals.
 */
fun flowInterval(period: Long, unit: TimeUnit): Flow<Long> =
    flowInterval(period, period, unit)

/**
 * Cold: every collector receives the value again.
 */
fun <T> flowJust(value: T): Flow<T> {
    return flow {
        emit(value)
    }
}

/**
 * Creates a flow that schedules a one-shot action to happen after a given delay.
 *
 * @param delay The delay time before the action is triggered.
 * @param unit The time unit of the delay.
 * @return A flow that emits a value after the specified delay.
 */
fun flowTimer(delay: Long, unit: TimeUnit): Flow<Unit> = flow {
    // The delay is converted to milliseconds, so sub-millisecond amounts truncate to zero and emit
    // at once.
    delay(unit.toMillis(delay))
    emit(Unit)
}


/**
 * Emits a value to a MutableSharedFlow without suspending.
 * It tries to emit the value immediately and launches the emission in a coroutine if the immediate emission fails.
 *
 * @param element The element to be emitted.
 * @param context The CoroutineContext in which to launch the emission if the immediate emission fails.
 */
fun <E> MutableSharedFlow<E>.onNext(element: E, context: CoroutineContext = Dispatchers.IO + Job()) {
    // tryEmit fails only when the buffer is full under SUSPEND overflow or there is no buffer with
    // subscribers present; then a separate coroutine suspends until there is room, so ordering
    // against later tryEmit calls is not kept.
    if (!this.tryEmit(element)) {
        // The default context holds a new Job per call, so these emissions are not tied to any
        // caller lifecycle and are not cancelled with it.
        val scope = CoroutineScope(context)
        scope.launch {
            this@onNext.emit(element)
        }
    }
}

/**
 * Creates a Flow that emits increasing numbers at specified intervals.
 * This method mimics the behavior of 'Observable.intervalRange' or 'Observable.interval' in RxJava,
 * with an option to delay the first emit by a specified initial delay before starting the interval.
 *
 * @param initialDelay The initial delay before the flow starts emitting after being collected.
 * @param period The time between each subsequent emit from the flow.
 * @param unit The time unit of the initialDelay and period.
 * @return A Flow<Long> that emits the next increasing number at each interval after the initial delay.
 *
 * Example usage:
 * flowInterval(1000, 5000, TimeUnit.MILLISECONDS).collect { number ->
 *     println("Received $number at ${System.currentTimeMillis()}")
 * }
 * This example mimics a flow that starts emitting one second after collection and then emits every five seconds.
 */
fun flowInterval(initialDelay: Long, period: Long, unit: TimeUnit): Flow<Long> = flow {
    // Example: initialDelay 1000, period 5000 ms gives values 0,1,2 at about 1s, 6s, 11s after
    // collection starts.
    delay(unit.toMillis(initialDelay)) // Initial delay before starting the interval emissions
    var counter: Long = 0
    // Delay is cancellable too, so the loop also ends at cancellation of a delay; emit throws if
    // the collector is cancelled.
    while (coroutineContext.isActive) { // Ensures that emissions will continue as long as the coroutine is active
        emit(counter)
        counter++
        delay(unit.toMillis(period)) // Wait for the specified period before emitting the next number
    }
}

/**
 * Creates a Flow that emits a single Unit value after a specified delay.
 * This is a Kotlin equivalent of 'Observable.timer(delay)' in RxJava, useful for scheduling
 * an action after a delay.
 *
 * @param millis The delay in milliseconds before the single emit occurs.
 * @return A Flow<Unit> that emits Unit after the specified delay.
 *
 * Example usage:
 * flowTimer(1000).collect {
 *     println("Action executed after 1 second at ${System.currentTimeMillis()}")
 * }
 * This example mimics a flow that waits for 1 second after collection and then emits Unit.
 */
fun flowTimer(millis: Long): Flow<Unit> {
    return flow {
        // A zero or negative millis returns immediately without waiting.
        delay(millis)
        emit(Unit)
    }
}
