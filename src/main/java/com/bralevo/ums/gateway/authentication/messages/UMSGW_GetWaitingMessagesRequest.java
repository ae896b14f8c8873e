/*
 * Request that lists which message types to fetch as waiting messages. The id passed to the base
 * class comes from the enum constant UMSGW_UMSGetWaitingMessagesRequest. Either constructor can be
 * used, and the second one sets the list directly.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.request.IGetWaitingMessages;

import java.util.List;

public class UMSGW_GetWaitingMessagesRequest extends AbstractCorrelationIdGalaxyRequest implements IGetWaitingMessages{

	private static final long serialVersionUID = -4624392694076039568L;

	public static final Integer ID = MessagesEnum.UMSGW_UMSGetWaitingMessagesRequest.getId();

	private List<String> messageTypes;

	@Override
	public List<String> getMessageTypes() {
		return messageTypes;
	}

	public void setMessageTypes(List<String> messageTypes) {
		this.messageTypes = messageTypes;
	}

	/**
	 * To string.
	 *
	 * @return the string
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("GetWaitingMessagesRequest [messageTypes=").append(messageTypes).append(", [").append(super.toString()).append("]]");
		return builder.toString();
	}

	public UMSGW_GetWaitingMessagesRequest() {
		super(ID);
	}

	public UMSGW_GetWaitingMessagesRequest(List<String> messageTypes) {
		super(ID);
		// The list reference is stored as given, with no copy, so later changes the caller makes
		// to it show through getMessageTypes, and a null argument stays null.
		this.messageTypes = messageTypes;
	}

}
