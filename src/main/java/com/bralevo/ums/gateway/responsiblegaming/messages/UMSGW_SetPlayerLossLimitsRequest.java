/*
 * Carries a request to set a player's loss limits. It holds an action string and a list of
 * limit-change entries. Setters fill both fields and the interface getters read them back. The
 * no-argument constructor tags the message with its id from the message registry, so an instance
 * can be created empty and then filled field by field.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPlayerLossLimitsGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.response.PlayerRgLimitChangeData;

import java.util.List;

public class UMSGW_SetPlayerLossLimitsRequest extends AbstractCorrelationIdGalaxyRequest implements ISetPlayerLossLimitsGalaxyRequest {

	private static final long serialVersionUID = 4568762088207478505L;

	/**
	 * Resolved once from the message registry when the class loads, and every instance is built
	 * with it.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_SetPlayerLossLimitsRequest.getId();

	private String action;

	private List<PlayerRgLimitChangeData> limits;

	public UMSGW_SetPlayerLossLimitsRequest() {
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
		// Nests the parent's text inside its own brackets, as in "...[action=x, limits=[...],
		// [parent]]". Unset fields print as "null".
		return "UMSGW_SetPlayerLossLimitsRequest [action=" + action + ", limits=" + limits + ", [" + super.toString()
				+ "]" + "]";
	}

}
