/*
 * An empty OGPBaseUmsgwError subclass with a fixed serial version for Java serialization.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class GetPlayerTermsAndConditionsHistoryError extends OGPBaseUmsgwError {

    private static final long serialVersionUID = 8456177309685244757L;
}
