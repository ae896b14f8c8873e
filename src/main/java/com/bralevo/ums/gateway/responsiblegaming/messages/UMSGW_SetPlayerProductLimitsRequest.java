/*
 * Carries a request to change a player's product limits. It holds a type string and a list of
 * per-product limit-change entries, which the interface getters expose. The constructor passes
 * this message's registry id to the parent, and both fields stay null until the setters run.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPlayerProductLimitsRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.PlayerRgProductLimitChangePojo;

import java.util.List;

public class UMSGW_SetPlayerProductLimitsRequest extends AbstractCorrelationIdGalaxyRequest implements ISetPlayerProductLimitsRequest {
	

	private static final long serialVersionUID = 1L;

	public static final java.lang.Integer ID = MessagesEnum.UMSGW_UMSSetPlayerProductLimitsRequest.getId();
	
	private List<PlayerRgProductLimitChangePojo> limits;
	
	private String type;
	
	public UMSGW_SetPlayerProductLimitsRequest() {
		super(ID);
	}

	@Override
	public List<PlayerRgProductLimitChangePojo> getLimits() {
		return limits;
	}

	@Override
	public String getType() {
		return type;
	}

	public void setLimits(List<PlayerRgProductLimitChangePojo> limits) {
		this.limits = limits;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// The label leaves out the class's "UMSGW_" prefix, so log searches must use
		// "SetPlayerProductLimitsRequest". The parent's text is nested in an inner bracket pair.
		return "SetPlayerProductLimitsRequest [type=" + type + ", limits=" + limits + ", [" + super.toString() + "]" + "]";
	}
	
}
