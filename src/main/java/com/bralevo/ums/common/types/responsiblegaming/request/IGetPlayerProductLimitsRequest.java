/*
 * Adds one type string to IGalaxyRequest; its allowed values are not constrained by this
 * interface.
 */
package com.bralevo.ums.common.types.responsiblegaming.request;

import com.bralevo.system.common.types.galaxy.IGalaxyRequest;

/**
 * Fields of the get player product limits request.
 *
 * @see IGalaxyRequest
 */
public interface IGetPlayerProductLimitsRequest extends IGalaxyRequest {

    String getType();
}
