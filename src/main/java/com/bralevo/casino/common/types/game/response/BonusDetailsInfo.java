package com.bralevo.casino.common.types.game.response;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IInfo;

/**
 * Bonus details. It holds information about user's bonus which can be used in
 * games.
 * 
 */
public class BonusDetailsInfo implements IInfo {
	/** The constant used for serialization/deserialization. */
	private static final long serialVersionUID = -5347991175371470301L;
	/**
	 * Nothing in this class ties bonusType to which of the three specific-info fields is filled,
	 * so any mix of them may be set.
	 */
	private Integer bonusType;
	private BonusDataGSB gsbBonusSpecificInfo;
	private BonusDataFSB fsbBonusSpecificInfo;
	private BonusDataGCB gcbBonusSpecificInfo;
	
	/**
	 * @return the bonusType
	 */
	public Integer getBonusType() {
		return this.bonusType;
	}

	/**
	 * @return the fsbBonusSpecificInfo
	 */
	public BonusDataFSB getFsbBonusSpecificInfo() {
		return this.fsbBonusSpecificInfo;
	}

	/**
	 * @return the gcbBonusSpecificInfo
	 */
	public BonusDataGCB getGcbBonusSpecificInfo() {
		return this.gcbBonusSpecificInfo;
	}

	/**
	 * @return the gsbBonusSpecificInfo
	 */
	public BonusDataGSB getGsbBonusSpecificInfo() {
		return this.gsbBonusSpecificInfo;
	}

	/**
	 * @param bonusType
	 *            the bonusType to set
	 */
	public void setBonusType(Integer bonusType) {
		this.bonusType = bonusType;
	}

	/**
	 * @param fsbBonusSpecificInfo
	 *            the fsbBonusSpecificInfo to set
	 */
	public void setFsbBonusSpecificInfo(BonusDataFSB fsbBonusSpecificInfo) {
		this.fsbBonusSpecificInfo = fsbBonusSpecificInfo;
	}

	/**
	 * @param gcbBonusSpecificInfo
	 *            the gcbBonusSpecificInfo to set
	 */
	public void setGcbBonusSpecificInfo(BonusDataGCB gcbBonusSpecificInfo) {
		this.gcbBonusSpecificInfo = gcbBonusSpecificInfo;
	}

	/**
	 * @param gsbBonusSpecificInfo
	 *            the gsbBonusSpecificInfo to set
	 */
	public void setGsbBonusSpecificInfo(BonusDataGSB gsbBonusSpecificInfo) {
		this.gsbBonusSpecificInfo = gsbBonusSpecificInfo;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Each bonus object is printed through its own toString, and a null one prints as "null".
		sb.append("BonusDetailsInfo [bonusType=").append(this.bonusType).append(", gsbBonusSpecificInfo=")
				.append(this.gsbBonusSpecificInfo).append(", fsbBonusSpecificInfo=").append(this.fsbBonusSpecificInfo)
				.append(", gcbBonusSpecificInfo=").append(this.gcbBonusSpecificInfo).append("]");

		return sb.toString();
	}
}
