package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the remove player tags request.
 *
 * @see IGalaxyRequest
 */
public interface IRemovePlayerTagsRequest extends IGalaxyRequest {
}
