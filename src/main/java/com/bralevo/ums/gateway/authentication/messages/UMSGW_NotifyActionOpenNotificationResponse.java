/*
 * Carries the reply to a notification that an action has opened: the address to reply to and the
 * ID of the message being answered, on top of the correlation handling of
 * AbstractCorrelationIdGalaxyRequest. Its only constructor sets just the message ID, so both reply
 * fields have to be filled through the setters, which override the interface. toString prints the
 * address bytes and the message ID, then the base class output.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.notificationresponse.INotifyActionOpenNotificationResponse;

import java.util.Arrays;

public class UMSGW_NotifyActionOpenNotificationResponse  
		extends AbstractCorrelationIdGalaxyRequest
		implements INotifyActionOpenNotificationResponse {

	private static final long serialVersionUID = 7311643745133696028L;
	
	/**
	 * Passed to the base class constructor, so each instance carries this message type.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_UMSNotifyActionOpenNotificationResponse.getId();
	
	/**
	 * The array is stored by reference; getReplyToAddress returns that same array, so a caller's
	 * changes affect this object.
	 */
	private byte[] replyToAddress;
	private Long galaxyMessageId;
	
	/**
	 * No other constructor exists, so both fields stay null until their setters are called.
	 */
	public UMSGW_NotifyActionOpenNotificationResponse() {
		super(ID);
	}
	
	/**
	 * @see com.bralevo.ums.common.types.authentication.notificationresponse.INotifyActionOpenNotificationResponse#getGalaxyMessageId()
	 */
	@Override
	public Long getGalaxyMessageId() {
		return galaxyMessageId;
	}
	
	/**
	 * @see com.bralevo.ums.common.types.authentication.notificationresponse.INotifyActionOpenNotificationResponse#getReplyToAddress()
	 */
	@Override
	public byte[] getReplyToAddress() {
		return replyToAddress;
	}
	
	/**
	 * @see com.bralevo.ums.common.types.authentication.notificationresponse.INotifyActionOpenNotificationResponse#setGalaxyMessageId(java.lang.Long)
	 */
	@Override
	public void setGalaxyMessageId(java.lang.Long galaxyMessageId) {
		// These setters override the interface, so code that sees only the interface can fill in
		// the reply before it is sent.
		this.galaxyMessageId = galaxyMessageId;
	}
	
	
	/**
	 * @see com.bralevo.ums.common.types.authentication.notificationresponse.INotifyActionOpenNotificationResponse#setReplyToAddress(byte[])
	 */
	@Override
	public void setReplyToAddress(byte[] replyToAddress) {
		this.replyToAddress = replyToAddress;
	}
	
	@Override
    public String toString() {
        // Arrays.toString prints each byte value, or "null" for an unset address.
        return new StringBuilder()            
            .append("UMSGW_NotifyActionOpenNotificationResponse [replyToAddress=")
            .append(Arrays.toString(replyToAddress))
            .append(", galaxyMessageId=")
            .append(galaxyMessageId)            
            .append(", [")
            .append(super.toString()).append("]")
            .toString();
    }
}
