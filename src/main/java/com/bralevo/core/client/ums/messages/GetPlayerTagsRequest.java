/*
 * Request message holding a tag name, a correlation id and an error level, with the message ID
 * from MessagesEnum passed to RequestMessage on construction. All three fields begin null and are
 * set only through setters.
 */
package com.bralevo.core.client.ums.messages;

import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class GetPlayerTagsRequest extends RequestMessage {

	public static final Integer ID = MessagesEnum.UMSGW_UMSGetPlayerTagsRequest.getId();
	
	private String tagName;
	private String correlationId;
	/**
	 * An Integer, not an int, so leaving it unset yields null rather than zero.
	 */
	private Integer errorLevel;
	
	public GetPlayerTagsRequest() {
		super(ID);
	}

	public String getCorrelationId() {
		return correlationId;
	}
	
	public Integer getErrorLevel() {
		return errorLevel;
	}

	public String getTagName() {
		return tagName;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	public void setErrorLevel(Integer errorLevel) {
		this.errorLevel = errorLevel;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	
	@Override
	public String toString() {
		// Only this class's three fields are printed; superclass state is left out.
		StringBuilder builder = new StringBuilder("GetPlayerTagsRequest [");
		builder.append("tagName=");
		builder.append(tagName);
		builder.append(", correlationId=");
		builder.append(correlationId);
		builder.append(", errorLevel=");
		builder.append(errorLevel);
		builder.append("]");
		return builder.toString();
	}

}
