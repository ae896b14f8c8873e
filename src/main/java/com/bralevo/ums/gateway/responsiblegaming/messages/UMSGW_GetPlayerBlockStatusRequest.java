/*
 * Request for a player's block status, filtered by a list of action type profile code names. The
 * list is set through the setter and read back through IGetPlayerBlockStatusRequest. The no-arg
 * constructor tags the message with its ID, and the list stays null until it is set.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetPlayerBlockStatusRequest;

import java.util.List;

public class UMSGW_GetPlayerBlockStatusRequest extends AbstractCorrelationIdGalaxyRequest
		implements IGetPlayerBlockStatusRequest {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_GetPlayerBlockStatusRequest.getId();
	
	/**
	 * Holds the caller's own list object rather than a copy, so changes made to it after setting
	 * show through the getter.
	 */
	private List<String> actionTypeProfileCodeNames;

	public UMSGW_GetPlayerBlockStatusRequest() {
		super(ID);
	}
	
	@Override
	public List<String> getActionTypeProfileCodeNames() {
		return actionTypeProfileCodeNames;
	}

	public void setActionTypeProfileCodeNames(List<String> actionTypeProfileCodeNames) {
		this.actionTypeProfileCodeNames = actionTypeProfileCodeNames;
	}
	
	/**
	 * String concatenation prints the list through its own toString, or the word null when it was
	 * never set, followed by the base class text.
	 */
	@Override
	public String toString() {
		return "UMSGW_GetPlayerBlockStatusRequest [actionTypeProfileCodeNames=" + actionTypeProfileCodeNames 
				+ ", [" + super.toString() + "]]";
	}
}
