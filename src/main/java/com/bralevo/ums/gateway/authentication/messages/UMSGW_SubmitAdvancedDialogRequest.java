/*
 * Carries a client's submission from an advanced dialog to the gateway. It holds the chosen action
 * and button, the window session, whether a message was shown, and a list of failure records. The
 * no-argument constructor hands the fixed message id from MessagesEnum to the correlation-id base
 * class, so every instance reports the same id. Every field starts null, is filled only through
 * the setters and is read back through the interface getters.
 */
package com.bralevo.ums.gateway.authentication.messages;

import com.bralevo.system.common.types.messages.MessagesEnum;
import com.bralevo.system.gateway.security.authentication.messages.galaxy.AbstractCorrelationIdGalaxyRequest;
import com.bralevo.ums.common.types.authentication.ActionFailureData;

public class UMSGW_SubmitAdvancedDialogRequest  extends AbstractCorrelationIdGalaxyRequest implements com.bralevo.ums.common.types.authentication.request.ISubmitAdvancedDialogRequest{

	private static final long serialVersionUID = 1L;

	/**
	 * Resolved once when the class loads. The constructor passes this same value to the base
	 * class, so changing the enum entry changes the id of every instance.
	 */
	public static final Integer ID = MessagesEnum.UMSGW_SubmitAdvancedDialogRequest.getId();


	private java.lang.String actionId;

	private java.lang.String buttonId;

	/**
	 * Held by reference: setFailedHTCMDs stores the caller's list itself and getFailedHTCMDs
	 * returns that same list, so later changes to it show in this request.
	 */
	private java.util.List<ActionFailureData> failedHTCMDs;

	private java.lang.String windowSessionId;
	
	/**
	 * A Boolean object rather than a primitive, so it stays null until set and callers of
	 * getMessageDisplayed must allow for null.
	 */
	private java.lang.Boolean messageDisplayed;

	/** Constructor */
	public UMSGW_SubmitAdvancedDialogRequest(){
		super(ID);
	}

	/**
	 * Get actionId
	 * @return actionId
	 */
	@Override
	public java.lang.String getActionId() {
		return this.actionId;
	}

	/**
	 * Get buttonId
	 * @return buttonId
	 */
	@Override
	public java.lang.String getButtonId() {
		return this.buttonId;
	}

	/**
	 * Get failedHTCMDs
	 * @return failedHTCMDs
	 */
	@Override
	public java.util.List<ActionFailureData> getFailedHTCMDs() {
		return this.failedHTCMDs;
	}

	/**
	 * Get windowSessionId
	 * @return windowSessionId
	 */
	@Override
	public java.lang.String getWindowSessionId() {
		return this.windowSessionId;
	}

	/**@return the messageDisplayed*/
	@Override
	public java.lang.Boolean getMessageDisplayed() {
		return this.messageDisplayed;
	}

	/**
	 * Set actionId
	 * @param actionId
	 */
	public void setActionId(final java.lang.String actionId) {
		this.actionId = actionId;
	}

	/**
	 * Set buttonId
	 * @param buttonId
	 */
	public void setButtonId(final java.lang.String buttonId) {
		this.buttonId = buttonId;
	}

	/**
	 * Set failedHTCMDs
	 * @param failedHTCMDs
	 */
	public void setFailedHTCMDs(final java.util.List<ActionFailureData> failedHTCMDs) {
		this.failedHTCMDs = failedHTCMDs;
	}

	/**
	 * Set windowSessionId
	 * @param windowSessionId
	 */
	public void setWindowSessionId(final java.lang.String windowSessionId) {
		this.windowSessionId = windowSessionId;
	}

	/**@param messageDisplayed the messageDisplayed to set*/
	public void setMessageDisplayed(final java.lang.Boolean messageDisplayed) {
		this.messageDisplayed = messageDisplayed;
	}

	/**
	 * toString 
	 */
	@Override
	public String toString() {
		// Builds text such as UMSGW_SubmitAdvancedDialogRequest [actionId=a1, buttonId=ok,
		// failedHTCMDs=[], windowSessionId=w1, messageDisplayed=null, [base text]]. Unset fields
		// print as null, and the base class text sits in its own inner brackets.
		final StringBuilder builder = new StringBuilder();
		builder.append("UMSGW_SubmitAdvancedDialogRequest [actionId=");
		builder.append(this.actionId);
		builder.append(", buttonId=");
		builder.append(this.buttonId);
		builder.append(", failedHTCMDs=");
		builder.append(this.failedHTCMDs);
		builder.append(", windowSessionId=");
		builder.append(this.windowSessionId);
		builder.append(", messageDisplayed=");
		builder.append(this.messageDisplayed);
		builder.append(", [");
		builder.append(super.toString());
		builder.append("]");
		builder.append("]");
		return builder.toString();
	}

}
