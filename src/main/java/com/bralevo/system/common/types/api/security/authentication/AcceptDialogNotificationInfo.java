package com.bralevo.system.common.types.api.security.authentication;

import com.bralevo.core.common.types.api.IInfo;

import java.util.List;

/**
 * The Class AcceptDialogNotificationInfo.
 */
public class AcceptDialogNotificationInfo implements IInfo {
	
	/** The dialog id. */
	private String dialogID;
	
	/** The parameters. */
	private List<String> parameters;

	/**
	 * Gets the dialog id.
	 * 
	 * @return the dialog id
	 */
	public String getDialogID() {
		// May be null until setDialogID is called.
		return dialogID;
	}

	/**
	 * Gets the parameters.
	 * 
	 * @return the parameters
	 */
	public List<String> getParameters() {
		// Returns the stored list itself, so changes through it show up in this object.
		return parameters;
	}

	
	/**
	 * Sets the dialog id.
	 * 
	 * @param dialogID 
	 */
	public void setDialogID(String dialogID) {
		this.dialogID = dialogID;
	}

	/**
	 * Sets the parameters.
	 * 
	 * @param parameters 
	 */
	public void setParameters(List<String> parameters) {
		// Keeps the caller's list rather than a copy; null is accepted.
		this.parameters = parameters;
	}

	public String toString() {
		// The parameter list is printed through its own toString.
		return "AcceptDialogNotificationInfo [dialogID=" + dialogID + ", parameters=" + parameters + "]";
	}
}
