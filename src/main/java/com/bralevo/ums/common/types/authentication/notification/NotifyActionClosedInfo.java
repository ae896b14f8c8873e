/*
 * Notification info naming a closed action by actionId and the window session it belongs to, with
 * a galaxy message id and a reply-to address. It can be built empty and filled through setters, or
 * built from the two ids, which leaves the other two fields null. getWindowSessionId overrides the
 * IWindowSessionSupportNotification method, so code working through that interface reads the
 * session id here.
 */
package com.bralevo.ums.common.types.authentication.notification;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.gateway.protocols.json.UserExclude;
import com.bralevo.system.common.types.galaxy.IWindowSessionSupportNotification;

public class NotifyActionClosedInfo implements IInfo, IWindowSessionSupportNotification {

	private static final long serialVersionUID = -3924013546437853757L;
	
	private String actionId;
	private String windowSessionId;

	@UserExclude
	private Long galaxyMessageId;
	
	@UserExclude
	private byte[] replyToAddress;

	public NotifyActionClosedInfo() {
		
	}
	
	public String getActionId() {
		return actionId;
	}
	
	public Long getGalaxyMessageId() {
		return galaxyMessageId;
	}
	
	public byte[] getReplyToAddress() {
		return replyToAddress;
	}
	
	@Override
	public String getWindowSessionId() {
		return windowSessionId;
	}
	
	public void setActionId(String actionId) {
		this.actionId = actionId;
	}
	
	public void setGalaxyMessageId(Long galaxyMessageId) {
		this.galaxyMessageId = galaxyMessageId;
	}
	
	/**
	 * The array is stored as given rather than copied, so later changes the caller makes to it
	 * show through here.
	 */
	public void setReplyToAddress(byte[] replyToAddress) {
		this.replyToAddress = replyToAddress;
	}
	
	public void setWindowSessionId(String windowSessionId) {
		this.windowSessionId = windowSessionId;
	}

	@Override
	public String toString() {
		return "NotifyActionClosedNotificationInfo [actionId=" + actionId + ", windowSessionId=" + windowSessionId
				+ ", galaxyMessageId=" + galaxyMessageId + ", replyToAddress=" + replyToAddress + "]";
	}

	public NotifyActionClosedInfo(String actionId, String windowSessionId) {
		this.actionId = actionId;
		this.windowSessionId = windowSessionId;
	}
	
	
}
