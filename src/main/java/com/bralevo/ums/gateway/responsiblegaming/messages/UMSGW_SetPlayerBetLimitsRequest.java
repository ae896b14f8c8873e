/*
 * Asks the gateway to apply bet-limit changes: an action string plus a list of
 * PlayerRgLimitChangeData entries, sent under the ID taken from the message enum. Setters fill the
 * fields after the no-argument constructor, and the interface getters read them back.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPlayerBetLimitsGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.response.PlayerRgLimitChangeData;

import java.util.List;

public class UMSGW_SetPlayerBetLimitsRequest extends AbstractCorrelationIdGalaxyRequest implements ISetPlayerBetLimitsGalaxyRequest {
	
	private static final long serialVersionUID = 4568762088207478505L;
	public static final Integer ID = MessagesEnum.UMSGW_SetPlayerBetLimitsRequest.getId();

	private String action;
	/**
	 * The setter stores the caller's list reference, so later changes to that list show up in this
	 * request; a null list stays null.
	 */
	private List<PlayerRgLimitChangeData> limits;


	public UMSGW_SetPlayerBetLimitsRequest() {
		super(ID);
	}

	@Override
	public String getAction() {
		return action;
	}

	@Override
	public List<PlayerRgLimitChangeData> getLimits() {
		return limits;
	}


	public void setAction(String action) {
		this.action = action;
	}

	public void setLimits(List<PlayerRgLimitChangeData> limits) {
		this.limits = limits;
	}
	
	@Override
	public String toString() {
		// The list prints through its own toString, e.g. "[a, b]", or as "null" when unset,
		// followed by the superclass text in brackets.
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_SetPlayerBetLimitsRequest [action=").append(action).append(", limits=").append(limits)
				.append(", [").append(super.toString()).append("]").append("]");
		return builder.toString();
	}
	

}
