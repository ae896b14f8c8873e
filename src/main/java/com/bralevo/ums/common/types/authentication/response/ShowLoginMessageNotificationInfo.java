/*
 * Action data telling a client to show a login message, with a lifetime, an event type and a
 * template id. Fields come either from the four-argument constructor or from setters after the
 * empty one.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.ums.common.types.authentication.ActionDataInfo;

public class ShowLoginMessageNotificationInfo extends ActionDataInfo {
	
	private String message;
	private Integer lifetime;
	private String eventType;
	private String templateId;
	
	public ShowLoginMessageNotificationInfo() {
		
	}

	/**
	 * The argument order puts lifetime before message, which differs from the field order, so
	 * check the positions when calling.
	 */
	public ShowLoginMessageNotificationInfo(Integer lifetime, String message,
			String eventType, String templateId) {
		super();
		this.lifetime = lifetime;
		this.message = message;
		this.eventType = eventType;
		this.templateId = templateId;
	}

	public String getEventType() {
		return eventType;
	}

	public Integer getLifetime() {
		return lifetime;
	}

	public String getMessage() {
		return message;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public void setLifetime(Integer lifetime) {
		this.lifetime = lifetime;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ShowLoginMessageNotificationInfo [message=");
		builder.append(message);
		builder.append(", lifetime=");
		builder.append(lifetime);
		builder.append(", eventType=");
		builder.append(eventType);
		builder.append(", templateId=");
		builder.append(templateId);
		// Unlike most types here, toString leaves out the parent ActionDataInfo's text.
		builder.append("]");
		return builder.toString();
	}

}
