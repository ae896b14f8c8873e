/*
 * Reports back the outcome of an action. A caller fills in the action id, whether the message was
 * displayed, any failure details and the window session id through the setters. Readers see those
 * values through the INotifyActionStatusRequest getters. The constructor hands the type ID from
 * MessagesEnum to the superclass, which holds the correlation data that toString nests at the end.
 */
package com.bralevo.ums.gateway.responsiblegaming.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.ActionFailureData;
import com.bralevo.ums.common.types.responsiblegaming.request.INotifyActionStatusRequest;

import java.util.List;

/**
 * The Class UMSGW_NotifyActionStatusRequest.
 *
 */

public class UMSGW_NotifyActionStatusRequest extends AbstractCorrelationIdGalaxyRequest implements INotifyActionStatusRequest{
    
    private static final long serialVersionUID = 1L;
    
    public static final Integer ID = MessagesEnum.UMSGW_NotifyActionStatusRequest.getId();
    
    private String actionId;
	/**
	 * A boxed Boolean, so it can be null as well as true or false when the sender never set it.
	 */
	private Boolean messageDisplayed;
	/**
	 * The setter stores the list as given and the getter returns that same list, with no copy, so
	 * changes made by whoever holds it show up in this request.
	 */
	private List<ActionFailureData> failureDetails;
	private String windowSessionId;

    public UMSGW_NotifyActionStatusRequest() {
        super(ID);
    }
	
	@Override
	public String getActionId(){
		return actionId;
	}
	
	@Override
	public List<ActionFailureData> getFailureDetails(){
		return failureDetails;
	}
	@Override
	public Boolean getMessageDisplayed(){
		return messageDisplayed;
	}
	
	@Override
	public String getWindowSessionId(){
		return windowSessionId;
	}
	
	/**
	 * Sets the action id.
	 *
	 * @param actionId the new action id
	 */
	public void setActionId(String actionId){
		this.actionId = actionId;
	}
	
	/**
	 * Sets the failure details.
	 *
	 * @param failureDetails the new failure details
	 */
	public void setFailureDetails(List<ActionFailureData> failureDetails){
		this.failureDetails = failureDetails;
	}
	
	/**
	 * Sets the message displayed.
	 *
	 * @param messageDisplayed the new message displayed
	 */
	public void setMessageDisplayed(Boolean messageDisplayed){
		this.messageDisplayed = messageDisplayed;
	}
	
	/**
	 * Sets the window session id.
	 *
	 * @param windowSessionId the new window session id
	 */
	public void setWindowSessionId(String windowSessionId){
		this.windowSessionId = windowSessionId;
	}
	
	@Override
    public String toString()
    {
        // failureDetails prints through the list's own toString, so each ActionFailureData entry
        // appears as its own toString renders it, and a null list prints as null.
        return new StringBuilder().append("UMSGW_NotifyActionStatusRequest [actionId=")
            .append(actionId).append(", messageDisplayed=")
            .append(messageDisplayed).append(", failureDetails=")
            .append(failureDetails).append(", windowSessionId=")
            .append(windowSessionId).append("[").append(super.toString())
            .append("]")
            .append("]").toString();
    }
   
}
