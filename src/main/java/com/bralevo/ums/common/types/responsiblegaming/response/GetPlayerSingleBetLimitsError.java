/*
 * An empty OGPBaseUmsgwError subclass that gives this error its own type.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class GetPlayerSingleBetLimitsError extends OGPBaseUmsgwError {
}
