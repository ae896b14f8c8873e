/*
 * Carries the reply to a notification that an action has closed: the address to reply to and the
 * ID of the message being answered, on top of the correlation handling of
 * AbstractCorrelationIdGalaxyRequest. The only constructor sets just the message ID, so both reply
 * fields must come from the setters, which here are part of the interface. toString prints the
 * address bytes and the message ID, followed by the base class output.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.notificationresponse.INotifyActionClosedNotificationResponse;

import java.util.Arrays;

public class UMSGW_NotifyActionClosedNotificationResponse  
		extends AbstractCorrelationIdGalaxyRequest
		implements INotifyActionClosedNotificationResponse {

	private static final long serialVersionUID = -6197671234014446328L;	
	
	/**
	 * Passed to the base constructor, so every instance reports this message type.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSNotifyActionClosedNotificationResponse.getId();
	
	/**
	 * The array reference is kept as given; the getter hands the same array back, so a change made
	 * through one reference shows up through the other.
	 */
	private byte[] replyToAddress;
	private Long galaxyMessageId;
	
	
	/**
	 * With no other constructor, both reply fields stay null until their setters are called.
	 */
	public UMSGW_NotifyActionClosedNotificationResponse() {
		super(ID);
	}
	
	/**
	 * @see com.bralevo.ums.common.types.authentication.notificationresponse.INotifyActionClosedNotificationResponse#getGalaxyMessageId()
	 */
	@Override
	public Long getGalaxyMessageId() {
		return galaxyMessageId;
	}
	
	/**
	 * @see com.bralevo.ums.common.types.authentication.notificationresponse.INotifyActionClosedNotificationResponse#getReplyToAddress()
	 */
	@Override
	public byte[] getReplyToAddress() {
		return replyToAddress;
	}
	
	/**
	 * @see com.bralevo.ums.common.types.authentication.notificationresponse.INotifyActionClosedNotificationResponse#setGalaxyMessageId(java.lang.Long)
	 */
	@Override
	public void setGalaxyMessageId(java.lang.Long galaxyMessageId) {
		// Unlike the logout response, these setters override the interface, so code that sees only
		// the interface can fill in the reply.
		this.galaxyMessageId = galaxyMessageId;
	}
	
	
	/**
	 * @see com.bralevo.ums.common.types.authentication.notificationresponse.INotifyActionClosedNotificationResponse#setReplyToAddress(byte[])
	 */
	@Override
	public void setReplyToAddress(byte[] replyToAddress) {
		this.replyToAddress = replyToAddress;
	}
	
	@Override
    public String toString() {
        // Arrays.toString prints each byte of the address, or "null" if it has not been set.
        return new StringBuilder()            
            .append("UMSGW_NotifyActionClosedNotificationResponse [replyToAddress=")
            .append(Arrays.toString(replyToAddress))
            .append(", galaxyMessageId=")
            .append(galaxyMessageId)            
            .append(", [")
            .append(super.toString()).append("]")
            .toString();
    }
	

}
