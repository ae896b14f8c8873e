package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the set player contact preferences request.
 *
 * @see IGalaxyRequest
 */
public interface ISetPlayerContactPreferencesRequest extends IGalaxyRequest {
}
