/*
 * A correlation-id info subtype with no fields of its own; only its text form is overridden.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.AbstractCorrelationIdInfo;

public class SetPlayerSingleBetLimitsInfo extends AbstractCorrelationIdInfo implements IInfo{
	
	@Override
	public String toString(){
		// Puts the class name in front of the inherited text, inside brackets.
		return "SetPlayerSingleBetLimitsInfo [" + super.toString() + "]" + "]";
	}
	
	
}
