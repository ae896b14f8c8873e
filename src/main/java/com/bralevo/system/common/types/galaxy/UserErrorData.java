/*
 * Describes one user-facing error entry: the field it concerns, a message, an optional template id
 * with key/value tags, and display hints. Every field is a nullable reference type with a plain
 * getter and setter, and no defaults are set. An unset delegateDisplay or displayType therefore
 * reads as null, not as false or 0.
 */
package com.bralevo.system.common.types.galaxy;

import com.bralevo.core.common.types.api.IInfo;
import com.bralevo.system.common.types.api.security.authentication.requests.StringKeyValuePair;

import java.util.List;

public class UserErrorData implements IInfo {
	private Boolean delegateDisplay;

	private Integer displayType;

	private String field;

	private String message;

	/**
	 * Stored as passed: setTags keeps the caller's list reference and does not copy it.
	 */
	private List<StringKeyValuePair> tags;

	private String templateId;

	public Boolean getDelegateDisplay() {
		return delegateDisplay;
	}

	public Integer getDisplayType() {
		return displayType;
	}

	public String getField() {
		return field;
	}

	public String getMessage() {
		return message;
	}

	public List<StringKeyValuePair> getTags() {
		return tags;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setDelegateDisplay(Boolean delegateDisplay) {
		this.delegateDisplay = delegateDisplay;
	}

	public void setDisplayType(Integer displayType) {
		this.displayType = displayType;
	}

	public void setField(String field) {
		this.field = field;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTags(List<StringKeyValuePair> tags) {
		this.tags = tags;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	@Override
	public String toString() {
		// Prints field, templateId and message first, which is not the order the fields are
		// declared in.
		return "UserErrorData [field=" + field + ", templateId=" + templateId + ", message=" + message + ", tags=" + tags + ", delegateDisplay=" + delegateDisplay + ", displayType=" + displayType + "]";
	}

}
