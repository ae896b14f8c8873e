/*
 * Carries an answer to a bonus-event notification, keyed by a galaxy message id and a reply-to
 * address that pass through the INotifyBonusEventResponse setters and getters. Although it extends
 * the correlation-id request base, it is built with its own response type ID from MessagesEnum.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.INotifyBonusEventResponse;

import java.util.Arrays;

/**
 * The Class UMSGW_NotifyBonusEventResponse.
 *
 */

public class UMSGW_NotifyBonusEventResponse extends AbstractCorrelationIdGalaxyRequest implements INotifyBonusEventResponse{
    
    private static final long serialVersionUID = 1L;
    
    public static final Integer ID = MessagesEnum.UMSGW_NotifyBonusEventResponse.getId();
    

    private Long galaxyMessageId;
	/**
	 * Raw bytes held by reference: the setter and getter pass the same array with no copy.
	 */
	private byte[] replyToAddress;

    public UMSGW_NotifyBonusEventResponse() {
        super(ID);
    }
	
	@Override
	public Long getGalaxyMessageId(){
		return galaxyMessageId;
	}
	@Override
	public byte[] getReplyToAddress(){
		return replyToAddress;
	}
	
	@Override
	public void setGalaxyMessageId(Long galaxyMessageId){
		this.galaxyMessageId = galaxyMessageId;
	}
	@Override
	public void setReplyToAddress(byte[] replyToAddress){
		this.replyToAddress = replyToAddress;
	}
	
	@Override
    public String toString()
    {
        // Arrays.toString prints the bytes element by element, and prints null when no array was
        // set.
        return new StringBuilder().append("UMSGW_NotifyBonusEventResponse [replyToAddress=")
            .append(Arrays.toString(replyToAddress)).append(", galaxyMessageId=")
            .append(galaxyMessageId).append(", [").append(super.toString())
            .append("]").toString();
    }


}
