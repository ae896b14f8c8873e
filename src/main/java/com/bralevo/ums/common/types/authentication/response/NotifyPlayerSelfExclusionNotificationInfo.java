/*
 * Carries a player's self-exclusion notice: start and end dates kept as strings, a client type,
 * and two nullable flags saying whether the exclusion was manual and whether it was removed.
 * Besides the IInfo payload it implements INotification, so it also holds a reply-to address and a
 * message id through the overridden accessors. toString lists every field and prints the reply
 * address bytes element by element.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.gateway.protocols.json.UserExclude;
import com.bralevo.system.common.types.galaxy.INotification;

import java.util.Arrays;

public class NotifyPlayerSelfExclusionNotificationInfo implements IInfo, INotification {
	
	private static final long serialVersionUID = -5829930123869083827L;
	
	/**
	 * Dates are plain strings, and nothing here parses or checks their format.
	 */
	private String startDate;
	private String endDate;
	private String clientType;
	/**
	 * Boolean wrappers, so each flag may be null as well as true or false; toString then prints
	 * "null".
	 */
	private Boolean isManual;
	private Boolean isRemoved;
	
	@UserExclude
	private byte[] replyToAddress;
	@UserExclude
	private Long galaxyMessageId;
	
	public String getStartDate() {
		return startDate;
	}
	
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	
	public String getEndDate() {
		return endDate;
	}
	
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	
	public String getClientType() {
		return clientType;
	}
	
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}
	
	public Boolean getIsManual() {
		return isManual;
	}
	
	public void setIsManual(Boolean isManual) {
		this.isManual = isManual;
	}
	
	public Boolean getIsRemoved() {
		return isRemoved;
	}
	
	public void setIsRemoved(Boolean isRemoved) {
		this.isRemoved = isRemoved;
	}
	
	@Override	
	public byte[] getReplyToAddress() {
		return this.replyToAddress;
	}

	@Override	
	public Long getGalaxyMessageId() {
		return this.galaxyMessageId;
	}
	
	@Override
	public void setReplyToAddress(byte[] replyToAddress) {
		this.replyToAddress = replyToAddress;
	}

	@Override
	public void setGalaxyMessageId(Long galaxyMessageId) {
		this.galaxyMessageId = galaxyMessageId;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("NotifyPlayerSelfExclusionNotificationInfo [startDate=");
		builder.append(startDate);
		builder.append(", endDate=");
		builder.append(endDate);
		builder.append(", clientType=");
		builder.append(clientType);
		builder.append(", isManual=");
		builder.append(isManual);
		builder.append(", isRemoved=");
		builder.append(isRemoved);
		builder.append(", replyToAddress=");
		// Arrays.toString shows the byte values, e.g. "[1, 2]", instead of the array's identity
		// hash, and gives "null" for a null array.
		builder.append(Arrays.toString(replyToAddress));
		builder.append(", galaxyMessageId=");
		builder.append(galaxyMessageId);
		builder.append("]");
		return builder.toString();
	}
	
}
