/*
 * Extends AbstractCasinoGameInfo with a credit amount and three jackpot values: two Long amounts
 * and a Double ratio. Each is a nullable private field behind a plain getter and setter with no
 * checks.
 */
package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

public class GameJackpotLoginInfo extends AbstractCasinoGameInfo {
	private Long credit;
    private Long jackpotInCents;
    private Long jackpotCeedInCents;
    private Double jackpotRatio;
    
    
    public GameJackpotLoginInfo(){}


	public Long getCredit() {
		return credit;
	}


	public Long getJackpotCeedInCents() {
		return jackpotCeedInCents;
	}

	
	public Long getJackpotInCents() {
		return jackpotInCents;
	}

	
	public Double getJackpotRatio() {
		return jackpotRatio;
	}


	public void setCredit(Long credit) {
		this.credit = credit;
	}


	public void setJackpotCeedInCents(Long jackpotCeedInCents) {
		this.jackpotCeedInCents = jackpotCeedInCents;
	}


	public void setJackpotInCents(Long jackpotInCents) {
		this.jackpotInCents = jackpotInCents;
	}


	public void setJackpotRatio(Double jackpotRatio) {
		this.jackpotRatio = jackpotRatio;
	}


	 /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
	@GwtIncompatible
    public String toString() {
        // Prints the credit first, then the jackpot entries, then super.toString() so inherited
        // state comes last. Each jackpot entry is its label followed directly by its value, e.g.
        // ",jackpotInCents500" for 500.
        return "GameJackpotLoginInfo [credit=" + credit + ",jackpotInCents" + jackpotInCents+ ",jackpotCeedInCents"+jackpotCeedInCents + ",jackpotRatio"+jackpotRatio+"," + super.toString() + "]";
    }
}
