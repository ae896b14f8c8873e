package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the get player tracking values request.
 *
 * @see IGalaxyRequest
 */
public interface IGetPlayerTrackingValuesRequest extends IGalaxyRequest {
}
