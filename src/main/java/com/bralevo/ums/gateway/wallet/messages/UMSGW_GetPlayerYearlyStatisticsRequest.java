/*
 * Wraps a yearly statistics request whose only payload is a year kept as a string, with the
 * message id set once in the constructor.
 */
package com.bralevo.ums.gateway.wallet.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.wallet.request.IGetPlayerYearlyStatisticsRequest;

public class UMSGW_GetPlayerYearlyStatisticsRequest extends AbstractCorrelationIdGalaxyRequest implements IGetPlayerYearlyStatisticsRequest {

	private static final long serialVersionUID = 1L;

	public static final Integer ID = MessagesEnum.UMSGW_UMS_WALLET_GetPlayerYearlyStatisticsRequest.getId();
	
	public String year;
	
	public UMSGW_GetPlayerYearlyStatisticsRequest() {
		super(ID);
	}
	
	@Override
	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Nothing here parses the year, so any string, or null, is printed and passed on exactly
		// as stored.
		builder.append("GetPlayerYearlyStatisticsRequest [year=").append(year);
		builder.append(", [").append(super.toString()).append("]]");
		return builder.toString();
	}
}
