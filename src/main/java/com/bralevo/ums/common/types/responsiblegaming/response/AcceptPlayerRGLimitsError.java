/*
 * Error type for accepting responsible-gaming limits; it adds nothing to OGPBaseUmsgwError.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class AcceptPlayerRGLimitsError extends OGPBaseUmsgwError {
}
