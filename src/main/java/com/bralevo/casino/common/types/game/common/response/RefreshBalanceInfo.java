package com.bralevo.casino.common.types.game.common.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

/**
 * Carries no fields of its own; all its data comes from the parent.
 */
public class RefreshBalanceInfo extends AbstractCasinoGameInfo {

    @Override
    @GwtIncompatible
    public String toString() {
        // Prints only empty braces, so inherited fields do not appear in logs.
        final StringBuilder sb = new StringBuilder("RefreshBalanceInfo{");
        sb.append('}');
        return sb.toString();
    }
}
