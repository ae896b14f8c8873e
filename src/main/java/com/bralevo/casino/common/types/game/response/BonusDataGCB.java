package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import java.util.ArrayList;
import java.util.List;

/**
 * Coin bonus info container
 * 
 */
public class BonusDataGCB extends BonusData {
	/**
	 * GCB identifier
	 */
	private String bonusId;

	/**
	 * GCB bonus display name
	 */
	private String displayName;

	/**
	 * Game codes
	 */
	private ArrayList<String> gameCodes;

	/**
	 * Number of coins
	 */
	private Integer goldenCoinsCounts;

	/**
	 * Value of a coin
	 */
	private Double goldenCoinsValue;

	/**
	 * GCB Marketing name
	 */
	private String marketingName;

	/**
	 * Winnings
	 */
	private Double winnings;

	/**
	 * @return the bonusId
	 */
	public String getBonusId() {
		// Returns the stored bonus identifier unchanged.
		return this.bonusId;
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
	 * @return the goldenCoinsCounts
	 */
	public Integer getGoldenCoinsCounts() {
		// The plural "Counts" is part of the property name, so the accessor names must keep it for
		// bean-style mapping.
		return this.goldenCoinsCounts;
	}

	/**
	 * @return the goldenCoinsValue
	 */
	public Double getGoldenCoinsValue() {
		// Coin value and winnings are Doubles, while golden chip requests carry values as Longs.
		return this.goldenCoinsValue;
	}

	/**
	 * @return the marketingName
	 */
	public String getMarketingName() {
		return this.marketingName;
	}

	/**
	 * @return the winnings
	 */
	public Double getWinnings() {
		return this.winnings;
	}

	/**
	 * @param bonusId
	 *            the bonusId to set
	 */
	public void setBonusId(String bonusId) {
		this.bonusId = bonusId;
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
	 * @param goldenCoinsCounts
	 *            the goldenCoinsCounts to set
	 */
	public void setGoldenCoinsCounts(Integer goldenCoinsCounts) {
		this.goldenCoinsCounts = goldenCoinsCounts;
	}

	/**
	 * @param goldenCoinsValue
	 *            the goldenCoinsValue to set
	 */
	public void setGoldenCoinsValue(Double goldenCoinsValue) {
		this.goldenCoinsValue = goldenCoinsValue;
	}

	/**
	 * @param marketingName
	 *            the marketingName to set
	 */
	public void setMarketingName(String marketingName) {
		this.marketingName = marketingName;
	}

	/**
	 * @param winnings
	 *            the winnings to set
	 */
	public void setWinnings(Double winnings) {
		this.winnings = winnings;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Fields are logged in a different order from their declarations, and game codes keep the
		// label "gameCodes".
		sb.append("BonusDataGCB [bonusId=").append(this.bonusId).append(", goldenCoinsValue=").append(this.goldenCoinsValue)
				.append(", goldenCoinsCounts=").append(this.goldenCoinsCounts).append(", winnings=")
				.append(this.winnings).append(", displayName=").append(this.displayName).append(", marketingName=")
				.append(this.marketingName).append(", gameCodes=").append(toString(getGameCodes())).append("]");
		return sb.toString();
	}

	/**
	 * Joins the codes with no separator, so the codes "X" and "Y" print as "[XY]", and a null list
	 * prints as an empty string.
	 */
	private String toString(List<String> list) {
		if (list == null) {
			// A null list gives an empty string rather than "null".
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
