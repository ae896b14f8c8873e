/*
 * Carries the list of remember-me devices returned for a request, together with the correlation
 * data inherited from AbstractCorrelationIdInfo.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.authentication.RememberMeDevice;

import java.util.List;

public class GetRememberMeDevicesInfo extends AbstractCorrelationIdInfo implements IInfo {
	
	private static final long serialVersionUID = 1818703255192288524L;
	
	/**
	 * Stored by reference, with no null check or copy; a null value stays null through the getter.
	 */
	private List<RememberMeDevice> rememberMeDevices;
	
	public List<RememberMeDevice> getRememberMeDevices() {
		return rememberMeDevices;
	}
	
	public void setRememberMeDevices(List<RememberMeDevice> rememberMeDevices) {
		this.rememberMeDevices = rememberMeDevices;
	}

	@Override
	public String toString() {
		// Gives "GetRememberMeDevicesInfo [rememberMeDevices=[...], [S]]", with S being the
		// superclass text; a null list prints as "null".
		return new StringBuilder("GetRememberMeDevicesInfo [rememberMeDevices=").append(rememberMeDevices).append(", [").append(super.toString()).append("]").append("]").toString();
	}

}
