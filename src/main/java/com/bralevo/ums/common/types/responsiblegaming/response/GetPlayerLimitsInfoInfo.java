/*
 * Adds only a toString that wraps the AbstractResponsibleGamingInfo parent's text.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

public class GetPlayerLimitsInfoInfo extends AbstractResponsibleGamingInfo {

	@Override
	public String toString() {
		return "GetPlayerLimitsInfoInfo ["+super.toString()+"]]";
	}

}
