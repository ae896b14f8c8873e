package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the search players request.
 *
 * @see IGalaxyRequest
 */
public interface ISearchPlayersRequest extends IGalaxyRequest {
}
