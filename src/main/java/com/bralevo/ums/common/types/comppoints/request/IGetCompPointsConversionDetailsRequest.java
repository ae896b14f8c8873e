package com.bralevo.ums.common.types.comppoints.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the get comp points conversion details request.
 *
 * @see IGalaxyRequest
 */
public interface IGetCompPointsConversionDetailsRequest extends IGalaxyRequest {
}
