/*
 * An error subtype with no members of its own; all state and behavior are inherited.
 */
package com.bralevo.ums.common.types.responsiblegaming.response;

import com.bralevo.ums.common.types.authentication.response.OGPBaseUmsgwError;

public class SetPlayerSingleBetLimitsError extends OGPBaseUmsgwError {
}
