/*
 * Extends AbstractCasinoGameInfo with one nullable credit value, which is a public field and is
 * also reachable through its getter and setter.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

public class GameLoginInfo extends AbstractCasinoGameInfo {
	public Long credit;

    public GameLoginInfo() {
    }

    public Long getCredit() {
        return credit;
    }

    public void setCredit(Long credit) {
        this.credit = credit;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
	@GwtIncompatible
    public String toString() {
        // Inherited state prints after the credit.
        return "GameLoginInfo [credit=" + credit + ", " + super.toString() + "]";
    }
}
