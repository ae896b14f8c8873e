/*
 * Adds a single jackpot amount to the inherited game info, boxed so that it is null until set.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UpdateJackpotInfo extends AbstractCasinoGameInfo {
    private Long jackpotAmount;

    @Override
    @GwtIncompatible
    public String toString() {
        return "UpdateJackpotInfo [jackpotAmount=" + jackpotAmount + ", " + super.toString() + "]";
    }
}
