/*
 * Carries configuration values for a multihand Jacks or Better response: a hand count, an Integer
 * list named optionEnabledHands, two Boolean flags, game limits and a double-bet multiplier. It
 * extends AbstractCasinoGameInfo, whose toString text is appended after this class's own fields.
 * Every value is a wrapper type that stays null until set, so callers must null-check the Boolean
 * flags and numbers before unboxing them.
 */
package com.bralevo.casino.common.types.game.response.videopokers;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.casino.common.types.game.response.AbstractCasinoGameInfo;
import com.bralevo.casino.common.types.game.response.GameLimitsInfo;

import java.util.ArrayList;

public class JacksOrBetterMultihandSelectHandInfo extends AbstractCasinoGameInfo {

	private Integer handCount;
	/**
	 * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances.
	 */
	private ArrayList<Integer> optionEnabledHands;
	private Boolean showLimitsInClient;
	private Boolean disableHalfDoubleMode;
	private GameLimitsInfo gameLimits;
	private Long doubleBetMultiplier;
	
	public Boolean getDisableHalfDoubleMode() {
		return disableHalfDoubleMode;
	}

	public Long getDoubleBetMultiplier() {
		return doubleBetMultiplier;
	}

	public GameLimitsInfo getGameLimits() {
		return gameLimits;
	}

	public Integer getHandCount() {
		return handCount;
	}

	public ArrayList<Integer> getOptionEnabledHands() {
		return optionEnabledHands;
	}

	public Boolean getShowLimitsInClient() {
		return showLimitsInClient;
	}

	public void setDisableHalfDoubleMode(Boolean disableHalfDoubleMode) {
		this.disableHalfDoubleMode = disableHalfDoubleMode;
	}

	public void setDoubleBetMultiplier(Long doubleBetMultiplier) {
		this.doubleBetMultiplier = doubleBetMultiplier;
	}

	public void setGameLimits(GameLimitsInfo gameLimits) {
		this.gameLimits = gameLimits;
	}

	public void setHandCount(Integer handCount) {
		this.handCount = handCount;
	}

	public void setOptionEnabledHands(ArrayList<Integer> optionEnabledHands) {
		this.optionEnabledHands = optionEnabledHands;
	}

	public void setShowLimitsInClient(Boolean showLimitsInClient) {
		this.showLimitsInClient = showLimitsInClient;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// This class's fields are appended first and the superclass text last, all inside one pair
		// of square brackets.
		StringBuilder sb = new StringBuilder("JacksOrBetterMultihandSelectHandInfo [");
		sb.append("handCount=" + handCount + ", ");
		sb.append("optionEnabledHands=" + optionEnabledHands + ", ");
		sb.append("showLimitsInClient=" + showLimitsInClient + ", ");
		sb.append("disableHalfDoubleMode=" + disableHalfDoubleMode + ", ");
		sb.append("gameLimits=" + gameLimits + ", ");
		sb.append("doubleBetMultiplier=" + doubleBetMultiplier + ", ");
		sb.append(", ").append(super.toString());
		sb.append("]");
		return sb.toString();
	}

}
