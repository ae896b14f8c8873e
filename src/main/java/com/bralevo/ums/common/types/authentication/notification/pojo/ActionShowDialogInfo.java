/*
 * Describes a dialog by message, lifetime, identifiers, a modality flag and key-value parameters.
 * A two-argument constructor fills only lifetime and message; everything else goes through
 * setters.
 */
package com.bralevo.ums.common.types.authentication.notification.pojo;

import com.bralevo.ums.common.types.authentication.ActionDataInfo;
import com.bralevo.ums.common.types.authentication.request.UMSStringKeyValuePair;

import java.util.List;

public class ActionShowDialogInfo extends ActionDataInfo {
    /**
     * Boxed Boolean with three states: true, false, or null when never set. Unboxing null throws
     * NullPointerException.
     */
    private Boolean canBeNonModal;
    private String message;
    private Integer lifetime;
    private String dialogId;
    private String dialogType;
    /**
     * Kept as the caller's list by reference, so entry order and any duplicate keys are exactly
     * what the caller supplied.
     */
    private List<UMSStringKeyValuePair> parameters;
    
    public ActionShowDialogInfo() {
		
	}

	/**
	 * Lifetime comes first and message second. Every other field, including canBeNonModal, stays
	 * null.
	 */
	public ActionShowDialogInfo(Integer lifetime, String message) {
		this.lifetime = lifetime;
		this.message = message;
	}

	public Boolean getCanBeNonModal() {
		return canBeNonModal;
	}

	public String getDialogId() {
		return dialogId;
	}

	public String getDialogType() {
		return dialogType;
	}

	public Integer getLifetime() {
		return lifetime;
	}

	public String getMessage() {
		return message;
	}

	public List<UMSStringKeyValuePair> getParameters() {
		return parameters;
	}

	public void setCanBeNonModal(Boolean canBeNonModal) {
		this.canBeNonModal = canBeNonModal;
	}

	public void setDialogId(String dialogId) {
		this.dialogId = dialogId;
	}

	public void setDialogType(String dialogType) {
		this.dialogType = dialogType;
	}

	public void setLifetime(Integer lifetime) {
		this.lifetime = lifetime;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setParameters(List<UMSStringKeyValuePair> parameters) {
		this.parameters = parameters;
	}

	@Override
	public String toString() {
		return "ActionShowDialogInfo [canBeNonModal=" + canBeNonModal
				+ ", message=" + message + ", lifetime=" + lifetime
				+ ", dialogId=" + dialogId + ", dialogType=" + dialogType
				+ ", parameters=" + parameters + "]";
	}
}
