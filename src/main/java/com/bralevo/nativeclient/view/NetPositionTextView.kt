/*
 * Shows the latest formatted NetPosition from a Flow, updating text on a UI coroutine scope while
 * upstream work runs on the IO dispatcher. subscribe() first cancels any running collection, so
 * only one flow drives the text at a time; detaching from the window cancels it as well.
 */
package com.bralevo.nativeclient.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.bralevo.unified.commons.model.NetPosition
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.utils.Logger

import kotlin.jvm.JvmOverloads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class NetPositionTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private var uiScope: CoroutineScope = newUiScope

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unsubscribe()
    }

    /**
     * An upstream error is logged by catch and ends collection, leaving the last shown value in
     * place.
     */
    fun subscribe(netPositionFlow: Flow<NetPosition>) {
        unsubscribe()
        Logger.d(TAG, "Subscribe")
        netPositionFlow
                .flowOn(Dispatchers.IO)
                .onEach {
                    Logger.d(TAG, "Received $it")
                    text = it.formattedValue
                }
                .onCompletion {
                }
                .catch {
                    Logger.e("Error while trying to update NetPosition", it)
                }
                .launchIn(uiScope)
    }

    private fun unsubscribe() {
        // Cancels only the scope's children, so the same scope can launch the next subscription.
        uiScope.cancelChildren()
        Logger.d(TAG, "Unsubscribe")
    }

    companion object {
        private const val TAG = "NetPosition"
    }
}
