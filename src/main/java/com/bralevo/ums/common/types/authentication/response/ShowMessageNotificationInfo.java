/*
 * Action data telling a client to show a message, with an optional display type, a template id and
 * a flag saying whether it can be shown non-modally. The three constructors set nothing, only the
 * message, or the message plus the flag; the display type and template id are set only through
 * setters.
 */
package com.bralevo.ums.common.types.authentication.response;

import com.bralevo.ums.common.types.authentication.ActionDataInfo;

public class ShowMessageNotificationInfo extends ActionDataInfo {

	private String message;
	private Integer displayType;
	private String templateId;
	private Boolean canBeNonModal;
	
	public ShowMessageNotificationInfo() {
		
	}
	
	/**
	 * Leaves canBeNonModal null, not false.
	 */
	public ShowMessageNotificationInfo(String message) {
		super();
		this.message = message;
	}
	
	public ShowMessageNotificationInfo(String message, Boolean canBeNonModal) {
		super();
		this.message = message;
		this.canBeNonModal = canBeNonModal;
	}

	public Boolean getCanBeNonModal() {
		return canBeNonModal;
	}

	public Integer getDisplayType() {
		return displayType;
	}

	public String getMessage() {
		return message;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setCanBeNonModal(Boolean canBeNonModal) {
		this.canBeNonModal = canBeNonModal;
	}
	
	public void setDisplayType(Integer displayType) {
		this.displayType = displayType;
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
		builder.append("ShowMessageNotificationInfo [message=");
		builder.append(message);
		builder.append(", displayType=");
		builder.append(displayType);
		builder.append(", templateId=");
		builder.append(templateId);
		builder.append(", canBeNonModal=");
		builder.append(canBeNonModal);
		// The parent ActionDataInfo's fields are left out of the text.
		builder.append("]");
		return builder.toString();
	}

}
