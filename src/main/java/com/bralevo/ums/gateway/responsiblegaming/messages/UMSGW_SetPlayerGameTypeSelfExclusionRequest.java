/*
 * Requests self-exclusion from regulated game types: a list of game-type names, an end value kept
 * as text, and a TimePeriodEntryData period. The only constructor passes the enum-derived ID to
 * the superclass. Setters then fill the fields, and the interface getters return them as stored.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPlayerGameTypeSelfExclusionRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.TimePeriodEntryData;

import java.util.List;

public class UMSGW_SetPlayerGameTypeSelfExclusionRequest extends AbstractCorrelationIdGalaxyRequest implements ISetPlayerGameTypeSelfExclusionRequest {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_SetPlayerGameTypeSelfExclusionRequest.getId();

	/**
	 * Holds the caller's list reference; an empty or null list passes through unchanged.
	 */
	private List<String> regulatedGameType;
	/**
	 * Plain string; nothing here parses it as a date or checks it against period.
	 */
	private String endSelfExclusion;
	private TimePeriodEntryData period;

	public UMSGW_SetPlayerGameTypeSelfExclusionRequest() {
		super(ID);
	}

	@Override
	public String getEndSelfExclusion() {
		return endSelfExclusion;
	}

	@Override
	public TimePeriodEntryData getPeriod() {
		return period;
	}

	@Override
	public List<String> getRegulatedGameType() {
		return regulatedGameType;
	}

	public void setEndSelfExclusion(String endSelfExclusion) {
		this.endSelfExclusion = endSelfExclusion;
	}

	public void setPeriod(TimePeriodEntryData period) {
		this.period = period;
	}

	public void setRegulatedGameType(List<String> regulatedGameType) {
		this.regulatedGameType = regulatedGameType;
	}

	@Override
	public String toString() {
		// No ", " separator precedes the superclass bracket, so the period value is followed
		// directly by "[", the superclass text, and then "]]".
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_SetPlayerGameTypeSelfExclusionRequest [regulatedGameType=").append(regulatedGameType).append(", endSelfExclusion=")
				.append(endSelfExclusion).append(", period=").append(period).append("[").append(super.toString()).append("]").append("]");
		return builder.toString();
	}

}
