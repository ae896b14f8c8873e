package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import java.util.ArrayList;
import java.util.List;

/**
 * GSB bonus info container
 * 
 */
public class BonusDataGSB extends BonusData {
	/**
	 * GSB bonus money amount
	 */
	private Double bonusMoneyAmount;

	/**
	 * GSB bonus display name
	 */
	private String displayName;

	/**
	 * Game codes
	 */
	private ArrayList<String> gameCodes;

	/**
	 * GSB Marketing name
	 */
	private String marketingName;

	/**
	 * @return the bonusMoneyAmount
	 */
	public Double getBonusMoneyAmount() {
		// The amount is a floating point Double and may be null.
		return this.bonusMoneyAmount;
	}

	/**
	 * @return the displayName
	 */
	public String getDisplayName() {
		return this.displayName;
	}

	/**
	 * @return the gameCodes
	 */
	public ArrayList<String> getGameCodes() {
		return this.gameCodes;
	}

	/**
	 * @return the marketingName
	 */
	public String getMarketingName() {
		return this.marketingName;
	}

	/**
	 * @param bonusMoneyAmount
	 *            the bonusMoneyAmount to set
	 */
	public void setBonusMoneyAmount(Double bonusMoneyAmount) {
		this.bonusMoneyAmount = bonusMoneyAmount;
	}

	/**
	 * @param displayName
	 *            the displayName to set
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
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
		// Game codes are logged under the label "playableGameType", the same label BonusDataFSB
		// uses.
		sb.append("BonusDataGSB [bonusMoneyAmount=").append(this.bonusMoneyAmount).append(", displayName=")
				.append(this.displayName).append(", marketingName=").append(this.marketingName)
				.append(", playableGameType=").append(toString(getGameCodes())).append("]");
		return sb.toString();
	}

	/**
	 * Joins the codes with no separator, so a null list prints as an empty string and an empty
	 * list prints as "[]".
	 */
	private String toString(List<String> list) {
		if (list == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		for (int i = 0; i < list.size(); i++) {
			sb.append(list.get(i));
		}
		sb.append("]");
		return sb.toString();
	}
}
