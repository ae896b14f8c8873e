/*
 * Carries the reply to a logout notification: the address to reply to and the ID of the message
 * being answered, on top of the correlation handling of AbstractCorrelationIdGalaxyRequest. Either
 * constructor fixes the message ID; the two-argument one also sets both reply fields. toString
 * prints the address bytes and the message ID, followed by the base class text.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.notificationresponse.ILogoutNotificationResponse;

import java.util.Arrays;

public class UMSGW_LogoutNotificationResponse  
		extends AbstractCorrelationIdGalaxyRequest
		implements ILogoutNotificationResponse {
 
	private static final long serialVersionUID = -6152937031042626216L;	
	
	public static final Integer ID = MessagesEnum.UMSGW_UMSLogoutNotificationResponse.getId();
	
	/**
	 * The array reference is stored and returned as it is, so changes a caller makes to the array
	 * show up in this object.
	 */
	private byte[] replyToAddress;
	private Long galaxyMessageId;
	
	/**
	 * Sets both reply fields at once, so no setters need to be called afterwards.
	 */
	public UMSGW_LogoutNotificationResponse(byte[] replyToAddress, Long galaxyMessageId) {
		super(ID);
		this.replyToAddress = replyToAddress;
		this.galaxyMessageId = galaxyMessageId;
	}
	
	public UMSGW_LogoutNotificationResponse() {
		super(ID);		
	}
	
	/**
	 * @see com.bralevo.ums.common.types.authentication.notificationresponse.ILogoutNotificationResponse#getGalaxyMessageId()
	 */
	@Override
	public Long getGalaxyMessageId() {
		return galaxyMessageId;
	}

	/**
	 * @see com.bralevo.ums.common.types.authentication.notificationresponse.ILogoutNotificationResponse#getReplyToAddress()
	 */
	@Override
	public byte[] getReplyToAddress() {
		return replyToAddress;
	}

	public void setGalaxyMessageId(Long galaxyMessageId) {
		this.galaxyMessageId = galaxyMessageId;
	}

	public void setReplyToAddress(byte[] replyToAddress) {
		this.replyToAddress = replyToAddress;
	}

	@Override
    public String toString() {
        // Arrays.toString prints each byte value, or "null" when the address has not been set.
        return new StringBuilder()            
            .append("LogoutNotificationResponse [replyToAddress=")
            .append(Arrays.toString(replyToAddress))
            .append(", galaxyMessageId=")
            .append(galaxyMessageId)            
            .append(", [")
            .append(super.toString()).append("]")
            .toString();
    }
}
