package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Marks the search tags request.
 *
 * @see IGalaxyRequest
 */
public interface ISearchTagsRequest extends IGalaxyRequest {
}
