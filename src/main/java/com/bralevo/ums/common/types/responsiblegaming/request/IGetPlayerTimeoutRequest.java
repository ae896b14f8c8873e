/*
 * Adds a boxed Integer count to IGalaxyRequest, so an absent count arrives as null.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the get player timeout request.
 *
 * @see IGalaxyRequest
 */
public interface IGetPlayerTimeoutRequest extends IGalaxyRequest {

    Integer getCount();
}
