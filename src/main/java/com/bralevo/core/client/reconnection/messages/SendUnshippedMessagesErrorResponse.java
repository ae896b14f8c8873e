/*
 * Response message with the ID -115 carrying an optional text reason, which stays null when built
 * with the no-argument constructor.
 */
package com.bralevo.core.client.reconnection.messages;

import com.bralevo.core.messages.api.ResponseMessage;

public class SendUnshippedMessagesErrorResponse extends ResponseMessage {

	private static final long serialVersionUID = 4810749005947261398L;

	public static Integer ID = -115;

	private String reason;

	public SendUnshippedMessagesErrorResponse() {
		super(ID);
	}

	public SendUnshippedMessagesErrorResponse(String reason) {
		super(ID);
		this.reason = reason;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

}
