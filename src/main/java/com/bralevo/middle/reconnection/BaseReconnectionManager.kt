/*
 * Tracks device connectivity and turns each change into a call to a subclass hook, while showing
 * lobby dialogs for the current screen. A broadcast receiver pushes readings into a private
 * subject. Repeated values are dropped there and the rest are forwarded to networkObservable, and
 * while resumed a subscription routes each value to onConnectionEvent or onNoConnectionEvent.
 * onResume stores the fragment manager, subscribes and registers the receiver, and onPause undoes
 * all three. Every dialog helper does nothing unless a fragment manager is held.
 */
package com.bralevo.middle.reconnection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.fragment.app.FragmentManager
import com.bralevo.middle.Lobby
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.network.Network
import com.bralevo.middle.userservice.UserService
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.ReconnectionManager
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.Logger
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

abstract class BaseReconnectionManager(
        val context: Context,
        private val lobby: Lobby,
        val network: Network,
        val userService: UserService,
        val middleLayer: MiddleLayer
) : ReconnectionManager {

    companion object {
        private const val TAG = "BaseReconnectionManager"
    }

    /**
     * Non-null only between onResume and onPause; the dialog helpers check it, so a hook fired
     * while paused shows nothing.
     */
    private var fragmentManagerV4: FragmentManager? = null
    var listener: ReconnectionManager.ReconnectionListener? = null
    private var networkSubscription: Disposable? = null

    private val connectivityIntentFilter: IntentFilter = IntentFilter()
    private val networkState: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    val networkObservable: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    private val connectionBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Every connectivity broadcast yields a fresh reading, even when the state is
            // unchanged; the filter below drops the duplicate.
            networkState.onNext(AndroidUtils.hasConnection(context))
        }
    }

    init {
        connectivityIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // This subscription lasts as long as the object, so a reading is compared with the last
        // one seen before any pause; the sequence true, true, false forwards only true, then
        // false.
        networkState.distinctUntilChanged().subscribe({
            networkObservable.onNext(it)
        }, {
            Logger.e(it)
        })
    }

    private fun doOnResume(reconnectionListener: ReconnectionManager.ReconnectionListener) {
        // networkState already forwards only changes; a state pushed straight into networkObservable
        // (a lost server connection while the phone stays online) is acted on even when unchanged.
        networkSubscription = networkObservable
            .subscribe({
                networkState -> if (networkState) onConnectionEvent() else onNoConnectionEvent()
            }, {
                Logger.e(it)
            })
        listener = reconnectionListener

        context.registerReceiver(connectionBroadcastReceiver, connectivityIntentFilter)
        // This pushes the current state so the hooks see it at once, but it is forwarded only if
        // it differs from the last reading.
        networkState.onNext(network.isConnected)
    }

    fun hideCannotConnectDialog() {
        fragmentManagerV4?.let {
            lobby.hideCannotConnectDialog(it)
        }
    }

    fun hideFingerprintDialog() {
        fragmentManagerV4?.let {
            lobby.hideFingerprintDialog(it)
        }
    }

    fun hideLoaderDialog() {
        fragmentManagerV4?.let {
            lobby.hideLoadDialog(it)
        }
    }

    fun hideNoConnectionDialog() {
        fragmentManagerV4?.let {
            lobby.hideNoConnectionDialog(it)
        }
    }

    /**
     * Reports false while paused, since there is then no fragment manager to ask.
     */
    fun isNoConnectionDialogVisible(): Boolean =
            fragmentManagerV4?.let {
                lobby.isNoConnectionDialogVisible(it)
            } ?: false

    abstract fun onConnectionEvent()

    abstract fun onNoConnectionEvent()

    override fun onPause() {
        fragmentManagerV4 = null
        listener = null
        // The receiver is unregistered only when a subscription exists. Repeated onPause calls, or
        // one without onResume, skip it, since unregistering a receiver that is not registered
        // throws.
        networkSubscription?.let {
            it.dispose()
            networkSubscription = null
            context.unregisterReceiver(connectionBroadcastReceiver)
        }
    }

    override fun onResume(fragmentManager: FragmentManager, reconnectionListener: ReconnectionManager.ReconnectionListener) {
        // Stored before doOnResume because the initial push reaches the hooks synchronously, and
        // they may need it to show a dialog.
        fragmentManagerV4 = fragmentManager
        doOnResume(reconnectionListener)
    }

    fun showCannotConnectDialog(vararg actions: ReconnectionManager.DialogAction) {
        with(middleLayer) {
            // The analytics event is sent even while paused, when no dialog can be shown.
            analytics.sendEvent(Events.just("reconnection_error"))
        }
        fragmentManagerV4?.let {
            lobby.showCannotConnectDialog(it, *actions)
        }
    }

    fun showLoaderDialog(isShowButton: Boolean = false) {
        fragmentManagerV4?.let {
            // With the default false, nothing is shown.
            if (isShowButton) {
                lobby.showLoadDialog(it, I18N.get("LOBBY_RECONNECTION_CHECKING_INTERNET"), ReconnectionManager.DialogAction.CloseReLogin)
            }
        }
    }

    fun showNoConnectionDialog(vararg actions: ReconnectionManager.DialogAction) {
        fragmentManagerV4?.let {
            lobby.showNoConnectionDialog(it, *actions)
        }
    }

    fun showReconnectionDialog() {
        fragmentManagerV4?.let {
            lobby.showLoadDialog(it, I18N.get("LOBBY_RECONNECTION_RECONNECTION"))
        }
    }

}
