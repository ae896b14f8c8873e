/*
 * An error subtype with no members of its own, offering an empty constructor and one that forwards
 * a code and message to the base error.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class SetTimeSlotExclusionsError extends OGPBaseUmsgwError {

	public SetTimeSlotExclusionsError() {}
	
	public SetTimeSlotExclusionsError(int code, String message) {
		super(code, message);
	}
	
}
