/*
 * Carries three text values for a top-bar display action, built on ActionDataInfo and filled by
 * the setters or the three-argument constructor. There is no logic beyond storing and returning
 * them.
 */
package com.bralevo.ums.common.types.authentication.notification.pojo;

import com.bralevo.ums.common.types.authentication.ActionDataInfo;

public class ActionShowTopBarInfo extends ActionDataInfo {

	/**
	 * All three values are strings passed through unchanged, so any number inside them is neither
	 * parsed nor validated here.
	 */
	private String bonusPromotion;
	private String bonusPromotionWin;
	private String freeBet;

	public ActionShowTopBarInfo() {
	}

	public String getBonusPromotion() {
		return bonusPromotion;
	}

	public String getBonusPromotionWin() {
		return bonusPromotionWin;
	}

	public String getFreeBet() {
		return freeBet;
	}

	public void setBonusPromotion(String bonusPromotion) {
		this.bonusPromotion = bonusPromotion;
	}

	public void setBonusPromotionWin(String bonusPromotionWin) {
		this.bonusPromotionWin = bonusPromotionWin;
	}

	public void setFreeBet(String freeBet) {
		this.freeBet = freeBet;
	}

	@Override
	public String toString() {
		return "ActionShowTopBarInfo [bonusPromotion=" + bonusPromotion + ", bonusPromotionWin=" + bonusPromotionWin
				+ ", freeBet=" + freeBet + "]";
	}

	public ActionShowTopBarInfo(String bonusPromotion, String bonusPromotionWin, String freeBet) {
		this.bonusPromotion = bonusPromotion;
		this.bonusPromotionWin = bonusPromotionWin;
		this.freeBet = freeBet;
	}

}
