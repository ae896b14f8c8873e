/*
 * Holds the session state read by the Italy dialogs: codes copied from RegulatorLoginInfo, a
 * Balance snapshot, the amounts brought into play and the selected mode. The mode is kept in a
 * private field and mirrored into modeFlow by setSelectedMode, so observers of modeFlow see each
 * change made through that setter.
 */
package com.bralevo.unified.commons.dialogs.italy

import androidx.annotation.IntDef
import com.bralevo.casino.common.types.game.response.RegulatorLoginInfo
import com.bralevo.unified.commons.model.CurrencyFormat
import com.bralevo.unified.commons.utils.MoneyFormatter
import com.bralevo.unified.commons.utils.corouatines.onNext
import kotlinx.coroutines.flow.MutableStateFlow

class ItalyModel(val limit: Long, var currencyFormat: CurrencyFormat) {
    var isChangeModeNotificationShowed = false
        private set
    var aamsCode: String = ""
    var ropCode: String = ""
    var ropDate: String = ""
    var currencySign: String = ""

    /**
     * Starts at NO_MODE to match mode, and stays in step with it only through setSelectedMode.
     */
    var modeFlow = MutableStateFlow(NO_MODE)

    @ItalyMode
    private var mode = NO_MODE

    /**
     * Starts empty, with no real money, game bonus or free spins, until a caller assigns a new
     * Balance.
     */
    var balance = Balance(0, 0, 0)


    // it keeps what bring call brought
    var brought = 0L

    var inGameBalance = 0L

    var fsbPrice: Int = 0

    var moneyFormatter: MoneyFormatter? = null

    class Balance(
        val realMoneyBalance: Long,
        val gameBonusBalance: Long,
        val freeSpins: Long,
    ) {
        /**
         * Only a count above zero counts, so zero or a negative count reads as no free spins.
         */
        fun hasFreeSpins(): Boolean = freeSpins > 0

        fun hasGameBonuses(): Boolean = gameBonusBalance > 0

        override fun toString(): String {
            return "Balance{" +
                "gameBonusBalance=" + gameBonusBalance +
                ", freeSpins=" + freeSpins +
                ", realMoneyBalance=" + realMoneyBalance +
                '}'
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(NO_MODE, REAL_MONEY_MODE, BONUS_MODE)
    annotation class ItalyMode

    fun setNotificationShowed(notificationShowed: Boolean) {
        isChangeModeNotificationShowed = notificationShowed
    }

    fun setLoginInfo(loginInfo: RegulatorLoginInfo) {
        aamsCode = loginInfo.aamsCode
        ropCode = loginInfo.ropCode
        ropDate = loginInfo.ropDate
    }

    @ItalyMode
    fun getSelectedMode(): Int = mode

    /**
     * No range check: any Int is stored and emitted, not only the ItalyMode constants.
     */
    fun setSelectedMode(mode: Int) {
        this.mode = mode
        modeFlow.onNext(mode)
    }

    /**
     * Converts spins at fsbPrice coins each, so 10 spins at a price of 20 give 200, and with the
     * default price of 0 the result is always 0.
     */
    fun spinsToCoins(spins: Long) = spins * fsbPrice

    companion object {
        /**
         * At -1, NO_MODE cannot clash with the two real modes, 0 and 1.
         */
        const val NO_MODE = -1
        const val REAL_MONEY_MODE = 0
        const val BONUS_MODE = 1
    }
}
