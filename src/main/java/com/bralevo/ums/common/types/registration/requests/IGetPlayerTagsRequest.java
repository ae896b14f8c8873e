/*
 * Adds a single tag name string to the fields inherited from IGalaxyRequest.
 */
package com.bralevo.ums.common.types.registration.requests;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the get player tags request.
 *
 * @see IGalaxyRequest
 */
public interface IGetPlayerTagsRequest extends IGalaxyRequest {

    String getTagName();
}
