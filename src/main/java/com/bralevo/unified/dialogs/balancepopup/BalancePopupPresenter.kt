/*
 * Drives a balance popup: on creation it collects two model flows in the lifecycle scope, shows
 * the balance for logged-in users and dismisses the popup otherwise, and shows non-negative krise
 * balances. It then asks the model to refresh that balance. Opening the shop builds a URL off the
 * main thread, opens it in a web view, sends an analytics event and closes the popup. Errors are
 * logged, not rethrown.
 */
package com.bralevo.unified.dialogs.balancepopup

import androidx.lifecycle.LifecycleCoroutineScope
import com.bralevo.middle.features.krise.SuiteHelper
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.Balance
import com.bralevo.unified.commons.model.UserState
import com.bralevo.unified.utils.Logger
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class BalancePopupPresenter(val view: BalancePopupContract.View,
                            val model: BalancePopupContract.Model,
                            val navigator: BalancePopupContract.Navigator,
                            private val uiScope: LifecycleCoroutineScope) : BalancePopupContract.Presenter {

    override fun onViewCreated() {
        model.userStateFlow
                .flowOn(Dispatchers.IO)
                .onEach { applyUserState(it) }
                .onCompletion {  }
                .catch { error -> Logger.e(error) }
                .launchIn(uiScope)

        // Applies the current snapshot directly, so the view is updated before the flow collector
        // delivers anything.
        applyUserState(model.userState)

        // Negative values are dropped, so -1 never reaches the view while 0 is shown as "0".
        model.kriseBalanceSubject
                .filter { it >= 0 }
                .flowOn(Dispatchers.IO)
                .onEach {view.showKingdomRiseView(Balance(it.toString(), I18N.LOBBY_BALANCE_POPUP_KRISE_BALANCE, SuiteHelper.kriseType, true))  }
                .onCompletion {  }
                .catch { error -> Logger.e(error) }
                .launchIn(uiScope)

        // Called only after both collectors have been launched.
        model.requestKriseBalanceUpdate()
    }

    /**
     * A logged-out state closes the popup instead of showing an empty balance.
     */
    internal fun applyUserState(userState: UserState) {
        if (userState.isLoggedIn) {
            view.showUserBalance(userState)
        } else {
            view.dismissView()
        }
    }

    /**
     * Does nothing; the collectors stop only when uiScope is cancelled.
     */
    override fun onViewDestroyed() {
    }

    override fun navigateToKRiseShop() {
        uiScope.launch(EmptyCoroutineContext) {
            try {
                // Adding a new Job() detaches this block from the launching coroutine's Job, so
                // cancelling that coroutine does not cancel the URL lookup.
                val url = withContext(Dispatchers.IO + Job()) {
                    val lobbyUrl = model.middleLayer.getUrls.getUrl(UrlType.KRISE.id(), overriddenPlaceholders = SuiteHelper.suiteParamsForLobby(SuiteHelper.KINGDOM_RISE_SUITE_NAME))
                    SuiteHelper.toShopPage().replacePlaceholders(lobbyUrl)
                }
                // If this or a later step throws, the remaining steps are skipped and only the
                // error is logged.
                navigator.openUrlInWebView(url, true)
                model.middleLayer.analytics.sendEvent(Events.just("shop_opened").withPlaceholder("{shop_source}", "balance_pop_up"))
                view.dismissView()
            } catch (e: Throwable) {
                // Cancellations are wrapped with the calling class name before being logged
                val error = if (e is CancellationException) {
                    CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, e)
                } else {
                    e
                }
                Logger.e(error)
            }
        }
    }
}
