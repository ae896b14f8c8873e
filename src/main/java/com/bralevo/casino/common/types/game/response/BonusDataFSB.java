package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import java.util.ArrayList;
import java.util.List;

/**
 * Free spin bonus info container
 * 
 */
public class BonusDataFSB extends BonusData {
	/**
	 * FSB bonus display name
	 */
	private String displayName;

	/**
	 * Number of free spins
	 */
	private Integer freeSpinAmount;

	/**
	 * Game codes
	 */
	private ArrayList<String> gameCodes;

	/**
	 * FSB Marketing name
	 */
	private String marketingName;

	/**
	 * @return the displayName
	 */
	public String getDisplayName() {
		// This display name is separate from any name held by the parent BonusData.
		return this.displayName;
	}

	/**
	 * @return the freeSpinAmount
	 */
	public Integer getFreeSpinAmount() {
		return this.freeSpinAmount;
	}

	/**
	 * @return the gameCodes
	 */
	public ArrayList<String> getGameCodes() {
		// Returns the stored list, so changes made by the caller show up in this object.
		return this.gameCodes;
	}

	/**
	 * @return the marketingName
	 */
	public String getMarketingName() {
		return this.marketingName;
	}

	/**
	 * @param displayName
	 *            the displayName to set
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * @param freeSpinAmount
	 *            the freeSpinAmount to set
	 */
	public void setFreeSpinAmount(Integer freeSpinAmount) {
		this.freeSpinAmount = freeSpinAmount;
	}

	/**
	 * @param gameCodes
	 *            the gameCodes to set
	 */
	public void setGameCodes(ArrayList<String> gameCodes) {
		this.gameCodes = gameCodes;
	}

	/**
	 * @param marketingName
	 *            the marketingName to set
	 */
	public void setMarketingName(String marketingName) {
		this.marketingName = marketingName;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Game codes are logged under the label "playableGameType", so searching the log for
		// "gameCodes" will not find them.
		sb.append("BonusDataFSB [freeSpinAmount=").append(this.freeSpinAmount).append(", displayName=")
				.append(this.displayName).append(", marketingName=").append(this.marketingName)
				.append(", playableGameType=").append(toString(getGameCodes())).append("]");
		return sb.toString();
	}

	/**
	 * Joins the codes with no separator, so the codes "A1" and "B2" print as "[A1B2]", and a null
	 * list prints as an empty string.
	 */
	private String toString(List<String> list) {
		if (list == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		// Uses indexed access, which suits the ArrayList this class stores.
		for (int i = 0; i < list.size(); i++) {
			sb.append(list.get(i));
		}
		sb.append("]");
		return sb.toString();
	}
}
