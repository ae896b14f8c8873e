/*
 * A response tagged with the no-more-connections id that carries a single long countDown. The
 * value is zero unless it is given to the constructor or the setter.
 */
package com.bralevo.gateway.api.messages;

import com.bralevo.core.messages.api.ResponseMessage;
import com.bralevo.system.common.types.messages.MessagesEnum;

public class NoMoreConnectionsNotification extends ResponseMessage {
	private static final long serialVersionUID = 6969208194157194200L;
	/**
	 * Unlike the other message classes here, this id is private and final, so callers can neither
	 * read it nor replace it through the class.
	 */
	private static final Integer ID = MessagesEnum.NoMoreConnectionsNotification.getId();
	private long countDown;

	public long getCountDown() {
		return countDown;
	}

	public void setCountDown(long countDown) {
		this.countDown = countDown;
	}

	public NoMoreConnectionsNotification() {
		super(ID);
	}
	
	public NoMoreConnectionsNotification(long countDown) {
		super(ID);
		this.countDown = countDown;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("NoMoreConnectionsNotification [countDown=");
		builder.append(countDown);
		builder.append(", ");
		builder.append(super.toString());
		builder.append("]");
		
		return builder.toString();
	}
	
}
