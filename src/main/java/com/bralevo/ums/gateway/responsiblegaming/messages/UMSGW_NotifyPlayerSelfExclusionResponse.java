/*
 * Holds the answer to a player self-exclusion notification. The INotifyPlayerSelfExclusionResponse
 * setters store a galaxy message id and a reply-to address, and the getters hand them back
 * unchanged. The constructor supplies the type ID from MessagesEnum to the correlation-id base
 * class, and toString adds that base's output after the two fields.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.INotifyPlayerSelfExclusionResponse;

import java.util.Arrays;

/**
 * The Class UMSGW_NotifyPlayerSelfExclusionResponse.
 *
 */

public class UMSGW_NotifyPlayerSelfExclusionResponse extends AbstractCorrelationIdGalaxyRequest implements INotifyPlayerSelfExclusionResponse{
    
    private static final long serialVersionUID = 1L;
    
    public static final Integer ID = MessagesEnum.UMSGW_NotifyPlayerSelfExclusionResponse.getId();
    

    /**
     * A boxed Long, so it reads as null until setGalaxyMessageId is called.
     */
    private Long galaxyMessageId;
	private byte[] replyToAddress;

    public UMSGW_NotifyPlayerSelfExclusionResponse() {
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
        // Arrays.toString is used because an array's own toString shows only a type and hash, not
        // the bytes.
        return new StringBuilder()
            .append("UMSGW_NotifyPlayerSelfExclusionResponse [replyToAddress=")
            .append(Arrays.toString(replyToAddress)).append(", galaxyMessageId=")
            .append(galaxyMessageId).append(", [").append(super.toString())
            .append("]").toString();
    }


}
