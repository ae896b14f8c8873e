/*
 * Requests a change to a player's block status: a nullable Boolean flag, a reason, and two string
 * lists naming action-type profile codes and client platforms. The message ID comes from the enum
 * and is passed to the superclass by the sole constructor. Setters then fill the fields, and the
 * interface getters read them back. toString renders all four fields before the superclass text.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.ISetPlayerBlockStatusRequest;

import java.util.List;

public class UMSGW_SetPlayerBlockStatusRequest extends AbstractCorrelationIdGalaxyRequest implements ISetPlayerBlockStatusRequest {

	private static final long serialVersionUID = 1L;
	public static final Integer ID = MessagesEnum.UMSGW_SetPlayerBlockStatusRequest.getId();

	/**
	 * Stored by reference from the setter, with no copy or deduplication; duplicates and null pass
	 * through as given.
	 */
	private List<String> actionTypeProfileCodeNames;
	/**
	 * Boxed, so an unset flag reads as null rather than false.
	 */
	private Boolean blockStatus;
	private List<String> clientPlatforms;
	private String reason;

	public UMSGW_SetPlayerBlockStatusRequest() {
		super(ID);
	}

	@Override
	public List<String> getActionTypeProfileCodeNames() {
		return actionTypeProfileCodeNames;
	}

	@Override
	public Boolean getBlockStatus() {
		return blockStatus;
	}

	@Override
	public List<String> getClientPlatforms() {
		return clientPlatforms;
	}

	@Override
	public String getReason() {
		return reason;
	}

	public void setActionTypeProfileCodeNames(List<String> actionTypeProfileCodeNames) {
		this.actionTypeProfileCodeNames = actionTypeProfileCodeNames;
	}

	public void setBlockStatus(Boolean blockStatus) {
		this.blockStatus = blockStatus;
	}

	public void setClientPlatforms(List<String> clientPlatforms) {
		this.clientPlatforms = clientPlatforms;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	@Override
	public String toString() {
		// With blockStatus false and everything else unset, this gives
		// "UMSGW_SetPlayerBlockStatusRequest [actionTypeProfileCodeNames=null, blockStatus=false,
		// clientPlatforms=null, reason=null, [" plus the superclass text and "]]".
		StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_SetPlayerBlockStatusRequest [actionTypeProfileCodeNames=").append(actionTypeProfileCodeNames).append(", blockStatus=")
				.append(blockStatus).append(", clientPlatforms=").append(clientPlatforms).append(", reason=").append(reason).append(", [").append(super.toString())
				.append("]").append("]");
		return builder.toString();
	}

}
