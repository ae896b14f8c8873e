package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the get player bet limits galaxy request.
 *
 * @see IGalaxyRequest
 */
public interface IGetPlayerBetLimitsGalaxyRequest extends IGalaxyRequest {
}
