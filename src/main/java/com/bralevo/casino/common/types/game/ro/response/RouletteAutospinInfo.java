/*
 * Holds a roulette autospin outcome as a nullable Integer result and a nullable Long credit, on
 * top of the common AbstractCasinoGameInfo fields.
 */
package com.bralevo.casino.common.types.game.ro.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;

public class RouletteAutospinInfo extends AbstractCasinoGameInfo {

	private Integer result;
	private Long credit;

	@GwtIncompatible
	@Override
	public String toString() {

		// Built by string concatenation. The superclass text follows this class's two fields,
		// before the closing brace.
		String str = "RouletteAutospinInfo {";
		str = str + "result=" + result + ", ";
		str = str + "credit=" + credit + ", ";
		str += super.toString();
		str = str + "}";

		return str;

	}

	public Long getCredit() {
		return credit;
	}

	public Integer getResult() {
		return result;
	}

	public void setCredit(Long credit) {
		this.credit = credit;
	}

	public void setResult(Integer result) {
		this.result = result;
	}

}
