package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the get player login limits request.
 *
 * @see IGalaxyRequest
 */
public interface IGetPlayerLoginLimitsRequest extends IGalaxyRequest {
}
