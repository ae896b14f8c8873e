/*
 * Describes a dialog through eight independent, optional fields. Each is set only through its
 * setter, since no constructor is declared beyond the implicit no-argument one. toString prints
 * the fields in declaration order, and no method checks how they relate to each other.
 */
package com.bralevo.ums.common.types.authentication.notification.pojo;

import com.bralevo.ums.common.types.authentication.ActionDataInfo;

import java.util.List;

public class ActionShowAdvancedDialogInfo extends ActionDataInfo {
    private static final long serialVersionUID = 1L;
	private String message;
    private String templateId;
    private String imageUrl;
    /**
     * Kept by reference as supplied. Null means no list was ever set, which differs in state from
     * an empty list.
     */
    private List<DialogButtonData> buttons;
    /**
     * A free-form String rather than an enum, so any value, including null, passes the setter
     * unchecked.
     */
    private String dialogType;
    /**
     * Boxed so it can stay null when unset. Unboxing it into an int without a null check throws
     * NullPointerException.
     */
    private Integer timeToDisplay;
    private String customId;
    private String targetSubscription;

	public List<DialogButtonData> getButtons() {
		return buttons;
	}

	public String getCustomId() {
		return customId;
	}

	public String getDialogType() {
		return dialogType;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getMessage() {
		return message;
	}

	public String getTargetSubscription() {
		return targetSubscription;
	}

	public String getTemplateId() {
		return templateId;
	}

	public Integer getTimeToDisplay() {
		return timeToDisplay;
	}

	public void setButtons(List<DialogButtonData> buttons) {
		this.buttons = buttons;
	}

	public void setCustomId(String customId) {
		this.customId = customId;
	}

	public void setDialogType(String dialogType) {
		this.dialogType = dialogType;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTargetSubscription(String targetSubscription) {
		this.targetSubscription = targetSubscription;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public void setTimeToDisplay(Integer timeToDisplay) {
		this.timeToDisplay = timeToDisplay;
	}

	@Override
	public String toString() {
		return "ActionShowAdvancedDialogInfo [message=" + message
				+ ", templateId=" + templateId + ", imageUrl=" + imageUrl
				+ ", buttons=" + buttons + ", dialogType=" + dialogType
				+ ", timeToDisplay=" + timeToDisplay + ", customId=" + customId
				+ ", targetSubscription=" + targetSubscription + "]";
	}
}
