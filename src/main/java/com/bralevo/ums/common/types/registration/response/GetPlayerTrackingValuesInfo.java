/*
 * Response that holds a list of a player's tracking values plus the correlation id data from the
 * base class.
 */
package com.bralevo.ums.common.types.registration.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;
import com.bralevo.ums.common.types.registration.requests.TrackingValueData;

import java.util.List;

public class GetPlayerTrackingValuesInfo extends AbstractCorrelationIdInfo implements IInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; the setter keeps the given list reference, so later changes to that list
	 * show through the getter.
	 */
	private List<TrackingValueData> values;

	public List<TrackingValueData> getValues() {
		return this.values;
	}

	public void setValues(List<TrackingValueData> values) {
		this.values = values;
	}

	@Override
	public String toString() {
		return "GetPlayerTrackingValuesInfo [values=" + this.values + ", [" + super.toString() + "]" + "]";
	}
}
