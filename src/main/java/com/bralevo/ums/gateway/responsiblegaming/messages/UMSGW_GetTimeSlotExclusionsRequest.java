package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.responsiblegaming.request.IGetTimeSlotExclusionsRequest;

/**
 * The Class UMSGW_GetTimeSlotExclusionsRequest.
 *
 */


public class UMSGW_GetTimeSlotExclusionsRequest extends AbstractCorrelationIdGalaxyRequest implements IGetTimeSlotExclusionsRequest{
    
    /**
     * Kept at 1 so serialized forms of this request stay compatible; changing it breaks
     * deserialization of instances written with the current value.
     */
    private static final long serialVersionUID = 1L;
    
    /** The Constant ID. */
    public static final Integer ID = MessagesEnum.UMSGW_GetTimeSlotExclusionsRequest.getId();
    
    /** The active date. */
    private String activeDate;

    /**
     * Instantiates a new uMSGW get time slot exclusions request.
     */
    public UMSGW_GetTimeSlotExclusionsRequest() {
        // The message id from MessagesEnum is passed up so the base request is tagged with this
        // message type.
        super(ID);
    }
	
    /* (non-Javadoc)
     * @see com.bralevo.ums.common.types.responsiblegaming.request.IGetTimeSlotExclusionsRequest#getActiveDate()
     */
	@Override
    public String getActiveDate() {
        return activeDate;
    }
    
	/**
	 * Sets the active date.
	 *
	 * @param activeDate the new active date
	 */
	public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }
    
    /* (non-Javadoc)
     * @see com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest#toString()
     */
	@Override
    public String toString()
    {
        // Nests the parent's string inside brackets, so the output ends with two closing brackets;
        // a null activeDate prints as "null".
        return new StringBuilder().append("UMSGW_GetTimeSlotExclusionsRequest [activeDate=")
            .append(activeDate).append("[").append(super.toString()).append("]")
            .append("]").toString();
    }   
}
