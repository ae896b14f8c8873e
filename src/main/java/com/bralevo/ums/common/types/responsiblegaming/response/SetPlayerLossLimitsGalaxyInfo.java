/*
 * Carries a list of limit change entries and an action string as a result that also holds the
 * parent's correlation data. Unlike the public-field siblings, its fields are private and reached
 * only through the getters and setters.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

import java.util.List;

public class SetPlayerLossLimitsGalaxyInfo extends AbstractCorrelationIdInfo implements IInfo {
	private List<PlayerRgLimitChangeData> limits;
	private String action;

	public String getAction() {
		return action;
	}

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
		// The list prints through List.toString, showing each element's own toString, or null when
		// unset.
		return "SetPlayerLossLimitsGalaxyInfo [limits=" + limits + ", action="
				+ action + ", [" + super.toString() + "]]";
	}
}
