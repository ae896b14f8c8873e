/*
 * Carries a request to change a player's reality-check settings: an enabled flag and a time
 * period. Both are boxed types, so either can be left null when the request is built. The
 * constructor passes this message's registry id to the parent, the setters fill the fields, and
 * the interface getters read them back.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPlayerRealityCheckSettingsRequest;

public class UMSGW_SetPlayerRealityCheckSettingsRequest extends AbstractCorrelationIdGalaxyRequest implements ISetPlayerRealityCheckSettingsRequest{

	private static final long serialVersionUID = 1L;

	public static final java.lang.Integer ID = MessagesEnum.UMSGW_UMSSetPlayerRealityCheckSettingsRequest.getId();
	
	private Boolean isEnabled;
	
	private Long timePeriod;
	
	public UMSGW_SetPlayerRealityCheckSettingsRequest() {
		super(ID);
	}
	
	@Override
	public Boolean getIsEnabled() {
		return isEnabled;
	}

	@Override
	public Long getTimePeriod() {
		return timePeriod;
	}

	public void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public void setTimePeriod(Long timePeriod) {
		this.timePeriod = timePeriod;
	}

	@Override
	public String toString() {
		// Prints the boxed values as they are, so unset fields show as "null". The parent's text
		// follows in nested brackets.
		return "SetPlayerRealityCheckSettingsRequest [isEnabled=" + isEnabled
				+ ", timePeriod=" + timePeriod + ", [" + super.toString() + "]" + "]";
	}

}
