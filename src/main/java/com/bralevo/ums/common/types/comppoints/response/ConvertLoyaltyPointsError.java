package com.bralevo.ums.common.types.comppoints.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

/**
 * This class represents error object of loyalty points conversion response
 *
 */
public class ConvertLoyaltyPointsError extends OGPBaseUmsgwError {

	/**
	 * The fixed serialVersionUID keeps serialized errors compatible as long as the class shape
	 * does not change.
	 */
	private static final long serialVersionUID = -5160853170111659337L;

	/**
	 * Default constructor.
	 */
	public ConvertLoyaltyPointsError() {}
	
	/**
	 * Constructor with errorCode and errorMessage.
	 * @param errorCode error code.
	 * @param errorMessage error message.
	 */
	public ConvertLoyaltyPointsError(int errorCode, String errorMessage) {
		// Code and message are handled entirely by the base error type.
		super(errorCode, errorMessage);
	}

}
