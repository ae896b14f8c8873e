/*
 * Notification info for an action being opened. It carries an ActionDataWrapper and a
 * NotificationDataWrapper payload, the action id and window session id, plus a galaxy message id
 * and a reply-to address. Instances come either from the no-argument constructor followed by
 * setters, or from the three-argument constructor. That constructor fills action, actionId and
 * windowSessionId and leaves notification, galaxyMessageId and replyToAddress null.
 * getWindowSessionId overrides the IWindowSessionSupportNotification method, so code working
 * through that interface can read the session id.
 */
package com.bralevo.ums.common.types.authentication.notification;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.gateway.protocols.json.UserExclude;
import com.bralevo.system.common.types.galaxy.IWindowSessionSupportNotification;
import com.bralevo.ums.common.types.authentication.notification.pojo.ActionDataWrapper;
import com.bralevo.ums.common.types.authentication.notification.pojo.NotificationDataWrapper;

public class NotifyActionOpenInfo implements IInfo, IWindowSessionSupportNotification {

	private static final long serialVersionUID = -7660253943081872532L;
	
	private ActionDataWrapper action;
	private NotificationDataWrapper notification;
	/**
	 * Kept separately from action; the constructor takes both and derives neither from the other,
	 * so the caller must keep them matching.
	 */
	private String actionId;
	private String windowSessionId;
	
	@UserExclude
	private Long galaxyMessageId;
	
	@UserExclude
	private byte[] replyToAddress;

	public NotifyActionOpenInfo() {
		
	}
	
	public ActionDataWrapper getAction() {
		return action;
	}

	public String getActionId() {
		return actionId;
	}
	
	public Long getGalaxyMessageId() {
		return galaxyMessageId;
	}
	
	public NotificationDataWrapper getNotification() {
		return notification;
	}
	
	public byte[] getReplyToAddress() {
		return replyToAddress;
	}

	@Override
	public String getWindowSessionId() {
		return windowSessionId;
	}
	
	public void setAction(ActionDataWrapper action) {
		this.action = action;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}
	
	public void setGalaxyMessageId(Long galaxyMessageId) {
		this.galaxyMessageId = galaxyMessageId;
	}
	
	public void setNotification(NotificationDataWrapper notification) {
		this.notification = notification;
	}
	
	public void setReplyToAddress(byte[] replyToAddress) {
		this.replyToAddress = replyToAddress;
	}
	
	public void setWindowSessionId(String windowSessionId) {
		this.windowSessionId = windowSessionId;
	}

	@Override
	public String toString() {
		return "NotifyActionOpenInfo [action=" + action + ", notification=" + notification + ", actionId=" + actionId
				+ ", windowSessionId=" + windowSessionId + ", galaxyMessageId=" + galaxyMessageId + ", replyToAddress="
				+ replyToAddress + "]";
	}

	/**
	 * Stores the action reference as given, without copying it, so later changes to that wrapper
	 * show through here.
	 */
	public NotifyActionOpenInfo(ActionDataWrapper action, String actionId, String windowSessionId) {
		this.action = action;	
		this.actionId = actionId;
		this.windowSessionId = windowSessionId;
	}

}
