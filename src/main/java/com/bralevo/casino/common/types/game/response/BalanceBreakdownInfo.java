package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;

import java.util.ArrayList;

/**
 * Balance breakdown info. It holds information about user's bonuses which can be
 * used in games.
 * 
 */
public class BalanceBreakdownInfo extends AbstractCasinoGameInfo {
	/** The constant used for serialization/deserialization. */
	private static final long serialVersionUID = -5347991175371470301L;
	/**
	 * Stored as a Double, so amounts are floating point and may be null.
	 */
	private Double totalBalance;
	private String displayName;
	/**
	 * Declared as ArrayList rather than List, so setters only accept ArrayList instances.
	 */
	private ArrayList<BonusDataGSB> gsbBonuses;
	private ArrayList<BonusDataFSB> fsbBonuses;
	private ArrayList<BonusDataGCB> gcbBonuses;
	
	/**
	 * @return the displayName
	 */
	public String getDisplayName() {
		return this.displayName;
	}

	/**
	 * @return the fsbBonuses
	 */
	public ArrayList<BonusDataFSB> getFsbBonuses() {
		return this.fsbBonuses;
	}

	/**
	 * @return the gcbBonuses
	 */
	public ArrayList<BonusDataGCB> getGcbBonuses() {
		return this.gcbBonuses;
	}

	/**
	 * @return the gsbBonuses
	 */
	public ArrayList<BonusDataGSB> getGsbBonuses() {
		return this.gsbBonuses;
	}

	/**
	 * @return the totalBalance
	 */
	public Double getTotalBalance() {
		return this.totalBalance;
	}

	/**
	 * @param name
	 *            the displayName to set
	 */
	public void setDisplayName(String name) {
		this.displayName = name;
	}

	public void setFsbBonuses(ArrayList<BonusDataFSB> fsbBonuses) {
		this.fsbBonuses = fsbBonuses;
	}

	/**
	 * @param gcbBonuses
	 *            the gcbBonuses to set
	 */
	public void setGcbBonuses(ArrayList<BonusDataGCB> gcbBonuses) {
		this.gcbBonuses = gcbBonuses;
	}

	public void setGsbBonuses(ArrayList<BonusDataGSB> gsbBonuses) {
		this.gsbBonuses = gsbBonuses;
	}

	/**
	 * @param totalBalance
	 *            the totalBalance to set
	 */
	public void setTotalBalance(Double totalBalance) {
		this.totalBalance = totalBalance;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("BalanceBreakdownInfo [");
		sb.append("totalBalance=").append(this.totalBalance);
		sb.append(", displayName=").append(this.displayName);
		// Lists go through the private helper, which writes items with no separators and turns a
		// null list into an empty string.
		sb.append(", gsbBonuses=").append(toString(this.gsbBonuses));
		sb.append(", fsbBonuses=").append(toString(this.fsbBonuses));
		// The closing bracket comes before the parent's text, so the parent's output follows
		// outside the brackets.
		sb.append(", gcbBonuses=").append(toString(this.gcbBonuses)).append("]");
		sb.append(", ").append(super.toString());
		return sb.toString();
	}

	/**
	 * Writes each item's toString back to back, so two items A and B give "[AB]" and an empty list
	 * gives "[]".
	 */
	private String toString(ArrayList<?> list) {
		if (list == null) {
			// A null list gives an empty string, not "null" or "[]", so an absent list and an
			// empty list log differently.
			return "";
		}
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		for (Object item : list) {
			sb.append(item);
		}
		sb.append("]");
		return sb.toString();
	}
}
