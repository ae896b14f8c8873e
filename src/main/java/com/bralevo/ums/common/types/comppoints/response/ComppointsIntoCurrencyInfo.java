package com.bralevo.ums.common.types.comppoints.response;

import com.bralevo.core.common.types.api.ISynchronousCorrelationIdData;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

/**
 * This class contains all data returned as a result of comps points convert into currency request
 *
 */
public class ComppointsIntoCurrencyInfo extends AbstractCorrelationIdInfo implements ISynchronousCorrelationIdData {
	
	
	/**
	 * The class has no fields of its own, so only the correlation data from the superclass is
	 * printed.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ComppointsIntoCurrencyInfo [");
		builder.append(super.toString());
		builder.append("]");
		// This appends a second closing bracket, so the output ends with "]]" although only one
		// bracket was opened here.
		builder.append("]");
		return builder.toString();
	}

}
