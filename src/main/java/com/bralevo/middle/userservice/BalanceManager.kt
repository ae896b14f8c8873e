/*
 * Keeps the user's balances in the repository in step with server notifications and publishes each
 * change to UI observers. subscribe registers one handler per message type on the network manager.
 * Each handler turns amounts into cents, writes them into repository.userInfo.balanceInfo and
 * emits on one of four subjects, which observers receive on the Android main thread. Licensee
 * config decides which split balance types are stored and what they are named, and the default
 * balance type counts as the total balance. Formatting goes through BalanceFormatter with the
 * format and sign from the currency config.
 */
package com.bralevo.middle.userservice

import com.bralevo.casino.common.types.game.common.response.PlayerGameSuitInfo
import com.bralevo.casino.gateway.game.messages.common.PlayerGameSuitInfoResponse
import com.bralevo.middle.analytics.Analytics
import com.bralevo.middle.data.Repository
import com.bralevo.system.gateway.security.authentication.messages.GameDynamicBalanceChangeNotification
import com.bralevo.ums.common.types.authentication.response.DynamicBalancesInfo
import com.bralevo.ums.common.types.wallet.notification.NotifyBalanceChangeInfo
import com.bralevo.ums.gateway.authentication.messages.UMSGW_DynamicBalancesNotification
import com.bralevo.ums.gateway.wallet.messages.UMSGW_NotifyBalanceChangeNotification
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.model.Balance
import com.bralevo.unified.commons.model.BalanceState
import com.bralevo.unified.commons.model.NetPosition
import com.bralevo.unified.network.NCNetworkManager
import com.bralevo.unified.utils.Logger
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements PriceFormatter through the two-argument formatMoney.
 */
class BalanceManager(private val repository: Repository, private val analytics: Analytics) : PriceFormatter {

    companion object {
        /**
         * Game balance in cents set after a logout or currency reset, e.g. shown as 1,000.00 when
         * the currency has two fractions.
         */
        private const val DEMO_BALANCE = 100000L
    }

    private val balanceFormatter = BalanceFormatter(repository)
    /**
     * Emits an empty string only as a signal that a batch of split balances has been stored. These
     * subjects are hot, so late subscribers get no earlier values.
     */
    private val balanceStatePublishSubject: PublishSubject<String> = PublishSubject.create()
    private val totalBalancePublishSubject: PublishSubject<Long> = PublishSubject.create()
    private val gameBalanceStatePublishSubject: PublishSubject<BalanceState> = PublishSubject.create()
    private val netPositionPublishSubject: PublishSubject<NetPosition> = PublishSubject.create()

    //PUBLIC METHODS REGION

    fun subscribe(networkManager: NCNetworkManager) {
        // typeBalance that is null or 0 updates the game balance, 4 updates the net position, and
        // any other value is ignored.
        networkManager.registerEventHandler({ notification: GameDynamicBalanceChangeNotification ->
            if (notification.data.typeBalance == null || notification.data.typeBalance.toInt() == 0) {
                val balanceInCents = notification.data.balanceInCents.toLong()
                val currency = notification.data.currency
                handleGameBalanceChange(balanceInCents, currency)
            } else if (notification.data.typeBalance.toInt() == 4) {
                val balanceInCents = notification.data.balanceInCents.toLong()
                val currency = notification.data.currency
                handleNetPositionChange(balanceInCents, currency)
            }
        }, GameDynamicBalanceChangeNotification::class.java)
        // Game suite info replies go to the JSON overload, which stores only the token balance.
        networkManager.registerEventHandler<PlayerGameSuitInfoResponse>({ response -> handleBalanceChangeNotification(response.data) }, PlayerGameSuitInfoResponse::class.java)
        networkManager.registerEventHandler<UMSGW_NotifyBalanceChangeNotification>({ notification -> handleBalanceChangeNotification(notification.data) }, UMSGW_NotifyBalanceChangeNotification::class.java)
        // Takes the first entry whose type matches the default balance type, ignoring case, and
        // that has a balance. It updates the game balance from that entry, then stores every split
        // balance in the message. break keeps the whole batch from being handled again for a
        // second matching entry.
        networkManager.registerEventHandler<UMSGW_DynamicBalancesNotification>({ notification ->
            if (notification.data.balances != null) {
                for (balanceInfo in notification.data.balances) {
                    if (getDefaultBalanceType().equals(balanceInfo.balanceType, ignoreCase = true)) {
                        val balanceData = balanceInfo.balance
                        if (balanceData != null) {
                            var balance = 0L
                            try {
                                // Amount is in units, e.g. "12.34" gives 1234 cents; any part
                                // below a cent is truncated. A parse failure leaves
                                // the balance at 0 rather than dropping the update.
                                val valueToCents = balanceData.amount.toDouble().toBigDecimal().multiply(BigDecimal(100))
                                // toLong drops any part below a cent, so 12.349 gives 1234.
                                balance = valueToCents.toLong()
                            } catch (e: Exception) {
                                Logger.e(e)
                            }
                            val currencyId = balanceData.currencyCode
                            handleGameBalanceChange(balance, currencyId)
                            handleBalanceChangeNotification(notification.data)
                            break
                        }
                    }
                }
            }
        }, UMSGW_DynamicBalancesNotification::class.java)
    }

    /**
     * Resets to demo balances only if the repository already reports that the user is logged out.
     */
    fun onLogout() {
        if (!repository.userInfo.isLoggedIn) {
            setDemoBalances()
        }
    }

    /**
     * Does more than set the currency: it also clears the split balances and resets the game
     * balance to the demo amount.
     */
    fun setDefaultCurrency() = setDemoBalances()

    fun getGameBalanceStateObservable(): Observable<BalanceState> {
        // Events published from network threads are buffered without limit and delivered in order
        // on the main thread. Each call builds a new chain on the same subject.
        return gameBalanceStatePublishSubject.toFlowable(BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread()).toObservable()
    }

    fun getBalanceStateObservable(): Observable<String> {
        return balanceStatePublishSubject.toFlowable(BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread()).toObservable()
    }

    fun getTotalBalanceObservable(): Observable<Long> {
        return totalBalancePublishSubject.toFlowable(BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread()).toObservable()
    }

    fun getNetPositionObservable(): Observable<NetPosition> {
        // Each subscriber first gets a zero net position, formatted in the current currency and
        // computed on the subscribing thread, followed by live updates. Updates published before
        // that subscription are not replayed.
        return Observable.concat(
                Observable.fromCallable {
                    val currencyId = repository.userInfo.balanceInfo.currencyId
                    val cents = 0L
                    NetPosition(cents, currencyId, formatMoney(cents, currencyId))
                },
                netPositionPublishSubject.toFlowable(BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread()).toObservable()
        )
    }

    /**
     * Keeps the order of the config keys and skips configured types that have no stored balance.
     */
    fun getSplitBalances(): List<Balance> {
        val balances = ArrayList<Balance>()
        val userInfo = repository.userInfo
        val occurredBalances = getConfigBalances()
        for (balanceType in occurredBalances.keys) {
            val balance = userInfo.balanceInfo.balances[balanceType]
            if (balance != null) {
                balances.add(balance)
            }
        }
        return balances
    }

    /**
     * Maps each config entry key to the stored balance named by its popupBalance; keys with
     * nothing stored are left out and the map is empty without config.
     */
    fun getPopUpHeaderBalances(): Map<String, Balance> {
        return repository.configs.balancesConfigs.balances
                ?.allEntries
                ?.mapNotNull {
                    it.value?.popupBalance?.let { type -> repository.userInfo.balanceInfo.balances[type] }?.let { balance -> it.key to balance }
                }?.toMap() ?: mapOf()

    }

    /**
     * Same lookup as the popup header, but keyed through each entry's buttonBalance.
     */
    fun getButtonBalances(): Map<String, Balance> {
        return repository.configs.balancesConfigs.balances
                ?.allEntries
                ?.mapNotNull {
                    it.value?.buttonBalance?.let { type -> repository.userInfo.balanceInfo.balances[type] }?.let { balance -> it.key to balance }
                }?.toMap() ?: mapOf()
    }

    /**
     * Uses the currency last stored by any balance handler or by the demo reset.
     */
    fun formatMoney(cents: Long): String {
        val currencyId = repository.userInfo.balanceInfo.currencyId
        return formatMoney(cents, currencyId)
    }

    /**
     * Looks up the format and sign on every call; BalanceFormatter rebuilds its DecimalFormat only
     * when they change.
     */
    override fun formatMoney(cents: Long, currencyId: String): String {
        val format = repository.currencyConfig.getCurrencyFormat(currencyId)
        val sign = repository.currencyConfig.getCurrencySign(currencyId)
        return balanceFormatter.centsToString(cents, format, sign)
    }

    //PUBLIC METHODS REGION END

    //PRIVATE REGION

    private fun getBalanceNameByType(balanceType: String): String {
        val balances = getConfigBalances()
        val name: String
        name = if (balances.containsKey(balanceType)) {
            balances.getValue(balanceType)
        } else {
            if (isTotalBalance(balanceType)) {
                "LOBBY_BALANCE_POPUP_TOTAL_BALANCE"
            } else {
                ""
            }
        }
        return name
    }

    private fun getConfigBalances(): Map<String, String> {
        return repository.configs.licenseeSettings.getBalances()
    }

    private fun getDefaultBalanceType(): String {
        return repository.licenseeSettings.defaultBalanceType
    }

    @Suppress("DEPRECATION")
    private fun handleBalanceChange(balanceType: String, currency: String, value: Long) {
        if (!needToHandleBalance(balanceType)) return

        val userInfo = repository.userInfo
        userInfo.balanceInfo.currencyId = currency
        val formattedBalance = formatMoney(value, currency)
        val name = getBalanceNameByType(balanceType)
        userInfo.balanceInfo.setBalance(balanceType, Balance(formattedBalance, name, balanceType))
        if (isTotalBalance(balanceType)) {
            analytics.sendEvent(
                    Events.just("real_balance_update")
                            .withPlaceholder("{amount}", formattedBalance)
                            .withPlaceholder("{amount_cents}", value.toString())
                            .withPlaceholder("{currency}", currency)
            )
            totalBalancePublishSubject.onNext(value)
        }
    }

    private fun isTotalBalance(balanceType: String): Boolean {
        // Ignores case, whereas config keys in needToHandleBalance must match exactly.
        return balanceType.equals(getDefaultBalanceType(), true)
    }

    private fun needToHandleBalance(balanceType: String): Boolean {
        val configBalances = getConfigBalances()
        return isTotalBalance(balanceType)
                || configBalances.containsKey(balanceType)
    }

    /**
     * Stores the game balance and currency together before emitting them, so subscribers can read
     * the repository as soon as they get the event.
     */
    private fun handleGameBalanceChange(balance: Long, currency: String) {
        repository.userInfo.balanceInfo.gameBalance = balance
        repository.userInfo.balanceInfo.currencyId = currency
        gameBalanceStatePublishSubject.onNext(BalanceState(currency, balance))
    }

    /**
     * Net position is not stored in the repository; it only reaches current subscribers.
     */
    private fun handleNetPositionChange(balance: Long, currency: String) {
        netPositionPublishSubject.onNext(NetPosition(balance, currency, formatMoney(balance, currency)))
    }

    private fun handleBalanceChangeNotification(info: NotifyBalanceChangeInfo) {
        // Amounts are in units and become whole cents by multiplying by 100 and truncating, e.g.
        // 5.5 gives 550. Unlike the dynamic-balances handler, a parse failure here is not caught.
        for (balanceInfo in info.balances) {
            handleBalanceChange(
                    balanceInfo.balanceType,
                    balanceInfo.balance.currencyCode,
                    BigDecimal(balanceInfo.balance.amount).multiply(BigDecimal.valueOf(100)).toLong()
            )
        }
        // Emitted once per notification, even when no entry passed needToHandleBalance.
        balanceStatePublishSubject.onNext("")
    }

    /**
     * Reads gameSuiteInfo[0].tokenBalance.amount as a long and stores it through setKriseBalance.
     * A JSONException (missing key or empty array) is printed and the stored value stays
     * unchanged.
     */
    private fun handleBalanceChangeNotification(info: PlayerGameSuitInfo) {
        try {
            val jsonObject = JSONObject(info.gameSuitInfoJson)
            jsonObject.has("")
            repository.userInfo.setKriseBalance((jsonObject.getJSONArray("gameSuiteInfo")).get(0).run { (this as JSONObject).getJSONObject("tokenBalance") }.getLong("amount"))
            jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Called from the dynamic-balances handler only after it has checked that balances is not
     * null. Amounts go through Double before BigDecimal, so "12.34" still gives 1234 cents.
     */
    private fun handleBalanceChangeNotification(data: DynamicBalancesInfo) {
        for (balanceInfo in data.balances) {
            handleBalanceChange(
                    balanceInfo.balanceType,
                    balanceInfo.balance.currencyCode,
                    balanceInfo.balance.amount.toDouble().toBigDecimal().multiply(BigDecimal(100)).toLong()
            )
        }
        balanceStatePublishSubject.onNext("")
    }

    /**
     * Emits only on the game balance subject. Split balance and total observers get no event for
     * the cleared balances.
     */
    private fun setDemoBalances() {
        val userInfo = repository.userInfo
        userInfo.balanceInfo.balances.clear()
        val currencyId = repository.configs.licenseeSettings.defaultCurrencyCode
        userInfo.balanceInfo.currencyId = currencyId
        handleGameBalanceChange(DEMO_BALANCE, currencyId)
    }

    //PRIVATE REGION END
}
