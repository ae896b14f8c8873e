/*
 * Request message that bundles a list of tag data to write and a list of expected tag values, plus
 * a correlation id and an error level. The constructor passes the MessagesEnum ID to
 * RequestMessage.
 */
package com.bralevo.core.client.ums.messages;

import com.bralevo.core.client.ums.info.PlayerTagData;
import com.bralevo.core.client.ums.info.PlayerTagValuesData;
import com.bralevo.core.messages.api.RequestMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

import java.util.List;

public class SetPlayerTagsRequest extends RequestMessage {

	public static final Integer ID = MessagesEnum.UMSGW_UMSSetPlayerTagsRequest.getId();
	
	private List<PlayerTagData> tags;
	private List<PlayerTagValuesData> expectedValues;
	private String correlationId;
	private Integer errorLevel;
	
	public SetPlayerTagsRequest() {
		super(ID);
	}

	public String getCorrelationId() {
		return correlationId;
	}
	
	public Integer getErrorLevel() {
		return errorLevel;
	}
	
	public List<PlayerTagValuesData> getExpectedValues() {
		return expectedValues;
	}

	public List<PlayerTagData> getTags() {
		return tags;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	public void setErrorLevel(Integer errorLevel) {
		this.errorLevel = errorLevel;
	}
	
	/**
	 * Stores the caller's list reference as is, without copying, so later changes to that list
	 * show up in this request.
	 */
	public void setExpectedValues(List<PlayerTagValuesData> expectedValues) {
		this.expectedValues = expectedValues;
	}

	/**
	 * Like setExpectedValues, keeps the given list itself, and getTags returns that same
	 * reference.
	 */
	public void setTags(List<PlayerTagData> tags) {
		this.tags = tags;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("SetPlayerTagsRequest [");
		builder.append("tags=");
		// Appending a List uses the list's own toString, so each element's toString decides what
		// is printed; a null list prints as null.
		builder.append(tags);
		builder.append(", expectedValues=");
		builder.append(expectedValues);
		builder.append(", correlationId=");
		builder.append(correlationId);
		builder.append(", errorLevel=");
		builder.append(errorLevel);
		builder.append("]");
		return builder.toString();
	}

}
