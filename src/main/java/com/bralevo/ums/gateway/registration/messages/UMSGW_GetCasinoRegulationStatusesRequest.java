/*
 * Gateway request naming a casino and the regulation statuses to ask about, the statuses held as
 * one string. Setters fill the fields, the IGetCasinoRegulationStatusesRequest getters return
 * them, and toString prints both before the superclass text.
 */
package com.bralevo.ums.gateway.registration.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.registration.requests.IGetCasinoRegulationStatusesRequest;

/**
 * The request to check regulation statuses
 */
public class UMSGW_GetCasinoRegulationStatusesRequest extends AbstractCorrelationIdGalaxyRequest implements IGetCasinoRegulationStatusesRequest {
	private static final long serialVersionUID = 1L;
	/**
	 * Message type id from MessagesEnum, supplied to the superclass by the constructor.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_GetCasinoRegulationStatusesRequest.getId();

	private String casinoName;
	/**
	 * Held as a single String and passed on as given; this class does no splitting or validation
	 * of the statuses.
	 */
	private String requestedStatuses;

	public UMSGW_GetCasinoRegulationStatusesRequest() {
		super(ID);
	}

	@Override
	public String getCasinoName() {
		return casinoName;
	}

	@Override
	public String getRequestedStatuses() {
		return requestedStatuses;
	}

	public void setCasinoName(String casinoName) {
		this.casinoName = casinoName;
	}

	public void setRequestedStatuses(String requestedStatuses) {
		this.requestedStatuses = requestedStatuses;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_GetCasinoRegulationStatusesRequest [requestedStatuses=");
		builder.append(requestedStatuses);
		builder.append(", casinoName=");
		builder.append(casinoName);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}
}
