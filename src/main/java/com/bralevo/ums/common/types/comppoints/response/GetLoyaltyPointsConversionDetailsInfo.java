/*
 * Response payload for loyalty-point conversion details: one money-conversion record and a list of
 * bonus-conversion records, beside the correlation data of the parent class. Unlike the
 * comp-points response it has no top-level rate or minimum, so each rate sits inside the nested
 * records. Setters store references as given, so a list passed in is shared with the caller rather
 * than copied.
 */
package com.bralevo.ums.common.types.comppoints.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

public class GetLoyaltyPointsConversionDetailsInfo extends AbstractCorrelationIdInfo implements IInfo {

	private static final long serialVersionUID = -2966744525436492107L;
	
	private List<LoyaltyPointsBonusConversionDetailsData> bonusConversionDetails;
	private LoyaltyPointsMoneyConversionDetailsData moneyConversionDetails;
	
	public List<LoyaltyPointsBonusConversionDetailsData> getBonusConversionDetails() {
		return bonusConversionDetails;
	}
	public LoyaltyPointsMoneyConversionDetailsData getMoneyConversionDetails() {
		return moneyConversionDetails;
	}
	public void setBonusConversionDetails(List<LoyaltyPointsBonusConversionDetailsData> bonusConversionDetails) {
		this.bonusConversionDetails = bonusConversionDetails;
	}
	public void setMoneyConversionDetails(LoyaltyPointsMoneyConversionDetailsData moneyConversionDetails) {
		this.moneyConversionDetails = moneyConversionDetails;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder ();
		builder.append ("GetLoyaltyPointsConversionDetailsInfo [");
		builder.append ("moneyConversionDetails=");
		builder.append (moneyConversionDetails);
		builder.append (", bonusConversionDetails=");
		builder.append (bonusConversionDetails);
		// The parent's toString text is wrapped in an inner bracket after the two nested records.
		builder.append (", [");
		builder.append (super.toString ());
		builder.append ("]");
		builder.append ("]");
		return builder.toString ();
	}
}
