package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the get player favorites request.
 *
 * @see IGalaxyRequest
 */
public interface IGetPlayerFavorites extends IGalaxyRequest {
}
